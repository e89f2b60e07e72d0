/*
 * Writes two JPEGs to the cache directory, sets them as ImagesSelectionActivity's static selection
 * with zero rotations, runs LoadImagesTask's background step on a CollageActivity, and checks the
 * bitmap sizes it stores. Traced against the cap: the 2000 px side has half 1000, above 866, so it
 * is halved to 1000; its half, 500, is below the cap, so it stays at 1000 by 500. The 800 px side
 * has half 400, below the cap, so it is kept.
 */
package app.collage;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;
import com.example.eaglegallery.ui.activities.home.collage.ImagesSelectionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadImagesTaskTest {

    /**
     * With fewer than three images the cap is 1500 / sqrt(3), about 866 px: a side whose half is
     * above it is halved until it fits, a side below it is kept.
     */
    @Test
    public void largeImagesAreSampledDownByPowersOfTwo() throws Exception {
        // Both static lists are replaced so no earlier selection stays in them; rotation i belongs
        // to item i.
        ImagesSelectionActivity.selectedItems = new ArrayList<>();
        ImagesSelectionActivity.selectedRotations = new ArrayList<>();
        ImagesSelectionActivity.selectedItems.add(jpeg("wide", 2000, 1000));
        ImagesSelectionActivity.selectedItems.add(jpeg("small", 800, 600));
        ImagesSelectionActivity.selectedRotations.add(0);
        ImagesSelectionActivity.selectedRotations.add(0);
        // get() without setup returns the activity without running its lifecycle, so only the task
        // fills bitmaps.
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class).get();

        // Called directly on the test thread with an empty Bundle array, so the bitmaps are ready
        // when the assertions run.
        new LoadImagesTask(activity).doInBackground(new Bundle[0]);

        assertEquals(1000, activity.bitmaps[0].getWidth());
        assertEquals(500, activity.bitmaps[0].getHeight());
        assertEquals(800, activity.bitmaps[1].getWidth());
    }

    static Uri jpeg(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the pixel size matters here, and JPEG compression at quality 80 keeps the width
            // and height.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return Uri.fromFile(file);
    }
}
