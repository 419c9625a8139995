package com.alvotor.solumina.sfor.application;

/**
 * Both overloads of each method take the same values in a different order, so check the signature
 * before passing arguments positionally.
 */
public interface IDrawing {
    void insertDrawingAlteration(String sPlanId, Number nPlanRevision, String sDrawingId, Number nOldDocRev, String sWorkId, String sUserId);
    void insertDrawingAlteration(String sPlanId, Number nPlanRevision, Number nOldDocRev, String sDrawingId, String sWorkId);
    void updateDrawingAlteration(String sNewAlteredDrawingId, Number nNewDocRev, String sAlteredDrawingId, Number nDocRev, String sWorkId, String sUserId);
    void updateDrawingAlteration(String sNewAlteredDrawingId, Number nNewDocRev, Number nDocRev, String sAlteredDrawingId, String sWorkId);
}
