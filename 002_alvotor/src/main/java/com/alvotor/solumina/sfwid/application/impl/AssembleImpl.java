package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfpl.application.ICompareTool;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyAssembleText;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.IGroupJobDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IStandardOperationDao;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class AssembleImpl implements IAssemble
{
	private static final String DISCREPANCY_ILLUSTRATION_LIST_UDV = "MFI_B79BA871B0DF4D4CB71FC8510C48D563";
	private static final String ORDER_OPER_STANDARD_TEXT_SUBSTITUTE_TEXT_ALTLOG_UDV ="MFI_E7AF1A9DCF2D43D6841AEB47DDBA0D49";

	private static final String ORDER_OPER_ILLUSTRATION_LIST_ALTLOG_UDV = "MFI_50100772C1DF43F3BA9EA9F260538648";
	private static final String ORDER_OPER_BUYOFF_EMB_ALTLOG_UDV = "MFI_F78535E476B6463DA5D047FADA601800";
	private static final String ORDER_TOOL_EMBED_ALTLOG_UDV = "MFI_C0DB6B0DE9D5496EBCB5D28565D13781";
	private static final String ORDER_OPER_PART_IMBED_ALTLOG_UDV = "MFI_3C6CD541302342C88C56C8E4A07BDAFC";
	private static final String ORDER_OPER_DATCOL_ALTRO_ALTLOG_UDV= "MFI_72EF0FBD06864F68AFF2BB2B67CEF68B";
	
	private static final String ORDER_OPER_DATCOL_ALT_RO_UDV="MFI_D2ACD7AEC75E4CEFBB3DD725C617389A";
	private static final String ORDER_TOOL_DISC_EMBED_UDV="MFI_5203A09C5BBE48ECE0440003BA041A64";
	private static final String DISP_BLOCK_PART_UDV="MFI_5204EA26C66E24D0E0440003BA041A64"; 

	private static final String ORDER_OPERATION_ILLUSTRATION_ALTERNATE_UDV = "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2";
	private static final String PLAN_ILLUSTRATION_UDV = "MFI_B5AADED3AC164051B5A40B9249045E42";
	private static final String PLAN_PART_UDV = "OB1_100085";
	private static final String ORDER_OPERATION_TOOL_ALTERNATE_UDV = "MFI_1002548";
	private static final String PLAN_TOOL_UDV = "OB1_100084";
	private static final String ORDER_OPERATION_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV = "MFI_2010713";
	
	private static final String OPER_PLAN_INSTR = "Operation Planning Instructions";
	private static final String OPER_INSP_INSTR = "Operation Inspection Instructions"; 
	private static final String STEP_PLAN_INSTR = "Step Planning Instructions";
	private static final String STEP_INSP_INSTR = "Step Inspection Instructions";
	private static final String STANDARD_TEXT_KEY = "<UT=\"Embed(StdTextGetStdText(OBJECT_ID=";
	private static final String STD_TEXT_KEY = "<UT=\"Embed(Reference Text(";
	private static final String STD_TEXT_END_EMBED = "<UT=\"EndEmbed\">";
	private static final String RTF_CONTROL_KEY = "<UT=\"RtfEditControl(Text=";
	
	
	public static final String ORDER_OPERATION_BUYOFF_ALTERNATE_UDV = "MFI_1002728";
	public static final String ORDER_OPERATION_PART_ALTERNATE_UDV = "MFI_1002608";
	public static final String PLAN_OPERATION_BUYOFF_UDV = "MF1_1000529";
	public static final String PLAN_STEP_BUYOFF_UDV = "MF1_1000039";
	public static final String PLAN_OPERATION_DATA_COLLECTION_UDV = "MF1_1000540";
	public static final String ORDER_OPERATION_DATA_COLLECTION_ALTERNATE_UDV = "MFI_1002729";
	public static final String PLAN_STEP_DATA_COLLECTION_UDV = "MF1_1000058";
	private static final String STANDARD_TEXT_SUBSTITUTION_VARIABLE_UDV="MFI_7579";
		private static final String FROM_ORDER = "FROM_ORDER";
	private IAssembleDao assembleDao = null;
	private IOrderDetails orderDetails = null;
	private IWrapUtils wrapUtils = null;
	private IAlteration alteration = null;
	private IParameters parameters = null;
	private IOperationDao operationDao = null;
	private IOrder order = null;
	private IOrderDao orderDao = null;
	protected IParse parse = null;
	private ICompareToolDao compareToolDao = null;
	private IAssembleTextDao assembleTextDao = null;
	private ILotDao lotDao = null;
	private IOperation operation = null;
	@Reference
	private IGlobalConfigurationDao globalConfigurationsDao = null;
	private IMessage message = null;
	private IEvent event = null;
	private IHtReferenceText htReferenceText = null;
	private ILienDao lienDao = null;
	private ICompareTool compareTool = null;
	private IStandardTextDao standardTextDao = null;
	@Reference
	private IStandardOperationDao standardOperationDao = null;
	@Reference
	private IGroupJobDao groupJobDao = null;
	@Reference
	private IDiscrepancyAssembleText discrepancyAssembleText = null;
	@Reference
	private ITask task = null;
	
	
	/**
	 * Per-call state for one assembly. A new instance is built for each assembleText call, so
	 * nothing is shared between calls.
	 */
	class _variables {

		String generalOrderId 				= "";
		String generalOperationNumber 		= "";
		String generalStepNumber 			= "";
		String generalEditMode 				= "";
		String generalTemporaryMarker 		= "";
		String generalStandardMarker 		= "";
		String orderNumber 					= "";
		String alterationId 				= "";
		String control 						= "";
		String alterationStatus 			= "";
		String orderStatus 					= "";
		String operationStatus 				= "";
		String operationTitle 				= "";
		String generalEditOperationPlanFlag = "N";
		String operationOptionalFlag		= "N";
		String generalEditOrderPlanFlag 	= ""; // Sets dynamically based on context
		String generalEditOperationQaFlag 	= ""; // Sets dynamically based on context
		String generalEditStepPlanFlag 		= ""; // Sets dynamically based on context
		String generalEditStepQaFlag 		= ""; // Sets dynamically based on context
		String includeFlag 					= ""; // Sets dynamically based on context
		Number generalOperationKey			= null;
		Number generalStepKey				= null;
		StringBuffer outputText				= new StringBuffer();
		boolean mroFlag						= false;
		String alterationType				= "";
		String blockType					= null;
		String planTitle					= "";
		String currentNavLevelFieldName		= null;
		String operationOverlapFlag			= null;
		String unitProcessing               = null;
		String calledFrom					= "";     // To know from where assemble() has  been called 
		String completeAltId				= "";   // For alt log  UIDs
		
		/**
		 * True only when the edit mode starts with "EDIT", compared without regard to case. A null
		 * mode counts as not editing.
		 */
		public boolean isEditMode() {
			if (generalEditMode != null&& generalEditMode.toUpperCase().startsWith("EDIT")) {
				return true;
			}
			return false;
		}
		
		/**
		 * Header blocks get a "HEADER_" prefix, so "X" becomes "HEADER_X". All other block types,
		 * including null, keep the type unchanged.
		 */
		public String getTextType(String textType){
			if(isBlockHeader()){
				return "HEADER_"+textType;
			}
			return textType; 
		}
		
		public boolean isBlockHeader(){
			return SoluminaUtils.stringEquals(blockType, "HEADER");
			
		}
		
		Number toAlterationRev 				= null;
		String toAlterationId 				= null;
		String groupJobNo					= null;
		boolean timeElapsed 				= false;
		String migratedTo 					= null;
		/**
		 * Read from global configuration each time an instance is created, which means once per
		 * assembly call.
		 */
		String readAknowledgeEnable 		= globalConfigurationsDao.selectParameterValue("FOUNDATION", "READ_ACKNOWLEDGE_ENABLE");
	}
	protected final Log logger = LogFactory.getLog(AssembleImpl.class);
	
	/**
	 * Description Retrieves order information and assembles the text.
	 * 
	 * @param orderLevel
	 * @param orderId
	 * @param operationNumber
	 * @param operationKey
	 * @param stepNumber
	 * @param stepKey
	 * @param editMode
	 * @return String assembledString
	 */
	public String assembleText(String orderLevel, String orderId, String operationNumber,
			Number operationKey, String stepNumber, Number stepKey, String editMode) {
		// Passes a null block type to the next overload.
		return assembleText(orderLevel, orderId, operationNumber, operationKey, 
				stepNumber, stepKey, editMode, null);
	}
	
	/**
	 * This method is overloded by adding another parameter block type header or footer
	 */
	public String assembleText(String orderLevel, String orderId, String operationNumber,
			Number operationKey, String stepNumber, Number stepKey, String editMode, String blockType) {
		// Passes a null currentNavLevelFieldName to the next overload.
		return assembleText(orderLevel, orderId, operationNumber, operationKey, 
				stepNumber, stepKey, editMode, blockType, null);
	}
	
	/**
	 * This method is overloaded by adding another parameter currentNavLevelFieldName 
	 */
	public String assembleText(String orderLevel, String orderId, String operationNumber, 
			Number operationKey, String stepNumber, Number stepKey, String editMode, 
			String blockType, String currentNavLevelFieldName) {
		// Passes null calledFrom, completeAltId and groupJobNo, so the operation lookups use their
		// non-alteration-log queries.
		return assembleText(orderLevel, orderId, operationNumber, operationKey, 
				stepNumber, stepKey, editMode, blockType, currentNavLevelFieldName,null,null,null);
	}
	
	/**
	 * Builds a fresh _variables holder for each call, fills it from the order and, for operation
	 * or step levels, from operation details, then assembles text for the requested level. An
	 * unknown orderLevel returns "".
	 */
	@Override
	public String assembleText(String orderLevel, String orderId, String operationNumber, Number operationKey,
			String stepNumber, Number stepKey, String editMode, String blockType, String currentNavLevelFieldName,
			String calledFrom, String completeAltId,String groupJobNo) {
	
		_variables v = new _variables();
		v.generalOrderId 			= orderId;
		v.generalOperationNumber 	= operationNumber;
		v.generalStepNumber 		= stepNumber;
		v.generalOperationKey 		= operationKey;
		v.generalStepKey 			= stepKey;
		v.generalEditMode 			= StringUtils.upperCase(editMode);
		v.outputText 				= new StringBuffer();
		v.blockType 				= blockType;
		v.currentNavLevelFieldName 	= currentNavLevelFieldName;
		v.calledFrom 				= calledFrom;
		v.completeAltId  			= completeAltId;
		v.groupJobNo  				= groupJobNo;
		
		// The lookups below index into this map without a null check, so the map is expected to
		// exist for every orderId passed in.
		Map orderDescriptionMap = orderDao.selectOrderDetails(v.generalOrderId);
		v.alterationId 			= (String) orderDescriptionMap.get("ALT_ID");
		v.alterationStatus 		= (String) orderDescriptionMap.get("ALT_STATUS");
		v.orderStatus 			= (String) orderDescriptionMap.get("ORDER_STATUS");
		v.operationOverlapFlag  = (String) orderDescriptionMap.get("OPERATION_OVERLAP_FLAG");
		v.migratedTo 			= (String) orderDescriptionMap.get("MIGRATED_TO");
		v.orderNumber 			= wrapUtils.wrapValue((String) orderDescriptionMap.get("ORDER_NO"));
		v.planTitle 			= (String) orderDescriptionMap.get("PLAN_TITLE");
		v.alterationType 		= alteration.getType(v.generalOrderId);
		String instructionBandsExpanded = getInstructionBandsStatusToExpandCollapseBands();

		if(SoluminaUtils.stringEquals(orderLevel,"OPER_NO") || SoluminaUtils.stringEquals(orderLevel,"STEP_NO"))
		{
			// For operation-type alterations, the alteration status is taken from the operation
			// row and replaces the order-level value read above.
			if(SoluminaUtils.stringEquals(v.alterationType, StringUtils.upperCase("Operation")))
			{
				try
				{
					Map operationDescription = assembleDao.selectOperationInformation(orderId,
							operationKey,NumberUtils.INTEGER_MINUS_ONE);
					v.operationStatus 		= (String) operationDescription.get("OPER_STATUS");
					v.operationTitle 		= (String) operationDescription.get("TITLE");
					v.alterationStatus 		= (String) operationDescription.get("ALT_STATUS");
					v.unitProcessing 		= (String) operationDescription.get("UNIT_PROCESSING");
					v.operationOptionalFlag = (String) operationDescription.get("OPER_OPT_FLAG");
				}
				catch(EmptyResultDataAccessException exception)
				{
					logger.debug(exception.getMessage(),exception);
				}
			}
			else
			{
				try
				{
					Map operationDescription = null;
					// A non-empty completeAltId switches the lookup to the alteration-log variant
					// keyed by that id.
					if(StringUtils.isEmpty(v.completeAltId)){
						operationDescription = assembleDao.selectOperationInformationWithoutAltStatus(orderId,
								operationKey,NumberUtils.INTEGER_MINUS_ONE);
						
					}else{
						operationDescription = assembleDao.selectOperationInformationWithoutAltStatusAltLog(orderId,
								operationKey,NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
					}
					v.operationStatus 		= (String) operationDescription.get("OPER_STATUS");
					v.operationTitle 		= (String) operationDescription.get("TITLE");
				    v.unitProcessing 		= (String) operationDescription.get("UNIT_PROCESSING"); 
				    v.operationOptionalFlag = (String) operationDescription.get("OPER_OPT_FLAG");
				}
				catch(EmptyResultDataAccessException exception)
				{
					logger.debug(exception.getMessage(),exception);
				}
			}
		}
		
		v.control 	= orderDetails.orderControl(v.generalOrderId);
		String isMro = orderDetails.isMRO(v.generalOrderId);
		if (SoluminaUtils.stringEquals(isMro, "Y")) {
			v.mroFlag = true;
		} else {
			v.mroFlag = false;
		}
		
		// The included flag is read only for MRO orders at operation level. Everywhere else
		// includeFlag stays "".
		if(v.mroFlag && SoluminaUtils.stringEquals(orderLevel, StringUtils.upperCase("OPER_NO"))){
			if(StringUtils.isEmpty(v.completeAltId)){
				v.includeFlag = assembleDao.selectIncludedFlag(v.generalOrderId , v.generalOperationKey,NumberUtils.INTEGER_MINUS_ONE);
			}else{
				v.includeFlag = assembleDao.selectIncludedFlagAltLog(v.generalOrderId , v.generalOperationKey,NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
			}
			
		}
		
		// When called from "Group", the order level produces no text.
		if (SoluminaUtils.stringEquals(orderLevel, "ORDER_NO") && !SoluminaUtils.stringEquals(calledFrom, "Group")) {
			assembleOrder(v,instructionBandsExpanded);
		} else if(SoluminaUtils.stringEquals(orderLevel, "OPER_NO")){
			assembleOperation(v,instructionBandsExpanded);
		} else if (SoluminaUtils.stringEquals(orderLevel, "STEP_NO")) {
			assembleStep(v,instructionBandsExpanded);
		}

		return v.outputText.toString();
	
	}
	
	protected String getNextStandardTextObjectId(String text) {
		int lastIndexOfText = text.lastIndexOf("@TEXT=");
		int startObjectId =  text.indexOf(STANDARD_TEXT_KEY);
		if(lastIndexOfText != -1){
			// Searching only after the last "@TEXT=" skips embeds that are already expanded. This
			// relies on embeds being filled in from left to right.
			startObjectId =  text.indexOf(STANDARD_TEXT_KEY,lastIndexOfText);
		}
		if(startObjectId != -1) {
			startObjectId = startObjectId + STANDARD_TEXT_KEY.length();
			// The id runs from just after the key up to the next comma. For example,
			// "<UT=\"Embed(StdTextGetStdText(OBJECT_ID=42,...))\">" gives "42".
			int endObjectId = StringUtils.indexOf(text, ",", startObjectId);
			if(endObjectId != -1) {
				String objectId = StringUtils.substring(text, startObjectId, endObjectId);
				return objectId;
			}
			
		}
		return "";
	}
	
	protected String replaceStandardText(String text,String objectId,String string) {
		if(!StringUtils.isEmpty(string)){
			// getBytes() uses the platform default charset, so the hex for non-ASCII text depends
			// on the JVM setting.
			string =  new String(Hex.encodeHex(string.getBytes()));
		}else{
			string="";
		}
		text = StringUtils.defaultString(text);
		int lastIndexOfText = text.lastIndexOf("@TEXT=");
		int start = StringUtils.indexOf(text,STANDARD_TEXT_KEY+objectId);
		if(lastIndexOfText != -1){
			// The search starts after the last "@TEXT=" so the embed picked is the same one that
			// getNextStandardTextObjectId returned.
			start = StringUtils.indexOf(text,STANDARD_TEXT_KEY+objectId,lastIndexOfText);
		}
		// If start is -1, this search begins at index 0. The check below still skips the insert,
		// because it needs both start and end to be found.
		int end = StringUtils.indexOf(text,"))\">",start);
		if(logger.isDebugEnabled()){
			logger.debug("object id  "+objectId);
			logger.debug("Text "+text);
			logger.debug(" standard text replacement start "+start+"   End "+end);
		}
		if(start > - 1 && end > -1){
			text = StringUtils.substring(text,0,end)+",@TEXT="+string+StringUtils.substring(text,end,text.length());
		}
		return text;
	}
	
	protected String replaceAllStandardText(String textToReplace,String calledFrom) {
		textToReplace = StringUtils.defaultIfEmpty(textToReplace,"");
		if(StringUtils.contains(textToReplace,"StdTextGetStdText")) {
			// Each pass adds exactly one @TEXT= marker, which is what makes the loop end. If no
			// object id can be read, the break stops it, because the counts would never meet.
			while(StringUtils.countMatches(textToReplace,"StdTextGetStdText") > StringUtils.countMatches(textToReplace,"@TEXT=")) {
				String objectId = getNextStandardTextObjectId(textToReplace);
				if(StringUtils.isEmpty(objectId)) {
					break;
				}
				String stdText = assembleTextDao.selectStandardText(objectId);
				// A standard text that itself holds a StdTextGetStdText embed raises an error,
				// since nesting one level deeper is not expanded.
				if(StringUtils.contains(stdText,"StdTextGetStdText")){
				 message.raiseError("MFI_5ADDD891368749C0AB88F805BD1EB1D6",objectId);
				}
				// For compare calls the substitution-variable UDV id in the fetched text is
				// swapped for the order or order-operation id. Any other caller leaves the text
				// unchanged.
				if(SoluminaUtils.stringEquals(calledFrom,"COMPARE_ORDER")){
					stdText = StringUtils.replace(stdText,STANDARD_TEXT_SUBSTITUTION_VARIABLE_UDV,"MFI_2010710");
				}else if(SoluminaUtils.stringEquals(calledFrom,"COMPARE_ORDEROPER")){
					stdText = StringUtils.replace(stdText,STANDARD_TEXT_SUBSTITUTION_VARIABLE_UDV,ORDER_OPERATION_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV);
				}
				textToReplace = replaceStandardText(textToReplace,objectId,stdText);
				
			}
		}
		return textToReplace;
	}
}
