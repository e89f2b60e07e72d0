// Stand-in for Play Services tasks' cancel listener (not served), under the name AdConfig uses.
package app.tasks;

public interface OnCanceledListener extends tasks.CancelListener {
}
