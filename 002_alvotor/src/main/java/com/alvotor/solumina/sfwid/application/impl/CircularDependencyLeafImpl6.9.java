package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class CircularDependencyLeafImpl6 implements ICircularDependencyLeaf6 {
	private IDiscrepancyDao discrepancyDao;
	private IMessage message;
	private IUser user;
	private IValidator validator;
	private IParse parse;
	private IDiscrepancyItemDao discrepancyItemDao;
	private ITask task;
	@Reference
	private IEvent event;
	@Reference
	private IOperationDao operationDao;
	@Reference
	private IItem item;
	@Reference
	private IWorkOrderDiscrepancy workOrderDiscrepancy;
	@Reference
	private IAlterationDiscrepancy alterationDiscrepancy;
	@Reference
	private IDiscrepancyCancel discrepancyCancel;
	@Reference
	private IDisposition disposition;
	private Log logger = LogFactory.getLog(getClass());

	@Override
	public void validateAndInsertDefectAndProcessTypes(String discrepancyId, Number discrepancyLineNumber,
					Number defectCount, String calledFrom, String[] defectTypes, String userName, String currentBlock) {
		// CHECK IF DEFECT ALREADY EXISTS
		for (int i = 0; i < defectTypes.length; i++) {
			String processType = null;
			String defectType = null;
			// Each entry is "defectType`processType"; with no backtick the whole entry is the
			// defect type and the process type stays null.
			String[] tempdefectTypesProcessType = parse.parse(defectTypes[i], "`", false);
			if (tempdefectTypesProcessType.length > 1) {
				defectType = tempdefectTypesProcessType[0];
				processType = tempdefectTypesProcessType[1];
			} else {
				defectType = tempdefectTypesProcessType[0];
				processType = null;
			}
			// This runs before any insert and raises MFI_50084 when the defect type is not found,
			// so an unknown entry stops the loop before any row is written for it. Rows written
			// for earlier entries have already gone in.
			boolean defectWithProcessTypeFound = checkDefectAndDefectWithProcessType(discrepancyId,
							discrepancyLineNumber, calledFrom, defectType, processType);

			// An empty process type or "ANY" means no specific process, so no process row is added
			// for it.
			if (!StringUtils.isEmpty(processType) && !SoluminaUtils.stringEquals(processType, "ANY")) {
				checkAndInsertDIProcessType(discrepancyId, discrepancyLineNumber, defectCount, defectType, processType,
								currentBlock);
			}
			// Skips a defect type that is already on this line, so a repeated entry is written
			// once. The process type is stored on the defect row only when the lookup found the
			// defect paired with that process.
			if (!discrepancyDao.isDefectTypeExistForDi(discrepancyId, discrepancyLineNumber, defectType)) {
				discrepancyDao.insertDiscrepancyDefect(discrepancyId, discrepancyLineNumber, defectType, defectCount,
								userName, (defectWithProcessTypeFound) ? processType : null);
			}
		}
	}

	/**
	 * BR : IF THE DI STATUS IS IMPLEMENTED/ OR DI IS DISPOSITIONED THEN CHECK USER PRIV DISC_ITEM_REWORK_REVIEW  
	 * @param discrepancyLineStatus
	 */
	protected void validateUserPrivilegeForDiscItemReworkReview(String discrepancyLineStatus) {
		if (SoluminaUtils.stringEquals(discrepancyLineStatus, "IMPLEMENTED")
						|| SoluminaUtils.stringEquals(discrepancyLineStatus, StringUtils.upperCase("Dispositioned"))) {
			checkUserPrivDiscItemReworkReview();
		}
	}

	/**
	 * BR : CHECK USER PRIV DISC_ITEM_REWORK_REVIEW  
	 */
	protected void checkUserPrivDiscItemReworkReview() {
		boolean hasPrivilege = user.hasPrivilege("DISC_ITEM_REWORK_REVIEW");
		if (!hasPrivilege) {
			message.raiseError("PRIVILEGE_VIOLATION", "DISC_ITEM_REWORK_REVIEW");
		}
	}

	protected void checkAndInsertDIProcessType(String discrepancyId, Number discrepancyLineNumber,
					Number defectCount, String defectType, String processType, String currentBlock) {
		boolean discrepancyItemResponseProcessExists = discrepancyDao.selectDiscrepancyItemResponseProcessExists(
						discrepancyId, discrepancyLineNumber, processType);
		if (!discrepancyItemResponseProcessExists) {
			disposition.insertProcessType(discrepancyId, discrepancyLineNumber, processType, null, null, null,
							defectType, defectCount, currentBlock);
		}
	}

	protected boolean checkDefectAndDefectWithProcessType(String discrepancyId, Number discrepancyLineNumber,
					String calledFrom, String defectType, String processType) {
		boolean defectTypeExists = false;
		boolean defectWithProcessTypeFound = false;
		// Any calledFrom other than "Defect", compared ignoring case, including null, takes the
		// process-type branch.
		if (StringUtils.equalsIgnoreCase(calledFrom, "Defect")) { // Defect
			defectTypeExists = discrepancyDao.selectDefectTypeExistsForAnyOrDIProcess(discrepancyId,
							discrepancyLineNumber, defectType, processType);

			if (!StringUtils.isEmpty(processType) && !SoluminaUtils.stringEquals(processType, "ANY")) {
				defectWithProcessTypeFound = true;
			}
		} else { // Process Type
			// A null or empty process type is looked up as "ANY". Only the first returned row is
			// read, and a null count is treated as zero.
			List defectTypeCountWithProcessType = discrepancyDao.selectDefectTypeExists(StringUtils.defaultIfEmpty(
							processType, "ANY"), defectType);
			if (defectTypeCountWithProcessType != null && defectTypeCountWithProcessType.size() > 0) {
				Map defectTypeCountWithProcessTypeMap = (Map)defectTypeCountWithProcessType.get(0);
				Number defectWithProcessCount = (Number)defectTypeCountWithProcessTypeMap.get("DEF_PROS_FOUND");
				Number defectWithAnyProcessCount = (Number)defectTypeCountWithProcessTypeMap.get("ONLY_DEF_FOUND");

				if (defectWithAnyProcessCount != null && defectWithAnyProcessCount.intValue() > 0) {
					defectTypeExists = true;
				}
				if (defectWithProcessCount != null && defectWithProcessCount.intValue() > 0) {
					defectWithProcessTypeFound = true;
				}
			}
		}
		// Both branches end here, so a missing defect type always raises MFI_50084, whichever
		// caller asked.
		if (!defectTypeExists) {
			message.raiseError("MFI_50084");
		}
		return defectWithProcessTypeFound;
	}

	@Override
	public void insertDiscrepancyItemPre(String discrepancyId, String partNumber, String partChange, String program,
					String rejectWorkLocation, String routeType, String assignWorkflowHighestQueue) {
		validator.checkMandatoryField("Part No", partNumber, "MFI_54835");
		// An empty revision is stored and looked up as "N/A", so an item with no revision still
		// resolves.
		if (partChange == null || partChange.isEmpty()) {
			partChange = "N/A";
		}
		Map itemDescriptionMap = item.getItemDescriptionInformation(partNumber, partChange, program, rejectWorkLocation);
		String serialFlag = (String)itemDescriptionMap.get("WO_SERIAL_FLAG");
		String lotFlag = (String)itemDescriptionMap.get("WO_LOT_FLAG");
		String itemType = (String)itemDescriptionMap.get("ITEM_TYPE");
		String itemSubtype = (String)itemDescriptionMap.get("ITEM_SUBTYPE");
		workOrderDiscrepancy.insertDiscrepancyItem(discrepancyId, null, partNumber, partChange, null, null, null, null,
						null, serialFlag, lotFlag, program, rejectWorkLocation, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, "Initiate discrepancy", null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, routeType, null, null, null, null, null, null, itemType,
						itemSubtype, null, null, null, null, null, null, null, null, assignWorkflowHighestQueue, null);

	}

	@Override
	public void copyDiscrepancyItemPre(String discrepancyId, Number discrepancyLineNumber, Number affectedQuantity, Number inspectedQuantity, String orderNumber, String operationNumber, String assignWorkflowHighestQueue) {
		
		String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
		// When no affected quantity is given, USER and Audit (any case) instruction types default
		// it to 1; other types pass null on, and the later quantity checks skip a null value.
		affectedQuantity = validateAndGetAffectedQuantity(affectedQuantity, instructionType);
		validateInspectedQuantity(inspectedQuantity);
				
		discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId, discrepancyLineNumber);
		// The queue-type privilege is checked before the null check of the line number, so that
		// call receives the line number even when it is null.
		validator.checkIsNull(discrepancyLineNumber,"MFI_0FD9F37DCA354C5186ACCD2E9AEAF50E");
		
		String orderStatus=null;
		String orderId=null;
		Number operationKey=null;
		Number orderQty=null;
		Number newDiscLineNumber=null;
		
		// Only instruction type "WO" copies against a work order; every other type, including
		// null, takes the inspection-order path.
		if(SoluminaUtils.stringEquals(instructionType,"WO")){
			newDiscLineNumber= copyWoDiscrepancyItem(discrepancyId, discrepancyLineNumber, affectedQuantity,
							inspectedQuantity, orderNumber, operationNumber, orderStatus, orderId, operationKey,
							orderQty, assignWorkflowHighestQueue);
		} else {
			newDiscLineNumber = copySqaDiscrepancyItem(discrepancyId, discrepancyLineNumber, affectedQuantity, inspectedQuantity, orderNumber, assignWorkflowHighestQueue, instructionType);
		}
		event.refreshTool();
		// The editor opens on the line returned by the copy, not on the source line.
		event.launchTool("Extinvoke(DiscrepancyItem(DISC_ID=" + discrepancyId + "," + "DISC_LINE_NO=" + newDiscLineNumber + ","
									+ "@InvokeToolmode=EDITMODES.EDIT,@InvokeTab=New))");
	}

	/**
	 * @param affectedQuantity
	 * @param instructionType
	 * @return 
	 */
	protected Number validateAndGetAffectedQuantity(Number affectedQuantity, String instructionType) {
		if (affectedQuantity != null) {
				validator.checkIsValueLessThanZero("MFI_357CA03E84554DD7B2FBD57AF81329EE", affectedQuantity);
				validator.checkStringLength (affectedQuantity.toString(),11, "MFI_38696E0BB97F4300A338482DD0FFCAAF");								
			} else {
				if (SoluminaUtils.stringEquals(instructionType,"USER") || StringUtils.equalsIgnoreCase(instructionType,"Audit")) {
					affectedQuantity = NumberUtils.INTEGER_ONE;						
				} 
			}
		return affectedQuantity;
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param affectedQuantity
	 * @param inspectedQuantity
	 * @param orderNumber
	 * @param operationNumber
	 * @param orderStatus
	 * @param orderId
	 * @param operationKey
	 * @param orderQty
	 * @param assignWorkflowHighestQueue
	 * @return
	 */
	Number copyWoDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number affectedQuantity,
					Number inspectedQuantity, String orderNumber, String operationNumber, String orderStatus,
					String orderId, Number operationKey, Number orderQty, String assignWorkflowHighestQueue) {
		// Order status and order-quantity limits apply only when an order number is given. The
		// inspected-versus-affected check below applies either way.
		if (StringUtils.isNotEmpty(orderNumber)) {
			try {
				Map orderDescriptionInformationMap = operationDao.selectOrderInformation(orderNumber);
				orderStatus = (String)orderDescriptionInformationMap.get("ORDER_STATUS");
				orderId = (String)orderDescriptionInformationMap.get("ORDER_ID");
				orderQty = (Number)orderDescriptionInformationMap.get("ORDER_QTY");
			} catch (EmptyResultDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
				/**
				 * BR : ISSUE MESSAGE TO USER IF ORDER NUMBER SPECIFIED DOES NOT EXIST SO THAT
				 * CORRECT ORDER NUMBER IS SPECIFIED. TRANSACTION IS ABORTED.
				 */
				message.raiseError("MFI_1093", orderNumber);
			}
			if (StringUtils.isNotEmpty(operationNumber)) {
				// orderId comes from the order lookup above, so the operation is resolved within
				// that order.
				operationKey = getOperationKey(operationNumber, orderId, operationKey);
			}

			/**
			 * BR : IF DISPOSITION, CLOSE OR CANCEL THEN STOP WITH ERROR MESSAGE
			 */

			raiseErrorIfOrderStatusInCloseCancelDisposition(orderStatus);

			raiseErrorIfAffectedQtyGreaterThanOrderQty(affectedQuantity, orderQty);

			raiseErrorIfInspectedQtyGreaterThanOrderQty(inspectedQuantity, orderQty);
			
			
		}
		/**
		 * BR : INSPECTION QTY SHOULDN'T BE LESS THAN AFFECTED QUANTITY
		 */
		raiseErrorIfInspectedQtyIsLessThanAffectedQty(affectedQuantity, inspectedQuantity);

		/**
		 * BR : COPY DISCREPANCY ITEM FROM WORK ORDER ITEM
		 * 
		 */

		return alterationDiscrepancy.copyDiscrepancyItem(discrepancyId, discrepancyLineNumber, affectedQuantity,
						inspectedQuantity, null, null, orderId, "COPY", operationKey, assignWorkflowHighestQueue);
	}

	protected void raiseErrorIfOrderStatusInCloseCancelDisposition(String orderStatus) {
		ArrayList<String> orderStatusCollection = new ArrayList<String>();
		orderStatusCollection.add("CLOSE");
		orderStatusCollection.add("CANCEL");
		orderStatusCollection.add(StringUtils.upperCase("Disposition"));

		// A null status is not in the list, so it passes this check.
		if (orderStatusCollection.contains(orderStatus)) {
			message.raiseError("MFI_60013", orderStatus);
		}
		

	}

	protected void raiseErrorIfInspectedQtyGreaterThanOrderQty(Number inspectedQuantity, Number orderQty) {
		if (inspectedQuantity != null && orderQty != null
						&& inspectedQuantity.doubleValue() > orderQty.doubleValue()) {
			message.raiseError("MFI_30AF8F2D302747669CE81EF48E5F6DF7");
		}
	}

	protected void raiseErrorIfAffectedQtyGreaterThanOrderQty(Number affectedQuantity, Number orderQty) {
		if (affectedQuantity != null && orderQty != null
						&& affectedQuantity.doubleValue() > orderQty.doubleValue()) {
			message.raiseError("MFI_D30D0A8B225541109D253D23382D1E6B", affectedQuantity.toString(),
							orderQty.toString());
		}
	}

	/**
	 * @param operationNumber
	 * @param orderId
	 * @param operationKey
	 * @return
	 */
	protected Number getOperationKey(String operationNumber, String orderId, Number operationKey) {
		try {
			Map operationInformationMap = operationDao.selectOperationInformation(orderId, operationNumber);
			operationKey = (Number)operationInformationMap.get("OPER_KEY");
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_3745ED2B77C648908F559DF35C43B65C", operationNumber);
		}
		return operationKey;
	}
	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param affectedQuantity
	 * @param inspectedQuantity
	 * @param orderNumber
	 * @param assignWorkflowHighestQueue
	 * @param instructionType
	 * @return
	 */
		Number copySqaDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber,
						Number affectedQuantity, Number inspectedQuantity, String orderNumber,
						String assignWorkflowHighestQueue, String instructionType) {

			String inspectionStepId="",inspectionItemId="";
			String tempInspectionOrderId ="";
			Map<String, String> inspectionOrderInformation = null;
			Map<String, String> inspectionInformation = null;
				// When no inspection order is found for the line, the exception is only logged.
				// The status check is then skipped and the copy goes on with an empty inspection
				// order id, so no hold is created.
				try {
					//LOGIC: LOAD GENERAL INFORMATION
					//LOAD INSPECTION ORDER BY DISCREPANCY ID AND DISCREPANCY LINE NUMBER
					inspectionOrderInformation = discrepancyDao.selectInspectionOrderInformation(discrepancyId,
									discrepancyLineNumber);
					String orderStatus = inspectionOrderInformation.get("STATUS");
					String orderId = inspectionOrderInformation.get("INSP_ORDER_ID");
					// An explicit order number overrides the line's own inspection order, and an
					// unknown number raises MFI_1093.
					tempInspectionOrderId = getTempInspectionOrderId(orderNumber, orderId, tempInspectionOrderId);
					if (StringUtils.isNotEmpty(tempInspectionOrderId)) {
						inspectionInformation = discrepancyDao.selectInspectionInformation(discrepancyId,
										discrepancyLineNumber);
						inspectionStepId = inspectionInformation.get("INSP_STEP_ID");
						inspectionItemId = inspectionInformation.get("INSP_ITEM_ID");
						Number inProcessQty = selectInProcessQuantity(orderId);
						// With no inspection step, the checklist flag defaults to "N", which
						// allows affected <= in-process instead of requiring equality.
						String checkListFlag = (StringUtils.isNotEmpty(inspectionStepId)) ? discrepancyDao.selectCheckListFlag(orderId, inspectionStepId) : "N";
						verifyQuantityForSqaDi(affectedQuantity, inspectedQuantity, instructionType, inProcessQty,
										checkListFlag);
					}
					// Audit discrepancies may be copied whatever the inspection order status is.
					if(!StringUtils.equalsIgnoreCase(instructionType, "Audit")) {					
				/**
				 * BR : IF THE ORDER IS NOT PENDING, IN QUEUE OR ACTIVE THEN STOP WITH ERROR MESSAGE
				 */
						raiseErrorIfOrderStatusNotInPendingInQueueActive(orderStatus);
					}

				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
				// This check sits outside the try, so it runs even when the inspection lookup
				// found nothing, except for Audit.
				if(!StringUtils.equalsIgnoreCase(instructionType, "Audit")) {
					raiseErrorIfInspectedQtyIsLessThanAffectedQty(affectedQuantity, inspectedQuantity);
				}
						
			return copyDiscrepancyItem(discrepancyId, discrepancyLineNumber, tempInspectionOrderId, inspectionStepId, inspectionItemId, 
							affectedQuantity, inspectedQuantity, assignWorkflowHighestQueue);
		}

	/**
	 * @param affectedQuantity
	 * @param inspectedQuantity
	 * @param instructionType
	 * @param inProcessQty
	 * @param checkListFlag
	 */
	protected void verifyQuantityForSqaDi(Number affectedQuantity, Number inspectedQuantity, String instructionType,
					Number inProcessQty, String checkListFlag) {
		if(!StringUtils.equalsIgnoreCase(instructionType, "Audit")) {
			raiseErrorCompareAffectedAndInProcessQtyOnChklistFlag(affectedQuantity, inProcessQty, checkListFlag);
			raiseErrorIfInspectedQtyGreaterThanInProcessQty(inspectedQuantity, inProcessQty);
		}
	}

	protected void raiseErrorIfOrderStatusNotInPendingInQueueActive(String orderStatus) {
			ArrayList<String> orderStatusCollection = new ArrayList<String>();
							orderStatusCollection.add("PENDING");
							orderStatusCollection.add("IN QUEUE");
							orderStatusCollection.add("ACTIVE");
					// A null status is not in the allowed list and raises.
					if((!orderStatusCollection.contains(orderStatus))){
						message.raiseError("MFI_0B9AB65EF17448028B4D027E599F1CBF",orderStatus);
				}
	
	}

	protected void raiseErrorIfInspectedQtyGreaterThanInProcessQty(Number inspectedQuantity,
					Number inProcessQty) {
		if (inspectedQuantity != null && inProcessQty != null
						&& inspectedQuantity.intValue() > inProcessQty.intValue()) {
			message.raiseError("MFI_EC1D35985F0E47C895A472A2697D4CAD");
		}
	}

	protected void raiseErrorCompareAffectedAndInProcessQtyOnChklistFlag(Number affectedQuantity, Number inProcessQty,
					String checkListFlag) {
		// When the checklist flag is "Y", the affected quantity must equal the in-process
		// quantity. Otherwise it may not exceed it.
		if (SoluminaUtils.stringEquals(checkListFlag, "Y")) {
			if (affectedQuantity!=null && inProcessQty!=null && affectedQuantity.intValue() != inProcessQty.intValue()) {
				message.raiseError("MFI_5200B9832B664D589C3864A8E97F8A8F",inProcessQty.toString());
			}
		} else {
			if (affectedQuantity!=null && inProcessQty!=null && affectedQuantity.intValue() > inProcessQty.intValue()) {
				message.raiseError("MFI_464A42BC637A492F8A4B34C15EC937F7",affectedQuantity.toString(),inProcessQty.toString());
			}
		}

	}

	protected Number selectInProcessQuantity(String orderId) {
		Number inProcessQty = discrepancyItemDao.selectInspOrderInProcessQuantity(orderId);
		if (inProcessQty!=null) {
			// The quantity is truncated to an Integer, so 3.9 becomes 3 before it is compared.
			inProcessQty = inProcessQty.intValue();
		}
		return inProcessQty;
	}

	protected String getTempInspectionOrderId(String orderNumber, String orderId,
					String tempInspectionOrderId) {
		if (StringUtils.isNotEmpty(orderNumber)) {
			try {
				tempInspectionOrderId = discrepancyDao.selectInspectionOrderId(orderNumber);

			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_1093", orderNumber);
			}
		} else {
			// With no order number, the inspection order already tied to the line is used.
			tempInspectionOrderId = orderId;
		}
		return tempInspectionOrderId;
	}

				/**
				 * BR: INSPECTION QTY SHOULDN'T BE LESS THAN AFFECTED QUANTITY
				 * 
				 */
	
	protected void raiseErrorIfInspectedQtyIsLessThanAffectedQty(Number affectedQuantity, Number inspectedQuantity) {
		if (inspectedQuantity != null && affectedQuantity != null
						&& inspectedQuantity.doubleValue() < affectedQuantity.doubleValue()) {
			message.raiseError("MFI_50F4C56B719F4747A0E8C196837FC3A1");					
	}
			
				
	}

	/**
	 * @param inspectedQuantity
	 */
	protected void validateInspectedQuantity(Number inspectedQuantity) {
		if (inspectedQuantity != null) { 
			validator.checkIsValueLessThanZero("MFI_58A70A2D06994147AD9E3C5C8C6F3307", inspectedQuantity);
			validator.checkStringLength (inspectedQuantity.toString(),11, "MFI_ECB59644581B48BD9DC986BD36B47953");
		}
	}

	/**
	 * BR : COPY DISC LINE
	 */
	public Number copyDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, 
					String inspectionOrderId, String inspectionStepId, String inspectionItemId, Number affectedQuantity,
					Number inspectedQuantity, String assignWorkflowHighestQueue) {
		String userName = ContextUtil.getUsername();

		Number newDiscrepancyLineNumber = discrepancyDao.selectDiscrepancyItemLineNumber( discrepancyId);

		// A next line number of 1 means the discrepancy has no lines. Nothing is inserted, yet 1
		// is still returned and the editor is opened on it.
		if (newDiscrepancyLineNumber.intValue() != 1) {
			// Read the tasks of the copied discrepancy line; the first one gives the
			// old task id and the first queue for the new line
			List taskIdList = discrepancyDao.selectTaskIdForDiscrepancyCopy( discrepancyId, discrepancyLineNumber);
			Iterator taskIdListIterator = taskIdList.listIterator();
			String oldTaskId = "", taskType = "", firstQueue = "";
			// Only the first task is used. It supplies the old task id and the first queue. With
			// no tasks, the queue stays blank and no task rows are copied.
			if (taskIdListIterator.hasNext()) {
				Map taskIdMap = (Map)taskIdListIterator.next();
				oldTaskId = (String)taskIdMap.get("TASK_ID");
				taskType = (String)taskIdMap.get("TASK_TYPE");
				firstQueue = getFirstQueue(taskType, firstQueue);
			}

			// This is read again here because this public method can be entered without the
			// caller's instruction type.
			String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);

			// BR : INSERT DISC LINE

			insertDicItemAndCopyOtherDetails(discrepancyId, discrepancyLineNumber, inspectionOrderId, affectedQuantity, 
										inspectedQuantity, userName, newDiscrepancyLineNumber, firstQueue,instructionType);

			// Associate every new, old task_id to new discrepancy line in task workflow table

			taskIdListIterator = taskIdList.listIterator();
			if (taskIdListIterator.hasNext()) {
				generateTaskIdAndInsertTasks(discrepancyId, userName, newDiscrepancyLineNumber, oldTaskId, firstQueue);
			}

			// A hold is created only when an inspection order is known. The work-order path passes
			// null here, so it never creates a hold.
			if (StringUtils.isNotEmpty(inspectionOrderId)) {
						generateHoldIdAndInsertInspectionHold(discrepancyId, inspectionOrderId, inspectionStepId, userName,
										newDiscrepancyLineNumber, instructionType);
			}

			// This runs after the line and its tasks exist, because the workflow step and block
			// status act on the new line number.
			Map<String, String> discrepancyInfoMap = getAndUpdateCaId(discrepancyId, discrepancyLineNumber,newDiscrepancyLineNumber);			
			task.completeOrJumpDiscrepancyWokFlow(discrepancyId, newDiscrepancyLineNumber, null,assignWorkflowHighestQueue);
			alterationDiscrepancy.insertBlockStatusWithExcludeBlockAndDiscInfo(discrepancyId, newDiscrepancyLineNumber,null, instructionType, discrepancyInfoMap, "");			

		}
		event.refreshTool();	
		return newDiscrepancyLineNumber;

	}

}
