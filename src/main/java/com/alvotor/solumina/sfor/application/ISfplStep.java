/*
 * Declares delete, insert and update of drawings at a navigation level and operation number inside
 * a four-part plan key. Insert and update take the same eight arguments in the same order, and
 * delete drops only the title.
 */
package com.alvotor.solumina.sfor.application;

public interface ISfplStep {
    void deleteDrawing(String planId, Number planVersion, Number planRevision, Number planAlterations, String lowNavigationLevel, String operationNumber, String drawingNumber);
    void insertDrawing(String planId, Number planVersion, Number planRevision, Number planAlterations, String lowNavigationLevel, String operationNumber, String drawingNumber, String drawingTitle);
    void updateDrawing(String planId, Number planVersion, Number planRevision, Number planAlterations, String lowNavigationLevel, String operationNumber, String drawingNumber, String drawingTitle);
}
