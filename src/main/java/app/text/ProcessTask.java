/*
 * LoadingTask that EffectFragment.startProcessing creates and executes, holding that fragment and
 * a field for a progress dialog.
 */
package app.text;

import android.app.ProgressDialog;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.editor2.LoadingTask;

public final class ProcessTask extends LoadingTask {
  public final EffectFragment owner;
  public ProgressDialog progressDialog;

  public ProcessTask(EffectFragment owner) {
    this.owner = owner;
    new Matrix();
    new Paint(2);
  }
}
