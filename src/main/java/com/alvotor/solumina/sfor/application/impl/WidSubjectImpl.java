package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfor.application.IExecutionOrderNode;
import com.alvotor.solumina.sfor.application.IParse;
import com.alvotor.solumina.sfor.application.IWidSubject;
import com.alvotor.solumina.sfor.dao.ISfwidSubjectDao;
import com.alvotor.solumina.sfor.dao.ISfwidUndoDao;
import com.alvotor.solumina.sfor.dao.IWidSubjectDao;
import com.alvotor.solumina.sfwid.application.IAlterationGet;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.IGroupJob;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOfdRearrange;
import com.alvotor.solumina.sfwid.application.IOperationDelete;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderOfdLink;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * The Class WidSubjectImpl.
 */
public class WidSubjectImpl implements IWidSubject {
	
	/** The wid subject dao. */
	private IWidSubjectDao widSubjectDao=null;
	
	/** The sfwid subject dao. */
	private ISfwidSubjectDao sfwidSubjectDao=null;
	
	/** The validator. */
	private IValidator validator=null;
	
	/** The order dao. */
	private IOrderDao orderDao=null;
	
	/** The message. */
	private IMessage message=null;
	
	/** The parse. */
	private IParse parse=null;
	
	/** The event. */
	private IEvent event=null;
	
	/** The serial dao. */
	private ISerialDao serialDao=null;
	
	/** The hold. */
	private IHold hold=null;
	
	/** The hold dao. */
	private IHoldDao holdDao=null;
	
	/** The ofd link. */
	private IOfdLink ofdLink=null;
	
	/** The operation dao. */
	private IOperationDao operationDao=null;
	
	/** The alteration dao. */
	private IAlterationDao alterationDao=null;
	
	/** The sfwid undo dao. */
	private ISfwidUndoDao sfwidUndoDao=null;
	
	/** The work order status. */
	@Reference
	private IWorkOrderStatus workOrderStatus=null;
	
	/** The work order operation. */
	@Reference
	private IWorkOrderOperation workOrderOperation;
	
	/** The order details. */
	@Reference
	private IOrderDetails orderDetails=null;
	
	/** The operation delete. */
	@Reference
	private IOperationDelete operationDelete;
	
	/** The buyoff execution. */
	@Reference
	private IBuyoffExecution buyoffExecution;
	
	/** The alteration get. */
	@Reference
	private IAlterationGet alterationGet;
	
	/** The ofd rearrange. */
	@Reference
	private IOfdRearrange ofdRearrange;
	
	/** The order alteration. */
	@Reference
	private IOrderAlteration orderAlteration;
	
	/** The group job. */
	@Reference
	private IGroupJob groupJob;
	
	/** The order ofd link. */
	@Reference
	private IOrderOfdLink orderOfdLink;
	
	/** The execution order node. */
	@Reference
	private IExecutionOrderNode executionOrderNode;
	
	/** The buyoff rollup. */
	@Reference
	private IBuyoffRollup buyoffRollup;
	
	/** The logger. */
	protected final Log logger = LogFactory.getLog(WidSubjectImpl.class);
	
	/**
	 * No-op overload.
	 */
	public void includeExcludeWidSubject(String orderId,
			Number subjectNumber, String includeExclude) {

	}			

	/**
	 * Used to execute the methods included in this top layer application class.
	 * This has an additional Control Argument Notes.
	 * 
	 * @param orderId
	 * @param subjectNumber
	 * @param includeExclude
	 * @param notes
	 */
	public void includeExcludeWidSubject(String orderId,
			Number subjectNumber, String includeExclude, String notes) {	
		// True when including, or when an active operation or another included subject still
		// exists for the order. When false, excluding this subject leaves nothing to work, so the
		// order is closed by rollup afterwards.
		boolean includeOrIncludedActiveOperOrIncludedInSubjectExist = SoluminaUtils.stringEquals(includeExclude,"INCLUDED") ||
				widSubjectDao.selectOperationActiveOrInOtherSubjectExists(orderId, subjectNumber.toString());
		includeExcludeWidSubject(orderId, subjectNumber,includeExclude, notes, null, null,
				includeOrIncludedActiveOperOrIncludedInSubjectExist);
		if(!includeOrIncludedActiveOperOrIncludedInSubjectExist){
			// The order is closed only after the whole include/exclude has finished, so the close
			// sees the final operation statuses.
			orderDetails.updateOrderStatus(orderId, "CLOSE", "ROLLUP");
		}
	}

	/**
	 * Used to execute the methods included in this top layer application class.
	 * Additional Control Arguments - Discrepancy Id and Discrepancy Line Number.
	 * 
	 * @param orderId
	 * @param subjectNumber
	 * @param includeExclude
	 * @param notes
	 * @param discrepancyId
	 * @param discrepancyLineNo
	 * @param includeOrIncludedActiveOperOrIncludedInSubjectExist
	 */
	public void includeExcludeWidSubject(String orderId,
			Number subjectNumber, String includeExclude, String notes, String discrepancyId, Number discrepancyLineNo, boolean includeOrIncludedActiveOperOrIncludedInSubjectExist) {
		includeExcludeWidSubject(orderId, subjectNumber, includeExclude, notes, discrepancyId, discrepancyLineNo,
				includeOrIncludedActiveOperOrIncludedInSubjectExist, true, null);	
	}	
	
	/**
	 * Include or exclude WID subject.
	 *
	 * @param orderId the order id
	 * @param subjectNumber the subject number
	 * @param includeExclude the include exclude
	 * @param notes the notes
	 * @param discrepancyId the discrepancy id
	 * @param discrepancyLineNo the discrepancy line no
	 * @param includeOrIncludedActiveOperOrIncludedInSubjectExist the include or included active oper or included in subject exist
	 * @param checkOrderBuyoffReadyToCollectFlag the check order buyoff ready to collect flag
	 * @param alterationId the alteration id
	 */
	public void includeExcludeWidSubject(String orderId,
			Number subjectNumber, String includeExclude, String notes, String discrepancyId, Number discrepancyLineNo, boolean includeOrIncludedActiveOperOrIncludedInSubjectExist,
			boolean checkOrderBuyoffReadyToCollectFlag, String alterationId) {		
		validator.checkUserPrivilege("SFOR_ORDER_SUBJECT_INCLUDE");
		// Reuses an alteration already open on the order. A new alteration is started below only
		// when none exists, and only that new one is completed by this method.
		if(StringUtils.isEmpty(alterationId)){
			alterationId = alterationGet.getAlteration(orderId, null);
		}
		// When the order has no such subject, the method changes nothing. The privilege check and
		// the completed-units check above still run first and can raise errors.
		boolean orderSubjectExists = sfwidSubjectDao.selectOrderSubjectExists(orderId, subjectNumber);
		// Any completed quantity on the order blocks the change, even before the subject's
		// existence is known.
		raiseErrorIfCompletedUnitsExistInOrder(orderId);
		if(orderSubjectExists){
			validator.checkUserPrivilege("ORDER_CREATE");
			String orderStatus = "";
			String orderNumber = "";
			String displaySequence = null;
			// A missing order row is only logged. Status and display sequence then stay ""/null,
			// so the CLOSE check and the sequence-specific branches below are skipped.
			try{
				Map orderDescriptionAndPlanSubjectAndDescription = widSubjectDao.selectOrderDescription(orderId);
				orderStatus = (String) orderDescriptionAndPlanSubjectAndDescription.get("ORDER_STATUS");
				orderNumber = (String) orderDescriptionAndPlanSubjectAndDescription.get("ORDER_NO");
				displaySequence = (String) orderDescriptionAndPlanSubjectAndDescription.get("DISPLAY_SEQUENCE");
			} catch (EmptyResultDataAccessException e) {
				logger.error(e);
			}
			if(SoluminaUtils.stringEquals(orderStatus, "CLOSE"))
				message.raiseError("MFI_50160");
			String newAlterationId = null;
			// Only Auto Serial and Execution Order orders are checked for task-group movability,
			// and only they start an alteration when none is open.
			if(SoluminaUtils.stringEquals(displaySequence, "Auto Serial") || SoluminaUtils.stringEquals(displaySequence, "Execution Order")){

				if(!executionOrderNode.canIncludeOrExcludeTaskGroup(orderId, subjectNumber)){
					message.raiseError("MFI_3BB021146FBB4B2696A888E10A9D766F");
				}		
				if(StringUtils.isEmpty(alterationId)){												
					newAlterationId = orderAlteration.alterateStart(orderId, displaySequence, "ORDER",
							null, null, null, null, null, null, null,
							null, null, null, null, null, null, null,
							null, null, null, null, null, null, null,
							null, null, null, null, null, null, null,
							null, null, null, null, null, null, null,
							"Y", null, null, null, null, null, null);
					alterationId = newAlterationId;
				}
			}
			if(SoluminaUtils.stringEquals(includeExclude, "INCLUDED")){
				String subjectStatus = widSubjectDao.getOrderSubjectStatus(orderId, subjectNumber);
				includeTaskGroupToOrder(orderId, subjectNumber, includeExclude, notes, discrepancyId, discrepancyLineNo, alterationId, subjectStatus, orderStatus, orderNumber, displaySequence);
			}
			else {
				excludeTaskGroupFromOrder(orderId, subjectNumber, includeExclude, notes, discrepancyId, discrepancyLineNo, alterationId);
			}
			//handle orphan OFD links between operations
			if ("Execution Order".equals(displaySequence) && !(executionOrderNode.isIgnoreOfdCheckY())) {
				executionOrderNode.fillOperationSequenceGap(orderId, null, null);
			}
			boolean updateBuyoffFlag = true;
			// A newly started alteration is completed here only if it has a task. In that case the
			// ready-to-collect update is skipped, since completing the alteration is left to
			// handle it.
			if(StringUtils.isNotEmpty(newAlterationId)){
				Map taskMap = alterationDao.selectTaskId(orderId, newAlterationId);
				if(!taskMap.isEmpty()){
					String tempTaskId = (String) taskMap.get("TASK_ID");
					orderAlteration.completeAlteration(tempTaskId, null, null);
					updateBuyoffFlag = false;
				}
			}
			fixExcludedStatus(orderId);
			// Because updateBuyoffFlag starts true and is cleared only when an alteration is
			// completed, the flag is updated unless a new alteration was completed here, and then
			// only on a call that asks for it.
			if((StringUtils.isEmpty(newAlterationId) || updateBuyoffFlag) && checkOrderBuyoffReadyToCollectFlag){
				buyoffExecution.updateReadyToCollectFlag(orderId, null, null);
			}
			// A work scope hold is added only when work remains on the order. A fully excluded
			// order is closed by the caller instead.
			if(includeOrIncludedActiveOperOrIncludedInSubjectExist){
				checkWorkScopeHold(includeExclude, orderId);
			}
		}
	}
	

