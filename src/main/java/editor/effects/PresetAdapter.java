package editor.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.ui.activities.home.EditImageActivity;
import com.github.siyamed.shapeimageview.ShaderImageView;

import java.util.ArrayList;
import java.util.List;

import callbacks.EffectCallback;
import image.EffectOption;
import app.image.ImageFilters;
import paint.ColorMatrixPaints;
import res.ResourceColors;
import app.storage.StoragePaths;
import support.FragmentSyncHelper;
import support.ViewHolderBase;

/**
 * Adapter for effect presets
 */
public final class PresetAdapter extends FragmentSyncHelper {

    /**
     * Typed as the callback but cast to the activity on click.
     */
    public final EffectCallback activity;
    public int selectedPosition = 0;
    public final List<Bitmap> thumbnails;
    public final Context context;
    public final int borderWidth;
    public final List<EffectOption> items;

    public PresetAdapter(ArrayList<Bitmap> thumbnails, EditImageActivity activity, Context context, List<EffectOption> items) {
        this.activity = activity;
        this.thumbnails = thumbnails;
        this.context = context;
        this.items = items;
        // Border width in pixels, converted from dp once.
        borderWidth = ImageFilters.dpToPx(context, StoragePaths.retryLimit);
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView recyclerView) {
        return new PresetViewHolder(this, ColorMatrixPaints.inflate(recyclerView, 2131558611,
                recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        PresetViewHolder holder = (PresetViewHolder)viewHolder;
        holder.label.setText((items.get(position)).label);
        Bitmap thumbnail = thumbnails.get(position);
        ShaderImageView imageView = holder.image;
        imageView.setImageBitmap(thumbnail);
        imageView.setBorderColor(ResourceColors.getColor(context, 2131100287));
        // The border is drawn on every row but only the selected one is colored.
        imageView.setBorderColor(selectedPosition == position ? ResourceColors.getColor(context,
                2131100287) : Color.TRANSPARENT);
        imageView.setBorderWidth(borderWidth);
    }

    @Override
    public final int getItemCount() {
        // Count comes from thumbnails, so items must be at least as long.
        return thumbnails.size();
    }
}
