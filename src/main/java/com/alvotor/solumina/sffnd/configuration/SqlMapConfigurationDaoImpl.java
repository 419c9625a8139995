/*
 * Persists Configuration objects by running named SqlMap statements through the Spring template
 * from the base class. Save picks insert or update for the caller, and the other methods pass
 * their argument straight to the matching statement.
 */
package com.alvotor.solumina.sffnd.configuration;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

/**
 * Implementation of Persistence layer of Configuration object using SqlMap
 */
public class SqlMapConfigurationDaoImpl extends BaseSqlMapClientDaoSupport implements IConfigurationDao {

	/**
	 * {@inheritDoc}
	 */
	public void save(Configuration record) {
		// A null update timestamp is taken to mean the record has not been stored yet, so it is
		// inserted. Any timestamp sends it to the update statement.
		if (record.getUpdateTimestamp() != null) {
			getSqlMapClientTemplate().update("Configuration.update", record);
		} else {
			getSqlMapClientTemplate().insert("Configuration.insert", record);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public Configuration select(String configId) {
		return (Configuration) getSqlMapClientTemplate().queryForObject("Configuration.select",
				configId);
	}

	/**
	 * {@inheritDoc}
	 */
	public List selectInsensitive(String configName) {
		return getSqlMapClientTemplate().queryForList("Configuration.selectInsensitive", configName);
	}

	/**
	 * {@inheritDoc}
	 */
	public void delete(Configuration config) {
		getSqlMapClientTemplate().delete("Configuration.delete", config);
	}

}
