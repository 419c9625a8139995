/*
 * Maps each IOperationTypeDao call onto a named iBATIS statement run through Spring's
 * SqlMapClientTemplate. The SQL behind these statement names is defined outside the Java code.
 */
package com.alvotor.solumina.sffnd.opertype;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

public class SqlMapOperationTypeDaoImpl extends BaseSqlMapClientDaoSupport implements IOperationTypeDao {

    /*
     * Updates the record when it already has an update timestamp, otherwise inserts it.
     *
     * @see com.alvotor.solumina.sffnd.opertype.IOperationTypeDao#save(com.alvotor.solumina.sffnd.opertype.OperationType)
     */
    public void save(OperationType record) {
        // A record that has never been saved is expected to have no timestamp. For that reason,
        // the obsolete fallback in delete sets one before saving, so that save issues an update.
        if (record.getUpdateTimestamp() != null) {
            getSqlMapClientTemplate().update("OperationType.update", record);
        }
        else {
            getSqlMapClientTemplate().insert("OperationType.insert", record);
        }
    }


    /*
     * (non-Javadoc)
     * @see com.alvotor.solumina.sffnd.opertype.IOperationTypeDao#select(java.lang.String)
     */
    public OperationType select(String operationTypeId) {
        // The result is null when no row matches. Callers treat that as "not found" and raise an
        // error.
        return (OperationType) getSqlMapClientTemplate().queryForObject("OperationType.select",
                operationTypeId);
    }

    /*
     * (non-Javadoc)
     * @see com.alvotor.solumina.sffnd.opertype.IOperationTypeDao#selectInsensitive(java.lang.String)
     */
    public List selectInsensitive(String operationTypeId) {
        // Returns every case-insensitive match, which the insert path uses to detect duplicates
        // that differ only in case.
        return getSqlMapClientTemplate().queryForList("OperationType.selectInsensitive", operationTypeId);
    }

    /*
     * (non-Javadoc)
     * @see com.alvotor.solumina.sffnd.opertype.IOperationTypeDao#delete(com.alvotor.solumina.sffnd.opertype.OperationType)
     */
    public void delete(OperationType key) {
        // A foreign key refusal surfaces from here as DataIntegrityViolationException, which
        // deleteOperationType catches.
        getSqlMapClientTemplate().delete("OperationType.delete", key);
    }

}
