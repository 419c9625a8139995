package com.alvotor.solumina.sfor.application;

/**
 * Buyoff execution. Callers pass an error message string into each execution call.
 */
public interface IBuyoff {
    void shiftNoteExecution(String sProductId, String sOperationId, String sNoteId, Number nNoteRevision,
                            String sUserId, Number nPlanRevision, String sErrorMessage);

    /**
     * Overload with no operation id, for notes that are not tied to an operation.
     */
    void shiftNoteExecution(String sProductId, String sNoteId, Number nNoteRevision, String sUserId, Number nPlanRevision,
                            String sErrorMessage);

    void executePartialBuyoff(String sProductId, String sOperationId, String sNoteId, Number nNoteRevision,
                              String sUserId, Number nPlanRevision, String sErrorMessage);

    /**
     * Records a partial buyoff with a quantity, along with the sign-on details of the acting user.
     */
    void insertPartialBuyoff(String sProductId, String sOperationId, String sNoteId, String sBuyoffSymbols, Number nBuyoffQuantity,
                             String sWorkId, Number nNoteRevision, String sUserId, String sSignOnId, String sActionCode, String sSignOnActivity);

    void acceptMultipleBuyoff(String sNewAcceptedYn, String sNotes);
}
