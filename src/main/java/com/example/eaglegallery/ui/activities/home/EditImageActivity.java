/*
 * Hosts the photo editor screen. onCreate binds every view and lets the CGE native library load
 * images through an asset loader. It then builds the horizontal tool list from the ToolTypes
 * constants, wires the buttons and seek bars to listener objects that receive this activity, sets
 * up the brush, sticker and text tools, and finally starts an EditImageTask on the photo path from
 * the intent. slideUp and slideDown only toggle visibility, and showMainTools returns to the tool
 * list and sets currentTool back to -1. The filter, overlay, adjust, text and sticker Done buttons
 * each start an EditImageTask, while the brush Done button posts an EditLayoutRunnable on
 * photoEditorView.
 */
package com.example.eaglegallery.ui.activities.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.eaglegallery.R;
import com.example.eaglegallery.photoeditor.BaseActivity;
import com.example.eaglegallery.photoeditor.PhotoEditorView;

import org.wysaid.nativePort.CGENativeLibrary;

import java.util.ArrayList;
import java.util.Collections;

import app.album.AssetImageLoader;
import app.album.CollageView;
import app.album.EditImageTask;
import app.album.EditLayoutRunnable;
import app.album.EditModeClickListener;
import app.album.EditorSeekBarListener;
import app.album.ExitAdDialogListener;
import app.album.StickerEditorListener;
import app.editor.CanvasHandler;
import app.editor.CropCallback;
import app.editor.EditorHost;
import app.editor.EffectHandler;
import app.editor.ImageEditHost;
import app.editor.ToolPanelView;
import app.editor.ViewTouchListener;
import app.gallery.adapters.FolderListAdapter;
import app.image.ImageFilters;
import app.image.NotchAwarePopup;
import app.image.PopupLayoutListener;
import app.sticker.StubHandler;
import app.start.ColorPickerCallback;
import app.task.EditorTools;
import callbacks.EditorCallback;
import callbacks.EffectCallback;
import drawing.BrushDrawView;
import editor.TextEditorDialog;
import editor.effects.EditMenuItem;
import editor.effects.EditOptionsAdapter;
import editor.effects.FilterPreset;
import editor.effects.MagicBrushAdapter;
import editor.effects.SwatchAdapter;
import notch.NotchHost;
import sticker.PhotoIcon;
import sticker.StickerTemplate;
import tools.ToolTypes;

/**
 * The photo editor: the photo opened from the picker or the preview, a list of tools below it, the
 * panels of the tools that work in place (filter, overlay, adjust, brush, text, stickers), and save.
 * The other tools open their own dialogs and hand their result back to photoEditorView.
 */
