/*
 * Declares two boolean randomization checks for an order operation, one by current level and user,
 * the other by event.
 */
package com.alvotor.solumina.sfwid.application;

public interface IOverInspection {
	boolean applyRandomization(String orderId, Number operationKey, Number currentLevel, String userId);

	boolean eventRandomization(String orderId, Number operationKey, String eventUserId, String eventType, Number currentLevel, Number eventNumber);
}
