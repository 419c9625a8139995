/*
 * Sets the out of control cause flag and reason number on serial data collection rows that have an
 * SPC data point recorded by a given user with a given data point number. It uses SQL Server's
 * UPDATE ... FROM form.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

/**
 * Implementation of the Out Of Control extension for MsSQL.
 *
 */
public class MsSqlOocDaoImpl extends OocDaoImpl {
  /**
   * See superclass for method definition.
   * @see OocDaoImpl#updateSerialOperationDataCollection
   */
  public int updateSerialOperationDataCollection(String oocCauseFlag, Number oocReasonNumber, String userName, Number datapointNumber){
	  int updateCount = 0;
	    
	    StringBuffer updateSql = new StringBuffer();

	    // The EXISTS subquery ties each row to the SPC data by order, operation, step, data
	    // collection, serial and lot keys; rows without such a data point are left unchanged.
	    updateSql.append(" UPDATE A  ")
	    .append(" SET ")
	    .append("    OOC_CAUSE_FLAG = ?, ")
	    .append("    OOC_REASON_NUM = ? ")	    
	    .append(" FROM SFWID_SERIAL_OPER_DAT_COL A ")
	    .append(" WHERE EXISTS ( ")
	    .append("    SELECT ? ")
	    .append("    FROM ")
	    .append("        SFWID_SERIAL_OPER_DC_SPC_DATA B  ")
	    .append("    WHERE ")
	    .append("        B.UPDT_USERID = ? AND ")
	    .append("        B.DATAPOINT_NO = ? AND ")

	    .append("        A.ORDER_ID = B.ORDER_ID AND ")
	    .append("        A.OPER_KEY = B.OPER_KEY AND ")
	    .append("        A.STEP_KEY = B. STEP_KEY AND ")
	    .append("        A.DAT_COL_ID = B.DAT_COL_ID AND ")
	    .append("        A.SERIAL_ID = B.SERIAL_ID AND ")
	    .append("        A.LOT_ID = B.LOT_ID ) ")
	    ;

	    ParameterHolder parameters = new ParameterHolder();
	    parameters.addParameter(oocCauseFlag);
	    parameters.addParameter(oocReasonNumber);
	    // Fills the SELECT ? in the EXISTS subquery, where only whether a row exists matters, not
	    // the selected value.
	    parameters.addParameter("X");
	    parameters.addParameter(userName);
	    parameters.addParameter(datapointNumber);

	    // Returns the number of rows updated, which is zero when no data point matches.
	    updateCount = update(updateSql.toString(), parameters);
	    
	    return updateCount;
  }
}
