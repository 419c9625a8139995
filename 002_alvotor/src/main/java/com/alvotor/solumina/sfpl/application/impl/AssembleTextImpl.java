package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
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
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssembleTextImpl implements IAssembleText {
	private final static String STANDARD_TEXT_KEY = "<UT=\"Embed(StdTextGetStdText(OBJECT_ID=";
	private final static String TOKEN = " !@#$%^&*()_+ ";
	private final static String OPI_TOKEN = "OPI !@#$%^&*()_+ ";
	private final static String OII_TOKEN = "OII !@#$%^&*()_+ ";
	private final static String SPI_TOKEN = "SPI !@#$%^&*()_+ ";
	private final static String SII_TOKEN = "SII !@#$%^&*()_+ ";
	private final static String OPER_PLAN_INSTR = "Operation Planning Instructions";
	private final static String OPER_INSP_INSTR = "Operation Inspection Instructions";
	private final static String STEP_PLAN_INSTR = "Step Planning Instructions";
	private final static String STEP_INSP_INSTR = "Step Inspection Instructions";
	final static String lf = "\n";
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
		// planAlterations is fixed at 0, so the returned record always describes the unaltered
		// plan.
		Map rec = null;
		Number planAlterations = new Integer(0);
		rec = getPlanKeyRecord(planId, planVersion, planRevision,
				planAlterations);
		rec.put("ALL_TEXT", "");

		return rec;
	}

	private void appendParam(PackageLocalParams params, String key,
			Object value) {
		// Each parameter is written as "KEY=value,"; a null value leaves the key with an empty
		// value, and a trailing comma stays before ")>".
		params.outText.append(key).append("=");
		if (value != null)
			params.outText.append(value);
		params.outText.append(",");
	}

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

		appendParam(params, "STD_OPER_TYPE", params.getPlanType());

		appendParam(params, "BLOCK_TYPE", params.getBlockType());
		// The marker always reports the PLANNING text type, whatever block is being assembled.
		appendParam(params, "TEXT_TYPE", params
				.getTextType("PLANNING"));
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
		Map map;
		String stdOperObjId;
		Number planUpdtNo;
		String operText;
		List list;
		boolean showOperInspectionBlockLabel = false;
		boolean showOperPlanningBlockLabel = false;

		String blank = " ";
		boolean containsOperText = false;
		// Only the first row is used, and get(0) throws if the operation view returns no rows. An
		// empty map skips the whole section, but the labelBlocks and blank-default steps below
		// still run.
		map = (Map) assembleTextDao.selectFromOperView(params.getPlanId(),
				params.getPlanVersion(), params.getPlanRevision(),
				params.getPlanAlterations(), params.getOperNo())
				.get(0);
		if (!map.isEmpty()) {
			params.setOperKey((Number) map.get("OPER_KEY"));
			params.setOperUpdtNo((Number) map.get("OPER_UPDT_NO"));
			assignValuesForStandardOperation(params, map);
			stdOperObjId = (String) map.get("STDOPER_OBJECT_ID");
			planUpdtNo = (Number) map.get("PLAN_UPDT_NO");

			String stdOperTag = null;
			// the tag is only known when a standard operation is assigned
			if (StringUtils.isNotEmpty(stdOperObjId)) {
				list = standardOperationDao
						.selectStandardOperationInformation(stdOperObjId);
				ListIterator iter = list.listIterator();
				// This assumes the standard operation lookup returns at least one row; next()
				// throws on an empty list.
				Map stdOperMap = (Map) iter.next();
				stdOperTag = (String) stdOperMap.get("STDOPER_TAG");
				params.setPlanType((String) map.get("PLAN_TYPE"));
			}

			String textType = params.getTextType("PLANNING");
			operText = getOperText(params.getPlanId(), params.getOperKey(),
					params.getOperUpdtNo(), textType);
			containsOperText = StringUtils.isNotEmpty(operText);
			if (containsOperText) {
				// The compare mode is narrowed to operation scope before expansion, so the
				// standard text references receive the operation-specific message id. The change
				// persists on params for later text in this call.
				if (SoluminaUtils.stringEquals(params.calledFrom, "COMPARE_PLAN"))
					params.calledFrom = "COMPARE_PLANOPER";
				operText = assemble.replaceAllTextObjects(operText, null,  false);
				operText = replaceAllStandardText(operText,
						params.calledFrom);
			}

			boolean containsQaSection = false;
			String qaTextType = "";
			// For HEADER or FOOTER blocks, the first marker carries the block name as STEP_NO and
			// the second carries "...". The header/footer assignments must happen before the first
			// appendMarker and the "..." resets before the second.
			if (StringUtils.equalsIgnoreCase(params.blockType,
					"HEADER")){
				// A block type other than HEADER or FOOTER leaves qaTextType empty for the QA text
				// lookup below.
				qaTextType = "HEADER_QA";
				params.setStepNo("HEADER");
			}
			if (StringUtils.equalsIgnoreCase(params.blockType,
					"FOOTER")){
				qaTextType = "QA";
				params.setStepNo("FOOTER");
			}
			
			params.appendOutText("<S=@REGULARTEXT>"+lf);
			appendMarker(params, stdOperTag);
			
			if (StringUtils.equalsIgnoreCase(params.blockType,
					"HEADER"))
				params.setStepNo("...");
			if (StringUtils.equalsIgnoreCase(params.blockType,
					"FOOTER"))
				params.setStepNo("...");
			
			appendMarker(params, stdOperTag);
			
			String qaText = getOperText(params.getPlanId(), params.getOperKey(),
					params.getOperUpdtNo(), qaTextType);
			if (StringUtils.isNotEmpty(qaText)) {
				containsQaSection = true;
				
				if (SoluminaUtils.stringEquals(params.calledFrom, "COMPARE_PLAN"))
					params.calledFrom = "COMPARE_PLANOPER";
				
				qaText = assemble.replaceAllTextObjects(qaText, null, false);
				qaText = replaceAllStandardText(qaText, params.calledFrom);
			}

			// An inspection label is shown only when QA text exists or the edit mode contains
			// "EDITMODES". A planning label additionally needs operation text or that same edit
			// mode.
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

			
			// This must be computed after the STEP_NO reset to "..." above, so for HEADER and
			// FOOTER blocks it reads the reset value rather than the block name.
			boolean showOperationHeaderLabel = (StringUtils.equalsIgnoreCase(params.getStepNo(), 
					"FOOTER") && StringUtils.equalsIgnoreCase(params.getCurrentNavLevelFieldName(),
							"STEP_NO"));
			
			// With no operation text, no QA text and no edit mode, only the description is
			// emitted, and only for HEADER block types when not navigating at step level. In that
			// path the block type passed on is null. Note that getBlockType() must be non-null
			// here.
			if (!containsOperText && !containsQaSection
					&& !StringUtils.contains(params.getEditMode(),
							StringUtils.upperCase("EditModes"))) {
				if (!StringUtils.equalsIgnoreCase(params
						.getCurrentNavLevelFieldName(),
						"STEP_NO")
						&& (params.getBlockType()
								.startsWith("HEADER"))) {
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

				boolean containsOperPlanText = assembleTextDao
						.selectExistModeStatus(params.getPlanId(), params.getPlanVersion(),
								params.getPlanRevision(), params.getPlanAlterations(),
								"PlanOperText", params.getEditMode());
				// The planning block defaults to read-only. It becomes editable only when the edit
				// mode allows "PlanOperText" and either no standard operation is assigned or the
				// document type is "Standard Operation".
				params.setEditOperplFlag("N");
				String optional = "PlanOperTextRO(@READONLY=1,";
				boolean stdOperObjIdIsNull = StringUtils
						.isEmpty((String) map
								.get("STDOPER_OBJECT_ID"));

				boolean planTypeIsStdOper = SoluminaUtils.stringEquals(
						params.getDocType(), "Standard Operation");
				
				if (containsOperPlanText
						&& (stdOperObjIdIsNull || planTypeIsStdOper)) {
					params.setEditOperplFlag("Y");
					optional = "PlanOperText(";
				}
				
				// The step key is looked up with the STEP_NO currently on params, which for header
				// and footer blocks is "...". The result is assumed to be a non-null map.
				Map stepRecord = assembleTextDao.selectStep(params.getPlanId(), 
						params.getPlanVersion(), params.getPlanRevision(), params.getPlanAlterations(), params.getOperNo(), params.getStepNo());
				params.setStepKey((Number) stepRecord.get("STEP_KEY"));
				
				// OPI_TOKEN is written as a placeholder here and later swapped by labelBlocks for
				// the planning label or removed.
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
				
				// An extra line feed closes the planning block only when QA operation text
				// follows.
				if (assembleTextDao.selectExistOperationText(params.getPlanId(),
								params.getOperKey(), params
										.getOperUpdtNo(), 
								params.getTextType("QA"))) {
					params.appendOutText(lf);
				}
				
				params.appendOutText("</S>");

				if (assembleTextDao.selectExistOperationText(params.getPlanId(),
								params.getOperKey(), params
										.getOperUpdtNo(), params
										.getTextType("QA"))) {
					optional = "PlanOperQATextRO(@READONLY=1,";
					containsOperPlanText = assembleTextDao.selectExistModeStatus(params
							.getPlanId(), params.getPlanVersion(), params
							.getPlanRevision(), params.getPlanAlterations(),
							"PlanOperQAText", params.getEditMode());
					// The QA block is read-only unless the edit mode allows "PlanOperQAText".
					if (containsOperPlanText) {
						optional = "PlanOperQAText(";
					}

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
					
					// In view modes, the labels are also shown when non-empty QA text exists, even
					// if the earlier QA check did not set them.
					if (StringUtils.contains(params.getEditMode(), StringUtils.upperCase("ViewModes")) && StringUtils.isNotEmpty(qaOperText)) {
						showOperInspectionBlockLabel = true;
						if (containsOperText) {
							showOperPlanningBlockLabel = true;
						}
					}
					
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
				
				params.appendOutText("</S>");
			}
			params.appendOutText("\n</SECTION>\n");
		}
		// replace the block tokens with the operation planning/inspection labels
		labelBlocks(params, new String[]{OPI_TOKEN,OII_TOKEN},
				new String[]{(showOperPlanningBlockLabel ? 
						OPER_PLAN_INSTR : ""),(showOperInspectionBlockLabel ?
								OPER_INSP_INSTR : "")});
		// An empty buffer is replaced by a single blank, so callers never receive an empty outText
		// from this method.
		params.outText = new StringBuffer(StringUtils.defaultIfEmpty(params.outText.toString(), blank));
	}
	
	/**
	 * This returns true only when every token is present in the output; with an empty token array
	 * it returns true.
	 */
	private boolean shouldReplaceLabels(PackageLocalParams params, String[] str) {
		boolean res = true;
		for (int j = 0; j < str.length; j++) {
			res &= (params.outText.indexOf(str[j]) != -1);
		}
		return res;
	}
	
	/**
	 * Tokens are replaced by their labels only if all of them are present, and each label is
	 * wrapped in line feeds. Otherwise the tokens that are found are deleted so they do not leak
	 * into the text. A token sitting at index 0 is not deleted, because the check is start > 0.
	 */
	private void labelBlocks(PackageLocalParams params, String[] str1, String[] str2) {
		boolean replace = shouldReplaceLabels(params,str1);
		for (int i = 0; i < str1.length; i++) {
			int start = params.outText.indexOf(str1[i]);
			int end = start + str1[i].length();
			if (replace) {
				// The start index is recomputed for each token after the previous replace, so a
				// replacement that changes the buffer length does not shift the next token's
				// position.
				params.outText.replace(start, end, lf+str2[i]+lf);
			}
			//getting rid of labels that are no longer applicable
			else if (start > 0) {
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
		return replaceAllStandardText(textToReplace, null);
	}

	protected String replaceAllStandardText(String textToReplace,
			String calledFrom) {
		textToReplace = StringUtils.defaultIfEmpty(textToReplace, "");
		// Expansion happens only for the three compare callers. Every other caller, including a
		// null one, gets the input back with null turned into "".
		if (SoluminaUtils.stringEquals(calledFrom, "COMPARE_PLAN")
				|| SoluminaUtils.stringEquals(calledFrom, "COMPARE_PLANOPER")
				|| SoluminaUtils.stringEquals(calledFrom, "COMPARE_PLANStep")) {
			if (StringUtils.contains(textToReplace, "StdTextGetStdText")) {
				// repeat while some standard text references are not yet resolved
				while (StringUtils.countMatches(textToReplace,
						"StdTextGetStdText") > StringUtils.countMatches(
						textToReplace, "@TEXT=")) {
					String objectId = getNextStandardTextObjectId(textToReplace);
					if (StringUtils.isEmpty(objectId))
						break;

					String stdText = assembleTextDao.selectStandardText(objectId);

					// Standard text that itself contains a standard text reference raises an error
					// naming the object id, so nested references are never expanded here.
					if (StringUtils.contains(stdText, "StdTextGetStdText"))
						message.raiseError("MFI_5ADDD891368749C0AB88F805BD1EB1D6", objectId); 
					// The "MFI_7579" id inside the fetched text is swapped for a caller-specific
					// id. Each compare mode (plan, operation, step) therefore gets its own id, and
					// any other calledFrom value leaves the text unchanged.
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
	
	private String getOperText(String planId
			, Number operkey
			, Number operupdtno 
			, String texttype) {
		String text = assembleTextDao.selectOperText(planId, operkey, operupdtno, texttype);
		return text;

	}
}
