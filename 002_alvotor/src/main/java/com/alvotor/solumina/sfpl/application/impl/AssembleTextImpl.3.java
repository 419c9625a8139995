package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfpl.application.IAssembleText;
import com.alvotor.solumina.sfpl.application.ICompareTool;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Builds the marked-up instruction text for a plan at plan, operation or step level, and builds
 * the text for each section of a plan comparison. Results are returned as maps keyed by
 * column-style names such as "TEXT", "ALL_TEXT", "INSTRUCTION_NAME" and "SECURITY_GROUP".
 */
public class AssembleTextImpl implements IAssembleText {
	
	private IPlanOfd planOfd = null;
	
	private IAssembleTextDao assembleTextDao = null;
	private IOperationDao operationDao = null;
	
	@Reference
	private ICompareTool compareTool = null;
	
	protected IParse parse = null;
	
	private IAssemble assemble = null;

	@SuppressWarnings("unchecked")
	protected Map assembleText(String planLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo,
			String editMode, String blockType, String currentNavLevelFieldName, String calledFrom, PackageLocalParams paramsFromStep) {

		// Since these are used in quite a few cases, they're declared here rather than in the cases.
		String documentType = null;
		String planType = null;
		String securityGroup = null;
		String instructionBandsExpanded = assemble.getInstructionBandsStatusToExpandCollapseBands();

		// The plan whose attributes are read: the given plan, or the scope plan of the calling step
		String primaryPlanId = null;
		Number primaryPlanVersion = null;
		Number primaryPlanRevision = null;
		Number primaryPlanAlterations = null;
		
		// When called on behalf of a step, the plan attributes, the MRO flag and the security
		// group come from the step's scope plan. The params built below still carry the given
		// planId, version, revision and alterations. So the text is assembled for the given plan,
		// described with the attributes of the scope plan.
		if (paramsFromStep == null) {

			primaryPlanId = planId;
			primaryPlanVersion = planVersion;
			primaryPlanRevision = planRevision;
			primaryPlanAlterations = planAlterations;
			
		} else {

			primaryPlanId = paramsFromStep.scopePlanId;
			primaryPlanVersion = paramsFromStep.scopePlanVersion;
			primaryPlanRevision = paramsFromStep.scopePlanRevision;
			primaryPlanAlterations = paramsFromStep.scopePlanAlterations;
			
		}

		// Expected value in construction is false unless it is found that the plan represented by primaryPlanId, primaryPlanVersion, etc is an MRO plan
		boolean mroFlag = false;

		String planMroFlag = planOfd.isPlanMro(primaryPlanId, primaryPlanVersion, primaryPlanRevision, primaryPlanAlterations);
		if (SoluminaUtils.stringEquals(planMroFlag, "Y")) {
			mroFlag = true;
		} 

		// Attributes associated with the plan: from the plan itself, from the plan_master, part_master, etc
		Map rec = assembleTextDao.selectFromPlanView(primaryPlanId, primaryPlanVersion, primaryPlanRevision, primaryPlanAlterations);

		// Uppercase the editMode string just to be safe
		editMode = StringUtils.upperCase(editMode);

		// rec is dereferenced without a null check, so selectFromPlanView must return a map for
		// any key that reaches here, even an incomplete one.
		documentType = (String) rec.get("DOC_TYPE");
		planType = (String) rec.get("PLAN_TYPE");
		securityGroup = (String) rec.get("SECURITY_GROUP");

		PackageLocalParams params = new PackageLocalParams(planLevel, planId, planVersion, planRevision, planAlterations, operNo, stepNo, editMode,
															(String) rec.get("PART_NO"),  (String) rec.get("PART_CHG"), (String) rec.get("ITEM_TYPE"), 
															(String) rec.get("ITEM_SUBTYPE"), (String) rec.get("PROGRAM"), (String) rec.get("PLND_WORK_LOC"), mroFlag, blockType, (String) rec.get("PLAN_NO"), calledFrom);
		
		params.setCurrentNavLevelFieldName(currentNavLevelFieldName);
		params.setDocType(documentType);
		params.setPlanType(planType);
		
		// This checks the given plan key, not the primary one. A step call with a complete scope
		// plan but an incomplete given key still counts as a null beginning.
		boolean nullBeginning = (StringUtils.isEmpty(planId) || planVersion == null || planRevision == null || planAlterations == null);

		if (SoluminaUtils.stringEquals(planLevel, "PART_NO")){ // Plan level

			if (nullBeginning) {
				params.appendOutText("null at beginning");
			} else {
				// Standard operation documents have no plan-level text, so a plan-level request
				// for one returns empty text rather than the marker.
				if(!SoluminaUtils.stringEquals(documentType, "Standard Operation")) {
					assemblePlan(params, instructionBandsExpanded);
				}
			}
		} else if (SoluminaUtils.stringEquals(planLevel, "OPER_NO")){ // Operation level
			
			if (nullBeginning || StringUtils.isEmpty(operNo)) {
				params.appendOutText("null at beginning");
			} else {
				assembleOper(params, instructionBandsExpanded);
			}

		} else if (SoluminaUtils.stringEquals(planLevel, "STEP_NO")){ // Step level
			
			// Carry the scope of the calling step over to the new params
			if (paramsFromStep != null) {
				params.setScopePlanId(paramsFromStep.getScopePlanId());
				params.setScopePlanVersion(paramsFromStep.getScopePlanVersion());
				params.setScopePlanRevision(paramsFromStep.getScopePlanRevision());
				params.setScopePlanAlterations(paramsFromStep.getScopePlanAlterations());

				params.setScopeOperNo(paramsFromStep.getScopeOperNo());
				params.setScopeStepNo(paramsFromStep.getScopeStepNo());
				params.setScopeOperKey(paramsFromStep.getScopeOperKey());
				params.setScopeOperUpdtNo(paramsFromStep.getScopeOperUpdtNo());
			}
			
			// Unlike the plan and operation levels, the step level appends the marker and still
			// runs assembleStep. The output then starts with the marker text.
			if (nullBeginning || StringUtils.isEmpty(operNo) || StringUtils.isEmpty(stepNo)) {
				params.appendOutText("null at beginning");
			}

			assembleStep(params, instructionBandsExpanded);
		}
		
		// Any planLevel other than PART_NO, OPER_NO or STEP_NO produces a map with empty text and
		// the security group.
		Map map = new HashMap();
		map.put("TEXT", params.getOutText());
		map.put("SECURITY_GROUP", securityGroup);
		return map;
	}

