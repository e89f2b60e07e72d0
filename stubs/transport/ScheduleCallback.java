// Stand-in for Firebase datatransport internals (the callback of a scheduled send).
package transport;

public interface ScheduleCallback {
}
