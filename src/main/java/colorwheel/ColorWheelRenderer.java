package colorwheel;

/**
 * Holds the fields of the last push message, for the notification that shows it.
 */
public final class ColorWheelRenderer {
    public static String title;
    public static String content;
    public static String imageUrl;
    public static String iconUrl;
    public static String gameUrl;
}
