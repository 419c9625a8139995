/*
 * Persists Project records through iBatis SQL map statements in the Project namespace. Each method
 * passes its argument straight to one mapped statement.
 */
package com.alvotor.solumina.sffnd.project;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

/**
 * Represents an object that interfaces with the object persistence tool (iBatis SQL maps) for
 * Project Related transactions
 * 
 */
public class SqlMapProjectDaoImpl extends BaseSqlMapClientDaoSupport implements IProjectDao {

    @Override
    public void save(Project record) {
        // The update timestamp marks a record as already stored. A record without one is inserted,
        // so callers that want an update must hold a record that carries a timestamp.
        if (record.getUpdateTimestamp() != null) {
            this.getSqlMapClientTemplate().update("Project.update", record);
        } else {
            this.getSqlMapClientTemplate().insert("Project.insert", record);
        }
    }

    @Override
    public Project select(String programId) {
        // ProjectApplication treats a null result as "no such project".
        return (Project) this.getSqlMapClientTemplate().queryForObject("Project.select", programId);
    }

    @Override
    public List selectInsensitive(String programId) {
        // Returns every match; ProjectApplication uses the size and the first element to choose
        // its error.
        return this.getSqlMapClientTemplate().queryForList("Project.selectInsensitive", programId);
    }

    @Override
    public void delete(Project key) {
        this.getSqlMapClientTemplate().delete("Project.delete", key);
    }
}
