/*
 * Sets up the collage screen. onCreate reads the scrapbook flag, sizes the collage to a square as
 * wide as the screen, wires the layout list, the four seek bars, the frame and background colour
 * swatches and every button, and starts LoadImagesTask last. showPanel toggles the panels above
 * the tool bar and keeps at most one of its six panels open. The effect panel works on the
 * selected image, and onEffectApplied puts its result into the cell at that index in every layout.
 * Save, remove and leave all go through one confirm dialog whose kind number is passed to both
 * dialog listeners.
 */
package com.example.eaglegallery.ui.activities.home.collage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.R;

import java.util.ArrayList;

import app.adapters.PremiumIconState;
import app.ads.AdController;
import app.collage.CollageDialogClickListener;
import app.collage.CollageSeekListener;
import app.collage.CollageSliderController;
import app.collage.CollageView;
import app.collage.ColorPickListener;
import app.collage.LoadImagesTask;
import app.collage.NoOpClickListener;
import app.collage.model.CollageCell;
import app.collage.model.CollageConstants;
import app.collage.model.CollageLayout;
import app.editor.SeekBarListener;
import app.editor2.AdjustmentParams;
import app.editor2.TextSticker;
import app.text.EffectFragment;
import app.text.WriteTextFragment;
import app.tiles.ShapeFactory;
import sticker.TextSelectionManager;

/**
 * The collage editor: loads the picked images, shows them in a CollageView and offers the layouts,
 * frame, effects, text, removal of an image and saving.
 */
public class CollageActivity extends AppCompatActivity {
    public CollageView collageView;
    /**
     * Screen width in pixels; the view width and height both start at it, so the collage starts
     * square.
     */
    public int collageSize;
    public int viewWidth;
    public int viewHeight;
    /**
     * Indexed like the cells: showEffects pairs bitmaps[0] and adjustmentParams[0] with cell 0.
     */
    public Bitmap[] bitmaps;
    public AdjustmentParams[] adjustmentParams;
    public boolean isScrapBook;
    public boolean isFrameMode;
    public NinePatchDrawable ninePatchDrawable;
    public PremiumIconState premiumIconState;
    public float[] collageOptions = {1f, 1f};
    public RelativeLayout collageContainer;
    public ViewFlipper mainFlipper;
    public Animation fadeOutAnimation;
    public Animation fadeOutAnimation1;
    public Animation hideToRightAnimation;
    public Animation showToLeftAnimation;
    public EffectFragment effectFragment;
    public ViewGroup recyclerContainer;
    public View scaleBox;
    public View borderScaleBox;
    public View colorPickerPanel;
    /**
     * initTextSelectionManager sets it to the manager's own list object, so both names refer to
     * one list.
     */
    public ArrayList<TextSticker> textStickers;
    public AdController adHelper;
    public CollageSliderController sliderController;
    public TextSelectionManager textSelectionManager;
    public WriteTextFragment writeTextFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        isScrapBook = getIntent().getBooleanExtra("isScrapBook", false);
        // A scrapbook shows the photos framed on a page, which is what frame mode draws.
        isFrameMode = isScrapBook;
        collageSize = getResources().getDisplayMetrics().widthPixels;
        viewWidth = collageSize;
        viewHeight = collageSize;
        adHelper = new AdController(this, this);
        mainFlipper = findViewById(R.id.main_flipper);

        // Starts with the first shape resource of ShapeFactory.
        premiumIconState = new PremiumIconState(ShapeFactory.resourceIds[0], new ColorPickListener(this, 1));
        RecyclerView layoutList = findViewById(R.id.layout_list);
        layoutList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        layoutList.setAdapter(premiumIconState);

        SeekBar sizeSeek = findViewById(R.id.seekbar_size);
        SeekBar radiusSeek = findViewById(R.id.seekbar_radius);
        sliderController = new CollageSliderController(this, sizeSeek, radiusSeek);
        // One listener object serves all four seek bars.
        SeekBarListener sliderListener = new SeekBarListener(this, 4);
        sizeSeek.setOnSeekBarChangeListener(sliderListener);
        radiusSeek.setOnSeekBarChangeListener(sliderListener);
        ((SeekBar) findViewById(R.id.seekbar_init_bg)).setOnSeekBarChangeListener(sliderListener);
        ((SeekBar) findViewById(R.id.seekbar_blur)).setOnSeekBarChangeListener(sliderListener);

