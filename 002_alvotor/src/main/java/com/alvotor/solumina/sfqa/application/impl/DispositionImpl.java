package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IUserDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfqa.application.DispositionParameter;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDiscrepancyHelper;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.ICaDiscrepancyItemDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IDispositionInstruction;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class DispositionImpl implements IDisposition {
	private IDispositionDao dispositionDao = null;
	private IMessage message = null;

	private IDiscrepancyItem discrepancyItem = null;

	private IValidator validator = null;
	private IHtReferenceTextDao htReferenceTextDao = null;
	protected final Log logger = LogFactory.getLog(DispositionImpl.class);
	private IHtReferenceText htReferenceText = null;
	private IDiscrepancyDao discrepancyDao;
	private IEvent event = null;
	private IBuyoffRollup buyoffRollup = null;
	private IBuyoffDao buyoffDao = null;
	private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;;

	@Reference
	private IDiscrepancy discrepancy = null;

	@Reference
	private IDiscrepancyItemDao discrepancyItemDao = null;;

	@Reference
	private IOrderDao orderDao = null;;

	@Reference
	private IUser privilege = null;

	@Reference
	private IWrapUtils wrapUtils = null;

	@Reference
	private IWrapUtils valueWrapper;

	@Reference
	private IParse parse = null;

	@Reference
	private IOperationDao operationDao = null;

	@Reference
	private ICaDiscrepancyItemDao caDiscrepancyItemDao;

	@Reference
	private IParameters parameters;

	private IItemDao itemDao;

	@Reference
	private IDateUtils dateUtils;

	@Reference
	private com.alvotor.solumina.sfsqa.application.IDiscrepancyItem sqaDiscrepancyItem;

	@Reference
	private IItem item;

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IOperation sfwidOperation;

	@Reference
	private com.alvotor.solumina.sfqa.application.IOperation sfqaOperation;

	private IUserDao userDao;

	@Reference
	private IDiscrepancyCancel discrepancyCancel;

	@Reference
	private IWorkOrderDiscrepancy workOrderDiscrepancy;

	@Reference
	private IAlterationDao alterationDao;

	@Reference
	private IOperation operation;

	@Reference
	private IDispositionInstruction dispositionInstruction;

	@Reference
	private IDiscrepancyHelper discrepancyHelper;

	@Reference
	private IOrderAlteration orderAlteration;

	final String INSTALLED = "INSTALLED";
	final String COMPONENT_SERIAL_FLAG = "COMPONENTSERIALFLAG";
	final String COMPONENT_LOT_FLAG = "COMPONENTLOTFLAG";

	@Reference
	private IHoldDao holdDao;

	@Override
	public void startInstrDisposition(String discrepancyId, Number discrepancyLineNumber, String dispositionInstructionType, String orderNumber, String owpId) {

		Map discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);

		String dispositionInstrType = (String) discrepancyItemInformationMap.get("DISP_INSTR_TYPE");
		String orderToCheck = null;
		// For append or alter, the order is the one on the discrepancy item. For an existing work
		// order, it is looked up by order number. For any other type, orderToCheck stays null.
		if (StringUtils.equalsIgnoreCase(dispositionInstructionType, "Append to Operation")
				|| StringUtils.equalsIgnoreCase(dispositionInstructionType, "Alter Existing Instructions")) {
			orderToCheck = (String) discrepancyItemInformationMap.get("ORDER_ID");
		} else if (StringUtils.equalsIgnoreCase(dispositionInstructionType, "Existing Work Order")) {
			orderToCheck = orderDao.selectOrderIdByOrderNumber(orderNumber);
		}

		Map orderInfoMap = orderDao.selectOrderDescription(orderToCheck);
		String alterationLocked = (String) orderInfoMap.get("ALTER_LOCKED");
		// An order locked for alteration stops the disposition before anything is removed or
		// started. The error is reported with the order number as given by the caller.
		if (StringUtils.equalsIgnoreCase(alterationLocked, "Y")) {
			message.raiseError("MFI_C0FDA1D0112E44BDB390FA9B85657052", orderNumber);
		}

		// Changing the instruction type removes the existing disposition instruction before the
		// new one is started. The type is compared case-insensitively.
		if (!StringUtils.equalsIgnoreCase(dispositionInstrType, dispositionInstructionType)) {
			circularDependencyLeaf6.removeDisposition(discrepancyId, discrepancyLineNumber, "Disposition Instruction");
		}

		// The start is delegated with -1 and null as its final two arguments.
		dispositionInstruction.startInstrDisposition(discrepancyId, discrepancyLineNumber, dispositionInstructionType, orderNumber, owpId, NumberUtils.INTEGER_MINUS_ONE, null);

	}

	public void updatePlacement(String discrepancyId, Number discrepancyLineNumber, Number operationKey, Number stepKey, String orderNumber, String operationNumber, String stepNumber) {
		// The order number is not used by this overload.
		updatePlacement(discrepancyId, discrepancyLineNumber, operationKey, stepKey, operationNumber, stepNumber);
	}

	public void updatePlacement(String discrepancyId, Number discrepancyLineNumber, Number operationKey, Number stepKey, String operationNumber, String stepNumber) {
		// This overload always places at FOOTER. Its operation and step keys are passed in, not
		// looked up.
		updatePlacement(new DispositionParameter(discrepancyId, discrepancyLineNumber, operationKey, stepKey, null, operationNumber, stepNumber, "FOOTER"));
	}

	/**
	 * This method validates mandatory information & updates placement information for the discrepancy item here
	 */

	public void updatePlacement(String discrepancyId, Number discrepancyLineNumber, String orderNumber, String operationNumber, String stepNumber) {
		updatePlacement(discrepancyId, discrepancyLineNumber, orderNumber, operationNumber, stepNumber, null);
	}

	/**
	 * This method validates mandatory information & updates placement information for the discrepancy item here
	 */

	public void updatePlacement(String discrepancyId, Number discrepancyLineNumber, String orderNumber, String operationNumber, String stepNumber, String calledFrom) {

		String operationStatus = null;
		Number operationKey = null;
		Number stepKey = null;

		String userName = null;
		String blockType = null;

		String orderId = null;

		Number appendToOperationKey = null;
		Number appendToStepKey = null;
		String oldAppendToOperationNumber = null;
		List objectAndReferenceIdList = null;
		Iterator objectAndReferenceIdIterator = null;

		Map operationFlagMap = null;
		String orientationFlag = null;
		String crossOrderFlag = null;

		String newTextType = null;

		// Mandatory fields are checked before the block status is set to PENDING, so invalid input
		// leaves the status unchanged.
		validateMandatoryFields(operationNumber, stepNumber);
		discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Work Instruction", "PENDING");
		// blockType, operationKey and stepKey are still null when passed here. The method resolves
		// all three from the step number.
		Map<String, Object> operDescMap = getOperationDescription(stepNumber, orderNumber, operationNumber, blockType, operationKey, stepKey);
		operationKey = (Number) operDescMap.get("OPER_KEY");
		stepKey = (Number) operDescMap.get("STEP_KEY");
		blockType = (String) operDescMap.get("BLOCK_TYPE");
		// The change check runs after the keys are resolved but before any data is read or written
		// for the item.
		discrepancyItem.checkChangeOk(discrepancyId, discrepancyLineNumber);

		Map discrepancyItemInformation = htReferenceTextDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);

		orderId = (String) discrepancyItemInformation.get("ORDER_ID");
		appendToOperationKey = (Number) discrepancyItemInformation.get("APPEND_TO_OPER_KEY");
		appendToStepKey = (Number) discrepancyItemInformation.get("APPEND_TO_STEP_KEY");
		// The append-to values are read before the item is updated, so they still describe the old
		// placement. The moves below read from them.
		oldAppendToOperationNumber = (String) discrepancyItemInformation.get("APPEND_TO_OPER_NO");

		operationFlagMap = dispositionDao.selectOperationFlags(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
		crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");

		newTextType = null;
		userName = ContextUtil.getUsername();

		newTextType = selectDiscItemTextToModifyDiscItemText(discrepancyId, discrepancyLineNumber, blockType, newTextType, userName);

		// A true result means only the disposition text changed. In that case every placement move
		// below is skipped, but the tool refresh at the end still runs.
		boolean isOnlyTextUpdated = updateDiscItemAppendToStepNo(discrepancyId, discrepancyLineNumber, stepNumber, operationKey, stepKey, appendToOperationKey, appendToStepKey, newTextType);

		if (!isOnlyTextUpdated) {

			// The operation description is used as the operation status. Tool processing branches
			// on that status.
			String operationDescription = selectOperDescriptionAndRaiseErrorForReferenceStdOper(discrepancyId, discrepancyLineNumber, operationKey);
			operationStatus = operationDescription;

			// A header or footer placement can have no step key. -1 stands for "operation level"
			// in the item update and in every step that follows.
			if (stepKey == null) {
				stepKey = NumberUtils.INTEGER_MINUS_ONE;
			}
			dispositionDao.updateDiscrepancyItem(operationKey, stepKey, operationNumber, stepNumber, discrepancyId, discrepancyLineNumber);

			objectAndReferenceIdList = dispositionDao.selectHtrefDiscItemTextByUrlPrefix(discrepancyId, discrepancyLineNumber, "MFI_1086");

			objectAndReferenceIdIterator = objectAndReferenceIdList.listIterator();

			// Buyoffs, data collections, items and tools are moved in that order. Each of the last
			// three returns appendToStepKey, which may be changed to -1, for the next call.
			processOperationBuyoff(operationNumber, stepNumber, operationKey, stepKey, orderId, appendToOperationKey, appendToStepKey, crossOrderFlag, userName, operationStatus, objectAndReferenceIdIterator);

			//Process routed data collection instructions
			appendToStepKey = processOperationDataCollection(discrepancyId, discrepancyLineNumber, operationNumber, stepNumber, operationKey, stepKey, orderId, appendToOperationKey, appendToStepKey, orientationFlag, crossOrderFlag, userName, operationStatus);

			//Process routed items...
			appendToStepKey = processOperationItems(discrepancyId, discrepancyLineNumber, operationNumber, stepNumber, operationKey, stepKey, orderId, appendToOperationKey, appendToStepKey, orientationFlag, crossOrderFlag, userName, operationStatus);

			//Process routed tools...
			appendToStepKey = processOperationTool(discrepancyId, discrepancyLineNumber, operationNumber, stepNumber, operationKey, stepKey, orderId, appendToOperationKey, appendToStepKey, orientationFlag, crossOrderFlag, userName, operationStatus);

			dispositionDao.updateOperationMMObjects(operationKey, stepKey, userName, orderId, appendToOperationKey, appendToStepKey, discrepancyId, discrepancyLineNumber, "MFI_B79BA871B0DF4D4CB71FC8510C48D563");
			rollUpPreviouslyAppendedBuyoff(operationKey, orderId, appendToOperationKey, appendToStepKey);
			// This runs last, after every object has been moved to the new operation.
			completeAppendToOldOperAlterationToStartNewOperAlteration(discrepancyId, discrepancyLineNumber, operationNumber, discrepancyItemInformation, oldAppendToOperationNumber, operationKey);
		}

		// The tool refresh is skipped when the call comes from UpdateDisposition.
		if (!StringUtils.equalsIgnoreCase(calledFrom, "UpdateDisposition")) {
			event.refreshTool();
		}
	}

    /**
     * Resolves the operation key, step key and block type (HEADER, FOOTER or step) for the given step number.
     *
     * @param stepNumber
     * @param orderNumber
     * @param operationNumber
     * @param blockType
     * @param operationKey
     * @param stepKey
     * @return map with OPER_KEY, STEP_KEY and BLOCK_TYPE
     */
    protected Map<String, Object> getOperationDescription(String stepNumber, String orderNumber, String operationNumber, String blockType, Number operationKey, Number stepKey) {
        // For a HEADER step the operation is looked up here and then looked up again below, since
        // blockType is now HEADER.
        if ("HEADER".equalsIgnoreCase(stepNumber)) {
            blockType = "HEADER";
            Map operationDescription = discrepancyDao.selectOperationInformation(orderNumber, operationNumber);
            operationKey = (Number) operationDescription.get("OPER_KEY");
            stepKey = (Number) operationDescription.get("STEP_KEY");
        }

        if ("FOOTER".equalsIgnoreCase(stepNumber)) {
            blockType = "FOOTER";
        }

        // HEADER and FOOTER use the operation-level query. Any other value is treated as a step
        // number and queried by order, operation and step.
        if (StringUtils.equalsIgnoreCase(blockType, "HEADER") || StringUtils.equalsIgnoreCase(blockType, "FOOTER")) {
            Map operationDescription = discrepancyDao.selectOperationInformation(orderNumber, operationNumber);
            operationKey = (Number) operationDescription.get("OPER_KEY");
            stepKey = (Number) operationDescription.get("STEP_KEY");
        } else {
            Map operationDescription = discrepancyDao.selectStepInformation(orderNumber, operationNumber, stepNumber);
            operationKey = (Number) operationDescription.get("OPER_KEY");
            stepKey = (Number) operationDescription.get("STEP_KEY");
        }

        // store all the information back into the map
        Map<String, Object> operDescMap = new HashMap<>();
        operDescMap.put("OPER_KEY", operationKey);
        operDescMap.put("STEP_KEY", stepKey);
        operDescMap.put("BLOCK_TYPE", blockType);
        return operDescMap;
    }

    protected void rollUpPreviouslyAppendedBuyoff(Number operationKey, String orderId, Number appendToOperationKey, Number appendToStepKey) {
		List operationBuyoffSerialList;
		Iterator operBuyoffSerialIt;
		Map operBuyoffSerialMap;
		String lotId;
		String serialId;
		// Only a placement that moves to a different operation rolls up the old one. A first
		// placement has no append-to operation, and a move to the same operation is compared by
		// int value, so neither does anything here.
		if ((appendToOperationKey != null) && (appendToOperationKey.intValue() != operationKey.intValue())) {

			// One START rollup runs for each lot and serial that has a buyoff at the old append-to
			// operation and step.
			operationBuyoffSerialList = buyoffDao.selectOperBuyoffSerial(orderId, appendToOperationKey, appendToStepKey);

			if (!operationBuyoffSerialList.isEmpty()) {
				operBuyoffSerialIt = operationBuyoffSerialList.listIterator();
				while (operBuyoffSerialIt.hasNext()) {
					operBuyoffSerialMap = (Map) operBuyoffSerialIt.next();
					lotId = (String) operBuyoffSerialMap.get("LOT_ID");
					serialId = (String) operBuyoffSerialMap.get("SERIAL_ID");
					buyoffRollup.rollUpBuyoff(orderId, appendToOperationKey, lotId, serialId, "START");

				}
			}
		}
	}

    protected Number processOperationTool(String discrepancyId, Number discrepancyLineNumber, String operationNumber, String stepNumber, Number operationKey, Number stepKey, String orderId, Number appendToOperationKey, Number appendToStepKey, String orientationFlag, String crossOrderFlag, String userName, String operationStatus) {

		List objectAndReferenceIdList;
		Iterator objectAndReferenceIdIterator;
		Map objectAndReferenceIdMap;
		String objectId;
		String referenceId;
		int recordsUpdated;

		List toolList;
		Iterator toolIterator;
		Map toolMap;
		String toolId;

		List serialOeprationInformation;
		Iterator serialOeprationIterator;
		Map serialOeprationMap;
		String lotId;
		String serialId;

		Number operationIteration;
		Number operationExecutionCount;

		objectAndReferenceIdList = dispositionDao.selectHtrefDiscItemTextByUrlPrefix(discrepancyId, discrepancyLineNumber, "MFI_5203A09C5BBE48ECE0440003BA041A64");

		objectAndReferenceIdIterator = objectAndReferenceIdList.listIterator();
		while (objectAndReferenceIdIterator.hasNext()) {
			objectAndReferenceIdMap = (Map) objectAndReferenceIdIterator.next();
			objectId = (String) objectAndReferenceIdMap.get("OBJECT_ID");
			referenceId = (String) objectAndReferenceIdMap.get("REF_ID");

			try {
				dispositionDao.updateOperationTool(operationKey, stepKey, operationNumber, stepNumber, userName, orderId, appendToOperationKey, appendToStepKey, objectId, orientationFlag, crossOrderFlag);
			} catch (DataIntegrityViolationException ex) {
				logger.debug(ex.getMessage(), ex);
				message.raiseError("MFI_29");
			}

			toolList = dispositionDao.selectTools(orderId, operationKey, stepKey, objectId);

			toolIterator = toolList.listIterator();
			while (toolIterator.hasNext()) {
				toolMap = (Map) toolIterator.next();
				toolId = (String) toolMap.get("TOOL_ID");

				// Tools whose operation is neither IN QUEUE nor ACTIVE lose their serial tool rows
				// at the old append-to location. Tools of a queued or active operation move those
				// rows to the new location.
				if (!StringUtils.equalsIgnoreCase(operationStatus, "IN QUEUE") && !StringUtils.equalsIgnoreCase(operationStatus, "ACTIVE")) {
					// When there is no append-to step, the -1 step key is substituted before the
					// delete. That key stays in appendToStepKey and is returned to the caller.
					if (appendToStepKey == null) {
						appendToStepKey = NumberUtils.INTEGER_MINUS_ONE;
					}
					dispositionDao.deleteSerialOperationTool(orderId, appendToOperationKey, appendToStepKey, toolId);

				} else {
					recordsUpdated = dispositionDao.updateSerialOperationTool(operationKey, stepKey, userName, orderId, toolId, appendToOperationKey, appendToStepKey);
					// If no serial tool row existed to move, one row is inserted per lot and
					// serial of the operation (step key -1). Each row keeps its iteration and
					// execution count and carries the text reference id.
					if (recordsUpdated == 0) {
						serialOeprationInformation = dispositionDao.selectSerialOepration(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
						serialOeprationIterator = serialOeprationInformation.listIterator();
						while (serialOeprationIterator.hasNext()) {
							serialOeprationMap = (Map) serialOeprationIterator.next();
							lotId = (String) serialOeprationMap.get("LOT_ID");
							serialId = (String) serialOeprationMap.get("SERIAL_ID");

							operationIteration = (Number) serialOeprationMap.get("OPER_ITERATION");
							operationExecutionCount = (Number) serialOeprationMap.get("OPER_EXE_COUNT");

							dispositionDao.insertSerialOperationTool(orderId, operationKey, stepKey, lotId, serialId, userName, operationIteration, operationExecutionCount, referenceId);
						}
					}
				}
			}
		}
		// The returned key may be the -1 substitute. The caller carries it into the later MM
		// object update and the buyoff rollup.
		return appendToStepKey;
	}
}
