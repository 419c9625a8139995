package com.alvotor.solumina.sfsqa.application;

import java.util.Date;

/**
 * Service for suppliers and their links to items: item-supplier links, supplier holds and the
 * supplier-to-user assignment.
 */
public interface ISupplier {

	/**
	 * Maintain the supplier holds based on status updates.
	 */
	void updateSupplierHold(String supplierCode, String oldStatus, String status);

	/**
	 * Deletes a supplier, or marks it obsolete when it is still referenced.
	 */
	void deleteSupplier(String supplierCode, String supplierId);

	/**
	 * Inserts the item supplier.
	 */
	void insertItemSupplier(String itemId, String supplierCode, String commodityCode, String status,
			Date statusDate, String ucfItemOwnerVch1, String ucfItemOwnerVch2, String ucfItemOwnerVch3,
			String ucfItemOwnerVch4, String ucfItemOwnerVch5, String ucfItemOwnerVch6, String ucfItemOwnerVch7,
			String ucfItemOwnerVch8, String ucfItemOwnerVch9, String ucfItemOwnerVch10, String ucfItemOwnerVch11,
			String ucfItemOwnerVch12, String ucfItemOwnerVch13, String ucfItemOwnerVch14, String ucfItemOwnerVch15,
			Number ucfItemOwnerNumber1, Number ucfItemOwnerNumber2, Number ucfItemOwnerNumber3,
			Number ucfItemOwnerNumber4, Number ucfItemOwnerNumber5, Date ucfItemOwnerDate1, Date ucfItemOwnerDate2,
			Date ucfItemOwnerDate3, Date ucfItemOwnerDate4, Date ucfItemOwnerDate5, String ucfItemOwnerFlag1,
			String ucfItemOwnerFlag2, String ucfItemOwnerFlag3, String ucfItemOwnerFlag4, String ucfItemOwnerFlag5);

	/**
	 * Inserts the item supplier.
	 */
	void insertItemSupplier(String itemId, String supplierCode, String commodityCode, String status,
			Date statusDate, String ucfItemOwnerVch1, String ucfItemOwnerVch2, String ucfItemOwnerVch3,
			String ucfItemOwnerVch4, String ucfItemOwnerVch5, String ucfItemOwnerVch6, String ucfItemOwnerVch7,
			String ucfItemOwnerVch8, String ucfItemOwnerVch9, String ucfItemOwnerVch10, String ucfItemOwnerVch11,
			String ucfItemOwnerVch12, String ucfItemOwnerVch13, String ucfItemOwnerVch14, String ucfItemOwnerVch15,
			Number ucfItemOwnerNumber1, Number ucfItemOwnerNumber2, Number ucfItemOwnerNumber3,
			Number ucfItemOwnerNumber4, Number ucfItemOwnerNumber5, Date ucfItemOwnerDate1, Date ucfItemOwnerDate2,
			Date ucfItemOwnerDate3, Date ucfItemOwnerDate4, Date ucfItemOwnerDate5, String ucfItemOwnerFlag1,
			String ucfItemOwnerFlag2, String ucfItemOwnerFlag3, String ucfItemOwnerFlag4, String ucfItemOwnerFlag5,
			String supplierPartNumber, String supplierPartChg, String ucfItemOwnerVch2551, String ucfItemOwnerVch2552,
			String ucfItemOwnerVch2553, String ucfItemOwnerVch40001, String ucfItemOwnerVch40002);

	/**
	 * Deletes the item supplier relationship information.
	 */
	void deleteItemSupplier(String itemId, String supplierCode);

	/**
	 * Copy item supplier information.
	 */
	void copyItemSupplier(String sourceItemId, String destinationItemId);

	/**
	 * Assigns the supplier to all users with the supplier flag enabled.
	 */
	void insertSupplierToUsers(String supplierCode);

}
