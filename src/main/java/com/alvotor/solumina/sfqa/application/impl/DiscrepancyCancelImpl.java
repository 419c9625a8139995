/*
 * Cancels discrepancy line items and undoes what they set up across work orders and inspection
 * orders. There are two paths. cancelDiscrepancyItem2 checks privilege and line status, runs the
 * inspection-side cancel for SQA and AUDIT instruction types, marks the task and item CANCEL, and
 * then unwinds disposition orders, holds, liens, subjects and U-chart values in a fixed order. The
 * boolean overload of cancelDiscrepancyItem checks related orders and step status, closes holds,
 * and re-activates the rejected inspection item and its group. Apart from injected collaborators
 * the class keeps no state between calls: values move only through arguments and DAO row maps
 * keyed by column name.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfor.dao.ISfwidSubjectDao;
import com.alvotor.solumina.sfpl.dao.ISupersedeDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDiscrepancyState;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfrpt.application.IUChartPackage;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyComplete;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.IOoc;
import com.alvotor.solumina.sfwid.application.ISfwidOrder;
import com.alvotor.solumina.sfwid.application.IWorkflow;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class DiscrepancyCancelImpl implements IDiscrepancyCancel
{
	private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;
	private IDiscrepancyDao discrepancyDao = null;
	private IDiscrepancyItemDao discrepancyItemDao = null;
	private IDiscrepancyState discrepancyState = null;
	private IMessage message = null;
	private IOoc ooc = null;
	private IOrderDao orderDao = null;
	private IUChartPackage rptUChartPackage = null;
	private ISupersedeDao supersedeDao = null;
	private ITaskDao taskDao = null;
	private IValidator validator = null;
	/**
	 * Assigned by both setWorkflow and setwidWorkflow, so whichever of the two is called last
	 * decides the instance used.
	 */
	private IWorkflow widWorkflow = null;
	private ISfwidSubjectDao sfwidSubjectDao = null;

	protected final Log logger = LogFactory.getLog(DiscrepancyCancelImpl.class);
	private IEvent event = null;

	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
	private IInspectionOrderHold inspectionOrderHold = null;
	private IDateUtils dateUtils = null;

	private ISerialDao serialDao = null;
	private IDocumentTypeDao documentTypeDao = null;

	@Reference
	private ILien lien = null;
	@Reference
	private IUser privilege = null;

	private IInspectionOrderUnit inspectionOrderUnit = null;

	@Reference
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;

	@Reference
	private IInspectionOrderStepDao inspectionOrderStepDao = null;

	@Reference
	private IInspectionOrderInspectionItemDao inspOrderInspItemDao = null;

	@Reference
	private IDiscrepancyComplete discrepancyComplete = null;

	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	@Reference
	private IInspectionOrderStep inspectionOrderStep = null;

	@Reference
	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;

	@Reference
	private ISfwidOrder sfwidOrde;

	@Reference
	private IHold hold;

	/**
	 * Opens an entry screen through event.showUdv instead of cancelling directly. It first checks
	 * that the user holds the privilege named by the line's current queue type. Java picks this
	 * overload over the four-String one by argument count; the boolean four-argument overload is
	 * chosen when the fourth argument is a boolean rather than a String.
	 */
	public void cancelDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus, String taskNotes, String toolState)
	{
		validateDiscrepancyQueueTypePrivilege(discrepancyId, discrepancyLineNumber);
		String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
		// USER instruction types go to their own screen id with the finding caption. All other
		// types share one screen id, and only the caption changes.
		if (SoluminaUtils.stringEquals(instructionType, "USER"))
		{
			StringBuffer params = new StringBuffer();
			params.append("DISC_ID=").append(discrepancyId).append(",").append("DISC_LINE_NO=").append(discrepancyLineNumber).append(",").append("DISC_LINE_STATUS=").append(StringUtils.isEmpty(discrepancyLineStatus) ? "" : discrepancyLineStatus).append(",").append("TASK_NOTES=")
			.append(StringUtils.isEmpty(taskNotes) ? "" : taskNotes).append(",").append("DISC_INSTRUCTIONS_TYPE=").append(instructionType);

			event.showUdv("MFI_DA85A1730FBA4F3C88DFDE615A443A37", StringUtils.upperCase("Insert"), LanguageUtils.getMessage("cancel.finding.line.item"), "", params.toString());
		}
		else
		{
			StringBuffer params = new StringBuffer();
			params.append("DISC_ID=").append(discrepancyId).append(",").append("DISC_LINE_NO=").append(discrepancyLineNumber).append(",").append("DISC_LINE_STATUS=").append(StringUtils.isEmpty(discrepancyLineStatus) ? "" : discrepancyLineStatus).append(",").append("TASK_NOTES=")
			.append(StringUtils.isEmpty(taskNotes) ? "" : taskNotes).append(",").append("DISC_INSTRUCTIONS_TYPE=").append(instructionType);

			String udvCaption = null;
			// AUDIT uses the finding caption; every other non-USER type, SQA included, uses the
			// discrepancy caption.
			if (SoluminaUtils.stringEquals(instructionType, StringUtils.upperCase("Audit")))
				udvCaption = LanguageUtils.getMessage("cancel.finding.line.item");
			else
				udvCaption = LanguageUtils.getMessage("cancel.discrepancy.line.item");

			event.showUdv("MF1_1001806", StringUtils.upperCase("Insert"), udvCaption, "", params.toString());
		}
	}

	/**
	 * Plain cancel entry point; it fixes calledFrom to CANCEL, which turns on the line-status
	 * check and the rework-order deletion further down.
	 */
	public void cancelDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus, String taskNotes)
	{
		cancelDiscrepancyItem2(discrepancyId, discrepancyLineNumber, discrepancyLineStatus, taskNotes, "CANCEL");
	}

	/**
	 * Steps run in this order. The privilege check and the status check come before any update.
	 * calledFrom is normalised before the rework order is deleted and the task is looked up,
	 * because both compare against it. The item is marked CANCEL before containment holds close,
	 * the OOC request is denied and the state rolls up. The tool refresh comes last.
	 */
	@Override
	public void cancelDiscrepancyItem2(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus, String taskNotes, String calledFrom)
	{
		validator.checkUserPrivilege("DISC_ITEM_CANCEL");

		// An empty status is replaced with the stored line status, so callers may pass null and
		// still be checked.
		discrepancyLineStatus = validateAndGetDiscrepancyLineStatus(discrepancyId, discrepancyLineNumber, discrepancyLineStatus, calledFrom);

		// For SQA or AUDIT instruction types this also cancels the inspection-order side and may
		// change "CANCELInspection Order" into "CANCEL". The later steps must use the returned
		// value.
		calledFrom = cancelSqaOrAuditDiscrepancyItem(discrepancyId, discrepancyLineNumber, discrepancyLineStatus, calledFrom);

		// Each value below is read once from this row map and handed to the cleanup steps. A
		// missing key gives null, which the steps treat as "not applicable" through their empty
		// and equality checks.
		Map<String, String> discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemDescription(discrepancyId, discrepancyLineNumber);

		String dispositionOrderId = discrepancyItemInformationMap.get("DISP_ORDER_ID");
		String dispositionInstructionType = discrepancyItemInformationMap.get("DISP_INSTR_TYPE");
		String itemId = discrepancyItemInformationMap.get("ITEM_ID");
		String caFlag = discrepancyItemInformationMap.get("CA_FLAG");
		String caId = discrepancyItemInformationMap.get("CA_ID");
		String orderId = discrepancyItemInformationMap.get("ORDER_ID");

		String operationNumber = discrepancyItemInformationMap.get("OPER_NO");
		String partNumber = discrepancyItemInformationMap.get("PART_NO");
		String partChange = discrepancyItemInformationMap.get("PART_CHG");

		deleteRelatedDispositionOrderOrRaiseErrorIfCanNotDelete(calledFrom, dispositionOrderId, dispositionInstructionType);

		showMessageIfDispositionOrderIsInAlteration(dispositionOrderId, dispositionInstructionType);

		updateTaskAndDiscrepancyItemStatusToCancel(discrepancyId, discrepancyLineNumber, taskNotes, calledFrom);

		// true asks for the warning that lists affected item suppliers whenever open containment
		// holds exist.
		closeAllDefectContainmentHolds(discrepancyId, discrepancyLineNumber, true);

		// The OOC request is denied only when the corrective-action flag is Y and no
		// corrective-action id has been assigned yet. For example, CA_FLAG Y with CA_ID null
		// denies; CA_FLAG Y with CA_ID set does nothing.
		if (SoluminaUtils.stringEquals(caFlag, "Y") && StringUtils.isEmpty(caId))
		{
			ooc.denyRequest(discrepancyId, discrepancyLineNumber, taskNotes);
		}

		discrepancyState.rollUp(discrepancyId);

		removeDispositionBlockFromOrderAndDiscrepancy(discrepancyId, discrepancyLineNumber, dispositionOrderId, dispositionInstructionType);

		closeVerifyReworkHoldsForDI(discrepancyId, discrepancyLineNumber);

		removeDiscrepancyInfoFromOrderSubjectAndOperSubject(discrepancyId, discrepancyLineNumber, orderId, dispositionInstructionType);

		removeDiscrepancyLienFromDI(discrepancyId, discrepancyLineNumber, itemId);

		resetUChartValuesIfOocConditionIsEnabled(orderId, operationNumber, partNumber, partChange);
		event.refreshTool();
	}

	/**
	 * Closes only holds whose HOLD_TYPE is exactly "VERIFY REWORK HOLD". Each one is closed on the
	 * order the hold row names, not on the discrepancy's own order, so holds spread over several
	 * orders are all handled. An empty hold list does nothing.
	 */
	@Override
	public void closeVerifyReworkHoldsForDI(String discrepancyId, Number discrepancyLineNumber)
	{
		List<Map<String, Object>> holdsToCloseList = discrepancyDao.selectDiscrepancyHolds(discrepancyId, discrepancyLineNumber);
		List<Map<String, Object>> verifyReworkHoldList = holdsToCloseList.stream().filter(reworkMap -> "VERIFY REWORK HOLD".equals((String) reworkMap.get("HOLD_TYPE"))).collect(Collectors.toList());
		verifyReworkHoldList.forEach(holdToCloseMap -> {
			String holdId = (String) holdToCloseMap.get("HOLD_ID");
			String orderIdToCloseHold = (String) holdToCloseMap.get("ORDER_ID");
			String holdType = (String) holdToCloseMap.get("HOLD_TYPE");
			hold.closeHold(orderIdToCloseHold, null, holdId, "Close Verify Rewrok Hold as disposition instruction is changed");
		});
	}

	/**
	 * Acts only when the disposition type is New Work Order (compared after upper-casing both
	 * sides), a disposition order id is present, and calledFrom is CANCEL. Other callers leave the
	 * generated order in place.
	 */
	protected void deleteRelatedDispositionOrderOrRaiseErrorIfCanNotDelete(String calledFrom, String dispositionOrderId, String dispositionInstructionType)
	{
		if (SoluminaUtils.stringEquals(StringUtils.upperCase(dispositionInstructionType), StringUtils.upperCase("New Work Order")) && StringUtils.isNotEmpty(dispositionOrderId))
		{
			String reworkOrderType = "Rework";
			// The sub-type text passed to the scrap query is "Rework" when that document sub-type
			// exists under Process Order, and "REWORK" otherwise.
			if (!documentTypeDao.selectDocumentSubTypeExists("Process Order", "Rework"))
				reworkOrderType = StringUtils.upperCase("Rework");

			if (SoluminaUtils.stringEquals(calledFrom, "CANCEL"))
			{
				boolean scrappedOrder = discrepancyDao.selectScrapedReworkOrderExists(dispositionOrderId, reworkOrderType, "CLOSE", "SCRAP");
				// The order is deleted only when the query finds no scrapped rework order. Any
				// exception from the deletion is turned into error MFI_57171 rather than passed
				// on.
				if (!scrappedOrder)
				{
					try
					{
						sfwidOrde.deleteOrder(dispositionOrderId, "Y");
					}
					catch (Exception exception)
					{
						message.raiseError("MFI_57171");
					}
				}
			}
		}
	}

	/**
	 * Only the exact instruction type "Include/Exclude Work Scope" touches the subject rows. Both
	 * the order-level and the operation-level subject are updated for the same order id.
	 */
	protected void removeDiscrepancyInfoFromOrderSubjectAndOperSubject(String discrepancyId, Number discrepancyLineNumber, String orderId, String dispositionInstructionType)
	{
		if (SoluminaUtils.stringEquals(dispositionInstructionType, "Include/Exclude Work Scope"))
		{
			sfwidSubjectDao.updateOrderSubjectDiscrepancyId(discrepancyId, discrepancyLineNumber, orderId);
			sfwidSubjectDao.updateOperSubjectDiscrepancyId(discrepancyId, discrepancyLineNumber, orderId);
		}
	}

	/**
	 * Returns the status that was given, or the stored one when the given status is empty. Both
	 * CANCEL callers reject lines already DISPOSITIONED, CANCEL or IMPLEMENTED; other calledFrom
	 * values skip the check. Example: calledFrom CANCEL with stored status IMPLEMENTED raises
	 * MFI_57131 with that status.
	 */
	protected String validateAndGetDiscrepancyLineStatus(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus, String calledFrom)
	{
		if (StringUtils.isEmpty(discrepancyLineStatus))
		{
			discrepancyLineStatus = discrepancyDao.selectDiscrepancyLineStatusInformation(discrepancyId, discrepancyLineNumber);
		}

		if (SoluminaUtils.stringEquals(calledFrom, "CANCEL") || SoluminaUtils.stringEquals(calledFrom, "CANCELInspection Order"))
		{
			ArrayList<String> discrepancyLineStatusCollection = new ArrayList<String>();
			discrepancyLineStatusCollection.add(StringUtils.upperCase("Dispositioned"));
			discrepancyLineStatusCollection.add("CANCEL");
			discrepancyLineStatusCollection.add("IMPLEMENTED");

			if (discrepancyLineStatusCollection.contains(discrepancyLineStatus))
			{
				message.raiseError("MFI_57131", discrepancyLineStatus);
			}
		}
		return discrepancyLineStatus;
	}

	/**
	 * For SQA and AUDIT discrepancies this runs the inspection-side cancel. It passes true for the
	 * step-status skip only when the call came from cancelling an inspection order. Other
	 * instruction types return calledFrom unchanged.
	 */
	protected String cancelSqaOrAuditDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus, String calledFrom)
	{
		String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
		if (SoluminaUtils.stringEquals(instructionType, "SQA") || SoluminaUtils.stringEquals(instructionType, StringUtils.upperCase("Audit")))
		{
			cancelDiscrepancyItem(discrepancyId, discrepancyLineNumber, discrepancyLineStatus, (SoluminaUtils.stringEquals(calledFrom, "CANCELInspection Order")));
			// Turning "CANCELInspection Order" into "CANCEL" makes the later rework-order deletion
			// and the task lookup behave as a plain cancel. Example: an AUDIT line cancelled with
			// an inspection order continues with calledFrom CANCEL.
			calledFrom = (SoluminaUtils.stringEquals(calledFrom, "CANCELInspection Order")) ? "CANCEL" : calledFrom;
		}

		return calledFrom;
	}

	/**
	 * Skipped for Append to Operation. For other types it warns when the disposition order has a
	 * non-empty alteration status other than COMPLETE. A missing order row, seen as
	 * EmptyResultDataAccessException, produces no message.
	 */
	protected void showMessageIfDispositionOrderIsInAlteration(String dispositionOrderId, String dispositionInstructionType)
	{
		if (!SoluminaUtils.stringEquals(StringUtils.upperCase(dispositionInstructionType), StringUtils.upperCase("Append to Operation")))
		{
			try
			{
				Map alterStatusMap = orderDao.selectOrderDetails(dispositionOrderId);

				String alterationStatus = (String) alterStatusMap.get("ALT_STATUS");

				if (StringUtils.isNotEmpty(alterationStatus) && !SoluminaUtils.stringEquals(alterationStatus, StringUtils.upperCase("Complete")))
				{
					message.showMessage("MFI_57151");
				}
			}
			catch (EmptyResultDataAccessException e)
			{
			}
		}
	}

	/**
	 * The task update is skipped when no disposition task is found for this calledFrom. The
	 * discrepancy item row is set to CANCEL under the current user in every case.
	 */
	protected void updateTaskAndDiscrepancyItemStatusToCancel(String discrepancyId, Number discrepancyLineNumber, String taskNotes, String calledFrom)
	{
		String userName = ContextUtil.getUsername();
		try
		{
			String taskId = discrepancyDao.selectTaskIdFromDispositionTask(discrepancyId, discrepancyLineNumber, calledFrom);
			taskDao.updateTask(taskId, "CANCEL", taskNotes, userName, "UPDATED");
		}
		catch (EmptyResultDataAccessException e)
		{
		}

		discrepancyDao.updateDiscrepancyItemDetail("CANCEL", userName, discrepancyId, discrepancyLineNumber);
	}

	/**
	 * Runs for Append to Operation (compared after upper-casing) or Alter Existing Instructions
	 * (compared ignoring case). It removes the disposition, and if no discrepancy item of type
	 * APPEND TO OPERATION still points at the disposition order, it completes that order's
	 * alteration task.
	 */
	protected void removeDispositionBlockFromOrderAndDiscrepancy(String discrepancyId, Number discrepancyLineNumber, String dispositionOrderId, String dispositionInstructionType)
	{
		if (SoluminaUtils.stringEquals(StringUtils.upperCase(dispositionInstructionType), StringUtils.upperCase("Append to Operation")) || StringUtils.equalsIgnoreCase(dispositionInstructionType, "Alter Existing Instructions"))
		{
			circularDependencyLeaf6.removeDisposition(discrepancyId, discrepancyLineNumber, "CANCEL");

			boolean discrepancyItemExists = discrepancyDao.selectDiscrepancyItemExists(dispositionOrderId, discrepancyId, discrepancyLineNumber, StringUtils.upperCase("Append to Operation"));

			if (!discrepancyItemExists)
			{
				try
				{
					Map discItemInfo = discrepancyDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);
					// The append-to-operation key narrows the supersede lookup to the task of this
					// item's appended operation. If either lookup finds no row, the alteration
					// completion is skipped without error.
					Number appendToOperKey = (Number) discItemInfo.get("APPEND_TO_OPER_KEY");
					Map<String, String> taskMap = supersedeDao.selectTaskId(dispositionOrderId, dispositionInstructionType, appendToOperKey);
					String taskId = taskMap.get("TASK_ID");

					widWorkflow.completeAlteration(taskId, null, null);
				}
				catch (EmptyResultDataAccessException e)
				{
				}
			}
		}
	}

	/**
	 * Removes one lien per serial/lot row recorded for the line, passing the same item id and the
	 * "CancelDI" marker to each call. A line with no serial rows leaves liens untouched.
	 */
	protected void removeDiscrepancyLienFromDI(String discrepancyId, Number discrepancyLineNumber, String itemId)
	{
		List<Map<String, Object>> discrepancyItemSerial = discrepancyDao.selectDiscrepancyItemSerialInformation(discrepancyId, discrepancyLineNumber);

		discrepancyItemSerial.stream().forEach(discrepancyItemSerialMap -> {
			String serialId = (String) discrepancyItemSerialMap.get("SERIAL_ID");
			String lotId = (String) discrepancyItemSerialMap.get("LOT_ID");

			lien.removeDiscrepancyLienFromDI(itemId, serialId, lotId, discrepancyId, discrepancyLineNumber, null, "CancelDI");
		});
	}

	/**
	 * The U-chart reset depends on the FOUNDATION parameter ENABLE_OOC_CONDITION. A missing
	 * parameter counts as N, so only an explicit Y resets the values, with reason "DI Cancelled".
	 */
	protected void resetUChartValuesIfOocConditionIsEnabled(String orderId, String operationNumber, String partNumber, String partChange)
	{
		String enableOOCCondition = null;

		try
		{
			enableOOCCondition = serialDao.selectParameterValue("ENABLE_OOC_CONDITION", StringUtils.upperCase("FOUNDATION"));
		}
		catch (EmptyResultDataAccessException exc)
		{
			enableOOCCondition = "N";
		}
		if (SoluminaUtils.stringEquals(enableOOCCondition, "Y"))
		{
			rptUChartPackage.resetUChartValues(orderId, operationNumber, partNumber, partChange, "DI Cancelled");
		}
	}

	/**
	 * Inspection-side cancel with the final-step-status check turned on.
	 */
	public void cancelDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus)
	{
		cancelDiscrepancyItem(discrepancyId, discrepancyLineNumber, discrepancyLineStatus, false);
	}

	/**
	 * Inspection-side cancel. It reads the inspection order, step, item and disposition type from
	 * the line, checks related orders and (unless called while cancelling the inspection order)
	 * the step status, then closes the discrepancy hold, clears the order hold status and
	 * re-activates the rejected inspection item.
	 */
	public void cancelDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus, boolean isFromCancelingIo)
	{
		String userName = ContextUtil.getUsername();

		// get inspection order id
		Map discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);
		String inspectionOrderId = (String) discrepancyItemInformationMap.get("INSP_ORDER_ID");
		Number affectedQty = (Number) discrepancyItemInformationMap.get("AFFECTED_QTY");
		String itemId = (String) discrepancyItemInformationMap.get("ITEM_ID");
		String inspectionStepId = (String) discrepancyItemInformationMap.get("INSP_STEP_ID");
		String inspectionItemId = (String) discrepancyItemInformationMap.get("INSP_ITEM_ID");
		Number inspectionItemCount = (Number) discrepancyItemInformationMap.get("INSP_ITEM_COUNT");
		String dispositionType = (String) discrepancyItemInformationMap.get("DISP_TYPE");
		// These stay empty when the line has no inspection step. An empty step status then passes
		// the final-status check, and it also stops the item from being re-activated, because that
		// requires one of the live step statuses.
		String inspectionStepStatus = "";
		String checkListFlag = "";

		if (StringUtils.isNotEmpty(inspectionStepId))
		{
			Map<String, String> stepMap = discrepancyItemDao.selectInspectionStepInfo(inspectionOrderId, inspectionStepId);
			inspectionStepStatus = stepMap.get("STATUS");
			checkListFlag = stepMap.get("CHECKLIST_FLAG");
		}

		raiseErrorIfRelatedOrderExists(discrepancyId, discrepancyLineNumber, userName, inspectionOrderId, affectedQty, itemId, dispositionType);

		if (!isFromCancelingIo)
			raiseErrorIfInspStepIsInFinalStatus(inspectionOrderId, inspectionStepId, dispositionType, inspectionStepStatus);

		closeOpenDiscrepancyHolds(discrepancyId, discrepancyLineNumber, userName);

		// Set the Order Hold Status to NULL
		setOrderHoldStatusAsNull(userName, inspectionOrderId);

		if (StringUtils.isNotEmpty(inspectionItemId))
		{
			reActivateInspectionItem(inspectionOrderId, itemId, userName, inspectionStepId, inspectionItemId, inspectionItemCount, discrepancyId, discrepancyLineNumber, inspectionStepStatus, checkListFlag);
		}
		// Sample identification for active steps is refreshed only when the line belongs to an
		// inspection order.
		if (StringUtils.isNotEmpty(inspectionOrderId))
		{
			discrepancyComplete.handleInspOrderActiveStepsSampleIdentification(inspectionOrderId, itemId);
		}
	}

	/**
	 * Passing null clears the hold status stored on the inspection order. Lines with no inspection
	 * order id are skipped.
	 */
	protected void setOrderHoldStatusAsNull(String userName, String inspectionOrderId)
	{
		// Set the Order Hold Status to NULL
		if (StringUtils.isNotEmpty(inspectionOrderId))
		{
			discrepancyItemDao.updateOrderDescription(null, userName, inspectionOrderId);
		}
	}

	/**
	 * Applies only to REWORK-EXTERNAL and REPLACE dispositions that have a related order. That
	 * order counts as finished when its order quantity equals the sum of its scrap, stop, cancel,
	 * return, replace and split quantities. Example: 10 ordered with scrap 2, cancel 5 and return
	 * 3 sums to 10 and passes; a sum of 8 raises MFI_57171.
	 */
	protected void raiseErrorIfRelatedOrderExists(String discrepancyId, Number discrepancyLineNumber, String userName, String inspectionOrderId, Number affectedQty, String itemId, String dispositionType)
	{
		if (SoluminaUtils.stringEquals(dispositionType, "REWORK-EXTERNAL") || SoluminaUtils.stringEquals(dispositionType, StringUtils.upperCase("REPLACE")))
		{
			boolean relatedOrderExists = discrepancyItemDao.selectRelatedOrderExists(discrepancyId, discrepancyLineNumber);

			if (relatedOrderExists)
			{
				String relatedOrderId = discrepancyItemDao.selectRelatedOrderId(discrepancyId, discrepancyLineNumber);

				boolean isRelatedOrderCancelled = false;

				Map inspectionOrderDetailsMap = discrepancyItemDao.selectInspectionOrderDetails(relatedOrderId);

				Number inspOrderQty = (Number) inspectionOrderDetailsMap.get("INSP_ORDER_QTY");
				Number scrapQty = (Number) inspectionOrderDetailsMap.get("SCRAP_QTY");
				Number stopQty = (Number) inspectionOrderDetailsMap.get("STOP_QTY");
				Number cancelQty = (Number) inspectionOrderDetailsMap.get("CANCEL_QTY");
				Number returnQty = (Number) inspectionOrderDetailsMap.get("RETURN_QTY");
				Number replaceQty = (Number) inspectionOrderDetailsMap.get("REPLACE_QTY");
				Number splitQty = (Number) inspectionOrderDetailsMap.get("SPLIT_QTY");

				// All seven quantities must be non-null, because each is read with intValue;
				// fractional quantities are truncated before they are compared.
				if (inspOrderQty.intValue() == (scrapQty.intValue() + stopQty.intValue() + cancelQty.intValue() + returnQty.intValue() + replaceQty.intValue() + splitQty.intValue()))
				{
					isRelatedOrderCancelled = true;
				}

				if (!isRelatedOrderCancelled)
				{
					message.raiseError("MFI_57171");
				}
			}
		}

	}

	/**
	 * Looks up OPEN holds of type DISCREPANCY for the line and closes the hold in the first row
	 * returned, under the given user. An empty list closes nothing.
	 */
	protected void closeOpenDiscrepancyHolds(String discrepancyId, Number discrepancyLineNumber, String userName)
	{
		String holdId = null;
		// put the open hold for this discrepancy in Closed status
		List holdIdList = discrepancyItemDao.selectHoldId(discrepancyId, discrepancyLineNumber, "DISCREPANCY", "OPEN");
		ListIterator it = holdIdList.listIterator();
		if (it.hasNext())
		{
			Map holdIdMap = (Map) it.next();
			holdId = (String) holdIdMap.get("HOLD_ID");

			inspectionOrderHoldDao.closeHold(holdId, userName);

		}
	}

	/**
	 * Raises the error when the disposition is RETURN, SCRAP, REPLACE or empty and the step has a
	 * non-empty status outside PENDING, ACTIVE, IN QUEUE and REPEAT. Example: SCRAP on a COMPLETE
	 * step raises it; SCRAP on an ACTIVE step or REWORK-EXTERNAL on a COMPLETE step does not.
	 */
	protected void raiseErrorIfInspStepIsInFinalStatus(String inspectionOrderId, String inspectionStepId, String dispositionType, String inspectionStepStatus)
	{
		if (((SoluminaUtils.stringEquals(dispositionType, "Return".toUpperCase())) || (SoluminaUtils.stringEquals(dispositionType, "SCRAP")) || (SoluminaUtils.stringEquals(dispositionType, "REPLACE")) || (StringUtils.isEmpty(dispositionType))) && StringUtils.isNotEmpty(
		inspectionStepStatus) && !(SoluminaUtils.stringEquals(inspectionStepStatus, "PENDING")) && !(SoluminaUtils.stringEquals(inspectionStepStatus, "ACTIVE")) && !(SoluminaUtils.stringEquals(inspectionStepStatus, "IN QUEUE")) && !(SoluminaUtils
				.stringEquals(inspectionStepStatus, "REPEAT")))
		{
			message.raiseError("MFI_0245BBC4CD694BF3B2C8C0CC09301BA4");
		}
	}

	/**
	 * Re-activates only when all four hold: no other discrepancy line rejects the same item, the
	 * step status is live, the step is not a checklist, and this is the item's latest count.
	 * Example: count 2 with maximum 2 proceeds; count 1 with maximum 2 is skipped.
	 * inspectionItemCount must be non-null.
	 */
	@Override
	public void reActivateInspectionItem(String inspectionOrderId, String itemId, String userName, String inspectionStepId, String inspectionItemId, Number inspectionItemCount, String discrepancyId, Number discrepancyLineNumber, String inspectionStepStatus, String checkListFlag)
	{
		ArrayList inspectionStepStatusCollection = new ArrayList();
		inspectionStepStatusCollection.add("IN QUEUE");
		inspectionStepStatusCollection.add("ACTIVE");
		inspectionStepStatusCollection.add("PENDING");
		inspectionStepStatusCollection.add("REPEAT");

		boolean inspectionItemAlreadyRejected = isInspectionItemAlreadyRejected(inspectionOrderId, inspectionStepId, inspectionItemId, inspectionItemCount, discrepancyId, discrepancyLineNumber);

		// The item count is compared with the highest stored count for this item, so only the most
		// recent repetition of a repeated inspection item is re-activated.
		Number maxInspectionItemCount = inspDataCollectionDao.selectChkListItemMaxCount(inspectionOrderId, inspectionStepId, itemId, inspectionItemId);

		if ((!inspectionItemAlreadyRejected) && (inspectionStepStatusCollection.contains(inspectionStepStatus)) && !(SoluminaUtils.stringEquals(checkListFlag, "Y")) && (inspectionItemCount.intValue() == maxInspectionItemCount.intValue()))
		{
			activateInspItem(inspectionOrderId, itemId, userName, inspectionStepId, inspectionItemId, inspectionItemCount, inspectionStepStatus);
			generateInspItemDcSlotAndUpdateSampleSize(inspectionOrderId, itemId, userName, inspectionStepId, inspectionItemId);
		}
	}

	/**
	 * The in-process quantity is the order quantity minus stop, cancel, scrap, return, replace and
	 * split. Example: 20 − (2+1+0+3+0+4) = 10. Only the first matching inspection-item row gets
	 * its sample size updated. Data-collection slots for the step are regenerated even when no row
	 * matches.
	 */
	protected void generateInspItemDcSlotAndUpdateSampleSize(String inspectionOrderId, String itemId, String userName, String inspectionStepId, String inspectionItemId)
	{
		Map inspectionOrderInfo = inspectionOrderStepDao.selectOrderDetails(inspectionOrderId);
		Number stopQty = (Number) inspectionOrderInfo.get("STOP_QTY");
		Number cancelQty = (Number) inspectionOrderInfo.get("CANCEL_QTY");
		Number scrapQty = (Number) inspectionOrderInfo.get("SCRAP_QTY");
		Number returnQty = (Number) inspectionOrderInfo.get("RETURN_QTY");
		Number replaceQty = (Number) inspectionOrderInfo.get("REPLACE_QTY");
		Number splitQty = (Number) inspectionOrderInfo.get("SPLIT_QTY");
		Number inspectionOrderQty = (Number) inspectionOrderInfo.get("INSP_ORDER_QTY");

		Number inProcessQty = (inspectionOrderQty.intValue() - ((stopQty.intValue() + cancelQty.intValue() + scrapQty.intValue() + returnQty.intValue() + replaceQty.intValue() + splitQty.intValue())));

		List inspectionItemList = inspectionOrderUnitDao.selectInspectionOrderInspectionItemInfo(inspectionOrderId, itemId, "N", inspectionItemId, inspectionStepId);

		Iterator inspectionItemIterator = inspectionItemList.iterator();

		if (inspectionItemIterator.hasNext())
		{
			Map inspectionItemMap = (Map) inspectionItemIterator.next();

			inspectionOrderUnit.updateInspectionItemSampleSize(inspectionOrderId, inProcessQty, userName, inspectionOrderInfo, inspectionItemMap, inspectionStepId, null);
		}
		inspectionOrderStep.generateInspectionItemDataColSlots(inspectionOrderId, inspectionStepId, true);
	}

	/**
	 * Returns true as soon as a row for the same inspection item and count belongs to a different
	 * discrepancy line than the one given. Example: rows (D1,1) and (D2,3) checked against D1/1
	 * return true; a single row (D1,1), or no rows, returns false.
	 */
	@Override
	public boolean isInspectionItemAlreadyRejected(String inspectionOrderId, String inspectionStepId, String inspectionItemId, Number inspectionItemCount, String discrepancyId, Number discrepancyLineNumber)
	{
		List discrepancyItemList = discrepancyDao.selectDiscrepancyItemsHavingSameInspItem(inspectionOrderId, inspectionStepId, inspectionItemId, inspectionItemCount);

		ListIterator discrepancyItemItr = discrepancyItemList.listIterator();

		boolean inspectionItemAlreadyRejected = false;
		while (discrepancyItemItr.hasNext())
		{
			Map row = (Map) discrepancyItemItr.next();
			String discrepancyIdOfSameInspItem = (String) row.get("DISC_ID");
			Number discrepancyLineNumberOfSameInspItem = (Number) row.get("DISC_LINE_NO");

			// Line numbers are compared by their string form, so two Number objects whose toString
			// text is equal count as the same line.
			if (!((SoluminaUtils.stringEquals(discrepancyId, discrepancyIdOfSameInspItem)) && (SoluminaUtils.stringEquals(discrepancyLineNumber.toString(), discrepancyLineNumberOfSameInspItem.toString()))))
			{
				inspectionItemAlreadyRejected = true;
				break;
			}
		}
		return inspectionItemAlreadyRejected;
	}

	/**
	 * PENDING starts as IN QUEUE and any other status as ACTIVE. Any status that is not Complete,
	 * Force Close, an EXCLUDE status, CLOSE, CANCEL or Skipped then becomes IN QUEUE. For the
	 * statuses reActivateInspectionItem admits, this gives IN QUEUE; for example ACTIVE → ACTIVE →
	 * IN QUEUE.
	 */
	protected void activateInspItem(String inspectionOrderId, String itemId, String userName, String inspectionStepId, String inspectionItemId, Number inspectionItemCount, String inspectionStepStatus)
	{
		String inspItemStatus = (SoluminaUtils.stringEquals(inspectionStepStatus, "PENDING")) ? "IN QUEUE" : "ACTIVE";

		if ((!StringUtils.equalsIgnoreCase(inspectionStepStatus, "Complete")) && (!StringUtils.equalsIgnoreCase(inspectionStepStatus, "Force Close")) && (!StringUtils.contains(inspectionStepStatus, "EXCLUDE")) && (!SoluminaUtils.stringEquals(inspectionStepStatus,
				"CLOSE")) && (!SoluminaUtils.stringEquals(inspectionStepStatus, "CANCEL")) && (!StringUtils.equalsIgnoreCase(inspectionStepStatus, "Skipped")))
		{
			inspItemStatus = "IN QUEUE";
		}
		// The item status is set first, then items in the same group are re-activated, then
		// subordinate items are released. The group lookup and the subordinate lookup both key on
		// this item and count.
		updateInspItemStatusAndDatColStatus(inspectionOrderId, itemId, userName, inspectionStepId, inspectionItemId, inspectionItemCount, inspItemStatus);
		reActivateInspItemsWithSameGroup(inspectionOrderId, itemId, userName, inspectionItemId, inspectionStepId, inspectionItemCount, inspItemStatus);
		disableSubOrdinateInspItems(inspectionOrderId, itemId, inspectionItemId, inspectionStepId, inspectionItemCount);
	}

	protected void updateInspItemAndDatColStatus(String inspectionOrderId, String itemId, String userName, String inspectionStepId, String inspectionItemId, Number inspectionItemCount, String inspItemStatus)
	{
		// update all the inspection item's data collection records to IN QUEUE
		inspDataCollectionDao.updateInspOrderInspItemDCStatusForRejectedItems("IN QUEUE", userName, inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);

		inspOrderInspItemDao.updateInspectionItemStatus(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, inspItemStatus);
	}

	/**
	 * Data-collection rows are reset to IN QUEUE based on their collected values. If
	 * data-collection rows still exist for the item, it takes the requested status; if none exist,
	 * it is set to COMPLETE.
	 */
	protected void updateInspItemStatusAndDatColStatus(String inspectionOrderId, String itemId, String userName, String inspectionStepId, String inspectionItemId, Number inspectionItemCount, String inspItemStatus)
	{
		// Update all data collection rows having the cdc_value to null
		inspDataCollectionDao.updateInspOrderInspItemDCStatusBasedOnCdcValue("IN QUEUE", userName, inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);

		boolean inspectionItemDCExists = inspDataCollectionDao.selectInspectionItemDataCollectionExist(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		String inspItemStautsToUpdate = (inspectionItemDCExists) ? inspItemStatus : "COMPLETE";
		inspOrderInspItemDao.updateInspectionItemStatus(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount, inspItemStautsToUpdate);
	}

	/**
	 * When subordinate items exist, their collection is made not required and their rows are set
	 * to PENDING for this item and count.
	 */
	protected void disableSubOrdinateInspItems(String inspectionOrderId, String itemId, String inspectionItemId, String inspectionStepId, Number inspectionItemCount)
	{
		boolean subordinateInspItemExists = inspDataCollectionDao.selectInspOrderSubordinateInspItemExist(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		if (subordinateInspItemExists)
		{
			// Update sub-ordinate items cdc_required flag to no
			inspDataCollectionDao.updateCdcRequiredFlag("N", "PENDING", inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		}
	}

	/**
	 * A null grouping means the item is not grouped and nothing is done. Otherwise each group
	 * member that no discrepancy line references gets the new status and IN QUEUE data-collection
	 * rows. Members still referenced by a discrepancy are left alone. The cancelled item's
	 * grouping reference is removed only after the loop.
	 */
	protected void reActivateInspItemsWithSameGroup(String inspectionOrderId, String itemId, String userName, String inspectionItemId, String inspectionStepId, Number inspectionItemCount, String inspItemStatus)
	{
		Number inspectionItemGrouping = inspDataCollectionDao.selectInspectionItemGrouping(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);

		if (inspectionItemGrouping != null)
		{
			List<Map<String, Object>> inspectionItemWithSameGroupList = inspDataCollectionDao.selectInspectionItemWithSameGroup(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemGrouping);
			for (Map<String, Object> inspectionItemWithSameGroupMap : inspectionItemWithSameGroupList)
			{
				String inspItemIdWithSameGroup = (String) inspectionItemWithSameGroupMap.get("INSP_ITEM_ID");
				Number inspItemCountWithSameGroup = (Number) inspectionItemWithSameGroupMap.get("INSP_ITEM_COUNT");
				List discrepancyItemList = discrepancyDao.selectDiscrepancyItemsHavingSameInspItem(inspectionOrderId, inspectionStepId, inspItemIdWithSameGroup, inspItemCountWithSameGroup);
				if (discrepancyItemList.size() <= 0)
				{
					inspDataCollectionDao.updateInspItemStatusWithSameGroup(userName, inspItemStatus, inspectionOrderId, inspectionStepId, itemId, inspItemIdWithSameGroup, inspItemCountWithSameGroup);
					inspDataCollectionDao.updateInspOrderInspItemDCStatusForRejectedItems("IN QUEUE", userName, inspectionOrderId, inspectionStepId, itemId, inspItemIdWithSameGroup, inspItemCountWithSameGroup);
				}
			}
			inspDataCollectionDao.removeInspItemGroupingReferenceForCancelSqaAuditDiscrepancy(userName, inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		}
	}

	/**
	 * First builds warning text with one tab-indented, newline-prefixed line per affected part,
	 * change and supplier, and shows it when showWarning is set; the text is also returned. Then
	 * it closes every OPEN Defect Containment hold of the line and updates the hold status of the
	 * inspection orders those holds belonged to.
	 */
	@Override
	public String closeAllDefectContainmentHolds(String discrepancyId, Number discrepancyLineNumber, boolean showWarning)
	{
		List affectedItemSuppliersList = inspectionOrderHoldDao.selectAffectedItemSuppliers(discrepancyId, discrepancyLineNumber, "OPEN");

		Iterator affectedItemSuppliersIterator = affectedItemSuppliersList.listIterator();

		String affectedItemSuppliers = "";

		while (affectedItemSuppliersIterator.hasNext())
		{
			Map affectedItemSuppliersMap = (Map) affectedItemSuppliersIterator.next();
			String partNumber = (String) affectedItemSuppliersMap.get("PART_NO");
			String partChange = (String) affectedItemSuppliersMap.get("PART_CHG");
			String supplierCode = (String) affectedItemSuppliersMap.get("SUPPLIER_CODE");
			affectedItemSuppliers = affectedItemSuppliers + "\n" + "\t" + message.buildUnformattedMessage("", "MFI_6E272CE19C9D4F348FDA7E42D9A9EF32", partNumber, partChange, supplierCode, false);

		}

		if (showWarning && StringUtils.isNotEmpty(affectedItemSuppliers))
			message.showMessage("MFI_8D1C177EC9A745EAA138AFC8FB295D6B", affectedItemSuppliers);

		String inspectionOrderIdListStr = "";
		// put all the OPEN holds for this discrepancy in CLOSED status
		List inspectionOrderHoldsList = discrepancyItemDao.selectInspectionOrderHolds(discrepancyId, discrepancyLineNumber, StringUtils.upperCase("Defect Containment"), "OPEN");
		Iterator inspectionOrderHoldsIterator = inspectionOrderHoldsList.listIterator();
		while (inspectionOrderHoldsIterator.hasNext())
		{
			Map inspectionOrderHoldMap = (Map) inspectionOrderHoldsIterator.next();
			String holdId = (String) inspectionOrderHoldMap.get("HOLD_ID");
			String inspectionOrderId = (String) inspectionOrderHoldMap.get("INSP_ORDER_ID");

			if (StringUtils.isEmpty(inspectionOrderIdListStr))
			{
				// Builds a comma-separated list of quoted ids; orders A and B give 'A','B'. An
				// order with two holds appears twice.
				inspectionOrderIdListStr = "'" + inspectionOrderId + "'";
			}

			else
			{
				inspectionOrderIdListStr = inspectionOrderIdListStr + "," + "'" + inspectionOrderId + "'";
			}
		}

		// Closes the holds with the database system date and the current user, then moves the
		// collected orders from OPEN to CLOSED hold status. An empty id list skips the order
		// update.
		discrepancyItemDao.updateInspectionOrderHolds("CLOSED", ContextUtil.getUsername(), dateUtils.selectDBSystemDate(), discrepancyId, discrepancyLineNumber, StringUtils.upperCase("Defect Containment"), "OPEN");
		if (StringUtils.isNotEmpty(inspectionOrderIdListStr))
		{
			inspectionOrderHold.updateInspectionOrdersHoldStatus(inspectionOrderIdListStr, null, "OPEN", "CLOSED");
		}
		event.refreshTool();

		return affectedItemSuppliers;
	}

	/**
	 * Reverses closeAllDefectContainmentHolds. The CLOSED Defect Containment holds' inspection
	 * orders are collected first, the holds are reopened, and those orders are set back to OPEN
	 * with the STEP STOP value.
	 */
	@Override
	public void openAllDefectContainmentHolds(String discrepancyId, Number discrepancyLineNumber)
	{
		List inspectionOrderHoldsList = discrepancyItemDao.selectCloseInspectionOrderHolds(discrepancyId, discrepancyLineNumber, StringUtils.upperCase("Defect Containment"), "CLOSED");
		Iterator inspectionOrderHoldsIterator = inspectionOrderHoldsList.listIterator();
		String inspectionOrderIdListStr = "";
		while (inspectionOrderHoldsIterator.hasNext())
		{
			Map inspectionOrderHoldMap = (Map) inspectionOrderHoldsIterator.next();
			String inspectionOrderId = (String) inspectionOrderHoldMap.get("INSP_ORDER_ID");

			if (StringUtils.isEmpty(inspectionOrderIdListStr))
			{
				inspectionOrderIdListStr = "'" + inspectionOrderId + "'";
			}
			else
				inspectionOrderIdListStr = inspectionOrderIdListStr + "," + "'" + inspectionOrderId + "'";
		}

		discrepancyItemDao.updateInspectionOrderHolds(discrepancyId, discrepancyLineNumber, StringUtils.upperCase("Defect Containment"), "OPEN", "CLOSED", ContextUtil.getUsername(), null);
		if (StringUtils.isNotEmpty(inspectionOrderIdListStr))
		{
			inspectionOrderHold.updateInspectionOrdersHoldStatus(inspectionOrderIdListStr, "STEP STOP", null, "OPEN");
		}
	}

	/**
	 * Uses calledFrom CANCEL, so each line goes through the status check and the rework-order
	 * deletion.
	 */
	public void cancelAuditFindingOrSqaDiOnOrderCancel(String inspectionOrderId)
	{
		cancelAuditFindingOrSqaDiOnOrderCancel(inspectionOrderId, "CANCEL");
	}

	@Override
	public void cancelAuditFindingOrSqaDiOnOrderCancel(String inspectionOrderId, String calledFrom)
	{
		List activeDiscrepancyOnAudit = discrepancyDao.selectActiveDiscrepancy(inspectionOrderId);
		for (Iterator it = activeDiscrepancyOnAudit.iterator(); it.hasNext();)
		{
			Map map = (Map) it.next();

			String relatedDiscrepancyId = (String) map.get("DISC_ID");
			Number relatedDiscrepancyLineNumber = (Number) map.get("DISC_LINE_NO");
			String relatedDiscrepancyLineStatus = (String) map.get("DISC_LINE_STATUS");

			cancelDiscrepancyItem2(relatedDiscrepancyId, relatedDiscrepancyLineNumber, relatedDiscrepancyLineStatus, null, calledFrom);
		}
	}

	/**
	 * A null result means the line has no current queue, and the check is skipped. Otherwise the
	 * user must hold the privilege whose name is the queue type itself, or error
	 * MFI_BFE6F71559F74E72B4F2F98237857B31 is raised with that type.
	 */
	@Override
	public void validateDiscrepancyQueueTypePrivilege(String discrepancyId, Number discrepancyLineNumber)
	{
		Map discrepancyTaskInfo = discrepancyDao.selectDiscrepancyCurrentQueue(discrepancyId, discrepancyLineNumber);

		if (discrepancyTaskInfo != null)
		{
			String queueType = (String) discrepancyTaskInfo.get("QUEUE_TYPE");
			boolean hasQueueTypePrivs = privilege.hasPrivilege(queueType);

			if (!hasQueueTypePrivs)
			{
				message.raiseError("MFI_BFE6F71559F74E72B4F2F98237857B31", queueType);
			}
		}
	}

	/**
	 * Raises PRIVILEGE_VIOLATION naming DISC_ITEM_REWORK_REVIEW when the current user lacks that
	 * privilege.
	 */
	protected void checkUserPrivDiscItemReworkReview()
	{
		boolean hasPrivilege = privilege.hasPrivilege("DISC_ITEM_REWORK_REVIEW");

		if (!hasPrivilege)
		{
			message.raiseError("PRIVILEGE_VIOLATION", "DISC_ITEM_REWORK_REVIEW");
		}
	}

	/**
	 * Plain setters follow; each stores its collaborator in the matching field.
	 */
	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao)
	{
		this.discrepancyDao = discrepancyDao;
	}

	public void setValidator(IValidator validator)
	{
		this.validator = validator;
	}

	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	public void setWorkflow(IWorkflow widWorkflow)
	{
		this.widWorkflow = widWorkflow;
	}

	public void setOrderDao(IOrderDao orderDao)
	{
		this.orderDao = orderDao;
	}

	public void setOoc(IOoc ooc)
	{
		this.ooc = ooc;
	}

	public void setwidWorkflow(IWorkflow widWorkflow)
	{
		this.widWorkflow = widWorkflow;
	}

	public void setRptUChartPackage(IUChartPackage chartPackage)
	{
		this.rptUChartPackage = chartPackage;
	}

	public void setDiscrepancyState(IDiscrepancyState discrepancyState)
	{
		this.discrepancyState = discrepancyState;
	}

	public void setCircularDependencyLeaf6(ICircularDependencyLeaf6 circularDependencyLeaf6)
	{
		this.circularDependencyLeaf6 = circularDependencyLeaf6;
	}

	public void setSupersedeDao(ISupersedeDao supersedeDao)
	{
		this.supersedeDao = supersedeDao;
	}

	public void setTaskDao(ITaskDao taskDao)
	{
		this.taskDao = taskDao;
	}

	public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao)
	{
		this.discrepancyItemDao = discrepancyItemDao;
	}

	public void setEvent(IEvent event)
	{
		this.event = event;
	}

	public void setSfwidSubjectDao(ISfwidSubjectDao sfwidSubjectDao)
	{
		this.sfwidSubjectDao = sfwidSubjectDao;
	}

	public void setInspectionOrderHoldDao(IInspectionOrderHoldDao inspectionOrderHoldDao)
	{
		this.inspectionOrderHoldDao = inspectionOrderHoldDao;
	}

	public void setInspectionOrderHold(IInspectionOrderHold inspectionOrderHold)
	{
		this.inspectionOrderHold = inspectionOrderHold;
	}

	public void setDateUtils(IDateUtils dateUtils)
	{
		this.dateUtils = dateUtils;
	}

	public void setSerialDao(ISerialDao serialDao)
	{
		this.serialDao = serialDao;
	}

	public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao)
	{
		this.documentTypeDao = documentTypeDao;
	}

	public void setInspectionOrderUnit(IInspectionOrderUnit inspectionOrderUnit)
	{
		this.inspectionOrderUnit = inspectionOrderUnit;
	}

	public void setInspDataCollectionDao(IInspectionOrderDataCollectionDao inspDataCollectionDao)
	{
		this.inspDataCollectionDao = inspDataCollectionDao;
	}

	public void setInspectionOrderStepDao(IInspectionOrderStepDao inspectionOrderStepDao)
	{
		this.inspectionOrderStepDao = inspectionOrderStepDao;
	}

	public void setInspOrderInspItemDao(IInspectionOrderInspectionItemDao inspOrderInspItemDao)
	{
		this.inspOrderInspItemDao = inspOrderInspItemDao;
	}

	public void setDiscrepancyComplete(IDiscrepancyComplete discrepancyComplete)
	{
		this.discrepancyComplete = discrepancyComplete;
	}

	public void setLastActivityTimeStampDao(ILastActivityTimeStampDao lastActivityTimeStampDao)
	{
		this.lastActivityTimeStampDao = lastActivityTimeStampDao;
	}

	public void setInspectionOrderStep(IInspectionOrderStep inspectionOrderStep)
	{
		this.inspectionOrderStep = inspectionOrderStep;
	}

	public void setInspectionOrderUnitDao(IInspectionOrderUnitDao inspectionOrderUnitDao)
	{
		this.inspectionOrderUnitDao = inspectionOrderUnitDao;
	}
}
