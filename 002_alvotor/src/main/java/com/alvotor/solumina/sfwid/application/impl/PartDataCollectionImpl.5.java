package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.RequestContext;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection {
	private final Log logger = LogFactory.getLog(getClass());

	@Reference
	protected IParse parse = (IParse) null;

	protected HashSet<String> preparePartDataCollectionRowsFromContext(String orderId, RequestContext ctx,
			PartDataCollectionBatch batch, HashSet<String> unitSet, Map orderSetMap,
			Number actualQuantity, String groupJobInfo) {
		ctx.getUserData().put("DC_BATCH", batch);
		batch.rows = new PartDataCollectionRow[ctx.getBatchSize()];
		Object[][] batchParameters = ctx.getBatchParameters();
		Map<String, Map> operationItemInfos = serialDao.selectOperationItemInfos(orderId, batch.operationKey,
				batch.stepKey);
		boolean anyComponentPartExistsWithRefDes = false;
		for (Map.Entry<String, Map> operationItemRowEntry : operationItemInfos.entrySet()) {
			Map<String, String> operationItemMap = operationItemRowEntry.getValue();

			String operItemReferenceDes = (String) operationItemMap.get("REF_DES") ;

			// Any operation item with a reference designator other than "N/A" marks the whole
			// batch; the scan stops at the first one.
			if (!("N/A".equals(operItemReferenceDes))) {
				anyComponentPartExistsWithRefDes = true;
				break;
			}
		}

		batch.anyComponentPartExistsWithRefDes = anyComponentPartExistsWithRefDes;
		batch.operationItemInformations = new ArrayList();
		// Group job expansion is used only when both the batch group job number and the group job
		// info string are non-empty; otherwise each batch parameter row becomes one part row.
		if (StringUtils.isNotEmpty(batch.groupJobNo) && StringUtils.isNotEmpty(groupJobInfo)) {
			unitSet = prepareRowsForGroupJobPartDataCollection(ctx, batch, unitSet, orderSetMap, actualQuantity,
					groupJobInfo, batchParameters, operationItemInfos);
		} else {
			unitSet = prepareRowsForPartDataCollection(ctx, batch, unitSet, orderSetMap, batchParameters,
					operationItemInfos);
		}

		return unitSet;
	}

	protected HashSet<String> prepareRowsForPartDataCollection(RequestContext ctx, PartDataCollectionBatch batch,
			HashSet<String> unitSet, Map orderSetMap, Object[][] batchParameters,
			Map<String, Map> operationItemInfos) {
		for (int i = 0; i < batch.rows.length; ++i) {
			PartDataCollectionRow row = new PartDataCollectionRow();
			batch.rows[i] = row;
			row.orderId = ((String) batchParameters[i][0]);
			row.operationKey = ((Number) batchParameters[i][1]);
			row.actualQuantity = ((Number) batchParameters[i][9]);
			setRowValuesForBatchUsingPartDataCollectionIdAndContext(ctx, batch, batchParameters, operationItemInfos,
					i, row);

			// Rows are cached per order, operation and step, so the order is loaded once per key
			// and its unit set collects the units of every row with that key.
			String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
			Boolean isKeyAvailableInOrderSetMap = orderSetMap.get(key) != null;
			Map orderDetailsMap = isKeyAvailableInOrderSetMap.booleanValue()
					? (Map) orderSetMap.get(key) : new HashMap();
			// On a new key the unit set starts empty; the returned set is the one from the last
			// row processed, not a union over all keys.
			unitSet = isKeyAvailableInOrderSetMap.booleanValue()
					? (HashSet) orderDetailsMap.get("UNIT_SET") : new HashSet();
			OrderDesc order = isKeyAvailableInOrderSetMap.booleanValue()
					? (OrderDesc) orderDetailsMap.get("ORDER_DESC")
					: (OrderDesc) dao.get(OrderDesc.class, row.orderId);
			setOrderDetailMapAndIssuedOperOrderFlag(order, orderDetailsMap, row, isKeyAvailableInOrderSetMap);
			// The batch control type is overwritten by every row, so after the loop it reflects
			// the order of the last row.
			batch.orderControlType = (order.isSerial() ? "SERIAL" : (order.isLot() ? "LOT" : "NONE"));
			// Serial orders take the unit from column 4 and lot orders from column 3; other orders
			// take column 5 only when the part is cross-order, else column 3.
			row.unitNo = (order.isSerial() ? (String) batchParameters[i][4]
					: (order.isLot() ? (String) batchParameters[i][3]
							: ("Y".equals(row.crossOrderFlag) ? (String) batchParameters[i][5]
									: (String) batchParameters[i][3])));
			unitSet.add(row.unitNo);
			setOrderDetailsMap(batch, unitSet, order, orderDetailsMap);
			orderSetMap.put(key, orderDetailsMap);
			// Must run after the item info is attached to the row, because it reads the part flags
			// from row.partInformation.
			setDoNotCollectBasedOnDifferentFlags(row);
			selectItemInfo(row);
			row.checkNullValues();
		}

		return unitSet;
	}

	protected HashSet<String> prepareRowsForGroupJobPartDataCollection(RequestContext ctx,
			PartDataCollectionBatch batch, HashSet<String> unitSet, Map orderSetMap, Number actualQuantity,
			String groupJobInfo, Object[][] batchParameters, Map<String, Map> operationItemInfos) {
		String[] groupJobInfoArray = this.parse.parse(groupJobInfo, ";", false);
		int batchSize = batch.rows.length;
		int currentIndex = 0;
		// Each batch parameter row is expanded once per group job entry, so the row array grows to
		// batchSize times the entry count, filled in order by currentIndex: parameter row 0 with
		// every entry, then row 1, and so on.
		batch.rows = new PartDataCollectionRow[batchSize * groupJobInfoArray.length];

		for (int i = 0; i < batchSize; ++i) {
			for (int j = 0; j < groupJobInfoArray.length; ++j) {
				String[] tempgroupJobInfoArray = this.parse.parse(groupJobInfoArray[j], ",", false);
				// The entered quantity is shared out in proportion to this entry's unit quantity
				// over its order quantity, e.g. 10 entered with 3 of 4 gives 7.5.
				Number tempActualQty = calculateActualQtyForPart(actualQuantity, tempgroupJobInfoArray);
				PartDataCollectionRow row = new PartDataCollectionRow();
				batch.rows[(currentIndex++)] = row;
				row.orderId = tempgroupJobInfoArray[0];
				row.operationKey = NumberUtils.createNumber(tempgroupJobInfoArray[2]);
				row.actualQuantity = tempActualQty;
				// Passes the parameter row index i, so every group entry built from one parameter
				// row shares that row's step, item and collected values.
				setRowValuesForBatchUsingPartDataCollectionIdAndContext(ctx, batch, batchParameters,
						operationItemInfos, i, row);

				String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
				Boolean isKeyAvailableInOrderSetMap = orderSetMap.get(key) != null;
				Map orderDetailsMap = isKeyAvailableInOrderSetMap.booleanValue()
						? (Map) orderSetMap.get(key) : new HashMap();
				unitSet = isKeyAvailableInOrderSetMap.booleanValue()
						? (HashSet) orderDetailsMap.get("UNIT_SET") : new HashSet();
				OrderDesc order = isKeyAvailableInOrderSetMap.booleanValue()
						? (OrderDesc) orderDetailsMap.get("ORDER_DESC")
						: (OrderDesc) this.dao.get(OrderDesc.class, row.orderId);
				setOrderDetailMapAndIssuedOperOrderFlag(order, orderDetailsMap, row, isKeyAvailableInOrderSetMap);
				batch.orderControlType = (order.isSerial() ? "SERIAL" : (order.isLot() ? "LOT" : "NONE"));
				// Group job entries carry the serial number in field 3 and the lot or unit in
				// field 4, unlike the batch parameter columns used for non-group rows.
				row.unitNo = (order.isSerial() ? tempgroupJobInfoArray[3] : tempgroupJobInfoArray[4]);
				unitSet.add(row.unitNo);
				setOrderDetailsMap(batch, unitSet, order, orderDetailsMap);
				orderSetMap.put(key, orderDetailsMap);
				setDoNotCollectBasedOnDifferentFlags(row);
				selectItemInfo(row);
				row.checkNullValues();
			}
		}

		return unitSet;
	}

	/**
	 * The order fields are written into the map only the first time a key is seen; the issued item
	 * flags are recomputed for every row.
	 */
	protected void setOrderDetailMapAndIssuedOperOrderFlag(OrderDesc order, Map orderDetailsMap,
			PartDataCollectionRow row, Boolean isKeyAvailableInOrderSetMap) {
		if (!isKeyAvailableInOrderSetMap.booleanValue()) {
			setOrderSetMapIfKeyNotFound(order, orderDetailsMap, row);
		}

		setIssuedOperOrOrderItemExistFlagFromPartDataCollectioRow(row);
	}

	protected void setRowValuesForBatchUsingPartDataCollectionIdAndContext(RequestContext ctx,
			PartDataCollectionBatch batch, Object[][] batchParameters, Map<String, Map> operationItemInfos,
			int i, PartDataCollectionRow row) {
		setValuesToRow(ctx, batchParameters, i, row);
		setBatchRowFromPartDataCollectionId(batch, operationItemInfos, row);
	}

	protected Number calculateActualQtyForPart(Number actualQuantity, String[] tempgroupJobInfoArray) {
		BigDecimal totalUnitQty = new BigDecimal(tempgroupJobInfoArray[6]);
		BigDecimal totalOrderQty = new BigDecimal(tempgroupJobInfoArray[7]);
		String stringValue ;
		try {
			// An exact quotient is returned unrounded; divide without a scale throws
			// ArithmeticException only for a non-terminating result, e.g. 10 * 1 / 3, while 10 * 3
			// / 4 returns 7.5. A zero total order quantity also throws here and again in the
			// catch.
			return new BigDecimal(actualQuantity.toString()).multiply(totalUnitQty).divide(totalOrderQty);
		} catch (ArithmeticException e) {
			// Non-terminating quotient: round and cap the length to the data collection value limit
			Number returnNum = new BigDecimal(actualQuantity.toString()).multiply(totalUnitQty)
					.divide(totalOrderQty, SoluminaConstants.MAX_DAT_COL_VALUE_LENGTH.intValue(),
							RoundingMode.HALF_UP);
			stringValue = "";
			// With the scale set to the limit, the integer digits and the point push the text past
			// it, so the string is cut to the limit. Cutting truncates rather than rounds, e.g. a
			// limit of 5 turns 3.33333 into 3.333.
			if (returnNum.toString().length() > SoluminaConstants.MAX_DAT_COL_VALUE_LENGTH.intValue()) {
				stringValue = StringUtils.substring(returnNum.toString(), 0,
						SoluminaConstants.MAX_DAT_COL_VALUE_LENGTH.intValue());
				returnNum = new BigDecimal(stringValue);
			}

			return returnNum;
		}
	}

	protected void setIssuedOperOrOrderItemExistFlagFromPartDataCollectioRow(PartDataCollectionRow row) {
		row.issuedOperItemExistFlag = checkIssuedOperAndOrderItemExists(row.orderId, row.operationKey,
				row.assignedItemId, row.plannedItemId, row.referenceDesignator, row.partLineNo);
		// Passing a null operation key checks at order level instead of the row's operation.
		row.issuedOrderItemExistFlag = checkIssuedOperAndOrderItemExists(row.orderId, null, row.assignedItemId,
				row.plannedItemId, row.referenceDesignator, row.partLineNo);
	}

	protected void setOrderSetMapIfKeyNotFound(OrderDesc order, Map orderDetailsMap, PartDataCollectionRow row) {
		orderDetailsMap.put("ORDER_ID", row.orderId);
		orderDetailsMap.put("OPER_KEY", row.operationKey);
		orderDetailsMap.put("STEP_KEY", row.stepKey);
		orderDetailsMap.put("ORDER_DESC", order);
	}

	/**
	 * A row is marked DO_NOT_COLLECT only when the part requires none of serial, lot, spool,
	 * expiration or the four optional values, and the row is neither skipped nor acknowledged.
	 */
	protected void setDoNotCollectBasedOnDifferentFlags(PartDataCollectionRow row) {
		if (!("Y".equals((String) row.partInformation.get("SERIAL_FLAG")))
				&& (!("Y".equals((String) row.partInformation.get("LOT_FLAG"))))
				&& (!("Y".equals((String) row.partInformation.get("SPOOL_FLAG"))))
				&& (!("Y".equals((String) row.partInformation.get("EXP_FLAG"))))
				&& (!("Y".equals((String) row.partInformation.get("OPT_DC1_FLAG"))))
				&& (!("Y".equals((String) row.partInformation.get("OPT_DC2_FLAG"))))
				&& (!("Y".equals((String) row.partInformation.get("OPT_DC3_FLAG"))))
				&& (!("Y".equals((String) row.partInformation.get("OPT_DC4_FLAG"))))
				&& (!("SKIP".equals(row.calledFrom)) && (!("Y".equals(row.ackFlag))))) {
			row.calledFrom = "DO_NOT_COLLECT";
		}
	}

	protected void setOrderDetailsMap(PartDataCollectionBatch batch, HashSet<String> unitSet, OrderDesc order,
			Map orderDetailsMap) {
		orderDetailsMap.put("UNIT_SET", unitSet);
		orderDetailsMap.put("ORDER_CONTROL_TYPE", batch.orderControlType);
		orderDetailsMap.put("ORDER_SERIAL_FLAG", (order.getSerialFlag().booleanValue() ? "Y" : "N"));
		orderDetailsMap.put("ORDER_LOCATION_ID",
				(order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId()));
		orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO", order.getExternalErpNumber());
		orderDetailsMap.put("OPER_OVERLAP_FLAG", (order.getOperationOverlapFlag().booleanValue() ? "Y" : "N"));
		orderDetailsMap.put("ORDER_PART_NUMBER", order.getPartNo());
		orderDetailsMap.put("ORDER_ITEM_ID", order.getItemId());
		orderDetailsMap.put("ORDER_QTY", order.getOrderQty());
		orderDetailsMap.put("ORDER_SCRAP_QTY", order.getOrderScrapQty());
		orderDetailsMap.put("ORDER_PROGRAM", order.getProgram());
		orderDetailsMap.put("ORDER_NO", order.getOrderNo());
	}

	protected void setValuesToRow(RequestContext ctx, Object[][] batchParameters, int i, PartDataCollectionRow row) {
		String methodName = "insertUpdatePartDataCollection";

		row.stepKey = ((Number) batchParameters[i][2]);
		row.plannedItemId = ((String) batchParameters[i][6]);
		row.assignedItemId = ((String) batchParameters[i][7]);
		row.referenceDesignator = ((String) batchParameters[i][8]);
		row.comments = ((String) batchParameters[i][10]);
		row.componentSerialNumber = ((String) batchParameters[i][11]);
		row.componentLotNumber = ((String) batchParameters[i][12]);
		row.spoolNumber = ((String) batchParameters[i][13]);
		row.expirationDate = ((String) batchParameters[i][14]);

		row.optionalDataCollection1Value = ((String) batchParameters[i][15]);
		row.optionalDataCollection2Value = ((String) batchParameters[i][16]);
		row.optionalDataCollection3Value = ((String) batchParameters[i][17]);
		row.optionalDataCollection4Value = ((String) batchParameters[i][18]);

		// For insertUpdatePartDataCollection, a "Y" in column 68 forces the row to SKIP; otherwise
		// calledFrom comes from column 20.
		row.calledFrom = (("insertUpdatePartDataCollection".equals(ctx.getMethodName()))
				&& ("Y".equals((String) batchParameters[i][68])) ? "SKIP" : (String) batchParameters[i][20]);

		row.scrapFlag = ((String) batchParameters[i][21]);
		row.asWorkedBomId = ((String) batchParameters[i][22]);
		row.ucfAsWorkedBomVch1 = ((String) batchParameters[i][23]);
		row.ucfAsWorkedBomVch2 = ((String) batchParameters[i][24]);
		row.ucfAsWorkedBomVch3 = ((String) batchParameters[i][25]);
		row.ucfAsWorkedBomVch4 = ((String) batchParameters[i][26]);
		row.ucfAsWorkedBomVch5 = ((String) batchParameters[i][27]);
		row.ucfAsWorkedBomVch6 = ((String) batchParameters[i][28]);
		row.ucfAsWorkedBomVch7 = ((String) batchParameters[i][29]);
		row.ucfAsWorkedBomVch8 = ((String) batchParameters[i][30]);
		row.ucfAsWorkedBomVch9 = ((String) batchParameters[i][31]);
		row.ucfAsWorkedBomVch10 = ((String) batchParameters[i][32]);
		row.ucfAsWorkedBomVch11 = ((String) batchParameters[i][33]);
		row.ucfAsWorkedBomVch12 = ((String) batchParameters[i][34]);
		row.ucfAsWorkedBomVch13 = ((String) batchParameters[i][35]);
		row.ucfAsWorkedBomVch14 = ((String) batchParameters[i][36]);
		row.ucfAsWorkedBomVch15 = ((String) batchParameters[i][37]);

		row.ucfAsWorkedBomNum1 = ((Number) batchParameters[i][38]);
		row.ucfAsWorkedBomNum2 = ((Number) batchParameters[i][39]);
		row.ucfAsWorkedBomNum3 = ((Number) batchParameters[i][40]);
		row.ucfAsWorkedBomNum4 = ((Number) batchParameters[i][41]);
		row.ucfAsWorkedBomNum5 = ((Number) batchParameters[i][42]);

		row.ucfAsWorkedBomDate1 = ((Date) batchParameters[i][43]);
		row.ucfAsWorkedBomDate2 = ((Date) batchParameters[i][44]);
		row.ucfAsWorkedBomDate3 = ((Date) batchParameters[i][45]);
		row.ucfAsWorkedBomDate4 = ((Date) batchParameters[i][46]);
		row.ucfAsWorkedBomDate5 = ((Date) batchParameters[i][47]);

		row.ucfAsWorkedBomFlag1 = ((String) batchParameters[i][48]);
		row.ucfAsWorkedBomFlag2 = ((String) batchParameters[i][49]);
		row.ucfAsWorkedBomFlag3 = ((String) batchParameters[i][50]);
		row.ucfAsWorkedBomFlag4 = ((String) batchParameters[i][51]);
		row.ucfAsWorkedBomFlag5 = ((String) batchParameters[i][52]);

		row.ucfAsWorkedBomVch2551 = ((String) batchParameters[i][53]);
		row.ucfAsWorkedBomVch2552 = ((String) batchParameters[i][54]);
		row.ucfAsWorkedBomVch2553 = ((String) batchParameters[i][55]);
		row.ucfAsWorkedBomVch40001 = ((String) batchParameters[i][56]);
		row.ucfAsWorkedBomVch40002 = ((String) batchParameters[i][57]);

		row.stagingLocation = ((String) batchParameters[i][58]);
		row.installedPartNumber = ((String) batchParameters[i][59]);
		row.installedPartChange = ((String) batchParameters[i][60]);
		row.removeFromPart = ((String) batchParameters[i][61]);
		row.removeFromPartSerialNo = ((String) batchParameters[i][62]);
		row.removeFromPartLotNo = ((String) batchParameters[i][63]);
		row.partDataCollectionId = ((String) batchParameters[i][64]);
		row.uidLabel = ((String) batchParameters[i][65]);

		// The insert-update call carries extra columns, so the ack flag, line number, available
		// quantity and construct type sit at different indexes depending on the method name.
		row.ackFlag = (("insertUpdatePartDataCollection".equals(ctx.getMethodName()))
				? (String) batchParameters[i][67] : (String) batchParameters[i][66]);

		row.partLineNo = (("insertUpdatePartDataCollection".equals(ctx.getMethodName()))
				? (Number) batchParameters[i][69] : (Number) batchParameters[i][67]);

		// Shorter parameter rows may lack these trailing columns; the error is logged and both
		// fields keep their previous values instead of failing the batch.
		try {
			row.controlAvailableQuantity = (("insertUpdatePartDataCollection".equals(ctx.getMethodName()))
					? (Number) batchParameters[i][70] : (Number) batchParameters[i][68]);

			row.constructType = (("insertUpdatePartDataCollection".equals(ctx.getMethodName()))
					? (String) batchParameters[i][73] : (String) batchParameters[i][70]);
		} catch (ArrayIndexOutOfBoundsException aio) {
			this.logger.error(
					"Exception While fatching data for constructType/controlAvailableQuantity from batchParameter[][] in method PartDataCollevtionImpl.preparePartDataCollectionRowsFromContext() ",
					aio);
		}
	}

	protected void setBatchRowFromPartDataCollectionId(PartDataCollectionBatch batch,
			Map<String, Map> operationItemInfos, PartDataCollectionRow row) {
		// The part data collection id must be a key of the operation item map; an unknown id
		// leaves a null map and fails on the next line.
		Map operationItemMap = operationItemInfos.get(row.partDataCollectionId);
		// The batch reference id is overwritten by each row and ends as the last row's value.
		batch.referenceId = ((String) operationItemMap.get("REF_ID"));
		String uom = (String) operationItemMap.get("UOM");

		row.integerFlag = this.serialDao.selectIntegerFlag(uom);
		row.partInformation = operationItemMap;
		// Rows that share a part data collection id add its item info to the batch only once.
		if (!(batch.operationItemInformations.contains(operationItemMap))) {
			batch.operationItemInformations.add(operationItemMap);
		}

		row.crossOrderFlag = (String) operationItemMap.get("CROSS_ORDER_FLAG");
		row.orientationFlag = (String) operationItemMap.get("ORIENTATION_FLAG");
		row.removeAction = (String) operationItemMap.get("REMOVE_ACTION");
	}

	private void selectItemInfo(PartDataCollectionRow row) {
		Map itemInfo = null;
		try {
			// With an assigned item and an incomplete installed part, the part number and change
			// come from the item master; otherwise the item id is looked up from the installed
			// part number and change.
			if ((row.assignedItemId != null)
					&& ((row.installedPartNumber == null || row.installedPartChange == null))) {
				itemInfo = serialDao.selectItemDescriptionMasterAll(row.assignedItemId);
				row.installedPartNumber = ((String) itemInfo.get("PART_NO"));
				row.installedPartChange = ((String) itemInfo.get("PART_CHG"));
				row.installedPartTitle = ((String) itemInfo.get("ITEM_TITLE"));
				row.installedPartSecurityGroup = ((String) itemInfo.get("SECURITY_GROUP"));
			} else {
				itemInfo = serialDao.selectItemInfo(row.installedPartNumber, row.installedPartChange);
				row.assignedItemId = ((String) itemInfo.get("ITEM_ID"));
				row.installedPartTitle = ((String) itemInfo.get("ITEM_TITLE"));
				row.installedPartSecurityGroup = ((String) itemInfo.get("SECURITY_GROUP"));
			}
		} catch (EmptyResultDataAccessException e) {
			this.logger.debug(e.getMessage(), e);
			try {
				message.raiseError("MFI_FC1904D853CC4DBD9E3390A290B3D774", row.installedPartNumber,
						row.installedPartChange);
			} catch (SoluminaException ex) {
				row.error = ex;
			}
		}
	}
}
