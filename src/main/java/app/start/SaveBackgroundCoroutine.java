/*
 * Coroutine body that reads a purchase flag from shared preferences, then schedules a
 * BgChangerSaveTask for the given path and progress dialog. The flag chooses the task mode and
 * delay: mode 1 after one second when the flag is set, and mode 0 after 1.5 seconds with an
 * updated dialog message when it is not. Any exception along the way is logged and swallowed, and
 * the body completes with UnitValue either way.
 */
package app.start;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.eaglegallery.ui.activities.BgChangerActivity;
import com.google.android.gms.internal.play_billing.B_2;

import config.AdConfig;
import continuations.Completion;
import functions.BinaryFunction;
import lambdas.SuspendBlock;
import scopes.TaskScope;
import values.UnitValue;

public final class SaveBackgroundCoroutine extends SuspendBlock implements BinaryFunction {
    public final BgChangerActivity $this_with;
    public final String $path;
    public final ProgressDialog $dialog;

    public SaveBackgroundCoroutine(BgChangerActivity bgChangerActivity, String str, ProgressDialog progressDialog,
            Completion $super$completion) {
        super($super$completion);
        this.$this_with = bgChangerActivity;
        this.$path = str;
        this.$dialog = progressDialog;
    }

    @Override
    public final Completion create(Object $this$completion, Completion $super$completion) {
        return new SaveBackgroundCoroutine($this_with, $path, $dialog, $super$completion);
    }

    @Override
    public final Object invoke(Object p1, Object $super$create) {
        return ((SaveBackgroundCoroutine) create((TaskScope) p1, (Completion) $super$create)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        B_2.Y($result);
        try {
            SharedPreferences sharedPreferences = $this_with.getSharedPreferences("EagleGallery", 0);
            sharedPreferences.edit();
            new AdConfig();
            // A missing key reads as false, so an unset flag takes the second branch.
            boolean freeCollage = sharedPreferences.getBoolean("Purchased", false);
            if (freeCollage) {
                // new Handler() binds to the calling thread's Looper and throws if that thread has
                // none, which lands in the catch below; the other branch names the main Looper
                // explicitly.
                new Handler().postDelayed(new BgChangerSaveTask($this_with, $path, $dialog, 1), 1000);
            } else if (!freeCollage) {
                int defaultSelection = BgChangerActivity.DEFAULT_SELECTION_INDEX;
                // The message is changed before the task is posted, so it shows during the
                // 1.5-second wait.
                $dialog.setMessage($this_with.getResources().getString(2131886476));
                new Handler(Looper.getMainLooper()).postDelayed(new BgChangerSaveTask($this_with, $path, $dialog, 0), 1500);
            }
        } catch (Exception e) {
            Log.e("TAG", "AdsdialogException: " + e.getMessage());
        }
        return UnitValue.INSTANCE;
    }
}
