package com.alvotor.solumina.sfwid.application.impl;

/**
 * The unit (serial and its lot) an order service works on, e.g. the serial being deleted from an
 * order. The serial number is filled in once it has been looked up.
 */
class SerialInformation {

	String serialId;

	String lotId;

	/**
	 * Left null by the constructor; set once the serial has been looked up.
	 */
	String serialNumber;

	SerialInformation(String serialId, String lotId) {
		this.serialId = serialId;
		this.lotId = lotId;
	}
}
