// Stand-in for a clean-up interface of library internals that app.sticker.StubHandler implements: clearList() only.
package app.cleanup;

public interface Cleaner {
    void clearList(Object obj);
}
