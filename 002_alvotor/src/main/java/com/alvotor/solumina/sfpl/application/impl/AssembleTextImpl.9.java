package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.sql.security.SQLSecurityManager;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IAssembleText;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.ISlide;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;

public class AssembleTextImpl implements IAssembleText { 

	private IPlanOfd planOfd = null;
	private IAssembleTextDao assembleTextDao = null;
	private IPlanDao planDao = null;
	private IWrapUtils wrapUtils = null;
	private IOperationDao operationDao = null;
	private ISlide slide;
	private IMessage message = null;

	/**
	 * Builds the operation description markup with an empty text type.
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operNo
	 * @param operKey
	 * @param operUpdtNo
	 * @param editMode
	 * @return the operation description markup
	 */
	public String imbedOperationDesc(String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, Number operKey, Number operUpdtNo, String editMode) {
		return imbedOperationDesc(planId, planVersion, planRevision, planAlterations, operNo, operKey, operUpdtNo, editMode, "");
	}

	/**
	 * Builds the operation description markup without a caller context.
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operNo
	 * @param operKey
	 * @param operUpdtNo
	 * @param editMode
	 * @param textType
	 * @return the operation description markup
	 */
	public String imbedOperationDesc(String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, Number operKey, Number operUpdtNo, String editMode, String textType) {
		return imbedOperationDesc(planId, planVersion, planRevision, planAlterations, operNo, operKey, operUpdtNo, editMode, textType, null);
	}

	/**
	 * Builds the operation description markup; empty if the operation is not found.
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operNo
	 * @param operKey
	 * @param operUpdtNo
	 * @param editMode
	 * @param textType
	 * @param calledFrom
	 * @return the operation description markup
	 */
	public String imbedOperationDesc(String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, Number operKey, Number operUpdtNo, String editMode, String textType,
			String calledFrom) {
		StringBuffer retVal = new StringBuffer();

		String mroFlag = this.planOfd.isPlanMro(planId, planVersion, planRevision, planAlterations);

		Map operDescExtRec = planDao.selectOperationDescExt(planId, planVersion, planRevision, planAlterations, operKey);
		// An empty record means the operation was not found, and the method then returns an empty
		// string.
		if (!operDescExtRec.isEmpty()) {
			String opt = (String) operDescExtRec.get("OPER_OPT_FLAG");
			String stdOperObjId = (String) operDescExtRec.get("STDOPER_OBJECT_ID");
			String operNo_BV = (String) operDescExtRec.get("OPER_NO");
			String operTitle = null;
			// Only header text carries the real title; for any other text type a single space
			// stands in so the compare line still has a title slot.
			if (textType.startsWith("HEADER")) {
				operTitle = (String) operDescExtRec.get("OPER_TITLE");
				// An empty or null title becomes one space, keeping the spacing of the compare
				// line stable.
				operTitle = StringUtils.defaultIfEmpty(operTitle, " ");
			} else {
				operTitle = " ";
			}

			// insert 'optional' keyword

			if (SoluminaUtils.stringEquals(opt, "Y")) {
				opt = " (Optional)";
			} else {
				opt = "";
			}

			// add the edit mode placeholder tag !@#$%^&*()_+
			if (StringUtils.isEmpty(stdOperObjId)) {
				retVal = insertHeaderLabelAndInfoButtons(planId, planVersion, planRevision, planAlterations, operKey, operUpdtNo, editMode, textType, retVal, mroFlag, opt, operNo_BV, operTitle, calledFrom);
			} else {
				retVal = insertHeaderLabelAndInfoButtons(planId, planVersion, planRevision, planAlterations, operKey, operUpdtNo, editMode, textType, retVal, mroFlag, opt, operNo_BV, operTitle, calledFrom);
			}
			// The closing tag is appended even when the edit mode branch added nothing, so the
			// result always ends with the operation header text style once the operation record
			// exists.
			retVal.append("</S>" + (textType.startsWith("HEADER") ? "\n" : "") + "<S=@OPERHDRTEXT>");
		}
		return retVal.toString();
	}

