/*
 * Declares order release: inserting operations at release, releasing with a send flag, and a
 * pre-release step.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.ArrayList;
import java.util.Map;

public interface IOrderRelease {
	void insertAllOperationWhileWORelease(String orderId, Number operationKey, String status, String multiUnitOrderFlag);

	Map releaseOrder(String orderId, String sendLtaFlag);

	/**
	 * Takes a raw ArrayList rather than a List, so callers must pass that concrete type.
	 */
	void preReleaseOrder(ArrayList alterationTypeList, String alterationType, String orderStatus, String orderId, String orderNumber);
}
