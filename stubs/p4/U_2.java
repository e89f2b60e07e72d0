// Stand-in for the Firebase measurement config store (not served); only the members the app calls.
package p4;

import java.util.HashMap;

public class U_2 {
    public final HashMap<String, Object> A = new HashMap<>();
    public final HashMap<String, Object> C = new HashMap<>();
}