	private StringBuffer insertHeaderLabelAndInfoButtons(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number operUpdtNo, String editMode,
			String textType, StringBuffer retVal, String mroFlag, String opt, String operNo_BV, String operTitle, String calledFrom) {
		if (planDao.selectExistModeStatus(planId, planVersion, planRevision, planAlterations, editMode)) {
			// The literal is upper-cased before the search, so editMode is matched against
			// "EDITMODES" and the check is case-sensitive on the editMode side.
			if(StringUtils.contains(editMode, StringUtils.upperCase("EditModes")) && textType.startsWith("HEADER")){
				retVal.append("<S=@OPERIDTEXT>");
				// This placeholder string is the token that replaceHeaderFooterText later swaps
				// for the operation header or footer markup, so both places must use the exact
				// same spelling including the surrounding spaces.
				retVal.append(" !@#$%^&*()_+ ");
				if (StringUtils.contains(calledFrom, "COMPARE_PLAN")) {
					retVal.append(" " + operNo_BV + "    " + operTitle + " " + opt);
				}
				retVal.append("<S=@OPERIDTEXT>").append("</S>");
			}else if(StringUtils.contains(editMode, StringUtils.upperCase("EditModes"))){
				retVal.append("<S=@OPERIDTEXT>");
				retVal.append(" !@#$%^&*()_+ ").append("<S=@OPERIDTEXT>").append("</S>");	
			}
		} else {
			retVal.append("<S=@OPERIDTEXT>");
			retVal.append(" !@#$%^&*()_+ ").append("<S=@OPERIDTEXT>").append("</S>");	
		}
		if (StringUtils.contains(calledFrom, "COMPARE_PLAN")) {
			retVal.append("<SHAPE=divider(color=$997050,height=2,width=956)>");
		}
		return retVal;
	}

	/**
	 * Wraps the text in the plan key record under ALL_TEXT, so every element returned by
	 * runAssembleText has the same shape.
	 */
	private Map wrapAssembleText(AssembleTextImpl.PackageLocalParams params, String txt) {
		Map rec = this.getPlanKeyRecord(params.planId, params.planVersion, params.planRevision, params.planAlterations);
		rec.put("ALL_TEXT", txt);
		return rec;
	}

	/**
	 * The first list element is always the plan text; the second is step text, header or footer
	 * text for a step level request, or the operation text otherwise.
	 */
	public List runAssembleText(String navigationLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo, String editMode) {
		AssembleTextImpl.PackageLocalParams params = new AssembleTextImpl.PackageLocalParams(navigationLevel, planId, planVersion, planRevision, planAlterations, operNo, stepNo, editMode, null,
				null, null, null, null, null, false, null, null, null);

		List result = new ArrayList();
		result.add(this.runAssemblePlanText(params));
		if ((null != stepNo) && StringUtils.equalsIgnoreCase(navigationLevel, "STEP_NO")) {
			// HEADER and FOOTER are pseudo step numbers routed to the operation level assembly
			// rather than to step text.
			if (!StringUtils.equalsIgnoreCase(stepNo, "HEADER") && !StringUtils.equalsIgnoreCase(stepNo, "FOOTER")) {
				result.add(this.wrapAssembleText(params, this.getStepText(params)));
			} else {
				Map assembleText = this.assembleText("OPER_NO", params.planId, params.planVersion, params.planRevision, params.planAlterations, operNo, params.getStepNo(),
						params.getEditMode(), stepNo, navigationLevel, params.calledFrom);
				String text = (String) assembleText.get("TEXT");
				result.add(this.wrapAssembleText(params, text));
			}
		} else {
			result.add(this.getplanAssembleText(params));
		}
		
		return result;
	}

