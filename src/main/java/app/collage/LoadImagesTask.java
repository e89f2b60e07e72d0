/*
 * Loads the images chosen on the selection screen into bitmaps for the collage activity, then
 * builds the collage screen. onPreExecute shows a blocking progress dialog. doInBackground decodes
 * each selected Uri, downsampled to a size limit, applies its stored rotation, makes it mutable in
 * frame mode, packs away failures, and creates one AdjustmentParams per bitmap. onPostExecute
 * dismisses the dialog. If nothing loaded it closes the activity; otherwise it creates the
 * CollageView, the effect fragment, the animations and the toolbar state. imageCount carries the
 * loaded count from the background step to the UI step.
 */
package app.collage;

import android.app.ProgressDialog;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;
import com.example.eaglegallery.ui.activities.home.collage.ImagesSelectionActivity;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import app.adapters.PremiumIconState;
import app.collage.model.CollageConstants;
import app.editor2.AdjustmentParams;
import app.text.EffectFragment;
import app.tiles.ShapeFactory;

public final class LoadImagesTask extends AsyncTask<Bundle, Void, Void> {

    public final CollageActivity activity;
    public int imageCount;
    /**
     * Created in onPreExecute and dismissed in onPostExecute.
     */
    public ProgressDialog dialog;

    public LoadImagesTask(CollageActivity collageActivity) {
        this.activity = collageActivity;
    }

