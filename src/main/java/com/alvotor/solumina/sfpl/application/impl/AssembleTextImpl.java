/*
 * Assembles the tagged markup text shown for a plan, its operations and its steps, and the
 * per-instruction text used by the plan compare view. Stored values are read through DAOs and
 * helper services. The assembleText entry points dispatch on the navigation level to assemblePlan,
 * assembleOper or assembleStep. Each of these appends markers, titles and text blocks to the
 * output buffer of a per-call PackageLocalParams object. compareAssembleText instead dispatches on
 * an instruction name to compare helpers that decode a positional parameter string and put
 * ALL_TEXT and INSTRUCTION_NAME into a result map. Edit mode and edit flags live on the user
 * context that PackageLocalParams wraps, placeholder tokens written early are swapped later for
 * header markup and block labels, and standard text embeddings are expanded only for compare
 * callers.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.sql.security.SQLSecurityManager;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfpl.application.IAssembleText;
import com.alvotor.solumina.sfpl.application.ICompareTool;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.ISlide;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import java.math.BigDecimal;
import java.util.ArrayList;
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
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Apart from the constants and the logger, the fields hold only collaborators, which arrive
 * through the setters near the end of the class. Every value produced during an assembly lives in
 * a PackageLocalParams instance or in local variables. The methods therefore pass that object
 * along instead of keeping per-request state on this instance.
 */
public class AssembleTextImpl implements IAssembleText {
	/**
	 * Same prefix as the literal that getNextStandardTextObjectId and replaceStandardText search
	 * for. The standard text object id follows it and runs up to the next comma.
	 */
	private final static String STANDARD_TEXT_KEY = "<UT=\"Embed(StdTextGetStdText(OBJECT_ID=";
	/**
	 * Bare placeholder that insertHeaderLabelAndInfoButtons writes into the operation description
	 * and replaceHeaderFooterText swaps, once, for header or footer markup. The four prefixed
	 * tokens below contain this value after their letters. The swap must therefore run on the
	 * description alone, before any block token is appended, or its first match could fall inside
	 * a block title.
	 */
	private final static String TOKEN = " !@#$%^&*()_+ ";
	/**
	 * Title tokens for the operation planning and inspection blocks. labelBlocks later turns each
	 * one into a label line, or removes it, depending on whether both tokens are present in the
	 * output.
	 */
	private final static String OPI_TOKEN = "OPI !@#$%^&*()_+ ";
	private final static String OII_TOKEN = "OII !@#$%^&*()_+ ";
	/**
	 * Step-level counterparts of the operation tokens. assembleStep writes the same strings as
	 * literals and passes them as literals to labelBlocks, so changing these constants alone does
	 * not change the step output.
	 */
	private final static String SPI_TOKEN = "SPI !@#$%^&*()_+ ";
	private final static String SII_TOKEN = "SII !@#$%^&*()_+ ";
	/**
	 * Label texts that replace the tokens when the corresponding show flag is set. An empty label
	 * leaves only the two line feeds that labelBlocks puts around it.
	 */
	private final static String OPER_PLAN_INSTR = "Operation Planning Instructions";
	private final static String OPER_INSP_INSTR = "Operation Inspection Instructions";
	private final static String STEP_PLAN_INSTR = "Step Planning Instructions";
	private final static String STEP_INSP_INSTR = "Step Inspection Instructions";
	/**
	 * Line feed used between markup pieces; unlike the other constants it is package-private.
	 */
	final static String lf = "\n";
	/**
	 * Collaborator fields start null. The shown code assigns them only in the setters near the end
	 * of the class, so they must be wired before any assembly method runs; otherwise the first
	 * call on one of them fails with a NullPointerException.
	 */
	private IPlanOfd planOfd = null;
	private IAssembleTextDao assembleTextDao = null;
	private IPlanDao planDao = null;
	private IWrapUtils wrapUtils = null;
	private IStandardOperationDao standardOperationDao = null;
	private IOperationDao operationDao = null;
	private ICompareToolDao compareToolDao = null;
	@Reference
	private ICompareTool compareTool = null;
	private IStepDao stepDao = null;
	private IPlan plan = null;
	protected IParse parse = null;
	/**
	 * Used only by replaceStandardText, for debug output of the object id, the text and the search
	 * positions.
	 */
	private Log logger = LogFactory.getLog(getClass());
	private ISlide slide;
	private IMessage message = null;
	private IParameters parameters = null;
	private IStandardTextDao standardTextDao = null;
	private IAssemble assemble = null;
	@Reference
	private IDocumentTypeDao documentTypeDao = null;
	
	/**
	 * Returns the plan key record with an empty ALL_TEXT entry.
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @return map of plan keys.
	 */
	public Map assembleTextDummy(String planId, Number planVersion,
			Number planRevision) {
		// Builds a plan key record with alterations fixed at zero and an empty text. For plan P,
		// version 2 and revision 1, the map holds PLAN_ID=P, PLAN_VERSION=2.0, PLAN_REVISION=1.0,
		// PLAN_ALTERATIONS=0.0 and ALL_TEXT as an empty string. The decimals come from
		// getPlanKeyRecord converting through double.
		Map rec = null;
		Number planAlterations = new Integer(0);
		rec = getPlanKeyRecord(planId, planVersion, planRevision,
				planAlterations);
		rec.put("ALL_TEXT", "");

		return rec;
	}

	/**
	 * Writes key=value followed by a comma; a null value leaves nothing after the equals sign. For
	 * example, key OPER_NO with value 10 adds OPER_NO=10 and a comma. The last pair of a list
	 * therefore also ends in a comma before the closing bracket.
	 */
	private void appendParam(PackageLocalParams params, String key,
			Object value) {
		params.outText.append(key).append("=");
		if (value != null)
			params.outText.append(value);
		params.outText.append(",");
	}

	/**
	 * Writes one ScopeQueryValues marker carrying the current plan, operation, step, part and
	 * scope values, so the markup that follows can be tied back to its keys. String keys such as
	 * the operation, step and part numbers go through wrapUtils.wrapValue; numbers are written as
	 * they are. Every value is read at call time, so the marker reflects whatever step number or
	 * keys the caller set just before the call.
	 */
	private void appendMarker(PackageLocalParams params, String stdOperTag) {
		params.outText.append("<M=ScopeQueryValues(");
		appendParam(params, "PLAN_NO", params.getPlanNo());
		appendParam(params, "PLAN_VERSION", params.getPlanVersion());
		appendParam(params, "PLAN_REVISION", params
				.getPlanRevision());
		appendParam(params, "PLAN_ALTERATIONS", params
				.getPlanAlterations());
		appendParam(params, "OPER_NO", wrapUtils.wrapValue(params
				.getOperNo()));
		appendParam(params, "STEP_NO", wrapUtils.wrapValue(params
				.getStepNo()));
		appendParam(params, "PART_NO", wrapUtils.wrapValue(params
				.getPartNo()));
		appendParam(params, "PART_CHG", params.getPartChg());

		appendParam(params, "PLAN_ID", params.getPlanId());
		appendParam(params, "PROGRAM", params.getProgram());
		appendParam(params, "PLND_WORK_LOC", wrapUtils
				.wrapValue(params.getWorkLocation()));
		appendParam(params, "ITEM_TYPE", params.getItemType());
		appendParam(params, "ITEM_SUBTYPE", params.getItemSubtype());

		// Scope values are filled by assignValuesForStandardOperation or copied from the calling
		// step. When neither has run they are null and show up with no value after the equals
		// sign.
		appendParam(params, "SCOPE_PLAN_ID", params
				.getScopePlanId());
		appendParam(params, "SCOPE_PLAN_VERSION", params
				.getScopePlanVersion());
		appendParam(params, "SCOPE_PLAN_REVISION", params
				.getScopePlanRevision());
		appendParam(params, "SCOPE_PLAN_ALTERATIONS", params
				.getScopePlanAlterations());
		appendParam(params, "SCOPE_OPER_NO", wrapUtils
				.wrapValue(params.getScopeOperNo()));
		appendParam(params, "SCOPE_OPER_KEY", params.getScopeOperKey());
		appendParam(params, "SCOPE_OPER_UPDT_NO", params
				.getScopeOperUpdtNo());
		appendParam(params, "SCOPE_STEP_NO", wrapUtils
				.wrapValue(params.getScopeStepNo()));
		appendParam(params, "PLAN_UPDT_NO", params
				.getPlanUpdateNumber());

		appendParam(params, "OPER_KEY", params.getOperKey());
		appendParam(params, "STEP_KEY", params.getStepKey());
		appendParam(params, "STDOPER_TAG", stdOperTag);

		// The plan type is written under STD_OPER_TYPE. assembleOper and assembleStep overwrite it
		// from the operation view only when a standard operation is involved; otherwise it keeps
		// the plan-level type set in assembleText.
		appendParam(params, "STD_OPER_TYPE", params.getPlanType());

		appendParam(params, "BLOCK_TYPE", params.getBlockType());
		// For a HEADER block this yields HEADER_PLANNING; any other block type, FOOTER included,
		// yields plain PLANNING.
		appendParam(params, "TEXT_TYPE", params
				.getTextType("PLANNING"));
		// Closes the marker. The text before it already ends with the comma written after
		// TEXT_TYPE.
		params.outText.append(")>");
	}

	/**
	 * Appends the operation section (markers, description, planning and
	 * inspection text blocks) to the output text of the given params.
	 * 
	 * @param params
	 * @param boolKey
	 */
	private void assembleOper(PackageLocalParams params, String boolKey) {
		// The two show flags decide at the end whether the planning and inspection tokens become
		// labels. If the operation view row is empty no token is ever written, so labelBlocks has
		// nothing to do, and the method only leaves the blank fallback.
		Map map;
		String stdOperObjId;
		Number planUpdtNo;
		String operText;
		List list;
		boolean showOperInspectionBlockLabel = false;
		boolean showOperPlanningBlockLabel = false;

		// A single space, used as a filler so that the generated block attributes and the output
		// buffer are never empty strings.
		String blank = " ";
		boolean containsOperText = false;
		// Takes the first operation view row for the current operation number. The DAO list must
		// hold at least one row, since get(0) on an empty list throws IndexOutOfBoundsException.
		// An empty map skips the whole section.
		map = (Map) assembleTextDao.selectFromOperView(params.getPlanId(),
				params.getPlanVersion(), params.getPlanRevision(),
				params.getPlanAlterations(), params.getOperNo())
				.get(0);
		if (!map.isEmpty()) {
			// Operation key and update number must be set before assignValuesForStandardOperation
			// runs. That method copies them into the scope fields and may then replace them with
			// the standard operation's own key and update number.
			params.setOperKey((Number) map.get("OPER_KEY"));
			params.setOperUpdtNo((Number) map.get("OPER_UPDT_NO"));
			// May switch the plan id, version, revision, alterations, operation number, key and
			// update number to those of a referenced standard operation that is neither the latest
			// revision nor complete. Every later read of these values in this method then targets
			// that standard operation, while the scope fields keep the original ones.
			assignValuesForStandardOperation(params, map);
			stdOperObjId = (String) map.get("STDOPER_OBJECT_ID");
			planUpdtNo = (Number) map.get("PLAN_UPDT_NO");

			String stdOperTag = null;
			// the tag is only known when a standard operation is assigned
			if (StringUtils.isNotEmpty(stdOperObjId)) {
				// The information list must hold a row, because next() on an iterator over an
				// empty list throws NoSuchElementException. Only the first row's tag is used. The
				// plan type is taken from the operation view on this path only, so appendMarker
				// writes it as STD_OPER_TYPE.
				list = standardOperationDao
						.selectStandardOperationInformation(stdOperObjId);
				ListIterator iter = list.listIterator();
				Map stdOperMap = (Map) iter.next();
				stdOperTag = (String) stdOperMap.get("STDOPER_TAG");
				params.setPlanType((String) map.get("PLAN_TYPE"));
			}

			// Text type for the planning block: HEADER_PLANNING for a header block, PLANNING
			// otherwise. It is also written into the TEXT_TYPE attribute of the block tag further
			// down.
			String textType = params.getTextType("PLANNING");
			// Reads the planning text with the possibly switched plan id and operation key, so a
			// redirected operation shows the standard operation's text in place of its own.
			operText = getOperText(params.getPlanId(), params.getOperKey(),
					params.getOperUpdtNo(), textType);
			containsOperText = StringUtils.isNotEmpty(operText);
			if (containsOperText) {
				// Rewriting COMPARE_PLAN to COMPARE_PLANOPER makes replaceAllStandardText apply
				// the operation-level message substitution. The change stays on params, so every
				// later text in this call, the QA text included, is treated as operation-level.
				if (SoluminaUtils.stringEquals(params.calledFrom, "COMPARE_PLAN"))
					params.calledFrom = "COMPARE_PLANOPER";
				// Text objects are resolved before standard text here; assemblePlan applies the
				// same two replacements in the opposite order.
				operText = assemble.replaceAllTextObjects(operText, null,  false);
				operText = replaceAllStandardText(operText,
						params.calledFrom);
			}

			// The QA text type depends on the block type. A header block uses HEADER_QA and a
			// footer block uses QA, while any other block type leaves the type empty. The step
			// number is set to the block name only for the first of the two markers below.
			boolean containsQaSection = false;
			String qaTextType = "";
			if (StringUtils.equalsIgnoreCase(params.blockType,
					"HEADER")){
				qaTextType = "HEADER_QA";
				params.setStepNo("HEADER");
			}
			if (StringUtils.equalsIgnoreCase(params.blockType,
					"FOOTER")){
				qaTextType = "QA";
				params.setStepNo("FOOTER");
			}
			
			// Two markers follow. The first carries STEP_NO=HEADER or FOOTER; the second, after
			// the reset to three dots, carries STEP_NO=... . For any other block type the step
			// number is untouched and both markers are identical.
			params.appendOutText("<S=@REGULARTEXT>"+lf);
			appendMarker(params, stdOperTag);
			
			// From here on the step number is three dots for header and footer blocks. This is the
			// value that selectStep and both block tags below receive.
			if (StringUtils.equalsIgnoreCase(params.blockType,
					"HEADER"))
				params.setStepNo("...");
			if (StringUtils.equalsIgnoreCase(params.blockType,
					"FOOTER"))
				params.setStepNo("...");
			
			appendMarker(params, stdOperTag);
			
			// QA text for the label decision uses the block-specific type chosen above. A block
			// type other than HEADER or FOOTER asks the DAO for an empty text type.
			String qaText = getOperText(params.getPlanId(), params.getOperKey(),
					params.getOperUpdtNo(), qaTextType);
			if (StringUtils.isNotEmpty(qaText)) {
				containsQaSection = true;
				
				if (SoluminaUtils.stringEquals(params.calledFrom, "COMPARE_PLAN"))
					params.calledFrom = "COMPARE_PLANOPER";
				
				qaText = assemble.replaceAllTextObjects(qaText, null, false);
				qaText = replaceAllStandardText(qaText, params.calledFrom);
			}

			// editMode was upper-cased before it reached the user context, so this test looks for
			// EDITMODES inside it; for example EDITMODES.EDIT matches and VIEWMODES.VIEW does not.
			// In an edit mode both labels show even without text. Otherwise the inspection label
			// needs QA text, and the planning label needs planning text as well.
			if (containsQaSection
					|| StringUtils.contains(params.getEditMode(), StringUtils
							.upperCase("EditModes"))) {
				showOperInspectionBlockLabel = true;
				if (containsOperText
						|| StringUtils.contains(params.getEditMode(),
								StringUtils.upperCase("EditModes"))) {
					showOperPlanningBlockLabel = true;

				}
			}

			
			// Evaluated after the reset above, so for HEADER and FOOTER blocks the step number
			// reads three dots at this point. The flag is true only when the step number still
			// reads FOOTER and the navigator field is STEP_NO.
			boolean showOperationHeaderLabel = (StringUtils.equalsIgnoreCase(params.getStepNo(), 
					"FOOTER") && StringUtils.equalsIgnoreCase(params.getCurrentNavLevelFieldName(),
							"STEP_NO"));
			
			// With neither planning nor QA text, and outside an edit mode, the operation
			// description is still emitted for header blocks when the navigator is not at step
			// level. Footer blocks and step-level navigation then get nothing between the markers
			// and the section end. getBlockType must be non-null whenever the navigator test lets
			// this call run.
			if (!containsOperText && !containsQaSection
					&& !StringUtils.contains(params.getEditMode(),
							StringUtils.upperCase("EditModes"))) {
				if (!StringUtils.equalsIgnoreCase(params
						.getCurrentNavLevelFieldName(),
						"STEP_NO")
						&& (params.getBlockType()
								.startsWith("HEADER"))) {
					// Passes a null block type, so replaceHeaderFooterText never switches to
					// footer markup on this path. The header text type makes imbedOperationDesc
					// include the operation title.
					params.appendOutText(replaceHeaderFooterText(
											imbedOperationDesc(
												params.getPlanId(), 
												params.getPlanVersion(),
												params.getPlanRevision(),
												params.getPlanAlterations(),
												params.getOperNo(), params.getOperKey(), params.getOperUpdtNo(),
												params.getEditMode(),
												params.getTextType("PLANNING"), 
												params.calledFrom),
											null, 
											params.getScopePlanId(),
											params.getScopePlanVersion(),
											params.getScopePlanRevision(),
											params.getScopePlanAlterations(),
											params.getScopeOperKey(), params.getScopeOperUpdtNo(),
											params.getEditMode(),
											params.getTextType("PLANNING"), showOperationHeaderLabel,
											params.calledFrom,
											boolKey));
				}
			} else {
				// With text to show, or in an edit mode, the description gets the real block type,
				// so a FOOTER block receives footer markup in place of the header placeholder.
				params.appendOutText(replaceHeaderFooterText(
										imbedOperationDesc(
											params.getPlanId(), 
											params.getPlanVersion(),
											params.getPlanRevision(),
											params.getPlanAlterations(),
											params.getOperNo(), 
											params.getOperKey(), 
											params.getOperUpdtNo(),
											params.getEditMode(),
											params.getTextType("PLANNING"), 
											params.calledFrom),
									params.blockType, 
									params.getScopePlanId(),
									params.getScopePlanVersion(),
									params.getScopePlanRevision(),
									params.getScopePlanAlterations(),
									params.getScopeOperKey(), params.getScopeOperUpdtNo(),
									params.getEditMode(),
									params.getTextType("PLANNING"), showOperationHeaderLabel, params.calledFrom,
									boolKey));

				// Asks whether the plan's mode status allows editing PlanOperText in the current
				// edit mode. The answer decides between the read-only and the editable block id
				// below.
				boolean containsOperPlanText = assembleTextDao
						.selectExistModeStatus(params.getPlanId(), params.getPlanVersion(),
								params.getPlanRevision(), params.getPlanAlterations(),
								"PlanOperText", params.getEditMode());
				// The operation planning flag on the user context is reset to N before deciding,
				// so a Y left by an earlier operation does not carry over. assembleStep later
				// reads this flag when it decides whether a step block is editable.
				params.setEditOperplFlag("N");
				String optional = "PlanOperTextRO(@READONLY=1,";
				boolean stdOperObjIdIsNull = StringUtils
						.isEmpty((String) map
								.get("STDOPER_OBJECT_ID"));

				boolean planTypeIsStdOper = SoluminaUtils.stringEquals(
						params.getDocType(), "Standard Operation");
				
				// The planning block becomes editable only when the mode allows it and the
				// operation either has no standard operation reference or the document itself is a
				// standard operation. For instance, a plan operation built from a standard
				// operation stays read-only even in an edit mode.
				if (containsOperPlanText
						&& (stdOperObjIdIsNull || planTypeIsStdOper)) {
					params.setEditOperplFlag("Y");
					optional = "PlanOperText(";
				}
				
				// Looks up the step row for the current step number, which is three dots for
				// header and footer blocks, to get its key. If the row has no STEP_KEY, the key is
				// null and the block tags show STEP_KEY=null, because StringBuilder appends a null
				// object as that word.
				Map stepRecord = assembleTextDao.selectStep(params.getPlanId(), 
						params.getPlanVersion(), params.getPlanRevision(), params.getPlanAlterations(), params.getOperNo(), params.getStepNo());
				params.setStepKey((Number) stepRecord.get("STEP_KEY"));
				
				// Operation planning block: a title span holding the OPI token, then a PLANPLGTEXT
				// span with a block tag listing the keys, the resolved planning text or nothing,
				// and the closing block tag. The PLANPLGTEXT span is left open here and is closed
				// by the append after the QA check.
				params.appendOutText(new StringBuilder()
						.append("<S=@TEXTTITLE>").append(OPI_TOKEN).append("</S><S=@PLANPLGTEXT><B=").append(optional)
						.append("PLAN_ID=").append(params.getPlanId()).append(",")
						.append("PLAN_VERSION=").append(params.getPlanVersion()).append(",")
						.append("PLAN_REVISION=").append(params.getPlanRevision()).append(",")
						.append("PLAN_ALTERATIONS=").append(params.getPlanAlterations()).append(",")
						.append("OPER_NO=").append(wrapUtils.wrapValue(params.getOperNo())).append(",")
						.append("STEP_NO=").append(wrapUtils.wrapValue(params.getStepNo())).append(",")
						.append("OPER_KEY=").append(params.getOperKey()).append(",")
						.append("STEP_KEY=").append(params.getStepKey()).append(",")
						.append("BLOCK_TYPE=").append(params.getBlockType()).append(",")
						.append("TEXT_TYPE=").append(textType).append(",")
						.append("PLAN_UPDT_NO=").append(planUpdtNo)
						.append(blank).append(")>")
						.append(lf).append(StringUtils.defaultIfEmpty(operText, ""))
						.append(lf).append("</B>").append(lf)
						.toString());
				
				// An extra line feed separates the planning block from the QA block, but only when
				// QA text exists for the block-specific QA type.
				if (assembleTextDao.selectExistOperationText(params.getPlanId(),
								params.getOperKey(), params
										.getOperUpdtNo(), 
								params.getTextType("QA"))) {
					params.appendOutText(lf);
				}
				
				params.appendOutText("</S>");

				// The QA block is emitted only when operation text exists for HEADER_QA on header
				// blocks, or QA otherwise. Unlike the planning block, its editability depends only
				// on the PlanOperQAText mode status and not on any standard operation reference.
				if (assembleTextDao.selectExistOperationText(params.getPlanId(),
								params.getOperKey(), params
										.getOperUpdtNo(), params
										.getTextType("QA"))) {
					optional = "PlanOperQATextRO(@READONLY=1,";
					containsOperPlanText = assembleTextDao.selectExistModeStatus(params
							.getPlanId(), params.getPlanVersion(), params
							.getPlanRevision(), params.getPlanAlterations(),
							"PlanOperQAText", params.getEditMode());
					if (containsOperPlanText) {
						optional = "PlanOperQAText(";
					}

					// textType now holds the QA type, so the TEXT_TYPE attribute of the QA block
					// tag below carries it instead of the planning type.
					textType = params.getTextType("QA");
					String qaOperText = getOperText(params.getPlanId(), params.getOperKey(),
							params.getOperUpdtNo(), textType);
					qaOperText = StringUtils.defaultIfEmpty(qaOperText, "");
					
					if (StringUtils.isNotEmpty(qaOperText)) {
						if (SoluminaUtils.stringEquals(params.calledFrom, "COMPARE_PLAN"))
							params.calledFrom = "COMPARE_PLANOPER";
						
						qaOperText = assemble.replaceAllTextObjects(qaOperText, null, false);
						qaOperText = replaceAllStandardText(qaOperText,
								params.calledFrom);
					}
					
					// In a view mode, a non-empty QA text turns the inspection label on, and the
					// planning label too when planning text exists. The edit-mode case was already
					// settled by the earlier flag check.
					if (StringUtils.contains(params.getEditMode(), StringUtils.upperCase("ViewModes")) && StringUtils.isNotEmpty(qaOperText)) {
						showOperInspectionBlockLabel = true;
						if (containsOperText) {
							showOperPlanningBlockLabel = true;
						}
					}
					
					// Operation inspection block, built like the planning block but with the OII
					// token, the PLANQATEXT style and the QA block id. Its tag has no PLAN_UPDT_NO
					// attribute.
					params.appendOutText(new StringBuilder()
							.append("\n<S=@TEXTTITLE>").append(OII_TOKEN).append("<S=@PLANQATEXT><B=").append(optional)
							.append("PLAN_ID=").append(params.getPlanId()).append(",")
							.append("PLAN_VERSION=").append(params.getPlanVersion()).append(",")
							.append("PLAN_REVISION=").append(params.getPlanRevision()).append(",")
							.append("PLAN_ALTERATIONS=").append(params.getPlanAlterations()).append(",")
							.append("OPER_NO=").append(wrapUtils.wrapValue(params.getOperNo())).append(",")
							.append("STEP_NO=").append(wrapUtils.wrapValue(params.getStepNo())).append(",")
							.append("OPER_KEY=").append(params.getOperKey()).append(",")
							.append("STEP_KEY=").append(params.getStepKey()).append(",")
							.append("BLOCK_TYPE=").append(params.getBlockType()).append(",")
							.append("TEXT_TYPE=").append(textType).append(" ").append(")>")
							.append(lf).append(qaOperText).append(lf).append("</B>")
							.append(lf).append(lf).append("</S>")
							.toString());
				}
				
				// Closes one more open span. The section end that follows is written for every
				// non-empty operation row, including the path that wrote no description at all.
				params.appendOutText("</S>");
			}
			params.appendOutText("\n</SECTION>\n");
		}
		// replace the block tokens with the operation planning/inspection labels
		labelBlocks(params, new String[]{OPI_TOKEN,OII_TOKEN},
				new String[]{(showOperPlanningBlockLabel ? 
						OPER_PLAN_INSTR : ""),(showOperInspectionBlockLabel ?
								OPER_INSP_INSTR : "")});
		// Replaces an empty buffer with a single space, so getOutText returns a space rather than
		// null once this method has run. The buffer object itself is always replaced by a new one.
		params.outText = new StringBuffer(StringUtils.defaultIfEmpty(params.outText.toString(), blank));
	}
	
