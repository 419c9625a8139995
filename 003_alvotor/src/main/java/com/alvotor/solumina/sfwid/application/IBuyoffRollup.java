package com.alvotor.solumina.sfwid.application;

import java.util.List;

public interface IBuyoffRollup {

	void rollUpBuyoff(String orderNumber, Number taskIdIn, String partNumber, String subassySerialNumber, String userId);
	
	/**
	 * Uses a typed List of resource names, unlike the raw Lists in other signatures.
	 */
	void rollUpBuyoff(String orderNumber, Number taskIdIn, List<String> autoBuyOffResources, String partNumber);
	
	String completeOperationBlock(String orderNumber, Number recipeCount, String contract, String operationNumber, String moduleId);
	
	String completeOperationBlock(String orderNumber, Number recipeCount, String contract, String operationNumber, String moduleId, String nodeText);
	
	String objectInBlock(String contract, Number reference, Number reference2, String sequenceNumber, String partNumber);
	
	/**
	 * The nodeText overload below appends one parameter. All earlier parameters keep their order.
	 */
	String completeAllStepBlock(String contract, Number reference, String roleId, String userId, String mailText);
	
	String completeAllStepBlock(String contract, Number reference, String roleId, String userId, String mailText, String nodeText);
	
}
