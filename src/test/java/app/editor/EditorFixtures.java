package app.editor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import tools.ToolTypes;

/**
 * The photo the editor tests open, the editor started on it as the picker starts it, and the
 * user's taps and strokes.
 */
public final class EditorFixtures {

    /** A PNG photo: the left half red, the right half a blue that brightens to the right. */
    public static String photo(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            // The blue channel is x*255/width. With width 200 it runs from 127 at the middle to
            // 253 at the last column.
            int color = x < width / 2 ? 0xFFE53935 : 0xFF000000 | (x * 255 / width);
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, color);
            }
        }
        // The same name is used every call, so each call overwrites the previous photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The editor on the photo, with its tasks run in place and the photo loaded. */
    public static EditImageActivity startEditor(String path) {
        // Must come before the activity is built, so its tasks run on this thread and the photo is
        // loaded within setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The path goes under both keys the editor reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("path", path).putExtra("SELECTED_PHOTOS", path);
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the tool in the editor's tool list. */
    public static void openTool(EditImageActivity activity, ToolTypes tool) {
        RecyclerView list = activity.toolPanel;
        // Scroll first: findViewHolderForAdapterPosition gives null for a row not laid out. The
        // list order must match the enum's ordinals.
        list.scrollToPosition(tool.ordinal());
        idle();
        list.findViewHolderForAdapterPosition(tool.ordinal()).itemView.findViewById(R.id.wrap_tool_item).performClick();
        idle();
    }

    /** Taps the row at position of a list (the row, or the view in it that takes taps). */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        tappable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
        idle();
    }

    public static View tappable(View view) {
        // Returns the first view with a click listener, depth first. A row with none returns
        // itself.
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = tappable(group.getChildAt(i));
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        return view;
    }

    /**
     * The cast is unchecked, so a wrong T throws at the caller. Idling first lets pending fragment
     * commits run.
     */
    public static <T extends Fragment> T shown(EditImageActivity activity, String tag) {
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** A one-finger stroke through the points (x0, y0, x1, y1, ...), in the view's coordinates. */
    public static void stroke(View view, float... points) {
        // All events share one down time, so they form a single gesture.
        long down = SystemClock.uptimeMillis();
        // points must hold at least one x, y pair. An odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < points.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(view, down, action, points[i], points[i + 1]);
        }
        // The finger lifts at the last point.
        touch(view, down, MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
        idle();
    }

    public static void touch(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditorFixtures() {
    }
}
