// Stand-in for the Firebase measurement settings (not served).
package app.measurement;

public class AppSettings {
}
