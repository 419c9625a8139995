/*
 * Service operations on purchase orders: find by POId keys, add, save or remove arrays of PO, with
 * removal returning processing messages, plus line-item schedule insertion, conditional line
 * creation and a part check by number and revision.
 */
package com.alvotor.solumina.execution.po;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.List;

public interface POApplication {

    PO[] findPO(POId[] poList) throws SoluminaApplicationException;

    List<ProcessingMessage> removePOs(PO[] poList);

    void addPOs(PO[] poList);

    void savePOs(PO[] poList);

    void insertPurchaseOrderScheduleList(PoLineItem poLine, String poId);

    void createPoLineItemIfNotExists(PoLineItem poLineItem);

    boolean queryPartExists(String partNumber, String partRevision);

}
