/*
 * SQL Server versions of the folder-id lookups. Each takes the text after the first underscore of
 * every FOLDER_ID whose upper-cased form matches the LIKE pattern, casts it to a number and
 * returns the highest.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

public class MSSqlMoveDaoImpl extends MoveDaoImpl {
	
	public Number selectMaximumFolderId(final String folderId) {

		StringBuffer selectSql = new StringBuffer()
		.append("SELECT MAX( CAST( " + getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR( FOLDER_ID, CHARINDEX( '_', FOLDER_ID ) + 1,4000  ) AS NUMERIC )  ) ")
		.append("FROM ")
		.append("    SFCORE_MM_FOLDER_DEF ")
		.append("WHERE ")
		.append("    UPPER( FOLDER_ID ) LIKE ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(folderId);

		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}
	public Number selectMaximumFolderIdFromUdvFolderOrganization(final String folderId) {

		StringBuffer selectSql = new StringBuffer()
		.append("SELECT MAX( CAST( " + getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR( FOLDER_ID, CHARINDEX( '_', FOLDER_ID ) + 1,4000  ) AS NUMERIC )  ) ")
		.append("FROM ")
		.append("    SFCORE_UDV_FOLDER_ORG ")
		.append("WHERE ")
		.append("    UPPER( FOLDER_ID ) LIKE ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(folderId);
		
		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}
	
}
