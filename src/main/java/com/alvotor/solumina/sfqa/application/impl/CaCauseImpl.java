package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.application.ICaCause;
import com.alvotor.solumina.sfqa.dao.ICaCauseDao;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.ICaDefectTypeDao;
import com.alvotor.solumina.sfqa.dao.ICaDiscrepancyItemDao;

import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DuplicateKeyException;

/**
 * Service for a CA's cause types; every change first checks CA queue privilege, then marks the
 * Root Cause Analysis block pending.
 */
public class CaCauseImpl implements ICaCause {

	private ICaCauseDao caCauseDao = null;
	private IValidator validator = null;
	private IMessage message = null;
	private IParse parse = null;
	private ICaDefectTypeDao caDefectTypeDao = null;
	private ICaDiscrepancyItemDao caDiscrepancyItemDao = null;
	private ICaDao caDao = null;
	private IEvent event = null;
	private Log logger = LogFactory.getLog(CaCauseImpl.class);
	@Reference
	private ICa ca = null;

	public CaCauseImpl() {
		super();
	}

	public void deleteCauseType(String caId, String processType,
			String causeType) {
		// The process type argument is dropped; the existence check derives the process type from
		// the CA id.
		deleteCauseType(caId, causeType);
	}

	/**
	 * Delete a CA Cause Type.
	 * 
	 * <dl>
	 * <dt><b>Rules:</b></dt>
	 * <dd>
	 * <ol style="list-style-type:decimal">
	 * <li>CA must be in a status other than EFFECTIVE, NON_EFFECTIVE or
	 * CANCEL.
	 * </ol>
	 * </dd>
	 * </dl>
	 */
	public void deleteCauseType(String caId, String causeType) {

		// User privileges and CA Queue membership.
		ca.checkCaQueuePrivilege(caId);

		// Verify that CA status is not final or canceled.
		Map map = caDao.selectCaDescription(caId);
		// Status comparison is exact and case-sensitive; a stored status in another case would
		// pass the final-status check.
		String caStatus = (String) map.get("CA_STATUS");
		ArrayList statusCollection = new ArrayList<String>();
		// Upper-casing the literals yields EFFECTIVE and NON_EFFECTIVE, matching the literal
		// CANCEL.
		statusCollection.add(StringUtils.upperCase("Effective"));
		statusCollection.add(StringUtils.upperCase("Non_Effective"));
		statusCollection.add("CANCEL");
		if (statusCollection.contains(caStatus)) {
			// Cause Type cannot be removed from a corrective action that is in
			// final status.
			message.raiseError("MFI_50058");
		}

		// Perform the delete.
		caCauseDao.deleteCaCause(caId, causeType);

		// Update the Root Cause Analysis block status to Pending if required.
		ca.updateCaBlockStatusToPending(caId, null, "Root Cause Analysis", null);
	}

	public void insertCauseType(String caId, String processType,
			String causeType) {
		// Defect type, resource type, tool, machine and process type all go in as null, so neither
		// resource-type rule applies.
		insertCauseType(caId, causeType, null, null, null, null, null);
	}

	/**
	 * Insert a CA Cause Type.
	 * <dl>
	 * <dt><b>Rules:</b></dt>
	 * <dd>
	 * <ol style="list-style-type:decimal">
	 * <il>User must have privilege CA_UPDATE. <il>Cause Type is required.
	 * <il>If Responsible Resource Type is "Tool" then tool no is required.
	 * <il>If Responsible Resource Type is "Machine" then machine no is
	 * required. <il>Cause type must exists in the system for the specified
	 * process type.
	 * </ol>
	 * </dd>
	 * </dl>
	 */
	@Override
	public void insertCauseType(String caId, String causeType,
			String defectType, String respResourceType, String relatedToolNo,
			String relatedMachineNo, String processType) {
		// All validation runs before the insert, so a failed rule writes nothing and leaves the
		// block status unchanged.
		String userName = this.validationForCaCause(caId, causeType,
				respResourceType, relatedToolNo, relatedMachineNo);

		// A duplicate cause type is only logged, not raised; the caller sees success and the block
		// status is still set to pending.
		try {
			caCauseDao.insertCaCause(caId, causeType, userName, defectType,
					respResourceType, relatedToolNo, relatedMachineNo,
					processType);
		} catch (DuplicateKeyException e) {
			logger.error("Unique index or primary key violation");
		}
		ca.updateCaBlockStatusToPending(caId, null, "Root Cause Analysis", null);
	}

