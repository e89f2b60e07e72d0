/*
 * Runs one of eight editor jobs off the UI thread, chosen by mode. The jobs are: building preview
 * thumbnails for the filter or overlay presets, loading and downscaling an image file, saving the
 * current bitmap as a JPEG, capturing the rendered GL bitmap, requesting a bitmap from the editor
 * view, blurring, or producing an unfiltered and blurred pair. onPreExecute puts the activity into
 * its loading state, doInBackground does the work, and onPostExecute hands the result to the
 * activity's views, adapters or dialogs on the UI thread. The activity's filterBitmaps and
 * effectBitmaps lists are filled in the background and then read by the adapters built in
 * onPostExecute.
 */
package app.album;

import app.editor.CanvasBackgroundFragment;
import app.editor.MosaicFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.eaglegallery.photoeditor.PhotoEditorView;
import com.example.eaglegallery.ui.activities.SaveAndShareActivity;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;

import app.dispatch.DispatchRunnable;
import app.image.FilterPreset;
import app.image.ImageFilters;
import app.codec.EditorWrapper;
import editor.effects.PresetAdapter;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.wysaid.common.SharedContext;
import org.wysaid.nativePort.CGEImageHandler;

public final class EditImageTask extends AsyncTask {
    /**
     * Drives the switch in all three callbacks, so each phase of one task runs the same job; any
     * value outside 0 to 6 runs the default mosaic branch.
     */
    public final int mode;
    public final EditImageActivity activity;

    public EditImageTask(EditImageActivity editImageActivity, int i) {
        this.mode = i;
        this.activity = editImageActivity;
    }

