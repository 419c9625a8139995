package com.alvotor.solumina.sfsqa.application;

public interface IItem {

	public String getItemId(
			String identifiedUnitId);

	public void deleteItemSupplier(
			String itemId,
			String supplierId);

	public void insertItemSupplier(
			String itemId,
			String supplierId,
			String status,
			String programId,
			String mfrPartNumber,
			String effectiveDate,
			String expirationDate,
			String categoryCodes,
			String waiverApprover);

	/**
	 * Differs from insertItemSupplier by the trailing nullifyFprValues argument.
	 */
	public void updateItemSupplier(
			String itemId,
			String supplierId,
			String status,
			String programId,
			String mfrPartNumber,
			String effectiveDate,
			String expirationDate,
			String categoryCodes,
			String waiverApprover,
			String nullifyFprValues);

	/**
	 * Shorter overload that leaves out expiration date, category codes and waiver approver.
	 */
	public void updateItemSupplier(
			String itemId,
			String supplierId,
			String status,
			String programId,
			String mfrPartNumber,
			String effectiveDate);

	public void updateItemSupplierFlags(
			String itemId,
			String supplierId,
			String qualified,
			String designApproved,
			String programId);

	/**
	 * Overload of updateItemSupplierFlags that leaves out programId.
	 */
	public void updateItemSupplierFlags(
			String itemId,
			String supplierId,
			String qualified,
			String designApproved);

	public String getNomenclature(
			String itemId);

}
