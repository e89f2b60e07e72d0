/*
 * Concrete, memberless, serializable RandomHolder; RandomHolder.instance holds the one its static
 * initializer creates.
 */
package random;

import java.io.Serializable;

public final class SerializableRandomHolder extends RandomHolder implements Serializable {}
