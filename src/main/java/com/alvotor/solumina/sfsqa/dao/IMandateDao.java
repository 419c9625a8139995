package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.Map;

/**
 * DAO contract for mandate types, mandates, and their links to items and suppliers.
 */
public interface IMandateDao {

	/**
	 * Insert a Mandate Type 
	 * 
	 * @param mandateType
	 * @param description
	 * @param userName
	 */
	void insertMandateType(String mandateType, String description, String userName);

	/**
	 * Update a Mandate Type
	 * 
	 * @param description
	 * @param userName
	 * @param obsoleteRecordFlag
	 * @param mandateType
	 * @return Number of Rows affected
	 */
	int updateMandateType(String description, String userName, String obsoleteRecordFlag,
			String mandateType);

	/**
	 * Delete a Mandate Type
	 * 
	 * @param mandateType
	 * @return Number of Rows Deleted
	 */
	int deleteMandateType(String mandateType);

	/**
	 * Update a Mandate Type
	 * 
	 * @param obsoleteRecordFlag
	 * @param userName
	 * @param mandateType
	 * @return Number of Rows affected
	 */
	int updateMandateType(String obsoleteRecordFlag, String userName, String mandateType);

	/**
	 * Get Next in Mandate Sequence
	 * 
	 * @return String of the next Sequence Number
	 */
	String getNextSequence();

	/**
	 * Check if a Mandate Number Exists
	 * 
	 * @param mandateNumber
	 * @param excludedMandateId
	 * @return true or false
	 */
	boolean selectMandateNumberExists(String mandateNumber, String excludedMandateId);

	/**
	 * Insert a Mandate
	 * 
	 * @param mandateId
	 * @param mandateNumber
	 * @param mandateType
	 * @param mandateDescription
	 * @param userName
	 * @param documentReferenceNumber
	 * @param documentRevision
	 * @param ucfOwnerVch1
	 * @param ucfOwnerVch2
	 * @param ucfOwnerVch3
	 * @param ucfOwnerVch4
	 * @param ucfOwnerVch5
	 * @param ucfOwnerVch6
	 * @param ucfOwnerVch7
	 * @param ucfOwnerVch8
	 * @param ucfOwnerVch9
	 * @param ucfOwnerVch10
	 * @param ucfOwnerVch11
	 * @param ucfOwnerVch12
	 * @param ucfOwnerVch13
	 * @param ucfOwnerVch14
	 * @param ucfOwnerVch15
	 * @param ucfOwnerNumber1 - ucfOwnerNumber5
	 * @param ucfOwnerDate1 - ucfOwnerDate5
	 * @param ucfOwnerFlag1 - ucfOwnerVch40002
	 */
	void insertMandate(String mandateId, String mandateNumber,
			String mandateType, String mandateDescription, String userName,
			String documentReferenceNumber, Number documentRevision,
			String ucfOwnerVch1, String ucfOwnerVch2, String ucfOwnerVch3,
			String ucfOwnerVch4, String ucfOwnerVch5, String ucfOwnerVch6,
			String ucfOwnerVch7, String ucfOwnerVch8, String ucfOwnerVch9, String ucfOwnerVch10,
			String ucfOwnerVch11, String ucfOwnerVch12, String ucfOwnerVch13, String ucfOwnerVch14,
			String ucfOwnerVch15, Number ucfOwnerNumber1, Number ucfOwnerNumber2, Number ucfOwnerNumber3,
			Number ucfOwnerNumber4, Number ucfOwnerNumber5, Date ucfOwnerDate1, Date ucfOwnerDate2, Date ucfOwnerDate3,
			Date ucfOwnerDate4, Date ucfOwnerDate5, String ucfOwnerFlag1,
			String ucfOwnerFlag2, String ucfOwnerFlag3, String ucfOwnerFlag4, String ucfOwnerFlag5,
			String ucfOwnerVch2551, String ucfOwnerVch2552, String ucfOwnerVch2553, String ucfOwnerVch40001,
			String ucfOwnerVch40002);

	/**
	 * Get Mandate Details
	 * 
	 * @param mandateId
	 * @return Map
	 */
	Map selectMandateInformation(String mandateId);

