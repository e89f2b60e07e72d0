// Stand-in for the Firebase measurement client session (not served); only the members the app calls.
package measurement;

public class ClientSession {
    public Connection connection;

    public abstract static class Connection {
        public MeasurementStore store;

        public abstract void prepare();
    }
}
