package com.alvotor.solumina.sffnd.dao;

/**
 * Data access for work center type records.
 */
public interface IWorkCenterTypeDao {

  void insertWorkCenterType(String objectId, String objectId2, String objectId3, String comp_number, String objectId4, String currency, String objectId5, String objectId6);

  /**
   * Takes both the old and the new type data in separate positions.
   */
  int updateWorkCenterType(String objectId, String objectId2, String objectId3, String oldWorkCenterTypeData, String objectId4, String objectId5, String objectId6, String workCenterTypeData);

  int deleteWorkCenterType(String objectId);

  /**
   * A reference check kept separate from the plain existence check.
   */
  boolean selectWorkCenterTypeReferenceExists(String objectId);

  boolean selectWorkCenterTypeExists(String objectId);

  /**
   * An alternative to deleteWorkCenterType that keeps the record.
   */
  int updateWorkCenterTypeAsObsolete(String objectId, String objectId2);

}
