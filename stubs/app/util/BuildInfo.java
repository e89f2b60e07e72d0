// Stand-in for ExoPlayer's Util.areEqual under the name EventRouter uses.
package app.util;

import java.util.Objects;

public final class BuildInfo {
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
