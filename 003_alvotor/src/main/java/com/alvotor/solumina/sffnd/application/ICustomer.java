package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the SFFND Customer UI
 */

public interface ICustomer
{

  /**
   * Creates a new Customer record with the information provided
   * 
   * @param customer
   *          Customer unique identifier to insert
   * @param description
   *          Description for the Customer identifier
   */
  public void insertCustomer(String customer, String description);

  /**
   * Updates a Customer record with the information provided
   * 
   * @param customer
   *          Customer unique identifier to update
   * @param description
   *          Description for the Customer identifier
   * @param obsoleteRecordFlag
   *          Flag indicate if the Customer is obsolete
   *          <br/>
   *          <b>Accepted values:</b> <UL>
   *          <li>0 = Non-obsoleted</li>
   *          <li>1 = Obsoleted</li>
   *          </UL>
   */
  public void updateCustomer(String customer, String description, String obsoleteRecordFlag);

  /**
   * Deletes the Customer record with the information provided
   * 
   * @param customer
   *          Customer unique identifier to be deleted
   */
  public void deleteCustomer(String customer);

  /**
   * Deletes the Customer record with the information provided
   * 
   * @param customer
   *          Customer unique identifier to be deleted
   * @param userId
   *          The Database User account deleting the Customer record
   */
  public void deleteCustomer(String customer, String userId);

}
