// Stand-in for ExoPlayer's subtitle internals (a timed text track, as AdController's TTML role
// names it); nothing in the app plays subtitles.
package text;

import java.util.List;

public interface CueTrack {
    List buildEntries(long timeUs);

    int size();

    int indexOfTime(long timeUs);

    long getTime(int index);
}
