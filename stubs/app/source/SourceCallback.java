// Stand-in for ExoPlayer's dummy DRM internals (R8-merged into app.sticker.StubHandler): the media source factory StubHandler implements.
package app.source;

public interface SourceCallback {
    MediaSource createSource(int first, int second);
}
