/*
 * Groups an order id, lot id and serial id into one Serializable value whose equality and hash are
 * defined over all three strings. The no-argument constructor leaves them null. Setters can change
 * them afterwards, which also changes the hash, so an instance used as a map or set key must not
 * be modified while it is stored.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

public class SerialDescId implements Serializable {

    // Fields    

     private String orderId;
     private String lotId;
     private String serialId;
    
    // Constructors

    /** default constructor */
    public SerialDescId() {
    }
    
    public SerialDescId(String orderId,String lotId,String serialId) {
    	this.orderId = orderId;
    	this.lotId = lotId;
    	this.serialId = serialId;
    }

    // Property accessors
    public String getOrderId() {
        return this.orderId;
    }
    
    public void setOrderId(String orderId) {
        this.orderId = orderId;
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
     * Two ids are equal when each of the three fields is either null on both sides or equal by
     * String.equals; a null on only one side makes them unequal.
     */
    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof SerialDescId) ) return false;
		 SerialDescId castOther = ( SerialDescId ) other; 
         
		 return ( (this.getOrderId()==castOther.getOrderId()) || ( this.getOrderId()!=null && castOther.getOrderId()!=null && this.getOrderId().equals(castOther.getOrderId()) ) )
				 && ( (this.getLotId()==castOther.getLotId()) || ( this.getLotId()!=null && castOther.getLotId()!=null && this.getLotId().equals(castOther.getLotId()) ) ) 
				 && ( (this.getSerialId()==castOther.getSerialId()) || ( this.getSerialId()!=null && castOther.getSerialId()!=null && this.getSerialId().equals(castOther.getSerialId()) ) );
   }
   
   public int hashCode() {
         // Starting at 17 and folding each field as 37 * result + hash gives 17*37*37*37 = 861101
         // when all three are null, since a null field contributes 0.
         int result = 17;
         
         result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
         result = 37 * result + ( getLotId() == null ? 0 : this.getLotId().hashCode() );
         result = 37 * result + ( getSerialId() == null ? 0 : this.getSerialId().hashCode() );
         return result;
   }

}
