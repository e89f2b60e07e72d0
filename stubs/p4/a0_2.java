// Stand-in for the Firebase measurement core (not served); only the members the app calls.
package p4;

public class a0_2 {
    public H_2 A = new H_2();
    public Y0_2 D;
    public Names E;
    public Z_2 B = new Z_2();
    public O_2 z;
    public s0_2 H = new s0_2();

    public static void g(Object component) {
        check(component);
    }

    public static void e(Object component) {
        check(component);
    }

    public static void f(Object component) {
        check(component);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public interface Names {
        String e(String name);

        String d(String appId);
    }
}
