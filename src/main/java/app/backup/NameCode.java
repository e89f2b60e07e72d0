/*
 * Mutable name and code pair with value equality: two instances are equal when their codes match
 * and their names are equal. The hash mixes the name's hash with CodeHashes.hash(code).
 */
package app.backup;

import app.util.CodeHashes;

public final class NameCode {

    public String name;
    public int code;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
         if (!(obj instanceof NameCode)) {
            return false;
        }
        NameCode nameCode = (NameCode) obj;
         if (this.code != nameCode.code) {
            return false;
        }
        // name must be set before comparing or hashing, since a null name throws here.
        return this.name.equals(nameCode.name);
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31) + CodeHashes.hash(this.code);
    }
}
