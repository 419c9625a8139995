/*
 * Composite key of four parts (refId, discId, discLineNo, textType) with value-based equality, so
 * two separately built keys with the same parts are interchangeable, for example as map keys.
 * equals and hashCode read the same four parts through the getters, which keeps the two methods
 * consistent. The parts are mutable, so changing one after the key has gone into a hash-based
 * collection leaves it stored under its old hash, where lookups no longer find it.
 */
package com.alvotor.solumina.sffnd.domain;

import java.math.BigDecimal;

public class HtrefDiscItemTextId implements java.io.Serializable {

   private String refId;
   private String discId;
   private BigDecimal discLineNo;
   private String textType;

   public HtrefDiscItemTextId() {
   }

   public HtrefDiscItemTextId(String refId, String discId,
         BigDecimal discLineNo, String textType) {
      this.refId = refId;
      this.discId = discId;
      this.discLineNo = discLineNo;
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

   public BigDecimal getDiscLineNo() {
      return discLineNo;
   }

   public void setDiscLineNo(BigDecimal discLineNo) {
      this.discLineNo = discLineNo;
   }

   public String getTextType() {
      return textType;
   }

   public void setTextType(String textType) {
      this.textType = textType;
   }

   /**
    * A part matches when both sides hold the same reference, both are null, or equals holds; all
    * four parts must match. The instanceof test lets a subclass instance compare equal. discLineNo
    * uses BigDecimal.equals, which also compares scale, so 1 and 1.0 count as different keys.
    */
   public boolean equals(Object other) {
      if ((this == other)) {
         return true;
      }
      if ((other == null)) {
         return false;
      }
      if (!(other instanceof HtrefDiscItemTextId)) {
         return false;
      }
      HtrefDiscItemTextId castOther = (HtrefDiscItemTextId) other;

      return ((this.getRefId() == castOther.getRefId()) || (this.getRefId() != null
            && castOther.getRefId() != null && this.getRefId().equals(
            castOther.getRefId())))
            && ((this.getDiscId() == castOther.getDiscId()) || (this
                  .getDiscId() != null
                  && castOther.getDiscId() != null && this.getDiscId().equals(
                  castOther.getDiscId())))
            && ((this.getDiscLineNo() == castOther.getDiscLineNo()) || (this
                  .getDiscLineNo() != null
                  && castOther.getDiscLineNo() != null && this.getDiscLineNo()
                  .equals(castOther.getDiscLineNo())))
            && ((this.getTextType() == castOther.getTextType()) || (this
                  .getTextType() != null
                  && castOther.getTextType() != null && this.getTextType()
                  .equals(castOther.getTextType())));
   }

   /**
    * Folds the parts in order as result = 37 * result + partHash, starting from 17, with a null
    * part adding 0; with all four null the result is 17*37^4 = 31860737. BigDecimal.hashCode
    * depends on scale just as its equals does, so equal keys always hash alike.
    */
   public int hashCode() {
      int result = 17;

      result = 37 * result + (getRefId() == null ? 0 : this.getRefId().hashCode());
      result = 37 * result + (getDiscId() == null ? 0 : this.getDiscId().hashCode());
      result = 37 * result + (getDiscLineNo() == null ? 0 : this.getDiscLineNo().hashCode());
      result = 37 * result + (getTextType() == null ? 0 : this.getTextType().hashCode());
      return result;
   }
}
