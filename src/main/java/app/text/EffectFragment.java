package app.text;

import adapter.EffectAdapter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import effect.EffectType;

import effect.AdjustmentParams;
import effect.BackgroundTask;

import graphics.ColorMatrixPaints;

import licenses.TaggedHolder;

import app.editor.SeekBarListener;

import anim.ListItemAnimator;

public class EffectFragment extends n_2
{
  public Paint basePaint, sepiaPaint, grayscalePaint, invertPaint, contrastPaint, highContrastPaint,
      swapChannelsPaint, warmPaint, coldPaint, solarizePaint, mutedPaint, fadePaint, tintPaint,
      shiftPaint, channelSwapPaint, contrastTintPaint, bluePaint, warmthPaint, greenPaint,
      doubleBluePaint, softPaint, boostPaint;
  
  public EffectAdapter effectAdapter,secondAdapter,firstAdapter;
  public Button applyButton;
  public Button[] effectButtons;
  public LinearLayout.LayoutParams buttonLayoutParams;
  public Bitmap sourceBitmap;
  public int currentMode,mode;
  public TextView titleView;
  
  public FragmentActivity hostActivity,context;
  public SeekBar intensitySeekBar;
    public Animation inAnimationLeft, outAnimationRight, inAnimationRight, outAnimationLeft;
  
  public Bitmap previewBitmap;
  public TaggedHolder extraHelper;
  public ViewFlipper effectFlipper;
  public ViewSwitcher effectSwitcher;
  public ProcessTask processTask;
  
  public AdjustmentParams effectState;
  public final AdjustmentParams tempState = new AdjustmentParams();
  public final Rect scratchRect = new Rect();
  public final SeekBarListener seekListener = new SeekBarListener(this, 5);
  
