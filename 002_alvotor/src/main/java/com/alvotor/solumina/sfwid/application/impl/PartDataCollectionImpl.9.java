package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfqa.dao.IComponentDispositionTypeDao;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.application.ISerial;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection {
	private final Log logger = LogFactory.getLog(this.getClass());

	@Reference
	private ISerial serial;
	@Reference
	private IComponentDispositionTypeDao componentDispositionTypeDao = null;

	/**
	 * Inserts an entry into the as worked BOM and registers its part
	 * quantity information.
	 *
	 * @return the as worked BOM remove flag
	 */
	protected String insertAsWorkedBom(PartDataCollectionBatch batch, PartDataCollectionRow row, Map parentSerialInformation, String orderId, Number operationKey, Number stepKey, String key, String orderNumber, String parentSerialId, String parentSerialNumber, String parentLotId, String parentLotNumber, String operationNumber, String stepNumber, String findNumber, String uom, String itemType, String itemSubtype, String uidItemFlag, String uidEntryName, String uidComposite, Date tempExpirationDate, Date tempOptionalDataCollection4Value, Number orderQuantity) {
		String asWorkedBomId = serialDao.selectNextSerialSequence();
		// This method always writes and returns "U" as the remove flag; callers that need "Y"
		// decide that through isRemoveFlagNeedToSetYes.
		String removeFlag = "U";

		Number[] operationExecutionCount = new Number[1];
		Number operationIteration = 1;
		// The iteration and execution count come from the parent serial only for non-serial orders
		// or for serial orders with a quantity of exactly 1; otherwise the iteration stays 1 and
		// the execution count stays null.
		if ((StringUtils.equalsIgnoreCase((String) ((Map) batch.ordersetMap.get(key)).get("ORDER_SERIAL_FLAG"), "Y") && ((orderQuantity != null) && (orderQuantity.doubleValue() == 1d))) || StringUtils.equalsIgnoreCase((String) ((Map) batch.ordersetMap.get(key)).get("ORDER_SERIAL_FLAG"), "N")) {
			operationIteration = (Number) parentSerialInformation.get("OPER_ITERATION");
			operationExecutionCount[0] = (Number) parentSerialInformation.get("OPER_EXE_COUNT");
		}
		//Insert the As Worked BOM information
		if (StringUtils.isNotEmpty(row.expirationDate)) {
			// A row date that does not parse is only logged at debug level, and the expiration
			// date passed in by the caller is kept and written instead.
			try {
				tempExpirationDate = SoluminaUtils.parseDate(row.expirationDate);
			} catch (ParseException exception) {
				logger.debug(exception.getMessage(), exception);
			}
		}
		serialDao.insertAsWorkedBom(asWorkedBomId, batch.userName, orderId, orderNumber, operationKey, operationNumber, row.referenceDesignator, row.assignedItemId, row.plannedItemId, row.componentLotId, row.componentSerialId, (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_ITEM_ID"), parentSerialId, parentLotId, row.installedPartNumber, itemType, itemSubtype, row.installedPartChange, row.installedPartTitle, row.actualQuantity, row.componentLotNumber, row.componentSerialNumber, findNumber, row.spoolNumber, tempExpirationDate, row.optionalDataCollection1Value, row.optionalDataCollection2Value, row.optionalDataCollection3Value, tempOptionalDataCollection4Value, removeFlag, "REMOVED", (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_PART_NUMBER"), parentLotNumber, parentSerialNumber, row.comments, stepKey, stepNumber, uom, operationIteration, operationExecutionCount[0], row.ucfAsWorkedBomVch1, row.ucfAsWorkedBomVch2, row.ucfAsWorkedBomVch3, row.ucfAsWorkedBomVch4, row.ucfAsWorkedBomVch5, row.ucfAsWorkedBomVch6, row.ucfAsWorkedBomVch7, row.ucfAsWorkedBomVch8, row.ucfAsWorkedBomVch9, row.ucfAsWorkedBomVch10, row.ucfAsWorkedBomVch11, row.ucfAsWorkedBomVch12, row.ucfAsWorkedBomVch13, row.ucfAsWorkedBomVch14, row.ucfAsWorkedBomVch15, row.ucfAsWorkedBomNum1, row.ucfAsWorkedBomNum2, row.ucfAsWorkedBomNum3, row.ucfAsWorkedBomNum4, row.ucfAsWorkedBomNum5, row.ucfAsWorkedBomDate1, row.ucfAsWorkedBomDate2, row.ucfAsWorkedBomDate3, row.ucfAsWorkedBomDate4, row.ucfAsWorkedBomDate5, row.ucfAsWorkedBomFlag1, row.ucfAsWorkedBomFlag2, row.ucfAsWorkedBomFlag3, row.ucfAsWorkedBomFlag4, row.ucfAsWorkedBomFlag5, row.ucfAsWorkedBomVch2551, row.ucfAsWorkedBomVch2552, row.ucfAsWorkedBomVch2553, row.ucfAsWorkedBomVch40001, row.ucfAsWorkedBomVch40002, uidItemFlag, uidEntryName, uidComposite, row.partDataCollectionId, row.uidLabel, row.constructType, row.installedPartSecurityGroup, row.removeFromPart, row.removeFromPartSerialNo, row.removeFromPartLotNo, batch.isAckAll);
		// The row keeps the generated BOM id so later steps for the same row can refer to the
		// inserted entry.
		row.asWorkedBomId = asWorkedBomId;
		// Registers the row in the batch part quantity map under the same order, parent lot,
		// parent serial, iteration and remove flag that were just written, so later quantity
		// checks see this entry.
		PartQuantityInfo.getOrCreate(batch.partQuantities, orderId, parentLotId, parentSerialId, row.partDataCollectionId, operationIteration, removeFlag);
		return removeFlag;
	}

	/**
	 * Returns true for every "REM" call whatever the part action; "ACK", "ACKA" and
	 * "OVERRIDE_SKIP" calls return true only when the part action is "REMOVE". The && binds
	 * tighter than the ||, which gives this grouping.
	 */
	protected boolean isRemoveFlagNeedToSetYes(PartDataCollectionRow row, String partAction) {
		return "REM".equals(row.calledFrom) || ("ACK".equals(row.calledFrom) || "ACKA".equals(row.calledFrom) || StringUtils.upperCase("Override_Skip").equals(row.calledFrom)) && "Remove".toUpperCase().equals(partAction);
	}

	/**
	 * Records the staging location only when the row has one. The installed part number replaces
	 * the planned one only when both the installed number and its change are present.
	 */
	protected void insertStagingLocation(PartDataCollectionRow row, String plannedPartNumber) {
		if (StringUtils.isNotEmpty(row.stagingLocation)) {
			if ((StringUtils.isNotEmpty(row.installedPartNumber)) && (StringUtils.isNotEmpty(row.installedPartChange))) {
				plannedPartNumber = row.installedPartNumber;
			}
			serial.insertStagingLocation(plannedPartNumber, row.componentSerialNumber, row.componentLotNumber, row.stagingLocation, row.actualQuantity);
		}
	}

	/**
	 * Only a "REMOVE" part action can produce a disposition event. The event is generated when the
	 * remove action is flagged as scrap, return to vendor or return to inventory.
	 */
	protected void generateItemDispositionEventWhenPartActionRemove(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, Number operationKey, Number stepKey, String key, String orderNumber, String parentSerialNumber, String parentLotNumber, String operationNumber, String partAction, String removeAction, String dispositionPartDatColId, String currentAsWorkedBomId, List discrepancyList) {
		if (StringUtils.upperCase("Remove").equals(partAction)) {
			//Look up the remove action flags and generate a disposition event
			//when the part is scrapped or returned to vendor/inventory
			String scrapFlag = "N";
			String returnToVendorFlag = "N";
			String returnToInventoryFlag = "N";
			String requiredExtProcessingFlag = "N";
			String dispostionFlag = "N";
			// Without a current BOM id or a remove action, every flag stays "N", so no event is
			// raised.
			if (!((currentAsWorkedBomId == null) || (removeAction == null))) {
				try {
					Map removeActionFlagsMap = serialDao.selectRemoveActionFlags(removeAction);
					scrapFlag = (String) removeActionFlagsMap.get("SCRAP_FLAG");
					returnToVendorFlag = (String) removeActionFlagsMap.get("RETURN_TO_VENDOR");
					returnToInventoryFlag = (String) removeActionFlagsMap.get("RETURN_TO_INVENTORY_FLAG");
					requiredExtProcessingFlag = (String) removeActionFlagsMap.get("REQUIRE_EXT_PROCESSING_FLAG");
					dispostionFlag = (String) removeActionFlagsMap.get("DISP_INSTR_FLAG");
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
			}
			if (("Y".equals(scrapFlag)) || ("Y".equals(returnToVendorFlag)) || ("Y".equals(returnToInventoryFlag))) {

				serial.generateItemDispositionEvent(row.assignedItemId, row.installedPartNumber, row.installedPartChange, row.installedPartTitle, row.actualQuantity, scrapFlag, orderId, operationKey, stepKey, batch.referenceId, row.componentSerialNumber, row.componentLotNumber, row.referenceDesignator, parentSerialNumber, parentLotNumber, row.spoolNumber, (String) ((Map) batch.ordersetMap.get(key)).get("EXTERNAL_ERP_ORDER_NO"), orderNumber, operationNumber, returnToVendorFlag, returnToInventoryFlag, dispositionPartDatColId, discrepancyList, requiredExtProcessingFlag, dispostionFlag, row.ucfAsWorkedBomVch13, row.ucfAsWorkedBomVch14, row.ucfAsWorkedBomVch15, row.partLineNo, (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_ITEM_ID"));
			}
		}
	}

	/**
	 * For a "REM" call that removes a tracked component (serial, lot or spool), the parent part it
	 * is removed from is resolved when the row does not name one. Otherwise a remove of an
	 * untracked or data-collected part either marks the reference designator as removed or
	 * defaults the parent to the order's own part.
	 */
	protected void partDataCollectionWithPartActionRemove(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, String parentSerialId, String parentSerialNumber, String parentLotId, String parentLotNumber, String partAction, String serialFlag, String lotFlag, String expirationFlag, String orientationFlag, String optionalDataCollection1Flag, String optionalDataCollection2Flag, String optionalDataCollection3Flag, String optionalDataCollection4Flag) {
		if ((("REM".equals(row.calledFrom)) && (StringUtils.upperCase("Remove").equals(partAction)) && ((!"N/A".equals(row.componentSerialNumber)) || (!"N/A".equals(row.componentLotNumber)) || (!StringUtils.isEmpty(row.spoolNumber))))) {
			if (StringUtils.isEmpty(row.removeFromPart)) {
				// The order set map is keyed by orderId_operationKey_stepKey; this entry must
				// already exist or the cast result is null and the lookup fails.
				List parentPartList = serialDao.selectParentPartList(row.installedPartNumber, row.componentSerialNumber, row.componentLotNumber, row.spoolNumber, row.referenceDesignator, (String) ((Map) batch.ordersetMap.get(orderId + "_" + row.operationKey + "_" + row.stepKey)).get("ORDER_PART_NUMBER"), parentSerialId, parentLotId);
				// With exactly one candidate parent, it is copied onto the row. With none, the row
				// is left unchanged. With several, an error is raised, and its message depends on
				// the orientation flag.
				if (parentPartList.size() == 1) {
					Iterator parentPartIterator = parentPartList.iterator();
					Map parentPart = (Map) parentPartIterator.next();
					row.removeFromPart = (String) parentPart.get("PARENT_PART_NO");
					row.removeFromPartSerialNo = (String) parentPart.get("PARENT_SERIAL_NO");
					row.removeFromPartLotNo = (String) parentPart.get("PARENT_LOT_NO");
				} else if (parentPartList.size() > 1) {
					if ("D".equals(orientationFlag)) {
						message.raiseError("MFI_118EB7C1E2F94805B6F5D3DE1E562252");
					} else {
						message.raiseError("MFI_8AAA8C6285174EE2AF4F12C4EA87F174");
					}
				}
			}
		} else if ((StringUtils.upperCase("Remove").equals(partAction)) && (("Y".equals(expirationFlag)) || ("Y".equals(optionalDataCollection1Flag)) || ("Y".equals(optionalDataCollection2Flag)) || ("Y".equals(optionalDataCollection3Flag)) || ("Y".equals(optionalDataCollection4Flag)) || (("N".equals(serialFlag)) && ("N".equals(lotFlag))))) {
			// "N/A" means no reference designator, so the parent defaults to the order part with
			// the parent serial and lot numbers.
			if (!"N/A".equals(row.referenceDesignator)) {
				serialDao.updateRemoveFlag("Y", batch.userName, orderId, row.referenceDesignator);
			} else {
				row.removeFromPart = (String) ((Map) batch.ordersetMap.get(orderId + "_" + row.operationKey + "_" + row.stepKey)).get("ORDER_PART_NUMBER");
				row.removeFromPartSerialNo = parentSerialNumber;
				row.removeFromPartLotNo = parentLotNumber;
			}
		}
	}

	protected String getShowMessageRaisedWhenSerialPartNotRemoved(PartDataCollectionBatch batch, PartDataCollectionRow row, String showMessageRaised, String orderId, String orderNumber, String parentSerialNumber, String parentLotNumber, String operationNumber, String stepNumber, String partAction, String plannedPartNumber, String plannedPartChange, String serialFlag, String lotFlag, String currentAsWorkedBomId) {
		String currentOrderId = orderId;
		String currentOrderNumber = orderNumber;
		Number currentOperationKey = row.operationKey;
		Number currentStepKey = row.stepKey;
		String currentAssignedItemId = row.assignedItemId;
		String currentReferenceDesignator = row.referenceDesignator;
		String asWorkedBomSerialNumber = row.componentSerialNumber;
		String asWorkedBomLotNumber = row.componentLotNumber;
		String currentPlannedPartNumber = plannedPartNumber;
		String currentPlannedPartChange = plannedPartChange;
		String currentAssignedPartNumber = row.installedPartNumber;
		String currentAssignedPartChange = row.installedPartChange;

		String partDcAction = "Insert";
		// The && binds tighter than the ||: any "REMOVE" action counts as a removal, and so does a
		// "REM" call whose action is "USE" or "REFERENCE". Every other case is an insert.
		if ((StringUtils.upperCase("Remove").equals(partAction)) || ("REM".equals(row.calledFrom)) && (("USE".equals(partAction)) || ("Reference".toUpperCase().equals(partAction)))) {
			partDcAction = "Remove";
		}
		// The serial and lot numbers are passed twice, once as the BOM values and once as the
		// current component values.
		String tempResusedSerialMsg = serial.preUpdateReusedSerialHold(currentOrderId, currentOrderNumber, operationNumber, stepNumber, currentOperationKey, currentStepKey, currentAssignedItemId, currentReferenceDesignator, asWorkedBomSerialNumber, asWorkedBomLotNumber, asWorkedBomSerialNumber, asWorkedBomLotNumber, currentAsWorkedBomId, parentSerialNumber, parentLotNumber, currentPlannedPartNumber, currentPlannedPartChange, currentAssignedPartNumber, currentAssignedPartChange, serialFlag, lotFlag, partDcAction, row.partDataCollectionId, batch, row);
		// Messages are joined with ";". For example "A" and "B" give "A;B". An empty new message
		// leaves the existing one unchanged.
		if ((StringUtils.isNotEmpty(tempResusedSerialMsg)) && (StringUtils.isNotEmpty(showMessageRaised))) {
			//If there is a  message from the first error message then append it before
			//the second message.
			showMessageRaised = showMessageRaised + ";" + tempResusedSerialMsg;
		} else if (StringUtils.isNotEmpty(tempResusedSerialMsg)) {
			showMessageRaised = tempResusedSerialMsg;
		}
		return showMessageRaised;
	}

	/**
	 * Sorts the discrepant components affected by a removal into the batch scrap list or the
	 * non-scrap list by the component disposition scrap flag. Returns the reject component list
	 * only for untracked parts (lot and serial flags both "N"); otherwise it returns null.
	 */
	protected List addCompPartWithRemoveAction(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, String parentSerialNumber, String parentLotNumber, String partAction, String itemType, String itemSubtype, String serialFlag, String lotFlag, String spoolFlag, String expirationFlag, String removeAction) {

		List discrepancyList = null;
		if ((StringUtils.upperCase("Remove").equals(partAction)) && ("REM".equals(row.calledFrom) && (("Y".equals(lotFlag)) || ("Y".equals(serialFlag))))) {
			// Empty component lot or serial numbers are looked up as "N/A".
			List discComponentPartList = serialDao.selectDiscComponentPartInformation(orderId, row.assignedItemId, parentLotNumber, parentSerialNumber, StringUtils.defaultIfEmpty(row.componentLotNumber, "N/A"), StringUtils.defaultIfEmpty(row.componentSerialNumber, "N/A"), row.referenceDesignator);
			String compScrapFlag = "N";
			if (!StringUtils.isEmpty(removeAction)) {
				try {
					// A remove action with no disposition row leaves the scrap flag at "N", so the
					// components go to the non-scrap list.
					Map componentFlagsMap = componentDispositionTypeDao.selectComonentDispositionFlags(removeAction);
					compScrapFlag = (String) componentFlagsMap.get("SCRAP_FLAG");
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
			}
			if (discComponentPartList.size() > 0) {
				Iterator discCompPartIterator = discComponentPartList.listIterator();
				while (discCompPartIterator.hasNext()) {
					Map discCompPartMap = (Map) discCompPartIterator.next();
					// Each returned row map is enriched in place with the component and row
					// context before it is queued.
					discCompPartMap.put("COMP_SCRAP_FLAG", compScrapFlag);
					discCompPartMap.put("COMP_SERIAL_FLAG", serialFlag);
					discCompPartMap.put("COMP_LOT_FLAG", lotFlag);
					discCompPartMap.put("COMP_ITEM_TYPE", itemType);
					discCompPartMap.put("COMP_ITEM_SUB_TYPE", itemSubtype);
					discCompPartMap.put("COMP_REF_DES", row.referenceDesignator);
					discCompPartMap.put("COMP_ACTUAL_QTY", row.actualQuantity);
					discCompPartMap.put("REMOVE_ACTION", removeAction);
					discCompPartMap.put("PART_DAT_COL_ID", row.partDataCollectionId);
					discCompPartMap.put("ORDER_ID", orderId);
					discCompPartMap.put("OPER_KEY", row.operationKey);
					discCompPartMap.put("STEP_KEY", row.stepKey);
					if ("Y".equals(compScrapFlag)) {
						batch.compPartWithRemoveActionScrap.add(discCompPartMap);
					} else {
						batch.compPartWithRemoveAction.add(discCompPartMap);
					}
				}
			}
		}
		// Applies to "REM", "ACK" and "ACKA" calls; "OVERRIDE_SKIP" is not included here, unlike
		// isRemoveFlagNeedToSetYes.
		if (((StringUtils.upperCase("Remove").equals(partAction)) && (("REM".equals(row.calledFrom)) || ("ACK".equals(row.calledFrom)) || ("ACKA".equals(row.calledFrom))) && (("N".equals(lotFlag)) && ("N".equals(serialFlag))))) {
			discrepancyList = serialDao.selectRejectComponentExists(orderId, row.assignedItemId, parentLotNumber, parentSerialNumber, "N", "N", expirationFlag, spoolFlag, row.referenceDesignator);
			String compScrapFlag = "N";
			if (!StringUtils.isEmpty(removeAction)) {
				try {
					Map componentFlagsMap = componentDispositionTypeDao.selectComonentDispositionFlags(removeAction);
					compScrapFlag = (String) componentFlagsMap.get("SCRAP_FLAG");
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
			}
			// Any number of reject matches queues a single entry built from the row itself, not
			// one entry per match.
			if (discrepancyList.size() > 0) {
				Map discCompPartMap = new HashMap();
				discCompPartMap.put("COMP_SCRAP_FLAG", compScrapFlag);
				discCompPartMap.put("COMP_SERIAL_FLAG", serialFlag);
				discCompPartMap.put("COMP_LOT_FLAG", lotFlag);
				discCompPartMap.put("COMP_ITEM_TYPE", itemType);
				discCompPartMap.put("COMP_ITEM_SUB_TYPE", itemSubtype);
				discCompPartMap.put("COMP_REF_DES", row.referenceDesignator);
				discCompPartMap.put("COMP_ACTUAL_QTY", row.actualQuantity);
				discCompPartMap.put("PART_NO", row.installedPartNumber);
				discCompPartMap.put("PART_CHG", row.installedPartChange);
				discCompPartMap.put("SERIAL_ID", row.componentSerialId);
				discCompPartMap.put("LOT_ID", row.componentLotId);
				discCompPartMap.put("SERIAL_NO", row.componentSerialNumber);
				discCompPartMap.put("LOT_NO", row.componentLotNumber);
				discCompPartMap.put("PART_DAT_COL_ID", row.partDataCollectionId);
				discCompPartMap.put("REMOVE_ACTION", removeAction);
				discCompPartMap.put("ORDER_ID", orderId);
				discCompPartMap.put("OPER_KEY", row.operationKey);
				discCompPartMap.put("STEP_KEY", row.stepKey);
				if ("Y".equals(compScrapFlag)) {
					batch.compPartWithRemoveActionScrap.add(discCompPartMap);
				} else {
					batch.compPartWithRemoveAction.add(discCompPartMap);
				}
			}
		}
		return discrepancyList;
	}
}
