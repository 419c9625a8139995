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
	 * Returns an int count, so callers can tell whether any row matched the item, program and
	 * location.
	 */
	int updateItemQuantityOnHand(String itemId, String program,
			String locationId, Number qtyOnHand);

	/**
	 * Returns a raw List; the element type is fixed by the implementation, not by this signature.
	 */
	List selectItemQuantityShort(String orderId, Number operationKey);

	/**
	 * Unlike most lookups here, this one is typed, so callers get Holds objects directly.
	 */
	List<Holds> selectOpenHoldForOperation(String orderId, Number operationKey, String holdType);

	void updateHold(Holds updatedHold);

	int updateOrderIssueStatus(String orderId, String orderIssueStatus);

	/**
	 * Overloaded with a plndItemId variant; this form takes no planned item filter.
	 */
	List selectPartIssueMatrix(String orderId, Number operationKey);

	/**
	 * Same lookup as the two-argument form, narrowed by plndItemId.
	 */
	List selectPartIssueMatrix(String orderId, Number operationKey, String plndItemId);
	
	String selectOrderIssueStatus(String orderId);
	
	/**
	 * Returns a primitive int, so a count of zero cannot be told apart from no match.
	 */
	int selectAlternateItemCount(String orderId, Number operationKey, String plndItemId);
}
