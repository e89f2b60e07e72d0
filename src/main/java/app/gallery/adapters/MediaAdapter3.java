/*
 * Drives a media grid in one of two modes fixed at construction: the no-argument constructor sets
 * kind 0, the editor constructor sets kind 1. Kind 0 binds ImageGridHolder cells with a bitmap
 * thumbnail, a selection overlay driven by MainActivity.isSelectionMode and each item's selected
 * flag, a play icon for video MIME types, and both click and long-click listeners. Kind 1 binds
 * VideoHolder cells with just a thumbnail, the play icon and a click listener. Both kinds read the
 * same items list, so its order defines cell positions.
 */
package app.gallery.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.MainActivity;
import com.example.eaglegallery.ui.activities.home.PhotoEditorActivity;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import graphics.ColorMatrixPaints;
import model.MediaItem;

public final class MediaAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0 selects the grid with selection support and any other value the simpler holder; it is
     * final, so one adapter never switches mode.
     */
    public final int kind;
    /**
     * With the no-argument constructor, items and activity start null and must be assigned before
     * the adapter is counted or bound.
     */
    public ArrayList             items;
    public Activity              activity;

    public MediaAdapter3() {
        super();
        this.kind = 0;
    }

    public MediaAdapter3(PhotoEditorActivity activity, ArrayList items) {
        super();
        this.kind = 1;
        this.activity = activity;
        this.items    = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        View v;
        switch (this.kind) {
            case 0: {
                // Both kinds inflate the same item layout and differ only in which holder they
                // return.
                v = ColorMatrixPaints.inflate(container, R.layout.item_grid_image, container, false);
                ImageGridHolder imageGridHolder = new ImageGridHolder(v);
                imageGridHolder.playIcon = (ImageView) v.findViewById(R.id.btnPlay);
                imageGridHolder.thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
                imageGridHolder.overlay = (RelativeLayout) v.findViewById(R.id.rlOverlay);
                imageGridHolder.checkIcon = (ImageView) v.findViewById(R.id.checkbox);
                return imageGridHolder;
            }
            default: {
                v = ColorMatrixPaints.inflate(container, R.layout.item_grid_image, container, false);
                VideoHolder videoHolder = new VideoHolder(v);
                videoHolder.playIcon = (ImageView) v.findViewById(R.id.btnPlay);
                videoHolder.thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
                RelativeLayout overlay = (RelativeLayout) v.findViewById(R.id.rlOverlay);
                ImageView checkIcon = (ImageView) v.findViewById(R.id.checkbox);
                return videoHolder;
            }
        }
    }


    @Override
    public final int getItemCount() {
        // Both branches return the size of the same items list.
        switch (this.kind) {
            case 0: {
                return this.items.size();
            }

            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i) {
        switch (this.kind) {
            case 0: {

                ImageGridHolder imageGridHolder = (ImageGridHolder) baseHolder;
                Activity activity = this.activity;
                RequestBuilder<Bitmap> options = Glide.with(activity).asBitmap();
                RequestBuilder<Bitmap> cropped = options.centerCrop();
                RequestBuilder<Bitmap> builder = cropped.fitCenter();
                ArrayList items = this.items;
                builder = builder.load(((MediaItem) items.get(i)).path);
                // Disk caching is AUTOMATIC, and the placeholder shows until the bitmap is ready.
                builder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.placeholder).into(imageGridHolder.thumbnail);

                // isSelectionMode is a static flag that SelectionLongClickListener sets to true on
                // a long press; each cell reads it only when bound, so cells show or hide the
                // overlay after they are rebound.
                boolean selectionMode = MainActivity.isSelectionMode;
                View overlay = imageGridHolder.overlay;
                if (selectionMode) {
                    overlay.setVisibility(0);
                    boolean selected = ((MediaItem) items.get(i)).selected;
                    ImageView checkIcon = imageGridHolder.checkIcon;
                    RequestManager requestManager;
                    int icon;
                    if (selected) {
                        requestManager = Glide.with(activity);
                        icon = R.drawable.ic_select;
                    } else {
                        requestManager = Glide.with(activity);
                        icon = R.drawable.ic_deselect;
                    }
                    // Loading the check icon through Glide into the same view replaces any request
                    // still pending on it from an earlier bind.
                    requestManager.load(icon).into(checkIcon);
                } else {
                    overlay.setVisibility(8);
                }

                // Video is detected by MIME type here, so video/mp4 and video/3gpp both show the
                // play icon.
                boolean bl2 = ((MediaItem) items.get(i)).mimeType.contains("video");
                ImageView playIcon = imageGridHolder.playIcon;
                if (bl2) {
                    playIcon.setVisibility(0);
                } else {
                    playIcon.setVisibility(8);
                }

                // A tap passes the position, the code 2 and this adapter; a long press uses mode
                // 1, which the listener handles as the collection case.
                GalleryClickListener viewOnClickListener = new GalleryClickListener(i, 2, this);
                View itemView = imageGridHolder.itemView;
                itemView.setOnClickListener(viewOnClickListener);
                itemView.setOnLongClickListener(new SelectionLongClickListener(this, i, 1));
                return;
            }

            default: {

                VideoHolder videoHolder = (VideoHolder) baseHolder;
                Activity activity = this.activity;
                // Loads with Glide's default type and a placeholder, without the crop, fit or
                // disk-cache settings of kind 0.
                RequestManager requestManager = Glide.with(activity);
                ArrayList items = this.items;
                requestManager.load(((MediaItem) items.get(i)).path).placeholder(R.drawable.placeholder).into(videoHolder.thumbnail);
                videoHolder.playIcon.setVisibility(((MediaItem) items.get(i)).mimeType.contains("video") ? 0 : 8);
                // Taps pass the code 6; kind 1 sets no long-click listener, so these cells cannot
                // start selection mode.
                videoHolder.itemView.setOnClickListener(new GalleryClickListener(i, 6, this));
                return;
            }
        }

    }
}
