// Stand-in for a library string helper (not served), under the name BackgroundJob and BackgroundCall use; text.Strings holds it.
package app.text;

public final class PathBuilder extends text.Strings {
}
