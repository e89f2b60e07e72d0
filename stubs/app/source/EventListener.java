// Stand-in for ExoPlayer's dummy DRM internals (R8-merged into app.sticker.StubHandler): the DRM event listener.
package app.source;

public interface EventListener {
}
