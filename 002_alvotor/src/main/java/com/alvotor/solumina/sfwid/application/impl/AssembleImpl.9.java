package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IStandardOperationDao;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.EmptyResultDataAccessException;

public class AssembleImpl implements IAssemble  {
	
	

	private IAssembleDao assembleDao = null;
	private IWrapUtils wrapUtils = null;
	/**
	 * Every DAO and configuration field starts null and is dereferenced without a check; each
	 * method assumes they were injected before first use.
	 */
	private IOperationDao operationDao = null;
	private IOrderDao orderDao = null;
	
	protected final Log logger = LogFactory.getLog(AssembleImpl.class);
	
	@Reference
	private IGlobalConfigurationDao globalConfigurationsDao = null;
	
	@Reference
	private IStandardOperationDao standardOperationDao = null;
	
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
	 * Returns the caller's dispQaOperText unchanged when the lookup throws a DataAccessException,
	 * so the argument doubles as the fallback. The step number is always -1 here, which reads the
	 * operation's text rather than a step's. A non-empty completeAltId reads the alteration log
	 * copy instead of the live text.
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
			// The "Operation Planning Instructions" title and the trailing blank line share this
			// same condition, so they are written together or not at all. A title only appears
			// when another text block will sit next to this one.
			boolean otherBlocksExist = (qaOperationBlockExists || dispOperationTextExists);
			if (otherBlocksExist && (isEditMode || (!isEditMode && planningOperationTextExists))) {
				v.outputText.append("<S=@TEXTTITLE>").append("Operation Planning Instructions").append("</S>");
			}
			String dispOperText = "";
			dispOperText = getDispOperText(v, isDeclaredTextExists, declaredLangCode, textType, dispOperText);
			// Read-only block ids and any alteration-log view get "@READONLY=1," as the first
			// block argument; otherwise the block opens with just "(". For example "OrderOperText"
			// becomes "OrderOperText(", while "OrderOperTextRO" becomes
			// "OrderOperTextRO(@READONLY=1,".
			if (!StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO") && !StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO") && !StringUtils.isNotEmpty(v.completeAltId)) {
				blockId = blockId + "(";
			} else {
				blockId = blockId + "(@READONLY=1,";
			}
			// The temporary and standard markers are appended directly after STEP_KEY with no
			// "KEY=" prefix of their own, so they must carry their own leading comma and name when
			// non-empty.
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
	 * Same fallback rule as the QA text: on a DataAccessException the passed-in dispOperText is
	 * returned unchanged.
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
	 * A footer is written only outside a block header and only when there is some text, edit mode,
	 * or a pending read or deviation acknowledgement. Otherwise isFooter comes back exactly as
	 * passed in, so a true value from the caller is never reset. Compare views get a static image
	 * and divider; other views get a collapsible section.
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
				String sectionId = "OperationFooterId"+emptyIfNull(v.generalOperationKey);
				
				// Group jobs with a job number use one fixed section id instead of one per
				// operation key, so every operation in the group shares the same collapse state.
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
	 * Writes nothing when viewing an alteration log or when called from COMPARE_ORDER. Cycle
	 * processing takes the first image. An overlap flag of "Y" without Cycle takes the second
	 * image.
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
	 * When the operation has no revision awaiting acknowledgement, this falls back to the order's
	 * highest alteration revision. That revision is adopted, and timeElapsed is set, only if the
	 * acknowledgement-horizon check returns a positive value. Any failure in the fallback is
	 * logged and leaves v unchanged. A non-numeric horizon-days setting becomes 0 through
	 * NumberUtils.toInt.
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
	 * Same fallback as selectMaxAlterationGroupJob, but the horizon result is also returned. The
	 * caller's msgLastReadTime comes back untouched when the first query succeeds or the fallback
	 * fails early.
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
				// This branch assumes standardOperationObjectId identifies a standard operation;
				// the map values are written into the link as they are, so a missing key prints
				// "null".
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
		v.outputText.append("</S>    ").append("\n");
		return planId;
	}

	/**
	 * In alteration-log mode, text that is only whitespace counts as absent. On a
	 * DataAccessException the caller's value is returned unchanged.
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
	 * The acknowledgement is queried only when an alteration id is known and read acknowledgement
	 * is enabled ("Y", ignoring case); otherwise the passed-in value is returned.
	 */
	protected boolean isDeviationAckRequired(_variables v, boolean isDeviationAckRequired){
		if (StringUtils.isNotEmpty(v.toAlterationId) && StringUtils.equalsIgnoreCase(v.readAknowledgeEnable,"Y")) {
			isDeviationAckRequired = assembleDao.selectOpenOrCloseDeviationAckExists(v.generalOrderId, v.generalOperationKey, v.toAlterationId, v.toAlterationRev,ContextUtil.getUsername(),"Y");
		}
		return isDeviationAckRequired;
	}
	/**
	 * The flag value "5000" is matched exactly and always disables instruction acknowledgement,
	 * before read acknowledgement is even checked.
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
}
