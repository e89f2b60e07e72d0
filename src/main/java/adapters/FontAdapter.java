/*
 * Feeds a grid where each cell shows the same sample text, inflated from layout, drawn in the
 * typeface at the same index as its path. The root of layout must be a TextView for the cast to
 * work. fontPaths must be set before use, since the count and the items read it; typefaces may be
 * unset or hold nulls.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The text screen's font grid: a sample in each font.
 */
public final class FontAdapter extends BaseAdapter {
    public final Context context;
    public final int layout;
    public String[] fontPaths;
    public Typeface[] typefaces;

    public FontAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontPaths[position];
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows its position, not its font.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false));
        view.setText("Abc");
        // A missing array or a null entry leaves the view's current typeface as it is.
        if (typefaces != null && typefaces[position] != null) {
            view.setTypeface(typefaces[position]);
        }
        return view;
    }
}
