// Stand-in for WorkManager's worker wrapper (of the obfuscated copy the code names; not the served API); only the members the app calls.
package app.dispatch;

public abstract class o_2 {
    public static final String L = "WorkerWrapper";

    public Spec w = new Spec();
    public Object J;
    public Worker x;
    public A0.o_2 z;

    public abstract void c();

    public static class Spec {
        public String c;
    }

    public interface Worker {
        Object startWork();
    }
}
