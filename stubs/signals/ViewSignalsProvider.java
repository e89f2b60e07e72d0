// Stand-in for the Google Mobile Ads click signals provider (not served).
package signals;

public interface ViewSignalsProvider {
    Object getClickSignals(String query);
}
