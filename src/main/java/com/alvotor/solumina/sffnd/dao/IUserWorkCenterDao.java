/*
 * Declares access to user work-center assignments and to crew, machine and prior-experience checks
 * for an order operation.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.List;

public interface IUserWorkCenterDao {

  int getExistingUserWorkCenterCount(String userId, String assignedLocationId, String assignedDepartmentId, String assignedCenterId);

  /**
   * Overloaded by count: this four-argument version passes no shift, and the five-argument version
   * below adds it last.
   */
  void insertUserWorkCenter(String userId, String assignedLocationId, String assignedDepartmentId, String assignedCenterId);

  /**
   * A five-argument insert overload that also sets the shift.
   */
  void insertUserWorkCenter(String userId, String assignedLocationId, String assignedDepartmentId, String assignedCenterId, String shift);

  /**
   * The three new location ids come first, then the user and the current three-part key, with
   * shift last. All eight are Strings, so a swap compiles.
   */
  int updateUserWorkCenter(String newAssignedLocationId, String newAssignedDepartmentId, String newAssignedCenterId, String userId, String assignedLocationId, String assignedDepartmentId, String assignedCenterId, String shift);

  void deleteUserWorkCenter(String userId, String assignedLocationId, String assignedDepartmentId, String assignedCenterId);

  int selectCountStarForWorkLocationWorkDepartmentAndWorkCenter(String locationId, String departmentId, String centerId);

  int selectCountStarForWorkLocationWorkDepartment(String locationId, String departmentId);

  /**
   * The filter is passed as a String.
   */
  List selectWorkCenterCrewInfo(String orderId, Number operKey, String whereClose);

  List selectWorkCenterMachineInfo(String orderId, Number operKey, String machineNo, String asgnLocId, String asgnDepId, String asgnCenId, String whereClose);

  /**
   * The experience range is a Number and comes last.
   */
  List selectPriorJobsUserHasWorked(String orderId, Number operKey, String userId, Number crewPriorExperienceRange);

  boolean isUserWorkedOnSameProcessTypeBefore(String orderId, Number operKey, String priorOrderId, Number priorOperKey);

  boolean isUserWorkedOnSameStandardOperationBefore(String orderId, Number operKey, String stdOperObjectId);

  boolean isMatchedOperCertWithUserCert(String priorOrderId, Number priorOperKey, String userId, String orderId, Number operKey);

  boolean isMatchedOperSkillWithUserSkill(String priorJobOrderId, Number priorJobOperKey, String userId, String orderId, Number operKey);

}