        // Frame colours: position 1 opens the panel of more colours.
        LinearLayout frameColors = findViewById(R.id.frame_color_list);
        CollageSeekListener frameListener = new CollageSeekListener(this, 2);
        for (int i = 0; i < CollageConstants.colors.length; i++) {
            // A fresh final copy on each pass, since the lambda cannot capture the changing loop
            // counter.
            int position = i;
            // The swatch at position 1 is light grey whatever colors[1] holds, and the listener
            // gets the position, not the colour.
            addSwatch(frameColors, i == 1 ? Color.LTGRAY : CollageConstants.colors[i], v -> frameListener.onItemSelected(position));
        }
        colorPickerPanel = findViewById(R.id.color_picker_panel);
        ColorPickListener backgroundListener = new ColorPickListener(this, 2);
        for (int i = 0; i < 12; i++) {
            // Twelve hues 30 degrees apart, from 0 to 330, at saturation 0.6 and value 0.9; i = 4
            // gives hue 120, a green.
            int color = Color.HSVToColor(new float[]{i * 30f, 0.6f, 0.9f});
            // colorPickerPanel must be a LinearLayout for this cast to work.
            addSwatch((LinearLayout) colorPickerPanel, color, v -> {
                backgroundListener.onItemSelected(color);
                // A pick hides the colour panel again.
                colorPickerPanel.setVisibility(View.GONE);
            });
        }

        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.save_button).setOnClickListener(v -> showDialog("Save the collage?", 1));
        findViewById(R.id.delete_image).setOnClickListener(v -> showDialog("Remove the selected image?", 2));
        findViewById(R.id.layout_button).setOnClickListener(v -> showPanel(R.id.recycle_layout));
        findViewById(R.id.border_button).setOnClickListener(v -> showPanel(R.id.borderScaleBox));
        findViewById(R.id.frame).setOnClickListener(v -> showPanel(R.id.frame_color_list));
        findViewById(R.id.ssbox).setOnClickListener(v -> showPanel(R.id.scaleBox));
        findViewById(R.id.filter).setOnClickListener(v -> showEffects(0));
        findViewById(R.id.adjust).setOnClickListener(v -> showEffects(10));
        findViewById(R.id.brightness).setOnClickListener(v -> {
            if (effectFragment != null) {
                // The null check skips setting the type when the fragment does not exist yet;
                // showEffects also returns at once in that case.
                effectFragment.effectState.adjustType = 0;
            }
            showEffects(10);
        });
        findViewById(R.id.sticker).setOnClickListener(v -> openText(null));
        // Started last, once every listener is wired.
        new LoadImagesTask(this).execute();
    }

    public void addSwatch(LinearLayout row, int color, View.OnClickListener listener) {
        View swatch = new View(this);
        // 36 dp in pixels, truncated; the 4 px margins below are raw pixels and are not scaled.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(4, 4, 4, 4);
        swatch.setBackgroundColor(color);
        swatch.setOnClickListener(listener);
        row.addView(swatch, params);
    }

    /** Shows one of the tool panels above the tool bar and hides the others. */
    public void showPanel(int id) {
        int[] panels = {R.id.recycle_layout, R.id.borderScaleBox, R.id.frame_color_list, R.id.scaleBox, R.id.fullEffectFragment, R.id.color_picker_panel};
        for (int panel : panels) {
            View view = findViewById(panel);
            // Works as a toggle: the requested panel opens only if it was hidden, so a second tap
            // on its button closes it, and every other panel closes either way. An id not in the
            // list closes them all.
            view.setVisibility(panel == id && view.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        }
    }

    public void showEffects(int page) {
        // Nothing happens until both the collage and the effect panel exist.
        if (collageView == null || effectFragment == null) {
            return;
        }
        // The effects work on the selected image, so one is selected when none is.
        if (collageView.selectedIndex < 0) {
            collageView.selectedIndex = 0;
            // Cell 0 of the current layout, so bitmaps[0] and adjustmentParams[0] must belong to
            // it.
            collageView.selectedCell = collageView.currentLayout().cells[0];
            effectFragment.setImage(bitmaps[0], adjustmentParams[0]);
            collageView.invalidate();
        }
        showPanel(R.id.fullEffectFragment);
        effectFragment.showPage(page);
    }

    /**
     * The effect panel's result for the selected image: every layout's cell of that image shows it.
     */
    public void onEffectApplied(Bitmap result) {
        int index = collageView.selectedIndex;
        // A negative index means no image is selected.
        if (index < 0) {
            return;
        }
        for (CollageLayout layout : collageView.layouts) {
            // Layouts with fewer cells are skipped: with index 3, a two-cell layout is left as it
            // is.
            if (index < layout.cells.length) {
                CollageCell cell = layout.cells[index];
                cell.bitmap = result;
            }
        }
        collageView.invalidate();
    }

    public void showDialog(String message, int kind) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("Yes", new CollageDialogClickListener(this, kind))
                .setNegativeButton("No", new NoOpClickListener(kind))
                .show();
    }

    /** Opens the text screen for a new text, or for the one given. */
    public void openText(TextSticker sticker) {
        // A new fragment on every call; the field then points at it, and onBackPressed checks that
        // field.
        writeTextFragment = new WriteTextFragment();
        writeTextFragment.listener = new CollageSeekListener(this, 1);
        // null for a new text.
        writeTextFragment.textData = sticker;
        // commit only schedules the transaction, so isAdded is still false right after this.
        getSupportFragmentManager().beginTransaction().add(R.id.text_fragment_container, writeTextFragment).commit();
    }

    public void initTextSelectionManager() {
        // Uses collageContainer as it is at the time of the call.
        textSelectionManager = new TextSelectionManager(this, collageContainer);
        textStickers = textSelectionManager.textDataList;
    }

    /** With one image left there is nothing to remove. */
    public static void handleSingleImage(CollageActivity activity) {
        // Static and takes the activity as an argument; it only hides the remove button.
        activity.findViewById(R.id.delete_image).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // An open text screen is closed first; only when none is open does Back ask about leaving.
        if (writeTextFragment != null && writeTextFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(writeTextFragment).commit();
            return;
        }
        showDialog("Leave the collage?", 0);
    }
}
