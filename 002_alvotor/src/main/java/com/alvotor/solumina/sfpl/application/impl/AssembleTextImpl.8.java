package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IAssembleText;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.application.IAssemble;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssembleTextImpl implements IAssembleText {

  private IPlanOfd planOfd = null;
  private IAssembleTextDao assembleTextDao = null;
  private IPlanDao planDao = null;
  private IWrapUtils wrapUtils = null;
  private ICompareToolDao compareToolDao = null;
  private Log logger = LogFactory.getLog(this.getClass());
  private IAssemble assemble = null;

  protected void compareStandardText(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String parameters, String instructionName, String calledFrom,
          Number operationKey, Number stepKey, String operNo, String stepNo, Map result, String[] param, String planNo) {
    String preText;
    StringBuffer standardText = new StringBuffer();
    String calledFromForStdText = null;
    // Empty parameters means plan-header text is compared. Otherwise param must hold at least 13
    // entries, with indexes 1 to 12 read below.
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
      // The body opens a style and a block here. Both are closed by the single "</B></S>" appended
      // after the branches, so each branch must open exactly one of each.
      standardText.append(preText + "<S=@REGULARTEXT>")
              .append("\n")
              .append("<B=PlanTextRO(@READONLY=1)>").append("\n");
      calledFromForStdText = "COMPARE_PLAN";
      while (planHeaderStdTextIterator.hasNext()) {
        Map row = (Map) planHeaderStdTextIterator.next();
        standardText.append("<UT=\"")
                .append((String) row.get("URL_PREFIX"))
                .append("(").append((String) row.get("URL_PARAMS")).append(")")
                .append("\">")
                .append("\n");
      }
    } else {
      // The param entries are "NAME=value" strings, and each fixed offset strips the name and "=".
      // For example, offset 13 strips a 13-character prefix from param[6]. If a prefix changes
      // length, the slice comes out wrong without any error.
      String fromStepNo = StringUtils.substring(param[6], 13);
      String toStepNo = StringUtils.substring(param[9], 11);
      String textType = StringUtils.substring(param[12], 10);
      // A step number of "..." on either side marks an operation-level row, so operation text is
      // compared instead of step text.
      if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
        //Operation text
        Number operationUpdateNumber;
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
          // If the key slice is empty (no matching operation on this side), keys and update
          // numbers fall back to zero. That avoids NumberUtils.createNumber, which throws on a
          // blank value.
          if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
            operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            // The update number is parsed only when the key is present. A present key with a blank
            // or non-numeric update slice throws NumberFormatException.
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
        // This marker string is passed to replaceAllStandardText, so its exact case matters.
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
    // Closing tags are appended once for all three branches. The result is then passed through
    // standard-text replacement and text-object replacement in that order.
    standardText.append("</B></S>");
    String stdText = standardText.toString();
    stdText = replaceAllStandardText(stdText, calledFromForStdText);
    stdText = assemble.replaceAllTextObjects(stdText, null, false);
    result.put("ALL_TEXT", stdText);
    result.put("INSTRUCTION_NAME", instructionName);
  }

  public String planCheckValidMode(String validToolMode, String planId, Number planVersion, Number planRevision, Number planAlterations) {
    StringBuffer retVal = new StringBuffer();
    // The mode is matched without regard to case. Any value other than ViewModes or EditModes
    // returns an empty string.
    if (SoluminaUtils.stringEquals(StringUtils.upperCase(validToolMode), StringUtils.upperCase("ViewModes"))) {
      retVal.append("VIEW");
    } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(validToolMode), StringUtils.upperCase("EditModes"))) {
      iterateValidModes(planId, planVersion, planRevision, planAlterations, retVal);
    }
    return retVal.toString();
  }

  protected void iterateValidModes(String planId, Number planVersion, Number planRevision, Number planAlterations, StringBuffer retVal) {
    Map revStatusRec = assembleTextDao.selectRevisionStatus(planId, planVersion, planRevision, planAlterations);
    if (revStatusRec != null) {
      String revStatus = (String) revStatusRec.get("REV_STATUS");
      String documentType = (String) revStatusRec.get("DOC_TYPE");
      String planType = (String) revStatusRec.get("PLAN_TYPE");
      String workFlow = (String) revStatusRec.get("WORK_FLOW");
      List validModesList = planDao.selectValidModes(revStatus, documentType, planType, workFlow);
      ListIterator validModesIterator = validModesList.listIterator();
      // Entries are joined with commas and none is added before the first. An empty list leaves
      // retVal empty, as does a missing revision status record.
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
    HashMap result = new HashMap(4);
    result.put("PLAN_ID", planId);
    // Numbers are normalised to BigDecimal via double, so Integer and BigDecimal inputs produce
    // equal map values. A null version, revision or alteration throws NullPointerException.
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
    // rec is dereferenced without a null check, so the plan view row must exist for this plan key.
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
    assignValuesForStandardOperation(params, new HashMap());
    // At step level only the given step is selected. At any other level an empty step number is
    // passed so that every step of the operation is returned.
    boolean getAllStep = !SoluminaUtils.stringEquals(currentNavLevelFieldName, "STEP_NO");
    for (Iterator iter = assembleTextDao.selectStepsOfOper(params.getPlanId(), params.getPlanVersion(), params.getPlanRevision(), params.getPlanAlterations(), params.getOperNo(), getAllStep ? "" : stepNo).iterator(); iter.hasNext();) {
      Map stepViewRec = (Map) iter.next();
      String viewOperNo = (String) stepViewRec.get("OPER_NO");
      String viewStepNo = (String) stepViewRec.get("STEP_NO");
      Map resRec = getPlanKeyRecord(params.getPlanId(), params.getPlanVersion(), params.getPlanRevision(), params.getPlanAlterations());
      resRec.put("OPER_NO", viewOperNo);
      resRec.put("STEP_NO", viewStepNo);
      // The scope step is updated on the shared params before each step is assembled, because the
      // same params object is reused on every iteration.
      params.setScopeStepNo(viewStepNo);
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
    return runAssemblePlanText(params.navigationLevel, params.planId, params.planVersion, params.planRevision, params.getEditMode());
  }

  public Map runAssemblePlanText(String currentNavLevelFieldName, String planId, Number planVersion, Number planRevision, String editMode) {
    // Plan-level text is always assembled for alteration 0, whatever alteration the caller holds.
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
    List result = new ArrayList();
    return result;
  }

  public List runAssembleOperText(String currentNavLevelFieldName, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String editMode) {
    return null;
  }

  public String imbedPlanDesc(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdtNo, String editMode, String calledFrom,
          String instructionBandsExpanded) {
    StringBuffer retVal = new StringBuffer();
    Map planViewRec = planDao.selectFromPlanView(planId, planVersion, planRevision, planAlterations, planUpdtNo);
    // A missing plan view row yields an empty string rather than a partial title block.
    if (!planViewRec.isEmpty()) {
      String planTitle = (String) planViewRec.get("PLAN_TITLE");
      // Compare callers get a flat title with a divider. Other callers get a collapsible section
      // whose visibility comes from instructionBandsExpanded.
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
      if (StringUtils.isNotEmpty(revLockState)) {
        retVal.append("\n");
        retVal.append("<S=@PLANTITLETEXT>Plan Lock State: " + revLockState + "Locked By:" + revLockedBy + "</S>");
      }
      // Both branches open one style tag, and this closes it. The lock-state line closes its own
      // tag.
      retVal.append("</S>");
    }
    return retVal.toString();
  }

  protected String replaceStandardText(String text, String objectId, String textValue) {
    if (!StringUtils.isEmpty(textValue)) {
      // Hex-encodes the text so it can sit inside the ",@TEXT=" attribute without its quotes,
      // commas or brackets ending the tag early. getBytes() uses the platform default charset, so
      // the bytes depend on the JVM; "ab" becomes "6162".
      textValue = new String(Hex.encodeHex(textValue.getBytes()));
    } else {
      textValue = "";
    }
    text = StringUtils.defaultString(text);
    int start;
    // The search for the embed tag begins at the last "@TEXT=" already written. Text inserted by
    // an earlier call is skipped, so repeated calls for the same object id fill in successive
    // occurrences.
    int lastIndexOfText = text.lastIndexOf("@TEXT=");
    start = StringUtils.indexOf(text, "<UT=\"Embed(StdTextGetStdText(OBJECT_ID=" + objectId);
    if (lastIndexOfText != -1) {
      start = StringUtils.indexOf(text, "<UT=\"Embed(StdTextGetStdText(OBJECT_ID=" + objectId, lastIndexOfText);
    }
    // If no embed tag is found, start is -1. StringUtils.indexOf treats a negative start as 0, so
    // end may still be found. The check below needs both indexes before it changes the text.
    int end = StringUtils.indexOf(text, "))\">", start);
    if (logger.isDebugEnabled()) {
      logger.debug("object id  " + objectId);
      logger.debug("Text " + text);
      logger.debug(" standard text replacement start " + start + "   End " + end);
    }
    if (start > -1 && end > -1) {
      // Inserts ",@TEXT=<hex>" just before the closing "))\">". For example,
      // <UT="Embed(StdTextGetStdText(OBJECT_ID=7))"> becomes
      // <UT="Embed(StdTextGetStdText(OBJECT_ID=7,@TEXT=6162))">.
      text = StringUtils.substring(text, 0, end) + ",@TEXT=" + textValue + StringUtils.substring(text, end, text.length());
    }
    return text;
  }
}
