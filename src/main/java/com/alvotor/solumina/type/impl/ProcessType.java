/*
 * Holds one process-type record for an operation: its key and update number, a process type
 * string, occurCount, operProcDnf and altId, set through the constructor and accessors with no
 * validation. The OperationComponent methods map straight onto operKey, and clone returns a copy
 * sharing every field reference.
 */
package com.alvotor.solumina.type.impl;

public class ProcessType implements Cloneable, OperationComponent {

  /**
   * operKey and operUpdtNo, and likewise occurCount and operProcDnf, are adjacent Number
   * parameters, so swapping either pair compiles and stores each value in the other's field.
   */
  public ProcessType(Number operKey,
                     Number operUpdtNo,
                     String processType,
                     Number occurCount,
                     Number operProcDnf,
                     String altId) {
    this.operKey = operKey;
    this.operUpdtNo = operUpdtNo;
    this.processType = processType;
    this.occurCount = occurCount;
    this.operProcDnf = operProcDnf;
    this.altId = altId;
  }
  
  @Override
  public Object clone() {
    try {
      // Shallow copy
      ProcessType processTypeClone = (ProcessType)super.clone();
      return processTypeClone;
    } catch (CloneNotSupportedException e) {
      // We should never get here because this class supports cloning
      throw new InternalError(e.toString());
    }
  }
  
  String altId = null;
  public String getAltId() { return altId; }
  public void setAltId(String altId) { this.altId = altId; }
  
  Number occurCount = null;
  public Number getOccurCount() { return occurCount; }
  public void setOccurCount(Number occurCount) { this.occurCount = occurCount; }
  
  /**
   * getOperKey and setOperKey satisfy OperationComponent, letting callers re-key this record
   * without knowing its concrete class.
   */
  Number operKey = null;
  @Override
  public Number getOperKey() { return operKey; }
  @Override
  public void setOperKey(Number operKey) { this.operKey = operKey; }
  
  Number operProcDnf = null;
  public Number getOperProcDnf() { return operProcDnf; }
  public void setOperProcDnf(Number operProcDnf) { this.operProcDnf = operProcDnf; }
  
  Number operUpdtNo = null;
  public Number getOperUpdtNo() { return operUpdtNo; }
  public void setOperUpdtNo(Number operUpdtNo) { this.operUpdtNo = operUpdtNo; }
  
  String processType = null;
  public String getProcessType() { return processType; }
  public void setProcessType(String processType) { this.processType = processType; }
}
