package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sfwid.application.ICDCVariable;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Copies data collections, tools and image lists from a source into a destination work
 * instruction, including the serial-level records for open operations.
 */
public class PasteImpl implements IPaste {
	// Logger for this class.
	private Log logger = LogFactory.getLog(PasteImpl.class);
	private IPasteDao pasteDao = null;
	private IMessage message = null;
	private ICDCVariable sfwidCdcVariable = null;
	private IHtReferenceText htReferenceText = null;
	
	/** Operation dao. */
	private IOperationDao operationDao = null;
	
	/** Order dao. */
	private IOrderDao orderDao=null;
	
	/**
	 * Method widDataCollectionToWid.
	 * @param String sourceReferenceId
	 * @param String sourceOrderId
	 * @param Number sourceOperationKey
	 * @param Number sourceStepKey
	 * @param String destinationReferenceId
	 * @param String destinationOrderId
	 * @param Number destinationOperationKey
	 * @param Number destinationStepKey
	 * @param String destinationBlockId
	 */
	protected void widDataCollectionToWid(
		   String sourceReferenceId,
		   String sourceOrderId,
		   Number sourceOperationKey,
		   Number sourceStepKey,
		   String destinationReferenceId,
		   String destinationOrderId,
		   Number destinationOperationKey,
		   Number destinationStepKey,
		   String destinationBlockId)
	{
		String optionalFlag;
		String serialId;
		String lotId;
		String destinationOperationStatus;
		String stdDataCollectionId;
		String dataCollectionCertificate;
		String dataCollectionTitle;
		String dataCollectionUnitOfMeasurement;
		String upperLimit;
		String lowerLimit;
		String targetValue;
		String variableName;
		String visibility;
		Number numberOfDecimalDigits;
		String calculatedDataCollectionFlag;
		String ucfOperDcVch1;
		String ucfOperDcVch2;
		String ucfOperDcVch3;
		String ucfOperDcVch4;
		String ucfOperDcVch5;
		String ucfOperDcVch6;
		String ucfOperDcVch7;
		String ucfOperDcVch8;
		String ucfOperDcVch9;
		String ucfOperDcVch10;
		String ucfOperDcVch11;
		String ucfOperDcVch12;
		String ucfOperDcVch13;
		String ucfOperDcVch14;
		String ucfOperDcVch15;
		Number ucfOperDcNum1;
		Number ucfOperDcNum2;
		Number ucfOperDcNum3;
		Number ucfOperDcNum4;
		Number ucfOperDcNum5;
		Date ucfOperDcDate1;
		Date ucfOperDcDate2;
		Date ucfOperDcDate3;
		Date ucfOperDcDate4;
		Date ucfOperDcDate5;
		String ucfOperDcFlag1;
		String ucfOperDcFlag2;
		String ucfOperDcFlag3;
		String ucfOperDcFlag4;
		String ucfOperDcFlag5;
		String ucfOperDcVch2551;
		String ucfOperDcVch2552;
		String ucfOperDcVch2553;
		String ucfOperDcVch40001;
		String ucfOperDcVch40002;
		String resultId;
		String templateFileId;
		String userName = ContextUtil.getUsername();
		
		Map operationDescriptionMap = pasteDao.selectOperationDescription(
				destinationOrderId,
				destinationOperationKey, new Integer(-1));
		String destinationOperationNumber= (String) operationDescriptionMap.get("OPER_NO");
		destinationOperationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
		String destinationAlterationId = htReferenceText.getAlteration(destinationOrderId, destinationOperationKey);
		String destinationStepNumber = operationDao.selectStepNumber(destinationOrderId, destinationOperationKey, destinationStepKey);
		Map operationFlagMap = operationDao.selectOperationFlags(destinationOrderId, destinationOperationKey, NumberUtils.INTEGER_MINUS_ONE);
		String orientationFlag= (String) operationFlagMap.get("ORIENTATION_FLAG");
		String crossOrderFlag= (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		List operationDataCollectionDescriptionList = pasteDao.selectOperationDataCollectionDescription(
				sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey);
		ListIterator operationDataCollectionIterator = operationDataCollectionDescriptionList.listIterator();
		List destinationDataCollectionList = new ArrayList();
		Map destinationDataCollectionMap;
		String dataCollectionId;
		String destinationDataCollectionId;
		while (operationDataCollectionIterator.hasNext()) {
			Map serialOperationDescriptionMap = (Map) operationDataCollectionIterator.next();
			dataCollectionId = (String) serialOperationDescriptionMap.get("DAT_COL_ID");
			stdDataCollectionId = (String) serialOperationDescriptionMap.get("STD_DATCOL_ID");
			dataCollectionCertificate = (String) serialOperationDescriptionMap.get("DAT_COL_CERT");
			dataCollectionTitle = (String) serialOperationDescriptionMap.get("DAT_COL_TITLE");
			dataCollectionUnitOfMeasurement = (String) serialOperationDescriptionMap.get("DAT_COL_UOM");
			upperLimit = (String) serialOperationDescriptionMap.get("UPPER_LIMIT");
			lowerLimit = (String) serialOperationDescriptionMap.get("LOWER_LIMIT");
			targetValue = (String) serialOperationDescriptionMap.get("TARGET_VALUE");
			Number displayLineNumber = (Number) serialOperationDescriptionMap.get("DISPLAY_LINE_NO");
			optionalFlag = (String) serialOperationDescriptionMap.get("OPTIONAL_FLAG");
			variableName= (String) serialOperationDescriptionMap.get("VARIABLE_NAME");
			visibility = (String) serialOperationDescriptionMap.get("VISIBILITY");
			numberOfDecimalDigits = (Number) serialOperationDescriptionMap.get("NUM_DECIMAL_DIGITS");
			calculatedDataCollectionFlag = (String) serialOperationDescriptionMap
					.get("CALC_DC_FLAG");
			ucfOperDcVch1 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH1");
			ucfOperDcVch2 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH2");
			ucfOperDcVch3 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH3");
			ucfOperDcVch4 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH4");
			ucfOperDcVch5 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH5");
			ucfOperDcVch6 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH6");
			ucfOperDcVch7 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH7");
			ucfOperDcVch8 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH8");
			ucfOperDcVch9 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH9");
			ucfOperDcVch10 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH10");
			ucfOperDcVch11 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH11");
			ucfOperDcVch12 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH12");
			ucfOperDcVch13 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH13");
			ucfOperDcVch14 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH14");
			ucfOperDcVch15 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH15");
			ucfOperDcNum1 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM1");
			ucfOperDcNum2 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM2");
			ucfOperDcNum3 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM3");
			ucfOperDcNum4 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM4");
			ucfOperDcNum5 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM5");
			ucfOperDcDate1 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE1");
			ucfOperDcDate2 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE2");
			ucfOperDcDate3 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE3");
			ucfOperDcDate4 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE4");
			ucfOperDcDate5 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE5");
			ucfOperDcFlag1 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG1");
			ucfOperDcFlag2 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG2");
			ucfOperDcFlag3 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG3");
			ucfOperDcFlag4 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG4");
			ucfOperDcFlag5 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG5");
			ucfOperDcVch2551 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH255_1");
			ucfOperDcVch2552 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH255_2");
			ucfOperDcVch2553 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH255_3");
			ucfOperDcVch40001 = (String) serialOperationDescriptionMap
					.get("UCF_OPER_DC_VCH4000_1");
			ucfOperDcVch40002 = (String) serialOperationDescriptionMap
					.get("UCF_OPER_DC_VCH4000_2");
			resultId = (String) serialOperationDescriptionMap.get("RESULT_ID");
			templateFileId = (String) serialOperationDescriptionMap
					.get("TEMPLATE_FILE_ID");
			destinationDataCollectionId = pasteDao.selectNextPasteSequence();
			optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");
			// result id and template file id are copied along with the data collection

			destinationDataCollectionMap = new HashMap();
			destinationDataCollectionMap.put("DAT_COL_ID", destinationDataCollectionId);
			destinationDataCollectionMap.put("TEMPLATE_FILE_ID", templateFileId);
			destinationDataCollectionList.add(destinationDataCollectionMap);
			// Drop the variable name and visibility when the variable already exists in the package
			if(StringUtils.isNotEmpty(variableName) && StringUtils.isNotEmpty(visibility)) {
				boolean variableExists = sfwidCdcVariable.checkVariableAlreadyExistInPackage(sourceOrderId, 
	    			variableName, visibility, stdDataCollectionId, true);
				if(variableExists) {
					variableName = null;
	    			visibility = null;
	    		}	
			}
			pasteDao.insertOperationDataCollection(
					destinationOrderId,
					destinationOperationNumber,
					destinationOperationKey,
					destinationStepNumber,
					destinationStepKey,
					destinationDataCollectionId,
					destinationReferenceId,
					userName,
					upperLimit,
					lowerLimit,
					targetValue,
					stdDataCollectionId,
					dataCollectionCertificate,
					dataCollectionTitle,
					dataCollectionUnitOfMeasurement,
					destinationAlterationId,
					NumberUtils.INTEGER_ZERO,
					destinationBlockId,
					displayLineNumber,
					orientationFlag,
					crossOrderFlag,
					optionalFlag,
					variableName,
					visibility,
					numberOfDecimalDigits,
					calculatedDataCollectionFlag,
					ucfOperDcVch1,
					ucfOperDcVch2,
					ucfOperDcVch3,
					ucfOperDcVch4,
					ucfOperDcVch5,
					ucfOperDcVch6,
					ucfOperDcVch7,
					ucfOperDcVch8,
					ucfOperDcVch9,
					ucfOperDcVch10,
					ucfOperDcVch11,
					ucfOperDcVch12,
					ucfOperDcVch13,
					ucfOperDcVch14,
					ucfOperDcVch15,
					ucfOperDcNum1,
					ucfOperDcNum2,
					ucfOperDcNum3,
					ucfOperDcNum4,
					ucfOperDcNum5,
					ucfOperDcDate1,
					ucfOperDcDate2,
					ucfOperDcDate3,
					ucfOperDcDate4,
					ucfOperDcDate5,
					ucfOperDcFlag1,
					ucfOperDcFlag2,
					ucfOperDcFlag3,
					ucfOperDcFlag4,
					ucfOperDcFlag5,
					ucfOperDcVch2551,
					ucfOperDcVch2552,
					ucfOperDcVch2553,
					ucfOperDcVch40001,
					ucfOperDcVch40002,
					resultId,
					templateFileId
					);
					pasteDao.copyOrderDataCollectionFormulaDescriptionToOrder(
					destinationOrderId,
					destinationOperationKey,
					destinationStepKey,
					destinationDataCollectionId,
					destinationAlterationId,
					NumberUtils.INTEGER_ZERO,
					sourceOrderId,
					sourceOperationKey,
					sourceStepKey,
					dataCollectionId);
					pasteDao.copyOrderDataCollectionFormulaVariableToOrder(
					destinationOrderId,
					destinationOperationKey,
					destinationStepKey,
					destinationDataCollectionId,
					destinationAlterationId,
					NumberUtils.INTEGER_ZERO,
					sourceOrderId,
					sourceOperationKey,
					sourceStepKey,
					dataCollectionId);
		}
		if (SoluminaUtils.stringEquals(destinationOperationStatus, "PENDING")
				|| SoluminaUtils.stringEquals(destinationOperationStatus,
						"ACTIVE")
				|| SoluminaUtils.stringEquals(destinationOperationStatus,
						"IN QUEUE")) {
			List serialOperationDescriptionList = pasteDao.selectSerialOperationDescription(
					destinationOrderId, destinationOperationKey, new Integer(-1));
			ListIterator serialOperationDescriptionIterator =
				serialOperationDescriptionList.listIterator();
			while (serialOperationDescriptionIterator.hasNext()) {
				Map serialOperationDescriptionMap = (Map) serialOperationDescriptionIterator.next();
				lotId = (String) serialOperationDescriptionMap.get("LOT_ID");
				serialId = (String) serialOperationDescriptionMap.get("SERIAL_ID");
				Iterator destinationDataCollectionIter =
					destinationDataCollectionList.iterator();
				while (destinationDataCollectionIter.hasNext()) {
					destinationDataCollectionMap = (Map) destinationDataCollectionIter.next();
					pasteDao.insertSerialOperationDataCollection(
							destinationOrderId, destinationOperationKey, destinationStepKey, lotId,
							serialId, (String) destinationDataCollectionMap.get("DAT_COL_ID"),
							NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ONE,
							userName, "PENDING",
							(String)destinationDataCollectionMap.get("TEMPLATE_FILE_ID"));
				}
			}
		}
	}

	/**
	 * Method widToolToWid.
	 * @param String sourceReferenceId
	 * @param String sourceOrderId
	 * @param Number sourceOperationKey
	 * @param Number sourceStepKey
	 * @param String destinationReferenceId
	 * @param String destinationOrderId
	 * @param Number destinationOperationKey
	 * @param Number destinationStepKey
	 * @param String destinationBlockId
	 */
	protected void widToolToWid(
		String sourceReferenceId,
		String sourceOrderId,
		Number sourceOperationKey,
		Number sourceStepKey,
		String destinationReferenceId,
		String destinationOrderId,
		Number destinationOperationKey,
		Number destinationStepKey,
		String destinationBlockId)
	{
		String destinationAlterationId;
		String destinationStepNumber;
		String userName = ContextUtil.getUsername();
		Map operationDescriptionMap = pasteDao.selectOperationDescription(destinationOrderId, destinationOperationKey, new Integer(-1));
		String destinationOperationNumber = (String) operationDescriptionMap.get("OPER_NO");
		String destinationOperationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
		destinationAlterationId = htReferenceText.getAlteration(destinationOrderId, destinationOperationKey);
		destinationStepNumber = operationDao.selectStepNumber(destinationOrderId, destinationOperationKey, destinationStepKey);
		Map operationFlagMap = operationDao.selectOperationFlags(destinationOrderId, destinationOperationKey, NumberUtils.INTEGER_MINUS_ONE);
		String orientationFlag= (String) operationFlagMap.get("ORIENTATION_FLAG");
		String crossOrderFlag= (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		boolean sameMBomChgBomNoexists=orderDao.selectSameMBomExists(sourceOrderId,destinationOrderId);
		try{
			pasteDao.copyToolsWidToWid(
				destinationOrderId,
				destinationOperationKey,
				destinationStepKey,
				destinationAlterationId,
				NumberUtils.INTEGER_ZERO,
				userName,
				destinationOperationNumber,
				destinationStepNumber,
				destinationReferenceId,
				destinationBlockId,
				"Y",
				sourceReferenceId,
				sourceOrderId,
				sourceOperationKey,
				sourceStepKey,
				orientationFlag,
				crossOrderFlag,
				sameMBomChgBomNoexists);
		}catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_64C1FE11D4A34D818A15E6E3B9D6332D");		}
	
		Map orderInfoMap = orderDao.selectOrderDetails(destinationOrderId);
		String destinationBuildItemNo = (String) orderInfoMap.get("PART_NO");
		String destinationBuildItemChg = (String) orderInfoMap.get("PART_CHG");
		String destinationBuildItemId = (String) orderInfoMap.get("ITEM_ID");
		boolean isCopiedPartBuildItem=operationDao.isToolExistInOrdersParticularGrid(
				destinationOrderId,
				destinationBuildItemNo,
				destinationBuildItemChg,
				destinationOperationKey,
				destinationStepKey,
				destinationReferenceId);
		if(isCopiedPartBuildItem){
			message.raiseError("MFI_4178BA5D84EA408BB3A63D2F0B66286D");
		}
		
		if (SoluminaUtils.stringEquals(destinationOperationStatus, "PENDING")
				|| SoluminaUtils.stringEquals(destinationOperationStatus,
						"ACTIVE")
				|| SoluminaUtils.stringEquals(destinationOperationStatus,
						"IN QUEUE")) {
			List selectSerialOperationList = pasteDao.selectSerialOperationDescription(
					destinationOrderId, destinationOperationKey, new Integer(-1));
			ListIterator serialOperationDescriptionIterator =
				selectSerialOperationList.listIterator();
			Map serialOperationDescriptionMap;
			List selectToolsList = pasteDao.selectToolsInfo(
					destinationReferenceId, destinationOrderId,
					destinationOperationKey, destinationStepKey);
			Iterator tools;
			Map tool;
			String lotId;
			String serialId;
			while (serialOperationDescriptionIterator.hasNext()) {
				serialOperationDescriptionMap = (Map) serialOperationDescriptionIterator.next();
				tools = selectToolsList.iterator();
				lotId = (String) serialOperationDescriptionMap.get("LOT_ID");
				serialId = (String) serialOperationDescriptionMap.get("SERIAL_ID");
				while (tools.hasNext()) {
					tool = (Map) tools.next();
					pasteDao.insertSerialOperationTool(destinationOrderId,
							destinationOperationKey, destinationStepKey, lotId, serialId,
							(String) tool.get("TOOL_NO"), (String) tool.get("TOOL_CHG"),
							userName, (Number) tool.get("QTY"), "PENDING",
							NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ONE,
							(String) tool.get("TOOL_ID"));
				}
			}
		}
	}

	/**
	 * @param String sourceReferenceId
	 * @param String sourceOrderId
	 * @param Number sourceOperationKey
	 * @param Number sourceStepKey
	 * @param String destinationReferenceId
	 * @param String destinationOrderId
	 * @param Number destinationOperationKey
	 * @param Number destinationStepKey
	 * @param String destinationBlockId
	 * @param boolean isSameMBomExists
	 */
	protected void widImageListToWid(
		String sourceReferenceId,
		String sourceOrderId,
		Number sourceOperationKey,
		Number sourceStepKey,
		String destinationReferenceId,
		String destinationOrderId,
		Number destinationOperationKey,
		Number destinationStepKey,
		String destinationBlockId,boolean isSameMBomExists)
	{
		String destinationAlterationId;
		destinationAlterationId = htReferenceText.getAlteration(destinationOrderId, destinationOperationKey);
		try
		{
			
			pasteDao.copyImageListWidToWid(
				destinationOrderId,
				destinationOperationKey,
				destinationStepKey,
				ContextUtil.getUsername(),
				destinationReferenceId,
				destinationAlterationId,
				NumberUtils.INTEGER_ZERO,
				destinationBlockId,
				sourceReferenceId,
				sourceOrderId,
				sourceOperationKey,
				sourceStepKey,
				isSameMBomExists);
		}
		catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		}
		catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(),e);
		}
	}

	/**
	 * @param String sourceReferenceId
	 * @param String sourceOrderId
	 * @param String destinationReferenceId
	 * @param String destinationOrderId
	 * @param String destinationBlockId
	 * @param Number srcOperationKey
	 * @param Number srcStepKey
	 * @param String destinationTextType
	 * @param boolean isSameMBomExists
	 */
	private void widTextImageListToWidText(
		String sourceReferenceId,
		String sourceOrderId,
		String destinationReferenceId,
		String destinationOrderId,
		String destinationBlockId,
		Number srcOperationKey,
		Number srcStepKey,
		String destinationTextType,
		boolean isSameMBomExists)
	{
		String destinationAlterationId = htReferenceText.getAlteration(destinationOrderId, null);
		try {
			pasteDao.copyImageListWidTextToWidText(
				destinationOrderId,
				ContextUtil.getUsername(),
				destinationReferenceId,
				destinationAlterationId,
				NumberUtils.INTEGER_ZERO,
				destinationBlockId,
				sourceReferenceId,
				sourceOrderId,
				srcOperationKey,
				srcStepKey,
				destinationTextType,
				isSameMBomExists);
		}
		catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		}
		catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
	}

}
