/*
 * Declares two moves: by operation key, lot and serial, or between two node ids.
 */
package com.alvotor.solumina.sfwid.application;

public interface ISerialMove {

	void moveSerialAutoComplete(String orderId, Number operationKey, String lotId, String serialId);

	void moveSerial(String orderId, String predecessorNodeId, String successorNodeId);

}
