/*
 * Two-string composite key (caId, taskId) with equals and hashCode that compare both fields and
 * treat null values as equal to each other, so it can serve as a hash key while its fields stay
 * unchanged.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

/**
 * CaTaskId entity.
 */

public class CaTaskId implements Serializable {


	// Fields    

	private String caId;
	private String taskId;


	// Constructors

	/** default constructor */
	public CaTaskId() {
	}

    /** full constructor */
    public CaTaskId(String caId, String taskId) {
        this.caId = caId;
        this.taskId = taskId;
    }

   
    // Property accessors

    public String getCaId() {
        return this.caId;
    }
    
    

    public void setCaId(String caId) {
        this.caId = caId;
    }

    public String getTaskId() {
        return this.taskId;
    }
    
    

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

	/**
	 * For each field, two values match when both are null or both are non-null and equal; both
	 * fields must match.
	 */
	@Override
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof CaTaskId) ) return false;
		CaTaskId castOther = ( CaTaskId ) other; 
         
		return ( (this.getCaId()==castOther.getCaId()) || ( this.getCaId()!=null && castOther.getCaId()!=null && this.getCaId().equals(castOther.getCaId()) ) )
&& ( (this.getTaskId()==castOther.getTaskId()) || ( this.getTaskId()!=null && castOther.getTaskId()!=null && this.getTaskId().equals(castOther.getTaskId()) ) );
	}
    
    /**
     * Starts at 17, then for each field multiplies by 37 and adds the field's hash or 0 for null;
     * with both null: 17*37 = 629, then 629*37 = 23273.
     */
    @Override
    public int hashCode() {
        int result = 17;
        
        result = 37 * result + ( getCaId() == null ? 0 : this.getCaId().hashCode() );
        result = 37 * result + ( getTaskId() == null ? 0 : this.getTaskId().hashCode() );
        return result;
    }
}
