package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * DAO contract for inspection order holds. Several overloads differ only by argument order or
 * type, so match call sites carefully.
 */
public interface IInspectionOrderHoldDao {

    /**
     * Retrieves the next value of the inspection order holds sequence
     */
    String selectNextInspectionOrderHoldSequence();

    /**
     * Inserts a record into the inspection order holds object
     */
    void insertInspectionOrderHolds(String holdId, String inspectionOrderId, String inspectionStepId, String inspectionItemId,
            String itemId, String holdType, String holdStatus, String stopType,
            Date scheduledEndDate, String notes, String discrepancyId, Number discrepancyLineNumber, String relatedInspectionOrderId,
            String supplierId, String userName, String supplierHoldId);

    /**
     * Inserts a record into the inspection order holds object
     */
    void insertInspectionOrderHolds(String discrepancyInspectionOrderId, String itemId, String holdType, String holdStatus,
            String stopType, Date scheduledEndDate, String notes, String discrepancyId, Number discrepancyLineNumber, String relatedInspectionOrderId,
            String supplierId, String userName, String supplierHoldId);

    /**
     * Retrieves the maximum level of the hold
     */
    Number selectMaximumHoldLevel(String inspectionOrderId, String holdStatus);

    /**
     * Updates the order hold status of the inspection order
     */
    int updateOrderHoldStatus(String orderHoldStatus, String userName, String inspectionOrderId);

    /**
     * Changes the order description status from the current status to the new one.
     */
    int updateInspectionOrdersDescription(String orderHoldStatus, String userName, String inspectionOrderIdList);

    /**
     * Updates the descriptions of defected orders matched by item, supplier, part and PO.
     */
    int updateDefectedInspOrdersDesc(String supplierId, String itemId, String discrepancyInspectionOrderId, String stopType, String userName);

    /**
     * Updates the hold status of the record where the hold status was of specified status format
     */
    int updateOrderHoldStatusForInspOrdersDesc(String inspectionOrderIdList, String orderHoldStatus, String userName);

    /**
     * Updates the description on hold for an supplier part combination
     */
    int updateInspectionOrdersDescription(String orderHoldStatus, String userName, String inspectionOrderIdList,
            String countedHoldStatus);

    /**
     * Updates the purchase order, delivery number and ship-to address of an inspection order.
     */
    int updateInspectionOrderDescription(String poId, String poLineItem, String userName, String inspectionOrderId,
            String deliveryNo, String shipToAddress);

    /**
     * Updates the holds for a part and supplier.
     */
    int updateInspectionOrderHolds(String newStatus, String userName, String inspectionOrderId, String holdType, String currentStatus);

    /**
     * Returns the description details of the order.
     */
    Map selectInspectionOrderDescription(String inspectionOrderId);

    /**
     * Closes the hold by setting its status to CLOSED and returns the number of rows changed.
     */
    int closeHold(String holdId, String userName);

    /**
     * Retrieves the inspection order holds
     */
    Map selectInspectionOrderHolds(String holdId, String inspectionOrderId);

    /**
     * Updates the inspection order holds
     */
    int updateInspectionOrderHolds(String holdStatus, String userName, String notes, Date actualEndDate,
            String holdId, String inspectionOrderId);

    /**
     * Updates the PO number on the discrepancy linked to the hold.
     */
    int updateDiscrepancyPurchaseOrderNumber(String inspectionOrderId, String poNumber, String poRelease, String userName);

    /**
     * Updates the PO line number. Unlike the PO number update, it takes no user id.
     */
    int updateDiscrepancyPurchaseOrderLineNumber(String inspectionOrderId, String poLineItem, String userName);

    /**
     * Three-key overload. Other overloads differ in arity and return type.
     */
    List selectInspectionOrderHolds(String relatedInspectionOrderId, String holdType, String excludedStatus);

    /**
     * Four-key overload that takes itemId and supplierId in place of relatedInspectionOrderId.
     */
    List selectInspectionOrderHolds(String itemId, String supplierId, String holdType, String excludedStatus);

    /**
     * Closes all holds of the CA investigation order and records the user and date.
     */
    int closeCaInvestigationOrderAllHolds(String userName, String notes, Date actualEndDate, String inspectionOrderId);

    /**
     * Adds the order id to the filter. Another overload omits it.
     */
    List selectAffectedInspectionOrders(String inspOrderId, String holdStatus, String partId, String suppId,
            Number liveHoldStatusOrder);

