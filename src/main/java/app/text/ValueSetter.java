/*
 * Writes an index chosen in one of EffectFragment's effect lists into its current effectState:
 * mode 0 sets tintMode, mode 1 sets overlayIndex, and any other mode sets filterIndex.
 */
package app.text;

public final class ValueSetter {
  public final int mode;
  public final EffectFragment owner;

  public ValueSetter(EffectFragment owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  public final void setValue(int value) {
    switch (this.mode) {
      case 0:
        this.owner.effectState.tintMode = value;
        return;
      case 1:
        this.owner.effectState.overlayIndex = value;
        return;
      default:
        this.owner.effectState.filterIndex = value;
        return;
    }
  }
}