	/**
	 * Returns true only when every token occurs somewhere in the output; an empty token array
	 * yields true.
	 */
	private boolean shouldReplaceLabels(PackageLocalParams params, String[] str) {
		boolean res = true;
		for (int j = 0; j < str.length; j++) {
			res &= (params.outText.indexOf(str[j]) != -1);
		}
		return res;
	}
	
	/**
	 * Each token's first occurrence is looked up again after the previous edit, so the index
	 * shifts caused by an earlier replacement or deletion do not matter.
	 */
	private void labelBlocks(PackageLocalParams params, String[] str1, String[] str2) {
		boolean replace = shouldReplaceLabels(params,str1);
		for (int i = 0; i < str1.length; i++) {
			int start = params.outText.indexOf(str1[i]);
			int end = start + str1[i].length();
			if (replace) {
				params.outText.replace(start, end, lf+str2[i]+lf);
			}
			//getting rid of labels that are no longer applicable
			else if (start > 0) {
				// A token at index 0 is left in place, because removal requires a start above
				// zero. A missing token gives a start of -1 and is skipped.
				params.outText.delete(start, end);
			}
		}
	}
	/**
	 * Replaces the embedded standard text references when called from a
	 * compare.
	 * 
	 * @param textToReplace
	 * @return string with standard text references replaced
	 */
	protected String replaceAllStandardText(String textToReplace) {
		// Without a caller context no compare branch applies. This overload therefore only turns
		// null into an empty string and otherwise returns the text unchanged.
		return replaceAllStandardText(textToReplace, null);
	}

	protected String replaceAllStandardText(String textToReplace,
			String calledFrom) {
		// Null becomes an empty string, so callers always get a non-null result and the search
		// helpers below never see null.
		textToReplace = StringUtils.defaultIfEmpty(textToReplace, "");
		// Expansion happens only for the three compare callers. Plan, operation and step display
		// leave the embeddings unresolved for the display layer.
		if (SoluminaUtils.stringEquals(calledFrom, "COMPARE_PLAN")
				|| SoluminaUtils.stringEquals(calledFrom, "COMPARE_PLANOPER")
				|| SoluminaUtils.stringEquals(calledFrom, "COMPARE_PLANStep")) {
			if (StringUtils.contains(textToReplace, "StdTextGetStdText")) {
				// repeat while some standard text references are not yet resolved
				while (StringUtils.countMatches(textToReplace,
						"StdTextGetStdText") > StringUtils.countMatches(
						textToReplace, "@TEXT=")) {
					// Each pass resolves one embedding: replaceStandardText inserts an @TEXT=
					// attribute into it, so the loop condition compares the number of embeddings
					// with the number already resolved. With two embeddings and no @TEXT= yet, the
					// first pass picks the first embedding. The second pass starts its search
					// after the @TEXT= just inserted and picks the second.
					String objectId = getNextStandardTextObjectId(textToReplace);
					// An embedding without a comma after its object id yields an empty id.
					// Breaking here stops the loop from repeating the same search.
					if (StringUtils.isEmpty(objectId))
						break;

					// Fetches the raw standard text for the id. It is hex-encoded only when it is
					// inserted, so its characters cannot close the surrounding embedding.
					String stdText = assembleTextDao.selectStandardText(objectId);

					// A standard text that itself contains an embedding is reported through
					// message.raiseError with the object id. This loop does not expand nested
					// embeddings.
					if (StringUtils.contains(stdText, "StdTextGetStdText"))
						message.raiseError("MFI_5ADDD891368749C0AB88F805BD1EB1D6", objectId); 
					// Before insertion, one message identifier inside the standard text is swapped
					// for a caller-specific one, chosen by whether the compare runs at plan,
					// operation or step level.
					if (SoluminaUtils.stringEquals(calledFrom, "COMPARE_PLAN"))
						stdText = StringUtils.replace(stdText, "MFI_7579", "MFI_7775"); 
					else if (SoluminaUtils.stringEquals(calledFrom, "COMPARE_PLANOPER"))
						stdText = StringUtils.replace(stdText, "MFI_7579", "MFI_7762"); 
					else if (SoluminaUtils.stringEquals(calledFrom, "COMPARE_PLANStep"))
						stdText = StringUtils.replace(stdText, "MFI_7579", "MFI_7772"); 
					textToReplace = replaceStandardText(textToReplace, objectId,
							stdText);
				}
			}
		}
		return textToReplace;
	}
	
	/**
	 * Thin wrapper over the DAO lookup of one operation's text for a plan id, operation key,
	 * update number and text type.
	 */
	private String getOperText(String planId
			, Number operkey
			, Number operupdtno 
			, String texttype) {
		return assembleTextDao.selectOperText(planId, operkey, operupdtno, texttype);

	}

    private void assemblePlan(PackageLocalParams params,
            String instructionBandsExpanded) {
        String blank = " ";

        // The first plan update number row drives everything below. With no row, nothing is
        // appended and the method only leaves a single space.
        List planUpdateNoRec = planDao.selectPlanUpdateNumberList(params
                .getPlanId(), params.getPlanVersion(), params.getPlanRevision(),
                params.getPlanAlterations());
        if (!planUpdateNoRec.isEmpty()) {

            Number planUpdateNo = (Number) ((Map) planUpdateNoRec.get(0))
                    .get("PLAN_UPDT_NO");
            // Key list for the plan header block. The operation number, step number, PLAN_KEYS and
            // the operation and step keys are blanks, TEXT_TYPE is always PLANNING, and the plan
            // update number ends the list without a trailing comma.
            String fromOperToPartNo = new StringBuilder().append("OPER_NO=")
                    .append(blank).append(",").append("STEP_NO=").append(blank)
                    .append(",").append("PLAN_NO=").append(params.getPlanNo())
                    .append(",").append("PLAN_ID=").append(params.getPlanId())
                    .append(",").append("PLAN_VERSION=").append(
                            params.getPlanVersion()).append(",").append(
                            "PLAN_REVISION=").append(params.getPlanRevision())
                    .append(",").append("PLAN_ALTERATIONS=").append(
                            params.getPlanAlterations()).append(",").append(
                            "PART_CHG=").append(params.getPartChg()).append(
                            ",").append("ITEM_TYPE=").append(
                            params.getItemType()).append(",").append(
                            "ITEM_SUBTYPE=").append(params.getItemSubtype())
                    .append(",").append("PROGRAM=").append(params.getProgram())
                    .append(",").append("PLND_WORK_LOC=").append(
                            wrapUtils.wrapValue(params.getWorkLocation()))
                    .append(",").append("PLAN_KEYS=").append(blank)
                    .append(",").append("OPER_KEY=").append(blank).append(",")
                    .append("STEP_KEY=").append(blank).append(",").append(
                            "TEXT_TYPE=").append("PLANNING").append(",")
                    .append("PART_NO=").append(
                            wrapUtils.wrapValue(params.getPartNo())).append(
                            ",").append("PLAN_UPDT_NO=").append(planUpdateNo)
                    .toString();

            // Plan header text for that update number. Standard text is expanded first and text
            // objects second, the reverse of the operation and step planning paths.
            String planText = assembleTextDao.selectPlanText(params.getPlanId(),
                    planUpdateNo, "PLANNING");
            planText = replaceAllStandardText(planText, params.calledFrom);
            planText = assemble.replaceAllTextObjects(planText, null, false);

            // The plan title markup from imbedPlanDesc also goes through standard text expansion,
            // which only acts for compare callers.
            String text = imbedPlanDesc(params.getPlanId(),
                    params.getPlanVersion(), params.getPlanRevision(),
                    params.getPlanAlterations(), planUpdateNo,
                    params.getEditMode(), params.calledFrom,
                    instructionBandsExpanded);
            text = replaceAllStandardText(text, params.calledFrom);

            params.appendOutText("<S=@REGULARTEXT>\n");
            // An empty tag makes STDOPER_TAG appear with no value in the plan-level marker.
            appendMarker(params, "");

            params.appendOutText(StringUtils.defaultIfEmpty(text, "") + "\n");
            // The plan header block starts read-only with the plan flag at N. Only the PlanText
            // mode status can make it editable and set the flag to Y on the user context.
            params.setEditplFlag("N");
            String planBlockId = "PlanTextRO(@READONLY=1,";

            if (assembleTextDao.selectExistModeStatus(params.getPlanId(),
                    params.getPlanVersion(), params.getPlanRevision(),
                    params.getPlanAlterations(), "PlanText", params
                            .getEditMode())) {
                params.setEditplFlag("Y");
                planBlockId = "PlanText(";
            }

            // Plan header block inside a PLANHDRTEXT span. The two closing span tags end that span
            // and the REGULARTEXT span opened above.
            params.appendOutText(new StringBuilder().append("<S=@PLANHDRTEXT>\n")
                    .append("<B=").append(planBlockId).append(fromOperToPartNo)
                    .append(")>").append("\n").append(
                            StringUtils.defaultIfEmpty(planText, "")).append(
                            "\n").append("</B>").append("\n").append("</S>")
                    .append("</S>").toString());
            params.appendOutText("\n</SECTION>\n");
        }

        // Same blank fallback as in assembleOper: an empty buffer becomes a single space.
        params.outText = new StringBuffer(StringUtils.defaultIfEmpty(
                params.outText.toString(), blank));
    }

    /**
     * Appends one step: a marker, a step header in either the compare layout or a collapsible
     * section, the planning block and, when QA text exists, the inspection block. When the step
     * row is missing, it appends a New Step placeholder block instead. It relies on params
     * carrying the operation and step numbers, and on the edit flags already on the user context.
     */
    protected void assembleStep(PackageLocalParams params,
            String instructionBandsExpanded) {
        boolean addStepPlanningBlockLabel = false;
        boolean addStepInspectionBlockLabel = false;
        // The operation view row supplies the plan update number and the operation update number.
        // As in assembleOper, the list must hold at least one row.
        Map operViewRec = (Map) assembleTextDao.selectFromOperView(
                params.getPlanId(), params.getPlanVersion(),
                params.getPlanRevision(), params.getPlanAlterations(),
                params.getOperNo()).get(0);

        Number planUpdateNumber = (Number) operViewRec.get("PLAN_UPDT_NO");

        // Keys and title are read before the emptiness check. For a missing step they are null,
        // but they are only used on the branch where the row exists.
        Map stepRec = assembleTextDao.selectStep(params.getPlanId(),
                params.getPlanVersion(), params.getPlanRevision(), params
                        .getPlanAlterations(), params.getOperNo(), params
                        .getStepNo());

        Number operKey = (Number) stepRec.get("OPER_KEY");
        Number stepKey = (Number) stepRec.get("STEP_KEY");
        String stepTitle = (String) stepRec.get("STEP_TITLE");

        // Keys are taken from the row only when it exists. Otherwise params keep whatever keys the
        // caller set, and the New Step block shows those.
        if (!stepRec.isEmpty()) {
            params.setOperKey((Number) stepRec.get("OPER_KEY"));
            params.setStepKey((Number) stepRec.get("STEP_KEY"));
            params.setStepUpdtNo((Number) stepRec.get("STEP_UPDT_NO"));
            params.setOperUpdtNo((Number) operViewRec.get("OPER_UPDT_NO"));
        }
        // Asks whether a standard operation row exists for this operation key. A yes selects the
        // standard step glyph and the scope operation number for the header. A no lets the
        // planning block become editable even without the operation planning flag.
        boolean exists = standardOperationDao.selectIfRowExists(params.getPlanId(),
                params.getPlanVersion(), params.getPlanRevision(),
                params.getPlanAlterations(), params.getOperKey());
        String standardOperationTag = null;
        if (exists) {
            // The tag lookup may report a missing row through EmptyResultDataAccessException. That
            // case is swallowed, leaving the tag null and the plan type unchanged, because the
            // plan type is set only after a successful lookup.
            try {
                standardOperationTag = assembleTextDao
                        .selectStandardOperationTag(params.getPlanId(), params
                                .getPlanVersion(), params.getPlanRevision(),
                                params.getPlanAlterations(), params
                                        .getOperKey());

                params.setPlanType((String) operViewRec.get("PLAN_TYPE"));
            } catch (EmptyResultDataAccessException e) {
                // no tag found; the standard operation tag stays null
            }
        }
        if (!stepRec.isEmpty()) {

            // Planning text of the step for its key and update number. Standard text is expanded
            // before text objects here, while the QA text below uses the reverse order.
            String text = getStepText(params.getPlanId(), params.getOperKey(),
                    params.getStepKey(), params.getStepUpdtNo(), "PLANNING");

            // COMPARE_PLAN becomes COMPARE_PLANStep, so standard text gets the step-level message
            // substitution. The change persists on params for the rest of this call.
            if (SoluminaUtils.stringEquals(params.calledFrom, "COMPARE_PLAN")) {
                params.calledFrom = "COMPARE_PLANStep";
            }

            text = replaceAllStandardText(text, params.calledFrom);

            text = assemble.replaceAllTextObjects(text, null, false);

            params.appendOutText("<S=@REGULARTEXT>\n");
            appendMarker(params, standardOperationTag);

            boolean qaTextExists = false;
            String qaText = getStepText(params.getPlanId(), params
                    .getOperKey(), params.getStepKey(), params.getStepUpdtNo(),
                    "QA");
            if (StringUtils.isNotEmpty(qaText)) {

                qaTextExists = true;
                if (SoluminaUtils.stringEquals(params.calledFrom, "COMPARE_PLAN")) {
                    params.calledFrom = "COMPARE_PLANStep";
                }
                qaText = assemble.replaceAllTextObjects(qaText, null, false);
                qaText = replaceAllStandardText(qaText, params.calledFrom);

            }
            // Same label rule as for operations. In an edit mode both labels show. Otherwise the
            // inspection label needs QA text, and the planning label needs both QA and planning
            // text.
            if (qaTextExists
                    || StringUtils.contains(params.getEditMode(), StringUtils
                            .upperCase("EditModes"))) {
                addStepInspectionBlockLabel = true;

                if ((StringUtils.isNotEmpty(text))
                        || (StringUtils.contains(params.getEditMode(),
                                StringUtils.upperCase("EditModes")))) {
                    addStepPlanningBlockLabel = true;
                }

            }
            // The step header and planning block are written only when there is planning text, QA
            // text or an edit mode. A step with no text in a view mode shows just its opening
            // span, marker and closing tags.
            if (StringUtils.isNotEmpty(text)
                    || (qaTextExists)
                    || (StringUtils.contains(params.getEditMode(), StringUtils
                            .upperCase("EditModes")))) {
                params.appendOutText("<S=@STEPIDTEXT>\n");

                // Compare callers get a flat step line with a label image, the step number and the
                // title, followed by a divider. Other callers get a collapsible section whose id
                // joins the operation key and the step key.
                if (StringUtils.contains(params.calledFrom, "COMPARE_")) {
                    params
                            .appendOutText("<IMG \"LabelStepCT,@Transparent=False\">");
                    params.appendOutText("<S=@STEPIDTEXT>");
                    params.appendOutText(" " + params.getStepNo() + "    "
                            + StringUtils.defaultIfEmpty((String) stepRec.get("STEP_TITLE"),"") + "</S>");
                    params.appendOutText("\n<S=@OPERIDTEXT>");
                    params
                            .appendOutText("<SHAPE=divider(color=$997050,height=2,width=956)>");
                } else {

                    String LabeltoDisplay = wrapUtils.wrapValue(params
                            .getOperNo());
                    String LabelStepGlyphName = "LabelStep";

                    // For a step under a standard operation, the header shows the scope operation
                    // number and uses the standard step glyph. The scope number is the one copied
                    // from the calling step, or null when no step params were passed in.
                    if (exists) {
                        LabeltoDisplay = wrapUtils.wrapValue(params
                                .getScopeOperNo());
                        LabelStepGlyphName = "LabelStdStep";
                    }

                    // Section id example: operation key 12 and step key 3 give LabelStepId123. The
                    // SECTION tag below must use the same concatenation so the collapse control
                    // finds its section. The title is wrapped with a leading dash, or as an empty
                    // value when the step has no title.
                    params.appendOutText(new StringBuilder()
                            .append("<UT=\"Collapse(Section(@Id=LabelStepId")
                            .append(operKey).append(stepKey)
                            .append(",@GlyphName=").append(LabelStepGlyphName)
                            .append(",OPER_NO=").append(
                                    wrapUtils.wrapValue(params.getOperNo()))
                            .append(",STEP_NO=").append(
                                    wrapUtils.wrapValue(params.getStepNo()))
                            .append(",SCOP_OPER_NO=").append(LabeltoDisplay)
                            .append(",STEP_TITLE=").append(
                                    wrapUtils.wrapValue(stepTitle == null ? ""
                                            : "- " + stepTitle)).append(
                                    ",@Transparent=False))\">").append(
                                    "<IMG \"@GlyphName=TestRight,Transparent=False\">")
                            .toString());
                    // @Visible takes the expansion setting that assembleText obtained from the
                    // assemble service. It decides whether the section opens expanded.
                    params
                            .appendOutText("\n<SECTION=LabelStepId"
                                    + operKey + stepKey + "(@Visible="
                                    + instructionBandsExpanded + ")>");
                    params.appendOutText("\n<S=@OPERIDTEXT>");
                }
                params.appendOutText("</S>");
                params.appendOutText("\n");
                // The step block is read-only by default. The step flag on the user context is
                // reset to N first, so a Y left by an earlier step does not leak into this one.
                String stepBlockId = "PlanStepTextRO(@READONLY=1,";

                params.setEditStepplFlag("N");

                // The block becomes editable only if the PlanStepText mode status allows it and
                // one of three things holds: the operation planning flag on the user context is Y,
                // no standard operation row exists, or the document is a standard operation.
                // assembleOper writes that flag, and getOperAssembleText runs the header assembly
                // right before the steps.
                boolean canEditOperPlFlag = SoluminaUtils.stringEquals(params
                        .getEditOperplFlag(), "Y");
                if (!canEditOperPlFlag) {
                    if (!exists
                            || (SoluminaUtils.stringEquals(params.getDocType(),
                                    "Standard Operation"))) {
                        canEditOperPlFlag = true;
                    }
                }
                if (assembleTextDao.selectExistModeStatus(params.getPlanId(),
                        params.getPlanVersion(), params.getPlanRevision(),
                        params.getPlanAlterations(), "PlanStepText", params
                                .getEditMode())
                        && canEditOperPlFlag) {
                    stepBlockId = "PlanStepText(";
                    params.setEditStepplFlag("Y");
                }

                // Step planning block. Its title literal equals SPI_TOKEN, so labelBlocks at the
                // end finds it. Unlike the operation block it carries STEP_UPDT_NO and a fixed
                // PLANNING text type, with no header variant.
                params.appendOutText(new StringBuilder().append(
                        "<S=@TEXTTITLE>SPI !@#$%^&*()_+ </S>").append(
                        "<S=@PLANPLGTEXT><B=").append(stepBlockId).append(
                        "PLAN_ID=").append(params.getPlanId()).append(",")
                        .append("PLAN_VERSION=").append(
                                params.getPlanVersion()).append(",").append(
                                "PLAN_REVISION=").append(
                                params.getPlanRevision()).append(",").append(
                                "PLAN_ALTERATIONS=").append(
                                params.getPlanAlterations()).append(",")
                        .append("OPER_NO=").append(
                                wrapUtils.wrapValue(params.getOperNo())).append(
                                ",").append("STEP_NO=").append(
                                wrapUtils.wrapValue(params.getStepNo()))
                        .append(",").append("OPER_KEY=").append(
                                params.getOperKey()).append(",").append(
                                "STEP_KEY=").append(params.getStepKey()).append(
                                ",").append("TEXT_TYPE=PLANNING").append(",")
                        .append("STEP_UPDT_NO=").append(
                                params.getStepUpdtNo()).append(",").append(
                                "PLAN_UPDT_NO=").append(planUpdateNumber)
                        .append(")>").append("\n").append(
                                StringUtils.defaultIfEmpty(text, "")).append(
                                "\n").append("</B>").append("\n").append("</S>")
                        .toString());

                params.appendOutText("\n");

                params.setStepLevel(true);

                params.setStepLevel(false);
            }
            // The inspection block appears only when QA text is stored for the step. Its
            // editability follows the PlanStepQAText mode status alone.
            if (assembleTextDao.selectExistStepText(params.getPlanId(),
                    params.getOperKey(), params.getStepKey(), params
                            .getStepUpdtNo(), "QA")) {

                String qaBlockId = "PlanStepQATextRO(@READONLY=1,";
                if (assembleTextDao.selectExistModeStatus(params.getPlanId(),
                        params.getPlanVersion(), params.getPlanRevision(),
                        params.getPlanAlterations(), "PlanStepQAText", params
                                .getEditMode())) {
                    qaBlockId = "PlanStepQAText(";
                }

                String stepQaText = getStepText(params.getPlanId(), params
                        .getOperKey(), params.getStepKey(), params
                        .getStepUpdtNo(), "QA");
                stepQaText = StringUtils.defaultIfEmpty(stepQaText, "");

                // Same caller rewrite as for the planning text. It has no further effect once the
                // caller is already COMPARE_PLANStep, because only COMPARE_PLAN is rewritten.
                if (SoluminaUtils.stringEquals(params.calledFrom, "COMPARE_PLAN")) {
                    params.calledFrom = "COMPARE_PLANStep";
                }

                stepQaText = assemble.replaceAllTextObjects(stepQaText, null,
                        false);
                stepQaText = replaceAllStandardText(stepQaText,
                        params.calledFrom);

                // In a view mode, a non-empty QA text turns the inspection label on, and the
                // planning label as well when planning text exists.
                if ((StringUtils.contains(params.getEditMode(), StringUtils
                        .upperCase("ViewModes")))
                        && (StringUtils.isNotEmpty(stepQaText))) {

                    addStepInspectionBlockLabel = true;

                    if ((StringUtils.isNotEmpty(text))) {
                        addStepPlanningBlockLabel = true;
                    }
                }

                // Step inspection block. Its title literal equals SII_TOKEN, its text type is
                // fixed to QA, and it has no PLAN_UPDT_NO attribute.
                params.appendOutText(new StringBuilder().append("\n").append(
                        "<S=@TEXTTITLE>SII !@#$%^&*()_+ </S>").append(
                        "<S=@PLANQATEXT><B=").append(qaBlockId).append(
                        "PLAN_ID=").append(params.getPlanId()).append(",")
                        .append("PLAN_VERSION=").append(
                                params.getPlanVersion()).append(",").append(
                                "PLAN_REVISION=").append(
                                params.getPlanRevision()).append(",").append(
                                "PLAN_ALTERATIONS=").append(
                                params.getPlanAlterations()).append(",")
                        .append("OPER_NO=").append(
                                wrapUtils.wrapValue(params.getOperNo())).append(
                                ",").append("STEP_NO=").append(
                                wrapUtils.wrapValue(params.getStepNo()))
                        .append(",").append("OPER_KEY=").append(
                                params.getOperKey()).append(",").append(
                                "STEP_KEY=").append(params.getStepKey()).append(
                                ",").append("STEP_UPDT_NO=").append(
                                params.getStepUpdtNo()).append(",").append(
                                "TEXT_TYPE=QA").append(")>").append("\n")
                        .append(stepQaText).append("\n").append("</B>").append(
                                "\n").append("\n").append("</S>").toString());

            }

            // The closing span and section tags are appended for every existing step, including
            // one whose header and planning block were skipped.
            params.appendOutText("</S>");
            params.appendOutText("\n</SECTION>\n");

        } else {
            // Missing step: only the marker and an editable PlanStepText block with no text are
            // written, followed by a New Step line. No title tokens are written, so labelBlocks
            // below finds nothing to label or remove.
            appendMarker(params, standardOperationTag);
            params.appendOutText(new StringBuilder().append("<B=PlanStepText(")
                    .append("PLAN_ID=").append(params.getPlanId())
                    .append(",").append("PLAN_VERSION=").append(
                            params.getPlanVersion()).append(",").append(
                            "PLAN_REVISION=").append(params.getPlanRevision())
                    .append(",").append("PROGRAM=").append(
                            params.getProgram()).append(",").append(
                            "PLND_WORK_LOC=").append(
                            wrapUtils.wrapValue(params.getWorkLocation()))
                    .append(",").append("ITEM_TYPE=").append(
                            params.getItemType()).append(",").append(
                            "ITEM_SUBTYPE=").append(params.getItemSubtype())
                    .append(",").append("PLAN_ALTERATIONS=").append(
                            params.getPlanAlterations()).append(",").append(
                            "OPER_NO=").append(
                            wrapUtils.wrapValue(params.getOperNo())).append(
                            ",").append("STEP_NO=").append(
                            wrapUtils.wrapValue(params.getStepNo())).append(",")
                    .append("OPER_KEY=").append(params.getOperKey()).append(
                            ",").append("STEP_KEY=").append(params.getStepKey())
                    .append(")>").append("\n").append("</B>").append("\n")
                    .append("\n").append("<S=@PLANPLGTEXT>").append("New Step")
                    .append("</S>").toString());
        }

        // Both step tokens are labelled only when both exist. A step with planning text but no QA
        // text therefore loses its planning title, because the SII token is absent and only
        // removal happens.
        labelBlocks(params, new String[] { "SPI !@#$%^&*()_+ ",
                "SII !@#$%^&*()_+ " },
                new String[] { addStepPlanningBlockLabel ? "Step Planning Instructions"
                        : "",
                        addStepInspectionBlockLabel ? "Step Inspection Instructions"
                                : "" });

        // Same blank fallback as in the plan and operation assembly.
        params.outText = new StringBuffer(StringUtils.defaultIfEmpty(
                params.outText.toString(), " "));
    }

