package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;
import com.alvotor.solumina.sfwid.domain.UnitInformation;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.StringTokenizer;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public abstract class DataCollectionImpl implements IDataCollection {
	private IOperation operation = null;
	protected IParse parse = null;
	protected IMessage message = null;
	protected IDataCollectionDao dataCollectionDao = null;
	protected IEvent event = null;
	private IOperationDao operationDao = null;
	protected IWrapUtils wrapUtils = null;
	private IToolDao toolDao = null;
	private IOrderDao orderDao = null;

	/**
	 * The logger for the class DataCollectionImpl.
	 */
	protected final Log logger = LogFactory.getLog(DataCollectionImpl.class);

	/**
	 * This method returns the cross order flag for the tool data collection
	 * id's passed.
	 * 
	 * @param orderId
	 *            orderId
	 * @param operationKey
	 *            operationKey
	 * @param stepKey
	 *            stepKey
	 * @param dataCollectionList
	 *            semi-colon delimited list of tool id's.
	 * @return The cross order flag of the tool data collection id's passed,
	 *         "N", otherwise.
	 */
	protected String getCrossOrderFlagForTool(final String orderId, final Number operationKey, final Number stepKey,
			final String dataCollectionList) {

		// Any result size other than exactly one distinct flag leaves the value as "N".
		String crossOrderFlag;

		try {
			crossOrderFlag = dataCollectionDao.selectCrossOrderFlag(orderId, operationKey, stepKey, dataCollectionList);
		} catch (IncorrectResultSizeDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			if (exception.getActualSize() > 1) {
				crossOrderFlag = "N";
			}
			crossOrderFlag = "N";
		}
		return crossOrderFlag;
	}

	/**
	 * This method returns the cross order flag for the tool data collection
	 * id's passed.
	 * 
	 * @param orderId
	 *            orderId
	 * @param operationKey
	 *            operationKey
	 * @param stepKey
	 *            stepKey
	 * @param dataCollectionList
	 *            semi-colon delimited list of tool id's.
	 * @return The cross order flag of the tool data collection id's passed,
	 *         "N", otherwise.
	 */
	protected String getCrossOrderFlagForToolSkip(final String orderId, final Number operationKey,
			final Number stepKey, final String dataCollectionList) {

		String crossOrderFlag;

		try {
			crossOrderFlag = dataCollectionDao.selectCrossOrderFlag(orderId, operationKey, stepKey, dataCollectionList);
		} catch (IncorrectResultSizeDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			// Unlike getCrossOrderFlagForTool, more than one distinct cross order flag across the
			// listed tools is an error here. Only an empty result falls back to "N".
			if (exception.getActualSize() > 1) {
				message.raiseError("MFI_81970");
			}
			crossOrderFlag = "N";
		}
		return crossOrderFlag;
	}

	/**
	 * This method returns the orientation flag for the tool data collection id
	 * passed.
	 * 
	 * @param orderId
	 *            orderId
	 * @param operationKey
	 *            operationKey
	 * @param stepKey
	 *            stepKey
	 * @param dataCollectionList
	 *            semi-colon delimited list of tool id's.
	 * @return The orientation flag for the tool data collection id passed, "U"
	 *         otherwise.
	 */
	protected String getOrientationFlagTool(final String orderId, final Number operationKey, final Number stepKey,
			final String dataCollectionList) {

		String orientationFlag;
		try {
			orientationFlag = dataCollectionDao.selectDistinctOrientationFlag(orderId, operationKey, stepKey,
					dataCollectionList);
		} catch (IncorrectResultSizeDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			if (exception.getActualSize() > 1) {
				try {
					// When more than one distinct flag comes back, the flag of the first id in the
					// list (the text before the first ';') decides. If the list has no ';',
					// indexOf returns -1 and substring(0, -1) yields an empty string.
					final String tempDataCollectionList = StringUtils.substring(dataCollectionList, 0,
							StringUtils.indexOf(dataCollectionList, ";"));
					orientationFlag = dataCollectionDao.selectOrientationFlag(orderId, operationKey, stepKey,
							tempDataCollectionList);
				} catch (EmptyResultDataAccessException exception2) {
					// No row for the first id falls back to "U", the same default as when no row
					// exists at all.
					orientationFlag = "U";
					logger.debug(exception2.getMessage(), exception2);
				}
			} else {
				// Reached when the result size is not above 1, for example when no row was found.
				// The flag then defaults to "U".
				orientationFlag = "U";
			}
		}
		return orientationFlag;
	}

	/**
	 * 
	 * This method fetches the available serial numbers and lot numbers for the
	 * tool data collections.
	 * 
	 * @param orderId
	 *            orderId
	 * @param operationKey
	 *            operationKey
	 * @param stepKey
	 *            stepKey
	 * @param dataCollectionList
	 *            dataCollectionList
	 * @param fromSidePanelFlag
	 *            fromSidePanelFlag
	 * @param calledFrom
	 *            calledFrom
	 * @param orderControlType
	 *            orderControlType
	 * @param groupJobNo
	 *            groupJobNo
	 * @param planId
	 *            planId
	 * @param planVersion
	 *            planVersion
	 * @param planRevision
	 *            planRevision
	 * @param planAlterations
	 *            planAlterations
	 * @param serialFlag
	 *            serialFlag
	 * @param lotFlag
	 *            lotFlag
	 * @param alterationId
	 *            alterationId
	 * @param program
	 *            program
	 * @param orderQuantity
	 *            orderQuantity
	 * @param parameters
	 *            parameters
	 * @param udvId
	 *            udvId
	 * @param crossOrderFlag
	 *            crossOrderFlag
	 * @param orientationFlag
	 *            orientationFlag
	 * @param tagType
	 *            tagType
	 * @param skipFlag
	 *            The skip flag
	 * @param tempOrderCtrlNextInfo
	 *            The order control information of the next task.
	 * @param calculatedFlag
	 *            Flag indicating whether the calculation were successful or not.
	 * @param isExceptionCatched
	 *            Flag indicating whether exception is to be considered
	 */
	protected void selectSerialLotAndExeDatColPre(final String orderId, final Number operationKey,
			final Number stepKey, final String dataCollectionList, final String fromSidePanelFlag,
			final String calledFrom, final String orderControlType, final String groupJobNo, final String planId,
			final Number planVersion, final Number planRevision, final Number planAlterations, final String serialFlag,
			final String lotFlag, final String alterationId, final String program, final Number orderQuantity,
			final StringBuffer parameters, final String udvId, final String crossOrderFlag,
			final String orientationFlag, final String tagType, final String skipFlag,
			final UnitInformation tempOrderCtrlNextInfo, final String calculatedFlag,
			final boolean isExceptionCatched) {

		String serialNumberList = "";
		final String lotNumberList = "";
		final String orderNumberList = "";
		String orientationFlag1 = orientationFlag;
		final List serialNumbers = operation
				.selectAvailableCollectionUnits(orderId, operationKey, stepKey, tagType, crossOrderFlag,
						dataCollectionList, skipFlag, true);
		// Only the first available unit is checked for split units
		final ListIterator serialNumbersIt = serialNumbers.listIterator();
		if (serialNumbersIt.hasNext()) {
			final Map map = (Map) serialNumbersIt.next();
			final String splitUnitsFlag = (String) map.get("SPLIT_UNITS_FLAG");
			if (StringUtils.equalsIgnoreCase(splitUnitsFlag, "Y")) {
				orientationFlag1 = "U";
			}
		}
		final String availableUnits = this.operation.mergeSerialNumbers(serialNumbers, "SERIAL_NO");
		// Step key -1 is passed here, so the current units are fetched for the operation rather
		// than for a particular step.
		final List nextTaskUnits = this.operation.getCurrentUnits(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE,
				ContextUtil.getUsername());

		final ListIterator it = nextTaskUnits.listIterator();
		// The current units query is read without a size check, so it must return at least one
		// row. Only that first row's SERIAL_NO is used.
		final Map map = (Map) it.next();
		final String currentUnits = (String) map.get("SERIAL_NO");
		// Only units that are both available for collection and current on the operation are kept
		// before the display-only check and sorting.
		serialNumberList = this.operation.commonSerialNumbers(availableUnits, currentUnits);
		serialNumberList = selectSerialNoListForDisplayOnlyTool(orderId, operationKey, stepKey, tempOrderCtrlNextInfo,
				serialNumberList, currentUnits);
		serialNumberList = tokenizeSerialNumberList(serialNumberList);
		// The first row of the current units query is forwarded as the map that is later read for
		// REFRESH.
		selectGroupJobInfoAndExeDatColPre(orderId, operationKey, stepKey, dataCollectionList, fromSidePanelFlag,
				calledFrom, orderControlType, groupJobNo, planId, planVersion, planRevision, planAlterations,
				serialFlag, lotFlag, alterationId, program, orderQuantity, parameters, udvId, crossOrderFlag,
				orientationFlag1, tagType, tempOrderCtrlNextInfo, calculatedFlag, isExceptionCatched, serialNumberList,
				lotNumberList, orderNumberList, map, currentUnits);
	}

	/**
	 * This method select the serial number list for display only tool.
	 * 
	 * @param orderId
	 *            orderId
	 * @param operationKey
	 *            operationKey
	 * @param stepKey
	 *            stepKey
	 * @param tempOrderCtrlNextInfo
	 *            The order control information of the next task.
	 * @param serialNumberList
	 *            The serial number list for the non-display only tool
	 *            collection.
	 * @param currentUnits
	 *            The serial number list of the current units
	 * @return The serial number list for display only tool.
	 */
	protected String selectSerialNoListForDisplayOnlyTool(final String orderId, final Number operationKey,
			final Number stepKey, final UnitInformation tempOrderCtrlNextInfo, final String serialNumberList,
			final String currentUnits) {

		boolean isDisplayOnlyGrid;
		String sntoken = serialNumberList;
		// Applies only when no common units were found and the next task is a TOOL data collection
		// on this same order and operation. The next task must also have a step, a text type, a
		// reference id and current units to check against.
		if (StringUtils.isEmpty(sntoken) && tempOrderCtrlNextInfo != null
				&& StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getOrderId(), orderId)
				&& tempOrderCtrlNextInfo.getOperKey().longValue() == operationKey.longValue()
				&& tempOrderCtrlNextInfo.getStepKey() != null
				&& StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getTagType(), "TOOL")
				&& StringUtils.isNotEmpty(tempOrderCtrlNextInfo.getTextType())
				&& StringUtils.isNotEmpty(tempOrderCtrlNextInfo.getRefId()) && StringUtils.isNotEmpty(currentUnits)) {

			final StringTokenizer st1 = new StringTokenizer(currentUnits, ";");
			final StringBuilder sb = new StringBuilder();
			while (st1.hasMoreTokens()) {
				sb.append(wrapUtils.wrapValue(st1.nextToken()));
				sb.append(",");
			}
			// Drops the trailing comma left by the loop, so "A;B" becomes the wrapped values of A
			// and B joined by one comma. currentUnits is checked non-empty above, but the list is
			// only non-empty if it holds at least one token, not just delimiters.
			final String serialList = sb.substring(0, sb.length() - 1);
			isDisplayOnlyGrid = toolDao.isDisplayOnlyGrid(orderId, operationKey, stepKey,
					tempOrderCtrlNextInfo.getRefId(), serialList);

			// Falls back to every current unit when the grid is display-only or the next task's
			// operation control is anything other than NORMAL. Otherwise the empty list passed in
			// is returned unchanged.
			if (isDisplayOnlyGrid
					|| (!StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getOperCtrl(), "NORMAL"))) {

				sntoken = currentUnits;
			}
		}
		return sntoken;
	}

	/**
	 * This method sorts the semi-colon delimited serial number list.
	 * 
	 * @param serialNumberList
	 *            The serial number list.
	 * @return The sorted serial number list.
	 */
	protected String tokenizeSerialNumberList(final String serialNumberList) {

		// Tokens are separated by ';', so empty tokens from ";;" disappear. A single token, or
		// empty or null input, is returned unchanged.
		String sntoken = serialNumberList;
		String sortedCurrentUnits = null;
		final ArrayList tempUnits = new ArrayList();
		if (StringUtils.isNotEmpty(sntoken)) {
			final StringTokenizer st = new StringTokenizer(sntoken, ";");
			while (st.hasMoreTokens()) {
				tempUnits.add(st.nextToken());
			}
			// Swap-based ordering by String.compareTo, which is case-sensitive and character-wise.
			// For example "10;2;1" becomes "1;10;2".
			if (tempUnits.size() > 1) {
				for (int j = 0; j < tempUnits.size(); j++) {
					for (int i = j + 1; i < tempUnits.size(); i++) {
						if (((String) tempUnits.get(i)).compareTo((String) tempUnits.get(j)) < 0) {
							final String t = (String) tempUnits.get(j);
							tempUnits.set(j, tempUnits.get(i).toString());
							tempUnits.set(i, t);
						}
					}
				}
				// Rejoins the sorted tokens with ';'; "B;A;C" comes out as "A;B;C".
				for (int size = 0; size < tempUnits.size(); size++) {
					if (size == 0) {
						sortedCurrentUnits = tempUnits.get(size).toString();
					} else {
						sortedCurrentUnits = sortedCurrentUnits + ";" + tempUnits.get(size);
					}
				}
				sntoken = sortedCurrentUnits;
			}
		}
		return sntoken;
	}

	/**
	 * This method fetches the group job information and continues the data
	 * collection pre-processing.
	 * 
	 * @param orderId
	 *            orderId
	 * @param operationKey
	 *            operationKey
	 * @param stepKey
	 *            stepKey
	 * @param dataCollectionList
	 *            dataCollectionList
	 * @param fromSidePanelFlag
	 *            fromSidePanelFlag
	 * @param calledFrom
	 *            calledFrom
	 * @param orderControlType
	 *            orderControlType
	 * @param groupJobNo
	 *            groupJobNo
	 * @param planId
	 *            planId
	 * @param planVersion
	 *            planVersion
	 * @param planRevision
	 *            planRevision
	 * @param planAlterations
	 *            planAlterations
	 * @param serialFlag
	 *            serialFlag
	 * @param lotFlag
	 *            lotFlag
	 * @param alterationId
	 *            alterationId
	 * @param program
	 *            program
	 * @param orderQuantity
	 *            orderQuantity
	 * @param parameters
	 *            parameters
	 * @param udvId
	 *            udvId
	 * @param crossOrderFlag
	 *            crossOrderFlag
	 * @param orientationFlag
	 *            orientationFlag
	 * @param tagType
	 *            tagType
	 * @param tempOrderCtrlNextInfo
	 *            The Order Control information of the next task.
	 * @param calculatedFlag
	 *            Flag indicating whether the calculation were successful or not.
	 * @param isExceptionCatched
	 *            Flag indicating whether exception is to be considered
	 */
	protected void selectGroupJobInfoAndExeDatColPre(String orderId, Number operationKey,
			final Number stepKey, final String dataCollectionList, final String fromSidePanelFlag,
			final String calledFrom, final String orderControlType, final String groupJobNo, String planId,
			Number planVersion, Number planRevision, Number planAlterations, String serialFlag,
			String lotFlag, String alterationId, String program, Number orderQuantity,
			final StringBuffer parameters, final String udvId, final String crossOrderFlag,
			final String orientationFlag, final String tagType, final UnitInformation tempOrderCtrlNextInfo,
			final String calculatedFlag, final boolean isExceptionCatched, String serialNumberList,
			String lotNumberList, final String orderNumberList, final Map map, final String currentUnits) {

		Map unitInfoMap;
		String unitInfo = "";
		String groupInfo = "";
		String orientationFlag1 = orientationFlag;
		String totalQty = "";
		String orderNumber;
		// Group job handling applies only when a group job number is given. Without one, every
		// value passes through unchanged.
		if (StringUtils.isNotEmpty(groupJobNo)) {
			unitInfoMap = selectAvailableUnitsForGroupJob(stepKey, tagType, dataCollectionList, groupJobNo);

			// For orientation "D", the group info and total quantity are taken only when no data
			// collection of the given tag type already exists for the group job step. If one
			// exists, the orientation becomes "U".
			if (StringUtils.equalsIgnoreCase(orientationFlag1, "D")) {
				final List dataCollections = this.parse.parseFcn(dataCollectionList, ";");
				final String dataCollectionListAsString = SoluminaUtils.listToString(dataCollections, true);
				boolean isDataCollectionExist = false;
				// Tag types other than PART, TOOL and DC leave isDataCollectionExist false.
				if (StringUtils.equalsIgnoreCase(tagType, "PART")) {
					isDataCollectionExist = operationDao.selectPartDataCollectionExistsForGroupJob(groupJobNo, stepKey,
							dataCollectionListAsString);
				} else if (StringUtils.equalsIgnoreCase(tagType, "TOOL")) {
					isDataCollectionExist = operationDao.selectToolDataCollectionExistsForGroupJob(groupJobNo, stepKey,
							dataCollectionListAsString);
				} else if (StringUtils.equalsIgnoreCase(tagType, "DC")) {
					isDataCollectionExist = operationDao.selectParametricDataCollectionExistsForGroupJob(groupJobNo,
							stepKey, dataCollectionListAsString);
				}

				if (isDataCollectionExist) {
					orientationFlag1 = "U";
				} else {
					groupInfo = (String) unitInfoMap.get("GROUP_JOB_INFO");
					totalQty = (String) unitInfoMap.get("QTY");
				}
			}

			unitInfo = (String) unitInfoMap.get("UNIT_INFO");
			final String[] groupJobUnitList = parse.parse(unitInfo, ";", true);
			// A group job with exactly one unit cannot use a "D" orientation, so the orientation
			// becomes "U".
			if (groupJobUnitList.length == 1) {
				orientationFlag1 = "U";
			}
			// Get the serial no & lot no from the group job info if not found
			if (StringUtils.isEmpty(serialNumberList) || StringUtils.isEmpty(lotNumberList)) {
				groupInfo = (String) unitInfoMap.get("GROUP_JOB_INFO");
				// Each ';' entry of the group info is a ','-separated record. Index 0 is the order
				// id, 2 the operation key, 3 the serial list and 4 the lot list, so every record
				// needs at least five fields.
				final String[] serialInfoArray = parse.parse(groupInfo, ";", false);
				String tempSerialFound = null;
				String tempLotNumber = null;
				// The search stops at the first record whose order id and operation key both match
				// this order and operation.
				for (int i = 0; i < serialInfoArray.length && StringUtils.isEmpty(tempSerialFound); i++) {
					final String[] tempSerialInfoArray = parse.parse(serialInfoArray[i], ",", false);
					final String tempOrderId = tempSerialInfoArray[0];
					// The operation key field must be numeric, otherwise createNumber throws
					// NumberFormatException.
					final Number tempOperKey = NumberUtils.createNumber(tempSerialInfoArray[2]);
					if (StringUtils.equalsIgnoreCase(tempOrderId, orderId)
							&& tempOperKey.longValue() == operationKey.longValue()) {
						tempSerialFound = tempSerialInfoArray[3];
						tempLotNumber = tempSerialInfoArray[4];
					}
				}
				serialNumberList = tempSerialFound;
				lotNumberList = tempLotNumber;
				// With no serial or lot from a matching record, the order id, operation key,
				// serial and lot lists come from the group info records. The plan and order
				// details are then reloaded for that order, so the values sent on describe that
				// order instead of the caller's one.
				if (StringUtils.isEmpty(serialNumberList) || StringUtils.isEmpty(lotNumberList)) {
					boolean foundRecord = false;
					for (int i = 0; i < serialInfoArray.length && !foundRecord; i++) {
						final String[] tempSerialInfoArray = parse.parse(serialInfoArray[i], ",", false);
						orderId = tempSerialInfoArray[0];
						operationKey = NumberUtils.createNumber(tempSerialInfoArray[2]);
						serialNumberList = tempSerialInfoArray[3];
						lotNumberList = tempSerialInfoArray[4];
					}
					// The order details must hold a row for the chosen order. The plan, flag,
					// alteration, program and quantity values passed on come from this map.
					final Map orderDescription = orderDao.selectOrderDetails(orderId);
					planId = (String) orderDescription.get("PLAN_ID");
					planVersion = (Number) orderDescription.get("PLAN_VERSION");
					planRevision = (Number) orderDescription.get("PLAN_REVISION");
					planAlterations = (Number) orderDescription.get("PLAN_ALTERATIONS");
					serialFlag = (String) orderDescription.get("SERIAL_FLAG");
					lotFlag = (String) orderDescription.get("LOT_FLAG");
					alterationId = (String) orderDescription.get("ALT_ID");
					orderNumber = (String) orderDescription.get("ORDER_NO");
					program = (String) orderDescription.get("PROGRAM");
					orderQuantity = (Number) orderDescription.get("ORDER_QTY");
				}
			}
		}

		selectSerialLotAndExeDalColPre(orderId, operationKey, stepKey, dataCollectionList, fromSidePanelFlag,
				calledFrom, orderControlType, groupJobNo, planId, planVersion, planRevision, planAlterations,
				serialFlag, lotFlag, alterationId, program, orderQuantity, parameters, udvId, crossOrderFlag,
				orientationFlag1, tagType, tempOrderCtrlNextInfo, calculatedFlag, isExceptionCatched, serialNumberList,
				lotNumberList, orderNumberList, map, currentUnits, unitInfo, groupInfo, totalQty);
	}

	/**
	 * 
	 * This method fetches the available serial numbers and lot numbers for the
	 * parametric and tool data collections.
	 * 
	 * @param orderIdk
	 *            orderId
	 * @param operationKeyk
	 *            operationKey
	 * @param stepKeyk
	 *            stepKey
	 * @param dataCollectionList
	 *            dataCollectionList
	 * @param fromSidePanelFlag
	 *            fromSidePanelFlag
	 * @param calledFrom
	 *            calledFrom
	 * @param orderControlType
	 *            orderControlType
	 * @param groupJobNo
	 *            groupJobNo
	 * @param planId
	 *            planId
	 * @param planVersion
	 *            planVersion
	 * @param planRevision
	 *            planRevision
	 * @param planAlterations
	 *            planAlterations
	 * @param serialFlag
	 *            serialFlag
	 * @param lotFlag
	 *            lotFlag
	 * @param alterationId
	 *            alterationId
	 * @param program
	 *            program
	 * @param orderQuantity
	 *            orderQuantity
	 * @param parameters
	 *            parameters
	 * @param udvId
	 *            udvId
	 * @param crossOrderFlag
	 *            crossOrderFlag
	 * @param orientationFlag
	 *            orientationFlag
	 * @param tagType
	 *            tagType
	 * @param tempOrderCtrlNextInfo
	 *            The Order Control information of the next task.
	 * @param calculatedFlag
	 *            Flag indicating whether the calculation were successful or not.
	 * @param isExceptionCatched
	 *            Flag indicating whether exception is to be considered
	 * @param serialNumberList
	 *            The serial number list
	 * @param lotNumberList
	 *            The lot number list
	 * @param orderNumberList
	 *            The order number list
	 * @param map
	 *            Map object containing the refresh data
	 * @param currentUnits
	 *            The serial number of the current units
	 * @param unitInfo
	 *            The available unit information for group Job
	 * @param groupInfo
	 *            The group info for group Job
	 * @param totalQty
	 *            The total quantity of the group job operation
	 */
	protected void selectSerialLotAndExeDalColPre(final String orderIdk, final Number operationKeyk,
			final Number stepKeyk, final String dataCollectionList, final String fromSidePanelFlag,
			final String calledFrom, final String orderControlType, final String groupJobNo, final String planId,
			final Number planVersion, final Number planRevision, final Number planAlterations, final String serialFlag,
			final String lotFlag, final String alterationId, final String program, final Number orderQuantity,
			final StringBuffer parameters, final String udvId, final String crossOrderFlag,
			final String orientationFlag, final String tagType, final UnitInformation tempOrderCtrlNextInfo,
			final String calculatedFlag, final boolean isExceptionCatched, final String serialNumberList,
			final String lotNumberList, final String orderNumberList, final Map map, final String currentUnits,
			final String unitInfo, final String groupInfo, final String totalQty) {
		String orderId = orderIdk;
		Number operationKey = operationKeyk;
		Number stepKey = stepKeyk;
		String serialNumberList1 = serialNumberList;
		String lotNumberList1 = lotNumberList;
		String orderNumberList1 = orderNumberList;
		// A REFRESH value of "Y" on the first current unit row triggers an auxiliary UDV refresh
		// before any serial processing.
		final String refresh = (String) map.get("REFRESH");
		if (StringUtils.equalsIgnoreCase(refresh, "Y")) {
			event.refreshAuxUdv();
		}
		// "N/A" stands for no serial tracking, so lot and order numbers are taken from the order
		// itself. The serial list stays "N/A".
		if (StringUtils.equalsIgnoreCase(serialNumberList1, "N/A")) {
			final Map orderNo = operationDao.selectLotAndOrderNumbers(orderId);
			lotNumberList1 = (String) orderNo.get("LOT_NO");
			orderNumberList1 = (String) orderNo.get("ORDER_NO");
		}

		// An empty serial list is accepted only for a group job operation. It passes silently only
		// for a parametric (DC) collection on the next task's own order and operation, which then
		// shows all current units and marks the parametric collection as displayed. Every other
		// case raises an error.
		if (StringUtils.isEmpty(serialNumberList1)) {
			// Without serial numbers the operation has to belong to a group job
			operation.validateGroupJobOperation(orderId, operationKey);
			if (tempOrderCtrlNextInfo != null && StringUtils.equalsIgnoreCase(orderId, tempOrderCtrlNextInfo.getOrderId())
					&& operationKey.longValue() == tempOrderCtrlNextInfo.getOperKey().longValue()
					&& StringUtils.equalsIgnoreCase(tagType, "DC")) {

				serialNumberList1 = currentUnits;
				// This mark is read in exeWalkThroughAndCallScriptUDV to decide on the calculated
				// data collection display for a walkthrough.
				tempOrderCtrlNextInfo.setParaDatColDisplayed(true);
			} else {
				message.raiseError("MFI_7E837D50B22435DCE04400144FA7B7D2");
			}
		}
		exeWalkThroughAndCallScriptUDV(orderId, operationKey, stepKey, dataCollectionList, fromSidePanelFlag,
				calledFrom, orderControlType, groupJobNo, planId, planVersion, planRevision, planAlterations,
				serialFlag, lotFlag, alterationId, program, orderQuantity, parameters, udvId, crossOrderFlag,
				orientationFlag, tagType, tempOrderCtrlNextInfo, calculatedFlag, isExceptionCatched, serialNumberList1,
				lotNumberList1, orderNumberList1, unitInfo, groupInfo, totalQty);
	}

	/**
	 * This method execute the walkthrough and calls the Script UDV.
	 * 
	 * @param orderIdk
	 *            orderIdk
	 * @param operationKeyk
	 *            operationKeyk
	 * @param stepKeyk
	 *            stepKeyk
	 * @param dataCollectionList
	 *            dataCollectionList
	 * @param fromSidePanelFlag
	 *            fromSidePanelFlag
	 * @param calledFrom
	 *            calledFrom
	 * @param orderControlType
	 *            orderControlType
	 * @param groupJobNo
	 *            groupJobNo
	 * @param planId
	 *            planId
	 * @param planVersion
	 *            planVersion
	 * @param planRevision
	 *            planRevision
	 * @param planAlterations
	 *            planAlterations
	 * @param serialFlag
	 *            serialFlag
	 * @param lotFlag
	 *            lotFlag
	 * @param alterationId
	 *            alterationId
	 * @param program
	 *            program
	 * @param orderQuantity
	 *            orderQuantity
	 * @param parameters
	 *            parameters
	 * @param udvId
	 *            udvId
	 * @param crossOrderFlag
	 *            crossOrderFlag
	 * @param orientationFlag
	 *            orientationFlag
	 * @param tagType
	 *            tagType
	 * @param tempOrderCtrlNextInfo
	 *            The Order Control information of the next task.
	 * @param calculatedFlag
	 *            Flag indicating whether the calculation were successful or not.
	 * @param isExceptionCatched
	 *            Flag indicating whether exception is to be considered
	 * @param serialNumberList
	 *            The serial number list
	 * @param lotNumberList
	 *            The lot number list
	 * @param orderNumberList
	 *            The order number list
	 * @param unitInfo
	 *            The available unit information for group Job
	 * @param groupInfo
	 *            The group info for group Job
	 * @param totalQty
	 *            The total quantity of the group job operation
	 */
	protected void exeWalkThroughAndCallScriptUDV(final String orderIdk, final Number operationKeyk,
			final Number stepKeyk, final String dataCollectionList, final String fromSidePanelFlag,
			final String calledFrom, final String orderControlType, final String groupJobNo, final String planId,
			final Number planVersion, final Number planRevision, final Number planAlterations, final String serialFlag,
			final String lotFlag, final String alterationId, final String program, final Number orderQuantity,
			final StringBuffer parameters, final String udvId, final String crossOrderFlag,
			final String orientationFlag, final String tagType, final UnitInformation tempOrderCtrlNextInfo,
			final String calculatedFlag, final boolean isExceptionCatched, final String serialNumberList,
			final String lotNumberList, final String orderNumberList, final String unitInfo, final String groupInfo,
			final String totalQty) {
		String orderId = orderIdk;
		Number operationKey = operationKeyk;
		Number stepKey = stepKeyk;
		boolean skipNextExe = false;
		String showCDC = "N";
		boolean raiseUDV = false;

		// Only a walkthrough over a parametric collection on the next task's order and operation,
		// whose parametric collection was marked as displayed earlier, can show the calculated
		// data collection or skip ahead.
		if (StringUtils.equalsIgnoreCase(calledFrom, "WALKTHROUGH") && (StringUtils.equalsIgnoreCase(tagType, "DC"))) {
			// Called from the walkthrough for the same order and operation
			if (tempOrderCtrlNextInfo != null && StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getOrderId(), orderId)
					&& tempOrderCtrlNextInfo.getOperKey().longValue() == operationKey.longValue()) {

				final boolean isParaDatColDisplayed = tempOrderCtrlNextInfo.isParaDatColDisplayed();
				if (isParaDatColDisplayed) {
					showCDC = "Y";
					// After a successful calculation or a caught exception, the input matrix list
					// is checked. If it holds entries, auto nexting is cancelled and the UDV is
					// shown, which bypasses the script UDV below.
					if (StringUtils.equalsIgnoreCase(calculatedFlag, "Y") || (isExceptionCatched)) {
						final List dataCollectionListForIM = retrieveDataCollectionListForInputMatrix(orderId,
								operationKey, stepKey, dataCollectionList, orderControlType, serialNumberList,
								lotNumberList, orderNumberList);

						if (!dataCollectionListForIM.isEmpty()) {
							raiseUDV = cancelAutoNextingAndShowUDV(orderId, operationKey, stepKey);
						}
					} else {
						// With no calculation result and no exception, the script UDV is not shown
						// and the next task is started directly.
						skipNextExe = true;
					}
					// Marks that the calculated data collection was handled for the next task,
					// whichever branch ran.
					tempOrderCtrlNextInfo.setCalcDatColDisplayed(true);
				}
			}
		}

		if (!raiseUDV) {
			// The grid status is read even when skipping to the next task, although only the
			// script UDV branch uses it.
			final String gridDCStatus = selectGridDatColStatus(orderId, operationKey, stepKey, dataCollectionList,
					groupJobNo, tagType, serialNumberList);
			if (skipNextExe) {
				// Starts the next task at the operation level ("OPER_NO"), with no further
				// positional values.
				this.operation.autoNextTaskPre(orderId, operationKey, stepKey, "OPER_NO", null, null, null);
			} else {
				// The parameter buffer is passed as a string, so changes made to it after this
				// point are not seen by the script UDV.
				setScriptParamsAndShowScriptUDV(orderId, operationKey, stepKey, fromSidePanelFlag, calledFrom,
						orderControlType, groupJobNo, planId, planVersion, planRevision, planAlterations, serialFlag,
						lotFlag, alterationId, program, orderQuantity, parameters.toString(), udvId, crossOrderFlag,
						orientationFlag, serialNumberList, lotNumberList, orderNumberList, unitInfo, groupInfo,
						totalQty, gridDCStatus, showCDC, tagType);
			}

		}
	}

}
