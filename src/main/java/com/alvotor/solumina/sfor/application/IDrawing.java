/*
 * Declares insert and update of drawing alterations on an order step; each has one overload with
 * an operation number String and one without it, and the Number keys for operation and step are
 * always present.
 */
package com.alvotor.solumina.sfor.application;

public interface IDrawing {
    void insertDrawingAlteration(String orderId, Number operationKey, String operationNumber, Number stepKey, String drawingNumber, String drawingTitle);
    void insertDrawingAlteration(String orderId, Number operationKey, Number stepKey, String drawingNumber, String drawingTitle);
    void updateDrawingAlteration(String orderId, Number operationKey, String operationNumber, Number stepKey, String drawingNumber, String drawingTitle);
    void updateDrawingAlteration(String orderId, Number operationKey, Number stepKey, String drawingNumber, String drawingTitle);
}
