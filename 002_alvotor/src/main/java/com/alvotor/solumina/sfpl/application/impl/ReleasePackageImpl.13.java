package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfor.dao.ISfplPlanDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.application.IReleasePlanning;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderAssembleTextDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfwid.application.IBuildPart;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Carries out planned actions of a release package. Each method gathers order, plan and item
 * details through the DAOs and opens a UDV preloaded with them. The methods write nothing
 * themselves.
 */
public class ReleasePackageImpl implements IReleasePackage {

    IReleasePackageDao releasePackageDao = null;
    private IChangeRequestDao changeRequestDao = null;
    private IOrderDao orderDao = null;
    private IHtReferenceText htReferenceText = null;
    private IPlanDao planDao = null;
    private IEvent event = null;
    private IWrapUtils wrapUtils = null;
    private IMessage message = null;
    private IValidator validator = null;
    private IItemDao itemDao = null;
    private IBom bom = null;
    private IInspectionOrderAssembleTextDao inspectionOrderAssembleTextDao = null;
    private IBomDao bomDao = null;
    private IStandardOperationDao standardOperationDao = null;
    private IReleasePlanning releasePlanning = null;
    private IReleasePlanningDao releasePlanningDao = null;
    private IInspectionPlanDao inspectionPlanDao = null;
    private IBuildPart buildPart = null;
    private IStandardTextDao standardTextDao = null;
    private ISfplPlanDao sfplPlanDao = null;

    // Creating Inspection Hold
    @Override
    public void executeActionForInspectionHoldCreate(final String plannedActionId, final String changeRequestId, final String plannedAction, final String actionObjectType, final String releasePackageId) {
        // Initializing variables and getting data from the data base
        Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
        String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
        String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
        String affectedObjectId1 = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");
        String itemId;
        String itemNo;
        String itemRev;
        String itemType;
        String itemSubType;
        Map resultingObjInfoMap = null;
        Map itemDescMap;
        Map affectedObjInfoMap1 = new HashMap();

        // If a resulting or affected object is set, get its ITEM ID
        if (StringUtils.isNotEmpty(resultingObjectId) || StringUtils.isNotEmpty(affectedObjectId1)) {
            // Passing item_id to get partNo, partchg, item type and subtype values from item table
            itemId = "";

            // A resulting object takes precedence over an affected object when both are set.
            if (StringUtils.isNotEmpty(resultingObjectId)) {
                resultingObjInfoMap = changeRequestDao.selectResultingObjectDetails(changeRequestId, resultingObjectId);
                itemId = (String) resultingObjInfoMap.get("ITEM_ID");
            } else if (StringUtils.isNotEmpty(affectedObjectId1)) {
                affectedObjInfoMap1 = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId1);
                itemId = (String) affectedObjInfoMap1.get("ITEM_ID");
            }

            itemDescMap = itemDao.selectItemDetails(itemId);

            // Nothing is shown if the item is not found. The same holds when neither a resulting
            // nor an affected object is set.
            if (MapUtils.isNotEmpty(itemDescMap)) {
                itemNo = (String) itemDescMap.get("PART_NO");
                itemRev = (String) itemDescMap.get("PART_CHG");
                itemType = (String) itemDescMap.get("ITEM_TYPE");
                itemSubType = (String) itemDescMap.get("ITEM_SUBTYPE");

                //Creating inspection hold passing variables to open udv MFI_C7C00263DA38490C927E98B9326D60A7
                String udvToCall = "MFI_C7C00263DA38490C927E98B9326D60A7";
                StringBuffer params = new StringBuffer();
                // PROGRAM and the supplier fields are always sent blank. Each value goes through
                // wrapValue before being placed in the comma-separated parameter list.
                params.append(" ITEM_ID=" + wrapUtils.wrapValue(itemId))
                        .append(",PROGRAM=" + wrapUtils.wrapValue("")) //Blank
                        .append(",SUPPLIER_CODE=" + wrapUtils.wrapValue(""))//Blank
                        .append(",SUPPLIER_NAME=" + wrapUtils.wrapValue(""))//Blank
                        .append(",PART_NO=" + wrapUtils.wrapValue(itemNo))
                        .append(",PART_CHG=" + wrapUtils.wrapValue(itemRev))
                        .append(",ITEM_TYPE=" + wrapUtils.wrapValue(itemType))
                        .append(",ITEM_SUBTYPE=" + wrapUtils.wrapValue(itemSubType))
                        .append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
                        .append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
                        .append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId));

