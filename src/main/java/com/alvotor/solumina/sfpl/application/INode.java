/*
 * Declares counts of node links within a plan keyed by id, version, revision and alterations. Each
 * method returns an int count for one nodeId.
 */
package com.alvotor.solumina.sfpl.application;

public interface INode {

	/**
	 * Returns a count as an int; type is a Number.
	 */
	public int computeNodeLinks(String planId,
								Number planVersion,
								Number planRevision,
								Number planAlterations,
								String nodeId,
								Number type);
	
	/**
	 * Takes the same plan key as computeNodeLinks but has no type argument.
	 */
	public int selectSuccessorNodesCount(String planId,
			 				Number planVersion,
			 				Number planRevision,
			 				Number planAlterations,
			 				String nodeId);

	
	public int selectPredecessorNodesCount(String planId,
			 							   Number planVersion,
			 							   Number planRevision,
			 							   Number planAlterations,
			 							   String nodeId);
}
