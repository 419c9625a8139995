package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssembleImpl implements IAssemble {

	private IAssembleDao assembleDao = null;
	private IWrapUtils wrapUtils = null;
	private IOrder order = null;
	private ILotDao lotDao = null;
	private IHtReferenceText htReferenceText = null;
	private ILienDao lienDao = null;

	protected final Log logger = LogFactory.getLog(AssembleImpl.class);

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void assembleOrder(_variables input, String instructionBandsExpanded) {

		Map orderMap = getOrderMap(input.generalOrderId);

		boolean isDeclaredTextExists = false;
		String declaredLangCode = "en";
		// ORDER_LIST is read from the user's context and may be absent, which leaves declared text
		// off.
		List<Map> orderList = (List<Map>) ContextUtil.getUser().getContext().get("ORDER_LIST");
		// Declared text applies to orders in the user's order list that have no alteration
		if (orderList != null && orderList.contains(orderMap)) {
			String alterationId = htReferenceText.getAlteration(input.generalOrderId, input.generalOperationKey);
			if (alterationId == null) {
				isDeclaredTextExists = true;
				declaredLangCode = assembleDao.selectDeclaredLang(input.generalOrderId);

			}
		}

		// This scope line is emitted for every caller, so later blocks can resolve order,
		// operation and step values from it.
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

		// Compare views get a flat title with a divider instead of a collapsible section, so no
		// SECTION is opened in that branch.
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

		boolean isOperationPartOfAutomationProcess = SoluminaUtils.stringEquals(input.operationOverlapFlag, "Y")
				|| SoluminaUtils.stringEquals(input.unitProcessing, "Cycle");

		// The automation image appears for overlapping or Cycle operations, except in alteration
		// history and when called from COMPARE_ORDER.
		if (isOperationPartOfAutomationProcess && StringUtils.isEmpty(input.completeAltId)
				&& !SoluminaUtils.stringEquals(input.calledFrom, "COMPARE_ORDER")) {
			input.outputText.append("<IMG \"MFI_F4EE1AC3F5254A4EB0F4DFA56E455457(");
			input.outputText.append(").@UDV\">");
			input.outputText.append("\n");
		}

		List orderLienHoldList = lienDao.selectOrderLienHoldsInfo(input.generalOrderId, null, null, null);
		// The alteration is looked up again here regardless of whether the order was in
		// ORDER_LIST, because the lien hold display depends on it for every order.
		String alterationId = htReferenceText.getAlteration(input.generalOrderId, input.generalOperationKey);
		// Order-level lien holds are shown only for unaltered orders outside alteration history
		// and not when called from Group.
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

		String blockId = order.getBlock("ORDER", input.orderStatus, input.alterationStatus,
				input.control, input.generalEditMode, null, null, null);
		// A read-only block name or any completed alteration makes the block read-only. The suffix
		// leaves the parameter list open so ORDER_ID can be appended directly, for example
		// "OrderPlanTextRO(@READONLY=1,ORDER_ID=...".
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
		// Only the first row of the order text list is used; any later rows are ignored.
		Iterator orderTextIterator = orderTextList.listIterator();
		if (orderTextIterator.hasNext()) {
			String orderText = "";
			// A NullPointerException from a missing TEXT value or a null row is logged at debug
			// level and the block is still written, with orderText left as it was before the
			// failure.
			try {
				Map orderTextMap = (Map) orderTextIterator.next();
				orderText = (String) orderTextMap.get("TEXT");

					if(orderText.contains("MFI_B5AADED3AC164051B5A40B9249045E42")){
						orderText = StringUtils.replace(orderText, "MFI_B5AADED3AC164051B5A40B9249045E42",
								"MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2");
					}

				if (SoluminaUtils.stringEquals(input.calledFrom, "COMPARE_ORDER")) {
				}

				// With a completed alteration the text is read from the alteration log, so the
				// embedded object names are swapped for their alteration-log counterparts. The
				// first replacement also catches names produced by the earlier swap above.
				if(StringUtils.isNotEmpty(input.completeAltId)){
						orderText = StringUtils.replace(orderText, "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2",
								"MFI_50100772C1DF43F3BA9EA9F260538648");

					orderText = StringUtils.replace(orderText, "MFI_7579",
							"MFI_E7AF1A9DCF2D43D6841AEB47DDBA0D49");
				}
				// Declared-language handling runs only when the order is in the user's ORDER_LIST
				// and has no alteration; otherwise the text objects are resolved with "en" and
				// declared text off.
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
		// Closes the OrderTitleId section opened in the non-compare branch. Callers whose
		// calledFrom contains "COMPARE_" but is not exactly "COMPARE_ORDER" also reach this close
		// without a matching open.
		if (!SoluminaUtils.stringEquals(input.calledFrom, "COMPARE_ORDER")) {
			input.outputText.append("\n").append("</SECTION>").append("\n");
		}

		boolean discrepancyItemExists = lotDao.selectDiscrepancyItemExists(input.generalOrderId);
		// Rework causes are listed only for current data, not for a completed alteration, and are
		// always read-only.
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

}