	private Map getplanAssembleText(AssembleTextImpl.PackageLocalParams params) {
		StringBuffer assembleText = new StringBuffer();
		// At the PART_NO level an empty operation number is passed so every operation of the plan
		// is selected.
		boolean getAllOper = StringUtils.equalsIgnoreCase(params.navigationLevel, "PART_NO");

		Iterator iter = assembleTextDao.selectPlanOperText(params.planId, params.planVersion, params.planRevision, params.planAlterations, getAllOper ? "" : params.operNo).iterator();

		while (iter.hasNext()) {
			Map operViewRec = (Map) iter.next();
			String viewOperNo = (String) operViewRec.get("OPER_NO");
			assembleText.append(this.getOperAssembleText(params, viewOperNo));
		}
		return this.wrapAssembleText(params, assembleText.toString());
	}

	private String getOperAssembleText(AssembleTextImpl.PackageLocalParams params, String viewOperNo) {

		Map headerAssembleText = this.assembleText("OPER_NO", params.planId, params.planVersion, params.planRevision, params.planAlterations, viewOperNo, "...", params.getEditMode(),
				"HEADER", null, params.calledFrom);
		String headerText = (String) headerAssembleText.get("TEXT");

		Map footerAssembleText = this.assembleText("OPER_NO", params.planId, params.planVersion, params.planRevision, params.planAlterations, viewOperNo, "...", params.getEditMode(),
				"FOOTER", null, params.calledFrom);
		String footerText = (String) footerAssembleText.get("TEXT");

		// Each operation contributes header text, then its steps, then footer text, in that order.
		StringBuffer assembleText = new StringBuffer().append(headerText).append(this.getStepText(params, viewOperNo)).append(footerText);

		return assembleText.toString();
	}

	public List selectPlanObjects(String navigationLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo) {
		List objects = null;

		Number planUpdateNo = null;

		Number operKey = null;
		Number operUpdateNo = null;

		Number stepKey = null;
		Number stepUpdateNo = null;

		List planUpdateNoRec = planDao.selectPlanUpdateNumberList(planId, planVersion, planRevision, planAlterations);
		if (!planUpdateNoRec.isEmpty()) {
			// Only the first row's update number is used; with no rows the plan update number
			// stays null.
			planUpdateNo = (Number) ((Map) planUpdateNoRec.get(0)).get("PLAN_UPDT_NO");
		}
		// Objects are narrowed to the operation, and then to the step, only when the navigation
		// level and numbers allow it; HEADER, FOOTER and empty step numbers fall back to operation
		// level objects.
		if (!"PART_NO".equalsIgnoreCase(navigationLevel) && !StringUtils.isEmpty(operNo)) {
			Map operInfo = operationDao.selectOperationHeaderInformation(planId, planVersion, planRevision, planAlterations, operNo);
			operKey = (Number) operInfo.get("OPER_KEY");
			operUpdateNo = (Number) operInfo.get("OPER_UPDT_NO");
			if (!"OPER_NO".equalsIgnoreCase(navigationLevel) && !"FOOTER".equals(stepNo) && !"HEADER".equals(stepNo) && !StringUtils.isEmpty(stepNo)) {

				Map stepRec = assembleTextDao.selectStep(planId, planVersion, planRevision, planAlterations, operNo, stepNo);
				stepKey = (Number) stepRec.get("STEP_KEY");
				stepUpdateNo = (Number) stepRec.get("STEP_UPDT_NO");

				objects = assembleTextDao.selectPlanObjects(planId, planUpdateNo, operKey, operUpdateNo, stepKey, stepUpdateNo);
			} else {
				objects = assembleTextDao.selectPlanObjects(planId, planUpdateNo, operKey, operUpdateNo, null, null);
			}
		} else {
			objects = assembleTextDao.selectPlanObjects(planId, planUpdateNo, null, null, null, null);
		}

		for (int i = 0; i < objects.size(); i++) {
			Map rec = (Map) objects.get(i);
			String objectId = (String) rec.get("OBJECT_ID");
			String securityGroup = (String) rec.get("SECURITY_GROUP");
			boolean isSecurityGroupOk = SQLSecurityManager.getInstance().canAccess(securityGroup);
			// Objects in a group the user cannot access keep their id but have their security
			// group blanked.
			if (!isSecurityGroupOk) {
				rec.put("OBJECT_ID", objectId);
				rec.put("SECURITY_GROUP", "");
			}

			// hint
			List hintList = slide.displaySlideHint(objectId, null, null, null, null, null, null, null, null, null);
			// Only the first hint row is merged, and its keys overwrite same-named keys in the
			// object record.
			if (!hintList.isEmpty()) {
				Map hintMap = (Map) hintList.get(0);
				rec.putAll(hintMap);
			}
		}
		// An empty result gets one row with all known columns set to null, so callers always
		// receive at least one record with the expected keys.
		if (objects.isEmpty()) {
			ListOrderedMap map = new ListOrderedMap();
			map.put("OBJECT_ID", null);
			map.put("OBJECT_TAG", null);
			map.put("OBJECT_REV", null);
			map.put("OBJECT_DESC", null);
			map.put("BLOCKTYPE", null);
			map.put("STATUS", null);
			map.put("FORMAT", null);
			map.put("locked", null);
			map.put("OWNER_GROUP", null);
			map.put("OBJECT_REFERENCE", null);
			map.put("OBJECT_PARAMETERS", null);
			map.put("CLASSIFICATION", null);
			map.put("UPDT_USERID", null);
			map.put("TIME_STAMP", null);
			map.put("TEXT_DATA", null);
			map.put("THUMBNAIL", null);
			map.put("BOOKMARK", null);
			map.put("SECURITY_GROUP", null);
			map.put("Hint1", null);
			objects.add(map);
		}
		return objects;
	}

