/*
 * Holds one skill requirement for an operation: skill category, crewQty, laborHours, mainSkillFlag
 * and altId, keyed by operKey and operUpdtNo. Values pass in through the constructor or setters
 * unchecked. The OperationComponent methods read and write operKey, and clone returns a copy
 * sharing every field reference.
 */
package com.alvotor.solumina.type.impl;

public class Skill implements Cloneable, OperationComponent {

  /**
   * operKey and operUpdtNo, and likewise crewQty and laborHours, are adjacent Number parameters,
   * so swapping either pair compiles and stores each value in the other's field.
   */
  public Skill(Number operKey,
               Number operUpdtNo,
               String skillCategory,
               Number crewQty,
               Number laborHours,
               String altId,
               String mainSkillFlag) {
    this.operKey = operKey;
    this.operUpdtNo = operUpdtNo;
    this.skillCategory = skillCategory;
    this.crewQty = crewQty;
    this.laborHours = laborHours;
    this.altId = altId;
    this.mainSkillFlag = mainSkillFlag;
  }
  
  @Override
  public Object clone() {
    try {
      // Shallow copy
      Skill skillClone = (Skill)super.clone();
      return skillClone;
    } catch (CloneNotSupportedException e) {
      // We should never get here because this class supports cloning
      throw new InternalError(e.toString());
    }
  }
  
  String altId = null;
  public String getAltId() { return altId; }
  public void setAltId(String altId) { this.altId = altId; }
  
  Number crewQty = null;
  public Number getCrewQty() { return crewQty; }
  public void setCrewQty(Number crewQty) { this.crewQty = crewQty; }
  
  Number laborHours = null;
  public Number getLaborHours() { return laborHours; }
  public void setLaborHours(Number laborHours) { this.laborHours = laborHours; }
  
  Number operKey = null;
  @Override
  public Number getOperKey() { return operKey; }
  @Override
  public void setOperKey(Number operKey) { this.operKey = operKey; }
  
  Number operUpdtNo = null;
  public Number getOperUpdtNo() { return operUpdtNo; }
  public void setOperUpdtNo(Number operUpdtNo) { this.operUpdtNo = operUpdtNo; }
  
  String skillCategory = null;
  public  String getSkillCategory() { return skillCategory; }
  public void setSkillCategory(String skillCategory) { this.skillCategory = skillCategory; }

  /**
   * mainSkillFlag is a plain String; nothing here limits it to particular values or keeps only one
   * Skill per operation marked as main.
   */
  String mainSkillFlag = null;
  public String getMainSkillFlag() { return mainSkillFlag; }
  public void setMainSkillFlag(String mainSkillFlag) { this.mainSkillFlag = mainSkillFlag; }
}
