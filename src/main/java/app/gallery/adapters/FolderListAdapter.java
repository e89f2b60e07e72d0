package app.gallery.adapters;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.eaglegallery.R;

import java.util.ArrayList;
import java.util.List;

import app.folders.FolderPickerFragment;
import checks.NullChecks;
import editor.effects.EditMenuItem;
import editor.effects.ToolViewHolder;
import graphics.ColorMatrixPaints;
import manager.RequestManagerHostFragment;
import manager.RequestManagerLookup;
import model.MediaItem;
import recycler.BaseHolder;
import recycler.FragmentSyncHelper;

/**
 * Adapter with two kinds. Kind 0 lists folders from data (a List) and needs fragment to be a
 * FolderPickerFragment. Other kinds list tool entries, with fragment holding an ArrayList of
 * EditMenuItem.
 */
public final class FolderListAdapter extends FragmentSyncHelper {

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
                // A null folder list counts as empty. The tool list has no null check.
                int n2 = data == null ? 0 : data.size();
                return n2;
            }

            default: {
                ArrayList arrayList = (ArrayList) this.fragment;
                return arrayList.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(BaseHolder baseHolder, int i) {
        switch (this.kind) {
            case 0: {
                FolderHolder folderHolder = (FolderHolder) baseHolder;
                FolderPickerFragment folderPickerFragment = (FolderPickerFragment) this.fragment;
                RequestManagerLookup lookup = Glide.c(folderPickerFragment.v());
                // The fragment must be attached and have a context before loading starts, or this
                // check fails with the given message.
                NullChecks.checkNotNull("You cannot start a load on a fragment before it is attached or after it is destroyed",
                        folderPickerFragment.v());
                RequestManager requestManager;
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    // Off the main thread the load is tied to the application context
                    requestManager = lookup.forContext(folderPickerFragment.v().getApplicationContext());
                } else {
                    FragmentManager fragmentManager = folderPickerFragment.s();
                    Context context = folderPickerFragment.v();
                    RequestManagerHostFragment hostFragment = lookup.findHostFragment(fragmentManager, folderPickerFragment, folderPickerFragment.B());
                    requestManager = hostFragment.requestManager;
                    // The manager is created once per host fragment and reused on later binds.
                    if (requestManager == null) {
                        Glide glide = Glide.b(context);
                        requestManager = hostFragment.requestManager = new RequestManager(glide, hostFragment.lifecycle, hostFragment.treeNode, context);
                    }
                }
                ((RequestBuilder) requestManager.n(((MediaItem) ((List) this.data).get(i)).path).placeholder(R.drawable.placeholder)).into(folderHolder.icon);
                String name = ((MediaItem) ((List) this.data).get(i)).name;
                folderHolder.label.setText(name);

                // Click mode 4 is the folder-picker click.
                GalleryClickListener clickListener = new GalleryClickListener(i, 4, this);
                folderHolder.itemView.setOnClickListener(clickListener);
                return;
            }

            default: {
                ToolViewHolder toolViewHolder = (ToolViewHolder) baseHolder;
                EditMenuItem editMenuItem1 = (EditMenuItem) ((ArrayList) this.fragment).get(i);
                toolViewHolder.label.setText(editMenuItem1.title);
                toolViewHolder.thumbnail.setImageResource(editMenuItem1.iconRes);
                return;
            }
        }
    }

    @Override
    public final BaseHolder onCreateViewHolder(RecyclerView container) {
        View v;
        switch(this.kind) {
            case 0: {
                v = ColorMatrixPaints.inflate(container, R.layout.item_folder_picker, container, false);
                FolderHolder folderHolder = new FolderHolder(v);
                folderHolder.icon  = (ImageView) v.findViewById(R.id.ivFolderIcon);
                folderHolder.label = (TextView) v.findViewById(R.id.tvFolderName);
                return folderHolder;
            }
            default: break;
        }
        // Every kind other than 0 inflates the tool menu row.
        v = ColorMatrixPaints.inflate(container, R.layout.adapter_toolmenu, container, false);
        return new ToolViewHolder(this, v);
    }
}
