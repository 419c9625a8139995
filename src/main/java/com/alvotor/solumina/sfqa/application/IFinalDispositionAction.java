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
     * @param discrepancyInstructionType
     * @param dispositionType
     * @param parameters
     */
    void selectUpdateUDVForFinalDispositionAction(String discrepancyInstructionType, String  dispositionType, String parameters );

    /**
     * Update the final disposition action.
     * @param discrepancyId
     * @param discrepancyLineNumber
     * @param finalDispType
     * @param finalDispDocType
     * @param finalDispDocNo
     * @param finalDispDocRev
     * @throws ODataBaseException
     */
    void updateFinalDispositionAction(String discrepancyId, Number discrepancyLineNumber, String finalDispType, String finalDispDocType, String finalDispDocNo, String finalDispDocRev);
}
