/*
 * Builds the rows a data-collection list shows for an order operation, step or group job, and adds
 * display status, limits, format and a formatted value to each database row map.
 * getOperationDataCollection fills one OperationDataCollectionFields holder and passes it through
 * a fixed sequence: load the user's current units, wrap them in semicolons, query the rows, load
 * type definitions for the distinct standard ids, then annotate each row. The holder also carries
 * per-row working values (format, status display, ok flag, collected value) that later steps read
 * from it. Because of that, the per-row calls in setDataCollectionStatusDetails depend on their
 * order. The collaborators are supplied through setters or @Reference fields.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOperationDataCollection;
import com.alvotor.solumina.sfwid.dao.IGroupJobDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.domain.SerialOperDatCol;
import com.alvotor.solumina.sfwid.domain.SerialOperDatColId;
import com.alvotor.solumina.sfwid.domain.UnitInformation;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * The only instance fields are the injected collaborators; all per-call state lives in the holder
 * that getOperationDataCollection creates.
 */
public class OperationDataCollectionImpl implements IOperationDataCollection {

	/**
	 * Source of every row, count and lookup query used below.
	 */
	private IOperationDao operationDao = null;
	private IParse parse = null;
	@Reference
	private IOperation operation = null;
	@Reference
	private IGroupJobDao groupJobDao = null;
	/**
	 * Used only when an Integer, Day or Month limit or value fails to parse as a number.
	 */
	private ICDCJep cdcJep = null;
	/**
	 * Used only for the last parsing step of the displayed VALUE.
	 */
	private IStep step = null;
	
	/**
	 * Order matters: current units must be loaded before the row query, which filters by them, and
	 * type definitions must be loaded before the per-row pass, which reads them. The returned list
	 * holds the same map objects as datColList, changed in place.
	 */
	@Override
	public List getOperationDataCollection(
			String orderId, Number operationKey, Number stepKey,
			String referenceId, String orderControlType,
			String consolidatedList, String navigationLevel, String groupJobNo) {

		OperationDataCollectionFields operDatColFields = new OperationDataCollectionFields();

		operDatColFields.orderId = orderId;
		operDatColFields.operationKey = operationKey;
		operDatColFields.stepKey= stepKey;
		operDatColFields.referenceId= referenceId;
		operDatColFields.orderControlType= orderControlType;
		operDatColFields.consolidatedList= consolidatedList;
		operDatColFields.navigationLevel= navigationLevel;
		operDatColFields.groupJobNo= groupJobNo;
		// datColList starts as an empty list so that a Master request with an unmatched navigation
		// level returns it unchanged and the per-row pass adds nothing.
		operDatColFields.returnList = new ArrayList();
		operDatColFields.datColList = new ArrayList();
		// Both start as empty strings so that when the units query finds nothing they stay ""
		// rather than null, which the emptiness checks further on expect.
		operDatColFields.currentUnits = "";
		operDatColFields.tempCurrentUnits = "";
		operDatColFields.userName = ContextUtil.getUsername();

		setCurrentUnitsAndTempCurrentUnits(operDatColFields);

		surroundCurrentUnitsWithSemicolon(operDatColFields);

		setDatColList(operDatColFields);
		
		operDatColFields.datColTypeDefinitions = getDatColTypeDefinitions(operDatColFields);
		
        setDataCollectionStatusDetails(operDatColFields);

		return operDatColFields.returnList;
	}
	
	protected void setCurrentUnitsAndTempCurrentUnits(
			OperationDataCollectionFields operDatColFields) {
		try {
			// Passes -1 as the step key instead of the caller's stepKey. tempCurrentUnits keeps
			// the unwrapped copy for token counting and for the outside-limit lookup.
			operDatColFields.currentUnits = operationDao.getCurrentUnits(operDatColFields.orderId,
																			operDatColFields.operationKey,
																			NumberUtils.INTEGER_MINUS_ONE,// stepKey
																			operDatColFields.userName);
			operDatColFields.tempCurrentUnits = operDatColFields.currentUnits;
		} catch(EmptyResultDataAccessException e){
			// Do nothing since CurrentUnits and TempCurrentUnits were already initialized with an Empty String
		}
	}
	
