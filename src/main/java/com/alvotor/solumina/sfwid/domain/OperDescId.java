/*
 * Holds orderId, operKey and stepKey as one Serializable key with value-based equals and hashCode.
 * These are the three leading fields that OperDcFormulaDescId and OperDcFormulaVarsId also hold.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OperDescId implements Serializable
{

  private String orderId;
  private BigDecimal operKey;
  private BigDecimal stepKey;
  
  
  public OperDescId()
  {
  }

  public OperDescId(String orderId, BigDecimal operKey, BigDecimal stepKey)
  {
    this.orderId = orderId;
    this.operKey = operKey;
    this.stepKey = stepKey;
  }

  public String getOrderId()
  {
    return this.orderId;
  }
  
  public void setOrderId(String orderId)
  {
    this.orderId = orderId;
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
  
  /**
   * Each of the three fields must match either by reference or by non-null equals, and a null on
   * one side only makes the result false. BigDecimal scale counts, so an operKey of 5 and one of
   * 5.00 differ.
   */
  public boolean equals(Object other)
  {
    if ( (this == other ) ) return true;
    if ( (other == null ) ) return false;
    if ( !(other instanceof OperDescId) ) return false;
    OperDescId castOther = (OperDescId) other;
    
    return ( (this.getOrderId()==castOther.getOrderId()) || ( this.getOrderId()!=null && castOther.getOrderId()!=null && this.getOrderId().equals(castOther.getOrderId()) ) )
       && ( (this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) )
       && ( (this.getStepKey()==castOther.getStepKey()) || ( this.getStepKey()!=null && castOther.getStepKey()!=null && this.getStepKey().equals(castOther.getStepKey()) ) );
  }
  
  /**
   * Uses the same three fields in the same order as equals, with null as 0. With all three fields
   * null, 17*37 = 629, then 629*37 = 23273, then 23273*37 = 861101.
   */
  public int hashCode()
  {
    int result = 17;
    
    result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
    result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
    result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
    
    return result;
  }
}
