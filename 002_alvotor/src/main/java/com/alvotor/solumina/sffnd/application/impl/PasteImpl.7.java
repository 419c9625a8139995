package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.application.ICDCVariable;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class PasteImpl implements IPaste {
	private IPasteDao pasteDao = null;
	private IStepHelper stepHelper = null;
	private IStepDao stepDao = null;
	private ICDCVariable sfwidCdcVariable = null;
	private IHtReferenceText htReferenceText = null;
	private IOperationDao operationDao = null;

	protected void planDataCollectionToWid( //
		String sourceReferenceID, // Plan Reference Header ID
		String sourcePlanID, // Plan ID
		Number sourceOperationKey, // Source Operation Key
		Number sourceStepKey, // Source Step Key (Single)
		Number sourceStepUpdateNumber, // Source Step Update Number (Single)
		String destinationReferenceID, // Destination Reference Header ID
		String destinationOrderID, // Order ID
		Number destinationOperationKey, // Destination Operation Key
		Number destinationStepKey, // Destination Step Key
		String destinationBlockID) // Destination Block ID
	{
		String userName = ContextUtil.getUsername();
		// Get the operation number, status and alterations for the destination order
		Map operationDescriptionMap = pasteDao.selectOperationDescription(destinationOrderID, destinationOperationKey,
				new Integer(-1));
		String destinationOperationNumber = (String) operationDescriptionMap.get("OPER_NO");
		String destinationOperationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
		String destinationAlterationID = htReferenceText.getAlteration(destinationOrderID, destinationOperationKey);
		String destinationStepNumber = operationDao.selectStepNumber(destinationOrderID, destinationOperationKey,
				destinationStepKey);
		// Get the cross order and orientation flags for the destination order operation
		Map operationFlagMap = operationDao.selectOperationFlags(destinationOrderID, destinationOperationKey,
				NumberUtils.INTEGER_MINUS_ONE);
		String orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
		String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		// Create a list of plan's step data collections and data collection limits for
		// the selected step
		List stepDataCollectionAndLimitDescription = pasteDao.selectStepDataCollectionAndLimitDescription(
				sourceReferenceID, sourcePlanID, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
		ListIterator stepDataCollectionAndLimitIterator = stepDataCollectionAndLimitDescription.listIterator();
		List destinationDataCollectionList = new ArrayList();
		// Loop through the list of step data collections and data collection limits for
		// the selected step
		while (stepDataCollectionAndLimitIterator.hasNext()) {
			Map stepDataCollectionAndLimitMap = (Map) stepDataCollectionAndLimitIterator.next();
			String dataCollectionID = (String) stepDataCollectionAndLimitMap.get("DAT_COL_ID");
			String stdDatacollectionID = (String) stepDataCollectionAndLimitMap.get("STD_DATCOL_ID");
			String dataCollectionCertificate = (String) stepDataCollectionAndLimitMap.get("DAT_COL_CERT");
			String dataCollectionTitle = (String) stepDataCollectionAndLimitMap.get("DAT_COL_TITLE");
			String dataCollectionUnitOfMeasurement = (String) stepDataCollectionAndLimitMap.get("DAT_COL_UOM");
			Number displayLineNumber = (Number) stepDataCollectionAndLimitMap.get("DISPLAY_LINE_NO");
			String optionalFlag = (String) stepDataCollectionAndLimitMap.get("OPTIONAL_FLAG");
			String upperLimit = (String) stepDataCollectionAndLimitMap.get("UPPER_LIMIT");
			String lowerLimit = (String) stepDataCollectionAndLimitMap.get("LOWER_LIMIT");
			String targetValue = (String) stepDataCollectionAndLimitMap.get("TARGET_VALUE");
			String variableName = (String) stepDataCollectionAndLimitMap.get("VARIABLE_NAME");
			String visibility = (String) stepDataCollectionAndLimitMap.get("VISIBILITY");
			Number numberOfDecimalDigits = (Number) stepDataCollectionAndLimitMap.get("NUM_DECIMAL_DIGITS");
			String calculatedDataCollectionFlag = (String) stepDataCollectionAndLimitMap.get("CALC_DC_FLAG");
			String ucfOperDcVch1 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH1");
			String ucfOperDcVch2 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH2");
			String ucfOperDcVch3 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH3");
			String ucfOperDcVch4 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH4");
			String ucfOperDcVch5 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH5");
			String ucfOperDcVch6 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH6");
			String ucfOperDcVch7 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH7");
			String ucfOperDcVch8 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH8");
			String ucfOperDcVch9 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH9");
			String ucfOperDcVch10 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH10");
			String ucfOperDcVch11 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH11");
			String ucfOperDcVch12 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH12");
			String ucfOperDcVch13 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH13");
			String ucfOperDcVch14 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH14");
			String ucfOperDcVch15 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH15");
			Number ucfOperDcNum1 = (Number) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_NUM1");
			Number ucfOperDcNum2 = (Number) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_NUM2");
			Number ucfOperDcNum3 = (Number) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_NUM3");
			Number ucfOperDcNum4 = (Number) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_NUM4");
			Number ucfOperDcNum5 = (Number) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_NUM5");
			Date ucfOperDcDate1 = (Date) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_DATE1");
			Date ucfOperDcDate2 = (Date) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_DATE2");
			Date ucfOperDcDate3 = (Date) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_DATE3");
			Date ucfOperDcDate4 = (Date) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_DATE4");
			Date ucfOperDcDate5 = (Date) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_DATE5");
			String ucfOperDcFlag1 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_FLAG1");
			String ucfOperDcFlag2 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_FLAG2");
			String ucfOperDcFlag3 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_FLAG3");
			String ucfOperDcFlag4 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_FLAG4");
			String ucfOperDcFlag5 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_FLAG5");
			String ucfOperDcVch2551 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH255_1");
			String ucfOperDcVch2552 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH255_2");
			String ucfOperDcVch2553 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH255_3");
			String ucfOperDcVch40001 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH4000_1");
			String ucfOperDcVch40002 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH4000_2");
			String resultId = (String) stepDataCollectionAndLimitMap.get("RESULT_ID");
			String templateFileId = (String) stepDataCollectionAndLimitMap.get("TEMPLATE_FILE_ID");
			// Start to create destination data collection copy
			String destinationDataCollectionID = pasteDao.selectNextPasteSequence();
			optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");
			// Store the new destination data collection id and its template file id in a HashMap
			Map destinationDataCollectionMap = new HashMap();
			destinationDataCollectionMap.put("DAT_COL_ID", destinationDataCollectionID);
			destinationDataCollectionMap.put("TEMPLATE_FILE_ID", templateFileId);
			destinationDataCollectionList.add(destinationDataCollectionMap);
			// Check if the source data collection is using a variable already in the
			// destination package, and if so, ignore the variable name and visibility
			if (StringUtils.isNotEmpty(variableName) && StringUtils.isNotEmpty(visibility)) {
				boolean variableExists = sfwidCdcVariable.checkVariableAlreadyExistInPackage(destinationOrderID,
						variableName, visibility, stdDatacollectionID, true);
				if (variableExists) {
					variableName = null;
					visibility = null;
				}
			}
			// Insert the new data collection copy
			pasteDao.insertOperationDataCollection(destinationOrderID, destinationOperationNumber,
					destinationOperationKey, destinationStepNumber, destinationStepKey, destinationDataCollectionID,
					destinationReferenceID, userName, upperLimit, lowerLimit, targetValue,
					stdDatacollectionID, dataCollectionCertificate, dataCollectionTitle,
					dataCollectionUnitOfMeasurement, destinationAlterationID, new Integer(0),
					destinationBlockID, displayLineNumber, orientationFlag, crossOrderFlag, optionalFlag, variableName,
					visibility, numberOfDecimalDigits, calculatedDataCollectionFlag, ucfOperDcVch1, ucfOperDcVch2,
					ucfOperDcVch3, ucfOperDcVch4, ucfOperDcVch5, ucfOperDcVch6, ucfOperDcVch7, ucfOperDcVch8,
					ucfOperDcVch9, ucfOperDcVch10, ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13, ucfOperDcVch14,
					ucfOperDcVch15, ucfOperDcNum1, ucfOperDcNum2, ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5,
					ucfOperDcDate1, ucfOperDcDate2, ucfOperDcDate3, ucfOperDcDate4, ucfOperDcDate5, ucfOperDcFlag1,
					ucfOperDcFlag2, ucfOperDcFlag3, ucfOperDcFlag4, ucfOperDcFlag5, ucfOperDcVch2551,
					ucfOperDcVch2552, ucfOperDcVch2553, ucfOperDcVch40001, ucfOperDcVch40002, resultId,
					templateFileId);
			// Copy the step data collection's formula description
			pasteDao.copyPlanDataCollectionFormulaDescriptionToOrder( //
				destinationOrderID, destinationOperationKey, destinationStepKey, destinationDataCollectionID,
				destinationAlterationID, new Integer(0), sourcePlanID, sourceOperationKey, sourceStepKey,
				sourceStepUpdateNumber, dataCollectionID);
			// Copy the step data collection's formula variables
			pasteDao.copyPlanDataCollectionFormulaVariableToOrder( //
				destinationOrderID, destinationOperationKey, destinationStepKey, destinationDataCollectionID,
				destinationAlterationID, new Integer(0), sourcePlanID, sourceOperationKey, sourceStepKey,
				sourceStepUpdateNumber, dataCollectionID);
		}
		// Check whether the destination order operation status is PENDING, ACTIVE, or IN QUEUE
		if (SoluminaUtils.stringEquals(destinationOperationStatus, "PENDING")
				|| SoluminaUtils.stringEquals(destinationOperationStatus, "ACTIVE")
				|| SoluminaUtils.stringEquals(destinationOperationStatus, "IN QUEUE")) {
			// Create a list of all the serial numbers for the selected destination order operation
			List serialOperationDescriptionList = pasteDao.selectSerialOperationDescription(destinationOrderID,
					destinationOperationKey, new Integer(-1));
			ListIterator serialOperationDescriptionIterator = serialOperationDescriptionList.listIterator();
			// Loop through all the serial numbers for the selected destination order operation
			while (serialOperationDescriptionIterator.hasNext()) {
				Map serialOperationDescriptionMap = (Map) serialOperationDescriptionIterator.next();
				String lotId = (String) serialOperationDescriptionMap.get("LOT_ID");
				String serialId = (String) serialOperationDescriptionMap.get("SERIAL_ID");
				// Paste each data collection to the selected destination order operation by serial
				// number
				Iterator destinationDataCollectionIter = destinationDataCollectionList.iterator();
				while (destinationDataCollectionIter.hasNext()) {
					Map destinationDataCollectionMap = (Map) destinationDataCollectionIter.next();
					pasteDao.insertSerialOperationDataCollection( //
						destinationOrderID, destinationOperationKey, destinationStepKey, lotId, serialId,
						(String) destinationDataCollectionMap.get("DAT_COL_ID"), NumberUtils.INTEGER_ONE,
						NumberUtils.INTEGER_ONE, userName, "PENDING",
						(String) destinationDataCollectionMap.get("TEMPLATE_FILE_ID"));
				}
			}
		}
	}

	private void planBuyoffToPlan( //
		String sourceReferenceID, // Source Reference ID
		String sourcePlanID, // Source Plan ID
		Number sourceOperationKey, // Source Operation Key
		Number sourceStepKey, // Source Step Key
		Number sourceStepUpdateNumber, // Source Step Update Number
		String destinationReferenceID, // Destination Reference ID
		String destinationPlanID, // Destination Plan ID
		Number destinationPlanVersion, // Destination Plan Version
		Number destinationPlanRevision, // Destination Plan Revision
		Number destinationPlanAlterations, // Destination Plan Alterations
		String destinationOperationNumber, // Destination Operation Number
		String destinationStepNumber, // Destination Step Number
		String destinationBlockID) // Destination Block ID
	{
		Number[] newStepKey = new Number[1];
		Number[] newStepUpdateNumber = new Number[1];
		String userName = ContextUtil.getUsername();
		String destinationBuyoffID = null;
		destinationStepNumber = StringUtils.defaultIfEmpty(destinationStepNumber, "...");
		// Start to create the new destination step from the copy
		Number newOperationKey = stepHelper.startStepUpdate(destinationPlanID, destinationPlanVersion,
				destinationPlanRevision, destinationPlanAlterations, destinationOperationNumber, destinationStepNumber,
				null, newStepKey, newStepUpdateNumber);
		// Retrieve the crossOrderFlag from the destination step operation
		Map operationFlagMap = stepDao.selectOperationFlags(destinationPlanID, newOperationKey);
		String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		// Create a list of plan's step buy offs for the selected step
		List stepBuyoffDescriptionList = pasteDao.selectStepBuyoffDescription(sourceReferenceID, sourcePlanID,
				sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
		ListIterator stepBuyoffDescriptionIterator = stepBuyoffDescriptionList.listIterator();
		// Loop through the list of step buy offs for the selected step
		while (stepBuyoffDescriptionIterator.hasNext()) {
			Map stepBuyoffDescriptionMap = (Map) stepBuyoffDescriptionIterator.next();
			String buyoffType = (String) stepBuyoffDescriptionMap.get("BUYOFF_TYPE");
			String buyoffCertificate = (String) stepBuyoffDescriptionMap.get("BUYOFF_CERT");
			String optionalFlag = (String) stepBuyoffDescriptionMap.get("OPTIONAL_FLAG");
			String ucfStepBuyoffVch1 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH1");
			String ucfStepBuyoffVch2 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH2");
			String ucfStepBuyoffVch3 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH3");
			String ucfStepBuyoffVch4 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH4");
			String ucfStepBuyoffVch5 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH5");
			String ucfStepBuyoffVch6 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH6");
			String ucfStepBuyoffVch7 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH7");
			String ucfStepBuyoffVch8 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH8");
			String ucfStepBuyoffVch9 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH9");
			String ucfStepBuyoffVch10 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH10");
			String ucfStepBuyoffVch11 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH11");
			String ucfStepBuyoffVch12 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH12");
			String ucfStepBuyoffVch13 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH13");
			String ucfStepBuyoffVch14 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH14");
			String ucfStepBuyoffVch15 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH15");
			Number ucfStepBuyoffNum1 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM1");
			Number ucfStepBuyoffNum2 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM2");
			Number ucfStepBuyoffNum3 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM3");
			Number ucfStepBuyoffNum4 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM4");
			Number ucfStepBuyoffNum5 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM5");
			Date ucfStepBuyoffDate1 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE1");
			Date ucfStepBuyoffDate2 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE2");
			Date ucfStepBuyoffDate3 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE3");
			Date ucfStepBuyoffDate4 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE4");
			Date ucfStepBuyoffDate5 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE5");
			String ucfStepBuyoffFlag1 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG1");
			String ucfStepBuyoffFlag2 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG2");
			String ucfStepBuyoffFlag3 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG3");
			String ucfStepBuyoffFlag4 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG4");
			String ucfStepBuyoffFlag5 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG5");
			String ucfStepBuyoffVch2551 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH255_1");
			String ucfStepBuyoffVch2552 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH255_2");
			String ucfStepBuyoffVch2553 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH255_3");
			String ucfStepBuyoffVch40001 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH4000_1");
			String ucfStepBuyoffVch40002 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH4000_2");
			String buyoffTitle = (String) stepBuyoffDescriptionMap.get("BUYOFF_TITLE");
			Number displayLineNo = (Number) stepBuyoffDescriptionMap.get("DISPLAY_LINE_NO");
			// Start to create the new destination step buy off from the copy
			optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");
			destinationBuyoffID = pasteDao.selectNextPasteSequence();
			pasteDao.insertStepBuyoff(destinationPlanID, newOperationKey, newStepKey[0], newStepUpdateNumber[0],
					destinationBuyoffID, userName, buyoffType, "OPEN", buyoffCertificate, crossOrderFlag,
					destinationReferenceID, optionalFlag, destinationBlockID, ucfStepBuyoffVch1, ucfStepBuyoffVch2,
					ucfStepBuyoffVch3, ucfStepBuyoffVch4, ucfStepBuyoffVch5, ucfStepBuyoffVch6, ucfStepBuyoffVch7,
					ucfStepBuyoffVch8, ucfStepBuyoffVch9, ucfStepBuyoffVch10, ucfStepBuyoffVch11, ucfStepBuyoffVch12,
					ucfStepBuyoffVch13, ucfStepBuyoffVch14, ucfStepBuyoffVch15, ucfStepBuyoffNum1, ucfStepBuyoffNum2,
					ucfStepBuyoffNum3, ucfStepBuyoffNum4, ucfStepBuyoffNum5, ucfStepBuyoffDate1, ucfStepBuyoffDate2,
					ucfStepBuyoffDate3, ucfStepBuyoffDate4, ucfStepBuyoffDate5, ucfStepBuyoffFlag1, ucfStepBuyoffFlag2,
					ucfStepBuyoffFlag3, ucfStepBuyoffFlag4, ucfStepBuyoffFlag5, ucfStepBuyoffVch2551,
					ucfStepBuyoffVch2552, ucfStepBuyoffVch2553, ucfStepBuyoffVch40001, ucfStepBuyoffVch40002,
					buyoffTitle, displayLineNo);
		}
	}

}
