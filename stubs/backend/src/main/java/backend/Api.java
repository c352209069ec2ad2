// Part of the backend stand-in (stands in for the app's REST server): sign-in, users and configuration endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Api {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Pending one-time passwords by user id (the message a real server would send by SMS/e-mail). */
    static final Map<String, String> PENDING_OTP = new ConcurrentHashMap<>();

    private Api() {
    }

    static void register(Backend b) {
        Store s = b.store;

        // ---- sign-in, OTP verify / resend ----
        b.open("POST", "mobile/create\\.json", r -> signIn(s, r));
        // ---- logout: forget the FCM id and end the session (the token stops working) ----
        b.on("POST", "mobile/logout\\.json", r -> {
            String fcm = r.b("fcm_id");
            removeFcm(r.user, fcm);
            r.user.addProperty("authentication_token", UUID.randomUUID().toString());
            return Json.obj("success", true, "message", "Signed out successfully.");
        });
        // ---- user: FCM token (query user[fcm_id]), profile and password update ----
        b.on("PUT", "client/users/(\\p{XDigit}{24})\\.json", r -> updateUser(s, r));
        b.on("GET", "client/users/([^/]+)/show_mobile_user_details\\.json", r -> {
            JsonObject user = ownUser(s, r, r.p(0));
            return Json.obj("current_user", currentUser(s, user));
        });
        // ---- configuration (103, 104) ----
        b.on("GET", "client/constants\\.json", r -> Json.obj("Constants", constants(s, r.user)));
        b.on("GET", "client/inventory_constants\\.json", r -> s.doc("inventory_constants"));
        b.on("POST", "client/users/change_work_as_manager\\.json", r -> {
            r.user.addProperty("work_as_manager", Boolean.parseBoolean(r.q("work_as_manager")));
            return Json.obj("success", true, "work_as_manager", r.user.get("work_as_manager"));
        });

        Domain.register(b);
        Dashboard.register(b);
        Configuration.register(b);
        Collections.register(b);
    }

    // ---- sign-in ------------------------------------------------------------------------

    private static Object signIn(Store s, Req r) {
        String userId = r.b("user_id");
        if (userId != null && !userId.isEmpty()) {
            JsonObject user = s.find("users", userId);
            if (user == null || !PENDING_OTP.containsKey(userId)) {
                throw new Backend.Fail(401, "Your session has expired. Please sign in again.");
            }
            if ("true".equals(r.b("user.resend_otp"))) {
                sendOtp(user);
                JsonObject out = otpPending(user);
                out.addProperty("message", "OTP sent again.");
                return out;
            }
            String otp = r.b("user.password");
            if (otp == null || !otp.equals(PENDING_OTP.get(userId))) {
                throw new Backend.Fail(401, "Invalid OTP. Please try again.");
            }
            PENDING_OTP.remove(userId);
            return signedIn(user);
        }
        String email = r.b("user.email");
        String password = r.b("user.password");
        JsonObject user = s.findBy("users", "email", email == null ? null : email.trim());
        if (user == null || password == null || !password.equals(Json.str(user, "password"))) {
            throw new Backend.Fail(401, "Invalid email or password.");
        }
        if (!Json.bool(user, "is_active")) {
            throw new Backend.Fail(403, "Access denied.");
        }
        if (Json.bool(user, "otp_required")) {
            sendOtp(user);
            return otpPending(user);
        }
        return signedIn(user);
    }

    private static void sendOtp(JsonObject user) {
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        PENDING_OTP.put(Json.str(user, "_id"), otp);
        // The password is only printed to standard output next to the user's e-mail. It is not
        // sent by SMS or e-mail as the app's server does, so a person reads it from the console
        // and a test reads it through Backend.pendingOtp.
        System.out.println("[backend] OTP for " + Json.str(user, "email") + ": " + otp);
    }

    private static JsonObject otpPending(JsonObject user) {
        return Json.obj("otp_sent", true, "user_id", Json.str(user, "_id"), "mobile", Json.str(user, "phone"),
                "email", Json.str(user, "email"),
                "is_email_enabled", Json.bool(user, "otp_by_email"), "is_sms_enabled", Json.bool(user, "otp_by_sms"),
                "authentication_token", "", "sales_id", "");
    }

    private static JsonObject signedIn(JsonObject user) {
        if (Json.str(user, "authentication_token") == null) {
            user.addProperty("authentication_token", UUID.randomUUID().toString());
        }
        return Json.obj("otp_sent", false, "user_id", Json.str(user, "_id"), "mobile", Json.str(user, "phone"),
                "email", Json.str(user, "email"),
                "is_email_enabled", Json.bool(user, "otp_by_email"), "is_sms_enabled", Json.bool(user, "otp_by_sms"),
                "authentication_token", Json.str(user, "authentication_token"), "sales_id", Json.str(user, "_id"));
    }

    // ---- users --------------------------------------------------------------------------

    /** The user at id, which must be the signed-in one (403 otherwise). */
    static JsonObject ownUser(Store s, Req r, String id) {
        JsonObject user = s.find("users", id);
        if (user == null) {
            throw new Backend.Fail(404, "Not found");
        }
        if (user != r.user) {
            throw new Backend.Fail(403, "You can only change your own profile.");
        }
        return user;
    }

    private static Object updateUser(Store s, Req r) {
        JsonObject user = ownUser(s, r, r.p(0));
        String fcm = r.q("user[fcm_id]");
        if (fcm != null) {
            if (!fcm.isEmpty()) {
                JsonArray ids = fcmIds(user);
                if (!ids.contains(new JsonPrimitive(fcm))) {
                    ids.add(fcm);
                }
            }
            return firebaseUser(s, user);
        }
        JsonElement e = r.body.get("user");
        JsonObject patch = e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
        String accessible = r.q("user[accessible_leads]");
        if (accessible != null) {
            user.addProperty("accessible_leads", Boolean.parseBoolean(accessible));
            return firebaseUser(s, user);
        }
        if (patch.has("password") && !patch.get("password").isJsonNull()) {
            String current = Json.str(patch, "current_password");
            if (current == null || !current.equals(Json.str(user, "password"))) {
                throw new Backend.Fail(422, "Current password is invalid");
            }
            String password = Json.str(patch, "password");
            if (password.length() < 6) {
                throw new Backend.Fail(422, "Password is too short (minimum is 6 characters)");
            }
            String confirmation = Json.str(patch, "password_confirmation");
            if (confirmation != null && !confirmation.equals(password)) {
                throw new Backend.Fail(422, "Password confirmation doesn't match Password");
            }
            user.addProperty("password", password);
        }
        for (String key : new String[]{"first_name", "last_name", "email", "phone", "time_zone"}) {
            if (patch.has(key) && !patch.get(key).isJsonNull()) {
                user.add(key, patch.get(key));
            }
        }
        // A sent "+<dial code><number>" is kept with its dial code apart in phone_codes: an Indian
        // number (the client's country) in national form ("+919800000101" as "09800000101"), any
        // other as its digits ("+447700900123" as "447700900123").
        String phone = Json.str(user, "phone");
        if (phone != null && phone.startsWith("+")) {
            String code = dialCode(phone.substring(1));
            user.addProperty("phone", "91".equals(code) ? "0" + phone.substring(3) : phone.substring(1));
            Domain.obj(user, "phone_codes").addProperty("primary", code);
        }
        user.addProperty("name", (Json.str(user, "first_name") + " " + Json.str(user, "last_name")).trim());
        return userModel(s, user);
    }

    /** E.164's one- and two-digit country codes; every other one has three digits. */
    private static final Set<String> SHORT_DIAL_CODES = Set.of("1", "7", "20", "27", "30", "31", "32", "33", "34", "36",
            "39", "40", "41", "43", "44", "45", "46", "47", "48", "49", "51", "52", "53", "54", "55", "56", "57", "58",
            "60", "61", "62", "63", "64", "65", "66", "81", "82", "84", "86", "90", "91", "92", "93", "94", "95", "98");

    /** The country code an international number's digits begin with: "91" for "919800000101". */
    private static String dialCode(String digits) {
        for (int n = 1; n <= 2; n++) {
            if (digits.length() > n && SHORT_DIAL_CODES.contains(digits.substring(0, n))) {
                return digits.substring(0, n);
            }
        }
        return digits.substring(0, Math.min(3, digits.length()));
    }

    private static JsonArray fcmIds(JsonObject user) {
        if (!user.has("fcm_ids") || !user.get("fcm_ids").isJsonArray()) {
            user.add("fcm_ids", new JsonArray());
        }
        return user.getAsJsonArray("fcm_ids");
    }

    private static void removeFcm(JsonObject user, String fcm) {
        if (fcm != null) {
            fcmIds(user).remove(new JsonPrimitive(fcm));
        }
    }

    private static final String[] PUBLIC_USER_KEYS = {"_id", "first_name", "last_name", "name", "email", "phone",
        "phone_codes", "role", "department", "team_id", "time_zone", "is_active", "assign_leads", "allow_to_manage_leads",
        "custom_role_can_manage_tasks", "work_as_manager", "manager_id", "roaster", "accessible_teams"};

    /** A user as the UserModel the app reads (no password or token). */
    static JsonObject userModel(Store s, JsonObject user) {
        JsonObject out = s.doc("templates").has("user_model") ? s.doc("templates").getAsJsonObject("user_model").deepCopy() : new JsonObject();
        for (String k : PUBLIC_USER_KEYS) {
            if (user.has(k)) {
                out.add(k, user.get(k));
            }
        }
        out.add("id", user.get("_id"));
        return out;
    }

    private static JsonObject firebaseUser(Store s, JsonObject user) {
        JsonObject out = template(s, "firebase_user");
        Json.merge(out, userModel(s, user));
        return out;
    }

    static JsonObject template(Store s, String name) {
        JsonElement t = s.doc("templates").get(name);
        return t != null && t.isJsonObject() ? t.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /** The signed-in user as constants' current_user. */
    static JsonObject currentUser(Store s, JsonObject user) {
        JsonObject out = template(s, "current_user");
        Json.merge(out, userModel(s, user));
        out.add("id", user.get("_id"));
        out.addProperty("allow_creating_leads", true);
        out.addProperty("accessible_leads", Json.bool(user, "accessible_leads"));
        out.addProperty("manage_tasks", Json.bool(user, "custom_role_can_manage_tasks"));
        out.add("gps_tracking_enabled", Json.of(Json.bool(user, "gps_tracking_enabled")));
        out.add("call_availabilities", Configuration.todaysCallAvailability(user));
        if (user.has("industry")) {
            out.add("industry", user.get("industry"));
        }
        // The first custom dashboard (when any) is everyone's primary one.
        for (JsonObject d : s.all("custom_dashboards")) {
            out.add("primary_dashboard_details", Json.obj("id", Json.str(d, "_id"), "name", Json.str(d, "name")));
            break;
        }
        return out;
    }

    /** The constants document with the parts that come from the data: user, users, teams, projects, client. */
    private static JsonObject constants(Store s, JsonObject user) {
        JsonObject c = s.doc("constants").deepCopy();
        c.add("current_user", currentUser(s, user));
        JsonArray users = new JsonArray();
        for (JsonObject u : s.all("users")) {
            users.add(userModel(s, u));
        }
        c.add("Users", users);
        JsonArray teams = new JsonArray();
        for (JsonObject t : s.all("teams")) {
            teams.add(t.deepCopy());
        }
        c.add("Teams", teams);
        JsonArray projects = new JsonArray();
        for (JsonObject p : s.all("projects")) {
            projects.add(Json.obj("_id", Json.str(p, "_id"), "name", Json.str(p, "name"),
                    "developer_id", Json.text(p.get("developer_id")), "developer_name", Json.text(p.get("developer_name")),
                    "is_active", Json.bool(p, "is_active"), "inventory_enabled", true));
        }
        c.add("Projects", projects);
        JsonObject client = s.doc("client").deepCopy();
        if (c.has("client") && c.get("client").isJsonObject()) {
            Json.merge(c.getAsJsonObject("client"), client);
        } else {
            c.add("client", client);
        }
        // the users below this one: a manager's team, everyone for an admin, else the user alone
        JsonArray below = new JsonArray();
        for (JsonObject u : s.all("users")) {
            boolean team = Json.text(u.get("team_id")).equals(Json.text(user.get("team_id")));
            if (Json.str(u, "_id").equals(Json.str(user, "_id")) || "admin".equals(Json.str(user, "role"))
                    || "manager".equals(Json.str(user, "role")) && team) {
                below.add(Json.str(u, "_id"));
            }
        }
        c.add("HierarchyNodeData", Json.obj("sales_ids", below));
        return c;
    }
}
