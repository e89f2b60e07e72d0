/*
 * A single-method callback that the move controller calls when a move has finished.
 */
package app.storage;

public interface MoveCallback {
    void onMoveDone();
}
