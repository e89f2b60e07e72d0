// Stand-in for the Firebase measurement consent types (not served).
package p4;

public enum g_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
