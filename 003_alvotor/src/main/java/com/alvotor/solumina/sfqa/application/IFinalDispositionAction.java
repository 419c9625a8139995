package com.alvotor.solumina.sfqa.application;

/**
 * Contract for the final disposition action screen. updateFinalDispositionAction receives the
 * accept text and selected action as raw Strings from that screen.
 */
public interface IFinalDispositionAction
{

    /**
     * Select and update the UDV for the final disposition action.
     * 
     * @param discrepancyId
     * @param orderId
     * @param languageCode
     */
    void selectUpdateUDVForFinalDispositionAction(String discrepancyId, String  orderId, String languageCode );

    /**
     * Update the final disposition action.
     * @param discrepancyId
     * @param lineNumber
     * @param orderId
     * @param txtAccept
     * @param rbAction
     * @param serialNumber
     * @throws ODataBaseException
     */
    void updateFinalDispositionAction(String discrepancyId, Number lineNumber, String orderId, String txtAccept, String rbAction, String serialNumber);
}
