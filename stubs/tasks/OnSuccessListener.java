// Stand-in for Play Services tasks (OnSuccessListener).
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
