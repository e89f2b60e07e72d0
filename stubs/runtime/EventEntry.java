// Stand-in for Firebase datatransport internals (an event ready to store and send).
package runtime;

public class EventEntry {
}
