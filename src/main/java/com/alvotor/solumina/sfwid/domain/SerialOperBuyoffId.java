/*
 * Holds the six parts of one composite identity: order id, operation key, step key, lot id, serial
 * id and buyoff id. Callers fill it with the six-argument constructor, or with the no-argument
 * constructor and then the setters. equals and hashCode both read every part through its getter,
 * so two instances built from the same six values compare equal and hash alike.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SerialOperBuyoffId implements Serializable {

	/**
	 * The six key parts; any of them may be null, and the no-argument constructor leaves all six
	 * null until they are set.
	 */
	private String orderId;
     private BigDecimal operKey;
     private BigDecimal stepKey;
     private String lotId;
     private String serialId;
     private String buyoffId;

    public SerialOperBuyoffId() {
    }


	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	
    /**
	 * @return the operKey
	 */
	public BigDecimal getOperKey() {
		return operKey;
	}
	/**
	 * @param operKey the operKey to set
	 */
	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}
	
	 /**
	 * @return the stepKey
	 */
	public BigDecimal getStepKey() {
		return stepKey;
	}
	/**
	 * @param stepKey the stepKey to set
	 */
	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}
	
	public String getLotId() {
		return lotId;
	}
	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getSerialId() {
		return serialId;
	}
	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	public String getBuyoffId() {
		return buyoffId;
	}
	public void setBuyoffId(String buyoffId) {
		this.buyoffId = buyoffId;
	}

	/**
	 * Stores the arguments as given, with no null or format checks.
	 */
	public SerialOperBuyoffId(String orderId, BigDecimal operKey, BigDecimal stepKey, String lotId, String serialId, String buyoffId) {
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
        this.lotId = lotId;
        this.serialId = serialId;
        this.buyoffId = buyoffId;
	}

	
	/**
	 * Each part matches when both references are the same, which covers both null, or when both
	 * are non-null and equal; a null on one side only makes the whole result false.
	 * BigDecimal.equals also compares scale, so an operKey of 1.0 does not match 1.00.
	 */
	public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		if ( (other == null ) ) return false; 
		if ( !(other instanceof SerialOperBuyoffId) ) return false;
		SerialOperBuyoffId castOther = (SerialOperBuyoffId) other; 
         
		return ((this.getOrderId() == castOther.getOrderId()) || ( this.getOrderId()!=null && castOther.getOrderId()!=null && this.getOrderId().equals(castOther.getOrderId() ) ) )
 && ((this.getOperKey() == castOther.getOperKey()) || ( this.getOperKey()!=null && 
        	     castOther.getOperKey()!=null && this.getOperKey().equals(
        	    		 castOther.getOperKey() ) ) )
 && ((this.getStepKey() == castOther.getStepKey()) || ( this.getStepKey()!=null && 
   	     castOther.getStepKey()!=null && this.getStepKey().equals(
   	    		 castOther.getStepKey() ) ) )
 && ((this.getLotId() == castOther.getLotId()) || ( this.getLotId()!=null && castOther.getLotId()!=null && this.getLotId().equals(castOther.getLotId() ) ) )
 && ((this.getSerialId() == castOther.getSerialId()) || ( this.getSerialId()!=null && castOther.getSerialId()!=null && this.getSerialId().equals(castOther.getSerialId() ) ) )
 && ((this.getBuyoffId() == castOther.getBuyoffId()) || ( this.getBuyoffId()!=null && castOther.getBuyoffId()!=null && this.getBuyoffId().equals(castOther.getBuyoffId() ) ) )
 ;
   }
   
   /**
    * Folds the parts in the same order as equals: it starts at 17, multiplies by 37 and adds each
    * part's hash, using 0 for null, and int overflow wraps silently. Any part added to equals must
    * be added here too, or equal keys could hash differently.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
         result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
         result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
         result = 37 * result + ( getLotId() == null ? 0 : this.getLotId().hashCode() );
         result = 37 * result + ( getSerialId() == null ? 0 : this.getSerialId().hashCode() );
         result = 37 * result + ( getBuyoffId() == null ? 0 : this.getBuyoffId().hashCode() );
         
         return result;
   }   


}
