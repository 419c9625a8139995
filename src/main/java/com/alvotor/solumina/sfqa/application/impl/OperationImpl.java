/*
 * Adds or updates a data-collection definition on the order operation that a discrepancy item's
 * disposition appends to, as part of a workflow alteration. The shorter overloads fill in nulls
 * for fields they do not take and turn numeric limits into strings, then hand off to the full
 * inputDataCollectionType. That method normalizes the values for the unit of measure, looks up the
 * append target from the discrepancy item, starts the alteration, and clears fields the UOM format
 * cannot hold. It then validates against the standard data-collection type, records reference
 * text, and inserts or updates the row. Collaborators arrive through setters and must be set
 * before any call.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfqa.application.IOperation;
import com.alvotor.solumina.sfqa.dao.IOperationDao;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.dao.IWorkflowDao;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Holds no per-call state: every value travels through method parameters, and the fields are only
 * injected collaborators used by the final overload.
 */
public class OperationImpl implements IOperation {
	private IWorkflowDao workflowDao = null;

	private IOperationDao operationDao = null;

	private IMessage message = null;

	private IAlteration alteration = null;

	private IDiscrepancyItem discrepancyItem = null;

	private IHtReferenceText htReferenceText = null;

	/**
	 * Operation service from the sfwid package, not this package's IOperation. It both parses
	 * limit values into the UOM's general format and performs the actual insert or update of the
	 * data-collection alteration.
	 */
	private com.alvotor.solumina.sfwid.application.IOperation sfwidOperation = null;

	private IAlterationDiscrepancy alterationDiscrepancy = null;

	private IOperationDataCollectionDao operationDatColDao = null;

	private ICDCVariableDao cdcVariableDao = null;

	private IParameters parameters = null;

	private IStep step = null;

	/**
	 * Supplies the visibility default and two validation rules used by the final overload; it can
	 * also be replaced through setOperationDataCollection.
	 */
	@Reference
	private IOperationDataCollection operationDataCollection = null;

