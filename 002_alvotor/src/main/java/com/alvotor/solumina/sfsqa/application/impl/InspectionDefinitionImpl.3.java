package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Builds the parameter string for an inspection definition UDV, filling part, owner and revision
 * data from a change request plan when one is given.
 */
public class InspectionDefinitionImpl implements IInspectionDefinition {
    private IInspectionDefinitionDao inspectionDefinitionDao = null;
    private IEvent event = null;
    private IWorkFlowDao workFlowDao = null;
    private IValidator validator = null;
    private IWrapUtils wrapUtils = null;
    private IReleasePackageDao releasePackageDao = null;
    private IChangeRequestDao changeRequestDao = null;
    private IItemDao itemDao = null;
    private IBomDao bomDao = null;
    
    
    //Logger to trace the exceptions or any other data
      protected Log logger = LogFactory.getLog(InspectionDefinitionImpl.class);
    
    public void selectInspectionDefinitionType(String inspectionDefinitionType, String releasePackageId,
            String changeRequestId, String plannedActionId) {
        // Check user privilege
        validator.checkUserPrivilege("INSP_DEF_CREATE");

        // Reads DOC_SUB_TYPE and WORK_FLOW before any rewrite of inspectionDefinitionType, so the
        // lookup always sees the caller's original type string.
        Map docSubTypeInfo = getDocSubTypeWorkFlowAndInstructionsType(inspectionDefinitionType);
        String docSubType = (String) docSubTypeInfo.get("DOC_SUB_TYPE");
        String workFlow = (String) docSubTypeInfo.get("WORK_FLOW");

        // Initialize variables
        String parameters = null;
        String documentType = "Inspection Definition";
        String plannedAction = "";
        Number inspDefRevision = NumberUtils.INTEGER_ZERO;
        String ownerCode = "";
        String altReason = "";
        String supplierName = "";
        String mandateNumber = "";
        String instructionsType = "";
        String isAffectedToResultingMapped = "N";

        // Instuctions Type is depending on Inspection Defintion Type
        if (StringUtils.equalsIgnoreCase(inspectionDefinitionType, "PART")) {
            parameters = StringUtils.upperCase("Internal");
            instructionsType = "Item";
        } else if (StringUtils.equalsIgnoreCase(inspectionDefinitionType, "Supplier Part")) {
            parameters = StringUtils.upperCase("Supplier");
            instructionsType = "Item-Supplier";
        } else if (StringUtils.equalsIgnoreCase(inspectionDefinitionType, "Requirement Group")) {
            parameters = StringUtils.upperCase("Mandate");
            // Rewrites the type to "MANDATE" so the later owner lookups and UDV selection treat a
            // requirement group as a mandate; docSubType and workFlow were already read with the
            // original value.
            inspectionDefinitionType = StringUtils.upperCase("Mandate");
            instructionsType = "Requirement Group";
        } else {
            // For other types the owner type stays null in the parameters, and the instructions
            // type comes from the first default workflow row, or stays empty when none exists.
            List defaultWorkFlow = workFlowDao.selectDefaultWorkFlow(documentType, inspectionDefinitionType);
            if (defaultWorkFlow.size() > 0) {
                Map row = (Map) defaultWorkFlow.get(0);
                instructionsType = (String) row.get("INSTRUCTIONS_TYPE");
            }
        }

        // Build common parameters
        parameters = "OWNER_TYPE=" + parameters + ",DOC_TYPE=" + documentType
                + ",INSTRUCTIONS_TYPE=" + instructionsType + ",WORK_FLOW=" + workFlow
                + ",INSP_DEF_TYPE=" + docSubType;

        // Build parameters for a change request
        if (StringUtils.isNotEmpty(changeRequestId)) {
            Map impactedObjectMap = new HashMap();
            Map resultingObjInfoMap = new HashMap();
            Map affectedObjectDetails = new HashMap();
            String bomId = "";
            String bomType = "";
            String itemId = "";
            String itemNo = "";
            String itemRev = "";
            String itemType = "";

            // select from action plan details
            Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId,
                    plannedActionId);
            String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
            String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
            plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");
            String affectedObjectId1 = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");

            if (StringUtils.isNotEmpty(impactedObjectId)) {
                impactedObjectMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId,
                        changeRequestId);
                String inspectionItemId = (String) impactedObjectMap.get("INSP_ITEM_ID");
                String supplierId = (String) impactedObjectMap.get("OWNER_CODE");
                Number inspectionDefRev = (Number) impactedObjectMap.get("INSP_DEF_REV");
                String affectedObjectId = (String) impactedObjectMap.get("AFFECTED_OBJECT_ID");

                List resultingObject = changeRequestDao.selectAllResultingObjectsForAffectObject(
                        changeRequestId, affectedObjectId);

                // "Y" marks that the affected object maps to at least one resulting object; only
                // the first resulting row is used and the plan's own resulting id is replaced by
                // it.
                if (resultingObject.size() > 0) {
                    isAffectedToResultingMapped = "Y";

                    // Always true here, since the enclosing test already requires a non-empty
                    // list.
                    if (resultingObject.size() > 0) {
                        Map resultingInfoMap = (Map) resultingObject.get(0);
                        resultingObjectId = (String) resultingInfoMap.get("RESULTING_OBJECT_ID");
                    }

                    resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(
                            resultingObjectId, changeRequestId);
                    String itemId1 = (String) resultingObjInfoMap.get("ITEM_ID");

                    String resultingObjectType = (String) resultingObjInfoMap
                            .get("RESULTING_OBJECT_TYPE");

                    // A resulting object with an item id is used only when its type is PART;
                    // otherwise the item fields stay empty. Without an item id the part comes from
                    // the resulting BOM.
                    if (StringUtils.isNotEmpty(itemId1)) {
                        if (StringUtils.equalsIgnoreCase(resultingObjectType, "PART")) {
                            Map itemInfo = itemDao.selectPartInformation(itemId1);
                            itemId = itemId1;
                            itemNo = (String) itemInfo.get("PART_NO");
                            itemRev = (String) itemInfo.get("PART_CHG");
                            itemType = (String) itemInfo.get("ITEM_TYPE");
                        }
                    } else {
                        bomId = (String) resultingObjInfoMap.get("BOM_ID");

                        Map bomInfoMap = bomDao.selectBomInfo(bomId);
                        itemId = (String) bomInfoMap.get("ITEM_ID");
                        itemNo = (String) bomInfoMap.get("PART_NO");
                        itemRev = (String) bomInfoMap.get("PART_CHG");
                        itemType = (String) bomInfoMap.get("ITEM_TYPE");
                    }
                }
                // Setting affected object details when there is no mapped
                // for resulting object.
                else {
                    affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(
                            changeRequestId, affectedObjectId);
                    String affectedObjectItemId = (String) affectedObjectDetails.get("ITEM_ID");
                    String affectedObjectBomId = (String) affectedObjectDetails.get("BOM_ID");

                    String affectedObjectType = (String) affectedObjectDetails
                            .get("AFFECTED_OBJECT_TYPE");
                    // Affected object fallback: prefer its item (PART only), then its BOM, and
                    // only when neither id exists fall back to the impacted inspection definition.
                    if (StringUtils.isNotEmpty(affectedObjectItemId)) {
                        if (StringUtils.equalsIgnoreCase(affectedObjectType, "PART")) {
                            Map itemInfo = itemDao.selectPartInformation(affectedObjectItemId);
                            itemId = affectedObjectItemId;
                            itemNo = (String) itemInfo.get("PART_NO");
                            itemRev = (String) itemInfo.get("PART_CHG");
                            itemType = (String) itemInfo.get("ITEM_TYPE");
                        }
                    } else if (StringUtils.isNotEmpty(affectedObjectBomId)) {
                        Map bomInfoMap = bomDao.selectBomInfo(affectedObjectBomId);
                        itemId = (String) bomInfoMap.get("ITEM_ID");
                        itemNo = (String) bomInfoMap.get("PART_NO");
                        itemRev = (String) bomInfoMap.get("PART_CHG");
                        itemType = (String) bomInfoMap.get("ITEM_TYPE");
                    }
                    // When editing from an impacted object there is no
                    // available resulting or affected object, so the part is
                    // looked up from the impacted inspection definition. This
                    // may match another plan with the same part_no, part_chg
                    // and inspection definition type
                    else if (StringUtils.isEmpty(affectedObjectId)
                            && StringUtils.isEmpty(resultingObjectId)) {
                        try {
                            Map inspDefMaxRevision = inspectionDefinitionDao
                                    .selectInspectionDefinitionInfo(
                                            inspectionItemId, 
                                            supplierId, 
                                            inspectionDefRev);
                            String partNumber = (String) inspDefMaxRevision.get("PART_NO");
                            String partChange = (String) inspDefMaxRevision.get("PART_CHG");
                            // Mandate definitions carry no part, so every item field is set to
                            // "N/A" instead of being looked up.
                            if (StringUtils.equalsIgnoreCase(inspectionDefinitionType,
                                    StringUtils.upperCase("Mandate"))) {
                                itemId = "N/A";
                                itemNo = "N/A";
                                itemRev = "N/A";
                                itemType = "N/A";
                            } else if (!StringUtils.equalsIgnoreCase(inspectionDefinitionType,
                                    "Supplier Part")
                                    && !StringUtils.equalsIgnoreCase(partNumber, "N/A")) {
                                itemId = itemDao.selectItemId(partNumber, partChange);
                                Map itemInfo = itemDao.selectPartInformation(itemId);

                                itemNo = (String) itemInfo.get("PART_NO");
                                itemRev = (String) itemInfo.get("PART_CHG");
                                itemType = (String) itemInfo.get("ITEM_TYPE");
                            }
                        } catch (EmptyResultDataAccessException e) {
                            // No part number and change could be found.
                            // The UDV will be launched with empty inspection
                            // definition fields.
                            logger.debug(e.getMessage(), e);
                        }
                    }
                }
            } else if (StringUtils.isNotEmpty(resultingObjectId)
                    || StringUtils.isNotEmpty(affectedObjectId1)) {
                isAffectedToResultingMapped = "Y";
                String itemId1 = "";
                String afffectedOrResultingObjectType = "";
                if (StringUtils.isNotEmpty(resultingObjectId)) {
                    resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(
                            resultingObjectId, changeRequestId);
                    itemId1 = (String) resultingObjInfoMap.get("ITEM_ID");
                    afffectedOrResultingObjectType = (String) resultingObjInfoMap.get("RESULTING_OBJECT_TYPE");
                } else if (StringUtils.isNotEmpty(affectedObjectId1)) {
                    affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(
                            changeRequestId, affectedObjectId1);
                    itemId1 = (String) affectedObjectDetails.get("ITEM_ID");
                    afffectedOrResultingObjectType = (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
                }

                if (StringUtils.isNotEmpty(itemId1)) {
                    if (StringUtils.equalsIgnoreCase(afffectedOrResultingObjectType, "PART")) {
                        Map itemInfo = itemDao.selectPartInformation(itemId1);
                        itemId = itemId1;
                        itemNo = (String) itemInfo.get("PART_NO");
                        itemRev = (String) itemInfo.get("PART_CHG");
                        itemType = (String) itemInfo.get("ITEM_TYPE");
                    }
                } else {
                    if (StringUtils.isNotEmpty(resultingObjectId)) {
                        bomId = (String) resultingObjInfoMap.get("BOM_ID");
                    } else if (StringUtils.isNotEmpty(affectedObjectId1)) {
                        bomId = (String) affectedObjectDetails.get("BOM_ID");
                    }

                    Map bomInfoMap = bomDao.selectBomInfo(bomId);
                    itemId = (String) bomInfoMap.get("ITEM_ID");
                    itemNo = (String) bomInfoMap.get("PART_NO");
                    itemRev = (String) bomInfoMap.get("PART_CHG");
                    itemType = (String) bomInfoMap.get("ITEM_TYPE");
                }
                // Now get Owner code based on resulting object or Affected
                // Object
                if (StringUtils.equalsIgnoreCase(plannedAction, "INSP_DEF_EDIT")) {
                    // Get inspection definition max revision.
                    String affectedOrResultingItemId = "";
                    String supplier = "";
                    // Reads the inspection item and owner from the same object, resulting before
                    // affected, that supplied the part above.
                    if (StringUtils.isNotEmpty(resultingObjectId)) {
                        affectedOrResultingItemId = (String) resultingObjInfoMap
                                .get("INSP_ITEM_ID");
                        supplier = (String) resultingObjInfoMap.get("OWNER_CODE");

                    } else if (StringUtils.isNotEmpty(affectedObjectId1)) {
                        affectedOrResultingItemId = (String) affectedObjectDetails
                                .get("INSP_ITEM_ID");
                        supplier = (String) affectedObjectDetails.get("OWNER_CODE");
                    }

                    Map inspDefMaxRevision = inspectionDefinitionDao
                            .selectInspectionDefinitionMaxRevision(affectedOrResultingItemId, 
                                    supplier);
                    // The new revision is one above the current maximum, e.g. a stored
                    // INSP_DEF_REV of 3 gives 4; any other path leaves the revision at zero.
                    inspDefRevision = new Integer(((Number) inspDefMaxRevision.get("INSP_DEF_REV")).intValue() + 1);
                    ownerCode = (String) inspDefMaxRevision.get("OWNER_CODE");

                    String partNumber = (String) inspDefMaxRevision.get("PART_NO");
                    String partChange = (String) inspDefMaxRevision.get("PART_CHG");

                    // Get supplier name or mandate number.
                    if (StringUtils.equalsIgnoreCase(inspectionDefinitionType, "Supplier Part")) {
                        // The owner code names the supplier for supplier part definitions and the
                        // mandate for mandate definitions; it is also sent as SUPPLIER_ID and
                        // MANDATE_ID.
                        supplierName = inspectionDefinitionDao.selectSupplierName(ownerCode);
                    } else if (StringUtils.equalsIgnoreCase(inspectionDefinitionType, "Mandate")) {
                        mandateNumber = inspectionDefinitionDao.selectMandateNumber(ownerCode);
                    }

                    // A stored part number of "N/A" means the definition has no part, so no item
                    // id is looked up and the stored values are copied as they are.
                    if (StringUtils.equalsIgnoreCase(partNumber, "N/A")) {
                        itemId = "N/A";
                        itemNo = partNumber;
                        itemRev = partChange;
                        itemType = partNumber;
                    } else {
                       itemId = itemDao.selectItemId(partNumber, partChange);
                        Map itemInfo = itemDao.selectPartInformation(itemId);
                        itemNo = (String) itemInfo.get("PART_NO");
                        itemRev = (String) itemInfo.get("PART_CHG");
                        itemType = (String) itemInfo.get("ITEM_TYPE");
                    }

                }
            }

            // Every value except the revision is passed through wrapValue before joining; empty
            // supplier, mandate and owner values fall back to a single space so each key still
            // carries a value.
            parameters += ",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId)
                    + ",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId) + ",PWP_ID="
                    + wrapUtils.wrapValue(releasePackageId) + ",ITEM_ID=" 
                    + wrapUtils.wrapValue(itemId)
                    + ",PART_NO=" + wrapUtils.wrapValue(itemNo) + ",PART_CHG="
                    + wrapUtils.wrapValue(itemRev) + ",ITEM_TYPE="
                    + wrapUtils.wrapValue(itemType) + ",OWNER_CODE="
                    + wrapUtils.wrapValue(ownerCode) + ",INSP_DEF_REV=" + inspDefRevision
                    + ",SUPPLIER_ID=" + wrapUtils.wrapValue(ownerCode) + ",SUPPLIER_NAME="
                    + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(supplierName), " ")
                    + ",MANDATE_NO="
                    + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(mandateNumber), " ")
                    + ",MANDATE_ID="
                    + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(ownerCode), " ")
                    + ",IS_AFFECTED_TO_RESULTING_MAPPED="
                    + wrapUtils.wrapValue(isAffectedToResultingMapped);
        } else {
            // Without a change request only the ids and the mapping flag are sent, and ITEM_ID is
            // left with an empty value for the screen to fill in.
            parameters += ",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId)
                    + ",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId)
                    + ",IS_AFFECTED_TO_RESULTING_MAPPED="
                    + wrapUtils.wrapValue(isAffectedToResultingMapped) + ",ITEM_ID=";
        }


        // Show the Inspection Definition based on Inspection Definition Type
        if (SoluminaUtils.stringEquals(inspectionDefinitionType, "PART")) {
            // Any planned action other than INSP_DEF_EDIT, including none, opens the insert
            // screen; an edit opens the create-revision screen.
            if (!StringUtils.equalsIgnoreCase(plannedAction, "INSP_DEF_EDIT")) {
                event.showUdv(
                        "MFI_6FD5A74E0B236139E04400144FA7B7D2", 
                        StringUtils.upperCase("Insert"), 
                        LanguageUtils.getMessage("insert.part.inspection.definition"), 
                        null, 
                        parameters);
            } else {
                event.showUdv(
                        "MFI_73D829CBB64605D6E04400144FA7B7D2", 
                        StringUtils.upperCase("Insert"), 
                        LanguageUtils.getMessage("create.inspection.definition.revision"), 
                        null, 
                        parameters);
            }
        } else if (StringUtils.equalsIgnoreCase(inspectionDefinitionType, "Supplier Part")) {
            if (!StringUtils.equalsIgnoreCase(plannedAction, "INSP_DEF_EDIT")) {
                event.showUdv(
                        "MFI_6FE6453AE4AC5E20E04400144FA7B7D2", 
                        StringUtils.upperCase("Insert"), 
                        LanguageUtils.getMessage("insert.supplier.part.inspection.definition"),
                        null,
                        parameters);
            } else {
                event.showUdv(
                        "MFI_73D7976FC37000B4E04400144FA7B7D2", 
                        StringUtils.upperCase("Insert"), 
                        LanguageUtils.getMessage("create.inspection.definition.revision"),
                        null, 
                        parameters);
            }
        } else if (StringUtils.equalsIgnoreCase(inspectionDefinitionType, "Mandate")) {
            if (!StringUtils.equalsIgnoreCase(plannedAction, "INSP_DEF_EDIT")) {
                event.showUdv(
                        "MFI_6FE6453AE4AD5E20E04400144FA7B7D2", 
                        StringUtils.upperCase("Insert"), 
                        LanguageUtils.getMessage("insert.requirement.group.inspection.definition"), 
                        null, 
                        parameters);
            } else {
                // Mandate revisions reuse the same revision screen as part definitions.
                event.showUdv(
                        "MFI_73D829CBB64605D6E04400144FA7B7D2", 
                        StringUtils.upperCase("Insert"), 
                        LanguageUtils.getMessage("create.inspection.definition.revision"), 
                        null, 
                        parameters);
            }
        }
    }

}
