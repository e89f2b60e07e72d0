// Stand-in for the Play Services argument checks (not served).
package checks;

public class Guards {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
