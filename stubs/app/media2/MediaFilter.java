// Stand-in for a Google Mobile Ads media filter (not served).
package app.media2;

public interface MediaFilter {
}
