package com.alvotor.solumina.sfwid.dao;

import java.util.List;

/**
 * Data access for order returns.
 */
public interface IReturnDao
{
	/**
	 * Records a return from returnNodeId to returnToNodeId along the path node pathNodeId.
	 */
	public void insertOrderReturnInformation(String orderId, String returnNodeId, 
			String returnToNodeId, String pathNodeId, String mergePointFlag, String pathNodeNumber, Number pathOperationKey, Number orderKey);
	
	
	/**
	 * Returns the node ids that come before any of the listed successor nodes; planId is matched
	 * as the order id.
	 */
	public List selectPredecessorNodeId(String planId, String successorNodeIdList);
	
	
	/**
	 * Performs a check to verify node existence
	 * @param orderId - the order id
	 * @param nodeIdList - the list of node ids, any of which may match
	 * @param operationKey - the operation key of the node
	 * @return - a boolean containing the result of existence
	 */
	public boolean selectOrderNodeExists(String orderId, String nodeIdList, Number operationKey);	
}