    /**
     * Lists responsible WO discrepancy items for a supplier and part.
     */
    List selectResponsibleWODiscrepanyItems(String itemId, String supplierId, String partNumber);

    /**
     * Lists affected suppliers for a discrepancy item.
     */
    List selectAffectedItemSuppliers(String discrepancyId, Number discrepancyLineNumber, String holdStatus);

    /**
     * Date-range overload. Both dates are passed as Strings.
     */
    List selectInspectionOrderHolds(String discrepancyId, Number discrepancyLineNumber, String itemId, String supplierId,
            String holdType, String excludedStatus);

    /**
     * Returns a single map, so the query is expected to match at most one hold.
     */
    Map selectInspectionOrderHolds(String inspectionOrderId, String holdType, String discrepancyId, Number discrepancyLineNumber,
            String itemId, String supplierId, String holdStatus);

    /**
     * Updates holds with level and disposition. The argument order is fixed.
     */
    int updateInspectionOrdersHolds(String newStatus, String userName, String notes, Date actualEndDate, String discrepancyId,
            Number discrepancyLineNumber, String itemId, String supplierId, String holdType,
            String excludedStatus);

    /**
     * Resolves the supplier for the object and order.
     */
    String selectSupplier(String suppObjectId, String orderId, String suppIdQryFlag);

    /**
     * True when the vendor lot exists for the discrepancy item and supplier.
     */
    boolean selectDiscrepancyComponentSerialExists(String discrepancyId, Number discrepancyLineNumber, String itemId, String supplierId);

    /**
     * Lists component serials of the discrepancy item.
     */
    List selectDiscrepancyComponentSerial(String discrepancyId, Number discrepancyLineNumber);

    /**
     * Overload without the order id.
     */
    List selectAffectedInspectionOrders(String itemId, String supplierId, String discrepancyId, Number discrepancyLineNumber);

    /**
     * Returns the responsible supplier for the wrong-order id.
     */
    Map selectRespSupplierForWO(String itemId, String lotNumber, String serialNumber);

    /**
     * True when the discrepancy item is live for containment.
     */
    boolean selectIsDiscItemLiveForDefectContainment(String discrepancyId, Number discrepancyLineNumber);

    /**
     * Lists responsible SQA discrepancy items.
     */
    List selectResponsibleSQADiscrepanyItems(String itemId, String supplierId, String partNumber);

    /**
     * Overload keyed by the wrong-order id and sequence.
     */
    Map selectInspectionOrderHolds(String discrepancyId, Number discrepancyLineNumber, String holdType);

    /*
     * This method retrieves list of affected inspection orders for the given supplier
     */
    List selectAffectedInspectionOrders(String supplierId);

    /*
     * This method retrieves the supplier hold information for the given supplier Id
     */
    List selectSupplierHolds(String supplierId);

    /*
     * This method retrieves and populates the records from Inspection Order Holds table for given inspOrderId
     */
    List selectInspectionOrderHolds(String supplierHoldId);

    /*
     * This method retrieves the supplier hold inforamtion for the given supplier Id
     */
    Map selectSupplierHold(String supplierHoldId);

    /*
     * update holds for Supplier objects and Purchase Orders.
     */
    int updateInspectionOrderHolds(String inspectionOrderId, String inspectionStepId, Date actualEndDate, String holdType, String holdStatus,
            String userName, String notes);

    /**
     * Same as the six-argument overload without inspectionItemId.
     */
    boolean selectHoldExists(String inspectionOrderId, String inspectionStepId, String holdType, String stopType, String holdStatus);

    /**
     * Adds inspectionItemId to the five-argument overload.
     */
    boolean selectHoldExists(String inspectionOrderId, String inspectionStepId, String inspectionItemId, String holdType, String stopType,
            String holdStatus);

    /**
     * True when a hold exists for the item under the given flags.
     */
    boolean selectItemHoldExists(String inspectionOrderId, String inspectionStepId, String inspectionItemId, String holdType,
            String stopType, String holdStatus);

    /**
     * Lists orders related to the supplier hold object.
     */
    List selectSupplierRelatedInspectionOrders(String supplierId);

    /**
     * Lists orders affected alongside the given order.
     */
    List selectSupplierAffectedInspectionOrders(String supplierId);

    /**
     * Lists related holds filtered by status.
     */
    List selectSupplierRelatedInspectionOrderHolds(String supplierId, String holdType, String holdStatus);

    /**
     * Lists orders whose ATS has not started.
     */
    List selectInspectionOrdersWithATSNotStarted(String status, String orderId);

