package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IGroupJobDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.WordUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation for the IDataCollection servicer
 *
 *
 */
public abstract class DataCollectionImpl implements IDataCollection {

	private IOperation operation = null;

	protected IParse parse = null;

	protected IDataCollectionDao dataCollectionDao = null;

	protected IEvent event = null;

	private IOperationDao operationDao = null;

	protected IWrapUtils wrapUtils = null;

	private IToolDao toolDao = null;

	protected final Log logger = LogFactory.getLog(DataCollectionImpl.class);

	private ISerialDao serialDao = null;

	@Reference
	private IGroupJobDao groupJobDao;

	/**
	 * Retrieves the data collection matrix rows for the given data collection ids and serial numbers.
	 */
	protected List retrieveDataCollectionListForInputMatrix(String orderId, Number operationKey, Number stepKey, String dataCollectionList,
			String orderControlType, String serialNumberList, String lotNumberList, String orderNumberList) {
		/*
		 * Parse the serial number list to convert into Serial number separated by comma and remove the quotes on the string
		 */
		List serialNumberList1 = this.parse.parseFcn(serialNumberList, ";");
		// The parsed ids are turned into a quoted, comma-separated string for the matrix query.
		// "PENDING_CDC_CHECK" is passed as the fixed mode.
		String serialNumbersAsString = SoluminaUtils.listToString(serialNumberList1, true);
		/*
		 * Parse the data collection list and convert into data collection id separated by comma and remove the quotes on the string
		 */
		List dataCollectionList1 = this.parse.parseFcn(dataCollectionList, ";");
		String dataCollectionIdsAsString = SoluminaUtils.listToString(dataCollectionList1, true);
		// Retrieve the data collection list
		List returnList = this.selectOrderOperCrossDCUnitMatrixList(orderId, operationKey, stepKey, dataCollectionIdsAsString, orderControlType,
				lotNumberList, orderNumberList, serialNumbersAsString, "PENDING_CDC_CHECK");

		return returnList;

	}

	/**
	 * Cancels auto nexting of the operation and shows the message UDV.
	 */
	protected boolean cancelAutoNextingAndShowUDV(String orderId, Number operationKey, Number stepKey) {
		String udvParameters = "";
		// Auto nexting is cancelled before the message UDV is shown, and the method always returns
		// true.
		operation.autoNextTaskPre(orderId, operationKey, stepKey, "OPER_NO", null, null, "CANCEL");

		udvParameters = "MSG_ID=" + "MFI_B0DC43EFEF724F2F92D7B94FB0C2720C";
		event.showUdv("MFI_F056758AAF284F10B4EBB227E15A4340", "Update", null, null, udvParameters);
		return true;
	}

	/**
	 * Returns COMPLETE when no uncollected object exists for the first data collection of the list, otherwise INCOMPLETE.
	 */
	protected String selectGridDatColStatus(String orderId, Number operationKey, Number stepKey, String dataCollectionList, String groupJobNo,
			String tagType, String serialNumberList) {

		String firstPartDataCollectionId = "";
		String referenceId = "";
		String gridDCStatus = "INCOMPLETE";
		Map orderOperItemsMap = null;
		String serialsList = "";
		StringBuilder sb = null;

		// For any tag type other than DC the result stays "INCOMPLETE" without any lookup.
		if (StringUtils.equalsIgnoreCase(tagType, "DC")) {
			// Only the id before the first ';' is checked, so the grid status comes from the
			// reference of that one data collection alone.
			firstPartDataCollectionId = StringUtils.indexOf(dataCollectionList, ";") == -1 ? dataCollectionList : StringUtils.substring(dataCollectionList,
					0, StringUtils.indexOf(dataCollectionList, ";"));
			orderOperItemsMap = this.dataCollectionDao.selectOperationDataCollection(orderId, operationKey, stepKey, firstPartDataCollectionId);
			// This needs the DAO to return a map for that id. A null map makes this line throw.
			referenceId = (String) orderOperItemsMap.get("REF_ID");

			serialsList = serialNumberList;
			String serialNoList = "";
			// For a group job the serials of the group job are used
			if (StringUtils.isNotEmpty(groupJobNo)) {
				List groupJobSerialInfo = groupJobDao.selectGroupJobSerialInfo(groupJobNo);
				for (int i = 0; i < groupJobSerialInfo.size(); i++) {
					serialNoList += ';' + (String) ((Map) groupJobSerialInfo.get(i)).get("SERIAL_NO");
				}
				serialNoList += ';';
				serialsList = serialNoList;

			}
			StringTokenizer st1 = new StringTokenizer(serialsList, ";");
			sb = new StringBuilder();
			while (st1.hasMoreTokens()) {
				sb.append(this.wrapUtils.wrapValue(st1.nextToken()));
				sb.append(",");
			}
			// This drops the trailing comma. If the serial list has no tokens, the builder is
			// empty and substring(0, -1) throws StringIndexOutOfBoundsException.
			String serialList = sb.substring(0, sb.length() - 1);
			if (StringUtils.isEmpty(groupJobNo)) {
				gridDCStatus = this.dataCollectionDao.isUnCollectedObjectExists(orderId, operationKey, stepKey, referenceId, serialList) ? "INCOMPLETE"
						: "COMPLETE";
			} else {
				gridDCStatus = this.dataCollectionDao.isUnCollectedObjectExistsForGroupJob(groupJobNo, referenceId, serialList) ? "INCOMPLETE" : "COMPLETE";
			}
		}

		return gridDCStatus;

	}

