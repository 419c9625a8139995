package com.alvotor.solumina.sfor.dao;

/**
 The data access interface for work order operations. 
 */
public interface IWidOperationDao 
{
  /**
   * Declared as returning a Number, not a primitive.
   */
  Number selectOperationKey(String sessionUserId, Number organId, String spaceId, String senderId);

  /**
   * Declared void despite the select name, so it returns no existence result.
   */
  void selectOperationExists (String orderId, Number orderRevision, Number operationNumber, String operationId);

}
