/*
 * Dialog button handler that closes the editor at once for users flagged as purchased. Everyone
 * else gets a blocking loading dialog, and control passes to a delayed runnable.
 */
package app.album;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;

import com.example.eaglegallery.ui.activities.home.EditImageActivity;
import com.google.android.gms.internal.ads.sx;

import com.google.gson.Gson;

/**
 * Exit dialog listener: purchased users leave at once, others see a loading dialog for an ad first.
 */
public final class ExitAdDialogListener implements DialogInterface.OnClickListener {


    public final EditImageActivity activity;

    public ExitAdDialogListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.exitState = 0;
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("EagleGallery", 0);
        sharedPreferences.edit();
        new Gson();
        // A missing key counts as not purchased.
        if (sharedPreferences.getBoolean("Purchased", false)) {
            this.activity.finish();
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(this.activity);
        // Not cancelable, so back or an outside tap can't dismiss it. The dialog is passed on to
        // the runnable below.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading ad...");
        progressDialog.show();

        // Runs after 2000 ms on this thread's looper, which inside a click handler is the UI
        // thread.
        new Handler().postDelayed(new sx(
                19, this.activity, progressDialog, false), 2000L);
    }
}
