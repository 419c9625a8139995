package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.AlternateItemType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXref;

import org.apache.commons.lang.StringUtils;

/**
 * Maps planning BOM data onto OAGIS integration types, handing the building of each field to
 * oagiUtils.
 */
public class BomMapperImpl implements BomMapper {

    /**
     * This must be set before mapping runs. If it is null, the failure comes at the first field
     * added, after the block has already been attached to the alternate item.
     */
    private IOAGIUtils oagiUtils;

    // Copies the user-configurable fields of a manufacturing BOM component alternate onto an
    // outbound alternate item; the field block is only added when at least one value is set.
    private void mapOutboundMBomAlternateItemUcfFields(MfgBomCompAltXref mfgCompAltXref,
            AlternateItemType alternateItemType) {
        // This guard has to name exactly the fields handled below. A field mapped in the body but
        // left out here is lost whenever it is the only one set. A field checked here but not
        // mapped below yields an empty block. Text values count as set only when they are non-null
        // and non-empty, so "" is skipped but a single space is still sent. Every other kind of
        // value counts as set when it is non-null. The order of the checks here does not matter,
        // since any one true result is enough.
        if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch1()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch3()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch4()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch5()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch6()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch7()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch8()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch9()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch10()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch11()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch12()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch13()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch14()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch15()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2551()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2552()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2553()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch40001()) ||
                StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch40002()) ||
                mfgCompAltXref.getUcfMbomCompAltDate1() != null ||
                mfgCompAltXref.getUcfMbomCompAltDate2() != null ||
                mfgCompAltXref.getUcfMbomCompAltDate3() != null ||
                mfgCompAltXref.getUcfMbomCompAltDate4() != null ||
                mfgCompAltXref.getUcfMbomCompAltDate5() != null ||
                mfgCompAltXref.getUcfMbomCompAltNum1() != null ||
                mfgCompAltXref.getUcfMbomCompAltNum2() != null ||
                mfgCompAltXref.getUcfMbomCompAltNum3() != null ||
                mfgCompAltXref.getUcfMbomCompAltNum4() != null ||
                mfgCompAltXref.getUcfMbomCompAltNum5() != null ||
                mfgCompAltXref.getUcfMbomCompAltFlag1() != null ||
                mfgCompAltXref.getUcfMbomCompAltFlag2() != null ||
                mfgCompAltXref.getUcfMbomCompAltFlag3() != null ||
                mfgCompAltXref.getUcfMbomCompAltFlag4() != null ||
                mfgCompAltXref.getUcfMbomCompAltFlag5() != null) {

            // The block is created once, and only after the guard passes, so an alternate with no
            // values carries no block at all. Every add call below writes into this same block, so
            // they all share one parent.
            UserConfigurableFieldType ucfType = alternateItemType
                    .addNewUserConfigurableFields();

            // Vch1 to Vch15 map one to one onto VarChar1 to VarChar15 by suffix; for example,
            // Vch10 becomes BomComponentAlternateVarChar10. Both name arguments carry the same
            // literal in every call. The adds run in the order varchar, flag, text, number, date,
            // which is not the order of the guard above.
            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch1())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch1(), "BomComponentAlternateVarChar1",
                        "BomComponentAlternateVarChar1");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch2(), "BomComponentAlternateVarChar2",
                        "BomComponentAlternateVarChar2");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch3())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch3(), "BomComponentAlternateVarChar3",
                        "BomComponentAlternateVarChar3");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch4())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch4(), "BomComponentAlternateVarChar4",
                        "BomComponentAlternateVarChar4");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch5())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch5(), "BomComponentAlternateVarChar5",
                        "BomComponentAlternateVarChar5");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch6())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch6(), "BomComponentAlternateVarChar6",
                        "BomComponentAlternateVarChar6");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch7())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch7(), "BomComponentAlternateVarChar7",
                        "BomComponentAlternateVarChar7");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch8())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch8(), "BomComponentAlternateVarChar8",
                        "BomComponentAlternateVarChar8");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch9())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch9(), "BomComponentAlternateVarChar9",
                        "BomComponentAlternateVarChar9");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch10())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch10(), "BomComponentAlternateVarChar10",
                        "BomComponentAlternateVarChar10");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch11())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch11(), "BomComponentAlternateVarChar11",
                        "BomComponentAlternateVarChar11");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch12())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch12(), "BomComponentAlternateVarChar12",
                        "BomComponentAlternateVarChar12");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch13())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch13(), "BomComponentAlternateVarChar13",
                        "BomComponentAlternateVarChar13");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch14())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch14(), "BomComponentAlternateVarChar14",
                        "BomComponentAlternateVarChar14");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch15())) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch15(), "BomComponentAlternateVarChar15",
                        "BomComponentAlternateVarChar15");
            }
            // Flags are converted to a string by ConversionUtils and sent as identifiers, the same
            // as the varchar fields. Only null is skipped, so any non-null flag value is sent.
            if (mfgCompAltXref.getUcfMbomCompAltFlag1() != null) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType, ConversionUtils
                        .toString(mfgCompAltXref.getUcfMbomCompAltFlag1()), "BomComponentAlternateFlag1",
                        "BomComponentAlternateFlag1");
            }
            if (mfgCompAltXref.getUcfMbomCompAltFlag2() != null) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType, ConversionUtils
                        .toString(mfgCompAltXref.getUcfMbomCompAltFlag2()), "BomComponentAlternateFlag2",
                        "BomComponentAlternateFlag2");
            }
            if (mfgCompAltXref.getUcfMbomCompAltFlag3() != null) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType, ConversionUtils
                        .toString(mfgCompAltXref.getUcfMbomCompAltFlag3()), "BomComponentAlternateFlag3",
                        "BomComponentAlternateFlag3");
            }
            if (mfgCompAltXref.getUcfMbomCompAltFlag4() != null) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType, ConversionUtils
                        .toString(mfgCompAltXref.getUcfMbomCompAltFlag4()), "BomComponentAlternateFlag4",
                        "BomComponentAlternateFlag4");
            }
            if (mfgCompAltXref.getUcfMbomCompAltFlag5() != null) {
                oagiUtils.addUserConfigurableIdentifierType(ucfType, ConversionUtils
                        .toString(mfgCompAltXref.getUcfMbomCompAltFlag5()), "BomComponentAlternateFlag5",
                        "BomComponentAlternateFlag5");
            }

            // Text names are numbered by position, not by getter suffix. Vch2551 to Vch2553 become
            // Text1 to Text3, and Vch40001 and Vch40002 become Text4 and Text5. These go through
            // the text adder, unlike Vch1 to Vch15, which are sent as identifiers.
            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2551())) {
                oagiUtils.addUserConfigurableTextType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch2551(), "BomComponentAlternateText1",
                        "BomComponentAlternateText1");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2552())) {
                oagiUtils.addUserConfigurableTextType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch2552(), "BomComponentAlternateText2",
                        "BomComponentAlternateText2");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch2553())) {
                oagiUtils.addUserConfigurableTextType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch2553(), "BomComponentAlternateText3",
                        "BomComponentAlternateText3");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch40001())) {
                oagiUtils.addUserConfigurableTextType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch40001(), "BomComponentAlternateText4",
                        "BomComponentAlternateText4");
            }

            if (StringUtils.isNotEmpty(mfgCompAltXref.getUcfMbomCompAltVch40002())) {
                oagiUtils.addUserConfigurableTextType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltVch40002(), "BomComponentAlternateText5",
                        "BomComponentAlternateText5");
            }

            // Only null is skipped, so a value of zero is still sent. The value is passed as the
            // getter returns it, with no conversion here.
            if (mfgCompAltXref.getUcfMbomCompAltNum1() != null) {
                oagiUtils.addUserConfigurableNumberType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltNum1(),
                        "BomComponentAlternateNumber1", "BomComponentAlternateNumber1");
            }

            if (mfgCompAltXref.getUcfMbomCompAltNum2() != null) {
                oagiUtils.addUserConfigurableNumberType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltNum2(),
                        "BomComponentAlternateNumber2", "BomComponentAlternateNumber2");
            }

            if (mfgCompAltXref.getUcfMbomCompAltNum3() != null) {
                oagiUtils.addUserConfigurableNumberType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltNum3(),
                        "BomComponentAlternateNumber3", "BomComponentAlternateNumber3");
            }

            if (mfgCompAltXref.getUcfMbomCompAltNum4() != null) {
                oagiUtils.addUserConfigurableNumberType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltNum4(),
                        "BomComponentAlternateNumber4", "BomComponentAlternateNumber4");
            }

            if (mfgCompAltXref.getUcfMbomCompAltNum5() != null) {
                oagiUtils.addUserConfigurableNumberType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltNum5(),
                        "BomComponentAlternateNumber5", "BomComponentAlternateNumber5");
            }
            // Dates are passed to the date-time adder exactly as the getter returns them. As with
            // the other non-text kinds, only null is skipped.
            if (mfgCompAltXref.getUcfMbomCompAltDate1() != null) {
                oagiUtils.addUserConfigurableDateTimeType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltDate1(),
                        "BomComponentAlternateDate1", "BomComponentAlternateDate1");
            }

            if (mfgCompAltXref.getUcfMbomCompAltDate2() != null) {
                oagiUtils.addUserConfigurableDateTimeType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltDate2(),
                        "BomComponentAlternateDate2", "BomComponentAlternateDate2");
            }

            if (mfgCompAltXref.getUcfMbomCompAltDate3() != null) {
                oagiUtils.addUserConfigurableDateTimeType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltDate3(),
                        "BomComponentAlternateDate3", "BomComponentAlternateDate3");
            }

            if (mfgCompAltXref.getUcfMbomCompAltDate4() != null) {
                oagiUtils.addUserConfigurableDateTimeType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltDate4(),
                        "BomComponentAlternateDate4", "BomComponentAlternateDate4");
            }

            if (mfgCompAltXref.getUcfMbomCompAltDate5() != null) {
                oagiUtils.addUserConfigurableDateTimeType(ucfType,
                        mfgCompAltXref.getUcfMbomCompAltDate5(),
                        "BomComponentAlternateDate5", "BomComponentAlternateDate5");
            }
        }
    }

}
