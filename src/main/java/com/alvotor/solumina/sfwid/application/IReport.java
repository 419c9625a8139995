package com.alvotor.solumina.sfwid.application;

import java.util.List;

/**
 * Work order reports: the label report of an order operation.
 */
public interface IReport {

	/**
	 * Method to launch the label report
	 */
	void launchLabelReport(String orderId, Number operationKey);

	/**
	 * Get the operation information to print Label Report
	 */
	List selectLabelOperationInformation(String orderId, Number operationKey);
}
