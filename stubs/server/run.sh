#!/bin/sh
# Starts stubs/server/EdfServer.java (the stand-in for the app's server) on 127.0.0.1:${1:-8089},
# with the data of stubs/server/data.json, using Gson 2.8.5 from the local Maven repository.
cd "$(dirname "$0")/../.." || exit 1
GSON=$(find "$HOME/.m2/repository/com/google/code/gson/gson/2.8.5" -name 'gson-2.8.5.jar' 2>/dev/null | head -n 1)
if [ -z "$GSON" ]; then
    echo "gson-2.8.5.jar not found in ~/.m2: run 'mvn -B test-compile' once first" >&2
    exit 1
fi
exec java -cp "$GSON" stubs/server/EdfServer.java "${1:-8089}"
