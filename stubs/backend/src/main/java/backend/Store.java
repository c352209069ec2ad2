// Part of the backend stand-in (stands in for the app's REST server): the in-memory data of one run, loaded from the seed JSON.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Collections of records (JSON objects with "_id" and "id") and single documents, keyed by name.
 * Every run starts from the seed files; creates, updates and deletes change only this copy.
 */
final class Store {
    private final JsonObject data;
    private long counter;
    private static final ZoneOffset IST = ZoneOffset.ofHoursMinutes(5, 30);
    /** The day the seed was written on: its dates are moved to keep their distance from the day of the run. */
    private static final LocalDate SEED_DAY = LocalDate.of(2026, 12, 15);
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static final Pattern DAY = Pattern.compile("(0[1-9]|[12]\\d|3[01])([-/])(0[1-9]|1[0-2])\\2(\\d{4})");
    private static final Pattern TIME = Pattern.compile("(\\d{4}-\\d{2}-\\d{2})[T ](\\d{2}:\\d{2}(?::\\d{2}(?:\\.\\d+)?)?)(Z|[+-]\\d{2}:?\\d{2})?");

    Store(JsonObject seed) {
        this.data = seed;
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    if (r.isJsonObject()) {
                        normalizeIds(r.getAsJsonObject());
                    }
                }
            }
        }
    }

    /** Reads the seed: every .json file listed in /backend/seed-files.txt, merged key by key. */
    static Store fromClasspath() {
        JsonObject all = new JsonObject();
        try (InputStream list = Store.class.getResourceAsStream("/backend/seed-files.txt")) {
            if (list == null) {
                throw new IllegalStateException("backend seed not on the class path (/backend/seed-files.txt)");
            }
            for (String name : new String(list.readAllBytes(), StandardCharsets.UTF_8).split("\\s+")) {
                if (name.isEmpty()) {
                    continue;
                }
                try (InputStream in = Store.class.getResourceAsStream("/backend/" + name)) {
                    if (in == null) {
                        throw new IllegalStateException("missing seed file /backend/" + name);
                    }
                    Json.merge(all, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shift(all, ChronoUnit.DAYS.between(SEED_DAY, OffsetDateTime.now(IST).toLocalDate()));
        return new Store(all);
    }

    /** The seed with its dates ("yyyy-MM-dd") and times ("yyyy-MM-ddTHH:mm…") moved by days, so that SEED_DAY is the day of the run. */
    private static JsonElement shift(JsonElement e, long days) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, shift(a.get(i), days));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                f.setValue(shift(f.getValue(), days));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("\\d{4}-\\d{2}-\\d{2}(T.*)?")) {
            return new JsonPrimitive(LocalDate.parse(e.getAsString().substring(0, 10)).plusDays(days) + e.getAsString().substring(10));
        }
        return e;
    }

    JsonObject doc(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            data.add(name, e);
        }
        return e.getAsJsonObject();
    }

    JsonArray coll(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            data.add(name, e);
        }
        return e.getAsJsonArray();
    }

    boolean has(String name) {
        return data.has(name) && data.get(name).isJsonArray();
    }

    List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject find(String coll, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : coll(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(Json.str(o, "_id")) || id.equals(Json.str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    JsonObject findBy(String coll, String key, String value) {
        for (JsonObject o : all(coll)) {
            if (value != null && value.equalsIgnoreCase(Json.str(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** Adds the record with a new id and creation time; returns it. */
    JsonObject insert(String coll, JsonObject record) {
        String id = newId();
        record.addProperty("_id", id);
        record.addProperty("id", id);
        String now = now();
        if (Json.text(record.get("created_at")).isEmpty()) {
            record.addProperty("created_at", now);
        }
        record.addProperty("updated_at", now);
        coll(coll).add(record);
        return record;
    }

    boolean delete(String coll, String id) {
        JsonArray a = coll(coll);
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            if (id.equals(Json.str(o, "_id")) || id.equals(Json.str(o, "id"))) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    /** A new 24-hex id, like the server's own ids. */
    synchronized String newId() {
        counter++;
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, counter);
    }

    static String now() {
        return ISO.format(OffsetDateTime.now(IST));
    }

    /**
     * A date or time in a form the app sends (dd-MM-yyyy, dd/MM/yyyy; ISO with or without seconds,
     * milliseconds or zone, a zone-less time being UTC) in the server's one form: "yyyy-MM-dd" for a
     * date, "yyyy-MM-dd'T'HH:mm:ss.SSS+05:30" for a time; any other text as it is.
     */
    static String iso(String v) {
        Matcher d = DAY.matcher(v);
        if (d.matches()) {
            return d.group(4) + "-" + d.group(3) + "-" + d.group(1);
        }
        Matcher t = TIME.matcher(v);
        if (!t.matches()) {
            return v;
        }
        String zone = t.group(3) == null ? "Z" : t.group(3).replaceFirst("(\\d\\d)(\\d\\d)$", "$1:$2");
        try {
            return ISO.format(OffsetDateTime.parse(t.group(1) + "T" + t.group(2) + zone).withOffsetSameInstant(IST));
        } catch (DateTimeParseException e) {
            return v;
        }
    }

    private static void normalizeIds(JsonObject o) {
        if (o.has("_id") && !o.has("id")) {
            o.add("id", o.get("_id"));
        } else if (o.has("id") && !o.has("_id")) {
            o.add("_id", o.get("id"));
        }
    }
}
