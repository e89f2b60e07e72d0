// Stand-in for ExoPlayer's dummy DRM internals (R8-merged into app.sticker.StubHandler): a key request (never made by the dummy DRM).
package app.media;

public class MediaDrmRequest {
}
