/*
 * Declares persistence for parts issued to work order operations. The signatures chain:
 * selectOrderId turns an external ERP number into an order id, and selectOperationKey pairs that
 * id with an operation number to give an OperDescId. That key then drives the issued-item reads
 * and the issue status update.
 */
package com.alvotor.solumina.execution.order;

import com.alvotor.solumina.sfwid.domain.OperDescId;
import com.alvotor.solumina.sfwid.domain.OrderItemIssued;

import java.math.BigDecimal;
import java.util.List;

/**
 * This class controls the fetchers, loaders, and savers for Traveler information for a storeroom issued part.
 */
public interface MaterialissueApplicationDao {
    public String selectOrderId(String externalERPNo);

    public OperDescId selectOperationKey(String orderId, String operationNo);

    public List<OrderItemIssued> selectOrderMaterialIssued(OperDescId operDescId);

    /**
     * First of two insertIssue overloads; this one takes an IssuedMaterial plus a raw list of
     * planned items, the next takes a ready OrderItemIssued.
     */
    public void insertIssue(IssuedMaterial issuedMaterial, List plndItemList);
    public void insertIssue(OrderItemIssued newIssue);
    public void updateIssue(OrderItemIssued orderItemIssued);
    public void deleteIssue(OrderItemIssued orderItemIssued);

    public OrderItemIssued selectOrderItemIssued(String orderPartIssueId);
    public void updateOperIssueStatus(OperDescId operDescId, String operIssueStatus);

    /** Gets List of OrderItemIssued by Order Number */
    public List<OrderItemIssued> selectOrderMaterialIssued(String orderId);

    public int updatePhantomKitNo(String orderId, String phantomKitPartNo, String phantomKitNo);

    public int updateOrderIssueStatus(String orderId, String orderIssueStatus);

    /**
     * Seven String identifiers are passed positionally, so swapping two still compiles; argument
     * order must follow the parameter list.
     */
    public boolean doesIssuedItemExist(String partLineNo, String issuedPartNo, String orderNo, String lotNo, String serialNo,
            String spoolNo, String refDes);

    public boolean isAliasPart(String orderId, String aliaspartNo, String aliaspartChg);

    public int selectSerialConsumedCount(String orderId, String partNo, String partChg, String serialNo);

    boolean isPlannedPartExists(String orderId, BigDecimal operKey, String plannedItemId);

    public List getMatchingItemsWithIssuedParts(String orderId, String issuedItemId);
}
