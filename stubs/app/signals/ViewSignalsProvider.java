// Stand-in for the Google Mobile Ads signals provider (not served), under the name BackgroundCall uses.
package app.signals;

public interface ViewSignalsProvider extends signals.ViewSignalsProvider {
    Object getViewSignals();
}
