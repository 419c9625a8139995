/*
 * Reads and writes concurrent-user statistics on SQL Server through the inherited query helpers
 * (queryForList, insert, batchUpdate). The two peak-usage queries share the same SQL and differ
 * only in the UNIQUE_BY_IP_FLAG value they bind. Their rows go through buildDateLicenseInfoMap,
 * which calls buildLicenseType for each row and groups the results by formatted time.
 * getConcurrentUserSessions lists the live license-holding connections. The two insert methods
 * write a summary row and its detail rows into the concurrent-user tables.
 */
package com.alvotor.solumina.concurrent.user.dao.impl;

import com.alvotor.common.enums.FrameworkEnums;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.concurrent.user.LicenseType;
import com.alvotor.solumina.concurrent.user.LicenseTypeImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MSSqlConcurrentUserSessionsDaoImpl extends ConcurrentUserSessionsDaoImpl {

	/**
	 * Picks one snapshot per calendar day from the last 30 units of the timestamp expression,
	 * using rows stored with UNIQUE_BY_IP_FLAG 'Y'. Innermost, only the lowest CONCURRENT_USER_ID
	 * per license type and TIME_STAMP is kept, and TOTAL_COUNT sums the counts at each exact
	 * TIME_STAMP. Next, the rows whose total equals the day's maximum are kept; CONVERT style 101
	 * partitions by date only. Then, among those, the earliest TIME_STAMP wins, because Z's window
	 * runs after the TO_SELECT filter. Example day: 10:00 has FULL 3 and MACHINE 1 (total 4),
	 * 11:00 has FULL 4 (total 4), and 12:00 has total 2, so the 10:00 rows are kept.
	 */
	@Override
	public Map<String, List<LicenseType>> getMaxConcurrentUserSessionsInfoByUniqueIP() {

		// USER_TYPE_LIST and the UNION add a row with count 0, carrying that snapshot's
		// TOTAL_COUNT, for each of the three types absent at a TIME1, so the 10:00 example also
		// gets SUPPLIER USER 0 with total 4. UNION removes the duplicate filler rows that the join
		// produces for each row at the same TIME1. TIME1 is a string, so ORDER BY sorts it as
		// text.
		String selectSql = new StringBuilder().append(" WITH CONCURRENT_USER_LIST AS (")
												.append("SELECT  ")
												.append("	               LICENSE_TYPE, ")
												.append("	               MAX_LICENSE_TYPE_COUNT, ")
												.append("	               TOTAL_COUNT, ")
												.append("	               FORMAT(CAST(TIME_STAMP AS DATETIME),'MM/dd/yy hh:mm tt') AS TIME1 ")
												.append("	  ")
												.append("		FROM ")
												.append("(SELECT CONCURRENT_USER_ID, ")
												.append("	               LICENSE_TYPE, ")
												.append("	               MAX_LICENSE_TYPE_COUNT, ")
												.append("	               TOTAL_COUNT, ")
												.append("	               TIME_STAMP, ")
												.append("	               CASE ")
												.append("\t                 WHEN TIME_STAMP = MIN(TIME_STAMP) ")
												.append("\t                  OVER(PARTITION BY CONVERT(VARCHAR(23), TIME_STAMP, 101)) THEN ")
												.append("	                  '1'  ")
												.append("\t                 ELSE ")
												.append("	                  '0' ")
												.append("	               END AS TO_SELECT1 ")
												.append("	         	FROM ")
												.append("(SELECT CONCURRENT_USER_ID, ")
												.append("	                       LICENSE_TYPE, ")
												.append("	                       MAX_LICENSE_TYPE_COUNT, ")
												.append("	                       TOTAL_COUNT,  ")
												.append("	                       TIME_STAMP, ")
												.append("	                       CASE ")
												.append("\t                         WHEN TOTAL_COUNT = MAX(TOTAL_COUNT) ")
												.append("\t                          OVER(PARTITION BY ")
												.append("\t                                   CONVERT(VARCHAR(23), TIME_STAMP, 101)) THEN ")
												.append("	                          '1' ")
												.append("\t                         ELSE ")
												.append("\t                          '0' ")
												.append("\t                       END AS TO_SELECT ")
												.append("\t                  FROM ")
												.append("(SELECT CONCURRENT_USER_ID, ")
												.append("	                               LICENSE_TYPE, ")
												.append("	                               MAX_LICENSE_TYPE_COUNT, ")
												.append("	                               SUM(MAX_LICENSE_TYPE_COUNT) OVER(PARTITION BY TIME_STAMP) AS TOTAL_COUNT, ")
												.append("\t                               TIME_STAMP ")
												.append("	                          FROM ")
												.append("SFCORE_CONCURRENT_USERS ")
												.append("\t                          WHERE ")
												.append("	 ")
												.append("\t\t\t\t\t\t  CONCURRENT_USER_ID IN (SELECT MIN(CONCURRENT_USER_ID) ")
												.append("\t \t\t\t\t\t\t\t\t\t\t\tFROM SFCORE_CONCURRENT_USERS ")
												.append("\t\t\t\t\t\t\t\t\t\t\t\tWHERE UNIQUE_BY_IP_FLAG = ? ")
												.append("\t\t\t\t\t\t\t\t\t\t\t\tGROUP BY LICENSE_TYPE, TIME_STAMP) ")
												.append("	 ")
												.append("\t\t\t\t\t\t  AND LICENSE_TYPE IN (?, ?, ?)    ")
												.append("\t\t\t\t\t\t  AND UNIQUE_BY_IP_FLAG = ? ")
												.append("	                          AND TIME_STAMP > (").append(getTimestampFunction()).append(" - ").append(30).append(" ) ")
												.append("\t                          ) AS X ")
												.append("	                ) AS Y ")
												.append("\t         WHERE TO_SELECT = '1') AS Z ")
												.append("	  WHERE TO_SELECT1 = '1' ),  ")
												.append(" USER_TYPE_LIST AS (SELECT ? AS LICENSE_TYPE FROM DUAL UNION SELECT ? AS LICENSE_TYPE FROM DUAL UNION SELECT ? AS LICENSE_TYPE FROM DUAL) ")
												.append(" SELECT * FROM ( ")
												.append(" 	SELECT * FROM CONCURRENT_USER_LIST ")
												.append(" 	UNION ")
												.append(" 	SELECT USER_TYPE_LIST.LICENSE_TYPE AS LICENSE_TYPE, 0 AS MAX_LICENSE_TYPE_COUNT, CONCURRENT_USER_LIST.TOTAL_COUNT, CONCURRENT_USER_LIST.TIME1 ")
												.append(" 	FROM CONCURRENT_USER_LIST, USER_TYPE_LIST, (SELECT DISTINCT TIME1 FROM CONCURRENT_USER_LIST) TEMP ")
												.append(" 	WHERE CONCURRENT_USER_LIST.TIME1 = TEMP.TIME1 ")
												.append(" 	AND USER_TYPE_LIST.LICENSE_TYPE NOT IN (SELECT LICENSE_TYPE FROM CONCURRENT_USER_LIST WHERE CONCURRENT_USER_LIST.TIME1 = TEMP.TIME1)) M ")
												.append(" ORDER BY TIME1, LICENSE_TYPE ").toString();
		
		// The bind order must match the placeholders: the flag in the MIN subquery, the three
		// types in LICENSE_TYPE IN, the flag again, then the three types for USER_TYPE_LIST.
		ParameterHolder params = new ParameterHolder();

		params.addParameter("Y");
		params.addParameter("FULL USER");
		params.addParameter("MACHINE USER");
		params.addParameter("SUPPLIER USER");
		params.addParameter("Y");
		params.addParameter("FULL USER");
		params.addParameter("MACHINE USER");
		params.addParameter("SUPPLIER USER");

		List<Map<String, Object>> licenseList = queryForList(selectSql, params);
		return buildDateLicenseInfoMap(licenseList);
	}

	/**
	 * Runs the same SQL as getMaxConcurrentUserSessionsInfoByUniqueIP, but selects rows stored
	 * with UNIQUE_BY_IP_FLAG 'N'. Any change to one query has to be repeated in the other.
	 */
	@Override
	public Map<String, List<LicenseType>> getMaxConcurrentUserSessionsInfoIrrespectiveOfIP() {

		String selectSql = new StringBuilder().append(" WITH CONCURRENT_USER_LIST AS (")
												.append("SELECT  ")
												.append("	               LICENSE_TYPE, ")
												.append("	               MAX_LICENSE_TYPE_COUNT, ")
												.append("	               TOTAL_COUNT, ")
												.append("	               FORMAT(CAST(TIME_STAMP AS DATETIME),'MM/dd/yy hh:mm tt') AS TIME1 ")
												.append("	  ")
												.append("		FROM ")
												.append("(SELECT CONCURRENT_USER_ID, ")
												.append("	               LICENSE_TYPE, ")
												.append("	               MAX_LICENSE_TYPE_COUNT, ")
												.append("	               TOTAL_COUNT, ")
												.append("	               TIME_STAMP, ")
												.append("	               CASE ")
												.append("\t                 WHEN TIME_STAMP = MIN(TIME_STAMP) ")
												.append("\t                  OVER(PARTITION BY CONVERT(VARCHAR(23), TIME_STAMP, 101)) THEN ")
												.append("	                  '1'  ")
												.append("\t                 ELSE ")
												.append("	                  '0' ")
												.append("	               END AS TO_SELECT1 ")
												.append("	         	FROM ")
												.append("(SELECT CONCURRENT_USER_ID, ")
												.append("	                       LICENSE_TYPE, ")
												.append("	                       MAX_LICENSE_TYPE_COUNT, ")
												.append("	                       TOTAL_COUNT,  ")
												.append("	                       TIME_STAMP, ")
												.append("	                       CASE ")
												.append("\t                         WHEN TOTAL_COUNT = MAX(TOTAL_COUNT) ")
												.append("\t                          OVER(PARTITION BY ")
												.append("\t                                   CONVERT(VARCHAR(23), TIME_STAMP, 101)) THEN ")
												.append("	                          '1' ")
												.append("\t                         ELSE ")
												.append("\t                          '0' ")
												.append("\t                       END AS TO_SELECT ")
												.append("\t                  FROM ")
												.append("(SELECT CONCURRENT_USER_ID, ")
												.append("	                               LICENSE_TYPE, ")
												.append("	                               MAX_LICENSE_TYPE_COUNT, ")
												.append("	                               SUM(MAX_LICENSE_TYPE_COUNT) OVER(PARTITION BY TIME_STAMP) AS TOTAL_COUNT, ")
												.append("\t                               TIME_STAMP ")
												.append("	                          FROM ")
												.append("SFCORE_CONCURRENT_USERS ")
												.append("\t                          WHERE ")
												.append("	 ")
												.append("\t\t\t\t\t\t  CONCURRENT_USER_ID IN (SELECT MIN(CONCURRENT_USER_ID) ")
												.append("\t \t\t\t\t\t\t\t\t\t\t\tFROM SFCORE_CONCURRENT_USERS ")
												.append("\t\t\t\t\t\t\t\t\t\t\t\tWHERE UNIQUE_BY_IP_FLAG = ? ")
												.append("\t\t\t\t\t\t\t\t\t\t\t\tGROUP BY LICENSE_TYPE, TIME_STAMP) ")
												.append("	 ")
												.append("\t\t\t\t\t\t  AND LICENSE_TYPE IN (?, ?, ?)    ")
												.append("\t\t\t\t\t\t  AND UNIQUE_BY_IP_FLAG = ? ")
												.append("	                          AND TIME_STAMP > (").append(getTimestampFunction()).append(" - ").append(30).append(" ) ")
												.append("\t                          ) AS X ")
												.append("	                ) AS Y ")
												.append("\t         WHERE TO_SELECT = '1') AS Z ")
												.append("	  WHERE TO_SELECT1 = '1' ),  ")
												.append(" USER_TYPE_LIST AS (SELECT ? AS LICENSE_TYPE FROM DUAL UNION SELECT ? AS LICENSE_TYPE FROM DUAL UNION SELECT ? AS LICENSE_TYPE FROM DUAL) ")
												.append(" SELECT * FROM ( ")
												.append(" 	SELECT * FROM CONCURRENT_USER_LIST ")
												.append(" 	UNION ")
												.append(" 	SELECT USER_TYPE_LIST.LICENSE_TYPE AS LICENSE_TYPE, 0 AS MAX_LICENSE_TYPE_COUNT, CONCURRENT_USER_LIST.TOTAL_COUNT, CONCURRENT_USER_LIST.TIME1 ")
												.append(" 	FROM CONCURRENT_USER_LIST, USER_TYPE_LIST, (SELECT DISTINCT TIME1 FROM CONCURRENT_USER_LIST) TEMP ")
												.append(" 	WHERE CONCURRENT_USER_LIST.TIME1 = TEMP.TIME1 ")
												.append(" 	AND USER_TYPE_LIST.LICENSE_TYPE NOT IN (SELECT LICENSE_TYPE FROM CONCURRENT_USER_LIST WHERE CONCURRENT_USER_LIST.TIME1 = TEMP.TIME1)) M ")
												.append(" ORDER BY TIME1, LICENSE_TYPE ").toString();

		ParameterHolder params = new ParameterHolder();
		
		// 'N' appears in both flag positions; the bind order is the same as in the 'Y' variant.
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
	 * Groups rows by their TIME1 text, so each key holds all license types for one daily peak
	 * snapshot. Within each list, rows keep the query's LICENSE_TYPE order. The HashMap does not
	 * keep the order of the keys. An empty row list gives an empty map.
	 */
	@Override
	protected Map<String, List<LicenseType>> buildDateLicenseInfoMap(List<Map<String, Object>> licenseList) {

		Map<String, List<LicenseType>> dateLicenseMap = new HashMap<>();
		Iterator<Map<String, Object>> iter = licenseList.listIterator();
		while (iter.hasNext()) {
			Map<String, Object> userCountKeyValue = iter.next();
			String dateTime = (String) userCountKeyValue.get("TIME1");
			LicenseType licenseType = buildLicenseType(userCountKeyValue);
			// The first row for a time creates the list; later rows with the same time append to
			// it.
			if (dateLicenseMap.get(dateTime) != null) {
				dateLicenseMap.get(dateTime).add(licenseType);
			} else {
				List<LicenseType> licenseTypeList = new ArrayList<>();
				licenseTypeList.add(licenseType);
				dateLicenseMap.put(dateTime, licenseTypeList);
			}
		}
		return dateLicenseMap;
	}

	/**
	 * MAX_LICENSE_TYPE_COUNT becomes the current session count, and TOTAL_COUNT becomes the
	 * per-day maximum total. Both columns are read as Number, so either integer or decimal JDBC
	 * types work, and intValue drops any fraction.
	 */
	@Override
	protected LicenseType buildLicenseType(Map<String, Object> tempUserCount) {
		LicenseType licenseType = new LicenseTypeImpl();
		licenseType.setLicenseType((String) tempUserCount.get("LICENSE_TYPE"));
		licenseType.setCurrentConcurrentUserSessionCount(((Number) tempUserCount.get("MAX_LICENSE_TYPE_COUNT")).intValue());
		licenseType.setMaxConcurrentUserSessionTotalCountPerDay(((Number) tempUserCount.get("TOTAL_COUNT")).intValue());
		return licenseType;
	}

	/**
	 * Lists connections whose heartbeat is within the last 15 minutes of the timestamp expression
	 * and whose user holds one of the three licenses. WEB connections are excluded, and so are
	 * rows whose APPINIID passed through SFDB_NVL_VARCHAR with 'X' equals 'X'. JOB_START_TIMESTAMP
	 * is the same database time as text; VARCHAR(23) exactly fits style 121, yyyy-mm-dd
	 * hh:mi:ss.mmm.
	 */
	@Override
	public List<Map<String, Object>> getConcurrentUserSessions() {

		String selectSql = new StringBuilder().append("SELECT CONN.CONNECTION_ID, CONN.USERID,  CONN.HEARTBEAT_TIMESTAMP,  LICUSR.LICENSE_NAME, CONN.IPADDRESS,  CONVERT(VARCHAR(23),")
											.append(getTimestampFunction())
											.append(", 121) AS JOB_START_TIMESTAMP ")
											.append(" FROM ")
											.append(" SFCORE_CONNECTION_DESC CONN, SFFND_LICENSE_USERS LICUSR ")
											.append(" WHERE CONN.USERID = LICUSR.USERID  ")
											.append(" AND LICUSR.LICENSE_NAME IN (?, ?, ?) ")
											.append(" AND CONN.HEARTBEAT_TIMESTAMP >= DATEADD(MINUTE, -15, ")
											.append(getTimestampFunction())
											.append(")")
											.append(" AND CONN.CONNECTION_TYPE != ? ")
											.append(" AND ").append(getSchemaPrefix()).append("SFDB_NVL_VARCHAR(CONN.APPINIID, 'X') <> 'X'").toString();
		
		// These are bound in placeholder order: the three license names, then the connection type
		// to exclude.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("FULL USER");
		params.addParameter("MACHINE USER");
		params.addParameter("SUPPLIER USER");
		params.addParameter(FrameworkEnums.ConnectionType.WEB.value());

		return queryForList(selectSql, params);
	}

	/**
	 * Writes one summary row. ENCRYPTION is SFCORE_ENCRYPT_STRING applied to userType, userCount
	 * and timeStamp joined with ' ; ', so those three values are bound twice. timeStamp is parsed
	 * with CONVERT style 121, so it must follow the yyyy-mm-dd hh:mi:ss[.mmm] pattern. userCount
	 * is cast to VARCHAR(8) for that text. The long result comes from insert, given the column
	 * name CONCURRENT_USER_ID.
	 */
	@Override
	public long insertConcurrentUsersData(int userCount, String userType, String timeStamp, String isUniqueByIP) {
		
		
		String insertSql =	"INSERT INTO SFCORE_CONCURRENT_USERS (MAX_LICENSE_TYPE_COUNT, LICENSE_TYPE, TIME_STAMP, ENCRYPTION, UNIQUE_BY_IP_FLAG) "
				+ "VALUES (?, ?, CONVERT(DATETIME, ?, 121),"+ getSchemaPrefix() + "SFCORE_ENCRYPT_STRING(? + ' ; ' + CONVERT(VARCHAR(8), ?)  + ' ; ' + ?), ?)";
		
		// The seven binds follow the placeholders: count, type, time, then type, count and time
		// for the encrypted text, then the flag.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(userCount);
		params.addParameter(userType);
		params.addParameter(timeStamp);
		params.addParameter(userType);
		params.addParameter(userCount);
		params.addParameter(timeStamp);
		params.addParameter(isUniqueByIP);

		return insert(insertSql, params, "CONCURRENT_USER_ID");
	}

	/**
	 * Each ParameterHolder in paramList must hold exactly four values, in this order:
	 * CONCURRENT_USER_ID, CONNECTION_ID, USER_ID, HEARTBEAT_TIMESTAMP. All rows are sent with one
	 * batchUpdate call.
	 */
	@Override
	public void insertConcurrentUsersDetailsData(List<ParameterHolder> paramList) {
		
		String insertSql = "INSERT INTO SFCORE_CONCURRENT_USER_DETAILS  (CONCURRENT_USER_ID, CONNECTION_ID, USER_ID, HEARTBEAT_TIMESTAMP) VALUES (?, ?, ?, ?)";

		batchUpdate(insertSql, paramList);
	}

}
