/*
 * Persistence operations for Vendor records: save, single lookup, list lookup and delete.
 */
package com.alvotor.solumina.sffnd.vendor;

import java.util.List;

public interface IVendorDao {

	void save(Vendor record);

	Vendor select(String vendorId);

	List selectInsensitive(String vendorId);
	
	void delete(Vendor key);

}
