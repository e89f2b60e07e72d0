/*
 * Holds a mutable pair of horizontal and vertical scale factors, defaulting to 1 on both axes and
 * printed as, for example, "2.0x0.5".
 */
package app.animation;

import androidx.annotation.NonNull;

public final class ScaleXY {

  public float scaleX;
  public float scaleY;

  public ScaleXY() {
    this(1.0f, 1.0f);
  }

  public ScaleXY(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  @NonNull
  @Override
  public String toString() {
    return scaleX + "x" + scaleY;
  }
}
