package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for suppliers: supplier rows, contacts, holds, part and supplier capabilities, and the
 * user links removed with a supplier. The database-specific subclasses of the implementation
 * (OracleSupplierDaoImpl, MSSqlSupplierDaoImpl) only override selectSupplierDPPMInfo.
 */
public interface ISupplierDao {

	/**
	 * Parts to which the capability of the supplier is assigned.
	 */
	List checkAssignedCapabilityToPart(String capability, String supplierId);

	/**
	 * Capabilities of the supplier for the item.
	 */
	List checkSupplierCapabilities(String itemId, String supplierId);

	/**
	 * Capabilities of the supplier for the item not yet effective.
	 */
	List checkSupplierEffDate(String supplierId, String itemId);

	/**
	 * Capabilities of the supplier for the item already expired.
	 */
	List checkSupplierExpDate(String supplierId, String itemId);

	/**
	 * Deletes a part capability.
	 */
	int deletePartCapability(String itemId, String capability);

	/**
	 * Deletes a supplier.
	 */
	int deleteSupplier(String supplierId);

	/**
	 * Deletes a supplier capability.
	 */
	int deleteSupplierCapability(String supplierId, String capability);

	/**
	 * Deletes a supplier contact.
	 */
	int deleteSupplierContactInfo(String supplierId, String firstName, String lastName);

	/**
	 * Removes every user-to-supplier link of the supplier.
	 */
	int deleteUserSupplier(String supplierId);

	/**
	 * Removes every user-to-work-center link of the supplier (location).
	 */
	int deleteUserWorkCenter(String supplierId);

	/**
	 * Inserts a part capability.
	 */
	void insertPartCapability(String itemId, String capability, Date effectiveDate, Date expirationDate,
			String capabilityNumber);

	/**
	 * Inserts a supplier. The 13th parameter is a flag callers pass as "N".
	 */
	void insertSupplier(String supplierId, String supplierCode, String supplierName, String address,
			String city, String state, String zipCode, String countryCode, Number supplierRatingTimeFrame,
			String userName, String purchasedPartFlag, String status, String autoStatusUpdated, String ucfSupplierVch1,
			String ucfSupplierVch2, String ucfSupplierVch3, String ucfSupplierVch4, String ucfSupplierVch5,
			String ucfSupplierVch6, String ucfSupplierVch7, String ucfSupplierVch8, String ucfSupplierVch9,
			String ucfSupplierVch10, String ucfSupplierVch11, String ucfSupplierVch12, String ucfSupplierVch13,
			String ucfSupplierVch14, String ucfSupplierVch15, Number ucfSupplierNumber1, Number ucfSupplierNumber2,
			Number ucfSupplierNumber3, Number ucfSupplierNumber4, Number ucfSupplierNumber5, Date ucfSupplierDate1,
			Date ucfSupplierDate2, Date ucfSupplierDate3, Date ucfSupplierDate4, Date ucfSupplierDate5,
			String ucfSupplierFlag1, String ucfSupplierFlag2, String ucfSupplierFlag3, String ucfSupplierFlag4,
			String ucfSupplierFlag5, String ucfSupplierVch2551, String ucfSupplierVch2552, String ucfSupplierVch2553,
			String ucfSupplierVch40001, String ucfSupplierVch40002, String supplierCategory, String companyId);

	/**
	 * Inserts a supplier capability.
	 */
	void insertSupplierCapability(String supplierId, String capability, String userName, Date effectiveDate,
			Date expirationDate, String capabilityNumber);

