// Stand-in for a provider interface of library internals that app.sticker.StubHandler implements: get() only.
package app.resource;

public interface ResourceHolder {
    Object get();
}
