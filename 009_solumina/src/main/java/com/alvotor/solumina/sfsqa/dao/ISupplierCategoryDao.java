package com.alvotor.solumina.sfsqa.dao;

/**
 * Data access for supplier categories.
 */
public interface ISupplierCategoryDao {

	void insertSupplierCategory(String createdBy, String supplierCategoryName);
	
	int updateSupplierCategory(String modifiedBy, String modifiedDate, String supplierCategoryName);
	
	/**
	 * The capitalised method names are part of the contract; implementations must use the same
	 * spelling.
	 */
	int DeleteSupplierCategory(String supplierCategoryId);
	
	/**
	 * This takes only a modified date, with no category id.
	 */
	int UpdateSuppCategoryObsoleteFlag(String modifiedDate);
	
	boolean selectSupplierCategoryExists(String supplierCategoryName);
	
}
