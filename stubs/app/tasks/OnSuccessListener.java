// Stand-in for Play Services tasks' success listener (not served), under the name AdConfig uses.
package app.tasks;

public interface OnSuccessListener extends tasks.OnSuccessListener {
}
