package com.alvotor.solumina.sfqa.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for dispositions, discrepancy items and serials, operation buyoffs, items, tools,
 * data collection, supplier data and inspection order quantities.
 */
public interface IDispositionDao {

    List selectDiscrepancyItemSerialInformation(String refRecordControlId, Number prodSerialId);

    Map selectDiscrepancyItemInformation(String refRecordControlId, Number prodSerialId);

    /**
     * Returns a primitive int, so a missing item yields a count rather than null.
     */
    int selectDiscrepancyItemCount(String refRecordControlId);

    /**
     * The updateDiscrepancyItem overloads differ by column set; argument count and types decide
     * which runs.
     */
    int updateDiscrepancyItem(String refRecordControlId, String rejectedQty, String ncReportNo, Number prodSerialId);

    boolean selectSerialDescriptionExists(String refRecordControlId);

    Map selectDiscrepancyItemSerialDescription(String discrepancyItemId, Number sequence);

    int updateDiscrepancyItemSerial(String downInd, String defectId, Number prodSerialId, String refRecordControlId, String shipDt);

    int updateAsWorkedBom(String discrepancyItemId, String asWorkedBomId, String dispositionOrderId);

    int updateAsWorkedBomInformation(String refRecordControlId, String discrepancyItemId, String prodSerialId);

    boolean selectDiscrepancyItemExists(String refRecordControlId);

    boolean selectSerialDescriptionWithSerialStatusExists(String discrepancyItemId);

    Map selectLotDescription(String prodSerialId);

    /**
     * Declared void despite its name, so it returns no existence result to the caller.
     */
    void selectSerialLotInformationExists(String discrepancyItemId, String sourceRefId);

    int updateDiscrepancyItem(String refRecordControlId, String rejectedQty, Number prodSerialId);

    int updateDiscrepancyItem(String refRecordControlId, String failureImpact, String repairCd, String woId, Number prodSerialId);

    int updateAlterationDescription(String refRecordControlId, String discrepancyItemId);

    Map selectOperationDescription(String discrepancyItemId, Number operationId, Number operationDescriptionId, Number routingSequence);

    /**
     * This overload keys on operationId rather than refRecordControlId.
     */
    int updateDiscrepancyItem(Number operationId, Number revision, String affectedUnitSerialNumber, String inventoryID, String alternateSiteId, Number quantityToIssue);

    int updateDiscrepancyItemAppendToStepNumber(String alternateLotId, String mfgtimeUom, Number mtbf);

    List selectObjectAndReferenceId(String personId, Number page, String additionalFname, String userId);

    List selectHtrefDiscItemTextByUrlPrefix(String referenceId, Number mtbfDenominator, String objectLongName);

    void insertOperationBuyoff(Number operationId, Number autogenId, String jobNo, String instruction, String jobNumber, Number instructionId, Number closeDate, String entrySequence, String jobStep);

    int updateSerialOperationBuyoff(Number quantityRequired, Number revision, String inventoryId, String siteId, Number mfgTime, Number operationId, String vendorPartBase);

    int updateOperationDataCollection(Number quantityDoubleCd, Number calibrateFlag, String remarks, String qualityFlag, String docNo, String attachmentNewFlag, Number entryMethod, Number tooIdSiteOrg, String objRef, String operationId, String note);

    /**
     * selectOperationItem, selectDataCollectionId, selectItemId and selectTools take the same four
     * filter arguments.
     */
    List selectOperationItem(String objectType, Number contract, Number scheduledCompletionDate, String lot);

    int updateOperationItem(Number operationDescriptionId, Number quantityRequired, String qualityFlag, String docNo, String inventoryID, String revision, Number mfgTime, Number shopOrderRequiredDate, String attachmentNewFlag, String objRef, String operationId);

    int updateOperationTool(Number cost, Number toolId, String priceUom, String toolSiteOrg, String xprogramId, String toolType, Number alternateOperationNo, Number calledOperationNo, String repairLevel, String trackingFlag, String accessToolFlag);

