/*
 * Lets the user restyle one image through three horizontal effect lists and one seek bar, keeping
 * the choices in an AdjustmentParams, effectState. onActivityCreated restores those params from
 * saved state or arguments, builds a chain of color-matrix paints, pairs each EffectAdapter with
 * an ApplyAction and a ValueSetter of the same mode, and wires the pages and buttons. saveSettings
 * copies the list selections into effectState before starting a ProcessTask. onProcessed applies
 * the numeric adjustments to previewBitmap and passes the result to the CollageActivity. setImage
 * swaps in another bitmap and params and resyncs the views.
 */
package app.text;

import adapter.EffectAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import effects.EffectType;

import app.editor2.AdjustmentParams;
import app.editor2.LoadingTask;
import app.pickers.SeekCallback;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;

import graphics.ColorMatrixPaints;

import licenses.TaggedHolder;

import app.editor.SeekBarListener;

public class EffectFragment extends Fragment
{
  /**
   * Built in onActivityCreated in this same order, each passed to ColorMatrixPaints.applyFilter as
   * the base of the next, so inserting or reordering a step changes the input of every later
   * paint.
   */
  public Paint basePaint, sepiaPaint, grayscalePaint, invertPaint, contrastPaint, highContrastPaint,
      swapChannelsPaint, warmPaint, coldPaint, solarizePaint, mutedPaint, fadePaint, tintPaint,
      shiftPaint, channelSwapPaint, contrastTintPaint, bluePaint, warmthPaint, greenPaint,
      doubleBluePaint, softPaint, boostPaint;
  
  /**
   * effectAdapter lists primaryEffects and maps to filterIndex, firstAdapter lists firstEffects
   * and maps to tintMode, and secondAdapter lists secondEffects and maps to overlayIndex, matching
   * ValueSetter modes 2, 0 and 1.
   */
  public EffectAdapter effectAdapter,secondAdapter,firstAdapter;
  public Button applyButton;
  /**
   * Created on the first selectButton call with 14 slots; only indexes 0, 2, 3 and 10 get a button
   * from the view, and the rest stay null.
   */
  public Button[] effectButtons;
  public LinearLayout.LayoutParams buttonLayoutParams;
  public Bitmap sourceBitmap;
  /**
   * setImage stores the source bitmap's height in currentMode and its width in lastMode.
   */
  public int currentMode,lastMode;
  public TextView titleView;
  
  public FragmentActivity hostActivity,context;
  public SeekBar intensitySeekBar;
    public Animation inAnimationLeft, outAnimationRight, inAnimationRight, outAnimationLeft;
  
  /**
   * setImage resets this to null, and onProcessed returns without drawing while it is null.
   */
  public Bitmap previewBitmap;
  public TaggedHolder extraHelper;
  public ViewFlipper effectFlipper;
  public ViewSwitcher effectSwitcher;
  public ProcessTask processTask;
  
  /**
   * onActivityCreated leaves this non-null, taking it from the bundle or creating a fresh
   * AdjustmentParams; setImage later replaces it with the caller's params.
   */
  public AdjustmentParams effectState;
  public final AdjustmentParams tempState = new AdjustmentParams();
  public final Rect scratchRect = new Rect();
  public final SeekBarListener seekListener = new SeekBarListener(this, 5);
  /** The same params as effectState, under the name the seek bar listener uses. */
  public AdjustmentParams adjustmentParams;
  public TextView valueText;
  public LinearLayout.LayoutParams valueTextParams;
  public View contentView;
  public final Rect textBounds = new Rect();
  public SeekCallback selectionListener;
  
