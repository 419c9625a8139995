/*
 * Implements the labor sign-on type DAO with Spring's SqlMapClientTemplate, running named
 * LaborSignOnType statements.
 */
package com.alvotor.solumina.sffnd.laborsignontype;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

public class SqlMapLaborSignOnTypeDaoImpl extends BaseSqlMapClientDaoSupport implements ILaborSignOnTypeDao {

	public void save(LaborSignOnType record) {
        // The timestamp decides the statement: null inserts a new row and non-null updates the
        // stored one. A record whose timestamp was never set goes to insert even when its key
        // already exists.
        if(record.getUpdateTimestamp() != null){
            getSqlMapClientTemplate().update("LaborSignOnType.update", record);
        } else {
            getSqlMapClientTemplate().insert("LaborSignOnType.insert", record);
        }
	}

	public LaborSignOnType select(String laborSignOnType) {
		return (LaborSignOnType)getSqlMapClientTemplate().queryForObject("LaborSignOnType.select", laborSignOnType);
	}

	public List selectInsensitive(String laborSignOnType) {
		return getSqlMapClientTemplate().queryForList("LaborSignOnType.selectInsensitive", laborSignOnType);
	}

	public void delete(LaborSignOnType key) {
		getSqlMapClientTemplate().delete("LaborSignOnType.delete", key);
	}

}
