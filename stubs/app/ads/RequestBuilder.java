// Stand-in for Google Mobile Ads (AdRequest.Builder), under the name some of the app's files use.
package app.ads;

import com.google.android.gms.ads.AdRequest;

public class RequestBuilder extends AdRequest.Builder {

}
