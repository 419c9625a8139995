package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class DispositionImpl implements IDisposition {

	private IDispositionDao dispositionDao = null;
	private IMessage message = null;
	private IValidator validator = null;
	protected final Log logger = LogFactory.getLog(DispositionImpl.class);
	/* Dao references */
	private IDiscrepancyDao discrepancyDao;

	/* **************************************************************************
	 * Solumina managed references
	 ************************************************************************** */

	@Reference
	private IDiscrepancy discrepancy = null;

	/**
	 * Deletes a record in Document Type table.
	 *
	 * @param dispositionDocumentType
	 */
	public void deleteDocumentType(String dispositionDocumentType) {
		String userName = ContextUtil.getUsername();

		validator.checkUserPrivilege("LOOKUP_UPDATE");

		// If the delete hits a foreign key, the document type is not removed. It is marked
		// obsolete as the same user instead, and an informational message replaces the error.
		try {

			int count =
				dispositionDao.deleteDispositionDocumentType(dispositionDocumentType);

			// Zero rows deleted means the type did not exist, so the error is raised rather than
			// passing silently.
			if (count == 0) {
				message.raiseError("MFI_20381");
			}

		} catch (DataIntegrityViolationException exception) {

			logger.debug(exception.getMessage(), exception);

			dispositionDao.updateDispositionDocumentTypeAsObsolete("Y",
					userName, dispositionDocumentType);
			message.showMessage("MFI_53688");

		}
	}

	/**
	 * Creates a new record in Document Type table.
	 *
	 * @param dispositionDocumentType
	 * @param dispositionDocumentDescription
	 */
	public void insertDocumentType(String dispositionDocumentType,
			String dispositionDocumentDescription) {
		String userName = ContextUtil.getUsername();
		validator.checkUserPrivilege("CONFIG_UPDATE");
		validator.checkMandatoryField("DOC TYPE", dispositionDocumentType);

		try {

			// The lookup uses the upper-cased code, but the insert below stores the code as given.
			// An existing row in either state ends in an error, so the only path to an insert is
			// the empty-result exception.
			String obsoleteRecordFlag =
				dispositionDao.selectObsoleteRecordFlag(StringUtils.upperCase(
						dispositionDocumentType));

			// An obsolete existing row gets its own error, so it can be told apart from an active
			// duplicate.
			if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")) {
				message.raiseError("MFI_52985");
			} else {
				message.raiseError("MFI_20380");
			}

		} catch (EmptyResultDataAccessException exception) {

			logger.debug(exception.getMessage(), exception);

			// A new document type is always created non-obsolete, with flag "N".
			dispositionDao.insertDispositionDocumentType(dispositionDocumentType,
					userName, dispositionDocumentDescription, "N");
		}
	}

	/**
	 * Update the obsolete record flag in Document type table.
	 *
	 * @param dispositionDocumentType
	 * @param dispositionDocumentDescription
	 * @param obsoleteRecordFlag
	 */
	public void updateDocumentType(String dispositionDocumentType,
			String dispositionDocumentDescription, String obsoleteRecordFlag) {
		String userName = ContextUtil.getUsername();

		validator.checkUserPrivilege("CONFIG_UPDATE");
		validator.checkMandatoryField("OBSOLETE RECORD FLAG",
				obsoleteRecordFlag);

		int count =
			dispositionDao.updateDispositionDocumentType(
					dispositionDocumentDescription, userName,
					obsoleteRecordFlag, dispositionDocumentType);

		if (count == 0) {
			message.raiseError("MFI_9AF3DE02B5254595B09562BF0EDC45F6");
		}
	}

	/**
	 * Creates a new record in Disposition Type table.
	 *
	 * @param dispositionType
	 * @param dispositionDescription
	 * @param scrapFlag
	 * @param rejectFlag
	 * @param dispositionInstructionFlag
	 */
	public void insertDispositionType(String dispositionType,
			String dispositionDescription, String scrapFlag,
			String rejectFlag, String dispositionInstructionFlag) {
		// The short overloads default to "Process Order" and visible "Y". They pass null for
		// return-to-vendor, return-to-inventory, DI workflow and rework hold.
		this.insertDispositionType(dispositionType, dispositionDescription,
				scrapFlag, rejectFlag, dispositionInstructionFlag, "N",
				"Process Order", "Y");
	}

	/**
	 * Creates a new record in Disposition Type table.
	 *
	 * @param dispositionType
	 * @param dispositionDescription
	 * @param scrapFlag
	 * @param rejectFlag
	 * @param dispositionInstructionFlag
	 * @param obsoleteRecordFlag
	 * @param discrepancyType
	 * @param isVisible
	 */
	public void insertDispositionType(String dispositionType,
			String dispositionDescription, String scrapFlag,
			String rejectFlag, String dispositionInstructionFlag,
			String obsoleteRecordFlag, String discrepancyType,
			String isVisible) {
		insertDispositionType(dispositionType, dispositionDescription,
				scrapFlag, rejectFlag, dispositionInstructionFlag,
				obsoleteRecordFlag, discrepancyType, isVisible, null, null);
	}

	/**
	 * Creates a new record in Disposition Type table.
	 *
	 * @param dispositionType
	 * @param dispositionDescription
	 * @param scrapFlag
	 * @param rejectFlag
	 * @param dispositionInstructionFlag
	 * @param obsoleteRecordFlag
	 * @param discrepancyType
	 * @param isVisible
	 * @param returnToVendorFlag
	 * @param rtInventoryFlag
	 * @param diWorkFlow
	 * @param enableVerifyReworkHold
	 */
	public void insertDispositionType(String dispositionType,
			String dispositionDescription, String scrapFlag,
			String rejectFlag, String dispositionInstructionFlag,
			String obsoleteRecordFlag, String discrepancyType,
			String isVisible, String returnToVendorFlag,
			String rtInventoryFlag, String diWorkFlow,
			String enableVerifyReworkHold) {

		validator.checkUserPrivilege("LOOKUP_QACODE_UPDATE");
		validator.checkMandatoryField("Disposition Type", dispositionType);

		// SQA discrepancy types may not carry disposition instructions. This check runs before the
		// flag-combination checks, so its error takes precedence.
		boolean isDispositionTypeForSQA =
			dispositionDao.selectDocumentTypeExists("Discrepancy",
					discrepancyType, "SQA");

		if (isDispositionTypeForSQA &&
			StringUtils.equalsIgnoreCase("Y", dispositionInstructionFlag)) {
			message.raiseError(
					"MFI_CD7B53D40CAD43E284B7C1F6FECF11A7",
					discrepancyType);
		}

		// Disposition instructions require the reject flag. Only an explicit "N" fails here; a
		// null or empty reject flag passes.
		if (StringUtils.equalsIgnoreCase("Y", dispositionInstructionFlag)
				&& StringUtils.equalsIgnoreCase("N", rejectFlag)) {
			message.raiseError("MFI_57028");
		}

		// Scrap, return-to-vendor and return-to-inventory each require reject "Y". Unlike the
		// check above, a null reject flag fails here.
		if (!StringUtils.equalsIgnoreCase("Y", rejectFlag)
				&& (StringUtils.equalsIgnoreCase("Y", scrapFlag)
						|| StringUtils.equalsIgnoreCase("Y",
								returnToVendorFlag) || StringUtils
								.equalsIgnoreCase("Y", rtInventoryFlag))) {
			message.raiseError("MFI_569B3579BA294AB8B6A0AC416406CDB1");
		}

		// At most one of scrap, return-to-vendor and return-to-inventory may be "Y". For example,
		// scrap "Y" with return-to-vendor "Y" fails, while scrap "Y" alone passes.
		if ((StringUtils.equalsIgnoreCase(scrapFlag, "Y") && StringUtils
				.equalsIgnoreCase(returnToVendorFlag, "Y"))
				|| (StringUtils.equalsIgnoreCase(scrapFlag, "Y") && StringUtils
						.equalsIgnoreCase(rtInventoryFlag, "Y"))
				|| (StringUtils.equalsIgnoreCase(returnToVendorFlag, "Y") && StringUtils
						.equalsIgnoreCase(rtInventoryFlag, "Y"))) {
			message.raiseError("MFI_EF094C4BB89648CCA25C9E63213FB1CF");
		}

		String currentObsoleteRecordFlag =
			dispositionDao.selectObsoleteRecordFlagType(dispositionType,
					discrepancyType);

		// A null flag means no row exists for this type and discrepancy-type pair, so only null
		// reaches the insert. Any non-null value, whether "Y" or otherwise, raises an error.
		if (StringUtils.equalsIgnoreCase(currentObsoleteRecordFlag, "Y")) {
			message.raiseError("MFI_52985");
		} else if ((currentObsoleteRecordFlag != null)
				&& !StringUtils.equalsIgnoreCase(currentObsoleteRecordFlag, null)) {
			message.raiseError("MFI_20380");
		} else {
			// Blank obsolete and visible flags are stored as "N"; the other flags are stored as
			// passed, including null.
			dispositionDao.insertDispositionType(dispositionType,
					dispositionDescription, scrapFlag, rejectFlag,
					dispositionInstructionFlag, ContextUtil.getUsername(),
					StringUtils.defaultIfEmpty(obsoleteRecordFlag, "N"),
					discrepancyType, StringUtils.defaultIfEmpty(isVisible,
							"N"), returnToVendorFlag, rtInventoryFlag,
							diWorkFlow, enableVerifyReworkHold);
		}
	}

	/**
	 * Update the record in Disposition Type table.
	 *
	 * @param dispositionType
	 * @param dispositionDescription
	 * @param scrapFlag
	 * @param rejectFlag
	 * @param dispositionInstructionFlag
	 * @param obsoleteRecordFlag
	 */
	public void updateDispositionType(String dispositionType,
			String dispositionDescription, String scrapFlag,
			String rejectFlag, String dispositionInstructionFlag,
			String obsoleteRecordFlag) {
		updateDispositionType(dispositionType, dispositionDescription,
				scrapFlag, rejectFlag, dispositionInstructionFlag,
				obsoleteRecordFlag, "Process Order", "Y");
	}

	/**
	 * Update the record in Disposition Type table.
	 *
	 * @param dispositionType
	 * @param dispositionDescription
	 * @param scrapFlag
	 * @param rejectFlag
	 * @param dispositionInstructionFlag
	 * @param obsoleteRecordFlag
	 * @param discrepancyType
	 * @param isVisible
	 */
	public void updateDispositionType(String dispositionType,
			String dispositionDescription, String scrapFlag,
			String rejectFlag, String dispositionInstructionFlag,
			String obsoleteRecordFlag, String discrepancyType,
			String isVisible) {

		updateDispositionType(dispositionType, dispositionDescription,
				scrapFlag, rejectFlag, dispositionInstructionFlag,
				obsoleteRecordFlag, discrepancyType, isVisible, null, null);

	}

	/**
	 * Update the record in Disposition Type table.
	 *
	 * @param dispositionType
	 * @param dispositionDescription
	 * @param scrapFlag
	 * @param rejectFlag
	 * @param dispositionInstructionFlag
	 * @param obsoleteRecordFlag
	 * @param discrepancyType
	 * @param isVisible
	 * @param returnToVendorFlag
	 * @param rtInventoryFlag
	 * @param diWorkFlow
	 * @param enableVerifyReworkHold
	 */
	public void updateDispositionType(String dispositionType,
			String dispositionDescription, String scrapFlag,
			String rejectFlag, String dispositionInstructionFlag,
			String obsoleteRecordFlag, String discrepancyType,
			String isVisible, String returnToVendorFlag,
			String rtInventoryFlag, String diWorkFlow,
			String enableVerifyReworkHold) {

		validator.checkUserPrivilege("LOOKUP_QACODE_UPDATE");
		validator.checkMandatoryField("Disposition Type", dispositionType);
		validator.checkMandatoryField("Obsolete Record Flag",
				obsoleteRecordFlag);

		// The map keys must match the names read in validateDispositionTypeWithReservedFlag. A
		// misspelt key yields null there and a NullPointerException on .toString().
		Map<String, String> dispositionTypeInformationMap = new HashMap<String, String>();
		dispositionTypeInformationMap.put("dispType", dispositionType);
		dispositionTypeInformationMap.put("dispDesc", dispositionDescription);
		dispositionTypeInformationMap.put("scrapFlag", scrapFlag);
		dispositionTypeInformationMap.put("rejectFlag", rejectFlag);
		dispositionTypeInformationMap.put("dispInstrFlag",
				dispositionInstructionFlag);
		dispositionTypeInformationMap.put("obsoleteRecordFlag",
				obsoleteRecordFlag);
		dispositionTypeInformationMap.put("discType", discrepancyType);
		dispositionTypeInformationMap.put("isVisible", isVisible);
		dispositionTypeInformationMap.put("returnToVendor", returnToVendorFlag);
		dispositionTypeInformationMap.put("returnToInventoryFlag",
				rtInventoryFlag);
		dispositionTypeInformationMap.put("diWorkFlow", diWorkFlow);
		dispositionTypeInformationMap.put("enableVerifyReworkHold",
				enableVerifyReworkHold);

		// This must run before the other checks because it can raise the reserved-type error
		// first. Its result decides whether the DAO update runs at all.
		boolean dIWorkFlowChanged =
			validateDispositionTypeWithReservedFlag(dispositionType,
					discrepancyType, dispositionTypeInformationMap);

		boolean isDispositionTypeForSQA =
			dispositionDao.selectDocumentTypeExists("Discrepancy",
					discrepancyType, "SQA");

		if (isDispositionTypeForSQA &&
			StringUtils.equalsIgnoreCase("Y", dispositionInstructionFlag)) {
			message.raiseError(
					"MFI_CD7B53D40CAD43E284B7C1F6FECF11A7",
					discrepancyType);
		}

		if (StringUtils.equalsIgnoreCase(dispositionInstructionFlag, "Y")
				&& StringUtils.equalsIgnoreCase(rejectFlag, "N")) {
			message.raiseError("MFI_57028");
		}

		//Reject_flag S.B. Y in order to enable SCRAP/RETURN-TO-VENDOR/RETURN-TO-INVENTORY dispositions
		if (!StringUtils.equalsIgnoreCase("Y", rejectFlag)
				&& (StringUtils.equalsIgnoreCase("Y", scrapFlag)
						|| StringUtils.equalsIgnoreCase("Y", returnToVendorFlag) || StringUtils
								.equalsIgnoreCase("Y", rtInventoryFlag))) {
			message.raiseError("MFI_569B3579BA294AB8B6A0AC416406CDB1");
		}

		//SCRAP, RETURN-TO-VENDOR and RETURN-TO-INVENTORY dispositions are mutually exclusive
		if ((StringUtils.equalsIgnoreCase(scrapFlag, "Y") && StringUtils
				.equalsIgnoreCase(returnToVendorFlag, "Y"))
				|| (StringUtils.equalsIgnoreCase(scrapFlag, "Y") && StringUtils
						.equalsIgnoreCase(rtInventoryFlag, "Y"))
						|| (StringUtils.equalsIgnoreCase(returnToVendorFlag, "Y") && StringUtils
								.equalsIgnoreCase(rtInventoryFlag, "Y"))) {
			message.raiseError("MFI_EF094C4BB89648CCA25C9E63213FB1CF");
		}

		// When this is false, the validations above still run, but no row is written, no username
		// is stamped, and rowCount is never checked.
		if (dIWorkFlowChanged) {
			int rowCount = 0;
			try {
				rowCount =
					dispositionDao.updateDispositionType(dispositionType,
							dispositionDescription, scrapFlag, rejectFlag,
							dispositionInstructionFlag, obsoleteRecordFlag,
							ContextUtil.getUsername(), discrepancyType,
							StringUtils.defaultIfEmpty(isVisible, "N"),
							returnToVendorFlag, rtInventoryFlag, diWorkFlow,
							enableVerifyReworkHold);
			} catch (DataIntegrityViolationException divx) {
				logger.debug(divx.getMessage(), divx);

				// A constraint violation on update is reported as the same error the insert raises
				// when the type already exists.
				message.raiseError("MFI_20380");
			}

			// This is reached only when the update ran without an integrity error; zero rows means
			// no matching type and discrepancy-type pair.
			if (rowCount == 0) {
				message.raiseError("MFI_20381");
			}
		}
	}

	/**
	 * Checks if Disposition attribute values are editable when having Reserved
	 * flag set to yes.
	 *
	 * @param dispositionType
	 *            - Existing Disposition Type code.
	 * @param discrepancyType
	 *            - Discrepancy Type of the Disposition Type.
	 * @param dispositionTypeInformationMap
	 *            - User defined Attribute values that needs to be updated.
	 * @return false when the type is reserved and its DI workflow is unchanged
	 */
	protected boolean validateDispositionTypeWithReservedFlag(
			String dispositionType, String discrepancyType,
			Map<String, String> dispositionTypeInformationMap) {
		// Returning true means the caller must write the update. It becomes false only for a
		// reserved type whose DI workflow matches the stored one, and that makes the whole update
		// a silent no-op.
		boolean dIWorkFlowChanged = true;
		Map dispositionTypeInfo =
			dispositionDao.selectDispositionTypeInformation(
					dispositionType, discrepancyType);

		// Null and missing workflow values become "", so null against "" counts as unchanged when
		// the reserved check runs below.
		String newDiworkflow =
			dispositionTypeInformationMap.get("diWorkFlow") == null ? ""
					: dispositionTypeInformationMap.get("diWorkFlow").toString();
		String oldDiworkflow =
			dispositionTypeInfo.get("DI_WORKFLOW") == null ? ""
					: dispositionTypeInfo.get("DI_WORKFLOW").toString();
		String newDispDesc =
			dispositionTypeInformationMap.get("dispDesc") == null ? ""
					: dispositionTypeInformationMap.get("dispDesc").toString();
		String oldDispDesc =
			dispositionTypeInfo.get("DISP_DESC") == null ? "" : dispositionTypeInfo
					.get("DISP_DESC").toString();
		// A missing stored value counts as "N", not "", so a new "N" matches an unset column. For
		// example, new "N" against stored null gives no change, but new "" against stored null
		// counts as a change.
		String oldEnableVerifyReworkHold =
			dispositionTypeInfo.get("ENABLE_VERIFY_REWORK_HOLD") == null ? "N"
					: dispositionTypeInfo.get("ENABLE_VERIFY_REWORK_HOLD")
					.toString();

		// The raw .toString() calls here throw NullPointerException on a null RESERVED_FLAG or on
		// any null new or stored value. The exceptions are description, DI workflow and the stored
		// enable-verify-rework-hold, which were normalised above. Callers of the shorter update
		// overloads pass null for the return-to-vendor and return-to-inventory flags, so they can
		// reach this.
		if (SoluminaUtils.stringEquals(
				dispositionTypeInfo.get("RESERVED_FLAG").toString(), "Y")
				&& (!SoluminaUtils.stringEquals(newDispDesc, oldDispDesc)
						|| !SoluminaUtils.stringEquals(
								dispositionTypeInformationMap.get("rejectFlag")
								.toString(), dispositionTypeInfo
								.get("REJECT_FLAG").toString())
								|| !SoluminaUtils.stringEquals(
										dispositionTypeInformationMap.get("scrapFlag")
										.toString(), dispositionTypeInfo
										.get("SCRAP_FLAG").toString())
										|| !SoluminaUtils.stringEquals(
												dispositionTypeInformationMap.get("dispInstrFlag")
												.toString(), dispositionTypeInfo
												.get("DISP_INSTR_FLAG").toString())
												|| !SoluminaUtils.stringEquals(
														dispositionTypeInformationMap.get(
																"obsoleteRecordFlag").toString(),
														dispositionTypeInfo.get("OBSOLETE_RECORD_FLAG").toString())
														|| !SoluminaUtils.stringEquals(
																dispositionTypeInformationMap
																.get("returnToInventoryFlag")
																.toString(),
																dispositionTypeInfo
																.get("RETURN_TO_INVENTORY_FLAG")
																.toString())
																|| !SoluminaUtils.stringEquals(
																		dispositionTypeInformationMap.get("isVisible")
																		.toString(),
																		dispositionTypeInfo.get("IS_VISIBLE")
																		.toString())
																		|| !SoluminaUtils.stringEquals(
																				dispositionTypeInformationMap.get("returnToVendor")
																				.toString(),
																				dispositionTypeInfo.get("RETURN_TO_VENDOR")
																				.toString()) || !SoluminaUtils.stringEquals(
																						dispositionTypeInformationMap.get("enableVerifyReworkHold")
																						.toString(), oldEnableVerifyReworkHold))) {
			message.raiseError("MFI_E0324FA1CCAE4B0B8564E48ADEE9426D",
					dispositionType);
		} else if (SoluminaUtils.stringEquals(
				dispositionTypeInfo.get("RESERVED_FLAG").toString(), "Y")
				&& SoluminaUtils.stringEquals(newDiworkflow, oldDiworkflow)) {
			dIWorkFlowChanged = false;
		}
		return dIWorkFlowChanged;
	}

	/**
	 * Validates the description block of a discrepancy item and completes the
	 * block when it is mandatory and pending.
	 */
	@Override
	public void validateDiscrepancyDescriptionBlock(Map discrepancyItemMap) {

		String discrepancyId =
			(String) discrepancyItemMap.get("DISC_ID");
		Number discrepancyLineNumber =
			(Number) discrepancyItemMap.get("DISC_LINE_NO");
		String instructionsType =
			discrepancyDao.selectDiscInstructionType(discrepancyId);
		String dispositionType =
			(String) discrepancyItemMap.get("DISP_TYPE");
		Number itemAffectedQuantity =
			(Number) discrepancyItemMap.get("AFFECTED_QTY");
		Number inspectedQuantity =
			(Number) discrepancyItemMap.get("INSPECTED_QTY");
		String inspectionOrderId = (String) discrepancyItemMap.get("INSP_ORDER_ID");
		String discItemInspectionStepId = (String) discrepancyItemMap.get("INSP_STEP_ID");
		String discItemInspectionItemId = (String) discrepancyItemMap.get("INSP_ITEM_ID");
		String affectedUserId = (String) discrepancyItemMap.get("DC_UPDT_USERID");

		String discActualCondition =
			(String) discrepancyItemMap.get("NOTES");
		String discrepantFeature =
			(String) discrepancyItemMap.get("DISC_LINE_TITLE");
		String serialFlag = (String) discrepancyItemMap.get("SERIAL_FLAG");

		boolean isDiscrepancyTypeSQA =
			StringUtils.equalsIgnoreCase(instructionsType, "SQA");
		boolean isDiscrepancyTypeAudit =
			StringUtils.equalsIgnoreCase(instructionsType, "Audit");

		// SQA, WO and USER items need both an actual condition and a line title. Audit items
		// instead need the actual condition plus the inspection step and item ids.
		if ((isDiscrepancyTypeSQA
				|| StringUtils.equalsIgnoreCase(instructionsType, "WO") || StringUtils
						.equalsIgnoreCase(instructionsType, "USER"))
						&& (StringUtils.isEmpty(discActualCondition) || StringUtils
								.isEmpty(discrepantFeature))) {
			message.raiseError("MFI_8D8204D3B4D041E98A79124A2D9D13BD");
		} else if (isDiscrepancyTypeAudit
				&& (StringUtils.isEmpty(discActualCondition)
						|| StringUtils.isEmpty(discItemInspectionStepId) || StringUtils.isEmpty(discItemInspectionItemId))) {
			message.raiseError("MFI_8D8204D3B4D041E98A79124A2D9D13BD");
		}

		// The check is skipped when either quantity is missing. Otherwise, an affected quantity
		// above the inspected quantity fails for serial WO items, SQA and Audit. For example, 3
		// inspected against 5 affected fails, and 5 against 5 passes.
		if (inspectedQuantity != null && itemAffectedQuantity != null) {
			if (inspectedQuantity.doubleValue() < itemAffectedQuantity.doubleValue()) {
				// && binds tighter than ||, so the serial-flag test applies only to WO; SQA and
				// Audit fail regardless of it.
				if (StringUtils.equalsIgnoreCase(instructionsType, "WO")
						&& StringUtils.equalsIgnoreCase(serialFlag, "Y")
						|| isDiscrepancyTypeSQA
						|| isDiscrepancyTypeAudit) {
					message.raiseError("MFI_50F4C56B719F4747A0E8C196837FC3A1");
				}
			}
		}

		// SQA and Audit items check the inspection-order link, while USER items must name an
		// affected user. Other instruction types skip both checks.
		if (isDiscrepancyTypeSQA || isDiscrepancyTypeAudit) {
			validateInspectionOrderWhenRequired(dispositionType,
					inspectionOrderId, discItemInspectionStepId, discItemInspectionItemId);
		} else if (StringUtils.equalsIgnoreCase(instructionsType, "USER")
				&& StringUtils.isEmpty(affectedUserId)) {
			message.raiseError("MFI_0CF4B3D699E04A9099085B7CA98FC340");
		}

		// The tab is completed only after every validation above has passed, because each
		// raiseError is expected to stop the method first.
		if (discrepancyDao.isBlockMandatoryAndPending(discrepancyId,
				discrepancyLineNumber, "Discrepancy Description - Actual Condition")) {
			discrepancy.completeTab(discrepancyId, discrepancyLineNumber,
					(String) discrepancyItemMap.get("DISC_LINE_STATUS"),
					"Discrepancy Description - Actual Condition");
		}

	}

	/**
	 * Validates if Inspection order ID, Step and Item ID has value if the
	 * disposition type and instruction type is SQA for SQA type and Audit for
	 * Audit Type.
	 *
	 * @param dispositionType
	 * @param inspectionOrderId
	 * @param discItemInspectionStepId
	 * @param discItemInspectionItemId
	 */
	protected void validateInspectionOrderWhenRequired(String dispositionType,
			String inspectionOrderId, String discItemInspectionStepId, String discItemInspectionItemId) {
		// Only these five disposition types, compared case-insensitively, require an inspection
		// order, step and item. Any other type passes with the ids empty.
		if ((StringUtils.equalsIgnoreCase(dispositionType,
				"FULL INSPECT REMAINING")
				|| StringUtils.equalsIgnoreCase(dispositionType, "REPLACE")
				|| StringUtils.equalsIgnoreCase(dispositionType,
						"REPEAT INSPECTION")
						|| StringUtils.equalsIgnoreCase(dispositionType,
								"REWORK-EXTERNAL") || StringUtils.equalsIgnoreCase(
										dispositionType, "FULL RE-INSPECTION"))
										&& (StringUtils.isEmpty(inspectionOrderId)
												|| StringUtils.isEmpty(discItemInspectionStepId)
												|| StringUtils.isEmpty(discItemInspectionItemId))) {
			message.raiseError("MFI_E146C0043A684B43B93E6A8F8E862549",
					dispositionType);
		}
	}

}
