/*
 * Declares the data-access operations for corrective-action requests, most keyed by caRequestId.
 * It covers the request row, its text and description reference, and the type, source-group and
 * document-type lookups. It also covers the affected items, tools, work locations, customers,
 * machines and suppliers, plus team members, multimedia objects, filter contexts and links to
 * discrepancy items. Each of the six affected-record groups has the same four calls: a List
 * select, a boolean exists check, an insert and a single-row delete, along with an *All delete. A
 * caller can test existence before inserting, so it never adds a duplicate row.
 */
package com.alvotor.solumina.sfqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ICaRequestDao {

    /**
     * Overload that sets status together with statusChangeNotes and the acting userName. The
     * two-argument updateCaRequest sets the status alone.
     */
    int updateCaRequest(String userName, String requestStatus, String statusChangeNotes, String caRequestId);

    /**
     * Returns only a boolean. Callers that need the row or its text use selectCaRequest or
     * selectCaRequestText.
     */
    boolean selectCaRequestSubjectExists(String caRequestId);

    /**
     * Pairs with insertCaRequestDescriptionReference and deleteCaRequestDescriptionReference,
     * which also take a caId.
     */
    boolean selectCaRequestDescriptionReferenceExists(String caRequestId);

    /**
     * Kept apart from deleteCaRequest, so removing a request's text and removing the request
     * itself are two separate calls.
     */
    int deleteCaRequestText(String caRequestId);

    int deleteCaRequest(String caRequestId);

    /**
     * Keyed by refId and a numeric textId rather than by caRequestId.
     */
    String selectCaNotes(String refId, Number textId);

    /**
     * reviewDate is passed as a String, not a Date. This overload is told apart from the
     * four-argument updateDiscrepancyItem by its parameter count.
     */
    int updateDiscrepancyItem(String authorSiteUserId, String reviewDate, String approverSiteUserId,
            String discRefId, Number textId);

    /**
     * Lets a caller check a program value before passing it to insertCaRequest or updateCaRequest.
     */
    boolean selectProgramExists(String program);

    /**
     * This overload and the next take only Strings: 13 here and 24 in the next. Because of that,
     * the argument count alone picks the overload, and adding or dropping one argument silently
     * calls the other insert.
     */
    void insertCaRequest(String caRequestId, String userName, String requestType, String requestStatus,
            String program, String sourceGroup, String sourceContact, String sourceDocumentType, String sourceDocumentNo,
            String priority, String requestTitle, String customerId, String workFlow);

    void insertCaRequest(String rowId, String caRequestId, String caRequestDescription, String origTaskId,
            String refId, String discRecordId, String plannedCompl, String caRequestType, String caOwnerId,
            String recordStage, String caPriorityId, String caRequestTypeId, String dispositionOrderId,
            String authorSiteUserId, String approverSiteUserId, String assemblyPartId, String orgPartId,
            String assemblySerialId, String serialId, String orderId, String componentId, String changeId,
            String auditId, String ownerSiteUserId);

    /**
     * Widest insert: header fields plus the problem description, the three risk rating ids and
     * every user-defined column. Its Number and Date parameters set it apart from the String-only
     * overloads.
     */
    void insertCaRequest(String caRequestId, String userName,
            String requestType, String requestStatus, String program,
            String sourceGroup, String sourceContact, String sourceDocumentType,
            String sourceDocumentNo, String priority, String requestTitle, String customerId,
            String workFlow, String issueDescription, String problemPhysicalEvidence,
            String problemFirstObserved, String problemOccurringTrend, String problemOccurringPlaces, String problemOccurredBefore,
            String problemImpact, String affectedByProblem, String riskLikelihoodRatingId, String riskSeverityRatingId, String riskDetectabilityRatingId,
            String ucfCaRequestVch1, String ucfCaRequestVch2, String ucfCaRequestVch3, String ucfCaRequestVch4, String ucfCaRequestVch5, String ucfCaRequestVch6,
            String ucfCaRequestVch7, String ucfCaRequestVch8, String ucfCaRequestVch9, String ucfCaRequestVch10, String ucfCaRequestVch11,
            String ucfCaRequestVch12, String ucfCaRequestVch13, String ucfCaRequestVch14, String ucfCaRequestVch15, Number ucfCaRequestNum1, Number ucfCaRequestNum2,
            Number ucfCaRequestNum3, Number ucfCaRequestNum4, Number ucfCaRequestNum5, Date ucfCaRequestDate1, Date ucfCaRequestDate2,
            Date ucfCaRequestDate3, Date ucfCaRequestDate4, Date ucfCaRequestDate5, String ucfCaRequestFlag1,
            String ucfCaRequestFlag2, String ucfCaRequestFlag3, String ucfCaRequestFlag4, String ucfCaRequestFlag5, String ucfCaRequestVch2551,
            String ucfCaRequestVch2552, String ucfCaRequestVch2553, String ucfCaRequestVch40001, String ucfCaRequestVch40002);

    /**
     * selectCaRequestTextExists lets a caller choose between this and updateCaRequestText.
     */
    void insertCaRequestText(String caRequestId, String userName, String text);

    /**
     * Links caRequestId to caId. The same pair is needed later to remove the link.
     */
    void insertCaRequestDescriptionReference(String caId, String caRequestId, String userName);

    /**
     * Changes only requestStatus and records no user or notes.
     */
    int updateCaRequest(String requestStatus, String caRequestId);

    /**
     * The arguments come as userName, caRequestId, text, unlike insertCaRequestText's caRequestId,
     * userName, text. All three are Strings, so a swapped order still compiles.
     */
    int updateCaRequestText(String userName, String caRequestId, String text);

    /**
     * Deletion by requestType only. selectObsoleteRecordFlag lets a caller check the stored flag
     * first and mark the type obsolete instead.
     */
    int deleteCaRequestType(String requestType);

    /**
     * A three-String overload. The four-argument updateCaRequestType also changes the description,
     * and argument count decides which one runs.
     */
    int updateCaRequestType(String obsoleteRecordFlag, String userName, String requestType);

    String selectObsoleteRecordFlag(String requestType);

    void insertCaRequestType(String requestType, String userName, String requestTypeDescription, String obsoleteRecordFlag);

    int deleteCaRequestDescriptionReference(String caId, String caRequestId);

    /**
     * Unlike the other updateCaRequest overloads, this one returns void, so the caller gets no
     * count to check.
     */
    void updateCaRequest(String refId, String caRequestDescription, String origTaskId, String discRecordId,
            String plannedCompl, String caRequestType, String caOwnerId, String recordStage, String caPriorityId,
            String caRequestTypeId, String dispositionOrderId);

    /**
     * Updates the type, program, source, priority, title, customer, contact and user-defined columns
     * of caRequestId and returns the row count.
     */
    int updateCaRequest(String userName, String requestType, String program, String sourceGroup,
            String sourceDocumentType, String sourceDocumentNo, String priority, String requestTitle, String customerId,
            String sourceContact, String caRequestId, String ucfCaRequestVch1, String ucfCaRequestVch2,
            String ucfCaRequestVch3, String ucfCaRequestVch4, String ucfCaRequestVch5, String ucfCaRequestVch6,
            String ucfCaRequestVch7, String ucfCaRequestVch8, String ucfCaRequestVch9, String ucfCaRequestVch10,
            String ucfCaRequestVch11, String ucfCaRequestVch12, String ucfCaRequestVch13,
            String ucfCaRequestVch14, String ucfCaRequestVch15, Number ucfCaRequestNum1, Number ucfCaRequestNum2,
            Number ucfCaRequestNum3, Number ucfCaRequestNum4, Number ucfCaRequestNum5, Date ucfCaRequestDate1, Date ucfCaRequestDate2,
            Date ucfCaRequestDate3, Date ucfCaRequestDate4, Date ucfCaRequestDate5, String ucfCaRequestFlag1,
            String ucfCaRequestFlag2, String ucfCaRequestFlag3, String ucfCaRequestFlag4, String ucfCaRequestFlag5, String ucfCaRequestVch2551,
            String ucfCaRequestVch2552, String ucfCaRequestVch2553, String ucfCaRequestVch40001, String ucfCaRequestVch40002);

    boolean selectCaRequestTextExists(String caRequestId);

    /**
     * Source groups are keyed by refTypeGroupControlId, not by caRequestId.
     */
    void insertCaRequestSourceGroup(String refTypeGroupControlId, String docTypeRefId, String docTypeId);

    /**
     * Marks the group obsolete by writing the given recordStage value, while the document-type and
     * request-type calls use an obsolete flag.
     */
    int updateCaRequestSourceGroupAsObsolete(String recordStage, String refTypeGroupControlId);

    String selectObsoleteSourceGroupRecordFlag(String refTypeGroupControlId);

    int deleteCaRequestSourceGroup(String refTypeGroupControlId);

    int updateCaRequestSourceGroup(String docTypeDescription, String docTypeName, String recordStage, String refTypeGroupControlId);

    /**
     * The document-type calls mirror the request-type ones: insert, select the obsolete flag,
     * delete, mark obsolete and full update, all keyed by sourceDocumentType.
     */
    void insertCaRequestDocumentType(String sourceDocumentType, String sourceDocumentTypeDescription, String userName);

    String selectObsoleteDocumentTypeRecordFlag(String sourceDocumentType);

    int deleteCaRequestDocumentType(String sourceDocumentType);

    int updateCaRequestDocumentTypeAsObsolete(String sourceDocumentType, String userName);

    int updateCaRequestDocumentType(String sourceDocumentType, String sourceDocumentTypeDescription, String obsoleteRecordFlag, String userName);

    int updateCaRequestType(String requestType, String requestTypeDescription, String obsoleteRecordFlag, String userName);

    /**
     * Returns a raw Map, so callers read columns by key and cast each value themselves.
     */
    Map selectCaRequest(String caRequestId);

    /**
     * Ties a discrepancy line, identified by discrepancyId and discrepancyLineNumber, to
     * caRequestId.
     */
    void updateDiscrepancyItemForCaRequest(String discrepancyId, Number discrepancyLineNumber, String caRequestId);

    /**
     * A raw List of the affected items. Deletes work on one itemId at a time or on all items
     * through deleteCARequestAffectedItemDetailsAll.
     */
    List selectCARequestAffectedItemsDetails(String caRequestId);

    int deleteCARequestAffectedItemDetails(String caRequestId, String itemId);

    /**
     * Checking existence before insertCARequestAffectedItems lets a caller skip a duplicate item
     * for the same caRequestId.
     */
    boolean selectCaRequestAffectedItemExists(String caRequestId, String itemId);

    void insertCARequestAffectedItems(String caRequestId, String itemId, String userName);

    List selectCARequestAffectedToolsDetails(String caRequestId);

    /**
     * A tool row is identified by caRequestId, toolNo and toolChange together.
     */
    int deleteCARequestAffectedToolsDetails(String caRequestId, String toolNo, String toolChange);

    boolean selectCaRequestAffectedToolExists(String caRequestId, String toolNo, String toolChange);

    /**
     * Same pattern as the items insert, with the row keyed by toolNo and toolChange.
     */
    void insertCARrequestAffectedTools(String caRequestId, String toolNo, String toolChange, String userName);

    List selectCARequestAffectedWorkLDC(String caRequestId);

    /**
     * A work location row is identified by all four keys: caRequestId, location, department and center.
     */
    int deleteCARequestAffectedWLDDetails(String caRequestId, String locationId, String departmentId, String centerId);

    boolean selectWorkLDCExists(String caRequestId, String locationId, String departmentId, String centerId);

    /**
     * All four location keys must match the ones given to selectWorkLDCExists for that check to
     * find the row.
     */
    void insertCARequestAffectedWorkLDC(String caRequestId, String locationId, String departmentId, String centerId, String userName);

    List selectCARequestAffectedCustomers(String caRequestId);

    int deleteCARequestAffectedCustomers(String caRequestId, String customerId);

    boolean selectCustomerExists(String caRequestId, String customerId);

    /**
     * The check, delete and insert here are all keyed by caRequestId plus customerId.
     */
    void insertCARequestAffectedCustomers(String caRequestId, String customerId, String userName);

    List selectCARequestAffectedMachines(String caRequestId);

    /**
     * A machine row is identified by caRequestId, machineNo, machineChange and machineId together.
     */
    int deleteCARequestAffectedMachines(String caRequestId, String machineNo, String machineChange, String machineId);

    boolean selectMachineExists(String caRequestId, String machineNo, String machineChange, String machineId);

    /**
     * Needs the same four keys as selectMachineExists and deleteCARequestAffectedMachines.
     */
    void insertCARequestAffectedMachine(String caRequestId, String machineNo, String machineChange, String machineId, String userName);

    List selectCARequestAffectedSuppliers(String caRequestId);

    int deleteCARequestAffectedSuppliers(String caRequestId, String supplierId);

    boolean selectSupplierExists(String caRequestId, String supplierId);

    /**
     * Keyed by caRequestId plus supplierId, like the customer calls.
     */
    void insertCARequestAffectedSuppliers(String caRequestId, String supplierId, String userName);

    /**
     * caRequestId comes last, after the description fields, the three risk rating ids and
     * userName.
     */
    int updateCARequestDescription(String issueDescription, String problemPhysicalEvidence, String problemFirstObserved, String problemOccurringTrend, String problemOccurringPlaces, String problemOccurredBefore, String problemImpact, String affectedByProblem,
            String riskLikelihoodRatingId, String riskSeverityRatingId, String riskDetectabilityRatingId, String userName, String caRequestId);

    /**
     * Checks caRequestId against an order operation, given by orderId and a numeric operationKey.
     */
    boolean isAuditDiscrepancyOrCA(String caRequestId, String orderId, Number operationKey);

    /**
     * Sets only the three risk rating ids. updateCARequestDescription sets these along with the
     * description text.
     */
    void updateCaRequestRiskRateDescription(String caRequestId, String userName, String riskLikelihoodRatingId, String riskSeverityRatingId, String riskDetectabilityRatingId);

    /**
     * Team lead, modify and gatekeeper rights are passed as separate flag Strings. The member is
     * keyed by caRequestId and teamMemberUserId.
     */
    void insertCorrectiveActionRequestTeamMember(String caRequestId, String teamMemberUserId, String firstName, String lastName, String teamLeadFlag, String canModifyFlag, String gateKeeperFlag, String userName);

    int updateCorrectiveActionRequestTeamMember(String caRequestId, String teamMemberUserId, String teamLeadFlag, String canModifyFlag, String gateKeeperFlag, String userName);

    /**
     * Removes one member. deleteCorrectiveActionRequestTeamMembers takes only caRequestId.
     */
    int deleteCorrectiveActionRequestTeamMember(String caRequestId, String teamMemberUserId);

    /**
     * Moves the discrepancy line from caRequestId to newCaRequestId.
     */
    int updateDiscrepancyItem(String newCaRequestId, String discrepancyId, Number discrepancyLineNumber, String caRequestId);

    int updateDiscItemCaRequest(String discrepancyId, Number discrepancyLineNumber, String caRequestId, String userName);

    String selectCaRequestText(String caRequestId);

    /**
     * Keyed by caId and caRequestId rather than by a discrepancy line.
     */
    int updateDiscItemCaLink(String caId, String caRequestId);

    Map selectDiscItem(String discrepancyId, Number discrepancyLineNumber);

    /**
     * Answers whether any discrepancy item is linked. selectCaRequestDiscrepancyItems returns the
     * items themselves.
     */
    boolean selectCaRequestLinkedDIExists(String caRequestId);

    int deleteCorrectiveActionRequestTeamMembers(String caRequestId);

    /**
     * The *All deletes clear every affected row for a caRequestId and return how many rows were removed;
     * zero means there was nothing to remove.
     */
    int deleteCARequestAffectedItemDetailsAll(String caRequestId);

    int deleteCARequestAffectedToolsDetailsAll(String caRequestId);

    int deleteCARequestAffectedWLDDetailsAll(String caRequestId);

    int deleteCARequestAffectedCustomersAll(String caRequestId);

    int deleteCARequestAffectedMachinesAll(String caRequestId);

    int deleteCARequestAffectedSuppliersAll(String caRequestId);

    boolean isCaRequestLinkedtoCa(String caRequestId, String caId);

    /**
     * displaySize is passed as a String.
     */
    List selectCaRequestMMObjects(String caRequestId, String referenceId, String displaySize);

    /**
     * position and slideLinkId are the values that updateNewRTFRefIdToMMObjectsForCaRequest later
     * matches and resets.
     */
    void insertCaRequestMMObjects(String caRequestId, String referenceId, String objectId,
            String blockId, String objectDatColId, String unused6,
            String unused7, String unused8, String unused9,
            String unused10, Number unused11, Number unused12,
            Number unused13, Date unused14, Date unused15,
            String unused16, String unused17, String unused18,
            String unused19, String unused20, Number position, String slideLinkId);

    boolean selectCaRequestMMObjectExists(String caRequestId, String referenceId);

    /**
     * Removes objects matching all four keys. deleteCaRequestMMObjectsWithNoReferences works by
     * blockId instead.
     */
    int deleteCaRequestMMObjects(String caRequestId, String referenceId, String objectId, String objectDatColId);

    int deleteCaRequestMMObjectsWithNoReferences(String caRequestId, String blockId);

    List selectCaRequestMMObjectsImageList(String caRequestId, String blockId, String purpose);

    /**
     * Returns the next id as a String and takes no arguments.
     */
    String selectCaRequestSequenceId();

    int deleteCaRequestHtReferenceText(String caRequestId);

    /**
     * With reconcile, only text objects whose last action is DELETED are returned.
     */
    List selectHtReferenceCaRequestTextObjects(String caRequestId, boolean reconcile);

    /**
     * caRequestFilterContextExists, using the same contextId, userId and caRequestId, decides
     * between this insert and updateCaRequestFilterContext.
     */
    void insertCaRequestFilterContext(String contextId, String lastFilter, String userId, String caRequestId);

    int updateCaRequestFilterContext(String contextId, String lastFilter, String userId, String caRequestId);

    boolean caRequestFilterContextExists(String contextId, String userId, String caRequestId);

    /**
     * Takes only caRequestId, with no contextId or userId.
     */
    int deleteCaRequestFilterContext(String caRequestId);

    List selectCaRequestIllusObjects(String caRequestId, String referenceId, String objectDatColId);

    /**
     * Keyed by a discrepancy line, not by a request id.
     */
    Map selectDefaultItemTypeOnInitCaRequest(String discrepancyId, Number discrepancyLineNumber);

    List selectCaRequestDiscrepancyItems(String caRequestId);

    /**
     * Moves the multimedia object rows of caRequestId with oldReferenceId and slideLinkId to
     * newReferenceId and position.
     */
    void updateNewRTFRefIdToMMObjectsForCaRequest(String newReferenceId, Number position, String caRequestId, String oldReferenceId, String slideLinkId);
}
