/*
 * Holds eight values as one Serializable key object with value-based equals and hashCode. Six of
 * them are the same six that OperDcFormulaDescId holds; variableName and visibility are added, so
 * keys that differ only in those two stay distinct. Values come in through the eight-argument
 * constructor or through setters after the no-argument constructor, with no checks, so any field
 * may be null. equals and hashCode read the fields through the getters, in the same order.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OperDcFormulaVarsId implements Serializable
{

  private String orderId;
  private BigDecimal operKey;
  private BigDecimal stepKey;
  private String datColId;
  private String variableName;
  private String visibility;
  private String useRange;
  private BigDecimal executionOrder;
    
  
  /**
   * All eight fields start null, and two such instances are equal and share one hash.
   */
  public OperDcFormulaVarsId()
  {
  }

  /**
   * datColId, variableName, visibility and useRange are four String parameters in a row, so
   * passing them in the wrong order still compiles and silently stores each value in another
   * field.
   */
  public OperDcFormulaVarsId(String orderId, BigDecimal operKey, BigDecimal stepKey,
       String datColId, String variableName, String visibility, String useRange, 
       BigDecimal executionOrder)
  {
    this.orderId = orderId;
    this.operKey = operKey;
    this.stepKey = stepKey;
    this.datColId = datColId;
    this.variableName = variableName;
    this.visibility = visibility;
    this.useRange = useRange;
    this.executionOrder = executionOrder;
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
  public String getDatColId()
  {
    return this.datColId;
  }
  
  public void setDatColId(String datColId)
  {
    this.datColId = datColId;
  }
  public String getVariableName()
  {
    return this.variableName;
  }
  
  public void setVariableName(String variableName)
  {
    this.variableName = variableName;
  }
  public String getVisibility()
  {
    return this.visibility;
  }
  
  public void setVisibility(String visibility)
  {
    this.visibility = visibility;
  }
  public String getUseRange()
  {
    return this.useRange;
  }
  
  /**
   * Changing any field while the instance sits in a hash-based collection changes its hashCode, so
   * later lookups for it will miss.
   */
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
   * Each of the eight fields matches when both sides hold the same reference, or when both are
   * non-null and equal; a null on one side only makes the result false. BigDecimal.equals counts
   * scale, so a stepKey of 2 against 2.0 makes the keys unequal.
   */
  public boolean equals(Object other)
  {
    if ( (this == other ) ) return true;
    if ( (other == null ) ) return false;
    if ( !(other instanceof OperDcFormulaVarsId) ) return false;
    OperDcFormulaVarsId castOther = (OperDcFormulaVarsId) other;
    
    return ( (this.getOrderId()==castOther.getOrderId()) || ( this.getOrderId()!=null && castOther.getOrderId()!=null && this.getOrderId().equals(castOther.getOrderId()) ) )
       && ( (this.getOperKey()==castOther.getOperKey()) || ( this.getOperKey()!=null && castOther.getOperKey()!=null && this.getOperKey().equals(castOther.getOperKey()) ) )
       && ( (this.getStepKey()==castOther.getStepKey()) || ( this.getStepKey()!=null && castOther.getStepKey()!=null && this.getStepKey().equals(castOther.getStepKey()) ) )
       && ( (this.getDatColId()==castOther.getDatColId()) || ( this.getDatColId()!=null && castOther.getDatColId()!=null && this.getDatColId().equals(castOther.getDatColId()) ) )
       && ( (this.getVariableName()==castOther.getVariableName()) || ( this.getVariableName()!=null && castOther.getVariableName()!=null && this.getVariableName().equals(castOther.getVariableName()) ) )
       && ( (this.getVisibility()==castOther.getVisibility()) || ( this.getVisibility()!=null && castOther.getVisibility()!=null && this.getVisibility().equals(castOther.getVisibility()) ) )
       && ( (this.getUseRange()==castOther.getUseRange()) || ( this.getUseRange()!=null && castOther.getUseRange()!=null && this.getUseRange().equals(castOther.getUseRange()) ) )
       && ( (this.getExecutionOrder()==castOther.getExecutionOrder()) || ( this.getExecutionOrder()!=null && castOther.getExecutionOrder()!=null && this.getExecutionOrder().equals(castOther.getExecutionOrder()) ) );
  }
  
  /**
   * Mixes the same eight fields as equals, with null as 0, multiplying by 37 at each step and
   * letting int overflow wrap. With every field null, 17 times 37 eight times wraps to -816599631.
   * Keep this list and the equals list identical when adding or removing a field.
   */
  public int hashCode()
  {
    int result = 17;
    
    result = 37 * result + ( getOrderId() == null ? 0 : this.getOrderId().hashCode() );
    result = 37 * result + ( getOperKey() == null ? 0 : this.getOperKey().hashCode() );
    result = 37 * result + ( getStepKey() == null ? 0 : this.getStepKey().hashCode() );
    result = 37 * result + ( getDatColId() == null ? 0 : this.getDatColId().hashCode() );
    result = 37 * result + ( getVariableName() == null ? 0 : this.getVariableName().hashCode() );
    result = 37 * result + ( getVisibility() == null ? 0 : this.getVisibility().hashCode() );
    result = 37 * result + ( getUseRange() == null ? 0 : this.getUseRange().hashCode() );
    result = 37 * result + ( getExecutionOrder() == null ? 0 : this.getExecutionOrder().hashCode() );
    
    return result;
  }
}
