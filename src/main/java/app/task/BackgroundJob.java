/*
 * Runs one of several background jobs as an AsyncTask, chosen by kind, with onPreExecute,
 * doInBackground and onPostExecute each handling that same kind in turn. Kind 0 builds a request
 * URL with optional ad signals and loads it into a WebView. Kind 1 drains queued work items for a
 * job service and signals it when done or cancelled. Kinds 2 to 4 produce an edited bitmap for the
 * crop, canvas background and mosaic screens: each shows a progress or overlay view first and
 * hands the result to the editing activity afterwards. The default kind copies backup items to
 * their destination folders while updating a percent string; payload and params are cast by kind
 * and must match.
 */
package app.task;

import app.editor.CanvasBackgroundFragment;
import app.editor.CropFragment;
import app.editor.MosaicFragment;
import app.backup.BackupTask;
import brush.BrushPath;
import app.image.ImageFilters;
import model.MediaItem;
import app.storage.StoragePaths;
import app.text.PathBuilder;
import app.work.QueuedWorkItem;
import app.work.WorkItem;
import app.work.WorkQueue;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.webkit.WebView;

import app.work.JobIntentService;

import com.example.eaglegallery.photoeditor.MosaicView;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;
import com.google.android.gms.internal.ads.Nd;
import com.google.android.gms.internal.ads.Q7;
import com.google.android.gms.internal.ads.y2_2;
import com.google.android.gms.internal.ads.z2_2;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BackgroundJob extends AsyncTask {

    /**
     * Picks the branch in each lifecycle method; in doInBackground, any kind outside 0 to 4 treats
     * the payload as a BackupTask.
     */
    public final int kind;
    public final Object payload;

    public BackgroundJob(Object jobObject, int kind) {
        this.kind = kind;
        this.payload = jobObject;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (kind) {
            case 0:
                Void[] voidParams = (Void[]) params;
                ProcessingTask task = (ProcessingTask) payload;
                try {
                    // Waits at most one second for the signals future. On interruption, failure or
                    // timeout the error is logged and adSignals keeps its earlier value, so the
                    // URL may be built without signals.
                    task.adSignals = (y2_2) task.signalsFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    Nd.h("", e);
                }
                Uri.Builder uriBuilder = new Uri.Builder();
                // The path from Q7.d.r() is appended as already encoded. query, pubId and mappver
                // come first, then each extra parameter in the TreeMap's sorted key order.
                uriBuilder.scheme("https://").appendEncodedPath((String) Q7.d.r());
                QueryParams queryParams = task.queryParams;
                uriBuilder.appendQueryParameter("query", (String) queryParams.query);
                uriBuilder.appendQueryParameter("pubId", (String) queryParams.publisherId);
                uriBuilder.appendQueryParameter("mappver", (String) queryParams.appVersion);
                TreeMap extraParams = (TreeMap) queryParams.extraParams;
                for (String key : (Set<String>) extraParams.keySet()) {
                    uriBuilder.appendQueryParameter(key, (String) extraParams.get(key));
                }
                Uri uri = uriBuilder.build();
                y2_2 adSignals = task.adSignals;
                if (adSignals != null) {
                    try {
                        Context context = task.context;
                        // When signals exist, y2_2.c rewrites the URI with the data adSignals.b
                        // gives for the context. A z2_2 failure is logged and the unchanged URI is
                        // kept.
                        uri = y2_2.c(uri, adSignals.b.d(context));
                    } catch (z2_2 e) {
                        Nd.h("Unable to process ad data", e);
                    }
                }
                // The result joins the base URL, '#' and only the encoded query of the built URI;
                // onPostExecute then loads it.
                return PathBuilder.concat(task.getBaseUrl(), "#", uri.getEncodedQuery());
            case 1:
                Void[] voidParams1 = (Void[]) params;
                JobIntentService service = (JobIntentService) payload;
                // Drain queued work until none is left
                while (true) {
                    WorkItem work;
                    Object lock;
                    JobWorkItem item = null;
                    
                    // When WorkQueue s exists, work is dequeued from its job parameters under its
                    // lock; otherwise it comes from the front of list w under w's own lock. Null
                    // parameters or an empty list give null work, which ends the loop.
                    WorkQueue workQueue = service.s;
                    if (workQueue != null) {
                        lock = workQueue.lock;
                        synchronized (lock) {
                            JobParameters jobParams = workQueue.params;
                            if (jobParams != null) {
                                item = jobParams.dequeueWork();
                            }
                        }
                        if (item != null) {
                            // The intent's extras class loader is set to the service's before
                            // wrapping, so its extras unparcel with the service's classes.
                            item.getIntent().setExtrasClassLoader(workQueue.service.getClassLoader());
                            work = new QueuedWorkItem(workQueue, item);
                        } else {
                            work = null;
                        }
                    } else {
                        lock = service.w;
                        synchronized (lock) {
                            if (service.w.size() > 0) {
                                work = (WorkItem) service.w.remove(0);
                            } else {
                                work = null;
                            }
                        }
                    }
                    
                    if (work == null) {
                        break;
                    }
                    // For each item, service.b() runs and complete() is then called on the item,
                    // so the next item is taken only after the current one finishes.
                    work.getIntent();
                    service.b();
                    work.complete();
                }
                // Returns once no work is left; onPostExecute, or onCancelled after a cancel, then
                // calls service.c().
                return null;
            case 2:
                Void[] emptyVoid2 = (Void[]) params;
                CropFragment cropFragment = (CropFragment) payload;
                // Only getCroppedBitmap runs off the main thread; the progress view shown in
                // onPreExecute stays up until onPostExecute.
                return cropFragment.cropView.getCroppedBitmap();
            case 3:
                Bitmap[] bitmaps = (Bitmap[]) params;
                // Filters the first bitmap in params, then recycles that input and clears its
                // slot, so the caller must not use it afterwards.
                Bitmap result = ImageFilters.applyEmptyFilter(bitmaps[0]);
                bitmaps[0].recycle();
                bitmaps[0] = null;
                return result;
            case 4:
                Void[] mosaicEmpty = (Void[]) params;
                MosaicFragment mosaicFragment = (MosaicFragment) payload;
                MosaicView mosaicView = mosaicFragment.mosaicView;
                android.graphics.Bitmap originalImage = mosaicFragment.sourceBitmap;
                android.graphics.Bitmap blurredImage = mosaicFragment.blurredBitmap;
                
                // The brush paths are drawn over the original image at view size, then the blurred
                // bitmap and this overlay are both scaled onto a bitmap the size of the original.
                // Example: a 1080x1920 view over a 3000x4000 image stretches the overlay by those
                // ratios.
                int mw = mosaicView.getWidth();
                int mh = mosaicView.getHeight();
                android.graphics.Bitmap overlayBitmap = android.graphics.Bitmap.createBitmap(mw, mh, android.graphics.Bitmap.Config.ARGB_8888);
                android.graphics.Canvas overlayCanvas = new android.graphics.Canvas(overlayBitmap);
                overlayCanvas.drawBitmap(originalImage, null, new android.graphics.RectF(0.0f, 0.0f, mw, mh), null);
                for (BrushPath path : (Stack<BrushPath>) mosaicView.paths) {
                    overlayCanvas.drawPath(path.path, path.paint);
                }
                
                android.graphics.Bitmap resultBitmap = android.graphics.Bitmap.createBitmap(originalImage.getWidth(), originalImage.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
                android.graphics.Canvas resultCanvas = new android.graphics.Canvas(resultBitmap);
                resultCanvas.drawBitmap(blurredImage, null, new android.graphics.RectF(0.0f, 0.0f, originalImage.getWidth(), originalImage.getHeight()), null);
                resultCanvas.drawBitmap(overlayBitmap, null, new android.graphics.RectF(0.0f, 0.0f, originalImage.getWidth(), originalImage.getHeight()), null);
                return resultBitmap;
            default:
                Void[] backupEmpty = (Void[]) params;
                BackupTask backupTask = (BackupTask) payload;
                // Progress is set before item i is copied, so it runs from 0 up to (n-1)/n. With 4
                // items the texts are 0%, 25%, 50% and 75% in an English locale, and an empty list
                // does nothing.
                for (int i = 0; i < ((List) backupTask.items).size(); i++) {
                    double progressRaw = ((double) i / ((List) backupTask.items).size()) * 100.0;
                    backupTask.progressText = NumberFormat.getPercentInstance().format(progressRaw / 100.0);
                    int sdk = android.os.Build.VERSION.SDK_INT;
                    // From API 30 every item goes back to the folder saved for it when it was
                    // binned, else into the shared backup directory; the folder is created if missing.
                    if (sdk >= 30) {
                        String path = ((com.example.eaglegallery.session.SharePrefs) backupTask.sharePrefs).prefs.getString(((MediaItem) ((List) backupTask.items).get(i)).path, StoragePaths.backupPath);
                        File dir = new File(path);
                        if (!dir.exists()) {
                            new File(path).mkdirs();
                        }
                        BackupTask.copyItem(backupTask, ((MediaItem) ((List) backupTask.items).get(i)).path, path, i);
                    } else {
                        // Here the destination is the folder saved under the item's path, or the
                        // external storage root plus '/' when none is saved. Unlike the API 30
                        // branch, no folder is created first.
                        String sourcePath = ((MediaItem) ((List) backupTask.items).get(i)).path;
                        String mediaPath = ((MediaItem) ((List) backupTask.items).get(i)).path;
                        com.example.eaglegallery.session.SharePrefs sp = (com.example.eaglegallery.session.SharePrefs) backupTask.sharePrefs;
                        String destinationPath = sdk >= 30 ?
                                sp.prefs.getString(mediaPath, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/") :
                                sp.prefs.getString(mediaPath, Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
                        BackupTask.copyItem(backupTask, sourcePath, destinationPath, i);
                    }
                }
                return null;
        }
    }

    @Override
    public void onCancelled(Object object) {
        // For kind 1, cancellation calls service.c() just as normal completion does; other kinds
        // get the base handling.
        switch (kind) {
            case 1:
                Void empty = (Void) object;
                ((JobIntentService) payload).c();
                break;
            default:
                super.onCancelled(object);
                break;
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (kind) {
            case 0:
                String adUrl = (String) object;
                ProcessingTask task = (ProcessingTask) payload;
                WebView webView = task.webView;
                // The URL is loaded only when both the WebView and the result are non-null.
                if (webView != null && adUrl != null) {
                    webView.loadUrl(adUrl);
                }
                break;
            case 1:
                Void empty = (Void) object;
                ((JobIntentService) payload).c();
                break;
            case 2:
                android.graphics.Bitmap croppedBitmap = (android.graphics.Bitmap) object;
                CropFragment cropFragment = (CropFragment) payload;
                // Hides the progress view, puts the cropped bitmap into the editor view, sets
                // editState to 1, refreshes, then dismisses the fragment. Cases 3 and 4 follow the
                // same order with their own overlay.
                cropFragment.setProgressVisible(false);
                EditImageActivity cropListener = (EditImageActivity) cropFragment.cropListener;
                cropListener.photoEditorView.setImageSource(croppedBitmap);
                cropListener.editState = 1;
                cropListener.updateEditState();
                cropFragment.dismiss();
                break;
            case 3:
                android.graphics.Bitmap resultBmp3 = (android.graphics.Bitmap) object;
                CanvasBackgroundFragment canvasFragment = (CanvasBackgroundFragment) payload;
                canvasFragment.setOverlayVisible(false);
                EditImageActivity adapter3 = (EditImageActivity) canvasFragment.canvasHandler;
                adapter3.photoEditorView.setImageSource(resultBmp3);
                adapter3.editState = 1;
                adapter3.updateEditState();
                canvasFragment.dismiss();
                break;
            case 4:
                android.graphics.Bitmap resultBmp4 = (android.graphics.Bitmap) object;
                MosaicFragment mosaicFragment = (MosaicFragment) payload;
                mosaicFragment.setOverlayVisible(false);
                EditImageActivity adapter4 = (EditImageActivity) mosaicFragment.effectAdapter;
                adapter4.photoEditorView.setImageSource(resultBmp4);
                adapter4.editState = 1;
                // As in the crop and canvas cases, the mosaic case sets the edit state and then
                // calls updateEditState().
                adapter4.updateEditState();
                mosaicFragment.dismiss();
                break;
            default:
                // The backup kind returns null, which the String cast accepts before it is passed
                // to the base method.
                super.onPostExecute((String) object);
                break;
        }
    }

    @Override
    public void onPreExecute() {
        // Runs on the main thread before doInBackground; the progress or overlay view shown for
        // kinds 2 to 4 is hidden again in onPostExecute.
        switch (kind) {
            case 2:
                CropFragment cropFragment = (CropFragment) payload;
                cropFragment.setProgressVisible(true);
                break;
            case 3:
                CanvasBackgroundFragment canvasFragment = (CanvasBackgroundFragment) payload;
                canvasFragment.setOverlayVisible(true);
                break;
            case 4:
                MosaicFragment mosaicFragment = (MosaicFragment) payload;
                mosaicFragment.setOverlayVisible(true);
                break;
            default:
                super.onPreExecute();
                break;
        }
    }
}
