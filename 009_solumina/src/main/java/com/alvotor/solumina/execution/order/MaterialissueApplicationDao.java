package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.sfwid.domain.OperDescId;
import com.alvotor.solumina.sfwid.domain.OrderItemIssued;

import java.math.BigDecimal;
import java.util.List;

/**
 * This class controls the fetchers, loaders, and savers for Traveler information for a storeroom issued part.
 */
public interface MaterialissueApplicationDao {
    /**
     * Resolves an order number to its internal order id.
     */
    public String selectOrderId(String orderNo);

    public OperDescId selectOperationKey(String orderId, String operationNo);

    public List<OrderItemIssued> selectOrderMaterialIssued(OperDescId operDescId);

    /**
     * Inserts the issue header together with its list of issued parts; the part list is raw.
     */
    public void insertIssue(IssuedMaterial issuedMaterial, List issuedParts);
    public void insertIssue(OrderItemIssued issuedPart);
    public void updateIssue(OrderItemIssued issuedPart);
    public void deleteIssue(OrderItemIssued issuedPart);

    public OrderItemIssued selectOrderItemIssued(String lineId);
    public void updateOperIssueStatus(OperDescId operDescId, String newStatus);

    /** Gets List of OrderItemIssued by Order Number */
    public List<OrderItemIssued> selectOrderMaterialIssued(String orderNo);

    /**
     * Returns the number of rows updated, so zero signals no matching order item.
     */
    public int updatePhantomKitNo(String orderNo, String itemNo, String kitNo);

    public int updateOrderIssueStatus(String orderNo, String issueIncompleteStatus);

    /**
     * All seven values together identify an issued item; lot and serial both take part in the
     * match.
     */
    public boolean doesIssuedItemExist(String orderNo, String partNo, String operationNo, String assignedTo, String lotNo,
            String serialNo, String uom);

    public boolean isAliasPart(String plannedPart, String orderLinePart, String itemOwner);

    /**
     * Counts how many times a serial was already consumed for a part on an order.
     */
    public int selectSerialConsumedCount(String orderNo, String partNo, String lotNo, String serialNo);

    /**
     * The operation number is a BigDecimal here, unlike the String operation numbers elsewhere in
     * this interface.
     */
    boolean isPlannedPartExists(String orderNumber, BigDecimal operationNumber, String itemNo);

    public List getMatchingItemsWithIssuedParts(String plannedItemNo, String issuedItemNo);
}
