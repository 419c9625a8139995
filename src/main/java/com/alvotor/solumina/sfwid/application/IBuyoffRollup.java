/*
 * Declares methods for rolling up buyoffs and completing operation or step blocks, each identified
 * by an order id and a Number operation key. The block methods return Strings.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;

public interface IBuyoffRollup {

	/**
	 * This form takes a single serialId plus buyoffAction. The next form takes a typed List of
	 * serialIds and moves lotId to the end, so the parameter positions differ between the
	 * overloads.
	 */
	void rollUpBuyoff(String orderId, Number operationKey, String lotId, String serialId, String buyoffAction);
	
	void rollUpBuyoff(String orderId, Number operationKey, List<String> serialIds, String lotId);
	
	String completeOperationBlock(String orderId, Number operationKey, String lotId, String serialId, String blockId);
	
	String completeOperationBlock(String orderId, Number operationKey, String lotId, String serialId, String blockId, String buyoffCheck);
	
	/**
	 * This is the only method here that takes a stepKey.
	 */
	String objectInBlock(String orderId, Number operationKey, Number stepKey, String referenceId, String blockId);
	
	/**
	 * The overload below appends buyoffCheck. All earlier parameters keep their order.
	 */
	String completeAllStepBlock(String orderId, Number operationKey, String lotId, String serialId, String blockId);
	
	String completeAllStepBlock(String orderId, Number operationKey, String lotId, String serialId, String blockId, String buyoffCheck);
	
}
