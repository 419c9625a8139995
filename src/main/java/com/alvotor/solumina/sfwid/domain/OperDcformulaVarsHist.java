/*
 * Holds a flat record that repeats, as separate fields, the eight values that make up
 * OperDcFormulaVarsId. With them it carries the update fields, testValue, altId, altCount and
 * format, plus its own histId, histUserid, histTimeStamp, histAction and histAltId. It defines no
 * equals or hashCode, so instances compare by reference. Fields are filled by the fifteen-argument
 * constructor or by setters after the no-argument one, without checks.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OperDcformulaVarsHist implements Serializable
{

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
  private String variableName;
  private String visibility;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;
  private String testValue;
  private String altId;
  private BigDecimal altCount;
  private String format;
  
  public OperDcformulaVarsHist()
  {
  }

  /**
   * Copies fifteen of the twenty fields, so histAltId, testValue, altId, altCount and format stay
   * null and have to be set afterward. Here useRange and executionOrder come before variableName
   * and visibility, the reverse of the OperDcFormulaVarsId constructor, so values passed
   * positionally from one to the other must be rearranged.
   */
  public OperDcformulaVarsHist(BigDecimal histId, String histUserid, Date histTimeStamp,
       String histAction, String orderId, BigDecimal operKey, BigDecimal stepKey, 
       String datColId, String useRange, BigDecimal executionOrder, String variableName,
       String visibility, String updtUserid, Date timeStamp, String lastAction)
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
    this.variableName = variableName;
    this.visibility = visibility;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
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

  /**
   * testValue, altId, altCount and format are assigned only through their setters, because no
   * constructor takes them.
   */
  public String getTestValue()
  {
    return this.testValue;
  }
  
  public void setTestValue(String testValue)
  {
    this.testValue = testValue;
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
  
  public String getFormat()
  {
    return this.format;
  }
  
  public void setFormat(String format)
  {
    this.format = format;
  }
}
