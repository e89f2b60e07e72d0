/*
 * Works out once, when constructed, whether data collection is on by default for a given name, and
 * stores the answer in the final enabled field. A value in that name's preferences file wins.
 * Without one, the app manifest meta-data is read. If neither has it, the value stays true. Later
 * changes to either source are not seen by an existing object.
 */
package analytics.config;

import content.ContextUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class DataCollectionConfig {
    public final boolean enabled;

    public DataCollectionConfig(Context context, String name) {
        Context storageContext = ContextUtils.getStorageContext(context);
        // Appending the name gives each name its own preferences file, so two names can hold
        // different settings; mode 0 keeps the file private to the app.
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
        boolean dataCollect = true;
        // The key is checked with contains first, so an absent key goes on to the manifest instead
        // of settling on the true default here.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            dataCollect = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // If the package name is not found, the exception is swallowed and dataCollect keeps
            // its default of true.
            try {
                final PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA; without it, metaData is not filled
                    // in.
                    final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle extras = applicationInfo.metaData;
                        if (extras != null && extras.containsKey("firebase_data_collection_default_enabled")) {
                            dataCollect = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        enabled = dataCollect;
    }
}
