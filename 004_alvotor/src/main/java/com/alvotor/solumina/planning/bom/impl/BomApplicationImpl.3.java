package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.domain.MfgBomCompOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDesOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.MfgBomToolOrig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomApplicationImpl implements BomApplication {

    protected BomApplicationDao bomApplicationDao;
    protected IBom fndBom;
    protected IBomDao fndBomDao;
    @Reference
    private IGlobalConfiguration globalConfiguration = null;

  /**
     * This method will check whether a later priority array has, as its top entry, a match for the same new
     * component with scores at least as good as the given comparison info
     * @param priorityArrayList
     * @param currentPriorityArrayCount
     * @param isOtherPriorityCompFound
     * @param compComparisionInfo
     * @return boolean
     */
    private boolean checkIsOtherPriorityCompFound(List<int[][]> priorityArrayList, int currentPriorityArrayCount,
            boolean isOtherPriorityCompFound, int[] compComparisionInfo) {
        // Looks only at row 0 of each later priority array, which after sorting is that array's
        // best candidate. If the flag is passed in as true, the loop does not run and true is
        // returned unchanged.
        for (int nextPriorityArrayCount = currentPriorityArrayCount + 1; !isOtherPriorityCompFound
                && nextPriorityArrayCount < priorityArrayList.size(); nextPriorityArrayCount++) {
            int[] nextCompComparisionInfo = new int[6];
            for (int compAttributeCount = 0; compAttributeCount < 6; compAttributeCount++) {
                int[][] nextPriorityArray = (int[][]) priorityArrayList.get(nextPriorityArrayCount);
                nextCompComparisionInfo[compAttributeCount] = nextPriorityArray[0][compAttributeCount];
            }

            // Index 1 is the new component index. Ties count as found (<=), so when two previous
            // components score equally for the same new component, the later previous component
            // takes it and the current one moves on to its next candidate.
            if ((compComparisionInfo[1] == nextCompComparisionInfo[1])
                    && (compComparisionInfo[2] <= nextCompComparisionInfo[2])
                    && (compComparisionInfo[3] <= nextCompComparisionInfo[3])
                    && (compComparisionInfo[4] <= nextCompComparisionInfo[4])
                    && (compComparisionInfo[5] <= nextCompComparisionInfo[5])) {
                isOtherPriorityCompFound = true;
            }
        }
        return isOtherPriorityCompFound;
    }

    /**
     * This method will set as 2D Array type for sorting based on matching reference designator, matching uom,
     * matching quantity and matching unit type criteria
     * @param priorityArrayList
     * @param sameCompList
     */
    private void prioritizeSameCompList(List<int[][]> priorityArrayList, List<int[]> sameCompList) {
        // Previous components with no new component on the same line, item number and revision add
        // no array, so priority array positions do not line up with previous component indexes.
        // The real previous index is kept in column 0.
        if (sameCompList.size() > 0) {
            int[][] priorityArray = new int[sameCompList.size()][6];
            Iterator itr = sameCompList.iterator();
            for (int sameCompCount = 0; sameCompCount < sameCompList.size(); sameCompCount++) {
                int[] compComparisionInfo = (int[]) itr.next();
                for (int compAttributeCount = 0; compAttributeCount < compComparisionInfo.length; compAttributeCount++) {
                    priorityArray[sameCompCount][compAttributeCount] = compComparisionInfo[compAttributeCount];
                }
            }
            // The sort order matters: unit type (column 5) becomes the primary key, then quantity,
            // then UOM, then matched ref des count. Reordering these calls changes which candidate
            // is tried first.
            sortCompList(priorityArray, 2);
            sortCompList(priorityArray, 3);
            sortCompList(priorityArray, 4);
            sortCompList(priorityArray, 5);
            priorityArrayList.add(priorityArray);
        }
    }

    private List<int[]> getSameCompListFromPrevAndNewBomRevComponents(MfgBomCompOrig[] prevBomComps,
            BomItem[] newBomComps, int prevBomCompCount) {
        List<int[]> sameCompList = new ArrayList<>();
        for (int newBomCompCount = 0; newBomCompCount < newBomComps.length; newBomCompCount++) {

            // An empty line number on both sides becomes "N/A" on both, so two components without
            // line numbers are treated as being on the same line.
            String prevBomCompLineNo = StringUtils.defaultIfEmpty(
                    prevBomComps[prevBomCompCount].getMfgBomRevLineNo().getLineNo(), "N/A");
            String currentBomCompLineNo = StringUtils
                    .defaultIfEmpty(newBomComps[newBomCompCount].getBomLineNumber(), "N/A");
            if (SoluminaUtils.stringEquals(prevBomCompLineNo, currentBomCompLineNo)
                    && SoluminaUtils.stringEquals(prevBomComps[prevBomCompCount].getItem().getItemNumber(),
                    newBomComps[newBomCompCount].getBomItemId().getPartId().getItemNumber())
                    && SoluminaUtils.stringEquals(prevBomComps[prevBomCompCount].getItem().getItemRevision(),
                    newBomComps[newBomCompCount].getBomItemId().getPartId().getItemRevision())) {
                // Columns are 0 previous index, 1 new index, 2 matched ref des count, 3 UOM match,
                // 4 quantity match, 5 unit type match. Columns 3 to 5 are always 0 or 1.
                int[] compComparisionInfo = new int[6];
                compComparisionInfo[0] = prevBomCompCount;
                compComparisionInfo[1] = newBomCompCount;

                //Matching Ref des
                int matchedRefDesCount = 0;
                // Counts every equal pair. A ref des repeated in either list is counted more than
                // once.
                for (MfgBomCompRefDesOrig prevRefDes : prevBomComps[prevBomCompCount].getMfgBomCompRefDeses()) {
                    for (BomItemReferenceDesignator newRefDes : newBomComps[newBomCompCount].getBomItemRefDes()) {
                        if (SoluminaUtils.stringEquals(prevRefDes.getId().getRefDes(),
                                newRefDes.getBomItemRefDesId().getRefDes())) {
                            matchedRefDesCount++;
                        }
                    }
                }
                compComparisionInfo[2] = matchedRefDesCount;

                //UOM Defination
                String newBomCompUom = StringUtils.defaultIfEmpty(newBomComps[newBomCompCount].getItemUom(), "EA");
                if (SoluminaUtils.stringEquals(prevBomComps[prevBomCompCount].getUomDef().getUom(), newBomCompUom)) {
                    compComparisionInfo[3] = 1;
                } else {
                    compComparisionInfo[3] = 0;
                }

                //Quantity Check
                //quantity matches when the previous quantity equals the new quantity, or when the new quantity is
                //less than the sum of the ref des quantities and that sum equals the previous quantity
                BigDecimal refDesQtySum = new BigDecimal(0);
                for (BomItemReferenceDesignator newRefDes : newBomComps[newBomCompCount].getBomItemRefDes()) {
                    refDesQtySum = refDesQtySum.add(newRefDes.getReferenceDesignatorQuantity());
                }
                // Example: the new quantity is 2, the new ref des quantities sum to 5 and the
                // previous quantity is 5, so quantity counts as matched. It also matches whenever
                // the previous and new quantities are equal, whatever the ref des sum is.
                if ((newBomComps[newBomCompCount].getQuantity().compareTo(refDesQtySum) < 0
                        && refDesQtySum.compareTo(prevBomComps[prevBomCompCount].getQty()) == 0)
                        || prevBomComps[prevBomCompCount].getQty().compareTo(newBomComps[newBomCompCount].getQuantity())
                        == 0) {
                    compComparisionInfo[4] = 1;
                } else {
                    compComparisionInfo[4] = 0;
                }

                //UnitType
                String prevBomCompUnitType = "N/A";
                String newBomCompUnitType = StringUtils.defaultIfEmpty(newBomComps[newBomCompCount].getUnitType(),
                        "N/A");
                // Any exception while reading the previous unit type, including a missing unit
                // type definition, leaves "N/A". That matches a new component whose unit type is
                // empty.
                try {
                    prevBomCompUnitType = prevBomComps[prevBomCompCount].getUnitTypeDef().getUnitType();
                } catch (Exception e) {
                    // Do Nothing
                }
                if (SoluminaUtils.stringEquals(prevBomCompUnitType, newBomCompUnitType)) {
                    compComparisionInfo[5] = 1;
                } else {
                    compComparisionInfo[5] = 0;
                }
                sameCompList.add(compComparisionInfo);
            }
        }
        return sameCompList;
    }

    protected void selectMatchingBomToolFromPrevRevision(Bom bom) {
        MfgBomRev mfgBomRev = bomApplicationDao
                .selectMBomRevision(bom.getBomId(), globalConfiguration.getLocationMBomLinkParamValue());
        String latestBomId = null;
        // With no linked previous revision, nothing is matched and the new tools keep whatever BOM
        // comp ids they already have.
        if (mfgBomRev != null) {
            latestBomId = getLatestBomId(mfgBomRev);
            List<int[][]> priorityArrayList = new ArrayList<>();

            // Tools are read from the latest revision of the linked BOM, not necessarily the
            // linked revision itself.
            MfgBomToolOrig[] prevBomTools = bomApplicationDao.selectMBomToolOrig(latestBomId);
            BomItem[] newBomTools = bom.getBomItems();

            for (int prevBomToolCount = 0; prevBomToolCount < prevBomTools.length; prevBomToolCount++) {

                List<int[]> sameToolList = getSameToolListFromPrevAndNewBomRevTools(prevBomTools, newBomTools,
                        prevBomToolCount);
                prioritizeSameToolList(priorityArrayList, sameToolList);
            }
            setBomCompIdForToolFromPrevBomRevTool(priorityArrayList, prevBomTools, newBomTools);
        }
    }

    private void setBomCompIdForToolFromPrevBomRevTool(List<int[][]> priorityArrayList,
            MfgBomToolOrig[] prevBomTools, BomItem[] newBomTools) {
        for (int currentPriorityArrayCount = 0; currentPriorityArrayCount
                < priorityArrayList.size(); currentPriorityArrayCount++) {
            int[][] priorityArray = (int[][]) priorityArrayList.get(currentPriorityArrayCount);

            boolean isBomToolIdAssigned = false;
            // Each previous tool's array assigns at most one new tool: its best candidate that is
            // not beaten by a later array and still has no BOM comp id. A new tool that already
            // has an id is never overwritten, so earlier arrays win over later ones for the same
            // new tool.
            for (int sameToolCount = 0; !isBomToolIdAssigned && sameToolCount < priorityArray.length;
                    sameToolCount++) {
                boolean isOtherPriorityToolFound = false;
                int[] toolComparisionInfo = new int[4];
                for (int toolAttributeCount = 0; toolAttributeCount < 4; toolAttributeCount++) {
                    toolComparisionInfo[toolAttributeCount] = priorityArray[sameToolCount][toolAttributeCount];
                }

                isOtherPriorityToolFound = checkIsOtherPriorityToolFound(priorityArrayList,
                        currentPriorityArrayCount, isOtherPriorityToolFound, toolComparisionInfo);

                //If no better match is found elsewhere and the new tool has no BOM comp id yet
                if (!isOtherPriorityToolFound && (newBomTools[priorityArray[sameToolCount][1]].getBomItemId()
                        .getBomCompId() == null
                        || newBomTools[priorityArray[sameToolCount][1]].getBomItemId().getBomCompId().isEmpty())) {
                    newBomTools[priorityArray[sameToolCount][1]].getBomItemId()
                            .setBomCompId(prevBomTools[priorityArray[sameToolCount][0]].getId().getBomCompToolId());
                    isBomToolIdAssigned = true;
                }
            }
        }
    }

    private boolean checkIsOtherPriorityToolFound(List<int[][]> priorityArrayList, int currentPriorityArrayCount,
            boolean isOtherPriorityToolFound, int[] toolComparisionInfo) {
        for (int nextPriorityArrayCount = currentPriorityArrayCount + 1; !isOtherPriorityToolFound
                && nextPriorityArrayCount < priorityArrayList
                .size(); nextPriorityArrayCount++) {
            int[] nextToolComparisionInfo = new int[4];
            for (int toolAttributeCount = 0; toolAttributeCount < 4; toolAttributeCount++) {
                int[][] nextPriorityArray = priorityArrayList
                        .get(nextPriorityArrayCount);
                nextToolComparisionInfo[toolAttributeCount] = nextPriorityArray[0][toolAttributeCount];
            }

            // Same tie rule as for components: index 1 is the new tool index, and an equal or
            // better quantity and unit type score in a later array counts as found.
            if ((toolComparisionInfo[1] == nextToolComparisionInfo[1])
                    && (toolComparisionInfo[2] <= nextToolComparisionInfo[2])
                    && (toolComparisionInfo[3] <= nextToolComparisionInfo[3])) {
                isOtherPriorityToolFound = true;
            }
        }
        return isOtherPriorityToolFound;
    }

    private void prioritizeSameToolList(List<int[][]> priorityArrayList, List<int[]> sameToolList) {
        if (sameToolList.size() > 0) {
            int[][] priorityArray = new int[sameToolList.size()][4];
            Iterator itr = sameToolList.iterator();
            for (int sameToolCount = 0; sameToolCount < sameToolList.size(); sameToolCount++) {
                int[] toolComparisionInfo = (int[]) itr.next();
                for (int toolAttributeCount = 0; toolAttributeCount < toolComparisionInfo.length;
                        toolAttributeCount++) {
                    priorityArray[sameToolCount][toolAttributeCount] = toolComparisionInfo[toolAttributeCount];
                }
            }
            // The stable sort makes unit type (column 3) the primary key and quantity the tie
            // breaker.
            sortCompList(priorityArray, 2);
            sortCompList(priorityArray, 3);
            priorityArrayList.add(priorityArray);
        }
    }

    private List<int[]> getSameToolListFromPrevAndNewBomRevTools(MfgBomToolOrig[] prevBomTools,
            BomItem[] newBomTools, int prevBomToolCount) {
        List<int[]> sameToolList = new ArrayList<>();
        for (int newBomToolCount = 0; newBomToolCount < newBomTools.length; newBomToolCount++) {
            String prevBomToolLineNo = StringUtils.defaultIfEmpty(
                    prevBomTools[prevBomToolCount].getMfgBomRevLineNo().getLineNo(), "N/A");
            String currentBomToolLineNo = StringUtils
                    .defaultIfEmpty(newBomTools[newBomToolCount].getBomLineNumber(), "N/A");

            if (SoluminaUtils.stringEquals(prevBomToolLineNo, currentBomToolLineNo)
                    && SoluminaUtils.stringEquals(prevBomTools[prevBomToolCount].getItem().getItemNumber(),
                    newBomTools[newBomToolCount].getBomItemId().getPartId().getItemNumber())
                    && SoluminaUtils.stringEquals(prevBomTools[prevBomToolCount].getItem().getItemRevision(),
                    newBomTools[newBomToolCount].getBomItemId().getPartId().getItemRevision())) {
                // Columns are 0 previous tool index, 1 new tool index, 2 quantity match, 3 unit
                // type match, each match being 0 or 1.
                int[] toolComparisionInfo = new int[4];
                toolComparisionInfo[0] = prevBomToolCount;
                toolComparisionInfo[1] = newBomToolCount;

                //Quantity Check
                //quantity matches when the previous quantity equals the new quantity, or when the new quantity is
                //less than the sum of the ref des quantities and that sum equals the previous quantity
                BigDecimal refDesQtySum = new BigDecimal(0);
                for (BomItemReferenceDesignator newRefDes : newBomTools[newBomToolCount].getBomItemRefDes()) {
                    refDesQtySum = refDesQtySum.add(newRefDes.getReferenceDesignatorQuantity());
                }
                if ((newBomTools[newBomToolCount].getQuantity().compareTo(refDesQtySum) < 0
                        && refDesQtySum.compareTo(prevBomTools[prevBomToolCount].getQty()) == 0) || prevBomTools[
                        prevBomToolCount].getQty()
                        .compareTo(newBomTools[newBomToolCount].getQuantity()) == 0) {
                    toolComparisionInfo[2] = 1;
                } else {
                    toolComparisionInfo[2] = 0;
                }

                //UnitType
                String prevBomToolUnitType = "N/A";
                String newBomToolUnitType = StringUtils
                        .defaultIfEmpty(newBomTools[newBomToolCount].getUnitType(), "N/A");
                // As for components, a failed unit type read leaves "N/A" and matches an empty new
                // unit type.
                try {
                    prevBomToolUnitType = prevBomTools[prevBomToolCount].getUnitTypeDef().getUnitType();
                } catch (Exception e) {
                    // Do Nothing
                }
                if (SoluminaUtils.stringEquals(prevBomToolUnitType, newBomToolUnitType)) {
                    toolComparisionInfo[3] = 1;
                } else {
                    toolComparisionInfo[3] = 0;
                }
                sameToolList.add(toolComparisionInfo);
            }
        }
        return sameToolList;
    }

    private String getLatestBomId(MfgBomRev mfgBomRev) {
        String latestBomId;
        // Any failure of the latest revision lookup falls back to the linked revision's own BOM
        // id.
        try {
            Map latestBomRevInfo = fndBomDao.selectLatestBomRevInfo(mfgBomRev.getBomId());
            latestBomId = (String) latestBomRevInfo.get("BOM_ID");
        } catch (Exception e) {
            latestBomId = mfgBomRev.getBomId();
        }
        return latestBomId;
    }

    protected void sortCompList(int[][] priorityArray, int sortByColumn) {
        Arrays.sort(priorityArray, new Comparator<int[]>() {
            @Override
            public int compare(final int[] entry1, final int[] entry2) {
                // Sorts rows by the given column in descending order, so rows with a 1 (or a
                // higher ref des count) come first. Arrays.sort on an object array is stable, so
                // calling this for columns 2, 3, 4 and 5 in that order leaves the last sorted
                // column as the primary key and earlier ones as tie breakers. Example: rows with
                // (refDes, uom, qty, unitType) of (3,1,0,0) and (0,0,1,1) end up with the second
                // row first, because unit type is decided last.
                final int time1 = entry2[sortByColumn];
                final int time2 = entry1[sortByColumn];
                return Integer.compare(time1, time2);
            }
        });
    }

    /**
     * Calls {@link #insertMbomHeader(Bom)} for each sub-assembly BOM. Note that the sub-assembly BOMs must be nested inside the
     * parent BOM passed in.
     *
     * @param bom the parent BOM object with child BOMs nested within
     */
    protected void insertBomSubassembly(Bom bom) {
        if (bom.getChildBoms() != null && bom.getChildBoms().length > 0) {
            Bom[] subassemblyBomArray = bom.getChildBoms();
            for (int i = 0; i < subassemblyBomArray.length; i++) {
                Bom subassemblyBom = subassemblyBomArray[i];
                // Each child takes the parent's BOM type before its header is inserted. Only
                // direct children are handled here.
                subassemblyBom.changeBomType(bom.getBomType());
                insertMbomHeader(subassemblyBom);
            }
        }
    }

    protected List<ProcessingMessage> updateMBom(Bom bom) throws SoluminaException, SoluminaApplicationException {

        List<ProcessingMessage> messages = new ArrayList<>();
        String parentItemId = selectItemId(bom.getBomId().getPartId(), "Bom");

        checkMBomItemStatus(bom);

        updateMbomHeader(bom, parentItemId);

        // When the action code is "Change", only the header is updated. No lines, items,
        // documents, subassemblies or transformations are processed, and the returned list stays
        // empty.
        if (!SoluminaUtils.stringEquals((String) bom.getUserField("ACTION_CODE"), "Change")) {
            insertMBomLines(bom);
            insertMBomRelatedDocuments(bom);
            insertBomSubassembly(bom);
            insertMBomSecurityGroups(bom);
            insertMBomItems(bom);
            // This runs after items are inserted and before the BOM is copied or completed.
            applyPriorTransformation(bom);
            insertBomEffectivityForExternalSystem(bom);

            String bomStatus = (String) bom.getUserField("INCOMING_STATUS");

            // This condition reduces to: there is no created-from BOM, or the incoming status is
            // Complete (ignoring case).
            if (StringUtils.isEmpty(bom.getCreatedFromBomId()) || (StringUtils.isNotEmpty(bom.getCreatedFromBomId())
                    && StringUtils.equalsIgnoreCase(bomStatus, "Complete"))) {
                copyImportedBom(bom);
            }
            messages = checkAndCompleteBom(bom);

            insertMbomTransformations(bom, bomStatus);

            resetBOMLink(bom);
        }

        return messages;
    }

    protected void insertMbomTransformations(Bom bom, String bomStatus) {
        if ("EBOM".equalsIgnoreCase(bom.getBomType())
                || "COMPLETE".equalsIgnoreCase(bom.getManufacturingBomStatus())) {
            // The flag is set only for EBOM types or a complete manufacturing status. The finally
            // block always clears it, even when the insert throws, so it does not carry over to
            // later work in the same user context.
            SoluminaContextHolder.getUserContext().set("BIS_COMPLETE_TRANSFORMATIONS", "Y");
        }
        try {
            fndBom.insertMBomTransformations(bom.getBomId().getBomId(), bomStatus, bom.getCreatedFromBomId());
        } finally {
            SoluminaContextHolder.getUserContext().set("BIS_COMPLETE_TRANSFORMATIONS", null);
        }
    }

    /**
     * Treats the BOM as complete when its incoming status is Complete or its type is EBOM.
     *
     * @param bom
     * @return true if the external BOM is complete
     */
    protected boolean isExternalBOMComplete(Bom bom) {
        boolean isBomComplete = false;
        String bomStatus = (String) bom.getUserField("INCOMING_STATUS");
        String bomType = bom.getBomType();
        if (StringUtils.equalsIgnoreCase(bomStatus, "Complete") ||
                (SoluminaUtils.stringEquals(bomType, "EBOM"))) {
            isBomComplete = true;
        }
        return isBomComplete;
    }

    /**
     * Copies components, tools and documents from the BOM this one was created from, when that BOM is complete
     * and the incoming BOM is neither complete nor obsolete.
     *
     * @param bom
     */
    protected void applyPriorTransformation(Bom bom) {
        String bomStatus = (String) bom.getUserField("INCOMING_STATUS");
        // Only BOMs created from another BOM, not complete, and not Obsolete (ignoring case) take
        // copies from their source.
        if (StringUtils.isNotEmpty(bom.getCreatedFromBomId()) && !isExternalBOMComplete(bom) && !StringUtils
                .equalsIgnoreCase(bomStatus, "Obsolete")) {
            String fromPartNumber = null;
            String fromPartChange = null;
            String fromBomNumber = null;
            String fromManufacturingBomChange = null;
            String fromBomType = null;
            String fromBomId = null;
            String fromBomStatus = null;
            try {
                Map bomInfo = fndBomDao.selectBomInfo(bom.getCreatedFromBomId());
                fromBomId = (String) bomInfo.get("BOM_ID");
                fromBomNumber = (String) bomInfo.get("BOM_NO");
                fromManufacturingBomChange = (String) bomInfo.get("MFG_BOM_CHG");
                fromBomType = (String) bomInfo.get("BOM_TYPE");
                fromPartNumber = (String) bomInfo.get("PART_NO");
                fromPartChange = (String) bomInfo.get("PART_CHG");
                fromBomStatus = (String) bomInfo.get("MFG_BOM_STATUS");

            } catch (EmptyResultDataAccessException e) {
                //Lookup Failed
            }
            if (StringUtils.equalsIgnoreCase(fromBomStatus, "Complete")) {
                copyMBomCompToolDoc(bom, fromPartNumber, fromPartChange, fromBomNumber, fromManufacturingBomChange,
                        fromBomType, fromBomId);
            }
        }
    }

}
