/*
 * Declares link management between the predecessor and successor nodes of an order: insertion with
 * grid row and column positions, validity and delete checks, and deletion by link id.
 */
package com.alvotor.solumina.sfwid.application;

public interface IOrderOfdLink {
	void insertLink(String orderId, String predecessorNodeId, String successorNodeId, Number predecessorNodeRow, Number predecessorNodeColumn, Number successorNodeRow, Number successorNodeColumn, String calledFrom);

	void checkValidLink(String orderId, String predecessorNodeId, String successorNodeId);

	/**
	 * The delete check takes node ids and types, while deleteLink itself needs only the link id.
	 */
	void checkDeleteLink(String orderId, String predecessorNodeId, String successorNodeId, String predecessorNodeType, String successorNodeType, String calledFrom);

	void deleteLink(String orderId, String linkId, String calledFrom);
}