	/**
	 * Exclude WID subject.
	 *
	 * @param orderId the order id
	 * @param subjectNumber the subject number
	 * @param includeExclude the include exclude
	 * @param notes the notes
	 * @param discrepancyId the discrepancy id
	 * @param discrepancyLineNo the discrepancy line no
	 * @param includeOrIncludedActiveOperOrIncludedInSubjectExist the include or included active oper or included in subject exist
	 * @param checkOrderBuyoffReadyToCollectFlag the check order buyoff ready to collect flag
	 * @param alterationId the alteration id
	 */
	private void excludeWidSubject(String orderId,
			Number subjectNumber, String includeExclude, String notes, String discrepancyId, Number discrepancyLineNo, boolean includeOrIncludedActiveOperOrIncludedInSubjectExist,
			boolean checkOrderBuyoffReadyToCollectFlag, String alterationId) {		
		validator.checkUserPrivilege("SFOR_ORDER_SUBJECT_INCLUDE");
		validator.checkUserPrivilege("ORDER_CREATE");
		
		raiseErrorIfCompletedUnitsExistInOrder(orderId);
		if(StringUtils.isEmpty(alterationId)){
			alterationId = alterationGet.getAlteration(orderId, null);
		}
		String orderStatus = "";
		String displaySequence = null;
		try{
			Map orderDescriptionAndPlanSubjectAndDescription = widSubjectDao.selectOrderDescription(orderId);
			orderStatus = (String) orderDescriptionAndPlanSubjectAndDescription.get("ORDER_STATUS");
			displaySequence = (String) orderDescriptionAndPlanSubjectAndDescription.get("DISPLAY_SEQUENCE");
		} catch (EmptyResultDataAccessException e) {
			logger.error(e);
		}
		if(SoluminaUtils.stringEquals(orderStatus, "CLOSE"))
			message.raiseError("MFI_50160");
		String newAlterationId = null;
		if(SoluminaUtils.stringEquals(displaySequence, "Auto Serial") || SoluminaUtils.stringEquals(displaySequence, "Execution Order")){

			if(!executionOrderNode.canIncludeOrExcludeTaskGroup(orderId, subjectNumber)){
				message.raiseError("MFI_3BB021146FBB4B2696A888E10A9D766F");
			}		
			if(StringUtils.isEmpty(alterationId)){												
				newAlterationId = orderAlteration.alterateStart(orderId, displaySequence, "ORDER",
						null, null, null, null, null, null, null,
						null, null, null, null, null, null, null,
						null, null, null, null, null, null, null,
						null, null, null, null, null, null, null,
						null, null, null, null, null, null, null,
						"Y", null, null, null, null, null, null);
				alterationId = newAlterationId;
			}
		}
		if(SoluminaUtils.stringEquals(includeExclude, "EXCLUDED")){
			excludeTaskGroupFromOrder(orderId,subjectNumber, includeExclude, notes, discrepancyId, discrepancyLineNo, alterationId);	
		}
		//handle orphan OFD links between operations
		if ("Execution Order".equals(displaySequence)) {
			executionOrderNode.fillOperationSequenceGap(orderId, null, null);
		}
		boolean updateBuyoffFlag = true;
		if(StringUtils.isNotEmpty(newAlterationId)){
			Map taskMap = alterationDao.selectTaskId(orderId, newAlterationId);
			if(!taskMap.isEmpty()){
				String tempTaskId = (String) taskMap.get("TASK_ID");
				orderAlteration.completeAlteration(tempTaskId, null, null);
				updateBuyoffFlag = false;
			}
		}
		if (!"Auto Parallel".equals(displaySequence))
			fixExcludedStatus(orderId);
		if((StringUtils.isEmpty(newAlterationId) || updateBuyoffFlag) && checkOrderBuyoffReadyToCollectFlag){
			buyoffExecution.updateReadyToCollectFlag(orderId, null, null);			
		}
		if(includeOrIncludedActiveOperOrIncludedInSubjectExist){
			checkWorkScopeHold(includeExclude, orderId);
		}
	}	
	
	/**
	 * Exclude task group from order.
	 *
	 * @param orderId
	 * @param subjectNumber
	 * @param includeExclude
	 */
	protected void excludeTaskGroupFromOrder(String orderId,
			Number subjectNumber, String includeExclude, String notes, String discrepancyId, Number discrepancyLineNo, String alterationId) {	
		//set the order subject included flag
		sfwidSubjectDao.updateOrderSubject(includeExclude, alterationId, discrepancyId, discrepancyLineNo, orderId, subjectNumber, notes);	
		//Select all 'INCLUDED' operation keys for the selected subject number.
		List operationKeyList = widSubjectDao.selectOperationKey(orderId, subjectNumber, 
				"INCLUDED", NumberUtils.INTEGER_MINUS_ONE);
		Iterator operationKeyIterator = operationKeyList.listIterator();
		while (operationKeyIterator.hasNext()) {
			Map operationKeyMap =(Map)operationKeyIterator.next();
			Number operationKey = (Number) operationKeyMap.get("OPER_KEY");
			String operationNumber = (String) operationKeyMap.get("OPER_NO");
			
			// True when another included subject still uses this operation. Only when none does is
			// the operation excluded, its group-job serials deleted and its node type updated.
			boolean updateStatus = widSubjectDao.selectOperationSubjectExists(orderId, operationKey, 
					"INCLUDED", true, subjectNumber);
			if(!updateStatus){	
				//when last task group excluded, need to delete GroupJobSerials
				if (SoluminaUtils.stringEquals(includeExclude, "EXCLUDED")) {
					groupJob.validateGroupJobAndDeleteGroupJobSerials(orderId, operationKey, (String)operationKeyMap.get("OPER_NO"));
				}
				//no other included subject references this operation, so update the status of this operation.
				updateOperationStatus(includeExclude, orderId, operationKey, null);							
			}

			boolean taskGroupExists = widSubjectDao.selectTaskGroupExists(orderId, operationKey, subjectNumber, 
					"INCLUDED");
			if(!taskGroupExists){
				widSubjectDao.updateOperationDescription(includeExclude, orderId, operationKey);
			}

			// Once set, the alteration id is reused for every later operation in this loop.
			if(StringUtils.isEmpty(alterationId)){
				alterationId = alterationGet.getAlteration(orderId, operationKey);
			}

			widSubjectDao.updateOperationSubject(includeExclude, alterationId, orderId, subjectNumber, operationKey, discrepancyId, discrepancyLineNo);
			
			if(!updateStatus){
				widSubjectDao.updateNodeType(orderId, operationKey, includeExclude);
			}
			
			// Checked per operation, but it depends only on the subject, so every operation of a
			// held task group has its hold considered for closing.
			boolean isTaskGroupWithHold= widSubjectDao.isTaskGroupWithHold(orderId, subjectNumber);
			if (isTaskGroupWithHold && SoluminaUtils.stringEquals(includeExclude, "EXCLUDED")) {
				closeTaskGroupHoldForExcludeTaskGroup(orderId, operationKey, operationNumber);
			}
			hold.updateVerifyReworkHoldOnExcludeInclude(orderId, includeExclude, operationKey);
		}
	}
	
