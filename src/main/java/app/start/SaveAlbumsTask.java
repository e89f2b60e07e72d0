package app.start;

import android.content.SharedPreferences;

import com.example.eaglegallery.ui.activities.MainActivity;
import com.google.android.gms.internal.play_billing.B_2;

import java.util.List;

import config.AdConfig;
import continuations.Completion;
import functions.BinaryFunction;
import lambdas.SuspendBlock;
import scopes.TaskScope;
import values.UnitValue;

/**
 * Stores the album list as one serialized string under "ALBUMS_LIST" in the "EagleGallery"
 * preferences.
 */
public final class SaveAlbumsTask extends SuspendBlock implements BinaryFunction {
    public final MainActivity $this_with;
    public final List $albumList;

    public SaveAlbumsTask(MainActivity $this_with, List $albumList, Completion $super$completion) {
        super($super$completion);
        this.$this_with = $this_with;
        this.$albumList = $albumList;
    }

    @Override
    public final Completion create(Object $this$completion, Completion $super$completion) {
        return new SaveAlbumsTask($this_with, $albumList, $super$completion);
    }

    @Override
    public final Object invoke(Object p1, Object $super$create) {
        return ((SaveAlbumsTask) create((TaskScope) p1, (Completion) $super$create)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        B_2.Y($result);
        SharedPreferences.Editor editor = $this_with.getSharedPreferences("EagleGallery", 0).edit();
        editor.putString("ALBUMS_LIST", new AdConfig().serialize($albumList));
        // apply() writes to disk in the background, so this returns before the write ends; reads
        // through the same preferences already see the new value.
        editor.apply();
        return UnitValue.INSTANCE;
    }
}
