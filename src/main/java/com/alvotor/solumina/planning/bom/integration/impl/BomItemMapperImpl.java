/*
 * Converts OAGIS BOM item XML into BomItem entities held by a Bom, and converts BomItems back into
 * XML. On the inbound side, map and mapBomItem choose create, change or delete from the action
 * code. mapBomItemHeader then fills title, notes, type, quantity and specifications, and reads the
 * typed user area, whose effectivity, alternates and user configurable fields are handled by the
 * helpers further down. Reference designators go to the injected designator mapper. The
 * effectivity unit type found on an item is written back to the Bom's COMPONENT_UNIT_TYPE user
 * field, so it carries over from one item call to the next. The collaborating mappers, date
 * utilities, OAGIS utilities and message sink are all injected through setters.
 */
package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.AlternateItemType;
import com.alvotor.solumina.oagis.BOMItemDataUserAreaDocument;
import com.alvotor.solumina.oagis.BOMItemDataUserAreaType;
import com.alvotor.solumina.oagis.BOMItemReferenceDesignatorType;
import com.alvotor.solumina.oagis.EffectivitySpecificationType;
import com.alvotor.solumina.oagis.RangeType;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemAlternate;
import com.alvotor.solumina.planning.bom.BomItemAlternateId;
import com.alvotor.solumina.planning.bom.BomItemId;
import com.alvotor.solumina.planning.bom.BomItemRefDesId;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;
import com.alvotor.solumina.planning.bom.integration.BomItemMapper;
import com.alvotor.solumina.planning.bom.integration.BomItemReferenceDesignatorMapper;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.item.integration.ItemMapper;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.domain.ConfigDef;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomToolConfig;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlCursor;
import org.openapplications.oagis.x9.BOMItemDataType;
import org.openapplications.oagis.x9.BOMType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.PropertyType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.TimePeriodType;

/**
 * This BomItemMapperImpl adapts between a BomItem (our internal object
 * model) and a BOMItemDataType (the outside world) object model.
 * <p>
 * A BomItemMapper may be responsible for creating or updating a BomItem or
 * creating child entities for a BomItem. This mapper also maps
 * BomItemReferenceDesignators through the BomItemReferenceDesignatorMapper.
 */
public class BomItemMapperImpl implements BomItemMapper {
	static final String RELEASE_ID_9_1 = "9_1";

    /**
     * Pattern used only to render UCF dates as text so they can be compared with the marker
     * "01/03/0001 00:00:00". A date whose rendering matches that text exactly is stored as null
     * rather than as a date. The instance is a field, so every call on this mapper shares it.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    /** All error messages should be raised through this interface. */
    private IMessage message = null;

    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * Turns each ItemIDType listed under an alternate item into an ItemId in mapBomItemAlternates;
     * a null result there raises an error.
     */
    @Reference
    private ItemMapper itemMapper = null;

    /**
     * Used only in mapBomCompAndAltCompEff, to pass effectivity start dates through
     * appendStartTime and end dates through appendEndTime before they are stored.
     */
    @Reference
    private IDateUtils dateUtils = null;

    /**
     * Supplies the parent BomId in getBomItemId, built from the root BOM noun that encloses the
     * inbound item.
     */
    protected BomMapper bomMapper;
    /**
     * Builds designator ids relative to a parent BomItemId, maps inbound designators onto a
     * BomItem, and produces the outbound designator XML in addBomItemReferenceDesignatorToXml.
     */
    protected BomItemReferenceDesignatorMapper bomItemRefDesMapper;
    /**
     * Finds the enclosing BOM noun, unwraps and wraps the typed user area inside the generic
     * UserArea, and turns UserConfigurableFields into a name-to-value map.
     */
    private IOAGIUtils oagiUtils;

    public IDateUtils getDateUtils() {
        return dateUtils;
    }

    public void setDateUtils(IDateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }

    /**
     * The bom mapper used to resolve the parent BomId of a BOM item.
     * 
     * @return the bom mapper
     */
    public BomMapper getBomMapper() {
        return bomMapper;
    }

    public void setBomMapper(BomMapper bomMapper) {
        this.bomMapper = bomMapper;
    }

    /**
     * The mapper used for the reference designators of a BOM item.
     * 
     * @return the reference designator mapper
     */
    public BomItemReferenceDesignatorMapper getBomItemRefDesMapper() {
        return bomItemRefDesMapper;
    }

    public void setBomItemRefDesMapper(BomItemReferenceDesignatorMapper bomItemRefDesMapper) {
        this.bomItemRefDesMapper = bomItemRefDesMapper;
    }

    /**
     * Delegates with a null position number, so the lookup in the four-argument form matches the
     * item by number and revision with no position.
     */
    public void mapBomItem(BOMItemDataType bomItemDataType, Bom destinationBom, ActionCode actionCode) throws Exception {

        mapBomItem(bomItemDataType, destinationBom, actionCode, null);
    }

    /**
     * Maps a BOMItemDataType into a BomItem of the given Bom.
     * </p>
     * For add and replace a new BomItem is created; for change and delete the
     * BomItem must already exist in the Bom.
     * 
     * @param bomItemDataType
     * @param destinationBom
     * @param actionCode
     * @param positionNo
     * @throws Exception
     */
    @Override
    public void mapBomItem(BOMItemDataType bomItemDataType, Bom destinationBom, ActionCode actionCode, String positionNo) throws Exception {

        // The id is built from the first ItemID of the element together with the parent BOM id,
        // using "N/A" for a missing revision or variation (see getBomItemId).
        BomItemId bomItemId = getBomItemId(bomItemDataType);
        BomItem bomItem = null;
        // Only the change and delete branches use the looked-up item. The add and replace branch
        // assigns a new instance to the same variable.
        bomItem = destinationBom.findItemInBom(bomItemId.getPartId().getItemNumber(), bomItemId.getPartId().getItemRevision(), positionNo);

        if (actionCode.isAdd() || actionCode.isReplace()) {

            // Add and replace both build a new instance from the id and register it with the Bom
            // before mapping. Every later change call therefore writes into the instance the Bom
            // already holds.
            bomItem = destinationBom.newBomItemInstance(bomItemId);

            bomItem.setUserField("ACTION_CODE", actionCode.toString());

            destinationBom.addBomItemsToBom(bomItem);
            mapBomItem(bomItemDataType, actionCode, positionNo, bomItem, destinationBom);
        } else if (actionCode.isChange()) {

            // A change needs the item to exist already. The error carries item number, revision
            // and variation so the missing line can be identified.
            if (bomItem == null) {
                message.raiseBISError("MFI_7F2A2DA5014F4E3EBD73C72797D79284", bomItemId.getPartId().getItemNumber(), bomItemId.getPartId().getItemRevision(), bomItemId.getItemMfgBomChg());
            }
            mapBomItem(bomItemDataType, actionCode, positionNo, bomItem, destinationBom);
        }

        else if (actionCode.isDelete()) {

            // The delete branch also runs the full mapping. The helpers then skip alternates and
            // reference designators for a delete, but header fields, effectivity and UCFs are
            // still applied.
            if (bomItem == null) {
                message.raiseBISError("MFI_2B3C5156DFA04CE1A447B605EE246C9D", bomItemId.getPartId().getItemNumber(), bomItemId.getPartId().getItemRevision(), bomItemId.getItemMfgBomChg());
            }
            mapBomItem(bomItemDataType, actionCode, positionNo, bomItem, destinationBom);
        }

    }

