package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.DataCollectionExecutionRequestModel;
import com.alvotor.solumina.api.model.DataCollectionExecutionResponseModel;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.util.List;
import java.util.Map;

/**
 * Service contract for data collection on an operation, covering single and batch execution.
 */
public interface IDataCollectionService {

    public List<DataCollectionExecutionResponseModel> selectDataCollectionExecutionDetails(String siteId, Number operId, String operationCode, String stepId);
    public void performDataCollectionExecution(String siteId, Number operId, DataCollectionExecutionRequestModel dataCollectionExecutionRequestModel);
    public void updateDataCollectionExecution(String siteId, Number operId,DataCollectionExecutionRequestModel dataCollectionExecutionRequestModel);
    /**
     * Builds one response row for a variable data collection; the flag marks the part as not to be
     * used.
     */
    public DataCollectionExecutionResponseModel prepareVariableDCResponse(String siteId, Map<String, Object> parts, OperDesc operDesc, SerialDesc serialDesc, Boolean isPartDoNotUse);
    /**
     * Note the argument order differs from the other methods here: the request list comes first,
     * then site and operation id.
     */
    public Map<String, Object> performDataCollectionBatchExecution(List<DataCollectionExecutionRequestModel> dataCollectionExecutionRequestModel, String siteId, Number operationId);
}
