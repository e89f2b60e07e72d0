// Stand-in for the lifecycle ViewModel creation extras (not in the served lifecycle 2.3.1).
package extras;

import java.util.LinkedHashMap;
import java.util.Map;

public class Extras {
    public static final Extras empty = new Extras();

    public final Map<Object, Object> map = new LinkedHashMap<>();
}
