// Stand-in for a copied Lottie line cap/join enum helper (the app's copy of Lottie internals; not the served Lottie's API).
package enums;

public final class LineEnums {
    // The position of the constant in its enum, or -1.
    public static int indexOf(Object value) {
        return value instanceof Enum ? ((Enum<?>) value).ordinal() : -1;
    }
}
