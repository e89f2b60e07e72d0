// Stand-in for androidx's safe iterable map iterator (private in the served arch core 2.2.0).
package app.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class MapIterator implements Iterator<Object> {
    private final Iterator<Map.Entry<Object, Object>> entries;

    public MapIterator(IterableMap map) {
        this.entries = new ArrayList<>(map.entries.entrySet()).iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }
}
