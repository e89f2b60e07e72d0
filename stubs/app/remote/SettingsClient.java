// Stand-in for the Crashlytics settings client (not served): there is no settings server, so every request fails.
package app.remote;

import app.http.HttpGetRequest;
import app.settings.SettingsRequest;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsClient {
    public Object url;
    public Object requestFactory;

    public static HashMap<String, String> queryParams(SettingsRequest request) {
        HashMap<String, String> params = new HashMap<>();
        params.put("instance", request.instanceId);
        return params;
    }

    /**
     * No headers set, unlike Crashlytics' settings call.
     */
    public static void applyHeaders(HttpGetRequest request, SettingsRequest settings) {
    }

    public JSONObject parseResponse(String body) throws JSONException {
        return body == null ? null : new JSONObject(body);
    }
}
