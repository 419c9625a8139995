package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.security.context.RequestContext;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ParametricDataCollectionImpl extends AbstractDataCollectionImpl implements IParametricDataCollection {

	private IDataCollectionDao dataCollectionDao = null;

	protected void exeForPreCDCFlagFalse(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String value, String comments, String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6,
			String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15,
			Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4,
			String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String calledFrom, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553,
			String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName, byte[] fileData, String oldUserId, String secondLoginUser, String skip, String crossOrderFlag, String orientationFlag, Number availableQty, Number completeQty, String groupJobNo, String acceptReject, RequestContext ctx, int currentBatchIndex, ParametricDataCollectionBatch batch) {

		// The batch is built only on the first call; later calls pass it back and only set the
		// result of their row, so everything inside this block runs once per batch.
		if (batch == null) {

			// order is dereferenced without a null check, so orderId must name an existing order.
			OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderId);

			batch = new ParametricDataCollectionBatch();
			batch.currentOrderId = orderId;
			batch.currentOrderNumber = order.getOrderNo();
			batch.operationKey = operationKey;
			batch.stepKey = stepKey;
			batch.buttonFlag = null;
			batch.calledFrom = calledFrom;
			batch.checkPrecedence = false;
			batch.oldUserId = oldUserId;

			if (StringUtils.isNotEmpty(groupJobNo)) {
				batch.groupJobNo = groupJobNo;
			} else if (StringUtils.equalsIgnoreCase(calledFrom, "Calculator")) {
				// Calculator calls with no group job still get a non-empty group job number, which
				// makes the group-job branches below apply to them.
				batch.groupJobNo = "Dummy";
			}

			HashSet<String> unitSet = new HashSet<String>();

			if (ctx != null) {
				setBatchRowValuesFromRequestContext(orderId, crossOrderFlag, orientationFlag, ctx, batch, order, unitSet);
			} else {
				ParametricDataCollectionRow row = setBatchRowValuesWithoutRequestContext(orderId, operationKey, stepKey, dataCollectionId, lotNumberList, serialNumberList, orderNumberList, value, comments, dataCollectionCertification, ucfSerialOperDataCollectionVch1, ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3, ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7, ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9, ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11, ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15, ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2, ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4, ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1, ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3, ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5, ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2,
						ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4, ucfSerialOperDataCollectionDate5, ucfSerialOperDataCollectionVch2551, ucfSerialOperDataCollectionVch2552, ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002, fileName, fileData, secondLoginUser, skip, availableQty, completeQty, acceptReject, batch, order, unitSet);
				// Take the cross order and orientation flags from the data collection definition
				crossOrderFlag = (String) row.dataCollectionInformation.get("CROSS_ORDER_FLAG");
				orientationFlag = (String) row.dataCollectionInformation.get("ORIENTATION_FLAG");
			}

			// Cross order data collections select their serial/lot information across orders
			if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")) {
				selectCrossOrderSerialLotInfos(batch, dataCollectionId, orientationFlag);
			} else {
				selectParentSerialLotInformations(batch, batch.ordersetMap);
			}

			// Runs after the serial/lot information has been selected, so the check sees the
			// complete batch.
			checkParametricDataCollectionBatch(batch);
		}

		// orientationFlag here is the value after any overwrite above on the first call, but the
		// raw argument on later calls, so callers must pass the same flag each time to hit the
		// same row.
		if (StringUtils.isNotEmpty(batch.groupJobNo) && StringUtils.equalsIgnoreCase(orientationFlag, "D")) {
			// In group-job, data-collection-centric mode ("D") each caller index addresses a block
			// of groupJobSize rows, so only the first row of block currentBatchIndex is set; with
			// groupJobSize 3 and index 2 that is row 6. Other modes map the index straight to a
			// row.
			batch.rows[batch.groupJobSize * currentBatchIndex].setResult();
		} else {
			batch.rows[currentBatchIndex].setResult();
		}

	}

	/**
	 * Builds a one-row batch from explicit arguments when no request context exists. Order
	 * matters: prepareOrderDetails must run before dataCollectionInformation is read for REF_ID,
	 * because that is where it is assigned.
	 */
	protected ParametricDataCollectionRow setBatchRowValuesWithoutRequestContext(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String lotNumberList, String serialNumberList, String orderNumberList, String value, String comments, String dataCollectionCertification, String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5, String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002, String fileName, byte[] fileData, String secondLoginUser, String skip, Number availableQty, Number completeQty, String acceptReject, ParametricDataCollectionBatch batch, OrderDesc order,
			HashSet<String> unitSet) {
		Map<String, Object> operationDataCollectionInformation = operationDao.selectOperationDataCollectionInformation(orderId, operationKey, stepKey, dataCollectionId);

		batch.operationDataCollectionInformations = new ArrayList<Map<String, Object>>();
		batch.operationDataCollectionInformations.add(operationDataCollectionInformation);

		// Populate order set mapping

		Map<String, Map<String, Object>> orderSetMap = new HashMap<String, Map<String, Object>>();
		Map<String, Object> orderDetailsMap = new HashMap<String, Object>();

		batch.rows = new ParametricDataCollectionRow[1];

		ParametricDataCollectionRow row = new ParametricDataCollectionRow();
		batch.rows[0] = row;

		row.orderId = orderId;
		row.operationKey = operationKey;
		row.stepKey = stepKey;
		row.dcValue = value;
		// Key has the form orderId_operationKey_stepKey; with null keys it becomes e.g.
		// "O1_null_null", still a single map entry.
		String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;

		// Also replaces row.dcValue with its locale-adjusted form, so dcValue must be set before
		// this call.
		prepareOrderDetails(lotNumberList, serialNumberList, orderNumberList, batch, order, unitSet, operationDataCollectionInformation, orderDetailsMap, row);

		orderSetMap.put(key, orderDetailsMap);
		batch.ordersetMap = orderSetMap;
		row.dataCollectionId = dataCollectionId;
		row.comments = comments;
		row.dataCollectionCertification = dataCollectionCertification;

		row.ucfSerialOperDataCollectionVch1 = ucfSerialOperDataCollectionVch1;
		row.ucfSerialOperDataCollectionVch2 = ucfSerialOperDataCollectionVch2;
		row.ucfSerialOperDataCollectionVch3 = ucfSerialOperDataCollectionVch3;
		row.ucfSerialOperDataCollectionVch4 = ucfSerialOperDataCollectionVch4;
		row.ucfSerialOperDataCollectionVch5 = ucfSerialOperDataCollectionVch5;
		row.ucfSerialOperDataCollectionVch6 = ucfSerialOperDataCollectionVch6;
		row.ucfSerialOperDataCollectionVch7 = ucfSerialOperDataCollectionVch7;
		row.ucfSerialOperDataCollectionVch8 = ucfSerialOperDataCollectionVch8;
		row.ucfSerialOperDataCollectionVch9 = ucfSerialOperDataCollectionVch9;
		row.ucfSerialOperDataCollectionVch10 = ucfSerialOperDataCollectionVch10;
		row.ucfSerialOperDataCollectionVch11 = ucfSerialOperDataCollectionVch11;
		row.ucfSerialOperDataCollectionVch12 = ucfSerialOperDataCollectionVch12;
		row.ucfSerialOperDataCollectionVch13 = ucfSerialOperDataCollectionVch13;
		row.ucfSerialOperDataCollectionVch14 = ucfSerialOperDataCollectionVch14;
		row.ucfSerialOperDataCollectionVch15 = ucfSerialOperDataCollectionVch15;
		row.ucfSerialOperDataCollectionNumber1 = ucfSerialOperDataCollectionNumber1;
		row.ucfSerialOperDataCollectionNumber2 = ucfSerialOperDataCollectionNumber2;
		row.ucfSerialOperDataCollectionNumber3 = ucfSerialOperDataCollectionNumber3;
		row.ucfSerialOperDataCollectionNumber4 = ucfSerialOperDataCollectionNumber4;
		row.ucfSerialOperDataCollectionNumber5 = ucfSerialOperDataCollectionNumber5;
		row.ucfSerialOperDataCollectionDate1 = ucfSerialOperDataCollectionDate1;
		row.ucfSerialOperDataCollectionDate2 = ucfSerialOperDataCollectionDate2;
		row.ucfSerialOperDataCollectionDate3 = ucfSerialOperDataCollectionDate3;
		row.ucfSerialOperDataCollectionDate4 = ucfSerialOperDataCollectionDate4;
		row.ucfSerialOperDataCollectionDate5 = ucfSerialOperDataCollectionDate5;
		row.ucfSerialOperDataCollectionFlag1 = ucfSerialOperDataCollectionFlag1;
		row.ucfSerialOperDataCollectionFlag2 = ucfSerialOperDataCollectionFlag2;
		row.ucfSerialOperDataCollectionFlag3 = ucfSerialOperDataCollectionFlag3;
		row.ucfSerialOperDataCollectionFlag4 = ucfSerialOperDataCollectionFlag4;
		row.ucfSerialOperDataCollectionFlag5 = ucfSerialOperDataCollectionFlag5;
		row.ucfSerialOperDataCollectionVch2551 = ucfSerialOperDataCollectionVch2551;
		row.ucfSerialOperDataCollectionVch2552 = ucfSerialOperDataCollectionVch2552;
		row.ucfSerialOperDataCollectionVch2553 = ucfSerialOperDataCollectionVch2553;
		row.ucfSerialOperDataCollectionVch40001 = ucfSerialOperDataCollectionVch40001;
		row.ucfSerialOperDataCollectionVch40002 = ucfSerialOperDataCollectionVch40002;

		row.fileName = fileName;
		row.fileData = fileData;
		row.secondLoginUser = secondLoginUser;
		row.skipFlag = skip;

		// Reads the map assigned inside prepareOrderDetails; moving this line above that call
		// would throw a NullPointerException.
		batch.referenceId = (String) row.dataCollectionInformation.get("REF_ID");
		row.availableQty = availableQty;
		row.completeQty = completeQty;
		row.acceptReject = acceptReject;

		// When skip is checked, the value and the file name are set to 'N/A'
		if (StringUtils.equalsIgnoreCase(row.skipFlag, "Y")) {
			row.dcValue = "N/A";
			row.fileName = "N/A";
		}
		return row;
	}

	/**
	 * Fills orderDetailsMap and the row from the order. dataCollectionInformation is set before
	 * setOrderControlAndPrepareUnitSet because that method reads CROSS_ORDER_FLAG from it.
	 */
	protected void prepareOrderDetails(String lotNumberList, String serialNumberList, String orderNumberList, ParametricDataCollectionBatch batch, OrderDesc order, HashSet<String> unitSet, Map<String, Object> operationDataCollectionInformation, Map<String, Object> orderDetailsMap, ParametricDataCollectionRow row) {
		orderDetailsMap.put("ORDER_ID", row.orderId);
		orderDetailsMap.put("OPER_KEY", row.operationKey);
		orderDetailsMap.put("STEP_KEY", row.stepKey);
		orderDetailsMap.put("ORDER_DESC", order);

		row.dcValue = assignValuesBasedOnLocale(operationDataCollectionInformation, row.dcValue);

		row.dataCollectionInformation = operationDataCollectionInformation;

		setOrderControlAndPrepareUnitSet(lotNumberList, serialNumberList, orderNumberList, batch, order, unitSet, orderDetailsMap, row);

		// getSerialFlag and getOperationOverlapFlag are unboxed, so a null flag on the order
		// throws here.
		String orderSerialFlag = (order.getSerialFlag().booleanValue() ? "Y" : "N");

		String orderLocationId = (order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId());
		String externalErpOrderNo = order.getExternalErpNumber();
		String operationOverlapFlag = (order.getOperationOverlapFlag().booleanValue() ? "Y" : "N");
		String orderPartNumber = order.getPartNo();
		String orderItemId = order.getItemId();
		Number orderQuantity = order.getOrderQty();
		Number orderScrapQuantity = order.getOrderScrapQty();
		String orderProgram = order.getProgram();

		orderDetailsMap.put("ORDER_SERIAL_FLAG", orderSerialFlag);
		orderDetailsMap.put("ORDER_LOCATION_ID", orderLocationId);
		orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO", externalErpOrderNo);
		orderDetailsMap.put("OPER_OVERLAP_FLAG", operationOverlapFlag);
		orderDetailsMap.put("ORDER_PART_NUMBER", orderPartNumber);
		orderDetailsMap.put("ORDER_ITEM_ID", orderItemId);
		orderDetailsMap.put("ORDER_QTY", orderQuantity);
		orderDetailsMap.put("ORDER_SCRAP_QTY", orderScrapQuantity);
		orderDetailsMap.put("ORDER_PROGRAM", orderProgram);
	}

	/**
	 * Picks the unit number by the order's control type: serial orders use the serial list, lot
	 * orders the lot list, and others the order list for cross order collections or else the lot
	 * list. The whole list string is added as one entry to unitSet, which is shared and stored in
	 * orderDetailsMap by reference.
	 */
	protected void setOrderControlAndPrepareUnitSet(String lotNumberList, String serialNumberList, String orderNumberList, ParametricDataCollectionBatch batch, OrderDesc order, HashSet<String> unitSet, Map<String, Object> orderDetailsMap, ParametricDataCollectionRow row) {
		if (order.isSerial()) {
			row.unitNo = serialNumberList;
			batch.orderControlType = "SERIAL";
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "SERIAL");
		} else if (order.isLot()) {
			row.unitNo = lotNumberList;
			batch.orderControlType = "LOT";
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "LOT");
		} else {
			// Cross order data collections use the order number as unit
			if (StringUtils.equalsIgnoreCase((String) row.dataCollectionInformation.get("CROSS_ORDER_FLAG"), "Y")) {
				row.unitNo = orderNumberList;
			} else {
				row.unitNo = lotNumberList;
			}
			batch.orderControlType = "NONE";
			unitSet.add(row.unitNo);
			orderDetailsMap.put("UNIT_SET", unitSet);
			orderDetailsMap.put("ORDER_CONTROL_TYPE", "NONE");
		}
	}

	protected void setBatchRowValuesFromRequestContext(String orderId, String crossOrderFlag, String orientationFlag, RequestContext ctx, ParametricDataCollectionBatch batch, OrderDesc order, HashSet<String> unitSet) {
		// Keep the batch in the request context's user data
		ctx.getUserData().put("DC_BATCH", batch);

		Map<String, Map<String, Object>> operationDataCollectionInfos = dataCollectionDao.selectOperationDataCollections(orderId, batch.operationKey, batch.stepKey);

		batch.operationDataCollectionInformations = new ArrayList<Map<String, Object>>();
		// One row slot per request in the batch; the helpers below are expected to fill every
		// index that exeForPreCDCFlagFalse later reads.
		batch.rows = new ParametricDataCollectionRow[ctx.getBatchSize()];

		Object[][] batchParameters = ctx.getBatchParameters();
		Map<String, Map<String, Object>> orderSetMap = new HashMap<String, Map<String, Object>>();

		// Same condition as the row selection in exeForPreCDCFlagFalse, so the row layout built
		// here matches the index arithmetic used there.
		if (StringUtils.isNotEmpty(batch.groupJobNo) && StringUtils.equalsIgnoreCase(orientationFlag, "D")) {
			orderSetMap = setDCCentricDataCollectionInformationForGroupJob(crossOrderFlag, batch, operationDataCollectionInfos, batchParameters);

		} else {
			orderSetMap = setOrderDetailsFromOrderBatchRow(crossOrderFlag, batch, operationDataCollectionInfos, batchParameters);
		}
		batch.ordersetMap = orderSetMap;
	}

}
