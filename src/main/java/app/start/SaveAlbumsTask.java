/*
 * Coroutine body that stores a list of albums as JSON in the activity's shared preferences. invoke
 * goes through create to get a fresh instance carrying the same activity and list, then runs
 * invokeSuspend once.
 */
package app.start;

import android.content.SharedPreferences;

import com.example.eaglegallery.ui.activities.MainActivity;
import kotlin.ResultKt;

import java.util.List;

import com.google.gson.Gson;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class SaveAlbumsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $this_with;
    public final List $albumList;

    public SaveAlbumsTask(MainActivity $this_with, List $albumList, Continuation $super$completion) {
        super(2, $super$completion);
        this.$this_with = $this_with;
        this.$albumList = $albumList;
    }

    @Override
    public final Continuation create(Object $this$completion, Continuation $super$completion) {
        return new SaveAlbumsTask($this_with, $albumList, $super$completion);
    }

    @Override
    public final Object invoke(Object p1, Object $super$create) {
        return ((SaveAlbumsTask) create((CoroutineScope) p1, (Continuation) $super$create)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Mode 0 is Context.MODE_PRIVATE; reading ALBUMS_LIST back requires the same preferences
        // file name.
        SharedPreferences.Editor editor = $this_with.getSharedPreferences("EagleGallery", 0).edit();
        // Gson serialises the whole list, replacing any earlier value stored under this key.
        editor.putString("ALBUMS_LIST", new Gson().toJson($albumList));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the coroutine returns without waiting for storage.
        editor.apply();
        return Unit.INSTANCE;
    }
}