	protected void surroundCurrentUnitsWithSemicolon(
			OperationDataCollectionFields operDatColFields) {
		if (StringUtils.isNotEmpty(operDatColFields.currentUnits)) {
			// Example: "S1;S2" becomes ";S1;S2;", so every unit is bounded by a semicolon on both
			// sides; an empty value is left as "".
			operDatColFields.currentUnits = ';' + operDatColFields.currentUnits + ';';
		}
	}

	protected void setDatColList(OperationDataCollectionFields operDatColFields) {
		// A null or empty groupJobNo takes the order path. Otherwise the group-job query ignores
		// consolidatedList, navigationLevel and the current units.
		if(StringUtils.isEmpty(operDatColFields.groupJobNo)) {
			operDatColFields.datColList = getOperationDataCollectionList(operDatColFields.orderId,
																			operDatColFields.operationKey,
																			operDatColFields.stepKey,
																			operDatColFields.referenceId,
																			operDatColFields.orderControlType,
																			operDatColFields.consolidatedList,
																			operDatColFields.navigationLevel,
																			operDatColFields.datColList,
																			operDatColFields.currentUnits,
																			operDatColFields.tempCurrentUnits);
		} else {
			operDatColFields.datColList = operationDao.selectGroupJobOperationDataCollectionInfo(operDatColFields.groupJobNo,
																				operDatColFields.operationKey,
																				operDatColFields.stepKey,
																				operDatColFields.referenceId,
																				operDatColFields.orderId);
		}
	}
	
	/**
	 * The result argument is returned untouched when consolidatedList is Master but
	 * navigationLevel matches none of the three levels.
	 */
	protected List getOperationDataCollectionList(String orderId, Number operationKey,
										Number stepKey, String referenceId, String orderControlType, String consolidatedList, String navigationLevel, List result, String currentUnits, String tempCurrentUnits) {
		// In Master mode referenceId is never passed. Each deeper level adds a key and turns on
		// one more boolean: ORDER_NO uses no operation or step and false/false/false, OPER_NO adds
		// operationKey with true/false/false, and STEP_NO adds stepKey with true/true/false.
		// Matching ignores case.
		if (StringUtils.equalsIgnoreCase(consolidatedList, "Master")) {
			if (StringUtils.equalsIgnoreCase(navigationLevel, "ORDER_NO")) {
				result = operationDao.selectOperationDataCollectionInfo(orderId,
																null,
																null,
																null,
																orderControlType,
																false,
																false,
																false,
																currentUnits);
			} else if (StringUtils.equalsIgnoreCase(navigationLevel, "OPER_NO")) {
				result = operationDao.selectOperationDataCollectionInfo(orderId,
																operationKey,
																null,
																null,
																orderControlType,
																true,
																false,
																false,
																currentUnits);
			} else if (StringUtils.equalsIgnoreCase(navigationLevel, "STEP_NO")) {
				result = operationDao.selectOperationDataCollectionInfo(orderId,
																operationKey,
																stepKey,
																null,
																orderControlType,
																true,
																true,
																false,
																currentUnits);
			}
		} else {
			// checkForCurrentUnits becomes false only when the number of units held equals the
			// DAO's count for the operation. Example: "S1;S2;S3" gives 3 tokens, and a count of 3
			// turns the flag off. StringTokenizer skips empty tokens, so ";S1;;S2" counts 2.
			boolean checkForCurrentUnits = true;
			if(StringUtils.isNotEmpty(tempCurrentUnits)) {
				int curentUnitsCounter = 0;
				StringTokenizer tempCurrentUnitsString = new StringTokenizer (tempCurrentUnits, ";");
				boolean flag = true;
				// Counts the tokens one per pass; the loop stops on the first pass that finds no
				// token left.
				while (flag) {
					flag = false;
					if (tempCurrentUnitsString.hasMoreTokens()) {
						tempCurrentUnitsString.nextToken();
						curentUnitsCounter++;
						flag = true;
					}
				}
				
				// Runs only when units are present; with no units the flag stays true.
				int serialOpertCount = operationDao.selectSerialOperationInqueAndActiveCount(orderId, operationKey);
				if (curentUnitsCounter == serialOpertCount) {
					checkForCurrentUnits = false;
				}
			}
			// This overload takes an extra checkForCurrentUnits argument, together with
			// referenceId and all three booleans true.
			result = operationDao.selectOperationDataCollectionInfo(orderId,
															operationKey,
															stepKey,
															referenceId,
															orderControlType,
															true,
															true,
															true,
															currentUnits,
															checkForCurrentUnits);
		}
		return result;
	}
	
