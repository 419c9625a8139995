/*
 * Declares buyoff and shift-note operations that address an order, an operation and a step, each
 * of them given both as a Number key and as a String number. The two shiftNoteExecution overloads
 * differ only by the buyoff id.
 */
package com.alvotor.solumina.sfor.application;

public interface IBuyoff {
    void shiftNoteExecution(String orderId, String buyoffId, String orderNumber, Number operationKey,
                            String operationNumber, Number stepKey, String stepNumber);

    void shiftNoteExecution(String orderId, String orderNumber, Number operationKey, String operationNumber, Number stepKey,
                            String stepNumber);

    void executePartialBuyoff(String orderId, String buyoffId, String orderNumber, Number operationKey,
                              String operationNumber, Number stepKey, String stepNumber);

    void insertPartialBuyoff(String orderId, String buyoffId, String orderNumber, String partNumber, Number operationKey,
                             String operationNumber, Number stepKey, String stepNumber, String shiftNoteType, String shiftNoteDescription, String attachment);

    /**
     * Takes the buyoffs to accept as a single String rather than an array, so caller and
     * implementer must agree on its format.
     */
    void acceptMultipleBuyoff(String dataFieldList, String calledFrom);
}
