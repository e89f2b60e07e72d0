// Stand-in for a copied Lottie key path (the app's copy of Lottie internals; not the served Lottie's API).
package model;

import java.util.ArrayList;
import java.util.List;

public class KeyPathElement {
    public final List<String> keys;
    public Object resolved;

    public KeyPathElement(KeyPathElement other) {
        this.keys = new ArrayList<>(other.keys);
        this.resolved = other.resolved;
    }

    // Whether the key at this depth is the name, or a wildcard.
    public boolean matches(int depth, String name) {
        if (depth >= keys.size()) {
            return false;
        }
        String key = keys.get(depth);
        return key.equals(name) || key.equals("*") || key.equals("**");
    }
}
