/*
 * Composite key made of four values (orderId, operKey, stepKey, processType) that identifies an
 * OperProcess. It has value-based equals and hashCode built from the same four fields in the same
 * order, so equal keys always produce the same hash and the key can be used in hash-based
 * collections.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OperProcessId  implements Serializable {


     /**
      * All four fields are mutable through setters; changing one after the key is stored in a
      * HashSet or used as a HashMap key changes its hash, and the entry can no longer be found.
      */
     private String orderId;
     private BigDecimal operKey;
     private BigDecimal stepKey;
     private String processType;

    public OperProcessId() {
    }

    
    public OperProcessId(String orderId, BigDecimal operKey, BigDecimal stepKey, String processType) {
       this.orderId = orderId;
       this.operKey = operKey;
       this.stepKey = stepKey;
       this.processType = processType;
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

    public String getProcessType() {
        return this.processType;
    }
    
    public void setProcessType(String processType) {
        this.processType = processType;
    }
   


   /**
    * Two nulls in the same field count as equal, and a null never equals a non-null. Because the
    * check uses instanceof, an instance of a subclass can compare equal to a plain OperProcessId.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof OperProcessId) ) return false;
		 OperProcessId castOther = ( OperProcessId ) other; 
         
		 // BigDecimal.equals compares scale as well as value, so keys whose operKey is 1.0 and
		 // 1.00 are not equal; BigDecimal.hashCode also depends on scale, which keeps hashCode
		 // consistent with this check.
		 return ( (this.getOrderId()==castOther.getOrderId()) || ( this.getOrderId()!=null && castOther.getOrderId()!=null && this.getOrderId().equals(castOther.getOrderId()) ) )
 && ( (this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) )
 && ( (this.getStepKey()==castOther.getStepKey()) || ( this.getStepKey()!=null && castOther.getStepKey()!=null && this.getStepKey().equals(castOther.getStepKey()) ) )
 && ( (this.getProcessType()==castOther.getProcessType()) || ( this.getProcessType()!=null && castOther.getProcessType()!=null && this.getProcessType().equals(castOther.getProcessType()) ) );
   }
   
   public int hashCode() {
         // Each non-null field is mixed in as 37 * result + hash, and a null field adds 0; with
         // all four fields null the result is 17 * 37^4 = 31860737. Large field hashes make the
         // int wrap around silently, which is harmless for hashing.
         int result = 17;
         
         result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
         result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
         result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
         result = 37 * result + ( getProcessType() == null ? 0 : this.getProcessType().hashCode() );
         return result;
   }   


}
