/*
 * Reads a single release value from the SFDB_INFO table over JDBC.
 */
package com.alvotor.solumina.sffnd.version.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.sffnd.version.dao.IIBAReleaseVersionDao;

public class IBAReleaseVersionDaoImpl extends JdbcDaoSupport  implements IIBAReleaseVersionDao{

	public String getIBAReleaseVersion() {
		// Takes the release from the row with the newest TIME_STAMP among the rows flagged
		// OOB_RELEASE = 'Y'.
		String selectSql = "select release from SFDB_INFO where TIME_STAMP = (select max(TIME_STAMP) from SFDB_INFO WHERE OOB_RELEASE = 'Y' )";
		return queryForString(selectSql, null); 
	}

}
