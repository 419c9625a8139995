package com.alvotor.solumina.sfwid.application;

/**
 * Contract for adding serial numbers. Both overloads take the serials as an array, so one call can
 * cover several serials for the same order.
 */
public interface ISerialInsert {

	void insertSerial(String orderId, String[] serialNumberList, String lotNumber, String calledFrom,
			String orderType);

	/**
	 * The wider overload also takes uidLabel, validateEnterpriseId and validatePartNo.
	 */
	void insertSerial(String orderId, String[] serialNumberList, String lotNumber, String calledFrom,
			String orderType, String uidLabel, String validateEnterpriseId, String validatePartNo);

}
