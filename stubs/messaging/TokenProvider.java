// Stand-in for the Firebase messaging token fetch (not served).
package messaging;

public interface TokenProvider {
    Object fetch() throws Exception;
}
