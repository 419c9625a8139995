/*
 * Supplies the Oracle versions of the two reference checks by running named SQL-map statements and
 * casting each single result to Double; every other operation is inherited.
 */
package com.alvotor.solumina.sffnd.unitofmeasure;

/**
 * SQL data object for accessing UOM data.
 */
public class OracleSqlMapUnitOfMeasureDaoImpl extends SqlMapUnitOfMeasureDaoImpl {

    public Double updateReferenceChk(String key) {
    	return (Double) getSqlMapClientTemplate().queryForObject("UnitOfMeasure.oracleUpdateReferenceChk", key);
    }
    
    public Double updateSelectableReferenceChk(String key) {
        return (Double) getSqlMapClientTemplate().queryForObject("UnitOfMeasure.oracleUpdateSelectableReferenceChk", key);
    }
    
}
