package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.ItemMasterHeaderUserAreaDocument;
import com.alvotor.solumina.oagis.ItemMasterHeaderUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableDateTimeType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.oagis.UserConfigurableIdentifierType;
import com.alvotor.solumina.oagis.UserConfigurableNumberType;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.integration.ItemMapper;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;

import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.ItemHeaderType;

public class ItemMapperImpl implements ItemMapper {
    private IOAGIUtils oagiUtils;

    /***
     * Add ObjectDate Fields to the UserConfigurableField
     * @param objectClassification
     * @param userConfigurableField
     */
    protected void mapOutboundItemRelatedDocumentObjectUCFDate(ObjectClassification objectClassification, UserConfigurableFieldType userConfigurableField) {
        // Each non-null date adds one element, in the order 1 to 5. The name keeps its slot number
        // even when earlier slots are skipped. For example, if only date 2 and date 4 are set, two
        // elements are added: ObjectDate2 and then ObjectDate4. Name and alias are always the same
        // here.
        if (objectClassification.getUcfDate1() != null) {
            UserConfigurableDateTimeType ucfDate = userConfigurableField.addNewUserConfigurableDateTime();
            ucfDate.setObjectValue(objectClassification.getUcfDate1());
            ucfDate.setName("ObjectDate1");
            ucfDate.setAlias("ObjectDate1");
        }
        if (objectClassification.getUcfDate2() != null) {
            UserConfigurableDateTimeType ucfDate = userConfigurableField.addNewUserConfigurableDateTime();
            ucfDate.setObjectValue(objectClassification.getUcfDate2());
            ucfDate.setName("ObjectDate2");
            ucfDate.setAlias("ObjectDate2");
        }
        if (objectClassification.getUcfDate3() != null) {
            UserConfigurableDateTimeType ucfDate = userConfigurableField.addNewUserConfigurableDateTime();
            ucfDate.setObjectValue(objectClassification.getUcfDate3());
            ucfDate.setName("ObjectDate3");
            ucfDate.setAlias("ObjectDate3");
        }
        if (objectClassification.getUcfDate4() != null) {
            UserConfigurableDateTimeType ucfDate = userConfigurableField.addNewUserConfigurableDateTime();
            ucfDate.setObjectValue(objectClassification.getUcfDate4());
            ucfDate.setName("ObjectDate4");
            ucfDate.setAlias("ObjectDate4");
        }
        if (objectClassification.getUcfDate5() != null) {
            UserConfigurableDateTimeType ucfDate = userConfigurableField.addNewUserConfigurableDateTime();
            ucfDate.setObjectValue(objectClassification.getUcfDate5());
            ucfDate.setName("ObjectDate5");
            ucfDate.setAlias("ObjectDate5");
        }
    }

    /***
     * Add ObjectNumber fields to the UserConfigurableField
     * @param objectClassification
     * @param userConfigurableField
     */
    protected void mapOutboundItemRelatedDocumentObjectUCFNumber(ObjectClassification objectClassification, UserConfigurableFieldType userConfigurableField) {
        // Numbers are sent as their toString text. A null slot is skipped, and the slot number
        // stays in the name, as with the dates.
        if (objectClassification.getUcfNum1() != null) {
            UserConfigurableNumberType ucfNumber = userConfigurableField.addNewUserConfigurableNumber();
            ucfNumber.setStringValue(objectClassification.getUcfNum1().toString());
            ucfNumber.setName("ObjectNumber1");
            ucfNumber.setAlias("ObjectNumber1");
        }
        if (objectClassification.getUcfNum2() != null) {
            UserConfigurableNumberType ucfNumber = userConfigurableField.addNewUserConfigurableNumber();
            ucfNumber.setStringValue(objectClassification.getUcfNum2().toString());
            ucfNumber.setName("ObjectNumber2");
            ucfNumber.setAlias("ObjectNumber2");
        }
        if (objectClassification.getUcfNum3() != null) {
            UserConfigurableNumberType ucfNumber = userConfigurableField.addNewUserConfigurableNumber();
            ucfNumber.setStringValue(objectClassification.getUcfNum3().toString());
            ucfNumber.setName("ObjectNumber3");
            ucfNumber.setAlias("ObjectNumber3");
        }
        if (objectClassification.getUcfNum4() != null) {
            UserConfigurableNumberType ucfNumber = userConfigurableField.addNewUserConfigurableNumber();
            ucfNumber.setStringValue(objectClassification.getUcfNum4().toString());
            ucfNumber.setName("ObjectNumber4");
            ucfNumber.setAlias("ObjectNumber4");
        }
        if (objectClassification.getUcfNum5() != null) {
            UserConfigurableNumberType ucfNumber = userConfigurableField.addNewUserConfigurableNumber();
            ucfNumber.setStringValue(objectClassification.getUcfNum5().toString());
            ucfNumber.setName("ObjectNumber5");
            ucfNumber.setAlias("ObjectNumber5");
        }
    }

