/*
 * Holds one process specification reference attached to an operation and step. operKey, stepKey
 * and stepUpdtNo locate it; procSpecNo, procSpecChg and procSpecTitle describe it; fileLocation,
 * three custom slots and altId carry further values. Everything is stored as given through the
 * constructor or setters. The OperationComponent methods read and write operKey only, and clone
 * returns a copy sharing every field reference.
 */
package com.alvotor.solumina.type.impl;

public class Specification implements Cloneable, OperationComponent {

  /**
   * Unlike ProcessType and Skill, this constructor takes no operation update number, only
   * stepUpdtNo. The first three parameters are all Number, and six String parameters run
   * consecutively from procSpecNo through ucfPlanSpecsVch2, so reordering within either run
   * compiles and silently misplaces values.
   */
  public Specification(Number operKey,
                       Number stepKey,
                       Number stepUpdtNo,
                       String procSpecNo,
                       String procSpecChg,
                       String procSpecTitle,
                       String fileLocation,
                       String ucfPlanSpecsVch1,
                       String ucfPlanSpecsVch2,
                       Number ucfPlanSpecsNum1,
                       String altId) {
    this.operKey = operKey;
    this.stepKey = stepKey;
    this.stepUpdtNo = stepUpdtNo;
    this.procSpecNo = procSpecNo;
    this.procSpecChg = procSpecChg;
    this.procSpecTitle = procSpecTitle;
    this.fileLocation = fileLocation;
    this.ucfPlanSpecsVch1 = ucfPlanSpecsVch1;
    this.ucfPlanSpecsVch2 = ucfPlanSpecsVch2;
    this.ucfPlanSpecsNum1 = ucfPlanSpecsNum1;
    this.altId = altId;
  }
  
  @Override
  public Object clone() {
    try {
      // Shallow copy
      Specification specificationClone = (Specification)super.clone();
      return specificationClone;
    } catch (CloneNotSupportedException e) {
      // We should never get here because this class supports cloning
      throw new InternalError(e.toString());
    }
  }
  
  String altId = null;
  public String getAltId() { return altId; }
  public void setAltId(String altId) { this.altId = altId; }
  
  /**
   * fileLocation is only stored and returned; no code here opens, resolves or checks it.
   */
  String fileLocation = null;
  public String getFileLocation() { return fileLocation; }
  public void setFileLocation(String fileLocation) { this.fileLocation = fileLocation; }
  
  Number operKey = null;
  @Override
  public Number getOperKey() { return operKey; }
  @Override
  public void setOperKey(Number operKey) { this.operKey = operKey; }
  
  String procSpecChg = null;
  public String getProcSpecChg() { return procSpecChg; }
  public void setProcSpecChg(String procSpecChg) { this.procSpecChg = procSpecChg; }

  String procSpecNo = null;
  public String getProcSpecNo() { return procSpecNo; }
  public void setProcSpecNo(String procSpecNo) { this.procSpecNo = procSpecNo; }

  String procSpecTitle = null;
  public String getProcSpecTitle() { return procSpecTitle; }
  public void setProcSpecTitle(String procSpecTitle) { this.procSpecTitle = procSpecTitle; }

  /**
   * stepKey and stepUpdtNo are independent of operKey, and setOperKey changes only operKey, so
   * re-keying through OperationComponent leaves the step fields as they were.
   */
  Number stepKey = null;
  public Number getStepKey() { return stepKey; }
  public void setStepKey(Number stepKey) { this.stepKey = stepKey; }
  
  Number stepUpdtNo = null;
  public Number getStepUpdtNo() { return stepUpdtNo; }
  public void setStepUpdtNo(Number stepUpdtNo) { this.stepUpdtNo = stepUpdtNo; }
  
  Number ucfPlanSpecsNum1 = null;
  public Number getUcfPlanSpecsNum1() { return ucfPlanSpecsNum1; }
  public void setUcfPlanSpecsNum1(Number ucfPlanSpecsNum1) { this.ucfPlanSpecsNum1 = ucfPlanSpecsNum1; }
  
  String ucfPlanSpecsVch1 = null;
  public String getUcfPlanSpecsVch1() { return ucfPlanSpecsVch1; }
  public void setUcfPlanSpecsVch1(String ucfPlanSpecsVch1) { this.ucfPlanSpecsVch1 = ucfPlanSpecsVch1; }

  String ucfPlanSpecsVch2 = null;
  public String getUcfPlanSpecsVch2() { return ucfPlanSpecsVch2; }
  public void setUcfPlanSpecsVch2(String ucfPlanSpecsVch2) { this.ucfPlanSpecsVch2 = ucfPlanSpecsVch2; }
}
