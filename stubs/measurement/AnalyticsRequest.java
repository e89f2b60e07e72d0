// Stand-in for the Firebase measurement request (not served); only the members the app calls.
package measurement;

import android.os.Bundle;

public class AnalyticsRequest {
    public String appId;
    public Bundle consent;
}
