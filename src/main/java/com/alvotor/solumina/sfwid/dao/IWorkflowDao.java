/*
 * Declares a data-access contract keyed mostly by a String order id, with operation and step keys
 * passed as Number so any boxed numeric type type-checks. Existence checks return boolean, updates
 * return int, and lookups return raw List or Map values whose element types are left to
 * implementations, so callers must cast what they read.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

public interface IWorkflowDao {
	/**
	 * Returns a raw Map, so the keys and value types come from the implementation and each read
	 * value needs a cast.
	 */
	public Map selectAlterationTaskAndOrderDescription(String taskId);
	
	public boolean selectTextSubvariableExists (String orderId);
	
	public boolean selectDiscrepancyItemExists(String orderId,String alterationId);
	
	public boolean selectSerialOperationExists(String orderId,String movePendingFlag);

	public List selectSerialDescription(String orderId, String serialStatus);
	
	public boolean selectOrderDescriptionExists (String orderId);

	/**
	 * Each update here takes the new value first and its keys after; since all are Strings,
	 * swapped arguments would still compile.
	 */
	public int updateOrderDescription (String alterationStatus, String orderId);

	public boolean selectHoldsExists (String holdType, String holdReference1);

	/**
	 * The hold reference comes before the hold type here, the reverse of selectHoldsExists and
	 * updateHolds, so these String arguments are easy to swap unnoticed.
	 */
	public List selectHoldId (String orderId, String holdReference1, String holdType);

	public int updateHolds (String holdStatus, String orderId, String holdType, String holdId);

	public List selectOperationKey (String orderId,Number stepKey, String alterationId, String alterationFlag);

	/**
	 * Both the operation key and the step key to leave out are Number, so Integer, Long or
	 * BigDecimal values are all accepted.
	 */
	public List selectStepKey (String orderId,Number operationKey, Number excludeStepKey);

	public int updateOrderNode (String nodeType, String orderId);

	public int updateAlterationDescription (String alterationStatus, String alterationId);

	/**
	 * Declared void, so an implementation can report the check's outcome only through an exception
	 * or a side effect.
	 */
	public void workFlowValidationAlterationCompleteCheck(String alterationType, String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId);

	public boolean selectOperationDescriptionExists (String orderId,Number stepKey, String alterationId);

	public int updateOperationDescription (String alterationStatus, String orderId, Number stepKey, String alterationId);

	/**
	 * Returns a single String, unlike the other select methods, which return a boolean or a raw
	 * List.
	 */
	public String selectOperationStatus (String orderId, Number operationKey, Number stepKey);

	public List selectSerialInformation (String orderId);

	public List selectModifiedTextOperationKey(String orderId,Number stepKey, String alterationId,String alterationFlag);	

	public List selectModifiedTextStepKey(String orderId,Number operationKey, String alterationId,Number excludeStepKey);
}
