package com.alvotor.solumina.sffnd.dao;

import java.util.List;

/**
 * Data access for user work center assignments and for matching users against operation skills and
 * certifications.
 */
public interface IUserWorkCenterDao {

  /**
   * Uses the same four keys as the single-row insert and delete methods below.
   */
  int getExistingUserWorkCenterCount(String user_id, String changeStatus, String ownerId, String parent_trace_id);

  void insertUserWorkCenter(String user_id, String changeStatus, String ownerId, String parent_trace_id);

  /**
   * A five-argument insert overload that takes no user_id parameter.
   */
  void insertUserWorkCenter(String objectType, String actualSkillName, String objectName, String ownerId, String ownerId2);

  /**
   * The first four arguments are the same keys as in insert and delete. The remaining four carry
   * the new values.
   */
  int updateUserWorkCenter(String user_id, String changeStatus, String ownerId, String parent_trace_id, String userId, String changeId, String resource_tool, String sourceId);

  void deleteUserWorkCenter(String user_id, String changeStatus, String ownerId, String parent_trace_id);

  int selectCountStarForWorkLocationWorkDepartmentAndWorkCenter(String key, String owner, String supervisor);

  int selectCountStarForWorkLocationWorkDepartment(String workLocation, String workDepartment);

  List selectWorkCenterCrewInfo(String workDepartment, Number workLocation, String scheduler);

  /**
   * Seven arguments of mixed type; the second is a Number.
   */
  List selectWorkCenterMachineInfo(String parentTraceId, Number releasePromiseTs, String supplierPurchaseOrderId, String changeId, String workLocation, String workDepartment, String executingOrgNodeId);

  List selectPriorJobsUserHasWorked(String objectId, Number ver, String changeId, Number traceId);

  /**
   * Returns a plain boolean. The revision is passed as a Number.
   */
  boolean isUserWorkedOnSameProcessTypeBefore(String userId, Number seq_no, String objectId, Number revision_no);

  boolean isUserWorkedOnSameStandardOperationBefore(String userId, Number seq_no, String objectId);

  boolean isMatchedOperCertWithUserCert(String objectId, Number ver, String account2, String comment, Number stx_item);

  boolean isMatchedOperSkillWithUserSkill(String objectId, Number ver, String property, String objectId2, Number stx_item);

}
