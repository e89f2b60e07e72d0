/*
 * Click handler that closes the crop dialog by dismissing its fragment, without starting the save
 * job.
 */
package app.editor;

import android.view.View;

public final class CropCancelListener implements View.OnClickListener {
    public final CropFragment cropFragment;

    public CropCancelListener(CropFragment cropFragment) {
        this.cropFragment = cropFragment;
    }

    @Override
    public void onClick(View v) {
        cropFragment.dismiss();
    }
}
