package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyHelper;
import com.alvotor.solumina.sfqa.application.IDiscrepancyState;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyWorkflow;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyComplete;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * The quality discrepancy service (MRB): the lines of discrepancies (SFQA_DISC_ITEM) in their
 * workflow (the line status is the queue of its open disposition task, DISPOSITIONED,
 * IMPLEMENTED or CANCEL once it left the workflow), the modes and statuses of their blocks (and
 * the block modes of corrective actions), the tasks that complete, return and reopen a line,
 * its disposition and discrepant part, the units and components it affects, the parts, tools
 * and buyoffs of its disposition instructions on the disposition order, the resubmit inspection
 * order of a line raised on an inspection order, and the text object references of its texts.
 * <p>
 * Block edit modes come from SFFND_EDITMODE_STATUS for the document type, subtype and workflow
 * of the line (or of the corrective action) in its current status: a block the status does not
 * list is Hidden, every block of a status the workflow does not list (a final status) is Read
 * Only, and an editable block is Read Only for a user without the privilege of the queue. The
 * parameters named pN in the interface are not passed by any caller and are not used.
 * </p>
 */
public class DiscrepancyImpl implements IDiscrepancy {

	protected final Log logger = LogFactory.getLog(DiscrepancyImpl.class);

	/** The document type of discrepancies. */
	private static final String DISCREPANCY = "Discrepancy";

	/** The document type of corrective actions. */
	private static final String CORRECTIVE_ACTION = "Corrective Action";

	/** The statuses of a line that has left its workflow. */
	private static final String[] CLOSED_LINE_STATUSES = { "DISPOSITIONED", "IMPLEMENTED", "CANCEL", "CLOSE", "CLOSED" };

	/** The tool mode of a line the user may only look at. */
	private static final String VIEW_MODE = "ViewModes.VIEW";

	/**
	 * selectBlockMode returns these exact strings; displayMode maps HIDDEN and READONLY in any
	 * spacing or case onto them.
	 */
	private static final String HIDDEN = "Hidden";

	private static final String READ_ONLY = "Read Only";

	@Reference
	private IDiscrepancyDao discrepancyDao = null;

	@Reference
	private IDispositionDao dispositionDao = null;

	@Reference
	private ICaDao caDao = null;

	@Reference
	private IDiscrepancyItemDao discrepancyItemDao = null;

	@Reference
	private IInspectionOrderDao inspectionOrderDao = null;

	@Reference
	private IInspectionOrderHold inspectionOrderHold = null;

	@Reference
	private IOperationDao operationDao = null;

	@Reference
	private ITaskDao taskDao = null;

	@Reference
	private ITask task = null;

	@Reference
	private IDiscrepancyState discrepancyState = null;

	@Reference
	private IDiscrepancyComplete discrepancyComplete = null;

	@Reference
	private IDiscrepancyHelper discrepancyHelper = null;

	@Reference
	private IDiscrepancyWorkflow discrepancyWorkflow = null;

	@Reference
	private IWorkOrderDiscrepancy workOrderDiscrepancy = null;

	@Reference
	private IAssemble assemble = null;

	@Reference
	private ILien lien = null;

	@Reference
	private IUser privilege = null;

	@Reference
	private IDateUtils dateUtils = null;

	@Reference
	private IParse parse = null;

	@Reference
	private IEvent event = null;

	@Reference
	private IMessage message = null;

	// ------------------------------------------------------------------ blocks

