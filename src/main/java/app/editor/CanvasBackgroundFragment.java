/*
 * Full-screen dialog that shows photoBitmap inside a frame whose proportions and border colour are
 * chosen from horizontal lists. onCreateView builds three lists, registers this fragment as their
 * listener, and wires the buttons to small listener classes. The aspect-ratio list holds Insets
 * entries, the background list holds drawable entries followed by plain colour swatches, and the
 * border list holds palette strings. The two onColorSelected overloads are the callbacks: the
 * string one colours and pads canvasImage, and the Insets one resizes canvasFrame and re-centres
 * it inside canvasLayout. setOverlayVisible pairs the loading overlay with touch blocking on the
 * activity window.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageFilters;
import app.image.Insets;
import editor.effects.BackgroundOption;
import editor.effects.ColorSelectionListener;
import editor.effects.PaletteAdapter;
import editor.effects.SwatchAdapter;
import androidx.constraintlayout.widget.ConstraintSet;

import callbacks.FilterCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CanvasBackgroundFragment extends DialogFragment implements ColorSelectionListener, FilterCallback {
    /**
     * Must be assigned before onCreateView, which shows it in canvasImage; onDestroyView only
     * drops this reference and does not recycle it.
     */
    public Bitmap photoBitmap;

    public ImageView canvasImage;
    public RecyclerView ratioList;
    public RecyclerView colorList;
    public TextView flipButton;
    public LinearLayout toolPanel;
    public TextView applyButton;
    public TextView cropButton;
    public ImageView previewImage;
    /**
     * Shown in previewImage and recycled by this fragment in onDestroyView, so no other code may
     * draw it after the view is destroyed.
     */
    public Bitmap cachedBitmap;
    public ConstraintLayout canvasLayout;
    public FrameLayout canvasFrame;
    public RelativeLayout loadingOverlay;
    public CanvasHandler canvasHandler;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = 2131951893;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // FEATURE_NO_TITLE (1) and FLAG_FULLSCREEN (1024) have to be requested before the dialog's
        // content view is set, which DialogFragment does only after onCreateView returns.
        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setFlags(1024, 1024);

        View rootView = inflater.inflate(2131558519, container, false);

        // This fragment is the listener, and onColorSelected(Insets) reads each entry's left and
        // top as the width and height parts of a ratio; the two trailing ints are drawable ids.
        PaletteAdapter ratioAdapter = new PaletteAdapter(0);
        List<Insets> ratios = Arrays.asList(
                new Insets(1, 1, 2131231564, 2131231565),
                new Insets(4, 3, 2131231572, 2131231573),
                new Insets(3, 4, 2131231570, 2131231571),
                new Insets(5, 4, 2131231576, 2131231577),
                new Insets(4, 5, 2131231574, 2131231575),
                new Insets(3, 2, 2131231568, 2131231569),
                new Insets(2, 3, 2131231566, 2131231567),
                new Insets(9, 16, 2131231578, 2131231579),
                new Insets(16, 9, 2131231562, 2131231563)
        );
        ratioAdapter.items = ratios;
        // The first entry, (1, 1), is stored in shapes; it matches the square frame set up further
        // down.
        ratioAdapter.shapes = ratios.get(0);
        ratioAdapter.listener = this;

        loadingOverlay = rootView.findViewById(2131362500);
        loadingOverlay.setVisibility(View.GONE);

        ratioList = rootView.findViewById(2131362306);
        getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the list scrolls sideways; the same
        // setup is used for the other two lists.
        ratioList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        ratioList.setAdapter(ratioAdapter);

        colorList = rootView.findViewById(2131362726);
        getContext();
        colorList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        Context context = getContext();
        // In this adapter shapes holds the options list and items holds the Context, the reverse
        // of how the ratio adapter uses those fields.
        PaletteAdapter colorAdapter = new PaletteAdapter(1);
        ArrayList colors = new ArrayList();
        colorAdapter.shapes = colors;
        colorAdapter.items = context;
        colorAdapter.listener = this;
        // Drawable entries come first, in this order; the swatch loop below appends to this same
        // list object through colorAdapter.shapes.
        colors.add(new BackgroundOption(2131230866, "Blur"));
        colors.add(new BackgroundOption(2131100299, "White"));
        colors.add(new BackgroundOption(2131099682, "Black"));
        colors.add(new BackgroundOption(2131231297, "G1"));
        colors.add(new BackgroundOption(2131231305, "G2"));
        colors.add(new BackgroundOption(2131231306, "G3"));
        colors.add(new BackgroundOption(2131231307, "G4"));
        colors.add(new BackgroundOption(2131231308, "G5"));
        colors.add(new BackgroundOption(2131231299, "G11"));
        colors.add(new BackgroundOption(2131231298, "G10"));
        colors.add(new BackgroundOption(2131231309, "G6"));
        colors.add(new BackgroundOption(2131231310, "G7"));
        colors.add(new BackgroundOption(2131231300, "G13"));
        colors.add(new BackgroundOption(2131231301, "G14"));
        colors.add(new BackgroundOption(2131231302, "G16"));
        colors.add(new BackgroundOption(2131231303, "G17"));
        colors.add(new BackgroundOption(2131231304, "G18"));

        // Plain colour swatches, leaving out the last two palette entries
        ArrayList palette = ImageFilters.getColorPalette();
        // Each string must be one Color.parseColor accepts, or it throws IllegalArgumentException.
        // With a palette of 10, indices 0 to 7 become swatches; a palette of two or fewer adds
        // none.
        for (int i = 0; i < palette.size() - 2; ++i) {
            ArrayList items = (ArrayList) colorAdapter.shapes;
            int color = Color.parseColor((String) palette.get(i));
            // Swatches carry the parsed ARGB int in value, an empty label and isColor true, unlike
            // the two-argument entries above.
            BackgroundOption bgOption = new BackgroundOption();
            bgOption.value = color;
            bgOption.label = "";
            bgOption.isColor = true;
            items.add(bgOption);
        }

        colorList.setAdapter(colorAdapter);
        // Starts hidden, like toolPanel below.
        colorList.setVisibility(View.GONE);

        flipButton = rootView.findViewById(2131362672);
        flipButton.setOnClickListener(new ShowFirstTabListener(this));

        applyButton = rootView.findViewById(2131361928);
        applyButton.setOnClickListener(new ShowSecondTabListener(this));

        toolPanel = rootView.findViewById(2131362448);
        toolPanel.setVisibility(View.GONE);

        cropButton = rootView.findViewById(2131361950);
        cropButton.setOnClickListener(new ShowThirdTabListener(this));

        RecyclerView alphaList = rootView.findViewById(2131362727);
        getContext();
        alphaList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        alphaList.setHasFixedSize(true);

        Context alphaContext = getContext();
        SwatchAdapter alphaAdapter = new SwatchAdapter();
        // Inserting at index 0 below shifts every palette colour by one place, so palette index i
        // appears at adapter position i + 1. "#00000000" is the exact value that
        // onColorSelected(String) checks for when it removes the padding.
        alphaAdapter.colors = ImageFilters.getColorPalette();
        alphaAdapter.context = alphaContext;
        alphaAdapter.listener = this;
        // Transparent entry first: no border colour
        alphaAdapter.colors.add(0, "#00000000");
        alphaList.setAdapter(alphaAdapter);

        SeekBar alphaSeekBar = rootView.findViewById(2131362621);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));

        canvasImage = rootView.findViewById(2131362449);
        // photoBitmap must already be set here; adjustViewBounds lets the view keep the bitmap's
        // proportions.
        canvasImage.setImageBitmap(photoBitmap);
        canvasImage.setAdjustViewBounds(true);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        // The screen width sizes the initial square frame: on a 1080-pixel-wide display
        // canvasFrame becomes 1080 by 1080.
        display.getSize(screenSize);

        canvasLayout = rootView.findViewById(2131362673);

        previewImage = rootView.findViewById(2131361948);
        previewImage.setImageBitmap(cachedBitmap);

        canvasFrame = rootView.findViewById(2131363025);
        // A new ConstraintLayout.LayoutParams carries no constraints, so the ConstraintSet below
        // must restore them.
        canvasFrame.setLayoutParams(new ConstraintLayout.LayoutParams(screenSize.x, screenSize.x));

        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning after setLayoutParams captures the new size, so applyTo keeps it. Linking top
        // (3), left (1), bottom (4) and right (2) to the parent with zero margins centres the
        // frame.
        constraintSet.clone(canvasLayout);
        constraintSet.connect(canvasFrame.getId(), 3, canvasLayout.getId(), 3, 0);
        constraintSet.connect(canvasFrame.getId(), 1, canvasLayout.getId(), 1, 0);
        constraintSet.connect(canvasFrame.getId(), 4, canvasLayout.getId(), 4, 0);
        constraintSet.connect(canvasFrame.getId(), 2, canvasLayout.getId(), 2, 0);
        constraintSet.applyTo(canvasLayout);

        rootView.findViewById(2131362420).setOnClickListener(new EditorCloseListener(this));

        rootView.findViewById(2131362433).setOnClickListener(new SaveScreenshotListener(this));

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The null check and reset mean a repeated call does not recycle the same bitmap twice.
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        photoBitmap = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog. Otherwise the window is
        // set to MATCH_PARENT (-1) both ways with an opaque black background (-16777216 is
        // 0xFF000000).
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(-1, -1);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onColorSelected(String color) {
        canvasImage.setBackgroundColor(Color.parseColor(color));
        if (!color.equals("#00000000")) {
            int padding = ImageFilters.dpToPx(getContext(), 3);
            canvasImage.setPadding(padding, padding, padding, padding);
        } else {
            canvasImage.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public final void onColorSelected(Insets shape) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);

        int containerHeight = canvasLayout.getHeight();
        int frameWidth;
        int frameHeight;
        if (shape.top > shape.left) {
            frameWidth = (int) ((float) shape.left / (float) shape.top * (float) containerHeight);
            // The >= means a width exactly equal to the screen also takes the width-bound path,
            // with the height derived as screen width divided by the ratio.
            if (frameWidth >= screenSize.x) {
                frameWidth = screenSize.x;
                frameHeight = (int) ((float) screenSize.x / ((float) shape.left / (float) shape.top));
            } else {
                frameHeight = containerHeight;
            }
        } else {
            // Square and landscape ratios land here. Example: left 16, top 9, width 1080 gives
            // height 607; if canvasLayout is 540 high, the frame becomes 16/9 × 540 = 960 by 540.
            frameWidth = screenSize.x;
            frameHeight = (int) ((float) screenSize.x / ((float) shape.left / (float) shape.top));
            if (frameHeight > containerHeight) {
                frameWidth = (int) ((float) shape.left / (float) shape.top * (float) containerHeight);
                frameHeight = containerHeight;
            }
        }

        canvasFrame.setLayoutParams(new ConstraintLayout.LayoutParams(frameWidth, frameHeight));

        // Same re-centring as in onCreateView; the clone follows the new size so that applyTo
        // keeps it.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(canvasLayout);
        constraintSet.connect(canvasFrame.getId(), 3, canvasLayout.getId(), 3, 0);
        constraintSet.connect(canvasFrame.getId(), 1, canvasLayout.getId(), 1, 0);
        constraintSet.connect(canvasFrame.getId(), 4, canvasLayout.getId(), 4, 0);
        constraintSet.connect(canvasFrame.getId(), 2, canvasLayout.getId(), 2, 0);
        constraintSet.applyTo(canvasLayout);
    }

    /**
     * Flag 16 is FLAG_NOT_TOUCHABLE on the activity's window, not the dialog's; a true call
     * without a later false call keeps that window from receiving touches.
     */
    public final void setOverlayVisible(boolean visible) {
        if (visible) {
            getActivity().getWindow().setFlags(16, 16);
            loadingOverlay.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(16);
            loadingOverlay.setVisibility(View.GONE);
        }
    }
}
