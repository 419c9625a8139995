package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.AlternateItemType;
import com.alvotor.solumina.oagis.ItemMasterHeaderUserAreaType;
import com.alvotor.solumina.oagis.OptionalDataCollectionIndicatorType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.planning.item.AlternateItem;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.integration.ItemMapper;

import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.ItemIDType;

/**
 * Mapper for Item business objects and OAGIS.
 *
 */
public class ItemMapperImpl implements ItemMapper {

    private IOAGIUtils oagiUtils;

    /**
     * The engineering parent is written only when its part number is set; its revision is nested
     * under it and is dropped when the part number is null, even if a revision exists.
     */
    protected void mapOutboundItemComponentFlagAndEnggItem(Item part, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea) {
        if (part.getParentEngineeringPartNumber() != null) {
            ItemIDType engParentItem = itemMasterHeaderUserArea.addNewEngineeringParentItem();
            engParentItem.addNewID().setStringValue(part.getParentEngineeringPartNumber());
            if (part.getParentEngineeringPartChange() != null) {
                engParentItem.addNewRevisionID().setStringValue(part.getParentEngineeringPartChange());
            }
        }

        // Each detail flag is written only when non-null, so an unset flag leaves the indicator
        // absent rather than false.
        if (part.getItemDetail() != null) {
            if (part.getItemDetail().getComponentSerialFlag() != null) {
                // The first argument to getBooleanValue acts as a field label; the flag value is
                // passed through toString before conversion.
                itemMasterHeaderUserArea.setComponentSerialControlIndicator(ConversionUtils.getBooleanValue("ComponentSerialFlag", part
                        .getItemDetail().getComponentSerialFlag().toString()));
            }
            if (part.getItemDetail().getComponentLotFlag() != null) {
                // This label keeps its trailing parentheses, unlike the neighbouring labels, so
                // any output that uses the label will show them.
                itemMasterHeaderUserArea.setComponentLotControlIndicator(ConversionUtils.getBooleanValue("ComponentLotFlag()", part
                        .getItemDetail().getComponentLotFlag().toString()));
            }
            if (part.getItemDetail().getSpoolFlag() != null) {
                itemMasterHeaderUserArea.setSpoolIndicator(ConversionUtils.getBooleanValue("SpoolFlag", part.getItemDetail().getSpoolFlag()
                        .toString()));
            }
        }
    }

    /**
     * Adds one OptionalDataCollectionIndicator per non-null flag, in order 1 to 4; for example
     * flags 1 and 3 set yields two indicators named ...1 and ...3 with no entry for 2.
     */
    protected void mapOutboundItemOptionalDCFlags(Item part, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea) {
        if (part.getItemDetail() != null) {
            // each flag gets its own numbered name and alias
            if (part.getItemDetail().getOptionalDataCollectionFlag1() != null) {
                OptionalDataCollectionIndicatorType optDCFlag1 = itemMasterHeaderUserArea.addNewOptionalDataCollectionIndicator();
                optDCFlag1.setName("OptionalDataCollectionIndicator1");
                optDCFlag1.setAlias("OptionalDataCollectionIndicator1");
                optDCFlag1.setBooleanValue(part.getItemDetail().getOptionalDataCollectionFlag1());
            }

            if (part.getItemDetail().getOptionalDataCollectionFlag2() != null) {
                OptionalDataCollectionIndicatorType optDCFlag2 = itemMasterHeaderUserArea.addNewOptionalDataCollectionIndicator();
                optDCFlag2.setName("OptionalDataCollectionIndicator2");
                optDCFlag2.setAlias("OptionalDataCollectionIndicator2");
                optDCFlag2.setBooleanValue(part.getItemDetail().getOptionalDataCollectionFlag2());
            }

            if (part.getItemDetail().getOptionalDataCollectionFlag3() != null) {
                OptionalDataCollectionIndicatorType optDCFlag3 = itemMasterHeaderUserArea.addNewOptionalDataCollectionIndicator();
                optDCFlag3.setName("OptionalDataCollectionIndicator3");
                optDCFlag3.setAlias("OptionalDataCollectionIndicator3");
                optDCFlag3.setBooleanValue(part.getItemDetail().getOptionalDataCollectionFlag3());
            }

            if (part.getItemDetail().getOptionalDataCollectionFlag4() != null) {
                OptionalDataCollectionIndicatorType optDCFlag4 = itemMasterHeaderUserArea.addNewOptionalDataCollectionIndicator();
                optDCFlag4.setName("OptionalDataCollectionIndicator4");
                optDCFlag4.setAlias("OptionalDataCollectionIndicator4");
                optDCFlag4.setBooleanValue(part.getItemDetail().getOptionalDataCollectionFlag4());
            }
        }
    }

