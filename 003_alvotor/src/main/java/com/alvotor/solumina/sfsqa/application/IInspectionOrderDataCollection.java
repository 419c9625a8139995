package com.alvotor.solumina.sfsqa.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * IInspectionOrderDataCollection. InspectionOrderDataCollection Interface.
 */

public interface IInspectionOrderDataCollection {

    /**
     * The step id and revision are Strings and the item id is a Number.
     */
    public List getInspOrderInspItemTool(final String inspOrdStepId, final String inspOrdStepRev, final Number inspItemId);

    /**
     * Takes a single combined order number and revision string.
     */
    public List getInspectionOrderResultTab(final String orderNumberRev);

    /**
     * startDate is a java.util.Date and reDo is a String.
     */
    public void executeInspOrderToolDatacollection(final String inspOrdStepId, final String inspOrdStepRev, final String inspOrdId, final String inspOrdItemId, final String toolId,
            final String toolIndex, final Number orderNumberId, final Number inspOrdItemRev, final String inspOrdStepItemRev, final Date startDate, final String reDo);

    /**
     * This overload takes the data collection GUIDs, a tool revision and fixed sets of alpha,
     * number, date and long-text slots; the position of each value picks its slot, so argument
     * order must match exactly.
     */
    public void executeInspOrderToolDatacollection(final String inspOrdStepId, final String inspOrdStepRev, final String inspOrdId, final String inspOrdItemId, final String toolId,
            final String inspOrdItemDCGUID, final Number toolRev, final Number orderNumberId, final String toolPossibleValue, final Date reportTime, final String reDo,
            final String inspOrdItemDCOverrideGUID, final String toolIndex, final String unit, final String alphaNum_1, final String alphaNum_2, final String alphaNum_3, final String alphaNum_4,
            final String alphaNum_5, final String alphaNum_6, final String alphaNum_7, final String alphaNum_8, final String alphaNum_9, final String alphaNum_10, final String alphaNum_11,
            final String alphaNum_12, final Number number_1, final Number number_2, final Number number_3, final Number number_4,
            final Number number_5, final Date date_1, final Date date_2, final Date date_3, final Date date_4, final Date date_5, final String text, final String file, final String timestampText,
            final String comments, final String longText_1, final String longText_2, final String longText_3, final String longText_4, final String longText_5, final String tempArea);

    public List getInspectionItemDatCollection(final String partId, final String partRev, final Number orderNumberId);

    /**
     * Every argument is a String except inspOrdStepItemRev, which is a Number.
     */
    public void completeChecklistItemDatColPre(final String inspOrderTransHstId, final String inspOrderId, final String inspOrdItemId, final String orderNumberRev,
            final Number inspOrdStepItemRev, final String inspOrdStepId, final String discrepancyUnit, final String commodity, final String reportableQuantity, final String allowableYield,
            final String tool, final String comments);

    /**
     * The base overload; each overload below adds parameters at the end.
     */
    public void completeChecklistItemDatCol(final String servicePartId, final String servicePartRev, final String teamMember, final String jobPlanRev, final Number operationRevision,
            final String operationId, final String supplierId, final String reportableQuantity, final String allowableYield);

    /**
     * Adds the job plan id, unit id, item number rule and an optional file as raw bytes.
     */
    public void completeChecklistItemDatCol(final String servicePartId, final String servicePartRev, final String teamMember, final String jobPlanRev, final Number operationRevision,
            final String operationId, final String supplierId, final String reportableQuantity, final String allowableYield, final String jobPlanId, final String unitId, final String itemNumberRule,
            final byte[] blobFile);

