// Stand-in for the Google Mobile Ads signal generator (not served); only the members the app calls.
package signals;

public class SignalGenerator {
    public Object reporter;
    public Object config;
}
