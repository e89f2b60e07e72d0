// Stand-in for the Google Mobile Ads signal web view (not served).
package signals;

public class SignalWebView {
}
