/*
 * Keeps a discrepancy line's workflow task and its block-status rows in step when the line's route
 * type or reject-component flag changes. The entry method reads the discrepancy type and the first
 * disposition task row for the line. When the route type changed, it calls updateBlockInfo, which
 * first retypes the task and then rebuilds the default block statuses. Rebuilding makes a quoted,
 * comma-separated exclusion list, passes it to the DAO delete call, extends it with rule-based
 * blocks, and passes the extended list to the DAO default insert. All data access goes through
 * injected DAOs, and errors are raised through the message service.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyWorkflow;
import com.alvotor.solumina.sfwid.dao.IHoldDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class DiscrepancyWorkflowImpl implements IDiscrepancyWorkflow
{

	@Reference
	private IDiscrepancyDao discrepancyDao;

	@Reference
	private IMessage message;

	@Reference
	private IUser privilege;

	@Reference
	private ICa ca;

	@Reference
	private IDocumentTypeDao documentTypeDao;

	@Reference
	private IHoldDao holdDao;

	protected final Log logger = LogFactory.getLog(DiscrepancyWorkflowImpl.class);

	@Override
	public void updateDiscrepancyWorkflowAndProcessTaskQueue(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus,
			String dispositionInstructionType, String rejectComponentFlag, String oldRejectComponentFlag, String routeType, String oldRouteType,
			String tempRouteType)
	{

		Map results = discrepancyDao.selectDiscrepancyDescription(discrepancyId);

		String discrepancyType = (String) results.get("DISC_TYPE");

		// A null or empty old route type becomes "x", so it compares unequal to any real temp
		// route type and is never handed empty to the exclusion query; for example old "" and temp
		// "R1" become "x" against "R1", so the block update runs.
		oldRouteType = StringUtils.defaultIfEmpty(oldRouteType, "x");

		String newTaskType = null;

		String taskId = null;

		String status = null;

		String queueType = null;

		// Only the first returned row is read; any further task rows for the line are ignored.
		List dispositionTaskAndTaskList = discrepancyDao.selectDispositionTaskAndTaskDescription(discrepancyId, discrepancyLineNumber);

		Iterator dispositionTaskAndTaskIterator = dispositionTaskAndTaskList.listIterator();

		// With no task row, taskId, status and queueType stay null and the caller must instead
		// hold the rework-review privilege.
		if(dispositionTaskAndTaskIterator.hasNext())
		{
			Map dispositionTaskAndTaskMap = (Map) dispositionTaskAndTaskIterator.next();

			taskId = (String) dispositionTaskAndTaskMap.get("TASK_ID");
			status = (String) dispositionTaskAndTaskMap.get("STATUS");
			queueType = (String) dispositionTaskAndTaskMap.get("QUEUE_TYPE");
		}
		else
		{
			// if no task record then we need to ensure user has priv
			checkUserPrivDiscItemReworkReview();
		}

		// Update block status
		if(!StringUtils.equalsIgnoreCase(tempRouteType, oldRouteType))
		{
			// The comparison ignores case, so a route type that differs from the old one only in
			// letter case does not rebuild the blocks.
			updateBlockInfo(discrepancyId, discrepancyLineNumber, rejectComponentFlag, routeType, dispositionInstructionType, discrepancyLineStatus,
					discrepancyType, taskId, status, queueType, oldRouteType);
		}
		// Component blocks are added only on an N to Y change of the reject flag; a Y to N change
		// adds or removes nothing here.
		if(StringUtils.equalsIgnoreCase(oldRejectComponentFlag, "N") && StringUtils.equalsIgnoreCase(rejectComponentFlag, "Y"))
		{
			insertDiscItemCompBlockStatus(discrepancyId, discrepancyLineNumber);
		}
	}

	@Override
	public boolean insertDiscItemCompBlockStatus(String discrepancyId, Number discrepancyLineNumber)
	{

		// Returns true when the insert hit a data integrity violation, which the catch treats as
		// the rows already existing.
		boolean exceptionThrownWhileInsertingBlock = false;

		// insert blocks for Affected Components and Affected Components
		// Lot/Serial
		try
		{
			// If this first insert fails, the second one is skipped because control jumps straight
			// to the catch.
			discrepancyDao.insertDefaultBlockStatus(discrepancyId, discrepancyLineNumber, "Affected Components", "PENDING", null);
			discrepancyDao.insertDefaultBlockStatus(discrepancyId, discrepancyLineNumber, "Component Lot/Serials Without Disposition", "PENDING", null);
		}
		catch(DataIntegrityViolationException e)
		{
			// the block status rows may already exist

			logger.trace("2 > Insertion Error of Affected Component block Status");

			exceptionThrownWhileInsertingBlock = true;
		}
		return exceptionThrownWhileInsertingBlock;
	}

	@Override
	public void checkUserPrivDiscItemReworkReview()
	{
		boolean hasPrivilege = privilege.hasPrivilege("DISC_ITEM_REWORK_REVIEW");
		if(!hasPrivilege)
		{
			message.raiseError("PRIVILEGE_VIOLATION", "DISC_ITEM_REWORK_REVIEW");
		}
	}

	@Override
	public void updateBlockInfo(String discrepancyId, Number discrepancyLineNumber, String rejectComponentFlag, String routeType,
			String dispositionInstructionType, String discrepancyStatus, String discrepancyType, String taskId, String status, String queueType,
			String oldRouteType)
	{

		// The task is retyped before the blocks are reset, so the workflow existence check runs
		// before any block rows are deleted.
		updateTaskTypeIfWorkFlowExist(discrepancyId, discrepancyLineNumber, routeType, discrepancyStatus, discrepancyType, status, queueType, taskId);

		resetDefaultDiscBlockStatus(discrepancyId, discrepancyLineNumber, rejectComponentFlag, routeType, dispositionInstructionType, discrepancyType,
				queueType, oldRouteType);

	}

	@Override
	public void updateTaskTypeIfWorkFlowExist(String discrepancyId, Number discrepancyLineNumber, String routeType, String discrepancyStatus,
			String discrepancyType, String status, String queueType, String taskId)
	{
		String newTaskType = null;

		// The task type comes from the "Discrepancy" document type for this discrepancy type and
		// the new route type.
		Map taskTypeMap = documentTypeDao.selectDocTypeInfo("Discrepancy", discrepancyType, routeType);

		// newTaskType map should be not Null.
		newTaskType = (String) taskTypeMap.get("TASK_TYPE");

		// Checks that a workflow exists for the new task type at the task's current queue type and
		// status; the error names the route, queue and status.
		boolean workFlowExists = discrepancyDao.selectWorkFlowExists(newTaskType, queueType, status);

		if(!workFlowExists)
		{
			message.raiseError("MFI_57351", routeType, queueType, status);
		}

		// call ca to autocomplete the task, if the work flow exists with the
		// given doctype.
		ca.autoCompleteDIOrCATask(discrepancyId, discrepancyLineNumber, null, newTaskType, discrepancyStatus, "Discrepancy");

		// Update the task with newTaskType
		discrepancyDao.updateTaskType(newTaskType, taskId);
	}

	/**
	 * This Method will reset the default disc block status
	 * 
	 * @param discrepancyId
	 *            the discrepancyId
	 * @param discrepancyLineNumber
	 *            the discrepancyLineNumber
	 * @param rejectComponentFlag
	 *            the rejectComponentFlag
	 * @param routeType
	 *            the routeType
	 * @param dispositionInstructionType
	 *            the dispositionInstructionType
	 * @param discrepancyType
	 *            the Discrepancy Type
	 * @param queueType
	 *            the queueType
	 * @param oldRouteType
	 *            the oldRouteType
	 * 
	 */
	protected void resetDefaultDiscBlockStatus(String discrepancyId, Number discrepancyLineNumber, String rejectComponentFlag,
			String routeType, String dispositionInstructionType, String discrepancyType, String queueType, String oldRouteType)
	{

		// The list holds the route-driven exclusions only; the rule-based ones are appended
		// further down.
		StringBuffer excludeBlockListAsString = getExcludeBlockListAsString(discrepancyId, discrepancyLineNumber, routeType, discrepancyType, queueType,
				oldRouteType);

		// The delete gets the list before prepareExcludeBlockList extends it, so blocks excluded
		// only by those rules are not part of this delete call but are part of the later insert
		// call.
		discrepancyDao.deleteDiscItemBlockStatusWithExcludeBlocks(discrepancyId, discrepancyLineNumber, excludeBlockListAsString.toString());

		// The instruction type is looked up per discrepancy, not per line; a value of USER skips
		// every rule-based exclusion.
		String blockType = discrepancyDao.selectDiscInstructionType(discrepancyId);

		// Unless the instruction type is USER, add the further blocks to exclude

		if(!StringUtils.equalsIgnoreCase(blockType, "USER"))
		{
			prepareExcludeBlockList(discrepancyId, discrepancyLineNumber, rejectComponentFlag, dispositionInstructionType, discrepancyType,
					excludeBlockListAsString);
		}

		discrepancyDao.insertDefaultBlockStatus(discrepancyId, discrepancyLineNumber, null, "Discrepancy", discrepancyType, routeType,
				excludeBlockListAsString.toString());

	}

	/**
	 * This Method will prepare the excluded blocklist
	 * 
	 * @param discrepancyId
	 *            the discrepancyId
	 * @param discrepancyLineNumber
	 *            the discrepancyLineNumber
	 * @param rejectComponentFlag
	 *            the rejectComponentFlag
	 * @param dispositionInstructionType
	 *            the dispositionInstructionType
	 * @param discrepancyType
	 *            the Discrepancy Type
	 * @param excludeBlockListAsString
	 *            the excludeBlockListAsString
	 * 
	 */
	protected void prepareExcludeBlockList(String discrepancyId, Number discrepancyLineNumber, String rejectComponentFlag,
			String dispositionInstructionType, String discrepancyType, StringBuffer excludeBlockListAsString)
	{

		// A flag of "N" keeps both component blocks out; insertDiscItemCompBlockStatus adds them
		// separately when the flag turns to "Y".
		if(StringUtils.equalsIgnoreCase(rejectComponentFlag, "N"))
		{
			excludeBlockListAsString.append(",'Affected Components'").append(",'Component Lot/Serials Without Disposition'");
		}

		// Get Disposition Type...
		Map discrepancyItemMap = discrepancyDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);

		String DispositionType = (String) discrepancyItemMap.get("DISP_TYPE");

		// Defaults to "N" so a line with no disposition type excludes 'Disposition Instructions'.
		String dispositionInstructionFlag = "N";

		if(StringUtils.isNotEmpty(DispositionType))
		{
			Map dispositionTypeMap = discrepancyDao.selectDispositionTypeInformation(DispositionType, discrepancyType);

			// If the table holds no flag, the value is null, which does not equal "N", so
			// 'Disposition Instructions' is then not excluded.
			dispositionInstructionFlag = (String) dispositionTypeMap.get("DISP_INSTR_FLAG");
		}

		if(StringUtils.equalsIgnoreCase(dispositionInstructionFlag, "N"))
		{
			excludeBlockListAsString.append(",'Disposition Instructions'");
		}

		// Only the instruction type "Append to Operation", in any letter case, keeps 'Disposition
		// Work Instruction' out of the exclusions.
		if(!StringUtils.equalsIgnoreCase(dispositionInstructionType, "Append to Operation"))
		{
			excludeBlockListAsString.append(",'Disposition Work Instruction'");
		}

		// Check if any RedispositionReworkHold Exists
		boolean reDispositionReworkHoldExists = holdDao.isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber);

		// 'Final Disposition Action' is excluded unless a rework hold with redisposition units
		// exists for the line.
		if(!reDispositionReworkHoldExists)
		{
			excludeBlockListAsString.append(",'Final Disposition Action'");
		}
	}

	/**
	 * This Method will return the excludeBlockListAsString as StringBuffer.
	 * 
	 * @param discrepancyId
	 *            the discrepancyId
	 * @param discrepancyLineNumber
	 *            the discrepancyLineNumber
	 * @param routeType
	 *            the routeType
	 * @param discrepancyType
	 *            the Discrepancy Type
	 * @param queueType
	 *            the queueType
	 * @param oldRouteType
	 *            the oldRouteType
	 * @return the ExcludeBlockList as StringBuffer
	 * 
	 */
	protected StringBuffer getExcludeBlockListAsString(String discrepancyId, Number discrepancyLineNumber, String routeType, String discrepancyType,
			String queueType, String oldRouteType)
	{
		List excludeBlockReturnList = discrepancyDao.selectDiscItemBlocksToExclude(oldRouteType, routeType, "Discrepancy", discrepancyType, queueType,
				discrepancyId, discrepancyLineNumber);

		// The leading 'X' means the list is never empty and every later entry can start with a
		// comma; for example rows A and B give 'X','A','B', and no rows give just 'X'.
		StringBuffer excludeBlockList = new StringBuffer().append("'X'");

		Iterator excludeBlockReturnIterator = excludeBlockReturnList.iterator();

		while(excludeBlockReturnIterator.hasNext())
		{
			Map excludeBlockReturnMap = (Map) excludeBlockReturnIterator.next();
			// A null BLOCK_ID is concatenated as the text null inside quotes.
			excludeBlockList.append(",'" + (String) excludeBlockReturnMap.get("BLOCK_ID") + "'");
		}
		return excludeBlockList;
	}

}
