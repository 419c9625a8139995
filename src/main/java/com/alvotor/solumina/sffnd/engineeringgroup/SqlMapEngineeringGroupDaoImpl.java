/*
 * Implements the engineering group DAO with Spring's SqlMapClientTemplate, mapping each method to
 * a named EngineeringGroup statement.
 */
package com.alvotor.solumina.sffnd.engineeringgroup;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

public class SqlMapEngineeringGroupDaoImpl extends BaseSqlMapClientDaoSupport implements IEngineeringGroupDao {

	public void save(EngineeringGroup record) {
        // A non-null update timestamp sends the record to the update statement and a null one to
        // insert. A caller that wants an update must therefore have the timestamp set.
        if(record.getUpdateTimestamp() != null){
            getSqlMapClientTemplate().update("EngineeringGroup.update", record);
        } else {
            getSqlMapClientTemplate().insert("EngineeringGroup.insert", record);
        }
	}

	public EngineeringGroup select(String engineeringGroupId) {
		return (EngineeringGroup)getSqlMapClientTemplate().queryForObject("EngineeringGroup.select", engineeringGroupId);
	}

	public List selectInsensitive(String engineeringGroupId) {
		return getSqlMapClientTemplate().queryForList("EngineeringGroup.selectInsensitive", engineeringGroupId);
	}

	public void delete(EngineeringGroup key) {
		getSqlMapClientTemplate().delete("EngineeringGroup.delete", key);
	}
}