    /**
     * The longest overload; quantities are passed twice, as Strings near the front and as Numbers
     * near the end, so callers must keep the two forms consistent.
     */
    public void completeChecklistItemDatCol(final String servicePartId, final String servicePartRev, final String teamMember, final String jobPlanRev, final Number operationRevision,
            final String operationId, final String supplierId, final String reportableQuantity, final String allowableYield, final String jobPlanId, final String unitId, final String itemNumberRule,
            final byte[] blobFile, final String atsCode, final String competency, final String toolType, final String hasTool, final String hasAudit, final String hasReport, final String toolId,
            final String toolRev, final String toolInstance, final String inspDefId, final String inspDefRev, final String clWorkflow, final String clHasAudit, final String clHasReport,
            final String sourceInspOrdId, final Number numberOfInspectionUnits,
            final Number reportableQty, final Number costingQty, final Number unitRequired, final Number allowableYield1, final Date physBeadBlastReqDate, final Date plantActivityStartDate,
            final Date plantActivityEndDate, final Date procReleaseDate, final Date bpoAdminPlannedStartDate, final String discTagFlag, final String disposition, final String dispositionState,
            final String shopOrder, final String proceedingUnitAsScheduled, final String discrepancyUnit, final String reason, final String measurement, final String bpoVirtualLotId,
            final String bpoVirtualLotRev);

    /**
     * Keyed by group, commodity and operation code, with no order id.
     */
    public void completeInspectionCheckListStep(final String inspectionGroup, final String commodityId, final String operationCode);

    /**
     * quantityRequired is a String while allowableYield is a Number.
     */
    public void skipInspectionItem(final String servicePartId, final String servicePartRev, final String unitId, final String quantityRequired, final Number allowableYield,
            final String orderId, final String operationId, final String fileName, final String jobPlanRev, final Number operationRevision);

    /**
     * databaseDate is passed as a String, not a Date.
     */
    public void rejectInspectionItemPre(final String servicePartId, final String servicePartRev, final String unitId, final Number allowableYield, final String orderId, final String defectClass,
            final String defectType, final Number quantityImplicated, final String databaseDate);

    /**
     * failedQuantity and implicatedQuantity are Strings, while quantityImplicated is a Number.
     */
    public void rejectInspectionItem(final String unitId, final String failedQuantity, final String orderId, final String shopOrder, final String serialNumber, final String defectClass,
            final String defectType, final Number quantityImplicated, final String comments, final String itemRevision, final String itemInformationRev, final String itemInstance,
            final String discrepancyUnits, final String timestamp, final String subUnitId, final String defectCategory, final String spawnParent, final String servicePart, final String servicePartRev,
            final String teamMember, final String hasDocument, final String jobPlanRev, final String quantityUsed, final String operationId, final String supplierOrderNumber, final String lotNumber,
            final Number operationRevision, final String implicatedQuantity, final String partDescription, final String transactionRevisionType, final Number transactionRevisionNbr,
            final String warrantyClaim);

    public void closeInspectionStep(final String inspectionOrderId, final String jobPlanRev, final String itemRevision);

    public void displayATSInformation(final String inspectionOrderId);

    /**
     * Adds the job plan revision and item revision to the single-argument overload.
     */
    public void displayATSInformation(final String inspectionOrderId, final String jobPlanRevision, final String itemRevision);

    public void completeInspectionOrder(final String inspectionOrderId);

    /**
     * Closing needs the order number revision, which completeInspectionOrder does not take.
     */
    public void closeInspectionOrder(final String inspectionOrderId, final String orderNumberRevision);

    /**
     * The timestamp is passed as a String.
     */
    public List getInspectionItemDatColValue(final String itemInformation, final String inspectionGroup, final Number itemInformationRev, final String inspectionOrderId,
            final String applyToId, final Number itemInstance, final String timestamp);

    /**
     * dataDate is a String and the file is a byte array; the extended overloads below repeat these
     * first 23 parameters.
     */
    public void executeInspectionOrderItemDataCollection(final String inspectionDefinitionId, final String inspectionDefinitionRev, final String inspectionDefinitionItemId,
            final String itemRevision, final Number inspectionDefinitionRevNum, final String controlItemValue, final String itemInstance, final String inspectionOrderStepItemId,
            final Number inspectionOrderStepItemRevision, final Number orderNumberId, final String instance, final String inspectionActionType, final String traveler, final String serialNumber,
            final String teamMember, final String operationInfoRevision, final String comments, final String reason, final String disposition, final Number itemInformationId,
            final String unitId, final String dataDate, final byte[] blobFile);