                // Showing the inspection hold udv
                event.showUdv(udvToCall, "Insert", LanguageUtils.getMessage("create.inspection.hold"), null, params.toString());
            }
        }
    }

    /**
     * Opens the rework order UDV for the closed order impacted by a planned action. The plan and
     * item are chosen through the affected and resulting objects of the change request.
     */
    @Override
    public void executeActionForCreateReworkOrder(final String plannedActionId, final String changeRequestId, final String plannedAction, final String actionObjectType, final String releasePackageId) {
        ContextUtil.getUsername();

        Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
        String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
        String source = "";
        // The description row is chosen by source. It is "Impacted" when the planned action has an
        // impacted object and empty otherwise.
        if (StringUtils.isNotEmpty(impactedObjectId)) {
            source = "Impacted";
        }
        Map plannedActionMainInfo = changeRequestDao.selectMainPlannedActionInfo(plannedAction, actionObjectType, source);
        String plannedActionDesc = (String) plannedActionMainInfo.get("PLANNED_ACTION_DESC");
        Map impactedObjectMap = new HashMap();
        Map affectedObjectDetails = new HashMap();
        boolean isAffectedObjectProcessPlan = false;
        boolean isImpactedObjectIsPlanned = false;
        String isAffectedToResultingMapping = "N";
        impactedObjectMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
        String impactedOrderId = (String) impactedObjectMap.get("ORDER_ID");
        String affectedObjectId = (String) impactedObjectMap.get("AFFECTED_OBJECT_ID");
        String usedInFlag = (String) impactedObjectMap.get("USED_IN_FLAG");
        Map orderDetails = orderDao.selectOrderDetails(impactedOrderId);
        String impactedOrderNo = (String) orderDetails.get("ORDER_NO");
        String impactedOrderType = (String) orderDetails.get("ORDER_TYPE");
        String impactedOrderStatus = (String) orderDetails.get("ORDER_STATUS");

        String impactedPlanType = (String) orderDetails.get("PLAN_TYPE");
        String impactedPlanId = (String) orderDetails.get("PLAN_ID");
        Number impactedPlanVersion = (Number) orderDetails.get("PLAN_VERSION");
        Number impactedPlanRevision = (Number) orderDetails.get("PLAN_REVISION");
        Number impactedPlanAlterations = (Number) orderDetails.get("PLAN_ALTERATIONS");
        Number impactedPlanUpdateNo = (Number) orderDetails.get("PLAN_UPDT_NO");
        String instructionsType = (String) orderDetails.get("INSTRUCTIONS_TYPE");
        String orderBuildPart = (String) orderDetails.get("PART_NO");
        String orderBuildPartChg = (String) orderDetails.get("PART_CHG");
        String orderItemType = (String) orderDetails.get("ITEM_TYPE");
        String orderItemSubType =  (String) orderDetails.get("ITEM_SUBTYPE");
        String orderItemId = (String) orderDetails.get("ITEM_ID");
        String finalPlanId = impactedPlanId;
        Number finalPlanVersion = impactedPlanVersion;
        Number finalPlanRevision = impactedPlanRevision;
        Number finalPlanAlterations = impactedPlanAlterations;
        String itemId = "";
        String itemNumber = "";
        String itemRevision = "";
        String itemType = "";
        String itemSubtype = "";

        String planInstructionsType = null;
        String isPlanMRO = "N";

        if (StringUtils.isNotEmpty(impactedPlanId)) {
            isImpactedObjectIsPlanned = true;
        }

        // A rework order is only offered for a closed impacted order. Any other status raises this
        // message, and so does a null status. The comparison ignores case, so "Close" also passes.
        if (!StringUtils.equalsIgnoreCase(impactedOrderStatus, "CLOSE")) {
            message.raiseError("MFI_06D04CDBEE3A4E7C84B09EF122A44103", plannedActionDesc, "CLOSE");
        }

        // The plan values sent to the UDV come from this helper, not from the order's own PLAN_ID,
        // version, revision and alterations. The helper re-reads the planned action and the
        // impacted object by the same IDs.
        Map finalImpactedOrdersRelatedPlanInfo = selectImpactedOrdersPlanInformation(changeRequestId, plannedActionId);
        finalPlanId = (String) finalImpactedOrdersRelatedPlanInfo.get("PLAN_ID");
        finalPlanVersion = (Number) finalImpactedOrdersRelatedPlanInfo.get("PLAN_VERSION");
        finalPlanRevision = (Number) finalImpactedOrdersRelatedPlanInfo.get("PLAN_REVISION");
        finalPlanAlterations = (Number) finalImpactedOrdersRelatedPlanInfo.get("PLAN_ALTERATIONS");
        isAffectedToResultingMapping = (String) finalImpactedOrdersRelatedPlanInfo.get("IS_AFFECTED_TO_RESULTING_MAPPING");
        String isAffectedObjectProcessPlanStr =  (String) finalImpactedOrdersRelatedPlanInfo.get("IS_AFFECTED_OBJECT_PROCESS_PLAN");
        if (SoluminaUtils.stringEquals(isAffectedObjectProcessPlanStr, "Y")){
            isAffectedObjectProcessPlan = true;
        }

        // For an affected process plan, the item comes from the final plan, not from the order.
        // The plan's doc type and plan type decide its instructions type.
        if (isAffectedObjectProcessPlan) {
            Map planInfoMap = planDao.selectPlanInformation(null, null, null, null, finalPlanId, finalPlanVersion, finalPlanRevision, finalPlanAlterations);
            itemId = (String) planInfoMap.get("ITEM_ID");
            itemNumber = (String) planInfoMap.get("PART_NO");
            itemRevision = (String) planInfoMap.get("PART_CHG");
            itemType = (String) planInfoMap.get("ITEM_TYPE");
            itemSubtype = (String) planInfoMap.get("ITEM_SUBTYPE");
            String planDocType = (String) planInfoMap.get("DOC_TYPE");
            String planPlanType = (String) planInfoMap.get("PLAN_TYPE");
            Map planTypeInfo = planDao.selectInstructionTypeFromPlanType(planDocType, planPlanType);
            planInstructionsType = (String) planTypeInfo.get("INSTRUCTIONS_TYPE");
            // Only for the MRO-Part instruction type is the plan's item replaced by the plan's
            // subject part. IS_PLAN_MRO becomes "Y" even when the plan has no subject parts.
            if (StringUtils.equalsIgnoreCase(planInstructionsType, "MRO-Part")) {
                List planSubjectPartsList = sfplPlanDao.selectPlanSubjectParts(finalPlanId, finalPlanVersion, finalPlanRevision, finalPlanAlterations, null);
                if (planSubjectPartsList.size() > 0) {
                    Iterator planSubjectPartsIterator = planSubjectPartsList.listIterator();
                    // Only the first subject part is taken. Its ITEM_ID is upper-cased before the
                    // item lookup. If that lookup finds nothing, the item values from the plan
                    // remain.
                    if (planSubjectPartsIterator.hasNext()) {
                        Map planSubjectPartsInformation = (Map) planSubjectPartsIterator.next();
                        String mroItemId = (String) planSubjectPartsInformation.get("ITEM_ID");
                        mroItemId = StringUtils.upperCase(mroItemId);
                        Map itemDescMap = itemDao.selectItemDetails(mroItemId);
                        if (MapUtils.isNotEmpty(itemDescMap)) {
                            itemId = (String) itemDescMap.get("ITEM_ID");
                            itemNumber = (String) itemDescMap.get("PART_NO");
                            itemRevision = (String) itemDescMap.get("PART_CHG");
                            itemType = (String) itemDescMap.get("ITEM_TYPE");
                            itemSubtype = (String) itemDescMap.get("ITEM_SUBTYPE");
                        }
                    }
                }
                isPlanMRO = "Y";
            }
        } else {
            // IF Affected object is not planned object
            affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
            String affectedItemId = (String) affectedObjectDetails.get("ITEM_ID");
            // The resulting object's item is used only when the affected object has an item and
            // USED_IN_FLAG is exactly "N". In every other case the order's build part is sent.
            if (StringUtils.isNotEmpty(affectedItemId) && SoluminaUtils.stringEquals(usedInFlag, "N")) {
                List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);
                if (resultingObject.size() > 0) {
                    // Only the first resulting object is used for the item.
                    Map resultingObjectMap = (Map) resultingObject.get(0);
                    String resultingItemId = (String) resultingObjectMap.get("ITEM_ID");
                    Map itemDescMap = itemDao.selectItemDetails(resultingItemId);
                    if (MapUtils.isNotEmpty(itemDescMap)) {
                        itemId = (String) itemDescMap.get("ITEM_ID");
                        itemNumber = (String) itemDescMap.get("PART_NO");
                        itemRevision = (String) itemDescMap.get("PART_CHG");
                        itemType = (String) itemDescMap.get("ITEM_TYPE");
                        itemSubtype = (String) itemDescMap.get("ITEM_SUBTYPE");
                    }
                } else {
                    // With no resulting object, fall back to the order's own item.
                    itemId = orderItemId;
                    itemNumber = orderBuildPart;
                    itemRevision = orderBuildPartChg;
                    itemType = orderItemType;
                    itemSubtype = orderItemSubType;
                }
            } else {
                itemId = orderItemId;
                itemNumber = orderBuildPart;
                itemRevision = orderBuildPartChg;
                itemType = orderItemType;
                itemSubtype = orderItemSubType;
            }
        }

        //Call the rework order UDV
        String udvToCall = "MFI_3518D930D46545BF84A85218F8536248";
        StringBuffer parameters = new StringBuffer();
        // The disposition fields are passed blank. The first pair has no leading comma because the
        // list is comma-separated name=value text.
        parameters.append("DISC_ID=").append(",DISC_LINE_NO=").append(",DISP_INSTR_TYPE=");
        parameters.append(",ORDER_ID=" + wrapUtils.wrapValue(impactedOrderId))
                .append(",ORDER_NO=" + wrapUtils.wrapValue(impactedOrderNo))
                .append(",PLAN_ID=" + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(finalPlanId), ""))
                .append(",IS_PLAN_MRO=" + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(isPlanMRO), ""))
                .append(",PLAN_VERSION=" + (finalPlanVersion == null ? "" : finalPlanVersion.toString()))
                .append(",PLAN_REVISION=" + (finalPlanRevision == null ? "" : finalPlanRevision.toString()))
                .append(",PLAN_ALTERATIONS=" + (finalPlanAlterations == null ? "" : finalPlanAlterations.toString()))
                .append(",ITEM_NO=").append(itemNumber).append(",ITEM_REV=").append(itemRevision).append(",ITEM_TYPE=").append(itemType)
                .append(",ITEM_SUBTYPE=").append(StringUtils.defaultIfEmpty(itemSubtype, ""))
                .append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
                .append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
                .append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
                .append(",IS_AFFECTED_TO_RESULTING_MAPPING=" + isAffectedToResultingMapping);
        // This UDV opens in "Update" mode, while the inspection hold UDV opens in "Insert" mode.
        event.showUdv(udvToCall, "Update", LanguageUtils.getMessage("create.rework.order"), null, parameters.toString());

    }

    /**
     * Determines the plan to use for the order impacted by a planned action,
     * taking the affected and resulting objects of the change request into account.
     */
    public Map selectImpactedOrdersPlanInformation(final String changeRequestId, final String plannedActionId) {

        Map planInfoMap = new HashMap();
        Map plannedActionMap = new HashMap();
        Map impactedObjectMap = new HashMap();
        Map affectedObjectDetails = new HashMap();
        Map orderDetails = new HashMap();
        Map selectPlanInfoMap = new HashMap();
        boolean isImpactedObjectIsPlanned = false;
        boolean isAffectedObjectProcessPlan = false;
        String isAffectedToResultingMapping = "N";
        String impactedOrderId = null;
        String impactedOrderNo = null;
        String impactedOrderType = null;
        String impactedOrderStatus = null;
        String affectedObjectId = null;

        plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
        String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
        impactedObjectMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
        impactedOrderId = (String) impactedObjectMap.get("ORDER_ID");
        affectedObjectId = (String) impactedObjectMap.get("AFFECTED_OBJECT_ID");
        orderDetails = orderDao.selectOrderDetails(impactedOrderId);
        impactedOrderNo = (String) orderDetails.get("ORDER_NO");
        impactedOrderType = (String) orderDetails.get("ORDER_TYPE");
        impactedOrderStatus = (String) orderDetails.get("ORDER_STATUS");

        String impactedPlanType = (String) orderDetails.get("PLAN_TYPE");
        String impactedPlanId = (String) orderDetails.get("PLAN_ID");
        Number impactedPlanVersion = (Number) orderDetails.get("PLAN_VERSION");
        Number impactedPlanRevision = (Number) orderDetails.get("PLAN_REVISION");
        Number impactedPlanAlterations = (Number) orderDetails.get("PLAN_ALTERATIONS");
        Number impactedPlanUpdateNo = (Number) orderDetails.get("PLAN_UPDT_NO");

        String finalPlanId = impactedPlanId;
        // Version, revision and alterations start null rather than taking the order's values. They
        // are only filled when the plan comes from a resulting or affected object. When the
        // order's PLAN_ID is kept, these three are returned as null.
        Number finalPlanVersion = null;
        Number finalPlanRevision = null;
        Number finalPlanAlterations = null;
        String finalPlanNo = null;

        if (StringUtils.isNotEmpty(impactedPlanId)) {
            isImpactedObjectIsPlanned = true;
        }

        // With no impacted object, affected and resulting objects are not consulted. The result is
        // then the order's PLAN_ID, null version fields, mapping "N" and process plan "N".
        if (StringUtils.isNotEmpty(impactedObjectId)) {
            affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
            String affectedPlanId = (String) affectedObjectDetails.get("PLAN_ID");

            // The affected object counts as a process plan whenever it carries a PLAN_ID. This
            // flag alone decides whether PLAN_NO is looked up below.
            if (StringUtils.isNotEmpty(affectedPlanId)) {
                isAffectedObjectProcessPlan = true;
            }

            List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);

            // Any resulting object sets the mapping to "Y", even when the order itself has no
            // plan.
            if (resultingObject.size() > 0) {
                isAffectedToResultingMapping = "Y";
                // If the order has no PLAN_ID, finalPlanId stays the order's empty value even
                // though resulting objects exist.
                if (isImpactedObjectIsPlanned) {
                    if (isAffectedObjectProcessPlan) {
                        // Only the first resulting object returned is used. Example: affected plan
                        // set, resulting rows for plan P2 version 3 and P3 version 1, so P2
                        // version 3 is returned.
                        Map resultingObjectMap = (Map) resultingObject.get(0);
                        finalPlanId = (String) resultingObjectMap.get("PLAN_ID");
                        finalPlanVersion = (Number) resultingObjectMap.get("PLAN_VERSION");
                        finalPlanRevision = (Number) resultingObjectMap.get("PLAN_REVISION");
                        finalPlanAlterations = (Number) resultingObjectMap.get("PLAN_ALTERATIONS");
                    } else {
                        finalPlanId = impactedPlanId;
                    }
                }
            } else { // If there is no resulting object, use the affected object's plan
                // With no resulting object, the affected object's own plan is used, including its
                // version, revision and alterations.
                if (isAffectedObjectProcessPlan) {
                    finalPlanId = affectedPlanId;
                    finalPlanVersion = (Number) affectedObjectDetails.get("PLAN_VERSION");
                    finalPlanRevision = (Number) affectedObjectDetails.get("PLAN_REVISION");
                    finalPlanAlterations = (Number) affectedObjectDetails.get("PLAN_ALTERATIONS");
                } else {
                    finalPlanId = impactedPlanId;
                }
            }

        }

        // PLAN_NO is only looked up for an affected process plan. Otherwise it is returned as
        // null.
        if (isAffectedObjectProcessPlan) {
            selectPlanInfoMap = planDao.selectPlanInformation(null, null, null, null, finalPlanId, finalPlanVersion, finalPlanRevision, finalPlanAlterations);
            finalPlanNo = (String) selectPlanInfoMap.get("PLAN_NO");
        }

        // Callers read these keys by name. IS_AFFECTED_OBJECT_PROCESS_PLAN is "Y" or "N", and the
        // caller compares it against "Y".
        planInfoMap.put("PLAN_ID", finalPlanId);
        planInfoMap.put("PLAN_NO", finalPlanNo);
        planInfoMap.put("PLAN_VERSION", finalPlanVersion);
        planInfoMap.put("PLAN_REVISION", finalPlanRevision);
        planInfoMap.put("PLAN_ALTERATIONS", finalPlanAlterations);
        planInfoMap.put("IS_AFFECTED_TO_RESULTING_MAPPING", isAffectedToResultingMapping);
        planInfoMap.put("IS_AFFECTED_OBJECT_PROCESS_PLAN", isAffectedObjectProcessPlan ? "Y" : "N");
        return planInfoMap;
    }

    /**
     * Dependencies arrive through these setters and every field starts null. A method that reaches
     * a DAO or helper before its setter has run fails with a NullPointerException.
     */
    public void setReleasePackageDao(final IReleasePackageDao releasePackageDao) {
        this.releasePackageDao = releasePackageDao;
    }

    public void setChangeRequestDao(final IChangeRequestDao changeRequestDao) {
        this.changeRequestDao = changeRequestDao;
    }

    public void setHtReferenceText(final IHtReferenceText htReferenceText) {
        this.htReferenceText = htReferenceText;
    }

    public void setOrderDao(final IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    public void setPlanDao(final IPlanDao planDao) {
        this.planDao = planDao;
    }

    public void setEvent(final IEvent event) {
        this.event = event;
    }

    public void setWrapUtils(final IWrapUtils wrapUtils) {
        this.wrapUtils = wrapUtils;
    }

    public void setMessage(final IMessage message) {
        this.message = message;
    }

    public void setValidator(final IValidator validator) {
        this.validator = validator;
    }

    public void setItemDao(final IItemDao itemDao) {
        this.itemDao = itemDao;
    }

    public void setBom(final IBom bom) {
        this.bom = bom;
    }

    public void setInspectionOrderAssembleTextDao(final IInspectionOrderAssembleTextDao inspectionOrderAssembleTextDao) {
        this.inspectionOrderAssembleTextDao = inspectionOrderAssembleTextDao;
    }

    public void setBomDao(final IBomDao bomDao) {
        this.bomDao = bomDao;
    }

    public void setStandardOperationDao(final IStandardOperationDao standardOperationDao) {
        this.standardOperationDao = standardOperationDao;
    }

    public void setReleasePlanning(final IReleasePlanning releasePlanning) {
        this.releasePlanning = releasePlanning;
    }

    public void setReleasePlanningDao(final IReleasePlanningDao releasePlanningDao) {
        this.releasePlanningDao = releasePlanningDao;
    }

    public void setInspectionPlanDao(final IInspectionPlanDao inspectionPlanDao) {
        this.inspectionPlanDao = inspectionPlanDao;
    }

    public void setBuildPart(final IBuildPart buildPart) {
        this.buildPart = buildPart;
    }

    public void setStandardTextDao(final IStandardTextDao standardTextDao) {
        this.standardTextDao = standardTextDao;
    }
}
