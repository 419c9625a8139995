package com.alvotor.solumina.sfwid.application;

/**
 * Contract for adding serial numbers. Both overloads take the serials as an array, so one call can
 * cover several serials for the same source and reference.
 */
public interface ISerialInsert {

	void insertSerial(String partSiteId, String[] serialNumbers, String externalSource, String externalReference,
			String userId);

	/**
	 * The wider overload also takes status, location and owner. The first parameter is named
	 * siteId here but partSiteId in the shorter form.
	 */
	void insertSerial(String siteId, String[] serialNumbers, String externalSource, String externalReference,
			String userId, String status, String location, String owner);

}
