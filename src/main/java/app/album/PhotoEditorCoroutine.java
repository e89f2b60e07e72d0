/*
 * Coroutine body that, once launched in a scope, returns the images queried for the given activity
 * as its result. create builds a fresh instance carrying the same activity for each launch. invoke
 * chains create and invokeSuspend, and passes Unit as the resume value.
 */
package app.album;

import com.example.eaglegallery.ui.activities.home.PhotoEditorActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util.AppUtils;

public final class PhotoEditorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditorActivity activity;

    public PhotoEditorCoroutine(PhotoEditorActivity photoEditorActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = photoEditorActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PhotoEditorCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but only used to satisfy create; the body does not read it.
        return ((PhotoEditorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the coroutine was resumed with a failure, so the query runs only after
        // a successful resume.
        ResultKt.throwOnFailure(obj);
        return AppUtils.queryImages(this.activity);
    }
}
