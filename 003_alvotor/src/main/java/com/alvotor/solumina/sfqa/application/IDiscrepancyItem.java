package com.alvotor.solumina.sfqa.application;

/**
 * Contract for status, disposition and text changes on a discrepancy item identified by
 * discrepancy id and line number. checkChangeOk returns nothing, so it can only refuse a change by
 * raising an error, and it belongs before an edit is made.
 */
public interface IDiscrepancyItem
{
   
   /**
     * Update status of discrepancy item.
     *
     *@param discrepancyId discrepancy ID
     *@param lineNumber lineNumber number
     *@param status status
     *
     *@throws ODataBaseException An error occurred.
     */
    void updateStatus(String discrepancyId, Number lineNumber, String status);
    
    /**
     * Remove disposition.
     *
     *@param discrepancyId Discrepancy id
     *@param lineNumber Line Number
     *
     *@throws ODataBaseException An error occurred.
     */
    void removeDisposition(String discrepancyId, Number lineNumber);

    /**
     * Activate discrepancy item.
     *
     *@param discrepancyId Discrepancy ID
     *@param lineNumber Discrepancy No
     *@param operationId 
     *@param operationNumber
     *@param sequenceNumber Sequence No
     *
     *@throws ODataBaseException An error occurred.
     */
    void updateOperationDisposition(String discrepancyId, Number lineNumber,
                    String operationId, Number operationNumber, Number sequenceNumber);

    /**
     * Update the dummy operation id in discrepanacy table to the main operation id of the diposition
     *
     * @param discrepancyId id
     * @throws ODataBaseException An error occurred.
     */
    void updateDummyOperation(String discrepancyId);

    
    /**
     * Get text type for the Discrepancy Id.
     * 
     * @param discrepancyId Discrepancy id
     * @return text type
     *
     * @throws ODataBaseException An error occurred.
     */
    String getTextType(String discrepancyId);

    /**
     * Check whether change is allowed or not.
     *
     * @param discrepancyId Discrepancy id
     * @param lineNumber Line Number
     *
     * @throws ODataBaseException An error occurred.
     */
    void checkChangeOk(String discrepancyId, Number lineNumber);
    /**
     * Get disposition instruction text type two.
     *
     * @param discrepancyId Discrepancy id
     * @param lineNumber Line Number
     *
     * @return text type
     *
     * @throws ODataBaseException An error occurred.
     */
    String selectDiscrepancyItemDispositionInstructionTextType(String discrepancyId, Number lineNumber);

    /**
     * Inserts comment text on the item without naming a text type; the overload below takes the
     * text type explicitly.
     */
    void insertText(String discrepancyId, Number lineNumber, String comment);

    /**
     * insert text on discrepancy items.
     * 
     * @param discrepancyId
     * @param lineNumber
     * @param comment
     * @param textType
     */
    void insertText(String discrepancyId, Number lineNumber, String comment, String textType);
    
    /**
     * Insert comment against discrepancy and text type
     * 
     * @param discrepancyId                 discrepancy id
     * @param lineNumber
     * @param comment
     * @param userId
     */
    void insertComment(String discrepancyId, Number lineNumber, String comment, String userId);

    
    /**
     * To delete text on discrepancy items.
     * 
     * @param discrepancyId
     * @param lineNumber
     * @param comment
     */
    void deleteText(String discrepancyId, Number lineNumber, String comment);
    
    /**
     * To delete serial or sample on discrepancy items.
     * 
     * @param discrepancyId
     * @param lineNumber
     * @param serialNumber
     * @param lotOrSampleReference
     */
    void deleteDiscrepancyItemSerialOrSample(String discrepancyId, Number lineNumber, String serialNumber, String lotOrSampleReference);
    
    /**
     * Called from submit to PTM of a discrepancy.
     * 
     * @param discrepancyId
     * @param lineNumber
     * @param quantity
     * @param reworkOrderId
     */
    void splitDiscrepancyItem(String discrepancyId, Number lineNumber, Number quantity, String operationId, String status, String textType, String userName, String reworkOrderId, Number sequenceNumber, Number instructionId, String textContent, String constraintType, String dispositionType, String cautionText);

}
