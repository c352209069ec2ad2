// Part of the backend stand-in (stands in for the app's REST server): dashboard figures, counted from the leads and activities of the data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Dashboard {
    /** The dashboard buckets, in the order the app shows them. */
    private static final String[] BUCKETS = {"contact_new_leads", "pending_emails", "pending_whatsapps", "missed_calls",
        "unscheduled_leads", "reengaged_leads", "missed_followups", "missed_site_visits"};

    private Dashboard() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.on("GET", "api/v2/dashboard/(?:stats|refresh_stats)(?:\\.json)?", r -> stats(s, r));
        b.on("GET", "api/v2/dashboard/lead_pipeline_data\\.json", r -> pipeline(s, r));
        b.on("GET", "client/user_targets/search\\.json", r -> performance(s, r));
        b.on("GET", "api/v2/dashboard/fetch_activity_counts\\.json", r -> {
            JsonObject user = userFor(s, r, r.q("user_id"));
            LocalDate day = r.q("date") != null ? day(r.q("date")) : today();
            return Json.obj("followup", agenda(s, user, "followups", day).size(), "site_visit", agenda(s, user, "site_visits", day).size());
        });
        b.on("GET", "api/v2/dashboard/todays_agenda\\.json", r -> {
            JsonObject user = userFor(s, r, r.q("user_id"));
            // the app sends the picked filter's name ("All", "Site visit - confirmed", "Followup")
            String klass = r.q("klass") == null ? null : r.q("klass").toLowerCase(java.util.Locale.ROOT).replace(' ', '_');
            List<JsonObject> rows = new ArrayList<>();
            for (String coll : new String[]{"followups", "site_visits"}) {
                if (klass == null || klass.isEmpty() || klass.startsWith(Collections.singular(coll)) || "all".equals(klass)) {
                    for (JsonObject a : agenda(s, user, coll, today())) {
                        rows.add(agendaRow(s, a, user));
                    }
                }
            }
            rows.sort(Comparator.comparing(o -> Json.text(o.get("scheduled_on"))));
            int page = Math.max(1, r.qInt("page", 1));
            int from = Math.min(rows.size(), (page - 1) * 20);
            return Json.arr(rows.subList(from, Math.min(rows.size(), from + 20)));
        });
        b.on("GET", "client/dashboard/manager_call_stats\\.json", r -> teamPerformance(s, r));
        // ---- CP dashboard: counts of the user's leads, site visits and bookings; report stats by stage ----
        b.on("POST", "client/api/v2/cp-dashboards/overview-stats\\.json", r -> {
            List<JsonObject> leads = Domain.visibleLeads(s, r.user);
            return Json.obj("summary_stats", Json.obj("leads_count", String.valueOf(leads.size()),
                    "site_visits_count", String.valueOf(activitiesOf(s, "site_visits", leads).size()),
                    "bookings_count", String.valueOf(activitiesOf(s, "booking_details", leads).size()), "agreement_count", "0"));
        });
        // the tab's entity_type: leads by stage, site visits (site_visit) by status, bookings (booking_detail) by stage
        b.on("POST", "client/api/v2/cp-dashboards/report-stats\\.json", r -> {
            String entity = Domain.first(r.b("entity_type"), "lead");
            List<JsonObject> leads = Domain.visibleLeads(s, r.user);
            String field = "site_visit".equals(entity) ? "status" : "stage";
            java.util.Map<String, Integer> byStage = new java.util.TreeMap<>();
            for (JsonObject row : "lead".equals(entity) ? leads : activitiesOf(s, entity + "s", leads)) {
                byStage.merge(Json.text(row.get(field)), 1, Integer::sum);
            }
            JsonArray data = new JsonArray();
            byStage.forEach((stage, n) -> {
                JsonArray values = new JsonArray();
                values.add(n);
                data.add(Json.obj("id", stage, "name", stage, "values", values));
            });
            JsonArray out = new JsonArray();
            String title = Character.toUpperCase(entity.charAt(0)) + entity.substring(1).replace('_', ' ') + "s by " + field;
            out.add(Json.obj("report_title", title, "data", data, "chart_type", "table"));
            return out;
        });
        b.on("POST", "api/v2/dashboard/todays_agenda\\.json", r -> {
            JsonArray rows = new JsonArray();
            for (String coll : new String[]{"followups", "site_visits"}) {
                // the CP agenda sends "Sitevisit" or "Followup"
                String klass = r.b("klass") == null ? null : r.b("klass").toLowerCase(java.util.Locale.ROOT);
                if (klass == null || klass.isEmpty() || klass.startsWith(Collections.singular(coll).replace("_", ""))) {
                    for (JsonObject a : agenda(s, r.user, coll, r.b("date") == null ? today() : day(r.b("date")))) {
                        rows.add(agendaRow(s, a, r.user));
                    }
                }
            }
            return rows;
        });
        b.on("GET", "client/search_criteria/([^/]+?)/get_count\\.json", r -> criteriaCount(s, r, r.p(0)));
        b.on("GET", "client/search_criteria/get_all_counts\\.json", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.qAll("search_criteria_id").isEmpty() ? r.qAll("search_criteria_id[]") : r.qAll("search_criteria_id")) {
                out.add(criteriaCount(s, r, id));
            }
            return out;
        });
        b.on("GET", "client/check_scheduled_followups_count\\.json", r -> {
            String day = r.q("scheduled_date");
            int n = 0;
            for (JsonObject f : s.all("followups")) {
                if (Json.str(r.user, "_id").equals(Json.str(f, "sales_id")) && "scheduled".equals(Json.str(f, "status"))
                        && (day == null || Json.text(f.get("scheduled_on")).startsWith(day.substring(0, Math.min(10, day.length()))))) {
                    n++;
                }
            }
            return Json.obj("id", null, "name", "scheduled_followups", "count", n);
        });
    }

    private static JsonObject userFor(Store s, Req r, String id) {
        JsonObject u = id == null ? null : s.find("users", id);
        return u == null ? r.user : u;
    }

    /** The day of "2026-12-5T00:00:00Z" or "2026-12-05" (the CP agenda does not pad). */
    private static LocalDate day(String date) {
        return LocalDate.parse(date.split("T")[0], java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d"));
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneOffset.ofHoursMinutes(5, 30));
    }

    /** An agenda row: a copy of the user's activity with its lead and the user's (its owner's) name. */
    private static JsonObject agendaRow(Store s, JsonObject a, JsonObject user) {
        JsonObject item = a.deepCopy();
        JsonObject lead = s.find("leads", Json.str(a, "lead_id"));
        if (lead != null) {
            item.add("lead", Json.obj("_id", Json.str(lead, "_id"), "name", Json.str(lead, "name"), "lead_id", lead.get("lead_id"), "stage", Json.str(lead, "stage")));
        }
        item.addProperty("sales_name", Json.str(user, "name"));
        return item;
    }

    /** Scheduled followups or site visits of the user on that day. */
    private static List<JsonObject> agenda(Store s, JsonObject user, String coll, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.all(coll)) {
            if (Json.str(user, "_id").equals(Json.str(a, "sales_id")) && "scheduled".equals(Json.str(a, "status"))
                    && onDay(a.get("scheduled_on"), day)) {
                out.add(a);
            }
        }
        return out;
    }

    /** The user's calls made on that day. */
    private static List<JsonObject> callsOn(Store s, JsonObject user, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.all("calls")) {
            if (Json.str(user, "_id").equals(Json.str(c, "sales_id")) && onDay(c.has("called_on") ? c.get("called_on") : c.get("created_at"), day)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The talk time of the calls, in seconds. */
    private static int seconds(List<JsonObject> calls) {
        int talk = 0;
        for (JsonObject c : calls) {
            talk += (int) Domain.parse(Json.text(c.get("duration")));
        }
        return talk;
    }

    /** Whether the time falls on that day (India time, as the seed's clients keep it). */
    private static boolean onDay(JsonElement e, LocalDate day) {
        OffsetDateTime at = time(e);
        return at != null && at.atZoneSameInstant(ZoneOffset.ofHoursMinutes(5, 30)).toLocalDate().equals(day);
    }

    private static OffsetDateTime time(JsonElement e) {
        String t = Json.text(e);
        try {
            return t.isEmpty() ? null : OffsetDateTime.parse(t);
        } catch (DateTimeParseException ex) {
            try {
                return java.time.LocalDateTime.parse(t).atOffset(ZoneOffset.ofHoursMinutes(5, 30));
            } catch (DateTimeParseException ex2) {
                return null;
            }
        }
    }

    private static Object stats(Store s, Req r) {
        JsonObject user = userFor(s, r, r.q("user_id"));
        OffsetDateTime now = OffsetDateTime.now();
        List<List<JsonObject>> values = buckets(s, Domain.visibleLeads(s, user), now);
        String[] timeKeys = {"created_at", "created_at", "created_at", "called_on", "updated_at", "updated_at", "scheduled_on", "scheduled_on"};
        JsonObject buckets = new JsonObject();
        JsonArray enabled = new JsonArray();
        for (int i = 0; i < BUCKETS.length; i++) {
            buckets.add(BUCKETS[i], Json.obj("count", String.valueOf(values.get(i).size()), "since", since(values.get(i), timeKeys[i], now)));
            enabled.add(BUCKETS[i]);
        }
        JsonObject out = Json.obj("dashboard_enabled_sc", enabled, "dashboard_buckets", buckets, "last_refresh_at", now.toEpochSecond());
        // today's performance of the user: calls and talk time (seconds), visits and follow-ups
        LocalDate day = today();
        List<JsonObject> todaysCalls = callsOn(s, user, day);
        int calls = todaysCalls.size();
        int talk = seconds(todaysCalls);
        int created = 0;
        for (JsonObject v : s.all("site_visits")) {
            if (Json.str(user, "_id").equals(Json.str(v, "sales_id")) && onDay(v.get("created_at"), day)) {
                created++;
            }
        }
        out.addProperty("total_calls", calls);
        out.addProperty("total_talktime", talk);
        out.addProperty("avg_call_duration", calls == 0 ? 0 : talk / calls);
        out.addProperty("avg_callback_time", 0);
        out.addProperty("time_to_first_contact", 0);
        out.addProperty("sv_created", created);
        out.addProperty("sv_scheduled", agenda(s, user, "site_visits", day).size());
        out.addProperty("sv_conducted", conductedToday(s, user, "site_visits", day));
        out.addProperty("followup_scheduled", agenda(s, user, "followups", day).size());
        out.addProperty("pushed_to_sales", 0);
        return out;
    }

    /** Whether the lead is outside the dashboard bucket of that name (false for a name that is no bucket). */
    static boolean outOfBucket(Store s, String name, JsonObject lead) {
        int i = java.util.Arrays.asList(BUCKETS).indexOf(name);
        return i >= 0 && buckets(s, List.of(lead), OffsetDateTime.now()).get(i).isEmpty();
    }

    /** The items of each bucket (in BUCKETS order) among the leads: the leads, or the activities that put them there. */
    private static List<List<JsonObject>> buckets(Store s, List<JsonObject> leads, OffsetDateTime now) {
        List<JsonObject> newLeads = new ArrayList<>();
        List<JsonObject> unscheduled = new ArrayList<>();
        List<JsonObject> reengaged = new ArrayList<>();
        for (JsonObject lead : leads) {
            boolean open = "open".equals(Json.str(lead, "status"));
            if (open && "incoming".equals(Json.str(lead, "stage")) && count(s, "calls", lead) == 0) {
                newLeads.add(lead);
            }
            if (open && pending(s, "followups", lead).isEmpty() && pending(s, "site_visits", lead).isEmpty()) {
                unscheduled.add(lead);
            }
            if (Json.bool(lead, "re_engaged")) {
                reengaged.add(lead);
            }
        }
        List<JsonObject> pendingEmails = incoming(s, "emails", leads, "unread");
        List<JsonObject> pendingWhatsapps = incoming(s, "whatsapps", leads, null);
        List<JsonObject> missedCalls = new ArrayList<>();
        for (JsonObject c : activitiesOf(s, "calls", leads)) {
            if ("2".equals(Json.text(c.get("direction"))) && !"answered".equals(Json.str(c, "status"))) {
                missedCalls.add(c);
            }
        }
        List<JsonObject> missedFollowups = new ArrayList<>();
        List<JsonObject> missedVisits = new ArrayList<>();
        for (JsonObject lead : leads) {
            for (JsonObject f : pending(s, "followups", lead)) {
                OffsetDateTime at = time(f.get("scheduled_on"));
                if (at != null && at.isBefore(now)) {
                    missedFollowups.add(f);
                }
            }
            for (JsonObject v : pending(s, "site_visits", lead)) {
                OffsetDateTime at = time(v.get("scheduled_on"));
                if (at != null && at.isBefore(now)) {
                    missedVisits.add(v);
                }
            }
        }
        return List.of(newLeads, pendingEmails, pendingWhatsapps, missedCalls, unscheduled, reengaged, missedFollowups, missedVisits);
    }

    /** Hours since the oldest item, or "-1" when there is none. */
    private static String since(List<JsonObject> items, String key, OffsetDateTime now) {
        OffsetDateTime oldest = null;
        for (JsonObject o : items) {
            OffsetDateTime t = time(o.get(key));
            if (t != null && (oldest == null || t.isBefore(oldest))) {
                oldest = t;
            }
        }
        return oldest == null ? "-1" : String.valueOf(Math.max(0, java.time.Duration.between(oldest, now).toHours()));
    }

    private static List<JsonObject> activitiesOf(Store s, String coll, List<JsonObject> leads) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.all(coll)) {
            for (JsonObject lead : leads) {
                if (Json.str(lead, "_id").equals(Json.str(a, "lead_id"))) {
                    out.add(a);
                }
            }
        }
        return out;
    }

    private static List<JsonObject> incoming(Store s, String coll, List<JsonObject> leads, String unreadKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : activitiesOf(s, coll, leads)) {
            String dir = Json.text(a.get("direction"));
            if ((dir.equals("incoming") || dir.equals("2")) && (unreadKey == null || Json.bool(a, unreadKey))) {
                out.add(a);
            }
        }
        return out;
    }

    static List<JsonObject> pending(Store s, String coll, JsonObject lead) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.all(coll)) {
            if (Json.str(lead, "_id").equals(Json.str(a, "lead_id")) && "scheduled".equals(Json.str(a, "status"))) {
                out.add(a);
            }
        }
        return out;
    }

    private static int count(Store s, String coll, JsonObject lead) {
        int n = 0;
        for (JsonObject a : s.all(coll)) {
            if (Json.str(lead, "_id").equals(Json.str(a, "lead_id"))) {
                n++;
            }
        }
        return n;
    }

    /** Leads per stage, split by department, and the total. */
    private static Object pipeline(Store s, Req r) {
        JsonObject user = userFor(s, r, r.q("user_id"));
        JsonObject out = new JsonObject();
        List<JsonObject> leads = new ArrayList<>(Domain.visibleLeads(s, user));
        // re_engaged: "true" re-engaged leads only, "false" the others, "all" (or none) every lead
        String reEngaged = r.q("re_engaged");
        leads.removeIf(lead -> "true".equals(reEngaged) && !Json.bool(lead, "re_engaged") || "false".equals(reEngaged) && Json.bool(lead, "re_engaged"));
        out.addProperty("total_leads", leads.size());
        for (JsonObject lead : leads) {
            String stage = Json.text(lead.get("stage"));
            JsonObject bucket = Domain.obj(out, stage);
            String dept = "pre_sales".equals(Json.str(lead, "currently_in")) ? "pre_sales" : "sales";
            bucket.addProperty("sales", bucket.has("sales") ? bucket.get("sales").getAsInt() : 0);
            bucket.addProperty("pre_sales", bucket.has("pre_sales") ? bucket.get("pre_sales").getAsInt() : 0);
            bucket.addProperty(dept, bucket.get(dept).getAsInt() + 1);
        }
        return out;
    }

    /** Today's figures of the user: calls, talk time (minutes), conducted visits and followups, callback time. */
    private static Object performance(Store s, Req r) {
        JsonObject user = userFor(s, r, r.q("filters[user_id]"));
        LocalDate day = today();
        List<JsonObject> todaysCalls = callsOn(s, user, day);
        int calls = todaysCalls.size();
        int talk = seconds(todaysCalls);
        JsonArray out = new JsonArray();
        for (String metric : r.qAll("filters[statistic][]")) {
            int value;
            switch (metric) {
                case "total_calls":
                    value = calls;
                    break;
                case "total_talktime":
                    value = talk / 60;
                    break;
                case "site_visit":
                    value = conductedToday(s, user, "site_visits", day);
                    break;
                case "followup":
                    value = conductedToday(s, user, "followups", day);
                    break;
                default:
                    value = 0;
            }
            out.add(Json.obj("metric", metric, "value", value));
        }
        return out;
    }

    private static int conductedToday(Store s, JsonObject user, String coll, LocalDate day) {
        int n = 0;
        for (JsonObject a : s.all(coll)) {
            if (Json.str(user, "_id").equals(Json.str(a, "sales_id")) && "conducted".equals(Json.str(a, "status"))
                    && onDay(a.has("conducted_on") ? a.get("conducted_on") : a.get("updated_at"), day)) {
                n++;
            }
        }
        return n;
    }

    /** Per member of the manager's team: name, team, then each asked field's count (all time). */
    private static Object teamPerformance(Store s, Req r) {
        JsonObject out = new JsonObject();
        for (JsonObject u : s.all("users")) {
            boolean member = Json.text(u.get("team_id")).equals(Json.str(r.user, "team_id")) || "admin".equals(Json.str(r.user, "role"));
            if (!member || u == r.user) {
                continue;
            }
            String id = Json.str(u, "_id");
            JsonObject team = s.find("teams", Json.str(u, "team_id"));
            JsonObject row = Json.obj("name", Json.str(u, "name"), "team", team == null ? "" : Json.str(team, "name"));
            for (String field : r.qAll("performance_fields[]")) {
                long value;
                switch (field) {
                    case "total_calls":
                        value = byUser(s, "calls", id, null).size();
                        break;
                    case "talktime":
                        value = byUser(s, "calls", id, null).stream().mapToLong(c -> (long) Domain.parse(Json.text(c.get("duration")))).sum() / 60;
                        break;
                    case "site_visit_scheduled":
                        value = byUser(s, "site_visits", id, "scheduled").size();
                        break;
                    case "site_visit_conducted":
                        value = byUser(s, "site_visits", id, "conducted").size();
                        break;
                    case "site_visit_created":
                        value = byUser(s, "site_visits", id, null).size();
                        break;
                    case "followup":
                        value = byUser(s, "followups", id, "scheduled").size();
                        break;
                    case "pushed_to_sales":
                        value = byUser(s, "feeds", id, null).stream().filter(f -> "push_to_sales".equals(Json.str(f, "feed_type"))).count();
                        break;
                    default:
                        value = 0;
                }
                row.addProperty(field, String.valueOf(value));
            }
            out.add(id, row);
        }
        return out;
    }

    private static List<JsonObject> byUser(Store s, String coll, String userId, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.all(coll)) {
            if (userId.equals(Json.str(o, "sales_id")) && (status == null || status.equals(Json.str(o, "status")))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Number of the user's leads a saved search criterion lists. */
    static JsonObject criteriaCount(Store s, Req r, String id) {
        JsonObject criteria = null;
        for (JsonElement e : Domain.array(s.doc("constants"), "DefaultSearchCriteria")) {
            if (id.equals(Json.str(e.getAsJsonObject(), "id"))) {
                criteria = e.getAsJsonObject();
            }
        }
        int n = 0;
        for (JsonObject lead : Domain.visibleLeads(s, r.user)) {
            if (criteria != null && Json.str(criteria, "stage") != null && !Json.str(criteria, "stage").equals(Json.str(lead, "stage"))) {
                continue;
            }
            if (criteria != null && "mine".equals(Json.str(criteria, "listed_by")) && !Json.str(r.user, "_id").equals(Json.str(lead, "sales_id"))) {
                continue;
            }
            n++;
        }
        return Json.obj("id", id, "name", criteria == null ? id : Json.str(criteria, "name"), "count", n);
    }
}
