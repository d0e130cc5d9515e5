// Stand-in backend server (stubserver): the fixed catalogue (slides, tools, articles, examples,
// packages, rights, demo texts, subjects, protocols), read once from stubs/server/data/catalogue.json.
// The file is looked for at -Dstubserver.catalogue, then under the working directory and its
// parents, then next to the compiled classes, then as a class-path resource.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class Catalogue {

    static final String RELATIVE = "stubs/server/data/catalogue.json";

    private final JsonObject root;
    private final String source;

    private Catalogue(JsonObject root, String source) {
        this.root = root;
        this.source = source;
    }

    public static Catalogue fromJson(String json, String source) {
        return new Catalogue(JsonParser.parseString(json).getAsJsonObject(), source);
    }

    public static Catalogue load() {
        try {
            String prop = System.getProperty("stubserver.catalogue");
            if (prop != null && Files.isRegularFile(Paths.get(prop))) {
                return fromFile(Paths.get(prop));
            }
            for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
                Path p = dir.resolve(RELATIVE);
                if (Files.isRegularFile(p)) {
                    return fromFile(p);
                }
            }
            try {
                Path code = Paths.get(Catalogue.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                for (Path dir = code; dir != null; dir = dir.getParent()) {
                    Path p = dir.resolve(RELATIVE);
                    if (Files.isRegularFile(p)) {
                        return fromFile(p);
                    }
                }
            } catch (URISyntaxException | RuntimeException ignored) {
                // no file location for the classes: try the class path below
            }
            for (String res : new String[]{"catalogue.json", "stubserver/catalogue.json", RELATIVE}) {
                InputStream in = Catalogue.class.getClassLoader().getResourceAsStream(res);
                if (in != null) {
                    try (InputStream s = in) {
                        return fromJson(new String(Request.readAll(s), StandardCharsets.UTF_8), "classpath:" + res);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the catalogue: " + e, e);
        }
        throw new IllegalStateException("catalogue not found: " + RELATIVE
                + " (run from the project directory or set -Dstubserver.catalogue=<file>)");
    }

    private static Catalogue fromFile(Path p) throws IOException {
        return fromJson(new String(Files.readAllBytes(p), StandardCharsets.UTF_8), p.toString());
    }

    public String source() {
        return source;
    }

    /** A copy of the array under key, or an empty array. */
    public JsonArray list(String key) {
        JsonElement e = root.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** A copy of the object under key, or an empty object. */
    public JsonObject obj(String key) {
        JsonElement e = root.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /** A copy of the first object in list listKey whose field equals value (as text), or null. */
    public JsonObject find(String listKey, String field, String value) {
        for (JsonElement e : list(listKey)) {
            if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member as text, or null when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long num(JsonObject o, String key, long def) {
        String s = str(o, key);
        return s == null ? def : new java.math.BigDecimal(s).longValue();
    }

    /** A copy of o with only the given members, in that order (absent ones left out). */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                r.add(k, o.get(k).deepCopy());
            }
        }
        return r;
    }
}
