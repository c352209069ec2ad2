// Part of the backend stand-in (stands in for the app's REST server): one parsed HTTP request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Method, path, query parameters and body (JSON, form or multipart, as one JSON object). */
final class Req {
    final String method;
    final String path;
    final Map<String, List<String>> query;
    /** The body: JSON as sent, or form / multipart fields with bracket keys nested ("a[b]" → a.b). */
    final JsonObject body;
    /** Query parameters nested the same way. */
    final JsonObject queryTree;
    /** Regex groups of the route that matched. */
    List<String> params = new ArrayList<>();
    /** Multipart file parts: file name → bytes as ISO-8859-1 text. */
    Map<String, String> files = new HashMap<>();
    /** The signed-in user, once authenticated. */
    JsonObject user;

    Req(String method, String path, Map<String, List<String>> query, JsonObject body) {
        this.method = method;
        this.path = path;
        query.values().forEach(values -> values.replaceAll(Store::iso));
        this.query = query;
        this.body = isoDates(body).getAsJsonObject();
        this.queryTree = Forms.nest(query);
    }

    /** The sent dates and times in the server's one form (Store.iso), as the server stores and answers them. */
    private static JsonElement isoDates(JsonElement e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(f -> f.setValue(isoDates(f.getValue())));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, isoDates(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(Store.iso(e.getAsString()));
        }
        return e;
    }

    String q(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> qAll(String name) {
        List<String> values = query.get(name);
        return values == null ? new ArrayList<>() : values;
    }

    int qInt(String name, int fallback) {
        try {
            String v = q(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    String p(int i) {
        return params.get(i);
    }

    /** A body field by path ("user.password"), as text; null when absent. */
    String b(String dotted) {
        JsonElement e = Json.at(body, dotted);
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }
}
