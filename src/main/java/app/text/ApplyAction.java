/*
 * Stores a fragment and a mode; apply() calls the fragment's saveSettings for mode 0, mode 1 and
 * every other mode alike.
 */
package app.text;

public final class ApplyAction {
  public final int mode;
  public final EffectFragment owner;

  public ApplyAction(EffectFragment owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  public final void apply() {
    switch (this.mode) {
      case 0:
        this.owner.saveSettings();
        return;
      case 1:
        this.owner.saveSettings();
        return;
      default:
        this.owner.saveSettings();
        return;
    }
  }
}
