/*
 * Declares reopen calls keyed by site and work-order number rather than order id and operation
 * key. A reopen check and a previous-status lookup return String; undo, prior return, reopen and
 * retrieval return nothing.
 */
package com.alvotor.solumina.sfwid.application;

public interface ISerialOperationReopen {

    String reopenOk(String siteId, Number workOrderNumber, String userInput, String orderNumber, String partNumber, String serialNumber);

    String getPreviousStatus(String siteId, Number workOrderNumber, String mfgSite, String serialNumber);

    String getPreviousStatus(String siteId, Number workOrderNumber);

    void undoDecision(String operationNumber, String partNumber, String section, String sequence, String status);

    void priorReturn(String location, Number sequence, String serialNumber, String partNumber);

    void reopenOperation(String partSiteId, Number workOrder, String partOwnerSiteId);

    void retrieveFromSuccessors(String partSiteId, Number workOrderNumber, String location, String partNumber,
            String serialNumber, String operationNumber);
}
