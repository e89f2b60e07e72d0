/*
 * Handles button presses on the collage screen's dialogs, and the kind passed at construction
 * picks the action. Kind 0 reads a purchase flag from shared preferences. If the flag is set it
 * closes the activity; otherwise it shows a progress dialog and schedules a delayed task. Kind 1
 * starts a background save of the collage. Every other kind removes the currently selected image
 * from the collage: it frees that image's bitmaps, rebuilds every layout of the view for one image
 * fewer from a new shape factory, and refreshes the layout icons, the view size and the selection.
 */
package app.collage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.util.Log;

import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;
import com.google.android.gms.internal.ads.sx;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapters.PremiumIconState;
import com.google.gson.Gson;
import app.collage.model.CollageCell;
import app.collage.model.CollageLayout;
import app.tiles.ShapeFactory;
import app.tiles.ShapeOption;

public final class CollageDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the onClick branch: 0, 1, or the image-removal path for any other value.
     */
    public final int kind;
    public final CollageActivity activity;

    public CollageDialogClickListener(CollageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onClick(final DialogInterface dialogInterface, int which) {
        Bitmap pooledMask;
        Bitmap cellBitmap;
        PointF[] points;

        // The `which` button id is ignored, so every button of the dialog gets the same action for
        // a given kind.
        switch (this.kind) {
            case 0:
                final ProgressDialog progressDialog;
                final CollageActivity currentActivity = this.activity;
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = currentActivity.getSharedPreferences("EagleGallery", 0);
                sharedPreferences.edit();
                new Gson();
                // A missing flag reads as false, so a store with no purchase record takes the
                // dialog path.
                boolean purchased = sharedPreferences.getBoolean("Purchased", false);
                if (!purchased) {
                    // The dialog cannot be cancelled by the user, so it stays on screen until
                    // something else dismisses it; the delayed task is handed the dialog for that
                    // purpose.
                    progressDialog = new ProgressDialog(currentActivity);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Loading ad...");
                    progressDialog.show();
                    // The task is built from this listener and the dialog, and runs 2000 ms later
                    // on the looper of the thread that created the Handler.
                    new Handler().postDelayed(new sx(20, this, progressDialog, false), 2000L);
                } else {
                    currentActivity.finish();
                }
                return;
            case 1:
                CollageActivity saveActivity = this.activity;

                // The save runs as a background task started with no arguments; this listener does
                // not wait for its result.
                SaveCollageTask saveCollageTask = new SaveCollageTask(saveActivity);
                saveCollageTask.execute();
                return;
            default:
                CollageActivity collageActivity = this.activity;

                CollageView collageView = collageActivity.collageView;
                // A selection of -1 or past the last cell fails the range check below, and the
                // click then does nothing.
                int selected = collageView.selectedIndex;
                int collageSize = collageActivity.collageSize;
                Log.e("CreateCollageActivity", "index" + selected);
                // The old cells are held before the layouts are cleared, because their matrices
                // are copied into the new cells further down.
                CollageCell[] oldCells = ((CollageLayout) collageView.layouts.get(0)).cells;
                if (selected >= 0 && selected < ((CollageLayout) collageView.layouts.get(0)).cells.length) {
                    int length = ((CollageLayout) collageView.layouts.get(0)).cells.length;
                    // Both arrays have one slot fewer than the cell count. For 4 cells with cell 1
                    // selected, cells 0, 2 and 3 are packed into slots 0, 1 and 2.
                    Bitmap[] cellBitmaps = new Bitmap[length - 1];
                    Bitmap[] sourceBitmaps = new Bitmap[length - 1];
                    int next = 0;
                    // `next` is the write position in the packed arrays and advances only for kept
                    // cells, so their order is unchanged.
                    for (int i = 0; i < length; i++) {
                        if (i != selected) {
                            Bitmap[] activityBitmaps = collageView.activity.bitmaps;
                            cellBitmaps[next] = ((CollageLayout) collageView.layouts.get(0)).cells[i].bitmap;
                            // The activity's bitmap array is read with the same index as the
                            // cells, so the two arrays must stay aligned.
                            sourceBitmaps[next] = activityBitmaps[i];
                            next++;
                        }
                    }
                    CollageActivity ownerActivity = collageView.activity;
                    // Both bitmaps of the removed image are recycled before the layouts are
                    // cleared, since the cell's reference is lost once the layout list is emptied.
                    ownerActivity.bitmaps[selected].recycle();
                    ((CollageLayout) collageView.layouts.get(0)).cells[selected].bitmap.recycle();
                    // Layouts and their scales are parallel lists; both are emptied here and
                    // refilled one-to-one in the loop below.
                    collageView.layouts.clear();
                    collageView.layoutScales.clear();
                    // The factory describes every arrangement for the reduced image count on a
                    // square of collageSize by collageSize.
                    ShapeFactory factory = ShapeFactory.create(length - 1, collageSize, collageSize, collageView.activity.isFrameMode);
                    ArrayList<PointF[]> firstPolygons = factory.shapes.get(0).polygons;
                    // lastIndex is the last valid cell index, so the inner loop visits length - 1
                    // cells.
                    int lastIndex = length - 2;
                    // Each layout's cell array is sized from the polygon count of the first shape.
                    int size = firstPolygons.size();
                    // Replacing the activity's array with the packed one keeps activity bitmap
                    // indices matched to the new cell indices.
                    collageView.activity.bitmaps = sourceBitmaps;
                    // Builds one CollageLayout per shape the factory returned.
                    for (int shapeIndex = 0; shapeIndex < factory.shapes.size(); shapeIndex++) {
                        CollageCell[] newCells = new CollageCell[size];
                        for (int cellIndex = 0; cellIndex < lastIndex + 1; cellIndex++) {
                            boolean hasMask;
                            boolean found = false;
                            int maskResId = 0;
                            // A shape with no extras list takes the plain-cell branch at the end;
                            // an empty list also means no mask.
                            if (factory.shapes.get(shapeIndex).extras != null) {
                                if (!factory.shapes.get(shapeIndex).extras.isEmpty()) {
                                    Iterator<ShapeOption> it = factory.shapes.get(shapeIndex).extras.iterator();
                                    // The whole list is scanned, so if several options name the
                                    // same cell, the last one supplies the mask resource.
                                    while (it.hasNext()) {
                                        ShapeOption option = it.next();
                                        if (cellIndex == option.index) {
                                            found = true;
                                            maskResId = option.resourceId;
                                        }
                                    }
                                    hasMask = found;
                                } else {
                                    hasMask = false;
                                    maskResId = 0;
                                }
                                if (!hasMask) {
                                    points = factory.shapes.get(shapeIndex).polygons.get(cellIndex);
                                    cellBitmap = cellBitmaps[cellIndex];
                                    int width = collageView.viewWidth;
                                    int height = collageView.viewHeight;
                                    boolean frameMode = collageView.activity.isFrameMode;
                                    int border = collageView.borderWidth;
                                    newCells[cellIndex] = new CollageCell(points, cellBitmap, width, height, frameMode, cellIndex, border);
                                    // In frame mode every cell, masked or not, gets the activity's
                                    // nine-patch drawable.
                                    if (true == collageView.activity.isFrameMode) {
                                        newCells[cellIndex].setNinePatch(collageView.activity.ninePatchDrawable);
                                    }
                                } else {
                                    // Linear search for the mask's resource id among the view's
                                    // known ids. It gives -1 when the id is absent, and the cell
                                    // is then built with a null mask.
                                    int maskIndex = 0;
                                    while (true) {
                                        int[] maskIds = collageView.maskResourceIds;
                                        if (maskIndex < maskIds.length) {
                                            if (maskResId == maskIds[maskIndex]) {
                                                break;
                                            }
                                            maskIndex++;
                                        } else {
                                            maskIndex = -1;
                                            break;
                                        }
                                    }
                                    Bitmap mask = null;
                                    if (maskIndex >= 0) {
                                        // The mask pool is allocated lazily with one slot per
                                        // known id. It is shared by all layouts, so each mask
                                        // resource is loaded once and reused afterwards.
                                        if (collageView.maskBitmaps == null) {
                                            collageView.maskBitmaps = new Bitmap[collageView.maskResourceIds.length];
                                        }
                                        if (collageView.maskBitmaps[maskIndex] == null) {
                                            Bitmap loadedMask = collageView.loadMaskBitmap(maskResId);
                                            collageView.maskBitmaps[maskIndex] = loadedMask;
                                            Log.e("CreateCollageActivity", "load mask bitmap from factory");
                                            pooledMask = loadedMask;
                                        } else {
                                            pooledMask = collageView.maskBitmaps[maskIndex];
                                            Log.e("CreateCollageActivity", "load mask bitmap from pool");
                                        }
                                        mask = pooledMask;
                                    }
                                    points = factory.shapes.get(shapeIndex).polygons.get(cellIndex);
                                    cellBitmap = cellBitmaps[cellIndex];
                                    int width = collageView.viewWidth;
                                    int height = collageView.viewHeight;
                                    boolean frameMode = collageView.activity.isFrameMode;
                                    int border = collageView.borderWidth;
                                    newCells[cellIndex] = new CollageCell(points, cellBitmap, width, height, mask, frameMode, cellIndex, border);
                                    if (true == collageView.activity.isFrameMode) {
                                        newCells[cellIndex].setNinePatch(collageView.activity.ninePatchDrawable);
                                    }
                                }
                            } else {
                                points = factory.shapes.get(shapeIndex).polygons.get(cellIndex);
                                cellBitmap = cellBitmaps[cellIndex];
                                int width = collageView.viewWidth;
                                int height = collageView.viewHeight;
                                boolean frameMode = collageView.activity.isFrameMode;
                                int border = collageView.borderWidth;
                                newCells[cellIndex] = new CollageCell(points, cellBitmap, width, height, frameMode, cellIndex, border);
                                if (true == collageView.activity.isFrameMode) {
                                    newCells[cellIndex].setNinePatch(collageView.activity.ninePatchDrawable);
                                }
                            }
                        }
                        // In frame mode the old transforms move to the new cells with the removed
                        // one skipped. Removing cell 1 of 4 maps old 0 to new 0, old 2 to new 1
                        // and old 3 to new 2.
                        if (true == collageView.activity.isFrameMode) {
                            // Carry over the cell transforms, skipping the removed cell
                            for (int i = 0; i < oldCells.length; i++) {
                                if (i < selected) {
                                    newCells[i].matrix.set(oldCells[i].matrix);
                                }
                                if (i > selected) {
                                    newCells[i - 1].matrix.set(oldCells[i].matrix);
                                }
                            }
                        }
                        CollageLayout collageLayout = new CollageLayout(newCells);
                        // The shape's preferred selection is applied only when it is a valid cell
                        // index; otherwise the layout keeps its own default.
                        int selectedShape = factory.shapes.get(shapeIndex).selected;
                        if (selectedShape >= 0 && selectedShape < collageLayout.cells.length) {
                            collageLayout.selectedIndex = selectedShape;
                        }
                        collageView.layouts.add(collageLayout);
                        // The scale is computed from the new cells and stored at the same index as
                        // the layout just added.
                        collageView.layoutScales.add(Float.valueOf(CollageView.computeScale(newCells)));
                    }
                    // After a rebuild the view always shows the first layout again.
                    collageView.currentLayoutIndex = 0;
                    PremiumIconState premiumIconState = collageView.activity.premiumIconState;
                    premiumIconState.selectedPosition = 0;
                    // The icon set is picked by the remaining image count minus one: with 3 images
                    // left, index 2. This matches the bitmaps.length - 1 lookup done after
                    // loading.
                    premiumIconState.icons = ShapeFactory.resourceIds[length - 2];
                    premiumIconState.refreshIcons();
                    // The collage size is reapplied only outside frame mode.
                    if (!collageView.activity.isFrameMode) {
                        collageView.setCollageSize(collageSize);
                    }
                    collageView.updateCells();
                    // Logs, for each cell of the first layout, whether its bitmap has been
                    // recycled.
                    for (int i = 0; i < ((CollageLayout) collageView.layouts.get(0)).cells.length; i++) {
                        Log.e("CreateCollageActivity", "i " + i + "is recylced " + ((CollageLayout) collageView.layouts.get(0)).cells[i].bitmap.isRecycled());
                    }
                    collageView.invalidate();
                    int remaining = length - 1;
                    // When one image remains, the activity's single-image handling runs first,
                    // then the view selects layout 0 with zero spacing.
                    if (remaining == 1) {
                        CollageActivity.handleSingleImage(collageView.activity);
                    }
                    if (remaining == 1) {
                        collageView.selectLayout(0, 0.0f);
                        // The resize animation runs only for an exact 1.0 aspect ratio outside
                        // frame mode.
                        if (collageView.aspectRatio == 1.0f && !collageView.activity.isFrameMode) {
                            collageView.animateResize(collageView.targetHeight, 3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }

    }
}
