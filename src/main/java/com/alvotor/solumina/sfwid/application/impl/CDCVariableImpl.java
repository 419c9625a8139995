package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.Event;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfwid.application.IAlterationValidator;
import com.alvotor.solumina.sfwid.application.ICDCExecution;
import com.alvotor.solumina.sfwid.application.ICDCVariable;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IGroupJobSignOff;
import com.alvotor.solumina.sfwid.application.IGroupJobSignOnOff;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 *Implementation class for Calculated Data Collections
 */
public class CDCVariableImpl implements ICDCVariable{

	/**This is reference to CDC Jep*/
	private ICDCJep cdcJep = null ;
	
	/** This object is the reference for cdcVariable object*/
	private com.alvotor.solumina.sfpl.application.ICDCVariable cdcVariable = null;
	
	/** This object is the reference for cdcVariableDao object*/
	private ICDCVariableDao cdcVariableDao = null;
	
	/** This object is the reference for message object*/
	private IMessage message = null;
	
	/** This object is the reference for sfwidCdcVariableDao object*/
	private com.alvotor.solumina.sfwid.dao.ICDCVariableDao sfwidCdcVariableDao = null;
	
	/** This object is the reference for wrapUtils object*/
	private IWrapUtils wrapUtils = null;
	
	/** This is reference for parse*/
	private IParse parse = null; 
	
	/** This is reference for orderDetails*/
	private IOrderDetails orderDetails = null;
	
	/** This is reference for event*/
	private IEvent event = null;
	
	/** This is reference for validator*/
	private IValidator validator  = null;
	
	/** This is reference for parameters*/
	private IParameters parameters = null;
	
	/** This is reference for dataCollectionDao*/
	private IDataCollectionDao dataCollectionDao = null;
	
	/** This is reference for operationDao*/
	private IOperationDao operationDao =null;
	
	/** This is reference for htReferenceText*/
	private IHtReferenceText htReferenceText= null;

	/** This is reference for dataCollection*/
	@Reference
	private IDataCollection dataCollection= null;
	
	/** This is reference for groupJobSignOnOff*/
	@Reference
	private IGroupJobSignOnOff groupJobSignOnOff = null;
	
	/** This is reference for groupJobSignOff*/
	@Reference
	private IGroupJobSignOff groupJobSignOff = null;
	
	/** This is reference for cdcExecution*/
	@Reference
	private ICDCExecution cdcExecution = null;
	
	/** This is reference for alterationValidator*/
	@Reference
	private IAlterationValidator alterationValidator;
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#sideNote(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.String)
	 */
	public String sideNote(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
            String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue,
            Number numberDecimalDigits, String dataCollectionCert) {
		
		// The unit of measure and standard data collection ID are passed as null.
		return sideNote(orderId, operationKey, stepKey, dataCollectionId, dataCollectionType, 
				dataCollectionTitle, lsl, targetValue, numberDecimalDigits, dataCollectionCert, null, null);
		}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#sideNote(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
	 */
	public String sideNote(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
		    String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue,
		    Number numberDecimalDigits, String dataCollectionCert, String dataCollectionUom, String stdDataCollectionId) {
		
		// The format is looked up from the unit of measure and appended as DAT_COL_FORMAT.
		String format=cdcVariableDao.selectUomFormat(dataCollectionUom);
		StringBuffer sideNoteText= new StringBuffer();
		
		// The first two lines are a fixed header. Only the third line carries the data collection
		// values.
		sideNoteText.append("<IMG \"LabelDataCollectionInfo,@Transparent=False\">").append("\n");
		sideNoteText.append("<SHAPE=divider(color=$997050,height=2,width=1000)>").append("\n");
		// Only the type, title and certification go through wrapValue. IDs, keys, limits and
		// digits are appended raw, and a null one appends the text "null".
		sideNoteText.append("<IMG \"MFI_3EDF0FB4C0A2652FE0440003BA041A64(")
			.append("ORDER_ID=").append(orderId)
			.append(",OPER_KEY=").append(operationKey)
			.append(",STEP_KEY=").append(stepKey)
			.append(",DAT_COL_ID=").append(dataCollectionId)
			.append(",DAT_COL_TYPE=").append(wrapUtils.wrapValue(dataCollectionType))
			.append(",DAT_COL_TITLE=").append(wrapUtils.wrapValue(dataCollectionTitle))
			.append(",LOWER_LIMIT=").append(lsl)
			.append(",TARGET_VALUE=").append(targetValue)
			.append(",NUM_DECIMAL_DIGITS=").append(numberDecimalDigits)
			.append(",DAT_COL_CERT=").append(wrapUtils.wrapValue(dataCollectionCert))
			.append(",DAT_COL_FORMAT=").append(format)
			.append(",STD_DATCOL_ID=").append(stdDataCollectionId)
			.append(").@UDV\">")
			.append("\n");
		
		return sideNoteText.toString();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#sideNoteRO(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
	 */
	public String sideNoteRO(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
		    String dataCollectionType, String dataCollectionTitle, Number lsl, Number targetValue,
		    Number numberDecimalDigits, String dataCollectionCert) {

		// The read-only side note omits DAT_COL_FORMAT and STD_DATCOL_ID and takes the limit and
		// target as numbers.
		StringBuffer sideNoteText= new StringBuffer();
		sideNoteText.append("<IMG \"LabelDataCollectionInfo,@Transparent=False\">").append("\n");
		sideNoteText.append("<SHAPE=divider(color=$997050,height=2,width=1000)>").append("\n");
		// As in sideNote, only the type, title and certification go through wrapValue, and a null
		// key or number appends "null".
		sideNoteText.append("<IMG \"MFI_3EF2E5F6AEBE109AE0440003BA041A64(")
			.append("ORDER_ID=").append(orderId)
			.append(",OPER_KEY=").append(operationKey)
			.append(",STEP_KEY=").append(stepKey)
			.append(",DAT_COL_ID=").append(dataCollectionId)
			.append(",DAT_COL_TYPE=").append(wrapUtils.wrapValue(dataCollectionType))
			.append(",DAT_COL_TITLE=").append(wrapUtils.wrapValue(dataCollectionTitle))
			.append(",LOWER_LIMIT=").append(lsl)
			.append(",TARGET_VALUE=").append(targetValue)
			.append(",NUM_DECIMAL_DIGITS=").append(numberDecimalDigits)
			.append(",DAT_COL_CERT=").append(wrapUtils.wrapValue(dataCollectionCert))
			.append(").@UDV\">")
			.append("\n");
		return sideNoteText.toString();
	}

	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#insertCDCFormula(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void insertCDCFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
		    String useRange, Number executionOrder, String formula, String externalFlag, String alterationId,
		    String alterationStatus, String toolState) {
		// This overload passes Integer zero as the number of decimal digits, so the decimal digits
		// of the data collection are written as 0.
		insertCDCFormula(orderId, operationKey, stepKey, dataCollectionId,
			    useRange, executionOrder, formula, externalFlag, alterationId,
			    alterationStatus, NumberUtils.INTEGER_ZERO, toolState);
	}
	
	/**
	 * Order matters: the checks run first, then the formula text is converted, then the duplicate
	 * check on the converted use range, and only then are the decimal digits and the formula row
	 * written.
	 */
	public void insertCDCFormula(
		    String orderId,
		    Number operationKey,
		    Number stepKey,
		    String dataCollectionId,
		    String useRange,
		    Number executionOrder,
		    String formula,
		    String externalFlag,
		    String alterationId,
		    String alterationStatus,
		    Number numberDecimalDigits,
		    String toolState){
		
		// If the user selected the "not calculated yet ouput data collection" with CDC 
		//then raise an error and ask to delete the CDC and right click and choose "convert to calculated data date output"
		raiseErrorIfDataCollectionIsCDC(orderId, operationKey, stepKey, dataCollectionId);
		
		//(Launch Alteration CDC Trackable Tool)
		checkUserPrivilege(alterationStatus, orderId, toolState, operationKey, stepKey, dataCollectionId);
		
		// If no logic is entered and the "External Formula" field is set to No, raise
		// an error message.
		if (StringUtils.isEmpty(formula)) {
			// With an empty formula, "N" is rejected and "Y" stores EXTERNAL. Any other flag value
			// keeps the formula empty.
			if (StringUtils.equalsIgnoreCase(externalFlag, "N")) {
				message.raiseError("MFI_405D5B4F62002130E0440003BA041A64");
			}else if (StringUtils.equalsIgnoreCase(externalFlag, "Y")) {
				// A blank external formula is stored as the literal EXTERNAL, the upper-cased form
				// of "External".
				formula = StringUtils.upperCase("External");// If a formula is blank and "External Formula" field is set to Yes, store the value EXTERNAL
			}
		}
		else{
		//(Entry Parsing -- Create CDC Formula Tool)
			Map<String, String> ignoreForNumbers=new HashMap<String, String>();
			// The same ignoreForNumbers map instance is handed to both conversions, with the date
			// conversion first. Keep the order and the shared map together when changing this
			// block.
			formula=SoluminaUtils.parseDateValueToGeneralOrLocaleInString(formula, ignoreForNumbers , true);
			formula=SoluminaUtils.parseCDCFormulaToGeneralSpecific(formula, ignoreForNumbers);
		}
		// The use range is always converted, even for an external formula, so the duplicate check
		// and the insert both use the stored general form.
		useRange=SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
		
		// Raise an error if there is an existing record with the same
		// Use Range and Execution Order.
		raiseErrorIfUseRangeAndExecutionOrderAlreadyExist(orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder);
		
		//(Entry Validate -- Create CDC Formula Tool)
		if(validator.isLessInteger(numberDecimalDigits, new Integer(0))){
        	// A negative number of decimal digits is rejected. The shorter overload always passes
        	// zero, which passes.
        	message.raiseError("MFI_47ACB113FCFD5D6BE0440003BA041A64");
        }
		
		// If the decimal digits value is modified and there is any limit or target value in the WO;
		//show the warning message "this change will also affect limit values or your target".
		showMessageIfDecimalDigitsChangedAndUpperLimitOrLowerLimetOrTargetvalueExistForCDCInWO(orderId, operationKey, stepKey, dataCollectionId, numberDecimalDigits);
		
		//(Entry View CDC Formula)
		sfwidCdcVariableDao.updateOperationDataCollectionDecimalDigit(orderId, operationKey, stepKey, dataCollectionId,numberDecimalDigits);

		// If all of the entry parameters are valid, perform the following: (Insert
		// CDC)
		//- Normal action vector: add or update the OPERATION_DATA_COLLECTION_FORMULA
		//table with the logic string currently in the text display, the ALTERATION_ID, and
		// any other entry parameters.
		sfwidCdcVariableDao.insertOperationDataCollectionFormulaDescription(orderId, operationKey, stepKey, 
				dataCollectionId, useRange, executionOrder, formula, externalFlag, alterationId);
		
		//(Refresh Tool)
		event.refreshTool();
	}

