/*
 * Each entry in paths names an asset bitmap. Binding decodes it through
 * ImageFilters.loadAssetBitmap for the cell. A tap decodes it again into a new BitmapDrawable,
 * wraps that in a DrawableSticker and adds it to the activity's photoEditorView. Cells use an
 * anonymous ViewHolder, as all per-row work happens in onBindViewHolder.
 */
package editor.effects;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;

import java.util.List;

import app.image.ImageFilters;
import sticker.DrawableSticker;

/**
 * One sticker category's grid: each cell shows a sticker from the assets, and a tap adds that
 * sticker to the photo.
 */
public final class StickerGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<String> paths;
    public final EditImageActivity activity;

    public StickerGridAdapter(Context context, List<String> paths, EditImageActivity activity) {
        this.context = context;
        this.paths = paths;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_grid_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.sticker_grid_image);
        image.setImageBitmap(ImageFilters.loadAssetBitmap(context, paths.get(position)));
        // The listener reads holder.getAdapterPosition() when the click happens rather than using
        // the bound position, so it takes the sticker the cell shows at that moment.
        holder.itemView.setOnClickListener(v -> activity.photoEditorView.addSticker(new DrawableSticker(
                new BitmapDrawable(context.getResources(), ImageFilters.loadAssetBitmap(context, paths.get(holder.getAdapterPosition()))))));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
