/*
 * Declares lookup, count, update, obsolete marking, delete and insert for user classes keyed by a
 * String class code.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.List;

public interface IUserClassDao {

  List selectUserClass(String viUserClass);

  int getUserClassCount(String viUserClass);

  /**
   * The obsolete flag comes first and the key last.
   */
  int updateUserClass(String viObsoleteRecordFlag, String viUserClassDesc, String viUserClass);

  int updateUserClassToObs(String viUserClass);

  void deleteUserClass(String viUserClass);

  void insertUserClass(String viUserClass, String viUserClassDesc);

}