	/**
	 * Close task group hold for exclude task group.
	 *
	 * @param orderId the order id
	 * @param operationKey the operation key
	 * @param operationNumber the operation number
	 */
	protected void closeTaskGroupHoldForExcludeTaskGroup(String orderId, Number operationKey, String operationNumber) {
		//if hold exist, the hold status should be 'OPEN' or 'IN WORK'
		List taskGroupHoldInfoList =holdDao.selectTaskGroupHoldInformation(orderId, operationKey);
		if (!taskGroupHoldInfoList.isEmpty()) {
			Map taskGroupHoldInfoMap =(Map)taskGroupHoldInfoList.get(0);
			String holdId = (String)taskGroupHoldInfoMap.get("HOLD_ID");
			String holdStatus =(String)taskGroupHoldInfoMap.get("HOLD_STATUS");
			if ("OPEN".equals(holdStatus) || "IN WORK".equals(holdStatus)) {
				List otherIncludedSubjectNumberList = widSubjectDao.selectIncludedSubjectNumberWithHold(orderId, operationKey);
				if (otherIncludedSubjectNumberList.isEmpty()) {
					hold.closeHold(orderId, operationNumber, holdId, null);
				}
			}
		}
	}
	
	/**
	 * Include task group to order.
	 *
	 * @param orderId
	 * @param subjectNumber
	 * @param includeExclude
	 */
	protected void includeTaskGroupToOrder(String orderId,
			Number subjectNumber, String includeExclude, String notes, String discrepancyId, Number discrepancyLineNo, String alterationId, String subjectStatus,
			String orderStatus, String orderNumber, String displaySequence) {
		//set the order subject included flag
		sfwidSubjectDao.updateOrderSubject(includeExclude, alterationId, discrepancyId, discrepancyLineNo, orderId, subjectNumber, notes);
		//Select all 'EXCLUDED' operation keys for the selected subject number.
		List operationKeyList = widSubjectDao.selectOperationKey(orderId, subjectNumber, "EXCLUDED", NumberUtils.INTEGER_MINUS_ONE);
		Iterator operationKeyIterator = operationKeyList.listIterator();
		while (operationKeyIterator.hasNext()) {
			Map operationKeyMap =(Map)operationKeyIterator.next();
			Number operationKey = (Number) operationKeyMap.get("OPER_KEY");
			String  operationNumber = (String) operationKeyMap.get("OPER_NO");
			String included =(String)operationKeyMap.get("INCLUDED");
			
			if(StringUtils.isEmpty(alterationId)){
				alterationId = alterationGet.getAlteration(orderId, operationKey);
			}
			updateOperationStatus(includeExclude, orderId, operationKey, null);
			widSubjectDao.updateOperationSubject(includeExclude, alterationId, orderId, subjectNumber, "%", operationKey, notes, false, discrepancyId, discrepancyLineNo);
			
			if(!StringUtils.equalsIgnoreCase(included, includeExclude)){
				widSubjectDao.updateOperationDescription(includeExclude, orderId, operationKey);
			}
			
			hold.updateVerifyReworkHoldOnExcludeInclude(orderId, includeExclude, operationKey);
		}
		
		// Auto Parallel orders that are IN QUEUE or ACTIVE move included PENDING operations
		// straight to IN QUEUE, because those orders have no serial sequencing to queue them.
		List allOperations = widSubjectDao.selectIncludedOperations(orderId, includeExclude, subjectNumber);
		Iterator operationsIterator = allOperations.listIterator();
		while (operationsIterator.hasNext()){
			Map operationsMap =(Map)operationsIterator.next();
			Number operationKeyTemp = (Number) operationsMap.get("OPER_KEY");
			String operationStatus = (String)operationsMap.get("OPER_STATUS");
			if ((SoluminaUtils.stringEquals(orderStatus, "IN QUEUE") || SoluminaUtils.stringEquals(orderStatus, "ACTIVE")) && SoluminaUtils.stringEquals(operationStatus, "PENDING") && SoluminaUtils.stringEquals(displaySequence, "Auto Parallel")){
				workOrderStatus.updateOperationStatus(orderId, operationKeyTemp, "IN QUEUE", null, null);
			}
			Map<String, Object> orderNode =widSubjectDao.selectOrderNodeInformation(orderId, operationKeyTemp);
			String nodeId = (String) orderNode.get("NODE_ID");
			String nodeType = (String) orderNode.get("NODE_TYPE");
			String alterFlag = (String) orderNode.get("ALTER_FLAG");
			// The node type is changed unless it is already the alternate type for this direction:
			// Operation_ALT when including, Operation_ALTS when excluding.
			if ((StringUtils.equalsIgnoreCase(includeExclude, "INCLUDED") && !StringUtils.equalsIgnoreCase(nodeType, "Operation_ALT"))
					|| (!StringUtils.equalsIgnoreCase(includeExclude, "INCLUDED") && !StringUtils.equalsIgnoreCase(nodeType, "Operation_ALTS"))) {
				widSubjectDao.updateOrderNodeType(orderId, nodeId, includeExclude);
			}
			if (!StringUtils.equalsIgnoreCase(alterFlag, "Y")) {
				widSubjectDao.updateAlterFlag(orderId, operationKeyTemp, "Y");
			}
		}
		
		// Including a task group that is on HOLD puts its included operations back on a task group
		// hold.
		if (SoluminaUtils.stringEquals(subjectStatus, "HOLD")&&
				SoluminaUtils.stringEquals(includeExclude, "INCLUDED")) {
			createTaskGroupHoldForIncludeTaskGroup(orderId, subjectNumber, orderNumber);
		}
	}	

	/**
	 * Create task group hold for include task group.
	 *
	 * @param orderId the order id
	 * @param subjectNumber the subject number
	 * @param orderNumber the order number
	 */
	protected void createTaskGroupHoldForIncludeTaskGroup(String orderId, Number subjectNumber, String orderNumber) {
		List<Map> inlcudedOpeationInfoList = widSubjectDao.selectInlcudedOpeationInfoList(orderId, subjectNumber);
		for (Map inlcudedOpeationInfoMap : inlcudedOpeationInfoList) {
			Number operationKey = (Number)inlcudedOpeationInfoMap.get("OPER_KEY");
			String operationNumber =(String)inlcudedOpeationInfoMap.get("OPER_NO");
			
			List taskGroupHoldInfoList =holdDao.selectTaskGroupHoldInformation(orderId, operationKey);
			
			if (!taskGroupHoldInfoList.isEmpty()) {
				Map taskGroupHoldInfoMap =(Map)taskGroupHoldInfoList.get(0);
				String holdId = (String)taskGroupHoldInfoMap.get("HOLD_ID");
				String holdStatus =(String)taskGroupHoldInfoMap.get("HOLD_STATUS");
				if (!"CLOSED".equals(holdStatus) && !"IN WORK".equals(holdStatus)) {
					continue;
				}
				
				holdDao.updateTaskGroupHoldStatus("OPEN", holdId, orderId);
				hold.rollUpHold(orderId, operationNumber, holdId);
			}
			else if (taskGroupHoldInfoList.isEmpty()) {
				hold.insertHold(orderId, operationNumber, "TASK GROUP HOLD", "OPER STOP", null, null, orderNumber,
						null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null,
						null, null, null, "N", "N", "N", null);
			}
		}
	}
		

