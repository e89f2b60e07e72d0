// Stand-in for WorkManager's processor holder (of the obfuscated copy the code names; not the served API).
package app.dispatch;

public class n_2 {
    public Target z;

    public interface Target {
        void g(String workSpecId, A0.q_2 runtimeExtras);
    }
}
