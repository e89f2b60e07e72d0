// Stand-in for a read failure of the ExoPlayer copy inside Google Mobile Ads (not served).
package source;

public class ReadFailureException extends Exception {
}