	/**
	 * Raise error if completed units exist in order.
	 *
	 * @param orderId the order id
	 */
	protected void raiseErrorIfCompletedUnitsExistInOrder(String orderId) {
		try {
			Map orderCompleteQuantityMap = alterationDao.selectAlterationInformation(orderId);
			Number orderCompleteQuantity = (Number)orderCompleteQuantityMap.get("ORDER_COMPLETE_QTY");
			if (orderCompleteQuantity.doubleValue() > 0.0) {
				message.raiseError("MFI_DAF4D10DF708438AA926337EE39B62F0");
			}		
		}
		catch (IncorrectResultSizeDataAccessException exception) {
			message.raiseError("MFI_20341");
		}
	}

	/**
	 * No-op overload.
	 */
	public void includeExcludeMultipleWidSubject(String orderId, String subjectNumberList, String includeExclude){
	}	

	/**
	 * Used to execute the methods included in this top layer application class.
	 * This includes an additional Control Argument Notes.
	 * 
	 * @param orderId
	 * @param subjectNumberList
	 * @param includeExclude
	 * @param notes
	 */
	public void includeExcludeMultipleWidSubject(String orderId, String subjectNumberList, String includeExclude, String notes, String discrepancyId, Number discrepancyLineNumber){
		// An empty or null list does nothing: no validation, no close, no refresh.
		if(StringUtils.isNotEmpty(subjectNumberList)){	

			raiseErrorIfAtleastOneOperationIsNotIncluded(orderId, subjectNumberList, includeExclude);
			String subjectNumber[] = parse.parse(subjectNumberList, ",", "Y");
			// The whole comma list is passed to the existence query, so the close decision is made
			// once for the batch before any subject changes.
			boolean includeOrIncludedActiveOperOrIncludedInSubjectExist = SoluminaUtils.stringEquals(includeExclude,"INCLUDED") || widSubjectDao.selectOperationActiveOrInOtherSubjectExists(orderId, subjectNumberList);
			Map orderInformation = widSubjectDao.selectOrderDescription(orderId);
			String displaySequence = (String)orderInformation.get("DISPLAY_SEQUENCE");
			String alterationId = alterationGet.getAlteration(orderId, null);
			String newAlterationId = null;
			if(SoluminaUtils.stringEquals(displaySequence, "Auto Serial") || SoluminaUtils.stringEquals(displaySequence, "Execution Order")){		
				if(StringUtils.isEmpty(alterationId)){													
					newAlterationId = startAlteration(orderId, displaySequence);
					alterationId = newAlterationId;
				}
				if (SoluminaUtils.stringEquals(displaySequence, "Execution Order")) {
					// The OFD check is turned off for the batch so each per-subject call skips
					// fillOperationSequenceGap. The gap is filled once after the loop, after
					// restoreIgnoreOfdCheck.
					executionOrderNode.enableIgnoreOfdCheck();
				}
			}
			for (int i=0;i<subjectNumber.length;i++) {
				// Only the last subject passes true for the ready-to-collect flag, so the buyoff
				// flag is recomputed once after every subject is done and not once per subject.
				// The shared alteration id keeps all subjects in one alteration.
				includeExcludeWidSubject(orderId, new Double(subjectNumber[i]), includeExclude, notes, discrepancyId, discrepancyLineNumber,
						includeOrIncludedActiveOperOrIncludedInSubjectExist, i == subjectNumber.length-1, alterationId);
			}
			// Restores the OFD check turned off before the loop and fills sequence gaps once for
			// the whole batch. If an inner call raises an error first, the restore below is never
			// reached.
			if(SoluminaUtils.stringEquals(displaySequence, "Execution Order")){
				executionOrderNode.restoreIgnoreOfdCheck();
				executionOrderNode.fillOperationSequenceGap(orderId, null, null);
			}
			if(StringUtils.isNotEmpty(newAlterationId)){
				completeAlteration(orderId, newAlterationId);
			}
			if(!includeOrIncludedActiveOperOrIncludedInSubjectExist){
				orderDetails.updateOrderStatus(orderId, "CLOSE", "ROLLUP");
			}
			event.refreshTool();
		}
	}	

	/**
	 * Start alteration.
	 *
	 * @param orderId the order id
	 * @param displaySequence the display sequence
	 * @return the string
	 */
	private String startAlteration(String orderId, String displaySequence) {
		return orderAlteration.alterateStart(orderId, displaySequence, "ORDER",
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null,
				null, null, null, null, null, null, null,
				"Y", null, null, null, null, null, null);
	}

	/**
	 * Complete alteration.
	 *
	 * @param orderId the order id
	 * @param newAlterationId the new alteration id
	 */
	private void completeAlteration(String orderId, String newAlterationId) {
		Map taskMap = alterationDao.selectTaskId(orderId, newAlterationId);
		if(!taskMap.isEmpty()){
			String tempTaskId = (String) taskMap.get("TASK_ID");
			orderAlteration.completeAlteration(tempTaskId, null, null);
		}
	}
	/**
	 * When exclude task group, need make sure the task group has at least one included operation. 
	 * Raise error if at least one operation is not included.
	 *
	 * @param orderId the order id
	 * @param subjectNumberList the subject number list
	 * @param includeExclude the include exclude
	 */
	public void raiseErrorIfAtleastOneOperationIsNotIncluded(String orderId,
			String subjectNumberList, String includeExclude) {
		// Excluding is rejected only when neither check finds an included operation that stays
		// included after the listed subjects are excluded, so an order never ends up with no
		// included operation.
		if(SoluminaUtils.stringEquals(includeExclude, "EXCLUDED") && 
				!widSubjectDao.isIncludedOperationNotInTaskGroupsExists(orderId, subjectNumberList) && 
				!widSubjectDao.isAnyOperationIncludedInOtherTaskGroup(orderId, subjectNumberList)){
			message.raiseError("MFI_179578952CBB4437BAA82F1B57FFFA1C");
		}
	}	
	
	/**
	 * No-op overload.
	 */
	public void includeExcludeMultipleOperation(String orderId, String operationKeyList, String includeExclude, String calledFrom){
	}	

	/**
	 * Used to execute the methods included in this top layer application class.
	 *
	 * @param orderId
	 * @param operationKeyList
	 * @param includeExclude
	 * @param calledFrom
	 */
	@Override
	public void includeExcludeMultipleOperation(String orderId, String operationKeyList, String includeExclude, String calledFrom, String notes) {		
		includeExcludeMultipleOperation(orderId, operationKeyList, includeExclude, calledFrom, notes, null, null);
	}
	
