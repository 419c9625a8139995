/*
 * Starting at a node of an order, follows PRED_NODE_ID links recursively until it reaches a row
 * whose NODE_TYPE starts with Decision, and returns that row's PRED_NODE_ID.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.solumina.sfwid.application.IDecision;
import com.alvotor.solumina.sfwid.dao.IDecisionDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class DecisionImpl implements IDecision {
	
	private IDecisionDao decisionDao = null;
	
	@Override
	public String getFirst(String orderId, String nodeId) {
		
		String predecessorNodeId = null;
		
		List orderLinkAndNodeDescription = this.decisionDao.selectOrderLinkAndNodeDescription(orderId, nodeId);
		
		Iterator orderLinkAndNodeDescriptionIterator = orderLinkAndNodeDescription.listIterator();
		
		// Only the first row is used. With no row the result is null, which also ends the
		// recursion.
		if (orderLinkAndNodeDescriptionIterator.hasNext()) {
			Map orderLinkAndNodeDescriptionMap = (Map) orderLinkAndNodeDescriptionIterator.next();
			String nodeType = (String) orderLinkAndNodeDescriptionMap.get("NODE_TYPE");
			predecessorNodeId = (String) orderLinkAndNodeDescriptionMap.get("PRED_NODE_ID");
			
			// Walk back through predecessors until a decision node is reached
			if (StringUtils.isEmpty(nodeType) || !nodeType.startsWith("Decision")) {
				// A null or empty NODE_TYPE also continues the walk, with this row's predecessor
				// as the next node id.
				predecessorNodeId = getFirst(orderId, predecessorNodeId);
			}
		}
		return predecessorNodeId;
	}
	
	public void setDecisionDao(IDecisionDao decisionDao) {
		this.decisionDao = decisionDao;
	}
	
}
