/*
 * Composite key value for a buy-off record, made of an order id, operation number, operation key,
 * step key and buy-off id. The fields are set through the full constructor or the setters. Both
 * equals and hashCode use all five fields, so two instances with the same values match as map keys
 * or set members. A change to any field changes the key.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *	Custom Operation Buy-Off
 */

public class CustOperBuyoffsId  implements Serializable 
{

    private String orderId;
    private String operNo;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private String buyoffId;

    public CustOperBuyoffsId() 
    {
    }

    /**
     * Stores the five parts as given, with no null or format checks, so any part may be left null.
     */
    public CustOperBuyoffsId(String orderId, String operNo, BigDecimal operKey, BigDecimal stepKey, String buyoffId) 
    {
        this.orderId = orderId;
        this.operNo = operNo;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.buyoffId = buyoffId;
    }
   
    public String getOrderId() 
    {
        return this.orderId;
    }
    
    public void setOrderId(String orderId) 
    {
        this.orderId = orderId;
    }
    
    public String getOperNo() 
    {
        return this.operNo;
    }
    
    public void setOperNo(String operNo) 
    {
        this.operNo = operNo;
    }
    
    public BigDecimal getOperKey() 
    {
        return this.operKey;
    }
    
    public void setOperKey(BigDecimal operKey) 
    {
        this.operKey = operKey;
    }
    
    public BigDecimal getStepKey() 
    {
        return this.stepKey;
    }
    
    public void setStepKey(BigDecimal stepKey) 
    {
        this.stepKey = stepKey;
    }
    
    public String getBuyoffId() 
    {
        return this.buyoffId;
    }
    
    public void setBuyoffId(String buyoffId) 
    {
        this.buyoffId = buyoffId;
    }
   
    /**
     * Compares the fields one by one through their getters. Two nulls count as equal and a single
     * null does not. BigDecimal parts use BigDecimal.equals, which also compares scale, so an
     * operKey of 1.0 does not equal 1.00. Because the check uses instanceof, a subclass instance
     * with the same values compares equal.
     */
    public boolean equals(Object other) 
    {
        if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof CustOperBuyoffsId) ) return false;
		 CustOperBuyoffsId castOther = ( CustOperBuyoffsId ) other; 
         
		 return ( (this.getOrderId()==castOther.getOrderId()) || ( this.getOrderId()!=null && castOther.getOrderId()!=null && this.getOrderId().equals(castOther.getOrderId()) ) )
 && ( (this.getOperNo()==castOther.getOperNo()) || ( this.getOperNo()!=null && castOther.getOperNo()!=null && this.getOperNo().equals(castOther.getOperNo()) ) )
 && ( (this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) )
 && ( (this.getStepKey()==castOther.getStepKey()) || ( this.getStepKey()!=null && castOther.getStepKey()!=null && this.getStepKey().equals(castOther.getStepKey()) ) )
 && ( (this.getBuyoffId()==castOther.getBuyoffId()) || ( this.getBuyoffId()!=null && castOther.getBuyoffId()!=null && this.getBuyoffId().equals(castOther.getBuyoffId()) ) );
   }
   
   /**
    * Starts at 17 and, for each part in equals order, multiplies by 37 and adds that part's hash,
    * adding 0 for a null part. With every part null the result is 17, 629, 23273, 861101,
    * 31860737, then 1178847269. If a part changes after the object is stored in a hash set or used
    * as a map key, this value changes and the entry can no longer be found.
    */
   public int hashCode() 
   {
         int result = 17;
         
         result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
         result = 37 * result + ( getOperNo() == null ? 0 : this.getOperNo().hashCode() );
         result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
         result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
         result = 37 * result + ( getBuyoffId() == null ? 0 : this.getBuyoffId().hashCode() );
         return result;
   }   
}
