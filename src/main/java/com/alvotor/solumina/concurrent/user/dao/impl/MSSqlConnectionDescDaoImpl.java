/*
 * Counts live license-holding connections in SFCORE_CONNECTION_DESC and reads the licensed user
 * limit, using SQL Server syntax. A connection counts as live when its heartbeat is within the
 * last 15 minutes of the timestamp expression, its type is not WEB, and its APPINIID passed
 * through SFDB_NVL_VARCHAR with 'X' is not 'X'. Each counting query repeats that filter. Most
 * methods return a scalar through queryForInt. The two per-type methods turn grouped rows into
 * LicenseType objects.
 */
package com.alvotor.solumina.concurrent.user.dao.impl;

import com.alvotor.common.enums.FrameworkEnums;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.concurrent.user.LicenseType;
import com.alvotor.solumina.concurrent.user.LicenseTypeImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MSSqlConnectionDescDaoImpl extends ConnectionDescDaoImpl {
	
	/**
	 * Returns the live-session total for the three license types plus the number of
	 * SFFND_LICENSE_USERS rows for userId under those types. For example, with 5 live sessions and
	 * a user holding one FULL USER license, the result is 6. A user with none of the three
	 * licenses adds 0.
	 */
	@Override
	public int getNumberOfCurrentUserSessionsIncludingRequestedSessions(String userId) {
		
		String selectSql = new StringBuilder().append(" SELECT (SELECT COUNT(*) ")
										.append(" FROM  SFCORE_CONNECTION_DESC CONN, SFFND_LICENSE_USERS LICUSR ")
										.append(" WHERE CONN.USERID = LICUSR.USERID ")
										.append(" AND LICUSR.LICENSE_NAME IN (?,?,?) ")
										.append(" AND CONN.HEARTBEAT_TIMESTAMP >= ( DATEADD(MINUTE, -15, ")
										.append(getTimestampFunction()).append(")) ").append(" AND CONN.CONNECTION_TYPE != ? ")
										.append(" AND ").append(getSchemaPrefix()).append("SFDB_NVL_VARCHAR(CONN.APPINIID, 'X') <> 'X' ) ")
										.append(" + (SELECT COUNT(*) FROM SFFND_LICENSE_USERS ")
										.append(" WHERE USERID = ? ")
										.append(" AND LICENSE_NAME IN (?,?,?)) ")
										.append(" FROM DUAL ").toString();
		
		// Bind order: the three license names and WEB for the first subquery, then userId and the
		// three names for the second subquery.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter("FULL USER");
		parameters.addParameter("MACHINE USER");
		parameters.addParameter("SUPPLIER USER");
		parameters.addParameter(FrameworkEnums.ConnectionType.WEB.value());
		parameters.addParameter(userId);
		parameters.addParameter("FULL USER");
		parameters.addParameter("MACHINE USER");
		parameters.addParameter("SUPPLIER USER");

		return queryForInt(selectSql, parameters);
	}

	/**
	 * The inner query keeps only the highest CONNECTION_ID per IPADDRESS and USERID pair, so one
	 * user with two live connections from the same address counts once, but from two addresses
	 * counts twice. The outer query counts those connections per license name. A type with no
	 * connections gets no entry. Names are upper-cased; StringUtils.upperCase returns null for
	 * null.
	 */
	public List<LicenseType> getNumberOfCurrentUserSessionsByUniqueIPWithType() {
	
		String selectSql = new StringBuilder().append(" SELECT COUNT(LICUSR.LICENSE_NAME) AS TOTAL , LICUSR.LICENSE_NAME ")
									.append(" FROM SFCORE_CONNECTION_DESC CONN, SFFND_LICENSE_USERS LICUSR ")
									.append(" WHERE CONN.USERID = LICUSR.USERID AND LICUSR.LICENSE_NAME IN (?,?,?) ")
									.append(" AND CONN.CONNECTION_ID IN ( ")
									.append("\t\t\t\t\t\t\tSELECT MAX(CONN.CONNECTION_ID) ")
									.append("\t\t\t\t\t\t\tFROM ")
									.append("\t\t\t\t\t\t\tSFCORE_CONNECTION_DESC CONN ")
									.append("\t\t\t\t\t\t\tWHERE ")
									.append("\t\t\t\t\t\t\tCONN.HEARTBEAT_TIMESTAMP >= (  ")
									.append(" \t\t\t\t\t\tDATEADD(MINUTE, -15, ")
									.append(getTimestampFunction()).append(")) ")
									.append(" \t\t\t\t\t\tAND CONN.CONNECTION_TYPE != ?")
									.append(" \t\t\t\t\t\tAND ").append(getSchemaPrefix()).append("SFDB_NVL_VARCHAR(CONN.APPINIID, 'X') <> 'X' ")
									.append("\t\t\t\t\t\t\tGROUP BY CONN.IPADDRESS,CONN.USERID ")
									.append("\t\t\t\t\t\t\t) ")
									.append(" GROUP BY LICUSR.LICENSE_NAME ").toString();
		
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter("FULL USER");
		parameters.addParameter("MACHINE USER");
		parameters.addParameter("SUPPLIER USER");
		parameters.addParameter(FrameworkEnums.ConnectionType.WEB.value());
		
		List<Map<String, Object>> tempLicenseTypeList = queryForList(selectSql, parameters);

		Iterator<Map<String, Object>> iter = tempLicenseTypeList.listIterator();
		List<LicenseType> licenseTypeList = new ArrayList<>();
		while (iter.hasNext()) {
			Map<String, Object> tempUserCount = iter.next();
			LicenseType licenseType = new LicenseTypeImpl();
			licenseType.setLicenseType(StringUtils.upperCase((String) tempUserCount.get("LICENSE_NAME")));
			licenseType.setCurrentConcurrentUserSessionCount(((Number) tempUserCount.get("TOTAL")).intValue());
			licenseTypeList.add(licenseType);
		}
		return licenseTypeList;
	}

	/**
	 * Counts every live connection per license name, with no merging by address. Unlike the
	 * unique-IP method, it keeps LICENSE_NAME as stored. A type with no live connections is absent
	 * from the list.
	 */
	@Override
	public List<LicenseType> getNumberOfCurrentUserSessionsIrrespectiveOfIPWithType() {
		
		String selectSql = new StringBuilder().append("SELECT COUNT(LICUSR.LICENSE_NAME) AS TOTAL , LICUSR.LICENSE_NAME ")
									.append(" FROM  SFCORE_CONNECTION_DESC CONN, SFFND_LICENSE_USERS LICUSR ")
									.append(" WHERE CONN.USERID = LICUSR.USERID ")
									.append(" AND LICUSR.LICENSE_NAME IN (?, ?, ?) ")
									.append(" AND CONN.HEARTBEAT_TIMESTAMP >= (DATEADD(MINUTE, -15, ")
									.append(getTimestampFunction()).append(")) ")
									.append(" AND CONN.CONNECTION_TYPE != ? ")
									.append(" AND ").append(getSchemaPrefix()).append("SFDB_NVL_VARCHAR(CONN.APPINIID, 'X') <> 'X' ")
									.append(" GROUP BY LICUSR.LICENSE_NAME").toString();
		
		ParameterHolder parameters = new ParameterHolder();
	
		parameters.addParameter("FULL USER");
		parameters.addParameter("MACHINE USER");
		parameters.addParameter("SUPPLIER USER");
		parameters.addParameter(FrameworkEnums.ConnectionType.WEB.value());

		List<Map<String, Object>> tempLicenseTypeList = queryForList(selectSql, parameters);

		Iterator<Map<String, Object>> iter = tempLicenseTypeList.listIterator();
		List<LicenseType> licenseTypeList = new ArrayList<>();
		while (iter.hasNext()) {
			Map<String, Object> tempUserCount = iter.next();
			LicenseType licenseType = new LicenseTypeImpl();
			licenseType.setLicenseType((String) tempUserCount.get("LICENSE_NAME"));
			licenseType.setCurrentConcurrentUserSessionCount(((Number) tempUserCount.get("TOTAL")).intValue());
			licenseTypeList.add(licenseType);
		}
		return licenseTypeList;
	}

	/**
	 * Reads the MaxConcurrentUsers entry from LICENSE_DATA of the newest SFCORE_LICENSE row by
	 * LICENSE_TIME_STAMP, skipping IDs that start with '@'. SFDB_NVL_NUMBER is given 0 as its
	 * second argument for that value.
	 */
	@Override
	public int getConcurrentUserLimit() {
		
		String selectSql = new StringBuilder()
						.append("SELECT ").append(getSchemaPrefix()).append("SFDB_NVL_NUMBER(")
						.append(getSchemaPrefix()).append("SFCORE_GET_BLOB_VALU(LICENSE_DATA, ?), 0) AS CONCURRENT_USER_LIMIT ")
						.append("FROM SFCORE_LICENSE ")
						.append("WHERE LICENSE_ID = ")
						.append("(SELECT TOP(1) LICENSE_ID FROM SFCORE_LICENSE ")
						.append("\t\t\t\t\tWHERE LICENSE_ID NOT LIKE '@%' ORDER BY LICENSE_TIME_STAMP DESC)").toString();
				
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter("MaxConcurrentUsers");

		return queryForInt(selectSql, parameters);
	}
	
	/**
	 * Counts the live connections of one user that also have a SFCORE_CONNECTION_PARAMS row with
	 * LOGIN_TYPE equal to Primary. Connections without that parameter are not counted. The binds
	 * follow that order: user, excluded type, parameter name, parameter value.
	 */
	@Override
	public int getCurrentUserSessionsCount(String user) {
		
		String selectSql = new StringBuilder()
							.append("SELECT COUNT(*) FROM SFCORE_CONNECTION_DESC CD ")
							.append(" WHERE USERID = ? ")
							.append("\tAND\tHEARTBEAT_TIMESTAMP >= (DATEADD(MINUTE, -15, ").append(getTimestampFunction()).append(")) ")
							.append(" AND CONNECTION_TYPE != ?")
							.append(" AND ").append(getSchemaPrefix()).append("SFDB_NVL_VARCHAR(APPINIID, 'X') <> 'X' ")
							.append(" AND EXISTS (SELECT 'X' FROM SFCORE_CONNECTION_PARAMS CP ")
							.append("                        WHERE CP.CONNECTION_ID = CD.CONNECTION_ID")
							.append("                        AND CP.PARAM_NAME = ?")
							.append("                        AND CP.PARAM_VALUE = ?)").toString();
		
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(user);
		parameters.addParameter(FrameworkEnums.ConnectionType.WEB.value());
		parameters.addParameter("LOGIN_TYPE");
		parameters.addParameter("Primary");
		
		return queryForInt(selectSql, parameters);
	}
}
