package com.alvotor.solumina.sffnd.application;

import java.util.Date;
import java.util.List;

/**
 * Foundation user services: creating, updating and deleting Solumina users, and reading a user's
 * name and privileges.
 */
public interface IUser {

	/**
	 * Creates a user with its user fields.
	 */
	void insertUser(String userId, String lastName, String firstName, String middleName, String fullName,
			String nameSuffix, String locationId, String departmentId, String centerId, String shift,
			String payrollId, String obsoleteRecordFlag, String ucfUserInfo1, String ucfUserInfo2,
			String ucfUserInfo3, String ucfUserInfo4, String ucfUserInfo5, String userClass, String emailAddress,
			String userType, String laborType, String ucfUserVch5, String ucfUserVch6, String ucfUserVch7,
			String ucfUserVch8, String ucfUserVch9, String ucfUserVch10, String ucfUserVch11,
			String ucfUserVch12, String ucfUserVch13, String ucfUserVch14, String ucfUserVch15,
			Number ucfUserNum1, Number ucfUserNum2, Number ucfUserNum3, Number ucfUserNum4, Number ucfUserNum5,
			Date ucfUserDate1, Date ucfUserDate2, Date ucfUserDate3, Date ucfUserDate4, Date ucfUserDate5,
			String ucfUserFlag1, String ucfUserFlag2, String ucfUserFlag3, String ucfUserFlag4,
			String ucfUserFlag5, String includeAllSuppliers, Date dateOflastEyeExam, String ucfUserVch2551,
			String ucfUserVch2552, String ucfUserVch2553, String ucfUserVch40001, String ucfUserVch40002,
			String userDefinition, String machineDescription, String supplierName, String supplierCode,
			String supplierEmailAddress, String miUserFlag);

	/**
	 * Updates a user and its user fields.
	 */
	void updateUser(String userId, String lastName, String firstName, String middleName, String fullName,
			String nameSuffix, String locationId, String departmentId, String centerId, String shift,
			String payrollId, String obsoleteRecordFlag, String ucfUserInfo1, String ucfUserInfo2,
			String ucfUserInfo3, String ucfUserInfo4, String ucfUserInfo5, String userClass, String emailAddress,
			String userType, String ucfUserVch5, String ucfUserVch6, String ucfUserVch7, String ucfUserVch8,
			String ucfUserVch9, String ucfUserVch10, String ucfUserVch11, String ucfUserVch12,
			String ucfUserVch13, String ucfUserVch14, String ucfUserVch15, Number ucfUserNum1,
			Number ucfUserNum2, Number ucfUserNum3, Number ucfUserNum4, Number ucfUserNum5, Date ucfUserDate1,
			Date ucfUserDate2, Date ucfUserDate3, Date ucfUserDate4, Date ucfUserDate5, String ucfUserFlag1,
			String ucfUserFlag2, String ucfUserFlag3, String ucfUserFlag4, String ucfUserFlag5,
			String includeAllSuppliers, Date dateOflastEyeExam, String ucfUserVch2551, String ucfUserVch2552,
			String ucfUserVch2553, String ucfUserVch40001, String ucfUserVch40002, String laborType,
			String miUserFlag);

	/**
	 * Deletes a user.
	 */
	void deleteUser(String userId);

	/**
	 * Returns the full name of a user, or null when the user has none.
	 */
	String getUserName(String userId);

	/**
	 * Returns the privileges of a user, one map per privilege holding it under PRIV.
	 */
	List getUserPrivilegeList(String userId);

	/**
	 * Recalculates and stores the over-inspection transaction rate of a user.
	 */
	void calculateTransactionRate(String userId);

}
