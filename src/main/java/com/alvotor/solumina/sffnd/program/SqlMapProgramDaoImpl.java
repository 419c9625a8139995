/*
 * Data access for Program records through a SQL map; each method runs the mapped statement of the
 * same name in the Program namespace.
 */
package com.alvotor.solumina.sffnd.program;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

public class SqlMapProgramDaoImpl extends BaseSqlMapClientDaoSupport implements IProgramDao {

	public void save(Program record) {
		// A set update timestamp means the record is already stored, so it is updated; a null one
		// means insert.
		if (record.getUpdateTimestamp() != null) {
			getSqlMapClientTemplate().update("Program.update", record);
		}
		else {
			getSqlMapClientTemplate().insert("Program.insert", record);
		}
	}

	public Program select(String key) {
		return (Program) getSqlMapClientTemplate().queryForObject("Program.select", key);
	}

    public List selectInsensitive(String program) {
		return getSqlMapClientTemplate().queryForList("Program.selectInsensitive", program);
	}

	public void delete(Program record) {
		getSqlMapClientTemplate().delete("Program.delete", record);
	}

	public int selectDuplicate(String key) {
		return 0;
	}

}
