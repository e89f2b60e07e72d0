/*
 * Coroutine body bound to a MainActivity that returns the result of AppUtils.queryDistinctBuckets
 * for that activity. invoke builds a fresh instance through create and runs invokeSuspend with
 * Unit, so each call starts from new state.
 */
package app.start;

import com.example.eaglegallery.ui.activities.MainActivity;
import kotlin.ResultKt;

import app.util.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class LoadMainActivityTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity this$0;

    public LoadMainActivityTask(MainActivity this$0, Continuation $super$completion) {
        super(2, $super$completion);
        this.this$0 = this$0;
    }

    @Override
    public final Continuation create(Object $this$completion, Continuation $super$completion) {
        return new LoadMainActivityTask(this$0, $super$completion);
    }

    @Override
    public final Object invoke(Object p1, Object $super$create) {
        return ((LoadMainActivityTask) create((CoroutineScope) p1, (Continuation) $super$create)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resumed value is a failed Result; the rest has no suspension point and
        // finishes within this single call.
        ResultKt.throwOnFailure($result);
        boolean isSelectionMode = MainActivity.isSelectionMode;
        return AppUtils.queryDistinctBuckets(this$0);
    }
}