	/**
	 * Include exclude multiple operation.
	 *
	 * @param orderId the order id
	 * @param operationKeyList the operation key list
	 * @param includeExclude the include exclude
	 * @param calledFrom the called from
	 * @param discrepancyId the discrepancy id
	 * @param discrepancyLineNumber the discrepancy line number
	 */
	public void includeExcludeMultipleOperation(String orderId, String operationKeyList, String includeExclude, String calledFrom, String notes, 
			String discrepancyId, Number discrepancyLineNumber){
		String alterationId=null;
		String displaySequence=null;
		// A missing order leaves displaySequence null, and the code then takes the path used for
		// orders that are neither Auto Serial nor Execution Order.
		try {
			Map orderDescriptionAndExtensionMap = orderDao.selectOrderDescription(orderId);
			displaySequence = (String)orderDescriptionAndExtensionMap.get("DISPLAY_SEQUENCE");
		} catch (EmptyResultDataAccessException e) {

		}
		if(StringUtils.isNotEmpty(operationKeyList)){	

			String operationNumber[] = parse.parse(operationKeyList, ",", "Y");
			//Before exclude the operations, we must check if every operations are not included.
			//step1. select included operation existence
			boolean includedOperRemained = widSubjectDao.selectIncludedOperationExists(orderId, operationKeyList);
			//step2. if no included operations remain, raise an error
			if(!includedOperRemained && SoluminaUtils.stringEquals(includeExclude, "EXCLUDED")){
				message.raiseError("MFI_74E50D93B5836539E04400144FA7B7D2");
			}
			if(!executionOrderNode.canIncludeOrExcludeOperations(orderId,operationNumber)){
				message.raiseError("MFI_FB459C12ACD246E680EAFA2F8E8ABDE5");
			}
			boolean includeOrIncludedActiveOperExist = SoluminaUtils.stringEquals(includeExclude,"INCLUDED") || widSubjectDao.selectNonCloseAndNonExcludeOperationExists(orderId, operationKeyList.toString());
			alterationId = alterationGet.getAlteration(orderId, null);
			String newAlterationId = null;
			if(SoluminaUtils.stringEquals(displaySequence, "Auto Serial") || SoluminaUtils.stringEquals(displaySequence, "Execution Order")){		
				if(StringUtils.isEmpty(alterationId)){													
					newAlterationId = startAlteration(orderId, displaySequence);
					alterationId = newAlterationId;
				}
				if (SoluminaUtils.stringEquals(displaySequence, "Execution Order")) {
					executionOrderNode.enableIgnoreOfdCheck();
				}
			}
			for (int i=0;i<operationNumber.length;i++) {
				// Only the last operation passes true for the ready-to-collect flag, for the same
				// reason as the subject loop. The shared alteration id means inner calls reuse it
				// and start no alteration of their own.
				includeExcludeOperation(orderId, NumberUtils.createNumber(operationNumber[i]), 
						includeExclude, null, alterationId, notes, discrepancyId, discrepancyLineNumber, includeOrIncludedActiveOperExist, i == operationNumber.length-1, calledFrom);
			}
			if(SoluminaUtils.stringEquals(displaySequence, "Execution Order")){
				executionOrderNode.restoreIgnoreOfdCheck();
				executionOrderNode.fillOperationSequenceGap(orderId, null, null);
			}
			if(StringUtils.isNotEmpty(newAlterationId)){
				completeAlteration(orderId, newAlterationId);
			}
			if(!includeOrIncludedActiveOperExist){
				orderDetails.updateOrderStatus(orderId, "CLOSE", "ROLLUP");
			}
			//update the verify rework holds of the selected operations
			for (int i=0;i<operationNumber.length;i++) {
				hold.updateVerifyReworkHoldOnExcludeInclude(orderId, includeExclude, NumberUtils.createNumber(operationNumber[i]));
			}
		}
		// Runs even when the key list is empty, so the order's status is corrected and the tool
		// refreshed anyway.
		fixExcludedStatus(orderId);
		event.refreshTool();
	}

	/**
	 * No-op overload.
	 */
	public void includeExcludeOperation(String orderId, Number operationKey, String includeExclude, 
			String recordType, String alterationId) {
	}	

	/**
	 * Used to execute the methods included in this top layer application class.
	 * This includes an additional Control Argument Notes
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param includeExclude
	 * @param recordType
	 * @param notes
	 */
	public void includeExcludeOperation(String orderId, Number operationKey, String includeExclude, 
			String recordType, String alterationId, String notes) {		
		// Same close-by-rollup rule as the subject path, but for operations: the order closes when
		// nothing non-closed and non-excluded remains.
		boolean includeOrIncludedActiveOperExist = SoluminaUtils.stringEquals(includeExclude,"INCLUDED") || 
				widSubjectDao.selectNonCloseAndNonExcludeOperationExists(orderId, operationKey.toString());
		includeExcludeOperation(orderId, operationKey, includeExclude, recordType, alterationId,
				notes,null, null, includeOrIncludedActiveOperExist);
		if(!includeOrIncludedActiveOperExist){
			orderDetails.updateOrderStatus(orderId, "CLOSE", "ROLLUP");
		}
	}

	/**
	 * Include or exclude operation.
	 *
	 * @param orderId the order id
	 * @param operationKey the operation key
	 * @param includeExclude the include exclude
	 * @param recordType the record type
	 * @param notes the notes
	 * @param discrepancyId the discrepancy id
	 * @param discrepancyLineNumber the discrepancy line number
	 * @param includeOrIncludedActiveOperExist the include or included active oper exist
	 */
	public void includeExcludeOperation(String orderId, Number operationKey, String includeExclude, 
			String recordType, String alterationId, String notes, String discrepancyId, 
			Number discrepancyLineNumber, boolean includeOrIncludedActiveOperExist) {		
		includeExcludeOperation(orderId, operationKey, includeExclude, recordType, alterationId,
				notes, discrepancyId, discrepancyLineNumber, includeOrIncludedActiveOperExist, true, null);
	}

	/**
	 * Include or exclude operation.
	 *
	 * @param orderId the order id
	 * @param operationKey the operation key
	 * @param includeExclude the include exclude
	 * @param recordType the record type
	 * @param notes the notes
	 * @param discrepancyId the discrepancy id
	 * @param discrepancyLineNumber the discrepancy line number
	 * @param includeOrIncludedActiveOperExist the include or included active oper exist
	 * @param checkOrderBuyoffReadyToCollectFlag the check order buyoff ready to collect flag
	 * @param calledFrom the called from
	 */
	public void includeExcludeOperation(String orderId, Number operationKey, String includeExclude, 
			String recordType, String alterationId, String notes, String discrepancyId, Number discrepancyLineNumber, boolean includeOrIncludedActiveOperExist,
			boolean checkOrderBuyoffReadyToCollectFlag, String calledFrom) {	
		
		validator.checkUserPrivilege("SFOR_ORDER_SUBJECT_INCLUDE");
		Map operationMap = operationDao.selectOperationInformation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		String operationNumber =(String)operationMap.get("OPER_NO");
		String operationType =(String)operationMap.get("OPER_TYPE");
		// Read before the status update so the hold handling below uses the subjects that held
		// this operation before the change.
		List includedSubjectNumberWithHoldList = widSubjectDao.selectIncludedSubjectNumberWithHold(orderId, operationKey);
		if (SoluminaUtils.stringEquals(includeExclude, "EXCLUDED")) {
			groupJob.validateGroupJobAndDeleteGroupJobSerials(orderId, operationKey, operationNumber);
		}
		
		updateOperationStatus(includeExclude, orderId, operationKey, calledFrom);	
		Number subjectNumber = null;
		List subjectNumberList = widSubjectDao.selectOperationSubjectNumber(orderId, operationKey);
		Iterator subjectNumberIterator = subjectNumberList.listIterator();
		// A line number without a discrepancy id is dropped so the two are never stored apart.
		if(StringUtils.isEmpty(discrepancyId)){
			discrepancyLineNumber = null;
		}
		while (subjectNumberIterator.hasNext()) {
			Map subjectNumberMap =(Map)subjectNumberIterator.next();
			subjectNumber = (Number) subjectNumberMap.get("SUBJECT_NO");	
			widSubjectDao.updateOperationSubject(includeExclude, null, orderId, subjectNumber, "%", operationKey, notes, true, discrepancyId, discrepancyLineNumber);
			widSubjectDao.updateAlterFlag(orderId, operationKey, "Y");
			if (SoluminaUtils.stringEquals(includeExclude, "EXCLUDED") && (subjectNumber!=null)) {
				// When excluding leaves the subject with no included operations, the whole subject
				// is excluded too. The multi-operation path uses the variant that skips the
				// subject-existence check.
				int n = widSubjectDao.selectIncludedOperationNumber(orderId, subjectNumber);
				if (n == 0) {
					if (SoluminaUtils.stringEquals(calledFrom, "EXCLUDE_MULTI_OPERATION")) {
						excludeWidSubject(orderId, subjectNumber, includeExclude, null, discrepancyId, 
								discrepancyLineNumber, includeOrIncludedActiveOperExist, checkOrderBuyoffReadyToCollectFlag, alterationId);
					}
					else {
						includeExcludeWidSubject(orderId, subjectNumber, includeExclude, null, discrepancyId, 
								discrepancyLineNumber, includeOrIncludedActiveOperExist, checkOrderBuyoffReadyToCollectFlag, alterationId);
					}
				}
			}
		}
		if (!includedSubjectNumberWithHoldList.isEmpty()) {
			createOrCloseTaskGroupHoldForIncludeExcludeOperation(orderId,operationKey,includeExclude,operationNumber);	
		}
		widSubjectDao.updateOperationDescription(includeExclude, orderId, operationKey);
		if(includeOrIncludedActiveOperExist){
			checkWorkScopeHold(includeExclude, orderId);
		}
	}
		
	
	/**
	 * Creates the or close task group hold for include exclude operation.
	 *
	 * @param orderId the order id
	 * @param operationKey the operation key
	 * @param includeExclude the include exclude
	 * @param operationNumber the operation number
	 */
	protected void createOrCloseTaskGroupHoldForIncludeExcludeOperation(
			String orderId, Number operationKey, String includeExclude, String operationNumber) {
		List taskGroupHoldInfoList = holdDao.selectTaskGroupHoldInformation(orderId, operationKey);
		// Including reopens only a CLOSED hold, or inserts one when none exists. Excluding closes
		// only an OPEN or IN WORK hold, and any other value of includeExclude does nothing.
		if (SoluminaUtils.stringEquals(includeExclude, "INCLUDED")) {
			if(!taskGroupHoldInfoList.isEmpty()){
				Map taskGroupHoldInfoMap =(Map)taskGroupHoldInfoList.get(0);	
				String holdId=(String)taskGroupHoldInfoMap.get("HOLD_ID");
				String holdStatus =(String)taskGroupHoldInfoMap.get("HOLD_STATUS");
				if("CLOSED".equals(holdStatus)){
					holdDao.updateTaskGroupHoldStatus("OPEN", holdId, orderId);
					hold.rollUpHold(orderId, operationNumber, holdId);				
				}
			}
			else if(taskGroupHoldInfoList.isEmpty()){		
				hold.insertHold(orderId, operationNumber, "TASK GROUP HOLD", "OPER STOP",
						null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null,
						"N", "N", "N", null);		 			
			}
		}
		
		else if(SoluminaUtils.stringEquals(includeExclude,"EXCLUDED")){
			if (!taskGroupHoldInfoList.isEmpty()) {
				Map taskGroupHoldInfoMap =(Map)taskGroupHoldInfoList.get(0);
				String holdId = (String)taskGroupHoldInfoMap.get("HOLD_ID");
				String holdStatus =(String)taskGroupHoldInfoMap.get("HOLD_STATUS");
				if("OPEN".equals(holdStatus) || "IN WORK".equals(holdStatus)){
					hold.closeHold(orderId, operationNumber, holdId, null);
				}
			}	
		}
	}

