package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the SFFND Engineering Group UI
 * 
 */
public interface IEngineeringGroup
{

  /**
   * Creates a new EngineeringGroup record with the information provided
   * 
   * @param engineeringGroup
   *          The engineering group to be added to the system
   * @param engineeringGroupDescription
   *          String containing the description of the engineering group to be inserted
   */
  public void insertEngineeringGroup(String engineeringGroup, String engineeringGroupDescription);

  /**
   * Updates an engineering group record in the system using the information provided
   * 
   * @param newEngineeringGroup
   *          String containing the engineering group to be updated
   * @param newEngineeringGroupDescription
   *          String containing the description of the engineering group to be updated
   * @param obsoleteRecordFlag
   *          Flag indicating if the engineering group is obsolete; only "Y" marks it obsolete
   */
  public void updateEngineeringGroup(String newEngineeringGroup, String newEngineeringGroupDescription, String obsoleteRecordFlag);

  /**
   * Deletes an existing EngineeringGroup record with the information provided
   * 
   * @param engineeringGroup
   *          The engineering group to be deleted
   * 
   */
  public void deleteEngineeringGroup(String engineeringGroup);

  /**
   * Overload of deleteEngineeringGroup that also records the user performing the delete.
   */
  public void deleteEngineeringGroup(String newCodeId, String newCodeDescription);

  /**
   * Checks whether the engineering group exists and creates it if not; the returned string comes
   * from the implementation.
   */
  public String checkExistanceAndCreateEngineeringGroup(String group);

}
