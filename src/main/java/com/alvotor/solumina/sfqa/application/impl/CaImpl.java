/*
 * Creates corrective actions, their action items and investigation orders, then follows them
 * through their workflows as task callbacks arrive. insertCorrectiveAction has to come first: it
 * draws the CA id, writes the row and default block statuses and creates the first task, while the
 * task callbacks later find a CA or action item only from task ids through taskDao and caDao.
 * CA_STATUS is the state the methods share: callbacks write a queue name or a final result into
 * it, and the privilege, modify and status image checks read it, using isClosedCaStatus to tell
 * ended CAs apart. Adding or completing an action item resets the CA's Action Plan block, and one
 * comments helper formats both action item notes and CA texts. Fields hold only collaborators and
 * constants; nothing is kept between calls.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IQueueDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;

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
 * Corrective actions (CA): a corrective action raised for a discrepancy line (SFQA_CA_DESC,
 * starting in the first queue of the workflow of its CA type with its task and the blocks of the
 * workflow) and its action items, the tasks of corrective actions and action items as their
 * workflows move on and end, the rights of the user on a corrective action (queue privilege,
 * team lead, gate keeper, modify flag), the status images and pending statuses of its blocks,
 * its comments and text object references, and the investigation orders of corrective actions
 * and audits (inspection orders built from an audit or investigation plan).
 * <p>
 * The status of a corrective action (CA_STATUS) is the queue of its task while in its workflow,
 * EFFECTIVE, NON_EFFECTIVE or CANCEL once it ended. The interface carries many methods nothing
 * in the tree calls; they throw {@link UnsupportedOperationException}. The parameter names of the
 * interface do not say what the callers pass; the parameters here are named after the callers.
 * </p>
 */
public class CaImpl implements ICa {

	/**
	 * Commons Logging logger; every use below is at debug level, for swallowed lookup failures and
	 * traces of raised CAs and audited locations.
	 */
	protected final Log logger = LogFactory.getLog(CaImpl.class);

	/** The document type of corrective actions. */
	private static final String CORRECTIVE_ACTION = "Corrective Action";

	/** The statuses of a corrective action that has left its workflow. */
	private static final String[] CLOSED_CA_STATUSES = { "EFFECTIVE", "NON_EFFECTIVE", "CANCEL" };

	/**
	 * Store for corrective action data: sequences, CA and action item rows, block statuses, team
	 * flags, texts and text references; every method with a body except autoCompleteDIOrCATask
	 * goes through it.
	 */
	@Reference
	private ICaDao caDao = null;

	/**
	 * Used for discrepancy line details, writing the CA id onto a line, resolving a work location
	 * id and reading block edit modes.
	 */
	@Reference
	private IDiscrepancyDao discrepancyDao = null;

	/**
	 * Used only by createCAInvestigationOrder to draw order sequences and write the order's
	 * header, steps, items, checklist items and units.
	 */
	@Reference
	private IInspectionOrderDao inspectionOrderDao = null;

	/**
	 * Consulted only when insertCorrectiveAction gets no workflow, for the default workflow of the
	 * CA type.
	 */
	@Reference
	private IDocumentTypeDao documentTypeDao = null;

	/**
	 * Resolves the first queue of a task type; that queue becomes both the starting CA status and
	 * the queue of the first task.
	 */
	@Reference
	private IQueueDao queueDao = null;

	/**
	 * Maps task ids to corrective actions and links newly generated tasks to a CA or to an action
	 * item.
	 */
	@Reference
	private ITaskDao taskDao = null;

	/**
	 * Creates the first task of a new CA and advances discrepancy workflows for
	 * autoCompleteDIOrCATask.
	 */
	@Reference
	private ITask task = null;

	/**
	 * Asked hasPrivilege with a queue name: while a CA is in its workflow its CA_STATUS is that
	 * queue name, so the status doubles as the privilege to hold.
	 */
	@Reference
	private IUser privilege = null;

	/**
	 * Source of the creation timestamps and of the time formatting in comments, so stamps come
	 * from selectDBSystemDate instead of the JVM clock.
	 */
	@Reference
	private IDateUtils dateUtils = null;

	/**
	 * Enforces that a CA type is given before any lookup keyed by it.
	 */
	@Reference
	private IValidator validator = null;

	/**
	 * Raises the coded user errors; the methods below pass the values each message shows.
	 */
	@Reference
	private IMessage message = null;

	// ------------------------------------------------------------------ creation

