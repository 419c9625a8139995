package com.alvotor.solumina.sfsqa.application;

public interface ISupplierCategory {

	/**
	 * Records are keyed by supplierCategory; update also takes obsoleteRecordFlag.
	 */
	public void supplierCategoryInsert(
			String supplierCategory,
			String supplierCategoryDesc);

	public void supplierCategoryUpdate(
			String supplierCategory,
			String supplierCategoryDesc,
			String obsoleteRecordFlag);

	public void supplierCategoryDelete(
			String supplierCategory);

}
