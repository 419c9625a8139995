package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IBomOutbound;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomImpl implements IBom {
	// Dependencies. Responsible for Database operations defined against bom.
	private IBomDao bomDao = null;
	// Dependencies.
	private IMessage message = null;
	private IValidator validator = null;
	// Dependencies. Responsible for Database operations defined against item.
	private IItemDao itemDao = null;
	// To raise various automation events, refresh tools and so on.
	private IEvent event = null;
	// Responsible for modifying/converting the input values to proper format
	// so that they can be sent to Server cycle
	private IWrapUtils wrapUtils = null;
	protected Log logger = LogFactory.getLog(BomImpl.class);
	// Dependencies. Responsible for Database operations defined against plan.
	private IPlanDao planDao = null;
	private ITask task = null;
	// Dependencies. Responsible for Database operations defined against task.
	private ITaskDao taskDao = null;
	protected IUser privilege = null;
	private IWorkFlowDao workFlowDao = null;
	private ICommunicationDao communicationDao = null;
	private IChangeRequestHelper changeRequestHelper = null;

	@Reference
	private IBomOutbound bomOutbound = null;

	/**
	 * Adds one placeholder row to resultList so the MBOM part tab still receives every expected
	 * column key. All values are null except WARNING_MESSAGE, which carries the text to show in
	 * place of data.
	 */
	protected void addEmptyResultListForMBOMPartTab(List resultList, String warningMessage) {
		Map map = new HashMap();
		map.put("MBOM_PART_NO", null);
		map.put("MBOM_PART_CHG", null);
		map.put("PART_TITLE", null);
		map.put("REF_DES", null);
		map.put("FIND_NO", null);
		map.put("BOM_LINE_NO", null);
		map.put("ITEM_QTY", null);
		map.put("QTY_AUTHOR_ICON", null);
		map.put("MBOM_ITEM_TYPE", null);
		map.put("MBOM_ITEM_SUBTYPE", null);
		map.put("MBOM_PROGRAM", null);
		map.put("MBOM_PLAN_ID", null);
		map.put("MBOM_ITEM_ID", null);
		map.put("REF_DES_PREF_RANK", null);
		map.put("STOCK_UOM", null);
		map.put("ITEM_NOTES", null);
		map.put("OPER_NO", null);
		map.put("PART_ACTION", null);
		map.put("PART_NO", null);
		map.put("PART_CHG", null);
		map.put("SERIAL_FLAG", null);
		map.put("LOT_FLAG", null);
		map.put("EXP_FLAG", null);
		map.put("SPOOL_FLAG", null);
		map.put("PHANTOM_KIT_FLAG", null);
		map.put("OVER_CONSUMPTION_FLAG", null);
		map.put("ORIENTATION_FLAG", null);
		map.put("CROSS_ORDER_FLAG", null);
		map.put("OPTIONAL_FLAG", null);
		map.put("TOTAL_QTY", null);
		map.put("USE_QTY", null);
		map.put("REMOVE_QTY", null);
		map.put("AVAILABLE_QTY", null);
		map.put("SECURITY_GROUP", null);
		map.put("UCF_MBOM_NUM5", null);
		map.put("STANDARD_PART_FLAG", null);
		map.put("LATEST_COMP_BOM_ID", null);
		map.put("UNIT_TYPE", null);
		map.put("EFF_FROM", null);
		map.put("EFF_THRU", null);
		map.put("EFF_FROM_DATE", null);
		map.put("EFF_THRU_DATE", null);
		map.put("BOM_COMP_ID", null);
		map.put("PHANTOM_KIT_PART_NO", null);
		map.put("LVL", null);
		map.put("EXPLOR_FIELD", null);
		map.put("BOM_LINE_ID", null);
		map.put("WARNING_MESSAGE", warningMessage);
		map.put("STD_PART_NO", null);
		map.put("UCF_PLAN_ITEM_VCH14", null);
		map.put("ALT_GROUP", null);
		resultList.add(map);
	}

	/**
	 * This API is responsible to generate task for Bill of Material in the
	 * task processing module.
	 * 
	 * @param fromTaskId
	 *            The task id whose task details will be retrieved.
	 * @param toTaskId
	 *            The id of the task to be created.
	 * @param queueType
	 *            The queue type of the new task.
	 * 
	 */
	@Override
	public void generateBomTask(String fromTaskId, String toTaskId, String queueType) {
		// The user is read once here and used as the updater when the MBOM revision is changed at
		// the end.
		String userName = ContextUtil.getUsername();
		String documentType = null;
		String fromTaskType = null;
		String fromQueueType = null;
		String bomStatus = null;
		String bomId = null;
		String partNumber = null;
		String partChange = null;
		String itemId = null;
		
		// Checking whether there is a queue type associated to the current task
		boolean workFlowQueueExists = workFlowDao.selectWorkFlowQueueExists(queueType, fromTaskId);
		// Select task type from task.
		Map taskAndQueueType = new HashMap();
		// A missing task row is only logged. The map then stays empty and fromTaskType stays null,
		// so later steps go on with a null task type.
		try {
			taskAndQueueType = taskDao.selectTaskInformation(fromTaskId);
			fromTaskType = (String) taskAndQueueType.get("TASK_TYPE");
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}
		// Checking whether a communication holds the task
		if (workFlowQueueExists) {
			// QUEUE_TYPE is read only when a task row was found; otherwise the hold check runs
			// with a null queue type.
			if (!taskAndQueueType.isEmpty())
				fromQueueType = (String) taskAndQueueType.get("QUEUE_TYPE");	
			boolean communicationHold = communicationDao.selectIsHoldOnCommunication(
					fromTaskId, fromQueueType);
			// When a communication holds the source task, an error is raised and no new task is
			// generated.
			if (communicationHold)
				message.raiseError("MFI_67172");
		}
		// Select BOM_ID, BOM_TYPE, ITEM_ID, PART_NO and PART_CHG of the BOM
		// task
		try {
			// Without a BOM task row the method stops here with MFI_81810, so insertTask never
			// runs with a null bomId from a missing row.
			Map taskInformationRow = taskDao.selectBomTaskInformation(fromTaskId);
			bomId = (String) taskInformationRow.get("BOM_ID");
			documentType = (String) taskInformationRow.get("BOM_TYPE");
			itemId = (String) taskInformationRow.get("ITEM_ID");
			itemDao.selectPartInformation(itemId);
			partNumber = (String) taskInformationRow.get("PART_NO");
			partChange = (String) taskInformationRow.get("PART_CHG");
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
			message.raiseError("MFI_81810", fromTaskType);
		}
		// Generate task.
		task.insertTask(toTaskId, fromTaskType, null, null, null, null, null, null, null, bomId, null, null, null,
				documentType);
		// Update the MBOM revision for the new queue type
		bomDao.updateMBomRevision(queueType, userName, bomId);
	}

	/**
	 * Runs the completion side effects only when status is COMPLETE or ACCEPT, compared without
	 * regard to case. Any other status only reads the task data.
	 */
	@Override
	public void completeBomWorkFlow(String taskId, String status) {
		String bomId = null;
		String documentType = null;
		String itemId = null;
		String partNumber = null;
		String partChange = null;
		String fromTaskType = null;
		String bomNumber = null;
		String mfgBomChange = null;
		String createdFromBomId = null;
		// Select task type from task.
		Map taskAndQueueType = new HashMap();
		// As in generateBomTask, a missing task row leaves fromTaskType null, and that null is
		// what MFI_81810 reports.
		try {
			taskAndQueueType = taskDao.selectTaskInformation(taskId);
			fromTaskType = (String) taskAndQueueType.get("TASK_TYPE");
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}
		// Select the BOM task information and the part of its item
		try {
			Map taskInformationRow = taskDao.selectBomTaskInformation(taskId);
			bomId = (String) taskInformationRow.get("BOM_ID");
			bomNumber = (String) taskInformationRow.get("BOM_NO");
			mfgBomChange = (String) taskInformationRow.get("MFG_BOM_CHG");
			createdFromBomId = (String) taskInformationRow.get("CREATED_FROM_BOM_ID");
			documentType = (String) taskInformationRow.get("BOM_TYPE");
			itemId = (String) taskInformationRow.get("ITEM_ID");
			Map itemInfo = itemDao.selectPartInformation(itemId);
			partNumber = (String) itemInfo.get("PART_NO");
			partChange = (String) itemInfo.get("PART_CHG");
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
			message.raiseError("MFI_81810", fromTaskType);
		}
		if (StringUtils.equalsIgnoreCase(status, "COMPLETE") || StringUtils.equalsIgnoreCase(status, "ACCEPT")) {
			try {
				// The part label is built as "PART_NO , PART_CHG", for example "P100 , A".
				updateMBom(partNumber + " , " + partChange, mfgBomChange, "COMPLETE", bomNumber, bomId);
				if (StringUtils.equalsIgnoreCase(documentType, "EBOM")) {
					String params = "BOM_ID=" + wrapUtils.wrapValue(bomId) + "," + "ITEM_ID=" + wrapUtils.wrapValue(itemId);
					// Refresh tool when there is a change in mBOM Revision STATUS.
					event.refreshTool();
					List mbomRevList = null;
					// Revisions derived from the source EBOM are looked up only when the BOM was
					// created from another one.
					if(StringUtils.isNotEmpty(createdFromBomId)) {
						mbomRevList = bomDao.selectMbomRevisionFromEbom(createdFromBomId);
					}
					// With no source BOM or no derived revisions, the plain copy dialog is
					// offered.
					if (StringUtils.isEmpty(createdFromBomId) || CollectionUtils.isEmpty(mbomRevList)) {
						event.showUdv("MFI_4326E6D63E32485D8CE825379B79E0E2", "Insert", LanguageUtils.getMessage("copy"),
								null, params);
					} else {
						Map openOrCompleteMboms = selectMbomRevisionFromEbom(mbomRevList);
						String openMBoms = (String) openOrCompleteMboms.get("OPEN_MBOMS");
						String completeMBoms = (String) openOrCompleteMboms.get("COMPLETE_MBOMS");
						// Complete revisions take precedence: the dialog to create a new revision
						// is shown even if open ones also exist. When both are empty, no dialog is
						// shown.
						if(StringUtils.isNotEmpty(completeMBoms)) {
							params += "," + "CREATED_FROM_BOM_ID=" + wrapUtils.wrapValue(createdFromBomId);
							event.showUdv("MFI_3EA67930733241279BE0A0EA5A2EAB6A", "Insert", LanguageUtils.getMessage("create.mbom.revision"),
									null, params);
						} else if (StringUtils.isNotEmpty(openMBoms)) {
							String params1 = "EBOM_ID=" + wrapUtils.wrapValue(bomId) + "," + "OPEN_MBOM_ID=" + wrapUtils.wrapValue(openMBoms);
							event.showUdv("MFI_BE2FA9BD1C0646F7972FDCDFE3C972C5", "Insert",
									LanguageUtils.getMessage("copy.ebom.to.open.mboms"), null, params1);
						}
					}
				} else if (StringUtils.equalsIgnoreCase(documentType, "MBOM")) {
					// An MBOM instead sends its outbound XML; other BOM types skip both branches.
					bomOutbound.generateMbomOutboundXml(bomId, null);
				}
				String calledFrom = "Complete Task And Resolve Change";
				changeRequestHelper.updatePlannedActionAndChangeRequest(null, null, null, null, bomId, null, null, null,
						null, null, null, null, null, null, null, null, null, calledFrom);
			} catch (SoluminaException se) {
				throw new SoluminaException(se.getMessage());
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
			}
		}
	}


	/**
	 * Moves the BOM back to an earlier queue. The current task is cancelled and a new IN QUEUE
	 * task is created in newQueueType, then filled from the old task's BOM data.
	 */
	public void returnToPriorMbomTask(String taskId, String bomId, String oldQueueType, String newQueueType,
			String notes) {
		String taskType = null;
		String newTaskId = null;
		String planRevisionStatus = null;
		String manufacturingBomStatus = null;
		String userId = ContextUtil.getUsername();
		// Condition to check whether the user has privilege or not.
		if (!privilege.hasPrivilege(oldQueueType)) {
			message.raiseError("MFI_53125");
		}
		// Checking whether queue type is empty or not.
		validator.checkIsEmpty(newQueueType, "MFI_55153");
		// Open communications are cancelled before the status check, so this update runs even when
		// the BOM then turns out to be COMPLETE.
		bomDao.updateCommunicationStatus("CANCEL", bomId);
		manufacturingBomStatus = bomDao.selectMBomStatus(bomId);
		// A COMPLETE MBOM cannot be sent back to a prior queue.
		if (StringUtils.equalsIgnoreCase(manufacturingBomStatus, "COMPLETE"))
			message.raiseError("MFI_53305");
		// Select Task Type
		Map taskInformationRow = new HashMap();
		try {
			taskInformationRow = taskDao.selectTaskInformation(taskId);
			taskType = (String) taskInformationRow.get("TASK_TYPE");
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}
		newTaskId = taskDao.selectNextTaskId();
		// Cancel the current task
		taskDao.updateTaskStatus(taskId, "CANCEL", userId, "UPDATED");
		// The new task id must exist before generateBomTask, which builds the BOM task under it.
		taskDao.insertTask(newTaskId, taskType, newQueueType, null, null, "IN QUEUE", null, notes, null);
		// The backward queue flag is set only around task generation, so code reached from
		// generateBomTask can tell this is a backward move.
		ContextUtil.getUser().getContext().setBackwardQueueFlag(true);
		// The cancelled task is the source, so its BOM id, type and task type carry over to the
		// new task.
		generateBomTask(taskId, newTaskId, newQueueType);
		ContextUtil.getUser().getContext().setBackwardQueueFlag(false);
		event.refreshTool();
	}

	/**
	 * Reopens a BOM into newQueueType. The caller supplies taskType, and the queue name is written
	 * as the MBOM status in updateMBom.
	 */
	public void reOpenBOM(String taskId, String taskType, String newQueueType, String notes, String bomId){

		String userId = ContextUtil.getUsername();
		String newTaskId = taskDao.selectNextTaskId();
		// Cancel the current task
		taskDao.updateTaskStatus(taskId, "CANCEL", userId, "UPDATED");
		taskDao.insertTask(newTaskId, taskType, newQueueType, null, null, "IN QUEUE", null, notes, null);
		//Prepare for BOM Object update
		Map bomDetail = bomDao.selectBomInfo(bomId);
		// When PART_NO or PART_CHG is missing, the literal "null" appears in the label.
		String partNoAndChg = (String) bomDetail.get("PART_NO") + " , " + (String) bomDetail.get("PART_CHG");
		String bomNo = (String) bomDetail.get("BOM_NO");
		String bomChange = (String) bomDetail.get("MFG_BOM_CHG");
		String bomType = (String) bomDetail.get("BOM_TYPE");
		try {
			updateMBom(partNoAndChg, bomChange , newQueueType, bomNo, bomId);
			// Update the planned action and change status for the reopened BOM
			changeRequestHelper.updateActionChangeStatusForObjectDeleteReopen(null, bomId, null, null, null, null, null, null, null, null, null, null, null, null, bomType, "REOPEN");
		} catch (SoluminaException se) {
			throw new SoluminaException(se.getMessage());
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}
		// This uses the same backward flag pattern as returnToPriorMbomTask.
		ContextUtil.getUser().getContext().setBackwardQueueFlag(true);
		generateBomTask(taskId, newTaskId, newQueueType);
		ContextUtil.getUser().getContext().setBackwardQueueFlag(false);
		event.refreshTool();
	}
	
	public void invokeMbomTool(String itemId, String partNumber, String partChange,
			String bomId) {
		// Delegates with the three trailing optional arguments null.
		invokeMbomTool(itemId, partNumber, partChange, bomId, null, null, null);
	}
	
	public boolean isBomReferenced(String bomNumber, String itemId,
			String manufacturingBomChange, String bomType) {
		// Uses bomId null and counts only explicit plan links. The work order, plan and child BOM
		// checks are then all run with a null id.
		return isBomReferenced(bomNumber, itemId, manufacturingBomChange, bomType, null,true);
	}
	/**
	 * Returns true when any inspection order, work order, plan or parent BOM uses this BOM.
	 */
	public boolean isBomReferenced(String bomNumber, String itemId,
			String manufacturingBomChange, String bomType, String bomId, boolean checkExplicitLinkOnly) {
		boolean isBomReferenced = false;
		
		// Select BOM TYPE if bomType is empty.
		if (StringUtils.isEmpty(bomType)) {
			bomType = bomDao.selectMBomRevisionBomType(bomId);
		}
		
		// Check for INSPECTION ORDER existence
		boolean inspectionOrderExists = false;
		// Inspection orders are checked only for PLIST BOMs, by number and change rather than by
		// id.
		if (StringUtils.equalsIgnoreCase(bomType, "PLIST")) {
			inspectionOrderExists = bomDao
					.selectInspectionOrderUsingMbomExists(bomNumber,
							manufacturingBomChange);
		}
		
		// Check for WORK ORDER existence
		boolean workOrderExists = bomDao.selectWorkOrderUsingMbomExists(bomId);
		
		// Check for PLAN existence
		boolean planExists = bomDao.selectPlanUsingMbomExists(bomId, checkExplicitLinkOnly);
		
		// Check for BOM existence as component of MBOM
		boolean isBomAsComponentExists = bomDao.isReferredAsChildBom(bomId);
		
		// Check for existence
		if (inspectionOrderExists || workOrderExists || planExists || isBomAsComponentExists) {
			isBomReferenced = true;
		}
		
		return isBomReferenced;
	}

	/**
	 * Clears PHANTOM_KIT_PART_NO on every part row of the given plan revision that has one. Rows
	 * without a value are left untouched.
	 */
	@Override
	public void clearPhantomValueFromPlan(String planId, Number planVersion, Number planRevision, Number planAlterations) {

		// The trailing null is passed through as given. An empty list makes the loop do nothing.
		List compPartList = planDao.selectPartInformation(planId, planVersion, planRevision, planAlterations, null);
		ListIterator compPartsIterator = compPartList.listIterator();
		while (compPartsIterator.hasNext()) {

			Map partInfoMap = (Map) compPartsIterator.next();
			Number operKey = (Number) partInfoMap.get("OPER_KEY");
			Number stepKey = (Number) partInfoMap.get("STEP_KEY");
			Number stepUpdateNo = (Number) partInfoMap.get("STEP_UPDT_NO");
			String partDatColId = (String) partInfoMap.get("PART_DAT_COL_ID");
			String phantomKitPartNo = (String) partInfoMap.get("PHANTOM_KIT_PART_NO");

			// Each row is addressed by its operation, step, step update number and data collection
			// id.
			if (StringUtils.isNotEmpty(phantomKitPartNo)) {
				// Clear Phantom/Kit value from Plan
				planDao.clearPhantomKitPartNoValueOfPlanComp(planId, operKey, stepKey, stepUpdateNo, partDatColId);
			}

		}
	}
}
