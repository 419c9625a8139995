package com.alvotor.solumina.sffnd.application;

/**
 * Provides the client type
 */
public interface IClientType
{

  /**
   * Returns the client type as a string.
   */
  String getClientType();

}
