/*
 * Serializable three-part key made of a string, a BigDecimal line number and a task id string,
 * with equals and hashCode covering all three fields so that two separately built keys with the
 * same values match. The fields stay mutable through setters, so changing one while the key sits
 * in a hash-based collection would change its hash and leave it in the wrong bucket.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DispositionTaskId implements Serializable {

    // Fields    
	private String discId;
	private BigDecimal discLineNo;
	private String taskId;

    /** default constructor */
    public DispositionTaskId() {
    }

    /** full constructor */
    public DispositionTaskId(String discId, BigDecimal discLineNo, String taskId) {
        this.discId = discId;
        this.discLineNo = discLineNo;
        this.taskId = taskId;
    }

    public String getDiscId() {
        return this.discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public BigDecimal getDiscLineNo() {
        return this.discLineNo;
    }

    public void setDiscLineNo(BigDecimal discLineNo) {
        this.discLineNo = discLineNo;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof DispositionTaskId) ) return false;
		DispositionTaskId castOther = ( DispositionTaskId ) other; 
         
		// BigDecimal.equals also compares scale, so a discLineNo of 1.0 does not equal one of
		// 1.00, and the two keys differ even though the numbers are equal.
		return ( (this.getDiscId()==castOther.getDiscId()) || ( this.getDiscId()!=null && castOther.getDiscId()!=null && this.getDiscId().equals(castOther.getDiscId()) ) )
 && ( (this.getDiscLineNo()==castOther.getDiscLineNo()) || ( this.getDiscLineNo()!=null && castOther.getDiscLineNo()!=null && this.getDiscLineNo().equals(castOther.getDiscLineNo()) ) )
 && ( (this.getTaskId()==castOther.getTaskId()) || ( this.getTaskId()!=null && castOther.getTaskId()!=null && this.getTaskId().equals(castOther.getTaskId()) ) );
   }
   
   public int hashCode() {
         int result = 17;
         
         // With all three fields null the result is 37*(37*(37*17)) = 861101; each non-null field
         // adds its own hash before the next multiplication.
         result = 37 * result + ( getDiscId() == null ? 0 : this.getDiscId().hashCode() );
         result = 37 * result + ( getDiscLineNo() == null ? 0 : this.getDiscLineNo().hashCode() );
         result = 37 * result + ( getTaskId() == null ? 0 : this.getTaskId().hashCode() );
         return result;
   }   
}