	/**
	 * Sets parameters as a comma separated string and shows the script UDV
	 */
	protected void setScriptParamsAndShowScriptUDV(String orderId, Number operationKey, Number stepKey, String fromSidePanelFlag, String calledFrom,
			String orderControlType, String groupJobNo, String planId, Number planVersion, Number planRevision, Number planAlterations, String serialFlag,
			String lotFlag, String alterationId, String program, Number orderQuantity, String parameters, String udvId, String crossOrderFlag,
			String orientationFlag, String serialNumberList, String lotNumberList, String orderNumberList, String unitInfo, String groupInfo,
			String totalQty, String gridDCStatus, String showCDC, String tagType) {
		String orderQty;
		String expirationDateRenderingFlag = "Y";
		String forceReferencePartAckFlag = "Y";
		String forceUseRemovePartAckFlag = "Y";
		String newParameters = null;
		String toolDataCollectionList;
		if (StringUtils.equalsIgnoreCase(tagType, "PART")) {
			try {
				// Any failure keeps the default "Y" for both acknowledgement flags, and they are
				// passed on to the UDV.
				forceReferencePartAckFlag = serialDao.selectParameterValue("FORCE_REFERENCE_PART_ACK_FLAG", "FOUNDATION".toUpperCase());
				forceUseRemovePartAckFlag = serialDao.selectParameterValue("FORCE_USE_REMOVE_PART_ACK_FLAG", "FOUNDATION".toUpperCase());
			} catch (Exception e) {
				this.logger.debug(e.getMessage(), e);
			}
		}
		// Check for the expiration date dialog or udv
		else if (StringUtils.equalsIgnoreCase(tagType, "TOOL")) {

			// The TOOL_ID_LIST value is read only when it is quoted and followed by another
			// comma-prefixed entry. As the last entry it is not found, and the expiration flag
			// stays "Y".
			toolDataCollectionList = StringUtils.substringBetween(parameters, ",TOOL_ID_LIST=\"", "\",");
			if (StringUtils.isNotEmpty(toolDataCollectionList)) {
				expirationDateRenderingFlag = this.toolDao.needsExpirationDate(orderId, operationKey, stepKey, toolDataCollectionList) ? "Y" : "N";
			}
		}

		/*
		 * Format the order quantity based on the current locale
		 */
		orderQty = SoluminaUtils.getNumberValueToLocaleSpecific(orderQuantity);

		// Each entry starts with a comma, so the passed parameters string must not end with one.
		// Null values become empty, so for example a null plan id gives ",PLAN_ID=".
		parameters = parameters + ",PLAN_ID=" + emptyIfNull(planId) + ",PLAN_VERSION=" + emptyIfNull(planVersion) + ",PLAN_REVISION="
				+ emptyIfNull(planRevision) + ",PLAN_ALTERATIONS=" + emptyIfNull(planAlterations) + ",SERIAL_FLAG=" + emptyIfNull(serialFlag) + ",LOT_FLAG="
				+ emptyIfNull(lotFlag) + ",ORDER_CONTROL_TYPE=" + emptyIfNull(orderControlType) + ",ALT_ID=" + emptyIfNull(alterationId) + ",PROGRAM="
				+ emptyIfNull(program) + ",ORDER_QTY=" + this.wrapUtils.wrapValue(orderQty) + ",EXPIRATION_DATE_NEEDED=" + emptyIfNull(expirationDateRenderingFlag);

		newParameters = createNewParametersForShowUdv(orderId, operationKey, stepKey, fromSidePanelFlag, calledFrom, groupJobNo, parameters, crossOrderFlag,
				orientationFlag, serialNumberList, lotNumberList, orderNumberList, unitInfo, groupInfo, totalQty, gridDCStatus, showCDC,
				forceReferencePartAckFlag, forceUseRemovePartAckFlag);

		this.event.showUdv(udvId, "Insert", null, null, newParameters);

	}

