/*
 * Lists effect presets as thumbnail rows. Each position pairs a bitmap from thumbnails with the
 * label of the FilterPreset at the same index. The selected row gets a colored border and the
 * others a transparent one. PresetClickListener sets selectedPosition and applies the preset's
 * config through the activity.
 */
package editor.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.ui.activities.home.EditImageActivity;
import com.github.siyamed.shapeimageview.ShaderImageView;

import java.util.ArrayList;
import java.util.List;

import callbacks.EffectCallback;
import app.image.FilterPreset;
import app.image.ImageFilters;
import app.storage.StoragePaths;

/**
 * Adapter for effect presets
 */
public final class PresetAdapter extends RecyclerView.Adapter {

    public final EffectCallback activity;
    public int selectedPosition = 0;
    public final List<Bitmap> thumbnails;
    public final Context context;
    public final int borderWidth;
    public final List<FilterPreset> items;

    /**
     * items must be at least as long as thumbnails, because the count comes from thumbnails and
     * binding reads items at the same position.
     */
    public PresetAdapter(ArrayList<Bitmap> thumbnails, EditImageActivity activity, Context context, List<FilterPreset> items) {
        this.activity = activity;
        this.thumbnails = thumbnails;
        this.context = context;
        this.items = items;
        // The border width is StoragePaths.retryLimit converted from dp to pixels, computed once
        // for all rows.
        borderWidth = ImageFilters.dpToPx(context, StoragePaths.retryLimit);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new PresetViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(2131558611,
                recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PresetViewHolder holder = (PresetViewHolder)viewHolder;
        holder.label.setText((items.get(position)).label);
        Bitmap thumbnail = thumbnails.get(position);
        ShaderImageView imageView = holder.image;
        imageView.setImageBitmap(thumbnail);
        imageView.setBorderColor(ContextCompat.getColor(context, 2131100287));
        // Every row gets the same border width; only the border color marks the selection.
        imageView.setBorderColor(selectedPosition == position ? ContextCompat.getColor(context,
                2131100287) : Color.TRANSPARENT);
        imageView.setBorderWidth(borderWidth);
    }

    @Override
    public final int getItemCount() {
        return thumbnails.size();
    }
}
