/*
 * Holds a three-part key of disc id, BigDecimal line number and text type. Its equals and hashCode
 * cover all three fields, so keys compare and hash by value. DiscItemText keeps one of these as
 * its id.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DiscItemTextId implements Serializable {

   private String discId;
   private BigDecimal discLineNo;
   private String textType;


   public DiscItemTextId() {
   }


	public DiscItemTextId (String discId
						,BigDecimal discLineNo
						,String textType) {
		this.discId = discId;
		this.discLineNo = discLineNo;
		this.textType = textType;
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
    * A field matches when both sides are null, or both are non-null and equal. BigDecimal equality
    * includes scale, so line numbers 2 and 2.0 differ.
    */
   public boolean equals(Object other) {
      if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof DiscItemTextId) ) return false;
		 DiscItemTextId castOther = ( DiscItemTextId ) other; 
         
		 return ( (this.getDiscId()==castOther.getDiscId()) || ( this.getDiscId()!=null && castOther.getDiscId()!=null && this.getDiscId().equals(castOther.getDiscId()) ) )
 && ( (this.getDiscLineNo()==castOther.getDiscLineNo()) || ( this.getDiscLineNo()!=null && castOther.getDiscLineNo()!=null && this.getDiscLineNo().equals(castOther.getDiscLineNo()) ) )
 && ( (this.getTextType()==castOther.getTextType()) || ( this.getTextType()!=null && castOther.getTextType()!=null && this.getTextType().equals(castOther.getTextType()) ) );
   }
   
   /**
    * Combines the hashes as result = 37 * result + h in field order, with 0 for null, so an
    * all-null key gives 17 * 37^3 = 861101. Changing a field after the key is placed in a
    * hash-based collection changes this value.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getDiscId() == null ? 0 : this.getDiscId().hashCode() );
         result = 37 * result + ( getDiscLineNo() == null ? 0 : this.getDiscLineNo().hashCode() );
         result = 37 * result + ( getTextType() == null ? 0 : this.getTextType().hashCode() );
         return result;
   }   

}
