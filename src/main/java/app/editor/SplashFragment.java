/*
 * Full-screen dialog that previews a source image with a mask-and-frame overlay drawn by
 * SplashView, plus a horizontal list of overlay choices. isSplashMode decides which asset set
 * fills the list (splash masks and frames, or blur masks and shadows), which caller bitmap goes to
 * the overlay, and where the two mode texts sit. Callers must set the bitmap fields and
 * isSplashMode before the view is built, because onCreateView reads them once. Undo, redo, mode
 * switching, apply and dismiss are delegated to listener classes that receive this fragment, as
 * does the list adapter. onDestroy recycles the current sticker and the mask and frame bitmaps.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import com.example.eaglegallery.R;
import com.example.eaglegallery.photoeditor.SplashView;

import editor.effects.EffectAdapter;
import editor.effects.FilterItem;
import sticker.MaskFrameBitmaps;
import app.image.ImageFilters;
import app.storage.StoragePaths;

import java.util.ArrayList;

public class SplashFragment extends DialogFragment {

    public ImageView imagePreview;
    public SplashView splashView;
    public LinearLayout hiddenLayout;
    public FrameLayout overlayContainer;
    public ToolPanelView toolPanel;
    /**
     * Parent group passed to onCreateView, stored there.
     */
    public ViewGroup container;
    public TextView titleText;
    public TextView labelText;
    public RecyclerView iconList;
    /**
     * Shown in the preview image; onDestroy only drops the reference and does not recycle it.
     */
    public Bitmap sourceBitmap;
    /**
     * Handed to the overlay view in splash mode; recycled in onDestroy.
     */
    public Bitmap maskBitmap;
    /**
     * Handed to the overlay view when not in splash mode; recycled in onDestroy.
     */
    public Bitmap frameBitmap;
    /**
     * Read only during onCreateView, so changing it afterwards does not rebuild the list or the
     * overlay.
     */
    public boolean isSplashMode;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Changes the window's attribute object in place so the dialog uses the DialogAnimation
        // style for its window animations.
        lp.windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and therefore its bitmap fields, across configuration
        // changes instead of recreating it.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features have to be requested before the window's content is set, so this runs
        // before the view is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflated with attachToRoot false; the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_editor_mask_frame, container, false);
        this.container = container;

        imagePreview = (ImageView) view.findViewById(R.id.preview_image);
        splashView = (SplashView) view.findViewById(R.id.splash_view);
        hiddenLayout = (LinearLayout) view.findViewById(R.id.hiddenLayout);
        hiddenLayout.setVisibility(View.GONE);
        overlayContainer = (FrameLayout) view.findViewById(R.id.overlayContainer);
        ImageView undoButton = (ImageView) view.findViewById(R.id.undoViewButton);
        // Undo and redo logic lives in separate listener classes that get this fragment to act on.
        undoButton.setOnClickListener(new SplashUndoClickListener(this));
        ImageView redoButton = (ImageView) view.findViewById(R.id.redoViewButton);
        // SeekBarListener is shared; mode 3 selects the branch it runs for this fragment.
        redoButton.setOnClickListener(new SplashRedoClickListener(this));
        ((SeekBar) view.findViewById(R.id.seekBar)).setOnSeekBarChangeListener(
                new SeekBarListener(this, 3));
        ((RelativeLayout) view.findViewById(R.id.rlBlur)).setVisibility(View.GONE);
        // sourceBitmap must already be set here; the preview is not refreshed if the field changes
        // later.
        imagePreview.setImageBitmap(sourceBitmap);
        titleText = (TextView) view.findViewById(R.id.textViewTitle);
        labelText = (TextView) view.findViewById(R.id.textViewLabel);
        
        // Splash mode overlays the mask bitmap and moves the two texts to 30% and 70% of the
        // width; otherwise the frame bitmap is overlaid and the texts keep the layout's bias.
        if (isSplashMode) {
            splashView.setImageBitmap(maskBitmap);
            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) titleText.getLayoutParams();
            params1.horizontalBias = 0.3f;
            titleText.setLayoutParams(params1);
            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) labelText.getLayoutParams();
            params2.horizontalBias = 0.7f;
            labelText.setLayoutParams(params2);
        } else {
            splashView.setImageBitmap(frameBitmap);
        }
        
        iconList = (RecyclerView) view.findViewById(R.id.iconList);
        // Orientation 0 is horizontal, so the choices scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 0, false);
        iconList.setLayoutManager(layoutManager);
        iconList.setHasFixedSize(true);
        EffectAdapter adapter = new EffectAdapter(1);
        Context ctx = getContext();
        ArrayList<FilterItem> items = new ArrayList<>();
        // The adapter holds this same list instance, so the entries added below reach it, and all
        // are in place before setAdapter.
        adapter.items = items;
        adapter.context = ctx;
        adapter.fragment = this;
        // The border width is StoragePaths.retryLimit taken as dp and converted to pixels for this
        // screen.
        adapter.borderWidth = ImageFilters.dpToPx(ctx, StoragePaths.retryLimit);
        // each entry pairs a mask with its frame/shadow and the preview icon
        if (isSplashMode) {
            // Splash mode lists fourteen entries, each decoding both its mask and frame from
            // assets on the calling thread while the view is built.
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/mask1.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/frame1.webp")), 2131231609));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/mask2.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/frame2.webp")), 2131231610));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/mask3.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/frame3.webp")), 2131231611));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/mask4.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/frame4.webp")), 2131231612));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/mask5.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/frame5.webp")), 2131231613));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/mask6.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/frame6.webp")), 2131231614));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/mask7.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/frame7.webp")), 2131231615));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/mask8.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/frame8.webp")), 2131231616));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/mask9.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/frame9.webp")), 2131231617));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/mask11.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/frame11.webp")), 2131231618));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/mask12.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/frame12.webp")), 2131231619));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/mask14.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/frame14.webp")), 2131231620));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/mask17.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/frame17.webp")), 2131231621));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/mask18.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "splash/icons/frame18.webp")), 2131231622));
        } else {
            // Otherwise the list holds nine blur entries, each pairing a mask with a shadow.
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_1_mask.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_1_shadow.webp")), 2131230919));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_2_mask.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_2_shadow.webp")), 2131230921));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_3_mask.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_3_shadow.webp")), 2131230922));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_4_mask.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_4_shadow.webp")), 2131230923));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_5_mask.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_5_shadow.webp")), 2131230924));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_7_mask.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_7_shadow.webp")), 2131230925));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_8_mask.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_8_shadow.webp")), 2131230926));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_9_mask.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_9_shadow.webp")), 2131230927));
            items.add(new FilterItem(new MaskFrameBitmaps(
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_10_mask.webp"),
                    ImageFilters.loadAssetBitmap(ctx, "blur/icons/blur_10_shadow.webp")), 2131230920));
        }
        iconList.setAdapter(adapter);
        
        // The starting overlay is a separately decoded copy of the first list entry's bitmaps, not
        // the instance the list holds.
        MaskFrameBitmaps maskFrame;
        if (isSplashMode) {
            Bitmap m1 = ImageFilters.loadAssetBitmap(getContext(), "splash/icons/mask1.webp");
            Bitmap f1 = ImageFilters.loadAssetBitmap(getContext(), "splash/icons/frame1.webp");
            maskFrame = new MaskFrameBitmaps(m1, f1);
        } else {
            Bitmap m1 = ImageFilters.loadAssetBitmap(getContext(), 
                    "blur/icons/blur_1_mask.webp");
            Bitmap f1 = ImageFilters.loadAssetBitmap(getContext(), 
                    "blur/icons/blur_1_shadow.webp");
            maskFrame = new MaskFrameBitmaps(m1, f1);
        }
        
        // The overlay's sticker set here is what onDestroy later recycles, unless another sticker
        // has replaced it by then.
        splashView.setSticker(maskFrame);
        splashView.refreshDrawableState();
        splashView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        
        // Tapping the title or the label switches mode through its own listener class.
        titleText.setOnClickListener(new SplashFirstModeClickListener(this));
        labelText.setOnClickListener(new SplashSecondModeClickListener(this));
        view.findViewById(R.id.btnDone).setOnClickListener(new SplashApplyClickListener(this));
        view.findViewById(R.id.btnCross).setOnClickListener(new SplashDismissClickListener(this));
        
        Handler handler = new Handler();
        // Handler() binds to the current thread's looper, so StartupInitializerTask with argument
        // 0 runs on that thread one second after the view is built.
        handler.postDelayed(new StartupInitializerTask(0), 1000);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // splashView is dereferenced without a check, so this requires onCreateView to have run.
        splashView.getSticker().recycle();
        if (frameBitmap != null) {
            frameBitmap.recycle();
        }
        frameBitmap = null;
        if (maskBitmap != null) {
            maskBitmap.recycle();
        }
        maskBitmap = null;
        // sourceBitmap is released by reference only, not recycled.
        sourceBitmap = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // -1 is MATCH_PARENT for both width and height, and -16777216 is 0xFF000000, opaque
            // black.
            getDialog().getWindow().setLayout(-1, -1);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
