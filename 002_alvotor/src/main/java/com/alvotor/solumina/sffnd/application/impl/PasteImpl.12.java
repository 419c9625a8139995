package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class PasteImpl implements IPaste
{
    private Log logger = LogFactory.getLog(PasteImpl.class);
    private IPasteDao pasteDao = null;
    private IMessage message = null;
    private IStepDao stepDao = null;
    private IHtReferenceText htReferenceText = null;

    private IOperationDao operationDao = null;

    private IOrderDetails orderDetails = null;


    // Copies the planned parts of a plan step into the destination work order step and then
    // refreshes the related serial, lot and orientation flags.
    protected void planPartToWid(String sourceReferenceId,
                                      String sourcePlanId,
                                      Number sourceOperationKey,
                                      Number sourceStepKey,
                                      Number sourceStepUpdateNumber,
                                      String destinationReferenceId,
                                      String destinationBlockId,
                                      String newOrderId,
                                      Number newOrderOperationKey,
                                      Number newOrderStepKey)
    {
        // get user name
        String userName = ContextUtil.getUsername();

        // destination order operation - begin
        Map operationDescriptionMap = pasteDao.selectOperationDescription(newOrderId, newOrderOperationKey, new Integer(-1));
        String destinationOperationNumber = (String) operationDescriptionMap.get("OPER_NO");
        String destinationOperationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
        String destinationAlterationId = htReferenceText.getAlteration(newOrderId, newOrderOperationKey);
        Number destinationAlterationCount = (Number) operationDescriptionMap.get("ALT_COUNT");
        String destinationStepNumber = operationDao.selectStepNumber(newOrderId, newOrderOperationKey,  newOrderStepKey);

        Map operationFlagMap = operationDao.selectOperationFlags(newOrderId, newOrderOperationKey, NumberUtils.INTEGER_MINUS_ONE);
        String orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
        String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");

        // destination order operation - end

        // source plan information - begin
        List planList = stepDao.selectPlanInfoFromPart(sourceReferenceId, sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
        Number sourcePlanVersion = null;
        Number sourcePlanRevision = null;
        Number sourcePlanAlterations = null;
        ListIterator sourcePlanListIterator = planList.listIterator();

        if (sourcePlanListIterator.hasNext())
        {
            Map partInformation = (Map) sourcePlanListIterator.next();
            sourcePlanVersion = (Number) partInformation.get("PLAN_VERSION");
            sourcePlanRevision = (Number) partInformation.get("PLAN_REVISION");
            sourcePlanAlterations = (Number) partInformation.get("PLAN_ALTERATIONS");
        }
        // whether the destination order's MBOM matches the change BOM of the source plan
        boolean sameMBomChgBomNoexists = stepDao.selectSameMBomChgBomNoExists(newOrderId,sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations);
        // source plan information - end

        // source parts information
        List sourceItemList = pasteDao.selectPartsInfo(sourceReferenceId, sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
        ListIterator sourceItemListIterator = sourceItemList.listIterator();

        // variable declaration for readability
        String partDatColId = "";
        String referenceDesignator = "";
        String sourceSerialFlag = "";
        String sourceLotFlag = "";
        String sourceSpoolFlag = "";
        String sourceExpirationFlag = "";
        String optionalDataCollectionFlag1 = "";
        String optionalDataCollectionFlag2 = "";
        String optionalDataCollectionFlag3 = "";
        String optionalDataCollectionFlag4 = "";
        String findNumber = "";
        String partNumber = "";
        String partChange = "";
        String itemId = "";
        String partAction = "";
        Number referenceDesignatorPreferenceRank = null;
        String itemNotes = "";
        String ucfPlanItemVch1 = "";
        String ucfPlanItemVch2 = "";
        String ucfPlanItemVch3 = "";
        String ucfPlanItemVch4 = "";
        String ucfPlanItemVch5 = "";
        String ucfPlanItemFlag1 = "";
        String ucfPlanItemFlag2 = "";
        Number ucfPlanItemNumber1 = null;
        Number ucfPlanItemNumber2 = null;
        String overConsumptionFlag = "";
        String optionalFlag = "";
        String itemCategory = "";
        String storeLocation = "";
        String unloadingPoint = "";
        String ucfPlanItemVch6 = "";
        String ucfPlanItemVch7 = "";
        String ucfPlanItemVch8 = "";
        String ucfPlanItemVch9 = "";
        String ucfPlanItemVch10 = "";
        String ucfPlanItemVch11 = "";
        String ucfPlanItemVch12 = "";
        String ucfPlanItemVch13 = "";
        String ucfPlanItemVch14 = "";
        String ucfPlanItemVch15 = "";
        Number ucfPlanItemNumber3 = null;
        Number ucfPlanItemNumber4 = null;
        Number ucfPlanItemNumber5 = null;
        Date ucfPlanItemDate1 = null;
        Date ucfPlanItemDate2 = null;
        Date ucfPlanItemDate3 = null;
        Date ucfPlanItemDate4 = null;
        Date ucfPlanItemDate5 = null;
        String ucfPlanItemFlag3 = "";
        String ucfPlanItemFlag4 = "";
        String ucfPlanItemFlag5 = "";
        String ucfPlanItemVch2551 = "";
        String ucfPlanItemVch2552 = "";
        String ucfPlanItemVch2553 = "";
        String ucfPlanItemVch40001 = "";
        String ucfPlanItemVch40002 = "";
        String uom = "";
        String removeAction = "";
        String utilizationRule = "";
        String isTrackable = "";
        String sourceUidEntryName = null;
        String sourceUidItemFlag = "N";
        String securityGroup = "";
        String bomLineNumber = null;
        String phantomKitPartNo = null;
        String unitType = "";
        String effectivityFrom = "";
        String effectivityThru = "";
        Date effectivityFromDate = null;
        Date effectivityThruDate = null;
        String externalPLMNo = "";
		String externalERPNo = "";
	    Number displayLineNumber = null;
	    Number itemQuantity = null;
	    String itemSubType = "";
	    String partTitle = "";
	    String standardPartFlag = "";
		String replacementPartNo = "";
        String replacementPartChg = "";
        String bomComponentId = "";
        
        while (sourceItemListIterator.hasNext())
        {
            Map partInformation = (Map) sourceItemListIterator.next();
            partDatColId = (String) partInformation.get("PART_DAT_COL_ID");
            unitType = (String) partInformation.get("UNIT_TYPE");
            effectivityFrom = (String) partInformation.get("EFF_FROM");
            effectivityThru = (String) partInformation.get("EFF_THRU");
            effectivityFromDate = (Date) partInformation.get("EFF_FROM_DATE");
            effectivityThruDate = (Date) partInformation.get("EFF_THRU_DATE");

            partNumber = (String) partInformation.get("PART_NO");
            partChange = (String) partInformation.get("PART_CHG");
            displayLineNumber =(Number)partInformation.get("DISPLAY_LINE_NO");
            itemId = (String) partInformation.get("ITEM_ID");
            referenceDesignator = (String) partInformation.get("REF_DES");
            itemQuantity = (Number) partInformation.get("ITEM_QTY");
            sourceSerialFlag = (String) partInformation.get("SERIAL_FLAG");
            sourceSpoolFlag = (String) partInformation.get("SPOOL_FLAG");
            sourceLotFlag = (String) partInformation.get("LOT_FLAG");
            sourceExpirationFlag = (String) partInformation.get("EXP_FLAG");
            referenceDesignatorPreferenceRank =(Number) partInformation.get("REF_DES_PREF_RANK");
            findNumber = (String) partInformation.get("FIND_NO");

            partAction = (String) partInformation.get("PART_ACTION");
            itemNotes = (String) partInformation.get("ITEM_NOTES");

            optionalDataCollectionFlag1 = (String) partInformation.get("OPT_DC1_FLAG");
            optionalDataCollectionFlag2 = (String) partInformation.get("OPT_DC2_FLAG");
            optionalDataCollectionFlag3 = (String) partInformation.get("OPT_DC3_FLAG");
            optionalDataCollectionFlag4 = (String) partInformation.get("OPT_DC4_FLAG");

            uom = (String) partInformation.get("UOM");
            ucfPlanItemVch1 = (String) partInformation.get("UCF_PLAN_ITEM_VCH1");
            ucfPlanItemVch2 = (String) partInformation.get("UCF_PLAN_ITEM_VCH2");
            ucfPlanItemVch3 = (String) partInformation.get("UCF_PLAN_ITEM_VCH3");
            ucfPlanItemVch4 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4");
            ucfPlanItemVch5 = (String) partInformation.get("UCF_PLAN_ITEM_VCH5");
            ucfPlanItemFlag1 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG1");
            ucfPlanItemFlag2 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG2");
            ucfPlanItemNumber1 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM1");
            ucfPlanItemNumber2 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM2");
            overConsumptionFlag = (String) partInformation.get("OVER_CONSUMPTION_FLAG");
            itemCategory = (String) partInformation.get("ITEM_CATEGORY");
            storeLocation = (String) partInformation.get("STORE_LOC");
            unloadingPoint = (String) partInformation.get("UNLOADING_POINT");
            optionalFlag = (String) partInformation.get("OPTIONAL_FLAG");

            sourceReferenceId = (String) partInformation.get("REF_ID");

            ucfPlanItemVch6 = (String) partInformation.get("UCF_PLAN_ITEM_VCH6");
            ucfPlanItemVch7 = (String) partInformation.get("UCF_PLAN_ITEM_VCH7");
            ucfPlanItemVch8 = (String) partInformation.get("UCF_PLAN_ITEM_VCH8");
            ucfPlanItemVch9 = (String) partInformation.get("UCF_PLAN_ITEM_VCH9");
            ucfPlanItemVch10 = (String) partInformation.get("UCF_PLAN_ITEM_VCH10");
            ucfPlanItemVch11 = (String) partInformation.get("UCF_PLAN_ITEM_VCH11");
            ucfPlanItemVch12 = (String) partInformation.get("UCF_PLAN_ITEM_VCH12");
            ucfPlanItemVch13 = (String) partInformation.get("UCF_PLAN_ITEM_VCH13");
            ucfPlanItemVch14 = (String) partInformation.get("UCF_PLAN_ITEM_VCH14");
            ucfPlanItemVch15 = (String) partInformation.get("UCF_PLAN_ITEM_VCH15");
            ucfPlanItemNumber3 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM3");
            ucfPlanItemNumber4 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM4");
            ucfPlanItemNumber5 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM5");
            ucfPlanItemDate1 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE1");
            ucfPlanItemDate2 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE2");
            ucfPlanItemDate3 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE3");
            ucfPlanItemDate4 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE4");
            ucfPlanItemDate5 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE5");

            ucfPlanItemFlag3 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG3");
            ucfPlanItemFlag4 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG4");
            ucfPlanItemFlag5 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG5");

            ucfPlanItemVch2551 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_1");
            ucfPlanItemVch2552 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_2");
            ucfPlanItemVch2553 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_3");

            ucfPlanItemVch40001 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4000_1");
            ucfPlanItemVch40002 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4000_2");
            externalPLMNo = (String) partInformation.get("EXTERNAL_PLM_NO");
			externalERPNo = (String) partInformation.get("EXTERNAL_ERP_NO");
            removeAction = (String) partInformation.get("REMOVE_ACTION");
            utilizationRule = (String) partInformation.get("UTILIZATION_RULE");
            isTrackable = (String) partInformation.get("TRACKABLE_FLAG");
            sourceUidEntryName = (String) partInformation.get("UID_ENTRY_NAME");
            sourceUidItemFlag = (String) partInformation.get("UID_ITEM_FLAG");
            unitType = (String) partInformation.get("UNIT_TYPE");
            securityGroup = (String) partInformation.get("SECURITY_GROUP");
            itemSubType = (String)partInformation.get("ITEM_SUBTYPE");
            partTitle = (String) partInformation.get("PART_TITLE");
            standardPartFlag = (String) partInformation.get("STANDARD_PART_FLAG");
            displayLineNumber = (Number) partInformation.get("DISPLAY_LINE_NO");
            bomLineNumber = (String) partInformation.get("BOM_LINE_NO");
            replacementPartNo =  (String) partInformation.get("REPLACEMENT_PART_NO");
            replacementPartChg = (String) partInformation.get("REPLACEMENT_PART_CHG");
            if(sameMBomChgBomNoexists){
                phantomKitPartNo = (String) partInformation.get("PHANTOM_KIT_PART_NO");
                bomComponentId =(String) partInformation.get("BOM_COMP_ID");
            }

            boolean isEffectivityValueValid = true;
            if (StringUtils.isNotEmpty(unitType))
            {
                isEffectivityValueValid = orderDetails.isEffectivityValueValidForComponent(null, null, newOrderId, unitType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);
            }

            if (!isEffectivityValueValid)
            {
                message.raiseError("MFI_0514F01E7ED7433DB53ADF95F6BD2D20", partNumber);
            }

            boolean isCopiedPartBuildItem = pasteDao.isCopiedPartIsBuildPartOfOrder(newOrderId, itemId);
            if (isCopiedPartBuildItem)
            {
                message.raiseError("MFI_9");
            }

            try
            {
                pasteDao.insertPartsToWid(newOrderId,
                                          destinationOperationNumber,
                                          newOrderOperationKey,
                                          destinationStepNumber,
                                          newOrderStepKey,
                                          partDatColId,
                                          referenceDesignator,
                                          itemId,
                                          userName,
                                          itemQuantity,
                                          partNumber,
                                          partChange,
                                          partAction,
                                          findNumber,
                                          referenceDesignatorPreferenceRank,
                                          itemNotes,
                                          sourceSerialFlag,
                                          sourceLotFlag,
                                          sourceExpirationFlag,
                                          sourceSpoolFlag,
                                          optionalDataCollectionFlag1,
                                          optionalDataCollectionFlag2,
                                          optionalDataCollectionFlag3,
                                          optionalDataCollectionFlag4,
                                          ucfPlanItemVch1,
                                          ucfPlanItemVch2,
                                          ucfPlanItemVch3,
                                          ucfPlanItemVch4,
                                          ucfPlanItemVch5,
                                          ucfPlanItemFlag1,
                                          ucfPlanItemFlag2,
                                          ucfPlanItemNumber1,
                                          ucfPlanItemNumber2,
                                          overConsumptionFlag,
                                          orientationFlag,
                                          crossOrderFlag,
                                          optionalFlag,
                                          itemCategory,
                                          storeLocation,
                                          unloadingPoint,
                                          ucfPlanItemVch6,
                                          ucfPlanItemVch7,
                                          ucfPlanItemVch8,
                                          ucfPlanItemVch9,
                                          ucfPlanItemVch10,
                                          ucfPlanItemVch11,
                                          ucfPlanItemVch12,
                                          ucfPlanItemVch13,
                                          ucfPlanItemVch14,
                                          ucfPlanItemVch15,
                                          ucfPlanItemNumber3,
                                          ucfPlanItemNumber4,
                                          ucfPlanItemNumber5,
                                          ucfPlanItemDate1,
                                          ucfPlanItemDate2,
                                          ucfPlanItemDate3,
                                          ucfPlanItemDate4,
                                          ucfPlanItemDate5,
                                          ucfPlanItemFlag3,
                                          ucfPlanItemFlag4,
                                          ucfPlanItemFlag5,
                                          ucfPlanItemVch2551,
                                          ucfPlanItemVch2552,
                                          ucfPlanItemVch2553,
                                          ucfPlanItemVch40001,
                                          ucfPlanItemVch40002,
                                          destinationBlockId,
                                          "Y",
                                          destinationAlterationId,
                                          uom,
                                          removeAction,
                                          utilizationRule,
                                          isTrackable,
                                          sourceUidEntryName,
                                          sourceUidItemFlag,
                                          unitType,
                                          effectivityFrom,
                                          effectivityThru,
                                          effectivityFromDate,
                                          effectivityThruDate,
                                          displayLineNumber,
                                          securityGroup,
                                          bomLineNumber,
                                          replacementPartNo,
                                          replacementPartChg,
                                          NumberUtils.INTEGER_ZERO,
                                          destinationReferenceId,
                                          externalPLMNo,
                                          externalERPNo,
                                          phantomKitPartNo,
                                          bomComponentId);

            }
            catch (DataIntegrityViolationException e)
            {
                logger.debug(e.getMessage(), e);
                message.raiseError("MFI_79189A16DB3E4281BEF039D7A8797486");
            }
        }

        if (SoluminaUtils.stringEquals(destinationOperationStatus, "PENDING") ||
                SoluminaUtils.stringEquals(destinationOperationStatus, "ACTIVE") ||
                SoluminaUtils.stringEquals(destinationOperationStatus, "IN QUEUE"))
        {
            List serialOperationDescription = pasteDao.selectSerialOperationDescription(newOrderId, newOrderOperationKey, new Integer(-1));
            ListIterator serialOperationDescriptionIterator = serialOperationDescription.listIterator();

            List PartsList = pasteDao.selectPartsInfo(destinationReferenceId, newOrderId, newOrderOperationKey, newOrderStepKey);

            while (serialOperationDescriptionIterator.hasNext())
            {
                Map serialOperationDescriptionMap = (Map) serialOperationDescriptionIterator.next();
                Iterator parts = PartsList.iterator();
                String lotId = (String) serialOperationDescriptionMap.get("LOT_ID");
                String serialId = (String) serialOperationDescriptionMap.get("SERIAL_ID");
                while (parts.hasNext())
                {
                    Map part = (Map) parts.next();
                    pasteDao.insertSerialOperationPart(newOrderId, newOrderOperationKey, newOrderStepKey, lotId, serialId, (String) part.get("PART_DAT_COL_ID"),
                        (String) part.get("PLND_ITEM_ID"), (String) part.get("REF_DES"),
                        (String) part.get("PART_NO"), (String) part.get("PART_CHG"), userName, "PENDING", NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ONE);
                }
            }
        }

        // update order grid parts information - begin
        boolean updatedFlags = false;
        boolean updatedOrientationFlags = false;
        boolean orientationToUnit = false;

        List copiedPartsList = pasteDao.selectOrderCopiedItems(newOrderId, newOrderOperationKey, newOrderStepKey, destinationBlockId, destinationReferenceId);
        ListIterator copiedPartsIt = copiedPartsList.listIterator();
        String oldReferenceDesignation = null;
        while (copiedPartsIt.hasNext())
        {
            Map row = (Map) copiedPartsIt.next();

            // new order item information
            String referenceDesignation = (String) row.get("REF_DES");
            String serialFlag = (String) row.get("SERIAL_FLAG");
            String lotFlag = (String) row.get("LOT_FLAG");
            String expirationFlag = (String) row.get("EXP_FLAG");
            String spoolFlag = (String) row.get("SPOOL_FLAG");
            String optionalDc1Flag = (String) row.get("OPT_DC1_FLAG");
            String optionalDc2Flag = (String) row.get("OPT_DC2_FLAG");
            String optionalDc3Flag = (String) row.get("OPT_DC3_FLAG");
            String optionalDc4Flag = (String) row.get("OPT_DC4_FLAG");
            String uidEntryName = (String) row.get("UID_ENTRY_NAME");
            String uidItemFlag = (String) row.get("UID_ITEM_FLAG");
            displayLineNumber = (Number)row.get("DISPLAY_LINE_NO");
            if (StringUtils.isNotEmpty(referenceDesignation) && !SoluminaUtils.stringEquals(referenceDesignation, "N/A"))
            {
                if (!SoluminaUtils.stringEquals(oldReferenceDesignation, referenceDesignation))
                {
                    try
                    {
                        Map otherOrderPartsFlagMap = pasteDao.selectOtherOrderItemsInformation(newOrderId, destinationBlockId, destinationReferenceId, referenceDesignation, serialFlag, lotFlag, spoolFlag, expirationFlag,
                            optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag);
                        serialFlag = (String) otherOrderPartsFlagMap.get("SERIAL_FLAG");
                        lotFlag = (String) otherOrderPartsFlagMap.get("LOT_FLAG");
                        expirationFlag = (String) otherOrderPartsFlagMap.get("EXP_FLAG");
                        spoolFlag = (String) otherOrderPartsFlagMap.get("SPOOL_FLAG");
                        optionalDc1Flag = (String) otherOrderPartsFlagMap.get("OPT_DC1_FLAG");
                        optionalDc2Flag = (String) otherOrderPartsFlagMap.get("OPT_DC2_FLAG");
                        optionalDc3Flag = (String) otherOrderPartsFlagMap.get("OPT_DC3_FLAG");
                        optionalDc4Flag = (String) otherOrderPartsFlagMap.get("OPT_DC4_FLAG");
                        if (SoluminaUtils.stringEquals(serialFlag, "N"))
                        {
                            uidEntryName = null;
                            uidItemFlag = "N";
                        }
                        pasteDao.updateOrderItemsFlags(referenceDesignation, serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, newOrderId,
                            newOrderOperationKey, newOrderStepKey, destinationBlockId, destinationReferenceId, uidItemFlag, uidEntryName);
                        updatedFlags = true;
                    }
                    catch (EmptyResultDataAccessException e)
                    {
                        logger.debug(e.getMessage(), e);
                    }
                }
                if (SoluminaUtils.stringEquals(serialFlag, "Y") &&
                    SoluminaUtils.stringEquals(orientationFlag, "D"))
                {
                    updatedOrientationFlags = true;
                }
                oldReferenceDesignation = referenceDesignation;
            }
            else
            {
                if (SoluminaUtils.stringEquals(serialFlag, "Y") &&
                    SoluminaUtils.stringEquals(orientationFlag, "D"))
                {
                    orientationToUnit = true;
                }
            }
        }

        if (updatedFlags)
        {
            if (updatedOrientationFlags)
            {
                stepDao.updateOrderGridOrientationFlag(newOrderId, newOrderOperationKey, newOrderStepKey, destinationReferenceId,
                    "U",
                    "D");
                message.showMessage("MFI_3E22A157AC6343168CD3EE5EE84CADE8");
            }
            else
            {
                message.showMessage("MFI_08516A55D2E45B89E0440003BA560E35");
            }
        }
        if (orientationToUnit)
        {
            stepDao.updateOrderGridOrientationFlag(newOrderId, newOrderOperationKey, newOrderStepKey, destinationReferenceId,
                "U",
                "D");
        }
        // update order grid parts information - end
    }


}
