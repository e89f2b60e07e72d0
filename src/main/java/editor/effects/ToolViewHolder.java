/*
 * Holds the thumbnail and label of one edit tool row created by FolderListAdapter. It attaches an
 * EditToolClickListener to the row's inner container, and that listener reads the owner adapter's
 * menu list and activity through this holder.
 */
package editor.effects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.eaglegallery.R;

import app.gallery.adapters.FolderListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolViewHolder extends RecyclerView.ViewHolder {

    public final FolderListAdapter owner;
    public final ImageView thumbnail;
    public final TextView label;

    public ToolViewHolder(FolderListAdapter owner, View view) {
        super(view);
        this.owner = owner;
        thumbnail = (ImageView)view.findViewById(R.id.folder_thumb_view);
        label = (TextView)view.findViewById(2131362984);
        ((ConstraintLayout)view.findViewById(2131363029)).setOnClickListener(new EditToolClickListener(this));
    }
}
