// Part of the backend stand-in (stands in for the app's REST server): reads form, multipart and query fields into nested JSON.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns form request bodies into nested JSON. parseUrlEncoded and parseMultipart each build an
 * insertion-ordered map from field name to its values. nest then splits each key with splitKey
 * into bracket segments, creates objects along the path, replacing any non-object value in the
 * way, and stores a string, or an array when the key ends in [] or has several values. Multipart
 * file parts record their file name as the field value and put their content, read as ISO-8859-1
 * text, into the caller's files map.
 */
final class Forms {
    private Forms() {
    }

    /** "a=1&b[c]=2&d[]=3&d[]=4" as an ordered multimap. */
    static Map<String, List<String>> parseUrlEncoded(String s) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return out;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Text parts of a multipart/form-data body; file parts give their file name (their bytes, as ISO-8859-1 text, go to files). */
    static Map<String, List<String>> parseMultipart(byte[] body, String contentType, Map<String, String> files) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return out;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = headerValue(headers, "name");
            if (name == null) {
                continue;
            }
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                files.put(fileName, value);
            }
            String v = fileName != null ? fileName
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            out.computeIfAbsent(name, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** Bracket keys to nested objects: "lead[name]" → {"lead":{"name":..}}, "ids[]" → array. */
    static JsonObject nest(Map<String, List<String>> fields) {
        JsonObject root = new JsonObject();
        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            List<String> path = splitKey(e.getKey());
            boolean array = !path.isEmpty() && path.get(path.size() - 1).isEmpty();
            if (array) {
                path = path.subList(0, path.size() - 1);
            }
            if (path.isEmpty()) {
                continue;
            }
            JsonObject cur = root;
            for (int i = 0; i < path.size() - 1; i++) {
                JsonElement next = cur.get(path.get(i));
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    cur.add(path.get(i), next);
                }
                cur = next.getAsJsonObject();
            }
            String last = path.get(path.size() - 1);
            if (array || e.getValue().size() > 1) {
                JsonArray a = new JsonArray();
                for (String v : e.getValue()) {
                    a.add(new JsonPrimitive(v));
                }
                cur.add(last, a);
            } else {
                cur.add(last, new JsonPrimitive(e.getValue().isEmpty() ? "" : e.getValue().get(0)));
            }
        }
        return root;
    }

    /** "a[b][c][]" → [a, b, c, ""]; "[booking_detail][x]" → [booking_detail, x]. */
    static List<String> splitKey(String key) {
        List<String> out = new ArrayList<>();
        int i = key.indexOf('[');
        if (i < 0) {
            out.add(key);
            return out;
        }
        if (i > 0) {
            out.add(key.substring(0, i));
        }
        while (i >= 0 && i < key.length()) {
            int j = key.indexOf(']', i);
            if (j < 0) {
                break;
            }
            out.add(key.substring(i + 1, j));
            i = key.indexOf('[', j);
        }
        return out;
    }
}
