// Part of the backend stand-in (stands in for the app's REST server): configuration pick lists, campaign sources and attendance.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class Configuration {
    /** configuration/ds/NAME.json → the constants list it comes from. */
    private static final Map<String, String> DS = Map.of(
            "funding_source", "FundingSource", "furnishing", "PropertyFurnishing", "property_purpose", "AllowedPropertyPurpose",
            "transaction_type", "TransactionType", "salutation", "Salutation");

    private Configuration() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("GET", "client/configuration/ds/([a-z_]+)\\.json", r -> ds(s, r, r.p(0)));
        b.on("GET", "client/configuration/data_provider_(presales|sales)_stage_change_reason\\.json", r -> {
            String key = "lost".equals(r.q("stage")) ? "LeadLostReasons" : "LeadUnqualifiedReasons";
            JsonArray out = new JsonArray();
            for (JsonElement e : Domain.array(s.doc("constants"), key)) {
                JsonObject o = e.getAsJsonObject();
                out.add(Json.obj("id", Json.str(o, "value"), "text", Json.str(o, "label")));
            }
            return out;
        });
        b.on("GET", "client/configuration/get_sub_sources\\.json", r -> Json.obj("sub_sources", String.join(",", subSources(s, r.q("source_id")))));
        b.on("GET", "client/campaigns/sub_campaign_names\\.json", r -> {
            JsonArray sources = new JsonArray();
            for (JsonElement e : Domain.array(s.doc("constants"), "campaign_sources")) {
                sources.add(Json.str(e.getAsJsonObject(), "text"));
            }
            JsonArray subs = new JsonArray();
            subSources(s, r.q("id")).forEach(subs::add);
            return Json.obj("sources", sources, "sub_sources", subs, "medium_types", Json.arr(java.util.List.of(
                    Json.of("email"), Json.of("sms"), Json.of("portal"))));
        });
        b.on("GET", "client/campaigns/medium_value_names\\.json", r -> Json.obj("medium_value", mediumValues(s)));
        b.on("GET", "client/campaigns/data_provider_medium_values\\.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement v : mediumValues(s)) {
                out.add(Json.obj("id", v.getAsString(), "_id", v.getAsString(), "text", v.getAsString(), "name", v.getAsString(), "custom_security_period", ""));
            }
            return out;
        });
        b.on("GET", "client/configuration/data_provider_for_source\\.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Domain.array(s.doc("constants"), "campaign_sources")) {
                JsonObject o = e.getAsJsonObject();
                out.add(Json.obj("id", Json.str(o, "id"), "text", Json.str(o, "text"), "uuid", Json.str(o, "id")));
            }
            return out;
        });
        b.on("GET", "client/configuration/es\\.json", r -> Collections.pickList(s, r, "whatsapp_templates", "data_provider"));
        b.on("GET", "client/projects/locality_autocomplete\\.json", r -> {
            Set<String> names = new LinkedHashSet<>();
            String city = r.q("city");
            String locality = r.q("locality");
            for (JsonObject p : s.all("projects")) {
                String c = Json.text(Json.at(p, "address.city"));
                String l = Json.text(p.get("micro_market"));
                if (locality == null && (city == null || c.toLowerCase(Locale.ROOT).contains(city.toLowerCase(Locale.ROOT)))) {
                    names.add(c);
                } else if (locality != null && l.toLowerCase(Locale.ROOT).contains(locality.toLowerCase(Locale.ROOT))) {
                    names.add(l);
                }
            }
            JsonArray out = new JsonArray();
            names.forEach(out::add);
            return out;
        });

        // ---- attendance ----
        b.on("GET", "api/v2/attendance_logs/fetch\\.json", r -> {
            JsonObject last = lastLog(s, r.user);
            boolean in = last != null && "clock_in".equals(Json.str(last, "type"));
            return Json.obj("check_in_status", in ? "clock_out" : "clock_in", "last_clock_in_time", in ? last.get("logged_at") : null);
        });
        b.on("POST", "api/v2/attendance_logs\\.json", r -> {
            String type = r.b("type");
            JsonObject last = lastLog(s, r.user);
            boolean in = last != null && "clock_in".equals(Json.str(last, "type"));
            if (!"clock_in".equals(type) && !"clock_out".equals(type)) {
                throw new Backend.Fail(422, "Type must be clock_in or clock_out");
            }
            if (in == "clock_in".equals(type)) {
                throw new Backend.Fail(422, in ? "You are already clocked in." : "You are not clocked in.");
            }
            JsonObject log = Json.obj("user_id", Json.str(r.user, "_id"), "type", type, "logged_at", Store.now(),
                    "gps_tracking", r.body.get("gps_tracking"));
            s.insert("attendance_logs", log);
            return Json.obj("message", "clock_in".equals(type) ? "Clocked in successfully." : "Clocked out successfully.");
        });
        // ---- call availability (attendance dashboard): a user's "call_availabilities" by day, every day on unless saved off ----
        b.on("GET", "client/users/bulk_call_availabilities\\.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : s.all("users")) {
                out.add(Json.obj("_id", Json.str(u, "_id"), "name", Json.str(u, "name"), "availability", availability(u)));
            }
            return Json.obj("count", out.size(), "page", String.valueOf(r.qInt("page", 1)), "per_page", String.valueOf(r.qInt("per_page", 25)), "results", out);
        });
        b.on("PUT", "client/users/save_call_availabilities\\.json", r -> {
            JsonObject u = s.find("users", r.b("user_id"));
            if (u == null) {
                throw new Backend.Fail(404, "User not found");
            }
            JsonObject d = Domain.obj(Domain.obj(u, "call_availabilities"), r.b("day"));
            d.addProperty("available", Boolean.parseBoolean(r.b("available")));
            for (String k : new String[]{"fallback_user_ids", "replace_with_sales"}) {
                d.add(k, r.body.has(k) ? r.body.get(k) : new JsonArray());
            }
            return Json.obj("available", d.get("available"), "day", r.b("day"));
        });
        b.on("GET", "client/users/([^/]+?)/call_availability_for_user\\.json", r -> {
            JsonObject u = s.find("users", r.p(0));
            if (u == null) {
                throw new Backend.Fail(404, "User not found");
            }
            JsonObject d = callAvailability(u, r.q("day"));
            Set<String> ids = new LinkedHashSet<>();
            for (String k : new String[]{"fallback_user_ids", "replace_with_sales"}) {
                if (d.has(k) && d.get(k).isJsonArray()) {
                    d.getAsJsonArray(k).forEach(e -> ids.add(Json.text(e)));
                }
            }
            JsonArray out = new JsonArray();
            for (String id : ids) {
                JsonObject f = s.find("users", id);
                if (f != null) {
                    out.add(Json.obj("id", id, "text", Json.str(f, "name")));
                }
            }
            return out;
        });
        b.on("GET", "client/users/data_provider_for_fallback_users\\.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : s.all("users")) {
                out.add(Json.obj("id", Json.str(u, "_id"), "text", Json.str(u, "name")));
            }
            return out;
        });
    }

    private static JsonObject availability(JsonObject u) {
        JsonObject a = new JsonObject();
        for (String d : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
            JsonObject c = callAvailability(u, d);
            a.addProperty(d, !c.has("available") || Json.bool(c, "available"));
        }
        return a;
    }

    /** The user's stored availability of one day (available, start/end hour and minute, fallback users); empty when none. */
    private static JsonObject callAvailability(JsonObject u, String day) {
        JsonElement d = day == null ? null : Json.at(u, "call_availabilities." + day);
        return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }

    /** Constants' call_availabilities: the user's availability today (in the user's time zone), "N/A" where none is stored. */
    static JsonObject todaysCallAvailability(JsonObject u) {
        String tz = Json.str(u, "time_zone");
        ZoneId zone = tz == null ? ZoneId.systemDefault() : TimeZone.getTimeZone(tz).toZoneId();
        JsonObject d = callAvailability(u, LocalDate.now(zone).getDayOfWeek().name().toLowerCase(Locale.ROOT));
        JsonObject out = new JsonObject();
        for (String k : new String[]{"available", "start_hour", "start_minute", "end_hour", "end_minute"}) {
            out.addProperty(k, d.has(k) ? Json.text(d.get(k)) : "N/A");
        }
        return out;
    }

    private static Object ds(Store s, Req r, String name) {
        JsonArray out = new JsonArray();
        String key = DS.get(name);
        if (key != null) {
            for (JsonElement e : Domain.array(s.doc("constants"), key)) {
                JsonObject o = e.getAsJsonObject();
                String id = o.has("val") ? Json.text(o.get("val")) : Json.str(o, "id");
                String text = o.has("label") ? Json.str(o, "label") : Json.str(o, "text");
                out.add(Json.obj("id", id, "text", text));
            }
            return out;
        }
        if (name.equals("locations")) {
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject p : s.all("projects")) {
                names.add(Json.text(p.get("micro_market")));
                names.add(Json.text(Json.at(p, "address.city")));
            }
            String q = r.q("q");
            for (String n : names) {
                if (!n.isEmpty() && (q == null || n.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)))) {
                    out.add(Json.obj("id", n, "text", n));
                }
            }
            return out;
        }
        // other lists are kept in the data as collection "ds_<name>" of {id, text}
        for (JsonObject o : s.all("ds_" + name)) {
            out.add(Json.obj("id", Json.str(o, "id"), "text", Json.str(o, "text")));
        }
        return out;
    }

    private static java.util.List<String> subSources(Store s, String sourceId) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonObject o : s.all("sub_sources")) {
            if (sourceId == null || sourceId.isEmpty() || sourceId.equals(Json.str(o, "source_id"))) {
                out.add(Json.str(o, "name"));
            }
        }
        return out;
    }

    private static JsonArray mediumValues(Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject o : s.all("sub_sources")) {
            if (o.has("medium_value")) {
                out.add(Json.str(o, "medium_value"));
            }
        }
        return out;
    }

    private static JsonObject lastLog(Store s, JsonObject user) {
        JsonObject last = null;
        for (JsonObject o : s.all("attendance_logs")) {
            if (Json.str(user, "_id").equals(Json.str(o, "user_id"))) {
                last = o;
            }
        }
        return last;
    }
}
