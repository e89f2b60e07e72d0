// Stand-in for a library load request (not served).
package app.request;

public class LoadRequest {
}
