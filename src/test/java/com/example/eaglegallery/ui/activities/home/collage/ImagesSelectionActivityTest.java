/*
 * Serves two fixed images through a stub MediaStore provider, opens the picker from the home
 * menu's scrapbook card, and walks the picker's flow. The test checks that the newest image is
 * listed first and that Done refuses an empty selection. It then checks that a tap records the
 * image's uri and rotation in the picker's static lists, and that Done starts the collage in
 * scrapbook mode and closes the picker.
 */
package com.example.eaglegallery.ui.activities.home.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.R;

import app.home.HomeMenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.example.eaglegallery.ads.App.class)
public class ImagesSelectionActivityTest {

    /** The device's images: id 1 (upright) is older than id 2 (turned 90 degrees). */
    public static final class Images extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The values are placed by position; the second column holds the rotation the picker
            // records, 0 here and 90 in the next row.
            cursor.addRow(new Object[]{1L, 0, "/sdcard/DCIM/a.jpg", "DCIM"});
            cursor.addRow(new Object[]{2L, 90, "/sdcard/DCIM/b.jpg", "DCIM"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * The stub only serves queries; writes change nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void picksImagesNewestFirstAndOpensTheCollage() {
        // The provider is created by hand and registered under the MediaStore authority, so the
        // picker's MediaStore queries reach it.
        Images provider = new Images();
        provider.onCreate();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider);
        // The Tools tab's scrapbook card opens the picker.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeMenuFragment menu = new HomeMenuFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        menu.getView().findViewById(R.id.scrapbookCard).performClick();
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(ImagesSelectionActivity.class.getName(), start.getComponent().getClassName());
        // The picker is built from the intent the card started, so its extras carry through to it.
        ImagesSelectionActivity activity = Robolectric.buildActivity(ImagesSelectionActivity.class, start).setup().get();

        GridView grid = activity.findViewById(R.id.image_grid);
        assertEquals(2, grid.getAdapter().getCount());
        Uri newest = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2);
        // Id 2 comes first even though the provider returns it second and ignores any sort
        // argument.
        assertEquals(newest, grid.getAdapter().getItem(0));

        activity.findViewById(R.id.done_button).performClick();
        // Done with nothing ticked shows a toast and starts nothing.
        assertEquals("No image selected!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // getView builds the grid cell for position 0 directly, so the tap needs no layout pass.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals(newest, ImagesSelectionActivity.selectedItems.get(0));
        // The rotation is the 90 from the provider's second column.
        assertEquals(90, (int) ImagesSelectionActivity.selectedRotations.get(0));
        assertEquals("1", ((TextView) activity.findViewById(R.id.number_selected)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.selected_list)).getAdapter().getItemCount());

        activity.findViewById(R.id.done_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), next.getComponent().getClassName());
        // The collage is started with isScrapBook set, which selects the framed single-layout
        // mode.
        assertTrue(next.getBooleanExtra("isScrapBook", false));
        assertTrue(activity.isFinishing());
    }
}
