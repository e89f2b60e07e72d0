// Stand-in for an outlined hash helper of a compiled library (not served).
package u;

public final class e {
    public static int c(int value) {
        return Integer.hashCode(value);
    }
}
