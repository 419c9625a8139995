package com.alvotor.solumina.sfwid.dao;

/**
 * Counts of node and order links.
 */
public interface INodeDao
{

	/**
	 * Both node link counts take the same two arguments.
	 */
	int selectPredecessorNodeLinkCount(String aprvEmpOwner, String deviationType);

	int selectSuccessorNodeLinkCount(String aprvEmpOwner, String deviationType);

	/**
	 * Returns a primitive int count; zero means no links.
	 */
	int selectOrderLinkCount(String orderId, String matlFormId);

	int selectOrderLinkDescriptionCount(String matlFormId, String type);

}
