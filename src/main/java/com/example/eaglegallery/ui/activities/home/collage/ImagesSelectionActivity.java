/*
 * On creation, queries the media store for every external image and builds a content URI and an
 * orientation value for each row, kept in two parallel lists. Both lists are reversed together and
 * the URIs are shown in a grid. A horizontal strip shows the URIs in the static selectedItems
 * list. The selection lists are static, so other classes can read them while this activity is
 * alive. The back and done buttons share one listener class, and a banner ad is loaded into its
 * container.
 */
package com.example.eaglegallery.ui.activities.home.collage;

import app.ads.AdController;

import app.gallery.adapters.MediaAdapter;

import app.collage.SelectionButtonListener;

import grid.GridAdapter;

import com.example.eaglegallery.R;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public class ImagesSelectionActivity extends AppCompatActivity {
    public static ArrayList<Integer> orientations;
    public static ArrayList<Uri> selectedItems;
    /** Orientations of the selected images, index for index with selectedItems. */
    public static ArrayList<Integer> selectedRotations;

    public GridView imageGrid;
    public RecyclerView mediaList;
    public MediaAdapter mediaAdapter;
    public ImageView backButton;
    public CardView doneButton;
    public TextView countText;
    public ArrayList<Uri> imageUris;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_selection);
        backButton = findViewById(R.id.back_button);
        imageGrid = findViewById(R.id.image_grid);
        mediaList = findViewById(R.id.selected_list);
        countText = findViewById(R.id.number_selected);
        doneButton = findViewById(R.id.done_button);

        // The static lists are recreated on each creation, so selections from an earlier visit are
        // dropped.
        selectedItems = new ArrayList<>();
        orientations = new ArrayList<>();
        selectedRotations = new ArrayList<>();
        ArrayList<Uri> imageUris2 = new ArrayList<>();
        Uri uriExternal = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};
        // No selection or sort order is given, so every image comes back in the provider's default
        // order; only the _ID and ORIENTATION columns are read below.
        Cursor cursor = getContentResolver().query(uriExternal, projection, null, null, null);
        int columnIndexID = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
        int columnIndexOrientation = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION);
        while (cursor.moveToNext()) {
            // For example, a row with id 42 gives the external images URI with /42 appended.
            Uri photosImages = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(columnIndexID));
            orientations.add(cursor.getInt(columnIndexOrientation));
            imageUris2.add(photosImages);
        }
        // imageUris refers to the same list object as imageUris2, so the reversal below also
        // reorders imageUris before it reaches the grid.
        imageUris = imageUris2;
        // Newest images first
        Collections.reverse(imageUris2);
        // The orientations follow the same order, so a grid position indexes both lists.
        Collections.reverse(orientations);
        imageGrid.setAdapter(new GridAdapter(this, imageUris));
        // The adapter is handed the shared selectedItems list, so the strip displays whatever that
        // list holds.
        mediaAdapter = new MediaAdapter(selectedItems, this);
        mediaList.setHasFixedSize(true);
        // 0 is the horizontal orientation, and false keeps the items in their normal, unreversed
        // order.
        mediaList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        mediaList.setAdapter(mediaAdapter);
        (new AdController(this, this)).loadBanner(findViewById(R.id.banner_container));
        // The second argument tells the two buttons apart: 0 here for back, 1 below for done.
        backButton.setOnClickListener(new SelectionButtonListener(this, 0));
        doneButton.setOnClickListener(new SelectionButtonListener(this, 1));
    }
}
