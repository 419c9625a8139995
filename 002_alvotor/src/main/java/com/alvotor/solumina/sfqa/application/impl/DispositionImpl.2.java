package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfqa.application.DispositionParameter;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfwid.application.IDispositionInstruction;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class DispositionImpl implements IDisposition {
    private IDispositionDao dispositionDao = null;
    private IMessage message = null;
    private IDiscrepancyItem discrepancyItem = null;
	private IHtReferenceTextDao htReferenceTextDao = null;
	protected final Log logger =  LogFactory.getLog(DispositionImpl.class);
	private IDiscrepancyDao discrepancyDao = null;
	private IEvent event = null;
	
	@Reference private IDiscrepancy discrepancy = null;
	@Reference private IOperationDao operationDao = null;
	@Reference private IAlterationDao alterationDao = null;
	@Reference private IDispositionInstruction dispositionInstruction;
	@Reference private IOrderAlteration orderAlteration;
	
	/**
	 * Moves each item referenced from the discrepancy line to the new operation and step, then
	 * moves or deletes its serial rows by operation status. Returns the append-to step key, which
	 * becomes -1 once any serial row is deleted.
	 */
	protected Number processOperationItems(String discrepancyId,
			Number discrepancyLineNumber, String operationNumber,
			String stepNumber, Number operationKey, Number stepKey,
			String orderId, Number appendToOperationKey,
			Number appendToStepKey, String orientationFlag,
			String crossOrderFlag, String userName, String operationStatus) {
		List objectAndReferenceIdList = dispositionDao.selectHtrefDiscItemTextByUrlPrefix(discrepancyId, discrepancyLineNumber, "MFI_5204EA26C66E24D0E0440003BA041A64");

		Iterator objectAndReferenceIdIterator = objectAndReferenceIdList.listIterator();

		while (objectAndReferenceIdIterator.hasNext()) {
			Map objectAndReferenceIdMap = (Map) objectAndReferenceIdIterator.next();
			String objectId = (String) objectAndReferenceIdMap.get("OBJECT_ID");
			String referenceId = (String) objectAndReferenceIdMap.get("REF_ID");
			List serialFlags = dispositionDao.selectOperationItem(orderId, appendToOperationKey, appendToStepKey, objectId);
			// Serial rows already at the append-to location block orientation "D".
			if (!serialFlags.isEmpty() && StringUtils.equalsIgnoreCase(orientationFlag, "D")) {
				message.raiseError("MFI_5FF33450FE0B5404E0440003BA041A64");
			}
			// update disp_order_operation_item
			dispositionDao.updateOperationItem(operationKey, stepKey, operationNumber, stepNumber, userName, orderId, appendToOperationKey, appendToStepKey, objectId,
					orientationFlag, crossOrderFlag);

			List itemIdList = dispositionDao.selectItemId(orderId, operationKey, stepKey, objectId);

			Iterator itemIdIterator = itemIdList.listIterator();
			while (itemIdIterator.hasNext()) {
				Map itemIdMap = (Map) itemIdIterator.next();
				String itemId = (String) itemIdMap.get("PLND_ITEM_ID");
				String refDes = (String) itemIdMap.get("REF_DES");
				String partDataCollectionId = (String) itemIdMap.get("PART_DAT_COL_ID");
				// update serial data collection with new op/step number
				if (!StringUtils.equalsIgnoreCase(operationStatus, "IN QUEUE") && !StringUtils.equalsIgnoreCase(operationStatus, "ACTIVE")) {
					// A null append-to step key is replaced by -1, the operation-level key used by
					// the serial tables; the replaced value is returned so the caller sees the
					// same key.
					if (appendToStepKey == null) {
						appendToStepKey = NumberUtils.INTEGER_MINUS_ONE;
					}
					dispositionDao.deleteSerialOperationItem(orderId, appendToOperationKey, appendToStepKey, partDataCollectionId);
				} else {
					int recordsUpdated = dispositionDao.updateSerialOperationItem(operationKey, stepKey, userName, orderId, itemId, refDes, partDataCollectionId);
					// append serial data collection from original op/step
					if (recordsUpdated == 0) {
						List serialOeprationInformation = dispositionDao.selectSerialOepration(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
						Iterator serialOeprationIterator = serialOeprationInformation.listIterator();
						while (serialOeprationIterator.hasNext()) {
							Map serialOeprationMap = (Map) serialOeprationIterator.next();
							String lotId = (String) serialOeprationMap.get("LOT_ID");
							String serialId = (String) serialOeprationMap.get("SERIAL_ID");
							Number operationIteration = (Number) serialOeprationMap.get("OPER_ITERATION");
							Number operationExecutionCount = (Number) serialOeprationMap.get("OPER_EXE_COUNT");
							dispositionDao.insertSerialOperationItem(orderId, operationKey, stepKey, lotId, serialId, userName, operationIteration, operationExecutionCount, referenceId);
						}
					}
				}
			}
		}
		return appendToStepKey;
	}

	/**
	 * Same flow as processOperationItems, but for data collections; returns the append-to step
	 * key, set to -1 once a serial row is deleted.
	 */
	protected Number processOperationDataCollection(String discrepancyId,
			Number discrepancyLineNumber, String operationNumber,
			String stepNumber, Number operationKey, Number stepKey,
			String orderId, Number appendToOperationKey,
			Number appendToStepKey, String orientationFlag,
			String crossOrderFlag, String userName, String operationStatus) {
		List objectAndReferenceIdList = dispositionDao.selectHtrefDiscItemTextByUrlPrefix(discrepancyId, discrepancyLineNumber, "MFI_1184");

		Iterator objectAndReferenceIdIterator = objectAndReferenceIdList.listIterator();

		while (objectAndReferenceIdIterator.hasNext()) {
			Map objectAndReferenceIdMap = (Map) objectAndReferenceIdIterator.next();
			String objectId = (String) objectAndReferenceIdMap.get("OBJECT_ID");
			String referenceId = (String) objectAndReferenceIdMap.get("REF_ID");
			dispositionDao.updateOperationDataCollection(operationKey, stepKey, operationNumber, stepNumber, userName, orderId, appendToOperationKey, appendToStepKey, objectId,
					orientationFlag, crossOrderFlag);
			List dataCollectionIdList = dispositionDao.selectDataCollectionId(orderId, operationKey, stepKey, objectId);

			Iterator dataCollectionIdIterator = dataCollectionIdList.listIterator();
			while (dataCollectionIdIterator.hasNext()) {
				Map dataCollectionIdMap = (Map) dataCollectionIdIterator.next();
				String dataCollectionId = (String) dataCollectionIdMap.get("DAT_COL_ID");
				if (!StringUtils.equalsIgnoreCase(operationStatus, "IN QUEUE") && !StringUtils.equalsIgnoreCase(operationStatus, "ACTIVE")) {
					if (appendToStepKey == null) {
						appendToStepKey = NumberUtils.INTEGER_MINUS_ONE;
					}
					dispositionDao.deleteSerialOperationDataCollection(orderId, appendToOperationKey, appendToStepKey, dataCollectionId);
				} else {
					int recordsUpdated = dispositionDao.updateSerialOperationDataCollection(operationKey, stepKey, userName, orderId, dataCollectionId);
					if (recordsUpdated == 0) {
						List serialOeprationInformation = dispositionDao.selectSerialOepration(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
						Iterator serialOeprationIterator = serialOeprationInformation.listIterator();
						while (serialOeprationIterator.hasNext()) {
							Map serialOeprationMap = (Map) serialOeprationIterator.next();
							String lotId = (String) serialOeprationMap.get("LOT_ID");
							String serialId = (String) serialOeprationMap.get("SERIAL_ID");
							Number operationIteration = (Number) serialOeprationMap.get("OPER_ITERATION");
							Number operationExecutionCount = (Number) serialOeprationMap.get("OPER_EXE_COUNT");
							dispositionDao.insertSerialOperationDataCollection(orderId, operationKey, stepKey, lotId, serialId, userName, operationIteration, operationExecutionCount, referenceId);
						}
					}
				}
			}
		}
		return appendToStepKey;
	}

	/**
	 * Consumes the given iterator; it is exhausted afterwards. Unlike the item and data collection
	 * paths, the -1 substitute is local, so appendToStepKey is passed on unchanged to the update,
	 * insert and final delete.
	 */
	protected void processOperationBuyoff(String operationNumber,
			String stepNumber, Number operationKey, Number stepKey,
			String orderId, Number appendToOperationKey,
			Number appendToStepKey, String crossOrderFlag, String userName,
			String operationStatus, Iterator objectAndReferenceIdIterator) {
		while (objectAndReferenceIdIterator.hasNext()) {
			Map objectAndReferenceIdMap = (Map) objectAndReferenceIdIterator.next();
			String referenceId = (String) objectAndReferenceIdMap.get("REF_ID");
			dispositionDao.insertOperationBuyoff(operationKey, stepKey, operationNumber, stepNumber, orderId, appendToOperationKey, appendToStepKey, referenceId, crossOrderFlag);
			if (!StringUtils.equalsIgnoreCase(operationStatus, "IN QUEUE") && !StringUtils.equalsIgnoreCase(operationStatus, "ACTIVE")) {
				// A copy is used so that later calls in this loop still get the original, possibly
				// null, step key.
				Number tempAppendToStepKey = appendToStepKey;
				if (tempAppendToStepKey == null) {
					tempAppendToStepKey = NumberUtils.INTEGER_MINUS_ONE;
				}
				htReferenceTextDao.deleteSerialOperationBuyoff(referenceId, orderId, appendToOperationKey, tempAppendToStepKey);
			} else {
				int recordsUdapted = dispositionDao.updateSerialOperationBuyoff(operationKey, stepKey, userName, orderId, appendToOperationKey, appendToStepKey, referenceId);
				if (recordsUdapted == 0) {
					List serialOeprationInformation = dispositionDao.selectSerialOepration(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
					Iterator serialOeprationIterator = serialOeprationInformation.listIterator();
					while (serialOeprationIterator.hasNext()) {
						Map serialOeprationMap = (Map) serialOeprationIterator.next();
						String lotId = (String) serialOeprationMap.get("LOT_ID");
						String serialId = (String) serialOeprationMap.get("SERIAL_ID");
						Number operationIteration = (Number) serialOeprationMap.get("OPER_ITERATION");
						Number operationExecutionCount = (Number) serialOeprationMap.get("OPER_EXE_COUNT");
						dispositionDao.insertSerialOperationBuyoff(orderId, operationKey, stepKey, lotId, serialId, userName, "PENDING", operationIteration, operationExecutionCount,
								appendToOperationKey, appendToStepKey, referenceId);
					}
				}
			}
			// Runs for every reference, whatever the status, after the buyoff has been copied to
			// the new location.
			htReferenceTextDao.deleteOperationBuyoff(orderId, appendToOperationKey, appendToStepKey, referenceId);
		}
	}

	protected String selectOperDescriptionAndRaiseErrorForReferenceStdOper(
			String discrepancyId, Number discrepancyLineNumber,
			Number operationKey) {
		String operationStatus = null;
		String operationObjectId = null;

		try {

			// Reads at operation level (step key -1); an empty result means the operation was not
			// found and raises an error, and an operation made from a standard operation is
			// rejected.
			Map operationDescriptionMap = dispositionDao.selectOperationDescription(discrepancyId, discrepancyLineNumber, operationKey, NumberUtils.INTEGER_MINUS_ONE);
			operationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
			operationObjectId = (String) operationDescriptionMap.get("STDOPER_OBJECT_ID");
			if (StringUtils.isNotEmpty(operationObjectId)) {
				message.raiseError("MFI_81712");
			}

		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(),exception);
			message.raiseError("MFI_18");
		}
		return operationStatus;
	}

	protected boolean updateDiscItemAppendToStepNo(String discrepancyId, Number discrepancyLineNumber, String stepNumber, Number operationKey, Number stepKey, Number appendToOperationKey, Number appendToStepKey, String newTextType) {
		boolean isOnlyTextUpdated = false;
		if (appendToOperationKey != null && operationKey != null && appendToOperationKey.longValue() == operationKey.longValue()) {
			// A null stepKey means the operation itself, which matches an append-to step key of
			// -1; a non-null stepKey must equal the append-to step key exactly.
			if (appendToStepKey != null && ((stepKey == null && appendToStepKey.intValue() == -1) || ((stepKey != null) && (stepKey.longValue() == appendToStepKey.longValue())))) {
				// Appending to the same operation and step is only allowed as a text-type change;
				// otherwise the error is raised.
				if (newTextType != null) {
					dispositionDao.updateDiscrepancyItemAppendToStepNumber(stepNumber, discrepancyId, discrepancyLineNumber);
					isOnlyTextUpdated = true;
				}
				if (!isOnlyTextUpdated) {
					message.raiseError("MFI_2E3EF914A9192310E0440003BA041A64");
				}
			}
		}
		return isOnlyTextUpdated;
	}

	/**
	 * Returns the text type to use: the header or non-header form of the existing disposition text
	 * type, or the caller's newTextType when no matching text exists.
	 */
	protected String selectDiscItemTextToModifyDiscItemText(
			String discrepancyId, Number discrepancyLineNumber, String blockType,
			String newTextType, String userName) {
		String textTypeExpression = "%DISP_%";
		String textType = null;
		try {
			textType = discrepancyDao.selectDiscrepancyItemTextType(discrepancyId, discrepancyLineNumber, textTypeExpression);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(),e);
		}

		if (textType != null) {
			boolean hasPrefix = textType.startsWith("HEADER");
			boolean isHeader = "HEADER".equalsIgnoreCase(blockType);
			// Moves the disposition text type between header and footer form so it matches the
			// block type; if the type already matches the block, newTextType keeps the caller's
			// value.
			if (!hasPrefix && isHeader) {
				newTextType = "HEADER_" + textType;
			} else if (hasPrefix && !isHeader) {
				// Strips "HEADER" plus one separator character, e.g. "HEADER_DISP_X" becomes
				// "DISP_X"; this assumes a single separator follows the prefix, as built by the
				// branch above.
				newTextType = textType.substring("HEADER".length() + 1);
			} else if (hasPrefix && isHeader) {
				newTextType = textType;
			}

			// The new row is inserted and hypertext references are repointed before the old row is
			// deleted, so the text always exists under at least one type while references move.
			if ((newTextType != null) && (!StringUtils.equalsIgnoreCase(newTextType, textType))) {
				String text = discrepancyDao.selectText(discrepancyId, discrepancyLineNumber, textType);
				discrepancyDao.insertDiscrepancyItemText(discrepancyId, discrepancyLineNumber, newTextType, userName, text);
				htReferenceTextDao.updateDiscrepancyItemHyperTextType(newTextType, discrepancyId, discrepancyLineNumber, textType);
				// Delete original discrepancy item text
				discrepancyDao.deleteDiscrepancyItemText(discrepancyId, discrepancyLineNumber, textType);
			}
		}
		return newTextType;
	}
	
	protected void validateMandatoryFields(String operationNumber,
			String stepNumber) {
		if (operationNumber == null) {
			message.raiseError("MFI_50009");
		}
		if (stepNumber == null) {
			message.raiseError("MFI_58D9AFA938FA1A2FE0440003BA041A64");
		}
	}	
	
	/**
	 * Runs only when both the new and old append-to operation numbers are set and differ (ignoring
	 * case); the old alteration is auto-completed before a new "Append to Operation" instruction
	 * starts.
	 */
	protected void completeAppendToOldOperAlterationToStartNewOperAlteration(
			String discrepancyId, Number discrepancyLineNumber,
			String operationNumber, Map discrepancyItemInformation,
			String oldAppendToOperationNumber, Number operationKey
			) {
		// if a new operation is appended, complete previous operation alteration
		if (StringUtils.isNotEmpty(oldAppendToOperationNumber) && (!StringUtils.equalsIgnoreCase(operationNumber, oldAppendToOperationNumber)) && StringUtils.isNotEmpty(operationNumber)) {
			String dispositionOrderId = (String) discrepancyItemInformation.get("DISP_ORDER_ID");
			String oldAlterationId = (String) discrepancyItemInformation.get("ALT_ID");
			validateAppendToOperation(operationKey, dispositionOrderId);
			String existingAlterationTaskId = alterationDao.selectAlterationTaskId(dispositionOrderId, oldAlterationId);
			orderAlteration.completeAlteration(existingAlterationTaskId, "Y", "Auto-close order alteration due to change in Operation No of Disposition Alteration");
			dispositionInstruction.startInstrDisposition(discrepancyId, discrepancyLineNumber, "Append to Operation", null, null, NumberUtils.INTEGER_MINUS_ONE, null);
		}
	}

	/**
	 * Only operations with auto-complete flag "Y" are checked; any data collection, buyoff, item
	 * or tool on them raises the error. The checks stop at the first one found.
	 */
	protected void validateAppendToOperation(Number operationKey,
			 String orderId){
		boolean dispostionInstExists = false;
		String newAutoCompleteFlag =  operationDao.selectAutoCompleteFlag(orderId , operationKey, NumberUtils.INTEGER_MINUS_ONE);	
		if ("Y".equals(newAutoCompleteFlag)){
				
		if (operationDao.selectOperationDataCollectionExists(orderId,
				operationKey) ){
				dispostionInstExists=true;}
		else if (operationDao.selectOperationBuyoffExists(orderId,
					operationKey)){
					dispostionInstExists=true;}
		else if (operationDao.selectOperationItemsExists(orderId,
					operationKey)){
					dispostionInstExists=true;}	
		else if (operationDao.selectOperationToolExists(orderId,
					operationKey)){
					dispostionInstExists=true;}
		}	
		if (dispostionInstExists){
					message.raiseError("MFI_61A3E481E5BE4A998A74754E96B341BF");
		}
		
	}
	
	public void updatePlacement(DispositionParameter param) {
		updatePlacement(param, null);
	}

	@Override
	public void updatePlacement(DispositionParameter param, String calledFrom) {
		String discrepancyId = param.getDiscrepancyId();
		Number discrepancyLineNumber = param.getDiscrepancyLineNumber();
		String orderNumber = param.getOrderNumber();
		String operationNumber = param.getOperationNumber();
		String stepNumber = param.getStepNumber();
		updatePlacement(discrepancyId, discrepancyLineNumber, orderNumber, operationNumber, stepNumber, calledFrom);
	}
	
	@Override
	public void generateTask(String fromTaskId, String toTaskId, String queueType){
		List dispositionTaskList = dispositionDao.selectDispositionTask(fromTaskId);

		Iterator dispositionTaskIterator = dispositionTaskList.listIterator();

		if (dispositionTaskIterator.hasNext()) {
			Map dispositionTaskMap = (Map) dispositionTaskIterator.next();
			String discrepancyId = (String) dispositionTaskMap.get("DISC_ID");
			Number discreapancyLineNumber = (Number) dispositionTaskMap.get("DISC_LINE_NO");
			dispositionDao.insertDispositionTask(discrepancyId, discreapancyLineNumber, toTaskId, ContextUtil.getUsername(), StringUtils.upperCase("In Process"));
			discrepancyItem.updateStatus(discrepancyId, discreapancyLineNumber, queueType);
		}
	}

	/**
	 * Block status rows are reset to match the requested instruction type; the work instruction
	 * block is always deleted and is created again as PENDING only for APPEND types.
	 */
	public void startInstrDispositionPre(String discrepancyId, Number discrepancyLineNumber, String dispositionInstructionType, String workFlow) {
		Map discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);
		String dispositionInstrType = (String) discrepancyItemInformationMap.get("DISP_INSTR_TYPE");
		String dispositionOrderId = (String) discrepancyItemInformationMap.get("DISP_ORDER_ID");
		if (!StringUtils.contains(StringUtils.upperCase(dispositionInstructionType), "APPEND")) {
			discrepancyDao.deleteDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Work Instruction");
		}
		
		if (!StringUtils.equalsIgnoreCase(dispositionInstructionType, dispositionInstrType)) {
			String dispositionType = (String) discrepancyItemInformationMap.get("DISP_TYPE");
			String discrepancyType = (String) discrepancyItemInformationMap.get("DISC_TYPE");
			String dispositionInstructionFlag = null;
			if (StringUtils.isNotEmpty(dispositionType)) {
				Map dispositionTypeMap = discrepancyDao.selectDispositionTypeInformation(dispositionType, discrepancyType);
				dispositionInstructionFlag = (String) dispositionTypeMap.get("DISP_INSTR_FLAG");
			}

			if (StringUtils.equalsIgnoreCase(dispositionInstructionFlag, "Y")) {
				// A unique constraint violation means the block row already exists, so it is
				// updated to PENDING instead of inserted.
				try {
					discrepancyDao.insertDefaultBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Instructions", "PENDING", null);
				} catch (DataIntegrityViolationException e) {
					logger.debug(e.getMessage(),e);
					discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Instructions", "PENDING");
				}
			} else {
				discrepancyDao.deleteDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Instructions");
			}
		}

		// Runs when the instruction type changes or no disposition order exists yet; the
		// discrepancy line must have at least one serial.
		if (!StringUtils.equalsIgnoreCase(dispositionInstructionType, dispositionInstrType) || (StringUtils.isEmpty(dispositionOrderId))) {
			int count = discrepancyDao.selectDiscrepancyItemSerialCount(discrepancyId, discrepancyLineNumber);
			if (count == 0) {
				message.raiseError("MFI_9A85B1EEB2114ABBADC35B3C2BE5E1AB");
			}
			dispositionInstruction.startInstrDispositionPre(discrepancyId, discrepancyLineNumber, dispositionInstructionType, "FOOTER", workFlow);
		}

		discrepancyDao.deleteDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Work Instruction");

		if (StringUtils.contains(StringUtils.upperCase(dispositionInstructionType), "APPEND")) {
			discrepancyDao.insertDefaultBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Work Instruction", "PENDING", null);
			event.scrollTo("LabelProposedDispositionActionWithArrow", "Top");
		}		
	}	
}
