// Stand-in for the company's backend server, which can't be had: a plain HTTP server on 127.0.0.1
// (JDK only) that tests and the start command run in their own JVM. Every call is answered in the
// envelope the app's clients parse: {"errno": 0, "errmsg": "", "res": X, "data": X, "meta": {...}}
// (ApiClient reads res, else data; ApiRequest reads data and meta). Write calls (add, save, edit,
// set, delete, ...) are kept per controller (the path segment before the action) and read calls
// (list, search, detail, info, get, ...) are answered from what was kept, lists as
// {"list": [...], "data": [...], "total": n}. Register keeps the phone/user and password, login
// compares them. It computes nothing the real backend would (fees, permissions, balances); file
// and image URLs answer 404. Each request is logged (requests()); -Dstubserver.log=true prints it.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One request as the app sent it: method, path and all parameters (query, form, multipart, JSON, "req"). */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Call(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = Collections.unmodifiableMap(params);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    private static final Set<String> READ = new HashSet<>(Arrays.asList(
            "get", "list", "search", "query", "find", "detail", "details", "info", "show", "view",
            "load", "fetch", "index", "count", "sug", "all", "page"));
    private static final Set<String> WRITE = new HashSet<>(Arrays.asList(
            "add", "save", "edit", "create", "handle", "submit", "set", "update", "modify", "upload",
            "bind", "change", "apply", "insert", "new", "cancel", "reset"));
    private static final Set<String> DELETE = new HashSet<>(Arrays.asList("delete", "del", "remove"));
    private static final Set<String> SINGLE = new HashSet<>(Arrays.asList("detail", "details", "info", "show", "view"));
    // Parameters every client adds to each call; they are logged but not kept.
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList(
            "", "req", "logid", "from", "app_version_code", "app_version_name", "phone_model", "os_version",
            "os_type", "app_name", "app_type", "product_name", "device_id"));
    private static final List<String> PHONE_KEYS = Arrays.asList(
            "telephone", "userphone", "phone", "mobile", "username", "user_name", "account");
    private static final List<String> PASSWORD_KEYS = Arrays.asList("password", "passwd", "pwd");

    private static HttpServer server;
    private static String baseUrl;
    private static final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    private static final Map<String, List<Map<String, Object>>> kept = new HashMap<>();
    private static final Map<String, Map<String, Object>> users = new HashMap<>();
    private static long nextId = 1;

    private StubServer() {
    }

    /** Starts the server on a free port of 127.0.0.1 (once) and returns its base URL, e.g. "http://127.0.0.1:40123/". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("stubserver.port", 0)), 0);
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
        }
    }

    /** The base URL while running, else null. */
    public static synchronized String url() {
        return baseUrl;
    }

    /** Every request received so far, oldest first. */
    public static List<Call> requests() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** Forgets the logged requests, kept records and users. */
    public static synchronized void reset() {
        calls.clear();
        kept.clear();
        users.clear();
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        List<String> cookies = new ArrayList<>();
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Object> json = null;
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] raw = readAll(ex.getRequestBody());
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String type = contentType.toLowerCase(Locale.ROOT);
            String text = new String(raw, StandardCharsets.UTF_8);
            if (type.contains("multipart/")) {
                parseMultipart(raw, contentType, params);
            } else if (type.contains("json") || text.trim().startsWith("{")) {
                json = Json.parseObject(text);
                if (json != null) {
                    for (Map.Entry<String, Object> e : json.entrySet()) {
                        params.put(e.getKey(), e.getValue() instanceof String ? (String) e.getValue() : Json.write(e.getValue()));
                    }
                }
            } else if (raw.length > 0) {
                parseForm(text, params);
            }
            Map<String, Object> fields = fields(params, json);
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                if (!params.containsKey(e.getKey())) {
                    params.put(e.getKey(), e.getValue() instanceof String ? (String) e.getValue() : Json.write(e.getValue()));
                }
            }
            Call call = new Call(ex.getRequestMethod(), path, params);
            calls.add(call);
            if (Boolean.getBoolean("stubserver.log")) {
                System.out.println("[stub-server] " + call);
            }
            if (path.matches("(?i).*\\.(jpe?g|png|gif|webp|bmp|svg|ico|pdf|apk|mp3|mp4|amr|wav|zip|docx?|xlsx?|txt|html?)$")) {
                status = 404;
                body = "";
            } else {
                body = Json.write(answer(path, fields, cookies));
            }
        } catch (Exception e) {
            status = 500;
            body = Json.write(envelope(1, String.valueOf(e), new LinkedHashMap<String, Object>(), null));
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", status == 404 ? "text/plain" : "application/json; charset=utf-8");
        for (String cookie : cookies) {
            ex.getResponseHeaders().add("Set-Cookie", cookie);
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static synchronized Map<String, Object> answer(String path, Map<String, Object> fields, List<String> cookies) {
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        String action = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        String controller = segments.size() < 2 ? "" : segments.get(segments.size() - 2).toLowerCase(Locale.ROOT);
        List<String> words = words(action);
        String last = words.isEmpty() ? "" : words.get(words.size() - 1);
        if (last.equals("login")) {
            return login(fields, cookies);
        }
        if (last.equals("register")) {
            return register(fields);
        }
        List<Map<String, Object>> rows = kept.computeIfAbsent(controller, k -> new ArrayList<>());
        String first = words.isEmpty() ? "" : words.get(0);
        if (!READ.contains(first)) {
            if (!Collections.disjoint(words, DELETE)) {
                Set<String> ids = new HashSet<>(Arrays.asList(str(fields.get(fields.containsKey("ids") ? "ids" : "id")).split(",")));
                rows.removeIf(row -> ids.contains(str(row.get("id"))));
                return envelope(0, "", listOf(new ArrayList<Map<String, Object>>()), null);
            }
            if (!Collections.disjoint(words, WRITE)) {
                Map<String, Object> row = find(rows, fields.get("id"));
                if (row == null) {
                    row = new LinkedHashMap<>();
                    row.put("id", String.valueOf(nextId++));
                    rows.add(row);
                }
                row.putAll(fields);
                return envelope(0, "", new LinkedHashMap<>(row), null);
            }
        }
        Map<String, Object> row = find(rows, fields.get("id"));
        if (row == null && !rows.isEmpty() && !Collections.disjoint(words, SINGLE)) {
            row = rows.get(rows.size() - 1);
        }
        if (row != null) {
            return envelope(0, "", new LinkedHashMap<>(row), null);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        if (!Collections.disjoint(words, READ)) {
            String keyword = keyword(fields);
            for (Map<String, Object> r : rows) {
                if (keyword.isEmpty() || Json.write(r.values()).contains(keyword)) {
                    found.add(new LinkedHashMap<>(r));
                }
            }
        }
        return envelope(0, "", listOf(found), null);
    }

    private static Map<String, Object> register(Map<String, Object> fields) {
        String who = first(fields, PHONE_KEYS);
        if (who.isEmpty()) {
            return envelope(1, "请填写手机号", new LinkedHashMap<String, Object>(), null);
        }
        Map<String, Object> user = users.get(who);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("uid", String.valueOf(nextId++));
            users.put(who, user);
        }
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (!e.getKey().equals("uid") && !(PASSWORD_KEYS.contains(e.getKey().toLowerCase(Locale.ROOT)) && str(e.getValue()).isEmpty())) {
                user.put(e.getKey(), e.getValue());
            }
        }
        return envelope(0, "", publicUser(who, user), null);
    }

    private static Map<String, Object> login(Map<String, Object> fields, List<String> cookies) {
        String who = first(fields, PHONE_KEYS);
        Map<String, Object> user = users.get(who);
        if (user == null) {
            return envelope(1, "账号不存在", new LinkedHashMap<String, Object>(), null);
        }
        if (!first(user, PASSWORD_KEYS).equals(first(fields, PASSWORD_KEYS))) {
            return envelope(1, "密码错误", new LinkedHashMap<String, Object>(), null);
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        cookies.add("PHPSESSID=" + session + "; Path=/");
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("uid", user.get("uid"));
        meta.put("cname", str(user.get("company_name")));
        meta.put("session", session);
        Map<String, Object> data = publicUser(who, user);
        if (!data.containsKey("bind_tms")) {
            data.put("bind_tms", new LinkedHashMap<String, Object>());
        }
        return envelope(0, "", data, meta);
    }

    private static Map<String, Object> publicUser(String who, Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : user.entrySet()) {
            String key = e.getKey().toLowerCase(Locale.ROOT);
            if (!PASSWORD_KEYS.contains(key) && !key.equals("repassword") && !key.equals("passwd_rep") && !key.equals("verify_code")) {
                data.put(e.getKey(), e.getValue());
            }
        }
        data.put("uphone", who);
        String name = first(user, Arrays.asList("uname", "name", "user_name", "username"));
        data.put("uname", name.isEmpty() ? who : name);
        return data;
    }

    private static Map<String, Object> envelope(int errno, String errmsg, Object result, Map<String, Object> meta) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errno", errno);
        m.put("errmsg", errmsg);
        m.put("res", result);
        m.put("data", result);
        m.put("meta", meta == null ? new LinkedHashMap<String, Object>() : meta);
        return m;
    }

    private static Map<String, Object> listOf(List<Map<String, Object>> rows) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", rows);
        m.put("data", rows);
        m.put("total", rows.size());
        return m;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, Object id) {
        if (id != null && !str(id).isEmpty()) {
            for (Map<String, Object> row : rows) {
                if (str(id).equals(str(row.get("id")))) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The parameters worth keeping: all but the common ones, with the fields of a JSON body and of a JSON "req" merged in. */
    private static Map<String, Object> fields(Map<String, String> params, Map<String, Object> json) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!COMMON.contains(e.getKey())) {
                fields.put(e.getKey(), e.getValue());
            }
        }
        if (json != null) {
            fields.putAll(json);
        }
        Map<String, Object> req = Json.parseObject(params.get("req"));
        if (req != null) {
            fields.putAll(req);
        }
        return fields;
    }

    private static String keyword(Map<String, Object> fields) {
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            String key = e.getKey().toLowerCase(Locale.ROOT);
            if (key.contains("keyword") || key.equals("search") || key.equals("key") || key.equals("kw") || key.equals("q")) {
                return str(e.getValue());
            }
        }
        return "";
    }

    private static String first(Map<String, Object> map, List<String> keys) {
        for (String key : keys) {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key) && !str(e.getValue()).isEmpty()) {
                    return str(e.getValue());
                }
            }
        }
        return "";
    }

    private static String str(Object value) {
        return value == null ? "" : value instanceof String ? (String) value : Json.write(value);
    }

    /** "getTMSFriend" -> [get, tmsfriend]; "order_list" -> [order, list]. */
    private static List<String> words(String action) {
        List<String> words = new ArrayList<>();
        for (String w : action.split("(?<=[a-z0-9])(?=[A-Z])|[_\\-.]")) {
            if (!w.isEmpty()) {
                words.add(w.toLowerCase(Locale.ROOT));
            }
        }
        return words;
    }

    private static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts by name; a file part is given as its file name. */
    private static void parseMultipart(byte[] raw, String type, Map<String, String> params) {
        int at = type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        Iterator<String> parts = Arrays.asList(all.split(java.util.regex.Pattern.quote(boundary))).iterator();
        while (parts.hasNext()) {
            String part = parts.next();
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                params.put(name.group(1), file.find() ? file.group(1)
                        : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
