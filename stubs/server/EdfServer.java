package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands for the app's server, which is not to be had: a small working replacement written from
 * controller/network/ApiInterface.java and the app's callers of it. It answers every ApiInterface
 * call from the users, consumers and tasks (CI, MI, NMI, SSR, SSI, PD) of stubs/server/data.json,
 * read afresh at each start and kept in memory; what the app sends (fields and uploaded files) is
 * kept while it runs, the data file is never written.
 *
 * Start by hand: stubs/server/run.sh [port] (default 8089), or
 * java -cp gson-2.8.5.jar stubs/server/EdfServer.java [port]; tests: EdfServer.start(port), stop().
 * The data file is stubs/server/data.json, or the one named by -Dedf.data.
 */
public final class EdfServer {

    /** JSON key of the assignee in each kind's task, as the app's model class names it. */
    private static final Map<String, String> ASSIGNEE = Map.of(
            "ci", "assigned_to", "mi", "mi_assigned_to", "nmi", "assigned_to",
            "ssr", "ssr_assigned_to", "ssi", "assigned_to", "pd", "assigned_to");
    /** Keys of a stored consumer (CICustomerTask's) read by the search lists. */
    private static final String CITY = "city_name", AREA = "area", MRU = "mru", DIVISION = "sub_division_id",
            CONSUMER_ID = "consumer_id", STATUS = "verification_status";

    private final HttpServer http;
    private final JsonObject data;
    private final Path uploads;
    private boolean verbose;

