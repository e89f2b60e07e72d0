/*
 * Builds zoomable ViewPager pages for a list of MediaItem objects, one page per item. Each page
 * loads the item's path through Glide into a PhotoView that zooms up to five times, and shows a
 * play button only for video MIME types. Pages are added to the container and used as their own
 * keys, so destroyItem simply removes them.
 */
package app.gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.eaglegallery.R;
import uk.co.senab.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import model.MediaItem;
import androidx.viewpager.widget.PagerAdapter;

public final class PhotoPagerAdapter extends PagerAdapter {

    public final List items;
    public final Context context;

    public PhotoPagerAdapter(Context context, ArrayList items) {
        this.items   = items;
        this.context = context;
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is POSITION_NONE, so every page is rebuilt after notifyDataSetChanged.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.item_photo_page, container, false);
        EmptyHolder imagePaint = new EmptyHolder(view);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
        ImageView imageView = (ImageView) view.findViewById(R.id.btnPlay);
        photoView.setMaximumScale(5.0f);
        RequestManager requestManager = Glide.with(this.context);
        List items = this.items;
        requestManager.load(((MediaItem) items.get(position)).path).into(photoView);
        if (((MediaItem) items.get(position)).mimeType.contains("video")) {
            imageView.setVisibility(0);
        } else {
            imageView.setVisibility(8);
        }
        // The play button's click goes to a DelegatingClickListener with this adapter and the code
        // 0.
        imageView.setOnClickListener(new DelegatingClickListener(this, 0));
        // Unlike FilePagerAdapter, the page is appended at the end of the container's child list.
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public final int getCount() {
        List list = this.items;
        // A null list gives zero pages.
        int n2 = list == null ? 0 : list.size();
        return n2;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
