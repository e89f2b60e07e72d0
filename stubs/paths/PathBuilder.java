// Stand-in for a string builder helper (library internal, not served).
package paths;

public final class PathBuilder {
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