	@SuppressWarnings("unchecked")
	protected Map<String, Map> getDatColTypeDefinitions(OperationDataCollectionFields operDatColFields) {
		// Collects the distinct STD_DATCOL_ID values in first-seen order: the set removes
		// duplicates and the list keeps the order. Example: rows with A, B, A give [A, B]. A null
		// id is added once. The returned map is keyed by standard id, as setDatColTypeDefInfo
		// reads it.
		ListIterator i = operDatColFields.datColList.listIterator();
		Set<String> stdDatColIds = new HashSet<String>();
		List<String> stdDatColIdList = new ArrayList<String>();
		while (i.hasNext()) {
			Map row = (Map) i.next();
			String stdDatColId = (String)row.get("STD_DATCOL_ID");
			if(stdDatColIds.add(stdDatColId)){
				stdDatColIdList.add(stdDatColId);
			}
		}
		return operationDao.selectDataCollectionTypeDefinitions(stdDatColIdList);
	}
	
    protected void setDataCollectionStatusDetails(OperationDataCollectionFields operDatColFields){
		// Both id sets are fetched once before the loop, and each row then checks its DAT_COL_ID
		// against them.
		Set<String> datColIdsWithOutsideLimitValue = getDatColIdsHaveOutsideLimitValue(operDatColFields);

		Set<String> fileDCs = getFileDatColdIds(operDatColFields);
		
		@SuppressWarnings("unchecked")
		ListIterator i = operDatColFields.datColList.listIterator();
		while (i.hasNext()) {
			Map row = (Map) i.next();
			String operStatus = (String)row.get("OPER_STATUS");
			String statusChgReasong = (String)row.get("STATUS_CHG_REASON");
			String value = (String)row.get("VALUE");
			String optionalFlag = (String) row.get("OPTIONAL_FLAG");
			String orientationFlag = (String)row.get("ORIENTATION_FLAG");
			String stdDatColId = (String) row.get("STD_DATCOL_ID");
			// Stored in the holder because updateDCValueAndIsCollectedFlag reads the id from
			// there, not from a parameter.
			operDatColFields.dataCollectionId = (String) row.get("DAT_COL_ID");
			
			// Set to "Y" when the id appears in either the File or the Template File set,
			// otherwise null.
			row.put("IS_FILE_DC", fileDCs.contains(operDatColFields.dataCollectionId) ? "Y" : null);

			// Must run before setDCStatusDisplay, which reads the format and selectable flag this
			// sets on the holder.
			setDatColTypeDefInfo(operDatColFields, row, stdDatColId);
			
			String skipStatus = null;
			
			// Cleared so that the previous row's status cannot carry over to this row.
			operDatColFields.dcStatusDisplay = null;
			operDatColFields.isDatColOk = null;
			// Queried once per row when a group job is given; "" otherwise.
			String groupJobStatus = getGroupJobStatus(operDatColFields);
			
			setDCStatusDisplay(operDatColFields, operStatus, value, stdDatColId, operDatColFields.dataCollectionId, groupJobStatus, row);

			// Reads and may overwrite dcStatusDisplay, so it must follow setDCStatusDisplay and
			// come before setDCOutsideLimitIcon and the DC_STATUS_DISP write, which see the
			// adjusted status.
			skipStatus = getSkipStatusForOptionalDC(operDatColFields, value,
					optionalFlag, skipStatus);

			setOrientationFlag(row, orientationFlag);
			
			setDCOutsideLimitIcon(operDatColFields, datColIdsWithOutsideLimitValue, row, operDatColFields.dataCollectionId);
			
			// Overwrites VALUE in the row, so the value read from the row earlier and passed to
			// the status checks is the unformatted one.
			formatAndSetDataCollectionValue(operDatColFields, row);
			
			// Example: OPER_STATUS "ACTIVE" with STATUS_CHG_REASON "skip" (any case) gives
			// "ACTIVE- Skipped".
			row.put("WID_OPER_STATUS", "SKIP".equalsIgnoreCase(statusChgReasong) ? (operStatus + "- Skipped") : operStatus);

			row.put("DC_STATUS_DISP", operDatColFields.dcStatusDisplay);

			row.put("SKIP_STATUS", skipStatus);
			
			operDatColFields.returnList.add(row);
		}
	}
    
