/*
 * Holds eight values, six strings and two BigDecimal counts, that together identify one record.
 * equals and hashCode compare all eight by value, so two instances with the same contents act as
 * one key in hash-based collections. Instances are built either empty and filled through setters,
 * or in one step through the full constructor, and any field not set stays null.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class InspOrderIsiiToolDcsId  implements Serializable{
    //Fields    
     private String InspOrderId;
     private String InspStepId;
     private String ItemId; 
     private String InspItemId;
     /**
      * Compared with BigDecimal.equals, which counts scale, so 1.0 and 1.00 make different keys.
      */
     private BigDecimal InspItemCount;
     private String ToolNo;
     private String ToolChg;
     private BigDecimal ToolCount;
     
     /**
      * Leaves all eight fields null, and such an instance equals any other empty one.
      */
     public InspOrderIsiiToolDcsId() {
     }

    /**
     * Stores the arguments as given, with no null or range checks.
     */
    public InspOrderIsiiToolDcsId(String InspOrderId, String InspStepId, String ItemId, String InspItemId, BigDecimal InspItemCount,
		                         String ToolNo,  String ToolChg, BigDecimal ToolCount) {
        this.InspOrderId = InspOrderId;
        this.InspStepId = InspStepId;
        this.ItemId = ItemId;
        this.InspItemId = InspItemId;
        this.InspItemCount = InspItemCount; 
        this.ToolNo = ToolNo;
        this.ToolChg = ToolChg;
        this.ToolCount = ToolCount;
    }

    public String getInspOrderId() {
		return InspOrderId;
	}

	/**
	 * The parameter is lower camel case while the field is upper, so the plain assignment reaches
	 * the field without this.
	 */
	public void setInspOrderId(String inspOrderId) {
		InspOrderId = inspOrderId;
	}

	public String getInspStepId() {
		return InspStepId;
	}

	public void setInspStepId(String inspStepId) {
		InspStepId = inspStepId;
	}

	public String getItemId() {
		return ItemId;
	}

	public void setItemId(String itemId) {
		ItemId = itemId;
	}

	public String getInspItemId() {
		return InspItemId;
	}

	public void setInspItemId(String inspItemId) {
		InspItemId = inspItemId;
	}

	public BigDecimal getInspItemCount() {
		return InspItemCount; 
	}

	public void setInspItemCount(BigDecimal inspItemCount) {
		InspItemCount = inspItemCount;
	}

	public String getToolNo() {
		return ToolNo;
	}

	public void setToolNo(String toolNo) {
		ToolNo = toolNo;
	}

	public String getToolChg() {
		return ToolChg;
	}

	public void setToolChg(String toolChg) {
		ToolChg = toolChg;
	}

	public BigDecimal getToolCount() {
		return ToolCount;
	}

	public void setToolCount(BigDecimal toolCount) {
		ToolCount = toolCount;
	}

	@Override
	public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 // instanceof admits subclasses, which then compare by these eight fields alone.
		 if ( !(other instanceof InspOrderIsiiToolDcsId) ) return false;
		 InspOrderIsiiToolDcsId castOther = ( InspOrderIsiiToolDcsId ) other; 
         
		 // For each field, the == test covers both sides being null or the same object; a field
		 // null on one side only fails the pair, and otherwise equals decides.
		 return ( (this.getInspOrderId()==castOther.getInspOrderId()) || ( this.getInspOrderId()!=null && castOther.getInspOrderId()!=null && this.getInspOrderId().equals(castOther.getInspOrderId()) ) )
		 && ( (this.getInspStepId()==castOther.getInspStepId()) || ( this.getInspStepId()!=null && castOther.getInspStepId()!=null && this.getInspStepId().equals(castOther.getInspStepId()) ) )
		 && ( (this.getItemId()==castOther.getItemId()) || ( this.getItemId()!=null && castOther.getItemId()!=null && this.getItemId().equals(castOther.getItemId()) ) )
		 && ( (this.getInspItemId()==castOther.getInspItemId()) || ( this.getInspItemId()!=null && castOther.getInspItemId()!=null && this.getInspItemId().equals(castOther.getInspItemId()) ) )
		 && ( (this.getInspItemCount()==castOther.getInspItemCount()) || ( this.getInspItemCount()!=null && castOther.getInspItemCount()!=null && this.getInspItemCount().equals(castOther.getInspItemCount()) ) )
		 && ( (this.getToolNo()==castOther.getToolNo()) || ( this.getToolNo()!=null && castOther.getToolNo()!=null && this.getToolNo().equals(castOther.getToolNo()) ) )
		 && ( (this.getToolChg()==castOther.getToolChg()) || ( this.getToolChg()!=null && castOther.getToolChg()!=null && this.getToolChg().equals(castOther.getToolChg()) ) )
		 && ( (this.getToolCount()==castOther.getToolCount()) || ( this.getToolCount()!=null && castOther.getToolCount()!=null && this.getToolCount().equals(castOther.getToolCount()) ) );
   }
   
   @Override
   public int hashCode() {
         // Starts at 17 and folds in each field in the same order as equals with a factor of 37; a
         // null field adds 0, so an all-null key gives 17 times 37 to the eighth, wrapped by int
         // overflow.
         int result = 17;
         
         result = 37 * result + ( getInspOrderId() == null ? 0 : this.getInspOrderId().hashCode() );
         result = 37 * result + ( getInspStepId() == null ? 0 : this.getInspStepId().hashCode() );
         result = 37 * result + ( getItemId() == null ? 0 : this.getItemId().hashCode() );
         result = 37 * result + ( getInspItemId() == null ? 0 : this.getInspItemId().hashCode() );
         // BigDecimal.hashCode also depends on scale, which keeps it consistent with equals above.
         result = 37 * result + ( getInspItemCount() == null ? 0 : this.getInspItemCount().hashCode() );
         result = 37 * result + ( getToolNo() == null ? 0 : this.getToolNo().hashCode() );
         result = 37 * result + ( getToolChg() == null ? 0 : this.getToolChg().hashCode() );
         result = 37 * result + ( getToolCount() == null ? 0 : this.getToolCount().hashCode() );
         return result;
   }
 }
