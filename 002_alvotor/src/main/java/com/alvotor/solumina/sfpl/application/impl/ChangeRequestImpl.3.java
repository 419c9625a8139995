package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.IStandardOperation;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class ChangeRequestImpl implements IChangeRequest {

    private IMessage message = null;

    private IValidator validator = null;

    private IChangeRequestDao changeRequestDao = null;

    private IQueue queue = null;

    private IFileDao fileDao = null;

    @Reference
    private IWrapUtils wrapUtils = null;

    private IBomDao bomDao = null;

    @Reference
    private IStandardOperation stdOper;

    @Reference
    private IStandardOperationDao stdOperDao;

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void updateObjectIdForAffectedResultingCatalogAndStdOper(String changeRequestId, String affectedObjectId,
            String resultingObjectId, String objectId) {
        validator.checkMandatoryField("Object ID", objectId);
        // Un-obsolete the object before linking it to the catalog row. A standard operation is
        // revived through its service using its plan ID, version, revision and alternate; any
        // other object type just has its obsolete flag set to "N".
        boolean isObjectObsolete = changeRequestDao.selectMMObjectIsObsolete(objectId);
        if (isObjectObsolete) {
            String objectType = changeRequestDao.selectMMObjectType(objectId);
            if (objectType.equalsIgnoreCase("STDOPER")) {
                // Only the first row of the operation information is used.
                Map<String, Object> standardOperationInfoMap = (Map) stdOperDao.selectOperationInformation(objectId)
                        .get(0);
                String StdOperPlanId = (String) standardOperationInfoMap.get("STDOPER_PLAN_ID");
                Number StdOperPlanVer = (Number) standardOperationInfoMap.get("STDOPER_PLAN_VER");
                Number StdOperPlanRev = (Number) standardOperationInfoMap.get("STDOPER_PLAN_REV");
                Number StdOperPlanAlt = (Number) standardOperationInfoMap.get("STDOPER_PLAN_ALT");
                stdOper.unObsoleteStandardOperation(objectId, StdOperPlanId, StdOperPlanVer, StdOperPlanRev,
                        StdOperPlanAlt);
            } else {
                fileDao.updateFileObsoleteRecordFlag("N", objectId);
            }
        }
        // The affected ID wins. The resulting row is updated only when no affected ID is given,
        // and nothing is updated when both are empty.
        if (StringUtils.isNotEmpty(affectedObjectId)) {
            changeRequestDao.updateObjectIdForAffectedCatalog(changeRequestId, affectedObjectId, objectId,
                    ContextUtil.getUsername());
        } else if (StringUtils.isNotEmpty(resultingObjectId)) {
            changeRequestDao.updateObjectIdForResultingCatalog(changeRequestId, resultingObjectId, objectId,
                    ContextUtil.getUsername());
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void resolveSoftLinkForBOM(String changeRequestId) {
        // Selecting all the Soft Linked BOM that has multiple matching BOM with ChangeRequest Affected/Resulting BOMs
        List softLinkedBOMList = changeRequestDao.selectSoftLinkedBOMHavingMultipleMatchingBOM(changeRequestId);
        if (CollectionUtils.isNotEmpty(softLinkedBOMList)) {
            Iterator bomListIter = softLinkedBOMList.iterator();
            while (bomListIter.hasNext()) {
                Map bomInfoMap = (Map) bomListIter.next();
                String affectedObjectId = (String) bomInfoMap.get("AFFECTED_OBJECT_ID");
                String resultingObjectId = (String) bomInfoMap.get("RESULTING_OBJECT_ID");
                String ref1 = (String) bomInfoMap.get("REF1");
                String ref2 = (String) bomInfoMap.get("REF2");
                String ref3 = (String) bomInfoMap.get("REF3");
                java.util.Date ref4 = (java.util.Date) bomInfoMap.get("REF4");
                String objectType = (String) bomInfoMap.get("OBJECT_TYPE");
                // Finding the list of BOMs that matches the criteria for deciding a BOM as matching
                List matchingBOMs = selectBOMByRefs(ref1, ref2, ref3, ref4, objectType);
                String matchingBomId = StringUtils.EMPTY;
                // An affected row takes the second match, and only when there are at least two;
                // with one match or none, matchingBomId stays empty for the affected side.
                if (StringUtils.isNotEmpty(affectedObjectId) && matchingBOMs.size() > 1) {
                    // An affected BOM takes the second matching BOM
                    Map matchingBOMInfo = (Map) matchingBOMs.get(1);
                    matchingBomId = (String) matchingBOMInfo.get("BOM_ID");
                }
                // This runs after the affected check, so a row with both IDs set ends up with the
                // first match. The lookup always returns at least one row, so get(0) cannot go out
                // of range, but BOM_ID is null when nothing matched.
                if (StringUtils.isNotEmpty(resultingObjectId)) {
                    Map matchingBOMInfo = (Map) matchingBOMs.get(0);
                    matchingBomId = (String) matchingBOMInfo.get("BOM_ID");
                }
                updateBOMIdForAffectedResultingBOM(changeRequestId, affectedObjectId, resultingObjectId, matchingBomId,
                        objectType);
            }
        } else {
            // When no soft-linked BOM has several matches, the DAO resolves every soft link for
            // this change request in one call.
            changeRequestDao.resolveSofLinkForAffectedResultingBOM(changeRequestId);
        }
    }

    public void updateBOMIdForAffectedResultingBOM(String changeRequestId, String affectedObjectId,
            String resultingObjectId, String bomId, String bomType) {
        validator.checkMandatoryField("Bom Rev", bomId);
        // A BOM that is obsolete is revived with flag "N" before it is attached, so the change
        // request never points at it while it is still marked obsolete.
        boolean isObjectObsolete = changeRequestDao.selectMBOMObjectIsObsolete(bomId);
        if (isObjectObsolete) {
            bomDao.updateMBomObsoleteRecordFlag(bomId, ContextUtil.getUsername(), "N");
        }
        // Same priority as for catalog objects: the affected ID wins over the resulting one.
        if (StringUtils.isNotEmpty(affectedObjectId)) {
            changeRequestDao.updateBOMIdForAffectedBOM(changeRequestId, affectedObjectId, bomId,
                    ContextUtil.getUsername(), bomType);
        } else if (StringUtils.isNotEmpty(resultingObjectId)) {
            changeRequestDao.updateBOMIdForResultingBOM(changeRequestId, resultingObjectId, bomId,
                    ContextUtil.getUsername(), bomType);
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public List selectBOMByRefs(String ref1, String ref2, String ref3, java.util.Date ref4, String objectType) {
        // If nothing matches, the list gets one placeholder row whose columns are all null.
        // Callers can then read index 0 without a size check. For example, no match gives a list
        // of size 1 with BOM_ID null.
        List bomList = changeRequestDao.selectBOMByRefs(ref1, ref2, ref3, ref4, objectType);
        if (bomList.isEmpty()) {
            Map map = new HashMap(9);
            map.put("BOM_ID", null);
            map.put("BOM_NO", null);
            map.put("MFG_BOM_CHG", null);
            map.put("BOM_TYPE", null);
            map.put("BOM_SUBTYPE", null);
            map.put("WORK_LOC", null);
            map.put("MBOM_REV_DATE", null);
            map.put("SECURITY_GROUP", null);
            bomList.add(map);
        }
        return bomList;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public List getChangeRequestAssembleText(String changeNumber, String toolState) {
        List resultList = new ArrayList();
        StringBuffer changeAssembleText = new StringBuffer();
        Map changeReqDetailMap = changeRequestDao.selectChangeRequestDetail(changeNumber);
        String changeRequestId = (String) changeReqDetailMap.get("CHANGE_REQUEST_ID");
        String changeType = (String) changeReqDetailMap.get("CHANGE_TYPE");
        String changeRequestStatus = (String) changeReqDetailMap
                .get("CHANGE_REQUEST_STATUS");
        String changeRequestTitle = (String) changeReqDetailMap.get("TITLE");
        String affObjectEditMode = (String) changeReqDetailMap.get("AFFECTED_OBJECTS_EDITMODE");
        String resObjectEditMode = (String) changeReqDetailMap.get("RESULTING_OBJECTS_EDITMODE");
        String descriptionEditMode = (String) changeReqDetailMap.get("DESCRIPTION_EDITMODE");
        String descriptionUdvId = (String) changeReqDetailMap.get("DESCRIPTION_UDV_ID");

        // The scope query values are built first, because they open the text as the
        // <M=ScopeQueryValues(...)> header.
        String scopeQueryValues = getScopeQueryValue(changeNumber, changeRequestId, changeType, changeRequestStatus,
                affObjectEditMode, resObjectEditMode, descriptionEditMode, descriptionUdvId);

        appendScopeQueryValuesAndChangeInformation(changeNumber, changeAssembleText, changeRequestId,
                changeRequestTitle, scopeQueryValues);

        String params = "CHANGE_REQUEST_ID=" + changeRequestId;
        // This also closes the ChangeRequestInformationId section opened just above, so these two
        // calls must stay in this order.
        appendChangeNumberAndDisplayUDVParams(changeNumber, changeAssembleText, params);

        // The privilege check runs after the text is built but before anything is returned, so a
        // failed check returns nothing.
        validatePriviledges(changeRequestStatus);

        // default regular text start here
        changeAssembleText.append("<S=@REGULARTEXT>");
        // This suffix goes after the CHANGE_REQUEST_ID parameter inside each list's parameter
        // string.
        String readOnly = ",@READONLY=1";
        String affectedParams = params;
        String resultingParams = params;
        // Only the EDIT_PL tool state honours each side's edit mode; every other state, including
        // a null one, forces both the affected and resulting lists to read-only.
        if (StringUtils.equalsIgnoreCase(toolState, "EditModes.EDIT_PL")) {
            if (StringUtils.equalsIgnoreCase(affObjectEditMode, "Read Only")) {
                affectedParams = params + readOnly;
            }
            if (StringUtils.equalsIgnoreCase(resObjectEditMode, "Read Only")) {
                resultingParams = params + readOnly;
            }
        } else {
            affectedParams = params + readOnly;
            resultingParams = params + readOnly;
        }
        String affectedItems = new StringBuilder().append("<IMG \"MFI_1534BAA591FA409FB7B648F6CB514D77(")
                .append(affectedParams).append(").@UDV\">").append("\n").toString();
        String affectedPlan = new StringBuilder().append("<IMG \"MFI_E3F4F5CB11FC4982ACF8C90D6ECEB497(")
                .append(affectedParams).append(").@UDV\">").append("\n").toString();
        String affectedBom = new StringBuilder().append("<IMG \"MFI_73467B972EE04AA7B9B89789DA381115(")
                .append(affectedParams).append(").@UDV\">").append("\n").toString();
        String affectedLib = new StringBuilder().append("<IMG \"MFI_52ACDF7E3CE44DDAB04E350682C5816D(")
                .append(affectedParams).append(").@UDV\">").append("\n").toString();
        String affectedInspDef = new StringBuilder().append("<IMG \"MFI_F233E37FCD6C4B0D9A91C3DB007E6C9B(")
                .append(affectedParams).append(").@UDV\">").append("\n").toString();

        String resultingItems = new StringBuilder().append("<IMG \"MFI_57565A7C8C394467A226A9E8ABEB6ECA(")
                .append(resultingParams).append(").@UDV\">").append("\n").toString();
        String resultingPlan = new StringBuilder().append("<IMG \"MFI_F02D5229B40B4037ACC19D616605CDD5(")
                .append(resultingParams).append(").@UDV\">").append("\n").toString();
        String resultingBom = new StringBuilder().append("<IMG \"MFI_CEF93687BD3C485FB33FFEF0E5075157(")
                .append(resultingParams).append(").@UDV\">").append("\n").toString();
        String resultingLib = new StringBuilder().append("<IMG \"MFI_936E25F1425748E196EE4C1C1BB34D65(")
                .append(resultingParams).append(").@UDV\">").append("\n").toString();
        String resultingInspDef = new StringBuilder().append("<IMG \"MFI_C683B105A6AE49B8B84ADFF319BCF97A(")
                .append(resultingParams).append(").@UDV\">").append("\n").toString();

        // All sections are shown unless the status has no edit mode queue, in which case only the
        // object kinds that exist on the change request are shown

        boolean showAffectedItems = true;
        boolean showAffectedBoms = true;
        boolean showAffectedPlans = true;
        boolean showAffectedLibrary = true;
        boolean showAffectedInspDef = true;
        boolean showResultingItems = true;
        boolean showResultingBoms = true;
        boolean showResultingPlans = true;
        boolean showResultingLibrary = true;
        boolean showResultingInspDef = true;

        String documentType = (String) changeReqDetailMap.get("DOC_TYPE");
        String workFlow = (String) changeReqDetailMap.get("WORK_FLOW");
        // The upper-cased EDIT_PL mode is looked up for this status, document type, change type
        // and workflow. When no such queue exists, sections are limited to the object kinds that
        // are actually present.
        boolean isQueueEditPLMode = queue.doesEditModeStatusExists(StringUtils.upperCase("EditModes.EDIT_PL"),
                changeRequestStatus, documentType, changeType, workFlow);
        if (!isQueueEditPLMode) {
            List allAffectedObjects = changeRequestDao.selectAllAffectedOrResultingObjects(changeRequestId,
                    "Affected Objects");
            List allResultingObjects = changeRequestDao.selectAllAffectedOrResultingObjects(changeRequestId,
                    "Resulting Objects");
            Map<String, String> affectedObjects = new HashMap<>();
            // Both maps start at "N" for every key, so the equals("Y") reads below never meet a
            // missing key.
            setDefaultValueForAffectedOrResultingExist(affectedObjects);
            Map<String, String> resultingObjects = new HashMap<>();
            setDefaultValueForAffectedOrResultingExist(resultingObjects);
            populateAffectedOrResultingExists(allAffectedObjects, affectedObjects, "Affected Objects");
            populateAffectedOrResultingExists(allResultingObjects, resultingObjects, "Resulting Objects");

            showAffectedItems = affectedObjects.get("ITEMS_EXIST").equals("Y");
            showAffectedBoms = affectedObjects.get("BOMS_EXIST").equals("Y");
            showAffectedPlans = affectedObjects.get("PLANS_EXIST").equals("Y");
            showAffectedLibrary = affectedObjects.get("LIBRARY_EXISTS").equals("Y");
            showAffectedInspDef = affectedObjects.get("INSPDEFS_EXIST").equals("Y");

            showResultingItems = resultingObjects.get("ITEMS_EXIST").equals("Y");
            showResultingBoms = resultingObjects.get("BOMS_EXIST").equals("Y");
            showResultingPlans = resultingObjects.get("PLANS_EXIST").equals("Y");
            showResultingLibrary = resultingObjects.get("LIBRARY_EXISTS").equals("Y");
            showResultingInspDef = resultingObjects.get("INSPDEFS_EXIST").equals("Y");
        }

        changeAssembleText.append("\n\n")
                .append("<UT=\"Collapse(Section(@Id=AffectedObjectsId,@GlyphName=LblAffectedObjects,@Transparent=False))\">")
                .append("<IMG \"TestRight,@Transparent=False\">").append("\n")
                .append("<SECTION=AffectedObjectsId(@Visible=False)>").append("\n");

        appendAffectedOrResultingObjects(changeAssembleText, affectedItems, affectedPlan, affectedBom, affectedLib,
                affectedInspDef, showAffectedItems, showAffectedBoms, showAffectedPlans, showAffectedLibrary,
                showAffectedInspDef);

        changeAssembleText.append("\n").append("</SECTION>")
                .append("\n");

        changeAssembleText.append("\n");

        changeAssembleText
                .append("<UT=\"Collapse(Section(@Id=ResultingObjectsId,@GlyphName=LblResultingObjects,@Transparent=False))\">")
                .append("<IMG \"TestRight,@Transparent=False\">").append("\n")
                .append("<SECTION=ResultingObjectsId(@Visible=False)>").append("\n");

        appendAffectedOrResultingObjects(changeAssembleText, resultingItems, resultingPlan, resultingBom, resultingLib,
                resultingInspDef, showResultingItems, showResultingBoms, showResultingPlans, showResultingLibrary,
                showResultingInspDef);

        // "</S>" closes the <S=@REGULARTEXT> opened earlier and "</SECTION>" closes
        // ResultingObjectsId. Tag balance depends on this exact order.
        changeAssembleText.append("\n").append("</S>").append("\n")
                .append("</SECTION>").append("\n");

        Map<String, String> resultMap = new HashMap<>();
        resultMap.put("CHANGE_NO", changeNumber);
        resultMap.put("CHANGE_REQUEST_ID", changeRequestId);
        // The BOM_NO key carries the change type, not a BOM number.
        resultMap.put("BOM_NO", changeType);
        resultMap.put("CHANGE_REQUEST_STATUS", changeRequestStatus);
        resultMap.put("ALL_TEXT", changeAssembleText.toString());
        resultList.add(resultMap);
        return resultList;
    }

    protected void appendScopeQueryValuesAndChangeInformation(String changeNumber, StringBuffer changeAssembleText,
            String changeRequestId, String changeRequestTitle, String scopeQueryValues) {
        // A null title leaves CRTITLE empty. Otherwise the title is prefixed with " - " and passed
        // through wrapValue before it goes into the tag.
        changeAssembleText.append("<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("<S=@REGULARTEXT>")
                .append("<UT=\"Collapse(Section(@Id=ChangeRequestInformationId,@GlyphName=LblChangeRequestInformation,"
                        + "CRTITLE="
                        + (changeRequestTitle == null ? "" : wrapUtils.wrapValue(" - " + changeRequestTitle))
                        + ",@Transparent=False))\">")
                .append("<UT=\"LINKINVOKE(SIDENOTES(MFI_PLG_CHANGEREQUESTINFOSN(CHANGE_REQUEST_ID="
                        + changeRequestId)
                .append(",CHANGE_NO=" + changeNumber).append("),@GlyphName=RightLink,@Transparent=False))\">")
                .append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n")
                .append("<SECTION=ChangeRequestInformationId(@Visible=False)>")
                .append("\n");
    }

    protected String getScopeQueryValue(String changeNumber, String changeRequestId, String changeType,
            String changeRequestStatus, String affObjectEditMode, String resObjectEditMode, String descriptionEditMode,
            String descriptionUdvId) {

        // Only CHANGE_NO has its single quotes doubled, for example O'BRIEN becomes O''BRIEN, so a
        // quote inside it cannot end the quoted value early. The other values are inserted as they
        // are, and a null becomes the text "null".
        return new StringBuilder().append("CHANGE_NO='")
                .append(StringUtils.replace(changeNumber, "'",
                        "''"))
                .append("'").append(",").append("CHANGE_REQUEST_ID='")
                .append(changeRequestId).append("'").append(",")
                .append("CHANGE_TYPE='").append(changeType).append("'")
                .append(",").append("AFFECTED_OBJECTS_EDITMODE='").append(affObjectEditMode)
                .append("'").append(",")
                .append("RESULTING_OBJECTS_EDITMODE='").append(resObjectEditMode).append("'")
                .append(",").append("DESCRIPTION_EDITMODE='").append(descriptionEditMode)
                .append("'").append(",").append("DESCRIPTION_UDV_ID='")
                .append(descriptionUdvId).append("'")
                .append(",").append("CHANGE_REQUEST_STATUS='").append(changeRequestStatus)
                .append("'").toString();
    }

    protected void setDefaultValueForAffectedOrResultingExist(Map<String, String> affectedObjects) {
        affectedObjects.put("ITEMS_EXIST", "N");
        affectedObjects.put("BOMS_EXIST", "N");
        affectedObjects.put("PLANS_EXIST", "N");
        affectedObjects.put("LIBRARY_EXISTS", "N");
        affectedObjects.put("INSPDEFS_EXIST", "N");
    }

    /**
     * The sections are always appended in the order items, BOMs, plans, library, inspection
     * definitions, whatever order the arguments are passed in.
     */
    protected void appendAffectedOrResultingObjects(StringBuffer changeAssembleText, String items, String plan,
            String bom, String lib, String inspDef, boolean showItems, boolean showBoms, boolean showPlans,
            boolean showLibrary, boolean showInspDef) {
        if (showItems) {
            appendItemsText(changeAssembleText, items);
        }
        if (showBoms) {
            appendBomsText(changeAssembleText, bom);
        }
        if (showPlans) {
            appendPlansText(changeAssembleText, plan);
        }
        if (showLibrary) {
            appendLibraryText(changeAssembleText, lib);
        }
        if (showInspDef) {
            appendInsDefText(changeAssembleText, inspDef);
        }
    }

    protected void appendInsDefText(StringBuffer changeAssembleText, String inspDef) {
        changeAssembleText.append("<S=@ChangedObjectsText>").append("\n")
                .append(message.buildMessage("", "MFI_3501FED3BF4D4220864A73777AB098C8"))
                .append("</S>").append("\n").append(inspDef);
    }

    protected void appendLibraryText(StringBuffer changeAssembleText, String lib) {
        changeAssembleText.append("<S=@ChangedObjectsText>").append("\n")
                .append(message.buildMessage("", "MFI_418FA0FA22D94897B288B1174DA97370"))
                .append("</S>").append("\n").append(lib);
    }

    protected void appendPlansText(StringBuffer changeAssembleText, String plan) {
        changeAssembleText.append("<S=@ChangedObjectsText>").append("\n")
                .append(message.buildMessage("", "MFI_DE002683A0BF4D378DFED6E25766A06D"))
                .append("</S>").append("\n").append(plan);
    }

    protected void appendBomsText(StringBuffer changeAssembleText, String bom) {
        changeAssembleText.append("<S=@ChangedObjectsText>").append("\n")
                .append(message.buildMessage("", "MFI_8B93409AB4DD476C8981254C4A91DA35"))
                .append("</S>").append("\n").append(bom);
    }

    protected void appendItemsText(StringBuffer changeAssembleText, String items) {
        changeAssembleText.append("<S=@ChangedObjectsText>").append("\n")
                .append(message.buildMessage("", "MFI_F7B68BFE88084615BF90FEFBD7281B2C"))
                .append("</S>").append("\n").append(items);
    }

    protected void validatePriviledges(String changeRequestStatus) {
        validator.checkUserPrivilege("CHANGE_REQUEST_VIEW");
        // For the APPROVED, IMPLEMENTATION, RESOLVED (MFG) and REJECTED statuses,
        // CHANGE_REQUEST_VIEW alone is enough. Any other status must also be held as a privilege
        // named exactly like the status.
        if (!(SoluminaUtils.stringEquals(changeRequestStatus,
                "APPROVED")
                || SoluminaUtils.stringEquals(changeRequestStatus,
                        "IMPLEMENTATION")
                || SoluminaUtils.stringEquals(changeRequestStatus,
                        "RESOLVED (MFG)")
                || SoluminaUtils.stringEquals(changeRequestStatus,
                        "REJECTED"))) {
            validator.checkUserPrivilege(changeRequestStatus);

        }
    }

    protected void appendChangeNumberAndDisplayUDVParams(String changeNumber, StringBuffer changeAssembleText,
            String params) {
        // Single quotes in the change number are doubled here too, the same way as in the scope
        // query.
        String displayUDVParams = params + ",CHANGE_NO='"
                + StringUtils.replace(changeNumber, "'", "''")
                + "'";

        // The closing SECTION tag ends the ChangeRequestInformationId section that the scope and
        // information header opened.
        changeAssembleText.append("\n\n").append(
                "<IMG \"MFI_E401EB8CA4834FAD83BB6B02D0306FC1(" + displayUDVParams + ").@UDV\">")
                .append("\n")
                .append("</SECTION>").append("\n");
    }

}
