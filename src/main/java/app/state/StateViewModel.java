/*
 * Holds a list of entries for a screen's lifetime, plus a static StubHandler shared by all
 * instances. onCleared hands the first entry to checkEntry and throws a NullPointerException when
 * any entry remains; otherwise it resets the empty list.
 */
package app.state;

import app.sticker.StubHandler;

import androidx.lifecycle.ViewModel;

import collection.ObjectList;

import graphics.ColorMatrixPaints;

public final class StateViewModel extends ViewModel {
  public static final StubHandler cache =
      new StubHandler(25);

  public final ObjectList entries = new ObjectList();

  @Override
  protected final void onCleared() {
    int s = entries.size;
    if (s > 0) {
      // Clearing is only supported while no entries are held.
      ColorMatrixPaints.checkEntry(entries.values[0]);
      throw null;
    }
    Object[] values = entries.values;
    for (int i = 0; i < s; i++) values[i] = null;
    entries.size = 0;
  }
}