    /**
     * Based on the inbound action, maps a BomItem or BomItemReferenceDesignator
     * object
     * 
     * @param inboundAction
     * @param destinationBom
     * @throws Exception
     */
    @Override
    public void map(MappingAction inboundAction, Bom destinationBom) throws Exception {
        // A MappingAction with no source object is ignored, with no error.
        Object sourceObject = inboundAction.getSourceObject();

        if (sourceObject != null) {
            ActionCode actionCode = inboundAction.getActionCode();

            // Whole BOM items go to the three-argument mapBomItem, so no position number takes
            // part in the lookup.
            if (sourceObject instanceof BOMItemDataType) {
                BOMItemDataType bomItemDataType = (BOMItemDataType) sourceObject;
                mapBomItem(bomItemDataType, destinationBom, actionCode);
            } else if (sourceObject instanceof BOMItemReferenceDesignatorType) {
                BOMItemReferenceDesignatorType bomItemRefDesType = (BOMItemReferenceDesignatorType) sourceObject;

                // Fetch the BomItem that parents this.
                XmlCursor cursor = bomItemRefDesType.newCursor();
                // The three steps climb from the designator element to the
                // BOMItemReferenceDesignator's enclosing BOMItemDataUserArea, then to the
                // UserArea, then to the BOMItemData. This is the same nesting that mapBOMItemType
                // builds for outbound XML. The cast below depends on exactly that depth.
                cursor.toParent();
                cursor.toParent();
                cursor.toParent();
                BOMItemDataType bomItemDataType = (BOMItemDataType) cursor.getObject();
                BomItemId parentBomItemId = getBomItemId(bomItemDataType);
                // The designator id is derived from the parent item's id. It is then used to find
                // out whether the item already holds this designator.
                BomItemRefDesId bomItemRefDesId = bomItemRefDesMapper.getBomItemRefDesId(bomItemRefDesType, parentBomItemId);

                // The parent item is found by id alone. It must already be in the Bom, because
                // findRefDesInItem is called on it straight away for every action except delete.
                BomItem destinationBomItem = destinationBom.findItemInBom(parentBomItemId);
                ActionCode refDesAction = null;
                // A delete is passed on as it is. Otherwise a designator that the item does not
                // hold yet is treated as an add, and one it already holds is treated as a replace;
                // that computed action is what gets passed on to the designator mapper.
                if (actionCode.isDelete()) {
                    refDesAction = actionCode;
                } else if (destinationBomItem.findRefDesInItem(bomItemRefDesId) == null) {
                    refDesAction = ActionCode.ADD;
                } else {
                    refDesAction = ActionCode.REPLACE;
                }
                bomItemRefDesMapper.map(new MappingAction(refDesAction, bomItemRefDesType), destinationBomItem);
            } else {
                // Any other source type is reported with its class name, and nothing is mapped.
                message.raiseBISError("MFI_5B4FF13514BE412FBA750659C177C617", sourceObject.getClass().getName());
            }
        }

    }

    public void mapBomItem(BOMItemDataType bomItemDataType, ActionCode actionCode, String positionNo, BomItem destinationBomItem, Bom destinationBom) throws Exception {

        // Set for every action, including change and delete. This path does not go through the
        // creation step, which also sets the field.
        destinationBomItem.setUserField("ACTION_CODE", actionCode.toString());
        // Every item gets the line number stored on its Bom as a user field. The Bom must
        // therefore carry BOM_LINE_NO before its items are mapped.
        String bomLineNumber = (String) destinationBom.getUserField("BOM_LINE_NO");
        destinationBomItem.changeBomLineNumber(bomLineNumber);
        String bomPhantomFlag;
        // The phantom flag becomes a string, with "N" when the Bom has none. Later, only the value
        // "Y" changes behaviour: it causes non-date effectivity to be rejected.
        if (destinationBom.getPhantomKitFlag() != null) {
            bomPhantomFlag = destinationBom.getPhantomKitFlag().toString();
        } else {
            bomPhantomFlag = "N";
        }
        // The Bom's current unit type is passed in and returned unchanged unless the item's user
        // area has effectivity. For example, if the Bom holds "DATE" and the item has no
        // Effectivity element, "DATE" comes back and is written again. An empty result never
        // overwrites the Bom field.
        String componentEffectivityType = (String) destinationBom.getUserField("COMPONENT_UNIT_TYPE");
        componentEffectivityType = mapBomItemHeader(bomItemDataType, destinationBomItem, actionCode, componentEffectivityType, bomPhantomFlag);

        if (StringUtils.isNotEmpty(componentEffectivityType)) {
            destinationBom.setUserField("COMPONENT_UNIT_TYPE", componentEffectivityType);
        }
        // Reference designators are not mapped on change
        if (!actionCode.isChange()) {
            mapBomItemReferenceDesignators(bomItemDataType, actionCode, destinationBomItem, destinationBom);
        }
    }

    @Override
    public BomItemId getBomItemId(BOMItemDataType inboundBomItemDataType) {
        // Revision and variation default to "N/A" when they are absent or blank. For example, an
        // ItemID with ID "ab1" and no RevisionID produces item number "AB1" (after upper-casing
        // with SoluminaUtils), revision "N/A" and variation "N/A".
        String itemNumber = null;
        String itemRev = "N/A";
        String itemMfgBomChg = "N/A";

        // Instantiate the Parent BomId
        BOMType bomType = (BOMType) oagiUtils.getRootNoun(inboundBomItemDataType, BOMType.class);
        // oagiUtils walks up from this item to the enclosing BOM noun. The item must therefore sit
        // inside a BOM document, or the parent id cannot be formed.
        BomId parentBomId = bomMapper.getBomId(bomType);
        // Only the first ItemID is read. If its ID value is null, the item number stays null and
        // the ItemId is built with a null number.
        if (inboundBomItemDataType.getItemIDArray(0).getID().getStringValue() != null) {
            itemNumber = SoluminaUtils.toUpperCaseWithSpecialChars(inboundBomItemDataType.getItemIDArray(0).getID().getStringValue());
        }

        // A RevisionID or VariationID must be present and not blank to replace the "N/A" default.
        // A value of whitespace only keeps "N/A".
        if (inboundBomItemDataType.getItemIDArray(0).isSetRevisionID()) {
            if (StringUtils.isNotBlank(inboundBomItemDataType.getItemIDArray(0).getRevisionID().getStringValue()))
                itemRev = SoluminaUtils.toUpperCaseWithSpecialChars(inboundBomItemDataType.getItemIDArray(0).getRevisionID().getStringValue());
        }
        if (inboundBomItemDataType.getItemIDArray(0).isSetVariationID()) {
            if (StringUtils.isNotBlank(inboundBomItemDataType.getItemIDArray(0).getVariationID().getStringValue()))
                itemMfgBomChg = SoluminaUtils.toUpperCaseWithSpecialChars(inboundBomItemDataType.getItemIDArray(0).getVariationID().getStringValue());
        }

        // Construct the Part Id data
        ItemId itemPartId = new ItemId(itemNumber, itemRev);

        // The resulting id ties the part, the parent Bom and the variation together. findItemInBom
        // and findRefDesInItem match on this combination.
        return new BomItemId(itemPartId, parentBomId, itemMfgBomChg);
    }

    /**
     * This maps BomItemHeader
     *
     * @param inboundBomItemDataType
     * @param destinationBomItem
     * @return effectivityType
     */
    protected String mapBomItemHeader(BOMItemDataType inboundBomItemDataType, BomItem destinationBomItem, ActionCode actionCode, String effectivityType, String bomPhantomFlag) throws Exception {
        // The "PART" default is passed on to mapItemTypeandSubType and ends up as the item type
        // when no classification supplies one.
        String itemTitle = null;
        String itemNotes = null;
        String itemType = "PART";
        String itemSubtype = null;
        BigDecimal itemQuantity = null;

        // Only the first description and the first note are used. When either list is empty, the
        // item's existing title or notes are left as they are.
        if (inboundBomItemDataType.getDescriptionList() != null && !inboundBomItemDataType.getDescriptionList().isEmpty()) {
            itemTitle = inboundBomItemDataType.getDescriptionArray(0).getStringValue();
            destinationBomItem.changeItemTitle(itemTitle);
        }
        if (inboundBomItemDataType.getNoteList() != null && !inboundBomItemDataType.getNoteList().isEmpty()) {
            itemNotes = inboundBomItemDataType.getNoteArray(0).getStringValue();
            destinationBomItem.changeItemNotes(itemNotes);
        }
        // The order matters. The item type must be set before getBomItemSpecification, which picks
        // the PART or TOOL configuration set from it, and before the user area is mapped, where
        // alternates are mapped only for PART items.
        mapItemTypeandSubType(inboundBomItemDataType, destinationBomItem, itemType);

        // The header quantity is applied first. A valid ItemQuantity in the user area, mapped
        // afterwards, replaces it.
        if (inboundBomItemDataType.getQuantity() != null) {
            itemQuantity = inboundBomItemDataType.getQuantity().getBigDecimalValue();
            destinationBomItem.changeQuantity(itemQuantity);
        }
        getBomItemSpecification(inboundBomItemDataType, destinationBomItem);

        // A header find number is applied only when it is present and non-empty. A non-empty
        // FindNumber in the user area, mapped later, wins over it.
        if (inboundBomItemDataType.isSetFindNumber()) {
            if (StringUtils.isNotEmpty(inboundBomItemDataType.getFindNumber().getStringValue())) {
                destinationBomItem.changeFindNumber(inboundBomItemDataType.getFindNumber().getStringValue());
            }
        }
        effectivityType = mapBOMItemDataUserArea(inboundBomItemDataType, destinationBomItem, actionCode, effectivityType, bomPhantomFlag);

        return effectivityType;
    }