	/**
	 * When no definition exists for the standard id, the row gets FORMAT "Alphanumeric" and null
	 * LCL and UCL, and the holder gets a null selectable flag. Otherwise CPL goes to LCL and CPU
	 * goes to UCL.
	 */
	protected void setDatColTypeDefInfo(
			OperationDataCollectionFields operDatColFields, Map row, String stdDatColId) {
		
		operDatColFields.format = "Alphanumeric";
		operDatColFields.selectableDcFlag = null;
		
		row.put("LCL", null);
		row.put("UCL", null);
		
		Map typeDefinitionInformation = operDatColFields.datColTypeDefinitions.get(stdDatColId);
		if (typeDefinitionInformation != null) {
			Number cpu = (Number)typeDefinitionInformation.get("CPU");
			Number cpl = (Number)typeDefinitionInformation.get("CPL");
			row.put("LCL", cpl);
			row.put("UCL", cpu);
			operDatColFields.format = (String)typeDefinitionInformation.get("FORMAT");
			operDatColFields.selectableDcFlag = (String)typeDefinitionInformation.get("SELECTABLE_DC_FLAG");
		}
		// May be null when a definition exists but has no FORMAT entry.
		row.put("FORMAT", operDatColFields.format);
	}

	protected void setDCOutsideLimitIcon(
			OperationDataCollectionFields operDatColFields,
			Set<String> datColIdsWithOutsideLimitValue, Map row,
			String dataCollectionId) {
		
		// A row whose status is already ATTENTION gets no second indicator. DC_OUTSIDE_DISP is
		// written in every case, as either "ATTENTION" or null.
		if (!StringUtils.equalsIgnoreCase(operDatColFields.dcStatusDisplay, "ATTENTION")) {
			boolean outsideLimitFlag = false;
			
			outsideLimitFlag = datColIdsWithOutsideLimitValue.contains(dataCollectionId);
			
			if(outsideLimitFlag) {
				row.put("DC_OUTSIDE_DISP", "ATTENTION");
			} else {
				row.put("DC_OUTSIDE_DISP", null);
			}
		} else {
			row.put("DC_OUTSIDE_DISP", null);
		}
	}

	/**
	 * Maps "D" and "U" to labels, ignoring case; any other value, null included, is stored
	 * unchanged.
	 */
	protected void setOrientationFlag(Map row, String orientationFlag) {
		if (StringUtils.equalsIgnoreCase("D", orientationFlag)) {
			orientationFlag = "Data Collection Centric";
		} else if (StringUtils.equalsIgnoreCase("U", orientationFlag)) {
			orientationFlag = "Unit Centric";
		}
		row.put("ORIENTATION_FLAG", orientationFlag);
	}

	/**
	 * Only rows with OPTIONAL_FLAG "Y" change. "Collect Data" or "CALCULATED_DC" gives skip status
	 * "SKIP". "Complete" with value "N/A" changes the status to "SKIP_DataCollection" and keeps
	 * the passed skip status, which the caller always passes as null. Any other status, for
	 * example "PENDING", is copied as the skip status.
	 */
	protected String getSkipStatusForOptionalDC(
			OperationDataCollectionFields operDatColFields, String value,
			String optionalFlag, String skipStatus) {
		if (StringUtils.equalsIgnoreCase("Y", optionalFlag)) {
			if (StringUtils.equalsIgnoreCase("Collect Data", operDatColFields.dcStatusDisplay)
					|| StringUtils.equalsIgnoreCase("CALCULATED_DC", operDatColFields.dcStatusDisplay)) {
				skipStatus = "SKIP";
			} else if (StringUtils.equalsIgnoreCase("Complete", operDatColFields.dcStatusDisplay)
					&& StringUtils.equalsIgnoreCase("N/A", value)) {
				operDatColFields.dcStatusDisplay = "SKIP_DataCollection";
			} else {
				skipStatus = operDatColFields.dcStatusDisplay;
			}
		}
		return skipStatus;
	}