    int updateOperationMMObjects(Number operationNo, Number operationDescriptionId, String reqUom, String dataAttachment, Number requiredQuantity, Number planningBuyerNumber, String note, Number addForm, String contractFlag);

    List selectDataCollectionId(String objectType, Number contract, Number scheduledCompletionDate, String lot);

    List selectItemId(String objectType, Number contract, Number scheduledCompletionDate, String lot);


    List selectTools(String objectType, Number contract, Number scheduledCompletionDate, String lot);

    int updateSerialOperationDataCollection(Number discrepancyItemID, Number operationId, String origRowStatus, String buyoffFlagOrigValue, String rowStatusDescription);

    int updateSerialOperationItem(Number pricePer, Number quantityPer, String purchaseUom, String priceUom, String urUom, String purchaseInstruction, String objRef);

    int updateSerialOperationTool(Number discrepancyItemID, Number operationId, String origRowStatus, String replacedByToolId, String recertDays, Number origToolId, Number calibrationPeriod);

    /**
     * Each serial operation delete returns the count of removed rows.
     */
    int deleteSerialOperationDataCollection(String notBefore, Number disposition, Number serialId, String page);

    int deleteSerialOperationItem(String objId, Number productId, Number operationId, String dispositionOrderId);

    int deleteSerialOperationTool(String objectType, Number momentarilyDown, Number entriesFormattedForDisplay, String bomIntrcat);

    List selectDispositionTask(String subId);

    void insertDispositionTask(String failureImpact, Number taskSequence, String discrepancyItemId, String objectType, String subId);

    boolean selectSerialDescriptionExists(String discrepancyItemId, String sourceRefId, Number boardNo);

    String selectOrderNumber(String origLotId, Number prodSerialId);

    boolean selectOrderDescriptionAndDiscrepancyItemExists(String discrepancyItemId, Number operationId);

    Map selectDiscrepancyItemAndOrderDescription(String personId, Number additionaFname);

    /**
     * Returns the next disposition sequence as a String.
     */
    String selectNextDispositionSequence();

    List selectDiscrepancyComponentInformation(String discrepancyItemId, Number prodSerialId);

    int deleteDispositionDocumentType(String dispositionTypeId);

    /**
     * Marks a disposition document type obsolete instead of removing it, as an alternative to
     * deleteDispositionDocumentType.
     */
    int updateDispositionDocumentTypeAsObsolete(String dispositionTypeId, String variant, String name);

    String selectObsoleteRecordFlag(String dispositionTypeId);

    void insertDispositionDocumentType(String refId, String dispositionDescription, String dispositionName, String recordStage);

    int updateDispositionDocumentType(String dispositionName, String statusId, String dispositionDescription, String documentFormatId);

    /**
     * Dates such as effectiveDt are passed as strings.
     */
    void insertDispositionType(String recordStage, String catalogRefId, String stockDescription,
            String status, String productVariantId, String refPartId, String dispositionCd,
            String accountingCd, String docTypeGroupId, String itemId, String imageNm,
            String siteOrgId, String effectiveDt);

    String selectObsoleteRecordFlagType(String docTypeDescription, String accountingCd);

    /**
     * Argument order differs from insertDispositionType; match by name.
     */
    int updateDispositionType(String stockDescription, String effectiveDt, String recordStage,
            String accountingCd, String docTypeGroupId, String productVariantId,
            String siteOrgId, String docTypeDescription, String refPartId,
            String status, String refId, String catalogRefId,
            String dispositionCd);

    int deleteDispositionType(String refId, String catalogRefId);

    int updateDispositionTypeAsObsolete(String refId, String docTypeDescription);

    List selectSerialOepration(String deleteFlag, Number priceUomId, Number componentPackLevel);

    /**
     * The four serial operation inserts share a pattern, but buyoff takes a different parameter
     * set from the other three.
     */
    void insertSerialOperationBuyoff(String calibrateFlag, Number acceptedQty, Number primeVendorCost, String prodSerialId, String operationReferenceId, String remoteObject, String effectiveDt, Number discrepancyItemId, Number decertDate, Number revisionNumeric, Number quantity, String dataAttachmentOldFlag);

