// Stand-in for the Firebase measurement service (not served).
package app.measurement;

public class Analytics {
}
