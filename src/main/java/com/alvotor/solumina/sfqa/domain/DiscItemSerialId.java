/*
 * Holds five identifying values as one mutable, serializable key: a disc id, a BigDecimal line
 * number, and lot, serial and unit strings. Equality and hash are computed over all five. A key
 * can be built empty and filled through setters, or all at once through the five-argument
 * constructor. equals and hashCode read the same fields through the getters, so two equal keys
 * always hash alike.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DiscItemSerialId implements Serializable {

   private String discId;
   private BigDecimal discLineNo;
   private String lotNo;
   private String serialNo;
   private String unitId;


   /**
    * Leaves every field null, and an all-null key equals only another all-null key.
    */
   public DiscItemSerialId() {
   }


	public DiscItemSerialId (String discId
						,BigDecimal discLineNo
						,String lotNo
						,String serialNo
						,String unitId) {
		this.discId = discId;
		this.discLineNo = discLineNo;
		this.lotNo = lotNo;
		this.serialNo = serialNo;
		this.unitId = unitId;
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

   public String getLotNo() {
       return lotNo;
   }
   
   public void setLotNo(String lotNo) {
       this.lotNo = lotNo;
   }

   public String getSerialNo() {
       return serialNo;
   }
   
   public void setSerialNo(String serialNo) {
       this.serialNo = serialNo;
   }

   public String getUnitId() {
       return unitId;
   }
   
   public void setUnitId(String unitId) {
       this.unitId = unitId;
   }

   /**
    * A field matches when both sides are null, or both are non-null and equal, and a null against
    * a value fails. BigDecimal equality counts scale, so a line number of 1.0 does not match 1.00.
    */
   public boolean equals(Object other) {
      if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof DiscItemSerialId) ) return false;
		 DiscItemSerialId castOther = ( DiscItemSerialId ) other; 
         
		 return ( (this.getDiscId()==castOther.getDiscId()) || ( this.getDiscId()!=null && castOther.getDiscId()!=null && this.getDiscId().equals(castOther.getDiscId()) ) )
 && ( (this.getDiscLineNo()==castOther.getDiscLineNo()) || ( this.getDiscLineNo()!=null && castOther.getDiscLineNo()!=null && this.getDiscLineNo().equals(castOther.getDiscLineNo()) ) )
 && ( (this.getLotNo()==castOther.getLotNo()) || ( this.getLotNo()!=null && castOther.getLotNo()!=null && this.getLotNo().equals(castOther.getLotNo()) ) )
 && ( (this.getSerialNo()==castOther.getSerialNo()) || ( this.getSerialNo()!=null && castOther.getSerialNo()!=null && this.getSerialNo().equals(castOther.getSerialNo()) ) )
 && ( (this.getUnitId()==castOther.getUnitId()) || ( this.getUnitId()!=null && castOther.getUnitId()!=null && this.getUnitId().equals(castOther.getUnitId()) ) );
   }
   
   /**
    * Folds the field hashes in declaration order as result = 37 * result + h, using 0 for a null
    * field, and int arithmetic wraps silently. With all fields null the result is 17 * 37^5 =
    * 1178847269. The value follows the current fields, so a key changed while it sits in a
    * hash-based collection is no longer found under its old hash.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getDiscId() == null ? 0 : this.getDiscId().hashCode() );
         result = 37 * result + ( getDiscLineNo() == null ? 0 : this.getDiscLineNo().hashCode() );
         result = 37 * result + ( getLotNo() == null ? 0 : this.getLotNo().hashCode() );
         result = 37 * result + ( getSerialNo() == null ? 0 : this.getSerialNo().hashCode() );
         result = 37 * result + ( getUnitId() == null ? 0 : this.getUnitId().hashCode() );
         return result;
   }   

}