	/**
	 * If the decimal digits value is modified and there is any limit or target value in the WO;
	 * 	show the warning message "this change will also affect limit values or your target".
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param dataCollectionId
	 * @param numberDecimalDigits
	 */
	protected void showMessageIfDecimalDigitsChangedAndUpperLimitOrLowerLimetOrTargetvalueExistForCDCInWO(
			String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, Number numberDecimalDigits) {

		Map datColInfoMap = sfwidCdcVariableDao.selectDataCollectionInformationMap(orderId,
				operationKey, stepKey, dataCollectionId);
		
		String lowerLimit = (String) datColInfoMap.get("LOWER_LIMIT");
		String upperLimit = (String) datColInfoMap.get("UPPER_LIMIT");
		String targetValue = (String) datColInfoMap.get("TARGET_VALUE");
		Number oldNumberDecimalDigits = (Number) datColInfoMap.get("NUM_DECIMAL_DIGITS");
		
		// The warning fires only when the decimal digits really changed and at least one limit or
		// the target is filled in. The first clause stops the case where both are null. The two
		// null-mismatch clauses come before the intValue comparison, so intValue is reached only
		// when both are non-null. For example, old 2 and new 3 with LOWER_LIMIT "1.5" warns; old
		// null and new 0 also warns; old 2 and new 2 never warns, whatever the limits hold.
		if ((oldNumberDecimalDigits != null || numberDecimalDigits != null)
				&& (((oldNumberDecimalDigits==null && numberDecimalDigits!=null)
						|| (numberDecimalDigits==null&& oldNumberDecimalDigits!=null)
						|| numberDecimalDigits.intValue() != oldNumberDecimalDigits.intValue()))
				&& (StringUtils.isNotEmpty(lowerLimit)
						|| StringUtils.isNotEmpty(upperLimit) 
						|| StringUtils.isNotEmpty(targetValue))) {
			
			//- Display a warning message
			message.showMessage("MFI_FCF40FD6B2AF419193AF42B8430A9238");
			
		}
		
		
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#updateCDCFormula(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void updateCDCFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder, String formula, String externalFlag, String oldUseRange, Number oldExecutionOrder, String alterationId, String alterationStatus, String toolState) {
		// This overload passes Integer zero as the decimal digits, which is then written to the
		// data collection.
		updateCDCFormula(orderId, operationKey, stepKey, dataCollectionId, useRange, 
				executionOrder, formula, externalFlag, oldUseRange, oldExecutionOrder, 
				alterationId, alterationStatus, NumberUtils.INTEGER_ZERO, toolState);		
	}
	
