/*
 * Directory paths are computed once, when the class loads, from the external storage root and the
 * public Downloads directory. Each location has a Downloads-based form, used on API 30+, and a
 * storage-root form, used below. The class holds constants only and has no logic.
 */
package app.storage;

import android.os.Environment;

import java.io.File;

public abstract class StoragePaths {
    public static final String legacyRecyclerBin = Environment.getExternalStorageDirectory().getAbsolutePath() + "/EagleGallery/.eagleRecyclerBin";
    public static final String recyclerBin = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/EagleGallery/.eagleRecyclerBin";
    public static final String restoredPublic = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/EagleGallery/Restored";
    /**
     * Holds exactly the same string as restoredPublic.
     */
    public static final String restoredPublicAlt = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/EagleGallery/Restored";
    /** Where the recycle bin restores items on Android 11+. */
    public static final String backupPath = restoredPublic;
    public static final String restoredRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/EagleGallery/Restored";
    public static final String vaultDownloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/.System/eagle_remove/eagleVault/";
    public static final String vaultRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.System/eagle_remove/eagleVault/";
    public static final int retryLimit = 5;
    /**
     * java.io.File collapses the doubled slash, so this resolves to a folder under Downloads.
     */
    public static final File whatsAppStatusDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "//EagleGallery/WhatsAppStatus").getAbsolutePath());
}
