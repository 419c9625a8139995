/*
 * Composite key of three parts (refId, orderId, textType) with value-based equality, so two
 * separately built keys with the same parts are interchangeable. equals and hashCode read the same
 * parts through the getters and stay consistent. Changing a part after the key is stored in a
 * hash-based collection makes it unfindable there.
 */
package com.alvotor.solumina.sffnd.domain;

public class HtrefOrderTextId implements java.io.Serializable {

   private String refId;
   private String orderId;
   private String textType;

   public HtrefOrderTextId() {
   }

   public HtrefOrderTextId(String refId, String orderId, String textType) {
      this.refId = refId;
      this.orderId = orderId;
      this.textType = textType;
   }

   public String getRefId() {
      return refId;
   }

   public void setRefId(String refId) {
      this.refId = refId;
   }

   public String getOrderId() {
      return orderId;
   }

   public void setOrderId(String orderId) {
      this.orderId = orderId;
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
      if (!(other instanceof HtrefOrderTextId)) {
         return false;
      }
      HtrefOrderTextId castOther = (HtrefOrderTextId) other;

      return ((this.getRefId() == castOther.getRefId()) || (this.getRefId() != null
            && castOther.getRefId() != null && this.getRefId().equals(
            castOther.getRefId())))
            && ((this.getOrderId() == castOther.getOrderId()) || (this
                  .getOrderId() != null
                  && castOther.getOrderId() != null && this.getOrderId()
                  .equals(castOther.getOrderId())))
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
      result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
      result = 37 * result + (getTextType() == null ? 0 : this.getTextType().hashCode());
      return result;
   }
}
