/*
 * Maintains data-collection variables and constants, and the formulas, use ranges and formula
 * variables attached to a plan step's data collection. It also builds the side-panel markup and
 * events that show them. Variable maintenance checks a privilege, converts locale-specific numbers
 * and dates to a general form, validates names and values, then writes through the variable DAO.
 * Formula and formula-variable edits follow one sequence: reject a data collection the DAO flags,
 * check authoring for the block's edit mode, check the revision status, bump the step for a new
 * step update number, and write rows under that number. Test methods collect formulas and
 * variables from the DAO and hand them to the Jep-based helper, while select methods convert
 * stored values back to locale form. Every collaborator field starts null and is set through a
 * setter, so the setters must run before any public method is called.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.Event;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfpl.application.ICDCVariable;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.singularsys.jep.Jep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;

public class CDCVariableImpl implements ICDCVariable {
	
	/**
	 * Reads and writes the variable, formula and formula-variable rows; nearly every method here
	 * goes through it.
	 */
	private ICDCVariableDao cdcVariableDao = null;
	private IPlanDao planDao = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IStepHelper stepHelper = null;
	private IEvent event = null;
	/**
	 * Authoring gate, called in two shapes: with the plan keys and an edit mode, and with a
	 * revision status, mode text and message.
	 */
	private IPlanOfd planOfd = null;
	/**
	 * Expression helper that checks values against a format, picks out the variables a formula
	 * uses, and evaluates formulas and use ranges.
	 */
	private ICDCJep cdcJep = null;
	private IWrapUtils wrapUtils = null;
	private IParameters parameters = null;
	
	/**
	 * Supplies the numeric-format test used by all locale conversions here, and the zero padding
	 * to a given precision.
	 */
	@Reference
	private IDataCollection dataCollection = null;


	/**
	 * Creates a plain variable, or a constant when both a format and a value are given. The order
	 * of steps matters: the reserved-name check sees the raw name; the number conversion runs
	 * before the name and format checks, so they see the general form; the duplicate check runs
	 * before the date conversion. Example: format Numeric with value 3 gives constantFlag Y, while
	 * an empty format and value keep both flags at N.
	 */
	@Override
	public void insertCDCVariable(String variableName,
			String visibility, String format, String constantValue) {

		// Defaults for a plain variable; on insert the obsolete flag stays N on every path.
		String constantFlag = "N";
		String obsoleteRecordFlag = "N";
		String input = null;
		
		// The privilege check comes before any validation or write.
		validator.checkUserPrivilege("DATCOL_VARIABLE");
		
		raiseErrorIfReservedConstantUsedAsVariable(variableName);
		// Converts only a non-empty value whose format is numeric; every other value passes
		// through unchanged.
		constantValue = parseNumberValueToGeneral(format, constantValue);

		raiseErrorIfConstantOrVariableNameIsNotValid(variableName, format, constantValue);
		
		if (StringUtils.isNotEmpty(format) && StringUtils.isNotEmpty(constantValue)) {
			//if a constant value is specified and the format is not empty then the 
			//constant flag is 'Y'
			constantFlag = "Y";
			obsoleteRecordFlag = "N";
			
			// Only constants have a value to check against their format; a plain variable skips
			// this.
			raiseErrorIfConstantValueNotMatchWithFormat(format, constantValue);
		}

		// A variable is identified by name plus visibility, so the same name may exist under
		// another visibility.
		raiseErrorIfVariableExistsWithSameVisibility(variableName, visibility);
		
		// Dates are converted to the general form last, after every check, so the row is stored in
		// that form.
		constantValue = SoluminaUtils.parseDateLocaleSpecificToGeneral(format, constantValue);
		
		// Insert data collection variable information
		cdcVariableDao.insertDataCollectionVariable(variableName,
				visibility, format, constantValue, constantFlag, obsoleteRecordFlag);

	}

	/**
	 * Passes null as the third argument to the Jep helper; a false result ends the operation with
	 * an error.
	 */
	protected void raiseErrorIfConstantValueNotMatchWithFormat(String format,
			String constantValue) {
		//constant value should match with the format
		if (!cdcJep.isConstantValueProper(constantValue, format, null)) {
			message.raiseError("MFI_3CC114AC5DAA58EAE0440003BA041A64");
		}
	}

	/**
	 * Rejects an invalid name only when format and value are both set (a constant) or both empty
	 * (a plain variable). A mixed case, such as a format with no value, gets through this method
	 * even with a name that fails the pattern.
	 */
	protected void raiseErrorIfConstantOrVariableNameIsNotValid(String variableName,
			String format, String constantValue) {
		boolean isVariableNameProper = checkVariableName(variableName);
		//invalid variable name for a constant
		if (!isVariableNameProper && StringUtils.isNotEmpty(format) && StringUtils.isNotEmpty(constantValue)) {
			message.raiseError("MFI_CB47A27CC940462AB1E370CEE2822C6F");
		}
		//invalid variable name for a variable without format and value
		else if (!isVariableNameProper && StringUtils.isEmpty(format) && StringUtils.isEmpty(constantValue)) {
			message.raiseError("MFI_A1DE5A1170144AA3BF6B2C1139F342B2");
		} 
	}

	/**
	 * Asks the DAO for a row with exactly this name and visibility.
	 */
	protected void raiseErrorIfVariableExistsWithSameVisibility(
			String variableName, String visibility) {
		//check the variable with the visibility doesn't exist
		boolean variableExists = cdcVariableDao.selectVariableExists(variableName, visibility);
		if (variableExists) {
			message.raiseError("MFI_3C96BC755B6F4D73E0440003BA041A64");
		}
	}

	/**
	 * Changes format, value and obsolete flag of an existing variable. Unlike insert, it runs no
	 * name, reserved-name or duplicate check. The reference lookup runs after the DAO update and
	 * uses showMessage rather than raiseError. An empty obsolete flag is stored as N.
	 */
	public void updateCDCVariable(String variableName, String visibility,
			String format, String constantValue, String obsoleteRecordFlag) {
		
		// Set only when both format and value are present; it decides whether the reference lookup
		// at the end runs.
		boolean constant = false; 
		
		validator.checkUserPrivilege("DATCOL_VARIABLE");
		
		constantValue = parseNumberValueToGeneral(format, constantValue);
		
		if (StringUtils.isNotEmpty(format) && StringUtils.isNotEmpty(constantValue)) {
			//if a constant value is specified and the format is not empty then the 
			//variable is a constant
			constant = true;
			
			raiseErrorIfConstantValueNotMatchWithFormat(format, constantValue);
		}
		// The format check above sees the value before date conversion; the conversion only
		// prepares it for storage.
		constantValue = SoluminaUtils.parseDateLocaleSpecificToGeneral(format, constantValue);
		//Update data collection variable information
		cdcVariableDao.updateDataCollectionVariable(variableName, visibility, format, constantValue,
				StringUtils.defaultIfEmpty(obsoleteRecordFlag, "N"));
		
		raiseErrorIfConstantReferenceExists(variableName, visibility, constant);
		
	}

		
	/**
	 * Queries the DAO only for a constant; for a plain variable nothing is looked up.
	 */
	protected void raiseErrorIfConstantReferenceExists(String variableName,
			String visibility, boolean constant) {
		if (constant) {
			//inform the user if the constant is referenced
			boolean constantReferenceExists = cdcVariableDao.selectConstantReferenceExists(variableName, visibility);
			if (constantReferenceExists) {
				message.showMessage("MFI_3CAD681750CD59FFE0440003BA041A64");
			}
		}
	}

	/**
	 * Returns the value unchanged when it is empty or the format is not numeric; otherwise the
	 * locale-specific number is converted to the general form.
	 */
	protected String parseNumberValueToGeneral(String format,
			String constantValue) {
		if (StringUtils.isNotEmpty(constantValue) && dataCollection.isFormatNumericType(format)) {
			constantValue = SoluminaUtils.parseNumberLocaleSpecificToGeneral(constantValue);
		}
		return constantValue;
	}

	/**
	 * Hands the where clause to the DAO unchanged. When the DAO returns an empty list it is padded
	 * with one all-null row, so the caller still gets a row with the column keys.
	 */
	public List DCVariableSelect(String whereClause) {

		

		List returnList = new ArrayList();

		returnList = cdcVariableDao.DCVariableSelect(whereClause);

		
		generateNullMapIfReturnListIsEmpty(returnList);
		

		return returnList;

	}
	
	/**
	 * Reads VAR_VALUE and falls back to VALUE when VAR_VALUE is empty. For a numeric format the
	 * value is converted to locale form and written to both keys, so the two columns show the same
	 * text. Otherwise the map is left untouched and the raw value is returned.
	 */
	protected String parseNumberValueToLocale(Map map, String format) {
		String value = (String) map.get("VAR_VALUE");
		if (StringUtils.isEmpty(value)) {
			value = (String) map.get("VALUE");
		}
		if (StringUtils.isNotEmpty(value) && dataCollection.isFormatNumericType(format)) {
			value = SoluminaUtils.parseNumberGeneralToLocaleSpecific(value);
			map.put("VAR_VALUE", value);
			map.put("VALUE", value);
		}
		return value;
	}
	
	/**
	 * Adds a ListOrderedMap that keeps its keys in insertion order, with every column set to null.
	 */
	protected void generateNullMapIfReturnListIsEmpty(List returnList) {
		if (returnList.size() == 0 || returnList == null) {

			Map emptyMap = new ListOrderedMap();

			emptyMap.put("VARIABLE_NAME", null);

			emptyMap.put("VISIBILITY", null);

			emptyMap.put("CONSTANT_FLAG", null);

			emptyMap.put("UPDT_USERID", null);

			emptyMap.put("TIME_STAMP", null);

			emptyMap.put("LAST_ACTION", null);

			emptyMap.put("OBSOLETE_RECORD_FLAG", null);

			emptyMap.put("VARIABLE_DESC", null);

			emptyMap.put("VAR_VALUE", null);

			emptyMap.put("NUM_DECIMAL_DIGITS", null);

			emptyMap.put("FORMAT", null);

			returnList.add(emptyMap);

		}

	}
	
	/**
	 * Tries a physical delete first. If the DAO throws DataIntegrityViolationException, the row is
	 * updated with the obsolete flag Y and a message is shown instead of an error.
	 * checkVariableObsolete later refuses variables marked this way.
	 */
	public void deleteCDCVariable(String variableName, String visibility) {
		
		validator.checkUserPrivilege("DATCOL_VARIABLE");
		//if the variable is still in use it is marked obsolete instead of deleted
		try {
			cdcVariableDao.deleteDataCollectionVariable(variableName, visibility);

		} catch (DataIntegrityViolationException e) {
			cdcVariableDao.updateDataCollectionVariable(variableName, visibility,
					"Y");
			//Object already in use Object can not be deleted
			message.showMessage("MFI_53688");
		}
		
		
		
	}

	/**
	 * Shortest overload: passes null for the UOM and the standard data collection id, then
	 * delegates.
	 */
	public String sideNote(String planId,Number operationKey,Number stepKey,Number stepUpdateNumber,
			String dataCollectionId,String dataCollectionType, String dataCollectionTitle, 
			String lsl, String targetValue, Number numberDecimalDigits , String dataCollectionCert, String blockId,
			String operNo, String stepNo) {
		
		return sideNote(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId, dataCollectionType, dataCollectionTitle, 
				lsl, targetValue, numberDecimalDigits, dataCollectionCert, blockId, operNo, stepNo, null, null);
	}
	
	/**
	 * Passes null for all four scope plan fields, which then go to the plan type lookup.
	 */
	public String sideNote(String planId,Number operationKey,Number stepKey,Number stepUpdateNumber,
			String dataCollectionId,String dataCollectionType, String dataCollectionTitle, 
			String lsl, String targetValue, Number numberDecimalDigits , String dataCollectionCert, String blockId,
			String operNo, String stepNo, String dataCollectionUom, String stdDataCollectionId) {
		
		return sideNote(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId, dataCollectionType, dataCollectionTitle, 
				lsl, targetValue, numberDecimalDigits, dataCollectionCert, blockId, operNo, stepNo, dataCollectionUom, stdDataCollectionId, 
				null, null, null, null);
	}

	/**
	 * Builds side-note markup for one data collection: a label image, a divider shape, and an
	 * image tag listing the step and data collection fields as key=value pairs. Text fields go
	 * through wrapValue, while ids, keys and numbers are appended raw, so a null among them
	 * appears as the text null. The read-only flag is added only for a Process Plan whose first
	 * standard operation row has a status other than COMPLETE.
	 */
	public String sideNote(String planId,Number operationKey,Number stepKey,Number stepUpdateNumber,
			String dataCollectionId,String dataCollectionType, String dataCollectionTitle, 
			String lsl, String targetValue, Number numberDecimalDigits , String dataCollectionCert, String blockId,
			String operNo, String stepNo, String dataCollectionUom, String stdDataCollectionId, String scopePlanId, 
			Number scopePlanVersion, Number scopePlanRevision, Number scopePlanAlterations) {


		// Resolves the UOM to its format, which is emitted as DAT_COL_FORMAT.
		String format = cdcVariableDao.selectUomFormat(dataCollectionUom);

		StringBuffer sideNoteText = new StringBuffer();

		boolean readOnlySidePanel = false;
		//get the document type of the scope plan
		List planInfo = planDao.selectPlanType(scopePlanId, scopePlanVersion, scopePlanRevision, scopePlanAlterations);
		// Only the first row is read, so the DAO must return at least one row for get(0) to
		// succeed.
		String docType = (String) ((Map) planInfo.get(0)).get("DOC_TYPE");
		//for a process plan the side panel is read only unless the standard operation
		//status is complete
		if (StringUtils.equalsIgnoreCase(docType, "Process Plan")) {
			// Only the first standard operation row is examined; with no rows the panel stays
			// editable.
			List stdOperInfo = cdcVariableDao
					.selectStandardOperationInformationUsingStepInfo(planId,
							operationKey, stepKey, stepUpdateNumber);
			ListIterator list = stdOperInfo.listIterator();
			if (list.hasNext()) {
				Map map = (Map) list.next();
				if (!StringUtils.equalsIgnoreCase((String) map.get("STATUS"),
						"COMPLETE")) {
					readOnlySidePanel = true;
				}
			}

		}

		// Each markup element ends with a newline.
		sideNoteText
				.append("<IMG \"LabelDataCollectionInfo,@Transparent=False\">")
				.append("\n");

		sideNoteText.append(
				"<SHAPE=divider(color=$997050,height=2,width=1000)>").append(
				"\n");

		// The closing parenthesis is appended separately further down, after the optional
		// read-only flag, so that flag stays inside the parameter list.
		sideNoteText.append("<IMG \"MFI_3CAE8052D71A5B4EE0440003BA041A64").append("(").append(
				"PLAN_ID=").append(planId).append(",OPER_KEY=").append(
				operationKey).append(",STEP_KEY=").append(stepKey).append(
				",OPER_NO=").append(wrapUtils.wrapValue(operNo)).append(
				",STEP_NO=").append(wrapUtils.wrapValue(stepNo)).append(
				",STEP_UPDT_NO=").append(stepUpdateNumber).append(",DAT_COL_ID=")
				.append(dataCollectionId).append(",DAT_COL_TYPE=").append(
						wrapUtils.wrapValue(dataCollectionType)).append(
						",DAT_COL_TITLE=").append(
						wrapUtils.wrapValue(dataCollectionTitle)).append(
						",LOWER_LIMIT=").append(lsl).append(",TARGET_VALUE=")
				.append(targetValue).append(",NUM_DECIMAL_DIGITS=").append(
						numberDecimalDigits).append(",DAT_COL_CERT=").append(
						wrapUtils.wrapValue(dataCollectionCert)).append(",BLOCK_ID=")
				.append(blockId).append(",DAT_COL_FORMAT=").append(format).append(",STD_DATCOL_ID=").append(stdDataCollectionId)
				;

		if (readOnlySidePanel) {
			sideNoteText.append(",@READONLY=1");
		}

		// Closes the parameter list and the image tag.
		sideNoteText.append(").@UDV\">").append("\n");

		return sideNoteText.toString();
	}

	/**
	 * Read-only variant with a single image tag. It has no divider, block id, operation or step
	 * numbers, format or read-only flag. Limits and target are Numbers appended as they are, with
	 * no locale conversion.
	 */
	public String sideNoteRO(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String dataCollectionId,
			String dataCollectionType, String dataCollectionTitle, Number lsl,
			Number targetValue, Number numberDecimalDigits,
			String dataCollectionCert) {

		StringBuffer sideNoteText = new StringBuffer();

		sideNoteText.append("<IMG \"MFI_3D22B346E9E030AFE0440003BA041A64").append("(").append(
				"PLAN_ID=").append(planId).append(",OPER_KEY=").append(
				operationKey).append(",STEP_KEY=").append(stepKey).append(
				",STEP_UPDT_NO=").append(stepUpdateNumber).append(",DAT_COL_ID=")
				.append(dataCollectionId).append(",DAT_COL_TYPE=").append(
						wrapUtils.wrapValue(dataCollectionType)).append(
						",DAT_COL_TITLE=").append(
						wrapUtils.wrapValue(dataCollectionTitle)).append(
						",LOWER_LIMIT=").append(lsl).append(",TARGET_VALUE=")
				.append(targetValue).append(",NUM_DECIMAL_DIGITS=").append(
						numberDecimalDigits).append(",DAT_COL_CERT=").append(
						wrapUtils.wrapValue(dataCollectionCert)).append(").@UDV\">")
				.append("\n");

		return sideNoteText.toString();
	}

	/**
	 * Overload that passes null for the UOM and the standard data collection id.
	 */
	public void insertCDCFormula(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String dataCollectionId,
			String useRange, Number executionOrder, String formula,
			String externalFlag, String revisionStatus, 
			String blockId, String operNo, String stepNo, 
			String dataCollectionType, String dataCollectionTitle, String lsl,
			String targetValue, Number numberDecimalDigits , String dataCollectionCert) {
		
		insertCDCFormula(planId, planVersion, planRevision, planAlterations, operationKey, stepKey, stepUpdateNumber, dataCollectionId, useRange, executionOrder, formula, externalFlag, revisionStatus, blockId, operNo, stepNo, dataCollectionType, dataCollectionTitle, lsl, targetValue, numberDecimalDigits, dataCollectionCert, null, null);
	}

	/**
	 * Adds a formula for a use range and execution order. The checks come first: data collection
	 * flag, authoring for the block's edit mode, formula and use-range conversion, revision
	 * status, and non-negative decimal digits. Next come the digits message and the digits write,
	 * then the range/order uniqueness check. After that the step is bumped, the formula is
	 * inserted under the new step update number, and the side panel is refreshed.
	 */
	public void insertCDCFormula(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String dataCollectionId,
			String useRange, Number executionOrder, String formula,
			String externalFlag, String revisionStatus, 
			String blockId, String operNo, String stepNo, 
			String dataCollectionType, String dataCollectionTitle, String lsl,
			String targetValue, Number numberDecimalDigits , String dataCollectionCert, 
			String dataCollectionUom, String stdDataCollectionId
			) {

		raiseErrorIfDataCollectionIsCDC(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId);
		
		// Element 0 is the edit mode string; it is null when the block matches none of the four
		// known blocks.
		String editMode[] = getEditMode(blockId);
		
		//check plan authoring is allowed
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode[0]);
	
		formula = validateFormula(formula, externalFlag);
	
		useRange = SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);

		checkPlanStatus(revisionStatus, blockId, planId, planVersion, planRevision, planAlterations);	
		
		// Example: -1 raises the error, while 0 and 2 pass.
		if ( validator.isLessInteger(numberDecimalDigits , new Integer(0))) {
			// Number of decimal digits cannot be negative
			message.raiseError("MFI_47ACB113FCFD5D6BE0440003BA041A64");
		}
		
		// Uses the step update number passed in, not the bumped one, to read the stored digits and
		// limits.
		showMessageIfDecimalDigitsChangedAndUpperLimitOrLowerLimetOrTargetvalueExistForCDCInPlan(planId, operationKey, stepKey, stepUpdateNumber,
				dataCollectionId, numberDecimalDigits, planVersion, planRevision, planAlterations);
			
		cdcVariableDao.updateStepDataCollectionDecimalDigit(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId, numberDecimalDigits);
		
		// The uniqueness check also uses the step update number from before the bump.
		raiseErrorIfUseRangeAndExecutionOrderAlreadyExist(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId, useRange, executionOrder);
		
		// All writes after this point use the update number returned here, not the one passed in.
		Number bumpedStepUpdNo = bumpUpStep(planId, planVersion, planRevision, planAlterations, operNo, stepNo);

		cdcVariableDao.insertStepDataCollectionFormulaDescription(planId, operationKey,
				stepKey, bumpedStepUpdNo, dataCollectionId, useRange, executionOrder, formula, externalFlag);

		// Refreshes with the bumped number so the side note refers to the new step update.
		refreshSidePanel(planId, operationKey, stepKey, bumpedStepUpdNo,
				dataCollectionId, blockId, operNo, stepNo, dataCollectionType,
				dataCollectionTitle, lsl, targetValue, numberDecimalDigits, dataCollectionCert, dataCollectionUom, stdDataCollectionId);

	}

	/**
	 * Returns the formula in general form for storage. With an empty formula, flag N raises an
	 * error, flag Y gives EXTERNAL, and any other flag, including null, returns the empty formula
	 * unchanged. A non-empty formula gets date conversion first, and the same fresh map then goes
	 * to the number conversion.
	 */
	protected String validateFormula(String formula, String externalFlag) {
		if (StringUtils.isEmpty(formula)) {
			//an empty formula is not allowed when the external flag is 'N';
			//with external flag 'Y' the formula becomes EXTERNAL
			if (StringUtils.equalsIgnoreCase(externalFlag, "N")) {
				message.raiseError("MFI_405D5B4F62002130E0440003BA041A64");
			} else if (StringUtils.equalsIgnoreCase(externalFlag, "Y")) {
				// Gives the stored text EXTERNAL.
				formula = StringUtils.upperCase("External");
			}
		} else {
			//replace the all the localized date and number formulas into the string with general specific to save into the database 
			Map<String, String> ignoreForNumbers = new HashMap<String, String>();
			formula = SoluminaUtils.parseDateValueToGeneralOrLocaleInString(formula, ignoreForNumbers, true);
			formula = SoluminaUtils.parseCDCFormulaToGeneralSpecific(formula, ignoreForNumbers);
		}
		return formula;
	}

	/**
	 * Raises an error carrying the execution order and use range when the DAO finds that pair
	 * already on this data collection. executionOrder must be non-null for the toString call.
	 */
	protected void raiseErrorIfUseRangeAndExecutionOrderAlreadyExist(
			String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String dataCollectionId,
			String useRange, Number executionOrder) {
		//check combination of use range and execution order already exists 
		//then throw error 
		boolean checkUseRangeAndExecutionOrderExists = cdcVariableDao
				.checkUseRangeAndExecutionOrderExists(planId, operationKey, stepKey, 
						stepUpdateNumber, dataCollectionId, useRange, executionOrder);
		
		if (checkUseRangeAndExecutionOrderExists) {
			message.raiseError("MFI_3CC2D2AEC0E26037E0440003BA041A64",
					executionOrder.toString(), useRange);
		}
	}


	/**
	 * Overload that passes null for the UOM and the standard data collection id.
	 */
	public void refreshSidePanel(String planId,Number operationKey,Number stepKey,Number stepUpdateNumber,
			String dataCollectionId,String blockId,String operNo,String stepNo,
			String dataCollectionType, String dataCollectionTitle, String lsl, 
			String targetValue, Number numberDecimalDigits , String dataCollectionCert){
		refreshSidePanel(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId, blockId, operNo, stepNo, 
				dataCollectionType, dataCollectionTitle, lsl, targetValue, numberDecimalDigits, dataCollectionCert, null, null);
	}
	
	/**
	 * Queues a user event carrying a side-note link built from the current data collection fields.
	 * Lower limit and target value are converted to locale form first. A null limit or target
	 * stays null and appears as the text null in the parameter string, because string
	 * concatenation renders null that way.
	 */
	public void refreshSidePanel(String planId,Number operationKey,Number stepKey,Number stepUpdateNumber,
			String dataCollectionId,String blockId,String operNo,String stepNo,
			String dataCollectionType, String dataCollectionTitle, String lsl, 
			String targetValue, Number numberDecimalDigits , String dataCollectionCert,
			String dataCollectionUom, String stdDataCollectionId
			){


		String lslString = null;
		String targetValueString = null;
		
		//convert the lower limit to locale specific format before refreshing the side panel
		if(lsl != null) {
			lslString = SoluminaUtils.parseCDCFormulaToLocaleSpecific(lsl.toString());
		}

		//convert the target value to locale specific format before refreshing the side panel
		if(targetValue != null) {
			targetValueString = SoluminaUtils.parseCDCFormulaToLocaleSpecific(targetValue.toString());
		}
		
		// Text fields go through wrapValue; ids, keys, numbers and the converted limits are
		// concatenated directly.
		String params = "PLAN_ID=" + planId + ",OPER_KEY=" + operationKey
				+ ",STEP_KEY=" + stepKey + ",STEP_UPDT_NO=" + stepUpdateNumber
				+ ",DAT_COL_ID=" + dataCollectionId + ",DAT_COL_TYPE="
				+ wrapUtils.wrapValue(dataCollectionType) + ",DAT_COL_TITLE="
				+ wrapUtils.wrapValue(dataCollectionTitle) + ",LOWER_LIMIT="
				+ lslString + ",TARGET_VALUE=" + targetValueString
				+ ",NUM_DECIMAL_DIGITS=" + numberDecimalDigits
				+ ",DAT_COL_CERT="
				+ wrapUtils.wrapValue(dataCollectionCert)
				+ ",BLOCK_ID=" + blockId + ",OPER_NO="
				+ wrapUtils.wrapValue(operNo) + ",STEP_NO="
				+ wrapUtils.wrapValue(stepNo)
				+ ",DAT_COL_UOM=" + wrapUtils.wrapValue(dataCollectionUom)
				+ ",STD_DATCOL_ID=" + wrapUtils.wrapValue(stdDataCollectionId)
				;

		// The event is stamped with the current time, and its link text comes from the event
		// collaborator.
		Event e = new Event(new java.util.Date(), "EVENT0", event.linkSidenote(
				"MFI_PLG_CDCSideNote", "???????", "Hypertext", "paleyellow",
				"black", params));

		message.addUserEvent(e);
	}
	
	

	/**
	 * Starts a step update through the step helper, which fills single-element arrays used as out
	 * parameters. A stepNo equal to ... (ignoring case) selects OPER; any other value selects
	 * Step. Only the new step update number is returned to callers.
	 */
	protected Number bumpUpStep(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operNo,
			String stepNo) {
		Number[] newStepKey = new Number[1];
		Number[] newStepUpdtNo = new Number[1];
		stepHelper.startStepUpdate(planId, planVersion, planRevision,
				planAlterations, operNo, stepNo, 
				StringUtils.equalsIgnoreCase(stepNo, "...") ? "OPER": "Step", newStepKey, newStepUpdtNo);

		return newStepUpdtNo[0];
	}
	

	/**
	 * Overload that passes null for the UOM and the standard data collection id.
	 */
	public void deleteCDCFormula(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number operationKey, Number stepKey, Number stepUpdateNumber,
			String dataCollectionId, String useRange, 
			Number executionOrder, String revisionStatus, 
			String blockId, String operNo, String stepNo,
			String dataCollectionType, String dataCollectionTitle, String lsl,
			String targetValue, Number numberDecimalDigits , String dataCollectionCert) {
		
		deleteCDCFormula(planId, planVersion, planRevision, planAlterations,
				operationKey, stepKey, stepUpdateNumber,
				dataCollectionId, useRange, 
				executionOrder, revisionStatus, 
				blockId, operNo, stepNo,
				dataCollectionType, dataCollectionTitle, lsl,
				targetValue, numberDecimalDigits , dataCollectionCert, null, null);
	}

	/**
	 * Removes a formula. After the same plan checks as insert, the step is bumped, the formula's
	 * variable rows are deleted, then its description row, and the side panel is refreshed. The
	 * use range is converted to general form before any DAO call, so it is matched in the stored
	 * form.
	 */
	public void deleteCDCFormula(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number operationKey, Number stepKey, Number stepUpdateNumber,
			String dataCollectionId, String useRange, 
			Number executionOrder, String revisionStatus, 
			String blockId, String operNo, String stepNo,
			String dataCollectionType, String dataCollectionTitle, String lsl,
			String targetValue, Number numberDecimalDigits , String dataCollectionCert, 
			String dataCollectionUom, String stdDataCollectionId
			) {
		raiseErrorIfDataCollectionIsCDC(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId);
		useRange = SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
		String editMode[] = getEditMode(blockId);
		
		//check plan authoring is allowed
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode[0]);
		
		checkPlanStatus(revisionStatus, blockId, planId, planVersion, planRevision, planAlterations);
		
		Number bumpedStepUpdNo = bumpUpStep(planId, planVersion, planRevision, planAlterations, operNo, stepNo);
		
		cdcVariableDao.deleteStepDataCollectionFormulaVariable(planId, operationKey,
				stepKey, bumpedStepUpdNo, dataCollectionId, useRange, executionOrder);

		cdcVariableDao.deleteStepDataCollectionFormulaDescription(planId, operationKey,
				stepKey, bumpedStepUpdNo, dataCollectionId, useRange, executionOrder);
		
		refreshSidePanel(planId, operationKey, stepKey, bumpedStepUpdNo, dataCollectionId, blockId, operNo, stepNo, 
				dataCollectionType, dataCollectionTitle, lsl, targetValue, numberDecimalDigits, dataCollectionCert, dataCollectionUom, stdDataCollectionId);

	}

	/**
	 * Overload that passes null for the UOM and the standard data collection id.
	 */
	public void updateCDCFormula(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String dataCollectionId,
			String useRange, Number executionOrder, String formula,
			String externalFlag, String oldUseRange,
			Number oldExecutionOrder, String revisionStatus, 
			String blockId, String operNo, String stepNo,
			String dataCollectionType, String dataCollectionTitle, String lsl,
			String targetValue, Number numberDecimalDigits , String dataCollectionCert) {
		
		updateCDCFormula(planId, planVersion, planRevision, planAlterations, 
				operationKey, stepKey, stepUpdateNumber,
				dataCollectionId, useRange, executionOrder, formula,
				externalFlag, oldUseRange,
				oldExecutionOrder, revisionStatus, 
				blockId, operNo, stepNo,
				dataCollectionType, dataCollectionTitle, lsl,
				targetValue, numberDecimalDigits , dataCollectionCert, null, null);
	}

	/**
	 * Changes a formula, its use range or its execution order. Uniqueness is checked only when the
	 * key changes. When the new external flag is Y and the stored one is N, the old variable rows
	 * are deleted. After the digits handling, the step is bumped and the description row is
	 * rewritten under the new number, then the side panel is refreshed.
	 */
	public void updateCDCFormula(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String dataCollectionId,
			String useRange, Number executionOrder, String formula,
			String externalFlag, String oldUseRange,
			Number oldExecutionOrder, String revisionStatus, 
			String blockId, String operNo, String stepNo,
			String dataCollectionType, String dataCollectionTitle, String lsl,
			String targetValue, Number numberDecimalDigits , String dataCollectionCert,
			String dataCollectionUom, String stdDataCollectionId
			) {
		
		raiseErrorIfDataCollectionIsCDC(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId);

		String editMode[] = getEditMode(blockId);
		
		//check plan authoring is allowed
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode[0]);
		formula = validateFormula(formula, externalFlag);
		useRange = SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
		checkPlanStatus(revisionStatus, blockId, planId, planVersion, planRevision, planAlterations);

		// The use range is compared ignoring case, and the orders by doubleValue, so 2 and 2.0
		// count as the same order; both orders must be non-null.
		if (!StringUtils.equalsIgnoreCase(useRange, oldUseRange)
				|| executionOrder.doubleValue() != oldExecutionOrder.doubleValue() ) {
			raiseErrorIfUseRangeAndExecutionOrderAlreadyExist(planId, operationKey, stepKey, 
					stepUpdateNumber, dataCollectionId, useRange, executionOrder);
		}

		if (StringUtils.equalsIgnoreCase(externalFlag, "Y")) {
			// Reads the stored flag under the old range and order and the pre-bump step update
			// number, before anything is rewritten.
			String oldExternalFlag = cdcVariableDao.selectExternalFlag(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId, 
					oldUseRange, oldExecutionOrder);
			if (StringUtils.equalsIgnoreCase(oldExternalFlag, "N")) {
				//delete Variable values from that use range and execution order
				cdcVariableDao.deleteStepDataCollectionFormulaVariable(planId, operationKey,
						stepKey, stepUpdateNumber, dataCollectionId, oldUseRange, oldExecutionOrder);
			}
		}

		// Second authoring check, by revision status, with the mode list upper-cased to
		// EDITMODES.EDIT_PL;EDITMODES.EDIT_QA.
		planOfd.isPlanAuthoringOk(revisionStatus, StringUtils.upperCase("EditModes.EDIT_PL;EditModes.EDIT_QA"), planId, planVersion, planRevision, planAlterations );

		if ( validator.isLessInteger(numberDecimalDigits , new Integer(0))) {
			// Number of decimal digits cannot be negative
			message.raiseError("MFI_47ACB113FCFD5D6BE0440003BA041A64");
		}
		
		showMessageIfDecimalDigitsChangedAndUpperLimitOrLowerLimetOrTargetvalueExistForCDCInPlan(planId, operationKey, stepKey, stepUpdateNumber,
				dataCollectionId, numberDecimalDigits, planVersion, planRevision, planAlterations);
			
		cdcVariableDao.updateStepDataCollectionDecimalDigit(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId, numberDecimalDigits);
		
		// Bumped after the variable deletion above, which still used the update number passed in.
		Number bumpedStepUpdNo = bumpUpStep(planId, planVersion, planRevision, planAlterations, operNo, stepNo);
		
		// Receives both the old and new range/order, so the rows can be found under the old key
		// and moved to the new one.
		updateStepDataCollectionFormulaVariableOrDescription(planId, operationKey,
				stepKey, dataCollectionId, useRange, executionOrder, formula,
				externalFlag, oldUseRange, oldExecutionOrder, bumpedStepUpdNo);
		
		refreshSidePanel(planId, operationKey, stepKey, bumpedStepUpdNo,
				dataCollectionId, blockId, operNo, stepNo, dataCollectionType,
				dataCollectionTitle, lsl, targetValue, numberDecimalDigits, dataCollectionCert, dataCollectionUom, stdDataCollectionId);

	}

	/**
	 * With the same range and order, the description row is updated in place. Otherwise the key
	 * changes: a new description row is inserted first, the variable rows are moved to the new
	 * range and order, and only then is the old description row deleted. At each step the
	 * variables have a description row under their current key.
	 */
	protected void updateStepDataCollectionFormulaVariableOrDescription(
			String planId, Number operationKey, Number stepKey,
			String dataCollectionId, String useRange, 
			Number executionOrder, String formula,
			String externalFlag, String oldUseRange,
			Number oldExecutionOrder, Number bumpedStepUpdNo) {
		
		if (StringUtils.equalsIgnoreCase(oldUseRange, useRange)
				&& oldExecutionOrder.doubleValue() == executionOrder
						.doubleValue()) {
			cdcVariableDao.updateStepDataCollectionFormulaDescription(planId, operationKey,
					stepKey, bumpedStepUpdNo, dataCollectionId, useRange, executionOrder,
					formula, externalFlag, oldUseRange, oldExecutionOrder);
		}
		else {
			//first insert the formula
			cdcVariableDao.insertStepDataCollectionFormulaDescription(planId, operationKey, stepKey, bumpedStepUpdNo,
					dataCollectionId, useRange, executionOrder, formula, externalFlag);
			
			//update the Variables
			cdcVariableDao.updateStepDataCollectionFormulaVariable(
					useRange, executionOrder, planId, operationKey, stepKey,
					bumpedStepUpdNo, dataCollectionId, oldUseRange, oldExecutionOrder);
			
			//delete the formula
			cdcVariableDao.deleteStepDataCollectionFormulaDescription(planId, operationKey,
					stepKey, bumpedStepUpdNo, dataCollectionId, oldUseRange, oldExecutionOrder);
		}
	}

	/**
	 * Reads the stored limits, target and digit count for this data collection. It calls
	 * showMessage when the digit count differs and at least one of lower limit, upper limit or
	 * target is non-empty. Example: stored 2, new 3, lower limit 5.00 shows the message; stored 2,
	 * new 2 shows nothing.
	 */
	protected void showMessageIfDecimalDigitsChangedAndUpperLimitOrLowerLimetOrTargetvalueExistForCDCInPlan(
			String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String dataCollectionId,
			Number numberDecimalDigits, Number planVersion,
			Number planRevision, Number planAlterations) {
		//show message when number decimal digits are changed and lower limit,
		//upper limit, target value exists in the plan.
		Map datColInfoMap = cdcVariableDao
				.selectDataCollectionInformationMapInPlan(planId, operationKey, stepKey, 
						stepUpdateNumber, dataCollectionId, planVersion, planRevision, planAlterations);
		String oldLowerLimit = (String) datColInfoMap.get("LOWER_LIMIT");
		String oldUpperLimit = (String) datColInfoMap.get("UPPER_LIMIT");
		String oldTargetValue = (String) datColInfoMap.get("TARGET_VALUE");
		Number oldNumberDecimalDigits = (Number) datColInfoMap.get("NUM_DECIMAL_DIGITS");
		if (isDecimalDigitsChanged(oldNumberDecimalDigits, numberDecimalDigits) 
				&& isNotAnyEmptyVaule(oldLowerLimit, oldUpperLimit, oldTargetValue)) {
			message.showMessage("MFI_FCF40FD6B2AF419193AF42B8430A9238");
		}
	}
	
	/**
	 * Returns true at the first non-empty value, and false when every value is empty or null, or
	 * when none are passed. Example: (null, "", "7") gives true.
	 */
	protected boolean isNotAnyEmptyVaule(String... values) {
		for (String value : values) {
			if (StringUtils.isNotEmpty(value)) {
				return true;
			}
		}
		return false;
		
	}

	/**
	 * True when exactly one side is null, or both are non-null with different intValue; false when
	 * both are null. Examples: 2 and null give true, 2 and 3 give true, 2 and 2.7 give false
	 * because intValue truncates both to 2.
	 */
	protected boolean isDecimalDigitsChanged(Number oldNumberDecimalDigits,
			Number numberDecimalDigits) {
		return (oldNumberDecimalDigits != null || numberDecimalDigits != null) 
				&& ((oldNumberDecimalDigits == null && numberDecimalDigits != null) 
						|| (numberDecimalDigits == null && oldNumberDecimalDigits != null) 
						|| (numberDecimalDigits.intValue() != oldNumberDecimalDigits.intValue())) ;
	}

	/**
	 * Attaches an existing variable or constant to a formula with a test value. The value is
	 * converted from locale number form first, then the plan checks run. A constant's stored value
	 * and format must match the test value and format, and the test value must fit the format.
	 * Finally the step is bumped and the formula variable row is inserted.
	 */
	public void assignCDCFormulaVariable(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number operationKey, Number stepKey, Number stepUpdateNumber,
			String dataCollectionId, String useRange, 
			Number executionOrder, String variableName, String visibility, 
			String testValue, 
			String revisionStatus, 
			String blockId, String operNo, String stepNo,
			String dataCollectionType, String dataCollectionTitle, String lsl,
			String targetValue, Number numberDecimalDigits , String dataCollectionCert, String format) {
	
		
		// Holds the stored constant value; it is empty for a plain variable.
		String constantValue;
		
		// Raises an error when a value in a numeric format cannot be parsed as a number.
		testValue = parseNumericValue(format, testValue);

		useRange = SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
		
		raiseErrorIfDataCollectionIsCDC(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId);
		String editMode[] = getEditMode(blockId);
		//check plan authoring is allowed
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode[0]);
		
		checkPlanStatus(revisionStatus, blockId, planId, planVersion, planRevision, planAlterations);
		
		// Returns the stored value and format for the name and visibility; for a plain variable
		// these are empty, so the constant comparison below is skipped.
		Map constantInformation = cdcVariableDao.selectConstantValueAndFormat(variableName, visibility);
		constantValue = (String) constantInformation.get("VAR_VALUE");
		String constantFormat = (String) constantInformation.get("FORMAT");
		//convert the test value to the general date format
		testValue = SoluminaUtils.parseDateLocaleSpecificToGeneral(format, testValue);
		
		// Compared after the date conversion, so a date test value is in the same general form as
		// a constant stored by insertCDCVariable.
		raiseErrorIfDoesNotMatchWithConstants(format, constantFormat,
				testValue, constantValue);

		//test value should match with the format
		if (!cdcJep.isConstantValueProper(testValue, format, null)) {
			message.raiseError("MFI_4640E86A0A660025E0440003BA041A64");
		}
		// Rejects a name already used in this data collection or already assigned to this range
		// and order.
		checkVariableAlreadyExists(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId, useRange, executionOrder, variableName);

		// The insert below uses the bumped update number, while the checks above used the one
		// passed in.
		Number bumpedStepUpdNo = bumpUpStep(planId, planVersion, planRevision, planAlterations, operNo, stepNo);

		cdcVariableDao.insertStepDataCollectionFormulaVariable(planId, operationKey,
				stepKey, bumpedStepUpdNo, dataCollectionId, useRange, executionOrder, variableName, visibility, 
				testValue, format);


	}
	
	/**
	 * Raises an error when the DAO check, called with the literal N, returns true. Every formula,
	 * formula-variable and test entry point in this class calls it before doing anything else.
	 */
	protected void raiseErrorIfDataCollectionIsCDC(String planId,
			Number operationKey, Number stepKey, Number stepUpdateNumber,
			String dataCollectionId) {
		//check the data collection is a CDC data collection,
		//if it is not then raise an error
		boolean checkDataCollectionIsCDC = cdcVariableDao.checkDataCollectionIsCDC(
				planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId, "N");
		
		if (checkDataCollectionIsCDC) {
			message.raiseError("MFI_49DEA9E722723E19E0440003BA041A64");
		}
	}

	/**
	 * The value comparison comes before the format comparison, so when both differ only the Value
	 * variant is raised. Both comparisons ignore case, and an empty constant value or format skips
	 * its comparison. Example: constant 10 with test value 10 passes; constant 10 with 11 fails
	 * with Value.
	 */
	protected void raiseErrorIfDoesNotMatchWithConstants(String format,
			String constantFormat, String value, String constantValue) {
		//Value doesnot match with constants value

		if (!StringUtils.isEmpty(constantValue) && !StringUtils.equalsIgnoreCase(value, constantValue)) {
			message.raiseError("MFI_3D37ECCB5AA12209E0440003BA041A64",	"Value");
		} else if (!StringUtils.isEmpty(constantFormat) && !StringUtils.equalsIgnoreCase(format, constantFormat)) {
			//Format doesnot match with constants
			message.raiseError("MFI_3D37ECCB5AA12209E0440003BA041A64",	"Format");
		}
	}

	/**
	 * Removes a variable from a formula after the usual plan checks, writing under the bumped step
	 * update number.
	 */
	public void unassignCDCFormulaVariable(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number operationKey, Number stepKey, Number stepUpdateNumber,
			String dataCollectionId, String useRange, 
			Number executionOrder, String variableName, String visibility, 
			String revisionStatus, String blockId, String operNo, String stepNo,
			String dataCollectionType, String dataCollectionTitle, Number lsl, Number targetValue, 
			Number numberDecimalDigits , String dataCollectionCert) {
	
		raiseErrorIfDataCollectionIsCDC(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId);
		String editMode[] = getEditMode(blockId);
		//check plan authoring is allowed
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode[0]);
		checkPlanStatus(revisionStatus, blockId, planId, planVersion, planRevision, planAlterations);
		
		Number bumpedStepUpdNo = bumpUpStep(planId, planVersion, planRevision, planAlterations, operNo, stepNo);
		
		cdcVariableDao.unassignStepDataCollectionFormulaVariable(planId, operationKey,
				stepKey, bumpedStepUpdNo, dataCollectionId, useRange, executionOrder, variableName, 
				visibility);

	}

	/**
	 * Creates a new variable fed by another data collection and attaches it to this formula. It
	 * converts the test value and use range, rejects reserved names, and runs this plan's checks.
	 * The from block is then checked against the from plan's revision status, using this plan's
	 * keys. Next it inserts the variable with null format and value, checks it is unused,
	 * validates and pads the test value, and bumps the step. It ends by inserting the formula
	 * variable row and linking the source data collection.
	 */
	public void defineCDCFormulaVariable(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number operationKey, Number stepKey, Number stepUpdateNumber,
			String dataCollectionId, String useRange, 
			Number executionOrder, String fromPlanId, Number fromOperationKey, 
			Number fromStepKey, Number fromStepUpdateNumber, 
			String fromDataCollectionId, Number fromNumberDecimalDigits, String fromDataCollectionType,
			Number fromPlanVersion, Number fromPlanRevision, 
			Number fromPlanAlterations, String variableName, String visibility, String testValue, 
			String fromPartNo, String fromPartChange,
			String revisionStatus, String blockId, String operNo, String stepNo,
			String dataCollectionType, String dataCollectionTitle, String lsl,
			String targetValue, Number numberDecimalDigits , String dataCollectionCert, String format) {
		
		
		testValue = parseNumericValue(format, testValue);

		
		useRange = SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
		//if variable name is a reserved constant name then show error message
		raiseErrorIfReservedConstantUsedAsVariable(variableName);
		//Data collection is not a CDC data collection
		raiseErrorIfDataCollectionIsCDC(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId);

		String editMode[] = getEditMode(blockId);

		//check plan authoring is allowed
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode[0]);
		
		checkPlanStatus(revisionStatus, blockId,
				planId, planVersion, planRevision, planAlterations);
		
		// The from block and revision status are read so the second plan status check runs against
		// the source data collection's block.
		String fromBlockId = cdcVariableDao.selectBlockId(fromPlanId, fromOperationKey, fromStepKey, 
				fromStepUpdateNumber, fromDataCollectionId);
		
		String fromRevStatus = planDao.selectRevStatus(fromPlanId, fromPlanVersion, fromPlanRevision, 
				fromPlanAlterations);
		
		checkPlanStatus(fromRevStatus, fromBlockId, planId, 
				planVersion, planRevision, planAlterations);
		
		
		// insertCDCVariable repeats the privilege, name and duplicate checks, so a name that
		// already exists under this visibility raises an error here.
		insertCDCVariable(variableName, visibility, null, null);
			
		checkVariableAlreadyExists(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId, 
				useRange, executionOrder, variableName);
		
		if (!cdcJep.isConstantValueProper(testValue, format, null)) {
			//test value should match with the format
			message.raiseError("MFI_3CE74F2DF09C4C06E0440003BA041A64");
		}
		
		//right pad the numeric value with the decimal digits of the source data collection
		testValue = rightPadZeroForNumericValue(testValue, format, fromNumberDecimalDigits);
		
		Number bumpedStepUpdNo = 
			bumpUpStep(planId, planVersion, planRevision, planAlterations, operNo, stepNo);
		
		// Date conversion comes after the format check and padding, just before the write.
		testValue = SoluminaUtils.parseDateLocaleSpecificToGeneral(format, testValue);
		
		cdcVariableDao.insertStepDataCollectionFormulaVariable(planId, operationKey,
				stepKey, bumpedStepUpdNo, dataCollectionId, useRange, executionOrder, variableName, visibility, testValue,
				format);
		
		// Writes the new variable name and visibility onto the source data collection row
		// identified by the from keys and its own, unbumped, update number.
		cdcVariableDao.updateStepDataCollection(fromPlanId, fromOperationKey, fromStepKey, 
				fromStepUpdateNumber, fromDataCollectionId, variableName, visibility);

	}

	/**
	 * Pads only for Numeric or Integer formats, ignoring case, with a non-null digit count whose
	 * intValue is not zero. Every other case returns the value unchanged; for example, a digit
	 * count of 0.5 truncates to 0 and does not pad.
	 */
	protected String rightPadZeroForNumericValue(String testValue, String format, Number fromNumberDecimalDigits) {
		if ((StringUtils.equalsIgnoreCase(format, "Numeric") 
				|| StringUtils.equalsIgnoreCase(format, "Integer")) 
				&& fromNumberDecimalDigits != null ) {
			if (fromNumberDecimalDigits.intValue() != 0) {
				testValue = dataCollection.rightPadZeroAsPerUOMPrecision(testValue, fromNumberDecimalDigits.intValue());
			}
		}
		return testValue;
	}

	/**
	 * Asks a fresh Jep instance for the value of a variable with this name; a name already in
	 * Jep's default variable table yields a value. The error then lists that whole table. Any
	 * exception, including toString on a missing value, is caught and leaves constVariable null,
	 * so no error is raised.
	 */
	protected void raiseErrorIfReservedConstantUsedAsVariable(String variableName) {
		Jep j = new Jep();
		String constVariable = null;
		String constVariablesList = null;
		try {
			constVariable = j.getVariableValue(variableName).toString();
			constVariablesList = j.getVariableTable().toString();
		} catch (Exception e) {
		}
		if (StringUtils.isNotEmpty(constVariable)) {
			message.raiseError("MFI_B149034B16CE4E0CB8098D154706D038", variableName, constVariablesList);
		}
	}

	/**
	 * Maps the block id to an edit mode and an area label. The operation and step text blocks give
	 * EDIT_PL and PLANNING; the QA text blocks give EDIT_QA and QA. Any other block leaves both
	 * entries null, and those nulls flow into the authoring checks and the status message.
	 */
	protected String[] getEditMode(String blockId) {
		String result[] = new String[2];
		if (SoluminaUtils.validateBlock(blockId, "PlanOperText") || 
				SoluminaUtils.validateBlock(blockId, "PlanStepText")) {
			result[0] = "EditModes.EDIT_PL";
			result[1] = "PLANNING";
		} else if (SoluminaUtils.validateBlock(blockId, "PlanOperQAText") || SoluminaUtils.validateBlock(blockId, "PlanStepQAText")){
			result[0] = "EditModes.EDIT_QA";
			result[1] = "QA";
		}
		return result;
	}

	/**
	 * Returns without testing when the use range is empty and the order is null; otherwise it
	 * delegates with no variable list, so variables are loaded and messages are shown.
	 */
	public void testCDCFormulaUseRange(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String dataCollectionId,
			String dataCollectionType, String useRange, Number executionOrder, String formula) {
		if (StringUtils.isEmpty(useRange) && executionOrder == null) {
			return;
		}
		testCDCFormulaUseRange(planId, operationKey,
				stepKey, stepUpdateNumber, dataCollectionId,
				dataCollectionType, useRange, executionOrder, formula, null);
	}

	/**
	 * With a null variableValueList, the variables are loaded from the DAO, narrowed to those the
	 * use range uses, and showMessage is true. A supplied list is used as it is, with messages
	 * off. The result is the Jep helper's boolean.
	 */
	private boolean testCDCFormulaUseRange(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String dataCollectionId,
			String dataCollectionType, String useRange, Number executionOrder, String formula, List variableValueList) {
		raiseErrorIfDataCollectionIsCDC(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId);
		useRange = SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
		List list = variableValueList;
		boolean showMessage = list == null;
		if (showMessage) {
			list = cdcJep.getUsedVariables(cdcVariableDao.selectVariableList(planId,
					operationKey, stepKey, stepUpdateNumber, dataCollectionId, useRange,
					executionOrder), useRange);
		}
		String dataCollectionUom = cdcVariableDao.selectDataCollectionUom(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId);
		return cdcJep.testCDCFormulaUseRange(useRange, list,
				dataCollectionType, showMessage, dataCollectionUom);		
	}

	/**
	 * Delegates with no variable list, so the variables are loaded from the DAO and messages are
	 * shown.
	 */
	public void testCDCFormula(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String dataCollectionId,
			String dataCollectionType, String useRange, Number executionOrder, String formula) {
		testCDCFormula(planId, operationKey,
				stepKey, stepUpdateNumber, dataCollectionId,
				dataCollectionType, useRange, executionOrder, formula, null);
	}


	/**
	 * The formula argument is replaced by the stored formula for this range and order. Variables
	 * are then narrowed to those that formula uses, a PLAN_INFO entry is appended unless the
	 * external flag is N, and the digit count is read from the data collection row.
	 */
	private Object testCDCFormula(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String dataCollectionId,
			String dataCollectionType, String useRange, Number executionOrder, String formula, List variableValueList) {

		raiseErrorIfDataCollectionIsCDC(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId);
		
		useRange = SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);

		Map formulaInfo = cdcVariableDao.selectPlanOperationFormulaInfo(planId,
				operationKey, stepKey, stepUpdateNumber, dataCollectionId,
				useRange, executionOrder);

		formula = (String) formulaInfo.get("FORMULA");

		List list = variableValueList;
		boolean showMessage = list == null;
		if (showMessage) {
			list = cdcJep.getUsedVariables(cdcVariableDao.selectVariableList(planId,
					operationKey, stepKey, stepUpdateNumber, dataCollectionId, useRange,
					executionOrder), formula);
		}
		String externalFlag = cdcVariableDao.selectExternalFlag(planId, operationKey,
				stepKey, stepUpdateNumber, dataCollectionId, useRange, executionOrder);
		String dataCollectionUom = cdcVariableDao.selectDataCollectionUom(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId);
		String dataCollectionFormat = cdcVariableDao.selectUomFormat(dataCollectionUom);
		// Appended after the variables are narrowed, so getUsedVariables never sees or drops the
		// PLAN_INFO entry.
		addMetaDataForExternalFormula(list, externalFlag, planId, operationKey,
				stepKey, stepUpdateNumber, dataCollectionId, dataCollectionType,
				useRange, executionOrder, dataCollectionFormat);
		

		Map dataCollectionInfo = cdcVariableDao.selectNumberDecimalDigits(
				planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId);
		Number decimalDigit = (Number) dataCollectionInfo.get("NUM_DECIMAL_DIGITS");

		return cdcJep.testCDCFormula(formula, list, externalFlag,
				dataCollectionType, dataCollectionFormat, showMessage, decimalDigit, dataCollectionUom);
	}

	/**
	 * Appends a pseudo-variable named PLAN_INFO. Its test value is a map of the formula's
	 * identifying keys and format, and its format is the name of the Map class. It is added for
	 * every flag other than N, including null, and the passed list is changed in place.
	 */
	protected void addMetaDataForExternalFormula(List list, String flag,
			String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String dataCollectionId,
			String dataCollectionType, String useRange,
			Number executionOrder, String dataCollectionFormat) {
		if (StringUtils.equalsIgnoreCase(flag, "N")) {
		    return;
		}
		Map m = new HashMap();
		m.put("ID", planId);
		m.put("OPER_KEY", operationKey);
		m.put("STEP_KEY", stepKey);
		m.put("STEP_UPDT_NO", stepUpdateNumber);
		m.put("DAT_COL_ID", dataCollectionId);
		m.put("DAT_COL_TYPE", dataCollectionType);
		m.put("USE_RANGE", useRange);
		m.put("EXECUTION_ORDER", executionOrder);
		m.put("DAT_COL_TYPE_FORMAT", dataCollectionFormat);
				
		// ListOrderedMap keeps VARIABLE_NAME, TEST_VALUE and FORMAT in insertion order.
		Map m2 = new ListOrderedMap();
		m2.put("VARIABLE_NAME", "PLAN_INFO");
		m2.put("TEST_VALUE", m);		
		m2.put("FORMAT", Map.class.getName());
		
		list.add(m2);
	}

	/**
	 * Delegates with no execution order or use range filter.
	 */
	public void testCDCUseRangeAndFormula(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String dataCollectionId,
			String dataCollectionType) {
		testCDCUseRangeAndFormula(
				planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId,
				dataCollectionType, null, null);
	}
	

	/**
	 * Runs the tests with testAllFormulas false; the order and range strings go to the DAO
	 * selection.
	 */
	public void testCDCUseRangeAndFormula(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String dataCollectionId,
			String dataCollectionType, String executionOrder, String useRange) {
		testCDCUseRangeAndFormula(planId, operationKey, stepKey,
				stepUpdateNumber, dataCollectionId, dataCollectionType, false, executionOrder, useRange);
	}

	
	/**
	 * Interface overload without filters that returns the helper's result list.
	 */
	@Override
	public List testCDCUseRangeAndFormula(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String dataCollectionId,
			String dataCollectionType, boolean testAllFormulas){
		
		return testCDCUseRangeAndFormula(planId, operationKey,
				stepKey, stepUpdateNumber, dataCollectionId,
				dataCollectionType, testAllFormulas, null, null);
	}

	
	/**
	 * Loads the use ranges and formulas for the data collection and has the Jep helper test them.
	 * The anonymous selector is called back per formula for its variable list, external flag and
	 * UOM. The selector reads this method's parameters from the enclosing scope.
	 */
	public List testCDCUseRangeAndFormula(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, final String dataCollectionId,
			final String dataCollectionType, boolean testAllFormulas,
			final String executionOrder, final String useRange) {

		raiseErrorIfDataCollectionIsCDC(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId);
		
		// Only this converted copy is sent to the DAO; the selector methods use their own useRange
		// argument instead.
		final String useRangeN = SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);

		List cdcInformationList = cdcVariableDao.selectCDCUseRangesAndFormulas(
						planId,
						operationKey,
						stepKey,
						stepUpdateNumber,
						dataCollectionId,
						executionOrder,
						useRangeN);
		String dataCollectionUom = cdcVariableDao.selectDataCollectionUom(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId);
		String dataCollectionFormat = cdcVariableDao.selectUomFormat(dataCollectionUom);
		return cdcJep.testCDCUseRangeAndFormula(cdcInformationList,
				dataCollectionType, dataCollectionFormat, 
				new ICDCJep.FormulaDetailSelector() {
					@Override
					public List getVariableList(String formula, String useRange, Number executionOrder) {
						// useRange and executionOrder here are the callback's arguments, which
						// shadow the outer parameters.
						String f = selectExternalFlag(formula, useRange, executionOrder);

						List l = cdcVariableDao.selectVariableList(planId,
								operationKey, stepKey, stepUpdateNumber, dataCollectionId,
								useRange, executionOrder);
						// Adds PLAN_INFO to each loaded list unless that formula's external flag
						// is N, matching what testCDCFormula does.
						addMetaDataForExternalFormula(l, f, planId, operationKey,
								stepKey, stepUpdateNumber, dataCollectionId,
								dataCollectionType, useRange, executionOrder,
								dataCollectionFormat);
						
						return l;
					}

					@Override
					public boolean isDiscrepancy() {
						// Every call through this selector answers false.
						return false;
					}

					@Override
					public String selectDataCollectionUom(String variableName) {
						// Looks up the UOM by plan and variable name through the two-argument DAO
						// method.
						return cdcVariableDao.selectDataCollectionUom(planId, variableName);
					}

					@Override
					public String selectExternalFlag(String formula, String useRange, Number executionOrder) {
						// The formula argument is not sent to the DAO; the flag is found by range
						// and order.
						return cdcVariableDao.selectExternalFlag(planId,
								operationKey, stepKey, stepUpdateNumber, dataCollectionId,
								useRange, executionOrder);
					}
				}, testAllFormulas, dataCollectionUom);
	}

	@Override
	public boolean checkVariableName(String variableName) {
		// Pattern.matches requires the whole string to match a letter or underscore followed by
		// word characters. Examples: _a1 and Temp2 match; 2temp and a-b do not.
		return Pattern.matches("\\b[a-zA-Z_]\\w*", variableName);
	}


	
	/**
	 * Two checks in order: the name must not already be used in this data collection, and it must
	 * not already be assigned to this range and order. The first one that fails raises its error.
	 */
	public void checkVariableAlreadyExists(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String dataCollectionId,
			String useRange, Number executionOrder, String variableName) {
		boolean variableInDataCollectionAlreadyExists = cdcVariableDao.selectCDCFormulaVaribleInFormulaExists(planId, operationKey,
				stepKey, stepUpdateNumber, dataCollectionId, variableName);
			//Variable is already used in the data collection
			if (variableInDataCollectionAlreadyExists) {
				message.raiseError("MFI_3E4005D44A7E431DE0440003BA041A64", variableName);
			}

			boolean variableAlreadyAssigned = cdcVariableDao.selectDataCollectionFormulaVariableAlreadyExists(planId, operationKey,
					stepKey, stepUpdateNumber, dataCollectionId, useRange, executionOrder,
					variableName);
				//Variable is already assigned to this formula
				if (variableAlreadyAssigned) {
					message.raiseError("MFI_3CEB2CAC5DA35ED1E0440003BA041A64");
				}
	}
	
	/**
	 * Builds a message spec by joining the message id, the area label and the revision status with
	 * commas, and passes the separator alongside. Example: a PlanStepText block gives the id, then
	 * PLANNING, then the status.
	 */
	protected void checkPlanStatus(String revisionStatus, String blockId, String planId, 
			Number planVersion, Number planRevision, Number planAlterations) {
		String[] editMode = getEditMode(blockId);
		char separator = ',';
		String msg = "MFI_400C9BC8C8ED0DCFE0440003BA041A64" + 
				String.valueOf(separator) 
				+ editMode[1] + String.valueOf(separator) + revisionStatus ;
		planOfd.isPlanAuthoringOk(revisionStatus, editMode[0], msg, separator ,planId, planVersion, planRevision, planAlterations);

	}

	private void checkUserPrivilege(String revisionStatus) {
		
	}

	/**
	 * Changes the test value and format of a variable already on a formula. The value is converted
	 * from locale number form first and checked against the format after the plan checks. It is
	 * converted to general date form only after the step is bumped, and it is written under the
	 * new number. Unlike assign, this method does not compare the value with a constant.
	 */
	public void updateCDCFormulaVariable(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number operationKey, Number stepKey, Number stepUpdateNumber,
			String dataCollectionId, String useRange, 
			Number executionOrder, String variableName, String visibility, 
			String testValue, 
			String revisionStatus, String blockId, String operNo, String stepNo, String format) {

		testValue = parseNumericValue(format, testValue);

		raiseErrorIfDataCollectionIsCDC(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId);
		useRange = SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
		String editMode[] = getEditMode(blockId);
		//check plan authoring is allowed
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode[0]);
		
		checkPlanStatus(revisionStatus, blockId, planId, planVersion, planRevision, planAlterations);
		
		//test value should match with the format
		if (!cdcJep.isConstantValueProper(testValue, format, null)) {
			message.raiseError("MFI_4640E86A0A660025E0440003BA041A64");
		}
		Number bumpedStepUpdNo = bumpUpStep(planId, planVersion, planRevision, planAlterations, operNo, stepNo);
		
		testValue = SoluminaUtils.parseDateLocaleSpecificToGeneral(format, testValue);
				
		cdcVariableDao.updateStepDataCollectionFormulaVariable(planId, operationKey, stepKey, bumpedStepUpdNo,
				dataCollectionId, useRange, executionOrder, variableName, visibility, testValue, format);
	}
	
	/**
	 * Unlike parseNumberValueToGeneral, it also converts an empty value when the format is
	 * numeric. A SoluminaException becomes a user error that names the format twice.
	 */
	protected String parseNumericValue(String format, String value) {
		if (dataCollection.isFormatNumericType(format)) {
			try {
				value = SoluminaUtils.parseNumberLocaleSpecificToGeneral(value);
			} catch (SoluminaException ex) {
				message.raiseError("MFI_BA419D17844942A1936EC30AF3703E91", format, format);
			}
		}
		return value;
	}
	
	/**
	 * Raises an error when the DAO reports the variable obsolete, which is how deleteCDCVariable
	 * marks variables it could not delete.
	 */
	@Override
	public void checkVariableObsolete(String variableName, String visibility) {
		if (cdcVariableDao.isVariableObsolete(variableName, visibility)) {
			//the variable is obsolete and cannot be used
			message.raiseError("MFI_479BBA2419AB3FD0E0440003BA041A64");
		}
	}

	/**
	 * Lists the variables of one formula with display values. Dates are converted first. For a
	 * numeric format, VALUE is then overwritten with the number conversion of the original stored
	 * value, not of the date result. The use range is converted to general form before the query.
	 */
	public List selectCDCVariable(String planId, Number operKey,Number stepKey, 
			Number stepUpdtNumber, String datColId, String useRange, 
			Number executionOrder) {

		
		List<Map<String, Object>> returnList = new ArrayList<Map<String,Object>>();
		
		useRange = SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
		
		returnList = cdcVariableDao.selectCDCVariable(planId, operKey, stepKey, stepUpdtNumber, 
								datColId, useRange, executionOrder);
		
		for (Map<String, Object> map : returnList) {
			String format = (String) map.get("FORMAT");
			String value = (String) map.get("VALUE");
			
			map.put("VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, value));
		
			if (dataCollection.isFormatNumericType(format)) {
				value = SoluminaUtils.parseNumberGeneralToLocaleSpecific(value);
				map.put("VALUE", value);
			}
		}

		// Adds one ResultSetMetaDataHashMap whose keys name the columns and whose values are all
		// null.
		if (returnList.size() == 0 || returnList == null)
		{

			Map emptyMap = new ResultSetMetaDataHashMap();

			emptyMap.put("PLAN_ID", null);

			emptyMap.put("OPER_KEY", null);

			emptyMap.put("STEP_KEY", null);

			emptyMap.put("STEP_UPDT_NO", null);

			emptyMap.put("DAT_COL_ID", null);

			emptyMap.put("USE_RANGE", null);

			emptyMap.put("EXECUTION_ORDER", null);

			emptyMap.put("VARIABLE_NAME", null);

			emptyMap.put("VISIBILITY", null);

			emptyMap.put("VALUE", null);

			emptyMap.put("UPDT_USERID", null);

			emptyMap.put("TIME_STAMP", null);

			emptyMap.put("LAST_ACTION", null);

			emptyMap.put("CONSTANT_FLAG", null);

			emptyMap.put("FORMAT", null);

			returnList.add(emptyMap);
		}
			
		return returnList;

	}
	
	
	/**
	 * Returns the lookup list of variables for a data collection, each row passed through
	 * formatValueToClientFormat. An empty result yields one ordered row with null values.
	 */
	public List selectCDCVariableForLookUp(String planId, Number operKey,
			Number stepKey, Number stepUpdtNumber, String datColId) {
		
		
		List returnList = new ArrayList();

		returnList = cdcVariableDao.selectCDCVariableForLookUp(planId, operKey, stepKey,
				stepUpdtNumber, datColId);


		for (Iterator i = returnList.listIterator(); i.hasNext();) {

			Map map = (Map) i.next();

			String format = (String) map.get("FORMAT");
			String value = (String) map.get("VALUE");
			

			formatValueToClientFormat(map, format);

		}

		if (returnList.size() == 0 || returnList == null) {

			Map emptyMap = new ListOrderedMap();

			emptyMap.put("VARIABLE_NAME", null);

			emptyMap.put("VISIBILITY", null);

			emptyMap.put("VALUE", null);

			emptyMap.put("VAR_VALUE", null);
			
			emptyMap.put("FORMAT", null);
			
			returnList.add(emptyMap);

		}
		
		
		return returnList;
	}
	
	

	/**
	 * The number conversion runs first and may rewrite VAR_VALUE and VALUE. VALUE is then
	 * overwritten with the date conversion of that result.
	 */
	@Override
	public void formatValueToClientFormat(Map cdcValueMap, String format) {
		String value;
		value = parseNumberValueToLocale(cdcValueMap, format);
		cdcValueMap.put("VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, value));
	}
	
	/**
	 * Converts FORMULA and USE_RANGE of each formula row to locale form for display. An empty
	 * result yields one ordered row that keeps the requested plan, step and data collection keys
	 * and sets every other column to null.
	 */
	public List<Map<String, Object>> selectPlanCDCInfoLocaleWise(String planId, Number operKey,Number stepKey, 
			Number stepUpdtNumber, String datColId) {
		
		
		List<Map<String, Object>> returnCDCList = cdcVariableDao.selectPlanCDCFormulaInfo
					(planId, operKey, stepKey, stepUpdtNumber, datColId);
		
		for (Map<String, Object> map : returnCDCList) {
			String formula = (String) map.get("FORMULA");
			String useRange = (String) map.get("USE_RANGE");
			String returnFormula = SoluminaUtils.parseCDCFormulaToLocaleSpecific(formula);
			String returnUseRange = SoluminaUtils.parseCDCFormulaToLocaleSpecific(useRange);
			map.put("FORMULA", returnFormula);
			map.put("USE_RANGE", returnUseRange);
		}
		
		if (returnCDCList.size() == 0) {

			Map<String, Object> emptyMap = new ListOrderedMap();

			emptyMap.put("PLAN_ID", planId);

			emptyMap.put("OPER_KEY", operKey);

			emptyMap.put("STEP_KEY", stepKey);

			emptyMap.put("STEP_UPDT_NO", stepUpdtNumber);

			emptyMap.put("DAT_COL_ID", datColId);

			emptyMap.put("USE_RANGE", null);

			emptyMap.put("EXECUTION_ORDER", null);
			
			emptyMap.put("OLD_USE_RANGE", null);

			emptyMap.put("OLD_EXECUTION_ORDER", null);
			
			emptyMap.put("FORMULA", null);
			
			emptyMap.put("EXTERNAL_FLAG", null);

			emptyMap.put("UPDT_USERID", null);

			emptyMap.put("TIME_STAMP", null);

			emptyMap.put("LAST_ACTION", null);

			emptyMap.put("TEST_RANGE", null);

			emptyMap.put("TEST_FORMULA", null);

			returnCDCList.add(emptyMap);
		}

		
		return returnCDCList;
	}

	/**
	 * Setter injection for the collaborators; each field stays null until its setter is called.
	 */
	public void setCdcVariableDao(ICDCVariableDao cdcVariableDao) {
		this.cdcVariableDao = cdcVariableDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public void setStepHelper(IStepHelper stepHelper) {
		this.stepHelper = stepHelper;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setCdcJep(ICDCJep cdcJep) {
		this.cdcJep = cdcJep;
	}

public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	
	
	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setDataCollection(IDataCollection dataCollection) {
		this.dataCollection = dataCollection;
	}

}
