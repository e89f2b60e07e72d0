// Stand-in for a Google Mobile Ads full-screen callback (not served).
package app.ads;

public interface FullScreenCallback {
    void L();
}