public class EditImageActivity extends BaseActivity implements CropCallback, ImageEditHost, ToolPanelView,
        EffectHandler, CanvasHandler, EditorHost, EditorCallback, EffectCallback, NotchHost {
    /**
     * Static, so a single value is shared by every instance of this activity for as long as the
     * process lives.
     */
    public static int STATE_FLAG;
    public static int selectedIndex;

    // 1 once the photo was changed by a tool.
    public int editState;
    // 1 while the leave dialog is shown.
    public int exitState;
    /**
     * -1 means no tool panel is open; showMainTools sets it back to -1.
     */
    public int currentTool = -1;
    public boolean isStickerMode;

    public PhotoEditorView photoEditorView;
    public EditorTools editorTools;
    public final ArrayList<Bitmap> filterBitmaps = new ArrayList<>();
    public final ArrayList<Bitmap> effectBitmaps = new ArrayList<>();
    public EditOptionsAdapter optionsAdapter;
    // The text dialog open on a text sticker; the keyboard height is passed on to it.
    public TextEditorDialog textEditorDialog;

    public ConstraintLayout rootLayout;
    public RelativeLayout editorContainer;
    public RelativeLayout loadingView;
    public LinearLayout bottomToolsLayout;
    public LinearLayout mainPanel;
    public LinearLayout optionsPanel;
    public LinearLayout toolsLayout;
    public LinearLayout optionsLayout;
    public RecyclerView toolPanel;
    public LinearLayout adjustContainer;
    public LinearLayout filterLayout;
    public LinearLayout filterContainer;
    public LinearLayout effectLayout;
    public LinearLayout effectContainer;
    public LinearLayout filterPanel;
    public ConstraintLayout brushPanel;
    public ConstraintLayout textPanel;
    public ConstraintLayout adjustPanel;
    public ConstraintLayout stickerPanel;
    public ConstraintLayout cropPanel;
    public RecyclerView filterRecycler;
    public RecyclerView effectRecycler;
    public RecyclerView optionsRecycler;
    public RecyclerView colorRecyclerView;
    public RecyclerView magicBrushRecyclerView;
    public SeekBar filterProgress;
    public SeekBar effectProgress;
    public SeekBar adjustSeekBar;
    public SeekBar brightnessSeek;
    public SeekBar contrastSeek;
    public SeekBar brushSizeSeekBar;
    public SeekBar eraserSizeSeekBar;
    public SeekBar stickerAlphaSeekBar;
    public TextView brushText;
    public TextView paintText;
    public TextView magicText;
    public ImageView eraserIcon;
    public ImageView undoIcon;
    public ImageView redoIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up views of this layout.
        setContentView(R.layout.activity_edit_image);
        rootLayout = findViewById(R.id.rootLayout);
        editorContainer = findViewById(R.id.editorContainer);
        loadingView = findViewById(R.id.loadingView);
        photoEditorView = findViewById(R.id.photoEditorView);
        bottomToolsLayout = findViewById(R.id.bottomToolsLayout);
        mainPanel = findViewById(R.id.mainPanel);
        optionsPanel = findViewById(R.id.optionsPanel);
        toolsLayout = findViewById(R.id.toolsLayout);
        optionsLayout = findViewById(R.id.optionsLayout);
        toolPanel = findViewById(R.id.toolPanel);
        adjustContainer = findViewById(R.id.adjustContainer);
        filterLayout = findViewById(R.id.filterLayout);
        filterContainer = findViewById(R.id.filterContainer);
        effectLayout = findViewById(R.id.effectLayout);
        effectContainer = findViewById(R.id.effectContainer);
        filterPanel = findViewById(R.id.filterPanel);
        brushPanel = findViewById(R.id.brushPanel);
        textPanel = findViewById(R.id.textPanel);
        adjustPanel = findViewById(R.id.adjustPanel);
        stickerPanel = findViewById(R.id.stickerPanel);
        cropPanel = findViewById(R.id.cropPanel);
        filterRecycler = findViewById(R.id.filterRecycler);
        effectRecycler = findViewById(R.id.effectRecycler);
        optionsRecycler = findViewById(R.id.optionsRecycler);
        colorRecyclerView = findViewById(R.id.colorRecyclerView);
        magicBrushRecyclerView = findViewById(R.id.magicBrushRecyclerView);
        filterProgress = findViewById(R.id.filterProgress);
        effectProgress = findViewById(R.id.effectProgress);
        adjustSeekBar = findViewById(R.id.adjustSeekBar);
        brightnessSeek = findViewById(R.id.brightnessSeek);
        contrastSeek = findViewById(R.id.contrastSeek);
        brushSizeSeekBar = findViewById(R.id.brushSizeSeekBar);
        eraserSizeSeekBar = findViewById(R.id.eraserSizeSeekBar);
        stickerAlphaSeekBar = findViewById(R.id.stickerAlphaSeekBar);
        brushText = findViewById(R.id.brushText);
        paintText = findViewById(R.id.paintText);
        magicText = findViewById(R.id.magicText);
        eraserIcon = findViewById(R.id.eraserIcon);
        undoIcon = findViewById(R.id.undoIcon);
        redoIcon = findViewById(R.id.redoIcon);

        // The filters' texture files (LUTs, overlays) are read from the app's assets.
        CGENativeLibrary.setLoadImageCallback(new AssetImageLoader(this), null);

        ArrayList<EditMenuItem> tools = new ArrayList<>();
        // Indexed by ordinal below, so the titles must follow the order of the ToolTypes
        // constants: the constant with ordinal 3 gets editor_tool_brush, and a fourteenth constant
        // would overflow the array.
        int[] titles = {R.string.editor_tool_crop, R.string.editor_tool_filter, R.string.editor_tool_adjust,
                R.string.editor_tool_brush, R.string.editor_tool_text, R.string.editor_tool_sticker,
                R.string.editor_tool_splash, R.string.editor_tool_blur, R.string.editor_tool_mosaic,
                R.string.editor_tool_beauty, R.string.editor_tool_overlay, R.string.editor_tool_canvas,
                R.string.editor_tool_color};
        for (ToolTypes tool : ToolTypes.values()) {
            // Each item gets the same icon and its ordinal as its id; items are added in values()
            // order, so a tool's list position equals its ordinal.
            tools.add(new EditMenuItem(getString(titles[tool.ordinal()]), R.drawable.editor_tool_icon, tool.ordinal()));
        }
        FolderListAdapter toolAdapter = new FolderListAdapter(1);
        // The adapter takes the tool list in its fragment field and this activity in its data
        // field, and both are set before setAdapter.
        toolAdapter.fragment = tools;
        toolAdapter.data = this;
        toolPanel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        toolPanel.setAdapter(toolAdapter);
        filterRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        optionsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        findViewById(R.id.imgClose).setOnClickListener(new EditModeClickListener(this, 2));
        findViewById(R.id.imgSave).setOnClickListener(new EditModeClickListener(this, 3));
        findViewById(R.id.imgCompare).setOnTouchListener(new ViewTouchListener(this, 2));
        eraserIcon.setOnClickListener(new EditModeClickListener(this, 4));
        magicText.setOnClickListener(new EditModeClickListener(this, 6));
        paintText.setOnClickListener(new EditModeClickListener(this, 7));
        // The Cancel buttons of all six panels share one listener class, each built with the same
        // number.
        for (int panel : new int[]{R.id.filterButtons, R.id.effectButtons, R.id.adjustButtons, R.id.brushButtons, R.id.textButtons, R.id.stickerButtons}) {
            findViewById(panel).findViewById(R.id.panelCancel).setOnClickListener(new EditModeClickListener(this, 5));
        }
        // Filter, overlay and adjust show on the GL view; Done renders it into the photo.
        for (int panel : new int[]{R.id.filterButtons, R.id.effectButtons, R.id.adjustButtons}) {
            findViewById(panel).findViewById(R.id.panelDone).setOnClickListener(v -> {
                // showMainTools runs right after execute is called, without waiting for the task's
                // result.
                new EditImageTask(this, 4).execute(new Void[0]);
                showMainTools();
            });
        }
        // Each seek bar gets its own EditorSeekBarListener; they differ only by the number passed
        // with the activity.
        filterProgress.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 4));
        effectProgress.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 5));
        adjustSeekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 3));
        brushSizeSeekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 1));
        eraserSizeSeekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 0));
        stickerAlphaSeekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 2));

        // Runs after all the views above are bound, since it uses photoEditorView, the recycler
        // views, undoIcon, redoIcon and rootLayout.
        setUpEditorTools();

        String path = getIntent().getStringExtra("path");
        // When the intent has no "path" extra, the SELECTED_PHOTOS extra is used; if neither is
        // set, the task gets a null path.
        if (path == null) {
            path = getIntent().getStringExtra("SELECTED_PHOTOS");
        }
        new EditImageTask(this, 2).execute(new String[]{path});
    }

    // The brush layer and its panel, the sticker pager, the text button and the keyboard height
    // that the text dialog follows.
    public void setUpEditorTools() {
        editorTools = new EditorTools();
        editorTools.photoEditorView = photoEditorView;
        // Keeps the editor view, its GL surface view and the drawing view together in one object.
        editorTools.glView = photoEditorView.getGLSurfaceView();
        editorTools.drawView = findViewById(R.id.drawingView);
        // The drawingView in the layout must be a BrushDrawView, or this cast throws
        // ClassCastException.
        BrushDrawView brushDrawView = (BrushDrawView) editorTools.drawView;
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each swatch hands back a colour string, and Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        colorRecyclerView.setAdapter(new SwatchAdapter(this, color -> brushDrawView.setBrushColor(Color.parseColor(color))));
        MagicBrushAdapter.createBrushes(this);
        MagicBrushAdapter magicBrushAdapter = new MagicBrushAdapter();
        magicBrushAdapter.activity = this;
        // A 3 dp border, converted to pixels for this screen's density.
        magicBrushAdapter.borderWidth = ImageFilters.dpToPx(this, 3);
        magicBrushRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        magicBrushRecyclerView.setAdapter(magicBrushAdapter);
        undoIcon.setOnClickListener(v -> brushDrawView.undo());
        redoIcon.setOnClickListener(v -> brushDrawView.redo());
        // Done merges the strokes into the photo.
        findViewById(R.id.brushButtons).findViewById(R.id.panelDone).setOnClickListener(v -> photoEditorView.post(new EditLayoutRunnable(this, 2)));

        // The same listener object handles sticker operations on the editor and the add-text
        // button below.
        StickerEditorListener stickerListener = new StickerEditorListener(this);
        photoEditorView.setOnStickerOperationListener(stickerListener);
        PhotoIcon zoomIcon = new PhotoIcon(ContextCompat.getDrawable(this, R.drawable.sticker_zoom_icon), 3, "ZOOM");
        zoomIcon.listener = new StubHandler(13);
        // The list holds only the zoom icon.
        photoEditorView.setIcons(Collections.singletonList(zoomIcon));
        ((ViewPager) findViewById(R.id.stickerViewPager)).setAdapter(new CollageView(this));
        // A new text sticker opens at once in the text dialog.
        findViewById(R.id.addTextButton).setOnClickListener(v -> {
            StickerTemplate template = new StickerTemplate();
            template.text = getString(R.string.text_default);
            template.textColor = Color.WHITE;
            stickerListener.onTemplateSelected(template);
            // Read after onTemplateSelected, so the dialog opens on whatever sticker that call
            // left current.
            stickerListener.onStickerEdit(photoEditorView.getCurrentSticker());
        });
        for (int panel : new int[]{R.id.textButtons, R.id.stickerButtons}) {
            findViewById(panel).findViewById(R.id.panelDone).setOnClickListener(v -> {
                // The selection is cleared before the render task starts.
                photoEditorView.setHandlingSticker(null);
                // The stickers are drawn into the photo.
                new EditImageTask(this, 5).execute(new Void[0]);
            });
        }

        NotchAwarePopup keyboardWatcher = new NotchAwarePopup(this);
        keyboardWatcher.activity = this;
        keyboardWatcher.host = this;
        keyboardWatcher.anchorView = rootLayout;
        // A global layout listener fires on every layout change of the root, and the keyboard
        // opening or closing causes one.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(keyboardWatcher, 0));
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void slideUp(View view) {
        // There is no animation: both slide methods only set the visibility.
        view.setVisibility(View.VISIBLE);
    }

    public void slideDown(View view) {
        view.setVisibility(View.GONE);
    }

    // Sizes the photo to the new image (after it loads or a tool changed it).
    public void updateEditState() {
        // Posted on photoEditorView, so it runs later on the main thread rather than inside the
        // caller.
        photoEditorView.post(new EditLayoutRunnable(this, 3));
    }

    // The adjust list's choice: the seek shows and sets that adjustment's level.
    @Override
    public void applyFilterPreset(FilterPreset preset) {
        // Example: an intensity of 0.5 on a bar with max 100 gives 50; the cast truncates, so
        // 0.999 gives 99.
        adjustSeekBar.setProgress((int) (preset.intensity * adjustSeekBar.getMax()));
    }

    public void setToolbarVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        undoIcon.setVisibility(visibility);
        redoIcon.setVisibility(visibility);
        eraserIcon.setVisibility(visibility);
    }

    public void showDrawPanel() {
        slideUp(brushPanel);
    }

    // Paint is the brush panel's first mode.
    public void refreshDrawPanel() {
        // performClick runs paintText's click listener as if the user had tapped it.
        paintText.performClick();
    }

    public void showFilterPanel() {
        isStickerMode = false;
    }

    public void hideStickerTools() {
        stickerAlphaSeekBar.setVisibility(View.GONE);
    }

    public void onEffectReady() {
        showMainTools();
    }

    // Closes every tool panel and shows the tool list again.
    public void showMainTools() {
        // Run at once on this thread, unlike the EditLayoutRunnable instances that are posted.
        new EditLayoutRunnable(this, 0).run();
        filterContainer.setVisibility(View.GONE);
        effectContainer.setVisibility(View.GONE);
        adjustContainer.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.GONE);
        slideDown(filterLayout);
        slideDown(effectLayout);
        setToolbarVisible(false);
        slideUp(mainPanel);
        slideUp(optionsPanel);
        slideUp(toolsLayout);
        toolPanel.setVisibility(View.VISIBLE);
        currentTool = -1;
    }

    // Cancel of a tool panel: what the panel showed on the GL view is dropped.
    public void showToolsPanel() {
        // An empty effect string drops the preview, and showMainTools then closes the panel.
        photoEditorView.setFilterEffect("");
        showMainTools();
    }

    @Override
    public void onBackPressed() {
        // The tool list is hidden while a panel is open, so in that case Back cancels the panel
        // instead of leaving.
        if (toolPanel.getVisibility() != View.VISIBLE) {
            showToolsPanel();
            return;
        }
        // Set before the dialog is built and not cleared here.
        exitState = 1;
        new AlertDialog.Builder(this)
                .setMessage(R.string.editor_exit_title)
                .setPositiveButton(R.string.editor_exit_yes, new ExitAdDialogListener(this))
                .setNegativeButton(R.string.editor_exit_no, new ColorPickerCallback(3))
                .show();
    }
}
