// Stand-in for ExoPlayer's media load data (of the ExoPlayer copy the code names; not the served API).
package app.media;

import com.google.android.exoplayer2.Format;

public class LoadData {
    public final int dataType;
    public final int trackType;
    public final Format format;
    public final int selectionReason;
    public final Object selectionData;
    public final long startMs;
    public final long endMs;

    public LoadData(int dataType, int trackType, Format format, int selectionReason, Object selectionData, long startMs,
            long endMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.format = format;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
