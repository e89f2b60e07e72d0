/*
 * Copies selected media items into a recycle-bin folder or a chosen folder, records where each
 * came from, and then has the originals removed. On API 30+ removal goes through a MediaStore
 * delete request the user must approve; below that the sources are rescanned and the callback
 * runs. The constructor creates the storage directories and shows a non-cancelable progress dialog
 * at once, so it must run on the UI thread. moveAllToBin and moveToFolder fill three index-aligned
 * lists that rescanMoved and later steps read; those lists stay null until one of them runs.
 * Copies go through freeFile, so existing files at the destination are not overwritten.
 */
package app.storage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentSender;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.eaglegallery.R;
import com.example.eaglegallery.session.SharePrefs;

import app.emoji.DelayedTask;
import ui.ActivityUiRunnable;
import model.MediaItem;
import app.collage.NoOpClickListener;
import app.media.MoveYesListener;
import files.FileUtils;
import app.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class FileMoveController {

    public final Context context;
    public final List selectedItems;
    public final MoveCallback callback;
    public ArrayList sourcePaths;
    public final SharePrefs trashStore;
    public ArrayList movedFiles;
    public final AlertDialog progressDialog;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final TextView countView;
    public final TextView percentView;
    public final Activity activity;
    public ArrayList originalParents;

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException before
     * any directory is created.
     */
    public FileMoveController(Context context, ArrayList selectedItems, MoveCallback callback) {
        this.selectedItems = selectedItems;
        this.context = context;
        this.callback = callback;
        trashStore = new SharePrefs(context);
        activity = (Activity) context;

        // Make sure the recycler bin directory exists
        File rb;
        // On API 30+ each folder lives under the public Downloads directory; below that it lives
        // under the external storage root. The same split repeats for every folder below.
        if (Build.VERSION.SDK_INT >= 30) {
            rb = new File(StoragePaths.recyclerBin);
        } else {
            rb = new File(StoragePaths.legacyRecyclerBin);
        }
        if (!rb.exists()) rb.mkdirs();

        // Ensure a hidden system directory exists for the app
        File systemDir;
        if (Build.VERSION.SDK_INT >= 30) {
            systemDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/.System");
        } else {
            systemDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.System");
        }
        if (!systemDir.exists()) systemDir.mkdirs();

        // Create the eagle_remove directory and, while it is empty, fill it with 50 randomly named folders
        File eagleRemoveDir;
        if (Build.VERSION.SDK_INT >= 30) {
            eagleRemoveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/.System/eagle_remove");
        } else {
            eagleRemoveDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.System/eagle_remove");
        }
        if (!eagleRemoveDir.exists()) eagleRemoveDir.mkdirs();
        // listFiles returns null when the path is not a readable directory, and in that case the
        // seeding loop is skipped.
        File[] existing = eagleRemoveDir.listFiles();
        // Seeding runs only while the folder is empty, so building the controller again adds
        // nothing. A random name that already exists is skipped, so fewer than 50 folders can
        // result.
        if (existing != null && existing.length == 0) {
            for (int i = 0; i < 50; i++) {
                File subDir;
                if (Build.VERSION.SDK_INT >= 30) {
                    subDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/.System/eagle_remove/" + AppUtils.randomAlphanumeric());
                } else {
                    subDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.System/eagle_remove/" + AppUtils.randomAlphanumeric());
                }
                if (!subDir.exists()) subDir.mkdirs();
            }
        }

        File vaultParent;
        if (Build.VERSION.SDK_INT >= 30) {
            vaultParent = new File(StoragePaths.vaultDownloads);
        } else {
            vaultParent = new File(StoragePaths.vaultRoot);
        }
        if (vaultParent.exists()) vaultParent.mkdirs();

        // Ensure vault photo and video directories exist
        File photoDir;
        File videoDir;
        if (Build.VERSION.SDK_INT >= 30) {
            // Photo and Video are created as subfolders of whichever vault root applies to this
            // API level.
            photoDir = new File(StoragePaths.vaultDownloads, "Photo");
            videoDir = new File(StoragePaths.vaultDownloads, "Video");
        } else {
            photoDir = new File(StoragePaths.vaultRoot, "Photo");
            videoDir = new File(StoragePaths.vaultRoot, "Video");
        }
        if (!photoDir.exists()) photoDir.mkdirs();
        if (!videoDir.exists())  videoDir.mkdirs();

        // Ensure the restored directory exists
        File restoredDir;
        if (Build.VERSION.SDK_INT >= 30) {
            restoredDir = new File(StoragePaths.restoredPublic);
        } else {
            restoredDir = new File(StoragePaths.restoredRoot);
        }
        if (!restoredDir.exists()) restoredDir.mkdirs();

        // Show a simple progress dialog
        Context ctx = this.context;
        View dialogView = ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_move_dialog, null);
        progressBar = dialogView.findViewById(R.id.customProgress);
        titleView = dialogView.findViewById(R.id.titleProgress);
        countView = dialogView.findViewById(R.id.tv_count);
        percentView = dialogView.findViewById(R.id.tv_percent);
        int moved = 0;
        // The bar's maximum is the selection size, and the count starts at "0/N", e.g. "0/3" for
        // three items.
        progressBar.setMax(this.selectedItems.size());
        countView.setText(moved + "/" + this.selectedItems.size());
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setView(dialogView);
        progressDialog = builder.create();
        // Back presses and outside touches cannot close the dialog. Only moveItem reaching the
        // last index, a caught exception, moveAllToBin or moveToFolder closes or hides it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Changes the dialog title, then posts a DelayedTask with code 21 to the main looper after
     * 1000 ms.
     */
    public void showMoveHint() {
        titleView.setText("Move to Recycle bin");
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 21), 1000L);
    }

    /**
     * moved is the zero-based index of this item; the index equal to selectedItems.size() - 1 triggers
     * completion, so selectedItems must be processed in order and each index passed once.
     */
    public synchronized void moveItem(final int moved, String sourcePath, final String destinationPath) {
        try {
            File sourceFile = new File(sourcePath);
            // freeFile picks a name that is not in use, so a clash with an existing file yields
            // "name (1).ext" and the like.
            File destFile = freeFile(new File(destinationPath, sourceFile.getName()));

            if (!sourceFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
            }

            if (!sourceFile.exists()) {
                destFile.createNewFile();
            }

            try (InputStream input = new FileInputStream(sourceFile);
                 OutputStream output = new FileOutputStream(destFile)) {
                // Copies in 2048-byte chunks. read returns -1 at end of stream, so the loop ends
                // there.
                byte[] buffer = new byte[2048];
                int read;
                while ((read = input.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                }
                input.close();
            } finally {
                scanMedia(destFile.getAbsolutePath());

                // Hands the index and this controller to the main thread, where views may be
                // touched.
                new Handler(Looper.getMainLooper()).post(new ActivityUiRunnable(moved, 11, this));

                // With three selected items, the call with index 2 is the one that rescans,
                // notifies and dismisses. Any other index leaves the dialog open.
                if (moved == selectedItems.size() - 1) {
                    // All files have been processed
                    for (Object o : selectedItems) {
                        MediaItem item = (MediaItem) o;
                        File src = new File(item.path);
                        // Only sources that still exist and that needsScan flags are rescanned.
                        if (src.exists() && FileUtils.needsScan(src)) {
                            scanMedia(item.path);
                        }
                    }

                    if (callback != null) {
                        callback.onMoveDone();
                    }

                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Synchronized with moveItem and scanMedia on this controller, so concurrent copies run one at
     * a time.
     */
    public synchronized File copyFile(File sourceFile, String dest) throws IOException {
        // The destination keeps the source's name, or takes a free one when that name is in use.
        File destFile = freeFile(new File(dest, sourceFile.getName()));

        if (!sourceFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }

        if (!sourceFile.exists()) {
            destFile.createNewFile();
        }

        try (
                InputStream in = new FileInputStream(sourceFile);
                OutputStream out = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[2048];
            while (true) {
                int n = in.read(buffer);
                if (n <= 0) {
                    break;
                }
                out.write(buffer, 0, n);
            }
            in.close();
            // The new file is scanned first, then the destination folder path itself.
            scanMedia(destFile.getAbsolutePath());
            scanMedia(dest);
            out.close();
        }
        // Returns the possibly renamed file, which callers record as the copy's real path.
        return destFile;
    }

    /** The file itself when free, else the first free "name (n).ext" beside it. */
    public static File freeFile(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A name without a dot gets its suffix at the end, e.g. "notes" becomes "notes (1)".
        // "a.tar.gz" becomes "a.tar (1).gz" because only the last dot counts.
        if (dot < 0) dot = name.length();
        File free = file;
        // n restarts at 1 on each call. If "x.jpg" and "x (1).jpg" exist, the loop stops at "x
        // (2).jpg".
        for (int n = 1; free.exists(); n++) {
            free = new File(file.getParent(), name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
        }
        return free;
    }

    /**
     * Needs movedFiles from moveAllToBin or moveToFolder; before either runs the list is null.
     * Only copies that needsScan flags are scanned.
     */
    public void rescanMoved() {
        for (int i = 0; i < movedFiles.size(); i++) {
            if (FileUtils.needsScan((File) movedFiles.get(i))) {
                scanMedia(((File) movedFiles.get(i)).getAbsolutePath());
            }
        }
    }

    public void moveAllToBin() {
        try {
            movedFiles = new ArrayList();
            sourcePaths = new ArrayList();
            originalParents = new ArrayList();
            // Snapshots paths and parents up front so the lists stay index-aligned with selectedItems.
            for (Object o : selectedItems) {
                MediaItem item = (MediaItem) o;
                sourcePaths.add(item.path);
                // Uses the item's own Uri when it has one, otherwise looks it up in MediaStore.
                // This list is what requestDelete hands to the delete request.
                originalParents.add(item.uri != null ? item.uri : contentUriOf(item.path));
            }

            // Ensure recycler bin exists
            File baseDir;
            if (Build.VERSION.SDK_INT >= 30) {
                baseDir = new File(StoragePaths.recyclerBin);
            } else {
                baseDir = new File(StoragePaths.legacyRecyclerBin);
            }
            // mkdirs returns false without error when the folder already exists.
            baseDir.mkdirs();

            for (int i = 0; i < sourcePaths.size(); i++) {
                File file = new File((String) sourcePaths.get(i));
                if (Build.VERSION.SDK_INT >= 30) {
                    File copiedFile = copyFile(file, StoragePaths.recyclerBin + "/");
                    String copiedPath = copiedFile.getPath();
                    String oldPath = file.getParent();
                    // commit writes synchronously, so the restore mapping is saved before the next
                    // copy; a duplicate file name gets its own bin copy and mapping.
                    trashStore.editor.putString(copiedPath, oldPath).commit();
                    movedFiles.add(copiedFile);
                } else {
                    File copiedFile = copyFile(file, StoragePaths.legacyRecyclerBin + "/");
                    String copiedPath = copiedFile.getPath();
                    String oldPath = file.getParent();
                    trashStore.editor.putString(copiedPath, oldPath).commit();
                    movedFiles.add(copiedFile);

                    // Below API 30 the original path is rescanned right after its copy, when
                    // needsScan says so.
                    if (FileUtils.needsScan(file)) {
                        scanMedia(file.getPath());
                    }
                }
            }
            // The dialog closes before the delete request. On API 30+ the result arrives in the
            // activity under request code 199, and this method does not call the callback. Below
            // API 30 callback must be non-null here, unlike in moveItem.
            progressDialog.dismiss();
            if (Build.VERSION.SDK_INT >= 30) {
                requestDelete(originalParents);
            } else {
                callback.onMoveDone();
            }
        } catch (Exception e) {
            // On failure the progress dialog is dismissed and the callback is not called.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /** The MediaStore content Uri of the file, or its file Uri when MediaStore does not hold it. */
    private android.net.Uri contentUriOf(String path) {
        android.net.Uri files = MediaStore.Files.getContentUri("external");
        // Matches the exact _data path and takes the first row. try-with-resources closes the
        // cursor on every path.
        try (android.database.Cursor cursor = context.getContentResolver().query(files, new String[]{"_id"}, "_data = ?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return android.content.ContentUris.withAppendedId(files, cursor.getLong(0));
            }
        }
        return android.net.Uri.fromFile(new File(path));
    }

    /**
     * Copy the provided items into the given destination folder. When action
     * is 2, older versions of Android rescan the sources and notify the
     * callback; on Android 11+ a dialog asks the user to allow deleting the
     * originals.
     */
    public void moveToFolder(int action, String destinationFolder, ArrayList selected) {
        Context ctx = this.context;
        // Uses its own ProgressDialog. The dialog from the constructor is only hidden further
        // down.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMax(selected.size());
        dialog.setMessage("Moving files... ");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        movedFiles = new ArrayList();
        originalParents = new ArrayList();
        sourcePaths = new ArrayList();
        try {
            for (Object o : selected) {
                MediaItem item = (MediaItem) o;
                sourcePaths.add(item.path);
                originalParents.add(item.uri != null ? item.uri : contentUriOf(item.path));
            }

            for (int i = 0; i < sourcePaths.size(); i++) {
                // Progress is set before each copy, so it shows items already done: 0 before the
                // first copy.
                dialog.setProgress(i);
                File file = new File((String) sourcePaths.get(i));
                File copiedFile = copyFile(file, destinationFolder + "/");
                movedFiles.add(copiedFile);
            }

            progressDialog.hide();

            if (Build.VERSION.SDK_INT >= 30) {
                if (action == 2) {
                    // Only action 2 asks for permission to delete the originals. Other actions
                    // leave the copies and the sources in place.
                    new AlertDialog.Builder(ctx)
                            .setTitle("Moved successfully")
                            .setCancelable(false)
                            .setMessage("If you want to delete file(s) from original folder, please allow delete permission request")
                            .setPositiveButton(android.R.string.yes, new MoveYesListener(this, 3))
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            } else if (action == 2) {
                // sourcePaths holds only the String paths added above, so this cast holds.
                for (String filePath : (ArrayList<String>) sourcePaths) {
                    File file = new File(filePath);
                    if (file.exists() && FileUtils.needsScan(file)) {
                        scanMedia(filePath);
                    }
                }
                callback.onMoveDone();
            }
        } catch (Exception e) {
            // Any failure, including an IOException from copyFile, shows this dialog. Files copied
            // before the failure stay at the destination.
            e.printStackTrace();

            new AlertDialog.Builder(ctx)
                    .setTitle("Error")
                    .setMessage("Moving to this folder is not allowed")
                    .setPositiveButton(android.R.string.yes, new NoOpClickListener(4))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }

        // Runs after both success and failure, so the local dialog always closes.
        dialog.dismiss();
        dialog.hide();
        progressDialog.hide();
    }

    /**
     * Does nothing below API 30. On API 30+ the system asks the user to approve deleting the given
     * Uris and reports back under request code 199. A failed launch is swallowed, so neither a
     * callback nor an error follows.
     */
    public void requestDelete(List uris) {
        if (Build.VERSION.SDK_INT >= 30) {
            PendingIntent intent = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
            try {
                activity.startIntentSenderForResult(intent.getIntentSender(), 199, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }

    public synchronized void scanMedia(String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"*/*"}, new ScanCompletedListener());
    }

}
