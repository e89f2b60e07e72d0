/*
 * Handles taps on mosaic thumbnails. The tapped position becomes the adapter's selection, and the
 * matching MosaicItem's type decides how MosaicFragment's sourceBitmap is turned into its
 * blurredBitmap and preview. The item is then handed to the fragment's mosaicView. The adapter's
 * fragment field must hold a MosaicFragment and its items must be MosaicItem objects, or the casts
 * throw ClassCastException.
 */
package editor.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;

import app.editor.MosaicFragment;
import app.image.ImageFilters;

public final class EffectItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final EffectAdapter adapter;

    public final RoundedImageView thumbnail;

    public EffectItemHolder(final EffectAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.thumbnail = itemView.findViewById(2131362815);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // NO_POSITION is reported while the row is being removed or before layout completes; such
        // taps are dropped without changing the selection.
        final int selected = getAdapterPosition();
        if (selected == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedPosition = selected;

        if (adapter.selectedPosition < adapter.items.size()) {
            MosaicFragment mosaicFragment = (MosaicFragment)adapter.fragment;
            MosaicItem mosaicItem = (MosaicItem)adapter.items.get(adapter.selectedPosition);

            // default shares case 0, so any type other than 1 or 2 leaves the preview untouched
            // but still passes the item to mosaicView below.
            switch (mosaicItem.type) {
                default:
                case 0:
                    //do nothing

                    break;
                case 1:
                    //blur
                    mosaicFragment.blurredBitmap = ImageFilters.applyBlur(mosaicFragment.sourceBitmap);
                    mosaicFragment.previewImage.setImageBitmap(mosaicFragment.blurredBitmap);

                    break;
                case 2:
                    //fill
                    Bitmap sampledBitmap = mosaicFragment.sourceBitmap;
                    int bitmapWidth = sampledBitmap.getWidth();
                    int bitmapHeight = sampledBitmap.getHeight();
                    // Builds a pixelated copy the size of the source: the image is tiled into 50
                    // by 50 cells, and each cell is filled with one sampled color.
                    Bitmap desaturatedSampled = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                    Canvas colorCanvas = new Canvas(desaturatedSampled);

                    int cellWidth = 50;
                    int cellHeight = 50;
                    // Rounding up covers a partial last column and row; a 120x70 bitmap gives 3
                    // columns and 2 rows, and after the clamping below the last column spans 100
                    // to 120 and the last row 50 to 70.
                    int horizontalCellCount = (int) Math.ceil((float)bitmapWidth / (float) cellWidth);
                    int verticalCellCount = (int) Math.ceil((float)bitmapHeight / (float) cellHeight);
                    Rect r = new Rect();
                    int l;
                    int t;
                    int rectangleRight;
                    int rectangleBottom;
                    Paint p = new Paint();
                    p.setAntiAlias(true);

                    for (int i = 0; i < horizontalCellCount; i++) {
                        for (int j = 0; j < verticalCellCount; j++) {
                            // Because i is below ceil(width / 50), l = 50 * i is always less than
                            // the width, and t is likewise less than the height, so the getPixel
                            // call below stays inside the bitmap.
                            l = cellWidth * i;
                            t = cellHeight * j;
                            rectangleRight = l + cellWidth;
                            rectangleBottom = t + cellHeight;

                            //For adjusting the cell size since it may be off the image boundary
                            if (rectangleRight >= bitmapWidth) {
                                rectangleRight = bitmapWidth;
                            }

                            if (rectangleBottom >= bitmapHeight) {
                                rectangleBottom = bitmapHeight;
                            }

                            //Color is sampled at the top left corner of each cell
                            int targetColor = sampledBitmap.getPixel(l, t);

                            //Fill in the cell
                            r.set(l, t, rectangleRight, rectangleBottom);
                            p.setColor(targetColor);
                            colorCanvas.drawRect(r, p);
                        }
                    }

                    colorCanvas.save();
                    mosaicFragment.blurredBitmap = desaturatedSampled;
                    mosaicFragment.previewImage.setImageBitmap(mosaicFragment.blurredBitmap);

                    break;
            }

            mosaicFragment.mosaicView.setMosaicItem(mosaicItem);
        }

        // Rebinding every row moves the border to the new selection; this runs even when the
        // position was past the end of the list.
        adapter.notifyDataSetChanged();
    }
}
