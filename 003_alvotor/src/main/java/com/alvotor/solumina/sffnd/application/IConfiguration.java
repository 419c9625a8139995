package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the User Configuration UI
 */
public interface IConfiguration
{

  /**
   * Inserts a configuration to database.
   * 
   * @param configuration
   *          String containing the configuration identifier to be inserted
   * @param description
   *          String containing the text describing the configuration to be inserted
   **/
  public void insertConfiguration(String configuration, String description);

  /**
   * Updates an existing configuration in the database the information provided
   * 
   * @param configuration
   *          String containing the configuration identifier to be updated
   * 
   * @param description
   *          String containing the text describing the configuration to be updated
   * 
   * @param obsoleteRecordFlag
   *          Flag indicated like the record is obsolete
   *          <br/>
   *          <b>Accepted values:</b> <UL>
   *          <li>0 = Non-obsoleted</li>
   *          <li>1 = Obsoleted</li>
   *          </UL>
   * 
   * @param userId
   *          String containing the Database user account
   **/
  public void updateConfiguration(
    String configuration, String description, String obsoleteRecordFlag, String userId);

  /**
   * Deletes a configuration record from the database with the information provided.
   * 
   * @param configuration
   *          String containing the configuration to be deleted
   **/
  public void deleteConfiguration(String configuration);

  /**
   * This method un-obsoletes a Configuration from the database the information provided
   * 
   * @param configuration
   *          String containing the configuration identifier to be un-obsoleted
   */
  public void unobsoleteConfiguration(String configuration);

}
