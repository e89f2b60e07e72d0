// Stand-in for Play Services tasks' cancel listener (not served), under the name TaggedHolder uses.
package tasks;

public interface CancelListener {
    void onCanceled();
}
