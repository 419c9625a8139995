/*
 * Reads and writes concurrent-license usage history in SFCORE_CONCURRENT_USERS and its details
 * table through JdbcDaoSupport query helpers. The two peak-report methods run the same Oracle
 * query and differ only in the UNIQUE_BY_IP_FLAG value they bind. Both pass their rows to
 * buildDateLicenseInfoMap, which groups them by formatted time and turns each row into a
 * LicenseType via buildLicenseType. getConcurrentUserSessions lists current non-web connections of
 * users holding one of three license names. insertConcurrentUsersData stores one summary row and
 * returns its generated id, and insertConcurrentUsersDetailsData batch-writes detail rows that
 * carry such an id.
 */
package com.alvotor.solumina.concurrent.user.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.enums.FrameworkEnums;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.concurrent.user.LicenseType;
import com.alvotor.solumina.concurrent.user.LicenseTypeImpl;
import com.alvotor.solumina.concurrent.user.dao.ConcurrentUserSessionsDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConcurrentUserSessionsDaoImpl extends JdbcDaoSupport implements ConcurrentUserSessionsDao {


	/**
	 * Reports, for each day in the window, the snapshot at which the summed count across FULL
	 * USER, MACHINE USER and SUPPLIER USER peaked, considering only rows flagged Y in
	 * UNIQUE_BY_IP_FLAG.
	 */
	@Override
	public Map<String, List<LicenseType>> getMaxConcurrentUserSessionsInfoByUniqueIP() {

		// The innermost level keeps one row per license type and timestamp (the lowest
		// CONCURRENT_USER_ID) from the last 30 days of database time, and sums the counts of all
		// types sharing a timestamp into TOTAL_COUNT. The next level keeps rows whose TOTAL_COUNT
		// equals that calendar day's maximum, and the outer level keeps the earliest of those per
		// day. For example, a day with totals 4 at 09:00, 7 at 11:00 and 7 at 15:00 yields only
		// the 11:00 rows. The UNION with USER_TYPE_LIST then adds a zero-count row for each of the
		// three types missing at a kept TIME1. ORDER BY TIME1 sorts the formatted text, not the
		// timestamp.
		String selectSql = new StringBuilder().append("WITH CONCURRENT_USER_LIST AS ")
				.append(" (SELECT LICENSE_TYPE, MAX_LICENSE_TYPE_COUNT, TOTAL_COUNT,  ")
				.append("			TO_CHAR(TIME_STAMP, 'MM/DD/YY HH:MI AM') AS TIME1  ").append("			FROM (SELECT CONCURRENT_USER_ID,  ")
				.append("						 LICENSE_TYPE,  ").append("						 MAX_LICENSE_TYPE_COUNT,  ")
				.append("						 TOTAL_COUNT,  ").append("						 TIME_STAMP,  ")
				.append("						 CASE  ").append("							WHEN TIME_STAMP = MIN(TIME_STAMP)  ")
				.append("							OVER(PARTITION BY TO_CHAR(TIME_STAMP, 'MM/DD/YY')) THEN  ")
				.append("								'1'  ")
				.append("							ELSE  ").append("								'0'  ")
				.append("						END AS TO_SELECT1  ")

				.append(" FROM (SELECT CONCURRENT_USER_ID,  ")
				.append("						  LICENSE_TYPE,  ")
				.append("						  MAX_LICENSE_TYPE_COUNT,  ")
				.append("						  TOTAL_COUNT,  ")
				.append("						  TIME_STAMP,  ")
				.append("						  CASE  ")
				.append("							WHEN TOTAL_COUNT = MAX(TOTAL_COUNT)  ")
				.append("							OVER(PARTITION BY  ")
				.append("							TO_CHAR(TIME_STAMP, 'MM/DD/YY')) THEN  ")
				.append("								'1'  ")
				.append("							ELSE  ")
				.append("								'0'  ")
				.append("						  END AS TO_SELECT  ")
				.append("				  FROM (SELECT CONCURRENT_USER_ID,  ")
				.append("								LICENSE_TYPE,   ")
				.append("								MAX_LICENSE_TYPE_COUNT,  ")
				.append("								SUM(MAX_LICENSE_TYPE_COUNT) OVER(PARTITION BY TIME_STAMP) AS TOTAL_COUNT,  ")
				.append("								TIME_STAMP  ")
				.append("								FROM SFCORE_CONCURRENT_USERS  ")
				.append("								WHERE  ")
				.append("								CONCURRENT_USER_ID IN (SELECT MIN(CONCURRENT_USER_ID)       ")
				.append("										FROM SFCORE_CONCURRENT_USERS ")
				.append("											WHERE UNIQUE_BY_IP_FLAG = ? ")
				.append("											GROUP BY LICENSE_TYPE, TIME_STAMP)    ")
				.append("								AND LICENSE_TYPE IN (?,?,?)    ") 
				.append("								AND UNIQUE_BY_IP_FLAG = ?                         ")
				.append("				AND TIME_STAMP > ( ").append(getTimestampFunction()).append(
						" - ").append(30).append(" ))) ").append(" 	  ")
				.append(" 				 WHERE TO_SELECT = '1') ").append(" 	  		 ")
				.append("			 WHERE TO_SELECT1 = '1' ), ").append(" USER_TYPE_LIST AS ")
				.append("		  (SELECT ? AS LICENSE_TYPE FROM DUAL UNION SELECT ? AS LICENSE_TYPE FROM DUAL UNION SELECT ? AS LICENSE_TYPE FROM DUAL) ")
				.append(" SELECT * FROM  ( ").append(" 	SELECT * FROM CONCURRENT_USER_LIST ").append(" 	UNION  ")
				.append(" 	SELECT USER_TYPE_LIST.LICENSE_TYPE AS LICENSE_TYPE, 0 AS MAX_LICENSE_TYPE_COUNT, CONCURRENT_USER_LIST.TOTAL_COUNT, CONCURRENT_USER_LIST.TIME1 ")
				.append(" 	FROM CONCURRENT_USER_LIST, USER_TYPE_LIST, (SELECT DISTINCT TIME1 FROM CONCURRENT_USER_LIST) TEMP  ")
				.append(" 	WHERE CONCURRENT_USER_LIST.TIME1 = TEMP.TIME1 ")
				.append(" 	AND USER_TYPE_LIST.LICENSE_TYPE NOT IN (SELECT LICENSE_TYPE FROM CONCURRENT_USER_LIST WHERE CONCURRENT_USER_LIST.TIME1 = TEMP.TIME1)) ")
				.append(" ORDER BY TIME1, LICENSE_TYPE").toString();
		
		// Bind order must follow the placeholders: the flag for the MIN subquery, the three types
		// for IN, the flag again, then the three types that seed USER_TYPE_LIST. Reordering these
		// changes the filter without any error.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("Y");
		params.addParameter("FULL USER");
		params.addParameter("MACHINE USER");
		params.addParameter("SUPPLIER USER");
		params.addParameter("Y");
		params.addParameter("FULL USER");
		params.addParameter("MACHINE USER");
		params.addParameter("SUPPLIER USER");


		// Rows are read by the column aliases LICENSE_TYPE, MAX_LICENSE_TYPE_COUNT, TOTAL_COUNT
		// and TIME1, so renaming an alias in the SQL breaks buildLicenseType and
		// buildDateLicenseInfoMap.
		List<Map<String, Object>> licenseList = queryForList(selectSql, params);
		return buildDateLicenseInfoMap(licenseList);
	}

	/**
	 * Same query and bind order as the unique-by-IP report, except that both flag placeholders are
	 * bound to N, so only rows recorded with flag N are considered.
	 */
	@Override
	public Map<String, List<LicenseType>> getMaxConcurrentUserSessionsInfoIrrespectiveOfIP() {

		String selectSql = new StringBuilder().append("WITH CONCURRENT_USER_LIST AS ")
				.append(" (SELECT LICENSE_TYPE, MAX_LICENSE_TYPE_COUNT, TOTAL_COUNT,  ")
				.append("			TO_CHAR(TIME_STAMP, 'MM/DD/YY HH:MI AM') AS TIME1  ").append("			FROM (SELECT CONCURRENT_USER_ID,  ")
				.append("						 LICENSE_TYPE,  ").append("						 MAX_LICENSE_TYPE_COUNT,  ")
				.append("						 TOTAL_COUNT,  ").append("						 TIME_STAMP,  ")
				.append("						 CASE  ").append("							WHEN TIME_STAMP = MIN(TIME_STAMP)  ")
				.append("							OVER(PARTITION BY TO_CHAR(TIME_STAMP, 'MM/DD/YY')) THEN  ")
				.append("								'1'  ")
				.append("							ELSE  ").append("								'0'  ")
				.append("						END AS TO_SELECT1  ")

				.append(" FROM (SELECT CONCURRENT_USER_ID,  ")
				.append("						  LICENSE_TYPE,  ")
				.append("						  MAX_LICENSE_TYPE_COUNT,  ")
				.append("						  TOTAL_COUNT,  ")
				.append("						  TIME_STAMP,  ")
				.append("						  CASE  ")
				.append("							WHEN TOTAL_COUNT = MAX(TOTAL_COUNT)  ")
				.append("							OVER(PARTITION BY  ")
				.append("							TO_CHAR(TIME_STAMP, 'MM/DD/YY')) THEN  ")
				.append("								'1'  ")
				.append("							ELSE  ")
				.append("								'0'  ")
				.append("						  END AS TO_SELECT  ")
				.append("				  FROM (SELECT CONCURRENT_USER_ID,  ")
				.append("								LICENSE_TYPE,   ")
				.append("								MAX_LICENSE_TYPE_COUNT,  ")
				.append("								SUM(MAX_LICENSE_TYPE_COUNT) OVER(PARTITION BY TIME_STAMP) AS TOTAL_COUNT,  ")
				.append("								TIME_STAMP  ")
				.append("								FROM SFCORE_CONCURRENT_USERS  ")
				.append("								WHERE  ")
				.append("								CONCURRENT_USER_ID IN (SELECT MIN(CONCURRENT_USER_ID)       ")
				.append("										FROM SFCORE_CONCURRENT_USERS ")
				.append("											WHERE UNIQUE_BY_IP_FLAG = ? ")
				.append("											GROUP BY LICENSE_TYPE, TIME_STAMP)    ")
				.append("								AND LICENSE_TYPE IN (?,?,?)    ") 
				.append("								AND UNIQUE_BY_IP_FLAG = ?                         ")
				.append("				AND TIME_STAMP > ( ").append(getTimestampFunction()).append(
						" - ").append(30).append(" ))) ").append(" 	  ")
				.append(" 				 WHERE TO_SELECT = '1') ").append(" 	  		 ")
				.append("			 WHERE TO_SELECT1 = '1' ), ").append(" USER_TYPE_LIST AS ")
				.append("		  (SELECT ? AS LICENSE_TYPE FROM DUAL UNION SELECT ? AS LICENSE_TYPE FROM DUAL UNION SELECT ? AS LICENSE_TYPE FROM DUAL) ")
				.append(" SELECT * FROM  ( ").append(" 	SELECT * FROM CONCURRENT_USER_LIST ").append(" 	UNION  ")
				.append(" 	SELECT USER_TYPE_LIST.LICENSE_TYPE AS LICENSE_TYPE, 0 AS MAX_LICENSE_TYPE_COUNT, CONCURRENT_USER_LIST.TOTAL_COUNT, CONCURRENT_USER_LIST.TIME1 ")
				.append(" 	FROM CONCURRENT_USER_LIST, USER_TYPE_LIST, (SELECT DISTINCT TIME1 FROM CONCURRENT_USER_LIST) TEMP  ")
				.append(" 	WHERE CONCURRENT_USER_LIST.TIME1 = TEMP.TIME1 ")
				.append(" 	AND USER_TYPE_LIST.LICENSE_TYPE NOT IN (SELECT LICENSE_TYPE FROM CONCURRENT_USER_LIST WHERE CONCURRENT_USER_LIST.TIME1 = TEMP.TIME1)) ")
				.append(" ORDER BY TIME1, LICENSE_TYPE").toString();
		ParameterHolder params = new ParameterHolder();
		params.addParameter("N");
		params.addParameter("FULL USER");
		params.addParameter("MACHINE USER");
		params.addParameter("SUPPLIER USER");
		params.addParameter("N");
		params.addParameter("FULL USER");
		params.addParameter("MACHINE USER");
		params.addParameter("SUPPLIER USER");
		
		List<Map<String, Object>> licenseList = queryForList(selectSql, params);
		return buildDateLicenseInfoMap(licenseList);
	}

	/**
	 * Groups rows by their TIME1 string and appends each row's LicenseType to that time's list in
	 * row order. Each list therefore keeps the query's LICENSE_TYPE ordering, while the HashMap
	 * keys have no order. For example, rows (t, FULL USER), (t, MACHINE USER) and (t, SUPPLIER
	 * USER) give one key t with a three-element list. An empty input yields an empty map.
	 */
	protected Map<String, List<LicenseType>> buildDateLicenseInfoMap(List<Map<String, Object>> licenseList) {

		Map<String, List<LicenseType>> dateLicenseMap = new HashMap<String, List<LicenseType>>();
		Iterator<Map<String, Object>> iter = licenseList.listIterator();
		while (iter.hasNext()) {
			Map<String, Object> userCountKeyValue = iter.next();
			String dateTime = (String) userCountKeyValue.get("TIME1");
			LicenseType licenseType = buildLicenseType(userCountKeyValue);
			if (dateLicenseMap.get(dateTime) != null) {
				dateLicenseMap.get(dateTime).add(licenseType);
			} else {
				List<LicenseType> licenseTypeList = new ArrayList<LicenseType>();
				licenseTypeList.add(licenseType);
				dateLicenseMap.put(dateTime, licenseTypeList);
			}
		}
		return dateLicenseMap;
	}

	/**
	 * Copies one row into a LicenseTypeImpl. Counts are cast to Number and narrowed with intValue,
	 * so any numeric type the driver returns is accepted; a null count would throw
	 * NullPointerException.
	 */
	protected LicenseType buildLicenseType(Map<String, Object> tempUserCount) {
		LicenseType licenseType = new LicenseTypeImpl();
		licenseType.setLicenseType((String) tempUserCount.get("LICENSE_TYPE"));
		licenseType.setCurrentConcurrentUserSessionCount(((Number) tempUserCount.get("MAX_LICENSE_TYPE_COUNT")).intValue());
		licenseType.setMaxConcurrentUserSessionTotalCountPerDay(((Number) tempUserCount.get("TOTAL_COUNT")).intValue());
		return licenseType;

	}

	/**
	 * Returns the earliest TIME_STAMP ever stored, under the key MIN_TIME. With an empty table the
	 * aggregate still produces one row, whose value is null.
	 */
	@Override
	public Map<String, Date> getConcurrentUserSessionsRecordedStartDate() {
		String selectSql=" SELECT MIN(TIME_STAMP) AS MIN_TIME FROM SFCORE_CONCURRENT_USERS";
		return queryForMap(selectSql);
		
	}


	/**
	 * Lists connections of users licensed as FULL USER, MACHINE USER or SUPPLIER USER whose
	 * heartbeat falls within the last 15 minutes (15/(24*60) of a day). It excludes the WEB
	 * connection type and any connection whose APPINIID is null or exactly X. JOB_START_TIMESTAMP
	 * is the current database time and is the same on every row.
	 */
	@Override
	public List<Map<String, Object>> getConcurrentUserSessions() {
		
		String selectSql =new StringBuilder()
		.append("SELECT CONN.CONNECTION_ID, CONN.USERID,  CONN.HEARTBEAT_TIMESTAMP,  LICUSR.LICENSE_NAME, CONN.IPADDRESS,  TO_CHAR(").append(getTimestampFunction()).append(", 'MM/DD/YYYY HH:MI:SS AM') AS JOB_START_TIMESTAMP ")
		.append(" FROM ")
		.append(" SFCORE_CONNECTION_DESC CONN, SFFND_LICENSE_USERS LICUSR ")
		.append(" WHERE CONN.USERID = LICUSR.USERID  ")
		.append(" AND LICUSR.LICENSE_NAME IN (?, ?, ?) ")
		.append(" AND CONN.HEARTBEAT_TIMESTAMP >= (").append(getTimestampFunction()).append(" - (15/(24*60))) ")
		.append(" AND CONN.CONNECTION_TYPE != ? ")
		.append(" AND SFDB_NVL_VARCHAR(CONN.APPINIID, 'X') <> 'X'") 
		.toString();	
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter("FULL USER");
		params.addParameter("MACHINE USER");
		params.addParameter("SUPPLIER USER");
		params.addParameter(FrameworkEnums.ConnectionType.WEB.value());
		
		return queryForList(selectSql, params);
	}
	
	
	/**
	 * Stores one summary row and returns the generated CONCURRENT_USER_ID, which detail rows can
	 * reference. timeStamp must match the mask MM/DD/YYYY HH:MI:SS AM or TO_DATE fails.
	 */
	@Override
	public long insertConcurrentUsersData(int userCount, String userType, String timeStamp, String isUniqueByIP) {

		// ENCRYPTION holds SFCORE_ENCRYPT_STRING applied to the type, count and timestamp joined
		// by ' ; ', for example the text FULL USER ; 5 ; followed by the timestamp string.
		String insertSql="INSERT INTO SFCORE_CONCURRENT_USERS (MAX_LICENSE_TYPE_COUNT, LICENSE_TYPE, TIME_STAMP, ENCRYPTION, UNIQUE_BY_IP_FLAG) VALUES (?, ?, TO_DATE(?, 'MM/DD/YYYY HH:MI:SS AM')," 
		+ getSchemaPrefix()
		+"SFCORE_ENCRYPT_STRING(? || ' ; ' || ? || ' ; ' || ?), ?)";

		ParameterHolder params = new ParameterHolder();
		params.addParameter(userCount);
		params.addParameter(userType);
		params.addParameter(timeStamp);
		// The second triple is bound as type, count, timestamp to match the concatenation order,
		// which differs from the column order used for the first three placeholders.
		params.addParameter(userType);
		params.addParameter(userCount);
		params.addParameter(timeStamp);
		params.addParameter(isUniqueByIP);
	  	
		return insert(insertSql, params, "CONCURRENT_USER_ID");
	}
	
	/**
	 * Each ParameterHolder must hold four values in the column order CONCURRENT_USER_ID,
	 * CONNECTION_ID, USER_ID, HEARTBEAT_TIMESTAMP, and all of them are passed to batchUpdate
	 * together.
	 */
	@Override
	public void insertConcurrentUsersDetailsData(List<ParameterHolder> paramList) {
		String insertSql="INSERT INTO SFCORE_CONCURRENT_USER_DETAILS " 
				+ " (CONCURRENT_USER_ID, CONNECTION_ID, USER_ID, HEARTBEAT_TIMESTAMP)" 
				+ " VALUES (?, ?, ?, ?)";
		
		batchUpdate(insertSql, paramList);
	}

}
