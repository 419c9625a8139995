/*
 * SQL Server variant of the SQL-map DAO; it supplies only the two reference-check queries left
 * abstract in the base class. It points them at the sqlServer-prefixed mapped statements.
 */
package com.alvotor.solumina.sffnd.datacollectiontype;

public class MSSqlSqlMapDataCollectionTypeDaoImpl extends SqlMapDataCollectionTypeDaoImpl {
	
	@Override
	public Double updateReferenceChk(String key) {
		return (Double)getSqlMapClientTemplate().queryForObject("DataCollectionType.sqlServerUpdateReferenceChk", key);
	}
	
	@Override
	public Double updateSqaReferenceChk(String key) {
		return (Double)getSqlMapClientTemplate().queryForObject("DataCollectionType.sqlServerUpdateSqaReferenceChk", key);
	}
}
