package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the SFFND Action Item Type UI
 * 
 */
public interface IActionItemType
{

  /**
   * Creates a new ActionItemType record with the information provided
   * 
   * @param actionItemType
   *          Action Item Type being added to the system
   * @param description
   *          The description of the Action Item Type
   * @param investigationTypeFlag
   *          Value that indicates in whose name the record is being created
   */
  public void insertActionItemType(String actionItemType, String description, String investigationTypeFlag);

  /**
   * Updates an existing ActionItemType record with the information provided
   * 
   * @param actionItemType
   *          Action Item Type being updated in the system
   * @param description
   *          The description of the Action Item Type
   * @param obsolete
   *          Value that indicates in whose name the record is being updated
   * @param investigationTypeFlag
   *          Flag which indicates whether the Action Item Type is obsolete in the system
   */
  public void updateActionItemType(
    String actionItemType, String description, String obsolete, String investigationTypeFlag);

  /**
   * Deletes action item type from the system
   * 
   * @param actionItemType
   *          actionItemType that needs to be deleted from the system
   */
  public void deleteActionItemType(String actionItemType);

}
