// Stand-in for WorkManager's execution listener (of the obfuscated copy the code names; not the served API).
package app.dispatch;

public interface a_2 {
    void a(String workSpecId, boolean needsReschedule);
}
