package com.alvotor.solumina.sffnd.carequestsourcegroup;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

/**
 * This class implements ICaRequestSourceGroupDao interface for an iBatis
 * SQL map implementation of this data object.
 *
 */
public class SqlMapCaRequestSourceGroupDaoImpl extends BaseSqlMapClientDaoSupport implements ICaRequestSourceGroupDao {
	
	/**
	 * This method will determine whether to insert or update based on whether this
	 * is a brand new CaRequestSourceGroup or not.
	 *
	 * @param record the CaRequestSourceGroup object with values used to insert or update.
	 */
	@Override
	public void save( CaRequestSourceGroup record ) {
		//Are we updating or inserting?
		if ( record.getUpdateTimestamp()!=null ) {
			// A non-null update timestamp means the record already exists; callers must set it, or
			// load the row, before saving changes.
			getSqlMapClientTemplate().update( "CaRequestSourceGroup.update", record );
		} else {
			getSqlMapClientTemplate().insert( "CaRequestSourceGroup.insert", record );
		}
	}
	
    /**
     * Retrieves a CaRequestSourceGroup with the given CaRequestSourceGroup.
     *
     * @param caRequestSourceGroup the CaRequestSourceGroup
     */
	@Override
	public CaRequestSourceGroup select( String caRequestSourceGroup ) {
		// Yields null when no row has this exact key; callers use that null to report a missing
		// group.
		return ( CaRequestSourceGroup ) getSqlMapClientTemplate().queryForObject( "CaRequestSourceGroup.select", caRequestSourceGroup );
	}

	/**
	 * Selects CaRequestSourceGroup rows ignoring case
	 * @param caRequestSourceGroup 
	 * @return list of CaRequestSourceGroup
	 */
	@Override
	public List selectInsensitive( String caRequestSourceGroup ) {
		// Can return several rows that differ only in letter case.
		return getSqlMapClientTemplate().queryForList( "CaRequestSourceGroup.selectInsensitive", caRequestSourceGroup );
	}

	@Override
	public void delete(CaRequestSourceGroup caRequestSourceGroup) {
		// Runs the mapped statement with the whole record; a foreign key failure comes up as
		// DataIntegrityViolationException.
		getSqlMapClientTemplate().delete("CaRequestSourceGroup.delete", caRequestSourceGroup);
	}
	
   
}
