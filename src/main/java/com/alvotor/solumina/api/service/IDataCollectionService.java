/*
 * Declares data collection for an operation: reading collected details, single and batch
 * execution, updates, and building a response from a raw map plus operation and serial records.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.DataCollectionExecutionRequestModel;
import com.alvotor.solumina.api.model.DataCollectionExecutionResponseModel;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.util.List;
import java.util.Map;

public interface IDataCollectionService {

    public List<DataCollectionExecutionResponseModel> selectDataCollectionExecutionDetails(String orderId, Number operKey, String lotNumber, String serialNumber);
    public void performDataCollectionExecution(String orderId, Number operKey, DataCollectionExecutionRequestModel dataCollectionModel);
    public void updateDataCollectionExecution(String orderId, Number operKey,DataCollectionExecutionRequestModel dataCollectionModel);
    /**
     * Builds one response for a step from a map of values together with OperDesc and SerialDesc
     * records, without any order or operation key.
     */
    public DataCollectionExecutionResponseModel prepareVariableDCResponse(String stepNumber, Map<String, Object> datColMap, OperDesc operDesc, SerialDesc serialDesc, Boolean collectedResponse);
    /**
     * The batch form takes the request list first and the keys after, the reverse of the
     * single-item methods, and returns its outcome as a map.
     */
    public Map<String, Object> performDataCollectionBatchExecution(List<DataCollectionExecutionRequestModel> parametricExecutionList, String orderId, Number operKey);
}
