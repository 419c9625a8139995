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
     *@param discrepancyLineNumber discrepancy line number
     *@param status status
     *
     *@throws ODataBaseException An error occurred.
     */
    void updateStatus(String discrepancyId, Number discrepancyLineNumber, String status);
    
    /**
     * Remove disposition.
     *
     *@param discrepancyId Discrepancy id
     *@param discrepancyLineNumber Line Number
     *
     *@throws ODataBaseException An error occurred.
     */
    void removeDisposition(String discrepancyId, Number discrepancyLineNumber);

    /**
     * Remove the disposition instruction text appended to an operation.
     *
     *@param discrepancyId Discrepancy ID
     *@param discrepancyLineNumber discrepancy line number
     *@param appendOrderId 
     *@param appendOperationKey
     *@param appendStepKey step key of the operation text; null means the operation level
     *
     *@throws ODataBaseException An error occurred.
     */
    void updateOperationDisposition(String discrepancyId, Number discrepancyLineNumber,
                    String appendOrderId, Number appendOperationKey, Number appendStepKey);

    /**
     * Update the dummy operation id in discrepanacy table to the main operation id of the diposition
     *
     * @param orderId not used
     * @throws ODataBaseException An error occurred.
     */
    void updateDummyOperation(String orderId);

    
    /**
     * Get the next free disposition text type for the order.
     * 
     * @param orderId Order id
     * @return text type
     *
     * @throws ODataBaseException An error occurred.
     */
    String getTextType(String orderId);

    /**
     * Check whether change is allowed or not.
     *
     * @param discrepancyId Discrepancy id
     * @param discrepancyLineNumber Line Number
     *
     * @throws ODataBaseException An error occurred.
     */
    void checkChangeOk(String discrepancyId, Number discrepancyLineNumber);
    /**
     * Get disposition instruction text type two.
     *
     * @param discrepancyId Discrepancy id
     * @param discrepancyLineNumber Line Number
     *
     * @return text type
     *
     * @throws ODataBaseException An error occurred.
     */
    String selectDiscrepancyItemDispositionInstructionTextType(String discrepancyId, Number discrepancyLineNumber);

    /**
     * Inserts a text entry of textType on the item with no text; the overload below also takes
     * the text.
     */
    void insertText(String discrepancyId, Number discrepancyLineNumber, String textType);

    /**
     * insert text on discrepancy items.
     * 
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param textType
     * @param text
     */
    void insertText(String discrepancyId, Number discrepancyLineNumber, String textType, String text);
    
    /**
     * Insert comment against discrepancy and text type
     * 
     * @param discrepancyId                 discrepancy id
     * @param discrepancyLineNumber
     * @param textType
     * @param comment
     */
    void insertComment(String discrepancyId, Number discrepancyLineNumber, String textType, String comment);

    
    /**
     * To delete text on discrepancy items.
     * 
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param textType
     */
    void deleteText(String discrepancyId, Number discrepancyLineNumber, String textType);
    
    /**
     * To delete serial or sample on discrepancy items.
     * 
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param unitId
     * @param lotNo
     */
    void deleteDiscrepancyItemSerialOrSample(String discrepancyId, Number discrepancyLineNumber, String unitId, String lotNo);
    
    /**
     * Called from submit to PTM of a discrepancy.
     * 
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param discrepancyLineQuantity
     * @param control
     */
    void splitDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number discrepancyLineQuantity, String lineTitle, String lineDispositionType, String serialNumber, String lotNumber, String control, Number inspectedQuantity, Number splitQuantity, String orderId, String oldLotNumberPassed, String sampleNumbers, String serialLotNumberList);

}
