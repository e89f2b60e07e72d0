// Stand-in for a library cast check (not served).
package shared;

public final class Casts {
    public static void checkCast(Object value) {
    }
}
