package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.ISlide;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomImpl implements IBom {
    private IBomDao bomDao = null;
    private IMessage message = null;
    private IPlanOfd planOfd = null;
    protected Log logger = LogFactory.getLog(BomImpl.class);

    private IPlanDao planDao = null;
    private IStepDao stepDao = null;
    @Reference
    private IStep step = null;

    @Reference
    private ISlide slide = null;

    private ISlideDao slideDao = null;

    /**
     * Validates phantomKitFlag
     * 
     * @param phantomKit
     *            to validate
     * @param bomId
     *            of the BOM
     * @param itemId
     *            of the BOM
     * @param bomType
     *            of the BOM
     * @param bomSubtype
     *            of the BOM
     * @param locationId
     *            of the part
     * @param program
     *            of the build
     * @return BOM_ID of the part
     */
    protected String validatePhantomKitFlag(String phantomKit, String bomId,
            String itemId, String bomType, String bomSubtype,
            String locationId, String program) {
        // The two trailing "Y" arguments and the false flag select the latest matching component
        // BOM for this item, type, subtype, location and program.
        Map<String, Object> compBomMap = bomDao.getMatchingBomDetail(itemId,
                bomType, bomSubtype, locationId, false, null, program, "Y",
                "Y");
        // An empty result map means no matching component BOM, which becomes "" rather than null
        // so the emptiness check and the return value stay non-null.
        String latestComBomId = compBomMap.isEmpty() ? "" : (String) compBomMap.get(
                "BOM_ID");
        // Only a phantom kit flagged "Y" requires a component BOM; a non-phantom line with no
        // match passes through and returns "".
        if (StringUtils.isEmpty(latestComBomId)
                && StringUtils.equalsIgnoreCase(phantomKit, "Y")) {
            message.raiseError("MFI_24D4B7D9A3BE403AA9FC89C40D816ED3");
        }
        // Runs even when no BOM was found, so the check receives "" in that case.
        checkComponenOrAlternateWithNonDateEffectivityExists(phantomKit, latestComBomId);
        return latestComBomId;
    }

    /**
     * Inserts the succeeding phantom components into the authored lines of
     * each predecessor line, when called from MBOM_COMPONENT.
     * 
     * @param calledFrom
     *            caller of the process
     * @param bomId
     *            of the BOM
     * @param bomComponentId
     *            of the component
     */
    protected void insertLineComponentToPlanAfterInsertPhantomComp(
            String calledFrom, String bomId, String bomComponentId) {

        // Any other caller leaves the plan untouched; the comparison is exact, unlike the
        // case-insensitive checks used elsewhere in this class.
        if (SoluminaUtils.stringEquals(calledFrom, "MBOM_COMPONENT")) {
            List predecessorList = bomDao.selectPredecessorPhantomComponent(
                    bomId, bomComponentId);// Select predecessor, bomid
            // bomLineId
            Iterator predecessorListIterator = predecessorList.listIterator();
            String predecessorBomId = "";
            String predecessorBomLineId = "";
            String succeedingBomCompId;
            while (predecessorListIterator.hasNext()) {
                Map row = (Map) predecessorListIterator.next();
                predecessorBomId = (String) row.get("BOM_ID");
                predecessorBomLineId = (String) row.get("BOM_LINE_ID");
                // The succeeding list depends only on bomId and bomComponentId, so the same query
                // is repeated for every predecessor row and each predecessor line receives the
                // same set of components.
                List succeedingList = bomDao
                        .selectsucceedingPhantomComponent(bomId, bomComponentId);
                Iterator succeedingListIterator = succeedingList
                        .listIterator();
                // Reset per predecessor so a value from the previous predecessor never carries
                // over when the succeeding list is empty.
                succeedingBomCompId = "";
                while (succeedingListIterator.hasNext()) {
                    Map succeedingRow = (Map) succeedingListIterator.next();
                    succeedingBomCompId = (String) succeedingRow
                            .get("BOM_COMP_ID");
                    /*
                     * Insert component with bomlineid and its predecessor
                     * bomlineid
                     */
                    insertBomCompInAuthoredLines(predecessorBomId,
                            predecessorBomLineId, succeedingBomCompId, null);
                }
            }
        }
    }

    /**
     * Checks if a component can be added to the bom perspective.
     * 
     * @param parentItemId
     *            of the parent component
     * @param partNumber
     *            of the part
     * @param partChange
     *            of the part
     * @param manufacturingBomChange
     *            of the part
     * @param parentManufacturingBomChange
     *            of the parent component
     * @param bomNumber
     *            of the part
     * @param bomId
     *            of the part
     * @param itemId
     *            of the part
     * @param bomType
     *            of the part
     */
    protected void checkBomCompIsOK(String parentItemId, String partNumber,
            String partChange, String manufacturingBomChange,
            String parentManufacturingBomChange, String bomNumber,
            String bomId, String itemId, String bomType) {

        // BOM-level checks apply only when both the manufacturing BOM change and the BOM number
        // are present and neither is "N/A"; otherwise only the cyclic check below runs.
        if (StringUtils.isNotEmpty(manufacturingBomChange)
                && StringUtils.isNotEmpty(bomNumber)
                && !SoluminaUtils.stringEquals(manufacturingBomChange, "N/A")
                && !SoluminaUtils.stringEquals(bomNumber, "N/A")) {

            boolean manufacturingBomExists = bomDao
                    .selectMBomRevisionExists(bomId);
            if (!manufacturingBomExists) {
                message.raiseError("MFI_54008", partNumber + " " + partChange);
            }
            
            // Called directly on the DAO result, so that query must return a non-null flag for a
            // BOM that passed the existence check.
            if (bomDao.selectMBomObsoleteRecordFlag(bomId).equalsIgnoreCase(
                    "Y")) {
                message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64",
                        partNumber, manufacturingBomChange);
            }

            String componentBomType = bomDao.selectMBomRevisionBomType(bomId);

            // A component BOM must have the same type as the BOM it is placed in; the order of
            // arguments in the message is component type, then expected type.
            if (!SoluminaUtils.stringEquals(bomType, componentBomType)) {
                message.raiseError("MFI_CD43AED68FE74C129E4CE301889377EE",
                        componentBomType, bomType);
            }
        }

        // The cyclic relation check runs for every component, including "N/A" BOMs, so a part
        // cannot become its own ancestor through the parent item.
        String bomCyclicRelation = planOfd.bomCyclicRelationCheck(itemId,
                manufacturingBomChange, parentItemId, parentManufacturingBomChange);
        if (SoluminaUtils.stringEquals(bomCyclicRelation, "Y")) {
            message.raiseError("MFI_54511");
        }
    }

    /**
     * Insert BOM component line to its predecessor
     * 
     * @param bomId
     * @param bomComponentId
     * @param calledFrom
     */
    public void insertBomCompInAuthoredLines(String bomId,
            String bomComponentId, String calledFrom) {
        String predecessorBomId = "";
        String predecessorBomLineId = "";
        // Each predecessor row names a BOM line that uses this BOM as a phantom; the component is
        // propagated into plans authored against those lines.
        List predecessorList = bomDao.selectPredecessorPhantomComponent(bomId,
                bomComponentId);// Select predecessor, bomid bomLineId
        Iterator predecessorListIterator = predecessorList.listIterator();
        while (predecessorListIterator.hasNext()) {
            Map row = (Map) predecessorListIterator.next();
            predecessorBomId = (String) row.get("BOM_ID");
            predecessorBomLineId = (String) row.get("BOM_LINE_ID");
            // For REF_DES and Update callers the old copy of the component is deleted first so the
            // following insert does not leave duplicates; plain inserts skip the delete.
            if (StringUtils.equalsIgnoreCase(calledFrom, "REF_DES")
                    || StringUtils.equalsIgnoreCase(calledFrom, "Update"))
                // Delete existing BOM_COMP_ID in Document
                deleteCompFromAuthoredLine(predecessorBomId,
                        predecessorBomLineId, bomComponentId, "PART");

            // Insert equivalent components from bomcomponent
            insertBomCompInAuthoredLines(predecessorBomId, predecessorBomLineId,
                    bomComponentId, calledFrom);
        }
    }

    /**
     * Insert BOM component line to its predecessor
     * 
     * @param bomId
     * @param bomLineId
     * @param bomComponentId
     * @param calledFrom
     */
    public void insertBomCompInAuthoredLines(String bomId, String bomLineId,
            String bomComponentId, String calledFrom) {
        // Returns every plan operation/step authored against this BOM line with PART type; each
        // row carries the plan keys and the build context used below.
        List authoredBomLines = bomDao.selectPlanForLine(bomId, bomLineId,
                "PART");
        // Both conditions test the same thing; no rows means nothing is inserted.
        if (authoredBomLines.size() > 0 && !authoredBomLines.isEmpty()) {
            Iterator itr = authoredBomLines.iterator();
            while (itr.hasNext()) {
                Map map = (Map) itr.next();
                String planId = (String) map.get("PLAN_ID");
                Number planVersion = (Number) map
                        .get("PLAN_VERSION");
                Number planRevision = (Number) map
                        .get("PLAN_REVISION");
                Number planAlterations = (Number) map
                        .get("PLAN_ALTERATIONS");
                Number planUpdtNumber = (Number) map
                .get("PLAN_UPDT_NO");
                String operationNumber = (String) map.get("OPER_NO");
                Number operKey = (Number) map
                        .get("OPER_KEY");
                Number operUpdtNo = (Number) map
                .get("OPER_UPDT_NO");
                String partAction = (String) map.get("PART_ACTION");
                String orientationFlag = (String) map
                        .get("ORIENTATION_FLAG");
                String crossOrderFlag = (String) map
                        .get("CROSS_ORDER_FLAG");

                String stepNumber = (String) map.get("STEP_NO");

                String optionalFlag = (String) map.get("OPTIONAL_FLAG");
                String referenceId = (String) map.get("REF_ID");
                String blockId = (String) map.get("BLOCK_ID");

                String buildPartNumber = (String) map.get("PART_NO");
                String buildPartChange = (String) map.get("PART_CHG");
                String buildItemType = (String) map.get("ITEM_TYPE");
                String buildItemSubType = (String) map
                .get("ITEM_SUBTYPE");
                String program = (String) map.get("PROGRAM");

                String bomChange = (String) map.get("MFG_BOM_CHG");
                String bomNumber = (String) map.get("BOM_NO");
                String itemId = (String) map.get("MBOM_ITEM_ID");
                // The item id is wrapped so insertStepItems can receive it as an output parameter;
                // it is created fresh for each authored row.
                OutputParameter outItemId = new OutputParameter();
                outItemId.setValue(itemId);

                // operKey and operUpdtNo are dereferenced here, so every authored row must have
                // non-null OPER_KEY and OPER_UPDT_NO. The "LINE" mode with bomLineId and
                // bomComponentId restricts the result to the given component on that line.
                List bomCompList = selectMBOMPartsForTab(planId, planUpdtNumber,
                        planVersion, planRevision, planAlterations, operationNumber,
                        buildPartNumber, buildPartChange, buildItemType,
                        buildItemSubType, program, bomChange, bomNumber, null,
                        bomId, operKey.toString(),
                        operUpdtNo.toString(), "LINE", bomLineId,
                        bomComponentId);

                if (!bomCompList.isEmpty()) {
                    Iterator bomCompItr = bomCompList.iterator();
                    while (bomCompItr.hasNext()) {
                        Map planCompMap = (Map) bomCompItr.next();
                        String referenceDesignation = (String) planCompMap
                                .get("REF_DES");
                        Number referenceDesignationPreferredRank =  (Number) planCompMap
                                .get("REF_DES_PREF_RANK");
                        Number quantity = (Number) planCompMap.get("ITEM_QTY");
                        String findNumber = (String) planCompMap.get("FIND_NO");
                        String itemNotes = (String) planCompMap
                                .get("ITEM_NOTES");
                        String serialFlag = (String) planCompMap
                                .get("SERIAL_FLAG");
                        String lotFlag = (String) planCompMap.get("LOT_FLAG");
                        String expFlag = (String) planCompMap.get("EXP_FLAG");
                        String spoolFlag = (String) planCompMap
                                .get("SPOOL_FLAG");
                        String overConsumptionFlag = (String) planCompMap
                                .get("OVER_CONSUMPTION_FLAG");
                        String effectivityType = (String) planCompMap
                                .get("UNIT_TYPE");
                        String effectivityFrom = (String) planCompMap
                                .get("EFF_FROM");
                        String effectivityThru = (String) planCompMap
                                .get("EFF_THRU");
                        java.util.Date effectivityFromDate = (java.util.Date) planCompMap
                                    .get("EFF_FROM_DATE");
                        java.util.Date effectivityThruDate = (java.util.Date) planCompMap
                                    .get("EFF_THRU_DATE");
                        String bomLineNumber = (String) planCompMap
                                .get("BOM_LINE_NO");
                        String uom = (String) planCompMap.get("STOCK_UOM");
                        String partNumber = (String) planCompMap
                                .get("MBOM_PART_NO");
                        String partChange = (String) planCompMap
                                .get("MBOM_PART_CHG");
                        String itemSubtype = (String) planCompMap
                                .get("MBOM_ITEM_SUBTYPE");
                        String standardPartFlag = (String) planCompMap
                                .get("STANDARD_PART_FLAG");
                        String phantomParent = (String) planCompMap
                                .get("PHANTOM_KIT_PART_NO");
                        String bomCompId = (String) planCompMap
                                .get("BOM_COMP_ID");
                        String partTitle = (String) planCompMap
                                .get("PART_TITLE");

                        // The long run of null arguments leaves those step item attributes unset;
                        // the final "BOM" marks the row as coming from a BOM line, and bomLineId
                        // ties it back to the authored line.
                        step.insertStepItems(planId, planVersion, planRevision,
                        planAlterations, operationNumber, partNumber,
                        partChange, referenceDesignation,
                        referenceDesignationPreferredRank, findNumber, quantity,
                        partAction, itemNotes, serialFlag, lotFlag, expFlag,
                        spoolFlag,
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        overConsumptionFlag, orientationFlag, crossOrderFlag,
                        null, null, null,
                        stepNumber, optionalFlag,
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        outItemId, referenceId, blockId,
                        null, null, null, null, null, null,
                        effectivityType, effectivityFrom, effectivityThru,
                        effectivityFromDate, effectivityThruDate, itemSubtype,
                        partTitle, standardPartFlag,
                        null,
                        bomLineNumber, phantomParent,
                        null,
                        bomCompId,
                        null, null,
                        uom, 
                        bomLineId,
                        "BOM");
                    }
                }

            }
        }

    }

    /**
     * Delete BOM component line if its empty in authored lines
     * 
     * @param bomId
     * @param bomLineId
     * @param bomComponentId
     * @param componentType
     */
    protected void deleteCompFromAuthoredLine(String bomId,
            String bomLineId, String bomComponentId, String componentType) {
        // PART components live in SFPL_STEP_ITEMS, anything else in SFPL_STEP_TOOL
        List list = planDao.selectSlideInformation(bomId, bomLineId, 
        		bomComponentId, 
        		(SoluminaUtils.stringEquals(componentType, "PART") ? "SFPL_STEP_ITEMS" : "SFPL_STEP_TOOL"), componentType);
        // Each row is a slide that embeds a reference to the component; those references are
        // removed before the component rows themselves.
        Iterator itr = list.listIterator();
        while (itr.hasNext()) {
            Map map = (Map) itr.next();
            String slideId = (String) map.get("SLIDE_ID");
            String slideEmbeddedRefId = (String) map.get("SLIDE_EMBEDDED_REF_ID");

            // A missing reference is not an error here; it is logged at debug level and the loop
            // continues with the next slide.
            try {
                stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }
        }
        // Uses the same table choice as the select above, so PART rows are removed from
        // SFPL_STEP_ITEMS and all other types from SFPL_STEP_TOOL.
        planDao.deleteAuthoredBomCompInPlan(bomId, bomLineId, bomComponentId, 
        		(SoluminaUtils.stringEquals(componentType, "PART") ? "SFPL_STEP_ITEMS" : "SFPL_STEP_TOOL"), componentType);
    }

    /**
     * Delete documents from authored lines if bom line or BOM component is
     * deleted that is used in illustration reference. This function will use to
     * delete line from plan document.
     * 
     * @param bomId
     * @param bomLineId
     * @param objectId
     */
    @Override
    public void deleteDocumentsFromAuthoredLines(String bomId, String bomLineId, String objectId) {
        List stepDocList = planDao.selectStepDocumentsForAuthoredLine(bomId, bomLineId,
                objectId, "ILLUSTRATION");
        // The null test comes after isEmpty is called, so a null list would fail before reaching
        // it; the DAO must return a list.
        if (!stepDocList.isEmpty() && stepDocList != null) {
            Iterator stepDocItr = stepDocList.iterator();
            while (stepDocItr.hasNext()) {
                Map map = (Map) stepDocItr.next();
                String planId = (String) map.get("PLAN_ID");
                Number planVersion = (Number) map
                        .get("PLAN_VERSION");
                Number planRevision = (Number) map
                        .get("PLAN_REVISION");
                Number planAlterations = (Number) map
                        .get("PLAN_ALTERATIONS");
                Number operationKey = (Number) map
                        .get("OPER_KEY");
                Number stepKey = (Number) map.get("STEP_KEY");
                Number stepUpdateNumber = (Number) map
                        .get("STEP_UPDT_NO");
                String referenceId = (String) map.get("REF_ID");
                // The classification depends only on objectId, yet it is read again for every step
                // document row.
                Map objectInfo = slideDao.selectObjectClassification(objectId);
                String objectTag = (String) objectInfo.get("OBJECT_TAG");
                Number objectRevision = (Number) objectInfo
                        .get("OBJECT_REV");

                // Removes the illustration reference from each step before the document rows below
                // are deleted.
                slide.removeIllustrationReference(planId, planVersion,
                        planRevision, planAlterations, operationKey, stepKey,
                        stepUpdateNumber, referenceId, objectId, objectTag,
                        objectRevision);

            }
        }
        // Step document rows are deleted after the loop, so each slide reference is removed while
        // its row still exists; the plan-level documents go last.
        planDao.deleteStepDocumentsForAuthoredLine(bomId, bomLineId,
                objectId, "ILLUSTRATION");
        planDao.deletePlanDocumentsForAuthoredLine(bomId, bomLineId, objectId);
    }
}
