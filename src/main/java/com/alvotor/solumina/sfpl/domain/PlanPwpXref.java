/*
 * Holds one link between a plan revision (PlanRev) and a PwpDesc, keyed by a PlanPwpXrefId,
 * together with the user, time and last action recorded for it. It is a plain bean: constructors
 * and setters store references as given and getters return them, with no checks.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;

public class PlanPwpXref implements Serializable
{

  // Fields

  private PlanPwpXrefId id;
  /**
   * Points back to the owning revision, whose planPwpXrefs set may also contain this object.
   * Nothing here keeps the two sides in step, so callers must set both.
   */
  private PlanRev planRev;
  private PwpDesc pwpDesc;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;

  // Constructors

  /** default constructor */
  public PlanPwpXref()
  {
  }

  /** minimal constructor */
  public PlanPwpXref(PlanPwpXrefId id, PlanRev planRev, PwpDesc pwpDesc,
      String updtUserid, Date timeStamp)
  {
    // The minimal constructor leaves lastAction null; use the full constructor or setLastAction to
    // fill it.
    this.id = id;
    this.planRev = planRev;
    this.pwpDesc = pwpDesc;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
  }

  /** full constructor */
  public PlanPwpXref(PlanPwpXrefId id, PlanRev planRev, PwpDesc pwpDesc,
      String updtUserid, Date timeStamp, String lastAction)
  {
    this.id = id;
    this.planRev = planRev;
    this.pwpDesc = pwpDesc;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
  }

  // Property accessors

  public PlanPwpXrefId getId()
  {
    return this.id;
  }

  public void setId(PlanPwpXrefId id)
  {
    this.id = id;
  }

  public PlanRev getPlanRev()
  {
    return this.planRev;
  }

  public void setPlanRev(PlanRev planRev)
  {
    this.planRev = planRev;
  }

  public PwpDesc getPwpDesc()
  {
    return this.pwpDesc;
  }

  public void setPwpDesc(PwpDesc pwpDesc)
  {
    this.pwpDesc = pwpDesc;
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
}
