package com.alvotor.solumina.sffnd.datacollectiontype;

/**
 * SQL Server variant; only the two reference checks use dialect specific statements.
 */
public class MSSqlSqlMapDataCollectionTypeDaoImpl extends SqlMapDataCollectionTypeDaoImpl {
	
	@Override
	public Double updateReferenceChk(String key) {
		Double record = (Double)getSqlMapClientTemplate().queryForObject("DataCollectionType.sqlServerUpdateReferenceChk", key);
		return record;
	}
	
	@Override
	public Double updateSqaReferenceChk(String key) {
		Double record = (Double)getSqlMapClientTemplate().queryForObject("DataCollectionType.sqlServerUpdateSqaReferenceChk", key);
		return record;
	}
}
