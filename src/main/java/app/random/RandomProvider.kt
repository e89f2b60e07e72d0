/*
 * Gives the base class the calling thread's ThreadLocalRandom on each createRandom call.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : random.RandomProvider() {
    override fun createRandom(): Random =
        ThreadLocalRandom.current()
}
