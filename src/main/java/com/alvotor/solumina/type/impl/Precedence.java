/*
 * Holds one precedence record linking a target operation, given by targetOperKey and
 * targetOperUpdtNo, to a precedent operation given by plan id, plan version and operation key,
 * plus action, condition and altId strings. It implements OperationComponent so generic code can
 * read and set the operation key, and clone gives a field-by-field copy sharing the same
 * references.
 */
package com.alvotor.solumina.type.impl;

public class Precedence implements Cloneable, OperationComponent {
  
  /**
   * targetOperKey and targetOperUpdtNo are adjacent Number parameters, so swapping them compiles
   * and stores each value in the other's field.
   */
  public Precedence(Number targetOperKey,
                    Number targetOperUpdtNo,
                    String operationAction,
                    String precedentPlanId,
                    Number precedentPlanVersion,
                    Number precedentOperKey,
                    String condition,
                    String altId) {
    this.targetOperKey = targetOperKey;
    this.targetOperUpdtNo = targetOperUpdtNo;
    this.operationAction = operationAction;
    this.precedentPlanId = precedentPlanId;
    this.precedentPlanVersion = precedentPlanVersion;
    this.precedentOperKey = precedentOperKey;
    this.condition = condition;
    this.altId = altId;
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy
      Precedence precedenceClone = (Precedence)super.clone();
      return precedenceClone;
    } catch (CloneNotSupportedException e) {
      // We should never get here because this class supports cloning
      throw new InternalError(e.toString());
    }
  }
  
  String altId = null;
  public String getAltId() { return altId; }
  public void setAltId(String altId) { this.altId = altId; }
  
  /**
   * The OperationComponent accessors below read and write targetOperKey, not precedentOperKey, so
   * code working through that interface sees and moves only the target side of the link.
   * precedentOperKey is reachable only through its own getter and setter.
   */
  Number targetOperKey = null;
  @Override
  public Number getOperKey() { return targetOperKey; }
  @Override
  public void setOperKey(Number targetOperKey) { this.targetOperKey = targetOperKey; }
  
  Number targetOperUpdtNo = null;
  public Number getTargetOperUpdtNo() { return targetOperUpdtNo; }
  public void setTargetOperUpdtNo(Number targetOperUpdtNo) { this.targetOperUpdtNo = targetOperUpdtNo; }
  
  String operationAction = null;
  public String getOperationAction() { return operationAction; }
  public void setOperationAction(String operationAction) { this.operationAction = operationAction; }
  
  String precedentPlanId = null;
  public String getPrecedentPlanId() { return precedentPlanId; }
  public void setPrecedentPlanId(String precedentPlanId) { this.precedentPlanId = precedentPlanId; }
  
  Number precedentPlanVersion = null;
  public Number getPrecedentPlanVersion() { return precedentPlanVersion; }
  public void setPrecedentPlanVersion(Number precedentPlanVersion) { this.precedentPlanVersion = precedentPlanVersion; }
  
  /**
   * precedentPlanId, precedentPlanVersion and precedentOperKey are set independently, so nothing
   * here ensures they together name an existing operation.
   */
  Number precedentOperKey = null;
  public Number getPrecedentOperKey() { return precedentOperKey; }
  public void setPrecedentOperKey(Number precedentOperKey) { this.precedentOperKey = precedentOperKey; }
  
  String condition = null;
  public String getCondition() { return condition; }
  public void setCondition(String condition) { this.condition = condition; }
}
