// Stand-in for the Firebase components lazy set (not served); only the members the app calls.
package components;

import java.util.HashSet;
import java.util.Set;

public class SetHolder {
    public Set<Object> nullableSet;
    public Set<Object> set = new HashSet<>();
}
