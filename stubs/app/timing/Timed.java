// Stand-in for RxJava's Timed value (not served).
package app.timing;

import java.util.concurrent.TimeUnit;

public final class Timed {
    public Timed(Object value, long time, TimeUnit unit) {
    }
}