    private EdfServer(int port, JsonObject data) throws IOException {
        this.data = data;
        this.uploads = Files.createTempDirectory("edf-uploads");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port with a fresh copy of the data file. */
    public static EdfServer start(int port) throws IOException {
        Path file = Paths.get(System.getProperty("edf.data", "stubs/server/data.json"));
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new EdfServer(port, new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        EdfServer server = start(port);
        server.verbose = true;
        System.out.println("EdfServer on http://127.0.0.1:" + port + "/ (uploads in " + server.uploads + ")");
    }

    // ---- HTTP ----------------------------------------------------------------------------

    /** The fields of one request (query, form or multipart text parts) and the files it sent. */
    private static final class Request {
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<String> files = new ArrayList<>();

        String get(String key) {
            return fields.getOrDefault(key, "").trim();
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        JsonObject reply;
        int status = 200;
        try {
            Request request = new Request();
            parseUrlEncoded(exchange.getRequestURI().getRawQuery(), request);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), request);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), request);
            }
            reply = route(path, request);
            if (reply == null) {
                status = 404;
                reply = common(false, "No such call: " + path);
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = common(false, "Server error: " + e);
        }
        if (verbose) System.out.println(exchange.getRequestMethod() + " /" + path + " -> " + reply.get("message"));
        byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseUrlEncoded(String text, Request request) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            request.fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become fields; parts with a filename (the app names them "file") are saved. */
    private void parseMultipart(byte[] body, String boundary, Request request) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue; // preamble and the closing "--"
            String headers = part.substring(0, headerEnd);
            byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(headers, "(?:^|[;\\s])name");
            String filename = attribute(headers, "filename");
            if (filename == null) {
                request.fields.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                try {
                    Path file = uploads.resolve(System.nanoTime() + "-" + filename.replaceAll("[^\\w.-]", "_"));
                    Files.write(file, content);
                    request.files.add(file.toString());
                } catch (IOException e) {
                    throw new IllegalStateException("cannot store " + filename, e);
                }
            }
        }
    }

    private static String attribute(String headers, String name) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    // ---- Calls ---------------------------------------------------------------------------

    private JsonObject route(String path, Request r) {
        String[] p = path.split("/");
        String call = p[0];
        String pathId = p.length > 1 ? p[1] : r.get("id");
        switch (call) {
            case "login_user": return login(r);
            case "logout": return logout(r);
            case "cityList": return distinct(c -> true, CITY);
            case "areaList": return distinct(c -> same(c, CITY, r.get("cityName")), AREA);
            case "mruList": return distinct(c -> same(c, AREA, r.get("area")), MRU);
            case "divisionList": return distinct(c -> same(c, MRU, r.get("mru")), DIVISION);
            case "consumerSearch": return consumerSearch(r);
            case "get_tasks_today": return tasksToday(r.get("assigned_to"));
            case "assign_search_task": return assignSearch(r);
            case "add_shadow_user": return addShadow(r);
            default:
        }
        if (call.startsWith("get_tasks_")) return taskList(kind(call, "get_tasks"), r);
        if (call.startsWith("assign_task")) return assign(kind(call, "assign_task"), pathId, r);
        if (call.startsWith("update_task")) return update(kind(call, "update_task"), pathId, r);
        return null;
    }

    /** "assign_task" is CI, "assign_task_mi" MI, and so on. */
    private static String kind(String call, String prefix) {
        String kind = call.equals(prefix) ? "ci" : call.substring(prefix.length() + 1);
        return ASSIGNEE.containsKey(kind) ? kind : null;
    }

    private JsonObject login(Request r) {
        JsonObject user = find(list("users"), "username", r.get("username"));
        if (user == null || !str(user, "password").equals(r.get("password"))) {
            JsonObject reply = reply(false, "Invalid username or password");
            reply.add("details", null);
            return reply;
        }
        JsonObject details = new JsonObject();
        for (String key : new String[]{"user_id", "name", "area", "city", "state_name", "parent_id", "grand_parent_id"}) {
            details.addProperty(key, str(user, key));
        }
        JsonObject reply = reply(true, "Welcome " + str(user, "name"));
        reply.add("details", details);
        return reply;
    }

    private JsonObject logout(Request r) {
        JsonObject user = find(list("users"), "user_id", r.get("user_id"));
        if (user == null) return common(false, "Unknown user " + r.get("user_id"));
        return common(true, "Logged out");
    }

    /** Search reply with the sorted distinct non-blank values of key among matching consumers. */
    private JsonObject distinct(Predicate<JsonObject> filter, String key) {
        TreeSet<String> values = new TreeSet<>();
        for (JsonObject c : objects(list("consumers"))) {
            if (filter.test(c) && !str(c, key).isEmpty()) values.add(str(c, key));
        }
        JsonObject reply = reply(!values.isEmpty(), values.isEmpty() ? "Nothing found" : values.size() + " found");
        JsonArray details = new JsonArray();
        values.forEach(details::add);
        reply.add("details", details);
        return reply;
    }

    /** Consumers matching every given criterion ("Select" or blank means any). */
    private JsonObject consumerSearch(Request r) {
        JsonArray found = new JsonArray();
        for (JsonObject c : objects(list("consumers"))) {
            if (same(c, CITY, r.get("city")) && same(c, AREA, r.get("area")) && same(c, MRU, r.get("mru"))
                    && same(c, DIVISION, r.get("division"))
                    && str(c, CONSUMER_ID).toLowerCase().contains(any(r.get("consumerID")) ? "" : r.get("consumerID").toLowerCase())) {
                found.add(c);
            }
        }
        JsonObject reply = reply(found.size() > 0, found.size() > 0 ? found.size() + " consumers found" : "No consumer found");
        reply.add("details", found);
        return reply;
    }

    /** New tasks of the kind in the area (and city) that are assigned to assigned_to or to nobody. */
    private JsonObject taskList(String kind, Request r) {
        if (kind == null) return null;
        String me = r.get("assigned_to");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject t : objects(tasks(kind))) {
            String holder = str(t, ASSIGNEE.get(kind));
            if (same(t, AREA, r.get("area")) && same(t, CITY, r.get("city")) && "New".equalsIgnoreCase(str(t, STATUS))
                    && (holder.isEmpty() || holder.equals(me))) {
                matching.add(t);
            }
        }
        // numberofrecords is the page size, skip the page number counted from 1.
        int size = number(r.get("numberofrecords"), matching.size());
        int from = Math.min(matching.size(), (Math.max(1, number(r.get("skip"), 1)) - 1) * size);
        JsonArray details = new JsonArray();
        matching.subList(from, Math.min(matching.size(), from + size)).forEach(details::add);
        JsonObject reply = reply(true, details.size() + " of " + matching.size() + " " + kind.toUpperCase() + " tasks");
        reply.add("details", details);
        return reply;
    }

    /** How many tasks of every kind the user has submitted today (in message). */
    private JsonObject tasksToday(String user) {
        int count = 0;
        String today = LocalDate.now().toString();
        for (String kind : ASSIGNEE.keySet()) {
            for (JsonObject t : objects(tasks(kind))) {
                if (!user.isEmpty() && user.equals(str(t, ASSIGNEE.get(kind))) && today.equals(str(t, "updated_at"))) count++;
            }
        }
        return common(true, count + " tasks submitted today");
    }

    /**
     * assign: the task goes to assigned_to unless someone else holds it. unassign: the holder is
     * cleared; the app sends assigned_to "1" (no user), and a known user id must be the holder.
     */
    private JsonObject assign(String kind, String id, Request r) {
        if (kind == null) return null;
        JsonObject task = find(tasks(kind), "_id", id);
        return task == null ? common(false, "No " + kind.toUpperCase() + " task " + id)
                : changeAssignee(task, ASSIGNEE.get(kind), r.get("action"), r.get("assigned_to"));
    }

    private JsonObject changeAssignee(JsonObject task, String key, String action, String user) {
        String holder = str(task, key);
        boolean known = find(list("users"), "user_id", user) != null;
        if ("assign".equals(action)) {
            if (!known) return common(false, "Unknown user " + user);
            if (!holder.isEmpty() && !holder.equals(user)) return common(false, "Task is taken by another user");
            if (!"New".equalsIgnoreCase(str(task, STATUS))) return common(false, "Task is " + str(task, STATUS));
            task.addProperty(key, user);
            return common(true, "Task assigned");
        }
        if ("unassign".equals(action)) {
            if (holder.isEmpty()) return common(false, "Already unassigned");
            if (known && !holder.equals(user)) return common(false, "Already assigned to another user");
            task.addProperty(key, "");
            return common(true, "Task unassigned");
        }
        return common(false, "Unknown action " + action);
    }

    /** A consumer found by search: assign moves it under the user's parents, unassign back. */
    private JsonObject assignSearch(Request r) {
        JsonObject consumer = find(list("consumers"), "_id", r.get("id"));
        if (consumer == null) return common(false, "No consumer " + r.get("id"));
        JsonObject reply = changeAssignee(consumer, ASSIGNEE.get("ci"), r.get("action"), r.get("assigned_to"));
        if (reply.get("response").getAsBoolean()) {
            consumer.addProperty("new_vp", r.get("parent_id"));
            consumer.addProperty("new_vm", r.get("grand_parent_id"));
        }
        return reply;
    }

    /** Stores every field and file sent with the task and moves it to verification_status. */
    private JsonObject update(String kind, String id, Request r) {
        if (kind == null) return null;
        JsonObject task = find(tasks(kind), "_id", id);
        if (task == null) return common(false, "No " + kind.toUpperCase() + " task " + id);
        String key = ASSIGNEE.get(kind);
        String by = r.get("updated_by");
        if (!str(task, key).isEmpty() && !str(task, key).equals(by)) return common(false, "Task is assigned to another user");
        String status = r.get(STATUS);
        if (status.isEmpty()) return common(false, "verification_status is missing");
        task.add("submitted", sent(r));
        task.addProperty(STATUS, status);
        task.addProperty(key, by);
        task.addProperty("updated_at", LocalDate.now().toString());
        return common(true, kind.toUpperCase() + " task " + id + " saved as " + status);
    }

    private JsonObject addShadow(Request r) {
        JsonObject shadow = sent(r);
        shadow.addProperty("created_at", LocalDate.now().toString());
        list("shadow_users").add(shadow);
        return common(true, "Shadow consumer " + r.get("consumer_id") + " saved");
    }

    // ---- Helpers -------------------------------------------------------------------------

    private static JsonObject sent(Request r) {
        JsonObject sent = new JsonObject();
        r.fields.forEach(sent::addProperty);
        JsonArray files = new JsonArray();
        r.files.forEach(files::add);
        sent.add("files", files);
        return sent;
    }

    /** The reply every model reads: response, message and its three-s twin messsage. */
    private static JsonObject reply(boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("response", ok);
        reply.addProperty("message", message);
        reply.addProperty("messsage", message);
        return reply;
    }

    /** The Common model: reply plus success (1 on success, else 0). */
    private static JsonObject common(boolean ok, String message) {
        JsonObject reply = reply(ok, message);
        reply.addProperty("success", ok ? 1 : 0);
        return reply;
    }

    private JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    private JsonArray tasks(String kind) {
        return data.getAsJsonObject("tasks").getAsJsonArray(kind);
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : array) result.add(e.getAsJsonObject());
        return result;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject o : objects(array)) {
            if (!value.isEmpty() && value.equals(str(o, key))) return o;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static boolean any(String wanted) {
        return wanted.isEmpty() || wanted.equalsIgnoreCase("Select");
    }

    /** Whether o's key matches wanted, ignoring case; a blank or "Select" wanted matches all. */
    private static boolean same(JsonObject o, String key, String wanted) {
        return any(wanted) || str(o, key).equalsIgnoreCase(wanted);
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