  /**
   * Starts a new ProcessTask unless the current one reports status 2; any exception from execute
   * is dropped, leaving processTask pointing at the task that failed.
   */
  public final void startProcessing()
  {
    BackgroundTask task = this.processTask;
    if ((task != null) && (task.status == 2)) {
      return;
    }
    // The field is replaced before execute, so a later call checks this task's status.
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
  public final void G(Bundle savedInstanceState) {
    super.G(savedInstanceState);
    Log.e("EffectFragment", "onCreate");    
  }
  
    @Override
    public final void C(Bundle savedInstanceState)
    {
	// Lifecycle flag set the same way in E and J.
	this.W = true;
     
	  Bundle localBundle = savedInstanceState;
	  // When no saved state is passed, the bundle held in y is used instead.
	  if ((savedInstanceState == null) && (this.y != null)) {
	      localBundle = this.y;
	    }
	  if (localBundle != null) {
	      // The key comes from a string resource; O writes effectState under the same key, so the
	      // two must stay equal.
	      this.effectState = ((AdjustmentParams)localBundle.getParcelable(z(2131886193)));
	    }
	  // A missing or unreadable bundle falls back to default params so later index reads never see
	  // null.
	  if (this.effectState == null) {
	      this.effectState = new AdjustmentParams();
	    }
	  this.hostActivity = r();
         this.context = r();
	  
	  // Chain of paints, each built from the previous one and a color matrix.
	  this.basePaint = new Paint();
	  ColorMatrix sepiaMatrix = new ColorMatrix();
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
	  // Invert: each color channel becomes 255 minus itself, so 0 maps to 255 and 200 maps to 55.
	  invertMatrix.set(new ColorMatrix(new float[]{
	      -1, 0, 0, 0, 255,
	      0, -1, 0, 0, 255,
	      0, 0, -1, 0, 255,
	      0, 0, 0, 1, 0
	  }));
	  invertPaint = ColorMatrixPaints.applyFilter(invertMatrix, grayscalePaint);

	  // Engine: contrast
	  ColorMatrix contrastMatrix = new ColorMatrix();
	  // Doubles each channel and subtracts 130, so 65 stays 65, 100 becomes 70 and 200 clips at
	  // 255.
	  contrastMatrix.set(new ColorMatrix(new float[]{
	      2f, 0, 0, 0, -130f,
	      0, 2f, 0, 0, -130f,
	      0, 0, 2f, 0, -130f,
	      0, 0, 0, 1, 0
	  }));
	  contrastPaint = ColorMatrixPaints.applyFilter(contrastMatrix, invertPaint);

	  // Engine: high contrast
	  ColorMatrix highContrastMatrix = new ColorMatrix();
	  // Five times each channel minus 254, so only inputs from about 51 to 101 avoid clipping.
	  highContrastMatrix.set(new ColorMatrix(new float[]{
	      5f, 0, 0, 0, -254f,
	      0, 5f, 0, 0, -254f,
	      0, 0, 5f, 0, -254f,
	      0, 0, 0, 1, 0
	  }));
	  highContrastPaint = ColorMatrixPaints.applyFilter(highContrastMatrix, contrastPaint);

	  // Engine: swap channels
	  ColorMatrix swapMatrix = new ColorMatrix();
	  // Red and blue rows swap places; green and alpha are unchanged.
	  swapMatrix.set(new ColorMatrix(new float[]{
	      0, 0, 1, 0, 0,
	      0, 1, 0, 0, 0,
	      1, 0, 0, 0, 0,
	      0, 0, 0, 1, 0
	  }));
	  swapChannelsPaint = ColorMatrixPaints.applyFilter(swapMatrix, highContrastPaint);

	  ColorMatrix warmMatrix = new ColorMatrix();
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
	  shiftMatrix.set(new ColorMatrix(new float[]{
	      1f, 0, 0, 1.9f, -2.2f,
	      0f, 1f, 0, 0, 0.3f,
	      3f, 0, 1f, 0, 0.5f,
	      0f, 0, 0, 1f, 0.2f
	  }));
	  shiftPaint = ColorMatrixPaints.applyFilter(shiftMatrix, tintPaint);

	  ColorMatrix chanSwapMatrix = new ColorMatrix();
	  // Every channel, including alpha, takes the green input, so alpha also grows with green.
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
	  // Scales each color channel by 1.5, so 100 becomes 150 and anything above 170 clips at 255.
	  boostMatrix.set(new ColorMatrix(new float[]{
	      1.5f, 0, 0, 0, 0,
	      0, 1.5f, 0, 0, 0,
	      0, 0, 1.5f, 0, 0,
	      0, 0, 0, 1f, 0
	  }));
	  boostPaint = ColorMatrixPaints.applyFilter(boostMatrix, softPaint);
	  
	  ColorMatrix greenMatrix1 = new ColorMatrix();
	  greenMatrix1.set(new ColorMatrix(new float[]{
		0.5f, 0f, 0f, 0f, 0f,
	      0f, 0.5f, 0f, 0f, 0f,
	      0f, 0f, 0.5f, 0f, 0f,
	      0f, 0f, 0f, 1f, 0f
	  }));
	  // Replaces the boost filter set just above with a half-brightness matrix, so boostPaint ends
	  // up halving each color channel.
	  boostPaint.setColorFilter(new ColorMatrixColorFilter(greenMatrix1));
	  
	  // Each adapter gets an ApplyAction and ValueSetter with the same mode, so a pick in one list
	  // writes its own index in effectState.
	  this.firstAdapter = new EffectAdapter(EffectType.firstEffects, new ApplyAction(this, 0));
	  this.firstAdapter.valueSetter = new ValueSetter(this, 0);
	  
	  this.secondAdapter = new EffectAdapter(EffectType.secondEffects, new ApplyAction(this, 1));
	  this.secondAdapter.valueSetter = new ValueSetter(this, 1);
	  
	  this.effectAdapter = new EffectAdapter(EffectType.primaryEffects, new ApplyAction(this, 2));
	  this.effectAdapter.valueSetter = new ValueSetter(this, 2);
	  
	  // This layout manager is set up but never attached to a view.
	  LinearLayoutManager categoryLayout = new LinearLayoutManager(1);
	  categoryLayout.Z0(0);
	  
	  // The root view in Y must already exist here; a null or missing view stops onCreate with an
	  // exception.
	  RecyclerView categoryRecycler1 = (RecyclerView)this.Y.findViewById(2131362689);
	  LinearLayoutManager categoryLayout1 = new LinearLayoutManager(1);
	  categoryLayout1.Z0(0);
	  categoryRecycler1.setLayoutManager(categoryLayout1);
	  categoryRecycler1.setAdapter(this.firstAdapter);
	  categoryRecycler1.setItemAnimator(new ListItemAnimator());
	  
	  RecyclerView categoryRecycler2 = (RecyclerView)this.Y.findViewById(2131362686);
	  LinearLayoutManager categoryLayout2 = new LinearLayoutManager(1);
	  categoryLayout2.Z0(0);
	  categoryRecycler2.setLayoutManager(categoryLayout2);
	  categoryRecycler2.setAdapter(this.secondAdapter);
	  categoryRecycler2.setItemAnimator(new ListItemAnimator());
	  
	  RecyclerView categoryRecycler3 = (RecyclerView)this.Y.findViewById(2131362685);
	  LinearLayoutManager categoryLayout3 = new LinearLayoutManager(1);
	  categoryLayout3.Z0(0);
	  categoryRecycler3.setLayoutManager(categoryLayout3);
	  categoryRecycler3.setAdapter(this.effectAdapter);
	  categoryRecycler3.setItemAnimator(new ListItemAnimator());
	  
	  this.firstAdapter.selectItem(this.effectState.firstIndex);
	  this.secondAdapter.selectItem(this.effectState.secondIndex);
	  // Only the primary index is bounded; the first and second indexes go to selectItem
	  // unchecked.
	  if (this.effectState.effectIndex >= this.effectAdapter.items.length){
	    this.effectState.effectIndex = 0;
	  }
	  this.effectAdapter.selectItem(this.effectState.effectIndex);
	  
	  
	  this.effectSwitcher = (ViewSwitcher)this.Y.findViewById(2131363007);
	  Log.e("EffectFragment", "viewSwitcher getDisplayedChild" + this.effectSwitcher.getDisplayedChild());
      this.effectFlipper = ((ViewFlipper)this.Y.findViewById(2131362159));
      inAnimationLeft = AnimationUtils.loadAnimation(this.context, 2130771997);
      inAnimationRight = AnimationUtils.loadAnimation(this.context, 2130771998);
      outAnimationLeft = AnimationUtils.loadAnimation(this.context, 2130772006);
      outAnimationRight = AnimationUtils.loadAnimation(this.context, 2130772007);
      this.applyButton = ((Button)this.Y.findViewById(2131362042));
      // showPage switches the switcher to child 0, then the next line switches it to child 1, so
      // child 1 is what shows.
      showPage(0);
      effectSwitcher.setDisplayedChild(1);
      selectButton(0);
      this.intensitySeekBar = ((SeekBar)this.Y.findViewById(2131362760));
      this.intensitySeekBar.setOnSeekBarChangeListener(seekListener);
    }
  
  @Override 
  public final void E() {
    this.W = true;
    this.hostActivity = r();
    this.context = r();
  }
  
  @Override
  public final View H(LayoutInflater inflater, ViewGroup container) {
    // The dimension is read and discarded.
    y().getDimension(2131166171);
    return inflater.inflate(2131558517, container, false);
  }
  
  @Override
  public final void J() {
    this.W = true;
  }
  
  @Override
  public final void O(Bundle outState) {
    // Saves effectState under the key C reads back, so selections survive recreation.
    outState.putParcelable(z(2131886193), this.effectState);   
  }
  
  
  /**
   * Copies every adapter's selection into effectState before processing, so the task sees all
   * three together.
   */
  public final void saveSettings() {
    this.effectState.effectIndex = this.effectAdapter.selectedIndex;
    this.effectState.firstIndex = this.firstAdapter.selectedIndex;
    this.effectState.secondIndex = this.secondAdapter.selectedIndex;
    startProcessing();
  }
  
  /**
   * Maps the active adjustment to a 0-100 style progress centered at 50.
   */
  public final void updateSeekBar() {
    AdjustmentParams state = this.effectState;
    int i = state.adjustmentType;
    int progress;
    if (i == 0) {
      progress = state.brightness;
      // Negative brightness is divided by 3 and positive by 5: -30 gives 40, 100 gives 70. Integer
      // division truncates toward zero.
      progress = 50 + (progress < 0 ? progress / 3 : progress / 5);
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    if (i == 2)
    {
      // Contrast 40 gives 70 and -40 gives 30.
      progress = 50 + state.contrast / 2;
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    
    if (i == 3)
    {
      progress = state.saturation;
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    
    if (i == 4)
    {
      // Hue is an offset from 50, so hue -20 gives 30.
      progress = 50 + state.hue;
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    
    if (i == 5)
    {
      // Opacity 0.75 gives 75; the cast truncates, so 0.759 also gives 75.
      progress = (int)(state.opacity * 100.0F);
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    
    if (i == 6)
    {
      // Blur radius 5 gives 20.
      progress = state.blurRadius * 4;
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    
    if (i == 7)
    {
      // Highlight 0.1 gives 25.5 + 50, truncated to 75; shadow below uses the same scale.
      progress = (int)(state.highlight * 255.0F + 50.0F);
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    
    if (i == 8)
    {
      progress = (int)(state.shadow * 255.0F + 50.0F);
      this.intensitySeekBar.setProgress(progress);
      return;
    }
    
    // Any other adjustment shows the midpoint.
    this.intensitySeekBar.setProgress(50);
  }
  
  /**
   * Pages 0, 2 and 3 each have their own flipper child; pages 4 to 10 all share child 4. Other
   * values only switch the switcher to child 0.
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
	// The animation pair picks a slide direction from where the flipper currently is; coming from
	// a higher child uses the opposite pair.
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
    // These pages still pass their own index to selectButton, though they share one flipper child.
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
   * Buttons are looked up once, on the first call; only slots 0, 2, 3 and 10 are filled.
   */
  public final void selectButton(int index)
  {
    if (this.effectButtons == null)
    {
      this.effectButtons = new Button[14];
      this.effectButtons[0] = ((Button)this.Y.findViewById(2131362049));
      this.effectButtons[2] = ((Button)this.Y.findViewById(2131362051));
      this.effectButtons[3] = ((Button)this.Y.findViewById(2131362059));
      this.effectButtons[10] = ((Button)this.Y.findViewById(2131362044));
    }
    // A negative index skips the label update; any index without a stored button throws when its
    // text is read.
    if (index >= 0) {
        this.applyButton.setText(this.effectButtons[index].getText());
    }
  }
}
