/*
 * Serves two kinds of list chosen by the kind passed at construction: kind 0 shows folders and any
 * other kind shows editing tools. For kind 0, data must be a List of MediaItem and fragment a
 * FolderPickerFragment; for other kinds, fragment holds an ArrayList of EditMenuItem and data is
 * not read. Creating, counting and binding all switch on the same kind, so the holder made in
 * onCreateViewHolder is the type the bind casts to.
 */
package app.gallery.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.eaglegallery.R;

import java.util.ArrayList;
import java.util.List;

import app.folders.FolderPickerFragment;
import editor.effects.EditMenuItem;
import editor.effects.ToolViewHolder;
import model.MediaItem;

public final class FolderListAdapter extends RecyclerView.Adapter {

    /**
     * Untyped slots whose meaning depends on kind; the constructor leaves both null, so they are
     * assigned through the public fields.
     */
    public Object data, fragment;
    public final int kind;

    public FolderListAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0: {
                List data = (List) this.data;
                // A null folder list counts as zero rows.
                int n2 = data == null ? 0 : data.size();
                return n2;
            }

            default: {
                // Here the tool list must be set before the adapter is counted, since size is
                // called on it directly.
                ArrayList arrayList = (ArrayList) this.fragment;
                return arrayList.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i) {
        switch (this.kind) {
            case 0: {
                FolderHolder folderHolder = (FolderHolder) baseHolder;
                FolderPickerFragment folderPickerFragment = (FolderPickerFragment) this.fragment;
                // The load is tied to the fragment's lifecycle.
                RequestManager requestManager = Glide.with(folderPickerFragment);
                // Each folder row shows the image at the MediaItem's path, with a placeholder
                // until it loads.
                requestManager.load(((MediaItem) ((List) this.data).get(i)).path).placeholder(R.drawable.placeholder).into(folderHolder.icon);
                String name = ((MediaItem) ((List) this.data).get(i)).name;
                folderHolder.label.setText(name);

                // A tap passes the position, the code 4 and this adapter.
                GalleryClickListener clickListener = new GalleryClickListener(i, 4, this);
                folderHolder.itemView.setOnClickListener(clickListener);
                return;
            }

            default: {
                ToolViewHolder toolViewHolder = (ToolViewHolder) baseHolder;
                EditMenuItem editMenuItem1 = (EditMenuItem) ((ArrayList) this.fragment).get(i);
                toolViewHolder.label.setText(editMenuItem1.title);
                // iconRes is a drawable resource id set straight on the view, without going
                // through Glide.
                toolViewHolder.thumbnail.setImageResource(editMenuItem1.iconRes);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        View v;
        switch(this.kind) {
            case 0: {
                v = LayoutInflater.from(container.getContext()).inflate(R.layout.item_folder_picker, container, false);
                FolderHolder folderHolder = new FolderHolder(v);
                folderHolder.icon  = (ImageView) v.findViewById(R.id.ivFolderIcon);
                folderHolder.label = (TextView) v.findViewById(R.id.tvFolderName);
                return folderHolder;
            }
            // Every kind other than 0 falls through to the tool menu layout below.
            default: break;
        }
        v = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_toolmenu, container, false);
        return new ToolViewHolder(this, v);
    }
}
