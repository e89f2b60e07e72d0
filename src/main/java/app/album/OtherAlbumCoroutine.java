/*
 * Coroutine body that, once launched in a scope, returns the distinct media buckets queried for
 * the given activity as its result. create builds a fresh instance carrying the same activity for
 * each launch. invoke chains create and invokeSuspend, and passes Unit as the resume value.
 */
package app.album;

import com.example.eaglegallery.ui.activities.home.OtherAlbumActivity;
import com.google.android.gms.internal.play_billing.B_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util.AppUtils;

public final class OtherAlbumCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OtherAlbumActivity activity;

    public OtherAlbumCoroutine(OtherAlbumActivity otherAlbumActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = otherAlbumActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OtherAlbumCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but only used to satisfy create; the body does not read it.
        return ((OtherAlbumCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // B_2.Y is applied to the resume value before the query runs.
        B_2.Y(obj);
        return AppUtils.queryDistinctBuckets(this.activity);
    }
}
