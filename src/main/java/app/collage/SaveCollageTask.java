/*
 * Renders the current collage off screen into a JPEG and hands it to the share screen.
 * onPreExecute shows a progress dialog. doInBackground draws the background, the cells of the
 * active layout and the text stickers onto a bitmap sized from available memory, then writes the
 * file. onPostExecute dismisses the dialog, opens SaveAndShareActivity, finishes the collage
 * activity and starts a media scan. The "Purchased" preference chooses the dialog text and whether
 * an interstitial is shown.
 */
package app.collage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.example.eaglegallery.ui.activities.SaveAndShareActivity;
import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.collage.model.CollageCell;
import app.collage.model.CollageConstants;
import app.collage.model.CollageLayout;
import app.editor2.TextSticker;
import com.google.gson.Gson;

public final class SaveCollageTask extends AsyncTask {
    public final CollageActivity activity;
    public ProgressDialog progressDialog;
    /**
     * Stays null unless the JPEG write completes, and then onPostExecute neither opens the share
     * screen nor scans.
     */
    public String outputPath = null;

    public SaveCollageTask(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object... params) {
        boolean isClearCell;
        CollageActivity collageActivity = this.activity;
        CollageView collageView = collageActivity.collageView;
        int viewWidth = collageActivity.viewWidth;
        int viewHeight = collageActivity.viewHeight;
        CollageActivity viewActivity = collageView.activity;
        CollageView activityView = viewActivity.collageView;
        int collageWidth = (int) (activityView.widthRatio * viewWidth);
        int collageHeight = (int) (activityView.heightRatio * viewWidth);
        int maxSide = collageWidth > collageHeight ? collageWidth : collageHeight;
        // The target edge is the square root of available memory divided by 30, capped at 2048,
        // and stays 2048 when that root is not positive. For example, a root of 1500 gives 1500,
        // so a 1000 by 750 collage gets bitmapScale 1.5 and a 1500 by 1125 bitmap.
        int maxSize = (int) Math.sqrt(CollageConstants.getAvailableMemory() / 30.0f);
        float targetSize = 2048.0f;
        if (maxSize > 0) {
            targetSize = (int) Math.min(maxSize, 2048.0f);
        }
        float bitmapScale = targetSize / maxSide;
        int bitmapWidth = (int) (collageWidth * bitmapScale);
        int bitmapHeight = (int) (collageHeight * bitmapScale);
        // Keep the unscaled size when scaling collapses a side
        if (bitmapWidth <= 0) {
            Log.e("CreateCollageActivity", "newBtmWidth");
            bitmapWidth = collageWidth;
        }
        if (bitmapHeight <= 0) {
            Log.e("CreateCollageActivity", "newBtmHeight");
            bitmapHeight = collageHeight;
        }
        // ARGB_8888 takes four bytes per pixel, so the 1500 by 1125 example needs about 6.75 MB.
        Bitmap collageBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collageBitmap);
        CollageLayout collageLayout = (CollageLayout) collageView.layouts.get(collageView.currentLayoutIndex);
        Matrix matrix = new Matrix();
        matrix.reset();
        // At this point only bitmapScale is applied, so the background is drawn in collage
        // coordinates enlarged to the output size.
        matrix.preScale(bitmapScale, bitmapScale);
        canvas.setMatrix(matrix);
        // Type 0 fills with backgroundPaint. A background bitmap is drawn only for type 1 when it
        // exists and is not recycled; any other case leaves the background undrawn.
        if (collageView.backgroundType == 0) {
            canvas.drawRect(0.0f, 0.0f, (float) collageWidth, (float) collageHeight, collageView.backgroundPaint);
        } else {
            Bitmap background = collageView.backgroundBitmap;
            if (background != null && !background.isRecycled() && collageView.backgroundType == 1) {
                canvas.drawBitmap(collageView.backgroundBitmap, collageView.backgroundSrcRect, new RectF(0.0f, 0.0f, (float) collageWidth, (float) collageHeight), collageView.bitmapPaint);
            }
        }
        float viewScale = collageView.viewScale;
        // From here a point is first shifted by the negative view offset, then scaled by
        // bitmapScale, then scaled by viewScale about the bitmap's center.
        matrix.postScale(viewScale, viewScale, ((float) bitmapWidth) / 2.0f, ((float) bitmapHeight) / 2.0f);
        matrix.preTranslate(-collageView.offsetX, -collageView.offsetY);
        canvas.setMatrix(matrix);
        float layerScale = collageView.viewScale;
        // The layer spans the view size divided by viewScale, extended by the offset, so cell
        // compositing happens apart from the background until restoreToCount merges it back.
        int saveLayer = canvas.saveLayer(((float) (-viewWidth)) / layerScale, ((float) (-viewHeight)) / layerScale, (((float) viewWidth) / layerScale) + collageView.offsetX, (((float) viewHeight) / layerScale) + collageView.offsetY, null, 31);
        for (int index = 0; index < collageLayout.cells.length; index++) {
            if (index == collageLayout.activeIndex) {
                isClearCell = true;
            } else {
                isClearCell = false;
            }
            Log.e("CreateCollageActivity", "drawPorterClear " + isClearCell);
            // Scrapbook cells draw themselves; other layouts are composited here by shape.
            if (viewActivity.isScrapBook) {
                collageLayout.cells[index].draw(canvas, false, false);
            } else {
                CollageCell collageCell = collageLayout.cells[index];
                int shapeType = collageCell.shapeType;
                RectF rectF = new RectF();
                // Only the layout's activeIndex cell gets this pass. Its clear path, or for shape
                // type 3 its mask through clearMaskMatrix, is drawn with clearPaint before the
                // outer layer is restored.
                if (isClearCell) {
                    if (shapeType != 3) {
                        canvas.drawPath(collageCell.clearPath, collageCell.clearPaint);
                    } else {
                        Bitmap mask = collageCell.maskBitmap;
                        if (!(mask == null || mask.isRecycled())) {
                            canvas.drawBitmap(collageCell.maskBitmap, collageCell.clearMaskMatrix, collageCell.clearPaint);
                        }
                    }
                    canvas.restoreToCount(saveLayer);
                }
                // The cell's local rectangle is mapped through its matrix, so the per-cell layer
                // covers where the cell's bitmap lands.
                rectF.set(0.0f, 0.0f, collageCell.width, collageCell.height);
                collageCell.matrix.mapRect(rectF);
                int cellLayer = canvas.saveLayer(rectF, null, 31);
                // Shape type 3 uses a mask bitmap instead of a path. A missing or recycled mask is
                // skipped, and the photo is still drawn.
                if (shapeType != 3) {
                    canvas.drawPath(collageCell.shapePath, collageCell.shapePaint);
                } else {
                    Bitmap mask = collageCell.maskBitmap;
                    if (!(mask == null || mask.isRecycled())) {
                        canvas.drawBitmap(collageCell.maskBitmap, collageCell.maskMatrix, collageCell.maskPaint);
                    }
                }
                // The photo is drawn after the shape inside the same layer, so bitmapPaint acts on
                // that shape before the layer is merged.
                canvas.drawBitmap(collageCell.bitmap, collageCell.matrix, collageCell.bitmapPaint);
                canvas.restoreToCount(cellLayer);
            }
        }
        if (viewActivity.textStickers != null) {
            for (int stickerIndex = 0; stickerIndex < viewActivity.textStickers.size(); stickerIndex++) {
                // The sticker's matrix is copied, so the offset and scale applied here leave the
                // on-screen sticker unchanged. Because setMatrix replaces the cell transform,
                // viewScale is not applied to stickers.
                Matrix stickerMatrix = new Matrix();
                stickerMatrix.set(((TextSticker) viewActivity.textStickers.get(stickerIndex)).matrix);
                stickerMatrix.postTranslate(-collageView.offsetX, -collageView.offsetY);
                stickerMatrix.postScale(bitmapScale, bitmapScale);
                canvas.setMatrix(stickerMatrix);
                canvas.drawText(((TextSticker) viewActivity.textStickers.get(stickerIndex)).text, ((TextSticker) viewActivity.textStickers.get(stickerIndex)).positionX, ((TextSticker) viewActivity.textStickers.get(stickerIndex)).positionY, ((TextSticker) viewActivity.textStickers.get(stickerIndex)).paint);
            }
        }
        canvas.restoreToCount(saveLayer);
        // On API 30 and later the file goes under the public Downloads directory, and otherwise
        // under the external storage root. A string resource plus "Photos/" names the folder, and
        // the current milliseconds keep file names apart between saves.
        String filePath = (Build.VERSION.SDK_INT >= 30 ? new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()) : new StringBuilder().append(Environment.getExternalStorageDirectory().toString())).toString() + viewActivity.getString(2131886187) + "Photos/" + "collage_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        // Parent folders are created first because FileOutputStream fails when the directory is
        // missing.
        new File(filePath).getParentFile().mkdirs();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(filePath);
            collageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // This is set only after the stream closes without an IOException.
            this.outputPath = filePath;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The bitmap is recycled whether or not the write succeeded, since only the file is used
        // afterwards.
        collageBitmap.recycle();
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute(result);
        CollageActivity collageActivity = this.activity;
        SharedPreferences sharedPreferences = collageActivity.getSharedPreferences("EagleGallery", 0);
        sharedPreferences.edit();
        new Gson();
        // Non-purchasers also get an interstitial after the share screen starts; otherwise both
        // branches do the same steps.
        if (!sharedPreferences.getBoolean("Purchased", false)) {
            ProgressDialog dialog = this.progressDialog;
            // The dialog is cancelled before finish() ends the activity that owns it.
            if (dialog != null && dialog.isShowing()) {
                this.progressDialog.cancel();
            }
            String path = this.outputPath;
            if (path != null) {
                Intent intent = new Intent(collageActivity, SaveAndShareActivity.class);
                intent.putExtra("isVideo", false);
                intent.putExtra("path", this.outputPath);
                collageActivity.startActivity(intent);
                collageActivity.adHelper.showInterstitial(true);
                collageActivity.finish();
            }
            if (this.outputPath != null) {
                // The application context is used because the activity has just been finished.
                new MediaScanner(collageActivity.getApplicationContext(), new File(this.outputPath));
            }
            return;
        }
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.cancel();
        }
        String path = this.outputPath;
        if (path != null) {
            Intent intent = new Intent(collageActivity, SaveAndShareActivity.class);
            intent.putExtra("isVideo", false);
            intent.putExtra("path", this.outputPath);
            collageActivity.startActivity(intent);
            collageActivity.finish();
        }
        if (this.outputPath != null) {
            new MediaScanner(collageActivity.getApplicationContext(), new File(this.outputPath));
        }
    }

    @Override
    public final void onPreExecute() {
        CollageActivity collageActivity = this.activity;
        this.progressDialog = new ProgressDialog(collageActivity);
        SharedPreferences sharedPreferences = collageActivity.getSharedPreferences("EagleGallery", 0);
        sharedPreferences.edit();
        new Gson();
        // This text goes with the interstitial that non-purchasers see when saving completes.
        if (!sharedPreferences.getBoolean("Purchased", false)) {
            this.progressDialog.setMessage("Loading ad...");
        } else {
            this.progressDialog.setMessage("Saving image...");
        }
        this.progressDialog.show();
    }
}