    /**
     * Adds dataField slots by position; the numbering skips 16 and 17.
     */
    public void executeInspectionOrderItemDataCollection(final String inspectionDefinitionId, final String inspectionDefinitionRev, final String inspectionDefinitionItemId,
            final String itemRevision, final Number inspectionDefinitionRevNum, final String controlItemValue, final String itemInstance, final String inspectionOrderStepItemId,
            final Number inspectionOrderStepItemRevision, final Number orderNumberId, final String instance, final String inspectionActionType, final String traveler, final String serialNumber,
            final String teamMember, final String operationInfoRevision, final String comments, final String reason, final String disposition, final Number itemInformationId,
            final String unitId, final String dataDate, final byte[] blobFile,
            final String dataField1, final String dataField2, final String dataField3, final String dataField4, final String dataField5, final String dataField6, final String dataField7,
            final String dataField8, final String dataField9, final String dataField10, final String dataField11, final String dataField12, final String dataField13, final String dataField14,
            final String dataField15, final Number dataField18, final Number dataField19, final Number dataField20, final Number dataField21,
            final Number dataField22, final Date dataField23, final Date dataField24, final Date dataField25, final Date dataField26, final Date dataField27, final String dataField28,
            final String dataField29, final String dataField30, final String dataField31, final String dataField32, final String dataField33, final String dataField34, final String dataField35,
            final String dataField36, final String dataField37);

    /**
     * The same as the previous overload with a supplier initial sample size appended.
     */
    public void executeInspectionOrderItemDataCollection(final String inspectionDefinitionId, final String inspectionDefinitionRev, final String inspectionDefinitionItemId,
            final String itemRevision, final Number inspectionDefinitionRevNum, final String controlItemValue, final String itemInstance, final String inspectionOrderStepItemId,
            final Number inspectionOrderStepItemRevision, final Number orderNumberId, final String instance, final String inspectionActionType, final String traveler, final String serialNumber,
            final String teamMember, final String operationInfoRevision, final String comments, final String reason, final String disposition, final Number itemInformationId,
            final String unitId, final String dataDate, final byte[] blobFile,
            final String dataField1, final String dataField2, final String dataField3, final String dataField4, final String dataField5, final String dataField6, final String dataField7,
            final String dataField8, final String dataField9, final String dataField10, final String dataField11, final String dataField12, final String dataField13, final String dataField14,
            final String dataField15, final Number dataField18, final Number dataField19, final Number dataField20, final Number dataField21,
            final Number dataField22, final Date dataField23, final Date dataField24, final Date dataField25, final Date dataField26, final Date dataField27, final String dataField28,
            final String dataField29, final String dataField30, final String dataField31, final String dataField32, final String dataField33, final String dataField34, final String dataField35,
            final String dataField36, final String dataField37, final String supplierInitialSampleSizeRqd);

    /**
     * Here dataField1 to 5 are Numbers and dataField9 to 16 are Strings, a different layout from
     * executeInspectionOrderItemDataCollection, so slot numbers do not match between the two.
     */
    public void executeInspectionOrderItemDCOverride(final String inspectionDefinitionId, final String inspectionDefinitionRev, final String inspectionDefinitionItemId, final String itemRevision,
            final Number inspectionDefinitionRevNum, final String controlItemValue, final String itemInstance, final String inspectionOrderStepItemId, final String inspectionOrderStepItemRevision,
            final String orderNumberId, final String inspectionOrdItemDCOverrideGUID, final String inspectionOrdItemDCGUID, final String eMailAddress, final String personnelEmpNumber,
            final String setNotToRecord, final String recordedSetting, final Number setNotRequired, final String personnelEmpName, final String changeNotes, final byte[] blobFile,
            final String personnelToAlert, final String overrideTime, final String inspectionOrderId, final String personnelUserName, final String unit, final String itemNumber, final String dataField9,
            final String dataField10, final String dataField11, final String dataField12, final String dataField13, final String dataField14, final String dataField15, final String dataField16,
            final String instructions,
            final Number dataField1, final Number dataField2, final Number dataField3, final Number dataField4, final Number dataField5, final Date dataField6, final Date dataField7,
            final Date dataField8, final Date dataField23, final Date dataField24, final String evidenceFile, final String eMailSubject, final String eMailBody, final String systemIdentifier,
            final String operationIdentifier, final String parentDatacolGUID, final String dataColAfterDCGUID, final String relatedDCOverrideItemGUID, final String overrideReason,
            final String overrideComments);

