package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IComponentDispositionTypeDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyWorkflow;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class CircularDependencyLeafImpl6 implements ICircularDependencyLeaf6 {

    // ---------- Instance Variables --------------------------

    /** Logging instance */
    private Log logger = LogFactory.getLog(getClass());
    private IDiscrepancyDao discrepancyDao = null;
    private IMessage message = null;
    private IValidator validator = null;
    private IInspectionOrderHold inspectionOrderHold = null;
    private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
    private ICaDao caDao = null;
    private IComponentDispositionTypeDao componentDispositionTypeDao = null;
    private IOrderDao orderDao = null;

    @Reference
    private IWrapUtils wrapUtils = null;

    @Reference
    private IEvent event = null;

    @Reference
    private IOperationDao operationDao = null;

    @Reference
    private IWorkOrderDiscrepancy workOrderDiscrepancy = null;

    @Reference
    private IDiscrepancyWorkflow diWorkflow = null;
    
    @Reference
    private IHoldDao holdDao= null;

    @Override
    public void insertDiscrepancyComponent(String discrepancyId, Number discrepancyLineNumber, String partNumber,
            String partChange, String referenceDesignator, String findNumber, String referenceSubDesignator,
            Number affectedQuantity, Number defectCount, String componentDispositionType, String notes,
            String componentSerialFlag, String componentLotFlag, String installed, String ucfDiscrepancyComponentVch1,
            String ucfDiscrepancyComponentVch2, String ucfDiscrepancyComponentVch3, String ucfDiscrepancyComponentVch4,
            Number ucfDiscrepancyComponentNumber1, Date ucfDiscrepancyComponentDate1,
            String ucfDiscrepancyComponentFlag1, String plannedPartNumber, String plannedPartChange,
            String ucfDiscrepancyComponentVch5, String ucfDiscrepancyComponentVch6, String ucfDiscrepancyComponentVch7,
            String ucfDiscrepancyComponentVch8, String ucfDiscrepancyComponentVch9, String ucfDiscrepancyComponentVch10,
            String ucfDiscrepancyComponentVch11, String ucfDiscrepancyComponentVch12,
            String ucfDiscrepancyComponentVch13, String ucfDiscrepancyComponentVch14,
            String ucfDiscrepancyComponentVch15, Number ucfDiscrepancyComponentNumber2,
            Number ucfDiscrepancyComponentNumber3, Number ucfDiscrepancyComponentNumber4,
            Number ucfDiscrepancyComponentNumber5, Date ucfDiscrepancyComponentDate2,
            Date ucfDiscrepancyComponentDate3, Date ucfDiscrepancyComponentDate4, Date ucfDiscrepancyComponentDate5,
            String ucfDiscrepancyComponentFlag2, String ucfDiscrepancyComponentFlag3,
            String ucfDiscrepancyComponentFlag4, String ucfDiscrepancyComponentFlag5,
            String ucfDiscrepancyComponentVch2551, String ucfDiscrepancyComponentVch2552,
            String ucfDiscrepancyComponentVch2553, String ucfDiscrepancyComponentVch40001,
            String ucfDiscrepancyComponentVch40002, String partDataCollectionId,
            String componentSpoolFlag, String componentExpFlag, String optionalDataCollectionFlag1,
            String optionalDataCollectionFlag2, String optionalDataCollectionFlag3, String optionalDataCollectionFlag4,
            String supplierCode, String poNumber, String poRelease, String poLineItem, String replacementPartNo,
            String replacementPartChg, String uom, String blockId) {
        // The status returned here feeds the lot/serial validation below, so this check runs
        // before any other validation and before anything is written.
        String discrepancyLineStatus = raiseErrorIfComponentPartAndDiscrepancyPartAreSame(discrepancyId,
                discrepancyLineNumber, partNumber);

        // A blank data collection id is replaced with a fresh sequence value, so every component
        // row gets an id that the duplicate check and the UDV parameters can use.
        partDataCollectionId = StringUtils.defaultIfEmpty(partDataCollectionId,
                operationDao.selectNextSoluminaSequence());

        // A blank part revision is stored as "N/A"; the item lookup and the duplicate check both
        // see this defaulted value, not the caller's blank.
        partChange = StringUtils.defaultIfEmpty(partChange, "N/A");

        validationsForDiscItemComponentInsert(discrepancyId, discrepancyLineNumber, partNumber, referenceDesignator,
                affectedQuantity, componentSerialFlag, installed, uom, discrepancyLineStatus);

        // This lookup raises an error when the part and revision have no item, so nothing after it
        // runs for an unknown part.
        String installItemId = getInstalledItemIdOrRaiseErrorIfItemNotExist(partNumber, partChange);
        String supplierId = orderDao.selectLocationId(supplierCode);

        // With no disposition type, every flag in this map is "N", so no vendor fields are
        // required, no scrap privilege is checked and no stop orders are set.
        Map<String, String> flagInfoMap = getFlagsInfoAssociatedWithComponentDispositionType(componentDispositionType);

        String returnToVendorFlag = flagInfoMap.get("returnToVendorFlag");
        String replaceWithDiffPartFlag = flagInfoMap.get("replaceWithDiffPartFlag");
        String removeFlag = flagInfoMap.get("removeFlag");
        
        // These checks run before the discrepancy item is marked disposed, so a failure here
        // leaves that item unchanged.
        validateMandatoryFieldsIfReturnToVendorFlagIsY(supplierCode, poNumber, poRelease, returnToVendorFlag);
        validateRequiredPrivilege(flagInfoMap);

        // Replacement part values are kept only when the disposition type allows a different part;
        // in every other case they are stored as null whatever the caller sent.
        if (!SoluminaUtils.stringEquals(replaceWithDiffPartFlag, "Y")) {
            replacementPartNo = null;
            replacementPartChg = null;
        }

        // Set disc item lines as Item's Disposed
        discrepancyDao.updateDiscrepancyItem("Y", discrepancyId, discrepancyLineNumber);

        // These hold the flags actually stored: taken from the installed item when installed is
        // "Y", otherwise from the caller's arguments.
        String tempComponentSerialFlag = null;
        String tempComponentLotFlag = null;
        String tempComponentSpoolFlag = null;
        String tempComponentExpFlag = null;
        String tempOptionalDataCollectionFlag1 = null;
        String tempOptionalDataCollectionFlag2 = null;
        String tempOptionalDataCollectionFlag3 = null;
        String tempOptionalDataCollectionFlag4 = null;

        // Only the stored and UDV reference designator is defaulted to "N/A"; the item flag lookup
        // below still gets the raw value.
        String tempReferenceDesignator = StringUtils.defaultIfEmpty(referenceDesignator, "N/A");
        if (SoluminaUtils.stringEquals(installed, "Y")) {
            Map<String, String> itemFlagsMap = getItemFlagsMap(partNumber, partChange, plannedPartNumber,
                    plannedPartChange, referenceDesignator, discrepancyId, discrepancyLineNumber, installItemId,
                    partDataCollectionId);

            tempComponentSerialFlag = itemFlagsMap.get("SERIAL_FLAG");
            tempComponentLotFlag = itemFlagsMap.get("LOT_FLAG");
            tempComponentSpoolFlag = itemFlagsMap.get("SPOOL_FLAG");
            tempComponentExpFlag = itemFlagsMap.get("EXP_FLAG");
            tempOptionalDataCollectionFlag1 = itemFlagsMap.get("OPT_DC1_FLAG");
            tempOptionalDataCollectionFlag2 = itemFlagsMap.get("OPT_DC2_FLAG");
            tempOptionalDataCollectionFlag3 = itemFlagsMap.get("OPT_DC3_FLAG");
            tempOptionalDataCollectionFlag4 = itemFlagsMap.get("OPT_DC4_FLAG");
        } else {
            tempComponentSerialFlag = componentSerialFlag;
            tempComponentLotFlag = componentLotFlag;
            tempComponentSpoolFlag = componentSpoolFlag;
            tempComponentExpFlag = componentExpFlag;
            tempOptionalDataCollectionFlag1 = optionalDataCollectionFlag1;
            tempOptionalDataCollectionFlag2 = optionalDataCollectionFlag2;
            tempOptionalDataCollectionFlag3 = optionalDataCollectionFlag3;
            tempOptionalDataCollectionFlag4 = optionalDataCollectionFlag4;
        }

        // Computed before the duplicate check because that check depends on it; the same "Y"/"N"
        // value is also stored on the new row.
        String isFinalComponentDisposition = isReworkHoldExistWithRedispositionUnits(discrepancyId,
                discrepancyLineNumber);
        
        
        raiseErrorIfDiscrepancyComponentAlreadyExists(discrepancyId, discrepancyLineNumber, partNumber, partChange,
                partDataCollectionId, installItemId, isFinalComponentDisposition);

        // Must be read before the insert, since it depends on the installed flag and the current
        // state of the discrepancy line.
        Number cFlags = getCflagsValue(installed, discrepancyId, discrepancyLineNumber);
        // The main component flag is "Y" only when the line has no component yet, so this must run
        // before the insert below; after it, the line always has one.
        Map<String, String> mainCompAndSpoolFlagMap = getSpoolFlagAndMainCompFlagWithCompExpFlag(discrepancyId,
                discrepancyLineNumber, componentSpoolFlag, tempComponentSpoolFlag, componentExpFlag,
                tempComponentExpFlag);

        // Main component flag
        String mainComponentFlag = mainCompAndSpoolFlagMap.get("mainComponentFlag");
        // Spool and expiration flags fall back to the caller's values, and then to "N", when the
        // item lookup gave none.
        tempComponentSpoolFlag = mainCompAndSpoolFlagMap.get("componentSpoolFlag");
        tempComponentExpFlag = mainCompAndSpoolFlagMap.get("componentExpFlag");

        // Set stop orders when removeFlag is Y
        String lienDiscStopOrders = "";
        // Stop order values stay empty strings unless the disposition type has its remove flag set
        // to "Y".
        String lienDiscInheritedStopOrders = "";
        if (StringUtils.equals(removeFlag, "Y")) {
            Map<String, String> lienDiscStopAndLienInhDiscStopValuesMap = workOrderDiscrepancy
                    .getLienDiscStopAndLienInhDiscStopValues();
            lienDiscStopOrders = lienDiscStopAndLienInhDiscStopValuesMap
                    .get("LIEN_DISC_STOP_ORDERS");
            lienDiscInheritedStopOrders = lienDiscStopAndLienInhDiscStopValuesMap
                    .get("LIEN_DISC_INHERITED_STOP_ORDERS");
        }

        // Insert the component
        discrepancyDao.insertDiscrepancyComponent(discrepancyId, discrepancyLineNumber, installItemId,
                tempReferenceDesignator, ContextUtil.getUsername(), partNumber, partChange, findNumber, uom,
                referenceSubDesignator, affectedQuantity, defectCount, componentDispositionType, notes,
                tempComponentSerialFlag, tempComponentLotFlag, cFlags, ucfDiscrepancyComponentVch1,
                ucfDiscrepancyComponentVch2, ucfDiscrepancyComponentVch3, ucfDiscrepancyComponentVch4,
                ucfDiscrepancyComponentNumber1, ucfDiscrepancyComponentDate1, ucfDiscrepancyComponentFlag1,
                ucfDiscrepancyComponentVch5, ucfDiscrepancyComponentVch6, ucfDiscrepancyComponentVch7,
                ucfDiscrepancyComponentVch8, ucfDiscrepancyComponentVch9, ucfDiscrepancyComponentVch10,
                ucfDiscrepancyComponentVch11, ucfDiscrepancyComponentVch12, ucfDiscrepancyComponentVch13,
                ucfDiscrepancyComponentVch14, ucfDiscrepancyComponentVch15, ucfDiscrepancyComponentNumber2,
                ucfDiscrepancyComponentNumber3, ucfDiscrepancyComponentNumber4, ucfDiscrepancyComponentNumber5,
                ucfDiscrepancyComponentDate2, ucfDiscrepancyComponentDate3, ucfDiscrepancyComponentDate4,
                ucfDiscrepancyComponentDate5, ucfDiscrepancyComponentFlag2, ucfDiscrepancyComponentFlag3,
                ucfDiscrepancyComponentFlag4, ucfDiscrepancyComponentFlag5, ucfDiscrepancyComponentVch2551,
                ucfDiscrepancyComponentVch2552, ucfDiscrepancyComponentVch2553, ucfDiscrepancyComponentVch40001,
                ucfDiscrepancyComponentVch40002, partDataCollectionId,
                tempComponentSpoolFlag, tempComponentExpFlag, tempOptionalDataCollectionFlag1,
                tempOptionalDataCollectionFlag2, tempOptionalDataCollectionFlag3, tempOptionalDataCollectionFlag4,
                supplierId, poNumber, poRelease, poLineItem, replacementPartNo, replacementPartChg, mainComponentFlag,
                lienDiscStopOrders, lienDiscInheritedStopOrders, isFinalComponentDisposition);

        // Create defect containment hold if disc item is live
        boolean isDiscItemLiveForDefectContainment = inspectionOrderHoldDao
                .selectIsDiscItemLiveForDefectContainment(discrepancyId, discrepancyLineNumber);
        // Holds are created only when the item is live and a responsible supplier code exists; a
        // missing supplier row only produces a debug log.
        createDefectContainmentHoldIfDiscItemIsLive(discrepancyId, discrepancyLineNumber, partNumber, partChange,
                installItemId, isDiscItemLiveForDefectContainment);

        // If Main component, update responsibleResourceType
        // mfi_discrepancy_component
        updateRespResourceTypeAndInsertOrUpdateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, partNumber,
                partChange, componentSerialFlag, componentLotFlag, partDataCollectionId, blockId, installItemId,
                tempReferenceDesignator, mainComponentFlag);
    }

    

    /**
     * Maps the hold lookup to the "Y"/"N" form used by the duplicate check and the stored
     * component.
     */
    protected String isReworkHoldExistWithRedispositionUnits(String discrepancyId, Number discrepancyLineNumber) {
        return holdDao.isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber) ? "Y" : "N";
    }

    /**
     * Only a scrap disposition type needs the QA_SCRAP privilege; other types pass without a
     * check.
     */
    protected void validateRequiredPrivilege(Map<String, String> flagInfoMap) {
        String scrapFlag = flagInfoMap.get("scrapFlag");
        if ("Y".equals(scrapFlag)) {
            validator.checkUserPrivilege("QA_SCRAP");
        }
    }

    /**
     * The part number check comes first, so a missing part number is reported before any other
     * validation.
     */
    protected void validationsForDiscItemComponentInsert(String discrepancyId, Number discrepancyLineNumber,
            String partNumber, String referenceDesignator, Number affectedQuantity,
            String componentSerialFlag, String installed, String uom, String discrepancyLineStatus) {
        validator.checkMandatoryField("Part No", partNumber, "MFI_54835");
        validationsBeforeDiscrepancyComponentInsert(referenceDesignator, affectedQuantity, componentSerialFlag,
                installed, uom);
        checkChangeOk(discrepancyId, discrepancyLineNumber);
        validateComponentLotSerial(discrepancyId, discrepancyLineNumber, discrepancyLineStatus);
        checkComponentIsUninstalled(discrepancyId, discrepancyLineNumber, installed);
    }

    /**
     * Returns all four keys in every case; when a disposition type is given, values come straight
     * from its table row and may be null if the row has no value.
     */
    protected Map<String, String> getFlagsInfoAssociatedWithComponentDispositionType(String componentDispositionType) {
        Map<String, String> flagInfoMap = new HashMap<String, String>();
        String returnToVendorFlag = "N";
        String replaceWithDiffPartFlag = "N";
        String scrapFlag = "N";
        String removeFlag = "N";

        // The null test is redundant with isNotEmpty but harmless; an empty string is handled the
        // same as null.
        if (componentDispositionType != null && StringUtils.isNotEmpty(componentDispositionType)) {
            // getting values returned to vendor flag and replace with diff part
            // from component Disp Type table
            Map componentDispositionFlagsMap = componentDispositionTypeDao
                    .selectComonentDispositionFlags(componentDispositionType);

            returnToVendorFlag = (String) componentDispositionFlagsMap.get("RETURN_TO_VENDOR");
            replaceWithDiffPartFlag = (String) componentDispositionFlagsMap.get("REPLACE_WITH_DIFF_PART_FLAG");
            scrapFlag = (String) componentDispositionFlagsMap.get("SCRAP_FLAG");
            removeFlag = (String) componentDispositionFlagsMap.get("REMOVE_FLAG");
        }
        flagInfoMap.put("returnToVendorFlag", returnToVendorFlag);
        flagInfoMap.put("replaceWithDiffPartFlag", replaceWithDiffPartFlag);
        flagInfoMap.put("scrapFlag", scrapFlag);
        flagInfoMap.put("removeFlag", removeFlag);

        return flagInfoMap;
    }

    /**
     * Duplicate scope includes the final disposition flag, so whether a row counts as a duplicate
     * depends on the rework hold state.
     */
    protected void raiseErrorIfDiscrepancyComponentAlreadyExists(String discrepancyId, Number discrepancyLineNumber,
            String partNumber, String partChange, String partDataCollectionId, String installItemId, String isFinalComponentDisposition) {
        boolean discrepancyComponentExists = discrepancyDao.selectDiscrepancyComponentExists(discrepancyId,
                discrepancyLineNumber, partDataCollectionId, installItemId, isFinalComponentDisposition);
        if (discrepancyComponentExists) {
            message.raiseError("MFI_A2867529738C4A3791D5B37DEC6C42C8", partNumber, partChange);
        }
    }

    /**
     * Example: a spool flag of "" from the item and null from the caller gives "N"; an item value
     * of "Y" always wins over the caller's value.
     */
    protected Map<String, String> getSpoolFlagAndMainCompFlagWithCompExpFlag(String discrepancyId,
            Number discrepancyLineNumber, String componentSpoolFlag, String tempComponentSpoolFlag,
            String componentExpFlag, String tempComponentExpFlag) {
        Map<String, String> mainAndSpoolFlagMap = new HashMap<String, String>();
        boolean isDiscComponentExists = discrepancyDao.selectDiscrepancyComponentExists(discrepancyId,
                discrepancyLineNumber);
        String mainComponentFlag = "N";
        if (!isDiscComponentExists) {
            mainComponentFlag = "Y";
        }
        if (StringUtils.isEmpty(componentSpoolFlag)) {
            componentSpoolFlag = "N";
        }
        if (StringUtils.isEmpty(componentExpFlag)) {
            componentExpFlag = "N";
        }
        tempComponentSpoolFlag = StringUtils.defaultIfEmpty(tempComponentSpoolFlag, componentSpoolFlag);
        tempComponentExpFlag = StringUtils.defaultIfEmpty(tempComponentExpFlag, componentExpFlag);
        mainAndSpoolFlagMap.put("mainComponentFlag", mainComponentFlag);
        mainAndSpoolFlagMap.put("componentSpoolFlag", tempComponentSpoolFlag);
        mainAndSpoolFlagMap.put("componentExpFlag", tempComponentExpFlag);
        return mainAndSpoolFlagMap;
    }

    /**
     * Does nothing unless the item is live; a missing supplier row ends the method quietly.
     */
    protected void createDefectContainmentHoldIfDiscItemIsLive(String discrepancyId, Number discrepancyLineNumber,
            String partNumber, String partChange, String installItemId, boolean isDiscItemLiveForDefectContainment) {
        if (isDiscItemLiveForDefectContainment) {
            try {
                Map supplierMap = caDao.selectAffectedSupplierMap(discrepancyId, discrepancyLineNumber);

                String responsibleSupplierCode = (String) supplierMap.get("RESP_SUPPLIER_CODE");
                String responsibleSupplierId = (String) supplierMap.get("RESP_SUPPLIER_ID");

                // Without a responsible supplier code no inspection orders are looked up and no
                // hold is made.
                if (StringUtils.isNotEmpty(responsibleSupplierCode)) {
                    List affectedInspectionOrdersList = inspectionOrderHoldDao
                            .selectAffectedInspectionOrders(installItemId, responsibleSupplierId, discrepancyId,
                                    discrepancyLineNumber);

                    // Create defect containment hold
                    if (affectedInspectionOrdersList.size() > 0) {
                        // The supplier code returned by the hold creation, not the responsible
                        // code, is shown to the user.
                        String supplierCode = inspectionOrderHold.createDefectContainmentHolds(discrepancyId,
                                discrepancyLineNumber, installItemId, responsibleSupplierCode);

                        // The leading newline and tab set the supplier line apart inside the outer
                        // message.
                        String affectedItemSuppliers = "\n\t" + message
                                .buildUnformattedMessage("", "MFI_6E272CE19C9D4F348FDA7E42D9A9EF32", partNumber,
                                        partChange, supplierCode, false);

                        message.showMessage("MFI_239489C613034BC9BDB43DBEF2A47166", affectedItemSuppliers);
                    }
                }

            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }
        }
    }

    protected void updateRespResourceTypeAndInsertOrUpdateDiscItemBlockStatus(String discrepancyId,
            Number discrepancyLineNumber, String partNumber, String partChange, String componentSerialFlag,
            String componentLotFlag, String partDataCollectionId,
            String blockId, String installItemId, String tempReferenceDesignator, String mainComponentFlag) {
        // If Main component, update responsibleResourceType
        // mfi_discrepancy_component
        updateResponsibleResourceTypeIfMainComponentFlagIsY(discrepancyId, discrepancyLineNumber, mainComponentFlag);

        // The serial/lot UDV opens only when a block id is given; the block status below is
        // written either way.
        if (StringUtils.isNotEmpty(blockId)) {
            showUdvForInsertingDiscItemComponentSerialLot(discrepancyId, discrepancyLineNumber, partNumber, partChange,
                    componentSerialFlag, componentLotFlag, partDataCollectionId, blockId, installItemId,
                    tempReferenceDesignator);
        }

        // Runs last, after the component row and the responsible resource type are written.
        insertOrUpdateComponentBlockStatus(discrepancyId, discrepancyLineNumber);
    }

    protected void showUdvForInsertingDiscItemComponentSerialLot(String discrepancyId, Number discrepancyLineNumber,
            String partNumber, String partChange, String componentSerialFlag, String componentLotFlag,
            String partDataCollectionId, String blockId,
            String installItemId, String tempReferenceDesignator) {
        // Show the insert UDV for the component serial/lot
        StringBuffer params = new StringBuffer().append("DISC_ID=").append(wrapUtils.wrapValue(discrepancyId))
                .append(",DISC_LINE_NO=").append(wrapUtils.wrapValue(discrepancyLineNumber)).append(",REF_DES=")
                .append(wrapUtils.wrapValue(tempReferenceDesignator)).append(",LOT_FLAG=")
                .append(wrapUtils.wrapValue(componentLotFlag)).append(",SERIAL_FLAG=")
                .append(wrapUtils.wrapValue(componentSerialFlag)).append(",PART_DAT_COL_ID=")
                .append(wrapUtils.wrapValue(partDataCollectionId)).append(",INSTALL_PART_NO=")
                .append(wrapUtils.wrapValue(partNumber)).append(",INSTALL_PART_REV=")
                .append(wrapUtils.wrapValue(partChange)).append(",ITEM_ID=").append(wrapUtils.wrapValue(installItemId))
                .append(",CURRENT_BLOCK=").append(blockId);

        // The block id is appended without wrapping, unlike every other parameter.
        event.showUdv("MFI_1010928", StringUtils.upperCase("Insert"), null, null, params.toString());
    }

    protected void insertOrUpdateComponentBlockStatus(String discrepancyId, Number discrepancyLineNumber) {
        // Insert the component block status; mark it pending if the insert failed
        boolean exceptionThrownWhileInsertingBlock = diWorkflow.insertDiscItemCompBlockStatus(discrepancyId,
                discrepancyLineNumber);

        // The workflow call reports failure with a return value instead of throwing, so a failed
        // insert leaves the block status as PENDING and the component insert stays in place.
        if (exceptionThrownWhileInsertingBlock) {
            discrepancyDao.updateDiscItemCompBlockStatus(discrepancyId, discrepancyLineNumber,
                    "PENDING");
        }

    }

}