	/**
	 * Picks the row's status in stages: inactive operation states, then missing serial or
	 * group-job activity, then the null-value flag with the work check, then serial counts or a
	 * limit check.
	 */
	protected void setDCStatusDisplay(
			OperationDataCollectionFields operDatColFields, String operStatus,
			String value, String stdDatColId, String dataCollectionId, 
			String groupJobStatus, Map row) {
		
		String serialOperFlag = (String) row.get("SERIAL_OPER_FLAG");
		String nullValueFlag = (String) row.get("NULL_DCVALUE_FLAG");
		String lowerLimit = (String) row.get("LOWER_LIMIT");
        String upperLimit = (String) row.get("UPPER_LIMIT");
        String calculatedFlag = (String) row.get("CALC_DC_FLAG");
        Number newStepKey = (Number) row.get("STEP_KEY");
        
		// PENDING, EXCLUDE, CANCEL and CLOSE operation states (any case) all give PENDING straight
		// away.
		if (!StringUtils.equalsIgnoreCase("PENDING", operStatus)
				&& !StringUtils.equalsIgnoreCase("EXCLUDE", operStatus)
				&& !StringUtils.equalsIgnoreCase("CANCEL", operStatus)
				&& !StringUtils.equalsIgnoreCase("CLOSE", operStatus)) {
			// Example: an active operation whose row has an empty SERIAL_OPER_FLAG and no group
			// job is still PENDING. With a group job, any status other than ACTIVE gives PENDING.
			if ((StringUtils.isEmpty(serialOperFlag)
					&& StringUtils.isEmpty(operDatColFields.groupJobNo))
					|| (StringUtils.isNotEmpty(operDatColFields.groupJobNo)
							&& !StringUtils.equalsIgnoreCase("ACTIVE", groupJobStatus))) {
				operDatColFields.dcStatusDisplay = "PENDING";
			} else {
				// These rows are decided by the checkDatColOkToWork result; a false result gives
				// PENDING.
				if (StringUtils.equalsIgnoreCase("Y", nullValueFlag)) {
					setDatColOKFlag(operDatColFields, dataCollectionId, newStepKey);
					if (operDatColFields.isDatColOk
							&& !StringUtils.equalsIgnoreCase(operStatus, "CLOSE")) {
						if (StringUtils.equalsIgnoreCase("Y", calculatedFlag)) {
							operDatColFields.dcStatusDisplay = "CALCULATED_DC";
						} else {
							operDatColFields.dcStatusDisplay = "Collect Data";
						}
					} else {
						operDatColFields.dcStatusDisplay = "PENDING";
					}
				} else {
					// SERIAL and SERIAL-LOT orders skip the limit check entirely, and their status
					// comes only from the serial and skip counts.
					if (StringUtils.equalsIgnoreCase("SERIAL",
							operDatColFields.orderControlType)
							|| StringUtils.equalsIgnoreCase("SERIAL-LOT",
									operDatColFields.orderControlType)) {
						setDCStatusDisplayForMultipleSerials(operDatColFields, row, newStepKey, dataCollectionId);
					} else {
						// A value of "N/A" (any case) is never checked against limits and goes
						// straight to the counts.
						if (!StringUtils.equalsIgnoreCase(value, "N/A")
								&& isDataCollectionOutsideLimits(operDatColFields.format, lowerLimit, upperLimit, value, stdDatColId, operDatColFields.selectableDcFlag)
								) {
							operDatColFields.dcStatusDisplay = "ATTENTION";
						} else {
							setDCStatusDisplayForMultipleSerials(operDatColFields, row, newStepKey, dataCollectionId);
						}
					}
				}
			}
		} else {
			operDatColFields.dcStatusDisplay = "PENDING";
		}
	}
	
	/**
	 * Counts come from the row on the order path, and from a per-row DAO query when a group job is
	 * given. Example: SERIAL_CNT 4 and SKIP_CNT 4 give SKIP_DataCollection; 4 and 1 give Complete;
	 * 0 or null gives PENDING. A null SKIP_CNT with a positive serial count gives Complete.
	 */
	protected void setDCStatusDisplayForMultipleSerials(
			OperationDataCollectionFields operDatColFields, Map row,
			Number stepKey, String dataCollectionId) {
		Number serialCount = null;
		Number skipCount = null;
		
		if(StringUtils.isEmpty(operDatColFields.groupJobNo)) {
			serialCount = (Number) row.get("SERIAL_CNT");
			skipCount = (Number) row.get("SKIP_CNT");
		} else {
			Map<String,Number> map = operationDao.selectGroupJobSerialAndSkipCount(operDatColFields.groupJobNo, stepKey, dataCollectionId);
			
			serialCount = map.get("SERIAL_CNT");
			skipCount = map.get("SKIP_CNT");
		}
		
		if (serialCount == null || serialCount.intValue() == 0) {
			operDatColFields.dcStatusDisplay = "PENDING";
		} else {
			if (serialCount != null && skipCount != null && serialCount.intValue() == skipCount.intValue()) {
				operDatColFields.dcStatusDisplay = "SKIP_DataCollection";
			} else {
				operDatColFields.dcStatusDisplay = "Complete";
			}
		}
	}

