package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for item owners: the links between items and the suppliers (locations) allowed to
 * supply them, their audit settings and attachments. No implementation is in the tree.
 */
public interface IItemOwnerDao {

	/**
	 * Location id of a supplier (its LOCATION_ID) from the supplier code.
	 */
	String selectLocationId(String supplierCode);

	/**
	 * Supplier links (item owners) of an item, one map per supplier location.
	 */
	List<Map<String, Object>> selectItemOwner(String itemId);

	/**
	 * Owner codes of the suppliers linked to an item.
	 */
	List selectSupplierItemOwner(String itemId);

	/**
	 * Whether the item is linked to the supplier with the given authorized flag.
	 */
	boolean selectItemOwnerExists(String supplierId, String itemId, String authorizedFlag);

	/**
	 * Links an item to a supplier (or, with item "N/A", to a mandate).
	 */
	void insertItemOwner(String itemId, String supplierId, String userName, String commodityCode, String status,
			Date statusDate, String ucfItemOwnerVch1, String ucfItemOwnerVch2, String ucfItemOwnerVch3,
			String ucfItemOwnerVch4, String ucfItemOwnerVch5, String ucfItemOwnerVch6, String ucfItemOwnerVch7,
			String ucfItemOwnerVch8, String ucfItemOwnerVch9, String ucfItemOwnerVch10, String ucfItemOwnerVch11,
			String ucfItemOwnerVch12, String ucfItemOwnerVch13, String ucfItemOwnerVch14, String ucfItemOwnerVch15,
			Number ucfItemOwnerNumber1, Number ucfItemOwnerNumber2, Number ucfItemOwnerNumber3,
			Number ucfItemOwnerNumber4, Number ucfItemOwnerNumber5, Date ucfItemOwnerDate1, Date ucfItemOwnerDate2,
			Date ucfItemOwnerDate3, Date ucfItemOwnerDate4, Date ucfItemOwnerDate5, String ucfItemOwnerFlag1,
			String ucfItemOwnerFlag2, String ucfItemOwnerFlag3, String ucfItemOwnerFlag4, String ucfItemOwnerFlag5,
			String ucfItemOwnerVch2551, String ucfItemOwnerVch2552, String ucfItemOwnerVch2553,
			String ucfItemOwnerVch40001, String ucfItemOwnerVch40002, String authorizedFlag);

	/**
	 * As the form above, with the supplier's own part number and change.
	 */
	void insertItemOwner(String itemId, String supplierId, String userName, String commodityCode, String status,
			Date statusDate, String ucfItemOwnerVch1, String ucfItemOwnerVch2, String ucfItemOwnerVch3,
			String ucfItemOwnerVch4, String ucfItemOwnerVch5, String ucfItemOwnerVch6, String ucfItemOwnerVch7,
			String ucfItemOwnerVch8, String ucfItemOwnerVch9, String ucfItemOwnerVch10, String ucfItemOwnerVch11,
			String ucfItemOwnerVch12, String ucfItemOwnerVch13, String ucfItemOwnerVch14, String ucfItemOwnerVch15,
			Number ucfItemOwnerNumber1, Number ucfItemOwnerNumber2, Number ucfItemOwnerNumber3,
			Number ucfItemOwnerNumber4, Number ucfItemOwnerNumber5, Date ucfItemOwnerDate1, Date ucfItemOwnerDate2,
			Date ucfItemOwnerDate3, Date ucfItemOwnerDate4, Date ucfItemOwnerDate5, String ucfItemOwnerFlag1,
			String ucfItemOwnerFlag2, String ucfItemOwnerFlag3, String ucfItemOwnerFlag4, String ucfItemOwnerFlag5,
			String supplierPartNumber, String supplierPartChange, String ucfItemOwnerVch2551,
			String ucfItemOwnerVch2552, String ucfItemOwnerVch2553, String ucfItemOwnerVch40001,
			String ucfItemOwnerVch40002, String authorizedFlag);

	/**
	 * Copies the supplier links of the source item to the destination item.
	 */
	void insertItemOwner(String destinationItemId, String userName, String sourceItemId);

	/**
	 * Updates the link between an item and a supplier.
	 */
	int updateItemOwner(String userName, String commodityCode, String status, Date statusDate,
			String ucfItemOwnerVch1, String ucfItemOwnerVch2, String ucfItemOwnerVch3, String ucfItemOwnerVch4,
			String ucfItemOwnerVch5, String ucfItemOwnerVch6, String ucfItemOwnerVch7, String ucfItemOwnerVch8,
			String ucfItemOwnerVch9, String ucfItemOwnerVch10, String ucfItemOwnerVch11, String ucfItemOwnerVch12,
			String ucfItemOwnerVch13, String ucfItemOwnerVch14, String ucfItemOwnerVch15, Number ucfItemOwnerNumber1,
			Number ucfItemOwnerNumber2, Number ucfItemOwnerNumber3, Number ucfItemOwnerNumber4,
			Number ucfItemOwnerNumber5, Date ucfItemOwnerDate1, Date ucfItemOwnerDate2, Date ucfItemOwnerDate3,
			Date ucfItemOwnerDate4, Date ucfItemOwnerDate5, String ucfItemOwnerFlag1, String ucfItemOwnerFlag2,
			String ucfItemOwnerFlag3, String ucfItemOwnerFlag4, String ucfItemOwnerFlag5, String itemId,
			String supplierId, String supplierPartNumber, String supplierPartChange, String ucfItemOwnerVch2551,
			String ucfItemOwnerVch2552, String ucfItemOwnerVch2553, String ucfItemOwnerVch40001,
			String ucfItemOwnerVch40002);

	/**
	 * Updates the audit settings of the link between an item and a supplier.
	 */
	int updateItemOwner(String userName, String allowAuditing, Number failuresAllowed, Number numberReset,
			Number monthsToCheck, String itemId, String supplierId);

	/**
	 * Removes the link between an item and a supplier.
	 */
	int deleteItemOwner(String itemId, String supplierId);

	/**
	 * Whether the object is already attached to the link between the item and the supplier.
	 */
	boolean selectItemOwnerAttachmentExists(String itemId, String supplierId, String objectId);

	/**
	 * Attaches an object to the link between an item and a supplier.
	 */
	void insertItemOwnerAttachment(String itemId, String supplierId, String objectId, String userName,
			String notes);

	/**
	 * Removes an attached object from the link between an item and a supplier.
	 */
	int deleteItemOwnerAttachment(String itemId, String supplierId, String objectId);

}
