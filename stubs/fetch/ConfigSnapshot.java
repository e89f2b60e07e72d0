// Stand-in for Firebase Remote Config (ConfigContainer): the values of one config, with its builder.
package fetch;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigSnapshot {
    public final JSONObject json;
    public final Date date;
    public final JSONArray items;
    public final JSONObject extras;

    public ConfigSnapshot(JSONObject values, Date date, JSONArray items, JSONObject extras) {
        this.json = values == null ? new JSONObject() : values;
        this.date = date == null ? new Date(0) : date;
        this.items = items == null ? new JSONArray() : items;
        this.extras = extras == null ? new JSONObject() : extras;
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
