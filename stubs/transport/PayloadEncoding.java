// Stand-in for Firebase datatransport internals (the name of a payload's encoding).
package transport;

public class PayloadEncoding {
}
