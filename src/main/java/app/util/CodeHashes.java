package app.util;

/** Hash codes of plain values. */
public final class CodeHashes {
    /**
     * Same value as Integer.hashCode(int), which is the int itself.
     */
    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
