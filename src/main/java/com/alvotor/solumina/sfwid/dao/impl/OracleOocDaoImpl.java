/*
 * Sets the out-of-control cause flag and reason number on data collection rows that have a
 * matching SPC data row for a given updating user and datapoint number.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

/**
 * Oracle specific dao methods for managing OOC details per operation.
 */
public class OracleOocDaoImpl extends OocDaoImpl
{


    /**
     * Update the cause flag and ooc reason num flag based on user name and datapoint number
     */
    public int updateSerialOperationDataCollection( String causeFlag, Number oocReasonNum, String userName,
                                                    Number datapointNo )
    {
        // A row is updated only if an SPC row matches on all six key columns: order, operation,
        // step, data collection, serial and lot. Rows without such a match keep their values. The
        // affected row count from update is returned.
        StringBuffer buf = new StringBuffer();
        buf.append( " UPDATE SFWID_SERIAL_OPER_DAT_COL A " );
        buf.append( " SET " );
        buf.append( "    OOC_CAUSE_FLAG = ?, " );
        buf.append( "    OOC_REASON_NUM = ? " );
        buf.append( " WHERE EXISTS ( " );
        // EXISTS only checks whether any row is found, so the "X" bound to this select-list
        // placeholder has no effect on the result.
        buf.append( "    SELECT ? " );
        buf.append( "    FROM " );
        buf.append( "        SFWID_SERIAL_OPER_DC_SPC_DATA B " );
        buf.append( "    WHERE " );
        buf.append( "        B.UPDT_USERID = ? AND " );
        buf.append( "        B.DATAPOINT_NO = ? AND " );
        buf.append( "        A.ORDER_ID = B.ORDER_ID AND " );
        buf.append( "        A.OPER_KEY = B.OPER_KEY AND " );
        buf.append( "        A.STEP_KEY = B. STEP_KEY AND " );
        buf.append( "        A.DAT_COL_ID = B.DAT_COL_ID AND " );
        buf.append( "        A.SERIAL_ID = B.SERIAL_ID AND " );
        buf.append( "        A.LOT_ID = B.LOT_ID ) " );

        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter( causeFlag );
        parameterHolder.addParameter( oocReasonNum );
        parameterHolder.addParameter( "X" );
        parameterHolder.addParameter( userName );
        parameterHolder.addParameter( datapointNo );

        return update( buf.toString(), parameterHolder );
    }

}
