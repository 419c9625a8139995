/*
 * Carries one StepDatColEff record: a StepDatColEffId key, a StepDatColLimit reference, update
 * user, timestamp and last action, plus effThru and a pair of from and thru Dates. The
 * five-argument constructor fills the first five fields and leaves effThru, effFromDate and
 * effThruDate null, while the eight-argument one fills all. Accessors assign and return references
 * without checks, and equality is by identity because equals is not overridden.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * StepDatColEff entity.
 */

public class StepDatColEff  implements Serializable {

	// Fields    

     private StepDatColEffId id;
     /**
      * Nothing here keeps this reference consistent with the datColLimitId held inside id; callers
      * changing one must update the other.
      */
     private StepDatColLimit stepDatColLimit;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     private String effThru;
     /**
      * No check ties effFromDate to effThruDate, so a from date later than the thru date is stored
      * as given.
      */
     private Date effFromDate;
     private Date effThruDate;

    // Constructors

    /**
     * Default constructor.
     */
    public StepDatColEff() {
    }

	/**
     * Constructor with required non-id fields.
     */
    public StepDatColEff(
        StepDatColEffId id,
        StepDatColLimit stepDatColLimit,
        String updtUserid,
        Date timeStamp,
        String lastAction 
    ) {
        this.id = id;
        this.stepDatColLimit = stepDatColLimit;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

	/**
     * Constructor with all fields.
     */
    public StepDatColEff(
        StepDatColEffId id,
        StepDatColLimit stepDatColLimit,
        String updtUserid,
        Date timeStamp,
        String lastAction,
        String effThru,
        Date effFromDate,
        Date effThruDate 
    ) {
        this.id = id;
        this.stepDatColLimit = stepDatColLimit;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.effThru = effThru;
        this.effFromDate = effFromDate;
        this.effThruDate = effThruDate;
    }
   
    // Property accessors

	/**
     * Get the id of the StepDatColEff
     * @return the id
     */
	public StepDatColEffId getId() {
		return this.id;
	}
	
	public void setId(StepDatColEffId id) {
		this.id = id;
	}

	public StepDatColLimit getStepDatColLimit() {
		return this.stepDatColLimit;
	}
	
	public void setStepDatColLimit(StepDatColLimit stepDatColLimit) {
		this.stepDatColLimit = stepDatColLimit;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}
	
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}
	
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}
	
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getEffThru() {
		return this.effThru;
	}
	
	public void setEffThru(String effThru) {
		this.effThru = effThru;
	}

	public Date getEffFromDate() {
		return this.effFromDate;
	}
	
	public void setEffFromDate(Date effFromDate) {
		this.effFromDate = effFromDate;
	}

	/**
	 * Returns the stored mutable Date, so changes made through it alter this record.
	 */
	public Date getEffThruDate() {
		return this.effThruDate;
	}
	
	public void setEffThruDate(Date effThruDate) {
		this.effThruDate = effThruDate;
	}

}
