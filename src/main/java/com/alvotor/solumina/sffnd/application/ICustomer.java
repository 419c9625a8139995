package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the SFFND Customer UI
 */

public interface ICustomer
{

  /**
   * Creates a new Customer record with the information provided
   * 
   * @param customerId
   *          Customer unique identifier to insert
   * @param customerDescription
   *          Description for the Customer identifier
   */
  public void insertCustomer(String customerId, String customerDescription);

  /**
   * Updates a Customer record with the information provided
   * 
   * @param customerId
   *          Customer unique identifier to update
   * @param customerDescription
   *          Description for the Customer identifier
   * @param obsoleteRecordFlag
   *          Flag indicate if the Customer is obsolete
   *          <br/>
   *          <b>Accepted values:</b> <UL>
   *          <li>0 = Non-obsoleted</li>
   *          <li>1 = Obsoleted</li>
   *          </UL>
   */
  public void updateCustomer(String customerId, String customerDescription, String obsoleteRecordFlag);

  /**
   * Deletes the Customer record with the information provided
   * 
   * @param customerId
   *          Customer unique identifier to be deleted
   */
  public void deleteCustomer(String customerId);

  /**
   * Deletes the Customer record with the information provided
   * 
   * @param customerId
   *          Customer unique identifier to be deleted
   * @param customerDescription
   *          The Database User account deleting the Customer record
   */
  public void deleteCustomer(String customerId, String customerDescription);

}
