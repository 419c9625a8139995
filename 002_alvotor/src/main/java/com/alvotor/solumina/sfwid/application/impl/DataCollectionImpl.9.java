package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfwid.application.IBuyoff;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.IToolDataCollectionPre;
import com.alvotor.solumina.sfwid.application.IUnitWorkHistory;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.domain.UnitInformation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Abstract base for data collection operations: chooses the unit number list from the order
 * control, reformats limit and value fields for display, and sends mobile collections to the
 * buyoff, part, tool or parametric data collection path according to the tag type.
 */
public abstract class DataCollectionImpl implements IDataCollection {

	/**
	 * The message application
	 */
	protected IMessage message = null;

	/**
	 * The data collection DAO
	 */
	protected IDataCollectionDao dataCollectionDao = null;

	/**
	 * The event application
	 */
	protected IEvent event = null;

	/**
	 * The call log
	 */
	protected final Log logger = LogFactory.getLog(DataCollectionImpl.class);

	/**
	 * The serial DAO
	 */
	private ISerialDao serialDao = null;

	/**
	 * The serial application
	 */
	private ISerial serial = null;

	/**
	 * The buyoff application
	 */
	private IBuyoff buyoff = null;

	/**
	 * The parameters
	 */
	protected IParameters parameters = null;

	/**
	 * The SFPL Step
	 */
	@Reference
	private IStep sfplStep = null;

	/**
	 * The unit work history application
	 */
	@Reference
	private IUnitWorkHistory uwhImpl = null;

	/**
	 * A list of dependencies that get injected
	 */
	@Reference
	private IParametricDataCollection parametricDataCollection;
	@Reference
	private IToolDataCollectionPre toolDataCollectionPre;

	/**
	 * Opens the file attached to a data collection. The DAO must return exactly one object id.
	 */
	public void viewFileDataCollection(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String serialNumber, String lotNumber, String groupJobNo
	) {
		String objectId;

		try {
			objectId = dataCollectionDao.selectFileDataCollectionObjectId(orderId, operationKey,
					stepKey, dataCollectionId, serialNumber, lotNumber, groupJobNo);

			String command = "LinkInvoke(SideNotes(@SubConfig=Slide,OBJECT_ID=" + objectId + "))";
			event.launchTool(command);
		} catch (IncorrectResultSizeDataAccessException e) {
			// A result size of zero (no file attached) is only logged. More than one match opens
			// the insert screen instead of choosing one file arbitrarily.
			if (e.getActualSize() > 1) {
				String udvId = "MFI_62B81684B9493B63E0440003BA041A64";
				StringBuffer parameters = new StringBuffer();
				parameters.append("ORDER_ID=" + orderId).append(",OPER_KEY=" + operationKey)
						.append(",STEP_KEY=" + stepKey).append(",DAT_COL_ID=" + dataCollectionId);
				event.showUdv(udvId, "Insert", null, null, parameters.toString());
			}
			logger.debug(e.getMessage(), e);
		}
	}

	/**
	 * Lists the data collections of an operation step that can be copied to other units, with the
	 * value and limit fields reformatted per row.
	 */
	public List selectOrderOperationDataCollectionCopy(String orderId, Number operationKey, Number stepKey,
													   String orderControl, String serialNumber, String lotNumber,
													   String orderNumber, String toSerialNumberList,
													   String toLotNumberList, String toOrderNumberList,
													   String dataCollectionId) {
		String unitNumber = null;
		String toUnitNumberList = null;

		// LOT1 and LOT use the lot lists, and NONE uses the literal "N/A" for both. Any other
		// value, including null, falls back to the serial lists.
		if (StringUtils.equalsIgnoreCase(orderControl, "LOT1") || StringUtils.equalsIgnoreCase(orderControl, "LOT")) {
			unitNumber = lotNumber;
			toUnitNumberList = toLotNumberList;
		} else if (StringUtils.equalsIgnoreCase(orderControl, "NONE")) {
			unitNumber = "N/A";
			toUnitNumberList = "N/A";
		} else {
			unitNumber = serialNumber;
			toUnitNumberList = toSerialNumberList;
		}

		List returnList = new ArrayList();
		// The new ArrayList is replaced by the DAO result, which must not be null.
		returnList = dataCollectionDao.selectOrderOperationDataCollectionCopy(orderId, operationKey, stepKey, orderControl,
				unitNumber, toUnitNumberList, dataCollectionId);

		Iterator i = returnList.listIterator();
		while (i.hasNext()) {
			Map map = (Map) i.next();

			//formatting data collection value
			String valueDate = (String) map.get("DCVALUE");

			String formatType = null;
			String formatTypeOfClient = null;
			String targetValue = (String) map.get("TARGET_VALUE");
			String lowerLimit = (String) map.get("LOWER_LIMIT");
			String upperLimit = (String) map.get("UPPER_LIMIT");
			String format = (String) map.get("FORMAT");

			// Limits and the value are parsed with the row's FORMAT before they are written back.
			// The same parsed strings are then passed on to parseDataCollectionValue.
			targetValue = uwhImpl.parseDateByFormatType(targetValue, format);
			lowerLimit = uwhImpl.parseDateByFormatType(lowerLimit, format);
			upperLimit = uwhImpl.parseDateByFormatType(upperLimit, format);
			valueDate = uwhImpl.parseDateByFormatType(valueDate, format);

			map.put("TARGET_VALUE", targetValue);
			map.put("LOWER_LIMIT", lowerLimit);
			map.put("UPPER_LIMIT", upperLimit);
			map.put("DCVALUE", valueDate);

			sfplStep.parseDataCollectionValue(map, upperLimit, lowerLimit, targetValue, "DCVALUE", valueDate, format);
		}
		return returnList;
	}

