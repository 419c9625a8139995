package com.alvotor.solumina.sfqa.application;

/**
 * Contract for MM objects held in a temp table per discrepancy item. Update identifies the object
 * by the same discrepancy, line, order, part, object type and id as insert, and also records
 * status, user, comment and quantity.
 */
public interface IDiscrepancyMMObject
{
    /**
     * Insert MM object into the temp table.
     *
     * @param discrepancyId
     * @param lineNumber
     * @param orderId
     * @param partNumber
     * @param objectType
     * @param objectId
     * @param quantity
     * @param sequenceNumber
     *
     * @throws ODataBaseException An error occurred.
     */
    void insertDiscrepancyMMObjects(
                    String discrepancyId, Number lineNumber, String orderId,
                    String partNumber, String objectType, String objectId,
                    Number quantity, Number sequenceNumber);

    /**
     * Update the status of MM object in the temp table.
     *
     * @param discrepancyId
     * @param lineNumber
     * @param orderId
     * @param partNumber
     * @param objectType
     * @param objectId
     * @param status 
     * @param userId 
     * @param comment 
     * @param quantity 
     * @param sequenceNumber
     *
     * @throws ODataBaseException An error occurred.
     */
    void updateDiscrepancyMMObjects(
                    String discrepancyId, Number lineNumber, String orderId,
                    String partNumber, String objectType, String objectId, 
                    String status, String userId, String comment,
                    Number quantity, Number sequenceNumber);
}
