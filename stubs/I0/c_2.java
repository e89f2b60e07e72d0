// Stand-in for WorkManager's greedy scheduler (of the obfuscated copy the code names; not the served API); only the members the app calls.
package I0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
    public final Object u = new Object();
    public final Map<String, Object> x = new HashMap<>();
    public final List<Object> y = new ArrayList<>();
    public Tracker z;

    public interface Tracker {
        void b(List<Object> workSpecs);
    }
}
