/*
 * Reads and updates part data collection records of work orders: serial and lot part rows, planned
 * operation items, as-worked BOM quantities, manufacturing BOM components and tools, group job
 * units, and the lists behind serial, lot and order lookups. Each method builds one SQL statement
 * in a buffer, adds values to a ParameterHolder in exactly the order of that statement's ?
 * placeholders, and passes both to a query, update or count helper inherited from JdbcDaoSupport.
 * Where a condition or column is added only under a flag, the matching value is added under the
 * same test, so the text and the values must be changed together. The class has no fields, so
 * calls share no state and need no order; the two phantom-kit lookups call their own data queries
 * and recurse into kit components. Several methods also append a caller's where clause or search
 * string as plain text that brings no bound values.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.enums.SoluminaEnums;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Declares no fields, so every statement is rebuilt from the method arguments on each call; the
 * only reuse of results goes through the inherited cached query helper in selectLotDescription.
 */
public class PartDaoImpl extends JdbcDaoSupport implements IPartDao
{
	//------------------------
	// Interface IPartDao
	//------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String selectItemDataCollectionStatus( String orderId,
								   				  Number operationKey,
								   				  Number stepKey,
								   				  String lotId,
								   				  String serialId,
								   				  String partDatColId )
	{
		//
		// Build the query
		//
		StringBuffer selectSql = new StringBuffer() ;

		// Returns ITEM_DAT_COL_STATUS of one serial part row, addressed by its full key: order,
		// operation, step, lot, serial and data collection id.
		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    ITEM_DAT_COL_STATUS " ) ;
		selectSql.append ( "FROM  " ) ;
		selectSql.append ( "    SFWID_SERIAL_OPER_ITEMS " ) ;
		selectSql.append ( "WHERE " ) ;
		selectSql.append ( "    ORDER_ID = ? AND " ) ;
		selectSql.append ( "    OPER_KEY = ? AND " ) ;
		selectSql.append ( "    STEP_KEY = ? AND " ) ;
		selectSql.append ( "    LOT_ID = ? AND " ) ;
		selectSql.append ( "    SERIAL_ID = ? AND " ) ;
		selectSql.append ( "    PART_DAT_COL_ID = ? " ) ;

		// The six values are added in the same order as the six placeholders; swapping lotId and
		// serialId here would compare each with the other's column and raise no error, only return
		// nothing.
		ParameterHolder parameters = new ParameterHolder () ;

		parameters.addParameter ( orderId ) ;
		parameters.addParameter ( operationKey ) ;
		parameters.addParameter ( stepKey ) ;
		parameters.addParameter ( lotId ) ;
		parameters.addParameter ( serialId ) ;
		parameters.addParameter ( partDatColId ) ;

		// The result is the status text of the matched row, read through the inherited
		// single-value helper.
		return queryForString ( selectSql.toString(), parameters ) ;
	}

	/**
	 * {@inheritDoc}
	 */
	public List selectOperationKey( String orderId,
				  		 			Number operKey,
				  		 			Number stepKey,
				  		 			String serialId,
				  		 			String lotId,
				  		 			String refDes )
	{
		//
		// Build the query
		//
		StringBuffer selectSql = new StringBuffer() ;

		// Lists the operation keys of other operations of the same order and step where this
		// serial and lot have a part row with the same real reference designator, and where that
		// operation's serial row is PENDING, IN QUEUE or ACTIVE.
		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    A.OPER_KEY " ) ;
		selectSql.append ( "FROM  " ) ;
		selectSql.append ( "    SFWID_SERIAL_OPER_ITEMS A, " ) ;
		selectSql.append ( "    SFWID_SERIAL_OPER B " ) ;
		selectSql.append ( "WHERE " ) ;
		selectSql.append ( "    A.ORDER_ID = ? AND " ) ;
		// The given operKey is excluded, so the calling operation never appears in its own result.
		selectSql.append ( "    A.OPER_KEY != ? AND " ) ;
		selectSql.append ( "    A.STEP_KEY = ? AND " ) ;
		selectSql.append ( "    A.SERIAL_ID = ? AND " ) ;
		selectSql.append ( "    A.LOT_ID = ? AND " ) ;
		selectSql.append ( "    A.REF_DES = ? AND " ) ;
		// Paired with REF_DES = refDes, this rejects the N/A designator: calling with refDes N/A
		// can match no row, because a value cannot both equal and differ from N/A, and the list
		// comes back empty.
		selectSql.append ( "    A.REF_DES != ? AND " ) ;
		// B is joined on order, operation, step, serial and lot, so the status test reads the
		// serial operation row that has the same step key as the part row.
		selectSql.append ( "    A.ORDER_ID = B.ORDER_ID AND " ) ;
		selectSql.append ( "    A.OPER_KEY = B.OPER_KEY AND " ) ;
		selectSql.append ( "    A.STEP_KEY = B.STEP_KEY AND " ) ;
		selectSql.append ( "    A.SERIAL_ID = B.SERIAL_ID AND " ) ;
		selectSql.append ( "    A.LOT_ID = B.LOT_ID AND " ) ;
		// The three IN values are the status literals bound last, after the N/A marker.
		selectSql.append ( "    B.SERIAL_OPER_STATUS IN (?, ?, ?) " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		parameters.addParameter ( orderId ) ;
		parameters.addParameter ( operKey ) ;
		parameters.addParameter ( stepKey ) ;
		parameters.addParameter ( serialId ) ;
		parameters.addParameter ( lotId ) ;
		parameters.addParameter ( refDes) ;
		// N/A fills the REF_DES != placeholder. The ten values follow the placeholders: six keys,
		// N/A, then the three statuses for the IN list.
		parameters.addParameter ( "N/A" ) ;
		parameters.addParameter ( "PENDING" ) ;
		parameters.addParameter ( "IN QUEUE" ) ;
		parameters.addParameter ( "ACTIVE" ) ;

		// No DISTINCT is used, so an operation with two matching part rows contributes its key
		// twice. Each list element is a row map holding OPER_KEY.
		return queryForList ( selectSql.toString(), parameters ) ;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
 	public Map selectSerialOperationPartInformation ( String orderId,
													  Number operationKey,
													  Number stepKey,
													  String lotId,
													  String serialId,
													  String partDataCollectionId )
	{
		//
		//Prepare the Select SQL
		//
		StringBuffer selectSql = new StringBuffer () ;

		// Combines the planned side, PART_ACTION and PLND_ITEM_QTY from SFWID_OPER_ITEMS B, with
		// the serial side, ITEM_DAT_COL_STATUS and COMPLETE_QTY from SFWID_SERIAL_OPER_ITEMS A,
		// for one data collection row of one serial and lot.
		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    B.PART_ACTION, " ) ;
		selectSql.append ( "    B.PLND_ITEM_QTY, " ) ;
		selectSql.append ( "    A.ITEM_DAT_COL_STATUS, " ) ;
		selectSql.append ( "    A.COMPLETE_QTY " ) ;
		selectSql.append ( " FROM  " ) ;
		selectSql.append ( "    SFWID_SERIAL_OPER_ITEMS A, SFWID_OPER_ITEMS B " ) ;
		selectSql.append ( "  WHERE " ) ;
		// A and B share order, operation, step and data collection id, so each serial row meets
		// only the planned row of its own data collection.
		selectSql.append ( "     A.ORDER_ID = B.ORDER_ID  " ) ;
		selectSql.append ( " AND A.OPER_KEY = B.OPER_KEY  " ) ;
		selectSql.append ( " AND A.STEP_KEY = B.STEP_KEY   " ) ;
		selectSql.append ( " AND A.PART_DAT_COL_ID = B.PART_DAT_COL_ID  " ) ;
		selectSql.append ( " AND A.ORDER_ID = ?  " ) ;
		selectSql.append ( " AND A.OPER_KEY = ?  " ) ;
		selectSql.append ( " AND A.STEP_KEY = ?  " ) ;
		selectSql.append ( " AND A.PART_DAT_COL_ID = ? " ) ;
		selectSql.append ( " AND A.LOT_ID = ?  " ) ;
		selectSql.append ( " AND A.SERIAL_ID = ? " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		// The data collection id is added fourth, before lot and serial, because its placeholder
		// comes before theirs in the WHERE clause even though the signature lists it last.
		parameters.addParameter( orderId ) ;
		parameters.addParameter( operationKey ) ;
		parameters.addParameter( stepKey ) ;
		parameters.addParameter( partDataCollectionId ) ;
		parameters.addParameter( lotId ) ;
		parameters.addParameter( serialId ) ;

		// The four columns come back as one map keyed by column name.
		return queryForMap( selectSql.toString (), parameters ) ;
	}

	/**
	 * {@inheritDoc}
	 */
 	public int updateSerialOperationItem ( String itemDatColStatus,
										   String userId,
										   String orderId,
										   Number operationKey,
										   Number stepKey,
										   String lotId,
										   String serialId,
										   String partDataCollectionId,
										   String splitItem )
	{
		//
		//Prepare the UPDATE SQL
		//
		StringBuffer updateSql = new StringBuffer () ;

		// Sets the status of one serial part row. The WHERE clause skips a row already at the
		// target status, so a repeated call returns 0: a PENDING row set to USED returns 1, and
		// the same call again returns 0.
		updateSql.append ( "UPDATE " ) ;
		updateSql.append ( "    SFWID_SERIAL_OPER_ITEMS ") ;
		updateSql.append ( "SET  " ) ;
		updateSql.append ( "    ITEM_DAT_COL_STATUS = ? " ) ;
		// Unless splitItem is Split, the user, time stamp and LAST_ACTION are written too. The
		// fragment opens with a comma so it can follow the status assignment directly; without it
		// the SET list would not parse.
		if( !SoluminaUtils.stringEquals( splitItem , "Split" ) )
		{
			updateSql.append ( "   ,UPDT_USERID = ?, " ) ;
			// SYSDATE is written into the text, so the time stamp takes no parameter.
			updateSql.append ( "    TIME_STAMP = SYSDATE, " ) ;
			updateSql.append ( "    LAST_ACTION = ? " ) ;
		}
		updateSql.append ( "WHERE " ) ;
		updateSql.append ( "    ORDER_ID = ? AND " ) ;
		updateSql.append ( "    OPER_KEY = ? AND " ) ;
		updateSql.append ( "    STEP_KEY = ? AND " ) ;
		updateSql.append ( "    LOT_ID = ? AND " ) ;
		updateSql.append ( "    SERIAL_ID = ? AND " ) ;
		// Compared with the same value the SET clause writes; this guard is what makes the count 0
		// when the row already holds that status.
		updateSql.append ( "    ITEM_DAT_COL_STATUS <> ? AND " ) ;
		updateSql.append ( "    PART_DAT_COL_ID = ? " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		// Ten values normally and eight for Split, matching the placeholders the same test added
		// to the SET clause.
		parameters.addParameter( itemDatColStatus ) ;
		// Must stay the very same test as the one that built the SET clause; if the two differed,
		// every later value would bind one slot off.
		if( !SoluminaUtils.stringEquals( splitItem , "Split" ) )
		{
			parameters.addParameter( userId ) ;
			parameters.addParameter( "UPDATED" ) ;
		}
		parameters.addParameter( orderId ) ;
		parameters.addParameter( operationKey ) ;
		parameters.addParameter( stepKey ) ;
		parameters.addParameter( lotId ) ;
		parameters.addParameter( serialId ) ;
		// itemDatColStatus is bound a second time, here for the <> guard.
		parameters.addParameter( itemDatColStatus ) ;
		parameters.addParameter( partDataCollectionId ) ;
		

		// Returns the number of rows changed; the six key values name a single data collection row
		// of one serial and lot.
		return update( updateSql.toString (), parameters ) ;
	}

	/**
	 * {@inheritDoc}
	 */
	public int updateItemDataCollectionStatus( String itemDataCollectionStatus,
				   			   				   String orderId,
				   			   				   Number operationKey,
				   			   				   Number stepKey,
				   			   				   String lotId,
				   			   				   String serialId,
				   			   				   String refDes,
				   			   				   String plndItemId,
				   			   				   String partAction )
	{
		//
		// Build the query
		//
		StringBuffer updateSql = new StringBuffer() ;

		// Changes the status of the other part rows of this serial and lot at the step that share
		// the real designator refDes but belong to a different planned item, provided
		// SFWID_OPER_ITEMS has a row for that same planned item and designator whose PART_ACTION
		// equals partAction.
		updateSql.append ( "UPDATE " ) ;
		updateSql.append ( "   SFWID_SERIAL_OPER_ITEMS A " ) ;
		updateSql.append ( "SET " ) ;
		updateSql.append ( "   ITEM_DAT_COL_STATUS = ? " ) ;
		updateSql.append ( "WHERE " ) ;
		updateSql.append ( "   ORDER_ID = ? AND " ) ;
		updateSql.append ( "   OPER_KEY = ? AND " ) ;
		updateSql.append ( "   STEP_KEY = ? AND " ) ;
		updateSql.append ( "   LOT_ID = ? AND " ) ;
		updateSql.append ( "   SERIAL_ID = ? AND " ) ;
		updateSql.append ( "   REF_DES  = ? AND " ) ;
		// Rows with the N/A designator are never touched, even when refDes is N/A, since REF_DES
		// cannot equal and differ from the same value.
		updateSql.append ( "   REF_DES != ? AND " ) ;
		// Leaves out the rows of plndItemId itself; only rows of other planned items under the
		// same designator change.
		updateSql.append ( "   PLND_ITEM_ID != ? AND " ) ;
		// The EXISTS wraps a one-row select whose own WHERE EXISTS does the real test; the text
		// from getDualTable() completes that outer select, and the bound X values are only
		// selected markers.
		updateSql.append ( "   EXISTS ( " );
		updateSql.append ( "   SELECT " );
		updateSql.append ( "       ? ").append( getDualTable() ) ;
		updateSql.append ( "   WHERE EXISTS ( " ) ;
		updateSql.append ( "       SELECT  " ) ;
		updateSql.append ( "           ?  " ) ;
		updateSql.append ( "       FROM  " ) ;
		updateSql.append ( "           SFWID_OPER_ITEMS " ) ;
		updateSql.append ( "       WHERE  " ) ;
		updateSql.append ( "           ORDER_ID = ? AND" ) ;
		updateSql.append ( "           OPER_KEY = ? AND " ) ;
		updateSql.append ( "           STEP_KEY = ? AND " ) ;
		// Correlates with the updated row's planned item, so the action check runs per updated row
		// and not for plndItemId.
		updateSql.append ( "           PLND_ITEM_ID = A.PLND_ITEM_ID AND " ) ;
		updateSql.append ( "           REF_DES  = ? AND " ) ;
		updateSql.append ( "           REF_DES != ? AND " ) ;
		updateSql.append ( "           PART_ACTION = ? ) ) " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		// Seventeen values in placeholder order: the SET value, eight outer WHERE values, two X
		// markers, then order, operation, step, the designator pair and partAction for the
		// subquery.
		parameters.addParameter ( itemDataCollectionStatus ) ;
		parameters.addParameter ( orderId ) ;
		parameters.addParameter ( operationKey ) ;
		parameters.addParameter ( stepKey ) ;
		parameters.addParameter ( lotId ) ;
		parameters.addParameter ( serialId ) ;
		parameters.addParameter ( refDes ) ;
		parameters.addParameter ( "N/A" ) ;
		parameters.addParameter ( plndItemId ) ;
		parameters.addParameter ( "X" ) ;
		parameters.addParameter ( "X" ) ;
		parameters.addParameter ( orderId ) ;
		parameters.addParameter ( operationKey ) ;
		parameters.addParameter ( stepKey ) ;
		parameters.addParameter ( refDes ) ;
		parameters.addParameter ( "N/A" ) ;
		parameters.addParameter ( partAction ) ;

		return update ( updateSql.toString (), parameters ) ;
	}

	/**
	 * {@inheritDoc}
	 */
	public int updateItemDataCollectionStatus( String itemDataCollectionStatus,
										   	   String orderId,
										       Number operationKey,
										       Number stepKey,
										       String lotId,
										       String serialId,
										       String refDes,
										       String partDatColId )
	{
		//
		// Build the query
		//
		StringBuffer updateSql = new StringBuffer() ;

		// Sets the status of the single data collection row partDatColId for this serial and lot,
		// only when its designator is refDes and its planned row has PART_ACTION USE or REFERENCE;
		// a row planned with any other action, such as REMOVE, is left unchanged.
		updateSql.append ( "UPDATE " ) ;
		updateSql.append ( "   SFWID_SERIAL_OPER_ITEMS A " ) ;
		updateSql.append ( "SET " ) ;
		updateSql.append ( "   ITEM_DAT_COL_STATUS = ? " ) ;
		updateSql.append ( "WHERE " ) ;
		updateSql.append ( "   ORDER_ID = ? AND " ) ;
		updateSql.append ( "   OPER_KEY = ? AND " ) ;
		updateSql.append ( "   STEP_KEY = ? AND " ) ;
		updateSql.append ( "   LOT_ID = ? AND " ) ;
		updateSql.append ( "   SERIAL_ID = ? AND " ) ;
		updateSql.append ( "   REF_DES  = ? AND " ) ;
		// Unlike the overload keyed by planned item, there is no N/A exclusion here, so an N/A
		// designator can match.
		updateSql.append ( "   PART_DAT_COL_ID = ? AND " ) ;
		updateSql.append ( "   EXISTS ( " );
		updateSql.append ( "   SELECT " );
		updateSql.append ( "       ? ").append( getDualTable() ) ;
		updateSql.append ( "   WHERE EXISTS ( " ) ;
		updateSql.append ( "       SELECT  " ) ;
		updateSql.append ( "           ?  " ) ;
		updateSql.append ( "       FROM  " ) ;
		updateSql.append ( "           SFWID_OPER_ITEMS " ) ;
		updateSql.append ( "       WHERE  " ) ;
		updateSql.append ( "           ORDER_ID = ? AND " ) ;
		updateSql.append ( "           OPER_KEY = ? AND " ) ;
		updateSql.append ( "           STEP_KEY = ? AND " ) ;
		// The subquery reads the planned row of the same data collection id as the row being
		// updated.
		updateSql.append ( "           PART_DAT_COL_ID = A.PART_DAT_COL_ID AND " ) ;
		updateSql.append ( "           REF_DES  = ? AND " ) ;
		updateSql.append ( "           PART_ACTION IN ( ?, ? ) ) ) " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		parameters.addParameter ( itemDataCollectionStatus ) ;
		parameters.addParameter ( orderId ) ;
		parameters.addParameter ( operationKey ) ;
		parameters.addParameter ( stepKey ) ;
		parameters.addParameter ( lotId ) ;
		parameters.addParameter ( serialId ) ;
		parameters.addParameter ( refDes ) ;
		parameters.addParameter ( partDatColId ) ;
		// Sixteen values: the SET value, seven outer WHERE values, two X markers, then order,
		// operation, step, refDes and the two actions.
		parameters.addParameter ( "X" ) ;
		parameters.addParameter ( "X" ) ;
		parameters.addParameter ( orderId ) ;
		parameters.addParameter ( operationKey ) ;
		parameters.addParameter ( stepKey ) ;
		parameters.addParameter ( refDes ) ;
		parameters.addParameter ( "USE" ) ;
		// Upper-casing yields REFERENCE, the same spelling as the 'REFERENCE' literal compared
		// with PART_ACTION in the matrix queries.
		parameters.addParameter ( "Reference".toUpperCase() ) ;

		return update( updateSql.toString (), parameters ) ;
	}

	/**
	 * {@inheritDoc}
	 */
	public int updateItemDataCollectionStatusAsPending( String itemDataCollectionStatus,
														String userId,
														String orderId,
														Number operationKey,
														Number stepKey,
														String lotId,
														String serialId,
				   			   							String refDes )
	{
		//
		// Build the query
		//
		StringBuffer updateSql = new StringBuffer() ;

		// Writes the given status, the user, a time stamp and LAST_ACTION UPDATED on every part
		// row of this serial and lot at the step whose designator is refDes. The status written is
		// whatever the caller passes, and rows already at that status still count in the result.
		updateSql.append ( "UPDATE " ) ;
		updateSql.append ( "    SFWID_SERIAL_OPER_ITEMS " ) ;
		updateSql.append ( "SET  " ) ;
		updateSql.append ( "    ITEM_DAT_COL_STATUS = ?, " ) ;
		updateSql.append ( "    UPDT_USERID = ?, " ) ;
		// The time stamp expression comes from getTimestampFunction() and is written into the
		// text, so it takes no parameter.
		updateSql.append ( "    TIME_STAMP = ").append( getTimestampFunction() ).append( ", " ) ;
		updateSql.append ( "    LAST_ACTION = ? " ) ;
		updateSql.append ( "WHERE " ) ;
		updateSql.append ( "    ORDER_ID = ? AND " ) ;
		updateSql.append ( "    OPER_KEY = ? AND " ) ;
		updateSql.append ( "    STEP_KEY = ? AND " ) ;
		updateSql.append ( "    LOT_ID = ? AND " ) ;
		updateSql.append ( "    SERIAL_ID = ? AND " ) ;
		// Together with the equality below, calling with refDes N/A updates nothing and returns 0.
		updateSql.append ( "    REF_DES != ? AND " ) ;
		updateSql.append ( "    REF_DES = ? " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		// Ten values: status, user, UPDATED, the five keys, then N/A and refDes in the order of
		// the two REF_DES conditions.
		parameters.addParameter ( itemDataCollectionStatus ) ;
		parameters.addParameter ( userId ) ;
		parameters.addParameter ( "UPDATED" ) ;
		parameters.addParameter ( orderId ) ;
		parameters.addParameter ( operationKey ) ;
		parameters.addParameter ( stepKey ) ;
		parameters.addParameter ( lotId ) ;
		parameters.addParameter ( serialId ) ;
		parameters.addParameter ( "N/A" ) ;
		parameters.addParameter ( refDes ) ;

		return update ( updateSql.toString(), parameters ) ;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map selectLotDescription ( String orderId,
				 		  	  		  String lotId )
	{
		//
		// Build the query
		//
		StringBuffer selectSql = new StringBuffer() ;

		// Returns the LOT_ID, LOT_QTY and LOT_SCRAP_QTY row of one lot of the order, choosing it
		// in Java from all lots of that order.
		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    LOT_ID, " ) ;
		selectSql.append ( "    LOT_QTY, " ) ;
		selectSql.append ( "    LOT_SCRAP_QTY " ) ;
		selectSql.append ( "FROM  " ) ;
		selectSql.append ( "    SFWID_LOT_DESC " ) ;
		selectSql.append ( "WHERE " ) ;
		selectSql.append ( "    ORDER_ID = ? " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		parameters.addParameter ( orderId ) ;

		// lotId is kept out of the SQL, so every lookup for one order sends the same statement and
		// single parameter to the inherited cached helper, whatever lot is wanted.
		List list = queryForListFromCache ( selectSql.toString(),
				   						  	parameters ) ;

		// Linear scan in query order; the first row whose LOT_ID equals lotId is returned.
		for ( int i = 0 ; i < list.size () ; i++ )
		{
			Map row = ( Map ) list.get ( i ) ;

			String rowLotId = ( String ) row.get ( "LOT_ID" ) ;

			// equals is called on the row's value with lotId as argument, so a null lotId never
			// matches and ends in the exception after the loop.
			if ( rowLotId.equals ( lotId ) )
			{
				return row ;
			}
		}

		// Could not find a row for this lot
		throw new EmptyResultDataAccessException ( 1 ) ;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map selectItemDescriptionMasterInformation ( String plndItemId )
	{
		StringBuffer selectSql = new StringBuffer() ;

		// Looks up PART_NO and PART_CHG of a planned item id in the item master view.
		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    PART_NO, " ) ;
		selectSql.append ( "    PART_CHG " ) ;
		selectSql.append ( "FROM  " ) ;
		selectSql.append ( "    SFPL_ITEM_DESC_MASTER_ALL " ) ;
		selectSql.append ( "WHERE " ) ;
		selectSql.append ( "    ITEM_ID = ? " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		parameters.addParameter ( plndItemId ) ;

		return queryForMap ( selectSql.toString(), parameters ) ;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List selectAsWorkedItem ( String whereCondition )
	{
		StringBuffer selectSql = new StringBuffer() ;

		// Lists PART_NO, SERIAL_NO and LOT_NO of the as-worked items chosen by the caller's
		// condition.
		selectSql.append ( "SELECT " )  ;
		selectSql.append ( "    PART_NO, " ) ;
		selectSql.append ( "    SERIAL_NO, " ) ;
		selectSql.append ( "    LOT_NO " ) ;
		selectSql.append ( "FROM " ) ;
		selectSql.append ( "    SFWID_AS_WORKED_ITEM ") ;
		// whereCondition is appended straight after the table name with nothing added, so it must
		// carry its own WHERE keyword; an empty string lists every row.
		selectSql.append ( whereCondition ) ;

		// No values are added, so whereCondition must hold its values as text rather than ?
		// placeholders.
		ParameterHolder parameters = new ParameterHolder() ;

		return queryForList ( selectSql.toString(), parameters ) ;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String selectPartAction ( String orderId,
									 Number operationKey,
									 Number stepKey,
									 String partDatColId )
	{
		//
		// Build the query
		//
		StringBuffer selectSql = new StringBuffer() ;

		// Reads PART_ACTION of the planned part row of one data collection id at this order,
		// operation and step.
		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    PART_ACTION " ) ;
		selectSql.append ( "FROM " ) ;
		selectSql.append ( "    SFWID_OPER_ITEMS ") ;
		selectSql.append ( "WHERE " ) ;
		selectSql.append ( "    ORDER_ID = ? AND " ) ;
		selectSql.append ( "    OPER_KEY = ? AND " ) ;
		selectSql.append ( "    STEP_KEY = ? AND " ) ;
		selectSql.append ( "    PART_DAT_COL_ID = ? " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		parameters.addParameter ( orderId ) ;
		parameters.addParameter ( operationKey ) ;
		parameters.addParameter ( stepKey ) ;
		parameters.addParameter ( partDatColId ) ;

		// A list is read so that no match simply leaves partAction null.
		List list = queryForList ( selectSql.toString() , parameters ) ;

		ListIterator it = list.listIterator() ;

		String partAction = null ;

		// Only the first row is read; with no ORDER BY, which row that is, if several match, is
		// not fixed.
		if ( it.hasNext() )
		{
			Map map = ( Map ) it.next() ;

			partAction = ( String ) map.get ( "PART_ACTION" ) ;
		}

		return partAction ;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Number selectPartQuantity ( String orderId,
									   Number operationKey,
									   Number stepKey,
									   String parentLotId,
									   String parentSerialId,
									   String actualItemId,
									   Number operIteration,
									   String removeFlag,
									   String mountPart )
	{
		//
		// Build the query
		//
		StringBuffer selectSql = new StringBuffer() ;

		// Sums PART_QTY of the as-worked BOM rows of one parent serial and lot at this step and
		// iteration, for two REMOVE_FLAG values together.
		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    SUM( PART_QTY ) " ) ;
		selectSql.append ( "FROM  " ) ;
		selectSql.append ( "    SFWID_AS_WORKED_BOM " ) ;
		selectSql.append ( "WHERE " ) ;
		selectSql.append ( "    ORDER_ID = ? AND " ) ;
		selectSql.append ( "    OPER_KEY = ? AND " ) ;
		selectSql.append ( "    STEP_KEY = ? AND " ) ;
		selectSql.append ( "    PARENT_LOT_ID = ? AND " ) ;
		selectSql.append ( "    PARENT_SERIAL_ID = ? AND " ) ;
		// actualItemId is the value compared with PART_DAT_COL_ID, as the parameter list shows.
		selectSql.append ( "    PART_DAT_COL_ID = ? AND " ) ;
		// removeFlag and mountPart fill this list, so rows carrying either flag are summed into
		// one total.
		selectSql.append ( "    REMOVE_FLAG IN ( ?, ? ) AND " ) ;
		selectSql.append ( "    OPER_ITERATION = ? " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		parameters.addParameter ( orderId ) ;
		parameters.addParameter ( operationKey ) ;
		parameters.addParameter ( stepKey ) ;
		parameters.addParameter ( parentLotId ) ;
		parameters.addParameter ( parentSerialId ) ;
		parameters.addParameter ( actualItemId ) ;
		parameters.addParameter ( removeFlag ) ;
		parameters.addParameter ( mountPart ) ;
		// operIteration is added last, though the signature lists it before the flags, because
		// OPER_ITERATION is the last placeholder.
		parameters.addParameter ( operIteration ) ;

		// SUM over no rows is SQL NULL, and this query has no CASE fallback, unlike
		// selectTotalPartQuantity.
		return ( Number ) queryForObject ( selectSql.toString(),
										   parameters,
										   Number.class ) ;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List selectPartQuantities ( String orderId,
									   Number operationKey,
									   Number stepKey )
	{
		//
		// Build the query
		//
		StringBuffer selectSql = new StringBuffer() ;

		// Returns one row per data collection id, parent lot, parent serial, iteration and remove
		// flag at the step, with QUANTITY the sum of PART_QTY; two rows of 2 and 3 in one group
		// give a single row with QUANTITY 5.
		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    SUM( PART_QTY ) AS QUANTITY, " ) ;
		selectSql.append ( "    PART_DAT_COL_ID, " ) ;
		selectSql.append ( "    PARENT_LOT_ID, " ) ;
		selectSql.append ( "    PARENT_SERIAL_ID, " ) ;
		selectSql.append ( "    OPER_ITERATION, " ) ;
		selectSql.append ( "    REMOVE_FLAG " ) ;
		selectSql.append ( "FROM  " ) ;
		selectSql.append ( "    SFWID_AS_WORKED_BOM " ) ;
		selectSql.append ( "WHERE " ) ;
		selectSql.append ( "    ORDER_ID = ? AND " ) ;
		selectSql.append ( "    OPER_KEY = ? AND " ) ;
		selectSql.append ( "    STEP_KEY = ? " ) ;
		// The GROUP BY lists exactly the non-aggregated select columns, so each group is one
		// result row.
		selectSql.append ( "GROUP BY  " ) ;
		selectSql.append ( "    PART_DAT_COL_ID, " ) ;
		selectSql.append ( "    PARENT_LOT_ID, " ) ;
		selectSql.append ( "    PARENT_SERIAL_ID, " ) ;
		selectSql.append ( "    OPER_ITERATION, " ) ;
		selectSql.append ( "    REMOVE_FLAG " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		parameters.addParameter ( orderId ) ;
		parameters.addParameter ( operationKey ) ;
		parameters.addParameter ( stepKey ) ;

		return queryForList ( selectSql.toString(),
							  parameters ) ;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Number selectPartQuantity ( String orderId,
									   Number operationKey,
									   Number stepKey,
									   String parentLotId,
									   String parentSerialId,
									   String actualItemId,
									   Number operIteration,
									   String removeFlag,
									   String mountPart,
									   String noMount )
	{
		//
		// Build the query
		//
		StringBuffer selectSql = new StringBuffer() ;

		// Same total as the nine-argument overload, with a third REMOVE_FLAG value, noMount, in
		// the IN list.
		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    SUM( PART_QTY ) " ) ;
		selectSql.append ( "FROM  " ) ;
		selectSql.append ( "    SFWID_AS_WORKED_BOM " ) ;
		selectSql.append ( "WHERE " ) ;
		selectSql.append ( "    ORDER_ID = ? AND " ) ;
		selectSql.append ( "    OPER_KEY = ? AND " ) ;
		selectSql.append ( "    STEP_KEY = ? AND " ) ;
		selectSql.append ( "    PARENT_LOT_ID = ? AND " ) ;
		selectSql.append ( "    PARENT_SERIAL_ID = ? AND " ) ;
		selectSql.append ( "    PART_DAT_COL_ID = ? AND " ) ;
		selectSql.append ( "    REMOVE_FLAG IN ( ?, ?, ? ) AND " ) ;
		selectSql.append ( "    OPER_ITERATION = ? " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		parameters.addParameter ( orderId ) ;
		parameters.addParameter ( operationKey ) ;
		parameters.addParameter ( stepKey ) ;
		parameters.addParameter ( parentLotId ) ;
		parameters.addParameter ( parentSerialId ) ;
		parameters.addParameter ( actualItemId ) ;
		parameters.addParameter ( removeFlag ) ;
		parameters.addParameter ( mountPart ) ;
		// noMount follows mountPart to fill the third IN placeholder, and operIteration stays
		// last.
		parameters.addParameter ( noMount ) ;
		parameters.addParameter ( operIteration ) ;

		return ( Number ) queryForObject ( selectSql.toString(),
										   parameters,
										   Number.class ) ;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Number selectTotalPartQuantity ( String mountPart,
		 								    String plndItemId,
		 								    String lotNo,
		 								    String serialNo )
	{
		//
		// Build the query
		//
		StringBuffer selectSql = new StringBuffer() ;

		// Sums PART_QTY of the as-worked rows of one assigned item, lot and serial whose
		// REMOVE_FLAG equals mountPart, returning 0 instead of null when nothing matches.
		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    CASE WHEN " ) ;
		// This ? is the zero bound first; with no matching rows SUM is NULL and the CASE returns
		// that zero, while 2 and 3 return 5.
		selectSql.append ( "    SUM ( PART_QTY ) IS NULL THEN ? " ) ;
		selectSql.append ( "    ELSE SUM( PART_QTY ) END  AS TOTAL_PART_QTY " ) ;
		selectSql.append ( "FROM " ) ;
		selectSql.append ( "    SFWID_AS_WORKED_BOM " ) ;
		selectSql.append ( "WHERE " ) ;
		selectSql.append ( "    REMOVE_FLAG = ? AND " ) ;
		selectSql.append ( "    ASGND_ITEM_ID = ? AND " ) ;
		// lotNo and serialNo are compared with the LOT_ID and SERIAL_ID columns, the component's
		// own ids rather than the parent ones.
		selectSql.append ( "    LOT_ID = ? AND " ) ;
		selectSql.append ( "    SERIAL_ID = ? " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		// The zero comes first because its placeholder sits in the SELECT list, ahead of the four
		// in the WHERE clause.
		parameters.addParameter ( NumberUtils.INTEGER_ZERO ) ;
		parameters.addParameter ( mountPart ) ;
		parameters.addParameter ( plndItemId ) ;
		parameters.addParameter ( lotNo ) ;
		parameters.addParameter ( serialNo ) ;

		return ( Number ) queryForObject ( selectSql.toString(),
										   parameters,
										   Number.class ) ;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map selectAsWorkedItemLotAndLotScrapQuantities ( String plndItemId,
														 	String lotId,
														 	String serialId )
	{
		//
		// Build the query
		//
		StringBuffer selectSql = new StringBuffer() ;

		// Returns LOT_QTY and LOT_SCRAP_QTY of the as-worked item of the planned item's part
		// number in one lot and serial; a null scrap quantity comes back as the bound zero, while
		// LOT_QTY is returned as stored.
		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    A.LOT_QTY, " ) ;
		selectSql.append ( "    CASE WHEN " ) ;
		selectSql.append ( "    A.LOT_SCRAP_QTY IS NULL THEN ? " ) ;
		selectSql.append ( "    ELSE A.LOT_SCRAP_QTY END AS LOT_SCRAP_QTY " ) ;
		selectSql.append ( "FROM " ) ;
		selectSql.append ( "    SFWID_AS_WORKED_ITEM A, SFPL_ITEM_DESC_MASTER_ALL B " ) ;
		selectSql.append ( "WHERE " ) ;
		// Only PART_NO links the two tables, so as-worked rows of any change of that part number
		// match, not only the change of plndItemId.
		selectSql.append ( "   A.PART_NO = B.PART_NO AND " ) ;
		selectSql.append ( "   B.ITEM_ID = ? AND " ) ;
		selectSql.append ( "   A.LOT_ID = ? AND " ) ;
		selectSql.append ( "   A.SERIAL_ID = ? " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		// Zero first, for the CASE placeholder in the SELECT list; then item, lot and serial in
		// WHERE order.
		parameters.addParameter ( NumberUtils.INTEGER_ZERO ) ;
		parameters.addParameter ( plndItemId ) ;
		parameters.addParameter ( lotId ) ;
		parameters.addParameter ( serialId ) ;

		return queryForMap ( selectSql.toString(),
							 parameters ) ;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Number selectTotalPartQuantity ( String plndItemId, String mountPart )
	{
		//
		// Build the query
		//
		StringBuffer selectSql = new StringBuffer() ;

		// Same as the four-argument overload without the lot and serial filters: totals over every
		// lot and serial of the assigned item, 0 when none match.
		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    CASE WHEN " ) ;
		selectSql.append ( "    SUM ( PART_QTY ) IS NULL THEN ? " ) ;
		selectSql.append ( "    ELSE SUM ( PART_QTY ) END AS TOTAL_PART_QTY " ) ;
		selectSql.append ( "FROM " ) ;
		selectSql.append ( "    SFWID_AS_WORKED_BOM " ) ;
		selectSql.append ( "WHERE " ) ;
		selectSql.append ( "    ASGND_ITEM_ID = ? AND " ) ;
		selectSql.append ( "    REMOVE_FLAG = ?  " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		// Zero fills the CASE placeholder, then plndItemId and mountPart follow in WHERE order.
		parameters.addParameter ( NumberUtils.INTEGER_ZERO ) ;
		parameters.addParameter ( plndItemId ) ;
		parameters.addParameter ( mountPart ) ;

		return ( Number ) queryForObject ( selectSql.toString(),
		   								   parameters,
	   									   Number.class ) ;
	}

    /**
     * Sums as-worked quantities for parts matching the plan item. An aggregate with no GROUP BY
     * always returns exactly one row. TOTAL_LOT_QTY is null when nothing matches, while the scrap
     * total falls back to the bound zero.
     */
    @Override
    public Map selectAsWorkedItemInformation(String planItemId)
    {
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("SELECT ");
        sqlBuf.append("    SUM(A.LOT_QTY) AS TOTAL_LOT_QTY, ");
        sqlBuf.append("    CASE WHEN ");
        // The first parameter, zero, fills this placeholder, so it is added before planItemId.
        sqlBuf.append("    SUM ( A.LOT_SCRAP_QTY ) IS NULL THEN ? ");
        sqlBuf.append("    ELSE SUM( A.LOT_SCRAP_QTY ) END  AS TOTAL_LOT_SCRAP_QTY ");
        sqlBuf.append("FROM ");
        // Only PART_NO links the two tables, so rows of every change of the part number are
        // summed, not only the change of planItemId.
        sqlBuf.append("    SFWID_AS_WORKED_ITEM A, SFPL_ITEM_DESC_MASTER_ALL B ");
        sqlBuf.append("WHERE ");
        sqlBuf.append("\tA.PART_NO = B.PART_NO AND ");
        sqlBuf.append("    B.ITEM_ID = ? ");

        ParameterHolder paramHolder = new ParameterHolder();
        paramHolder.addParameter(NumberUtils.INTEGER_ZERO);
        paramHolder.addParameter(planItemId);

        return this.queryForMap(sqlBuf.toString(), paramHolder);
    }

    /**
     * Lists serial/lot part rows whose REF_DES equals planItemId and whose planned action is USE
     * or REFERENCE. Rows of the excluded order, operation and step are left out.
     */
    public List selectPartsToBeNotUsed(String excludedOrderId, Number excludedOperKey, Number excludedStepKey, String serialId,
              String lotId, String planItemId, String itemDataCollectionStatus)
    {
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("SELECT ");
        sqlBuf.append("    A.ORDER_ID, ");
        sqlBuf.append("    A.OPER_KEY, ");
        sqlBuf.append("    A.STEP_KEY, ");
        sqlBuf.append("    A.PART_DAT_COL_ID ");
        sqlBuf.append("FROM  ");
        // A is not limited to an order, so rows of any order with this lot, serial and designator
        // are candidates.
        sqlBuf.append("    SFWID_SERIAL_OPER_ITEMS A ,");
        sqlBuf.append("    SFWID_OPER_ITEMS B ");
        sqlBuf.append("WHERE ");
        sqlBuf.append("    A.REF_DES = ? AND ");
        sqlBuf.append("    A.LOT_ID = ? AND ");
        sqlBuf.append("    A.SERIAL_ID = ? AND ");
        sqlBuf.append("    A.ORDER_ID = B.ORDER_ID AND  ");
        sqlBuf.append("    A.OPER_KEY = B.OPER_KEY AND ");
        sqlBuf.append("    A.STEP_KEY = B.STEP_KEY AND ");
        sqlBuf.append("    A.PART_DAT_COL_ID = B.PART_DAT_COL_ID AND");
        sqlBuf.append("    B.PART_ACTION IN ( ?, ? )  AND ");
        // For PENDING, only parts whose status is NOT USED are selected
        if (SoluminaUtils.stringEquals(itemDataCollectionStatus, "PENDING"))
        {
            sqlBuf.append("   ITEM_DAT_COL_STATUS = ? AND ");   
        }
        // C is constrained both to the excluded keys and to A's own keys, so a row of A drops out
        // only when it belongs to the excluded order/oper/step itself.
        sqlBuf.append("    NOT EXISTS ( SELECT NULL FROM SFWID_SERIAL_OPER_ITEMS C ");
        sqlBuf.append("                 WHERE  C.ORDER_ID = ?  ");
        sqlBuf.append("                 AND    C.OPER_KEY = ?  ");
        sqlBuf.append("                 AND    C.STEP_KEY  = ?  ");
        sqlBuf.append("                 AND \tA.ORDER_ID = C.ORDER_ID  "); 
        sqlBuf.append("                 AND    A.OPER_KEY = C.OPER_KEY  "); 
        sqlBuf.append("                 AND    A.STEP_KEY = C.STEP_KEY  "); 
        sqlBuf.append("                 AND    A.LOT_ID   = C.LOT_ID    "); 
        sqlBuf.append("                 AND \tA.SERIAL_ID = C.SERIAL_ID  "); 
        sqlBuf.append("                 AND \tA.PART_DAT_COL_ID = C.PART_DAT_COL_ID  )");

        ParameterHolder paramHolder = new ParameterHolder();
        paramHolder.addParameter(planItemId);
        paramHolder.addParameter(lotId);
        paramHolder.addParameter(serialId);
        paramHolder.addParameter("USE");
        // Binds "REFERENCE", the upper-cased form.
        paramHolder.addParameter("Reference".toUpperCase());
        // Tied to the optional status placeholder: PENDING gives nine values, any other status
        // eight.
        if (SoluminaUtils.stringEquals(itemDataCollectionStatus, "PENDING"))
        {
            paramHolder.addParameter("NOT USED");
        }

        // The three excluded keys come last because their placeholders sit in the NOT EXISTS
        // subquery at the end of the statement.
        paramHolder.addParameter(excludedOrderId);
        paramHolder.addParameter(excludedOperKey);
        paramHolder.addParameter(excludedStepKey);

        // Each row carries the full key of a part data collection row: order, operation, step and
        // data collection id.
        return this.queryForList(sqlBuf.toString(), paramHolder);

    }

    /**
     * Sets the status on other part rows of the same step, serial and lot that share REF_DES
     * planItemId. Returns the number of rows changed.
     */
    public int updateExcludedItemDataCollectionStatus(String itemDataCollectionStatus,String orderId,Number currentOperKey,Number currentStepKey,
                String lotId,String serialId,String planItemId, String excludePlanItemId,String partDataCollectionId)
    {
        // Every updated row belongs to orderId at currentOperKey and currentStepKey for this lot
        // and serial; the subquery repeats the same order, operation and step to read the planned
        // side.
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("UPDATE ");
        sqlBuf.append("   SFWID_SERIAL_OPER_ITEMS A ");
        sqlBuf.append("SET ");
        sqlBuf.append("   ITEM_DAT_COL_STATUS = ? ");
        sqlBuf.append("WHERE ");
        sqlBuf.append("   ORDER_ID = ? AND ");
        sqlBuf.append("   OPER_KEY = ? AND ");
        sqlBuf.append("   STEP_KEY = ? AND ");
        sqlBuf.append("   LOT_ID = ? AND ");
        sqlBuf.append("   SERIAL_ID = ? AND ");
        sqlBuf.append("   REF_DES  = ? AND ");
        // With REF_DES equal to planItemId, this only lets rows through when planItemId and
        // excludePlanItemId differ. If they are equal, nothing is updated.
        sqlBuf.append("   REF_DES != ? AND ");
        // Skips the data collection row given by partDataCollectionId.
        sqlBuf.append("   PART_DAT_COL_ID != ? AND ");
        // For PENDING, only rows currently NOT USED are reset. The parameter added under the same
        // test must stay in step with this placeholder.
        if (SoluminaUtils.stringEquals(itemDataCollectionStatus, "PENDING"))
        {
            sqlBuf.append("   ITEM_DAT_COL_STATUS = ? AND ");
        }
        sqlBuf.append("   EXISTS ( ");
        // Only the existence of a row matters here. The "X" bound to this placeholder is never
        // compared.
        sqlBuf.append("       SELECT  ?  ");
        sqlBuf.append("       FROM  ");
        sqlBuf.append("           SFWID_OPER_ITEMS ");
        sqlBuf.append("       WHERE  ");
        sqlBuf.append("           ORDER_ID = ? AND");
        sqlBuf.append("           OPER_KEY = ? AND ");
        sqlBuf.append("           STEP_KEY = ? AND ");
        // Correlates on the updated row's data collection id, so each row's own planned action is
        // checked.
        sqlBuf.append("           PART_DAT_COL_ID = A.PART_DAT_COL_ID AND ");
        sqlBuf.append("           REF_DES  = ? AND ");
        sqlBuf.append("           REF_DES != ? AND ");
        // Rows whose planned action is neither of the two bound values are left unchanged.
        sqlBuf.append("           PART_ACTION IN ( ?, ? ) ) ");

        ParameterHolder paramHolder = new ParameterHolder();

        // Seventeen values normally and eighteen for PENDING.
        paramHolder.addParameter(itemDataCollectionStatus);
        paramHolder.addParameter(orderId);
        paramHolder.addParameter(currentOperKey);
        paramHolder.addParameter(currentStepKey);
        paramHolder.addParameter(lotId);
        paramHolder.addParameter(serialId);
        paramHolder.addParameter(planItemId);
        paramHolder.addParameter(excludePlanItemId);
        paramHolder.addParameter(partDataCollectionId);
        if (SoluminaUtils.stringEquals(itemDataCollectionStatus, "PENDING"))
        {
            paramHolder.addParameter("NOT USED");
        }
        // Parameters from here on follow the subquery placeholders in order: marker, order,
        // operation, step, REF_DES pair, then the two part actions.
        paramHolder.addParameter("X");
        paramHolder.addParameter(orderId);
        paramHolder.addParameter(currentOperKey);
        paramHolder.addParameter(currentStepKey);                
        paramHolder.addParameter(planItemId);
        paramHolder.addParameter(excludePlanItemId);
        paramHolder.addParameter("USE");
        paramHolder.addParameter("Reference".toUpperCase());

        return this.update(sqlBuf.toString(), paramHolder);

    }

    /**
     * Updates the status of one data collection row for a serial and lot. Returns the update
     * count.
     */
    public int updateItemDataCollectionStatusWithPlannedItemId(String itemDataCollectionStatus,String updateUserId, String orderId,Number currentOperKey,Number currentStepKey,
                String lotId,String serialId,String partDataCollectionId, String calledForm)
    {
        // The key is order, operation, step, lot, serial and data collection id. There is no
        // status guard, so a row already at the target status still counts as updated.
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("UPDATE ");
        sqlBuf.append("    SFWID_SERIAL_OPER_ITEMS ");
        sqlBuf.append("SET  ");
        sqlBuf.append("    ITEM_DAT_COL_STATUS = ? ");
        // When called from Split, only the status changes and the user, timestamp and last-action
        // columns keep their values. The same test gates the two extra parameters below.
        if (!SoluminaUtils.stringEquals(calledForm,"Split"))
        {
            sqlBuf.append("   ,UPDT_USERID = ?, ");  
            // The timestamp comes from a database function written into the SQL, so it takes no
            // parameter.
            sqlBuf.append("    TIME_STAMP = " + getTimestampFunction() + ", ");  
            sqlBuf.append("    LAST_ACTION = ? ");
        }

        sqlBuf.append("WHERE ");
        sqlBuf.append("    ORDER_ID = ? AND ");
        sqlBuf.append("    OPER_KEY = ? AND ");
        sqlBuf.append("    STEP_KEY = ? AND ");
        sqlBuf.append("    LOT_ID = ? AND ");
        sqlBuf.append("    SERIAL_ID = ? AND ");
        sqlBuf.append("    PART_DAT_COL_ID = ? ");            

        ParameterHolder paramHolder = new ParameterHolder();
        // Nine values normally and seven for Split.
        paramHolder.addParameter(itemDataCollectionStatus);
        if (!SoluminaUtils.stringEquals(calledForm,"Split"))
        {
            paramHolder.addParameter(updateUserId);
            paramHolder.addParameter("UPDATED");
        }

        paramHolder.addParameter(orderId);
        paramHolder.addParameter(currentOperKey);
        paramHolder.addParameter(currentStepKey);
        paramHolder.addParameter(lotId);
        paramHolder.addParameter(serialId);
        paramHolder.addParameter(partDataCollectionId);

        return this.update(sqlBuf.toString(), paramHolder);

    }

    /**
     * Returns only the first row of the sorted result, or an empty map when the order has none.
     */
    public Map selectOrderNonSerialParts(String orderId)
    {
        // The columns come from the SFWID_SERIAL_OPER_PART_V view, several renamed with a COMP_
        // prefix; the whole sorted list for the order is fetched even though one row is kept.
        StringBuffer sqlBuf = new StringBuffer();

        sqlBuf.append(" SELECT ");
        sqlBuf.append("   OPER_NO, "); // R0.1
        sqlBuf.append("   OPER_KEY,  ");// R0.2
        sqlBuf.append("   STEP_KEY, ");// R0.3
        sqlBuf.append("   PART_ACTION, ");// R0.4
        sqlBuf.append("   PART_NO AS COMP_PART_NO, ");// R0.5
        sqlBuf.append("   PART_CHG AS COMP_PART_CHG, ");// R0.6
        sqlBuf.append("   REF_DES AS COMP_REF_DES, ");// R0.7
        sqlBuf.append("   REF_DES_PREF_RANK  AS COMP_REF_DES_PREF_RANK, ");// R0.8
        sqlBuf.append("   STOCK_UOM   AS COMP_UOM, ");// R0.9
        sqlBuf.append("   PLND_ITEM_QTY, ");// R0.10
        sqlBuf.append("   PLND_ITEM_ID, ");// R0.11
        sqlBuf.append("   PART_DAT_COL_ID, ");// R0.12
        sqlBuf.append("   ITEM_DAT_COL_STATUS, ");// R0.13
        sqlBuf.append("   OVER_CONSUMPTION_FLAG, ");// R0.14
        sqlBuf.append("   SERIAL_FLAG, ");// R0.15
        sqlBuf.append("   LOT_FLAG, ");// R0.16
        sqlBuf.append("   SPOOL_FLAG, ");// R0.17
        sqlBuf.append("   EXP_FLAG, ");// R0.18
        sqlBuf.append("   OPT_DC1_FLAG, ");// R0.19
        sqlBuf.append("   OPT_DC2_FLAG, ");// R0.20
        sqlBuf.append("   OPT_DC3_FLAG, ");// R0.21
        sqlBuf.append("   OPT_DC4_FLAG, ");// R0.22
        sqlBuf.append("   SERIAL_ID, ");// R0.23
        sqlBuf.append("   LOT_ID ");// R0.24
        sqlBuf.append(" FROM ");
        sqlBuf.append("   SFWID_SERIAL_OPER_PART_V ");
        sqlBuf.append(" WHERE  ");
        sqlBuf.append("   ORDER_ID  = ? ");
        sqlBuf.append(" ORDER BY  ");
        sqlBuf.append("   PART_ACTION,  ");
        sqlBuf.append("   PART_NO,  ");
        sqlBuf.append("   PART_CHG, ");
        sqlBuf.append("   REF_DES ");

        ParameterHolder paramHolder = new ParameterHolder();
        paramHolder.addParameter(orderId);

        java.util.List results = this.queryForList(sqlBuf.toString(), paramHolder);

        // The first row is the lowest by PART_ACTION, PART_NO, PART_CHG, REF_DES.
        ListIterator liter = results.listIterator();
        //  read one row and take the first one
        Map nonSerialPartsRS = new HashMap();
        // An order with no part rows keeps the empty HashMap, so the caller receives a map and not
        // null.
        if (liter.hasNext())
            nonSerialPartsRS = (Map)liter.next();

        return nonSerialPartsRS;
    }

    /**
     * Lists every part item of the order's included operations. The outer join keeps parts that
     * have no row for this serial and lot, with the T columns null.
     */
    @Override
    public java.util.List selectOrderAllSerialParts(String orderId,String serialId,String lotId,Number operKey, String jobId)
    {
        StringBuffer sqlBuf = new StringBuffer();

        // V is the planned part row and T the serial row; ITEM_TYPE is the literal PART on every
        // row, and the status, quantity, user and time columns come from T.
        sqlBuf.append(" SELECT V.OPER_NO,");//                       01
        sqlBuf.append("       V.OPER_KEY,");//                     02
        sqlBuf.append("       V.STEP_KEY,");//                      03
        sqlBuf.append("       V.PART_ACTION,");//                   04
        sqlBuf.append("       V.PART_DAT_COL_ID,");//               05
        sqlBuf.append("       V.PART_NO AS COMP_PART_NO,");//   06
        sqlBuf.append("       V.PART_CHG AS COMP_PART_CHG,"); // 07
        sqlBuf.append("       V.REF_DES AS COMP_REF_DES,");//   08
        sqlBuf.append("       V.UOM AS COMP_UOM,");//                 09
        sqlBuf.append("       V.PLND_ITEM_QTY,");//                 10
        sqlBuf.append("       V.PLND_ITEM_ID,");//                   11
        sqlBuf.append("       V.OVER_CONSUMPTION_FLAG,"); // 12
        sqlBuf.append("       V.SERIAL_FLAG,"); //                     13
        sqlBuf.append("       V.LOT_FLAG,"); //                           14
        sqlBuf.append("       V.SPOOL_FLAG,"); //                       15
        sqlBuf.append("       V.EXP_FLAG,"); //                             16
        sqlBuf.append("       V.OPT_DC1_FLAG,"); //                      17
        sqlBuf.append("       V.OPT_DC2_FLAG,"); //                      18
        sqlBuf.append("       V.OPT_DC3_FLAG,"); //                      19
        sqlBuf.append("       V.OPT_DC4_FLAG,"); //                      20
        sqlBuf.append("       V.REF_DES_PREF_RANK,");// 21   
        sqlBuf.append("       V.STEP_NO,"); // 22                      
        sqlBuf.append("       V.PART_TITLE,"); // 23   
        sqlBuf.append("       'PART' AS ITEM_TYPE,"); // 24   
        sqlBuf.append("       V.ITEM_SUBTYPE,"); // 25   
        sqlBuf.append("       V.OPTIONAL_FLAG,"); // 26   
        sqlBuf.append("       V.ORIENTATION_FLAG AS ORIENTATION_FLAG,");   
        sqlBuf.append("       V.CROSS_ORDER_FLAG,"); // 28
        sqlBuf.append("       T.ITEM_DAT_COL_STATUS,"); // 29   
        sqlBuf.append("       T.COMPLETE_QTY,"); // 30   
        sqlBuf.append("       T.UPDT_USERID,");//                  31    
        sqlBuf.append("       T.TIME_STAMP,");//                   32
        sqlBuf.append("       V.REF_ID,");//            33  
        sqlBuf.append("       V.SECURITY_GROUP,");//     34
        sqlBuf.append("       V.BOM_LINE_NO,");//            35   
        // SHOW_ACK only when the serial, lot, spool and expiration flags are all N and each
        // optional data collection flag is N or null. The first twelve "N" parameters fill these
        // placeholders.
        sqlBuf.append("       CASE");    
        sqlBuf.append("         WHEN (V.SERIAL_FLAG = ? AND V.LOT_FLAG = ? AND V.SPOOL_FLAG = ? AND");    
        sqlBuf.append("              V.EXP_FLAG = ? AND COALESCE(V.OPT_DC1_FLAG, ?) = ? AND");    
        sqlBuf.append("              COALESCE(V.OPT_DC2_FLAG, ?) = ? AND");    
        sqlBuf.append("              COALESCE(V.OPT_DC3_FLAG, ?) = ? AND");    
        sqlBuf.append("              COALESCE(V.OPT_DC4_FLAG, ?) = ?) THEN");    
        sqlBuf.append("          'SHOW_ACK'");    
        sqlBuf.append("         ELSE");    
        sqlBuf.append("          'HIDE_ACK'");    
        sqlBuf.append("       END AS SHOW_ACK_BUTTON");    
        // Serial and lot are matched in the ON clause rather than WHERE, so that unmatched parts
        // are not filtered out by the outer join.
        sqlBuf.append("  FROM SFMFG.SFWID_OPER_ITEMS V LEFT OUTER JOIN  SFMFG.SFWID_SERIAL_OPER_ITEMS T ON ");
        sqlBuf.append("   V.ORDER_ID = T.ORDER_ID ");
        sqlBuf.append("   AND V.OPER_KEY = T.OPER_KEY ");
        sqlBuf.append("   AND V.STEP_KEY = T.STEP_KEY ");
        sqlBuf.append("   AND V.PART_DAT_COL_ID = T.PART_DAT_COL_ID ");
        sqlBuf.append("   AND T.SERIAL_ID = ? ");
        // The comma after this condition ends the ON clause and brings in SFWID_OPER_DESC O as a
        // second, comma-joined source.
        sqlBuf.append("   AND T.LOT_ID = ?, ");
        sqlBuf.append(" SFWID_OPER_DESC O ");
        sqlBuf.append(" WHERE V.ORDER_ID = ? ");
        // O is joined by order and operation only, and its step key and INCLUDED tests come next.
        sqlBuf.append("   AND O.ORDER_ID = V.ORDER_ID ");
        sqlBuf.append("   AND O.OPER_KEY = V.OPER_KEY ");
        // Bound to -1, so only descriptor rows with that step key join here.
        sqlBuf.append("   AND O.STEP_KEY = ? ");
        // A null INCLUDED value counts as included.
        sqlBuf.append("   AND COALESCE(O.INCLUDED, ?) = ? ");
        // The operation filter applies only when jobId is non-empty. operKey is ignored otherwise,
        // and all operations are returned.
        if (StringUtils.isNotEmpty(jobId)) {
            sqlBuf.append(" AND V.OPER_KEY = ? ");
        }
        sqlBuf.append(" ORDER BY ");
        sqlBuf.append(" V.OPER_NO, ");
        // This ORDER BY placeholder comes after all WHERE placeholders, so its "..." parameter
        // must stay last, after the optional operKey. Null step numbers then sort as that string.
        sqlBuf.append(" " + getSchemaPrefix() + "SFDB_NVL_VARCHAR(V.STEP_NO,?), ");
        sqlBuf.append("V.DISPLAY_LINE_NO, ");
        sqlBuf.append("V.PART_NO, ");
        sqlBuf.append("V.PART_CHG, ");
        sqlBuf.append("V.REF_DES ");

        // Nineteen values, or twenty when jobId is non-empty.
        ParameterHolder paramHolder = new ParameterHolder();
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter(serialId);
        paramHolder.addParameter(lotId);
        paramHolder.addParameter(orderId);
        // Order matters: serial and lot belong to the join, then order id, then the step key and
        // the INCLUDED pair.
        paramHolder.addParameter(NumberUtils.INTEGER_MINUS_ONE);
        paramHolder.addParameter("INCLUDED");
        paramHolder.addParameter("INCLUDED");
        if (StringUtils.isNotEmpty(jobId)) {
            paramHolder.addParameter(operKey);
        }
        paramHolder.addParameter("...");

        return this.queryForList(sqlBuf.toString(), paramHolder);
    }

    /**
     * Lists part items for one operation and step that already have a row for this serial and lot.
     * The inner join with T drops parts that have none.
     */
    @Override
    public java.util.List selectOrderSerialParts(String orderId,Number operKey,Number stepKey,String serialId,
            String lotId,String refId)
    {

        StringBuffer sqlBuf = new StringBuffer();

        // Columns come from the planned row V, except the status, COMPLETE_QTY, user and time
        // stamp, which come from the serial row T.
        sqlBuf.append(" SELECT ");
        sqlBuf.append("   V.PART_ACTION, ");//                   01
        sqlBuf.append("   V.PART_DAT_COL_ID, ");//               02
        sqlBuf.append("   V.PART_NO AS COMP_PART_NO, ");//   03
        sqlBuf.append("   V.PART_CHG AS COMP_PART_CHG, "); // 04
        sqlBuf.append("   V.REF_DES AS COMP_REF_DES, ");//   05
        sqlBuf.append("   V.UOM  AS COMP_UOM, ");//                 06
        // These three columns echo the first three bound parameters, so each returns whatever
        // value is bound there.
        sqlBuf.append("   ?   AS ASGND_ITEM_ID, ");//       07
        sqlBuf.append("   ?   AS ALT_COMP_PART_NO, ");   //   08
        sqlBuf.append("   ?   AS ALT_COMP_PART_CHG, "); //  09 
        sqlBuf.append("   V.PLND_ITEM_QTY, ");//                 10
        sqlBuf.append("   V.PLND_ITEM_ID, ");//                   11
        sqlBuf.append("   V.OVER_CONSUMPTION_FLAG, "); // 12
        sqlBuf.append("   V.SERIAL_FLAG, "); //                     13
        sqlBuf.append("   V.LOT_FLAG, "); //                           14
        sqlBuf.append("   V.SPOOL_FLAG, "); //                       15
        sqlBuf.append("   V.EXP_FLAG, "); //                             16
        sqlBuf.append("   V.REF_DES_PREF_RANK, ");// 17   
        sqlBuf.append("   V.OPT_DC1_FLAG, "); //                      18
        sqlBuf.append("   V.OPT_DC2_FLAG, "); //                      19
        sqlBuf.append("   V.OPT_DC3_FLAG, "); //                      20
        sqlBuf.append("   V.OPT_DC4_FLAG, "); //                      21
        sqlBuf.append("   'PART' AS ITEM_TYPE, ");
        sqlBuf.append("   V.ITEM_SUBTYPE, ");
        sqlBuf.append("   V.PART_TITLE, ");
        sqlBuf.append("   V.OPTIONAL_FLAG, ");
        sqlBuf.append("   V.ORIENTATION_FLAG, ");
        sqlBuf.append("   V.CROSS_ORDER_FLAG, ");
        sqlBuf.append("   T.ITEM_DAT_COL_STATUS, ");
        sqlBuf.append("   V.UID_ITEM_FLAG, ");
        sqlBuf.append("   V.SECURITY_GROUP, ");
        sqlBuf.append("   V.PART_LINE_NO, ");
        sqlBuf.append("   V.BOM_LINE_NO, ");
        sqlBuf.append("   V.REPLACEMENT_PART_NO, ");
        sqlBuf.append("   V.REPLACEMENT_PART_CHG, ");
        sqlBuf.append("   T.COMPLETE_QTY, ");
        sqlBuf.append("   V.UCF_PLAN_ITEM_VCH14, ");
        // INTEGER_FLAG is Y when the UOM format is "Integer", N for any other format, and null
        // when the UOM has no definition row.
        sqlBuf.append("   (SELECT CASE WHEN FORMAT = ? THEN ? ELSE ? END AS INTEGER_FLAG FROM SFFND_UOM_DEF D WHERE D.UOM = V.UOM) AS INTEGER_FLAG, ");
        // Same acknowledgement rule as in selectOrderAllSerialParts: twelve placeholders, filled
        // by the twelve "N" parameters that follow the INTEGER_FLAG "N".
        sqlBuf.append("   CASE WHEN (V.SERIAL_FLAG = ? AND ");
        sqlBuf.append("              V.LOT_FLAG = ? AND ");
        sqlBuf.append("              V.SPOOL_FLAG = ? AND ");
        sqlBuf.append("              V.EXP_FLAG = ? AND ");
        sqlBuf.append("              COALESCE(V.OPT_DC1_FLAG, ? ) = ? AND ");
        sqlBuf.append("              COALESCE(V.OPT_DC2_FLAG, ? ) = ? AND ");
        sqlBuf.append("              COALESCE(V.OPT_DC3_FLAG, ? ) = ? AND ");
        sqlBuf.append("              COALESCE(V.OPT_DC4_FLAG, ? ) = ? ) ");
        sqlBuf.append("         THEN  'SHOW_ACK' ");
        sqlBuf.append("         ELSE 'HIDE_ACK' END AS SHOW_ACK_BUTTON ");
        sqlBuf.append(" , T.UPDT_USERID ");
        sqlBuf.append(" , T.TIME_STAMP ");
        sqlBuf.append(" FROM ");
        sqlBuf.append("  SFWID_OPER_ITEMS V,");//                      01
        // SFWID_SERIAL_OPER_V A carries the serial and lot filter, and T must match A's serial and
        // lot.
        sqlBuf.append("  SFWID_SERIAL_OPER_V A, ");//             02
        sqlBuf.append("  SFWID_SERIAL_OPER_ITEMS T ");//         03 
        sqlBuf.append(" WHERE A.ORDER_ID  = ? ");
        sqlBuf.append("   AND V.OPER_KEY  = ? ");
        sqlBuf.append("   AND V.STEP_KEY  = ? ");
        sqlBuf.append("   AND A.SERIAL_ID = ? ");
        sqlBuf.append("   AND A.LOT_ID    = ? ");
        // The REF_ID filter is added only for a non-empty refId, and the matching parameter is
        // added under the same test.
        if(StringUtils.isNotEmpty(refId))
        {
            sqlBuf.append("   AND V.REF_ID    = ? ");
        }
        // A is joined on order and operation only, and the step comes from V.
        sqlBuf.append("   AND V.ORDER_ID = A.ORDER_ID ");
        sqlBuf.append("   AND V.OPER_KEY = A.OPER_KEY ");
        sqlBuf.append("   AND V.ORDER_ID = T.ORDER_ID ");
        sqlBuf.append("   AND V.OPER_KEY = T.OPER_KEY ");
        sqlBuf.append("   AND V.STEP_KEY = T.STEP_KEY ");
        sqlBuf.append("   AND V.PART_DAT_COL_ID = T.PART_DAT_COL_ID ");
        sqlBuf.append("   AND A.SERIAL_ID = T.SERIAL_ID ");
        sqlBuf.append("   AND A.LOT_ID = T.LOT_ID ");
        sqlBuf.append("   ORDER BY V.DISPLAY_LINE_NO,V.PART_NO, V.PART_CHG,V.REF_DES ");


        ParameterHolder paramHolder = new ParameterHolder();
        // Each of the three echoed columns receives an empty string.
        paramHolder.addParameter("");
        paramHolder.addParameter("");
        paramHolder.addParameter("");
        // The INTEGER_FLAG placeholders are filled in order: format name, value when it matches,
        // then value otherwise.
        paramHolder.addParameter("Integer");
        paramHolder.addParameter("Y");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        // Twenty-three values, or twenty-four when refId is non-empty; the five keys follow the
        // eighteen values used in the select list.
        paramHolder.addParameter(orderId);
        paramHolder.addParameter(operKey);
        paramHolder.addParameter(stepKey);
        paramHolder.addParameter(serialId);
        paramHolder.addParameter(lotId);
        if(StringUtils.isNotEmpty(refId))
        {
            paramHolder.addParameter(refId);
        }

        return this.queryForList(sqlBuf.toString(), paramHolder);
    }

	/**
	 * Selects the part information of an order.
	 * 
	 * @param includeOperationKey
	 *            indicates whether operation key condition shall be applied for
	 *            retrieving the parts
	 * @param includeStepKey
	 *            indicates whether step key condition shall be applied for
	 *            retrieving the parts
	 * @param includeReferenceId
	 *            indicates whether reference id condition shall be applied for
	 *            retrieving the parts
	 */
	@Override
	public List selectPartInformation(String orderId, Number operationKey,
			Number stepKey, String referenceId, String forceUserRemovePartAckFlag, String forceRefPartAckFlag, boolean includeOperationKey,
			boolean includeStepKey, boolean includeReferenceId, String operationOverlapFlag, String whereClause ,String groupJobNo)
			{
		// Returns the planned part rows of an order with display columns computed per row. Key
		// filters are appended at the end only when their include flags are true, after any caller
		// where clause, and rows are sorted by display line, part, change and designator.
		StringBuffer selectSql = new StringBuffer();
		
		// PART_DC_STATUS comes from the status function for the current user and group job;
		// CALLED_FROM is ACKA for a serial-flagged part, else ACK; a null REF_DES shows as N/A;
		// IMAGE is null without an embedded slide or when the slide security check is not Y;
		// OPER_STATUS of ACTIVE with change reason SKIP reads 'ACTIVE- Skipped'. The inner join
		// with SFFND_UOM_DEF drops parts whose UOM has no definition row.
		selectSql.append("SELECT   ")
				.append("    ORDER_ID,  ")
				.append("    OPER_KEY,  ")
				.append("    STEP_KEY,  ")
				.append("    "
						+ getSchemaPrefix()
						+ "SFWID_OPER_PART_DC_STATUS(ORDER_ID, ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t OPER_KEY, ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t STEP_KEY, ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t PLND_ITEM_ID, ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t REF_DES, ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t PART_DAT_COL_ID,?,?) ")
				.append("\t    AS PART_DC_STATUS,  ").append(
						"    PART_NO,  ").append(
						"    DECODE(SERIAL_FLAG, ?, ?, ?) AS CALLED_FROM,  ")
				.append("    PART_CHG,  ").append(
						"    PLND_ITEM_QTY,  ").append("    PART_TITLE,  ")
				.append(
						"    COALESCE(REF_DES, ?) AS REF_DES,  ").append(
						"    REF_DES_PREF_RANK,  ").append("    FIND_NO,  ")
				.append("    PLND_ITEM_ID,  ").append(
						"    PART_DAT_COL_ID,  ").append(
						"    PLND_ITEM_ID AS SKIP_PLND_ITEM_ID,  ")
				.append("    STANDARD_PART_FLAG,  ").append(
						"    PART_ACTION,  ").append(
						"    DECODE(ORIENTATION_FLAG,?,?,?,?) AS ORIENTATION_FLAG,  ")
				.append("    CROSS_ORDER_FLAG,  ").append(
						"    ITEM_CATEGORY,  ").append(
						"    STORE_LOC,  ").append("    UNLOADING_POINT,  ")
				.append(
						"    PART_NO||"
								+ getSchemaPrefix()
								+ "SFFND_SEPERATOR_GET()||PART_CHG||"
								+ getSchemaPrefix()
								+ "SFFND_SEPERATOR_GET()||COALESCE(REF_DES,?)  AS PART_NO_CHG_REFDES,  ")
				.append(
						"    " + getSchemaPrefix() + "SFFND_EVENT.SIDENOTE_LINK('GET_PNOTE_WID', ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\tPART_NO, ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t'Hypertext', ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t'paleyellow', ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t'black',  ")  
				.append(
						"                                                    'ORDER_ID='||ORDER_ID|| ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t',OPER_KEY='||OPER_KEY|| ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t',STEP_KEY='||STEP_KEY|| " +
								" ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t\t',PART_DAT_COL_ID='||PART_DAT_COL_ID) AS PART_NO_DISP,  ")
				.append("    D.UOM,  ").append("    OPTIONAL_FLAG,  ")
				.append("    SERIAL_FLAG,  ").append("\tLOT_FLAG,  ")
				.append("\tSPOOL_FLAG,  ").append("\tEXP_FLAG, ")
				.append("  OPT_DC1_FLAG, ").append("  OPT_DC2_FLAG, ")
				.append("  OPT_DC3_FLAG, ").append("  OPT_DC4_FLAG, ")
				.append("\t'PART' AS ITEM_TYPE, ")
				.append("  ITEM_SUBTYPE, ")
				.append("\tREF_ID,  ")
				.append("   CASE WHEN SLIDE_EMBEDDED_REF_ID IS NULL THEN NULL ")
					.append(
							"       WHEN "
									+ getSchemaPrefix()
									+ "SFFND_MM_SECURITY_GROUP_OK(SLIDE_ID,?) <> 'Y' then NULL ")
				.append("  ELSE 'Image' END AS IMAGE, ")
				.append("  NULL AS HIGHLIGHT_PART, ")
				.append("    SLIDE_ID, ")
				.append("\tSLIDE_EMBEDDED_REF_ID,  ")
				.append("    UID_ENTRY_NAME, ")
				.append("    UID_ITEM_FLAG, ")
				.append("    UNIT_TYPE, ")
				.append("    EFF_FROM, ")
				.append("    EFF_THRU, ")
				.append("    EFF_FROM_DATE, ")
				.append("    EFF_THRU_DATE, ")
				.append("    EXTERNAL_PLM_NO, ")
				.append("    EXTERNAL_ERP_NO, ")
				.append("    SECURITY_GROUP, ")
				.append("\t(SELECT CASE COUNT('x') WHEN 0 THEN 'N' ELSE 'Y' END AS PART_EXISTS   ")
				.append("\tFROM SFWID_OPER_ITEMS WHERE ORDER_ID = A.ORDER_ID    ")
				.append("\t\t\t\t\t\t\tAND OPER_KEY = A.OPER_KEY    ")
				.append("\t\t\t\t\t\t\tAND STEP_KEY = A.STEP_KEY    ")
				.append("\t\t\t\t\t\t\tAND (A.REF_ID = 'N' OR REF_ID = A.REF_ID)   ")
				.append("\tAND ( ( PART_ACTION IN ('USE','REMOVE')   ")
				.append("\t\t\t\t\t AND ( ? = 'Y' OR   ")
				.append("\t\t\t\t\t\t\t( ? = 'N' AND ( COALESCE(SERIAL_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(LOT_FLAG,'N') = 'Y'    ")
				.append("\t\t\t\t\t\t\t\t\t\t\tOR COALESCE(EXP_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(SPOOL_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC1_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC2_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC3_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC4_FLAG,'N') = 'Y') )))   ")
				.append("\t\t OR    ")
				.append("\t\t   ( PART_ACTION = 'REFERENCE'   ")
				.append("                   AND ( ? = 'Y' OR   ")
				.append("                          ( ? = 'N' AND ( COALESCE(SERIAL_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(LOT_FLAG,'N') = 'Y'    ")
				.append("                                          OR COALESCE(EXP_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(SPOOL_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC1_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC2_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC3_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC4_FLAG,'N') = 'Y') )))   ")
				.append("\t\t )) AS PART_EXISTS,   ")
				.append("\t(SELECT DECODE(STATUS_CHG_REASON, 'SKIP', OPER_STATUS||'- Skipped', OPER_STATUS) OPER_STATUS   ")
				.append("\t FROM SFWID_OPER_DESC WHERE ORDER_ID= A.ORDER_ID   ")
				.append("      AND OPER_KEY= A.OPER_KEY   ")
				.append("\t   AND STEP_KEY=-1) AS OPER_STATUS   ")
				.append("\t   , REMOVE_ACTION, UTILIZATION_RULE, TRACKABLE_FLAG  ")
				.append("\t   , PART_LINE_NO ")
				.append("   , CASE WHEN D.FORMAT = ? THEN ? ELSE ? END AS INTEGER_FLAG ")
				.append("   ,CASE ? WHEN 'Y' THEN ")
				.append("       (SELECT COALESCE(COMPLETE_QTY,0) ")
				.append("        FROM SFWID_SERIAL_OPER_ITEMS C  ")
				.append("        WHERE C.ORDER_ID = A.ORDER_ID AND ")
				.append("              C.OPER_KEY = A.OPER_KEY AND ")
				.append("              C.STEP_KEY = A.STEP_KEY AND  ")
				.append("              C.PART_DAT_COL_ID = A.PART_DAT_COL_ID ) ")
				.append("   ELSE NULL END AS COMPLETE_QTY ")
				.append("\t   , BOM_LINE_NO ")
				.append("\t   , PHANTOM_KIT_PART_NO ")
				.append("     , UCF_PLAN_ITEM_NUM5 ")
				.append("\t   , OPER_NO ")
				.append("\t   , STEP_NO ")
				.append("\t   , OVER_CONSUMPTION_FLAG ")
				.append("\t   , UCF_PLAN_ITEM_VCH14 ")
			.append("\t   , D.DECIMAL_PLACES ")
				.append("FROM SFWID_OPER_ITEMS  A, SFFND_UOM_DEF D ")
				.append(" WHERE D.UOM = A.UOM ")
				.append(" AND A.ORDER_ID = ?  ");
		
		// The caller's clause joins with AND after the order condition; it brings text but no
		// values, and the optional key conditions are appended after it.
		if(StringUtils.isNotEmpty(whereClause)){
			selectSql
				.append(" AND "+whereClause);
		}
		
		// Parameters follow the order of the placeholders in the select above
		ParameterHolder parameters = new ParameterHolder();
		// The username and groupJobNo are the last two arguments of SFWID_OPER_PART_DC_STATUS.
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter(groupJobNo);
		// Y, ACKA and ACK fill DECODE(SERIAL_FLAG, ?, ?, ?): SERIAL_FLAG Y gives ACKA, any other
		// value, null included, gives ACK.
		parameters.addParameter("Y");
		parameters.addParameter("ACKA");
		parameters.addParameter("ACK");
		// N/A is the fallback for a null REF_DES in the REF_DES column.
		parameters.addParameter("N/A");

		// U and D with their labels fill the orientation DECODE; a code other than U or D decodes
		// to null.
		parameters.addParameter("U");

		parameters.addParameter("Unit Centric");
		parameters.addParameter("D");
		parameters.addParameter("Data Collection Centric");

		// A second N/A, for the null REF_DES inside PART_NO_CHG_REFDES, which joins part number,
		// change and designator with the separator function.
		parameters.addParameter("N/A");

		// The username again, for the slide security check that decides IMAGE.
		parameters.addParameter(ContextUtil.getUsername());
		// Both copies drive PART_EXISTS for USE and REMOVE parts: Y counts every such part, N
		// counts only those with a serial, lot, expiry, spool or optional collection flag set to
		// Y, and any other value counts none.
		parameters.addParameter(forceUserRemovePartAckFlag);
		parameters.addParameter(forceUserRemovePartAckFlag);

		// Same rule for REFERENCE parts, driven by forceRefPartAckFlag. PART_EXISTS is Y when at
		// least one part of the step is counted; when the row's REF_ID is not N, only parts with
		// that REF_ID are considered.
		parameters.addParameter(forceRefPartAckFlag);
		parameters.addParameter(forceRefPartAckFlag);

		// Integer, Y and N fill INTEGER_FLAG: Y when the UOM format is Integer, else N.
		parameters.addParameter("Integer");
		parameters.addParameter("Y");
		parameters.addParameter("N");
		// With operationOverlapFlag Y, COMPLETE_QTY comes from the serial part row with the same
		// order, operation, step and data collection id, 0 when stored as null; any other flag
		// gives null.
		parameters.addParameter(operationOverlapFlag);
		// orderId is the last fixed value because A.ORDER_ID is the last placeholder before the
		// optional filters; twenty-one values so far.
		parameters.addParameter(orderId);
			
			// Each optional filter appends its condition and its value together, so placeholders
			// and values stay aligned for any combination of flags.
			if (includeOperationKey)
			{
				selectSql.append("  AND A.OPER_KEY = ?  ");
				parameters.addParameter(operationKey);
				
			}

			if (includeStepKey)
			{
				selectSql.append("  AND A.STEP_KEY = ?  ");
				parameters.addParameter(stepKey);
			}

			if (includeReferenceId)
			{
				selectSql.append("  AND A.REF_ID = ?  ");
				parameters.addParameter(referenceId);
			}

			// ORDER BY is appended after every filter so that no condition can follow it.
			selectSql
					.append("ORDER BY A.DISPLAY_LINE_NO, PART_NO, PART_CHG, REF_DES ");

		return queryForList(selectSql.toString(), parameters);
	}

    /**
     * @see IPartDao#selectPartDataCollectionUnitMatrix(String, Number, Number, String, String, String, String, String)
     * {@inheritDoc}
     */
    @SuppressWarnings("rawtypes")
    @Override
    public List selectPartDataCollectionUnitMatrix(String orderId, Number operationKey, Number stepKey,
            String partDataCollectionId, String orderControlType, String serialsList, String crossOrderFlag,
            String calledFrom) {
        // Unit-centric matrix of one part data collection from SFWID_DC_MATRIX_INFO_TAB_GET,
        // limited to units whose operation-level row SO (STEP_KEY -1) is IN QUEUE or ACTIVE.
        // ITEM_DAT_COL_STATUS is NOT-USED without an as-worked BOM id, REFERENCED for a REFERENCE
        // part, else USED. Standard parts keep the assigned part, change and item id even when
        // null; other parts fall back to the planned value unless X.ASSIGNED_ITEM_FLAG is N.
        // ACK_FLAG is N only while the serial row is PENDING. The two disposition flags are N
        // without a REMOVE_ACTION, else the type's flag with null read as N.
        String selectSql = "SELECT /*+ OPT_PARAM('_OPTIMIZER_USE_FEEDBACK' 'FALSE') */  "
        +"A.ORDER_ID,"
        +"A.PART_DAT_COL_ID, "
        +" A.OPER_KEY, "
        +"A.STEP_KEY, "
        +"A.ORDER_NO, "
        +"A.OPER_NO, "
        +"A.LOT_ID, "
        +"DECODE(COLUMN_ID, NULL, 'NOT-USED', DECODE(A.PART_ACTION,'REFERENCE','REFERENCED','USED')) AS ITEM_DAT_COL_STATUS, "
        +"A.STEP_NO, "
        +"LOT_NO, "
        +"SERIAL_NO, "
        +"PLND_QTY AS PLND_ITEM_QTY, "
        +"COALESCE(ASGND_QTY,PLND_QTY) AS ACTUAL_QTY, "
        +"A.SERIAL_ID, "
        +"( CASE "
        +"	WHEN B.STANDARD_PART_FLAG = 'Y' THEN "
        +"		ASGND_PART_NO "
        +"	ELSE "
        +"		COALESCE(ASGND_PART_NO,  "
        +"	 CASE "
        +"		WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN "
        +"			NULL "
        +"		ELSE "
        +"			PLND_PART_NO "
        +"		END "
        +" ) "
        +"END"
        +" ) AS ALT_COMP_PART_NO, "
        +"( CASE "
        +"	WHEN B.STANDARD_PART_FLAG = 'Y' THEN "
        +"		ASGND_PART_CHG "
        +"	ELSE "
        +"		COALESCE(ASGND_PART_CHG,  "
        +"	 CASE "
        +"		WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN "
        +"			NULL "
        +"		ELSE "
        +"			PLND_PART_CHG "
        +"		END "
        +" ) "
        +"END"
        +" ) AS ALT_COMP_PART_CHG, "
        +"( CASE "
        +"	WHEN B.STANDARD_PART_FLAG = 'Y' THEN "
        +"		A.ASGND_ITEM_ID "
        +"	ELSE "
        +"		COALESCE(A.ASGND_ITEM_ID,  "
        +"	 CASE "
        +"		WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN "
        +"			NULL "
        +"		ELSE "
        +"			A.PLND_ITEM_ID "
        +"		END "
        +" ) "
        +"END"
        +" ) AS ASGND_ITEM_ID, "
        +"A.ASGND_ITEM_ID as OLD_ASGND_ITEM_ID, "
        +"PLND_PART_NO AS COMP_PART_NO, "
        +"PLND_PART_CHG AS COMP_PART_CHG, "
        +"A.PLND_ITEM_ID AS PLND_ITEM_ID, "
        +"COMP_REF_DES AS REF_DES, "
        +"COMP_REF_DES, "
        +"A.SERIAL_FLAG, "
        +"A.EXP_FLAG, "
        +"A.LOT_FLAG, "
        +"A.SPOOL_FLAG, "
        +"COMP_SERIAL_NO, "
        +"COMP_LOT_NO,  "
        +"EXP_DATE, "
        +"SPOOL_NO, "
        +"(CASE WHEN (A.SERIAL_FLAG='N' AND A.EXP_FLAG='N' AND A.LOT_FLAG='N' AND A.SPOOL_FLAG='N' AND  "
        +" 			SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC1_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC2_FLAG, 'N') = 'N' AND  "
        +" 			SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC3_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC4_FLAG, 'N') = 'N') "
        +" 	 THEN 'Y' ELSE 'N' END) AS SHOW_ACK_FLAG, "
        +"CASE WHEN C.ITEM_DAT_COL_STATUS = 'PENDING' THEN 'N' ELSE 'Y' END AS ACK_FLAG, "
        +" A.UOM, "
        +"'PART' AS ITEM_TYPE, "
        +"DC_TYPE AS ITEM_SUBTYPE, "
        +"DC_TITLE AS PART_TITLE, "
        +"DC_NOTES AS PART_NOTES, "
        +"A.UPDT_USERID, "
        +"A.TIME_STAMP, "
        +"A.ACTION AS ACTION, "
        +"COMMENTS, "
        +"OPT_DC1_VALUE, "
        +"OPT_DC2_VALUE, "
        +"OPT_DC3_VALUE, "
        +"OPT_DC4_VALUE, "
        +"A.OPT_DC1_FLAG, "
        +"A.OPT_DC2_FLAG, "
        +"A.OPT_DC3_FLAG, "
        +"A.OPT_DC4_FLAG, "
        +"'N' AS BUTTON_FLAG, "
        +"A.PART_ACTION, "
        +"DECODE(A.PART_ACTION, 'REMOVE','REM','USE','DC','REFERENCE','DC') AS CALLED_FROM, "
        +"COLUMN_ID AS AS_WORKED_BOM_ID, "
        +"UCF_VCH1  AS  UCF_ASWRKD_BOM_VCH1, "
        +"UCF_VCH2  AS  UCF_ASWRKD_BOM_VCH2, "
        +"UCF_VCH3  AS  UCF_ASWRKD_BOM_VCH3, "
        +"UCF_VCH4  AS  UCF_ASWRKD_BOM_VCH4, "
        +"UCF_VCH5  AS  UCF_ASWRKD_BOM_VCH5, "
        +"UCF_VCH6  AS  UCF_ASWRKD_BOM_VCH6, "
        +"UCF_VCH7  AS  UCF_ASWRKD_BOM_VCH7, "
        +"UCF_VCH8  AS  UCF_ASWRKD_BOM_VCH8, "
        +"UCF_VCH9  AS  UCF_ASWRKD_BOM_VCH9, "
        +"UCF_VCH10 AS  UCF_ASWRKD_BOM_VCH10, "
        +"UCF_VCH11 AS  UCF_ASWRKD_BOM_VCH11, "
        +"UCF_VCH12 AS  UCF_ASWRKD_BOM_VCH12, "
        +"UCF_VCH13 AS  UCF_ASWRKD_BOM_VCH13, "
        +"UCF_VCH14 AS  UCF_ASWRKD_BOM_VCH14, "
        +"UCF_VCH15 AS  UCF_ASWRKD_BOM_VCH15, "
        +"UCF_NUM1  AS  UCF_ASWRKD_BOM_NUM1, "
        +"UCF_NUM2  AS  UCF_ASWRKD_BOM_NUM2, "
        +"UCF_NUM3  AS  UCF_ASWRKD_BOM_NUM3, "
        +"UCF_NUM4  AS  UCF_ASWRKD_BOM_NUM4, "
        +"UCF_NUM5  AS  UCF_ASWRKD_BOM_NUM5, "
        +"UCF_DATE1  AS  UCF_ASWRKD_BOM_DATE1, "
        +"UCF_DATE2  AS  UCF_ASWRKD_BOM_DATE2, "
        +"UCF_DATE3  AS  UCF_ASWRKD_BOM_DATE3, "
        +"UCF_DATE4  AS  UCF_ASWRKD_BOM_DATE4, "
        +"UCF_DATE5  AS  UCF_ASWRKD_BOM_DATE5, "
        +"UCF_FLAG1  AS  UCF_ASWRKD_BOM_FLAG1, "
        +"UCF_FLAG2  AS  UCF_ASWRKD_BOM_FLAG2, "
        +"UCF_FLAG3  AS  UCF_ASWRKD_BOM_FLAG3, "
        +"UCF_FLAG4  AS  UCF_ASWRKD_BOM_FLAG4, "
        +"UCF_FLAG5  AS  UCF_ASWRKD_BOM_FLAG5, "
        +"UCF_VCH255_1 AS  UCF_ASWRKD_BOM_VCH255_1, "
        +"UCF_VCH255_2 AS  UCF_ASWRKD_BOM_VCH255_2, "
        +"UCF_VCH255_3 AS  UCF_ASWRKD_BOM_VCH255_3, "
        +"UCF_VCH4000_1 AS  UCF_ASWRKD_BOM_VCH4000_1, "
        +"UCF_VCH4000_2 AS  UCF_ASWRKD_BOM_VCH4000_2, "
        +"STAGING_LOCATION, "
        +" REMOVE_FROM_PART, "
        +" REMOVE_FROM_SERIAL_NO AS REMOVE_FROM_PART_SERIAL_NO, "
        +" REMOVE_FROM_LOT_NO AS REMOVE_FROM_PART_LOT_NO, "
        +" A.UID_ITEM_FLAG,  "
        +" A.UID_LABEL, "
        +" NULL AS CONSTRUCT_TYPE, B.SECURITY_GROUP, "
        +" A.PART_LINE_NO, "
        +" A.REMOVE_ACTION, "
        +" A.CROSS_ORDER_FLAG, "
        +" SKIPPED, "
        +" A.OPTIONAL_FLAG, "
        +" A.BOM_LINE_NO    "
        +" ,CONTROL_AVAILABLE_QTY, "
				+"	REPLACEMENT_PART_NO, "
				+"	REPLACEMENT_PART_CHG, "
				+"	CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' "
        + "ELSE ( SELECT NVL(REPLACE_WITH_DIFF_PART_FLAG, 'N') "
        + "FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE = A.REMOVE_ACTION) "
        + "END AS REPLACE_WITH_DIFF_PART_FLAG, "
				+"	CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' "
        + "ELSE ( SELECT NVL(RETURN_TO_INVENTORY_FLAG, 'N') "
        + "FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE = A.REMOVE_ACTION) "
        + "END AS RETURN_TO_INVENTORY_FLAG, "
        +" O.UCF_PLAN_ITEM_VCH14  "
        +" FROM (TABLE(SFMFG.SFWID_DC_MATRIX_INFO_TAB_GET('PART',?,?,?,?, ?, ';',SFMFG.SFFND_SEPERATOR_GET(),'UNIT CENTRIC',?,?))) A, "
        +"        SFPL_ITEM_DESC_MASTER_ALL B,SFWID_OPER_ITEMS O, SFWID_ORDER_ITEM_ALT_XREF X, "
        +" 		SFWID_SERIAL_OPER_ITEMS C ,SFWID_SERIAL_OPER SO "
        +"     WHERE "
        +"      A.PLND_ITEM_ID = B.ITEM_ID "
        +"      AND O.ORDER_ID = A.ORDER_ID AND O.OPER_KEY = A.OPER_KEY "
        +"      AND O.STEP_KEY = A.STEP_KEY AND O.PART_DAT_COL_ID = A.PART_DAT_COL_ID "
        +"      AND O.ORDER_ID = X.ORDER_ID AND O.OPER_KEY = X.OPER_KEY "
        +"      AND O.STEP_KEY = X.STEP_KEY AND O.PART_DAT_COL_ID = X.PART_DAT_COL_ID "
        +"      AND O.PLND_ITEM_ID = X.ASGND_ITEM_ID AND A.ORDER_ID = C.ORDER_ID "
        +"      AND A.OPER_KEY = C.OPER_KEY AND A.STEP_KEY = C.STEP_KEY "
        +"      AND A.PART_DAT_COL_ID  = C.PART_DAT_COL_ID "
        +" 		 AND A.SERIAL_ID = C.SERIAL_ID "
        +" 		 AND A.LOT_ID  = C.LOT_ID "
        +"      AND SO.ORDER_ID = C.ORDER_ID "
        +"      AND SO.OPER_KEY = C.OPER_KEY AND SO.STEP_KEY = -1 "
        +"      AND SO.SERIAL_ID = C.SERIAL_ID AND SO.LOT_ID  = C.LOT_ID "
        +" 		  AND SO.SERIAL_OPER_STATUS IN ('IN QUEUE','ACTIVE')  "
        +"ORDER BY ";
        // Only fixed column names are appended, so orderControlType never reaches the SQL text
        // itself. Any value not listed here, including null, sorts by SERIAL_NO.
        if ("NONE".equals(orderControlType)) {
            // NONE puts ORDER_NO first, so rows group by order before display line.
            selectSql = selectSql + "ORDER_NO";
        } else if ("LOT".equals(orderControlType)) {
            selectSql = selectSql + "LOT_NO";
        } else if("LOT1".equals(orderControlType)) {
        	// LOT1 sorts the same way as LOT.
        	selectSql = selectSql + "LOT_NO";
        } else {
            selectSql = selectSql + "SERIAL_NO";
        }
        // The leading comma is needed because the text above ends with "ORDER BY " followed by
        // exactly one column chosen by the branch. Within the same display line, part, change and
        // reference designator, rows with an as-worked BOM id sort before rows without one ('1'
        // before '2').
        selectSql=selectSql+", A.DISPLAY_LINE_NO, PLND_PART_NO, PLND_PART_CHG, REF_DES "+",(CASE WHEN COLUMN_ID IS NULL THEN '2' ELSE '1' END) ";
        // The order of these seven calls must match the seven placeholders in the table function
        // call. The literal ';', the separator lookup and 'UNIT CENTRIC' are fixed arguments in
        // the SQL text, not bound values.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(partDataCollectionId);
        parameters.addParameter(serialsList);
        parameters.addParameter(crossOrderFlag);
        parameters.addParameter(calledFrom);
        return queryForList(selectSql, parameters);
    }

    /**
     * @see IPartDao#selectPartDataCollectionDCMatrix(String, Number, Number, java.lang.String, String, String, String, String)
     * {@inheritDoc}
     */
    @SuppressWarnings({ "rawtypes" })
	@Override
    public List selectPartDataCollectionDCMatrix(String orderId, Number operationKey, Number stepKey,
            String partDataCollectionId, String orderControlType, String serialsList, String crossOrderFlag,
            String calledFrom) {
        // This is the 'DC CENTRIC' form of the same matrix, with a fixed sort. It has no serial
        // operation status filter, and it adds COMP_LOT_FLAG and a per-user PART_DC_STATUS cut to
        // 12 characters. The part number fallback, acknowledgement, CALLED_FROM and disposition
        // flag rules are the same as in the unit-centric query. The same tie-break applies: rows
        // with an as-worked BOM id sort first.
        String selectSql = "SELECT A.OPER_KEY,A.PART_DAT_COL_ID,  A.STEP_KEY,  A.OPER_NO, " +
            "      A.STEP_NO, " +
            "      PLND_QTY AS PLND_ITEM_QTY, " +
            "      COALESCE(ASGND_QTY,PLND_QTY) AS ACTUAL_QTY, " +
            "      A.SERIAL_ID, " +
            "( CASE " +
        	"	WHEN B.STANDARD_PART_FLAG = 'Y' THEN " +
        	"		ASGND_PART_NO " +
        	"	ELSE " +
        	"		COALESCE(ASGND_PART_NO,  " +
        	"	 CASE " +
        	"		WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN " +
        	"			NULL " +
        	"		ELSE " +
        	"			PLND_PART_NO " +
        	"		END " +
        	" ) " +
        	"END" +
        	" ) AS ALT_COMP_PART_NO, " +
        	"( CASE " +
        	"	WHEN B.STANDARD_PART_FLAG = 'Y' THEN " +
        	"		ASGND_PART_CHG " +
        	"	ELSE " +
        	"		COALESCE(ASGND_PART_CHG,  " +
        	"	 CASE " +
        	"		WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN " +
        	"			NULL " +
        	"		ELSE " +
        	"			PLND_PART_CHG " +
        	"		END " +
        	" ) " +
        	"END" +
        	" ) AS ALT_COMP_PART_CHG, " +
        	"( CASE " +
        	"	WHEN B.STANDARD_PART_FLAG = 'Y' THEN " +
        	"		A.ASGND_ITEM_ID " +
        	"	ELSE " +
        	"		COALESCE(A.ASGND_ITEM_ID,  " +
        	"	 CASE " +
        	"		WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN " +
        	"			NULL " +
        	"		ELSE " +
        	"			A.PLND_ITEM_ID " +
        	"		END " +
        	" ) " +
        	"END" +
        	" ) AS ASGND_ITEM_ID, " +
        	"   A.ASGND_ITEM_ID AS OLD_ASGND_ITEM_ID, " +
            "      PLND_PART_NO AS COMP_PART_NO, " +
            "      PLND_PART_CHG AS COMP_PART_CHG, " +
            "      A.PLND_ITEM_ID AS PLND_ITEM_ID, " +
            "      COMP_REF_DES AS REF_DES, " +
            "      COMP_REF_DES, " +
            "      A.SERIAL_FLAG, " +
            "      A.EXP_FLAG, " +
            "      A.LOT_FLAG, " +
            "      A.LOT_FLAG AS COMP_LOT_FLAG, " +
            "      A.SPOOL_FLAG, " +
            "      COMP_SERIAL_NO, " +
            "      COMP_LOT_NO, " +
            "      SPOOL_NO, " +
            "(CASE WHEN (A.SERIAL_FLAG='N' AND A.EXP_FLAG='N' AND A.LOT_FLAG='N' AND A.SPOOL_FLAG='N' AND " +
            "            SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC1_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC2_FLAG, 'N') = 'N' AND " +
            "            SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC3_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC4_FLAG, 'N') = 'N') " +
            "        THEN 'Y' ELSE 'N' END) AS SHOW_ACK_FLAG, " +
            "   CASE WHEN C.ITEM_DAT_COL_STATUS = 'PENDING' THEN 'N' ELSE 'Y' END AS ACK_FLAG, "+
            "   A.UOM, " +
            "   'PART' AS ITEM_TYPE, " +
            "   DC_TYPE AS ITEM_SUBTYPE, " +
            "      DC_TITLE AS PART_TITLE, " +
            "      DC_NOTES AS PART_NOTES, " +
            "      A.UPDT_USERID, " +
            "      A.TIME_STAMP, " +
            "      A.ACTION AS ACTION, " +
            "      EXP_DATE, " +
            "      COMMENTS, " +
            "      A.PART_LINE_NO, " +
            "      OPT_DC1_VALUE, " +
            "      OPT_DC2_VALUE, " +
            "      OPT_DC3_VALUE, " +
            "      OPT_DC4_VALUE, " +
            "      A.OPT_DC1_FLAG, " +
            "      A.OPT_DC2_FLAG, " +
            "      A.OPT_DC3_FLAG, " +
            "      A.OPT_DC4_FLAG, " +
            "      'N' AS BUTTON_FLAG, " +
            "      DECODE(A.PART_ACTION, 'REMOVE','REM','USE','DC','REFERENCE','DC') AS CALLED_FROM, " +
            "      COLUMN_ID AS AS_WORKED_BOM_ID, " +
            "      A.PART_ACTION, " +
            "      SUBSTR(SFMFG.SFWID_OPER_PART_DC_STATUS(A.ORDER_ID,A.OPER_KEY,A.STEP_KEY,A.PLND_ITEM_ID,COMP_REF_DES,A.PART_DAT_COL_ID,?),1,12) PART_DC_STATUS, " +
            "      UCF_VCH1  AS  UCF_ASWRKD_BOM_VCH1, " +
            "      UCF_VCH2  AS  UCF_ASWRKD_BOM_VCH2, " +
            "      UCF_VCH3  AS  UCF_ASWRKD_BOM_VCH3, " +
            "      UCF_VCH4  AS  UCF_ASWRKD_BOM_VCH4, " +
            "      UCF_VCH5  AS  UCF_ASWRKD_BOM_VCH5, " +
            "     UCF_VCH6  AS  UCF_ASWRKD_BOM_VCH6, " +
            "      UCF_VCH7  AS  UCF_ASWRKD_BOM_VCH7, " +
            "      UCF_VCH8  AS  UCF_ASWRKD_BOM_VCH8, " +
            "      UCF_VCH9  AS  UCF_ASWRKD_BOM_VCH9, " +
            "      UCF_VCH10 AS  UCF_ASWRKD_BOM_VCH10, " +
            "      UCF_VCH11 AS  UCF_ASWRKD_BOM_VCH11, " +
            "      UCF_VCH12 AS  UCF_ASWRKD_BOM_VCH12, " +
            "     UCF_VCH13 AS  UCF_ASWRKD_BOM_VCH13, " +
            "     UCF_VCH14 AS  UCF_ASWRKD_BOM_VCH14, " +
            "     UCF_VCH15 AS  UCF_ASWRKD_BOM_VCH15, " +
            "     UCF_NUM1  AS  UCF_ASWRKD_BOM_NUM1, " +
            "      UCF_NUM2  AS  UCF_ASWRKD_BOM_NUM2, " +
            "      UCF_NUM3  AS  UCF_ASWRKD_BOM_NUM3, " +
            "      UCF_NUM4  AS  UCF_ASWRKD_BOM_NUM4, " +
            "      UCF_NUM5  AS  UCF_ASWRKD_BOM_NUM5, " +
            "      UCF_DATE1  AS  UCF_ASWRKD_BOM_DATE1, " +
            "      UCF_DATE2  AS  UCF_ASWRKD_BOM_DATE2, " +
            "      UCF_DATE3  AS  UCF_ASWRKD_BOM_DATE3, " +
            "      UCF_DATE4  AS  UCF_ASWRKD_BOM_DATE4, " +
            "      UCF_DATE5  AS  UCF_ASWRKD_BOM_DATE5, " +
            "      UCF_FLAG1  AS  UCF_ASWRKD_BOM_FLAG1, " +
            "      UCF_FLAG2  AS  UCF_ASWRKD_BOM_FLAG2, " +
            "      UCF_FLAG3  AS  UCF_ASWRKD_BOM_FLAG3, " +
            "      UCF_FLAG4  AS  UCF_ASWRKD_BOM_FLAG4, " +
            "      UCF_FLAG5  AS  UCF_ASWRKD_BOM_FLAG5, " +
            "      UCF_VCH255_1 AS  UCF_ASWRKD_BOM_VCH255_1, " +
            "      UCF_VCH255_2 AS  UCF_ASWRKD_BOM_VCH255_2, " +
            "      UCF_VCH255_3 AS  UCF_ASWRKD_BOM_VCH255_3, " +
            "      UCF_VCH4000_1 AS  UCF_ASWRKD_BOM_VCH4000_1, " +
            "   UCF_VCH4000_2 AS  UCF_ASWRKD_BOM_VCH4000_2, " +
            "   STAGING_LOCATION, " +
            "    B.SECURITY_GROUP, " +
            "    A.REMOVE_ACTION, " +
            "    A.CROSS_ORDER_FLAG, " +
            "    SKIPPED, " +
            "    A.OPTIONAL_FLAG, " +
            "    CONTROL_AVAILABLE_QTY, "+
        	"	REPLACEMENT_PART_NO, "+
        	"	REPLACEMENT_PART_CHG, "+
        	"	CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' "+
          "ELSE ( SELECT NVL(REPLACE_WITH_DIFF_PART_FLAG, 'N') "
          +"FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE = A.REMOVE_ACTION) "
          +"END AS REPLACE_WITH_DIFF_PART_FLAG, "+
        	"	CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' "
          +"ELSE ( SELECT NVL(RETURN_TO_INVENTORY_FLAG, 'N') "+
          "FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE = A.REMOVE_ACTION) "+
          "END AS RETURN_TO_INVENTORY_FLAG "
          +" FROM (TABLE(SFMFG.SFWID_DC_MATRIX_INFO_TAB_GET('PART',?,?,?,?,?,';',SFMFG.SFFND_SEPERATOR_GET(),'DC CENTRIC',?,?))) A, "+
            "         SFPL_ITEM_DESC_MASTER_ALL B , SFWID_OPER_ITEMS O, SFWID_ORDER_ITEM_ALT_XREF X, SFWID_SERIAL_OPER_ITEMS C " +
            "     WHERE A.PLND_ITEM_ID = B.ITEM_ID " +
            "    AND O.ORDER_ID = A.ORDER_ID " +
            "    AND O.OPER_KEY = A.OPER_KEY " +
            "    AND O.STEP_KEY = A.STEP_KEY " +
            "    AND O.PART_DAT_COL_ID = A.PART_DAT_COL_ID " +
            "    AND O.ORDER_ID = X.ORDER_ID " +
            "    AND O.OPER_KEY = X.OPER_KEY " +
            "    AND O.STEP_KEY = X.STEP_KEY " +
            "    AND O.PART_DAT_COL_ID = X.PART_DAT_COL_ID " +
            "    AND O.PLND_ITEM_ID = X.ASGND_ITEM_ID " +
            "    AND A.ORDER_ID = C.ORDER_ID " +
            "    AND A.OPER_KEY = C.OPER_KEY " +
            "    AND A.STEP_KEY = C.STEP_KEY " +
            "    AND A.PART_DAT_COL_ID = C.PART_DAT_COL_ID " +
            "		AND A.SERIAL_ID = C.SERIAL_ID " +
            "		AND A.LOT_ID  = C.LOT_ID " +
            " 	  ORDER BY A.DISPLAY_LINE_NO, PLND_PART_NO, PLND_PART_CHG, REF_DES, "+
          "(CASE WHEN COLUMN_ID IS NULL THEN '2' ELSE '1' END) ";
        // The inner joins with B, O, X and C keep a unit's row only when it has a serial part row
        // and a cross-reference row whose assigned item is the planned item.
        ParameterHolder parameters = new ParameterHolder();
        // The username is bound first because the first placeholder in this statement sits in the
        // SELECT list, inside the PART_DC_STATUS call, ahead of the seven in the FROM clause.
        // Binding is positional, so moving that column or reordering these calls shifts every
        // value by one slot.
        parameters.addParameter(ContextUtil.getUsername());
        // The order from here on must match the seven placeholders in the FROM clause table
        // function.
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(partDataCollectionId);
        parameters.addParameter(serialsList);
        parameters.addParameter(crossOrderFlag);
        parameters.addParameter(calledFrom);
        return queryForList(selectSql, parameters);
    }

  /**
   * Lists the rows SFWID_DC_MATRIX_COPY_INFO_GET returns for unitNumber and toUnitNumberList,
   * limited to units whose operation-level row is in queue or active. ACK_FLAG is fixed at Y, the
   * assigned part number, change and item id are returned without any fallback to the planned
   * values, and CALLED_FROM maps REMOVE to REM and USE or REFERENCE to DC.
   */
  @Override
  public List selectPartDataCollectionUnitMatrixCopy(final String orderId,
                                                     final Number operationKey,
                                                     final Number stepKey,
                                                     final String unitNumber,
                                                     final String toUnitNumberList,
                                                     final String partDataCollectionId,
                                                     final String orderControlType) {

    // No ORDER BY is added, so row order is not fixed; the join with O keeps only rows whose
    // order, operation, step and data collection id exist in SFWID_OPER_ITEMS.
    final StringBuilder sb = new StringBuilder();

    // SHOW_ACK_FLAG is 'Y' only when the serial, exp, lot and spool flags are all 'N' and each
    // optional DC flag is 'N' or null. ACTUAL_QTY falls back to PLND_QTY when ASGND_QTY is null.
    // PART_DC_STATUS is cut to its first 12 characters.
    sb.append(" SELECT  ")
      .append("  A.ORDER_ID, ")
      .append("  A.PART_DAT_COL_ID, ")
      .append("  A.OPER_KEY, ")
      .append("  A.STEP_KEY, ")
      .append("  A.ORDER_NO, ")
      .append("  A.OPER_NO, ")
      .append("  A.STEP_NO, ")
      .append("  LOT_NO, ")
      .append("  SERIAL_NO, ")
      .append("  PLND_QTY AS PLND_ITEM_QTY, ")
      .append("  CASE WHEN ASGND_QTY IS NULL  ")
      .append("       THEN PLND_QTY  ")
      .append("       ELSE ASGND_QTY  ")
      .append("       END AS ACTUAL_QTY, ")
      .append("  A.SERIAL_ID, ")
      .append("  ASGND_PART_NO AS ALT_COMP_PART_NO, ")
      .append("  ASGND_PART_CHG AS ALT_COMP_PART_CHG, ")
      .append("  ASGND_ITEM_ID  AS ASGND_ITEM_ID, ")
      .append("  PLND_PART_NO AS COMP_PART_NO, ")
      .append("  PLND_PART_CHG AS COMP_PART_CHG, ")
      .append("  A.PLND_ITEM_ID AS PLND_ITEM_ID, ")
      .append("  COMP_REF_DES AS REF_DES, ")
      .append("  COMP_REF_DES, ")
      .append("  A.SERIAL_FLAG, ")
      .append("  A.EXP_FLAG, ")
      .append("  A.LOT_FLAG, ")
      .append("  A.SPOOL_FLAG, ")
      .append("  COMP_SERIAL_NO, ")
      .append("  COMP_LOT_NO, ")
      .append("  SPOOL_NO, ")
      .append(" (CASE WHEN (A.SERIAL_FLAG='N' AND A.EXP_FLAG='N' AND A.LOT_FLAG='N' AND A.SPOOL_FLAG='N' AND ")
      .append(" \t\t\tSFMFG.SFDB_NVL_VARCHAR(A.OPT_DC1_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC2_FLAG, 'N') = 'N' AND ")
      .append(" \t\t\tSFMFG.SFDB_NVL_VARCHAR(A.OPT_DC3_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC4_FLAG, 'N') = 'N') ")
      .append(" \t  \tTHEN 'Y' ELSE 'N' END) AS SHOW_ACK_FLAG,")
      .append(" 'Y' AS ACK_FLAG,")
      .append("  'PART' AS ITEM_TYPE, ")
      .append("  DC_TYPE AS ITEM_SUBTYPE, ")
      .append("  DC_TITLE AS PART_TITLE, ")
      .append("  DC_NOTES AS PART_NOTES, ")
      .append("  A.UPDT_USERID, ")
      .append("  A.TIME_STAMP, ")
      .append("  ACTION, ")
      .append("  EXP_DATE, ")
      .append("  COMMENTS, ")
      .append("  OPT_DC1_VALUE, ")
      .append("  OPT_DC2_VALUE, ")
      .append("  OPT_DC3_VALUE, ")
      .append("  OPT_DC4_VALUE, ")
      .append("  A.OPT_DC1_FLAG, ")
      .append("  A.OPT_DC2_FLAG, ")
      .append("  A.OPT_DC3_FLAG, ")
      .append("  A.OPT_DC4_FLAG, ")
      .append("  'N' AS BUTTON_FLAG, ")
      .append("  DECODE(A.PART_ACTION, 'REMOVE','REM','USE','DC','REFERENCE','DC') AS CALLED_FROM,")
      .append("  COLUMN_ID AS AS_WORKED_BOM_ID, ")
      .append("  A.PART_ACTION, ")
      .append("  ")
      .append(this.getSchemaPrefix())
      .append("SFDB_SUBSTR_VARCHAR(")
      .append(this.getSchemaPrefix())
      .append("SFWID_OPER_PART_DC_STATUS(A.ORDER_ID,A.OPER_KEY,A.STEP_KEY,A.PLND_ITEM_ID,COMP_REF_DES,A.PART_DAT_COL_ID,?),1,12) PART_DC_STATUS, ")
      .append("  UCF_VCH1  AS  UCF_ASWRKD_BOM_VCH1, ")
      .append("  UCF_VCH2  AS  UCF_ASWRKD_BOM_VCH2, ")
      .append("  UCF_VCH3  AS  UCF_ASWRKD_BOM_VCH3, ")
      .append("  UCF_VCH4  AS  UCF_ASWRKD_BOM_VCH4, ")
      .append("  UCF_VCH5  AS  UCF_ASWRKD_BOM_VCH5, ")
      .append("  UCF_VCH6  AS  UCF_ASWRKD_BOM_VCH6, ")
      .append("  UCF_VCH7  AS  UCF_ASWRKD_BOM_VCH7, ")
      .append("  UCF_VCH8  AS  UCF_ASWRKD_BOM_VCH8, ")
      .append("  UCF_VCH9  AS  UCF_ASWRKD_BOM_VCH9, ")
      .append("  UCF_VCH10 AS  UCF_ASWRKD_BOM_VCH10, ")
      .append("  UCF_VCH11 AS  UCF_ASWRKD_BOM_VCH11, ")
      .append("  UCF_VCH12 AS  UCF_ASWRKD_BOM_VCH12, ")
      .append("  UCF_VCH13 AS  UCF_ASWRKD_BOM_VCH13, ")
      .append("  UCF_VCH14 AS  UCF_ASWRKD_BOM_VCH14, ")
      .append("  UCF_VCH15 AS  UCF_ASWRKD_BOM_VCH15, ")
      .append("  UCF_NUM1  AS  UCF_ASWRKD_BOM_NUM1, ")
      .append("  UCF_NUM2  AS  UCF_ASWRKD_BOM_NUM2, ")
      .append("  UCF_NUM3  AS  UCF_ASWRKD_BOM_NUM3, ")
      .append("  UCF_NUM4  AS  UCF_ASWRKD_BOM_NUM4, ")
      .append("  UCF_NUM5  AS  UCF_ASWRKD_BOM_NUM5, ")
      .append("  UCF_DATE1  AS  UCF_ASWRKD_BOM_DATE1, ")
      .append("  UCF_DATE2  AS  UCF_ASWRKD_BOM_DATE2, ")
      .append("  UCF_DATE3  AS  UCF_ASWRKD_BOM_DATE3, ")
      .append("  UCF_DATE4  AS  UCF_ASWRKD_BOM_DATE4, ")
      .append("  UCF_DATE5  AS  UCF_ASWRKD_BOM_DATE5, ")
      .append("  UCF_FLAG1  AS  UCF_ASWRKD_BOM_FLAG1, ")
      .append("  UCF_FLAG2  AS  UCF_ASWRKD_BOM_FLAG2, ")
      .append("  UCF_FLAG3  AS  UCF_ASWRKD_BOM_FLAG3, ")
      .append("  UCF_FLAG4  AS  UCF_ASWRKD_BOM_FLAG4, ")
      .append("  UCF_FLAG5  AS  UCF_ASWRKD_BOM_FLAG5, ")
      .append("  UCF_VCH255_1 AS  UCF_ASWRKD_BOM_VCH255_1, ")
      .append("  UCF_VCH255_2 AS  UCF_ASWRKD_BOM_VCH255_2, ")
      .append("  UCF_VCH255_3 AS  UCF_ASWRKD_BOM_VCH255_3, ")
      .append("  UCF_VCH4000_1 AS  UCF_ASWRKD_BOM_VCH4000_1, ")
      .append("  UCF_VCH4000_2 AS  UCF_ASWRKD_BOM_VCH4000_2, ")
      .append("  STAGING_LOCATION, ")
      .append("  A.SECURITY_GROUP, ")
      .append("  A.PART_LINE_NO, ")
      .append("  A.REMOVE_ACTION, ")
      .append("\t A.CROSS_ORDER_FLAG, ")
      .append("\t REPLACEMENT_PART_NO, ")
      .append("\t REPLACEMENT_PART_CHG, ")
      .append("\t CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' ELSE ( SELECT NVL(REPLACE_WITH_DIFF_PART_FLAG, 'N')FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE = A.REMOVE_ACTION) END AS REPLACE_WITH_DIFF_PART_FLAG, ")
      .append("\t CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' ELSE ( SELECT NVL(RETURN_TO_INVENTORY_FLAG, 'N')FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE = A.REMOVE_ACTION) END AS RETURN_TO_INVENTORY_FLAG")
      .append("  FROM (TABLE(")
      .append(this.getSchemaPrefix())
      .append("SFWID_DC_MATRIX_COPY_INFO_GET('PART', ")
      .append("                                                  ?, ")
      .append("                                                  ?, ")
      .append("                                                  ?, ")
      .append("                                                  ?, ")
      .append("                                                  ?, ")
      .append("                                                  ?, ")
      .append("                                                  ?, ")
      .append("                                                  ';', ")
      .append("                                                  ")
      .append(this.getSchemaPrefix())
      .append("SFFND_SEPERATOR_GET()))) A, SFWID_OPER_ITEMS O , SFWID_SERIAL_OPER SO  ")
      .append("      WHERE SO.ORDER_ID = A.ORDER_ID ")
      .append("      AND SO.OPER_KEY = A.OPER_KEY ")
      .append("      AND SO.STEP_KEY = -1 ")
      .append("      AND SO.SERIAL_ID = A.SERIAL_ID ")
      .append("      AND SO.LOT_ID  = A.LOT_ID  ")
      .append("      AND SO.SERIAL_OPER_STATUS IN ( ?, ? ) ")
      .append("      AND O.ORDER_ID = A.ORDER_ID AND O.OPER_KEY = A.OPER_KEY AND O.STEP_KEY = A.STEP_KEY AND  ")
      .append("          O.PART_DAT_COL_ID = A.PART_DAT_COL_ID ");

    // Ten values in all: the user, the seven table-function arguments and the two statuses.
    ParameterHolder parameters = new ParameterHolder();
    // The first placeholder is the last argument of SFWID_OPER_PART_DC_STATUS, not a
    // table-function argument, so the user name must be bound before everything else.
    parameters.addParameter(ContextUtil.getUsername());
    // The seven table-function arguments go in this order: order, operation, step, unit, target
    // unit list, control type, then collection id. Control type comes before the collection id
    // here, unlike the method signature.
    parameters.addParameter(orderId);
    parameters.addParameter(operationKey);
    parameters.addParameter(stepKey);
    parameters.addParameter(unitNumber);
    parameters.addParameter(toUnitNumberList);
    parameters.addParameter(orderControlType);
    parameters.addParameter(partDataCollectionId);
    // These two fill the SERIAL_OPER_STATUS IN list. Only units whose operation-level row
    // (STEP_KEY = -1) is in queue or active are returned.
    parameters.addParameter(SoluminaEnums.SerialOperationStatus.IN_QUEUE.value());
    parameters.addParameter(SoluminaEnums.SerialOperationStatus.ACTIVE.value());
    return this.queryForList(sb.toString(), parameters);
  }

  /**
   * Looks up the new serial number recorded when a component was removed from this parent unit and
   * position.
   */
  @Override
  public String selectNewUnitNo(final String serialId,
                                final String lotid,
                                final String itemId,
                                final String plannedItemId,
                                final String referenceDesignator) {

    // REMOVE_FLAG Y and a non-null NEW_SERIAL_NO limit the match to removal rows that recorded a
    // new serial number.
    final StringBuffer selectSql = new StringBuffer()
      .append("SELECT  ")
      .append("      NEW_SERIAL_NO ")
      .append("  FROM SFWID_AS_WORKED_BOM  ")
      .append(" WHERE PARENT_SERIAL_ID = ? ")
      .append("   AND PARENT_LOT_ID = ? ")
      .append("   AND PARENT_ITEM_ID = ? ")
      .append("   AND PLND_ITEM_ID = ? ")
      .append("   AND REF_DES = ? ")
      .append("   AND PART_ACTION = ? ")
      .append("   AND REMOVE_FLAG = ? ")
      .append("   AND NEW_SERIAL_NO IS NOT NULL ");

    final ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(serialId);
    parameters.addParameter(lotid);
    parameters.addParameter(itemId);
    parameters.addParameter(plannedItemId);
    parameters.addParameter(referenceDesignator);
    // Binds 'REMOVE'. PART_ACTION is compared against the upper-case value.
    parameters.addParameter(StringUtils.upperCase("Remove"));
    parameters.addParameter("Y");

    // A list is read so that the row count can be checked before a value is taken.
    final List l = this.queryForList(selectSql.toString(), parameters);
    String returnValue = null;
    // Exactly one match is required. Zero matches or several matches both yield null rather than
    // choosing a row.
    if (l.size() == 1) {
      returnValue = (String) ((Map) l.get(0)).get("NEW_SERIAL_NO");
    }
    return returnValue;
  }

  /**
   * Returns the two UCF columns of the first matching removed as-worked BOM row, or null when
   * nothing matches. Without ORDER BY, which row is first is not fixed when several match.
   */
  public Map selectUCFDetails(final String serialId,
                              final String lotid,
                              final String itemId,
                              final String plannedItemId,
                              final String referenceDesignator) {
    // Unlike selectNewUnitNo, parent serial and lot are optional filters here, and rows without a
    // new serial number are included.
    final StringBuffer selectSql = new StringBuffer()
      .append("SELECT  ")
      .append("      UCF_ASWRKD_BOM_VCH14, ")
      .append("      UCF_ASWRKD_BOM_VCH13 ")
      .append("  FROM SFWID_AS_WORKED_BOM  ")
      .append(" WHERE PARENT_ITEM_ID = ? ")
      .append("   AND PLND_ITEM_ID = ? ")
      .append("   AND REF_DES = ? ")
      .append("   AND PART_ACTION = ? ")
      .append("   AND REMOVE_FLAG = ? ");

    final ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(itemId);
    parameters.addParameter(plannedItemId);
    parameters.addParameter(referenceDesignator);
    parameters.addParameter(StringUtils.upperCase("Remove"));
    parameters.addParameter("Y");
    // The optional filters are appended after the fixed parameters, so each new placeholder lines
    // up with the value added next to it. Null or empty serial and lot ids widen the match instead
    // of filtering.
    if (StringUtils.isNotEmpty(serialId)) {
      selectSql.append(" AND PARENT_SERIAL_ID = ? ");
      parameters.addParameter(serialId);
    }
    if (StringUtils.isNotEmpty(lotid)) {
      selectSql.append(" AND PARENT_LOT_ID = ? ");
      parameters.addParameter(lotid);
    }

    // Both a null and an empty list lead to null before any row is read.
    final List ucfList = this.queryForList(selectSql.toString(), parameters);
    if (ucfList != null && !ucfList.isEmpty()) {
      return (Map) ucfList.get(0);
    } else {
      return null;
    }
  }

  /**
   * Lists the distinct serial and lot numbers still open for collection on this operation and
   * step. Every placeholder is positional, and some values are bound more than once.
   */
  @Override
  public List selectPartDataCollectionSerialLookup(final String orderId,
                                                   final String crossOrderFlag,
                                                   final Number operationKey,
                                                   final Number stepKey,
                                                   final String partDataCollectionId,
                                                   final String skipFlag,
                                                   final String orderControlType,
                                                   final String serialNumber) {
    // ORDER_QTY must exceed the quantity already collected, so fully collected units drop out.
    // DISTINCT removes duplicates from the multi-table join.
    final StringBuffer selectSql = new StringBuffer()
      .append(" SELECT DISTINCT ")
      .append("  T5.SERIAL_NO AS SERIAL_NO, ")
      .append("  T5.LOT_NO, ")
      .append("  T2.ORDER_NO AS ORDER_NO, ")
      .append("  T2.SECURITY_GROUP ")
      .append(" FROM ")
      .append("  SFWID_SERIAL_LOT_V T5, ")
      .append("  SFWID_ORDER_DESC T2, ")
      .append("  SFWID_SERIAL_OPER_ITEMS T7, ")
      .append("  SFWID_SERIAL_OPER T6 ")
      .append(" WHERE ")
      .append("  T7.ORDER_ID = T2.ORDER_ID ")
      .append("  AND T7.ORDER_ID = T5.ORDER_ID ")
      .append("  AND")
      .append("  T7.ORDER_ID IN ( ")
      .append("   SELECT ORDER_ID ")
      .append("   FROM SFMFG.SFWID_ORDER_DESC ")
      .append("   WHERE 'N' = ? ")
      .append("     AND ORDER_ID = ? ")

      .append("   UNION ALL ")
      .append("   SELECT ")
      .append("    B.ORDER_ID ")
      .append("   FROM ")
      .append("    SFMFG.SFWID_ORDER_DESC A, ")
      .append("    SFMFG.SFWID_ORDER_DESC B ")
      .append("   WHERE 'Y' = ? ")
      .append("     AND A.ORDER_ID = ? ")
      .append("     AND A.PLAN_ID = B.PLAN_ID ")
      .append("     AND A.PLAN_VERSION = B.PLAN_VERSION ")
      .append("     AND A.PLAN_REVISION = B.PLAN_REVISION ")
      .append("     AND A.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS ")
      .append("     AND B.ORDER_STATUS IN ('IN QUEUE', 'ACTIVE') ")
      .append("     AND COALESCE(B.ORDER_HOLD_STATUS,'-') != 'ORDER_STOP' ")
      .append("     AND COALESCE(A.ALT_ID,'-') = COALESCE(B.ALT_ID,'-') ")
      .append("     AND NOT EXISTS (SELECT NULL ")
      .append("                       FROM SFWID_OPER_DESC CC ")
      .append("                      WHERE CC.ORDER_ID = B.ORDER_ID ")
      .append("                        AND CC.OPER_KEY = ? ")
      .append("                        AND CC.STEP_KEY = -1 ")
      .append("                        AND COALESCE(CC.OPER_HOLD_STATUS,'-') = 'OPER STOP' ) ")
      .append("   UNION ALL ")
      .append("   SELECT ? ")
      .append("    FROM DUAL ")
      .append("    ) ")
      .append(" AND T7.OPER_KEY = ? ")
      .append(" AND T7.STEP_KEY = ? ")
      .append(" AND ")
      .append(this.getSchemaPrefix())
      .append("SFDB_INSTR_VARCHAR(?,T7.PART_DAT_COL_ID,1,1)> 0 ")
      .append(" AND T2.ORDER_QTY > SFMFG.SFWID_PART_ACTUAL_QTY_GET(T7.ORDER_ID, ")
      .append("                                                    T7.OPER_KEY, ")
      .append("                                                    T7.STEP_KEY, ")
      .append("                                                    T7.SERIAL_ID, ")
      .append("                                                    T7.LOT_ID, ")
      .append("                                                    T7.PLND_ITEM_ID, ")
      .append("                                                    T7.REF_DES, ")
      .append("                                                    T7.PART_DAT_COL_ID) ")
      .append(" AND T5.SERIAL_ID = T7.SERIAL_ID ")
      .append(" AND T5.LOT_ID = T7.LOT_ID ")
      .append(" AND( (T7.ITEM_DAT_COL_STATUS IN ('PENDING', 'SKIP') AND ? = 'N') OR ")
      .append("      (T7.ITEM_DAT_COL_STATUS = 'PENDING' AND ? = 'Y') ) ")
      .append(" AND T2.ORDER_STATUS IN ('ACTIVE','IN QUEUE')  ")
      .append(" AND ((? != 'SERIAL' AND ? != 'SERIAL-LOT') ")
      .append("      OR ((? = 'SERIAL' OR ? = 'SERIAL-LOT') AND T5.SERIAL_NO = ?)) ")
      .append(" AND T6.ORDER_ID = T7.ORDER_ID ")
      .append(" AND T6.OPER_KEY = T7.OPER_KEY ")
      .append(" AND T6.STEP_KEY = -1 ")
      .append(" AND T6.SERIAL_ID = T7.SERIAL_ID ")
      .append(" AND T6.LOT_ID = T7.LOT_ID ")
      .append(" AND SERIAL_OPER_STATUS IN ('IN QUEUE', 'ACTIVE') ")
      .append(" ORDER BY T5.SERIAL_NO , T5.LOT_NO, T2.ORDER_NO ");

    final ParameterHolder parameters = new ParameterHolder();
    // The crossOrderFlag/orderId pairs feed the two IN branches, and the third orderId feeds
    // SELECT ? FROM DUAL. That makes orderId always part of the order set, whatever the flag. 'Y'
    // also adds active or queued orders on the same plan id, version, revision, alterations and
    // alt id. Those orders must not be order-stopped or have this operation stopped.
    parameters.addParameter(crossOrderFlag);
    parameters.addParameter(orderId);
    parameters.addParameter(crossOrderFlag);
    parameters.addParameter(orderId);
    // operationKey fills CC.OPER_KEY, the stopped-operation check for the other orders.
    parameters.addParameter(operationKey);
    parameters.addParameter(orderId);
    // operationKey and stepKey are bound again for T7's own operation and step.
    parameters.addParameter(operationKey);
    parameters.addParameter(stepKey);
    // This is the first argument of SFDB_INSTR_VARCHAR. A row matches when its PART_DAT_COL_ID
    // occurs anywhere inside this string, so the value may hold several ids.
    parameters.addParameter(partDataCollectionId);
    // With skipFlag 'N', both PENDING and SKIP items qualify. With 'Y', only PENDING items
    // qualify. Any other value matches no item.
    parameters.addParameter(skipFlag);
    parameters.addParameter(skipFlag);
    // These four bindings and serialNumber drive the serial filter. For SERIAL or SERIAL-LOT,
    // T5.SERIAL_NO must equal serialNumber; other types ignore it. A null control type makes every
    // comparison unknown, so no rows come back.
    parameters.addParameter(orderControlType);
    parameters.addParameter(orderControlType);
    parameters.addParameter(orderControlType);
    parameters.addParameter(orderControlType);
    parameters.addParameter(serialNumber);

    // Fifteen values in all; each row is one serial and lot number of one order, with that order's
    // security group.
    return this.queryForList(selectSql.toString(), parameters);
  }

  /**
   * Reads the serial, lot, spool and expiry of the collected as-worked row for the step. It is
   * limited to the operation iteration that SFWID_SERIAL_OPER_ITER_SEL picks for each parent
   * serial and lot.
   */
  @Override
  public Map selectAsWorkedBomInformation(final String orderId,
                                          final Number operationKey,
                                          final Number stepKey,
                                          final String partDataCollectionId) {
    final StringBuffer selectSql = new StringBuffer()
      .append("SELECT ")
      .append("    A.SERIAL_NO, ")
      .append("    A.LOT_NO, ")
      .append("    A.SPOOL_NO, ")
      .append("    A.EXP_DATE ")
      .append("FROM  ")
      .append("     SFWID_AS_WORKED_BOM A, SFWID_SERIAL_DESC B ")
      .append("WHERE ")
      .append("    A.ORDER_ID = ? AND ")
      .append("    OPER_KEY = ? AND ")
      .append("    STEP_KEY = ? AND ")
      .append("    PART_DAT_COL_ID = ? AND ")
      .append("    A.ORDER_ID = B.ORDER_ID AND ")
      .append("    PARENT_SERIAL_ID = B.SERIAL_ID AND ")
      .append("    PARENT_LOT_ID =  B.LOT_ID AND ")
      .append("    OPER_ITERATION = ")
      .append(this.getSchemaPrefix())
      .append("SFWID_SERIAL_OPER_ITER_SEL( ?, ?, ?, B.LOT_ID, B.SERIAL_ID )");

    final ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(orderId);
    parameters.addParameter(operationKey);
    parameters.addParameter(stepKey);
    parameters.addParameter(partDataCollectionId);
    // The order, operation and step are bound a second time as the first three arguments of
    // SFWID_SERIAL_OPER_ITER_SEL.
    parameters.addParameter(orderId);
    parameters.addParameter(operationKey);
    parameters.addParameter(stepKey);

    // The list variant below runs the same statement and keeps every row instead of one map.
    return this.queryForMap(selectSql.toString(), parameters);

  }

	/**
	 *
	 * This method returns the as worked bom components' serial numbers, lot numbers, spool numbers
	 * and their expiration dates.
	 *
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List selectAsWorkedBomInformationList(final String orderId, final Number operationKey, final Number stepKey, final String partDataCollectionId)
	{
		// Same statement as selectAsWorkedBomInformation, returning every matching as-worked row
		// instead of a single map.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    A.SERIAL_NO, ")
				.append("    A.LOT_NO, ")
				.append("    A.SPOOL_NO, ")
				.append("    A.EXP_DATE ")
				.append("FROM  ")
				.append("     SFWID_AS_WORKED_BOM A, SFWID_SERIAL_DESC B ")
				.append("WHERE ")
				.append("    A.ORDER_ID = ? AND ")
				.append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY = ? AND ")
				.append("    PART_DAT_COL_ID = ? AND ")
				.append("    A.ORDER_ID = B.ORDER_ID AND ")
				.append("    PARENT_SERIAL_ID = B.SERIAL_ID AND ")
				.append("    PARENT_LOT_ID =  B.LOT_ID AND ")
				.append("    OPER_ITERATION = " + getSchemaPrefix()
				+ "SFWID_SERIAL_OPER_ITER_SEL( ?, ?, ?, B.LOT_ID, B.SERIAL_ID )");

		// Seven values: the four keys, then order, operation and step again for
		// SFWID_SERIAL_OPER_ITER_SEL.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(partDataCollectionId);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 *
	 * Returns the part data collection id for the given order, operation, step and reference id
	 *
	 */
	@Override
	public String selectPartDataCollectionId(final String orderId, final Number operationKey, final Number stepKey, final String referenceId, final String calledFrom)
	{
		// Finds a data collection id among the step's planned parts under referenceId that has a
		// serial part row; unless called from WALKTHROUGH, that serial row must also be PENDING.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    A.PART_DAT_COL_ID  ")
				.append("FROM  ")
				.append("  SFWID_OPER_ITEMS A,  SFWID_SERIAL_OPER_ITEMS B   ")
				.append("WHERE ")
				.append("    A.ORDER_ID = B.ORDER_ID AND ")
				.append("    A.OPER_KEY = B.OPER_KEY AND ")
				.append("    A.STEP_KEY = B.STEP_KEY AND ")
				.append("    A.PART_DAT_COL_ID = B.PART_DAT_COL_ID AND ")
				.append("    A.ORDER_ID = ? AND ")
				.append("    A.OPER_KEY = ? AND ")
				.append("    A.STEP_KEY = ? AND ")
				.append("    A.REF_ID = ? AND ");

		// The status condition is added only outside WALKTHROUGH, and its value is added under the
		// same test.
		if (!SoluminaUtils.stringEquals(calledFrom, "WALKTHROUGH"))
		{
			selectSql.append("    B.ITEM_DAT_COL_STATUS = ? AND ");
		}
		// ROWNUM = 1 closes the chain of AND conditions and stops after one row; with no ORDER BY,
		// which id comes back among several is not fixed.
		selectSql.append("    ROWNUM = 1  ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);

		if (!SoluminaUtils.stringEquals(calledFrom, "WALKTHROUGH"))
		{
			parameters.addParameter("PENDING");
		}

		@SuppressWarnings("rawtypes")
		List list = queryForList(selectSql.toString(), parameters);
		// No matching row gives null.
		if (list == null || list.isEmpty())
			return null;
		return (String) ((Map) list.get(0)).get("PART_DAT_COL_ID");
	}

	/**
	 *
	 * This method returns the list of component part numbers, expanding phantom kits
	 * recursively into their own components.
	 *
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List selectMbomComponentPartNoLoookup(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String itemId, final String bomId, final String parentLineNo, final String whereClause, final String compPartNo)
	{
		// Reads one BOM level, then replaces each phantom kit row by the components of the kit's
		// own BOM, found by a recursive call with the kit's item id, LATEST_COMP_BOM_ID and
		// BOM_LINE_NO; the kit row itself is not added.
		List resultList = selectMbomComponentPartNoLoookupData(planId, planVersion, planRevision, planAlterations, itemId, bomId, parentLineNo, whereClause);
		List tempList = new ArrayList();
		Map map;
		for (int index = 0; index < resultList.size(); index++)
		{
			map = (Map) resultList.get(index);
			String phantomKit = (String) map.get("PHANTOM_KIT_FLAG");
			String bomCompItemId = (String) map.get("ITEM_ID");
			String compBomId = (String) map.get("LATEST_COMP_BOM_ID");

			// The comparison ignores case, so y and Y both mark a kit.
			if (StringUtils.equalsIgnoreCase(phantomKit, "Y"))
			{
				String phantomParentPartNo = (String) map.get("PART_NO");
				// The kit's line number is passed down, so the data query reports it as
				// BOM_LINE_NO for every component inside the kit.
				String localParentLineNo = (String) map.get("BOM_LINE_NO");
				List tempResultList = selectMbomComponentPartNoLoookup(planId, planVersion, planRevision, planAlterations, bomCompItemId, compBomId,
						localParentLineNo, whereClause, compPartNo);
				ListIterator iterator = tempResultList.listIterator();
				Map compMap;
				while (iterator.hasNext())
				{
					compMap = (Map) iterator.next();
					// A component of a nested kit already carries the inner kit's part number, so
					// only blank values take this kit's number and the innermost kit wins.
					if (StringUtils.isEmpty((String) compMap.get("PHANTOM_KIT_PART_NO")))
					{
						compMap.put("PHANTOM_KIT_PART_NO", phantomParentPartNo);
					}
					// An empty compPartNo keeps every component; otherwise only rows whose PART_NO
					// equals it are kept.
					if (StringUtils.isEmpty(compPartNo))
					{
						tempList.add(compMap);
					}
					else if (SoluminaUtils.stringEquals(compPartNo, (String) compMap.get("PART_NO")))
					{
						tempList.add(compMap);
					}
				}
			}
			else
			{
				// Non-kit rows get an empty PHANTOM_KIT_PART_NO, which the call one level up fills
				// with its kit's part number.
				map.put("PHANTOM_KIT_PART_NO", "");
				if (StringUtils.isEmpty(compPartNo))
				{
					tempList.add(map);
				}
				else if (SoluminaUtils.stringEquals(compPartNo, (String) map.get("PART_NO")))
				{
					tempList.add(map);
				}
			}

		}
		// Example: a level with part P and kit K, where K holds Q and R, returns P with a blank
		// kit number, and Q and R with K.
		return tempList;
	}

	/**
	 *
	 * This method returns the list of component parts and the amount available per component part.
	 *
	 */
	@SuppressWarnings("rawtypes")
	public List selectMbomComponentPartNoLoookupData(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String itemId, final String bomId, final String bomLineNo, final String whereClause)
	{
		// Two union branches feed X: components listed without designator rows, shown with REF_DES
		// N/A, and one row per designator of SFPL_MFG_BOM_COMP_REF_DES. The first branch keeps a
		// component only when its QTY differs from its summed designator quantity, taken as -1
		// when it has none. UID_ITEM_FLAG and UID_ENTRY_NAME come from the item row of the
		// component's location and program, else the ANY/ANY row; PROGRAM_DISP and WORK_LOC_DISP
		// blank out ANY.
		String selectSql = new StringBuilder()
				.append(" SELECT PART_NO, PART_CHG, PART_TITLE, ITEM_TYPE, ITEM_SUBTYPE As ITEM_SUB_TYPE, REF_DES, REF_DES_PREF_RANK,"
						+ "         STOCK_UOM, FIND_NO, COALESCE(?,BOM_LINE_NO) AS BOM_LINE_NO, SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG,"
						+ "OPT_DC1_FLAG,OPT_DC2_FLAG,OPT_DC3_FLAG,OPT_DC4_FLAG, STANDARD_PART_FLAG,"
						+ "         UID_ITEM_FLAG, UID_ENTRY_NAME, PROGRAM, WORK_LOC, EFF_FROM, EFF_THRU,"
						+ "         CASE WHEN PROGRAM = 'ANY' THEN '' ELSE PROGRAM END AS PROGRAM_DISP,"
						+ "         CASE WHEN WORK_LOC = 'ANY' THEN '' ELSE WORK_LOC END AS WORK_LOC_DISP,"
						+ "         EFF_FROM_DATE, EFF_THRU_DATE, AVAILABLE_QTY,"
						+ "         CASE WHEN AVAILABLE_QTY <= 0 THEN 1 ELSE AVAILABLE_QTY END AS ITEM_QTY,"
						+ "         CASE WHEN AVAILABLE_QTY <= 0 THEN 1 ELSE AVAILABLE_QTY END AS PLND_ITEM_QTY, UNIT_TYPE, SECURITY_GROUP, PHANTOM_KIT_FLAG, ITEM_ID, LATEST_COMP_BOM_ID,"
						+ "          UCF_MBOM_NUM5 AS UCF_PLAN_ITEM_NUM5, BOM_COMP_ID, UCF_MBOM_VCH15 AS UCF_PLAN_ITEM_VCH14,PHANTOM_KIT_PART_NO"
						+ "     FROM"
						+ "     ("
						+ "         SELECT B.PART_NO,B.PART_CHG,B.PART_TITLE,B.ITEM_TYPE,B.ITEM_SUBTYPE,'N/A' AS REF_DES,NULL AS REF_DES_PREF_RANK,"
						+ "                D.UOM AS STOCK_UOM,D.FIND_NO,G.LINE_NO AS BOM_LINE_NO,D.SERIAL_FLAG AS SERIAL_FLAG,D.LOT_FLAG AS LOT_FLAG,D.EXP_FLAG,"
						+ "                D.SPOOL_FLAG,D.OPT_DC1_FLAG,D.OPT_DC2_FLAG,D.OPT_DC3_FLAG,D.OPT_DC4_FLAG,"
						+ "                B.STANDARD_PART_FLAG,D.EFF_FROM,D.EFF_THRU,"
						+ "               CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') )"
						+ "                        THEN (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') )"
						+ "                       ELSE(SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = 'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ITEM_FLAG,"
						+ "                   CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') )"
						+ "                        THEN (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY'))"
						+ "                        ELSE (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID =  'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ENTRY_NAME,"
						+ "               D.PROGRAM,"
						+ "               CASE WHEN D.LOCATION_ID IS NULL THEN NULL ELSE LOC.WORK_LOC END AS WORK_LOC,"
						+ "                 CASE WHEN D.UNIT_TYPE = 'DATE' THEN D.EFF_FROM_DATE ELSE NULL END AS EFF_FROM_DATE,"
						+ "                CASE WHEN D.UNIT_TYPE = 'DATE' THEN D.EFF_THRU_DATE ELSE NULL END AS EFF_THRU_DATE,"
						+ "                (D.QTY - (SELECT (COALESCE(SUM(A.REF_DES_QTY),0)) FROM SFPL_MFG_BOM_COMP_REF_DES A WHERE D.BOM_COMP_ID=A.BOM_COMP_ID AND D.BOM_ID=A.BOM_ID)"
						+ "                       - (SELECT COALESCE(SUM(F.ITEM_QTY),0) FROM SFPL_PART_V F"
						+ "                           WHERE F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID=F.ITEM_ID AND C.PLAN_ID=F.PLAN_ID AND C.PLAN_REVISION=F.PLAN_REVISION"
						+ "                           AND C.PLAN_VERSION = F.PLAN_VERSION AND C.PLAN_ALTERATIONS=F.PLAN_ALTERATIONS AND COALESCE(F.REF_DES,'N/A') = 'N/A'"
						+ "                           AND F.PART_ACTION = 'USE'"
						+ "                        )"
						+ "                       + (SELECT COALESCE(SUM(F.ITEM_QTY),0) FROM SFPL_PART_V F"
						+ "                           WHERE F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID=F.ITEM_ID AND C.PLAN_ID=F.PLAN_ID AND C.PLAN_REVISION=F.PLAN_REVISION"
						+ "                           AND C.PLAN_VERSION = F.PLAN_VERSION AND C.PLAN_ALTERATIONS=F.PLAN_ALTERATIONS AND COALESCE(F.REF_DES,'N/A') = 'N/A'"
						+ "                           AND F.PART_ACTION = 'REMOVE'"
						+ "                        )"
						+ "                ) AS AVAILABLE_QTY,D.UNIT_TYPE,B.SECURITY_GROUP, D.PHANTOM_KIT_FLAG, D.ITEM_ID, D.LATEST_COMP_BOM_ID, D.UCF_MBOM_NUM5, D.BOM_COMP_ID"
						+ "            , D.UCF_MBOM_VCH15,''AS PHANTOM_KIT_PART_NO"
						+ "         FROM SFPL_ITEM_DESC_MASTER_ALL B,SFPL_PLAN_V C,SFPL_MFG_BOM_REV_LINE_NO G ,"
						+ "             SFPL_MFG_BOM_COMP D LEFT JOIN SFFND_WORK_LOC_DEF LOC ON D.LOCATION_ID = LOC.LOCATION_ID"
						+ "        WHERE C.PLAN_ID=?"
						+ "         AND C.PLAN_VERSION=?"
						+ "         AND C.PLAN_REVISION=?"
						+ "         AND C.PLAN_ALTERATIONS=?"
						+ "         AND D.PARENT_ITEM_ID=?"
						+ "         AND D.BOM_ID=?"
						+ "         AND D.ITEM_ID=B.ITEM_ID"
						+ "         AND D.BOM_ID = G.BOM_ID"
						+ "         AND B.OBSOLETE_RECORD_FLAG = 'N'"
						+ "        AND D.BOM_LINE_ID = G.BOM_LINE_ID"
						+ "         AND D.QTY != (SELECT (NVL(SUM(A.REF_DES_QTY),-1)) FROM SFPL_MFG_BOM_COMP_REF_DES A WHERE D.BOM_COMP_ID=A.BOM_COMP_ID AND D.BOM_ID=A.BOM_ID)"
						+ "        UNION ALL"
						+ "         SELECT B.PART_NO,B.PART_CHG,B.PART_TITLE,B.ITEM_TYPE,B.ITEM_SUBTYPE,A.REF_DES,A.REF_DES_PREF_RANK,"
						+ "                D.UOM AS STOCK_UOM,D.FIND_NO,G.LINE_NO AS BOM_LINE_NO,D.SERIAL_FLAG AS SERIAL_FLAG,D.LOT_FLAG AS LOT_FLAG,D.EXP_FLAG,"
						+ "                D.SPOOL_FLAG,D.OPT_DC1_FLAG,D.OPT_DC2_FLAG,D.OPT_DC3_FLAG,D.OPT_DC4_FLAG,"
						+ "                B.STANDARD_PART_FLAG,D.EFF_FROM,D.EFF_THRU,"
						+ "               CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY'))"
						+ "                        THEN (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY'))"
						+ "                        ELSE(SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = 'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ITEM_FLAG,"
						+ "                   CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') )"
						+ "                       THEN (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY'))"
						+ "                       ELSE (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID =  'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ENTRY_NAME,"
						+ "               D.PROGRAM,"
						+ "               CASE WHEN D.LOCATION_ID IS NULL THEN NULL ELSE LOC.WORK_LOC END AS WORK_LOC,"
						+ "                 CASE WHEN D.UNIT_TYPE = 'DATE' THEN D.EFF_FROM_DATE ELSE NULL END AS EFF_FROM_DATE,"
						+ "                CASE WHEN D.UNIT_TYPE = 'DATE' THEN D.EFF_THRU_DATE ELSE NULL END AS EFF_THRU_DATE,"
						+ "                (SELECT (A.REF_DES_QTY"
						+ "                         - (SELECT COALESCE(SUM(F.ITEM_QTY),0)"
						+ "                      FROM SFPL_PART_V F"
						+ "                      WHERE F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID=F.ITEM_ID AND C.PLAN_ID=F.PLAN_ID AND C.PLAN_REVISION=F.PLAN_REVISION"
						+ "                      AND C.PLAN_VERSION=F.PLAN_VERSION AND C.PLAN_ALTERATIONS=F.PLAN_ALTERATIONS AND F.REF_DES=A.REF_DES"
						+ "                      AND F.PART_ACTION = 'USE' )"
						+ "                         + (SELECT COALESCE(SUM(F.ITEM_QTY),0)"
						+ "                      FROM SFPL_PART_V F"
						+ "                      WHERE F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID=F.ITEM_ID AND C.PLAN_ID=F.PLAN_ID AND C.PLAN_REVISION=F.PLAN_REVISION"
						+ "                      AND C.PLAN_VERSION=F.PLAN_VERSION AND C.PLAN_ALTERATIONS=F.PLAN_ALTERATIONS AND F.REF_DES=A.REF_DES"
						+ "                      AND F.PART_ACTION = 'REMOVE' )"
						+ "                ) ")
				.append(getDualTable()).append(" ) AS AVAILABLE_QTY,D.UNIT_TYPE, ")
				.append("               B.SECURITY_GROUP, D.PHANTOM_KIT_FLAG, D.ITEM_ID, D.LATEST_COMP_BOM_ID, D.UCF_MBOM_NUM5, D.BOM_COMP_ID ")
				.append("           , D.UCF_MBOM_VCH15,'' AS PHANTOM_KIT_PART_NO ")
				.append("        FROM SFPL_MFG_BOM_COMP_REF_DES A, ")
				.append("             SFPL_ITEM_DESC_MASTER_ALL B,SFPL_PLAN_V C, ")
				.append("             SFPL_MFG_BOM_COMP D LEFT JOIN SFFND_WORK_LOC_DEF LOC ON D.LOCATION_ID = LOC.LOCATION_ID,").append("             SFPL_MFG_BOM_REV_LINE_NO G ").append("        WHERE C.PLAN_ID=? ").append("        AND C.PLAN_VERSION=? ").append("        AND C.PLAN_REVISION=? ")
				.append("        AND C.PLAN_ALTERATIONS=? ").append("        AND D.PARENT_ITEM_ID=? ").append("        AND D.BOM_ID=? ").append("        AND A.BOM_COMP_ID=D.BOM_COMP_ID ").append("        AND A.BOM_ID=D.BOM_ID ").append("        AND B.ITEM_ID=D.ITEM_ID ").append("        AND D.BOM_ID = G.BOM_ID ")
				.append("        AND B.OBSOLETE_RECORD_FLAG = 'N' ").append("       AND D.BOM_LINE_ID = G.BOM_LINE_ID ").append("  ORDER BY PART_NO, PART_CHG  ) X WHERE 1=1").toString();

		// The caller's clause filters the outer select of X after WHERE 1=1, so it refers to X's
		// column names, such as ITEM_SUB_TYPE.
		if (StringUtils.isNotEmpty(whereClause))
		{
			selectSql = selectSql + " AND " + whereClause;
		}

		// First branch: AVAILABLE_QTY is QTY minus designator quantities minus planned USE plus
		// planned REMOVE on the same line, so 10 - 4 - 3 + 1 = 4. A designator row gives
		// REF_DES_QTY minus USE plus REMOVE for that designator. An AVAILABLE_QTY of -2 shows
		// ITEM_QTY and PLND_ITEM_QTY as 1.
		ParameterHolder parameters = new ParameterHolder();
		// bomLineNo fills three placeholders first: the outer COALESCE for BOM_LINE_NO and the
		// first branch's USE and REMOVE line matches; a null keeps each row's own line number.
		parameters.addParameter(bomLineNo);
		parameters.addParameter(bomLineNo);
		parameters.addParameter(bomLineNo);
		// Plan keys, parent item and BOM id for the first branch.
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(itemId);
		parameters.addParameter(bomId);
		// bomLineNo twice more for the second branch's USE and REMOVE sums, then its plan keys;
		// seventeen values in all.
		parameters.addParameter(bomLineNo);
		parameters.addParameter(bomLineNo);
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(itemId);
		parameters.addParameter(bomId);

		return queryForList(selectSql, parameters);
	}

	/**
	 * Order-based counterpart of selectMbomComponentPartNoLoookup: expands phantom kits
	 * recursively with the kit's LINE_NO, and keeps only rows whose PART_NO equals parentPartNo
	 * when that value is non-empty.
	 */
	@Override
	public List selectWidMbomComponentPartNoLoookup(String moId, String assyItemId, String latestCompBomId, String parentLineNo, String sql, String parentPartNo) {

		List tempList= new ArrayList();
		List list = selectWidMbomComponentPartNoLoookupData(moId, assyItemId, latestCompBomId, parentLineNo, sql);

		for (int i = 0; i < list.size(); i++) {
			Map rowMap = (Map) list.get(i);
			String phantomFlag = (String) rowMap.get("PHANTOM_KIT_FLAG");
			String compItemId = (String) rowMap.get("ITEM_ID");
			String compBomId = (String) rowMap.get("LATEST_COMP_BOM_ID");
			if(StringUtils.equalsIgnoreCase(phantomFlag,"Y")) {
				// Phantom kit: expand its components recursively
				String phParentPartNo = (String) rowMap.get("PART_NO");
				// LINE_NO, not BOM_LINE_NO, is passed down; the data query reports it as both
				// LINE_NO and BOM_LINE_NO of the kit's components.
				String phLineNo = (String) rowMap.get("LINE_NO");
				List tList = selectWidMbomComponentPartNoLoookup(moId, compItemId, compBomId, phLineNo, sql, parentPartNo);
				ListIterator iterator = tList.listIterator();

				while(iterator.hasNext()) {
					Map details = (Map) iterator.next();
					// Only a blank kit number is replaced, so the innermost kit's part number is
					// kept.
					if(StringUtils.isEmpty((String) details.get("PHANTOM_KIT_PART_NO"))){
						details.put("PHANTOM_KIT_PART_NO", phParentPartNo);
					}
					if(StringUtils.isEmpty(parentPartNo)){
						tempList.add(details);
					} else if (SoluminaUtils.stringEquals(parentPartNo, (String)details.get("PART_NO"))) {
						tempList.add(details);
					}
				}

			}else{
				// Non-kit rows start with an empty kit number for the level above to fill.
				rowMap.put("PHANTOM_KIT_PART_NO","");
				if(StringUtils.isEmpty(parentPartNo)){
				tempList.add(rowMap);
			}else if (SoluminaUtils.stringEquals(parentPartNo, (String)rowMap.get("PART_NO"))) {
				tempList.add(rowMap);
			}
		}
		}
		return tempList;
	}

   public List selectWidMbomComponentPartNoLoookupData(String moId, String assyItemId, String latestCompBomId, String parentLineNo, String sql){

		// Like the plan-based data query but bound to an order: available quantity subtracts the
		// order's planned USE quantities from SFWID_OPER_ITEMS and adds back its REMOVE
		// quantities, and both branches apply effectivity. A SERIAL component of a serial order
		// with serials is kept only if some serial number lies between EFF_FROM and EFF_THRU; LOT
		// does the same with lot numbers; DATE needs the scheduled start inside the date range.
		// Values are left-padded to 40 with 0, so 99 compares below 100. A failed test yields 2,
		// and 1 = 2 drops the row.
		String selectSqlQuery = " SELECT PART_NO, PART_CHG, PART_TITLE, ITEM_TYPE, ITEM_SUBTYPE , REF_DES, REF_DES_PREF_RANK, "+
         " UOM, FIND_NO, COALESCE(?,LINE_NO) AS LINE_NO, COALESCE(?,LINE_NO) AS BOM_LINE_NO, SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG,"+
         "OPT_DC1_FLAG,OPT_DC2_FLAG,OPT_DC3_FLAG,OPT_DC4_FLAG, STANDARD_PART_FLAG, "+
         " UID_ITEM_FLAG, UID_ENTRY_NAME, PROGRAM, WORK_LOC, "+
         "  PROGRAM_DISP,  "+
         " WORK_LOC_DISP, "+
        " AVAILABLE_QTY, "+
        " CASE WHEN AVAILABLE_QTY <= 0 THEN 1 ELSE AVAILABLE_QTY END AS PLND_ITEM_QTY, SECURITY_GROUP, PHANTOM_KIT_FLAG, ITEM_ID, LATEST_COMP_BOM_ID, "+
        " UCF_MBOM_NUM5 AS UCF_PLAN_ITEM_NUM5, BOM_COMP_ID, UCF_MBOM_VCH15 AS UCF_PLAN_ITEM_VCH14,PHANTOM_KIT_PART_NO "+
        " FROM ( "+
        " SELECT B.PART_NO,B.PART_CHG,B.PART_TITLE,B.ITEM_TYPE,B.ITEM_SUBTYPE,'N/A' AS REF_DES,NULL AS REF_DES_PREF_RANK, "+
        "        D.UOM ,D.FIND_NO, G.LINE_NO,D.SERIAL_FLAG AS SERIAL_FLAG,D.LOT_FLAG AS LOT_FLAG,D.EXP_FLAG, "+
        "        D.SPOOL_FLAG,D.OPT_DC1_FLAG,D.OPT_DC2_FLAG,D.OPT_DC3_FLAG,D.OPT_DC4_FLAG, "+
        "        B.STANDARD_PART_FLAG, "+
        "        CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "+
        "             THEN (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "+
        "           ELSE (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = 'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ITEM_FLAG, "+
        "           CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "+
        "            THEN (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY')) "+
        "            ELSE (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID =  'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ENTRY_NAME, "+
        "       D.PROGRAM, "+
        "       CASE WHEN D.LOCATION_ID IS NULL THEN NULL ELSE LOC.WORK_LOC END AS WORK_LOC, "+
        " CASE WHEN D.PROGRAM = 'ANY' THEN '' ELSE D.PROGRAM END AS PROGRAM_DISP, "+
        "CASE WHEN WORK_LOC = 'ANY' THEN '' ELSE WORK_LOC END AS WORK_LOC_DISP, "+
        "       (D.QTY - (SELECT (COALESCE(SUM(A.REF_DES_QTY),0)) FROM SFPL_MFG_BOM_COMP_REF_DES A WHERE D.BOM_COMP_ID=A.BOM_COMP_ID AND D.BOM_ID=A.BOM_ID)"+
        "              - (SELECT COALESCE(SUM(F.PLND_ITEM_QTY),0) AS QTY FROM SFWID_OPER_ITEMS F "+
        "                  WHERE  C.ORDER_ID = F.ORDER_ID AND F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID = F.PLND_ITEM_ID AND COALESCE(F.REF_DES,'N/A')='N/A' AND F.PART_ACTION='USE') "+
        "    + (SELECT COALESCE(SUM(F.PLND_ITEM_QTY),0) AS QTY FROM SFWID_OPER_ITEMS F "+
        "       WHERE C.ORDER_ID = F.ORDER_ID AND F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID = F.PLND_ITEM_ID AND COALESCE(F.REF_DES,'N/A')='N/A' AND F.PART_ACTION='REMOVE') "+
        "      ) AS AVAILABLE_QTY,B.SECURITY_GROUP, D.PHANTOM_KIT_FLAG, D.ITEM_ID, D.LATEST_COMP_BOM_ID, D.UCF_MBOM_NUM5, D.BOM_COMP_ID, "+
        "       D.UCF_MBOM_VCH15,'' AS PHANTOM_KIT_PART_NO "+
        " FROM SFPL_ITEM_DESC_MASTER_ALL B,SFWID_ORDER_DESC C ,SFPL_MFG_BOM_REV_LINE_NO G, "+
        "     SFPL_MFG_BOM_COMP  D LEFT JOIN SFFND_WORK_LOC_DEF LOC ON D.LOCATION_ID = LOC.LOCATION_ID "+
        "WHERE C.ORDER_ID = ? "+
        " AND D.ITEM_ID=B.ITEM_ID "+
        " AND D.PARENT_ITEM_ID=? "+
        " AND D.BOM_ID=? "+
        " AND D.BOM_ID = G.BOM_ID "+
        " AND B.OBSOLETE_RECORD_FLAG = 'N'   "+
        "   AND D.BOM_LINE_ID = G.BOM_LINE_ID "+
        " AND D.QTY != (SELECT (COALESCE(SUM(A.REF_DES_QTY),-1)) FROM SFPL_MFG_BOM_COMP_REF_DES A WHERE D.BOM_COMP_ID=A.BOM_COMP_ID AND D.BOM_ID=A.BOM_ID) "+
        " AND 1 = CASE WHEN D.UNIT_TYPE = 'SERIAL' AND C.SERIAL_FLAG = 'Y' AND "+
        "              EXISTS (SELECT 1 FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = C.ORDER_ID) THEN "+
        "                        COALESCE((SELECT 1 FROM DUAL WHERE EXISTS (SELECT 1 FROM SFWID_SERIAL_DESC S "+
        "                                                                          WHERE S.ORDER_ID = C.ORDER_ID AND "+
        "                                                                         SFMFG.SFDB_LPAD_VARCHAR(D.EFF_FROM, 40, '0') <= SFMFG.SFDB_LPAD_VARCHAR(S.SERIAL_NO, 40, '0') AND "+
        "                                                                         SFMFG.SFDB_LPAD_VARCHAR(S.SERIAL_NO, 40, '0') <= COALESCE(SFMFG.SFDB_LPAD_VARCHAR(D.EFF_THRU, 40, '0'),SFMFG.SFDB_LPAD_VARCHAR(SFMFG.SFDB_CHR(254), 40, SFMFG.SFDB_CHR(254)) ))),2) "+
        "       ELSE 1 END "+
        " AND 1 = CASE WHEN D.UNIT_TYPE = 'LOT' AND C.LOT_FLAG = 'Y' AND "+
        "               EXISTS (SELECT 1 FROM SFWID_LOT_DESC L WHERE L.ORDER_ID = C.ORDER_ID) THEN "+
        "                     COALESCE((SELECT 1 FROM DUAL WHERE EXISTS (SELECT 1 FROM SFWID_LOT_DESC L "+
        "                                                                         WHERE L.ORDER_ID = C.ORDER_ID AND "+
        "                                                                         SFMFG.SFDB_LPAD_VARCHAR(D.EFF_FROM, 40, '0') <= SFMFG.SFDB_LPAD_VARCHAR(L.LOT_NO, 40, '0') AND "+
        "                                                                        SFMFG.SFDB_LPAD_VARCHAR(L.LOT_NO, 40, '0') <= COALESCE(SFMFG.SFDB_LPAD_VARCHAR(D.EFF_THRU, 40, '0'),SFMFG.SFDB_LPAD_VARCHAR(SFMFG.SFDB_CHR(254), 40, SFMFG.SFDB_CHR(254)) ))),2) "+
        "       ELSE 1 END "+
        " AND 1= (CASE WHEN D.UNIT_TYPE = 'DATE' AND C.SCHED_START_DATE IS NOT NULL THEN "+
        "             COALESCE((SELECT 1 FROM DUAL WHERE D.EFF_FROM_DATE <= C.SCHED_START_DATE  "+
        "                                    AND C.SCHED_START_DATE <= COALESCE(D.EFF_THRU_DATE, ? )), 2) "+
        "      ELSE 1 END)  "+
        "   UNION ALL "+
        " SELECT B.PART_NO,B.PART_CHG,B.PART_TITLE,B.ITEM_TYPE,B.ITEM_SUBTYPE,A.REF_DES,A.REF_DES_PREF_RANK, "+
        "        D.UOM ,D.FIND_NO,G.LINE_NO,D.SERIAL_FLAG AS SERIAL_FLAG,D.LOT_FLAG AS LOT_FLAG,D.EXP_FLAG,"+
        "        D.SPOOL_FLAG,D.OPT_DC1_FLAG,D.OPT_DC2_FLAG,D.OPT_DC3_FLAG,D.OPT_DC4_FLAG,"+
        "        B.STANDARD_PART_FLAG,"+
        "        CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "+
        "             THEN (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "+
        "           ELSE (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = 'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ITEM_FLAG, "+
        "           CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "+
        "            THEN (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY')) "+
        "            ELSE (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID =  'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ENTRY_NAME, "+
        "       D.PROGRAM, "+
        "       CASE WHEN D.LOCATION_ID IS NULL THEN NULL ELSE LOC.WORK_LOC END AS WORK_LOC, "+
        " CASE WHEN D.PROGRAM = 'ANY' THEN '' ELSE D.PROGRAM END AS PROGRAM_DISP, "+
        "CASE WHEN WORK_LOC = 'ANY' THEN '' ELSE WORK_LOC END AS WORK_LOC_DISP, "+
        "       (SELECT (A.REF_DES_QTY "+
        "                - (SELECT COALESCE(SUM(F.PLND_ITEM_QTY),0) "+
        "                     FROM SFWID_OPER_ITEMS F "+
        "                     WHERE C.ORDER_ID = F.ORDER_ID AND F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID = F.PLND_ITEM_ID AND F.REF_DES=A.REF_DES AND F.PART_ACTION='USE' )"+
        "               + (SELECT COALESCE(SUM(F.PLND_ITEM_QTY),0) "+
        "                     FROM SFWID_OPER_ITEMS F "+
        "                     WHERE C.ORDER_ID = F.ORDER_ID AND F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID = F.PLND_ITEM_ID AND F.REF_DES=A.REF_DES AND F.PART_ACTION='REMOVE')"+
        "              ) " + getDualTable() + " ) AS AVAILABLE_QTY, "+
        "               B.SECURITY_GROUP, D.PHANTOM_KIT_FLAG, D.ITEM_ID, D.LATEST_COMP_BOM_ID, D.UCF_MBOM_NUM5, D.BOM_COMP_ID, "+
        "               D.UCF_MBOM_VCH15,'' AS PHANTOM_KIT_PART_NO "+
        "        FROM SFPL_MFG_BOM_COMP_REF_DES A, "+
        "             SFPL_ITEM_DESC_MASTER_ALL B, SFWID_ORDER_DESC C, "+
        "             SFPL_MFG_BOM_COMP  D LEFT JOIN SFFND_WORK_LOC_DEF LOC ON D.LOCATION_ID = LOC.LOCATION_ID,"+
        "             SFPL_MFG_BOM_REV_LINE_NO G "+
        "        WHERE C.ORDER_ID =? "+
        "        AND A.BOM_COMP_ID=D.BOM_COMP_ID "+
        "        AND A.BOM_ID=D.BOM_ID "+
        "        AND B.ITEM_ID=D.ITEM_ID "+
        "        AND D.PARENT_ITEM_ID=? "+
        "        AND D.BOM_ID=? "+
        "        AND D.BOM_ID = G.BOM_ID "+
        "        AND B.OBSOLETE_RECORD_FLAG = 'N'    "+
        "        AND D.BOM_LINE_ID = G.BOM_LINE_ID "+
        "        AND 1 = CASE WHEN D.UNIT_TYPE = 'SERIAL' AND C.SERIAL_FLAG = 'Y' AND   "+
        "                   EXISTS (SELECT 1 FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = C.ORDER_ID) THEN   "+
        "                             COALESCE((SELECT 1 FROM DUAL WHERE EXISTS (SELECT 1 FROM SFWID_SERIAL_DESC S  "+
        "                                                                                 WHERE S.ORDER_ID = C.ORDER_ID AND "+
        "                                                                                 SFMFG.SFDB_LPAD_VARCHAR(D.EFF_FROM, 40, '0') <= SFMFG.SFDB_LPAD_VARCHAR(S.SERIAL_NO, 40, '0') AND "+
        "                                                                                 SFMFG.SFDB_LPAD_VARCHAR(S.SERIAL_NO, 40, '0') <= COALESCE(SFMFG.SFDB_LPAD_VARCHAR(D.EFF_THRU, 40, '0'),SFMFG.SFDB_LPAD_VARCHAR(SFMFG.SFDB_CHR(254), 40, SFMFG.SFDB_CHR(254)) ))),2) "+
        "            ELSE 1 END "+
        "        AND 1 = CASE WHEN D.UNIT_TYPE = 'LOT' AND C.LOT_FLAG = 'Y' AND     "+
        "                   EXISTS (SELECT 1 FROM SFWID_LOT_DESC L WHERE L.ORDER_ID = C.ORDER_ID) THEN  "+
        "                            COALESCE((SELECT 1 FROM DUAL WHERE EXISTS (SELECT 1 FROM SFWID_LOT_DESC L  "+
        "                                                                                WHERE L.ORDER_ID = C.ORDER_ID  "+
        "                                                                                AND SFMFG.SFDB_LPAD_VARCHAR(D.EFF_FROM, 40, '0') <= SFMFG.SFDB_LPAD_VARCHAR(L.LOT_NO, 40, '0') AND "+
        "                                                                                SFMFG.SFDB_LPAD_VARCHAR(L.LOT_NO, 40, '0') <= COALESCE(SFMFG.SFDB_LPAD_VARCHAR(D.EFF_THRU, 40, '0'),SFMFG.SFDB_LPAD_VARCHAR(SFMFG.SFDB_CHR(254), 40, SFMFG.SFDB_CHR(254)) ))),2) "+
        "            ELSE 1 END "+
        "        AND 1= (CASE WHEN D.UNIT_TYPE = 'DATE' AND C.SCHED_START_DATE IS NOT NULL THEN "+
        "                     COALESCE((SELECT 1 FROM DUAL WHERE D.EFF_FROM_DATE <= C.SCHED_START_DATE      "+
        "                                             AND C.SCHED_START_DATE <= COALESCE(D.EFF_THRU_DATE, ? )), 2)  "+
        "             ELSE 1 END)   "+
        "        ORDER BY PART_NO   ) X WHERE 1=1";
        // Appended after WHERE 1=1 of the outer select, as in the plan-based query.
        if(StringUtils.isNotEmpty(sql)){
    	  selectSqlQuery = selectSqlQuery + " AND " + sql ;
        }
        ParameterHolder paramHolder = new ParameterHolder();
        
  	  // parentLineNo fills four placeholders: the two outer COALESCE columns and the first
  	  // branch's USE and REMOVE line matches.
  	  paramHolder.addParameter(parentLineNo);
  	  paramHolder.addParameter(parentLineNo);
  	  paramHolder.addParameter(parentLineNo);
  	  paramHolder.addParameter(parentLineNo);
  	  // Order, parent item and BOM id for the first branch.
  	  paramHolder.addParameter(moId);
  	  paramHolder.addParameter(assyItemId);
  	  paramHolder.addParameter(latestCompBomId);
  	  try {
		// The parsed date is the upper bound used when EFF_THRU_DATE is null in the DATE
		// effectivity test.
		paramHolder.addParameter(SoluminaUtils.parseDate("12/31/9990 23:59:59"));
		} catch (ParseException e) {
			// the fixed open-ended date is ignored if it cannot be parsed
			}
  	 
  	  // Second branch: its two line matches, then order, parent item, BOM id and the date;
  	  // fourteen values in all.
  	  paramHolder.addParameter(parentLineNo);
  	  paramHolder.addParameter(parentLineNo);
  	  paramHolder.addParameter(moId);
  	  paramHolder.addParameter(assyItemId);
  	  paramHolder.addParameter(latestCompBomId);
  	  try {
		paramHolder.addParameter(SoluminaUtils.parseDate("12/31/9990 23:59:59"));
		} catch (ParseException e) {
			// the fixed open-ended date is ignored if it cannot be parsed
			}
     
        return queryForList(selectSqlQuery, paramHolder);
	}

    /**
     * Reads part rows from the SFWID_BOM_PART_INFO_GET table function with its eight arguments,
     * optionally narrowed by the caller's clause.
     */
    @Override
    public List<Map<String, Object>> selectMBOMFilteredParsForTab(String orderId, String operationNumber, String itemId, String whereClause, String bomId,  Number operKey, Number stepKey, String bomLineNo, Number itemQty) {
        String selectSql =
            "    SELECT MBOM_PART_NO, " +
            "	            MBOM_PART_CHG, " +
            "	            PART_TITLE, " +
            "               COMP_PART_NO, " +
            "	            COMP_PART_CHG, " +
            "	            REF_DES, " +
            "	            FIND_NO, " +
            "	            LINE_NO, " +
            "           QTY, " +
            "	            QTY_AUTHOR_ICON, " +
            "              AVAILABLE_QTY, " +
            "           MBOM_ITEM_TYPE, " +
            "	            MBOM_ITEM_SUBTYPE, " +
            "	            MBOM_PROGRAM, " +
            "	            MBOM_ITEM_ID, " +
            "	            REF_DES_PREF_RANK, " +
            "	            STOCK_UOM, " +
            "	            STOCK_UOM AS UOM, " +
            "	            ITEM_NOTES, " +
            "	            OPER_NO, " +
            "	            STEP_NO, " +
            "              ORDER_ID, " +
            "	            PART_ACTION, " +
            "	            PART_NO, " +
            "	            PART_CHG, " +
            "	            PLND_ITEM_QTY, " +
            "	            SERIAL_FLAG, " +
            "	            LOT_FLAG, " +
            "	            EXP_FLAG, " +
            "	            SPOOL_FLAG, " +
            "	            PHANTOM_KIT_FLAG, " +
            "           OVER_CONSUMPTION_FLAG, " +
            "	            OPTIONAL_FLAG, " +
            "	            CROSS_ORDER_FLAG, " +
            "	            ORIENTATION_FLAG, " +
            "	            TOTAL_QTY, " +
            "           USE_QTY, " +
            "           REMOVE_QTY, " +
            "           SECURITY_GROUP, " +
            "	            MBOM_PHANTOM_KIT_FLAG, " +
            "	            UCF_MBOM_NUM5, " +
            "               STANDARD_PART_FLAG, " +
            "		   UNIT_TYPE, " +
            "		   EFF_FROM, " +
            "		   EFF_THRU, " +
            "		   EFF_FROM_DATE, " +
            "		   EFF_THRU_DATE,  " +
            "		   BOM_COMP_ID,  " +
            "		   LATEST_COMP_BOM_ID,  " +
            "		   WARNING_MESSAGE, " +
            "           UCF_PLAN_ITEM_VCH14, " +
            "            PHANTOM_KIT_PART_NO " +
            "       FROM TABLE( " +
            getSchemaPrefix() + " SFWID_BOM_PART_INFO_GET( ?, " +
            "		  	" +
            "		 	   ?, " +
            "		 			   ?, " +
            "		 			   ?, " +
            "		 			   ?, " +
            "		 			   ?, " +
            "		 			   ?, " +
            "		 			   ?)) " +
            "     WHERE 1 = 1 /*+ @Filter */	 ";
        if (StringUtils.isNotEmpty(whereClause)) {
            selectSql += " AND " + whereClause;
        }

        // LPAD to 40 with 0 makes digit-only line numbers sort by value, 9 before 10; ties fall to
        // select columns 1, 2, 6 and 7, that is MBOM_PART_NO, MBOM_PART_CHG, REF_DES and FIND_NO.
        selectSql += "     ORDER BY LPAD(LINE_NO,40,0), 1, 2, 6, 7 ";

        ParameterHolder params = new ParameterHolder();
        // Values follow the eight function arguments in order.
        params.addParameter( orderId );
        params.addParameter( operationNumber );
        params.addParameter( itemId );
        params.addParameter( bomId );
        params.addParameter( operKey );
        params.addParameter( stepKey );
        params.addParameter( bomLineNo );
        params.addParameter( itemQty );

        return queryForList(selectSql, params);
    }

    /**
     * QTY_AUTHOR_ICON is DownArrow while AVAILABLE_QTY equals QTY or is positive, EQUAL at 0, and
     * UpArrow otherwise, null included: with QTY 5, other uses totalling 3 leave 2 and DownArrow,
     * 5 leave EQUAL, 6 leave UpArrow.
     */
    @Override
    public List selectMBOMToolsForTab(String orderId, String operationNumber, String partNumber, String partChange, String whereClause, String bomId,  Number operKey) {

        // Tools of the order's manufacturing BOM, followed by the tools of the
        // standard data collections used on the order
        StringBuffer selectSql = new StringBuffer();

        // The BOM branch subtracts the order's SFWID_OPER_TOOL quantities for the same BOM tool
        // from E.QTY; the standard collection branch reports TOOL_QTY unchanged. Both accept item
        // rows whose program and location pair with the order's as ANY/ANY, ANY/location,
        // program/ANY or program/location, with N/A or null on the order counted as ANY, so a tool
        // can appear once per matching item row. SOURCE joins BOM_TYPE, BOM_SUBTYPE and
        // MFG_BOM_CHG with slashes.
        selectSql.append("	SELECT       			")
            .append("  CASE WHEN AVAILABLE_QTY=QTY THEN 'DownArrow' ")
            .append("		 WHEN AVAILABLE_QTY > 0 THEN 'DownArrow' ")
            .append("		 WHEN AVAILABLE_QTY=0 THEN 'EQUAL'   ")
            .append("		 ELSE 'UpArrow' 		  				 ")
            .append("	END QTY_AUTHOR_ICON,  	     	 ")
            .append("  TOOL_NO,    			")
            .append("  TOOL_REV,   			")
            .append("  QTY,                			")
            .append("  MBOM_ITEM_TYPE,         ")
            .append("  MBOM_ITEM_SUBTYPE,      ")
            .append("  SOURCE,                 ")
            .append("  MBOM_PROGRAM,            ")
            .append("  MBOM_ITEM_ID,            ")
            .append("  STOCK_UOM,               ")
            .append("  TOOL_NOTES,				")
            .append("  OPER_NO,                 ")
            .append("  ORDER_ID,                ")
            .append("  TOOL_TITLE,    			")
            .append("  SERIAL_FLAG,             ")
            .append("  EXP_FLAG,                ")
            .append("  OVERUSE_FLAG,  			")
            .append("  OPTIONAL_FLAG,           ")
            .append("  CROSS_ORDER_FLAG,        ")
            .append("  ORIENTATION_FLAG,        ")
            .append("  STANDARD_PART_FLAG,      ")
            .append("  AVAILABLE_QTY,           ")
            .append("  SECURITY_GROUP,          ")
            .append("  UNIT_TYPE,               ")
            .append("  EFF_FROM,                ")
            .append("  EFF_THRU,                ")
            .append("  EFF_FROM_DATE,           ")
            .append("  EFF_THRU_DATE,           ")
            .append("  BOM_COMP_TOOL_ID,        ")
            .append("  'N' AS WARNING_MESSAGE   ")
            .append("  FROM (SELECT     ")
            .append("        B.PART_NO AS TOOL_NO,                 ")
            .append("        B.PART_CHG AS TOOL_REV,               ")
            .append("        E.QTY ,                    		   ")
            .append("        B.ITEM_TYPE AS MBOM_ITEM_TYPE,        ")
            .append("        B.ITEM_SUBTYPE AS MBOM_ITEM_SUBTYPE,  ")
            .append("             " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(M.BOM_TYPE,'/'), " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(" +
            getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(M.BOM_SUBTYPE,'/'),M.MFG_BOM_CHG)) AS SOURCE, ")
            .append("        B.PROGRAM AS MBOM_PROGRAM,            ")
            .append("        B.ITEM_ID AS MBOM_ITEM_ID,            ")
            .append("        B.STOCK_UOM,                          ")
            .append("        E.ITEM_NOTES AS TOOL_NOTES,            ")
            .append("        ? AS OPER_NO,                         ")
            .append("        C.ORDER_ID AS ORDER_ID,               ")
            .append("        B.PART_TITLE AS TOOL_TITLE,           ")
            .append("        E.SERIAL_FLAG AS SERIAL_FLAG,         ")
            .append("        E.EXP_FLAG,                           ")
            .append("        'N' AS OVERUSE_FLAG,         		   ")
            .append("        'N' AS OPTIONAL_FLAG,                 ")
            .append("        'N' AS CROSS_ORDER_FLAG,              ")
            .append("        'N' AS OVER_CONSUMPTION_FLAG,   	   ")
            .append("        (SELECT CASE D.ORIENTATION_FLAG       ")
            .append("                  WHEN 'U' THEN               ")
            .append("                   'Unit Centric'             ")
            .append("                  WHEN 'D' THEN               ")
            .append("                   'Data Collection Centric'  ")
            .append("                END AS ORIENTATION_FLAG       ")
            .append("           FROM SFWID_OPER_DESC D             ")
            .append("          WHERE D.ORDER_ID = ?                ")
            .append("            AND D.OPER_KEY = ?                ")
            .append("            AND D.STEP_KEY=-1) AS ORIENTATION_FLAG,	")
            .append("        B.STANDARD_PART_FLAG,                          ")
            .append("        (E.QTY - 									    ")
            .append("        (SELECT COALESCE(SUM(F.QTY), 0) 				")
            .append("            FROM SFWID_OPER_TOOL F                     ")
            .append("           WHERE C.ORDER_ID = F.ORDER_ID               ")
            .append("		   AND E.BOM_COMP_TOOL_ID = F.BOM_COMP_TOOL_ID)) AS AVAILABLE_QTY,  ")
            .append("        B.SECURITY_GROUP,      ")
            .append("        E.UNIT_TYPE,           ")
            .append("        E.EFF_FROM,            ")
            .append("        E.EFF_THRU,            ")
            .append("        E.EFF_FROM_DATE,       ")
            .append("        E.EFF_THRU_DATE,       ")
            .append("        E.BOM_COMP_TOOL_ID,   ")
            .append("		  'N' AS WARNING_MESSAGE")
            .append("   FROM SFPL_ITEM_DESC B, SFWID_ORDER_DESC C, SFPL_MFG_BOM_TOOL E, SFPL_MFG_BOM_REV M    ")
        .append("  WHERE C.ORDER_ID = ?                                  ")
        .append("    AND E.BOM_ID = ?                               	   ")
        .append("    AND E.BOM_ID = C.BOM_ID                              ")
        .append("    AND E.BOM_ID = M.BOM_ID                              ")
        .append("    AND E.ITEM_ID = B.ITEM_ID                            ")
        .append("    AND B.OBSOLETE_RECORD_FLAG = 'N'	                  ")
        .append("    AND ((B.PROGRAM = 'ANY' AND B.LOCATION_ID = (CASE   ")
        .append("          WHEN C.ASGND_LOCATION_ID = 'N/A' THEN         ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.ASGND_LOCATION_ID IS NULL THEN         ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.ASGND_LOCATION_ID                          ")
        .append("        END)) OR (B.PROGRAM = (CASE                     ")
        .append("          WHEN C.PROGRAM = 'N/A' THEN                   ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.PROGRAM IS NULL THEN                   ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.PROGRAM                                    ")
        .append("        END) AND B.LOCATION_ID = 'ANY') OR              ")
        .append("        (B.PROGRAM = (CASE                              ")
        .append("          WHEN C.PROGRAM = 'N/A' THEN                   ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.PROGRAM IS NULL THEN                   ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.PROGRAM                                    ")
        .append("        END) AND B.LOCATION_ID = (CASE                  ")
        .append("          WHEN C.ASGND_LOCATION_ID = 'N/A' THEN         ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.ASGND_LOCATION_ID IS NULL THEN         ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.ASGND_LOCATION_ID                          ")
        .append("        END)) OR (B.PROGRAM = 'ANY' AND B.LOCATION_ID = 'ANY'))  ")
        .append("  UNION ALL   ")
        .append("  SELECT    ")
        .append("        B.PART_NO AS TOOL_NO,                 ")
        .append("        B.PART_CHG AS TOOL_REV,               ")
        .append("        E.TOOL_QTY AS QTY ,                   ")
        .append("        B.ITEM_TYPE AS MBOM_ITEM_TYPE,        ")
        .append("        B.ITEM_SUBTYPE AS MBOM_ITEM_SUBTYPE,  ")
        .append("        S.DAT_COL_TYPE AS SOURCE, 		   ")
        .append("        B.PROGRAM AS MBOM_PROGRAM,            ")
        .append("        B.ITEM_ID AS MBOM_ITEM_ID,            ")
        .append("        B.STOCK_UOM,                          ")
        .append("        E.TOOL_NOTES AS TOOL_NOTES,            ")
        .append("        ? AS OPER_NO,                         ")
        .append("        C.ORDER_ID AS ORDER_ID,               ")
        .append("        B.PART_TITLE AS TOOL_TITLE,           ")
        .append("        E.SERIAL_FLAG AS SERIAL_FLAG,         ")
        .append("        E.EXP_FLAG,                           ")
        .append("        'N' AS OVERUSE_FLAG,         		   ")
        .append("        'N' AS OPTIONAL_FLAG,                 ")
        .append("        'N' AS CROSS_ORDER_FLAG,              ")
        .append("        'N' AS OVER_CONSUMPTION_FLAG,   	   ")
        .append("        (SELECT CASE D.ORIENTATION_FLAG       ")
        .append("                  WHEN 'U' THEN               ")
        .append("                   'Unit Centric'             ")
        .append("                  WHEN 'D' THEN               ")
        .append("                   'Data Collection Centric'  ")
        .append("                END AS ORIENTATION_FLAG       ")
        .append("           FROM SFWID_OPER_DESC D             ")
        .append("          WHERE D.ORDER_ID = ?                ")
        .append("            AND D.OPER_KEY = ?                ")
        .append("            AND D.STEP_KEY=-1) AS ORIENTATION_FLAG,	")
        .append("        B.STANDARD_PART_FLAG,                          ")
        .append("        E.TOOL_QTY AS AVAILABLE_QTY ,        ")
        .append("        B.SECURITY_GROUP,      ")
        .append("        null AS UNIT_TYPE,           ")
        .append("        null AS EFF_FROM,            ")
        .append("        null AS EFF_THRU,            ")
        .append("        null AS EFF_FROM_DATE,       ")
        .append("        null AS EFF_THRU_DATE,       ")
        .append("        null AS BOM_COMP_TOOL_ID,   ")
        .append("		  'N' AS WARNING_MESSAGE")
        .append("   FROM SFPL_ITEM_DESC B, SFWID_ORDER_DESC C,  SFFND_STD_DATCOL_TOOL E, SFFND_STD_DATCOL_TYPE_DEF S    ")
        .append("  WHERE                                  ")
        .append("         	     E.STD_DATCOL_ID IN ( SELECT DISTINCT OD.STD_DATCOL_ID ") 
        .append("                  				FROM SFWID_OPER_DAT_COL OD ") 
        .append("                  			   WHERE OD.ORDER_ID = C.ORDER_ID ) ") 
        .append("    AND S.STD_DATCOL_ID = E.STD_DATCOL_ID                              ")
        .append("    AND C.ORDER_ID = ?                                  ")
        .append("    AND E.TOOL_NO = B.PART_NO                       ")
        .append("    AND E.TOOL_CHG = B.PART_CHG                         ")
        .append("    AND B.OBSOLETE_RECORD_FLAG = 'N'	                  ")
        .append("    AND ((B.PROGRAM = 'ANY' AND B.LOCATION_ID = (CASE   ")
        .append("          WHEN C.ASGND_LOCATION_ID = 'N/A' THEN         ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.ASGND_LOCATION_ID IS NULL THEN         ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.ASGND_LOCATION_ID                          ")
        .append("        END)) OR (B.PROGRAM = (CASE                     ")
        .append("          WHEN C.PROGRAM = 'N/A' THEN                   ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.PROGRAM IS NULL THEN                   ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.PROGRAM                                    ")
        .append("        END) AND B.LOCATION_ID = 'ANY') OR              ")
        .append("        (B.PROGRAM = (CASE                              ")
        .append("          WHEN C.PROGRAM = 'N/A' THEN                   ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.PROGRAM IS NULL THEN                   ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.PROGRAM                                    ")
        .append("        END) AND B.LOCATION_ID = (CASE                  ")
        .append("          WHEN C.ASGND_LOCATION_ID = 'N/A' THEN         ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.ASGND_LOCATION_ID IS NULL THEN         ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.ASGND_LOCATION_ID                          ")
        .append("        END)) OR (B.PROGRAM = 'ANY' AND B.LOCATION_ID = 'ANY'))) X   ")
        .append("        WHERE 1 = 1 /*+ @Filter */ ");
        // The caller's clause filters X, the union of both branches.
        if (StringUtils.isNotEmpty(whereClause)){
            selectSql.append( " AND " + whereClause);
        }

        // Sorts by the second and third select columns, TOOL_NO and TOOL_REV.
        selectSql.append("     ORDER BY  2,3  ");

        // Nine values: each branch takes operationNumber, orderId and operKey for its OPER_NO and
        // ORIENTATION_FLAG columns, then orderId, plus bomId in the BOM branch, for its WHERE.
        // ORIENTATION_FLAG reads the operation-level row: U becomes Unit Centric, D Data
        // Collection Centric, any other code null.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(operationNumber);
        params.addParameter(orderId);
        params.addParameter(operKey);
        params.addParameter(orderId);
        params.addParameter(bomId);
        params.addParameter(operationNumber);
        params.addParameter(orderId);
        params.addParameter(operKey);
        params.addParameter(orderId);
        return queryForList(selectSql.toString(), params);
    }

    /**
     * Returns true when the planned part row of this data collection id has OVER_CONSUMPTION_FLAG
     * Y, and false for any other value or when the row does not exist.
     */
    public boolean checkOverConsumpFlag(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
        StringBuffer selectSql = new StringBuffer()
            .append(" SELECT ? ")
            .append(getDualTable())
            .append("WHERE EXISTS ( ")
            .append(" SELECT ? ")
            .append("    FROM SFWID_OPER_ITEMS A ")
            .append("         WHERE A.ORDER_ID = ?	")
            .append("           AND A.OPER_KEY = ?	")
            .append("           AND A.STEP_KEY = ? ")
            .append("           AND A.PART_DAT_COL_ID = ? ")
            .append("           AND A.OVER_CONSUMPTION_FLAG = ? ) ");

        ParameterHolder params = new ParameterHolder();
        // The two X values are only selected markers for the outer and inner SELECT; existence
        // alone decides the result.
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(partDataCollectionId);
        params.addParameter("Y");
        boolean result = false;

        List queryresult = queryForList(selectSql.toString(), params);
        // The outer select yields one row when the inner EXISTS holds and none otherwise, so a
        // non-empty list means true.
        if (queryresult.size() > 0)
            result = true;

        return result;
    }

    /**
     * Reads the BOM_ID and ITEM_ID recorded on the order.
     */
    public Map selectOrderBuildPartInfo(String orderId) {
        StringBuffer selectSql = new StringBuffer()
            .append(" SELECT  ")
            .append("   BOM_ID, ")
            .append("   ITEM_ID ")
            .append(" FROM SFWID_ORDER_DESC A ")
            .append("         WHERE A.ORDER_ID = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);

        return queryForMap(selectSql.toString(), params);
    }

    /**
     * Counts distinct complete, non-obsolete MBOM numbers for the order's item whose subtype
     * equals the order type and whose location and program match the order's; NVL to X lets two
     * nulls compare equal.
     */
    @Override
    public int selectBomForWO(String orderId) {
        String selectSql =
            "	SELECT 		" +
            "		COUNT(DISTINCT B.BOM_NO) AS BOM_COUNT " +
            "	FROM   	" +
            "	SFPL_MFG_BOM_REV B ,SFWID_ORDER_DESC O " +
            "  WHERE  " +
            "	SFMFG.SFDB_NVL_VARCHAR(B.LOCATION_ID,'X') = SFMFG.SFDB_NVL_VARCHAR(O.ASGND_LOCATION_ID,'X') " +
            " 	AND SFMFG.SFDB_NVL_VARCHAR(B.PROGRAM,'X') = SFMFG.SFDB_NVL_VARCHAR(O.PROGRAM,'X') " +
            "  AND B.ITEM_ID = O.ITEM_ID " +
            "  AND B.BOM_TYPE = ? " +
            "  AND B.BOM_SUBTYPE = O.ORDER_TYPE " +
            "  AND B.OBSOLETE_RECORD_FLAG = ? " +
            "  AND B.MFG_BOM_STATUS = ? " +
            "  AND O.ORDER_ID=? ";

        ParameterHolder params = new ParameterHolder();
        params.addParameter("MBOM");
        params.addParameter("N");
        params.addParameter("COMPLETE");
        params.addParameter(orderId);

        return this.queryForInt(selectSql, params);
    }

	/**
	 * Compares planned REMOVE, USE and replacement quantities per part number and change across
	 * the orders of one end unit. RESULT is 1 when removed exceeds installed plus replaced, 2 when
	 * it is less, and 3 when equal: remove 5, install 3, replace 1 gives 5 > 4 and RESULT 1.
	 */
	@Override
	public List selectEndUnitComponents(String endUnitNo,String endUnitType, String whereClause){
    	// Each branch supplies one quantity column and zeros for the other two, so the GROUP BY
    	// over AA adds them into one row per part and change.
    	StringBuffer selectSql = new StringBuffer()
		.append(" SELECT PART_NO,                                                               ")
		.append("        PART_CHG,                                                              ")
		.append("        REMOVEQTY,                                           ")
		.append("        INSTALLQTY,                                         ")
		.append("        REPLACEQTY,                                         ")
		.append("        RESULT,                                                         ")
		.append("        UNIT_TO,                                                   ")
		.append("        UNIT_TYPE,                                               ")
		.append("        '' AS SECURITY_GROUP                                                   ")
		.append("        FROM                                                                   ")
		.append(" (                                                                             ")
		.append(" SELECT PART_NO,                                                               ")
		.append("        PART_CHG,                                                              ")
		.append("        SUM(REMOVEQTY) AS REMOVEQTY,                                           ")
		.append("        SUM(INSTALLQTY) AS INSTALLQTY,                                         ")
		.append("        SUM(REPLACEQTY) AS REPLACEQTY,                                         ")
		.append("        CASE WHEN SUM(REMOVEQTY) > (SUM(INSTALLQTY) + SUM(REPLACEQTY)) THEN 1  ")
		.append("             WHEN SUM(REMOVEQTY) < (SUM(INSTALLQTY) + SUM(REPLACEQTY)) THEN 2  ")
		.append("             ELSE 3                                                            ")
		.append("        END AS RESULT,                                                         ")
		.append("        ? AS UNIT_TO,                                                   ")
		.append("        ? AS UNIT_TYPE                                               ")
		.append("        FROM                                                                   ")
		.append(" (                                                                             ")
		.append(" SELECT A.PART_NO,                                                             ")
		.append("        A.PART_CHG,                                                            ")
		.append("        SUM(A.PLND_ITEM_QTY) AS REMOVEQTY,                                     ")
		.append("        0 AS INSTALLQTY,                                                       ")
		.append("        0 AS REPLACEQTY                                                        ")
		.append(" FROM SFWID_OPER_ITEMS A, SFWID_ORDER_DESC C                                   ")
		.append(" WHERE C.ORDER_ID = A.ORDER_ID                                                 ")
		.append(" AND C.UNIT_NO = ?                                                      ") ; 
		
		ParameterHolder params = new ParameterHolder();
		// endUnitNo and endUnitType first fill the echoed UNIT_TO and UNIT_TYPE columns, then
		// endUnitNo fills the first branch's C.UNIT_NO.
		params.addParameter(endUnitNo);
		params.addParameter(endUnitType);
		params.addParameter(endUnitNo);
	
		// A null endUnitType matches orders whose UNIT_TYPE is null and binds no value; each
		// branch repeats this test right after its endUnitNo. That gives eight values with a type
		// and five without.
		if(endUnitType != null){
			selectSql = selectSql 
			.append(" AND C.UNIT_TYPE = ?                                                  ") ;
			params.addParameter(endUnitType);
		}else{
			selectSql = selectSql 
			.append(" AND C.UNIT_TYPE IS NULL                                                  ") ;
		}
		
		// UPPER makes the action match regardless of case.
		selectSql = selectSql
		.append(" AND UPPER(A.PART_ACTION) = 'REMOVE'                                           ")
		.append(" GROUP  BY A.PART_NO, A.PART_CHG                                               ")
		.append("                                                                               ")
		.append(" UNION ALL                                                                     ")
		.append("                                                                               ")
		.append(" SELECT A.PART_NO,                                                             ")
		.append("        A.PART_CHG,                                                            ")
		.append("        0 AS REMOVEQTY,                                                        ")
		.append("        SUM(A.PLND_ITEM_QTY) AS INSTALLQTY,                                    ")
		.append("        0 AS REPLACEQTY                                                        ")
		.append(" FROM SFWID_OPER_ITEMS A, SFWID_ORDER_DESC C                                   ")
		.append(" WHERE C.ORDER_ID = A.ORDER_ID                                                 ")
		.append(" AND C.UNIT_NO = ?                                                      ") ;
		params.addParameter(endUnitNo);
	
		if(endUnitType != null){
			selectSql = selectSql 
			.append(" AND C.UNIT_TYPE = ?                                                  ") ;
			params.addParameter(endUnitType);
		}else{
			selectSql = selectSql 
			.append(" AND C.UNIT_TYPE IS NULL                                                  ") ;
		}
		
		selectSql = selectSql
		.append(" AND UPPER(A.PART_ACTION) = 'USE'                                              ")
		.append(" GROUP  BY A.PART_NO, A.PART_CHG                                               ")
		.append("                                                                               ")
		.append(" UNION ALL                                                                     ")
		.append("                                                                               ")
		.append(" SELECT A.PART_NO,                                                             ")
		.append("        A.PART_CHG,                                                            ")
		.append("        0 AS REMOVEQTY,                                                        ")
		.append("        0 AS INSTALLQTY,                                                       ")
		.append("        SUM(A.PLND_ITEM_QTY) AS REPLACEQTY                                     ")
		.append(" FROM SFWID_OPER_ITEMS A, SFWID_ORDER_DESC C , SFQA_COMP_DISP_TYPE_DEF D       ")
		.append(" WHERE C.ORDER_ID = A.ORDER_ID                                                 ")
		.append(" AND C.UNIT_NO = ?                                                      ") ;
		params.addParameter(endUnitNo);
	
		// Replacement quantities count REMOVE rows whose disposition type has
		// REPLACE_WITH_DIFF_PART_FLAG Y in any case.
		if(endUnitType != null){
		selectSql = selectSql 
		.append(" AND C.UNIT_TYPE = ?                                                  ") ;
			params.addParameter(endUnitType);
		}else{
			selectSql = selectSql 
			.append(" AND C.UNIT_TYPE IS NULL                                                  ") ;
		}
		
		
		selectSql = selectSql
		.append(" AND UPPER(A.PART_ACTION) = 'REMOVE'                                           ")
		.append(" AND A.REMOVE_ACTION = D.COMP_DISP_TYPE                                        ")
		.append(" AND UPPER(D.REPLACE_WITH_DIFF_PART_FLAG) = 'Y'                                ")
		.append(" GROUP  BY A.PART_NO, A.PART_CHG                                               ")
		.append(" ) AA                                                                          ");
		selectSql.append(" GROUP BY AA.PART_NO, AA.PART_CHG                                              ")
		
		.append(" ) BB                                                                          ");
		
		// The caller's clause filters BB, the grouped result, and starts with WHERE because BB has
		// no other condition.
		if(StringUtils.isNotEmpty(whereClause))
			selectSql.append(" WHERE " + whereClause);
		
		selectSql.append(" ORDER BY BB.PART_NO, BB.PART_CHG                                              ");
			
		return queryForList(selectSql.toString(), params);
		
	}

	@Override
	public List selectGroupJobOrderInfo(String groupJobNo) {
	
		// Lists each distinct order, operation and step of a group job with its order number.
		String selectSql 
		= " SELECT distinct C.ORDER_ID,                  "
		+ "C.OPER_KEY,                  "
		+ "C.STEP_KEY,                  "
		+ "D.ORDER_NO    "
		+ "FROM SFWID_GROUP_JOB_SERIAL C,         "
		+ "SFWID_ORDER_DESC       D   "
		+ "WHERE C.ORDER_ID = D.ORDER_ID     "
		+ "AND C.GROUP_JOB_NO = ?";
			
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(groupJobNo);
		
		return queryForList(selectSql,parameters);
	}

	@Override
	public List selectGroupJobSerialInfo(String groupJobNo, String orderId) {
		
		
		// Lists the serial and lot numbers the group job holds for one order; a unit appears only
		// when both its serial and lot descriptor rows exist.
		StringBuffer selectSql = new StringBuffer()
				.append(" SELECT  ")
				.append("    C.ORDER_ID, ")
				.append("    A.SERIAL_NO, ")
				.append("    B.LOT_NO, ")
				.append("    D.ORDER_NO ")
				.append("   FROM SFWID_SERIAL_DESC A, SFWID_LOT_DESC B, SFWID_GROUP_JOB_SERIAL C,SFWID_ORDER_DESC D ")
				.append("  WHERE A.ORDER_ID = B.ORDER_ID ")
				.append("    AND A.LOT_ID = B.LOT_ID ")
				.append("    AND A.ORDER_ID = C.ORDER_ID ")
				.append("    AND A.LOT_ID = C.LOT_ID ")
				.append("    AND A.SERIAL_ID = C.SERIAL_ID ")
				.append("    AND B.ORDER_ID = C.ORDER_ID ")
				.append("    AND B.LOT_ID = C.LOT_ID ")
				.append("    AND C.ORDER_ID = D.ORDER_ID ")
				.append("    AND C.GROUP_JOB_NO = ? ")
				.append("    AND D.ORDER_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(groupJobNo);
		parameters.addParameter(orderId);
		
		return queryForList(selectSql.toString(),parameters);
	}

	@Override
	public Map selectDefaultThumbnail(String itemId) {
		// Lists the item's linked media objects that are not marked incomplete externally,
		// default-flagged first; a null DEFAULT_FLAG sorts as N.
		StringBuffer selectSql = new StringBuffer()	
			.append("\tSELECT MM.THUMBNAIL,\t")	
			.append("\t       MM.OBJECT_TAG,\t")
			.append("\t       MM.OBJECT_ID,\t")
			.append("\t       MM.OBJECT_REV,\t")
			.append("\t       MM.STATUS,\t")
			.append("\t       X.DEFAULT_FLAG,\t")
			.append("\t       MM.SECURITY_GROUP\t")
			.append("\t  FROM SFPL_ITEM_MM_OBJECT_XREF X, SFCORE_MM_OBJECT MM\t")
			.append("\t WHERE X.OBJECT_ID = MM.OBJECT_ID\t")
			.append("\t   AND X.ITEM_ID = ?\t")
			.append("\t   AND MM.EXTERNAL_INCOMPLETE_FLAG = 'N' ")
			.append("\t ORDER BY COALESCE(DEFAULT_FLAG, 'N') DESC\t");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		
		List recordList = queryForList(selectSql.toString(),parameters);
		Map returnMap = new HashMap();
		// The first row wins, so with flags null and Y the Y row is returned; no rows gives an
		// empty map, not null.
		if(recordList.size() > 0){
			returnMap = (Map) recordList.get(0);
			return returnMap;
		}
		
		return returnMap;
	}

	@Override
	public List selectGroupJobSerialToSkipInfo(String groupJobNo, String partDataCollectionId) {
		
		
		// Lists the group job's units together with their serial part row for one data collection
		// id whose status is not yet SKIP.
		StringBuffer selectSql = new StringBuffer()
				.append(" SELECT  ")
				.append("    C.ORDER_ID, ")
				.append("    C.OPER_KEY, ")
				.append("    E.STEP_KEY, ")
				.append("    A.SERIAL_NO, ")
				.append("    B.LOT_NO, ")
				.append("    D.ORDER_NO, ")
				.append("    D.SERIAL_FLAG, ")
				.append("    C.SERIAL_ID, ")
				.append("    C.LOT_ID ")
				.append("   FROM SFWID_SERIAL_DESC A, SFWID_LOT_DESC B, SFWID_GROUP_JOB_SERIAL C,SFWID_ORDER_DESC D, SFWID_SERIAL_OPER_ITEMS E ")
				.append("  WHERE A.ORDER_ID = B.ORDER_ID ")
				.append("    AND A.LOT_ID = B.LOT_ID ")
				.append("    AND A.ORDER_ID = C.ORDER_ID ")
				.append("    AND A.LOT_ID = C.LOT_ID ")
				.append("    AND A.SERIAL_ID = C.SERIAL_ID ")
				.append("    AND B.ORDER_ID = C.ORDER_ID ")
				.append("    AND B.LOT_ID = C.LOT_ID ")
				.append("    AND C.ORDER_ID = D.ORDER_ID ")
				.append(" \tAND E.ORDER_ID = C.ORDER_ID ")
				.append(" \tAND E.OPER_KEY = C.OPER_KEY ")
				.append(" \tAND E.SERIAL_ID = C.SERIAL_ID ")
				.append(" \tAND E.LOT_ID = C.LOT_ID ")
				.append("    AND C.GROUP_JOB_NO = ? ")
				.append(" \tAND E.PART_DAT_COL_ID = ? ")
				.append(" \tAND E.ITEM_DAT_COL_STATUS <> ? ");

		// E.STEP_KEY is not compared with C, so the step in each row comes from the serial part
		// row of that data collection id.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(groupJobNo);
		parameters.addParameter(partDataCollectionId);
		parameters.addParameter("SKIP");
		
		return queryForList(selectSql.toString(),parameters);
	}

	@Override
	public boolean checkForAssignedPlannedPart(String orderId, Number operationKey, Number stepKey, String plannedItemId) {
		
		// True when the planned item's cross-reference row points to itself, assigned item equal
		// to planned item, with ASSIGNED_ITEM_FLAG Y.
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ");
		sb.append("   A.ASSIGNED_ITEM_FLAG ");
		sb.append(" FROM SFWID_ORDER_ITEM_ALT_XREF A ");
		sb.append("  WHERE A.ORDER_ID = ? ");
		sb.append("    AND A.OPER_KEY = ? ");
		sb.append("    AND A.STEP_KEY = ? ");
		sb.append("    AND A.PLND_ITEM_ID = ? ");
		sb.append("    AND A.ASGND_ITEM_ID = ? ");
		sb.append("    AND A.ASSIGNED_ITEM_FLAG = ? ");
		
		ParameterHolder parameter = new ParameterHolder();
		parameter.addParameter(orderId);
		parameter.addParameter(operationKey);
		parameter.addParameter(stepKey);
		// plannedItemId is bound twice, once for PLND_ITEM_ID and once for ASGND_ITEM_ID.
		parameter.addParameter(plannedItemId);
		parameter.addParameter(plannedItemId);
		parameter.addParameter("Y");
		
		List resultList = queryForList(sb.toString(), parameter);
		return (resultList != null) && (resultList.size() > 0);
	}

	@Override
	public String selectPartDataCollectionStatus(String orderId, Number operationKey, Number stepKey, String plannedItemId, 
			String referenceDesignator, String partDataCollectionId, String userName, String groupJobNo) {
		
		// Calls SFWID_OPER_PART_DC_STATUS once with all eight arguments bound, including the
		// caller's user name and group job, and returns its text.
		StringBuffer select = new StringBuffer()
								.append(" SELECT ")
		                        .append(getSchemaPrefix())
		                        .append("   SFWID_OPER_PART_DC_STATUS(?, ")
		                        .append("                             ?, ")
		                        .append("                             ?, ")
		                        .append("                             ?, ")
		                        .append("                             ?, ")
		                        .append("                             ?, ")
		                        .append("                             ?, ")
		                        .append("                             ?) ")
		                        .append("       AS PART_DC_STATUS ")
		                        .append(getDualTable());
	    
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(plannedItemId);
		parameters.addParameter(referenceDesignator);
		parameters.addParameter(partDataCollectionId);
		parameters.addParameter(userName);
		parameters.addParameter(groupJobNo);
		
		return queryForString(select.toString(), parameters);
	}

	 /**
	  * Groups the step's as-worked rows whose units are on an OPEN or IN WORK hold by data
	  * collection id, each entry holding PART_DAT_COL_ID and STOP_TYPE rows.
	  */
	 @Override
	 public Map<String, List<Map<String, Object>>> selectInstalledPartsUnitsHold(String orderId, Number operationKey, Number stepKey, String partDatColId) {
	    	
	    	// Holds are matched to A by serial and lot id; the order link runs only between SH and
	    	// H.
	    	StringBuilder selectSql = new StringBuilder()
	    							.append(" SELECT A.PART_DAT_COL_ID, ")
	    							.append("        H.STOP_TYPE ")
	    							.append("   FROM SFWID_AS_WORKED_BOM A, ")
	    							.append("        SFWID_SERIAL_HOLDS SH, SFWID_HOLDS H ")
	    							.append("  WHERE ")
	    							.append("    A.ORDER_ID = ? ")
	    							.append("    AND A.OPER_KEY = ? ")
	    							.append("    AND A.STEP_KEY = ? ")
	    							.append("    AND " + SoluminaUtils.dynamicInWhereClause(partDatColId, "PART_DAT_COL_ID", "A"))
	    							.append("    AND A.SERIAL_ID = SH.SERIAL_ID ")
									.append("    AND A.LOT_ID = SH.LOT_ID ")
									.append("    AND SH.HOLD_ID = H.HOLD_ID ")
									.append("    AND SH.ORDER_ID = H.ORDER_ID ")
									.append("    AND H.HOLD_STATUS IN ( ?, ?) ");
	    							
	    	// The IN condition from dynamicInWhereClause brings no value here, so the two hold
	    	// statuses follow the step key directly.
	    	ParameterHolder parameters = new ParameterHolder();
	    	parameters.addParameter(orderId);
	    	parameters.addParameter(operationKey);
	    	parameters.addParameter(stepKey);
	    	parameters.addParameter("OPEN");
	    	parameters.addParameter("IN WORK");
	    	List<Map<String, Object>> resultList = queryForList(selectSql.toString(), parameters);
	    	Map<String, List<Map<String, Object>>> allPartUnitHoldMap = new HashMap<String, List<Map<String, Object>>>();
	    	
	    	// Example: rows (P1, A), (P1, B) and (P2, A) give P1 with two rows and P2 with one; no
	    	// rows gives an empty map.
	    	if(!resultList.isEmpty()){
	    		List<Map<String, Object>> partSpecificUnitHoldList = null;
		    	for(Map<String, Object> row : resultList){
		    		String partDataCollectionId = (String)row.get("PART_DAT_COL_ID");
		    		if(!allPartUnitHoldMap.containsKey(partDataCollectionId)){//new part collection id
		    			partSpecificUnitHoldList = new ArrayList<Map<String,Object>>();
		    			partSpecificUnitHoldList.add(row);
		    			allPartUnitHoldMap.put(partDataCollectionId, partSpecificUnitHoldList);
		    		}else{//add the row to the list of the same part collection id
		    			partSpecificUnitHoldList = allPartUnitHoldMap.get(partDataCollectionId);
		    			partSpecificUnitHoldList.add(row);
		    		}
		    		
		    	}
		    	
	    	}
	    	
	    	return allPartUnitHoldMap;
	    }

	public List selectNotUsedComponentParts(String orderId, Number operKey, Number stepKey,
			String parentSerialId, String parentLotId, String partDataCollectionId, String referenceDesignator) {
		
		String selectQuery ; 
		// J is not limited to I's operation or step, and DISTINCT removes repeats produced by the
		// four-way join.
		selectQuery = " SELECT DISTINCT B.SERIAL_NO, " + 
						"        B.SERIAL_ID, " + 
						"        B.LOT_NO, " + 
						"        B.LOT_ID, " + 
						"        B.PART_NO, " + 
						"        B.ASGND_ITEM_ID, " + 
						"        A.SERIAL_FLAG, " + 
						"        A.LOT_FLAG " + 
						"   FROM SFWID_SERIAL_OPER_ITEMS I, " + 
						"        SFWID_SERIAL_OPER_ITEMS J, " + 
						"        SFWID_OPER_ITEMS        A, " + 
						"        SFWID_AS_WORKED_BOM     B " + 
						"  WHERE I.ORDER_ID = J.ORDER_ID " + 
						"    AND I.SERIAL_ID = J.SERIAL_ID " + 
						"    AND I.LOT_ID = J.LOT_ID " + 
						"    AND I.PLND_ITEM_ID = J.PLND_ITEM_ID " + 
						"    AND I.REF_DES = J.REF_DES " + 
						"    AND I.PART_DAT_COL_ID != J.PART_DAT_COL_ID " + 
						"    AND J.ORDER_ID = B.ORDER_ID " + 
						"    AND J.OPER_KEY = B.OPER_KEY " + 
						"    AND J.STEP_KEY = B.STEP_KEY " + 
						"    AND J.SERIAL_ID = B.PARENT_SERIAL_ID " + 
						"    AND J.LOT_ID = B.PARENT_LOT_ID " + 
						"    AND J.PART_DAT_COL_ID = B.PART_DAT_COL_ID " + 
						"    AND J.PLND_ITEM_ID = B.ASGND_ITEM_ID " + 
						"    AND J.ORDER_ID = A.ORDER_ID " + 
						"    AND J.OPER_KEY = A.OPER_KEY " + 
						"    AND J.STEP_KEY = A.STEP_KEY " + 
						"    AND J.PART_DAT_COL_ID = A.PART_DAT_COL_ID " + 
						"    AND I.ORDER_ID = ? " + 
						"    AND I.OPER_KEY = ? " +
						"    AND I.STEP_KEY = ? " +
						"    AND I.SERIAL_ID = ? " + 
						"    AND I.LOT_ID = ? " + 
						"    AND I.PART_DAT_COL_ID = ? " + 
						"    AND I.REF_DES = ? " + 
						"    AND J.ITEM_DAT_COL_STATUS = ? " ;
							
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(parentSerialId);
		parameters.addParameter(parentLotId);
		parameters.addParameter(partDataCollectionId);
		parameters.addParameter(referenceDesignator);
		// NOT USED is the last value, for J's status.
		parameters.addParameter("NOT USED");
		
		return queryForList(selectQuery, parameters);
		
	}

	@Override
	public Map selectUomDecimalDigits(String orderId, String partDataCollectionId, Number operationKey, Number stepKey){
		// Reads DECIMAL_PLACES and FORMAT of the UOM of one planned part row.
		StringBuffer select = new StringBuffer()
								.append("SELECT ")
								.append("    U.DECIMAL_PLACES, ")
								.append("    U.FORMAT ")
								.append("FROM ")
								.append("    SFWID_OPER_ITEMS O,")
								.append("    SFFND_UOM_DEF U ")
								.append("WHERE ")
								.append("    O.ORDER_ID = ? AND ")
								.append("    O.PART_DAT_COL_ID = ? AND")
								.append("    O.OPER_KEY = ? AND ")
								.append("    O.STEP_KEY = ? AND ")
								.append("    O.UOM = U.UOM ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(partDataCollectionId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		
		return queryForMap(select.toString(), params);
	}

	/**
	 * Lists the lots of the listed orders that can still collect this part at the operation and
	 * step, optionally narrowed by the caller's lot search text, sorted by lot number.
	 */
	@Override
	public List selectLotLookupList(String orderIdCommaSeparated, Number operKey, Number currentStepKey,
			String partDatColId, String willingToSkip, String lotNoSearchString)
	{
		// A row qualifies when its data collection id occurs in partDatColId, the order quantity
		// exceeds the quantity already collected, the order is ACTIVE or IN QUEUE, the unit's
		// operation-level row is IN QUEUE or ACTIVE, and SFWID_ALL_DC_OK_TO_WORK returns Y.
		StringBuilder sql=new StringBuilder();
		sql.append("SELECT LOT_NO, ORDER_NO, SECURITY_GROUP FROM ");
		sql.append("(SELECT DISTINCT ");
		sql.append(" T5.LOT_NO AS LOT_NO, ");
		sql.append(" T2.ORDER_NO AS ORDER_NO, ");
		sql.append(" T2.SECURITY_GROUP AS SECURITY_GROUP ");
		sql.append("FROM ");
		sql.append(" SFWID_ORDER_DESC   T2, ");
		sql.append(" SFWID_SERIAL_LOT_V      T5, ");
		sql.append(" SFWID_SERIAL_OPER_ITEMS T7 ");
		sql.append(" 		WHERE ");
		// The order IN condition opens the WHERE and brings no value, so operKey is the first
		// parameter.
		sql.append(SoluminaUtils.dynamicInWhereClause(orderIdCommaSeparated, "ORDER_ID", "T7"));
		sql.append("			AND T7.ORDER_ID = T2.ORDER_ID ");
		sql.append(" 			AND T7.ORDER_ID = T5.ORDER_ID ");
		sql.append(" 			AND T2.ORDER_ID = T5.ORDER_ID ");
		sql.append(" 			AND T7.OPER_KEY = ? ");
		sql.append(" 			AND T7.STEP_KEY = ? ");
		sql.append(" 			AND ").append(getSchemaPrefix()).append("SFDB_INSTR_VARCHAR(?, T7.PART_DAT_COL_ID, 1, 1) > 0 ");
		sql.append(" 			AND T2.ORDER_QTY > ");
		sql.append("					").append(getSchemaPrefix()).append("SFWID_PART_ACTUAL_QTY_GET( T7.ORDER_ID,");
		sql.append("						T7.OPER_KEY,");
		sql.append("						T7.STEP_KEY,");
		sql.append("						T7.SERIAL_ID,");
		sql.append("						T7.LOT_ID,");
		sql.append("						T7.PLND_ITEM_ID,");
		sql.append("						T7.REF_DES,");
		sql.append("						T7.PART_DAT_COL_ID) ");
		sql.append("   		AND T5.LOT_ID = T7.LOT_ID ");
		sql.append("   		AND T5.SERIAL_ID = T7.SERIAL_ID ");
		// With willingToSkip N the status may be PENDING or SKIP, plus PARTIAL when the order's
		// OPERATION_OVERLAP_FLAG is Y, the third value being the literal X otherwise; with Y only
		// PENDING qualifies.
		sql.append("   		AND ((T7.ITEM_DAT_COL_STATUS IN ");
		sql.append(" 				  (?, ");
		sql.append(" 				   ?, ");
		sql.append("  				CASE WHEN T2.OPERATION_OVERLAP_FLAG = 'Y' THEN ? ELSE 'X' END");
		sql.append("				  ) ");
		sql.append("				AND ? = 'N') ");
		sql.append("			OR ");
		sql.append("				(T7.ITEM_DAT_COL_STATUS = ? AND ? = 'Y')) ");
		sql.append("  		AND T2.ORDER_STATUS IN (?, ?) ");
		sql.append("   		AND EXISTS (SELECT 1 ");
		sql.append("           	FROM SFWID_SERIAL_OPER T8 ");
		sql.append("		           WHERE T8.ORDER_ID = T7.ORDER_ID ");
		sql.append("      			     AND T8.OPER_KEY = T7.OPER_KEY ");
		sql.append("	        	 AND T8.STEP_KEY = -1 ");
		sql.append("		         AND T8.LOT_ID = T7.LOT_ID ");
		sql.append("          		 AND T8.SERIAL_ID = T7.SERIAL_ID ");
		sql.append("   		         AND T8.SERIAL_OPER_STATUS IN (?, ?)) ");
		sql.append("          		 AND ").append(getSchemaPrefix()).append("SFWID_ALL_DC_OK_TO_WORK(T7.ORDER_ID, ");
		sql.append("      											     T7.OPER_KEY, ");
		sql.append("   												     T7.STEP_KEY, ");
		sql.append("        											     T7.SERIAL_ID, ");
		sql.append("     												     T7.LOT_ID, ");
		sql.append("          											 T7.PART_DAT_COL_ID, ");
		sql.append("         											 T7.REF_DES, ");
		sql.append("          											 'PART', ");
		sql.append("   												     NULL, ");
		sql.append("           											NULL) = 'Y' ) X ");

		// The search text filters X and is appended as is after WHERE.
		if (StringUtils.isNotEmpty(lotNoSearchString))
			sql.append(" WHERE ").append(lotNoSearchString);

		sql.append(" ORDER BY LOT_NO  ");

		ParameterHolder parameterHolder=new ParameterHolder();

		// Thirteen values in placeholder order: operation, step, data collection ids, three
		// statuses, willingToSkip, PENDING, willingToSkip, two order statuses and two serial
		// operation statuses.
		parameterHolder.addParameter(operKey);
		parameterHolder.addParameter(currentStepKey);
		parameterHolder.addParameter(partDatColId);
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.PENDING.value());
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.SKIP.value());
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.PARTIAL.value());
		parameterHolder.addParameter(willingToSkip);
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.PENDING.value());
		parameterHolder.addParameter(willingToSkip);
		parameterHolder.addParameter(SoluminaEnums.OrderStatus.ACTIVE.value());
		parameterHolder.addParameter(SoluminaEnums.OrderStatus.IN_QUEUE.value());
		parameterHolder.addParameter(SoluminaEnums.SerialOperationStatus.IN_QUEUE.value());
		parameterHolder.addParameter(SoluminaEnums.SerialOperationStatus.ACTIVE.value());

		return queryForList(sql.toString(), parameterHolder);
	}

	/**
	 * Same qualification as selectLotLookupList, but returns order numbers narrowed by the
	 * caller's order search text.
	 */
	@Override
	public List selectOrderLookupList(String orderIdCommaSeparated, Number operKey, Number currentStepKey,
			String partDatColId, String willingToSkip, String orderNoSearchString)
	{
		StringBuilder sql=new StringBuilder();
		sql.append("SELECT ORDER_NO, SECURITY_GROUP FROM ");
		sql.append("(SELECT DISTINCT ");
		sql.append(" T2.ORDER_NO AS ORDER_NO, ");
		sql.append(" T2.SECURITY_GROUP AS SECURITY_GROUP ");
		sql.append(" 	FROM SFWID_ORDER_DESC T2 , SFWID_SERIAL_OPER_ITEMS T ");
		sql.append(" 		WHERE T.ORDER_ID = T2.ORDER_ID ");
		sql.append("			AND ");
		sql.append(SoluminaUtils.dynamicInWhereClause(orderIdCommaSeparated, "ORDER_ID", "T2"));
		sql.append("			AND T.OPER_KEY = ? ");
		sql.append("			AND T.STEP_KEY = ? ");
		sql.append("			AND ").append(getSchemaPrefix()).append("SFDB_INSTR_VARCHAR(?,T.PART_DAT_COL_ID,1,1) > 0 ");
		sql.append("			AND T2.ORDER_QTY > ").append(getSchemaPrefix()).append("SFWID_PART_ACTUAL_QTY_GET(T.ORDER_ID,T.OPER_KEY,T.STEP_KEY,T.SERIAL_ID,T.LOT_ID,T.PLND_ITEM_ID,T.REF_DES,T.PART_DAT_COL_ID) ");
		sql.append("			AND (");
		sql.append("					(T.ITEM_DAT_COL_STATUS IN (?, ?,CASE WHEN T2.OPERATION_OVERLAP_FLAG='Y' THEN ? ELSE 'X' END) AND ? = 'N') ");
		sql.append("					OR ");
		sql.append(" 			    	(T.ITEM_DAT_COL_STATUS = ? AND ? = 'Y')");
		sql.append("				)");
		sql.append("			AND T2.ORDER_STATUS IN (?,?) ");
		// S has no STEP_KEY condition, so any serial operation row of the operation in IN QUEUE or
		// ACTIVE satisfies it, not only the operation-level row the lot lookup requires.
		sql.append("			AND  EXISTS ( ");
		sql.append("					SELECT 1 FROM SFWID_SERIAL_OPER S ");
		sql.append("						WHERE T.ORDER_ID = S.ORDER_ID ");
		sql.append("						AND T.OPER_KEY = S.OPER_KEY ");
		sql.append("						AND T.SERIAL_ID = S.SERIAL_ID ");
		sql.append("						AND T.LOT_ID = S.LOT_ID ");
		sql.append("						AND S.SERIAL_OPER_STATUS IN (?, ?) ");
		sql.append("						AND T.LOT_ID = S.LOT_ID ");
		sql.append(" 				) ");
		sql.append(" 			AND ").append(getSchemaPrefix()).append("SFWID_ALL_DC_OK_TO_WORK(T.ORDER_ID, T.OPER_KEY, T.STEP_KEY, T.SERIAL_ID, T.LOT_ID, T.PART_DAT_COL_ID, T.REF_DES, 'PART', NULL, NULL) = 'Y' ) X ");

		if (StringUtils.isNotEmpty(orderNoSearchString))
			sql.append(" WHERE ").append(orderNoSearchString);

		sql.append(" ORDER BY ORDER_NO ");

		ParameterHolder parameterHolder=new ParameterHolder();

		// The thirteen values follow the same order as in selectLotLookupList.
		parameterHolder.addParameter(operKey);
		parameterHolder.addParameter(currentStepKey);
		parameterHolder.addParameter(partDatColId);
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.PENDING.value());
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.SKIP.value());
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.PARTIAL.value());
		parameterHolder.addParameter(willingToSkip);
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.PENDING.value());
		parameterHolder.addParameter(willingToSkip);
		parameterHolder.addParameter(SoluminaEnums.OrderStatus.ACTIVE.value());
		parameterHolder.addParameter(SoluminaEnums.OrderStatus.IN_QUEUE.value());
		parameterHolder.addParameter(SoluminaEnums.SerialOperationStatus.IN_QUEUE.value());
		parameterHolder.addParameter(SoluminaEnums.SerialOperationStatus.ACTIVE.value());

		return queryForList(sql.toString(), parameterHolder);
	}

	/**
	 * Sums PART_QTY of every as-worked row of this data collection id at the step, whatever its
	 * remove flag, unit or iteration; COALESCE returns 0 when there are none, and rows of 2 and 3
	 * give 5.
	 */
	@Override
	public Number selectPartCollectedQuantity(String orderId, Number operation, Number step, String partDataCollectionId)
	{
		StringBuilder sql = new StringBuilder().append("SELECT ")
				.append("    COALESCE(SUM(PART_QTY),0) ").append("FROM  ").append("    SFWID_AS_WORKED_BOM ")
				.append("WHERE ").append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY = ? AND ").append("    PART_DAT_COL_ID = ?");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operation);
		parameters.addParameter(step);
		parameters.addParameter(partDataCollectionId);

		return (Number) queryForObject(sql.toString(), parameters, Number.class);
	}
}
