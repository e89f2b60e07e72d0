// Stand-in for a function interface of library internals that app.sticker.StubHandler implements: apply() only.
package app.init;

public interface Initializer {
    Object apply(Object obj);
}