    /**
     * Applies the typed user area. In order, it maps effectivity, find number, quantity, part
     * action, alternate group, alternates and UCFs, and returns the possibly updated effectivity
     * unit type. Without a user area the unit type passed in is returned untouched.
     */
    public String mapBOMItemDataUserArea(BOMItemDataType inboundBomItemDataType, BomItem destinationBomItem, ActionCode actionCode, String effectivityType, String bomPhantomFlag) throws Exception {
        if (inboundBomItemDataType.isSetUserArea()) {
            if (inboundBomItemDataType.getUserArea() != null) {
                // The generic UserArea is searched for a BOMItemDataUserArea. If none is found,
                // the result is null and nothing more is mapped.
                final BOMItemDataUserAreaType bomItemDataUserArea = (BOMItemDataUserAreaType) oagiUtils.getObjectFromAnyTypeByType(inboundBomItemDataType.getUserArea(), BOMItemDataUserAreaType.type);
                if (bomItemDataUserArea != null) {
                    // Effectivity is mapped first. Its returned unit type is what this method
                    // returns to mapBomItemHeader.
                    effectivityType = mapBomItemEffectivity(destinationBomItem, effectivityType, bomPhantomFlag, bomItemDataUserArea);
                    if (bomItemDataUserArea.isSetFindNumber()) {
                        if (bomItemDataUserArea.getFindNumber() != null) {
                            if (!bomItemDataUserArea.getFindNumber().getStringValue().equals("")) {
                                destinationBomItem.changeFindNumber(bomItemDataUserArea.getFindNumber().getStringValue());
                            }
                        }
                    }
                    if (bomItemDataUserArea.isSetItemQuantity()) {
                        if (bomItemDataUserArea.getItemQuantity() != null) {
                            // validate() is the XmlBeans schema check. A quantity that fails it is
                            // skipped silently and the header quantity stays.
                            if (bomItemDataUserArea.getItemQuantity().validate()) {
                                destinationBomItem.changeQuantity(bomItemDataUserArea.getItemQuantity().getBigDecimalValue());
                            }
                        }
                    }
                    if (bomItemDataUserArea.isSetItemAction()) {
                        if (bomItemDataUserArea.getItemAction() != null) {
                            if (!bomItemDataUserArea.getItemAction().getStringValue().equals("")) {
                                destinationBomItem.changePartAction(bomItemDataUserArea.getItemAction().getStringValue());
                            }
                        }
                    }
                    if (bomItemDataUserArea.isSetBOMItemAlternateGroup()) {
                        // The group is trimmed before it is stored. A value of whitespace only is
                        // ignored, so " G1 " is stored as "G1".
                        if (bomItemDataUserArea.getBOMItemAlternateGroup() != null && !bomItemDataUserArea.getBOMItemAlternateGroup().getStringValue().trim().equals("")) {
                            destinationBomItem.changeBomItemAlternateGroup(bomItemDataUserArea.getBOMItemAlternateGroup().getStringValue().trim());
                        }
                    }

                    // Alternates are not mapped for a delete or for items whose type is not PART.
                    // This code never removes alternates that already exist.
                    if (!actionCode.isDelete()) {
                        if (StringUtils.equalsIgnoreCase(destinationBomItem.getItemType(), "PART") && bomItemDataUserArea.sizeOfAlternateItemArray() > 0) {
                            Iterator iterator = bomItemDataUserArea.getAlternateItemList().iterator();
                            while (iterator.hasNext()) {
                                AlternateItemType alternateItemType = (AlternateItemType) iterator.next();
                                mapBomItemAlternates(destinationBomItem, alternateItemType, bomPhantomFlag);

                            }
                        }
                    }

                    // UCFs are mapped for every action, including delete, once a typed user area
                    // is present.
                    mapBomItemUcf(destinationBomItem, actionCode, bomItemDataUserArea);

                }
            }
        }
        return effectivityType;
    }