	/**
	 * Inserts a supplier contact.
	 */
	void insertSupplierContactInfo(String supplierId, String firstName, String lastName, String contactType,
			String emailAddress, String businessPhone, String officePhone, String fax, String locationDivision,
			String userName, String ucfSupplierContactVch1, String ucfSupplierContactVch2,
			String ucfSupplierContactVch3, String ucfSupplierContactVch4, String ucfSupplierContactVch5,
			String ucfSupplierContactVch6, String ucfSupplierContactVch7, String ucfSupplierContactVch8,
			String ucfSupplierContactVch9, String ucfSupplierContactVch10, String ucfSupplierContactVch11,
			String ucfSupplierContactVch12, String ucfSupplierContactVch13, String ucfSupplierContactVch14,
			String ucfSupplierContactVch15, Number ucfSupplierContactNum1, Number ucfSupplierContactNum2,
			Number ucfSupplierContactNum3, Number ucfSupplierContactNum4, Number ucfSupplierContactNum5,
			Date ucfSupplierContactDate1, Date ucfSupplierContactDate2, Date ucfSupplierContactDate3,
			Date ucfSupplierContactDate4, Date ucfSupplierContactDate5, String ucfSupplierContactFlag1,
			String ucfSupplierContactFlag2, String ucfSupplierContactFlag3, String ucfSupplierContactFlag4,
			String ucfSupplierContactFlag5, String ucfSupplierContactVch2551, String ucfSupplierContactVch2552,
			String ucfSupplierContactVch2553, String ucfSupplierContactVch40001, String ucfSupplierContactVch40002);

	/**
	 * Inserts a supplier hold.
	 */
	void insertSupplierHolds(String holdId, String supplierId, String holdType, String holdStatus,
			Date scheduleStartDate, Date scheduleEndDate, Date actualStartDate, String notes, String userName);

	/**
	 * Whether a part capability with that number exists (for another capability than the given one).
	 */
	boolean selectCapabilityNumberExists(String capabilityNumber, String capability);

	/**
	 * Type of a supplier hold.
	 */
	String selectHoldType(String holdId, String supplierId);

	/**
	 * Whether the supplier has another open hold than the given one.
	 */
	boolean selectOpenSupplierHoldInfo(String supplierId, String holdId);

	/**
	 * Part capability rows of the item with that capability.
	 */
	List selectPartCapabilityCount(String itemId, String capability);

	/**
	 * Supplier capability rows of the supplier with that capability.
	 */
	List selectSupplierCapabilityCount(String supplierId, String capability);

	/**
	 * Whether a supplier capability with that number exists (for another capability than the given
	 * one).
	 */
	boolean selectSupplierCapabilityNumberExists(String capabilityNumber, String capability);

	/**
	 * Whether the supplier has a contact of that first and last name.
	 */
	boolean selectSupplierContactExists(String supplierId, String firstName, String lastName);

	/**
	 * Defective parts per million figures of a supplier.
	 */
	List selectSupplierDPPMInfo(String supplierCode);

	/**
	 * Supplier (location) id of a supplier code.
	 */
	String selectSupplierId(String supplierCode);

	/**
	 * Supplier row (SFSQA/location columns) for a supplier code.
	 */
	Map selectSupplierInfo(String supplierCode);

	/**
	 * Supplier row for a supplier (location) id.
	 */
	Map selectSupplierInformation(String supplierId);

	/**
	 * Items linked to the supplier.
	 */
	List selectSupplierItem(String supplierId);

	/**
	 * Location row of a supplier.
	 */
	Map selectSupplierLocationInformation(String supplierId);

	/**
	 * Suppliers matching the given where clause (built by the caller from its own criteria).
	 */
	List<Map> selectSuppliers(String whereClause);

	/**
	 * Carries the new end date and notes of a supplier hold to the inspection order holds it raised.
	 */
	int updateInspectionOrderHolds(Date scheduleEndDate, String notes, String userName, String supplierHoldId);

	/**
	 * Updates a part capability.
	 */
	int updatePartCapability(String itemId, String capability, Date effectiveDate, Date expirationDate,
			String capabilityNumber);

	/**
	 * Sets the obsolete flag of a supplier.
	 */
	int updateSupplier(String obsoleteRecordFlag, String userName, String supplierId);

