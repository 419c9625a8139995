/*
 * Declares company administration. insertCompany takes the company fields with no id.
 * updateCompany takes the id first, then the same fields in the same order, with
 * obsoleteRecordFlag added after ratingTimeFrame. deleteCompany needs only the id. Dates and
 * numbers are typed as Date and Number, while the flags are Strings.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Administration of companies: insert, update and delete (or obsolete).
 */
public interface ICompany {

	void insertCompany(String company, String companyTitle, Number ratingTimeFrame, String address,
			String city, String state, String zipCode, String countryCode, String ucfCompanyVch1,
			String ucfCompanyVch2, String ucfCompanyVch3, String ucfCompanyVch4, String ucfCompanyVch5,
			Number ucfCompanyNumber1, Number ucfCompanyNumber2, Number ucfCompanyNumber3, Date ucfCompanyDate1,
			Date ucfCompanyDate2, String ucfCompanyFlag1, String ucfCompanyFlag2, String ucfCompanyFlag3,
			String ucfCompanyVch2551, String ucfCompanyVch2552);

	/**
	 * Takes only the id, unlike updateCompany, which needs every field.
	 */
	void deleteCompany(String companyId);

	void updateCompany(String companyId, String company, String companyTitle, Number ratingTimeFrame,
			String obsoleteRecordFlag, String address, String city, String state, String zipCode,
			String countryCode, String ucfCompanyVch1, String ucfCompanyVch2, String ucfCompanyVch3,
			String ucfCompanyVch4, String ucfCompanyVch5, Number ucfCompanyNumber1, Number ucfCompanyNumber2,
			Number ucfCompanyNumber3, Date ucfCompanyDate1, Date ucfCompanyDate2, String ucfCompanyFlag1,
			String ucfCompanyFlag2, String ucfCompanyFlag3, String ucfCompanyVch2551, String ucfCompanyVch2552);

}
