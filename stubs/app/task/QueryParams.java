// Stand-in for a Google Mobile Ads search ad query (not served); only the members the app calls.
package app.task;

import java.util.TreeMap;

public class QueryParams {
    public Object query;
    public Object publisherId;
    public Object appVersion;
    public Object extraParams = new TreeMap<String, String>();
}
