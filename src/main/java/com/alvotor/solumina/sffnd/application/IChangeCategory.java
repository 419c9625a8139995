package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the SFFND Change Category UI
 * 
 */
public interface IChangeCategory
{

  /**
   * Creates a new ChangeCategory record with the information provided
   * 
   * @param changeCategory
   *          The change category being added to the system
   * @param description
   *          The description of the ChangeCategory being added / updated to the system.
   * @param userId
   *          Value that indicates in whose name the ChangeCategory is being created
   * @param obsoleteFlag
   *          Flag for obsoleting the changeCategory being added / updated to the system
   */
  public void insertUpdateChangeCategory(
    String changeCategory, String description, String userId, String obsoleteFlag);

  /**
   * Deletes ChangeCategory from the system
   * 
   * @param changeCategoryNo
   *          ChangeCategoryNo that needs to be deleted from the system
   */
  public void deleteChangeCategory(String changeCategoryNo);

}