	/**
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param fromSidePanelFlag
	 * @param calledFrom
	 * @param groupJobNo
	 * @param parameters
	 * @param crossOrderFlag
	 * @param orientationFlag
	 * @param serialNumberList
	 * @param lotNumberList
	 * @param orderNumberList
	 * @param unitInfo
	 * @param groupInfo
	 * @param totalQty
	 * @param gridDCStatus
	 * @param showCDC
	 * @param forceReferencePartAckFlag
	 * @param forceUseRemovePartAckFlag
	 * @return the comma separated parameters for the UDV
	 */
	protected String createNewParametersForShowUdv(String orderId, Number operationKey, Number stepKey, String fromSidePanelFlag, String calledFrom,
			String groupJobNo, String parameters, String crossOrderFlag, String orientationFlag, String serialNumberList, String lotNumberList,
			String orderNumberList, String unitInfo, String groupInfo, String totalQty, String gridDCStatus, String showCDC, String forceReferencePartAckFlag,
			String forceUseRemovePartAckFlag) {
		String newParameters;
		// The incoming parameters are added after the fixed keys, and the order-level keys come
		// after them. CALLED_FROM and CALLED_FROM_WALKTHROUGH always carry the same value.
		newParameters = ",ORDER_ID=" + emptyIfNull(orderId) + ",OPER_KEY=" + emptyIfNull(operationKey) + ",STEP_KEY=" + emptyIfNull(stepKey)
				+ ",CROSS_ORDER_FLAG=" + emptyIfNull(crossOrderFlag) + ",FROM_SIDE_FLAG=" + emptyIfNull(fromSidePanelFlag) + ",CALLED_FROM="
				+ emptyIfNull(calledFrom) + ",CALLED_FROM_WALKTHROUGH=" + emptyIfNull(calledFrom) + parameters.toString();

		// The list and info values are wrapped before the null check, so emptyIfNull only sees
		// what wrapValue returns. SHOW_CDC and the acknowledgement flags are not null-guarded and
		// appear as "null" when absent.
		newParameters = newParameters + ",ORIENTATION_FLAG=" + emptyIfNull(orientationFlag) + ",SERIAL_NO=" + emptyIfNull(wrapUtils.wrapValue(serialNumberList))
				+ ",LOT_NO=" + emptyIfNull(wrapUtils.wrapValue(lotNumberList)) + ",CHECK_PRECEDENCE=" + "False" + ",ORDER_NO="
				+ emptyIfNull(wrapUtils.wrapValue(orderNumberList)) + ",GROUP_JOB_NO=" + emptyIfNull(groupJobNo) + ",UNIT_INFO="
				+ emptyIfNull(wrapUtils.wrapValue(unitInfo)) + ",GROUP_JOB_INFO=" + emptyIfNull(wrapUtils.wrapValue(groupInfo)) + ",TOTAL_QTY="
				+ emptyIfNull(wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(totalQty))) + ",GRID_DC_STATUS=" + emptyIfNull(gridDCStatus)
				+ ",SHOW_CDC=" + showCDC + ",FORCE_REFERENCE_PART_ACK_FLAG=" + forceReferencePartAckFlag + ",FORCE_USE_REMOVE_PART_ACK_FLAG="
				+ forceUseRemovePartAckFlag + ",OBJECT_ID=" + "";
		return newParameters;
	}

	/**
	 * Executes the data collection matrix pre-processing with the flag "N" and no further argument.
	 */
	public void executeDataCollectionMatrixPre(String dataCollectionType, String orderId, Number operationKey, Number stepKey, String dataCollectionList) {
		// This overload always passes "N" and null for the two extra arguments.
		executeDataCollectionMatrixPre(dataCollectionType, orderId, operationKey, stepKey, dataCollectionList, "N", null);
	}

	/**
	 * Returns the String or Number converted to a String, otherwise the empty string
	 *
	 */
	private String emptyIfNull(Object obj) {
		// An empty or null String, or any object that is not a String or Number, gives "". Numbers
		// use toString(), so for example 3 becomes "3".
		String retVal = "";
		if (obj instanceof String) {
			retVal = StringUtils.defaultIfEmpty((String) obj, "");
		} else if (obj instanceof Number && obj != null) {
			retVal += emptyIfNull(((Number) obj).toString());
		}
		return retVal;
	}

	/**
	 * Returns the data collection ids for which the current user has the certification, or the required certifications when there are none.
	 */
	public List validateDatColCert(String orderId, Number operationKey, Number stepKey, String dataCollectionIdList) {

		Map datColMap;
		String datColCert;
		String certification;
		String dataCollectionId;
		StringTokenizer datColTokens;
		String joinedKey = null;
		String errorCert = "";
		String certs = null;
		List dataColCerts = new ArrayList();
		List returnList;
		Map returnMap;

		// A null id list makes the tokenizer throw a NullPointerException. An empty list gives a
		// null DAT_COL_ID and an empty ERROR_CERT.
		datColTokens = new StringTokenizer(dataCollectionIdList, ";");

		while (datColTokens.hasMoreTokens()) {
			// Retrieve the next data collection id in the list
			dataCollectionId = datColTokens.nextToken();

			// Retrieving the operation data collection
			datColMap = this.serialDao.selectOperationDataCollection(orderId, operationKey, stepKey, dataCollectionId);

			// Retrieving the DAT_COL_CERT details
			datColCert = (String) datColMap.get("DAT_COL_CERT");

			// Every certification is collected, including ones the user holds. They are only used
			// when the user holds none of them.
			dataColCerts.add(datColCert);

			if (this.serialDao.selectUserHasCerts(ContextUtil.getUsername(), datColCert)) {
				// The ids are joined with ';' in input order. For example, with ids "A;B" where
				// only B is certified, DAT_COL_ID is "B".
				if (joinedKey == null) {
					joinedKey = dataCollectionId;

				} else {
					joinedKey = joinedKey + ";" + dataCollectionId;
				}
			}
		}

		// ERROR_CERT is filled only when no id passed. It lists all certifications joined by ", ",
		// and null entries appear as "null".
		if (joinedKey == null) {
			for (int i = 0; i < dataColCerts.size(); i++) {
				certification = (String) dataColCerts.get(i);
				if (certs == null) {
					certs = certification;

				} else {
					certs = certs + ", " + certification;
				}
			}
			errorCert = certs;
		}

		// The result is always a list holding exactly one map.
		returnList = new ArrayList();
		returnMap = new HashMap();
		returnMap.put("DAT_COL_ID", joinedKey);
		returnMap.put("ERROR_CERT", errorCert);

		returnList.add(returnMap);

		return returnList;

	}

	/**
	 * Returns Y when a numeric data collection value exists, otherwise N.
	 */
	public String isDataCollectionOutsideLimits(String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String dataCollectionId) {
		String returnValue = "N";

		// get a list of all data collection values
		List dataCollectionValueList = this.dataCollectionDao.selectDataCollectionValue(orderId, operationKey, stepKey, lotId, serialId, dataCollectionId);

		// loop through entire list(or until a numeric value is found)
		boolean continueLoop = true;
		Iterator dataCollectionValueIterator = dataCollectionValueList.listIterator();
		// The loop stops at the first value that NumberUtils.isNumber accepts. Any non-numeric or
		// null values before it are ignored.
		while (dataCollectionValueIterator.hasNext() && continueLoop) {
			Map row = (Map) dataCollectionValueIterator.next();
			// Get the DCVALUE value
			String dataCollectionValue = (String) row.get("DCVALUE");
			if (NumberUtils.isNumber(dataCollectionValue)) {
				returnValue = "Y";
				continueLoop = false; // Numeric result found
				this.logger.trace("1 > Data Collection Value : " + dataCollectionValue);

			}
		}

		// if 1 numeric value is found, then result is Y, otherwise N
		return returnValue;
	}

	/**
	 * Returns the status of a part data collection.
	 *
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param partDataCollectionId
	 * @return Pending, Book, Complete or INCOMPLETE
	 *
	 */
	@Override
	public String getPartDataCollectionStatus(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		Map serialOperationPart = operationDao.selectSerialOperationPart(orderId, operationKey, stepKey, partDataCollectionId);
		Number serialCount = (Number) serialOperationPart.get("SERIAL_CNT");
		Number notUsedCount = (Number) serialOperationPart.get("DAT_COL_STATUS_NOTUSED_CNT");
		Number usedCount = (Number) serialOperationPart.get("DAT_COL_STATUS_USED_CNT");
		Number removedCount = (Number) serialOperationPart.get("DAT_COL_STATUS_REMOVED_CNT");
		Number skippedCount = (Number) serialOperationPart.get("DAT_COL_STATUS_SKIP_CNT");
		String status = null;
		String forceReferencePartAckFlag = "Y";
		String forceUseRemovePartAckFlag = "Y";
		// Both flags start as "Y", so a failing parameter lookup is only logged at debug level.
		// The part then goes on to the count rules and can never be "Book".
		try {
			forceReferencePartAckFlag = serialDao.selectParameterValue("FORCE_REFERENCE_PART_ACK_FLAG", "FOUNDATION".toUpperCase());
			forceUseRemovePartAckFlag = serialDao.selectParameterValue("FORCE_USE_REMOVE_PART_ACK_FLAG", "FOUNDATION".toUpperCase());
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}
		Map operationItemMap = serialDao.selectOperationItemInformationWithFlag(orderId, operationKey, stepKey, partDataCollectionId);

		String serialFlag = (String) operationItemMap.get("SERIAL_FLAG");
		String lotFlag = (String) operationItemMap.get("LOT_FLAG");
		String spoolFlag = (String) operationItemMap.get("SPOOL_FLAG");
		String expirationFlag = (String) operationItemMap.get("EXP_FLAG");
		String optionalDataCollection1Flag = (String) operationItemMap.get("OPT_DC1_FLAG");
		String optionalDataCollection2Flag = (String) operationItemMap.get("OPT_DC2_FLAG");
		String optionalDataCollection3Flag = (String) operationItemMap.get("OPT_DC3_FLAG");
		String optionalDataCollection4Flag = (String) operationItemMap.get("OPT_DC4_FLAG");
		String partAction = (String) operationItemMap.get("PART_ACTION");

		// Checks run in this order, and the first match wins. A serial count of 0 gives "Pending"
		// even if every flag would allow "Book". The null checks only guard the three count
		// comparisons, so a null SERIAL_CNT would throw here.
		if (serialCount.intValue() == 0) {
			// No serials counted, so the status is PENDING
			status = WordUtils.capitalizeFully("PENDING");
		} else if ((StringUtils.equalsIgnoreCase(partAction, "USE") || StringUtils.equalsIgnoreCase(partAction, "Remove".toUpperCase()))
				&& StringUtils.equalsIgnoreCase(forceUseRemovePartAckFlag, "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(serialFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(lotFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(spoolFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(expirationFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection1Flag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection2Flag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection3Flag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection4Flag, "N"), "N")) {
			status = "Book";
		} else if (StringUtils.equalsIgnoreCase(partAction, "Reference".toUpperCase()) && StringUtils.equalsIgnoreCase(forceReferencePartAckFlag, "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(serialFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(lotFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(spoolFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(expirationFlag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection1Flag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection2Flag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection3Flag, "N"), "N")
				&& StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(optionalDataCollection4Flag, "N"), "N")) {
			status = "Book";
		} else if ((notUsedCount != null) && (serialCount.intValue() == notUsedCount.intValue())) {
			// All are notused so we are complete
			status = "Complete";
		} else if ((usedCount != null) && (skippedCount != null) && (serialCount.intValue() == (usedCount.intValue() + skippedCount.intValue()))) {
			// All are used or skipped status we are complete
			status = "Complete";
		} else if ((removedCount != null) && (serialCount.intValue() == removedCount.intValue())) {
			// All have been removed status we are complete
			status = "Complete";
		} else {
			// The mixed-case results ("Pending", "Book", "Complete") differ from this upper-case
			// value, so callers comparing results must match the case or ignore it.
			status = "INCOMPLETE";
		}
		return status;
	}

}