	@SuppressWarnings("unchecked")
	public Map compareAssembleText(String planId, Number planVersion, Number planRevision, Number planAlterations, 
			Number planUpdateNumber, String parameters, String instructionName, String calledFrom, String calledFromChgAck) {

		String editMode = "";
		String documentType = "";
		String planType = "";
		String secGroup = "";
		String planNo = null;
		boolean mroFlag = false;
		
		Map result = new HashMap();
		// The key stays zero when calledFrom is neither FROM_PLAN nor TO_PLAN, or when the
		// matching scope key is absent. The standard operation lookup then runs with key 0.
		Number operKey = NumberUtils.INTEGER_ZERO;
		String nullBeginning;

		Map rec;

		Map stdOperMap = new HashMap();
		String stdOperPlanId = planId;
		Number stdOperPlanVersion = planVersion;
		Number stdOperPlanRevision = planRevision;
		Number stdOperPlanAlterations = planAlterations;

		String mainOrStdOperOperNo;

		Number stdOperOperationKey;
		Number stdOperOperUpdateNo;
		
		// origPlanId, etc is data obtained from the selected row in the navigator
		String origPlanId = planId;
		Number origPlanVersion = planVersion;
		Number origPlanRevision = planRevision;
		Number origPlanAlterations = planAlterations;

		String[] param = parse.parse(parameters, ";", false);

		// Scope operation keys of the compared plans
		String fromScopeOperKey = compareTool.getParameterValue(param, "FROM_SCOPE_OPER_KEY");
		String toScopeOperKey = compareTool.getParameterValue(param, "TO_SCOPE_OPER_KEY");

		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			if (param.length > 0) {
				if (StringUtils.isNotEmpty(fromScopeOperKey)){
					// createNumber throws NumberFormatException on a non-numeric value; nothing
					// here catches it.
					operKey = NumberUtils.createNumber(fromScopeOperKey);
				}
			}
		} else if (SoluminaUtils.stringEquals(calledFrom, "TO_PLAN")) {
			if (param.length > 0) {
				if (StringUtils.isNotEmpty(toScopeOperKey)){
					operKey = NumberUtils.createNumber(toScopeOperKey);
				}
			}
		}
		
