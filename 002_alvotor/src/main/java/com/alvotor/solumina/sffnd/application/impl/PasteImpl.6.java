package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IStepDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;

public class PasteImpl implements IPaste
{
	private IPasteDao pasteDao = null;
	private IStepHelper stepHelper = null;
	private IStepDao stepDao = null;

	/**
	 * Pastes into the destination by delegating to the overload that takes no source control,
	 * parent or destination control arguments.
	 * 
	 * @param sourceControl
	 * @param sourceReferenceId
	 * @param sourceAllParameters
	 * @param parentObjectId
	 * @param parentReferenceId
	 * @param destinationControl
	 * @param destinationReferenceId
	 * @param destinationConfiguration
	 * @param destinationBlockId
	 * @param destinationTextType
	 * @param destinationPlanId
	 * @param destinationPlanVersion
	 * @param destinationPlanRevision
	 * @param destinationPlanAlterations
	 * @param destinationOrderId
	 * @param destinationOperationKey
	 * @param destinationOperationNumber
	 * @param destinationStepKey
	 * @param destinationStepNumber
	 * @return
	 */
	public List pasteControl(String sourceControl,
			String sourceReferenceId,
			String sourceAllParameters,
			String parentObjectId,
			String parentReferenceId,
			String destinationControl,
			String destinationReferenceId,
			String destinationConfiguration,
			String destinationBlockId,
			String destinationTextType,
			String destinationPlanId,
			Number destinationPlanVersion,
			Number destinationPlanRevision,
			Number destinationPlanAlterations,
			String destinationOrderId, 
			Number destinationOperationKey, 
			String destinationOperationNumber,
			Number destinationStepKey,
			String destinationStepNumber) {
	    return pasteControl(sourceReferenceId, sourceAllParameters, destinationReferenceId, destinationConfiguration,
	    		destinationBlockId, destinationTextType, destinationPlanId, destinationPlanVersion,
	    		destinationPlanRevision, destinationPlanAlterations, destinationOrderId, destinationOperationKey,
	    		destinationOperationNumber, destinationStepKey, destinationStepNumber);
	}
	
	/**
	 * Splits the string at each delimiter into "name=value" pieces and
	 * aggregates them in the result list, each piece as a map holding
	 * COLUMN_NAME and COLUMN_VAL
	 * 
	 * @param sourceAllParameters
	 * @param delimiter
	 * @return
	 */
	@Override
	public List parseSourceAllParameters(String sourceAllParameters, String delimiter) {
		String sourceString = sourceAllParameters;
		String parameters = null;
		List resultList = new ArrayList();
		if (StringUtils.isNotEmpty(sourceAllParameters) && 
				(StringUtils.isNotEmpty(delimiter))) {
			int i = 0;
			while (i != -1 && (StringUtils.isNotEmpty(sourceString))) {
				i = StringUtils.indexOf(sourceString, delimiter);
				if (i != -1) {
					parameters = StringUtils.substring(sourceString, 0, i);
				} else parameters = sourceString;
				int k  = StringUtils.indexOf(parameters, "=");
				Map resultMap = new ListOrderedMap(); // Preserve order
				String columnName = StringUtils.substring(parameters, 0, k);
				String columnvalue = StringUtils.substring(parameters, k+1);
				resultMap.put("COLUMN_NAME", columnName);
				resultMap.put("COLUMN_VAL", columnvalue);
				resultList.add(resultMap);
				if (i != -1) {
					sourceString = StringUtils.substring(sourceString, i+1);
				}
			}
		}
		return resultList;
	}
	
