/*
 * Counts live licensed sessions and reads the licensed concurrent-user limit. Most queries share
 * one definition of a live session: a SFCORE_CONNECTION_DESC row whose heartbeat is within 15
 * minutes of database time, whose type is not WEB, and whose APPINIID is neither null nor X. The
 * methods are independent and need no call order.
 */
package com.alvotor.solumina.concurrent.user.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.enums.FrameworkEnums;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.concurrent.user.LicenseType;
import com.alvotor.solumina.concurrent.user.LicenseTypeImpl;
import com.alvotor.solumina.concurrent.user.dao.ConnectionDescDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class  ConnectionDescDaoImpl extends JdbcDaoSupport  implements ConnectionDescDao{
	

	/**
	 * Adds the live sessions held by FULL USER, MACHINE USER or SUPPLIER USER license holders to
	 * the number of such license rows the given user has. For example, 9 live licensed sessions
	 * plus one license row for userId gives 10, while a userId with no matching license adds 0.
	 */
	@Override
	public int getNumberOfCurrentUserSessionsIncludingRequestedSessions(String userId){
		
		String selectSql=new StringBuilder()
		.append(" SELECT (SELECT COUNT(*) ")
		.append(" FROM ")
		.append(" SFCORE_CONNECTION_DESC CONN, SFFND_LICENSE_USERS LICUSR ")
		.append(" WHERE CONN.USERID = LICUSR.USERID ")
		.append(" AND LICUSR.LICENSE_NAME IN (?,?,?) ")
		.append(" AND CONN.HEARTBEAT_TIMESTAMP >= ( ").append(getTimestampFunction()).append(" - (15/(24*60))) ")
		.append(" AND CONN.CONNECTION_TYPE != ? ")
		.append(" AND ").append(getSchemaPrefix()).append("SFDB_NVL_VARCHAR(CONN.APPINIID, 'X') <> 'X' )")
		.append(" + (SELECT COUNT(*) FROM SFFND_LICENSE_USERS ")
		.append(" WHERE USERID = ? ")
		.append(" AND LICENSE_NAME IN (?,?,?)) ")
		.append(" FROM DUAL ")
		.toString();
		
		// Placeholders bind as the three license names, the WEB type, the user id, and then the
		// three license names again.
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
	 * Returns one LicenseType per license name that has at least one live session, with only the
	 * type and current count set. Names with no live session are left out of the list rather than
	 * given a zero count.
	 */
	@Override
	public List<LicenseType> getNumberOfCurrentUserSessionsIrrespectiveOfIPWithType() {
		
		String selectSql =new StringBuilder()
		.append("SELECT COUNT(LICUSR.LICENSE_NAME) AS TOTAL , LICUSR.LICENSE_NAME ")
		.append(" FROM ")
		.append(" SFCORE_CONNECTION_DESC CONN, SFFND_LICENSE_USERS LICUSR ")
		.append(" WHERE CONN.USERID = LICUSR.USERID  ")
		.append(" AND LICUSR.LICENSE_NAME IN (?, ?, ?) ")
		.append(" AND CONN.HEARTBEAT_TIMESTAMP >= (").append(getTimestampFunction()).append(" - (15/(24*60))) ")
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
		List<LicenseType> licenseTypeList= new ArrayList<LicenseType>();
		while(iter.hasNext()){
			Map<String, Object> tempUserCount = iter.next();
			LicenseType licenseType = new LicenseTypeImpl();
			licenseType.setLicenseType((String) tempUserCount.get("LICENSE_NAME"));
			licenseType.setCurrentConcurrentUserSessionCount(((Number) tempUserCount.get("TOTAL")).intValue());
			licenseTypeList.add(licenseType);
			}
		return licenseTypeList;
	}
	
	/**
	 * Reads the MaxConcurrentUsers entry from LICENSE_DATA of the newest SFCORE_LICENSE row whose
	 * id does not start with @, and defaults to 0 when that entry is null. ROWNUM is applied
	 * outside the ordered subquery, so it picks the latest row instead of an arbitrary one.
	 */
	@Override
	public int getConcurrentUserLimit(){
		String selectSql=new StringBuilder()
		.append("SELECT ").append(getSchemaPrefix()).append("SFDB_NVL_NUMBER(")
		.append(getSchemaPrefix()).append("SFCORE_GET_BLOB_VALU(LICENSE_DATA, ?), 0) AS CONCURRENT_USER_LIMIT ")
		.append("FROM SFCORE_LICENSE ")
		.append("WHERE LICENSE_ID = (SELECT LICENSE_ID FROM (SELECT LICENSE_ID FROM SFCORE_LICENSE ")
		.append("							WHERE LICENSE_ID NOT LIKE '@%' ")
		.append("							ORDER BY LICENSE_TIME_STAMP DESC) ")
		.append("                    WHERE ROWNUM = 1)").toString();
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("MaxConcurrentUsers");
		
		return queryForInt(selectSql, parameters);
	}
	
	/**
	 * Counts the given user's live sessions that also carry the connection parameter LOGIN_TYPE
	 * with value Primary. Connections without that parameter pair are not counted.
	 */
	@Override
	public int getCurrentUserSessionsCount(String user) {
		String selectSql = new StringBuilder()
			.append("SELECT COUNT(*) FROM SFCORE_CONNECTION_DESC CD ")
			.append(" WHERE USERID = ? " + "	AND	HEARTBEAT_TIMESTAMP >= ( ").append(getTimestampFunction()).append("-(15/(24*60))) ")                      
			.append(" AND CONNECTION_TYPE != ?")
			.append(" AND ").append(getSchemaPrefix()).append("SFDB_NVL_VARCHAR(APPINIID, 'X') <> 'X' ")
			.append(" AND EXISTS (SELECT 'X' FROM SFCORE_CONNECTION_PARAMS CP ")
			.append("                       WHERE CP.CONNECTION_ID = CD.CONNECTION_ID") 
			.append("                       AND CP.PARAM_NAME = ?") 
			.append("                       AND CP.PARAM_VALUE = ?)").toString();
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(user);
		parameters.addParameter(FrameworkEnums.ConnectionType.WEB.value());
		parameters.addParameter("LOGIN_TYPE");
		parameters.addParameter("Primary");

		return queryForInt(selectSql, parameters);
	}

}
