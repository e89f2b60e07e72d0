// Stand-in for Play Billing (AcknowledgePurchaseParams): the purchase token, field b.
package C3;

public class f0_2 {
    public final int kind;
    public String b;

    public f0_2(int kind) {
        this.kind = kind;
    }
}