    /**
     * True when an FAI hold matches the filters.
     */
    boolean selectFaiHoldExists(String inspectionOrderId, String inspectionStepId, String holdType, String stopType,
            String holdStatus, String relatedInspectionOrderId);

    /**
     * Updates the FAI hold and stores the comment.
     */
    int updateInspectionOrderFaiHold(String holdStatus, String userName, Date actualEndDate, String inspectionOrderId, String inspectionStepId,
            String holdType, String relatedInspectionOrderId);

    /**
     * Lists the execute holds of the order.
     */
    List selectInspOrderExecuteHolds(String supplierHoldId, String holdType, String excludedStatus);

    /*
     * Retrieves the Item id from the Part
     */
    String selectItemId(String inspectionOrderId);

    /**
     * Lists order ids for the line and work order.
     */
    List selectInspOrderId(String itemId, String inspectionStepId, String partNumber);

    /**
     * Lists hold ids for the line and hold type.
     */
    List selectHoldId(String itemId, String partNumber);

    /**
     * Returns item details for one record.
     */
    Map selectInspOrderInspItemDetails(String inspOrderId, String inspStepId, String inspItemId, String unitId,
            Number seqNo);

    /**
     * Lists alternate item details.
     */
    List selectAlternateInspectionItemDetails(String aorId, String aorIdNeNStatusCondition, String tempAdjTestFlag,
            String purItemName, String alternateFlag, String purItemNo);

    /**
     * Links a tool to one item and unit.
     */
    void insertInspOrderInspItemTools(String inspOrderId, String inspStepId, String inspItemId, String unitId,
            String toolId);

    /**
     * Deletes tools of the order that match the hold filters and returns the number of rows
     * deleted.
     */
    int deleteInspOrderInspItemTools(String inspOrderId, String holdObjectIdString, String fitType, String holdType,
            String holdFlag);

    /**
     * Deletes one item record.
     */
    int deleteInspectionOrderInspectionItem(String inspOrderId, String inspStepId, String inspItemId, String unitId,
            Number seqNo, String userId);

    /**
     * Lists the holds related to relatedInspectionOrderId by hold type and status.
     */
    List selectAffectedInspectionOrderHolds(String relatedInspectionOrderId, String holdType, String holdStatus);

    /**
     * Manufacturing holds. The order, line and sequence are Numbers, and the dates are Strings.
     */
    List selectMfgInspectionOrderHolds(String itemId, String planId, Number planVersion, Number planRevision,
            Number planAlterations, String holdType, String excludedStatus);

    /**
     * Lists holds of the order for the object.
     */
    List selectInspOrderHolds(String supplierId, String holdType);

    /**
     * Sets the PO line details on the order.
     */
    int updateInspectionOrderPOLineDetails(String poId, String poLineItem, String userName, String inspectionOrderId,
            String deliveryNo, String shipToAddress);

    /**
     * Same parameter list as the thirteen-argument insertInspectionOrderHolds.
     */
    void insertRemainingInspectionOrdersHolds(String discrepancyInspectionOrderId, String itemId, String holdType, String holdStatus,
            String stopType, Date scheduledEndDate, String notes, String discrepancyId, Number discrepancyLineNumber, String relatedInspectionOrderId,
            String supplierId, String userName, String supplierHoldId);

    /**
     * Finds the main order behind a resubmit hold.
     */
    List selectMainInspectionOrderFromResubmitOrderHold(String resubmitInspectionOrderId, String holdType, String holdStatus);

    /**
     * Adds a request-lien-auth hold to the order.
     */
    void insertRequestLienAuthHold(String inspectionOrderId, String originalInspectionOrderId);

    /**
     * True when that hold's status matches.
     */
    boolean selectReqLienAuthHoldStatus(String inspectionOrderId);

    /**
     * Rewrites the order id on resubmit holds.
     */
    int updateResubmitHoldInspOrderId(String inspectionOrderId, String originalInspectionOrderId, String userName, String relatedInspectionOrderId);

    /**
     * True when a receipt information hold exists.
     */
    boolean isReceiptInformationHoldExist(String inspectionOrderId);

    /**
     * Closes the order's open holds of holdType and stopType; the close date is the current time.
     */
    int closeReceiptInfoHold(String inspectionOrderId, String userName, String notes, String stopType, String holdType);

    /**
     * Typed list of the steps the hold contains.
     */
    List<Map<String, String>> selectReceiptInfoHoldContainsSteps(String inspectionOrderId);
}
