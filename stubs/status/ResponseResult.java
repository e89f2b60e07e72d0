// Stand-in for Google UMP consent (FormError): an error code and message.
package status;

public class ResponseResult {
    public final int code;
    public final String message;

    public ResponseResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
