/*
 * Declares one void call taking an order id, a report type and a calledFrom value.
 */
package com.alvotor.solumina.sfor.application;

public interface IWidReport {
	
	public void launchReport( String orderId, String reportType, String calledFrom);

}
