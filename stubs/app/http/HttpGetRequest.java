// Stand-in for the Crashlytics HTTP GET request (not served): no request leaves the machine.
package app.http;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class HttpGetRequest {
    public final String url;
    public final Object headers = new HashMap<String, String>();

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
    }

    public String execute() throws IOException {
        throw new IOException("No settings server for " + url);
    }
}
