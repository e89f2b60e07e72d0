/*
 * Builds a space-separated listing of library versions: a fixed description made once from the
 * constructor's set, plus the versions currently in the owner's HashSet, read each time describe
 * runs.
 */
package licenses;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {

  public final String description;
  public final TaggedHolder owner;

  /** The owner holds the versions registered later; {@link #describe()} appends them. */
  public LibraryVersionSet(Set<LibraryVersion> versions, TaggedHolder owner) {
    description = formatVersions(versions);
    this.owner = owner;
  }

  public static String formatVersions(Set<LibraryVersion> versions) {
    StringBuilder sb = new StringBuilder();
    // Writes entries as name/version in the set's iteration order with one space between, e.g.
    // {a/1, b/2} gives "a/1 b/2"; an empty set gives an empty string.
    for (Iterator<LibraryVersion> it = versions.iterator(); it.hasNext(); ) {
      LibraryVersion lib = it.next();
      sb.append(lib.libraryName).append('/').append(lib.version);
      if (it.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  /** Describe the set of registered library versions. */
  public final String describe() {
    Set<LibraryVersion> registeredVersions;
    synchronized (owner.value) {
      // The owner must hold a HashSet of LibraryVersion, as TaggedHolder(int) builds for any kind
      // other than 2 and 25; any other value fails this cast.
      registeredVersions = Collections.unmodifiableSet((HashSet<LibraryVersion>) owner.value);
    }
    if (registeredVersions.isEmpty()) {
      return description;
    }
    return description + ' ' + formatVersions(registeredVersions);
  }
}
