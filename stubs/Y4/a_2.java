// Stand-in for Play Billing (BillingResult): a response code, field b.
package Y4;

public class a_2 {
    public final int b;
    public final String debugMessage;

    public a_2(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return b;
    }

    @Override
    public String toString() {
        return "Response Code: " + b + ", Debug Message: " + debugMessage;
    }
}