    void insertSerialOperationDataCollection(String deleteFlag, Number disposition, Number serialId, String operationReferenceId, String shipDt, String page, Number moment, Number discrepancyItemId, String dataAttachmentOldFlag);

    void insertSerialOperationItem(String deleteFlag, Number disposition, Number serialId, String operationReferenceId, String shipDt, String page, Number moment, Number discrepancyItemId, String dataAttachmentOldFlag);

    void insertSerialOperationTool(String deleteFlag, Number disposition, Number serialId, String operationReferenceId, String shipDt, String page, Number moment, Number discrepancyItemId, String dataAttachmentOldFlag);

    int updateDiscrepancyItemRejectedQty(String refRecordControlId, Number discrepancyItemId, Number value);

    /**
     * Two insertItemSupplierData overloads write different column sets.
     */
    void insertItemSupplierData(String itemId, Number maxMinInclusive, String supplierId, String accountingCd, Number typeId, String attachmentUpdateMethod);

    boolean selectDiscItemSerialExists(String discrepancyItemId, String sourceRefId);

    Map selectSupplierCode(String defectId);

    Map selectSupplierInfo(String productId);

    int updateSupplier(String textId, String singleObjectPathInZipCabinet, String recordStage, String partSiteOrg);

    boolean isTextPopulated(String discrepancyItemId, Number nextPage, String additionalFname);

    int deleteItemSupplierData(String itemId, String productId);

    /**
     * A protected disposition type is one callers check before changing or removing it.
     */
    boolean selectIsDispositionTypeProtected(String accountingCd, String dispositionTypeId);

    Map selectOperationFlags(String discrepancyItemId, Number refImageSlideNumber, Number page);

    int updateInspOrderUnitStatus(String productInspElementCntrlId, String inspElementRefId, String refInspPlanRefId, String prodId, String prodIdType, String inspUnitRefId);

    int updateInspOrderUnitListStatus(String orgId, String inspId, String inspElementRefId, String refInspPlanRefId, String prodId);

    void insertItemSupplierData(String itemId, String productId, String productDescription, Number prodSerialId, String serialNumber, Number revision, String renditionIdForProdId, String renditionIdForDocumentId, String variant);

    List selectOpenDiscrepanciesForOrder(String poNo);

    boolean selectDocumentTypeExists(String objectId, String objectType, String shipToAddressId);

    /**
     * Increase/decrease pairs adjust inspection order obsolete and complete quantities by the
     * given Number; each returns rows changed.
     */
    int increaseInspOrderObsoleteQuantity(Number messageSummary, String prodIdType, String prodId, String orgId, String refInspPlanRefId);

    int decreaseInspOrderObsoleteQuantity(Number quantityDoubleCd, String prodIdType, String shopOrderRefId, String orderOp, String unitListRefId);

    int decreaseInspOrderCompleteQuantity(Number quantityRequired, String productId, String purOrdId, String purOrdPartPrice);

    List selectInspOrderComponentUnits(String productInspElementCntrlId, String inspElementRefId, String inspAssocRefId, String inspItemRefId, Number shipToAddrRefId);

    int increaseInspOrderCompleteQuantity(Number urVolPriceBreak, String productId, String purOrdId, String purOrdPartPrice);

    int updateAlterationDescription(String discrepancyItemId, String value, String attachmentOldFlag);

    int removeWorkFlowLinkFromDispositionType(String workflowId, String dispositionTypeId);

    Map selectDispositionTypeInformation(String personId, String description);

    /**
     * The only typed result: each row is a Map keyed by Object with String values.
     */
    List<Map<Object, String>> selectDispositionTypes(String workFlowId, String userId);

    int updateFinalDispositionAction(String discrepancyStatus, Number operationId, String alterationDescription, String dispositionActionOrigCode, String dispositionActionId, String discrepancyItemId);
}
