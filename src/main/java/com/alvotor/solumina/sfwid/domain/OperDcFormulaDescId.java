/*
 * Holds orderId, operKey, stepKey, datColId, useRange and executionOrder as one Serializable key
 * object with value-based equals and hashCode, so two separately built instances with the same six
 * values match in hash-based collections. Values come in through the six-argument constructor or
 * through setters after the no-argument constructor, and both paths store them as given with no
 * checks, so any field may be null. equals and hashCode read the fields through the getters, in
 * the same order.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OperDcFormulaDescId implements Serializable
{
  private String orderId;
  private BigDecimal operKey;
  private BigDecimal stepKey;
  private String datColId;
  private String useRange;
  private BigDecimal executionOrder;
    
  
  /**
   * All six fields start null, and two such instances are equal because equals treats two nulls as
   * a match.
   */
  public OperDcFormulaDescId()
  {
  }

  public OperDcFormulaDescId(String orderId, BigDecimal operKey, BigDecimal stepKey,
       String datColId, String useRange, BigDecimal executionOrder)
  {
    this.orderId = orderId;
    this.operKey = operKey;
    this.stepKey = stepKey;
    this.datColId = datColId;
    this.useRange = useRange;
    this.executionOrder = executionOrder;
  }

  
  public String getOrderId()
  {
    return this.orderId;
  }
  
  /**
   * Changing any field after the instance has been put in a hash-based collection changes its
   * hashCode, so later lookups for it will miss.
   */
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
  public String getDatColId()
  {
    return this.datColId;
  }
  
  public void setDatColId(String datColId)
  {
    this.datColId = datColId;
  }
  public String getUseRange()
  {
    return this.useRange;
  }
  
  public void setUseRange(String useRange)
  {
    this.useRange = useRange;
  }
  public BigDecimal getExecutionOrder()
  {
    return this.executionOrder;
  }
  
  public void setExecutionOrder(BigDecimal executionOrder)
  {
    this.executionOrder = executionOrder;
  }
  
  
  /**
   * Each of the six fields matches when both sides hold the same reference, or when both are
   * non-null and equal; a null on one side only makes the whole result false. BigDecimal.equals
   * also compares scale, so an operKey of 1.0 does not equal 1.00 even though the two are
   * numerically the same.
   */
  public boolean equals(Object other)
  {
    if ( (this == other ) ) return true;
    if ( (other == null ) ) return false;
    if ( !(other instanceof OperDcFormulaDescId) ) return false;
    OperDcFormulaDescId castOther = (OperDcFormulaDescId) other;
    
    return ( (this.getOrderId()==castOther.getOrderId()) || ( this.getOrderId()!=null && castOther.getOrderId()!=null && this.getOrderId().equals(castOther.getOrderId()) ) )
       && ( (this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) )
       && ( (this.getStepKey()==castOther.getStepKey()) || ( this.getStepKey()!=null && castOther.getStepKey()!=null && this.getStepKey().equals(castOther.getStepKey()) ) )
       && ( (this.getDatColId()==castOther.getDatColId()) || ( this.getDatColId()!=null && castOther.getDatColId()!=null && this.getDatColId().equals(castOther.getDatColId()) ) )
       && ( (this.getUseRange()==castOther.getUseRange()) || ( this.getUseRange()!=null && castOther.getUseRange()!=null && this.getUseRange().equals(castOther.getUseRange()) ) )
       && ( (this.getExecutionOrder()==castOther.getExecutionOrder()) || ( this.getExecutionOrder()!=null && castOther.getExecutionOrder()!=null && this.getExecutionOrder().equals(castOther.getExecutionOrder()) ) );
  }
  
  /**
   * Folds the same six fields in the same order as equals, with null counting as 0, so equal keys
   * always hash alike; any field added to or removed from equals must change here too. With every
   * field null the result is 17 multiplied by 37 six times, which overflows int and wraps to
   * 667675993.
   */
  public int hashCode()
  {
    int result = 17;
    
    result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
    result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
    result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
    result = 37 * result + ( getDatColId() == null ? 0 : this.getDatColId().hashCode() );
    result = 37 * result + ( getUseRange() == null ? 0 : this.getUseRange().hashCode() );
    result = 37 * result + ( getExecutionOrder() == null ? 0 : this.getExecutionOrder().hashCode() );
    
    return result;
  }
  
  
}
