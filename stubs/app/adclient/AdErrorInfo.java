// Stand-in for the Google Mobile Ads error info (not served).
package app.adclient;

public class AdErrorInfo {
    public AdErrorInfo(int code, String message, String domain, Object cause, Object responseInfo) {
    }
}
