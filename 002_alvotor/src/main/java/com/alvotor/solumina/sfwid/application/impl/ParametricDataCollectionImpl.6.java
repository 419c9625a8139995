package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfrpt.application.IReport;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.IOoc;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.domain.UnitInformation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class ParametricDataCollectionImpl extends AbstractDataCollectionImpl implements IParametricDataCollection {

	private Log logger = LogFactory.getLog(this.getClass());

	private IDataCollectionDao dataCollectionDao = null;

	private IEvent event = null;

	private IWrapUtils valueWrapper = null;

	private IReport report = null;

	private IOoc ooc = null;

	private IParse parse = null;

	@Reference
	private ICircularDependencyLeaf6 circularDependencyLeaf6;

	@Reference
	private IFileDataCollection fileDataCollection;

	/**
	 * <b>NAME:</b> validateDCValueForResultId
	 * 
	 * <b>DESCRIPTION:</b> This method validates entered data collection value against sql setup result_id has
	 * 
	 * 
	 */
	private void validateDCValueForResultId(ParametricDataCollectionRow row, String optionalFlag, String resultId) {
		// Validation runs only when a result_id is set and a value was entered. A value of N/A on
		// an optional data collection is exempt, so it is never checked against the result list.
		if (!StringUtils.isEmpty(resultId) && StringUtils.isNotEmpty(row.dcValue)
			&& !(StringUtils.equalsIgnoreCase(row.dcValue, "N/A") && StringUtils.equalsIgnoreCase(optionalFlag,
				"Y"))) {
			List sqlIdResultList = new ArrayList();

			try {
				String sqlIdText = dataCollectionDao.selectSqlTextWithResultId(resultId);
				sqlIdResultList = dataCollectionDao.selectSqlResult(sqlIdText);
			} catch (IncorrectResultSizeDataAccessException exception) {
				// A wrong result size is only logged. The list then stays empty, so any entered
				// value fails the check below and the error is raised.
				logger.debug(exception.getMessage(), exception);
			}
			Iterator itr = sqlIdResultList.listIterator();

			boolean resultOk = false;

			// The loop stops at the first match, which compares case-insensitively. Rows after the
			// match are not read.
			while (itr.hasNext() && !resultOk) {
				Map sqlResultMap = (Map) itr.next();
				// Each result row is expected to hold a single column. Its key set prints as
				// "[NAME]", and removing the brackets gives the column name used to read the
				// value. A row with several columns would yield a joined name that finds no value.
				Object result = sqlResultMap.keySet();
				String result1 = sqlResultMap.get(
					StringUtils.remove(StringUtils.remove(result.toString(), "["),
						"]")).toString();

				if (StringUtils.equalsIgnoreCase(row.dcValue, result1)) {
					resultOk = true;
				}
			}

			if (!resultOk) {

				message.raiseError("MFI_7B51C8E5B66A2008E04400144FA7B7D2");
			}
		}
	}

	/**
	 * <b>NAME:</b> initiateOutOfControlProcessing
	 * 
	 * <b>DESCRIPTION:</b> Starts out-of-control processing, either through the operator prompt or directly.
	 * 
	 * 
	 */
	private void initiateOutOfControlProcessing(ParametricDataCollectionBatch batch, String dataCollectionType, String stdDataCollectionId,
		String orderId, String serialNumber, String outOfControlCauseFlag, Number outOfControlReasonNumber, Number operationKey,
		Number stepKey) {
		// The operator-control flag is cached on the batch, so the report definition is read at
		// most once per batch.
		if (batch.outOfControlOperatorControlFlag == null) {
			Map reportDefinition = report.getReportDefinition();
			batch.outOfControlOperatorControlFlag = (String) reportDefinition.get("OOC_OPERATOR_CONTROL_FLAG");
		}

		// With "Y" the operator is prompted through a UDV that carries the out-of-control
		// parameters. Any other value records the out-of-control condition directly.
		if (StringUtils.equalsIgnoreCase(batch.outOfControlOperatorControlFlag, "Y")) {

			StringBuffer outOfControlParameters = new StringBuffer().append("ORDER_ID=").append(orderId).append(",OPER_KEY=").append(
				operationKey).append(",STEP_KEY=").append(stepKey).append(",REF_ID1=").append(dataCollectionType).append(",REF_ID2=").append(
				serialNumber).append(",OOC_CAUSE_FLAG=").append(outOfControlCauseFlag).append(",OOC_REASON_NUM=").append(outOfControlReasonNumber).append(
				",RESPONSE=Y").append(
				",MSG_TEXT=A new SPC Data Collection which has been captured for this work order has caused an Out-of-Control condition to occur.").append(
				",CALLED_FROM=").append("Data Collection");
			event.showUdv("MFI_33801", StringUtils.upperCase("Update"), LanguageUtils.getMessage("out.of.control.prompt"), null, outOfControlParameters.toString());
		} else {
			ooc.setOoc(orderId, operationKey, stepKey, stdDataCollectionId, serialNumber, outOfControlCauseFlag, outOfControlReasonNumber,
				"Y", "Data Collection");
		}
	}

	/**
	 * <b>NAME:</b> executeDataCollection
	 * 
	 * <b>DESCRIPTION:</b> Executes data collection for the specified row.
	 * 
	 * 
	 */
	private void executeDataCollection(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row,
		Map parentSerialInformation, StringBuilder parameters) {
		// Runs one row: it checks quantities, inserts or updates the stored value, then handles
		// dependent data collections and partial-complete limits. The batch must already hold
		// order details under ORDER_ID_OPERKEY_STEPKEY, or the lookup below fails on null.
		Map operationDataCollectionInformation = row.dataCollectionInformation;
		String dataCollectionValue = null;

		String oldComments = null;
		String orderId = (String) parentSerialInformation.get("ORDER_ID");
		String lotId = (String) parentSerialInformation.get("PARENT_LOT_ID");
		String serialId = (String) parentSerialInformation.get("PARENT_SERIAL_ID");
		String serialNumber = (String) parentSerialInformation.get("PARENT_SERIAL_NO");
		Number operationKey = row.operationKey;
		Number stepKey = row.stepKey;
		String key = orderId + "_" + operationKey + "_" + stepKey;

		Map orderDetailsMap = (Map) batch.ordersetMap.get(key);

		String orderSerialFlag = (String) orderDetailsMap.get("ORDER_SERIAL_FLAG");
		String operationOverlapFlag = (String) orderDetailsMap.get("OPER_OVERLAP_FLAG");
		Number orderQuantity = (Number) orderDetailsMap.get("ORDER_QTY");
		Number orderScrapQuantity = (Number) orderDetailsMap.get("ORDER_SCRAP_QTY");
		String optionalFlag = (String) operationDataCollectionInformation.get("OPTIONAL_FLAG");
		String format = (String) operationDataCollectionInformation.get("FORMAT");
		String variableName = (String) operationDataCollectionInformation.get("VARIABLE_NAME");
		// These single-element arrays are passed on as holders, so a callee can read or fill the
		// value in place.
		Number[] operationExecutionCount = new Number[1];
		Number[] operationUserResetableCounter = new Number[1];

		// The iteration stays 1 unless the order is serial-controlled. In that case both the
		// iteration and the execution count come from the parent serial information.
		Number operationIteration = 1;

		if (StringUtils.equalsIgnoreCase(orderSerialFlag, "Y")) {
			operationIteration = (Number) parentSerialInformation.get("OPER_ITERATION");
			operationExecutionCount[0] = (Number) parentSerialInformation.get("OPER_EXE_COUNT");
		}

		Number oldCompleteQuantity = new Integer(0);

		// Only overlapping operations track partial quantities. The previously stored complete
		// quantity is kept as oldCompleteQuantity for the checks at the end of this method.
		if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
			try {
				Map dataCollectionInformation1 = operationDao.selectDataCollectionValue(orderId, operationKey, stepKey, serialId, lotId,
					row.dataCollectionId);
				oldCompleteQuantity = (Number) dataCollectionInformation1.get("COMPLETE_QTY");

				Map rowDataCollectionInformation = row.dataCollectionInformation;
				String calculatedFlag = (String) rowDataCollectionInformation.get("CALC_DC_FLAG");

				// For calculated or "Template File" data collections, the available quantity is
				// the MIN complete-control quantity. The complete quantity defaults to it when
				// none was given, and it is always overwritten when called from the calculator.
				if (StringUtils.equalsIgnoreCase(calculatedFlag, "Y") || StringUtils.equalsIgnoreCase(format, "Template File")) {
					try {
						Map controlQuantity = operationDao.selectCompleteControlQuantity(orderId, operationKey, stepKey,
							row.dataCollectionId, null, serialId, lotId, "DC", "MIN");
						row.availableQty = (Number) controlQuantity.get("QTY_COMPLETE_MINMAX");
					} catch (EmptyResultDataAccessException e) {
						logger.debug(e.getMessage(), e);
					}
					if (row.completeQty == null || StringUtils.equalsIgnoreCase(batch.calledFrom, "Calculator")) {
						row.completeQty = row.availableQty;
					}
				}
			} catch (EmptyResultDataAccessException ex) {
				logger.debug(ex.getMessage(), ex);
			}
		}

		// check if data collection is associated to order

		Map dataCollectionInformation = batch.getSerialOperationDataCollection(orderId, operationKey, stepKey, lotId, serialId, row.dataCollectionId);

		// With no quantity, or no value for the format (no file name for "File", no dcValue
		// otherwise), the complete quantity becomes 0.
		if (row.completeQty == null || (StringUtils.equalsIgnoreCase(format, "File") && StringUtils.isEmpty(row.fileName))
			|| (!StringUtils.equalsIgnoreCase(format, "File") && StringUtils.isEmpty(row.dcValue))) {
			row.completeQty = NumberUtils.INTEGER_ZERO;
		}

		// This is computed as a double. For example, ORDER_QTY 10 and ORDER_SCRAP_QTY 2 give 8.0.
		// A null quantity in the order details throws here.
		Number orderAvailableQty = orderQuantity.doubleValue() - orderScrapQuantity.doubleValue();

		if ((!StringUtils.equalsIgnoreCase(format, "File") && StringUtils.isNotEmpty(row.dcValue) && !StringUtils.equalsIgnoreCase(row.dcValue,
			"N/A"))
			|| (StringUtils.equalsIgnoreCase(format, "File") && StringUtils.isNotEmpty(row.fileName))) {
			// Without operation overlap the complete quantity is forced to 0, whatever was
			// entered.
			if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "N")) {
				row.completeQty = NumberUtils.INTEGER_ZERO;
			} else {
				// With overlap and a real value, the quantity must be above 0. It may not exceed
				// the order's available quantity, for example 8.0 above, nor the row's available
				// quantity when that is known.
				if (StringUtils.isNotEmpty(row.dcValue) && row.completeQty.doubleValue() <= 0) {
					message.raiseError("MFI_C91DDBDCCEC840F59EF298151CA2C273");
				}
				if (orderAvailableQty.doubleValue() < row.completeQty.doubleValue()) {
					message.raiseError("MFI_11437EF8C38047E4B45F8B868BAB6086", orderAvailableQty.toString());
				}
				if (row.availableQty != null && (row.completeQty.doubleValue() > row.availableQty.doubleValue())) {
					message.raiseError("MFI_30B43A6FDECE4A46B0E5F7ADDBC26457");
				}
			}
		}

		// If no stored record exists, one is inserted. Otherwise the old value and comments are
		// read first, so that dependent handling can compare them with the new ones.
		if (dataCollectionInformation == null) {
			insertSerialOperDatCol(batch, row, orderId, lotId, serialId, optionalFlag, format, operationExecutionCount, operationIteration,
				orderAvailableQty);
		} else {
			dataCollectionValue = (String) dataCollectionInformation.get("DCVALUE");
			oldComments = (String) dataCollectionInformation.get("COMMENTS");
			updateSerialOperDatCol(batch, row, parameters, dataCollectionValue, orderId, lotId, serialId, optionalFlag, format,
				operationExecutionCount, operationIteration, orderAvailableQty);
		}

		// Dependent data collections are handled only for non-file formats and only for the listed
		// callers.
		if (!StringUtils.equalsIgnoreCase(format, "File")
			&& (StringUtils.equalsIgnoreCase(batch.calledFrom, "Override".toUpperCase())
				|| StringUtils.equalsIgnoreCase(batch.calledFrom, StringUtils.upperCase("Collect Data"))
				|| StringUtils.equalsIgnoreCase(batch.calledFrom, "Update".toUpperCase()) || StringUtils.equalsIgnoreCase(batch.calledFrom,
				"Calculator".toUpperCase()))) {
			handleDependentDataCollections(batch, row, dataCollectionValue, oldComments, orderId, lotId, serialId, serialNumber, variableName);
		}

		// Partial Complete Qty Implementation
		if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
			Number completeQuantity = row.completeQty;

			// Skip callers are exempt. An increase is limited by the MIN control quantity, and
			// only when the row had no available quantity. A decrease may not go below the MAX
			// control quantity.
			if (oldCompleteQuantity != null && completeQuantity != null
				&& !StringUtils.equalsIgnoreCase(batch.calledFrom, StringUtils.upperCase("Override_Skip"))
				&& !StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP")) {
				if (row.availableQty == null && (oldCompleteQuantity.doubleValue() < completeQuantity.doubleValue())) {
					Number minimumControlAvailableQty = null;
					try {
						Map controlQuantity = operationDao.selectCompleteControlQuantity(orderId, operationKey, stepKey, row.dataCollectionId, null,
							serialId, lotId, "DC", "MIN");
						minimumControlAvailableQty = (Number) controlQuantity.get("QTY_COMPLETE_MINMAX");
					} catch (EmptyResultDataAccessException e) {
						logger.debug(e.getMessage(), e);
					}
					if (minimumControlAvailableQty != null && completeQuantity.doubleValue() > minimumControlAvailableQty.doubleValue()) {
						message.raiseError("MFI_B91D2F36ECD84F7A854833297CF78953", completeQuantity.toString(), minimumControlAvailableQty.toString());
					}
				} else if (oldCompleteQuantity.doubleValue() > completeQuantity.doubleValue()) {
					Number maximumControlAvailableQty = null;
					try {
						Map controlQuantity = operationDao.selectCompleteControlQuantity(orderId, operationKey, stepKey, row.dataCollectionId, null,
							serialId, lotId, "DC", "MAX");
						maximumControlAvailableQty = (Number) controlQuantity.get("QTY_COMPLETE_MINMAX");
					} catch (EmptyResultDataAccessException e) {
						logger.debug(e.getMessage(), e);
					}
					if (maximumControlAvailableQty != null && completeQuantity.doubleValue() < maximumControlAvailableQty.doubleValue()) {
						String v1Value = message.buildMessage(StringUtils.EMPTY, "MFI_D3F5303B2BA14246BBC3356A290A9FED");
						String v2Value = message.buildMessage(StringUtils.EMPTY, "MFI_872969CA64E44E97AF4DBE5ADF4B7EE7");
						message.raiseError("MFI_6A65E673E51818B1E0440003BA041A64", v1Value, v2Value);
					}

				}
			}
		}
	}

	/**
	 * <b>NAME:</b> handleDependentDataCollections
	 * 
	 * <b>DESCRIPTION:</b> Handle dependent data collections for the specified row.
	 * 
	 * 
	 */
	private void handleDependentDataCollections(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row,
			String dataCollectionValue, String oldComments, String orderId, String lotId, String serialId,
			String serialNumber, String variableName) {
		// A dependent discrepancy prompts the user and defers the dependent updates. With no
		// discrepancy, the collected dependent updates run at once.
		String oldValue = dataCollectionValue;
		StringBuffer dependentDiscrepancyList = new StringBuffer();

		List[] updateDCList = new ArrayList[1];
		List[] preCDCList = new ArrayList[1];

		// Nothing happens when the value is unchanged, compared case-insensitively.
		if (!StringUtils.equalsIgnoreCase(row.dcValue, oldValue)) {
			dependentDiscrepancyList = circularDependencyLeaf6.checkDependentDiscrepancy(oldValue, row.dcValue, row.comments,
					oldComments, serialNumber, orderId, row.operationKey, row.stepKey, row.dataCollectionId, serialId,
					lotId, variableName, batch.calledFrom, updateDCList, preCDCList, !batch.isCDCVarInSameGrd);

			if (dependentDiscrepancyList.length() > 0) {
				StringBuffer params = new StringBuffer();

				params.append("OLD_VALUE=" + oldValue).append(",OLD_COMMENTS=" + oldComments).append(",OLD_ORDER_ID=" + orderId).append(
						",OLD_OPER_KEY=" + row.operationKey).append(",OLD_STEP_KEY=" + row.stepKey).append(
						",OLD_DAT_COL_ID=" + row.dataCollectionId).append(",OLD_SERIAL_ID=" + serialId).append(
						",OLD_LOT_ID=" + lotId);

				String[] dependentRow = parse.parse(dependentDiscrepancyList.toString(), ";", false);
				String[] field = new String[0];
				StringBuffer unitOrderList = new StringBuffer();

				if (dependentRow != null && dependentRow.length > 0) {
					for (String currentRow : dependentRow) {
						field = parse.parse(currentRow, ",", false);

						// To Avoid this data collection to be listed more than once for an order
						if (field.length > 0 && !unitOrderList.toString().contains(field[6])) {
							unitOrderList.append(",(Order: " + field[5].toString());
							if (StringUtils.equalsIgnoreCase(batch.orderControlType, "SERIAL")) {
								unitOrderList.append(", Unit: " + field[6].toString());
							} else if (StringUtils.equalsIgnoreCase(batch.orderControlType, "LOT")) {
								unitOrderList.append(", Lot: " + field[7].toString());
							}
							unitOrderList.append(")");
						}
					}
				}

				String unitOrders = "";
				if (unitOrderList.length() > 0)
					unitOrders = "{" + unitOrderList.toString().substring(1, unitOrderList.length()) + "}";
				params.append(",UNIT_ORDER_LIST=" + valueWrapper.wrapValue(unitOrders));
				params.append(",DEP_DISC_LIST=" + valueWrapper.wrapValue(dependentDiscrepancyList.toString())).append(
						",CALLED_FROM=" + batch.calledFrom);
				event.showUdv("MFI_4332EF54917F3D9FE0440003BA041A64", StringUtils.upperCase("Update"), null, null, params.toString());
				// Input is required ( either continue or cancel )
				UnitInformation tempOrderCtrlNextInfo = (UnitInformation) ContextUtil.getUser().getContext().get("TempOrderCtrlNextInfo");
				if (tempOrderCtrlNextInfo != null) {
					tempOrderCtrlNextInfo.setNoOfDIUDVsToDisplay(tempOrderCtrlNextInfo.getNoOfDIUDVsToDisplay() + 1);
				}
			}
		}

		// These run only when no discrepancy prompt was raised, because a prompt leaves the
		// decision to the user.
		if (dependentDiscrepancyList.length() == 0 && ((updateDCList[0] != null && updateDCList[0].size() > 0) || (preCDCList[0] != null && preCDCList[0].size() > 0))) {
			executeDependentDataCollections(updateDCList[0], preCDCList[0], row.comments, batch.calledFrom);
		}

	}

	/**
	 * <b>NAME:</b> insertSerialOperDatCol
	 * 
	 * <b>DESCRIPTION:</b> Inserts the serial operation data collection for the specified row.
	 * 
	 */
	private void insertSerialOperDatCol(ParametricDataCollectionBatch batch, ParametricDataCollectionRow row, String orderId, String lotId,
			String serialId, String optionalFlag, String format, Number[] operationExecutionCount, Number operationIteration,
			Number orderAvailableQty) {
		// For "File" formats the file is stored first, and dcValue is replaced by the value the
		// store returns. Skipped optional rows store nothing.
		if (!(StringUtils.equalsIgnoreCase(row.dcValue, "N/A") && StringUtils.equalsIgnoreCase(optionalFlag, "Y"))) {
			if (StringUtils.equalsIgnoreCase(format, "File")) {
				row.dcValue = fileDataCollection.insertFileDataCollection(row.fileName, row.fileData);
			}
		}

		// Status rules: N/A on an optional row gives SKIP. N/A on a required row is an error. For
		// any other non-empty value, the status is COMPLETE without overlap. With overlap it
		// depends on the quantity: 0 gives PENDING, equal to the available quantity gives
		// COMPLETE, and between the two gives PARTIAL. For example, with 8.0 available, 3 gives
		// PARTIAL and 8 gives COMPLETE. An empty value stays PENDING.
		String datColStatus = "PENDING";
		if (StringUtils.equalsIgnoreCase(row.dcValue, "N/A") && StringUtils.equalsIgnoreCase(optionalFlag, "Y")) {
			datColStatus = "SKIP";
		}

		if (!StringUtils.equalsIgnoreCase(datColStatus, "SKIP") && StringUtils.equalsIgnoreCase(row.dcValue, "N/A")) {
			message.raiseError("MFI_CF3DBE0EBF884FF2A9DC12DAEEEDBBF0");
		}
		if (!StringUtils.equalsIgnoreCase(row.dcValue, "N/A") && StringUtils.isNotEmpty(row.dcValue)) {
			String operationOverlapFlag = selectOperationOverlapFlagOfOrder(batch);
			if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
				if (row.completeQty.doubleValue() == 0) {
					datColStatus = "PENDING";
				} else if (row.completeQty.doubleValue() == orderAvailableQty.doubleValue()) {
					datColStatus = "COMPLETE";
				} else if (row.completeQty.doubleValue() > 0 && (row.completeQty.doubleValue() < orderAvailableQty.doubleValue())) {
					datColStatus = "Partial".toUpperCase();
				}
			} else {
				datColStatus = "COMPLETE";
			}
		}
		operationDao.insertSerialOperationDataCollection(orderId, row.operationKey, row.stepKey, lotId, serialId, row.dataCollectionId,
			batch.userName, row.dcValue, row.comments, operationIteration, operationExecutionCount[0],
			row.ucfSerialOperDataCollectionVch1, row.ucfSerialOperDataCollectionVch2, row.ucfSerialOperDataCollectionVch3,
			row.ucfSerialOperDataCollectionVch4, row.ucfSerialOperDataCollectionVch5, row.ucfSerialOperDataCollectionVch6,
			row.ucfSerialOperDataCollectionVch7, row.ucfSerialOperDataCollectionVch8, row.ucfSerialOperDataCollectionVch9,
			row.ucfSerialOperDataCollectionVch10, row.ucfSerialOperDataCollectionVch11, row.ucfSerialOperDataCollectionVch12,
			row.ucfSerialOperDataCollectionVch13, row.ucfSerialOperDataCollectionVch14, row.ucfSerialOperDataCollectionVch15, row.ucfSerialOperDataCollectionNumber1,
			row.ucfSerialOperDataCollectionNumber2, row.ucfSerialOperDataCollectionNumber3, row.ucfSerialOperDataCollectionNumber4,
			row.ucfSerialOperDataCollectionNumber5, row.ucfSerialOperDataCollectionFlag1, row.ucfSerialOperDataCollectionFlag2,
			row.ucfSerialOperDataCollectionFlag3, row.ucfSerialOperDataCollectionFlag4, row.ucfSerialOperDataCollectionFlag5,
			row.ucfSerialOperDataCollectionDate1, row.ucfSerialOperDataCollectionDate2, row.ucfSerialOperDataCollectionDate3,
			row.ucfSerialOperDataCollectionDate4, row.ucfSerialOperDataCollectionDate5, row.ucfSerialOperDataCollectionVch2551,
			row.ucfSerialOperDataCollectionVch2552, row.ucfSerialOperDataCollectionVch2553, row.ucfSerialOperDataCollectionVch40001,
			row.ucfSerialOperDataCollectionVch40002,datColStatus,row.completeQty);

		// The inserted row is cached on the batch, so later rows in the same batch see it without
		// another query.
		HashMap serialDataCollectionInfo = new HashMap();
		serialDataCollectionInfo.put("ORDER_ID", orderId);
		serialDataCollectionInfo.put("DAT_COL_ID", row.dataCollectionId);
		serialDataCollectionInfo.put("DCVALUE", row.dcValue);
		serialDataCollectionInfo.put("COMMENTS", row.comments);
		serialDataCollectionInfo.put("LOT_ID", lotId);
		serialDataCollectionInfo.put("SERIAL_ID", serialId);
		// The key parts are joined with no separator, so different ID splits could produce the
		// same key.
		batch.serialOperDataCollectionInfos.put(orderId + row.operationKey.toString() + row.stepKey.toString() + serialId + lotId + row.dataCollectionId,
				serialDataCollectionInfo);

	}

}