	/**
	 * Shortest entry point: passes null for optionalFlag and every user-defined field. With that
	 * argument count it resolves to the overload taking optionalFlag, not to the one directly
	 * below.
	 */
	public void inputDataCollection(String oldDataCollectionId, String referenceId, String dataCollectionType,
			String dataCollectionCertification, String dataCollectionTitle, Number targetValue, String dataCollectionUom,
			Number upperLimit, Number lowerLimit, String discrepancyId, Number discrepancyLineNumber, Number displayLineNumber,
			String orientationFlag, String crossOrderFlag, Number numberDecimalDigits, String calculatedFlag, String variableName,
			String visibility) {
		// The argument count, not the types, picks the target overload here, since a bare null
		// fits any parameter type.
		inputDataCollection(oldDataCollectionId, referenceId, dataCollectionType, dataCollectionCertification, dataCollectionTitle,
				targetValue, dataCollectionUom, upperLimit, lowerLimit, discrepancyId, discrepancyLineNumber, displayLineNumber,
				orientationFlag, crossOrderFlag, numberDecimalDigits, calculatedFlag, variableName, visibility, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Same as the overload below but without optionalFlag, which is sent on as null between
	 * visibility and the first user-defined string.
	 */
	public void inputDataCollection(String oldDataCollectionId, String referenceId, String dataCollectionType,
			String dataCollectionCertification, String dataCollectionTitle, Number targetValue, String dataCollectionUom,
			Number upperLimit, Number lowerLimit, String discrepancyId, Number discrepancyLineNumber, Number displayLineNumber,
			String orientationFlag, String crossOrderFlag, Number numberDecimalDigits, String calculatedFlag, String variableName,
			String visibility, String ucfOperDcVch1, String ucfOperDcVch2, String ucfOperDcVch3, String ucfOperDcVch4,
			String ucfOperDcVch5, String ucfOperDcVch6, String ucfOperDcVch7, String ucfOperDcVch8, String ucfOperDcVch9,
			String ucfOperDcVch10, String ucfOperDcVch11, String ucfOperDcVch12, String ucfOperDcVch13, String ucfOperDcVch14,
			String ucfOperDcVch15, Number ucfOperDcNum1, Number ucfOperDcNum2, Number ucfOperDcNum3, Number ucfOperDcNum4,
			Number ucfOperDcNum5, Date ucfOperDcDate1, Date ucfOperDcDate2, Date ucfOperDcDate3, Date ucfOperDcDate4, Date ucfOperDcDate5,
			String ucfOperDcFlag1, String ucfOperDcFlag2, String ucfOperDcFlag3, String ucfOperDcFlag4, String ucfOperDcFlag5,
			String ucfOperDcVch2551, String ucfOperDcVch2552, String ucfOperDcVch2553, String ucfOperDcVch40001, String ucfOperDcVch40002) {
		inputDataCollection(oldDataCollectionId, referenceId, dataCollectionType, dataCollectionCertification, dataCollectionTitle,
				targetValue, dataCollectionUom, upperLimit, lowerLimit, discrepancyId, discrepancyLineNumber, displayLineNumber,
				orientationFlag, crossOrderFlag, numberDecimalDigits, calculatedFlag, variableName, visibility, null, ucfOperDcVch1,
				ucfOperDcVch2, ucfOperDcVch3, ucfOperDcVch4, ucfOperDcVch5, ucfOperDcVch6, ucfOperDcVch7, ucfOperDcVch8, ucfOperDcVch9,
				ucfOperDcVch10, ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13, ucfOperDcVch14, ucfOperDcVch15, ucfOperDcNum1,
				ucfOperDcNum2, ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5, ucfOperDcDate1, ucfOperDcDate2, ucfOperDcDate3, ucfOperDcDate4,
				ucfOperDcDate5, ucfOperDcFlag1, ucfOperDcFlag2, ucfOperDcFlag3, ucfOperDcFlag4, ucfOperDcFlag5, ucfOperDcVch2551,
				ucfOperDcVch2552, ucfOperDcVch2553, ucfOperDcVch40001, ucfOperDcVch40002);
	}

	/**
	 * Turns the numeric target and limits into strings, keeping null as null, for example an
	 * Integer 5 becomes "5" and a Double 2.5 becomes "2.5". The third argument,
	 * dataCollectionType, lands in the slot the final overload names stdDataCollectionId.
	 */
	public void inputDataCollection(String oldDataCollectionId, String referenceId, String dataCollectionType,
			String dataCollectionCertification, String dataCollectionTitle, Number targetValue, String dataCollectionUom,
			Number upperLimit, Number lowerLimit, String discrepancyId, Number discrepancyLineNumber, Number displayLineNumber,
			String orientationFlag, String crossOrderFlag, Number numberDecimalDigits, String calculatedFlag, String variableName,
			String visibility, String optionalFlag, String ucfOperDcVch1, String ucfOperDcVch2, String ucfOperDcVch3, String ucfOperDcVch4,
			String ucfOperDcVch5, String ucfOperDcVch6, String ucfOperDcVch7, String ucfOperDcVch8, String ucfOperDcVch9,
			String ucfOperDcVch10, String ucfOperDcVch11, String ucfOperDcVch12, String ucfOperDcVch13, String ucfOperDcVch14,
			String ucfOperDcVch15, Number ucfOperDcNum1, Number ucfOperDcNum2, Number ucfOperDcNum3, Number ucfOperDcNum4,
			Number ucfOperDcNum5, Date ucfOperDcDate1, Date ucfOperDcDate2, Date ucfOperDcDate3, Date ucfOperDcDate4, Date ucfOperDcDate5,
			String ucfOperDcFlag1, String ucfOperDcFlag2, String ucfOperDcFlag3, String ucfOperDcFlag4, String ucfOperDcFlag5,
			String ucfOperDcVch2551, String ucfOperDcVch2552, String ucfOperDcVch2553, String ucfOperDcVch40001, String ucfOperDcVch40002) {
		inputDataCollectionType(oldDataCollectionId, referenceId, dataCollectionType, dataCollectionCertification, dataCollectionTitle,
				targetValue == null ? null : targetValue.toString(), dataCollectionUom, upperLimit == null ? null : upperLimit.toString(),
				lowerLimit == null ? null : lowerLimit.toString(), discrepancyId, discrepancyLineNumber, displayLineNumber, orientationFlag,
				crossOrderFlag, numberDecimalDigits, calculatedFlag, variableName, visibility, optionalFlag, ucfOperDcVch1, ucfOperDcVch2,
				ucfOperDcVch3, ucfOperDcVch4, ucfOperDcVch5, ucfOperDcVch6, ucfOperDcVch7, ucfOperDcVch8, ucfOperDcVch9, ucfOperDcVch10,
				ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13, ucfOperDcVch14, ucfOperDcVch15, ucfOperDcNum1, ucfOperDcNum2,
				ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5, ucfOperDcDate1, ucfOperDcDate2, ucfOperDcDate3, ucfOperDcDate4, ucfOperDcDate5,
				ucfOperDcFlag1, ucfOperDcFlag2, ucfOperDcFlag3, ucfOperDcFlag4, ucfOperDcFlag5, ucfOperDcVch2551, ucfOperDcVch2552,
				ucfOperDcVch2553, ucfOperDcVch40001, ucfOperDcVch40002);
	}

	/**
	 * Adds null for auditFlag, resultId, fileName, fileData and dropDisplayLineNo, so callers of
	 * this form never attach a file or result.
	 */
	public void inputDataCollectionType(String oldDataCollectionId, String referenceId, String dataCollectionType,
			String dataCollectionCertification, String dataCollectionTitle, String targetValue, String dataCollectionUom, String upperLimit,
			String lowerLimit, String discrepancyId, Number discrepancyLineNumber, Number displayLineNumber, String orientationFlag,
			String crossOrderFlag, Number numberDecimalDigits, String calculatedFlag, String variableName, String visibility,
			String optionalFlag, String ucfOperDcVch1, String ucfOperDcVch2, String ucfOperDcVch3, String ucfOperDcVch4,
			String ucfOperDcVch5, String ucfOperDcVch6, String ucfOperDcVch7, String ucfOperDcVch8, String ucfOperDcVch9,
			String ucfOperDcVch10, String ucfOperDcVch11, String ucfOperDcVch12, String ucfOperDcVch13, String ucfOperDcVch14,
			String ucfOperDcVch15, Number ucfOperDcNum1, Number ucfOperDcNum2, Number ucfOperDcNum3, Number ucfOperDcNum4,
			Number ucfOperDcNum5, Date ucfOperDcDate1, Date ucfOperDcDate2, Date ucfOperDcDate3, Date ucfOperDcDate4, Date ucfOperDcDate5,
			String ucfOperDcFlag1, String ucfOperDcFlag2, String ucfOperDcFlag3, String ucfOperDcFlag4, String ucfOperDcFlag5,
			String ucfOperDcVch2551, String ucfOperDcVch2552, String ucfOperDcVch2553, String ucfOperDcVch40001, String ucfOperDcVch40002) {
		inputDataCollectionType(oldDataCollectionId, referenceId, dataCollectionType, dataCollectionCertification, dataCollectionTitle,
				targetValue, dataCollectionUom, upperLimit, lowerLimit, discrepancyId, discrepancyLineNumber, displayLineNumber,
				orientationFlag, crossOrderFlag, numberDecimalDigits, calculatedFlag, variableName, visibility, optionalFlag, ucfOperDcVch1,
				ucfOperDcVch2, ucfOperDcVch3, ucfOperDcVch4, ucfOperDcVch5, ucfOperDcVch6, ucfOperDcVch7, ucfOperDcVch8, ucfOperDcVch9,
				ucfOperDcVch10, ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13, ucfOperDcVch14, ucfOperDcVch15, ucfOperDcNum1, ucfOperDcNum2,
				ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5, ucfOperDcDate1, ucfOperDcDate2, ucfOperDcDate3, ucfOperDcDate4, ucfOperDcDate5,
				ucfOperDcFlag1, ucfOperDcFlag2, ucfOperDcFlag3, ucfOperDcFlag4, ucfOperDcFlag5, ucfOperDcVch2551, ucfOperDcVch2552,
				ucfOperDcVch2553, ucfOperDcVch40001, ucfOperDcVch40002, null, null, null, null, null);
	}

	/**
	 * Order matters here. The method normalizes values, checks the display line, reads the
	 * discrepancy item, checks that the item may change, and starts the alteration. It then
	 * applies the format rules, runs the standard-type checks, writes reference text, and only
	 * then inserts or updates.
	 */
	@Override
	public void inputDataCollectionType(String oldDataCollectionId, String referenceId, String stdDataCollectionId,
			String dataCollectionCertification, String dataCollectionTitle, String targetValue, String dataCollectionUom, String upperLimit,
			String lowerLimit, String discrepancyId, Number discrepancyLineNumber, Number displayLineNumber, String orientationFlag,
			String crossOrderFlag, Number numberDecimalDigits, String calculatedFlag, String variableName, String visibility,
			String optionalFlag, String ucfOperDcVch1, String ucfOperDcVch2, String ucfOperDcVch3, String ucfOperDcVch4,
			String ucfOperDcVch5, String ucfOperDcVch6, String ucfOperDcVch7, String ucfOperDcVch8, String ucfOperDcVch9,
			String ucfOperDcVch10, String ucfOperDcVch11, String ucfOperDcVch12, String ucfOperDcVch13, String ucfOperDcVch14,
			String ucfOperDcVch15, Number ucfOperDcNum1, Number ucfOperDcNum2, Number ucfOperDcNum3, Number ucfOperDcNum4,
			Number ucfOperDcNum5, Date ucfOperDcDate1, Date ucfOperDcDate2, Date ucfOperDcDate3, Date ucfOperDcDate4, Date ucfOperDcDate5,
			String ucfOperDcFlag1, String ucfOperDcFlag2, String ucfOperDcFlag3, String ucfOperDcFlag4, String ucfOperDcFlag5,
			String ucfOperDcVch2551, String ucfOperDcVch2552, String ucfOperDcVch2553, String ucfOperDcVch40001, String ucfOperDcVch40002,
			String auditFlag, String resultId, String fileName, byte[] fileData, Number dropDisplayLineNo) {
		// parse for right format of the value based on UOM format in below method
		Map row = sfwidOperation.parseNumberValueToGeneralFormat(upperLimit, lowerLimit, targetValue, dataCollectionUom,
				numberDecimalDigits);

		// These three lines replace the caller's values with the parsed ones from the returned
		// map; a key missing from the map leaves that value null.
		upperLimit = (String) row.get("UPPER_LIMIT");
		lowerLimit = (String) row.get("LOWER_LIMIT");
		targetValue = (String) row.get("TARGET_VALUE");

		// The default is computed from variableName before the format check below, so a non-empty
		// default can on its own send an Accept/Reject row into the clearing block.
		visibility = operationDataCollection.setDefaultValueForVisibility(variableName, visibility);

		// This runs before any lookup or alteration start, so a zero or negative display line is
		// rejected before anything else is touched.
		operationDataCollection.raiseErrorIfDisplayLineNmberIsLessThanOrEqualToZero(displayLineNumber);
		// The discrepancy item row, not the caller, decides which order, operation key, step key
		// and operation number receive the new data collection.
		Map discrepancyItemMap = operationDao.selectDiscrepancyItem(discrepancyId, discrepancyLineNumber);
		String appendOrderId = (String) discrepancyItemMap.get("ORDER_ID");
		// Kept as Number because the row is read through an untyped Map; the casts fail at run
		// time if the columns hold other types.
		Number appendOperationKey = (Number) discrepancyItemMap.get("APPEND_TO_OPER_KEY");
		Number appendStepKey = (Number) discrepancyItemMap.get("APPEND_TO_STEP_KEY");
		String appendOperationNumber = (String) discrepancyItemMap.get("APPEND_TO_OPER_NO");
		// The change check comes before the alteration is started below, so a failure here leaves
		// no alteration open.
		discrepancyItem.checkChangeOk(discrepancyId, discrepancyLineNumber);

		// start the alteration in workflow
		alterationDiscrepancy.startAlterationForOperation(appendOrderId, appendOperationKey, appendOperationNumber, "Disposition Append",
				"Operation".toUpperCase());

		// File and Accept/Reject formats take no limits, decimals, calculation or result; clear them and warn
		String format = cdcVariableDao.selectUomFormat(dataCollectionUom);

		// Example: format "Accept/Reject" with variableName "X" enters the block, clears
		// variableName and visibility, shows the message and nulls the limits. Format "File" with
		// only variableName set also enters the block but shows no message and keeps variableName
		// and visibility.
		if ((StringUtils.equals(format, "File") || StringUtils.equals(format, "Accept/Reject"))
				&& (lowerLimit != null || targetValue != null || upperLimit != null || numberDecimalDigits != null
						|| StringUtils.equals(calculatedFlag, "Y") || StringUtils.isNotEmpty(variableName)
						|| StringUtils.isNotEmpty(visibility) || (StringUtils.isNotEmpty(resultId)))) {
			// Inside this block a format other than File can only be Accept/Reject, whose variable
			// name and visibility are also dropped.
			if (!StringUtils.equals(format, "File")) {
				variableName = null;
				visibility = null;
				message.showMessage("MFI_6217D8BE36C54130E0440003BA041A64");
			} else if (StringUtils.equals(format, "File")
					&& (lowerLimit != null || targetValue != null || upperLimit != null || numberDecimalDigits != null
							|| StringUtils.equals(calculatedFlag, "Y") || (StringUtils.isNotEmpty(resultId)))) {
				message.showMessage("MFI_6217D8BE36C54130E0440003BA041A64");
			}
			// These resets happen on every entry to the block, whichever message branch ran;
			// calculatedFlag becomes "N" rather than null.
			lowerLimit = null;
			targetValue = null;
			upperLimit = null;
			numberDecimalDigits = null;
			calculatedFlag = "N";
			resultId = null;
		}

		// check the flags of the standard data collection type
		Map stdDatcolFlags = operationDatColDao.selectStdDatColFlags(stdDataCollectionId);

		// The flags come from the standard data collection, so the local dataCollectionType here
		// is read from that row, separate from any type passed to the outer overloads.
		String dctypeSelectableFlag = (String) stdDatcolFlags.get("SELECTABLE_DC_FLAG");
		String dctypeSpcFlag = (String) stdDatcolFlags.get("SPC_FLAG");
		String dataCollectionType = (String) stdDatcolFlags.get("DAT_COL_TYPE");

		// A calculated value is refused when the standard type is a selectable one. The
		// calculatedFlag tested here is already "N" if the format block above ran.
		operationDataCollection.raiseErrorIfCalculatedFlagTrueForDataCollectionTypeSelectable(calculatedFlag, dctypeSelectableFlag);

		// The SPC flag is checked against the UOM format read earlier, so it uses that format, not
		// the standard type, to decide numeric or integer.
		operationDataCollection.raiseErrorIfSpcFlagTrueForDataCollectionTypeOtherThanNumbericAndInteger(format, dctypeSpcFlag);

		// Confirms the UOM fits the standard type; like the two checks above, it runs after the
		// alteration has already been started.
		step.checkStdDatColUom(dataCollectionType, dataCollectionUom);

		// This local StringBuffer hides the parameters field inside the method. For a referenceId
		// of "R1" the text is "@CONTROL=R1,REF_ID=R1".
		StringBuffer parameters = new StringBuffer().append("@CONTROL=").append(referenceId).append(",REF_ID=").append(referenceId);
		// Records the reference text under the current security-context user, with type "UDV" and
		// "DATA_COLLECTION", and ties it to the discrepancy and line.
		htReferenceText.updateHtReferenceText(
				referenceId, ContextUtil.getUsername(), null, null, referenceId, StringUtils.upperCase("Udv"),
				StringUtils.upperCase("Data_Collection"), "DiscItemDispInstrQAText", "MFI_1184",
				parameters.toString(), "n/a", null, null, null, null, null, null, null, null, null, discrepancyId, discrepancyLineNumber,
				null, null, null, null, null);

		// StringUtils.isEmpty treats both null and "" as empty, so either value makes this a new
		// data collection rather than an update.
		if (StringUtils.isEmpty(oldDataCollectionId)) {
			// The insert path is the only one that passes dropDisplayLineNo, and it uses the
			// caller's referenceId together with the fixed "NO_CHECK" and
			// "DiscItemDispInstrQAText" values.
			sfwidOperation.insertDatColAlteration(appendOrderId, appendOperationKey, appendStepKey, referenceId, stdDataCollectionId,
					dataCollectionCertification, dataCollectionTitle, targetValue, dataCollectionUom, upperLimit, lowerLimit, "NO_CHECK",
					orientationFlag, crossOrderFlag, optionalFlag, numberDecimalDigits, calculatedFlag, variableName, visibility,
					"DiscItemDispInstrQAText", ucfOperDcVch1, ucfOperDcVch2, ucfOperDcVch3, ucfOperDcVch4, ucfOperDcVch5, ucfOperDcVch6,
					ucfOperDcVch7, ucfOperDcVch8, ucfOperDcVch9, ucfOperDcVch10, ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13, ucfOperDcVch14,
					ucfOperDcVch15, ucfOperDcNum1, ucfOperDcNum2, ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5, ucfOperDcDate1, ucfOperDcDate2,
					ucfOperDcDate3, ucfOperDcDate4, ucfOperDcDate5, ucfOperDcFlag1, ucfOperDcFlag2, ucfOperDcFlag3, ucfOperDcFlag4,
					ucfOperDcFlag5, ucfOperDcVch2551, ucfOperDcVch2552, ucfOperDcVch2553, ucfOperDcVch40001, ucfOperDcVch40002,
					displayLineNumber, auditFlag, resultId, fileName, fileData, dropDisplayLineNo);

		} else {
			// get old reference id
			String tempReferenceId = operationDao.selectReferenceId(appendOrderId, appendOperationKey, appendStepKey, oldDataCollectionId);

			// The update sends the stored reference id read just above instead of the caller's
			// referenceId, and it does not receive dropDisplayLineNo.
			sfwidOperation.updateDatColAlteration(appendOrderId, appendOperationKey, appendStepKey, oldDataCollectionId,
					stdDataCollectionId, dataCollectionCertification, dataCollectionTitle, targetValue, dataCollectionUom, upperLimit,
					lowerLimit, "NO_CHECK", displayLineNumber, orientationFlag, crossOrderFlag, tempReferenceId, optionalFlag,
					numberDecimalDigits, calculatedFlag, variableName, visibility, "DiscItemDispInstrQAText", ucfOperDcVch1, ucfOperDcVch2,
					ucfOperDcVch3, ucfOperDcVch4, ucfOperDcVch5, ucfOperDcVch6, ucfOperDcVch7, ucfOperDcVch8, ucfOperDcVch9, ucfOperDcVch10,
					ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13, ucfOperDcVch14, ucfOperDcVch15, ucfOperDcNum1, ucfOperDcNum2,
					ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5, ucfOperDcDate1, ucfOperDcDate2, ucfOperDcDate3, ucfOperDcDate4, ucfOperDcDate5,
					ucfOperDcFlag1, ucfOperDcFlag2, ucfOperDcFlag3, ucfOperDcFlag4, ucfOperDcFlag5, ucfOperDcVch2551, ucfOperDcVch2552,
					ucfOperDcVch2553, ucfOperDcVch40001, ucfOperDcVch40002, auditFlag, resultId, fileName, fileData);

		}
	}

	/**
	 * The order, operation and step arguments are not forwarded; the target is looked up from the
	 * discrepancy item in the full overload instead.
	 */
	public void inputDataCollection(String orderId, String operationNumber, Number operationKey, String stepNumber, Number stepKey,
			String oldDataCollectionId, String referenceId, String dataCollectionType, String dataCollectionCertification,
			String dataCollectionTitle, Number targetValue, String dataCollectionUom, Number upperLimit, Number lowerLimit,
			String discrepancyId, Number discrepancyLineNumber, Number displayLineNumber, String orientationFlag, String crossOrderFlag,
			Number numberDecimalDigits, String calculatedFlag, String variableName, String visibility) {
		inputDataCollection(oldDataCollectionId, referenceId, dataCollectionType, dataCollectionCertification, dataCollectionTitle,
				targetValue, dataCollectionUom, upperLimit, lowerLimit, discrepancyId, discrepancyLineNumber, displayLineNumber,
				orientationFlag, crossOrderFlag, numberDecimalDigits, calculatedFlag, variableName, visibility);
	}

	/* <<<<< Dependency Injection through Setters >>>>> */
	public void setOperationDao(IOperationDao operationDao) {
		// Each setter only stores its collaborator without a null check, so a missing injection
		// shows up later as a NullPointerException in inputDataCollectionType.
		this.operationDao = operationDao;
	}

	public void setDiscrepancyItem(IDiscrepancyItem discrepancyItem) {
		this.discrepancyItem = discrepancyItem;
	}

	public void setAlteration(IAlteration alteration) {
		this.alteration = alteration;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}

	public void setSfwidOperation(com.alvotor.solumina.sfwid.application.IOperation sfwidOperation) {
		// Takes the sfwid IOperation, whose number parsing and insert or update calls do most of
		// the work of the full overload.
		this.sfwidOperation = sfwidOperation;
	}

	public void setWorkflowDao(IWorkflowDao workflowDao) {
		this.workflowDao = workflowDao;
	}

	public void setOperationDatColDao(IOperationDataCollectionDao operationDatColDao) {
		// The DAO used to read the standard data-collection flags and type in the full overload.
		this.operationDatColDao = operationDatColDao;
	}

	public void setCdcVariableDao(ICDCVariableDao cdcVariableDao) {
		// The DAO whose UOM format drives the File and Accept/Reject clearing rules.
		this.cdcVariableDao = cdcVariableDao;
	}

	public void setAlterationDiscrepancy(IAlterationDiscrepancy alterationDiscrepancy) {
		// Starts the workflow alteration on the append operation before any data is written.
		this.alterationDiscrepancy = alterationDiscrepancy;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setOperationDataCollection(IOperationDataCollection operationDataCollection) {
		// Overwrites whatever the @Reference annotation on the field may already have supplied.
		this.operationDataCollection = operationDataCollection;
	}

	public void setStep(IStep step) {
		// Used only for the UOM check against the standard data-collection type.
		this.step = step;
	}

}
