package app.start;

import com.example.eaglegallery.ui.activities.MainActivity;
import com.google.android.gms.internal.play_billing.B_2;

import app.util.AppUtils;
import continuations.Completion;
import functions.BinaryFunction;
import lambdas.SuspendBlock;
import scopes.TaskScope;
import values.UnitValue;

/**
 * Suspend block whose result is the value of AppUtils.queryDistinctBuckets for the activity, not
 * Unit, so whoever awaits this task receives that query result.
 */
public final class LoadMainActivityTask extends SuspendBlock implements BinaryFunction {
    public final MainActivity this$0;

    public LoadMainActivityTask(MainActivity this$0, Completion $super$completion) {
        super($super$completion);
        this.this$0 = this$0;
    }

    @Override
    public final Completion create(Object $this$completion, Completion $super$completion) {
        return new LoadMainActivityTask(this$0, $super$completion);
    }

    @Override
    public final Object invoke(Object p1, Object $super$create) {
        return ((LoadMainActivityTask) create((TaskScope) p1, (Completion) $super$create)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        B_2.Y($result);
        boolean isSelectionMode = MainActivity.isSelectionMode;
        return AppUtils.queryDistinctBuckets(this$0);
    }
}
