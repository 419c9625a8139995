package com.alvotor.solumina.pdf.arch.application;

import java.util.List;
import java.util.Map;

/**
 * Order archiving operations keyed by poRef; orders and query results are passed as
 * semicolon-separated strings.
 */
public interface IOrderArchiving
{

    public abstract void removeOrdersFromBatch(String poRef, String orderNumber, String status, String commentText);

    public abstract void validateAndInsertArchivingBatchNo(String poRef, String orderNos, String archivingStatus);

    public abstract void updateBatchStatusToArchived(String poRef);

    public abstract void regenerateArchiveFile(String poRef, String commentText);

    /**
     * Splits the semicolon-separated input into rows, one map of column name to value per row.
     */
    public abstract List<Map<String, Object>> getSemiColonSeparatedReviewedOrders(String distinctQryResultInSemiColonSeparated);

    /**
     * Archives every order listed in resultKeys for the given poRef, using the given due date.
     */
    public abstract void doArchivingProcessOnAllOrders(String PO_REF, String resultKeys, String DUE_DATE);

    public abstract void raiseErrorIfOrderArchivingIsStarted(String orderNos);

}