	/**
	 * Shows the task group numbers that include the given operation.
	 *
	 * @param orderId the order id
	 * @param operationKey the operation key
	 */
	public void displayTaskGroupHoldReference(String orderId, Number operationKey) {
		List<Map> associatedTaskGroupNumberList= widSubjectDao.selectIncludedSubjectNumbers(orderId, operationKey);
		String messageText ="";
		if(!associatedTaskGroupNumberList.isEmpty()){
			// Gives "Task Group No(s): 1,2,3" for subjects 1, 2 and 3; an empty list shows an
			// empty string.
			messageText = (selectCommaSeperatedTaskGorupNo(associatedTaskGroupNumberList)).toString();
		}
		message.showMessage("MFI_51961", messageText);
	}
	
	/**
	 * Select comma separated task group no.
	 *
	 * @param associatedTaskGroupNumberList the associated task group number list
	 * @return the string builder
	 */
	protected StringBuilder selectCommaSeperatedTaskGorupNo(
			List<Map> associatedTaskGroupNumberList) {
		boolean needToAppendComma =false;
		StringBuilder holdRef1=new StringBuilder();
		for (Map associatedTaskGroupNumberMap : associatedTaskGroupNumberList) {
			if(needToAppendComma){
				holdRef1.append(",");
			}
			else{			
				holdRef1.append("Task Group No(s): ");
			}						
			holdRef1.append((Number)associatedTaskGroupNumberMap.get("SUBJECT_NO"));
			needToAppendComma = true;
		}
		return holdRef1;
	}	
	
	/**
	 * Corrects inconsistent operation status after task groups are included or excluded:
	 * an operation that is not excluded although none of its task groups is included
	 * is forced to the EXCLUDE status and its description is updated to excluded.
	 *
	 * @param orderId the order id
	 */
	private void fixExcludedStatus(String orderId) {
		List operationKeyList = widSubjectDao.selectExcludedOperationKeys(orderId);
		Iterator operationKeyIterator = operationKeyList.listIterator();
		List<Map<String , Object>>  operationList = widSubjectDao.selectOperations(orderId, NumberUtils.INTEGER_MINUS_ONE);
		List<Map<String, Object>> operationSubjectList = widSubjectDao.selectOperationSubjectInformation(orderId);
		Set<Number> operationKeySet = new HashSet<Number>();
		boolean updateStaus = false;
		while (operationKeyIterator.hasNext()) {
			Map operationKeyMap =(Map)operationKeyIterator.next();
			Number operationKey = (Number) operationKeyMap.get("OPER_KEY");
			// The key set guards against the query returning the same operation twice, so each is
			// handled once.
			if (!operationKeySet.contains(operationKey)) {
				operationKeySet.add(operationKey);
				updateStaus = false;
				for (Map<String, Object> map : operationSubjectList) {
					if(operationKey.equals((Number)map.get("OPER_KEY")) &&
							StringUtils.equalsIgnoreCase("INCLUDED", ((String)map.get("INCLUDED_FLAG")).toString()) ){
						updateStaus = true;
						break;
					}		
				}
				// findAny().get() throws if an excluded key has no matching operation row. Keys
				// are compared as strings, so 5 and 5.0 would not match.
				Map<String,Object> operationInformationMap = operationList.stream()
								.filter(map->StringUtils.equalsIgnoreCase(operationKey.toString(),((Number)map.get("OPER_KEY")).toString())).findAny().get();
				String operationStatus = (String)operationInformationMap.get("OPER_STATUS");
				if(!"EXCLUDE".equals(operationStatus) && !updateStaus){
					updateOperationStatus(orderId, operationKey,"EXCLUDE", operationStatus);
					widSubjectDao.updateOperationDescription("EXCLUDED", orderId, operationKey);
				}			
			}
		}
	}

