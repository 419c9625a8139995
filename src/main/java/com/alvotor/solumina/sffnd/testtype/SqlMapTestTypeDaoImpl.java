/*
 * Implements ITestTypeDao by running the named TestType statements through the SQL map template.
 * save chooses between insert and update from the record's update timestamp, and the other methods
 * each pass their argument straight to one statement.
 */
package com.alvotor.solumina.sffnd.testtype;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

public class SqlMapTestTypeDaoImpl extends BaseSqlMapClientDaoSupport implements ITestTypeDao {
	public void save(TestType record) {
		// A record whose updateTimestamp is null is inserted; any other record is updated.
		if (record.getUpdateTimestamp() != null) {
			getSqlMapClientTemplate().update("TestType.update", record);
		}
		else {
			getSqlMapClientTemplate().insert("TestType.insert", record);
		}
	}


	public TestType select(String testTypeId) {
		return (TestType) getSqlMapClientTemplate().queryForObject("TestType.select", testTypeId);
	}

	public List selectInsensitive(String testTypeId) {
		return getSqlMapClientTemplate().queryForList("TestType.selectInsensitive", testTypeId);
	}

	public void delete(TestType key) {
		getSqlMapClientTemplate().delete("TestType.delete", key);
	}
	
}
