/*
 * Reads, for three fixed license names, how many named users each license has assigned, remaining
 * and purchased, and turns each result row into a LicenseType. It also lists the distinct non-null
 * email addresses of users who hold a given role. Both queries run through the inherited
 * queryForList with positional parameters bound from a ParameterHolder, and each row comes back as
 * a map keyed by column alias. The license totals are worked out in SQL, and buildLicenseType only
 * converts them to ints.
 */
package com.alvotor.solumina.concurrent.user.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.concurrent.user.LicenseType;
import com.alvotor.solumina.concurrent.user.LicenseTypeImpl;
import com.alvotor.solumina.concurrent.user.dao.NamedUserDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class implements NamedUserDao and is responsible for interaction with database
 * in order to fetch Named User count related information from Database.
 *
 */
public class NamedUserDaoImpl extends JdbcDaoSupport implements NamedUserDao {

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.concurrent.user.dao.NamedUserDao#selectNamedUserInfo()
	 */

	@Override
	public List<LicenseType> selectNamedUserInfo() {
		//Suppressing vulnerability pick-up on '1=1' constant value in SQL query
		String selectSql = "SELECT "+
				" X.LICENSE, "+
				" X.TOTAL_ASSIGNED as CURRENTNAMEDUSERS, "+
				" X.TOTAL_REMAINING, "+
				" X.TOTAL_PURCHASED as PERMITTEDNAMEDUSERS "+
				" FROM( "+
				" \tSELECT "+
				" \tL.LICENSE, "+
				" \tL.CURRENTCOUNT AS TOTAL_ASSIGNED, "+
				" \t(L.TOTAL + L.COMPLEMENTARY) - (L.CURRENTCOUNT) AS TOTAL_REMAINING, "+
				" \t(L.TOTAL + L.COMPLEMENTARY) AS TOTAL_PURCHASED "+
				" \tFROM SFCORE_LICENSE_INFO_V L "+
				" \tWHERE L.LICENSE IN (?, ?, ?) "+
				") X WHERE 1=1 /*+ @FILTER */ ";// NOSONAR sonar.dbCheck.exceptionIfUncompliant

		// The three values fill the three placeholders of the IN list in the order added, so
		// adding a license name also needs another placeholder in the query.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("FULL USER");
		params.addParameter("MACHINE USER");
		params.addParameter("SUPPLIER USER");
		// Each map holds the outer query's aliases, which are the keys buildLicenseType reads.
		List<Map<String, Object>> tempLicenseTypeList =  queryForList(selectSql, params);

		Iterator<Map<String, Object>> iter = tempLicenseTypeList.listIterator();

		List<LicenseType> licenseTypeList =  new ArrayList<LicenseType>();
		while(iter.hasNext()) {
			Map<String, Object> tempUserCount = iter.next();
			LicenseType licenseType = buildLicenseType(tempUserCount );
			licenseTypeList.add(licenseType);
		}
		return licenseTypeList;
	}

	/**
	 * Going through Number lets any numeric type the driver returns convert to int. A null column
	 * throws NullPointerException at intValue.
	 */
	private LicenseType buildLicenseType(Map<String, Object> userCount) {
		LicenseType licenseType = new LicenseTypeImpl();
		licenseType.setLicenseType((String) userCount.get("LICENSE"));
		licenseType.setCurrentNamedUserCount(((Number) userCount.get("CURRENTNAMEDUSERS")).intValue());
		licenseType.setPermittedNamedUserCount(((Number) userCount.get("PERMITTEDNAMEDUSERS")).intValue());
		// With TOTAL 10, COMPLEMENTARY 2 and CURRENTCOUNT 5, PERMITTEDNAMEDUSERS is 12 and
		// TOTAL_REMAINING is 7.
		licenseType.setTotalRemaining(((Number) userCount.get("TOTAL_REMAINING")).intValue());
		return licenseType;
	}

	/**
	 * This method will fetch distinct email addresses of users which has given role.
	 */
	@Override
	public List<Map<String, String>> selectEmailAddressesOfUsersWithGivenRole(String role) {
		// The user and role tables are joined on USERID, and DISTINCT collapses two users who
		// share an address into one row.
		String selectSql = "SELECT DISTINCT EMAIL_ADDRESS "+
				"FROM SFFND_USER A, SFCORE_USER_ROLES B "+
				"WHERE B.ROLE = ? "+
				"AND A.USERID = B.USERID "+
				"AND A.EMAIL_ADDRESS IS NOT NULL";

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(role);
		return queryForList(selectSql, parameters);
	}

}
