package com.alvotor.solumina.sffnd.labortype;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

/**
 * iBATIS specific implementation of the 
 * {@link ILaborTypeDao} interface using Spring's data access components backed by 
 * iBATIS.
 * 
 */

public class SqlMapLaborTypeDaoImpl extends BaseSqlMapClientDaoSupport implements ILaborTypeDao {
	
	/** {@inheritDoc} */
	public List selectInsensitive(String laborType) {
		return getSqlMapClientTemplate()
		.queryForList(
				"LaborType.selectInsensitive", laborType);
	}
	
	/** {@inheritDoc} */
	public void save(LaborType laborType) {
		// A non-null update timestamp means the record already exists and is updated; a null
		// timestamp means it is inserted.
		if (laborType.getUpdateTimestamp() != null) { //does it need to be updated?
			getSqlMapClientTemplate().update("LaborType.update", laborType);
		} else {
			getSqlMapClientTemplate().insert("LaborType.insert", laborType);
		}
	}

	/** {@inheritDoc} */	
	public LaborType select(String laborType) {
		return (LaborType) getSqlMapClientTemplate()
				.queryForObject("LaborType.select", laborType);
	}

	/** {@inheritDoc} */	
	public void delete(LaborType laborType) {
		getSqlMapClientTemplate().delete("LaborType.delete", laborType);
	}

	/** {@inheritDoc} */
	public boolean selectLaborTypeIsUsed(String laborType) {
		boolean isUsed = false;
		
		// query matching labor types case-insensitively
		List alreadyUsed = selectInsensitive(laborType);
		
		// if we have a list, then it has one or more record and 
		// therefore is used.
		if (alreadyUsed.size() > 0){
			isUsed = true;
		}
		
		return isUsed;
	}
	
	/** {@inheritDoc} */
	public List getAllNonObsoleteLaborTypes() {
		return getSqlMapClientTemplate()
		.queryForList(
				"LaborType.getAllNonObsoleteLaborTypes");
	}
	
	/** {@inheritDoc} */
	public List getAllLaborTypes() {
		return getSqlMapClientTemplate()
		.queryForList(
				"LaborType.getAllLaborTypes");
	}
	
}
