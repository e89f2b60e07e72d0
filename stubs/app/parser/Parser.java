// Stand-in for ExoPlayer's dummy DRM internals (R8-merged into app.sticker.StubHandler): a parser (never made by the dummy DRM).
package app.parser;

public class Parser {
}
