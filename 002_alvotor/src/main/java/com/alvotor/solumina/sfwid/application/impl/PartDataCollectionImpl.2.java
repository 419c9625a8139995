package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection {
	private final Log logger = LogFactory.getLog(getClass());

	@Reference
	private ILot lot;

	/**
	 * When the Order is Serial Controlled need to do the math when checking if the User is going to over collect
	 * 
	 * @param plannedItemQuantity
	 * @param actualQuantity
	 * @return
	 */
	protected Number setActualQuantityWhenOrderIsSerialControl(Number plannedItemQuantity, Number actualQuantity) {
		if ((plannedItemQuantity != null) && (actualQuantity != null)) {
			// With zero planned, a positive actual becomes 0 so the later remaining-quantity check
			// rejects it, and a zero actual becomes 1 so one unit may be collected.
			if (plannedItemQuantity.doubleValue() == 0) {
				if (actualQuantity.doubleValue() > 0) {
					// Reject regardless as it will cause duplication, actual quantity value of 0 will give
					// plannedQuantity - actualQuantity == 0 which will be allowed
					actualQuantity = 0;
				} else {
					// Quantity is zero and being collected now, allow this by making actualQuantity == 1
					actualQuantity = 1;
				}
			} else {

				// The result is the remaining quantity, e.g. planned 5 and actual 2 give 3. The
				// string-based BigDecimal keeps decimal quantities exact, and a negative result
				// means more has been collected than planned.
				actualQuantity = (new BigDecimal(plannedItemQuantity.toString()))
						.subtract(new BigDecimal(actualQuantity.toString()));
			}
		} else {
			// Either input being null makes the result null, so callers must handle null as well
			// as a number.
			actualQuantity = null;
		}

		return actualQuantity;
	}

	/**
	 * When the Order is NOT Serial Controlled need to do the math when checking if the User is going to over collect
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param orderControlType
	 * @param operAvailableQty
	 * @param batch
	 * @param isOperationPartOfContinuousFlow
	 * @param serialId
	 * @param lotId
	 * @param plannedItemQuantity
	 * @param row
	 * @param actualQuantity
	 * @return
	 */
	protected Number setActualQuantityWhenOrderIsNotSerialControl(String orderId, Number operationKey,
			Number stepKey, String orderControlType, Number operAvailableQty, PartDataCollectionBatch batch,
			boolean isOperationPartOfContinuousFlow, String serialId, String lotId, Number plannedItemQuantity,
			PartDataCollectionRow row, Number actualQuantity) {

		// Lot controlled and we must check to see how much should be included in the planned quantity
		Number plannedQuantity = lot.getLotPlannedQuantity(orderId, lotId, plannedItemQuantity, orderControlType);

		// This must run after the lot planned quantity is known, because it can only shrink that
		// value. It is a no-op unless the operation is part of continuous flow.
		plannedQuantity = setplannedQuantityWhenOperationOverlapIsY(orderId, operationKey, stepKey, operAvailableQty,
				isOperationPartOfContinuousFlow, serialId, lotId, plannedItemQuantity, row, actualQuantity,
				plannedQuantity);

		if ((plannedQuantity != null) && (actualQuantity != null)) {
			// This tests plannedItemQuantity, not the adjusted plannedQuantity, so a null
			// plannedItemQuantity throws even though only plannedQuantity is null-checked above.
			if (plannedItemQuantity.doubleValue() == 0) {
				if (actualQuantity.doubleValue() > 0) {
					// Reject regardless as it will cause duplication, actual quantity value of 0 will give
					// plannedQuantity - actualQuantity == 0 which will be allowed
					actualQuantity = 0;
				} else {
					// Quantity is zero and being collected now, allow this by using the order quantity
					// less the scrapped quantity
					Map orderDetailsMap = (Map) batch.ordersetMap
							.get(orderId + "_" + operationKey + "_" + stepKey);
					// A zero planned item quantity with nothing yet collected returns order
					// quantity minus scrapped quantity, e.g. 10 ordered and 2 scrapped gives 8.
					// The map is looked up by orderId_operationKey_stepKey in batch.ordersetMap,
					// and a missing entry or a null quantity throws NullPointerException.
					actualQuantity = (new BigDecimal(((Number) orderDetailsMap.get("ORDER_QTY")).toString())).subtract(new BigDecimal(
							((Number) orderDetailsMap.get("ORDER_SCRAP_QTY")).toString()));
				}
			} else {

				// The returned value is the remaining quantity, not the collected amount: planned
				// 10 with 4 already collected gives 6. BigDecimal is built from toString so that
				// values such as 0.1 subtract without binary rounding error.
				actualQuantity = (new BigDecimal(plannedQuantity.toString())).subtract(new BigDecimal(
						actualQuantity.toString()));
			}
		} else {
			actualQuantity = null;
		}
		return actualQuantity;
	}

	/**
	 * If continuous flow needs to check if the PartDataCollection will cause an over collection
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param operAvailableQty
	 * @param isOperationPartOfContinuousFlow
	 * @param serialId
	 * @param lotId
	 * @param plannedItemQuantity
	 * @param row
	 * @param actualQuantity
	 * @param plannedQuantity
	 * @return
	 */
	protected Number setplannedQuantityWhenOperationOverlapIsY(String orderId, Number operationKey, Number stepKey,
			Number operAvailableQty, boolean isOperationPartOfContinuousFlow, String serialId, String lotId,
			Number plannedItemQuantity, PartDataCollectionRow row, Number actualQuantity, Number plannedQuantity) {
		// If continuous flow, take completed control quantity into account
		if (isOperationPartOfContinuousFlow) {
			// A null operation available quantity is filled from the operation description. If
			// that lookup also fails, it stays null.
			operAvailableQty = getOperationAvailableQty(orderId, operationKey, operAvailableQty);

			Number controlAvailableQuantity = operAvailableQty;
			Number minimumControlAvailableQty = null;
			try {
				// The "MIN" variant returns the smallest completed control quantity, which bounds
				// how much can be collected here. When no row exists, the exception is swallowed
				// and the operation available quantity is used instead.
				Map<String, Number> controlQuantity = operationDao.selectCompleteControlQuantity(orderId, operationKey,
						stepKey, row.partDataCollectionId, null, serialId, lotId, "PART", "MIN");
				minimumControlAvailableQty = controlQuantity.get("QTY_COMPLETE_MINMAX");

				controlAvailableQuantity = minimumControlAvailableQty;

			} catch (EmptyResultDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
			}

			// Worked example: a control available quantity of 3 and a planned item quantity of 2.5
			// give floor(7.5) = 7. If the minimum-complete query found no row, the operation
			// available quantity is used unchanged, and a null there raises a
			// NullPointerException.
			Number operAvailablePlannedQuantity = Math.floor(controlAvailableQuantity.doubleValue()
					* plannedItemQuantity.doubleValue());

			// When the planned item quantity is zero the product above is always 0, so it is
			// overridden here. A positive actual quantity gets 0 (collection is rejected) and a
			// zero actual quantity gets the whole operation available quantity.
			if (plannedItemQuantity.doubleValue() == 0) {
				if (actualQuantity.doubleValue() > 0) {
					// Reject regardless as it will cause duplication. ActualQuantity value of 0 will give
					// plannedQuantity - actualQuantity == 0 which will be allowed
					operAvailablePlannedQuantity = 0;
				} else {
					// Quantity is zero and being collected now, allow this by using the operation available quantity
					operAvailablePlannedQuantity = operAvailableQty.doubleValue();
				}

			}

			// Only a smaller value replaces plannedQuantity, so continuous flow can lower the
			// planned quantity but never raise it above the lot/order figure passed in.
			if (operAvailablePlannedQuantity.doubleValue() < plannedQuantity.doubleValue()) {
				// Use minimum quantity from amount complete and the planned quantity computed from sfc_order
				plannedQuantity = operAvailablePlannedQuantity;
			}
		}
		return plannedQuantity;
	}

	/**
	 * The operation available quantity is normally passed in by the caller. If the field is null then it is
	 * retrieved from the database
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param operAvailableQty
	 * @return
	 */
	protected Number getOperationAvailableQty(String orderId, Number operationKey, Number operAvailableQty) {
		if (operAvailableQty == null) {
			try {
				// Minus one is passed as the third key argument to this lookup. A wrong result
				// count is only logged at debug, and the null is returned to the caller.
				Map<String, Object> operationDescriptionMap = operationDao.selectOperationDescription(orderId,
						operationKey, NumberUtils.INTEGER_MINUS_ONE);
				operAvailableQty = (Number) operationDescriptionMap.get("OPER_AVAILABLE_QTY");
			} catch (IncorrectResultSizeDataAccessException incorrectResultSizeException) {
				logger.debug(incorrectResultSizeException.getMessage(), incorrectResultSizeException);
			}
		}
		return operAvailableQty;
	}

	/**
	 * Sets on the row whether the part has been issued at the operation level and at the order level.
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param batch
	 * @param row
	 */
	private void checkAndSetOperIssuedItemExistsFlag(String orderId, Number operationKey,
			PartDataCollectionBatch batch, PartDataCollectionRow row) {
		// Both flags come from the same query, with a null operation key widening it from
		// operation level to order level.
		row.issuedOperItemExistFlag = serialDao.orderOperIssuedItemExist(orderId, operationKey, row.assignedItemId,
				row.plannedItemId, row.referenceDesignator, row.partLineNo);

		row.issuedOrderItemExistFlag = serialDao.orderOperIssuedItemExist(orderId, null, row.assignedItemId,
				row.plannedItemId, row.referenceDesignator, row.partLineNo);
	}

	@Override
	public void partDataCollection(String orderId, Number operationKey, Number stepKey, String serial,
			String plannedItemId, String assignedItemId, String referenceDesignator, Number actualQuantity,
			String comments, String componentSerialNumber, String componentLotNumber, String spoolNumber,
			String expirationDate, String optionalDataCollection1Value, String optionalDataCollection2Value,
			String optionalDataCollection3Value, String optionalDataCollection4Value, String buttonFlag,
			String calledFrom, String scrapFlag, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2,
			String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6,
			String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10,
			String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13,
			String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1,
			Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
			Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4,
			Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
			String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
			String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
			String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation,
			String installedPartNumber, String installedPartChange, String installedPartTitle,
			String installedPartSecurityGroup, String removeFromPart, String removeFromPartSerialNo,
			String removeFromPartLotNo, String partDataCollectionId, String uidLabel, String constructType,
			boolean checkPrecedence, String orderControlType, String returnToVendorFlag, Map partInfortmaition,
			String mustIssuePartsFlag,Number partLineNo, Number controlAvailableQuantity,
			String groupJobNo) {

		// Order of steps matters here. The order must exist before the batch and details map are
		// built, and item info has to be loaded before checkNullValues. Used quantities must be
		// loaded before checkPartDataCollectionBatch, which depends on them.
		OrderDesc order = validateInstalledPartAndGetOrderDescObject(orderId, installedPartNumber);

		// Create a new batch
		PartDataCollectionBatch batch = prepareBatchForPartDataCollection(orderId, operationKey, stepKey, buttonFlag,
				calledFrom,groupJobNo);
				
		Map orderDetailsMap = prepareOrderDetailsMap(orderId, operationKey, stepKey, order);

		PartDataCollectionRow row = prepareRowForPartDataCollection(orderId, operationKey, stepKey, plannedItemId,
				assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber,
				componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value,
				optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, calledFrom,
				scrapFlag, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3, ucfAsWorkedBomVch4,
				ucfAsWorkedBomVch5, ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8, ucfAsWorkedBomVch9,
				ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, ucfAsWorkedBomVch12, ucfAsWorkedBomVch13,
				ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3,
				ucfAsWorkedBomNum4, ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3,
				ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2,
				ucfAsWorkedBomFlag3, ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551,
				ucfAsWorkedBomVch2552, ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002,
				stagingLocation, installedPartNumber, installedPartChange, removeFromPart, removeFromPartSerialNo,
				removeFromPartLotNo, partDataCollectionId, uidLabel, constructType, returnToVendorFlag,
				mustIssuePartsFlag,partLineNo, controlAvailableQuantity, batch);

		Map operationItemMap = setOperItemAndUnitInformation(orderId, operationKey, stepKey, serial, batch, order,
				orderDetailsMap, row);

		// Load relevant item information into the row and make sure its values are non-null
		selectItemInfo(row);
		row.checkNullValues();

		setSerialLotInformation(orderId, operationKey, stepKey, partDataCollectionId, batch, order, row,
				operationItemMap);

		// Batch checks compare against quantities already used, so this must stay ahead of
		// checkPartDataCollectionBatch.
		loadUsedQuantities(batch);

		// After loading usedQuantities, perform all checks on the integrity of the batch of parts that are about to be
		// entered in bulk. This means Part Data Collections and the serials/lots that they support.
		checkPartDataCollectionBatch(batch);

		updateStatusForAllDiscrepancies(batch, orderId, partDataCollectionId);

		// Prepare the return value
		batch.rows[0].setResult();
	}

	/**
	 * Setup the partDataCollectionBatch to contain a batch of data collection rows that will all be written to the
	 * pdc/serial/lot tables at the conclusion of this method. Only one row is collected here.
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param buttonFlag
	 * @param calledFrom
	 * @param groupJobNo
	 * @return
	 */
	protected PartDataCollectionBatch prepareBatchForPartDataCollection(String orderId, Number operationKey,
			Number stepKey, String buttonFlag, String calledFrom, String groupJobNo) {
		PartDataCollectionBatch batch = new PartDataCollectionBatch();
		batch.currentOrderId = orderId;
		batch.operationKey = operationKey;
		batch.stepKey = stepKey;
		batch.buttonFlag = buttonFlag;
		batch.calledFrom = calledFrom;
		batch.groupJobNo = groupJobNo;
		
		// Default value as this method is used for both selecting a parent and collecting new parts
		batch.checkPrecedence = false;
		batch.parentSerialInformations = new ArrayList<>();

		return batch;
	}
	
	

	protected OrderDesc validateInstalledPartAndGetOrderDescObject(String orderId, String installedPartNumber) {
		// Need to find out if the order part number is the same as the installed part number, if so we must error
		// immediately to prevent this
		OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderId);

		// An empty or null installed part number skips the check. Otherwise, installing the
		// order's own part number is an immediate error, raised before any batch work starts.
		if (StringUtils.isNotEmpty(installedPartNumber)
				&& checkStringsEqual(installedPartNumber, order.getPartNo())) {
			message.raiseError("MFI_4EE6742826574374A86ABFED4C36248D");
		}
		return order;
	}

	protected PartDataCollectionRow prepareRowForPartDataCollection(String orderId, Number operationKey,
			Number stepKey, String plannedItemId, String assignedItemId, String referenceDesignator,
			Number actualQuantity, String comments, String componentSerialNumber, String componentLotNumber,
			String spoolNumber, String expirationDate, String optionalDataCollection1Value,
			String optionalDataCollection2Value, String optionalDataCollection3Value,
			String optionalDataCollection4Value, String calledFrom, String scrapFlag, String ucfAsWorkedBomVch1,
			String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5,
			String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9,
			String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12,
			String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15,
			Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4,
			Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3,
			Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
			String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
			String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
			String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation,
			String installedPartNumber, String installedPartChange, String removeFromPart,
			String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel,
			String constructType, String returnToVendorFlag, String mustIssuePartsFlag,Number partLineNo, Number controlAvailableQuantity,
			PartDataCollectionBatch batch) {
		// Create a PartDataCollection "array" and add this PartDataCollectionRow to it.
		batch.rows = new PartDataCollectionRow[1];

		// The batch holds a single-element array, and later steps address the row as rows[0].
		PartDataCollectionRow row = new PartDataCollectionRow();
		batch.rows[0] = row;

		// Set required values
		// Check to see if this part has been issued, do this at the operation level if operation key is specified and at
		// the order level
		// if a NULL value is passed in.

		row.issuedOperItemExistFlag = checkIssuedOperAndOrderItemExists(orderId, operationKey, assignedItemId,
				plannedItemId, referenceDesignator, partLineNo);
		row.issuedOrderItemExistFlag = checkIssuedOperAndOrderItemExists(orderId, null, assignedItemId, plannedItemId,
				referenceDesignator,partLineNo);
		row.orderId = orderId;
		row.operationKey = operationKey;
		row.stepKey = stepKey;
		row.plannedItemId = plannedItemId;
		row.assignedItemId = assignedItemId;
		row.referenceDesignator = referenceDesignator;
		row.actualQuantity = actualQuantity;
		row.comments = comments;
		row.componentSerialNumber = componentSerialNumber;
		row.componentLotNumber = componentLotNumber;
		row.spoolNumber = spoolNumber;
		row.expirationDate = expirationDate;
		row.optionalDataCollection1Value = optionalDataCollection1Value;
		row.optionalDataCollection2Value = optionalDataCollection2Value;
		row.optionalDataCollection3Value = optionalDataCollection3Value;
		row.optionalDataCollection4Value = optionalDataCollection4Value;

		row.scrapFlag = scrapFlag;
		row.ucfAsWorkedBomVch1 = ucfAsWorkedBomVch1;
		row.ucfAsWorkedBomVch2 = ucfAsWorkedBomVch2;
		row.ucfAsWorkedBomVch3 = ucfAsWorkedBomVch3;
		row.ucfAsWorkedBomVch4 = ucfAsWorkedBomVch4;
		row.ucfAsWorkedBomVch5 = ucfAsWorkedBomVch5;
		row.ucfAsWorkedBomVch6 = ucfAsWorkedBomVch6;
		row.ucfAsWorkedBomVch7 = ucfAsWorkedBomVch7;
		row.ucfAsWorkedBomVch8 = ucfAsWorkedBomVch8;
		row.ucfAsWorkedBomVch9 = ucfAsWorkedBomVch9;
		row.ucfAsWorkedBomVch10 = ucfAsWorkedBomVch10;
		row.ucfAsWorkedBomVch11 = ucfAsWorkedBomVch11;
		row.ucfAsWorkedBomVch12 = ucfAsWorkedBomVch12;
		row.ucfAsWorkedBomVch13 = ucfAsWorkedBomVch13;
		row.ucfAsWorkedBomVch14 = ucfAsWorkedBomVch14;
		row.ucfAsWorkedBomVch15 = ucfAsWorkedBomVch15;

		row.ucfAsWorkedBomNum1 = ucfAsWorkedBomNum1;
		row.ucfAsWorkedBomNum2 = ucfAsWorkedBomNum2;
		row.ucfAsWorkedBomNum3 = ucfAsWorkedBomNum3;
		row.ucfAsWorkedBomNum4 = ucfAsWorkedBomNum4;
		row.ucfAsWorkedBomNum5 = ucfAsWorkedBomNum5;

		row.ucfAsWorkedBomDate1 = ucfAsWorkedBomDate1;
		row.ucfAsWorkedBomDate2 = ucfAsWorkedBomDate2;
		row.ucfAsWorkedBomDate3 = ucfAsWorkedBomDate3;
		row.ucfAsWorkedBomDate4 = ucfAsWorkedBomDate4;
		row.ucfAsWorkedBomDate5 = ucfAsWorkedBomDate5;

		row.ucfAsWorkedBomFlag1 = ucfAsWorkedBomFlag1;
		row.ucfAsWorkedBomFlag2 = ucfAsWorkedBomFlag2;
		row.ucfAsWorkedBomFlag3 = ucfAsWorkedBomFlag3;
		row.ucfAsWorkedBomFlag4 = ucfAsWorkedBomFlag4;
		row.ucfAsWorkedBomFlag5 = ucfAsWorkedBomFlag5;

		row.ucfAsWorkedBomVch2551 = ucfAsWorkedBomVch2551;
		row.ucfAsWorkedBomVch2552 = ucfAsWorkedBomVch2552;
		row.ucfAsWorkedBomVch2553 = ucfAsWorkedBomVch2553;

		row.ucfAsWorkedBomVch40001 = ucfAsWorkedBomVch40001;
		row.ucfAsWorkedBomVch40002 = ucfAsWorkedBomVch40002;

		row.stagingLocation = stagingLocation;
		row.installedPartNumber = installedPartNumber;
		row.installedPartChange = installedPartChange;
		row.removeFromPart = removeFromPart;
		row.removeFromPartSerialNo = removeFromPartSerialNo;
		row.removeFromPartLotNo = removeFromPartLotNo;
		row.partDataCollectionId = partDataCollectionId;
		row.uidLabel = uidLabel;
		row.constructType = constructType;
		row.returnToVendorFlag = returnToVendorFlag;

		row.mustIssuePartsFlag = mustIssuePartsFlag;
		
		row.partLineNo = partLineNo;

		row.calledFrom = calledFrom;
		row.controlAvailableQuantity = controlAvailableQuantity;
		return row;
	}

	protected Map prepareOrderDetailsMap(String orderId, Number operationKey, Number stepKey,
			OrderDesc order) {
		Map orderDetailsMap = new HashMap<>();

		orderDetailsMap.put("ORDER_ID", orderId);
		orderDetailsMap.put("OPER_KEY", operationKey);
		orderDetailsMap.put("STEP_KEY", stepKey);
		orderDetailsMap.put("ORDER_DESC", order);
		// Boolean order flags are stored as "Y"/"N" strings, which is how the map's consumers
		// compare them.
		orderDetailsMap.put("ORDER_SERIAL_FLAG", order.getSerialFlag() ? "Y" : "N");
		// An order with no work location stores null for its location id instead of failing.
		orderDetailsMap.put("ORDER_LOCATION_ID",
				order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId());
		orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO", order.getExternalErpNumber());
		orderDetailsMap.put("OPER_OVERLAP_FLAG", order.getOperationOverlapFlag() ? "Y" : "N");
		orderDetailsMap.put("ORDER_PART_NUMBER", order.getPartNo());
		orderDetailsMap.put("ORDER_ITEM_ID", order.getItemId());
		orderDetailsMap.put("ORDER_QTY", order.getOrderQty());
		orderDetailsMap.put("ORDER_SCRAP_QTY", order.getOrderScrapQty());
		orderDetailsMap.put("ORDER_PROGRAM", order.getProgram());

		return orderDetailsMap;
	}

	protected void setSerialLotInformation(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId, PartDataCollectionBatch batch, OrderDesc order, PartDataCollectionRow row,
			Map operationItemMap) {
		// Prepare a list to be passed into the code which will retrieve serial and lot information across orders
		ArrayList<String> unitList = new ArrayList<String>();

		// First off, review if we must split the unitNo, (may have multiples
		// seperated by ; or just the one )
		String[] units = row.unitNo.split(";");
		for (String ss : units)
			unitList.add(ss);

		// If cross-order is required, take the list of units and add to them the cross order information based on common
		// materials
		if ("Y".equals(operationItemMap.get("CROSS_ORDER_FLAG"))) {
			selectCrossOrderSerialLotInfos(batch, unitList, partDataCollectionId,
					(String) operationItemMap.get("ORIENTATION_FLAG"));

		} else {
			// Orders that are not serial controlled use N/A as their only unit
			if (!order.isSerial()) {
				// Non-serial orders ignore the parsed units and use the single unit N/A.
				units = new String[] { "N/A" };
			}

			setBatchParentSerialInformation(orderId, operationKey, stepKey, batch, order, units);
		}
	}

}
