// Stand-in for ExoPlayer's player component listener (private in the served ExoPlayer 2.19.1); only the members the app calls.
package app.dispatch2;

public class ViewCallbacks {
    public PlayerImpl player;
    public PlayerSession session;
}
