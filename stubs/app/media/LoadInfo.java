// Stand-in for ExoPlayer's load event info (of the ExoPlayer copy the code names; not the served API).
package app.media;

public class LoadInfo {
}
