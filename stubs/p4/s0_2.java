// Stand-in for the Firebase measurement preferences (not served); only the members the app calls.
package p4;

import java.util.concurrent.atomic.AtomicReference;

public class s0_2 {
    public final AtomicReference<Object> z = new AtomicReference<>();
}
