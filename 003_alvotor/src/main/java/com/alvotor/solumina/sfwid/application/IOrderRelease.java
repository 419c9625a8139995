package com.alvotor.solumina.sfwid.application;

import java.util.ArrayList;
import java.util.Map;

/**
 * Releases work orders.
 */
public interface IOrderRelease {
	void insertAllOperationWhileWORelease(String orderId, Number operationKey, String serialNo, String lotNo);

	Map releaseOrder(String orderId, String calledFrom);

	/**
	 * Takes a raw ArrayList of order ids for releasing several orders together.
	 */
	void preReleaseOrder(ArrayList orderIds, String calledFrom, String notes, String userId, String reason);
}
