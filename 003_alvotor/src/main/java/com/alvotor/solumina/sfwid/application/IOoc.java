package com.alvotor.solumina.sfwid.application;

import java.util.List;

/**
 * Sets and clears out-of-control state on an operation or step for a serial or lot.
 */
public interface IOoc {
	void setOoc(String orderId, Number operationKey, Number stepKey, String oocType, String serialNo, String lotNo, Number quantity, String calledFrom);

	void setOoc(String orderId, Number operationKey, Number stepKey, String oocType, String serialNo, String lotNo, Number quantity);

	/**
	 * The only overload that records a reason. The others omit it.
	 */
	void setOoc(String orderId, Number operationKey, Number stepKey, String oocType, String serialNo, String lotNo, Number quantity, String calledFrom, String reason);

	void removeOoc(String orderId, Number operationKey, String calledFrom);

	void denyRequest(String orderId, Number operationKey, String reason);

	List selectOOCDispatch(String orderId);
}
