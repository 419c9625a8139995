/*
 * Reads a discrepancy item as a raw Map, and a reference id for an order operation step's data
 * collection.
 */
package com.alvotor.solumina.sfqa.dao;

import java.util.Map;

public interface IOperationDao {
    Map selectDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber);

    /**
     * Looked up by orderId, operationKey, stepKey and dataCollectionId together.
     */
    String selectReferenceId(String orderId, Number operationKey, Number stepKey, String dataCollectionId);
}