    @Override
    public final Void doInBackground(Bundle[] bundles) {
        // Both lists are read by the same index, so each selected Uri needs a rotation at the same
        // position.
        ArrayList<Uri> uris = ImagesSelectionActivity.selectedItems;
        ArrayList<Integer> rotations = ImagesSelectionActivity.selectedRotations;
        int index = 0;
        imageCount = 0;
        imageCount = uris.size();

        this.activity.bitmaps = new Bitmap[imageCount];
        int length = imageCount;
        // The divisor is at least 3, so one or two images get the same limit as three.
        int count = 3;
        if (length >= 3) {
            count = length;
        }
        Log.e(CollageConstants.TAG, "divider = 30.0");
        // Memory-based edge length: the square root of available memory divided by count times 30.
        // For example, 90,000,000 with count 3 gives sqrt(1,000,000) = 1000.
        int memoryLimit = (int) Math.sqrt(CollageConstants.getAvailableMemory() / (count * 30.0f));
        // A zero or negative result falls back to the fixed size formula.
        if (memoryLimit <= 0) {
            memoryLimit = (int) (1500.0f / Math.sqrt(count));
            Log.e(CollageConstants.TAG, "limit = " + memoryLimit);
        }
        // Fixed edge limit of 1500 / sqrt(count): 866 for 3 images, 750 for 4.
        int sizeLimit = (int) (1500.0f / Math.sqrt(count));
        Log.e(CollageConstants.TAG, "limit = " + sizeLimit);
        // The smaller of the two limits bounds both the width and the height.
        int min = Math.min(memoryLimit, sizeLimit);
        int failed = 0;
        while (true) {
            int loadedCount = this.imageCount;
            if (index < loadedCount) {

                Uri uri = uris.get(index);
                int rotation = rotations.get(index);
                boolean mutable = this.activity.isFrameMode;
                Bitmap decoded = null;
                BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                // The first decode only reads the image's dimensions into boundsOptions; no pixels
                // are allocated.
                boundsOptions.inJustDecodeBounds = true;
                AssetFileDescriptor descriptor;
                try {
                    // A missing file leaves the descriptor null, the bitmap stays null, and the
                    // image is counted as failed.
                    descriptor = this.activity.getContentResolver().openAssetFileDescriptor(uri, "r");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    descriptor = null;
                }
                if (descriptor != null) {
                    BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, boundsOptions);
                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    int outHeight = boundsOptions.outHeight;
                    int outWidth = boundsOptions.outWidth;
                    int sampleSize;
                    // The sample size doubles while either halved dimension still exceeds the
                    // limit. A 4000x3000 image with limit 750 halves to 2000x1500, and the loop
                    // stops at 4 (500x375), so the decode is about 1000x750.
                    if (outHeight > min || outWidth > min) {
                        int halfHeight = outHeight / 2;
                        int halfWidth = outWidth / 2;
                        // Double the sample size until the halved dimensions fit the limit
                        for (sampleSize = 1; halfHeight / sampleSize > min || halfWidth / sampleSize > min; sampleSize *= 2) {
                        }
                    } else {
                        sampleSize = 1;
                    }
                    decodeOptions.inSampleSize = sampleSize;
                    // Frame mode asks the decoder for a mutable bitmap.
                    if (mutable) {
                        decodeOptions.inMutable = true;
                    }
                    Bitmap source = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, decodeOptions);
                    if (source != null) {
                        Matrix matrix = new Matrix();
                        // Only 90, 180 and 270 add a rotation. Any other non-zero value still goes
                        // through createBitmap with an identity matrix.
                        if (rotation == 90) {
                            matrix.postRotate(90.0f);
                        } else if (rotation == 180) {
                            matrix.postRotate(180.0f);
                        } else if (rotation == 270) {
                            matrix.postRotate(270.0f);
                        }
                        if (rotation == 0) {
                            decoded = source;
                        } else {
                            decoded = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                        }
                        // When rotation produced a new bitmap, the decoded source is recycled so
                        // only one copy is kept.
                        if (decoded != null && source != decoded) {
                            source.recycle();
                        }
                        // If frame mode still has an immutable bitmap, it is replaced by a mutable
                        // ARGB_8888 copy and the original is recycled.
                        if (!decoded.isMutable() && mutable) {
                            Log.e(CollageConstants.TAG, "bitmap is not mutable");
                            Bitmap copy = decoded.copy(Bitmap.Config.ARGB_8888, true);
                            if (copy != decoded) {
                                decoded.recycle();
                            }
                            decoded = copy;
                        }
                    }
                }


                // A failed image leaves its slot null; those slots are removed after the loop.
                if (decoded != null) {
                    this.activity.bitmaps[index] = decoded;
                } else {
                    failed++;
                }
                index++;
            } else {
                // Packs the successful bitmaps in their original order. With 5 images and 2
                // failures, the new array holds 3, and imageCount drops to 3.
                if (failed > 0) {
                    int remaining = loadedCount - failed;
                    Bitmap[] bitmapArr = new Bitmap[remaining];
                    int next = 0;
                    for (int i = 0; i < this.imageCount; i++) {
                        Bitmap bitmap = this.activity.bitmaps[i];
                        if (bitmap != null) {
                            bitmapArr[next] = bitmap;
                            next++;
                        }
                    }
                    this.imageCount = remaining;
                    this.activity.bitmaps = bitmapArr;
                }

                CollageActivity collageActivity = this.activity;
                // One adjustment record per loaded bitmap, so both arrays share indices.
                collageActivity.adjustmentParams = new AdjustmentParams[this.imageCount];
                int paramIndex = 0;
                while (true) {
                    AdjustmentParams[] adjustmentParamsArr = collageActivity.adjustmentParams;
                    if (paramIndex >= adjustmentParamsArr.length) {
                        return null;
                    }
                    adjustmentParamsArr[paramIndex] = new AdjustmentParams();
                    paramIndex++;
                }
            }
        }
    }


    @Override
    public final void onPostExecute(Void result) {
        try {
            // Any exception from dismissing the dialog is swallowed so setup continues.
            this.dialog.dismiss();
        } catch (Exception ignored) {
        }

        CollageActivity collageActivity = this.activity;
        // Gravity 17 is Gravity.CENTER and duration 0 is Toast.LENGTH_SHORT. The activity finishes
        // because there is nothing to lay out.
        if (imageCount <= 0) {
            Toast makeText = Toast.makeText(collageActivity, "Couldn't load images!", 0);
            makeText.setGravity(17, makeText.getXOffset() / 2, makeText.getYOffset() / 2);
            makeText.show();
            collageActivity.finish();
            return;
        }
        // The icon set is indexed by loaded count minus one and is reassigned only when it differs
        // from the current one.
        int[] icons = ShapeFactory.resourceIds[collageActivity.bitmaps.length - 1];
        PremiumIconState premiumIconState = collageActivity.premiumIconState;
        if (icons != premiumIconState.icons) {
            premiumIconState.icons = ShapeFactory.resourceIds[collageActivity.bitmaps.length - 1];
            premiumIconState.refreshIcons();
            Log.e("CreateCollageActivity", "change premium icons");
        }
        if (collageActivity.isFrameMode) {
            // In frame mode the nine-patch drawable is loaded here because the collage cells use
            // it as a frame.
            collageActivity.ninePatchDrawable = (NinePatchDrawable) ContextCompat.getDrawable(collageActivity, R.drawable.smiley);
            Log.e("CreateCollageActivity", "ndp width " + collageActivity.ninePatchDrawable.getMinimumHeight());
        }

        // The view is created only after the bitmaps exist, since it builds its cells from them.
        collageActivity.collageView = new CollageView(collageActivity, collageActivity, collageActivity.collageSize, collageActivity.collageOptions);

        collageActivity.collageContainer = (RelativeLayout) collageActivity.findViewById(R.id.photocollage_layout);
        collageActivity.collageContainer.addView(collageActivity.collageView);
        collageActivity.mainFlipper.bringToFront();
        collageActivity.fadeOutAnimation1 = AnimationUtils.loadAnimation(collageActivity, R.anim.fade_out1);
        collageActivity.fadeOutAnimation = AnimationUtils.loadAnimation(collageActivity, R.anim.fade_out);
        collageActivity.hideToRightAnimation = AnimationUtils.loadAnimation(collageActivity, R.anim.hide_to_right);
        collageActivity.showToLeftAnimation = AnimationUtils.loadAnimation(collageActivity, R.anim.show_to_left);

        // An existing fragment with the tag is reused; otherwise a new one is added with the
        // activity's intent extras.
        if (collageActivity.effectFragment == null) {
            collageActivity.effectFragment = (EffectFragment) collageActivity.getSupportFragmentManager().findFragmentByTag("FULL_FRAGMENT");
            Log.e("CreateCollageActivity", "addEffectFragment");
            if (collageActivity.effectFragment == null) {
                collageActivity.effectFragment = new EffectFragment();
                Log.e("CreateCollageActivity", "EffectFragment == null");
                collageActivity.effectFragment.setArguments(collageActivity.getIntent().getExtras());
                Log.e("CreateCollageActivity", "fullEffectFragment null");
                FragmentManager fragmentManager = collageActivity.getSupportFragmentManager();
                fragmentManager.beginTransaction().add(R.id.fullEffectFragment, collageActivity.effectFragment, "FULL_FRAGMENT").commitAllowingStateLoss();
            } else {
                Log.e("CreateCollageActivity", "not null null");
                // A reused fragment is given the selected image and its adjustments when a cell is
                // selected.
                int selected = collageActivity.collageView.selectedIndex;
                if (selected >= 0) {
                    collageActivity.effectFragment.setImage(collageActivity.bitmaps[selected], collageActivity.adjustmentParams[selected]);
                }
            }

            FragmentManager fragmentManager2 = collageActivity.getSupportFragmentManager();
            fragmentManager2.beginTransaction().show(collageActivity.effectFragment).commitAllowingStateLoss();
            // Kind 1 makes the fragment's selections go to setFrameColor unchanged.
            collageActivity.effectFragment.selectionListener = new CollageSeekListener(collageActivity, 1);
            collageActivity.findViewById(R.id.fullEffectFragment).bringToFront();
        }
        if (imageCount == 1) {
            CollageActivity.handleSingleImage(collageActivity);
        }

        if (collageActivity.isFrameMode) {
            // 8 is View.GONE and 0 is View.VISIBLE: frame mode hides these editing tools and shows
            // the ssbox view.
            collageActivity.findViewById(R.id.filter).setVisibility(8);
            collageActivity.findViewById(R.id.adjust).setVisibility(8);
            collageActivity.findViewById(R.id.brightness).setVisibility(8);
            collageActivity.findViewById(R.id.sticker).setVisibility(8);
            collageActivity.findViewById(R.id.frame).setVisibility(8);
            collageActivity.findViewById(R.id.ssbox).setVisibility(0);
        }
        collageActivity.mainFlipper = (ViewFlipper) collageActivity.findViewById(R.id.main_flipper);
        collageActivity.mainFlipper.bringToFront();
        collageActivity.findViewById(2131362126).bringToFront();
        collageActivity.findViewById(2131362128).bringToFront();
        collageActivity.recyclerContainer = (ViewGroup) collageActivity.findViewById(R.id.recycle_layout);
        collageActivity.recyclerContainer.bringToFront();

        // The scale boxes start INVISIBLE, hidden but still taking layout space, and are raised
        // above the other views.
        collageActivity.scaleBox = collageActivity.findViewById(R.id.scaleBox);
        collageActivity.scaleBox.bringToFront();
        collageActivity.scaleBox.setVisibility(View.INVISIBLE);

        collageActivity.borderScaleBox = collageActivity.findViewById(R.id.borderScaleBox);
        collageActivity.borderScaleBox.bringToFront();
        collageActivity.borderScaleBox.setVisibility(View.INVISIBLE);



    }

    @Override
    public final void onPreExecute() {
        // Not cancellable, so the screen cannot be used before loading finishes.
        this.dialog = new ProgressDialog(this.activity);
        this.dialog.setCancelable(false);
        this.dialog.setMessage("loading images!");
        this.dialog.show();
    }

}
