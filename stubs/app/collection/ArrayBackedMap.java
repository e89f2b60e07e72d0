// Stand-in for a Firebase components dependency map (not served).
package app.collection;

import java.util.HashMap;

public class ArrayBackedMap extends HashMap<Object, Object> {
}
