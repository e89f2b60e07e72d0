package app.album;

import com.example.eaglegallery.ui.activities.home.PhotoEditorActivity;
import com.google.android.gms.internal.play_billing.B_2;

import app.util.AppUtils;

/**
 * A suspend block that returns the images queried for the given activity.
 */
public final class PhotoEditorCoroutine extends M6.g_2 implements S6.p_2 {
    public final PhotoEditorActivity activity;

    public PhotoEditorCoroutine(PhotoEditorActivity photoEditorActivity, K6.d_2 continuation) {
        super(continuation);
        this.activity = photoEditorActivity;
    }

    @Override
    public final K6.d_2 create(Object obj, K6.d_2 continuation) {
        return new PhotoEditorCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so one instance is not reused across
        // runs.
        return ((PhotoEditorCoroutine) create((a7.s_2) obj, (K6.d_2) obj2)).invokeSuspend(G6.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        B_2.Y(obj);
        return AppUtils.queryImages(this.activity);
    }
}
