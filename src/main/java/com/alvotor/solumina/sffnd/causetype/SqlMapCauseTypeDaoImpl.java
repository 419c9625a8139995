/*
 * Maps cause type persistence onto named iBATIS statements. save picks insert or update based on
 * whether the object already carries an update timestamp. delete first runs two count queries and
 * throws DataIntegrityViolationException if either finds a referencing record, and the application
 * catches this to mark the record obsolete instead.
 */
package com.alvotor.solumina.sffnd.causetype;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

import org.springframework.dao.DataIntegrityViolationException;

/**
 * Provides an iBATIS implementation for interacting with cause type persistent storage.
 */
public class SqlMapCauseTypeDaoImpl extends BaseSqlMapClientDaoSupport implements ICauseTypeDao {

    /**
     * {@inheritDoc}
     */
    @Override
    public void save(CauseType causeType) {
        // A null update timestamp is treated as a new record and inserted, and any non-null
        // timestamp leads to an update.
        if (causeType.getUpdateTimestamp() == null) {
            getSqlMapClientTemplate().insert("CauseType.insert", causeType);
        } else {
            getSqlMapClientTemplate().update("CauseType.update", causeType);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CauseType select(CauseType causeTypeId) {
        return (CauseType) getSqlMapClientTemplate().queryForObject("CauseType.select", causeTypeId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List selectInsensitive(CauseType causeTypeId) {
        return getSqlMapClientTemplate().queryForList("CauseType.selectInsensitive", causeTypeId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void delete(CauseType causeType) {
        checkCauseTypeConstraints(causeType);
        getSqlMapClientTemplate().delete("CauseType.delete", causeType);
    }
    
    protected void checkCauseTypeConstraints(CauseType causeType) throws DataIntegrityViolationException {
    	checkCauseTypeIntegrity(causeType, "CauseType.selectDiscrepancyCause");
    	checkCauseTypeIntegrity(causeType, "CauseType.selectCorrectiveActionCause");
    }
    
    protected void checkCauseTypeIntegrity(CauseType causeType, String queryId) throws DataIntegrityViolationException {
    	Double hasRecord = (Double) getSqlMapClientTemplate().queryForObject(queryId, causeType);
        // Any count of at least 1 blocks the delete, for example 1.0 gives intValue 1. Fractional
        // results below 1 truncate to 0 and pass.
        if (hasRecord.intValue() > 0) {
        	throw new DataIntegrityViolationException("Foreign key violation");
        }
    }
}
