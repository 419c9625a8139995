package com.alvotor.solumina.sfwid.application;

/**
 * Contract for adding serial numbers. Both overloads take the serials as an array, so one call can
 * cover several serials for the same source and reference.
 */
public interface ISerialInsert {

	void insertSerial(String orderId, String[] serialNumberList, String lotNumber, String calledFrom,
			String orderType);

	/**
	 * The wider overload also takes status, location and owner. The first parameter is named
	 * orderId here but partSiteId in the shorter form.
	 */
	void insertSerial(String orderId, String[] serialNumberList, String lotNumber, String calledFrom,
			String orderType, String uidLabel, String validateEnterpriseId, String validatePartNo);

}
