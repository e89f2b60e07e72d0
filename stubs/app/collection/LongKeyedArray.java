// Stand-in for a long-keyed array of a library (not served).
package app.collection;

import java.util.TreeMap;

public class LongKeyedArray extends TreeMap<Long, Object> {
}
