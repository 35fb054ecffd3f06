#!/usr/bin/env bash
# Android build steps Maven has no plugin for here: unpacks each AAR's classes onto the class path,
# makes R (app and libraries) and the resource package with Debian's aapt, and compiles R.
# Args: build directory, main AARs, test-only AARs (path-separated), android-all jar, framework-res.apk
set -euo pipefail
out=$1; main_aars=$2; test_aars=$3; android_jar=$4; framework=$5
base=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$out/app-src"  # refilled by the copy of the sources less the exclude list
mkdir -p "$out/classes" "$out/test-classes" "$out/aars"
res_args=(); packages=()

unpack() { # aar, classes dir
    local dir="$out/aars/$(basename "$1" .aar)"
    [ -d "$dir" ] || unzip -q -o "$1" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$2" -x 'META-INF/*'; done
    unpacked=$dir
}

IFS=: read -ra list <<< "$main_aars"
for aar in "${list[@]}"; do
    [ -n "$aar" ] || continue
    unpack "$aar" "$out/classes"
    [ ! -d "$unpacked/res" ] || res_args+=(-S "$unpacked/res")
    [ ! -d "$unpacked/assets" ] || res_args+=(-A "$unpacked/assets")
    if [ -s "$unpacked/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$unpacked/AndroidManifest.xml" | head -1)")
    fi
done
IFS=: read -ra list <<< "$test_aars"
for aar in "${list[@]}"; do [ -z "$aar" ] || unpack "$aar" "$out/test-classes"; done

rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
find "$out/generated-sources/r" -name '*.java' > "$out/r-sources.txt"
javac -nowarn -encoding UTF-8 -cp "$android_jar" -d "$out/classes" @"$out/r-sources.txt"
