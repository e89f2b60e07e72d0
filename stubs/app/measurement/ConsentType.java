// Stand-in for the Firebase measurement consent types (not served).
package app.measurement;

public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    // The order of the two types in the compact policy string.
    public static final ConsentType[] compactOrder = {AD_STORAGE, ANALYTICS_STORAGE};

    // The bundle key of the type.
    public final String key;

    ConsentType(String key) {
        this.key = key;
    }
}
