// Stand-in for the Firebase measurement event names (not served).
package p4;

public final class i0_2 {
    public static final String[] a = new String[0];
    public static final String[] c = new String[0];

    // The name at the same index in the second table, or null.
    public static String d(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
