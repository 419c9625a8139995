package com.alvotor.solumina.sfor.dao;

/**
 The data access interface for work order operations. 
 */
public interface IWidOperationDao 
{
  /**
   * Declared as returning a Number, not a primitive.
   */
  Number selectOperationKey(String operationNumber, Number stepKey, String orderId, String excludedOperationStatus);

  /**
   * Declared void despite the select name, so it returns no existence result.
   */
  void selectOperationExists (String planId, Number planVersion, Number planRevision, String operationNumber);

}
