package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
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
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class AssembleTextImpl implements IAssembleText {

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

    private ISlide slide;

    private IMessage message = null;

    private IParameters parameters = null;

    private IStandardTextDao standardTextDao = null;

    private IAssemble assemble = null;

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
        // An empty or null optional tag selects the regular operation glyph. Any other value, even
        // a single space, selects the optional glyph.
        String glyphName = StringUtils.isEmpty(operOptionalTag) ? "LabelOperationHeaderCT" : "LabelOptionalOperationHeaderCT";

        String headerAssembleText = "<UT=\"LINKINVOKE(" + "SIDENOTES(PlanOperAdditionalSN(" + "PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision
                + ",PLAN_ALTERATIONS=" + planAlterations + ",OPER_KEY=" + operKey + ",OPER_UPDT_NO=" + operUpdtNo + ",EDIT_MODE=" + editMode + ",TEXT_TYPE=" + textType + ")," + "@GlyphName="
                + glyphName + "," + "@Transparent=False))\">";

        // The parameter values are concatenated unquoted and unescaped, so a null argument appears
        // as the text "null". For example, plan "P1", version 1, revision 2, alterations 0 gives
        // "PLAN_ID=P1,PLAN_VERSION=1,PLAN_REVISION=2,PLAN_ALTERATIONS=0,...". Any comma or quote
        // inside a value would therefore change how the embedding is read.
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
        // This is the search result used when the text has no @TEXT= token.
        startObjectId = text.indexOf("<UT=\"Embed(StdTextGetStdText(OBJECT_ID=");
        if (lastIndexOfText != -1) {
            // When @TEXT= is present, only embeddings after its last occurrence count. An
            // embedding that appears only before that token is ignored, and the method then
            // returns blank.
            startObjectId = text.indexOf("<UT=\"Embed(StdTextGetStdText(OBJECT_ID=", lastIndexOfText);
        }

        if (startObjectId != -1) {
            // The index is moved past the prefix so the substring begins at the first character of
            // the id itself.
            startObjectId += "<UT=\"Embed(StdTextGetStdText(OBJECT_ID=".length();
            // The id ends at the first comma after the prefix. For example,
            // "<UT=\"Embed(StdTextGetStdText(OBJECT_ID=ST42,..." yields "ST42".
            endObjectId = StringUtils.indexOf(text, ",", startObjectId);

            // When no comma follows the prefix, the id cannot be delimited and blank is returned,
            // even though the prefix was found.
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
        // TEXT_DATA is read before the emptiness check. With an empty map it is simply absent and
        // is never used.
        String standardText = (String) standardTextMap.get("TEXT_DATA");

        // When no row is found, nothing is appended. TEXT is then the empty string and
        // SECURITY_GROUP is whatever the empty map returns for that key.
        if (!standardTextMap.isEmpty()) {

            standardTextInfo = "OBJECT_TYPE=" + standardTextMap.get("OBJECT_TYPE") + "," + "OBJECT_ID=" + objectId + "," + "OBJECT_TAG=" + standardTextMap.get("OBJECT_TAG")
                    + "," + "OBJECT_REV=" + standardTextMap.get("OBJECT_REV") + "," + "STATUS=" + standardTextMap.get("STATUS") + "," + "SECURITY_GROUP="
                    + standardTextMap.get("SECURITY_GROUP");
            // The blank default is applied before replaceAllTextObjects so that the method never
            // receives an empty text.
            standardText = StringUtils.defaultIfEmpty(standardText, blank);
            // The replacement result is defaulted to blank again when appended below, because the
            // replacement can itself return an empty string.
            standardText = assemble.replaceAllTextObjects(standardText, null, false);

            outText.append("<S=@REGULARTEXT>").append("\n");
            // Append scope query information.
            outText.append("<M=" + "ScopeQueryValues" + "(" + standardTextInfo);
            // The ScopeQueryValues marker must come before the title and text sections, inside the
            // REGULARTEXT section opened just above.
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

        // The map is built on every call, so callers always get both keys, even when nothing was
        // found.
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
         * This accumulates the assembled text through appendOutText. getOutText turns an empty
         * buffer into null.
         */
        StringBuffer outText = new StringBuffer();

        /** The navigation level */
        String navigationLevel = null;
        String planId = null;
        Number planVersion = null;
        Number planRevision = null;
        Number planAlterations = null;
        Number planUpdateNumber = null;
        String operNo = null;
        String standardOperationTag = null;
        String stepNo = null;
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

        String currentNavLevelFieldName = null;

        String planNo = null;

        String calledFrom = null;

        public PackageLocalParams(String navigationLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, String operNo, String stepNo, String editMode,
                String partNo, String partChg, String itemType,
                String itemSubtype,

                String Program, String workLocation, boolean mroFlag, String blockType, String planNo, String calledFrom) {
            // This delegates with a null plan update number. Otherwise it behaves the same as the
            // full constructor.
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
            // This writes into the current user context, so constructing an instance changes the
            // edit mode seen by every other reader of that context.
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

            // Only the exact block type "HEADER" adds the prefix. For example, a text type of
            // "NOTE" becomes "HEADER_NOTE".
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

        /**
         * Always returns null.
         */
        public String getAssembleTimezoneDate(String date) {
            // The date argument is not read.
            String retVal = null;

            return retVal;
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
            // This returns null instead of "" when nothing was appended, so callers can test for
            // null to detect no output.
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

        // The scope values are copied before any standard operation substitution below. They
        // therefore always keep the plan and operation the caller started from, while the plain
        // fields may be replaced.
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

        // For a standard operation document, only the scope copy is done and the plain values stay
        // unchanged.
        if (SoluminaUtils.stringEquals(params.docType, "Standard Operation") == false) {
            // Select the operation view record only when it was not passed in.
            if (operViewRec == null || operViewRec.isEmpty()) {
                // The first row is taken without a size check, so an empty result from
                // selectFromOperView ends in an exception.
                operViewRec = (Map) assembleTextDao.selectFromOperView(params.scopePlanId, params.scopePlanVersion, params.scopePlanRevision, params.scopePlanAlterations, params.scopeOperNo)
                        .get(0);
            }
            standardOperationObjectId = (String) operViewRec.get("STDOPER_OBJECT_ID");
            Number planUpdateNumber = (Number) operViewRec.get("PLAN_UPDT_NO");
            Number operUpdateNumber = (Number) operViewRec.get("OPER_UPDT_NO");
            latestRevFlagOfStdOper = (String) operViewRec.get("LATEST_REV_FLAG");
            // Substitution needs both a standard operation id and a latest revision flag of
            // exactly "N". A null flag, or any other value, leaves the values unchanged.
            if (StringUtils.isNotEmpty(standardOperationObjectId) && SoluminaUtils.stringEquals(latestRevFlagOfStdOper, "N")) {

                // Obtain associated standard operation information
                Map map = standardOperationDao.selectStandardOperationInformationRows(standardOperationObjectId);

                // When the standard operation status is not COMPLETE, the standard
                // operation's own plan and operation values are used.
                String stdOperStatus = (String) map.get("STATUS");
                // A null status also counts as not COMPLETE and leads to substitution. The key
                // values are overwritten together so that plan and operation stay consistent with
                // each other; the step number is left as it is.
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
     * The setters below are the injection points for the collaborators. Any collaborator that is
     * never set stays null, and the methods that use it fail with an exception.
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
