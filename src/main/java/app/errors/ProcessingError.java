/*
 * An unchecked Error built from a message, a cause or both, by passing them straight to Error's
 * constructors.
 */
package app.errors;

public final class ProcessingError extends Error {
	public ProcessingError(final String message) {
		super(message);
	}

	public ProcessingError(final String message, final Throwable e) {
		super(message, e);
	}

	public ProcessingError(final Throwable e) {
		super(e);
	}
}
