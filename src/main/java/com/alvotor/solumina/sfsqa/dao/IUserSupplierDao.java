package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for the user-to-supplier links (SFSQA_USER_SUPPLIERS).
 */
public interface IUserSupplierDao {

	/**
	 * Inserts one user-to-supplier link together with all user-defined columns.
	 */
	void insertUserSupplier(String userId, String supplierId, String ucfUserSupplierVch1,
			String ucfUserSupplierVch2, String ucfUserSupplierVch3, String ucfUserSupplierVch4,
			String ucfUserSupplierVch5, String ucfUserSupplierVch6, String ucfUserSupplierVch7,
			String ucfUserSupplierVch8, String ucfUserSupplierVch9, String ucfUserSupplierVch10,
			String ucfUserSupplierVch11, String ucfUserSupplierVch12, String ucfUserSupplierVch13,
			String ucfUserSupplierVch14, String ucfUserSupplierVch15, Number ucfUserSupplierNumber1,
			Number ucfUserSupplierNumber2, Number ucfUserSupplierNumber3, Number ucfUserSupplierNumber4,
			Number ucfUserSupplierNumber5, Date ucfUserSupplierDate1, Date ucfUserSupplierDate2,
			Date ucfUserSupplierDate3, Date ucfUserSupplierDate4, Date ucfUserSupplierDate5,
			String ucfUserSupplierFlag1, String ucfUserSupplierFlag2, String ucfUserSupplierFlag3,
			String ucfUserSupplierFlag4, String ucfUserSupplierFlag5, String ucfUserSupplierVch255_1,
			String ucfUserSupplierVch255_2, String ucfUserSupplierVch255_3, String ucfUserSupplierVch4000_1,
			String ucfUserSupplierVch4000_2);

	/**
	 * The result count is discarded, so removing a link that does not exist is silently a no-op.
	 */
	void deleteUserSupplier(String userId, String supplierId);

	/**
	 * Links the user to every eligible supplier in one INSERT ...
	 */
	void assignUserSuppliers(String userId);

	/**
	 * The locationId is compared with SUPPLIER_CODE, the column where assignUserSuppliers stores
	 * supplier IDs.
	 */
	List<Map<String, Object>> getAllUsersHaveLocation(String locationId);

	/**
	 * Removes every user link to the given location, for example before the location itself is removed.
	 */
	void deleteUserSupplierForLocation(String locationId);

}
