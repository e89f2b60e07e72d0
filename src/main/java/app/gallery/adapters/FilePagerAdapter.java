/*
 * Supplies ViewPager pages for full-size media, using the Uri list when it has entries and the
 * File list otherwise, matching the count in getCount. Each page is inflated, filled through
 * Glide, added to the container and returned as its own key object, and destroyItem removes that
 * same view. A play icon appears only for an .mp4 extension, and its clicks go to a
 * GalleryClickListener with the position, the code 8 and this adapter.
 */
package app.gallery.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.eaglegallery.R;

import java.io.File;
import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public final class FilePagerAdapter extends PagerAdapter {

    public final Context context;
    public final ArrayList files;
    public final ArrayList uris;
    public final LayoutInflater inflater;

    public FilePagerAdapter(Context context, ArrayList files, ArrayList uris) {
        this.context = context;
        this.files = files;
        this.uris = uris;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is destroyed
        // and rebuilt rather than kept.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = this.inflater.inflate(R.layout.row_pager_image, container, false);
        ImageView photo = (ImageView) view.findViewById(R.id.image);
        ImageView playIcon = (ImageView) view.findViewById(R.id.playIcon);
        ArrayList uris = this.uris;
        String string;
        String string2;
        if (uris.size() > 0) {
            RequestManager requestManager = Glide.with(this.context);
            Uri uri = (Uri) uris.get(position);
            RequestBuilder builder = requestManager.as(Drawable.class).load(uri);
            builder.into(photo);
            // Uri pages take their extension from the path; file pages below take it from the file
            // name.
            string = ((Uri) uris.get(position)).getPath();
            string2 = ((Uri) uris.get(position)).getPath();
        } else {
            RequestManager requestManager = Glide.with(this.context);
            ArrayList files = this.files;
            requestManager.load(((File) files.get(position)).getPath()).into(photo);
            string = ((File) files.get(position)).getName();
            string2 = ((File) files.get(position)).getName();
        }
        // A path without a dot has no extension
        int dot = string2.lastIndexOf(".");
        // For example, "clip.mp4" gives dot 4 and ".mp4", while "clip.MP4" gives ".MP4", which
        // does not match below.
        String extension = dot >= 0 ? string.substring(dot) : "";
        // Index 0 puts the new page first in the container's child order.
        container.addView(view, 0);
        if (extension.equals(".mp4")) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            playIcon.setVisibility(0);
        } else {
            playIcon.setVisibility(8);
        }
        playIcon.setOnClickListener(new GalleryClickListener(position, 8, this));
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem, so the match is on that
        // same view object.
        return view.equals(object);
    }

    @Override
    public final int getCount() {
        return this.uris.size() > 0 ? this.uris.size() : this.files.size();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
