package com.alvotor.solumina.pdf.arch.application;

import java.util.List;
import java.util.Map;

/**
 * Order archiving operations; orders and query results are passed as semicolon-separated
 * strings.
 */
public interface IOrderArchiving
{

    public abstract void removeOrdersFromBatch(String orderId, String orderNo, String archBatchNo, String tag);

    public abstract void validateAndInsertArchivingBatchNo(String orderIds, String batchNo, String batchDesc);

    public abstract void updateBatchStatusToArchived(String batchNos);

    public abstract void regenerateArchiveFile(String orderId, String batchNo);

    /**
     * Splits the semicolon-separated input into rows, one map of column name to value per row.
     */
    public abstract List<Map<String, Object>> getSemiColonSeparatedReviewedOrders(String orderIds);

    /**
     * Processes every order listed in selectedOrderIds (separated by ';') for batch batchNo, as
     * calledFrom directs.
     */
    public abstract void doArchivingProcessOnAllOrders(String selectedOrderIds, String batchNo, String calledFrom);

    public abstract void raiseErrorIfOrderArchivingIsStarted(String orderId);

}
