// Stand-in for the Crashlytics HTTP request factory (not served).
package app.core;

public class HttpRequestFactory {
    public HttpRequestFactory(int kind) {
    }
}
