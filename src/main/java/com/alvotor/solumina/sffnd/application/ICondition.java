package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the SFFND Conditions UI
 * 
 */
public interface ICondition
{

  /**
   * Creates a new Condition record with the information provided
   * 
   * @param condition
   *          The condition to be added to the system
   * @param description
   *          String containing the description of the condition to be inserted
   */
  public void insertCondition(String condition, String description);

  /**
   * Updates a condition record in the system using the information provided
   * 
   * @param condition
   *          String containing the condition to be updated
   * @param description
   *          String containing the description of the condition to be updated
   * @param obsoleteRecordFlag
   *          Flag indicating if the condition is obsolete
   *          <br/>
   *          <b>Accepted values:</b> <UL>
   *          <li>0 = Non-obsoleted</li>
   *          <li>1 = Obsoleted</li>
   *          </UL>
   */
  public void updateCondition(String condition, String description, String obsoleteRecordFlag);

  /**
   * Deletes an existing Condition record with the information provided.
   * 
   * @param condition
   *          The condition to be deleted
   * 
   */
  public void deleteCondition(String condition);

}