    /**
     * A null or empty alternate array adds nothing; each alternate then gets its own AlternateItem
     * element in array order.
     */
    protected void mapOutboundItemAlternateItems(Item part, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea) {
        if ((part.getAlternateItems() != null) && (part.getAlternateItems().length > 0)) {
            for (AlternateItem itemAlternatePart : part.getAlternateItems()) {
                AlternateItemType alternateItemType = itemMasterHeaderUserArea.addNewAlternateItem();
                ItemIDType alternateItemId = alternateItemType.addNewItem().addNewItemID();
                // The item number and revision are read without null checks on the alternate id,
                // so each alternate is expected to carry a nested id.
                alternateItemId.addNewID().setStringValue(itemAlternatePart.getAlternateItemId().getAlternateItemId().getItemNumber());
                // A RevisionID element is always added here, even when the revision is null,
                // unlike the optional program, location, rank and note below.
                alternateItemId.addNewRevisionID().setStringValue(itemAlternatePart.getAlternateItemId().getAlternateItemId().getItemRevision());
                // Program and location are added only when both the wrapper and its value are
                // non-empty, so a present wrapper holding "" produces no element.
                if (itemAlternatePart.getAlternateItemId().getProgramId() != null
                        && StringUtils.isNotEmpty(itemAlternatePart.getAlternateItemId().getProgramId().getValue())) {
                    alternateItemType.addNewProgram().setStringValue(itemAlternatePart.getAlternateItemId().getProgramId().getValue());
                }
                if (itemAlternatePart.getAlternateItemId().getWorkLocationId() != null
                        && StringUtils.isNotEmpty(itemAlternatePart.getAlternateItemId().getWorkLocationId().getValue())) {
                    alternateItemType.addNewLocation().addNewID().setStringValue(itemAlternatePart.getAlternateItemId().getWorkLocationId().getValue());
                }
                if (itemAlternatePart.getAlternateItemRank() != null) {
                    alternateItemType.setAlternateItemRank(itemAlternatePart.getAlternateItemRank());
                }
                if (StringUtils.isNotEmpty(itemAlternatePart.getComments())) {
                    alternateItemType.addNewNote().setStringValue(itemAlternatePart.getComments());
                }
                // UCF mapping runs last for each alternate, after its identity fields, and adds
                // the container only if some UCF value is set.
                mapOutboundItemAlternateItemUCFFields(itemAlternatePart, alternateItemType);
            }
        }
    }

    protected void mapOutboundItemAlternateItemUCFFields(AlternateItem itemAlternatePart, AlternateItemType alternateItemType) {
        // The UserConfigurableFields element is created only when at least one alternate UCF value
        // is present, so an alternate with no UCF values gets no empty container; the check and
        // the five mappers must test the same conditions or an empty element can appear.
        if (checkOutboundItemAlternateItemUCFExists(itemAlternatePart)) {
            UserConfigurableFieldType alternateItemUserArea = alternateItemType.addNewUserConfigurableFields();
            mapOutboundItemAlternateItemUCFVch(itemAlternatePart, alternateItemUserArea);
            mapOutboundItemAlternateItemUCFNumber(itemAlternatePart, alternateItemUserArea);
            mapOutboundItemAlternateItemUCFFlag(itemAlternatePart, alternateItemUserArea);
            mapOutboundItemAlternateItemUCFDate(itemAlternatePart, alternateItemUserArea);
            mapOutboundItemAlternateItemUCFText(itemAlternatePart, alternateItemUserArea);
        }
    }

