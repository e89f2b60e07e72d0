/*
 * Coroutine body that, when resumed, passes the stored PickMediaActivity to ActivityHelper.process
 * and returns whatever that call returns. create builds a fresh copy bound to the same activity
 * for each new completion, and invoke builds that copy and runs it at once with Unit as the resume
 * value.
 */
package app.vault;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import helpers.ActivityHelper;

import kotlinx.coroutines.CoroutineScope;

import com.example.eaglegallery.ui.activities.vault.PickMediaActivity;

public final class PickMediaContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PickMediaActivity activity;

    public PickMediaContinuation(PickMediaActivity activity, Continuation completion) {
        // Arity 2 matches the Function2 shape of a scope plus a completion.
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PickMediaContinuation(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PickMediaContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one, before the activity is
        // touched.
        ResultKt.throwOnFailure(result);
        int requestCode = PickMediaActivity.REQUEST_CODE;
        PickMediaActivity activity = this.activity;
        return ActivityHelper.process(activity);
    }

}
