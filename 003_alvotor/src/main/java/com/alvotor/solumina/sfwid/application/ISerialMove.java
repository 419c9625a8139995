package com.alvotor.solumina.sfwid.application;

/**
 * Contract for moving a serial, with a separate entry point for the auto-complete path keyed by
 * work order.
 */
public interface ISerialMove {

	void moveSerialAutoComplete(String siteId, Number workOrderNumber, String partSerialNumber, String userId);

	void moveSerial(String siteId, String partSerialNumber, String userId);

}
