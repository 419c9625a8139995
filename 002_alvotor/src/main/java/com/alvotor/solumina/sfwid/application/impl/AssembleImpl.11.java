package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;

public class AssembleImpl implements IAssemble {

	// ///////////////////////////////////////////////////////
	// Instance Data
	// ///////////////////////////////////////////////////////

	protected final Log logger = LogFactory.getLog(AssembleImpl.class);

	/**
	 * Create Disposition Text type block in OutputText.
	 */
	protected void createDispText(_variables vars, String blockId, Map discrepancyItemTextMap, String alterationFlag, String standardOperationFlag, boolean isEditMode) {

		Map orderMap = getOrderMap(vars.generalOrderId);
		
		boolean isDeclaredTextExists = false;
		String declaredLangCode = "en";
 		List orderList = (List)ContextUtil.getUser().getContext().get("ORDER_LIST");
		
		// Declared-language text is used only when the order is in the user's ORDER_LIST context
		// and the operation has no alteration. Otherwise the replacement runs with "en" and the
		// flag false.
		if (orderList != null && orderList.contains(orderMap)) {

			String alterationId = htReferenceText.getAlteration(vars.generalOrderId, vars.generalOperationKey);
			
			if (alterationId == null) {
				isDeclaredTextExists = true;
				declaredLangCode = assembleDao.selectDeclaredLang(vars.generalOrderId);
			}
			
		}

		String discrepancyId = (String) discrepancyItemTextMap.get("DISC_ID");
		Number discrepancyLineNumber = (Number) discrepancyItemTextMap.get("DISC_LINE_NO");
		String discTextType = (String) discrepancyItemTextMap.get("TEXT_TYPE");

		String textTitle = "Disposition Instructions for Discrepancy Item ";

		String discId = emptyIfNull(discrepancyId) + "-" + emptyIfNull(discrepancyLineNumber);
		// The incoming blockId argument is always overwritten here, so callers' values have no
		// effect.
		blockId = order.getBlock("OPER Disposition", vars.orderStatus, vars.alterationStatus, vars.control, vars.generalEditMode, alterationFlag, standardOperationFlag, vars.operationStatus);

		if (SoluminaUtils.stringEquals(blockId, "OrderOperText"))
			blockId = "DiscItemDispInstrQAText";

		String dispBlockId = "";
		// In this case the disposition block id is also sent in the scope values as DISP_BLOCK_ID.
		// For every other block type DISP_BLOCK_ID stays empty.
		if (SoluminaUtils.stringEquals(blockId, "OrderOperQAText")) {
			blockId = "OrderOperDispText";
			dispBlockId = "OrderOperDispText";
		}

		
		// Both discrepancy values null or empty give discId "-" (emptyIfNull on each side of the
		// hyphen). That marks a disposition not tied to a discrepancy item, so the title switches
		// to the part-from-order wording.
		boolean reinstallDisp = SoluminaUtils.stringEquals(discId, "-");

		if (reinstallDisp) {
			textTitle = "Disposition Instructions for ";
			discId = "Part from order: " + emptyIfNull(vars.orderNumber); 
		}

		String dispText = ""; 
		try {
			Map map = null;
			// A non-empty completeAltId means the text is read from the alteration log for that
			// completed alteration rather than from the live operation.
			if (StringUtils.isEmpty(vars.completeAltId)) {
				map = orderDao.selectOperationText(vars.generalOrderId, vars.generalOperationKey, vars.generalStepKey, discTextType);				
			} else {
				map = orderDao.selectOperationTextAltLog(vars.generalOrderId, vars.generalOperationKey, vars.generalStepKey, discTextType, vars.completeAltId);								
			}
		
			// A DataAccessException from either query is logged at debug level only. dispText then
			// stays "", and the block is written only in edit mode.
			dispText = (String) map.get("TEXT");
			dispText = replaceAllTextObjects(dispText, declaredLangCode, isDeclaredTextExists);
		} catch (DataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		
		boolean discrepancyOperationTextExists = StringUtils.isNotEmpty(dispText);
		// Outside edit mode an empty disposition text produces no output at all. In edit mode an
		// empty block is still emitted so the text can be entered.
		if (discrepancyOperationTextExists || isEditMode) {

			if (StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO") || StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO") || StringUtils.isNotEmpty(vars.completeAltId)) {
				// blockId becomes the prefix of the block's parameter list, so the parameters
				// appended next follow directly after "(" or "(@READONLY=1,". Text from a
				// completed alteration is always read-only.
				blockId += "(@READONLY=1,";
			} else {
				blockId += "(";
			}

			// The scope values and the block parameters repeat the same order, operation and step
			// keys. Both must stay in step when a key is added or renamed.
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
				// Only reinstall dispositions carry a DISC_ID built from the item's BLOCK_ID and
				// text type, e.g. "B1@DISP". The later DISC_ID from discrepancyId is still
				// appended, so this block lists DISC_ID twice.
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

		// For MRO orders an excluded operation shows no step description, except when viewing a
		// completed alteration.
		if (vars.mroFlag && SoluminaUtils.stringEquals(vars.operationStatus,"EXCLUDE") && StringUtils.isEmpty(vars.completeAltId))
			return null; // Do not show step_description if excluded OPERATION

		List operationDescriptionList = null;
		if (StringUtils.isEmpty(vars.completeAltId)) {
			operationDescriptionList = assembleDao.selectOperationDescriptionInformation(vars.generalOrderId, vars.generalOperationKey, vars.generalStepKey);
		} else {
			operationDescriptionList = assembleDao.selectOperationDescriptionInformationAltLog(vars.generalOrderId, vars.generalOperationKey, vars.generalStepKey, vars.completeAltId);
		}

		// Only the first description row is used. Its scope header is written and the row returned
		// at once, so later rows are ignored. An empty list writes nothing and returns null.
		Iterator operationDescriptionIterator = operationDescriptionList.listIterator();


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

	  
	// ///////////////////////////////////////////////////////
	// Configure and use
	// ///////////////////////////////////////////////////////

	private IAssembleDao assembleDao = null;

	private IWrapUtils wrapUtils = null;

	private IOrder order = null;

	private IOrderDao orderDao = null;
	
	private IHtReferenceText htReferenceText = null;

}