		// Does the given operation reference a standard operation?
		stdOperMap = operationDao.selectInCompleteStdOperRefInPlanInfo(origPlanId, origPlanVersion, origPlanRevision, origPlanAlterations, operKey, null);

		// When the operation references a standard operation, planId and its companions are
		// redirected to the standard operation's plan. From here on, branches passed planId read
		// the standard operation plan, while branches passed origPlanId read the plan selected in
		// the navigator. The stdOper key, update number and oper no read here are not used
		// further.
		if (stdOperMap != null && !stdOperMap.isEmpty()) {
			stdOperPlanId = (String) stdOperMap.get("STDOPER_PLAN_ID");
			stdOperPlanVersion  = (Number) stdOperMap.get("STDOPER_PLAN_VER");
			stdOperPlanRevision  = (Number) stdOperMap.get("STDOPER_PLAN_REV");
			stdOperPlanAlterations  = (Number) stdOperMap.get("STDOPER_PLAN_ALT");
			stdOperOperationKey = (Number) stdOperMap.get("STDOPER_OPER_KEY");
			stdOperOperUpdateNo = (Number) stdOperMap.get("STDOPER_OPER_UPDT_NO");
			mainOrStdOperOperNo = (String) stdOperMap.get("STDOPER_OPER_NO");
			
			planId = stdOperPlanId;
			planVersion = stdOperPlanVersion;
			planRevision = stdOperPlanRevision;
			planAlterations = stdOperPlanAlterations;
		}
		
		// Expected value in construction is false unless it is found that the plan represented by origPlanId, origPlanVersion, etc is an MRO plan
		mroFlag = false;

		// The MRO flag and the plan attributes always come from the navigator plan, even after the
		// redirection above.
		String planMroFlag = planOfd.isPlanMro(origPlanId, origPlanVersion, origPlanRevision, origPlanAlterations);
		if (SoluminaUtils.stringEquals(planMroFlag, "Y")) {
			mroFlag = true;
		}		
		
		// Attributes associated with the plan: from the plan itself, from the plan_master, part_master, etc
		rec = assembleTextDao.selectFromPlanView(origPlanId, origPlanVersion, origPlanRevision, origPlanAlterations);
	
		secGroup = (String) rec.get("SECURITY_GROUP");
		result.put("SECURITY_GROUP", secGroup);

		planNo = (String) rec.get("PLAN_NO");
		editMode = StringUtils.upperCase("ViewModes.VIEW");

		// This is computed after the redirection, so it checks the standard operation plan's key
		// when one was found. It is kept as "Y"/"N" and turned back into a boolean where needed.
		nullBeginning = (StringUtils.isEmpty(planId) || planVersion == null || planRevision == null || planAlterations == null) ? "Y" : "N";
		
		if (SoluminaUtils.stringEquals(instructionName, "PLAN HEADER DATA")
				||
			SoluminaUtils.stringEquals(instructionName, "STDOPER HEADER DATA")) { // Plan header
			StringBuffer text = new StringBuffer();
			
			documentType = (String) rec.get("DOC_TYPE");

			// Header images are emitted only for the FROM_PLAN side. Any other caller gets empty
			// ALL_TEXT for these headers.
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
				if (SoluminaUtils.stringEquals(documentType, "Standard Operation")) {
					text.append("<IMG \"MFI_8B2745A31AD24A0BAD07B9AB830D06E9.@UDV\">"); 
				} else {
					text.append("<IMG \"MFI_B87A2A435D124D3DB15F3B0AEBA05757.@UDV\">");
				}
			}
			
