// Part of the backend stand-in (stands in for the app's REST server): generic list/show/create/update/delete by path for every collection without its own route.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Paths: [client/|api/v2/]COLL.json (GET list, POST create), COLL/ID.json (GET, PUT, PATCH,
 * DELETE), COLL/data_provider.json and COLL/autocomplete.json (id/text pick lists),
 * PARENT/PID/COLL.json and PARENT/PID/COLL/ID.json (the same, within the parent: records carry
 * "<parent singular>_id" = PID). Lists filter on query parameters that name record fields and on
 * q / query / search (name contains); paged collections answer {results, total, page, per_page}.
 */
final class Collections {
    private static final String PREFIX = "(?:client/|api/v2/|api/)?";
    private static final String SEG = "([A-Za-z_][A-Za-z0-9_-]*)";
    private static final String ID = "([^/]+?)";

    /** Collections whose lists answer {results, total, page, per_page}. */
    static final Set<String> PAGED = Set.of("leads", "projects", "tasks", "activities", "campaign_responses", "brokerages");

    /** Path names that are another name of a stored collection. */
    private static final Map<String, String> ALIAS = Map.of("smss", "smses", "sms", "smses");

    private Collections() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("GET", PREFIX + SEG + "/(data_provider|autocomplete|[a-z_]*data_provider[a-z_]*)\\.json", r -> pickList(s, r, coll(r.p(0)), r.p(1)));
        b.on("GET", PREFIX + SEG + "\\.json", r -> list(s, r, coll(r.p(0)), null, null));
        b.on("POST", PREFIX + SEG + "\\.json", r -> create(s, r, coll(r.p(0)), null, null));
        b.on("GET", PREFIX + SEG + "/" + ID + "\\.json", r -> view(s, coll(r.p(0)), show(s, coll(r.p(0)), r.p(1))));
        b.on("PUT", PREFIX + SEG + "/" + ID + "\\.json", r -> update(s, r, coll(r.p(0)), r.p(1)));
        b.on("PATCH", PREFIX + SEG + "/" + ID + "\\.json", r -> update(s, r, coll(r.p(0)), r.p(1)));
        b.on("DELETE", PREFIX + SEG + "/" + ID + "\\.json", r -> delete(s, coll(r.p(0)), r.p(1)));
        b.on("GET", PREFIX + SEG + "/" + ID + "/" + SEG + "\\.json", r -> list(s, r, coll(r.p(2)), parentKey(r.p(0)), r.p(1)));
        b.on("POST", PREFIX + SEG + "/" + ID + "/" + SEG + "\\.json", r -> create(s, r, coll(r.p(2)), parentKey(r.p(0)), r.p(1)));
        b.on("GET", PREFIX + SEG + "/" + ID + "/" + SEG + "/" + ID + "\\.json", r -> view(s, coll(r.p(2)), show(s, coll(r.p(2)), r.p(3))));
        b.on("PUT", PREFIX + SEG + "/" + ID + "/" + SEG + "/" + ID + "\\.json", r -> update(s, r, coll(r.p(2)), r.p(3)));
        b.on("PATCH", PREFIX + SEG + "/" + ID + "/" + SEG + "/" + ID + "\\.json", r -> update(s, r, coll(r.p(2)), r.p(3)));
        b.on("DELETE", PREFIX + SEG + "/" + ID + "/" + SEG + "/" + ID + "\\.json", r -> delete(s, coll(r.p(2)), r.p(3)));
    }

    static String coll(String name) {
        return ALIAS.getOrDefault(name, name);
    }

    /** "leads" → "lead", "smses" → "sms", "activities" → "activity", "booking_details" → "booking_detail". */
    static String singular(String coll) {
        if (coll.endsWith("ies")) {
            return coll.substring(0, coll.length() - 3) + "y";
        }
        if (coll.endsWith("ses") || coll.endsWith("xes")) {
            return coll.substring(0, coll.length() - 2);
        }
        if (coll.endsWith("ss")) {
            return coll.substring(0, coll.length() - 1);
        }
        return coll.endsWith("s") ? coll.substring(0, coll.length() - 1) : coll;
    }

    static String parentKey(String parentColl) {
        return singular(coll(parentColl)) + "_id";
    }

    // ---- handlers -------------------------------------------------------------------------

    /** What a record looks like to the app: users without password or token. */
    static JsonObject view(Store s, String coll, JsonObject o) {
        return coll.equals("users") ? Api.userModel(s, o) : o;
    }

    static Object list(Store s, Req r, String coll, String parentKey, String parentId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : filter(s.all(coll), r, parentKey, parentId)) {
            rows.add(view(s, coll, o));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Json.text(o.get("created_at"))).reversed());
        Domain.sortByField(rows, r);
        return page(r, coll, rows);
    }

    /** Records of the list that match the parent, the query's field filters and its text search. */
    static List<JsonObject> filter(List<JsonObject> all, Req r, String parentKey, String parentId) {
        List<JsonObject> out = new ArrayList<>();
        String text = firstNonEmpty(r.q("q"), r.q("query"), r.q("search"));
        for (JsonObject o : all) {
            if (parentKey != null && !matchesParent(o, parentKey, parentId)) {
                continue;
            }
            if (text != null && !Json.text(o.get("name")).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))
                    && !Json.text(o.get("text")).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (matchesFields(o, r)) {
                out.add(o);
            }
        }
        return out;
    }

    private static boolean matchesParent(JsonObject o, String parentKey, String parentId) {
        String v = Json.text(o.get(parentKey));
        if (v.equals(parentId)) {
            return true;
        }
        // a lead is named by its id or its readable number
        return parentKey.equals("lead_id") && Json.text(o.get("lead_crm_id")).equals(parentId);
    }

    /** Query parameters field=value and conditions[field]=value must match record fields that exist. */
    private static boolean matchesFields(JsonObject o, Req r) {
        for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
            String key = e.getKey();
            if (key.startsWith("conditions[") && key.endsWith("]") && key.indexOf('[', 11) < 0) {
                key = key.substring(11, key.length() - 1);
            }
            if (key.contains("[") || e.getValue().isEmpty() || !o.has(key)) {
                continue;
            }
            String want = e.getValue().get(0);
            if (want.isEmpty()) {
                continue;
            }
            JsonElement have = o.get(key);
            if (have.isJsonArray()) {
                boolean any = false;
                for (JsonElement x : have.getAsJsonArray()) {
                    any |= Json.text(x).equalsIgnoreCase(want);
                }
                if (!any) {
                    return false;
                }
            } else if (!Json.text(have).equalsIgnoreCase(want)) {
                return false;
            }
        }
        return true;
    }

    static Object page(Req r, String coll, List<JsonObject> rows) {
        if (!PAGED.contains(coll) && r.q("page") == null) {
            return Json.arr(rows);
        }
        int perPage = Math.max(1, r.qInt("per_page", 20));
        int page = Math.max(1, r.qInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * perPage);
        int to = Math.min(rows.size(), from + perPage);
        if (!PAGED.contains(coll)) {
            return Json.arr(rows.subList(from, to));
        }
        return Json.obj("results", Json.arr(rows.subList(from, to)), "total", rows.size(),
                "page", String.valueOf(page), "per_page", String.valueOf(perPage));
    }

    static Object pickList(Store s, Req r, String coll, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject o : filter(s.all(coll), r, null, null)) {
            JsonObject item = view(s, coll, o).deepCopy();
            item.addProperty("id", Json.str(o, "_id"));
            String name = Json.str(o, "name") != null ? Json.str(o, "name") : Json.str(o, "text");
            item.addProperty("text", name == null ? "" : name);
            item.addProperty("name", name == null ? "" : name);
            out.add(item);
        }
        int limit = r.qInt("page_limit", r.qInt("per_page", 0));
        if (limit > 0 && out.size() > limit) {
            JsonArray cut = new JsonArray();
            for (int i = 0; i < limit; i++) {
                cut.add(out.get(i));
            }
            return cut;
        }
        return out;
    }

    static JsonObject show(Store s, String coll, String id) {
        JsonObject o = s.find(coll, id);
        if (o == null) {
            throw new Backend.Fail(404, "Not found");
        }
        return o;
    }

    /** The fields a create or update sends: the body under the singular key, else the whole body, plus query fields under that key. */
    static JsonObject fields(Req r, String coll) {
        String key = singular(coll);
        JsonObject patch = new JsonObject();
        JsonElement q = r.queryTree.get(key);
        if (q != null && q.isJsonObject()) {
            Json.merge(patch, q.getAsJsonObject());
        }
        JsonElement wrapped = r.body.get(key);
        if (wrapped != null && wrapped.isJsonObject()) {
            Json.merge(patch, wrapped.getAsJsonObject());
        } else {
            Json.merge(patch, r.body);
        }
        return patch;
    }

    static JsonObject create(Store s, Req r, String coll, String parentKey, String parentId) {
        writable(coll);
        JsonObject record = Api.template(s, singular(coll));
        Json.merge(record, fields(r, coll));
        if (parentKey != null) {
            record.addProperty(parentKey, parentId);
        }
        if (!record.has("sales_id") && r.user != null) {
            record.addProperty("sales_id", Json.str(r.user, "_id"));
        }
        requireName(coll, record);
        s.insert(coll, record);
        return parentKey == null ? record : Json.obj(singular(coll), record);
    }

    /** Users change only through their own routes (sign-in, profile). */
    private static void writable(String coll) {
        if (coll.equals("users") || coll.equals("templates")) {
            throw new Backend.Fail(403, "Users and configuration cannot be changed here.");
        }
    }

    private static void requireName(String coll, JsonObject record) {
        if (Set.of("projects", "developers", "project_towers", "channel_partners", "teams").contains(coll)
                && Json.text(record.get("name")).trim().isEmpty()) {
            throw new Backend.Fail(422, "Name can't be blank");
        }
    }

    static JsonObject update(Store s, Req r, String coll, String id) {
        writable(coll);
        JsonObject o = show(s, coll, id);
        JsonObject patch = fields(r, coll);
        patch.remove("_id");
        patch.remove("id");
        Json.merge(o, patch);
        o.addProperty("updated_at", Store.now());
        return o;
    }

    static JsonObject delete(Store s, String coll, String id) {
        writable(coll);
        if (!s.delete(coll, id)) {
            throw new Backend.Fail(404, "Not found");
        }
        return Json.obj("success", true, "message", "Deleted successfully.");
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (v != null && !v.trim().isEmpty()) {
                return v.trim();
            }
        }
        return null;
    }
}
