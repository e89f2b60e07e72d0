// Stand-in for an event callback of library internals that app.sticker.StubHandler implements.
package app.session;

public interface SessionCallback {
    void onEvent(int code, Object payload);
}
