// Stand-in for the UMP form loader (not served); only the members the app calls.
package k4;

import java.util.concurrent.atomic.AtomicReference;

public class m_2 {
    public final AtomicReference<Object> b = new AtomicReference<>();
    public K_2 a;
}
