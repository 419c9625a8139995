package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IUser;
import com.alvotor.solumina.sffnd.dao.IUserDao;
import com.alvotor.solumina.sfwid.dao.IOrderExecUserDao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Foundation user services on the user profile (SFFND_USER): creating, updating and deleting a
 * user with its user fields, reading its name and privileges, and the over-inspection
 * transaction rate (PRODUCTION_RATE), the share of the user's over-inspected data collections
 * that were not rejected, in percent, which decides the user's audit level advancement.
 */
public class UserImpl implements IUser {

	private Log logger = LogFactory.getLog(getClass());

	private IUserDao userDao = null;
	private IValidator validator = null;
	private IMessage message = null;

	@Reference
	private IOrderExecUserDao orderExecUserDao;

	/**
	 * Creates the user. A machine description or a supplier name, when given, becomes the full
	 * name of a machine or supplier user of that user definition. The user must not exist yet
	 * (MFI_20380). ucfUserInfo5 is the fifth user field, as ucfUserVch5, which wins when both are
	 * given. The supplier code has no column of the profile and is not stored.
	 */
	public void insertUser(String userId, String lastName, String firstName, String middleName, String fullName,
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
			String supplierEmailAddress, String miUserFlag) {
		validator.checkMandatoryField("User ID", userId);
		if (userDao.isSoluminaUser(userId)) {
			message.raiseError("MFI_20380");
		}
		userDao.insertUser(userId, lastName, firstName, middleName, fullName, nameSuffix, locationId, departmentId,
				centerId, shift, payrollId, obsoleteRecordFlag, ucfUserInfo1, ucfUserInfo2, ucfUserInfo3, ucfUserInfo4,
				userClass, emailAddress, userType, laborType, StringUtils.defaultIfEmpty(ucfUserVch5, ucfUserInfo5),
				ucfUserVch6, ucfUserVch7, ucfUserVch8, ucfUserVch9, ucfUserVch10, ucfUserVch11, ucfUserVch12,
				ucfUserVch13, ucfUserVch14, ucfUserVch15, ucfUserNum1, ucfUserNum2, ucfUserNum3, ucfUserNum4,
				ucfUserNum5, ucfUserDate1, ucfUserDate2, ucfUserDate3, ucfUserDate4, ucfUserDate5, ucfUserFlag1,
				ucfUserFlag2, ucfUserFlag3, ucfUserFlag4, ucfUserFlag5, includeAllSuppliers, dateOflastEyeExam,
				ucfUserVch2551, ucfUserVch2552, ucfUserVch2553, ucfUserVch40001, ucfUserVch40002, userDefinition,
				miUserFlag);
		if (StringUtils.isNotEmpty(machineDescription)) {
			userDao.updateMachineDef(userId, userDefinition, machineDescription, locationId, departmentId, centerId,
					shift, userClass, userType, includeAllSuppliers, obsoleteRecordFlag);
		} else if (StringUtils.isNotEmpty(supplierName)) {
			userDao.updateSupplierDef(userId, userDefinition, supplierName, supplierEmailAddress, locationId,
					departmentId, centerId, shift, userClass, userType, includeAllSuppliers, obsoleteRecordFlag,
					miUserFlag);
		}
	}

	/**
	 * Updates the user and its user fields; the user must exist (MFI_20381). The date of the last
	 * eye exam is changed only when one is given.
	 */
	public void updateUser(String userId, String lastName, String firstName, String middleName, String fullName,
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
			String miUserFlag) {
		validator.checkMandatoryField("User ID", userId);
		int rowCount = userDao.updateUser(lastName, firstName, middleName, fullName, nameSuffix, locationId,
				departmentId, centerId, shift, payrollId, obsoleteRecordFlag, ucfUserInfo1, ucfUserInfo2, ucfUserInfo3,
				ucfUserInfo4, userClass, emailAddress, userId, userType,
				StringUtils.defaultIfEmpty(ucfUserVch5, ucfUserInfo5), ucfUserVch6, ucfUserVch7, ucfUserVch8,
				ucfUserVch9, ucfUserVch10, ucfUserVch11, ucfUserVch12, ucfUserVch13, ucfUserVch14, ucfUserVch15,
				ucfUserNum1, ucfUserNum2, ucfUserNum3, ucfUserNum4, ucfUserNum5, ucfUserDate1, ucfUserDate2,
				ucfUserDate3, ucfUserDate4, ucfUserDate5, ucfUserFlag1, ucfUserFlag2, ucfUserFlag3, ucfUserFlag4,
				ucfUserFlag5, includeAllSuppliers, ucfUserVch2551, ucfUserVch2552, ucfUserVch2553, ucfUserVch40001,
				ucfUserVch40002, laborType, miUserFlag);
		if (rowCount == 0) {
			message.raiseError("MFI_20381");
		}
		if (dateOflastEyeExam != null) {
			userDao.updatedateOflastEyeExam(userId, dateOflastEyeExam);
		}
	}

	/**
	 * Removes the user's profile row.
	 */
	public void deleteUser(String userId) {
		userDao.deleteUser(userId);
	}

	public String getUserName(String userId) {
		return userDao.selectSoluminaUserFullName(userId);
	}

	public List getUserPrivilegeList(String userId) {
		return userDao.selectUserPrivilegeList(userId);
	}

	/**
	 * Stores the user's transaction rate: the over-inspected data collections (since the counters
	 * were last reset) less the rejected ones, in percent of the over-inspected ones, rounded to
	 * two decimals and never below zero; e.g. 20 data collections with 1 rejection give 95. With
	 * no over-inspected data collection there is nothing to rate, and the stored rate stays.
	 */
	public void calculateTransactionRate(String userId) {
		Map levelInformation = orderExecUserDao.selectLevelInformation(userId);
		Number dataCollections = (Number) levelInformation.get("OI_NO_OF_DATA_COLLECTIONS");
		Number rejects = (Number) levelInformation.get("NO_OF_REJECTS");
		if (dataCollections == null || dataCollections.intValue() <= 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("No over-inspected data collection of user " + userId + "; transaction rate unchanged");
			}
			return;
		}
		BigDecimal total = new BigDecimal(dataCollections.toString());
		BigDecimal rejected = rejects == null ? BigDecimal.ZERO : new BigDecimal(rejects.toString()).max(BigDecimal.ZERO);
		BigDecimal accepted = total.subtract(rejected).max(BigDecimal.ZERO);
		BigDecimal transactionRate = accepted.multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP);
		userDao.updateTransactionRate(userId, transactionRate);
	}

	public void setUserDao(IUserDao userDao) {
		this.userDao = userDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}
}
