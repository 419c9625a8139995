/*
 * Provides Oracle versions of two StepDaoImpl operations: listing the other steps of an operation
 * in step-number order, and setting the over-inspection flag on collected data values. Each method
 * builds SQL with ? placeholders, binds values in the same order, and runs it through the
 * inherited queryForList or update.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * Oracle specific methods from StepDaoImpl
 */
public class OracleStepDaoImpl extends StepDaoImpl {
	
	/**
	 * Get all other step(except input stepKey) details for an specific operationKey
	 * 
	 * @param orderId
	 * @param operKey
	 * @param currentStepKey
	 * @return
	 */
	@Override
	public List selectStepInformation( final String orderId, final Number operKey, final Number currentStepKey  ){
        StringBuffer buffer = new StringBuffer();
        buffer.append( "SELECT " );
        buffer.append( "    STEP_NO, " );
        buffer.append( "    STEP_KEY " );
        buffer.append( "FROM " );
        buffer.append( "    SFWID_OPER_DESC " );
        buffer.append( "WHERE " );
        buffer.append( "    ORDER_ID = ? AND " );
        buffer.append( "    OPER_KEY = ? AND " );
        buffer.append( "    STEP_KEY != ? " );
        buffer.append( "ORDER BY " );
        // STEP_NO is left-padded with zeros to ten characters so that numeric step numbers sort by
        // value: "2" becomes "0000000002" and comes before "0000000010". Compared as plain text,
        // "10" would sort before "2".
        buffer.append( "    LPAD( STEP_NO , 10 , '0' ) " );
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( operKey );
        parameters.addParameter( currentStepKey );
        
        return queryForList( buffer.toString(), parameters );
    }
	
	/**
     * Update the OVER_INSPECTION flag of SerialOperationDataCollection rows of the given order and
     * operation updated by the given user, optionally restricted to the given serial ids
     *
     * @param reporterName
     * @param orderId
     * @param operationKey
     * @param overInspectionFlag
     * @param selectedSerialIds
     * @return
     */
	public int updateDCoverInspectionFlag( String reporterName, String orderId, Number operationKey,
			String overInspectionFlag, String[] selectedSerialIds ) {
		
        // Flags only rows that are not yet flagged and whose value is present and not "N/A". The
        // row's data collection must belong to the same order and operation with audit flag "Y",
        // and its serial must have a status other than "STOP" or "SCRAP".
        StringBuffer buf = new StringBuffer();
        buf.append( " UPDATE SFWID_SERIAL_OPER_DAT_COL A " );
        buf.append( "    SET OVER_INSPECTION = ? " );
        buf.append( "  WHERE ORDER_ID = ? " );
        buf.append( "    AND OPER_KEY = ? " );
        buf.append( "    AND UPDT_USERID = ? " );
        buf.append( "    AND OVER_INSPECTION IS NULL " );
        buf.append( "    AND DCVALUE IS NOT NULL " );
        buf.append( "    AND DCVALUE ! = ? " );

        // A null or empty array adds no serial filter, so every serial that passes the other
        // conditions is updated.
        boolean hasSerials = selectedSerialIds != null && selectedSerialIds.length > 0;
        if (hasSerials) 
        {
            buf.append( " AND ( SERIAL_ID IN ( " );
            for (int i = 0; i < selectedSerialIds.length; i++) 
            {
                if (i > 0) 
                {
                    // Oracle accepts at most 1000 expressions in one IN list, so each 1000th id
                    // starts a new IN group joined by OR. With 2500 ids, the groups hold 1000,
                    // 1000 and 500 placeholders.
                    buf.append( i % 1000 == 0 ? " ) OR SERIAL_ID IN ( " : ", " );
                }
                buf.append( "?" );
            }
            buf.append( " ) ) " );
        }

        buf.append( "    AND DAT_COL_ID IN (SELECT B.DAT_COL_ID " );
        buf.append( "           FROM SFWID_OPER_DAT_COL B " );
        buf.append( "          WHERE B.ORDER_ID = ? " );
        buf.append( "            AND B.OPER_KEY = ? " );
        buf.append( "            AND B.AUDIT_FLAG = ? ) " );
        buf.append( "    AND SERIAL_ID IN (SELECT C.SERIAL_ID " );
        buf.append( "           FROM SFWID_SERIAL_DESC C " );
        buf.append( "          WHERE C.ORDER_ID = A.ORDER_ID " );
        buf.append( "            AND C.SERIAL_ID = A.SERIAL_ID " );
        buf.append( "            AND C.LOT_ID = A.LOT_ID " );
        buf.append( "            AND C.SERIAL_STATUS NOT IN (?,?) ) " );
        
        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter( overInspectionFlag );
        parameterHolder.addParameter( orderId );
        parameterHolder.addParameter( operationKey );
        parameterHolder.addParameter( reporterName );
        parameterHolder.addParameter( "N/A" );
        // The serial ids must be bound here, after "N/A" and before the subquery's order id,
        // because their placeholders sit at that point in the SQL text.
        if (hasSerials) 
        {
            for (int i = 0; i < selectedSerialIds.length; i++) 
            {
                parameterHolder.addParameter( selectedSerialIds[i] );
            }
        }
        parameterHolder.addParameter( orderId );
        parameterHolder.addParameter( operationKey );
        parameterHolder.addParameter( "Y" );
        parameterHolder.addParameter( "STOP" );
        parameterHolder.addParameter( "SCRAP" );

        return update( buf.toString(), parameterHolder );
	}
}
