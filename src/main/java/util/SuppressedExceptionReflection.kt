package util

import java.lang.reflect.Method

/**
 * Exposes reflective hooks for Java's suppressed exception support.
 */
/**
 * Discovers the suppression-aware hooks exposed by throwables.
 */
object SuppressedExceptionReflection {
    /**
     * Cached reflective reference to `Throwable#addSuppressed` if present on the runtime.
     */
    val addSuppressedMethod: Method?

    init {
        // Public methods only; addSuppressed must take exactly one Throwable. It stays null when
        // absent, so callers must check before invoking.
        val methods = Throwable::class.java.methods
        addSuppressedMethod = methods.firstOrNull { method ->
            method.name == "addSuppressed" &&
                method.parameterTypes.singleOrNull() == Throwable::class.java
        }
        // getSuppressed is looked up as well, but the result is not kept.
        methods.firstOrNull { method -> method.name == "getSuppressed" }
    }
}
