/*
 * Declares inserts, updates, deletes and lookups for user certifications and their per-program
 * certifications, keyed by user id and certification, with effective and expiration Dates and a
 * stamp number.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;

public interface IUserCertificationDao {

  void deleteUserCertification(String viUserId, String viCertification);

  List selectUserCertProgramList(String viUserId, String viCertification);

  /**
   * Returns a List rather than an int.
   */
  List selectUserCertificationCount(String viUserId, String viCertification);

  void insertUserCertification(String viUserId, String viCertification, Date viEffectiveDate, Date viExpirationDate,
	      String viCertStampNo);

  int updateUserCertification(String viUserId, String viCertification, Date viEffectiveDate, Date viExpirationDate,
	      String viCertStampNo);

  List selectUserCertificationProgramCounts(String viUserId, String viCertification, String viProgram);

  /**
   * The insert takes the certification before the program. The program update and delete below
   * take the program first.
   */
  void insertUserCertificationProgram(String viUserId, String viCertification, String viProgram, Date viEffectiveDate,
	      Date viExpirationDate, String viCertStampNo);

  /**
   * viProgram comes before viCertification, the reverse of insertUserCertificationProgram. Both
   * are Strings, so a mismatch still compiles.
   */
  int updateUserCertificationProgram(String viUserId, String viProgram, String viCertification, Date viEffectiveDate,
	      Date viExpirationDate, String viCertStampNo);

  void deleteUserCertificationProgram(String viUserId, String viProgram, String viCertification);

  boolean selectCertificationNumberExists(String inCertificationNumber, String inCertification);

  boolean selectProgramCertificationNumberExists(String inCertificationNumber, String inCertification);

  /**
   * Both arguments are Strings, with the user name first.
   */
  String selectCertNo(String userName, String certID);

  List selectUserCertificationOrAltCertCount(String userID, String certID);

}