		private String getStepText(AssembleTextImpl.PackageLocalParams params) {
			return getStepText(params, null);
		}

	private String getStepText(AssembleTextImpl.PackageLocalParams params, String viewOperNo) {
		// falls back to the operation of the params when no operation is given
		String operNo = viewOperNo == null ? params.operNo : viewOperNo;
		StringBuffer result = new StringBuffer();
		Iterator steps = this.runAssembleStepText(params.navigationLevel, params.planId, params.planVersion, params.planRevision, params.planAlterations, operNo, params.stepNo,
				params.getEditMode(), params.calledFrom).iterator();
		while (steps.hasNext()) {
			String txt = (String) ((Map) steps.next()).get("ALL_TEXT");
			// Null or empty step text is skipped by appending an empty string.
			result.append(StringUtils.defaultIfEmpty(txt, ""));
		}
		return result.toString();
	}

	/**
	 * Replaces the edit mode placeholder in the given text with the operation header or footer markup.
	 * 
	 * @param text
	 * @param blockType
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operKey
	 * @param operUpdtNo
	 * @param editMode
	 * @param textType
	 * @param showOperationHeaderLabel
	 * @param calledFrom
	 * @param instructionBandsExpanded
	 * @return the text with the placeholder replaced
	 */
	protected String replaceHeaderFooterText(String text, String blockType, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number operUpdtNo,
			String editMode, String textType, boolean showOperationHeaderLabel, String calledFrom, String instructionBandsExpanded) {
		Map operDescExtRec = planDao.selectOperationDescExt(planId, planVersion, planRevision, planAlterations, operKey);
		String stdOperObjId = "";
		String headerFooter = "";
		String operNo = "";
		String operTitle = "";
		// Defaults keep the markup builders working when the operation record is empty; the flag
		// defaults to "N" so no optional tag is produced.
		String operOptionalFlag = "N";

		if (!operDescExtRec.isEmpty()) {
			stdOperObjId = (String) operDescExtRec.get("STDOPER_OBJECT_ID");
			operNo = (String) operDescExtRec.get("OPER_NO");
			operTitle = (String) operDescExtRec.get("OPER_TITLE");
			operOptionalFlag = (String) operDescExtRec.get("OPER_OPT_FLAG");
		}
		
		String operOptionalTag = "";
		if(StringUtils.equalsIgnoreCase(operOptionalFlag, "Y")){
			// The message text is upper-cased and trimmed, then wrapped in parentheses, for
			// example "(OPTIONAL)" if the message reads "Optional ".
			operOptionalTag = "(" +this.message.buildMessage("", "MFI_898240AFF67D48A4874D102D45B09A9F").toUpperCase().trim() + ")";
		}
		if(StringUtils.isEmpty(stdOperObjId)){
			// Any caller context containing "COMPARE_" gets side-note markup instead of the
			// collapsible header section.
			if(StringUtils.contains(calledFrom, "COMPARE_")){
				headerFooter = this.planSideNotesForOperation(planId, planVersion, planRevision, planAlterations, operKey, operUpdtNo, editMode, textType, operOptionalTag);
			}else {
				headerFooter = assembleTextForOperationHeader(planId, planVersion, planRevision, planAlterations, operKey, operUpdtNo, editMode, textType, operNo, operTitle, operOptionalTag, instructionBandsExpanded);
			}
			
		}else {
			if(StringUtils.contains(calledFrom, "COMPARE_")){
				headerFooter = this.planSideNotesForStandardOperation(planId, planVersion, planRevision, planAlterations, operKey, operUpdtNo, editMode, textType, operOptionalTag);
			}else {
				headerFooter = assembleTextForStandardOperationHeader(planId, planVersion, planRevision, planAlterations, operKey, operUpdtNo, editMode, textType, operNo, operTitle, operOptionalTag, instructionBandsExpanded);
			}
		}
		// The footer check runs after the header choice and overrides it, so a FOOTER block never
		// receives header markup.
		if(StringUtils.equalsIgnoreCase(blockType, "FOOTER")){
			if(StringUtils.contains(calledFrom, "COMPARE_")) {
				// In compare views the footer is a fixed image, ignoring the header markup chosen
				// above; otherwise the collapsible footer section replaces it.
				headerFooter = "<IMG "+ "\"LabelOperationFooterCT,@Transparent=False\">";
			}else {
				headerFooter = assembleTextForOperationFooter(operKey, operNo, operTitle, instructionBandsExpanded);
			}
		}
		
		// Only the first placeholder occurrence is replaced, so text holding several placeholders
		// needs one call per header or footer; text without the placeholder is returned unchanged.
		return StringUtils.replaceOnce(text, " !@#$%^&*()_+ ", headerFooter);
	}