    /**
     * The type of objArr depends on mode: mode 2 expects a String[] whose element 0 is a file
     * path, and every other mode expects a Void[]; a mismatched array throws ClassCastException on
     * the cast.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        Bitmap bitmap;
        Bitmap scaledBitmap;
        switch (this.mode) {
            case 0:
                Void[] voidArr = (Void[]) objArr;
                // Clearing first keeps repeated runs from stacking old previews in front of new
                // ones.
                this.activity.filterBitmaps.clear();
                ArrayList<Bitmap> arrayList = this.activity.filterBitmaps;
                // A 100 by 100 thumbnail keeps rendering each preset cheap, since these bitmaps
                // only feed the preview list.
                Bitmap extractThumbnail = ThumbnailUtils.extractThumbnail(this.activity.photoEditorView.getCurrentBitmap(), 100, 100);
                ArrayList arrayList2 = new ArrayList();
                // The native image handler needs a GL context current on this worker thread, so
                // one is created here and released once the loop finishes.
                SharedContext billingManager = SharedContext.create();
                billingManager.makeCurrent();
                CGEImageHandler cGEImageHandler = new CGEImageHandler();
                cGEImageHandler.initWithBitmap(extractThumbnail);
                FilterPreset[] filterPresetArr = ImageFilters.filterPresets;
                // The loop runs a fixed 26 times over filterPresets, which must have at least 26
                // entries or indexing throws.
                for (int i = 0; i < 26; i++) {
                    cGEImageHandler.setFilterWithConfig(filterPresetArr[i].config);
                    cGEImageHandler.processFilters();
                    // Results are added in preset order, so preview i lines up with preset i in
                    // the adapter built in onPostExecute.
                    arrayList2.add(cGEImageHandler.getResultBitmap());
                }
                billingManager.release();
                // The finished previews go into the shared list in a single addAll after the
                // context is released, rather than one at a time during rendering.
                arrayList.addAll(arrayList2);
                Log.d("XXXXXXXX", "LoadFilterBitmap " + this.activity.filterBitmaps.size());
                return null;
            case 1:
                Void[] voidArr2 = (Void[]) objArr;
                this.activity.effectBitmaps.clear();
                ArrayList<Bitmap> arrayList3 = this.activity.effectBitmaps;
                Bitmap extractThumbnail2 = ThumbnailUtils.extractThumbnail(this.activity.photoEditorView.getCurrentBitmap(), 100, 100);
                ArrayList arrayList4 = new ArrayList();
                SharedContext billingManager2 = SharedContext.create();
                billingManager2.makeCurrent();
                CGEImageHandler cGEImageHandler2 = new CGEImageHandler();
                cGEImageHandler2.initWithBitmap(extractThumbnail2);
                FilterPreset[] filterPresetArr2 = ImageFilters.overlayPresets;
                int i = 0;
                // Works like the filter loop, but over a fixed 31 overlay presets.
                while (i < 31) {
                    FilterPreset filterPreset2 = filterPresetArr2[i];
                    cGEImageHandler2.setFilterWithConfig(filterPreset2.config);
                    cGEImageHandler2.processFilters();
                    bitmap = cGEImageHandler2.getResultBitmap();
                    arrayList4.add(bitmap);
                    i++;
                }
                billingManager2.release();
                arrayList3.addAll(arrayList4);
                return null;
            case 2:
                // Mode 2 decodes the file at strArr[0] through the content resolver, using a file
                // Uri.
                String[] strArr = (String[]) objArr;
                Context context = this.activity;
                try {
                    Uri fromFile = Uri.fromFile(new File(strArr[0]));
                    Bitmap bitmap5 = MediaStore.Images.Media.getBitmap(context.getContentResolver(), fromFile);
                    float width = bitmap5.getWidth();
                    float height = bitmap5.getHeight();
                    // Scale down so the longer side is at most 1280 px
                    float max = Math.max(width / 1280.0f, height / 1280.0f);
                    // A ratio above 1 means a side exceeds 1280. For example, 4000 by 3000 gives
                    // max(3.125, 2.34) = 3.125 and scales to 1280 by 960, while a 1000 by 800
                    // image keeps its size.
                    if (max > 1.0f) {
                        bitmap5 = Bitmap.createScaledBitmap(bitmap5, (int) (width / max), (int) (height / max), false);
                    }
                    // The orientation tag is read from a fresh stream on the same Uri and defaults
                    // to 1 when the tag is absent.
                    int attributeInt = new ExifInterface(context.getContentResolver().openInputStream(fromFile)).getAttributeInt("Orientation", 1);
                    Bitmap applyExifOrientation = ImageFilters.applyExifOrientation(bitmap5, attributeInt);
                    bitmap = applyExifOrientation;
                    // The scaled bitmap is recycled only when rotation produced a new object; if
                    // applyExifOrientation returned the same bitmap, recycling it would destroy
                    // the result.
                    if (applyExifOrientation != bitmap5) {
                        bitmap5.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure in decoding, scaling or reading EXIF yields null, and
                    // onPostExecute passes that null to setImageSource.
                    bitmap = null;
                }
                return bitmap;
            case 3:
                Void[] voidArr3 = (Void[]) objArr;
                EditImageActivity editImageActivity = this.activity;
                Bitmap currentBitmap = editImageActivity.photoEditorView.getCurrentBitmap();
                // On API 30 and above the file goes under the public Downloads folder; below that
                // it goes under the external storage root. In both cases it lands in an
                // EagleGallery subfolder that is created if missing.
                File externalStoragePublicDirectory = Build.VERSION.SDK_INT >= 30 ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) : Environment.getExternalStorageDirectory();
                File file = new File(externalStoragePublicDirectory.toString() + "/EagleGallery");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String savedPath = null;
                File file2;
                try {
                    // The name comes from the yyyyMMdd_HHmmss pattern, so it is only unique to the
                    // second.
                    file2 = new File(externalStoragePublicDirectory.toString() + "/EagleGallery/" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg");
                    file2.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // If file2 is null here, getAbsolutePath in the next block throws and is
                    // caught. savedPath then stays null, and onPostExecute shows the error toast.
                    file2 = null;
                }
                try {
                    // Scanning registers the new JPEG with the media index; MediaScanClient
                    // ignores both callbacks, so nothing waits for the scan to complete.
                    MediaScannerConnection.scanFile(editImageActivity.getApplicationContext(), new String[]{file2.getAbsolutePath()}, null, new MediaScanClient());
                    savedPath = file2.getAbsolutePath();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return savedPath;
            case 4:
                Void[] voidArr4 = (Void[]) objArr;
                // A one-element array lets the callback, which runs on another thread, hand the
                // bitmap back to this worker thread.
                Bitmap[] bitmapArr = {null};
                PhotoEditorView photoEditorView = this.activity.photoEditorView;
                BitmapResultCallback bitmapResultCallback = new BitmapResultCallback(bitmapArr, 0);
                // The render is queued only when the GL view is showing.
                if (photoEditorView.glSurfaceView.getVisibility() == View.VISIBLE) {
                    EditorWrapper editorWrapper = new EditorWrapper(bitmapResultCallback, 15);
                    photoEditorView.glSurfaceView.getResultBitmap(editorWrapper);
                } else {
                    // When the GL view is hidden, no render is queued and the view's current
                    // bitmap is returned as is.
                    return photoEditorView.getCurrentBitmap();
                }
                // Wait until the GL thread delivers the rendered bitmap
                while (true) {
                    // The loop checks every 100 ms with no limit, so the task ends only once the
                    // callback fills slot 0.
                    Bitmap bitmap6 = bitmapArr[0];
                    bitmap = bitmap6;
                    if (bitmap6 != null) {
                        break;
                    }
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e4) {
                        // Interruption is logged and polling carries on.
                        e4.printStackTrace();
                    }
                }
                return bitmap;
            case 5:
                Void[] voidArr5 = (Void[]) objArr;
                Bitmap[] bitmapArr2 = {null};
                // Mode 5 requests a bitmap from the editor view and polls until one arrives. The
                // outer loop only comes into play when requestBitmap throws, in which case the
                // request is sent again.
                while (true) {
                    Bitmap bitmap7 = bitmapArr2[0];
                    if (bitmap7 != null) {
                        return bitmap7;
                    }
                    try {
                        // Index 1 takes the default branch of BitmapResultCallback, which also
                        // writes slot 0, the slot polled here.
                        this.activity.photoEditorView.requestBitmap(new BitmapResultCallback(bitmapArr2, 1));
                        while (bitmapArr2[0] == null) {
                            try {
                                Thread.sleep(100L);
                            } catch (InterruptedException e6) {
                                e6.printStackTrace();
                            }
                        }
                    } catch (Exception e7) {
                    }
                }
            case 6:
                Void[] voidArr6 = (Void[]) objArr;
                // Blurs the current bitmap with strength 5; the result becomes the cached bitmap
                // of the canvas background dialog.
                return ImageFilters.applyBlurWithStrength(this.activity.photoEditorView.getCurrentBitmap(), 5.0f);
            default:
                Void[] voidArr7 = (Void[]) objArr;
                // The list order is fixed: index 0 holds the unfiltered bitmap and index 1 the
                // bitmap blurred at strength 8. onPostExecute reads them by those positions.
                ArrayList arrayList5 = new ArrayList();
                scaledBitmap = ImageFilters.applyEmptyFilter(this.activity.photoEditorView.getCurrentBitmap());
                arrayList5.add(scaledBitmap);
                scaledBitmap = ImageFilters.applyBlurWithStrength(this.activity.photoEditorView.getCurrentBitmap(), 8.0f);
                arrayList5.add(scaledBitmap);
                return arrayList5;
        }
    }

    /**
     * Runs on the UI thread with the value returned by doInBackground for the same mode.
     */
    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                Void result = (Void) obj;
                // The adapter receives the previews together with the full preset list, and pairs
                // them by position.
                this.activity.filterRecycler.setAdapter(new PresetAdapter(this.activity.filterBitmaps, this.activity, this.activity.getApplicationContext(), Arrays.asList(ImageFilters.filterPresets)));
                this.activity.slideDown(this.activity.toolsLayout);
                this.activity.slideUp(this.activity.filterLayout);
                // Visibility 0 is View.VISIBLE.
                this.activity.filterContainer.setVisibility(0);
                this.activity.filterProgress.setProgress(100);
                this.activity.setLoading(false);
                return;
            case 1:
                Void result2 = (Void) obj;
                this.activity.effectRecycler.setAdapter(new PresetAdapter(this.activity.effectBitmaps, this.activity, this.activity.getApplicationContext(), Arrays.asList(ImageFilters.overlayPresets)));
                this.activity.slideDown(this.activity.toolsLayout);
                this.activity.slideUp(this.activity.effectLayout);
                this.activity.effectContainer.setVisibility(0);
                this.activity.effectProgress.setProgress(100);
                this.activity.setLoading(false);
                return;
            case 2:
                // The bitmap may be null if loading failed in the background.
                this.activity.photoEditorView.setImageSource((Bitmap) obj);
                this.activity.updateEditState();
                return;
            case 3:
                String str = (String) obj;
                EditImageActivity editImageActivity = this.activity;
                editImageActivity.setLoading(false);
                // A null path means the save or the media scan registration failed. The loading
                // state is cleared first, so it ends in both outcomes.
                if (str == null) {
                    Toast.makeText(editImageActivity.getApplicationContext(), "Oop! Something went wrong", 1).show();
                    return;
                }
                SharedPreferences sharedPreferences = editImageActivity.getSharedPreferences("EagleGallery", 0);
                sharedPreferences.edit();
                new Gson();
                // The "Purchased" flag in the EagleGallery preferences picks the path. When it is
                // set, the share screen opens at once with the saved path and the editor finishes.
                // Otherwise a non-cancelable progress dialog appears, and after 2000 ms a
                // DispatchRunnable with mode 9 receives this task, that dialog and the path.
                if (sharedPreferences.getBoolean("Purchased", false)) {
                    Intent intent = new Intent(editImageActivity, SaveAndShareActivity.class);
                    intent.putExtra("path", str);
                    intent.putExtra("isVideo", false);
                    editImageActivity.startActivity(intent);
                    editImageActivity.finish();
                    return;
                }
                ProgressDialog progressDialog = new ProgressDialog(editImageActivity);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Loading ad...");
                progressDialog.show();
                new Handler().postDelayed(new DispatchRunnable(this, progressDialog, str, 9), 2000L);
                return;
            case 4:
                this.activity.photoEditorView.setImageSource((Bitmap) obj);
                // The rendered bitmap becomes the new source, and the filter setting is reset to
                // an empty string.
                this.activity.photoEditorView.setFilterEffect("");
                this.activity.setLoading(false);
                return;
            case 5:
                Bitmap bitmap = (Bitmap) obj;
                this.activity.photoEditorView.setImageSource(bitmap);
                this.activity.photoEditorView.getStickers().clear();
                // Alpha was set to 0 in onPreExecute for this mode, so it is restored here once
                // the new source is in place.
                this.activity.photoEditorView.getGLSurfaceView().setAlpha(1.0f);
                this.activity.setLoading(false);
                this.activity.updateEditState();
                ConstraintLayout constraintLayout;
                // In sticker mode the sticker panel slides away. Otherwise the main panel slides
                // up and the adjust panel slides away; in both cases the tools bar slides up
                // afterwards.
                if (this.activity.isStickerMode) {
                    constraintLayout = this.activity.stickerPanel;
                } else {
                    this.activity.slideUp(this.activity.mainPanel);
                    constraintLayout = this.activity.adjustPanel;
                }
                this.activity.slideDown(constraintLayout);
                this.activity.slideUp(this.activity.toolsLayout);
                this.activity.onEffectReady();
                this.activity.editState = 1;
                return;
            case 6:
                Bitmap bitmap2 = (Bitmap) obj;
                EditImageActivity editImageActivity2 = this.activity;
                editImageActivity2.setLoading(false);
                Bitmap currentBitmap = editImageActivity2.photoEditorView.getCurrentBitmap();
                // The dialog receives the unblurred current bitmap, the blurred result and the
                // activity as its handler.
                CanvasBackgroundFragment canvasBackgroundFragment = new CanvasBackgroundFragment();
                canvasBackgroundFragment.photoBitmap = currentBitmap;
                canvasBackgroundFragment.cachedBitmap = bitmap2;
                canvasBackgroundFragment.canvasHandler = editImageActivity2;
                canvasBackgroundFragment.show(editImageActivity2.getSupportFragmentManager(), "InstaDialog");
                return;
            default:
                List list = (List) obj;
                this.activity.setLoading(false);
                // These positions follow the order set by the default branch of doInBackground.
                Bitmap bitmap3 = (Bitmap) list.get(0);
                Bitmap bitmap4 = (Bitmap) list.get(1);
                MosaicFragment mosaicFragment = new MosaicFragment();
                mosaicFragment.sourceBitmap = bitmap3;
                mosaicFragment.blurredBitmap = bitmap4;
                mosaicFragment.effectAdapter = this.activity;
                mosaicFragment.show(this.activity.getSupportFragmentManager(), "SplashDialog");
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        // Every mode switches the activity into its loading state before the background work
        // starts.
        switch (this.mode) {
            case 0:
                this.activity.setLoading(true);
                return;
            case 1:
                this.activity.setLoading(true);
                return;
            case 2:
                this.activity.setLoading(true);
                return;
            case 3:
                this.activity.setLoading(true);
                return;
            case 4:
                this.activity.setLoading(true);
                return;
            case 5:
                // Mode 5 hides the GL view by setting alpha to 0 until onPostExecute restores it.
                this.activity.photoEditorView.getGLSurfaceView().setAlpha(0.0f);
                this.activity.setLoading(true);
                return;
            case 6:
                this.activity.setLoading(true);
                return;
            default:
                this.activity.setLoading(true);
                return;
        }
    }
}
