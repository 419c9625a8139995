/*
 * Links a part number and security group key, held in an ItemDescSecGrpId, to a SecurityGroupDef
 * object plus an obsolete flag, audit fields and external numbers. The six-argument constructor
 * fills everything except externalPlmNo and externalErpNo, which stay null until their setters
 * run. The no-argument constructor leaves every field null.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.SecurityGroupDef;

import java.io.Serializable;
import java.util.Date;

public class ItemDescSecGrp implements Serializable
{
  /**
   * Key equality lives in ItemDescSecGrpId, which compares both strings. This class has no equals
   * of its own, so two instances with equal ids are still distinct objects.
   */
  private ItemDescSecGrpId id;
  /**
   * Nothing ties this object to the securityGroup string inside id; changing one leaves the other
   * as it was.
   */
  private SecurityGroupDef securityGroupDef;
  private Boolean obsoleteRecordFlag;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;
  private String externalPlmNo;
  private String externalErpNo;

  public ItemDescSecGrp()
  {
  }

  public ItemDescSecGrp(ItemDescSecGrpId id, SecurityGroupDef securityGroupDef, Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp,
      String lastAction)
  {
    this.id = id;
    this.securityGroupDef = securityGroupDef;
    this.obsoleteRecordFlag = obsoleteRecordFlag;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
  }

  public ItemDescSecGrpId getId()
  {
    return this.id;
  }

  public void setId(ItemDescSecGrpId id)
  {
    this.id = id;
  }

  public SecurityGroupDef getSecurityGroupDef()
  {
    return this.securityGroupDef;
  }

  public void setSecurityGroupDef(SecurityGroupDef securityGroupDef)
  {
    this.securityGroupDef = securityGroupDef;
  }

  public Boolean getObsoleteRecordFlag()
  {
    return this.obsoleteRecordFlag;
  }

  public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag)
  {
    this.obsoleteRecordFlag = obsoleteRecordFlag;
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

  public String getExternalPlmNo()
  {
    return this.externalPlmNo;
  }

  public void setExternalPlmNo(String externalPlmNo)
  {
    this.externalPlmNo = externalPlmNo;
  }

  public String getExternalErpNo()
  {
    return this.externalErpNo;
  }

  public void setExternalErpNo(String externalErpNo)
  {
    this.externalErpNo = externalErpNo;
  }

}
