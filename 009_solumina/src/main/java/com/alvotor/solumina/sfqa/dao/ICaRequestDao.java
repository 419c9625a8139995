package com.alvotor.solumina.sfqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for corrective action requests, their text, type, source group, document type,
 * affected items, team members, mass-media objects and filter contexts, keyed mainly by refId.
 */
public interface ICaRequestDao {

    /**
     * Returns the number of rows changed; callers can treat zero as no matching request.
     */
    int updateCaRequest(String updateStatus, String caRequestId, String discrepancyItemId, String orderId);

    boolean selectCaRequestSubjectExists(String text);

    boolean selectCaRequestDescriptionReferenceExists(String refId);

    int deleteCaRequestText(String refId);

    int deleteCaRequest(String refid);

    /**
     * Returns the notes text for one discrepancy text, so refId and textId together pick the row.
     */
    String selectCaNotes(String refId, Number textId);

    int updateDiscrepancyItem(String authorSiteUserId, String reviewDate, String approverSiteUserId,
            String discRefId, Number textId);

    boolean selectProgramExists(String nonAttribute);

    /**
     * Three insert overloads differ in the column set written; pick the one whose parameter list
     * matches the columns to fill.
     */
    void insertCaRequest(String rowId, String caRequestId, String caRequestDescription, String origTaskId,
            String refId, String discRecordId, String plannedCompl, String caRequestType, String caOwnerId,
            String recordStage, String caPriorityId, String caRequestTypeId, String dispositionOrderId);

    void insertCaRequest(String rowId, String caRequestId, String caRequestDescription, String origTaskId,
            String refId, String discRecordId, String plannedCompl, String caRequestType, String caOwnerId,
            String recordStage, String caPriorityId, String caRequestTypeId, String dispositionOrderId,
            String authorSiteUserId, String approverSiteUserId, String assemblyPartId, String orgPartId,
            String assemblySerialId, String serialId, String orderId, String componentId, String changeId,
            String auditId, String ownerSiteUserId);

    /**
     * Dates and numeric measures go in as Date and Number, while the rest are passed as strings in
     * this fixed order, so argument order must match the declaration exactly.
     */
    void insertCaRequest(String authorSiteUserId, String approverSiteUserId,
            String escalationCategory, String repeatRisk, String submittedDate,
            String reasonForCriticality, String equipment, String equipmentSiteId,
            String systemRepairableItem, String sourceSiteId, String field13, String field14,
            String field15, String supplierQualityManager, String supplierQualityManagerSiteId,
            String status, String investigationTime, String ownerSiteUserId, String section,
            String drawingNumber, String reviewer, String reviewDate, String field26, String field27,
            String field28, String field29, String field30, String field31, String field32, String steering,
            String steeringEntered, String field35, String field36, String field37, String field38,
            String accountingCompany, String ataCode, String field41, String field42, Number downTime, Number milesDriven,
            Number inductionMileage, Number outDate, Number inductionDate, Date publishDate, Date approvalDate,
            Date recordApprovalRequest, Date reviewDate2, Date effectiveDate, String assemblyPartID,
            String orgPartId, String assemblySerialID, String serialId, String orderId, String componentId,
            String changeId, String changeAuditID, String changeAuditItemID, String auditId);

    void insertCaRequestText(String refTextId, String refId, String caReqText);

    void insertCaRequestDescriptionReference(String refDescriptionId, String refTextId, String refId);

    /**
     * Shares the name updateCaRequest with three other overloads; the argument count decides which
     * one runs.
     */
    int updateCaRequest(String statusCd, String refId);

    int updateCaRequestText(String caReqText, String refTextId, String refId);

    int deleteCaRequestType(String refId);

    int updateCaRequestType(String docTypeDescription, String recordStage, String refId);

    String selectObsoleteRecordFlag(String refId);

    void insertCaRequestType(String refId, String docTypeDescription, String docTypeName, String recordStage);

    int deleteCaRequestDescriptionReference(String refTextId, String refId);

    /**
     * This overload returns nothing, unlike the one below that returns a row count, so callers
     * cannot learn from it how many rows changed.
     */
    void updateCaRequest(String refId, String caRequestDescription, String origTaskId, String discRecordId,
            String plannedCompl, String caRequestType, String caOwnerId, String recordStage, String caPriorityId,
            String caRequestTypeId, String dispositionOrderId);

