/*
 * Reads and writes ProcessType rows through named SQL map statements. save picks update or insert
 * by whether the record carries an update timestamp. delete first throws
 * DataIntegrityViolationException for any process type still referenced elsewhere, then runs the
 * record's own delete check before removing the row.
 */
package com.alvotor.solumina.sffnd.processtype;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * @see IProcessTypeDao
 */
public class SqlMapProcessTypeDaoImpl extends BaseSqlMapClientDaoSupport implements IProcessTypeDao {

  @Override
  public void save(ProcessType record) {
    if (record.getUpdateTimestamp() != null) {
      getSqlMapClientTemplate().update("ProcessType.update", record);
    } else {
      getSqlMapClientTemplate().insert("ProcessType.insert", record);
    }

  }

  @Override
  public ProcessType select(String processId) {
    return (ProcessType) getSqlMapClientTemplate().queryForObject("ProcessType.select", processId);
  }

  @SuppressWarnings("rawtypes")
  @Override
  public List selectInsensitive(String processId) {
    return getSqlMapClientTemplate().queryForList("ProcessType.selectInsensitive", processId);
  }

  @Override
  public void delete(ProcessType key) {
    // The reference check runs first, so a referenced row never reaches the delete statement.
    selectHasFkReferences(key.getProcessType());

    key.deleteProcessTypeCheck();

    getSqlMapClientTemplate().delete("ProcessType.delete", key);
  }

  private void selectHasFkReferences(String processType) throws DataIntegrityViolationException {
    // A non-empty result means the process type is still referenced
    String refExists = (String) getSqlMapClientTemplate().queryForObject("ProcessType.selectHasFkReferences", processType);
    // A null or empty result both count as no reference.
    if (StringUtils.isNotEmpty(refExists)) {
       throw new DataIntegrityViolationException("Foreign key voilation");
    }
 }

}
