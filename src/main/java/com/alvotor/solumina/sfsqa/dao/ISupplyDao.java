/*
 * Declares one supplier update; the supplierCode key comes last.
 */
package com.alvotor.solumina.sfsqa.dao;

public interface ISupplyDao {
	
	int updateSupplier(String userName, Number supplierRatingTimeFrame, String supplierCode);
}
