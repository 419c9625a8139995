/*
 * Declares user persistence operations, nearly all of them addressed by a String user id and
 * answered by an implementing DAO. Inserts and updates take long positional lists of String,
 * Number and Date values. If two arguments of the same type are swapped in a call, it still
 * compiles and the values land in the wrong columns. Query results come back as raw List and Map
 * types whose row layout the interface does not state, so callers cast the elements themselves.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for Solumina users (SFFND_USER) and the user data kept beside them: licenses, user
 * definitions, eye exam and decertification dates, over-inspection levels and alert recipients.
 */
public interface IUserDao {

	/**
	 * userId comes first here, while updateUser takes it eighteenth, after emailAddress. laborType
	 * follows userType here but sits near the end of updateUser, and only this method takes
	 * dateOflastEyeExam and userDefination.
	 */
	void insertUser(String userId, String lastName, String firstName, String middleName, String fullName,
			String nameSuffix, String locationId, String departmentId, String centerId, String shift,
			String payrollId, String obsoleteRecordFlag, String ucfUserInfo1, String ucfUserInfo2,
			String ucfUserInfo3, String ucfUserInfo4, String userClass, String emailAddress, String userType,
			String laborType, String ucfUserVch5, String ucfUserVch6, String ucfUserVch7, String ucfUserVch8,
			String ucfUserVch9, String ucfUserVch10, String ucfUserVch11, String ucfUserVch12, String ucfUserVch13,
			String ucfUserVch14, String ucfUserVch15, Number ucfUserNum1, Number ucfUserNum2, Number ucfUserNum3,
			Number ucfUserNum4, Number ucfUserNum5, Date ucfUserDate1, Date ucfUserDate2, Date ucfUserDate3,
			Date ucfUserDate4, Date ucfUserDate5, String ucfUserFlag1, String ucfUserFlag2, String ucfUserFlag3,
			String ucfUserFlag4, String ucfUserFlag5, String includeAllSuppliers, Date dateOflastEyeExam,
			String ucfUserVch2551, String ucfUserVch2552, String ucfUserVch2553, String ucfUserVch40001,
			String ucfUserVch40002, String userDefination, String miUserFlag);

	void deleteUser(String userId);

	int markUserAsDeleted(String userId);

	/**
	 * Takes no eye exam date; updatedateOflastEyeExam and updateUserDef are the methods here with
	 * such a parameter.
	 */
	int updateUser(String lastName, String firstName, String middleName, String fullName, String nameSuffix,
			String locationId, String departmentId, String centerId, String shift, String payrollId,
			String obsoleteRecordFlag, String ucfUserInfo1, String ucfUserInfo2, String ucfUserInfo3,
			String ucfUserInfo4, String userClass, String emailAddress, String userId, String userType,
			String ucfUserVch5, String ucfUserVch6, String ucfUserVch7, String ucfUserVch8, String ucfUserVch9,
			String ucfUserVch10, String ucfUserVch11, String ucfUserVch12, String ucfUserVch13,
			String ucfUserVch14, String ucfUserVch15, Number ucfUserNum1, Number ucfUserNum2, Number ucfUserNum3,
			Number ucfUserNum4, Number ucfUserNum5, Date ucfUserDate1, Date ucfUserDate2, Date ucfUserDate3,
			Date ucfUserDate4, Date ucfUserDate5, String ucfUserFlag1, String ucfUserFlag2, String ucfUserFlag3,
			String ucfUserFlag4, String ucfUserFlag5, String includeAllSuppliers, String ucfUserVch2551,
			String ucfUserVch2552, String ucfUserVch2553, String ucfUserVch40001, String ucfUserVch40002,
			String laborType, String miUserFlag);

	String getObsoleteFlag(String userId);

	int updateObsoleteFlag(String userId, String obsoleteRecordFlag);

	boolean isExistingUser(String userId);

	boolean isUserLocked(String userId);

	boolean isSoluminaUser(String userId);

	String selectSoluminaUserFullName(String userId);

	List selectUserNameAndType(String userId);