	/**
	 * The section id is the operation key appended to "OperationFooterId", so operKey 42 yields
	 * "OperationFooterId42", and the SECTION tag must repeat that id for the collapse link to find
	 * it.
	 */
	protected String assembleTextForOperationFooter(Number operKey, String operNo, String operTitle, String instructionBandsExpanded) {
		// A null title becomes an empty value; otherwise the title is prefixed with " - ".
		String footerAssembleText = new StringBuilder().append("<UT=\"Collapse(Section(").append("@Id=OperationFooterId").append(operKey).append(",@GlyphName=LabelOperationFooter").append(",OPER_NO=")
				.append(this.wrapUtils.wrapValue(operNo)).append(",OPER_TITLE=").append(this.wrapUtils.wrapValue(operTitle == null ? "" : " - " + operTitle)).append(",").append("@Transparent=False))\">")
				.toString();

		footerAssembleText = new StringBuilder().append(footerAssembleText).append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n").append("<SECTION=OperationFooterId").append(operKey)
				.append("(").append("@Visible=").append(instructionBandsExpanded).append(")>").append("\n").toString();
		return footerAssembleText;
	}
	protected String assembleTextForStandardOperationHeader(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number operUpdtNo, String editMode, String textType,
			String operNo, String operTitle, String operOptionalTag, String instructionBandsExpanded) {
		// Section ids use the operation key, so two operations in one text never share a
		// collapsible section.
		String headerAssembleText = new StringBuilder().append("<UT=\"Collapse(Section(").append("@Id=StdOperationHeaderId").append(operKey).append(",@GlyphName=LabelStdOperationHeader").append(",OPER_NO=")
				.append(this.wrapUtils.wrapValue(operNo)).append(",OPTIONAL=").append(this.wrapUtils.wrapValue(operOptionalTag)).append(",OPER_TITLE=").
				append(this.wrapUtils.wrapValue(operTitle == null? "":"- "+operTitle)).append(",").append("@Transparent=False))\">").toString();

		headerAssembleText += new StringBuilder().append("<UT=\"LINKINVOKE(SIDENOTES(PlanOperAdditionalSN(PLAN_ID=").append(planId).append(",PLAN_VERSION=").append(planVersion).append(",PLAN_REVISION=")
				.append(planRevision).append(",PLAN_ALTERATIONS=").append(planAlterations).append(",OPER_KEY=").append(operKey).append(",OPER_UPDT_NO=").append(operUpdtNo).append(",EDIT_MODE=").append(editMode)
				.append(",TEXT_TYPE=").append(textType).append("),@GlyphName=RightLink,@Transparent=False))\">").toString();
		
		headerAssembleText = new StringBuilder().append(headerAssembleText).append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n").append("<SECTION=StdOperationHeaderId").append(operKey)
				.append("(").append("@Visible=").append(instructionBandsExpanded).append(")>").append("\n").toString();
		return headerAssembleText;
	}

