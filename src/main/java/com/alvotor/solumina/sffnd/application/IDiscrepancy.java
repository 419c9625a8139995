package com.alvotor.solumina.sffnd.application;

/**
 * Interface which contains the controller methods called by the discrepancy tools
 */
public interface IDiscrepancy
{
  /**
   * Initializes the discrepancy route
   * 
   * @param discrepancyType
   *          String containing the discrepancy ID
   */
  public String initializeRoute(String discrepancyType);
}
