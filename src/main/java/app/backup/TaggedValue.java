/*
 * Holds a tag string together with a LoadRequest, both fixed at construction; it keeps Object's
 * identity-based equality.
 */
package app.backup;

import app.request.LoadRequest;

public final class TaggedValue {

   public final String tag;
   public final LoadRequest request;


   public TaggedValue(String tag, LoadRequest request) {
      this.tag = tag;
      this.request = request;
   }
}
