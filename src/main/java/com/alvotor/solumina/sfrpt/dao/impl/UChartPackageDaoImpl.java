/*
 * Supplies the queries behind U-chart calculations. It sums defect counts and order quantities per
 * part number, change and operation, and it stores the computed u-bar, control limits and
 * out-of-control cause on SFWID_OPER_DESC. Lookup methods map a discrepancy line to its order and
 * part, an operation number to its OPER_KEY, and a cause flag and reason number to a description,
 * giving the keys that the updates use. Several queries add an ACTUAL_START_DATE filter only when
 * a start date is given, so the SQL text and the ParameterHolder grow together to keep each ?
 * paired with its value. The class keeps no state between calls.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfrpt.dao.IUChartPackageDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

/**
 * UChartPackageDaoImpl provides data access to support U-charts.
 */
public class UChartPackageDaoImpl extends JdbcDaoSupport implements IUChartPackageDao
{
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#selectUChartOperationCount(java.lang.String, java.lang.String, java.util.Date, java.lang.String, java.lang.String)
	 */
	public int selectUChartOperationCount( String partNumber,
			                               String partChange,
			                               Date uChartStartDate,
			                               String operationNumber,
			                               String operationStatus )
	{
		// The WHERE text ends in AND so that the next appended predicate completes it; every path
		// below appends at least one more.
		StringBuffer selectSql = new StringBuffer( )
			.append( "SELECT " )
			.append( "    COUNT (*) " )
			.append( "FROM  " )
			.append( "    SFRPT_UCHART_OPERATIONS " )
			.append( "WHERE " )
			.append( "    PART_NO = ? AND " )
			.append( "    PART_CHG = ? AND " );

		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( partNumber );
		parameters.addParameter( partChange );
	
		// A null start date drops both the date predicate and its parameter, so the count covers
		// every start date; a non-null date keeps only rows started strictly after it. The date is
		// bound here, between the part and operation values, because that is where its ? sits in
		// the text.
		if ( uChartStartDate != null )
		{
			selectSql.append( "    ACTUAL_START_DATE > ? AND " );
			parameters.addParameter( uChartStartDate );
		}
		// Closes the WHERE clause; this last predicate has no trailing AND.
		selectSql.append( "    OPER_NO = ? AND " )
             .append( "    OPER_STATUS = ? " );

        // The operation values are added after the optional date so that their positions still
        // match the two final markers.
        parameters.addParameter( operationNumber );
        parameters.addParameter( operationStatus );

		// COUNT(*) always produces one row, which is 0 when nothing matches, so queryForInt has a
		// single value to read.
		return queryForInt( selectSql.toString( ), parameters );
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#selectUChartOperationCount(java.lang.String, java.lang.String, java.lang.String, java.util.Date)
	 */
	public int selectUChartOperationCount( String partNumber,
			                               String partChange,
			                               String orderStatus,
			                               Date uChartStartDate )
	{
		// Counts rows for a part number and change in one status across all operation numbers. The
		// orderStatus argument is compared with OPER_STATUS.
		StringBuffer selectSql = new StringBuffer( )
			.append( "SELECT " )
			.append( "    COUNT (*) " )
			.append( "FROM  " )
			.append( "    SFRPT_UCHART_OPERATIONS " )
			.append( "WHERE " )
			.append( "    PART_NO = ? AND " )
			.append( "    PART_CHG = ? AND " );

		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( partNumber );
		parameters.addParameter( partChange );

		if ( uChartStartDate != null )
		{
			selectSql.append( "    ACTUAL_START_DATE > ? AND " );
			parameters.addParameter( uChartStartDate );
		}
		// With no date the text reads "PART_CHG = ? AND OPER_STATUS = ?", so the status value is
		// bound last in both cases.
		selectSql.append( "    OPER_STATUS = ? " );

		parameters.addParameter( orderStatus );

		return queryForInt( selectSql.toString( ), parameters );
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#selectTotalAffectedQuantity(java.lang.String, java.lang.String, java.lang.Number, java.lang.String)
	 */
	public Number selectTotalAffectedQuantity( String orderId,
			                                   String operationNumber,
			                                   Number stepKey, 
			                                   String excludedDiscrepancyLineStatus )
	{
		// Sums DEFECT_COUNT over the defects of discrepancy items linked, through ORDER_ID,
		// OPER_KEY and STEP_KEY, to one step of one operation of an order, skipping lines whose
		// status equals the excluded value.
		StringBuffer selectSql = new StringBuffer( )
			.append( "SELECT " )
			.append( "    ( CASE WHEN ( SUM ( C.DEFECT_COUNT ) ) IS NULL THEN ? ELSE SUM ( C.DEFECT_COUNT ) END ) " )
			.append( "FROM  " )
			.append( "    SFQA_DISC_ITEM A, " )
			.append( "    SFWID_OPERATIONS B, " )
			.append( "    SFQA_DISC_DEFECT C " )
			.append( "WHERE " )
			.append( "    A.ORDER_ID = B.ORDER_ID AND " )
			.append( "    A.OPER_KEY = B.OPER_KEY AND " )
			.append( "    A.STEP_KEY = B.STEP_KEY AND " )
			.append( "    C.DISC_ID = A.DISC_ID AND " )
			.append( "    C.DISC_LINE_NO = A.DISC_LINE_NO AND " )
			.append( "    B.ORDER_ID = ? AND " )
			.append( "    B.OPER_NO = ? AND " )
			.append( "    B.STEP_KEY = ? AND " )
			.append( "    A.DISC_LINE_STATUS != ? " );

		// The first parameter fills the ? inside the SELECT's CASE, so it must be added before the
		// WHERE values. When no defect row matches, SUM is NULL and the CASE returns this 0
		// instead; for example, an order step with no matching defects yields 0, not null.
		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( NumberUtils.INTEGER_ZERO );
		parameters.addParameter( orderId );
		parameters.addParameter( operationNumber );
		parameters.addParameter( stepKey );
		parameters.addParameter( excludedDiscrepancyLineStatus );

		// The cast relies on queryForObject returning a value of the requested Number class.
		return ( Number ) queryForObject( selectSql.toString( ), parameters, Number.class );
	}

	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#selectTotalAffectedQuantity(java.lang.String, java.lang.String)
	 */
	public Number selectTotalAffectedQuantity( String orderId,
			                                   String excludedDiscrepancyLineStatus )
	{
		// Order-wide variant: it sums the defects of all non-excluded discrepancy lines on the
		// order, with no operation or step filter.
		StringBuffer selectSql = new StringBuffer( )
			.append( "SELECT " )
			.append( "    ( CASE WHEN ( SUM ( DEFECT_COUNT ) ) IS NULL THEN ? ELSE SUM ( DEFECT_COUNT ) END ) " )
			.append( "FROM  " )
			.append( "    SFQA_DISC_ITEM B, " )
			.append( "    SFQA_DISC_DEFECT C " )
			.append( "WHERE " )
			.append( "    ORDER_ID = ? AND " )
			.append( "    DISC_LINE_STATUS != ? AND" )
			.append( "    C.DISC_ID = B.DISC_ID  AND " )
			.append( "    C.DISC_LINE_NO = B.DISC_LINE_NO " );

		// The 0 fallback is added first for the same reason as in the other overload: its ? comes
		// before the WHERE markers.
		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( NumberUtils.INTEGER_ZERO );
		parameters.addParameter( orderId );
		parameters.addParameter( excludedDiscrepancyLineStatus );

		return ( Number ) queryForObject( selectSql.toString( ), parameters, Number.class );
	}

	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#selectTotalOrderQuantity(java.lang.String, java.lang.String, java.lang.String, java.util.Date)
	 */
	public Number selectTotalOrderQuantity( String partNumber,
			                                String partChange,
			                                String operationNumber,
			                                Date uChartStartDate )
	{
		// Sums ORDER_QTY over U-chart operation rows for one part number, change and operation
		// number, returning 0 instead of NULL when nothing matches.
		StringBuffer selectSql = new StringBuffer( )
			.append( "SELECT " )
			.append( "    ( CASE WHEN ( SUM ( ORDER_QTY ) ) IS NULL THEN ? ELSE SUM ( ORDER_QTY ) END ) " )
			.append( "FROM " )
			.append( "    SFRPT_UCHART_OPERATIONS " )
			.append( "WHERE " )
			.append( "    PART_NO = ? AND " )
			.append( "    PART_CHG = ? AND " )
			.append( "    OPER_NO = ? " );

		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( NumberUtils.INTEGER_ZERO );
		parameters.addParameter( partNumber );
		parameters.addParameter( partChange );
		parameters.addParameter( operationNumber );

		// Here the date predicate follows OPER_NO, so it begins with AND and its value is bound
		// last; with a null date, rows of every start date count.
		if ( uChartStartDate != null )
		{
			selectSql.append( "    AND ACTUAL_START_DATE > ? " );
			parameters.addParameter( uChartStartDate );
		}

		return ( Number ) queryForObject( selectSql.toString( ), parameters, Number.class );
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#selectTotalAffectedQuantity(java.lang.String, java.lang.String, java.lang.String, java.util.Date, java.lang.String, java.lang.String)
	 */
	public Number selectTotalAffectedQuantity( String partNumber,
			                                   String partChange,
			                                   String operationNumber,
			                                   Date uChartStartDate,
			                                   String outlierFlag,
			                                   String excludedDiscrepancyLineStatus )
	{
		// Sums defects for one part, change and operation number across every order in
		// SFRPT_UCHART_OPERATIONS, narrowed by start date, outlier flag and discrepancy line
		// status.
		StringBuffer selectSql = new StringBuffer( )
			.append( "SELECT " )
			.append( "    ( CASE WHEN ( SUM ( DEFECT_COUNT ) ) IS NULL THEN ? ELSE SUM ( DEFECT_COUNT ) END ) " )
			.append( "FROM  " )
			.append( "    SFRPT_UCHART_OPERATIONS A, " )
			.append( "    SFQA_DISC_ITEM B, " )
			.append( "    SFQA_DISC_DEFECT C " )
			.append( "WHERE " )
			.append( "    A.PART_NO = ? AND " )
			.append( "    A.PART_CHG = ? AND " )
			.append( "    A.OPER_NO = ? AND " );

		// Values are bound in text order: the CASE fallback 0, then part number, change and
		// operation number, then the date if present, then the three values of the tail clause.
		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( NumberUtils.INTEGER_ZERO );
		parameters.addParameter( partNumber );
		parameters.addParameter( partChange );
		parameters.addParameter( operationNumber );

		if ( uChartStartDate != null )
		{
			selectSql.append( "    A.ACTUAL_START_DATE > ? AND " );
			parameters.addParameter( uChartStartDate );
		}

		// A null OUTLIER_FLAG is replaced by the first bound value, so asking for outlierFlag "N"
		// also takes rows whose flag was never set, while any other value matches only rows
		// carrying exactly that flag. The joins on ORDER_ID and OPER_KEY tie each discrepancy item
		// to the operation row it belongs to.
		selectSql.append( "    ( CASE WHEN A.OUTLIER_FLAG IS NULL THEN ? ELSE A.OUTLIER_FLAG END ) = ? AND " )
		         .append( "    A.ORDER_ID = B.ORDER_ID AND " )
		         .append( "    A.OPER_KEY = B.OPER_KEY AND " )
		         .append( "    C.DISC_ID = B.DISC_ID AND " )
		         .append( "    C.DISC_LINE_NO = B.DISC_LINE_NO AND " )
		         .append( "    B.DISC_LINE_STATUS != ? " );

		// "N" fills the CASE fallback ? and must come before outlierFlag, which fills the
		// comparison ?; swapping them would change which rows count.
		parameters.addParameter( "N" );
		parameters.addParameter( outlierFlag );
		parameters.addParameter( excludedDiscrepancyLineStatus );

		return ( Number ) queryForObject( selectSql.toString( ), parameters, Number.class );
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#selectTotalOrderQuantity(java.lang.String, java.lang.String, java.util.Date)
	 */
	public Number selectTotalOrderQuantity( String partNumber,
			                                String partChange,
			                                Date uChartStartDate )
	{
		// Unlike the four-argument overload, this reads SFWID_ORDER_DESC, so it totals order
		// quantities per part and change with no operation filter and no dependence on
		// SFRPT_UCHART_OPERATIONS.
		StringBuffer selectSql = new StringBuffer( )
			.append( "SELECT " )
			.append( "    ( CASE WHEN ( SUM ( ORDER_QTY ) ) IS NULL THEN ? ELSE SUM ( ORDER_QTY ) END ) " )
			.append( "FROM  " )
			.append( "    SFWID_ORDER_DESC " )
			.append( "WHERE " )
			.append( "    PART_NO = ? AND " )
			.append( "    PART_CHG = ? " );

		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( NumberUtils.INTEGER_ZERO );
		parameters.addParameter( partNumber );
		parameters.addParameter( partChange );

		// The optional date works as in the other overload: it is appended after PART_CHG with a
		// leading AND and bound last.
		if ( uChartStartDate != null )
		{
			selectSql.append( "    AND ACTUAL_START_DATE > ? " );
			parameters.addParameter( uChartStartDate );
		}

		return ( Number) queryForObject( selectSql.toString( ), parameters, Number.class );
	}
	
	/*(non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#selectUChartOperationAndDiscrepancyItem(java.lang.String, java.lang.String, java.util.Date, java.lang.String, java.lang.String)
	 */
	public List selectUChartOperationAndDiscrepancyItem( String partNumber,
														 String partChange,
														 Date uChartStartDate, 
														 String excludedDiscrepancyLineStatus, 
														 String outlierFlag )			  
	{
		// Returns one row per matching defect record, carrying the item's AFFECTED_QTY and
		// ORDER_ID, the operation's OPER_KEY and the defect's DEFECT_COUNT. A and B are joined on
		// ORDER_ID alone, so each item of an order is paired with every qualifying operation row
		// of that order.
		StringBuffer selectSql = new StringBuffer( )
			.append( "SELECT " )
			.append( "    B.AFFECTED_QTY, " )
			.append( "    B.ORDER_ID, " )
			.append( "    A.OPER_KEY, " )
			.append( "    C.DEFECT_COUNT " )
			.append( "FROM  " )
			.append( "    SFRPT_UCHART_OPERATIONS A, " )
			.append( "    SFQA_DISC_ITEM B, " )
			.append( "    SFQA_DISC_DEFECT C " )
			.append( "WHERE " )
			.append( "    A.PART_NO = ? AND " )
			.append( "    A.PART_CHG = ? AND " );

		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( partNumber );
		parameters.addParameter( partChange );

		if ( uChartStartDate != null )
		{
			selectSql.append( "    A.ACTUAL_START_DATE > ? AND " );
			parameters.addParameter( uChartStartDate );
		}

		// A null outlier flag again counts as "N". The tail values are bound after the optional
		// date in the order of their markers: excluded status, then "N", then outlierFlag.
		selectSql.append( "    A.ORDER_ID = B.ORDER_ID AND " )
		         .append( "    C.DISC_ID = B.DISC_ID AND " )
		         .append( "    C.DISC_LINE_NO = B.DISC_LINE_NO AND " )
		         .append( "    B.DISC_LINE_STATUS != ? AND " )
		         .append( "    ( CASE WHEN A.OUTLIER_FLAG IS NULL THEN ? ELSE A.OUTLIER_FLAG END ) = ? " );

		parameters.addParameter( excludedDiscrepancyLineStatus );
		parameters.addParameter( "N" );
		parameters.addParameter( outlierFlag );

		return queryForList( selectSql.toString( ), parameters );
	}


	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#selectDiscrepancyItemInformation(java.lang.String, java.lang.Number)
	 */
	public Map selectDiscrepancyItemInformation( String discrepancyId,
			                                     Number discrepancyLineNumber )
	{
		// Returns the order, operation number, part number, change and CA_ID of one discrepancy
		// line as a single map. What happens when no row or several rows match is left to
		// queryForMap.
		StringBuffer selectSql = new StringBuffer( )
			.append( "SELECT " )
			.append( "    ORDER_ID, " )
			.append( "    OPER_NO, " )
			.append( "    PART_NO, " )
			.append( "    PART_CHG, " )
			.append( "    CA_ID " )
			.append( "FROM  " )
			.append( "    SFQA_DISC_ITEM " )
			.append( "WHERE " )
			.append( "    DISC_ID = ? AND " )
			.append( "    DISC_LINE_NO = ? " );

		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( discrepancyId );
		parameters.addParameter( discrepancyLineNumber );

		return queryForMap( selectSql.toString( ), parameters );
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#selectOperationKey(java.lang.String, java.lang.String)
	 */
	public Number selectOperationKey( String orderId,
			                          String operationNumber )
	{
		// Translates an order's operation number into its OPER_KEY, the key that the
		// SFWID_OPER_DESC statements below expect.
		StringBuffer selectSql = new StringBuffer( )
			.append( "SELECT " )
			.append( "    OPER_KEY " )
			.append( "FROM  " )
			.append( "    SFWID_OPERATIONS " )
			.append( "WHERE " )
			.append( "    ORDER_ID = ? AND " )
			.append( "    OPER_NO = ? " );

		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( orderId );
		parameters.addParameter( operationNumber );

		return (Number) queryForObject( selectSql.toString( ), parameters, Number.class );
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#updateOperationDescription(java.lang.Number, java.lang.Number, java.lang.Number, java.lang.String, java.lang.Number, java.lang.Number)
	 */
	public int updateOperationDescription( Number ubar,
			                               Number upperControlLimit,
			                               Number lowerControlLimit,
			                               String orderId,
			                               Number operationKey,
			                               Number stepKey )
	{
		// Stores the u-bar and the upper and lower control limits on the SFWID_OPER_DESC row for
		// one order, operation key and step key. The values are bound in SET order, followed by
		// the three keys.
		StringBuffer updateSql = new StringBuffer( )
			.append( "UPDATE " )
			.append( "    SFWID_OPER_DESC " )
			.append( "SET " )
			.append( "    UCHART_UBAR_VALUE = ?, " )
			.append( "    UCHART_UCL_VALUE = ?, " )
			.append( "    UCHART_LCL_VALUE = ? " )
			.append( "WHERE " )
			.append( "    ORDER_ID = ? AND " )
			.append( "    OPER_KEY = ? AND " )
			.append( "    STEP_KEY = ? " );

		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( ubar );
		parameters.addParameter( upperControlLimit );
		parameters.addParameter( lowerControlLimit );
		parameters.addParameter( orderId );
		parameters.addParameter( operationKey );
		parameters.addParameter( stepKey );

		return update( updateSql.toString( ), parameters );
	}

	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#selectOocCauseFlag(java.lang.String, java.lang.Number, java.lang.Number)
	 */
	public String selectOocCauseFlag( String orderId,
			                          Number operationKey,
			                          Number stepKey )
	{
		// Reads the out-of-control cause flag for the same order, operation key and step key
		// triple that the updates on this table use.
		StringBuffer selectSql = new StringBuffer( )
			.append( "SELECT " )
			.append( "    OOC_CAUSE_FLAG " )
			.append( "FROM  " )
			.append( "    SFWID_OPER_DESC " )
			.append( "WHERE " )
			.append( "    ORDER_ID = ? AND " )
			.append( "    OPER_KEY = ? AND " )
			.append( "    STEP_KEY = ? " );

		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( orderId );
		parameters.addParameter( operationKey );
		parameters.addParameter( stepKey );

		return queryForString( selectSql.toString( ), parameters );
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#updateOperationDescriptionInformation(java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number)
	 */
	public int updateOperationDescriptionInformation( String occCauseFlag,
			                                          Number occReasonNumber,
			                                          String occReason,
			                                          String orderId,
			                                          Number operationKey,
			                                          Number stepKey )
	{
		// Writes the cause flag, reason number and reason text for one step; the first three
		// parameters must stay in SET order, and the argument occCauseFlag is the value for
		// OOC_CAUSE_FLAG.
		StringBuffer updateSql = new StringBuffer( )
			.append( "UPDATE " )
			.append( "    SFWID_OPER_DESC " )
			.append( "SET " )
			.append( "    OOC_CAUSE_FLAG = ?, " )
			.append( "    OOC_REASON_NUM = ?, " )
			.append( "    OOC_REASON = ? " )
			.append( "WHERE " )
			.append( "    ORDER_ID = ? AND " )
			.append( "    OPER_KEY = ? AND " )
			.append( "    STEP_KEY = ? " );

		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( occCauseFlag );
		parameters.addParameter( occReasonNumber );
		parameters.addParameter( occReason );
		parameters.addParameter( orderId );
		parameters.addParameter( operationKey );
		parameters.addParameter( stepKey );

		return update( updateSql.toString( ), parameters );
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#selectHoldId(java.lang.String, java.lang.String, java.lang.String)
	 */
	public List selectHoldId( String orderId,
			                  String holdType,
			                  String stopType )
	{
		// Finds holds of the given hold and stop type on an order whose HOLD_STATUS is one of two
		// fixed values.
		StringBuffer selectSql = new StringBuffer( )
			.append( "SELECT " )
			.append( "    HOLD_ID " )
			.append( "FROM  " )
			.append( "    SFWID_HOLDS " )
			.append( "WHERE " )
			.append( "    ORDER_ID = ? AND " )
			.append( "    HOLD_TYPE = ? AND " )
			.append( "    STOP_TYPE = ? AND " )
			.append( "    HOLD_STATUS IN(?, ?) " );

		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( orderId );
		parameters.addParameter( holdType );
		parameters.addParameter( stopType );
		// These two literal statuses are bound as parameters to fill the two markers of the IN
		// list.
		parameters.addParameter( "OPEN" );
		parameters.addParameter( "IN WORK" );

		return queryForList( selectSql.toString( ), parameters );
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfrpt.dao.IUChartPackageDao#selectOocReasonDescription(java.lang.String, java.lang.Number)
	 */
	public String selectOocReasonDescription( String oocCauseFlag,
			                                  Number oocReasonNumber )
	{
		// Looks up the description text for a cause flag and reason number pair in
		// SFFND_OOC_REASON_DEF.
		StringBuffer selectSql = new StringBuffer( )
			.append( "SELECT " )
			.append( "    OOC_REASON_DESC " )
			.append( "FROM  " )
			.append( "    SFFND_OOC_REASON_DEF " )
			.append( "WHERE " )
			.append( "    OOC_CAUSE_FLAG = ? AND " )
			.append( "    OOC_REASON_NUM = ? " );

		ParameterHolder parameters = new ParameterHolder( );
		parameters.addParameter( oocCauseFlag );
		parameters.addParameter( oocReasonNumber );

		return queryForString( selectSql.toString( ), parameters );
	}

	//Table - SFRPT_UCHART_OPERATIONS
	public List selectUChartOperationReport(String partNo, String partChg, String operNo, Date uchartStartDate)
	{
      // Lists U-chart operation rows for one part, change and operation number, earliest start
      // first. SECURITY_GROUP is selected as a constant NULL column. ACTUAL_START_DATE is passed
      // through SFDB_TRUNC_DATE, named with the prefix from getSchemaPrefix, while the bound date
      // is compared as passed.
      StringBuffer selectSql = new StringBuffer()
      .append(" SELECT                                            ")
      .append("     ORDER_NO,                                     ")
      .append("     ORDER_QTY,                                    ")
      .append("     PART_NO,                                      ")
      .append("     ACTUAL_START_DATE,                            ")
      .append("     ORDER_ID,                                     ")
      .append("     OPER_NO,                                      ")
      .append("     OUTLIER_FLAG,                                 ")
      .append("     NULL AS SECURITY_GROUP                        ")
      .append(" FROM SFRPT_UCHART_OPERATIONS                      ")
      .append(" WHERE PART_NO  = ?  		                        ")
      .append("   AND PART_CHG = ?        		                ")
      .append("   AND OPER_NO  = ?                		        ")
      .append("   AND  "+getSchemaPrefix()+"SFDB_TRUNC_DATE(ACTUAL_START_DATE) >= ? ")
	  .append(" ORDER BY ACTUAL_START_DATE                        ");
      ParameterHolder parameters = new ParameterHolder( );
      parameters.addParameter( partNo);
      parameters.addParameter( partChg );
      parameters.addParameter(  operNo);
      // Unlike the count queries, there is no null check here, so the start date is always bound.
      parameters.addParameter( uchartStartDate ); 
      return queryForList( selectSql.toString( ), parameters );
	}
    public List selectUChartOrderReport(String partNo, String partChg, Date uchartStartDate)
    {
      // Same columns plus OPER_KEY, covering every operation of the part and change. Here both
      // sides of the >= go through SFDB_TRUNC_DATE, so the bound date is treated the same way as
      // ACTUAL_START_DATE.
      StringBuffer selectSql = new StringBuffer()
      .append(" SELECT                                            ")
      .append("     ORDER_NO,                                     ")
      .append("     ORDER_QTY,                                    ")
      .append("     PART_NO,                                      ")
      .append("     ACTUAL_START_DATE,                            ")
      .append("     ORDER_ID,                                     ")
      .append("     OPER_NO,                                      ")
      .append("     OPER_KEY,                                     ")
      .append("     OUTLIER_FLAG,                                 ")
      .append("     NULL AS SECURITY_GROUP                        ")
      .append(" FROM SFRPT_UCHART_OPERATIONS                      ")
      .append(" WHERE PART_NO  = ?  		                        ")
      .append("   AND PART_CHG = ?        		                ")
      .append("   AND  "+getSchemaPrefix()+"SFDB_TRUNC_DATE(ACTUAL_START_DATE) >= ")
      .append("        "+getSchemaPrefix()+"SFDB_TRUNC_DATE(?)          ")
      .append("   ORDER BY ACTUAL_START_DATE ");      
      // Three markers take three values: part number, change, and then the start date inside the
      // second SFDB_TRUNC_DATE call.
      ParameterHolder parameters = new ParameterHolder( );
      parameters.addParameter( partNo );
      parameters.addParameter( partChg );
      parameters.addParameter( uchartStartDate); 
      return queryForList( selectSql.toString( ), parameters );
     }
}
