/*
 * Click handler that rotates the owning fragment's crop image by 90 degrees per press, so cropView
 * must already be set by onCreateView.
 */
package app.editor;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

public final class CropActionListener implements View.OnClickListener {
    public final CropFragment cropFragment;

    public CropActionListener(CropFragment cropFragment) {
        this.cropFragment = cropFragment;
    }

    @Override
    public void onClick(View v) {
        cropFragment.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
    }
}
