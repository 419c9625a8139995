/*
 * Holds a three-part key made of a string id, a decimal line number and a symptom type, and gives
 * it value equality plus a matching hash over all three parts so instances can act as map keys or
 * set members. All fields can be changed through setters, so a key changed after it is put into a
 * hash-based collection will no longer be found under its new hash.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DiscSymptomId implements Serializable {
	
	private String discId;
     private BigDecimal discLineNo;
     private String symptomType;
     
     public DiscSymptomId ()
     {
     	
     }
     
     public DiscSymptomId ( String discId, BigDecimal discLineNo, String symptomType )
     {
     	this.discId = discId;
     	this.discLineNo = discLineNo;
     	this.symptomType = symptomType;
     }

	@Override
	public boolean equals(Object other) {
		   if ( (this == other ) ) return true;
		   if ( (other == null ) ) return false;
		   if ( !(other instanceof DiscSymptomId) ) return false;
		   DiscSymptomId castOther = ( DiscSymptomId ) other; 
		         
		   // Each part matches if both values are null, or if both are non-null and equal.
		   // BigDecimal equality also compares scale, so line numbers 1 and 1.0 count as different
		   // keys.
		   return ( (this.getDiscId()==castOther.getDiscId()) || ( this.getDiscId()!=null && castOther.getDiscId()!=null && this.getDiscId().equals(castOther.getDiscId()) ) )
 && ( (this.getDiscLineNo()==castOther.getDiscLineNo()) || ( this.getDiscLineNo()!=null && castOther.getDiscLineNo()!=null && this.getDiscLineNo().equals(castOther.getDiscLineNo()) ) )
 && ( (this.getSymptomType()==castOther.getSymptomType()) || ( this.getSymptomType()!=null && castOther.getSymptomType()!=null && this.getSymptomType().equals(castOther.getSymptomType()) ) );
	}

	@Override
	public int hashCode() {
        // Starts at 17, then multiplies by 37 before adding each part's hash, with a null part
        // adding 0. With all three parts null the result goes 17, 629, 23273, 861101.
        int result = 17;
         
       result = 37 * result + ( getDiscId() == null ? 0 : this.getDiscId().hashCode() );
       result = 37 * result + ( getDiscLineNo() == null ? 0 : this.getDiscLineNo().hashCode() );
       result = 37 * result + ( getSymptomType() == null ? 0 : this.getSymptomType().hashCode() );
       return result;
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

	public String getSymptomType() {
		return symptomType;
	}

	public void setSymptomType(String symptomType) {
		this.symptomType = symptomType;
	}

	
}
