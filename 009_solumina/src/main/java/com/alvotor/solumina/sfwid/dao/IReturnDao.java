package com.alvotor.solumina.sfwid.dao;

import java.util.List;

/**
 * Data access for order returns.
 */
public interface IReturnDao
{
	/**
	 * Records a return for the node, together with the reason code and description.
	 */
	public void insertOrderReturnInformation(String orderNumber, String nodeId, 
			String userId, String siteId, String reasonCode, String description, Number orderKey, Number operationKey);
	
	
	/**
	 * Returns the node ids that come before the given node in the order.
	 */
	public List selectPredecessorNodeId(String orderNumber, String nodeId);
	
	
	/**
	 * Performs a check to verify node existence
	 * @param orderNumber - the order number
	 * @param nodeId - the current node id
	 * @param orderKey - the order key
	 * @return - a boolean containing the result of existence
	 */
	public boolean selectOrderNodeExists(String orderNumber, String nodeId, Number orderKey);	
}
