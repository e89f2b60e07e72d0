// Stand-in for a Firebase measurement client session (not served); only the members the app calls.
package app.client;

public class ClientSession {
    public Service service;

    public static class Service {
        public OrderLog orderLog;

        public void ensureReady() {
        }
    }
}