	/**
	 * Same as the full overload with no calledFrom and crossOrderFlag "N".
	 */
	public List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(Number operationKey,
																				  Number stepKey,
																				  String dataCollectionId,
																				  String orderId,
																				  String orderControl,
																				  String serialNumberList,
																				  String orderNumberList,
																				  String lotNumberList) {
		return selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(operationKey, stepKey, dataCollectionId, orderId,
				orderControl, serialNumberList, orderNumberList, lotNumberList, null);
	}

	/**
	 * Same as the full overload with crossOrderFlag "N", so no cross order unit info is added.
	 */
	public List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(Number operationKey,
																				  Number stepKey,
																				  String dataCollectionId,
																				  String orderId,
																				  String orderControl,
																				  String serialNumberList,
																				  String orderNumberList,
																				  String lotNumberList,
																				  String calledFrom) {
		return selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(operationKey, stepKey, dataCollectionId, orderId,
				orderControl, serialNumberList, orderNumberList, lotNumberList, calledFrom, "N");
	}

	/**
	 * Returns the data collection rows for the units in the list, reformatted for the client and
	 * never empty.
	 */
	public List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(Number operationKey,
																				  Number stepKey,
																				  String dataCollectionId,
																				  String orderId,
																				  String orderControl,
																				  String serialNumberList,
																				  String orderNumberList,
																				  String lotNumberList,
																				  String calledFrom,
																				  String crossOrderFlag /*Y/N*/ ) {
		String unitNumber = null;

		// SERIAL is matched by prefix and is case sensitive, while NONE is matched without regard
		// to case. Any other control, lots included, uses the lot number list. orderControl must
		// not be null.
		if (orderControl.startsWith("SERIAL")) {
			unitNumber = serialNumberList;
		} else if (StringUtils.equalsIgnoreCase(orderControl, "NONE")) {
			unitNumber = orderNumberList;
		} else {
			unitNumber = lotNumberList;
		}

		// For an order control task record, tell calculated data collections apart from those reached through the next task.
		UnitInformation tempOrderCtrlNextInfo = (UnitInformation) ContextUtil.getUser().getContext().get("TempOrderCtrlNextInfo");
		// This state lives in the user context, so it carries over between calls in the same
		// session. The first matching call flips the displayed flag, which makes every later call
		// for the same order and operation report CALCULATED_DC.
		if (tempOrderCtrlNextInfo != null) {
			// Both the order and the operation must match. A stored state for another operation
			// leaves calledFrom as the caller passed it. getOperKey and operationKey must both be
			// non-null here, or longValue throws.
			if (StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getOrderId(), orderId)
					&& tempOrderCtrlNextInfo.getOperKey().longValue() == operationKey.longValue()) {
				boolean isParaDatColDisplayed = tempOrderCtrlNextInfo.isParaDatColDisplayed();
				if (isParaDatColDisplayed) {
					calledFrom = "CALCULATED_DC";
				} else {
					// First display: mark it as coming from the next task and remember that it was shown.
					if (tempOrderCtrlNextInfo.isFromOrderNextCtrl()) {
						calledFrom = "NEXT_TASK";
					}
					tempOrderCtrlNextInfo.setParaDatColDisplayed(true);
				}
			}
		}

		List list = dataCollectionDao.selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(
				operationKey, stepKey, dataCollectionId, orderId, unitNumber, orderControl, calledFrom
		);

