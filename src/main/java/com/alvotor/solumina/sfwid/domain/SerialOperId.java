/*
 * Groups orderId, operKey, stepKey, lotId and serialId into a serializable value object whose
 * equality and hash cover exactly these five fields. It holds the same first five values as
 * SerialOperDatColId but not datColId. The two types never compare equal, because equals requires
 * a SerialOperId. Fields can be changed through setters, so an instance must keep its values while
 * it is stored as a hash key.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SerialOperId  implements Serializable {


     private String orderId;
     /**
      * operKey and stepKey compare by BigDecimal.equals, so a stepKey of 10 differs from one of
      * 10.00.
      */
     private BigDecimal operKey;
     private BigDecimal stepKey;
     private String lotId;
     private String serialId;

    public SerialOperId() {
    }

    public SerialOperId(String orderId, BigDecimal operKey, BigDecimal stepKey, String lotId, String serialId) {
       this.orderId = orderId;
       this.operKey = operKey;
       this.stepKey = stepKey;
       this.lotId = lotId;
       this.serialId = serialId;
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


   /**
    * Checks the five fields in declaration order and stops at the first mismatch. A pair matches
    * when both are the same reference or both are non-null and equal, so a null field equals only
    * a null field.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof SerialOperId) ) return false;
		 SerialOperId castOther = ( SerialOperId ) other; 
         
		 return ( (this.getOrderId()==castOther.getOrderId()) || ( this.getOrderId()!=null && castOther.getOrderId()!=null && this.getOrderId().equals(castOther.getOrderId()) ) )
 && ( (this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) )
 && ( (this.getStepKey()==castOther.getStepKey()) || ( this.getStepKey()!=null && castOther.getStepKey()!=null && this.getStepKey().equals(castOther.getStepKey()) ) )
 && ( (this.getLotId()==castOther.getLotId()) || ( this.getLotId()!=null && castOther.getLotId()!=null && this.getLotId().equals(castOther.getLotId()) ) )
 && ( (this.getSerialId()==castOther.getSerialId()) || ( this.getSerialId()!=null && castOther.getSerialId()!=null && this.getSerialId().equals(castOther.getSerialId()) ) );
   }
   
   /**
    * With all five fields null the result is 17 * 37^5 = 1178847269, which still fits in an int. A
    * non-null field adds its own hash at its step, before the remaining multiplications by 37.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
         result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
         result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
         result = 37 * result + ( getLotId() == null ? 0 : this.getLotId().hashCode() );
         result = 37 * result + ( getSerialId() == null ? 0 : this.getSerialId().hashCode() );
         return result;
   }   


}
