// Stand-in for Play Services tasks (OnFailureListener), under the name the app uses.
package tasks;

public interface LoadFailureListener {
    void onLoadFailed(Exception error);
}
