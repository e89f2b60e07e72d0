// Stand-in for Play Services' app-set-id client internals (not served): a client bound to the service; there is no service here.
package app.appset;

import app.api.ApiClient;

public class ServiceBinder implements ApiClient {
    public Object connect() {
        throw new IllegalStateException("The app set service is not available");
    }
}