    /**
     * Convenience overloads default the trailing arguments to null, one per level, down to the
     * protected variant that also takes the calling step's params.
     */
    public String assembleText(String planLevel, String planId,
            Number planVersion, Number planRevision, Number planAlterations,
            String operNo, String stepNo, String editMode) {
        return assembleText(planLevel, planId, planVersion, planRevision,
                planAlterations, operNo, stepNo, editMode, null);
    }

    /**
     * Assembles the text and returns only its "TEXT" entry.
     */
    public String assembleText(String planLevel, String planId,
            Number planVersion, Number planRevision, Number planAlterations,
            String operNo, String stepNo, String editMode, String blockType) {
        // Returns only the text; the security group assembled alongside it is dropped.
        Map assembleText = assembleText(planLevel, planId, planVersion,
                planRevision, planAlterations, operNo, stepNo, editMode,
                blockType, null);

        return (String) assembleText.get("TEXT");
    }

    public Map assembleText(String planLevel, String planId,
            Number planVersion, Number planRevision, Number planAlterations,
            String operNo, String stepNo, String editMode, String blockType,
            String currentNavLevelFieldName) {
        return assembleText(planLevel, planId, planVersion, planRevision,
                planAlterations, operNo, stepNo, editMode, blockType,
                currentNavLevelFieldName, null);
    }

    public Map assembleText(String planLevel, String planId,
            Number planVersion, Number planRevision, Number planAlterations,
            String operNo, String stepNo, String editMode, String blockType,
            String currentNavLevelFieldName, String calledFrom) {
        return assembleText(planLevel, planId, planVersion, planRevision,
                planAlterations, operNo, stepNo, editMode, blockType,
                currentNavLevelFieldName, calledFrom, null);
    }

	/**
	 * Central dispatcher. It reads the plan attributes and builds a fresh PackageLocalParams,
	 * whose constructor stores the upper-cased edit mode on the user context. It then runs the
	 * plan, operation or step assembly named by planLevel and returns TEXT and SECURITY_GROUP;
	 * TEXT is null when nothing was appended.
	 */
	@SuppressWarnings("unchecked")
	protected Map assembleText(String planLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo,
			String editMode, String blockType, String currentNavLevelFieldName, String calledFrom, PackageLocalParams paramsFromStep) {

		// Since these are used in quite a few cases, they're declared here rather than in the cases.
		String documentType = null;
		String planType = null;
		String securityGroup = null;
		// Expansion setting for collapsible bands, passed down as the @Visible value of every
		// section this call writes.
		String instructionBandsExpanded = assemble.getInstructionBandsStatusToExpandCollapseBands();

		// The plan whose attributes are read: the given plan, or the scope plan of the calling step
		String primaryPlanId = null;
		Number primaryPlanVersion = null;
		Number primaryPlanRevision = null;
		Number primaryPlanAlterations = null;
		
		// Without a calling step the attributes come from the given plan. With one they come from
		// the step's scope plan, while params still carry the given keys, which may belong to a
		// standard operation.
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

		// The MRO flag is a Y/N string from the plan service; any value other than Y leaves it
		// false.
		String planMroFlag = planOfd.isPlanMro(primaryPlanId, primaryPlanVersion, primaryPlanRevision, primaryPlanAlterations);
		if (SoluminaUtils.stringEquals(planMroFlag, "Y")) {
			mroFlag = true;
		} 

		// Attributes associated with the plan: from the plan itself, from the plan_master, part_master, etc
		Map rec = assembleTextDao.selectFromPlanView(primaryPlanId, primaryPlanVersion, primaryPlanRevision, primaryPlanAlterations);

		// Uppercase the editMode string just to be safe
		editMode = StringUtils.upperCase(editMode);

		documentType = (String) rec.get("DOC_TYPE");
		planType = (String) rec.get("PLAN_TYPE");
		securityGroup = (String) rec.get("SECURITY_GROUP");

		PackageLocalParams params = new PackageLocalParams(planLevel, planId, planVersion, planRevision, planAlterations, operNo, stepNo, editMode,
															(String) rec.get("PART_NO"),  (String) rec.get("PART_CHG"), (String) rec.get("ITEM_TYPE"), 
															(String) rec.get("ITEM_SUBTYPE"), (String) rec.get("PROGRAM"), (String) rec.get("PLND_WORK_LOC"), mroFlag, blockType, (String) rec.get("PLAN_NO"), calledFrom);
		
		params.setCurrentNavLevelFieldName(currentNavLevelFieldName);
		params.setDocType(documentType);
		params.setPlanType(planType);
		
		// A missing plan key makes every level write the literal marker null at beginning instead
		// of assembling anything.
		boolean nullBeginning = (StringUtils.isEmpty(planId) || planVersion == null || planRevision == null || planAlterations == null);

		// The plan level writes nothing for standard operation documents, so TEXT comes back null.
		// An unrecognised planLevel also leaves TEXT null.
		if (SoluminaUtils.stringEquals(planLevel, "PART_NO")){ // Plan level

			if (nullBeginning) {
				params.appendOutText("null at beginning");
			} else {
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
				// Scope values are copied from the calling step, so the markers and the standard
				// step header refer to that step's scope and not to a standard operation that
				// params may now point at.
				params.setScopePlanId(paramsFromStep.getScopePlanId());
				params.setScopePlanVersion(paramsFromStep.getScopePlanVersion());
				params.setScopePlanRevision(paramsFromStep.getScopePlanRevision());
				params.setScopePlanAlterations(paramsFromStep.getScopePlanAlterations());

				params.setScopeOperNo(paramsFromStep.getScopeOperNo());
				params.setScopeStepNo(paramsFromStep.getScopeStepNo());
				params.setScopeOperKey(paramsFromStep.getScopeOperKey());
				params.setScopeOperUpdtNo(paramsFromStep.getScopeOperUpdtNo());
			}
			
			// Like the plan and operation levels, the step level appends the marker instead of
			// running assembleStep when a key is missing.
			if (nullBeginning || StringUtils.isEmpty(operNo) || StringUtils.isEmpty(stepNo)) {
				params.appendOutText("null at beginning");
			} else {
				assembleStep(params, instructionBandsExpanded);
			}
		}
		
		// getOutText returns null for an empty buffer, so TEXT is null whenever no branch appended
		// anything.
		Map map = new HashMap();
		map.put("TEXT", params.getOutText());
		map.put("SECURITY_GROUP", securityGroup);
		return map;
	}

	/**
	 * Compare entry point. It resolves the operation key for the requested side, follows a
	 * standard operation reference, fixes the edit mode to a view mode and dispatches on
	 * instructionName. Each branch or helper puts ALL_TEXT and INSTRUCTION_NAME into the returned
	 * map, which also always holds the plan's SECURITY_GROUP.
	 */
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
		// The operation key defaults to zero when the side's scope key is missing, when the
		// parameter list is empty, or when the caller is neither FROM_PLAN nor TO_PLAN.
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

		// parse.parse with a semicolon yields positional entries. The helpers below read fixed
		// indexes and skip a fixed number of leading characters in each, so entry order and prefix
		// lengths must not change. For the from side, index 0 holds the operation number after 13
		// characters, 1 the operation key after 14, 2 its update number after 18, and 6 to 8 the
		// step number, key and update number. The to side uses 3 to 5 and 9 to 11; index 12 holds
		// the text type after 10.
		String[] param = parse.parse(parameters, ";", false);

		// Scope operation keys of the compared plans
		String fromScopeOperKey = compareTool.getParameterValue(param, "FROM_SCOPE_OPER_KEY");
		String toScopeOperKey = compareTool.getParameterValue(param, "TO_SCOPE_OPER_KEY");

		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			if (param.length > 0) {
				if (StringUtils.isNotEmpty(fromScopeOperKey)){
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

		String planMroFlag = planOfd.isPlanMro(origPlanId, origPlanVersion, origPlanRevision, origPlanAlterations);
		if (SoluminaUtils.stringEquals(planMroFlag, "Y")) {
			mroFlag = true;
		}		
		
		// Attributes associated with the plan: from the plan itself, from the plan_master, part_master, etc
		rec = assembleTextDao.selectFromPlanView(origPlanId, origPlanVersion, origPlanRevision, origPlanAlterations);
	
		secGroup = (String) rec.get("SECURITY_GROUP");
		result.put("SECURITY_GROUP", secGroup);

		planNo = (String) rec.get("PLAN_NO");
		// Compare text is always built in view mode. Upper-casing gives VIEWMODES.VIEW, so
		// EDITMODES checks fail and VIEWMODES checks succeed throughout the assembly code.
		editMode = StringUtils.upperCase("ViewModes.VIEW");

		// Uses the possibly switched plan keys, so a standard operation reference that comes back
		// without keys also counts as a null beginning.
		nullBeginning = (StringUtils.isEmpty(planId) || planVersion == null || planRevision == null || planAlterations == null) ? "Y" : "N";
		
		// The header data branches only embed an image for the from side; the to side gets an
		// empty ALL_TEXT. The embed chosen depends on whether the document is a standard
		// operation.
		if (SoluminaUtils.stringEquals(instructionName, "PLAN HEADER DATA")
				||
			SoluminaUtils.stringEquals(instructionName, "STDOPER HEADER DATA")) { // Plan header
			StringBuffer text = new StringBuffer();
			
			documentType = (String) rec.get("DOC_TYPE");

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
			// Uses the constructor that takes a plan update number. COMPARE_PLAN makes
			// imbedPlanDesc use the compare title layout and enables standard text expansion.
			// False is passed as the @Visible value for bands.
			PackageLocalParams params = new PackageLocalParams("PART_NO", origPlanId, origPlanVersion, origPlanRevision, origPlanAlterations, planUpdateNumber,
					null, null, editMode,
					(String) rec.get("PART_NO"), (String) rec.get("PART_CHG"), (String) rec.get("ITEM_TYPE"),
					(String) rec.get("ITEM_SUBTYPE"), (String) rec.get("PROGRAM"), (String) rec.get("PLND_WORK_LOC"), mroFlag, "", (String) rec.get("PLAN_NO"), "COMPARE_PLAN");
			
			params.setCurrentNavLevelFieldName("");
			params.setDocType(documentType);
			params.setPlanType(planType);
			
			// A single space stands in for a null beginning. For a standard operation document
			// ALL_TEXT is null, because assemblePlan is skipped and the buffer stays empty.
			if (nullBeginning.equals("Y")) {
				params.appendOutText(" ");
			} else {
				if (!SoluminaUtils.stringEquals(documentType, "Standard Operation")) {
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

			// The order of these tests matters. Any name containing OPERATION that is not a
			// precedence or flow instruction lands in this branch, so the exclusions are what let
			// OPERATION PRECEDENCE reach its exact match further down. The step test below uses a
			// plain contains on STEP and is only reached after every exact name before it. This
			// branch and the header-data branch receive the orig keys, not the switched ones.
			compareOperationTextincludingsteps(origPlanId, origPlanVersion, origPlanRevision, origPlanAlterations, instructionName, calledFrom, result, param, mroFlag, rec, editMode, nullBeginning.equals("Y"));

		} else if (SoluminaUtils.stringEquals(instructionName, "HEADER DATA")) { // Header Data

			compareOperationHeaderData(origPlanId, origPlanVersion, origPlanRevision, origPlanAlterations, instructionName, calledFrom, result, param, editMode);

		} else if (SoluminaUtils.stringEquals(instructionName, "HEADER META DATA")) {
			StringBuffer text = new StringBuffer();
			
			// Only a plan-key marker, followed for the from side by an embed that carries the raw
			// parameter string.
			text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(PLAN_ID="
					+ origPlanId + "," + "PLAN_VERSION=" + origPlanVersion + "," + "PLAN_REVISION="
					+ origPlanRevision + "," + "PLAN_ALTERATIONS=" + origPlanAlterations + ")>");
			text.append("</S>\n");
			
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
				
				text.append("<IMG \"MFI_B8F5B229DFFA4E93AFC815EDE59BD272(PARAMS=" + parameters + ").@UDV\">");
			}
			
			result.put("ALL_TEXT", text.toString());
			result.put("INSTRUCTION_NAME", instructionName);
			
		} else if (SoluminaUtils.stringEquals(instructionName, "PROCESS TYPE")) { // ProcessType

			compareOperationProcessTypes(planId, planVersion, planRevision, planAlterations, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "STANDARDS AND SKILLS")) { // Standard And SKills

			compareOperationStandardsandSkills(planId, planVersion, planRevision, planAlterations, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "STANDARDS")) { // Standards

			// The argument order follows compareOperationStandards, which takes the version before
			// the plan id.
			compareOperationStandards(planVersion, planId, planRevision, planAlterations, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "SKILLS")) { // Skills

			compareOperationSkills(planId, planVersion, planRevision, planAlterations, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "OPERATION PRECEDENCE")) { // Precedence

			compareOperationPrecedence(planId, planVersion, planRevision, planAlterations, instructionName, calledFrom, result, param);

		} else if (SoluminaUtils.stringEquals(instructionName, "PLANNING") || (SoluminaUtils.stringEquals(instructionName, "QA"))) { // Planning

			compareOperationPlanningOrQAtext(planId, planVersion, planRevision, planAlterations, instructionName, calledFrom, result, param, planNo);

		} else if (StringUtils.contains(instructionName, StringUtils.upperCase("Step"))) { // Step

			// The fixed view mode is passed in the type slot, and compareStepText forwards it as
			// the edit mode of the nested step assembly.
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
			
			// Unknown instruction names yield an empty ALL_TEXT rather than an error.
			result.put("ALL_TEXT", "");
			result.put("INSTRUCTION_NAME", instructionName);
		}
		return result;
	}

	protected void compareOrderReturnNodes(String parameters, String instructionName, String calledFrom, Map result) {
		
		 // No lookup happens here: only an embed chosen by side, with the raw parameter string
		 // inside. Any caller other than FROM_PLAN gets the to-side embed.
		 StringBuffer text = new StringBuffer();
		 
		 if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
        	 text.append("<IMG \"MFI_EC823D9B8C74497B9A0DFE94DF904B86(PARAMS=" + parameters + ").@UDV\">");
		 } else {
			 text.append("<IMG \"MFI_D19B2438A2DD48D58E4E5EEC57F1F506(PARAMS=" + parameters + ").@UDV\">");
		 }
		 
		 result.put("ALL_TEXT", text.toString());
         result.put("INSTRUCTION_NAME", instructionName);
         
	}	

	protected void compareOrderDecisions(String parameters, String instructionName, String calledFrom, Map result) {
		// Same shape as compareOrderReturnNodes, with its own pair of embeds.
		StringBuffer text = new StringBuffer();
		
		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
        	text.append("<IMG \"MFI_D1DD89F3330A4ECA84F7CB6AC56C44B2(PARAMS=" + parameters + ").@UDV\">");
		} else {
			text.append("<IMG \"MFI_F2A74D28EDDA46C89EF566FF22552803(PARAMS=" + parameters + ").@UDV\">");
		}
		
		result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
	}

