// Stand-in for androidx's safe iterable map (its iterator registry is private in the served arch core 2.2.0).
package app.collections;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableMap {
    public final Map<Object, Object> entries = new LinkedHashMap<>();
    public final Map<Object, Boolean> iterators = new WeakHashMap<>();
}
