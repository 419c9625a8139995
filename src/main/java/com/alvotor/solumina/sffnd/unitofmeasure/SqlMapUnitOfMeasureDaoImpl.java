/*
 * Maps unit-of-measure persistence onto named SQL-map statements through the inherited template,
 * with each method passing its argument straight to one statement. Database-specific subclasses
 * supply the reference checks.
 */
package com.alvotor.solumina.sffnd.unitofmeasure;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

/**
 * SQL data object for accessing UOM data.
 */
abstract public class SqlMapUnitOfMeasureDaoImpl extends BaseSqlMapClientDaoSupport implements IUnitOfMeasureDao {

  
	/**
	 * @see com.alvotor.solumina.sffnd.unitofmeasure.IUnitOfMeasureDao#save(com.alvotor.solumina.sffnd.unitofmeasure.UnitOfMeasure)
	 */	
	public void save(UnitOfMeasure record) {
		// Only the timestamp decides between insert and update. A record with no update timestamp,
		// such as one just built by a constructor, is inserted, and one with a timestamp is
		// updated.
		if (record.getUpdateTimestamp() != null) {
			getSqlMapClientTemplate().update("UnitOfMeasure.update", record);
		}
		else {
			getSqlMapClientTemplate().insert("UnitOfMeasure.insert", record);
		}
	}

	/**
	 * @see com.alvotor.solumina.sffnd.unitofmeasure.IUnitOfMeasureDao#select(java.lang.String)
	 */	
	public UnitOfMeasure select(String uomId) {
		// Yields null when no row matches, and callers test for this to detect a missing unit.
		return (UnitOfMeasure) getSqlMapClientTemplate().queryForObject("UnitOfMeasure.select", uomId);
	}

	/**
	 * @see com.alvotor.solumina.sffnd.unitofmeasure.IUnitOfMeasureDao#selectInsensitive(java.lang.String)
	 */	
	public List selectInsensitive(String uomId) {
		return getSqlMapClientTemplate().queryForList("UnitOfMeasure.selectInsensitive", uomId);
	}
	
	/**
	 * @see com.alvotor.solumina.sffnd.unitofmeasure.IUnitOfMeasureDao#delete(com.alvotor.solumina.sffnd.unitofmeasure.UnitOfMeasure)
	 */	
	public void delete(UnitOfMeasure key) {
		getSqlMapClientTemplate().delete("UnitOfMeasure.delete", key);		
	}

	public abstract Double updateReferenceChk(String key);
	
}
