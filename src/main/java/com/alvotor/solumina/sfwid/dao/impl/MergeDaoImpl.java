/*
 * Writes status change notes onto one operation step row of SFWID_OPER_DESC.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IMergeDao;

/**
 * JDBC based merge DAO implementation.
 *
 */
public class MergeDaoImpl extends JdbcDaoSupport implements IMergeDao {

  /**
   * Updates the row keyed by order, operation key and step key, and returns the count from the
   * inherited update call, which is zero when no row has those keys.
   */
  @Override
  public int updateStatusChangeNotes(String statusChangeNotes, String orderId, 
      Number operationKey, Number stepKey) {
    StringBuffer updateSql = new StringBuffer();
    updateSql.append("UPDATE ")
             .append("    SFWID_OPER_DESC ")
             .append("SET  ")
             .append("    STATUS_CHG_NOTES = ? ")
             .append("WHERE ")
             .append("    ORDER_ID = ? AND  ")
             .append("    OPER_KEY = ? AND  ")
             .append("    STEP_KEY = ?  ");
    
    // Parameters follow placeholder order: the notes first, then the three keys.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(statusChangeNotes);
    parameters.addParameter(orderId);
    parameters.addParameter(operationKey);
    parameters.addParameter(stepKey);
    
    return update(updateSql.toString(), parameters);  
  }
}