	/**
	 * Update a Mandate
	 * 
	 * @param mandateNumber
	 * @param mandateType
	 * @param mandateDescription
	 * @param userName
	 * @param obsoleteRecordFlag
	 * @param documentReferenceNumber
	 * @param documentRevision
	 * @param ucfOwnerVch1
	 * @param ucfOwnerVch2 - ucfOwnerVch15
	 * @param ucfOwnerNumber1
	 * @param ucfOwnerNumber2
	 * @param ucfOwnerNumber3
	 * @param ucfOwnerNumber4
	 * @param ucfOwnerNumber5
	 * @param ucfOwnerDate1 - ucfOwnerDate5
	 * @param ucfOwnerFlag1
	 * @param ucfOwnerFlag2
	 * @param ucfOwnerFlag3
	 * @param ucfOwnerFlag4
	 * @param ucfOwnerFlag5 - mandateId
	 */
	int updateMandate(String mandateNumber, String mandateType,
			String mandateDescription, String userName,
			String obsoleteRecordFlag, String documentReferenceNumber,
			Number documentRevision, String ucfOwnerVch1,
			String ucfOwnerVch2, String ucfOwnerVch3, String ucfOwnerVch4, String ucfOwnerVch5,
			String ucfOwnerVch6, String ucfOwnerVch7, String ucfOwnerVch8, String ucfOwnerVch9, String ucfOwnerVch10,
			String ucfOwnerVch11, String ucfOwnerVch12, String ucfOwnerVch13, String ucfOwnerVch14,
			String ucfOwnerVch15, Number ucfOwnerNumber1, Number ucfOwnerNumber2,
			Number ucfOwnerNumber3, Number ucfOwnerNumber4,
			Number ucfOwnerNumber5, Date ucfOwnerDate1, Date ucfOwnerDate2, Date ucfOwnerDate3,
			Date ucfOwnerDate4, Date ucfOwnerDate5,
			String ucfOwnerFlag1, String ucfOwnerFlag2, String ucfOwnerFlag3,
			String ucfOwnerFlag4, String ucfOwnerFlag5, String ucfOwnerVch2551, String ucfOwnerVch2552,
			String ucfOwnerVch2553, String ucfOwnerVch40001, String ucfOwnerVch40002, String mandateId);

	/**
	 * Check if a Mandate is Referenced
	 * 
	 * @param mandateId
	 * @return true or false
	 */
	boolean isMandateReferenced(String mandateId);

	/**
	 * Delete a Mandate
	 * 
	 * @param mandateId
	 * @return Number of Rows Deleted
	 */
	int deleteMandate(String mandateId);

	/**
	 * Update a Mandate
	 * 
	 * @param obsoleteRecordFlag
	 * @param userName
	 * @param mandateId
	 * @return Number of Rows affected
	 */
	int updateMandate(String obsoleteRecordFlag, String userName,
			String mandateId);

	/**
	 * Check if a Mandate exists in an Item
	 * 
	 * @param itemId
	 * @param mandateId
	 * @return true or false
	 */
	boolean selectItemMandatesExist(String itemId, String mandateId);

	/**
	 * Insert an Item Mandate
	 * 
	 * @param itemId
	 * @param mandateId
	 * @param userName
	 */
	void insertItemMandates(String itemId, String mandateId, String userName);

	/**
	 * Delete an Item Mandate
	 * 
	 * @param itemId
	 * @param mandateId
	 * @return Number of Rows Deleted
	 */
	int deleteItemMandates(String itemId,
			String mandateId);

	/**
	 * Update a Item Mandate Last Version Date
	 * 
	 * @param obsoleteRecordFlag
	 * @param userName
	 * @param itemId
	 * @param mandateId
	 * @return Number of Rows Affected
	 */
	int updateItemMandates(String obsoleteRecordFlag, String userName, String itemId,
			String mandateId);

	/**
	 * Check if a Supplier Mandate exists
	 * 
	 * @param mandateId
	 * @param supplierId
	 * @return true or false
	 */
	boolean selectSupplierMandatesExist(String mandateId, String supplierId);

	/**
	 * Insert a Supplier Mandate 
	 * 
	 * @param mandateId
	 * @param supplierId
	 * @param userName
	 */
	void insertSupplierMandates(String mandateId, String supplierId, String userName);

	/**
	 * Update a Supplier Mandate Record
	 * 
	 * @param obsoleteRecordFlag
	 * @param userName
	 * @param mandateId
	 * @param supplierId
	 * @return Number of Rows Affected
	 */
	int updateSupplierMandates(String obsoleteRecordFlag, String userName, String mandateId,
			String supplierId);

	/**
	 * Delete a Supplier Mandate 
	 * 
	 * @param mandateId
	 * @param supplierId
	 * @return Number of Rows Deleted
	 */
	int deleteSupplierMandates(String mandateId,
			String supplierId);

	/**
	 * Copy Item Mandates
	 * 
	 * @param destinationItemId
	 * @param userName
	 * @param sourceItemId
	 */
	void copyItemMandates(String destinationItemId, String userName, String sourceItemId);

}