	/**
	 * Validates the CA Cause input and returns the current user name.
	 */
	protected String validationForCaCause(String caId, String causeType,
			String respResourceType, String relatedToolNo,
			String relatedMachineNo) {
		// User privileges and CA Queue membership.
		ca.checkCaQueuePrivilege(caId);
		// Get userName
		String userName = ContextUtil.getUsername();
		// Verify that CauseType is present
		validator.checkMandatoryField("Cause Type", causeType, "MFI_50055");

		// if ResponsibleResourceType is Tool then relatedToolNo is mandatory
		this.raiseErrorIfMandatoryFieldNotAssignedForResponsibleResourceTypeTool(
				respResourceType, relatedToolNo);

		// if ResponsibleResourceType is Machine then relatedMachineNo is mandatory
		this
				.raiseErrorIfMandatoryFieldNotAssignedForResponsibleResourceTypeMachine(
						respResourceType, relatedMachineNo);

		// User requires privilege CA_UPDATE.
		validator.checkUserPrivilege("CA_UPDATE");

		// Verify that CA status is not final or canceled.
		this.raiseErrorIfCaIsCanceledOrFinalStatus(caId);

		// Message ERROR if Cause Type does not exist for this process type.
		this.raiseErrorIfCauseTypeDoesNotExistsInSystem(caId, causeType);
		// The user name is read after the queue privilege check but before the other checks; it is
		// returned for the audit column of the insert.
		return userName;
	}

	/**
	 * Message ERROR if Cause Type does not exist for this process type.
	 * 
	 * @param causeType
	 */
	protected void raiseErrorIfCauseTypeDoesNotExistsInSystem(String caId,
			String causeType) {
		// The lookup uses the CA id, not a process type argument, to decide which process types
		// are allowed.
		boolean causeTypeExists = caCauseDao.selectCauseTypeInProcessTypeExists(
				caId, causeType);
		if (!causeTypeExists) {
			message.raiseError("MFI_50086");
		}
	}

	/**
	 * Verify that CA status is not final or canceled.
	 * 
	 * @param caId
	 */
	protected void raiseErrorIfCaIsCanceledOrFinalStatus(String caId) {
		Map map;
		String caStatus;
		ArrayList statusCollection;
		map = caDao.selectCaDescription(caId);
		caStatus = (String) map.get("CA_STATUS");
		statusCollection = new ArrayList<String>();
		statusCollection.add(StringUtils.upperCase("Effective"));
		statusCollection.add(StringUtils.upperCase("Non_Effective"));
		statusCollection.add("CANCEL");
		// Same final-status set as deletion, but with the add-specific message.
		if (statusCollection.contains(caStatus)) {
			// Cause Type cannot be added to a corrective action that is in
			// final status.
			message.raiseError("MFI_50054");
		}
	}

	/**
	 * If the responsible resource type is Machine, machine no is required
	 * <p>
	 * 
	 * @param respResourceType
	 * @param relatedMachineNo
	 */
	protected void raiseErrorIfMandatoryFieldNotAssignedForResponsibleResourceTypeMachine(
			String respResourceType, String relatedMachineNo) {
		// The match ignores case, so "Machine" and "machine" both require a machine number; any
		// other value needs neither number.
		if (StringUtils.equalsIgnoreCase(respResourceType, "MACHINE")) {
			validator.checkMandatoryField("Related Machine No.",
					relatedMachineNo);
		}
	}

	/**
	 * if ResponsibleResourceType is Tool then relatedToolNo is mandatory
	 * <p>
	 * 
	 * @param respResourceType
	 * @param relatedToolNo
	 */
	protected void raiseErrorIfMandatoryFieldNotAssignedForResponsibleResourceTypeTool(
			String respResourceType, String relatedToolNo) {
		// The match ignores case, so "tool" also requires a tool number.
		if (StringUtils.equalsIgnoreCase(respResourceType, "TOOL")) {
			validator.checkMandatoryField("Related Tool No.", relatedToolNo);
		}
	}

	public void setCaCauseDao(ICaCauseDao caCauseDao) {
		this.caCauseDao = caCauseDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setCaDefectTypeDao(ICaDefectTypeDao caDefectTypeDao) {
		this.caDefectTypeDao = caDefectTypeDao;
	}

	public void setCaDiscrepancyItemDao(ICaDiscrepancyItemDao caDiscrepancyItemDao) {
		this.caDiscrepancyItemDao = caDiscrepancyItemDao;
	}

	public void setCaDao(ICaDao caDao) {
		this.caDao = caDao;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setCa(ICa ca) {
		this.ca = ca;
	}

	public void setLog(Log logger) {
		this.logger = logger;
	}
}