    /**
     * Returns a String after receiving the object type and raw blob bytes.
     */
    public String fileDataCollection(final String objType, final byte[] theBlob);

    public List getInspectionItemPossibleValues(final String operationId, final String itemLabel);

    /**
     * inspOrdStepId is a Number here, although it is a String in most other methods.
     */
    public void executeInspectionItemDCPre(final String answer, final String inspOrdItemDCOverrideGUID, final String closeButtonLabel, final Number inspOrdItemRev, final String inspOrdStepItemRev,
            final Number inspOrdStepId, final String createNextDC);

    /**
     * The last argument can be either an entry or an item revision, as its name shows.
     */
    public void executeInspectionItemDcOverridePre(final String answer, final String inspOrdItemDCOverrideGUID, final String closeButtonLabel, final Number dataField2, final String inspectionOrderId,
            final Number inspOrdStepRev, final String entryOrInspOrdItemRev);

    public void executeNextInspectionItemDCPre(final String inspOrdItemDCOverrideGUID, final String inspOrdItemDCGUID, final Number inspOrdItemRev, final String dataField1,
            final String inspOrdStepItemRev);

    /**
     * The shortest overload; the later ones extend it by appending parameters.
     */
    public void insertCandidateDefect(final String answer, final String inspOrderId, final String orderNumberRev, final String transactionRevisionType, final Number transactionRevisionNumber,
            final String templateName, final String timelineActionId, final String targetIdentifier);

    /**
     * Adds the template id and a create date.
     */
    public void insertCandidateDefect(final String answer, final String inspOrderId, final String orderNumberRev, final String transactionRevisionType, final Number transactionRevisionNumber,
            final String templateName, final String timelineActionId, final String targetIdentifier, final String templateId, final Date createDate);

    /**
     * Adds the part, creator, inspection code, transaction type and order number.
     */
    public void insertCandidateDefect(final String answer, final String inspOrderId, final String orderNumberRev, final String transactionRevisionType, final Number transactionRevisionNumber,
            final String templateName, final String timelineActionId, final String targetIdentifier, final String templateId, final Date createDate, final String partId, final String partRevision,
            final String creator, final String inspectionCode, final String transactionType, final String orderNumber);

    /**
     * Adds the branch to the overload above.
     */
    public void insertCandidateDefect(final String answer, final String inspOrderId, final String orderNumberRev, final String transactionRevisionType, final Number transactionRevisionNumber,
            final String templateName, final String timelineActionId, final String targetIdentifier, final String templateId, final Date createDate, final String partId, final String partRevision,
            final String creator, final String inspectionCode, final String transactionType, final String orderNumber, final String branch);

    public void launchInspectionStepLastDI(final String inspOrdId, final String orderNumberRev);

    public List getChecklistItemDatCollection(final String checklistId, final String checklistRev, final String isActive);

    /**
     * The transaction revision number is passed as a String.
     */
    public void reopenInspectionOrderPre(final String orderId, final String transRevType, final String transRevNo);

    public void reopenInspectionOrder(final String inspectionOrderId);

    /**
     * The longer overload narrows the reopen to one step and step item.
     */
    public void reopenInspectionOrder(final String inspectionOrderId, final String orderNumberRevision, final Number inspectionOrderStepId, final String inspOrderStepItemId);

    public List getInspectionOrderItemTab(final String inspectionOrderId, final String orderNumberRevision, final String inspectionOrderStepId);