	/**
	 * Updates a supplier. The 14th parameter is a flag callers pass as "N".
	 */
	int updateSupplier(String supplierId, String supplierName, String address, String city, String state,
			String zipCode, String countryCode, String userName, Number supplierRatingTimeFrame,
			String obsoleteRecordFlag, String purchasedPartsFlag, String supplierCode, String status, String autoStatusUpdated,
			String ucfSupplierVch1, String ucfSupplierVch2, String ucfSupplierVch3, String ucfSupplierVch4,
			String ucfSupplierVch5, String ucfSupplierVch6, String ucfSupplierVch7, String ucfSupplierVch8,
			String ucfSupplierVch9, String ucfSupplierVch10, String ucfSupplierVch11, String ucfSupplierVch12,
			String ucfSupplierVch13, String ucfSupplierVch14, String ucfSupplierVch15, Number ucfSupplierNumber1,
			Number ucfSupplierNumber2, Number ucfSupplierNumber3, Number ucfSupplierNumber4,
			Number ucfSupplierNumber5, Date ucfSupplierDate1, Date ucfSupplierDate2, Date ucfSupplierDate3,
			Date ucfSupplierDate4, Date ucfSupplierDate5, String ucfSupplierFlag1, String ucfSupplierFlag2,
			String ucfSupplierFlag3, String ucfSupplierFlag4, String ucfSupplierFlag5, String ucfSupplierVch2551,
			String ucfSupplierVch2552, String ucfSupplierVch2553, String ucfSupplierVch40001,
			String ucfSupplierVch40002, String supplierCategory, String companyId);

	/**
	 * Updates a supplier capability.
	 */
	int updateSupplierCapability(String supplierId, String capability, Date effectiveDate, Date expirationDate,
			String capabilityNumber);

	/**
	 * Updates a supplier contact (identified by supplier id, first and last name).
	 */
	int updateSupplierContactInfo(String userName, String contactType, String emailAddress,
			String businessPhone, String officePhone, String fax, String locationDivision,
			String ucfSupplierContactVch1, String ucfSupplierContactVch2, String ucfSupplierContactVch3,
			String ucfSupplierContactVch4, String ucfSupplierContactVch5, String ucfSupplierContactVch6,
			String ucfSupplierContactVch7, String ucfSupplierContactVch8, String ucfSupplierContactVch9,
			String ucfSupplierContactVch10, String ucfSupplierContactVch11, String ucfSupplierContactVch12,
			String ucfSupplierContactVch13, String ucfSupplierContactVch14, String ucfSupplierContactVch15,
			Number ucfSupplierContactNum1, Number ucfSupplierContactNum2, Number ucfSupplierContactNum3,
			Number ucfSupplierContactNum4, Number ucfSupplierContactNum5, Date ucfSupplierContactDate1,
			Date ucfSupplierContactDate2, Date ucfSupplierContactDate3, Date ucfSupplierContactDate4,
			Date ucfSupplierContactDate5, String ucfSupplierContactFlag1, String ucfSupplierContactFlag2,
			String ucfSupplierContactFlag3, String ucfSupplierContactFlag4, String ucfSupplierContactFlag5,
			String supplierId, String firstName, String lastName, String ucfSupplierContactVch2551,
			String ucfSupplierContactVch2552, String ucfSupplierContactVch2553, String ucfSupplierContactVch40001,
			String ucfSupplierContactVch40002);

	/**
	 * Recomputes the hold status of a supplier from its open holds.
	 */
	int updateSupplierHoldStatus(String supplierId);

	/**
	 * Updates the schedule and notes of a supplier hold.
	 */
	int updateSupplierHolds(String holdId, Date scheduleStartDate, Date scheduleEndDate, String notes,
			String userName);

	/**
	 * Closes a supplier hold: actual end date and status (callers pass "CLOSED").
	 */
	int updateSupplierHolds(String holdId, Date actualEndDate, String holdStatus, String notes, String userName);

	/**
	 * Sets the status of a supplier (callers pass "ON HOLD" or "ACTIVE").
	 */
	int updateSupplierStatus(String supplierId, String status);

}
