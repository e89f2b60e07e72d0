// Stand-in for ExoPlayer's TTML internals (a span marking text to delete).
package timedtext;

public class RemovedTextSpan {
}
