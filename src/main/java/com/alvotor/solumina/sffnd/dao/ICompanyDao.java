package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.Map;

/**
 * Data access for companies (SFFND_COMPANY_DEF), keyed by a generated company id and unique by
 * company name.
 */
public interface ICompanyDao {

	/**
	 * Returns a new company id from the key sequence.
	 */
	String selectNextCompanyId();

	/**
	 * Inserts a company, not obsolete. A company name already in use raises
	 * DataIntegrityViolationException.
	 */
	void insertCompany(String companyId, String company, String companyTitle, Number ratingTimeFrame,
			String userName, String address, String city, String state, String zipCode, String countryCode,
			String ucfCompanyVch1, String ucfCompanyVch2, String ucfCompanyVch3, String ucfCompanyVch4,
			String ucfCompanyVch5, Number ucfCompanyNumber1, Number ucfCompanyNumber2, Number ucfCompanyNumber3,
			Date ucfCompanyDate1, Date ucfCompanyDate2, String ucfCompanyFlag1, String ucfCompanyFlag2,
			String ucfCompanyFlag3, String ucfCompanyVch2551, String ucfCompanyVch2552);

	/**
	 * Deletes a company; one still referenced raises DataIntegrityViolationException.
	 */
	void deleteCompany(String companyId);

	/**
	 * Sets only the obsolete flag of a company.
	 *
	 * @return the number of rows updated
	 */
	int updateCompany(String obsoleteRecordFlag, String userName, String companyId);

	/**
	 * Updates every field of a company.
	 *
	 * @return the number of rows updated
	 */
	int updateCompany(String company, String companyTitle, Number ratingTimeFrame, String userName,
			String obsoleteRecordFlag, String address, String city, String state, String zipCode,
			String countryCode, String ucfCompanyVch1, String ucfCompanyVch2, String ucfCompanyVch3,
			String ucfCompanyVch4, String ucfCompanyVch5, Number ucfCompanyNumber1, Number ucfCompanyNumber2,
			Number ucfCompanyNumber3, Date ucfCompanyDate1, Date ucfCompanyDate2, String ucfCompanyFlag1,
			String ucfCompanyFlag2, String ucfCompanyFlag3, String ucfCompanyVch2551, String ucfCompanyVch2552,
			String companyId);

	/**
	 * Returns the company row, keyed by column name (COMPANY, COMPANY_TITLE...).
	 */
	Map selectCompanyInformation(String companyId);

	/**
	 * Tells whether a company with this name exists.
	 */
	boolean selectCompanyExists(String company);

}
