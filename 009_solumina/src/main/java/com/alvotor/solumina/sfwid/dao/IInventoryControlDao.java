package com.alvotor.solumina.sfwid.dao;

import com.alvotor.solumina.sfwid.domain.Holds;

import java.util.List;

/**
 * Data access for stock quantities, holds raised against operations and the issue status of
 * orders.
 */
public interface IInventoryControlDao
{

	/**
	 * Returns an int count, so callers can tell whether any row matched the item and location.
	 */
	int updateItemQuantityOnHand(String transactionType, String itemNumber,
			String locationId, Number quantity);

	/**
	 * Returns a raw List; the element type is fixed by the implementation, not by this signature.
	 */
	List selectItemQuantityShort(String transactionId, Number seqId);

	/**
	 * Unlike most lookups here, this one is typed, so callers get Holds objects directly.
	 */
	List<Holds> selectOpenHoldForOperation(String orderNumber, Number operationNumber, String userId);

	void updateHold(Holds hold);

	int updateOrderIssueStatus(String orderId, String status);

	/**
	 * Overloaded with a partNumber variant; this form takes no part filter.
	 */
	List selectPartIssueMatrix(String orderId, Number operationNumber);

	/**
	 * Same lookup as the two-argument form, narrowed by partNumber.
	 */
	List selectPartIssueMatrix(String orderId, Number operationNumber, String partNumber);
	
	String selectOrderIssueStatus(String orderId);
	
	/**
	 * Returns a primitive int, so a count of zero cannot be told apart from no match.
	 */
	int selectAlternateItemCount(String partNumber, Number operationNumber, String orderId);
}
