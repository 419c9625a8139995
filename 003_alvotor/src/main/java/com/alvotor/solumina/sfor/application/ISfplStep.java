package com.alvotor.solumina.sfor.application;

/**
 * Drawing maintenance for a plan identified by id, version, revision and alterations.
 */
public interface ISfplStep {
    void deleteDrawing(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sAltDrawId, String sAltStoreType, String sAltCategory);
    void insertDrawing(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sDrawingId, String sDocRev, String sRefDrawingId, String sRefDocRev);
    /**
     * Takes the new drawing id and document revision first, then the current ones.
     */
    void updateDrawing(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sNewDrawingId, String sNewDocRev, String sDrawingId, String sDocRev);
}
