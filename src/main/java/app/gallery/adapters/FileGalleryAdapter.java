/*
 * Shows a grid of media thumbnails drawn from one of two lists: when the Uri list has any entries
 * it is the source, otherwise the File list is. Each cell is inflated from a simple media layout
 * and loaded through Glide with a placeholder and GIF animation turned off. The video icon shows
 * only when the path ends in .mp4. Clicks go to a GalleryClickListener built with the position,
 * the code 7 and this adapter.
 */
package app.gallery.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.example.eaglegallery.R;

import java.io.File;
import java.util.ArrayList;

public final class FileGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These hold the views of the cell being bound; they are taken from that cell's holder at the
     * start of every bind.
     */
    public ImageView          thumbnail, videoIcon;
    public final Context      context;
    /**
     * files holds File objects and uris holds Uri objects; both are read by position and not
     * changed by this adapter.
     */
    public final ArrayList    files;
    public final ArrayList    uris;

    public FileGalleryAdapter(Context context, ArrayList files, ArrayList uris) {
        super();
        this.context = context;
        this.files = files;
        this.uris = uris;
    }

    @Override
    public final int getItemCount() {
        // A non-empty uris list wins even when files is longer; for example, 3 uris and 10 files
        // give 3 cells.
        return this.uris.size() > 0 ? this.uris.size() : this.files.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder at the same
        // position it was created for.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        // The cast assumes the holder came from onCreateViewHolder, which only ever makes
        // PlaceholderHolder.
        RecyclerView.ViewHolder placeholderHolder = (PlaceholderHolder) baseHolder;
        this.thumbnail = placeholderHolder.itemView.findViewById(R.id.ivMedia);
        this.videoIcon = placeholderHolder.itemView.findViewById(R.id.videoIcon);
        ArrayList uris = this.uris;
        int size = uris.size();
        Context context = this.context;
        // This is the same source choice as getItemCount, so position indexes the list that was
        // counted.
        if (size > 0) {
            RequestManager requestManager = Glide.with(context);
            Uri uri = (Uri) uris.get(position);
            RequestBuilder builder = requestManager.as(Drawable.class).load(uri);
            BaseRequestOptions options = (RequestBuilder) builder.placeholder(R.drawable.placeholder);
            ((RequestBuilder) options.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into(this.thumbnail);
            // The match is case-sensitive and made on the Uri path, so a path ending in .MP4 keeps
            // the icon hidden.
            if (!((Uri) uris.get(position)).getPath().endsWith(".mp4")) {
                this.videoIcon.setVisibility(View.GONE);
            } else {
                this.videoIcon.setVisibility(View.VISIBLE);
            }
        } else {
            RequestManager requestManager = Glide.with(context);
            ArrayList files = this.files;
            // File entries load by their absolute path string through Glide's default request
            // type.
            BaseRequestOptions options = (RequestBuilder) requestManager.load(((File) files.get(position)).getAbsolutePath()).placeholder(R.drawable.placeholder);
            ((RequestBuilder) options.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into(this.thumbnail);
            if (!((File) files.get(position)).getAbsolutePath().endsWith(".mp4")) {
                this.videoIcon.setVisibility(View.GONE);
            } else {
                this.videoIcon.setVisibility(View.VISIBLE);
            }
        }
        GalleryClickListener clickListener = new GalleryClickListener(position, 7, this);
        placeholderHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.item_media_simple, container, false);
        PlaceholderHolder placeholderHolder = new PlaceholderHolder(v);
        // These assignments are overwritten by the next bind, which reads the views again from the
        // holder being bound.
        this.thumbnail = v.findViewById(R.id.ivMedia);
        this.videoIcon = v.findViewById(R.id.videoIcon);
        return placeholderHolder;
    }
}