    /***
     * Add ObjectFlag fields to the UserConfigurableField
     * @param objectClassification
     * @param userConfigurableField
     */
    protected void mapOutboundItemRelatedDocumentObjectUCFFlag(ObjectClassification objectClassification, UserConfigurableFieldType userConfigurableField) {
        // Flags are written as identifier elements and not as a separate flag type, with the value
        // given as its toString text. The identifier list is shared with the varchar fields, so
        // which method runs first decides the element order in that list.
        if (objectClassification.getUcfFlag1() != null) {
            UserConfigurableIdentifierType ucfFlag = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfFlag.setStringValue(objectClassification.getUcfFlag1().toString());
            ucfFlag.setName("ObjectFlag1");
            ucfFlag.setAlias("ObjectFlag1");
        }
        if (objectClassification.getUcfFlag2() != null) {
            UserConfigurableIdentifierType ucfFlag = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfFlag.setStringValue(objectClassification.getUcfFlag2().toString());
            ucfFlag.setName("ObjectFlag2");
            ucfFlag.setAlias("ObjectFlag2");
        }
        if (objectClassification.getUcfFlag3() != null) {
            UserConfigurableIdentifierType ucfFlag = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfFlag.setStringValue(objectClassification.getUcfFlag3().toString());
            ucfFlag.setName("ObjectFlag3");
            ucfFlag.setAlias("ObjectFlag3");
        }
        if (objectClassification.getUcfFlag4() != null) {
            UserConfigurableIdentifierType ucfFlag = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfFlag.setStringValue(objectClassification.getUcfFlag4().toString());
            ucfFlag.setName("ObjectFlag4");
            ucfFlag.setAlias("ObjectFlag4");
        }
        if (objectClassification.getUcfFlag5() != null) {
            UserConfigurableIdentifierType ucfFlag = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfFlag.setStringValue(objectClassification.getUcfFlag5().toString());
            ucfFlag.setName("ObjectFlag5");
            ucfFlag.setAlias("ObjectFlag5");
        }
    }

