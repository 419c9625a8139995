/*
 * Implements IModelDao through the base class's SqlMapClientTemplate, each method calling one
 * mapped statement in the Model namespace.
 */
package com.alvotor.solumina.sffnd.model;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

public class SqlMapModelDaoImpl extends BaseSqlMapClientDaoSupport implements IModelDao {
    @Override
    public void save(Model record) {
        // A non-null update timestamp routes to the update statement; a record without one is
        // inserted.
        if (record.getUpdateTimestamp() != null) {
            this.getSqlMapClientTemplate().update("Model.update", record);
        } else {
            this.getSqlMapClientTemplate().insert("Model.insert", record);
        }
    }

	@Override
	public Model select(String modelId) {
		// The cast passes null through when nothing matches, which callers test for.
		return (Model)this.getSqlMapClientTemplate().queryForObject("Model.select", modelId);
	}


	@Override
	public List selectInsensitive(String modelId) {
		return this.getSqlMapClientTemplate().queryForList("Model.selectInsensitive", modelId);
	}

	@Override
	public void delete(Model key) {
		this.getSqlMapClientTemplate().delete("Model.delete", key);
	}


}
