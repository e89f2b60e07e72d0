// Stand-in for the Firebase measurement service (not served); only the members the app calls.
package p4;

public abstract class U0_2 {
    public k_2 u;
    public U_2 s;
    public M_2 y;

    public static void F(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public abstract void b();

    public abstract void j(b_2 event, a1_2 request);

    public abstract void m(b_2 event, a1_2 request);

    public abstract void k(V0_2 property, a1_2 request);

    public abstract void p(V0_2 property, a1_2 request);

    public abstract void f(q_2 event, String appId);

    public abstract H_2 y();

    public abstract Object T();

    public abstract Y0_2 O();
}
