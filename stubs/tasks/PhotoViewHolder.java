// Stand-in for Play Services tasks' success listener (not served), under the name TaggedHolder uses; tasks.OnSuccessListener holds it.
package tasks;

public interface PhotoViewHolder extends OnSuccessListener {
}
