// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served by the registry): defaults, plus an optional fetched template from the JVM setting "selldo.remoteconfig".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Values come from three layers: the defaults set by the app, the last fetched template and the
 * activated one. There is no config server: a fetch reads the template from the system property
 * {@code selldo.remoteconfig} (a JSON object of key to value) when it is set, else it fetches an
 * empty template, so the defaults stay in force.
 */
public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Fetches the template; the cache age does not matter as nothing is cached remotely. */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        try {
            fetched = readTemplate();
            return Tasks.forResult(null);
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    /** Activates the last fetched template; true when that changed the active values. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null || fetched.equals(active)) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(true);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        try {
            fetched = readTemplate();
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
        return activate();
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        if (defaults.containsKey(key)) {
            return defaults.get(key);
        }
        return DEFAULT_VALUE_FOR_STRING;
    }

    private static Map<String, String> readTemplate() throws JSONException {
        Map<String, String> template = new HashMap<>();
        String json = System.getProperty("selldo.remoteconfig");
        if (json == null || json.trim().isEmpty()) {
            return template;
        }
        JSONObject object = new JSONObject(json);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            template.put(key, String.valueOf(object.get(key)));
        }
        return template;
    }
}