	protected void compareOrderLink(String parameters, String instructionName, String calledFrom, Map result) {
        
        // Same shape as compareOrderReturnNodes, with its own pair of embeds.
        StringBuffer text = new StringBuffer();
        
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
        	text.append("<IMG \"MFI_B10788A77EAD4587B3D1A00A4423BF93(PARAMS=" + parameters + ").@UDV\">");
		} else {
			text.append("<IMG \"MFI_6B92B1E2B54C44898ACDB7BE1F219F65(PARAMS=" + parameters + ").@UDV\">");
		}
        
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
	}	

	protected void compareOperationBuyoff(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String parameters, String instructionName, String calledFrom, Map result,
			String[] param) {

		// The operation key comes from the side's positional entry and is zero when that entry is
		// empty. The existence check then decides between empty output and a marker plus an
		// optional embed.
		StringBuffer text = new StringBuffer();
		// variables for the OP_KEY
		Number operationKey;
		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			if (StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
			}
		} else {
			if (StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
			}
		}
		boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision,
				planAlterations, operationKey);
		if (operationExists == false) {
			text.append("");
		} else {
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {

				// this is for the update in number and STEP_KEY in the column
				// FROM PLAN SIDE
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[8], 18));

				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_BUYOFF";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				// a step number of "..." means the text belongs to the operation
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}
				// selectHasStepDC looks for SFPL_STEP_BUYOFF rows joined to operation or step
				// text, depending on isOperation. The marker below is written either way; the
				// embed only when rows exist.
				boolean buyoffExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);
				text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(PLAN_ID=").append(planId).append(",")
						.append("PLAN_VERSION=").append(planVersion).append(",").append("PLAN_REVISION=")
						.append(planRevision).append(",").append("PLAN_ALTERATIONS=").append(planAlterations)
						.append(",").append("OPER_KEY=").append(operationKey).append(",").append("STEP_KEY=")
						.append(tempStepKey).append(",").append("STEP_UPDT_NO=").append(tempStepUpdateNumber)
						.append(")>");

				text.append("</S>\n");
				if (buyoffExists) {
					text.append("<IMG \"MFI_F0A8F87687534E2BA8BCF880C39641AD(PARAMS=" + parameters
							+ ").@UDV\">");
				} else {
					text.append("");
				}
			}
			else { // called from 'TO_PLAN'

				// this is for the update in number and STEP_KEY in the column
				// TO PLAN SIDE
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
				// The to side reads the step key at index 10 after 12 characters and the update
				// number at index 11 after 16. The three-dots test still reads both sides' step
				// numbers from entries 6 and 9.
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[11], 16));

				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_BUYOFF";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT for calledFrom
										// 'TO_PLAN'
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT for
											// calledFrom 'TO_PLAN'
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}
				boolean buyoffExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);

				// The to-side marker writes the same values under TO_ prefixed key names.
				text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(TO_PLAN_ID=").append(planId).append(",")
						.append("TO_PLAN_VERSION=").append(planVersion).append(",").append("TO_PLAN_REVISION=")
						.append(planRevision).append(",").append("TO_PLAN_ALTERATIONS=").append(planAlterations)
						.append(",").append("TO_OPER_KEY=").append(operationKey).append(",").append("TO_STEP_KEY=")
						.append(tempStepKey).append(",").append("TO_STEP_UPDT_NO=").append(tempStepUpdateNumber)
						.append(")>");

				text.append("</S>\n");
				if (buyoffExists) {
					text.append("<IMG \"MFI_5DE6FBEAD1194B6EA4C88122E74A9981(PARAMS=" + parameters
							+ ").@UDV\">");
				} else {
					text.append("");
				}
			}
		}
		result.put("ALL_TEXT", text.toString());
		result.put("INSTRUCTION_NAME", instructionName);
	}

	protected void compareOperationParameterlDataCollection(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String parameters, String instructionName,
			String calledFrom, Map result, String[] param) {

		// Same decoding and marker logic as compareOperationBuyoff, checked against
		// SFPL_STEP_DAT_COL, with its own embed for each side.
		StringBuffer text = new StringBuffer();
		// variables for the OP_KEY
		Number operationKey;
		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			if (StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
			}
		} else {
			if (StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
			}
		}
		boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision,
				planAlterations, operationKey);
		if (operationExists == false) {
			text.append("");
		} else {
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[8], 18));
				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT
				String textType = StringUtils.substring(param[12], 10);
				// Same table name as compareOperationCDC, so both instructions ask the DAO the
				// same existence question and differ only in the markup they produce.
				String tableName1 = "SFPL_STEP_DAT_COL";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}

				boolean parameterDCExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);
				text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(PLAN_ID=").append(planId).append(",")
						.append("PLAN_VERSION=").append(planVersion).append(",").append("PLAN_REVISION=")
						.append(planRevision).append(",").append("PLAN_ALTERATIONS=").append(planAlterations)
						.append(",").append("OPER_KEY=").append(operationKey).append(",").append("STEP_KEY=")
						.append(tempStepKey).append(",").append("STEP_UPDT_NO=").append(tempStepUpdateNumber)
						.append(")>");
				text.append("</S>\n");
				if (parameterDCExists) {
					text.append("<IMG \"MFI_2EFA0B51C4C94D7C9A2125747B6BEC0B(PARAMS="
							+ parameters + ").@UDV\">");
				} else {
					text.append("");
				}
			}
			else {
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[11], 16));
				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_DAT_COL";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}

				boolean parameterDCExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);
				text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(TO_PLAN_ID=").append(planId).append(",")
						.append("TO_PLAN_VERSION=").append(planVersion).append(",").append("TO_PLAN_REVISION=")
						.append(planRevision).append(",").append("TO_PLAN_ALTERATIONS=")
						.append(planAlterations).append(",").append("TO_OPER_KEY=").append(operationKey)
						.append(",").append("TO_STEP_KEY=").append(tempStepKey).append(",")
						.append("TO_STEP_UPDT_NO=").append(tempStepUpdateNumber).append(")>");

				text.append("</S>\n");
				if (parameterDCExists) {

					text.append("<IMG \"MFI_8A43A6B2B59148ECBCEE42420F145714(PARAMS="
							+ parameters + ").@UDV\">");
				} else {
					text.append("");
				}
			}
		}

		result.put("ALL_TEXT", text.toString());
		result.put("INSTRUCTION_NAME", instructionName);
	}

	protected void compareOperationCDC(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String parameters, String instructionName, String calledFrom, Map result,
			String[] param) {

		StringBuffer text = new StringBuffer();
		// variables for the OP_KEY
		Number operationKey;
		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			if (StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
			}
		} else {
			if (StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
			}
		}
		boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision,
				planAlterations, operationKey);
		if (operationExists == false) {
			text.append("");
		} else {
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[8], 18));
				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_DAT_COL";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}

				boolean CDCExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);
				// Unlike the buyoff, tool, parameter and part variants, the marker is written only
				// when rows exist, so a step without them yields an empty ALL_TEXT.
				if (CDCExists) {
					text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(PLAN_ID=").append(planId).append(",")
							.append("PLAN_VERSION=").append(planVersion).append(",").append("PLAN_REVISION=")
							.append(planRevision).append(",").append("PLAN_ALTERATIONS=")
							.append(planAlterations).append(",").append("OPER_KEY=").append(operationKey)
							.append(",").append("STEP_KEY=").append(tempStepKey).append(",")
							.append("STEP_UPDT_NO=").append(tempStepUpdateNumber).append(")>");

					text.append("</S>\n");
					text.append("<IMG \"MFI_CD518F9470AB422FB1EFA5E724CE48DD(PARAMS=" + parameters
							+ ").@UDV\">");
				} else {
					text.append("");
				}
			}
			else {
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[11], 16));
				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_DAT_COL";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}

				boolean CDCExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);
				if (CDCExists) {
					text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(TO_PLAN_ID=").append(planId)
							.append(",").append("TO_PLAN_VERSION=").append(planVersion).append(",")
							.append("TO_PLAN_REVISION=").append(planRevision).append(",")
							.append("TO_PLAN_ALTERATIONS=").append(planAlterations).append(",")
							.append("TO_OPER_KEY=").append(operationKey).append(",").append("TO_STEP_KEY=")
							.append(tempStepKey).append(",").append("TO_STEP_UPDT_NO=")
							.append(tempStepUpdateNumber).append(")>");

					text.append("</S>\n");
					text.append("<IMG \"MFI_1220E711913141499C4B6A3DC8DF9FE1(PARAMS=" + parameters
							+ ").@UDV\">");
				} else {
					text.append("");
				}

			}
		}
		result.put("ALL_TEXT", text.toString());
		result.put("INSTRUCTION_NAME", instructionName);
	}

	protected void compareOperationToolDataCollection(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String parameters, String instructionName, String calledFrom, Map result,
			String[] param) {

		// Tool variant: checks SFPL_STEP_TOOL; the marker is always written for an existing
		// operation and the embed only when rows exist.
		StringBuffer text = new StringBuffer();
		// variables for the OP_KEY
		Number operationKey;

		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			if (StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
			}
		} else {
			if (StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
			}
		}
		boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision,
				planAlterations, operationKey);
		if (operationExists == false) {
			text.append("");
		} else {
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {

				// this is for the update in number and STEP_KEY in the column
				// FROM PLAN SIDE
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[8], 18));
				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_TOOL";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}

				boolean toolExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);
				text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(PLAN_ID=").append(planId).append(",")
						.append("PLAN_VERSION=").append(planVersion).append(",").append("PLAN_REVISION=")
						.append(planRevision).append(",").append("PLAN_ALTERATIONS=").append(planAlterations)
						.append(",").append("OPER_KEY=").append(operationKey).append(",").append("STEP_KEY=")
						.append(tempStepKey).append(",").append("STEP_UPDT_NO=").append(tempStepUpdateNumber)
						.append(")>");

				text.append("</S>\n");
				if (toolExists) {
					text.append("<IMG \"MFI_2DFF7DF96D5040319170AB59A4F953B7(PARAMS=" + parameters
							+ ").@UDV\">");
				} else {
					text.append("");
				}

			}
			else { // called From 'TO_PLAN'

				// this is for the update in number and STEP_KEY in the column
				// TO PLAN SIDE
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[11], 16));
				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT for
												// calledFrom 'TO_PLAN'
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_TOOL";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT for calledFrom
										// 'TO_PLAN'
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT for
											// calledFrom 'TO_PLAN'
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}

				boolean toolExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);
				text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(TO_PLAN_ID=").append(planId).append(",")
						.append("TO_PLAN_VERSION=").append(planVersion).append(",").append("TO_PLAN_REVISION=")
						.append(planRevision).append(",").append("TO_PLAN_ALTERATIONS=").append(planAlterations)
						.append(",").append("TO_OPER_KEY=").append(operationKey).append(",")
						.append("TO_STEP_KEY=").append(tempStepKey).append(",").append("TO_STEP_UPDT_NO=")
						.append(tempStepUpdateNumber).append(")>");

				text.append("</S>\n");
				if (toolExists) {
					text.append("<IMG \"MFI_26321E14B42043289BDBDE66C87E0403(PARAMS=" + parameters
							+ ").@UDV\">");
				} else {
					text.append("");
				}
			}
		}
		result.put("ALL_TEXT", text.toString());
		result.put("INSTRUCTION_NAME", instructionName);
	}

	protected void compareOperationPartDataCollection(final String planId,
			final Number planVersion, final Number planRevision,
			final Number planAlterations, final String parameters,
			final String instructionName, String calledFrom, Map result,
			String[] param) {

		// Part variant: checks SFPL_STEP_ITEMS and builds the marker by string concatenation; the
		// output shape matches the tool variant.
		StringBuffer text = new StringBuffer();

		// Each param entry carries its value after a fixed-length prefix
		Number operationKey;
		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))){
			operationKey = NumberUtils.createNumber(StringUtils.substring(
					param[1], 14));
			} else{
				operationKey = NumberUtils.INTEGER_ZERO;
			}
			
		} else {
			if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))){
			operationKey = NumberUtils.createNumber(StringUtils.substring(
					param[4], 12));} else{
						operationKey = NumberUtils.INTEGER_ZERO;
					}
		}

		boolean operationExists = operationDao.selectOperationExists(planId,
				planVersion, planRevision, planAlterations, operationKey);

		if (!operationExists) {
			text.append("");
		} else {
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {

				Number tempStepKey = NumberUtils.createNumber(StringUtils
						.substring(param[7], 14));

				Number tempStepUpdateNumber = NumberUtils
						.createNumber(StringUtils.substring(param[8], 18));

				boolean isOperation = false;
				String textType = StringUtils.substring(param[12], 10);

				String tableName1 = "SFPL_STEP_ITEMS";

				String tableName2 = "";

				String fromStepNo = StringUtils.substring(param[6], 13);
                String toStepNo = StringUtils.substring(param[9], 11);

				if (SoluminaUtils.stringEquals(fromStepNo,
						"...")
						|| SoluminaUtils.stringEquals(toStepNo,
								"...")) {

                    isOperation = true;
                    tableName2 = "SFFND_HTREF_OPER_TEXT";


				} else {

					isOperation = false;
					tableName2 = "SFFND_HTREF_STEP_TEXT";

				}

                //Check whether the step has data collection items
				boolean itemExists = operationDao.selectHasStepDC(planId,
						operationKey, tempStepKey, tempStepUpdateNumber,
						tableName1, tableName2, textType, isOperation);

                //Display the data collection Item
				text.append("\n<S=@REGULARTEXT><M="
						+ "ScopeQueryValues(PLAN_ID=" + planId + ","
						+ "PLAN_VERSION" + "="
						+ planVersion + "," + "PLAN_REVISION"
						+ "=" + planRevision + ","
						+ "PLAN_ALTERATIONS" + "="
						+ planAlterations + "," + "OPER_KEY" + "="
						+ operationKey + "," + "STEP_KEY" + "="
						+ tempStepKey + "," + "STEP_UPDT_NO" + "="
						+ tempStepUpdateNumber + ")>");

				text.append("</S>\n");

				if (itemExists) {

					text
							.append("<IMG \"MFI_E64E7E3F55CA4EB8B3527EF827182673(PARAMS="
									+ parameters + ").@UDV"
									+ "\">");
				} else {

					text.append("");
				}
			} else { // TO PLAN
				Number tempStepKey = NumberUtils.createNumber(StringUtils
						.substring(param[10], 12));
				Number tempStepUpdateNumber = NumberUtils
						.createNumber(StringUtils.substring(param[11], 16));

				boolean isOperation = false;
				String textType = StringUtils.substring(param[12], 10);

				String tableName1 = "SFPL_STEP_ITEMS";

				String tableName2 = "";

				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);

				if (SoluminaUtils.stringEquals(fromStepNo,
						"...")
						|| SoluminaUtils.stringEquals(toStepNo,
								"...")) {

                    isOperation = true;
                    tableName2 = "SFFND_HTREF_OPER_TEXT";

				} else {

					isOperation = false;
					tableName2 = "SFFND_HTREF_STEP_TEXT";

				}

				boolean itemExists = operationDao.selectHasStepDC(planId,
						operationKey, tempStepKey, tempStepUpdateNumber,
						tableName1, tableName2, textType, isOperation);

				text.append("\n<S=@REGULARTEXT><M="
						+ "ScopeQueryValues(TO_PLAN_ID=" + planId + ","
						+ "TO_PLAN_VERSION" + "="
						+ planVersion + ","
						+ "TO_PLAN_REVISION" + "="
						+ planRevision + ","
						+ "TO_PLAN_ALTERATIONS" + "="
						+ planAlterations + "," + "TO_OPER_KEY"
						+ "=" + operationKey + "," + "TO_STEP_KEY"
						+ "=" + tempStepKey + ","
						+ "TO_STEP_UPDT_NO" + "="
						+ tempStepUpdateNumber + ")>");

				text.append("</S>\n");

				if (itemExists) {

					text
							.append("<IMG \"MFI_F86A9A5648A64DD1B58F77B8A0B8664E(PARAMS="
									+ parameters + ").@UDV"
									+ "\">");

				} else {

					text.append("");
				}
			}
		}

		result.put("ALL_TEXT", text.toString());
		result.put("INSTRUCTION_NAME", instructionName);

	}

	/**
	 * Assembles the step text for the plan compare and puts it in the result
	 * map under "ALL_TEXT", together with the instruction name.
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param instructionName
	 * @param calledFrom
	 * @param result
	 * @param param
	 * @param type
	 */
	protected void compareStepText(String planId, final Number planVersion, final Number planRevision,
				final Number planAlterations,
			final String instructionName, String calledFrom, Map result, String[] param, String type){
		// Decodes the operation and step keys per side. When the operation key entry is empty, all
		// four numbers become zero.
		String text = "";
		Number operationKey;
		Number operationUpdateNumber;
		Number stepKey;
		Number stepUpdateNumber;
		
		String operNo;
		String stepNo;
		
		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			operNo = StringUtils.substring(param[0], 13);
			if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
				operationKey =  NumberUtils.createNumber(StringUtils
						.substring(param[1], 14));
				operationUpdateNumber = NumberUtils.createNumber(StringUtils
						.substring(param[2], 18));
				stepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
				stepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[8], 18));
			} else {
				operationKey = NumberUtils.INTEGER_ZERO;
				operationUpdateNumber = NumberUtils.INTEGER_ZERO;
				stepKey = NumberUtils.INTEGER_ZERO;
				stepUpdateNumber = NumberUtils.INTEGER_ZERO;
			}

			stepNo = StringUtils.substring(param[6], 13);
			
		} else {
			operNo = StringUtils.substring(param[3], 11);
			if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
				operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(
						param[5], 16));
				stepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
				stepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[11], 16));
			} else {
				operationKey = NumberUtils.INTEGER_ZERO;
				operationUpdateNumber = NumberUtils.INTEGER_ZERO;
				stepKey = NumberUtils.INTEGER_ZERO;
				stepUpdateNumber = NumberUtils.INTEGER_ZERO;
			}
			stepNo = StringUtils.substring(param[9], 11);
		}
		
        // Existence is checked by operation key and step number; a missing step yields an empty
        // ALL_TEXT.
        boolean stepExists = stepDao.selectStepNumberExistsForOperationKey(planId,
                planVersion, planRevision, planAlterations, operationKey, stepNo);
        if (!stepExists) {
        	text =  "";
        } else {
			// Runs the full step assembly at STEP_NO level with COMPARE_PLAN as the caller and
			// OPER_NO as the navigation field. The step therefore gets the compare header layout
			// and standard text expansion, and the type argument acts as the edit mode.
			Map assemble = assembleText("STEP_NO", planId, planVersion,
				planRevision, planAlterations, operNo, stepNo, type,
			null, "OPER_NO", "COMPARE_PLAN");
			text = (String) assemble.get("TEXT");
        }
		
		// Two embed identifiers in the assembled text are swapped for compare-specific ones.
		// StringUtils.replace returns a null text unchanged.
		text = StringUtils.replace(text, "MF1_1000540",
				"MFI_B1532A4F61DB4A51939E9CF5A2235786");
		
		text = StringUtils.replace(text, "MF1_1000058",
				"MFI_FCCFAE6DF5B643398CD39C5E02C38170");		

		result.put("ALL_TEXT", text);
		result.put("INSTRUCTION_NAME", instructionName);
		
	}

	protected void compareOperationPlanningOrQAtext(String planId,
	    final Number planVersion, final Number planRevision,
		final Number planAlterations, final String instructionName, String calledFrom,
			Map result, String[] param, String planNo) {
	  String text = "";
	  String preText = "";
	  Number operationKey;
	  Number operationUpdateNumber;
	  Number stepKey;
	  Number stepUpdateNumber;
	  
	  String operNo;
	  String stepNo;
	  
	  String fromStepNo = StringUtils.substring(param[6], 13);
	  String toStepNo = StringUtils.substring(param[9], 11);
	  
	  // The text type from index 12 is used only on the operation path. The step path fixes
	  // PLANNING or QA from the instruction name.
	  String textType = StringUtils.substring(param[12], 10);
	  
	  // Step text when both step numbers are set, operation text otherwise
	  if (!SoluminaUtils.stringEquals(fromStepNo, "...") && !SoluminaUtils.stringEquals(toStepNo, "...")) {			  				
			
			
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
				operNo = StringUtils.substring(param[0], 13);
				if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
					operationKey =  NumberUtils.createNumber(StringUtils
							.substring(param[1], 14));
					operationUpdateNumber = NumberUtils.createNumber(StringUtils
							.substring(param[2], 18));
					stepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
					stepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[8], 18));
				} else {
					operationKey = NumberUtils.INTEGER_ZERO;
					operationUpdateNumber = NumberUtils.INTEGER_ZERO;
					stepKey = NumberUtils.INTEGER_ZERO;
					stepUpdateNumber = NumberUtils.INTEGER_ZERO;
				}

				stepNo = StringUtils.substring(param[6], 13);
				
			} else {
				operNo = StringUtils.substring(param[3], 11);
				if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
					operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
					operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(
							param[5], 16));
					stepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
					stepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[11], 16));
				} else {
					operationKey = NumberUtils.INTEGER_ZERO;
					operationUpdateNumber = NumberUtils.INTEGER_ZERO;
					stepKey = NumberUtils.INTEGER_ZERO;
					stepUpdateNumber = NumberUtils.INTEGER_ZERO;
				}
				stepNo = StringUtils.substring(param[9], 11);
			}

			// Marker for the step path. Unlike the marker in assembleStep, it lists only the plan,
			// operation and step keys.
			preText = "<S=@REGULARTEXT>"
				 + "\n<M="
					+ "ScopeQueryValues(" + "PLAN_NO" + "="
					+ planNo + ","
					+ "PLAN_ID" + "="
					+ planId + ","
					+ "PLAN_VERSION" + "="
					+ planVersion + ","
					+ "PLAN_REVISION" + "="
					+ planRevision + ","
					+ "PLAN_ALTERATIONS" + "="
					+ planAlterations + "," + "OPER_NO"
					+ "=" + wrapUtils.wrapValue(operNo) + ","
				 + "STEP_NO" + "="
					+ wrapUtils.wrapValue(stepNo) + ","
				 + "OPER_KEY" + "="
					+ operationKey + ","
				 + "STEP_KEY" + "="
					 + stepKey + ")>" + "\n";
	

		if (SoluminaUtils.stringEquals(instructionName, "PLANNING")) {
			
			 text =
			 getStepText(planId, operationKey, stepKey,
			 stepUpdateNumber, "PLANNING");
			 // An empty text becomes one space, so the block body is never empty. Otherwise text
			 // objects are resolved before standard text, with the step-level caller.
			 if (StringUtils.isEmpty(text)){
				text = " ";
			} else{
			text =
			 assemble.replaceAllTextObjects(text, null, false);
			
			 text = replaceAllStandardText(text, "COMPARE_PLANStep");
			}
			
			 // Read-only step planning block. Its title is written out directly rather than as a
			 // token, so no labelBlocks pass is needed.
			 text = preText
						+ "<S=@TEXTTITLE>"
						+ "Step Planning Instructions" + "</S>"
						+ "\n"
						+ "<S=@PLANPLGTEXT>"
						+ "<B="
						+ "PlanStepTextRO(@READONLY=1,"
						 + "PLAN_ID" + "="
						 + planId + ","
						 +
						 "PLAN_VERSION" + "="
						 + planVersion + ","
						 +
						 "PLAN_REVISION" + "="
						 + planRevision + ","
						 +
						 "PLAN_ALTERATIONS" + "="
						 + planAlterations + ","
						 + "OPER_NO" + "="
						 + wrapUtils.wrapValue(operNo) + ","
						 + "STEP_NO"
						 + "=" + wrapUtils.wrapValue(stepNo)
						 + ","
						 + "OPER_KEY"
						 + "=" + operationKey + ","
						 + "STEP_KEY"
						 + "=" + stepKey + ","
						 +
						 "TEXT_TYPE"
						 + "=PLANNING" + ","
						 +
						 "STEP_UPDT_NO"
						 + "=" + stepUpdateNumber
						 + ")>" + "\n"
						 + text
						 + "\n"
						 + "</B>" + "\n"
						 + "\n"
						 + "</S>" ;
			
		} else {
			text =
			getStepText(planId, operationKey, stepKey,
			stepUpdateNumber, "QA");
			
			if (StringUtils.isEmpty(text)){
				text = " ";
			} else{
			text =
			assemble.replaceAllTextObjects(text, null, false);
			
			text = replaceAllStandardText(text, "COMPARE_PLANStep");
			}

			 text = preText
				+ "<S=@TEXTTITLE>"
				+ "Step Inspection Instructions" + "</S>"
				+ "\n"
				+ "<S=@PLANQATEXT>"
				+ "<B="
				+ "PlanStepQATextRO(@READONLY=1,"
				 + "PLAN_ID" + "="
				 + planId + ","
				 + "PLAN_VERSION" + "="
				 + planVersion + ","
				 + "PLAN_REVISION" + "="
				 + planRevision + ","
				 + "PLAN_ALTERATIONS" + "="
				 + planAlterations + ","
				 + "OPER_NO" + "="
				 + wrapUtils.wrapValue(operNo) + ","
				 + "STEP_NO"
				 + "=" + wrapUtils.wrapValue(stepNo)
				 + ","
				 + "OPER_KEY"
				 + "=" + operationKey + ","
				 + "STEP_KEY"
				 + "=" + stepKey + ","
				 +
				 "STEP_UPDT_NO"
				 + "=" + stepUpdateNumber + ","
				 + "TEXT_TYPE"
				 + "=QA" + ")>" + "\n"
				 + text + "</B>" + "\n"
				 + "</S>" ;
						
		}
			
	  } else{
		  
		  // Operation path: the step number is still read from the side's entry, and only the
		  // operation key and update number are decoded.
		  if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			    operNo = StringUtils.substring(param[0], 13);
			  stepNo = StringUtils.substring(param[6], 13);
				if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
					operationKey =  NumberUtils.createNumber(StringUtils
							.substring(param[1], 14));
					operationUpdateNumber = NumberUtils.createNumber(StringUtils
							.substring(param[2], 18));
				} else {
					operationKey = NumberUtils.INTEGER_ZERO;
					operationUpdateNumber = NumberUtils.INTEGER_ZERO;
					
				}

				
				
			} else {
				operNo = StringUtils.substring(param[3], 11);
				stepNo = StringUtils.substring(param[9], 11);
				if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
					operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
					operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(
							param[5], 16));
				} else {
					operationKey = NumberUtils.INTEGER_ZERO;
					operationUpdateNumber = NumberUtils.INTEGER_ZERO;
					
				}
				
			}
		  
		  	// The operation marker calls toString on the plan keys and the operation key, so these
		  	// must be non-null here. STEP_KEY is empty and BLOCK_TYPE is HEADER.
		  	preText = "<S=@REGULARTEXT>"
			+ "\n<M="
				+ "ScopeQueryValues(" + "PLAN_NO" + "="
				+ planNo + ","
				+ "PLAN_ID" + "="
				+ planId + ","
				+ "PLAN_VERSION" + "="
				+ planVersion.toString() + ","
				+ "PLAN_REVISION" + "="
				+ planRevision.toString() + ","
				+ "PLAN_ALTERATIONS" + "="
				+ planAlterations.toString() + "," + "OPER_NO"
				+ "=" + wrapUtils.wrapValue(operNo) + ","
			+ "STEP_NO" + "="
				+ wrapUtils.wrapValue(stepNo) + ","
			+ "OPER_KEY" + "="
				+ operationKey.toString() + ","
				+ "STEP_KEY" + "="
				+ "" + ","

				+ "BLOCK_TYPE"+"="+ "HEADER" + ","

				+ "TEXT_TYPE"+"="+ textType + ")>" + "\n";

	if (SoluminaUtils.stringEquals(instructionName, "PLANNING")) {
		   	
		
			 // Operation text looked up by key, update number and the decoded text type.
			 text = getOperText(planId, operationKey, operationUpdateNumber, textType);
			 if (StringUtils.isEmpty(text)){
				text = " ";
			} else{
			 text =
			 assemble.replaceAllTextObjects(text, null, false);
			
			 text = replaceAllStandardText(text, "COMPARE_PLAN" + "OPER");
			}
			
			 // Read-only operation block. The inspection variant below uses the same block id and
			 // style and differs only in its title.
			 text = preText
						+ "<S=@TEXTTITLE>"
						+ "Operation Planning Instructions" + "</S>"
						+ "\n"
						+ "<S=@PLANPLGTEXT>"
						+ "<B="
						+ "PlanOperTextRO(@READONLY=1,"
						 + "PLAN_ID" + "="
						 + planId + ","
						 +
						 "PLAN_VERSION" + "="
						 + planVersion.toString() + ","
						 +
						 "PLAN_REVISION" + "="
						 + planRevision.toString() + ","
						 +
						 "PLAN_ALTERATIONS" + "="
						 + planAlterations.toString() + ","
						 + "OPER_NO" + "="
						 + wrapUtils.wrapValue(operNo) + ","
						 + "STEP_NO"
						 + "=" + wrapUtils.wrapValue(stepNo)
						 + ","
						 + "OPER_KEY"
						 + "=" + operationKey.toString() + ","
						 + "STEP_KEY"
						 + "=" + ""  + ","					
						 + "BLOCK_TYPE"+"="+ "HEADER" + ","

						 + "TEXT_TYPE"+"="+ textType + ""

						 + ")>" + "\n"
						 + text
						 + "\n"
						 + "</B>" + "\n"
						 + "\n"
						 + "</S>" ;
			
		} else {
			
			
				/*
						 * Operation
						 */
			text = getOperText(planId, operationKey, operationUpdateNumber, textType);
			if (StringUtils.isEmpty(text)){
				text = " ";
			} else{
			text =
				assemble.replaceAllTextObjects(text, null, false);
			
			text = replaceAllStandardText(text, "COMPARE_PLAN" + "OPER");
			}

			 text = preText
				+ "<S=@TEXTTITLE>"
				+ "Operation Inspection Instructions" + "</S>"
				+ "\n"
				+ "<S=@PLANPLGTEXT>"
				+ "<B="
				+ "PlanOperTextRO(@READONLY=1,"
				 + "PLAN_ID" + "="
				 + planId + ","
				 + "PLAN_VERSION" + "="
				 + planVersion.toString() + ","
				 + "PLAN_REVISION" + "="
				 + planRevision.toString() + ","
				 + "PLAN_ALTERATIONS" + "="
				 + planAlterations.toString() + ","
				 + "OPER_NO" + "="
				 + wrapUtils.wrapValue(operNo) + ","
				 + "STEP_NO"
				 + "=" + wrapUtils.wrapValue(stepNo)
				 + ","
				 + "OPER_KEY"
				 + "=" + operationKey.toString() + ","
				 + "STEP_KEY"
				 + "=" + ""  + ","
				 + "BLOCK_TYPE"+"="+ "HEADER" + ","
				 + "TEXT_TYPE"+"="+ textType + ""
				 + ")>" + "\n"
				 + text + "\n"
				 + "</B>" + "\n"
				 + "\n"
				 + "</S>" ;
						
		}
	  }
	 
	  // Same embed identifier swaps as in compareStepText, applied to whichever block was built.
	  text = 
		StringUtils.replace(text, "MF1_1000540", "MFI_B1532A4F61DB4A51939E9CF5A2235786");
	  
	  text = 
		StringUtils.replace(text, "MF1_1000058", "MFI_FCCFAE6DF5B643398CD39C5E02C38170");
	  result.put("ALL_TEXT", text.toString());
	  result.put("INSTRUCTION_NAME", instructionName);
}

    protected void compareOperationPrecedence(String planId, Number planVersion, Number planRevision, Number planAlterations, String instructionName, String calledFrom, Map result, String[] param) {
        // Decodes the operation number, key and update number per side. The operation must exist
        // for the precedence title and embed to appear.
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey, operationUpdateNumber;
        if ( SoluminaUtils.stringEquals(calledFrom,"FROM_PLAN") ) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[1], 14)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[2], 18));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[4], 12)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[5], 16));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationKey);
        if ( !operationExists ) {
            text.append("");
        } else {
            // The same key and update number are passed as both the target and the operation
            // values, with @READONLY=1.
            text.append( "\n<S=@TEXTTITLE><IMG \"LabelOperationPrecedence,@Transparent=False\"></S>\n" + "<IMG \"MFI_5FA070D638654FC29E7F603C6D3FC1DA(PLAN_ID="  + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",TARGET_OPER_KEY=" + operationKey + ",TARGET_OPER_UPDT_NO=" + operationUpdateNumber + ",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operationUpdateNumber + ",SCOPE_OPER_NO=" + wrapUtils.wrapValue(operNo) + ",@READONLY=1).@UDV\">" + "\n" + "" );
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    protected void compareOperationSkills(String planId, Number planVersion, Number planRevision, Number planAlterations, String instructionName, String calledFrom, Map result, String[] param) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey, operationUpdateNumber;
        if ( SoluminaUtils.stringEquals(calledFrom,"FROM_PLAN") ) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[1], 14)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[2], 18));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[4], 12)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[5], 16));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        }

        // Skills embed only for an existing operation; the decoding matches the precedence helper.
        boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationKey);
        if ( !operationExists ) {
            text.append("");
        } else {
            text.append( "\n\n<S=@TEXTTITLE><IMG \"LabelSkills,@Transparent=False\"></S>\n" );
            // Embed skills in UDV
            text.append( "<IMG \"MFI_1000135(PLAN_ID="  + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operationUpdateNumber + ",SCOPE_OPER_NO=" + wrapUtils.wrapValue(operNo) + ",@READONLY=1).@UDV\">" + "\n" + "" );
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    protected void compareOperationStandards(Number planVersion, String planId, Number planRevision, Number planAlterations, String instructionName, String calledFrom, Map result, String[] param) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey, operationUpdateNumber;
        if ( SoluminaUtils.stringEquals(calledFrom,"FROM_PLAN") ) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[1], 14)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[2], 18));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[4], 12)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[5], 16));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        }
        // Standards embed only for an existing operation; the decoding matches the precedence
        // helper.
        boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationKey);
        if ( !operationExists ) {
            text.append("");
        } else {
            text.append( "\n\n<S=@TEXTTITLE><IMG \"LabelStandards,@Transparent=False\"></S>\n" );
            text.append( "<IMG \"MF1_1000779(PLAN_ID="  + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operationUpdateNumber + ",SCOPE_OPER_NO=" + wrapUtils.wrapValue(operNo) + ",@READONLY=1).@UDV\">" + "\n" + "" );

        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    protected void compareOperationStandardsandSkills(String planId, Number planVersion, Number planRevision, Number planAlterations, String instructionName, String calledFrom, Map result, String[] param) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey, operationUpdateNumber;
        if ( SoluminaUtils.stringEquals(calledFrom,"FROM_PLAN") ) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[1], 14)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[2], 18));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[4], 12)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[5], 16));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        }

        // Both the standards embed and the skills embed are written, in that order, under one
        // title.
        boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationKey);
        if ( !operationExists ) {
            text.append("");
        } else {
            text.append( "\n\n<S=@TEXTTITLE><IMG \"LabelStandardsAndSkills,@Transparent=False\"></S>\n" );
            text.append( "<IMG \"MF1_1000779(PLAN_ID="  + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operationUpdateNumber + ",SCOPE_OPER_NO=" + wrapUtils.wrapValue(operNo) + ",@READONLY=1).@UDV\">" + "\n" + "" );
            // Embed skills in UDV
            text.append( "<IMG \"MFI_1000135(PLAN_ID="  + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operationUpdateNumber + ",SCOPE_OPER_NO=" + wrapUtils.wrapValue(operNo) + ",@READONLY=1).@UDV\">" + "\n" + "" );
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    protected void compareOperationProcessTypes(String planId, Number planVersion, Number planRevision, Number planAlterations, String instructionName, String calledFrom, Map result, String[] param) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey, operationUpdateNumber;
        if ( SoluminaUtils.stringEquals(calledFrom,"FROM_PLAN") ) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[2], 18));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) { 
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[5], 16));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationKey);
        if ( !operationExists ) {
            text.append("");
        } else {
            // Process type title and embed for an existing operation. Here the title span opens
            // before the blank lines.
            text.append( "<S=@TEXTTITLE>\n\n<IMG \"LabelProcessType,@Transparent=False\"></S>\n" + "<IMG \"MFI_1000127(PLAN_ID="  + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operationUpdateNumber + ",SCOPE_OPER_NO=" + wrapUtils.wrapValue(operNo) + ",@READONLY=1).@UDV\">" );
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    protected void compareOperationHeaderData(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String instructionName, String calledFrom,
			Map result, String[] param, String editMode) {
		String text = "";
		Number operationKey;
		// A named scope operation key, when present, overrides the positional key.
		if ( SoluminaUtils.stringEquals(calledFrom,"FROM_PLAN") ) {
			String scopeOperKeyStr = compareTool.getParameterValue(param, "FROM_SCOPE_OPER_KEY");
			if ( !StringUtils.isEmpty(StringUtils.substring(param[1], 14)) ) {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
			} else {
				operationKey = NumberUtils.INTEGER_ZERO;
			}
			if (StringUtils.isNotEmpty(scopeOperKeyStr)) {
				operationKey = NumberUtils.createNumber(scopeOperKeyStr);
			}
		} else {
			String scopeOperKeyStr = compareTool.getParameterValue(param, "TO_SCOPE_OPER_KEY");
			if ( !StringUtils.isEmpty(StringUtils.substring(param[4], 12)) ) {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
			} else {
				operationKey = NumberUtils.INTEGER_ZERO;
			}
			if (StringUtils.isNotEmpty(scopeOperKeyStr)) {
				operationKey = NumberUtils.createNumber(scopeOperKeyStr);
			}
		}
		boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationKey);
		if ( !operationExists ) {
			text = "";
		} else {
			// The update number is looked up by key instead of being decoded from the parameters.
			// The description is built by the plan service with the HEADER_PLANNING text type.
			Number operationUpdateNumber = operationDao.selectOperationUpdateNumber(planId, planVersion, planRevision, planAlterations, operationKey.toString());

			text = plan.imbedOperationDescSN(planId, planVersion, planRevision, planAlterations, operationKey, operationUpdateNumber, editMode, "HEADER_PLANNING");
		}
		result.put("ALL_TEXT", text);
		result.put("INSTRUCTION_NAME", instructionName);
	}

    protected void compareOperationTextincludingsteps(String planId, Number planVersion, Number planRevision, Number planAlterations
            , String instructionName, String calledFrom, Map result, String[] param, boolean mroFlag, Map rec
            , String editMode, boolean nullBeginning) { 
        String text = "";
        String operNo;
        String stepNo;
        Number operationKey;
        if ( SoluminaUtils.stringEquals(calledFrom,"FROM_PLAN") ) {
            operNo = StringUtils.substring(param[0], 13);
            stepNo = StringUtils.substring(param[6], 13);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[1], 14)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                NumberUtils.createNumber(StringUtils.substring(param[2], 18));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                Number operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            stepNo = StringUtils.substring(param[9], 11);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[4], 12)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                NumberUtils.createNumber(StringUtils.substring(param[5], 16));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                Number operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        }
        // Existence is checked here by operation number, not by key.
        boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operNo);
        String documentType = (String) rec.get("DOC_TYPE");
        String planType = (String) rec.get("PLAN_TYPE");
        // Set the values used in step text assembly
        PackageLocalParams params = new PackageLocalParams("OPER_NO"
                ,planId, planVersion, planRevision, planAlterations, operNo, stepNo, editMode, (String) rec.get("PART_NO")
                ,(String) rec.get("PART_CHG"), (String) rec.get("ITEM_TYPE"), (String) rec.get("ITEM_SUBTYPE")
                ,(String) rec.get("PROGRAM"), (String) rec.get("PLND_WORK_LOC"), mroFlag, "HEADER", (String) rec.get("PLAN_NO")
                ,"COMPARE_PLAN");
        // Navigation level OPER_NO in these params makes getStepText include every step of the
        // operation.
        params.setCurrentNavLevelFieldName("");
        params.setDocType(documentType);
        params.setPlanType(planType);
        // Requires complete keys, an operation number and an existing operation; otherwise
        // ALL_TEXT is empty.
        if ( !nullBeginning && !StringUtils.isEmpty(operNo) && operationExists ) {
            StringBuffer assembleText = new StringBuffer();
            // Names without FOOTER get the header part: the HEADER block assembly followed by all
            // steps. Names without HEADER get the footer part: a plan-key marker and the FOOTER
            // block assembly. A name containing neither word gets both parts in sequence.
            if ( !StringUtils.contains(instructionName,"FOOTER") ) {
                Map headerAssembleText = assembleText( "OPER_NO", params.planId, params.planVersion, params.planRevision, params.planAlterations
                        , operNo, stepNo, params.getEditMode(), "HEADER", null, "COMPARE_PLAN" );
                String headerText = (String) headerAssembleText.get("TEXT");
                assembleText.append(headerText).append(getStepText(params, operNo));
            }
            if (!StringUtils.contains(instructionName,"HEADER")) {
                assembleText.append("<S=@REGULARTEXT>\n" + "<M=ScopeQueryValues(PLAN_NO="+params.getPlanNo() + "," + "PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion.toString() + "," + "PLAN_REVISION=" + planRevision.toString()+ "," + "PLAN_ALTERATIONS=" + planAlterations.toString()+ "," + "OPER_NO=" + wrapUtils.wrapValue(operNo)+ "," + "STEP_NO=" + wrapUtils.wrapValue(stepNo)+ "," + "OPER_KEY=" + operationKey.toString() + ","+ "STEP_KEY=" + "" + ")>" + "\n");
                Map footerAssembleText = assembleText( "OPER_NO", params.planId, params.planVersion, params.planRevision, params.planAlterations
                        , operNo, stepNo, params.getEditMode(), "FOOTER", null, "COMPARE_PLAN" );
                String footerText = (String) footerAssembleText.get("TEXT");
                assembleText.append(footerText);
            }
            text = assembleText.toString();
        } else {
            text = "";
        }
        text = StringUtils.replace(text, "MF1_1000540", "MFI_B1532A4F61DB4A51939E9CF5A2235786");
        text = StringUtils.replace(text, "MF1_1000058", "MFI_FCCFAE6DF5B643398CD39C5E02C38170");
        result.put("ALL_TEXT", text);
        result.put("INSTRUCTION_NAME", instructionName);
    }

	@SuppressWarnings("unchecked")
	protected void compareOperationImageList(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations,String parameters, 
			String instructionName,String calledFrom,Map result,String[] param) {

		Number operationKey;
		StringBuffer text = new StringBuffer();
		
		Number tempStepKey;
		Number tempPlanUpdtNo;
		Number tempStepUpdtNo;
		boolean isOperation = false ;
		boolean itemExists;
		boolean isImageUDVInPlanHeader = false;
		boolean isImageUDVInStep;
		boolean isImageUDVInOper;
		String tableName1 ="";
		String tableName2 ="";
		String fromStepNo = "";
		String toStepNo = "";
		
		// All four operation and step number entries being empty means a plan-level comparison.
		// The output is the slides from the plan's planning text, plus the side's embed when both
		// selectHasPlanTextIllustration and isAnyImageAuthoredAsUdvInPlanHeader are true.
		if (StringUtils.isEmpty(StringUtils.substring(param[0],13))
				&& StringUtils.isEmpty(StringUtils.substring(param[3], 11))
				&& StringUtils.isEmpty(StringUtils.substring(param[6], 13))
				&& StringUtils.isEmpty(StringUtils.substring(param[9], 11))) {// no Operation no Step
			
			if(SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")){

				// On this path the plan update number comes from index 12 after 18 characters on
				// the from side, and from index 13 after 16 on the to side.
				tempPlanUpdtNo =  NumberUtils.createNumber(StringUtils.substring(param[12],18));

				itemExists = compareToolDao.selectHasPlanTextIllustration(planId,
						tempPlanUpdtNo);

				String textType="PLANNING";				
				List<Map<String, Object>> planTextList = planDao.selectPlanText(
						planId,tempPlanUpdtNo);	

				// Keeps the PLANNING row with non-empty text under the key TEXT. Collectors.toMap
				// throws IllegalStateException if more than one row passes the filter, and when no
				// row passes, planText is null.
				Map<String, Object> planTextMap = planTextList.stream().filter(
						m -> StringUtils.equals((String) m.get("TEXT_TYPE"),
								textType)
						&& !StringUtils.isEmpty((String) m.get("TEXT")))
						.collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));

				String planText =	(String) planTextMap.get("TEXT");
				// Slides found in the text are appended before any embed.
				List<String> slides = SoluminaUtils.findSlides(planText);
				slides.forEach( slide -> text.append(slide) );

				isImageUDVInPlanHeader =  planDao
						.isAnyImageAuthoredAsUdvInPlanHeader(
								planId,tempPlanUpdtNo);

				if (itemExists && isImageUDVInPlanHeader) {

					text.append(
							"<IMG \"MFI_37030D27F6D545998F5F03F5EBAD269D(PARAMS=" + parameters
							+ ").@UDV\">");

				} else {
					text.append("");
				}

			}
			else				{
				 
				tempPlanUpdtNo =  NumberUtils.createNumber(StringUtils.substring(param[13],16));

				itemExists = compareToolDao.selectHasPlanTextIllustration(planId,
						tempPlanUpdtNo);

				String textType="PLANNING";				
				List<Map<String, Object>> planTextList = planDao.selectPlanText(
						planId,tempPlanUpdtNo);	

				Map<String, Object> planTextMap = planTextList.stream().filter(
						m -> StringUtils.equals((String) m.get("TEXT_TYPE"),
								textType)
						&& !StringUtils.isEmpty((String) m.get("TEXT")))
						.collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));

				String planText =	(String) planTextMap.get("TEXT");
				List<String> slides = SoluminaUtils.findSlides(planText);
				slides.forEach( slide -> text.append(slide) );

				isImageUDVInPlanHeader =  planDao
						.isAnyImageAuthoredAsUdvInPlanHeader(
								planId,tempPlanUpdtNo);

				if (itemExists && isImageUDVInPlanHeader) {

					text.append(
							"<IMG \"MFI_6AC197E2B03D4A21A09463619134581A(PARAMS=" + parameters
							+ ").@UDV\">");

				} else {
					text.append("");
				}

			}  
			
			

		}else {//have operation
			if(SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")){

			// Operation key for the from side, zero when the entry is empty.
			if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[1],14));
			}else{
				operationKey = NumberUtils.INTEGER_ZERO;
			}
			
			} else{
				if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
					operationKey =NumberUtils.createNumber(StringUtils.substring(param[4], 12));
				}else{
					operationKey = NumberUtils.INTEGER_ZERO;
				}
			}
			
			boolean operationExists = operationDao.selectOperationExists(
					planId,planVersion, planRevision,
					planAlterations,operationKey);
			
			if (!operationExists) {
				text.append(
						"");
			}				
			else {
				if(SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")){
					tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7],14));
					tempStepUpdtNo = NumberUtils.createNumber(StringUtils.substring(param[8], 18));
					
					isOperation = false;
					String textType = StringUtils.substring(param[12], 10);
					tableName1 = "SFPL_STEP_MM_OBJECTS";
					tableName2 = "";

					fromStepNo = StringUtils.substring(param[6], 13);
					toStepNo = StringUtils.substring(param[9], 11);

					// The marker is written for every existing operation, before the step or
					// operation level is decided.
					text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(PLAN_ID=" + planId
							+ "," + "PLAN_VERSION=" + planVersion + "," + "PLAN_REVISION="
							+ planRevision + "," + "PLAN_ALTERATIONS=" + planAlterations
							+ "," + "OPER_KEY=" + operationKey + "," + "STEP_KEY="
							+ tempStepKey + "," + "STEP_UPDT_NO=" + tempStepUpdtNo + ")>");
					text.append("</S>\n");

					// Step text and the step table are used when neither side's step number is
					// three dots; otherwise operation text and the operation table are used. The
					// from side takes its operation update number from index 2.
					if (!SoluminaUtils.stringEquals(fromStepNo, "...")
							&& !SoluminaUtils.stringEquals(toStepNo, "...")) {
						isOperation = false;

						tableName2 = "SFFND_HTREF_STEP_TEXT";

						//get step text
						List<Map<String, Object>> stepTextList = stepDao.selectStepText(planId, operationKey, tempStepKey, tempStepUpdtNo);

						Map<String, Object> stepTextMap = stepTextList.stream().filter(m -> StringUtils.equals((String) m.get("TEXT_TYPE"), textType) && !StringUtils.isEmpty((String) m.get("TEXT"))).
								collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));

						String stepText =	(String) stepTextMap.get("TEXT");
						List<String> slides = SoluminaUtils.findSlides(stepText);
						slides.forEach( slide -> text.append(slide) );

						itemExists = operationDao.selectHasStepDC(planId, operationKey,
								tempStepKey,tempStepUpdtNo,tableName1,tableName2,
								textType,isOperation);

						isImageUDVInStep = operationDao
								.isAnyImageAuthoredAsUdv(planId,
										operationKey, tempStepKey,
										tempStepUpdtNo,
										tableName2);
						
						// The embed needs both stored multimedia rows and at least one image
						// authored as a UDV. The step and operation levels share the same
						// from-side embed.
						if (itemExists && isImageUDVInStep) {

							text.append(
									"<IMG \"MFI_F91C9C242F2F4CD3A19CE04E2AAAB7A7(PARAMS=" + parameters
									+ ").@UDV\">");

						} else {
							text.append("");
						}

					}else{
						isOperation = true;
						tableName2 = "SFFND_HTREF_OPER_TEXT";
						Number tempOperUpdtNo =  NumberUtils.createNumber(StringUtils.substring(param[2], 18));
						//get oper text
						List<Map<String, Object>> operTextList = operationDao.selectOperationText(planId, operationKey, tempOperUpdtNo);

						Map<String, Object> operTextMap = operTextList.stream().filter(m -> StringUtils.equals((String) m.get("TEXT_TYPE"), textType) && !StringUtils.isEmpty((String) m.get("TEXT"))).
								collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));

						String operText =	(String) operTextMap.get("TEXT");
						List<String> slides = SoluminaUtils.findSlides(operText);
						slides.forEach( slide -> text.append(slide) );
						
						itemExists = operationDao.selectHasStepDC(planId, operationKey,
								tempStepKey,tempStepUpdtNo,tableName1,tableName2,
								textType,isOperation);
						
						isImageUDVInOper = operationDao
								.isAnyImageAuthoredAsUdv(planId,
										operationKey, tempStepKey,
										tempStepUpdtNo,
										tableName2);
						
						if (itemExists && isImageUDVInOper) {

							text.append(
									"<IMG \"MFI_F91C9C242F2F4CD3A19CE04E2AAAB7A7(PARAMS=" + parameters
									+ ").@UDV\">");

						} else {
							text.append("");
						}

					}

				}//end of from plan
				else{
					tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10],12));
					tempStepUpdtNo = NumberUtils.createNumber(StringUtils.substring(param[11], 16));

					isOperation = false;
					String textType = StringUtils.substring(param[12], 10);
					tableName1 = "SFPL_STEP_MM_OBJECTS";
					tableName2 = "";

					fromStepNo = StringUtils.substring(param[6], 13);
					toStepNo = StringUtils.substring(param[9], 11);

					// To-side variant: TO_ prefixed marker keys, step key and update number from
					// indexes 10 and 11, and the operation update number from index 5.
					text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(TO_PLAN_ID=" + planId
							+ "," + "TO_PLAN_VERSION=" + planVersion + "," + "TO_PLAN_REVISION="
							+ planRevision + "," + "TO_PLAN_ALTERATIONS=" + planAlterations
							+ "," + "TO_OPER_KEY=" + operationKey + "," + "TO_STEP_KEY="
							+ tempStepKey + "," + "TO_STEP_UPDT_NO=" + tempStepUpdtNo + ")>");
					text.append("</S>\n");

					if (!SoluminaUtils.stringEquals(fromStepNo, "...")
							&& !SoluminaUtils.stringEquals(toStepNo, "...")) {
						isOperation = false;

						tableName2 = "SFFND_HTREF_STEP_TEXT";

						//get step text
						List<Map<String, Object>> stepTextList = stepDao.selectStepText(planId, operationKey, tempStepKey, tempStepUpdtNo);

						Map<String, Object> stepTextMap = stepTextList.stream().filter(m -> StringUtils.equals((String) m.get("TEXT_TYPE"), textType) && !StringUtils.isEmpty((String) m.get("TEXT"))).
								collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));

						String stepText =	(String) stepTextMap.get("TEXT");
						List<String> slides = SoluminaUtils.findSlides(stepText);
						slides.forEach( slide -> text.append(slide) );

						itemExists = operationDao.selectHasStepDC(planId, operationKey,
								tempStepKey,tempStepUpdtNo,tableName1,tableName2,
								textType,isOperation);

						isImageUDVInStep = operationDao
								.isAnyImageAuthoredAsUdv(planId,
										operationKey, tempStepKey,
										tempStepUpdtNo,
										tableName2);
						
						if (itemExists && isImageUDVInStep) {

							text.append(
									"<IMG \"MFI_F9CC1543F32F4C73A3D7C86DE22A109B(PARAMS=" + parameters
									+ ").@UDV\">");

						} else {
							text.append("");
						}

					}else{
						isOperation = true;
						tableName2 = "SFFND_HTREF_OPER_TEXT";
						Number tempOperUpdtNo =  NumberUtils.createNumber(StringUtils.substring(param[5], 16));
						//get oper text
						List<Map<String, Object>> operTextList = operationDao.selectOperationText(planId, operationKey, tempOperUpdtNo);

						Map<String, Object> operTextMap = operTextList.stream().filter(m -> StringUtils.equals((String) m.get("TEXT_TYPE"), textType) && !StringUtils.isEmpty((String) m.get("TEXT"))).
								collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));

						String operText =	(String) operTextMap.get("TEXT");
						List<String> slides = SoluminaUtils.findSlides(operText);
						slides.forEach( slide -> text.append(slide) );

						itemExists = operationDao.selectHasStepDC(planId, operationKey,
								tempStepKey,tempStepUpdtNo,tableName1,tableName2,
								textType,isOperation);

						isImageUDVInOper = operationDao
								.isAnyImageAuthoredAsUdv(planId,
										operationKey, tempStepKey,
										tempStepUpdtNo,
										tableName2);
						
						if (itemExists && isImageUDVInOper) {

							text.append(
									"<IMG \"MFI_F9CC1543F32F4C73A3D7C86DE22A109B(PARAMS=" + parameters
									+ ").@UDV\">");

						} else {
							text.append("");
						}

					}

				}//end of to plan
				
			}
			
		}
		
		result.put("ALL_TEXT", text.toString());
		result.put("INSTRUCTION_NAME", instructionName);

	}

  protected void compareStandardText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String parameters, String instructionName, String calledFrom,
          Number operationKey, Number stepKey, String operNo, String stepNo, Map result, String[] param, String planNo) {
    String preText;
    StringBuffer standardText = new StringBuffer();
    String calledFromForStdText = null;
    // Empty parameters mean plan header text. Every text object URL row of the plan header becomes
    // one embedding line inside a read-only plan block.
    if (StringUtils.isEmpty(parameters)) {
      List planHeaderStdText = compareToolDao.selectPlanHeaderTextObjectsURL(planId, planUpdateNumber, "PLANNING");
      ListIterator planHeaderStdTextIterator = planHeaderStdText.listIterator();
      preText = "<S=@REGULARTEXT>\n"
              + "<M=ScopeQueryValues(PLAN_NO=" + planNo + ","
              + "PLAN_ID=" + planId + ","
              + "PLAN_VERSION=" + planVersion + ","
              + "PLAN_REVISION=" + planRevision + ","
              + "PLAN_ALTERATIONS=" + planAlterations + ","
              + "OPER_NO=" + wrapUtils.wrapValue(operNo) + ","
              + "STEP_NO=" + wrapUtils.wrapValue(stepNo) + ","
              + "OPER_KEY=" + assemble.emptyIfNull(operationKey) + ","
              + "STEP_KEY=" + assemble.emptyIfNull(stepKey) + ")>" + "\n";
      standardText.append(preText + "<S=@REGULARTEXT>")
              .append("\n")
              .append("<B=PlanTextRO(@READONLY=1)>").append("\n");
      calledFromForStdText = "COMPARE_PLAN";
      while (planHeaderStdTextIterator.hasNext()) {
        Map row = (Map) planHeaderStdTextIterator.next();
        // Each row becomes one UT embedding built from URL_PREFIX with URL_PARAMS in parentheses,
        // on its own line. The expansions at the end resolve these lines.
        standardText.append("<UT=\"")
                .append((String) row.get("URL_PREFIX"))
                .append("(").append((String) row.get("URL_PARAMS")).append(")")
                .append("\">")
                .append("\n");
      }
    } else {
      String fromStepNo = StringUtils.substring(param[6], 13);
      String toStepNo = StringUtils.substring(param[9], 11);
      String textType = StringUtils.substring(param[12], 10);
      // Three dots on either side means operation text. stepNo is then set to that side's step
      // number for the marker.
      if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
        //Operation text
        Number operationUpdateNumber;
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
          if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
            operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[2], 18));
          } else {
            operationKey = NumberUtils.INTEGER_ZERO;
            operationUpdateNumber = NumberUtils.INTEGER_ZERO;
          }
          stepNo = fromStepNo;
        } else {
          if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
            operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[5], 16));
          } else {
            operationKey = NumberUtils.INTEGER_ZERO;
            operationUpdateNumber = NumberUtils.INTEGER_ZERO;
          }
          stepNo = toStepNo;
        }
        // Operation URL rows use the decoded key and update number and the text type from index
        // 12.
        List operationStandardText = compareToolDao.selectOperationTextObjectsURL(planId, operationKey, operationUpdateNumber, textType);
        ListIterator operationStandardTextIterator = operationStandardText.listIterator();
        preText = "<S=@REGULARTEXT>\n"
                + "<M=ScopeQueryValues(PLAN_NO=" + planNo + ","
                + "PLAN_ID=" + planId + ","
                + "PLAN_VERSION=" + planVersion + ","
                + "PLAN_REVISION=" + planRevision + ","
                + "PLAN_ALTERATIONS=" + planAlterations + ","
                + "OPER_NO=" + wrapUtils.wrapValue(operNo) + ","
                + "STEP_NO=" + wrapUtils.wrapValue(stepNo) + ","
                + "OPER_KEY=" + assemble.emptyIfNull(operationKey) + ","
                + "STEP_KEY=" + assemble.emptyIfNull(stepKey) + ")>" + "\n";
        standardText.append(preText + "<S=@REGULARTEXT>").append("\n").append("<B=PlanOperTextRO(@READONLY=1)>").append("\n");
        calledFromForStdText = "COMPARE_PLANOPER";
        while (operationStandardTextIterator.hasNext()) {
          Map row = (Map) operationStandardTextIterator.next();
          standardText.append("<UT=\"")
                  .append((String) row.get("URL_PREFIX"))
                  .append("(").append((String) row.get("URL_PARAMS")).append(")")
                  .append("\">")
                  .append("\n");
        }
      } //Step text
      else {
        // Step path: the operation key, step key and step update number are decoded per side and
        // are all zero when the operation key entry is empty.
        Number stepUpdateNumber;
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
          if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
            operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            stepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
            stepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[8], 18));
          } else {
            operationKey = NumberUtils.INTEGER_ZERO;
            stepKey = NumberUtils.INTEGER_ZERO;
            stepUpdateNumber = NumberUtils.INTEGER_ZERO;
          }
        } else {
          if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
            operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            stepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
            stepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[11], 16));
          } else {
            operationKey = NumberUtils.INTEGER_ZERO;
            stepKey = NumberUtils.INTEGER_ZERO;
            stepUpdateNumber = NumberUtils.INTEGER_ZERO;
          }
        }
        List stepStandardText = compareToolDao.selectStepTextObjectsURL(planId, operationKey, stepKey, stepUpdateNumber, textType);
        ListIterator stepStandardTextIterator = stepStandardText.listIterator();
        preText = "<S=@REGULARTEXT>\n"
                + "<M=ScopeQueryValues(PLAN_NO=" + planNo + ","
                + "PLAN_ID=" + planId + ","
                + "PLAN_VERSION=" + planVersion + ","
                + "PLAN_REVISION=" + planRevision + ","
                + "PLAN_ALTERATIONS=" + planAlterations + ","
                + "OPER_NO=" + wrapUtils.wrapValue(operNo) + ","
                + "STEP_NO=" + wrapUtils.wrapValue(stepNo) + ","
                + "OPER_KEY=" + assemble.emptyIfNull(operationKey) + ","
                + "STEP_KEY=" + assemble.emptyIfNull(stepKey) + ")>" + "\n";
        standardText.append(preText + "<S=@REGULARTEXT>").append("\n").append("<B=PlanStepTextRO(@READONLY=1)>").append("\n");
        calledFromForStdText = "COMPARE_PLANStep";

        while (stepStandardTextIterator.hasNext()) {
          Map row = (Map) stepStandardTextIterator.next();
          standardText.append("<UT=\"")
                  .append((String) row.get("URL_PREFIX"))
                  .append("(").append((String) row.get("URL_PARAMS")).append(")")
                  .append("\">")
                  .append("\n");
        }
      }
    }
    // Closes the block and span on all three paths, then expands standard text for the chosen
    // caller level before resolving text objects.
    standardText.append("</B></S>");
    String stdText = standardText.toString();
    stdText = replaceAllStandardText(stdText, calledFromForStdText);
    stdText = assemble.replaceAllTextObjects(stdText, null, false);
    result.put("ALL_TEXT", stdText);
    result.put("INSTRUCTION_NAME", instructionName);
  }

  public String planCheckValidMode(String validToolMode, String planId, Number planVersion, Number planRevision, Number planAlterations) {
    // ViewModes and EditModes are compared upper-cased, so any casing of either name works. View
    // mode returns VIEW, edit mode returns the comma list of allowed modes, and anything else
    // returns an empty string.
    StringBuffer retVal = new StringBuffer();
    if (SoluminaUtils.stringEquals(StringUtils.upperCase(validToolMode), StringUtils.upperCase("ViewModes"))) {
      retVal.append("VIEW");
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(validToolMode), StringUtils.upperCase("EditModes"))) {
      iterateValidModes(planId, planVersion, planRevision, planAlterations, retVal);
    }
    return retVal.toString();
  }

  protected void iterateValidModes(String planId, Number planVersion, Number planRevision, Number planAlterations, StringBuffer retVal) {
    // Without a revision status row the buffer stays unchanged.
    Map revStatusRec = assembleTextDao.selectRevisionStatus(planId, planVersion, planRevision, planAlterations);
    if (revStatusRec != null) {
      String revStatus = (String) revStatusRec.get("REV_STATUS");
      String documentType = (String) revStatusRec.get("DOC_TYPE");
      String planType = (String) revStatusRec.get("PLAN_TYPE");
      String workFlow = (String) revStatusRec.get("WORK_FLOW");
      List validModesList = planDao.selectValidModes(revStatus, documentType, planType, workFlow);
      ListIterator validModesIterator = validModesList.listIterator();
      // The index and the iterator advance together; for example, rows with modes A and B give
      // A,B, with a comma only between entries.
      for (int i = 0; i < validModesList.size(); i++) {
        if (i != 0) {
          retVal.append(",");
        }
        retVal.append(((Map) validModesIterator.next()).get("EDIT_MODE"));
      }
    }
  }

  public String blockRevStatusChk(String blockId, String status, String planId, Number planVersion, Number planRevision, Number planAlterations) {
    return planOfd.blockRevStatusChk(blockId, status, planId, planVersion, planRevision, planAlterations);
  }

  /**
   * Builds a map holding the key values of the plan.
   */
  private Map getPlanKeyRecord(String planId, Number planVersion, Number planRevision, Number planAlterations) {
    // Numbers go through doubleValue into BigDecimal, so 3 becomes 3.0; a null key throws
    // NullPointerException.
    HashMap result = new HashMap(4);
    result.put("PLAN_ID", planId);
    result.put("PLAN_VERSION", BigDecimal.valueOf(planVersion.doubleValue()));
    result.put("PLAN_REVISION", BigDecimal.valueOf(planRevision.doubleValue()));
    result.put("PLAN_ALTERATIONS", BigDecimal.valueOf(planAlterations.doubleValue()));
    return result;
  }

  public List getAssembleStepText(String planId, Number planVersion, Number planRevision, String operationNumber, String stepNumber, String navigationLevel, String toolState) {
    return null;
  }

  public List runAssembleStepText(String currentNavLevelFieldName, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo, String editMode) {
    return runAssembleStepText(currentNavLevelFieldName, planId, planVersion, planRevision, planAlterations, operNo, stepNo, editMode, null);
  }

  public List runAssembleStepText(String currentNavLevelFieldName, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo, String editMode, String calledFrom) {
    List result = new ArrayList();
    boolean mroFlag = false;
    String planMroFlag = planOfd.isPlanMro(planId, planVersion, planRevision, planAlterations);
    if (SoluminaUtils.stringEquals(planMroFlag, "Y")) {
      mroFlag = true;
    }
    Map rec = assembleTextDao.selectFromPlanView(planId, planVersion, planRevision, planAlterations);
    editMode = StringUtils.upperCase(editMode);
    String documentType = (String) rec.get("DOC_TYPE");
    String planType = (String) rec.get("PLAN_TYPE");
    String securityGroup = (String) rec.get("SECURITY_GROUP");
    PackageLocalParams params = new PackageLocalParams(currentNavLevelFieldName,
            planId,
            planVersion,
            planRevision,
            planAlterations,
            operNo,
            stepNo,
            editMode,
            (String) rec.get("PART_NO"),
            (String) rec.get("PART_CHG"),
            (String) rec.get("ITEM_TYPE"),
            (String) rec.get("ITEM_SUBTYPE"),
            (String) rec.get("PROGRAM"),
            (String) rec.get("PLND_WORK_LOC"),
            mroFlag, null, (String) rec.get("PLAN_NO"), calledFrom);

    params.setCurrentNavLevelFieldName(currentNavLevelFieldName);
    params.setDocType(documentType);
    params.setPlanType(planType);
    // An empty map makes assignValuesForStandardOperation reselect the operation view and copy the
    // navigated values into the scope fields. It may also switch params to a standard operation's
    // plan and operation, which the step query below then uses.
    assignValuesForStandardOperation(params, new HashMap());
    // Outside step-level navigation an empty step filter fetches every step of the operation; at
    // step level only the given step is fetched.
    boolean getAllStep = !SoluminaUtils.stringEquals(currentNavLevelFieldName, "STEP_NO");
    for (Iterator iter = assembleTextDao.selectStepsOfOper(params.getPlanId(), params.getPlanVersion(), params.getPlanRevision(), params.getPlanAlterations(), params.getOperNo(), getAllStep ? "" : stepNo).iterator(); iter.hasNext();) {
      Map stepViewRec = (Map) iter.next();
      String viewOperNo = (String) stepViewRec.get("OPER_NO");
      String viewStepNo = (String) stepViewRec.get("STEP_NO");
      // Each result row carries the params plan keys, which after the switch may be the standard
      // operation's, plus the row's own operation and step numbers.
      Map resRec = getPlanKeyRecord(params.getPlanId(), params.getPlanVersion(), params.getPlanRevision(), params.getPlanAlterations());
      resRec.put("OPER_NO", viewOperNo);
      resRec.put("STEP_NO", viewStepNo);
      // The scope step number is set for each step before the nested call, which copies it into
      // its own params.
      params.setScopeStepNo(viewStepNo);
      // Passing params as the calling step makes the nested call read attributes from the scope
      // plan and carry the scope values over.
      Map assembleText = this.assembleText("STEP_NO", params.getPlanId(), params.getPlanVersion(), params.getPlanRevision(), params.getPlanAlterations(), viewOperNo, viewStepNo, editMode, null,
              currentNavLevelFieldName, calledFrom, params);
      String text = (String) assembleText.get("TEXT");
      resRec.put("ALL_TEXT", text);
      result.add(resRec);
    }
    return result;
  }

  protected String getStepText(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String textType) {
    return assembleTextDao.selectStepAsmText(planId, operKey, stepKey, stepUpdtNo, textType);
  }

  /**
   * Assembles the plan text for the values held in the given params.
   */
  private Map runAssemblePlanText(PackageLocalParams params) {
    // Passes the navigation level as the first argument, which the public variant does not read.
    return runAssemblePlanText(params.navigationLevel, params.planId, params.planVersion, params.planRevision, params.getEditMode());
  }

  public Map runAssemblePlanText(String currentNavLevelFieldName, String planId, Number planVersion, Number planRevision, String editMode) {
    // Alterations are fixed at zero for both the key record and the assembly.
    Number planAlterations = new Integer(0);
    Map result = getPlanKeyRecord(planId, planVersion, planRevision, planAlterations);
    Map assembleText = this.assembleText("PART_NO", planId, planVersion, planRevision, planAlterations, StringUtils.EMPTY, StringUtils.EMPTY, editMode, null, null);
    String text = (String) assembleText.get("TEXT");
    String securityGroup = (String) assembleText.get("SECURITY_GROUP");

    result.put("ALL_TEXT", text);
    result.put("SECURITY_GROUP", securityGroup);
    return result;
  }

  public List runAssembleOperText(String currentNavLevelFieldName, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String editMode, String blockType) {
    return new ArrayList();
  }

  public List runAssembleOperText(String currentNavLevelFieldName, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String editMode) {
    return null;
  }

  public String imbedPlanDesc(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdtNo, String editMode, String calledFrom,
          String instructionBandsExpanded) {
    StringBuffer retVal = new StringBuffer();
    // Plan title markup for the plan update number; an empty view row yields an empty string.
    Map planViewRec = planDao.selectFromPlanView(planId, planVersion, planRevision, planAlterations, planUpdtNo);
    if (!planViewRec.isEmpty()) {
      String planTitle = (String) planViewRec.get("PLAN_TITLE");
      // Compare callers get a title span with a side-notes link glyph and a divider. Other callers
      // get a collapsible LabelPlanTitleId section whose @Visible follows
      // instructionBandsExpanded.
      if (StringUtils.contains(calledFrom, "COMPARE_")) {
        retVal.append("<S=@PLANTITLETEXT>")
        .append("<UT=\"LINKINVOKE(SIDENOTES(PlanInfoSel(PLAN_ID=" + planId)
                .append(",PLAN_UPDT_NO=" + planUpdtNo)
                .append(",PLAN_VERSION=" + planVersion)
                .append(",PLAN_REVISION=" + planRevision)
                .append(",PLAN_ALTERATIONS=" + planAlterations).append("),@GlyphName=LabelPlanTitleCT,@Transparent=False))\">    ")
        .append(StringUtils.defaultIfEmpty(planTitle, "") + "</S>")
                .append("\n")
                .append("<SHAPE=divider(color=$997050,height=2,width=956)>");
      } else {
        retVal.append("<UT=\"Collapse(Section(@Id=LabelPlanTitleId,@GlyphName=LabelPlanTitle,PLAN_TITLE=" + wrapUtils.wrapValue(planTitle) + ",@Transparent=False))\">");
        retVal.append("<UT=\"LINKINVOKE(SIDENOTES(PlanInfoSel(PLAN_ID=" + planId)
                .append(",PLAN_UPDT_NO=" + planUpdtNo)
                .append(",PLAN_VERSION=" + planVersion)
                .append(",PLAN_REVISION=" + planRevision)
                .append(",PLAN_ALTERATIONS=" + planAlterations).append("),@GlyphName=RightLink,@Transparent=False))\">")
        .append("<IMG \"@GlyphName=TestRight,Transparent=False\">")
        .append("\n")
                .append("<SECTION=LabelPlanTitleId(@Visible=" + instructionBandsExpanded + ")>");
      }
      String revLockState = (String) planViewRec.get("REV_LOCK_STATE");
      String revLockedBy = (String) planViewRec.get("REV_LOCKED_BY");
      // The lock state line is added only when a lock state is set.
      if (StringUtils.isNotEmpty(revLockState)) {
        retVal.append("\n");
        retVal.append("<S=@PLANTITLETEXT>Plan Lock State: " + revLockState + "Locked By:" + revLockedBy + "</S>");
      }
      // A closing span tag is appended in both layouts.
      retVal.append("</S>");
    }
    return retVal.toString();
  }

  protected String replaceStandardText(String text, String objectId, String textValue) {
    // The value is hex-encoded with the platform default charset, so it cannot contain characters
    // that would end the embedding early; for example, Hi becomes 4869. A null or empty value
    // inserts an empty @TEXT=, which still counts as resolved in the caller's loop.
    if (!StringUtils.isEmpty(textValue)) {
      textValue = new String(Hex.encodeHex(textValue.getBytes()));
    } else {
      textValue = "";
    }
    text = StringUtils.defaultString(text);
    int start;
    // The search starts after the last @TEXT=, so embeddings that are already resolved are
    // skipped, in the same way as in getNextStandardTextObjectId.
    int lastIndexOfText = text.lastIndexOf("@TEXT=");
    start = StringUtils.indexOf(text, "<UT=\"Embed(StdTextGetStdText(OBJECT_ID=" + objectId);
    if (lastIndexOfText != -1) {
      start = StringUtils.indexOf(text, "<UT=\"Embed(StdTextGetStdText(OBJECT_ID=" + objectId, lastIndexOfText);
    }
    // The attribute goes just before the first closing sequence after the embedding start. For
    // example, OBJECT_ID=X,A=1 followed by the closing brackets gains ,@TEXT=4869 just before
    // them.
    int end = StringUtils.indexOf(text, "))\">", start);
    if (logger.isDebugEnabled()) {
      logger.debug("object id  " + objectId);
      logger.debug("Text " + text);
      logger.debug(" standard text replacement start " + start + "   End " + end);
    }
    // Nothing changes when either the embedding or its closing sequence is missing.
    if (start > -1 && end > -1) {
      text = StringUtils.substring(text, 0, end) + ",@TEXT=" + textValue + StringUtils.substring(text, end, text.length());
    }
    return text;
  }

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
		// An empty text type has no HEADER prefix, so the operation title is replaced by a space.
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

		// The MRO flag string is passed through to the label helper.
		String mroFlag = this.planOfd.isPlanMro(planId, planVersion, planRevision, planAlterations);

		// An empty description row yields an empty string, and replaceHeaderFooterText then has no
		// placeholder to replace.
		Map operDescExtRec = planDao.selectOperationDescExt(planId, planVersion, planRevision, planAlterations, operKey);
		if (!operDescExtRec.isEmpty()) {
			String opt = (String) operDescExtRec.get("OPER_OPT_FLAG");
			String stdOperObjId = (String) operDescExtRec.get("STDOPER_OBJECT_ID");
			String operNo_BV = (String) operDescExtRec.get("OPER_NO");
			String operTitle = null;
			// textType must be non-null. Header text types show the operation title, or a space
			// when it is empty; all other types show a space.
			if (textType.startsWith("HEADER")) {
				operTitle = (String) operDescExtRec.get("OPER_TITLE");
				operTitle = StringUtils.defaultIfEmpty(operTitle, " ");
			} else {
				operTitle = " ";
			}

			// insert 'optional' keyword

			if (SoluminaUtils.stringEquals(opt, "Y")) {
				// Optional operations get a suffix, which only the compare header line in an edit
				// mode shows.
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
			// Closes the label span and opens an OPERHDRTEXT span, with a line feed between them
			// only for header text types; the caller's later markup sits inside this span.
			retVal.append("</S>" + (textType.startsWith("HEADER") ? "\n" : "") + "<S=@OPERHDRTEXT>");
		}
		return retVal.toString();
	}

	private StringBuffer insertHeaderLabelAndInfoButtons(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number operUpdtNo, String editMode,
			String textType, StringBuffer retVal, String mroFlag, String opt, String operNo_BV, String operTitle, String calledFrom) {
		// The placeholder is written when the plan's mode status for the edit mode is false, or
		// when it is true and the mode is an edit mode. When it is true in a view mode nothing is
		// written, so the header replacement finds no placeholder. Only compare callers in an edit
		// mode with a header type also get the operation number, title and optional suffix.
		if (planDao.selectExistModeStatus(planId, planVersion, planRevision, planAlterations, editMode)) {
			if(StringUtils.contains(editMode, StringUtils.upperCase("EditModes")) && textType.startsWith("HEADER")){
				retVal.append("<S=@OPERIDTEXT>");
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
		// Compare callers get a divider after the label.
		if (StringUtils.contains(calledFrom, "COMPARE_PLAN")) {
			retVal.append("<SHAPE=divider(color=$997050,height=2,width=956)>");
		}
		return retVal;
	}

	private Map wrapAssembleText(AssembleTextImpl.PackageLocalParams params, String txt) {
		// Plan key record plus ALL_TEXT, the shape shared by every row of runAssembleText.
		Map rec = this.getPlanKeyRecord(params.planId, params.planVersion, params.planRevision, params.planAlterations);
		rec.put("ALL_TEXT", txt);
		return rec;
	}

	public List runAssembleText(String navigationLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo, String editMode) {
		// These params carry no plan attributes, MRO flag or caller context; the constructor still
		// stores the edit mode on the user context.
		AssembleTextImpl.PackageLocalParams params = new AssembleTextImpl.PackageLocalParams(navigationLevel, planId, planVersion, planRevision, planAlterations, operNo, stepNo, editMode, null,
				null, null, null, null, null, false, null, null, null);

		List result = new ArrayList();
		// The first row is always the plan text.
		result.add(this.runAssemblePlanText(params));
		// At step level a real step adds its step text. HEADER or FOOTER as the step number
		// instead adds the operation block of that type, with the step number passed as the block
		// type. Every other level adds the operations with their steps.
		if ((null != stepNo) && StringUtils.equalsIgnoreCase(navigationLevel, "STEP_NO")) {
			if (!StringUtils.equalsIgnoreCase(stepNo, "HEADER") && !StringUtils.equalsIgnoreCase(stepNo, "FOOTER")) {
				result.add(this.wrapAssembleText(params, this.getStepText(params)));
			} else {
				// params.getStepNo equals stepNo here, so HEADER or FOOTER also serves as the step
				// number inside assembleOper.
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
		// At plan level an empty filter selects all operations; otherwise only params.operNo is
		// selected.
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

		// Header block, then every step's text, then the footer block, with the header and footer
		// assembled with three dots as the step number.
		Map headerAssembleText = this.assembleText("OPER_NO", params.planId, params.planVersion, params.planRevision, params.planAlterations, viewOperNo, "...", params.getEditMode(),
				"HEADER", null, params.calledFrom);
		String headerText = (String) headerAssembleText.get("TEXT");

		Map footerAssembleText = this.assembleText("OPER_NO", params.planId, params.planVersion, params.planRevision, params.planAlterations, viewOperNo, "...", params.getEditMode(),
				"FOOTER", null, params.calledFrom);
		String footerText = (String) footerAssembleText.get("TEXT");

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

		// The plan update number is null when no row exists, and it is still passed to the object
		// query.
		List planUpdateNoRec = planDao.selectPlanUpdateNumberList(planId, planVersion, planRevision, planAlterations);
		if (!planUpdateNoRec.isEmpty()) {
			planUpdateNo = (Number) ((Map) planUpdateNoRec.get(0)).get("PLAN_UPDT_NO");
		}
		// The scope narrows with the navigation level. Plan objects are returned at PART_NO or
		// without an operation number, and operation objects at OPER_NO or for HEADER and FOOTER
		// steps. Step objects are returned only for a real step.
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
			// objectId is read before the blanking, so the hint lookup below still uses the
			// original id.
			boolean isSecurityGroupOk = SQLSecurityManager.getInstance().canAccess(securityGroup);
			// Objects in a group the user cannot access have their id and security group blanked;
			// the hint of their original id tells that the user is not authorized.
			if (!isSecurityGroupOk) {
				rec.put("OBJECT_ID", "");
				rec.put("SECURITY_GROUP", "");
			}

			// hint
			List hintList = slide.displaySlideHint(objectId, null, null, null, null, null, null, null, null, null);
			// The first hint row's entries are merged into the object row, overwriting keys with
			// the same name.
			if (!hintList.isEmpty()) {
				Map hintMap = (Map) hintList.get(0);
				rec.putAll(hintMap);
			}
		}
		// An empty result gets one row with every expected column set to null, in a fixed order,
		// so callers always receive at least one row with the full key set.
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
		// Concatenates the ALL_TEXT of every step row in order, treating null as empty.
		Iterator steps = this.runAssembleStepText(params.navigationLevel, params.planId, params.planVersion, params.planRevision, params.planAlterations, operNo, params.stepNo,
				params.getEditMode(), params.calledFrom).iterator();
		while (steps.hasNext()) {
			String txt = (String) ((Map) steps.next()).get("ALL_TEXT");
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
		// An empty description row leaves an empty standard operation id, the optional flag at N,
		// and an empty operation number and title.
		Map operDescExtRec = planDao.selectOperationDescExt(planId, planVersion, planRevision, planAlterations, operKey);
		String stdOperObjId = "";
		String headerFooter = "";
		String operNo = "";
		String operTitle = "";
		String operOptionalFlag = "N";

		if (!operDescExtRec.isEmpty()) {
			stdOperObjId = (String) operDescExtRec.get("STDOPER_OBJECT_ID");
			operNo = (String) operDescExtRec.get("OPER_NO");
			operTitle = (String) operDescExtRec.get("OPER_TITLE");
			operOptionalFlag = (String) operDescExtRec.get("OPER_OPT_FLAG");
		}
		
		String operOptionalTag = "";
		// Optional operations get the upper-cased, trimmed message text in parentheses.
		if(StringUtils.equalsIgnoreCase(operOptionalFlag, "Y")){
			operOptionalTag = "(" +this.message.buildMessage("", "MFI_898240AFF67D48A4874D102D45B09A9F").toUpperCase().trim() + ")";
		}
		// There are four header variants: plain or standard operation, each as a side-notes link
		// for compare callers or as a collapsible section otherwise.
		if(StringUtils.isEmpty(stdOperObjId)){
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
		// A FOOTER block discards the header just built and uses the footer label or the
		// collapsible footer section instead.
		if(StringUtils.equalsIgnoreCase(blockType, "FOOTER")){
			if(StringUtils.contains(calledFrom, "COMPARE_")) {
				headerFooter = "<IMG "+ "\"LabelOperationFooterCT,@Transparent=False\">";
			}else {
				headerFooter = assembleTextForOperationFooter(operKey, operNo, operTitle, instructionBandsExpanded);
			}
		}
		
		// Only the first placeholder is replaced; text without one comes back unchanged.
		return StringUtils.replaceOnce(text, " !@#$%^&*()_+ ", headerFooter);
	}

	protected String assembleTextForOperationFooter(Number operKey, String operNo, String operTitle, String instructionBandsExpanded) {
		// The section id is OperationFooterId plus the key; for example, key 12 gives
		// OperationFooterId12 in both the collapse control and the SECTION tag. The title is
		// prefixed with space, dash, space.
		String footerAssembleText = new StringBuilder().append("<UT=\"Collapse(Section(").append("@Id=OperationFooterId").append(operKey).append(",@GlyphName=LabelOperationFooter").append(",OPER_NO=")
				.append(this.wrapUtils.wrapValue(operNo)).append(",OPER_TITLE=").append(this.wrapUtils.wrapValue(operTitle == null ? "" : " - " + operTitle)).append(",").append("@Transparent=False))\">")
				.toString();

		footerAssembleText = new StringBuilder().append(footerAssembleText).append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n").append("<SECTION=OperationFooterId").append(operKey)
				.append("(").append("@Visible=").append(instructionBandsExpanded).append(")>").append("\n").toString();
		return footerAssembleText;
	}

	protected String assembleTextForStandardOperationHeader(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number operUpdtNo, String editMode, String textType,
			String operNo, String operTitle, String operOptionalTag, String instructionBandsExpanded) {
		// The section id is StdOperationHeaderId plus the key, shared by the control and the
		// SECTION tag. The side-notes link after it carries the keys, edit mode and text type.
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
		// Optional standard operations use the optional glyph.
		String glyphName = StringUtils.isEmpty(operOptionalTag) ? "LabelStdOperationHeaderCT" : "LabelStdOptionalOperationHeaderCT";
		return new StringBuilder().append("<UT=\"LINKINVOKE(SIDENOTES(PlanOperAdditionalSN(PLAN_ID=").append(planId).append(",PLAN_VERSION=").append(planVersion).append(",PLAN_REVISION=")
				.append(planRevision).append(",PLAN_ALTERATIONS=").append(planAlterations).append(",OPER_KEY=").append(operKey).append(",OPER_UPDT_NO=").append(operUpdtNo).append(",EDIT_MODE=").append(editMode)
				.append(",TEXT_TYPE=").append(textType).append("),@GlyphName=") .append(glyphName).append(",@Transparent=False))\">").toString();
	}

	protected String assembleTextForOperationHeader(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number operUpdtNo, String editMode, String textType,
			String operNo, String operTitle, String operOptionalTag, String instructionBandsExpanded) {
		// Uses the same StdOperationHeaderId prefix as the standard operation header. It differs
		// in its glyph and in an extra, empty STATUS attribute.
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

    /**
     * Builds the side note embedding used to display the additional user texts of a plan operation.
     * Parameters:
     * <ul>
     * <li>planId,planVersion,planRevision,planAlterations.
     * <li>operKey,operUpdtNo: the operation key and update number.
     * <li>editMode: the plan current editing mode.
     * <li>textType: type of text to be displayed.
     * <li>operOptionalTag: operation optional tag; when present the optional operation glyph is used.
     * </ul>
     * 
     * @return String The side note embedding to display the user texts.
     */
    protected String planSideNotesForOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number operUpdtNo, String editMode, String textType,
            String operOptionalTag) {
        // An empty optional tag selects the plain glyph; any other text selects the optional
        // glyph.
        String glyphName = StringUtils.isEmpty(operOptionalTag) ? "LabelOperationHeaderCT" : "LabelOptionalOperationHeaderCT";

        String headerAssembleText = "<UT=\"LINKINVOKE(" + "SIDENOTES(PlanOperAdditionalSN(" + "PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision
                + ",PLAN_ALTERATIONS=" + planAlterations + ",OPER_KEY=" + operKey + ",OPER_UPDT_NO=" + operUpdtNo + ",EDIT_MODE=" + editMode + ",TEXT_TYPE=" + textType + ")," + "@GlyphName="
                + glyphName + "," + "@Transparent=False))\">";

        return headerAssembleText;
    }

    /**
     * Retrieves the Object ID of the next Standard Text embedding in the given text.
     * 
     * <p>
     * When the text contains an @TEXT= token, the search for the Standard Text embedding starts at the last occurrence of that
     * token; otherwise it starts at the beginning of the text.
     * 
     * @param text
     *            Text where to find an Embedding for Standard Text.
     * 
     * @return String The first or next Object Id for Standard Text or blank if no occurrence is found.
     */
    protected String getNextStandardTextObjectId(final String text) {
        String objectId = "";
        int startObjectId, endObjectId;

        // Find in the text the last occurrence of the @TEXT token and, if it
        // exists, search for UT="Embed(StdTextGetStdText(OBJECT_ID= after that position.
        int lastIndexOfText = text.lastIndexOf("@TEXT=");
        // text must be non-null; replaceAllStandardText guarantees this by defaulting to an empty
        // string.
        startObjectId = text.indexOf("<UT=\"Embed(StdTextGetStdText(OBJECT_ID=");
        if (lastIndexOfText != -1) {
            startObjectId = text.indexOf("<UT=\"Embed(StdTextGetStdText(OBJECT_ID=", lastIndexOfText);
        }

        if (startObjectId != -1) {
            startObjectId += "<UT=\"Embed(StdTextGetStdText(OBJECT_ID=".length();
            // The id ends at the first comma after the prefix. For example, OBJECT_ID=ABC,X=1
            // yields ABC, while an id with no following comma yields an empty string.
            endObjectId = StringUtils.indexOf(text, ",", startObjectId);

            if (endObjectId != -1) {
                objectId = StringUtils.substring(text, startObjectId, endObjectId);
            }
        }

        return objectId;
    }

    /**
     * The input parameter is an object id of the standard text.
     * 
     * The out text holds the scope query values of the standard text (OBJECT_TYPE, OBJECT_ID, OBJECT_TAG, OBJECT_REV, STATUS,
     * SECURITY_GROUP), its title with the info side note link, and the standard text itself inside an @AnyBlock block.
     * 
     * @param objectId
     *            A standard text object Id.
     * 
     * @return Map the Map contains the out text of standard text and the security group of standard text.
     */
    public Map assembleStandardText(String objectId) {
        String standardTextInfo = null;

        String blank = " "; // Used to avoid empty strings in the output text.

        // Select row from STDTEXT with the assembled information and the
        // security group.
        Map standardTextMap = standardTextDao.selectObjectInformation(objectId);
        StringBuffer outText = new StringBuffer();
        // TEXT_DATA is read before the emptiness check; for an empty map it is null and unused.
        String standardText = (String) standardTextMap.get("TEXT_DATA");

        // An empty information row gives TEXT as an empty string and SECURITY_GROUP as null.
        if (!standardTextMap.isEmpty()) {

            standardTextInfo = "OBJECT_TYPE=" + standardTextMap.get("OBJECT_TYPE") + "," + "OBJECT_ID=" + objectId + "," + "OBJECT_TAG=" + standardTextMap.get("OBJECT_TAG")
                    + "," + "OBJECT_REV=" + standardTextMap.get("OBJECT_REV") + "," + "STATUS=" + standardTextMap.get("STATUS") + "," + "SECURITY_GROUP="
                    + standardTextMap.get("SECURITY_GROUP");
            standardText = StringUtils.defaultIfEmpty(standardText, blank);
            // Only text objects are resolved here; embedded standard text is left as it is.
            standardText = assemble.replaceAllTextObjects(standardText, null, false);

            outText.append("<S=@REGULARTEXT>").append("\n");
            // Append scope query information.
            outText.append("<M=" + "ScopeQueryValues" + "(" + standardTextInfo);
            outText.append(")>").append("\n");

            // Append PlanTitleText to outText.
            outText.append("<S=@PLANTITLETEXT>").append("\n").append("<IMG \"LabelStdTextTitle,@Transparent=False\">")
                    .append("<UT=\"LINKINVOKE(SIDENOTES(MFI_StdTextInfoSel(OBJECT_ID=" + objectId)
                    .append("),@GlyphName=RightLink,@Transparent=False))\">").append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("</S>");

            // Append plan plgText to outText.
            outText.append("\n").append("<S=@PLANPLGTEXT>").append("\n").append("<B=@AnyBlock(STDTEXTID=").append(objectId)
                    .append(")>").append("\n").append(StringUtils.defaultIfEmpty(standardText, blank)).append("\n").append("</B>").append("\n")
                    .append("\n").append("</S>").append("</S>");
        }

        Map textMap = new HashMap();

        textMap.put("TEXT", outText.toString());
        textMap.put("SECURITY_GROUP", (String) standardTextMap.get("SECURITY_GROUP"));
        return textMap;
    }

    /**
     * Holds the plan, operation and step values shared while assembling the text.
     */
    class PackageLocalParams {

        /**
         * The current user context, which holds the edit mode and edit flags.
         */
        UserContext userContext = ContextUtil.getUser().getContext();

        /**
         * Output buffer that the assembly methods append to. assemblePlan, assembleOper and
         * assembleStep replace it with a new buffer that holds a space when it is empty.
         */
        StringBuffer outText = new StringBuffer();

        /** The navigation level */
        String navigationLevel = null;
        /**
         * Plan, operation and step keys of the object being assembled.
         * assignValuesForStandardOperation may overwrite them with a standard operation's values.
         */
        String planId = null;
        Number planVersion = null;
        Number planRevision = null;
        Number planAlterations = null;
        Number planUpdateNumber = null;
        String operNo = null;
        String standardOperationTag = null;
        String stepNo = null;
        /**
         * Scope values keep the values the caller navigated to after such an overwrite, and they
         * feed the markers and the standard step header.
         */
        String scopePlanId = null;
        Number scopePlanVersion = null;
        Number scopePlanRevision = null;
        Number scopePlanAlterations = null;
        String scopeOperNo = null;
        Number scopeOperKey = null;
        Number scopeOperUpdtNo = null;
        String scopeStepNo = null;
        String partNo = null;
        String partChg = null;
        String itemType = null;
        String itemSubtype = null;
        /**
         * Program value with a capitalised field name; setProgram assigns it through that bare
         * name.
         */
        String Program = null;
        String workLocation;
        Number operKey = null;
        Number stepKey = null;
        Number operUpdtNo = null;
        Number stepUpdtNo = null;
        boolean mroFlag;
        boolean stepLevel = false;

        /**
         * Specific for User Texts
         */
        String blockType = null;

        String docType = null;
        String planType = null;

        /**
         * Navigator field name of the current level, such as STEP_NO, used by assembleOper's
         * header decisions.
         */
        String currentNavLevelFieldName = null;

        String planNo = null;

        /**
         * Caller context. assembleOper and assembleStep rewrite COMPARE_PLAN to an operation or
         * step variant on this field.
         */
        String calledFrom = null;

        public PackageLocalParams(String navigationLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo, String editMode,
                String partNo, String partChg, String itemType,
                String itemSubtype,

                String Program, String workLocation, boolean mroFlag, String blockType, String planNo, String calledFrom) {
            // Variant without a plan update number.
            this(navigationLevel, planId, planVersion, planRevision, planAlterations, null, operNo, stepNo, editMode, partNo, partChg, itemType, itemSubtype, Program, workLocation, mroFlag,
                    blockType, planNo, calledFrom);
        }

        public PackageLocalParams(String navigationLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String operNo, String stepNo,
                String editMode, String partNo, String partChg, String itemType,
                String itemSubtype,

                String Program, String workLocation, boolean mroFlag, String blockType, String planNo, String calledFrom) {
            // For the current navigation level object.
            this.navigationLevel = navigationLevel;
            this.planId = planId;
            this.planVersion = planVersion;
            this.planRevision = planRevision;
            this.planAlterations = planAlterations;
            this.planUpdateNumber = planUpdateNumber;
            this.operNo = operNo;
            this.stepNo = stepNo;
            // Every construction stores the edit mode on the user context rather than in a field
            // of this object.
            userContext.setEditMode(editMode);
            this.partNo = partNo;
            this.partChg = partChg;
            this.itemType = itemType;
            this.itemSubtype = itemSubtype;
            this.Program = Program;
            this.workLocation = workLocation;
            this.mroFlag = mroFlag;
            this.blockType = blockType;
            this.planNo = planNo;
            this.calledFrom = calledFrom;
        }

        /**
         * Determine the Doc Text to be retrieved based on the Block Type, for invoked user texts, header and footer.
         * 
         * @param textType
         *            Set the text type corresponding to the get text
         * @return The TextType to be retrieved.
         */
        public String getTextType(String textType) {

            // For example, PLANNING becomes HEADER_PLANNING for a HEADER block; FOOTER and other
            // block types keep the name unchanged.
            if (isBlockHeader()) {
                return "HEADER_" + textType;
            }

            return textType;
        }

        /**
         * Determine if the current block type being processed is header.
         * 
         * @return true when header is being processed.
         */
        public boolean isBlockHeader() {
            return SoluminaUtils.stringEquals(blockType, "HEADER");
        }

        public void appendOutText(String text) {
            outText.append(text);
        }

        public String getAssembleTimezoneDate(String date) {
            return null;
        }

        /**
         * Get the edit mode.
         * 
         * @return the edit mode.
         */
        public String getEditMode() {
            return userContext.getEditMode();
        }

        /**
         * Returns the edit operation planning flag.
         * 
         * @return Edit operation planning flag.
         */
        public String getEditOperplFlag() {
            return userContext.getEditOperplFlag();
        }

        /**
         * Returns the edit planning flag.
         * 
         * @return Edit planning flag.
         */
        public String getEditplFlag() {
            return userContext.getEditplFlag();
        }

        /**
         * Returns the edit step planning flag.
         * 
         * @return Edit step planning flag.
         */
        public String getEditStepplFlag() {
            return userContext.getEditStepplFlag();
        }

        /**
         * Returns the edit step QA flag.
         * 
         * @return Edit step QA flag.
         */
        public String getEditStepqaFlag() {
            return userContext.getEditStepqaFlag();
        }

        public Number getOperKey() {
            return operKey;
        }

        public String getOperNo() {
            return operNo;
        }

        public Number getOperUpdtNo() {
            return operUpdtNo;
        }

        public String getOutText() {
            // An empty buffer gives null, not an empty string.
            return StringUtils.defaultIfEmpty(outText.toString(), null);
        }

        public String getPartChg() {
            return partChg;
        }

        public String getPartNo() {
            return partNo;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getItemSubtype() {
            return itemSubtype;
        }

        public void setItemSubtype(String itemSubtype) {
            this.itemSubtype = itemSubtype;
        }

        public Number getPlanAlterations() {
            return planAlterations;
        }

        public String getPlanId() {
            return planId;
        }

        public String getPlanNo() {
            return planNo;
        }

        public String getPlanLevel() {
            return navigationLevel;
        }

        public Number getPlanRevision() {
            return planRevision;
        }

        public Number getPlanVersion() {
            return planVersion;
        }

        public Number getPlanUpdateNumber() {
            return planUpdateNumber;
        }

        public String getProgram() {
            return Program;
        }

        public String getWorkLocation() {
            return workLocation;
        }

        public Number getStepKey() {
            return stepKey;
        }

        public String getStepNo() {
            return stepNo;
        }

        public Number getStepUpdtNo() {
            return stepUpdtNo;
        }

        public boolean isMroFlag() {
            return mroFlag;
        }

        public boolean isStepLevel() {
            return stepLevel;
        }

        public void setEditMode(String editMode) {
            userContext.setEditMode(editMode);
        }

        public void setEditOperplFlag(String editOperplFlag) {
            userContext.setEditOperplFlag(editOperplFlag);
        }

        public void setEditplFlag(String editplFlag) {
            userContext.setEditplFlag(editplFlag);
        }

        public void setEditStepplFlag(String editStepplFlag) {
            userContext.setEditStepplFlag(editStepplFlag);
        }

        public void setEditStepqaFlag(String editStepqaFlag) {
            userContext.setEditStepqaFlag(editStepqaFlag);
        }

        public void setMroFlag(boolean mroFlag) {
            this.mroFlag = mroFlag;
        }

        public void setStepLevel(boolean stepLevel) {
            this.stepLevel = stepLevel;
        }

        public void setOperKey(Number operKey) {
            this.operKey = operKey;
        }

        public void setOperNo(String operNo) {
            this.operNo = operNo;
        }

        public void setOperUpdtNo(Number operUpdtNo) {
            this.operUpdtNo = operUpdtNo;
        }

        public void setPartChg(String partChg) {
            this.partChg = partChg;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public void setPlanAlterations(Number planAlterations) {
            this.planAlterations = planAlterations;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setPlanNo(String planNo) {
            this.planNo = planNo;
        }

        public void setPlanLevel(String planLevel) {
            this.navigationLevel = planLevel;
        }

        public void setPlanRevision(Number planRevision) {
            this.planRevision = planRevision;
        }

        public void setPlanVersion(Number planVersion) {
            this.planVersion = planVersion;
        }

        public void setPlanUpdateNumber(Number planUpdateNumber) {
            this.planUpdateNumber = planUpdateNumber;
        }

        public void setProgram(String program) {
            Program = program;
        }

        public void setStepKey(Number stepKey) {
            this.stepKey = stepKey;
        }

        public void setStepNo(String stepNo) {
            this.stepNo = stepNo;
        }

        public void setStepUpdtNo(Number stepUpdtNo) {
            this.stepUpdtNo = stepUpdtNo;
        }

        public String getBlockType() {
            return blockType;
        }

        public void setBlockType(String blockType) {
            this.blockType = blockType;
        }

        public String getDocType() {
            return docType;
        }

        public void setDocType(String docType) {
            this.docType = docType;
        }

        public String getPlanType() {
            return planType;
        }

        public void setPlanType(String planType) {
            this.planType = planType;
        }

        public void setCurrentNavLevelFieldName(String currentNavLevelFieldName) {
            this.currentNavLevelFieldName = currentNavLevelFieldName;
        }

        public String getCurrentNavLevelFieldName() {
            return this.currentNavLevelFieldName;
        }

        public String getScopePlanId() {
            return scopePlanId;
        }

        public void setScopePlanId(String scopePlanId) {
            this.scopePlanId = scopePlanId;
        }

        public Number getScopePlanVersion() {
            return scopePlanVersion;
        }

        public void setScopePlanVersion(Number scopePlanVersion) {
            this.scopePlanVersion = scopePlanVersion;
        }

        public Number getScopePlanRevision() {
            return scopePlanRevision;
        }

        public void setScopePlanRevision(Number scopePlanRevision) {
            this.scopePlanRevision = scopePlanRevision;
        }

        public Number getScopePlanAlterations() {
            return scopePlanAlterations;
        }

        public void setScopePlanAlterations(Number scopePlanAlterations) {
            this.scopePlanAlterations = scopePlanAlterations;
        }

        public String getScopeOperNo() {
            return scopeOperNo;
        }

        public void setScopeOperNo(String scopeOperNo) {
            this.scopeOperNo = scopeOperNo;
        }

        public Number getScopeOperKey() {
            return scopeOperKey;
        }

        public void setScopeOperKey(Number scopeOperKey) {
            this.scopeOperKey = scopeOperKey;
        }

        public Number getScopeOperUpdtNo() {
            return scopeOperUpdtNo;
        }

        public void setScopeOperUpdtNo(Number scopeOperUpdtNo) {
            this.scopeOperUpdtNo = scopeOperUpdtNo;
        }

        public String getScopeStepNo() {
            return scopeStepNo;
        }

        public void setScopeStepNo(String scopeStepNo) {
            this.scopeStepNo = scopeStepNo;
        }

    }// End of Class.

    /**
     * Copies the current plan, operation and step values into the scope values and, when the operation refers to a standard
     * operation that is not the latest revision, replaces the plan and operation values with the standard operation's.
     * 
     * @param params
     *            Structure with all plan, oper and step values required for appendTexts.
     * @param operViewRec
     *            Operation view record; selected again when null or empty.
     */
    public void assignValuesForStandardOperation(PackageLocalParams params, Map operViewRec) {

        // The scope fields are copied before any overwrite, so they keep the values the caller
        // navigated to.
        params.scopePlanId = params.planId;
        params.scopePlanVersion = params.planVersion;
        params.scopePlanRevision = params.planRevision;
        params.scopePlanAlterations = params.planAlterations;
        params.scopeOperNo = params.operNo;
        params.scopeOperKey = params.operKey;
        params.scopeOperUpdtNo = params.operUpdtNo;
        params.scopeStepNo = params.stepNo;

        String standardOperationObjectId = null;
        String latestRevFlagOfStdOper = null;

        // Standard operation documents are never redirected; their own keys stay in place.
        if (SoluminaUtils.stringEquals(params.docType, "Standard Operation") == false) {
            // Select the operation view record only when it was not passed in.
            if (operViewRec == null || operViewRec.isEmpty()) {
                // The reselect uses the scope values, which equal the current values at this
                // point.
                operViewRec = (Map) assembleTextDao.selectFromOperView(params.scopePlanId, params.scopePlanVersion, params.scopePlanRevision, params.scopePlanAlterations, params.scopeOperNo)
                        .get(0);
            }
            standardOperationObjectId = (String) operViewRec.get("STDOPER_OBJECT_ID");
            Number planUpdateNumber = (Number) operViewRec.get("PLAN_UPDT_NO");
            Number operUpdateNumber = (Number) operViewRec.get("OPER_UPDT_NO");
            latestRevFlagOfStdOper = (String) operViewRec.get("LATEST_REV_FLAG");
            // Redirect only when the operation references a standard operation whose revision is
            // not the latest, flagged N; the status check below narrows the case further.
            if (StringUtils.isNotEmpty(standardOperationObjectId) && SoluminaUtils.stringEquals(latestRevFlagOfStdOper, "N")) {

                // Obtain associated standard operation information
                Map map = standardOperationDao.selectStandardOperationInformationRows(standardOperationObjectId);

                // When the standard operation status is not COMPLETE, the standard
                // operation's own plan and operation values are used.
                String stdOperStatus = (String) map.get("STATUS");
                // Any status other than COMPLETE switches the plan and operation values to those
                // of the standard operation.
                if (!SoluminaUtils.stringEquals(stdOperStatus, "COMPLETE")) {
                    // Standard operation Plan Id
                    params.setPlanId((String) map.get("STDOPER_PLAN_ID"));
                    // Standard operation version
                    params.setPlanVersion((Number) map.get("STDOPER_PLAN_VER"));
                    // Standard operation revision
                    params.setPlanRevision((Number) map.get("STDOPER_PLAN_REV"));
                    // Standard operation alteration
                    params.setPlanAlterations((Number) map.get("STDOPER_PLAN_ALT"));
                    // Standard operation number
                    params.setOperNo((String) map.get("STDOPER_OPER_NO"));
                    // Standard operation operation key
                    params.setOperKey((Number) map.get("STDOPER_OPER_KEY"));
                    // Standard operation operation update number
                    params.setOperUpdtNo((Number) map.get("STDOPER_OPER_UPDT_NO"));
                }
            }

        }
    }

    /**
     * Setter injection points. Each collaborator must be set before any assembly method uses it.
     */
    public void setAssembleTextDao(IAssembleTextDao assembleTextDao) {
        this.assembleTextDao = assembleTextDao;
    }

    public void setPlanDao(IPlanDao planDao) {
        this.planDao = planDao;
    }

    public void setWrapUtils(IWrapUtils wrapUtils) {
        this.wrapUtils = wrapUtils;
    }

    public void setStandardOperationDao(IStandardOperationDao standardOperationDao) {
        this.standardOperationDao = standardOperationDao;
    }

    public void setPlanOfd(IPlanOfd planOfd) {
        this.planOfd = planOfd;
    }

    public void setOperationDao(IOperationDao operationDao) {
        this.operationDao = operationDao;
    }

    public void setCompareToolDao(ICompareToolDao compareToolDao) {
        this.compareToolDao = compareToolDao;
    }

    public void setStepDao(IStepDao stepDao) {
        this.stepDao = stepDao;
    }

    public void setPlan(IPlan plan) {
        this.plan = plan;
    }

    public void setParse(IParse parse) {
        this.parse = parse;
    }

    public void setSlide(ISlide slide) {
        this.slide = slide;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public IParameters getParameters() {
        return parameters;
    }

    public void setParameters(IParameters parameters) {
        this.parameters = parameters;
    }

    public void setStandardTextDao(IStandardTextDao standardTextDao) {
        this.standardTextDao = standardTextDao;
    }

    public void setAssemble(IAssemble assemble) {
        this.assemble = assemble;
    }

    public void setCompareTool(ICompareTool compareTool) {
        this.compareTool = compareTool;
    }
}
