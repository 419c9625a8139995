/*
 * Validates and stores report configuration records and their report maintenance entries.
 * insertReport and updateReport share one sequence: a privilege check, a report level check, a
 * single-active-report check and a duplicate company and division check, then Y/N validation of
 * thirteen flags before the DAO call with the level and flags upper-cased. Insert fills null flags
 * with defaults first; update does not. deleteReport falls back to marking a report obsolete when
 * the delete violates integrity. The maintenance methods check mandatory fields and referenced IDs
 * and then hand off to the same DAO.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IReport;
import com.alvotor.solumina.sffnd.dao.IReportDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class ReportImpl implements IReport {
	/**
	 * Named after the runtime class, so a subclass logs under its own name.
	 */
	private Log logger = LogFactory.getLog(this.getClass());
	private IMessage message = null;
	/**
	 * Used only for its hasPrivilege check; the report methods ask it, not the validator, about
	 * CONFIG_UPDATE.
	 */
	private IUser privilege = null;
	private IReportDao reportDao = null;
	private IValidator validator = null;

	public void insertReport(String reportLevel, String activeReportFlag,
			String companyLogoImageFlag, String businessUnitDivisionFlag,
			String parentCompanyShortNameFlag,
			String parentCompanyFullNameFlag, String proprietaryInfoFlag,
			String oocOperatorControlFlag, String oocInitiateDiFlag,
			String oocSetCaFlag, String oocAutoWoStopFlag,
			String oocAutoWoRemovalFlag, String oocTrigDcSupergrpFlag,
			String obsoleteRecordFlag, String companyName,
			String companyImageObjectId, String businessUnitDivisionName,
			String parentCompanyFullName, String parentCompanyShortName,
			String proprietaryInfoStatement) {

		// The CONFIG_UPDATE check comes first, ahead of every field check and DAO call.
		boolean hasLookupReportUpdatePrivileges = privilege
				.hasPrivilege("CONFIG_UPDATE");
		if (!hasLookupReportUpdatePrivileges) {
			message.raiseError("MFI_51322");
		}

		validator.checkMandatoryField("Company Name", companyName);

		// Report level must be O, P or S in any case; it is upper-cased at the insert, so o is
		// stored as O.
		if (!(StringUtils.equalsIgnoreCase(reportLevel, "O")
				|| StringUtils.equalsIgnoreCase(reportLevel, "P") || StringUtils
					.equalsIgnoreCase(reportLevel, "S"))) {
			message.raiseError("MFI_87838");
		}

		// Only an exact upper-case Y triggers this lookup, and insert passes null as the last
		// argument where updateReport passes the report's own ID.
		if (StringUtils.equals(activeReportFlag, "Y")) {
			boolean activeSoluminaReportExists = reportDao
					.selectActiveSoluminaReportExists(activeReportFlag, "N",
							null);
			if (activeSoluminaReportExists) {
				message.raiseError("MFI_CF9531CC449846948C78BE2094E4E478");
			}
		}

		if (reportDao.selectSoluminaReportDuplicateCompanyNameExists(
				companyName, businessUnitDivisionName, null)) {
			// Builds the name shown in the error; stripEnd removes a trailing comma, so company
			// ABC with an empty division gives ABC, while a null division is joined as the text
			// null and stays.
			String composite = StringUtils.stripEnd((companyName + ","
					+ businessUnitDivisionName), ",");

			message.raiseError("MFI_51261", composite);
		}

		// Null flags get defaults before validation so they pass it: parent company full name,
		// proprietary info and the DC supergroup trigger default to Y, all the others to N. Empty
		// strings are not defaulted and fail validation.
		if (activeReportFlag == null) {
			activeReportFlag = "N";
		}

		if (companyLogoImageFlag == null) {
			companyLogoImageFlag = "N";
		}

		if (businessUnitDivisionFlag == null) {
			businessUnitDivisionFlag = "N";
		}

		if (parentCompanyShortNameFlag == null) {
			parentCompanyShortNameFlag = "N";
		}

		if (parentCompanyFullNameFlag == null) {
			parentCompanyFullNameFlag = "Y";
		}

		if (proprietaryInfoFlag == null) {
			proprietaryInfoFlag = "Y";
		}

		if (oocOperatorControlFlag == null) {
			oocOperatorControlFlag = "N";
		}

		if (oocInitiateDiFlag == null) {
			oocInitiateDiFlag = "N";
		}

		if (oocSetCaFlag == null) {
			oocSetCaFlag = "N";
		}

		if (oocAutoWoStopFlag == null) {
			oocAutoWoStopFlag = "N";
		}

		if (oocAutoWoRemovalFlag == null) {
			oocAutoWoRemovalFlag = "N";
		}

		if (oocTrigDcSupergrpFlag == null) {
			oocTrigDcSupergrpFlag = "Y";
		}

		if (obsoleteRecordFlag == null) {
			obsoleteRecordFlag = "N";
		}

		// Despite its name, this validation serves insert as well as update.
		validateFlagsForUpdate(activeReportFlag, companyLogoImageFlag,
				businessUnitDivisionFlag, parentCompanyShortNameFlag,
				parentCompanyFullNameFlag, proprietaryInfoFlag,
				oocOperatorControlFlag, oocInitiateDiFlag, oocSetCaFlag,
				oocAutoWoStopFlag, oocAutoWoRemovalFlag, oocTrigDcSupergrpFlag,
				obsoleteRecordFlag);

		// Upper-casing here means mixed-case flags that passed the case-insensitive checks are
		// stored as Y or N; the text fields pass through unchanged.
		reportDao.insertReport(reportLevel.toUpperCase(),
				activeReportFlag.toUpperCase(),
				companyLogoImageFlag.toUpperCase(),
				businessUnitDivisionFlag.toUpperCase(),
				parentCompanyShortNameFlag.toUpperCase(),
				parentCompanyFullNameFlag.toUpperCase(),
				proprietaryInfoFlag.toUpperCase(),
				oocOperatorControlFlag.toUpperCase(),
				oocInitiateDiFlag.toUpperCase(), oocSetCaFlag.toUpperCase(),
				oocAutoWoStopFlag.toUpperCase(),
				oocAutoWoRemovalFlag.toUpperCase(),
				oocTrigDcSupergrpFlag.toUpperCase(),
				obsoleteRecordFlag.toUpperCase(), companyName,
				companyImageObjectId, businessUnitDivisionName,
				parentCompanyFullName, parentCompanyShortName,
				proprietaryInfoStatement);
	}

	public void deleteReport(String reportId) {
		// The username is read up front because the obsolete fallback below needs it.
		String userName = ContextUtil.getUsername();
		boolean hasLookupReportUpdatePrivileges = privilege
				.hasPrivilege("CONFIG_UPDATE");
		if (!hasLookupReportUpdatePrivileges) {
			message.raiseError("MFI_51322");
		}
		validator.checkMandatoryField("Report ID", reportId);
		// A delete that violates integrity is logged at debug level and turned into an obsolete
		// marking with DELETED and the current user, so the record stays and no error is raised.
		try {
			reportDao.deleteReport(reportId);
		} catch (DataIntegrityViolationException dive) {
			logger.debug("ReportImpl[deleteReport]: reportId " + reportId
					+ " has child records. Setting report to obsolete.", dive);
			reportDao.makeReportObsolete(reportId, "DELETED", userName);
		}

	}

	public void updateReport(String reportId, String reportLevel,
			String activeReportFlag, String companyLogoImageFlag,
			String businessUnitDivisionFlag,
			String parentCompanyShortNameFlag,
			String parentCompanyFullNameFlag, String proprietaryInfoFlag,
			String oocOperatorControlFlag, String oocInitiateDiFlag,
			String oocSetCaFlag, String oocAutoWoStopFlag,
			String oocAutoWoRemovalFlag, String oocTrigDcSupergrpFlag,
			String obsoleteRecordFlag, String companyName,
			String companyImageObjectId, String businessUnitDivisionName,
			String parentCompanyFullName, String parentCompanyShortName,
			String proprietaryInfoStatement) {
		boolean hasLookupReportUpdatePrivileges = privilege
				.hasPrivilege("CONFIG_UPDATE");
		if (!hasLookupReportUpdatePrivileges) {
			message.raiseError("MFI_51322");
		}

		// Unlike insertReport, this comparison is case-sensitive: only upper-case O, P or S pass,
		// though the value is still upper-cased before the DAO call.
		if (!(StringUtils.equals(reportLevel, "O")
				|| StringUtils.equals(reportLevel, "P") || StringUtils.equals(
					reportLevel, "S"))) {
			message.raiseError("MFI_87838");
		}

		// Here the report's own ID goes to the DAO in both the active-report and the
		// duplicate-name lookups, where insert passes null.
		if (StringUtils.equals(activeReportFlag, "Y")) {
			boolean activeSoluminaReportExists = reportDao
					.selectActiveSoluminaReportExists(activeReportFlag, "N",
							reportId);
			if (activeSoluminaReportExists) {
				message.raiseError("MFI_CF9531CC449846948C78BE2094E4E478");
			}
		}

		if (reportDao.selectSoluminaReportDuplicateCompanyNameExists(
				companyName, businessUnitDivisionName, reportId)) {
			String composite = StringUtils.stripEnd((companyName + ","
					+ businessUnitDivisionName), ",");

			message.raiseError("MFI_51261", composite);
		}

		// No null defaults are applied on update, so any null flag fails this validation.
		validateFlagsForUpdate(activeReportFlag, companyLogoImageFlag,
				businessUnitDivisionFlag, parentCompanyShortNameFlag,
				parentCompanyFullNameFlag, proprietaryInfoFlag,
				oocOperatorControlFlag, oocInitiateDiFlag, oocSetCaFlag,
				oocAutoWoStopFlag, oocAutoWoRemovalFlag, oocTrigDcSupergrpFlag,
				obsoleteRecordFlag);

		reportDao.updateReport(reportLevel.toUpperCase(),
				activeReportFlag.toUpperCase(),
				companyLogoImageFlag.toUpperCase(),
				businessUnitDivisionFlag.toUpperCase(),
				parentCompanyShortNameFlag.toUpperCase(),
				parentCompanyFullNameFlag.toUpperCase(),
				proprietaryInfoFlag.toUpperCase(),
				oocOperatorControlFlag.toUpperCase(),
				oocInitiateDiFlag.toUpperCase(), oocSetCaFlag.toUpperCase(),
				oocAutoWoStopFlag.toUpperCase(),
				oocAutoWoRemovalFlag.toUpperCase(),
				oocTrigDcSupergrpFlag.toUpperCase(),
				obsoleteRecordFlag.toUpperCase(), companyName,
				companyImageObjectId, businessUnitDivisionName,
				parentCompanyFullName, parentCompanyShortName,
				proprietaryInfoStatement, reportId);
	}

	/**
	 * Checks that each of the thirteen flags is Y or N, ignoring case, raising a separate message
	 * key for each flag; null or empty values fail because equalsIgnoreCase is false for them.
	 */
	private void validateFlagsForUpdate(String activeReportFlag,
			String companyLogoImageFlag, String businessUnitDivisionFlag,
			String parentCompanyShortNameFlag,
			String parentCompanyFullNameFlag, String proprietaryInfoFlag,
			String oocOperatorControlFlag, String oocInitiateDiFlag,
			String oocSetCaFlag, String oocAutoWoStopFlag,
			String oocAutoWoRemovalFlag, String oocTrigDcSupergrpFlag,
			String obsoleteRecordFlag) {
		if (!(StringUtils.equalsIgnoreCase(activeReportFlag, "Y") || StringUtils
				.equalsIgnoreCase(activeReportFlag, "N"))) {
			message.raiseError("MFI_87836");
		}

		if (!(StringUtils.equalsIgnoreCase(companyLogoImageFlag, "Y") || StringUtils
				.equalsIgnoreCase(companyLogoImageFlag, "N"))) {
			message.raiseError("MFI_16FE1F66934E454B8EA33BB5EB903955");
		}

		if (!(StringUtils.equalsIgnoreCase(businessUnitDivisionFlag, "Y") || StringUtils
				.equalsIgnoreCase(businessUnitDivisionFlag, "N"))) {
			message.raiseError("MFI_E89D1A0B79484A5CB1BF91841A3515CA");
		}

		if (!(StringUtils.equalsIgnoreCase(parentCompanyShortNameFlag, "Y") || StringUtils
				.equalsIgnoreCase(parentCompanyShortNameFlag, "N"))) {
			message.raiseError("MFI_771C816D252D47DCB4F58BCA160A3D7A");
		}

		if (!(StringUtils.equalsIgnoreCase(parentCompanyFullNameFlag, "Y") || StringUtils
				.equalsIgnoreCase(parentCompanyFullNameFlag, "N"))) {
			message.raiseError("MFI_4CA65E5D44AB49B8BFAF420121D1D735");
		}

		if (!(StringUtils.equalsIgnoreCase(proprietaryInfoFlag, "Y") || StringUtils
				.equalsIgnoreCase(proprietaryInfoFlag, "N"))) {
			message.raiseError("MFI_38170F26B87F4F08B401E7164FD6DF50");
		}

		if (!(StringUtils.equalsIgnoreCase(oocOperatorControlFlag, "Y") || StringUtils
				.equalsIgnoreCase(oocOperatorControlFlag, "N"))) {
			message.raiseError("MFI_70C13845589A4AD48D4E29740067F28F");
		}

		if (!(StringUtils.equalsIgnoreCase(oocInitiateDiFlag, "Y") || StringUtils
				.equalsIgnoreCase(oocInitiateDiFlag, "N"))) {
			message.raiseError("MFI_6822BEF05D9F4BC086D5AFF7DD3DAE9C");
		}

		if (!(StringUtils.equalsIgnoreCase(oocSetCaFlag, "Y") || StringUtils
				.equalsIgnoreCase(oocSetCaFlag, "N"))) {
			message.raiseError("MFI_4D64ADE23C0744C29E89061B76636328");
		}

		if (!(StringUtils.equalsIgnoreCase(oocAutoWoStopFlag, "Y") || StringUtils
				.equalsIgnoreCase(oocAutoWoStopFlag, "N"))) {
			message.raiseError("MFI_F9827712B226485EB61FFC7314F1F1EC");
		}

		if (!(StringUtils.equalsIgnoreCase(oocAutoWoRemovalFlag, "Y") || StringUtils
				.equalsIgnoreCase(oocAutoWoRemovalFlag, "N"))) {
			message.raiseError("MFI_395B05863BFE4594BB3DDE6F2D4558D8");
		}

		if (!(StringUtils.equalsIgnoreCase(oocTrigDcSupergrpFlag, "Y") || StringUtils
				.equalsIgnoreCase(oocTrigDcSupergrpFlag, "N"))) {
			message.raiseError("MFI_F8BBE7FCFB4C44328BF1450AC020CE5E");
		}

		if (!(StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y") || StringUtils
				.equalsIgnoreCase(obsoleteRecordFlag, "N"))) {
			message.raiseError("MFI_7849BE5DB0744ECBBA9EABAD30B0FFAF");
		}

	}

	/**
	 * Creates a maintenance entry for an existing report: the report ID must exist, a non-empty
	 * input UDV ID must exist, and the report and type pair must not already have an entry.
	 */
	public void insertReportMaintance(String reportId, String reportTitle,
			String reportType, String inputUdvId, String activeFlag) {

		validator.checkMandatoryField("Report Type", reportType);
		validator.checkMandatoryField("Report Id", reportId);
		validator.checkMandatoryField("Report Title", reportTitle);
		boolean reportIdExist = reportDao.selectReportIdExists(reportId);
		if (!reportIdExist) {
			message.raiseError("MFI_6F3225C3F2CA483EA73FF4B75CD3F5EC", "Report");
		}
		// An empty or null input UDV ID skips the lookup and is passed to the DAO as given.
		if (StringUtils.isNotEmpty(inputUdvId)) {
			boolean inputUdvExist = reportDao.selectInputUdvIdExists(inputUdvId);
			if (!inputUdvExist) {
				message.raiseError("MFI_DB96EB31C76A481EBCB9B36606489A69");
			}
		}
		boolean reportExist = reportDao.selectReportMaintenanceExist(reportId,reportType);
		if (reportExist) {
			message.raiseError("MFI_6B2BEC870AF7404FB951DB26341CB3A0");
		}
		// The DAO takes the type before the title here, while updateReportMaintenance takes the
		// title before the type.
		reportDao.insertReportMaintenance(reportId, reportType, reportTitle,
				inputUdvId, activeFlag);
	}

	@Override
	public void updateReportMaintance(String reportId, String reportTitle,
			String reportType, String inputUdvId, String activeFlag) {

		validator.checkMandatoryField("Report Type", reportType);
		validator.checkMandatoryField("Report Id", reportId);
		validator.checkMandatoryField("Report Title", reportTitle);
		// Besides the mandatory fields, only the optional input UDV is looked up; the report ID
		// and the existing entry go to the DAO without a lookup, and no privilege check is made.
		if (StringUtils.isNotEmpty(inputUdvId)) {
			boolean inputUdvExist = reportDao
					.selectInputUdvIdExists(inputUdvId);
			if (!inputUdvExist) {
				message.raiseError("MFI_DB96EB31C76A481EBCB9B36606489A69");
			}
		}
		reportDao.updateReportMaintenance(reportId, reportTitle, reportType,
				inputUdvId, activeFlag);

	}

	@Override
	public void deleteReportMaintenance(String reportId, String reportType) {

		// Goes straight to the DAO with no privilege, mandatory-field or integrity handling, so
		// any DAO exception reaches the caller.
		reportDao.deleteReportMaintenance(reportId, reportType);

	}

	/**
	 * The methods dereference the four collaborators without null checks, so each must be set
	 * through these setters before use.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setPrivilege(IUser privilege) {
		this.privilege = privilege;
	}

	public void setReportDao(IReportDao reportDao) {
		this.reportDao = reportDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

}
