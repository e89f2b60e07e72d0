/*
 * Abstract source of Random instances; RandomHolder.provider holds one, chosen by API level.
 */
package random;

import java.util.Random;

public abstract class RandomProvider extends RandomHolder
{
	public abstract Random createRandom();
}
