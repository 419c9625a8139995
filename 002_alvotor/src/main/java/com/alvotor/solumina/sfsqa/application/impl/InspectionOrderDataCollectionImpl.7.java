package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class InspectionOrderDataCollectionImpl implements IInspectionOrderDataCollection {
	// Message instance is used for error messaging
	private IMessage message = null;

	// Central repository for the manual data collection needs
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;

	// reference to the params by default
	protected IParameters parameters = null;

	// Gets logger instance
	protected final Log logger = LogFactory.getLog(getClass());

	/**
	 * This method checks whether the status of the given inspection order is valid or not.
	 *
	 * @param inspectionOrderId
	 */
	private void checkInspectionOrderState(String inspectionOrderId) {
		String status = inspDataCollectionDao.selectStatus(inspectionOrderId);
		ArrayList statusList = new ArrayList();
		statusList.add("IN QUEUE");
		statusList.add("ACTIVE");
		statusList.add("PENDING");

		// An empty or null status passes without error. Only a non-empty status outside the three
		// allowed values raises the message. Matching is exact and case-sensitive.
		if (StringUtils.isNotEmpty(status) && !statusList.contains(status)) {
			message.raiseError("MFI_9AF5AE27EDE74794824ED39D45102FD2", status);
		}
	}

	public List getInspectionItemDatColValue(String inspOrderId, String inspStepId, Number inspItemSequenceNumber,
			String itemId, String inspectionItemId, Number inspectionItemCount, String calledFrom) {
		List returnList = new ArrayList();
		String compSerialFlag = "";
		String compLotFlag = "";
		String clientType = getClientType();

		List<Map> result = inspDataCollectionDao.selectInspectionStepInspectionItemsWithValues(inspOrderId, inspStepId,
				inspItemSequenceNumber, itemId, inspectionItemId, inspectionItemCount, calledFrom, clientType);
		// A missing component row is not an error. Both flags stay as empty strings on every
		// returned row.
		try {
			Map compPartSerialLotFlag = inspDataCollectionDao.selectComponentSerialLotFlag(inspOrderId, inspStepId,
					itemId, inspectionItemId, inspectionItemCount);
			compSerialFlag = (String) compPartSerialLotFlag.get("COMP_SERIAL_FLAG");
			compLotFlag = (String) compPartSerialLotFlag.get("COMP_LOT_FLAG");
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		// Each map comes from the DAO query and is changed in place before it is added to the
		// result.
		for (Map row : result) {
			String cdcTextValue = (String) row.get("CDC_TEXT_VALUE");
			String format = (String) row.get("FORMAT");
			String cdcValue = (String) row.get("CDC_VALUE");
			String lowerLimit = (String) row.get("LOWER_LIMIT");
			String targetValue = (String) row.get("TARGET_VALUE");
			String upperLimit = (String) row.get("UPPER_LIMIT");
			if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
				for (String key : getNumberValueKeys()) {
					row.put(key, getNumberFormattedValue((String) row.get(key)));
				}
				// Overwrites the text column with the formatted numeric value, so a numeric row
				// shows the same string in both value columns.
				row.put("CDC_TEXT_VALUE", getNumberFormattedValue(cdcValue)); // Put the same formatted value in CDC_TEXT_VALUE
			}
			String resultId = (String) row.get("RESULT_ID");
			String selectFlag = (String) row.get("SELECT_FLAG");
			// Concatenation turns missing values into "null", giving for example "null-null".
			// Decimal numbers keep their fraction, as in "1.0-2".
			String sampleNumberOccuranceNumber = row.get("SAMPLE_NO") + "-" + row.get("OCCURANCE_NO");
			row.put("SAMPLE_NO_OCCURANCE_NO", sampleNumberOccuranceNumber);
			putCompSampleNumberOccuranceNumberInMap(row);
			row.put("COMP_SERIAL_FLAG", compSerialFlag);
			row.put("COMP_LOT_FLAG", compLotFlag);
			if (SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes)) {
				// Date rows whose value cannot be parsed have both value columns blanked. Their
				// limits and target are left in the general form and are not converted.
				if (isDcValueParsable(cdcValue)) {
					cdcValue = SoluminaUtils.parseDateGeneralToLocaleSpecific(format, cdcValue);
					row.put("CDC_VALUE", cdcValue);
					row.put("CDC_TEXT_VALUE", cdcValue);
					row.put("TARGET_VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, targetValue));
					row.put("LOWER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, lowerLimit));
					row.put("UPPER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, upperLimit));
				} else {
					row.put("CDC_VALUE", "");
					row.put("CDC_TEXT_VALUE", "");
				}
			}
			// Runs after the numeric and date conversions, so it can still blank or replace
			// CDC_VALUE and CDC_TEXT_VALUE. It uses the raw text value read before those
			// conversions.
			putCdcObjectValueAsPerFormat(row, cdcTextValue, format, resultId, selectFlag);

			returnList.add(row);
		}
		// Callers always get at least one row. With no data they get a single row with every known
		// key mapped to null.
		fillupListWithEmptyValuesIfListIsBlank(returnList);
		return returnList;
	}

	protected void putCompSampleNumberOccuranceNumberInMap(Map row) {
		Number compSampleNumber = (Number) row.get("COMP_SAMPLE_NO");
		Number compOccuranceNumber = (Number) row.get("COMP_OCCURANCE_NO");
		String compSampleNumberOccuranceNumber = "";
		// Needs both numbers. If either is missing, the key gets an empty string rather than null.
		if (compSampleNumber != null && compOccuranceNumber != null) {
			// This code converts compSampleNumber and compOccuranceNumber to remove decimal place.
			compSampleNumber = compSampleNumber.intValue();
			compOccuranceNumber = compOccuranceNumber.intValue();
			compSampleNumberOccuranceNumber = compSampleNumber.toString() + "-" + compOccuranceNumber.toString();
		}
		row.put("COMP_SAMPLE_NO_OCCURANCE_NO", compSampleNumberOccuranceNumber);
	}

	/**
	 * These are the keys that get locale formatting for numeric rows. A new list is built on each
	 * call, so callers may change it.
	 */
	protected List<String> getNumberValueKeys() {
		List<String> numberValueFields = new ArrayList<String>();
		numberValueFields.add("CDC_VALUE");
		numberValueFields.add("LOWER_LIMIT");
		numberValueFields.add("UPPER_LIMIT");
		numberValueFields.add("TARGET_VALUE");
		return numberValueFields;
	}

	protected void putCdcObjectValueAsPerFormat(Map row, String cdcTextValue, String format, String resultId,
			String selectFlag) {
		if (StringUtils.equalsIgnoreCase(format, "Accept/Reject") || StringUtils.equalsIgnoreCase(format, "File")) {
			row.put("CDC_VALUE", "");
			row.put("CDC_TEXT_VALUE", "");
		} else if (StringUtils.equalsIgnoreCase(format, "Template File")) {
			// The stored value is the object reference, so it moves to OBJECT_ID and the display
			// name takes its place.
			row.put("OBJECT_ID", row.get("CDC_VALUE"));
			row.put("CDC_VALUE", row.get("TEMPLATE_FILE_DC_NAME"));
		} else {
			// If a selection or result id exists, CDC_VALUE is cleared and only Text rows keep the
			// text value. Otherwise Text rows move the text value into CDC_VALUE and
			// CDC_TEXT_VALUE is cleared.
			if (StringUtils.equalsIgnoreCase(selectFlag, "Y") || (StringUtils.isNotEmpty(resultId))) {
				row.put("CDC_VALUE", "");
				if (StringUtils.equalsIgnoreCase(format, "Text")) {
					row.put("CDC_TEXT_VALUE", cdcTextValue);
				}
			} else {
				if (StringUtils.equalsIgnoreCase(format, "Text")) {
					row.put("CDC_VALUE", cdcTextValue);
				}
				row.put("CDC_TEXT_VALUE", "");
			}
		}
	}

	/**
	 * Pairs a fixed server-side pattern with the matching client session mask for Date, DateTime
	 * or Time. Any other format yields a map with both entries null. The formatter is created
	 * fresh on each call.
	 */
	protected Map getFormatterAndTypeValueAsPerFormat(String format) {
		// Various types like DateTime, Date, Time
		Map formatInfo = new HashMap();
		// To format the datetime, date or time
		SimpleDateFormat formatter = null;
		String formatTypeOfClient = null;
		if (StringUtils.equalsIgnoreCase(format, "Date")) {
			formatter = new SimpleDateFormat("MM/dd/yyyy");
			formatTypeOfClient = parameters.getClientSessionParameter("@ShortDateFormat");
		} else if (StringUtils.equalsIgnoreCase(format, "DateTime")) {
			formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
			formatTypeOfClient = parameters.getClientSessionParameter("@DATE_MASK");
		} else if (StringUtils.equalsIgnoreCase(format, "Time")) {
			formatter = new SimpleDateFormat("HH:mm:ss");
			formatTypeOfClient = parameters.getClientSessionParameter("@TIME_MASK");
		}
		formatInfo.put("FORMATTER", formatter);
		formatInfo.put("FORMAT_TYPE_OF_CLIENT", formatTypeOfClient);
		return formatInfo;
	}

	/**
	 * The placeholder row uses the same keys that real rows carry after processing. A key added
	 * there should be added here too.
	 */
	protected void fillupListWithEmptyValuesIfListIsBlank(List returnList) {
		if (returnList.isEmpty()) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("CDC_TEXT_VALUE", null);
			row.put("FORMAT", null);
			row.put("CDC_VALUE", null);
			row.put("LOWER_LIMIT", null);
			row.put("TARGET_VALUE", null);
			row.put("UPPER_LIMIT", null);
			row.put("RESULT_ID", null);
			row.put("SELECT_FLAG", null);
			row.put("SAMPLE_NO_OCCURANCE_NO", null);
			row.put("COMP_SAMPLE_NO_OCCURANCE_NO", null);
			row.put("COMP_SERIAL_FLAG", null);
			row.put("COMP_LOT_FLAG", null);
			row.put("OBJECT_ID", null);
			returnList.add(row);
		}
	}

	/**
	 * Empty or null input is returned unchanged. A value that cannot be parsed is logged and also
	 * returned unchanged, so this never throws NumberFormatException.
	 */
	public String getNumberFormattedValue(String numberValue) {
		try {
			if (StringUtils.isNotEmpty(numberValue)) {
				return SoluminaUtils.parseNumberGeneralToLocaleSpecific(numberValue);
			} else {
				return numberValue;
			}
		} catch (NumberFormatException exception) {
			logger.debug("Can not parse number value" + numberValue, exception);
			return numberValue;
		}
	}

	public void executeInspectionOrderItemDataCollection(String inspOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount, String slotId, String unitId, String unitNo,
			Number sampleNo, Number occurrence, String actualInspectionMethod, String charDcValue,
			String inspItemBooleanValue, String cdcTextValue, String notes, String inspItemDatColStatus,
			String expectedResultValue, String inspectionItemStatus, String certification,
			Number inspItemSequenceNumber, String resultId, String fileName, byte[] fileData) {
		// Passes null for every customer-defined field, so this overload never sets any of them.
		// The value given as expectedResultValue lands in the wider overload's format parameter.
		executeInspectionOrderItemDataCollection(inspOrderId, inspectionStepId, itemId, inspectionItemId,
				inspectionItemCount, slotId, unitId, unitNo, sampleNo, occurrence, actualInspectionMethod, charDcValue,
				inspItemBooleanValue, cdcTextValue, notes, inspItemDatColStatus, expectedResultValue,
				inspectionItemStatus, certification, inspItemSequenceNumber, resultId, fileName, fileData, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/** Customer defined value parameters */
	public void executeInspectionOrderItemDataCollection(String inspOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount, String slotId, String unitId, String unitNo,
			Number sampleNo, Number occurrence, String actualInspectionMethod, String charDcValue,
			String inspItemBooleanValue, String cdcTextValue, String notes, String inspItemDatColStatus, String format,
			String inspectionItemStatus, String certification, Number inspItemSequenceNumber, String resultId,
			String fileName, byte[] fileData, String ucfInspOrderInspItemDCVch1, String ucfInspOrderInspItemDCVch2,
			String ucfInspOrderInspItemDCVch3, String ucfInspOrderInspItemDCVch4, String ucfInspOrderInspItemDCVch5,
			String ucfInspOrderInspItemDCVch6, String ucfInspOrderInspItemDCVch7, String ucfInspOrderInspItemDCVch8,
			String ucfInspOrderInspItemDCVch9, String ucfInspOrderInspItemDCVch10, String ucfInspOrderInspItemDCVch11,
			String ucfInspOrderInspItemDCVch12, String ucfInspOrderInspItemDCVch13, String ucfInspOrderInspItemDCVch14,
			String ucfInspOrderInspItemDCVch15, Number ucfInspOrderInspItemDCNumber1,
			Number ucfInspOrderInspItemDCNumber2, Number ucfInspOrderInspItemDCNumber3,
			Number ucfInspOrderInspItemDCNumber4, Number ucfInspOrderInspItemDCNumber5,
			Date ucfInspOrderInspItemDCDate1, Date ucfInspOrderInspItemDCDate2, Date ucfInspOrderInspItemDCDate3,
			Date ucfInspOrderInspItemDCDate4, Date ucfInspOrderInspItemDCDate5, String ucfInspOrderInspItemDCFlag1,
			String ucfInspOrderInspItemDCFlag2, String ucfInspOrderInspItemDCFlag3, String ucfInspOrderInspItemDCFlag4,
			String ucfInspOrderInspItemDCFlag5, String ucfInspOrderInspItemDCVch2551,
			String ucfInspOrderInspItemDCVch2552, String ucfInspOrderInspItemDCVch2553,
			String ucfInspOrderInspItemDCVch40001, String ucfInspOrderInspItemDCVch40002) {
		// Adds one trailing null argument and delegates to the overload that takes it. That
		// trailing value is never supplied from here.
		executeInspectionOrderItemDataCollection(inspOrderId, inspectionStepId, itemId, inspectionItemId,
				inspectionItemCount, slotId, unitId, unitNo, sampleNo, occurrence, actualInspectionMethod, charDcValue,
				inspItemBooleanValue, cdcTextValue, notes, inspItemDatColStatus, format, inspectionItemStatus,
				certification, inspItemSequenceNumber, resultId, fileName, fileData, ucfInspOrderInspItemDCVch1,
				ucfInspOrderInspItemDCVch2, ucfInspOrderInspItemDCVch3, ucfInspOrderInspItemDCVch4,
				ucfInspOrderInspItemDCVch5, ucfInspOrderInspItemDCVch6, ucfInspOrderInspItemDCVch7,
				ucfInspOrderInspItemDCVch8, ucfInspOrderInspItemDCVch9, ucfInspOrderInspItemDCVch10,
				ucfInspOrderInspItemDCVch11, ucfInspOrderInspItemDCVch12, ucfInspOrderInspItemDCVch13,
				ucfInspOrderInspItemDCVch14, ucfInspOrderInspItemDCVch15, ucfInspOrderInspItemDCNumber1,
				ucfInspOrderInspItemDCNumber2, ucfInspOrderInspItemDCNumber3, ucfInspOrderInspItemDCNumber4,
				ucfInspOrderInspItemDCNumber5, ucfInspOrderInspItemDCDate1, ucfInspOrderInspItemDCDate2,
				ucfInspOrderInspItemDCDate3, ucfInspOrderInspItemDCDate4, ucfInspOrderInspItemDCDate5,
				ucfInspOrderInspItemDCFlag1, ucfInspOrderInspItemDCFlag2, ucfInspOrderInspItemDCFlag3,
				ucfInspOrderInspItemDCFlag4, ucfInspOrderInspItemDCFlag5, ucfInspOrderInspItemDCVch2551,
				ucfInspOrderInspItemDCVch2552, ucfInspOrderInspItemDCVch2553, ucfInspOrderInspItemDCVch40001,
				ucfInspOrderInspItemDCVch40002, null);
	}

}