	protected void setDatColOKFlag(
			OperationDataCollectionFields operDatColFields,
			String dataCollectionId, Number newStepKey) {
		// The check result is stored on the fields object; it is reset for each row, so it is
		// computed for the row that needs it.
		if(operDatColFields.isDatColOk == null) {
			// Uses the row's STEP_KEY, the "DC" check type and the semicolon-wrapped current
			// units.
			operDatColFields.isDatColOk = operation.checkDatColOkToWork(operDatColFields.orderId, operDatColFields.operationKey,
							newStepKey, null, null, dataCollectionId, null, "DC", operDatColFields.currentUnits, operDatColFields.groupJobNo);
		}
	}

	protected String getGroupJobStatus(OperationDataCollectionFields operDatColFields) {
		// Stays "" without a group job; setDCStatusDisplay looks at it only when groupJobNo is
		// set.
		String groupJobStatus = "";
		if(StringUtils.isNotEmpty(operDatColFields.groupJobNo)){
			groupJobStatus = groupJobDao.selectGroupJobStatus(operDatColFields.groupJobNo);
		}
		return groupJobStatus;
	}

	protected Set<String> getFileDatColdIds(
			OperationDataCollectionFields operDatColFields) {
		// Joins the ids of "File" and "Template File" types by adding the second result into the
		// set returned by the first call.
		Set<String> fileDCs = operationDao.selectIsDataCollectionFile(operDatColFields.orderId, operDatColFields.operationKey,
		"File", operDatColFields.groupJobNo);
		fileDCs.addAll(operationDao.selectIsDataCollectionFile(operDatColFields.orderId, operDatColFields.operationKey,
		"Template File", operDatColFields.groupJobNo));
		return fileDCs;
	}

	protected Set<String> getDatColIdsHaveOutsideLimitValue(
			OperationDataCollectionFields operDatColFields) {
		// Uses the unwrapped units, split on semicolons and joined back into one string by
		// listToString for the DAO.
		List parsedUnitList = parse.parseFcn(operDatColFields.tempCurrentUnits, ";");
		String unitListAsString = SoluminaUtils.listToString(parsedUnitList);
		return operationDao.selectDataCollectionIdsWithOutsideLimitValue(operDatColFields.orderId,
			operDatColFields.operationKey, unitListAsString);
	}
	
