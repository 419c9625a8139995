/*
 * Four independent read-only lookups over discrepancy items, their serial rows, work orders and
 * the as-worked BOM. Each method builds an SQL string, binds its values by position in a
 * ParameterHolder, and runs it through an inherited helper. Depending on the helper, the result
 * comes back as a list of rows, a single string or a single map. The methods share no state and
 * need no particular call order.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IDiscrepancyDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * <p>
 * This DaoImpl class implements the operations specified by the {@link IDiscrepancyDao}
 * interface for the persistence store. This class represents the platform specific 
 * implementation of the data access object layer.
 * </p>
 */
public class DiscrepancyDaoImpl extends JdbcDaoSupport implements IDiscrepancyDao
{
	/** {@inheritDoc}. Refer {@link IDiscrepancyDao#selectDiscrepancyItemInformation(String, String, String)}
	 * for further details.*/
	public List selectDiscrepancyItemInformation(String itemId,String serialId, String lotId) {
		// Finds the open discrepancy lines for one item, serial and lot. Each item row is matched
		// to its serial row on both discrepancy id and line number, and lines whose status is one
		// of three excluded values are dropped.
		StringBuffer selectSql = new StringBuffer()
        .append("SELECT ")
        .append("    A.DISC_ID, ")
        .append("    A.DISC_LINE_NO ")
        .append("FROM  ")
        .append("    SFQA_DISC_ITEM A, ")
        .append("    SFQA_DISC_ITEM_SERIAL B ")
        .append("WHERE ")
        .append("    A.ITEM_ID = ? AND ")
        .append("    B.SERIAL_ID = ? AND ")  
        .append("    B.LOT_ID = ? AND ")          
        .append("    A.DISC_LINE_STATUS NOT IN ( ?, ?, ? ) AND ")                                
        .append("    A.DISC_ID = B.DISC_ID AND ")
        .append("    A.DISC_LINE_NO = B.DISC_LINE_NO ");        
        
        // Values must be added in placeholder order: item, serial and lot, then the three excluded
        // statuses.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);
        parameters.addParameter(serialId);
        parameters.addParameter(lotId);
        // Discrepancy statuses to exclude
        parameters.addParameter(StringUtils.upperCase("Dispositioned"));    
        // The NOT IN list takes exactly three values, so adding a status needs both another
        // placeholder in the SQL and another addParameter call.
        parameters.addParameter("CANCEL");    
        parameters.addParameter("IMPLEMENTED");    
        
        // Each row holds DISC_ID and DISC_LINE_NO; the list is empty when the unit has no open
        // lines.
        return queryForList( selectSql.toString(), parameters );
	}    

	/** {@inheritDoc}. Refer {@link IDiscrepancyDao#selectDiscLotNumber(String, Number, 
	 * String, String)} for detailed information regarding the purpose and additional 
	 * details about the method. 
	 */
	@Override
	public String selectDiscLotNumber(String discrepancyId, Number discrepancyLineNumber,
			String serialNumber, String unitId) {

		// DISTINCT collapses serial rows that repeat the same lot number for one line into a
		// single value.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("\tDISTINCT LOT_NO ")
			.append("FROM ")
			.append("\tSFQA_DISC_ITEM_SERIAL ")
			.append("WHERE ")
			.append("\tDISC_ID = ? AND ")
			.append("\tDISC_LINE_NO = ? AND ")
			.append("\tSERIAL_NO = ? AND ")
			.append("    UNIT_ID = ? ");

        // The values bind in the order discrepancy id, line number, serial number, unit id,
        // matching the WHERE clause.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( discrepancyId );        
        parameters.addParameter( discrepancyLineNumber );
        parameters.addParameter( serialNumber );
        parameters.addParameter( unitId );

        return queryForString( selectSql.toString(), parameters );
	}    
	