			result.put("ALL_TEXT", text.toString());
			result.put("INSTRUCTION_NAME", instructionName);
		} else if (SoluminaUtils.stringEquals(instructionName, "PLAN/ORDER HEADER DATA")) { // Plan header
			StringBuffer text = new StringBuffer();
			
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
				text.append("<IMG \"MFI_3CFB2EE125924084842B9983C36BCE3A.@UDV\">");
			}
			
			result.put("ALL_TEXT", text.toString());
			result.put("INSTRUCTION_NAME", instructionName);
		} else if (SoluminaUtils.stringEquals(instructionName, "PLAN HEADER TEXT")
				   ||
				   SoluminaUtils.stringEquals(instructionName, "STDOPER HEADER TEXT")
				   ||
				   SoluminaUtils.stringEquals(instructionName, "ORDER/PLAN HEADER TEXT")
				   ||
				   SoluminaUtils.stringEquals(instructionName, "PLAN/ORDER HEADER TEXT") ) {
			
			// Plan header
			documentType = (String) rec.get("DOC_TYPE");
			planType = (String) rec.get("PLAN_TYPE");
			
			String text = "";
			// The header text is always built at plan level, for the navigator plan, and tagged as
			// called from COMPARE_PLAN.
			PackageLocalParams params = new PackageLocalParams("PART_NO", origPlanId, origPlanVersion, origPlanRevision, origPlanAlterations, planUpdateNumber,
					null, null, editMode,
					(String) rec.get("PART_NO"), (String) rec.get("PART_CHG"), (String) rec.get("ITEM_TYPE"),
					(String) rec.get("ITEM_SUBTYPE"), (String) rec.get("PROGRAM"), (String) rec.get("PLND_WORK_LOC"), mroFlag, "", (String) rec.get("PLAN_NO"), "COMPARE_PLAN");
			
			params.setCurrentNavLevelFieldName("");
			params.setDocType(documentType);
			params.setPlanType(planType);
			
			if (nullBeginning.equals("Y")) {
				// A single space rather than the "null at beginning" marker keeps the compared
				// text blank for an incomplete key.
				params.appendOutText(" ");
			} else {
				if (!SoluminaUtils.stringEquals(documentType, "Standard Operation")) {
					// Bands are always assembled collapsed for comparison, independent of the
					// user's expand/collapse setting.
					assemblePlan(params, "False");
				}

			}
			
			result.put("ALL_TEXT", params.getOutText());
			result.put("INSTRUCTION_NAME", instructionName);
		} else if (SoluminaUtils.stringEquals(instructionName, "TEXT")) {

			compareStandardText(planId, planVersion, planRevision, planAlterations, planUpdateNumber, parameters, instructionName, calledFrom, null, null, null,
					null, result, param, planNo);

		} else if (SoluminaUtils.stringEquals(instructionName, "IMAGE LIST")) { // Image

			compareOperationImageList(planId, planVersion, planRevision, planAlterations, parameters, instructionName, calledFrom, result, param);

		} else if (StringUtils.contains(instructionName, StringUtils.upperCase("Operation"))
				&& !StringUtils.contains(instructionName, "PRECEDENCE") && !StringUtils.contains(instructionName, "FLOW")) { // Operation Level

			compareOperationTextincludingsteps(origPlanId, origPlanVersion, origPlanRevision, origPlanAlterations, instructionName, calledFrom, result, param, mroFlag, rec, editMode, nullBeginning.equals("Y"));

		} else if (SoluminaUtils.stringEquals(instructionName, "HEADER DATA")) { // Header Data

			compareOperationHeaderData(origPlanId, origPlanVersion, origPlanRevision, origPlanAlterations, instructionName, calledFrom, result, param, editMode);

		} else if (SoluminaUtils.stringEquals(instructionName, "HEADER META DATA")) {
			StringBuffer text = new StringBuffer();
			
			// The scope query names the navigator plan, never the standard operation plan.
			text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(PLAN_ID="
					+ origPlanId + "," + "PLAN_VERSION=" + origPlanVersion + "," + "PLAN_REVISION="
					+ origPlanRevision + "," + "PLAN_ALTERATIONS=" + origPlanAlterations + ")>");
			text.append("</S>\n");
			
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
				
				// The raw parameters string is embedded verbatim inside the image reference.
				text.append("<IMG \"MFI_B8F5B229DFFA4E93AFC815EDE59BD272(PARAMS=" + parameters + ").@UDV\">");
			}
			
			result.put("ALL_TEXT", text.toString());
			result.put("INSTRUCTION_NAME", instructionName);
			
		} else if (SoluminaUtils.stringEquals(instructionName, "PROCESS TYPE")) { // ProcessType

			compareOperationProcessTypes(planId, planVersion, planRevision, planAlterations, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "STANDARDS AND SKILLS")) { // Standard And SKills

			compareOperationStandardsandSkills(planId, planVersion, planRevision, planAlterations, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "STANDARDS")) { // Standards

			compareOperationStandards(planVersion, planId, planRevision, planAlterations, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "SKILLS")) { // Skills

			compareOperationSkills(planId, planVersion, planRevision, planAlterations, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "OPERATION PRECEDENCE")) { // Precedence

			compareOperationPrecedence(planId, planVersion, planRevision, planAlterations, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "PLANNING") || (SoluminaUtils.stringEquals(instructionName, "QA"))) { // Planning

			compareOperationPlanningOrQAtext(planId, planVersion, planRevision, planAlterations, instructionName, calledFrom, result, param, planNo);

		} else if (StringUtils.contains(instructionName, StringUtils.upperCase("Step"))) { // Step

			compareStepText(planId, planVersion, planRevision, planAlterations, instructionName, calledFrom, result, param, editMode);

		} else if (SoluminaUtils.stringEquals(instructionName, "PART DC")) { // PartDataCollection

			compareOperationPartDataCollection(planId, planVersion, planRevision, planAlterations, parameters, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "TOOL DC")) { // ToolData Collection

			compareOperationToolDataCollection(planId, planVersion, planRevision, planAlterations, parameters, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "PARAMETER DC")) { // ParameterDataCollection

			compareOperationParameterlDataCollection(planId, planVersion, planRevision, planAlterations, parameters, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "CALCULATED DC INFO")) {//CDC

			compareOperationCDC(planId, planVersion, planRevision, planAlterations, parameters, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "BUYOFF")) { // buyoff

			compareOperationBuyoff(planId, planVersion, planRevision, planAlterations, parameters, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "LINKS")) {		
			
			compareOrderLink(parameters, instructionName, calledFrom, result); 

		} else if (SoluminaUtils.stringEquals(instructionName, "DECISIONS")) {
			
			compareOrderDecisions(parameters, instructionName, calledFrom, result);

		} else if (SoluminaUtils.stringEquals(instructionName, "RETURNS")) {
			
			compareOrderReturnNodes(parameters, instructionName, calledFrom, result);

		} else {
			
			// Unrecognised section names yield empty text but still echo the name back.
			result.put("ALL_TEXT", "");
			result.put("INSTRUCTION_NAME", instructionName);
		}
		return result;
	}
	
	/**
	 * The image depends only on calledFrom. Every value other than FROM_PLAN, including null, gets
	 * the second image, and the parameters string goes in unchanged.
	 */
	protected void compareOrderReturnNodes(String parameters, String instructionName, String calledFrom, Map result) {
		
		 StringBuffer text = new StringBuffer();
		 
		 if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
        	 text.append("<IMG \"MFI_EC823D9B8C74497B9A0DFE94DF904B86(PARAMS=" + parameters + ").@UDV\">");
		 } else {
			 text.append("<IMG \"MFI_D19B2438A2DD48D58E4E5EEC57F1F506(PARAMS=" + parameters + ").@UDV\">");
		 }
		 
		 result.put("ALL_TEXT", text.toString());
         result.put("INSTRUCTION_NAME", instructionName);
         
	}	
	
	/**
	 * Same pattern as the return nodes: FROM_PLAN selects the first image and any other caller the
	 * second.
	 */
	protected void compareOrderDecisions(String parameters, String instructionName, String calledFrom, Map result) {
		StringBuffer text = new StringBuffer();
		
		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
        	text.append("<IMG \"MFI_D1DD89F3330A4ECA84F7CB6AC56C44B2(PARAMS=" + parameters + ").@UDV\">");
		} else {
			text.append("<IMG \"MFI_F2A74D28EDDA46C89EF566FF22552803(PARAMS=" + parameters + ").@UDV\">");
		}
		
		result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
	}
	
	/**
	 * Same pattern for links: FROM_PLAN selects the first image and any other caller the second.
	 */
	protected void compareOrderLink(String parameters, String instructionName, String calledFrom, Map result) {
        
        StringBuffer text = new StringBuffer();
        
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
        	text.append("<IMG \"MFI_B10788A77EAD4587B3D1A00A4423BF93(PARAMS=" + parameters + ").@UDV\">");
		} else {
			text.append("<IMG \"MFI_6B92B1E2B54C44898ACDB7BE1F219F65(PARAMS=" + parameters + ").@UDV\">");
		}
        
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
	}	
}
