// Stand-in for Firebase Remote Config (ConfigContainer): the values of one config, with its builder.
package fetch;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigSnapshot {
    public final JSONObject json;

    /** Only the values are kept: nothing reads the fetch date, rollouts or personalization here. */
    public ConfigSnapshot(JSONObject values, Date date, JSONArray items, JSONObject extras) {
        this.json = values == null ? new JSONObject() : values;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Object values = new JSONObject();
        public Object date;
        public Object items;
        public Object extras;
    }
}
