package com.alvotor.solumina.sfsqa.application;

public interface ISupplierCategory {

	/**
	 * Records are keyed by reference; update also takes programId.
	 */
	public void supplierCategoryInsert(
			String reference,
			String remarks);

	public void supplierCategoryUpdate(
			String reference,
			String remarks,
			String programId);

	public void supplierCategoryDelete(
			String reference);

}
