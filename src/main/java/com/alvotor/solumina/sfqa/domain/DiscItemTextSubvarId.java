/*
 * Holds a four-part key: the three DiscItemTextId values (disc id, line number, text type) plus a
 * tag. It is compared and hashed by value over all four fields. Two keys that share the first
 * three values but differ only in tag are unequal and hash differently in general.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DiscItemTextSubvarId implements Serializable {

   private String discId;
   private BigDecimal discLineNo;
   private String textType;
   private String tag;


   public DiscItemTextSubvarId() {
   }


	public DiscItemTextSubvarId (String discId
						,BigDecimal discLineNo
						,String textType
						,String tag) {
		this.discId = discId;
		this.discLineNo = discLineNo;
		this.textType = textType;
		this.tag = tag;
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

   public String getTag() {
       return tag;
   }
   
   public void setTag(String tag) {
       this.tag = tag;
   }

   /**
    * A field matches when both sides are null, or both are non-null and equal. The BigDecimal line
    * number must also agree in scale, so 3 and 3.00 do not match.
    */
   public boolean equals(Object other) {
      if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof DiscItemTextSubvarId) ) return false;
		 DiscItemTextSubvarId castOther = ( DiscItemTextSubvarId ) other; 
         
		 return ( (this.getDiscId()==castOther.getDiscId()) || ( this.getDiscId()!=null && castOther.getDiscId()!=null && this.getDiscId().equals(castOther.getDiscId()) ) )
 && ( (this.getDiscLineNo()==castOther.getDiscLineNo()) || ( this.getDiscLineNo()!=null && castOther.getDiscLineNo()!=null && this.getDiscLineNo().equals(castOther.getDiscLineNo()) ) )
 && ( (this.getTextType()==castOther.getTextType()) || ( this.getTextType()!=null && castOther.getTextType()!=null && this.getTextType().equals(castOther.getTextType()) ) )
 && ( (this.getTag()==castOther.getTag()) || ( this.getTag()!=null && castOther.getTag()!=null && this.getTag().equals(castOther.getTag()) ) );
   }
   
   /**
    * Combines the four field hashes as result = 37 * result + h in declaration order, with 0 for
    * null and silent int wraparound. An all-null key gives 17 * 37^4 = 31860737. Changing a field
    * while the key sits in a HashSet or HashMap leaves it stored under the old hash.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getDiscId() == null ? 0 : this.getDiscId().hashCode() );
         result = 37 * result + ( getDiscLineNo() == null ? 0 : this.getDiscLineNo().hashCode() );
         result = 37 * result + ( getTextType() == null ? 0 : this.getTextType().hashCode() );
         result = 37 * result + ( getTag() == null ? 0 : this.getTag().hashCode() );
         return result;
   }   

}
