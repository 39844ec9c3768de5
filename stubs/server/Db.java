package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The backend stand-in's state: records (JSON objects whose keys are the app's bean field names)
 * kept in lists by kind, seeded from the data file's arrays; its "config" object; the SMS codes
 * issued, the latest login token of each user, and the files it serves (the data file's "files",
 * name -> text, then the uploaded ones).
 */
public class Db {

    public final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    public final JsonObject config;
    /** phone -> last code sent (login and phone change); "accredit:" + phone for record sharing. */
    public final Map<String, String> codes = new HashMap<>();
    /** userId -> latest login token. */
    public final Map<String, Long> tokens = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** userId -> the ids of the system messages and comments that user's lists have shown. */
    public final Map<String, Set<String>> seen = new HashMap<>();
    /** noteId -> the user whose account was just verified to share that record with. */
    public final Map<String, String> pending = new HashMap<>();

    Db(String json) {
        JsonObject root = new JsonParser().parse(json).getAsJsonObject();
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) l.add(r.getAsJsonObject());
                kinds.put(e.getKey(), l);
            } else if (e.getKey().equals("config")) {
                c = e.getValue().getAsJsonObject();
            } else if (e.getKey().equals("files")) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) files.put(f.getKey(), f.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
            }
        }
        config = c;
    }

    public List<JsonObject> all(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Records whose field, as text, equals value. */
    public List<JsonObject> where(String kind, String field, Object value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : all(kind)) {
            if (str(r, field).equals(String.valueOf(value))) l.add(r);
        }
        return l;
    }

    public JsonObject get(String kind, String field, Object value) {
        if (value == null) return null;
        for (JsonObject r : all(kind)) {
            if (str(r, field).equals(String.valueOf(value))) return r;
        }
        return null;
    }

    /** Adds a record in front (lists read newest first), giving it the next id when it has none. */
    public JsonObject add(String kind, JsonObject r) {
        return add(kind, "id", r);
    }

    public JsonObject add(String kind, String idField, JsonObject r) {
        if (!r.has(idField)) r.addProperty(idField, nextId(kind, idField));
        all(kind).add(0, r);
        return r;
    }

    public long nextId(String kind, String idField) {
        long max = 0;
        for (JsonObject r : all(kind)) {
            try {
                max = Math.max(max, Long.parseLong(str(r, idField)));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }

    public int remove(String kind, Predicate<JsonObject> p) {
        List<JsonObject> l = all(kind);
        int n = l.size();
        l.removeIf(p);
        return n - l.size();
    }

    /** A field as text: "" when absent or null. */
    public static String str(JsonObject r, String field) {
        if (r == null) return "";
        JsonElement e = r.get(field);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject r, String field) {
        try {
            return Double.parseDouble(str(r, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static JsonArray arr(JsonObject r, String field) {
        JsonElement e = r == null ? null : r.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
