package helpers;

import com.example.eaglegallery.ui.activities.vault.PickMediaActivity;

import java.util.ArrayList;

import app.util.AppUtils;
import model.MediaItem;

/**
 * The device's images, newest first, for the vault's picker.
 */
public final class ActivityHelper {
    public static ArrayList<MediaItem> process(PickMediaActivity activity) {
        // Each call runs the query again; nothing is kept here.
        return AppUtils.queryImages(activity);
    }
}
