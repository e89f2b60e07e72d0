// Stand-in for an outlined hash helper of a compiled library (not served).
package n0;

public final class b_2 {
    // (base + text's hash) times the factor.
    public static int c(int base, int factor, String text) {
        return (base + (text == null ? 0 : text.hashCode())) * factor;
    }
}
