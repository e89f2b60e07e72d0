// Stand-in for the UMP action handler (not served).
package k4;

import java.util.concurrent.Executor;
import org.json.JSONObject;

public interface N_2 {
    Executor b();

    boolean a(String action, JSONObject args);
}
