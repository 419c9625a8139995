package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the SFFND Bill of Material UI
 * 
 */
public interface IGroup
{

  /**
   * Returns the next group revision; the parameter name is used as declared.
   */
  public Number getNextGroupRevision(String groupId);
}
