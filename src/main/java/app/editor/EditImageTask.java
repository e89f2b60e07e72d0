/*
 * Runs one of two bitmap jobs off the main thread, chosen by mode. In mode 0 it blocks touches on
 * an EditorFragment's dialog and shows its overlay, then obtains the edited bitmap either directly
 * or by waiting on the GL surface. Afterwards it puts the result back into the editor and restores
 * touch; when grayscale is set it also hands the result to the host activity and dismisses the
 * fragment. In mode 1 it makes an original plus a desaturated or blurred copy from an
 * EditImageActivity's image and opens a SplashFragment with them. All three phases share owner and
 * grayscale and branch on the same mode.
 */
package app.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.WindowManager;

import app.codec.EditorWrapper;
import app.gl.EditGlView;
import app.gl.GlCallbackRunnable;
import app.image.ImageFilters;
import app.launch.LaunchRunnable;
import com.example.eaglegallery.photoeditor.PhotoEditorView;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;
import licenses.TaggedHolder;

import java.util.ArrayList;
import java.util.List;

import org.wysaid.common.SharedContext;
import org.wysaid.nativePort.CGEImageHandler;

public final class EditImageTask extends AsyncTask {
    // 0: capture the result of an EditorFragment, 1: prepare the splash bitmaps for an EditImageActivity
    public final int mode;
    public final Object owner;
    /**
     * In mode 1 it picks desaturation (true) or blur (false); in mode 0 it makes onPostExecute
     * also update the host activity and close the fragment.
     */
    public boolean grayscale;

    /**
     * Mode 0 without the host update, because grayscale keeps its default of false.
     */
    public EditImageTask(EditorFragment fragment) {
        this.mode = 0;
        this.owner = fragment;
    }

    /**
     * Mode 0 with grayscale set, so onPostExecute forwards the bitmap to the host and dismisses
     * the fragment.
     */
    public EditImageTask(EditorFragment fragment, int variant) {
        this.mode = 0;
        this.owner = fragment;
        this.grayscale = true;
    }

