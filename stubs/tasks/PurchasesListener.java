// Stand-in for Play Services tasks' failure listener (not served), under the name TaggedHolder uses.
package tasks;

public interface PurchasesListener {
    void onError(Exception error);
}