    public List getAuditHistory(final String screen, final String changeId);

    public List selectInspOrderChecklistGrid(final String inspOrderId, final String rev, final String isDispositioned, final String tempShow);

    /**
     * Note the argument order: unit revision, then index, mandatory and filter; quantityString is
     * text.
     */
    public void launchTemplateFileDataCollectionPre(final String inspOrdItemTemplate, final String instanceId, final Number unitRev, final String index, final String mandatory, final String filter,
            final Number stepRev, final String quantityString, final String rerun);

    public void viewTemplateFileDataCollection(final String inspOrdId, final String unitId, final Number unitRev, final String index, final String mandatory, final String filter,
            final String templateFileName, final String templateFileRev, final String transType, final String screen, final Number orderNumberRev, final String rerun,
            final String customerRequestedText, final String routeAcross, final String quantityString, final String unitRequired, final String sampleId);

    /**
     * The file bytes are passed together with import format and comment metadata; createDate is a
     * String.
     */
    public void saveTemplateFile(final String unitId, final String itemId, final String unitRevision, final String index, final Number templateId, final String intialOk, final Number unitQuantity,
            final String templateName, final String revisionNumber, final byte[] blobFile, final String createDate, final String importFormat, final String importComments, final String filter);

    /**
     * Returns a Map for one selection; selectTemplateFileUnits takes the same arguments and
     * returns a List.
     */
    public Map selectTemplateFileUnitInfo(final String inspOrdId, final String checklistId, final Number checklistRev, final String instance, final String initialOK, final String mandatory,
            final Number templateId, final String deleteInd);

    public List selectTemplateFileUnits(final String inspOrdId, final String checklistId, final Number checklistRev, final String instance, final String initialOK, final String mandatory,
            final Number templateId, final String deleteInd);

    /**
     * Adds a filter to the overload above.
     */
    public List selectTemplateFileUnits(final String inspOrdId, final String checklistId, final Number checklistRev, final String instance, final String initialOK, final String mandatory,
            final Number templateId, final String deleteInd, final String filter);

    /**
     * Takes the unit as a Number, together with a filter and a file name.
     */
    public Map selectTemplateFileForUnit(final String inspOrdId, final String checklistId, final Number checklistRev, final String instance, final String initialOK, final String mandatory,
            final Number unit, final String filter, final String fileName);

    public List getTemplatefileValueLookup(final String inspOrdId, final String checklistId, final Number checklistRev, final String instance, final String initialOK, final String mandatory,
            final Number unit, final String filter, final String fileName);

    /**
     * inspOrdId is a Number in this method, although it is a String elsewhere.
     */
    public void copyTemplateFilePre(final String templateName, final String templateRev, final Number inspOrdId, final String checklistId, final String checklistRev, final String instance,
            final Number copyQuantity, final String units, final String mandatory);

    /**
     * Takes no arguments.
     */
    public String getClientType();

    /**
     * Both read-only flags are Strings; the order revision is a Number and the line revision is a
     * String.
     */
    public List getInspectionOrderHistory(final String inspectionOrderId, final String itemRevision, final String trReadonly, final String auditReadonly, final Number orderRevisionNumber,
            final String lineRevisionNumber);

    /**
     * Vendor names and transaction numbers are each passed as a single String.
     */
    public List getInspectionOrderResultsTabList(final String vendorNames, final String transactionNumbers, final String inspectionOrderId);

    public List getAuditOrderDetailsForReport(final String plantCode, final String auditOrderNumbers);

    public List getInspectionOrderDataColDetails(final String inspectionOrderNumber, final String plantCode, final Number orderRevisionNumber);

    /**
     * The three boolean flags set whether the report is replaced on reopen, on unit reopen and on
     * a new launch.
     */
    public void insertFormReports(final String inspectionOrderNumber, final String plantCode, final String orderRevFormId, final String fileName, final String orderRev, final boolean replaceOnReopen,
            final boolean replaceOnUnitReopen, final boolean replaceOnNewlaunch);

}
