/*
 * Shows image URIs in a grid, loading each cell with Glide centre-cropped. A tap appends that
 * image and the orientation at the same position to ImagesSelectionActivity's static selection
 * lists, then refreshes the activity's strip of selected media, scrolls it and updates the count.
 * The context must be that activity, since the click handler casts to it.
 */
package grid;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.home.collage.ImagesSelectionActivity;

import java.util.ArrayList;

/**
 * The picker's grid of device images; a tap adds the image and its orientation to the selection.
 */
public final class GridAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Uri> uris;

    public GridAdapter(Context context, ArrayList<Uri> uris) {
        this.context = context;
        this.uris = uris;
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    @Override
    public Object getItem(int position) {
        return uris.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its layout; only the image and click listener are rebound for the
        // new position.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
        ImageView image = view.findViewById(R.id.grid_image);
        Glide.with(context).load(uris.get(position)).centerCrop().into(image);
        view.setOnClickListener(v -> {
            ImagesSelectionActivity activity = (ImagesSelectionActivity) context;
            // Every tap appends, so tapping one cell twice selects it twice; orientations must
            // line up index for index with uris.
            ImagesSelectionActivity.selectedItems.add(uris.get(position));
            ImagesSelectionActivity.selectedRotations.add(ImagesSelectionActivity.orientations.get(position));
            activity.mediaAdapter.notifyDataSetChanged();
            // Scrolls the strip to the entry just added, at index size minus one.
            activity.mediaList.scrollToPosition(ImagesSelectionActivity.selectedItems.size() - 1);
            activity.countText.setText(String.valueOf(ImagesSelectionActivity.selectedItems.size()));
        });
        return view;
    }
}
