/*
 * Immutable pair of a string key and a boxed long, used for value equality. Two instances are
 * equal when their keys match and their values are equal. The hash is keyHash * 31 + valueHash.
 */
package app.backup;

public final class CacheKey {

   public final String key;
   public final Long value;


   public CacheKey(long value, String key) {
      // key must not be null, because equals and hashCode call its methods directly.
      this.key = key;
      // Always boxed from a primitive, so value is never null here; the null branches in equals
      // and hashCode still cover it.
      this.value = Long.valueOf(value);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      boolean equal;
      if(this == other) {
         equal = true;
      } else {
         equal = false;
         if(other instanceof CacheKey) {
            CacheKey that = (CacheKey)other;
            if(this.key.equals(that.key)) {
               Long ownValue = this.value;
               Long otherValue = that.value;
               equal = result;
               if(ownValue != null) {
                  equal = ownValue.equals(otherValue);
               } else {
                  if(otherValue != null) {
                     return false;
                  }

                  equal = result;
               }
            }
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      int keyHash = this.key.hashCode();
      Long value = this.value;
      int valueHash;
      if(value != null) {
         valueHash = value.hashCode();
      } else {
         valueHash = 0;
      }

      return keyHash * 31 + valueHash;
   }
}
