/*
 * Stores and reads company rows keyed by COMPANY_ID through SQL strings with positional
 * placeholders, filled by a ParameterHolder in exactly placeholder order and run by the inherited
 * insert, delete, update and query helpers. Ids come from selectNextCompanyId and are then passed
 * back in by callers. Every write sets the audit columns itself: UPDT_USERID from the caller's
 * user name, LAST_ACTION to a fixed literal, and TIME_STAMP from the database's timestamp
 * function, which is spliced into the SQL text rather than bound.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.ICompanyDao;

import java.util.Date;
import java.util.Map;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * JDBC implementation of ICompanyDao over SFFND_COMPANY_DEF. New company ids come from the
 * soluminaSequence incrementer.
 */
public class CompanyDaoImpl extends JdbcDaoSupport implements ICompanyDao {

	/**
	 * Stays null until setSoluminaSequence is called, so selectNextCompanyId fails with a
	 * NullPointerException before injection.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	@Override
	public String selectNextCompanyId() {
		// Each call advances the incrementer even though no row is written here, so an id that is
		// never inserted is simply skipped.
		return this.soluminaSequence.nextStringValue();
	}

	@Override
	public void insertCompany(String companyId, String company, String companyTitle, Number ratingTimeFrame,
			String userName, String address, String city, String state, String zipCode, String countryCode,
			String ucfCompanyVch1, String ucfCompanyVch2, String ucfCompanyVch3, String ucfCompanyVch4,
			String ucfCompanyVch5, Number ucfCompanyNumber1, Number ucfCompanyNumber2, Number ucfCompanyNumber3,
			Date ucfCompanyDate1, Date ucfCompanyDate2, String ucfCompanyFlag1, String ucfCompanyFlag2,
			String ucfCompanyFlag3, String ucfCompanyVch2551, String ucfCompanyVch2552) {
		// Twenty-eight columns but only twenty-seven placeholders: TIME_STAMP takes the database
		// function as its value, so the parameters below must number exactly twenty-seven.
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFFND_COMPANY_DEF ( ")
				.append("    COMPANY_ID, COMPANY, COMPANY_TITLE, RATING_TIMEFRAME, ")
				.append("    OBSOLETE_RECORD_FLAG, UPDT_USERID, LAST_ACTION, ADDRESS, ")
				.append("    CITY, STATE, ZIPCODE, COUNTRY_CODE, ")
				.append("    UCF_COMPANY_VCH1, UCF_COMPANY_VCH2, UCF_COMPANY_VCH3, UCF_COMPANY_VCH4, ")
				.append("    UCF_COMPANY_VCH5, UCF_COMPANY_NUM1, UCF_COMPANY_NUM2, UCF_COMPANY_NUM3, ")
				.append("    UCF_COMPANY_DATE1, UCF_COMPANY_DATE2, UCF_COMPANY_FLAG1, UCF_COMPANY_FLAG2, ")
				.append("    UCF_COMPANY_FLAG3, UCF_COMPANY_VCH255_1, UCF_COMPANY_VCH255_2, ")
				.append("    TIME_STAMP ")
				.append(") VALUES ( ")
				.append("    ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ") ");

		// New companies are never obsolete.
		ParameterHolder parameters = new ParameterHolder();
		// Positions follow the column list, not the argument list, so the literals sit at the
		// fifth place (OBSOLETE_RECORD_FLAG) and the seventh place (LAST_ACTION).
		parameters.addParameter(companyId);
		parameters.addParameter(company);
		parameters.addParameter(companyTitle);
		parameters.addParameter(ratingTimeFrame);
		parameters.addParameter("N");
		parameters.addParameter(userName);
		// Marks the row as created, and the updates overwrite this with UPDATED.
		parameters.addParameter("INSERTED");
		parameters.addParameter(address);
		parameters.addParameter(city);
		parameters.addParameter(state);
		parameters.addParameter(zipCode);
		parameters.addParameter(countryCode);
		parameters.addParameter(ucfCompanyVch1);
		parameters.addParameter(ucfCompanyVch2);
		parameters.addParameter(ucfCompanyVch3);
		parameters.addParameter(ucfCompanyVch4);
		parameters.addParameter(ucfCompanyVch5);
		parameters.addParameter(ucfCompanyNumber1);
		parameters.addParameter(ucfCompanyNumber2);
		parameters.addParameter(ucfCompanyNumber3);
		parameters.addParameter(ucfCompanyDate1);
		parameters.addParameter(ucfCompanyDate2);
		parameters.addParameter(ucfCompanyFlag1);
		parameters.addParameter(ucfCompanyFlag2);
		parameters.addParameter(ucfCompanyFlag3);
		parameters.addParameter(ucfCompanyVch2551);
		parameters.addParameter(ucfCompanyVch2552);

		insert(insertSql.toString(), parameters);
	}

	@Override
	public void deleteCompany(String companyId) {
		// Physically removes the row, whereas the three-argument updateCompany only sets its
		// obsolete flag and keeps it.
		StringBuffer deleteSql = new StringBuffer()
				.append("DELETE FROM SFFND_COMPANY_DEF ")
				.append("WHERE COMPANY_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(companyId);

		delete(deleteSql.toString(), parameters);
	}

	@Override
	public int updateCompany(String obsoleteRecordFlag, String userName, String companyId) {
		// Touches only the obsolete flag and the audit columns, and leaves every descriptive
		// column as stored.
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFFND_COMPANY_DEF ")
				.append("SET ")
				.append("    OBSOLETE_RECORD_FLAG = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    LAST_ACTION = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + " ")
				.append("WHERE COMPANY_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		// The bind order must match the SQL: the three SET values come first and companyId comes
		// last for the WHERE clause.
		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(companyId);

		return update(updateSql.toString(), parameters);
	}

	@Override
	public int updateCompany(String company, String companyTitle, Number ratingTimeFrame, String userName,
			String obsoleteRecordFlag, String address, String city, String state, String zipCode,
			String countryCode, String ucfCompanyVch1, String ucfCompanyVch2, String ucfCompanyVch3,
			String ucfCompanyVch4, String ucfCompanyVch5, Number ucfCompanyNumber1, Number ucfCompanyNumber2,
			Number ucfCompanyNumber3, Date ucfCompanyDate1, Date ucfCompanyDate2, String ucfCompanyFlag1,
			String ucfCompanyFlag2, String ucfCompanyFlag3, String ucfCompanyVch2551, String ucfCompanyVch2552,
			String companyId) {
		// Rewrites every descriptive column, so callers must pass current values for fields they
		// do not mean to change, since a null here stores null. COMPANY_ID itself is never
		// changed.
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFFND_COMPANY_DEF ")
				.append("SET ")
				.append("    COMPANY = ?, ")
				.append("    COMPANY_TITLE = ?, ")
				.append("    RATING_TIMEFRAME = ?, ")
				.append("    OBSOLETE_RECORD_FLAG = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    LAST_ACTION = ?, ")
				.append("    ADDRESS = ?, ")
				.append("    CITY = ?, ")
				.append("    STATE = ?, ")
				.append("    ZIPCODE = ?, ")
				.append("    COUNTRY_CODE = ?, ")
				.append("    UCF_COMPANY_VCH1 = ?, ")
				.append("    UCF_COMPANY_VCH2 = ?, ")
				.append("    UCF_COMPANY_VCH3 = ?, ")
				.append("    UCF_COMPANY_VCH4 = ?, ")
				.append("    UCF_COMPANY_VCH5 = ?, ")
				.append("    UCF_COMPANY_NUM1 = ?, ")
				.append("    UCF_COMPANY_NUM2 = ?, ")
				.append("    UCF_COMPANY_NUM3 = ?, ")
				.append("    UCF_COMPANY_DATE1 = ?, ")
				.append("    UCF_COMPANY_DATE2 = ?, ")
				.append("    UCF_COMPANY_FLAG1 = ?, ")
				.append("    UCF_COMPANY_FLAG2 = ?, ")
				.append("    UCF_COMPANY_FLAG3 = ?, ")
				.append("    UCF_COMPANY_VCH255_1 = ?, ")
				.append("    UCF_COMPANY_VCH255_2 = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + " ")
				.append("WHERE COMPANY_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(company);
		parameters.addParameter(companyTitle);
		parameters.addParameter(ratingTimeFrame);
		// The arguments list userName before obsoleteRecordFlag, but the SET clause has
		// OBSOLETE_RECORD_FLAG first, so these two are added in SQL order. Swapping them would
		// store the user name as the flag.
		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(address);
		parameters.addParameter(city);
		parameters.addParameter(state);
		parameters.addParameter(zipCode);
		parameters.addParameter(countryCode);
		parameters.addParameter(ucfCompanyVch1);
		parameters.addParameter(ucfCompanyVch2);
		parameters.addParameter(ucfCompanyVch3);
		parameters.addParameter(ucfCompanyVch4);
		parameters.addParameter(ucfCompanyVch5);
		parameters.addParameter(ucfCompanyNumber1);
		parameters.addParameter(ucfCompanyNumber2);
		parameters.addParameter(ucfCompanyNumber3);
		parameters.addParameter(ucfCompanyDate1);
		parameters.addParameter(ucfCompanyDate2);
		parameters.addParameter(ucfCompanyFlag1);
		parameters.addParameter(ucfCompanyFlag2);
		parameters.addParameter(ucfCompanyFlag3);
		parameters.addParameter(ucfCompanyVch2551);
		parameters.addParameter(ucfCompanyVch2552);
		// Bound last because it fills the WHERE placeholder that follows the twenty-six SET
		// placeholders.
		parameters.addParameter(companyId);

		return update(updateSql.toString(), parameters);
	}

	@Override
	public Map selectCompanyInformation(String companyId) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT * ")
				.append("FROM SFFND_COMPANY_DEF ")
				.append("WHERE COMPANY_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(companyId);

		// Exactly one row is expected; a missing company raises IncorrectResultSizeDataAccessException.
		return queryForMap(selectSql.toString(), parameters);
	}

	@Override
	public boolean selectCompanyExists(String company) {
		// Matches on the COMPANY name, not the id, so it checks whether a name is taken.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT COUNT(*) ")
				.append("FROM SFFND_COMPANY_DEF ")
				.append("WHERE COMPANY = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(company);

		// Any positive count gives true, so duplicate names still answer true: two rows named ACME
		// give a count of 2, which yields true.
		return queryForInt(selectSql.toString(), parameters) > 0;
	}

	/**
	 * @param soluminaSequence the incrementer new company ids come from
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
}