    /**
     * Longer form of the update above, adding author, approver, risk, equipment, date and
     * part/serial/order columns.
     */
    int updateCaRequest(String refId, String caRequestDescription, String origTaskId, String discRecordId,
            String plannedCompl, String caRequestType, String caOwnerId, String recordStage, String caPriorityId,
            String caRequestTypeId, String dispositionOrderId, String authorSiteUserId, String approverSiteUserId,
            String escalationCategory, String repeatRisk, String submittedDate, String reasonForCriticality,
            String equipment, String equipmentSiteId, String systemRepairableItem, String sourceSiteId,
            String supplierQualityManager, String supplierQualityManagerSiteId, String status,
            String investigationTime, String ownerSiteUserId, Number downTime, Number milesDriven,
            Number inductionMileage, Number outDate, Number inductionDate, Date publishDate, Date approvalDate,
            Date recordApprovalRequest, Date reviewDate, Date effectiveDate, String assemblyPartId,
            String orgPartId, String assemblySerialId, String serialId, String orderId, String componentId,
            String changeId, String changeAuditId, String changeAuditItemId, String auditId);

    boolean selectCaRequestTextExists(String caRequestTextId);

    void insertCaRequestSourceGroup(String refTypeGroupControlId, String docTypeRefId, String docTypeId);

    int updateCaRequestSourceGroupAsObsolete(String recordStage, String refTypeGroupControlId);

    String selectObsoleteSourceGroupRecordFlag(String refTypeGroupControlId);

    int deleteCaRequestSourceGroup(String refTypeGroupControlId);

    int updateCaRequestSourceGroup(String docTypeDescription, String docTypeName, String recordStage, String refTypeGroupControlId);

    void insertCaRequestDocumentType(String recordStage, String refId, String refTypeRefId);

    String selectObsoleteDocumentTypeRecordFlag(String refId);

    int deleteCaRequestDocumentType(String refId);

    int updateCaRequestDocumentTypeAsObsolete(String recordStage, String refId);

    int updateCaRequestDocumentType(String docTypeDescription, String docTypeName, String recordStage, String refId);

    int updateCaRequestType(String docTypeDescription, String docTypeName, String recordStage, String refId);

    /**
     * Result is a raw Map of column values for one request.
     */
    Map selectCaRequest(String refId);

    void updateDiscrepancyItemForCaRequest(String refId, Number textId, String caRequestId);

    /**
     * Each affected list (items, tools, work location/department/center, customers, machines,
     * suppliers) follows the same pattern: select list, check existence, insert, delete one,
     * delete all.
     */
    List selectCARequestAffectedItemsDetails(String refId);

    int deleteCARequestAffectedItemDetails(String refId, String itemId);

    /**
     * Checking existence before insertCARequestAffectedItems lets a caller skip a duplicate item
     * for the same refId.
     */
    boolean selectCaRequestAffectedItemExists(String refId, String itemId);

    void insertCARequestAffectedItems(String refId, String itemId, String itemDescription);

    List selectCARequestAffectedToolsDetails(String refId);

    /**
     * A tool row is identified by refId, toolId and toolSerialNo together.
     */
    int deleteCARequestAffectedToolsDetails(String refId, String toolId, String toolSerialNo);

    boolean selectCaRequestAffectedToolExists(String refId, String toolId, String toolSerialNo);

    void insertCARrequestAffectedTools(String refId, String toolId, String toolSerialNo, String toolDescription);

    List selectCARequestAffectedWorkLDC(String refId);

    /**
     * A work location row is identified by all four keys: refId, location, department and center.
     */
    int deleteCARequestAffectedWLDDetails(String refId, String workLocation, String department, String center);

    boolean selectWorkLDCExists(String refId, String workLocation, String department, String center);

    void insertCARequestAffectedWorkLDC(String refId, String workLocation, String department, String center, String description);

    List selectCARequestAffectedCustomers(String refId);

    int deleteCARequestAffectedCustomers(String refId, String customerId);

    boolean selectCustomerExists(String refId, String customerId);

    void insertCARequestAffectedCustomers(String refId, String customerId, String customerDescription);

    List selectCARequestAffectedMachines(String refId);

    /**
     * A machine row is identified by refId, machineId, machineType and machineSiteId together.
     */
    int deleteCARequestAffectedMachines(String refId, String machineId, String machineType, String machineSiteId);

    boolean selectMachineExists(String refId, String machineId, String machineType, String machineSiteId);

    void insertCARequestAffectedMachine(String refId, String machineId, String machineType, String machineSiteId, String machineDescription);

    List selectCARequestAffectedSuppliers(String refId);

    int deleteCARequestAffectedSuppliers(String refId, String supplierId);

    boolean selectSupplierExists(String refId, String supplierId);

    void insertCARequestAffectedSuppliers(String refId, String supplierId, String supplierDescription);

