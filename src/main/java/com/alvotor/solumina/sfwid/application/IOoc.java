/*
 * Declares the OOC contract: three setOoc overloads keyed by order id plus numeric operation and
 * step keys, a removal and a denial addressed by discrepancy id and line number, and a per-order
 * dispatch query.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;

public interface IOoc {
	void setOoc(String orderId, Number operationKey, Number stepKey, String oocType, String serialNo, String lotNo, Number quantity, String calledFrom);

	/**
	 * Takes the same arguments as the overload above, without the trailing calledFrom.
	 */
	void setOoc(String orderId, Number operationKey, Number stepKey, String oocType, String serialNo, String lotNo, Number quantity);

	/**
	 * Replaces the serial, lot and quantity arguments with two reference ids, a cause flag, a
	 * reason number and a response.
	 */
	void setOoc(String orderId, Number operationKey, Number stepKey, String referenceId1, String referenceId2, String oocCauseFlag, Number oocReasonNumber, String response, String calledFrom);

	void removeOoc(String discrepancyId, Number discrepancyLineNumber, String calledFrom);

	void denyRequest(String discrepancyId, Number discrepancyLineNumber, String reason);

	/**
	 * Returns a raw List, so callers must cast its elements.
	 */
	List selectOOCDispatch(String orderId);
}
