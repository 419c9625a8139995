package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.application.ICaCode;
import com.alvotor.solumina.sfqa.dao.ICaCodeDao;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Maintains CA codes and their assignment to CAs; code maintenance needs SYSADMIN_EDIT, assignment
 * needs CA_UPDATE.
 */
public class CaCodeImpl implements ICaCode {

	private IMessage message = null;
	private ICaCodeDao caCodeDao = null;
	private IValidator validator = null;

	public CaCodeImpl() {
		super();
	}

	/**
	 * Insert CA Code
	 */
	public void insertCaCode(final String caCode, final String caCodeDescription) {

		// Get Username information from the context.
		String userName = ContextUtil.getUsername();

		// User requires privilege SYSADMIN_EDIT
		validator.checkUserPrivilege("SYSADMIN_EDIT");

		// Mandatory field check - User must input CA_CODE.
		validator.checkMandatoryField("CA Code", caCode);

		// CA Code ID
		String caCodeId = caCodeDao.selectNextCaCodeSequence();

		// The sequence is fetched before the duplicate check, so a rejected duplicate still
		// consumes one id.
		boolean caCodeExists = caCodeDao.selectCaCodeExists(caCode);

		// If CA Code already exists
		if (caCodeExists) {
			message.raiseError("MFI_20380");
		}
		// Perform the insert of CA Code.
		caCodeDao.insertCaCode(caCodeId, caCode, caCodeDescription, userName);
	}

	/**
	 * Update CA Code
	 */
	public void updateCaCode(final String caCodeId, final String caCode,
			final String caCodeDescription, final String obsoleteRecordFlag) {

		// Get Username information from the context.
		String userName = ContextUtil.getUsername();

		// User requires privilege SYSADMIN_EDIT
		validator.checkUserPrivilege("SYSADMIN_EDIT");

		// Mandatory field check - User must input CA_CODE.
		validator.checkMandatoryField("CA Code", caCode);

		// CA Code of the caCodeId
		String oldCaCode = caCodeDao.selectCaCode(caCodeId);

		// The uniqueness check runs only when the code text changes, so saving a record with its
		// own code does not collide with itself.
		if (!StringUtils.equals(caCode, oldCaCode)) {
			boolean caCodeExists = caCodeDao.selectCaCodeExists(caCode);
			if (caCodeExists) {
				message.raiseError("MFI_20380");
			}
		}
		caCodeDao.updateCaCode(caCode, caCodeDescription, userName,
				obsoleteRecordFlag, caCodeId);
	}

	public void deleteCaCode(final String caCodeId) {

		// Get Username information from the context.
		String userName = ContextUtil.getUsername();

		// User requires privilege SYSADMIN_EDIT
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		// A delete that breaks referential integrity falls back to setting the obsolete flag to Y
		// and shows an informational message instead of failing.
		try {
			caCodeDao.deleteCaCode(caCodeId);
		} catch (DataIntegrityViolationException dataIntegrityViolationException) {
			// CA Code is still referenced; mark it obsolete instead.
			caCodeDao.updateCaCode("Y", userName, caCodeId);
			message.showMessage("MFI_53688");
		}
	}

	/**
	 * Assign CA Code to CA
	 */
	public void assignCorrectiveActionCode(String caId, String caCodeId) {

		// Get Username information from the context.
		String userName = ContextUtil.getUsername();

		// User requires privilege CA_UPDATE
		validator.checkUserPrivilege("CA_UPDATE");

		// This overload checks the CA-to-code link, not the code text.
		boolean caCodeExists = caCodeDao.selectCaCodeExists(caId, caCodeId);

		// If CA Code already assigned
		if (caCodeExists) {
			message.raiseError("MFI_DDC07BDC4EDA4D5E896E1D84F1166022");
		}
		// Perform the assigning of CA Code.
		caCodeDao.assignCaCode(caId, caCodeId, userName);
	}

	/**
	 * Unassign CA Code to CA
	 */
	public void unassignCorrectiveActionCode(String caId, String caCodeId) {

		// User requires privilege CA_UPDATE
		validator.checkUserPrivilege("CA_UPDATE");

		// Perform the unassigning of CA Code.
		caCodeDao.unassignCaCode(caId, caCodeId);
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setCaCodeDao(ICaCodeDao caCodeDao) {
		this.caCodeDao = caCodeDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

}
