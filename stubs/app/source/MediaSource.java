// Stand-in for ExoPlayer's dummy DRM internals (R8-merged into app.sticker.StubHandler): a media source (never made by the dummy DRM).
package app.source;

public class MediaSource {
}
