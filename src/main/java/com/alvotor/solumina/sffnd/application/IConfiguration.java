package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the User Configuration UI
 */
public interface IConfiguration
{

  /**
   * Inserts a configuration to database.
   * 
   * @param configName
   *          String containing the name of the configuration to be inserted
   * @param configDescription
   *          String containing the text describing the configuration to be inserted
   **/
  public void insertConfiguration(String configName, String configDescription);

  /**
   * Updates an existing configuration in the database the information provided
   * 
   * @param configId
   *          String containing the configuration identifier to be updated
   * 
   * @param configName
   *          String containing the name of the configuration to be updated
   * 
   * @param configDescription
   *          String containing the text describing the configuration to be updated
   * 
   * @param obsoleteRecordFlag
   *          Flag indicating the record is obsolete; only Y marks it obsolete
   **/
  public void updateConfiguration(
    String configId, String configName, String configDescription, String obsoleteRecordFlag);

  /**
   * Deletes a configuration record from the database with the information provided.
   * 
   * @param configId
   *          String containing the configuration to be deleted
   **/
  public void deleteConfiguration(String configId);

  /**
   * This method un-obsoletes a Configuration from the database the information provided
   * 
   * @param configId
   *          String containing the configuration identifier to be un-obsoleted
   */
  public void unobsoleteConfiguration(String configId);

}