	/**
	 * Update operation status.
	 *
	 * @param includeExclude the include exclude
	 * @param orderId the order id
	 * @param operationKey the operation key
	 * @param calledFrom the called from
	 */
	protected void updateOperationStatus(String includeExclude, String orderId, Number operationKey, String calledFrom) {
		Map operationMap = operationDao.selectOperationInformation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		String operationStatus =(String)operationMap.get("OPER_STATUS");
		String operationNumber =(String)operationMap.get("OPER_NO");
		Number sequenceNumber =(Number)operationMap.get("EXE_ORDER");
		String included =(String)operationMap.get("INCLUDED");
		String operationType =(String)operationMap.get("OPER_TYPE");
		Map orderDetails = orderDao.selectOrderDetails(orderId);
		String orderStatus=(String)orderDetails.get("ORDER_STATUS");
		String displaySequence=(String)orderDetails.get("DISPLAY_SEQUENCE");
		String operationOverlapFlag=(String)orderDetails.get("OPERATION_OVERLAP_FLAG");
		// Raised before any change, so a closed order is never altered.
		if(SoluminaUtils.stringEquals(orderStatus, "CLOSE"))
			message.raiseError("MFI_50160");

		//Raise Error if completed units exist in order
		raiseErrorIfCompletedUnitsExistInOrder(orderId);	

		String newAlterationId = null;
		if (SoluminaUtils.stringEquals(includeExclude, "EXCLUDED")){
			if (!SoluminaUtils.stringEquals(operationStatus, "EXCLUDE")) {						
				// Only IN QUEUE or PENDING operations may be excluded. An operation already at
				// EXCLUDE is skipped silently.
				if(!SoluminaUtils.stringEquals(operationStatus, "IN QUEUE") && !SoluminaUtils.stringEquals(operationStatus, "PENDING")){
					message.raiseError("MFI_779E46F1DDF32735E04400144FA7B7D2");
				}
				if(SoluminaUtils.stringEquals(displaySequence, "Auto Serial") || SoluminaUtils.stringEquals(displaySequence, "Execution Order")){
					String alterationId = alterationGet.getAlteration(orderId, operationKey);
					if(StringUtils.isEmpty(alterationId)){												
						newAlterationId = orderAlteration.alterateStart(orderId, displaySequence, "ORDER",
								null, null, null, null, null, null, null,
								null, null, null, null, null, null, null,
								null, null, null, null, null, null, null,
								null, null, null, null, null, null, null,
								null, null, null, null, null, null, null,
								"Y", null, null, null, null, null, null);								
					}
				}						
				if(SoluminaUtils.stringEquals(displaySequence,"Auto Serial")){
					ofdLink.moveToBackgroundOfd(orderId, operationNumber, displaySequence, includeExclude, sequenceNumber);
				}
				else if(SoluminaUtils.stringEquals(displaySequence,"Execution Order")){
					String nodeId =null;
					Number nodesColumnNumber = null;
					Map orderNodeMap = operationDao.selectNodeInformation(orderId, operationKey);
					if(orderNodeMap != null){
						nodeId=(String)orderNodeMap.get("NODE_ID");
						nodesColumnNumber = (Number)orderNodeMap.get("NODE_COLUMN");
					}

					ofdRearrange.rearrangeBackgroundOfdForSwimLane(orderId, operationKey, sequenceNumber, nodeId, 
							"Update_"+includeExclude);								
				}	
				
				// The multi-operation path deletes serial operations and data collection at once
				// instead of walking each serial.
				if(SoluminaUtils.stringEquals(calledFrom, "EXCLUDE_MULTI_OPERATION")){
					updateOperationInfoWhenOperationExclude(orderId, operationKey, "EXCLUDE", operationStatus);
				}
				else{
					updateOperationStatus(orderId, operationKey, "EXCLUDE", operationStatus);	
				}
			}			
		}		
		else if(SoluminaUtils.stringEquals(includeExclude, "INCLUDED") && (SoluminaUtils.stringEquals(operationStatus, "IN QUEUE") || SoluminaUtils.stringEquals(operationStatus, "PENDING") || SoluminaUtils.stringEquals(operationStatus, "EXCLUDE")) && SoluminaUtils.stringEquals(included, "EXCLUDED")){
			String newOperationStatus = "PENDING";
			if(SoluminaUtils.stringEquals(displaySequence, "Auto Parallel")){
				// In Auto Parallel an operation comes back IN QUEUE unless the order itself is
				// PENDING; in every other sequence it comes back PENDING.
				newOperationStatus = "PENDING".equals(orderStatus) ? "PENDING" :"IN QUEUE";										
			}
			updateOperationStatus(orderId, operationKey, newOperationStatus, operationStatus);
			widSubjectDao.updateNodeType(orderId, operationKey, includeExclude);
			widSubjectDao.updateAlterFlag(orderId, operationKey, "Y");
			if(SoluminaUtils.stringEquals(displaySequence, "Auto Serial") || SoluminaUtils.stringEquals(displaySequence, "Execution Order")){
				String alterationId = alterationGet.getAlteration(orderId, operationKey);
				if(StringUtils.isEmpty(alterationId)){												
					newAlterationId = orderAlteration.alterateStart(orderId, displaySequence, "ORDER",
							null, null, null, null, null, null, null,
							null, null, null, null, null, null, null,
							null, null, null, null, null, null, null,
							null, null, null, null, null, null, null,
							null, null, null, null, null, null, null,
							"Y", null, null, null, null, null, null);
				}
			}
			//update serial when add operation to an existing overlapping order
			if(SoluminaUtils.stringEquals(operationOverlapFlag, "Y")){
				Number minOrderOperationCompleteQty = sfwidUndoDao.selectMinOrderOperationCompleteQty(orderId);
				Map operationMap1 = operationDao.selectOperationDescriptionInformation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
				Number orderCompleteQuantity = (Number)operationMap1.get("ORDER_COMPLETE_QTY");
				// For overlap orders, the serial complete quantity is lowered to the smallest
				// operation complete quantity when the two differ, for example 3 instead of 5. A
				// null on either side skips this.
				if (minOrderOperationCompleteQty != null && orderCompleteQuantity != null && minOrderOperationCompleteQty.doubleValue() != orderCompleteQuantity.doubleValue()) {
					serialDao.updateOrderDescription(minOrderOperationCompleteQty, ContextUtil.getUsername(), orderId, orderCompleteQuantity);
				}
			}
			ofdLink.moveToBackgroundOfd(orderId, operationNumber, displaySequence, includeExclude, sequenceNumber);
		}

		//Complete the newly created alteration.
		if(StringUtils.isNotEmpty(newAlterationId)){
			Map taskMap = alterationDao.selectTaskId(orderId, newAlterationId);
			if(!taskMap.isEmpty()){
				String tempTaskId = (String) taskMap.get("TASK_ID");
				orderAlteration.completeAlteration(tempTaskId, null, null);
			}
		}
	}	

