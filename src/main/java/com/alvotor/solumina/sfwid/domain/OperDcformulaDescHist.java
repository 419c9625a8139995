/*
 * Holds a flat record that repeats orderId, operKey, stepKey, datColId, useRange and
 * executionOrder as plain fields rather than an id object. Alongside them it carries formula,
 * externalFlag, the update fields, altId and altCount, plus its own histId, histUserid,
 * histTimeStamp, histAction and histAltId. It defines no equals or hashCode, so instances compare
 * by reference. The two filling constructors differ only in whether histAltId, altId and altCount
 * are set, and the no-argument constructor leaves everything null for filling through setters.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OperDcformulaDescHist implements Serializable
{

  /**
   * Nothing here assigns histId a default, so it stays null unless a constructor argument or
   * setter supplies one.
   */
  private BigDecimal histId;
  private String histUserid;
  private Date histTimeStamp;
  private String histAction;
  private String histAltId;
  private String orderId;
  private BigDecimal operKey;
  private BigDecimal stepKey;
  private String datColId;
  private String useRange;
  private BigDecimal executionOrder;
  private String formula;
  /**
   * A Boolean, so it can be null as well as true or false, and unboxing a null value into a
   * boolean throws NullPointerException.
   */
  private Boolean externalFlag;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;
  private String altId;
  private BigDecimal altCount;
  
  public OperDcformulaDescHist()
  {
  }

  
  /**
   * Copies fifteen of the eighteen fields from the arguments as given, leaving histAltId, altId
   * and altCount null.
   */
  public OperDcformulaDescHist(BigDecimal histId, String histUserid, Date histTimeStamp,
       String histAction, String orderId, BigDecimal operKey, BigDecimal stepKey, 
       String datColId, String useRange, BigDecimal executionOrder, String formula,
       Boolean externalFlag, String updtUserid, Date timeStamp, String lastAction)
  {
    this.histId = histId;
    this.histUserid = histUserid;
    this.histTimeStamp = histTimeStamp;
    this.histAction = histAction;
    this.orderId = orderId;
    this.operKey = operKey;
    this.stepKey = stepKey;
    this.datColId = datColId;
    this.useRange = useRange;
    this.executionOrder = executionOrder;
    this.formula = formula;
    this.externalFlag = externalFlag;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
  }

  /**
   * Sets all eighteen fields, with altId and altCount last. histAltId comes directly before
   * orderId, so these two adjacent String arguments compile in either order and swap silently if
   * they are mixed up.
   */
  public OperDcformulaDescHist(BigDecimal histId, String histUserid, Date histTimeStamp,
       String histAction, String histAltId, String orderId, BigDecimal operKey, BigDecimal stepKey, 
       String datColId, String useRange, BigDecimal executionOrder, String formula,
       Boolean externalFlag, String updtUserid, Date timeStamp, String lastAction,
       String altId, BigDecimal altCount)
  {
    this.histId = histId;
    this.histUserid = histUserid;
    this.histTimeStamp = histTimeStamp;
    this.histAction = histAction;
    this.histAltId = histAltId;
    this.orderId = orderId;
    this.operKey = operKey;
    this.stepKey = stepKey;
    this.datColId = datColId;
    this.useRange = useRange;
    this.executionOrder = executionOrder;
    this.formula = formula;
    this.externalFlag = externalFlag;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
    this.altId = altId;
    this.altCount = altCount;
  }
  
  public BigDecimal getHistId()
  {
    return this.histId;
  }
  
  public void setHistId(BigDecimal histId)
  {
    this.histId = histId;
  }
  public String getHistUserid()
  {
    return this.histUserid;
  }
  
  public void setHistUserid(String histUserid)
  {
    this.histUserid = histUserid;
  }
  /**
   * Returns the stored Date itself, not a copy, so changing it on the caller's side changes this
   * record's histTimeStamp.
   */
  public Date getHistTimeStamp()
  {
    return this.histTimeStamp;
  }
  
  public void setHistTimeStamp(Date histTimeStamp)
  {
    this.histTimeStamp = histTimeStamp;
  }
  public String getHistAction()
  {
    return this.histAction;
  }
  
  public void setHistAction(String histAction)
  {
    this.histAction = histAction;
  }
  public String getHistAltId()
  {
    return this.histAltId;
  }
  
  public void setHistAltId(String histAltId)
  {
    this.histAltId = histAltId;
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
  public String getFormula()
  {
    return this.formula;
  }
  
  public void setFormula(String formula)
  {
    this.formula = formula;
  }
  public Boolean getExternalFlag()
  {
    return this.externalFlag;
  }
  
  public void setExternalFlag(Boolean externalFlag)
  {
    this.externalFlag = externalFlag;
  }
  public String getUpdtUserid()
  {
    return this.updtUserid;
  }
  
  public void setUpdtUserid(String updtUserid)
  {
    this.updtUserid = updtUserid;
  }
  public Date getTimeStamp()
  {
    return this.timeStamp;
  }
  
  public void setTimeStamp(Date timeStamp)
  {
    this.timeStamp = timeStamp;
  }
  public String getLastAction()
  {
    return this.lastAction;
  }
  
  public void setLastAction(String lastAction)
  {
    this.lastAction = lastAction;
  }

  public String getAltId()
  {
    return this.altId;
  }
  
  public void setAltId(String altId)
  {
    this.altId = altId;
  }

  public BigDecimal getAltCount()
  {
    return this.altCount;
  }
  
  public void setAltCount(BigDecimal altCount)
  {
    this.altCount = altCount;
  }
}
