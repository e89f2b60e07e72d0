// Stand-in for ExoPlayer's masking timeline (of the ExoPlayer copy the code names; not the served API).
package app.media;

public class MaskedTimeline {
    public static final Object EXTERNAL_PERIOD_UID = new Object();

    public Object internalPeriodUid;
}
