package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemAlternate;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXrfOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class BomApplicationImpl implements BomApplication {
    protected BomApplicationDao bomApplicationDao;
    protected  IBomDao fndBomDao;
    protected ItemApplication partApplication;
    protected DataFieldMaxValueIncrementer soluminaSequence = null;
    private IMessage message = null;
    private IPlanDao planDao = null;
    @Reference
    private IGlobalConfiguration globalConfiguration = null;

    /*
     * common method used to collect the parts of the bom's components and their alternates
     * that are not yet in the checked parts list.
     */
    protected void selectComponentPartsOrToolFromBom(List<ItemId> checkedParts,
        Bom bom,List<Item> partList) {
        BomItem[] bomItems = bom.getBomItems();
        if (bomItems != null && bomItems.length > 0) {
            for (int j = 0; j < bomItems.length; j++) {
                // A component already in checkedParts is skipped together with all its alternates.
                // An alternate is also skipped on its own when its id is already checked.
                // checkedParts is only read here and never updated.
                if (!checkedParts.contains(bomItems[j].getBomItemId().getPartId())) {
                    Item componentOrToolComponent = getPartInstance(bom, bomItems[j], null);
                    partList.add(componentOrToolComponent);
                    Iterator it = bomItems[j].getBomItemAlternates().iterator();
                    while (it.hasNext()) {
                        MfgBomCompAltXrfOrig mfgBomCompAltXrefOrig = (MfgBomCompAltXrfOrig)it.next();
                        if (!checkedParts.contains(mfgBomCompAltXrefOrig.getId().getAltItemId())) {
                            Item mfgBomCompAltItem = getPartInstance(bom,bomItems[j], mfgBomCompAltXrefOrig);
                            partList.add(mfgBomCompAltItem);
                        }
                    }
                }
            }
        }
    }

    /*
     * common method used to check if bom variable already contains part list, if not it would create a new list object.
     */
    protected List<Item> checkMBomContainsNewPartsList(Bom[] mboms, int i) {
        // This returns the list already stored in NEW_PART_LIST when there is one. Otherwise it
        // returns a new list that is not stored back on the BOM.
        List<Item> newPartsList = mboms[i].getUserField("NEW_PART_LIST") == null ? new ArrayList<Item>()
            : (List)mboms[i].getUserField("NEW_PART_LIST");

        return newPartsList;
    }

    /*
     * common method used to add created items to the list provided as an argument for further processing.
     */
    protected void addNewlyCreatedItemsToList(List<Item> newPartsList, Item item) {
        // Only items flagged Existing = "N" of type "PART" are added, and a part number and
        // revision already in the list are not added again.
        String existingPart = (String)item.getUserField("Existing");
        if (StringUtils.isNotEmpty(
            existingPart)
            && SoluminaUtils.stringEquals(
                existingPart, "N")) {
            if (!isInItemList(
                newPartsList, item.getItemID()) && SoluminaUtils.stringEquals(
                    item.getItemType(), "PART")) {
                newPartsList.add(
                    item);
            }
        }
    }

    /**
     * Check if a newly created item is in list to avoid duplication.
     */
    private boolean isInItemList(final List<Item> partsList, final ItemId partId) {
        // The match ignores case on both part number and revision. Every list element must be an
        // ItemDescMasterAll for the cast to succeed.
        boolean isInList = false;
        if (!partsList.isEmpty()) {
            for (Item item : partsList) {
                ItemDescMasterAll part = (ItemDescMasterAll)item;
                if (StringUtils.equalsIgnoreCase(
                    part.getPartNo(), partId.getItemNumber())
                    && StringUtils.equalsIgnoreCase(
                        part.getPartChg(), partId.getItemRevision())) {
                    isInList = true;
                    break;
                }
            }
        }
        return isInList;
    }

    /**
     * With a null bomItem this builds the BOM's own part. With a bomItem and no alternate it
     * builds the component. With both it builds the alternate.
     */
    public Item getPartInstance(final Bom bom, final BomItem bomItem, final BomItemAlternate bomCompAlt) {
        ItemId partId;
        String partUOM;
        String partType;
        String partTitle;
        String soluminaItemType;
        String isSerialFlag;
        String isLotFlag;
        String serialflag = null;
        String lotflag = null;
        if (bomItem == null) {
            partId = bom.getBomId().getPartId();
            partType = bom.getItemSubtype();
            partUOM = bom.getItemUom();
            partTitle = bom.getItemTitle();
            // A bom-level part with no ITEM_TYPE user field defaults to "PART".
            soluminaItemType = StringUtils.defaultIfEmpty((String)bom.getUserField("ITEM_TYPE"), "PART");
        } else {
            if (bomCompAlt == null) {
                partId = bomItem.getBomItemId().getPartId();
                partTitle = bomItem.getItemTitle();
            } else {
                // An alternate takes its id from the alternate item and gets no title. UOM,
                // subtype and type still come from the parent component.
                partId = bomCompAlt.getAlternateItem().getItemID();
                partTitle = null;
            }
            partType = bomItem.getItemSubtype();
            partUOM = bomItem.getItemUom();
            soluminaItemType = bomItem.getItemType();
            isSerialFlag = (String)bomItem.getUserField("SerialFlag");
            isLotFlag = (String)bomItem.getUserField("LotFlag");
            // Serial and lot flags are passed only for PART items. For other types, and for the
            // bom-level part, both stay null.
            if(StringUtils.equalsIgnoreCase(soluminaItemType, "PART")){
                if(isSerialFlag =="NOT_PROVIDED"){
                serialflag="N";
                }
                else {
                serialflag= Character.toString(bomItem.getSerialFlag());
                }
                if(isLotFlag =="NOT_PROVIDED"){
                    lotflag="N";
                }
                else {
                lotflag= Character.toString(bomItem.getLotFlag());
                }
            }

        }
        Item part = partApplication.createItem(partId, soluminaItemType, partType, partUOM,null,serialflag,lotflag);
        part.changeTitle(partTitle);
        return part;
    }

    protected void raiseErrorForEBomWithReplaceActionCode(final String bomType, final String actionCode) {
        if (SoluminaUtils.stringEquals(
            bomType, "EBOM") && StringUtils.equalsIgnoreCase(
                actionCode, "Replace")) {
            message.raiseBISError("MFI_063F94F1489C4C059926E70CAF18D4E0");
        }
    }

    /**
     * The action code is copied onto the BomId so that the mismatch check can read it from there.
     */
    protected List<ProcessingMessage> saveMBom(Bom bom) throws SoluminaApplicationException {
        List<ProcessingMessage> messages = new ArrayList<ProcessingMessage>();
        String bomAction = (String)bom.getUserField("ACTION_CODE");
        BomId bomId = bom.getBomId();
        bomId.setUserField("ACTION_CODE",bomAction);
        ((BomImpl)bom).setBomId(bomId);
        // An EBOM with a Replace action is rejected before any lookup or write.
        raiseErrorForEBomWithReplaceActionCode(
            bom.getBomType(), bomAction);
        if (bom.getBomItems() != null) {
            setBomItemProperty(
                bom);
        }
        boolean bomExists = bomApplicationDao.selectMBomRevisionExists(
            bom);
        boolean allowLocationChange = false;
        // The BOM id is re-read after setBomItemProperty, which may have changed the items but not
        // the id itself.
        bomId = bom.getBomId();

        MfgBomRev mfgBomRevBomNo = bomApplicationDao.selectMBomByBomNo(
            bomId);
        if (mfgBomRevBomNo != null) {
            // If the stored revision differs only in work location and has the same revision date,
            // it is treated as the existing BOM and its bom id is reused. This lets the location
            // change instead of creating a second BOM.
            if (isBomTypeMatch(
                bomId, mfgBomRevBomNo) && isBomSubTypeMatch(
                    bomId, mfgBomRevBomNo) && !isBomWorkLocMatch(
                        bomId, mfgBomRevBomNo)
                && mfgBomRevBomNo.getMbomRevDate().compareTo(
                    bomId.getMbomRevDate()) == 0) {
                bomExists = true;
                allowLocationChange = true;
                bomId.setBomId(mfgBomRevBomNo.getBomId());
            }
            // This runs after the location-only match, so bomExists may already be true here.
            raiseErrorForBomTypeSubtypeLocationProgramNotMatch(
                bomId, bomExists, mfgBomRevBomNo);
        }
        // Any non-null result from checkBomItemChanged aborts the save. allowLocationChange and
        // the location-MBOM link setting affect what counts as a change.
        if (bomApplicationDao.checkBomItemChanged(
            bomId, allowLocationChange, globalConfiguration.getLocationMBomLinkParamValue()) != null) {
            message.raiseBISError("MFI_7E74D93CD2634A1E8F81A17E7DC56DA0");
        }
        // An empty action code inserts items only. "Change" requires an existing BOM. "Add"
        // requires that none exists. "Replace" inserts when absent and otherwise rebuilds. Any
        // other code does nothing and returns an empty list.
        if (StringUtils.isEmpty(
            bomAction)) {
            insertMBomItems(
                bom);
        } else if (StringUtils.equalsIgnoreCase(
            bomAction, "Change")) {
            if (!bomExists) {
                message.raiseBISError("MFI_3F35C8FD4EFF477BA0A8E3E9C42069D1");
            }
            messages = updateMBom(bom);
        } else if (StringUtils.equalsIgnoreCase(
            bomAction, "Replace")) {
            if (!bomExists) {
                messages = insertMBom(bom);
            } else {
                // Replace clears the current content before updating. This covers items and tool
                // items, their originals, related documents, plan references to BOM lines, lines,
                // transformations and effectivity. Plan references are cleared before the lines
                // they point to are deleted.
                bomApplicationDao.deleteAllMBomItemsOrig(bom);
                bomApplicationDao.deleteAllMBomItems(bom);
                bomApplicationDao.deleteAllMBomTooltemsOrig(bom);
                bomApplicationDao.deleteAllMBomToolItems(bom);
                validateAndRemoveBomRelatedDocuments(bom);
                planDao.clearBOMLineAtPlan(bom.getBomId().getBomId(),null);
                bomApplicationDao.deleteAllMBomLinesOrig(bom.getBomId());
                bomApplicationDao.deleteAllMBomLines(bom.getBomId());
                bomApplicationDao.deleteAllMBomTransformations(bom.getBomId());
                fndBomDao.deleteBomEffectivity(bom.getBomId().getBomId());
                messages = updateMBom(bom);
            }
        } else if (StringUtils.equalsIgnoreCase(
            bomAction, "Add")) {
            if (bomExists) {
                message.raiseBISError("MFI_9100FFEDCCF543A7B8A7421DF21D5D0D");
            }
            messages = insertMBom(bom);
        }
        return messages;
    }

    protected void raiseErrorForBomTypeSubtypeLocationProgramNotMatch(final BomId bomId, final boolean bomExists,
        final MfgBomRev mfgBomRevBomNo) {
        // A type, subtype, location or program mismatch is an error when the BOM is new, or when
        // the action is Replace even if the BOM exists.
        if (!isBomTypeSubtypeLocationProgramMatch(
            bomId, mfgBomRevBomNo) && (!bomExists || StringUtils
                .equalsIgnoreCase(
                    (String) bomId.getUserField("ACTION_CODE"),
                    "Replace"))) {
            message.raiseBISError("MFI_D6D9A3B3D019433EB098C53B635CB7FB");
        }
    }

    protected boolean isBomTypeSubtypeLocationProgramMatch(final BomId bomId, final MfgBomRev mfgBomRevBomNo) {
        return isBomTypeMatch(
            bomId, mfgBomRevBomNo) && isBomSubTypeMatch(
                bomId, mfgBomRevBomNo) && isBomWorkLocMatch(
                    bomId, mfgBomRevBomNo) && isBomProgramMatch(
                        bomId,
                        mfgBomRevBomNo);
    }

    protected boolean isBomProgramMatch(final BomId bomId, final MfgBomRev mfgBomRevBomNo) {
        // A null program definition and an empty program both compare as "". The comparison
        // ignores case.
        return StringUtils.equalsIgnoreCase(
            mfgBomRevBomNo.getProgramDef() != null
            ? StringUtils.isEmpty(
                mfgBomRevBomNo.getProgramDef().getProgram())
            ? ""
            : mfgBomRevBomNo.getProgramDef().getProgram() : "",
            StringUtils.isEmpty(
                bomId.getProgram()) ? "" : bomId.getProgram());
    }

    protected boolean isBomWorkLocMatch(final BomId bomId, final MfgBomRev mfgBomRevBomNo) {
        // Work location uses the same null/empty-to-"" rule as the program check.
        return StringUtils.equalsIgnoreCase(
            mfgBomRevBomNo.getWorkLocDef() != null
            ? StringUtils.isEmpty(
                mfgBomRevBomNo.getWorkLocDef().getWorkLoc())
            ? ""
            : mfgBomRevBomNo.getWorkLocDef().getWorkLoc() : "",
            StringUtils.isEmpty(
                bomId.getWorkLoc()) ? "" : bomId.getWorkLoc());
    }

    private boolean isBomSubTypeMatch(final BomId bomId, final MfgBomRev mfgBomRevBomNo) {
        return StringUtils.equalsIgnoreCase(
            mfgBomRevBomNo.getBomSubtype(), bomId.getBomSubtype());
    }

    private boolean isBomTypeMatch(final BomId bomId, final MfgBomRev mfgBomRevBomNo) {
        return StringUtils.equalsIgnoreCase(
            mfgBomRevBomNo.getBomType(), bomId.getBomType());
    }

    /**
     * Order matters here. Comp and tool ids are taken from the previous revision first, then
     * missing ids are generated, then flags and UOM are resolved per item from the part's flag
     * rows.
     */
    protected void setBomItemProperty(Bom bom){
        selectMatchingBomCompFromPrevRevision(bom);
        selectMatchingBomToolFromPrevRevision(bom);
        BomItem[] bomItems = bom.getBomItems();
        for(int i=0;i<bomItems.length;i++){
            if (bomItems[i].getBomItemId() != null) {
                if (bomItems[i].getBomItemId().getBomCompId() == null
                    || bomItems[i].getBomItemId().getBomCompId().isEmpty()) {
                    // A comp id still empty after matching against the previous revision gets a
                    // fresh sequence value. The matching must run first so that carried-over ids
                    // are not replaced.
                    bomItems[i].getBomItemId().setBomCompId(
                        soluminaSequence.nextStringValue());
                }

                String itemNo = bomItems[i].getBomItemId().getPartId().getItemNumber();
                String itemRev = bomItems[i].getBomItemId().getPartId().getItemRevision();
                List flagValueList = bomApplicationDao.selectFlag(itemNo,itemRev);
                Map flagValue=Collections.EMPTY_MAP;
                boolean locProgSpeFlag = false;
                Iterator itr = flagValueList.listIterator();
                while (itr.hasNext()) {
                    Map map = (Map)itr.next();
                    String workLoc =(String) map.get("WORK_LOC");
                    String program =(String) map.get("PROGRAM");
                    // The first row whose work location or program equals the BOM's own wins, and
                    // later rows are then ignored. Either field matching is enough; both are not
                    // required.
                    if(!locProgSpeFlag && (SoluminaUtils.stringEquals(workLoc, bom.getWorkLoc()) || SoluminaUtils.stringEquals(program, bom.getProgram()))){
                        flagValue = map;
                        locProgSpeFlag = true;
                        continue;
                    }
                    // An "ANY"/"ANY" row is only a fallback. It is taken while no location- or
                    // program-specific row has been found, and the last such row seen is kept. If
                    // no row qualifies, flagValue stays the empty map and every flag read below is
                    // null.
                    if(!locProgSpeFlag && SoluminaUtils.stringEquals(workLoc,"ANY") && SoluminaUtils.stringEquals(program, "ANY")){
                        flagValue = map;
                    }
                }
                String expFlag = (String)flagValue.get("EXP_FLAG");
                String spoolFlag = (String)flagValue.get("SPOOL_FLAG");
                String optDc1Flag = (String)flagValue.get("OPT_DC1_FLAG");
                String optDc2Flag = (String)flagValue.get("OPT_DC2_FLAG");
                String optDc3Flag = (String)flagValue.get("OPT_DC3_FLAG");
                String optDc4Flag = (String)flagValue.get("OPT_DC4_FLAG");
                String phantomKitFlag = (String)flagValue.get("PHANTOM_KIT_FLAG");
                String compUom = (String)flagValue.get("STOCK_UOM");
                BomItem[] bomItem = bom.getBomItems();
                String isSerialFlag;
                String isLotFlag;
                String compSerialFlag="";
                String compLotFlag="";
                isSerialFlag = (String)bomItem[i].getUserField("SerialFlag");
                isLotFlag = (String)bomItem[i].getUserField("LotFlag");
                if(isSerialFlag =="NOT_PROVIDED"){
                    compSerialFlag=(String)flagValue.get("COMP_SERIAL_FLAG");
                }
                else{
                    compSerialFlag = bomItem[i].getSerialFlag().toString();
                }
                if(isLotFlag =="NOT_PROVIDED"){
                    compLotFlag=(String)flagValue.get("COMP_LOT_FLAG");
                }
                else{
                    compLotFlag = bomItem[i].getLotFlag().toString();
                }
                // The UOM falls back from the item's own UOM to the stock UOM of the matched flag
                // row, and then to "EA". For example, an empty item UOM with an empty STOCK_UOM
                // gives "EA".
                String bomItemUom =
                        StringUtils.defaultIfEmpty(bomItems[i].getItemUom(),
                            StringUtils.isNotEmpty(compUom) ? compUom : "EA");
                Boolean integerFlag = false;
                // A UOM longer than 10 characters is rejected before checkExistanceAndCreateUom
                // runs, so no UOM of that length is ever created. The message gets the value, the
                // limit 10 and the actual length.
                if(bomItemUom.length() > 10){
                    Errors ie = new BindException(bomItems[i],
                            "BomItem[partId=" + bomItems[i].getBomItemId().getPartId() + "]");
                        String errorMessage = message.buildMessage("", "MFI_D9374942D03B48DAA6F4324D4F772A68",bomItemUom,
                            "no", "10",
                            Integer.toString(bomItemUom.length()));
                        ie.rejectValue("", "",
                            new String[]{errorMessage},
                            errorMessage);
                    throw new ValidationException(ie);
                }
                // A serial-tracked component ("Y", any case) asks for an Integer-format UOM when
                // the UOM has to be created.
                if(StringUtils.isNotEmpty(compSerialFlag) && StringUtils.equalsIgnoreCase(compSerialFlag, "Y")){
                    integerFlag = true;
                }
                // This may return an existing UOM whose format is not Integer even though
                // integerFlag was requested. The serial check below catches that case.
                UomDef uomDef = checkExistanceAndCreateUom(bomItemUom,integerFlag);
                bomItems[i].changeItemUom(uomDef.getUom());
                Boolean bomItemUomIntegerFlag = false;
                if(SoluminaUtils.stringEquals(uomDef.getFormat(), "Integer")){
                    bomItemUomIntegerFlag = true;
                }
                bomItems[i].changeItemUomIntegerFlag(bomItemUomIntegerFlag);
                if (StringUtils.isEmpty(compSerialFlag)) {
                    compSerialFlag = "N";
                    bomItems[i].setSerialFlag(compSerialFlag.charAt(0));
                }else {
                    // A serial-tracked component must use an Integer-format UOM, otherwise
                    // validation fails. This check depends on the integer flag being set on the
                    // item just above.
                    if(!bomItems[i].getItemUomIntegerFlag()
                        && StringUtils.equalsIgnoreCase(compSerialFlag, "Y") ){
                        Errors ie = new BindException(bomItems[i],
                            "BomItem[partId=" + bomItems[i].getBomItemId().getPartId() +",parentBomId="+
                                    bomItems[i].getBomItemId().getParentBomId()+ "]");
                        ie.reject("MFI_51901",
                            message.buildMessage("", "MFI_51901"));
                        throw new ValidationException(ie);
                    }
                    bomItems[i].setSerialFlag(compSerialFlag.charAt(0));
                }
                // An empty lot flag is stored as 'N'. A non-empty value keeps only its first
                // character, so "Yes" becomes 'Y'.
                if (StringUtils.isEmpty(compLotFlag)) {
                    compLotFlag = "N";
                    bomItems[i].setLotFlag(compLotFlag.charAt(0));
                }else {
                    bomItems[i].setLotFlag(compLotFlag.charAt(0));
                }
                // For this and the following flags, the item is changed only when the matched row
                // supplies a value. The local "N" default is never written to the item.
                if (StringUtils.isEmpty(expFlag)) {
                    expFlag = "N";
                }else {
                    bomItems[i].setExpFlag(expFlag.charAt(0));
                }
                if (StringUtils.isEmpty(spoolFlag)) {
                    spoolFlag = "N";
                }else {
                    bomItems[i].setSpoolFlag(spoolFlag.charAt(0));
                }
                if (StringUtils.isEmpty(optDc1Flag)) {
                    optDc1Flag = "N";
                }else {
                    bomItems[i].setOptDc1Flag(optDc1Flag.charAt(0));
                }
                if (StringUtils.isEmpty(optDc2Flag)) {
                    optDc2Flag = "N";
                }else {
                    bomItems[i].setOptDc2Flag(optDc2Flag.charAt(0));
                }
                if (StringUtils.isEmpty(optDc3Flag)) {
                    optDc3Flag = "N";
                }else {
                    bomItems[i].setOptDc3Flag(optDc3Flag.charAt(0));
                }
                if (StringUtils.isEmpty(optDc4Flag)) {
                    optDc4Flag = "N";
                }else {
                    bomItems[i].setOptDc4Flag(optDc4Flag.charAt(0));
                }
                setPhantomKitFlagValue(bomItems[i], phantomKitFlag);
            }
        }

    }

    /**
     * This method will try to determine the most likely component from the previous BOM revision
     * This works by matching as many component details as possible to a previous revision's
     * components until it identifies a definite match or finds that it has gone through all the
     * details which result in no match. For multiple components found, it uses priority match to
     * identify the one.
     *
     * @param bom the bom whose components get their comp ids from the previous revision
     */
    protected void selectMatchingBomCompFromPrevRevision(Bom bom) {
        // Without a previous revision no ids are carried over, and all empty comp ids are later
        // generated.
        MfgBomRev mfgBomRev =
            bomApplicationDao.selectMBomRevision(bom.getBomId(),globalConfiguration.getLocationMBomLinkParamValue());
        String latestBomId = null;

        if (mfgBomRev != null) {
            latestBomId = getLatestBomId(
                mfgBomRev);

            // For any new component, there can be multiple components from a
            // previous bom
            // rev are matching current rev comps.
            // This list will hold [for each new comp] the "closeness" to
            // existing previous comps.
            List<int[][]> priorityArrayList = new ArrayList<int[][]>();

            //Previous bom comps list
            MfgBomCompOrig[] prevBomComps = bomApplicationDao.selectMBomCompOrig(
                latestBomId);

            //New bom comps list
            BomItem[] newBomComps = bom.getBomItems();

            // Loop for each previous bom comp
            for (int prevBomCompCount = 0; prevBomCompCount < prevBomComps.length; prevBomCompCount++) {
                // This collects the new components that match the current previous component, and
                // prioritizeSameCompList records how close each match is.
                List<int[]> sameCompList = getSameCompListFromPrevAndNewBomRevComponents(
                    prevBomComps, newBomComps,
                    prevBomCompCount);
                prioritizeSameCompList(priorityArrayList, sameCompList);
            }

            setBomCompIdFromPrevBomRevComponent(priorityArrayList,prevBomComps,newBomComps);
        }
    }

    // null comp id of new component is populated from previous revision's one
    private void setBomCompIdFromPrevBomRevComponent(List<int[][]> priorityArrayList,
        MfgBomCompOrig[] prevBomComps, BomItem[] newBomComps) {

        for (int currentPriorityArrayCount = 0; currentPriorityArrayCount < priorityArrayList
            .size(); currentPriorityArrayCount++) {
            int[][] priorityArray = priorityArrayList.get(
                currentPriorityArrayCount);
            boolean isBomCompIdAssigned = false;

            // Each priority array gives one new component at most one comp id. The loop stops at
            // the first candidate that no other array claims more closely.
            for (int sameCompCount = 0; !isBomCompIdAssigned && sameCompCount < priorityArray.length; sameCompCount++) {
                boolean isOtherPriorityCompFound = false;
                // Each row holds six comparison values. Only the first two are used here directly,
                // as the previous and new component indexes.
                final int compirisonFactorCount = 6;
                int compComparisionInfo[] = new int[compirisonFactorCount];
                for (int compAttributeCount = 0; compAttributeCount < compirisonFactorCount; compAttributeCount++) {
                    compComparisionInfo[compAttributeCount] =
                        priorityArray[sameCompCount][compAttributeCount];
                }

                // This looks across all the other priority arrays for a candidate that competes
                // for the same pairing. If one is found, this pairing is skipped so the comp id
                // goes to the closer match.
                isOtherPriorityCompFound = checkIsOtherPriorityCompFound(priorityArrayList,
                    currentPriorityArrayCount, isOtherPriorityCompFound,compComparisionInfo);

                // An id already present on the new component is never overwritten. An id set
                // earlier in this loop also blocks later assignments to the same component.
                if (!isOtherPriorityCompFound
                    && (newBomComps[priorityArray[sameCompCount][1]].getBomItemId().getBomCompId() == null
                        || newBomComps[priorityArray[sameCompCount][1]].getBomItemId().getBomCompId()
                            .isEmpty())
                    ) {
                    // Column 0 of each row indexes prevBomComps and column 1 indexes newBomComps.
                    // The previous revision's comp id is carried over, so the component keeps its
                    // identity across revisions.
                    newBomComps[priorityArray[sameCompCount][1]].getBomItemId()
                        .setBomCompId(
                            prevBomComps[priorityArray[sameCompCount][0]].getId().getBomCompId());
                    isBomCompIdAssigned = true;
                }
            }
        }
    }



}
