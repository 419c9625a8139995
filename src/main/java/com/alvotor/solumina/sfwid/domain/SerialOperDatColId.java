/*
 * Holds six values (orderId, operKey, stepKey, lotId, serialId, datColId) as a serializable value
 * object whose equality and hash are built from all six. An instance is filled either by the
 * six-argument constructor or by the empty constructor followed by setters. No value is checked,
 * so a partly filled instance still compares and hashes, with each null treated as a value of its
 * own. Because equals and hashCode read the current mutable fields, an instance must not be
 * changed while it serves as a hash key, or lookups will miss it.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SerialOperDatColId  implements Serializable {

     private String orderId;
     /**
      * operKey and stepKey compare with BigDecimal.equals, which also checks scale, so an operKey
      * of 5 and one of 5.0 make two ids unequal.
      */
     private BigDecimal operKey;
     private BigDecimal stepKey;
     private String lotId;
     private String serialId;
     private String datColId;

    public SerialOperDatColId() {
    }

    public SerialOperDatColId(String orderId, BigDecimal operKey, BigDecimal stepKey, String lotId, String serialId, String datColId) {
       this.orderId = orderId;
       this.operKey = operKey;
       this.stepKey = stepKey;
       this.lotId = lotId;
       this.serialId = serialId;
       this.datColId = datColId;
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


   /**
    * Fields are compared in declaration order and the first mismatch ends the chain. A pair
    * matches when both are the same reference (both null included) or both are non-null and equal,
    * so null never equals a non-null value. The instanceof test lets subclass instances compare
    * equal too.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof SerialOperDatColId) ) return false;
		 SerialOperDatColId castOther = ( SerialOperDatColId ) other; 
         
		 return ( (this.getOrderId()==castOther.getOrderId()) || ( this.getOrderId()!=null && castOther.getOrderId()!=null && this.getOrderId().equals(castOther.getOrderId()) ) )
 && ( (this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) )
 && ( (this.getStepKey()==castOther.getStepKey()) || ( this.getStepKey()!=null && castOther.getStepKey()!=null && this.getStepKey().equals(castOther.getStepKey()) ) )
 && ( (this.getLotId()==castOther.getLotId()) || ( this.getLotId()!=null && castOther.getLotId()!=null && this.getLotId().equals(castOther.getLotId()) ) )
 && ( (this.getSerialId()==castOther.getSerialId()) || ( this.getSerialId()!=null && castOther.getSerialId()!=null && this.getSerialId().equals(castOther.getSerialId()) ) )
 && ( (this.getDatColId()==castOther.getDatColId()) || ( this.getDatColId()!=null && castOther.getDatColId()!=null && this.getDatColId().equals(castOther.getDatColId()) ) );
   }
   
   /**
    * Starts at 17 and, for each field in the order equals uses, sets result = 37 * result + field
    * hash, with null adding 0. With all six fields null the int wraps past its range and ends at
    * 667675993.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
         result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
         result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
         result = 37 * result + ( getLotId() == null ? 0 : this.getLotId().hashCode() );
         result = 37 * result + ( getSerialId() == null ? 0 : this.getSerialId().hashCode() );
         result = 37 * result + ( getDatColId() == null ? 0 : this.getDatColId().hashCode() );
         return result;
   }   


}
