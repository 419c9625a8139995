package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.ToolExecutionRequestModel;
import com.alvotor.solumina.api.model.ToolExecutionResponseModel;
import com.alvotor.solumina.api.model.ToolResponseModel;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.util.List;
import java.util.Map;

/**
 * Tool operations, mostly keyed by order number and line number.
 */
public interface IToolService {

    List<ToolExecutionResponseModel> selectToolExecutionDetails(String orderNumber, Number lineNumber,String toolCode, String accessLevel);
    
	/**
	 * Takes the same arguments as updateToolExecution, so a caller must choose by name which of
	 * the two operations runs.
	 */
	void performToolExecution (String orderNumber, Number lineNumber, ToolExecutionRequestModel optionDetails);

	ToolExecutionResponseModel preparePendingToolResponse(String orderNumber, String userId, Map<String, Object> triggerDetails, String accessLevel,
		                                                  OperDesc operDesc, SerialDesc serialDesc); 

	void updateToolExecution (String orderNumber, Number lineNumber, ToolExecutionRequestModel toolExecutionRequest);

	List<ToolResponseModel> selectStepToolsCollectedInfo(String orderNumber,Number lineNumber,Number stepNumber,String toolCode, String accessLevel,String userId,Number withHistory);
	
	List<ToolResponseModel> loadToolDetails(String orderNumber,Number lineNumber,Number stepNumber,String userId);

	ToolExecutionResponseModel getReadyToCollectToolDetails(String orderNumber,Number lineNumber,Number stepNumber,String toolCode,String response,String shortResponse,String userId);

	/**
	 * Returns nothing, so any tools found can reach the caller only through the passed
	 * toolResponse list or through other state the implementation changes.
	 */
	void getReadyToCollectToolList(String orderNumber,String userId,List<ToolExecutionResponseModel> toolResponse,Map<String,Object> triggerDetails,OperDesc operDesc,SerialDesc serialDesc);

	List<Map<String, Object>> getToolList(OrderDesc orderDesc,Number lineNumber, String statusCode, Number pageNumber, String pageOrientation, String userId);

	/**
	 * Handles a whole list of requests in one call and gives back a single map rather than one
	 * result per request.
	 */
	Map<String, Object> executeToolBatchExecution(List<ToolExecutionRequestModel> toolExecutionRequestList, String userId,Number groupId);
}
