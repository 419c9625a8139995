package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IUserCertificationDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfpl.application.ICDCVariable;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderLien;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.application.IPAIInspectionItems;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InspectionOrderDataCollectionImpl implements IInspectionOrderDataCollection {
	private IMessage message = null;
	private IEvent event = null;
	private IDateUtils dateUtils = null;
	private IWrapUtils wrapUtils = null;
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	private IInspectionPlan inspectionPlan = null;
	private IGlobalConfigurationDao globalConfigurationsDao = null;
	private IInspectionOrder inspectionOrder = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IUserCertificationDao userCertificationDao = null;
	protected IParameters parameters = null;
	private IInspectionOrderUnit inspectionOrderUnit = null;
	private IInspectionStepDao inspectionStepDao = null;
	private ICDCJep cdcJep = null;
	private IWorkOrderDiscrepancy workOrderDiscrepancy = null;
	private IPAIInspectionItems paiInspectionItems = null;
	@Reference
	private IDiscrepancyItemDao discrepancyItemDao = null;
	private IInspectionOrderLien inspectionOrderLien = null;

	protected final Log logger = LogFactory.getLog(getClass());

	// Data collection values that are not parsed into a locale specific form
	protected static final String[] unParsableDcValues = { "SKIP", "FC", "N/A", "EXC" };

	@Reference
	private IDataCollection dataCollection;

	@Reference
	private ICDCVariable sfplCDCVariable;

	@Reference
	private IOperationDataCollection operationDataCollection;

	public void setInspectionPlan(IInspectionPlan inspectionPlan) {
		this.inspectionPlan = inspectionPlan;
	}

	public void setGlobalConfigurationsDao(IGlobalConfigurationDao globalConfigurationsDao) {
		this.globalConfigurationsDao = globalConfigurationsDao;
	}

	public void setInspectionOrder(IInspectionOrder inspectionOrder) {
		this.inspectionOrder = inspectionOrder;
	}

	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
		this.inspectionOrderDao = inspectionOrderDao;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setUserCertificationDao(IUserCertificationDao userCertificationDao) {
		this.userCertificationDao = userCertificationDao;
	}

	public void setInspectionOrderUnit(IInspectionOrderUnit inspectionOrderUnit) {
		this.inspectionOrderUnit = inspectionOrderUnit;
	}

	public void setInspectionStepDao(IInspectionStepDao inspectionStepDao) {
		this.inspectionStepDao = inspectionStepDao;
	}

	public void setCdcJep(ICDCJep cdcJep) {
		this.cdcJep = cdcJep;
	}

	public void setWorkOrderDiscrepancy(IWorkOrderDiscrepancy workOrderDiscrepancy) {
		this.workOrderDiscrepancy = workOrderDiscrepancy;
	}

	public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
		this.discrepancyItemDao = discrepancyItemDao;
	}

	public void setInspectionOrderLien(IInspectionOrderLien inspectionOrderLien) {
		this.inspectionOrderLien = inspectionOrderLien;
	}

	@Override
	public List getInspectionOrderHistory(String inspectionOrderId, String inspectionSteprId, String inspectionItemId,
			String itemId, Number inspectionItemCount, String whereClause) {
		// The whereClause is passed straight to the DAO along with the identifiers.
		List inspectionOrderHistoryList = inspDataCollectionDao.selectInspectionOrderHistoryList(inspectionOrderId,
				inspectionSteprId, inspectionItemId, itemId, inspectionItemCount, whereClause);

		Iterator inspectionOrderHistoryListItr = inspectionOrderHistoryList.iterator();
		while (inspectionOrderHistoryListItr.hasNext()) {

			Map row = (Map) inspectionOrderHistoryListItr.next();
			String format = (String) row.get("FORMAT");
			String cdcValue = (String) row.get("VALUE");
			// FORMAT is removed so it never reaches the client grid, but only after it has been
			// read above to choose the conversion.
			row.remove("FORMAT");

			if (StringUtils.isNotEmpty(cdcValue)) {
				// Numeric formats are checked before the date format list, so a format found in
				// both is treated as numeric.
				if (dataCollection.isFormatNumericType(format)) {
					// Numeric Data Format
					cdcValue = checkValueCanParseToLocaleSpecific(cdcValue);
					row.put("VALUE", cdcValue);
				} else if (SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes)) {
					cdcValue = SoluminaUtils.parseDateGeneralToLocaleSpecific(format, cdcValue);
					row.put("VALUE", cdcValue);
				}
			}
		}
		// if result is empty reconstitute an empty map to send to client
		if (inspectionOrderHistoryList.isEmpty()) {
			// ListOrderedMap keeps insertion order, which sets the column order on the client.
			Map row = new ListOrderedMap();
			row.put("Inspection Step Title", null);
			row.put("Iteration", null);
			row.put("Inspection Item Name", null);
			row.put("DC Type", null);
			row.put("Severity", null);
			row.put("Sample No", null);
			row.put("Serial No", null);
			row.put("Lot No", null);
			row.put("Occurrence", null);
			row.put("Component Sample No", null);
			row.put("Component Serial No", null);
			row.put("Component Lot No", null);
			row.put("Component Occurrence", null);
			row.put("VALUE", null);
			row.put("Accept/Reject", null);
			row.put("ACTUAL_INSPECTION_METHOD", null);
			row.put("File Name", null);
			row.put("Certification", null);
			row.put("Skill Category", null);
			row.put("Cert/Stamp No", null);
			row.put("Comments", null);
			row.put("Tool No", null);
			row.put("Tool Rev", null);
			row.put("Tool Serial No", null);
			row.put("Tool Exp Date", null);
			row.put("Action", null);
			row.put("Update User ID", null);
			row.put("Update Time Stamp", null);
			row.put("SECURITY_GROUP", null);

			inspectionOrderHistoryList.add(row);
		}
		return inspectionOrderHistoryList;
	}

	@Override
	public List getInspectionOrderResultsTabList(String inspectionOrderId, String userSessionId, String clientType) {
		List inspectionOrderDetails = inspDataCollectionDao.selectInspOrderResultsTabList(inspectionOrderId, userSessionId, clientType);

		Iterator inspectionOrderDetailsItr = inspectionOrderDetails.iterator();
		while (inspectionOrderDetailsItr.hasNext()) {
			Map row = (Map) inspectionOrderDetailsItr.next();
			String format = (String) row.get("FORMAT");

			// Only numeric rows are converted here. Date values in this tab are passed through as
			// stored.
			if (dataCollection.isFormatNumericType(format)) {
				formatNumericParametersToClientLocale(row);
			}
		}

		// if result set is empty, create an empty map and add it to the list so it builds an empty data grid on the client side
		generateNullMapIfInspOrderDetailsIsEmpty(inspectionOrderDetails);

		return inspectionOrderDetails;
	}

	/**
	 * Adds a single all-null row only when the list is empty. The keys and their insertion order
	 * define the client grid columns, so they must match the columns selectInspOrderResultsTabList
	 * returns.
	 */
	protected void generateNullMapIfInspOrderDetailsIsEmpty(List inspectionOrderDetails) {
		// if result is empty create a null map to manage grid
		if (inspectionOrderDetails.isEmpty()) {
			Map row = new ListOrderedMap();
			row.put("STEP_NO", null);
			row.put("STATUS", null);
			row.put("ALLOW_OVERRIDE_FLAG", null);
			row.put("CHECKLIST_FLAG", null);
			row.put("SLOT_ID", null);
			row.put("UNIT_ID", null);
			row.put("SAMPLE_RULE_TYPE", null);
			row.put("INSP_ORDER_ID", null);
			row.put("ITEM_ID", null);
			row.put("INSP_STEP_ID", null);
			row.put("INSP_ITEM_ID", null);
			row.put("PERFERRED_INSP_METHOD", null);
			row.put("INSP_ITEM_STATUS", null);
			row.put("UPPER_LIMIT", null);
			row.put("LOWER_LIMIT", null);
			row.put("TARGET_VALUE", null);
			row.put("CERT", null);
			row.put("CERT_STAMP_NO", null);
			row.put("INSP_STEP_NAME", null);
			row.put("VERIF_STEP_NAME", null);
			row.put("INSP_ITEM_NAME", null);
			row.put("VERIF_ITEM_NAME", null);
			row.put("INSP_ITEM_SEQ_NO", null);
			row.put("SAMPLE_NO", null);
			row.put("SERIAL_NO", null);
			row.put("OCCURANCE_NO", null);
			row.put("COMP_SAMPLE_NO", null);
			row.put("COMP_SERIAL_NO", null);
			row.put("COMP_LOT_NO", null);
			row.put("COMP_OCCURANCE_NO", null);
			row.put("CDC_VALUE_ATTACHMENT", null);
			row.put("CDC_VALUE", null);
			row.put("ACCEPTORREJECT", null);
			row.put("FILE1", null);
			row.put("CDC_TEXT_VALUE", null);
			row.put("FILE_NAME", null);
			row.put("HOLD_EXISTS", null);
			row.put("NOTES", null);
			row.put("DISC_ID", null);
			row.put("DISC_LINE_NO", null);
			row.put("TOOL_NO", null);
			row.put("TOOL_CHG", null);
			row.put("TOOL_TAG", null);
			row.put("TOOL_CAL_DATE", null);
			row.put("INSP_ITEM_COUNT", null);
			row.put("UPDT_USERID", null);
			row.put("TIME_STAMP", null);
			row.put("FORMAT", null);
			row.put("COMP_PART_NO", null);
			row.put("COMP_PART_CHG", null);
			row.put("LAST_ACTION", null);
			row.put("SECURITY_GROUP", null);
			row.put("ACTUAL_INSP_METHOD", null);
			row.put("DAT_COL_TYPE", null);
			row.put("SKILL_CATEGORY", null);
			row.put("SERIAL_STATUS", null);
			row.put("MAX_ITERATION", null);
			inspectionOrderDetails.add(row);
		}
	}

	/**
	 * Localizes the value, limit and target fields of one row in place. Null or empty fields are
	 * left alone, and values that fail to parse keep their stored text.
	 */
	protected void formatNumericParametersToClientLocale(Map row) {
		String format = (String) row.get("FORMAT");
		ArrayList<String> inspOrderDataColKeyFieldsList = new ArrayList<String>();
		inspOrderDataColKeyFieldsList.add("CDC_VALUE");
		inspOrderDataColKeyFieldsList.add("UPPER_LIMIT");
		inspOrderDataColKeyFieldsList.add("LOWER_LIMIT");
		inspOrderDataColKeyFieldsList.add("TARGET_VALUE");

		for (String keyValue : inspOrderDataColKeyFieldsList) {
			String valueToBeParse = (String) row.get(keyValue);
			if (StringUtils.isNotEmpty(valueToBeParse)) {
				valueToBeParse = checkValueCanParseToLocaleSpecific(valueToBeParse);
				row.put(keyValue, valueToBeParse);
			}
		}
	}

	/**
	 * Returns the input unchanged when it cannot be localized, for example a status marker such as
	 * "SKIP" in a numeric column. Any exception is logged at debug level only, so a bad value
	 * never stops the surrounding list from being built.
	 */
	public String checkValueCanParseToLocaleSpecific(String valueTobeParse) {
		try {
			valueTobeParse = SoluminaUtils.parseNumberGeneralToLocaleSpecific(valueTobeParse);
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}
		return valueTobeParse;
	}

	@Override
	public List getAuditOrderDetailsForReport(String inspectionOrderId, String inspStepId) {
		// Every row is formatted in place, so the returned list holds the padded, localized
		// records.
		List auditOrderDetails = inspDataCollectionDao.selectAuditOrderDetails(inspectionOrderId, inspStepId);
		Iterator auditOrderDetailsItr = auditOrderDetails.iterator();
		while (auditOrderDetailsItr.hasNext()) {
			getFormattedAuditOrderRecord((Map) auditOrderDetailsItr.next());
		}
		return auditOrderDetails;
	}

	/**
	 * Changes the row in place and returns the same map. Each text key listed below ends up padded
	 * to 256 characters, and a null becomes 256 spaces.
	 */
	protected Map getFormattedAuditOrderRecord(Map row) {
		String format = (String) row.get("FORMAT");
		String cdcValue = (String) row.get("CDC_VALUE");
		// Read before the loop below rewrites the row.
		Date timeStamp = (Date) row.get("TIME_STAMP");

		List<String> auditOrderRecordKeyList = new ArrayList<String>();
		auditOrderRecordKeyList.add("ACCEPTORREJECT");
		auditOrderRecordKeyList.add("FILE1");
		auditOrderRecordKeyList.add("FILE_NAME");
		auditOrderRecordKeyList.add("NOTES");
		auditOrderRecordKeyList.add("VERIF_ITEM_NAME");
		auditOrderRecordKeyList.add("STATUS");
		auditOrderRecordKeyList.add("UPDT_USERID");
		auditOrderRecordKeyList.add("USERID");

		for (String auditOrderRecordKey : auditOrderRecordKeyList) {
			row.put(auditOrderRecordKey, (row.get(auditOrderRecordKey) == null) ? convertToMemo(StringUtils.EMPTY)
					: convertToMemo((String) row.get(auditOrderRecordKey)));
		}

		row.put("CDC_VALUE", getFormattedCdcValue(format, cdcValue));

		// A null time stamp becomes an empty string that is not padded, unlike the text fields
		// above.
		row.put("TIME_STAMP", (timeStamp == null) ? StringUtils.EMPTY : dateUtils.getAssembleTimezoneDate(timeStamp));

		return row;
	}

	/**
	 * Formats a data collection value for the audit report. Blank or null values and the markers
	 * in unParsableDcValues skip localization. Every result is padded to the 256 character memo
	 * width.
	 */
	protected String getFormattedCdcValue(String format, String cdcValue) {
		if (StringUtils.isNotEmpty(cdcValue)) {
			if (isDcValueParsable(cdcValue)) {
				if (dataCollection.isFormatNumericType(format)) {
					// A numeric value that fails to parse is only logged. It then still goes
					// through the date step below, unchanged.
					try {
						cdcValue = SoluminaUtils.parseNumberGeneralToLocaleSpecific(cdcValue);
					} catch (NumberFormatException e) {
						logger.debug("NumberFormatException for CDC_VALUE when Skipped or FORCE CLOSE DC status for Numeric Format :" + e.getMessage());
					}
				}

				// This runs for every parsable value, whether or not the format is numeric.
				cdcValue = SoluminaUtils.parseDateGeneralToLocaleSpecific(format, cdcValue);
			}
			cdcValue = convertToMemo(cdcValue);
		} else {
			cdcValue = convertToMemo(StringUtils.EMPTY);
		}
		return cdcValue;
	}

	/**
	 * The comparison is against the fixed markers in unParsableDcValues, such as "N/A".
	 */
	protected boolean isDcValueParsable(String value) {
		return !SoluminaUtils.isStringInList(value, unParsableDcValues);
	}

	/**
	 * Right pads the given string with spaces to 256 characters.
	 *
	 * @param fieldName - String to be converted
	 * @return Converted string
	 */
	private String convertToMemo(String fieldName) {
		// Strings of 256 characters or more are returned as they are, never truncated. For
		// example, "AB" becomes "AB" followed by 254 spaces. A null argument would fail here, so
		// callers substitute an empty string first.
		if (fieldName.length() < 256)
			fieldName = StringUtils.rightPad(fieldName, 256);

		return fieldName;
	}

	@Override
	public List getInspectionOrderDataColDetails(String inspectionOrderId, String inspStepId, Number inspItemSeqNo) {
		List inspectionOrderDataColList = inspDataCollectionDao.selectInspOrderDataColDetails(inspectionOrderId, inspStepId, inspItemSeqNo);

		Iterator inspectionOrderDataColItr = inspectionOrderDataColList.iterator();
		while (inspectionOrderDataColItr.hasNext()) {
			Map row = (Map) inspectionOrderDataColItr.next();

			String format = (String) row.get("FORMAT");
			if (dataCollection.isFormatNumericType(format)) {
				formatNumericParametersToClientLocale(row);
			} else if (StringUtils.equalsIgnoreCase(format, "DateTime") || StringUtils.equalsIgnoreCase(format,
					"Date")) {
				formatDataCollectionValueToClientLocale(row);
			}
		}
		return inspectionOrderDataColList;
	}

	protected void formatDataCollectionValueToClientLocale(Map row) {
		updateFieldValueAsFormat(row, "CDC_VALUE");
		updateFieldValueAsFormat(row, "UPPER_LIMIT");
		updateFieldValueAsFormat(row, "LOWER_LIMIT");
		updateFieldValueAsFormat(row, "TARGET_VALUE");
	}

	/**
	 * Parses a stored date using the row's FORMAT, then shifts it to the client time zone and
	 * locale. On a ParseException the field keeps its stored text and the error is only logged.
	 */
	private void updateFieldValueAsFormat(Map row, String keyValue) {
		String format = (String) row.get("FORMAT");
		String dataCollectionValue = (String) row.get(keyValue);
		if (StringUtils.isNotEmpty(dataCollectionValue)) {
			try {
				Date parsedDate = SoluminaUtils.parseStringToDate(format, dataCollectionValue);

				dataCollectionValue = SoluminaUtils.adjustTimeZoneAndLocalizeToClient(format, parsedDate, dateUtils);
				row.put(keyValue, dataCollectionValue);
			} catch (ParseException exception) {
				logger.debug("Can not parse " + dataCollectionValue + " into " + format + " value", exception);
			}
		}
	}

	public void insertFormReports(String inspectionOrderId, String partNo, String partTitle, String partChg, String serialUnitIds, boolean form1,
			boolean form2, boolean form3) {
		// The same parameter string is passed to every selected report. Both values go through
		// wrapValue before being joined with commas.
		String parameters = "INSP_ORDER_ID=" + wrapUtils.wrapValue(inspectionOrderId) + ",UNIT_IDS="
				+ wrapUtils.wrapValue(serialUnitIds);

		// At least one form must be requested, otherwise an error message is raised.
		if (!form1 && !form2 && !form3) {
			message.raiseError("MFI_EF85A4F61AC94F3BADB240550DCE4414");
		}

		// Each selected form opens in its own tab, in the order form 1, 2, then 3.
		if (form1) {
			event.launchReportInNewTab("MFI_4287B253973C4954B0058C7D509E5DA8", "Form 1", parameters);
		}

		if (form2) {
			event.launchReportInNewTab("MFI_09F1243E03FA4670A1124BC7BE6FA6C4", "Form 2", parameters);
		}

		if (form3) {
			event.launchReportInNewTab("MFI_448A02B5DDE142278ACA7DEC2EA7E457", "Form 3", parameters);
		}
	}

	/**
	 * @param dataCollection the dataCollection to set
	 */
	public void setDataCollection(IDataCollection dataCollection) {
		this.dataCollection = dataCollection;
	}

	/**
	 * @param sfplCDCVariable the sfplCDCVariable to set
	 */
	public void setSfplCDCVariable(ICDCVariable sfplCDCVariable) {
		this.sfplCDCVariable = sfplCDCVariable;
	}

	/**
	 * @param operationDataCollection the operationDataCollection to set
	 */
	public void setOperationDataCollection(IOperationDataCollection operationDataCollection) {
		this.operationDataCollection = operationDataCollection;
	}

	/**
	 * @param paiInspectionItems the paiInspectionItems to set
	 */
	public void setPaiInspectionItems(IPAIInspectionItems paiInspectionItems) {
		this.paiInspectionItems = paiInspectionItems;
	}

}
