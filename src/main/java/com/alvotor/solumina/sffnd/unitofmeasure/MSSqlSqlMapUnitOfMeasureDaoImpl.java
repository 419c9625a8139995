/*
 * Supplies the SQL Server versions of the two reference checks by running named SQL-map statements
 * and casting each single result to Double; every other operation is inherited.
 */
package com.alvotor.solumina.sffnd.unitofmeasure;

public class MSSqlSqlMapUnitOfMeasureDaoImpl extends SqlMapUnitOfMeasureDaoImpl {

    public Double updateReferenceChk(String key) {
        return (Double) getSqlMapClientTemplate().queryForObject("UnitOfMeasure.sqlServerUpdateReferenceChk", key);
        
    }
    
    public Double updateSelectableReferenceChk(String key) {
        return (Double) getSqlMapClientTemplate().queryForObject("UnitOfMeasure.sqlServerUpdateSelectableReferenceChk", key);
        
    }
}
