// Stand-in for the company's backend server, which can't be had: a plain HTTP server on 127.0.0.1
// (JDK only) that tests and the start command run in their own JVM. Every call is answered in the
// envelope the app's clients parse: {"errno": 0, "errmsg": "", "res": X, "data": X, "meta": {...}}
// (ApiClient reads res, else data; ApiRequest reads data and meta). Write calls (add, save, edit,
// set, delete, ...) are kept per controller (the path segment before the action) and read calls
// (list, search, detail, info, get, ...) are answered from what was kept, lists as
// {"list": [...], "data": [...], "total": n}. Register keeps the phone/user and password, login
// compares them. It computes nothing the real backend would (fees, permissions, balances). Image
// URLs (a path ending .png, .jpg, .jpeg, .gif, .webp or .bmp) answer one placeholder picture,
// stubs/server/placeholder.png (8x8 grey); other file URLs answer 404. Each request is logged
// (requests()); -Dstubserver.log=true prints it.
//
// Shapes (the answer each client parses), given as data: stubs/server/shapes/*.json, read at start
// and at reset in name order, core.json last (a file that is no JSON array is named and skipped).
// Each file is a JSON array of rules; the first whose "path" fully matches the request path wins:
//   {"path": "(?i).*/Friend/friendList",   regex, full match against the request path
//    "fields": {"action_r": "x"},           optional: request fields the rule also needs, with these values
//    "verb": "read",                        read | write | delete (else the verb words decide)
//    "store": "friend",                     the kept-row list (default: the controller segment)
//    "result": {"fList": "$rows", "total": "$count"},   goes in res and data of the usual envelope
//    "body": null}                          or a whole-body template for other envelopes
// Template strings that are exactly one of these are replaced: $rows (kept rows of the store,
// filtered by a keyword field if sent), $row (the row chosen by the id field, else the last kept
// one, else {}; for a write, the written row; for login/register, the user), $count (number of
// rows), $field:<name> (a request field), $data:<name> (entered data, null if none), $user:<name>
// (a field of the account whose session the call carries, as its login answer gives it; null if
// none), $accounts (every kept account, as its login answer gives it), $page (the page number sent, else 1), $pagerows (the rows of that page, by the page size
// sent; all rows are page 1 if none is sent), $url:<path> (the stand-in's own URL of that path, e.g. a picture it serves).
// Added to that format: in an object template the key "..." spreads its
// (replaced) object's fields into that object, {"...": "$row", "extra": 1}, or each object of a
// list in turn, {"...": ["$data:a", "$row"]}; an object {"$each": <template giving a list, or its
// JSON text>, "item": <template>} gives one item per element, where $item is the element and
// $item:<name> its field (given an object, it gives an object of the same keys, one item per
// field's value); a rule's "id" names the request field that chooses the row (default "id"): the
// first row holding its value in a field of that name, else the row whose own "id" it is; and
// its "filter" names the request field whose value the listed rows must hold (in place of the
// keyword fields); "meta" is a template for the envelope's meta. A rule without result and body
// answers as the generic code does for its verb. $field:<name> may be a dotted path into a JSON
// field ($field:query.b_link_id); indexed parameters (a[0]=x&a[1]=y) also arrive as one list "a".
// An object {"$rows": "<store>", "where": {"<field>": <template>}} gives the kept rows of that
// store whose fields hold those values (all of them for "where": {}), {"$row": ..., "where": ...}
// the last of them (else {});
// {"$keys": <template giving an object>} gives the list of its field names.
// {"$entries": <template giving an object>} gives its fields as a list of {"key": <name>, "value": <value>},
// and {"$pagerows": <template giving a list>} the page of that list that the call asks for (as $pagerows does).
// $row:<name> is a field of $row, and $item:<name> may be a dotted path too; a dotted path also
// reads into a field that holds JSON text (a form field "company" sent as JSON). In a list template
// an element {"...": <template giving a list>} puts that list's elements in its place. A rule's
// "filter" may list several request fields, each of whose values (when sent) the rows must hold
// in their field of that name (anywhere in the row if it has none: a route's cities each in its own);
// such a name may be a dotted path into a JSON field (query.order_num), the rows' field its last part.
// {"$count": <template giving a list>} gives its length, and {"$times": [<templates>]} the product
// of the numbers they give (null if one is no number); the rule's "id" may be a dotted path.
// {"$date": <template giving seconds>, "format": "<pattern>"} gives that time as a date text, the way
// the entered data writes dates (pattern default yyyy-MM-dd HH:mm; a value that is no number as it is).
// "$now" is the present time in seconds (a form's default date: {"$date": "$now"}).
// {"$sum": <template giving a list>} gives the sum of its numbers (lists in it taken as one; null if
// one is no number; with "format": "%.2f" a text of that pattern, money with its cents), {"$quotient":
// [<a>, <b>]} a / b (null unless both are numbers and b is not 0), and {"$or": [<templates>]} the
// first of their values that is not null. Indexed fields (a[0][k]=x&a[1][k]=y) also arrive as one
// list "a" of objects, as a PHP backend reads them.
// $data:<name> may be a dotted path too; $md5:<name> is the MD5 hex of a request field (a call
// that sends a password in plain, the backend keeping its hash); $site:<path> is $url:<path>
// without "http:" (for a client that adds the scheme). In an object, a key whose template gives
// null is left out (a field the backend doesn't hold is absent, not null); "..." also spreads the
// objects of lists nested in its list. {"$rows": <template giving a list>, "where": ...} (or "$row")
// picks from that list (lists in it taken as one) as from a store; a "where" or "fields" value that
// is a list matches any of its elements, one {"$from": <a>, "$to": <b>} the values in that range (an
// empty bound open; numbers as numbers, other text by its digits: 2026-12-18 as 2026.12.18). A
// rule's "account": <template> puts its fields into the account named by the request's phone field,
// else into the caller's (a password change). A rule's
// "session": <template giving an account> moves the caller's session to that account (named by its
// phone field, entered as it is given unless one is kept) when it gives one with a phone, as a
// backend's account switch does; $user then names it, from that call on; "session": false ends the
// caller's session, as a backend's logout does (register starts one, as login does). A rule's
// "picture": "<name>" answers the picture kept at the path that request field names (else the
// placeholder): the file parts of a multipart call are kept, the field's value being the path they
// are served at ("upload/<n>/<file name>"). A "req" parameter that is no JSON object is the field
// "req". Strings "$url:<path>" and "$site:<path>" in entered data are filled in at load. Lists
// answered without a template page as $pagerows does ("total" counts all rows). Paths ending .html
// or .htm answer a plain empty page.
// Entered data (what the real backend holds before any call): src/test/resources/stubdata/*.json
// (class path folder stubdata/, else that folder under the working dir), each {"<name>": json};
// "rows:<store>": [...] pre-keeps rows in that store; "accounts": {"<phone or user name>": {fields as
// register keeps them}} enters accounts, and an account's "login": {"errno", "errmsg", "data"} is
// the answer its login gets once the password matches; the first file (name order, core.json last)
// that holds a name wins. reset() forgets calls, kept rows and users and enters the data again.
// Kept rows get what a backend adds: "id", "create_time" (seconds) and the author (the logged-in
// user's "uid"/"user_id" and "uname"/"user_name") unless the call sent them. A write rule's "new" names
// a field that a kept row holding no value there (absent, "" or "0", a new record as PHP's empty()
// reads it) gets its "id" in, as a backend numbers a new record (a new batch's car_record_id). The server is a plain
// socket server, so that headers go out spelled as servers spell them ("Set-Cookie").
// A write rule's "next" names a field (or a list of fields, the first deciding) that a kept row
// whose value there is empty or held by another kept row of its store gets the number after the
// largest whole number the store's rows hold there, in each field named, as a backend numbers its
// waybills (a form that bills twice sending the number it was given once); a number sent with a
// prefix before its digits (YD36001) gets the number after the largest of that prefix (YD36002); an
// empty one takes the prefix of the next field named that holds one (the company's number sent beside it).
// A rule's "mark": {"store": "<store>", "where": {"<field>": <template>}, "set": <template giving an
// object>} puts that object's fields into each kept row of that store whose fields hold the "where"
// values (as {"$rows": ..., "where": ...} picks them), as a backend's sign call marks its waybills.
// With "add": true a mark that finds no such row (and whose "where" values are all given) keeps a new
// one of those values and the "set" fields, as a backend updates a user's record or inserts it.
// A write rule marks once its row is kept, $row being that row (a new batch's car_record_id put on its waybills).
// "mark" may also be a list of such marks, each done in turn (a departure marks its batch and its truck).
// In a mark's "set", $item is the kept row it marks (a waybill's own scanned pieces counted).
// A mark's "when": <template> does it only if that gives a value that is not empty (a withdraw whose pay password held).
// A write rule's "keep" lists fields whose kept value a call sending them empty leaves as it is, as a
// backend's update skips the fields a form leaves blank (a load onto a batch keeps the batch's fees).
// {"$join": <template giving a list>} gives the texts of its elements that are not empty, joined by
// "," (null if none), as a backend names a waybill's goods lines in one field; with "with": "<text>"
// joined by that text (a pay order's fields in the order string it signs).
// {"$split": <template giving a text>} gives the parts of that text between commas as a list, as a
// backend reads ids sent as one text ("11,12").
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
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

    private static ServerSocket server;
    private static String baseUrl;
    private static final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    private static final Map<String, List<Map<String, Object>>> kept = new HashMap<>();
    private static final Map<String, Map<String, Object>> users = new HashMap<>();
    private static final Map<String, String> sessions = new HashMap<>();
    private static final List<Map<String, Object>> rules = new ArrayList<>();
    private static final Map<String, Object> entered = new LinkedHashMap<>();
    // The account whose session the call being answered carries (see $user:<name>), else {}.
    private static Map<String, Object> caller = new LinkedHashMap<>();
    private static long nextId = 1;
    // Uploaded files by the path they are served at; the picture a call answers (see "picture"), per thread.
    private static final Map<String, byte[]> uploads = Collections.synchronizedMap(new HashMap<String, byte[]>());
    private static final ThreadLocal<byte[]> picture = new ThreadLocal<>();

    private StubServer() {
    }

    /** Starts the server on a free port of 127.0.0.1 (once) and returns its base URL, e.g. "http://127.0.0.1:40123/". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            // A plain socket server: the JDK's HttpServer spells every header name its own way
            // ("Set-cookie"), and the manager's CookiesManager.storeSetCookie looks for "Set-Cookie".
            final ServerSocket socket = new ServerSocket(Integer.getInteger("stubserver.port", 0), 50, InetAddress.getLoopbackAddress());
            final java.util.concurrent.ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            Thread accept = new Thread(() -> {
                while (!socket.isClosed()) {
                    try {
                        Socket client = socket.accept();
                        pool.execute(() -> serve(client));
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
                pool.shutdown();
            }, "stub-server-accept");
            accept.setDaemon(true);
            accept.start();
            server = socket;
            baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
            load();
        }
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException e) {
                // already closed
            }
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

    /** Forgets the logged requests, kept records and users, and enters the data files again. */
    public static synchronized void reset() {
        calls.clear();
        kept.clear();
        uploads.clear();
        users.clear();
        sessions.clear();
        load();
    }

    /** Reads the shapes files and the entered data files (see the top of this file). */
    @SuppressWarnings("unchecked")
    private static void load() {
        rules.clear();
        entered.clear();
        for (File file : files(new File(System.getProperty("stubserver.shapes",
                new File(System.getProperty("basedir", System.getProperty("user.dir")), "stubs/server/shapes").getPath())))) {
            Object value = read(file);
            if (value instanceof List) {
                for (Object rule : (List<Object>) value) {
                    if (rule instanceof Map && ((Map<String, Object>) rule).get("path") instanceof String) {
                        rules.add((Map<String, Object>) rule);
                    }
                }
            } else if (value != null) {
                System.out.println("[stub-server] shapes file skipped, no JSON array of rules: " + file);
            }
        }
        File data = new File(System.getProperty("basedir", System.getProperty("user.dir")), "src/test/resources/stubdata");
        URL resource = StubServer.class.getClassLoader().getResource("stubdata/");
        if (resource != null && "file".equals(resource.getProtocol())) {
            try {
                data = new File(resource.toURI());
            } catch (Exception e) {
                // keep the working dir's folder
            }
        }
        for (File file : files(data)) {
            Object value = urls(read(file));
            if (!(value instanceof Map)) {
                if (value != null) {
                    System.out.println("[stub-server] data file skipped, no JSON object: " + file);
                }
                continue;
            }
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                if (e.getKey().startsWith("rows:") && e.getValue() instanceof List) {
                    List<Map<String, Object>> rows = kept.computeIfAbsent(e.getKey().substring(5).toLowerCase(Locale.ROOT), k -> new ArrayList<>());
                    for (Object row : (List<Object>) e.getValue()) {
                        if (row instanceof Map) {
                            Map<String, Object> copy = (Map<String, Object>) Json.parse(Json.write(row));
                            if (!copy.containsKey("id")) {
                                copy.put("id", String.valueOf(nextId++));
                            }
                            rows.add(copy);
                        }
                    }
                } else if (e.getKey().equals("accounts") && e.getValue() instanceof Map) {
                    for (Map.Entry<String, Object> a : ((Map<String, Object>) e.getValue()).entrySet()) {
                        Map<String, Object> user = (Map<String, Object>) copy(a.getValue());
                        user.putIfAbsent("uid", String.valueOf(nextId++));
                        users.putIfAbsent(a.getKey(), user);
                    }
                } else if (!entered.containsKey(e.getKey())) {
                    entered.put(e.getKey(), e.getValue());
                }
            }
        }
    }

    /** The .json files of a folder in name order, core.json last. */
    private static List<File> files(File dir) {
        List<File> files = new ArrayList<>();
        File[] all = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (all != null) {
            files.addAll(Arrays.asList(all));
        }
        files.sort((a, b) -> a.getName().equals("core.json") ? 1 : b.getName().equals("core.json") ? -1 : a.getName().compareTo(b.getName()));
        return files;
    }

    /** Entered data with its "$url:<path>" and "$site:<path>" strings filled in (the stand-in's own URLs). */
    @SuppressWarnings("unchecked")
    private static Object urls(Object value) {
        if (value instanceof String && ((String) value).matches("\\$(url|site):.*")) {
            return fill(value, new ArrayList<Map<String, Object>>(), null, new LinkedHashMap<String, Object>());
        } else if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                e.setValue(urls(e.getValue()));
            }
        } else if (value instanceof List) {
            ((List<Object>) value).replaceAll(StubServer::urls);
        }
        return value;
    }

    /** The file's JSON, or null (after naming the file) when it is none. */
    private static Object read(File file) {
        try {
            return Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.out.println("[stub-server] skipped " + file + ": " + e);
            return null;
        }
    }

    /** One connection: one request (HTTP/1.1, Content-Length or chunked body), one answer, then close. */
    private static void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] line = readLine(in).split(" ");
            if (line.length < 2) {
                return;
            }
            Map<String, String> headers = new HashMap<>();
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                int colon = h.indexOf(':');
                if (colon > 0) {
                    headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                }
            }
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; ) {
                    raw.write(readN(in, size));
                    readLine(in);
                }
                while (!readLine(in).isEmpty()) {
                    // trailers
                }
            } else if (headers.containsKey("content-length")) {
                raw.write(readN(in, Integer.parseInt(headers.get("content-length"))));
            }
            List<String> cookies = new ArrayList<>();
            int[] status = {200};
            String target = line[1];
            int q = target.indexOf('?');
            String body = handle(line[0], URLDecoder.decode((q < 0 ? target : target.substring(0, q)).replace("+", "%2B"), StandardCharsets.UTF_8),
                    q < 0 ? null : target.substring(q + 1), headers, raw.toByteArray(), cookies, status);
            byte[] out = body == null ? picture.get() != null ? picture.get() : placeholder() : body.getBytes(StandardCharsets.UTF_8);
            StringBuilder head = new StringBuilder("HTTP/1.1 " + status[0] + (status[0] == 200 ? " OK" : status[0] == 404 ? " Not Found" : " Internal Server Error") + "\r\n");
            head.append("Content-Type: ").append(body == null ? "image/png" : status[0] == 404 ? "text/plain" : body.startsWith("<html>") ? "text/html; charset=utf-8" : "application/json; charset=utf-8").append("\r\n");
            head.append("Content-Length: ").append(out.length).append("\r\n");
            for (String cookie : cookies) {
                head.append("Set-Cookie: ").append(cookie).append("\r\n");
            }
            head.append("X-Powered-By: stubserver\r\nConnection: close\r\n\r\n");
            OutputStream os = s.getOutputStream();
            os.write(head.toString().getBytes(StandardCharsets.UTF_8));
            if (!"HEAD".equals(line[0])) {
                os.write(out);
            }
            os.flush();
        } catch (Exception e) {
            // the client went away
        }
    }

    /** The placeholder picture that answers every image URL. */
    private static byte[] placeholder() throws IOException {
        return Files.readAllBytes(new File(System.getProperty("basedir", System.getProperty("user.dir")), "stubs/server/placeholder.png").toPath());
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        for (int at = 0, got; at < n; at += got) {
            if ((got = in.read(b, at, n - at)) < 0) {
                throw new IOException("body ended early");
            }
        }
        return b;
    }

    private static String handle(String method, String path, String query, Map<String, String> headers, byte[] raw, List<String> cookies, int[] status) {
        String body;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Object> json = null;
            parseForm(query, params);
            String contentType = String.valueOf(headers.get("content-type"));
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
            Call call = new Call(method, path, params);
            calls.add(call);
            if (Boolean.getBoolean("stubserver.log")) {
                System.out.println("[stub-server] " + call);
            }
            picture.set(null);
            if (path.matches("(?i).*\\.(jpe?g|png|gif|webp|bmp)$")) {
                picture.set(uploads.get(path.replaceFirst("^/", "")));
                body = null;
            } else if (path.matches("(?i).*\\.html?$")) {
                body = "<html><body></body></html>";
            } else if (path.matches("(?i).*\\.(svg|ico|pdf|apk|mp3|mp4|amr|wav|zip|docx?|xlsx?|txt)$")) {
                status[0] = 404;
                body = "";
            } else {
                Object answer = answer(path, fields, cookies, session(headers.get("cookie")));
                if (answer instanceof byte[]) {
                    picture.set(((byte[]) answer).length > 0 ? (byte[]) answer : null);
                }
                body = answer instanceof byte[] ? null : Json.write(answer);
            }
        } catch (Exception e) {
            status[0] = 500;
            body = Json.write(envelope(1, String.valueOf(e), new LinkedHashMap<String, Object>(), null));
        }
        return body;
    }

    /** The PHPSESSID the call carries, else "". */
    private static String session(String cookie) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("PHPSESSID=([^;,\\s]+)").matcher(cookie == null ? "" : cookie);
        return m.find() ? m.group(1) : "";
    }

    private static synchronized Object answer(String path, Map<String, Object> fields, List<String> cookies, String session) {
        String who = sessions.get(session);
        caller = who == null || users.get(who) == null ? new LinkedHashMap<String, Object>() : publicUser(who, users.get(who));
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
        Map<String, Object> rule = rule(path, fields);
        if (rule != null && rule.get("picture") instanceof String) {
            byte[] kept = uploads.get(str(field(fields, (String) rule.get("picture"))).replaceFirst("^/", ""));
            return kept != null ? kept : new byte[0];
        }
        if (rule != null && rule.get("account") != null) {
            String phone = first(fields, PHONE_KEYS);
            Map<String, Object> account = users.get(phone.isEmpty() ? who : phone);
            Object set = fill(rule.get("account"), new ArrayList<Map<String, Object>>(), null, fields);
            if (account != null && set instanceof Map) {
                account.putAll((Map<String, Object>) set);
            }
        }
        if (rule != null && !"write".equals(rule.get("verb"))) {
            mark(rule, fields, null);
        }
        if (rule != null && Boolean.FALSE.equals(rule.get("session"))) {
            sessions.remove(session);
            caller = new LinkedHashMap<>();
        }
        Object shift = rule == null || rule.get("session") == null ? null : fill(rule.get("session"), new ArrayList<Map<String, Object>>(), null, fields);
        if (who != null && shift instanceof Map && !first((Map<String, Object>) shift, PHONE_KEYS).isEmpty()) {
            who = first((Map<String, Object>) shift, PHONE_KEYS);
            users.putIfAbsent(who, (Map<String, Object>) shift);
            sessions.put(session, who);
            caller = publicUser(who, users.get(who));
        }
        String verb = rule == null ? "" : str(rule.get("verb")).toLowerCase(Locale.ROOT);
        String idField = rule != null && rule.get("id") instanceof String ? (String) rule.get("id") : "id";
        if (verb.isEmpty() && (last.equals("login") || last.equals("register"))) {
            Map<String, Object> env = last.equals("login") ? login(fields, cookies) : register(fields, cookies);
            if (env.get("errno").equals(0) && rule != null) {
                return shaped(rule, env, new ArrayList<Map<String, Object>>(), env.get("data"), fields);
            }
            return env;
        }
        String store = rule != null && rule.get("store") != null ? str(rule.get("store")).toLowerCase(Locale.ROOT) : controller;
        List<Map<String, Object>> rows = kept.computeIfAbsent(store, k -> new ArrayList<>());
        String first = words.isEmpty() ? "" : words.get(0);
        boolean byWords = verb.isEmpty() && !READ.contains(first);
        if (verb.equals("delete") || byWords && !Collections.disjoint(words, DELETE)) {
            Object sent = fields.containsKey("ids") ? fields.get("ids") : fields.get(idField);
            Set<String> ids = new HashSet<>(Arrays.asList(str(sent).split(",")));
            Map<String, Object> removed = new LinkedHashMap<>();
            for (Iterator<Map<String, Object>> it = rows.iterator(); it.hasNext(); ) {
                Map<String, Object> row = it.next();
                if (ids.contains(str(row.get(idField))) || ids.contains(str(row.get("id")))) {
                    removed = row;
                    it.remove();
                }
            }
            if (rule != null) {
                return shaped(rule, envelope(0, "", listOf(new ArrayList<Map<String, Object>>()), null), rows, removed, fields);
            }
            return envelope(0, "", listOf(new ArrayList<Map<String, Object>>()), null);
        }
        if (verb.equals("write") || byWords && !Collections.disjoint(words, WRITE)) {
            Map<String, Object> row = find(rows, field(fields, idField), idField);
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("id", String.valueOf(nextId++));
                row.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
                Map<String, Object> author = users.get(sessions.get(session));
                if (author != null) {
                    Object name = publicUser(sessions.get(session), author).get("uname");
                    row.put("uid", author.get("uid"));
                    row.put("uname", name);
                    row.put("user_id", author.get("uid"));
                    row.put("user_name", name);
                }
                rows.add(row);
            }
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                boolean keep = rule != null && rule.get("keep") instanceof List && ((List<?>) rule.get("keep")).contains(e.getKey());
                if (!(keep && str(e.getValue()).isEmpty() && row.containsKey(e.getKey()))) {
                    row.put(e.getKey(), e.getValue());
                }
            }
            Object fresh = rule == null ? null : rule.get("new");
            if (fresh instanceof String && Arrays.asList("", "0").contains(str(row.get(fresh)))) {
                row.put((String) fresh, row.get("id"));
            }
            List<?> numbered = rule == null || rule.get("next") == null ? Collections.emptyList()
                    : rule.get("next") instanceof List ? (List<?>) rule.get("next") : Collections.singletonList(rule.get("next"));
            if (!numbered.isEmpty()) {
                String sent = str(row.get(str(numbered.get(0))));
                boolean held = sent.isEmpty();
                String beside = "";
                for (Object name : numbered) {
                    beside = beside.isEmpty() ? str(row.get(str(name))) : beside;
                }
                String prefix = beside.replaceFirst("\\d{1,15}$", "");
                long largest = 0;
                for (Map<String, Object> other : rows) {
                    String number = str(other.get(str(numbered.get(0))));
                    held |= other != row && number.equals(sent);
                    largest = number.startsWith(prefix) && number.substring(prefix.length()).matches("\\d{1,15}")
                            ? Math.max(largest, Long.parseLong(number.substring(prefix.length()))) : largest;
                }
                for (Object name : held ? numbered : Collections.emptyList()) {
                    row.put(str(name), prefix + (largest + 1));
                }
            }
            if (rule != null) {
                mark(rule, fields, row);
                return shaped(rule, envelope(0, "", new LinkedHashMap<>(row), null), rows, row, fields);
            }
            return envelope(0, "", new LinkedHashMap<>(row), null);
        }
        Map<String, Object> row = find(rows, field(fields, idField), idField);
        if (rule != null && (rule.get("result") != null || rule.get("body") != null)) {
            List<Map<String, Object>> found = filter(rows, fields, rule);
            if (row == null) {
                row = rows.isEmpty() ? new LinkedHashMap<String, Object>() : rows.get(rows.size() - 1);
            }
            return shaped(rule, null, found, row, fields);
        }
        if (row == null && !rows.isEmpty() && !Collections.disjoint(words, SINGLE)) {
            row = rows.get(rows.size() - 1);
        }
        if (row != null) {
            return envelope(0, "", new LinkedHashMap<>(row), null);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        if (verb.equals("read") || !Collections.disjoint(words, READ)) {
            found = filter(rows, fields, rule);
        }
        return envelope(0, "", paged(found, fields), null);
    }

    /** The rule's "mark": its "set" put into each kept row of its store that holds its "where" values; row is $row. */
    @SuppressWarnings("unchecked")
    private static void mark(Map<String, Object> rule, Map<String, Object> fields, Object row) {
        for (Object mark : rule.get("mark") instanceof List ? (List<Object>) rule.get("mark") : Collections.singletonList(rule.get("mark"))) {
            if (!(mark instanceof Map) || ((Map<String, Object>) mark).containsKey("when")
                    && str(fill(((Map<String, Object>) mark).get("when"), new ArrayList<Map<String, Object>>(), row, fields)).isEmpty()) {
                continue;
            }
            Map<String, Object> where = new LinkedHashMap<>();
            for (Map.Entry<String, Object> w : ((Map<String, Object>) ((Map<String, Object>) mark).get("where")).entrySet()) {
                where.put(w.getKey(), fill(w.getValue(), new ArrayList<Map<String, Object>>(), row, fields));
            }
            Object set = fill(((Map<String, Object>) mark).get("set"), new ArrayList<Map<String, Object>>(), row, fields);
            List<Map<String, Object>> rows = kept.computeIfAbsent(str(((Map<String, Object>) mark).get("store")).toLowerCase(Locale.ROOT), k -> new ArrayList<>());
            boolean found = false;
            for (Map<String, Object> r : rows) {
                if (set instanceof Map && holds(r, where)) {
                    r.putAll((Map<String, Object>) fill(((Map<String, Object>) mark).get("set"), new ArrayList<Map<String, Object>>(), row, fields, r));
                    found = true;
                }
            }
            if (!found && Boolean.TRUE.equals(((Map<String, Object>) mark).get("add")) && set instanceof Map && !where.containsValue(null)) {
                Map<String, Object> added = new LinkedHashMap<>(where);
                added.put("id", String.valueOf(nextId++));
                added.putAll((Map<String, Object>) set);
                rows.add(added);
            }
        }
    }

    /** The list answer of the page that the call asks for (see $pagerows); "total" counts all the rows. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> paged(List<Map<String, Object>> rows, Map<String, Object> fields) {
        Map<String, Object> list = listOf((List<Map<String, Object>>) fill("$pagerows", rows, null, fields));
        list.put("total", rows.size());
        return list;
    }

    /** The first rule whose path fully matches and whose "fields" (if any) the request sent with those values, else null. */
    private static Map<String, Object> rule(String path, Map<String, Object> fields) {
        for (Map<String, Object> rule : rules) {
            try {
                if (path.matches((String) rule.get("path")) && (rule.get("fields") == null || holds(fields, rule.get("fields")))) {
                    return rule;
                }
            } catch (java.util.regex.PatternSyntaxException e) {
                System.out.println("[stub-server] bad path pattern " + rule.get("path") + ": " + e.getMessage());
            }
        }
        return null;
    }

    /** Whether map holds each field of want (a JSON object) with that value; a null value matches nothing. */
    private static boolean holds(Map<String, Object> map, Object want) {
        boolean all = want instanceof Map;
        for (Map.Entry<?, ?> w : all ? ((Map<?, ?>) want).entrySet() : Collections.<Map.Entry<?, ?>>emptySet()) {
            boolean any = false;
            String value = str(map.get(String.valueOf(w.getKey())));
            for (Object one : w.getValue() instanceof List ? (List<?>) w.getValue() : Collections.singletonList(w.getValue())) {
                boolean range = one instanceof Map && (((Map<?, ?>) one).containsKey("$from") || ((Map<?, ?>) one).containsKey("$to"));
                any |= range ? within(value, (Map<?, ?>) one) : one != null && str(one).equals(value);
            }
            all &= any;
        }
        return all;
    }

    /** Whether value lies in {"$from": a, "$to": b} (an empty bound is open): numbers as numbers, other text by its digits. */
    private static boolean within(String value, Map<?, ?> range) {
        String from = str(range.get("$from")), to = str(range.get("$to"));
        return from.isEmpty() && to.isEmpty() || !value.isEmpty() && (from.isEmpty() || rank(from) <= rank(value)) && (to.isEmpty() || rank(value) <= rank(to));
    }

    private static double rank(String text) {
        return text.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(text) : Double.parseDouble("0" + text.replaceAll("\\D", ""));
    }

    /** The rule's body or result template filled in; without either, the generic answer (or the kept rows as a list). */
    private static Object shaped(Map<String, Object> rule, Map<String, Object> generic, List<Map<String, Object>> rows,
                                              Object row, Map<String, Object> fields) {
        if (rule.get("body") == null && rule.get("result") == null) {
            return generic != null ? generic : envelope(0, "", paged(filter(rows, fields, rule), fields), null);
        }
        Object body = fill(rule.get("body") != null ? rule.get("body") : rule.get("result"), rows, row, fields);
        if (rule.get("body") != null) {
            return body;
        }
        Object meta = rule.get("meta") != null ? fill(rule.get("meta"), rows, row, fields) : generic == null ? null : generic.get("meta");
        @SuppressWarnings("unchecked")
        Map<String, Object> metaMap = meta instanceof Map ? (Map<String, Object>) meta : null;
        return envelope(0, "", body, metaMap);
    }

    /** A template with its $-strings replaced (see the top of this file). */
    private static Object fill(Object template, List<Map<String, Object>> rows, Object row, Map<String, Object> fields) {
        return fill(template, rows, row, fields, null);
    }

    @SuppressWarnings("unchecked")
    private static Object fill(Object template, List<Map<String, Object>> rows, Object row, Map<String, Object> fields, Object item) {
        if (template instanceof String) {
            String t = (String) template;
            if (t.equals("$item")) {
                return copy(item);
            } else if (t.startsWith("$item:")) {
                return item instanceof Map ? copy(field((Map<String, Object>) item, t.substring(6))) : null;
            } else if (t.startsWith("$row:")) {
                return row instanceof Map ? copy(field((Map<String, Object>) row, t.substring(5))) : null;
            } else if (t.equals("$rows")) {
                return copy(rows);
            } else if (t.equals("$row")) {
                return copy(row);
            } else if (t.equals("$count")) {
                return rows.size();
            } else if (t.equals("$now")) {
                return String.valueOf(System.currentTimeMillis() / 1000);
            } else if (t.equals("$page")) {
                String page = first(fields, Arrays.asList("page", "p", "pageNo", "page_no", "pageIndex", "page_index", "pageNum", "page_num", "curPage", "pager[index]"));
                return page.matches("\\d{1,9}") ? (Object) Integer.valueOf(page) : 1;
            } else if (t.equals("$pagerows")) {
                int page = Math.max(1, (Integer) fill("$page", rows, row, fields, item));
                String size = first(fields, Arrays.asList("pageSize", "page_size", "pager[pagesize]", "limit"));
                int per = size.matches("[1-9]\\d{0,8}") ? Integer.parseInt(size) : Math.max(1, rows.size());
                return copy(rows.subList((int) Math.min(rows.size(), (long) (page - 1) * per), (int) Math.min(rows.size(), (long) page * per)));
            } else if (t.startsWith("$url:")) {
                return baseUrl + t.substring(5);
            } else if (t.startsWith("$field:")) {
                return copy(field(fields, t.substring(7)));
            } else if (t.startsWith("$data:")) {
                return copy(field(entered, t.substring(6)));
            } else if (t.startsWith("$site:")) {
                return baseUrl.substring(5) + t.substring(6);
            } else if (t.startsWith("$md5:")) {
                try {
                    return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5")
                            .digest(str(field(fields, t.substring(5))).getBytes(StandardCharsets.UTF_8))));
                } catch (java.security.NoSuchAlgorithmException e) {
                    return null;
                }
            } else if (t.startsWith("$user:")) {
                return copy(caller.get(t.substring(6)));
            } else if (t.equals("$accounts")) {
                List<Object> kept = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> e : users.entrySet()) {
                    kept.add(publicUser(e.getKey(), e.getValue()));
                }
                return kept;
            }
            return t;
        } else if (template instanceof Map && ((Map<String, Object>) template).containsKey("where")
                && (((Map<String, Object>) template).containsKey("$row") || ((Map<String, Object>) template).containsKey("$rows"))) {
            Map<String, Object> m = (Map<String, Object>) template;
            Map<String, Object> where = new LinkedHashMap<>();
            for (Map.Entry<String, Object> w : m.get("where") instanceof Map ? ((Map<String, Object>) m.get("where")).entrySet()
                    : Collections.<String, Object>emptyMap().entrySet()) {
                where.put(w.getKey(), fill(w.getValue(), rows, row, fields, item));
            }
            List<Map<String, Object>> found = new ArrayList<>();
            Object from = m.containsKey("$row") ? m.get("$row") : m.get("$rows");
            List<Object> given = new ArrayList<>();
            Object list = from instanceof String ? kept.get(str(from).toLowerCase(Locale.ROOT)) : fill(from, rows, row, fields, item);
            for (Object each : list instanceof List ? (List<Object>) list : given) {
                given.addAll(each instanceof List ? (List<Object>) each : Collections.singletonList(each));
            }
            for (Object r : given) {
                if (r instanceof Map && holds((Map<String, Object>) r, where)) {
                    found.add((Map<String, Object>) r);
                }
            }
            return copy(!m.containsKey("$row") ? found : found.isEmpty() ? new LinkedHashMap<String, Object>() : found.get(found.size() - 1));
        } else if (template instanceof Map && ((Map<String, Object>) template).containsKey("$count")) {
            Object value = fill(((Map<String, Object>) template).get("$count"), rows, row, fields, item);
            return value instanceof List ? ((List<?>) value).size() : 0;
        } else if (template instanceof Map && ((Map<String, Object>) template).containsKey("$times")) {
            double product = 1;
            for (Object factor : (List<Object>) fill(((Map<String, Object>) template).get("$times"), rows, row, fields, item)) {
                if (!str(factor).matches("-?\\d+(\\.\\d+)?")) {
                    return null;
                }
                product *= Double.parseDouble(str(factor));
            }
            return product == Math.rint(product) ? (Object) (long) product : product;
        } else if (template instanceof Map && ((Map<String, Object>) template).containsKey("$sum")) {
            double sum = 0;
            List<Object> terms = new ArrayList<>(Collections.singletonList(fill(((Map<String, Object>) template).get("$sum"), rows, row, fields, item)));
            while (!terms.isEmpty()) {
                Object term = terms.remove(0);
                if (term instanceof List) {
                    terms.addAll(0, (List<Object>) term);
                } else if (!str(term).matches("-?\\d+(\\.\\d+)?")) {
                    return null;
                } else {
                    sum += Double.parseDouble(str(term));
                }
            }
            sum = Math.round(sum * 100) / 100.0;
            Object format = ((Map<String, Object>) template).get("format");
            return format instanceof String ? String.format(Locale.ROOT, (String) format, sum) : sum == Math.rint(sum) ? (Object) (long) sum : sum;
        } else if (template instanceof Map && ((Map<String, Object>) template).containsKey("$quotient")) {
            Object terms = fill(((Map<String, Object>) template).get("$quotient"), rows, row, fields, item);
            List<?> ab = terms instanceof List ? (List<?>) terms : Collections.emptyList();
            if (ab.size() != 2 || !str(ab.get(0)).matches("-?\\d+(\\.\\d+)?") || !str(ab.get(1)).matches("-?\\d+(\\.\\d+)?")
                    || Double.parseDouble(str(ab.get(1))) == 0) {
                return null;
            }
            double quotient = Double.parseDouble(str(ab.get(0))) / Double.parseDouble(str(ab.get(1)));
            return quotient == Math.rint(quotient) ? (Object) (long) quotient : quotient;
        } else if (template instanceof Map && ((Map<String, Object>) template).containsKey("$or")) {
            for (Object each : (List<Object>) ((Map<String, Object>) template).get("$or")) {
                Object value = fill(each, rows, row, fields, item);
                if (value != null) {
                    return value;
                }
            }
            return null;
        } else if (template instanceof Map && ((Map<String, Object>) template).containsKey("$join")) {
            List<String> texts = new ArrayList<>();
            Object list = fill(((Map<String, Object>) template).get("$join"), rows, row, fields, item);
            for (Object each : list instanceof List ? (List<Object>) list : Collections.emptyList()) {
                if (!str(each).isEmpty()) {
                    texts.add(str(each));
                }
            }
            Object with = ((Map<String, Object>) template).get("with");
            return texts.isEmpty() ? null : String.join(with instanceof String ? (String) with : ",", texts);
        } else if (template instanceof Map && ((Map<String, Object>) template).containsKey("$split")) {
            String text = str(fill(((Map<String, Object>) template).get("$split"), rows, row, fields, item));
            return new ArrayList<Object>(text.isEmpty() ? Collections.emptyList() : Arrays.asList(text.split(",")));
        } else if (template instanceof Map && ((Map<String, Object>) template).containsKey("$date")) {
            Object value = fill(((Map<String, Object>) template).get("$date"), rows, row, fields, item);
            Object format = ((Map<String, Object>) template).get("format");
            return !str(value).matches("\\d{1,12}") ? value : new java.text.SimpleDateFormat(format instanceof String ? (String) format
                    : "yyyy-MM-dd HH:mm", Locale.CHINA).format(new java.util.Date(Long.parseLong(str(value)) * 1000));
        } else if (template instanceof Map && ((Map<String, Object>) template).containsKey("$entries")) {
            Object value = fill(((Map<String, Object>) template).get("$entries"), rows, row, fields, item);
            List<Object> entries = new ArrayList<>();
            for (Map.Entry<String, Object> e : value instanceof Map ? ((Map<String, Object>) value).entrySet() : Collections.<String, Object>emptyMap().entrySet()) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("key", e.getKey());
                entry.put("value", e.getValue());
                entries.add(entry);
            }
            return entries;
        } else if (template instanceof Map && ((Map<String, Object>) template).containsKey("$pagerows")) {
            Object list = fill(((Map<String, Object>) template).get("$pagerows"), rows, row, fields, item);
            return fill("$pagerows", list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<Map<String, Object>>(), row, fields, item);
        } else if (template instanceof Map && ((Map<String, Object>) template).containsKey("$keys")) {
            Object value = fill(((Map<String, Object>) template).get("$keys"), rows, row, fields, item);
            return value instanceof Map ? new ArrayList<Object>(((Map<String, Object>) value).keySet()) : new ArrayList<Object>();
        } else if (template instanceof Map && ((Map<String, Object>) template).containsKey("$each")) {
            Object list = fill(((Map<String, Object>) template).get("$each"), rows, row, fields, item);
            if (list instanceof String) {
                try {
                    list = Json.parse((String) list);
                } catch (RuntimeException e) {
                    list = null;
                }
            }
            if (list instanceof Map) {
                Map<String, Object> fieldsOut = new LinkedHashMap<>();
                for (Map.Entry<String, Object> each : ((Map<String, Object>) list).entrySet()) {
                    fieldsOut.put(each.getKey(), fill(((Map<String, Object>) template).get("item"), rows, row, fields, each.getValue()));
                }
                return fieldsOut;
            }
            List<Object> out = new ArrayList<>();
            if (list instanceof List) {
                for (Object each : (List<Object>) list) {
                    out.add(fill(((Map<String, Object>) template).get("item"), rows, row, fields, each));
                }
            }
            return out;
        } else if (template instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) template).entrySet()) {
                Object value = fill(e.getValue(), rows, row, fields, item);
                if (e.getKey().equals("...")) {
                    List<Object> parts = new ArrayList<>(Collections.singletonList(value));
                    while (!parts.isEmpty()) {
                        Object part = parts.remove(0);
                        if (part instanceof List) {
                            parts.addAll(0, (List<Object>) part);
                        } else if (part instanceof Map) {
                            out.putAll((Map<String, Object>) part);
                        }
                    }
                } else if (value != null) {
                    out.put(e.getKey(), value);
                }
            }
            return out;
        } else if (template instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) template) {
                Object spliced = o instanceof Map && ((Map<String, Object>) o).keySet().equals(Collections.singleton("..."))
                        ? fill(((Map<String, Object>) o).get("..."), rows, row, fields, item) : null;
                if (spliced instanceof List) {
                    out.addAll((List<Object>) spliced);
                } else {
                    out.add(fill(o, rows, row, fields, item));
                }
            }
            return out;
        }
        return template;
    }

    private static Object copy(Object value) {
        return value == null ? null : Json.parse(Json.write(value));
    }

    /** The kept rows, those holding the keyword sent (if any), or the value sent in the field that the rule's "filter" names. */
    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, Map<String, Object> fields, Map<String, Object> rule) {
        List<Map<String, Object>> found = new ArrayList<>();
        String keyword = rule != null && rule.get("filter") instanceof String ? str(fields.get(rule.get("filter")))
                : rule != null && rule.get("filter") instanceof List ? "" : keyword(fields);
        for (Map<String, Object> r : rows) {
            boolean holdsAll = keyword.isEmpty() || Json.write(r.values()).contains(keyword);
            for (Object name : rule != null && rule.get("filter") instanceof List ? (List<Object>) rule.get("filter") : Collections.emptyList()) {
                String sent = str(field(fields, str(name))), own = str(name).substring(str(name).lastIndexOf('.') + 1);
                holdsAll &= sent.isEmpty() || (r.containsKey(own) ? str(r.get(own)) : Json.write(r.values())).contains(sent);
            }
            if (holdsAll) {
                found.add(new LinkedHashMap<>(r));
            }
        }
        return found;
    }

    private static Map<String, Object> register(Map<String, Object> fields, List<String> cookies) {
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
        String session = UUID.randomUUID().toString().replace("-", "");
        cookies.add("PHPSESSID=" + session + "; Path=/");
        sessions.put(session, who);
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
        if (user.get("login") instanceof Map) {
            Map<?, ?> answer = (Map<?, ?>) user.get("login");
            return envelope(((Number) answer.get("errno")).intValue(), str(answer.get("errmsg")), answer.get("data"), null);
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        cookies.add("PHPSESSID=" + session + "; Path=/");
        sessions.put(session, who);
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

    private static Map<String, Object> find(List<Map<String, Object>> rows, Object id, String idField) {
        if (id != null && !str(id).isEmpty()) {
            for (Map<String, Object> row : rows) {
                if (str(id).equals(str(row.get(idField)))) {
                    return row;
                }
            }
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
        } else if (params.get("req") != null && !params.get("req").trim().startsWith("{")) {
            fields.put("req", params.get("req"));
        }
        // Indexed parameters (a[0]=x&a[1]=y) are also one list "a", as a PHP backend reads them.
        for (Map.Entry<String, String> e : params.entrySet()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)\\[\\d*\\]").matcher(e.getKey());
            if (m.matches() && !params.containsKey(m.group(1)) && !(fields.get(m.group(1)) instanceof String)) {
                if (!(fields.get(m.group(1)) instanceof List)) {
                    fields.put(m.group(1), new ArrayList<Object>());
                }
                ((List<Object>) fields.get(m.group(1))).add(e.getValue());
            }
        }
        // Indexed fields (a[0][k]=x&a[1][k]=y) are also one list "a" of objects.
        for (Map.Entry<String, String> e : params.entrySet()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)\\[(\\d{1,4})\\]\\[(\\w+)\\]").matcher(e.getKey());
            if (m.matches() && !params.containsKey(m.group(1)) && !(fields.get(m.group(1)) instanceof String)) {
                if (!(fields.get(m.group(1)) instanceof List)) {
                    fields.put(m.group(1), new ArrayList<Object>());
                }
                List<Object> list = (List<Object>) fields.get(m.group(1));
                while (list.size() <= Integer.parseInt(m.group(2))) {
                    list.add(new LinkedHashMap<String, Object>());
                }
                if (list.get(Integer.parseInt(m.group(2))) instanceof Map) {
                    ((Map<String, Object>) list.get(Integer.parseInt(m.group(2)))).put(m.group(3), e.getValue());
                }
            }
        }
        return fields;
    }

    /** A request field, or a dotted path into a JSON field ("query.b_link_id", "ids.0"); null if none. */
    private static Object field(Map<String, Object> fields, String name) {
        Object value = fields.get(name);
        if (value == null && name.contains(".")) {
            value = fields;
            for (String part : name.split("\\.")) {
                if (value instanceof String && ((String) value).trim().matches("(?s)[\\[{].*")) {
                    try {
                        value = Json.parse((String) value);
                    } catch (RuntimeException e) {
                        // no JSON: no field inside it
                    }
                }
                value = value instanceof Map ? ((Map<?, ?>) value).get(part)
                        : value instanceof List && part.matches("\\d{1,9}") && Integer.parseInt(part) < ((List<?>) value).size()
                        ? ((List<?>) value).get(Integer.parseInt(part)) : null;
            }
        }
        return value;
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

    /** Text parts by name; a file part is kept (see uploads) and given as the path it is served at. */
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
            if (name.find() && file.find()) {
                synchronized (uploads) {
                    String kept = "upload/" + (uploads.size() + 1) + "/" + file.group(1);
                    uploads.put(kept, content.getBytes(StandardCharsets.ISO_8859_1));
                    params.put(name.group(1), kept);
                }
            } else if (name.find(0)) {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
