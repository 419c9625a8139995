package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfqa.application.IDisposition;
import java.util.Date;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class DispositionImpl implements IDisposition {

    @Reference
    private IWrapUtils valueWrapper = null;

    /**
     * Packs the sixteen discrepancy values into one DispositionImplDTO. Because every parameter
     * has a type of String or Number and they sit in a long positional list, swapping two of them
     * still compiles, so callers must keep the order.
     */
    public DispositionImplDTO getDiscDTO(String discrepancyId, Number discrepancyLineNumber, String partNumber,
                                      String partChange, String itemId, String referenceDesignator, String sqlTransaction,
                                      String parentLotNumber, String parentSerialNumber, String serialNumber,
                                      String lotNumber, Number affectedQuantity, String partDataCollectionId,
                                      String blockId, String tag, String finalCompDispFlag) {
        return new DispositionImplDTO.Builder()
                .discrepancyId(discrepancyId)
                .discrepancyLineNumber(discrepancyLineNumber)
                .partNumber(partNumber)
                .partChange(partChange)
                .itemId(itemId)
                .referenceDesignator(referenceDesignator)
                .sqlTransaction(sqlTransaction)
                .parentLotNumber(parentLotNumber)
                .parentSerialNumber(parentSerialNumber)
                .serialNumber(serialNumber)
                .lotNumber(lotNumber)
                .affectedQuantity(affectedQuantity)
                .partDataCollectionId(partDataCollectionId)
                .blockId(blockId)
                .tag(tag)
                .finalCompDispFlag(finalCompDispFlag)
                .build();
    }

    /**
     * Gathers the thirty-five UCF serial values into one holder so they travel as a single object.
     * Parameter names with 2551, 2552 and so on correspond to the VCH255_1 and VCH4000_1 style
     * keys emitted later.
     */
    public DiscrepancyComponentUcfObjects getUcfObjects(String ucf_disc_comp_srl_vch1, String ucf_disc_comp_srl_vch2, String ucf_disc_comp_srl_vch3,
                                                            String ucf_disc_comp_srl_vch4, String ucf_disc_comp_srl_vch5, String ucf_disc_comp_srl_flag1,
                                                            Date ucf_disc_comp_srl_date1, Number ucf_disc_comp_srl_num1, String ucf_disc_comp_srl_vch6,
                                                            String ucf_disc_comp_srl_vch7, String ucf_disc_comp_srl_vch8, String ucf_disc_comp_srl_vch9,
                                                            String ucf_disc_comp_srl_vch10, String ucf_disc_comp_srl_vch11, String ucf_disc_comp_srl_vch12,
                                                            String ucf_disc_comp_srl_vch13, String ucf_disc_comp_srl_vch14, String ucf_disc_comp_srl_vch15,
                                                            Number ucf_disc_comp_srl_num2, Number ucf_disc_comp_srl_num3, Number ucf_disc_comp_srl_num4,
                                                            Number ucf_disc_comp_srl_num5, Date ucf_disc_comp_srl_date2, Date ucf_disc_comp_srl_date3,
                                                            Date ucf_disc_comp_srl_date4, Date ucf_disc_comp_srl_date5, String ucf_disc_comp_srl_flag2,
                                                            String ucf_disc_comp_srl_flag3, String ucf_disc_comp_srl_flag4, String ucf_disc_comp_srl_flag5,
                                                            String ucf_disc_comp_srl_vch2551, String ucf_disc_comp_srl_vch2552, String ucf_disc_comp_srl_vch2553,
                                                            String ucf_disc_comp_srl_vch40001, String ucf_disc_comp_srl_vch40002) {


        return new DiscrepancyComponentUcfObjects.Builder()
                .ucfDiscrepancyComponentSerialVch1(ucf_disc_comp_srl_vch1)
                .ucfDiscrepancyComponentSerialVch2(ucf_disc_comp_srl_vch2)
                .ucfDiscrepancyComponentSerialVch3(ucf_disc_comp_srl_vch3)
                .ucfDiscrepancyComponentSerialVch4(ucf_disc_comp_srl_vch4)
                .ucfDiscrepancyComponentSerialVch5(ucf_disc_comp_srl_vch5)
                .ucfDiscrepancyComponentSerialFlag1(ucf_disc_comp_srl_flag1)
                .ucfDiscrepancyComponentSerialDate1(ucf_disc_comp_srl_date1)
                .ucfDiscrepancyComponentSerialNumber1(ucf_disc_comp_srl_num1)
                .ucfDiscrepancyComponentSrlVch6(ucf_disc_comp_srl_vch6)
                .ucfDiscrepancyComponentSrlVch7(ucf_disc_comp_srl_vch7)
                .ucfDiscrepancyComponentSrlVch8(ucf_disc_comp_srl_vch8)
                .ucfDiscrepancyComponentSrlVch9(ucf_disc_comp_srl_vch9)
                .ucfDiscrepancyComponentSrlVch10(ucf_disc_comp_srl_vch10)
                .ucfDiscrepancyComponentSrlVch11(ucf_disc_comp_srl_vch11)
                .ucfDiscrepancyComponentSrlVch12(ucf_disc_comp_srl_vch12)
                .ucfDiscrepancyComponentSrlVch13(ucf_disc_comp_srl_vch13)
                .ucfDiscrepancyComponentSrlVch14(ucf_disc_comp_srl_vch14)
                .ucfDiscrepancyComponentSrlVch15(ucf_disc_comp_srl_vch15)
                .ucfDiscrepancyComponentSrlNumber2(ucf_disc_comp_srl_num2)
                .ucfDiscrepancyComponentSrlNumber3(ucf_disc_comp_srl_num3)
                .ucfDiscrepancyComponentSrlNumber4(ucf_disc_comp_srl_num4)
                .ucfDiscrepancyComponentSrlNumber5(ucf_disc_comp_srl_num5)
                .ucfDiscrepancyComponentSrlDate2(ucf_disc_comp_srl_date2)
                .ucfDiscrepancyComponentSrlDate3(ucf_disc_comp_srl_date3)
                .ucfDiscrepancyComponentSrlDate4(ucf_disc_comp_srl_date4)
                .ucfDiscrepancyComponentSrlDate5(ucf_disc_comp_srl_date5)
                .ucfDiscrepancyComponentSrlFlag2(ucf_disc_comp_srl_flag2)
                .ucfDiscrepancyComponentSrlFlag3(ucf_disc_comp_srl_flag3)
                .ucfDiscrepancyComponentSrlFlag4(ucf_disc_comp_srl_flag4)
                .ucfDiscrepancyComponentSrlFlag5(ucf_disc_comp_srl_flag5)
                .ucfDiscrepancyComponentSrlVch2551(ucf_disc_comp_srl_vch2551)
                .ucfDiscrepancyComponentSrlVch2552(ucf_disc_comp_srl_vch2552)
                .ucfDiscrepancyComponentSrlVch2553(ucf_disc_comp_srl_vch2553)
                .ucfDiscrepancyComponentSrlVch40001(ucf_disc_comp_srl_vch40001)
                .ucfDiscrepancyComponentSrlVch40002(ucf_disc_comp_srl_vch40002)
                .build();
    }

    /**
     * Flattens the DTO, the UCF holder and the two maps into the positional call below.
     * discrepancyItemMap must hold String values under ITEM_ID and ORDER_ID, or the casts throw
     * ClassCastException. localVariablesMap supplies INSTALLED, COMPONENTSERIALFLAG and
     * COMPONENTLOTFLAG, and a missing key simply yields null. udvRelatedParametersDTO and the
     * DTO's sqlTransaction, tag and finalCompDispFlag are not read here.
     */
    protected String getParameters(DispositionImplDTO dtoObject, ShowUdvRelatedParametersDTO udvRelatedParametersDTO,
                                Map discrepancyItemMap, Map<String, String> localVariablesMap, DiscrepancyComponentUcfObjects ucfObjects) {

        // The map's ITEM_ID becomes PARENT_ITEM_ID in the output, while the DTO's own itemId is
        // emitted as ITEM_ID.
        String itemId = (String) discrepancyItemMap.get("ITEM_ID");
        String orderId = (String) discrepancyItemMap.get("ORDER_ID");

        return getParamsForDiscrepancyComponentUDVs(dtoObject.getDiscrepancyId(),
                dtoObject.getDiscrepancyLineNumber(),
                dtoObject.getPartNumber(),
                dtoObject.getPartChange(),
                dtoObject.getItemId(),
                dtoObject.getReferenceDesignator(),
                dtoObject.getParentLotNumber(),
                dtoObject.getParentSerialNumber(),
                dtoObject.getSerialNumber(),
                dtoObject.getLotNumber(),
                dtoObject.getAffectedQuantity(),
                ucfObjects.getUcfDiscrepancyComponentSerialVch1(),
                ucfObjects.getUcfDiscrepancyComponentSerialVch2(),
                ucfObjects.getUcfDiscrepancyComponentSerialVch3(),
                ucfObjects.getUcfDiscrepancyComponentSerialVch4(),
                ucfObjects.getUcfDiscrepancyComponentSerialVch5(),
                ucfObjects.getUcfDiscrepancyComponentSerialFlag1(),
                ucfObjects.getUcfDiscrepancyComponentSerialDate1(),
                ucfObjects.getUcfDiscrepancyComponentSerialNumber1(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch6(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch7(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch8(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch9(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch10(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch11(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch12(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch13(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch14(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch15(),
                ucfObjects.getUcfDiscrepancyComponentSrlNumber2(),
                ucfObjects.getUcfDiscrepancyComponentSrlNumber3(),
                ucfObjects.getUcfDiscrepancyComponentSrlNumber4(),
                ucfObjects.getUcfDiscrepancyComponentSrlNumber5(),
                ucfObjects.getUcfDiscrepancyComponentSrlDate2(),
                ucfObjects.getUcfDiscrepancyComponentSrlDate3(),
                ucfObjects.getUcfDiscrepancyComponentSrlDate4(),
                ucfObjects.getUcfDiscrepancyComponentSrlDate5(),
                ucfObjects.getUcfDiscrepancyComponentSrlFlag2(),
                ucfObjects.getUcfDiscrepancyComponentSrlFlag3(),
                ucfObjects.getUcfDiscrepancyComponentSrlFlag4(),
                ucfObjects.getUcfDiscrepancyComponentSrlFlag5(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch2551(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch2552(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch2553(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch40001(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch40002(),
                dtoObject.getPartDataCollectionId(),
                dtoObject.getBlockId(),
                localVariablesMap.get("INSTALLED"),
                localVariablesMap.get("COMPONENTSERIALFLAG"),
                localVariablesMap.get("COMPONENTLOTFLAG"),
                itemId,
                orderId);
    }

    /**
     * Builds the UDV parameter string for one discrepancy component from the discrepancy keys, the
     * item and order ids, the component flags and every UCF serial field, in one fixed key order.
     * Text values pass through wrapValue, and the positional argument order must match the order
     * the caller passes them in.
     */
    protected String getParamsForDiscrepancyComponentUDVs(String discrepancyId,
                                                          Number discrepancyLineNumber,
                                                          String partNumber,
                                                          String partChange,
                                                          String itemId,
                                                          String referenceDesignator,
                                                          String parentLotNumber,
                                                          String parentSerialNumber,
                                                          String serialNumber,
                                                          String lotNumber,
                                                          Number affectedQuantity,
                                                          String ucfDiscrepancyComponentSerialVch1,
                                                          String ucfDiscrepancyComponentSerialVch2,
                                                          String ucfDiscrepancyComponentSerialVch3,
                                                          String ucfDiscrepancyComponentSerialVch4,
                                                          String ucfDiscrepancyComponentSerialVch5,
                                                          String ucfDiscrepancyComponentSerialFlag1,
                                                          Date ucfDiscrepancyComponentSerialDate1,
                                                          Number ucfDiscrepancyComponentSerialNumber1,
                                                          String ucfDiscrepancyComponentSrlVch6,
                                                          String ucfDiscrepancyComponentSrlVch7,
                                                          String ucfDiscrepancyComponentSrlVch8,
                                                          String ucfDiscrepancyComponentSrlVch9,
                                                          String ucfDiscrepancyComponentSrlVch10,
                                                          String ucfDiscrepancyComponentSrlVch11,
                                                          String ucfDiscrepancyComponentSrlVch12,
                                                          String ucfDiscrepancyComponentSrlVch13,
                                                          String ucfDiscrepancyComponentSrlVch14,
                                                          String ucfDiscrepancyComponentSrlVch15,
                                                          Number ucfDiscrepancyComponentSrlNumber2,
                                                          Number ucfDiscrepancyComponentSrlNumber3,
                                                          Number ucfDiscrepancyComponentSrlNumber4,
                                                          Number ucfDiscrepancyComponentSrlNumber5,
                                                          Date ucfDiscrepancyComponentSrlDate2,
                                                          Date ucfDiscrepancyComponentSrlDate3,
                                                          Date ucfDiscrepancyComponentSrlDate4,
                                                          Date ucfDiscrepancyComponentSrlDate5,
                                                          String ucfDiscrepancyComponentSrlFlag2,
                                                          String ucfDiscrepancyComponentSrlFlag3,
                                                          String ucfDiscrepancyComponentSrlFlag4,
                                                          String ucfDiscrepancyComponentSrlFlag5,
                                                          String ucfDiscrepancyComponentSrlVch2551,
                                                          String ucfDiscrepancyComponentSrlVch2552,
                                                          String ucfDiscrepancyComponentSrlVch2553,
                                                          String ucfDiscrepancyComponentSrlVch40001,
                                                          String ucfDiscrepancyComponentSrlVch40002,
                                                          String partDataCollectionId,
                                                          String blockId,
                                                          String installed,
                                                          String componentSerialFlag,
                                                          String componentLotFlag,
                                                          String parentItemId, String orderId) {
        String parameters = null;

        //assigning affected qty to 1 if the component is serial level
        Number quantity = affectedQuantity;
        // A case-insensitive "Y" forces the quantity to 1 whatever affectedQuantity was passed, so
        // a serial-level component with affectedQuantity 5 still emits AFFECTED_QTY for 1. Any
        // other value, including null, keeps the caller's quantity unchanged.
        if (StringUtils.equalsIgnoreCase(componentSerialFlag, "Y")) {
            quantity = NumberUtils.INTEGER_ONE;
        }

        // The parameter string is a flat comma-separated list of KEY=value pairs, and the key
        // names are what the consumer looks up, so renaming or reordering a key changes what it
        // receives. DISC_LINE_NO is concatenated raw, without wrapValue, so a null line number
        // appears as the text "null".
        parameters = "DISC_ID=" + valueWrapper.wrapValue(discrepancyId) + ","
                + "DISC_LINE_NO=" + discrepancyLineNumber + ","
                + "ORDER_ID=" + valueWrapper.wrapValue(orderId) + ","
                + "PARENT_ITEM_ID=" + valueWrapper.wrapValue(parentItemId) + ","
                + "ITEM_ID=" + valueWrapper.wrapValue(itemId) + ","
                + "PART_NO=" + valueWrapper.wrapValue(partNumber) + ","
                + "PART_CHG=" + valueWrapper.wrapValue(partChange) + ","
                + "REF_DES=" + valueWrapper.wrapValue(referenceDesignator) + ","
                + "PART_DAT_COL_ID=" + valueWrapper.wrapValue(partDataCollectionId) + ","
                + "AFFECTED_QTY=" + valueWrapper.wrapValue(SoluminaUtils.getNumberValueToLocaleSpecific(quantity));

        // PARENT_LOT_NO is the only key that can be left out: a null or empty parent lot drops the
        // key entirely, so a consumer must not expect it in every string. The other keys are
        // always present, even when their values are null.
        if (StringUtils.isNotEmpty(parentLotNumber)) {
            parameters += (",PARENT_LOT_NO=" + valueWrapper.wrapValue(parentLotNumber));
        }
        // PARENT_SERIAL_NO is always appended, unlike the parent lot above, so an empty parent
        // serial still reaches the consumer through wrapValue.
        parameters += (",PARENT_SERIAL_NO=" + valueWrapper.wrapValue(parentSerialNumber));
        // The date fields (DATE1 to DATE5) are concatenated with Date.toString rather than
        // wrapValue, so they appear unquoted in the JVM default format, and a null date becomes
        // the text "null". The numeric fields go through wrapValue with "N", unlike the text
        // fields.
        parameters += (",SERIAL_NO=" + valueWrapper.wrapValue(serialNumber) + ","
                + "LOT_NO=" + valueWrapper.wrapValue(lotNumber) + ","
                + "SERIAL_FLAG=" + valueWrapper.wrapValue(componentSerialFlag) + ","
                + "LOT_FLAG=" + valueWrapper.wrapValue(componentLotFlag) + ","
                + "INSTALLED=" + valueWrapper.wrapValue(installed) + ","
                + "UCF_DISC_COMP_SRL_VCH1=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSerialVch1) + ","
                + "UCF_DISC_COMP_SRL_VCH2=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSerialVch2) + ","
                + "UCF_DISC_COMP_SRL_VCH3=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSerialVch3) + ","
                + "UCF_DISC_COMP_SRL_VCH4=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSerialVch4) + ","
                + "UCF_DISC_COMP_SRL_VCH5=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSerialVch5) + ","
                + "UCF_DISC_COMP_SRL_FLAG1=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSerialFlag1) + ","
                + "UCF_DISC_COMP_SRL_DATE1=" + ucfDiscrepancyComponentSerialDate1 + ","
                + "UCF_DISC_COMP_SRL_NUM1=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSerialNumber1, "N") + ","
                + "UCF_DISC_COMP_SRL_VCH6=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch6) + ","
                + "UCF_DISC_COMP_SRL_VCH7=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch7) + ","
                + "UCF_DISC_COMP_SRL_VCH8=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch8) + ","
                + "UCF_DISC_COMP_SRL_VCH9=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch9) + ","
                + "UCF_DISC_COMP_SRL_VCH10=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch10) + ","
                + "UCF_DISC_COMP_SRL_VCH11=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch11) + ","
                + "UCF_DISC_COMP_SRL_VCH12=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch12) + ","
                + "UCF_DISC_COMP_SRL_VCH13=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch13) + ","
                + "UCF_DISC_COMP_SRL_VCH14=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch14) + ","
                + "UCF_DISC_COMP_SRL_VCH15=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch15) + ","
                + "UCF_DISC_COMP_SRL_NUM2=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlNumber2, "N") + ","
                + "UCF_DISC_COMP_SRL_NUM3=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlNumber3, "N") + ","
                + "UCF_DISC_COMP_SRL_NUM4=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlNumber4, "N") + ","
                + "UCF_DISC_COMP_SRL_NUM5=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlNumber5, "N") + ","
                + "UCF_DISC_COMP_SRL_DATE2=" + ucfDiscrepancyComponentSrlDate2 + ","
                + "UCF_DISC_COMP_SRL_DATE3=" + ucfDiscrepancyComponentSrlDate3 + ","
                + "UCF_DISC_COMP_SRL_DATE4=" + ucfDiscrepancyComponentSrlDate4 + ","
                + "UCF_DISC_COMP_SRL_DATE5=" + ucfDiscrepancyComponentSrlDate5 + ","
                + "UCF_DISC_COMP_SRL_FLAG2=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlFlag2) + ","
                + "UCF_DISC_COMP_SRL_FLAG3=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlFlag3) + ","
                + "UCF_DISC_COMP_SRL_FLAG4=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlFlag4) + ","
                + "UCF_DISC_COMP_SRL_FLAG5=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlFlag5) + ","
                + "UCF_DISC_COMP_SRL_VCH255_1=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch2551) + ","
                + "UCF_DISC_COMP_SRL_VCH255_2=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch2552) + ","
                + "UCF_DISC_COMP_SRL_VCH255_3=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch2553) + ","
                + "UCF_DISC_COMP_SRL_VCH4000_1=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch40001) + ","
                + "UCF_DISC_COMP_SRL_VCH4000_2=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch40002) + ","
                + "CURRENT_BLOCK=" + StringUtils.defaultIfEmpty(blockId, "Affected Components"));
        return parameters;
    }
}