    /**
     * Mode 1; grayscale decides which effect the background step applies to the copy.
     */
    public EditImageTask(EditImageActivity activity, boolean grayscale) {
        this.mode = 1;
        this.owner = activity;
        this.grayscale = grayscale;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        switch (this.mode) {
            case 0:
                Void[] params = (Void[]) objects;
                // The one-element array is the return path for the GL capture: it is wrapped and
                // passed on to getResultBitmap, and the loop below waits for slot 0 to become
                // non-null.
                Bitmap[] bitmap = new Bitmap[1];
                bitmap[0] = null;
                TaggedHolder bitmapHolder = new TaggedHolder(bitmap, 17);
                PhotoEditorView view = ((EditorFragment) this.owner).photoEditorView;
                // The capture is queued only when the GL surface is shown.
                if (view.glSurfaceView.getVisibility() == View.VISIBLE) {
                    EditorWrapper editorWrapper = new EditorWrapper(bitmapHolder, 15);
                    view.glSurfaceView.getResultBitmap(editorWrapper);
                } else {
                    // With the GL surface hidden, the plain view's current bitmap is returned at
                    // once and no polling happens.
                    return view.getCurrentBitmap();
                }
                // poll until the GL thread has delivered the captured bitmap
                while (true) {
                    Bitmap bitmap2 = bitmap[0];
                    if (bitmap2 != null) {
                        return bitmap2;
                    }
                    // Checks every 100 ms. An interrupt only prints a stack trace and the wait
                    // continues, so this branch returns only once a bitmap has arrived.
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                }
            default:
                Void[] parameter = (Void[]) objects;
                Bitmap currentBitmap = ((EditImageActivity) this.owner).photoEditorView.getCurrentBitmap();
                // The original is always element 0 of the returned list and the processed copy is
                // element 1; onPostExecute relies on this order.
                ArrayList list = new ArrayList();
                list.add(currentBitmap);
                if (grayscale) {
                    // A GL context is created and made current on this worker thread before the
                    // handler is used, and it is released only after the handler has been
                    // released.
                    SharedContext manager = SharedContext.create();
                    manager.makeCurrent();

                    CGEImageHandler imageHandler = new CGEImageHandler();
                    imageHandler.initWithBitmap(currentBitmap);
                    // The config string sets saturation to 0, which yields a gray copy of the
                    // image.
                    imageHandler.setFilterWithConfig("@adjust saturation 0");
                    imageHandler.processFilters();
                    Bitmap bitmapImage = imageHandler.getResultBitmap();
                    imageHandler.release();

                    manager.release();

                    currentBitmap = bitmapImage;
                } else {
                    // Otherwise the copy is blurred with strength 3.0.
                    currentBitmap = ImageFilters.applyBlurWithStrength(currentBitmap, 3.0f);
                }
                list.add(currentBitmap);
                return list;
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (this.mode) {
            case 0:
                Bitmap bitmap = (Bitmap) object;
                EditorFragment editorFragment = (EditorFragment) this.owner;
                // The captured bitmap replaces the editor's image before the overlay from
                // onPreExecute is hidden.
                editorFragment.photoEditorView.setImageSource(bitmap);
                editorFragment.loadingOverlay.setVisibility(View.GONE);
                try {
                    // FLAG_NOT_TOUCHABLE is set in onPreExecute; exceptions are swallowed so the
                    // result is still applied.
                    editorFragment.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ignored) {
                }
                EditGlView editGlView = editorFragment.glView;
                // The LaunchRunnable for this task is queued on the GL thread only when the GL
                // view has an image handler; otherwise it never runs.
                LaunchRunnable launchRunnable = new LaunchRunnable(this, 12);
                if (editGlView.imageHandler != null) {
                    editGlView.queueEvent(new GlCallbackRunnable(editGlView, launchRunnable, 0));
                }
                // The same bitmap also becomes the host activity's image, editState becomes 1 and
                // the fragment closes; host must be an EditImageActivity here or the cast throws.
                if (this.grayscale) {
                    EditImageActivity hostActivity = (EditImageActivity) editorFragment.host;
                    hostActivity.photoEditorView.setImageSource(bitmap);
                    hostActivity.editState = 1;
                    editorFragment.dismiss();
                    return;
                }
                return;
            default:
                List list = (List) object;
                boolean z = this.grayscale;
                EditImageActivity activity = (EditImageActivity) this.owner;
                // Grayscale passes the copy as maskBitmap with splash mode on; the blur path
                // passes it as frameBitmap with splash mode off; both use the original as
                // sourceBitmap.
                if (z) {
                    Bitmap bitmap1 = (Bitmap) list.get(0);
                    Bitmap bitmap2 = (Bitmap) list.get(1);
                    SplashFragment splashFragment = new SplashFragment();
                    splashFragment.frameBitmap = null;
                    splashFragment.sourceBitmap = bitmap1;
                    splashFragment.maskBitmap = bitmap2;
                    splashFragment.toolPanel = activity;
                    splashFragment.isSplashMode = true;
                    splashFragment.show(activity.getSupportFragmentManager(), "SplashDialog");
                } else {
                    Bitmap bitmap1 = (Bitmap) list.get(0);
                    Bitmap bitmap2 = (Bitmap) list.get(1);
                    SplashFragment splashFragment = new SplashFragment();
                    splashFragment.frameBitmap = bitmap2;
                    splashFragment.sourceBitmap = bitmap1;
                    splashFragment.maskBitmap = null;
                    splashFragment.toolPanel = activity;
                    splashFragment.isSplashMode = false;
                    splashFragment.show(activity.getSupportFragmentManager(), "SplashDialog");
                }
                // Runs after the dialog is shown and ends the loading state that onPreExecute
                // started.
                activity.setLoading(false);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                EditorFragment editorFragment = (EditorFragment) this.owner;
                // Touch stays blocked on the fragment's dialog until onPostExecute clears the
                // flag.
                editorFragment.getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                editorFragment.loadingOverlay.setVisibility(View.VISIBLE);
                return;
            default:
                ((EditImageActivity) this.owner).setLoading(true);
        }
    }
}
