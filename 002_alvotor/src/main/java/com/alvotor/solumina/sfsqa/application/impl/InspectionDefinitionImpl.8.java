package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Application service for inspection definitions. It copies an inspection item and everything
 * hanging off it from one definition and revision to another.
 */
public class InspectionDefinitionImpl implements IInspectionDefinition {

    private IInspectionDefinitionDao inspectionDefinitionDao = null;
    private IValidator validator = null;
    private IInspectionItemDao inspectionItemDao = null;



    /**
     * Swallowed insert failures in the copy are written here at debug level only.
     */
    protected Log logger = LogFactory.getLog(InspectionDefinitionImpl.class);

    /**
     * Copies an inspection item from a source inspection definition to a
     * destination one, including its subordinate and alternate items, drawing
     * details, supplier supplements, tools, steps and slides.
     */
    @Override
    public void copyInspectionItem(String sourceItemId,
                                   String sourceOwnerCode, Number sourceInspDefRevision, String destinationItemId,
                                   String destinationOwnerCode, Number destinationInspDefRevision,
                                   String inspectionItemId, Number groupNumber, String confirmCopy,
                                   String sourceSupplierLocationFlag, String destSupplierLocationFlag) {
        // The privilege check comes before any read or write, so a user without INSP_DEF_CREATE
        // gets no drawing lookup, no sequence number and no inserted rows.
        validator.checkUserPrivilege("INSP_DEF_CREATE");

        // Owner types are compared in upper case throughout. Any flag value other than "Y" leaves
        // the side as INTERNAL.
        String destinationOwnerType = "Internal"
                .toUpperCase();
        String sourceOwnerType = "Internal".toUpperCase();
        if (SoluminaUtils.stringEquals(sourceSupplierLocationFlag, "Y")) {
            sourceOwnerType = "Supplier".toUpperCase();
        }

        if (SoluminaUtils.stringEquals(destSupplierLocationFlag, "Y")) {
            destinationOwnerType = "Supplier".toUpperCase();
        }

        // The current user is recorded as the creator on every inserted row.
        String userName = ContextUtil.getUsername();
        String referenceNumber = "N/A";
        // Collects every new item id created in this call, in creation order. The slide loop at
        // the end uses it to give each copy its own slide.
        List inspectionItems = new ArrayList();

        String objectId = "";
        String classfication = "";
        String objectTag = "";
        Number objectRev = null;
        String objectType = "";
        String drawingStatus = "";

        String drawingNumber = "";
        String drawingChange = "";
        String sheetNo = "";
        String zone = "";
        String xCoord = "";
        String yCoord = "";
        String zCoord = "";

        // Drawing number and change always come from the destination definition, never the source.
        // They are applied only to copied items that carry a sheet, zone or coordinate.
        Map selectDrawingInfo = inspectionDefinitionDao
                .selectInspectionDefinitionDrawingInfo(destinationItemId,
                        destinationOwnerCode, destinationInspDefRevision);
        drawingNumber = (String) selectDrawingInfo.get("DRAWING_NO");
        drawingChange = (String) selectDrawingInfo.get("DRAWING_CHG");

        // Nothing is copied unless confirmCopy is exactly "Y". In every other case the method
        // returns after the privilege check and the drawing lookup, having written nothing.
        if (SoluminaUtils.stringEquals(confirmCopy, "Y")) {
            // A non-null group number selects the group path. Class, sample rule and AQL are then
            // taken from the first master item of that group already in the destination, so the
            // copy matches its group. A null group number copies the source item's own sampling
            // settings instead.
            if (groupNumber != null) {
                String masterInspectionItemId = inspectionItemId;
                // The new master id is reserved before any lookup and recorded even if its insert
                // later fails.
                String newMasterInspectionItemId = inspectionItemDao
                        .getNextSequence();
                inspectionItems.add(newMasterInspectionItemId);
                List inspItemDetailsList = inspectionDefinitionDao
                        .selectMasterInspectionItemsWithSameGroup(
                                destinationItemId, destinationOwnerCode,
                                destinationInspDefRevision, groupNumber);
                Number classNumber = null;
                String sampleRuleId = null;
                Number acceptanceQualityLevel = null;
                String drawingNoToUpdate = "";
                String drawingChgToUpdate = "";

                // When the destination has no master item in this group, the code falls back to
                // the source item's sampling settings, exactly as the else branch does.
                if (inspItemDetailsList.size() > 0) {
                    Iterator inspItemDetailsItr_1 = inspItemDetailsList
                            .listIterator();
                    // Only the first group item is consulted. The list comes back non-empty on
                    // this branch.
                    Map inspItemDetailsMap_1 = (Map) inspItemDetailsItr_1.next();
                    String inspItemId = (String) inspItemDetailsMap_1
                            .get("INSP_ITEM_ID");
                    // Sampling settings are read from the destination definition using the
                    // existing group item's id.
                    Map inspectionItemDetails = inspectionDefinitionDao
                            .selectInspectionItemSamplingLogic(
                                    destinationItemId, destinationOwnerCode,
                                    destinationInspDefRevision, inspItemId);
                    classNumber = (Number) inspectionItemDetails.get("CLASS");
                    sampleRuleId = (String) inspectionItemDetails
                            .get("SAMPLE_RULE_ID");
                    acceptanceQualityLevel = (Number) inspectionItemDetails
                            .get("AQL");
                    // Even when sampling comes from the destination group, the sheet, zone and
                    // coordinates still come from the source item being copied.
                    Map drawingInfoMap = inspectionDefinitionDao
                            .selectInspectionItemSamplingLogic(sourceItemId,
                                    sourceOwnerCode, sourceInspDefRevision,
                                    inspectionItemId);
                    sheetNo = (String) drawingInfoMap.get("SHEET_NO");
                    zone = (String) drawingInfoMap.get("DZONE");
                    xCoord = (String) drawingInfoMap.get("X_COORD");
                    yCoord = (String) drawingInfoMap.get("Y_COORD");
                    zCoord = (String) drawingInfoMap.get("Z_COORD");
                    // Drawing number and change are stamped only when at least one location field
                    // is non-empty. For example, an item with only DZONE "B2" gets the
                    // destination's DRAWING_NO and DRAWING_CHG. An item whose five location fields
                    // are all null or "" keeps both as "".
                    if (StringUtils.isNotEmpty(sheetNo)
                            || StringUtils.isNotEmpty(zone)
                            || StringUtils.isNotEmpty(xCoord)
                            || StringUtils.isNotEmpty(yCoord)
                            || StringUtils.isNotEmpty(zCoord)) {
                        drawingNoToUpdate = drawingNumber;
                        drawingChgToUpdate = drawingChange;
                    }

                } else {
                    Map inspectionItemDetails = inspectionDefinitionDao
                            .selectInspectionItemSamplingLogic(sourceItemId,
                                    sourceOwnerCode, sourceInspDefRevision,
                                    inspectionItemId);
                    classNumber = (Number) inspectionItemDetails.get("CLASS");
                    sampleRuleId = (String) inspectionItemDetails
                            .get("SAMPLE_RULE_ID");
                    acceptanceQualityLevel = (Number) inspectionItemDetails
                            .get("AQL");
                    sheetNo = (String) inspectionItemDetails.get("SHEET_NO");
                    zone = (String) inspectionItemDetails.get("DZONE");
                    xCoord = (String) inspectionItemDetails.get("X_COORD");
                    yCoord = (String) inspectionItemDetails.get("Y_COORD");
                    zCoord = (String) inspectionItemDetails.get("Z_COORD");
                    if (StringUtils.isNotEmpty(sheetNo)
                            || StringUtils.isNotEmpty(zone)
                            || StringUtils.isNotEmpty(xCoord)
                            || StringUtils.isNotEmpty(yCoord)
                            || StringUtils.isNotEmpty(zCoord)) {
                        drawingNoToUpdate = drawingNumber;
                        drawingChgToUpdate = drawingChange;
                    }
                }

                // The master item insert is wrapped so that any exception is only logged at debug
                // level. Supplementals, tools, steps and children below are still attempted
                // afterwards.
                try {
                    inspectionItemDao.insertInspDefInspItems(sourceItemId,
                            sourceOwnerCode, sourceInspDefRevision,
                            destinationItemId, destinationOwnerCode,
                            destinationInspDefRevision,
                            masterInspectionItemId, newMasterInspectionItemId,
                            classNumber, sampleRuleId, userName,
                            acceptanceQualityLevel, null, null,
                            drawingNoToUpdate, drawingChgToUpdate, sheetNo,
                            zone, xCoord, yCoord, zCoord);

                } catch (Exception e) {
                    logger.debug(e.getMessage(), e);
                }

                // The destination is a supplier location and the source is internal, so there are
                // no source supplemental rows to copy. A new supplemental row is created for the
                // new item with a zero value.
                if (SoluminaUtils.stringEquals(destinationOwnerType,
                        StringUtils.upperCase("Supplier"))
                        && !(SoluminaUtils
                        .stringEquals(
                                sourceOwnerType,
                                StringUtils
                                        .upperCase("Supplier")))) {
                    inspectionItemDao.insertInspectionItemSupplemental(
                            destinationItemId, destinationOwnerCode,
                            destinationInspDefRevision,
                            newMasterInspectionItemId, NumberUtils.INTEGER_ZERO,
                            userName);
                }
                // Both source and destination are supplier locations, so the source item's
                // supplemental rows are copied onto the new item id. When the destination is
                // internal, neither branch runs and no supplemental data is written.
                if (SoluminaUtils.stringEquals(destinationOwnerType,
                        StringUtils.upperCase("Supplier"))
                        && SoluminaUtils
                        .stringEquals(
                                sourceOwnerType,
                                StringUtils
                                        .upperCase("Supplier"))) {
                    inspectionItemDao.insertInspectionItemSupplemental(
                            sourceItemId, sourceOwnerCode,
                            sourceInspDefRevision,
                            destinationItemId,
                            destinationOwnerCode,
                            destinationInspDefRevision,
                            masterInspectionItemId,
                            newMasterInspectionItemId,
                            userName);
                }

                // Tools are copied from the original master id onto the new master id. The
                // argument order puts the new id before the user name and the source id last.
                inspectionDefinitionDao.insertInspectionItemTools(sourceItemId,
                        sourceOwnerCode, sourceInspDefRevision,
                        destinationItemId, destinationOwnerCode,
                        destinationInspDefRevision, newMasterInspectionItemId,
                        userName, masterInspectionItemId);

                // Step existence is checked against the destination group, not the source item.
                // The step details copied below are read from the first destination group item,
                // and every new item in this copy receives them.
                boolean stepsExist = inspectionDefinitionDao
                        .selectInspectionStepsExists(groupNumber,
                                destinationItemId, destinationOwnerCode,
                                destinationInspDefRevision);
                // This branch reads the first element of inspItemDetailsList again, the same row
                // used for sampling above.
                if (stepsExist) {
                    Iterator inspItemDetailsItr = inspItemDetailsList
                            .listIterator();
                    Map inspItemDetailsMap = (Map) inspItemDetailsItr.next();
                    String inspItemId = (String) inspItemDetailsMap
                            .get("INSP_ITEM_ID");
                    inspectionDefinitionDao.insertInspectionDefinitionDetails(
                            inspItemId, userName, destinationItemId,
                            destinationOwnerCode, destinationInspDefRevision,
                            newMasterInspectionItemId);
                }

                // Children (subordinates and alternates) are read from the source under the
                // original master id. Each one gets its own new sequence id.
                List subordinateInspectionItemsList = inspectionDefinitionDao
                        .selectSubInspectionItemsAndAlternates(sourceItemId,
                                sourceOwnerCode, sourceInspDefRevision,
                                masterInspectionItemId);

                for (int j = 0; j < subordinateInspectionItemsList.size(); j++) {
                    Map subordinateInspectionItemsMap = (Map) subordinateInspectionItemsList
                            .get(j);
                    String subInspectionItemId = (String) subordinateInspectionItemsMap
                            .get("INSP_ITEM_ID");
                    String inspectionItemHeirarchy = (String) subordinateInspectionItemsMap
                            .get("INSP_ITEM_HEIRARCHY");
                    String masterSubFlag = (String) subordinateInspectionItemsMap
                            .get("MASTER_SUB_FLAG");
                    // A new id is reserved for every child row, whatever its hierarchy value, and
                    // added to the slide list.
                    String newSubInspectionItemId = inspectionItemDao
                            .getNextSequence();
                    inspectionItems.add(newSubInspectionItemId);
                    // These temp ids start as the current master/sub pair. Only the alternate loop
                    // below changes them, and only for rows flagged "S".
                    String tempMasterInspItemId = masterInspectionItemId;
                    String tempNewMasterInspItemId = newMasterInspectionItemId;
                    String tempSubInspItemId = subInspectionItemId;
                    String tempNewSubInspectionItemId = newSubInspectionItemId;
                    String tempSheetNo = (String) subordinateInspectionItemsMap
                            .get("SHEET_NO");
                    String tempZone = (String) subordinateInspectionItemsMap
                            .get("DZONE");
                    String tempXCoord = (String) subordinateInspectionItemsMap
                            .get("X_COORD");
                    String tempYCoord = (String) subordinateInspectionItemsMap
                            .get("Y_COORD");
                    String tempZCoord = (String) subordinateInspectionItemsMap
                            .get("Z_COORD");

                    String tempDrawingNo = "";
                    String tempDrawingChg = "";

                    // Same rule as for the master: destination drawing data only when the child
                    // has some location.
                    if (StringUtils.isNotEmpty(tempSheetNo)
                            || StringUtils.isNotEmpty(tempZone)
                            || StringUtils.isNotEmpty(tempXCoord)
                            || StringUtils.isNotEmpty(tempYCoord)
                            || StringUtils.isNotEmpty(tempZCoord)) {
                        tempDrawingNo = drawingNumber;
                        tempDrawingChg = drawingChange;
                    }
                    // A SUB row is parented to the new master. An ALT row gets a null parent. A
                    // row with any other hierarchy value gets no item insert here, but still gets
                    // the link, supplemental, tools and step rows below.
                    if (SoluminaUtils.stringEquals(inspectionItemHeirarchy,
                            "SUB")) {
                        inspectionItemDao.insertInspDefInspItems(sourceItemId,
                                sourceOwnerCode, sourceInspDefRevision,
                                destinationItemId, destinationOwnerCode,
                                destinationInspDefRevision, subInspectionItemId,
                                newSubInspectionItemId, classNumber,
                                sampleRuleId, userName, acceptanceQualityLevel,
                                tempNewMasterInspItemId,
                                inspectionItemHeirarchy, tempDrawingNo,
                                tempDrawingChg, tempSheetNo, tempZone,
                                tempXCoord, tempYCoord, tempZCoord);
                    } else if (SoluminaUtils.stringEquals(
                            inspectionItemHeirarchy, "ALT")) {
                        inspectionItemDao.insertInspDefInspItems(sourceItemId,
                                sourceOwnerCode, sourceInspDefRevision,
                                destinationItemId, destinationOwnerCode,
                                destinationInspDefRevision, subInspectionItemId,
                                newSubInspectionItemId, classNumber,
                                sampleRuleId, userName, acceptanceQualityLevel,
                                null, inspectionItemHeirarchy, tempDrawingNo,
                                tempDrawingChg, tempSheetNo, tempZone,
                                tempXCoord, tempYCoord, tempZCoord);
                    }

                    // The link row ties the new sub to the new master and uses the caller's
                    // inspectionItemId as the original master.
                    inspectionDefinitionDao.insertAlternateInspectionItem(
                            sourceItemId, sourceOwnerCode,
                            sourceInspDefRevision, destinationItemId,
                            destinationOwnerCode, destinationInspDefRevision,
                            inspectionItemId, newMasterInspectionItemId,
                            subInspectionItemId, newSubInspectionItemId,
                            userName);

                    // Same supplier rules as for the master, applied to the new sub id.
                    if (SoluminaUtils.stringEquals(destinationOwnerType,
                            StringUtils.upperCase("Supplier"))
                            && !(SoluminaUtils
                            .stringEquals(
                                    sourceOwnerType,
                                    StringUtils
                                            .upperCase("Supplier")))) {
                        inspectionItemDao.insertInspectionItemSupplemental(
                                destinationItemId, destinationOwnerCode,
                                destinationInspDefRevision,
                                newSubInspectionItemId,
                                NumberUtils.INTEGER_ZERO, userName);
                    }
                    if (SoluminaUtils.stringEquals(destinationOwnerType,
                            StringUtils.upperCase("Supplier"))
                            && SoluminaUtils
                            .stringEquals(
                                    sourceOwnerType,
                                    StringUtils
                                            .upperCase("Supplier"))) {
                        inspectionItemDao.insertInspectionItemSupplemental(
                                sourceItemId, sourceOwnerCode,
                                sourceInspDefRevision, destinationItemId,
                                destinationOwnerCode,
                                destinationInspDefRevision,
                                subInspectionItemId, newSubInspectionItemId,
                                userName);
                    }

                    // Tools are copied from the source child id onto its new id.
                    inspectionDefinitionDao.insertInspectionItemTools(
                            sourceItemId, sourceOwnerCode,
                            sourceInspDefRevision, destinationItemId,
                            destinationOwnerCode, destinationInspDefRevision,
                            newSubInspectionItemId, userName, subInspectionItemId);

                    // Sub items get the same destination step details as the master.
                    if (stepsExist) {
                        Iterator inspItemDetailsItr = inspItemDetailsList
                                .listIterator();
                        Map inspItemDetailsMap = (Map) inspItemDetailsItr
                                .next();
                        String inspItemId = (String) inspItemDetailsMap
                                .get("INSP_ITEM_ID");
                        inspectionDefinitionDao.insertInspectionDefinitionDetails(
                                inspItemId, userName, destinationItemId,
                                destinationOwnerCode,
                                destinationInspDefRevision,
                                newSubInspectionItemId);

                    }
                    if (SoluminaUtils.stringEquals(inspectionItemHeirarchy,
                            "ALT")) {
                        // Each alternate's own children are read from the source. At this point
                        // tempSubInspItemId still equals subInspectionItemId, because rewiring
                        // happens only inside the loop below.
                        List altSubordinateInspectionItemsList = inspectionDefinitionDao
                                .selectSubInspectionItems(sourceItemId,
                                        sourceOwnerCode,
                                        sourceInspDefRevision,
                                        tempSubInspItemId);
                        Iterator altSubordinateInspectionItemsItr = altSubordinateInspectionItemsList
                                .listIterator();
                        while (altSubordinateInspectionItemsItr.hasNext()) {
                            Map altSubordinateInspectionItemsMap = (Map) altSubordinateInspectionItemsItr
                                    .next();
                            String altSubInspectionItemId = (String) altSubordinateInspectionItemsMap
                                    .get("INSP_ITEM_ID");
                            String altInspectionItemHeirarchy = (String) altSubordinateInspectionItemsMap
                                    .get("INSP_ITEM_HEIRARCHY");
                            String altMasterSubFlag = (String) altSubordinateInspectionItemsMap
                                    .get("MASTER_SUB_FLAG");
                            // Each child of an alternate gets a new id, which is added to the
                            // slide list as well.
                            String altNewSubInspectionItemId = inspectionItemDao
                                    .getNextSequence();
                            inspectionItems.add(altNewSubInspectionItemId);

                            String altSheetNo = (String) altSubordinateInspectionItemsMap
                                    .get("SHEET_NO");
                            String altZone = (String) altSubordinateInspectionItemsMap
                                    .get("DZONE");
                            String altXCoord = (String) altSubordinateInspectionItemsMap
                                    .get("X_COORD");
                            String altYCoord = (String) altSubordinateInspectionItemsMap
                                    .get("Y_COORD");
                            String altZCoord = (String) altSubordinateInspectionItemsMap
                                    .get("Z_COORD");

                            String altDrawingNo = "";
                            String altDrawingChg = "";
                            // Destination drawing data goes only to children that carry a
                            // location.
                            if (StringUtils.isNotEmpty(altSheetNo)
                                    || StringUtils.isNotEmpty(altZone)
                                    || StringUtils.isNotEmpty(altXCoord)
                                    || StringUtils.isNotEmpty(altYCoord)
                                    || StringUtils.isNotEmpty(altZCoord)) {
                                altDrawingNo = drawingNumber;
                                altDrawingChg = drawingChange;
                            }

                            // A MASTER_SUB_FLAG of "S" rewires the four temp ids so the
                            // alternate's own item becomes the master and this child row becomes
                            // its sub. The temp variables are declared outside this loop, so the
                            // rewiring carries over to every later child of the same alternate. If
                            // the first child is not "S", the temp ids still hold the alternate
                            // itself (tempSubInspItemId = subInspectionItemId), and the inserts
                            // below use those ids.
                            if (SoluminaUtils.stringEquals(altMasterSubFlag,
                                    "S")) {
                                tempMasterInspItemId = subInspectionItemId;
                                tempNewMasterInspItemId = tempNewSubInspectionItemId;
                                tempSubInspItemId = altSubInspectionItemId;
                                tempNewSubInspectionItemId = altNewSubInspectionItemId;
                            }
                            // inspectionItemHeirarchy here is the outer row's value, and this
                            // block runs only when it is "ALT", so the ALT branch below is the one
                            // taken. The child's own altInspectionItemHeirarchy is read but plays
                            // no part in the choice.
                            if (SoluminaUtils.stringEquals(
                                    inspectionItemHeirarchy,
                                    "SUB")) {
                                inspectionItemDao
                                        .insertInspDefInspItems(sourceItemId,
                                                sourceOwnerCode,
                                                sourceInspDefRevision,
                                                destinationItemId,
                                                destinationOwnerCode,
                                                destinationInspDefRevision,
                                                tempSubInspItemId,
                                                tempNewSubInspectionItemId,
                                                classNumber, sampleRuleId,
                                                userName,
                                                acceptanceQualityLevel,
                                                tempMasterInspItemId,
                                                inspectionItemHeirarchy,
                                                altDrawingNo, altDrawingChg,
                                                altSheetNo, altZone, altXCoord,
                                                altYCoord, altZCoord);
                            } else if (SoluminaUtils.stringEquals(
                                    inspectionItemHeirarchy,
                                    "ALT")) {
                                // An alternate's child gets an empty parent id unless its flag is
                                // "S". In that case it gets tempMasterInspItemId, which after the
                                // rewiring above is the source alternate's id,
                                // subInspectionItemId.
                                String tempMasterInspectionItemId = "";
                                if (SoluminaUtils.stringEquals(altMasterSubFlag,
                                        "S")) {
                                    tempMasterInspectionItemId = tempMasterInspItemId;
                                }

                                inspectionItemDao
                                        .insertInspDefInspItems(sourceItemId,
                                                sourceOwnerCode,
                                                sourceInspDefRevision,
                                                destinationItemId,
                                                destinationOwnerCode,
                                                destinationInspDefRevision,
                                                tempSubInspItemId,
                                                tempNewSubInspectionItemId,
                                                classNumber, sampleRuleId,
                                                userName,
                                                acceptanceQualityLevel,
                                                tempMasterInspectionItemId,
                                                inspectionItemHeirarchy,
                                                altDrawingNo, altDrawingChg,
                                                altSheetNo, altZone, altXCoord,
                                                altYCoord, altZCoord);
                            }

                            // The link uses the caller's inspectionItemId as the original master
                            // and the temp ids as they stand after any "S" rewiring.
                            inspectionDefinitionDao
                                    .insertAlternateInspectionItem(sourceItemId,
                                            sourceOwnerCode,
                                            sourceInspDefRevision,
                                            destinationItemId,
                                            destinationOwnerCode,
                                            destinationInspDefRevision,
                                            inspectionItemId,
                                            tempNewMasterInspItemId,
                                            tempSubInspItemId,
                                            tempNewSubInspectionItemId, userName);

                            // Supplier supplemental rules repeated for the alternate's child,
                            // keyed by its new id.
                            if (SoluminaUtils
                                    .stringEquals(
                                            destinationOwnerType,
                                            StringUtils
                                                    .upperCase("Supplier"))
                                    && !(SoluminaUtils
                                    .stringEquals(
                                            sourceOwnerType,
                                            StringUtils
                                                    .upperCase("Supplier")))) {
                                inspectionItemDao.insertInspectionItemSupplemental(
                                        destinationItemId,
                                        destinationOwnerCode,
                                        destinationInspDefRevision,
                                        tempNewSubInspectionItemId,
                                        NumberUtils.INTEGER_ZERO, userName);
                            }
                            if (SoluminaUtils
                                    .stringEquals(
                                            destinationOwnerType,
                                            StringUtils
                                                    .upperCase("Supplier"))
                                    && SoluminaUtils
                                    .stringEquals(
                                            sourceOwnerType,
                                            StringUtils
                                                    .upperCase("Supplier"))) {
                                inspectionItemDao.insertInspectionItemSupplemental(
                                        sourceItemId,
                                        sourceOwnerCode,
                                        sourceInspDefRevision,
                                        destinationItemId,
                                        destinationOwnerCode,
                                        destinationInspDefRevision,
                                        tempSubInspItemId,
                                        tempNewSubInspectionItemId,
                                        userName);
                            }

                            inspectionDefinitionDao.insertInspectionItemTools(
                                    sourceItemId, sourceOwnerCode,
                                    sourceInspDefRevision, destinationItemId,
                                    destinationOwnerCode,
                                    destinationInspDefRevision,
                                    tempNewSubInspectionItemId, userName,
                                    tempSubInspItemId);

                            // Every child of an alternate also receives the destination group's
                            // step details, read from the first group item.
                            if (stepsExist) {
                                Iterator inspItemDetailsItr = inspItemDetailsList
                                        .listIterator();
                                Map inspItemDetailsMap = (Map) inspItemDetailsItr
                                        .next();
                                String inspItemId = (String) inspItemDetailsMap
                                        .get("INSP_ITEM_ID");
                                inspectionDefinitionDao
                                        .insertInspectionDefinitionDetails(
                                                inspItemId, userName,
                                                destinationItemId,
                                                destinationOwnerCode,
                                                destinationInspDefRevision,
                                                tempNewSubInspectionItemId);

                            }
                        }
                    }

                }

            } else {
                // The non-group path: class, sample rule, AQL and location all come from the
                // source item itself.
                Map inspectionItemDetails = inspectionDefinitionDao
                        .selectInspectionItemSamplingLogic(sourceItemId,
                                sourceOwnerCode, sourceInspDefRevision,
                                inspectionItemId);
                Number classNumber = (Number) inspectionItemDetails
                        .get("CLASS");
                String sampleRuleId = (String) inspectionItemDetails
                        .get("SAMPLE_RULE_ID");
                Number acceptanceQualityLevel = (Number) inspectionItemDetails
                        .get("AQL");
                String drawingNoToUpdate = "";
                String drawingChgToUpdate = "";
                sheetNo = (String) inspectionItemDetails.get("SHEET_NO");
                zone = (String) inspectionItemDetails.get("DZONE");
                xCoord = (String) inspectionItemDetails.get("X_COORD");
                yCoord = (String) inspectionItemDetails.get("Y_COORD");
                zCoord = (String) inspectionItemDetails.get("Z_COORD");
                if (StringUtils.isNotEmpty(sheetNo)
                        || StringUtils.isNotEmpty(zone)
                        || StringUtils.isNotEmpty(xCoord)
                        || StringUtils.isNotEmpty(yCoord)
                        || StringUtils.isNotEmpty(zCoord)) {
                    drawingNoToUpdate = drawingNumber;
                    drawingChgToUpdate = drawingChange;
                }
                // The new id is drawn from the sequence and recorded before the insert, so the
                // slide loop at the end will also visit it.
                String newInspectionItemId = inspectionItemDao
                        .getNextSequence();
                inspectionItems.add(newInspectionItemId);

                // Unlike the group path, this insert is not wrapped, so an exception here
                // propagates out of the method before any child is copied.
                inspectionItemDao.insertInspDefInspItems(sourceItemId,
                        sourceOwnerCode, sourceInspDefRevision,
                        destinationItemId, destinationOwnerCode,
                        destinationInspDefRevision, inspectionItemId,
                        newInspectionItemId, classNumber, sampleRuleId,
                        userName, acceptanceQualityLevel, null, null,
                        drawingNoToUpdate, drawingChgToUpdate, sheetNo, zone,
                        xCoord, yCoord, zCoord);

                // Supplier rules as in the group path, keyed by the single new item id.
                if (SoluminaUtils.stringEquals(destinationOwnerType,
                        StringUtils.upperCase("Supplier"))
                        && !(SoluminaUtils
                        .stringEquals(
                                sourceOwnerType,
                                StringUtils
                                        .upperCase("Supplier")))) {
                    inspectionItemDao.insertInspectionItemSupplemental(
                            destinationItemId, destinationOwnerCode,
                            destinationInspDefRevision, newInspectionItemId,
                            NumberUtils.INTEGER_ZERO, userName);
                }
                if (SoluminaUtils.stringEquals(destinationOwnerType,
                        StringUtils.upperCase("Supplier"))
                        && SoluminaUtils
                        .stringEquals(
                                sourceOwnerType,
                                StringUtils
                                        .upperCase("Supplier"))) {
                    inspectionItemDao.insertInspectionItemSupplemental(
                            sourceItemId, sourceOwnerCode,
                            sourceInspDefRevision, destinationItemId,
                            destinationOwnerCode, destinationInspDefRevision,
                            inspectionItemId, newInspectionItemId, userName);
                }
                // Tools are copied from the original source item onto the new one.
                inspectionDefinitionDao.insertInspectionItemTools(sourceItemId,
                        sourceOwnerCode, sourceInspDefRevision,
                        destinationItemId, destinationOwnerCode,
                        destinationInspDefRevision, newInspectionItemId,
                        userName, inspectionItemId);

                // Children are read under the caller's inspectionItemId, the same id used in the
                // group path.
                List subordinateInspectionItemsList = inspectionDefinitionDao
                        .selectSubInspectionItemsAndAlternates(sourceItemId,
                                sourceOwnerCode, sourceInspDefRevision,
                                inspectionItemId);

                for (int j = 0; j < subordinateInspectionItemsList.size(); j++) {
                    Map subordinateInspectionItemsMap = (Map) subordinateInspectionItemsList
                            .get(j);
                    String subInspectionItemId = (String) subordinateInspectionItemsMap
                            .get("INSP_ITEM_ID");
                    String inspectionItemHeirarchy = (String) subordinateInspectionItemsMap
                            .get("INSP_ITEM_HEIRARCHY");
                    String masterSubFlag = (String) subordinateInspectionItemsMap
                            .get("MASTER_SUB_FLAG");
                    String newSubInspectionItemId = inspectionItemDao
                            .getNextSequence();
                    inspectionItems.add(newSubInspectionItemId);
                    // In the non-group path, both temp master ids start as the new item id.
                    // Original and new master are the same value here.
                    String tempMasterInspItemId = newInspectionItemId;
                    String tempNewMasterInspItemId = newInspectionItemId;
                    String tempSubInspItemId = subInspectionItemId;
                    String tempNewSubInspectionItemId = newSubInspectionItemId;
                    String tempSheetNo = (String) subordinateInspectionItemsMap
                            .get("SHEET_NO");
                    String tempZone = (String) subordinateInspectionItemsMap
                            .get("DZONE");
                    String tempXCoord = (String) subordinateInspectionItemsMap
                            .get("X_COORD");
                    String tempYCoord = (String) subordinateInspectionItemsMap
                            .get("Y_COORD");
                    String tempZCoord = (String) subordinateInspectionItemsMap
                            .get("Z_COORD");

                    String tempDrawingNo = "";
                    String tempDrawingChg = "";

                    // A child gets destination drawing data only if it has a location.
                    if (StringUtils.isNotEmpty(tempSheetNo)
                            || StringUtils.isNotEmpty(tempZone)
                            || StringUtils.isNotEmpty(tempXCoord)
                            || StringUtils.isNotEmpty(tempYCoord)
                            || StringUtils.isNotEmpty(tempZCoord)) {
                        tempDrawingNo = drawingNumber;
                        tempDrawingChg = drawingChange;
                    }

                    // A DataIntegrityViolationException from one child row is logged at debug
                    // level, and the loop moves on to the next child. Rows already written for the
                    // failing child are not undone by this method.
                    try {
                        if (SoluminaUtils.stringEquals(inspectionItemHeirarchy,
                                "SUB")) {
                            // A SUB child is parented to the new item id. An ALT child is inserted
                            // with a null parent.
                            inspectionItemDao.insertInspDefInspItems(
                                    sourceItemId, sourceOwnerCode,
                                    sourceInspDefRevision, destinationItemId,
                                    destinationOwnerCode,
                                    destinationInspDefRevision,
                                    subInspectionItemId, newSubInspectionItemId,
                                    classNumber, sampleRuleId, userName,
                                    acceptanceQualityLevel, newInspectionItemId,
                                    inspectionItemHeirarchy, tempDrawingNo,
                                    tempDrawingChg, tempSheetNo, tempZone,
                                    tempXCoord, tempYCoord, tempZCoord);
                        } else if (SoluminaUtils.stringEquals(
                                inspectionItemHeirarchy,
                                "ALT")) {
                            inspectionItemDao
                                    .insertInspDefInspItems(sourceItemId,
                                            sourceOwnerCode,
                                            sourceInspDefRevision,
                                            destinationItemId,
                                            destinationOwnerCode,
                                            destinationInspDefRevision,
                                            subInspectionItemId,
                                            newSubInspectionItemId,
                                            classNumber, sampleRuleId,
                                            userName, acceptanceQualityLevel,
                                            null, inspectionItemHeirarchy,
                                            tempDrawingNo, tempDrawingChg,
                                            tempSheetNo, tempZone, tempXCoord,
                                            tempYCoord, tempZCoord);
                        }

                        // The link row pairs the caller's inspectionItemId with the new top item,
                        // and the source child with its new id.
                        inspectionDefinitionDao.insertAlternateInspectionItem(
                                sourceItemId, sourceOwnerCode,
                                sourceInspDefRevision, destinationItemId,
                                destinationOwnerCode,
                                destinationInspDefRevision, inspectionItemId,
                                newInspectionItemId, subInspectionItemId,
                                newSubInspectionItemId, userName);

                        // Supplemental rules as above, applied to each child's new id.
                        if (SoluminaUtils.stringEquals(destinationOwnerType,
                                StringUtils.upperCase("Supplier"))
                                && !(SoluminaUtils
                                .stringEquals(
                                        sourceOwnerType,
                                        StringUtils
                                                .upperCase("Supplier")))) {
                            inspectionItemDao.insertInspectionItemSupplemental(
                                    destinationItemId, destinationOwnerCode,
                                    destinationInspDefRevision,
                                    newSubInspectionItemId,
                                    NumberUtils.INTEGER_ZERO, userName);
                        }
                        if (SoluminaUtils.stringEquals(destinationOwnerType,
                                StringUtils.upperCase("Supplier"))
                                && SoluminaUtils
                                .stringEquals(
                                        sourceOwnerType,
                                        StringUtils
                                                .upperCase("Supplier"))) {
                            inspectionItemDao
                                    .insertInspectionItemSupplemental(
                                            sourceItemId,
                                            sourceOwnerCode,
                                            sourceInspDefRevision,
                                            destinationItemId,
                                            destinationOwnerCode,
                                            destinationInspDefRevision,
                                            subInspectionItemId,
                                            newSubInspectionItemId, userName);
                        }

                        inspectionDefinitionDao.insertInspectionItemTools(
                                sourceItemId, sourceOwnerCode,
                                sourceInspDefRevision, destinationItemId,
                                destinationOwnerCode,
                                destinationInspDefRevision,
                                newSubInspectionItemId, userName,
                                subInspectionItemId);

                        // Alternates carry their own children, which are copied one level further.
                        // Deeper levels are not visited.
                        if (SoluminaUtils.stringEquals(inspectionItemHeirarchy,
                                "ALT")) {
                            // tempSubInspItemId here still equals this child's source id.
                            List altSubordinateInspectionItemsList = inspectionDefinitionDao
                                    .selectSubInspectionItems(sourceItemId,
                                            sourceOwnerCode,
                                            sourceInspDefRevision,
                                            tempSubInspItemId);
                            Iterator altSubordinateInspectionItemsItr = altSubordinateInspectionItemsList
                                    .listIterator();
                            while (altSubordinateInspectionItemsItr.hasNext()) {
                                Map altSubordinateInspectionItemsMap = (Map) altSubordinateInspectionItemsItr
                                        .next();
                                String altSubInspectionItemId = (String) altSubordinateInspectionItemsMap
                                        .get("INSP_ITEM_ID");
                                String altInspectionItemHeirarchy = (String) altSubordinateInspectionItemsMap
                                        .get("INSP_ITEM_HEIRARCHY");
                                String altMasterSubFlag = (String) altSubordinateInspectionItemsMap
                                        .get("MASTER_SUB_FLAG");
                                String altNewSubInspectionItemId = inspectionItemDao
                                        .getNextSequence();
                                inspectionItems.add(altNewSubInspectionItemId);

                                String altSheetNo = (String) altSubordinateInspectionItemsMap
                                        .get("SHEET_NO");
                                String altZone = (String) altSubordinateInspectionItemsMap
                                        .get("DZONE");
                                String altXCoord = (String) altSubordinateInspectionItemsMap
                                        .get("X_COORD");
                                String altYCoord = (String) altSubordinateInspectionItemsMap
                                        .get("Y_COORD");
                                String altZCoord = (String) altSubordinateInspectionItemsMap
                                        .get("Z_COORD");

                                String altDrawingNo = "";
                                String altDrawingChg = "";
                                // Location decides whether destination drawing data is stamped.
                                if (StringUtils.isNotEmpty(altSheetNo)
                                        || StringUtils.isNotEmpty(altZone)
                                        || StringUtils.isNotEmpty(altXCoord)
                                        || StringUtils.isNotEmpty(altYCoord)
                                        || StringUtils.isNotEmpty(altZCoord)) {
                                    altDrawingNo = drawingNumber;
                                    altDrawingChg = drawingChange;
                                }

                                // Same rewiring as the group path, with one difference:
                                // tempNewMasterInspItemId becomes newSubInspectionItemId, the
                                // alternate's new id. The values persist across later rows of this
                                // inner loop.
                                if (SoluminaUtils.stringEquals(
                                        altMasterSubFlag, "S")) {
                                    tempMasterInspItemId = subInspectionItemId;
                                    tempNewMasterInspItemId = newSubInspectionItemId;
                                    tempSubInspItemId = altSubInspectionItemId;
                                    tempNewSubInspectionItemId = altNewSubInspectionItemId;
                                }
                                // Each child of an alternate has its own catch, so a constraint
                                // failure on one child skips only that child's remaining steps.
                                try {
                                    if (SoluminaUtils.stringEquals(
                                            inspectionItemHeirarchy,
                                            "SUB")) {
                                        inspectionItemDao
                                                .insertInspDefInspItems(
                                                        sourceItemId,
                                                        sourceOwnerCode,
                                                        sourceInspDefRevision,
                                                        destinationItemId,
                                                        destinationOwnerCode,
                                                        destinationInspDefRevision,
                                                        tempSubInspItemId,
                                                        tempNewSubInspectionItemId,
                                                        classNumber,
                                                        sampleRuleId,
                                                        userName,
                                                        acceptanceQualityLevel,
                                                        tempNewMasterInspItemId,
                                                        inspectionItemHeirarchy,
                                                        altDrawingNo,
                                                        altDrawingChg,
                                                        altSheetNo, altZone,
                                                        altXCoord, altYCoord,
                                                        altZCoord);
                                    } else if (SoluminaUtils.stringEquals(
                                            inspectionItemHeirarchy,
                                            "ALT")) {
                                        // In the non-group path the "S" case passes
                                        // tempNewMasterInspItemId, which after the rewiring above
                                        // is the alternate's new destination id. Otherwise the
                                        // parent id stays empty.
                                        String tempMasterInspectionItemId = "";
                                        if (SoluminaUtils.stringEquals(
                                                altMasterSubFlag,
                                                "S")) {
                                            tempMasterInspectionItemId = tempNewMasterInspItemId;
                                        }

                                        inspectionItemDao
                                                .insertInspDefInspItems(
                                                        sourceItemId,
                                                        sourceOwnerCode,
                                                        sourceInspDefRevision,
                                                        destinationItemId,
                                                        destinationOwnerCode,
                                                        destinationInspDefRevision,
                                                        tempSubInspItemId,
                                                        tempNewSubInspectionItemId,
                                                        classNumber,
                                                        sampleRuleId,
                                                        userName,
                                                        acceptanceQualityLevel,
                                                        tempMasterInspectionItemId,
                                                        inspectionItemHeirarchy,
                                                        altDrawingNo,
                                                        altDrawingChg,
                                                        altSheetNo, altZone,
                                                        altXCoord, altYCoord,
                                                        altZCoord);
                                    }

                                    // Links always point back to the caller's inspectionItemId and
                                    // the new top item, whatever rewiring happened above.
                                    inspectionDefinitionDao
                                            .insertAlternateInspectionItem(
                                                    sourceItemId,
                                                    sourceOwnerCode,
                                                    sourceInspDefRevision,
                                                    destinationItemId,
                                                    destinationOwnerCode,
                                                    destinationInspDefRevision,
                                                    inspectionItemId,
                                                    newInspectionItemId,
                                                    tempSubInspItemId,
                                                    tempNewSubInspectionItemId,
                                                    userName);

                                    // Supplemental rules for the alternate's child, keyed by its
                                    // current new id.
                                    if (SoluminaUtils
                                            .stringEquals(
                                                    destinationOwnerType,
                                                    StringUtils
                                                            .upperCase("Supplier"))
                                            && !(SoluminaUtils
                                            .stringEquals(
                                                    sourceOwnerType,
                                                    StringUtils
                                                            .upperCase("Supplier")))) {
                                        inspectionItemDao
                                                .insertInspectionItemSupplemental(
                                                        destinationItemId,
                                                        destinationOwnerCode,
                                                        destinationInspDefRevision,
                                                        tempNewSubInspectionItemId,
                                                        NumberUtils.INTEGER_ZERO,
                                                        userName);
                                    }
                                    if (SoluminaUtils
                                            .stringEquals(
                                                    destinationOwnerType,
                                                    StringUtils
                                                            .upperCase("Supplier"))
                                            && SoluminaUtils
                                            .stringEquals(
                                                    sourceOwnerType,
                                                    StringUtils
                                                            .upperCase("Supplier"))) {
                                        inspectionItemDao
                                                .insertInspectionItemSupplemental(
                                                        sourceItemId,
                                                        sourceOwnerCode,
                                                        sourceInspDefRevision,
                                                        destinationItemId,
                                                        destinationOwnerCode,
                                                        destinationInspDefRevision,
                                                        tempSubInspItemId,
                                                        tempNewSubInspectionItemId,
                                                        userName);
                                    }

                                    // Tools are copied from the source id in tempSubInspItemId
                                    // onto the new id in tempNewSubInspectionItemId.
                                    inspectionDefinitionDao
                                            .insertInspectionItemTools(
                                                    sourceItemId,
                                                    sourceOwnerCode,
                                                    sourceInspDefRevision,
                                                    destinationItemId,
                                                    destinationOwnerCode,
                                                    destinationInspDefRevision,
                                                    tempNewSubInspectionItemId,
                                                    userName,
                                                    tempSubInspItemId);

                                } catch (DataIntegrityViolationException exception) {
                                    // A constraint violation ends only this child's processing.
                                    // The loop continues with the next child.
                                    logger.debug(exception.getMessage(),
                                            exception);
                                }

                            }
                        }

                    } catch (DataIntegrityViolationException exception) {
                        logger.debug(exception.getMessage(), exception);
                    }

                }
            }

            // Give every copied item its own copy of the source slide
            for (int i = 0; i < inspectionItems.size(); i++) {
                String inspectionItemIdTemp = (String) inspectionItems.get(i);
                // The slide id is read back from the destination row just written, which carries
                // whatever SLIDE_ID was copied from the source.
                Map inspectionItemMap = inspectionDefinitionDao
                        .selectInspectionItemSamplingLogic(destinationItemId,
                                destinationOwnerCode,
                                destinationInspDefRevision, inspectionItemIdTemp);

                String slideId = (String) inspectionItemMap.get("SLIDE_ID");
                // Items with a null or empty SLIDE_ID are skipped and keep no slide.
                if (StringUtils.isNotEmpty(slideId)) {
                    // The slide is duplicated, so later edits to one copy do not touch the slide
                    // shared with the source item.
                    String newSlideId = inspectionItemDao.copySlide(slideId,
                            "N", null);

                    // The destination item is then pointed at its new slide id.
                    inspectionItemDao.updateInspectionItem(destinationItemId,
                            destinationOwnerCode, destinationInspDefRevision,
                            inspectionItemIdTemp, newSlideId, userName);
                }
            }
        }
    }

}
