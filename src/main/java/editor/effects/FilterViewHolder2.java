/*
 * Holds the icon and label of one adjust preset row. It wires the whole row view to a
 * FilterClickListener, which reaches the adapter through this holder.
 */
package editor.effects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.eaglegallery.R;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder2 extends RecyclerView.ViewHolder {

    public final EditOptionsAdapter adapter;
    public final ImageView icon;
    public final TextView label;

    public FilterViewHolder2(EditOptionsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        icon = (ImageView)view.findViewById(R.id.adjust_icon);
        label = (TextView)view.findViewById(R.id.adjust_name);
        view.setOnClickListener(new FilterClickListener(this));
    }
}
