package com.alvotor.solumina.sfwid.application;

/**
 * Adds, checks and removes links between order flow diagram nodes.
 */
public interface IOrderOfdLink {
	/**
	 * Grid positions are given for both ends of the link.
	 */
	void insertLink(String orderId, String fromNodeId, String toNodeId, Number fromRow, Number fromColumn, Number toRow, Number toColumn, String linkType);

	void checkValidLink(String orderId, String fromNodeId, String toNodeId);

	void checkDeleteLink(String orderId, String fromNodeId, String toNodeId, String linkType, String calledFrom, String linkId);

	void deleteLink(String orderId, String fromNodeId, String toNodeId);
}
