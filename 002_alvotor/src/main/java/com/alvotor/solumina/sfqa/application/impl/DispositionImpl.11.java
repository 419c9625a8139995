package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.ICaDiscrepancyItemDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IDispositionInstruction;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class DispositionImpl implements IDisposition
{
	private IMessage message = null;
	private IValidator validator = null;
	protected final Log logger = LogFactory.getLog(DispositionImpl.class);
	private IDiscrepancyDao discrepancyDao;
	private IEvent event = null;

	@Reference private IDiscrepancy discrepancy = null;
	@Reference private IOrderDao orderDao = null;
	@Reference private IOperationDao operationDao = null;
	@Reference private ICaDiscrepancyItemDao caDiscrepancyItemDao = null;
	@Reference private IDispositionInstruction dispositionInstruction;

	@SuppressWarnings("unchecked")
	public void updateDefectClassification(final String discrepancyId, final Number discrepancyLineNumber,
			final String processType, final String defectType, final String symptomType, final String causeType)
	{
		// Stays "" when no process row exists, so a null or empty processType compares equal and
		// nothing is deleted or inserted.
		String oldProcessType = "";
		try
		{
			oldProcessType = discrepancyDao.selectDefectClassificationType(discrepancyId, discrepancyLineNumber, "SFQA_DISC_PROCESS", "PROCESS_TYPE");
		} catch (final EmptyResultDataAccessException e)
		{
			// A missing classification row is a normal case here, so the exception is only logged
			// at debug level.
			logger.debug(e.getMessage(), e);
		}

		// Case-insensitive compare against the stored value; when nothing changed the existing row
		// is left untouched, so the audit user on it is kept.
		if(StringUtils.equalsIgnoreCase(processType, oldProcessType) == false)
		{
			// The old row is always deleted on change, and only a non-empty new value is
			// re-inserted, so passing null or "" clears the classification.
			discrepancyDao.deleteDiscrepancyProcess(discrepancyId, discrepancyLineNumber);
			if(StringUtils.isNotEmpty(processType))
			{
				discrepancyDao.insertDiscrepancyItemResponseProcess(discrepancyId, discrepancyLineNumber, processType, ContextUtil.getUsername(), defectType);
			}
		}

		String oldDefectType = "";
		try
		{
			oldDefectType = discrepancyDao.selectDefectClassificationType(discrepancyId, discrepancyLineNumber, "SFQA_DISC_DEFECT", "DEFECT_TYPE");
		} catch (final EmptyResultDataAccessException e)
		{
			logger.debug(e.getMessage(), e);
		}

		if(StringUtils.equalsIgnoreCase(defectType, oldDefectType) == false)
		{
			discrepancyDao.deleteDiscrepancyDefect(discrepancyId, discrepancyLineNumber);
			if(StringUtils.isNotEmpty(defectType))
			{
				// The defect row records the process type passed in, not the stored one, so
				// callers should pass the full set of values together.
				discrepancyDao.insertDiscrepancyDefect(discrepancyId, discrepancyLineNumber, defectType, NumberUtils.INTEGER_ONE, ContextUtil.getUsername(), processType);
			}
		}

		String oldSymptomType = "";
		try
		{
			oldSymptomType = discrepancyDao.selectDefectClassificationType(discrepancyId, discrepancyLineNumber, "SFQA_DISC_SYMPTOM", "SYMPTOM_TYPE");
		} catch (final EmptyResultDataAccessException e)
		{
			logger.debug(e.getMessage(), e);
		}

		if(StringUtils.equalsIgnoreCase(symptomType, oldSymptomType) == false)
		{
			discrepancyDao.deleteDiscrepancySymptom(discrepancyId, discrepancyLineNumber);
			if(StringUtils.isNotEmpty(symptomType))
			{
				discrepancyDao.insertDiscrepancySymptom(discrepancyId, discrepancyLineNumber, symptomType, ContextUtil.getUsername());
			}
		}

		String oldCauseType = "";
		try
		{
			oldCauseType = discrepancyDao.selectDefectClassificationType(discrepancyId, discrepancyLineNumber, "SFQA_DISC_CAUSE", "CAUSE_TYPE");
		} catch (final EmptyResultDataAccessException e)
		{
			logger.debug(e.getMessage(), e);
		}

		if(StringUtils.equalsIgnoreCase(causeType, oldCauseType) == false)
		{
			discrepancyDao.deleteDiscrepancyCause(discrepancyId, discrepancyLineNumber);
			if(StringUtils.isNotEmpty(causeType))
			{
				// The cause row is written through caDiscrepancyItemDao but deleted through
				// discrepancyDao above; both must point at the same table for the replace to hold.
				caDiscrepancyItemDao.insertDiscrepancyCause(discrepancyId, discrepancyLineNumber, causeType, null, ContextUtil.getUsername(), defectType, null, null,
						processType, "Y");
			}
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void updateComponentDisposition(final String discrepancyId, final Number discrepancyLineNumber,
			final String componentDispositionType, final String dispositionOrderId,
			final String operationNumber, final String stepNumber)
	{
		final Map discrepancyComponentInfo = discrepancyDao.selectDiscrepancyComponentInfo(discrepancyId, discrepancyLineNumber, componentDispositionType);
		final String itemId = (String) discrepancyComponentInfo.get("ITEM_ID");
		final String partDataCollectionId = (String) discrepancyComponentInfo.get("PART_DAT_COL_ID");
		final String removeInDispositionFlag = (String) discrepancyComponentInfo.get("REMOVE_IN_DISP_FLAG");
		final String reinstallInDispositionFlag = (String) discrepancyComponentInfo.get("REINSTALL_IN_DISP_FLAG");
		final String partNumber = (String) discrepancyComponentInfo.get("PART_NO");
		final String partChange = (String) discrepancyComponentInfo.get("PART_CHG");
		final String referenceDesignator = (String) discrepancyComponentInfo.get("REF_DES");
		final Number affectedQuantity = (Number) discrepancyComponentInfo.get("AFFECTED_QTY");
		final String finalCompDispFlag = (String) discrepancyComponentInfo.get("FINAL_COMPONENT_DISP_FLAG");

		// The component disposition is updated before any copy, so the copies run after the new
		// disposition type is stored.
		discrepancyDao.updateDiscrepancyComponentDisposition(discrepancyId, discrepancyLineNumber, partDataCollectionId, itemId, componentDispositionType,
				ContextUtil.getUsername(), finalCompDispFlag);

		// "Y" and "P" both trigger the copy; the remove and reinstall copies run separately, so a
		// component flagged for both is copied twice, once with each flag set and the other null.
		if(StringUtils.equalsIgnoreCase(removeInDispositionFlag, "Y")
				|| StringUtils.equalsIgnoreCase(removeInDispositionFlag, "P"))
		{
			discrepancy.copyDisposition(dispositionOrderId, discrepancyId, discrepancyLineNumber, partNumber, partChange, itemId, referenceDesignator, affectedQuantity,
					operationNumber, removeInDispositionFlag, null, stepNumber, partDataCollectionId, componentDispositionType);
		}

		if(StringUtils.equalsIgnoreCase(reinstallInDispositionFlag, "Y")
				|| StringUtils.equalsIgnoreCase(reinstallInDispositionFlag, "P"))
		{
			discrepancy.copyDisposition(dispositionOrderId, discrepancyId, discrepancyLineNumber, partNumber, partChange, itemId, referenceDesignator, affectedQuantity,
					operationNumber, null, reinstallInDispositionFlag, stepNumber, partDataCollectionId, componentDispositionType);
		}
	}

	@SuppressWarnings("unchecked")
	public void updateItemDispositionPre(final String discrepancyId, final Number discrepancyLineNumber,
			final String partNumber, final String partChange, final String orderNumber,
			final String operationNumber, String dispositionType, final String dispositionDocumentType,
			final String dispositionDocumentNumber, final String dispositionDocumentRevision,
			String customerNotificationFlag, final String ucfDiscrepancyItemVch1,
			final String ucfDiscrepancyItemVch2, final String ucfDiscrepancyItemVch3,
			final String ucfDiscrepancyItemVch4, final String ucfDiscrepancyItemVch5,
			final String ucfDiscrepancyItemVch6, final String ucfDiscrepancyItemVch7,
			final String ucfDiscrepancyItemVch8, final String ucfDiscrepancyItemVch9,
			final String ucfDiscrepancyItemVch10, final String ucfDiscrepancyItemVch11,
			final String ucfDiscrepancyItemVch12, final String ucfDiscrepancyItemVch13,
			final String ucfDiscrepancyItemVch14, final String ucfDiscrepancyItemVch15,
			final Number ucfDiscrepancyItemNumber1, final Number ucfDiscrepancyItemNumber2,
			final Number ucfDiscrepancyItemNumber3, final Number ucfDiscrepancyItemNumber4,
			final Number ucfDiscrepancyItemNumber5, final String ucfDiscrepancyItemFlag1,
			final String ucfDiscrepancyItemFlag2, final String ucfDiscrepancyItemFlag3,
			final String ucfDiscrepancyItemFlag4, final String ucfDiscrepancyItemFlag5,
			final Date ucfDiscrepancyItemDate1, final Date ucfDiscrepancyItemDate2,
			final Date ucfDiscrepancyItemDate3, final Date ucfDiscrepancyItemDate4,
			final Date ucfDiscrepancyItemDate5, final String ucfDiscrepancyItemVch2551,
			final String ucfDiscrepancyItemVch2552, final String ucfDiscrepancyItemVch2553,
			final String ucfDiscrepancyItemVch40001, final String ucfDiscrepancyItemVch40002,
			final String calledFrom, String dispositionInstructionType, final String workFlow)
	{
		// Scrap needs the QA_SCRAP privilege, checked before any read or write so a refused user
		// changes nothing.
		if(StringUtils.equalsIgnoreCase(dispositionType, "SCRAP"))
		{
			validator.checkUserPrivilege("QA_SCRAP");
		}

		final Map discrepancyItemMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);
		final String oldDiscrepancyType = (String) discrepancyItemMap.get("DISC_TYPE");
		final String oldDispositionType = (String) discrepancyItemMap.get("DISP_TYPE");
		String oldDispositionInstructionType = (String) discrepancyItemMap.get("DISP_INSTR_TYPE");
		final String dispositionOrderId = (String) discrepancyItemMap.get("DISP_ORDER_ID");
		final String orderId = (String) discrepancyItemMap.get("ORDER_ID");
		final String alterationId = (String) discrepancyItemMap.get("ALT_ID");
		final Number oldAffectedQuantity = (Number) discrepancyItemMap.get("AFFECTED_QTY");
		final String discLineStatus = (String) discrepancyItemMap.get("DISC_LINE_STATUS");
		String oldDispositionInstructionFlag = (String) discrepancyItemMap.get("DISP_INSTR_FLAG");

		// A missing stored flag counts as "N", so an item with no flag that now needs instructions
		// is treated as a change to "Y".
		oldDispositionInstructionFlag = StringUtils.defaultIfEmpty(oldDispositionInstructionFlag, "N");

		// Validation runs before the block status and item are updated; a raised error stops the
		// method before those writes.
		final String dispInstructionFlag = validateDispositionTypeDispInstructions(dispositionType, dispositionInstructionType, oldDiscrepancyType, orderId);
		// The item is blocked as PENDING for "Disposition Action" before the disposition itself is
		// written.
		discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Action", "PENDING");

		customerNotificationFlag = StringUtils.defaultIfEmpty(customerNotificationFlag, "N");

		discrepancy.updateItemDisposition(discrepancyId, discrepancyLineNumber, partNumber, partChange, orderNumber,
				operationNumber, dispositionType, dispositionDocumentType, dispositionDocumentNumber,
				dispositionDocumentRevision, customerNotificationFlag, ucfDiscrepancyItemVch1,
				ucfDiscrepancyItemVch2, ucfDiscrepancyItemVch3, ucfDiscrepancyItemVch4, ucfDiscrepancyItemVch5,
				ucfDiscrepancyItemVch6, ucfDiscrepancyItemVch7, ucfDiscrepancyItemVch8, ucfDiscrepancyItemVch9,
				ucfDiscrepancyItemVch10, ucfDiscrepancyItemVch11, ucfDiscrepancyItemVch12,
				ucfDiscrepancyItemVch13, ucfDiscrepancyItemVch14, ucfDiscrepancyItemVch15,
				ucfDiscrepancyItemNumber1, ucfDiscrepancyItemNumber2, ucfDiscrepancyItemNumber3,
				ucfDiscrepancyItemNumber4, ucfDiscrepancyItemNumber5, ucfDiscrepancyItemFlag1,
				ucfDiscrepancyItemFlag2, ucfDiscrepancyItemFlag3, ucfDiscrepancyItemFlag4,
				ucfDiscrepancyItemFlag5, ucfDiscrepancyItemDate1, ucfDiscrepancyItemDate2,
				ucfDiscrepancyItemDate3, ucfDiscrepancyItemDate4, ucfDiscrepancyItemDate5,
				ucfDiscrepancyItemVch2551, ucfDiscrepancyItemVch2552, ucfDiscrepancyItemVch2553,
				ucfDiscrepancyItemVch40001, ucfDiscrepancyItemVch40002, null);

		// Treat a null disposition instruction type as NONE for both the new and the old value
		oldDispositionInstructionType = StringUtils.defaultIfEmpty(oldDispositionInstructionType, "NONE");

		// The raw dispositionInstructionType is still what gets passed on and stored below; this
		// defaulted copy is only for comparing against the old type.
		String tempDispositionInstructionType = dispositionInstructionType;
		tempDispositionInstructionType = StringUtils.defaultIfEmpty(tempDispositionInstructionType, "NONE");

		// Restart the instruction workflow when the flag stays "Y" but the instruction type
		// changed, or when the flag changes and the new flag is "Y". A change from "Y" to "N"
		// never restarts it.
		if((StringUtils.equalsIgnoreCase(oldDispositionInstructionFlag, dispInstructionFlag)
				&& StringUtils.equalsIgnoreCase(dispInstructionFlag, "Y")
				&& !StringUtils.equalsIgnoreCase(tempDispositionInstructionType, oldDispositionInstructionType))
				|| (!StringUtils.equalsIgnoreCase(oldDispositionInstructionFlag, dispInstructionFlag)
						&& StringUtils.equalsIgnoreCase(dispInstructionFlag, "Y")))
		{
			startInstrDispositionPre(discrepancyId, discrepancyLineNumber, dispositionInstructionType, workFlow);

			boolean updateDispositioninstructionType = true;

			// Alteration-based types are only stored when the order has no alteration status
			// and more than one operation alteration record
			if(StringUtils.equalsIgnoreCase(dispositionInstructionType, "Alter Existing Instructions")
					|| StringUtils.equalsIgnoreCase(dispositionInstructionType, "Include/Exclude Work Scope"))
			{
				// For alteration-based types the type is stored only when the order has no
				// alteration status and more than one operation alteration record exists; with
				// zero or one record it is not stored.
				updateDispositioninstructionType = false;
				final Map orderDescription = orderDao.selectOrderDetails(orderId);
				final String orderAlterationId = (String) orderDescription.get("ALT_ID");
				final String alterationStatus = (String) orderDescription.get("ALT_STATUS");

				if(StringUtils.isEmpty(alterationStatus))
				{
					final List operationAlterDetails = operationDao.selectOperationAlterationDetails(orderId, null);
					if(operationAlterDetails.size() > 1)
					{
						updateDispositioninstructionType = true;
					}
				}
			}
			if(updateDispositioninstructionType)
			{
				dispositionInstruction.updateDispositionInstructionType(discrepancyId, discrepancyLineNumber, dispositionInstructionType);
			}
			// Moving away from an "Append to Operation" type scrolls to the disposition action;
			// every other restart refreshes the DispositionInstructions alias.
			// StringUtils.contains is a substring match, so any old type containing that text
			// qualifies.
			if(StringUtils.contains(oldDispositionInstructionType, "Append to Operation") &&
					!StringUtils.equalsIgnoreCase(tempDispositionInstructionType, oldDispositionInstructionType))
			{
				dispositionInstruction.scrollToDispositionAction(discrepancyId, discrepancyLineNumber);
			}
			else
			{
				event.refresh_alias("DispositionInstructions");
			}

		}

		// The complete tab is shown only when the discrepancy's instruction type is "WO".
		final String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
		if(StringUtils.equalsIgnoreCase(instructionType, "WO"))
		{
			showCompleteTabUDV(discrepancyId, discrepancyLineNumber, "Disposition Action", null);
		}

	}

	/**
	 * Returns the DISP_INSTR_FLAG of the disposition type for this discrepancy type, or "N" when
	 * the disposition type is empty or NONE; the checks in validateDispTypeDispInstr run either
	 * way.
	 */
	@SuppressWarnings("unchecked")
	protected String validateDispositionTypeDispInstructions(final String dispositionType, final String dispositionInstructionType,
			final String oldDiscrepancyType, final String orderId)
	{
		String dispInstructionFlag = "N";
		String enableVerifyReworkHold = "N";

		if(StringUtils.isNotEmpty(dispositionType) && !StringUtils.equalsIgnoreCase(dispositionType, "NONE"))
		{
			final Map dispositionInfo = discrepancyDao.selectDispositionType(dispositionType, oldDiscrepancyType);
			dispInstructionFlag = (String) dispositionInfo.get("DISP_INSTR_FLAG");
			enableVerifyReworkHold = (String) dispositionInfo.get("ENABLE_VERIFY_REWORK_HOLD");
		}

		validateDispTypeDispInstr(dispositionType, dispositionInstructionType, orderId, dispInstructionFlag, enableVerifyReworkHold, oldDiscrepancyType);

		return dispInstructionFlag;
	}

	/**
	 * Short form with no rework-hold setting and no discrepancy type, so the rework-hold message
	 * is never shown from here.
	 */
	protected void validateDispTypeDispInstr(final String dispositionType, final String dispositionInstructionType,
			final String orderId, final String dispInstructionFlag)
	{
		validateDispTypeDispInstr(dispositionType, dispositionInstructionType, orderId, dispInstructionFlag, null, null);

	}

	/**
	 * Raises an error when the order's alterations are locked, when instructions are required but
	 * none are given, or when instructions are given but not allowed. The rework-hold notice is
	 * only a message and does not stop processing.
	 */
	protected void validateDispTypeDispInstr(final String dispositionType, final String dispositionInstructionType,
			final String orderId, final String dispInstructionFlag, final String enableVerifyReworkHold,
			final String discType)
	{
		if(StringUtils.equalsIgnoreCase(dispositionInstructionType, "Append to Operation")
				|| StringUtils.equalsIgnoreCase(dispositionInstructionType, "Alter Existing Instructions"))
		{
			if(StringUtils.isNotEmpty(orderId))
			{
				final Map orderInfoMap = orderDao.selectOrderDescription(orderId);
				final String alterationLocked = (String) orderInfoMap.get("ALTER_LOCKED");

				// Only checked when an order id exists; a discrepancy without an order skips the
				// lock check.
				if(StringUtils.equalsIgnoreCase(alterationLocked, "Y"))
				{
					final String orderNo = (String) orderInfoMap.get("ORDER_NO");
					message.raiseError("MFI_C0FDA1D0112E44BDB390FA9B85657052", orderNo);
				}
			}

			// Plain equals, so only an upper-case "Y" counts here, unlike the case-insensitive
			// checks elsewhere.
			if("Y".equals(dispInstructionFlag)
					&& "Y".equals(enableVerifyReworkHold)
					&& StringUtils.equalsIgnoreCase(dispositionInstructionType, "Append to Operation")
					&& !StringUtils.equalsIgnoreCase(discType, "SQUAWK Build Part")
					&& !StringUtils.equalsIgnoreCase(discType, "SQUAWK Component"))
			{
				message.showMessage("MFI_721628AF816A4CDABB84B7F0481F8D28");
			}
		}

		// Empty and NONE both mean no instructions were chosen.
		if(StringUtils.equalsIgnoreCase(dispInstructionFlag, "Y")
				&& (StringUtils.isEmpty(dispositionInstructionType)
						|| StringUtils.equalsIgnoreCase(dispositionInstructionType, "NONE")))
		{
			message.raiseError("MFI_05C88B3450FB47A28757C1FD75A29908", dispositionType);
		}

		if(StringUtils.equalsIgnoreCase(dispInstructionFlag, "N") && StringUtils.isNotEmpty(dispositionInstructionType)
				&& !StringUtils.equalsIgnoreCase(dispositionInstructionType, "NONE"))
		{
			message.raiseError("MFI_33");
		}
	}

	/**
	 * Delegates to the longer overload with null as the last argument.
	 */
	@Override
	public void insertItemPre(String discrepancyType, String routeType, final String poNumber,
			final String discrepancyTitle, final String partNumber, final String partChange,
			final String program, final String rejectWorkLocation,
			final String ucfDiscrepancyVch1, String ucfDiscrepancyVch2, final String ucfDiscrepancyVch3,
			final String ucfDiscrepancyVch4, final String ucfDiscrepancyVch5, final String ucfDiscrepancyVch6,
			final String ucfDiscrepancyVch7, final String ucfDiscrepancyVch8, final String ucfDiscrepancyVch9,
			final String ucfDiscrepancyVch10, final String ucfDiscrepancyVch11, final String ucfDiscrepancyVch12,
			final String ucfDiscrepancyVch13, final String ucfDiscrepancyVch14, final String ucfDiscrepancyVch15,
			final Number ucfDiscrepancyNumber1, final Number ucfDiscrepancyNumber2, final Number ucfDiscrepancyNumber3,
			final Number ucfDiscrepancyNumber4, final Number ucfDiscrepancyNumber5, final String ucfDiscrepancyItemFlag1,
			final String ucfDiscrepancyItemFlag2, final String ucfDiscrepancyItemFlag3, final String ucfDiscrepancyItemFlag4,
			final String ucfDiscrepancyItemFlag5, final Date ucfDiscrepancyItemDate1, final Date ucfDiscrepancyItemDate2,
			final Date ucfDiscrepancyItemDate3, final Date ucfDiscrepancyItemDate4, final Date ucfDiscrepancyItemDate5,
			final String ucfDiscrepancyVch2551, final String ucfDiscrepancyVch2552, final String ucfDiscrepancyVch2553,
			final String ucfDiscrepancyVch40001, final String ucfDiscrepancyVch40002
			, final String responsibleSupplierCode)
		{
		insertItemPre(discrepancyType, routeType, poNumber, discrepancyTitle, partNumber, partChange, program,
			rejectWorkLocation, ucfDiscrepancyVch1, ucfDiscrepancyVch2, ucfDiscrepancyVch3,
			ucfDiscrepancyVch4, ucfDiscrepancyVch5, ucfDiscrepancyVch6, ucfDiscrepancyVch7,
			ucfDiscrepancyVch8, ucfDiscrepancyVch9, ucfDiscrepancyVch10, ucfDiscrepancyVch11,
			ucfDiscrepancyVch12, ucfDiscrepancyVch13, ucfDiscrepancyVch14, ucfDiscrepancyVch15,
			ucfDiscrepancyNumber1, ucfDiscrepancyNumber2, ucfDiscrepancyNumber3, ucfDiscrepancyNumber4,
			ucfDiscrepancyNumber5, ucfDiscrepancyItemFlag1, ucfDiscrepancyItemFlag2,
			ucfDiscrepancyItemFlag3, ucfDiscrepancyItemFlag4, ucfDiscrepancyItemFlag5, ucfDiscrepancyItemDate1,
			ucfDiscrepancyItemDate2, ucfDiscrepancyItemDate3, ucfDiscrepancyItemDate4, ucfDiscrepancyItemDate5,
			ucfDiscrepancyVch2551, ucfDiscrepancyVch2552, ucfDiscrepancyVch2553, ucfDiscrepancyVch40001,
			ucfDiscrepancyVch40002, responsibleSupplierCode, null);
		}

}