	/**
	 * Raises a corrective action for a discrepancy line (CA id or null for a new one, CA type,
	 * discrepancy, line number, solution description, requested completion date, where it was
	 * raised from, workflow): it starts in the first queue of the workflow of its type (the
	 * default workflow of the type when none is given) with its task and the blocks of the
	 * workflow; its title and issue are those of the line, which names it as its corrective
	 * action.
	 */
	@Override
	public void insertCorrectiveAction(String caId, String caType, String discrepancyId, Number discrepancyLineNumber,
			String solutionDescription, Date requestedCompletionDate, String calledFrom, String workFlow) {
		// Checked first because the default workflow, task type, first queue and default blocks
		// are all looked up by CA type.
		validator.checkMandatoryField("CA Type", caType);
		// Null or empty workflow falls back to the default workflow of the CA type for document
		// type Corrective Action; a given workflow is used as is.
		if (StringUtils.isEmpty(workFlow)) {
			workFlow = documentTypeDao.selectDefaultWorkFlow(CORRECTIVE_ACTION, caType);
		}
		String taskType = null;
		try {
			// TASK_TYPE of the type and workflow decides the task the CA starts with; the map key
			// must be exactly TASK_TYPE.
			taskType = (String) caDao.selectCATypeDetails(CORRECTIVE_ACTION, caType, workFlow).get("TASK_TYPE");
		} catch (EmptyResultDataAccessException e) {
			// No row for this type and workflow is only logged, leaving taskType null so the check
			// below raises the user-facing error.
			logger.debug(e.getMessage(), e);
		}
		// Without a task type MFI_57351 is raised with the workflow and CA type, before any
		// sequence is drawn or row written.
		if (StringUtils.isEmpty(taskType)) {
			message.raiseError("MFI_57351", workFlow, caType);
			return;
		}
		String firstQueue = null;
		try {
			// The task type is passed as both arguments; none or several matching queues
			// (IncorrectResultSizeDataAccessException covers both) raise MFI_53, still before
			// anything is written.
			firstQueue = queueDao.selectQueueType(taskType, taskType);
		} catch (IncorrectResultSizeDataAccessException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_53");
			return;
		}
		// A caller-given CA id is kept; null or empty draws the next CA sequence value, only after
		// both lookups above have succeeded.
		if (StringUtils.isEmpty(caId)) {
			caId = caDao.selectNextCaSequence();
		}
		// Starts as an empty map so that without a discrepancy the title, issue and inspection
		// order below are simply null; for example a CA raised with discrepancyId null gets
		// CA_TITLE null.
		Map line = new HashMap();
		if (StringUtils.isNotEmpty(discrepancyId)) {
			// The line number is only used together with a discrepancy id; the returned map
			// supplies DISC_LINE_TITLE, NOTES and INSP_ORDER_ID.
			line = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);
		}
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("DOC_TYPE", CORRECTIVE_ACTION);
		values.put("CA_TYPE", caType);
		values.put("WORK_FLOW", workFlow);
		// The first queue is the starting status, which the task callbacks later replace with each
		// new queue and finally with a closed status.
		values.put("CA_STATUS", firstQueue);
		values.put("CA_TITLE", line.get("DISC_LINE_TITLE"));
		values.put("CA_ISSUE_DESC", line.get("NOTES"));
		// The inspection order of the discrepancy line carries over onto the CA.
		values.put("INSP_ORDER_ID", line.get("INSP_ORDER_ID"));
		values.put("SOLUTION_DESC", solutionDescription);
		values.put("CA_REQ_COMPLETE_DATE", requestedCompletionDate);
		values.put("CA_CREATE_TIME_STAMP", dateUtils.selectDBSystemDate());
		// The CA row goes in first; the default block statuses, the discrepancy line link and the
		// task below all refer to caId.
		caDao.insertNewCorrectiveAction(caId, values);
		// Block statuses are seeded from document type, CA type and workflow, the same three
		// values selectBlockStatusImageForCA later reads back from the CA row to look up block
		// edit modes.
		caDao.insertCaDefaultBlockStatus(caId, CORRECTIVE_ACTION, caType, workFlow);
		if (StringUtils.isNotEmpty(discrepancyId)) {
			// Only a CA raised from a discrepancy line is written back onto that line; one without
			// a discrepancy stands alone.
			discrepancyDao.updateCaId(caId, discrepancyId, discrepancyLineNumber);
		}
		// First task of the CA, in the first queue with status IN QUEUE, with caId among its
		// arguments and document type Corrective Action; later callbacks reach the CA only from
		// task ids through taskDao.
		task.insertTask(null, taskType, firstQueue, "IN QUEUE", null, null, null, null, null, caId, null, null, null,
				CORRECTIVE_ACTION);
		// calledFrom is used only in this trace.
		logger.debug("Corrective action " + caId + " raised from " + calledFrom);
	}

	/**
	 * Adds an action item to a corrective action (corrective action, action item number, title,
	 * four values no caller gives, a date no caller gives, the action to take); it is PENDING.
	 */
	@Override
	public void insertCaActionItem(String caId, String actionItemNumber, String actionItemTitle, String p4, String p5, String p6,
			String p7, Date p8, String actionDescription) {
		// The row holds number, title, description, status and execution order; the action item id
		// is drawn separately when inserting.
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("ACTION_ITEM_NO", actionItemNumber);
		values.put("ACTION_ITEM_TITLE", actionItemTitle);
		values.put("ACTION_ITEM_DESC", actionDescription);
		// New action items always start PENDING; generateCaActionItem later overwrites the status
		// with queue names and completeCaActionItem with COMPLETE.
		values.put("ACTION_ITEM_STATUS", "PENDING");
		// EXE_ORDER is the action item number read as an integer: "3" gives 3, while "A1", " 3" or
		// null fail to parse and leave the order null instead of failing the insert.
		Number order = null;
		try {
			order = Integer.valueOf(actionItemNumber);
		} catch (NumberFormatException e) {
			logger.debug(e.getMessage(), e);
		}
		values.put("EXE_ORDER", order);
		// The action item id comes from selectNextCaSequence, the same call insertCorrectiveAction
		// uses for new CA ids.
		caDao.insertNewCaActionItem(caId, caDao.selectNextCaSequence(), values);
		// Adding an item reopens the CA's own Action Plan block (null action item id), the same
		// reset completeCaActionItem does.
		caDao.updateCaBlockStatus(caId, null, "Action Plan", "PENDING");
	}

	/**
	 * Creates the investigation order of a corrective action or an audit order: a PENDING
	 * inspection order of the type given (AUDIT) for the item and quantity, with the steps, items
	 * and checklist items of the plan revision, the audited location as its supplier location,
	 * the auditor as its responsible user, the coordinator, schedule, notes and the user fields of
	 * the order; the corrective action given first (none for an audit) names the order as its
	 * investigation order. Returns the id of the order.
	 */
	@Override
	public String createCAInvestigationOrder(String caId, String p2, Number p3, String inspectionType, String inspectionOrderType,
			String itemId, Number quantity, String p8, String p9, String planId, Number planRevision, String notes,
			String auditedLocation, String auditedDepartment, String auditedCenter, Date scheduledStartDate,
			Date scheduledEndDate, String responsibleUserId, String coordinatorUserId, String ucfInspOrderVch1,
			String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4, String ucfInspOrderVch5,
			String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8, String ucfInspOrderVch9,
			String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12, String ucfInspOrderVch13,
			String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1, Number ucfInspOrderNum2,
			Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5, Date ucfInspOrderDate1,
			Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4, Date ucfInspOrderDate5,
			String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3, String ucfInspOrderFlag4,
			String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552, String ucfInspOrderVch2553,
			String ucfInspOrderVch40001, String ucfInspOrderVch40002) {
		// Quantity is tested after truncation to int: null, 0, -2 and 0.5 (intValue 0) raise the
		// error, while 1.9 passes as 1 and the original Number is what gets stored.
		if (quantity == null || quantity.intValue() < 1) {
			message.raiseError("MFI_F73CAE9E74654D44BAF3ECB9742F482D");
		}
		// User and time are read once, so the header and steps share one timestamp and every row
		// of the order carries the same user.
		String userName = ContextUtil.getUsername();
		Date now = dateUtils.selectDBSystemDate();
		// The audited location is resolved to a work location id through discrepancyDao; null or
		// empty skips the lookup and stores null.
		String locationId = StringUtils.isEmpty(auditedLocation) ? null : discrepancyDao.selectWorkLocationId(auditedLocation);
		// Two sequences: the internal order id, and the request number that becomes the order
		// number as a string.
		String inspectionOrderId = inspectionOrderDao.selectNextInspectionOrderSequence();
		String inspectionOrderNumber = inspectionOrderDao.selectNextRequestNoSequence().toString();
		// The header is written PENDING, created now by the current user, with the order and
		// inspection types, item, quantity, notes, plan and revision, schedule, location id,
		// responsible and coordinator users and the user-defined fields; the trailing nulls fill
		// the remaining columns.
		inspectionOrderDao.insertInspectionOrderDescription(inspectionOrderId, inspectionOrderNumber, "PENDING", inspectionOrderType,
				inspectionType, itemId, now, userName, null, null, quantity, null, null, notes, planId, planRevision,
				scheduledStartDate, scheduledEndDate, "N", "N", null, locationId, responsibleUserId, null, coordinatorUserId, null,
				ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5, ucfInspOrderVch6,
				ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10, ucfInspOrderVch11, ucfInspOrderVch12,
				ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15, ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3,
				ucfInspOrderNum4, ucfInspOrderNum5, ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4,
				ucfInspOrderDate5, ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5,
				ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001, ucfInspOrderVch40002,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null);
		// Steps are copied from the same plan and revision as the header; they have to exist
		// before the step status update below.
		inspectionOrderDao.insertInspectionOrderSteps(inspectionOrderId, now, userName, planId, planRevision, "N",
				inspectionOrderType, null);
		// A single item row covers the whole quantity and starts PENDING like the header.
		inspectionOrderDao.insertInspectionOrderItems(inspectionOrderId, "PENDING", quantity, userName, itemId);
		// Checklist items come from the same plan revision as the steps, so both stay consistent
		// with the header.
		inspectionOrderDao.insertInspectionOrderChecklistItems(inspectionOrderId, planId, planRevision, userName);
		inspectionOrderDao.insertInspectionOrderUnitsDummy(inspectionOrderId, itemId, userName);
		// Runs after the step inserts it acts on, passing EXCLUDED - NO TASKS and PENDING for this
		// order.
		inspectionOrderDao.updateInspectionStepStatus3("EXCLUDED - NO TASKS", inspectionOrderId, "PENDING");
		// The order id is written onto the CA given first, with the current user stamped on that
		// update.
		caDao.updateCaInvestigationOrderId(caId, inspectionOrderId, userName);
		// Department and center reach only this debug line; the order itself records the location
		// id alone.
		if (StringUtils.isNotEmpty(auditedDepartment) || StringUtils.isNotEmpty(auditedCenter)) {
			logger.debug("Order " + inspectionOrderNumber + " audits " + auditedLocation + "/" + auditedDepartment + "/" + auditedCenter);
		}
		// Returns the internal id from the order sequence, not the request number shown as order
		// number.
		return inspectionOrderId;
	}

	// ------------------------------------------------------------------ tasks

	/**
	 * Moves a corrective action to the task its workflow generated (task left, new task, queue
	 * of the new task): the new task is the corrective action's and its status is the queue.
	 */
	@Override
	public void generateCorrectiveActionTask(String fromTaskId, String toTaskId, String queueType) {
		// The CA is found from the task being left, so that task must already be linked to a CA
		// through taskDao.
		String caId = taskDao.selectCaTaskInformation(fromTaskId);
		// The new task is linked before the status changes, so the CA is reachable from it when
		// the workflow next moves on or ends.
		taskDao.insertCorrectiveActionTask(caId, toTaskId, ContextUtil.getUsername());
		// The CA status becomes the queue name: moving into a queue named REVIEW makes CA_STATUS
		// REVIEW, which checkCaQueuePrivilege then demands as a privilege.
		caDao.updateCaDescription(caId, queueType, ContextUtil.getUsername());
	}

	/**
	 * Ends the workflow of a corrective action (its last task, the status the task ends with): a
	 * cancelled task cancels it, otherwise its status is the result of its effectiveness
	 * verification (EFFECTIVE when none was recorded).
	 */
	@Override
	public void completeCorrectiveAction(String taskId, String toStatus) {
		String caId = taskDao.selectCaTaskInformation(taskId);
		String status;
		// Any target status that starts with CANCEL in any case (CANCEL, Cancelled, cancel_task)
		// cancels; null and all other statuses take the verification result.
		if (StringUtils.startsWithIgnoreCase(toStatus, "CANCEL")) {
			status = "CANCEL";
		} else {
			Map ca = caDao.selectCaDescription(caId);
			// The stored result is upper-cased: "Effective" gives EFFECTIVE, "Non_Effective" gives
			// NON_EFFECTIVE and null or empty gives EFFECTIVE; other wording such as "Not
			// Effective" becomes NOT EFFECTIVE, which isClosedCaStatus does not count as closed.
			status = StringUtils.upperCase(StringUtils.defaultIfEmpty((String) ca.get("EFF_VERIF_RESULT"), "Effective"));
		}
		// Same update as generateCorrectiveActionTask, with the final status in place of a queue
		// name.
		caDao.updateCaDescription(caId, status, ContextUtil.getUsername());
	}

	/**
	 * Moves an action item to the task its workflow generated (task left, new task, queue of the
	 * new task): the new task is the action item's and its status is the queue.
	 */
	@Override
	public void generateCaActionItem(String fromTaskId, String toTaskId, String queueType) {
		// The action item is found from the task being left; a task that belongs to no action item
		// yields null and the call returns without writing.
		Map actionItem = caDao.selectCaActionItemOfTask(fromTaskId);
		if (actionItem == null) {
			return;
		}
		String caId = (String) actionItem.get("CA_ID");
		String caActionItemId = (String) actionItem.get("CA_ACTION_ITEM_ID");
		// The new task is linked to both CA and action item, keeping the item reachable by task id
		// for its next move or completion.
		taskDao.insertCaActionItemTask(caId, caActionItemId, toTaskId, ContextUtil.getUsername());
		// The action item status becomes the queue name, just as CA_STATUS does for corrective
		// actions.
		caDao.updateCaActionItemStatusById(caId, caActionItemId, queueType);
	}

	/**
	 * Completes the action item of the last task of its workflow; the Action Plan of its
	 * corrective action is pending again.
	 */
	@Override
	public void completeCaActionItem(String taskId) {
		// Same guard as generateCaActionItem: tasks of no action item change nothing.
		Map actionItem = caDao.selectCaActionItemOfTask(taskId);
		if (actionItem == null) {
			return;
		}
		String caId = (String) actionItem.get("CA_ID");
		// The action item statuses written by this class are PENDING at insert, queue names in
		// between and COMPLETE here.
		caDao.updateCaActionItemStatusById(caId, (String) actionItem.get("CA_ACTION_ITEM_ID"), "COMPLETE");
		// Completing any single item reopens the CA's Action Plan block, whether or not other
		// items of the CA are still open.
		caDao.updateCaBlockStatus(caId, null, "Action Plan", "PENDING");
	}

	/**
	 * Advances the task of a discrepancy line (document type Discrepancy) through the queues of
	 * its workflow up to the highest the user may work, as the FOUNDATION setting
	 * DISC_ADVANCE_HIGHEST_QUEUE asks (line, line number, action item, task type, status, document
	 * type); corrective actions advance only through their own workflow.
	 */
	@Override
	public void autoCompleteDIOrCATask(String objectId, Number lineNumber, String caActionItemId, String taskType, String status,
			String documentType) {
		// Document type is matched ignoring case and a line number is required; any other document
		// type, or a null line number, returns without a call. The flag N and null go as the last
		// two arguments of the discrepancy workflow call.
		if (StringUtils.equalsIgnoreCase(documentType, "Discrepancy") && lineNumber != null) {
			task.completeOrJumpDiscrepancyWokFlow(objectId, lineNumber, "N", null);
		}
	}

	// ------------------------------------------------------------------ rights

	/**
	 * Raises an error when the corrective action is in its workflow and the user has not the
	 * privilege of its queue.
	 */
	@Override
	public void checkCaQueuePrivilege(String caId) {
		// CA_STATUS holds the queue name while the CA is in its workflow, so it doubles as the
		// privilege name.
		String status = (String) caDao.selectCaDescription(caId).get("CA_STATUS");
		// An empty status or a closed one (EFFECTIVE, NON_EFFECTIVE, CANCEL in any case) needs no
		// privilege; a CA in queue REVIEW needs REVIEW, and the error names that queue.
		if (StringUtils.isNotEmpty(status) && !isClosedCaStatus(status) && !privilege.hasPrivilege(status)) {
			message.raiseError("PRIVILEGE_VIOLATION", status);
		}
	}

	/**
	 * Whether the user may change the corrective action: its team lead and the gate keepers may;
	 * with a team assigned, a team member whose modify flag is Y; without a team, a user with the
	 * privilege of its queue.
	 */
	@Override
	public boolean canUserModify(String caId) {
		// Gate keeper is checked before team lead, and either one returns true without reading the
		// CA row.
		if (isUserGateKeeper() || isUserTeamLead(caId)) {
			return true;
		}
		String userName = ContextUtil.getUsername();
		// Read through selectCADescription, not selectCaDescription as in the other methods, for
		// TEAM_ASSIGN_UDV and CA_STATUS.
		Map ca = caDao.selectCADescription(caId);
		// Team rules apply when a team is assigned or the user is a team member; then only the
		// user's own CAN_MODIFY_FLAG counts, exactly Y and case-sensitive, and queue privileges
		// are not consulted.
		if (StringUtils.isNotEmpty((String) ca.get("TEAM_ASSIGN_UDV")) || caDao.isTeamMember(caId, userName)) {
			try {
				return StringUtils.equals((String) caDao.selectTeamAssignmentFlag(caId, userName).get("CAN_MODIFY_FLAG"), "Y");
			} catch (EmptyResultDataAccessException e) {
				// No assignment row for this user, for example a team assigned without this user
				// on it, means the user may not modify.
				logger.debug(e.getMessage(), e);
				return false;
			}
		}
		String status = (String) ca.get("CA_STATUS");
		// Without a team: an empty or closed status lets any user modify, otherwise the queue
		// privilege decides as in checkCaQueuePrivilege.
		return StringUtils.isEmpty(status) || isClosedCaStatus(status) || privilege.hasPrivilege(status);
	}

	/**
	 * Whether the user is the gate keeper of a corrective action team.
	 */
	@Override
	public boolean isUserGateKeeper() {
		// Only the user name is passed, so the answer is the same for every CA, and a gate keeper
		// passes canUserModify on all of them.
		return caDao.selectUserIsGateKeeper(ContextUtil.getUsername());
	}

	/**
	 * Whether the user leads the team of the corrective action.
	 */
	@Override
	public boolean isUserTeamLead(String caId) {
		// Team lead flag of this user on this CA; only exactly Y counts, so null or y gives false.
		return StringUtils.equals(caDao.selectTeamLeadFlag(caId, ContextUtil.getUsername()), "Y");
	}

	// ------------------------------------------------------------------ blocks, comments, texts

	/**
	 * The status image of a block of a corrective action or of one of its action items (CA, block,
	 * action item, CA status): for a corrective action that ended Complete_Gray when the block is
	 * complete, ACK1_Gray otherwise; else by the edit mode of the block in the status: Authoring1
	 * (mandatory, pending), Pending1 (read only), ACK1 (optional, pending) or Complete1.
	 */
	@Override
	public String selectBlockStatusImageForCA(String caId, String blockId, String caActionItemId, String caStatus) {
		// Closed CAs skip edit modes entirely and only whether the block is COMPLETE matters;
		// caStatus is the caller's value, not reread from the CA row.
		if (isClosedCaStatus(caStatus)) {
			return caDao.isBlockStatusPendingOrComplete(caId, caActionItemId, blockId, "COMPLETE") ? "Complete_Gray" : "ACK1_Gray";
		}
		Map ca = caDao.selectCaDescription(caId);
		// Edit modes are keyed by document type (Corrective Action when the row has none), CA type
		// and workflow, the values the default blocks were seeded with.
		List modes = discrepancyDao.selectBlockEditModes(StringUtils.defaultIfEmpty((String) ca.get("DOC_TYPE"), CORRECTIVE_ACTION),
				(String) ca.get("CA_TYPE"), (String) ca.get("WORK_FLOW"));
		String editMode = null;
		// Every row is scanned without stopping: a row matches when STATUS equals caStatus exactly
		// and BLOCK_ID equals blockId ignoring case, and when several match the last one wins.
		for (Iterator iterator = modes.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			if (StringUtils.equals((String) row.get("STATUS"), caStatus) && StringUtils.equalsIgnoreCase((String) row.get("BLOCK_ID"),
					blockId)) {
				// Normalized by removing all whitespace and upper-casing: "Read Only" becomes
				// READONLY and " mandatory " becomes MANDATORY.
				editMode = StringUtils.upperCase(StringUtils.deleteWhitespace((String) row.get("EDIT_MODE")));
			}
		}
		// The pending state is queried for every edit mode, also for READONLY, where it is not
		// used.
		boolean pending = caDao.isBlockStatusPendingOrComplete(caId, caActionItemId, blockId, "PENDING");
		// Worked cases: MANDATORY and pending gives Authoring1, MANDATORY and not pending
		// Complete1; READONLY gives Pending1 whatever the block status; OPTIONAL and pending gives
		// ACK1.
		if ("MANDATORY".equals(editMode)) {
			return pending ? "Authoring1" : "Complete1";
		}
		if ("READONLY".equals(editMode)) {
			return "Pending1";
		}
		if ("OPTIONAL".equals(editMode) && pending) {
			return "ACK1";
		}
		// Reached by OPTIONAL blocks that are not pending, unknown modes and blocks with no
		// matching row (editMode null).
		return "Complete1";
	}

	/**
	 * Sets a block of a corrective action (of an action item, when given) back to PENDING after
	 * a change (CA, action item, block, a value no caller gives).
	 */
	@Override
	public void updateCaBlockStatusToPending(String caId, String caActionItemId, String blockId, String p4) {
		// With a null action item id the CA's own block is reset, as insertCaActionItem and
		// completeCaActionItem do for Action Plan; with an id, that action item's block.
		caDao.updateCaBlockStatus(caId, caActionItemId, blockId, "PENDING");
	}

	/**
	 * The comments of an action item in a section of its workflow (IMPLEMENTING, VERIFYING,
	 * AUTHORING): the notes of its tasks in the queues of the section, each with when and by whom
	 * it was written; empty when there is none.
	 */
	@Override
	public String getCaActionItemComments(String caId, String caActionItemId, String section, boolean readOnly, String toolState,
			String blockId) {
		// Task notes of the section are formatted from their NOTES column; no notes give an empty
		// string, without the Comments heading.
		return comments(caDao.selectCaActionItemTaskNotes(caId, caActionItemId, section), "NOTES");
	}

	/**
	 * The comments of a corrective action: its texts of the text types the pattern matches
	 * (Comment%), each with when and by whom it was written; empty when there is none or the
	 * block is hidden (CA, pattern, tool state, block mode).
	 */
	@Override
	public String getCaComments(String caId, String textTypePattern, String toolState, String blockMode) {
		// Hidden is matched in any case and returns before the text query runs.
		if (StringUtils.equalsIgnoreCase(blockMode, "Hidden")) {
			return "";
		}
		// Texts whose type matches the pattern, for example Comment%, are formatted from their
		// TEXT column.
		return comments(caDao.selectCaTexts(caId, textTypePattern), "TEXT");
	}

	/**
	 * Deletes the text object references of the texts of a corrective action that the texts no
	 * longer contain.
	 */
	@Override
	public void deleteCaTextObjectReferences(String caId) {
		// Each reference row supplies its REF_ID and the TEXT_TYPE of the text it belongs to.
		List references = caDao.selectCaTextObjectReferences(caId);
		for (Iterator iterator = references.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			String referenceId = (String) row.get("REF_ID");
			// The text is fetched for each reference's own type; a null text becomes empty, so
			// every reference of a type with no text is deleted.
			String text = StringUtils.defaultString(caDao.selectCaText(caId, (String) row.get("TEXT_TYPE")));
			// Plain substring test: a reference is kept when its id appears anywhere in the text,
			// so id 12 is also kept by a text containing 123; rows with a null REF_ID are never
			// deleted.
			if (referenceId != null && text.indexOf(referenceId) < 0) {
				caDao.deleteCaTextReference(caId, referenceId);
			}
		}
	}

	// ---- methods of ICa that nothing in the tree calls ----

	@Override
	public void deleteProcessType(String processType2, String divisionId3) {
		throw notCalled("deleteProcessType");
	}

	@Override
	public void validateCaHeaderTab(String caNumber0, String divisionId1) {
		throw notCalled("validateCaHeaderTab");
	}

	@Override
	public void validateCaHeaderTab(String caNumber0, String divisionId1, Map extParams2) {
		throw notCalled("validateCaHeaderTab");
	}

	@Override
	public void validateTeamAssignmentTab(String caNumber0, String divisionId1) {
		throw notCalled("validateTeamAssignmentTab");
	}

	@Override
	public void validateIssueDescriptionTab(String caNumber0, String divisionId1) {
		throw notCalled("validateIssueDescriptionTab");
	}

	@Override
	public void validateIssueDescriptionTab(String caNumber0, String divisionId1, Map extParams2) {
		throw notCalled("validateIssueDescriptionTab");
	}

	@Override
	public void validateRiskAssessmentTab(String caNumber0, String divisionId1) {
		throw notCalled("validateRiskAssessmentTab");
	}

	@Override
	public void validateInvestigationTab(String caNumber0, String divisionId1) {
		throw notCalled("validateInvestigationTab");
	}

	@Override
	public void validateAttachmentTab(String caNumber0, String divisionId1) {
		throw notCalled("validateAttachmentTab");
	}

	@Override
	public void validateTemplateFilesTab(String caNumber0, String divisionId1) {
		throw notCalled("validateTemplateFilesTab");
	}

	@Override
	public void validateInvestigationActionsTab(String blockId0, String divisionId1) {
		throw notCalled("validateInvestigationActionsTab");
	}

	@Override
	public void validateInvestigationInstructionsTab(String blockId0, String divisionId1) {
		throw notCalled("validateInvestigationInstructionsTab");
	}

	@Override
	public void validateInvestigationInstructionsTab(String blockId0, String divisionId1, Map extParams2) {
		throw notCalled("validateInvestigationInstructionsTab");
	}

	@Override
	public void validateInvestigationActionImplementationTab(String blockId0, String divisionId1) {
		throw notCalled("validateInvestigationActionImplementationTab");
	}

	@Override
	public void validateInvestigationActionImplementationTab(String blockId0, String divisionId1, Map extParams2) {
		throw notCalled("validateInvestigationActionImplementationTab");
	}

	@Override
	public void validateInvestigationActionVerificationTab(String blockId0, String divisionId1) {
		throw notCalled("validateInvestigationActionVerificationTab");
	}

	@Override
	public void validateInvestigationActionVerificationTab(String blockId0, String divisionId1, Map extParams2) {
		throw notCalled("validateInvestigationActionVerificationTab");
	}

	@Override
	public void validateRootCauseAnalysisTab(String blockId0, String divisionId1) {
		throw notCalled("validateRootCauseAnalysisTab");
	}

	@Override
	public void validateRootCauseAnalysisTab(String blockId0, String divisionId1, Map extParams2) {
		throw notCalled("validateRootCauseAnalysisTab");
	}

	@Override
	public void validateActionPlanTab(String blockId0, String divisionId1) {
		throw notCalled("validateActionPlanTab");
	}

	@Override
	public void validateInstructionsTab(String caNumber0, String divisionId1) {
		throw notCalled("validateInstructionsTab");
	}

	@Override
	public void validateInstructionsTab(String caNumber0, String divisionId1, Map extParams2) {
		throw notCalled("validateInstructionsTab");
	}

	@Override
	public void validateImplementationTab(String caNumber0, String divisionId1) {
		throw notCalled("validateImplementationTab");
	}

	@Override
	public void validateImplementationTab(String caNumber0, String divisionId1, Map extParams2) {
		throw notCalled("validateImplementationTab");
	}

	@Override
	public void validateVerificationTab(String caNumber0, String divisionId1) {
		throw notCalled("validateVerificationTab");
	}

	@Override
	public void validateVerificationTab(String caNumber0, String divisionId1, Map extParams2) {
		throw notCalled("validateVerificationTab");
	}

	@Override
	public void validateEffectivenessVerificationTab(String caNumber0, String divisionId1) {
		throw notCalled("validateEffectivenessVerificationTab");
	}

	@Override
	public void validateEffectivenessResultTab(String caNumber0, String divisionId1) {
		throw notCalled("validateEffectivenessResultTab");
	}

	@Override
	public void validateEffectivenessResultTab(String caNumber0, String divisionId1, Map extParams2) {
		throw notCalled("validateEffectivenessResultTab");
	}

	@Override
	public void updateProcessType(String processType0, String entityId1, String preCurProcessType2, String preCurCode3, String divisionId4, String queueId5) {
		throw notCalled("updateProcessType");
	}

	@Override
	public void insertCorrectiveAction(String correctiveActionName0, String divisionId1, String processTypeID2, Number templateID3) {
		throw notCalled("insertCorrectiveAction");
	}

	@Override
	public void insertCorrectiveAction(String correctiveActionName0, String divisionId1, String processTypeID2, Number templateID3, String modifiedBy4) {
		throw notCalled("insertCorrectiveAction");
	}

	@Override
	public void insertCorrectiveAction(String correctiveActionName0, String divisionId1, String processTypeID2, Number templateID3, String modifiedBy4, Date modifyDate5, String extAppName6) {
		throw notCalled("insertCorrectiveAction");
	}

	@Override
	public String insertCorrectiveAction(String correctiveActionName0, String divisionId1, String processTypeID2, Number templateID3, String modifiedBy4, Date modifyDate5, String extAppName6, String quId7, String extAppAttr28) {
		throw notCalled("insertCorrectiveAction");
	}

	@Override
	public void insertCAAttachment(String caNumber0, String divisionId1, String queue2, String orignalDocPath3, String basePathIndex4, String relatedRevTableName5, String relatedRevIdAttributeName6, String relatedRevIdValue7) {
		throw notCalled("insertCAAttachment");
	}

	@Override
	public void insertCAAttachment(String caNumber0, String divisionId1, String queue2, String orignalDocPath3, String basePathIndex4, String relatedRevTableName5, String relatedRevIdAttributeName6, String relatedRevIdValue7, String description8) {
		throw notCalled("insertCAAttachment");
	}

	@Override
	public void insertCAAttachment(String caNumber0, String divisionId1, byte[] file) {
		throw notCalled("insertCAAttachment");
	}

	@Override
	public void deleteCAAttachment(String caNumber0, String divisionId1) {
		throw notCalled("deleteCAAttachment");
	}

	@Override
	public void updateCAHeader(String caNumber0, String divisionId1, String catTpe0, String catCode1, String queueId2) {
		throw notCalled("updateCAHeader");
	}

	@Override
	public void updateCAHeader(String caNumber0, String divisionId1, String queueId2, String modifyBy3) {
		throw notCalled("updateCAHeader");
	}

	@Override
	public void updateCorrectiveActionHeader(String blockId0, String divisionId1, String processType2, String processFamily3, String currentCode4) {
		throw notCalled("updateCorrectiveActionHeader");
	}

	@Override
	public void updateCorrectiveActionHeader(String blockId0, String divisionId1, String custProcessType2, String custFamily3, String type4, String customer5, String plant6, String accName7) {
		throw notCalled("updateCorrectiveActionHeader");
	}

	@Override
	public void updateCorrectiveActionHeader(String blockId0, String divisionId1, String custProcessType2, String custFamily3, String type4, String customer5, String plant6, String accName7, String naId8) {
		throw notCalled("updateCorrectiveActionHeader");
	}

	@Override
	public void updateCorrectiveActionHeader(String blockId0, String divisionId1, String custProcessType2, String custFamily3, String type4, String customer5, String plan6, String accName7, String naId8, String recName9, String recEmail10, String recTelFax11, String recPhone12, String recLanguage13, String accName14, String naId15, String accEmail16, String accTelFax17, String recPhone18, String accLangu19, String myEmail20, String mphone21, String language22, String processType23, Number proFa24, Number curCode25, Number custAmfTS2500Code26, Number sent27, Number wr28, Date we29, Date rem30, Date fna31, Date vr32, Date vfem33, String vfen34, String vr35, String vrem36, String servicesRepairPart37, String comments38, String nApl39, String nIdentified40, String nSketch41, String modifiedBy42, String status43, String partNumber44, String name45) {
		throw notCalled("updateCorrectiveActionHeader");
	}

	@Override
	public void updateCorrectiveActionHeader(String blockId0, String divisionId1, String custProcessType2, String custFamily3, String type4, String customer5, String plan6, String accName7, String naId8, String recName9, String recEmail10, String recTelFax11, String recPhone12, String recLanguage13, String accName14, String naId15, String accEmail16, String accTelFax17, String recPhone18, String accLangu19, String myEmail20, String mphone21, String language22, String processType23, Number proFa24, Number curCode25, Number custAmfTS2500Code26, Number sent27, Number wr28, Date we29, Date rem30, Date fna31, Date vr32, Date vfem33, String vfen34, String vr35, String vrem36, String servicesRepairPart37, String comments38, String nApl39, String nIdentified40, String nSketch41, String modifiedBy42, String status43, String partNumber44, String name45, String msbRef) {
		throw notCalled("updateCorrectiveActionHeader");
	}

	@Override
	public void updateSimpleCAIssueDescription(String blockId0, String divisionId1, Date occurenceDate2, String link3) {
		throw notCalled("updateSimpleCAIssueDescription");
	}

	@Override
	public void updateSimpleCAIssueDescription(String blockId0, String divisionId1, Date occurenceDate2, String link3, String problemDescription4) {
		throw notCalled("updateSimpleCAIssueDescription");
	}

	@Override
	public void updateSimpleCAIssueDescription(String blockId0, String divisionId1, Date occurenceDate2, String link3, String problemDescription4, String productRef5, String assemblyRef6, String lotReference7) {
		throw notCalled("updateSimpleCAIssueDescription");
	}

	@Override
	public void updateSimpleCAIssueDescription(String blockId0, String divisionId1, Date occurenceDate2, String link3, String problemDescription4, String productRef5, String assemblyRef6, String lotReference7, Date ocDate8) {
		throw notCalled("updateSimpleCAIssueDescription");
	}

	@Override
	public void insertSimpleCAIssueDescription(String blockId0, String divisionId1, Date occurenceDate2, String problemDescription3, String link4, Date recurrenceDate5) {
		throw notCalled("insertSimpleCAIssueDescription");
	}

	@Override
	public void updateCAEffectiveVerificationInst(Number numQuantityFinishedGoodInspected0, Date dateFinishedGoodInspectionEnd1, String strMailToAddress2, String strSubject3, String strCCAddress4, String strBodyText5, String blockId6) {
		throw notCalled("updateCAEffectiveVerificationInst");
	}

	@Override
	public void updateCAEffectiveVerificationInst(Number numQuantityFinishedGoodInspected0, Date dateFinishedGoodInspectionEnd1, String strMailToAddress2, String strSubject3, String strCCAddress4, String strBodyText5) {
		throw notCalled("updateCAEffectiveVerificationInst");
	}

	@Override
	public void updateCAEffectiveVerificationInst(Number numQuantityFinishedGoodInspected0, Date dateFinishedGoodInspectionEnd1, String strMailToAddress2, String strSubject3, String strCCAddress4, String strBodyText5, String assignedPerson6, String assignedGroup7, String strVerificationPerformedBy8) {
		throw notCalled("updateCAEffectiveVerificationInst");
	}

	@Override
	public void updateCAEffectiveVerificationResults(String filter0, String groupName1) {
		throw notCalled("updateCAEffectiveVerificationResults");
	}

	@Override
	public void assignCorrectiveActionTeamLeadPre(String blockID0) {
		throw notCalled("assignCorrectiveActionTeamLeadPre");
	}

	@Override
	public void assignCorrectiveActionTeamLead(String blockId0, String divisionId1) {
		throw notCalled("assignCorrectiveActionTeamLead");
	}

	@Override
	public void assignCorrectiveActionTeamLead(String blockId0, String divisionId1, String groupId2, String userId3, String teamLeadRole4, String theTeamLead5, String firstName6, Number phone7, Number fax8, Number mobilePhone9, Date nextSessionDate10, Date nextPartsDueDate11, String nextPPAPDate12, String finalSessionDate13, String finalPPAPDate14, String fRLogin15, String commodityAssignmentForFRTrack16) {
		throw notCalled("assignCorrectiveActionTeamLead");
	}

	@Override
	public void verifyCorrectiveActionEffectiveNess(String key1, String key2, String groupName, String effectivenessComments) {
		throw notCalled("verifyCorrectiveActionEffectiveNess");
	}

	@Override
	public void verifyCorrectiveActionEffectiveNess(String key1, String comments) {
		throw notCalled("verifyCorrectiveActionEffectiveNess");
	}

	@Override
	public void insertVerificationAttachment(String suredbid, String divisionId, String verificationType, String assignedGroup, String assignedPerson, String completedBy, String status, String completedDate, String attachmentType) {
		throw notCalled("insertVerificationAttachment");
	}

	@Override
	public void insertVerificationAttachment(String suredbid, String divisionId, String verificationType, String assignedGroup, String assignedPerson, String completedBy, String status, String completedDate, String filter, String attachmentType) {
		throw notCalled("insertVerificationAttachment");
	}

	@Override
	public void insertVerificationAttachment(String divisionId, String class_id, String type, byte[] file) {
		throw notCalled("insertVerificationAttachment");
	}

	@Override
	public void deleteVerificationAttachment(String divisionId, String verification_id, String verification_type) {
		throw notCalled("deleteVerificationAttachment");
	}

	@Override
	public void deleteVerificationAttachment(String divisionId, String attachmentID, String verification_id, String verification_type) {
		throw notCalled("deleteVerificationAttachment");
	}

	@Override
	public void updateActionItemStatus(String divisionId0, String actionItemKey1, String status2, String doTask3) {
		throw notCalled("updateActionItemStatus");
	}

	@Override
	public void updateCAIssueDescription(String divisionId, String blockId, String capaNumber, String link, String determinedCause, String preventativeCorrectiveActionPlan, String caProposedDisposition, String tierIIIMeetingComments, String productionWhereIssue, String productionWhenIssue, String containedBy, String containmentActionPlan, String lastShipmentVolume, String qualityRemarks, String closedDate) {
		throw notCalled("updateCAIssueDescription");
	}

	@Override
	public void updateCAIssueDescription(String divisionId, String blockId, String capaNumber, String link, String determinedCause, String preventativeCorrectiveActionPlan, String caProposedDisposition, String tierIIIMeetingComments, String productionWhereIssue, String productionWhenIssue, String containedBy, String containmentActionPlan, String lastShipmentVolume, String qualityRemarks, String closedDate, String resolution, String customerFamily, String customerProcess17, String CheckATARequired18) {
		throw notCalled("updateCAIssueDescription");
	}

	@Override
	public void insertCAIssueDescription(String blockId0, String divisionId1, String lastShipmentVolume2, String occurrenceDate3, String quantityOfSuspect4, String occurrence5, String partLocated6, String partDescription7, String nextShipmentDate8, String determinedCause9, String containedBy10, String preventativeCorrectiveActionPlan11, String tierIIIMeetingComments12, String productionWhenIssue13, String lp14, String productionWhereIssue15, String caProposedDisposition16, Date ocDate17, String certainityLevel18, Date validationTargetDate19) {
		throw notCalled("insertCAIssueDescription");
	}

	@Override
	public void insertCASectionAttachment(String blockId, String divisionId, String queueId, String orignalDocPath, String basePathIndex, String relatedRevTableName, String relatedRevIdAttributeName, String relatedRevIdValue, String sectionName) {
		throw notCalled("insertCASectionAttachment");
	}

	@Override
	public void insertCASectionAttachment(String blockId, String divisionId, String queueId, String orignalDocPath, String basePathIndex, String relatedRevTableName, String relatedRevIdAttributeName, String relatedRevIdValue, String description, String sectionName) {
		throw notCalled("insertCASectionAttachment");
	}

	@Override
	public void insertCASectionAttachment(String divisionId, String blockId, String sectionName, byte[] file) {
		throw notCalled("insertCASectionAttachment");
	}

	@Override
	public void deleteCASectionAttachment(String divisionId, String blockId, String sectionName) {
		throw notCalled("deleteCASectionAttachment");
	}

	@Override
	public List getIssueDescriptionDetails(String blockId) {
		throw notCalled("getIssueDescriptionDetails");
	}

	@Override
	public List getIssueDescriptionDetails(String blockId, String checkATARequired1) {
		throw notCalled("getIssueDescriptionDetails");
	}

	@Override
	public void assignCorrectiveActionTeamMember(String blockID0, String processTypeFamilyName1, String processTypeName2, String divisionId3) {
		throw notCalled("assignCorrectiveActionTeamMember");
	}

	@Override
	public void assignCorrectiveActionTeamMember(String blockID0, String customerProcess1, String sicFamily2, String plan3, String recipientCompName4, String recipientName5, String recipientNaId6, String recipientActNr7, String recipientEmail8, String recipientPhone9, Number recipientTelfax10, Number recipientGroupCode11, Number recipientRole12, Date recipientDateModified13, Date recipientDateCreated, String accountId14, String accountName15, String accountNaId16, String accountEmail17, String accountTel18) {
		throw notCalled("assignCorrectiveActionTeamMember");
	}

	@Override
	public void updateCorrectiveActionTeamMember(String blockID0, String processTypeFamilyName1, String processTypeName2, String groupId3) {
		throw notCalled("updateCorrectiveActionTeamMember");
	}

	@Override
	public void updateCorrectiveActionTeamMember(String blockID0, String customerProcess1, String sicFamily2, String plan3, String recipientCompName4, String recipientName5, String recipientNaId6, String recipientActNr7, String recipientEmail8, String recipientPhone9, Number recipientTelfax10, Number recipientGroupCode11, Number recipientRole12, Date recipientDateModified13, Date recipientDateCreated, String accountId14, String accountName15, String accountNaId16, String accountEmail17, String accountTel18) {
		throw notCalled("updateCorrectiveActionTeamMember");
	}

	@Override
	public void deleteCorrectiveActionTeamMember(String blockID0, String groupId1) {
		throw notCalled("deleteCorrectiveActionTeamMember");
	}

	@Override
	public String createCAInvestigationOrder(String investigation0, String divisionId1, Number investigationOrderId2, String dateIssued3, String workflowId4, String materialSamplePicture5, String processLocationId6, Number creatingTime7, String creatingPerson8, String creatingGroup9, String capacity10, Number createdTime11, String inspectionPerson12) {
		throw notCalled("createCAInvestigationOrder");
	}

	@Override
	public String createCAInvestigationOrder(String divisionId0, String type1, Number firmGroupId2, String userId3, String firstName4, String teamLeadRole5, String theTeamLead6, Number tPhone7, String phoneEx8, String tMobile9, String phone10, Number fax11, String email12, String extAppName13, String extAppAttr14, Date occurtime13, Date closedTime14) {
		throw notCalled("createCAInvestigationOrder");
	}

	@Override
	public String createCAInvestigationOrder(String divisionId0, String type1, Number firmGroupId2, String userId3, String firstName4, String teamLeadRole5, String theTeamLead6, Number tPhone7, String phoneEx8, String tMobile9, String phone10, Number fax11, String email12, String extAppName13, String extAppAttr14, String lastName15, Date occurtime16, Date closedTime17, String caNumber18, String createdBy19, String createdDate20, String lastModifiedBy21, String lastModDate22, String blockStatus23, String blockId24, String link25, String pindex26, String icnId27, String versionNumber28, String locationId29, String contentLocationId30, String routeLocationId31, String folderLocationId32, String name33, String description34, Number integerVersion35, Number firstDueInDays36, Number actualCommitDays37, Number finalDueInDays38, Number finalCommitDays39, Date firstDueBasis40, Date actualCommitBasis41, Date intialCommitBasis42, Date finalDueBasis43, Date finalCommitBasis44, String lastCurrentTask45, String lastOutROSPlannerOrder46, String lastOutHBTAdminPlannerOrder47, String lastOutOverviewPlannerOrder48, String lastOutOverviewCAPlannerOrder49, String logonGroup50, String workFlowType51, String forceActionItemType52, String tsStatus53, String tsResult54) {
		throw notCalled("createCAInvestigationOrder");
	}

	@Override
	public void insertCaActionItem(String divisionId, String blockId, String status, String estimatedTargetDate, String estimatedCompletionDate, String actualCompletionDate, String assignedToPrincipalName, String tsActionItemExtAppName, Date tsActionItemExtAppAttr, String enforcedWaitAfter) {
		throw notCalled("insertCaActionItem");
	}

	@Override
	public void insertCaActionItem(String divisionId, String blockId, String status, String estimatedTargetDate, String estimatedCompletionDate, String actualCompletionDate, String assignedToPrincipalName, String tsActionItemExtAppName, Date tsActionItemExtAppAttr, String enforcedWaitAfter, Number finalDueInDays, String finalBasisDate) {
		throw notCalled("insertCaActionItem");
	}

	@Override
	public void insertCaActionItem(String divisionID, String blockId, String description, String originalActionText, String assignedTo, String assignedGroup, Number parentActionNumber, String enforcedAfterTask) {
		throw notCalled("insertCaActionItem");
	}

	@Override
	public void insertCaActionItem(String divisionId0, String blockId1, String description3, String originalActionText4, String assignedTo5, String assignedGroup6, Number parentActionNumber2, String enforcedAfterTask7, String enforcedAfterBlock8, String tsAct9, String tsActionInvolvedDatabase10, String tsLink111, String creatingGroup12, String engineId13, String assignedDate14, String targetDate15, String estimatedCompletionDate16, String actualCompletionDate17, String tsActionType18, String tsRiskAssessmentReference19, String tsBumpState20, String defectId21, String defectPrincipal22, Number firstDueInDays24, Number actualCommitDays25, Number intialCommitDays26, Number finalDueInDays27, Number finalCommitDays28, Date firstDueBasis29, Date actualCommitBasis30, Date intialCommitBasis31, Date finalDueBasis32, Date finalCommitBasis33, String who23, String logonGroup34, String tsDynamicFieldCardinality35, String startedFromRAT36, String tsRATReference37, String whoCreatedTheOriginal38, String workFlowType39, String forceActionItemType40, String tsStatus41, String tsResult42) {
		throw notCalled("insertCaActionItem");
	}

	@Override
	public void updateCaActionItemPre(String divisionId, String blockId, String status, String estimatedTargetDate, String estimatedCompletionDate, String actualCompletionDate, String assignedToPrincipalName, String tsActionItemExtAppName, Date tsActionItemExtAppAttr, String entityId) {
		throw notCalled("updateCaActionItemPre");
	}

	@Override
	public void updateCaActionItemPre(String divisionId, String blockId, String status, String estimatedTargetDate, String estimatedCompletionDate, String actualCompletionDate, String enforcedWaitAfter, String assignedToPrincipalName, String tsActionItemExtAppName, Date tsActionItemExtAppAttr, String entityId) {
		throw notCalled("updateCaActionItemPre");
	}

	@Override
	public void updateCaActionItemPre(String divisionId, String blockId, String status, String estimatedTargetDate, String estimatedCompletionDate, String actualCompletionDate, String enforcedWaitAfter, String assignedToPrincipalName, String tsActionItemExtAppName, Date tsActionItemExtAppAttr, String entityId, Number finalDueInDays, String finalBasisDate) {
		throw notCalled("updateCaActionItemPre");
	}

	@Override
	public void updateCaActionItemPre(String divisionId, String blockId, String status, String estimatedTargetDate, String estimatedCompletionDate, String actualCompletionDate, String enforcedWaitAfter, String assignedToPrincipalName, String tsActionItemExtAppName, Date tsActionItemExtAppAttr, String entityId, Number finalDueInDays, String finalBasisDate, String description, String originalActionText, String assignedTo, String assignedGroup, String enforcedAfterTask, String enforcedAfterBlock, String tsAct, String tsActionInvolvedDatabase, String tsLink1, String creatingGroup, String engineId, String tsActionType, String riskAssessmentReference, String tsBumpState, String defectId, Number parentActionNumber, Number firstDueInDays, Number actualCommitDays, Number intialCommitDays, Number finalCommitDays, Date firstDueBasis, Date actualCommitBasis, Date intialCommitBasis, Date finalDueBasis, Date finalCommitBasis, String defectPrincipal, String logonGroup, String tsDynamicFieldCardinality, String startedFromRAT, String tsRATReference, String whoCreatedTheOriginal, String workFlowType, String forceActionItemType, String tsStatus, String tsResult) {
		throw notCalled("updateCaActionItemPre");
	}

	@Override
	public void updateCaActionItemPre(String divisionId0, String blockId1, String description3, String originalActionText4, String assignedTo5, String assignedGroup6, Date modifiedDate, String enforcedAfterTask7, Number parentActionNumber2, String enforcedAfterBlock8, String tsAct9, String tsActionInvolvedDatabase10, String tsLink111, String creatingGroup12, String engineId13, String assignedDate14, String targetDate15, String estimatedCompletionDate16, String actualCompletionDate17, String tsActionType18, String riskAssessmentReference19, String tsBumpState20, String defectId21, String defectPrincipal22, String who23, Number firstDueInDays24, Number actualCommitDays25, Number intialCommitDays26, Number finalDueInDays27, Number finalCommitDays28, Date firstDueBasis29, Date actualCommitBasis30, Date intialCommitBasis31, Date finalDueBasis32, Date finalCommitBasis33, String logonGroup34, String tsDynamicFieldCardinality35, String startedFromRAT36, String tsRATReference37, String whoCreatedTheOriginal38, String workFlowType39, String forceActionItemType40, String tsStatus41, String tsResult42, String entityId43) {
		throw notCalled("updateCaActionItemPre");
	}

	@Override
	public void updateCaActionItem(String divisionId, String blockId, String status, String estimatedTargetDate, String estimatedCompletionDate, String actualCompletionDate, String assignedToPrincipalName, String tsActionItemExtAppName, Date tsActionItemExtAppAttr, String entityId) {
		throw notCalled("updateCaActionItem");
	}

	@Override
	public void updateCaActionItem(String divisionId, String blockId, String status, String estimatedTargetDate, String estimatedCompletionDate, String actualCompletionDate, String enforcedWaitAfter, String assignedToPrincipalName, String tsActionItemExtAppName, Date tsActionItemExtAppAttr, String entityId) {
		throw notCalled("updateCaActionItem");
	}

	@Override
	public void updateCaActionItem(String divisionId, String blockId, String status, String estimatedTargetDate, String estimatedCompletionDate, String actualCompletionDate, String enforcedWaitAfter, String assignedToPrincipalName, String tsActionItemExtAppName, Date tsActionItemExtAppAttr, String entityId, Number finalDueInDays, String finalBasisDate) {
		throw notCalled("updateCaActionItem");
	}

	@Override
	public void updateCaActionItem(String divisionID, String blockId, String description, String originalActionText, String assignedTo, String assignedGroup, String enforcedAfterTask, Number parentActionNumber, String entityId) {
		throw notCalled("updateCaActionItem");
	}

	@Override
	public void updateCaActionItem(String divisionId0, String blockId1, String description3, String originalActionText4, String assignedTo5, String assignedGroup6, String enforcedAfterTask7, Number parentActionNumber2, String enforcedAfterBlock8, String tsAct9, String tsActionInvolvedDatabase10, String tsLink111, String creatingGroup12, String engineId13, String assignedDate14, String targetDate15, String estimatedCompletionDate16, String actualCompletionDate17, String tsActionType18, String riskAssessmentReference19, String tsBumpState20, String defectId21, String defectPrincipal22, String who23, Number firstDueInDays24, Number actualCommitDays25, Number intialCommitDays26, Number finalDueInDays27, Number finalCommitDays28, Date firstDueBasis29, Date actualCommitBasis30, Date intialCommitBasis31, Date finalDueBasis32, Date finalCommitBasis33, String logonGroup34, String tsDynamicFieldCardinality35, String startedFromRAT36, String tsRATReference37, String whoCreatedTheOriginal38, String workFlowType39, String forceActionItemType40, String tsStatus41, String tsResult42, String entityId43) {
		throw notCalled("updateCaActionItem");
	}

	@Override
	public void updateActionItemCommitTargetDate(String divisionId, String blockId, Date targetComDate, String actionItemKey) {
		throw notCalled("updateActionItemCommitTargetDate");
	}

	@Override
	public void deleteCaActionItem(String divisionId, String blockId) {
		throw notCalled("deleteCaActionItem");
	}

	@Override
	public void updateCAInvestAndRCAnalysis(String blockId, String investActCompTime0, String investActAssumedEffort1, String rcActCompTime2, String rcactAssumedEffort3, String analysis4) {
		throw notCalled("updateCAInvestAndRCAnalysis");
	}

	@Override
	public void updateCAInvestAndRCAnalysis(String blockId, String investAcTime0, String investAcEffort1, String rcAnTime2, String rcacEffort3, String analysis4, String custQSRequired5) {
		throw notCalled("updateCAInvestAndRCAnalysis");
	}

	@Override
	public void updateCAInvestAndRCAnalysisConfirm(String bId, String investConfirmedAt0, String rcaConfirmedAt1, String chiefPreferedName2, String modiByPrefName3) {
		throw notCalled("updateCAInvestAndRCAnalysisConfirm");
	}

	@Override
	public void linkToExistingCorrectiveAction(String originalCaKey0, String reoccurringCaKey1) {
		throw notCalled("linkToExistingCorrectiveAction");
	}

	@Override
	public void returnToPriorCaActionItemTask(String actionItemKey, String priorCaActionItemKey1, String priorComments2, String divisionID3, String currentTaskName4, String priorTaskName5) {
		throw notCalled("returnToPriorCaActionItemTask");
	}

	@Override
	public void returnToPriorCaActionItemTask(String actionItemKey, String priorCaActionItemKey1, String priorComments2, String divisionID3, String currentTaskName4, String priorTaskName5, String procCode6) {
		throw notCalled("returnToPriorCaActionItemTask");
	}

	@Override
	public void generateCorrectiveActionTask(String processCode0, String processName1, String divisionId2, String comments3) {
		throw notCalled("generateCorrectiveActionTask");
	}

	@Override
	public void reopenCaActionItemTask(String actionItemKey0, String divisionId1, String taskName2, String priorTaskKey3, String priorComments4, String priorTaskType5) {
		throw notCalled("reopenCaActionItemTask");
	}

	@Override
	public void updateDetailActionItemStatus(String divisionId0, String blockId1, String status2, String cancelOtherAsyncActionItems3, String actionItemKey4) {
		throw notCalled("updateDetailActionItemStatus");
	}

	@Override
	public void updateDetailActionItemStatus(String divisionId0, String blockId1, String status2, String cancelOtherAsyncActionItems3, String actionItemKey4, String wait5) {
		throw notCalled("updateDetailActionItemStatus");
	}

	@Override
	public void cancelCorrectiveAction(String divisionId, String blockId, String actionItemKey) {
		throw notCalled("cancelCorrectiveAction");
	}

	@Override
	public void closeCorrectiveActionOverdueHold(String taskId) {
		throw notCalled("closeCorrectiveActionOverdueHold");
	}

	@Override
	public void returnToPriorCaTask(String divisionId, String taskID, String priorTaskKey, String priorTaskStatus, String priorTaskComments) {
		throw notCalled("returnToPriorCaTask");
	}

	@Override
	public void returnToPriorCaTask(String divisionId0, String taskKey1, String priorTaskKey2, String taskName3, String overrideStatus4, String priorComments5) {
		throw notCalled("returnToPriorCaTask");
	}

	@Override
	public void alertCaOverdue() {
		throw notCalled("alertCaOverdue");
	}

	@Override
	public void insertCorrectiveActionPre(String ncDefectId, Number ncLevel) {
		throw notCalled("insertCorrectiveActionPre");
	}

	@Override
	public void insertCorrectiveActionAndIssueDescription(String ncDefectId0, Number ncLevel, String divisionID2, String alarmedGroup3, String processCode4, String processName5, String processType6, String processFamily7, String elName8, String whoCreatedLabel9, String workAssignmentLabel10, String groupAssignmentLabel11, String partNumber12, String whoAverage13, String workAssignmentAverage14, String groupAssignmentAverage15, String issuedTo16, String engineFlowType17, String initialGateKeeper18, Date initialDue19, String severity20) {
		throw notCalled("insertCorrectiveActionAndIssueDescription");
	}

	@Override
	public void insertCorrectiveActionAndIssueDescription(String ncDefectId0, Number ncLevel, String divisionID2, String alarmedGroup3, String processCode4, String processName5, String processType6, String processFamily7, String elName8, String whoCreatedLabel9, String workAssignmentLabel10, String groupAssignmentLabel11, String partNumber12, String whoAverage13, String workAssignmentAverage14, String groupAssignmentAverage15, String issuedTo16, String engineFlowType17, String initialGateKeeper18, Date initialDue19, String severity20, String extAppName21) {
		throw notCalled("insertCorrectiveActionAndIssueDescription");
	}

	@Override
	public void insertCaAndIssueDescription(String divisionId, Number templateID, String alarmedGroup, String processCode, String processName, String processType, String processFamily, String elName, String tsLink, String productReference, String assemblyReference, String whoCreatedLabel, String workAssignmentLabel, String groupAssignmentLabel, String partNumber, String whoAverage, String engineFlowType, String initialGateKeeper, Date initialDue, String sicType, String problemStatement) {
		throw notCalled("insertCaAndIssueDescription");
	}

	@Override
	public String insertCaAndIssueDescription(String divisionId0, Number templateID1, String alarmedGroup2, String processCode3, String processName4, String processType5, String processFamily6, String elName7, String tsLink8, String productReference9, String assemblyReference10, String whoCreatedLabel11, String workAssignmentLabel12, String groupAssignmentLabel13, String partNumber14, String whoAverage15, String engineFlowType16, String initialGateKeeper17, Date initialDue18, String sicType19, String manualLinkToDI20, String acceptOrReject21, String changeActionPlan22, String comments23, String wantToEscalate24, Date waiverRejectTargetDate25, Date escalateTargetDate26, String escalateComments27, String escalateReason28) {
		throw notCalled("insertCaAndIssueDescription");
	}

	@Override
	public void insertCaAndIssueDescription(String divisionId0, Number templateID1, String alarmedGroup2, String processCode3, String processName4, String processType5, String processFamily6, String elName7, String tsLink8, String productReference9, String assemblyReference10, String whoCreatedLabel11, String workAssignmentLabel12, String groupAssignmentLabel13, String partNumber14, String whoAverage15, String engineFlowType16, String initialGateKeeper17, Date initialDue18, String sicType19, String manualLinkToDI20, String problemStatement21) {
		throw notCalled("insertCaAndIssueDescription");
	}

	@Override
	public String caCheckValidMode(String blockKey, String divisionId) {
		throw notCalled("caCheckValidMode");
	}

	@Override
	public void updateCorrectiveActionCategory(String blockKey, String divisionId, String link, String commodity, String engineeringFamily, String workAssignmentRDM, String workAssignmentRTE, String groupAssignmentRDM, String groupAssignmentRTE, String assemblyGroupReference1) {
		throw notCalled("updateCorrectiveActionCategory");
	}

	@Override
	public void updateCorrectiveActionType(String blockKey, String divisionId, String link, String workAssignmentWOL, String groupAssignmentWOL, String workAssignmentWOU, String groupAssignmentWOU, String customerClassification, String customerClassVIRF) {
		throw notCalled("updateCorrectiveActionType");
	}

	@Override
	public void updateCorrectiveActionType(String blockKey, String divisionId, String link, String workAssignmentWOL, String groupAssignmentWOL, String workAssignmentWOU, String groupAssignmentWOU, String customerClassification, String customerClassVIRF, String nipeMeetingResult) {
		throw notCalled("updateCorrectiveActionType");
	}

	@Override
	public void updateCorrectiveActionType(String blockKey, String divisionId, String link, String workAssignmentWOL, String groupAssignmentWOL, String workAssignmentWOU, String groupAssignmentWOU, String customerClassification, String customerClassVIRF, String causeAnalysisId, String sicPart, String title, String agreedActionPlan) {
		throw notCalled("updateCorrectiveActionType");
	}

	@Override
	public void updateCorrectiveActionType(String blockKey, String divisionId, String link, String workAssignmentWOL, String groupAssignmentWOL, String workAssignmentWOU, String groupAssignmentWOU, String customerClassification, String customerClassVIRF, String depSOTYear, String causeAnalysisId, String sicPart, String title, String agreedActionPlan, String outsideNipeMeetingTentativeScheduledDate, String outsideNipeFileFolder) {
		throw notCalled("updateCorrectiveActionType");
	}

	@Override
	public void updateCorrectiveActionCategoryConfirm(String blockKey, String divisionId, String link, String resolution, String processInstanceKey) {
		throw notCalled("updateCorrectiveActionCategoryConfirm");
	}

	@Override
	public void updateCorrectiveActionTypeConfirm(String blockKey, String divisionId, String commentsForRequester, String processCurrentTask) {
		throw notCalled("updateCorrectiveActionTypeConfirm");
	}

	@Override
	public void updateCorrectiveActionTypeConfirm(String blockKey, String divisionId, String commentsForRequester, String processCurrentTask, String l1NTName) {
		throw notCalled("updateCorrectiveActionTypeConfirm");
	}

	@Override
	public void deleteRelatedCALink(String divisionId, String blockKey) {
		throw notCalled("deleteRelatedCALink");
	}

	@Override
	public void autoCreateCorrectiveAction(String blockId0, Number templateID1, String linkToDI2, String processCode3, String plant4, Date recurrencedate5) {
		throw notCalled("autoCreateCorrectiveAction");
	}

	@Override
	public List caLink(String producitKeyForWithdraw) {
		throw notCalled("caLink");
	}

	@Override
	public void reopenCorrectiveAction(String divisionId0, String reopenedActionType1, String blockKey2, String status3, String originalFinishedDate4) {
		throw notCalled("reopenCorrectiveAction");
	}

	@Override
	public void createCaOverdueHold(String divisionId0, String blockKey1) {
		throw notCalled("createCaOverdueHold");
	}

	@Override
	public void assignCaActionItem(String divisionId0, String xadmPrincipalName1, String processCode2, String defectId3, String processInstanceKey4) {
		throw notCalled("assignCaActionItem");
	}

	@Override
	public void assignCaActionItem(String divisionId0, String principalName1, String os2, String eng3, String osmo4, String osmoGroup5, String oswo6, String oswoGroup7) {
		throw notCalled("assignCaActionItem");
	}

	@Override
	public void displayCASolutionActionPlan(String processKey) {
		throw notCalled("displayCASolutionActionPlan");
	}

	@Override
	public void insertCAAttachment(String processKey0, String processTypeName1, byte[] file, String description2) {
		throw notCalled("insertCAAttachment");
	}

	@Override
	public void insertCAAttachment(String processKey0, String processFamilyName1) {
		throw notCalled("insertCAAttachment");
	}

	@Override
	public void insertCASectionAttachment(String divisionId0, String divisionId1, String processEntityId2, byte[] file, String description3, String processTypeName4, String modifyDate5) {
		throw notCalled("insertCASectionAttachment");
	}

	@Override
	public void updateActionItemVerificationDueDate(String divisionID0, String processInstanceKey, Date requestorDueDate, String verificationInThePast) {
		throw notCalled("updateActionItemVerificationDueDate");
	}

	@Override
	public void updateActionItemToImplORVerif(String processInstanceKey0, String divisionId1, String key1, Date rescateDate, String verificationRequired3, String toImplementationTask4, Date verificationDueDate5, String oos6, String customerData7, String criticalFlag8, String restoreVerificationRequired9, String processCode10, String processName11, String subkey12, String processType13) {
		throw notCalled("updateActionItemToImplORVerif");
	}

	@Override
	public String getCaActionItemCommentSideNote(String divisionId, String blockId, String linkToDI, String problemStatement) {
		throw notCalled("getCaActionItemCommentSideNote");
	}

	@Override
	public String getCaComments(String divisionId, String blockId, String problemStatement) {
		throw notCalled("getCaComments");
	}

	@Override
	public void insertCaActionItemComment(String blockId, String divisionId, String commentsType, String commentsText, String entityId) {
		throw notCalled("insertCaActionItemComment");
	}

	@Override
	public void insertCaComment(String blockId, String newComm, String problemStatement) {
		throw notCalled("insertCaComment");
	}

	@Override
	public String getCaCommentTextType(String divisionId) {
		throw notCalled("getCaCommentTextType");
	}

	@Override
	public void deleteCaActionItemComment(String divisionId, String blockId, String processCode, String entityId) {
		throw notCalled("deleteCaActionItemComment");
	}

	@Override
	public void deleteCaComment(String divisionId, String blockId, String entityId) {
		throw notCalled("deleteCaComment");
	}

	@Override
	public void linkToDiscItem(String uniqueId0, String ncitemName1, String ncItemField2) {
		throw notCalled("linkToDiscItem");
	}

	@Override
	public void checkCorrectiveActionState(String blockKey) {
		throw notCalled("checkCorrectiveActionState");
	}

	@Override
	public void insertCorrectiveAction(String divisionId0, Number templateID1, String processTypeID2, String correctiveActionName3, String modifiedBy4, String extAppName5, String quId6, String blockStatus7, String processCode8, String processName9, String processType10, String processFamily11, String elName12, String whoCreatedLabel13, String workAssignmentLabel14, String groupAssignmentLabel15, String partNumber16, String link17, Date initialDue18, String customerSite19, String issuedToDivisionId20, String initialGateKeeper21, String sicType22, String summaryAndContainment23, String classification24, Date modifyDate25, Date dueDate26, String manualLinkToDI27, String acceptOrReject28, String changeActionPlan29, String comments30, String wantToEscalate31, String escalateComments32, String escalateReason33) {
		throw notCalled("insertCorrectiveAction");
	}

	@Override
	public String insertCorrectiveAction(String divisionId0, Number templateID1, String processTypeID2, String correctiveActionName3, String modifiedBy4, String extAppName5, String quId6, String blockStatus7, String processCode8, String processName9, String processType10, String processFamily11, String elName12, String whoCreatedLabel13, String workAssignmentLabel14, String groupAssignmentLabel15, String partNumber16, String link17, Date initialDue18, String customerSite19, String issuedToDivisionId20, String initialGateKeeper21, String sicType22, String summaryAndContainment23, Date dueDate24, Date workflowLastModifiedDate25, String classification26, String workflowInstanceName27, String processDescription28, String partServicesOrder29, String whoClosedLabel30, String whoCreatedDivision31, String workAssignmentDivision32, String groupAssignmentDivision33, String workAssignAverageDivision34, String whoClosed35, String contractNumber36, String projectNumber37, String pickWorkAssignment38, String pickWorkAssignmentGroup39, String damageCriteria40, String occurTimeTicks41, String solutionRaaId42, String routeExitDate43, String routeClosedDate44, String shippingDate45, String endOfLineTestResult46, String endOfLineTestGroup47, Number restoredQuantity48, Number scrapQuantity49, Number amfsDamages50, Number contractedHourlyLabor51, Number inventory52, Date createdDate53, Date closedDate54, Date routeEntryDate55, Date ccls56, Date modifyDate57, String plant58, String containmentLocation59, String initialGroupKeeper60, String issuedTo61, String issuedBy62, String supplierCN63, String supplierGN64, String supplierGroupKeeper65, String recipientName66, String production67) {
		throw notCalled("insertCorrectiveAction");
	}

	@Override
	public void insertText(String controlName0, String displayText1) {
		throw notCalled("insertText");
	}

	@Override
	public void updateActualCompletionDate(String blockKey0, Date todayDate1) {
		throw notCalled("updateActualCompletionDate");
	}

	@Override
	public void checkUserCanModify(String causeAnalysisId0) {
		throw notCalled("checkUserCanModify");
	}

	@Override
	public void checkUserAsGateKeeper() {
		throw notCalled("checkUserAsGateKeeper");
	}

	@Override
	public void checkUserAsTeamLeadOrGateKeeper(String causeAnalysisId0) {
		throw notCalled("checkUserAsTeamLeadOrGateKeeper");
	}

	@Override
	public List getInProcessAuditCAActionItem(String correctiveActionKey0) {
		throw notCalled("getInProcessAuditCAActionItem");
	}

	@Override
	public List getInProcessAuditCA(String xadmPrincipalName0) {
		throw notCalled("getInProcessAuditCA");
	}

	@Override
	public List selectCaMMObjects(String divisionId, String causeAnalysisId, String ref_object_id) {
		throw notCalled("selectCaMMObjects");
	}

	@Override
	public void insertCaMMObjects(String divisionId, String causeAnalysisId, String ref_object_id, String ref_object) {
		throw notCalled("insertCaMMObjects");
	}

	@Override
	public void deleteCaMMObjects(String divisionId, String causeAnalysisId, String ref_object_id, String ref_object) {
		throw notCalled("deleteCaMMObjects");
	}

	@Override
	public void insertCaTextObject(String divisionId, String causeAnalysisId, String ref_object_id) {
		throw notCalled("insertCaTextObject");
	}

	@Override
	public List updateCaTextObject(String divisionId, String causeAnalysisId, String ref_object_id) {
		throw notCalled("updateCaTextObject");
	}

	@Override
	public void insertCaFilterContext(String activeModelObject0, String activeModelObjectID1, String user2, String blockId3) {
		throw notCalled("insertCaFilterContext");
	}

	@Override
	public void insertCAAffectPerformance(String divisionId, String causeAnalysisId0) {
		throw notCalled("insertCAAffectPerformance");
	}

	@Override
	public void deleteCAAffectPerformance(String divisionId, String causeAnalysisId0) {
		throw notCalled("deleteCAAffectPerformance");
	}

	@Override
	public void chooseCaNextTab(String tagTabId0, String processInstanceKey1) {
		throw notCalled("chooseCaNextTab");
	}

	@Override
	public void insertCAInvestigationItem(String divisionId0, String causeAnalysisId1) {
		throw notCalled("insertCAInvestigationItem");
	}

	@Override
	public void completeBlockUdv(String divisionId0, String causeAnalysisId1, String noPendingCorrectiveAction2) {
		throw notCalled("completeBlockUdv");
	}

	@Override
	public void completeBlockUdv(String divisionId0, String causeAnalysisId1, String operatorName2, String vprClassicStamp3) {
		throw notCalled("completeBlockUdv");
	}

	@Override
	public void caRequestInsert(String blockId0, String divisionId1, String reason2, String processCode3, String processName4) {
		throw notCalled("caRequestInsert");
	}

	@Override
	public void completeTab(String processKey, String nextTabId, String nextStage) {
		throw notCalled("completeTab");
	}

	@Override
	public void acceptRejectVerification(String workflow, String taskId, String groupKeeperComment, String userId, String acceptanceFlag, String ownerId, String divAndQuId, String userLanguage, String qualityDirector, String dedicatedCaAssessor, String caTeamLead) {
		throw notCalled("acceptRejectVerification");
	}

	@Override
	public void updateCARiskAssessment(String causeAnalysisId, String riskLevel, String imTerm1, String occTerm2) {
		throw notCalled("updateCARiskAssessment");
	}

	@Override
	public void updateCaBlockStatus(String causeAnalysisId, String blockentities, String blockStatus, String divisionId) {
		throw notCalled("updateCaBlockStatus");
	}

	@Override
	public Map getBlockId(String divisionId, String processcode, String processtype) {
		throw notCalled("getBlockId");
	}

	@Override
	public void insertCAActionItemDefaultBlockStatus(String divisionId, String blockId, String causeAnalysisId, boolean pendingGenerate, String actionEntityName) {
		throw notCalled("insertCAActionItemDefaultBlockStatus");
	}

	@Override
	public void collapseAllBlockForCA(String tabBlockId) {
		throw notCalled("collapseAllBlockForCA");
	}

	@Override
	public void collapseAllBlockForCA(String tabBlockId, String processInstanceId) {
		throw notCalled("collapseAllBlockForCA");
	}

	@Override
	public void updateCaActualCompDateAndEffVerificationResult(String nextTaskKey0, String queueId1, Date todayDate2) {
		throw notCalled("updateCaActualCompDateAndEffVerificationResult");
	}

	@Override
	public List selectCaIllusObjects(String refObjectId0, String refObject1, String objectId2) {
		throw notCalled("selectCaIllusObjects");
	}

	@Override
	public List getCATemplateInfo(String processType0) {
		throw notCalled("getCATemplateInfo");
	}

	@Override
	public List selectInProcessCorrectiveActions(String divisionId, String workflowRefId) {
		throw notCalled("selectInProcessCorrectiveActions");
	}

	@Override
	public List getIssueDescriptionDetailsFit(String causeAnalysisId) {
		throw notCalled("getIssueDescriptionDetailsFit");
	}

	@Override
	public void clearCorrectiveActionSessions() {
		throw notCalled("clearCorrectiveActionSessions");
	}

	// ------------------------------------------------------------------ helpers

	/**
	 * The assembled text of comments: a Comments heading, then each comment with the time and
	 * user that wrote it.
	 */
	protected String comments(List rows, String textColumn) {
		// The buffer stays empty until a non-empty comment arrives, which is how an empty list, or
		// one with only empty texts, returns "".
		StringBuffer text = new StringBuffer();
		for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			String comment = (String) row.get(textColumn);
			// Rows with null or empty text are skipped entirely, with neither heading nor stamp.
			if (StringUtils.isEmpty(comment)) {
				continue;
			}
			// The heading is written once, before the first kept comment: a newline, an image tag,
			// the word Comments and a newline.
			if (text.length() == 0) {
				text.append("\n").append("<IMG \"Message,@Transparent=False\">").append("Comments").append("\n");
			}
			// Each comment gets a stamp line with the time from getAssembleTimezoneDate and
			// UPDT_USERID, then its text and a blank line; one row at time T by user U with text
			// Fixed adds "<S=@CHANGEMSG> The text was inserted on T by U </S>", then Fixed and an
			// empty line.
			text.append("<S=@CHANGEMSG> The text was inserted on ").append(dateUtils.getAssembleTimezoneDate((Date) row.get("TIME_STAMP")))
					.append(" by ").append((String) row.get("UPDT_USERID")).append(" </S>").append("\n").append(comment).append("\n")
					.append("\n");
		}
		return text.toString();
	}

	/** Whether a corrective action with the status has left its workflow. */
	protected static boolean isClosedCaStatus(String status) {
		// Case-insensitive membership test: effective, Non_Effective and CANCEL all count as
		// closed, while null, an empty string and any queue name do not.
		for (int i = 0; i < CLOSED_CA_STATUSES.length; i++) {
			if (StringUtils.equalsIgnoreCase(CLOSED_CA_STATUSES[i], status)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the exception instead of throwing it, so callers write throw notCalled(...) and the
	 * compiler accepts non-void methods without a return statement.
	 */
	private static UnsupportedOperationException notCalled(String method) {
		return new UnsupportedOperationException("ICa." + method + " has no caller");
	}
}
