/*
 * Builds the tagged text of a work order for display and for the order compare tool. assembleText
 * loads order and operation facts into a fresh _variables, then hands it to assembleOrder,
 * assembleOperation or assembleStep, each of which appends scope markers, section tags, block tags
 * and stored text to its outputText in call order. compareOrderAssembleText splits a ';'-separated
 * parameter string into positional entries and, by instruction name, either writes UDV image tags
 * or reuses the assembly methods with calledFrom COMPARE_ORDER. It then swaps UDV ids for
 * read-only and alteration-log variants and fills standard-text embeds. Embedded text objects and
 * reference texts are filled by replaceAllTextObjects, replaceAllStandardText and
 * replaceHyperTextForStandardtext. Per-call state lives only in _variables; the one shared mutable
 * state is the user context's ORDER_LIST, which the declared-language methods read and change.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Implements IAssemble. Its instance fields are only injected collaborators and a logger, so each
 * request's state travels in the _variables object passed between the helpers rather than in
 * fields.
 */
public class AssembleImpl implements IAssemble
{
	/**
	 * UDV identifiers that the assembly and compare methods splice into, or swap within, the
	 * output text. Several of these values are also written as string literals in
	 * replaceUdvWithReadOnlyUdv, replaceUdvWithNewAlterationLevelUdv and the compare helpers, so
	 * editing a constant here does not change those replacements.
	 */
	private static final String DISCREPANCY_ILLUSTRATION_LIST_UDV = "MFI_B79BA871B0DF4D4CB71FC8510C48D563";
	/**
	 * Alteration-log target for ORDER_OPERATION_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV.
	 * replaceUdvWithNewAlterationLevelUdv, replaceHyperTextForStandardtext and assembleOrder
	 * rewrite the substitution-variable UDV to this value when a complete alteration id is
	 * present.
	 */
	private static final String ORDER_OPER_STANDARD_TEXT_SUBSTITUTE_TEXT_ALTLOG_UDV ="MFI_E7AF1A9DCF2D43D6841AEB47DDBA0D49";

	/**
	 * Alteration-log counterparts used by replaceUdvWithNewAlterationLevelUdv.
	 * ORDER_OPERATION_ILLUSTRATION_ALTERNATE_UDV becomes this value,
	 * ORDER_OPERATION_BUYOFF_ALTERNATE_UDV becomes ORDER_OPER_BUYOFF_EMB_ALTLOG_UDV and
	 * ORDER_OPERATION_TOOL_ALTERNATE_UDV becomes ORDER_TOOL_EMBED_ALTLOG_UDV.
	 * ORDER_OPERATION_PART_ALTERNATE_UDV becomes ORDER_OPER_PART_IMBED_ALTLOG_UDV and
	 * ORDER_OPER_DATCOL_ALT_RO_UDV becomes ORDER_OPER_DATCOL_ALTRO_ALTLOG_UDV.
	 */
	private static final String ORDER_OPER_ILLUSTRATION_LIST_ALTLOG_UDV = "MFI_50100772C1DF43F3BA9EA9F260538648";
	private static final String ORDER_OPER_BUYOFF_EMB_ALTLOG_UDV = "MFI_F78535E476B6463DA5D047FADA601800";
	private static final String ORDER_TOOL_EMBED_ALTLOG_UDV = "MFI_C0DB6B0DE9D5496EBCB5D28565D13781";
	private static final String ORDER_OPER_PART_IMBED_ALTLOG_UDV = "MFI_3C6CD541302342C88C56C8E4A07BDAFC";
	private static final String ORDER_OPER_DATCOL_ALTRO_ALTLOG_UDV= "MFI_72EF0FBD06864F68AFF2BB2B67CEF68B";
	
	/**
	 * Read-only data collection UDV. replaceUdvWithReadOnlyUdv funnels both plan data collection
	 * UDVs into it by way of ORDER_OPERATION_DATA_COLLECTION_ALTERNATE_UDV, and the
	 * alteration-level mapping can then turn it into its alteration-log form.
	 */
	private static final String ORDER_OPER_DATCOL_ALT_RO_UDV="MFI_D2ACD7AEC75E4CEFBB3DD725C617389A";
	/**
	 * replaceUdvWithReadOnlyUdv turns ORDER_TOOL_DISC_EMBED_UDV into the tool alternate and
	 * DISP_BLOCK_PART_UDV into the part alternate, so the compare shows them with the same
	 * read-only UDVs as plan tools and parts.
	 */
	private static final String ORDER_TOOL_DISC_EMBED_UDV="MFI_5203A09C5BBE48ECE0440003BA041A64";
	private static final String DISP_BLOCK_PART_UDV="MFI_5204EA26C66E24D0E0440003BA041A64"; 

	/**
	 * assembleOrder and replaceUdvWithReadOnlyUdv turn PLAN_ILLUSTRATION_UDV into
	 * ORDER_OPERATION_ILLUSTRATION_ALTERNATE_UDV, and replaceUdvWithReadOnlyUdv also turns
	 * DISCREPANCY_ILLUSTRATION_LIST_UDV into it. PLAN_PART_UDV and PLAN_TOOL_UDV become the
	 * order-operation part and tool alternates in the same method.
	 */
	private static final String ORDER_OPERATION_ILLUSTRATION_ALTERNATE_UDV = "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2";
	private static final String PLAN_ILLUSTRATION_UDV = "MFI_B5AADED3AC164051B5A40B9249045E42";
	private static final String PLAN_PART_UDV = "OB1_100085";
	private static final String ORDER_OPERATION_TOOL_ALTERNATE_UDV = "MFI_1002548";
	private static final String PLAN_TOOL_UDV = "OB1_100084";
	private static final String ORDER_OPERATION_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV = "MFI_2010713";
	
	/**
	 * Section titles. The assembly methods write the same words as literals rather than through
	 * these constants, so renaming a title here alone changes nothing in the output.
	 */
	private static final String OPER_PLAN_INSTR = "Operation Planning Instructions";
	private static final String OPER_INSP_INSTR = "Operation Inspection Instructions"; 
	private static final String STEP_PLAN_INSTR = "Step Planning Instructions";
	private static final String STEP_INSP_INSTR = "Step Inspection Instructions";
	/**
	 * Embed tag prefixes searched for in stored text. STANDARD_TEXT_KEY is followed directly by
	 * the object id and a comma, which getNextStandardTextObjectId and replaceStandardText depend
	 * on. The other three match the literals used by replaceHyperTextForStandardtext,
	 * replaceAllTextObjects and addBackGroundColor's callers.
	 */
	private static final String STANDARD_TEXT_KEY = "<UT=\"Embed(StdTextGetStdText(OBJECT_ID=";
	private static final String STD_TEXT_KEY = "<UT=\"Embed(Reference Text(";
	private static final String STD_TEXT_END_EMBED = "<UT=\"EndEmbed\">";
	private static final String RTF_CONTROL_KEY = "<UT=\"RtfEditControl(Text=";
	
	
	/**
	 * Plan and order-operation UDV ids for buyoff and data collection. replaceUdvWithReadOnlyUdv
	 * maps both plan buyoff UDVs to ORDER_OPERATION_BUYOFF_ALTERNATE_UDV, and both plan data
	 * collection UDVs to ORDER_OPERATION_DATA_COLLECTION_ALTERNATE_UDV, which it then maps on
	 * again to ORDER_OPER_DATCOL_ALT_RO_UDV.
	 */
	public static final String ORDER_OPERATION_BUYOFF_ALTERNATE_UDV = "MFI_1002728";
	public static final String ORDER_OPERATION_PART_ALTERNATE_UDV = "MFI_1002608";
	public static final String PLAN_OPERATION_BUYOFF_UDV = "MF1_1000529";
	public static final String PLAN_STEP_BUYOFF_UDV = "MF1_1000039";
	public static final String PLAN_OPERATION_DATA_COLLECTION_UDV = "MF1_1000540";
	public static final String ORDER_OPERATION_DATA_COLLECTION_ALTERNATE_UDV = "MFI_1002729";
	public static final String PLAN_STEP_DATA_COLLECTION_UDV = "MF1_1000058";
	/**
	 * Substitution-variable UDV inside standard text. replaceAllStandardText swaps it for an order
	 * or order-operation compare id depending on calledFrom, and replaceUdvWithReadOnlyUdv turns
	 * it into ORDER_OPERATION_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV.
	 */
	private static final String STANDARD_TEXT_SUBSTITUTION_VARIABLE_UDV="MFI_7579";
		/**
		 * Same value as the FROM_ORDER literal that the compare helpers test calledFrom against to
		 * tell the from side from the to side.
		 */
		private static final String FROM_ORDER = "FROM_ORDER";

	// ///////////////////////////////////////////////////////
	// Configure and use
	// ///////////////////////////////////////////////////////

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
	/**
	 * globalConfigurationsDao is read whenever a _variables is constructed, so it must be injected
	 * before any assembly or compare method runs. It can also be set through
	 * setGlobalConfigurationsDao.
	 */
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
	 * Mutable state for one assembly run. Each assembleText call, and each compare helper that
	 * assembles on its own, creates a fresh instance and passes it to the helpers, which read its
	 * keys and flags and append markup to outputText; nothing carries over between calls. As a
	 * non-static inner class its readAknowledgeEnable initializer can reach the enclosing
	 * globalConfigurationsDao, so each construction makes one configuration lookup.
	 */
	class _variables {

		/**
		 * Order, operation and step identifiers of the node being assembled. Operation and step
		 * numbers are written through wrapUtils.wrapValue, while ids and keys go into scope and
		 * block parameters through emptyIfNull.
		 */
		String generalOrderId 				= "";
		String generalOperationNumber 		= "";
		String generalStepNumber 			= "";
		/**
		 * Upper-cased by the callers before use; isEditMode and the local edit flags in the
		 * assembly methods test it in different ways.
		 */
		String generalEditMode 				= "";
		/**
		 * Temporary and standard markers are appended straight after the STEP_KEY value in scope
		 * parameters, so a non-empty value has to bring its own leading comma to keep the
		 * parameter list well formed.
		 */
		String generalTemporaryMarker 		= "";
		String generalStandardMarker 		= "";
		String orderNumber 					= "";
		String alterationId 				= "";
		/**
		 * Order control type from orderDetails.orderControl; passed to order.getBlock and written
		 * as ORDER_CONTROL_TYPE.
		 */
		String control 						= "";
		/**
		 * Order-level alteration status. For an OPERATION alteration type, assembleText and the
		 * compare helpers overwrite it with the operation's own ALT_STATUS.
		 */
		String alterationStatus 			= "";
		String orderStatus 					= "";
		String operationStatus 				= "";
		String operationTitle 				= "";
		/**
		 * Set to Y by the assembly methods when order.getBlock returns OrderOperText for the
		 * operation, and to N for any other block id.
		 */
		String generalEditOperationPlanFlag = "N";
		/**
		 * Y when the operation row's OPER_OPT_FLAG is Y; it switches the header glyphs and adds
		 * the optional tag to the operation header.
		 */
		String operationOptionalFlag		= "N";
		String generalEditOrderPlanFlag 	= ""; // Sets dynamically based on context
		String generalEditOperationQaFlag 	= ""; // Sets dynamically based on context
		String generalEditStepPlanFlag 		= ""; // Sets dynamically based on context
		String generalEditStepQaFlag 		= ""; // Sets dynamically based on context
		/**
		 * For MRO orders at operation level, the operation's include status. The operation
		 * planning block is written only when this equals INCLUDED, when the order has no MRO
		 * flag, or when an alteration id is set.
		 */
		String includeFlag 					= ""; // Sets dynamically based on context
		/**
		 * A step key of -1 addresses the operation itself rather than a step; every
		 * operation-level query in this class is made that way.
		 */
		Number generalOperationKey			= null;
		Number generalStepKey				= null;
		/**
		 * All markup is appended here in call order, so the order in which the assembly helpers
		 * run is the order of the produced text. assembleText returns its content as a string.
		 */
		StringBuffer outputText				= new StringBuffer();
		/**
		 * True only when orderDetails.isMRO returns Y; with it, EXCLUDE operations are skipped and
		 * INCLUDED decides whether planning text is shown.
		 */
		boolean mroFlag						= false;
		String alterationType				= "";
		/**
		 * HEADER, FOOTER or null. HEADER switches text types to their HEADER_ form and enables the
		 * operation header; FOOTER and null leave text types unchanged and enable the footer.
		 */
		String blockType					= null;
		String planTitle					= "";
		/**
		 * Navigation level passed by the caller. When it is STEP_NO, assembleOperation writes the
		 * operation header only if some operation text exists or the mode is edit.
		 */
		String currentNavLevelFieldName		= null;
		/**
		 * OPERATION_OVERLAP_FLAG of the order. Y, like a unit processing value of Cycle, marks the
		 * operation as part of an automated flow and adds the automation UDVs outside the compare.
		 */
		String operationOverlapFlag			= null;
		/**
		 * UNIT_PROCESSING of the operation row; filled only at operation and step level, so it is
		 * null for an order header.
		 */
		String unitProcessing               = null;
		/**
		 * Values tested in this class are Group for group jobs and COMPARE_ORDER from the compare
		 * helpers; the plain overloads leave it null. Several branches test whether it contains
		 * COMPARE_ rather than for equality.
		 */
		String calledFrom					= "";     // To know from where assemble() has  been called 
		/**
		 * When non-empty, each query switches to its AltLog variant keyed by this id, text blocks
		 * are emitted read-only, and acknowledgement checks are skipped.
		 */
		String completeAltId				= "";   // For alt log  UIDs
		
		/**
		 * True when the upper-cased edit mode starts with EDIT. The local isEditMode flags in the
		 * assembly methods instead test for EDITMODES anywhere in the mode, so a mode of plain
		 * EDIT counts here but not there, and the two can disagree.
		 */
		public boolean isEditMode() {
			if (generalEditMode != null&& generalEditMode.toUpperCase().startsWith("EDIT")) {
				return true;
			}
			return false;
		}
		
		/**
		 * Prefixes HEADER_ for header blocks: PLANNING becomes HEADER_PLANNING when blockType is
		 * HEADER and stays PLANNING for FOOTER or null, so header and footer text of one operation
		 * are read under different text types.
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
		
		/**
		 * Target alteration for deviation acknowledgement, filled by selectMaxAlteration or
		 * selectMaxAlterationGroupJob; it stays null when neither lookup finds one.
		 */
		Number toAlterationRev 				= null;
		String toAlterationId 				= null;
		/**
		 * Group job number; when set together with calledFrom Group, section ids drop their key
		 * suffix and plan data comes from the standard operation.
		 */
		String groupJobNo					= null;
		/**
		 * Set by the fallback in selectMaxAlteration when the deviation acknowledgement horizon
		 * has passed; it forces the acknowledgement UDV even without an open deviation
		 * acknowledgement.
		 */
		boolean timeElapsed 				= false;
		/**
		 * MIGRATED_TO of the order; insertDeviationAck treats the value 5000 as already read and
		 * not required.
		 */
		String migratedTo 					= null;
		/**
		 * FOUNDATION READ_ACKNOWLEDGE_ENABLE, read once per instance. Y, compared without case,
		 * turns on the change and deviation acknowledgement checks.
		 */
		String readAknowledgeEnable 		= globalConfigurationsDao.selectParameterValue("FOUNDATION", "READ_ACKNOWLEDGE_ENABLE");
	}

