/*
 * Declares how an alteration id is recorded against an order, operation and step, how an
 * alteration is accepted, and how an operation's lock flag is read.
 */
package com.alvotor.solumina.sfwid.application;

public interface IOperationAlteration {
	void updateAlterationId(String orderId, Number operationKey, Number stepKey, String alterationId);

	/**
	 * Adds an alteration type to the four-argument form above.
	 */
	void updateAlterationId(String orderId, Number operationKey, Number stepKey, String alterationId, String alterationType);

	/**
	 * Passes null as calledFrom, so implementers write only the eight-argument form, and callers
	 * without a caller tag can use this one.
	 */
	default void alterationOperationOK(String orderId, Number operationKey, Number stepKey, String id1, String id2, String type, String editMode) {
		this.alterationOperationOK(orderId, operationKey, stepKey, id1, id2, type, editMode, null);
	}

	void alterationOperationOK(String orderId, Number operationKey, Number stepKey, String id1, String id2, String type, String editMode, String calledFrom);

	String selectLockFlag(String orderId, Number operationKey);
}