	/**
	 * Check work scope hold.
	 *
	 * @param includeExclude the include exclude
	 * @param orderId the order id
	 */
	protected void checkWorkScopeHold(String includeExclude, String orderId) {
		//if the order is not closed and has no work scope hold, insert a new work scope hold
		boolean orderStatusCloseExists= orderDao.selectOrderStatusExists(orderId, "CLOSE");
		if (!orderStatusCloseExists) {
			// The lookup is used only as an existence test: an empty result means there is no work
			// scope hold, so one is inserted.
			try {
				holdDao.selectOrderWorkScopeHold(orderId);
			} catch (EmptyResultDataAccessException erdae) {
				hold.insertHold(orderId, null, "WORK SCOPE HOLD", "ORDER STOP", null, null, null, null, null, null,
						includeExclude, null, null, null);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfor.application.IWidSubject#authorizeAllWorkScopeOperations(java.lang.String, java.lang.String)
	 */
	@Override
	public void authorizeAllWorkScopeOperations(String orderId, String notes) {
		validator.checkUserPrivilege("WORK_SCOPE_AUTHORIZATION");
		String userName = ContextUtil.getUsername();
		try {
			Map holdInfo = holdDao.selectOrderWorkScopeHold(orderId);
			String holdId = (String)holdInfo.get("HOLD_ID");
			StringBuffer returnNotes= new StringBuffer();
			returnNotes.append("Approved Scope Changes").append(" - ").append(userName);
			// Builds "Approved Scope Changes - <user>" and adds " - <notes>" only when notes are
			// given.
			if(!StringUtils.isEmpty(notes)){
				returnNotes.append(" - ").append(StringUtils.defaultIfEmpty(notes, ""));
			}
			hold.closeHold(orderId, null, holdId, returnNotes.toString());
			event.refreshTool();
		} catch (EmptyResultDataAccessException erdae) {
			logger.info(erdae.getMessage(),erdae);
		}
	}

	/**
	 * Update operation status.
	 *
	 * @param orderId the order id
	 * @param operationKey the operation key
	 * @param newOperationStatus the new operation status
	 * @param oldOperationStatus the old operation status
	 */
	private void updateOperationStatus(String orderId, Number operationKey,
			String newOperationStatus, String oldOperationStatus) {
		List lotSeriaIdList = widSubjectDao.selectLotSerialId(orderId);
		List<Map<String, Object>> operationSerialsList = serialDao.selectOperationSerials(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		List<String> serialList = new ArrayList<String>();
		String orderLotId = null;
		List<ParameterHolder> serialOperationDeleteParamsList = null;
		// Loop over all the lot and serial Ids for the selected Order id.
		Iterator lotSeriaIdListIterator = lotSeriaIdList.listIterator();
		while (lotSeriaIdListIterator.hasNext()) {
			Map lotSeriaId = (Map) lotSeriaIdListIterator.next();
			String serialId = (String) lotSeriaId.get("SERIAL_ID");
			String lotId = (String) lotSeriaId.get("LOT_ID");
			// Overwritten on every pass; after the loop it holds the last lot id, or stays null
			// when the order has no lot/serial rows.
			orderLotId = lotId;
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE; // Don't restrict
															// the query by step
															// key.

			try {
				// Looks up this order's row for the lot/serial pair; findAny().get() throws
				// NoSuchElementException when no such row exists, and the catch below treats that
				// as "serial operation missing" and inserts it.
				Map<String,Object> serialOperationWithDescriptionMap = operationSerialsList.stream().filter(map -> StringUtils.equalsIgnoreCase((String)map.get("SERIAL_ID"), serialId) 
						&& StringUtils.equalsIgnoreCase((String)map.get("LOT_ID"), lotId)).findAny().get();
				Date actualEndDate = (Date) serialOperationWithDescriptionMap.get("ACTUAL_END_DATE");
				Date actualInQueueDate = (Date) serialOperationWithDescriptionMap
						.get("ACTUAL_IN_QUEUE_DATE");

				if (SoluminaUtils.stringEquals(newOperationStatus, "IN QUEUE")) {
					actualInQueueDate = new Date();
				}

				String userName = ContextUtil.getUsername();

				// EXCLUDE and PENDING remove the serial operation instead of updating it. Deletes
				// are only collected here and run in one batch after the loop, so rows are never
				// removed while the list is still being walked.
				if (SoluminaUtils.stringEquals(newOperationStatus, "EXCLUDE") || SoluminaUtils.stringEquals(newOperationStatus, "PENDING") ) {			
					if (serialOperationDeleteParamsList == null) {
						serialOperationDeleteParamsList = new ArrayList<ParameterHolder>();
					}
					operationDelete.prepareBatchParamsToDeleteSerialOperation(serialOperationDeleteParamsList, orderId, operationKey, lotId,
							serialId);
				} else
					serialDao.updateSerialOperation(newOperationStatus,
							userName, null, actualInQueueDate, actualEndDate,
							null, orderId, operationKey, stepKey, lotId,
							serialId);
			} catch (Exception e) {
				// A missing serial operation that moves from PENDING to EXCLUDE needs nothing,
				// because there is no row to remove; every other missing row is inserted with the
				// new status and queued for buyoff rollup.
				if(SoluminaUtils.stringEquals(oldOperationStatus, "PENDING") && SoluminaUtils.stringEquals(newOperationStatus, "EXCLUDE")){
					
				} else {
					workOrderOperation.insertAllOperations(orderId, operationKey, lotId, serialId, newOperationStatus, "N", "Update_Status");
					serialList.add(serialId);
				}
			}
		}
		// Only serial operations inserted in the catch above get buyoffs rolled up. orderLotId is
		// the lot of the last row in the loop, so all serials are rolled up against that one lot.
		if (serialList.size() > 0) {
			//roll up the buyoffs of the inserted serial operations
			buyoffRollup.rollUpBuyoff(orderId, operationKey, serialList, orderLotId);
		}
		
		if(serialOperationDeleteParamsList!=null && serialOperationDeleteParamsList.size()>0){
			operationDelete.deleteSerialOperationInBatch(serialOperationDeleteParamsList);
		}
		
		boolean operationStatusCheck = false;
		if(SoluminaUtils.stringEquals(newOperationStatus, "INCLUDED") || SoluminaUtils.stringEquals(newOperationStatus, "IN QUEUE") || SoluminaUtils.stringEquals(newOperationStatus, "PENDING")){
			operationStatusCheck = true;
		}		
		String standardFlag = widSubjectDao.selectStandardFlag(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		boolean updateStatus = widSubjectDao.selectOperationSubjectExists(orderId, operationKey, "INCLUDED", false, null);
		// The status is written unless all three hold: the operation is still in an included
		// subject, the new status is INCLUDED, IN QUEUE or PENDING, and the standard flag is Y. An
		// EXCLUDE status is therefore always written.
		if(!updateStatus || !operationStatusCheck || !SoluminaUtils.stringEquals(standardFlag, "Y")){
			workOrderStatus.updateOperationStatus(orderId, operationKey,
				newOperationStatus, null, null);
		}		
	}

	/**
	 * Deletes the serial operation and data collection information of an excluded operation
	 * and updates the operation status.
	 */
	private void updateOperationInfoWhenOperationExclude(String orderId,
			Number operationKey, String newOperationStatus,
			String oldOperationStatus) {
		// begin to delete serial operation
		operationDelete.deleteSerialOperationAndDataCollectionInfo(orderId, operationKey);

		boolean operationStatusCheck = false;
		if(SoluminaUtils.stringEquals(newOperationStatus, "INCLUDED") || SoluminaUtils.stringEquals(newOperationStatus, "IN QUEUE") || SoluminaUtils.stringEquals(newOperationStatus, "PENDING")){
			operationStatusCheck = true;
		}		
		String standardFlag = widSubjectDao.selectStandardFlag(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		boolean updateStatus = widSubjectDao.selectOperationSubjectExists(orderId, operationKey, "INCLUDED", false, null);
		if(!updateStatus || !operationStatusCheck || !SoluminaUtils.stringEquals(standardFlag, "Y")){
			workOrderStatus.updateOperationStatus(orderId, operationKey,
				newOperationStatus, null, null);
		}		
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfor.application.IWidSubject#updateSubjectStandardFlagsAndDeleteSubject(java.lang.String, java.lang.Number)
	 */
	@Override
	public void updateSubjectStandardFlagsAndDeleteSubject(String orderId,
			Number operationKey) {
		try {			
			List subjectNoList = widSubjectDao.selectOperationSubjectNumber(orderId, operationKey);
			updateOperationSubjectStandardFlag(orderId, operationKey, subjectNoList);
			// Flags are reset before the subject rows are deleted, so the subject numbers can
			// still be read.
			sfwidUndoDao.deleteOperationSubject(orderId, operationKey);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}			
	}	
	
	/**
	 * Update operation subject standard flag.
	 *
	 * @param orderId the order id
	 * @param operationKey the operation key
	 * @param subjectNoList the subject no list
	 */
	protected void updateOperationSubjectStandardFlag(String orderId,
			Number operationKey, List subjectNoList) {
		Iterator subjectNoIterator = subjectNoList.listIterator();
		while(subjectNoIterator.hasNext()){
			Map subjectNoMap = (Map)subjectNoIterator.next(); 
			Number subjectNo = (Number)subjectNoMap.get("SUBJECT_NO");
			String standardFlag = widSubjectDao.selectSubjectStandardFlag(orderId, subjectNo);
			List operationKeyList = widSubjectDao.selectSubjectOperations(orderId, operationKey, subjectNo);			
			// A Y flag is cleared when the subject has other operations; a null flag would throw a
			// NullPointerException here.
			if(operationKeyList.size()>0 && standardFlag.equals("Y")){
				widSubjectDao.updateOperationSubjectStandardFlag(orderId, subjectNo, "N");
			}
		}
	}
	
	/**
	 * Sets the message.
	 *
	 * @param message the new message
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}
	
	/**
	 * Sets the parse.
	 *
	 * @param parse the new parse
	 */
	public void setParse(IParse parse) {
		this.parse = parse;
	}
	
	/**
	 * Sets the event.
	 *
	 * @param event the new event
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}
	
	/**
	 * Sets the sfwid subject dao.
	 *
	 * @param sfwidSubjectDao the new sfwid subject dao
	 */
	public void setSfwidSubjectDao(ISfwidSubjectDao sfwidSubjectDao) {
		this.sfwidSubjectDao = sfwidSubjectDao;
	}

	/**
	 * Sets the validator.
	 *
	 * @param validator the new validator
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}
	
	/**
	 * Sets the wid subject dao.
	 *
	 * @param widSubjectDao the new wid subject dao
	 */
	public void setWidSubjectDao(IWidSubjectDao widSubjectDao) {
		this.widSubjectDao = widSubjectDao;
	}

	/**
	 * Sets the order dao.
	 *
	 * @param orderDao the new order dao
	 */
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}
	
	/**
	 * Sets the serial dao.
	 *
	 * @param serialDao the new serial dao
	 */
	public void setSerialDao(ISerialDao serialDao) {
		this.serialDao = serialDao;
	}
	
	/**
	 * Sets the hold.
	 *
	 * @param hold the new hold
	 */
	public void setHold(IHold hold) {
		this.hold = hold;
	}
	
	/**
	 * Sets the hold dao.
	 *
	 * @param holdDao the new hold dao
	 */
	public void setHoldDao(IHoldDao holdDao) {
		this.holdDao = holdDao;
	}
	
	/**
	 * Sets the ofd link.
	 *
	 * @param ofdLink the new ofd link
	 */
	public void setOfdLink(IOfdLink ofdLink) {
		this.ofdLink = ofdLink;
	}
	
	/**
	 * Sets the operation dao.
	 *
	 * @param operationDao the new operation dao
	 */
	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}
	
	/**
	 * Sets the alteration dao.
	 *
	 * @param alterationDao the new alteration dao
	 */
	public void setAlterationDao(IAlterationDao alterationDao) {
		this.alterationDao = alterationDao;
	}

	/**
	 * Sets the sfwid undo dao.
	 *
	 * @param sfwidUndoDao the new sfwid undo dao
	 */
	public void setSfwidUndoDao(ISfwidUndoDao sfwidUndoDao) {
		this.sfwidUndoDao = sfwidUndoDao;
	}
}
