/*
 * Returns the Random held by randomHolder, cast from its stored value on each call.
 */
package random

import java.util.Random

class PlatformRandomProvider : RandomProvider() {
    private val randomHolder = ThreadLocalFactory(0)

    override fun createRandom(): Random {
        return randomHolder.get() as Random
    }
}
