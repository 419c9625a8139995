package com.alvotor.solumina.pdf.arch.application;

import java.util.List;
import java.util.Map;

/**
 * Order archiving operations; lists of order ids or batch numbers, and the order numbers
 * returned, are semicolon-separated strings.
 */
public interface IOrderArchiving
{

    public abstract void removeOrdersFromBatch(String orderId, String orderNo, String archBatchNo, String tag);

    public abstract void validateAndInsertArchivingBatchNo(String orderIds, String batchNo, String batchDesc);

    public abstract void updateBatchStatusToArchived(String batchNos);

    public abstract void regenerateArchiveFile(String orderId, String batchNo);

    /**
     * Returns one row whose TARGET_ORDER_INFO holds the order numbers of orderIds (separated by
     * ';'), joined by ';'.
     */
    public abstract List<Map<String, Object>> getSemiColonSeparatedReviewedOrders(String orderIds);

    /**
     * Processes every order listed in selectedOrderIds (separated by ';') for batch batchNo, as
     * calledFrom directs.
     */
    public abstract void doArchivingProcessOnAllOrders(String selectedOrderIds, String batchNo, String calledFrom);

    public abstract void raiseErrorIfOrderArchivingIsStarted(String orderId);

}
