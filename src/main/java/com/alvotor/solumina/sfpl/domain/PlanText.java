/*
 * Text record for a plan, keyed by PlanTextId and linked to a PlanDesc, holding its body as a
 * java.sql.Clob along with audit fields and two related sets. It is a plain bean with raw, untyped
 * Set fields, so element types are not checked at compile time.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PlanText implements Serializable
{

  // Fields

  private PlanTextId id;
  private PlanDesc planDesc;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;
  /**
   * Kept as a Clob reference rather than a String; reading it goes through Clob methods such as
   * getSubString, which can throw SQLException.
   */
  private Clob text;
  /**
   * Both sets start empty, so instances built with the default or minimal constructor return empty
   * sets rather than null until a setter replaces them.
   */
  private Set htrefPlanTexts = new HashSet(0);
  private Set planTextSubvars = new HashSet(0);

  // Constructors

  /** default constructor */
  public PlanText()
  {
  }

  /** minimal constructor */
  public PlanText(PlanTextId id, PlanDesc planDesc, String updtUserid,
      Date timeStamp)
  {
    this.id = id;
    this.planDesc = planDesc;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
  }

  /** full constructor */
  public PlanText(PlanTextId id, PlanDesc planDesc, String updtUserid,
      Date timeStamp, String lastAction, Clob text, Set htrefPlanTexts,
      Set planTextSubvars)
  {
    // The full constructor stores the given sets as they are, so passing null replaces the empty
    // defaults with null.
    this.id = id;
    this.planDesc = planDesc;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
    this.text = text;
    this.htrefPlanTexts = htrefPlanTexts;
    this.planTextSubvars = planTextSubvars;
  }

  // Property accessors

  public PlanTextId getId()
  {
    return this.id;
  }

  public void setId(PlanTextId id)
  {
    this.id = id;
  }

  public PlanDesc getPlanDesc()
  {
    return this.planDesc;
  }

  public void setPlanDesc(PlanDesc planDesc)
  {
    this.planDesc = planDesc;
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

  public Clob getText()
  {
    return this.text;
  }

  public void setText(Clob text)
  {
    this.text = text;
  }

  public Set getHtrefPlanTexts()
  {
    return this.htrefPlanTexts;
  }

  public void setHtrefPlanTexts(Set htrefPlanTexts)
  {
    this.htrefPlanTexts = htrefPlanTexts;
  }

  public Set getPlanTextSubvars()
  {
    return this.planTextSubvars;
  }

  public void setPlanTextSubvars(Set planTextSubvars)
  {
    this.planTextSubvars = planTextSubvars;
  }

}