    /***
     * Add ObjectVarchar  fields to UserConfigurableField
     * @param objectClassification
     * @param userConfigurableField
     */
    protected void mapOutboundItemRelatedDocumentObjectUCFVch(ObjectClassification objectClassification, UserConfigurableFieldType userConfigurableField) {
        // Varchar fields are skipped when null or empty, unlike the date, number and flag fields,
        // which are skipped only when null. This keeps empty strings out of the output. The same
        // isNotEmpty test is used in checkMmObjectUCFVchFieldsExists, and the two must stay in
        // step.
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch1())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch1());
            ucfVarchar.setName("ObjectVarChar1");
            ucfVarchar.setAlias("ObjectVarChar1");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch2())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch2());
            ucfVarchar.setName("ObjectVarChar2");
            ucfVarchar.setAlias("ObjectVarChar2");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch3())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch3());
            ucfVarchar.setName("ObjectVarChar3");
            ucfVarchar.setAlias("ObjectVarChar3");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch4())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch4());
            ucfVarchar.setName("ObjectVarChar4");
            ucfVarchar.setAlias("ObjectVarChar4");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch5())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch5());
            ucfVarchar.setName("ObjectVarChar5");
            ucfVarchar.setAlias("ObjectVarChar5");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch6())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch6());
            ucfVarchar.setName("ObjectVarChar6");
            ucfVarchar.setAlias("ObjectVarChar6");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch7())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch7());
            ucfVarchar.setName("ObjectVarChar7");
            ucfVarchar.setAlias("ObjectVarChar7");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch8())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch8());
            ucfVarchar.setName("ObjectVarChar8");
            ucfVarchar.setAlias("ObjectVarChar8");
        }

        if (StringUtils.isNotEmpty(objectClassification.getUcfVch9())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch9());
            ucfVarchar.setName("ObjectVarChar9");
            ucfVarchar.setAlias("ObjectVarChar9");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch10())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch10());
            ucfVarchar.setName("ObjectVarChar10");
            ucfVarchar.setAlias("ObjectVarChar10");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch11())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch11());
            ucfVarchar.setName("ObjectVarChar11");
            ucfVarchar.setAlias("ObjectVarChar11");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch12())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch12());
            ucfVarchar.setName("ObjectVarChar12");
            ucfVarchar.setAlias("ObjectVarChar12");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch13())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch13());
            ucfVarchar.setName("ObjectVarChar13");
            ucfVarchar.setAlias("ObjectVarChar13");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch14())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch14());
            ucfVarchar.setName("ObjectVarChar14");
            ucfVarchar.setAlias("ObjectVarChar14");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch15())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch15());
            ucfVarchar.setName("ObjectVarChar15");
            ucfVarchar.setAlias("ObjectVarChar15");
        }
    }

    /***
     * Check Object UserConfigurable field isPresent
     * @param objectClassification
     * @return true if any fields are present
     */
    protected boolean checkMmObjectUCFFieldsExists(ObjectClassification objectClassification) {
        // True if any slot that the four mapping methods above would write is set. The conditions
        // must match the mapping methods one for one. If a check is looser, an empty container can
        // be produced; if it is stricter, values can be left out.
        return (checkMmObjectUCFVchFieldsExists(objectClassification) || checkMmObjectUCFDateFieldsExists(objectClassification)
                || checkMmObjectUCFNumberFieldsExists(objectClassification) || checkMmObjectUCFFlagFieldsExists(objectClassification));
    }

    /***
     * Checks UCFVch Fields exists
     * @param objectClassification
     * @return true if fields are present
     */
    protected boolean checkMmObjectUCFVchFieldsExists(ObjectClassification objectClassification) {
        // An empty string counts as absent, which matches the isNotEmpty test used when the
        // varchar fields are mapped.
        return (StringUtils.isNotEmpty(objectClassification.getUcfVch1()) || StringUtils.isNotEmpty(objectClassification.getUcfVch2())
                || StringUtils.isNotEmpty(objectClassification.getUcfVch3()) || StringUtils.isNotEmpty(objectClassification.getUcfVch4())
                || StringUtils.isNotEmpty(objectClassification.getUcfVch5()) || StringUtils.isNotEmpty(objectClassification.getUcfVch6())
                || StringUtils.isNotEmpty(objectClassification.getUcfVch7()) || StringUtils.isNotEmpty(objectClassification.getUcfVch8())
                || StringUtils.isNotEmpty(objectClassification.getUcfVch9()) || StringUtils.isNotEmpty(objectClassification.getUcfVch10())
                || StringUtils.isNotEmpty(objectClassification.getUcfVch11()) || StringUtils.isNotEmpty(objectClassification.getUcfVch12())
                || StringUtils.isNotEmpty(objectClassification.getUcfVch13()) || StringUtils.isNotEmpty(objectClassification.getUcfVch14())
                || StringUtils.isNotEmpty(objectClassification.getUcfVch15()));
    }

    /***
     * Checks UCFNumber Fields exists
     * @param objectClassification
     * @return true if fields are present
     */
    protected boolean checkMmObjectUCFNumberFieldsExists(ObjectClassification objectClassification) {
        return (objectClassification.getUcfNum1() != null || objectClassification.getUcfNum2() != null
                || objectClassification.getUcfNum3() != null || objectClassification.getUcfNum4() != null
                || objectClassification.getUcfNum5() != null);
    }

    /***
     * Checks UCFDate Fields exists
     * @param objectClassification
     * @return true if fields are present
     */
    protected boolean checkMmObjectUCFDateFieldsExists(ObjectClassification objectClassification) {
        return (objectClassification.getUcfDate1() != null || objectClassification.getUcfDate2() != null
                || objectClassification.getUcfDate3() != null || objectClassification.getUcfDate4() != null
                || objectClassification.getUcfDate5() != null);
    }

    /***
     * Checks UCFFlag Fields exists
     * @param objectClassification
     * @return true if fields are present
     */
    protected boolean checkMmObjectUCFFlagFieldsExists(ObjectClassification objectClassification) {
        return (objectClassification.getUcfFlag1() != null || objectClassification.getUcfFlag2() != null
                || objectClassification.getUcfFlag3() != null || objectClassification.getUcfFlag4() != null
                || objectClassification.getUcfFlag5() != null);
    }

    /**
     * Unlike checkMmObjectUCFFieldsExists, this check also counts the five long varchar (Lvch)
     * text fields, so a classification whose only data is text still counts as present.
     */
    protected boolean checkMmObjectClassificationUCFFieldsExists(ObjectClassification objectClassification) {
        return (checkMmObjectClassificationUCFVchFieldsExists(objectClassification) || checkMmObjectClassificationUCFNumberFieldsExists(objectClassification)
                || checkMmObjectClassificationUCFDateFieldsExists(objectClassification) || checkMmObjectClassificationUCFFlagFieldsExists(objectClassification)
                || checkMmObjectClassificationUCFTextFieldsExists(objectClassification));
    }

    /**
     * The FcfObjclass varchar slots are tested with isNotEmpty, so a null or empty value counts as
     * absent.
     */
    protected boolean checkMmObjectClassificationUCFVchFieldsExists(ObjectClassification objectClassification) {
        return (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch1()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch2())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch3()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch4())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch5()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch6())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch7()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch8())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch9()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch10())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch11()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch12())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch13()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch14())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch15()));
    }

    protected boolean checkMmObjectClassificationUCFFlagFieldsExists(ObjectClassification objectClassification) {
        return (objectClassification.getFcfObjclassFlag1() != null || objectClassification.getFcfObjclassFlag2() != null
                || objectClassification.getFcfObjclassFlag3() != null || objectClassification.getFcfObjclassFlag4() != null
                || objectClassification.getFcfObjclassFlag5() != null);
    }

    protected boolean checkMmObjectClassificationUCFNumberFieldsExists(ObjectClassification objectClassification) {
        return (objectClassification.getFcfObjclassNum1() != null || objectClassification.getFcfObjclassNum2() != null
                || objectClassification.getFcfObjclassNum3() != null || objectClassification.getFcfObjclassNum4() != null
                || objectClassification.getFcfObjclassNum5() != null);
    }

    protected boolean checkMmObjectClassificationUCFDateFieldsExists(ObjectClassification objectClassification) {
        return (objectClassification.getFcfObjclassDate1() != null || objectClassification.getFcfObjclassDate2() != null
                || objectClassification.getFcfObjclassDate3() != null || objectClassification.getFcfObjclassDate4() != null
                || objectClassification.getFcfObjclassDate5() != null);
    }

    /**
     * The long text slots are tested with isNotEmpty, so a null or empty value counts as absent.
     */
    protected boolean checkMmObjectClassificationUCFTextFieldsExists(ObjectClassification objectClassification) {
        return (StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch1()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch2())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch3()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch4())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch5()));
    }

    /***
     * Sets the alias of the Vch field from the alias that belongs to the classification,
     * falling back to the default alias when that alias is empty or the classification is unknown.
     * @param classification
     * @param vch
     * @param drawingAlias
     * @param processSpecAlais
     * @param threeDModelAlias
     * @param defaultAlias
     */
    protected void setAliasForObjectClassiferUCFVchFields(String classification, UserConfigurableIdentifierType vch, String drawingAlias, String processSpecAlais, String threeDModelAlias, String defaultAlias) {
            // The classification is matched against exact literal names. Any other value,
            // including null, goes to the final branch and gets the default alias. A matching
            // classification whose own alias is null or empty also falls back to the default
            // alias, so the alias is never left empty unless the default alias itself is empty.
            if (SoluminaUtils.stringEquals(classification, "Drawings")) {
                vch.setAlias(StringUtils.isNotEmpty(drawingAlias) ? drawingAlias : defaultAlias);
            } else if (SoluminaUtils.stringEquals(classification, "Process Specs")) {
                vch.setAlias(StringUtils.isNotEmpty(processSpecAlais) ? processSpecAlais : defaultAlias);
            } else if (SoluminaUtils.stringEquals(classification, "3D Models")) {
                vch.setAlias(StringUtils.isNotEmpty(threeDModelAlias) ? threeDModelAlias : defaultAlias);
            }else {
                vch.setAlias(defaultAlias);
            }
    }

    /***
     * Sets the serial control, lot control and expiration control code of the outbound Item header
     * from the item detail flags.
     * @param part
     * @param itemHeaderType
     */
    protected void mapOutboundItemSerialLotExpireFlag(Item part, ItemHeaderType itemHeaderType) {
        // With no item detail, none of the three header fields are set. Each flag is handled on
        // its own, so a null flag leaves only that field unset.
        if (part.getItemDetail() != null) {
            if (part.getItemDetail().getWorkOrderSerialFlag() != null) {
                // The flag's text form is converted to a boolean by ConversionUtils. The first
                // argument names the field being converted.
                itemHeaderType.setSerialControlIndicator(ConversionUtils.getBooleanValue("WorkOrderSerialFlag",
                        part.getItemDetail().getWorkOrderSerialFlag().toString()));
            }
            if (part.getItemDetail().getWorkOrderLotFlag() != null) {
                itemHeaderType.setLotControlIndicator(ConversionUtils.getBooleanValue("WorkOrderLotFlag",
                        part.getItemDetail().getWorkOrderLotFlag().toString()));
            }
            if (part.getItemDetail().getExpireFlag() != null) {
                // The expiration flag is copied through as text, not converted to a boolean like
                // the serial and lot flags. A new expiration control code element is added on each
                // call.
                itemHeaderType.addNewExpirationControlCode().setStringValue(part.getItemDetail().getExpireFlag().toString());
            }
        }
    }

    /***
     * Method to map the Items to UserArea
     * @param part
     * @param itemHeaderType
     */
    protected void mapOutboundItemUserArea(Item part, ItemHeaderType itemHeaderType) {
        // The user area is created only when at least one of these conditions has content to
        // write, so an item with nothing to report gets no user area element. A null or
        // zero-length alternate item array does not count. Any new field written below must also
        // be added to this condition, or it will be dropped whenever it is the only data present.
        if (part.getParentEngineeringPartNumber() != null || checkOutboundItemFlags(part)
                || checkOutboundItemUCFExists(part)||(part.getAlternateItems()!=null&&part.getAlternateItems().length >0)) {
            // A new user area is added to the header, and the item master header user area is
            // placed inside it. All of the mapping steps below write into this one instance.
            ItemMasterHeaderUserAreaType itemMasterHeaderUserArea = (ItemMasterHeaderUserAreaType) oagiUtils.addObjectToAnyType(itemHeaderType.addNewUserArea(),
                    ItemMasterHeaderUserAreaDocument.Factory.newInstance().addNewItemMasterHeaderUserArea());
            mapOutboundItemComponentFlagAndEnggItem(part, itemMasterHeaderUserArea);
            mapOutboundItemOptionalDCFlags(part, itemMasterHeaderUserArea);
            // The standard item indicator is written only when it is true. A false value is never
            // written, so leaving out the element means false.
            if (part.isStandardPart()){
                itemMasterHeaderUserArea.setStandardItemIndicator(part.isStandardPart());
            }
            mapOutboundItemAlternateItems(part, itemMasterHeaderUserArea);
            mapOutboundItemUCFFields(part, itemMasterHeaderUserArea);
        }
    }

    /***
     * Checks if any Item flags exists
     * @param part
     * @return true if flags exists
     */
    protected boolean checkOutboundItemFlags(Item part) {
        // A standard part returns true before the item detail is read, so a standard part with no
        // item detail still gets a user area. Otherwise the item detail is null-checked first so
        // that the optional data collection check cannot fail on a null.
        return part.isStandardPart() || ((part.getItemDetail() != null)
                && (part.getItemDetail().getComponentSerialFlag() != null || part.getItemDetail().getComponentLotFlag() != null
                || part.getItemDetail().getSpoolFlag() != null || checkOutboundItemOptionalDCFlagsExists(part)));
    }

    /***
     * Method to check if any OptionalDCFlags exists.
     * @param part
     * @return true if flag exists.
     */
    protected boolean checkOutboundItemOptionalDCFlagsExists(Item part) {
        // Precondition: the item detail must be non-null, because it is dereferenced here without
        // a check. The only caller shown, checkOutboundItemFlags, calls this only after testing
        // the item detail for null.
        return (part.getItemDetail().getOptionalDataCollectionFlag1() != null || part.getItemDetail().getOptionalDataCollectionFlag2() != null
                || part.getItemDetail().getOptionalDataCollectionFlag3() != null || part.getItemDetail().getOptionalDataCollectionFlag4() != null);
    }


}
