/*
 * Declares insert, update, delete, obsolete-flag update and exists check for supplier categories,
 * each taking the supplierCategory code first.
 */
package com.alvotor.solumina.sfsqa.dao;

public interface ISupplierCategoryDao {

	void insertSupplierCategory(String supplierCategory, String supplierCategoryDesc);
	
	int updateSupplierCategory(String supplierCategory, String supplierCategoryDesc, String obsoleteRecordFlag);
	
	int DeleteSupplierCategory(String supplierCategory);
	
	int UpdateSuppCategoryObsoleteFlag(String supplierCategory);
	
	boolean selectSupplierCategoryExists(String supplierCategory);
	
}
