package com.alvotor.solumina.sffnd.application;

/**
 * Controls the history module; unlike IHistoryControl, disableHistory here takes no user id.
 */
public interface IHistory
{

  /**
   * Returns a string containing the xml string for no history
   */
  public String noHistory();

  /** Disables updating the history module */
  public void disableHistory();

  /** Enables updating the history module */
  public void enableHistory();

}
