package com.example.eaglegallery.ui.activities.home.collage;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Images the collage tests make, the picker's selection set to them, and a collage screen started
 * with its images loaded.
 */
final class CollageFixtures {
    /**
     * One fill color per image that selectFour makes, indexed 0 to 3; a fifth image would need a
     * fifth entry.
     */
    static final int[] COLORS = {0xFFE53935, 0xFF43A047, 0xFF1E88E5, 0xFFFDD835};

    /**
     * Writes a solid-color JPEG of the given size to the app's cache directory and returns its
     * file URI. A name used again overwrites the earlier file.
     */
    static Uri jpeg(String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file);
    }

    /** Picks the given images (orientation 0), as the picker's taps do. */
    static void select(Uri... uris) {
        // New lists rather than cleared ones, so nothing from an earlier test stays. Both lists
        // keep the same length: one rotation for each URI.
        ImagesSelectionActivity.selectedItems = new ArrayList<>();
        ImagesSelectionActivity.selectedRotations = new ArrayList<>();
        for (Uri uri : uris) {
            ImagesSelectionActivity.selectedItems.add(uri);
            ImagesSelectionActivity.selectedRotations.add(0);
        }
    }

    static void selectFour() throws IOException {
        Uri[] uris = new Uri[4];
        for (int i = 0; i < 4; i++) {
            uris[i] = jpeg("image" + i, 120, 90, COLORS[i]);
        }
        select(uris);
    }

    /** Runs the screen's tasks in place and the main looper until idle. */
    static CollageActivity startCollage() {
        // Runs AsyncTasks on the calling thread, so setup and idle finish their work before the
        // activity is returned. It must come before buildActivity, since setup may start tasks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<CollageActivity> controller = Robolectric.buildActivity(CollageActivity.class).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the effect worker threads, then delivers their results. */
    static void waitForEffects(CollageActivity activity) throws Exception {
        // Sleeps and idles in turns: the worker threads finish off the main thread, and their
        // results arrive only when the main looper runs.
        while (activity.effectFragment.processTask.status != app.editor2.LoadingTask.FINISHED) {
            Thread.sleep(10);
            idle();
        }
    }

    private CollageFixtures() {
    }
}