    int updateCARequestDescription(String qcXOrigTaskId, String qcSvcTagNbr, String qcPlannedCompl, String qcRecStage, String qcXProgramId, String qcAssmPartId, String qcOrigPartId, String qcDiscRecordId,
            String qcAuthorSiteId, String qcApprSiteId, String qcAssmSerialId, String refId, String textId);

    boolean isAuditDiscrepancyOrCA(String caRequestId, String orderId, Number operationId);

    void updateCaRequestRiskRateDescription(String caRequestId, String refId, String descriptionId, String assigneeUserId, String desciplineCd);

    void insertCorrectiveActionRequestTeamMember(String refId, String assigneeUserId, String departmentCd, String desciplineCd, String teamMemberComment, String recordStage, String rowId, String updateUserId);

    int updateCorrectiveActionRequestTeamMember(String refId, String assigneeUserId, String departmentCd, String desciplineCd, String teamMemberComment, String rowId);

    int deleteCorrectiveActionRequestTeamMember(String refId, String rowId);

    int updateDiscrepancyItem(String finalDispCd, String approverSiteUserId2, Number textId, String discRefId);

    int updateDiscItemCaRequest(String authorSiteUserId, Number textId, String discRecordId, String discRefId);

    String selectCaRequestText(String refTextId);

    int updateDiscItemCaLink(String refId, String refDiscRefId);

    Map selectDiscItem(String discrepancyItemId, Number operationId);

    boolean selectCaRequestLinkedDIExists(String correctiveChangeId);

    /**
     * Removes every team member under the given group id, unlike
     * deleteCorrectiveActionRequestTeamMember, which removes a single row.
     */
    int deleteCorrectiveActionRequestTeamMembers(String docTypeGroupId);

    /**
     * The *All deletes clear every affected row for a refId and return how many rows were removed;
     * zero means there was nothing to remove.
     */
    int deleteCARequestAffectedItemDetailsAll(String refId);

    int deleteCARequestAffectedToolsDetailsAll(String refId);

    int deleteCARequestAffectedWLDDetailsAll(String refId);

    int deleteCARequestAffectedCustomersAll(String refId);

    int deleteCARequestAffectedMachinesAll(String refId);

    int deleteCARequestAffectedSuppliersAll(String refId);

    boolean isCaRequestLinkedtoCa(String correctiveChangeId, String refId);

    List selectCaRequestMMObjects(String refId, String refObjectId, String caRequestId);

    /**
     * Number and Date columns are typed; isCreate is passed as a Number rather than a boolean.
     */
    void insertCaRequestMMObjects(String refObjectId, String caRequestId, String refId,
            String supplierCode, String refSerialAdObjectId, String serialNumberBasePrefix,
            String serialNumberBaseSuffix, String serialIdentifier, String lotNumberBasePrefix,
            String lotNumberBaseSuffix, Number lotNumberVersion, Number operationId,
            Number partCount, Date checkedDate, Date productionDate,
            String recordStage, String changeNumberBasePrefix, String changeNumberBaseSuffix,
            String changeNumberVersion, String ownerSiteUserId, Number isCreate, String objectType);

    boolean selectCaRequestMMObjectExists(String type, String caRequestId);

    int deleteCaRequestMMObjects(String refObjectId, String caRequestId, String refId, String objectType);

    int deleteCaRequestMMObjectsWithNoReferences(String authorSiteUserId, String correctiveChangeId);

    List selectCaRequestMMObjectsImageList(String correctiveChangeId, String parentId, String refId);

    /**
     * Returns the next request sequence id as a String, not a number.
     */
    String selectCaRequestSequenceId();

    int deleteCaRequestHtReferenceText(String correctiveChangeId);

    /**
     * checkParent selects whether the lookup also considers parent objects.
     */
    List selectHtReferenceCaRequestTextObjects(String correctiveChangeId, boolean checkParent);

    void insertCaRequestFilterContext(String refId, String qryContextId, String serializedFilter, String userId);

    int updateCaRequestFilterContext(String serializedFilter, String userId, String qryContextId, String refId);

    /**
     * Checked before choosing between insertCaRequestFilterContext and
     * updateCaRequestFilterContext, so a context is not stored twice.
     */
    boolean caRequestFilterContextExists(String name, String userId, String refId);

    int deleteCaRequestFilterContext(String refId);

    List selectCaRequestIllusObjects(String caRequestId, String objectId, String type);

    Map selectDefaultItemTypeOnInitCaRequest(String discrepancyItemId, Number discrepancyItemTaskSeq);

    List selectCaRequestDiscrepancyItems(String caRequestId);

    /**
     * Moves mass-media object links from oldRefId to newRefId for one object and text.
     */
    void updateNewRTFRefIdToMMObjectsForCaRequest(String objectId, Number textId, String objectType, String oldRefId, String newRefId);
}
