/*
 * Composite key of five parts (refId, planId, operKey, operUpdtNo, textType) with value-based
 * equality, so two separately built keys with the same parts are interchangeable. Two of the parts
 * are BigDecimal, which makes scale part of the key. equals and hashCode read the same five parts
 * through the getters and stay consistent. The parts are mutable, so changing one after the key
 * goes into a hash-based collection leaves it under its old hash, where it can no longer be found.
 */
package com.alvotor.solumina.sffnd.domain;

import java.math.BigDecimal;

public class HtrefOperTextId implements java.io.Serializable {

   private String refId;
   private String planId;
   private BigDecimal operKey;
   private BigDecimal operUpdtNo;
   private String textType;

   public HtrefOperTextId() {
   }

   public HtrefOperTextId(String refId, String planId, BigDecimal operKey,
         BigDecimal operUpdtNo, String textType) {
      this.refId = refId;
      this.planId = planId;
      this.operKey = operKey;
      this.operUpdtNo = operUpdtNo;
      this.textType = textType;
   }

   public String getRefId() {
      return refId;
   }

   public void setRefId(String refId) {
      this.refId = refId;
   }

   public String getPlanId() {
      return planId;
   }

   public void setPlanId(String planId) {
      this.planId = planId;
   }

   public BigDecimal getOperKey() {
      return operKey;
   }

   public void setOperKey(BigDecimal operKey) {
      this.operKey = operKey;
   }

   public BigDecimal getOperUpdtNo() {
      return operUpdtNo;
   }

   public void setOperUpdtNo(BigDecimal operUpdtNo) {
      this.operUpdtNo = operUpdtNo;
   }

   public String getTextType() {
      return textType;
   }

   public void setTextType(String textType) {
      this.textType = textType;
   }

   /**
    * A part matches when both sides hold the same reference, both are null, or equals holds; all
    * five must match. operKey and operUpdtNo use BigDecimal.equals, which compares scale too, so
    * an operKey of 10 does not match 10.00. The instanceof test lets a subclass instance compare
    * equal.
    */
   public boolean equals(Object other) {
      if ((this == other)) {
         return true;
      }
      if ((other == null)) {
         return false;
      }
      if (!(other instanceof HtrefOperTextId)) {
         return false;
      }
      HtrefOperTextId castOther = (HtrefOperTextId) other;

      return ((this.getRefId() == castOther.getRefId()) || (this.getRefId() != null
            && castOther.getRefId() != null && this.getRefId().equals(
                  castOther.getRefId())))
            && ((this.getPlanId() == castOther.getPlanId()) || (this
                  .getPlanId() != null
                  && castOther.getPlanId() != null && this.getPlanId().equals(
                        castOther.getPlanId())))
            && ((this.getOperKey() == castOther.getOperKey()) || (this
                  .getOperKey() != null
                  && castOther.getOperKey() != null && this.getOperKey()
                  .equals(castOther.getOperKey())))
            && ((this.getOperUpdtNo() == castOther.getOperUpdtNo()) || (this
                  .getOperUpdtNo() != null
                  && castOther.getOperUpdtNo() != null && this.getOperUpdtNo()
                  .equals(castOther.getOperUpdtNo())))
            && ((this.getTextType() == castOther.getTextType()) || (this
                  .getTextType() != null
                  && castOther.getTextType() != null && this.getTextType()
                  .equals(castOther.getTextType())));
   }

   /**
    * Folds the parts in order as result = 37 * result + partHash from a start of 17, with a null
    * part adding 0; all five null gives 17*37^5 = 1178847269. With real part hashes the int
    * arithmetic wraps silently, which is harmless because only consistency with equals matters.
    */
   public int hashCode() {
      int result = 17;

      result = 37 * result + (getRefId() == null ? 0 : this.getRefId().hashCode());
      result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
      result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
      result = 37 * result + (getOperUpdtNo() == null ? 0 : this.getOperUpdtNo().hashCode());
      result = 37 * result + (getTextType() == null ? 0 : this.getTextType().hashCode());
      return result;
   }

}
