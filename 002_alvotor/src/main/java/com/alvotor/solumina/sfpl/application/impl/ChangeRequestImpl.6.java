package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class ChangeRequestImpl implements IChangeRequest {

    private IChangeRequestDao changeRequestDao = null;

    private IEvent event = null;

    private IChangeRequestHelper changeRequestHelper = null;


    public Map runImpactedObjectAssembleText(final String changeRequestId,
            final String affectedObjectType, final String affectedObjectRef1,
            final String affectedObjectRef2, final String affectedObjectRef3,
            final String affectedObjectRef4, final String affectedObjectId,
            final String resultingObjectId, final String toolState) {
        final String impactedObjectAssembleText =
                impactedObjectAssembleText(changeRequestId, affectedObjectType, affectedObjectRef1,
                        affectedObjectRef2, affectedObjectRef3, affectedObjectRef4,
                        affectedObjectId, resultingObjectId, toolState);
        final Map result = new HashMap();
        // The result always carries the assembled text and a null security group.
        result.put("ALL_TEXT", impactedObjectAssembleText);
        result.put("SECURITY_GROUP", null);
        return result;
    }

    public void insertPlannedActionPre(final String changeRequestId,
            String affectedObjectId, String resultingObjectId, final String docType,
            String usedInFlag, final String actionStatus, final String ref1,
            final String ref2, final String ref3, final String ref4, String calledFrom,
            final String transactionType, final String releasePackage) {
        // These defaults apply when calledFrom matches no branch below. In that case the action
        // type is "Impacted", it stays editable, and the selector is hidden.
        String actionType = "Impacted";
        String actionTypeReadOnly = "N";
        String actionTypeHide = "Y";

        // This is computed from the caller's original value, before the branches below may rewrite
        // calledFrom. The match is a case-insensitive substring test, so both "IMPACTED_EXTERNAL"
        // and "RESULTING_EXTERNAL" count as external calls.
        boolean isExternalCall =
                StringUtils.contains(StringUtils.lowerCase(calledFrom),
                        StringUtils.lowerCase("External"));

        String resultingPwpId = null;
        String affectedPwpId = null;

        if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects")
                || SoluminaUtils.stringEquals(calledFrom, "Impacted")) {
            resultingObjectId = null;
            actionType = "Impacted";

        } else if (SoluminaUtils.stringEquals(calledFrom,
                "Resulting Objects")
                || SoluminaUtils.stringEquals(calledFrom, "Resulting")) {
            affectedObjectId = null;
            actionType = "Resulting";

        } else if (SoluminaUtils.stringEquals(calledFrom,
                "Affected Objects")
                || SoluminaUtils.stringEquals(calledFrom, "Affected")) {
            resultingObjectId = null;
            actionType = "Affected";

        } else if (SoluminaUtils.stringEquals(calledFrom, "AFFECTED_AND_RESULTING")) {
            // When both objects are given, the type starts as "Resulting" but stays editable and
            // visible, so the user can switch sides. With only one object, the type is fixed to
            // that side and made read-only. With neither, the defaults remain.
            if (StringUtils.isNotEmpty(affectedObjectId) && StringUtils.isNotEmpty(resultingObjectId)) {
                actionType = "Resulting";
                actionTypeHide = "N";

            } else if (StringUtils.isNotEmpty(affectedObjectId)) {
                actionType = "Affected";
                actionTypeReadOnly = "Y";
                actionTypeHide = "N";

            } else if (StringUtils.isNotEmpty(resultingObjectId)) {
                actionType = "Resulting";
                actionTypeReadOnly = "Y";
                actionTypeHide = "N";
            }

        } else if (SoluminaUtils.stringEquals(calledFrom, "IMPACTED_EXTERNAL")
                && !StringUtils.equalsIgnoreCase(transactionType,
                        "Update")) {
            affectedObjectId = null;
            resultingObjectId = null;
            usedInFlag = "N";
            // Rewriting the source means the screen receives "Impacted" as the source instead of
            // the external name.
            calledFrom = "Impacted";
            actionType = "Impacted";

        } else if (SoluminaUtils.stringEquals(calledFrom, "RESULTING_EXTERNAL")) {
            affectedObjectId = null;
            // The value "Dummy" is a non-empty marker for a resulting object. The
            // resolved/rejected check in prepareAuxParamsForPlannedAction treats it the same as
            // having no resulting object.
            resultingObjectId = "Dummy";
            usedInFlag = "N";
            actionType = "Resulting";
        }

        final String params =
                prepareAuxParamsForPlannedAction(changeRequestId, affectedObjectId,
                        resultingObjectId, docType, usedInFlag, actionStatus, ref1, ref2, ref3,
                        ref4, calledFrom, transactionType, releasePackage, actionType,
                        actionTypeReadOnly, actionTypeHide, isExternalCall, resultingPwpId,
                        affectedPwpId);
        // The whole parameter string built above is handed to the planned action screen in insert
        // mode.
        event.showUdv("MFI_94C1B3C77F4645BF92E9ADE5C2ECC51F", "Insert",
                LanguageUtils.getMessage("plan.action"), null, params);
    }


    /**
     * Builds the auxiliary parameter string passed to the planned action screen.
     */
    protected String prepareAuxParamsForPlannedAction(String changeRequestId,
            final String affectedObjectId, final String resultingObjectId, final String docType,
            final String usedInFlag, final String actionStatus, final String ref1,
            final String ref2, final String ref3, final String ref4, final String calledFrom,
            final String transactionType, String releasePackage, final String actionType,
            final String actionTypeReadOnly, final String actionTypeHide, final boolean isExternalCall,
            String resultingPwpId, String affectedPwpId) {

        // A release package is looked up only outside updates, and only when none was supplied or
        // the call is external. An external call re-resolves the package even when one was given.
        // The object's own package wins; the change request's package is the fallback.
        if (!SoluminaUtils.stringEquals(transactionType, "Update")
                && (StringUtils.isEmpty(releasePackage) || isExternalCall)) {
            final Map param = new HashMap();
            final String releasePackageForObject =
                    selectReleasePackageForObject(changeRequestId, affectedObjectId,
                            resultingObjectId, docType, ref1, ref2, ref3, ref4, calledFrom, param);
            if (StringUtils.isNotEmpty(releasePackageForObject)) {
                releasePackage = releasePackageForObject;
            } else if (StringUtils.isNotEmpty(changeRequestId)) {
                releasePackage = changeRequestDao.selectReleasePackageForChangeRequest(changeRequestId);
            }

            // The resolved package becomes the PWP id of whichever side the action type names. An
            // "Impacted" action gets neither.
            if (SoluminaUtils.stringEquals(actionType, "Affected")) {
                affectedPwpId = releasePackage;
            }

            if (SoluminaUtils.stringEquals(actionType, "Resulting")) {
                resultingPwpId = releasePackage;
            }

            // With both an affected and a resulting object, each side takes its own release package
            if (StringUtils.isNotEmpty(affectedObjectId) && StringUtils.isNotEmpty(resultingObjectId)) {
                affectedPwpId = (String) param.get("AFFECTED_RELEASE_PACKAGE");
                resultingPwpId = (String) param.get("RESULTING_RELEASE_PACKAGE");

                // A side that the object lookup left empty falls back to the change request's
                // release package.
                if (StringUtils.isEmpty(resultingPwpId) && StringUtils.isNotEmpty(changeRequestId)) {
                    resultingPwpId =
                            changeRequestDao.selectReleasePackageForChangeRequest(changeRequestId);
                }

                if (StringUtils.isEmpty(affectedPwpId) && StringUtils.isNotEmpty(changeRequestId)) {
                    affectedPwpId =
                            changeRequestDao.selectReleasePackageForChangeRequest(changeRequestId);
                }
            }

        }

        String changeNumber = null;
        String changeType = null;

        // Get the Change Number, Type
        if (StringUtils.isNotEmpty(changeRequestId)) {
            final Map changeRequestInfoMap =
                    changeRequestDao.selectChangeRequestInformation(changeRequestId);

            changeNumber = (String) changeRequestInfoMap.get("CHANGE_NO");

            changeType = (String) changeRequestInfoMap.get("CHANGE_TYPE");

            final String changeStatus =
                    (String) changeRequestInfoMap.get("CHANGE_REQUEST_STATUS");

            // A resolved or rejected change request is not passed on when no object is given
            if (StringUtils.isEmpty(affectedObjectId)
                    && (StringUtils.isEmpty(resultingObjectId) || SoluminaUtils.stringEquals(resultingObjectId,
                            "Dummy"))
                    && (SoluminaUtils.stringEquals(changeStatus,
                            "RESOLVED (MFG)") || SoluminaUtils.stringEquals(changeStatus,
                            "REJECTED"))) {

                changeNumber = null;
                changeType = null;
                changeRequestId = null;
                releasePackage = null;
            }
        }
        // This quoted default is replaced only for "Impacted" actions whose affected-object
        // details include an object id.
        String actionNotToInclude = "'PUSH_LATEST_OBJECT'";

        final Map affectedObjectDetails =
                changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);

        final String affectedObjectType =
                (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
        final String affectedObjectObjectId =
                (String) affectedObjectDetails.get("OBJECT_ID");

        if (StringUtils.isNotEmpty(affectedObjectObjectId)
                && SoluminaUtils.stringEquals(actionType, "Impacted")) {

            actionNotToInclude =
                    changeRequestHelper.selectPlanActionNotToIncludeForImpactedObjects(affectedObjectObjectId,
                            affectedObjectType, ref1, docType);

        }

        return formatPlannedActionAuxParamsString(changeRequestId, affectedObjectId,
                resultingObjectId, docType, usedInFlag, actionStatus, ref1, ref2, ref3, ref4,
                calledFrom, transactionType, releasePackage, actionType, actionTypeReadOnly,
                actionTypeHide, resultingPwpId, affectedPwpId, changeNumber, changeType,
                actionNotToInclude);
    }


    protected String formatPlannedActionAuxParamsString(final String changeRequestId,
            final String affectedObjectId, final String resultingObjectId, final String docType,
            final String usedInFlag, final String actionStatus, final String ref1,
            final String ref2, final String ref3, final String ref4, final String calledFrom,
            final String transactionType, final String releasePackage, final String actionType,
            final String actionTypeReadOnly, final String actionTypeHide, final String resultingPwpId,
            final String affectedPwpId, final String changeNumber, final String changeType,
            final String actionNotToInclude) {
        return new StringBuilder().append("CHANGE_REQUEST_ID").append("=")
                .append(StringUtils.defaultIfEmpty(changeRequestId, "")).append(",")
                .append("AFFECTED_OBJECT_ID").append("=")
                .append(StringUtils.defaultIfEmpty(affectedObjectId, "")).append(",")
                .append("RESULTING_OBJECT_ID").append("=")
                .append(StringUtils.defaultIfEmpty(resultingObjectId, "")).append(",")
                .append("DOC_TYPE").append("=")
                .append(StringUtils.defaultIfEmpty(docType, "")).append(",")
                .append("USED_IN_FLAG").append("=")
                .append(StringUtils.defaultIfEmpty(usedInFlag, "")).append(",")
                .append("ACTION_STATUS").append("=")
                .append(StringUtils.defaultIfEmpty(actionStatus, "")).append(",")
                .append("REF1").append("=")
                .append(StringUtils.defaultIfEmpty(ref1, "")).append(",")
                .append("REF2").append("=")
                .append(StringUtils.defaultIfEmpty(ref2, "")).append(",")
                .append("REF3").append("=")
                .append(StringUtils.defaultIfEmpty(ref3, "")).append(",")
                .append("REF4").append("=")
                .append(StringUtils.defaultIfEmpty(ref4, "")).append(",").append("Source")
                .append("=").append(StringUtils.defaultIfEmpty(calledFrom, "")).append(",")
                .append("CHANGE_NO").append("=")
                .append(StringUtils.defaultIfEmpty(changeNumber, "")).append(",")
                .append("CHANGE_TYPE").append("=")
                .append(StringUtils.defaultIfEmpty(changeType, "")).append(",")
                .append("PWP_ID").append("=")
                .append(StringUtils.defaultIfEmpty(releasePackage, "")).append(",")
                .append("ACTION_TYPE").append("=")
                .append(StringUtils.defaultIfEmpty(actionType, "")).append(",")
                .append("ACTION_NOT_TO_INCLUDE").append("=")
                .append(StringUtils.defaultIfEmpty(actionNotToInclude, "")).append(",")
                .append("ACTION_TYPE_READONLY").append("=")
                .append(StringUtils.defaultIfEmpty(actionTypeReadOnly, "")).append(",")
                .append("ACTION_TYPE_HIDE").append("=")
                .append(StringUtils.defaultIfEmpty(actionTypeHide, "")).append(",")
                .append("RESULTING_PWP_ID").append("=")
                .append(StringUtils.defaultIfEmpty(resultingPwpId, "")).append(",")
                .append("AFFECTED_PWP_ID").append("=")
                .append(StringUtils.defaultIfEmpty(affectedPwpId, "")).append(",")
                .append("@TransactionType").append("=")
                .append(StringUtils.defaultIfEmpty(transactionType, "")).toString();
    }
}
