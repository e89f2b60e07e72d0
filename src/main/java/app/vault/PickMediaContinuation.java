package app.vault;

import core.Unit;

import coroutine.Continuation;

import functions.Function2;

import helpers.ActivityHelper;

import scope.Scope;

import suspend.SuspendBlock;

import com.example.eaglegallery.ui.activities.vault.PickMediaActivity;
import com.google.android.gms.internal.play_billing.B_2;

public final class PickMediaContinuation extends SuspendBlock implements Function2 {
    public final PickMediaActivity activity;

    /**
     * Keeps the activity so that each new copy made by create works on the same activity.
     */
    public PickMediaContinuation(PickMediaActivity activity, Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PickMediaContinuation(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh copy is made on every call, so no state from an earlier run is carried over.
        return ((PickMediaContinuation) create((Scope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Checks the resumed result first, so a failure delivered to this step is raised before
        // the activity is processed.
        B_2.Y(result);
        int requestCode = PickMediaActivity.REQUEST_CODE;
        PickMediaActivity activity = this.activity;
        return ActivityHelper.process(activity);
    }

}