	// Initialize the Logger.
	// ///////////////////////////////////////////////////////
	// Instance Data
	// ///////////////////////////////////////////////////////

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
		// Defaults blockType to null, so text types keep their plain form and no operation header
		// is written.
		return assembleText(orderLevel, orderId, operationNumber, operationKey, 
				stepNumber, stepKey, editMode, null);
	}
	
	/**
	 * This method is overloded by adding another parameter block type header or footer
	 */
	public String assembleText(String orderLevel, String orderId, String operationNumber,
			Number operationKey, String stepNumber, Number stepKey, String editMode, String blockType) {
		// Defaults the navigation level field to null, which never equals STEP_NO and so never
		// suppresses the operation header.
		return assembleText(orderLevel, orderId, operationNumber, operationKey, 
				stepNumber, stepKey, editMode, blockType, null);
	}
	
	/**
	 * This method is overloaded by adding another parameter currentNavLevelFieldName 
	 */
	public String assembleText(String orderLevel, String orderId, String operationNumber, 
			Number operationKey, String stepNumber, Number stepKey, String editMode, 
			String blockType, String currentNavLevelFieldName) {
		// Defaults calledFrom, completeAltId and groupJobNo to null: live text, no group job, no
		// alteration log.
		return assembleText(orderLevel, orderId, operationNumber, operationKey, 
				stepNumber, stepKey, editMode, blockType, currentNavLevelFieldName,null,null,null);
	}
	
	/**
	 * Fills a fresh _variables from the arguments and from order and operation lookups, then lets
	 * assembleOrder, assembleOperation or assembleStep append the markup for the requested level.
	 * An orderLevel other than ORDER_NO, OPER_NO or STEP_NO, or ORDER_NO called from Group, yields
	 * an empty string.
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
		// Upper-cased once here so every later mode test compares against upper-case text; a null
		// mode stays null.
		v.generalEditMode 			= StringUtils.upperCase(editMode);
		v.outputText 				= new StringBuffer();
		v.blockType 				= blockType;
		v.currentNavLevelFieldName 	= currentNavLevelFieldName;
		v.calledFrom 				= calledFrom;
		v.completeAltId  			= completeAltId;
		v.groupJobNo  				= groupJobNo;
		
		// Order-level values are read for every level, because block selection and scope markers
		// need order status, alteration and order number even for a step.
		Map orderDescriptionMap = orderDao.selectOrderDetails(v.generalOrderId);
		v.alterationId 			= (String) orderDescriptionMap.get("ALT_ID");
		v.alterationStatus 		= (String) orderDescriptionMap.get("ALT_STATUS");
		v.orderStatus 			= (String) orderDescriptionMap.get("ORDER_STATUS");
		v.operationOverlapFlag  = (String) orderDescriptionMap.get("OPERATION_OVERLAP_FLAG");
		v.migratedTo 			= (String) orderDescriptionMap.get("MIGRATED_TO");
		// The order number is stored already wrapped, because it goes straight into block and
		// scope parameters.
		v.orderNumber 			= wrapUtils.wrapValue((String) orderDescriptionMap.get("ORDER_NO"));
		v.planTitle 			= (String) orderDescriptionMap.get("PLAN_TITLE");
		// Alteration type decides which operation query is used below and whether the alteration
		// flag can drop to N.
		v.alterationType 		= alteration.getType(v.generalOrderId);
		// True or False string used as the @Visible value of every collapsible section this run
		// opens.
		String instructionBandsExpanded = getInstructionBandsStatusToExpandCollapseBands();

		// Operation details are only needed below the order level; for ORDER_NO the operation
		// fields keep their defaults.
		if(SoluminaUtils.stringEquals(orderLevel,"OPER_NO") || SoluminaUtils.stringEquals(orderLevel,"STEP_NO"))
		{
			// For an OPERATION alteration type the query also returns the operation's ALT_STATUS,
			// which replaces the order-level status read above.
			if(SoluminaUtils.stringEquals(v.alterationType, StringUtils.upperCase("Operation")))
			{
				try
				{
					// A step key of -1 selects the operation row itself.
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
					// Without an alteration id the live operation row is read; with one, the
					// alteration-log row for that id.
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
		
		// Control type and MRO status feed block selection and the include test in the level
		// methods.
		v.control 	= orderDetails.orderControl(v.generalOrderId);
		String isMro = orderDetails.isMRO(v.generalOrderId);
		if (SoluminaUtils.stringEquals(isMro, "Y")) {
			v.mroFlag = true;
		} else {
			v.mroFlag = false;
		}
		
		// Only MRO orders assembled at operation level need the include flag; the planning block
		// tests it for INCLUDED.
		if(v.mroFlag && SoluminaUtils.stringEquals(orderLevel, StringUtils.upperCase("OPER_NO"))){
			if(StringUtils.isEmpty(v.completeAltId)){
				v.includeFlag = assembleDao.selectIncludedFlag(v.generalOrderId , v.generalOperationKey,NumberUtils.INTEGER_MINUS_ONE);
			}else{
				v.includeFlag = assembleDao.selectIncludedFlagAltLog(v.generalOrderId , v.generalOperationKey,NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
			}
			
		}
		
		// Group callers get no order header, only operation and step text; the other levels are
		// reached whatever calledFrom holds.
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
			startObjectId =  text.indexOf(STANDARD_TEXT_KEY,lastIndexOfText);
		}
		if(startObjectId != -1) {
			startObjectId = startObjectId + STANDARD_TEXT_KEY.length();
			int endObjectId = StringUtils.indexOf(text, ",", startObjectId);
			if(endObjectId != -1) {
				return StringUtils.substring(text, startObjectId, endObjectId);
			}
			
		}
		return "";
	}
	
	protected String replaceStandardText(String text,String objectId,String string) {
		if(!StringUtils.isEmpty(string)){
			string =  new String(Hex.encodeHex(string.getBytes()));
		}else{
			string="";
		}
		// Null text becomes empty so the searches below work; when the embed is not found the text
		// comes back unchanged.
		text = StringUtils.defaultString(text);
		// As in getNextStandardTextObjectId, the search starts after the last filled embed, so an
		// id appearing twice is filled at its next unfilled occurrence.
		int lastIndexOfText = text.lastIndexOf("@TEXT=");
		int start = StringUtils.indexOf(text,STANDARD_TEXT_KEY+objectId);
		if(lastIndexOfText != -1){
			start = StringUtils.indexOf(text,STANDARD_TEXT_KEY+objectId,lastIndexOfText);
		}
		// The end is searched from the start position; if the embed was not found, the guard below
		// rejects the pair anyway.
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
			while(StringUtils.countMatches(textToReplace,"StdTextGetStdText") > StringUtils.countMatches(textToReplace,"@TEXT=")) {
				String objectId = getNextStandardTextObjectId(textToReplace);
				if(StringUtils.isEmpty(objectId)) {
					break;
				}
				String stdText = assembleTextDao.selectStandardText(objectId);
				// A standard text that itself contains a standard-text embed is reported through
				// message.raiseError with the object id; nested embeds are not expanded.
				if(StringUtils.contains(stdText,"StdTextGetStdText")){
				 message.raiseError("MFI_5ADDD891368749C0AB88F805BD1EB1D6",objectId);
				}
				// In compare views the substitution-variable UDV inside the standard text is
				// swapped for the order-level or the order-operation compare id, matching the
				// calledFrom tag returned by the compare branch.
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

    /**
     * Builds the text for one node of the order compare tool. The instruction name picks a branch,
     * each of which puts ALL_TEXT and INSTRUCTION_NAME into the result. Branches that assemble
     * real text return a calledFrom tag, which then drives expansion of standard-text embeds.
     * calledFrom FROM_ORDER marks the from side; any other value is treated as the to side.
     */
    @SuppressWarnings("unchecked")
    public Map compareOrderAssembleText(String orderId, String parameters, String instructionName, String calledFrom, String calledFromChgAck) {
        Map result = new HashMap();
        String operNo = "";
        Number operationKey = null;
        Number operationUpdateNumber = null;
        String stepNo = "";
        Number stepKey = null;
        Number stepUpdateNumber = null;
        String securityGroup = null;
        // Entries are later read by fixed position: 0 and 1 hold the from operation number and
        // key, 3 and 4 the to operation number and key, 6 and 7 the from step number and key, 9
        // and 10 the to step number and key, and 12 the text type. Each is read after a
        // fixed-width prefix that the helpers cut off with substring.
        String[] param = this.parse.parse(parameters, ";", false);
        String completeAltId = "";
        // The alteration id comes from the side being built and falls back to COMPLETE_ALT_ID when
        // that side has none; a non-empty id switches every query to the alteration log.
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            completeAltId = this.compareTool.getParameterValue(param, "FROM_ALT_ID");
        } else {
            completeAltId = this.compareTool.getParameterValue(param, "TO_ALT_ID");
        }
        if (StringUtils.isEmpty(completeAltId)) {
            completeAltId = this.compareTool.getParameterValue(param, "COMPLETE_ALT_ID");
        }
        // Upper-cased to VIEWMODES.VIEW_ALT, which neither starts with EDIT nor contains
        // EDITMODES, so everything assembled for the compare is in view mode.
        String editMode =  StringUtils.upperCase("ViewModes.VIEW_ALT");
        // Stays null for branches whose text holds no standard-text embeds to fill, which skips
        // the expansion step below.
        String calledFromForStdText = null;
        // Header data is shown only on the from side; the to side gets an empty text.
        if (SoluminaUtils.stringEquals(instructionName, "ORDER HEADER DATA")) {
            StringBuffer text = new StringBuffer();
            if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                text.append("<IMG \"MFI_D558DD1DE8FD4569A452167F6430412F.@UDV\">");
            }
            result.put("ALL_TEXT", text.toString());
            result.put("INSTRUCTION_NAME", instructionName);
        } else if (SoluminaUtils.stringEquals(instructionName, "ORDER/PLAN HEADER DATA")) {
            StringBuffer text = new StringBuffer();
            if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                text.append("<IMG \"MFI_3CFB2EE125924084842B9983C36BCE3A.@UDV\">");
            }
            result.put("ALL_TEXT", text.toString());
            result.put("INSTRUCTION_NAME", instructionName);
        } else if (SoluminaUtils.stringEquals(instructionName, "ORDER HEADER TEXT")
                || SoluminaUtils.stringEquals(instructionName, "ORDER/PLAN HEADER TEXT")
                || SoluminaUtils.stringEquals(instructionName, "PLAN/ORDER HEADER TEXT")) {
            // Header text reuses assembleOrder with a hand-built _variables marked COMPARE_ORDER,
            // which yields the compact compare title and no collapsible sections. SECURITY_GROUP
            // is read only in this branch.
            _variables v = new _variables();
            v.generalOrderId = orderId;
            v.generalOperationNumber = operNo;
            v.generalStepNumber = stepNo;
            v.generalOperationKey = operationKey;
            v.generalStepKey = stepKey;
            v.generalEditMode =  StringUtils.upperCase(editMode);
            v.outputText = new StringBuffer();
            v.blockType = null;
            v.currentNavLevelFieldName = "";
            Map orderDescriptionMap = this.orderDao.selectOrderDetails(v.generalOrderId);
            v.alterationId = (String) orderDescriptionMap.get("ALT_ID");
            v.alterationStatus = (String) orderDescriptionMap.get("ALT_STATUS");
            v.orderStatus = (String) orderDescriptionMap.get("ORDER_STATUS");
            v.orderNumber = this.wrapUtils.wrapValue((String) orderDescriptionMap.get("ORDER_NO"));
            v.planTitle = (String) orderDescriptionMap.get("PLAN_TITLE");
            v.alterationType = this.alteration.getType(v.generalOrderId);
            securityGroup = (String) orderDescriptionMap.get("SECURITY_GROUP");
            v.operationOverlapFlag = (String) orderDescriptionMap.get("OPERATION_OVERLAP_FLAG");
            v.completeAltId = completeAltId;
            v.calledFrom = "COMPARE_ORDER";
            // The instruction band value is passed as False, but with calledFrom COMPARE_ORDER
            // assembleOrder opens no section that would use it.
            this.assembleOrder(v, "False");
            calledFromForStdText = "COMPARE_ORDER";
            result.put("ALL_TEXT", v.outputText.toString());
            result.put("INSTRUCTION_NAME", instructionName);
        } else if (SoluminaUtils.stringEquals(instructionName, "TEXT")) {
            // Standard text listing; it returns COMPARE_ORDER for the order header and
            // COMPARE_ORDEROPER for operations and steps.
            calledFromForStdText = compareStandardText(orderId, parameters,
				instructionName, calledFrom, result,
				operNo, stepNo, param,
				completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "IMAGE LIST")) {
            // Image list returns no tag, so standard-text embeds in its slides are not expanded.
            compareOperationImageList(orderId, parameters,
                    instructionName, calledFrom,
                    result, param,
                    completeAltId);
        } else if (StringUtils.contains(instructionName,StringUtils.upperCase("Operation"))
                && !StringUtils.contains(instructionName, "PRECEDENCE")
                && !StringUtils.contains(instructionName, "FLOW")) {
            calledFromForStdText = compareOperationTextincludingsteps(orderId, instructionName, calledFrom, result,
                    param, completeAltId, editMode);
        } else if (SoluminaUtils.stringEquals(instructionName, "HEADER DATA")) {
           // Operation header data goes through side notes; no standard-text expansion follows.
           compareOperationHeaderData(orderId, instructionName, calledFrom, result,
                    param, completeAltId, editMode);
        } else if (SoluminaUtils.stringEquals(instructionName, "HEADER META DATA")) {
            StringBuffer text = new StringBuffer();
            // Meta data is a scope marker for the order plus, on the from side only, a UDV that
            // receives the raw parameter string.
            text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(" + "ORDER_ID=" + orderId + ")>");
            text.append("</S>\n");
            if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                text.append("<IMG \"MFI_B8F5B229DFFA4E93AFC815EDE59BD272(PARAMS=" + parameters + ").@UDV\">");
            }
            result.put("ALL_TEXT", text.toString());
            result.put("INSTRUCTION_NAME", instructionName);
        } else if (SoluminaUtils.stringEquals(instructionName, "PROCESS TYPE")) {
            // The process type, standards, skills, precedence and data collection branches write
            // UDVs only and leave calledFromForStdText null.
            compareOperationProcessTypes(orderId, instructionName, calledFrom, result,
                    param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "STANDARDS AND SKILLS")) {
            compareOperationStandardsandSkills(orderId, instructionName, calledFrom, result,
                    param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "STANDARDS")) {
            compareOperationStandards(orderId, instructionName, calledFrom, result,
                    param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "SKILLS")) {
            compareOperationSkills(orderId, instructionName, calledFrom, result,
                    param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "OPERATION PRECEDENCE")) {
            compareOperationPrecedence(orderId, instructionName, calledFrom, result,
                    param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "PLANNING")
                || SoluminaUtils.stringEquals(instructionName, "QA")
                || StringUtils.contains(instructionName, "DISP")) {
        	// PLANNING, QA and any name with DISP are handled before the STEP test, so a name
        	// containing both STEP and DISP lands here.
        	calledFromForStdText = compareOperationPlanningOrQAtext(orderId, instructionName, calledFrom, result,
                    param, completeAltId, editMode);
        } else if (StringUtils.contains(instructionName,StringUtils.upperCase("Step"))) {
            calledFromForStdText = compareStepText(orderId, instructionName, calledFrom, result,
                    param, completeAltId, editMode);
        } else if (SoluminaUtils.stringEquals(instructionName, "PART DC")) {
            compareOperationPartDataCollection(orderId, parameters, instructionName, calledFrom,
                result, param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "TOOL DC")) {
            compareOperationToolDataCollection(orderId, parameters, instructionName, calledFrom,
                result, param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "PARAMETER DC")) {
            compareOperationParameterlDataCollection(orderId, parameters, instructionName, calledFrom,
                result, param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "CALCULATED DC INFO")) {
            compareOperationCDC(orderId, parameters, instructionName, calledFrom,
                result, param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "BUYOFF")) {
            compareOperationBuyoff(orderId, parameters, instructionName, calledFrom,
                result, param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "LINKS")) {
            // Link, decision and return nodes do not query the order; they only choose a UDV by
            // side.
            compareOrderLink(parameters, instructionName, calledFrom,
                    result);
        } else if (SoluminaUtils.stringEquals(instructionName, "DECISIONS")) {
            compareOrderDecisions(parameters, instructionName, calledFrom,
                    result);
        } else if (SoluminaUtils.stringEquals(instructionName, "RETURNS")) {
            compareOrderReturnNodes(parameters, instructionName, calledFrom,
                    result);
        } else {
            // Unknown instruction names give an empty text.
            result.put("ALL_TEXT", "");
            result.put("INSTRUCTION_NAME", instructionName);
        }
        // Standard-text embeds are filled only for branches that returned a calledFrom tag, and
        // that tag picks the substitution UDV written into the filled text.
        if (result.containsKey("ALL_TEXT")) {
            String textData = (String) result.get("ALL_TEXT");
            boolean stdText = false;
            if (StringUtils.isNotEmpty(textData) && StringUtils.isNotEmpty(calledFromForStdText)) {
                stdText = StringUtils.contains(textData, "<UT=\"Embed(StdTextGetStdText(OBJECT_ID=");
                if(stdText) {
                    textData = replaceAllStandardText(textData, calledFromForStdText);
                    result.put("ALL_TEXT", textData);
                }
            }
        }
        if (result.containsKey("ALL_TEXT")) {
            String textData = (String) result.get("ALL_TEXT");
            boolean stdText = false;
            if (StringUtils.isNotEmpty(textData) && StringUtils.isNotEmpty(calledFromForStdText)) {
                stdText = StringUtils.contains(textData, "<UT=\"Embed(Reference Text(");
                if(stdText) {
                    result.put("ALL_TEXT", textData);
                }
            }
        }
        // Null except for the header text branch.
        result.put("SECURITY_GROUP", securityGroup);
        return result;
    }

    /**
     * Builds the compare text for the return nodes of an order.
     * @param parameters parameters of the compare text node
     * @param instructionName instruction name of the compare
     * @param calledFrom 'FROM_ORDER' if the order is on the FROM ORDER side
     * @param result the Map to be populated with output data
     */
    protected void compareOrderReturnNodes(String parameters, String instructionName, String calledFrom, Map result) {
        StringBuffer text = new StringBuffer();
        // The side picks the UDV id: FROM_ORDER gets one image, any other value the other, and the
        // raw parameter string passes through as PARAMS.
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            text.append("<IMG \"MFI_EC823D9B8C74497B9A0DFE94DF904B86(PARAMS=" + parameters + ").@UDV\">");
        } else {
            text.append("<IMG \"MFI_D19B2438A2DD48D58E4E5EEC57F1F506(PARAMS=" + parameters + ").@UDV\">");
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Builds the compare text for the decision nodes of an order.
     * @param parameters parameters of the compare text node
     * @param instructionName instruction name of the compare
     * @param calledFrom 'FROM_ORDER' if the order is on the FROM ORDER side
     * @param result the Map to be populated with output data
     */
    protected void compareOrderDecisions(String parameters, String instructionName, String calledFrom, Map result) {
        StringBuffer text = new StringBuffer();
        // Same side switch as compareOrderReturnNodes, with the decision node UDVs.
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            text.append("<IMG \"MFI_D1DD89F3330A4ECA84F7CB6AC56C44B2(PARAMS=" + parameters + ").@UDV\">");
        } else {
            text.append("<IMG \"MFI_F2A74D28EDDA46C89EF566FF22552803(PARAMS=" + parameters + ").@UDV\">");
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Builds the compare text for the links of an order.
     * @param parameters parameters of the compare text node
     * @param instructionName instruction name of the compare
     * @param calledFrom 'FROM_ORDER' if the order is on the FROM ORDER side
     * @param result the Map to be populated with output data
     */
    protected void compareOrderLink(String parameters, String instructionName, String calledFrom, Map result) {
        StringBuffer text = new StringBuffer();
        // Same side switch as compareOrderReturnNodes, with the link UDVs.
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            text.append("<IMG \"MFI_B10788A77EAD4587B3D1A00A4423BF93(PARAMS=" + parameters + ").@UDV\">");
        } else {
            text.append("<IMG \"MFI_6B92B1E2B54C44898ACDB7BE1F219F65(PARAMS=" + parameters + ").@UDV\">");
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Builds the compare text for the buyoffs of an operation or step.
     * @param orderId order id of the order
     * @param parameters parameters of the compare text node
     * @param instructionName instruction name of the compare
     * @param calledFrom 'FROM_ORDER' if the order is on the FROM ORDER side
     * @param result the Map to be populated with output data
     * @param param extracted parameters from parameters
     * @param completeAltId complete alt id of the order
     */
    protected void compareOperationBuyoff(String orderId, String parameters, String instructionName,
            String calledFrom, Map result, String[] param, String completeAltId) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey;
        // Operation number and key come from the side being built: entries 0 and 1 after 13 and 14
        // characters on the from side, entries 3 and 4 after 11 and 12 on the to side. An empty
        // key entry becomes 0.
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists;
        // The operation must exist on this side, live or in the alteration log, or the node text
        // stays empty; an operation present on one side only shows as blank on the other.
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = this.operationDao.selectOperationExists(orderId, operNo);
        } else {
            // Select operation existence from alt data if alt id is specified.
            operationExists = this.compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (!operationExists) {
            text.append("");
        } else if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            Number tempStepKey = null;
            String textType = StringUtils.substring(param[12], 10);
            // Buyoff rows are checked in SFWID_OPER_BUYOFF, or in its _ALT table when an
            // alteration id is given.
            String tableName = "SFWID_OPER_BUYOFF";
            if (StringUtils.isNotEmpty(completeAltId)) {
                tableName = "SFWID_OPER_BUYOFF_ALT";
            }
            String fromStepNo = StringUtils.substring(param[6], 13);
            String toStepNo = StringUtils.substring(param[9], 11);
            // A step number of ... on either side means an operation-level node, so step key -1 is
            // used; otherwise the from step key is read from entry 7 after 14 characters.
            if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
            } else {
                tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
            }

            // Rows of this text type must exist for the node or only an empty text is produced.
            boolean buyoffExists;
            if (StringUtils.isEmpty(completeAltId)) {
                buyoffExists = this.operationDao.selectHasStepDC(orderId, operationKey,
                    tempStepKey, tableName, textType);
            } else {
                buyoffExists = this.operationDao.selectHasStepDCAltLog(orderId, operationKey,
                    tempStepKey, tableName, textType, completeAltId);
            }
            // compare only if we have some data in buyoff view.
            if (buyoffExists) {
                // Scope marker with order, operation key and step key, then the from-side buyoff
                // UDV with the raw parameters.
                text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(" + "ORDER_ID=" + emptyIfNull(orderId) + ","
                    + "OPER_KEY=" + operationKey + "," + "STEP_KEY=" + tempStepKey + ")>");
                text.append("</S>\n");
                text.append("<IMG \"MFI_F0A8F87687534E2BA8BCF880C39641AD(PARAMS=" + parameters + ").@UDV\">");
            } else {
                text.append("");
            }
        } else {
            Number tempStepKey = null;
            String textType = StringUtils.substring(param[12], 10);
            String tableName = "SFWID_OPER_BUYOFF";
            if (StringUtils.isNotEmpty(completeAltId)) {
                tableName = "SFWID_OPER_BUYOFF_ALT";
            }
            String fromStepNo = StringUtils.substring(param[6], 13);
            String toStepNo = StringUtils.substring(param[9], 11);
            if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
            } else {
                // The to side reads its step key from entry 10 after 12 characters instead of
                // entry 7.
                tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
            }

            boolean buyoffExists;
            if (StringUtils.isEmpty(completeAltId)) {
                buyoffExists = this.operationDao.selectHasStepDC(orderId, operationKey,
                    tempStepKey, tableName, textType);
            } else {
                buyoffExists = this.operationDao.selectHasStepDCAltLog(orderId, operationKey,
                    tempStepKey, tableName, textType, completeAltId);
            }
            // compare only if we have some data in buyoff view.
            if (buyoffExists) {
                // Same output as the from side, with the to-side UDV id.
                text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(" + "ORDER_ID=" + emptyIfNull(orderId) + ","
                    + "OPER_KEY=" + operationKey + "," + "STEP_KEY=" + tempStepKey + ")>");
                text.append("</S>\n");
                text.append("<IMG \"MFI_5DE6FBEAD1194B6EA4C88122E74A9981(PARAMS=" + parameters + ").@UDV\">");
            } else {
                text.append("");
            }
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Builds the compare text for the parameter data collections of an operation or step.
     * @param orderId order id of the order
     * @param parameters parameters of the compare text node
     * @param instructionName instruction name of the compare
     * @param calledFrom 'FROM_ORDER' if the order is on the FROM ORDER side
     * @param result the Map to be populated with output data
     * @param param extracted parameters from parameters
     * @param completeAltId complete alt id of the order
     */
    protected void compareOperationParameterlDataCollection(String orderId, String parameters, String instructionName,
            String calledFrom, Map result, String[] param, String completeAltId) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey;
        // Same side handling as compareOperationBuyoff: from-side entries 0 and 1, to-side entries
        // 3 and 4, with 0 for an empty key.
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists;
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = this.operationDao.selectOperationExists(orderId, operNo);
        } else {
            // Select operation existence from alt data if alt id is specified.
            operationExists = this.compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (!operationExists) {
            text.append("");
        } else if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            Number tempStepKey = null;
            String textType = StringUtils.substring(param[12], 10);
            // Parameter data collection rows are checked in SFWID_OPER_DAT_COL, or its _ALT table
            // when an alteration id is given.
            String tableName = "SFWID_OPER_DAT_COL";
            if (StringUtils.isNotEmpty(completeAltId)) {
                tableName = "SFWID_OPER_DAT_COL_ALT";
            }
            String fromStepNo = StringUtils.substring(param[6], 13);
            String toStepNo = StringUtils.substring(param[9], 11);
            // Either step number being ... makes this an operation-level node with step key -1.
            if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
            } else {
                tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
            }

            // Check whether data collection parameters exist, else skip the comparison.
            boolean parameterDCExists;
            if (StringUtils.isEmpty(completeAltId)) {
                parameterDCExists = this.operationDao.selectHasStepDC(orderId, operationKey,
                    tempStepKey, tableName, textType);
            } else {
                parameterDCExists = this.operationDao.selectHasStepDCAltLog(orderId, operationKey,
                    tempStepKey, tableName, textType, completeAltId);
            }
            // compare only if we have some parameter data collection data.
            if (parameterDCExists) {
                // Only the UDV id differs between the two sides.
                text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(" + "ORDER_ID=" + emptyIfNull(orderId) + ","
                    + "OPER_KEY=" + operationKey + "," + "STEP_KEY=" + tempStepKey + ")>");
                text.append("</S>\n");
                text.append("<IMG \"MFI_2EFA0B51C4C94D7C9A2125747B6BEC0B(PARAMS=" + parameters + ").@UDV\">");
            } else {
                text.append("");
            }
        } else {
            Number tempStepKey = null;
            String textType = StringUtils.substring(param[12], 10);
            String tableName = "SFWID_OPER_DAT_COL";
            if (StringUtils.isNotEmpty(completeAltId)) {
                tableName = "SFWID_OPER_DAT_COL_ALT";
            }
            String fromStepNo = StringUtils.substring(param[6], 13);
            String toStepNo = StringUtils.substring(param[9], 11);
            if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
            } else {
                tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
            }

            // Check whether data collection parameters exist, else skip the comparison.
            boolean parameterDCExists;
            if (StringUtils.isEmpty(completeAltId)) {
                parameterDCExists = this.operationDao.selectHasStepDC(orderId, operationKey,
                    tempStepKey, tableName, textType);
            } else {
                parameterDCExists = this.operationDao.selectHasStepDCAltLog(orderId, operationKey,
                    tempStepKey, tableName, textType, completeAltId);
            }
            // compare only if we have some parameter data collection data.
            if (parameterDCExists) {
                text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(" + "ORDER_ID=" + emptyIfNull(orderId) + ","
                    + "OPER_KEY=" + operationKey + "," + "STEP_KEY=" + tempStepKey + ")>");
                text.append("</S>\n");
                text.append("<IMG \"MFI_8A43A6B2B59148ECBCEE42420F145714(PARAMS=" + parameters + ").@UDV\">");
            } else {
                text.append("");
            }
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Calculated data collection compare: the same flow as
     * compareOperationParameterlDataCollection over SFWID_OPER_DAT_COL, differing only in the UDV
     * ids written for each side.
     */
    protected void compareOperationCDC(String orderId, String parameters, String instructionName, String calledFrom, Map result, String[] param,
        String completeAltId) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey;
        String fromStepNo;
        String toStepNo;
        Number tempStepKey;
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);

            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);

            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        // Despite its name this flag checks the operation, live or in the alteration log, not any
        // parameter rows.
        boolean parameterOperationExists;
        if (StringUtils.isEmpty(completeAltId)) {
            parameterOperationExists = operationDao.selectOperationExists(orderId, operNo);
        } else {
            parameterOperationExists = compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId, NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (!parameterOperationExists) {
            text.append("");
        } else {
            if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                tempStepKey = null;
                String textType = StringUtils.substring(param[12], 10);
                String tableName = "SFWID_OPER_DAT_COL";
                if (StringUtils.isNotEmpty(completeAltId)) {
                    tableName = "SFWID_OPER_DAT_COL_ALT";
                }
                fromStepNo = StringUtils.substring(param[6], 13);
                toStepNo = StringUtils.substring(param[9], 11);
                // Operation-level node when either step number is ..., else the from step key in
                // entry 7.
                if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                    tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
                } else {
                    tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
                }

                boolean parameterDCExists;
                if (StringUtils.isEmpty(completeAltId)) {
                    parameterDCExists = operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
                } else {
                    parameterDCExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey, tableName, textType, completeAltId);
                }
                if (parameterDCExists) {
                    text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(ORDER_ID=" + emptyIfNull(orderId) + "," + "OPER_KEY=" + operationKey + "," + "STEP_KEY="
                        + tempStepKey + ")>");
                    text.append("</S>\n");
                    text.append("<IMG \"MFI_CD518F9470AB422FB1EFA5E724CE48DD(PARAMS=" + parameters + ").@UDV\">");

                } else {
                    text.append("");
                }
            } else {
                tempStepKey = null;
                String textType = StringUtils.substring(param[12], 10);
                String tableName = "SFWID_OPER_DAT_COL";
                if (StringUtils.isNotEmpty(completeAltId)) {
                    tableName = "SFWID_OPER_DAT_COL_ALT";
                }
                fromStepNo = StringUtils.substring(param[6], 13);
                toStepNo = StringUtils.substring(param[9], 11);
                // The to side takes its step key from entry 10.
                if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                    tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
                } else {
                    tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
                }

                boolean parameterDCExists;
                if (StringUtils.isEmpty(completeAltId)) {
                    parameterDCExists = operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
                } else {
                    parameterDCExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey, tableName, textType, completeAltId);
                }
                if (parameterDCExists) {
                    text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(ORDER_ID=" + emptyIfNull(orderId) + "," + "OPER_KEY=" + operationKey + "," + "STEP_KEY="
                        + tempStepKey + ")>");
                    text.append("</S>\n");
                    text.append("<IMG \"MFI_1220E711913141499C4B6A3DC8DF9FE1(PARAMS=" + parameters + ").@UDV\">");
                } else {
                    text.append("");
                }
            }
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Tool compare: the same steps as compareOperationBuyoff, checking SFWID_OPER_TOOL or
     * SFWID_OPER_TOOL_ALT for rows of the text type before writing the side's UDV.
     */
    protected void compareOperationToolDataCollection(String orderId, String parameters, String instructionName, String calledFrom, Map result, String[] param,
        String completeAltId) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey;
        String fromStepNo;
        String toStepNo;
        Number tempStepKey;
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);

            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);

            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean parameterOperationExists;
        if (StringUtils.isEmpty(completeAltId)) {
            parameterOperationExists = operationDao.selectOperationExists(orderId, operNo);
        } else {
            parameterOperationExists = compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId, NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (!parameterOperationExists) {
            text.append("");
        } else {
            if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                tempStepKey = null;
                String textType = StringUtils.substring(param[12], 10);
                String tableName = "SFWID_OPER_TOOL";
                if (StringUtils.isNotEmpty(completeAltId)) {
                    tableName = "SFWID_OPER_TOOL_ALT";
                }
                fromStepNo = StringUtils.substring(param[6], 13);
                toStepNo = StringUtils.substring(param[9], 11);
                // Step key -1 for operation-level nodes; entry 7 holds the from step key.
                if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                    tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
                } else {
                    tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
                }
                boolean toolExists;
                if (StringUtils.isEmpty(completeAltId)) {
                    toolExists = operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
                } else {
                    toolExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey, tableName, textType, completeAltId);
                }
                // Scope marker and UDV only when tool rows exist; otherwise the node is empty.
                if (toolExists) {
                    text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(ORDER_ID=" + emptyIfNull(orderId) + "," + "OPER_KEY=" + operationKey + "," + "STEP_KEY="
                        + tempStepKey + ")>");
                    text.append("</S>\n");
                    text.append("<IMG \"MFI_2DFF7DF96D5040319170AB59A4F953B7(PARAMS=" + parameters + ").@UDV\">");
                } else {
                    text.append("");
                }
            } else {
                tempStepKey = null;
                String textType = StringUtils.substring(param[12], 10);
                String tableName = "SFWID_OPER_TOOL";
                if (StringUtils.isNotEmpty(completeAltId)) {
                    tableName = "SFWID_OPER_TOOL_ALT";
                }
                fromStepNo = StringUtils.substring(param[6], 13);
                toStepNo = StringUtils.substring(param[9], 11);
                if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                    tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
                } else {
                    tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
                }

                boolean toolExists;
                if (StringUtils.isEmpty(completeAltId)) {
                    toolExists = operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
                } else {
                    toolExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey, tableName, textType, completeAltId);
                }
                if (toolExists) {
                    text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(ORDER_ID=" + emptyIfNull(orderId) + "," + "OPER_KEY=" + operationKey + "," + "STEP_KEY="
                        + tempStepKey + ")>");
                    text.append("</S>\n");
                    text.append("<IMG \"MFI_26321E14B42043289BDBDE66C87E0403(PARAMS=" + parameters + ").@UDV\">");
                } else {
                    text.append("");
                }
            }
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Part compare over SFWID_OPER_ITEMS or SFWID_OPER_ITEMS_ALT; otherwise identical to the tool
     * compare apart from the UDV ids.
     */
    protected void compareOperationPartDataCollection(String orderId, String parameters, String instructionName, String calledFrom, Map result, String[] param,
        String completeAltId) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey;
        String fromStepNo;
        String toStepNo;
        Number tempStepKey;
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);

            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);

            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean parameterOperationExists;
        if (StringUtils.isEmpty(completeAltId)) {
            parameterOperationExists = operationDao.selectOperationExists(orderId, operNo);
        } else {
            parameterOperationExists = compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId, NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (!parameterOperationExists) {
            text.append("");
        } else {
            if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                tempStepKey = null;
                String textType = StringUtils.substring(param[12], 10);
                String tableName = "SFWID_OPER_ITEMS";
                if (StringUtils.isNotEmpty(completeAltId)) {
                    tableName = "SFWID_OPER_ITEMS_ALT";
                }
                fromStepNo = StringUtils.substring(param[6], 13);
                toStepNo = StringUtils.substring(param[9], 11);
                // Step key -1 for operation-level nodes; entry 7 holds the from step key.
                if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                    tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
                } else {
                    tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
                }
                boolean itemExists;
                if (StringUtils.isEmpty(completeAltId)) {
                    itemExists = operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
                } else {
                    itemExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey, tableName, textType, completeAltId);
                }
                if (itemExists) {
                    text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(ORDER_ID=" + emptyIfNull(orderId) + "," + "OPER_KEY=" + operationKey + "," + "STEP_KEY="
                        + tempStepKey + ")>");
                    text.append("</S>\n");
                    text.append("<IMG \"MFI_E64E7E3F55CA4EB8B3527EF827182673(PARAMS=" + parameters + ").@UDV\">");
                } else {
                    text.append("");
                }
            } else {
                tempStepKey = null;
                String textType = StringUtils.substring(param[12], 10);
                String tableName = "SFWID_OPER_ITEMS";
                if (StringUtils.isNotEmpty(completeAltId)) {
                    tableName = "SFWID_OPER_ITEMS_ALT";
                }
                fromStepNo = StringUtils.substring(param[6], 13);
                toStepNo = StringUtils.substring(param[9], 11);
                if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                    tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
                } else {
                    tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
                }

                boolean itemExists;
                if (StringUtils.isEmpty(completeAltId)) {
                    itemExists = operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
                } else {
                    itemExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey, tableName, textType, completeAltId);
                }
                if (itemExists) {
                    text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(ORDER_ID=" + emptyIfNull(orderId) + "," + "OPER_KEY=" + operationKey + "," + "STEP_KEY="
                        + tempStepKey + ")>");
                    text.append("</S>\n");
                    text.append("<IMG \"MFI_F86A9A5648A64DD1B58F77B8A0B8664E(PARAMS=" + parameters + ").@UDV\">");
                } else {
                    text.append("");
                }
            }
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Assembles one step for the compare through assembleText at STEP_NO level with calledFrom
     * COMPARE_ORDER, and returns COMPARE_ORDEROPER so standard text in it is filled with the
     * order-operation substitution UDV.
     */
    protected String compareStepText(String orderId, String instructionName, String calledFrom, Map result, String[] param, String completeAltId,
        String editMode) {
        String operNo;
        String operationKeyStr;
        // Both keys stay 0 when the operation key entry is empty; otherwise the step key entry
        // must hold a number for createNumber.
        Number operationKey = NumberUtils.INTEGER_ZERO;
        Number stepKey = NumberUtils.INTEGER_ZERO;
        String stepNo;
        String text = "";
        String calledFromForStdText = "COMPARE_ORDEROPER";
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            operationKeyStr = StringUtils.substring(param[1], 14);
            if (!StringUtils.isEmpty(operationKeyStr)) {
                operationKey = NumberUtils.createNumber(operationKeyStr);
                stepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
            }
            stepNo = StringUtils.substring(param[6], 13);
        } else {
            operNo = StringUtils.substring(param[3], 11);
            operationKeyStr = StringUtils.substring(param[4], 12);
            if (!StringUtils.isEmpty(operationKeyStr)) {
                operationKey = NumberUtils.createNumber(operationKeyStr);
                stepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
            }
            stepNo = StringUtils.substring(param[9], 11);
        }
        // Without an alteration id the step counts as existing when the row returned for the
        // operation number and step key has a non-empty DUMMY_COL. A NullPointerException, for
        // example from a null row, is logged and leaves the step marked missing.
        boolean stepExists = false;
        if (StringUtils.isEmpty(completeAltId)) {
            try {
                Map stepMap = compareToolDao.selectOperationNumberExists(operNo, orderId, stepKey);
                String dummy = (String) stepMap.get("DUMMY_COL");
                if (StringUtils.isNotEmpty(dummy)) {
                    stepExists = true;
                } else {
                    stepExists = false;
                }
            } catch (NullPointerException e) {
                logger.debug(e.getMessage(), e);
            }
        } else {
            // With an alteration id the alteration-log existence check takes the step key
            // directly.
            stepExists = compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId, stepKey, completeAltId);
        }
        if (!stepExists) {
            text = "";
        } else {
            // Edit mode VIEWMODES.VIEW_ALT from the caller keeps the step in view mode; a missing
            // step gives an empty text.
            text = assembleText("STEP_NO", orderId, operNo, operationKey, stepNo, stepKey, editMode, null, null, "COMPARE_ORDER", completeAltId, null);
            // The read-only mapping must run first: it produces ORDER_OPER_DATCOL_ALT_RO_UDV and
            // the other alternates that the alteration-level mapping then converts.
            text = replaceUdvWithReadOnlyUdv(text);
            // Replaces the "ALTERATION LEVEL" udv values with the new "ALTERATION LEVEL" udv values
            text = replaceUdvWithNewAlterationLevelUdv(completeAltId, text);
        }
        result.put("ALL_TEXT", text);
        result.put("INSTRUCTION_NAME", instructionName);
        return calledFromForStdText;
    }

        /** @param result The Map to fill with the retrieved data. */
        protected String compareOperationPlanningOrQAtext(String orderId, String instructionName, String calledFrom,
                Map result, String[] param, String completeAltId, String editMode) {
            // Builds the planning, QA or disposition block for one node. A step node is one where
            // neither step number is ...; anything else is an operation node with step key -1.
            // Both shapes rebuild the _variables that assembleText would fill, then write only the
            // block named by the instruction name.
            String fromStepNo = StringUtils.substring(param[6], 13);
            String toStepNo = StringUtils.substring(param[9], 11);
            // Text type entry 12; only whether it contains HEADER is used, to choose the HEADER or
            // FOOTER block type.
            String textTypeParam = StringUtils.substring(param[12], 10);
            _variables v = new _variables();
            v.completeAltId = completeAltId;
            String calledFromForStdText = "COMPARE_ORDEROPER";
            // Computed from the fresh _variables before generalEditMode is set, so it reads the
            // empty default and is false; the titles below then depend on whether text exists.
            boolean isEditMode = StringUtils.contains(v.generalEditMode, StringUtils.upperCase("EditModes"));
            if ((!SoluminaUtils.stringEquals(fromStepNo, "...")) && (!SoluminaUtils.stringEquals(toStepNo, "..."))) {
                String operNo;
                Number operationKey;
                Number stepKey;
                String stepNo;
                if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                    // Operation and step keys come from the side's entries; both become 0 when the
                    // operation key entry is empty.
                    operNo = StringUtils.substring(param[0], 13);
                    if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                        operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                        stepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
                    } else {
                        operationKey = NumberUtils.INTEGER_ZERO;
                        stepKey = NumberUtils.INTEGER_ZERO;
                    }
                    stepNo = StringUtils.substring(param[6], 13);
                } else {
                    operNo = StringUtils.substring(param[3], 11);
                    if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                        operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                        stepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
                    } else {
                        operationKey = NumberUtils.INTEGER_ZERO;
                        stepKey = NumberUtils.INTEGER_ZERO;
                    }
                    stepNo = StringUtils.substring(param[9], 11);
                }
                v.generalOrderId = orderId;
                v.generalOperationNumber = operNo;
                v.generalStepNumber = stepNo;
                v.generalOperationKey = operationKey;
                v.generalStepKey = stepKey;
                v.generalEditMode = StringUtils.upperCase(editMode);
                v.outputText = new StringBuffer();

                // A HEADER text type makes getTextType return HEADER_PLANNING for the step's
                // planning text.
                if (StringUtils.contains(textTypeParam, "HEADER")) {
                    v.blockType = "HEADER";
                } else {
                    v.blockType = "FOOTER";
                }

                v.currentNavLevelFieldName = null;

                Map orderDescriptionMap = orderDao.selectOrderDetails(v.generalOrderId);
                v.alterationId = (String) orderDescriptionMap.get("ALT_ID");
                v.alterationStatus = (String) orderDescriptionMap.get("ALT_STATUS");
                v.orderStatus = (String) orderDescriptionMap.get("ORDER_STATUS");
                v.orderNumber = wrapUtils.wrapValue((String) orderDescriptionMap.get("ORDER_NO"));
                v.planTitle = (String) orderDescriptionMap.get("PLAN_TITLE");
                v.alterationType = alteration.getType(v.generalOrderId);

                // Same operation lookup as assembleText: OPERATION alterations also refresh the
                // alteration status.
                if (SoluminaUtils.stringEquals(v.alterationType, StringUtils.upperCase("Operation"))) {
                    try {
                        Map operationDescription = assembleDao.selectOperationInformation(orderId,
                                operationKey, NumberUtils.INTEGER_MINUS_ONE);

                        v.operationStatus = (String) operationDescription.get("OPER_STATUS");
                        v.alterationStatus = (String) operationDescription.get("ALT_STATUS");
                    } catch (EmptyResultDataAccessException exception) {
                        logger.debug(exception.getMessage(), exception);
                    }
                } else {
                    try {
                        Map operationDescription = null;
                        if(StringUtils.isEmpty(v.completeAltId)){
                            operationDescription = assembleDao.selectOperationInformationWithoutAltStatus(orderId,
                                    operationKey, NumberUtils.INTEGER_MINUS_ONE);
                        }else{
                            operationDescription = assembleDao.selectOperationInformationWithoutAltStatusAltLog(orderId,
                                    operationKey, NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
                        }
                        v.operationStatus = (String) operationDescription.get("OPER_STATUS");
                    } catch (EmptyResultDataAccessException exception) {
                        logger.debug(exception.getMessage(), exception);
                    }
                }

                v.control = orderDetails.orderControl(v.generalOrderId);

                String isMro = orderDetails.isMRO(v.generalOrderId);
                if (SoluminaUtils.stringEquals(isMro, "Y")) {
                    v.mroFlag = true;
                } else {
                    v.mroFlag = false;
                }
                // The include flag is read only for MRO orders whose operation exists on this
                // side.
                boolean isOperationExists=false;
                if(StringUtils.isEmpty(v.completeAltId)){
                    isOperationExists= operationDao.selectOperationExists(v.generalOrderId,v.generalOperationNumber);
                }else{
                    isOperationExists= compareToolDao.selectOperationNumberExistsAltLog(v.generalOperationNumber,v.generalOrderId,NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
                }
                if (v.mroFlag && isOperationExists) {
                    if(StringUtils.isEmpty(v.completeAltId)){
                        v.includeFlag = assembleDao.selectIncludedFlag(v.generalOrderId, v.generalOperationKey,
                                NumberUtils.INTEGER_MINUS_ONE);
                    }else{
                        v.includeFlag = assembleDao.selectIncludedFlagAltLog(v.generalOrderId, v.generalOperationKey,
                                NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
                    }
                }
                // assembleStepScope appends the step's scope marker and returns its description
                // row, or null for an excluded MRO operation or a step with no row, in which case
                // nothing else is written.
                Map operationDescriptionMap = assembleStepScope(v);

                if ((operationDescriptionMap != null)) {
                    String alterationId = (String) operationDescriptionMap.get("ALT_ID");
                    String stepTitle = (String) operationDescriptionMap.get("TITLE");
                    String alterationFlag = "";
                    try {
                        Map map = null;
                        if(StringUtils.isEmpty(v.completeAltId)){
                            map = operationDao.selectOrderNodeInformation(v.generalOrderId,
                                    v.generalOperationKey, NumberUtils.INTEGER_MINUS_ONE);
                        }else{
                            map = operationDao.selectOrderNodeInformationAltLog(v.generalOrderId,
                                    v.generalOperationKey, NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
                        }
                        // A missing ALTER_FLAG counts as Y; for OPERATION alterations it drops to
                        // N when no operation row with an alteration status exists. A missing node
                        // row also counts as Y.
                        alterationFlag = StringUtils.defaultIfEmpty((String) map.get("ALTER_FLAG"), "Y");
                        if(SoluminaUtils.stringEquals(alterationFlag, "Y") &&
                                SoluminaUtils.stringEquals(v.alterationType, StringUtils.upperCase("Operation"))){
                            boolean operationDescriptionExists = operationDao.selectOperationWithAlterationStatusExists(v.generalOrderId,
                                    v.generalOperationKey, NumberUtils.INTEGER_MINUS_ONE);
                            if(!operationDescriptionExists){
                                alterationFlag = "N";
                            }
                        }


                    } catch (EmptyResultDataAccessException exception) {
                        alterationFlag = "Y";
                        logger.debug(exception.getMessage(), exception);
                    }
                    // A standard operation object id on the operation row (step key -1) marks the
                    // node as standard, which order.getBlock takes into account.
                    String standardOperationObjectId = null;
                    if(StringUtils.isEmpty(v.completeAltId)){
                        standardOperationObjectId = assembleDao.selectOperationDescription(v.generalOrderId, v.generalOperationKey,
                                NumberUtils.INTEGER_MINUS_ONE);
                    }else{
                        standardOperationObjectId = assembleDao.selectOperationDescriptionAltLog(v.generalOrderId, v.generalOperationKey,
                                NumberUtils.INTEGER_MINUS_ONE, v.completeAltId);
                    }
                    // Compare Standard Operation Text Y/N flag.
                    String standardOperationFlag = null;
                    if (StringUtils.isNotEmpty(standardOperationObjectId)) {
                        standardOperationFlag = "Y";
                    }
                    // Get Operation Block ID.
                    String blockId = order.getBlock("OPER", v.orderStatus, v.alterationStatus, v.control,
                            v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);

                    // OrderOperText is the one block id that marks operation planning as editable.
                    if (SoluminaUtils.stringEquals(blockId, "OrderOperText")) {
                        v.generalEditOperationPlanFlag = "Y";
                    } else {
                        v.generalEditOperationPlanFlag = "N";
                    }

                    //List of all Discrepancy valid for step.

                    List discrepancyItemTextList = selectStepDiscrepancyItems(v, blockId);
                    // Discrepancy items for the step use DISP without the HEADER_ prefix.
                    boolean dispTextExists = discrepancyItemTextList.size() > 0;

                    //Planning Text for Operation Steps.
                    String textType = v.getTextType("PLANNING");
                    String planStepText = "";
                    boolean planningStepTextExists = false;

                    //To check whether the text exists in Plan
                    try {
                        Map map = null;
                        if(StringUtils.isEmpty(v.completeAltId)){
                            map =
                                    orderDao.selectOperationText(v.generalOrderId,
                                            v.generalOperationKey, v.generalStepKey, textType);
                        }else{
                            map =
                                    orderDao.selectOperationTextAltLog(v.generalOrderId,
                                            v.generalOperationKey, v.generalStepKey, textType,v.completeAltId);
                        }
                        planStepText = (String) map.get("TEXT");
                        // Text objects are filled without declared-language text in the compare.
                        planStepText = replaceAllTextObjects(planStepText, null, false);

                        // Whitespace-only text counts as absent.
                        planningStepTextExists = StringUtils.isNotEmpty(StringUtils.trim(planStepText));
                    } catch (DataAccessException e) {
                        logger.debug(e.getMessage(), e);
                    }


                    //Inspection Text for Operation Steps.
                    boolean qaStepTextExists = false;
                    boolean qaStepBlockExists = false;
                    String qaStepText = "";
                    try {
                        Map map = null;
                        if(StringUtils.isEmpty(v.completeAltId)){
                            map =
                                    orderDao.selectOperationText(v.generalOrderId,
                                            v.generalOperationKey, v.generalStepKey, "QA");
                        }else{
                            map =
                                    orderDao.selectOperationTextAltLog(v.generalOrderId,
                                            v.generalOperationKey, v.generalStepKey, "QA",v.completeAltId);
                        }
                        qaStepText = (String) map.get("TEXT");
                        qaStepText = replaceAllTextObjects(qaStepText, null, false);

                        qaStepTextExists = StringUtils.isNotEmpty(StringUtils.trim(qaStepText));
                        // A QA row that exists, even with empty text, still counts as a block,
                        // which feeds the planning title test.
                        qaStepBlockExists = true;

                    } catch (DataAccessException e) {
                        logger.debug(e.getMessage(), e);
                    }

                    //Disposition Text for Operation Steps.
                    boolean dispStepTextExists = false;
                    boolean dispStepBlockExists = false;
                    String dispStepText = "";
                    try {
                        Map map = null;

                        if(StringUtils.isEmpty(v.completeAltId)){
                            map =
                                    orderDao.selectOperationText(v.generalOrderId,
                                            v.generalOperationKey, v.generalStepKey, "DISP");
                        }else{
                            map =
                                    orderDao.selectOperationTextAltLog(v.generalOrderId,
                                            v.generalOperationKey, v.generalStepKey, "DISP",v.completeAltId);
                        }
                        dispStepText = (String) map.get("TEXT");
                        dispStepText = replaceAllTextObjects(dispStepText, null, false);

                        dispStepTextExists = StringUtils.isNotEmpty(StringUtils.trim(dispStepText));

                        // A disposition row that exists decides whether the step disposition block
                        // is written.
                        dispStepBlockExists = true;
                    } catch (DataAccessException e) {
                        logger.debug(e.getMessage(), e);
                    }
                    //Adding Step Text.
                    if (planningStepTextExists || dispTextExists || qaStepTextExists || dispStepTextExists || (v.isEditMode())) {
                        //Adding step number and title, if any text exists in operation steps or in edit mode.

                        v.outputText.append("<S=@OPERIDTEXT>");
                        v.outputText.append("<IMG \"LabelStepCT,@Transparent=False\">");
                        v.outputText
                                .append(" ").append(v.generalStepNumber).append("    ").append(emptyIfNull(stepTitle))
                                .append("</S>").append("\n")
                                .append("<SHAPE=divider(color=$997050,height=2,width=956)>")
                                .append("\n").append("<S=@OPERIDTEXT>").append(
                                "</S>").append("\n");
                    }


                    // Only the block named by the instruction is written: DISP names get the
                    // discrepancy item blocks and the step disposition block, PLANNING the
                    // planning block, QA the inspection block.
                    if (StringUtils.contains(instructionName, "DISP")) {
                        if (dispTextExists) {
                            // The compare select receives the instruction name as its third
                            // argument.
                            List compareDiscrepancyItemTextList = compareDiscrepancyItemsSelect(v, blockId, instructionName);
                            Iterator discrepancyItemTextIterator =
                                    compareDiscrepancyItemTextList.listIterator();
                            while (discrepancyItemTextIterator.hasNext()) {
                                Map discrepancyItemTextMap = (Map) discrepancyItemTextIterator.next();
                                //Inner loop for discrepancy List.
                                assembleStepDispText(v, blockId, discrepancyItemTextMap, alterationFlag, standardOperationFlag, false);
                            }
                        }
                        if (dispStepBlockExists) {
                            // The disposition block id is chosen separately from the planning one.
                            blockId = order.getBlock("OPER Disposition", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);
                            v.outputText.append("\n")
                                    .append("<S=@TEXTTITLE>");
                            // The title appears only when disposition text exists, since the edit
                            // flag is false here; the styled title span is written regardless.
                            if (dispStepTextExists || isEditMode) {
                                v.outputText.append("Step Disposition Instructions");
                            }
                            v.outputText.append("</S>")
                                    .append("\n")
                                    .append("<S=@DISCQATEXT>").append("\n")
                                    .append("<B=").append(blockId).append("(@READONLY=1,")
                                    .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                    .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                    .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                    .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                    .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                    .append(",BLOCK_TYPE=").append("DISP")
                                    .append(",TEXT_TYPE=").append("DISP")
                                    .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                    .append(")>").append("\n")
                                    .append(emptyIfNull(dispStepText)).append("\n")
                                    .append("\n").append("</B>").append("\n")
                                    .append("</S>").append("\n");
                            v.outputText.append("\n").append("</S>");
                        }
                    } else if (SoluminaUtils.stringEquals(instructionName, "PLANNING")) {
                        // Get Order Operation Block ID
                        blockId = order.getBlock("OPER", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);
                        // The planning title is shown only when a QA block or disposition items
                        // exist as well; isEditMode || (!isEditMode && x) reduces to isEditMode ||
                        // x.
                        boolean otherBlocksExist = qaStepBlockExists || dispTextExists;
                        if (otherBlocksExist) {
                            if (isEditMode || (!isEditMode && planningStepTextExists)) {
                                v.outputText.append("\n")
                                        .append("<S=@TEXTTITLE>")
                                        .append("Step Planning Instructions")
                                        .append("</S>");
                            }
                        }
                        // The planning block is written even when the step has no planning text,
                        // so both compare sides keep the same shape.
                        v.outputText.append("<S=@PLANPLGTEXT>")
                                .append("\n")
                                .append("<B=").append(blockId).append("(@READONLY=1,")
                                .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                .append(",TEXT_TYPE=").append("PLANNING")
                                .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                .append(")>").append("\n")
                                .append(emptyIfNull(planStepText)).append("\n").
                                append("</B>").append("\n").append("</S>").append("\n")
                                .append("\n");

                    } else if (SoluminaUtils.stringEquals(instructionName, "QA")) {
                        // Get Order Operation Block ID.
                        blockId = order.getBlock("OPER QA", v.orderStatus, v.alterationStatus,v.control, v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);
                        // The inspection block needs the QA row to exist; a missing row leaves
                        // this node empty.
                        if (qaStepBlockExists) {
                            v.outputText.append("\n")
                                    .append("<S=@TEXTTITLE>");
                            if (qaStepTextExists || isEditMode) {
                                v.outputText.append("Step Inspection Instructions");
                            }
                            v.outputText.append("</S>")
                                    .append("\n")
                                    .append("<S=@DISCQATEXT>").append("\n")
                                    .append("<B=").append(blockId).append("(@READONLY=1,")
                                    .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                    .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                    .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                    .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                    .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                    .append(",TEXT_TYPE=").append("QA")
                                    .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                    .append(")>").append("\n")
                                    .append(emptyIfNull(qaStepText)).append("\n")
                                    .append("\n").append("</B>").append("\n")
                                    .append("</S>").append("\n");
                            v.outputText.append("\n").append("</S>");
                        }
                    }
                }
            } else {
                // Operation node: same order and operation setup as the step node, with step key
                // -1 so every text query reads operation-level rows.
                String operNo;
                String stepNo;
                Number operationKey;
                if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                    operNo = StringUtils.substring(param[0], 13);
                    stepNo = StringUtils.substring(param[6], 13);
                    if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                        operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                    } else {
                        operationKey = NumberUtils.INTEGER_ZERO;
                    }
                } else {
                    operNo = StringUtils.substring(param[3], 11);
                    stepNo = StringUtils.substring(param[9], 11);
                    if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                        operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                    } else {
                        operationKey = NumberUtils.INTEGER_ZERO;
                    }
                }
                v.generalOrderId = orderId;
                v.generalOperationNumber = operNo;
                v.generalStepNumber = stepNo;
                v.generalOperationKey = operationKey;
                v.generalStepKey = NumberUtils.INTEGER_MINUS_ONE;
                v.generalEditMode = StringUtils.upperCase(editMode);

                v.outputText = new StringBuffer();
                // HEADER in the text type selects header text types through getTextType; anything
                // else counts as footer.
                if (StringUtils.contains(textTypeParam, "HEADER")) {
                    v.blockType = "HEADER";
                } else {
                    v.blockType = "FOOTER";
                }

                v.currentNavLevelFieldName = null;

                Map orderDescriptionMap = orderDao.selectOrderDetails(v.generalOrderId);
                v.alterationId = (String) orderDescriptionMap.get("ALT_ID");
                v.alterationStatus = (String) orderDescriptionMap.get("ALT_STATUS");
                v.orderStatus = (String) orderDescriptionMap.get("ORDER_STATUS");
                v.orderNumber = wrapUtils.wrapValue((String) orderDescriptionMap.get("ORDER_NO"));
                v.planTitle = (String) orderDescriptionMap.get("PLAN_TITLE");
                v.alterationType = alteration.getType(v.generalOrderId);

                if (SoluminaUtils.stringEquals(v.alterationType, StringUtils.upperCase("Operation"))) {
                    try {
                        Map operationDescription = assembleDao.selectOperationInformation(orderId,
                                operationKey, NumberUtils.INTEGER_MINUS_ONE);
                        v.operationStatus = (String) operationDescription.get("OPER_STATUS");
                        v.alterationStatus = (String) operationDescription.get("ALT_STATUS");
                        v.operationOptionalFlag = (String) operationDescription.get("OPER_OPT_FLAG");
                    } catch (EmptyResultDataAccessException exception) {
                        logger.debug(exception.getMessage(), exception);
                    }
                } else {
                    try {
                        Map operationDescription = null;
                        if(StringUtils.isEmpty(v.completeAltId)){
                            operationDescription = assembleDao.selectOperationInformationWithoutAltStatus(orderId,
                                    operationKey, NumberUtils.INTEGER_MINUS_ONE);
                        }else{
                            operationDescription = assembleDao.selectOperationInformationWithoutAltStatusAltLog(orderId,
                                    operationKey, NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
                        }
                        v.operationStatus = (String) operationDescription.get("OPER_STATUS");
                        v.operationOptionalFlag = (String) operationDescription.get("OPER_OPT_FLAG");
                    } catch (EmptyResultDataAccessException exception) {
                        logger.debug(exception.getMessage(), exception);
                    }
                }

                v.control = orderDetails.orderControl(v.generalOrderId);

                String isMro = orderDetails.isMRO(v.generalOrderId);
                if (SoluminaUtils.stringEquals(isMro, "Y")) {
                    v.mroFlag = true;
                } else {
                    v.mroFlag = false;
                }
                boolean isOperationExists=false;
                if(StringUtils.isEmpty(v.completeAltId)){
                    isOperationExists= operationDao.selectOperationExists(v.generalOrderId,v.generalOperationNumber);
                }else{
                    isOperationExists= compareToolDao.selectOperationNumberExistsAltLog(v.generalOperationNumber,v.generalOrderId,NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
                }
                if (v.mroFlag && isOperationExists) {
                    if(StringUtils.isEmpty(v.completeAltId)){
                        v.includeFlag = assembleDao.selectIncludedFlag(v.generalOrderId, v.generalOperationKey,
                                NumberUtils.INTEGER_MINUS_ONE);
                    }else{
                        v.includeFlag = assembleDao.selectIncludedFlagAltLog(v.generalOrderId, v.generalOperationKey,
                                NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
                    }

                }

                // Excluded MRO operations produce nothing unless the alteration log is being
                // compared.
                if ((v.mroFlag && SoluminaUtils.stringEquals(v.operationStatus, "EXCLUDE") && StringUtils.isEmpty(v.completeAltId))) {
                    // Do Nothing
                }else {

                    List standardOperationObjectIdList = getStandardOperationObjectIdList(v);
                    Iterator standardOperationObjectIdIterator = standardOperationObjectIdList.listIterator();
                    // Only the first standard-operation row is used; an empty list leaves the node
                    // text empty.
                    if (standardOperationObjectIdIterator.hasNext()) {
                        Map standardOperationObjectIdMap = (Map) standardOperationObjectIdIterator.next();
                        String standardOperationObjectId = (String) standardOperationObjectIdMap.get("STDOPER_OBJECT_ID");
                        String alterationFlag ="";
                        // A missing node row in getAlterationFlag counts as Y.
                        try{ alterationFlag  = getAlterationFlag (v);

                        } catch (EmptyResultDataAccessException exception) {
                            alterationFlag = "Y";
                            logger.debug(exception.getMessage(), exception);
                        }
                        // Compare Standard Operation Text Y/N flag.
                        String standardOperationFlag = null;
                        if (StringUtils.isNotEmpty(standardOperationObjectId)) {
                            standardOperationFlag = "Y";
                        }
                        // Get Operation Block ID.
                        String blockId = order.getBlock("OPER", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);
                        if (SoluminaUtils.stringEquals(blockId, "OrderOperText")) {
                            v.generalEditOperationPlanFlag = "Y";
                        } else {
                            v.generalEditOperationPlanFlag = "N";
                        }
                        List discrepancyItemTextList = selectDiscrepancyItems(v, blockId);

                        boolean dispOperationTextExists = discrepancyItemTextList.size() > 0;
                        // Planning Text for Operation.
                        String textType = v.getTextType("PLANNING");
                        boolean planningOperationTextExists = false;
                        // To check whether the text exists for Plan
                        planningOperationTextExists = isPlanningOperationTextExists(v, textType, planningOperationTextExists);
                        // QA Text for Operation.
                        String qaTextType = v.getTextType("QA");
                        boolean qaOperationTextExists = false;
                        boolean qaOperationBlockExists = false;
                        // To check whether the QA text exists for Operation
                        try {

                            Map map = null;
                            if(StringUtils.isEmpty(v.completeAltId)){
                                map = orderDao.selectOperationText(v.generalOrderId, v.generalOperationKey, v.generalStepKey, qaTextType);
                            }else{
                                map = orderDao.selectOperationTextAltLog(v.generalOrderId, v.generalOperationKey, v.generalStepKey, qaTextType,v.completeAltId);
                            }
                            String qaText = (String) map.get("TEXT");
                            qaOperationTextExists = StringUtils.isNotEmpty(StringUtils.trim(qaText));
                            qaOperationBlockExists = true;
                        } catch (DataAccessException e) {
                            logger.debug(e.getMessage(), e);
                        }

                        // Disposition text for Operation.
                        String dispTextType = v.getTextType("DISP");
                        boolean dispOperTextExists = false;
                        boolean dispOperBlockExists = false;
                        // To check whether the disposition text exists for Operation
                        try {

                            Map map = null;
                            if(StringUtils.isEmpty(v.completeAltId)){
                                map = orderDao.selectOperationText(v.generalOrderId, v.generalOperationKey, v.generalStepKey, dispTextType);
                            }else{
                                map = orderDao.selectOperationTextAltLog(v.generalOrderId, v.generalOperationKey, v.generalStepKey, dispTextType,v.completeAltId);
                            }
                            String dispText = (String) map.get("TEXT");
                            dispOperTextExists = StringUtils.isNotEmpty(StringUtils.trim(dispText));
                            dispOperBlockExists = true;
                        } catch (DataAccessException e) {
                            logger.debug(e.getMessage(), e);
                        }
                        // Adding scope query values with the temporary and standard operation markers.
                        v.outputText.append("<S=@REGULARTEXT>")
                                .append("\n")
                                .append("<M=ScopeQueryValues(")
                                .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                .append(emptyIfNull(v.generalTemporaryMarker))
                                .append(emptyIfNull(v.generalStandardMarker))
                                .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
                                .append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(v.operationOverlapFlag))
                                .append(",COMPLETE_ALT_ID=").append(emptyIfNull(v.completeAltId))
                                .append(")>").
                                append("\n");

                        // The operation heading with its side-notes link is written only for
                        // header nodes; the glyph depends on the standard and optional flags.
                        if (v.isBlockHeader()) {
                            String operDesc = order.operationDescription(emptyIfNull(v.generalOrderId), emptyIfNull(v.generalOperationNumber), v.generalOperationKey, emptyIfNull(v.generalEditMode),v.completeAltId);
                            v.outputText.append("<S=@OPERIDTEXT>");
                            v.outputText.append("<UT=\"LINKINVOKE(SIDENOTES(WidOperAdditionalSN(ORDER_ID="
                                    + v.generalOrderId);
                            v.outputText.append(",OPER_KEY="
                                    + v.generalOperationKey);
                            v.outputText.append(",EDIT_MODE="
                                    + v.generalEditMode);
                            String glyphName="";
                            if (StringUtils.isNotEmpty(standardOperationObjectId))
                            {
                                glyphName = StringUtils.equalsIgnoreCase(v.operationOptionalFlag,"Y") ? "LabelStdOptionalOperationHeaderCT"
                                                                                                      : "LabelStdOperationHeaderCT";
                                v.outputText.append("),@GlyphName="
                                        + glyphName + ",@Transparent=False))\">");
                            }
                            else
                            {
                                glyphName = StringUtils.equalsIgnoreCase(v.operationOptionalFlag,"Y") ? "LabelOptionalOperationHeaderCT"
                                                                                                      : "LabelOperationHeaderCT";
                                v.outputText.append("),@GlyphName="
                                        + glyphName + ",@Transparent=False))\">");
                            }
                            v.outputText.append(" ").append(v.generalOperationNumber).append("    ").append(v.operationStatus).
                                    append("    ").append(emptyIfNull(operDesc)).append("</S>    ").
                                    append("\n").append("<SHAPE=divider(color=$997050,height=2,width=956)>");

                            v.outputText.append("\n");
                        }
                        // For DISP nodes each discrepancy item gets a createDispText block,
                        // followed by the operation disposition block when its row exists.
                        if (StringUtils.contains(instructionName, "DISP")) {
                            if (dispOperationTextExists) {
                                List compareDiscrepancyItemTextList = compareDiscrepancyItemsSelect(v, blockId, instructionName);
                                Iterator discrepancyItemTextIterator =
                                        compareDiscrepancyItemTextList.listIterator();
                                while (discrepancyItemTextIterator.hasNext()) {
                                    Map discrepancyItemTextMap = (Map) discrepancyItemTextIterator.next();
                                    //Inner loop for discrepancy List.
                                    createDispText(v, blockId, discrepancyItemTextMap, alterationFlag, standardOperationFlag, false);
                                }
                            }
                            if (dispOperBlockExists) {
                                // The disposition block id is chosen separately; its block type is
                                // the header or footer type with _DISP appended.
                                blockId = order.getBlock("OPER Disposition", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);
                                v.outputText.append("\n")
                                        .append("<S=@TEXTTITLE>");
                                if (dispOperTextExists || isEditMode) {
                                    v.outputText.append("Disposition Instructions");
                                }
                                String dispOperText = "";
                                try {
                                    Map map = null;
                                    if (StringUtils.isEmpty(v.completeAltId)) {
                                        map = orderDao.selectOperationText(
                                                v.generalOrderId, v.generalOperationKey,
                                                NumberUtils.INTEGER_MINUS_ONE, dispTextType);
                                    } else {
                                        map =  orderDao.selectOperationTextAltLog(
                                                v.generalOrderId, v.generalOperationKey,
                                                NumberUtils.INTEGER_MINUS_ONE, dispTextType, v.completeAltId);
                                    }
                                    dispOperText = (String) map.get("TEXT");
                                    dispOperText = replaceAllTextObjects(dispOperText, null, false);
                                } catch (DataAccessException e) {
                                    logger.debug(e.getMessage(), e);
                                }
                                v.outputText.append("</S>")
                                        .append("\n")
                                        .append("<S=@PLANQATEXT>").append("\n")
                                        .append("<M=ScopeQueryValues(")
                                        .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                        .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                        .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                        .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                        .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                        .append(emptyIfNull(v.generalTemporaryMarker))
                                        .append(emptyIfNull(v.generalStandardMarker))
                                        .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
                                        .append(",BLOCK_TYPE=").append(v.blockType)
                                        .append(",TEXT_TYPE=").append(dispTextType)
                                        .append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(v.operationOverlapFlag))
                                        .append(",COMPLETE_ALT_ID=").append(emptyIfNull(v.completeAltId))
                                        .append(")>")
                                        .append("\n")
                                        .append("<B=").append(blockId).append("(@READONLY=1,")
                                        .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                        .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                        .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                        .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                        .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                        .append(",BLOCK_TYPE=").append(v.blockType + "_DISP")
                                        .append(",TEXT_TYPE=").append(dispTextType)
                                        .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
                                        .append(")>")
                                        .append("\n").append(emptyIfNull(dispOperText))
                                        .append("\n").append("</B>").append("\n")
                                        .append("</S>").append("\n").append("\n");
                            }
                        } else if (SoluminaUtils.stringEquals(instructionName, "PLANNING")) {
                            // Get Order Operation Block ID
                            blockId = order.getBlock("OPER", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);
                            v.outputText.append("<S=@PLANPLGTEXT>")
                                    .append("\n");
                            // Planning text of MRO orders is written only for included operations,
                            // unless the alteration log is being compared; the surrounding
                            // <S=@PLANPLGTEXT> span is written in either case.
                            if (!v.mroFlag ||
                                    (v.mroFlag && (SoluminaUtils.stringEquals(v.includeFlag, "INCLUDED"))) || StringUtils.isNotEmpty(v.completeAltId)) {
                                boolean otherBlocksExist =   qaOperationBlockExists ||
                                                             dispOperationTextExists;

                                if(otherBlocksExist   ) {
                                    if(isEditMode || (!isEditMode && planningOperationTextExists)) {
                                        v.outputText.append("\n")
                                                .append("<S=@TEXTTITLE>")
                                                .append("Operation Planning Instructions")
                                                .append("</S>");
                                    }
                                }
                                String dispOperText = "";
                                try {

                                    Map map = null;
                                    if (StringUtils.isEmpty(v.completeAltId)) {
                                        map = orderDao.selectOperationText(
                                                v.generalOrderId, v.generalOperationKey,
                                                NumberUtils.INTEGER_MINUS_ONE, textType);
                                    } else {
                                        map =  orderDao.selectOperationTextAltLog(
                                                v.generalOrderId, v.generalOperationKey,
                                                NumberUtils.INTEGER_MINUS_ONE, textType, v.completeAltId);
                                    }
                                    dispOperText = (String) map.get("TEXT");
                                    dispOperText = replaceAllTextObjects(dispOperText, null, false);
                                } catch (DataAccessException e) {
                                    logger.debug(e.getMessage(), e);
                                }
                                v.outputText.append("<M=ScopeQueryValues(")
                                        .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                        .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                        .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                        .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                        .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                        .append(emptyIfNull(v.generalTemporaryMarker))
                                        .append(emptyIfNull(v.generalStandardMarker))
                                        .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
                                        .append(",BLOCK_TYPE=").append(v.blockType)
                                        .append(",TEXT_TYPE=").append(textType)
                                        .append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(v.operationOverlapFlag))
                                        .append(",COMPLETE_ALT_ID=").append(emptyIfNull(v.completeAltId))
                                        .append(")>")
                                        .append("\n");
                                v.outputText.append("<B=").append(blockId).append("(@READONLY=1,")
                                        .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                        .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                        .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                        .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                        .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                        .append(",BLOCK_TYPE=").append(v.blockType)
                                        .append(",TEXT_TYPE=").append(textType)
                                        .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
                                        .append(")>")
                                        .append("\n").append(emptyIfNull(dispOperText))
                                        .append("\n").append("</B>").append("\n");
                            }
                            v.outputText.append("\n").append("</S>").append("\n");
                        } else if (SoluminaUtils.stringEquals(instructionName, "QA")) {
                            // Get Order Operation Block ID
                            blockId = order.getBlock("OPER QA", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);


                            // The inspection block needs the operation's QA row to exist.
                            if (qaOperationBlockExists) {
                                v.outputText.append("\n")
                                        .append("<S=@TEXTTITLE>");
                                if (qaOperationTextExists || isEditMode) {
                                    v.outputText.append("Operation Inspection Instructions");
                                }
                                String dispQaOperText = "";
                                try {

                                    Map map = null;
                                    if (StringUtils.isEmpty(v.completeAltId)) {
                                        map = orderDao.selectOperationText(
                                                v.generalOrderId, v.generalOperationKey,
                                                NumberUtils.INTEGER_MINUS_ONE, qaTextType);
                                    } else {
                                        map =  orderDao.selectOperationTextAltLog(
                                                v.generalOrderId, v.generalOperationKey,
                                                NumberUtils.INTEGER_MINUS_ONE, qaTextType, v.completeAltId);
                                    }
                                    dispQaOperText = (String) map.get("TEXT");
                                    dispQaOperText = replaceAllTextObjects(dispQaOperText, null, false);
                                } catch (DataAccessException e) {
                                    logger.debug(e.getMessage(), e);
                                }
                                v.outputText.append("</S>")
                                        .append("\n")
                                        .append("<S=@PLANQATEXT>").append("\n")
                                        .append("<M=ScopeQueryValues(")
                                        .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                        .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                        .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                        .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                        .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                        .append(emptyIfNull(v.generalTemporaryMarker))
                                        .append(emptyIfNull(v.generalStandardMarker))
                                        .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
                                        .append(",BLOCK_TYPE=").append(v.blockType)
                                        .append(",TEXT_TYPE=").append(qaTextType)
                                        .append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(v.operationOverlapFlag))
                                        .append(",COMPLETE_ALT_ID=").append(emptyIfNull(v.completeAltId))
                                        .append(")>")
                                        .append("\n")
                                        .append("<B=").append(blockId).append("(@READONLY=1,")
                                        .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                        .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                        .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                        .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                        .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                        .append(",BLOCK_TYPE=").append(v.blockType)
                                        .append(",TEXT_TYPE=").append(qaTextType)
                                        .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
                                        .append(")>")
                                        .append("\n").append(emptyIfNull(dispQaOperText))
                                        .append("\n").append("</B>").append("\n")
                                        .append("</S>").append("\n").append("\n");
                            }
                            v.outputText.append("</S>");
                        }
                    } // End of Operation Text
                }
            }
            // Same read-only then alteration-level UDV mapping as compareStepText, in that order.
            String text = v.outputText.toString();
            text = replaceUdvWithReadOnlyUdv( text );
            text = replaceUdvWithNewAlterationLevelUdv(completeAltId, text);
            result.put("ALL_TEXT", text);
            result.put("INSTRUCTION_NAME", instructionName);

            return calledFromForStdText;
        }

    /**
     * Returns the order node's ALTER_FLAG for the current operation and step key, defaulting to Y
     * when empty. For an OPERATION alteration type a Y becomes N when no operation row with an
     * alteration status exists. An EmptyResultDataAccessException from the node query reaches the
     * caller, which treats it as Y.
     */
    private String getAlterationFlag(
            final _variables v) {
        final Map map;
        if (StringUtils.isEmpty(v.completeAltId)) {
            map =
                    operationDao.selectOrderNodeInformation(v.generalOrderId,
                            v.generalOperationKey, v.generalStepKey);
        } else {
            map =
                    operationDao.selectOrderNodeInformationAltLog(v.generalOrderId,
                            v.generalOperationKey, v.generalStepKey,
                            v.completeAltId);
        }
        String alterationFlag = StringUtils.defaultIfEmpty((String) map.get("ALTER_FLAG"), "Y");
        if (SoluminaUtils.stringEquals(alterationFlag, "Y")
                && SoluminaUtils.stringEquals(v.alterationType,
                StringUtils.upperCase("Operation"))) {
            boolean operationDescriptionExists =
                    operationDao.selectOperationWithAlterationStatusExists(
                            v.generalOrderId, v.generalOperationKey,
                            NumberUtils.INTEGER_MINUS_ONE);
            if (!operationDescriptionExists) {
                alterationFlag = "N";
            }
        }
        return alterationFlag;
    }

    /**
     * Compare Operation Precedence information.
     */
    @SuppressWarnings("unchecked")
    protected void compareOperationPrecedence(final String orderId,
                                              final String instructionName, final String calledFrom,
                                              final Map result, final String[] param,
                                              final String completeAltId) {
        StringBuffer text = new StringBuffer();
        final String operNo;
        final Number operationKey;
        // Operation number and key from the side's entries, as in the other compare helpers; an
        // empty key entry becomes 0.
        if (SoluminaUtils.stringEquals(calledFrom,
                "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        // The operation must exist on this side, live or in the alteration log, or the precedence
        // node is empty.
        boolean operationExists = false;
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = operationDao.selectOperationExists(orderId, operNo);

        } else {
            operationExists =
                    compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                            NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (operationExists == false) {
            text.append("");
        } else {
            // Label, divider and the precedence UDV for the whole operation (STEP_KEY=-1),
            // read-only; an empty alteration id gives an empty COMPLETE_ALT_ID.
            text.append("\n<IMG \"LabelOperationPrecedence,@Transparent=False\">\n<SHAPE=divider(color=$997050,height=2,width=1000)>\n<IMG \"" +
                    "MFI_5F1293D46FF14FDCACCFCD354D2C6C1A" + "(" +
                    "ORDER_ID" + "=" + orderId + "," +
                    "OPER_KEY" + "=" + operationKey +
                            "," + "STEP_KEY" + "=-1" + "," +
                            "COMPLETE_ALT_ID" + "=" +
                    StringUtils.defaultIfEmpty(completeAltId, "") +
                    ",@READONLY=1).@UDV\">").append("\n");

        }

        // With an alteration id, the UDV id is swapped afterwards by text replacement for its
        // alteration-log counterpart; the parameters stay as written.
        if (StringUtils.isNotEmpty(completeAltId)) {
            text = new StringBuffer(StringUtils.replace(
                    text.toString(),
                    "MFI_5F1293D46FF14FDCACCFCD354D2C6C1A",
                    "MFI_56B03BCE39204785B384C322CC7EA1BA"));
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Compare Operation Skills Information.
     */
    @SuppressWarnings("unchecked")
    protected void compareOperationSkills(final String orderId,
                                          final String instructionName, final String calledFrom,
                                          final Map result, final String[] param,
                                          final String completeAltId) {
        StringBuffer text = new StringBuffer();
        final String operNo;
        final Number operationKey;
        if (SoluminaUtils.stringEquals(calledFrom,
                "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        // Same existence rule as the precedence compare.
        boolean operationExists = false;
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = operationDao.selectOperationExists(orderId, operNo);

        } else {
            operationExists =
                    compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                            NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (operationExists == false) {
            text.append("");
        } else {

            // Label, divider and the skills UDV for the whole operation, read-only.
            text.append("\n<IMG \"LabelSkills,@Transparent=False\">\n<SHAPE=divider(color=$997050,height=2,width=1000)>\n");
            text.append("<IMG \"" +
                    "MFI_1000138").append(
                    "(" + "ORDER_ID" + "=" +
                            orderId).append(
                            "," + "OPER_KEY" + "=" +
                                    operationKey).append(
                            "," + "STEP_KEY" + "=-1" +
                                    "," + "COMPLETE_ALT_ID" + "=" +
                                    StringUtils.defaultIfEmpty(completeAltId,
                                            "")).append(",@READONLY=1).@UDV\">");

        }

        // With an alteration id the skills UDV id is replaced by its alteration-log counterpart.
        if (StringUtils.isNotEmpty(completeAltId)) {
            text = new StringBuffer(StringUtils.replace(
                    text.toString(),
                    "MFI_1000138", "MFI_B07F4059438742FC947B244FA24E9472"));
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Compare Operation Standards Information.
     */
    @SuppressWarnings("unchecked")
    protected void compareOperationStandards(final String orderId,
                                             final String instructionName, final String calledFrom,
                                             final Map result, final String[] param,
                                             final String completeAltId) {
        StringBuffer text = new StringBuffer();
        final String operNo;
        final Number operationKey;
        if (SoluminaUtils.stringEquals(calledFrom,
                "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = false;
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = operationDao.selectOperationExists(orderId, operNo);

        } else {
            operationExists =
                    compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                            NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (operationExists == false) {
            text.append("");
        } else {
            // Label, divider and the standards UDV for the whole operation, read-only.
            text.append("\n<IMG \"LabelStandards,@Transparent=False\">\n<SHAPE=divider(color=$997050,height=2,width=1000)>\n");
            text.append("<IMG \"" +
                    "MFI_1002507")
                    .append(
                            "(" + "ORDER_ID" + "=" +
                                    orderId).append(
                            "," + "OPER_KEY" + "=" +
                                    operationKey).append(
                            "," + "STEP_KEY" + "=-1" +
                                    "," + "COMPLETE_ALT_ID" + "=" +
                                    StringUtils.defaultIfEmpty(completeAltId,
                                            "")).append(",@READONLY=1).@UDV\">").append(
                            "\n");
        }

        // With an alteration id the standards UDV id is replaced by its alteration-log
        // counterpart.
        if (StringUtils.isNotEmpty(completeAltId)) {
            text = new StringBuffer(StringUtils.replace(
                    text.toString(),
                    "MFI_1002507",
                    "MFI_1B8EDDA00AE1460987EAADF46FA68A22"));
        }

        result.put("ALL_TEXT", text.toString());

        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Compare Operation Standards and Skills Information.
     */
    @SuppressWarnings("unchecked")
    protected void compareOperationStandardsandSkills(final String orderId,
                                                      final String instructionName, final String calledFrom,
                                                      final Map result, final String[] param,
                                                      final String completeAltId) {
        StringBuffer text = new StringBuffer();
        final String operNo;
        final Number operationKey;
        if (SoluminaUtils.stringEquals(calledFrom,
                "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = false;
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = operationDao.selectOperationExists(orderId, operNo);

        } else {
            operationExists =
                    compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                            NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (operationExists == false) {
            text.append("");
        } else {
            // Writes the standards UDV and then the skills UDV under one label.
            text.append("\n<IMG \"LabelStandardsAndSkills,@Transparent=False\">\n<SHAPE=divider(color=$997050,height=2,width=1000)>\n");
            text.append("\n").append(
                    "<IMG \"" +
                            "MFI_1002507")
                    .append(
                            "(" + "ORDER_ID" + "=" +
                                    orderId).append(
                            "," + "OPER_KEY" + "=" +
                                    operationKey).append(
                            "," + "STEP_KEY" + "=-1" +
                                    "," + "COMPLETE_ALT_ID" + "=" +
                                    StringUtils.defaultIfEmpty(completeAltId,
                                            "")).append(",@READONLY=1).@UDV\">").append(
                            "\n");
            text.append(
                    "<IMG \"" +
                            "MFI_1000138")
                    .append(
                            "(" + "ORDER_ID" + "=" +
                                    orderId).append(
                            "," + "OPER_KEY" + "=" +
                                    operationKey).append(
                            "," + "STEP_KEY" + "=-1" +
                                    "," + "COMPLETE_ALT_ID" + "=" +
                                    StringUtils.defaultIfEmpty(completeAltId,
                                            "")).append(",@READONLY=1).@UDV\">");

        }

        // With an alteration id both ids are swapped for the same counterparts as in the single
        // standards and skills compares.
        if (StringUtils.isNotEmpty(completeAltId)) {
            text = new StringBuffer(StringUtils.replace(
                    text.toString(),
                    "MFI_1000138", "MFI_B07F4059438742FC947B244FA24E9472"));
            text = new StringBuffer(StringUtils.replace(
                    text.toString(),
                    "MFI_1002507",
                    "MFI_1B8EDDA00AE1460987EAADF46FA68A22"));
        }

        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Compare Operation Process Types Information.
     */
    @SuppressWarnings("unchecked")
    protected void compareOperationProcessTypes(final String orderId,
                                                final String instructionName, final String calledFrom,
                                                final Map result, final String[] param,
                                                final String completeAltId) {
        StringBuffer text = new StringBuffer();
        final String operNo;
        final Number operationKey;
        if (SoluminaUtils.stringEquals(calledFrom,
                "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = false;
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = operationDao.selectOperationExists(orderId, operNo);

        } else {
            operationExists =
                    compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                            NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (operationExists == false) {
            text.append("");
        } else {
            // Label, divider and the process type UDV for the whole operation, read-only.
            text.append("\n<IMG \"LabelProcessType,@Transparent=False\">\n<SHAPE=divider(color=$997050,height=2,width=1000)>\n<IMG \"" +
                    "MFI_1000129" + "(" +
                            "ORDER_ID" + "=" + orderId +
                            "," + "OPER_KEY" + "=" +
                            operationKey).append(
                    "," + "STEP_KEY" + "=-1" + "," +
                            "COMPLETE_ALT_ID" + "=" +
                            StringUtils.defaultIfEmpty(completeAltId, "")).append(
                    ",@READONLY=1).@UDV\">");

        }

        // With an alteration id the process type UDV id is swapped for its alteration-log
        // counterpart.
        if (StringUtils.isNotEmpty(completeAltId)) {
            text = new StringBuffer(
                StringUtils.replace(
                    text.toString(),
                        "MFI_1000129",
                        "MFI_C721408E44854B2E83839A7F34C9526D"));
        }

        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Compare Operation HeaderData Information.
     */
    @SuppressWarnings("unchecked")
    protected void compareOperationHeaderData(final String orderId,
                                              final String instructionName, final String calledFrom,
                                              final Map result, final String[] param,
                                              final String completeAltId,
                                              final String editMode) {
        String text = "";
        final String operNo;
        final Number operationKey;
        if (SoluminaUtils.stringEquals(calledFrom,
                "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = false;
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = operationDao.selectOperationExists(orderId, operNo);

        } else {
            operationExists =
                    compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                            NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (operationExists == false) {
            text = "";
        } else {
            // Side-notes text comes from order.operationDescriptionSideNotes; operationKey is not
            // null here because an empty key entry became 0.
            text = order
                            .operationDescriptionSideNotes(orderId, operationKey.toString(),
                                    editMode, completeAltId);
        }

        // With an alteration id, five UDV ids in the side-notes text are swapped for
        // alteration-log ids: the same ones as in the precedence, standards, skills and process
        // type compares, plus one header id.
        if (StringUtils.isNotEmpty(completeAltId)) {
            text =
                    StringUtils.replace(text,
                            "MFI_1002406",
                            "MFI_9086AC52CFB2480184608212FC19630A");
            text =
                    StringUtils.replace(text,
                            "MFI_1002507",
                            "MFI_1B8EDDA00AE1460987EAADF46FA68A22");
            text =
                    StringUtils.replace(text,
                            "MFI_1000129",
                            "MFI_C721408E44854B2E83839A7F34C9526D");
            text =
                    StringUtils.replace(text,
                            "MFI_1000138",
                            "MFI_B07F4059438742FC947B244FA24E9472");
            text =
                    StringUtils.replace(text,
                            "MFI_5F1293D46FF14FDCACCFCD354D2C6C1A",
                            "MFI_56B03BCE39204785B384C322CC7EA1BA");

        }
        result.put("ALL_TEXT", text);
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Compare OperationText including steps.
     */
    @SuppressWarnings("unchecked")
    protected String compareOperationTextincludingsteps(final String orderId,
                                                        final String instructionName, final String calledFrom,
                                                        final Map result, final String[] param,
                                                        final String completeAltId,
                                                        final String editMode) {
        // Operation text is filled with the order-operation substitution UDV when its
        // standard-text embeds are expanded.
        final String calledFromForStdText =
                "COMPARE_ORDEROPER";

        final StringBuffer sb = new StringBuffer(1024);
        String operNo;
        String operationKeyStr = null;
        if (SoluminaUtils.stringEquals(calledFrom,
                "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            operationKeyStr = StringUtils.substring(param[1], 14);
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            operationKeyStr = StringUtils.substring(param[4], 12);
        }
        // An empty key entry gives 0; operNo alone drives the operation lookups below.
        final Number operationKey = StringUtils.isEmpty(operationKeyStr) ? NumberUtils.INTEGER_ZERO : NumberUtils.createNumber(operationKeyStr);

        boolean operationExists = false;
        operationExists = StringUtils.isEmpty(completeAltId) ? operationDao.selectOperationExists(orderId, operNo) : compareToolDao
        .selectOperationNumberExistsAltLog(operNo, orderId,
                NumberUtils.INTEGER_MINUS_ONE, completeAltId);

        // An absent operation leaves the buffer empty, so the node compares as blank.
        appendOperationText(orderId, instructionName, completeAltId, editMode, operNo, sb,
                            operationExists);

        String text = sb.toString();
        // Read-only mapping first, then alteration-level, because the second converts ids produced
        // by the first.
        text = replaceUdvWithReadOnlyUdv(text);
        text = replaceUdvWithNewAlterationLevelUdv(completeAltId, text);
        result.put("ALL_TEXT", text);
        result.put("INSTRUCTION_NAME", instructionName);
        return calledFromForStdText;
    }

    /**
     * When the operation exists, lists each operation row with that number, live or from the
     * alteration log, and for each one appends header and steps and then the footer, unless the
     * instruction name leaves them out.
     */
    @SuppressWarnings("unchecked")
    protected void appendOperationText(final String orderId,
            final String instructionName, final String completeAltId,
            final String editMode, final String operNo, final StringBuffer sb,
            final boolean operationExists) {
        if (operationExists != false) {

            final List operList =
                    StringUtils.isEmpty(completeAltId) ? operationDao.selectOrderIdOperNoOperKey(orderId, operNo) : operationDao.selectOrderIdOperNoOperKeyAltLog(orderId, operNo, completeAltId);

                    for (final Iterator operIter = operList.iterator(); operIter.hasNext();) {
                        final Map operViewRec = (Map) operIter.next();

                        final String currentOperNo = (String) operViewRec.get("OPER_NO");
                        // Set to true here, so header and footer are each decided only by the
                        // instruction name.
                        boolean getAllStep = true;
                        appendOperationHeaderAndStepText(orderId, instructionName, completeAltId,
                                editMode, sb, operViewRec, currentOperNo, getAllStep);

                        appendFooterText(orderId, instructionName, completeAltId, editMode, sb,
                                operViewRec, currentOperNo, getAllStep);

                    }
            }

    }

    /**
     * Footer assembly for one operation row. Names containing HEADER skip it, so OPERATION HEADER
     * yields header and steps only, OPERATION FOOTER footer only, and plain OPERATION all three.
     */
    @SuppressWarnings("unchecked")
    protected void appendFooterText(final String orderId,
            final String instructionName, final String completeAltId,
            final String editMode, final StringBuffer sb,
            final Map operViewRec, final String currentOperNo,
            final boolean getAllStep) {
        if (!StringUtils.contains(instructionName, "HEADER") && (getAllStep == true)) {

            final String operFooterText =
                    assembleText("OPER_NO", orderId, currentOperNo,
                            (Number) operViewRec.get("OPER_KEY"), "",
                            NumberUtils.INTEGER_MINUS_ONE, editMode, "FOOTER",
                            null, "COMPARE_ORDER", completeAltId, null);
            sb.append(operFooterText);
        }
    }

    /**
     * Names containing FOOTER skip header and steps. Each step is assembled with navigation level
     * OPER_NO and no block type, so its planning text type stays PLANNING.
     */
    @SuppressWarnings("unchecked")
    protected void appendOperationHeaderAndStepText(final String orderId,
            final String instructionName, final String completeAltId,
            final String editMode, final StringBuffer sb,
            final Map operViewRec, final String currentOperNo,
            final boolean getAllStep) {
        if (!StringUtils.contains(instructionName, "FOOTER")) {
            if (getAllStep == true) {
                // Append operation header

                final String operHeaderText =
                        assembleText("OPER_NO", orderId, currentOperNo,
                                (Number) operViewRec.get("OPER_KEY"), "",
                                NumberUtils.INTEGER_MINUS_ONE, editMode,
                                "HEADER", null, "COMPARE_ORDER", completeAltId,
                                null);
                sb.append(operHeaderText);
            }

            // Step information selection
            final List stepList = getStepList(orderId, completeAltId, currentOperNo);

            for (final Iterator stepIter = stepList.iterator(); stepIter
                    .hasNext();) {
                final Map stepViewRec = (Map) stepIter.next();

                // Step information
                final String stepText =
                        assembleText("STEP_NO", orderId,
                                (String) stepViewRec.get("OPER_NO"),
                                (Number) stepViewRec.get("OPER_KEY"),
                                (String) stepViewRec.get("STEP_NO"),
                                (Number) stepViewRec.get("STEP_KEY"), editMode,
                                null, "OPER_NO", "COMPARE_ORDER", completeAltId,
                                null);
                sb.append(stepText);
            }
        }
    }

    /**
     * Live or alteration-log step rows for the operation number; assembleText reads OPER_NO,
     * OPER_KEY, STEP_NO and STEP_KEY from each row.
     */
    @SuppressWarnings("unchecked")
    protected List getStepList(final String orderId, final String completeAltId,
            final String currentOperNo) {
        return StringUtils.isEmpty(completeAltId) ? operationDao.selectOrderIdOperNoOperKeyStepNoStepKey(orderId, currentOperNo, "") : operationDao
        .selectOrderIdOperNoOperKeyStepNoStepKeyAltLog(orderId, currentOperNo, "", completeAltId);
    }

    /**
     * Replaces the UDV names in the text with their alteration-level counterparts when an
     * alteration id is given.
     */

    protected String replaceUdvWithNewAlterationLevelUdv(String completeAltId,
            String text) {
        // With an alteration id: ORDER_OPER_DATCOL_ALT_RO_UDV, ORDER_OPERATION_PART_ALTERNATE_UDV,
        // ORDER_OPERATION_TOOL_ALTERNATE_UDV, ORDER_OPERATION_BUYOFF_ALTERNATE_UDV,
        // ORDER_OPERATION_ILLUSTRATION_ALTERNATE_UDV and
        // ORDER_OPERATION_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV become their alteration-log constants.
        // Without one, text is returned unchanged.
        if (StringUtils.isNotEmpty(completeAltId)) {
            text = StringUtils.replace(text, "MFI_D2ACD7AEC75E4CEFBB3DD725C617389A",
                    "MFI_72EF0FBD06864F68AFF2BB2B67CEF68B");
            text =
                    StringUtils.replace(text, "MFI_1002608",
                            "MFI_3C6CD541302342C88C56C8E4A07BDAFC");
            text =
                    StringUtils.replace(text, "MFI_1002548",
                            "MFI_C0DB6B0DE9D5496EBCB5D28565D13781");
            text =
                    StringUtils.replace(text, "MFI_1002728",
                            "MFI_F78535E476B6463DA5D047FADA601800");
            text =
                    StringUtils.replace(text, "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2",
                            "MFI_50100772C1DF43F3BA9EA9F260538648");
            text =
                    StringUtils.replace(text, "MFI_2010713",
                            "MFI_E7AF1A9DCF2D43D6841AEB47DDBA0D49");
        }
        return text;
    }

  // replace UDV Image with read only UDV image
  protected String replaceUdvWithReadOnlyUdv(String text) {
    // Order matters. Both data collection plan UDVs first become
    // ORDER_OPERATION_DATA_COLLECTION_ALTERNATE_UDV, which a later line turns into
    // ORDER_OPER_DATCOL_ALT_RO_UDV, so a plan data collection UDV ends as
    // ORDER_OPER_DATCOL_ALT_RO_UDV. Moving that later line above these would leave them at the
    // intermediate id.
    text = StringUtils.replace(text, "MF1_1000529", "MFI_1002728");
    text = StringUtils.replace(text, "MF1_1000039", "MFI_1002728");
    text = StringUtils.replace(text, "MF1_1000540", "MFI_1002729");
    text = StringUtils.replace(text, "MF1_1000058", "MFI_1002729");
    text = StringUtils.replace(text, "MFI_7579", "MFI_2010713");
    text = StringUtils.replace(text, "OB1_100084", "MFI_1002548");
    text = StringUtils.replace(text, "OB1_100085", "MFI_1002608");

    // Plan and discrepancy illustration UDVs both end as
    // ORDER_OPERATION_ILLUSTRATION_ALTERNATE_UDV, and the discrepancy tool and part UDVs become
    // the tool and part alternates.
    text = StringUtils.replace(text, "MFI_B5AADED3AC164051B5A40B9249045E42", "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2");

    text = StringUtils.replace(text, "MFI_5203A09C5BBE48ECE0440003BA041A64", "MFI_1002548");
    text = StringUtils.replace(text, "MFI_5204EA26C66E24D0E0440003BA041A64", "MFI_1002608");

    text = StringUtils.replace(text, "MFI_1002729", "MFI_D2ACD7AEC75E4CEFBB3DD725C617389A");

    text = StringUtils.replace(text, "MFI_B79BA871B0DF4D4CB71FC8510C48D563", "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2");

    return text;
  }

    /**
   * Builds the image text of the order header or of an operation or step and puts it into the
   * result.
   * 
   * @param orderId
   * @param parameters
   * @param instructionName
   * @param calledFrom
   * @param result
   * @param param
   * @param completeAltId
   */
  protected void compareOperationImageList(String orderId, String parameters, String instructionName,
      String calledFrom, Map result, String param[], String completeAltId) {
    // An order-level node when all four operation and step number entries are empty; otherwise an
    // operation or step node.
    StringBuffer text = new StringBuffer();
    Number operationKey;
    if (StringUtils.isEmpty(StringUtils.substring(param[0], 13))
        && StringUtils.isEmpty(StringUtils.substring(param[3], 11))
        && StringUtils.isEmpty(StringUtils.substring(param[6], 13))
        && StringUtils.isEmpty(StringUtils.substring(param[9], 11))) {

      boolean itemExists = false;
      if (StringUtils.isEmpty(completeAltId)) {
        itemExists = compareToolDao.selectHasOrderTextIllustration(orderId);
      } else {
        itemExists = compareToolDao.selectHasOrderTextIllustrationAltLog(orderId, completeAltId);
      }

      // Without an alteration id, the illustration UDV needs both illustration rows and images
      // authored as UDVs in the order.
      boolean isImageAsUDVAuthored = orderDao.isImageAsUDVAuthoredInOrder(orderId);
      List<Map<String, Object>> orderTextList = orderDao.selectOrderText(orderId);
      // Only order text rows with non-empty TEXT count; a second such row would make
      // Collectors.toMap throw IllegalStateException for the repeated key.
      Map<String, Object> orderTextMap = orderTextList.stream()
          .filter(m -> StringUtils.isNotEmpty((String) m.get("TEXT")))
          .collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));
      String orderText = (String) orderTextMap.get("TEXT");
      List<String> slides = SoluminaUtils.findSlides(orderText);
      // Slides found in the stored text are written first, then the illustration UDV.
      slides.forEach(slide -> text.append(slide));
      if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
        if (itemExists) {
          // With an alteration id the alteration-log illustration UDV is written with empty
          // operation and step parameters, whatever the authoring check returned.
          if (StringUtils.isEmpty(completeAltId)) {
            if (isImageAsUDVAuthored) {
              text.append(
                  "<IMG \"MFI_37030D27F6D545998F5F03F5EBAD269D(PARAMS=" + parameters + ").@UDV\">");
            }
          } else {
            text.append("<IMG \"MFI_50100772C1DF43F3BA9EA9F260538648(PARAMS="
                + parameters + ",OPER_NO=,STEP_NO=,OPER_KEY=,REF_ID=,STEP_KEY=,COMPLETE_ALT_ID="
                + completeAltId + ").@UDV\">");
          }
        } else {
          text.append("");
        }
      } else {
        if (itemExists) {
          if (StringUtils.isEmpty(completeAltId)) {
            if (isImageAsUDVAuthored) {
              text.append(
                  "<IMG \"MFI_6AC197E2B03D4A21A09463619134581A(PARAMS=" + parameters + ").@UDV\">");
            }
          } else {
            text.append("<IMG \"MFI_50100772C1DF43F3BA9EA9F260538648(PARAMS="
                + parameters + ",OPER_NO=,STEP_NO=,OPER_KEY=,REF_ID=,STEP_KEY=,COMPLETE_ALT_ID="
                + completeAltId + ").@UDV\">");
          }
        } else {
          text.append("");
        }
      }

    }

    // there is atleast one component
    else {
      String OPER_NO;
      // Operation number and key from the side's entries; an empty key entry becomes 0.
      if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
        OPER_NO = StringUtils.substring(param[0], 13);
        String STEP_NO = StringUtils.substring(param[6], 13);
        if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
          operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
        } else {
          operationKey = NumberUtils.INTEGER_ZERO;
        }
      } else {
        OPER_NO = StringUtils.substring(param[3], 11);
        String STEP_NO = StringUtils.substring(param[9], 11);
        if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
          operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
        } else {
          operationKey = NumberUtils.INTEGER_ZERO;
        }
      }
      boolean operationExists;
      
      
      if (StringUtils.isEmpty(completeAltId)) {
        operationExists = operationDao.selectOperationExists(orderId, OPER_NO);
      } else {
        operationExists = compareToolDao.selectOperationNumberExistsAltLog(OPER_NO, orderId,
            NumberUtils.INTEGER_MINUS_ONE, completeAltId);
      }
      if (!operationExists) {
        text.append("");
      } else {
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
          Number tempStepKey = null;
          String textType = StringUtils.substring(param[12], 10);
          // Illustration rows are checked in SFWID_OPER_MM_OBJECTS, or its _ALT table for an
          // alteration id.
          String tableName = "SFWID_OPER_MM_OBJECTS";
          if (StringUtils.isNotEmpty(completeAltId)) {
            tableName = "SFWID_OPER_MM_OBJECTS_ALT";
          }

          String fromStepNo = StringUtils.substring(param[6], 13);
          String toStepNo = StringUtils.substring(param[9], 11);

          // Step key -1 for operation-level nodes, else the from step key in entry 7.
          if (SoluminaUtils.stringEquals(fromStepNo, "...")
              || SoluminaUtils.stringEquals(toStepNo, "...")) {
            tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
          } else {
            tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
          }

          boolean itemExists;
          if (StringUtils.isEmpty(completeAltId)) {
            itemExists =
                operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
          } else {
            itemExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey,
                tableName, textType, completeAltId);
          }
          // Unlike the buyoff and tool compares, the scope marker and slides are written whether
          // or not illustration rows exist; only the UDV depends on rows existing and on images
          // authored as UDVs.
          text.append(new StringBuilder().append("\n").append("<S=@REGULARTEXT>")
              .append("<M=ScopeQueryValues(").append("ORDER_ID=").append(emptyIfNull(orderId))
              .append(",").append("OPER_KEY=").append(operationKey).append(",").append("STEP_KEY=")
              .append(tempStepKey).append(")>").toString());
          text.append("</S>").append("\n");
          List<Map<String, Object>> operTextList =
              operationDao.selectTextAndTextTypeFromOperationText(orderId, operationKey, tempStepKey);
          // Only operation text of the node's text type with non-empty TEXT counts; a second such
          // row would make toMap throw IllegalStateException.
          Map<String, Object> operTextMap =
              operTextList.stream().filter(m -> StringUtils.isNotEmpty((String) m.get("TEXT"))
                  && (StringUtils.equals((String) m.get("TEXT_TYPE"), textType)))
                  .collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));
          String orderText = (String) operTextMap.get("TEXT");
          List<String> slides = SoluminaUtils.findSlides(orderText);
          slides.forEach(slide -> text.append(slide));
          boolean isImageAuthoredAsUDV =
              operationDao.isImageAuthoredAsUDVInOper(orderId, operationKey, tempStepKey);

          if (itemExists && isImageAuthoredAsUDV) {
            text.append("<IMG \"MFI_F91C9C242F2F4CD3A19CE04E2AAAB7A7(PARAMS=" + parameters
                + ").@UDV\">");
          } else {
            text.append("");
          }
        }

        else {
          Number tempStepKey = null;
          String textType = StringUtils.substring(param[12], 10);
          String tableName = "SFWID_OPER_MM_OBJECTS";
          if (StringUtils.isNotEmpty(completeAltId)) {
            tableName = "SFWID_OPER_MM_OBJECTS_ALT";
          }

          String fromStepNo = StringUtils.substring(param[6], 13);
          String toStepNo = StringUtils.substring(param[9], 11);

          if (SoluminaUtils.stringEquals(fromStepNo, "...")
              || SoluminaUtils.stringEquals(toStepNo, "...")) {
            tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
          } else {
            // The to side reads its step key from entry 10.
            tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
          }

          boolean itemExists;
          if (StringUtils.isEmpty(completeAltId)) {
            itemExists =
                operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
          } else {
            itemExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey,
                tableName, textType, completeAltId);
          }

          text.append(new StringBuilder().append("\n").append("<S=@REGULARTEXT>")
              .append("<M=ScopeQueryValues(").append("ORDER_ID=").append(emptyIfNull(orderId))
              .append(",").append("OPER_KEY=").append(operationKey).append(",").append("STEP_KEY=")
              .append(tempStepKey).append(")>").toString());
          text.append("</S>").append("\n");
          List<Map<String, Object>> operTextList =
              operationDao.selectTextAndTextTypeFromOperationText(orderId, operationKey, tempStepKey);
          Map<String, Object> operTextMap =
              operTextList.stream().filter(m -> StringUtils.isNotEmpty((String) m.get("TEXT"))
                  && (StringUtils.equals((String) m.get("TEXT_TYPE"), textType)))
                  .collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));
          String orderText = (String) operTextMap.get("TEXT");
          List<String> slides = SoluminaUtils.findSlides(orderText);
          slides.forEach(slide -> text.append(slide));
          boolean isImageAuthoredAsUDV =
              operationDao.isImageAuthoredAsUDVInOper(orderId, operationKey, tempStepKey);

          if (itemExists && isImageAuthoredAsUDV) {
            text.append("<IMG \"MFI_F9CC1543F32F4C73A3D7C86DE22A109B(PARAMS=" + parameters
                + ").@UDV\">");
          } else {
            text.append("");
          }
        }

      }
    }
    result.put("ALL_TEXT", text.toString());
    result.put("INSTRUCTION_NAME", instructionName);

  }

  /**
   * this method is used to get standard Text based changes for order header ,operation and Step
   * level
   * 
   * @param orderId
   * @param parameters
   * @param instructionName
   * @param calledFrom
   * @param result
   * @param operNo
   * @param stepNo
   * @param param
   * @param completeAltId
   * @return the compare level the text was built for
   */
  protected String compareStandardText(String orderId, String parameters, String instructionName,
      String calledFrom, Map result, String operNo, String stepNo, String param[],
      String completeAltId) {
    // Lists the standard-text embeds of a node as UT tags inside a block, for later filling by
    // replaceAllStandardText. Empty parameters, or two entries or fewer, mean the order header
    // with PLANNING text; both step numbers other than ... mean a step; otherwise the operation
    // with step key -1. The returned tag is COMPARE_ORDER for the header and COMPARE_ORDEROPER
    // otherwise.
    String calledFromForStdText = null;
    StringBuffer standardText = new StringBuffer();
    if (StringUtils.isEmpty(parameters) || param.length <= 2) {
      List orderHeaderStdText = new ArrayList();
      if (StringUtils.isEmpty(completeAltId)) {
        orderHeaderStdText = compareToolDao.selectOrderHeaderTextObjectsURL(orderId, "PLANNING");
      } else {
        orderHeaderStdText = compareToolDao.selectOrderHeaderTextObjectsURLAltLog(orderId,
            "PLANNING", completeAltId);
      }
      ListIterator orderHeaderStdTextIterator = orderHeaderStdText.listIterator();
      Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
      String orderNumber = wrapUtils.wrapValue((String) orderDescriptionMap.get("ORDER_NO"));
      // Scope marker with empty operation and step keys, since the order header has none.
      String preText =
          new StringBuffer()
              .append("<S=@REGULARTEXT>")
              .append("<M=ScopeQueryValues(")
              .append("ORDER_ID=")
              .append(emptyIfNull(orderId))
              .append(",ORDER_NO=")
              .append(emptyIfNull(orderNumber))
              .append(",OPER_KEY=")
              .append(",STEP_KEY=")
              .append(",TEXT_TYPE=")
              .append("PLANNING")
              .append(",COMPLETE_ALT_ID=")
              .append(emptyIfNull(completeAltId))
              .append(")>")
              .append("\n").toString();
      // OrderPlanText block for the header; operation and step nodes use the read-only
      // OrderOperTextRO block instead.
      standardText.append(preText + "<S=@REGULARTEXT>").append("\n")
          .append("<B=OrderPlanText()>").append("\n");
      calledFromForStdText = "COMPARE_ORDER";
      while (orderHeaderStdTextIterator.hasNext()) {
        Map row = (Map) orderHeaderStdTextIterator.next();
        // Each row is rebuilt as a UT tag from its URL_PREFIX and URL_PARAMS, one per line.
        standardText.append("<UT=\"").append((String) row.get("URL_PREFIX")).append("(")
            .append((String) row.get("URL_PARAMS")).append(")").append("\">").append("\n");
      }
    } else {
      String fromStepNo = StringUtils.substring(param[6], 13);
      String toStepNo = StringUtils.substring(param[9], 11);
      String textType = StringUtils.substring(param[12], 10);
      Number operationKey;
      Number stepKey;
      // Step node: keys from the side's entries, both 0 when the operation key entry is empty.
      if (!SoluminaUtils.stringEquals(fromStepNo, "...")
          && !SoluminaUtils.stringEquals(toStepNo, "...")) {
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
          if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
            operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            stepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
          } else {
            operationKey = NumberUtils.INTEGER_ZERO;
            stepKey = NumberUtils.INTEGER_ZERO;
          }
        } else {
          if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
            operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            stepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
          } else {
            operationKey = NumberUtils.INTEGER_ZERO;
            stepKey = NumberUtils.INTEGER_ZERO;
          }
        }
        List stepStandardText = new ArrayList();
        if (StringUtils.isEmpty(completeAltId)) {
          stepStandardText =
              compareToolDao.selectOrderOperationTextOrbjectsURL(orderId, operationKey, stepKey, textType);
        } else {
          stepStandardText = compareToolDao.selectOrderOperationTextObjectsURLAltLog(orderId,
              operationKey, stepKey, textType, completeAltId);
        }
        ListIterator stepStandardTextIterator = stepStandardText.listIterator();
        calledFromForStdText = "COMPARE_ORDEROPER";
        Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
        String orderNumber = wrapUtils.wrapValue((String) orderDescriptionMap.get("ORDER_NO"));
        // operNo and stepNo come from the caller, which passes empty strings, so OPER_NO and
        // STEP_NO hold wrapped empty values while the keys identify the node.
        String preText =
            new StringBuffer()
                .append("<S=@REGULARTEXT>")
                .append("\n")
                .append("<M=ScopeQueryValues(")
                .append("ORDER_ID=")
                .append(emptyIfNull(orderId))
                .append(",OPER_NO=")
                .append(wrapUtils.wrapValue(operNo))
                .append(",OPER_KEY=")
                .append(emptyIfNull(operationKey))
                .append(",STEP_NO=")
                .append(wrapUtils.wrapValue(stepNo))
                .append(",STEP_KEY=")
                .append(emptyIfNull(stepKey))
                .append(",TEXT_TYPE=")
                .append(emptyIfNull(textType))
                .append(",ORDER_NO=")
                .append(emptyIfNull(orderNumber))
                .append(",COMPLETE_ALT_ID=")
                .append(emptyIfNull(completeAltId))
                .append(")>")
                .append("\n")
                .append("\n")
                .toString();
        standardText.append(preText + "<S=@REGULARTEXT>").append("\n")
            .append("<B=OrderOperTextRO(@READONLY=1)>").append("\n");
        while (stepStandardTextIterator.hasNext()) {
          Map row = (Map) stepStandardTextIterator.next();
          standardText.append("<UT=\"").append((String) row.get("URL_PREFIX")).append("(")
              .append((String) row.get("URL_PARAMS")).append(")").append("\">").append("\n");
        }
      } else// Operation Level
      {
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
          if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
            operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
          } else {
            operationKey = NumberUtils.INTEGER_ZERO;
          }
        } else {
          if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
            operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
          } else {
            operationKey = NumberUtils.INTEGER_ZERO;
          }
        }
        // Operation node: step key -1 selects operation-level embeds.
        stepKey = NumberUtils.INTEGER_MINUS_ONE;
        List operationStandardText = new ArrayList();
        if (StringUtils.isEmpty(completeAltId)) {
          operationStandardText =
              compareToolDao.selectOrderOperationTextOrbjectsURL(orderId, operationKey, stepKey, textType);
        } else {

          operationStandardText = compareToolDao.selectOrderOperationTextObjectsURLAltLog(orderId,
              operationKey, stepKey, textType, completeAltId);
        }
        ListIterator operationStandardTextIterator = operationStandardText.listIterator();
        Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
        String orderNumber = wrapUtils.wrapValue((String) orderDescriptionMap.get("ORDER_NO"));
        String preText =
            new StringBuffer()
                .append("<S=@REGULARTEXT>")
                .append("\n")
                .append("<M=ScopeQueryValues(")
                .append("ORDER_ID=")
                .append(emptyIfNull(orderId))
                .append(",OPER_NO=")
                .append(wrapUtils.wrapValue(operNo))
                .append(",OPER_KEY=")
                .append(emptyIfNull(operationKey))
                .append(",STEP_NO=")
                .append(wrapUtils.wrapValue(stepNo))
                .append(",STEP_KEY=")
                .append(emptyIfNull(stepKey))
                .append(",TEXT_TYPE=")
                .append(emptyIfNull(textType))
                .append(",ORDER_NO=")
                .append(emptyIfNull(orderNumber))
                .append(",COMPLETE_ALT_ID=")
                .append(emptyIfNull(completeAltId))
                .append(")>")
                .append("\n")
                .append("\n")
                .toString();
        standardText.append(preText + "<S=@REGULARTEXT>").append("\n")
            .append("<B=OrderOperTextRO(@READONLY=1)>").append("\n");

        calledFromForStdText = "COMPARE_ORDEROPER";
        while (operationStandardTextIterator.hasNext()) {
          Map row = (Map) operationStandardTextIterator.next();
          standardText.append("<UT=\"").append((String) row.get("URL_PREFIX")).append("(")
              .append((String) row.get("URL_PARAMS")).append(")").append("\">").append("\n");
        }
      }
    }
    standardText.append("</B>").append("\n").append("</S>").append("\n");
    String standardTextString = standardText.toString();
    // Text objects are filled now without declared-language text; standard-text embeds are left
    // for the caller.
    standardTextString = replaceAllTextObjects(standardTextString, null, false);
    if (SoluminaUtils.stringEquals(calledFromForStdText, "COMPARE_ORDEROPER")) {
    }

    result.put("ALL_TEXT", standardTextString);
    result.put("INSTRUCTION_NAME", instructionName);
    return calledFromForStdText;
  }

	/**
	 * Appends the order header: scope marker, title (compact in compare views, a collapsible
	 * OrderTitleId section otherwise), automation and hold UDVs, the order planning block and,
	 * when discrepancy items exist on a live order, the rework cause UDV.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void assembleOrder(_variables input, String instructionBandsExpanded) {

		Map orderMap = getOrderMap(input.generalOrderId);

		boolean isDeclaredTextExists = false;
		String declaredLangCode = "en";
		// Declared-language text is shown only for orders the user switched on through
		// setDeclareLangOrderList and only when the order has no alteration. Matching works
		// because getOrderMap builds equal maps for equal order ids.
		List<Map> orderList = (List<Map>) ContextUtil.getUser().getContext().get("ORDER_LIST");
		// Declared text applies to orders in the user's order list that have no alteration
		if (orderList != null && orderList.contains(orderMap)) {
			String alterationId = htReferenceText.getAlteration(input.generalOrderId, input.generalOperationKey);
			if (alterationId == null) {
				isDeclaredTextExists = true;
				declaredLangCode = assembleDao.selectDeclaredLang(input.generalOrderId);

			}
		}

		// Order-level scope marker; operation and step values are the empty defaults at this
		// level, and ALT_ID carries the order's alteration.
		input.outputText.append("<S=@REGULARTEXT>").append("<M=ScopeQueryValues(").append("ORDER_ID=")
				.append(emptyIfNull(input.generalOrderId)).append(",OPER_NO=")
				.append(wrapUtils.wrapValue(input.generalOperationNumber)).append(",OPER_KEY=")
				.append(emptyIfNull(input.generalOperationKey)).append(",STEP_NO=")
				.append(wrapUtils.wrapValue(input.generalStepNumber)).append(",STEP_KEY=")
				.append(emptyIfNull(input.generalStepKey)).append(emptyIfNull(input.generalTemporaryMarker))
				.append(emptyIfNull(input.generalStandardMarker)).append(",ORDER_NO=")
				.append(emptyIfNull(input.orderNumber)).append(",TEXT_TYPE=").append("PLANNING")
				.append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(input.operationOverlapFlag))
				.append(",COMPLETE_ALT_ID=").append(emptyIfNull(input.completeAltId)).append(",ALT_ID=")
				.append(emptyIfNull(input.alterationId)).append(")>").append("\n").append("</S>");

		// Compare views get a plain title line with a side-notes link; other views get a
		// collapsible section whose visibility follows the instruction band setting.
		if (StringUtils.contains(input.calledFrom, "COMPARE_")) {
			input.outputText.append("<S=@OPERIDTEXT>").append("<UT=\"LINKINVOKE(SIDENOTES(GET_ORDER_INFO(ORDER_ID=")
					.append(emptyIfNull(input.generalOrderId)).append("),@GlyphName=LabelOrderTitleCT,@Transparent=False))\">")
					.append("  ").append(emptyIfNull(input.planTitle)).append("</S>")
					.append("\n").append("<SHAPE=divider(color=$997050,height=2,width=956)>").append("\n");
		} else {
			input.outputText.append(
					"<UT=\"Collapse(Section(@Id=OrderTitleId,@GlyphName=LabelOrderTitle," + "ORDER_TITLE="
							+ wrapUtils.wrapValue(input.planTitle) + ",@Transparent=False))\">");

			input.outputText
					.append("<UT=\"LINKINVOKE(SIDENOTES(GET_ORDER_INFO(ORDER_ID=").append(emptyIfNull(input.generalOrderId))
					.append("),@GlyphName=RightLink,@Transparent=False))\">")
					.append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n")
					.append("<SECTION=OrderTitleId(@Visible=" + instructionBandsExpanded + ")>").append("\n")
					.append("<S=@OPERIDTEXT>").append("</S>").append("\n");
		}

		// unitProcessing is only filled below the order level, so for an order header this reduces
		// to the overlap flag.
		boolean isOperationPartOfAutomationProcess = SoluminaUtils.stringEquals(input.operationOverlapFlag, "Y")
				|| SoluminaUtils.stringEquals(input.unitProcessing, "Cycle");

		if (isOperationPartOfAutomationProcess && StringUtils.isEmpty(input.completeAltId)
				&& !SoluminaUtils.stringEquals(input.calledFrom, "COMPARE_ORDER")) {
			input.outputText.append("<IMG \"MFI_F4EE1AC3F5254A4EB0F4DFA56E455457(");
			input.outputText.append(").@UDV\">");
			input.outputText.append("\n");
		}

		List orderLienHoldList = lienDao.selectOrderLienHoldsInfo(input.generalOrderId, null, null, null);
		String alterationId = htReferenceText.getAlteration(input.generalOrderId, input.generalOperationKey);
		// The order hold UDV needs an order with no alteration and at least one lien or hold, and
		// is left out for alteration-log and Group assembly.
		if (StringUtils.isEmpty(alterationId) &&
				!orderLienHoldList.isEmpty() && StringUtils.isEmpty(input.completeAltId) &&
				!SoluminaUtils.stringEquals(input.calledFrom, "Group")) {
			String holdLevel = "ORDER";
			input.outputText.append("<IMG \"MFI_78507B1B0AC44DA7B738910FA4530027(").append("ORDER_ID=")
					.append(emptyIfNull(input.generalOrderId))
					.append(",HOLD_OPER_KEY=null")
					.append(",HOLD_LEVEL=").append(emptyIfNull(holdLevel))
					.append(",@WhereClause=null")
					.append(").@UDV\">").append("\n");
		}

		// Order block id from order status, alteration status, control type and edit mode; the
		// operation-specific inputs are null at this level.
		String blockId = order.getBlock("ORDER", input.orderStatus, input.alterationStatus,
				input.control, input.generalEditMode, null, null, null);
		// OrderPlanTextRO and any alteration-log view get @READONLY=1; otherwise the option list
		// opens empty so ORDER_ID follows directly.
		if (StringUtils.equalsIgnoreCase(blockId, "OrderPlanTextRO") || StringUtils.isNotEmpty(input.completeAltId)) {
			blockId = blockId + "(@READONLY=1,";
		} else {
			blockId = blockId + "(";
		}

		List orderTextList = null;
		if (StringUtils.isEmpty(input.completeAltId)) {
			orderTextList = assembleDao.selectOrderTextInformation(input.generalOrderId, "PLANNING");
		} else {
			orderTextList = assembleDao.selectOrderTextInformationAltLog(input.generalOrderId, "PLANNING",
					input.completeAltId);
		}
		Iterator orderTextIterator = orderTextList.listIterator();
		// Only the first planning text row is used.
		if (orderTextIterator.hasNext()) {
			String orderText = "";
			try {
				Map orderTextMap = (Map) orderTextIterator.next();
				orderText = (String) orderTextMap.get("TEXT");

					// Plan illustration UDVs become the order-operation alternate; with an
					// alteration id that alternate then becomes the alteration-log one, so the
					// order of these replacements decides the final id.
					if(orderText.contains("MFI_B5AADED3AC164051B5A40B9249045E42")){
						orderText = StringUtils.replace(orderText, "MFI_B5AADED3AC164051B5A40B9249045E42",
								"MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2");
					}

				if (SoluminaUtils.stringEquals(input.calledFrom, "COMPARE_ORDER")) {
				}

				if(StringUtils.isNotEmpty(input.completeAltId)){
						orderText = StringUtils.replace(orderText, "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2",
								"MFI_50100772C1DF43F3BA9EA9F260538648");

					// With an alteration id the substitution-variable UDV goes straight to its
					// alteration-log form.
					orderText = StringUtils.replace(orderText, "MFI_7579",
							"MFI_E7AF1A9DCF2D43D6841AEB47DDBA0D49");
				}
				orderText = replaceAllTextObjects(orderText, declaredLangCode, isDeclaredTextExists);

			} catch (NullPointerException e) {
				logger.debug(e.getMessage(), e);
			}
			input.outputText.append("<S=@PLANHDRTEXT>").append("\n").append("<B=").append(blockId).append("ORDER_ID=")
					.append(emptyIfNull(input.generalOrderId)).append(",OPER_NO=")
					.append(wrapUtils.wrapValue(input.generalOperationNumber)).append(",OPER_KEY=")
					.append(emptyIfNull(input.generalOperationKey)).append(",STEP_NO=")
					.append(wrapUtils.wrapValue(input.generalStepNumber)).append(",STEP_KEY=")
					.append(emptyIfNull(input.generalStepKey)).append(",ORDER_NO=")
					.append(emptyIfNull(input.orderNumber)).append(")>").append("\n").append(emptyIfNull(orderText))
					.append("\n").append("</B>").append("\n").append("</S>");

		} else {
			// have a block that empty the space
			input.outputText.append("<S=@PLANHDRTEXT>").append("\n").append("<B=").append(blockId).append("ORDER_ID=")
					.append(emptyIfNull(input.generalOrderId)).append(",OPER_NO=")
					.append(wrapUtils.wrapValue(input.generalOperationNumber)).append(",OPER_KEY=")
					.append(emptyIfNull(input.generalOperationKey)).append(",STEP_NO=")
					.append(wrapUtils.wrapValue(input.generalStepNumber)).append(",STEP_KEY=")
					.append(emptyIfNull(input.generalStepKey)).append(",ORDER_NO=")
					.append(emptyIfNull(input.orderNumber)).append(")>").append("\n").append("\n").append("</B>")
					.append("\n").append("</S>");
		}
		// Closes the OrderTitleId section opened outside compare views; COMPARE_ORDER assembly
		// opened none.
		if (!SoluminaUtils.stringEquals(input.calledFrom, "COMPARE_ORDER")) {
			input.outputText.append("\n").append("</SECTION>").append("\n");
		}

		// The rework cause is shown only for live orders with discrepancy items, read-only, and
		// inside a collapsible section outside compare views.
		boolean discrepancyItemExists = lotDao.selectDiscrepancyItemExists(input.generalOrderId);
		if (discrepancyItemExists && StringUtils.isEmpty(input.completeAltId)) {
			if (StringUtils.contains(input.calledFrom, "COMPARE_")) {
				input.outputText.append(
						"\n<IMG \"LabelReworkCauseCT,@Transparent=False\">\n<SHAPE=divider(color=$997050,height=2,width=956)>\n");
				input.outputText.append("<IMG \"MFI_6F1F29E97AEC49B584FA232372FC25E0(")
						.append("ORDER_ID=" + input.generalOrderId).append(",@READONLY=1).@UDV\">");
			} else {
				input.outputText
						.append("<UT=\"Collapse(Section(@Id=ReworkCauseId,@GlyphName=LabelReworkCause,@Transparent=False))\">")
						.append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n")
						.append("<SECTION=ReworkCauseId(@Visible=" + instructionBandsExpanded + ")>").append("\n");
				input.outputText.append("<IMG \"MFI_6F1F29E97AEC49B584FA232372FC25E0(")
						.append("ORDER_ID=" + input.generalOrderId).append(",@READONLY=1).@UDV\">");

				input.outputText.append("\n").append("</SECTION>").append("\n");
			}
		}
	}

	/**
	 * Appends the operation text for a header or footer block: scope marker, optional header with
	 * hold and acknowledgement messages, then discrepancy disposition blocks, the operation
	 * disposition block, planning and QA blocks, and finally the acknowledgement UDV and the
	 * section close. Excluded MRO operations outside the alteration log produce only the
	 * acknowledgement part and the close.
	 */
	protected void assembleOperation(_variables v, String instructionBandsExpanded) {
		Map orderMap = getOrderMap(v.generalOrderId);
		boolean isDeclaredTextExists = false;
		// compareOperRevButton starts at Y and turns N when no later plan exists or the
		// acknowledgement horizon has passed.
		String compareOperRevButton = "Y";
		boolean isInstructionReadAcknowledgementRequired = false;
		boolean isInstructionReadAcknowledgementRequiredForGroupJob = false;
		String requiredAck = "";
		boolean isDeviationAckRequired = false;
		String planId = "";
		Number operationUpdateNumber = null;
		String declaredLangCode = "en";
		Number planVersion = null;
		Number planRevision = null;
		Number planAlteration = null;
		List orderList = (List) ContextUtil.getUser().getContext().get("ORDER_LIST");
		boolean isFooter = false;
		boolean isHeader = false;
		String orderMigratedToGEFlag = "";
		// Same declared-language test as assembleOrder; the result is passed to every text read
		// below.
		if (orderList != null && orderList.contains(orderMap)) {
			String alterationId = htReferenceText.getAlteration(v.generalOrderId, v.generalOperationKey);
			if (alterationId == null) {
				isDeclaredTextExists = true;
				declaredLangCode = assembleDao.selectDeclaredLang(v.generalOrderId);
			}
		}
		// Skips the operation body when the order is MRO, the operation is EXCLUDE and no
		// alteration id is given; if any of the three fails, the body is assembled.
		if (!v.mroFlag || !SoluminaUtils.stringEquals(v.operationStatus, "EXCLUDE")
				|| !StringUtils.isEmpty(v.completeAltId)) {
			List standardOperationObjectIdList = getStandardOperationObjectIdList(v);
			Iterator standardOperationObjectIdIterator = standardOperationObjectIdList.listIterator();
			// Only the first standard-operation row is used; no row means nothing of the body is
			// written.
			if (standardOperationObjectIdIterator.hasNext()) {
				Map standardOperationObjectIdMap = (Map) standardOperationObjectIdIterator.next();
				String standardOperationObjectId = (String) standardOperationObjectIdMap.get("STDOPER_OBJECT_ID");
				String alterationFlag = "";
				// A missing node row counts as an alteration flag of Y.
				try {
					alterationFlag = getAlterationFlag(v);
				} catch (EmptyResultDataAccessException exception) {
					alterationFlag = "Y";
					logger.debug(exception.getMessage(), exception);
				}
				String standardOperationFlag = null;
				if (StringUtils.isNotEmpty(standardOperationObjectId))
					standardOperationFlag = "Y";
				String blockId = order.getBlock("OPER", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode,
						alterationFlag, standardOperationFlag, v.operationStatus);
				if (SoluminaUtils.stringEquals(blockId, "OrderOperText")) {
					v.generalEditOperationPlanFlag = "Y";
				} else {
					v.generalEditOperationPlanFlag = "N";
				}
				// Discrepancy items with disposition text for this operation; a non-empty list
				// counts as disposition text.
				List discrepancyItemTextList = selectDiscrepancyItems(v, blockId);
				boolean dispOperationTextExists = discrepancyItemTextList.size() > 0;
				// Planning, QA and disposition text types take the HEADER_ prefix for header
				// blocks.
				String textType = v.getTextType("PLANNING");
				boolean planningOperationTextExists = false;
				planningOperationTextExists = isPlanningOperationTextExists(v, textType, planningOperationTextExists);
				String qaTextType = v.getTextType("QA");
				boolean qaOperationTextExists = false;
				boolean qaOperationBlockExists = false;
				try {
					Map map = null;
					if (StringUtils.isEmpty(v.completeAltId)) {
						map = orderDao.selectOperationText(v.generalOrderId, v.generalOperationKey, v.generalStepKey,
								qaTextType);
					} else {
						map = orderDao.selectOperationTextAltLog(v.generalOrderId, v.generalOperationKey,
								v.generalStepKey, qaTextType, v.completeAltId);
					}
					String text = (String) map.get("TEXT");
					qaOperationTextExists = StringUtils.isNotEmpty(StringUtils.trim(text));
					// A QA row that exists, even with empty text, still counts as a block for the
					// planning title test.
					qaOperationBlockExists = true;
				} catch (DataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
				String dispTextType = v.getTextType("DISP");
				boolean dispOperTextExists = false;
				boolean dispOperBlockExists = false;
				try {
					Map map = null;
					if (StringUtils.isEmpty(v.completeAltId)) {
						map = orderDao.selectOperationText(v.generalOrderId, v.generalOperationKey, v.generalStepKey,
								dispTextType);
					} else {
						map = orderDao.selectOperationTextAltLog(v.generalOrderId, v.generalOperationKey,
								v.generalStepKey, dispTextType, v.completeAltId);
					}
					String text = (String) map.get("TEXT");
					dispOperTextExists = StringUtils.isNotEmpty(StringUtils.trim(text));
					dispOperBlockExists = true;
				} catch (DataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
				// Read for every block and passed on as COMPLETE_CYCLE_QTY_COLOR in the scope
				// marker.
				String completeCycleQuantityColor = operationDao.selectCompleteCycleQuantityColor(v.generalOrderId,
						v.generalOperationKey);
				v.outputText.append("<S=@REGULARTEXT>").append("\n").append("<M=ScopeQueryValues(")
						.append("ORDER_ID=").append(emptyIfNull(v.generalOrderId)).append(",OPER_NO=")
						.append(wrapUtils.wrapValue(v.generalOperationNumber)).append(",OPER_KEY=")
						.append(emptyIfNull(v.generalOperationKey)).append(",COMPARE_OPER_KEY=")
						.append(emptyIfNull(v.generalOperationKey)).append(",STEP_NO=")
						.append(wrapUtils.wrapValue(v.generalStepNumber)).append(",STEP_KEY=")
						.append(emptyIfNull(v.generalStepKey)).append(emptyIfNull(v.generalTemporaryMarker))
						.append(emptyIfNull(v.generalStandardMarker)).append(",ORDER_CONTROL_TYPE=")
						.append(emptyIfNull(v.control)).append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
						.append(",UNIT_PROCESSING=").append(emptyIfNull(v.unitProcessing))
						.append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(v.operationOverlapFlag))
						.append(",COMPLETE_ALT_ID=").append(emptyIfNull(v.completeAltId)).append(",ALT_ID=")
						.append(emptyIfNull(v.alterationId)).append(",COMPLETE_CYCLE_QTY_COLOR=")
						.append(completeCycleQuantityColor).append(")>").append("\n");
				if (v.isBlockHeader()) {
					String operOptionalTag = "";
					boolean isOperationOptional = StringUtils.equalsIgnoreCase(v.operationOptionalFlag, "Y");
					if (isOperationOptional) {
						// The optional tag is the built message, upper-cased, trimmed and put in
						// parentheses.
						operOptionalTag = "("
								+ message.buildMessage("", "MFI_898240AFF67D48A4874D102D45B09A9F").toUpperCase().trim()
								+ ")";
					}
					// && binds tighter than ||, so the last clause is (nav level not STEP_NO and
					// header). The header test already holds inside this branch, so the header is
					// written when any operation text or disposition item exists, the mode is
					// edit, or the navigation level is not STEP_NO.
					if (planningOperationTextExists || qaOperationTextExists || dispOperationTextExists
							|| v.isEditMode()
							|| !StringUtils.equalsIgnoreCase(v.currentNavLevelFieldName, "STEP_NO")
									&& v.isBlockHeader()) {
						isHeader = true;
						planId = addOperationHeaderBlock(v, planId, standardOperationObjectId, operOptionalTag,
								isOperationOptional, instructionBandsExpanded);
						// Group and alteration-log views skip the order change-acknowledgement
						// checks; group jobs with ORDER_SIGNON and an IN QUEUE or ACTIVE operation
						// get the standard-operation plan checks instead.
						if (SoluminaUtils.stringEquals(v.calledFrom, "Group") || !StringUtils.isEmpty(v.completeAltId)) {
							if (SoluminaUtils.stringEquals(v.calledFrom, "Group")
									&& !StringUtils.isEmpty(v.groupJobNo)
									&& ContextUtil.getUser().hasPrivilege("ORDER_SIGNON")
									&& (SoluminaUtils.stringEquals(v.operationStatus, "IN QUEUE")
											|| SoluminaUtils.stringEquals(v.operationStatus, "ACTIVE"))) {
								List orderPlanDesc = assembleDao.selectGroupJobPlanInfo(v.groupJobNo);
								Iterator orderPlanDescIter = orderPlanDesc.listIterator();
								if (orderPlanDescIter.hasNext()) {
									Map orderDescriptionplanDescMap = (Map) orderPlanDescIter.next();
									planId = (String) orderDescriptionplanDescMap.get("STDOPER_PLAN_ID");
									planVersion = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_VER");
									planRevision = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_REV");
									planAlteration = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_ALT");
								}
								Number toPlanVersion = null;
								Number toPlanRevision = null;
								Number toPlanAlteration = null;
								if (StringUtils.isNotEmpty(planId)) {
									Map activeStdOperPlanChangeInAltDetailMap = new HashMap();
									Number lastReadTime = NumberUtils.INTEGER_ZERO;
									// True as the last argument lets a missing acknowledgement row
									// be inserted for the group job.
									requiredAck = selectOrInsertRequiredAckFlagForGroupJob(v, planId, planVersion,
											planRevision, planAlteration, "True");
									// NumberUtils.toInt gives 0 for a missing or non-numeric
									// horizon.
									String ackDays = globalConfigurationsDao.selectParameterValue(
											StringUtils.upperCase("FOUNDATION"), "READ_ACKNOWLEDGE_HORIZON_DAYS");
									lastReadTime = operationDao.selectReadAckRequireTimeElapsedForGroupJob(planId,
											planVersion, planRevision, planAlteration, NumberUtils.toInt(ackDays));
									requiredAck = updateAcknowledgeRequiredFlagForGroupJob(v, requiredAck, planId,
											planVersion, planRevision, planAlteration, lastReadTime);
									compareOperRevButton = addCompareOperRevButtonForGroupJob(v, compareOperRevButton,
											requiredAck, planId, planVersion, planRevision, planAlteration,
											toPlanVersion, toPlanRevision, toPlanAlteration, lastReadTime);
								}
							}
						} else {
							// Live order path: the operation update number and alteration state
							// decide whether change or deviation messages apply.
							Number operationUpdtNo = operationDao.selectOperationUpdtNo(v.generalOrderId,
									v.generalOperationKey, v.generalStepKey);
							String alterationId = htReferenceText.getAlteration(v.generalOrderId,
									v.generalOperationKey);
							Number msgLastReadTime = new Integer(0);
							// Fills v.toAlterationRev and v.toAlterationId and may set
							// timeElapsed; the returned read time is non-zero only from the
							// fallback path.
							msgLastReadTime = selectMaxAlteration(v, msgLastReadTime);
							// Messages are only for users with ORDER_SIGNON on an unaltered, IN
							// QUEUE or ACTIVE operation that has an update number or a later
							// alteration revision above 0.
							if (ContextUtil.getUser().hasPrivilege("ORDER_SIGNON") && alterationId == null
									&& (SoluminaUtils.stringEquals(v.operationStatus, "IN QUEUE")
											|| SoluminaUtils.stringEquals(v.operationStatus, "ACTIVE"))
									&& (operationUpdtNo != null
											|| v.toAlterationRev != null && v.toAlterationRev.intValue() > 0)) {
								List orderPlanDesc = assembleDao.selectOrderPlanInfo(v.generalOrderId,
										v.generalOperationKey, operationUpdtNo);
								Iterator orderPlanDescIter = orderPlanDesc.listIterator();
								if (orderPlanDescIter.hasNext()) {
									Map orderDescriptionplanDescMap = (Map) orderPlanDescIter.next();
									planId = (String) orderDescriptionplanDescMap.get("PLAN_ID");
									planVersion = (Number) orderDescriptionplanDescMap.get("PLAN_VERSION");
									planRevision = (Number) orderDescriptionplanDescMap.get("PLAN_REVISION");
									planAlteration = (Number) orderDescriptionplanDescMap.get("PLAN_ALTERATIONS");
								}
								Number toPlanVersion = null;
								Number toPlanRevision = null;
								Number toPlanAlteration = null;
								Map activeOrderPlanChangeInAltDetailMap = new HashMap();
								List orderAltDetail = orderDao.selectAlterationDetail(v.generalOrderId);
								// Writes any deviation warning and compare UDV first; its result
								// gates the change-acknowledgement button below, which is only
								// written when it is N.
								String deviationAckRequired = displayAckMessageAndCompareDevUDV(v, planId, planVersion,
										planRevision, planAlteration, operationUpdtNo, msgLastReadTime, toPlanVersion,
										toPlanRevision, toPlanAlteration, orderAltDetail);
								// Change acknowledgement needs a plan: look up or insert the flag,
								// force it to Y when the read horizon has passed, then write the
								// warning and compare button.
								if (StringUtils.isNotEmpty(planId)) {
									Number lastReadTime = NumberUtils.INTEGER_ZERO;
									orderMigratedToGEFlag = assembleDao.selectMigratedOrderFlag(v.generalOrderId);
									requiredAck = selectOrInsertRequiredAckFlag(v, planId, planVersion, planRevision,
											planAlteration, orderMigratedToGEFlag, operationUpdtNo);
									String ackDays = globalConfigurationsDao.selectParameterValue(
											StringUtils.upperCase("FOUNDATION"), "READ_ACKNOWLEDGE_HORIZON_DAYS");
									lastReadTime = operationDao.selectReadAckRequireTimeElapsed(v.generalOrderId,
											v.generalOperationKey, v.generalStepKey, operationUpdtNo, planId,
											NumberUtils.toInt(ackDays));
									requiredAck = updateAcknowledgeRequiredFlag(v, requiredAck, planId,
											orderMigratedToGEFlag, operationUpdtNo, lastReadTime);
									compareOperRevButton = addCompareOperRevButton(v, compareOperRevButton, requiredAck,
											planId, planVersion, planRevision, planAlteration, operationUpdtNo,
											toPlanVersion, toPlanRevision, toPlanAlteration, deviationAckRequired,
											lastReadTime);
								}
							}
						}
						// Operation holds are shown like order holds; for group jobs an open
						// group-job hold shows a separate UDV instead.
						List orderLienHoldList = lienDao.selectOrderLienHoldsInfo(v.generalOrderId, null,
								v.generalOperationKey, null);
						boolean groupJobOpenHoldExist = false;
						if (StringUtils.isNotEmpty(v.groupJobNo)) {
							groupJobOpenHoldExist = groupJobDao.groupJobOpenHoldExist(v.groupJobNo);
						}
						String alterationId = htReferenceText.getAlteration(v.generalOrderId, v.generalOperationKey);
						if (StringUtils.isEmpty(alterationId) && !orderLienHoldList.isEmpty()
								&& StringUtils.isEmpty(v.completeAltId)
								&& !SoluminaUtils.stringEquals(v.calledFrom, "Group")) {
							String holdLevel = "Operation";
							v.outputText.append("<IMG \"MFI_78507B1B0AC44DA7B738910FA4530027(").append("ORDER_ID=")
									.append(emptyIfNull(v.generalOrderId)).append(",HOLD_OPER_KEY=")
									.append(emptyIfNull(v.generalOperationKey)).append(",HOLD_LEVEL=")
									.append(emptyIfNull(holdLevel)).append(",@WhereClause=null").append(").@UDV\">")
									.append("\n");
						} else if (StringUtils.isNotEmpty(v.groupJobNo)
								&& SoluminaUtils.stringEquals(v.calledFrom, "Group") && groupJobOpenHoldExist) {
							v.outputText.append("<IMG \"MFI_DB048B8A99FE4E8681D3482D15E3635D(").append("GROUP_JOB_NO=")
									.append(emptyIfNull(v.groupJobNo)).append(",@WhereClause=null").append(").@UDV\">")
									.append("\n");
						}
						// Adds the automation UDVs after the header messages.
						compareToolForOrderAlteration(v);
					}
				}
				// Footer acknowledgement state is worked out only for live text; an alteration-log
				// view leaves every acknowledgement flag false.
				if (StringUtils.isEmpty(v.completeAltId)) {
					try {
						operationUpdateNumber = operationDao.selectOperationUpdtNo(v.generalOrderId,
								v.generalOperationKey, v.generalStepKey);
					} catch (IncorrectResultSizeDataAccessException e) {
						logger.debug(e.getMessage(), e);
					}
					// Falls back to the order's PLAN_ID when the header path found no plan.
					if (StringUtils.isEmpty(planId)) {
						Map orderDescriptionMap = orderDao.selectOrderDetails(v.generalOrderId);
						planId = (String) orderDescriptionMap.get("PLAN_ID");
					}
					orderMigratedToGEFlag = assembleDao.selectMigratedOrderFlag(v.generalOrderId);
					isInstructionReadAcknowledgementRequired = isInstructionReadAcknowledgementRequired(v, planId,
							operationUpdateNumber, orderMigratedToGEFlag);
					// For group jobs the plan is replaced by the standard-operation plan, and the
					// acknowledgement flag is read without inserting a missing row.
					if (SoluminaUtils.stringEquals(v.calledFrom, "Group") && !StringUtils.isEmpty(v.groupJobNo)) {
						List orderPlanDesc = assembleDao.selectGroupJobPlanInfo(v.groupJobNo);
						Iterator orderPlanDescIter = orderPlanDesc.listIterator();
						if (orderPlanDescIter.hasNext()) {
							Map orderDescriptionplanDescMap = (Map) orderPlanDescIter.next();
							planId = (String) orderDescriptionplanDescMap.get("STDOPER_PLAN_ID");
							planVersion = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_VER");
							planRevision = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_REV");
							planAlteration = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_ALT");
						}
						Map activeStdOperPlanChangeInAltDetailMap = new HashMap();
						requiredAck = selectOrInsertRequiredAckFlagForGroupJob(v, planId, planVersion, planRevision,
								planAlteration, "False");
					}
					if (StringUtils.equalsIgnoreCase(requiredAck, "Y"))
						isInstructionReadAcknowledgementRequiredForGroupJob = true;
					// selectMaxAlterationGroupJob runs only when no target alteration was set by
					// the header path.
					if (StringUtils.isEmpty(v.toAlterationId))
						selectMaxAlterationGroupJob(v);
					isDeviationAckRequired = isDeviationAckRequired(v, isDeviationAckRequired);
				}
				// Opens the footer section, or a compact label in compare views, when the footer
				// has anything to show; it returns true if so, which later triggers the section
				// close.
				isFooter = addOperationFooterBlock(v, isInstructionReadAcknowledgementRequired,
						isInstructionReadAcknowledgementRequiredForGroupJob, isDeviationAckRequired, isFooter,
						dispOperationTextExists, planningOperationTextExists, qaOperationTextExists,
						instructionBandsExpanded);
				// Stricter than v.isEditMode(): requires EDITMODES in the mode.
				boolean isEditMode = StringUtils.contains(v.generalEditMode, StringUtils.upperCase("EditModes"));
				if (dispOperationTextExists) {
					Iterator discrepancyItemTextIterator = discrepancyItemTextList.listIterator();
					while (discrepancyItemTextIterator.hasNext()) {
						Map discrepancyItemTextMap = (Map) discrepancyItemTextIterator.next();
						createDispText(v, blockId, discrepancyItemTextMap, alterationFlag, standardOperationFlag,
								isEditMode);
					}
				}
				// Operation disposition block, written when its row exists and has text, or in
				// edit mode.
				if (dispOperBlockExists && (dispOperTextExists || isEditMode)) {
					blockId = order.getBlock("OPER Disposition", v.orderStatus, v.alterationStatus, v.control,
							v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);
					v.outputText.append("\n").append("<S=@TEXTTITLE>");
					v.outputText.append("Disposition Instructions");
					String dispOperText = "";
					dispOperText = getDispOperText(v, isDeclaredTextExists, declaredLangCode, dispTextType, dispOperText);
					if (StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO")
							|| StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO")
							|| StringUtils.isNotEmpty(v.completeAltId)) {
						// The read-only suffix has no trailing comma because the block tag below
						// appends one before ORDER_ID.
						blockId = blockId + "(@READONLY=1";
					}
					v.outputText.append("</S>").append("\n").append("<S=@PLANQATEXT>").append("\n")
							.append("<M=ScopeQueryValues(").append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
							.append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
							.append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey)).append(",STEP_NO=")
							.append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
							.append(emptyIfNull(v.generalTemporaryMarker)).append(emptyIfNull(v.generalStandardMarker))
							.append(",ORDER_NO=").append(emptyIfNull(v.orderNumber)).append(",BLOCK_TYPE=")
							.append(v.blockType).append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
							.append(",TEXT_TYPE=").append(dispTextType).append(",CALLED_FROM=").append("WO")
							.append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(v.operationOverlapFlag))
							.append(",COMPLETE_ALT_ID=").append(emptyIfNull(v.completeAltId)).append(",ALT_ID=")
							.append(emptyIfNull(v.alterationId)).append(")>").append("\n").append("<B=").append(blockId)
							.append(",").append("ORDER_ID=").append(emptyIfNull(v.generalOrderId)).append(",OPER_NO=")
							.append(wrapUtils.wrapValue(v.generalOperationNumber)).append(",OPER_KEY=")
							.append(emptyIfNull(v.generalOperationKey)).append(",STEP_NO=").append(",STEP_KEY=")
							.append(emptyIfNull(v.generalStepKey)).append(",BLOCK_TYPE=")
							.append(v.blockType + "_DISP").append(",TEXT_TYPE=").append(dispTextType)
							.append(",ORDER_NO=").append(emptyIfNull(v.orderNumber)).append(")>").append("\n")
							.append(emptyIfNull(dispOperText)).append("\n").append("</B>").append("\n").append("</S>")
							.append("\n").append("\n");
				}
				// The planning block id is chosen again, because blockId was changed for the
				// disposition block.
				blockId = order.getBlock("OPER", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode,
						alterationFlag, standardOperationFlag, v.operationStatus);
				appendAssembleTextForMROFlag(v, isDeclaredTextExists, declaredLangCode, blockId,
						dispOperationTextExists, textType, planningOperationTextExists, qaOperationBlockExists,
						isEditMode);
				blockId = order.getBlock("OPER QA", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode,
						alterationFlag, standardOperationFlag, v.operationStatus);
				// Inspection block only when the QA row exists and has text, or in edit mode.
				if (qaOperationBlockExists && (qaOperationTextExists || isEditMode)) {
					v.outputText.append("\n").append("<S=@TEXTTITLE>");
					v.outputText.append("Operation Inspection Instructions");
					String dispQaOperText = "";
					dispQaOperText = getDispQaOperText(v, isDeclaredTextExists, declaredLangCode, qaTextType, dispQaOperText);
					if (StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO")
							|| StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO")
							|| StringUtils.isNotEmpty(v.completeAltId)) {
						blockId = blockId + "(@READONLY=1,";
					} else {
						blockId = blockId + "(";
					}
					v.outputText.append("</S>").append("\n").append("<S=@PLANQATEXT>").append("\n")
							.append("<M=ScopeQueryValues(").append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
							.append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
							.append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey)).append(",STEP_NO=")
							.append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
							.append(emptyIfNull(v.generalTemporaryMarker)).append(emptyIfNull(v.generalStandardMarker))
							.append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control)).append(",ORDER_NO=")
							.append(emptyIfNull(v.orderNumber)).append(",BLOCK_TYPE=").append(v.blockType)
							.append(",TEXT_TYPE=").append(qaTextType).append(",OPERATION_OVERLAP_FLAG=")
							.append(emptyIfNull(v.operationOverlapFlag)).append(",COMPLETE_ALT_ID=")
							.append(emptyIfNull(v.completeAltId)).append(",ALT_ID=").append(emptyIfNull(v.alterationId))
							.append(")>").append("\n").append("<B=").append(blockId).append("ORDER_ID=")
							.append(emptyIfNull(v.generalOrderId)).append(",OPER_NO=")
							.append(wrapUtils.wrapValue(v.generalOperationNumber)).append(",OPER_KEY=")
							.append(emptyIfNull(v.generalOperationKey)).append(",STEP_NO=").append(",STEP_KEY=")
							.append(emptyIfNull(v.generalStepKey)).append(",BLOCK_TYPE=").append(v.blockType)
							.append(",TEXT_TYPE=").append(qaTextType).append(",ORDER_CONTROL_TYPE=")
							.append(emptyIfNull(v.control)).append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
							.append(")>").append("\n").append(emptyIfNull(dispQaOperText)).append("\n").append("</B>")
							.append("\n").append("</S>").append("\n").append("\n");
					v.outputText.append("</S>");
				}
			}
		}
		// Order acknowledgement UDV: only for live footers not assembled for a group or a compare.
		if (!SoluminaUtils.stringEquals(v.calledFrom, "Group") && StringUtils.isEmpty(v.completeAltId)
				&& !SoluminaUtils.stringEquals(v.calledFrom, "COMPARE_ORDER")) {
			String alterationId = htReferenceText.getAlteration(v.generalOrderId, v.generalOperationKey);
			// With a later alteration but no plan and no update number, the update number is set
			// to 0 for the UDV parameters.
			if (v.toAlterationRev != null && v.toAlterationRev.intValue() > 0 && operationUpdateNumber == null
					&& StringUtils.isEmpty(planId)) {
				operationUpdateNumber = 0;
			}
			if ((isInstructionReadAcknowledgementRequired || isDeviationAckRequired || v.timeElapsed)
					&& !v.isBlockHeader() && StringUtils.isEmpty(alterationId)
					&& (StringUtils.equalsIgnoreCase(v.operationStatus, "IN QUEUE")
							|| StringUtils.equalsIgnoreCase(v.operationStatus, "ACTIVE"))
					&& ContextUtil.getUser().hasPrivilege("ORDER_SIGNON")
					&& !SoluminaUtils.stringEquals(v.calledFrom, "COMPARE_ORDER")) {
				String acknowledgeType = null;
				String notes = "";
				boolean udvAdded = false;
				String ackType = "";
				// Change part: opens the UDV, reads any notes, and picks FIRST_CHANGE_ACK when no
				// plan revision exists to compare with, CHANGE_ACK otherwise.
				if (isInstructionReadAcknowledgementRequired) {
					ackType = "Change Acknowledgement";
					v.outputText.append("<IMG \"MFI_2C1CAA9CFEDB4F4A8BD30E9207258C93(");
					udvAdded = true;
					Map instructionReadAckInfo = assembleDao.selectInstructionReadInfo(v.generalOperationKey,
							operationUpdateNumber, planId);
					if (!instructionReadAckInfo.isEmpty()) {
						notes = (String) instructionReadAckInfo.get("NOTES");
					}

					List planInfo = assembleDao.selectPlanInfoForComparision(v.generalOperationKey, "N", planId);
					if (planInfo.size() <= 0) {
						compareOperRevButton = "N";
					}
					if (isInstructionReadAcknowledgementRequired) {
						if (StringUtils.equalsIgnoreCase(compareOperRevButton, "N")) {
							acknowledgeType = "FIRST_CHANGE_ACK";
						} else {
							acknowledgeType = "CHANGE_ACK";
						}
					}
				}
				// The deviation part needs a target alteration revision above 0; with a change
				// acknowledgement as well the type becomes BOTH_DEV_CHANGE_ACK, otherwise the plan
				// id is cleared so the UDV is keyed to the alteration alone.
				if ((isDeviationAckRequired || v.timeElapsed) && v.toAlterationRev != null
						&& v.toAlterationRev.intValue() > 0) {
					ackType = "Deviation Acknowledgement";
					if (!udvAdded) {
						v.outputText.append("<IMG \"MFI_2C1CAA9CFEDB4F4A8BD30E9207258C93(");
						udvAdded = true;
					}
					acknowledgeType = "DEVIATION_ACK";
					if (isInstructionReadAcknowledgementRequired) {
						acknowledgeType = "BOTH_DEV_CHANGE_ACK";
					} else {
						planId = "";
					}
				}
				// Parameters of the acknowledgement UDV, each wrapped by wrapUtils; NOTES is added
				// raw when present.
				v.outputText.append("OPER_UPDT_NO=" + wrapUtils.wrapValue(operationUpdateNumber))
						.append(",MSG_FROM=" + wrapUtils.wrapValue(acknowledgeType))
						.append(",ALT_REV=" + wrapUtils.wrapValue(v.toAlterationRev))
						.append(",ALT_ID=" + wrapUtils.wrapValue(v.toAlterationId))
						.append(",PLAN_ID=" + wrapUtils.wrapValue(planId)).append(",ACK_TYPE=" + wrapUtils.wrapValue(ackType));
				if (StringUtils.isNotEmpty(notes)) {
					v.outputText.append(",NOTES=" + notes);
				}
				if (udvAdded)
					v.outputText.append(").@UDV\">");
			}
		} else if (isInstructionReadAcknowledgementRequiredForGroupJob && !v.isBlockHeader()
				&& (StringUtils.equalsIgnoreCase(v.operationStatus, "IN QUEUE")
						|| StringUtils.equalsIgnoreCase(v.operationStatus, "ACTIVE"))
				&& ContextUtil.getUser().hasPrivilege("ORDER_SIGNON")) {
			String acknowledgeType = null;
			String notes = "";
			boolean udvAdded = false;
			if (isInstructionReadAcknowledgementRequiredForGroupJob) {
				v.outputText.append("<IMG \"MFI_733847C440E34F94A6626EC7F12C5567(");
				udvAdded = true;
				Map instructionReadAckInfo = assembleDao.selectInstructionReadInfoForGroupJob(planId, planVersion,
						planRevision, planAlteration);
				if (!instructionReadAckInfo.isEmpty()) {
					notes = (String) instructionReadAckInfo.get("NOTES");
				}

				List planInfo = assembleDao.selectStdOperInfoForComparision("N", planId);
				if (planInfo.size() <= 0) {
					compareOperRevButton = "N";
				}
				if (isInstructionReadAcknowledgementRequiredForGroupJob) {
					if (StringUtils.equalsIgnoreCase(compareOperRevButton, "N")) {
						acknowledgeType = "FIRST_CHANGE_ACK";
					} else {
						acknowledgeType = "CHANGE_ACK";
					}
				}
			}
			List orderPlanDesc = assembleDao.selectGroupJobPlanInfo(v.groupJobNo);
			Iterator orderPlanDescIter = orderPlanDesc.listIterator();
			if (orderPlanDescIter.hasNext()) {
				Map orderDescriptionplanDescMap = (Map) orderPlanDescIter.next();
				planId = (String) orderDescriptionplanDescMap.get("STDOPER_PLAN_ID");
				planVersion = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_VER");
				planRevision = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_REV");
				planAlteration = (Number) orderDescriptionplanDescMap.get("STDOPER_PLAN_ALT");
			}
			v.outputText.append("OPER_UPDT_NO=" + wrapUtils.wrapValue(operationUpdateNumber))
					.append(",MSG_FROM=" + wrapUtils.wrapValue(acknowledgeType))
					.append(",PLAN_ID=" + wrapUtils.wrapValue(planId))
					.append(",PLAN_VER=" + wrapUtils.wrapValue(planVersion))
					.append(",PLAN_REV=" + wrapUtils.wrapValue(planRevision))
					.append(",PLAN_ALT=" + wrapUtils.wrapValue(planAlteration))
					.append(",GROUP_JOB_NO=" + wrapUtils.wrapValue(v.groupJobNo))
					.append(",ALT_REV=" + wrapUtils.wrapValue(v.toAlterationRev))
					.append(",ALT_ID=" + wrapUtils.wrapValue(v.toAlterationId));
			if (StringUtils.isNotEmpty(notes)) {
				v.outputText.append(",NOTES=" + notes);
			}
			if (udvAdded)
				v.outputText.append(").@UDV\">");
		}
		// Closes the section opened by the header or footer; it also closes for any non-empty
		// calledFrom other than COMPARE_ORDER.
		if ((StringUtils.isNotEmpty(v.calledFrom) && !SoluminaUtils.stringEquals(v.calledFrom, "COMPARE_ORDER"))
				|| isFooter || v.isBlockHeader()) {
			v.outputText.append("\n").append("</SECTION>").append("\n");
		}
	}

	@Override
	public String getInstructionBandsStatusToExpandCollapseBands() {
		String instructionBandsExpanded = "False";
		String instructionBandsStatus = globalConfigurationsDao.selectParameterValue("FOUNDATION", "INSTRUCTION_BANDS_STATUS");
		if (StringUtils.equalsIgnoreCase(instructionBandsStatus, "EXPANDED")) {
			instructionBandsExpanded = "True";
		} else {
			instructionBandsExpanded = "False";
		}
		
		return instructionBandsExpanded;
	}

	/**
	 * Operation-level (step key -1) text of the given type with text objects filled; on a
	 * DataAccessException the passed-in value is returned unchanged.
	 */
	protected String getDispQaOperText(_variables v, boolean isDeclaredTextExists, String declaredLangCode, String qaTextType, String dispQaOperText){
		try {
			Map map = null;
			if (StringUtils.isEmpty(v.completeAltId)) {
				map = orderDao.selectOperationText(v.generalOrderId, v.generalOperationKey, NumberUtils.INTEGER_MINUS_ONE, qaTextType);
			} else {
				map = orderDao.selectOperationTextAltLog(v.generalOrderId, v.generalOperationKey, NumberUtils.INTEGER_MINUS_ONE, qaTextType, v.completeAltId);
			}
			dispQaOperText = (String)map.get("TEXT");
			dispQaOperText = replaceAllTextObjects(dispQaOperText,declaredLangCode, isDeclaredTextExists);
		} catch (DataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		return dispQaOperText;
	}		

	protected void appendAssembleTextForMROFlag(_variables v, boolean isDeclaredTextExists, String declaredLangCode, String blockId, boolean dispOperationTextExists, String textType, boolean planningOperationTextExists, boolean qaOperationBlockExists, boolean isEditMode){
		v.outputText.append("<S=@PLANPLGTEXT>").append("\n");
		if (!v.mroFlag || (v.mroFlag && SoluminaUtils.stringEquals(v.includeFlag, "INCLUDED")) || StringUtils.isNotEmpty(v.completeAltId)) {
			boolean otherBlocksExist = (qaOperationBlockExists || dispOperationTextExists);
			// The title appears only when a QA block or disposition items will follow; isEditMode
			// || (!isEditMode && x) reduces to isEditMode || x.
			if (otherBlocksExist && (isEditMode || (!isEditMode && planningOperationTextExists))) {
				v.outputText.append("<S=@TEXTTITLE>").append("Operation Planning Instructions").append("</S>");
			}
			String dispOperText = "";
			dispOperText = getDispOperText(v, isDeclaredTextExists, declaredLangCode, textType, dispOperText);
			// Editable only when the block id is neither read-only id and there is no alteration
			// id: OrderOperText gives OrderOperText( and OrderOperTextRO gives
			// OrderOperTextRO(@READONLY=1,.
			if (!StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO") && !StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO") && !StringUtils.isNotEmpty(v.completeAltId)) {
				blockId = blockId + "(";
			} else {
				blockId = blockId + "(@READONLY=1,";
			}
			v.outputText.append("<M=ScopeQueryValues(").append("ORDER_ID="+emptyIfNull(v.generalOrderId)+",OPER_NO="+wrapUtils.wrapValue(v.generalOperationNumber)+",OPER_KEY="+emptyIfNull(v.generalOperationKey)+",STEP_NO="+",STEP_KEY="+emptyIfNull(v.generalStepKey)+ emptyIfNull(v.generalTemporaryMarker)+ emptyIfNull(v.generalStandardMarker)+",ORDER_NO="+emptyIfNull(v.orderNumber)+",ORDER_CONTROL_TYPE="+ emptyIfNull(v.control)+",BLOCK_TYPE="+v.blockType+",TEXT_TYPE="+textType+",OPERATION_OVERLAP_FLAG="+emptyIfNull(v.operationOverlapFlag)+",COMPLETE_ALT_ID="+emptyIfNull(v.completeAltId)+",ALT_ID="+emptyIfNull(v.alterationId)+")>").append("\n");
			v.outputText.append("<B=").append(blockId).append("ORDER_ID="+emptyIfNull(v.generalOrderId)+",OPER_NO="+wrapUtils.wrapValue(v.generalOperationNumber)+",OPER_KEY="+emptyIfNull(v.generalOperationKey)+",STEP_NO="+",STEP_KEY="+emptyIfNull(v.generalStepKey)+",BLOCK_TYPE="+v.blockType+",TEXT_TYPE="+textType+",ORDER_CONTROL_TYPE="+emptyIfNull(v.control)+",ORDER_NO="+emptyIfNull(v.orderNumber)+")>").append("\n")
				.append(emptyIfNull(dispOperText)).append("\n")
				.append("</B>").append("\n");
			if (otherBlocksExist && (isEditMode || (!isEditMode && planningOperationTextExists))) {
				v.outputText.append("\n");
			}
		}
		v.outputText.append("</S>");
	}

	/**
	 * Same read as getDispQaOperText, for the text type passed in; on a DataAccessException the
	 * passed-in value is returned unchanged.
	 */
	protected String getDispOperText(_variables v, boolean isDeclaredTextExists, String declaredLangCode, String dispTextType, String dispOperText){
		try {
			Map map = null;
			if (StringUtils.isEmpty(v.completeAltId)) {
				map = orderDao.selectOperationText(v.generalOrderId, v.generalOperationKey, NumberUtils.INTEGER_MINUS_ONE, dispTextType);
			} else {
				map = orderDao.selectOperationTextAltLog(v.generalOrderId, v.generalOperationKey, NumberUtils.INTEGER_MINUS_ONE, dispTextType, v.completeAltId);
			}
			dispOperText = (String)map.get("TEXT");
			
			dispOperText = replaceAllTextObjects(dispOperText, declaredLangCode, isDeclaredTextExists);
			
			if (SoluminaUtils.stringEquals(v.calledFrom, "COMPARE_ORDER"))
			{
			}

		} catch (DataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		return dispOperText;
	}

	/**
	 * Opens the operation footer when the block is not a header and there is text, a disposition
	 * item, edit mode or a pending acknowledgement. Otherwise it returns the isFooter value it was
	 * given.
	 */
	protected boolean addOperationFooterBlock(_variables v,
			boolean isInstructionReadAcknowledgementRequired, boolean isInstructionReadAcknowledgementRequiredForGroupJob,
			boolean isDeviationAckRequired, boolean isFooter, boolean dispOperationTextExists, boolean planningOperationTextExists,
			boolean qaOperationTextExists, String instructionBandsExpanded) {
		if ((planningOperationTextExists ||
			qaOperationTextExists ||
			dispOperationTextExists ||
			v.isEditMode() ||
			isInstructionReadAcknowledgementRequired ||
			isInstructionReadAcknowledgementRequiredForGroupJob ||
			isDeviationAckRequired) &&
			!v.isBlockHeader()) {
			isFooter = true;
			if (StringUtils.contains(v.calledFrom,"COMPARE_")) {
				v.outputText.append("<IMG \"LabelOperationFooterCT,@Transparent=False\">").append("\n").append("<SHAPE=divider(color=$997050,height=2,width=956)>").append("\n");
			} else {
				// The section id carries the operation key, for example OperationFooterId1234, so
				// footers of several operations in one view stay distinct; group jobs use one
				// fixed id.
				String sectionId = "OperationFooterId"+emptyIfNull(v.generalOperationKey);
				
				if (SoluminaUtils.stringEquals(v.calledFrom, "Group") && !StringUtils.isEmpty(v.groupJobNo)) {
					 sectionId = "OperationFooterId";
				}
				v.outputText.append("<UT=\"Collapse(Section(@Id="+sectionId
						+ ",@GlyphName=LabelOperationFooter"
						+ ",OPER_NO="+wrapUtils.wrapValue(v.generalOperationNumber)
						+ ",OPER_TITLE="+wrapUtils.wrapValue((v.operationTitle == null? "": " - " + v.operationTitle))
						+ ",@Transparent=False"
						+ "))\">").append("<IMG ")
						.append("\"@GlyphName=TestRight,Transparent=False\">")
						.append("\n")
						.append("<SECTION=" + sectionId+"(@Visible="+instructionBandsExpanded + ")>").append("\n");
			}
		}
		return isFooter;
	}

	/**
	 * Automation UDVs for live text outside the compare: Cycle unit processing gets one UDV, and
	 * an overlap flag of Y without Cycle gets the other.
	 */
	protected void compareToolForOrderAlteration(_variables v){
		boolean isOperationPartOfAutomationProcess = SoluminaUtils.stringEquals(v.operationOverlapFlag, "Y")|| SoluminaUtils.stringEquals(v.unitProcessing, "Cycle");
		if (StringUtils.isEmpty(v.completeAltId)) {					
			if (isOperationPartOfAutomationProcess && SoluminaUtils.stringEquals(v.unitProcessing, "Cycle")) {
				if (!SoluminaUtils.stringEquals(v.calledFrom, "COMPARE_ORDER")) {
					v.outputText.append("<IMG \"").append("MFI_08B877C6BC5A462E8EE59E5BEA8F65BE");
					v.outputText.append("(");
					v.outputText.append(").@UDV\">");
					v.outputText.append("\n"); 
				}	
			} else if(isOperationPartOfAutomationProcess && !SoluminaUtils.stringEquals(v.calledFrom, "COMPARE_ORDER")) {
				v.outputText.append("<IMG \"").append("MFI_40C08C04BB834C7E93C8F61E23EA8A85");
				v.outputText.append("(");
				v.outputText.append(").@UDV\">");
				v.outputText.append("\n");				
			}
		}
	}

	/**
	 * Sets the target alteration for deviation acknowledgement. It first takes the highest
	 * alteration revision still to acknowledge for the operation. If there is none, it falls back
	 * to the order's highest revision, and uses it only when that is above 0 and the deviation
	 * read horizon has passed, which also sets timeElapsed.
	 */
	protected void selectMaxAlterationGroupJob(_variables v){
		try {
			v.toAlterationRev= operationDao.selectMaximumAltRevOfOderOperationToAck(v.generalOrderId,
					v.generalOperationKey, null);
			v.toAlterationId= operationDao.selectAlterationId(v.toAlterationRev, v.generalOrderId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			// Fall back to the order's latest alteration when its acknowledgement horizon has elapsed
			try {
				Number toAlterationRev = operationDao.selectMaximumAtlerationRevOfOder(v.generalOrderId);
				if (toAlterationRev != null && toAlterationRev.intValue() > 0) 
				{
					String toAlterationId = operationDao.selectAlterationId(toAlterationRev, v.generalOrderId);
					String ackDays = globalConfigurationsDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"), "READ_ACKNOWLEDGE_HORIZON_DAYS");
					
					Number msgLastReadTime = operationDao.selectDevAckRequireTimeElapsed(v.generalOrderId, v.generalOperationKey, toAlterationId, toAlterationRev, ContextUtil.getUsername(), NumberUtils.toInt(ackDays));
					if (msgLastReadTime.intValue() > 0) {
						v.timeElapsed = true;
						v.toAlterationId = toAlterationId;
						v.toAlterationRev = toAlterationRev;
					}
				}
			} catch (Exception e1) {
				logger.debug(e1.getMessage(), e1);
			}
		}
	}

	/**
	 * Same lookup as selectMaxAlterationGroupJob, but returns the last-read time: the argument
	 * unchanged when the first query succeeds, otherwise the value from the horizon check.
	 */
	protected Number selectMaxAlteration(_variables v, Number msgLastReadTime){
		try {
			v.toAlterationRev = operationDao.selectMaximumAltRevOfOderOperationToAck(v.generalOrderId, v.generalOperationKey, null);
			v.toAlterationId = operationDao.selectAlterationId(v.toAlterationRev, v.generalOrderId);
		} catch(EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			try {
				Number toAlterationRev = operationDao.selectMaximumAtlerationRevOfOder(v.generalOrderId);
				if (toAlterationRev != null && toAlterationRev.intValue( ) > 0) 
				{
					String toAlterationId = operationDao.selectAlterationId(toAlterationRev, v.generalOrderId);
					String ackDays = globalConfigurationsDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"), "READ_ACKNOWLEDGE_HORIZON_DAYS" );
					msgLastReadTime = operationDao.selectDevAckRequireTimeElapsed(v.generalOrderId, v.generalOperationKey, toAlterationId, toAlterationRev, ContextUtil.getUsername(), NumberUtils.toInt(ackDays));
					if (msgLastReadTime.intValue( ) > 0) {
						v.timeElapsed = true;
						v.toAlterationId = toAlterationId;
						v.toAlterationRev = toAlterationRev;
					}
				}
			} catch (Exception e1) {
				logger.debug(e1.getMessage(), e1);
			}
		}
		return msgLastReadTime;
	}

	/**
	 * Writes the operation header and returns the plan id to use for acknowledgements. Compare
	 * views get a glyph line and divider; other views get a collapsible section labelled with
	 * operation number, optional tag, title and status. The side-notes link points at the order
	 * operation, or for group jobs at the standard operation's plan.
	 */
	protected String addOperationHeaderBlock(_variables v, String planId, String standardOperationObjectId, String operOptionalTag, boolean isOperationOptional, String instructionBandsExpanded){
		if (StringUtils.contains(v.calledFrom, "COMPARE_")) {
			v.outputText.append("<S=@OPERIDTEXT>");
			v.outputText.append("<UT=\"LINKINVOKE(SIDENOTES(WidOperAdditionalSN(ORDER_ID="+v.generalOrderId);
			v.outputText.append(",OPER_KEY="+v.generalOperationKey);
			v.outputText.append(",EDIT_MODE="+v.generalEditMode);
			
			String glyphName = "";
			if (StringUtils.isNotEmpty(standardOperationObjectId)) {
				glyphName = isOperationOptional? "LabelStdOptionalOperationHeaderCT" : "LabelStdOperationHeaderCT";
				v.outputText.append("),@GlyphName=" +glyphName + ",@Transparent=False))\">");
			} else {
				glyphName = isOperationOptional ? "LabelOptionalOperationHeaderCT" : "LabelOperationHeaderCT";
				v.outputText.append("),@GlyphName=" +glyphName + ",@Transparent=False))\">");
			}
			
			v.outputText.append("\n").
			append("<SHAPE=divider(color=$997050,height=2,width=956)>");
			
		} else {
			// The section id carries the operation key, for example StdOperationHeaderId1234;
			// group jobs use the bare id.
			String sectionId = "StdOperationHeaderId"+v.generalOperationKey;
			
			if (SoluminaUtils.stringEquals(v.calledFrom,"Group") && !StringUtils.isEmpty(v.groupJobNo)) {
				sectionId = "StdOperationHeaderId";
			}
			v.outputText.append("<UT=\"Collapse(Section(@Id="+sectionId+",OPER_NO="+wrapUtils.wrapValue(v.generalOperationNumber)+
					",OPTIONAL="+wrapUtils.wrapValue(operOptionalTag)+",OPER_TITLE="+wrapUtils.wrapValue((v.operationTitle == null? "": "- " + v.operationTitle))
							+ ",STATUS=" + (v.operationStatus == null? "": "- " + v.operationStatus));
			if (StringUtils.isNotEmpty(standardOperationObjectId)) {
				v.outputText.append(",@GlyphName=LabelStdOperationHeaderOrder,@Transparent=False))\">");
			} else {
				v.outputText.append(",@GlyphName=LabelOperationHeaderOrder,@Transparent=False))\">");
			}
			// Group jobs link to the standard operation's plan instead of the order operation
			if(StringUtils.isNotEmpty(v.groupJobNo)){
				// The plan id read here is returned to assembleOperation, which keeps it unless
				// the group-job plan lookup there replaces it.
				Map standardOperationInfoMap = standardOperationDao.selectOperationInformation(standardOperationObjectId);
				planId = (String) standardOperationInfoMap.get("PLAN_ID");
				Number planVer = (Number) standardOperationInfoMap.get("PLAN_VERSION");
				Number planRev = (Number) standardOperationInfoMap.get("PLAN_REVISION");
				Number planAlt = (Number) standardOperationInfoMap.get("PLAN_ALTERATIONS");
				Number operKey = (Number) standardOperationInfoMap.get("OPER_KEY");
				Number operUpdateNo = (Number) standardOperationInfoMap.get("OPER_UPDT_NO");
				v.outputText.append("<UT=\"LINKINVOKE(SIDENOTES(PlanOperAdditionalSN(PLAN_ID="+planId);
				v.outputText.append(",PLAN_VERSION="+planVer)
				.append(",PLAN_REVISION="+planRev)
				.append(",PLAN_ALTERATIONS="+planAlt)
				.append(",OPER_KEY="+operKey)
				.append(",OPER_UPDT_NO="+operUpdateNo)
				.append(",EDIT_MODE="+v.generalEditMode)
				.append(",TEXT_TYPE=HEADER_PLANNING")
				.append("),@GlyphName=RightLink,@Transparent=False))\">")
				.append("<SECTION=" + sectionId+"(@Visible="+instructionBandsExpanded + ")>").append("\n")
				.append("<S=@OPERIDTEXT>");
			}else{
				v.outputText.append("<UT=\"LINKINVOKE(SIDENOTES(WidOperAdditionalSN(ORDER_ID="+v.generalOrderId);
				v.outputText.append(",OPER_KEY="+v.generalOperationKey);
				v.outputText.append(",EDIT_MODE="+v.generalEditMode);
				v.outputText.append("),@GlyphName=RightLink,@Transparent=False))\">");
				v.outputText.append("<IMG ")
				.append("\"@GlyphName=TestRight,Transparent=False\">")
				.append("\n")
				.append("<SECTION=" + sectionId+"(@Visible="+instructionBandsExpanded + ")>").append("\n")
				.append("<S=@OPERIDTEXT>");
			}					    
		}
		// Closes the span opened last in each branch.
		v.outputText.append("</S>    ").append("\n");
		return planId;
	}

	/**
	 * Non-alteration views use the DAO's existence check; alteration-log views read the text and
	 * treat whitespace-only as absent. A DataAccessException returns the passed-in flag.
	 */
	protected boolean isPlanningOperationTextExists(_variables v, String textType, boolean planningOperationTextExists){
		try {
			if (StringUtils.isEmpty(v.completeAltId)){
				planningOperationTextExists = orderDao.isOperationTextExist(v.generalOrderId, v.generalOperationKey, v.generalStepKey, textType);					
			} else {
				Map map = orderDao.selectOperationTextAltLog(v.generalOrderId, v.generalOperationKey, v.generalStepKey, textType, v.completeAltId); 
				String text = (String)map.get("TEXT");				
				planningOperationTextExists = StringUtils.isNotEmpty(StringUtils.trim(text));
			}
		} catch (DataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		
		return planningOperationTextExists;		
	}

	/**
	 * Rows carrying STDOPER_OBJECT_ID for the current operation and step key; callers use only the
	 * first row.
	 */
	protected List getStandardOperationObjectIdList(_variables v){
		List standardOperationObjectIdList = null;
		if (StringUtils.isEmpty(v.completeAltId)){
			standardOperationObjectIdList = assembleDao.selectStandardOperationObjectId(v.generalOrderId, v.generalOperationKey, v.generalStepKey);
		} else {
			standardOperationObjectIdList = assembleDao.selectStandardOperationObjectIdAltLog(v.generalOrderId, v.generalOperationKey, v.generalStepKey, v.completeAltId);
		}			
		return standardOperationObjectIdList;
	}

	/**
	 * Checked only when a target alteration is known and read acknowledgement is enabled;
	 * otherwise it returns the passed-in flag.
	 */
	protected boolean isDeviationAckRequired(_variables v, boolean isDeviationAckRequired){
		if (StringUtils.isNotEmpty(v.toAlterationId) && StringUtils.equalsIgnoreCase(v.readAknowledgeEnable,"Y")) {
			isDeviationAckRequired = assembleDao.selectOpenOrCloseDeviationAckExists(v.generalOrderId, v.generalOperationKey, v.toAlterationId, v.toAlterationRev,ContextUtil.getUsername(),"Y");
		}
		return isDeviationAckRequired;
	}

	/**
	 * Migrated flag 5000 disables the check; otherwise it needs read acknowledgement enabled and
	 * an open instruction read acknowledgement for this user, plan, operation key and update
	 * number.
	 */
	protected boolean isInstructionReadAcknowledgementRequired(_variables v, String planId,
			Number operationUpdateNumber, String orderMigratedToGEFlag) {

		boolean isInstructionReadAcknowledgementRequired ;
		if(SoluminaUtils.stringEquals(orderMigratedToGEFlag, "5000")){
			isInstructionReadAcknowledgementRequired = false;
		} else if(StringUtils.equalsIgnoreCase(v.readAknowledgeEnable,"Y")){
			isInstructionReadAcknowledgementRequired = assembleDao.isOpenInstructionReadAcknowledgementExists( ContextUtil.getUsername(), planId, v.generalOperationKey,operationUpdateNumber);
		}else{
			isInstructionReadAcknowledgementRequired = false;
		}
		return isInstructionReadAcknowledgementRequired;
	}

	/**
	 * Only when acknowledgement is required and not in COMPARE_ORDER. The latest
	 * standard-operation plan becomes the PLAN_* parameters, and the caller's plan becomes the
	 * TO_PLAN_* parameters. With no later plan the button is N; an elapsed horizon writes the
	 * day-count message and also turns the button N.
	 */
	protected String addCompareOperRevButtonForGroupJob(final _variables variables, String compareOperRevButton,
			final String requiredAck, final String planId, final Number planVersion, final Number planRevision,
			final Number planAlteration, Number toPlanVersion, Number toPlanRevision, Number toPlanAlteration,
			final Number lastReadTime) {
		if (SoluminaUtils.stringEquals(requiredAck, "Y")
				&& !SoluminaUtils.stringEquals(variables.calledFrom, "COMPARE_ORDER")) {
			Map planInfoMap;
			boolean addLineFeed = true;
			final List planInfo = assembleDao.selectStdOperInfoForComparision("N", planId);
			final Iterator planInfoIter = planInfo.listIterator();
			if (planInfoIter.hasNext()) {
				planInfoMap = (Map) planInfoIter.next();
				toPlanVersion = (Number) planInfoMap.get("PLAN_VERSION");
				toPlanRevision = (Number) planInfoMap.get("PLAN_REVISION");
				toPlanAlteration = (Number) planInfoMap.get("PLAN_ALTERATIONS");
			} else {
				compareOperRevButton = "N";
			}
			variables.outputText.append("<IMG \"IGO_ATTENTION,@Transparent=True\">").append("   ")
					.append("<S=@ChangeAckWarningText>");
			if (lastReadTime.intValue() > 0) {
				final Number lastReadDays = lastReadTime.intValue();
				String msg = message.buildMessage("", "MFI_EB38D6455A0D45E8B8AFBFB49C0D2099", lastReadDays.toString());
				// Keeps only the message body between >> and (Msg, trimmed.
				msg = StringUtils.substringBetween(msg, ">>", "(Msg");
				msg = msg.trim();
				variables.outputText.append(msg);
				compareOperRevButton = "N";
			} else if (SoluminaUtils.stringEquals(compareOperRevButton, "N")) {
				variables.outputText.append(message.buildMessage("", "MFI_F01EC7BB348F467686BFD47859A92F4F"));
			} else {
				addLineFeed = false;
				variables.outputText.append(message.buildMessage("", "MFI_6239EA4242CF4F14B0ABF2B36277C179"));
			}
			// The compare UDV is written only while the button is still Y.
			if (SoluminaUtils.stringEquals(compareOperRevButton, "Y")) {
				variables.outputText.append("  ").append("<IMG \"MFI_50BBF74946A3438B8BBD21376B19F94F(").append("ORDER_ID=")
						.append(emptyIfNull(variables.generalOrderId)).append(",OPER_KEY=")
						.append(emptyIfNull(variables.generalOperationKey)).append(",PLAN_ID=")
						.append(emptyIfNull(planId)).append(",PLAN_VERSION=").append(emptyIfNull(toPlanVersion))
						.append(",PLAN_REVISION=").append(emptyIfNull(toPlanRevision)).append(",PLAN_ALTERATIONS=")
						.append(emptyIfNull(toPlanAlteration)).append(",TO_PLAN_ID=").append(emptyIfNull(planId))
						.append(",TO_PLAN_VERSION=").append(emptyIfNull(planVersion)).append(",TO_PLAN_REVISION=")
						.append(emptyIfNull(planRevision)).append(",TO_PLAN_ALTERATIONS=")
						.append(emptyIfNull(planAlteration)).append(",COMPARE_BUTTON=")
						.append(compareOperRevButton).append(").@UDV\">");
			}
		}
		return compareOperRevButton;
	}

	/**
	 * Turns N into Y and stores it for the group job when the read horizon has passed and
	 * acknowledgement is enabled; otherwise returns the flag unchanged.
	 */
	protected String updateAcknowledgeRequiredFlagForGroupJob(final _variables variables, String requiredAck,
			final String planId, final Number planVersion, final Number planRevision, final Number planAlteration,
			final Number lastReadTime) {
		if (SoluminaUtils.stringEquals(requiredAck, "N") && lastReadTime.intValue() > 0
				&& StringUtils.equalsIgnoreCase(variables.readAknowledgeEnable, "Y")) {
			requiredAck = "Y";
			operationDao.updateAcknowledgeRequiredFlagForGroupJob(ContextUtil.getUsername(), planId, planVersion,
					planRevision, planAlteration, requiredAck, null, variables.groupJobNo);
		}
		return requiredAck;
	}

	/**
	 * Reads ACKNOWLEDGE_REQ for the standard-operation plan when acknowledgement is enabled, else
	 * N. A missing or repeated row raises IncorrectResultSizeDataAccessException, of which
	 * Spring's EmptyResultDataAccessException is a subclass. That case returns Y and inserts a row
	 * only when insertFlag is True.
	 */
	protected String selectOrInsertRequiredAckFlagForGroupJob(final _variables variables, final String planId,
			final Number planVersion, final Number planRevision, final Number planAlteration, final String insertFlag) {
		String requiredAck;
		try {
			if (StringUtils.equalsIgnoreCase(variables.readAknowledgeEnable, "Y")) {
				final Map required = assembleDao.selectRequiredAckFlagForGroupJOb(planId, planVersion, planRevision,
						planAlteration);
				requiredAck = (String) required.get("ACKNOWLEDGE_REQ");
			} else {
				requiredAck = "N";
			}
		} catch (final IncorrectResultSizeDataAccessException de) {
			logger.debug(de.getMessage(), de);
			if (StringUtils.equalsIgnoreCase(insertFlag, "True")) {
				assembleDao.insertChangeAckForGroupJob(variables.groupJobNo, planId, planVersion, planRevision,
						planAlteration, "Y", "N");
			}
			requiredAck = "Y";
		}
		return requiredAck;
	}

	/**
	 * Change-acknowledgement warning for order operations, only when acknowledgement is required,
	 * no deviation acknowledgement is pending and not in COMPARE_ORDER. An elapsed horizon writes
	 * the day-count message and turns the button N; otherwise the message depends on whether a
	 * later plan exists.
	 */
	protected String addCompareOperRevButton(final _variables variables, String compareOperRevButton,
			final String requiredAck, final String planId, final Number planVersion, final Number planRevision,
			final Number planAlteration, final Number operationUpdtNo, Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlteration, final String deviationAckRequired, final Number lastReadTime) {
		if (SoluminaUtils.stringEquals(requiredAck, "Y")
				&& SoluminaUtils.stringEquals(deviationAckRequired, "N")
				&& !SoluminaUtils.stringEquals(variables.calledFrom, "COMPARE_ORDER")) {
			Map planInfoMap;
			boolean addLineFeed = true;
			final List planInfo = assembleDao.selectPlanInfoForComparision(variables.generalOperationKey, "N",
					planId);
			final Iterator planInfoIter = planInfo.listIterator();
			if (planInfoIter.hasNext()) {
				planInfoMap = (Map) planInfoIter.next();
				toPlanVersion = (Number) planInfoMap.get("PLAN_VERSION");
				toPlanRevision = (Number) planInfoMap.get("PLAN_REVISION");
				toPlanAlteration = (Number) planInfoMap.get("PLAN_ALTERATIONS");
			} else {
				compareOperRevButton = "N";
			}
			variables.outputText.append("<IMG \"IGO_ATTENTION,@Transparent=True\">").append("   ")
					.append("<S=@ChangeAckWarningText>");
			if (SoluminaUtils.stringEquals(compareOperRevButton, "N")) {
				if (lastReadTime.intValue() > 0) {
					final Number lastReadDays = lastReadTime.intValue();
					String msg = message.buildMessage("", "MFI_EB38D6455A0D45E8B8AFBFB49C0D2099",
							lastReadDays.toString());
					msg = StringUtils.substringBetween(msg, ">>", "(Msg");
					msg = msg.trim();
					variables.outputText.append(msg);
				} else {
					variables.outputText.append(message.buildMessage("", "MFI_F01EC7BB348F467686BFD47859A92F4F"));
				}

			} else {
				if (lastReadTime.intValue() > 0) {
					final Number lastReadDays = lastReadTime.intValue();
					String msg = message.buildMessage("", "MFI_EB38D6455A0D45E8B8AFBFB49C0D2099",
							lastReadDays.toString());
					msg = StringUtils.substringBetween(msg, ">>", "(Msg");
					msg = msg.trim();
					variables.outputText.append(msg);
					compareOperRevButton = "N";
				} else {
					addLineFeed = false;
					// This message is the one appendAssembleTextForReadAcknowledgeEnable searches
					// for and replaces; no blank lines follow it.
					variables.outputText.append(message.buildMessage("", "MFI_0A9D8AFBDCE64982BDF77026B188F970"));
				}
			}
			if (SoluminaUtils.stringEquals(compareOperRevButton, "Y")) {
				// The button goes on its own line with the order plan passed as PLAN_* and the
				// caller's plan as TO_PLAN_*.
				variables.outputText.append("\n");
				variables.outputText.append("  ").append("<IMG \"MFI_50BBF74946A3438B8BBD21376B19F94F(")
						.append("ORDER_ID=").append(emptyIfNull(variables.generalOrderId)).append(",OPER_KEY=")
						.append(emptyIfNull(variables.generalOperationKey)).append(",OPER_UPDT_NO=")
						.append(emptyIfNull(operationUpdtNo)).append(",PLAN_ID=").append(emptyIfNull(planId))
						.append(",PLAN_VERSION=").append(emptyIfNull(toPlanVersion)).append(",PLAN_REVISION=")
						.append(emptyIfNull(toPlanRevision)).append(",PLAN_ALTERATIONS=")
						.append(emptyIfNull(toPlanAlteration))
						.append(",TO_PLAN_ID=").append(emptyIfNull(planId)).append(",TO_PLAN_VERSION=")
						.append(emptyIfNull(planVersion)).append(",TO_PLAN_REVISION=").append(emptyIfNull(planRevision))
						.append(",TO_PLAN_ALTERATIONS=").append(emptyIfNull(planAlteration)).append(",COMPARE_BUTTON=")
						.append(compareOperRevButton).append(").@UDV\">");
			}
			if (addLineFeed) {
				variables.outputText.append("\n").append("\n");
			}
		}
		return compareOperRevButton;
	}

	/**
	 * Turns N into Y and stores it when the order is not migrated, the read horizon has passed and
	 * acknowledgement is enabled; otherwise returns the flag unchanged.
	 */
	protected String updateAcknowledgeRequiredFlag(final _variables variables, String requiredAck, final String planId,
			final String orderMigratedToGEFlag, final Number operationUpdtNo, final Number lastReadTime) {
		if (SoluminaUtils.stringEquals(requiredAck, "N") && StringUtils.isEmpty(orderMigratedToGEFlag)
				&& lastReadTime.intValue() > 0 && StringUtils.equalsIgnoreCase(variables.readAknowledgeEnable, "Y")) {
			requiredAck = "Y";
			assembleDao.updateAcknowledgeRequiredFlag(requiredAck, ContextUtil.getUsername(), planId,
					variables.generalOperationKey, operationUpdtNo);
		}
		return requiredAck;
	}

	/**
	 * Migrated flag 5000 or disabled acknowledgement give N; otherwise the stored flag is read. A
	 * missing or repeated row inserts a change acknowledgement row and returns Y.
	 */
	protected String selectOrInsertRequiredAckFlag(final _variables variables, final String planId,
			final Number planVersion, final Number planRevision, final Number planAlteration,
			final String orderMigratedToGEFlag, final Number operationUpdtNo) {
		String requiredAck;
		try {
			if (StringUtils.isNotEmpty(orderMigratedToGEFlag)
					&& StringUtils.equalsIgnoreCase(orderMigratedToGEFlag, "5000")) {
				requiredAck = "N";
			} else if (StringUtils.equalsIgnoreCase(variables.readAknowledgeEnable, "Y")) {
				requiredAck = assembleDao.selectRequiredAckFlag(variables.generalOperationKey, operationUpdtNo, planId);
			} else {
				requiredAck = "N";
			}

		} catch (final IncorrectResultSizeDataAccessException de) {
			logger.debug(de.getMessage(), de);
			assembleDao.insertChangeAck(null, variables.generalOperationKey, operationUpdtNo, planId, planVersion,
					planRevision, planAlteration, "Y", "N");
			requiredAck = "Y";
		}
		return requiredAck;
	}

	/**
	 * Decides and writes the deviation warning for the target alteration and returns the deviation
	 * acknowledgement flag, which addCompareOperRevButton requires to be N.
	 */
	protected String displayAckMessageAndCompareDevUDV(final _variables variables, final String planId,
			final Number planVersion, final Number planRevision, final Number planAlteration,
			final Number operationUpdtNo, final Number msgLastReadTime, Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlteration, final List orderAltDetail) {
		boolean baseAltId = false;
		String deviationAckRequired = "N";
		new _variables();
		// baseAltId is true when the order has no plan and its only alteration is the target, or
		// has no plan and exactly two rows in selectOrderDescAlt; in those cases no deviation
		// compare UDV is written.
		if (orderAltDetail.size() == 1 && StringUtils.isEmpty(planId)) {
			final Map orderAltDetailMap = (Map) orderAltDetail.get(0);
			final String altId = (String) orderAltDetailMap.get("ALT_ID");
			baseAltId = SoluminaUtils.stringEquals(altId, variables.toAlterationId);
		} else if (StringUtils.isEmpty(planId)) {
			List listForSplit = orderDao.selectOrderDescAlt(variables.generalOrderId);
			if (listForSplit.size() == 2) {
				baseAltId = true;
			}
		}
		// Only a known target alteration can need a deviation acknowledgement; insertDeviationAck
		// reads or creates this user's row.
		if (StringUtils.isNotEmpty(variables.toAlterationId)) {
			deviationAckRequired = insertDeviationAck(variables);
			if ((SoluminaUtils.stringEquals(deviationAckRequired, "Y") || variables.timeElapsed)
					&& !SoluminaUtils.stringEquals(variables.calledFrom, "COMPARE_ORDER")) {
				final boolean addLineFeed = appendAssembleTextForReadAcknowledgeEnable(variables, msgLastReadTime,
						baseAltId, true);
				if (!baseAltId) {
					Map compareOrderInfoMap;
					String compareOperDev = "N";
					final List compareOrderInfo = assembleDao.selectOrderInfoForComparision(variables.generalOrderId,
							variables.generalOperationKey, ContextUtil.getUsername(), "N");
					// FROM_ALT_ID is the alteration of the user's first comparison row; without
					// one it falls back to selectBaseLineAlterationId, and the button is enabled
					// whenever a target alteration is known.
					String fromAlterationId = null;
					if (compareOrderInfo.size() > 0) {
						compareOrderInfoMap = (Map) compareOrderInfo.get(0);
						fromAlterationId = (String) compareOrderInfoMap.get("ALT_ID");
						compareOperDev = "Y";
					}
					if (StringUtils.isEmpty(fromAlterationId)) {
						fromAlterationId = selectBaseLineAlterationId(variables);
						if (StringUtils.isNotEmpty(variables.toAlterationId)) {
							compareOperDev = "Y";
						}
					}
					if (addLineFeed) {
						variables.outputText.append("\n");
					}
					variables.outputText.append("  ");
					variables.outputText.append("<IMG \"MFI_682390B12E6248A1B999CE23BF8D322D(").append("ORDER_ID=")
							.append(emptyIfNull(variables.generalOrderId)).append(",OPER_KEY=")
							.append(emptyIfNull(variables.generalOperationKey)).append(",COMPARE_OPER_KEY=")
							.append(emptyIfNull(variables.generalOperationKey))
							.append(",OPER_UPDT_NO=").append(emptyIfNull(operationUpdtNo)).append(",PLAN_ID=")
							.append(emptyIfNull(planId)).append(",PLAN_VERSION=").append(emptyIfNull(toPlanVersion))
							.append(",PLAN_REVISION=").append(emptyIfNull(toPlanRevision)).append(",PLAN_ALTERATIONS=")
							.append(emptyIfNull(toPlanAlteration)).append(",FROM_ALT_ID=")
							.append(emptyIfNull(fromAlterationId)).append(",TO_ALT_ID=")
							.append(emptyIfNull(variables.toAlterationId)).append(",TO_PLAN_ID=").append(
									emptyIfNull(planId))
							.append(",TO_PLAN_VERSION=").append(emptyIfNull(planVersion)).append(",TO_PLAN_REVISION=")
							.append(emptyIfNull(planRevision)).append(",TO_PLAN_ALTERATIONS=")
							.append(emptyIfNull(planAlteration)).append(",COMPARE_BUTTON=").append(compareOperDev)
							.append(").@UDV\">");
				}
				// Two blank lines separate the warning from what follows.
				variables.outputText.append("\n").append("\n");
			}
		}
		return deviationAckRequired;
	}

	/**
	 * Returns BASELINE unless the order has no process plan PLAN_ID, in which case the first
	 * COMPLETE_ALT_ID recorded for the operation is used, or BASELINE if there is none.
	 */
	protected String selectBaseLineAlterationId(final _variables variables) {
		Map compareOrderInfoMap;
		String fromAlterationId = "Baseline".toUpperCase();
		Map planMap = orderDao.selectProcessPlanInfo(variables.generalOrderId);
		if (planMap.get("PLAN_ID") == null) {
			final List completeAltIdList = assembleDao.selectCompleteAlterationId(variables.generalOrderId,
					variables.generalOperationKey);
			if (completeAltIdList.size() > 0) {
				compareOrderInfoMap = (Map) completeAltIdList.get(0);
				fromAlterationId = (String) compareOrderInfoMap.get("COMPLETE_ALT_ID");
			}

		}

		return fromAlterationId;
	}

	/**
	 * Reads ACKNOWLEDGE_REQ of this user's deviation acknowledgement for the target alteration.
	 * With no row it inserts one marked required and unread, or not required and read when
	 * MIGRATED_TO is 5000, and returns the flag it inserted.
	 */
	protected String insertDeviationAck(final _variables variables) {
		Map deviationInfoMap;
		String deviationAckRequired = "N";
		try {
			deviationInfoMap = assembleDao.selectOrderDeviationInformation(variables.generalOrderId,
					variables.generalOperationKey, variables.toAlterationId, variables.toAlterationRev, ContextUtil
							.getUsername());
			deviationAckRequired = (String) deviationInfoMap.get("ACKNOWLEDGE_REQ");
		} catch (final EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			try {
				String warningReadFlag = "N";
				deviationAckRequired = "Y";
				if (StringUtils.isNotEmpty(variables.migratedTo)
						&& SoluminaUtils.stringEquals(variables.migratedTo, "5000")) {
					deviationAckRequired = "N";
					warningReadFlag = "Y";
				}
				assembleDao.insertDeviationAck(ContextUtil.getUsername(), variables.generalOrderId,
						variables.generalOperationKey, variables.toAlterationId, variables.toAlterationRev, "",
						warningReadFlag, deviationAckRequired, ContextUtil.getUsername());
			} catch (final DataIntegrityViolationException ex) {
				logger.debug(ex.getMessage(), ex);
			}
		}
		return deviationAckRequired;
	}

	/**
	 * If the output so far contains the message from addCompareOperRevButton and baseAltId is
	 * false, every copy of it is replaced in place by the plain acknowledgement message and false
	 * is returned. Otherwise, with acknowledgement enabled, it writes the warning icon and either
	 * the elapsed-days or the plain message, closes the span, and returns addLineFeed unchanged.
	 */
	protected boolean appendAssembleTextForReadAcknowledgeEnable(final _variables variables,
			final Number msgLastReadTime, final boolean baseAltId, boolean addLineFeed) {
		if (StringUtils.contains(variables.outputText.toString(), message
				.buildMessage("", "MFI_0A9D8AFBDCE64982BDF77026B188F970"))
				&& !baseAltId) {
			final String replacedString = StringUtils.replace(variables.outputText.toString(), message.buildMessage(
					"", "MFI_0A9D8AFBDCE64982BDF77026B188F970"), message.buildMessage("",
					"MFI_F01EC7BB348F467686BFD47859A92F4F"));
			// StringBuffer.replace over the whole length swaps the content while keeping the same
			// buffer that the other helpers append to.
			variables.outputText.replace(0, variables.outputText.length(), replacedString);
			addLineFeed = false;
		} else {
			if (StringUtils.equalsIgnoreCase(variables.readAknowledgeEnable, "Y")) {
				variables.outputText.append("<IMG \"IGO_ATTENTION,@Transparent=True\">").append("   ")
						.append("<S=@ChangeAckWarningText>");
				if (variables.timeElapsed) {
					final Number lastReadDays = msgLastReadTime.intValue();
					String msg = message.buildMessage("", "MFI_25D84B53A26043E185DB7DF1531FAC81", lastReadDays
							.toString());
					msg = StringUtils.substringBetween(msg, ">>", "(Msg");
					msg = msg.trim();
					variables.outputText.append(msg);
				} else {
					variables.outputText.append(message.buildMessage("", "MFI_F01EC7BB348F467686BFD47859A92F4F"));
				}
			}
			variables.outputText.append("</S>");
		}
		return addLineFeed;
	}

	/**
	 * Discrepancy items for the operation's DISP text type; live orders go through the filtered
	 * and sorted list, alteration-log views use the DAO's list as returned.
	 */
	private List selectDiscrepancyItems(final _variables variables, final String blockId) {
		final String discTextType = variables.getTextType("DISP");
		List discrepancyItemTextList = null;
		if (StringUtils.isEmpty(variables.completeAltId)) {
			discrepancyItemTextList = getDiscrepancyItemTextList(variables, discTextType);
		} else {
			discrepancyItemTextList = assembleDao.selectDiscrepancyItemTextInformationAltLog(
					variables.generalOrderId, variables.generalOperationKey,
					variables.generalStepKey, discTextType, variables.completeAltId);
		}
		return discrepancyItemTextList;
	}

		/**
		 * Keeps rows whose DISC_LINE_STATUS is DISPOSITIONED or IMPLEMENTED, and rows whose
		 * DISP_INSTR_TYPE is not Append to Operation. It sorts by DISC_ID as strings, so DISC10
		 * comes before DISC9, and a row with a null DISC_ID fails the sort with
		 * NullPointerException.
		 */
		private List<Map<String, Object>> getDiscrepancyItemTextList(final _variables variables,
																	 final String discTextType) {
		List<Map<String, Object>> discrepancyItemTextList;
		discrepancyItemTextList = assembleDao.selectDiscrepancyItemTextInformation(
				variables.generalOrderId, variables.generalOperationKey, variables.generalStepKey,
				discTextType);
		// Keep dispositioned or implemented lines and those not appended to the operation, ordered by DISC_ID
		discrepancyItemTextList = discrepancyItemTextList.stream()
				.filter(map -> StringUtils.upperCase("Dispositioned").equals(map.get("DISC_LINE_STATUS"))
						|| "IMPLEMENTED".equals(map.get("DISC_LINE_STATUS"))
						|| !"Append to Operation".equals(map.get("DISP_INSTR_TYPE")))
				.sorted(new Comparator<Map<String, Object>>() {
					@Override
					public int compare(Map<String, Object> o1, Map<String, Object> o2) {
						return ((String) o1.get("DISC_ID")).compareTo((String) o2.get("DISC_ID"));
					}
				}).collect(Collectors.toList());
		return discrepancyItemTextList;
	}

	/**
	 * Compare variant of the discrepancy select; the callers in this class pass the instruction
	 * name as the third argument.
	 */
	private List compareDiscrepancyItemsSelect(final _variables variables, final String blockId,
			final String discTextType) {
		List discrepancyItemTextList;
		if (StringUtils.isEmpty(variables.completeAltId)) {
			discrepancyItemTextList = assembleDao.compareDiscrepancyItemTextSelect(
					variables.generalOrderId, variables.generalOperationKey, variables.generalStepKey,
					discTextType);
		} else {
			discrepancyItemTextList = assembleDao.compareDiscrepancyItemTextSelectAltLog(
					variables.generalOrderId, variables.generalOperationKey, variables.generalStepKey,
					discTextType, variables.completeAltId);
		}
		return discrepancyItemTextList;
	}

	/**
	 * Create Disposition Text type block in OutputText.
	 */
	protected void createDispText(_variables vars, String blockId, Map discrepancyItemTextMap, String alterationFlag, String standardOperationFlag, boolean isEditMode) {

		// Same declared-language test as assembleOrder, repeated for each discrepancy item.
		Map orderMap = getOrderMap(vars.generalOrderId);
		
		boolean isDeclaredTextExists = false;
		String declaredLangCode = "en";
 		List orderList = (List)ContextUtil.getUser().getContext().get("ORDER_LIST");
		
		if (orderList != null && orderList.contains(orderMap)) {

			String alterationId = htReferenceText.getAlteration(vars.generalOrderId, vars.generalOperationKey);
			
			if (alterationId == null) {
				isDeclaredTextExists = true;
				declaredLangCode = assembleDao.selectDeclaredLang(vars.generalOrderId);
			}
			
		}

		// The item's DISC_ID and line number form its label, for example D100 and 2 give D100-2;
		// its TEXT_TYPE selects the stored disposition text.
		String discrepancyId = (String) discrepancyItemTextMap.get("DISC_ID");
		Number discrepancyLineNumber = (Number) discrepancyItemTextMap.get("DISC_LINE_NO");
		String discTextType = (String) discrepancyItemTextMap.get("TEXT_TYPE");

		String textTitle = "Disposition Instructions for Discrepancy Item ";

		String discId = emptyIfNull(discrepancyId) + "-" + emptyIfNull(discrepancyLineNumber);
		// OrderOperText becomes DiscItemDispInstrQAText, and OrderOperQAText becomes
		// OrderOperDispText, which is also passed as DISP_BLOCK_ID; other block ids pass through.
		blockId = order.getBlock("OPER Disposition", vars.orderStatus, vars.alterationStatus, vars.control, vars.generalEditMode, alterationFlag, standardOperationFlag, vars.operationStatus);

		if (SoluminaUtils.stringEquals(blockId, "OrderOperText"))
			blockId = "DiscItemDispInstrQAText";

		String dispBlockId = "";
		if (SoluminaUtils.stringEquals(blockId, "OrderOperQAText")) {
			blockId = "OrderOperDispText";
			dispBlockId = "OrderOperDispText";
		}

		
		// An item with neither DISC_ID nor line number gives "-" and is treated as a reinstall
		// disposition titled with the order number; its block then carries a DISC_ID built from
		// the row's BLOCK_ID, @ and the text type.
		boolean reinstallDisp = SoluminaUtils.stringEquals(discId, "-");

		if (reinstallDisp) {
			textTitle = "Disposition Instructions for ";
			discId = "Part from order: " + emptyIfNull(vars.orderNumber); 
		}

		String dispText = ""; 
		try {
			Map map = null;
			if (StringUtils.isEmpty(vars.completeAltId)) {
				map = orderDao.selectOperationText(vars.generalOrderId, vars.generalOperationKey, vars.generalStepKey, discTextType);				
			} else {
				map = orderDao.selectOperationTextAltLog(vars.generalOrderId, vars.generalOperationKey, vars.generalStepKey, discTextType, vars.completeAltId);								
			}
		
			dispText = (String) map.get("TEXT");
			dispText = replaceAllTextObjects(dispText, declaredLangCode, isDeclaredTextExists);
		} catch (DataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		
		boolean discrepancyOperationTextExists = StringUtils.isNotEmpty(dispText);
		// Written when the item has text or in edit mode; an item with no text in view mode adds
		// nothing.
		if (discrepancyOperationTextExists || isEditMode) {

			if (StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO") || StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO") || StringUtils.isNotEmpty(vars.completeAltId)) {
				blockId += "(@READONLY=1,";
			} else {
				blockId += "(";
			}

			vars.outputText.append("\n").append("\n").append("<M=ScopeQueryValues(").append("ORDER_ID=").append(emptyIfNull(vars.generalOrderId)).append(",OPER_NO=").append(wrapUtils.wrapValue(vars.generalOperationNumber)).append(",OPER_KEY=")
					.append(emptyIfNull(vars.generalOperationKey))
					.append(",STEP_NO=").append(wrapUtils.wrapValue(vars.generalStepNumber)).append(",STEP_KEY=").append(emptyIfNull(vars.generalStepKey)).append(vars.generalTemporaryMarker).append(emptyIfNull(vars.generalStandardMarker))
					.append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(vars.control)).append(",ORDER_NO=").append(emptyIfNull(vars.orderNumber)).append(",BLOCK_TYPE=")
					.append(vars.blockType)
					.append(",DISP_BLOCK_ID=")
					.append(dispBlockId).append(",TEXT_TYPE=").append(discTextType).append(",OPERATION_OVERLAP_FLAG=")
					.append(emptyIfNull(vars.operationOverlapFlag)).append(",COMPLETE_ALT_ID=").append(emptyIfNull(vars.completeAltId)).append(",ALT_ID=").append(emptyIfNull(vars.alterationId))
					.append(",DISC_ID=").append(discrepancyId).append(",DISC_LINE_NO=").append(discrepancyLineNumber).append(")>").append("\n").append("<S=@TextTitle>" + textTitle + discId);

			vars.outputText.append("</S>").append("\n").append("<B=").append(blockId).append("ORDER_ID=").append(emptyIfNull(vars.generalOrderId)).append(",OPER_NO=")
					.append(wrapUtils.wrapValue(vars.generalOperationNumber))
					.append(",OPER_KEY=").append(emptyIfNull(vars.generalOperationKey)).append(",STEP_NO=").append(wrapUtils.wrapValue(vars.generalStepNumber)).append(",STEP_KEY=").append(emptyIfNull(vars.generalStepKey))
					.append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(vars.control)).append(",ORDER_NO=").append(emptyIfNull(vars.orderNumber)).append(",BLOCK_TYPE=").append(vars.blockType);

			if (reinstallDisp) {
				vars.outputText.append(",DISC_ID=").append(((String)discrepancyItemTextMap.get("BLOCK_ID") + "@" + discTextType));
			}
			
			vars.outputText.append(",TEXT_TYPE=").append(discTextType).append(",DISC_ID=").append(discrepancyId).append(",DISC_LINE_NO=").append(discrepancyLineNumber).append(")>").append("\n").append(emptyIfNull(dispText))
					.append("\n").append("</B>").append("\n").append("\n");
		}
	}

	/**
	 * Assemble the step scope.
	 */
	protected Map assembleStepScope(_variables vars) {

		// Returns null without writing anything for an excluded MRO operation outside the
		// alteration log.
		if (vars.mroFlag && SoluminaUtils.stringEquals(vars.operationStatus,"EXCLUDE") && StringUtils.isEmpty(vars.completeAltId))
			return null; // Do not show step_description if excluded OPERATION

		List operationDescriptionList = null;
		if (StringUtils.isEmpty(vars.completeAltId)) {
			operationDescriptionList = assembleDao.selectOperationDescriptionInformation(vars.generalOrderId, vars.generalOperationKey, vars.generalStepKey);
		} else {
			operationDescriptionList = assembleDao.selectOperationDescriptionInformationAltLog(vars.generalOrderId, vars.generalOperationKey, vars.generalStepKey, vars.completeAltId);
		}

		Iterator operationDescriptionIterator = operationDescriptionList.listIterator();


		// Only the first description row is used: its scope marker is appended and the row is
		// returned, and no rows give null.
		while (operationDescriptionIterator.hasNext()) {
			Map operationDescriptionMap = (Map) operationDescriptionIterator.next();

			vars.outputText.append("<S=@REGULARTEXT>").append("\n").append("<M=ScopeQueryValues(").append("ORDER_ID=").append(emptyIfNull(vars.generalOrderId)).append(",OPER_NO=").append(wrapUtils.wrapValue(vars.generalOperationNumber))
					.append(",OPER_KEY=").append(emptyIfNull(vars.generalOperationKey))
					.append(",STEP_NO=").append(wrapUtils.wrapValue(vars.generalStepNumber)).append(",STEP_KEY=").append(emptyIfNull(vars.generalStepKey)).append(emptyIfNull(vars.generalTemporaryMarker)).append(emptyIfNull(vars.generalStandardMarker))
					.append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(vars.control)).append(",ORDER_NO=").append(emptyIfNull(vars.orderNumber)).append(",OPERATION_OVERLAP_FLAG=")
					.append(emptyIfNull(vars.operationOverlapFlag)).append(",COMPLETE_ALT_ID=").append(emptyIfNull(vars.completeAltId)).append(",ALT_ID=").append(emptyIfNull(vars.alterationId)).append(")>");

			return operationDescriptionMap;
		}

		return null;
	}

    /**
     * Appends one step: scope marker, heading section, discrepancy disposition blocks, the step
     * disposition block, the planning block and the QA block, then closes the section. Nothing is
     * written beyond the scope marker when assembleStepScope returns null.
     */
    protected void assembleStep(_variables vars, String instructionBandsExpanded) {

        // SETTING FLAGS
        Map orderMap = this.getOrderMap(vars.generalOrderId);
        String standardOperationFlag = null;
        boolean isDeclaredTextExists = false;
        String declaredLangCode = "en";
        List orderList = (List) ContextUtil.getUser().getContext().get("ORDER_LIST");
        // Same declared-language test as assembleOrder; the result is passed to every step text
        // read below.
        if (orderList != null && orderList.contains(orderMap)) {
            String alterationId = htReferenceText.getAlteration(vars.generalOrderId, vars.generalOperationKey);
            if (alterationId == null) { // if there is no alteration but we have declared
                isDeclaredTextExists = true; // text we will replace with that;
                declaredLangCode = assembleDao.selectDeclaredLang(vars.generalOrderId);
            }
        }
        Map operationDescriptionMap = this.assembleStepScope(vars);
        if (operationDescriptionMap != null) {
            String alterationId = (String) operationDescriptionMap.get("ALT_ID");
            String stepTitle = (String) operationDescriptionMap.get("TITLE");

            // DETERMINING ALTERATION FLAG
            String alterationFlag = "";
            try {
                Map map = null;
                // Alteration flag of the operation row (step key -1), by the same rule as
                // getAlterationFlag but always at operation level; a missing row counts as Y.
                if (StringUtils.isEmpty(vars.completeAltId)) {
                    map = operationDao.selectOrderNodeInformation(vars.generalOrderId, vars.generalOperationKey,
                            NumberUtils.INTEGER_MINUS_ONE);
                } else {

                    map = operationDao.selectOrderNodeInformationAltLog(vars.generalOrderId, vars.generalOperationKey,
                            NumberUtils.INTEGER_MINUS_ONE, vars.completeAltId);
                }
                alterationFlag = StringUtils.defaultIfEmpty((String) map.get("ALTER_FLAG"), "Y");

                if (SoluminaUtils.stringEquals(alterationFlag, "Y")) {
                    if (SoluminaUtils.stringEquals(vars.alterationType, StringUtils.upperCase("Operation"))) {
                        boolean operationDescriptionExists = operationDao
                                .selectOperationWithAlterationStatusExists(vars.generalOrderId, vars.generalOperationKey,
                                        NumberUtils.INTEGER_MINUS_ONE);

                        if (!operationDescriptionExists) {
                            alterationFlag = "N";
                        }
                    }
                }
            }
            catch (EmptyResultDataAccessException exception) {
                alterationFlag = "Y";
                logger.debug(exception.getMessage(), exception);
            }

            // DETERMINING IF STANDARD STEP OR NOT
            String standardOperationObjectId = null;
            // Standard-ness is taken from the operation row, so every step of a standard operation
            // gets the LabelStdStep glyph.
            if (StringUtils.isEmpty(vars.completeAltId)) {
                standardOperationObjectId = assembleDao.selectOperationDescription(vars.generalOrderId,
                        vars.generalOperationKey, NumberUtils.INTEGER_MINUS_ONE);
            } else {
                standardOperationObjectId = assembleDao.selectOperationDescriptionAltLog(vars.generalOrderId,
                        vars.generalOperationKey, NumberUtils.INTEGER_MINUS_ONE, vars.completeAltId);

            }

            if (StringUtils.isNotEmpty(standardOperationObjectId)) {
                standardOperationFlag = "Y";
            }

            // DETERMINING BLOCK ID
            String blockId = order.getBlock("OPER", vars.orderStatus, vars.alterationStatus, vars.control,
                    vars.generalEditMode, alterationFlag, standardOperationFlag, vars.operationStatus);

            if (SoluminaUtils.stringEquals(blockId, ("OrderOperText"))) {
                vars.generalEditOperationPlanFlag = "Y";
            } else {
                vars.generalEditOperationPlanFlag = "N";
            }

            // SELECTING STEP DISCREPANCY ITEMS
            List discrepancyItemTextList = selectStepDiscrepancyItems(vars, blockId);
            boolean dispTextExists = discrepancyItemTextList.size() > 0;

            // DEFINING OPERATION PLANNING TEXT {INCLUDING ORDER STEP TEXT}
            String textType = vars.getTextType("PLANNING");

            String planStepText = "";
            boolean planningStepTextExists = false;
            try {
                Map map = null;
                if (StringUtils.isEmpty(vars.completeAltId)) {
                    map = orderDao.selectOperationText(vars.generalOrderId, vars.generalOperationKey,
                            vars.generalStepKey, textType);
                } else {
                    map = orderDao.selectOperationTextAltLog(vars.generalOrderId, vars.generalOperationKey,
                            vars.generalStepKey, textType, vars.completeAltId);
                }
                planStepText = (String) map.get("TEXT");
                planStepText = replaceAllTextObjects(planStepText, declaredLangCode, isDeclaredTextExists);
                planningStepTextExists = StringUtils.isNotEmpty(StringUtils.trim(planStepText));
                if (SoluminaUtils.stringEquals(vars.calledFrom, "COMPARE_ORDER")) { }
            }
            catch (DataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

            // OPERATION INSPECTION/QA TEXT {INCLUDING ORDER STEP TEXT}
            boolean qaStepTextExists = false;
            boolean qaStepBlockExists = false;
            String qaStepText = "";
       
            try {
                Map map = null;
                if (StringUtils.isEmpty(vars.completeAltId)) {
                    // QA and DISP step text use fixed types, never the HEADER_ form.
                    map = orderDao.selectOperationText(vars.generalOrderId, vars.generalOperationKey,
                            vars.generalStepKey, "QA");
                } else {
                    map = orderDao.selectOperationTextAltLog(vars.generalOrderId, vars.generalOperationKey,
                            vars.generalStepKey, "QA", vars.completeAltId);
                }
                qaStepText = (String) map.get("TEXT");
                qaStepText = replaceAllTextObjects(qaStepText, declaredLangCode, isDeclaredTextExists);
                qaStepTextExists = StringUtils.isNotEmpty(StringUtils.trim(qaStepText));
                qaStepBlockExists = true;

                if (SoluminaUtils.stringEquals(vars.calledFrom, "COMPARE_ORDER")) { }
            }
            catch (DataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

            // DISPOSITION TEXT {INCLUDING ORDER STEP TEXT}
            boolean dispStepTextExists = false;
            boolean dispStepBlockExists = false;
            String dispStepText = "";

            try {
                Map map = null;
                if (StringUtils.isEmpty(vars.completeAltId)) {
                    map = orderDao.selectOperationText(vars.generalOrderId, vars.generalOperationKey,
                            vars.generalStepKey, "DISP");
                } else {
                    map = orderDao.selectOperationTextAltLog(vars.generalOrderId, vars.generalOperationKey,
                            vars.generalStepKey, "DISP", vars.completeAltId);
                }
                dispStepText = (String) map.get("TEXT");
                dispStepText = replaceAllTextObjects(dispStepText, declaredLangCode, isDeclaredTextExists);
                dispStepTextExists = StringUtils.isNotEmpty(StringUtils.trim(dispStepText));
                dispStepBlockExists = true;

                if (SoluminaUtils.stringEquals(vars.calledFrom, "COMPARE_ORDER")) {}
            }
            catch (DataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

            // The heading is written when any step text or disposition item exists, or in edit
            // mode.
            if (planningStepTextExists || dispTextExists || qaStepTextExists || dispStepTextExists || vars.isEditMode()) {
                vars.outputText.append("\n");

                if (StringUtils.contains(vars.calledFrom, "COMPARE_")) {
                    vars.outputText.append("<S=@OPERIDTEXT>")
                            .append("<IMG \"LabelStepCT,@Transparent=False\">")
                            .append(" ");

                    vars.outputText.append(vars.generalStepNumber).append("    ")
                            .append(emptyIfNull(stepTitle));

                    vars.outputText.append("</S>")
                            .append("\n");
                    vars.outputText.append("<SHAPE=divider(color=$997050,height=2,width=956)>").append("\n");
                    vars.outputText.append("<S=@OPERIDTEXT>");
                    vars.outputText.append("</S>")
                            .append("\n");
                } else {
                    // The section id joins operation and step keys, for example keys 12 and 3 give
                    // StepId123; group jobs use the step key alone.
                    String sectionId = "StepId" + emptyIfNull(vars.generalOperationKey)
                            + emptyIfNull(vars.generalStepKey);
                    if (SoluminaUtils.stringEquals(vars.calledFrom, "Group") && !StringUtils.isEmpty(vars.groupJobNo)) {
                        sectionId = "StepId" + emptyIfNull(vars.generalStepKey);
                    }

                    String LabelStepGlyphName = "LabelStep";
                    if (StringUtils.equalsIgnoreCase(standardOperationFlag, "Y")) {
                        LabelStepGlyphName = "LabelStdStep";
                    }
                    vars.outputText
                            .append("<UT=\"Collapse(Section(@Id=" + sectionId 
                                    + ",OPER_NO=" + wrapUtils.wrapValue(vars.generalOperationNumber)
                                    + ",SCOP_OPER_NO=" + wrapUtils.wrapValue(vars.generalOperationNumber)
                                    + ",STEP_NO=" + wrapUtils.wrapValue(vars.generalStepNumber)
                                    + ",STEP_TITLE=" + wrapUtils.wrapValue(stepTitle == null ? "" : "- " + stepTitle) 
                                    + ",@GlyphName=" + LabelStepGlyphName
                                    + ",@Transparent=False))\">");
                    vars.outputText.append("<IMG \"@GlyphName=TestRight,Transparent=False\">")
                            .append("\n");
                    vars.outputText.append("<SECTION=" + sectionId + "(@Visible=" + instructionBandsExpanded + ")>")
                            .append("\n");

                    vars.outputText.append("<S=@OPERIDTEXT>");
                    vars.outputText.append("<S=@OPERIDTEXT>");
                    vars.outputText.append("</S>")
                            .append("\n");
                }
            }

            boolean isEditMode = StringUtils.contains(vars.generalEditMode, StringUtils.upperCase("EditModes"));

            // assemble dispositions list
            if (dispTextExists) {
                // Each discrepancy item's disposition block comes before the step's own
                // disposition, planning and QA blocks.
                for (Iterator discrepancyItemTextIterator = discrepancyItemTextList
                        .listIterator(); discrepancyItemTextIterator.hasNext();) {
                    Map discrepancyItemTextMap = (Map) discrepancyItemTextIterator.next();
                    assembleStepDispText(vars, blockId, discrepancyItemTextMap, alterationFlag, standardOperationFlag,
                            isEditMode);
                }
            }

            if (dispStepBlockExists && (dispStepTextExists || isEditMode)) {
                blockId = order.getBlock("OPER Disposition", vars.orderStatus, vars.alterationStatus, vars.control, vars.generalEditMode,
                        alterationFlag, standardOperationFlag, vars.operationStatus);

                if (StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO")
                        || StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO")
                        || StringUtils.isNotEmpty(vars.completeAltId)) {
                    // No trailing comma: the block tag below adds one before ORDER_ID.
                    blockId = blockId + "(@READONLY=1";
                }
                vars.outputText.append("\n").append("<S=@TEXTTITLE>");
                vars.outputText.append("Step Disposition Instructions");
                vars.outputText.append("</S>")
                        .append("\n");
                vars.outputText.append("<S=@DISCQATEXT>").append("\n");
                vars.outputText.append("<B=").append(blockId).append(",").append("ORDER_ID=")
                        .append(emptyIfNull(vars.generalOrderId)).append(",OPER_NO=")
                        .append(wrapUtils.wrapValue(vars.generalOperationNumber))
                        .append(",OPER_KEY=").append(emptyIfNull(vars.generalOperationKey))
                        .append(",STEP_NO=").append(wrapUtils.wrapValue(vars.generalStepNumber)).append(",STEP_KEY=")
                        .append(emptyIfNull(vars.generalStepKey))
                        .append(",BLOCK_TYPE=DISP")
                        .append(",TEXT_TYPE=DISP").append(",ORDER_CONTROL_TYPE=")
                        .append(emptyIfNull(vars.control)).append(",ORDER_NO=").append(emptyIfNull(vars.orderNumber))
                        .append(")>").append("\n");
                vars.outputText.append(emptyIfNull(dispStepText)).append("\n");
                vars.outputText.append("\n").append("</B>").append("\n").append("</S>").append("\n");
                vars.outputText.append("\n").append("</S>");
            }

            // ASSEMBLE PLANNING
            blockId = order.getBlock("OPER", vars.orderStatus, vars.alterationStatus, vars.control, vars.generalEditMode,
                    alterationFlag, standardOperationFlag, vars.operationStatus);

            // The planning title is shown only when a QA block or disposition items also exist; in
            // view mode it also needs planning text.
            boolean otherBlocksExist = qaStepBlockExists || dispTextExists;
            if (otherBlocksExist && (isEditMode || (!isEditMode && planningStepTextExists))) {
                vars.outputText.append("<S=@TEXTTITLE>").append("Step Planning Instructions");
                vars.outputText.append("</S>");
            }
            // The planning block is written under the same condition as the heading, so a step
            // with no text produces only its scope marker outside edit mode.
            if (planningStepTextExists || dispTextExists || qaStepTextExists || dispStepTextExists || vars.isEditMode()) {
                if (StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO")
                        || StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO")
                        || StringUtils.isNotEmpty(vars.completeAltId)) {
                    blockId = blockId + "(@READONLY=1,";
                } else {
                    blockId = blockId + "(";
                }

                vars.outputText.append("<S=@PLANPLGTEXT>").append("\n")
                        .append("<M=ScopeQueryValues(").append("ORDER_ID=")
                        .append(emptyIfNull(vars.generalOrderId)).append(",OPER_NO=")
                        .append(wrapUtils.wrapValue(vars.generalOperationNumber)).append(",OPER_KEY=")
                        .append(emptyIfNull(vars.generalOperationKey)).append(",STEP_NO=")
                        .append(wrapUtils.wrapValue(vars.generalStepNumber)).append(",STEP_KEY=")
                        .append(emptyIfNull(vars.generalStepKey)).append(emptyIfNull(vars.generalTemporaryMarker))
                        .append(emptyIfNull(vars.generalStandardMarker))
                        .append(",ORDER_NO=").append(emptyIfNull(vars.orderNumber)).append(",ORDER_CONTROL_TYPE=")
                        .append(emptyIfNull(vars.control))
                        .append(",BLOCK_TYPE=").append(vars.blockType).append(",TEXT_TYPE=").append(textType)
                        .append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(vars.operationOverlapFlag))
                        .append(",COMPLETE_ALT_ID=").append(emptyIfNull(vars.completeAltId))
                        .append(",ALT_ID=").append(emptyIfNull(vars.alterationId))
                        .append(")>").append("\n")
                        .append("<B=").append(blockId)
                        .append("ORDER_ID=").append(emptyIfNull(vars.generalOrderId)).append(",OPER_NO=")
                        .append(wrapUtils.wrapValue(vars.generalOperationNumber)).append(",OPER_KEY=")
                        .append(emptyIfNull(vars.generalOperationKey)).append(",STEP_NO=")
                        .append(wrapUtils.wrapValue(vars.generalStepNumber)).append(",STEP_KEY=")
                        .append(emptyIfNull(vars.generalStepKey)).append(",TEXT_TYPE=PLANNING")
                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(vars.control)).append(",ORDER_NO=")
                        .append(emptyIfNull(vars.orderNumber)).append(")>")
                        .append("\n")
                        .append(emptyIfNull(planStepText)).append("\n")
                        .append("</B>").append("\n")
                        .append("</S>");
            }
            if (otherBlocksExist && (isEditMode || (!isEditMode && planningStepTextExists))) {
                vars.outputText.append("\n");
            }

            // ASSEMBLE QA
            blockId = order.getBlock("OPER QA", vars.orderStatus, vars.alterationStatus, vars.control, vars.generalEditMode, alterationFlag,
                    standardOperationFlag, vars.operationStatus);

            // Inspection block only when the QA row exists and has text, or in edit mode.
            if (qaStepBlockExists && (qaStepTextExists || isEditMode)) {
                if (StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO")
                        || StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO")
                        || StringUtils.isNotEmpty(vars.completeAltId)) {
                    blockId = blockId + "(@READONLY=1,";
                } else {
                    blockId = blockId + "(";
                }

                // PRINT "STEP INSPECTION INSTRUCTIONS"
                vars.outputText.append("\n").append("<S=@TEXTTITLE>");
                vars.outputText.append("Step Inspection Instructions");
                vars.outputText.append("</S>").append("\n");
                vars.outputText.append("<S=@DISCQATEXT>").append("\n");

                vars.outputText.append("<M=ScopeQueryValues(").append("ORDER_ID=")
                        .append(emptyIfNull(vars.generalOrderId)).append(",OPER_NO=")
                        .append(wrapUtils.wrapValue(vars.generalOperationNumber))
                        .append(",OPER_KEY=").append(emptyIfNull(vars.generalOperationKey))
                        .append(",STEP_NO=").append(wrapUtils.wrapValue(vars.generalStepNumber))  .append(",STEP_KEY=")
                        .append(emptyIfNull(vars.generalStepKey)).append(emptyIfNull(vars.generalTemporaryMarker)) // tmp
                        .append(emptyIfNull(vars.generalStandardMarker))   // std
                        .append(",ORDER_NO=").append(emptyIfNull(vars.orderNumber))
                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(vars.control))
                        .append(",BLOCK_TYPE=").append(vars.blockType)
                        .append(",TEXT_TYPE=QA").append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(vars.operationOverlapFlag))
                        .append(",COMPLETE_ALT_ID=").append(emptyIfNull(vars.completeAltId))
                        .append(",ALT_ID=").append(emptyIfNull(vars.alterationId))
                        .append(")>").append("\n")
                        .append("<B=").append(blockId)
                        .append("ORDER_ID=").append(emptyIfNull(vars.generalOrderId)).append(",OPER_NO=")
                        .append(wrapUtils.wrapValue(vars.generalOperationNumber))
                        .append(",OPER_KEY=").append(emptyIfNull(vars.generalOperationKey))
                        .append(",STEP_NO=").append(wrapUtils.wrapValue(vars.generalStepNumber))  .append(",STEP_KEY=")
                        .append(emptyIfNull(vars.generalStepKey)).append(",TEXT_TYPE=QA")
                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(vars.control))
                        .append(",ORDER_NO=").append(emptyIfNull(vars.orderNumber))
                        .append(")>").append("\n")
                        .append(emptyIfNull(qaStepText)).append("\n")
                        .append("</B>").append("\n").append("</S>")
                        .append("\n");
                vars.outputText.append("\n").append("</S>");
            }
            // Closes the StepId section under the same condition that opened it; COMPARE_ORDER
            // assembly opened none.
            if (!SoluminaUtils.stringEquals(vars.calledFrom, "COMPARE_ORDER")) {
                if (planningStepTextExists || dispTextExists || qaStepTextExists || dispStepTextExists
                        || vars.isEditMode()) {
                    vars.outputText.append("\n").append("</SECTION>").append("\n");
                }
            }
        }
    }

    /**
     * Step discrepancy items use the fixed DISP type; live orders go through the filtered and
     * sorted list.
     */
    protected List selectStepDiscrepancyItems(_variables vars, String blockId) {
        List discrepancyItemTextList = null;
        if (StringUtils.isEmpty(vars.completeAltId)) {
            discrepancyItemTextList = getDiscrepancyItemTextList(vars, "DISP");
        } else {
            discrepancyItemTextList = assembleDao.selectDiscrepancyItemTextInformationAltLog(vars.generalOrderId,
                    vars.generalOperationKey, vars.generalStepKey, "DISP", vars.completeAltId);
        }
        return discrepancyItemTextList;
    }

	/**
	 * Appends the disposition instruction text of a discrepancy item for the current step to the output text.
	 */
	protected void assembleStepDispText(_variables v, String blockId, Map discrepancyItemTextMap, 
			String alterationFlag, String standardOperationFlag, boolean isEditMode) {
		 
		// Same declared-language test as assembleOrder, repeated for each item.
		Map orderMap = this.getOrderMap(v.generalOrderId);
		boolean isDeclaredTextExists = false;
		String declaredLangCode = "en";
		List orderList = (List) ContextUtil.getUser().getContext().get("ORDER_LIST");
		if (orderList != null && orderList.contains(orderMap)) {
			String alterationId = this.htReferenceText.getAlteration(
					v.generalOrderId, v.generalOperationKey);
			if (alterationId == null) {
				isDeclaredTextExists = true;
				declaredLangCode = assembleDao.selectDeclaredLang(v.generalOrderId);
			} 
		}
		
		String discrepancyId = (String) discrepancyItemTextMap.get("DISC_ID");
		Number discrepancyLineNumber = (Number) discrepancyItemTextMap.get("DISC_LINE_NO");
		String textType = (String) discrepancyItemTextMap.get("TEXT_TYPE");
		String textTitle = "Disposition Instructions for Discrepancy Item ";
		String discId = this.emptyIfNull(discrepancyId) + "-" + this.emptyIfNull(discrepancyLineNumber);
		
		// Items with neither DISC_ID nor line number are titled as a part from the order instead
		// of a discrepancy item.
		if (SoluminaUtils.stringEquals(discId, "-")) {
			textTitle = "Disposition Instructions for ";
			discId = "Part from order: " + this.emptyIfNull(v.orderNumber);
		}
		// Uses the OPER DISP block kind. OrderOperText is first mapped to DiscItemDispInstrQAText,
		// which the next test maps on to OrderOperDispText, so an editable planning block ends as
		// OrderOperDispText with DISP_BLOCK_ID set.
		blockId = order.getBlock("OPER DISP", v.orderStatus, v.alterationStatus, v.control, 
				v.generalEditMode, alterationFlag,standardOperationFlag, v.operationStatus);
		
		if (SoluminaUtils.stringEquals(blockId, "OrderOperText")) {
			blockId = "DiscItemDispInstrQAText";
		}
		
		String dispBlockId = "";
		
		if (SoluminaUtils.stringEquals(blockId, "DiscItemDispInstrQAText")) {
			blockId = "OrderOperDispText";
			dispBlockId = "OrderOperDispText";
		}
		String dispText = "";
		try {
			Map map = null;
			if (StringUtils.isEmpty(v.completeAltId)) {
				map = orderDao.selectOperationText(v.generalOrderId, v.generalOperationKey, v.generalStepKey, textType);
			} else {
				map = orderDao.selectOperationTextAltLog(v.generalOrderId, v.generalOperationKey, v.generalStepKey, textType, v.completeAltId);
			}
			dispText = (String) map.get("TEXT");
			dispText = this.replaceAllTextObjects(dispText, declaredLangCode,isDeclaredTextExists);

		} catch (DataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		boolean discrepancyOperationTextExists = StringUtils.isNotEmpty(dispText);
		// Written when the item has text or in edit mode; an empty item in view mode adds nothing.
		if (discrepancyOperationTextExists || isEditMode) {
			if (StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO")
					|| StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO") 
						|| StringUtils.isNotEmpty(v.completeAltId)) {
				blockId += "(" + "@READONLY=1" + ",";
			} else {
				blockId += "(";
			}
			v.outputText
					.append("\n")
					.append("\n")
					.append("<M=ScopeQueryValues(")
					.append("ORDER_ID=")
					.append(this.emptyIfNull(v.generalOrderId))
					.append(",OPER_NO=")
					.append(this.wrapUtils.wrapValue(v.generalOperationNumber))
					.append(",OPER_KEY=")
					.append(this.emptyIfNull(v.generalOperationKey))
					.append(",STEP_NO=")
					.append(this.wrapUtils.wrapValue(v.generalStepNumber))
					.append(",STEP_KEY=")
					.append(this.emptyIfNull(v.generalStepKey))
					.append(v.generalTemporaryMarker)
					.append(this.emptyIfNull(v.generalStandardMarker))
					.append(",ORDER_CONTROL_TYPE=").append(this.emptyIfNull(v.control)).append(",ORDER_NO=")
					.append(this.emptyIfNull(v.orderNumber)).append(",DISP_BLOCK_ID=")
					.append(dispBlockId).append(",DISC_ID=").append(discrepancyId)
					.append(",DISC_LINE_NO=").append(discrepancyLineNumber)
					.append(",OPERATION_OVERLAP_FLAG=").append(this.emptyIfNull(v.operationOverlapFlag))
					.append(",COMPLETE_ALT_ID=").append(this.emptyIfNull(v.completeAltId)).append(",ALT_ID=").append(this.emptyIfNull(v.alterationId))
					.append(")>").append("\n")
					.append("<S=@TextTitle>" + textTitle).append(discId);
			v.outputText.append("</S>").append("\n");

					v.outputText.append( "<B=" ).append( blockId );
					v.outputText.append( "ORDER_ID=" ).append( this.emptyIfNull(v.generalOrderId)).append(",")
					.append( "OPER_NO=" ).append( wrapUtils.wrapValue( v.generalOperationNumber )).append( "," )
					.append( "OPER_KEY=" ).append( this.emptyIfNull(v.generalOperationKey )).append( "," )
					.append( "STEP_NO=" ).append( wrapUtils.wrapValue( v.generalStepNumber )).append( "," )
					.append( "STEP_KEY=" ).append( this.emptyIfNull(v.generalStepKey )).append( "," )
					.append( "TEXT_TYPE=").append( this.emptyIfNull(textType)).append( "," )
					.append( "ORDER_CONTROL_TYPE=").append( this.emptyIfNull(v.control )).append(",")
					.append( "ORDER_NO=" ).append( this.emptyIfNull(v.orderNumber)).append(",");
			v.outputText.append( "DISC_ID=" ).append( discrepancyId ).append( "," )
					.append( "DISC_LINE_NO=" ).append( discrepancyLineNumber ).append( ")>" ).append( "\n" );
			v.outputText.append(this.emptyIfNull(dispText)).append("\n").append("</S>").append("\n").append("</B>")
					.append("\n").append("\n");
		}

		}

	/**
	 * Strings come back as themselves, with null or empty giving an empty string. Numbers go
	 * through toString into the string branch, so 12 gives 12. Null and any other type give an
	 * empty string.
	 */
	@Override
	public String emptyIfNull( Object obj ){

		String retVal = "";

		if( obj instanceof String ) {
			retVal = StringUtils.defaultIfEmpty((String)obj, "" );
		}else if( (obj instanceof Number ) && ( obj != null ) ) {
			retVal += emptyIfNull( obj.toString() );
		}

		return retVal;
	}

	/**
	 * set detail of standard text in open text dialog
	 * @param text
	 * @param altId
	 * @param calledFrom
	 * @return the text with the embedded standard text filled in
	 */
	public String replaceHyperTextForStandardtext(String text,String altId,String calledFrom){
		// Fills each Reference Text embed in the text with the stored TEXT_DATA of its object,
		// followed by an end marker. The loop runs once per embed counted at the start, and text
		// without such embeds comes back unchanged.
		String returnString=text;
		String textEndEmbed="<UT=\"EndEmbed\">";
		if(StringUtils.contains(returnString, "<UT=\"Embed(Reference Text(")){
			int noOfStdText=StringUtils.countMatches(returnString, "<UT=\"Embed(Reference Text(");
			for(int i=0;i<noOfStdText;i++){
				// The search starts at the last end marker, or at the start when there is none, so
				// each pass takes the first Reference Text embed not yet followed by filled text.
				int lastIndexOfEndEmbed=StringUtils.lastIndexOf(returnString, textEndEmbed);
				if(lastIndexOfEndEmbed==-1){
					lastIndexOfEndEmbed=0;
				}
				int nextIndexOfTextEmbedReference=StringUtils.indexOf(returnString, "<UT=\"Embed(Reference Text(", lastIndexOfEndEmbed);
				// The tag runs through its closing ))">, which is 4 characters long; the object id
				// is the text between OBJECT_ID= and the next comma.
				String tag=StringUtils.substring(returnString, nextIndexOfTextEmbedReference,StringUtils.indexOf(returnString, "))\">", nextIndexOfTextEmbedReference)+4);
				String objectId=StringUtils.substringBetween(tag, "OBJECT_ID=", ",");
				Map standardTextDetail=standardTextDao.selectObjectInformation(objectId);
				String textData=(String)standardTextDetail.get("TEXT_DATA");
				// Compare views swap the substitution-variable UDV for the order or
				// order-operation compare id, and an alteration id then moves either of those to
				// the alteration-log id.
				if(SoluminaUtils.stringEquals(calledFrom,"COMPARE_ORDER")){
					textData=StringUtils.replace(textData, "MFI_7579","MFI_2010710" );
				}else if(SoluminaUtils.stringEquals(calledFrom,"COMPARE_ORDEROPER")){
					textData=StringUtils.replace(textData, "MFI_7579","MFI_2010713" );
				}
				if(StringUtils.isNotEmpty(altId)){
					textData=StringUtils.replace(textData, "MFI_2010713","MFI_E7AF1A9DCF2D43D6841AEB47DDBA0D49" );
					textData=StringUtils.replace(textData, "MFI_2010710","MFI_E7AF1A9DCF2D43D6841AEB47DDBA0D49" );
				}
				textData=tag+"\n"+textData+"\n"+textEndEmbed;
				// StringUtils.replace swaps every identical copy of the tag, so repeated identical
				// embeds are all filled in the same pass.
				returnString=StringUtils.replace(returnString, tag, textData);
				
			}
		}
		return returnString;
	}

	/**
	 * to embed the text object in the text body.
	 * 
	 * @param textToReplace
	 *            - text where Object Id has to be replaced.
	 * @param declaredLangCode
	 *            - String
	 * @param isDeclaredTextExist
	 *            - boolean value whether declared text has to be embedded or
	 *            not.
	 * @return: Returns the replaced text.
	 */
	@Override
	public String replaceAllTextObjects(String textToReplace, String declaredLangCode, boolean isDeclaredTextExist) {
		// Fills each embedded text object with its text in the session language, optionally
		// followed by declared-language text, then an end marker. For
		// A<UT="Embed(TextObject(OBJECT_ID=X1,V=1))">B the result is A, the unchanged tag, a
		// newline, the text of X1, a newline, <UT="EndEmbed">, a newline and B. Null input becomes
		// an empty string.
		textToReplace = StringUtils.defaultIfEmpty(textToReplace, "");
		String finalTextObject="";
		if(StringUtils.contains(textToReplace, "TextObject")){
			String startString="<UT=\"Embed(TextObject"; // an embedded text object starts with <UT="Embed(TextObject and ends with ))">
			int firstIndexOfStartString=textToReplace.indexOf(startString); //get the first occurance of the start string
			finalTextObject=StringUtils.substring(textToReplace, 0, firstIndexOfStartString); //get all the string before startString
			String remaingTextObject=StringUtils.substring(textToReplace, firstIndexOfStartString,textToReplace.length());
			String preFinalText="";
			// The loop runs once per occurrence of TextObject anywhere in the text.
			int countMatches=StringUtils.countMatches(textToReplace, "TextObject");
			for(int i=0;i<countMatches;i++){
				int firstIndexOfEmbed=remaingTextObject.indexOf(startString); //get index of where the next <UT="Embed(TextObject is
				// Text between the previous embed and this one is moved into preFinalText before
				// the tag is handled.
				if(firstIndexOfEmbed!=0){
				String temp=StringUtils.substring(remaingTextObject, 0, firstIndexOfEmbed);//all the text before the next <UT="Embed(TextObject
				preFinalText+=temp;//add all text before the embed tag
				remaingTextObject=StringUtils.substring(remaingTextObject, firstIndexOfEmbed,remaingTextObject.length());
				firstIndexOfEmbed=remaingTextObject.indexOf(startString);
				}
				// indexOf returns the start of OBJECT_ID=, and +9 points at the equals sign, so
				// the id starts one character later and runs to the next comma.
				int lastIndexOfObjectId=remaingTextObject.indexOf("OBJECT_ID=")+9;//get index for objectId
				int indexOfComma=remaingTextObject.indexOf(",",lastIndexOfObjectId);//get first occurance of ","
				String ObjectId=StringUtils.substring(remaingTextObject, lastIndexOfObjectId+1, indexOfComma);//get object id
				// Text object language is the session's @LanguageExt, defaulting to en when empty.
				String localeLanguageCode=parameters.getClientSessionParameter("@LanguageExt");
				if(StringUtils.isEmpty(localeLanguageCode)){
					localeLanguageCode="en";
				}
				String objectText=assembleTextDao.selectTextObject(ObjectId,localeLanguageCode,false);
				int indexOfBracket=remaingTextObject.indexOf("))\">",lastIndexOfObjectId);
				String remainingString=StringUtils.substring(remaingTextObject, indexOfBracket+4, remaingTextObject.length());
				String textObject=StringUtils.substring(remaingTextObject, firstIndexOfEmbed,indexOfBracket+4);
				textObject+="\n" + StringUtils.defaultIfEmpty(objectText,"");
						// Declared-language text follows the session-language text, with an ECD3BB
						// background added to its RtfEditControl tags.
						if(isDeclaredTextExist!=false){
								String declaredLangText=assembleTextDao.selectTextObject(ObjectId,declaredLangCode,true);
								declaredLangText=addBackGroundColor(declaredLangText,"<UT=\"RtfEditControl(Text=","ECD3BB");
								textObject+="\n"+declaredLangText;
						}
				textObject+="\n"+"<UT=\"EndEmbed\">"+"\n";
				remaingTextObject=remainingString;
				preFinalText+=textObject;
			}
			// Whatever follows the last embed is appended unchanged.
			finalTextObject+=preFinalText+remaingTextObject;
			textToReplace=finalTextObject;
			
		}
		return textToReplace;
	}

	/*
	 * check the occurence of RtfEditControl and add background code after the 1st comma in it
	 */
	public String addBackGroundColor( String text, String controlKey, String backGroundColorHexCode){
		// Inserts ,@BGColor=$ plus the colour and a comma at the first comma after each occurrence
		// of the control key, keeping the rest of the text from that comma on. Returns null when
		// the text does not contain the key.
		String returnString=null;
		if (StringUtils.contains( text, controlKey )) {
			int countMatches = StringUtils.countMatches( text, controlKey ); //no. of rtf edit controls
			for ( int i = 0 ; i < countMatches ; i++) {
				int firstIndexOfControlKey = (text.indexOf( controlKey)) + 1;
				int indexOfFirstComma = text.indexOf( ",", firstIndexOfControlKey ); 
				returnString=StringUtils.defaultString(returnString)+StringUtils.substring(text, 0, indexOfFirstComma);
				returnString=returnString+",@BGColor=$"+backGroundColorHexCode+",";
				text=StringUtils.substring(text, indexOfFirstComma, text.length());
			}
			returnString+=text;
		}
		return returnString;
	}

	/**
	 * set declareedOrder List into context
	 * @param orderId
	 * @param calledFrom
	 */
	public void setDeclareLangOrderList(String orderId,String calledFrom){
		// SHOW adds the order's map to the context list, stores the list and refreshes the tool;
		// HIDE removes one matching entry from the stored list and refreshes. Any other value does
		// nothing, and a repeated SHOW adds a duplicate entry.
		List orderList = (List) ContextUtil.getUser().getContext().get("ORDER_LIST");
		if(orderList==null){
		 orderList=new ArrayList();
		}
		Map orderMap=this.getOrderMap(orderId);
		if(StringUtils.equalsIgnoreCase(calledFrom, "SHOW")){
			orderList.add(orderMap);
			ContextUtil.getUser().getContext().set("ORDER_LIST", orderList);
			event.refreshTool();
		}else if(StringUtils.equalsIgnoreCase(calledFrom, "HIDE")){
			orderList.remove(orderMap);
			event.refreshTool();
		}
	}

	/**
	 * to enables the declared language Button for an order
	 */
	public Map enableDeclaredLangButton(String orderId) {
		// Returns ENABLE_SHOW as Y when the declared language differs from the session language
		// and the order is not shown yet, M when they are equal, and N when they differ but the
		// order is already shown. A missing declared language is reported through
		// message.raiseError.
		String enableShowButton="N";
		boolean isOrderExist = false;
		List orderList = (List) ContextUtil.getUser().getContext().get("ORDER_LIST");
		if (orderList != null) {
			isOrderExist = orderList.contains(getOrderMap(orderId));
		}	
		String delaredLanguage = null;
		try {
		 delaredLanguage=assembleDao.selectDeclaredLang(orderId);
		}catch (EmptyResultDataAccessException ex) {
			logger.debug(ex.getMessage(), ex);
			message.raiseError("MFI_FF3350FAC1AD4AA89A9F0B3CBCB2AF8B");
		}
		if(!SoluminaUtils.stringEquals(delaredLanguage, parameters.getClientSessionParameter("@LanguageExt")) && !isOrderExist){
			enableShowButton="Y";
		}else if(SoluminaUtils.stringEquals(delaredLanguage, parameters.getClientSessionParameter("@LanguageExt"))){
			enableShowButton="M";
		}
		Map row=new ListOrderedMap();
		row.put("ENABLE_SHOW", enableShowButton);
		row.put("SECURITY_GROUP",null);
		return row;
	}

	/**
	 * to get Map from orderId
	 */
	public Map getOrderMap(String orderId){
		// Single-entry map keyed by DECLARED_ORDER_ID. Maps compare by content, so maps built for
		// the same order id match in ORDER_LIST contains and remove calls.
		Map orderMap=new ListOrderedMap();
		orderMap.put("DECLARED_ORDER_ID", orderId);
		return orderMap;
	}

	/** This method is used to assemble an Image UDV with a side panel for a Discrepancy Item */
	public String assambleDIWithSidePanelForSWEP(String discrepancyId, Number discrepancyLineNumber , String label , String imageName , String UdvId){
		// These discrepancy helpers pass their arguments through to discrepancyAssembleText
		// unchanged.
		return discrepancyAssembleText.assambleDIWithSidePanelForSWEP(discrepancyId, discrepancyLineNumber , label , imageName , UdvId);
	}

	/** This method is used to assemble an UDV for a Discrepancy Item without a Side Panel */
	public String assambleDICAWithoutSidePanelForSWEP(String label , String imageName){
		return discrepancyAssembleText.assambleDICAWithoutSidePanelForSWEP(label, imageName);
	}

	/** Side Panel for Inspection Order */
	@Override
	public String assambleInspOrderWithSidePanelForSWEP(String inspectionOrderId, String inspectionStepId, String label ,String refId ,String UdvId){
		// Inspection order side panel: label, UDV with inspection order and step ids, and a
		// divider, framed by blank lines.
		StringBuffer outPutText = new StringBuffer();
		outPutText.append("\n&nbsp;")
		.append("\n")
		.append("<S=@BandLabelWebText>")
		.append("&nbsp;"+label)
		.append("<IMG \""+UdvId+"(INSP_ORDER_ID="+inspectionOrderId+",INSP_STEP_ID="+inspectionStepId)
		.append(").@UDV\">")
		.append("\n")
		.append("<SHAPE=divider(color=$997050,height=2,width=956)>")
		.append("\n")
		.append("\n");
		//-------------------End Side Panel---------------------------------------------------------------------------------------
		return outPutText.toString();
	}

	/** This method is used for assembleText at the end Section */
	public String endSectionAssembleText(String clientType){
		return discrepancyAssembleText.endSectionAssembleText(clientType);
	}

	/** This method is used for Map the Parameters*/
	public String discrepancyBlockParameters(
			String tempDiscrepancyId,String tempDiscrepancyLineNumber,String textType,
			String blockId,String itemText) {
		return discrepancyAssembleText.discrepancyBlockParameters(tempDiscrepancyId, tempDiscrepancyLineNumber, textType, blockId, itemText);
	}

	/**
	 * Injection setters. assembleText and the compare methods need assembleDao, orderDao,
	 * operationDao, order, orderDetails, alteration, wrapUtils, lienDao and htReferenceText set
	 * before they run, and parse and compareTool are needed before compareOrderAssembleText.
	 */
	public void setAssembleDao(IAssembleDao assembleDao) {
		this.assembleDao = assembleDao;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setAlteration(IAlteration alteration) {
		this.alteration = alteration;
	}

	public void setOrderDetails(IOrderDetails orderDetails) {
		this.orderDetails = orderDetails;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setOrder(IOrder order) {
		this.order = order;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setCompareToolDao(ICompareToolDao compareToolDao) {
		this.compareToolDao = compareToolDao;
	}

	public void setAssembleTextDao(IAssembleTextDao assembleTextDao) {
		this.assembleTextDao = assembleTextDao;
	}

	public void setLotDao(ILotDao lotDao) {
		this.lotDao = lotDao;
	}

	public void setOperation(IOperation operation) {
		this.operation = operation;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}

	public void setLienDao(ILienDao lienDao) {
		this.lienDao = lienDao;
	}

	public void setCompareTool(ICompareTool compareTool) {
		this.compareTool = compareTool;
	}

	public void setStandardTextDao(IStandardTextDao standardTextDao) {
		this.standardTextDao = standardTextDao;
	}

	public void setGlobalConfigurationsDao(
			IGlobalConfigurationDao globalConfigurationsDao) {
		this.globalConfigurationsDao = globalConfigurationsDao;
	}

	public void setStandardOperationDao(
			IStandardOperationDao standardOperationDao) {
		this.standardOperationDao = standardOperationDao;
	}

	public void setTask(ITask task) {
		this.task = task;
	}	
}
