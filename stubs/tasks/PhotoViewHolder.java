// Stand-in for Play Services tasks' success listener (not served), under the name TaggedHolder uses.
package tasks;

public interface PhotoViewHolder {
    void onSuccess(Object result);
}
