/*
 * Click handler that renders the fragment's canvasFrame into a new ARGB bitmap of the frame's
 * current size and passes it to a BackgroundJob built with 3. The frame must already be laid out,
 * because a zero width or height makes createBitmap throw.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.task.BackgroundJob;

public final class SaveScreenshotListener implements View.OnClickListener {
    public final CanvasBackgroundFragment editorFragment;

    public SaveScreenshotListener(CanvasBackgroundFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onClick(View v) {
        BackgroundJob task = new BackgroundJob(editorFragment, 3);
        View frame = editorFragment.canvasFrame;
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        frame.draw(canvas);
        task.execute(new Bitmap[]{bitmap});
    }
}
