/*
 * Declares insert, update, delete, reference and existence checks, and obsolete marking for work
 * center types.
 */
package com.alvotor.solumina.sffnd.dao;

public interface IWorkCenterTypeDao {

  void insertWorkCenterType(String workCenterType, String workCenterTypeDescription, String unitProcessing, String orientationFlag, String crossOrderFlag, String mustIssuePartsFlag, String userName, String obsoleteRecordFlag);

  /**
   * Same eight arguments in the same order as insertWorkCenterType. The update returns an int
   * count.
   */
  int updateWorkCenterType(String workCenterType, String workCenterTypeDescription, String unitProcessing, String orientationFlag, String crossOrderFlag, String mustIssuePartsFlag, String userName, String obsoleteRecordFlag);

  int deleteWorkCenterType(String workCenterType);

  boolean selectWorkCenterTypeReferenceExists(String workCenterType);

  boolean selectWorkCenterTypeExists(String workCenterType);

  int updateWorkCenterTypeAsObsolete(String workCenterType, String userName);

}
