/*
 * Oracle variant of the SQL-map DAO; it supplies only the two reference-check queries left
 * abstract in the base class. It points them at the oracle-prefixed mapped statements.
 */
package com.alvotor.solumina.sffnd.datacollectiontype;

public class OracleSqlMapDataCollectionTypeDaoImpl extends SqlMapDataCollectionTypeDaoImpl {

	@Override
	public Double updateReferenceChk(String key) {
		return (Double)getSqlMapClientTemplate().queryForObject("DataCollectionType.oracleUpdateReferenceChk", key);
	}
	
	@Override
	public Double updateSqaReferenceChk(String key) {
		return (Double)getSqlMapClientTemplate().queryForObject("DataCollectionType.oracleUpdateSqaReferenceChk", key);
	}

}
