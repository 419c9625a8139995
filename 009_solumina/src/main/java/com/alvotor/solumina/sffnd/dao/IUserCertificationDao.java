package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;

/**
 * Data access for user certifications and certifications tied to programs.
 */
public interface IUserCertificationDao {

  void deleteUserCertification(String changeUserId, String code);

  List selectUserCertProgramList(String code, String cStatus);

  /**
   * Named as a count but returns a raw List that the caller must read.
   */
  List selectUserCertificationCount(String changeUserId, String code);

  /**
   * Two Date arguments are passed in order, followed by a String.
   */
  void insertUserCertification(String changeUserId, String code, Date orderNo, Date cDate,
	      String code2);

  int updateUserCertification(String changeUserId, String code, Date orderNo, Date cDate,
	      String changeId);

  /**
   * Adds a third String key to the plain certification queries.
   */
  List selectUserCertificationProgramCounts(String changeUserId, String code, String voc);

  void insertUserCertificationProgram(String changeUserId, String code, String voc, Date orderNo,
	      Date cDate, String changeId);

  int updateUserCertificationProgram(String changeUserId, String code, String voc, Date orderNo,
	      Date cDate, String changeId);

  void deleteUserCertificationProgram(String changeUserId, String code, String lastRevisionId);

  boolean selectCertificationNumberExists(String code, String changeId);

  boolean selectProgramCertificationNumberExists(String changeUserId, String changeId);

  String selectCertNo(String changeUserId, String code);

  /**
   * Like selectUserCertificationCount, this returns a raw List.
   */
  List selectUserCertificationOrAltCertCount(String changeUserId, String code);

}
