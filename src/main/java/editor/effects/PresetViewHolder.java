/*
 * Holds the rounded thumbnail and label of one preset row, and makes the whole row clickable
 * through a PresetClickListener bound to this holder.
 */
package editor.effects;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.eaglegallery.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PresetViewHolder extends RecyclerView.ViewHolder {

    public final PresetAdapter adapter;
    /**
     * Declared as a RoundedImageView; PresetAdapter uses it as a ShaderImageView to set its
     * border.
     */
    public final RoundedImageView image;
    public final TextView label;

    public PresetViewHolder(PresetAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        image = (RoundedImageView)view.findViewById(R.id.item_round_icon);
        label = (TextView)view.findViewById(2131362981);
        ConstraintLayout container= (ConstraintLayout) view.findViewById(2131363023);

        view.setOnClickListener(new PresetClickListener(this));
    }
}
