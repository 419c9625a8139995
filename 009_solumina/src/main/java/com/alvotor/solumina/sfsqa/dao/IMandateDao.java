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
	 * @param userId
	 */
	void insertMandateType(String mandateType, String description, String userId);

	/**
	 * Update a Mandate Type
	 * 
	 * @param mandateType
	 * @param description
	 * @param userId
	 * @param lastVersionDate
	 * @return Number of Rows affected
	 */
	int updateMandateType(String mandateType, String description, String userId,
			String lastVersionDate);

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
	 * @param mandateType
	 * @param description
	 * @param userId
	 * @return Number of Rows affected
	 */
	int updateMandateType(String mandateType, String description, String userId);

	/**
	 * Get Next in Mandate Sequence
	 * 
	 * @return String of the next Sequence Number
	 */
	String getNextSequence();

	/**
	 * Check if a Mandate Number Exists
	 * 
	 * @param mandateName
	 * @param mandateType
	 * @return true or false
	 */
	boolean selectMandateNumberExists(String mandateName, String mandateType);

	/**
	 * Insert a Mandate
	 * 
	 * @param sequenceId
	 * @param mandateId
	 * @param mandateType
	 * @param source
	 * @param sourceVersion
	 * @param sourceRelease
	 * @param effectiveDate
	 * @param effectiveDateType
	 * @param fun
	 * @param del
	 * @param mandateTitle
	 * @param classification
	 * @param structure
	 * @param auditor
	 * @param issuer
	 * @param compPlan
	 * @param audit
	 * @param audit2
	 * @param reviewDate
	 * @param info1
	 * @param freeText
	 * @param freeText2
	 * @param num1 - num5
	 * @param date1 - date5
	 * @param text1 - text10
	 */
	void insertMandate(String sequenceId, String mandateId,
			String mandateType, String source, String sourceVersion,
			String sourceRelease, Number effectiveDate,
			String effectiveDateType, String fun, String del,
			String mandateTitle, String classification, String structure,
			String auditor, String issuer, String compPlan, String audit,
			String audit2, String reviewDate, String info1, String freeText,
			String freeText2, Number num1, Number num2, Number num3,
			Number num4, Number num5, Date date1, Date date2, Date date3,
			Date date4, Date date5, String text1,
			String text2, String text3, String text4, String text5,
			String text6, String text7, String text8, String text9,
			String text10);

	/**
	 * Get Mandate Details
	 * 
	 * @param documentNumber
	 * @return Map
	 */
	Map selectMandateInformation(String documentNumber);

	/**
	 * Update a Mandate
	 * 
	 * @param standardsAnalysisId
	 * @param name
	 * @param description
	 * @param repositoryLocation
	 * @param packagingType
	 * @param keepAlive
	 * @param bpUpdateEnabled
	 * @param lastVersionDate
	 * @param org1 - org14
	 * @param icrMax
	 * @param smtpMailServer
	 * @param smtpMailSenderUserId
	 * @param smtpMailSubject
	 * @param smtpMailHtml
	 * @param date1 - date5
	 * @param bPReport
	 * @param worKFlow
	 * @param isActive
	 * @param textValue
	 * @param text1 - text7
	 */
	int updateMandate(String standardsAnalysisId, String name,
			String description, String repositoryLocation,
			String packagingType, String keepAlive,
			Number bpUpdateEnabled, String lastVersionDate,
			String org1, String org2, String org3, String org4,
			String org5, String org6, String org7, String org8, String org9,
			String org10, String org11, String org12, String org13,
			String org14, Number icrMax, Number smtpMailServer,
			Number smtpMailSenderUserId, Number smtpMailSubject,
			Number smtpMailHtml, Date date1, Date date2, Date date3,
			Date date4, Date date5,
			String bPReport, String worKFlow, String isActive,
			String textValue, String text1, String text2, String text3,
			String text4, String text5, String text6, String text7);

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
	 * @param standardsAnalysisId
	 * @param keepAlive
	 * @param userId
	 * @return Number of Rows affected
	 */
	int updateMandate(String standardsAnalysisId, String keepAlive,
			String userId);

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
	 * @param text1
	 * @param userId
	 */
	void insertItemMandates(String itemId, String text1, String userId);

	/**
	 * Delete an Item Mandate
	 * 
	 * @param standardsAnalysisId
	 * @param standardsAnalysisIdTemp
	 * @return Number of Rows Deleted
	 */
	int deleteItemMandates(String standardsAnalysisId,
			String standardsAnalysisIdTemp);

	/**
	 * Update a Item Mandate Last Version Date
	 * 
	 * @param orgId
	 * @param text1
	 * @param userId
	 * @param lastVersionDate
	 * @return Number of Rows Affected
	 */
	int updateItemMandates(String orgId, String text1, String userId,
			String lastVersionDate);

	/**
	 * Check if a Supplier Mandate exists
	 * 
	 * @param orgId
	 * @param text1
	 * @return true or false
	 */
	boolean selectSupplierMandatesExist(String orgId, String text1);

	/**
	 * Insert a Supplier Mandate 
	 * 
	 * @param itemId
	 * @param text1
	 * @param userId
	 */
	void insertSupplierMandates(String itemId, String text1, String userId);

	/**
	 * Update a Supplier Mandate Record
	 * 
	 * @param orgId
	 * @param text1
	 * @param userId
	 * @param lastVersionDate
	 * @return Number of Rows Affected
	 */
	int updateSupplierMandates(String orgId, String text1, String userId,
			String lastVersionDate);

	/**
	 * Delete a Supplier Mandate 
	 * 
	 * @param standardsAnalysisId
	 * @param standardsAnalysisIdTemp
	 * @return Number of Rows Deleted
	 */
	int deleteSupplierMandates(String standardsAnalysisId,
			String standardsAnalysisIdTemp);

	/**
	 * Copy Item Mandates
	 * 
	 * @param itemId
	 * @param sourcePartId
	 * @param userId
	 */
	void copyItemMandates(String itemId, String sourcePartId, String userId);

}
