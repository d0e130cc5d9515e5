// Stand-in backend server (stubserver): one parsed request. Parameters come from the query, a
// form body (urlencoded or multipart) and the top-level members of a JSON object body, looked up
// in that order; the current user is the owner of the "token" header, or null.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {

    /** One file part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String method;
    private final String path;
    private final String tail;
    private final String baseUrl;
    private final Headers headers;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, Part> files = new LinkedHashMap<>();
    private final JsonElement body;
    private final String token;
    private final Store.User user;

    Request(String method, String path, String tail, String baseUrl, Headers headers, String rawQuery,
            byte[] rawBody, Store store) {
        this.method = method;
        this.path = path;
        this.tail = tail;
        this.baseUrl = baseUrl;
        this.headers = headers;
        parseUrlEncoded(rawQuery);
        String type = headers.getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase();
        JsonElement parsed = null;
        if (rawBody != null && rawBody.length > 0) {
            if (lower.startsWith("multipart/")) {
                parseMultipart(type, rawBody);
            } else if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(rawBody, StandardCharsets.UTF_8));
            } else {
                String text = new String(rawBody, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{") || text.startsWith("[") || lower.contains("json")) {
                    try {
                        parsed = JsonParser.parseString(text);
                    } catch (RuntimeException e) {
                        throw ApiError.badRequest("请求体不是合法的JSON");
                    }
                } else if (text.contains("=")) {
                    parseUrlEncoded(text);
                }
            }
        }
        this.body = parsed;
        String t = headers.getFirst("token");
        this.token = t == null || t.trim().isEmpty() ? null : t.trim();
        this.user = token == null ? null : store.userByToken(token);
    }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void parseMultipart(String contentType, byte[] raw) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw ApiError.badRequest("multipart缺少boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start = skipLineBreak(raw, start);
            int next = indexOf(raw, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && raw[end - 2] == '\r' && raw[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && raw[end - 1] == '\n') {
                end -= 1;
            }
            readPart(raw, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] raw, int start, int end) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headEnd = indexOf(raw, sep, start);
        int bodyStart;
        if (headEnd < 0 || headEnd > end) {
            headEnd = indexOf(raw, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > end) {
                return;
            }
            bodyStart = headEnd + 2;
        } else {
            bodyStart = headEnd + 4;
        }
        String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String type = null;
        for (String line : head.split("\r?\n")) {
            String l = line.toLowerCase();
            if (l.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            } else if (l.startsWith("content-type:")) {
                type = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) {
            return;
        }
        byte[] content = new byte[Math.max(0, end - bodyStart)];
        System.arraycopy(raw, bodyStart, content, 0, content.length);
        if (fileName != null) {
            files.put(name, new Part(name, fileName, type, content));
        } else {
            params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String header, String attr) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(attr + "=")) {
                return piece.substring(attr.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int skipLineBreak(byte[] raw, int i) {
        if (i < raw.length && raw[i] == '\r') {
            i++;
        }
        if (i < raw.length && raw[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] raw, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= raw.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (raw[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- what handlers use ----

    public String method() {
        return method;
    }

    /** The path without the optional "/rest" prefix, e.g. "/apart/app/user/info". */
    public String path() {
        return path;
    }

    /** For a route registered as "prefix/*": the decoded rest of the path after the prefix. */
    public String tail() {
        return tail;
    }

    /** Scheme, host, port and optional "/rest" prefix this request came in on. */
    public String baseUrl() {
        return baseUrl;
    }

    /** Turns a catalogue media reference ("@media/x.png") into a URL on this server. */
    public String media(String ref) {
        return StubServer.mediaUrl(baseUrl, ref);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String token() {
        return token;
    }

    /** The logged-in user, or null. */
    public Store.User user() {
        return user;
    }

    public Store.User requireUser() {
        if (user == null) {
            throw ApiError.unauthorized(token == null ? "请先登录" : "登录已失效，请重新登录");
        }
        return user;
    }

    /** The JSON object body, or an empty object. */
    public JsonObject json() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The JSON body as sent (object, array or primitive), or null. */
    public JsonElement body() {
        return body;
    }

    public Part file(String name) {
        return files.get(name);
    }

    public Part firstFile() {
        return files.isEmpty() ? null : files.values().iterator().next();
    }

    public boolean has(String name) {
        String v = str(name);
        return v != null && !v.isEmpty();
    }

    /** First value of the parameter from query, form or JSON body; null when absent. */
    public String str(String name) {
        List<String> v = params.get(name);
        if (v != null && !v.isEmpty()) {
            return v.get(0);
        }
        JsonObject o = json();
        if (o.has(name) && !o.get(name).isJsonNull()) {
            JsonElement e = o.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    public String str(String name, String def) {
        String v = str(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The first of several accepted names that is present. */
    public String any(String... names) {
        for (String n : names) {
            if (has(n)) {
                return str(n);
            }
        }
        return null;
    }

    public String need(String name, String msg) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            throw ApiError.badRequest(msg);
        }
        return v.trim();
    }

    public long lng(String name, long def) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return new java.math.BigDecimal(v.trim()).longValueExact();
        } catch (RuntimeException e) {
            throw ApiError.badRequest("参数格式错误：" + name);
        }
    }

    public long needLong(String name) {
        if (!has(name)) {
            throw ApiError.badRequest("缺少参数：" + name);
        }
        return lng(name, 0);
    }

    public int integer(String name, int def) {
        long v = lng(name, def);
        if (v > Integer.MAX_VALUE || v < Integer.MIN_VALUE) {
            throw ApiError.badRequest("参数格式错误：" + name);
        }
        return (int) v;
    }

    /** "true/1/yes/on/是/开" are true, "false/0/no/off/否/关" false, anything else def. */
    public boolean bool(String name, boolean def) {
        String v = str(name);
        if (v == null) {
            return def;
        }
        switch (v.trim().toLowerCase()) {
            case "true": case "1": case "yes": case "on": case "是": case "开":
                return true;
            case "false": case "0": case "no": case "off": case "否": case "关":
                return false;
            default:
                return def;
        }
    }

    /** Every parameter by name with its first value (query and form only). */
    public Map<String, String> params() {
        Map<String, String> m = new LinkedHashMap<>();
        params.forEach((k, v) -> m.put(k, v.isEmpty() ? "" : v.get(0)));
        return m;
    }

    /**
     * One page of the list by pageNum (from 1) and pageSize; without pageSize the whole list.
     * A page past the end is empty.
     */
    public <T> List<T> page(List<T> all) {
        if (!has("pageSize")) {
            return all;
        }
        long size = lng("pageSize", 10);
        long num = lng("pageNum", 1);
        if (size <= 0 || num <= 0) {
            throw ApiError.badRequest("分页参数错误");
        }
        long from = (num - 1) * size;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        long to = Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList((int) from, (int) to));
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
