// Stand-in for Play Services tasks' failure listener (not served), under the name AdConfig uses.
package app.tasks;

public interface OnFailureListener {
    void onFailure(Exception error);
}