	/** {@inheritDoc}. Refer {@link IDiscrepancyDao#selectAsWorkedBomInformation(String, String, String, String)}
	 * for further details.*/
	public List selectAsWorkedBomInformation( String itemId, String serialId, String lotId, String removeFlag ) {

		// A recursive common table expression walks the as-worked BOM downward. The anchor takes
		// the direct children of the given parent item, serial and lot, and the recursive part
		// keeps adding children of rows already found, so deeper levels are included. In both
		// parts a null REMOVE_FLAG counts as "N" before it is compared with the caller's flag, and
		// rows whose flag equals that value are dropped along with everything below them. For
		// example, removeFlag "Y" keeps unflagged and "N" rows and drops "Y" rows. If removeFlag
		// is null, the != comparison is never true and nothing is returned. GROUP BY removes a
		// child reached by more than one path.
		StringBuffer selectSql = new StringBuffer()
		    .append("WITH AS_WORKED_BOM ( ")
		    .append("    ASGND_ITEM_ID, ")
		    .append("    SERIAL_ID,")
		    .append("    LOT_ID ) AS ( ")
		    .append("SELECT ")
		    .append("    ASGND_ITEM_ID, ")
		    .append("    SERIAL_ID, ")
		    .append("    LOT_ID ")
		    .append("FROM ")
		    .append("    SFWID_AS_WORKED_BOM ")
		    .append("WHERE ")
		    .append("    PARENT_ITEM_ID = ? AND ")
		    .append("    PARENT_SERIAL_ID = ? AND ")
		    .append("    PARENT_LOT_ID = ? AND ")
		    .append("    ( CASE WHEN REMOVE_FLAG IS NULL THEN ? ")
		    .append("        ELSE REMOVE_FLAG END ) != ? ")
		    .append("UNION ALL ")
		    .append("SELECT ")
		    .append("    B1.ASGND_ITEM_ID, ")
		    .append("    B1.SERIAL_ID, ")
		    .append("    B1.LOT_ID ")
		    .append("FROM ")
		    .append("    SFWID_AS_WORKED_BOM B1 ")
		    .append("INNER JOIN ")
		    .append("    AS_WORKED_BOM B2 ")
		    .append("ON ")
		    .append("    B1.PARENT_ITEM_ID = B2.ASGND_ITEM_ID AND ")  
		    .append("    B1.PARENT_SERIAL_ID = B2.SERIAL_ID AND ")
		    .append("    B1.PARENT_LOT_ID = B2.LOT_ID AND ")
		    .append("    ( CASE WHEN ")
		    .append("    ( B1.REMOVE_FLAG IS NULL ) THEN ? ")
		    .append("    ELSE B1.REMOVE_FLAG END ) != ? ) ")
		    .append("SELECT ")
		    .append("    ASGND_ITEM_ID, ")
		    .append("    SERIAL_ID, ")
		    .append("    LOT_ID ")
		    .append("FROM ")
		    .append("    AS_WORKED_BOM ")
		    .append("GROUP BY ")
		    .append("    ASGND_ITEM_ID, ")
		    .append("    SERIAL_ID, ")
			.append("    LOT_ID ");
		
        // First come the three parent keys for the anchor, then the null substitute "N" and
        // removeFlag for the anchor's CASE, then the same pair again for the recursive part; both
        // pairs must keep this order.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);
        parameters.addParameter(serialId);
        parameters.addParameter(lotId);
        parameters.addParameter("N");
        parameters.addParameter(removeFlag);
        parameters.addParameter("N");
        parameters.addParameter(removeFlag);    
        
        // Each row gives ASGND_ITEM_ID, SERIAL_ID and LOT_ID of a descendant that passed the flag
        // filter.
        return queryForList( selectSql.toString(), parameters );
	}     
	
	/** {@inheritDoc}. Refer {@link IDiscrepancyDao#selectItemControlType(String, Number)}
	 * for further details.
	 */
	@Override
	public Map selectItemControlType( String discrepancyId, Number discrepancyLineNumber ) {
		
		// Reads the serial and lot flags of the work order that the discrepancy line refers to
		// through ORDER_ID; the columns come back under the aliases WO_SERIAL_FLAG and
		// WO_LOT_FLAG.
		StringBuffer selectSql = new StringBuffer()
		    .append("SELECT ")
			.append("    B.SERIAL_FLAG AS WO_SERIAL_FLAG, ")
			.append("    B.LOT_FLAG AS WO_LOT_FLAG ")
			.append("FROM ")
			.append("    SFQA_DISC_ITEM A, ")
			.append("    SFWID_ORDER_DESC B ")
			.append("WHERE ")
			.append("    A.DISC_ID = ? AND ")
			.append("    A.DISC_LINE_NO = ? AND ")
			.append("    A.ORDER_ID = B.ORDER_ID ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( discrepancyId );
        parameters.addParameter( discrepancyLineNumber );
        
        return queryForMap( selectSql.toString(), parameters );
	} 
	
}
