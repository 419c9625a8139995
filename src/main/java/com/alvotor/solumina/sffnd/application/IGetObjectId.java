package com.alvotor.solumina.sffnd.application;

/**
 * Returns an object identifier
 */
public interface IGetObjectId
{

  /**
   * Returns the object identifier for the given serial number.
   */
  String getObjectId(String objectId);

}
