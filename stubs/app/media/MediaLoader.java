// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): its default loader.
package app.media;

public final class MediaLoader {
}
