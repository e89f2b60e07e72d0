// Stand-in for RxJava's Scheduler (not served); only the members the app calls.
package app.rx;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    public static long now(TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }
}
