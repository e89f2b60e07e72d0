// Stand-in for a fragment event callback (library internal, not served).
package app.fragment;

public interface FragmentCallback {
    void onEvent();
}
