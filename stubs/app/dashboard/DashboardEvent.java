// Stand-in for an ExoPlayer analytics event (internal to the served ExoPlayer 2.19.1).
package app.dashboard;

public class DashboardEvent {
    public DashboardEvent(int kind) {
    }
}
