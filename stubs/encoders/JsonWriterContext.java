// Stand-in for the Firebase JSON writer (not served): it writes each value as JSON.
package encoders;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import org.json.JSONObject;

/**
 * Unlike Firebase's JSON writer, this ignores every encoder map and the fallback, and writes
 * values through org.json instead.
 */
public class JsonWriterContext {
    public final Writer writer;
    private final boolean ignoreNulls;

    public JsonWriterContext(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
            Object fallbackEncoder, boolean ignoreNulls) {
        this.writer = writer;
        this.ignoreNulls = ignoreNulls;
    }

    public JsonWriterContext add(Object value) throws IOException {
        if (value == null && ignoreNulls) {
            return this;
        }
        Object json = JSONObject.wrap(value);
        writer.write(json == null ? "null" : json instanceof String ? JSONObject.quote((String) json) : json.toString());
        return this;
    }

    public void close() throws IOException {
        writer.flush();
    }
}
