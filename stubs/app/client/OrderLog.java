// Stand-in for a Firebase measurement order log (not served).
package app.client;

public class OrderLog {
    public void checkState() {
    }
}
