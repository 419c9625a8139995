/*
 * Composite key of three parts (refId, discId, textType) with value-based equality, so two
 * separately built keys with the same parts are interchangeable. equals and hashCode read the same
 * parts through the getters and stay consistent. Changing a part after the key is stored in a
 * hash-based collection makes it unfindable there.
 */
package com.alvotor.solumina.sffnd.domain;

public class HtrefDiscTextId implements java.io.Serializable {

   private String refId;
   private String discId;
   private String textType;

   public HtrefDiscTextId() {
   }

   public HtrefDiscTextId(String refId, String discId, String textType) {
      this.refId = refId;
      this.discId = discId;
      this.textType = textType;
   }

   public String getRefId() {
      return refId;
   }

   public void setRefId(String refId) {
      this.refId = refId;
   }

   public String getDiscId() {
      return discId;
   }

   public void setDiscId(String discId) {
      this.discId = discId;
   }

   public String getTextType() {
      return textType;
   }

   public void setTextType(String textType) {
      this.textType = textType;
   }

   /**
    * A part matches when both sides hold the same reference, both are null, or String.equals
    * holds; all three must match. The instanceof test lets a subclass instance compare equal.
    */
   public boolean equals(Object other) {
      if ((this == other)) {
         return true;
      }
      if ((other == null)) {
         return false;
      }
      if (!(other instanceof HtrefDiscTextId)) {
         return false;
      }
      HtrefDiscTextId castOther = (HtrefDiscTextId) other;

      return ((this.getRefId() == castOther.getRefId()) || (this.getRefId() != null
            && castOther.getRefId() != null && this.getRefId().equals(
                  castOther.getRefId())))
            && ((this.getDiscId() == castOther.getDiscId()) || (this
                  .getDiscId() != null
                  && castOther.getDiscId() != null && this.getDiscId().equals(
                        castOther.getDiscId())))
            && ((this.getTextType() == castOther.getTextType()) || (this
                  .getTextType() != null
                  && castOther.getTextType() != null && this.getTextType()
                  .equals(castOther.getTextType())));
   }

   /**
    * Folds the parts as result = 37 * result + partHash from a start of 17, with null adding 0;
    * all three null gives 17*37^3 = 861101.
    */
   public int hashCode() {
      int result = 17;

      result = 37 * result + (getRefId() == null ? 0 : this.getRefId().hashCode());
      result = 37 * result + (getDiscId() == null ? 0 : this.getDiscId().hashCode());
      result = 37 * result + (getTextType() == null ? 0 : this.getTextType().hashCode());
      return result;
   }
}
