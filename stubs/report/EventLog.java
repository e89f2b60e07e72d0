// Stand-in for Crashlytics report internals (part of an event record), as AdController names it.
package report;

public class EventLog {
}