	/**
	 * Starts a step update in the destination plan and copies the source step's data collections,
	 * their limits, formula descriptions and formula variables into the new step.
	 * 
	 * @param sourceReferenceId
	 * @param sourcePlanId
	 * @param sourceOperationKey
	 * @param sourceStepKey
	 * @param sourceStepUpdateNumber
	 * @param destinationReferenceId
	 * @param destinationPlanId
	 * @param destinationPlanVersion
	 * @param destinationPlanRevision
	 * @param destinationPlanAlterations
	 * @param destinationOperationNumber
	 * @param destinationStepNumber
	 * @param destinationBlockId
	 */
	private void planDataCollectionToPlan (
			String sourceReferenceId,
			String sourcePlanId,
			Number sourceOperationKey,
			Number sourceStepKey,
			Number sourceStepUpdateNumber,
			String destinationReferenceId,
			String destinationPlanId,
			Number destinationPlanVersion,
			Number destinationPlanRevision,
			Number destinationPlanAlterations,
			String destinationOperationNumber,
			String destinationStepNumber,
			String destinationBlockId) {
		destinationStepNumber = StringUtils.defaultIfEmpty(destinationStepNumber, "...");
		Number[] newStepKey = new Number[1];
		Number[] newStepUpdateNumber = new Number[1];
        String userName = ContextUtil.getUsername();
		Number newOperationKey = stepHelper.startStepUpdate(destinationPlanId,
				destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
				destinationOperationNumber, destinationStepNumber, null, newStepKey, newStepUpdateNumber);
		//Copy data collection to plan
		List stepDataCollectionDescriptionList = pasteDao.selectStepDataCollectionDescription(sourceReferenceId, sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
		//Orientation and cross order flags come from the destination operation
		Map operationFlagMap = stepDao.selectOperationFlags(destinationPlanId, newOperationKey);
    	String orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
    	String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		boolean variableExists = false;
		ListIterator stepDataCollectionIterator = stepDataCollectionDescriptionList.listIterator();
		while (stepDataCollectionIterator.hasNext()) {
			Map stepDataCollectionDescriptionMap = (Map) stepDataCollectionIterator.next();
			String dataCollectionId = (String) stepDataCollectionDescriptionMap.get("DAT_COL_ID");
			String stdDataCollectionId = (String) stepDataCollectionDescriptionMap.get("STD_DATCOL_ID");
			String dataCollectionCertificate = (String) stepDataCollectionDescriptionMap.get("DAT_COL_CERT");
			String dataCollectionTitle = (String) stepDataCollectionDescriptionMap.get("DAT_COL_TITLE");
			String dataCollectionUnitOfMeasurement = (String) stepDataCollectionDescriptionMap.get("DAT_COL_UOM");
			Number displayLineNumber = (Number) stepDataCollectionDescriptionMap.get("DISPLAY_LINE_NO");
			String optionalFlag = (String) stepDataCollectionDescriptionMap.get("OPTIONAL_FLAG");
			String variableName = (String) stepDataCollectionDescriptionMap.get("VARIABLE_NAME");
			String visibility = (String) stepDataCollectionDescriptionMap.get("VISIBILITY");
			Number decimalDigit = (Number) stepDataCollectionDescriptionMap.get("NUM_DECIMAL_DIGITS");
			String calcDCFlag = (String) stepDataCollectionDescriptionMap.get("CALC_DC_FLAG");
			String ucfStepDcVch1 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH1");
			String ucfStepDcVch2 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH2");
			String ucfStepDcVch3 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH3");
			String ucfStepDcVch4 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH4");
			String ucfStepDcVch5 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH5");
			String ucfStepDcVch6 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH6");
			String ucfStepDcVch7 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH7");
			String ucfStepDcVch8 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH8");
			String ucfStepDcVch9 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH9");
			String ucfStepDcVch10 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH10");
			String ucfStepDcVch11 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH11");
			String ucfStepDcVch12 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH12");
			String ucfStepDcVch13 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH13");
			String ucfStepDcVch14 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH14");
			String ucfStepDcVch15 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH15");
			Number ucfStepDcNum1 = (Number) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_NUM1");
			Number ucfStepDcNum2 = (Number) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_NUM2");
			Number ucfStepDcNum3 = (Number) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_NUM3");
			Number ucfStepDcNum4 = (Number) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_NUM4");
			Number ucfStepDcNum5 = (Number) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_NUM5");
			Date ucfStepDcDate1 = (Date) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_DATE1");
			Date ucfStepDcDate2 = (Date) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_DATE2");
			Date ucfStepDcDate3 = (Date) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_DATE3");
			Date ucfStepDcDate4 = (Date) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_DATE4");
			Date ucfStepDcDate5 = (Date) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_DATE5");
			String ucfStepDcFlag1 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_FLAG1");
			String ucfStepDcFlag2 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_FLAG2");
			String ucfStepDcFlag3 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_FLAG3");
			String ucfStepDcFlag4 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_FLAG4");
			String ucfStepDcFlag5 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_FLAG5");
			String ucfStepDcVch2551 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH255_1");
			String ucfStepDcVch2552 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH255_2");
			String ucfStepDcVch2553 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH255_3");
			String ucfStepDcVch40001 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH4000_1");
			String ucfStepDcVch40002 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH4000_2");
			String resultId = (String) stepDataCollectionDescriptionMap.get("RESULT_ID");
			String templateFileId = (String) stepDataCollectionDescriptionMap.get("TEMPLATE_FILE_ID");
			String destinationDataCollectionId = pasteDao.selectNextPasteSequence();
			optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");
			pasteDao.insertStepDataCollection(destinationPlanId, newOperationKey,
					newStepKey[0], newStepUpdateNumber[0], destinationDataCollectionId, destinationReferenceId, 
					stdDataCollectionId, dataCollectionCertificate, dataCollectionTitle,dataCollectionUnitOfMeasurement, 
					displayLineNumber, orientationFlag, crossOrderFlag, optionalFlag, userName, destinationBlockId, variableName,
					visibility, decimalDigit, calcDCFlag,
					ucfStepDcVch1, ucfStepDcVch2, ucfStepDcVch3, ucfStepDcVch4, ucfStepDcVch5, 
					ucfStepDcVch6, ucfStepDcVch7, ucfStepDcVch8, ucfStepDcVch9, ucfStepDcVch10, 
					ucfStepDcVch11, ucfStepDcVch12, ucfStepDcVch13, ucfStepDcVch14, ucfStepDcVch15, 
					ucfStepDcNum1, ucfStepDcNum2, ucfStepDcNum3, ucfStepDcNum4, ucfStepDcNum5, 
					ucfStepDcDate1, ucfStepDcDate2, ucfStepDcDate3, ucfStepDcDate4, ucfStepDcDate5, 
					ucfStepDcFlag1, ucfStepDcFlag2, ucfStepDcFlag3, ucfStepDcFlag4, ucfStepDcFlag5, 
					ucfStepDcVch2551, ucfStepDcVch2552, ucfStepDcVch2553, 
					ucfStepDcVch40001, ucfStepDcVch40002, resultId, templateFileId);
			//Copy limit description to plan
			List stepDataCollectionLimitDescription = pasteDao.selectStepDataCollectionLimitDescription(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, dataCollectionId);
			ListIterator stepDataCollectionLimitDescriptionIterator = stepDataCollectionLimitDescription.listIterator();
			while (stepDataCollectionLimitDescriptionIterator.hasNext()) {
				Map stepDataCollectionLimitMap = (Map) stepDataCollectionLimitDescriptionIterator.next();
				String dataCollectionLimitId = (String) stepDataCollectionLimitMap.get("DAT_COL_LIMIT_ID");
				String upperLimit = (String) stepDataCollectionLimitMap.get("UPPER_LIMIT");
				String lowerLimit = (String) stepDataCollectionLimitMap.get("LOWER_LIMIT");
				String targetValue = (String) stepDataCollectionLimitMap.get("TARGET_VALUE");	
				pasteDao.insertStepDataCollectionLimit(destinationPlanId, newOperationKey,
						newStepKey[0], newStepUpdateNumber[0], destinationDataCollectionId, dataCollectionLimitId, 
						userName, upperLimit, lowerLimit, targetValue);		
			}
			//Copy formula descriptions
			stepDao.copyStepDataCollectionFormulaDescription(destinationPlanId, newOperationKey,
					newStepKey[0], newStepUpdateNumber[0], destinationDataCollectionId,
					sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, dataCollectionId);
			//Copy formula variables
			stepDao.copyStepDataCollectionFormulaVariable(destinationPlanId, newOperationKey,
					newStepKey[0], newStepUpdateNumber[0], destinationDataCollectionId,
					sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, dataCollectionId);
		}
	}
}
