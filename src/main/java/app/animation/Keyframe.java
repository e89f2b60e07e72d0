/*
 * Describes one animation segment: a start and end value, the frames where it begins and ends, and
 * optional interpolators. The progress getters turn frames into fractions of the composition's
 * frame range and cache them in startProgress and endProgress, with Float.MIN_VALUE marking a
 * value not yet computed, so getEndProgress calls getStartProgress first. Without a composition
 * the segment spans the whole 0 to 1 range.
 */
package app.animation;

import com.airbnb.lottie.LottieComposition;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

public class Keyframe {

  public final  LottieComposition composition;
  public final  Object             startValue;
  /**
   * endValue and endFrame are not final and can be replaced after construction, but a cached
   * endProgress is not recomputed when endFrame changes.
   */
  public        Object             endValue;
  public final  Interpolator       interpolator, xInterpolator, yInterpolator;

  public float startProgress = Float.MIN_VALUE, endProgress = Float.MIN_VALUE;
  public final float startFrame;
  public       Float endFrame;

  public float   startValueFloat = -3.9876458E6f, endValueFloat = -3.9876458E6f;
  public int     startValueInt   = 784923401, endValueInt = 784923401;
  public PointF  startPoint = null, endPoint = null;

  /**
   * Takes point values with separate interpolators: inInterpolator is stored in interpolator,
   * outInterpolator in xInterpolator, and yInterpolator as is.
   */
  public Keyframe(LottieComposition composition, PointF startValue, PointF endValue, Interpolator inInterpolator, Interpolator outInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue  = startValue;
    this.endValue    = endValue;
    interpolator     = inInterpolator;
    xInterpolator    = outInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame    = startFrame;
    this.endFrame      = endFrame;
  }

  public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition   = composition;
    this.startValue    = startValue;
    this.endValue      = endValue;
    this.interpolator  = interpolator;
    xInterpolator      = null;
    yInterpolator      = null;
    this.startFrame    = startFrame;
    this.endFrame      = endFrame;
  }

  /**
   * Stores the two interpolators as xInterpolator and yInterpolator, leaves interpolator null and
   * sets no end frame, so getEndProgress returns 1.
   */
  public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator inInterpolator, Interpolator outInterpolator, float startFrame) {
    this.composition   = composition;
    this.startValue    = startValue;
    this.endValue      = endValue;
    interpolator       = null;
    xInterpolator      = inInterpolator;
    yInterpolator      = outInterpolator;
    this.startFrame    = startFrame;
    endFrame           = null;
  }

  /**
   * Builds a constant keyframe where end equals start, with no composition and no interpolators,
   * so isStatic is true and progress runs from 0 to 1.
   */
  public Keyframe(Object startValue) {
    composition        = null;
    this.startValue    = startValue;
    endValue           = startValue;
    interpolator       = null;
    xInterpolator      = null;
    yInterpolator      = null;
    startFrame         = Float.MIN_VALUE;
    endFrame           = Float.MAX_VALUE;
  }

  public final float getEndProgress() {
    if (composition == null)
      return 1.f;
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null)
        endProgress = 1.f;
      else {
        float startProgress = getStartProgress();
        float frameDuration = endFrame - startFrame;
        float animationDuration = composition.getEndFrame() - composition.getStartFrame();
        // Example: with composition frames 0 to 60, startFrame 15 and endFrame 30, start progress
        // is 0.25, and adding 15/60 gives an endProgress of 0.5.
        endProgress = startProgress + (frameDuration / animationDuration);
      }
    }
    return endProgress;
  }

  public final float getStartProgress() {
    if (composition == null)
      return 0.0f;
    if (startProgress == Float.MIN_VALUE) {
      startProgress = (startFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
    }
    return startProgress;
  }

  public final boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @NonNull
  @Override
  public final String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }
}