		Iterator listIterator = list.listIterator();
		while (listIterator.hasNext()) {
			Map listIteratorMap = (Map) listIterator.next();

			parseValuesInClientFormatType(listIteratorMap);
		}

		// Cross order info is added only after the values have been reformatted, and only when the
		// flag is "Y", matched without regard to case. It writes into the same row maps.
		if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")) {
			selectCrossOrderUnitInfo(operationKey, stepKey, dataCollectionId, orderId, orderControl, unitNumber, list);
		}

		// An empty result still returns one row with every expected key set to null,
		// SECURITY_GROUP being the only empty string. Consumers therefore always get at least one
		// row with a stable set of columns.
		if (list.isEmpty()) {
			Map map = new HashMap();

			map.put("dat_col_id", null);
			map.put("oper_no", null);
			map.put("step_no", null);
			map.put("file1", null);
			map.put("dcvalue", null);
			map.put("comments", null);
			map.put("oper_key", null);
			map.put("step_key", null);
			map.put("std_datcol_id", null);
			map.put("dat_col_type", null);
			map.put("dat_col_cert", null);
			map.put("dat_col_uom", null);
			map.put("dat_col_title", null);
			map.put("upper_limit", null);
			map.put("lower_limit", null);
			map.put("target_value", null);
			map.put("xbar_cpu_value", null);
			map.put("xbar_cpl_value", null);
			map.put("alt_id", null);
			map.put("alt_count", null);
			map.put("outside", null);
			map.put("ucf_srl_oper_dc_vch1", null);
			map.put("ucf_srl_oper_dc_vch2", null);
			map.put("ucf_srl_oper_dc_vch3", null);
			map.put("ucf_srl_oper_dc_vch4", null);
			map.put("ucf_srl_oper_dc_vch5", null);
			map.put("ucf_srl_oper_dc_vch6", null);
			map.put("ucf_srl_oper_dc_vch7", null);
			map.put("ucf_srl_oper_dc_vch8", null);
			map.put("ucf_srl_oper_dc_vch9", null);
			map.put("ucf_srl_oper_dc_vch10", null);
			map.put("ucf_srl_oper_dc_vch11", null);
			map.put("ucf_srl_oper_dc_vch12", null);
			map.put("ucf_srl_oper_dc_vch13", null);
			map.put("ucf_srl_oper_dc_vch14", null);
			map.put("ucf_srl_oper_dc_vch15", null);
			map.put("ucf_srl_oper_dc_num1", null);
			map.put("ucf_srl_oper_dc_num2", null);
			map.put("ucf_srl_oper_dc_num3", null);
			map.put("ucf_srl_oper_dc_num4", null);
			map.put("ucf_srl_oper_dc_num5", null);
			map.put("ucf_srl_oper_dc_flag1", null);
			map.put("ucf_srl_oper_dc_flag2", null);
			map.put("ucf_srl_oper_dc_flag3", null);
			map.put("ucf_srl_oper_dc_flag4", null);
			map.put("ucf_srl_oper_dc_flag5", null);
			map.put("ucf_srl_oper_dc_date1", null);
			map.put("ucf_srl_oper_dc_date2", null);
			map.put("ucf_srl_oper_dc_date3", null);
			map.put("ucf_srl_oper_dc_date4", null);
			map.put("ucf_srl_oper_dc_date5", null);
			map.put("display_line_no", null);
			map.put("ucf_srl_oper_dc_vch255_1", null);
			map.put("ucf_srl_oper_dc_vch255_2", null);
			map.put("ucf_srl_oper_dc_vch255_3", null);
			map.put("ucf_srl_oper_dc_vch4000_1", null);
			map.put("ucf_srl_oper_dc_vch4000_2", null);
			map.put("format", null);
			map.put("SECURITY_GROUP", "");
			map.put("cross_order_flag", null);
			map.put("optional_flag", null);
			map.put("skipped", null);
			map.put("COMPLETE_QTY", null);
			map.put("AVAILABLE_QTY", null);
			map.put("RESULT_ID", null);
			map.put("ACCEPT_REJECT", null);
			map.put("CROSS_UNIT_INFO", null);

			list.add(map);
		}

		return list;
	}


	/**
	 * When the data is retrieved from the database and displayed in another field
	 * in a particular format depending on the field type, parsing based on
	 * its formats type.
	 *
	 * @param listIteratorMap the data.
	 */
	public void parseValuesInClientFormatType(Map listIteratorMap) {
		String dcValue = (String) listIteratorMap.get("DCVALUE");
		String format = (String) listIteratorMap.get("FORMAT");
		String targetValue = (String) listIteratorMap.get("TARGET_VALUE");
		String lowerLimit = (String) listIteratorMap.get("LOWER_LIMIT");
		String upperLimit = (String) listIteratorMap.get("UPPER_LIMIT");
		String acceptReject = (String) listIteratorMap.get("ACCEPT_REJECT");

		listIteratorMap.put("DCVALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, dcValue));
		listIteratorMap.put("TARGET_VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, targetValue));
		listIteratorMap.put("LOWER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, lowerLimit));
		listIteratorMap.put("UPPER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, upperLimit));

		sfplStep.parseDataCollectionValue(listIteratorMap, upperLimit, lowerLimit, targetValue, "DCVALUE", dcValue, format);
	}

	/**
	 * Stores the cross order and unit information in every row of the list.
	 *
	 * @param operationKey   The operation key.
	 * @param stepKey        The step key.
	 * @param dataCollectionId The data collection ID.
	 * @param orderId        The order ID.
	 * @param orderControl   The order control
	 * @param unitNumber     The unit number.
	 * @param list           The list.
	 */
	protected void selectCrossOrderUnitInfo(Number operationKey, Number stepKey, String dataCollectionId,
											String orderId, String orderControl, String unitNumber, List list) {
		List<String> unitNumberList;
		// The unit list is semicolon separated. For example, "S1;S2" becomes [S1, S2]. unitNumber
		// must not be null.
		unitNumberList = Arrays.asList(unitNumber.split(";"));
		String unitInfo = "";

		// Only the first id of a semicolon separated list is used. For example, "DC1;DC2" gives
		// "DC1".
		String dcId = dataCollectionId.split(";")[0];

		List unitInfoList = serialDao.selectParametricDataCollectionCrossOrderAndSerialInfo(
				orderId, orderControl, unitNumberList, operationKey, stepKey, dcId);

		//Set the cross Order and Unit number info, to enable identification as Parametric Data Collection
		if (unitInfoList != null && !unitInfoList.isEmpty()) {
			Iterator unitInfoIterator = unitInfoList.iterator();
			Map unitInfoMap = null;
			while (unitInfoIterator.hasNext()) {
				unitInfoMap = (Map) unitInfoIterator.next();
				// Each pair is written as ORDER_NO,UNIT_NO and pairs are joined with ';'. Two rows
				// give "O1,S1;O2,S2" once the trailing ';' is removed. A null ORDER_NO or UNIT_NO
				// throws here.
				unitInfo += unitInfoMap.get("ORDER_NO").toString();
				unitInfo += ",";
				unitInfo += unitInfoMap.get("UNIT_NO").toString();
				unitInfo += ";";
			}

			//remove last semi-colon
			if (!unitInfo.isEmpty()) {
				unitInfo = unitInfo.substring(0, unitInfo.lastIndexOf(";"));
			}
		}

		//Set the cross Order and Unit number info, to enable identification as Parametric Data Collection
		Iterator componentDCIterator = list.listIterator();
		Map componentDCap = null;
		while (componentDCIterator.hasNext()) {
			componentDCap = (Map) componentDCIterator.next();
			componentDCap.put("CROSS_UNIT_INFO", unitInfo);
		}
	}

	/**
	 * Same as the full overload with all four optional data collection values set to null.
	 */
	public void insertMOBILEDataCollections(String orderNumberList, String orderId, String serialNumberList,
											String serialId, String lotNumberList, String lotId, Number operationKey,
											Number stepKey, String tagType, String relatedKey1, String relatedKey2,
											String firstInfo, String secondInfo, Number quantity, String value,
											String status, String comments, String componentSerialNumber,
											String componentLotNumber, String spoolNumber, String expirationDate,
											String calledFrom) {
		insertMOBILEDataCollections(orderNumberList, orderId, serialNumberList, serialId, lotNumberList, lotId,
				operationKey, stepKey, tagType, relatedKey1, relatedKey2, firstInfo, secondInfo,
				quantity, value, status, comments, componentSerialNumber,
				componentLotNumber, spoolNumber, expirationDate, calledFrom,
				null, null, null, null);
	}

	/**
	 * Routes a mobile collection by tagType. A tag starting with DATCOL is matched case
	 * sensitively, while BUYOFF, PART and TOOL are matched without regard to case. Any other tag
	 * does nothing. tagType must not be null.
	 */
	public void insertMOBILEDataCollections(String orderNumberList, String orderId, String serialNumberList,
											String serialId, String lotNumberList, String lotId, Number operationKey,
											Number stepKey, String tagType, String relatedKey1, String relatedKey2,
											String firstInfo, String secondInfo, Number quantity, String value,
											String status, String comments, String componentSerialNumber,
											String componentLotNumber, String spoolNumber, String expirationDate,
											String calledFrom, String optionalDataCollection1Value, String optionalDataCollection2Value, String optionalDataCollection3Value, Date optionalDataCollection4Value) {
		String stringExpirationDate = null;
		if (expirationDate != null) {
			stringExpirationDate = expirationDate.toString();
		}
		// Dates are passed on as their toString form.
		String stringOptionalDataCollection4Value = optionalDataCollection4Value != null ? optionalDataCollection4Value.toString() : null;
		if (tagType.startsWith("DATCOL")) {
			String dataCollectionId = relatedKey1;
			// The certification comes from the operation's data collection row. It is assumed to
			// exist, because a null map throws here.
			Map dataCollectionInfo = serialDao.selectOperationDataCollection(orderId, operationKey, stepKey, dataCollectionId);
			String dataCollectionCertification = (String) dataCollectionInfo.get("DAT_COL_CERT");
			parametricDataCollection.preDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId,
					lotNumberList, serialNumberList, orderNumberList, value, comments, dataCollectionCertification,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					StringUtils.upperCase("Collect Data"), null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null
			);

		} else if (StringUtils.equalsIgnoreCase(tagType, StringUtils.upperCase("Buyoff"))) {
			String buyoffId = relatedKey1;
			String buyoffType = firstInfo;
			String buyoffCertificate = secondInfo;

			String canWorkBuyoff = buyoff.canWorkBuyoffMfgMfg2(orderId, operationKey, stepKey, buyoffType, StringUtils.upperCase(status), buyoffId, null, false);
			// Only an "N" answer raises MFI_54371. The error names the reverse type for MFG2 and
			// TECH2, and null for any other type.
			if (StringUtils.equalsIgnoreCase(canWorkBuyoff, "N")) {
				String reverseBuyoffType = null;
				if (StringUtils.equalsIgnoreCase(buyoffType, "MFG2")) {
					reverseBuyoffType = "MFG";
				} else if (StringUtils.equalsIgnoreCase(buyoffType, StringUtils.upperCase("Tech2"))) {
					reverseBuyoffType = StringUtils.upperCase("Tech");
				}
				message.raiseError("MFI_54371", reverseBuyoffType, buyoffType);
			}
			buyoff.preExecutionInsert2(orderId, orderNumberList, operationKey, stepKey, lotNumberList, serialNumberList,
					buyoffId, StringUtils.upperCase(status), buyoffType, buyoffCertificate, comments, calledFrom, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null,
					"Initiate discrepancy", null, null, null, null, null
			);

		} else if (StringUtils.equalsIgnoreCase(
				tagType,
				"PART"
		)) {
			String partDataCollectionId = relatedKey1;
			// The item id is passed twice, as both of the two item arguments.
			Map partInfo = dataCollectionDao.selectItemInformation(orderId, operationKey, stepKey, partDataCollectionId);

			String itemId = (String) partInfo.get("PLND_ITEM_ID");
			String referenceDesignator = (String) partInfo.get("REF_DES");
			Number partLineNo = (Number) partInfo.get("PART_LINE_NO");

			serial.partDataCollectionPre(
					orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList, itemId, itemId,
					referenceDesignator, quantity, comments,
					componentSerialNumber, componentLotNumber, spoolNumber, stringExpirationDate, optionalDataCollection1Value, optionalDataCollection2Value, optionalDataCollection3Value, stringOptionalDataCollection4Value,
					"N", calledFrom, "N", null, null, null, null,
					null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null,
					null, null, null, null, null, partDataCollectionId, null,
					null, partLineNo, null
			);

		} else if (StringUtils.equalsIgnoreCase(tagType, "TOOL")) {
			String toolId = relatedKey1;
			// The tool number and change are read from the operation tool row and passed along
			// with the toolId.
			Map toolInfo = dataCollectionDao.selectOperationTool(orderId, operationKey, stepKey, toolId);

			String toolNumber = (String) toolInfo.get("TOOL_NO");
			String toolChange = (String) toolInfo.get("TOOL_CHG");

			toolDataCollectionPre.preToolDataCollection(
					orderId, operationKey, stepKey, serialId, serialNumberList, lotNumberList, orderNumberList, lotId,
					toolNumber, toolChange, componentSerialNumber,
					expirationDate, comments, calledFrom, null, "N",
					null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, quantity,
					null, toolId, null, toolNumber, toolChange, null,
					null
			);
		}
	}
}
