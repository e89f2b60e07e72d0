package app.cleaner;

/**
 * Held (unset) by the cleaner and recycle-bin preview screens; nothing calls into it.
 */
public final class CleanerHelper {
}
