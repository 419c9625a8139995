/*
 * Declares the operations for tools tied to an order operation: reading execution details and
 * collected or ready-to-collect tool info by step, lot or serial; recording or updating one tool
 * execution; and running a batch of executions.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.ToolExecutionRequestModel;
import com.alvotor.solumina.api.model.ToolExecutionResponseModel;
import com.alvotor.solumina.api.model.ToolResponseModel;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.util.List;
import java.util.Map;

public interface IToolService {

    List<ToolExecutionResponseModel> selectToolExecutionDetails(String orderId, Number operKey,String lotNumber, String serialNumber);
    
	/**
	 * Returns nothing, so success is seen only through changed state or a thrown exception.
	 */
	void performToolExecution (String orderId, Number operKey, ToolExecutionRequestModel toolModel);

	/**
	 * Builds one response from loose values plus an untyped map, so the map keys it reads are set
	 * by the implementation, not by this signature.
	 */
	ToolExecutionResponseModel preparePendingToolResponse(String stepNo, String refId, Map<String, Object> toolMap, String action,
		                                                  OperDesc operDesc, SerialDesc serialDesc); 

	/**
	 * Takes the same arguments as performToolExecution.
	 */
	void updateToolExecution (String orderId, Number operKey, ToolExecutionRequestModel toolModel);

	List<ToolResponseModel> selectStepToolsCollectedInfo(String orderId,Number operKey,Number stepKey,String refId, String serialId,String lotId,Number orderQty);
	
	List<ToolResponseModel> loadToolDetails(String orderId,Number operKey,Number stepKey,String refId);

	ToolExecutionResponseModel getReadyToCollectToolDetails(String orderId,Number operKey,Number stepKey,String serialNo,String lotNo,String refId,String toolId);

	/**
	 * Returns nothing, so any tools found can reach the caller only through the passed
	 * result list or through other state the implementation changes.
	 */
	void getReadyToCollectToolList(String refId,String stepNo,List<ToolExecutionResponseModel> result,Map<String,Object> toolMap,OperDesc operDesc,SerialDesc serialDesc);

	List<Map<String, Object>> getToolList(OrderDesc orderDesc,Number operKey, String refId, Number stepKey, String lotId, String serialId);

	/**
	 * Answers with an untyped map, so callers must know which keys the implementation fills.
	 */
	Map<String, Object> executeToolBatchExecution(List<ToolExecutionRequestModel> toolExecutionList, String orderId,Number operKey);
}
