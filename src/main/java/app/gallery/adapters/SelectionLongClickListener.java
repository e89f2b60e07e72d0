/*
 * Handles long presses on media grid cells for four screens chosen by mode: 0 for album photos, 1
 * for the main collection, 2 for the cleaner list and any other value for the recycle bin. Each
 * handler first sets the shared MainActivity.isSelectionMode flag. Only if the adapter's host is
 * the expected activity does it flip the item's selected flag, refresh the adapter and pass the
 * item to that activity. Every path returns true, so the long press is consumed.
 */
package app.gallery.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.ui.activities.MainActivity;
import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity;
import com.example.eaglegallery.ui.activities.tools.CleanerListActivity;
import com.example.eaglegallery.ui.activities.tools.RecycleBinActivity;

import model.MediaItem;

/**
 * Long-press on an item: turns on selection mode and toggles the item's
 * selection on the relevant activity.
 */
public final class SelectionLongClickListener implements View.OnLongClickListener {

    /**
     * owner is cast by mode, to MediaAdapter3 for mode 1 and to MediaAdapter for the others, so a
     * mismatched pair throws ClassCastException.
     */
    public final RecyclerView.Adapter owner;
    /**
     * position is fixed when the cell is bound, so it refers to the index at that bind.
     */
    public final int                position;
    public final int                mode;

    public SelectionLongClickListener(RecyclerView.Adapter owner, int position, int mode) {
        this.owner    = owner;
        this.position = position;
        this.mode     = mode;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (mode) {
            case 0: return handleAlbumPhotos((MediaAdapter) owner, position);
            case 1: return handleCollection((MediaAdapter3) owner, position);
            case 2: return handleCleaner((MediaAdapter) owner, position);
            default: return handleRecycleBin((MediaAdapter) owner, position);
        }
    }

    private static boolean handleAlbumPhotos(MediaAdapter adapter, int position) {
        // The flag is set before the host check, so it becomes true even when the context is
        // another activity.
        MainActivity.isSelectionMode = true;
        Context context = adapter.context;
        if (!(context instanceof AlbumPhotosActivity)) return true;
        // The toggle runs before the activity is told, so toggleSelection sees the new selected
        // value.
        toggleAtPosition(adapter, position);
        ((AlbumPhotosActivity) context).toggleSelection((MediaItem) adapter.items.get(position));
        // A full refresh follows so every visible cell redraws; the other handlers refresh only
        // the pressed item.
        adapter.notifyDataSetChanged();
        return true;
    }

    private static boolean handleCollection(MediaAdapter3 adapter, int position) {
        MainActivity.isSelectionMode = true;
        Activity activity = adapter.activity;
        // Only a MainActivity host is handled; for any other activity the flag is set and nothing
        // else changes.
        if (!(activity instanceof MainActivity)) return true;
        MediaItem m = (MediaItem) adapter.items.get(position);
        m.selected = !m.selected;
        adapter.items.set(position, m);
        adapter.notifyItemChanged(position);
        ((MainActivity) activity).toggleSelection((MediaItem) adapter.items.get(position));
        return true;
    }

    private static boolean handleCleaner(MediaAdapter adapter, int position) {
        MainActivity.isSelectionMode = true;
        Context context = adapter.context;
        if (!(context instanceof CleanerListActivity)) return true;
        // m is read before the toggle, but it is the same instance that toggleAtPosition flips, so
        // the activity receives the updated item.
        MediaItem m = (MediaItem) adapter.items.get(position);
        toggleAtPosition(adapter, position);
        ((CleanerListActivity) context).toggleSelection(m);
        return true;
    }

    private static boolean handleRecycleBin(MediaAdapter adapter, int position) {
        MainActivity.isSelectionMode = true;
        Context context = adapter.context;
        if (!(context instanceof RecycleBinActivity)) return true;
        MediaItem m = (MediaItem) adapter.items.get(position);
        toggleAtPosition(adapter, position);
        ((RecycleBinActivity) context).toggleSelection(m);
        return true;
    }

    /**
     * Flips selected in place, writes the same instance back and redraws just that position.
     */
    private static void toggleAtPosition(MediaAdapter adapter, int position) {
        MediaItem m = (MediaItem) adapter.items.get(position);
        m.selected = !m.selected;
        adapter.items.set(position, m);
        adapter.notifyItemChanged(position);
    }
}