	protected String planSideNotesForStandardOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number operUpdtNo, String editMode, String textType,
			String operOptionalTag) {
		// The glyph name switches to the optional variant whenever an optional tag is present.
		String glyphName = StringUtils.isEmpty(operOptionalTag) ? "LabelStdOperationHeaderCT" : "LabelStdOptionalOperationHeaderCT";
		String headerAssembleText = new StringBuilder().append("<UT=\"LINKINVOKE(SIDENOTES(PlanOperAdditionalSN(PLAN_ID=").append(planId).append(",PLAN_VERSION=").append(planVersion).append(",PLAN_REVISION=")
				.append(planRevision).append(",PLAN_ALTERATIONS=").append(planAlterations).append(",OPER_KEY=").append(operKey).append(",OPER_UPDT_NO=").append(operUpdtNo).append(",EDIT_MODE=").append(editMode)
				.append(",TEXT_TYPE=").append(textType).append("),@GlyphName=") .append(glyphName).append(",@Transparent=False))\">").toString();

		return headerAssembleText;
	}

	protected String assembleTextForOperationHeader(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number operUpdtNo, String editMode, String textType,
			String operNo, String operTitle, String operOptionalTag, String instructionBandsExpanded) {
		// Plain operations reuse the "StdOperationHeaderId" prefix, so the SECTION tag below must
		// use the same prefix to match.
		String headerAssembleText = new StringBuilder().append("<UT=\"Collapse(Section(").append("@Id=StdOperationHeaderId").append(operKey).append(",@GlyphName=LabelOperationHeader").append(",OPER_NO=")
				.append(this.wrapUtils.wrapValue(operNo)).append(",OPTIONAL=").append(this.wrapUtils.wrapValue(operOptionalTag)).append(",OPER_TITLE=").
				append(this.wrapUtils.wrapValue(operTitle == null? "":"- "+operTitle)).append(",").
				append("STATUS=").append("").append(",").append("@Transparent=False))\">").toString();

		headerAssembleText += new StringBuilder().append("<UT=\"LINKINVOKE(SIDENOTES(PlanOperAdditionalSN(PLAN_ID=").append(planId).append(",PLAN_VERSION=").append(planVersion).append(",PLAN_REVISION=")
				.append(planRevision).append(",PLAN_ALTERATIONS=").append(planAlterations).append(",OPER_KEY=").append(operKey).append(",OPER_UPDT_NO=").append(operUpdtNo).append(",EDIT_MODE=").append(editMode)
				.append(",TEXT_TYPE=").append(textType).append("),@GlyphName=RightLink,@Transparent=False))\">").toString();
		
		headerAssembleText = new StringBuilder().append(headerAssembleText).append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n").append("<SECTION=StdOperationHeaderId").append(operKey)
				.append("(").append("@Visible=").append(instructionBandsExpanded).append(")>").append("\n").toString();
		return headerAssembleText;
	}

}
