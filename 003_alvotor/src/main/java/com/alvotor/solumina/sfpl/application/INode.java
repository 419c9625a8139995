package com.alvotor.solumina.sfpl.application;

public interface INode {

	/**
	 * Returns a count as an int; CONTEXT is a Number.
	 */
	public int computeNodeLinks(String ORDER_ID,
								Number PLAN_ID,
								Number PLAN_REVISION,
								Number OPERATION_ID,
								String AUXINFO,
								Number CONTEXT);
	
	public int selectSuccessorNodesCount(String ORDER_ID,
			 				Number PLAN_ID,
			 				Number PLAN_REVISION,
			 				Number OPERATION_ID,
			 				String STARTNODEID);

	
	/**
	 * Counts are int.
	 */
	public int selectPredecessorNodesCount(String ORDER_ID,
			 							   Number PLAN_ID,
			 							   Number PLAN_REVISION,
			 							   Number OPERATION_ID,
			 							   String STARTNODEID);
}
