/*
 * Bundles twelve values into a serializable value object: the six that SerialOperDatColId holds,
 * plus datapointNo, datapoint, outlierFlag, updtUserid, timeStamp and lastAction. Here equals and
 * hashCode use all twelve, so two instances that differ only in timeStamp or updtUserid count as
 * different. An instance is built empty and filled by setters, or through the three-argument or
 * twelve-argument constructor, and no value is checked. Since equality and hash read mutable
 * fields, an instance placed in a hash-based collection must not be changed while it is there.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SerialOperDcSpcDataId  implements Serializable {


     private String orderId;
     private BigDecimal operKey;
     private BigDecimal stepKey;
     private String lotId;
     private String serialId;
     private String datColId;
     private BigDecimal datapointNo;
     /**
      * Compared with BigDecimal.equals, so 2.5 and 2.50 are unequal, and two records holding the
      * same number at different scales do not match.
      */
     private BigDecimal datapoint;
     /**
      * Boolean wrapper, so it may be null as well as true or false, and in equals a null matches
      * only another null.
      */
     private Boolean outlierFlag;
     private String updtUserid;
     /**
      * Stored and returned as the same Date reference, so changing a Date obtained from
      * getTimeStamp also changes this object's equality and hash.
      */
     private Date timeStamp;
     private String lastAction;

    public SerialOperDcSpcDataId() {
    }

	
    /**
     * Sets only updtUserid, timeStamp and lastAction. The nine other fields, every key value among
     * them, stay null until their setters are called.
     */
    public SerialOperDcSpcDataId(String updtUserid, Date timeStamp, String lastAction) {
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    /**
     * Assigns all twelve fields in parameter order. Some adjacent parameters share a type: operKey
     * and stepKey; lotId, serialId and datColId; datapointNo and datapoint. Swapping any of them
     * still compiles, so argument order must be checked by hand.
     */
    public SerialOperDcSpcDataId(String orderId, BigDecimal operKey, BigDecimal stepKey, String lotId, String serialId, String datColId, BigDecimal datapointNo, BigDecimal datapoint, Boolean outlierFlag, String updtUserid, Date timeStamp, String lastAction) {
       this.orderId = orderId;
       this.operKey = operKey;
       this.stepKey = stepKey;
       this.lotId = lotId;
       this.serialId = serialId;
       this.datColId = datColId;
       this.datapointNo = datapointNo;
       this.datapoint = datapoint;
       this.outlierFlag = outlierFlag;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
    }
   
    public String getOrderId() {
        return this.orderId;
    }
    
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public BigDecimal getOperKey() {
        return this.operKey;
    }
    
    public void setOperKey(BigDecimal operKey) {
        this.operKey = operKey;
    }
    public BigDecimal getStepKey() {
        return this.stepKey;
    }
    
    public void setStepKey(BigDecimal stepKey) {
        this.stepKey = stepKey;
    }
    public String getLotId() {
        return this.lotId;
    }
    
    public void setLotId(String lotId) {
        this.lotId = lotId;
    }
    public String getSerialId() {
        return this.serialId;
    }
    
    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }
    public String getDatColId() {
        return this.datColId;
    }
    
    public void setDatColId(String datColId) {
        this.datColId = datColId;
    }
    public BigDecimal getDatapointNo() {
        return this.datapointNo;
    }
    
    public void setDatapointNo(BigDecimal datapointNo) {
        this.datapointNo = datapointNo;
    }
    public BigDecimal getDatapoint() {
        return this.datapoint;
    }
    
    public void setDatapoint(BigDecimal datapoint) {
        this.datapoint = datapoint;
    }
    public Boolean getOutlierFlag() {
        return this.outlierFlag;
    }
    
    public void setOutlierFlag(Boolean outlierFlag) {
        this.outlierFlag = outlierFlag;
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


   /**
    * Two instances are equal only when all twelve fields match pairwise, checked in declaration
    * order and stopping at the first mismatch. A pair matches when both are the same reference,
    * null included, or both are non-null and equal by their own equals. timeStamp therefore
    * compares through Date.equals, that is, by millisecond value.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof SerialOperDcSpcDataId) ) return false;
		 SerialOperDcSpcDataId castOther = ( SerialOperDcSpcDataId ) other; 
         
		 return ( (this.getOrderId()==castOther.getOrderId()) || ( this.getOrderId()!=null && castOther.getOrderId()!=null && this.getOrderId().equals(castOther.getOrderId()) ) )
 && ( (this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) )
 && ( (this.getStepKey()==castOther.getStepKey()) || ( this.getStepKey()!=null && castOther.getStepKey()!=null && this.getStepKey().equals(castOther.getStepKey()) ) )
 && ( (this.getLotId()==castOther.getLotId()) || ( this.getLotId()!=null && castOther.getLotId()!=null && this.getLotId().equals(castOther.getLotId()) ) )
 && ( (this.getSerialId()==castOther.getSerialId()) || ( this.getSerialId()!=null && castOther.getSerialId()!=null && this.getSerialId().equals(castOther.getSerialId()) ) )
 && ( (this.getDatColId()==castOther.getDatColId()) || ( this.getDatColId()!=null && castOther.getDatColId()!=null && this.getDatColId().equals(castOther.getDatColId()) ) )
 && ( (this.getDatapointNo()==castOther.getDatapointNo()) || ( this.getDatapointNo()!=null && castOther.getDatapointNo()!=null && this.getDatapointNo().equals(castOther.getDatapointNo()) ) )
 && ( (this.getDatapoint()==castOther.getDatapoint()) || ( this.getDatapoint()!=null && castOther.getDatapoint()!=null && this.getDatapoint().equals(castOther.getDatapoint()) ) )
 && ( (this.getOutlierFlag()==castOther.getOutlierFlag()) || ( this.getOutlierFlag()!=null && castOther.getOutlierFlag()!=null && this.getOutlierFlag().equals(castOther.getOutlierFlag()) ) )
 && ( (this.getUpdtUserid()==castOther.getUpdtUserid()) || ( this.getUpdtUserid()!=null && castOther.getUpdtUserid()!=null && this.getUpdtUserid().equals(castOther.getUpdtUserid()) ) )
 && ( (this.getTimeStamp()==castOther.getTimeStamp()) || ( this.getTimeStamp()!=null && castOther.getTimeStamp()!=null && this.getTimeStamp().equals(castOther.getTimeStamp()) ) )
 && ( (this.getLastAction()==castOther.getLastAction()) || ( this.getLastAction()!=null && castOther.getLastAction()!=null && this.getLastAction().equals(castOther.getLastAction()) ) );
   }
   
   /**
    * Folds the twelve field hashes in the same order equals checks them, as result = 37 * result +
    * hash with null giving 0, so equal instances hash alike; the int overflows and wraps silently.
    * For example, if only orderId is set, with hashCode h, the result is (629 + h) multiplied by
    * 37 eleven more times, modulo 2^32.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
         result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
         result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
         result = 37 * result + ( getLotId() == null ? 0 : this.getLotId().hashCode() );
         result = 37 * result + ( getSerialId() == null ? 0 : this.getSerialId().hashCode() );
         result = 37 * result + ( getDatColId() == null ? 0 : this.getDatColId().hashCode() );
         result = 37 * result + ( getDatapointNo() == null ? 0 : this.getDatapointNo().hashCode() );
         result = 37 * result + ( getDatapoint() == null ? 0 : this.getDatapoint().hashCode() );
         result = 37 * result + ( getOutlierFlag() == null ? 0 : this.getOutlierFlag().hashCode() );
         result = 37 * result + ( getUpdtUserid() == null ? 0 : this.getUpdtUserid().hashCode() );
         result = 37 * result + ( getTimeStamp() == null ? 0 : this.getTimeStamp().hashCode() );
         result = 37 * result + ( getLastAction() == null ? 0 : this.getLastAction().hashCode() );
         return result;
   }   


}
