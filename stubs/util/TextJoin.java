// Stand-in for a string helper of Crashlytics, as AdController names it.
package util;

public final class TextJoin {
    public static String join(String first, String second) {
        return first + second;
    }
}
