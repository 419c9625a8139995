/*
 * Holds the composite key of a BOM line, made up of the BOM number, the change value and the line
 * number. Equality and hashing are built from those three fields so the key works in hash-based
 * collections, while a fourth value, bomId, is carried along but takes no part in either.
 */
package com.alvotor.solumina.planning.bom;

public class BomLineId {

     private String bomNo;
      private String mfgBomChg;
      private String lineNo;
      
      /**
       * Not set by either constructor and left out of equals and hashCode, so two keys that differ
       * only here compare equal and hash alike.
       */
      private String bomId;

  






		public BomLineId()
		{
	//	 composite primary key
	}
        
       
		public BomLineId(String bomNo, String mfgBomChg,
			 String lineNo) {
		
			this.bomNo = bomNo;
			this.mfgBomChg = mfgBomChg;
			this.lineNo = lineNo;
	}
   
   
	public String getBomNo()
	{
		return this.bomNo;
	}
	
	
	public void setBomNo(String bomNo)
	{
		this.bomNo = bomNo;
	}
 	 

	 public String getMfgBomChg()
	 {
		 return this.mfgBomChg;
	 }
	
	
 	 public void setMfgBomChg(String mfgBomChg)
	 {
		 this.mfgBomChg = mfgBomChg;
	 }
	
	

	
	public String getLineNo()
	{
		return this.lineNo;
	}
	
	
	public void setLineNo(String lineNo)
	{
		this.lineNo = lineNo;
	}
	
	
	public boolean equals(Object other) {
	     if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof BomLineId) ) return false;
		 BomLineId castOther = ( BomLineId ) other; 
         
		 // Each of the three fields matches when both sides are null, or when both are non-null
		 // and equal; a null on one side only gives false.
		 return ( (this.getBomNo()==castOther.getBomNo()) || ( this.getBomNo()!=null && castOther.getBomNo()!=null && this.getBomNo().equals(castOther.getBomNo()) ) )
 && ( (this.getMfgBomChg()==castOther.getMfgBomChg()) || ( this.getMfgBomChg()!=null && castOther.getMfgBomChg()!=null && this.getMfgBomChg().equals(castOther.getMfgBomChg()) ) )
 && ( (this.getLineNo()==castOther.getLineNo()) || ( this.getLineNo()!=null && castOther.getLineNo()!=null && this.getLineNo().equals(castOther.getLineNo()) ) );
   }
   
   
   public int hashCode() {
         // Starts at 17 and folds each field in with a factor of 37, with null counting as 0; an
         // all-null key gives 17 × 37 × 37 × 37 = 861101, and larger values simply wrap on int
         // overflow.
         int result = 17;
         
         result = 37 * result + ( getBomNo() == null ? 0 : this.getBomNo().hashCode() );
         result = 37 * result + ( getMfgBomChg() == null ? 0 : this.getMfgBomChg().hashCode() );
         result = 37 * result + ( getLineNo() == null ? 0 : this.getLineNo().hashCode() );
         return result;
   }


	public String getBomId() {
		return bomId;
	}


	public void setBomId(String bomId) {
		this.bomId = bomId;
	}   



}
