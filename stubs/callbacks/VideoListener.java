// Stand-in for a Google Mobile Ads video listener (not served).
package callbacks;

public interface VideoListener {
    void h();
}
