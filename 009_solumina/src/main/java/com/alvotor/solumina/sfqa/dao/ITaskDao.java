package com.alvotor.solumina.sfqa.dao;

import java.util.List;
import java.util.Map;

/**
 * Task and workflow lookups for discrepancy dispositions.
 */
public interface ITaskDao {
    Map selectPartNumberAndDispositionOrderId(String discrepancyItemId);

    /**
     * Returns the next task sequence as a String.
     */
    String selectNextTaskSequence();

    void insertTask(String prodInspPlanRefId, String prodCatVarCode, String prodId, String owningOrgId, String entityTypeRef);


    List selectWorkFlowInformation(String prodCatVarCode, String flowId, String orgId, String descriptionId);

    /**
     * Updates URL and subject for one reference; returns the count of rows changed.
     */
    int updateCommunication(String url, String subject, String referenceId);
}
