package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.solumina.sfpl.application.INode;
import com.alvotor.solumina.sfpl.dao.INodeDao;

public class NodeImpl implements INode {

	private INodeDao nodeDao = null;
	
	/**
	 * Retrieves from the DB the number of incoming/outgoing node links
	 * (depending on the type=direction of the node) of the node specified.
	 * 
	 * @param planId The plan id of the node whose links are counted.
	 * 
	 * @param planVersion The plan version of the node whose links are counted.
	 * 
	 * @param planRevision The plan revision of the node whose links are counted.
	 * @param planAlterations The plan alteration number of the node whose links are counted.
	 * @param nodeId The id of the node whose links are counted.
	 * @param type The direction on which the links are counted. 1 implies incoming and other than 1 implies outgoing.
	 * 
	 * @return The number of the node's links in the requested direction.
	 */
	public int computeNodeLinks(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeId, Number type) {
		final int result;
		// Check the types of links, incoming or outgoing, which will be computed
		if (type.doubleValue() == 1) {
			// For incoming links count the number of predecessor
			// nodes.
			result = nodeDao.selectPredecessorNodeLinkCount(planId, planVersion, planRevision, planAlterations, nodeId);
		} else {
			// Else(for the else outgoing links are counted) count
			// the number of successor nodes.
			result = nodeDao.selectSuccessorNodeLinkCount(planId, planVersion, planRevision, planAlterations, nodeId);
		}

		// Redirect execution to the caller method with the node links count
		// computed here
		return result;
	}
	
	/**
	 * Returns the number of successors a node has in the respective tree.
	 * 
	 * @param planId -
	 *            The plan id value.
	 * @param planVersion -
	 *            The plan version value.
	 * @param nodeId -
	 *            The node id value.
	 * @return The number of successors a node has.
	 */
	@Override
	public int selectSuccessorNodesCount(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeId) {
		// get the count of the successor nodes of the current node
		final int result = nodeDao.selectSuccessorNodeLinkCount(planId, planVersion, planRevision, planAlterations, nodeId);

		// Uses the same DAO query as computeNodeLinks with any type other than 1.
		return result;
	}
	
	/**
	 * Returns the number of predecessors a node has in the respective tree.
	 * 
	 * @param planId -
	 *            The plan id value.
	 * @param planVersion -
	 *            The plan version value.
	 * @param nodeId -
	 *            The node id value.
	 * @return The number of predecessors a node has.
	 */
	@Override
	public int selectPredecessorNodesCount(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeId) {
		// get the count of the predecessor nodes of the current node
		final int predecessorNodesCount = nodeDao.selectPredecessorNodeLinkCount(planId, planVersion, planRevision, planAlterations, nodeId);

		// Uses the same DAO query as computeNodeLinks with type 1.
		return predecessorNodesCount;
	}
	
	public void setNodeDao(INodeDao nodeDao) {
		this.nodeDao = nodeDao;
	}
}