    /**
     * Copies item UCFs only when a UserConfigurableFields block is present. Inside that block, the
     * VarChar, Text and Number fields are always written, the Flag fields only when they are
     * present, and the Date fields follow a rule that depends on the action code.
     */
    protected void mapBomItemUcf(BomItem destinationBomItem, ActionCode actionCode, BOMItemDataUserAreaType bomItemDataUserArea) throws Exception {
        Map ucfs = null;
        if (bomItemDataUserArea.isSetUserConfigurableFields()) {
            ucfs = oagiUtils.getUserConfigurableFields(bomItemDataUserArea.getUserConfigurableFields());
            // A key missing from the map gives null. So whenever the block is present, each
            // VarChar, Text and Number setter is called, with null for keys that are not there.
            destinationBomItem.changeMbomVarChar1((String) ucfs.get("MBOMVarChar1"));
            destinationBomItem.changeMbomVarChar2((String) ucfs.get("MBOMVarChar2"));
            destinationBomItem.changeMbomVarChar3((String) ucfs.get("MBOMVarChar3"));
            destinationBomItem.changeMbomVarChar4((String) ucfs.get("MBOMVarChar4"));
            destinationBomItem.changeMbomVarChar5((String) ucfs.get("MBOMVarChar5"));
            destinationBomItem.changeMbomVarChar6((String) ucfs.get("MBOMVarChar6"));
            destinationBomItem.changeMbomVarChar7((String) ucfs.get("MBOMVarChar7"));
            destinationBomItem.changeMbomVarChar8((String) ucfs.get("MBOMVarChar8"));
            destinationBomItem.changeMbomVarChar9((String) ucfs.get("MBOMVarChar9"));
            destinationBomItem.changeMbomVarChar10((String) ucfs.get("MBOMVarChar10"));
            destinationBomItem.changeMbomVarChar11((String) ucfs.get("MBOMVarChar11"));
            destinationBomItem.changeMbomVarChar12((String) ucfs.get("MBOMVarChar12"));
            destinationBomItem.changeMbomVarChar13((String) ucfs.get("MBOMVarChar13"));
            destinationBomItem.changeMbomVarChar14((String) ucfs.get("MBOMVarChar14"));
            destinationBomItem.changeMbomVarChar15((String) ucfs.get("MBOMVarChar15"));

            destinationBomItem.changeMbomText1((String) ucfs.get("MBOMText1"));
            destinationBomItem.changeMbomText2((String) ucfs.get("MBOMText2"));
            destinationBomItem.changeMbomText3((String) ucfs.get("MBOMText3"));
            destinationBomItem.changeMbomText4((String) ucfs.get("MBOMText4"));
            destinationBomItem.changeMbomText5((String) ucfs.get("MBOMText5"));

            // A flag is applied only when its value is non-null. Its string form is converted to a
            // character by ConversionUtils.toCharacterCheck.
            if (ucfs.get("MBOMFlag1") != null) {
                destinationBomItem.changeMbomFlag1(ConversionUtils.toCharacterCheck(ucfs.get("MBOMFlag1").toString()));
            }
            if (ucfs.get("MBOMFlag2") != null) {
                destinationBomItem.changeMbomFlag2(ConversionUtils.toCharacterCheck(ucfs.get("MBOMFlag2").toString()));
            }
            if (ucfs.get("MBOMFlag3") != null) {
                destinationBomItem.changeMbomFlag3(ConversionUtils.toCharacterCheck(ucfs.get("MBOMFlag3").toString()));
            }
            if (ucfs.get("MBOMFlag4") != null) {
                destinationBomItem.changeMbomFlag4(ConversionUtils.toCharacterCheck(ucfs.get("MBOMFlag4").toString()));
            }
            if (ucfs.get("MBOMFlag5") != null) {
                destinationBomItem.changeMbomFlag5(ConversionUtils.toCharacterCheck(ucfs.get("MBOMFlag5").toString()));
            }

            destinationBomItem.changeMbomNumber1((BigDecimal) ucfs.get("MBOMNumber1"));
            destinationBomItem.changeMbomNumber2((BigDecimal) ucfs.get("MBOMNumber2"));
            destinationBomItem.changeMbomNumber3((BigDecimal) ucfs.get("MBOMNumber3"));
            destinationBomItem.changeMbomNumber4((BigDecimal) ucfs.get("MBOMNumber4"));
            destinationBomItem.changeMbomNumber5((BigDecimal) ucfs.get("MBOMNumber5"));

            // A date that is present is converted, and the marker date is stored as null. When the
            // key is absent, the date is cleared only on replace, so a change keeps the stored
            // date. MBOMDate2 to MBOMDate5 below follow the same rule.
            if (ucfs.containsKey("MBOMDate1")) {
                Date mbomDate1 = (ConversionUtils.toDate(ucfs.get("MBOMDate1")));
                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate1))) {
                    destinationBomItem.changeMbomDate1(null);
                } else {
                    destinationBomItem.changeMbomDate1(mbomDate1);
                }
            } else if (actionCode.isReplace()) {
                destinationBomItem.changeMbomDate1(null);
            }
            if (ucfs.containsKey("MBOMDate2")) {
                Date mbomDate2 = (ConversionUtils.toDate(ucfs.get("MBOMDate2")));
                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate2))) {
                    destinationBomItem.changeMbomDate2(null);
                } else {
                    destinationBomItem.changeMbomDate2(mbomDate2);
                }
            } else if (actionCode.isReplace()) {
                destinationBomItem.changeMbomDate2(null);
            }
            if (ucfs.containsKey("MBOMDate3")) {
                Date mbomDate3 = (ConversionUtils.toDate(ucfs.get("MBOMDate3")));
                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate3))) {
                    destinationBomItem.changeMbomDate3(null);
                } else {
                    destinationBomItem.changeMbomDate3(mbomDate3);
                }
            } else if (actionCode.isReplace()) {
                destinationBomItem.changeMbomDate3(null);
            }
            if (ucfs.containsKey("MBOMDate4")) {
                Date mbomDate4 = (ConversionUtils.toDate(ucfs.get("MBOMDate4")));
                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate4))) {
                    destinationBomItem.changeMbomDate4(null);
                } else {
                    destinationBomItem.changeMbomDate4(mbomDate4);
                }
            } else if (actionCode.isReplace()) {
                destinationBomItem.changeMbomDate4(null);
            }
            if (ucfs.containsKey("MBOMDate5")) {
                Date mbomDate5 = (ConversionUtils.toDate(ucfs.get("MBOMDate5")));
                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mbomDate5))) {
                    destinationBomItem.changeMbomDate5(null);
                } else {
                    destinationBomItem.changeMbomDate5(mbomDate5);
                }

            } else if (actionCode.isReplace()) {
                destinationBomItem.changeMbomDate5(null);
            }

        }
    }

    /**
     * This function is to map Date,From,Thru,type for BomItem
     *
     * @param destinationBomItem
     * @param effectivityType
     * @param bomPhantomFlag
     * @param bomItemDataUserArea
     * @return String
     * 
     */
    protected String mapBomItemEffectivity(BomItem destinationBomItem, String effectivityType, String bomPhantomFlag, BOMItemDataUserAreaType bomItemDataUserArea) {
        // The user area must carry exactly one effectivity specification. An empty list, or one
        // with two or more entries, raises the error. With no Effectivity element at all, the unit
        // type passed in is returned unchanged.
        if (bomItemDataUserArea.isSetEffectivity()) {
            List effSpecs = bomItemDataUserArea.getEffectivity().getEffectivitySpecificationList();
            if (effSpecs.size() == 1) {
                EffectivitySpecificationType effSpec = bomItemDataUserArea.getEffectivity().getEffectivitySpecificationArray(0);
                // The null alternate and the "Bom Component" label send the result to the item.
                // The unit type that comes back is handed up so the Bom can store it.
                effectivityType = mapBomCompAndAltCompEff(destinationBomItem, null, effectivityType, bomPhantomFlag, effSpec, "Bom Component");
            } else {
                message.raiseBISError("MFI_328B1F0CF16642AEBB47F724BAC1F720");
            }
        }
        return effectivityType;
    }

    /**
     * This function is to map Date,From,Thru,type for BomItemAlternate
     *
     * @param alternateItemType
     * @param bomItemAlternate
     * @param bomPhantomFlag
     */
    protected void mapBomCompAltItemEffectivity(AlternateItemType alternateItemType, BomItemAlternate bomItemAlternate, String bomPhantomFlag) {
        // The same rule of exactly one specification applies to alternates. The effectivity type
        // passed is null and the return value is dropped, so an alternate's unit type never
        // reaches the Bom's COMPONENT_UNIT_TYPE.
        if (alternateItemType.isSetEffectivity()) {
            List effSpecs = alternateItemType.getEffectivity().getEffectivitySpecificationList();
            if (effSpecs.size() == 1) {
                EffectivitySpecificationType effSpec = alternateItemType.getEffectivity().getEffectivitySpecificationArray(0);
                mapBomCompAndAltCompEff(null, bomItemAlternate, null, bomPhantomFlag, effSpec, "Bom Component Alternate");
            } else {
                message.raiseBISError("MFI_328B1F0CF16642AEBB47F724BAC1F720");
            }
        }
    }

    /**
     * This function maps the effectivity unit type and range of a BOM component
     * or BOM component alternate.
     *
     * @param destinationBomItem
     * @param bomItemAlternate
     * @param effectivityType
     * @param bomPhantomFlag
     * @param effSpec
     * @param calledFrom
     * @return String
     */
    protected String mapBomCompAndAltCompEff(BomItem destinationBomItem, BomItemAlternate bomItemAlternate, String effectivityType, String bomPhantomFlag, EffectivitySpecificationType effSpec,
            String calledFrom) {
        // default unit type is DATE EFFECTIVE
        String unitType = "DATE";
        // Collects either a date range or an identifier range from one specification, checks it,
        // and stores unit type, from, thru and both dates on the item or the alternate chosen by
        // calledFrom. The fields that do not apply to the chosen unit type are stored as null.
        String effFrom = null;
        String effThru = null;
        Date effFromDate = null;
        Date effThruDate = null;
        // An explicit type is upper-cased, so "date" takes the DATE branch. With no type, the unit
        // type stays "DATE".
        if (effSpec.isSetEffectivityType()) {
            unitType = SoluminaUtils.toUpperCaseWithSpecialChars(effSpec.getEffectivityType());
        }

        if (unitType.equals("DATE")) {
            // Every time period is visited. A later period with a start date or an end date
            // overwrites the value taken from an earlier one, and the order check runs on the
            // values held after each period.
            List effTimePeriodList = effSpec.getEffectiveTimePeriodList();
            Iterator effTimePeriodListIter = effTimePeriodList.iterator();
            while (effTimePeriodListIter.hasNext()) {
                TimePeriodType effTimePeriod = (TimePeriodType) effTimePeriodListIter.next();
                if (effTimePeriod.isSetStartDateTime()) {
                    effFromDate = dateUtils.appendStartTime(effTimePeriod.getStartDateTime().getTime());
                }
                // An end date whose text is "0001-01-01T00:00:00.000" is treated as no end, so
                // effThruDate stays null and the range is open-ended.
                if (effTimePeriod.isSetEndDateTime() && (!effTimePeriod.getEndDateTime().toString().equals("0001-01-01T00:00:00.000"))) {
                    effThruDate = dateUtils.appendEndTime(effTimePeriod.getEndDateTime().getTime());
                }
                if (effFromDate != null && effThruDate != null) {
                    // The check needs both ends. A start that falls after the end raises the
                    // error, while a start with no end is accepted.
                    if (effFromDate.after(effThruDate)) {
                        message.raiseBISError("MFI_A886529B4B4740EE9D98320EBC4EA64F");
                    }
                }

            }
        } else {
            // Non-date effectivity is refused for a phantom Bom, that is, one whose phantom flag
            // is "Y".
            if (StringUtils.equalsIgnoreCase(bomPhantomFlag, "Y")) {
                message.raiseBISError("MFI_56B2D99662A74B5B9A7F6355C39615F7");
            }
            List effRangeList = effSpec.getEffectiveRangeList();
            Iterator effRangeListIter = effRangeList.iterator();
            while (effRangeListIter.hasNext()) {
                RangeType effRange = (RangeType) effRangeListIter.next();
                // Inside the loop the unit type is taken again as sent, without upper-casing. For
                // example, type "serial" with range 100 to 200 gives "SERIAL" when the branch is
                // chosen, then "serial" with effFrom "100" and effThru "200". With no ranges, the
                // upper-cased value stays.
                unitType = effSpec.getEffectivityType();
                if (effRange.isSetStartIdentifier()) {
                    effFrom = effRange.getStartIdentifier().getStringValue();
                }
                if (effRange.isSetEndIdentifier()) {
                    effThru = effRange.getEndIdentifier().getStringValue();
                }
            }
        }
        // The item number and revision are used only as parameters of the error messages below.
        // They come from the item or from the alternate, depending on the caller.
        String itemNo = null;
        String itemRev = null;
        if (StringUtils.equalsIgnoreCase(calledFrom, "Bom Component")) {
            itemNo = destinationBomItem.getBomItemId().getPartId().getItemNumber();
            itemRev = destinationBomItem.getBomItemId().getPartId().getItemRevision();
        } else {
            // only Bom Component Alternate is passed as calledFrom other than "Bom Component"
            itemNo = bomItemAlternate.getAlternateItem().getItemNumber();
            itemRev = bomItemAlternate.getAlternateItem().getItemRevision();
        }

        // if dates are not provided, show error message
        if (StringUtils.equalsIgnoreCase(unitType, "DATE") && (effFromDate == null)) {
            message.raiseBISError("MFI_8CAB0707B3CA4BAE87D80D715F4B86C2", unitType, calledFrom, itemNo, itemRev);
        }
        // if unit is not DATE
        else if (!StringUtils.equalsIgnoreCase(unitType, "DATE") && (StringUtils.isEmpty(effFrom))) {
            message.raiseBISError("MFI_95A47D4C46AD49889D2A7EE3F8E28D29", unitType, calledFrom, itemNo, itemRev);
        }
        // if calledFrom is "Bom Component" call methods to set EffectivityUnitType FROM and THRU on BOM component item
        if (StringUtils.equalsIgnoreCase(calledFrom, "Bom Component")) {
            // All five values are written together. Those that do not apply are written as null,
            // so a range-based item has null dates and a date-based item has null identifiers.
            destinationBomItem.changeUnitType(unitType);
            destinationBomItem.changeEffFrom(effFrom);
            destinationBomItem.changeEffThru(effThru);
            destinationBomItem.changeEffFromDate(effFromDate);
            destinationBomItem.changeEffThruDate(effThruDate);
            // Only the component path changes the returned type. On the alternate path the
            // incoming null is returned.
            effectivityType = unitType;
        }
        // if calledFrom is "Bom Component Alternate" call methods to set EffectivityUnitType FROM and THRU on BOM component alternate item
        else if (StringUtils.equalsIgnoreCase(calledFrom, "Bom Component Alternate")) {
            // The alternate gets the same five values. They do not influence the Bom-level unit
            // type.
            bomItemAlternate.setUnitType(unitType);
            bomItemAlternate.setEffFrom(effFrom);
            bomItemAlternate.setEffThru(effThru);
            bomItemAlternate.setEffFromDate(effFromDate);
            bomItemAlternate.setEffThruDate(effThruDate);
        }
        return effectivityType;
    }

    @SuppressWarnings("unchecked")
    protected void mapItemTypeandSubType(BOMItemDataType inboundBomItemDataType, BomItem destinationBomItem, String itemType) {
        // Only the first classification is read. With no classification, the item type becomes the
        // default passed by the caller.
        if (inboundBomItemDataType.getClassificationList() != null && !inboundBomItemDataType.getClassificationList().isEmpty()) {
            // Each code carries a sequence number. Sequence 1 gives the subtype and sequence 2
            // gives the item type, and codes with any other sequence, or none, are skipped.
            Iterator<SequencedCodeType> codeSequnceIterator = inboundBomItemDataType.getClassificationArray(0).getCodes().getCodeList().iterator();
            while (codeSequnceIterator.hasNext()) {
                SequencedCodeType bomItemDataCodeSeqType = codeSequnceIterator.next();
                BigInteger inboundBomItemDataCodeSeq = bomItemDataCodeSeqType.getSequence();

                // this is the code for Item SubType
                if (inboundBomItemDataCodeSeq != null && (inboundBomItemDataCodeSeq.equals(new BigInteger("01")))) {
                    String itemSubtype = bomItemDataCodeSeqType.getStringValue();
                    destinationBomItem.changeItemSubtype(itemSubtype);
                }
                // this is the code for Item Type
                else if (inboundBomItemDataCodeSeq != null && (inboundBomItemDataCodeSeq.equals((new BigInteger("2"))))) {
                    itemType = bomItemDataCodeSeqType.getStringValue();
                    // Because a non-empty value is always not empty, this test reduces to a
                    // non-empty type other than PART or TOOL (compared case-insensitively). "Tool"
                    // is accepted and stored as sent. An empty code is stored as "PART", and "KIT"
                    // raises the error.
                    if (!StringUtils.isEmpty(itemType)
                            && (!StringUtils.isNotEmpty(itemType) || (!StringUtils.equalsIgnoreCase(itemType, "PART") && !StringUtils.equalsIgnoreCase(itemType, "TOOL")))) {
                        message.raiseBISError("MFI_D8D125A2DF0944DB93C19C8356B8E25F");
                    } else {
                        destinationBomItem.changeItemType(StringUtils.defaultIfEmpty(itemType, "PART"));
                    }
                }
            }
            // When no sequence 2 code set a type, the item gets the fallback. That fallback is the
            // caller's default, or the last sequence 2 value if it was rejected.
            if (StringUtils.isEmpty(destinationBomItem.getItemType())) {
                destinationBomItem.changeItemType(itemType);
            }
        } else {
            // With no classification the default passed in is stored. From mapBomItemHeader that
            // is always "PART".
            destinationBomItem.changeItemType(itemType);
        }
    }

    /**
     * This function maps BOMItemReferenceDesignator
     * 
     * @param inboundBomItemDataType
     * @param actionCode
     * @param destinationBomItem
     * @param destinationBom
     */
    protected void mapBomItemReferenceDesignators(BOMItemDataType inboundBomItemDataType, ActionCode actionCode, BomItem destinationBomItem, Bom destinationBom) {
        // Maps every designator listed in the typed user area onto the item, choosing add or
        // replace per designator. Nothing happens when there is no user area, no typed user area,
        // or no designators.
        if (inboundBomItemDataType.isSetUserArea()) {
            BOMItemDataUserAreaType bomItemDataUserArea = (BOMItemDataUserAreaType) oagiUtils.getObjectFromAnyTypeByType(inboundBomItemDataType.getUserArea(), BOMItemDataUserAreaType.type);

            // On delete no designator is mapped. Designators already on the item are left in place
            // by this method.
            if (!actionCode.isDelete()) {
                if ((bomItemDataUserArea != null) && (bomItemDataUserArea.getBOMItemReferenceDesignatorList() != null) && !(bomItemDataUserArea.getBOMItemReferenceDesignatorList().isEmpty())) {
                    final Iterator iterator = bomItemDataUserArea.getBOMItemReferenceDesignatorList().iterator();
                    while (iterator.hasNext()) {
                        final BOMItemReferenceDesignatorType bomRefDes = (BOMItemReferenceDesignatorType) iterator.next();
                        // A designator whose id cannot be built, so that the mapper returns null,
                        // is skipped without an error.
                        BomItemRefDesId refDesId = bomItemRefDesMapper.getBomItemRefDesId(bomRefDes, destinationBomItem.getBomItemId());
                        if (refDesId != null) {
                            ActionCode refDesAction = null;
                            // The same choice as in map(): a designator the item does not hold yet
                            // is added, and one it holds is replaced.
                            if (destinationBomItem.findRefDesInItem(refDesId) == null) {
                                refDesAction = ActionCode.ADD;
                            } else {
                                refDesAction = ActionCode.REPLACE;
                            }
                            MappingAction addAction = new MappingAction(refDesAction, bomRefDes);
                            bomItemRefDesMapper.map(addAction, destinationBomItem);

                        }
                    }
                }
            }
        }
    }

    /**
     * This function maps the alternate items of a BomItem
     *
     * @param destinationBomItem
     * @param alternateItemType
     * @param bomPhantomFlag
     */
    protected void mapBomItemAlternates(BomItem destinationBomItem, AlternateItemType alternateItemType, String bomPhantomFlag) throws Exception {
        BomItemAlternateId bomItemAlternateId = null;
        ItemId bomItemAltItemId = null;

        if (alternateItemType.isSetItem()) {
            // Each ItemID under the alternate's Item gives one alternate of this item. All of them
            // share the rank, UCFs and effectivity of the same AlternateItemType.
            if (alternateItemType.getItem().sizeOfItemIDArray() > 0) {
                final Iterator iterator = alternateItemType.getItem().getItemIDList().iterator();
                while (iterator.hasNext()) {
                    bomItemAltItemId = itemMapper.getPartId((ItemIDType) iterator.next());
                    // An ItemID that the item mapper cannot resolve raises an error, and that
                    // entry does not create an alternate.
                    if (bomItemAltItemId == null) {
                        message.raiseBISError("MFI_B586E12854414DEF946E952216C0B5BF");
                    } else {
                        // The alternate id combines the parent Bom id, the item's own id and the
                        // alternate part. It is used to check whether the alternate already
                        // exists.
                        bomItemAlternateId = new BomItemAlternateId(destinationBomItem.getParentBomId(), destinationBomItem.getBomItemId(), bomItemAltItemId);
                        BomItemAlternate bomItemAlternate = destinationBomItem.getBomItemAlternate(bomItemAlternateId);
                        // Only new alternates are created and mapped. An alternate that already
                        // exists keeps its rank, UCFs and effectivity even when the incoming
                        // message carries different values.
                        if (bomItemAlternate == null) {
                            bomItemAlternate = mapBomCompAltItem(bomItemAlternate, destinationBomItem, alternateItemType, bomPhantomFlag, bomItemAlternateId);
                        }
                    }
                }
            }
        }
    }

    /**
     * This function maps BomItemAlternate for BomItem
     *
     * @param bomItemAlternate
     * @param destinationBomItem
     * @param alternateItemType
     * @param bomPhantomFlag
     * @param bomItemAlternateId
     * @return BomItemAlternate
     */
    public BomItemAlternate mapBomCompAltItem(BomItemAlternate bomItemAlternate, BomItem destinationBomItem, AlternateItemType alternateItemType, String bomPhantomFlag, BomItemAlternateId bomItemAlternateId)
            throws Exception {
        // createBomItemAlternate both makes the alternate and registers it on the item. The
        // argument passed in is replaced by this new instance, which is then returned.
        bomItemAlternate = destinationBomItem.createBomItemAlternate(bomItemAlternateId);
        // Rank and UCFs are mapped before effectivity. Effectivity errors name the alternate
        // through its alternate item number and revision.
        mapAlternatePartDetails(alternateItemType, bomItemAlternate);
        mapBomCompAltItemEffectivity(alternateItemType, bomItemAlternate, bomPhantomFlag);
        return bomItemAlternate;
    }

    /**
     * This function maps AlternatePartDetails
     * 
     * @param alternateItemType
     * @param bomItemAlternate
     */
    protected void mapAlternatePartDetails(AlternateItemType alternateItemType, BomItemAlternate bomItemAlternate) throws Exception {
        // The rank is set only when the message carries one.
        if (alternateItemType.isSetAlternateItemRank()) {
            bomItemAlternate.changeAlternateItemRank(alternateItemType.getAlternateItemRank());
        }
        if (alternateItemType.isSetUserConfigurableFields()) {
            HashMap ucfList = oagiUtils.getUserConfigurableFields(alternateItemType.getUserConfigurableFields());
            // An empty UCF map skips every group. Unlike item UCFs, a key that is absent here
            // leaves the alternate's field untouched whatever the action.
            if (ucfList.size() > 0) {
                mapUcfMbomCompAltVarChar(bomItemAlternate, ucfList);
                mapUcfMbomCompAltFlag(bomItemAlternate, ucfList);
                mapUcfMbomCompAltNum(bomItemAlternate, ucfList);
                mapUcfMbomCompAltDate(bomItemAlternate, ucfList);
                mapUcfMbomCompAltText(bomItemAlternate, ucfList);
            }
        }
    }

    /**
     * This function maps UcfMbomCompAltText for BomItemAlternate
     *
     * @param bomItemAlternate
     * @param ucfList
     */
    protected void mapUcfMbomCompAltText(BomItemAlternate bomItemAlternate, HashMap ucfList) {
        // Text1 to Text3 go to the Vch255 setters and Text4 to Text5 go to the Vch4000 setters.
        // Only keys that are present are written.
        if (ucfList.containsKey("ItemAlternateText1")) {
            bomItemAlternate.setUcfMbomCompAltVch2551((String) ucfList.get("ItemAlternateText1"));
        }
        if (ucfList.containsKey("ItemAlternateText2")) {
            bomItemAlternate.setUcfMbomCompAltVch2552((String) ucfList.get("ItemAlternateText2"));
        }
        if (ucfList.containsKey("ItemAlternateText3")) {
            bomItemAlternate.setUcfMbomCompAltVch2553((String) ucfList.get("ItemAlternateText3"));
        }
        if (ucfList.containsKey("ItemAlternateText4")) {
            bomItemAlternate.setUcfMbomCompAltVch40001((String) ucfList.get("ItemAlternateText4"));
        }
        if (ucfList.containsKey("ItemAlternateText5")) {
            bomItemAlternate.setUcfMbomCompAltVch40002((String) ucfList.get("ItemAlternateText5"));
        }
    }

    /**
     * This function maps UcfMbomCompAltDate for BomItemAlternate
     *
     * @param bomItemAlternate
     * @param ucfList
     */
    protected void mapUcfMbomCompAltDate(BomItemAlternate bomItemAlternate, HashMap ucfList) throws Exception {
        // For each date key that is present, the value is converted, and the marker date is stored
        // as null. When a key is absent, the alternate's date is left as it was.
        if (ucfList.containsKey("ItemAlternateDate1")) {
            Date itemAltDate1 = (ConversionUtils.toDate(ucfList.get("ItemAlternateDate1")));
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemAltDate1))) {
                bomItemAlternate.setUcfMbomCompAltDate1(null);
            } else {
                bomItemAlternate.setUcfMbomCompAltDate1(itemAltDate1);
            }

        }
        if (ucfList.containsKey("ItemAlternateDate2")) {
            Date itemAltDate2 = (ConversionUtils.toDate(ucfList.get("ItemAlternateDate2")));
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemAltDate2))) {
                bomItemAlternate.setUcfMbomCompAltDate2(null);
            } else {
                bomItemAlternate.setUcfMbomCompAltDate2(itemAltDate2);
            }
        }
        if (ucfList.containsKey("ItemAlternateDate3")) {
            Date itemAltDate3 = (ConversionUtils.toDate(ucfList.get("ItemAlternateDate3")));
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemAltDate3))) {
                bomItemAlternate.setUcfMbomCompAltDate3(null);
            } else {
                bomItemAlternate.setUcfMbomCompAltDate3(itemAltDate3);
            }
        }
        if (ucfList.containsKey("ItemAlternateDate4")) {
            Date itemAltDate4 = (ConversionUtils.toDate(ucfList.get("ItemAlternateDate4")));
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemAltDate4))) {
                bomItemAlternate.setUcfMbomCompAltDate4(null);
            } else {
                bomItemAlternate.setUcfMbomCompAltDate4(itemAltDate4);
            }
        }
        if (ucfList.containsKey("ItemAlternateDate5")) {
            Date mBomAltDate5 = (ConversionUtils.toDate(ucfList.get("ItemAlternateDate5")));
            if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(mBomAltDate5))) {
                bomItemAlternate.setUcfMbomCompAltDate5(null);
            } else {
                bomItemAlternate.setUcfMbomCompAltDate5(mBomAltDate5);
            }
        }
    }

    /**
     * This function maps UcfMbomCompAltNum for BomItemAlternate
     *
     * @param bomItemAlternate
     * @param ucfList
     */
    protected void mapUcfMbomCompAltNum(BomItemAlternate bomItemAlternate, HashMap ucfList) {
        // The values are cast directly to BigDecimal, so the UCF map must hold numbers as
        // BigDecimal for these keys.
        if (ucfList.containsKey("ItemAlternateNumber1")) {
            bomItemAlternate.setUcfMbomCompAltNum1((BigDecimal) ucfList.get("ItemAlternateNumber1"));
        }
        if (ucfList.containsKey("ItemAlternateNumber2")) {
            bomItemAlternate.setUcfMbomCompAltNum2((BigDecimal) ucfList.get("ItemAlternateNumber2"));
        }
        if (ucfList.containsKey("ItemAlternateNumber3")) {
            bomItemAlternate.setUcfMbomCompAltNum3((BigDecimal) ucfList.get("ItemAlternateNumber3"));
        }
        if (ucfList.containsKey("ItemAlternateNumber4")) {
            bomItemAlternate.setUcfMbomCompAltNum4((BigDecimal) ucfList.get("ItemAlternateNumber4"));
        }
        if (ucfList.containsKey("ItemAlternateNumber5")) {
            bomItemAlternate.setUcfMbomCompAltNum5((BigDecimal) ucfList.get("ItemAlternateNumber5"));
        }
    }

    /**
     * This function maps UcfMbomCompAltFlag for BomItemAlternate
     *
     * @param bomItemAlternate
     * @param ucfList
     */
    protected void mapUcfMbomCompAltFlag(BomItemAlternate bomItemAlternate, HashMap ucfList) throws Exception {
        // A blank flag is ignored. After trimming, a value longer than one character raises an
        // error, and a single character is converted. For example, " y " trims to "y" (length 1)
        // and is passed to toCharacterCheck, while "yes" has length 3 and raises the error.
        if (ucfList.containsKey("ItemAlternateFlag1") && StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag1").toString())) {
            if (ucfList.get("ItemAlternateFlag1").toString().trim().length() > 1) {
                message.raiseBISError("MFI_2B0BCE705CE64CD1AD7534E7B215F15C", (String) ucfList.get("ItemAlternateFlag1"));
            } else {
                bomItemAlternate.setUcfMbomCompAltFlag1(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag1").toString().trim()));
            }
        }
        if (ucfList.containsKey("ItemAlternateFlag2") && StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag2").toString())) {
            if (ucfList.get("ItemAlternateFlag2").toString().trim().length() > 1) {
                message.raiseBISError("MFI_9FD5C84A451E43E8915237F3F1E81BBD", (String) ucfList.get("ItemAlternateFlag2"));
            } else {
                bomItemAlternate.setUcfMbomCompAltFlag2(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag2").toString().trim()));
            }
        }
        if (ucfList.containsKey("ItemAlternateFlag3") && StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag3").toString())) {
            if (ucfList.get("ItemAlternateFlag3").toString().trim().length() > 1) {
                message.raiseBISError("MFI_9D2AD9D535E24933B6ADF0A81A255C42", (String) ucfList.get("ItemAlternateFlag3"));
            } else {
                bomItemAlternate.setUcfMbomCompAltFlag3(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag3").toString().trim()));
            }
        }
        if (ucfList.containsKey("ItemAlternateFlag4") && StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag4").toString())) {
            if (ucfList.get("ItemAlternateFlag4").toString().trim().length() > 1) {
                message.raiseBISError("MFI_A9E0DBE5CE204F2491E89BAD055FD81C", (String) ucfList.get("ItemAlternateFlag4"));
            } else {
                bomItemAlternate.setUcfMbomCompAltFlag4(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag4").toString().trim()));
            }
        }
        if (ucfList.containsKey("ItemAlternateFlag5") && StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag5").toString())) {
            if (ucfList.get("ItemAlternateFlag5").toString().trim().length() > 1) {
                message.raiseBISError("MFI_572DCEDC57934765BCB20C3814C60924", (String) ucfList.get("ItemAlternateFlag5"));
            } else {
                bomItemAlternate.setUcfMbomCompAltFlag5(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag5").toString().trim()));
            }
        }
    }

    /**
     * This function maps UcfMbomCompAltVarChar for BomItemAlternate
     *
     * @param bomItemAlternate
     * @param ucfList
     */
    protected void mapUcfMbomCompAltVarChar(BomItemAlternate bomItemAlternate, HashMap ucfList) {
        // VarChar1 to VarChar15 map one-to-one onto Vch1 to Vch15. A key that is absent leaves its
        // field untouched.
        if (ucfList.containsKey("ItemAlternateVarChar1")) {
            bomItemAlternate.setUcfMbomCompAltVch1((String) ucfList.get("ItemAlternateVarChar1"));
        }
        if (ucfList.containsKey("ItemAlternateVarChar2")) {
            bomItemAlternate.setUcfMbomCompAltVch2((String) ucfList.get("ItemAlternateVarChar2"));
        }
        if (ucfList.containsKey("ItemAlternateVarChar3")) {
            bomItemAlternate.setUcfMbomCompAltVch3((String) ucfList.get("ItemAlternateVarChar3"));
        }
        if (ucfList.containsKey("ItemAlternateVarChar4")) {
            bomItemAlternate.setUcfMbomCompAltVch4((String) ucfList.get("ItemAlternateVarChar4"));
        }
        if (ucfList.containsKey("ItemAlternateVarChar5")) {
            bomItemAlternate.setUcfMbomCompAltVch5((String) ucfList.get("ItemAlternateVarChar5"));
        }
        if (ucfList.containsKey("ItemAlternateVarChar6")) {
            bomItemAlternate.setUcfMbomCompAltVch6((String) ucfList.get("ItemAlternateVarChar6"));
        }
        if (ucfList.containsKey("ItemAlternateVarChar7")) {
            bomItemAlternate.setUcfMbomCompAltVch7((String) ucfList.get("ItemAlternateVarChar7"));
        }
        if (ucfList.containsKey("ItemAlternateVarChar8")) {
            bomItemAlternate.setUcfMbomCompAltVch8((String) ucfList.get("ItemAlternateVarChar8"));
        }
        if (ucfList.containsKey("ItemAlternateVarChar9")) {
            bomItemAlternate.setUcfMbomCompAltVch9((String) ucfList.get("ItemAlternateVarChar9"));
        }
        if (ucfList.containsKey("ItemAlternateVarChar10")) {
            bomItemAlternate.setUcfMbomCompAltVch10((String) ucfList.get("ItemAlternateVarChar10"));
        }
        if (ucfList.containsKey("ItemAlternateVarChar11")) {
            bomItemAlternate.setUcfMbomCompAltVch11((String) ucfList.get("ItemAlternateVarChar11"));
        }
        if (ucfList.containsKey("ItemAlternateVarChar12")) {
            bomItemAlternate.setUcfMbomCompAltVch12((String) ucfList.get("ItemAlternateVarChar12"));
        }
        if (ucfList.containsKey("ItemAlternateVarChar13")) {
            bomItemAlternate.setUcfMbomCompAltVch13((String) ucfList.get("ItemAlternateVarChar13"));
        }
        if (ucfList.containsKey("ItemAlternateVarChar14")) {
            bomItemAlternate.setUcfMbomCompAltVch14((String) ucfList.get("ItemAlternateVarChar14"));
        }
        if (ucfList.containsKey("ItemAlternateVarChar15")) {
            bomItemAlternate.setUcfMbomCompAltVch15((String) ucfList.get("ItemAlternateVarChar15"));
        }
    }

    /**
     * This function creates BOMItemDataType for BomItem and BomItemReferenceDesignator
     * 
     * @param bomItemData
     * @param bomItem
     * @return BOMItemDataType the BOMItemDataType for BomItem
     */
    @Override
    public BOMItemDataType mapBOMItemType(BOMItemDataType bomItemData, BomItem bomItem) {
        // Set the attributes of the header for BOMItem Type
        ItemIDType bomItemId = bomItemData.addNewItemID();

        // An ItemID element is always added. Its ID, RevisionID and VariationID children are added
        // only for values that are not null, so "N/A" placeholders are written as they stand.
        if (bomItem.getBomItemId().getPartId().getItemNumber() != null) {
            bomItemId.addNewID().setStringValue(bomItem.getBomItemId().getPartId().getItemNumber());
        }

        if (bomItem.getBomItemId().getPartId().getItemRevision() != null) {
            bomItemId.addNewRevisionID().setStringValue(bomItem.getBomItemId().getPartId().getItemRevision());
        }
        if (bomItem.getBomItemId().getItemMfgBomChg() != null) {
            bomItemId.addNewVariationID().setStringValue(bomItem.getBomItemId().getItemMfgBomChg());
        }

        // Only the notes are written back from the header fields. Title, type, subtype and
        // specifications are not written by this method.
        if (bomItem.getItemNotes()!= null) {
            bomItemData.addNewNote().setStringValue(bomItem.getItemNotes());
        }

        // A user area is created only when at least one of find number, quantity, part action or
        // reference designators exists. getBomItemRefDes must return an array, not null, for this
        // test to work.
        if (bomItem.getFindNumber() != null || bomItem.getQuantity() != null || bomItem.getPartAction() != null || bomItem.getBomItemRefDes().length > 0) {
            // A new typed BOMItemDataUserArea is placed into a new UserArea, and the element to
            // fill is returned. This gives the BOMItemData, UserArea, BOMItemDataUserArea nesting
            // that map() climbs for designators.
            BOMItemDataUserAreaType bomItemDataUserArea = (BOMItemDataUserAreaType) oagiUtils.addObjectToAnyType(bomItemData.addNewUserArea(),
                    BOMItemDataUserAreaDocument.Factory.newInstance().addNewBOMItemDataUserArea());

            if (bomItem.getFindNumber() != null) {
                bomItemDataUserArea.addNewFindNumber().setStringValue(bomItem.getFindNumber());
            }

            if (bomItem.getQuantity() != null) {
                bomItemDataUserArea.addNewItemQuantity().setBigDecimalValue(bomItem.getQuantity());
            }
            if (bomItem.getPartAction() != null) {
                bomItemDataUserArea.addNewItemAction().setStringValue(bomItem.getPartAction());
            }
            // Designators are added only when the item holds at least one. The loop is in
            // addBomItemReferenceDesignatorToXml.
            if (bomItem.getBomItemRefDes().length > 0) {
                addBomItemReferenceDesignatorToXml(bomItem, bomItemDataUserArea);
            }
        }
        return bomItemData;
    }

    /**
     * This function adds BomItemReferenceDesignator to XML
     * 
     * @param bomItem
     * @param bomItemDataUserAreaXml
     */
    protected void addBomItemReferenceDesignatorToXml(BomItem bomItem, BOMItemDataUserAreaType bomItemDataUserAreaXml) {
        BOMItemReferenceDesignatorType bomItemRefDesXml;
        BomItemReferenceDesignator[] bomItemReferenceDesignatorArray = bomItem.getBomItemRefDes();

        // Each designator is converted by the designator mapper. A null result is skipped, and set
        // copies the converted content into a new child element.
        for (int k = 0; k < bomItemReferenceDesignatorArray.length; k++) {
            bomItemRefDesXml = bomItemRefDesMapper.mapBOMItemReferenceDesignatorType(bomItemReferenceDesignatorArray[k]);
            if (bomItemRefDesXml != null) {
                bomItemDataUserAreaXml.addNewBOMItemReferenceDesignator().set(bomItemRefDesXml);
            }
        }
    }

    /**
     * This function is to map Specifications
     * 
     * @param inboundBomItemDataType
     * @param destinationBomItem
     */
    @SuppressWarnings("unchecked")
    public void getBomItemSpecification(BOMItemDataType inboundBomItemDataType, BomItem destinationBomItem) {
        // Reads name and value properties from every specification and applies UOM, serial and lot
        // flags, security group, visual link, external PLM number and configurations. Names are
        // matched case-insensitively and unknown names are ignored. When the same name occurs more
        // than once, the last value wins.
        String itemUom = null;
        String serialFlag = null;
        String lotFlag = null;
        String itemVisualLink = null;
        String itemExternalPLMNo = null;
        String itemSecurityGroup = null;
        Set mfgBomCompConfigList = new HashSet();
        Set mfgBomToolConfigList = new HashSet();
        // Both markers are reset to NOT_PROVIDED on every call. They become PROVIDED only when a
        // recognised serial or lot value is applied, so they record what this message supplied.
        destinationBomItem.setUserField("SerialFlag", "NOT_PROVIDED");
        destinationBomItem.setUserField("LotFlag", "NOT_PROVIDED");

        Iterator specifications = inboundBomItemDataType.getSpecificationList().iterator();
        while (specifications.hasNext()) {
            SpecificationType spec = (SpecificationType) specifications.next();
            if (spec.getPropertyList() != null && !spec.getPropertyList().isEmpty()) {
                Iterator properties = spec.getPropertyList().iterator();

                while (properties.hasNext()) {
                    PropertyType property = (PropertyType) properties.next();
                    if (property.isSetNameValue()) {

                        String propertyName = property.getNameValue().getName();
                        String propertyNameValue = property.getNameValue().getStringValue();
                        if (StringUtils.equalsIgnoreCase(propertyName, "UOM")) {
                            itemUom = propertyNameValue;
                            destinationBomItem.changeItemUom(itemUom);
                        } else if (StringUtils.equalsIgnoreCase(propertyName, "Serial")) {
                            serialFlag = propertyNameValue;
                            // True, Y and YES (any case) give 'Y', and False, N and No give 'N'.
                            // An empty value changes nothing. Any other value, such as "maybe",
                            // raises the error with the rejected text.
                            if (!(serialFlag.equals("")) && (StringUtils.equalsIgnoreCase(serialFlag, "True") || StringUtils.equalsIgnoreCase(serialFlag, "Y")
                                    || StringUtils.equalsIgnoreCase(serialFlag, "YES"))) {
                                destinationBomItem.changeSerialFlag('Y');
                                destinationBomItem.setUserField("SerialFlag", "PROVIDED");
                            } else if (!(serialFlag.equals("")) && (StringUtils.equalsIgnoreCase(serialFlag, "False") || StringUtils.equalsIgnoreCase(serialFlag, "N")
                                    || StringUtils.equalsIgnoreCase(serialFlag, "No"))) {
                                destinationBomItem.changeSerialFlag('N');
                                destinationBomItem.setUserField("SerialFlag", "PROVIDED");
                            } else if (!serialFlag.equals("")) {
                                message.raiseBISError("MFI_8EEFC8970D694A6A8A8A1DE08F6CB238", serialFlag);
                            }
                        } else if (StringUtils.equalsIgnoreCase(propertyName, "Lot")) {
                            lotFlag = propertyNameValue;
                            // Lot values follow the same rules as serial and raise the same error
                            // code.
                            if (!(lotFlag.equals("")) && (StringUtils.equalsIgnoreCase(lotFlag, "True") || StringUtils.equalsIgnoreCase(lotFlag, "Y")
                                    || StringUtils.equalsIgnoreCase(lotFlag, "YES"))) {
                                destinationBomItem.changeLotFlag('Y');
                                destinationBomItem.setUserField("LotFlag", "PROVIDED");
                            } else if (!(lotFlag.equals("")) && (StringUtils.equalsIgnoreCase(lotFlag, "False") || StringUtils.equalsIgnoreCase(lotFlag, "N")
                                    || StringUtils.equalsIgnoreCase(lotFlag, "No"))) {
                                destinationBomItem.changeLotFlag('N');
                                destinationBomItem.setUserField("LotFlag", "PROVIDED");
                            } else if (!lotFlag.equals("")) {
                                message.raiseBISError("MFI_8EEFC8970D694A6A8A8A1DE08F6CB238", lotFlag);
                            }
                        } else if (StringUtils.equalsIgnoreCase(propertyName, "SecurityGroup")) {
                            itemSecurityGroup = propertyNameValue;
                            destinationBomItem.changeItemSecurityGroup(itemSecurityGroup);
                        } else if (StringUtils.equalsIgnoreCase(propertyName, "VisualLink")) {
                            itemVisualLink = propertyNameValue;
                            destinationBomItem.changeItemVisualFileLink(itemVisualLink);
                        } else if (StringUtils.equalsIgnoreCase(propertyName, "ObjectID")) {
                            itemExternalPLMNo = propertyNameValue;
                            destinationBomItem.changeItemExternalPLMNo(itemExternalPLMNo);
                        } else if (StringUtils.equalsIgnoreCase(propertyName, "Configuration")) {
                            // Configurations are collected into the two sets created above. They
                            // are applied to the item only after every property has been read.
                            mapInboundBomComponentConfigurations(destinationBomItem, mfgBomCompConfigList, mfgBomToolConfigList, property, propertyNameValue);
                        }
                    }
                }
            }
        }

        // The item type decides which set is applied. Each set replaces the item's configurations
        // only when it holds at least one entry, so a message without configurations leaves the
        // existing ones. Items that are neither PART nor TOOL get none.
        if (StringUtils.equalsIgnoreCase(destinationBomItem.getItemType(), "PART")) {
            if (!mfgBomCompConfigList.isEmpty()) {
                destinationBomItem.setBomItemConfigurations(mfgBomCompConfigList);
            }
        } else if (StringUtils.equalsIgnoreCase(destinationBomItem.getItemType(), "TOOL")) {
            if (!mfgBomToolConfigList.isEmpty()) {
                destinationBomItem.setBomToolConfigurations(mfgBomToolConfigList);
            }
        }
    }

    /**
     * This function maps inbound BomComponentsConfigurations.
     *
     * @param destinationBomItem
     * @param mfgBomCompConfigList
     * @param mfgBomToolConfigList
     * @param property
     * @param propertyNameValue
     */
    protected void mapInboundBomComponentConfigurations(BomItem destinationBomItem, Set mfgBomCompConfigList, Set mfgBomToolConfigList, PropertyType property, String propertyNameValue) {
        // Turns one Configuration property into a ConfigDef and adds it to the set that matches
        // the item type. The description is taken from the property's first Description, or is
        // empty.
        String configurationName;
        String configurationDesc;
        configurationName = propertyNameValue;
        // An empty configuration name is skipped without an error.
        if (StringUtils.isNotEmpty(configurationName)) {
            configurationDesc = "";
            if (property.getDescriptionList() != null && !property.getDescriptionList().isEmpty()) {
                configurationDesc = property.getDescriptionArray(0).getStringValue();
            }
            // A name over 40 characters or a description over 255 characters raises an error. For
            // example, a 41-character name fails, while exactly 40 characters passes.
            if (configurationName.length() > 40) {
                message.raiseBISError("MFI_E12AF9AF980549A0A6E3C2D93EEB2DBF");
            }
            if (StringUtils.isNotEmpty(configurationDesc) && configurationDesc.length() > 255) {
                message.raiseBISError("MFI_CB8E6FD0AF7B4E14B3D3953239491098");
            }
            // Each call creates a new ConfigDef and a new wrapper. Items of any type other than
            // PART or TOOL add nothing to either set.
            ConfigDef configDef = new ConfigDef(configurationName, configurationDesc);
            if (StringUtils.equalsIgnoreCase(destinationBomItem.getItemType(), "PART")) {
                MfgBomCompConfig mfgBomCompConfig = new MfgBomCompConfig();
                mfgBomCompConfig.setConfigDef(configDef);
                mfgBomCompConfigList.add(mfgBomCompConfig);
            } else if (StringUtils.equalsIgnoreCase(destinationBomItem.getItemType(), "TOOL")) {
                MfgBomToolConfig mfgBomToolConfig = new MfgBomToolConfig();
                mfgBomToolConfig.setConfigDef(configDef);
                mfgBomToolConfigList.add(mfgBomToolConfig);
            }
        }
    }

    public ItemMapper getItemMapper() {
        return itemMapper;
    }

    public void setItemMapper(ItemMapper itemMapper) {
        this.itemMapper = itemMapper;
    }

    /**
     * getBomItemId and the user-area helpers call the OAGIS utilities without a null check, so
     * this setter must be called before any inbound mapping.
     */
    public void setOagiUtils(IOAGIUtils oagiUtils) {
        this.oagiUtils = oagiUtils;
    }

}
