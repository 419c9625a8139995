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
    void insertInspectionOrderHolds(String orderId, String holdId, String holdStatus, String holdNote,
            String userIdString, String userIdNumber, String userSysModCountString, String writePermissionFlag,
            Date actualDate, String holdObjectId, String holdObjectIdString, Number nullValue, String emptyString,
            String userId, String holdStatusString, String objectIdString);

    /**
     * Inserts a record into the inspection order holds object
     */
    void insertInspectionOrderHolds(String orderId, String holdId, String holdStatus, String holdNote,
            String userId, Date actualDate, String userIdString, String holdObjectId, Number zero, String emptyString,
            String holdObjectIdString, String holdFlag, String emptyString2);

    /**
     * Retrieves the maximum level of the hold
     */
    Number selectMaximumHoldLevel(String holdObjectId, String holdObjectIdString);

    /**
     * Updates the hold status of the record with status combination
     */
    int updateOrderHoldStatus(String status, String statusCombination, String holdId);

    /**
     * Changes the order description status from the current status to the new one.
     */
    int updateInspectionOrdersDescription(String currentStatus, String orderId, String newStatus);

    /**
     * Updates the descriptions of defected orders matched by item, supplier, part and PO.
     */
    int updateDefectedInspOrdersDesc(String dcValue, String itemId, String suppId, String partId, String poNo);

    /**
     * Updates the hold status of the record where the hold status was of specified status format
     */
    int updateOrderHoldStatusForInspOrdersDesc(String holdFlag, String itemIdStatus, String holdId);

    /**
     * Updates the description on hold for an supplier part combination
     */
    int updateInspectionOrdersDescription(String inspOrderId, String supplierQueryFlag, String userId,
            String holdFlag);

    /**
     * Updates the description of an inspection order hold.
     */
    int updateInspectionOrderDescription(String holdId, String hold, String partOrd, String supplierQueryFlag,
            String dateQueryFlag, String dateQueryItemStatus);

    /**
     * Updates the holds for a part and supplier.
     */
    int updateInspectionOrderHolds(String status, String userId, String partId, String suppNo, String holdId);

    /**
     * Returns the description details of the order.
     */
    Map selectInspectionOrderDescription(String inspOrderId);

    /**
     * Closes the hold by setting the given status and returns the number of rows changed.
     */
    int closeHold(String status, String holdId);

    /**
     * Retrieves the inspection order holds
     */
    Map selectInspectionOrderHolds(String holdId, String status);

    /**
     * Updates the inspection order holds
     */
    int updateInspectionOrderHolds(String status, String holdUserId, String userIdString, Date date,
            String userSysModCountString, String holdId);

    /**
     * Updates the PO number on the discrepancy linked to the hold.
     */
    int updateDiscrepancyPurchaseOrderNumber(String status, String inspOrderId, String holdId, String userId);

    /**
     * Updates the PO line number. Unlike the PO number update, it takes no user id.
     */
    int updateDiscrepancyPurchaseOrderLineNumber(String status, String inspOrderId, String holdId);

    /**
     * Three-key overload. Other overloads differ in arity and return type.
     */
    List selectInspectionOrderHolds(String holdId, String partId, String status);

    /**
     * Four-key overload that adds the hold object id.
     */
    List selectInspectionOrderHolds(String discrepancyId, String partId, String holdObjectId, String status);

    /**
     * Closes all holds of the CA investigation order and records the user and date.
     */
    int closeCaInvestigationOrderAllHolds(String holdId, String userId, Date currentDate, String holdIdString);

    /**
     * Adds the order id to the filter. Another overload omits it.
     */
    List selectAffectedInspectionOrders(String inspOrderId, String holdStatus, String partId, String suppId,
            Number liveHoldStatusOrder);

    /**
     * Lists responsible WO discrepancy items for a supplier and part.
     */
    List selectResponsibleWODiscrepanyItems(String holdStatus, String supplierNo, String partId);

    /**
     * Lists affected suppliers for a discrepancy item.
     */
    List selectAffectedItemSuppliers(String discrepancyId, Number seqNo, String partId);

    /**
     * Date-range overload. Both dates are passed as Strings.
     */
    List selectInspectionOrderHolds(String partId, Number suppObjectId, String holdObjectId, String objectIdString,
            String startDateParam, String endDateParam);

    /**
     * Returns a single map, so the query is expected to match at most one hold.
     */
    Map selectInspectionOrderHolds(String holdLevel, String orderId, String holdId, Number suppObjectId,
            String userId, String objectIdString, String status);

    /**
     * Updates holds with level and disposition. The argument order is fixed.
     */
    int updateInspectionOrdersHolds(String status, String partId, String userId, Date date, String holdId,
            Number holdLevel, String lastSavedBy, String finalDispositionFlag, String itemIdValue,
            String itemIdStatus);

    /**
     * Resolves the supplier for the object and order.
     */
    String selectSupplier(String suppObjectId, String orderId, String suppIdQryFlag);

    /**
     * True when the vendor lot exists for the discrepancy item and supplier.
     */
    boolean selectDiscrepancyComponentSerialExists(String discrepancyId, Number seqNo, String vendorLot, String suppId);

    /**
     * Lists component serials of the discrepancy item.
     */
    List selectDiscrepancyComponentSerial(String discrepancyId, Number itemSeqNo);

    /**
     * Overload without the order id.
     */
    List selectAffectedInspectionOrders(String holdStatus, String partId, String suppId, Number liveHoldStatusOrder);

    /**
     * Returns the responsible supplier for the wrong-order id.
     */
    Map selectRespSupplierForWO(String supplierWrongOrderId, String supplierId, String supplierNo);

    /**
     * True when the discrepancy item is live for containment.
     */
    boolean selectIsDiscItemLiveForDefectContainment(String distItemLocatn, Number discrepancyId);

    /**
     * Lists responsible SQA discrepancy items.
     */
    List selectResponsibleSQADiscrepanyItems(String supplierWrongOrderId, String supplierId, String supplierNo);

    /**
     * Overload keyed by the wrong-order id and sequence.
     */
    Map selectInspectionOrderHolds(String supplierWrongOrderId, Number seqNo, String status);

    /*
     * This method retrieves list of affected inspection orders for the given supplier
     */
    List selectAffectedInspectionOrders(String holdObjectId);

    /*
     * This method retrieves the supplier hold information for the given supplier Id
     */
    List selectSupplierHolds(String holdObjectId);

    /*
     * This method retrieves and populates the records from Inspection Order Holds table for given inspOrderId
     */
    List selectInspectionOrderHolds(String inspOrderId);

    /*
     * This method retrieves the supplier hold inforamtion for the given supplier Id
     */
    Map selectSupplierHold(String supplierId);

    /*
     * update holds for Supplier objects and Purchase Orders.
     */
    int updateInspectionOrderHolds(String status, String userId, Date date, String itemValue, String holdId,
            String userIdString, String observations);

    /**
     * The first two parameters are in the opposite order from the six-argument overload, so pass
     * holdId first here.
     */
    boolean selectHoldExists(String holdId, String userId, String userIdString, String status, String holdFlag);

    /**
     * Takes userId first and adds the final disposition flag.
     */
    boolean selectHoldExists(String userId, String holdId, String userIdString, String status, String finalDispositionFlag,
            String holdFlag);

    /**
     * True when a hold exists for the item under the given flags.
     */
    boolean selectItemHoldExists(String aorIdItem1, String aorItem2, String airId, String itemValue,
            String statusFlag, String securityOverrideFlag);

    /**
     * Lists orders related to the supplier hold object.
     */
    List selectSupplierRelatedInspectionOrders(String holdObjectId);

    /**
     * Lists orders affected alongside the given order.
     */
    List selectSupplierAffectedInspectionOrders(String inspOrderId);

    /**
     * Lists related holds filtered by status.
     */
    List selectSupplierRelatedInspectionOrderHolds(String status, String orderId, String inspOrderId);

    /**
     * Lists orders whose ATS has not started.
     */
    List selectInspectionOrdersWithATSNotStarted(String status, String orderId);

    /**
     * True when an FAI hold matches the filters.
     */
    boolean selectFaiHoldExists(String holdFlag, String userId, String atrId, String filterTypeValue,
            String filterItemValue, String holdStatus);

    /**
     * Updates the FAI hold and stores the comment.
     */
    int updateInspectionOrderFaiHold(String status, String holdId, Date date, String userId, String removeHoldUserFlag,
            String execActFlag, String userComment);

    /**
     * Lists the execute holds of the order.
     */
    List selectInspOrderExecuteHolds(String holdStatus, String itemWrongStatus, String selectInspOrderId);

    /*
     * Retrieves the Item id from the Part
     */
    String selectItemId(String inspOrderId);

    /**
     * Lists order ids for the line and work order.
     */
    List selectInspOrderId(String lineObjectIdString, String workOrderId, String purOrdStatus);

    /**
     * Lists hold ids for the line and hold type.
     */
    List selectHoldId(String lineObjectIdString, String holdType);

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
     * Lists affected holds by status, object and part.
     */
    List selectAffectedInspectionOrderHolds(String status, String holdObjectId, String partId);

    /**
     * Manufacturing holds. The order, line and sequence are Numbers, and the dates are Strings.
     */
    List selectMfgInspectionOrderHolds(String status, String holdObjectId, Number orderId, Number lineNo,
            Number seqNo, String startDateParam, String endDateParam);

    /**
     * Lists holds of the order for the object.
     */
    List selectInspOrderHolds(String inspOrderId, String holdObjectId);

    /**
     * Sets the PO line details on the order.
     */
    int updateInspectionOrderPOLineDetails(String inspOrderId, String purchaseOrderNo, String lineNo, String partId,
            String userId, String userIdString);

    /**
     * Same parameter list as the thirteen-argument insertInspectionOrderHolds.
     */
    void insertRemainingInspectionOrdersHolds(String orderId, String holdId, String holdStatus, String holdNote,
            String userId, Date actualDate, String userIdString, String holdObjectId, Number zero, String emptyString,
            String holdObjectIdString, String holdFlag, String emptyString2);

    /**
     * Finds the main order behind a resubmit hold.
     */
    List selectMainInspectionOrderFromResubmitOrderHold(String inspOrderId, String holdType, String status);

    /**
     * Adds a request-lien-auth hold to the order.
     */
    void insertRequestLienAuthHold(String inspOrderId, String userId);

    /**
     * True when that hold's status matches.
     */
    boolean selectReqLienAuthHoldStatus(String inspOrderId);

    /**
     * Rewrites the order id on resubmit holds.
     */
    int updateResubmitHoldInspOrderId(String ginObjIdStr, String tygAddStr, String ginObjId, String ginObjIdStr2);

    /**
     * True when a receipt information hold exists.
     */
    boolean isReceiptInformationHoldExist(String inspOrderId);

    /**
     * Closes that hold. The close date is passed as a String.
     */
    int closeReceiptInfoHold(String closeDate, String closingStatus, String userId, String lastSavedBy, String inspOrderId);

    /**
     * Typed list of the steps the hold contains.
     */
    List<Map<String, String>> selectReceiptInfoHoldContainsSteps(String holdObjectId);
}
