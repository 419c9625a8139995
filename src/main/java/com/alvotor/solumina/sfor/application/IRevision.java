/*
 * Declares a Number lookup by order id and shift-note id, with an overload that adds an operation
 * number.
 */
package com.alvotor.solumina.sfor.application;

public interface IRevision {
    Number maximumShiftRevision(String orderId, String operationNumber, String shiftNoteId);
    Number maximumShiftRevision(String orderId, String shiftNoteId);
}
