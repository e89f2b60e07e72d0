// Stand-in for a library string helper (not served).
package app.text;

public final class PathBuilder {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
