// Stand-in for ExoPlayer's player implementation (its output members are private in the served ExoPlayer 2.19.1); only the members the app calls.
package app.dispatch2;

public abstract class PlayerImpl {
    public abstract void setVideoOutput(Object output);

    public abstract void setPlayWhenReady(boolean playWhenReady);
}
