/*
 * Holds one record identified by an OperDcFormulaVarsId object, with links to an OperDcFormulaDesc
 * and a DcVariableDef, the update user, timestamp and last action, and the testValue, altId,
 * altCount and format values. It defines no equals or hashCode of its own, so two instances
 * compare by reference. Comparing them by value has to go through the id object's equals.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.DcVariableDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OperDcFormulaVars implements Serializable
{

  private OperDcFormulaVarsId id;
  private OperDcFormulaDesc operDcFormulaDesc;
  private DcVariableDef dcVariableDef;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;
  private String testValue;
  private String altId;
  private BigDecimal altCount;
  private String format;
  
  public OperDcFormulaVars()
  {
  }

  /**
   * Sets only the id, the two linked objects and the three update fields. testValue, altId,
   * altCount and format stay null until their setters are called.
   */
  public OperDcFormulaVars(OperDcFormulaVarsId id, OperDcFormulaDesc operDcFormulaDesc,
       DcVariableDef dcVariableDef, String updtUserid, Date timeStamp, String lastAction)
  {
    this.id = id;
    this.operDcFormulaDesc = operDcFormulaDesc;
    this.dcVariableDef = dcVariableDef;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
  }

  
  public OperDcFormulaVarsId getId()
  {
    return this.id;
  }
  
  public void setId(OperDcFormulaVarsId id)
  {
    this.id = id;
  }
  public OperDcFormulaDesc getOperDcFormulaDesc()
  {
    return this.operDcFormulaDesc;
  }
  
  public void setOperDcFormulaDesc(OperDcFormulaDesc operDcFormulaDesc)
  {
    this.operDcFormulaDesc = operDcFormulaDesc;
  }
  public DcVariableDef getDcVariableDef()
  {
    return this.dcVariableDef;
  }
  
  public void setDcVariableDef(DcVariableDef dcVariableDef)
  {
    this.dcVariableDef = dcVariableDef;
  }
  public String getUpdtUserid()
  {
    return this.updtUserid;
  }
  
  public void setUpdtUserid(String updtUserid)
  {
    this.updtUserid = updtUserid;
  }
  /**
   * Returns the stored Date itself, not a copy, so a caller that changes it also changes this
   * object's timeStamp.
   */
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
   * testValue, altId, altCount and format are assigned only through their setters, because neither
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