	/**
	 * The edit modes (STATUS, BLOCK_ID, EDIT_MODE) of the blocks of a line, or of a corrective
	 * action when no line number is given or the block set is "Corrective Action"; empty when the
	 * object does not exist.
	 */
	@Override
	public List selectBlockModeInfo(String discrepancyId, Number discrepancyLineNumber, String blockType) {
		try {
			// A null line number, or a block set named Corrective Action in any case, reads the
			// modes of the corrective action instead of a line. The document type falls back to
			// Corrective Action when the row has none.
			if (discrepancyLineNumber == null || StringUtils.equalsIgnoreCase(blockType, CORRECTIVE_ACTION)) {
				Map ca = caDao.selectCaDescription(discrepancyId);
				return discrepancyDao.selectBlockEditModes(StringUtils.defaultIfEmpty((String) ca.get("DOC_TYPE"), CORRECTIVE_ACTION),
						(String) ca.get("CA_TYPE"), (String) ca.get("WORK_FLOW"));
			}
			Map line = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);
			// Line modes are keyed by document type, DISC_TYPE and ROUTE_TYPE, so a route change
			// in updateItemDiscrepantPart changes which rows apply.
			return discrepancyDao.selectBlockEditModes(StringUtils.defaultIfEmpty((String) line.get("DOC_TYPE"), DISCREPANCY),
					(String) line.get("DISC_TYPE"), (String) line.get("ROUTE_TYPE"));
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			// A missing discrepancy or line gives an empty list, which selectBlockMode turns into
			// Read Only for every block.
			return new ArrayList();
		}
	}

	/**
	 * The mode of a block in the current status (Hidden, Read Only, Mandatory, Optional) from the
	 * rows selectBlockModeInfo returned: Read Only in a status the workflow does not list, Hidden
	 * when the status does not list the block, Read Only for an editable block when the user has
	 * not the privilege of the queue.
	 */
	@Override
	public String selectBlockMode(List blockInfo, String blockId, String status, String objectType, String objectId,
			Number discrepancyLineNumber) {
		// One pass answers two questions: whether any row exists for the status, and the mode of
		// this block in it. STATUS compares case-sensitively, BLOCK_ID ignores case. When several
		// rows match, the last one wins.
		boolean statusListed = false;
		String editMode = null;
		if (blockInfo != null) {
			for (Iterator iterator = blockInfo.iterator(); iterator.hasNext();) {
				Map row = (Map) iterator.next();
				if (StringUtils.equals((String) row.get("STATUS"), status)) {
					statusListed = true;
					if (StringUtils.equalsIgnoreCase((String) row.get("BLOCK_ID"), blockId)) {
						editMode = (String) row.get("EDIT_MODE");
					}
				}
			}
		}
		// A status with no rows at all, which includes a null or empty blockInfo, is treated as a
		// final status, so every block is Read Only.
		if (!statusListed) {
			return READ_ONLY;
		}
		// The status is listed but this block is not, so the block is hidden.
		if (editMode == null) {
			return HIDDEN;
		}
		String mode = displayMode(editMode);
		// Only the editable modes are downgraded. The privilege checked is named after the status,
		// which for a line in its workflow is the queue of its open task. A mode displayMode does
		// not know passes through unchanged.
		if ((StringUtils.equals(mode, "Mandatory") || StringUtils.equals(mode, "Optional")) && !privilege.hasPrivilege(status)) {
			return READ_ONLY;
		}
		return mode;
	}

	/**
	 * The name of the status image of a block of a line: for a line in its workflow Authoring1
	 * (mandatory, pending), Pending1 (read only), ACK1 (optional, pending) or Complete1; for a
	 * line that left it Complete_Gray when the block is complete, ACK1_Gray otherwise.
	 */
	@Override
	public String selectBlockStatusForDI(String discrepancyId, Number discrepancyLineNumber, String blockId,
			String discrepancyLineStatus) {
		// A line that has left its workflow shows only the grey images, whatever its mandatory and
		// optional flags.
		if (isClosedLineStatus(discrepancyLineStatus)) {
			return discrepancyDao.isDiscBlockStatusPendingOrComplete(discrepancyId, discrepancyLineNumber, blockId, "COMPLETE")
					? "Complete_Gray" : "ACK1_Gray";
		}
		Map flags = discrepancyDao.selectBlockStatusFlagForDI(discrepancyId, discrepancyLineNumber, blockId);
		String blockStatus = (String) flags.get("BLOCK_STATUS");
		// The flags compare ignoring case. Mandatory wins over the others: Authoring1 while
		// pending, Complete1 otherwise. Read only comes next and ignores the block status.
		if (StringUtils.equalsIgnoreCase((String) flags.get("MANDATORY_FLAG"), "Y")) {
			return StringUtils.equalsIgnoreCase(blockStatus, "PENDING") ? "Authoring1" : "Complete1";
		}
		if (StringUtils.equalsIgnoreCase((String) flags.get("READONLY_FLAG"), "Y")) {
			return "Pending1";
		}
		if (StringUtils.equalsIgnoreCase((String) flags.get("OPTIONAL_FLAG"), "Y") && StringUtils.equalsIgnoreCase(blockStatus, "PENDING")) {
			return "ACK1";
		}
		// An optional block that is not pending, and a block with no flag set, show Complete1.
		return "Complete1";
	}

	/**
	 * Sets the status of a block of a line (callers pass PENDING after a change).
	 */
	@Override
	public void updateDiscItemBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockId, String blockStatus) {
		discrepancyDao.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, blockId, blockStatus);
	}

	/**
	 * Completes a block of a line that is not cancelled or closed.
	 */
	@Override
	public void completeTab(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus, String blockId) {
		workOrderDiscrepancy.raiseErrorIfDiscIsInFinalStatus(discrepancyLineStatus, discrepancyId);
		discrepancyDao.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, blockId, "COMPLETE");
	}

	/**
	 * The tool mode for a line: view only when the line is in its workflow and the user has not
	 * the privilege of its queue, the mode given otherwise.
	 */
	@Override
	public String changeToolStateValueIfActiveDiAndUserHasNotQueuePriv(String discrepancyLineStatus, String toolMode) {
		// An empty status returns the mode given, and so does any closed status, even without the
		// queue privilege.
		if (StringUtils.isNotEmpty(discrepancyLineStatus) && !isClosedLineStatus(discrepancyLineStatus)
				&& !privilege.hasPrivilege(discrepancyLineStatus)) {
			return VIEW_MODE;
		}
		return toolMode;
	}

	// ------------------------------------------------------------------ tasks

	/**
	 * Completes the line of a disposition task at the end of its workflow: an SQA or audit line
	 * of an inspection order settles its disposition on the order, the task is complete, the line
	 * DISPOSITIONED, the discrepancy status follows its lines and the discrepancy liens of the
	 * line's units are removed (their holds closed). A task that is not a disposition task is
	 * left alone.
	 */
	@Override
	public void completeDiscrepancyItem(String taskId) {
		Map dispositionTask;
		try {
			dispositionTask = discrepancyDao.selectDispositionTaskInformation(taskId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			return;
		}
		String discrepancyId = (String) dispositionTask.get("DISC_ID");
		Number discrepancyLineNumber = (Number) dispositionTask.get("DISC_LINE_NO");
		Map line = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);
		String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
		String inspectionOrderId = (String) line.get("INSP_ORDER_ID");
		// Only a line raised on an inspection order, on a discrepancy whose instruction type is
		// SQA or Audit in any case, settles on the order, and it does so before the task and line
		// statuses change.
		if (StringUtils.isNotEmpty(inspectionOrderId)
				&& (StringUtils.equalsIgnoreCase(instructionType, "SQA") || StringUtils.equalsIgnoreCase(instructionType, "Audit"))) {
			discrepancyComplete.completeDiscrepancyItemPre(inspectionOrderId, discrepancyId, discrepancyLineNumber,
					(String) line.get("ITEM_ID"), (String) line.get("DISP_TYPE"), (String) line.get("SERIAL_FLAG"),
					(String) line.get("LOT_FLAG"));
		}
		discrepancyDao.updateDispositionTask(taskId);
		discrepancyDao.updateDiscrepancyItemLineStatus("DISPOSITIONED", ContextUtil.getUsername(), discrepancyId,
				discrepancyLineNumber);
		// rollUp runs after the line is DISPOSITIONED so the discrepancy status includes this
		// line's new status.
		discrepancyState.rollUp(discrepancyId);
		List units = discrepancyDao.selectDiscrepancyItemSerialInformation(discrepancyId, discrepancyLineNumber);
		// Liens are removed per unit of the line, using the line's item; a line without units
		// removes none.
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			Map unit = (Map) iterator.next();
			lien.removeDiscrepancyLienFromDI((String) line.get("ITEM_ID"), (String) unit.get("SERIAL_ID"), (String) unit.get("LOT_ID"),
					discrepancyId, discrepancyLineNumber, null, "CompleteDI");
		}
	}

	/**
	 * Returns the line of a disposition task to a prior queue (task, queue it is in, queue to
	 * return to, notes, task type): the task is cancelled with the notes, a new task of the type
	 * waits in the prior queue and the line takes its status. The user needs the privilege of the
	 * queue the task is in.
	 */
	@Override
	public void returnPriorTask(String taskId, String oldQueueType, String newQueueType, String notes, String taskType) {
		// An empty current queue skips the privilege check.
		if (StringUtils.isNotEmpty(oldQueueType) && !privilege.hasPrivilege(oldQueueType)) {
			message.raiseError("PRIVILEGE_VIOLATION", oldQueueType);
		}
		String userName = ContextUtil.getUsername();
		Map dispositionTask = discrepancyDao.selectDispositionTaskInformation(taskId);
		String discrepancyId = (String) dispositionTask.get("DISC_ID");
		Number discrepancyLineNumber = (Number) dispositionTask.get("DISC_LINE_NO");
		// Without a task type the new task takes the type of the task being returned.
		if (StringUtils.isEmpty(taskType)) {
			taskType = (String) taskDao.selectTaskInformation(taskId).get("TASK_TYPE");
		}
		// The id is taken first so the same id names both the task inserted by the cancel and the
		// disposition task row below.
		String newTaskId = taskDao.selectNextTaskId();
		task.cancelCurrentTaskAndInsertNewTask(taskId, newQueueType, notes, userName, taskType, newTaskId, null, null);
		discrepancyDao.updateDispositionTask(taskId);
		dispositionDao.insertDispositionTask(discrepancyId, discrepancyLineNumber, newTaskId, userName, "IN PROCESS");
		// The line status becomes the name of the queue returned to, which is what the
		// status-named privilege checks rely on.
		discrepancyDao.updateDiscrepancyItemLineStatus(newQueueType, userName, discrepancyId, discrepancyLineNumber);
		event.refreshTool();
	}

	/**
	 * Brings a dispositioned, implemented or (from REOPEN) cancelled line back into its workflow:
	 * a new task of the type of its last task waits in the queue given, the line takes that
	 * status and the discrepancy is in process again. A line still in its workflow is left alone.
	 */
	@Override
	public void reopenDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus, String taskId,
			String oldQueueType, String newQueueType, String notes, String calledFrom) {
		reopen(discrepancyId, discrepancyLineNumber, discrepancyLineStatus, taskId, oldQueueType, newQueueType, notes, calledFrom);
	}

	/**
	 * Reopens a line raised against a work order, as reopenDiscrepancyItem.
	 */
	@Override
	public void reopenWODiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus,
			String taskId, String oldQueueType, String newQueueType, String calledFrom) {
		reopen(discrepancyId, discrepancyLineNumber, discrepancyLineStatus, taskId, oldQueueType, newQueueType, null, calledFrom);
	}

	/** Puts a line that left its workflow back in a queue of it. */
	protected void reopen(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus, String taskId,
			String oldQueueType, String newQueueType, String notes, String calledFrom) {
		if (StringUtils.isEmpty(discrepancyLineStatus)) {
			// The status is read from the database when the caller passes none.
			discrepancyLineStatus = discrepancyDao.selectDiscrepancyLineStatusInformation(discrepancyId, discrepancyLineNumber);
		}
		boolean cancelled = StringUtils.equals(discrepancyLineStatus, "CANCEL");
		// Only a line in a closed status reopens. A CANCEL line reopens only when calledFrom is
		// REOPEN (any case). CLOSE and CLOSED lines reopen from any caller.
		if (!isClosedLineStatus(discrepancyLineStatus) || (cancelled && !StringUtils.equalsIgnoreCase(calledFrom, "REOPEN"))) {
			return;
		}
		String userName = ContextUtil.getUsername();
		// Without a task id the line's last task supplies it; the old queue from that row only
		// fills an empty one given.
		if (StringUtils.isEmpty(taskId)) {
			Map lastTask = discrepancyDao.selectTaskIdForDiscrepancy(discrepancyId, discrepancyLineNumber);
			taskId = (String) lastTask.get("TASK_ID");
			oldQueueType = StringUtils.defaultIfEmpty(oldQueueType, (String) lastTask.get("OLD_QUEUE_TYPE"));
		}
		// The new queue falls back to the old one, so with neither given the line goes back to the
		// queue of its last task.
		String queueType = StringUtils.defaultIfEmpty(newQueueType, oldQueueType);
		String taskType = (String) taskDao.selectTaskInformation(taskId).get("TASK_TYPE");
		String newTaskId = taskDao.selectNextTaskId();
		taskDao.insertTask(newTaskId, taskType, queueType, null, null, "IN QUEUE", null, notes, null);
		dispositionDao.insertDispositionTask(discrepancyId, discrepancyLineNumber, newTaskId, userName, "IN PROCESS");
		discrepancyDao.updateDiscrepancyItemLineStatus(queueType, userName, discrepancyId, discrepancyLineNumber);
		// rollUp after the status change puts the discrepancy back in process.
		discrepancyState.rollUp(discrepancyId);
	}

	/**
	 * Opens a line in the discrepancy editor: to edit, or to look at when the user has not the
	 * privilege of its queue.
	 */
	@Override
	public void openDiscrepancyItemInspectionOrWorkOrder(String discrepancyId, String discrepancyLineNumber, String calledFrom) {
		// The line number arrives as text and goes through Integer.valueOf, so a non-numeric or
		// decimal value throws NumberFormatException.
		String status = discrepancyDao.selectDiscrepancyLineStatusInformation(discrepancyId, Integer.valueOf(discrepancyLineNumber));
		// EDITMODES.EDIT is the default; the privilege check turns it into the view mode for a
		// user without the queue privilege.
		String toolMode = changeToolStateValueIfActiveDiAndUserHasNotQueuePriv(status, "EDITMODES.EDIT");
		event.launchTool("Extinvoke(DiscrepancyItem(DISC_ID=" + discrepancyId + ",DISC_LINE_NO=" + discrepancyLineNumber
				+ ",@InvokeToolmode=" + toolMode + "))");
	}

	// ------------------------------------------------------------------ disposition and part

	/**
	 * Sets the disposition of a line: disposition type, document type, number and revision, the
	 * customer notification flag and the user fields; the part, order and operation when given.
	 * For a split (called from Split) the user fields the caller leaves empty are kept.
	 */
	@Override
	public void updateItemDisposition(String discrepancyId, Number discrepancyLineNumber, String partNumber, String partChange,
			String orderNumber, String operationNumber, String dispositionType, String dispositionDocumentType,
			String dispositionDocumentNumber, String dispositionDocumentRevision, String customerNotificationFlag,
			String ucfDiscrepancyItemVch1, String ucfDiscrepancyItemVch2, String ucfDiscrepancyItemVch3, String ucfDiscrepancyItemVch4,
			String ucfDiscrepancyItemVch5, String ucfDiscrepancyItemVch6, String ucfDiscrepancyItemVch7, String ucfDiscrepancyItemVch8,
			String ucfDiscrepancyItemVch9, String ucfDiscrepancyItemVch10, String ucfDiscrepancyItemVch11,
			String ucfDiscrepancyItemVch12, String ucfDiscrepancyItemVch13, String ucfDiscrepancyItemVch14,
			String ucfDiscrepancyItemVch15, Number ucfDiscrepancyItemNumber1, Number ucfDiscrepancyItemNumber2,
			Number ucfDiscrepancyItemNumber3, Number ucfDiscrepancyItemNumber4, Number ucfDiscrepancyItemNumber5,
			String ucfDiscrepancyItemFlag1, String ucfDiscrepancyItemFlag2, String ucfDiscrepancyItemFlag3,
			String ucfDiscrepancyItemFlag4, String ucfDiscrepancyItemFlag5, Date ucfDiscrepancyItemDate1, Date ucfDiscrepancyItemDate2,
			Date ucfDiscrepancyItemDate3, Date ucfDiscrepancyItemDate4, Date ucfDiscrepancyItemDate5, String ucfDiscrepancyItemVch2551,
			String ucfDiscrepancyItemVch2552, String ucfDiscrepancyItemVch2553, String ucfDiscrepancyItemVch40001,
			String ucfDiscrepancyItemVch40002, String calledFrom) {
		updateItemDisposition(discrepancyId, discrepancyLineNumber, partNumber, partChange, orderNumber, operationNumber,
				dispositionType, dispositionDocumentType, dispositionDocumentNumber, dispositionDocumentRevision,
				customerNotificationFlag, ucfDiscrepancyItemVch1, ucfDiscrepancyItemVch2, ucfDiscrepancyItemVch3, ucfDiscrepancyItemVch4,
				ucfDiscrepancyItemVch5, ucfDiscrepancyItemVch6, ucfDiscrepancyItemVch7, ucfDiscrepancyItemVch8, ucfDiscrepancyItemVch9,
				ucfDiscrepancyItemVch10, ucfDiscrepancyItemVch11, ucfDiscrepancyItemVch12, ucfDiscrepancyItemVch13,
				ucfDiscrepancyItemVch14, ucfDiscrepancyItemVch15, ucfDiscrepancyItemNumber1, ucfDiscrepancyItemNumber2,
				ucfDiscrepancyItemNumber3, ucfDiscrepancyItemNumber4, ucfDiscrepancyItemNumber5, ucfDiscrepancyItemFlag1,
				ucfDiscrepancyItemFlag2, ucfDiscrepancyItemFlag3, ucfDiscrepancyItemFlag4, ucfDiscrepancyItemFlag5,
				ucfDiscrepancyItemDate1, ucfDiscrepancyItemDate2, ucfDiscrepancyItemDate3, ucfDiscrepancyItemDate4,
				ucfDiscrepancyItemDate5, ucfDiscrepancyItemVch2551, ucfDiscrepancyItemVch2552, ucfDiscrepancyItemVch2553,
				ucfDiscrepancyItemVch40001, ucfDiscrepancyItemVch40002, null, calledFrom);
	}

	/**
	 * As the form above; the notes of the change go to the debug log (callers pass the reason of
	 * the change, such as Split).
	 */
	@Override
	public void updateItemDisposition(String discrepancyId, Number discrepancyLineNumber, String partNumber, String partChange,
			String orderNumber, String operationNumber, String dispositionType, String dispositionDocumentType,
			String dispositionDocumentNumber, String dispositionDocumentRevision, String customerNotificationFlag,
			String ucfDiscrepancyItemVch1, String ucfDiscrepancyItemVch2, String ucfDiscrepancyItemVch3, String ucfDiscrepancyItemVch4,
			String ucfDiscrepancyItemVch5, String ucfDiscrepancyItemVch6, String ucfDiscrepancyItemVch7, String ucfDiscrepancyItemVch8,
			String ucfDiscrepancyItemVch9, String ucfDiscrepancyItemVch10, String ucfDiscrepancyItemVch11,
			String ucfDiscrepancyItemVch12, String ucfDiscrepancyItemVch13, String ucfDiscrepancyItemVch14,
			String ucfDiscrepancyItemVch15, Number ucfDiscrepancyItemNumber1, Number ucfDiscrepancyItemNumber2,
			Number ucfDiscrepancyItemNumber3, Number ucfDiscrepancyItemNumber4, Number ucfDiscrepancyItemNumber5,
			String ucfDiscrepancyItemFlag1, String ucfDiscrepancyItemFlag2, String ucfDiscrepancyItemFlag3,
			String ucfDiscrepancyItemFlag4, String ucfDiscrepancyItemFlag5, Date ucfDiscrepancyItemDate1, Date ucfDiscrepancyItemDate2,
			Date ucfDiscrepancyItemDate3, Date ucfDiscrepancyItemDate4, Date ucfDiscrepancyItemDate5, String ucfDiscrepancyItemVch2551,
			String ucfDiscrepancyItemVch2552, String ucfDiscrepancyItemVch2553, String ucfDiscrepancyItemVch40001,
			String ucfDiscrepancyItemVch40002, String notes, String calledFrom) {
		// Split ignores case. A split skips the final-status check, so it writes the line whatever
		// its status.
		boolean split = StringUtils.equalsIgnoreCase(calledFrom, "Split");
		if (!split) {
			String status = discrepancyDao.selectDiscrepancyLineStatusInformation(discrepancyId, discrepancyLineNumber);
			workOrderDiscrepancy.raiseErrorIfDiscIsInFinalStatus(status, discrepancyId);
		}
		// The five disposition columns are always written, split or not, so a null given clears
		// them.
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("DISP_TYPE", dispositionType);
		values.put("DISP_DOC_TYPE", dispositionDocumentType);
		values.put("DISP_DOC_NO", dispositionDocumentNumber);
		values.put("DISP_DOC_REV", dispositionDocumentRevision);
		values.put("CUST_NOTIF_FLAG", customerNotificationFlag);
		Map<String, Object> ucf = lineUcfValues(new String[] { ucfDiscrepancyItemVch1, ucfDiscrepancyItemVch2, ucfDiscrepancyItemVch3,
				ucfDiscrepancyItemVch4, ucfDiscrepancyItemVch5, ucfDiscrepancyItemVch6, ucfDiscrepancyItemVch7, ucfDiscrepancyItemVch8,
				ucfDiscrepancyItemVch9, ucfDiscrepancyItemVch10, ucfDiscrepancyItemVch11, ucfDiscrepancyItemVch12,
				ucfDiscrepancyItemVch13, ucfDiscrepancyItemVch14, ucfDiscrepancyItemVch15 }, new String[] { ucfDiscrepancyItemFlag1,
				ucfDiscrepancyItemFlag2, ucfDiscrepancyItemFlag3, ucfDiscrepancyItemFlag4, ucfDiscrepancyItemFlag5 }, new Number[] {
				ucfDiscrepancyItemNumber1, ucfDiscrepancyItemNumber2, ucfDiscrepancyItemNumber3, ucfDiscrepancyItemNumber4,
				ucfDiscrepancyItemNumber5 }, new Date[] { ucfDiscrepancyItemDate1, ucfDiscrepancyItemDate2, ucfDiscrepancyItemDate3,
				ucfDiscrepancyItemDate4, ucfDiscrepancyItemDate5 }, new String[] { ucfDiscrepancyItemVch2551,
				ucfDiscrepancyItemVch2552, ucfDiscrepancyItemVch2553, ucfDiscrepancyItemVch40001, ucfDiscrepancyItemVch40002 });
		// Only the user fields depend on split: outside a split every one is written, null
		// included, so empty ones clear the stored values.
		putAll(values, ucf, split);
		// Part and order are added only when a part or order number is given; leaving them empty
		// keeps the stored ones.
		putPart(values, partNumber, partChange);
		putOrderAndOperation(values, orderNumber, operationNumber);
		discrepancyDao.updateDiscrepancyItemColumns(discrepancyId, discrepancyLineNumber, values);
		// Notes are only logged, never stored.
		if (StringUtils.isNotEmpty(notes)) {
			logger.debug("Disposition of " + discrepancyId + "/" + discrepancyLineNumber + " changed: " + notes);
		}
	}

	/**
	 * Changes the discrepant part of a line and its description: part, reference designator, find
	 * number, order and operation, tracking flags, affected and inspected quantity, user fields,
	 * title, program, reject location, department and center, reject component flag, category,
	 * route and notes (the actual condition). The title and notes take the values given; the
	 * other fields keep their value when none is given. A new route gives the line the blocks of
	 * its workflow, rejected components their blocks.
	 */
	@Override
	public void updateItemDiscrepantPart(String discrepancyId, Number discrepancyLineNumber, String partNumber, String partChange,
			String referenceDesignator, String findNumber, String orderNumber, String operationNumber, String serialFlag,
			String lotFlag, Number affectedQuantity, Number inspectedQuantity, String ucfDiscItemVch1, String ucfDiscItemVch2,
			String ucfDiscItemVch3, String ucfDiscItemVch4, String ucfDiscItemVch5, String ucfDiscItemVch6, String ucfDiscItemVch7,
			String ucfDiscItemVch8, String ucfDiscItemVch9, String ucfDiscItemVch10, String ucfDiscItemVch11, String ucfDiscItemVch12,
			String ucfDiscItemVch13, String ucfDiscItemVch14, String ucfDiscItemVch15, Number ucfDiscItemNum1, Number ucfDiscItemNum2,
			Number ucfDiscItemNum3, Number ucfDiscItemNum4, Number ucfDiscItemNum5, String ucfDiscItemFlag1, String ucfDiscItemFlag2,
			String ucfDiscItemFlag3, String ucfDiscItemFlag4, String ucfDiscItemFlag5, Date ucfDiscItemDate1, Date ucfDiscItemDate2,
			Date ucfDiscItemDate3, Date ucfDiscItemDate4, Date ucfDiscItemDate5, String ucfDiscItemVch2551, String ucfDiscItemVch2552,
			String ucfDiscItemVch2553, String ucfDiscItemVch40001, String ucfDiscItemVch40002, String discrepancyLineTitle, String p49,
			String program, String rejectWorkLocation, String rejectWorkDepartment, String rejectWorkCenter,
			String rejectComponentFlag, String discrepancyCategory, String routeType, String p57, String p58, String p59, String p60,
			String p61, String p62, String calledFrom, String p64, String p65, String p66, String notes, String p68, String p69,
			String p70, String p71, String p72, String p73, String p74, String p75, String p76, String p77) {
		Map line = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);
		String status = (String) line.get("DISC_LINE_STATUS");
		workOrderDiscrepancy.raiseErrorIfDiscIsInFinalStatus(status, discrepancyId);
		// A quantity not given falls back to the stored one, so changing only one side is still
		// checked against the other. Example: inspected 4 with stored affected 5 raises; inspected
		// 5 passes, because equal quantities are allowed.
		Number inspected = inspectedQuantity != null ? inspectedQuantity : (Number) line.get("INSPECTED_QTY");
		Number affected = affectedQuantity != null ? affectedQuantity : (Number) line.get("AFFECTED_QTY");
		if (inspected != null && affected != null && inspected.doubleValue() < affected.doubleValue()) {
			message.raiseError("MFI_50F4C56B719F4747A0E8C196837FC3A1");
		}

		Map<String, Object> values = new HashMap<String, Object>();
		values.put("REF_DES", referenceDesignator);
		values.put("FIND_NO", findNumber);
		values.put("SERIAL_FLAG", serialFlag);
		values.put("LOT_FLAG", lotFlag);
		values.put("AFFECTED_QTY", affectedQuantity);
		values.put("INSPECTED_QTY", inspectedQuantity);
		values.put("PROGRAM", program);
		values.put("REJECT_COMPONENT_FLAG", rejectComponentFlag);
		values.put("DISC_CATEGORY", discrepancyCategory);
		values.put("ROUTE_TYPE", routeType);
		values.putAll(lineUcfValues(new String[] { ucfDiscItemVch1, ucfDiscItemVch2, ucfDiscItemVch3, ucfDiscItemVch4, ucfDiscItemVch5,
				ucfDiscItemVch6, ucfDiscItemVch7, ucfDiscItemVch8, ucfDiscItemVch9, ucfDiscItemVch10, ucfDiscItemVch11, ucfDiscItemVch12,
				ucfDiscItemVch13, ucfDiscItemVch14, ucfDiscItemVch15 }, new String[] { ucfDiscItemFlag1, ucfDiscItemFlag2,
				ucfDiscItemFlag3, ucfDiscItemFlag4, ucfDiscItemFlag5 }, new Number[] { ucfDiscItemNum1, ucfDiscItemNum2, ucfDiscItemNum3,
				ucfDiscItemNum4, ucfDiscItemNum5 }, new Date[] { ucfDiscItemDate1, ucfDiscItemDate2, ucfDiscItemDate3, ucfDiscItemDate4,
				ucfDiscItemDate5 }, new String[] { ucfDiscItemVch2551, ucfDiscItemVch2552, ucfDiscItemVch2553, ucfDiscItemVch40001,
				ucfDiscItemVch40002 }));
		if (StringUtils.isNotEmpty(rejectWorkLocation)) {
			// The reject location, department and center resolve nested: a department is looked up
			// only with a location, a center only with both.
			values.put("REJECT_LOCATION_ID", discrepancyDao.selectWorkLocationId(rejectWorkLocation));
			if (StringUtils.isNotEmpty(rejectWorkDepartment)) {
				values.put("REJECT_DEPARTMENT_ID", discrepancyDao.selectWorkDepartmentId(rejectWorkLocation, rejectWorkDepartment));
				if (StringUtils.isNotEmpty(rejectWorkCenter)) {
					values.put("REJECT_CENTER_ID", discrepancyDao.selectWorkCenterId(rejectWorkLocation, rejectWorkDepartment,
							rejectWorkCenter));
				}
			}
		}
		// Everything collected in values is copied with null and empty entries skipped, so those
		// columns keep their stored value. Title and notes are put after the filter, so a null or
		// empty one clears the stored text.
		Map<String, Object> changed = new HashMap<String, Object>();
		putAll(changed, values, true);
		changed.put("DISC_LINE_TITLE", discrepancyLineTitle);
		changed.put("NOTES", notes);
		putPart(changed, partNumber, partChange);
		putOrderAndOperation(changed, orderNumber, operationNumber);
		discrepancyDao.updateDiscrepancyItemColumns(discrepancyId, discrepancyLineNumber, changed);

		String oldRouteType = (String) line.get("ROUTE_TYPE");
		// An unset stored reject component flag counts as N.
		String oldRejectComponentFlag = StringUtils.defaultIfEmpty((String) line.get("REJECT_COMPONENT_FLAG"), "N");
		// The comparison is against the route read before the update. A new, non-empty route
		// rebuilds the line's blocks for that workflow, passing the new reject component flag or
		// else the stored one (N when unset), along with the current disposition task and its
		// queue.
		if (StringUtils.isNotEmpty(routeType) && !StringUtils.equals(routeType, oldRouteType)) {
			Map currentTask = discrepancyDao.selectDispTaskInfo(discrepancyId, discrepancyLineNumber);
			discrepancyWorkflow.updateBlockInfo(discrepancyId, discrepancyLineNumber, StringUtils.defaultIfEmpty(rejectComponentFlag,
					oldRejectComponentFlag), routeType, (String) line.get("DISP_INSTR_TYPE"), status, (String) line.get("DISC_TYPE"),
					(String) currentTask.get("TASK_ID"), (String) currentTask.get("STATUS"), (String) currentTask.get("QUEUE_TYPE"),
					oldRouteType);
		} else if (StringUtils.equalsIgnoreCase(rejectComponentFlag, "Y") && StringUtils.equalsIgnoreCase(oldRejectComponentFlag, "N")) {
			discrepancyWorkflow.insertDiscItemCompBlockStatus(discrepancyId, discrepancyLineNumber);
		}
		// The description block goes back to PENDING after every change, routed or not.
		discrepancyDao.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Discrepancy Item Description", "PENDING");
	}

	/**
	 * Sets the affected quantity of a line to the quantity of its units.
	 */
	@Override
	public void setAffectedQuantity(String discrepancyId, Number discrepancyLineNumber) {
		discrepancyDao.updateDiscrepancyItemAffectedQuantityFromUnits(discrepancyId, discrepancyLineNumber);
	}

	/**
	 * Adds a process type to a line with its responsible location, department and center and
	 * defect, through the checks of the discrepancy helper.
	 */
	@Override
	public void insertProcessType(String discrepancyId, Number discrepancyLineNumber, String processType, String responseWorkLocation,
			String responseWorkDepartment, String responseWorkCenter, String defectType, Number defectCount) {
		discrepancyHelper.insertProcessType(discrepancyId, discrepancyLineNumber, processType, responseWorkLocation,
				responseWorkDepartment, responseWorkCenter, defectType, defectCount);
	}

	// ------------------------------------------------------------------ units and components

	/**
	 * Removes a unit (serial and lot number) from a line; the affected quantity follows the units
	 * left and the Item Lot/Serials block is pending again.
	 */
	@Override
	public void deleteDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String lotNumber, String serialNumber,
			String calledFrom) {
		String status = discrepancyDao.selectDiscrepancyLineStatusInformation(discrepancyId, discrepancyLineNumber);
		workOrderDiscrepancy.raiseErrorIfDiscIsInFinalStatus(status, discrepancyId);
		// An empty serial or lot is matched as N/A.
		discrepancyDao.deleteDiscrepancyItemSerialWithSerial(discrepancyId, discrepancyLineNumber,
				StringUtils.defaultIfEmpty(serialNumber, "N/A"), StringUtils.defaultIfEmpty(lotNumber, "N/A"));
		// Affected quantity is recounted from the remaining units before the block is reset.
		setAffectedQuantity(discrepancyId, discrepancyLineNumber);
		discrepancyDao.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Item Lot/Serials", "PENDING");
	}

	/**
	 * Removes a unit of an affected component from a line (component part, reference
	 * designator, component serial and lot, serial and lot of the unit of the discrepant item it
	 * was found in, part data collection id); the component blocks are pending again.
	 */
	@Override
	public void deleteSerial(String discrepancyId, Number discrepancyLineNumber, String componentPartNumber, String componentPartChange,
			String referenceDesignator, String componentSerialNumber, String componentLotNumber, String buildItemSerialNumber,
			String buildItemLotNumber, String componentPartDataCollectionId) {
		// Unlike deleteDiscrepancyItemSerial, no final-status check is made and the affected
		// quantity is not recounted.
		discrepancyDao.deleteDiscrepancyComponentSerialUnit(discrepancyId, discrepancyLineNumber, componentPartDataCollectionId,
				buildItemLotNumber, buildItemSerialNumber, componentLotNumber, componentSerialNumber);
		discrepancyDao.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Affected Components", "PENDING");
	}

	// ------------------------------------------------------------------ disposition instructions

	/**
	 * Puts the disposition of a component on the disposition order at the operation (and step)
	 * given: a part to remove (Remove, the component disposition type as its remove action) when
	 * the component is removed in the disposition, a part to use when it is reinstalled.
	 */
	@Override
	public void copyDisposition(String dispositionOrderId, String discrepancyId, Number discrepancyLineNumber, String partNumber,
			String partChange, String itemId, String referenceDesignator, Number affectedQuantity, String operationNumber,
			String removeInDispositionFlag, String reinstallInDispositionFlag, String stepNumber, String partDataCollectionId,
			String componentDispositionType) {
		// The keys resolve through the order number of the disposition order. A step number
		// switches to the step lookup; otherwise the step key comes from the operation row.
		Number[] keys = operationKeys(dispositionOrderId, operationNumber, stepNumber);
		// The part is a Remove whenever the remove flag is non-empty, whatever its value, and a
		// USE otherwise; only a Remove gets a remove action.
		boolean remove = StringUtils.isNotEmpty(removeInDispositionFlag);
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("PLND_ITEM_ID", itemId);
		values.put("PART_NO", partNumber);
		values.put("PART_CHG", partChange);
		values.put("REF_DES", referenceDesignator);
		values.put("PLND_ITEM_QTY", affectedQuantity);
		values.put("PART_ACTION", remove ? "Remove" : "USE");
		if (remove) {
			values.put("REMOVE_ACTION", componentDispositionType);
		}
		discrepancyDao.insertDispositionPart(dispositionOrderId, keys[0], keys[1], values);
	}

	/**
	 * Adds a part to the disposition instructions of a line (its disposition order, at the
	 * operation and step it appends to), with the part's planning data, under the reference id
	 * given and before the row at the reference display line number when one is given.
	 */
	@Override
	public void insertPart(String discrepancyId, Number discrepancyLineNumber, String partNumber, String partChange,
			String referenceDesignator, Number referenceDesignatorPreferredRank, String findNumber, Number plannedItemQuantity,
			String partAction, String itemNotes, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optionalDataCollectionFlag1, String optionalDataCollectionFlag2, String optionalDataCollectionFlag3,
			String optionalDataCollectionFlag4, String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1, String ucfPlanItemFlag2, Number ucfPlanItemNumber1,
			Number ucfPlanItemNumber2, String overConsumptionFlag, String orientationFlag, String crossOrderFlag, String itemCategory,
			String storeLocation, String unloadingPoint, String optionalFlag, String referenceId, String ucfPlanItemVch6,
			String ucfPlanItemVch7, String ucfPlanItemVch8, String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11,
			String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14, String ucfPlanItemVch15, Number ucfPlanItemNumber3,
			Number ucfPlanItemNumber4, Number ucfPlanItemNumber5, Date ucfPlanItemDate1, Date ucfPlanItemDate2, Date ucfPlanItemDate3,
			Date ucfPlanItemDate4, Date ucfPlanItemDate5, String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553, String ucfPlanItemVch40001,
			String ucfPlanItemVch40002, String removeAction, String utilizationRule, String isTrackable, String uidEntryName,
			String uidItemFlag, Number displayLineNo, String bomLineNumber, String phantomKitPartNo, Number referenceDisplayLineNo,
			String replacementPartNo, String replacementPartChange, String bomComponentId, String uom) {
		// dispositionLine raises when the line has no disposition order yet.
		Map line = dispositionLine(discrepancyId, discrepancyLineNumber);
		Map<String, Object> values = new HashMap<String, Object>();
		// An unknown part leaves PLND_ITEM_ID null rather than failing.
		values.put("PLND_ITEM_ID", itemIdOf(partNumber, partChange));
		values.put("PART_NO", partNumber);
		values.put("PART_CHG", partChange);
		values.put("REF_DES", referenceDesignator);
		values.put("REF_DES_PREF_RANK", referenceDesignatorPreferredRank);
		values.put("FIND_NO", findNumber);
		values.put("PLND_ITEM_QTY", plannedItemQuantity);
		values.put("PART_ACTION", partAction);
		values.put("ITEM_NOTES", itemNotes);
		values.put("SERIAL_FLAG", serialFlag);
		values.put("LOT_FLAG", lotFlag);
		values.put("EXP_FLAG", expirationFlag);
		values.put("SPOOL_FLAG", spoolFlag);
		values.put("OPT_DC1_FLAG", optionalDataCollectionFlag1);
		values.put("OPT_DC2_FLAG", optionalDataCollectionFlag2);
		values.put("OPT_DC3_FLAG", optionalDataCollectionFlag3);
		values.put("OPT_DC4_FLAG", optionalDataCollectionFlag4);
		values.put("OVER_CONSUMPTION_FLAG", overConsumptionFlag);
		values.put("ORIENTATION_FLAG", orientationFlag);
		values.put("CROSS_ORDER_FLAG", crossOrderFlag);
		values.put("ITEM_CATEGORY", itemCategory);
		values.put("STORE_LOC", storeLocation);
		values.put("UNLOADING_POINT", unloadingPoint);
		values.put("OPTIONAL_FLAG", optionalFlag);
		values.put("REF_ID", referenceId);
		values.put("REMOVE_ACTION", removeAction);
		values.put("UTILIZATION_RULE", utilizationRule);
		values.put("TRACKABLE_FLAG", isTrackable);
		values.put("UID_ENTRY_NAME", uidEntryName);
		values.put("UID_ITEM_FLAG", uidItemFlag);
		values.put("DISPLAY_LINE_NO", displayLineNumber(displayLineNo, referenceDisplayLineNo));
		values.put("BOM_LINE_NO", bomLineNumber);
		values.put("PHANTOM_KIT_PART_NO", phantomKitPartNo);
		values.put("REPLACEMENT_PART_NO", replacementPartNo);
		values.put("REPLACEMENT_PART_CHG", replacementPartChange);
		values.put("BOM_COMP_ID", bomComponentId);
		values.put("UOM", uom);
		values.putAll(planUcfValues("UCF_PLAN_ITEM_", new String[] { ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4,
				ucfPlanItemVch5, ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10, ucfPlanItemVch11,
				ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15 }, new String[] { ucfPlanItemFlag1,
				ucfPlanItemFlag2, ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5 }, new Number[] { ucfPlanItemNumber1,
				ucfPlanItemNumber2, ucfPlanItemNumber3, ucfPlanItemNumber4, ucfPlanItemNumber5 }, new Date[] { ucfPlanItemDate1,
				ucfPlanItemDate2, ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5 }, new String[] { ucfPlanItemVch2551,
				ucfPlanItemVch2552, ucfPlanItemVch2553, ucfPlanItemVch40001, ucfPlanItemVch40002 }));
		// Parts, tools and buyoffs all go to the operation and step the line appends to; each
		// insert resets the Disposition Work Instruction block to PENDING.
		discrepancyDao.insertDispositionPart((String) line.get("DISP_ORDER_ID"), (Number) line.get("APPEND_TO_OPER_KEY"),
				(Number) line.get("APPEND_TO_STEP_KEY"), values);
		discrepancyDao.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Work Instruction", "PENDING");
	}

	/**
	 * Removes a part (by part data collection id) from the disposition instructions of a line.
	 */
	@Override
	public void deletePart(String discrepancyId, Number discrepancyLineNumber, String referenceDesignator, String itemId,
			String partDataCollectionId, String calledFrom) {
		Map line = dispositionLine(discrepancyId, discrepancyLineNumber);
		discrepancyDao.deleteDispositionPart((String) line.get("DISP_ORDER_ID"), (Number) line.get("APPEND_TO_OPER_KEY"),
				(Number) line.get("APPEND_TO_STEP_KEY"), partDataCollectionId);
		discrepancyDao.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Work Instruction", "PENDING");
	}

	/**
	 * Adds a tool to the disposition instructions of a line, under the reference id given and
	 * before the row at the reference display line number when one is given.
	 */
	@Override
	public void insertTool(String discrepancyId, Number discrepancyLineNumber, String toolNumber, String toolChange, String toolNotes,
			String serialFlag, String expirationFlag, Number quantity, String ucfPlanToolVch1, String ucfPlanToolVch2,
			String ucfPlanToolVch3, String ucfPlanToolFlag1, Number ucfPlanToolNumber1, Date ucfPlanToolDate1, String orientationFlag,
			String referenceId, String optionalFlag, String crossOrderFlag, String ucfPlanToolVch4, String ucfPlanToolVch5,
			String ucfPlanToolVch6, String ucfPlanToolVch7, String ucfPlanToolVch8, String ucfPlanToolVch9, String ucfPlanToolVch10,
			String ucfPlanToolVch11, String ucfPlanToolVch12, String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15,
			Number ucfPlanToolNumber2, Number ucfPlanToolNumber3, Number ucfPlanToolNumber4, Number ucfPlanToolNumber5,
			Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5, String ucfPlanToolFlag2,
			String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5, String ucfPlanToolVch2551,
			String ucfPlanToolVch2552, String ucfPlanToolVch2553, String ucfPlanToolVch40001, String ucfPlanToolVch40002,
			Number displayLineNo, String overUsedFlag, Number referenceDisplayLineNo, String bomComponentId) {
		Map line = dispositionLine(discrepancyId, discrepancyLineNumber);
		Map<String, Object> values = new HashMap<String, Object>();
		// An unknown tool number leaves TOOL_ID null rather than failing.
		values.put("TOOL_ID", itemIdOf(toolNumber, toolChange));
		values.put("TOOL_NO", toolNumber);
		values.put("TOOL_CHG", toolChange);
		values.put("TOOL_NOTES", toolNotes);
		values.put("SERIAL_FLAG", serialFlag);
		values.put("EXP_FLAG", expirationFlag);
		values.put("QTY", quantity);
		values.put("ORIENTATION_FLAG", orientationFlag);
		values.put("REF_ID", referenceId);
		values.put("OPTIONAL_FLAG", optionalFlag);
		values.put("CROSS_ORDER_FLAG", crossOrderFlag);
		values.put("DISPLAY_LINE_NO", displayLineNumber(displayLineNo, referenceDisplayLineNo));
		values.put("OVERUSE_FLAG", overUsedFlag);
		values.put("BOM_COMP_TOOL_ID", bomComponentId);
		values.putAll(planUcfValues("UCF_PLAN_TOOL_", new String[] { ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3, ucfPlanToolVch4,
				ucfPlanToolVch5, ucfPlanToolVch6, ucfPlanToolVch7, ucfPlanToolVch8, ucfPlanToolVch9, ucfPlanToolVch10, ucfPlanToolVch11,
				ucfPlanToolVch12, ucfPlanToolVch13, ucfPlanToolVch14, ucfPlanToolVch15 }, new String[] { ucfPlanToolFlag1,
				ucfPlanToolFlag2, ucfPlanToolFlag3, ucfPlanToolFlag4, ucfPlanToolFlag5 }, new Number[] { ucfPlanToolNumber1,
				ucfPlanToolNumber2, ucfPlanToolNumber3, ucfPlanToolNumber4, ucfPlanToolNumber5 }, new Date[] { ucfPlanToolDate1,
				ucfPlanToolDate2, ucfPlanToolDate3, ucfPlanToolDate4, ucfPlanToolDate5 }, new String[] { ucfPlanToolVch2551,
				ucfPlanToolVch2552, ucfPlanToolVch2553, ucfPlanToolVch40001, ucfPlanToolVch40002 }));
		discrepancyDao.insertDispositionTool((String) line.get("DISP_ORDER_ID"), (Number) line.get("APPEND_TO_OPER_KEY"),
				(Number) line.get("APPEND_TO_STEP_KEY"), values);
		discrepancyDao.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Work Instruction", "PENDING");
	}

	/**
	 * Removes a tool (by tool id, or by tool number and change) from the disposition
	 * instructions of a line.
	 */
	@Override
	public void deleteTool(String discrepancyId, Number discrepancyLineNumber, String toolNumber, String toolChange, String calledFrom,
			String toolId, String checkFlag) {
		Map line = dispositionLine(discrepancyId, discrepancyLineNumber);
		// The DAO gets both the tool id and the tool number and change to select the row.
		discrepancyDao.deleteDispositionTool((String) line.get("DISP_ORDER_ID"), (Number) line.get("APPEND_TO_OPER_KEY"),
				(Number) line.get("APPEND_TO_STEP_KEY"), toolId, toolNumber, toolChange);
		discrepancyDao.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Work Instruction", "PENDING");
	}

	/**
	 * Adds a buyoff to the disposition instructions of a line: at the operation and step given,
	 * else at those the line appends to, under the reference id given.
	 */
	@Override
	public void insertBuyoff(String discrepancyId, Number discrepancyLineNumber, Number operationKey, Number stepKey,
			String buyoffType, String buyoffCertification, String referenceId, String optionalFlag, String crossOrderFlag,
			String ucfOperBuyoffVch1, String ucfOperBuyoffVch2, String ucfOperBuyoffVch3, String ucfOperBuyoffVch4,
			String ucfOperBuyoffVch5, String ucfOperBuyoffVch6, String ucfOperBuyoffVch7, String ucfOperBuyoffVch8,
			String ucfOperBuyoffVch9, String ucfOperBuyoffVch10, String ucfOperBuyoffVch11, String ucfOperBuyoffVch12,
			String ucfOperBuyoffVch13, String ucfOperBuyoffVch14, String ucfOperBuyoffVch15, Number ucfOperBuyoffNum1,
			Number ucfOperBuyoffNum2, Number ucfOperBuyoffNum3, Number ucfOperBuyoffNum4, Number ucfOperBuyoffNum5,
			Date ucfOperBuyoffDate1, Date ucfOperBuyoffDate2, Date ucfOperBuyoffDate3, Date ucfOperBuyoffDate4, Date ucfOperBuyoffDate5,
			String ucfOperBuyoffFlag1, String ucfOperBuyoffFlag2, String ucfOperBuyoffFlag3, String ucfOperBuyoffFlag4,
			String ucfOperBuyoffFlag5, String ucfOperBuyoffVch2551, String ucfOperBuyoffVch2552, String ucfOperBuyoffVch2553,
			String ucfOperBuyoffVch40001, String ucfOperBuyoffVch40002, String buyoffTitle, Number displayLineNo) {
		Map line = dispositionLine(discrepancyId, discrepancyLineNumber);
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("BUYOFF_TYPE", buyoffType);
		values.put("BUYOFF_CERT", buyoffCertification);
		values.put("REF_ID", referenceId);
		values.put("OPTIONAL_FLAG", optionalFlag);
		values.put("CROSS_ORDER_FLAG", crossOrderFlag);
		values.put("BUYOFF_TITLE", buyoffTitle);
		// A buyoff takes its display line number as given, without the placement before a
		// reference row that parts and tools get.
		values.put("DISPLAY_LINE_NO", displayLineNo);
		values.putAll(planUcfValues("UCF_OPER_BUYOFF_", new String[] { ucfOperBuyoffVch1, ucfOperBuyoffVch2, ucfOperBuyoffVch3,
				ucfOperBuyoffVch4, ucfOperBuyoffVch5, ucfOperBuyoffVch6, ucfOperBuyoffVch7, ucfOperBuyoffVch8, ucfOperBuyoffVch9,
				ucfOperBuyoffVch10, ucfOperBuyoffVch11, ucfOperBuyoffVch12, ucfOperBuyoffVch13, ucfOperBuyoffVch14, ucfOperBuyoffVch15 },
				new String[] { ucfOperBuyoffFlag1, ucfOperBuyoffFlag2, ucfOperBuyoffFlag3, ucfOperBuyoffFlag4, ucfOperBuyoffFlag5 },
				new Number[] { ucfOperBuyoffNum1, ucfOperBuyoffNum2, ucfOperBuyoffNum3, ucfOperBuyoffNum4, ucfOperBuyoffNum5 },
				new Date[] { ucfOperBuyoffDate1, ucfOperBuyoffDate2, ucfOperBuyoffDate3, ucfOperBuyoffDate4, ucfOperBuyoffDate5 },
				new String[] { ucfOperBuyoffVch2551, ucfOperBuyoffVch2552, ucfOperBuyoffVch2553, ucfOperBuyoffVch40001,
						ucfOperBuyoffVch40002 }));
		// A given operation key and a given step key each win on their own over the line's
		// append-to keys.
		discrepancyDao.insertDispositionBuyoff((String) line.get("DISP_ORDER_ID"), operationKey != null ? operationKey
				: (Number) line.get("APPEND_TO_OPER_KEY"), stepKey != null ? stepKey : (Number) line.get("APPEND_TO_STEP_KEY"), values);
		discrepancyDao.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Work Instruction", "PENDING");
	}

	// ------------------------------------------------------------------ resubmit inspection order

	/**
	 * Creates the resubmit inspection order of a line raised on an inspection order: a PENDING
	 * order of type RESUBMIT for the quantity given, a copy of the original order (its purchase
	 * order, plan, supplier, steps, items and inspection items with their tools) with the units of
	 * the serial or sample numbers given (separated by ";"). The line records the order as its
	 * related order and the original order waits for it (a Resubmit Order hold); returns its id.
	 */
	@Override
	public String createResubmitInspectionOrder(String discrepancyId, Number discrepancyLineNumber, String partNumber,
			String partChange, String itemId, String inspectionStepId, String inspectionItemId, String inspectionOrderId,
			String serialNumberList, String lotNumber, String serialFlag, String lotFlag, Number quantity, Number inspectionItemCount) {
		String userName = ContextUtil.getUsername();
		// The database date, not the server clock, stamps the new order and its copied steps.
		Date now = dateUtils.selectDBSystemDate();
		Map order = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String newInspectionOrderId = inspectionOrderDao.selectNextInspectionOrderSequence();
		String newInspectionOrderNumber = inspectionOrderDao.selectNextRequestNoSequence().toString();
		String notes = "Resubmit of discrepancy " + discrepancyId + " line " + discrepancyLineNumber;
		// Fields are copied from the original order, which is passed as the parent. The quantity
		// given goes in two positions, and the long run of nulls leaves the user fields of the new
		// order empty.
		inspectionOrderDao.insertInspectionOrderDescription(newInspectionOrderId, newInspectionOrderNumber, "PENDING", "RESUBMIT",
				(String) order.get("INSPECTION_TYPE"), itemId, now, userName, (String) order.get("PO_ID"),
				(String) order.get("PO_LINE_ITEM"), quantity, (String) order.get("ASSOCIATED_ORDER_ID"), inspectionOrderId, notes,
				(String) order.get("INSP_PLAN_ID"), (Number) order.get("INSP_PLAN_REV"), null, null, serialFlag, lotFlag,
				(String) order.get("RESUME_FLAG"), (String) order.get("RESP_LOCATION_ID"), (String) order.get("RESP_USERID"),
				(String) order.get("SCHED_PRIORITY"), (String) order.get("AUDIT_COORDINATOR_USERID"),
				(String) order.get("SECURITY_GROUP"), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				(String) order.get("SHIP_TO_ADDRESS"), (String) order.get("BOM_NO"), (String) order.get("MFG_BOM_CHG"),
				(String) order.get("DELIVERY_NO"), (Date) order.get("RECEIPT_DATE"), quantity, (String) order.get("RECEIVING_UOM"),
				(String) order.get("COMMODITY_JURISDICTION"), (String) order.get("COMMODITY_CLASSIFICATION"),
				(String) order.get("PART_DRAWING_NO_CHG"), (String) order.get("SUPP_PART_DRAWING_NO_CHG"),
				(String) order.get("REQ_GROUP_DRAWING_NO_CHG"), (String) order.get("RECEIPT_NO"),
				(String) order.get("RECEIVED_LOCATION"));

		String unitIds = resubmitUnitIds(inspectionOrderId, itemId, serialNumberList, lotNumber);
		// Without matching units, units are inserted through insertInspectionOrderUnitsDummy for
		// the item instead.
		if (unitIds.length() > 0) {
			inspectionOrderDao.insertInspectionOrderUnits(newInspectionOrderId, inspectionOrderId, userName, unitIds);
		} else {
			inspectionOrderDao.insertInspectionOrderUnitsDummy(newInspectionOrderId, itemId, userName);
		}
		// Steps, items, inspection items, their tools, the tools' data collection and the
		// definition links are all copied from the original order to the new one.
		inspectionOrderDao.insertInspectionOrderSteps(inspectionOrderId, now, userName, newInspectionOrderId);
		inspectionOrderDao.insertInspectionOrderItems(newInspectionOrderId, inspectionOrderId, userName);
		inspectionOrderDao.insertInspectionOrderInspectionItems(newInspectionOrderId, inspectionOrderId, userName);
		inspectionOrderDao.insertInspectionItemsTools(newInspectionOrderId, inspectionOrderId, userName);
		inspectionOrderDao.insertInspectionItemsToolsDC(newInspectionOrderId, inspectionOrderId, userName);
		inspectionOrderDao.insertInspOrderInspDefLink(newInspectionOrderId, userName, inspectionOrderId);

		// The line records the new order as its related order.
		discrepancyItemDao.updateRelatedInspectionOrderId(newInspectionOrderId, userName, inspectionOrderId, itemId, inspectionStepId,
				discrepancyId, discrepancyLineNumber);
		inspectionOrderHold.createInspectionOrderHold(inspectionOrderId, inspectionStepId, inspectionItemId, itemId,
				"Resubmit Order", StringUtils.isEmpty(inspectionStepId) ? "ORDER STOP" : "STEP STOP", null, notes, discrepancyId,
				discrepancyLineNumber, newInspectionOrderId, null);
		return newInspectionOrderId;
	}

	/** The quoted ids of the units of the original order with the serial or sample numbers given. */
	protected String resubmitUnitIds(String inspectionOrderId, String itemId, String serialNumberList, String lotNumber) {
		StringBuffer unitIds = new StringBuffer();
		if (StringUtils.isEmpty(serialNumberList)) {
			// An empty list gives an empty string, which the caller reads as no units.
			return "";
		}
		String[] numbers = parse.parse(serialNumberList, ";", true);
		for (int i = 0; i < numbers.length; i++) {
			Map unit = discrepancyDao.selectInspectionOrderUnit(inspectionOrderId, itemId, numbers[i], lotNumber);
			// A number with no unit on the original order is skipped without an error.
			if (unit != null && unit.get("UNIT_ID") != null) {
				if (unitIds.length() > 0) {
					unitIds.append(",");
				}
				// Each id is quoted with embedded quotes doubled. Example: U1 and O'B give
				// 'U1','O''B'.
				unitIds.append("'").append(StringUtils.replace((String) unit.get("UNIT_ID"), "'", "''")).append("'");
			}
		}
		return unitIds.toString();
	}

	// ------------------------------------------------------------------ texts

	/**
	 * The text with every text object reference replaced by the text of the object.
	 */
	@Override
	public String replaceAllTextObjects(String text) {
		return assemble.replaceAllTextObjects(text, null, false);
	}

	/**
	 * Plain text as RTF: backslashes and braces escaped, line breaks as paragraphs and characters
	 * beyond ASCII as Unicode escapes.
	 */
	@Override
	public String makeRTFText(String text) {
		// The header sets one Arial font at \fs20, which RTF counts in half points, so 10 pt. The
		// closing brace is added after the loop.
		StringBuffer rtf = new StringBuffer("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 Arial;}}\\f0\\fs20 ");
		// Null text gives an empty body, still wrapped in the header and closing brace.
		String value = StringUtils.defaultString(text);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// These three characters are RTF syntax and must be escaped. Control characters other
			// than tab, CR and LF pass through unchanged.
			if (c == '\\' || c == '{' || c == '}') {
				rtf.append('\\').append(c);
			} else if (c == '\r') {
				// Carriage returns are dropped so that a CR LF pair makes one paragraph, not two.
				continue;
			} else if (c == '\n') {
				rtf.append("\\par ");
			} else if (c == '\t') {
				rtf.append("\\tab ");
			} else if (c > 127) {
				rtf.append("\\u").append((int) (short) c).append('?');
			} else {
				rtf.append(c);
			}
		}
		return rtf.append('}').toString();
	}

	/**
	 * The multimedia objects a reference of a text of a line points to.
	 */
	@Override
	public List selectDiscrepancyMMObjects(String discrepancyId, Number discrepancyLineNumber, String referenceId, String blockId,
			String calledFrom) {
		return discrepancyDao.selectDiscrepancyMMObjects(discrepancyId, discrepancyLineNumber, referenceId, blockId);
	}

	/**
	 * Deletes the text object references of a text of a line that the text no longer contains.
	 */
	@Override
	public void deleteTextObjectReferences(String discrepancyId, Number discrepancyLineNumber, String textType, String calledFrom) {
		// A missing text counts as empty, so every reference of it is deleted.
		String text = StringUtils.defaultString(discrepancyDao.selectText(discrepancyId, discrepancyLineNumber, textType));
		List references = discrepancyDao.selectDiscItemTextObjectReferences(discrepancyId, discrepancyLineNumber, textType);
		for (Iterator iterator = references.iterator(); iterator.hasNext();) {
			String referenceId = (String) ((Map) iterator.next()).get("REF_ID");
			// Containment is a plain substring test, so a reference whose id appears inside a
			// longer one still in the text is kept.
			if (referenceId != null && text.indexOf(referenceId) < 0) {
				discrepancyDao.deleteDiscItemTextReference(discrepancyId, discrepancyLineNumber, referenceId);
			}
		}
	}

	/**
	 * Deletes the text object references of a text of a discrepancy (the text type given, QA)
	 * that the text no longer contains.
	 */
	@Override
	public void deleteDiscTextObjectReferences(String discrepancyId, String area) {
		// A missing text counts as empty, so every reference of it is deleted.
		String text = StringUtils.defaultString(discrepancyDao.selectDiscrepancyRecordText(discrepancyId, area));
		List references = discrepancyDao.selectDiscTextObjectReferences(discrepancyId, area);
		for (Iterator iterator = references.iterator(); iterator.hasNext();) {
			String referenceId = (String) ((Map) iterator.next()).get("REF_ID");
			// The same substring test as for line texts decides which references are kept.
			if (referenceId != null && text.indexOf(referenceId) < 0) {
				discrepancyDao.deleteDiscTextReference(discrepancyId, referenceId);
			}
		}
	}

	/**
	 * Deletes the references of disposition instruction texts of lines to a text object.
	 */
	@Override
	public void deleteDiscItemDispInstrTextObjectReferences(String textObjectId) {
		discrepancyDao.deleteDiscItemTextObjectReferencesOfObject(textObjectId);
	}

	// ------------------------------------------------------------------ helpers

	/** Whether a line with the status has left its workflow. */
	protected static boolean isClosedLineStatus(String status) {
		for (int i = 0; i < CLOSED_LINE_STATUSES.length; i++) {
			// Case is ignored; a null status never matches.
			if (StringUtils.equalsIgnoreCase(CLOSED_LINE_STATUSES[i], status)) {
				return true;
			}
		}
		return false;
	}

	/** The mode name the screens compare for an edit mode of SFFND_EDITMODE_STATUS. */
	protected static String displayMode(String editMode) {
		// Whitespace and case are removed before comparing, so read only, ReadOnly and READ ONLY
		// all give Read Only. Any other value comes back unchanged, null included.
		String mode = StringUtils.upperCase(StringUtils.deleteWhitespace(editMode));
		if ("HIDDEN".equals(mode)) {
			return HIDDEN;
		}
		if ("READONLY".equals(mode)) {
			return READ_ONLY;
		}
		if ("MANDATORY".equals(mode)) {
			return "Mandatory";
		}
		if ("OPTIONAL".equals(mode)) {
			return "Optional";
		}
		return editMode;
	}

	/**
	 * The line with its disposition order and the operation and step it appends to; raises an
	 * error when the line has no disposition order yet.
	 */
	protected Map dispositionLine(String discrepancyId, Number discrepancyLineNumber) {
		Map line = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);
		// The check comes before any caller reads the order and the append-to keys.
		if (StringUtils.isEmpty((String) line.get("DISP_ORDER_ID"))) {
			message.raiseError("MFI_9A85B1EEB2114ABBADC35B3C2BE5E1AB");
		}
		return line;
	}

	/** The operation and step keys of an operation (and step) number of an order. */
	protected Number[] operationKeys(String orderId, String operationNumber, String stepNumber) {
		String orderNumber = (String) discrepancyDao.selectDispositionOrderNo(orderId).get("ORDER_NO");
		Map keys;
		try {
			keys = StringUtils.isEmpty(stepNumber) ? discrepancyDao.selectOperationInformation(orderNumber, operationNumber)
					: discrepancyDao.selectStepInformation(orderNumber, operationNumber, stepNumber);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_3745ED2B77C648908F559DF35C43B65C", operationNumber);
			return new Number[2];
		}
		return new Number[] { (Number) keys.get("OPER_KEY"), (Number) keys.get("STEP_KEY") };
	}

	/**
	 * The display line number of a new row: the one given, else just before the row at the
	 * reference display line number, else none (the row goes last).
	 */
	protected static Number displayLineNumber(Number displayLineNo, Number referenceDisplayLineNo) {
		if (displayLineNo != null) {
			return displayLineNo;
		}
		if (referenceDisplayLineNo != null) {
			// Half a step before the reference row puts the new row just ahead of it. Example:
			// reference 30 gives 29.5, which sorts between 29 and 30. With neither number given
			// the column stays null.
			return Double.valueOf(referenceDisplayLineNo.doubleValue() - 0.5d);
		}
		return null;
	}

	/** The item of a part (or tool) number and change; null when it is not an item. */
	protected String itemIdOf(String partNumber, String partChange) {
		if (StringUtils.isEmpty(partNumber)) {
			return null;
		}
		try {
			// An empty change is looked up as N/A. No row or several rows give null instead of an
			// error, since the empty-result exception is a subclass of the one caught.
			return discrepancyDao.selectItemId(partNumber, StringUtils.defaultIfEmpty(partChange, "N/A"));
		} catch (IncorrectResultSizeDataAccessException e) {
			logger.debug(e.getMessage(), e);
			return null;
		}
	}

	/** Puts the part (and its item, type and subtype) in the values when a part is given. */
	protected void putPart(Map<String, Object> values, String partNumber, String partChange) {
		if (StringUtils.isEmpty(partNumber)) {
			return;
		}
		// The stored change becomes N/A when none is given, matching the item lookup.
		String change = StringUtils.defaultIfEmpty(partChange, "N/A");
		values.put("PART_NO", partNumber);
		values.put("PART_CHG", change);
		String itemId = itemIdOf(partNumber, change);
		if (itemId != null) {
			values.put("ITEM_ID", itemId);
			// Type and subtype are added only for a known item; a failed lookup leaves them out,
			// so the stored ones stay.
			try {
				Map types = discrepancyDao.selectItemTypeSubtype(partNumber, change);
				values.put("ITEM_TYPE", types.get("ITEM_TYPE"));
				values.put("ITEM_SUBTYPE", types.get("ITEM_SUBTYPE"));
			} catch (IncorrectResultSizeDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
		}
	}

	/** Puts the order and operation of the numbers given in the values when an order is given. */
	protected void putOrderAndOperation(Map<String, Object> values, String orderNumber, String operationNumber) {
		if (StringUtils.isEmpty(orderNumber)) {
			return;
		}
		String orderId = null;
		try {
			// An unknown order number raises and adds nothing to the values.
			orderId = (String) operationDao.selectOrderInformation(orderNumber).get("ORDER_ID");
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_1093", orderNumber);
			return;
		}
		values.put("ORDER_ID", orderId);
		if (StringUtils.isNotEmpty(operationNumber)) {
			try {
				// An operation number sets the operation key, a step key of -1 and the number.
				// Without one, OPER_KEY, STEP_KEY and OPER_NO are left out of the values.
				Map operation = operationDao.selectOperationInformation(orderId, operationNumber);
				values.put("OPER_KEY", operation.get("OPER_KEY"));
				values.put("STEP_KEY", Integer.valueOf(-1));
				values.put("OPER_NO", operationNumber);
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_3745ED2B77C648908F559DF35C43B65C", operationNumber);
			}
		}
	}

	/** Copies the values, leaving out the empty ones when asked to. */
	private static void putAll(Map<String, Object> target, Map<String, Object> values, boolean skipEmpty) {
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			// Empty means null or the empty string; a string of spaces is kept.
			if (!skipEmpty || (value != null && !"".equals(value))) {
				target.put(entry.getKey(), value);
			}
		}
	}

	/** The user fields of a line (UCF_DISC_ITEM_). */
	private static Map<String, Object> lineUcfValues(String[] texts, String[] flags, Number[] numbers, Date[] dates, String[] longTexts) {
		// The line's user fields share the column layout of the plan rows, with the UCF_DISC_ITEM_
		// prefix.
		return planUcfValues("UCF_DISC_ITEM_", texts, flags, numbers, dates, longTexts);
	}

	/**
	 * The user fields with the prefix: text 1-15, flags 1-5, numbers 1-5, dates 1-5 and the long
	 * texts 255_1-3 and 4000_1-2.
	 */
	private static Map<String, Object> planUcfValues(String prefix, String[] texts, String[] flags, Number[] numbers, Date[] dates,
			String[] longTexts) {
		Map<String, Object> values = new HashMap<String, Object>();
		// Texts are written for as many entries as given. Flags, numbers, dates and longTexts must
		// have at least five entries each, else ArrayIndexOutOfBoundsException.
		for (int i = 0; i < texts.length; i++) {
			// Example: prefix UCF_DISC_ITEM_ and index 0 give UCF_DISC_ITEM_VCH1.
			values.put(prefix + "VCH" + (i + 1), texts[i]);
		}
		for (int i = 0; i < 5; i++) {
			values.put(prefix + "FLAG" + (i + 1), flags[i]);
			values.put(prefix + "NUM" + (i + 1), numbers[i]);
			values.put(prefix + "DATE" + (i + 1), dates[i]);
		}
		// The long texts map by array position: the first three to the VCH255 columns, the last
		// two to the VCH4000 columns.
		String[] longColumns = { "VCH255_1", "VCH255_2", "VCH255_3", "VCH4000_1", "VCH4000_2" };
		for (int i = 0; i < longColumns.length; i++) {
			values.put(prefix + longColumns[i], longTexts[i]);
		}
		return values;
	}
}