	/**
	 * The formula is converted before the key comparison and the variable cleanup, and the decimal
	 * digits are written before the formula row is updated or moved to a new key.
	 */
	public void updateCDCFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			String useRange, Number executionOrder, String formula, String externalFlag, String oldUseRange,
			Number oldExecutionOrder, String alterationId, String alterationStatus, Number numberDecimalDigits, String toolState) {

		raiseErrorIfDataCollectionIsCDC(orderId, operationKey, stepKey, dataCollectionId);
		
		checkUserPrivilege(alterationStatus, orderId, toolState, operationKey, stepKey, dataCollectionId);
		
		if (StringUtils.isEmpty(formula)) {
			if (StringUtils.equalsIgnoreCase(externalFlag, "N")) {
				message.raiseError("MFI_405D5B4F62002130E0440003BA041A64");
			} else if (StringUtils.equalsIgnoreCase(externalFlag, "Y")) {

				// Same as in insertCDCFormula: a blank external formula is stored as EXTERNAL.
				formula = StringUtils.upperCase("External");// If a formula
				// is blank and
				// "External Formula"
				// field is set to
				// Yes, store the
				// value EXTERNAL
			}
		} else {
			// The same ignoreForNumbers map instance is handed to both conversions, with the date
			// conversion first, as in insertCDCFormula. Keep the order and the shared map
			// together.
			Map<String, String> ignoreForNumbers = new HashMap<String, String>();
			formula = SoluminaUtils.parseDateValueToGeneralOrLocaleInString(formula, ignoreForNumbers, true);
			formula = SoluminaUtils.parseCDCFormulaToGeneralSpecific(formula, ignoreForNumbers);
		}
		// The use range is converted before the key comparison, so oldUseRange must already be in
		// the general form for the comparison to hold.
		useRange = SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);

		// The duplicate check runs only when the key moves. If the use range and execution order
		// are unchanged, the row being edited would match itself. Use ranges compare ignoring case
		// and execution orders compare by doubleValue, so 2 and 2.0 count as the same key. Both
		// execution orders must be non-null here.
		if (!StringUtils.equalsIgnoreCase(useRange, oldUseRange) || executionOrder.doubleValue() != oldExecutionOrder.doubleValue()) {
			// - Raise an error if there is an existing
			// record with the same
			// Use Range and Execution Order.
			raiseErrorIfUseRangeAndExecutionOrderAlreadyExist(orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder);
		}

		// Delete any existing OPERATION_DATA_COLLECTION_FORMULA_VARIABLE with
		// the same
		// ORDER_ID and EXTERNAL_FLAG is changed from 'NO' to 'YES' is performed.
		deleteOperationDataCollectionFormulaVariableWhenExternalFlagIsChangedFromNoToYes(orderId, operationKey, 
				stepKey, dataCollectionId, externalFlag, oldUseRange, oldExecutionOrder);

		
		// (Entry Validate -- Create CDC Formula Tool)
		if (validator.isLessInteger(numberDecimalDigits, new Integer(0))) {
			// A negative number of decimal digits is rejected, as in insertCDCFormula.
			message.raiseError("MFI_47ACB113FCFD5D6BE0440003BA041A64");
		}

		// If the decimal digits value is modified and there is any limit or
		// target value in the WO;
		// show the warning message "this change will also affect limit values or
		// your target".
		showMessageIfDecimalDigitsChangedAndUpperLimitOrLowerLimetOrTargetvalueExistForCDCInWO(orderId, operationKey, stepKey, dataCollectionId,
				numberDecimalDigits);

		// (Entry View CDC Formula)
		sfwidCdcVariableDao.updateOperationDataCollectionDecimalDigit(orderId, operationKey, stepKey, dataCollectionId, numberDecimalDigits);

		//  If all of the entry parameters are valid and the Use Range and Execution Order are unchanged,
		// perform the following: (Update CDC)
		if ((StringUtils.equalsIgnoreCase(oldUseRange, useRange)
				&& oldExecutionOrder.doubleValue() == executionOrder.doubleValue())) {
			// - Normal action vector: Update the CDC_FORMULA_DESCRIPION
			// with the logic text in the "Formula"
			// field and the other text box fields. If there is an associated
			// alteration record for the work order, enter the alteration record into
			// DATA_COLLECTION_ALTERATION table when CDC is updated/created/deleted.
			sfwidCdcVariableDao.updateOperationDataCollectionFormulaDescription(orderId, operationKey, stepKey, dataCollectionId, useRange,
					executionOrder, formula, externalFlag, oldUseRange, oldExecutionOrder, alterationId);

		} else {
			//   If all of the entry parameters are valid and the user chose to update the Use Range or Execution Order,
			//   perform the following: (Update CDC -- Alternate Flow)
			Number oldAlterationCount = sfwidCdcVariableDao.selectCDCFormulaDescription(orderId, operationKey, stepKey, dataCollectionId,
					oldUseRange, oldExecutionOrder);

			// - Alternate flow action vector: Insert a record in the
			// OPERATION_DATA_COLLECTION_FORMULA with a
			// new USE_RANGE and new EXECUTION ORDER with the other associated text
			// box information. If there is an associated alteration record for the work order,
			// enter the alteration record into DATA_COLLECTION_ALTERATION table when CDC is updated/created/deleted.
			sfwidCdcVariableDao.insertOperationDataCollectionFormulaDescription(orderId, operationKey, stepKey, dataCollectionId, useRange,
					executionOrder, formula, externalFlag, alterationId,oldAlterationCount);

			// - Alternate flow action vector: Update all records in the
			// OPERATION_DATA_COLLECTION_FORMULA_VARIABLE table with the same
			// USE_RANGE and EXECUTION ORDER with the new USE_RANGE and
			// EXECUTION ORDER.
			sfwidCdcVariableDao.updateDataCollectionFormulaVariable(useRange, executionOrder, orderId, operationKey, stepKey,
					dataCollectionId, oldUseRange, oldExecutionOrder);

			// - Alternate flow action vector: Delete the record from the
			// OPERATION_DATA_COLLECTION_FORMULA with old USE_RANGE and old
			// EXECUTION ORDER.
			sfwidCdcVariableDao.deleteOperationDataCollectionFormulaDescription(orderId, operationKey, stepKey, dataCollectionId, oldUseRange,
					oldExecutionOrder);

		}

		// (Refresh Tool)
		event.refreshTool();
	}

	/**
	 * Rejects a second formula with the same use range and execution order on this data
	 * collection. The use range must already be in the general form, so it matches stored rows.
	 */
	protected void raiseErrorIfUseRangeAndExecutionOrderAlreadyExist(String orderId, Number operationKey,
		    Number stepKey, String dataCollectionId, String useRange, Number executionOrder){

		boolean checkUseRangeAndExecutionOrderExists = sfwidCdcVariableDao
				.checkUseRangeAndExecutionOrderExists(orderId,
						operationKey, stepKey, dataCollectionId, useRange, executionOrder);

		if(checkUseRangeAndExecutionOrderExists){
			// The message arguments are the execution order, then the use range. Number.toString
			// shows 2 for an Integer and 2.0 for a Double.
			message.raiseError("MFI_3CC2D2AEC0E26037E0440003BA041A64",executionOrder.toString(), useRange);
		}
	}

	/**
	 * Variables of the old key are deleted only on a switch from internal to external: the new
	 * flag must be "Y" and the stored flag "N", both ignoring case. The lookup and the delete use
	 * the old use range and old execution order, so this must run before the caller moves the
	 * formula to a new key. Any other flag pair, including a null stored flag, deletes nothing.
	 */
	protected void deleteOperationDataCollectionFormulaVariableWhenExternalFlagIsChangedFromNoToYes(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String externalFlag, String oldUseRange, Number oldExecutionOrder) {

		// Delete any existing OPERATION_DATA_COLLECTION_FORMULA_VARIABLE with the same
		// ORDER_ID and EXTERNAL_FLAG is changed from 'NO' to 'YES' is performed.
       if(StringUtils.equalsIgnoreCase(externalFlag, "Y")){
    	   String oldExternalFlag = sfwidCdcVariableDao
			.selectExternalFlag(orderId, operationKey, stepKey, dataCollectionId,oldUseRange, oldExecutionOrder);

       		if(StringUtils.equalsIgnoreCase(oldExternalFlag, "N")){
       			sfwidCdcVariableDao.deleteOperationDataCollectionFormulaVariable(orderId, operationKey, stepKey, dataCollectionId,
					oldUseRange, oldExecutionOrder);
       		}
       	}
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#deleteCDCFormula(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void deleteCDCFormula(String orderId,	Number operationKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder, String alterationId, String alterationStatus, String toolState) {
		
		// If the user selected the "not calculated yet ouput data collection" with CDC 
		//then raise an error and ask to delete the CDC and right click and choose "convert to calculated data date output"
		raiseErrorIfDataCollectionIsCDC(orderId, operationKey, stepKey, dataCollectionId);
		
		// The use range is converted before the deletes, so both find the rows stored in the
		// general form. Variables are deleted first, then the formula row of the same key.
		useRange=SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
		
		//(Launch Alteration CDC Trackable Tool)
		checkUserPrivilege(alterationStatus, orderId, toolState, operationKey, stepKey, dataCollectionId);
		
		// Normal action vector: Delete all records from the OPERATION_DATA_COLLECTION_FORMULA_VARIABLE table where ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, USE_RANGE and EXECUTION_ORDER are the same as the records which are deleted.
		//It will not delete the DATA_COLLECTION_ALTERATION table when CDC is updated/created/deleted.  
		sfwidCdcVariableDao.deleteOperationDataCollectionFormulaVariable(orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder);
		
		// Normal action vector: Delete all records from the OPERATION_DATA_COLLECTION_FORMULA table where ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, USE_RANGE and EXECUTION_ORDER are the same 
		//as the records which are deleted.
		//It will not delete the DATA_COLLECTION_ALTERATION table when CDC is updated/created/deleted.   
		sfwidCdcVariableDao.deleteOperationDataCollectionFormulaDescription(orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder);
	}

	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#unassignCDCFormulaVariable(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void unassignCDCFormulaVariable(String orderId, Number operationKey, Number stepKey, String dataCollectionId, 
			String useRange, Number executionOrder, String variableName, String visibility, String alterationId, String alterationStatus, String toolState) {
		// If the user selected the "not calculated yet ouput data collection" with CDC 
		//then raise an error and ask to delete the CDC and right click and choose "convert to calculated data date output"
		raiseErrorIfDataCollectionIsCDC(orderId, operationKey, stepKey, dataCollectionId);
				
		//(Launch Alteration CDC Trackable Tool)
		checkUserPrivilege(alterationStatus, orderId, toolState, operationKey, stepKey, dataCollectionId);
		
		// - Normal action vector: delete OPERATION_DATA_COLLECTION_FORMULA_VARIABLE record where
		// ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, USE_RANGE, EXECUTION_ORDER, VARIABLE_NAME and VISIBILITY are the same
		// If there is an associated alteration record for the work order, enter the alteration
		// record into DATA_COLLECTION_ALTERATION table when CDC is updated/created/deleted.
		sfwidCdcVariableDao.unassignOperationDataCollectionFormulaVariable(orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder, variableName, visibility);
		
		
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#assignCDCFormulaVariable(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void assignCDCFormulaVariable(String orderId, Number operationKey, 
			Number stepKey, String dataCollectionId, String useRange, 
			Number executionOrder, String variableName, String visibility, String testValue, 
			String format, String alterationId, String alterationStatus, String toolState) {
		
		// parsing the Test Value for number format
		testValue=parseNumericValue(format,testValue);
		// The use range is converted before the duplicate check and the insert, so both use the
		// stored general form.
		useRange=SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
			
		// If the user selected the "not calculated yet ouput data collection" with CDC 
		//then raise an error and ask to delete the CDC and right click and choose "convert to calculated data date output"
		raiseErrorIfDataCollectionIsCDC(orderId, operationKey, stepKey, dataCollectionId);
		//(Launch Alteration CDC Trackable Tool)
		checkUserPrivilege(alterationStatus, orderId, toolState, operationKey, stepKey, dataCollectionId);
		
		// If the variable exists as a constant in PL, and the value and format entered does not match
		// up with the constant value and format, raise exception
		Map constantInformation = cdcVariableDao.selectConstantValueAndFormat(variableName, visibility);
		// Both entries may be absent or empty when the variable is not a constant. The checks
		// below then pass.
		String constantValue = (String) constantInformation.get("VAR_VALUE");
		String constantFormat = (String) constantInformation.get("FORMAT");
		
		// The value is converted to the fixed internal date and time format before comparing,
		// because constants are compared in that stored form.
		testValue = formatValue(format, testValue);
		// If the variable exists as a constant in PL, and the value and format entered does
		// not match up with the constant value and format, raise exception
		raiseErrorIfDoesNotMatchWithConstants(testValue, constantValue, format, constantFormat);
		
		
		// Validation here runs on the value already converted to the internal format.
		// updateCDCFormulaVariable validates before converting.
		if(! cdcJep.isConstantValueProper(testValue, format, null)){
			message.raiseError("MFI_4640E86A0A660025E0440003BA041A64");
		}
		
		// Raise an error if there already exists an OPERATION_DATA_COLLECTION_FORMULA_VARIABLE
		// record with the same ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID and VARIABLE_NAME,
		// or if the variable is already assigned
		checkVariableAlreadyExists(orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder, variableName);
		
		// Without an alteration ID from the caller, the current alteration of the order and
		// operation is looked up, so the variable row is tied to it.
		String newAlterationId=null;
		if(StringUtils.isEmpty(alterationId)){
			newAlterationId = htReferenceText.getAlteration(orderId, operationKey);
		}
		else{
			newAlterationId=alterationId;
		}
		
		// - Normal action vector: inserting a record in the OPERATION_DATA_COLLECTION_FORMULA_VARIABLE table.
		// If there is an associated alteration record for the work order, enter the alteration
		// record into DATA_COLLECTION_ALTERATION table when CDC is updated/created/deleted.
		sfwidCdcVariableDao.insertDataCollectionFormulaVariable(orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder, 
				variableName, visibility, testValue, format, newAlterationId);
		
	}
	
	/**
	 * Raises an error if the value or format does not match the constant's value or format.
	 */
	protected void raiseErrorIfDoesNotMatchWithConstants(String value, String constantValue, String format, String constantFormat) {
		// The value check comes first, so the format check runs only when the value matches or no
		// constant value exists. An empty constant value or empty constant format means no
		// restriction on that part. Both comparisons ignore case.
		if(!StringUtils.isEmpty(constantValue) && !StringUtils.equalsIgnoreCase(value, constantValue)){
			message.raiseError("MFI_3D37ECCB5AA12209E0440003BA041A64");
		}
		else if(!StringUtils.isEmpty(constantFormat) && !StringUtils.equalsIgnoreCase(format, constantFormat)){
			message.raiseError("MFI_AC7AD58F384E403B91FCCE70FA734873");
		}
	}

	/**
	 * Only numeric formats are converted from the locale form to the general form, for example a
	 * locale with a comma decimal separator. Other formats come back unchanged. On a conversion
	 * failure the error quotes the format twice, as the message arguments.
	 */
	protected String parseNumericValue(String format, String value) {
		if (dataCollection.isFormatNumericType(format)) {
			try {
				value = SoluminaUtils.parseNumberLocaleSpecificToGeneral(value);
			} catch (SoluminaException ex) {
				// The value does not match the format for numerical data collections.
				message.raiseError("MFI_BA419D17844942A1936EC30AF3703E91", format, format);
			}
		}
		return value;
	}
	
	public void updateCDCFormulaVariable(String orderId, Number operationKey, 
			Number stepKey, String dataCollectionId, String useRange, 
			Number executionOrder, String variableName, String visibility, String testValue, 
			String format, String alterationId, String alterationStatus, String toolState){
		
		// parsing the Test Value for number format
		testValue=parseNumericValue(format,testValue);
		// The use range is converted so the update finds the row stored in the general form.
		useRange=SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);

		// If the user selected the "not calculated yet ouput data collection" with CDC 
		//then raise an error and ask to delete the CDC and right click and choose "convert to calculated data date output"
		raiseErrorIfDataCollectionIsCDC(orderId, operationKey, stepKey, dataCollectionId);
				
		//(Launch Alteration CDC Trackable Tool)
		checkUserPrivilege(alterationStatus, orderId, toolState, operationKey, stepKey, dataCollectionId);
		
		
		// Validation runs on the value before date and time conversion. assignCDCFormulaVariable
		// converts first and then validates.
		if(! cdcJep.isConstantValueProper(testValue, format, null)){
			message.raiseError("MFI_4640E86A0A660025E0440003BA041A64");
		}
		
		// The value written is always the one converted to the fixed internal date and time
		// format.
		testValue = formatValue(format, testValue);
		
		// An empty alterationId falls back to the current alteration of the order and operation,
		// as in assignCDCFormulaVariable.
		String newAlterationId=null;
		if(StringUtils.isEmpty(alterationId)){
			newAlterationId = htReferenceText.getAlteration(orderId, operationKey);
		}
		else{
			newAlterationId=alterationId;
		}
		
		// Normal action vector: update OPERATION_DATA_COLLECTION_FORMULA_VARIABLE table. If there is an associated alteration record for the work order, enter the alteration record into DATA_COLLECTION_ALTERATION table when CDC is updated/created/deleted.
		sfwidCdcVariableDao.updateDataCollectionFormulaVariable(orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder, 
				variableName, visibility, testValue, format,newAlterationId);
		
		
	}

	protected void raiseErrorIfDataCollectionIsCDC(String orderId,
			Number operationKey, Number stepKey, String dataCollectionId) {

		// The literal "N" is passed as the last argument of the check on every path of this class.
		boolean checkDataCollectionIsCDC = sfwidCdcVariableDao.checkDataCollectionIsCDC(orderId, operationKey, stepKey, dataCollectionId,"N");

		if(checkDataCollectionIsCDC){
			message.raiseError("MFI_49DEA9E722723E19E0440003BA041A64");
		}
		
	}

	/**
	 * Two separate errors: the variable name already used by a formula of this data collection,
	 * then the variable already assigned for this use range and execution order. The first one
	 * found is the one reported.
	 */
	protected void checkVariableAlreadyExists(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			String useRange, Number executionOrder, String variableName) {
		
		boolean variableInDataCollectionAlreadyExists = sfwidCdcVariableDao
				.selectCDCFormulaVaribleInFormulaExists(orderId,operationKey,stepKey,dataCollectionId,variableName);
				
		if(variableInDataCollectionAlreadyExists){
			message.raiseError("MFI_3E4005D44A7E431DE0440003BA041A64", variableName);
		}
		
		
		// This query is given the order, operation, data collection, variable name, use range and
		// execution order.
		boolean variableAlreadyAssigned = sfwidCdcVariableDao.selectDataCollectionFormulaVariableAlreadyAssigned(orderId, operationKey, dataCollectionId, variableName, useRange, executionOrder);
		
		// Variable already assigned.
		if(variableAlreadyAssigned){
			message.raiseError("MFI_3CEB2CAC5DA35ED1E0440003BA041A64");
		}
		
		
		
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#testCDCFormulaUseRange(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.String)
	 */
	public void testCDCFormulaUseRange(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String dataCollectionType, String useRange, Number executionOrder, String formula) {
		testCDCFormulaUseRange(orderId, operationKey, stepKey, dataCollectionId, dataCollectionType, useRange, executionOrder, formula, null);			
	}
	
	/**
	 * A null variableValueList means load the stored variables and let the evaluator show
	 * messages. A supplied list is used as given, and showMessage is false. The data collection
	 * type comes from the caller; only the unit of measure is read here.
	 */
	public boolean testCDCFormulaUseRange(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String dataCollectionType, String useRange, Number executionOrder, String formula, List variableValueList) {
		
		raiseErrorIfDataCollectionIsCDC(orderId, operationKey, stepKey, dataCollectionId);
		
		// The use range is converted to the general form before the variable lookup and the
		// evaluation.
		useRange=SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
		
		List list = variableValueList;
		// showMessage is tied to whether the list was supplied, so callers that pass their own
		// values never get dialogs from the evaluator.
		boolean showMessage = list == null;
		if (showMessage) {
			list = sfwidCdcVariableDao.selectVariableList(orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder);
		}
		Map dataCollectionInfo = sfwidCdcVariableDao.selectDataCollectionTypeByDataCollectionId(orderId, operationKey, stepKey, dataCollectionId);
		String dataCollectionUom=(String) dataCollectionInfo.get("DAT_COL_UOM");
		return cdcJep.testCDCFormulaUseRange(useRange, list, dataCollectionType, showMessage,  dataCollectionUom);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#testCDCFormula(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.String)
	 */
	public void testCDCFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String dataCollectionType, String useRange, Number executionOrder, String formula) {
		testCDCFormula(orderId, operationKey, stepKey, dataCollectionId, dataCollectionType, useRange, executionOrder, formula, null);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#testCDCFormula(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.util.List)
	 */
	public Object testCDCFormula(String orderId, Number operationKey,
		    Number stepKey, String dataCollectionId, String dataCollectionType,
		    String useRange, Number executionOrder, String formula, List variableValueList) {
		
		Object testResult=null;

		raiseErrorIfDataCollectionIsCDC(orderId, operationKey, stepKey, dataCollectionId);
		// The use range is converted to the general form before the stored formula, the variables
		// and the flag are looked up by key.
		useRange = SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
		
		// The stored formula for this key replaces the formula argument, so the caller's text is
		// never evaluated here.
		Map formulaInfo= sfwidCdcVariableDao.selectOrderOperationFormulaInfo(orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder);
		
		formula = (String) formulaInfo.get("FORMULA");
		
		List list = variableValueList;
		// As in testCDCFormulaUseRange, a supplied list turns messages off, and a null list loads
		// the stored variables with messages on.
		boolean showMessage = list == null;
		if (showMessage) {
			list = sfwidCdcVariableDao.selectVariableList(orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder);
		}
		
		String externalFlag = sfwidCdcVariableDao.selectExternalFlag(orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder);
		
		Number decimalDigit = null;
		
		Map dataCollectionInfo = sfwidCdcVariableDao.selectDataCollectionTypeByDataCollectionId(orderId, operationKey, stepKey, dataCollectionId);
		String dataCollectionUom=(String) dataCollectionInfo.get("DAT_COL_UOM");
		String dataCollectionFormat = (String) dataCollectionInfo.get("FORMAT");
		
		// When the formula is external, an ORDER_INFO entry is appended to the list. If the caller
		// passed variableValueList, that same list object gains the entry.
		addMetaDataForExternalFormula(list, externalFlag, orderId, operationKey, stepKey, dataCollectionId,
				dataCollectionType, useRange, executionOrder, dataCollectionFormat);
		
		decimalDigit = (Number) dataCollectionInfo.get("NUM_DECIMAL_DIGITS");
		testResult = cdcJep.testCDCFormula(formula, list, externalFlag, dataCollectionType, dataCollectionFormat, showMessage, decimalDigit, dataCollectionUom);
		return testResult;
	}

	/**
	 * Only the flag "N" (ignoring case) skips the metadata. "Y", null or any other value appends
	 * one ORDER_INFO entry whose TEST_VALUE is the map of keys built below and whose FORMAT is the
	 * class name of java.util.Map.
	 */
	protected void addMetaDataForExternalFormula(List list, String flag, String orderId, Number operationKey,
			Number stepKey, String dataCollectionId, String dataCollectionType, String useRange, Number executionOrder,
			String dataCollectionFormat) {
		
		 if (StringUtils.equalsIgnoreCase(flag,"N")) {
				return;
			}else{
				Map metaData=new HashMap();
				metaData.put("ID", orderId);
				metaData.put("OPER_KEY", operationKey);
				metaData.put("STEP_KEY", stepKey);
				metaData.put("DAT_COL_ID", dataCollectionId);
				metaData.put("DAT_COL_TYPE", dataCollectionType);
				metaData.put("USE_RANGE", useRange);
				metaData.put("EXECUTION_ORDER", executionOrder);
				metaData.put("DAT_COL_TYPE_FORMAT", dataCollectionFormat);
				
				// ListOrderedMap keeps VARIABLE_NAME, TEST_VALUE and FORMAT in insertion order, so
				// this entry has the same column order as the rows read from the variable table.
				Map metaDataEntry = new ListOrderedMap();
				metaDataEntry.put("VARIABLE_NAME","ORDER_INFO");
				metaDataEntry.put("TEST_VALUE",metaData);
				metaDataEntry.put("FORMAT",Map.class.getName());
				list.add(metaDataEntry);
			}
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#testCDCUseRangeAndFormula(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String)
	 */
	public void testCDCUseRangeAndFormula(String orderId,
			Number operationKey, Number stepKey, String dataCollectionId,
			String dataCollectionType) {

		// Passing null for both the execution order and the use range selects no single formula.
		testCDCUseRangeAndFormula(orderId, operationKey, stepKey, dataCollectionId, dataCollectionType, null,null);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#testCDCUseRangeAndFormula(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void testCDCUseRangeAndFormula(String orderId, Number operationKey, 
			Number stepKey, String dataCollectionId, String dataCollectionType, String executionOrder, String useRange ) {
		
		 // This overload always passes false for testAllFormulas.
		 testCDCUseRangeAndFormula(orderId, operationKey, stepKey,  dataCollectionId, dataCollectionType,false, executionOrder,  useRange);
		 
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#testCDCUseRangeAndFormula(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public List testCDCUseRangeAndFormula(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String dataCollectionType, boolean testAllFormulas) {
		// Null execution order and use range are passed, as in the shorter overloads.
		return testCDCUseRangeAndFormula(orderId,  operationKey,  stepKey,  dataCollectionId,  dataCollectionType,
				 testAllFormulas,  null,  null);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#testCDCUseRangeAndFormula(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, boolean, java.lang.String, java.lang.String)
	 */
	public List testCDCUseRangeAndFormula(String orderId, Number operationKey,
		    Number stepKey, String dataCollectionId, String dataCollectionType,
		    boolean testAllFormulas, String executionOrder, String useRange) {

		// useRange is reassigned below, so it is not effectively final and the anonymous selector
		// cannot capture it. Every selector method takes useRange and executionOrder as its own
		// parameters instead. orderId, operationKey, stepKey, dataCollectionId, dataCollectionType
		// and dataCollectionFormat are captured and must stay unassigned.
		raiseErrorIfDataCollectionIsCDC(orderId, operationKey, stepKey,
				dataCollectionId);
		
		// parsing general useRange
		 useRange=SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
		 
		// executionOrder and useRange are null when called through the shorter overloads.
		List cdcInformationList = sfwidCdcVariableDao.selectCDCUseRangesAndFormulas(orderId, operationKey, stepKey, dataCollectionId, executionOrder,  useRange);
		
		Map dataCollectionInfo = sfwidCdcVariableDao.selectDataCollectionTypeByDataCollectionId(orderId, operationKey, stepKey, dataCollectionId);
		String dataCollectionUom = (String) dataCollectionInfo.get("DAT_COL_UOM");
		String dataCollectionFormat = (String) dataCollectionInfo.get("FORMAT");
		
		
		return cdcJep.testCDCUseRangeAndFormula(cdcInformationList,
		        dataCollectionType, dataCollectionFormat,  new ICDCJep.FormulaDetailSelector() {

					@Override
					public boolean isDiscrepancy() {
						// This selector is never used for discrepancies, so it always answers
						// false.
						return false;
					}

					@Override
					public String selectDataCollectionUom(String variableName) {
						// The unit of measure of a variable is looked up by order and variable
						// name only, with null as the third argument.
						return sfwidCdcVariableDao.selectdataCollectionUom(orderId,variableName, null);
					}

					@Override
			        public List getVariableList(String formula, String useRange,Number executionOrder) {
						// The formula argument is not used for the lookups. The external flag and
						// the variable list are found by use range and execution order.
						String externalFlag = selectExternalFlag(formula, useRange,executionOrder);
										
						List variableList = sfwidCdcVariableDao.selectVariableList(
								orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder);
						
						addMetaDataForExternalFormula(variableList, externalFlag, orderId, operationKey,
								stepKey, dataCollectionId, dataCollectionType, useRange, executionOrder,dataCollectionFormat);
						return variableList;
					}

					
					/* (non-Javadoc)
			         * @see com.alvotor.solumina.sfpl.application.ICDCJep.FormulaDetailSelector#selectExternalFlag(java.lang.String, java.lang.String, java.lang.Number)
			         */
					@Override
			        public String selectExternalFlag(String formula, String useRange,Number executionOrder) {
						// The flag is read from the stored formula row of this data collection for
						// the given key.
						return sfwidCdcVariableDao.selectExternalFlag(orderId, operationKey, stepKey,dataCollectionId, useRange, executionOrder);
					}
				},testAllFormulas,dataCollectionUom);
		
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#defineCDCFormulaVariable(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void defineCDCFormulaVariable(
			String orderId,
			Number operationKey,
			Number stepKey,
			String dataCollectionId,
			String useRange,
			Number executionOrder,
			// varible details
			String fromOrderId,
			Number fromOperationKey,
			Number fromStepKey,
			String fromDataCollectionId,
			Number fromNumberDecimalDigits,
			String fromDataCollectionType,
			String fromOrderNumber,
			String variableName,
			String visibility,
			String testValue,
			String format,
			String fromPartNo,
			String fromPartChange,
			String alterationId,
			String alterationStatus,
			String toolState) {
		
		// parsing the Test Value for number format
		testValue = parseNumericValue(format, testValue);
		// The use range is converted before the duplicate check and the insert, so both see the
		// stored general form.
		useRange=SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
		// If the user selected the "not calculated yet ouput data collection" with CDC 
		//then raise an error and ask to delete the CDC and right click and choose "convert to calculated data date output"
		raiseErrorIfDataCollectionIsCDC(orderId, operationKey, stepKey, dataCollectionId);
		
		//(Launch Alteration CDC Trackable Tool)
		checkUserPrivilege(alterationStatus, orderId, toolState, operationKey, stepKey, dataCollectionId);
		
		//(Create Variable)
		cdcVariable.insertCDCVariable(variableName, visibility, null, null);
		
		// Raise an error if there already exists an OPERATION_DATA_COLLECTION_FORMULA_VARIABLE
		// record with the same ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID and VARIABLE_NAME,
		// or if the variable is already assigned
		checkVariableAlreadyExists(orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder, variableName);

		// The returned flag is not used. checkVariableAlreadyExistInPackage always returns false.
		checkVariableAlreadyExistInPackage(orderId, variableName, visibility, fromDataCollectionType, false);
		
		//(Entry Validate -- Define Variable Tool)
		if (! cdcJep.isConstantValueProper(testValue, format, null)) {
			message.raiseError("MFI_3CE74F2DF09C4C06E0440003BA041A64");
		}
		//- If the format is numeric, Fill the "Test value" by zero from right side as per the
		//"Decimals in value" field.
		testValue=rightPadZeroForNumericValue(testValue, format , fromNumberDecimalDigits);
		
		//- Convert Date, Time or Date/Time values to the fixed internal format
		testValue = formatValue(format, testValue);

		//(Path to Define Variable)
		//- Action vector: inserting a record in the OPERATION_DATA_COLLECTION_FORMULA_VARIABLE
		//table.
		sfwidCdcVariableDao.insertDataCollectionFormulaVariable(orderId, operationKey, stepKey, dataCollectionId, useRange, executionOrder, 
				variableName, visibility, testValue, format, alterationId);
		//(Path to Define Variable - Create from Temp Part)
		// The source OPERATION_DATA_COLLECTION with the same ORDER_ID, OPER_KEY, STEP_KEY and DAT_COL_ID
		// is updated with the new name of the formula variable.
		sfwidCdcVariableDao.updateOperationDataCollection(fromOrderId, fromOperationKey, fromStepKey, fromDataCollectionId, variableName, visibility);		
		//(Path to Define Variable Complete)
		
	}

	/**
	 * Converts a Date, Time or Date/Time value entered in the client format
	 * into the fixed internal format; other formats are returned unchanged.
	 * @param format
	 * @param value
	 */
	protected String formatValue(String format,String value){
		// Time, Date and DateTime are matched ignoring case. Any other format, including null,
		// leaves fixFormatter null, and the value is returned unchanged.
		String fixFormatter = null;
		String clientFormat = null;
		if (StringUtils.equalsIgnoreCase(format,"Time")) {
			fixFormatter = "HH:mm:ss";
			// clientFormat is used only in the error message, to tell the user the expected client
			// pattern. The parse itself goes through parseClientDate with the format name.
			clientFormat = parameters.getClientSessionParameter("@TIME_MASK");
		} else if (StringUtils.equalsIgnoreCase(format,"Date")) {
			fixFormatter = "MM/dd/yyyy";
			clientFormat = parameters.getClientSessionParameter("@ShortDateFormat");
		} else if (StringUtils.equalsIgnoreCase(format,"DateTime")) {
			fixFormatter = "MM/dd/yyyy HH:mm:ss";
			clientFormat =parameters.getClientSessionParameter("@DATE_MASK");
		}

		if (fixFormatter != null) {
			try {
				// The formatter is kept local because SimpleDateFormat is not thread-safe. The
				// stored value always uses the fixed pattern, for example a Time is stored as
				// hours, minutes and seconds as "HH:mm:ss", whatever the client mask is.
				SimpleDateFormat sdf = new SimpleDateFormat(fixFormatter);
				Date parsedDate = null;
				parsedDate = SoluminaUtils.parseClientDate(value, format);
				value = sdf.format(parsedDate);
			} catch (ParseException e) {
				// If the value does not match with the date time format, raise exception
				message.raiseError("MFI_4C90A97105C044D7A0454CAE2AC925DE", format, clientFormat);
			}
		}
		return value;
	}

	/**
	 * If the format is numeric, Fill the "Test value" by zero from right side as
	 * per the "Decimals in value" field.
	 * 
	 * @param value
	 * @param format
	 * @param noOfDecimalDigits
	 */
	protected String rightPadZeroForNumericValue(String value, String format,
			Number noOfDecimalDigits) {
		
		// Numeric and Integer formats are both padded, matched ignoring case. A null or zero digit
		// count leaves the value unchanged.
		if ((StringUtils.equalsIgnoreCase(format, "Numeric") || StringUtils
				.equalsIgnoreCase(format, "Integer"))
				&& noOfDecimalDigits != null
				&& noOfDecimalDigits.intValue() != 0) {

			value = dataCollection.rightPadZeroAsPerUOMPrecision(value,noOfDecimalDigits.intValue() );
		}
		
		return value;
	}

	/*
	 * Unless the alteration status is DISCREPANCY, make sure the user has
	 * all permissions required to perform the change. For DISCREPANCY no
	 * privilege check is performed.
	 */
	protected void checkUserPrivilege(String alterationStatus, String orderId, String toolState,
			Number operationKey, Number stepKey, String dataCollectionId) {
		
		// A null or empty status is defaulted to "x", so it never equals DISCREPANCY and the
		// alteration checks run. Only a status of DISCREPANCY, in any case, skips both checks.
		if (!StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(alterationStatus,"x"), "DISCREPANCY")) {
			//(Launch CDC Trackable Tool)
		 	toolState = StringUtils.upperCase(toolState);
			//(Check User Privileges)
	 		//- Perform alteration order okay check for order
			alterationValidator.alterationOrderOk(orderId, toolState, null);
	 		//- Perform alteration operation okay check for operation DATCOL
			alterationValidator.alterationOperationOK(orderId, operationKey, stepKey, dataCollectionId, null, "DATCOL", toolState, null);
	 	}
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#preCDCExecution(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Date, java.util.Date, java.util.Date, java.util.Date, java.util.Date, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void preCDCExecution(String orderId, Number operationKey,
			Number stepKey, String dataCollectionId, String lotNumberList,
			String serialNumberList, String orderNumberList, String comments,
			String dataCollectionCertification, String ucfSerialOperDataCollectionVch1,
			String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
			String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5,
			String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7,
			String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9,
			String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11,
			String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13,
			String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15,
			Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2,
			Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4,
			Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1,
			String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3,
			String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5,
			Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2,
			Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4,
			Date ucfSerialOperDataCollectionDate5, String calledFrom, String dependentVariable,
			String createDiscrepancy, String checkStoredValue) 
	{
		// The five extra string arguments are passed as null.
		preCDCExecution(orderId, operationKey, stepKey, dataCollectionId, lotNumberList, 
				serialNumberList, orderNumberList, comments, dataCollectionCertification,
				ucfSerialOperDataCollectionVch1, ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3,
				ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6,
				ucfSerialOperDataCollectionVch7, ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9,
				ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11, ucfSerialOperDataCollectionVch12,
				ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15,
				ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2, ucfSerialOperDataCollectionNumber3,
				ucfSerialOperDataCollectionNumber4, ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1,
				ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3, ucfSerialOperDataCollectionFlag4,
				ucfSerialOperDataCollectionFlag5, ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2,
				ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4, ucfSerialOperDataCollectionDate5,
				calledFrom, dependentVariable, createDiscrepancy, checkStoredValue, null, null, null, null, null);
		
	}
	
	
	public void preCDCExecution(String orderId, Number operationKey,
			Number stepKey, String dataCollectionId, String lotNumberList,
			String serialNumberList, String orderNumberList, String comments,
			String dataCollectionCertification, String ucfSerialOperDataCollectionVch1,
			String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
			String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5,
			String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7,
			String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9,
			String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11,
			String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13,
			String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15,
			Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2,
			Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4,
			Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1,
			String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3,
			String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5,
			Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2,
			Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4,
			Date ucfSerialOperDataCollectionDate5, String calledFrom, String dependentVariable,
			String createDiscrepancy, String checkStoredValue,
			String ucfSerialOperDataCollectionVch2551,String ucfSerialOperDataCollectionVch2552,
			String ucfSerialOperDataCollectionVch2553,String ucfSerialOperDataCollectionVch40001, 
			String ucfSerialOperDataCollectionVch40002
			) {
		
		// oldUserId and secondLoginUser are passed as null.
		preCDCExecution(orderId, operationKey, stepKey, dataCollectionId, lotNumberList, serialNumberList,
				orderNumberList, comments, dataCollectionCertification, ucfSerialOperDataCollectionVch1,
				ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3,
				ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6,
				ucfSerialOperDataCollectionVch7, ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9,
				ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11, ucfSerialOperDataCollectionVch12,
				ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15,
				ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2, ucfSerialOperDataCollectionNumber3,
				ucfSerialOperDataCollectionNumber4, ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1,
				ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3, ucfSerialOperDataCollectionFlag4,
				ucfSerialOperDataCollectionFlag5, ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2,
				ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4, ucfSerialOperDataCollectionDate5,
				calledFrom, dependentVariable, createDiscrepancy, checkStoredValue,
				ucfSerialOperDataCollectionVch2551, ucfSerialOperDataCollectionVch2552,
				ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001,
				ucfSerialOperDataCollectionVch40002, null, null);
	}
	
	public void preCDCExecution(String orderId, Number operationKey,
			Number stepKey, String dataCollectionId, String lotNumberList,
			String serialNumberList, String orderNumberList, String comments,
			String dataCollectionCertification, String ucfSerialOperDataCollectionVch1,
			String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
			String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5,
			String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7,
			String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9,
			String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11,
			String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13,
			String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15,
			Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2,
			Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4,
			Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1,
			String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3,
			String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5,
			Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2,
			Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4,
			Date ucfSerialOperDataCollectionDate5, String calledFrom, String dependentVariable,
			String createDiscrepancy, String checkStoredValue,
			String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552,
			String ucfSerialOperDataCollectionVch2553,String ucfSerialOperDataCollectionVch40001, 
			String ucfSerialOperDataCollectionVch40002,String oldUserId,String secondLoginUser) {

		// The order control decides which of the three lists is split into single executions.
		String orderControl = orderDetails.orderControl(orderId);

		String[] list = new String[0];
		// SERIAL and LOT are matched by a case-sensitive prefix, while NONE must match the whole
		// value ignoring case. Any other order control leaves the list empty, so the loop below
		// runs no execution at all.
		if (orderControl.startsWith("SERIAL")) {
			// The entries are split on ";" and each one is handled separately. For example,
			// "S1;S2" on a SERIAL order gives two executions, one per serial.
			list = parse.parse(serialNumberList, ";", false);
		} else if (orderControl.startsWith("LOT")) {
			list = parse.parse(lotNumberList, ";", false);
		} else if (StringUtils.equalsIgnoreCase(orderControl, "NONE")) {
			list = parse.parse(orderNumberList, ";", false);
		}

		// The cross order flag is read once for the data collection and applies to every list
		// entry.
		String crossOrderFlag = dataCollectionDao
				.selectOperationDataCollectionCrossOrderFlag(orderId,
						operationKey, stepKey, dataCollectionId);

		String orderIdNew = null;
		// With the cross order flag "Y", each entry runs once for every order the lookup returns
		// for it, using that order's ID. With any other flag it runs once against orderId.
		for (int i = 0; i < list.length; i++) {		
			List orderIdList = null;
			Map orderIdMap = null; 
			if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")) {
				
				// Returns the orders that share this entry; calledFrom is passed on to the lookup.
				orderIdList = operationDao.selectCrossOrderIdFromSerial(
						orderId, operationKey, stepKey, dataCollectionId,
						orderControl, list[i], calledFrom);

				for (ListIterator orderIdListIterator = orderIdList.listIterator(); orderIdListIterator.hasNext();) {
					orderIdMap = (Map) orderIdListIterator.next();
					orderIdNew = (String) orderIdMap.get("ORDER_ID");

					if (StringUtils.equalsIgnoreCase(orderControl, "NONE")) {
						// For order control NONE, the lot list is replaced with the lot of each
						// cross order. The reassigned value stays in effect for later orders and
						// later list entries, because lotNumberList is a method parameter and is
						// not reset.
						lotNumberList = sfwidCdcVariableDao.selectOrderLotNumber(orderIdNew);
					}

					// Only the argument that matches the order control is replaced by the current
					// list entry: the lot for LOT, the serial for SERIAL, the order number for
					// NONE. The other two lists pass through unchanged. checkStoredValue is always
					// sent as "N" here, whatever the caller passed, and the last argument is
					// always false.
					cdcExecution
							.preCDCExecution(
									orderIdNew, operationKey, stepKey, dataCollectionId,
									orderControl.startsWith("LOT") ? list[i]
											: lotNumberList,
									orderControl.startsWith("SERIAL") ? list[i]
											: serialNumberList,
									StringUtils.equalsIgnoreCase(orderControl, "NONE") ? list[i]
											: orderNumberList, comments,
									dataCollectionCertification, ucfSerialOperDataCollectionVch1,
									ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3,
									ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5,
									ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7,
									ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9,
									ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11,
									ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13,
									ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15,
									ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2,
									ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4,
									ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1,
									ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3,
									ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5,
									ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2,
									ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4,
									ucfSerialOperDataCollectionDate5, calledFrom, dependentVariable,
									createDiscrepancy, "N",
									ucfSerialOperDataCollectionVch2551, ucfSerialOperDataCollectionVch2552,
									ucfSerialOperDataCollectionVch2553,ucfSerialOperDataCollectionVch40001, 
									ucfSerialOperDataCollectionVch40002, oldUserId, secondLoginUser, false);
				}

			} else {
				// Without cross ordering, every entry runs against the original orderId.
				cdcExecution.preCDCExecution(
						orderId, operationKey, stepKey, dataCollectionId,
						orderControl.startsWith("LOT") ? list[i]
								: lotNumberList,
						orderControl.startsWith("SERIAL") ? list[i]
								: serialNumberList,						
						StringUtils.equalsIgnoreCase(orderControl, "NONE") ? list[i]
								: orderNumberList, comments,
						dataCollectionCertification, ucfSerialOperDataCollectionVch1,
						ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3,
						ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5,
						ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7,
						ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9,
						ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11,
						ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13,
						ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15,
						ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2,
						ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4,
						ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1,
						ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3,
						ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5,
						ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2,
						ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4,
						ucfSerialOperDataCollectionDate5, calledFrom, dependentVariable,
						createDiscrepancy, "N",
						ucfSerialOperDataCollectionVch2551, ucfSerialOperDataCollectionVch2552,
						ucfSerialOperDataCollectionVch2553,ucfSerialOperDataCollectionVch40001, 
						ucfSerialOperDataCollectionVch40002,oldUserId,secondLoginUser,false);
			}
		}	
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#checkVariableAlreadyExistInPackage(java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public boolean checkVariableAlreadyExistInPackage(String orderId, String variableName, String visibility, String dataCollectionType, boolean showMessage) {
		
		// No package check is performed; the variable is never reported as existing.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#refreshSidePanel(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String)
	 */
	public void refreshSidePanel(String orderId, Number operationKey, Number stepKey, 
			String dataCollectionId, String blockId, String operNo, 
			String stepNo, String dataCollectionType, String dataCollectionTitle, 
			Number lsl, Number targetValue, Number numberDecimalDigits, 
			String dataCollectionCert){
		
		
		// Only the type, title, certification, operation number and step number are wrapped. Null
		// keys, limits and BLOCK_ID appear as the text "null".
		String params = "ORDER_ID="+orderId
		+",OPER_KEY="+operationKey
		+",STEP_KEY="+stepKey
		+",DAT_COL_ID="+dataCollectionId
		+",DAT_COL_TYPE="+wrapUtils.wrapValue(dataCollectionType)
		+",DAT_COL_TITLE="+wrapUtils.wrapValue(dataCollectionTitle)
		+",LOWER_LIMIT="+lsl
		+",TARGET_VALUE="+targetValue
		+",NUM_DECIMAL_DIGITS="+numberDecimalDigits
		+",DAT_COL_CERT="+wrapUtils.wrapValue(dataCollectionCert)
		+",BLOCK_ID="+blockId
		+",OPER_NO="+wrapUtils.wrapValue(operNo)
		+",STEP_NO="+wrapUtils.wrapValue(stepNo);
		
		Event userEvent = new Event(new Date(), "EVENT0", event.linkSidenote("MFI_WID_CDCSideNote",
		"???????", "Hypertext", "paleyellow","black", params));
		// The side note link reaches the client as a user event, not as a return value.
		message.addUserEvent(userEvent);
		
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#selectCDCVariable(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number)
	 */
	public List selectCDCVariable(String orderId, Number operKey, Number stepKey, String datColId, String useRange,Number executionOrder) {

		List returnList = new ArrayList();
		// The use range is converted to the general form so it matches the stored rows.
		useRange = SoluminaUtils.parseCDCFormulaToGeneralSpecific(useRange, null);
		returnList = sfwidCdcVariableDao.selectCDCVariable(orderId, operKey, stepKey, datColId, useRange,executionOrder);
		
		String format;
		String value;
		for (Iterator iterator = returnList.listIterator(); iterator.hasNext();) {
			Map map = (Map) iterator.next();
			format = (String) map.get("FORMAT");
			value = (String) map.get("VALUE");
			// The date conversion runs for every row. For numeric formats its result is then
			// overwritten below, because the numeric conversion starts again from the raw stored
			// value held in the local variable value.
			map.put("VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, value));
			
			if(dataCollection.isFormatNumericType(format)){
				value=SoluminaUtils.parseNumberGeneralToLocaleSpecific(value);
				map.put("VALUE", value);
			}	
		}
		
		// An empty result is replaced by a single row with every column null, so callers always
		// receive at least one row carrying these keys.
		if(returnList.size() == 0 || returnList == null){
			Map emptyMap = new ResultSetMetaDataHashMap();
			emptyMap.put("ORDER_ID",null);
			emptyMap.put("OPER_KEY", null);
			emptyMap.put("STEP_KEY", null);
			emptyMap.put("DAT_COL_ID", null);
			emptyMap.put("USE_RANGE", null);
			emptyMap.put("EXECUTION_ORDER", null);
			emptyMap.put("VARIABLE_NAME", null);
			emptyMap.put("VISIBILITY", null);
			emptyMap.put("VALUE", null);
			emptyMap.put("UPDT_USERID", null);
			emptyMap.put("TIME_STAMP", null);
			emptyMap.put("LAST_ACTION", null);
			emptyMap.put("CONSTANT_FLAG",null);
			emptyMap.put("FORMAT", null);
			returnList.add(emptyMap);
		}
		
		return returnList;
	}

	/*(non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#selectCDCVariableForLookUp(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String)
	 */
	public List selectCDCVariableForLookUp(String orderId, Number operKey,Number stepKey, String datColId) {
		List returnList = new ArrayList();
		returnList = sfwidCdcVariableDao.selectCDCVariableForLookUp(orderId, operKey, stepKey, datColId);
		String format;
		String value;
		for (Iterator iterator = returnList.listIterator(); iterator.hasNext();) {
			Map map = (Map) iterator.next();
			format = (String) map.get("FORMAT");
			value = (String) map.get("VALUE");
			// Formatting for the client is done in place on each row map.
			cdcVariable.formatValueToClientFormat(map, format);
			
		}
		
		// An empty result is replaced by a single row with VARIABLE_NAME, VISIBILITY, VALUE and
		// FORMAT all null. ListOrderedMap keeps those columns in this order.
		if(returnList.size() == 0 || returnList == null){
			Map emptyMap = new ListOrderedMap();
			emptyMap.put("VARIABLE_NAME",null);
			emptyMap.put("VISIBILITY", null);
			emptyMap.put("VALUE", null);
			emptyMap.put("FORMAT", null);
			returnList.add(emptyMap);
		}
		
		return returnList;
	}

	/**
	 * The following is the granular inheritance structure for the preCDCExecutionDecision function :
	 * preCDCExecutionDecision
	 *	-- preCDCExecution
	 * 
	 */
	public void preCDCExecutionDecision( String orderId, Number operationKey, Number stepKey, String dataCollectionId, 
    		String lotNumberList,
    		String serialNumberList,
    		String orderNumberList,
    		String comments,
    		String dataCollectionCertification,
    		String ucfSerialOperDataCollectionVch1,
    		String ucfSerialOperDataCollectionVch2,
    		String ucfSerialOperDataCollectionVch3,
    		String ucfSerialOperDataCollectionVch4,
    		String ucfSerialOperDataCollectionVch5,
    		String ucfSerialOperDataCollectionVch6,
    		String ucfSerialOperDataCollectionVch7,
    		String ucfSerialOperDataCollectionVch8,
    		String ucfSerialOperDataCollectionVch9,
    		String ucfSerialOperDataCollectionVch10,
    		String ucfSerialOperDataCollectionVch11,
    		String ucfSerialOperDataCollectionVch12,
    		String ucfSerialOperDataCollectionVch13,
    		String ucfSerialOperDataCollectionVch14,
    		String ucfSerialOperDataCollectionVch15,
    		Number ucfSerialOperDataCollectionNumber1,
    		Number ucfSerialOperDataCollectionNumber2,
    		Number ucfSerialOperDataCollectionNumber3,
    		Number ucfSerialOperDataCollectionNumber4,
    		Number ucfSerialOperDataCollectionNumber5,
    		String ucfSerialOperDataCollectionFlag1,
    		String ucfSerialOperDataCollectionFlag2,
    		String ucfSerialOperDataCollectionFlag3,
    		String ucfSerialOperDataCollectionFlag4,
    		String ucfSerialOperDataCollectionFlag5,
    		Date ucfSerialOperDataCollectionDate1,
    		Date ucfSerialOperDataCollectionDate2,
    		Date ucfSerialOperDataCollectionDate3,
    		Date ucfSerialOperDataCollectionDate4,
    		Date ucfSerialOperDataCollectionDate5,    		
    		String calledFrom,            
    		String dependentVariable,
    		String createDiscrepancy,
    		String checkStoredValue,
    		String ucfSerialOperDataCollectionVch2551,
    		String ucfSerialOperDataCollectionVch2552,
    		String ucfSerialOperDataCollectionVch2553,
    		String ucfSerialOperDataCollectionVch40001,
    		String ucfSerialOperDataCollectionVch40002,
    		String oldUserId,
    		String secondLoginUser,
    		String groupJobNo,
    		String skipFlag
    		) {
		
		// With a group job number, the orderId, operationKey and lot, serial and order-number
		// lists passed in are not used. Each group job row supplies its own order, operation, lot,
		// serial and order number, while stepKey and dataCollectionId stay as passed.
		List groupJobSerialInfo = new ArrayList();
		
		//- If the calculation formula is executed as a part of a group job (meaning the group job No. is not empty).
		if (StringUtils.isNotEmpty(groupJobNo)) {
			// The user name is read before the loop, so the sign-off below uses the same context
			// user even after a second user has been signed on.
			String userName = ContextUtil.getUsername();
			
			//- If this CDC is executed by another user, the group job must be automatically signed on for the second user 
			//("temporarily").
			if(StringUtils.equalsIgnoreCase("Calculator", calledFrom)){
				// The second-user sign-on happens only when calledFrom is "Calculator", ignoring
				// case, and before any row executes.
				groupJobSignOnOff.groupJobValidateIfNotSigonOnOrSignOnForSecondUser(groupJobNo, secondLoginUser);
			}
			
			//- Query for the list of serials and the corresponding order IDs that are
			//currently assigned to the group job, honouring the skip flag.
			groupJobSerialInfo = sfwidCdcVariableDao.selectCDCGroupJobInfo(dataCollectionId, groupJobNo, skipFlag);
			
			Iterator groupJobSerialInfoIterator = groupJobSerialInfo.listIterator();
			while(groupJobSerialInfoIterator.hasNext()){
				Map  groupJobSerialMap = (Map) groupJobSerialInfoIterator.next();
				String tempOrderId = (String) groupJobSerialMap.get("ORDER_ID");
				String tempOrderNo = (String) groupJobSerialMap.get("ORDER_NO");
				Number tempOperKey = (Number)groupJobSerialMap.get("OPER_KEY");
				String tempSerialNo = (String)groupJobSerialMap.get("SERIAL_NO");
				String tempLotNo = (String)groupJobSerialMap.get("LOT_NO");
				
						
				// Each row goes through the overload that parses the lists, so the single lot,
				// serial or order number of the row becomes a one-entry list there.
				this.preCDCExecution(tempOrderId, tempOperKey, stepKey, dataCollectionId, 
						tempLotNo, 
						tempSerialNo,
						tempOrderNo, 
						comments, 
						dataCollectionCertification, 
						ucfSerialOperDataCollectionVch1, 
						ucfSerialOperDataCollectionVch2, 
						ucfSerialOperDataCollectionVch3, 
						ucfSerialOperDataCollectionVch4, 
						ucfSerialOperDataCollectionVch5, 
						ucfSerialOperDataCollectionVch6, 
						ucfSerialOperDataCollectionVch7, 
						ucfSerialOperDataCollectionVch8, 
						ucfSerialOperDataCollectionVch9, 
						ucfSerialOperDataCollectionVch10, 
						ucfSerialOperDataCollectionVch11, 
						ucfSerialOperDataCollectionVch12, 
						ucfSerialOperDataCollectionVch13, 
						ucfSerialOperDataCollectionVch14, 
						ucfSerialOperDataCollectionVch15, 
						ucfSerialOperDataCollectionNumber1, 
						ucfSerialOperDataCollectionNumber2, 
						ucfSerialOperDataCollectionNumber3, 
						ucfSerialOperDataCollectionNumber4, 
						ucfSerialOperDataCollectionNumber5, 
						ucfSerialOperDataCollectionFlag1, 
						ucfSerialOperDataCollectionFlag2, 
						ucfSerialOperDataCollectionFlag3, 
						ucfSerialOperDataCollectionFlag4, 
						ucfSerialOperDataCollectionFlag5, 
						ucfSerialOperDataCollectionDate1, 
						ucfSerialOperDataCollectionDate2, 
						ucfSerialOperDataCollectionDate3, 
						ucfSerialOperDataCollectionDate4, 
						ucfSerialOperDataCollectionDate5, 
						calledFrom, 
						dependentVariable, 
						createDiscrepancy, 
						checkStoredValue, 
						ucfSerialOperDataCollectionVch2551, 
						ucfSerialOperDataCollectionVch2552, 
						ucfSerialOperDataCollectionVch2553, 
						ucfSerialOperDataCollectionVch40001, 
						ucfSerialOperDataCollectionVch40002, 
						oldUserId, secondLoginUser);
			}
			
			// The sign-off uses the same "Calculator" test as the sign-on above, so the two always
			// run as a pair on this path.
			if(StringUtils.equalsIgnoreCase("Calculator", calledFrom)){
				groupJobSignOff.signOffGroupJobAutomaticallyForSecondUser(groupJobNo, userName, "Y");
			}
			
			
		} else  {
			// Without a group job number, a single execution runs with exactly the arguments
			// given.
			preCDCExecution( orderId,operationKey, stepKey,  dataCollectionId,  
					lotNumberList,  serialNumberList,  orderNumberList,  
					comments,  dataCollectionCertification,  ucfSerialOperDataCollectionVch1, 
					ucfSerialOperDataCollectionVch2,  ucfSerialOperDataCollectionVch3,  
					ucfSerialOperDataCollectionVch4,  ucfSerialOperDataCollectionVch5, 
					ucfSerialOperDataCollectionVch6,  ucfSerialOperDataCollectionVch7, 
					ucfSerialOperDataCollectionVch8,  ucfSerialOperDataCollectionVch9, 
					ucfSerialOperDataCollectionVch10,  ucfSerialOperDataCollectionVch11, 
					ucfSerialOperDataCollectionVch12,  ucfSerialOperDataCollectionVch13,  
					ucfSerialOperDataCollectionVch14,  ucfSerialOperDataCollectionVch15, 
					
					ucfSerialOperDataCollectionNumber1,  ucfSerialOperDataCollectionNumber2,  
					ucfSerialOperDataCollectionNumber3,  ucfSerialOperDataCollectionNumber4,  
					ucfSerialOperDataCollectionNumber5,
					
					ucfSerialOperDataCollectionFlag1,  ucfSerialOperDataCollectionFlag2, 
					ucfSerialOperDataCollectionFlag3,  ucfSerialOperDataCollectionFlag4,  
					ucfSerialOperDataCollectionFlag5,
					
					ucfSerialOperDataCollectionDate1,  ucfSerialOperDataCollectionDate2,  
					ucfSerialOperDataCollectionDate3,  ucfSerialOperDataCollectionDate4, 
					ucfSerialOperDataCollectionDate5,
					
					calledFrom,  dependentVariable,  createDiscrepancy,  checkStoredValue,
					ucfSerialOperDataCollectionVch2551, ucfSerialOperDataCollectionVch2552,
					ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001,
					ucfSerialOperDataCollectionVch40002, oldUserId,secondLoginUser);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#selectUDVCaptions()
	 */
	public Map<String,String> selectUDVCaptions(){
		
		// One buffer is reused for every caption: setLength(0) clears it after each map entry is
		// stored.
		StringBuffer messageText= new StringBuffer();
		Map<String, String> returnMap = new HashMap<String, String>();
		
		messageText.append(message.buildMessage("", "CDC_EXP_BUILD_RULE_1")).append("\n");
		messageText.append(message.buildMessage("", "CDC_EXP_BUILD_RULE_2")).append("\n");
		messageText.append(message.buildMessage("", "CDC_EXP_BUILD_RULE_3")).append("\n");
		messageText.append(message.buildMessage("", "CDC_EXP_BUILD_RULE_4")).append("\n");
		messageText.append(message.buildMessage("", "CDC_EXP_BUILD_RULE_5")).append("\n");
		messageText.append(message.buildMessage("", "CDC_EXP_BUILD_RULE_6")).append("\n");
		messageText.append(message.buildMessage("", "CDC_EXP_BUILD_RULE_7")).append("\n");
		messageText.append(message.buildMessage("", "CDC_EXP_BUILD_RULE_8"));
		
		String messageTextString = messageText.toString();
		// The caption is converted to the locale form after it is built, so any formula syntax in
		// the messages matches the user's locale.
		messageTextString = SoluminaUtils.parseCDCFormulaToLocaleSpecific(messageTextString);
		
		returnMap.put("CDC_EXP_BUILD_RULES", messageTextString);
		messageText.setLength(0);
		
		// The function signatures are literal text; only the descriptions come from message keys.
		// The spaces after each signature align the description column, so keep the widths when
		// adding entries.
		messageText.append("ABS(n)                          ").append(message.buildMessage("", "CDC_EXP_FUN_ABS")).append("\n");
		messageText.append("AVG(a, b [,c...] )            ").append(message.buildMessage("", "CDC_EXP_FUN_AVG")).append("\n");
		messageText.append("CEIL (n)                        ").append(message.buildMessage("", "CDC_EXP_FUN_CEIL")).append("\n");
		messageText.append("COS (n)                         ").append(message.buildMessage("", "CDC_EXP_FUN_COS")).append("\n");
		messageText.append("EXP (n)                         ").append(message.buildMessage("", "CDC_EXP_FUN_EXP")).append("\n");
		messageText.append("LN (n)                           ").append(message.buildMessage("", "CDC_EXP_FUN_LN")).append("\n");
		messageText.append("MAX(a, b [,c...]              ").append(message.buildMessage("", "CDC_EXP_FUN_MAX")).append("\n");
		messageText.append("MIN(a, b [,c...] )             ").append(message.buildMessage("", "CDC_EXP_FUN_MIN")).append("\n");
		messageText.append("MOD (n, b)                    ").append(message.buildMessage("", "CDC_EXP_FUN_MOD")).append("\n");
		messageText.append("POW (n, b)                    ").append(message.buildMessage("", "CDC_EXP_FUN_POW")).append("\n");
		messageText.append("ROUND (n, [b])              ").append(message.buildMessage("", "CDC_EXP_FUN_ROUND")).append("\n");
		messageText.append("SQRT (n)                      ").append(message.buildMessage("", "CDC_EXP_FUN_SQRT")).append("\n");
		messageText.append("TAN (n)                        ").append(message.buildMessage("", "CDC_EXP_FUN_TAN"));	
				
	   messageTextString = messageText.toString();
	   messageTextString = SoluminaUtils.parseCDCFormulaToLocaleSpecific(messageTextString);
	   returnMap.put("CDC_EXP_FUN", messageTextString);
	   messageText.setLength(0);
	   
	   messageText.append(message.buildMessage("", "CDC_EXP_EX_1")).append("\n");
	   messageText.append(message.buildMessage("", "CDC_EXP_EX_2")).append("\n");
	   messageText.append(message.buildMessage("", "CDC_EXP_EX_3")).append("\n");
	   messageText.append(message.buildMessage("", "CDC_EXP_EX_4")).append("\n");
	   messageText.append(message.buildMessage("", "CDC_EXP_EX_5")).append("\n");
	   messageText.append(message.buildMessage("", "CDC_EXP_EX_6")).append("\n");	 
	   messageText.append(message.buildMessage("", "CDC_EXP_EX_7")); 
	   
	   
	   messageTextString = messageText.toString();
	   messageTextString = SoluminaUtils.parseCDCFormulaToLocaleSpecific(messageTextString);
	   returnMap.put("CDC_EXP_EX", messageTextString);
	   
	   return returnMap ;
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#selectHelpUDVCaptions()
	 */
	public Map<String,String> selectHelpUDVCaptions(){
		
		StringBuffer messageText= new StringBuffer();
		Map<String, String> returnMap = new HashMap<String, String>();
		
		// This help list is longer than the one in selectUDVCaptions, with the same literal
		// signatures, message-key descriptions and padding.
		messageText.append("ABS(n)                         ").append(message.buildMessage("", "CDC_EXP_FUN_ABS")).append("\n");
	    messageText.append("ACOS (n)                      ").append(message.buildMessage("", "CDC_EXP_FUN_ACOS")).append("\n");
	    messageText.append("ACOSH (n)                    ").append(message.buildMessage("", "CDC_EXP_FUN_ACOSH")).append("\n");
	    messageText.append("ASIN (n)                       ").append(message.buildMessage("", "CDC_EXP_FUN_ASIN")).append("\n");
	    messageText.append("ASINH (n)                     ").append(message.buildMessage("", "CDC_EXP_FUN_ASINH")).append("\n");
	    messageText.append("ATAN (n)                      ").append(message.buildMessage("", "CDC_EXP_FUN_ATAN")).append("\n");
	    messageText.append("ATANH (n)                    ").append(message.buildMessage("", "CDC_EXP_FUN_ATANH")).append("\n");
	    messageText.append("ATAN2 (n, b)                ").append(message.buildMessage("", "CDC_EXP_FUN_ATAN2")).append("\n");
	    messageText.append("AVG(a, b [,c...] )           ").append(message.buildMessage("", "CDC_EXP_FUN_AVG")).append("\n");
	    messageText.append("BINOM (n,i)                  ").append(message.buildMessage("", "CDC_EXP_FUN_BINOM")).append("\n");
	    messageText.append("CEIL (n)                       ").append(message.buildMessage("", "CDC_EXP_FUN_CEIL")).append("\n");
	    messageText.append("COS (n)                        ").append(message.buildMessage("", "CDC_EXP_FUN_COS")).append("\n");
	    messageText.append("COSH (n)                      ").append(message.buildMessage("", "CDC_EXP_FUN_COSH")).append("\n");
	    messageText.append("EXP (n)                         ").append(message.buildMessage("", "CDC_EXP_FUN_EXP")).append("\n");
	    messageText.append("FLOOR (n)                     ").append(message.buildMessage("", "CDC_EXP_FUN_FLOOR")).append("\n");
	    messageText.append("LN (n)                           ").append(message.buildMessage("", "CDC_EXP_FUN_LN")).append("\n");
	    messageText.append("LOG (n)                         ").append(message.buildMessage("", "CDC_EXP_FUN_LOG")).append("\n");
	    messageText.append("LG (n)                           ").append(message.buildMessage("", "CDC_EXP_FUN_LG")).append("\n");
	    messageText.append("MAX(a, b [,c...]              ").append(message.buildMessage("", "CDC_EXP_FUN_MAX")).append("\n");
	    messageText.append("MIN(a, b [,c...] )             ").append(message.buildMessage("", "CDC_EXP_FUN_MIN")).append("\n");
	    messageText.append("MOD (n, b)                    ").append(message.buildMessage("", "CDC_EXP_FUN_MOD")).append("\n");
	    messageText.append("POW (n, b)                    ").append(message.buildMessage("", "CDC_EXP_FUN_POW")).append("\n");
	    messageText.append("RAND ()                        ").append(message.buildMessage("", "CDC_EXP_FUN_RAND")).append("\n");
	    messageText.append("ROUND (n, [b])              ").append(message.buildMessage("", "CDC_EXP_FUN_ROUND")).append("\n");
	    messageText.append("SINH (n)                       ").append(message.buildMessage("", "CDC_EXP_FUN_SINH")).append("\n");
	    messageText.append("SUM (a,b[,c...])              ").append(message.buildMessage("", "CDC_EXP_FUN_SUM")).append("\n");
	    messageText.append("STR (n)                         ").append(message.buildMessage("", "CDC_EXP_FUN_STR")).append("\n");
	    messageText.append("TAN (n)                         ").append(message.buildMessage("", "CDC_EXP_FUN_TAN")).append("\n");
	    messageText.append("TANH (n)                       ").append(message.buildMessage("", "CDC_EXP_FUN_TANH"));
		
	  
	   String messageTextString = messageText.toString();
	   messageTextString = SoluminaUtils.parseCDCFormulaToLocaleSpecific(messageTextString);
	   returnMap.put("CDC_NUM_FUN", messageTextString);
	   messageText.setLength(0);
	   
	   // The complex number functions go under their own key, CDC_COMP_NUM_FUN.
	   messageText.append("ARG(c)                ").append(message.buildMessage("", "CDC_COMP_NUM_FUN_ARG")).append("\n");
	   messageText.append("CMOD(c)             ").append(message.buildMessage("", "CDC_COMP_NUM_FUN_CMOD")).append("\n");
	   messageText.append("COMPLEX (x,y)     ").append(message.buildMessage("", "CDC_COMP_NUM_FUN_COMPLEX")).append("\n");
	   messageText.append("CONJ(c)              ").append(message.buildMessage("", "CDC_COMP_NUM_FUN_CONJ")).append("\n");
	   messageText.append("IM(c)                   ").append(message.buildMessage("", "CDC_COMP_NUM_FUN_IM")).append("\n");
	   messageText.append("POLAR(r, theta)    ").append(message.buildMessage("", "CDC_COMP_NUM_FUN_POLAR")).append("\n");
	   messageText.append("RE(c)                   ").append(message.buildMessage("", "CDC_COMP_NUM_FUN_RE"));
	   
	     
	   messageTextString = messageText.toString();
	   messageTextString = SoluminaUtils.parseCDCFormulaToLocaleSpecific(messageTextString);
	   returnMap.put("CDC_COMP_NUM_FUN", messageTextString);
	   messageText.setLength(0);
	   
	   // The escaped quotes appear as literal quotes in the help text, for example
	   // DATE(["date"][,"pattern"]).
	   messageText.append("DATE([\"date\"][,\"pattern\"])                 ").append(message.buildMessage("", "CDC_DATE_FUN_DATE")).append("\n");
	   messageText.append("GETDATE(\"unit\" [, date])                   ").append(message.buildMessage("", "CDC_DATE_FUN_GETDATE")).append("\n");
	   messageText.append("SETDATE(\"unit\", amount [,date])        ").append(message.buildMessage("", "CDC_DATE_FUN_SETDATE")).append("\n");
	   messageText.append("ADDDATE(\"unit\", amount [,date])       ").append(message.buildMessage("", "CDC_DATE_FUN_ADDDATE")).append("\n");
	   messageText.append("AFTER(date1, date2)                        ").append(message.buildMessage("", "CDC_DATE_FUN_AFTER")).append("\n");
	   messageText.append("BEFORE(date1, date2)                       ").append(message.buildMessage("", "CDC_DATE_FUN_BEFORE")).append("\n");
	   messageText.append("BETWEEN(\"unit\", date2, date1)          ").append(message.buildMessage("", "CDC_DATE_FUN_BETWEEN")).append("\n").append("\n");
	   messageText.append(message.buildMessage("", "CDC_DATE_FUN_NOTE_1")).append("\n");
	   messageText.append(message.buildMessage("", "CDC_DATE_FUN_NOTE_2")).append("\n");
	   messageText.append(message.buildMessage("", "CDC_DATE_FUN_NOTE_3"));
	    
	  
	   messageTextString = messageText.toString();
	   messageTextString = SoluminaUtils.parseCDCFormulaToLocaleSpecific(messageTextString);
	   returnMap.put("CDC_DATE_FUN", messageTextString);
	   messageText.setLength(0);
	   
	   
	   messageText.append("TONUMBER(string)                               ").append(message.buildMessage("", "CDC_STR_FUN_TONUMBER")).append("\n");
	   messageText.append("MATCHES(\"regex\", string)                     ").append(message.buildMessage("", "CDC_STR_FUN_MATCHES")).append("\n");
	   messageText.append("CAPTURE(\"regex\", string)                     ").append(message.buildMessage("", "CDC_STR_FUN_CAPTURE")).append("\n");
	   messageText.append("REPLACE(string, \"regex\", replaceWith)  ").append(message.buildMessage("", "CDC_STR_FUN_REPLACE")).append("\n").append("\n");
	   messageText.append(message.buildMessage("", "CDC_STR_FUN_NOTE"));
	   
	   
	  
	   messageTextString = messageText.toString();
	   messageTextString = SoluminaUtils.parseCDCFormulaToLocaleSpecific(messageTextString);
	   returnMap.put("CDC_STR_FUN", messageTextString);
	   messageText.setLength(0);
	  
	   
	   messageText.append(message.buildMessage("", "CDC_NUM_FUN_EX_ROUND")).append("\n");
	   // This example gives an integer from 0 to 10, since RAND() times 10 lies from 0 to under 10
	   // before rounding.
	   messageText.append("ROUND(RAND()*10)").append("\n");
	   messageText.append("\n");
	   
	   messageText.append(message.buildMessage("", "CDC_NUM_FUN_EX_AVG")).append("\n");
	   messageText.append("TEST_NUMBER3)").append("\n");
	   messageText.append("\n");
	   
	   messageText.append(message.buildMessage("", "CDC_NUM_FUN_EX_EXP")).append("\n");
	   // This example evaluates to e, about 2.71828.
	   messageText.append("EXP(1)").append("\n");
	   messageText.append("\n");	   
	   
	   messageText.append(message.buildMessage("", "CDC_NUM_FUN_EX_PI")).append("\n");
	   // This example computes pi by Machin's formula: 16 times ATAN(1/5) minus 4 times
	   // ATAN(1/239), about 3.14159.
	   messageText.append("16*ATAN(1/5)-4*ATAN(1/239)");
	   
	   messageTextString = messageText.toString();
	   messageTextString = SoluminaUtils.parseCDCFormulaToLocaleSpecific(messageTextString);
	   returnMap.put("CDC_NUM_FUN_EX", messageTextString);
	   messageText.setLength(0);
	   
	   
	   messageText.append(message.buildMessage("", "CDC_DATE_FUN_EX_ADDDATE")).append("\n");
	   messageText.append("ADDDATE(\"day\",1, MYDATE)").append("MYDATE+1").append("\n");
	   messageText.append("\n");
	   
	   messageText.append(message.buildMessage("", "CDC_DATE_FUN_EX_COMPARE")).append("\n");
	   messageText.append("IF(AFTER(MYDATE, \"12/31/2006\"), \"after\", \"before\"))");
	   messageText.append("IF(MYDATE > \"12/31/2006\", \"after\", \"before\")").append("\n");
	   messageText.append("\n");
	   
	   messageText.append(message.buildMessage("", "CDC_DATE_FUN_EX_BETWEEN")).append("\n");
	   messageText.append("BETWEEN(\"month\", MYDATE, \"12/31/1999\")");
	   
	   messageTextString = messageText.toString();
	   messageTextString = SoluminaUtils.parseCDCFormulaToLocaleSpecific(messageTextString);
	   returnMap.put("CDC_DATE_FUN_EX", messageTextString);
	   messageText.setLength(0);
	   
	   
	   messageText.append(message.buildMessage("", "CDC_STR_FUN_EX_TONUMBER")).append("\n");
	   // The Java literal doubles the backslashes, so the formula shows the regex [+\-]?\d+. On
	   // "text-10text" it captures "-10", and TONUMBER gives -10.
	   messageText.append("TONUMBER(CAPTURE(\"[+\\-]?\\d+\", \"text-10text\")))").append("\n");
	   messageText.append("\n");
	   
	   messageText.append(message.buildMessage("", "CDC_STR_FUN_EX_REPLACE")).append("\n");
	   // This example replaces every "/" in the current date text with "-".
	   messageText.append("REPLACE(DATE(),\"/\",\"-\")");
	   
	   messageTextString = messageText.toString();
	   messageTextString = SoluminaUtils.parseCDCFormulaToLocaleSpecific(messageTextString);
	   returnMap.put("CDC_STR_FUN_EX", messageTextString);
	   
	   	   
	    return returnMap ;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.application.ICDCVariable#selectOrderCDCInfoLocaleWise(java.lang.String, java.lang.Number, java.lang.Number, java.lang.String)
	 */
	public List<Map<String, Object>> selectOrderCDCInfoLocaleWise(String orderId, Number operKey,
	        Number stepKey, String datColId) {

		List<Map<String, Object>> returnCDCList = sfwidCdcVariableDao.selectOrderCDCFormulaInfo(orderId, operKey, stepKey,
		        datColId);
		String formula;
		String useRange;
		for(Map<String,Object> map : returnCDCList){
			formula = (String)map.get("FORMULA");
			useRange = (String)map.get("USE_RANGE");
			// Formula and use range are stored in the general form. They are converted back to the
			// locale form for display, the reverse of the general conversion applied when they are
			// saved.
			String returnFormula = SoluminaUtils.parseCDCFormulaToLocaleSpecific(formula);
			String returnUseRange = SoluminaUtils.parseCDCFormulaToLocaleSpecific(useRange);
			map.put("FORMULA", returnFormula);
			map.put("USE_RANGE", returnUseRange);
		}
		// If no formula exists, one row is returned with the four key columns filled from the
		// arguments and every other column null.
		if (returnCDCList.size() == 0) {
			Map<String, Object> emptyMap = new ListOrderedMap();
			emptyMap.put("ORDER_ID", orderId);
			emptyMap.put("OPER_KEY", operKey);
			emptyMap.put("STEP_KEY", stepKey);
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
	 * This is the work-order ICDCVariableDao, a different type from the one given to
	 * setCdcVariableDao. Both are required.
	 */
	public void setSfwidCdcVariableDao(com.alvotor.solumina.sfwid.dao.ICDCVariableDao sfwidCdcVariableDao) {
    	this.sfwidCdcVariableDao = sfwidCdcVariableDao;
    }

	/**
     * @param cdcVariableDao the cdcVariableDao to set
     */
    public void setCdcVariableDao(ICDCVariableDao cdcVariableDao) {
    	this.cdcVariableDao = cdcVariableDao;
    }

	/**
     * @param message the message to set
     */
    public void setMessage(IMessage message) {
    	this.message = message;
    }
    
    /**
     * @param cdcVariable the cdcVariable to set
     */
    public void setCdcVariable(com.alvotor.solumina.sfpl.application.ICDCVariable cdcVariable) {
    	// This is the ICDCVariable from the sfpl package, not the interface this class implements.
    	this.cdcVariable = cdcVariable;
    }

    /**
     * @param cdcJep the cdcJep to set
     */
	public void setCdcJep(ICDCJep cdcJep) {
		this.cdcJep = cdcJep;
	}

	/**
     * @param wrapUtils the wrapUtils to set
     */
    public void setWrapUtils(IWrapUtils wrapUtils) {
    	this.wrapUtils = wrapUtils;
    }

	/**
	 * @param parse the parse to set
	 */
	public void setParse(IParse parse) {
		this.parse = parse;
	}

	/**
	 * @param orderDetails the orderDetails to set
	 */
	public void setOrderDetails(IOrderDetails orderDetails) {
		this.orderDetails = orderDetails;
	}

	/**
	 * @param event the event to set
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}

	/**
	 * @param validator the validator to set
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * @param parameters the parameters to set
	 */
	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	/**
	 * @param dataCollectionDao the dataCollectionDao to set
	 */
	public void setDataCollectionDao(IDataCollectionDao dataCollectionDao) {
		this.dataCollectionDao = dataCollectionDao;
	}

	/**
	 * @param operationDao the operationDao to set
	 */
	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	/**
	 * @param htReferenceText the htReferenceText to set
	 */
	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}

	/**
	 * @param dataCollection the dataCollection to set
	 */
	public void setDataCollection(IDataCollection dataCollection) {
		this.dataCollection = dataCollection;
	}

}