	/**
	 * Checks whether a data collection value is an invalid selectable result,
	 * lies outside its limits for the given format, or is a rejected
	 * Accept/Reject value.
	 */	
	public boolean isDataCollectionOutsideLimits(String format, String lowerLimit, String upperLimit, String dcValue, String stdDatColId, String dcSelectableFlag) {
		// The result starts as false and is set to true by any failed check; a selectable value
		// that is valid or invalid is never checked against the numeric or date limits, because
		// checkLimit is not set when a valid-result row exists.
		boolean retval = false;
		boolean checkLimit = false;
		
		if (!StringUtils.isEmpty(dcValue)) {
			// A null or empty selectable flag is treated as "N".
			if (StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(dcSelectableFlag, "N"), "Y")) {
				try{
					// A returned flag of "N" marks the value as outside; no matching row raises
					// EmptyResultDataAccessException and sends the value to the limit checks.
					String validResultFlag = operationDao.selectValidResultFlag(stdDatColId, dcValue);
					
					if (StringUtils.equalsIgnoreCase(validResultFlag, "N")) {
						retval = true;
					}
				} catch(EmptyResultDataAccessException e){
					checkLimit = true;
				}
			} else {
				checkLimit = true;
			}
		
			// checkLimit is set for a non-selectable definition or a selectable value not in the
			// list; a listed selectable value reaches only the Accept/Reject check below.
			if (checkLimit) {
				// With no limits at all, nothing is flagged here; only the Accept/Reject check
				// below can still flag the value.
				if (lowerLimit == null && upperLimit == null) {
				  retval = false;
				} else if (StringUtils.equalsIgnoreCase(format, "Day")
						|| StringUtils.equalsIgnoreCase(format, "Integer")
						|| StringUtils.equalsIgnoreCase(format, "Month")) {
					
					// Limits and value are rounded to the nearest integer through float before
					// they are compared. Example: upper "10" with value "10.4" rounds to 10 and
					// passes; "10.6" rounds to 11 and is flagged.
					Integer tempUpperLimit = null;
					Integer tempLowerLimit = null;
					Integer tempValue = null;
					// Set just before each parse, so when a NumberFormatException occurs it holds
					// the string that failed, and cdcJep validates that string. retval keeps its
					// earlier value in that case.
					String validValue = "";
					
					try{
						if (upperLimit != null){
							validValue = upperLimit.toString();
							tempUpperLimit = new Integer(Math.round(NumberUtils.createNumber(upperLimit).floatValue()));
						}
						if (lowerLimit != null){
							validValue = lowerLimit.toString();
							tempLowerLimit = new Integer(Math.round(NumberUtils.createNumber(lowerLimit).floatValue()));
						}
						if (dcValue != null){
							validValue = dcValue.toString();
							tempValue = new Integer(Math.round(NumberUtils.createNumber(dcValue).floatValue()));
						}
						if (tempLowerLimit != null && (tempValue.intValue() < tempLowerLimit.intValue())) {
							retval = true;
						} else if (tempUpperLimit != null && (tempValue.intValue() > tempUpperLimit.intValue())) {
							retval = true;
						}		  			
					}catch(NumberFormatException e){
						cdcJep.validateValueAndFormat(validValue, format);
					}				
				} else if (StringUtils.equalsIgnoreCase(format, "Numeric")){
					
					try{
						// BigDecimal comparison is exact. Example: lower "1.0" with value "0.99"
						// is flagged. A non-numeric limit or value is also flagged, through the
						// catch.
						BigDecimal tempUpperLimit = null;
						BigDecimal tempLowerLimit = null;
						BigDecimal tempValue = null;
						
						if (upperLimit != null){
							tempUpperLimit = new BigDecimal(upperLimit);					
						}
						if (lowerLimit != null){
							tempLowerLimit = new BigDecimal(lowerLimit);
						}
						if (dcValue != null){
							tempValue = new BigDecimal(dcValue);
						}
						if (tempLowerLimit != null && (tempValue.compareTo(tempLowerLimit) == -1)) {
							retval = true;
						} else if (tempUpperLimit != null && (tempValue.compareTo(tempUpperLimit) == 1)) {
							retval = true;
						}		  			
					}catch(NumberFormatException e){				
						retval = true;
					}
				} else if (StringUtils.equalsIgnoreCase(format, "Date") 
						||  StringUtils.equalsIgnoreCase(format, "DateTime")){
					
					// formatType is always set in this branch because format was already matched
					// to Date or DateTime; the pattern has no zone, so the default time zone
					// applies.
					String formatType = null;
					if(StringUtils.equalsIgnoreCase(format, "Date")) {
						formatType = "MM/dd/yyyy";
					} else if (StringUtils.equalsIgnoreCase(format, "DateTime")) {
						formatType = "MM/dd/yyyy HH:mm:ss";
					}					
					if (formatType != null) {
						// SimpleDateFormat is lenient by default, so out-of-range fields roll over
						// instead of failing. Text that does not match the pattern is flagged
						// through the ParseException catch.
						SimpleDateFormat formatter = new SimpleDateFormat(formatType);
				
						Date tempUpperLimit = null;
						Date tempLowerLimit = null;
						Date tempValue = null;
						
						try{
							if (upperLimit != null){									
								tempUpperLimit = formatter.parse(upperLimit);
							}
							if (lowerLimit != null){
								tempLowerLimit = formatter.parse(lowerLimit);
							}
							if (dcValue != null){
								tempValue = formatter.parse(dcValue);
							}
							if (tempLowerLimit != null && (tempValue.before(tempLowerLimit))) {
								retval = true;
							} else if (tempUpperLimit != null && (tempValue.after(tempUpperLimit))){
								retval = true;
							}
						} catch(ParseException e){
							retval = true;
						}
					}
				}
			}
			// Runs whether or not the limit checks ran, so a "Reject" value (any case) under the
			// Accept/Reject format is always flagged.
			if (StringUtils.equalsIgnoreCase(format, "Accept/Reject") 
					&& StringUtils.equalsIgnoreCase(dcValue, "Reject")) {
			  retval = true;
			}
		} else {
			retval = false; //We don't check the limits if no value exists
		}
		return retval;
	}
	
	protected void formatAndSetDataCollectionValue(
			OperationDataCollectionFields operDatColFields, Map row) {
		// Reset for every row before the lookup, so a row without a matching stored value shows
		// COLLECTED "N" and a null DC_VALUE.
		operDatColFields.isCollected = "N";
		operDatColFields.dcValue = null;
		
		updateDCValueAndIsCollectedFlag(operDatColFields);
		
		String value = getFormattedAndParsedDCValue(operDatColFields, row);
		
		row.put("DC_VALUE", operDatColFields.dcValue);
		row.put("VALUE", value);
		row.put("COLLECTED", operDatColFields.isCollected);
	}

	protected void updateDCValueAndIsCollectedFlag(
			OperationDataCollectionFields operDatColFields) {

		// Reads the unit held in the user's context; when none is present, the row keeps the
		// defaults.
		UnitInformation unitInformation = (UnitInformation) ContextUtil.getUser().getContext().get("UnitInformation");
		operation.getCurrentUnits(operDatColFields.orderId, operDatColFields.operationKey, operDatColFields.stepKey, operDatColFields.userName);
		
		if(unitInformation != null){
			String serialId = unitInformation.getSerialId();
			String lotId = unitInformation.getLotId();
			String tempOrderId = unitInformation.getOrderId();
			
			// Only units from this same order are looked up. The key uses the caller's stepKey,
			// not the row's STEP_KEY, together with the lot, the serial and the current row's data
			// collection id.
			if (StringUtils.equalsIgnoreCase(tempOrderId, operDatColFields.orderId)) {
				SerialOperDatColId serialOperDatColId = new SerialOperDatColId(operDatColFields.orderId,
													new BigDecimal(operDatColFields.operationKey.doubleValue()),
													new BigDecimal(operDatColFields.stepKey.doubleValue()),
													lotId,
													serialId,
													operDatColFields.dataCollectionId);

				SerialOperDatCol serialOperDatCol = operationDao.getSerialOperDatCol(serialOperDatColId);
				
				if(serialOperDatCol !=null) {
					operDatColFields.dcValue = serialOperDatCol.getDcvalue();
				}
				
				// COLLECTED becomes "Y" only for a non-empty stored value.
				if(!StringUtils.isEmpty(operDatColFields.dcValue)) {
					operDatColFields.isCollected = "Y";
				}
			}
		}
	}
	
	protected String getFormattedAndParsedDCValue(
			OperationDataCollectionFields operDatColFields, Map row) {

		String value = (String)row.get("VALUE");
		String formatType = null;
		String formatTypeOfClient = null;
		String dataCollectionUom = (String)row.get("DAT_COL_UOM");
		String stdDatColId = (String)row.get("STD_DATCOL_ID");
		String targetValue = (String)row.get("TARGET_VALUE");
		String lowerLimit = (String)row.get("LOWER_LIMIT");
		String upperLimit = (String)row.get("UPPER_LIMIT");
		
		// Both format-type arguments are passed as null. The returned map supplies the reformatted
		// VALUE and the FORMAT that the next parsing step uses.
		Map valuesMap = operation.applyDateFormatToDCValue(operDatColFields.datColTypeDefinitions,
				row, value, formatType, formatTypeOfClient,
				dataCollectionUom, stdDatColId, targetValue, lowerLimit, upperLimit);
		
		value = (String)valuesMap.get("VALUE");
		String format = (String)valuesMap.get("FORMAT");
		
		// Takes the row's limits and target value, and the result becomes the VALUE written back
		// to the row.
		value = step.parseDataCollectionValue(row, upperLimit, lowerLimit, targetValue, "VALUE", value, format);
		
		return value;
	}
	
	// ~ Setter Methods ------------------------------------------------
	
	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setOperation(IOperation operation) {
		this.operation = operation;
	}

	public void setCdcJep(ICDCJep cdcJep) {
		this.cdcJep = cdcJep;
	}

	public void setStep(IStep step) {
		this.step = step;
	}
}
