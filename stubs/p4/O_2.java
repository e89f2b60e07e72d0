// Stand-in for the Firebase measurement order log (not served); only the members the app calls.
package p4;

public abstract class O_2 {
    public Store y;

    public abstract Consent o0();

    public interface Consent {
        boolean f(g_2 type);
    }

    public interface Store {
        void p(String appInstanceId);
    }
}
