/*
 * Six-part composite key for a group job serial: group job number, order id, operation and step
 * keys, serial id and lot id. equals and hashCode cover the same six fields in the same order, so
 * equal keys produce equal hashes and the class can act as a map or set key. All fields are
 * mutable, so changing one after the key is stored in a hash-based collection leaves it in the
 * wrong bucket.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An object that represents the ID of the Group Job Serial in Solumina.
 */
public class GroupJobSerialId implements Serializable {

	private String groupJobNo;
	private String orderId;
	/**
	 * BigDecimal equality includes scale, so an operKey of 1.0 and one of 1.00 are different keys
	 * here; the same holds for stepKey.
	 */
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String serialId;
	private String lotId;
	
	public GroupJobSerialId() {

	}

	public GroupJobSerialId(String groupJobNo, String orderId, BigDecimal operKey, BigDecimal stepKey, String serialId, String lotId) {
		this.groupJobNo = groupJobNo;
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.serialId = serialId;
		this.lotId = lotId;
	}

	public String getGroupJobNo() {
		return groupJobNo;
	}

	public void setGroupJobNo(String groupJobNo) {
		this.groupJobNo = groupJobNo;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public BigDecimal getOperKey() {
		return operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	public BigDecimal getStepKey() {
		return stepKey;
	}

	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}

	public String getSerialId() {
		return serialId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	/**
	 * Each field matches when both values are null or the same instance via ==, or when both are
	 * non-null and equals holds. A null on one side only makes the keys unequal, and the && chain
	 * stops at the first mismatching field.
	 */
	public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof GroupJobSerialId) ) return false;
		GroupJobSerialId castOther = ( GroupJobSerialId ) other; 
         
		return ( (this.getGroupJobNo()==castOther.getGroupJobNo()) || ( this.getGroupJobNo()!=null && castOther.getGroupJobNo()!=null && this.getGroupJobNo().equals(castOther.getGroupJobNo()) ) )
				 && ( (this.getOrderId()==castOther.getOrderId()) || ( this.getOrderId()!=null && castOther.getOrderId()!=null && this.getOrderId().equals(castOther.getOrderId()) ) )
				 && ( (this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) )
				 && ( (this.getStepKey()==castOther.getStepKey()) || ( this.getStepKey()!=null && castOther.getStepKey()!=null && this.getStepKey().equals(castOther.getStepKey()) ) )
				 && ( (this.getSerialId()==castOther.getSerialId()) || ( this.getSerialId()!=null && castOther.getSerialId()!=null && this.getSerialId().equals(castOther.getSerialId()) ) )
				 && ( (this.getLotId()==castOther.getLotId()) || ( this.getLotId()!=null && castOther.getLotId()!=null && this.getLotId().equals(castOther.getLotId()) ) );
   }

	 /**
	  * Folds each field into the running value as 37 * result + fieldHash, with 0 for null. The
	  * int products wrap on overflow without error.
	  */
	 public int hashCode() {
        int result = 17;
         
        result = 37 * result + ( getGroupJobNo() == null ? 0 : this.getGroupJobNo().hashCode() );
        result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
        result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
        result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
        result = 37 * result + ( getSerialId() == null ? 0 : this.getSerialId().hashCode() );
        result = 37 * result + ( getLotId() == null ? 0 : this.getLotId().hashCode() );
        return result;
	}

   
}