	Map selectUserInformation(String userId);

	/**
	 * Declared void, so callers get no existence result from the return value despite the select
	 * prefix.
	 */
	void selectUserWorkCenterExists(String userId, String assignedLocationId, String assignedDepartmentId,
			String assignedCenterId);

	List selectUserPrivilegeList(String userid);

	void obsoleteUser(String userId, String userToObsolete);

	List selectAllUserWithEnabledSupplierFlagList();

	boolean isRequiredLastEyeExamDate(String userId);

	int updatedateOflastEyeExam(String userId, Date dateOflastEyeExam);

	int updateLastDecertificationDate(String userId);

	int updateUserOverInspectionStatus(String userId, Date overInspectionStartDate, String status, String notes);

	int updateUserLevel(String userId, Number currentLevel, Number maxLevel, Date levelStartDate,
			String status, String underReviewFlag, String notes);

	int incrementRejectionCount(String userId);

	int decrementRejectionCount(String userId);

	Map selectUserAdvancementDetails(String userId);

	int updateUserAdvancementLevel(String userId, Number advanceToLevel, String notes, Date levelStartDate);

	List selectDatColUsers(String orderId, Number operationKey);

	/**
	 * Takes the two counts before the user id, unlike most methods here, which lead with it.
	 */
	int updateOverInspectionNoOfUnits(Number oiNoOfUnits, Number oiNoOfDataCollections, String userId);

	int updateTransactionRate(String userId, Number transactionRate);

	/**
	 * Both the flag and the notes come before userId, and the group is picked by groupNumber, the
	 * last argument.
	 */
	int updateUserOverInspUnits(String isGroupObsolete, String groupCompleteNotes, String userId,
			Number groupNumber);

	/**
	 * Takes the user id and then the user definition, the same leading pair that the three update
	 * methods for definitions below use.
	 */
	boolean selectLicenseUserDefExists(String userId, String userDef);

	Map selectUserDefDetails(String userId, String userDef);

	/**
	 * updateUserDef, updateMachineDef and updateSupplierDef share the leading userId and userDef
	 * pair but differ in the name and contact fields that follow. Only updateUserDef and
	 * updateSupplierDef take emailAddress and miUserFlag.
	 */
	int updateUserDef(String userId, String userDef, String lastName, String firstName, String middleName,
			String fullName, String nameSuffix, String locationId, String departmentId, String centerId,
			String shift, String payrollId, String userClass, String emailAddress, String userType,
			String includeAllSupp, String laborType, Date lastEyeExamDate, String obsoleteRecordFlag,
			String miUserFlag);

	int updateMachineDef(String userId, String userDef, String machineDesc, String locationId,
			String departmentId, String centerId, String shift, String userClass, String userType,
			String includeAllSupp, String obsoleteRecordFlag);

	int updateSupplierDef(String userId, String userDef, String supplierName, String emailAddress,
			String locationId, String departmentId, String centerId, String shift, String userClass,
			String userType, String includeAllSupp, String obsoleteRecordFlag, String miUserFlag);

	/**
	 * licenseName comes before userId, as in IsLicenseAlreadyAssignedToUser, while
	 * isValidAssignedLicenseUser takes a license type first.
	 */
	int deleteLicenseFromUser(String licenseName, String userId);

	boolean isValidAssignedLicenseUser(String licenseType, String userId);

	boolean IsLicenseAlreadyAssignedToUser(String licenseName, String userId);

	String selectSoluminaUserFullNameOrUserId(String userId);

	List selectUserOverInspectionUnitsGroups(String userId);

	List selectAllAlertsWithEnabledIncludeAllUsersFlag();

	boolean selectUserLaborTypeExists(String laborType);

	List getUserSecurityGroup(String userId);

	List geUserLicense(String userId);

	String selectUserDefinition(String userId);

	boolean selectUserSupplierExists(String userId, String supplierCode);

	boolean isMiUser(String userId);

	boolean isAnotherMiRoleAssigned(String userId);

	Number selectUserIdFromName(String userid);

}
