// Stand-in for a Firebase measurement client request (not served).
package app.client;

public class ClientRequest {
}
