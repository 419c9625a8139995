/*
 * Declares counts of a node's successor and predecessor links for one plan version key, and a
 * node-type lookup whose plan id is a Number, unlike the String plan ids elsewhere.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.List;

public interface INodeDao {

	int selectSuccessorNodeLinkCount(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeId);

	int selectPredecessorNodeLinkCount(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeId);

	List selectNodeTypeInformation(String planType, Number planId,
			Number taskId, Number numberFlag, String textValue);

}
