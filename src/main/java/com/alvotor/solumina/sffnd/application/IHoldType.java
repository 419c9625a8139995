package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the SFFND Hold Type UI
 * 
 */
public interface IHoldType
{

  /**
   * Creates a new HoldType record with the information provided
   * 
   * @param holdType
   *          Hold Type being added to the system
   * @param holdDescription
   *          The description of the Hold Type
   * @param visibleFlag
   *          Flag which indicates whether the Hold Type is visible
   */
  public void insertHoldType(String holdType, String holdDescription, String visibleFlag);

  /**
   * Updates an existing HoldType record with the information provided
   * 
   * @param holdType
   *          Hold Type being updated in the system
   * @param holdDescription
   *          The description of the Hold Type
   * @param obsoleteRecordFlag
   *          Flag which indicates whether the Hold Type is obsolete in the system
   * @param visibleFlag
   *          Flag which indicates whether the Hold Type is visible
   */
  public void updateHoldType(String holdType, String holdDescription, String obsoleteRecordFlag, String visibleFlag);

  /**
   * Deletes hold type from the system
   * 
   * @param holdType
   *          holdType that needs to be deleted from the system
   */
  public void deleteHoldType(String holdType);

}
