package com.brivonex.host;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Host stand-in (tests and the start command only) for the app's servers: the Retrofit APIs behind
 * BaseBuildConfig's base URLs (d/app/v1/..., v1/api/medic/app/..., bizc/..., the auth centre, upgrade) and the
 * legacy OkHttp form requests (doctor.sdk.net.okhttp.BaseRequest subclasses, domain + "action" paths).
 * A plain JDK HTTP server on 127.0.0.1 and a free port, one per process (per class loader under Robolectric).
 *
 * It keeps state instead of canned answers:
 * - every request is recorded (method, path, query, headers, form / JSON / multipart body) and can be read back;
 * - a path answers what a test or the start command stored for it with {@link #reply}, wrapped in one envelope that
 *   every parser of the app reads: basenet.data.Response and RxObserver (status 200, ret "ok", message, data), the
 *   legacy BaseRequest.parseSuccess (ret "ok", aid, androidVersionNo, data), sdk.net.retrofit.BaseObserver and the
 *   upgrade check's AppUpgradeRxObserver (code 200, message, data);
 *   a path with nothing stored answers status 200 with no data;
 * - {@link #replyError} stores an error reply (status, code, errorCode, errorKey/ERRORKEY, message/errorMsg/ERRORMSG);
 * - the writes the app makes (last path segment save/update/create/submit/set/modify/edit + Noun) are stored and the
 *   read of the same folder (get/find/load/query/select + Noun) returns them, merged in turn over the stored reply's data;
 * - {@link #hold} keeps a path's answers back until {@link #release} (a test decides what a screen shows first);
 * - {@link #requireToken} makes a path answer the token error (status/errorCode 401, errorKey 1021) unless the
 *   request carries the token (Authorization "Bearer doctor=TOKEN" as the interceptors send it, or the legacy "sid"
 *   param);
 * - a body sent with Encrypt-Mode (AES key wrapped with the code's RSA public key) cannot be decrypted here: the code
 *   holds no private key. Such a request is recorded as is ({@link Request#encrypted}) and answered unencrypted.
 */
public final class BackendStandIn {

    private static BackendStandIn instance;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] WRITE_VERBS = {"saveOrUpdate", "save", "update", "create", "submit", "set", "modify", "edit"};
    private static final String[] READ_VERBS = {"get", "find", "load", "query", "select"};
    private static final Pattern BEARER = Pattern.compile("^\\s*Bearer\\s+(?:[A-Za-z_]+=)?(.*)$");

    /** One request as the app sent it. */
    public static final class Request {
        public final String method;
        /** Path without the leading slash, e.g. "d/app/v1/consult/getConsultSetting". */
        public final String path;
        /** Raw query string, or "" when none. */
        public final String query;
        public final Map<String, String> queryParams;
        public final Map<String, List<String>> headers;
        /** The body as text (UTF-8), "" when none. */
        public final String body;
        /** Fields of a form-urlencoded or multipart body (a file part gives its file name). */
        public final Map<String, String> form;
        /** The body parsed as JSON, or null when it is no JSON. */
        public final JsonElement json;
        /** True when the app sent the body AES-encrypted (Encrypt-Mode header). */
        public final boolean encrypted;
        public final long seq;

        Request(String method, String path, String query, Map<String, String> queryParams,
                Map<String, List<String>> headers, String body, Map<String, String> form, JsonElement json,
                boolean encrypted, long seq) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.queryParams = queryParams;
            this.headers = headers;
            this.body = body;
            this.form = form;
            this.json = json;
            this.encrypted = encrypted;
            this.seq = seq;
        }

        /** First value of a header (case-insensitive name), or null. */
        public String header(String name) {
            List<String> v = headers.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** A parameter from the query, the form body or the top level of a JSON object body, or null. */
        public String param(String name) {
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.isJsonNull() ? null : e.toString();
            }
            return queryParams.get(name);
        }

        /** All parameters (query, then form, then the JSON object body) as one JSON object. */
        public JsonObject params() {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, String> e : queryParams.entrySet()) o.addProperty(e.getKey(), e.getValue());
            for (Map.Entry<String, String> e : form.entrySet()) o.addProperty(e.getKey(), e.getValue());
            if (json != null && json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) o.add(e.getKey(), e.getValue());
            }
            return o;
        }

        @Override
        public String toString() {
            return method + " /" + path + (query.isEmpty() ? "" : "?" + query) + " " + body;
        }
    }

    /** What a path answers: data in the envelope, an error, or a raw body. */
    private static final class Reply {
        JsonElement data;        // success data (null = no data)
        String message;          // success or error message
        Integer errorStatus;     // non-null: error reply
        Integer httpStatus;      // non-null with rawBody: raw reply
        String rawBody;
        long seq;
    }

    private final HttpServer server;
    private final String url;
    private final Map<String, Reply> replies = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, List<Request>> writes = new LinkedHashMap<>();
    private final List<Request> log = new ArrayList<>();
    private final List<String> held = new ArrayList<>();
    private long seq;

    private BackendStandIn() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts the process-local server (once) and returns it. */
    public static synchronized BackendStandIn start() {
        if (instance == null) {
            try {
                instance = new BackendStandIn();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
        }
        return instance;
    }

    /**
     * Starts the server and stores its url as the app's CUSTOM_IP setting, the one place every base URL reads.
     * The only call into the app's classes.
     */
    public static BackendStandIn startFor(android.content.Context context) {
        BackendStandIn backend = start();
        CustomIp.store(context, backend.url());
        return backend;
    }

    /** "http://127.0.0.1:PORT/". */
    public String url() {
        return url;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // ---- what a test or the start command stores ----

    /**
     * Stores the data a path answers (status 200, ret "ok"), until replaced. data: a JSON text, a Gson JsonElement,
     * or any object (turned into JSON by Gson, as the app's converter reads it); null for no data.
     */
    public BackendStandIn reply(String path, Object data) {
        return reply(path, data, null);
    }

    /** As {@link #reply(String, Object)}, with a message the app shows as a toast. */
    public synchronized BackendStandIn reply(String path, Object data, String message) {
        Reply r = new Reply();
        r.data = toJson(data);
        r.message = message;
        r.seq = ++seq;
        replies.put(key(path), r);
        return this;
    }

    /**
     * Stores an error reply: status and errorCode (basenet Response, RxObserver: e.g. 1013 or 401 for the token
     * error that logs out), errorKey/ERRORKEY (legacy and sdk retrofit parsers: e.g. 1021), with the message.
     */
    public synchronized BackendStandIn replyError(String path, int status, String message) {
        Reply r = new Reply();
        r.errorStatus = status;
        r.message = message;
        r.seq = ++seq;
        replies.put(key(path), r);
        return this;
    }

    /** Stores a raw reply: this HTTP status and body, no envelope. */
    public synchronized BackendStandIn replyRaw(String path, int httpStatus, String body) {
        Reply r = new Reply();
        r.httpStatus = httpStatus;
        r.rawBody = body;
        r.seq = ++seq;
        replies.put(key(path), r);
        return this;
    }

    /**
     * Requires the login token on a path ("*" for every path): a request whose Authorization header (or legacy
     * "sid" param) does not carry it gets the token error (status/errorCode 401, errorKey 1021).
     */
    public synchronized BackendStandIn requireToken(String path, String token) {
        tokens.put("*".equals(path) ? "*" : key(path), token);
        return this;
    }

    /**
     * Holds back the answers to a path until {@link #release}: its requests are recorded at once and answered then,
     * e.g. after the screen that asks is drawn, as a phone's network answers (this server answers at once).
     */
    public synchronized BackendStandIn hold(String path) {
        held.add(key(path));
        return this;
    }

    /** Answers the requests held back by {@link #hold}. */
    public synchronized BackendStandIn release() {
        held.clear();
        notifyAll();
        return this;
    }

    /** Forgets every stored reply, write, token rule, held path and recorded request. */
    public synchronized BackendStandIn reset() {
        replies.clear();
        tokens.clear();
        writes.clear();
        log.clear();
        return release();
    }

    // ---- what the app sent ----

    /** All recorded requests, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(log);
    }

    /** Recorded requests to a path (the same matching as replies), oldest first. */
    public synchronized List<Request> requests(String path) {
        String k = key(path);
        List<Request> out = new ArrayList<>();
        for (Request r : log) {
            if (matches(r.path, k)) out.add(r);
        }
        return out;
    }

    /** The latest request to a path, or null. */
    public synchronized Request lastRequest(String path) {
        List<Request> all = requests(path);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Waits up to timeoutMillis for a request to a path (sent after the call or before it) and returns the latest. */
    public Request awaitRequest(String path, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (this) {
            Request r;
            while ((r = lastRequest(path)) == null) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                wait(left);
            }
            return r;
        }
    }

    /** The Authorization header of the latest request that carried one, or null. */
    public synchronized String authorization() {
        for (int i = log.size() - 1; i >= 0; i--) {
            String a = log.get(i).header("Authorization");
            if (a != null) return a;
        }
        return null;
    }

    /**
     * The CUSTOM_IP write: the key DataKey.CUSTOM_IP in the default MMKV store that DataUtil reads (under the host,
     * the MMKV stand-in in stubs/src, which reads through SharedPreferences on every call, so the app sees it at once).
     */
    private static final class CustomIp {
        static void store(android.content.Context context, String url) {
            com.tencent.mmkv.MMKV.initialize(context);
            com.tencent.mmkv.MMKV.defaultMMKV().encode("CUSTOM_IP", url);
        }
    }

    // ---- the server ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request req = record(ex);
            int http = 200;
            String out;
            synchronized (this) {
                while (findKey(req.path, held) != null) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                Reply raw = replies.get(findKey(req.path));
                if (!hasToken(req)) {
                    out = envelope(req, null, 401, "登录态失效，请重新登录", "1021");
                } else if (raw != null && raw.rawBody != null) {
                    http = raw.httpStatus;
                    out = raw.rawBody;
                } else {
                    out = answer(req, raw);
                }
            }
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(http, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(bytes);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Request record(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        path = path.startsWith("/") ? path.substring(1) : path;
        String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            headers.put(h.getKey(), Collections.unmodifiableList(new ArrayList<>(h.getValue())));
        }
        byte[] raw = readAll(ex.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = first(headers, "Content-Type");
        boolean encrypted = first(headers, "Encrypt-Mode") != null;
        Map<String, String> form = new LinkedHashMap<>();
        JsonElement json = null;
        if (!encrypted && !body.isEmpty()) {
            String t = type == null ? "" : type.toLowerCase(Locale.ROOT);
            if (t.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseForm(body));
            } else if (t.startsWith("multipart/")) {
                form.putAll(parseMultipart(body, type));
            } else {
                json = parseJson(body);
            }
        }
        Request req;
        synchronized (this) {
            req = new Request(ex.getRequestMethod(), path, query, Collections.unmodifiableMap(parseForm(query)),
                    Collections.unmodifiableMap(headers), body, Collections.unmodifiableMap(form), json, encrypted, ++seq);
            log.add(req);
            String noun = noun(req.path, WRITE_VERBS);
            if (noun != null && !encrypted) {
                writes.computeIfAbsent(folder(req.path) + "|" + noun, k -> new ArrayList<>()).add(req);
            }
            notifyAll();
        }
        return req;
    }

    /** The envelope for a path: the stored reply, with a later write of the same folder and noun laid over it. */
    private String answer(Request req, Reply stored) {
        if (stored != null && stored.errorStatus != null) {
            return envelope(req, null, stored.errorStatus, stored.message, String.valueOf(stored.errorStatus));
        }
        JsonElement data = stored == null ? null : stored.data;
        String noun = noun(req.path, READ_VERBS);
        List<Request> written = noun == null ? null : writes.get(folder(req.path) + "|" + noun);
        for (Request write : written == null ? List.<Request>of() : written) {
            if (stored != null && write.seq < stored.seq) continue;
            JsonObject merged = data != null && data.isJsonObject() ? data.getAsJsonObject().deepCopy() : new JsonObject();
            for (Map.Entry<String, JsonElement> e : write.params().entrySet()) merged.add(e.getKey(), e.getValue());
            data = merged;
        }
        return envelope(req, data, 200, stored == null ? null : stored.message, null);
    }

    private String envelope(Request req, JsonElement data, int status, String message, String errorKey) {
        JsonObject o = new JsonObject();
        boolean ok = status == 200 && errorKey == null;
        o.addProperty("ret", ok ? "ok" : "fail");
        o.addProperty("status", status);
        o.addProperty("code", status);
        if (message != null) o.addProperty("message", message);
        if (!ok) {
            o.addProperty("errorCode", status);
            o.addProperty("errorKey", errorKey);
            o.addProperty("errorMsg", message);
            o.addProperty("ERRORKEY", errorKey);
            o.addProperty("ERRORMSG", message);
            o.addProperty("showError", true);
        }
        // the legacy parser takes aid from the body and wants the current android version besides aid 1000
        String aid = req.param("aid");
        o.addProperty("aid", aid != null && aid.matches("\\d{1,9}") ? Integer.parseInt(aid) : 0);
        String version = req.param("versionNo");
        if (version == null) version = req.header("versionNo");
        o.addProperty("androidVersionNo", version != null && version.matches("\\d{1,9}") ? version : "0");
        if (data != null && !data.isJsonNull()) o.add("data", data);
        return GSON.toJson(o);
    }

    private boolean hasToken(Request req) {
        String k = findKey(req.path, tokens.keySet());
        String token = k != null ? tokens.get(k) : tokens.get("*");
        if (token == null) return true;
        String auth = req.header("Authorization");
        if (auth != null) {
            Matcher m = BEARER.matcher(auth);
            if (token.equals(m.matches() ? m.group(1) : auth.trim())) return true;
        }
        return token.equals(req.param("sid"));
    }

    // ---- paths ----

    private static String key(String path) {
        String p = path.trim();
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }

    /** A stored key matches the request path exactly or as its last segments (base URLs may add a prefix). */
    private static boolean matches(String requestPath, String key) {
        return requestPath.equals(key) || (!key.isEmpty() && requestPath.endsWith("/" + key));
    }

    private String findKey(String requestPath) {
        return findKey(requestPath, replies.keySet());
    }

    private static String findKey(String requestPath, Iterable<String> keys) {
        String best = null;
        for (String k : keys) {
            if (!"*".equals(k) && matches(requestPath, k) && (best == null || k.length() > best.length())) best = k;
        }
        return best;
    }

    private static String folder(String path) {
        int i = path.lastIndexOf('/');
        return i < 0 ? "" : path.substring(0, i);
    }

    /** "saveConsultSetting" with write verbs gives "consultsetting"; a bare verb ("setting/save") takes the folder's name. */
    private static String noun(String path, String[] verbs) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        for (String v : verbs) {
            if (last.startsWith(v) && (last.length() == v.length() || Character.isUpperCase(last.charAt(v.length())))) {
                String n = last.substring(v.length());
                if (n.isEmpty()) {
                    String f = folder(path);
                    n = f.substring(f.lastIndexOf('/') + 1);
                }
                return n.isEmpty() ? null : n.toLowerCase(Locale.ROOT);
            }
        }
        return null;
    }

    // ---- bodies ----

    private static JsonElement toJson(Object data) {
        if (data == null) return null;
        if (data instanceof JsonElement) return (JsonElement) data;
        if (data instanceof String) return parseJsonOrText((String) data);
        return GSON.toJsonTree(data);
    }

    private static JsonElement parseJsonOrText(String s) {
        JsonElement e = parseJson(s);
        return e != null ? e : new JsonPrimitive(s);
    }

    private static JsonElement parseJson(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            return e instanceof JsonNull ? null : e;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.put(k, v);
        }
        return out;
    }

    private static Map<String, String> parseMultipart(String body, String type) {
        Map<String, String> out = new LinkedHashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return out;
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        Pattern file = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : body.split("--" + Pattern.quote(bm.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            Matcher n = name.matcher(head);
            if (!n.find()) continue;
            Matcher f = file.matcher(head);
            String value = f.find() ? f.group(1) : part.substring(split + 4).replaceAll("\r\n$", "");
            out.put(n.group(1), value);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String first(Map<String, List<String>> headers, String name) {
        List<String> v = headers.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
