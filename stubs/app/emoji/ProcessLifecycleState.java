// Stand-in for the process lifecycle owner's counters (private in the served lifecycle-process 2.6.2).
package app.emoji;

import androidx.lifecycle.LifecycleRegistry;

public class ProcessLifecycleState {
    public int t;
    public int s;
    public boolean u = true;
    public boolean v = true;
    public LifecycleRegistry x;
}
