/*
 * Serves as the composite key type of DiscDefect, combining a disc id, a line number and a defect
 * type. It supplies value-based equals and hashCode, so two separately built keys holding the same
 * three values count as one key in hash-based collections.
 */
package com.alvotor.solumina.sfqa.domain;

import java.math.BigDecimal;

public class DiscDefectId implements java.io.Serializable
{

   private String discId;

   private BigDecimal discLineNo;

   private String defectType;

   public DiscDefectId()
   {
      // Default Constructor
   }

   public DiscDefectId(String discId, BigDecimal discLineNo, String defectType)
   {
      this.discId = discId;
      this.discLineNo = discLineNo;
      this.defectType = defectType;
   }

   public String getDiscId()
   {
      return this.discId;
   }

   public void setDiscId(String discId)
   {
      this.discId = discId;
   }

   public BigDecimal getDiscLineNo()
   {
      return this.discLineNo;
   }

   public void setDiscLineNo(BigDecimal discLineNo)
   {
      this.discLineNo = discLineNo;
   }

   public String getDefectType()
   {
      return this.defectType;
   }

   public void setDefectType(String defectType)
   {
      this.defectType = defectType;
   }

   /**
    * Each of the three parts matches when both sides are null or both are non-null and equal; a
    * null on one side only makes the keys unequal. The instanceof test also lets a subclass
    * instance compare equal.
    */
   public boolean equals(Object other)
   {
      if ((this == other))
         return true;
      if ((other == null))
         return false;
      if (!(other instanceof DiscDefectId))
         return false;
      DiscDefectId castOther = (DiscDefectId) other;

      // BigDecimal.equals also compares scale, so keys with line numbers 1 and 1.0 are different
      // keys.
      return ((this.getDiscId() == castOther.getDiscId()) || (this.getDiscId() != null && castOther.getDiscId() != null && this
            .getDiscId().equals(castOther.getDiscId())))
            && ((this.getDiscLineNo() == castOther.getDiscLineNo()) || (this.getDiscLineNo() != null
                  && castOther.getDiscLineNo() != null && this.getDiscLineNo().equals(castOther.getDiscLineNo())))
            && ((this.getDefectType() == castOther.getDefectType()) || (this.getDefectType() != null
                  && castOther.getDefectType() != null && this.getDefectType().equals(castOther.getDefectType())));
   }

   public int hashCode()
   {
      // Starts from 17 and folds in each part with multiplier 37, a null part adding 0; with all
      // three parts null the result is 17 * 37 * 37 * 37 = 861101. Because BigDecimal.hashCode
      // also depends on scale, equal keys always produce equal hashes.
      int result = 17;

      result = 37 * result + (getDiscId() == null ? 0 : this.getDiscId().hashCode());
      result = 37 * result + (getDiscLineNo() == null ? 0 : this.getDiscLineNo().hashCode());
      result = 37 * result + (getDefectType() == null ? 0 : this.getDefectType().hashCode());
      return result;
   }

}