  /**
   * Returns at once when the stored task has status 2. Otherwise a new ProcessTask is stored in
   * processTask before execute runs, so it replaces the old task even if execute throws.
   * Exceptions from execute are caught and dropped, so saveSettings and applyAdjustment never see
   * a failure.
   */
  public final void startProcessing()
  {
    LoadingTask task = this.processTask;
    if ((task != null) && (task.status == 2)) {
      return;
    }
    ProcessTask created = this.processTask = new ProcessTask(this);
    try
    {
	created.execute(new Void[0]);
    }
    catch (Exception e)
    {
    }
  }
   
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.e("EffectFragment", "onCreate");    
  }
  
    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
	super.onActivityCreated(savedInstanceState);
     
	  Bundle localBundle = savedInstanceState;
	  // When no saved state is passed, the fragment's arguments are used instead.
	  if ((savedInstanceState == null) && (getArguments() != null)) {
	      localBundle = getArguments();
	    }
	  if (localBundle != null) {
	      // The key is a string resource, the same one onSaveInstanceState writes under; a bundle
	      // without that entry yields null here.
	      this.effectState = ((AdjustmentParams)localBundle.getParcelable(getString(2131886193)));
	    }
	  // Covers both a missing bundle and a missing entry, so the rest of setup reads effectState
	  // fields without null checks.
	  if (this.effectState == null) {
	      this.effectState = new AdjustmentParams();
	    }
	  this.adjustmentParams = this.effectState;
	  this.hostActivity = getActivity();
         this.context = getActivity();
	  
	  // Chain of paints, each built from the previous one and a color matrix.
	  this.basePaint = new Paint();
	  ColorMatrix sepiaMatrix = new ColorMatrix();
	  // Each row weights the input R, G and B. For mid gray 128, the red row gives 128 × 1.351 ≈
	  // 173 and the blue row gives 128 × 0.937 ≈ 120, so gray turns brownish. Results outside 0 to
	  // 255 are clamped.
	  sepiaMatrix.set(new float[]{
	      0.393f, 0.769f, 0.189f, 0, 0,
	      0.349f, 0.686f, 0.168f, 0, 0,
	      0.272f, 0.534f, 0.131f, 0, 0,
	      0, 0, 0, 1, 0,
	      0, 0, 0, 0, 1
	  });
	  sepiaPaint = ColorMatrixPaints.applyFilter(sepiaMatrix, basePaint);

	  // Engine: grayscale (desaturate)
	  ColorMatrix grayMatrix = new ColorMatrix();
	  grayMatrix.setSaturation(0f);
	  grayscalePaint = ColorMatrixPaints.applyFilter(grayMatrix, sepiaPaint);

	  // Engine: invert
	  ColorMatrix invertMatrix = new ColorMatrix();
	  // Each channel becomes 255 minus itself, so 30 turns into 225; alpha is kept.
	  invertMatrix.set(new ColorMatrix(new float[]{
	      -1, 0, 0, 0, 255,
	      0, -1, 0, 0, 255,
	      0, 0, -1, 0, 255,
	      0, 0, 0, 1, 0
	  }));
	  invertPaint = ColorMatrixPaints.applyFilter(invertMatrix, grayscalePaint);

	  // Engine: contrast
	  ColorMatrix contrastMatrix = new ColorMatrix();
	  // Channels are doubled and lowered by 130: 100 becomes 70 and 128 becomes 126, while 200
	  // would give 270 and clamps to 255.
	  contrastMatrix.set(new ColorMatrix(new float[]{
	      2f, 0, 0, 0, -130f,
	      0, 2f, 0, 0, -130f,
	      0, 0, 2f, 0, -130f,
	      0, 0, 0, 1, 0
	  }));
	  contrastPaint = ColorMatrixPaints.applyFilter(contrastMatrix, invertPaint);

	  // Engine: high contrast
	  ColorMatrix highContrastMatrix = new ColorMatrix();
	  // Times 5 minus 254: only inputs 51 to 101 land inside the range (51 gives 1, 101 gives
	  // 251). Inputs of 50 or less clamp to 0, and 102 or more clamp to 255.
	  highContrastMatrix.set(new ColorMatrix(new float[]{
	      5f, 0, 0, 0, -254f,
	      0, 5f, 0, 0, -254f,
	      0, 0, 5f, 0, -254f,
	      0, 0, 0, 1, 0
	  }));
	  highContrastPaint = ColorMatrixPaints.applyFilter(highContrastMatrix, contrastPaint);

	  // Engine: swap channels
	  ColorMatrix swapMatrix = new ColorMatrix();
	  swapMatrix.set(new ColorMatrix(new float[]{
	      0, 0, 1, 0, 0,
	      0, 1, 0, 0, 0,
	      1, 0, 0, 0, 0,
	      0, 0, 0, 1, 0
	  }));
	  swapChannelsPaint = ColorMatrixPaints.applyFilter(swapMatrix, highContrastPaint);

	  ColorMatrix warmMatrix = new ColorMatrix();
	  // Rows need not sum to 1. Here red sums to 1.011, green to 0.998 and blue to 0.826, so white
	  // becomes about (255, 254, 211).
	  warmMatrix.set(new ColorMatrix(new float[]{
	      -0.36f, 1.691f, -0.32f, 0, 0,
	      0.325f, 0.398f, 0.275f, 0, 0,
	      0.790f, 0.796f, -0.76f, 0, 0,
	      0, 0, 0, 1, 0
	  }));
	  warmPaint = ColorMatrixPaints.applyFilter(warmMatrix, swapChannelsPaint);

	  ColorMatrix coldMatrix = new ColorMatrix();
	  coldMatrix.set(new ColorMatrix(new float[]{
	      -0.41f, 0.539f, -0.873f, 0, 0,
	      0.452f, 0.666f, -0.110f, 0, 0,
	      -0.30f, 1.710f, -0.400f, 0, 0,
	      0, 0, 0, 1, 0
	  }));
	  coldPaint = ColorMatrixPaints.applyFilter(coldMatrix, warmPaint);

	  ColorMatrix solarizeMatrix = new ColorMatrix();
	  solarizeMatrix.set(new ColorMatrix(new float[]{
	      3.074f, -1.82f, -0.24f, 0, 50.8f,
	      -0.92f, 2.171f, -0.24f, 0, 50.8f,
	      -0.92f, -1.82f, 3.754f, 0, 50.8f,
	      0, 0, 0, 1, 0
	  }));
	  solarizePaint = ColorMatrixPaints.applyFilter(solarizeMatrix, coldPaint);

	  ColorMatrix mutedMatrix = new ColorMatrix();
	  mutedMatrix.set(new ColorMatrix(new float[]{
	      0.140f, 0.450f, 0.050f, 0, 0,
	      0.120f, 0.390f, 0.040f, 0, 0,
	      0.080f, 0.280f, 0.030f, 0, 0,
	      0, 0, 0, 1, 0
	  }));
	  mutedPaint = ColorMatrixPaints.applyFilter(mutedMatrix, solarizePaint);

	  ColorMatrix fadeMatrix = new ColorMatrix();
	  fadeMatrix.set(new ColorMatrix(new float[]{
	      1f, -0.2f, 0f, 0, 0,
	      0f, 1f, 0f, -0.1f, 0,
	      0f, 1.2f, 1f, 0.1f, 0,
	      0, 0, 1.7f, 1f, 0
	  }));
	  fadePaint = ColorMatrixPaints.applyFilter(fadeMatrix, mutedPaint);

	  ColorMatrix tintMatrix = new ColorMatrix();
	  tintMatrix.set(new ColorMatrix(new float[]{
	      1f, 0f, 0f, 0, 0,
	      -0.2f, 1f, 0.3f, 0.1f, 0,
	      -3f, 0f, 1f, 0, 0,
	      0, 0, 0, 1f, 0
	  }));
	  tintPaint = ColorMatrixPaints.applyFilter(tintMatrix, fadePaint);

	  ColorMatrix shiftMatrix = new ColorMatrix();
	  // The red row adds 1.9 × alpha, so every opaque pixel ends with red 255. The last-column
	  // offsets are in 0 to 255 units, so 0.3 or 0.5 barely moves a channel.
	  shiftMatrix.set(new ColorMatrix(new float[]{
	      1f, 0, 0, 1.9f, -2.2f,
	      0f, 1f, 0, 0, 0.3f,
	      3f, 0, 1f, 0, 0.5f,
	      0f, 0, 0, 1f, 0.2f
	  }));
	  shiftPaint = ColorMatrixPaints.applyFilter(shiftMatrix, tintPaint);

	  ColorMatrix chanSwapMatrix = new ColorMatrix();
	  // Every color channel copies green, and alpha becomes green plus alpha: (10, 200, 30, 255)
	  // turns into (200, 200, 200, 255) after clamping.
	  chanSwapMatrix.set(new ColorMatrix(new float[]{
	      0f, 1f, 0, 0, 0,
	      0f, 1f, 0, 0, 0,
	      0f, 1f, 0, 0, 0,
	      0f, 1f, 0, 1, 0
	  }));
	  channelSwapPaint = ColorMatrixPaints.applyFilter(chanSwapMatrix, shiftPaint);

	  ColorMatrix goldMatrix = new ColorMatrix();
	  goldMatrix.set(new ColorMatrix(new float[]{
	      1f, 0, 0, 0, 0,
	      -0.40f, 1.3f, -0.40f, 0.20f, -0.10f,
	      0, 0, 1f, 0, 0,
	      0, 0, 0, 1f, 0
	  }));
	  contrastTintPaint = ColorMatrixPaints.applyFilter(goldMatrix, channelSwapPaint);

	  ColorMatrix blueMatrix = new ColorMatrix();
	  blueMatrix.set(new ColorMatrix(new float[]{
	      1f, 0, 0, 0, 0,
	      0, 1f, 0, 0, 0,
	      -0.2f, 0.2f, 0.1f, 0.4f, 0,
	      0, 0, 0, 1f, 0
	  }));
	  bluePaint = ColorMatrixPaints.applyFilter(blueMatrix, contrastTintPaint);

	  ColorMatrix warmthMatrix = new ColorMatrix();
	  warmthMatrix.set(new ColorMatrix(new float[]{
	      1.3f, -0.3f, 1.1f, 0, 0,
	      0f, 1.3f, 0.2f, 0, 0,
	      0f, 0f, 0.8f, 0.2f, 0,
	      0f, 0f, 0f, 1f, 0
	  }));
	  warmthPaint = ColorMatrixPaints.applyFilter(warmthMatrix, bluePaint);

	  ColorMatrix greenMatrix = new ColorMatrix();
	  greenMatrix.set(new ColorMatrix(new float[]{
	      0f, 1f, 0, 0, 0,
	      0.0f, 1f, 0, 0, 0,
	      0, 0.6f, 1f, 0, 0,
	      0, 0, 0, 1f, 0
	  }));
	  greenPaint = ColorMatrixPaints.applyFilter(greenMatrix, warmthPaint);

	  ColorMatrix doubleBlueMatrix = new ColorMatrix();
	  doubleBlueMatrix.set(new ColorMatrix(new float[]{
	      1f, 0, 0, 0, 0,
	      0, 2f, 0, 0, 0,
	      0, 0, 0, 0.5f, 0,
	      0, 0, 0, 1, 0
	  }));
	  doubleBluePaint = ColorMatrixPaints.applyFilter(doubleBlueMatrix, greenPaint);

	  ColorMatrix softMatrix = new ColorMatrix();
	  softMatrix.set(new ColorMatrix(new float[]{
	      1f, 0, 0, 0, 0,
	      0, 0.5f, 0, 0, 0,
	      0, 0, 0, 0.5f, 0,
	      0, 0, 0, 1, 0
	  }));
	  softPaint = ColorMatrixPaints.applyFilter(softMatrix, doubleBluePaint);

	  // Engine: boost (brighten)
	  ColorMatrix boostMatrix = new ColorMatrix();
	  // Colors are scaled by 1.5: 100 becomes 150, and anything above 170 clamps to 255.
	  boostMatrix.set(new ColorMatrix(new float[]{
	      1.5f, 0, 0, 0, 0,
	      0, 1.5f, 0, 0, 0,
	      0, 0, 1.5f, 0, 0,
	      0, 0, 0, 1f, 0
	  }));
	  boostPaint = ColorMatrixPaints.applyFilter(boostMatrix, softPaint);
	  
	  // Each adapter gets an ApplyAction and a ValueSetter with the same mode, so both paths of
	  // one list touch the same effectState field.
	  this.firstAdapter = new EffectAdapter(EffectType.firstEffects, new ApplyAction(this, 0));
	  this.firstAdapter.valueSetter = new ValueSetter(this, 0);
	  
	  this.secondAdapter = new EffectAdapter(EffectType.secondEffects, new ApplyAction(this, 1));
	  this.secondAdapter.valueSetter = new ValueSetter(this, 1);
	  
	  this.effectAdapter = new EffectAdapter(EffectType.primaryEffects, new ApplyAction(this, 2));
	  this.effectAdapter.valueSetter = new ValueSetter(this, 2);
	  
	  LinearLayoutManager categoryLayout = new LinearLayoutManager(getActivity());
	  categoryLayout.setOrientation(0);
	  
	  // getView() is non-null here because onCreateView has already returned the inflated layout
	  // before this callback runs.
	  RecyclerView categoryRecycler1 = (RecyclerView)getView().findViewById(2131362689);
	  LinearLayoutManager categoryLayout1 = new LinearLayoutManager(getActivity());
	  categoryLayout1.setOrientation(0);
	  categoryRecycler1.setLayoutManager(categoryLayout1);
	  categoryRecycler1.setAdapter(this.firstAdapter);
	  categoryRecycler1.setItemAnimator(new DefaultItemAnimator());
	  
	  RecyclerView categoryRecycler2 = (RecyclerView)getView().findViewById(2131362686);
	  LinearLayoutManager categoryLayout2 = new LinearLayoutManager(getActivity());
	  categoryLayout2.setOrientation(0);
	  categoryRecycler2.setLayoutManager(categoryLayout2);
	  categoryRecycler2.setAdapter(this.secondAdapter);
	  categoryRecycler2.setItemAnimator(new DefaultItemAnimator());
	  
	  RecyclerView categoryRecycler3 = (RecyclerView)getView().findViewById(2131362685);
	  LinearLayoutManager categoryLayout3 = new LinearLayoutManager(getActivity());
	  categoryLayout3.setOrientation(0);
	  categoryRecycler3.setLayoutManager(categoryLayout3);
	  categoryRecycler3.setAdapter(this.effectAdapter);
	  categoryRecycler3.setItemAnimator(new DefaultItemAnimator());
	  
	  // Reselects the stored entries. Only filterIndex is checked against effectAdapter.items:
	  // with five items, a saved 7 is reset to 0 in effectState before use.
	  this.firstAdapter.selectItem(this.effectState.tintMode);
	  this.secondAdapter.selectItem(this.effectState.overlayIndex);
	  if (this.effectState.filterIndex >= this.effectAdapter.items.length){
	    this.effectState.filterIndex = 0;
	  }
	  this.effectAdapter.selectItem(this.effectState.filterIndex);
	  
	  
	  this.effectSwitcher = (ViewSwitcher)getView().findViewById(2131363007);
	  Log.e("EffectFragment", "viewSwitcher getDisplayedChild" + this.effectSwitcher.getDisplayedChild());
      this.effectFlipper = ((ViewFlipper)getView().findViewById(2131362159));
      inAnimationLeft = AnimationUtils.loadAnimation(this.context, R.anim.effect_in_left);
      inAnimationRight = AnimationUtils.loadAnimation(this.context, R.anim.effect_in_right);
      outAnimationLeft = AnimationUtils.loadAnimation(this.context, R.anim.effect_out_left);
      outAnimationRight = AnimationUtils.loadAnimation(this.context, R.anim.effect_out_right);
      this.applyButton = ((Button)getView().findViewById(2131362042));
      // showPage(0) reaches selectButton, which creates effectButtons. applyButton must already be
      // found, and the listener loop below depends on this call coming first.
      showPage(0);
      // Replaces the child 0 that showPage just displayed, so the fragment opens on switcher child
      // 1.
      effectSwitcher.setDisplayedChild(1);
      selectButton(0);
      this.intensitySeekBar = ((SeekBar)getView().findViewById(2131362760));
      this.intensitySeekBar.setOnSeekBarChangeListener(seekListener);
      // The menu buttons open their page and the title goes back to the menu.
      for (int page : new int[]{0, 2, 3, 10}) {
        this.effectButtons[page].setOnClickListener(v -> showPage(page));
      }
      this.applyButton.setOnClickListener(v -> this.effectSwitcher.setDisplayedChild(1));
      int[] adjustButtons = {R.id.adjust_brightness, R.id.adjust_contrast, R.id.adjust_saturation, R.id.adjust_warmth};
      // Matched by position to adjustButtons, so brightness sets type 0, contrast 2, saturation 3
      // and warmth 4, the codes updateSeekBar switches on.
      int[] adjustTypes = {0, 2, 3, 4};
      for (int i = 0; i < adjustButtons.length; i++) {
        int type = adjustTypes[i];
        // type is copied per iteration because a lambda may only capture an effectively final
        // variable, and the loop counter i changes.
        getView().findViewById(adjustButtons[i]).setOnClickListener(v -> {
          this.effectState.adjustType = type;
          updateSeekBar();
        });
      }
    }
  
  @Override 
  public final void onAttach(Context attachedContext) {
    super.onAttach(attachedContext);
    this.hostActivity = getActivity();
    this.context = getActivity();
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getResources().getDimension(2131166171);
    // Inflated without attaching to container; the returned view is what getView() gives back in
    // onActivityCreated.
    this.contentView = inflater.inflate(2131558517, container, false);
    return this.contentView;
  }
  
  @Override
  public final void onDestroyView() {
    super.onDestroyView();
  }
  
  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // Written under the same string-resource key that onActivityCreated reads, so the params come
    // back after the fragment is recreated.
    outState.putParcelable(getString(2131886193), this.effectState);   
  }
  
  
  /**
   * The three adapter selections are copied into effectState first, so the task started afterwards
   * sees them.
   */
  public final void saveSettings() {
    this.effectState.filterIndex = this.effectAdapter.selectedIndex;
    this.effectState.tintMode = this.firstAdapter.selectedIndex;
    this.effectState.overlayIndex = this.secondAdapter.selectedIndex;
    startProcessing();
  }
  
  /**
   * Turns the current adjustment's value into a seek bar position centred near 50; each branch
   * makes one setProgress call and returns.
   */
  public final void updateSeekBar() {
    AdjustmentParams state = this.effectState;
    int i = state.adjustType;
    int progress;
    if (i == 0) {
      progress = state.brightness;
      // Negative brightness is divided by 3 and positive by 5, truncating toward zero: -60 gives
      // 30, -50 gives 34, and 100 gives 70.
      progress = 50 + (progress < 0 ? progress / 3 : progress / 5);
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    if (i == 2)
    {
      // Truncates toward zero too: contrast 40 gives 70, and -41 gives 30.
      progress = 50 + state.contrast / 2;
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    
    if (i == 3)
    {
      // Shown unscaled; 50 is also the neutral point in onProcessed, where it becomes a saturation
      // factor of 1.
      progress = state.saturation;
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    
    if (i == 4)
    {
      // Warmth is an offset from 50, so warmth -20 gives 30.
      progress = 50 + state.warmth;
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    
    if (i == 5)
    {
      // Sharpness 0.75 gives 75; the cast truncates, so 0.759 also gives 75.
      progress = (int)(state.sharpness * 100.0F);
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    
    if (i == 6)
    {
      progress = state.blurRadius * 4;
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    
    if (i == 7)
    {
      // Tint 0.1 gives 25.5 + 50, truncated to 75; highlight below uses the same scale.
      progress = (int)(state.tint * 255.0F + 50.0F);
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    
    if (i == 8)
    {
      progress = (int)(state.highlight * 255.0F + 50.0F);
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    
    // Any other adjustment shows the midpoint.
    this.intensitySeekBar.setProgress(50);
  }
  
  /**
   * First shows switcher child 0, then picks the flipper child and animation from the requested
   * page and the current child i. Pages 0, 2 and 3 use the flipper child with the same index,
   * pages 4 to 10 share child 4, and page 1 or anything above 10 changes only the switcher. Moving
   * to a lower child uses inAnimationLeft and outAnimationRight; moving higher uses
   * outAnimationLeft in and inAnimationRight out.
   */
  public final void showPage(int currentPage) { 
    effectSwitcher.setDisplayedChild(0);
    int i = this.effectFlipper.getDisplayedChild();
    if (currentPage == 0)
    {
      selectButton(currentPage);
      if (i != 0)
      {
	this.effectFlipper.setInAnimation(inAnimationLeft);
	this.effectFlipper.setOutAnimation(this.outAnimationRight);
	this.effectFlipper.setDisplayedChild(0);
      }
    }
    
    if (currentPage == 2)
    {
        selectButton(currentPage);
      if (i != 2)
      {
	if ((i == 3) || (i == 4))
	{
	    this.effectFlipper.setInAnimation(inAnimationLeft);
	  this.effectFlipper.setOutAnimation(this.outAnimationRight);
	}
	else
	{
	    this.effectFlipper.setInAnimation(outAnimationLeft);
	  this.effectFlipper.setOutAnimation(this.inAnimationRight);
	}
	this.effectFlipper.setDisplayedChild(2);
      }
    }
    
    if (currentPage == 3)
    {
        selectButton(currentPage);
        if (i != 3)
	{
	    if (i == 4)
	    {
	      this.effectFlipper.setInAnimation(inAnimationLeft);
	      this.effectFlipper.setOutAnimation(this.outAnimationRight);
	    }
	    else
	    {
	      this.effectFlipper.setInAnimation(outAnimationLeft);
	      this.effectFlipper.setOutAnimation(this.inAnimationRight);
	    }
	    this.effectFlipper.setDisplayedChild(3);
	}
    }
    if ((currentPage == 4) || (currentPage == 6) || (currentPage == 7) || (currentPage == 5) || (currentPage == 8) || (currentPage == 9) || (currentPage == 10))
    {
    
        selectButton(currentPage);
      if (i != 4)
      {
	this.effectFlipper.setInAnimation(outAnimationLeft);
	this.effectFlipper.setOutAnimation(this.inAnimationRight);
	this.effectFlipper.setDisplayedChild(4);
      }
    }
  }
  
  /**
   * Fills effectButtons on first use from the view, then copies the label of effectButtons[index]
   * onto applyButton. A negative index only triggers the fill.
   */
  public final void selectButton(int index)
  {
    if (this.effectButtons == null)
    {
      this.effectButtons = new Button[14];
      this.effectButtons[0] = ((Button)getView().findViewById(2131362049));
      this.effectButtons[2] = ((Button)getView().findViewById(2131362051));
      this.effectButtons[3] = ((Button)getView().findViewById(2131362059));
      this.effectButtons[10] = ((Button)getView().findViewById(2131362044));
    }
    if (index >= 0) {
        this.applyButton.setText(this.effectButtons[index].getText());
    }
  }

  /**
   * The image the effects work on, with its own settings; the lists and the seek bar show them.
   */
  public final void setImage(Bitmap bitmap, AdjustmentParams params) {
    this.sourceBitmap = bitmap;
    // Cleared so that onProcessed cannot adjust and deliver a preview that belongs to the previous
    // bitmap.
    this.previewBitmap = null;
    this.effectState = params;
    this.adjustmentParams = params;
    this.currentMode = bitmap.getHeight();
    this.lastMode = bitmap.getWidth();
    // The three adapters are created together, and only in onActivityCreated. Before that call,
    // only the fields change, and the list and seek bar sync is skipped.
    if (this.effectAdapter != null) {
      this.effectAdapter.selectItem(params.filterIndex);
      this.firstAdapter.selectItem(params.tintMode);
      this.secondAdapter.selectItem(params.overlayIndex);
      updateSeekBar();
    }
  }

  public final boolean hasSource() {
    return (this.sourceBitmap != null) && !this.sourceBitmap.isRecycled();
  }

  /** The resources the textures and overlays are decoded from. */
  public final Resources context() {
    return getResources();
  }

  /**
   * Unlike saveSettings, leaves the list selections in effectState untouched and only starts
   * processing.
   */
  public final void applyAdjustment() {
    startProcessing();
  }

  /**
   * Runs on the main thread once ProcessTask has drawn the effects into previewBitmap: the
   * adjustments are applied to a copy, which the collage then shows for the selected image.
   */
  public final void onProcessed() {
    // Without a preview nothing is drawn, and the result is delivered only when the host is a
    // CollageActivity.
    if (this.previewBitmap == null || !(getActivity() instanceof CollageActivity)) {
      return;
    }
    AdjustmentParams state = this.effectState;
    ColorMatrix adjust = new ColorMatrix();
    // Saturation 50 gives factor 1 (unchanged), 0 gives gray, and 100 doubles saturation.
    adjust.setSaturation(state.saturation / 50.0F);
    float scale = 1.0F + state.contrast / 100.0F;
    // Scaling pivots on 128: contrast 20 gives scale 1.2 and offset 128 × -0.2 = -25.6, so 128
    // still maps to 128. Brightness 40 then adds 20, and highlight 0.1 adds 25.5, to each channel.
    float shift = 128.0F * (1.0F - scale) + state.brightness / 2.0F + state.highlight * 255.0F;
    // postConcat applies this matrix after the saturation one. Warmth 10 adds 10 to red and takes
    // 10 from blue, and tint × 255 goes to green only.
    adjust.postConcat(new ColorMatrix(new float[]{
        scale, 0, 0, 0, shift + state.warmth,
        0, scale, 0, 0, shift + state.tint * 255.0F,
        0, 0, scale, 0, shift - state.warmth,
        0, 0, 0, 1, 0
    }));
    Bitmap result = Bitmap.createBitmap(this.previewBitmap.getWidth(), this.previewBitmap.getHeight(), Bitmap.Config.ARGB_8888);
    new android.graphics.Canvas(result).drawBitmap(this.previewBitmap, 0.0F, 0.0F, ColorMatrixPaints.applyFilter(adjust, new Paint(Paint.FILTER_BITMAP_FLAG)));
    // Blur runs only for a positive radius; otherwise the activity receives the unblurred drawn
    // copy.
    if (state.blurRadius > 0) {
      result = imaging.BlurHelper.blur(result, state.blurRadius);
    }
    ((CollageActivity) getActivity()).onEffectApplied(result);
  }
}
