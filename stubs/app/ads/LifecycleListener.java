// Stand-in for Google Mobile Ads (the video lifecycle callbacks a VideoController holds).
package app.ads;

public interface LifecycleListener {
}
