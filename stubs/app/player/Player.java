// Stand-in for Glide's disk cache journal (its members are private in the served disklrucache 4.16); only the members the app calls.
package app.player;

import java.io.Writer;

public abstract class Player {
    public Writer writer;
    public int opCount;

    public abstract void trim();

    public abstract boolean needsRebuild();

    public abstract void rebuild();
}
