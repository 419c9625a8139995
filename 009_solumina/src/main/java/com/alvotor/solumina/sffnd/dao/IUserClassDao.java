package com.alvotor.solumina.sffnd.dao;

import java.util.List;

/**
 * Data access for user class records.
 */
public interface IUserClassDao {

  List selectUserClass(String voc);

  /**
   * Returns an int count directly, with no wrapping.
   */
  int getUserClassCount(String lastRevisionId);

  int updateUserClass(String changeUserId, String objectName, String changeTypeId);

  /**
   * Marks a class obsolete as an alternative to deleteUserClass.
   */
  int updateUserClassToObs(String changeUserId);

  void deleteUserClass(String lastRevisionId);

  void insertUserClass(String userClassName, String changeUserId);

}
