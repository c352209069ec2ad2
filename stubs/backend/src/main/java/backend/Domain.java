// Part of the backend stand-in (stands in for the app's REST server): leads, lead activities, conversations, tasks and the other endpoints with their own shapes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Domain {
    /** Lead activity collections and the key each has in an activity-feed row. */
    static final Map<String, String> ACTIVITY = new LinkedHashMap<>();

    static {
        ACTIVITY.put("notes", "note");
        ACTIVITY.put("calls", "call");
        ACTIVITY.put("followups", "followup");
        ACTIVITY.put("site_visits", "site_visit");
        ACTIVITY.put("emails", "email");
        ACTIVITY.put("smses", "sms");
        ACTIVITY.put("whatsapps", "whatsapp");
        ACTIVITY.put("feeds", "feed");
    }

    private static final Map<String, String> TYPE = Map.of("notes", "Note", "calls", "Call", "followups", "Followup",
            "site_visits", "SiteVisit", "emails", "Email", "smses", "Sms", "whatsapps", "Whatsapp", "feeds", "Feed");

    private Domain() {
    }

    static void register(Backend b) {
        Store s = b.store;
        final String L = "/?client/leads/([^/]+?)";

        // ---- leads ----
        b.on("GET", "client/leads\\.json", r -> leadList(s, r));
        b.on("POST", "client/leads\\.json", r -> createLead(s, r));
        b.on("GET", L + "\\.json", r -> {
            JsonObject lead = leadView(lead(s, r, r.p(0)), r);
            JsonArray todo = new JsonArray(); // the lead's open tasks, as the server lists them on the lead
            for (JsonObject task : s.all("tasks")) {
                if (Json.str(lead, "_id").equals(Json.str(task, "taskable_id")) && !"completed".equals(Json.str(task, "status"))) {
                    todo.add(task.deepCopy());
                }
            }
            lead.add("todo_tasks", todo);
            return lead;
        });
        b.on("PUT", L + "\\.json", r -> updateLead(s, r, lead(s, r, r.p(0))));
        b.on("PUT", L + "/reassign\\.json", r -> {
            JsonObject lead = lead(s, r, r.p(0));
            assign(s, lead, r.q("sales_id"), r.q("team_id"));
            feed(s, lead, r, "reassign", "Lead reassigned to " + Json.text(Json.at(lead, "extras.sales_id.text")));
            return leadView(lead, r);
        });
        b.on("POST", L + "/push_to_sales\\.json", r -> {
            JsonObject lead = lead(s, r, r.p(0));
            String salesId = r.q("sales_id") != null ? r.q("sales_id") : (r.qAll("sales_id[]").isEmpty() ? null : r.qAll("sales_id[]").get(0));
            assign(s, lead, salesId, r.q("team_id"));
            lead.addProperty("currently_in", "sales");
            lead.addProperty("department", "sales");
            feed(s, lead, r, "push_to_sales", "Lead pushed to sales");
            return Json.obj("lead", Json.str(lead, "_id"), "assigned_sales_person_name", Json.text(Json.at(lead, "extras.sales_id.text")));
        });
        b.on("POST", L + "/pull_to_sales\\.json", r -> {
            JsonObject lead = lead(s, r, r.p(0));
            assign(s, lead, Json.str(r.user, "_id"), Json.str(r.user, "team_id"));
            lead.addProperty("currently_in", "sales");
            feed(s, lead, r, "pull_to_sales", "Lead pulled to sales");
            return leadView(lead, r);
        });
        b.on("POST", L + "/interested_properties\\.json", r -> {
            JsonObject lead = lead(s, r, r.p(0));
            JsonArray added = new JsonArray();
            List<String> ids = new ArrayList<>(r.qAll("interested_property_ids[]"));
            JsonElement bodyIds = r.body.get("interested_property_ids");
            if (bodyIds != null && bodyIds.isJsonArray()) {
                bodyIds.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            } else if (bodyIds != null && bodyIds.isJsonPrimitive()) {
                ids.add(bodyIds.getAsString());
            }
            for (String projectId : ids) {
                added.add(addInterestedProject(s, lead, projectId));
            }
            return added;
        });
        b.on("PUT", L + "/interested_properties/([^/]+?)\\.json", r -> {
            JsonObject lead = lead(s, r, r.p(0));
            JsonObject item = null;
            for (JsonElement e : array(lead, "interested_projects")) {
                JsonObject o = e.getAsJsonObject();
                if (r.p(1).equals(Json.str(o, "_id")) || r.p(1).equals(Json.str(o, "project_id"))) {
                    item = o;
                }
            }
            if (item == null) {
                throw new Backend.Fail(404, "Not found");
            }
            JsonElement patch = r.queryTree.get("interested_property");
            if (patch != null && patch.isJsonObject()) {
                Json.merge(item, patch.getAsJsonObject());
            }
            // removal sends interested_property[status]; an edit of stage, date or value keeps the project
            String status = patch != null && patch.isJsonObject() ? Json.str(patch.getAsJsonObject(), "status") : null;
            if ("inactive".equals(status) || "false".equals(status)) {
                lead.getAsJsonArray("interested_projects").remove(item);
                array(lead, "project_ids").remove(new JsonPrimitive(Json.text(item.get("project_id"))));
            }
            return item;
        });
        b.on("POST", L + "/merge_leads\\.json", r -> {
            JsonObject lead = lead(s, r, r.p(0));
            for (String other : r.body.has("lead_ids") ? asList(r.body.get("lead_ids")) : r.body.has("merge_lead_ids") ? asList(r.body.get("merge_lead_ids")) : r.qAll("merge_lead_ids[]")) {
                if (!other.equals(Json.str(lead, "_id")) && s.find("leads", other) != null) {
                    s.delete("leads", other);
                }
            }
            return leadView(lead, r);
        });
        b.on("GET", "client/get_db_id\\.json", r -> {
            String term = r.q("search") != null ? r.q("search") : r.q("lead_id");
            if (r.q("search") != null && r.q("merge_leads") == null) {
                // the lead search: the ids of every lead the text names ("#1002", an e-mail, a phone)
                JsonArray ids = new JsonArray();
                for (JsonObject lead : visibleLeads(s, r.user)) {
                    if (leadMatchesText(lead, r.q("search").replace("#", ""))) {
                        ids.add(Json.str(lead, "_id"));
                    }
                }
                return Json.obj("id", ids);
            }
            JsonArray out = new JsonArray();
            for (JsonObject lead : visibleLeads(s, r.user)) {
                if (term != null && (term.equals(Json.text(lead.get("lead_id"))) || term.equals(Json.str(lead, "_id")))) {
                    out.add(Json.obj("_id", Json.str(lead, "_id"), "id", Json.str(lead, "_id"), "lead_id", lead.get("lead_id"), "name", Json.str(lead, "name")));
                }
            }
            return r.q("merge_leads") != null ? out : (out.size() > 0 ? out.get(0) : Json.obj("_id", null));
        });

        // ---- lead activities ----
        b.on("GET", L + "/activities\\.json", r -> activities(s, r, lead(s, r, r.p(0))));
        b.on("GET", L + "/activities/([^/]+?)\\.json", r -> {
            lead(s, r, r.p(0));
            JsonObject row = activityRow(s, r.p(1));
            if (row == null) {
                throw new Backend.Fail(404, "Not found");
            }
            return row;
        });
        b.on("POST", L + "/activities/([^/]+?)/toggle_star\\.json", r -> {
            lead(s, r, r.p(0));
            JsonObject rec = activityRecord(s, r.p(1));
            if (rec == null) {
                throw new Backend.Fail(404, "Not found");
            }
            boolean starred = !Json.bool(rec, "is_starred");
            rec.addProperty("is_starred", starred);
            rec.addProperty("starred_by_name", starred ? Json.str(r.user, "name") : null);
            return Json.obj("status", starred ? "starred" : "unstarred", "is_starred", starred,
                    "starred_by_name", starred ? Json.str(r.user, "name") : null);
        });
        b.on("POST", L + "/(notes|calls|followups|site_visits|smss|emails|whatsapps)\\.json", r -> {
            JsonObject lead = lead(s, r, r.p(0));
            String coll = Collections.coll(r.p(1));
            if (coll.equals("followups") && !Dashboard.pending(s, coll, lead).isEmpty()) {
                throw new Backend.Fail(422, "Followup has been already scheduled for this lead");
            }
            JsonObject out = Collections.create(s, r, coll, "lead_id", Json.str(lead, "_id"));
            JsonObject rec = out.getAsJsonObject(Collections.singular(coll));
            rec.addProperty("_type", TYPE.get(coll));
            rec.add("lead_crm_id", lead.get("lead_id"));
            JsonElement to = Json.at(lead, "ui_primary_email.email");
            if (coll.equals("emails") && array(rec, "toaddr").isEmpty() && to != null && !to.isJsonNull()) {
                // sent by lead id without addresses: a server addresses it to the lead's e-mail
                rec.getAsJsonArray("toaddr").add(to);
            }
            attachAssets(s, coll, rec);
            onActivity(s, lead, coll, rec);
            return out;
        });
        b.on("GET", "client/assets\\.json", r -> {
            if (r.q("lead_id") != null) {
                return Collections.list(s, r, "assets", null, null);
            }
            // without a lead: the names of the client's library folders
            Set<String> folders = new TreeSet<>();
            for (JsonObject a : s.all("assets")) {
                if (libraryFile(a)) {
                    folders.add(Json.str(a, "folder"));
                }
            }
            JsonArray out = new JsonArray();
            folders.forEach(out::add);
            return out;
        });
        b.on("GET", "client/assets/get_assets\\.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : s.all("assets")) {
                if (libraryFile(a) && Json.text(a.get("folder")).equals(r.q("folder"))) {
                    out.add(served(a));
                }
            }
            return out;
        });
        b.on("POST", "client/assets\\.json", r -> {
            JsonElement files = r.body.get("attachment");
            String name = files != null && files.isJsonArray() && files.getAsJsonArray().size() > 0 ? Json.text(files.getAsJsonArray().get(0)) : Json.text(files);
            JsonObject asset = Json.obj("lead_id", r.b("lead_asset_id"), "name", name, "folder", r.b("folder"),
                    "content_type", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
            served(s.insert("assets", asset));
            s.insert("asset_files", Json.obj("asset_id", Json.str(asset, "_id"), "data", r.files.getOrDefault(name, "")));
            JsonObject out = asset.deepCopy();
            out.add("errors", new JsonArray());
            return out;
        });
        b.open("GET", "assets/([^/]+?)/[^/]+", r -> {
            JsonObject file = s.findBy("asset_files", "asset_id", r.p(0));
            if (file == null) {
                throw new Backend.Fail(404, "Not found");
            }
            return new Backend.Text("application/octet-stream", Json.str(file, "data"));
        });
        b.on("POST", "offlinecall/create\\.json", r -> {
            JsonObject lead = lead(s, r, r.q("lead_id"));
            JsonObject call = Json.obj("lead_id", Json.str(lead, "_id"), "sales_id", Json.str(r.user, "_id"), "direction", r.q("direction"),
                    "status", r.q("status"), "called_on", r.q("created_at"), "duration", r.q("duration"), "notes", r.q("notes"),
                    "offline", true, "recording", r.body.has("recording_file") || r.q("total_duration") != null);
            s.insert("calls", call);
            onActivity(s, lead, "calls", call);
            return Json.obj("message", "Call logged", "lead_id", lead.get("lead_id"), "status", "success");
        });
        b.on("GET", "client/activities/get_scheduled_events\\.json", r ->
                Json.obj("scheduled_events", new JsonObject(), "scheduled_date", r.q("scheduled_on")));
        b.on("PUT", L + "/(calls|followups|site_visits)/([^/]+?)\\.json", r -> {
            JsonObject lead = lead(s, r, r.p(0));
            String coll = r.p(1);
            if (coll.equals("site_visits")) {
                // a visit whose codes were sent is marked conducted only with the codes sent
                JsonObject sv = Collections.show(s, coll, r.p(2));
                JsonObject patch = Collections.fields(r, coll);
                for (String k : new String[]{"lead_verification_code", "sales_verification_code"}) {
                    if (Json.str(sv, k) != null && patch.has(k) && !Json.str(sv, k).equals(Json.str(patch, k))) {
                        throw new Backend.Fail(422, "Invalid verification code");
                    }
                }
            }
            JsonObject rec = Collections.update(s, r, coll, r.p(2));
            attachAssets(s, coll, rec);
            for (String k : new String[]{"followup[followup]", "conduct_without_activity"}) {
                if (r.q(k) != null && coll.equals("followups")) {
                    rec.addProperty("status", "conducted");
                }
            }
            onActivity(s, lead, coll, rec);
            return Json.obj(Collections.singular(coll), rec);
        });
        b.on("PUT", L + "/site_visits/([^/]+?)/generate_verification_code\\.json", r -> {
            lead(s, r, r.p(0));
            JsonObject sv = Collections.show(s, "site_visits", r.p(1));
            sv.addProperty("sent_verification", true);
            sv.addProperty("lead_verification_code", String.format("%06d", Math.abs((Json.str(sv, "_id") + "L").hashCode()) % 1000000));
            sv.addProperty("sales_verification_code", String.format("%06d", Math.abs((Json.str(sv, "_id") + "S").hashCode()) % 1000000));
            return Json.obj("success", true, "message", "Verification code sent.");
        });

        b.on("POST", "([^/]+?)/whatsapps/get_properties_content\\.json", r -> {
            // the message that shares the picked units with the lead
            lead(s, r, r.b("lead_id"));
            List<String> names = new ArrayList<>();
            for (String id : Json.text(r.body.get("property_ids")).split(",")) {
                names.add(Json.str(Collections.show(s, "project_units", id), "name"));
            }
            return Json.obj("template_content", "Units picked for you: " + String.join(", ", names));
        });
        b.on("POST", "([^/]+?)/whatsapps/preview\\.json", r -> {
            // the template's text with the lead's name filled in
            JsonObject lead = lead(s, r, r.b("lead_id"));
            return Json.obj("template_content", Json.text(r.body.get("template_content")).replace("{{lead_name}}", Json.str(lead, "name")));
        });
        b.on("GET", L + "/(emails|whatsapps)/([^/.]+)", r -> {
            // the page the app's web view shows for one e-mail or WhatsApp message
            lead(s, r, r.p(0));
            JsonObject m = Collections.show(s, r.p(1), r.p(2));
            return new Backend.Text("text/html; charset=utf-8", "<html><body><h3>" + Json.text(m.get("subject"))
                    + "</h3><div>" + Json.text(m.get(m.has("html_content") ? "html_content" : "content")) + "</div></body></html>");
        });

        // ---- site visit experience: stages of a project, captured per visit ----
        b.on("GET", "client/projects/([^/]+?)/site_visits\\.json", r -> {
            JsonArray results = new JsonArray();
            for (JsonObject sv : s.all("site_visits")) {
                JsonObject lead = s.find("leads", Json.str(sv, "lead_id"));
                if (r.qInt("page", 1) == 1 && r.p(0).equals(Json.str(sv, "project_id")) && lead != null && visibleLeads(s, r.user).contains(lead)) {
                    JsonObject owner = s.find("users", Json.str(lead, "sales_id"));
                    // the current stage: the visit's last captured stage
                    String current = "Not started";
                    for (JsonObject st : s.all("site_visit_stages")) {
                        if (Json.str(sv, "_id").equals(Json.str(st, "site_visit_id"))) {
                            current = Json.text(Json.at(st, "site_stage.name"));
                        }
                    }
                    results.add(Json.obj("lead_name", Json.str(lead, "name"), "lead_stage", Json.str(lead, "stage"), "score", lead.get("hotness"),
                            "owner_name", owner == null ? null : Json.str(owner, "name"), "current_site_visit_stage", current, "site_visit", sv));
                }
            }
            return Json.obj("page", r.qInt("page", 1), "per_page", r.qInt("per_page", 15), "total", results.size(), "results", results);
        });
        b.on("GET", "client/projects/([^/]+?)/site_visit_stage_configurations\\.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.all("site_visit_stage_configurations")) {
                if (r.p(0).equals(Json.str(c, "project_id"))) {
                    out.add(Json.obj("id", Json.str(c, "_id"), "name", Json.str(c, "name"), "site_visit_id", r.q("site_visit_id"), "lead_id", null));
                }
            }
            return out;
        });
        b.on("POST", L + "/site_visits/([^/]+?)/site_visit_stages\\.json", r -> {
            lead(s, r, r.p(0));
            JsonObject sv = Collections.show(s, "site_visits", r.p(1));
            String stageId = r.b("site_stage_id") != null ? r.b("site_stage_id") : r.q("site_stage_id");
            // "finish" (Mark as finished) ends the visit: a stage of its own, configured for every project
            JsonObject config = "finish".equals(stageId) ? Json.obj("name", "Finish") : s.find("site_visit_stage_configurations", stageId);
            if (config == null) {
                throw new Backend.Fail(422, "Unknown site visit stage");
            }
            JsonObject stage = Json.obj("site_visit_id", Json.str(sv, "_id"), "site_visit_stage_configuration_id", stageId,
                    "site_stage", Json.obj("_id", stageId, "name", Json.str(config, "name")), "time_taken", "0");
            JsonObject out = s.insert("site_visit_stages", stage).deepCopy();
            out.addProperty("message", "Success");
            return out;
        });
        b.on("GET", L + "/site_visits/([^/]+?)/site_visit_stages\\.json", r -> {
            lead(s, r, r.p(0));
            JsonObject sv = Collections.show(s, "site_visits", r.p(1));
            JsonArray scanned = new JsonArray();
            JsonArray notScanned = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonObject st : s.all("site_visit_stages")) {
                if (Json.str(sv, "_id").equals(Json.str(st, "site_visit_id"))) {
                    // the stage as configured, with its average: the mean time taken at it over every visit
                    String configId = Json.str(st, "site_visit_stage_configuration_id");
                    double sum = 0;
                    int n = 0;
                    for (JsonObject o : s.all("site_visit_stages")) {
                        if (configId != null && configId.equals(Json.str(o, "site_visit_stage_configuration_id"))) {
                            sum += parse(Json.text(o.get("time_taken")));
                            n++;
                        }
                    }
                    JsonObject row = st.deepCopy();
                    JsonObject config = s.find("site_visit_stage_configurations", configId);
                    JsonObject stage = config == null ? new JsonObject() : config.deepCopy();
                    Json.merge(stage, obj(row, "site_stage"));
                    stage.addProperty("average", String.valueOf(Math.round(n == 0 ? 0 : sum / n)));
                    row.add("site_stage", stage);
                    scanned.add(row);
                    seen.add(configId);
                }
            }
            for (JsonObject c : s.all("site_visit_stage_configurations")) {
                if (Json.text(c.get("project_id")).equals(Json.str(sv, "project_id")) && !seen.contains(Json.str(c, "_id"))) {
                    notScanned.add(c);
                }
            }
            return Json.obj("scanned", scanned, "not_scanned", notScanned, "status", 200,
                    "conducted_on_time", sv.get("conducted_on"), "sum_time_spent", 0, "sum_average_duration", 0);
        });

        // ---- conversations (all activities of the user's leads) ----
        for (String coll : new String[]{"calls", "smses", "whatsapps", "site_visits", "emails", "followups"}) {
            b.on("GET", "client/" + coll + "\\.json", r -> conversations(s, r, coll));
        }

        // ---- tasks ----
        b.on("GET", "client/users/([^/]+?)/tasks\\.json", r -> tasks(s, r));
        b.on("POST", "client/users/([^/]+?)/tasks\\.json", r -> {
            JsonObject task = Collections.create(s, r, "tasks", null, null);
            completeTask(s, task, r);
            if (Json.text(task.get("title")).trim().isEmpty()) {
                s.delete("tasks", Json.str(task, "_id"));
                throw new Backend.Fail(422, "Title can't be blank");
            }
            return task;
        });
        b.on("GET", "client/users/([^/]+?)/tasks/([^/]+?)\\.json", r -> Collections.show(s, "tasks", r.p(1)));
        b.on("PATCH", "client/users/([^/]+?)/tasks/([^/]+?)\\.json", r -> {
            JsonObject task = Collections.update(s, r, "tasks", r.p(1));
            completeTask(s, task, r);
            return task;
        });
        b.on("PUT", "client/users/([^/]+?)/tasks/([^/]+?)/toggle_status\\.json", r -> {
            JsonObject task = Collections.show(s, "tasks", r.p(1));
            boolean done = "completed".equals(Json.str(task, "status"));
            task.addProperty("status", done ? "open" : "completed");
            task.addProperty("completed_on", done ? null : Store.now());
            String remark = r.b("task.remark") != null ? r.b("task.remark") : r.b("remark");
            if (remark != null) {
                task.addProperty("remark", remark);
            }
            task.addProperty("updated_at", Store.now());
            return task;
        });
        b.on("GET", "client/users/task_creator_data_provider\\.json", r -> {
            JsonArray users = new JsonArray();
            for (JsonObject u : s.all("users")) {
                users.add(Json.obj("id", Json.str(u, "_id"), "text", Json.str(u, "name")));
            }
            return Json.obj("results", users);
        });

        // ---- products ----
        b.on("GET", "client/projects\\.json", r -> {
            List<JsonObject> rows = Collections.filter(s.all("projects"), r, null, null);
            sortByField(rows, r);
            JsonObject page = (JsonObject) Collections.page(r, "projects", rows);
            for (JsonElement e : page.getAsJsonArray("results")) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("tower_count", String.valueOf(count(s, "project_towers", "project_id", Json.str(p, "_id"))));
            }
            return page;
        });
        b.on("GET", "client/projects/data_provider\\.json", r -> {
            JsonArray out = (JsonArray) Collections.pickList(s, r, "projects", "data_provider");
            for (JsonElement e : out) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("project_id", Json.str(p, "_id"));
                p.addProperty("project_name", Json.str(p, "name"));
            }
            return out;
        });
        // the developer filter's list: developer_id names the developer, rating must be the developer's own
        b.on("GET", "client/developers/search\\.json", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : Collections.filter(s.all("developers"), r, null, null)) {
                if ((r.q("developer_id") == null || r.q("developer_id").equals(Json.str(o, "_id")))
                        && (r.q("rating") == null || r.q("rating").equals(Json.str(o, "rating")))) {
                    rows.add(o);
                }
            }
            sortByField(rows, "created_at", true);
            return Collections.page(r, "developers", rows);
        });

        b.on("GET", "client/channel_partners/autocomplete\\.json", r -> {
            JsonArray list = (JsonArray) Collections.pickList(s, r, "channel_partners", "autocomplete");
            return Json.obj("channel_partners", list);
        });
        b.on("GET", L + "/campaign_responses\\.json", r -> {
            JsonObject lead = lead(s, r, r.p(0));
            return Json.obj("results", array(lead, "campaigns").deepCopy());
        });
        b.on("GET", "client/project_units/match_project_units\\.json", r -> Json.obj("total", matchingUnits(s, r).size()));
        b.on("GET", "client/projects/search_inventory\\.json", r -> {
            List<JsonObject> units = matchingUnits(s, r);
            int perPage = Math.max(1, r.qInt("per_page", 20));
            int page = Math.max(1, r.qInt("page", 1));
            int from = Math.min(units.size(), (page - 1) * perPage);
            return Json.obj("results", Json.arr(units.subList(from, Math.min(units.size(), from + perPage))),
                    "total", units.size(), "page", String.valueOf(page), "per_page", perPage);
        });

        b.on("GET", "client/project_units/([^/]+?)/(?:cost_details_html|get_schedule)", r -> {
            JsonObject u = Collections.show(s, "project_units", r.p(0));
            double rate = parse(Json.text(u.get("base_rate")));
            double area = parse(Json.text(u.get("saleable")));
            double base = rate * area;
            double gst = Math.round(base * 0.05);
            String row = "<tr><td>%s</td><td style=\"text-align:right\">%,.0f</td></tr>";
            return new Backend.Text("text/html; charset=utf-8", "<html><body><h3>" + Json.str(u, "project_name") + " - " + Json.str(u, "name")
                    + "</h3><table>" + String.format(row, "Basic cost (" + (long) area + " x " + (long) rate + ")", base)
                    + String.format(row, "GST 5%", gst) + String.format(row, "Total", base + gst) + "</table></body></html>");
        });
        // a booking form sends every field, blank ones as ""; the server keeps no value for a blank one
        b.on("POST", L + "/booking_details\\.json", r -> {
            JsonObject lead = lead(s, r, r.p(0));
            JsonObject out = Collections.create(s, r, "booking_details", "lead_id", r.p(0));
            dropBlanks(out.getAsJsonObject("booking_detail"));
            array(lead, "booking_detail_ids").add(Json.str(out.getAsJsonObject("booking_detail"), "_id"));
            return out;
        });
        b.on("PUT", L + "/booking_details/([^/]+?)\\.json", r -> dropBlanks(Collections.update(s, r, "booking_details", r.p(1))));
        b.on("POST", "/?client/booking_details/([^/]+?)/brokerages\\.json", r -> {
            JsonObject out = Collections.create(s, r, "brokerages", "booking_detail_id", r.p(0));
            dropBlanks(out.getAsJsonObject("brokerage"));
            return out;
        });
        b.on("PATCH", "/?client/booking_details/[^/]+/brokerages/([^/]+?)\\.json", r -> dropBlanks(Collections.update(s, r, "brokerages", r.p(0))));
        // a booking with its applicants (the primary one first)
        b.on("GET", L + "/booking_details/([^/]+?)\\.json", r -> {
            JsonObject booking = Collections.show(s, "booking_details", r.p(1)).deepCopy();
            List<JsonObject> applicants = Collections.filter(s.all("applicants"), r, "booking_detail_id", r.p(1));
            applicants.sort(Comparator.comparing((JsonObject o) -> !Json.bool(o, "is_primary")));
            booking.add("applicants", Json.arr(applicants));
            return booking;
        });
        // ---- price quotes (booking schemes of a unit for a lead) and a scheme's payment schedules ----
        b.on("GET", "client/booking_schemes/price_quotes\\.json", r ->
                Json.obj("price_quotes", Json.arr(Collections.filter(s.all("booking_schemes"), r, null, null))));
        b.on("GET", "client/project_towers/[^/]+/schemes/([^/]+?)/get_payment_schedules\\.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject ps : s.all("payment_schedules")) {
                if (Json.text(ps.get("scheme_ids")).contains(r.p(0))) {
                    out.add(ps);
                }
            }
            return out;
        });
        b.on("GET", L + "/(?:generate_properties_url|share_properties)\\.json", r -> {
            JsonObject lead = lead(s, r, r.p(0));
            String ids = first(r.q("filters[project_unit_ids]"), r.q("url_id"), "");
            JsonObject share = Json.obj("lead_id", Json.str(lead, "_id"), "project_unit_ids", ids, "notify_via", r.q("notify_via"));
            s.insert("property_shares", share);
            String url = Backend.url() + "p/" + Json.str(share, "_id");
            return Json.obj("url", Json.obj("_id", Json.str(share, "_id"), "url", url), "short_url", url,
                    "message", r.q("notify_via") == null ? "Link created." : "Properties shared via " + r.q("notify_via") + ".");
        });
        b.on("GET", "get_analytics_info\\.json", r -> {
            JsonObject lead = lead(s, r, r.q("lead_id"));
            JsonObject info = new JsonObject();
            for (JsonElement e : array(lead, "campaigns")) {
                JsonObject c = e.getAsJsonObject();
                info = Json.obj("original_referrer", "", "landing_page_url", "", "utm_source", Json.text(c.get("source")),
                        "utm_medium", Json.text(c.get("sub_source")), "utm_campaign", Json.text(c.get("campaign_id")), "utm_term", "");
            }
            return info;
        });

        // the quick-add sheet sends a project's sales users as one comma-separated value
        b.on("POST", "client/projects\\.json", r -> {
            JsonObject project = Collections.create(s, r, "projects", null, null);
            for (String k : new String[]{"project_sale_ids", "project_pre_sale_ids"}) {
                if (project.has(k) && project.get(k).isJsonPrimitive()) {
                    JsonArray ids = new JsonArray();
                    for (String id : Json.text(project.get(k)).split(",")) {
                        ids.add(id.trim());
                    }
                    project.add(k, ids);
                }
            }
            return project;
        });
        // ---- quick add unit (4 steps): step 1 creates the unit, later steps fill it ----
        b.on("POST", "client/projects/quick_add_unit_step([123])\\.json", r -> {
            JsonObject fields = Collections.fields(r, "project_units");
            String unitId = Json.str(fields, "unit_id");
            fields.remove("unit_id");
            JsonObject unit = unitId == null || unitId.isEmpty() ? null : Collections.show(s, "project_units", unitId);
            if (unit == null) {
                if (!"1".equals(r.p(0))) {
                    throw new Backend.Fail(422, "unit_id is required");
                }
                unit = Api.template(s, "project_unit");
                Json.merge(unit, fields);
                savedUnit(s, unit);
                unit.addProperty("status", first(Json.str(unit, "status"), "available"));
                unit.addProperty("published", Json.bool(unit, "published"));
                fillUnitNames(s, unit);
                s.insert("project_units", unit);
            } else {
                Json.merge(unit, fields);
                savedUnit(s, unit);
                fillUnitNames(s, unit);
                unit.addProperty("updated_at", Store.now());
            }
            return unit;
        });
        b.on("PUT", "client/project_units/([^/]+?)\\.json", r -> savedUnit(s, Collections.update(s, r, "project_units", r.p(0))));
        b.on("GET", "client/projects/quick_add\\.json", r -> {
            if ("4".equals(r.q("next_tab_index"))) {
                // other details: the unit's custom fields and its tower t_id
                JsonObject tower = s.find("project_towers", r.q("t_id"));
                return Json.obj("project_unit_cfs", array(s.doc("constants"), "project_unit_custom_fields").deepCopy(), "project_tower", tower == null ? new JsonObject() : tower);
            }
            // amenities of unit u_id (404 for an unknown unit): one group of {key, title}
            Collections.show(s, "project_units", r.q("u_id"));
            JsonArray values = new JsonArray();
            JsonElement amenities = s.doc("inventory_constants").get("amenities");
            if (amenities != null && amenities.isJsonObject()) {
                for (Map.Entry<String, JsonElement> a : amenities.getAsJsonObject().entrySet()) {
                    values.add(Json.obj("key", a.getKey(), "title", Json.text(a.getValue())));
                }
            }
            return Json.obj("amenities", values);
        });
        b.on("POST", "client/inventory_images\\.json", r -> {
            String ownerId = r.b("imageable_id");
            JsonObject image = Json.obj("image_type", r.b("image_type"), "imageable_id", ownerId, "imageable_class", r.b("imageable_class"));
            s.insert("inventory_images", image);
            image.addProperty("url", Backend.url() + "inventory_images/" + Json.str(image, "_id"));
            JsonObject unit = ownerId == null ? null : s.find("project_units", ownerId);
            if (unit != null) {
                array(unit, "images").add(Json.obj("_id", Json.str(image, "_id"), "url", Json.str(image, "url"), "image_type", r.b("image_type")));
            }
            return Json.obj("id", Json.str(image, "_id"), "url", Json.str(image, "url"));
        });

        // ---- custom dashboards and reports (kept in the data; none are seeded) ----
        b.on("GET", "client/api/v2/custom-dashboards\\.json", r -> Json.obj("customDashboards", Json.arr(s.all("custom_dashboards"))));
        // Search-list dashlets: the lead count of each search criteria id.
        b.on("GET", "client/api/v2/custom-dashboards/retrieve_dashlet_data_by_ids\\.json", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.qAll("dashlet_ids[]")) {
                out.add(Dashboard.criteriaCount(s, r, id));
            }
            return out;
        });
        b.on("GET", "client/api/v2/custom-dashboards/([^/]+?)\\.json", r -> Json.obj("customDashboard", Collections.show(s, "custom_dashboards", r.p(0))));
        b.on("PUT", "client/api/v2/custom-dashboards/([^/]+?)\\.json", r -> Json.obj("customDashboard", Collections.show(s, "custom_dashboards", r.p(0))));
        b.on("GET", "client/api/v1/reporting/custom-reports\\.json", r -> {
            List<JsonObject> all = new ArrayList<>(s.all("custom_reports"));
            // the filter sheet's report-name filter: names containing the value
            String name = r.q("filterParams[0][name][value]");
            if (name != null) all = all.stream().filter(o -> Json.str(o, "name").toLowerCase().contains(name.toLowerCase())).collect(java.util.stream.Collectors.toList());
            // sortColumn (created_at, updated_at: the camel-case keys of the answer), sortDirection asc/desc
            String column = first(r.q("sortColumn"), "created_at");
            sortByField(all, java.util.regex.Pattern.compile("_([a-z])").matcher(column).replaceAll(m -> m.group(1).toUpperCase()), !"asc".equals(r.q("sortDirection")));
            int page = Math.max(1, r.qInt("page", 1));
            int from = Math.min(all.size(), (page - 1) * 20);
            return Json.obj("customReports", Json.arr(all.subList(from, Math.min(all.size(), from + 20))), "page", String.valueOf(page),
                    "pages", Math.max(1, (all.size() + 19) / 20), "totalElements", all.size());
        });
        b.on("GET", "client/api/v1/reporting/custom-reports/([^/]+?)\\.json", r -> {
            JsonObject report = Collections.show(s, "custom_reports", r.p(0)).deepCopy();
            report.addProperty("Id", Json.str(report, "_id"));
            return Json.obj("customReport", report);
        });
        b.on("GET", "api/reporting/configurations\\.json", r -> Json.arr(s.all("report_configurations")));
        // Preview: the visible leads counted by the first group-by field.
        b.on("POST", "client/api/v1/reporting/custom-reports/preview\\.json", r -> {
            String field = "stage";
            try {
                field = r.body.getAsJsonObject("config").getAsJsonArray("groupBy").get(0).getAsJsonObject().get("name").getAsString();
            } catch (RuntimeException e) {
                // no group-by given: by stage
            }
            java.util.Map<String, Integer> counts = new java.util.TreeMap<>();
            for (JsonObject lead : visibleLeads(s, r.user)) {
                counts.merge(Json.text(lead.get(field)), 1, Integer::sum);
            }
            JsonArray data = new JsonArray();
            counts.forEach((k, n) -> {
                JsonArray values = new JsonArray();
                values.add(n);
                data.add(Json.obj("id", k, "name", k, "values", values));
            });
            return Json.obj("data", data);
        });
        b.on("DELETE", "client/api/v1/reporting/custom-reports/([^/]+?)\\.json", r -> Collections.delete(s, "custom_reports", r.p(0)));

        // ---- GPS tracking ----
        b.on("POST", "api/v2/user_tracking_details\\.json", r -> {
            JsonElement details = r.body.get("user_tracking_detail");
            int n = 0;
            if (details != null && details.isJsonArray()) {
                for (JsonElement e : details.getAsJsonArray()) {
                    if (e.isJsonObject()) {
                        JsonObject d = e.getAsJsonObject().deepCopy();
                        d.addProperty("user_id", Json.str(r.user, "_id"));
                        s.insert("user_tracking_details", d);
                        n++;
                    }
                }
            }
            if (n == 0) {
                throw new Backend.Fail(422, "No tracking details given");
            }
            return Json.obj("success", true, "message", n + " location(s) saved.");
        });
        // ---- click-to-call end ----
        b.on("GET", "client/ivr/call/end_call\\.json", r -> {
            for (JsonObject c : s.all("calls")) {
                if (Json.str(r.user, "_id").equals(Json.str(c, "sales_id")) && "initiated".equals(Json.str(c, "status"))) {
                    c.addProperty("status", "ended");
                    return Json.obj("message", "Call ended.");
                }
            }
            throw new Backend.Fail(422, "No call in progress.");
        });
        // ---- dialer agent login / logout (same host, no user token) ----
        b.open("POST", "login", r -> {
            JsonObject user = s.findBy("users", "email", r.b("email"));
            String key = r.b("agent_key");
            if (user == null || key == null || !key.equals(Json.str(user, "agent_key"))) {
                throw new Backend.Fail(401, "Invalid agent credentials.");
            }
            user.addProperty("agent_logged_in", true);
            return Json.obj("message", "Logged in successfully.");
        });
        b.open("POST", "logout", r -> {
            JsonObject user = s.findBy("users", "email", r.b("user"));
            if (user == null || !Json.bool(user, "agent_logged_in")) {
                throw new Backend.Fail(422, "Agent is not logged in.");
            }
            user.addProperty("agent_logged_in", false);
            return Json.obj("message", "Logged out successfully.");
        });

        // ---- notifications ----
        b.on("GET", "client/users/([^/]+?)/push_notifications\\.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : s.all("push_notifications")) {
                if (Json.str(r.user, "_id").equals(Json.str(n, "user_id"))) {
                    JsonObject o = n.deepCopy();
                    o.addProperty("notification_id", Json.str(n, "_id"));
                    out.add(o);
                }
            }
            return out;
        });

        // ---- places nearby search (the app's absolute maps URL, pointed here) ----
        b.open("GET", "maps/api/place/nearbysearch/json", r -> nearby(s, r));
        b.on("GET", "api/v2/attendance_logs/text_search\\.json", r -> {
            JsonObject near = nearby(s, r);
            JsonArray data = new JsonArray();
            for (JsonElement e : near.getAsJsonArray("results")) {
                JsonObject p = e.getAsJsonObject();
                data.add(Json.obj("text", Json.str(p, "name") + ", " + Json.str(p, "vicinity")));
            }
            return Json.obj("data", data);
        });
    }

    // ---- leads ---------------------------------------------------------------------------

    /** Leads the user may see: their own; a manager's team; everything for an admin. */
    static List<JsonObject> visibleLeads(Store s, JsonObject user) {
        String role = Json.str(user, "role");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject lead : s.all("leads")) {
            boolean own = Json.str(user, "_id").equals(Json.str(lead, "sales_id"));
            boolean team = "manager".equals(role) && Json.text(lead.get("team_id")).equals(Json.str(user, "team_id"));
            if (own || team || "admin".equals(role)) {
                out.add(lead);
            }
        }
        return out;
    }

    /** A lead as the signed-in user sees it (is_mine set for them; lead_age: whole days since created_at). */
    static JsonObject leadView(JsonObject lead, Req r) {
        JsonObject out = lead.deepCopy();
        out.addProperty("is_mine", Json.str(r.user, "_id").equals(Json.str(lead, "sales_id")));
        try {
            long days = java.time.Duration.between(java.time.OffsetDateTime.parse(Json.str(lead, "created_at")), java.time.OffsetDateTime.now()).toDays();
            out.add("lead_age", Json.obj("value", String.valueOf(days), "unit", days == 1 ? "day" : "days"));
        } catch (RuntimeException e) {
            // no created_at: no age
        }
        return out;
    }

    /** A unit as the server keeps it: no value for blank fields; amenities (sent as keys) as {key: title}. */
    private static JsonObject savedUnit(Store s, JsonObject unit) {
        JsonElement keys = unit.get("amenities");
        if (keys != null && keys.isJsonArray()) {
            JsonElement titles = s.doc("inventory_constants").get("amenities");
            JsonObject amenities = new JsonObject();
            for (JsonElement k : keys.getAsJsonArray()) {
                JsonElement title = titles != null && titles.isJsonObject() ? titles.getAsJsonObject().get(Json.text(k)) : null;
                amenities.addProperty(Json.text(k), title == null ? Json.text(k) : Json.text(title));
            }
            unit.add("amenities", amenities);
        }
        return dropBlanks(unit);
    }

    private static JsonObject dropBlanks(JsonObject record) {
        record.entrySet().removeIf(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty());
        return record;
    }

    /** Sorts a list as a real server would: by sort_field (numbers by value), "-1" in sort_order = descending. */
    static void sortByField(List<JsonObject> rows, Req r) {
        sortByField(rows, r.q("sort_field"), "-1".equals(r.q("sort_order")));
    }

    static void sortByField(List<JsonObject> rows, String field, boolean descending) {
        if (field != null) {
            String number = "-?\\d+(\\.\\d+)?";
            Comparator<JsonObject> by = Comparator.comparing((JsonObject o) -> Json.text(o.get(field)), (a, b) ->
                    a.matches(number) && b.matches(number) ? Double.compare(Double.parseDouble(a), Double.parseDouble(b)) : a.compareTo(b));
            rows.sort(descending ? by.reversed() : by);
        }
    }

    static JsonObject lead(Store s, Req r, String id) {
        for (JsonObject lead : s.all("leads")) {
            if (id.equals(Json.str(lead, "_id")) || id.equals(Json.text(lead.get("lead_id")))) {
                if (!visibleLeads(s, r.user).contains(lead) && r.q("quick_add") == null) {
                    throw new Backend.Fail(403, "You are not allowed to view this lead.");
                }
                return lead;
            }
        }
        throw new Backend.Fail(404, "Not found");
    }

    private static Object leadList(Store s, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject sc = r.queryTree.has("search_criterium") && r.queryTree.get("search_criterium").isJsonObject()
                ? r.queryTree.getAsJsonObject("search_criterium") : new JsonObject();
        JsonObject criteria = null;
        String scId = Json.str(sc, "id");
        for (JsonElement e : array(s.doc("constants"), "DefaultSearchCriteria")) {
            if (scId != null && scId.equals(Json.str(e.getAsJsonObject(), "id"))) {
                criteria = e.getAsJsonObject();
            }
        }
        String text = first(r.q("q"), r.q("search"), r.q("query"), Json.str(sc, "search_text"), Json.str(sc, "term"), Json.str(sc, "search"));
        List<JsonObject> pool = r.q("quick_add") != null ? s.all("leads") : visibleLeads(s, r.user);
        for (JsonObject lead : pool) {
            if (criteria != null && "mine".equals(Json.str(criteria, "listed_by"))
                    && !Json.str(r.user, "_id").equals(Json.str(lead, "sales_id"))) {
                continue;
            }
            if (criteria != null && Dashboard.outOfBucket(s, Json.str(criteria, "name"), lead)) {
                continue; // a dashboard bucket's criteria: the leads in that bucket
            }
            String listedBy = Json.str(sc, "listed_by");
            if (("buyers".equals(listedBy) || "sellers".equals(listedBy))
                    && "sellers".equals(listedBy) != "sell".equals(Json.text(Json.at(lead, "requirement.purpose")))) {
                continue; // the purpose toggle: sellers are the leads that sell
            }
            String stage = first(Json.str(sc, "stage"), criteria == null ? null : Json.str(criteria, "stage"), r.q("stage"));
            if (stage != null && !stage.equalsIgnoreCase(Json.str(lead, "stage"))) {
                continue;
            }
            String salesIds = Json.text(sc.get("primary_sales_person_ids"));
            if (!salesIds.isEmpty() && !salesIds.contains(Json.text(lead.get("sales_id")))) {
                continue;
            }
            JsonElement projects = Json.at(sc, "projects.0.id");
            if (projects != null && !array(lead, "project_ids").contains(projects)) {
                continue;
            }
            if (!matchesAttributes(lead, sc.get("lead_attributes"))) {
                continue;
            }
            if (text != null && !leadMatchesText(lead, text)) {
                continue;
            }
            rows.add(leadView(lead, r));
        }
        String sortField = first(Json.str(sc, "date_range_field"), "created_at");
        rows.sort(Comparator.comparing((JsonObject o) -> Json.text(o.get(sortField))).reversed());
        if ("lead_count".equals(r.q("called_from")) || r.q("called_from") != null) {
            return Json.obj("count", rows.size(), "total", rows.size());
        }
        JsonObject out = (JsonObject) Collections.page(r, "leads", rows);
        out.add("user_preference", new JsonArray());
        return out;
    }

    private static boolean matchesAttributes(JsonObject lead, JsonElement attrs) {
        if (attrs == null || !attrs.isJsonObject()) {
            return true;
        }
        JsonObject req = lead.has("requirement") && lead.get("requirement").isJsonObject() ? lead.getAsJsonObject("requirement") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : attrs.getAsJsonObject().entrySet()) {
            String want = Json.text(e.getValue());
            if (want.isEmpty()) {
                continue;
            }
            String key = e.getKey();
            if (key.equals("min_budget") || key.equals("max_budget")) {
                double v = parse(want);
                double min = parse(Json.text(req.get("min_budget")));
                double max = parse(Json.text(req.get("max_budget")));
                if (key.equals("min_budget") && max > 0 && max < v || key.equals("max_budget") && min > v) {
                    return false;
                }
                continue;
            }
            if (key.equals("property_type")) {
                key = "property_types";
            }
            if (key.equals("location")) {
                key = "locations";
            }
            JsonElement have = lead.has(key) ? lead.get(key) : req.get(key);
            if (have == null || have.isJsonNull()) {
                return false;
            }
            String haveText = Json.text(have).toLowerCase(Locale.ROOT);
            boolean any = false;
            for (String w : want.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                any |= haveText.contains(w.trim().toLowerCase(Locale.ROOT));
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static boolean leadMatchesText(JsonObject lead, String text) {
        String t = text.toLowerCase(Locale.ROOT);
        return Json.text(lead.get("name")).toLowerCase(Locale.ROOT).contains(t)
                || Json.text(lead.get("lead_id")).equals(text)
                || java.util.Arrays.asList(text.split(",")).contains(Json.str(lead, "_id"))
                || Json.text(Json.at(lead, "ui_primary_phone.ph_number")).contains(text)
                || Json.text(Json.at(lead, "ui_primary_email.email")).toLowerCase(Locale.ROOT).contains(t);
    }

    private static Object createLead(Store s, Req r) {
        JsonObject in = r.body.has("lead") && r.body.get("lead").isJsonObject() ? r.body.getAsJsonObject("lead") : r.body;
        JsonObject lead = Api.template(s, "lead");
        int next = 1000;
        for (JsonObject o : s.all("leads")) {
            next = Math.max(next, (int) parse(Json.text(o.get("lead_id"))));
        }
        lead.addProperty("lead_id", next + 1);
        lead.addProperty("stage", "incoming");
        lead.addProperty("status", "open");
        lead.addProperty("hotness", 0);
        lead.addProperty("is_phone_verified", false);
        lead.addProperty("currently_in", Json.text(r.user.get("department")));
        lead.addProperty("department", Json.text(r.user.get("department")));
        lead.addProperty("client_id", Json.str(s.doc("client"), "_id"));
        lead.add("user_created_tags", new JsonArray());
        lead.add("system_created_tags", new JsonArray());
        lead.add("interested_projects", new JsonArray());
        lead.add("project_ids", new JsonArray());
        lead.add("campaigns", new JsonArray());
        lead.add("ui_secondary_phones", new JsonArray());
        lead.add("ui_secondary_emails", new JsonArray());
        lead.add("custom_fields", new JsonArray());
        applyLeadFields(s, lead, in);
        if (Json.at(lead, "ui_primary_phone.ph_number") == null && Json.at(lead, "ui_primary_email.email") == null) {
            throw new Backend.Fail(422, "Phone or email is required");
        }
        String phone = Json.text(Json.at(lead, "ui_primary_phone.ph_number"));
        for (JsonObject other : s.all("leads")) {
            if (!phone.isEmpty() && phone.equals(Json.text(Json.at(other, "ui_primary_phone.ph_number")))) {
                throw new Backend.Fail(422, "Lead with phone " + phone + " already exists (#" + Json.text(other.get("lead_id")) + ")");
            }
        }
        assign(s, lead, first(Json.str(in, "sales_id"), Json.str(r.user, "_id")), Json.str(in, "team_id"));
        s.insert("leads", lead);
        feed(s, lead, r, "lead_created", "Lead created by " + Json.str(r.user, "name"));
        // a message on a saved lead is the server's notice (the form stays open with it)
        return leadView(lead, r);
    }

    private static Object updateLead(Store s, Req r, JsonObject lead) {
        JsonObject in = new JsonObject();
        if (r.queryTree.has("lead") && r.queryTree.get("lead").isJsonObject()) {
            Json.merge(in, r.queryTree.getAsJsonObject("lead"));
        }
        Json.merge(in, r.body.has("lead") && r.body.get("lead").isJsonObject() ? r.body.getAsJsonObject("lead") : r.body);
        String oldStage = Json.str(lead, "stage");
        applyLeadFields(s, lead, in);
        String newStage = Json.str(lead, "stage");
        if (newStage != null && !newStage.equals(oldStage)) {
            lead.addProperty("status", stageStatus(s, lead, newStage));
            feed(s, lead, r, "stage_change", "Stage changed from " + oldStage + " to " + newStage);
        }
        lead.addProperty("updated_at", Store.now());
        return leadView(lead, r);
    }

    /** Copies the fields of an add/edit request (AddLeadRequest.Lead keys) onto the lead record. */
    private static void applyLeadFields(Store s, JsonObject lead, JsonObject in) {
        for (String k : new String[]{"first_name", "last_name", "salutation", "time_zone", "stage", "stage_change_reason",
                "status", "team_id", "currently_in", "channel_partner_id", "user_created_tags"}) {
            if (in.has(k) && !in.get(k).isJsonNull()) {
                lead.add(k, in.get(k).deepCopy());
            }
        }
        if (in.has("country_name")) {
            lead.add("country", in.get("country_name"));
        }
        if (in.has("nri")) {
            lead.addProperty("nri", Json.bool(in, "nri"));
        }
        if (in.has("first_name") || in.has("last_name")) {
            lead.addProperty("name", (Json.text(lead.get("first_name")) + " " + Json.text(lead.get("last_name"))).trim());
        }
        if (in.has("primary_phone") && in.get("primary_phone").isJsonObject()) {
            JsonObject p = in.getAsJsonObject("primary_phone");
            JsonObject phone = obj(lead, "ui_primary_phone");
            if (!phone.has("_id")) {
                phone.addProperty("_id", s.newId());
            }
            copy(p, phone, "ph_number", "dial_code", "phone_type");
        }
        if (in.has("primary_email") && in.get("primary_email").isJsonObject()) {
            JsonObject email = obj(lead, "ui_primary_email");
            if (!email.has("_id")) {
                email.addProperty("_id", s.newId());
            }
            copy(in.getAsJsonObject("primary_email"), email, "email", "email_type");
        }
        if (in.has("secondary_phones") && in.get("secondary_phones").isJsonArray()) {
            lead.add("ui_secondary_phones", upsert(s, array(lead, "ui_secondary_phones"), in.getAsJsonArray("secondary_phones"), Json.at(in, "removed_ids.phone")));
        }
        if (in.has("secondary_emails") && in.get("secondary_emails").isJsonArray()) {
            lead.add("ui_secondary_emails", upsert(s, array(lead, "ui_secondary_emails"), in.getAsJsonArray("secondary_emails"), Json.at(in, "removed_ids.email")));
        }
        if (in.has("requirement") && in.get("requirement").isJsonObject()) {
            JsonObject req = in.getAsJsonObject("requirement").deepCopy();
            // budgets and possessions are numbers on the record: the form's text becomes a number, an empty one none
            for (String k : new String[]{"min_budget", "max_budget", "min_possession", "max_possession"}) {
                if (req.has(k) && req.get(k).isJsonPrimitive()) {
                    String v = req.get(k).getAsString().trim();
                    req.add(k, v.isEmpty() ? com.google.gson.JsonNull.INSTANCE : new JsonPrimitive(parse(v)));
                }
            }
            Json.merge(obj(lead, "requirement"), req);
        }
        if (in.has("lead_profile") && in.get("lead_profile").isJsonObject()) {
            Json.merge(obj(lead, "lead_profile"), in.getAsJsonObject("lead_profile"));
        }
        if (in.has("addresses_fields") && in.get("addresses_fields").isJsonArray()) {
            lead.add("addresses", withIds(s, in.getAsJsonArray("addresses_fields")));
        }
        if (in.has("interested_project_ids") && in.get("interested_project_ids").isJsonArray()) {
            for (String id : asList(in.get("interested_project_ids"))) {
                addInterestedProject(s, lead, id);
            }
        }
        if (in.has("received_from") && in.get("received_from").isJsonObject()) {
            JsonObject rf = in.getAsJsonObject("received_from");
            JsonObject campaign = Json.obj("project_id", rf.get("project_id"), "source", rf.get("source"),
                    "sub_source", rf.get("sub_source"), "campaign_id", rf.get("campaign_id"));
            array(lead, "campaigns").add(campaign);
            if (rf.has("source") && !rf.get("source").isJsonNull()) {
                array(lead, "system_created_tags").add(rf.get("source"));
            }
        }
        if (in.has("sales_id") && lead.has("_id")) {
            assign(s, lead, Json.str(in, "sales_id"), Json.str(in, "team_id"));
        }
        // the client's lead custom fields come by name and are kept as the lead's custom_fields ({name, value})
        for (JsonElement field : array(s.doc("constants"), "lead_custom_fields")) {
            String name = Json.str(field.getAsJsonObject(), "name");
            if (name != null && in.has(name)) {
                JsonArray kept = array(lead, "custom_fields");
                kept.asList().removeIf(e -> name.equals(Json.str(e.getAsJsonObject(), "name")));
                kept.add(Json.obj("name", name, "value", in.get(name).deepCopy()));
            }
        }
    }

    private static JsonObject addInterestedProject(Store s, JsonObject lead, String projectId) {
        for (JsonElement e : array(lead, "interested_projects")) {
            if (projectId.equals(Json.str(e.getAsJsonObject(), "project_id"))) {
                return e.getAsJsonObject();
            }
        }
        JsonObject project = s.find("projects", projectId);
        if (project == null) {
            throw new Backend.Fail(422, "Project not found");
        }
        JsonObject item = Json.obj("_id", s.newId(), "project_id", projectId, "project_name", Json.str(project, "name"),
                "developer_name", Json.text(project.get("developer_name")), "stage", "interested", "is_project_active",
                Json.bool(project, "is_active"), "site_visits", new JsonArray(), "project_units", new JsonArray(),
                "created_at", Store.now(), "value", 0, "status", true);
        array(lead, "interested_projects").add(item);
        if (!array(lead, "project_ids").contains(new JsonPrimitive(projectId))) {
            array(lead, "project_ids").add(projectId);
        }
        return item;
    }

    private static String stageStatus(Store s, JsonObject lead, String stage) {
        JsonElement stages = Json.at(s.doc("constants"), "lead_stages." + Json.text(lead.get("currently_in")));
        if (stages != null && stages.isJsonArray()) {
            for (JsonElement e : stages.getAsJsonArray()) {
                if (stage.equals(Json.str(e.getAsJsonObject(), "value"))) {
                    return Json.str(e.getAsJsonObject(), "status");
                }
            }
        }
        return Json.text(lead.get("status"));
    }

    private static void assign(Store s, JsonObject lead, String salesId, String teamId) {
        if (salesId == null || salesId.isEmpty()) {
            return;
        }
        JsonObject user = s.find("users", salesId);
        if (user == null) {
            throw new Backend.Fail(422, "Sales person not found");
        }
        lead.addProperty("sales_id", salesId);
        obj(lead, "extras").add("sales_id", Json.obj("id", salesId, "text", Json.str(user, "name")));
        String team = teamId != null && !teamId.isEmpty() ? teamId : Json.str(user, "team_id");
        lead.addProperty("team_id", team);
        JsonObject t = s.find("teams", team);
        if (t != null) {
            lead.addProperty("team_name", Json.str(t, "name"));
        }
        lead.addProperty("re_assigned_on", Store.now());
    }

    // ---- activities ----------------------------------------------------------------------

    /** Adds a system feed entry to the lead's activities. */
    private static void feed(Store s, JsonObject lead, Req r, String feedType, String content) {
        JsonObject f = Api.template(s, "feed");
        Json.merge(f, Json.obj("_type", "Feed", "lead_id", Json.str(lead, "_id"), "lead_crm_id", lead.get("lead_id"),
                "sales_id", Json.str(r.user, "_id"), "feed_type", feedType, "content", content,
                "extras", Json.obj("sales_id", Json.obj("id", Json.str(r.user, "_id"), "text", Json.str(r.user, "name")))));
        s.insert("feeds", f);
    }

    /** A file of the client's document library (a folder's file, not a lead's document). */
    private static boolean libraryFile(JsonObject asset) {
        return Json.text(asset.get("lead_id")).isEmpty() && !Json.text(asset.get("folder")).isEmpty();
    }

    /** The asset with its url: a real server answers a URL its file store serves; this one serves the bytes itself. */
    private static JsonObject served(JsonObject asset) {
        if (Json.text(asset.get("url")).isEmpty()) {
            asset.addProperty("url", Backend.url() + "assets/" + Json.str(asset, "_id") + "/" + Json.str(asset, "name"));
        }
        return asset;
    }

    /** The library files an e-mail or a site visit names by asset_ids (comma-joined or a list) go with it, as a server sends them. */
    private static void attachAssets(Store s, String coll, JsonObject rec) {
        JsonElement ids = rec.get("asset_ids");
        if (!(coll.equals("emails") || coll.equals("site_visits")) || ids == null || ids.isJsonNull()) {
            return;
        }
        List<String> list = new ArrayList<>();
        if (ids.isJsonArray()) {
            ids.getAsJsonArray().forEach(e -> list.add(Json.text(e)));
        } else {
            list.addAll(List.of(Json.text(ids).split(",")));
        }
        boolean email = coll.equals("emails");
        JsonArray out = new JsonArray();
        for (String id : list) {
            JsonObject a = s.find("assets", id.trim());
            if (a == null || !libraryFile(a)) {
                continue;
            }
            String url = Json.str(served(a), "url");
            out.add(email ? Json.obj("file", Json.obj("url", url), "isinline", false)
                    : Json.obj("id", Json.str(a, "_id"), "name", Json.str(a, "name"), "url", url,
                            "remote_url", url, "content_type", Json.text(a.get("content_type"))));
        }
        rec.add(email ? "email_attachments" : "asset_info", out);
    }

    /** What an activity changes on its lead; its owner (extras.sales_id) is the user of its sales_id. */
    private static void onActivity(Store s, JsonObject lead, String coll, JsonObject rec) {
        String now = Store.now();
        JsonObject owner = s.find("users", Json.str(rec, "sales_id"));
        Json.merge(rec, Json.obj("extras", Json.obj("sales_id", Json.obj("id", Json.str(rec, "sales_id"), "text", owner == null ? null : Json.str(owner, "name")))));
        switch (coll) {
            case "notes":
                lead.add("last_note", rec.get("content"));
                break;
            case "calls":
                if (!rec.has("status")) {
                    rec.addProperty("status", "initiated");
                    rec.addProperty("called_on", now);
                }
                lead.addProperty("last_contact_attempted_at", now);
                if ("answered".equals(Json.str(rec, "status"))) {
                    lead.addProperty("last_contacted_at", now);
                }
                break;
            case "followups":
                if ("scheduled".equals(Json.text(rec.get("status"))) || !rec.has("status")) {
                    rec.addProperty("status", "scheduled");
                    lead.add("next_followup", rec.deepCopy());
                    lead.add("next_followup_scheduled_on", rec.get("scheduled_on"));
                } else {
                    lead.add("next_followup", null);
                }
                break;
            case "site_visits":
                if (!rec.has("status")) {
                    rec.addProperty("status", "scheduled");
                }
                lead.add("scheduled_site_visit", rec.get("scheduled_on"));
                break;
            default:
                lead.addProperty("last_contacted_at", now);
        }
        lead.addProperty("updated_at", now);
    }

    private static Object activities(Store s, Req r, JsonObject lead) {
        String type = norm(first(r.q("filters[_type]"), ""));
        String feedType = r.q("filters[feed_type]");
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, String> a : ACTIVITY.entrySet()) {
            for (JsonObject rec : s.all(a.getKey())) {
                if (!Json.str(lead, "_id").equals(Json.str(rec, "lead_id"))) {
                    continue;
                }
                if (type.equals("starred") ? !Json.bool(rec, "is_starred")
                        : !type.isEmpty() && !type.equals(norm(TYPE.get(a.getKey())))) {
                    continue;
                }
                if (feedType != null && !feedType.isEmpty() && a.getKey().equals("feeds") && !feedType.equals(Json.str(rec, "feed_type"))) {
                    continue;
                }
                rows.add(Json.obj(a.getValue(), rec, "created_at", rec.get("created_at")));
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Json.text(o.get("created_at"))).reversed());
        rows.forEach(o -> o.remove("created_at"));
        return Collections.page(r, "activities", rows);
    }

    private static String norm(String t) {
        String n = t == null ? "" : t.toLowerCase(Locale.ROOT).replace("_", "").replace(" ", "");
        return n.endsWith("es") && n.startsWith("sms") ? "sms" : (n.endsWith("s") && !n.equals("sms") ? n.substring(0, n.length() - 1) : n);
    }

    private static JsonObject activityRecord(Store s, String id) {
        for (String coll : ACTIVITY.keySet()) {
            JsonObject rec = s.find(coll, id);
            if (rec != null) {
                return rec;
            }
        }
        return null;
    }

    private static JsonObject activityRow(Store s, String id) {
        for (Map.Entry<String, String> a : ACTIVITY.entrySet()) {
            JsonObject rec = s.find(a.getKey(), id);
            if (rec != null) {
                return Json.obj(a.getValue(), rec);
            }
        }
        return null;
    }

    private static Object conversations(Store s, Req r, String coll) {
        List<JsonObject> leads = visibleLeads(s, r.user);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : s.all(coll)) {
            JsonObject lead = null;
            for (JsonObject l : leads) {
                if (Json.str(l, "_id").equals(Json.str(rec, "lead_id"))) {
                    lead = l;
                }
            }
            if (lead == null) {
                continue;
            }
            JsonObject item = rec.deepCopy();
            item.add("lead", Json.obj("_id", Json.str(lead, "_id"), "id", Json.str(lead, "_id"), "lead_id", lead.get("lead_id"),
                    "name", Json.str(lead, "name"), "stage", Json.str(lead, "stage"), "phone", Json.at(lead, "ui_primary_phone.ph_number")));
            item.addProperty("isMine", Json.str(r.user, "_id").equals(Json.str(rec, "sales_id")));
            String status = r.q("status");
            if (status != null && !status.isEmpty() && !status.equalsIgnoreCase(Json.str(rec, "status"))) {
                continue;
            }
            // the lists' filters send the lead's crm id typed by the user
            String leadId = r.q("search_attributes[lead_id]");
            if (leadId != null && !leadId.isEmpty() && !leadId.equals(Json.str(lead, "lead_id"))) {
                continue;
            }
            rows.add(Json.obj(ACTIVITY.get(coll), item, "created_at", rec.get("created_at")));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Json.text(o.get("created_at"))).reversed());
        rows.forEach(o -> o.remove("created_at"));
        JsonObject out = (JsonObject) Collections.page(r, "activities", rows);
        out.addProperty("filter_type", r.q("filters_type"));
        return out;
    }

    // ---- tasks ---------------------------------------------------------------------------

    private static Object tasks(Store s, Req r) {
        String salesId = r.p(0);
        List<JsonObject> rows = new ArrayList<>();
        String type = r.q("search_attributes[task_type]");
        String now = Store.now();
        for (JsonObject t : s.all("tasks")) {
            if (!salesId.equals(Json.str(t, "assignee_id")) && !salesId.equals(Json.str(t, "creator_id"))) {
                continue;
            }
            if (!eq(r.q("search_attributes[assignee_id]"), Json.str(t, "assignee_id"))
                    || !eq(r.q("search_attributes[creator_id]"), Json.str(t, "creator_id"))
                    || !eq(r.q("search_attributes[priority]"), Json.str(t, "priority"))
                    || !eq(r.q("search_attributes[taskable_type]"), Json.str(t, "taskable_type"))) {
                continue;
            }
            if (type != null && !type.isEmpty()) {
                boolean done = "completed".equals(Json.str(t, "status"));
                boolean overdue = !done && Json.text(t.get("due_on")).compareTo(now) < 0;
                boolean keep = type.equals("completed") ? done : type.equals("overdue") ? overdue
                        : type.equals("pending") || type.equals("open") ? !done : type.equals("all") || type.equals(Json.str(t, "status"));
                if (!keep) {
                    continue;
                }
            }
            String from = r.q("search_attributes[date_range_due_on_start]");
            String to = r.q("search_attributes[date_range_due_on_end]");
            String due = Json.text(t.get("due_on"));
            if (from != null && !from.isEmpty() && due.compareTo(from) < 0 || to != null && !to.isEmpty() && due.substring(0, Math.min(10, due.length())).compareTo(to) > 0) {
                continue;
            }
            rows.add(t);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Json.text(o.get("due_on"))));
        JsonObject out = (JsonObject) Collections.page(r, "tasks", rows);
        out.addProperty("task_type", type);
        return out;
    }

    private static void completeTask(Store s, JsonObject task, Req r) {
        if (!task.has("status")) {
            task.addProperty("status", "open");
        }
        if (!task.has("creator_id") || task.get("creator_id").isJsonNull()) {
            task.addProperty("creator_id", Json.str(r.user, "_id"));
        }
        task.remove("sales_id");
        JsonObject assignee = s.find("users", first(Json.str(task, "assignee_id"), Json.str(r.user, "_id")));
        if (assignee != null) {
            task.addProperty("assignee_id", Json.str(assignee, "_id"));
            task.addProperty("assignee_name", Json.str(assignee, "name"));
        }
        JsonObject creator = s.find("users", Json.str(task, "creator_id"));
        if (creator != null) {
            task.addProperty("creator_name", Json.str(creator, "name"));
        }
        if ("Lead".equals(Json.str(task, "taskable_type"))) {
            for (JsonObject lead : s.all("leads")) {
                if (Json.text(task.get("taskable_id")).equals(Json.str(lead, "_id"))) {
                    task.add("lead_id", lead.get("lead_id"));
                    task.add("lead_name", lead.get("name"));
                }
            }
        }
    }

    /** Names of the project, tower and developer a unit points at. */
    private static void fillUnitNames(Store s, JsonObject unit) {
        JsonObject project = s.find("projects", Json.str(unit, "project_id"));
        if (project != null) {
            unit.addProperty("project_name", Json.str(project, "name"));
            unit.add("developer_id", project.get("developer_id"));
            unit.add("developer_name", project.get("developer_name"));
        }
        JsonObject tower = s.find("project_towers", Json.str(unit, "project_tower_id"));
        if (tower != null) {
            unit.addProperty("project_tower_name", Json.str(tower, "name"));
        }
        for (JsonElement area : array(s.doc("constants"), "ProjectUnitAreas")) {
            if (Json.text(area.getAsJsonObject().get("id")).equals(Json.str(unit, "measure"))) {
                unit.addProperty("measure_label", Json.str(area.getAsJsonObject(), "text"));
            }
        }
    }

    /**
     * Units matching the query (search_params[...] or plain keys; a blank value filters nothing): bedrooms[] and
     * bathrooms[], the budget (base_price), carpet and saleable ranges, floor_range ("" = equal, lte, gte) with
     * floor_value, and, as text without case where a comma list matches any item, project_id, developer_id,
     * property_purpose, status, city, locality, facing, furnishing, property_type and type[] (the unit's type) and the
     * constants' project_unit_custom_fields. search_params[type], the unit type (residential, commercial), is not a
     * unit field.
     */
    private static List<JsonObject> matchingUnits(Store s, Req r) {
        List<String> bedrooms = new ArrayList<>(r.qAll("bedrooms[]"));
        bedrooms.addAll(r.qAll("search_params[bedrooms][]"));
        List<String> bathrooms = new ArrayList<>(r.qAll("bathrooms[]"));
        bathrooms.addAll(r.qAll("search_params[bathrooms][]"));
        List<String> types = new ArrayList<>(r.qAll("type[]"));
        types.addAll(r.qAll("search_params[type][]"));
        double min = parse(searchParam(r, "price_min"));
        double max = parse(searchParam(r, "price_max"));
        double carpetMin = parse(searchParam(r, "carpet_area_min"));
        double carpetMax = parse(searchParam(r, "carpet_area_max"));
        double saleableMin = parse(searchParam(r, "saleable_area_min"));
        double saleableMax = parse(searchParam(r, "saleable_area_max"));
        String floorRange = searchParam(r, "floor_range");
        String floorValue = searchParam(r, "floor_value");
        double at = parse(floorValue);
        // text filters: {unit field, wanted values}
        List<String[]> texts = new ArrayList<>();
        for (String name : List.of("project_id", "developer_id", "property_purpose", "status", "city", "locality", "facing", "furnishing")) {
            texts.add(new String[] {name, searchParam(r, name)});
        }
        texts.add(new String[] {"type", searchParam(r, "property_type")});
        texts.add(new String[] {"type", String.join(",", types)});
        for (JsonElement field : array(s.doc("constants"), "project_unit_custom_fields")) {
            String name = Json.str(field.getAsJsonObject(), "name");
            texts.add(new String[] {name, searchParam(r, name)});
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : s.all("project_units")) {
            double price = parse(Json.text(u.get("base_price")));
            double carpet = parse(Json.text(u.get("carpet")));
            double saleable = parse(Json.text(u.get("saleable")));
            double floor = parse(Json.text(u.get("floor")));
            if (!listed(String.join(",", bedrooms), String.valueOf((int) parse(Json.text(u.get("bedrooms")))))
                    || !listed(String.join(",", bathrooms), String.valueOf((int) parse(Json.text(u.get("bathrooms")))))
                    || texts.stream().anyMatch(t -> !listed(t[1], Json.str(u, t[0])))
                    || min > 0 && price < min || max > 0 && price > max
                    || carpetMin > 0 && carpet < carpetMin || carpetMax > 0 && carpet > carpetMax
                    || saleableMin > 0 && saleable < saleableMin || saleableMax > 0 && saleable > saleableMax
                    || floorValue != null && !floorValue.isBlank()
                        && ("lte".equals(floorRange) ? floor > at : "gte".equals(floorRange) ? floor < at : floor != at)) {
                continue;
            }
            out.add(u);
        }
        return out;
    }

    /** Whether a value is one of a comma list (items trimmed, without case); a blank list takes any value. */
    private static boolean listed(String wanted, String value) {
        if (wanted == null || wanted.isBlank()) {
            return true;
        }
        for (String item : wanted.split(",")) {
            if (item.trim().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** A search parameter, sent plain or as search_params[name]. */
    private static String searchParam(Req r, String name) {
        return first(r.q(name), r.q("search_params[" + name + "]"));
    }

    // ---- places ----------------------------------------------------------------------------

    /** Projects with a position, nearest first, as Places nearby-search results. */
    private static JsonObject nearby(Store s, Req r) {
        String location = r.q("location");
        // The location is read as "lat,lng" or as location[lat] and location[lng], and no other
        // query parameter is read here; the Places nearby search service also takes radius,
        // keyword, type and key, and limits its results by them.
        double lat = parse(location != null ? location.split(",")[0] : r.q("location[lat]"));
        double lng = parse(location != null && location.contains(",") ? location.split(",")[1] : r.q("location[lng]"));
        List<JsonObject> places = new ArrayList<>();
        for (JsonObject p : s.all("projects")) {
            if (p.has("lat") && p.has("lng")) {
                // This distance is the plain straight-line gap between the degree values, not a
                // distance over the earth in meters.
                double d = Math.hypot(parse(Json.text(p.get("lat"))) - lat, parse(Json.text(p.get("lng"))) - lng);
                // Each result here has only name, vicinity and geometry.location, while a Places
                // nearby search result also has fields such as place_id.
                places.add(Json.obj("name", Json.str(p, "name"), "vicinity", Json.text(Json.at(p, "address.address1")) + ", " + Json.text(Json.at(p, "address.city")),
                        "distance", d, "geometry", Json.obj("location", Json.obj("lat", parse(Json.text(p.get("lat"))), "lng", parse(Json.text(p.get("lng")))))));
            }
        }
        // Results are always sorted nearest first here, whereas the Places service sorts by
        // prominence unless rankby=distance is sent.
        places.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        places.forEach(o -> o.remove("distance"));
        return Json.obj("results", Json.arr(places), "status", places.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    // ---- helpers ---------------------------------------------------------------------------

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) {
                to.add(k, from.get(k));
            }
        }
    }

    /** Rows kept by id (a sent row with a known _id updates it, one without is added), minus the removed ids. */
    private static JsonArray upsert(Store s, JsonArray rows, JsonArray items, JsonElement removed) {
        JsonArray out = new JsonArray();
        List<String> gone = removed == null || removed.isJsonNull() ? new ArrayList<>() : asList(removed);
        for (JsonElement e : rows) {
            if (!gone.contains(Json.str(e.getAsJsonObject(), "_id"))) {
                out.add(e.deepCopy());
            }
        }
        for (JsonElement x : withIds(s, items)) {
            JsonObject o = x.getAsJsonObject();
            JsonObject known = null;
            for (JsonElement e : out) {
                if (Json.str(o, "_id").equals(Json.str(e.getAsJsonObject(), "_id"))) {
                    known = e.getAsJsonObject();
                }
            }
            if (known != null) {
                Json.merge(known, o);
            } else {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonArray withIds(Store s, JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (!o.has("_id") || o.get("_id").isJsonNull()) {
                    o.addProperty("_id", s.newId());
                }
                out.add(o);
            }
        }
        return out;
    }

    private static List<String> asList(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(Json.text(x)));
        } else if (e != null && !e.isJsonNull()) {
            out.add(Json.text(e));
        }
        return out;
    }

    private static int count(Store s, String coll, String key, String value) {
        int n = 0;
        for (JsonObject o : s.all(coll)) {
            if (value != null && value.equals(Json.text(o.get(key)))) {
                n++;
            }
        }
        return n;
    }

    private static boolean eq(String want, String have) {
        return want == null || want.isEmpty() || want.equals(have);
    }

    static String first(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    static double parse(String v) {
        try {
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
