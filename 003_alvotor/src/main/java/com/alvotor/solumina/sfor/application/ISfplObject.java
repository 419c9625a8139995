package com.alvotor.solumina.sfor.application;

public interface ISfplObject {
    /**
     * Deletes an operation by plan key, source type and operation document id.
     */
    void deleteOperation(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sNewSourceType, String sOpnDocId);
}
