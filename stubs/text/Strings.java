// Stand-in for a string helper (library internal, not served).
package text;

public class Strings {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
