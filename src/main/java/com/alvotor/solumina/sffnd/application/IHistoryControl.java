package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the UI history tracking mechanism
 */
public interface IHistoryControl
{

  /**
   * Disables updating the history module
   * 
   * @param value
   *          Database User account
   */
  public void disableHistory(String value);

  /**
   * Enables updating the history module
   */
  public void enableHistory();

  /**
   * Returns a string containing the xml string for no history
   */
  public String noHistory();

}
