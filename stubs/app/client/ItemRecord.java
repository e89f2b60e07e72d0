// Stand-in for a Firebase measurement client record (not served).
package app.client;

public class ItemRecord {
    public Object data;
}
