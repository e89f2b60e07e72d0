// Stand-in for the Firebase measurement logger (not served); only the members the app calls.
package p4;

public class H_2 {
    public final F_2 y = new F_2();
    public final F_2 B = new F_2();
    public final F_2 D = new F_2();
    public final F_2 E = new F_2();
    public final F_2 G = new F_2();

    public static G_2 p0(String appId) {
        return new G_2(appId);
    }
}