    /**
     * Each non-empty varchar value N from 1 to 15 becomes an identifier field named
     * ItemAlternateVarCharN, with the same string as name and alias; empty values are skipped.
     */
    protected void mapOutboundItemAlternateItemUCFVch(AlternateItem itemAlternatePart, UserConfigurableFieldType alternateItemUserArea) {
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch1())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch1(), "ItemAlternateVarChar1", "ItemAlternateVarChar1");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch2())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch2(), "ItemAlternateVarChar2", "ItemAlternateVarChar2");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch3())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch3(), "ItemAlternateVarChar3", "ItemAlternateVarChar3");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch4())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch4(), "ItemAlternateVarChar4", "ItemAlternateVarChar4");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch5())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch5(), "ItemAlternateVarChar5", "ItemAlternateVarChar5");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch6())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch6(), "ItemAlternateVarChar6", "ItemAlternateVarChar6");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch7())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch7(), "ItemAlternateVarChar7", "ItemAlternateVarChar7");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch8())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch8(), "ItemAlternateVarChar8", "ItemAlternateVarChar8");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch9())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch9(), "ItemAlternateVarChar9", "ItemAlternateVarChar9");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch10())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch10(), "ItemAlternateVarChar10", "ItemAlternateVarChar10");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch11())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch11(), "ItemAlternateVarChar11", "ItemAlternateVarChar11");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch12())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch12(), "ItemAlternateVarChar12", "ItemAlternateVarChar12");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch13())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch13(), "ItemAlternateVarChar13", "ItemAlternateVarChar13");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch14())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch14(), "ItemAlternateVarChar14", "ItemAlternateVarChar14");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch15())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch15(), "ItemAlternateVarChar15", "ItemAlternateVarChar15");
        }
    }

    /**
     * Each non-null number N from 1 to 5 becomes a number field named ItemAlternateNumberN.
     */
    protected void mapOutboundItemAlternateItemUCFNumber(AlternateItem itemAlternatePart, UserConfigurableFieldType alternateItemUserArea) {
        if (itemAlternatePart.getUcfItemAltNum1() != null) {
            oagiUtils.addUserConfigurableNumberType(alternateItemUserArea, itemAlternatePart.getUcfItemAltNum1(), "ItemAlternateNumber1", "ItemAlternateNumber1");
        }
        if (itemAlternatePart.getUcfItemAltNum2() != null) {
            oagiUtils.addUserConfigurableNumberType(alternateItemUserArea, itemAlternatePart.getUcfItemAltNum2(), "ItemAlternateNumber2", "ItemAlternateNumber2");
        }
        if (itemAlternatePart.getUcfItemAltNum3() != null) {
            oagiUtils.addUserConfigurableNumberType(alternateItemUserArea, itemAlternatePart.getUcfItemAltNum3(), "ItemAlternateNumber3", "ItemAlternateNumber3");
        }
        if (itemAlternatePart.getUcfItemAltNum4() != null) {
            oagiUtils.addUserConfigurableNumberType(alternateItemUserArea, itemAlternatePart.getUcfItemAltNum4(), "ItemAlternateNumber4", "ItemAlternateNumber4");
        }
        if (itemAlternatePart.getUcfItemAltNum5() != null) {
            oagiUtils.addUserConfigurableNumberType(alternateItemUserArea, itemAlternatePart.getUcfItemAltNum5(), "ItemAlternateNumber5", "ItemAlternateNumber5");
        }
    }

    /**
     * Flags are sent as identifier strings produced by ConversionUtils.toString, not as boolean
     * elements, unlike the header indicators.
     */
    protected void mapOutboundItemAlternateItemUCFFlag(AlternateItem itemAlternatePart, UserConfigurableFieldType alternateItemUserArea) {
        if (itemAlternatePart.getUcfItemAltFlag1() != null) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, ConversionUtils.toString(itemAlternatePart.getUcfItemAltFlag1()), "ItemAlternateFlag1", "ItemAlternateFlag1");
        }
        if (itemAlternatePart.getUcfItemAltFlag2() != null) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, ConversionUtils.toString(itemAlternatePart.getUcfItemAltFlag2()), "ItemAlternateFlag2", "ItemAlternateFlag2");
        }
        if (itemAlternatePart.getUcfItemAltFlag3() != null) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, ConversionUtils.toString(itemAlternatePart.getUcfItemAltFlag3()), "ItemAlternateFlag3", "ItemAlternateFlag3");
        }
        if (itemAlternatePart.getUcfItemAltFlag4() != null) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, ConversionUtils.toString(itemAlternatePart.getUcfItemAltFlag4()), "ItemAlternateFlag4", "ItemAlternateFlag4");
        }
        if (itemAlternatePart.getUcfItemAltFlag5() != null) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, ConversionUtils.toString(itemAlternatePart.getUcfItemAltFlag5()), "ItemAlternateFlag5", "ItemAlternateFlag5");
        }
    }

    /**
     * Each non-null date N from 1 to 5 becomes a date-time field named ItemAlternateDateN.
     */
    protected void mapOutboundItemAlternateItemUCFDate(AlternateItem itemAlternatePart, UserConfigurableFieldType alternateItemUserArea) {
        if (itemAlternatePart.getUcfItemAltDate1() != null) {
            oagiUtils.addUserConfigurableDateTimeType(alternateItemUserArea, itemAlternatePart.getUcfItemAltDate1(), "ItemAlternateDate1", "ItemAlternateDate1");
        }
        if (itemAlternatePart.getUcfItemAltDate2() != null) {
            oagiUtils.addUserConfigurableDateTimeType(alternateItemUserArea, itemAlternatePart.getUcfItemAltDate2(), "ItemAlternateDate2", "ItemAlternateDate2");
        }
        if (itemAlternatePart.getUcfItemAltDate3() != null) {
            oagiUtils.addUserConfigurableDateTimeType(alternateItemUserArea, itemAlternatePart.getUcfItemAltDate3(), "ItemAlternateDate3", "ItemAlternateDate3");
        }
        if (itemAlternatePart.getUcfItemAltDate4() != null) {
            oagiUtils.addUserConfigurableDateTimeType(alternateItemUserArea, itemAlternatePart.getUcfItemAltDate4(), "ItemAlternateDate4", "ItemAlternateDate4");
        }
        if (itemAlternatePart.getUcfItemAltDate5() != null) {
            oagiUtils.addUserConfigurableDateTimeType(alternateItemUserArea, itemAlternatePart.getUcfItemAltDate5(), "ItemAlternateDate5", "ItemAlternateDate5");
        }
    }

    /**
     * Text slots 1 to 5 are filled from differently named getters: the three Vch255 values become
     * Text1 to Text3 and the two Vch4000 values become Text4 and Text5, so renumbering either side
     * shifts the outgoing names.
     */
    protected void mapOutboundItemAlternateItemUCFText(AlternateItem itemAlternatePart, UserConfigurableFieldType alternateItemUserArea) {
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch2551())) {
            oagiUtils.addUserConfigurableTextType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch2551(), "ItemAlternateText1", "ItemAlternateText1");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch2552())) {
            oagiUtils.addUserConfigurableTextType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch2552(), "ItemAlternateText2", "ItemAlternateText2");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch2553())) {
            oagiUtils.addUserConfigurableTextType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch2553(), "ItemAlternateText3", "ItemAlternateText3");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch40001())) {
            oagiUtils.addUserConfigurableTextType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch40001(), "ItemAlternateText4", "ItemAlternateText4");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch40002())) {
            oagiUtils.addUserConfigurableTextType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch40002(), "ItemAlternateText5", "ItemAlternateText5");
        }
    }

    /**
     * Combines the per-kind checks; the order of the || terms does not matter because every check
     * only reads getters and returns on the first true one.
     */
    protected boolean checkOutboundItemAlternateItemUCFExists(AlternateItem itemAlternatePart) {
        return checkOutboundItemAlternateItemUCFVchExists(itemAlternatePart) || checkOutboundItemAlternateItemUCFTextExists(itemAlternatePart)
                || checkOutboundItemAlternateItemUCFDateExists(itemAlternatePart) || checkOutboundItemAlternateItemUCFFlagExists(itemAlternatePart)
                || checkOutboundItemAlternateItemUCFNumberExists(itemAlternatePart);
    }

    /**
     * Strings count as present only when non-empty, matching the isNotEmpty tests in
     * mapOutboundItemAlternateItemUCFVch; a null or "" value therefore neither triggers the
     * container nor adds a field.
     */
    protected boolean checkOutboundItemAlternateItemUCFVchExists(AlternateItem itemAlternatePart) {
        return StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch1()) 
        || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch2()) 
        || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch3()) 
        || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch4()) 
        || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch5())
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch6()) 
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch7())
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch8()) 
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch9())
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch10()) 
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch11()) 
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch12())
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch13()) 
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch14()) 
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch15());
    }

    /**
     * Flags, dates and numbers count as present whenever they are non-null, matching the null
     * tests in their mappers, so a false flag or a zero number is still sent.
     */
    protected boolean checkOutboundItemAlternateItemUCFFlagExists(AlternateItem itemAlternatePart) {
        return (itemAlternatePart.getUcfItemAltFlag1() != null) || (itemAlternatePart.getUcfItemAltFlag2() != null) || (itemAlternatePart.getUcfItemAltFlag3() != null)
                || (itemAlternatePart.getUcfItemAltFlag4() != null) || (itemAlternatePart.getUcfItemAltFlag5() != null);
    }

    protected boolean checkOutboundItemAlternateItemUCFDateExists(AlternateItem itemAlternatePart) {
        return (itemAlternatePart.getUcfItemAltDate1() != null) || (itemAlternatePart.getUcfItemAltDate2() != null) || (itemAlternatePart.getUcfItemAltDate3() != null)
                || (itemAlternatePart.getUcfItemAltDate4() != null) || (itemAlternatePart.getUcfItemAltDate5() != null);
    }

    protected boolean checkOutboundItemAlternateItemUCFNumberExists(AlternateItem itemAlternatePart) {
        return (itemAlternatePart.getUcfItemAltNum1() != null) || (itemAlternatePart.getUcfItemAltNum2() != null) || (itemAlternatePart.getUcfItemAltNum3() != null)
                || (itemAlternatePart.getUcfItemAltNum4() != null) || (itemAlternatePart.getUcfItemAltNum5() != null);
    }

}
