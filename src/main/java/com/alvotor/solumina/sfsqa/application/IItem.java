package com.alvotor.solumina.sfsqa.application;

public interface IItem {

	public String getItemId(
			String partNumber);

	public void deleteItemSupplier(
			String itemId,
			String supplierCode);

	public void insertItemSupplier(
			String supplierCode,
			String itemId,
			String inspectorId,
			String faiAcceptanceFlag,
			String cotsiQualified,
			String paFlag,
			String partNumber,
			String partTitle,
			String faaConformity);

	/**
	 * Unlike insertItemSupplier, this takes no inspectorId and ends with dummy and dummy2.
	 */
	public void updateItemSupplier(
			String supplierCode,
			String itemId,
			String faiAcceptanceFlag,
			String cotsiQualified,
			String paFlag,
			String partNumber,
			String partTitle,
			String faaConformity,
			String dummy,
			String dummy2);

	/**
	 * Shorter overload that leaves out partNumber, partTitle, dummy and dummy2.
	 */
	public void updateItemSupplier(
			String supplierCode,
			String itemId,
			String faiAcceptanceFlag,
			String cotsiQualified,
			String paFlag,
			String faaConformity);

	public void updateItemSupplierFlags(
			String supplierCode,
			String itemId,
			String supplierName,
			String cotsi,
			String paFlag);

	/**
	 * Overload of updateItemSupplierFlags that leaves out supplierName.
	 */
	public void updateItemSupplierFlags(
			String supplierCode,
			String itemId,
			String cotsi,
			String paFlag);

	public String getNomenclature(
			String itemId);

}
