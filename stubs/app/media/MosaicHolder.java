// Stand-in for a Google Mobile Ads internal switch (not served).
package app.media;

public interface MosaicHolder {
    boolean isEnabled();
}
