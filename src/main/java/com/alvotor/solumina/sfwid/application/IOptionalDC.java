/*
 * Declares three entry points for optional data collection: skipping it implicitly with
 * notification, handling it at a step, and handling it ahead of a buyoff.
 */
package com.alvotor.solumina.sfwid.application;

public interface IOptionalDC {
	void implicitSkipOptionalDataCollectionsAndNotify(String orderId, Number operationKey, String serialNo, String lotNo, String calledFrom);

	/**
	 * Takes serial and lot ids, whereas the other two methods take serial and lot numbers.
	 */
	void optionalDataCollection(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String calledFrom);

	void optionalDataCollectionPriorToBuyoff(String orderId, Number operationKey, Number stepKey, String serialNo, String lotNo, String buyoffId, String calledFrom);
}
