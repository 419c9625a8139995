package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.dao.IBuildPartDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

/**
 * All select and update queries (SQL) for Build Record Update Capability
 * are implemented here
 */
public abstract class BuildPartDaoImpl extends JdbcDaoSupport implements IBuildPartDao
{
	/**
	 * Abstract method implementation that returns a possible list of order numbers.
	 *
	 *@param	itemId		The Item Id of Consumed Part
	 *@param	removedFlag	Removed Flag
	 *@param	orderId		Order ID
	 *
	 *@return	List
	 */
	@Override
	public List selectOrderNumbersForConsumedPart( final String itemId, final String removedFlag, final String orderId )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// Parameter order below must follow the placeholders. A null REMOVE_FLAG or
		// REMOVE_WITHOUT_INSTALL_FLAG is read as 'N'. A row then passes when each flag equals
		// removedFlag or 'M'. Only USE and REFERENCE part actions count, and the EXISTS limits
		// rows to lots and serials that belong to orderId.
		selectSql.append( "SELECT " )
				.append( "    DISTINCT B.ORDER_NO " )
				.append( "FROM " )
				.append( "    SFWID_AS_WORKED_BOM A, SFWID_ORDER_DESC B " )
				.append( "WHERE " )
				.append( "    A.ORDER_ID = B.ORDER_ID AND " )
				.append( "    A.ASGND_ITEM_ID = ? AND " )
				.append( "    ( CASE WHEN REMOVE_FLAG IS NULL THEN ? ELSE REMOVE_FLAG END ) IN(?,?) AND " )
				.append( "    ( CASE WHEN REMOVE_WITHOUT_INSTALL_FLAG IS NULL THEN ? ELSE REMOVE_WITHOUT_INSTALL_FLAG END ) IN(?,?) AND " )
				.append( "    PART_ACTION IN (?, ?) " )
				// Check if the Order is related to the order being processed
				.append( "    AND EXISTS ( SELECT ? " )
				.append( "    FROM SFWID_SERIAL_DESC C " )
				.append( "    WHERE C.ORDER_ID = ? " )
				.append( "    AND   A.LOT_ID = C.LOT_ID " )
				.append( "    AND   A.SERIAL_ID = C.SERIAL_ID ) " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Item Id
		parameters.addParameter( itemId );

		// Constant N
		parameters.addParameter( "N" );

		// Removed Flag
		parameters.addParameter( removedFlag );

		// Constant M
		parameters.addParameter( "M" );

		// Constant N
		parameters.addParameter( "N" );

		// Removed Flag
		parameters.addParameter( removedFlag );

		// Constant M
		parameters.addParameter( "M" );

		// Part Action USE
		parameters.addParameter( "USE" );

		// Upper case Constant - Reference
		parameters.addParameter( StringUtils.upperCase( "Reference" ) );

		// Dual Constant X
		parameters.addParameter( "X" );

		// Order Id
		parameters.addParameter( orderId );

		// execute the query
		return queryForList( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that checks whether the given order shares serials with the order to validate.
	 *
	 *@param	orderId				Order ID
	 *@param	orderIdToValidate	Order ID to Validate
	 *
	 *@return	boolean
	 */
	@Override
	public boolean selectIsOrderRelated( final String orderId, final String orderIdToValidate )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// Selects a constant from the dual table only when a serial of orderId is also a serial of
		// orderIdToValidate. The list is empty otherwise, which maps to false.
		selectSql.append( "SELECT " )
				.append( "    ? " )
				.append( getDualTable() )
				.append( " WHERE EXISTS ( " )
				.append( "    SELECT ? " )
				.append( "    FROM " )
				.append( "        SFWID_ORDER_DESC A, SFWID_SERIAL_LOT_V B " )
				.append( "    WHERE " )
				.append( "        A.ORDER_ID = B.ORDER_ID " )
				.append( "        AND A.ORDER_ID = ? " )
				.append( "        AND B.SERIAL_ID IN " )
				.append( "        ( SELECT SERIAL_ID FROM SFWID_SERIAL_LOT_V C WHERE C.ORDER_ID = ? ) " )
				.append( ") " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Dual Constant X
		parameters.addParameter( "X" );

		// Dual Constant X
		parameters.addParameter( "X" );

		// Order Id
		parameters.addParameter( orderId );

		// Order Id to validate
		parameters.addParameter( orderIdToValidate );

		// execute the query
		List relatedOrderList = queryForList( selectSql.toString(), parameters );

		// check whether list is empty
		return CollectionUtils.isNotEmpty( relatedOrderList );
	}

	/**
	 * Abstract method implementation that selects serial no count by order.
	 *
	 *@param	orderId	Order ID
	 *
	 *@return	Number
	 */
	@Override
	public Number selectSerialNoCount( final String orderId )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// COUNT ignores rows whose SERIAL_NO is null.
		selectSql.append( "SELECT " )
				.append( "    COUNT(SERIAL_NO) " )
				.append( "FROM " )
				.append( "    SFWID_SERIAL_LOT_V " )
				.append( "WHERE " )
				.append( "    ORDER_ID = ? " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Order Id
		parameters.addParameter( orderId );

		// execute the query
		return ( Number )queryForObject( selectSql.toString(), parameters, Number.class );
	}

	/**
	 * Abstract method implementation that selects the Serial Number associated with the Order Id
	 *
	 *@param	orderId	Order Id
	 *
	 *@return	List
	 */
	@Override
	public List selectSerialNumber( final String orderId )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		selectSql.append( "SELECT " )
				.append( "    SERIAL_NO " )
				.append( "FROM " )
				.append( "    SFWID_SERIAL_LOT_V " )
				.append( "WHERE " )
				.append( "    ORDER_ID = ? " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Order Id
		parameters.addParameter( orderId );

		// execute the query
		return queryForList( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that checks whether the part exists as a component part or tool of the order.
	 *
	 *@param	orderId	Order Id
	 *@param	partNo	Part Number
	 *
	 *@return	boolean
	 */
	@Override
	public boolean selectComponentPartExists( final String orderId, final String partNo )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// UNION ALL may repeat rows, which is harmless because only emptiness of the result is
		// used.
		selectSql.append( "SELECT " )
				.append( "    PART_NO " )
				.append( "FROM " )
				.append( "    SFWID_OPER_ITEMS " )
				.append( "WHERE " )
				.append( "    ORDER_ID = ? AND " )
				.append( "    PART_NO = ? " )
				.append( "UNION ALL " )
				.append( "SELECT " )
				.append( "    TOOL_NO AS PART_NO " )
				.append( "FROM " )
				.append( "    SFWID_OPER_TOOL " )
				.append( "WHERE " )
				.append( "    ORDER_ID = ? AND " )
				.append( "    TOOL_NO = ? " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Order Id
		parameters.addParameter( orderId );

		// Part Number
		parameters.addParameter( partNo );

		// Order Id
		parameters.addParameter( orderId );

		// Part Number
		parameters.addParameter( partNo );

		// execute the query
		List componentPartList = queryForList( selectSql.toString(), parameters );

		// Check whether list is empty
		return CollectionUtils.isNotEmpty( componentPartList );
	}

	/**
	 * Abstract method implementation that selects serial numbers based on provided order id.
	 *
	 *@param	orderId					Order Id
	 *@param	serialNumberExcluded	Serial number that is not to be included in the query.
	 *
	 *@return	List
	 */
	@Override
	public List selectSerialNumber( final String orderId, final String serialNumberExcluded )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		selectSql.append( "SELECT " )
				.append( "    SERIAL_NO " )
				.append( "FROM " )
				.append( "    SFWID_SERIAL_DESC " )
				.append( "WHERE " )
				.append( "    ORDER_ID = ? AND " )
				.append( "    SERIAL_NO <> ? " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Order Id
		parameters.addParameter( orderId );

		// Serial Number to exclude
		parameters.addParameter( serialNumberExcluded );

		// execute the query
		return queryForList( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that selects order number related to the part consumed.
	 *
	 *@param	serialNo	Serial Number
	 *@param	partNo		Part Number
	 *@param	orderType	Order Type
	 *
	 *@return	String
	 */
	@Override
	public String selectOrderNumber( final String serialNo, final String partNo, final String orderType )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		selectSql.append( "SELECT " )
				.append( "    B.ORDER_NO " )
				.append( "FROM " )
				.append( "    SFWID_AS_WORKED_ITEM A, " )
				.append( "    SFWID_ORDER_DESC B " )
				.append( "WHERE " )
				.append( "    A.ORDER_ID = B.ORDER_ID AND " )
				.append( "    A.SERIAL_NO = ? AND " )
				.append( "    A.PART_NO = ? AND " )
				.append( "    B.ORDER_TYPE IN (?, ?) " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Serial Number
		parameters.addParameter( serialNo );

		// Part Number
		parameters.addParameter( partNo );

		// "MFG" and "Manufacturing" are treated as the same order type, so both are matched. Any
		// other type is bound twice, so IN (?, ?) acts as a plain equality.
		if( StringUtils.equals( orderType, "MFG" ) || StringUtils.equals( orderType, "Manufacturing" ) )
		{
			// Order Type
			parameters.addParameter( "Manufacturing" );

			// Order Type
			parameters.addParameter( "MFG" );
		}
		else
		{
			// Order Type
			parameters.addParameter( orderType );

			// Order Type
			parameters.addParameter( orderType );
		}

		// execute the query
		return queryForString( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that updates the discrepancy information.
	 *
	 *@param	orderId		orderId
	 *@param	newItemId	New ItemId
	 *@param	newPartNo	New Part Number
	 *@param	newPartChg	New Part Change
	 *@param	updtUserId	Updating UserId
	 *@param	oldItemId	Old ItemId
	 *@param	oldPartNo	Old Part Number
	 *@param	oldPartChg	Old Part Change
	 *
	 *@return	int
	 */
	@Override
	public int updateDiscrepancyItemInformation( final String orderId, final String newItemId, final String newPartNo, final String newPartChg, final String updtUserId, final String oldItemId, final String oldPartNo, final String oldPartChg )
	{
		// construct a SQL Query into a String Builder
		StringBuilder updateSql = new StringBuilder();

		// Rows are matched on the old item, part and change. The returned count is 0 when no
		// discrepancy carries those values.
		updateSql.append( "UPDATE " )
				.append( "    SFQA_DISC_ITEM " )
				.append( "SET " )
				.append( "    ITEM_ID = ?, " )
				.append( "    PART_NO = ?, " )
				.append( "    PART_CHG = ?, " )
				.append( "    UPDT_USERID = ?, " )
				.append( "    TIME_STAMP = " + getTimestampFunction() + ", " )
				.append( "    LAST_ACTION = ? " )
				.append( "WHERE " )
				.append( "    ORDER_ID = ? AND " )
				.append( "    ITEM_ID = ? AND " )
				.append( "    PART_NO = ? AND " )
				.append( "    PART_CHG = ? " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// New ItemId
		parameters.addParameter( newItemId );

		// New Part Number
		parameters.addParameter( newPartNo );

		// New Part Change
		parameters.addParameter( newPartChg );

		// Updating UserId
		parameters.addParameter( updtUserId );

		// Last Action
		parameters.addParameter( "UPDATED" );

		// orderId
		parameters.addParameter( orderId );

		// Old ItemId
		parameters.addParameter( oldItemId );

		// Old Part Number
		parameters.addParameter( oldPartNo );

		// Old Part Change
		parameters.addParameter( oldPartChg );

		return update( updateSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that checks whether the Entry for the particular discrepancy exists.
	 *
	 *@param	orderId		orderId
	 *@param	itemId		ItemId
	 *@param	partNo		Part Number
	 *@param	partChg		Part Change
	 *
	 *@return	boolean
	 */
	@Override
	public boolean isDiscrepancyExists( final String orderId, final String itemId, final String partNo, final String partChg )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// Returns a row only when a discrepancy item matches all four keys.
		selectSql.append( "SELECT " )
				.append( "    ? " )
				.append( getDualTable() )
				.append( " WHERE EXISTS ( " )
				.append( "    SELECT ? " )
				.append( "    FROM " )
				.append( "        SFQA_DISC_ITEM T " )
				.append( "    WHERE " )
				.append( "        T.ORDER_ID = ? " )
				.append( "    AND T.ITEM_ID = ? " )
				.append( "    AND T.PART_NO = ? " )
				.append( "    AND T.PART_CHG = ? " )
				.append( ") " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Dual Constant X
		parameters.addParameter( "X" );

		// Dual Constant X
		parameters.addParameter( "X" );

		// orderId
		parameters.addParameter( orderId );

		// ItemId
		parameters.addParameter( itemId );

		// Part Number
		parameters.addParameter( partNo );

		// Part Change
		parameters.addParameter( partChg );

		// execute the query
		List relatedOrderList = queryForList( selectSql.toString(), parameters );

		// check whether list is empty
		return CollectionUtils.isNotEmpty( relatedOrderList );
	}

	/**
	 * Abstract method implementation that updates as built BOM information.
	 *
	 *@param	orderId		orderId
	 *@param	newItemId	New Parent ItemId
	 *@param	newPartNo	New Parent Part Number
	 *@param	updtUserId	Updating UserId
	 *@param	oldItemId	Old Parent ItemId
	 *@param	oldPartNo	Old Parent Part Number
	 *
	 *@return	int
	 */
	@Override
	public int updateAsWorkedBomInformation( final String orderId, final String newItemId, final String newPartNo, final String updtUserId, final String oldItemId, final String oldPartNo )
	{
		// construct a SQL Query into a String Builder
		StringBuilder updateSql = new StringBuilder();

		// Rows are matched on the old parent item and parent part. Only BOM rows of orderId are
		// changed.
		updateSql.append( "UPDATE " )
				.append( "    SFWID_AS_WORKED_BOM " )
				.append( "SET " )
				.append( "    PARENT_ITEM_ID = ?, " )
				.append( "    PARENT_PART_NO = ?, " )
				.append( "    UPDT_USERID = ?, " )
				.append( "    TIME_STAMP = " + getTimestampFunction() + ", " )
				.append( "    LAST_ACTION = ? " )
				.append( "WHERE " )
				.append( "    ORDER_ID = ? AND " )
				.append( "    PARENT_ITEM_ID = ? AND " )
				.append( "    PARENT_PART_NO = ? " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// New ItemId
		parameters.addParameter( newItemId );

		// New Part Number
		parameters.addParameter( newPartNo );

		// Updating UserId
		parameters.addParameter( updtUserId );

		// Last Action
		parameters.addParameter( "UPDATED" );

		// orderId
		parameters.addParameter( orderId );

		// Old ItemId
		parameters.addParameter( oldItemId );

		// Old Part Number
		parameters.addParameter( oldPartNo );

		return update( updateSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that retrieving entries from SFQA_DISC_LIENS table
	 *
	 *@param	orderId		orderId
	 *@param	partNo		Part Number
	 *
	 *@return	List
	 */
	@Override
	public List selectDiscrepancyLienInfoToChange( final String orderId, final String partNo )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// Returns liens whose part, serial and lot match an as-worked item of the order with the
		// given part.
		selectSql.append( " SELECT  " )
				.append( "   LIEN_ID, " )
				.append( "   LOT_ID,  " )
				.append( "   SERIAL_ID, " )
				.append( "   INH_LIEN_ID, " )
				.append( "   DISC_ID, " )
				.append( "   DISC_LINE_NO, " )
				.append( "   LIEN_STATUS, " )
				.append( "   LIEN_START_DATE, " )
				.append( "   LIEN_END_DATE, " )
				.append( "   LIEN_DISC_PERSIST_AUTH_FLAG, " )
				.append( "   AUTHORIZATION_NOTES, " )
				.append( "   LIEN_PERSIST_UPTO_ITEM_ID, " )
				.append( "   UPDT_USERID, " )
				.append( "   TIME_STAMP, " )
				.append( "   LAST_ACTION, " )
				.append( "   SERIAL_NO, " )
				.append( "   LOT_NO " )
				.append( " FROM " )
				.append( "   SFQA_DISC_LIENS DL " )
				.append( " WHERE EXISTS (SELECT " )
				.append( "                 PART_NO, " )
				.append( "                 SERIAL_ID, " )
				.append( "                 LOT_ID  " )
				.append( "               FROM   " )
				.append( "                 SFWID_AS_WORKED_ITEM AI  " )
				.append( "               WHERE  " )
				.append( "                 AI.ORDER_ID = ? AND " )
				.append( "                 AI.PART_NO = ? AND " )
				.append( "                 AI.PART_NO = DL.PART_NO AND " )
				.append( "                 AI.SERIAL_ID = DL.SERIAL_ID AND " )
				.append( "                 AI.LOT_ID = DL.LOT_ID) " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// orderId
		parameters.addParameter( orderId );

		// Part Number
		parameters.addParameter( partNo );

		return queryForList( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that retrieving entries from SFWID_ORDER_LIENS table
	 *
	 *@param	orderId		orderId
	 *@param	partNo		Part Number
	 *
	 *@return	List
	 */
	@Override
	public List selectOrderLienInfoToChange( final String orderId, final String partNo )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// Same matching as the discrepancy lien query, applied to order liens.
		selectSql.append( " SELECT  " )
				.append( "   LIEN_ID, " )
				.append( "   LOT_ID,  " )
				.append( "   SERIAL_ID, " )
				.append( "   INH_LIEN_ID, " )
				.append( "   ORDER_ID, " )
				.append( "   LIEN_STATUS, " )
				.append( "   LIEN_START_DATE, " )
				.append( "   LIEN_END_DATE, " )
				.append( "   LIEN_WO_PERSIST_AUTH_FLAG, " )
				.append( "   AUTHORIZATION_NOTES, " )
				.append( "   LIEN_PERSIST_UPTO_ITEM_ID, " )
				.append( "   UPDT_USERID, " )
				.append( "   TIME_STAMP, " )
				.append( "   LAST_ACTION, " )
				.append( "   SERIAL_NO, " )
				.append( "   LOT_NO " )
				.append( " FROM " )
				.append( "   SFWID_ORDER_LIENS OL " )
				.append( " WHERE EXISTS (SELECT " )
				.append( "                 PART_NO, " )
				.append( "                 SERIAL_ID, " )
				.append( "                 LOT_ID  " )
				.append( "               FROM   " )
				.append( "                 SFWID_AS_WORKED_ITEM AI  " )
				.append( "               WHERE  " )
				.append( "                 AI.ORDER_ID = ? AND " )
				.append( "                 AI.PART_NO = ? AND " )
				.append( "                 AI.PART_NO = OL.PART_NO AND " )
				.append( "                 AI.SERIAL_ID = OL.SERIAL_ID AND " )
				.append( "                 AI.LOT_ID = OL.LOT_ID) " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// orderId
		parameters.addParameter( orderId );

		// Part Number
		parameters.addParameter( partNo );

		return queryForList( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that updates As-built information for the particular part.
	 *
	 *@param	orderId		orderId
	 *@param	newPartNo	New Part Number
	 *@param	updtUserId	User Id
	 *@param	oldPartNo	Old Part Number
	 *@param	secGroup	Security Group
	 *
	 *@return	int
	 */
	@Override
	public int updateAsWorkedItemInformation( final String orderId, final String newPartNo, final String updtUserId, final String oldPartNo, final String secGroup )
	{
		// construct a SQL Query into a String Builder
		StringBuilder updateSql = new StringBuilder();

		// Every as-worked row of the order with the old part number is renamed.
		updateSql.append( "UPDATE " )
				.append( "    SFWID_AS_WORKED_ITEM " )
				.append( "SET " )
				.append( "    PART_NO = ?, " )
				.append( "    SECURITY_GROUP = ?, " )
				.append( "    TIME_STAMP = " + getTimestampFunction() )
				.append( "WHERE " )
				.append( "    ORDER_ID = ? AND " )
				.append( "    PART_NO = ? " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// New Part Number
		parameters.addParameter( newPartNo );

		// Security Group
		parameters.addParameter( secGroup );

		// Order Id
		parameters.addParameter( orderId );

		// Part Number
		parameters.addParameter( oldPartNo );

		return update( updateSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that updates As-built information and quantities for the particular part.
	 *
	 *@param	orderId		orderId
	 *@param	newPartNo	New Part Number
	 *@param	updtUserId	User Id
	 *@param	oldPartNo	Old Part Number
	 *@param	secGroup	Security Group
	 *@param	lotQty		Lot QTY
	 *@param	lotScrapQty	Scrap QTY
	 *@param	lotStopQty	Stop QTY
	 *
	 *@return	int
	 */
	@Override
	public int updateAsWorkedItemInformationWithQty( final String orderId, final String newPartNo, final String updtUserId, final String oldPartNo, final String secGroup, final Number lotQty, final Number lotScrapQty, final Number lotStopQty )
	{
		// construct a SQL Query into a String Builder
		StringBuilder updateSql = new StringBuilder();

		// Quantities are added to the stored values, not replaced. Pass 0 to leave one unchanged,
		// since adding a SQL NULL gives NULL.
		updateSql.append( "UPDATE " )
				.append( "    SFWID_AS_WORKED_ITEM " )
				.append( "SET " )
				.append( "    PART_NO = ?, " )
				.append( "    SECURITY_GROUP = ?, " )
				.append( "    LOT_QTY = LOT_QTY + ?, " )
				.append( "    LOT_SCRAP_QTY = LOT_SCRAP_QTY + ?, " )
				.append( "    LOT_STOP_QTY = LOT_STOP_QTY+ ?, " )
				.append( "    TIME_STAMP = " + getTimestampFunction() )
				.append( "WHERE " )
				.append( "    ORDER_ID = ? AND " )
				.append( "    PART_NO = ? " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// New Part Number
		parameters.addParameter( newPartNo );

		// Security Group
		parameters.addParameter( secGroup );

		// Lot Quantity
		parameters.addParameter( lotQty );

		// Lot Scrap Quantity
		parameters.addParameter( lotScrapQty );

		// Lot Stop Quantity
		parameters.addParameter( lotStopQty );

		// Order Id
		parameters.addParameter( orderId );

		// Part Number
		parameters.addParameter( oldPartNo );

		return update( updateSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that updates order information
	 *
	 *@param	orderId			orderId
	 *@param	newItemId		New ItemId
	 *@param	newPartNo		New Part Number
	 *@param	newPartChg		New Part Change
	 *@param	itemType		Item Type
	 *@param	itemSubtype		Item Sub Type
	 *@param	updtUserId		User Id
	 *@param	oldItemId		Old ItemId
	 *@param	oldPartNo		Old Part Number
	 *@param	oldPartChg		Old Part Change
	 *@param	mfgBOMChange	MFG BOM Change
	 *@param	bomNumber		BOM Number
	 *@param	secGroup		Security Group
	 *@param	bomId			BOM ID
	 *@param	explicitBOMLink	Explicit BOM Link Flag
	 *@param	newUomName		Order UOM
	 *@param	uomChanged		Y when the Order UOM is to be updated
	 *@param	locationID		Location ID
	 *@param	programId		Program
	 *
	 *@return	int
	 */
	@Override
	public int updateOrderInformation( final String orderId, final String newItemId, final String newPartNo, final String newPartChg, final String itemType, final String itemSubtype, final String updtUserId, final String oldItemId, final String oldPartNo, final String oldPartChg, final String mfgBOMChange, final String bomNumber, final String secGroup, final String bomId, final String explicitBOMLink, final String newUomName, final String uomChanged, final String locationID, final String programId )
	{
		// construct a SQL Query into a String Builder
		StringBuilder updateSql = new StringBuilder();

		// Rows are matched on orderId plus the old item, part and change, so 0 is returned when
		// the order has already moved to the new part.
		updateSql.append( " UPDATE " )
				.append( "     SFWID_ORDER_DESC " )
				.append( " SET " )
				.append( "     ITEM_ID = ?, " )
				.append( "     PART_NO = ?, " )
				.append( "     PART_CHG = ?, " )
				.append( "     ITEM_TYPE = ?, " )
				.append( "     ITEM_SUBTYPE = ?, " )
				.append( "     ASGND_LOCATION_ID = ?, " )
				.append( "     PROGRAM = ?, " )
				.append( "     MFG_BOM_CHG = ?, " )
				.append( "     BOM_NO = ?, " )
				.append( "     UPDT_USERID = ?, " )
				.append( "     TIME_STAMP = " ).append( getTimestampFunction() ).append( ", " )
				.append( "     LAST_ACTION = ?, " )
				.append( "     SECURITY_GROUP = ?, " )
				.append( "     BOM_ID = ?, " )
				.append( "     EXPLICIT_BOM_LINK_FLAG = ? " );

		// ORDER_UOM is set only for "Y". Its placeholder falls between EXPLICIT_BOM_LINK_FLAG and
		// the WHERE keys, so the binding below must use the same test.
		if( StringUtils.equals( uomChanged, "Y" ) )
		{
			updateSql
					.append( "     ,  ORDER_UOM = ? " );
		}

		updateSql
				.append( " WHERE  " )
				.append( "     ORDER_ID = ? AND " )
				.append( "     ITEM_ID = ? AND " )
				.append( "     PART_NO = ? AND " )
				.append( "     PART_CHG = ? " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// New ItemId
		parameters.addParameter( newItemId );

		// New Part Number
		parameters.addParameter( newPartNo );

		// New Part Change
		parameters.addParameter( newPartChg );

		// Item Type
		parameters.addParameter( itemType );

		// Item Sub Type
		parameters.addParameter( itemSubtype );

		// Location ID
		parameters.addParameter( locationID );

		// Program
		parameters.addParameter( programId );

		// MFG BOM CHANGE
		parameters.addParameter( mfgBOMChange );

		// BOM NUMBER
		parameters.addParameter( bomNumber );

		// User Id
		parameters.addParameter( updtUserId );

		// Last Action
		parameters.addParameter( "UPDATED" );

		// Security Group
		parameters.addParameter( secGroup );

		// Bom ID
		parameters.addParameter( bomId );

		// Explicit BOM Link
		parameters.addParameter( explicitBOMLink );

		// Bound here, before orderId, to match where the ORDER_UOM placeholder sits in the SET
		// list.
		if( StringUtils.equals( uomChanged, "Y" ) )
		{
			parameters.addParameter( newUomName );
		}

		// orderId
		parameters.addParameter( orderId );

		// Old ItemId
		parameters.addParameter( oldItemId );

		// Old Part Number
		parameters.addParameter( oldPartNo );

		// Old Part Change
		parameters.addParameter( oldPartChg );

		return update( updateSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that updates plan information.
	 *
	 *@param	planId				Plan Id
	 *@param	planUpdtNumber		Plan Update Number
	 *@param	oldPartNumber		Old Part Number
	 *@param	oldPartChange		Old Part Change
	 *@param	oldItemId			Old Item Id
	 *@param	newPartNumber		New Part Number
	 *@param	newPartChange		New Part Change
	 *@param	newItemId			New Item Id
	 *@param	mfgBOMChg			MFG BOM Change
	 *@param	itemType			Item Type
	 *@param	itemSubtype			Item Sub Type
	 *@param	bomNumber			BOM Number
	 *@param	bomID				BOM ID
	 *@param	securityGroup		Security Group Name
	 *@param	userName			User Name
	 *@param	explicitBOMLinkFlag	Explicit BOM Link Flag
	 *@param	orderUOM			Order UOM
	 *@param	locationId			Location ID
	 *@param	programId			Program ID
	 *
	 *@return	int
	 */
	@Override
	public int updatePlanInfo( final String planId, final Number planUpdtNumber, final String oldPartNumber, final String oldPartChange, final String oldItemId, final String newPartNumber, final String newPartChange, final String newItemId, final String mfgBOMChg, final String itemType, final String itemSubtype, final String bomNumber, final String bomID, final String securityGroup, final String userName, final String explicitBOMLinkFlag, final String orderUOM, final String locationId, final String programId )
	{
		// construct a SQL Query into a String Builder
		final String updateSql =
			new StringBuilder().append( " UPDATE " )
			.append( "     SFPL_PLAN_DESC " )
			.append( " SET " )
			.append( "     ITEM_ID = ?, " )
			.append( "     PART_NO = ?, " )
			.append( "     PART_CHG = ?, " )
			.append( "     ITEM_TYPE = ?, " )
			.append( "     ITEM_SUBTYPE = ?, " )
			.append( "     MFG_BOM_CHG = ?, " )
			.append( "     BOM_NO = ?, " )
			.append( "     UPDT_USERID = ?, " )
			.append( "     TIME_STAMP = " ).append( getTimestampFunction() )
			.append( ", " )
			.append( "    LAST_ACTION = ?, " )
			.append( "    SECURITY_GROUP = ?, " )
			.append( "    BOM_ID = ?, " )
			.append( "    EXPLICIT_BOM_LINK_FLAG = ?, " )
			.append( "    ORDER_UOM = ?, " )
			.append( "    PLND_LOCATION_ID = ?, " )
			.append( "    PROGRAM = ? " )
			.append( " WHERE " )
			.append( "    PLAN_ID = ? AND " )
			.append( "    PLAN_UPDT_NO = ? AND " )
			.append( "    ITEM_ID = ? AND " )
			.append( "    PART_NO = ? AND " )
			.append( "    PART_CHG = ? " ).toString();

		// declare the parameters
		final ParameterHolder parameters = new ParameterHolder();

		// New item id
		parameters.addParameter( newItemId );

		// New part no
		parameters.addParameter( newPartNumber );

		// New part change
		parameters.addParameter( newPartChange );

		// Item type
		parameters.addParameter( itemType );

		// Item subtype
		parameters.addParameter( itemSubtype );

		// MFG BOM CHANGE
		parameters.addParameter( mfgBOMChg );

		// BOM NUMBER
		parameters.addParameter( bomNumber );

		// User Id
		parameters.addParameter( userName );

		// Last Action
		parameters.addParameter( "UPDATED" );

		// SECURITY_GROUP
		parameters.addParameter( securityGroup );

		// BOM ID
		parameters.addParameter( bomID );

		// Explicit BOM LINK FLAG
		parameters.addParameter( explicitBOMLinkFlag );

		// Order UOM
		parameters.addParameter( orderUOM );

		// Location ID
		parameters.addParameter( locationId );

		// Program ID
		parameters.addParameter( programId );

		// Plan Id
		parameters.addParameter( planId );

		// Update No
		parameters.addParameter( planUpdtNumber );

		// Old Item ID
		parameters.addParameter( oldItemId );

		// Old Part Number
		parameters.addParameter( oldPartNumber );

		// Old Part Change
		parameters.addParameter( oldPartChange );

		// Returns the number of plan rows changed, 0 when the old keys do not match.
		return update( updateSql, parameters );
	}

	/**
	 * Abstract method implementation that selects the distinct serial numbers of the order in the given status
	 *
	 *@param	orderId			Order Id
	 *@param	serialStatus	Serial Status
	 *
	 *@return	List
	 */
	@Override
	public List selectSerialNumbersCompleted( final String orderId, final String serialStatus )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// DISTINCT, because the view may list a serial more than once.
		selectSql.append( "SELECT " )
				.append( "    DISTINCT SERIAL_NO " )
				.append( "FROM " )
				.append( "    SFWID_SERIAL_LOT_V " )
				.append( "WHERE " )
				.append( "   ORDER_ID = ? AND " )
				.append( "   SERIAL_STATUS = ? " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Order Id
		parameters.addParameter( orderId );

		// Serial Status
		parameters.addParameter( serialStatus );

		return queryForList( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that updates order variables
	 *
	 *@param	orderId		Order Id
	 *@param	newPartNo	New Part Number
	 *@param	newPartChg	New Part Change
	 *@param	updtUserId	User Id
	 *@param	oldPartNo	Old Part Number
	 *@param	oldPartChg	Old Part Change
	 *@param	newItemId	New Item Id
	 *@return	int
	 */
	@Override
	public int updateOrderVariables( final String orderId, final String newPartNo, final String newPartChg, final String updtUserId, final String oldPartNo, final String oldPartChg, final String newItemId )
	{
		// construct a SQL Query into a String Builder
		StringBuilder updateSql = new StringBuilder();

		// Rows are matched on old part number and change, not on old item id.
		updateSql.append( "UPDATE " )
				.append( "    SFWID_VARIABLES " )
				.append( "SET " )
				.append( "    ITEM_ID = ?, " )
				.append( "    PART_NO = ?, " )
				.append( "    PART_CHG = ?, " )
				.append( "    UPDT_USERID = ?, " )
				.append( "    TIME_STAMP = " + getTimestampFunction() + ", " )
				.append( "    LAST_ACTION = ? " )
				.append( "WHERE " )
				.append( "    ORDER_ID = ? AND " )
				.append( "    PART_NO = ? AND " )
				.append( "    PART_CHG = ? " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// New ItemId
		parameters.addParameter( newItemId );

		// New Part Number
		parameters.addParameter( newPartNo );

		// New Part Change
		parameters.addParameter( newPartChg );

		// Updating UserId
		parameters.addParameter( updtUserId );

		// Last Action
		parameters.addParameter( "UPDATED" );

		// orderId
		parameters.addParameter( orderId );

		// Old Part Number
		parameters.addParameter( oldPartNo );

		// Old Part Change
		parameters.addParameter( oldPartChg );

		return update( updateSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that updates the Item Id and Part Number of Serial Lots
	 *
	 *@param	orderId		orderId
	 *@param	newItemId	New Item Id
	 *@param	newPartNo	New Part Number
	 *@param	oldPartNo	Old Part Number
	 *@param	tableName	Table to update
	 *
	 *@return	int
	 */
	@Override
	public int updateOrderItemIdSerialLots( final String orderId, final String newItemId, final String newPartNo, final String oldPartNo, final String tableName )
	{
		// construct a SQL Query into a String Builder
		StringBuilder updateSql = new StringBuilder();

		// tableName is inserted into the SQL text as is. It must name a table that has ITEM_ID,
		// PART_NO and ORDER_ID columns.
		updateSql.append( "UPDATE " )
				.append( tableName )
				.append( " SET " )
				.append( "    ITEM_ID = ? " )
				.append( "    ,PART_NO = ? " )
				.append( "WHERE " )
				.append( "    ORDER_ID = ?  " )
				.append( "  AND  PART_NO = ?" );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Item Id
		parameters.addParameter( newItemId );

		// New Part No
		parameters.addParameter( newPartNo );

		// Order Id
		parameters.addParameter( orderId );

		// Old Part No
		parameters.addParameter( oldPartNo );

		return update( updateSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that selects the PLAN ID associated with the Order Id
	 *
	 *@param	orderId	Order Id
	 *
	 *@return	String plan id
	 */
	public String selectPlanId( final String orderId )
	{
		// construct a SQL Query into a String Builder
		final StringBuilder selectSql = new StringBuilder().append( "SELECT " )
			.append( "    PLAN_ID " )
			.append( "FROM " )
			.append( "    SFWID_ORDER_DESC " )
			.append( "WHERE " )
			.append( "    ORDER_ID = ? " );

		// declare the parameters
		final ParameterHolder params = new ParameterHolder();

		// Order Id
		params.addParameter( orderId );

		// execute the query
		return queryForString( selectSql.toString(), params );
	}

	/**
	 * Abstract method implementation that checks whether plan exists for part
	 *
	 *@param	partNumber	Part Number
	 *
	 *@return	boolean plan exists
	 */
	public boolean selectPlanExists( final String partNumber )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// Returns a row only when a plan master exists for the part number.
		selectSql.append( "SELECT " )
				.append( "? " )
				.append( getDualTable() )
				.append( "WHERE EXISTS ( " )
				.append( "SELECT " )
				.append( "? " )
				.append( "FROM " )
				.append( "    SFPL_PLAN_MASTER " )
				.append( "WHERE " )
				.append( "    PART_NO = ? ) " );

		// declare the parameters
		ParameterHolder params = new ParameterHolder();

		// Dual Constant X
		params.addParameter( "X" );

		// Dual Constant X
		params.addParameter( "X" );

		// Part Number
		params.addParameter( partNumber );

		// execute the query
		List planList = queryForList( selectSql.toString(), params );

		// check whether list is empty
		return CollectionUtils.isNotEmpty( planList );
	}

	/**
	 * Abstract method implementation that returns MFG BOM, BOM Number and BOM Id for a given plan information
	 *
	 *@param	planId		Plan Id
	 *@param	versionNo	Version
	 *@param	revisionNo	Revision
	 *@param	alterationNo Alterations
	 *
	 *@return	Map
	 */
	@Override
	public Map selectPlanMfgBomChange( final String planId, final Number versionNo, final Number revisionNo, final Number alterationNo )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		selectSql.append( "SELECT " )
				.append( "    MFG_BOM_CHG, " )
				.append( "    BOM_NO, " )
				.append( "    BOM_ID " )
				.append( "FROM " )
				.append( "    SFPL_PLAN_V " )
				.append( "WHERE " )
				.append( "    PLAN_ID = ? " )
				.append( "    AND PLAN_VERSION = ? " )
				.append( "    AND PLAN_REVISION = ? " )
				.append( "    AND PLAN_ALTERATIONS = ? " );

		// declare the parameters
		ParameterHolder params = new ParameterHolder();

		// Plan Id
		params.addParameter( planId );

		// Plan Version
		params.addParameter( versionNo );

		// Plan Revision
		params.addParameter( revisionNo );

		// Plan Alterations
		params.addParameter( alterationNo );

		// execute the query
		return queryForMap( selectSql.toString(), params );
	}

	/**
	 * Abstract method implementation that does an update for build record capability
	 *
	 *@param	mfgBOMChange	MFG BOM Change
	 *@param	bOMNO			BOM No
	 *@param	updtUserId		Updating UserId
	 *@param	orderId			orderId
	 *@param	bomId			BOM Id
	 *@param	explicitBOMLink	Explicit BOM Link
	 *@param	locationID		Location ID
	 *@param	programId		Program
	 *
	 *@return	int
	 */
	@Override
	public int updateMfgBomChange( final String mfgBOMChange, final String bOMNO, final String updtUserId, final String orderId, final String bomId, final String explicitBOMLink, final String locationID, final String programId )
	{
		// Updates the order row by orderId alone, with no check of the old values.
		final String updateSql =
			new StringBuilder().append( " UPDATE  SFWID_ORDER_DESC " )
			.append( " SET " )
			.append( "     MFG_BOM_CHG = ? , " )
			.append( "     BOM_NO = ? , " )
			.append( "     BOM_ID = ? , " )
			.append( "     ASGND_LOCATION_ID = ?, " )
			.append( "     PROGRAM = ?, " )
			.append( "     UPDT_USERID = ? , " )
			.append( "     LAST_ACTION = ? , " )
			.append( "     EXPLICIT_BOM_LINK_FLAG = ? , " )
			.append( "     TIME_STAMP = " ).append( getTimestampFunction() )
			.append( " WHERE " )
			.append( "    ORDER_ID = ? " ).toString();

		// declare the parameters
		final ParameterHolder params = new ParameterHolder();

		// MFG BOM Change
		params.addParameter( mfgBOMChange );

		// BOM No
		params.addParameter( bOMNO );

		// BomID Id
		params.addParameter( bomId );

		// Location ID
		params.addParameter( locationID );

		// Program ID
		params.addParameter( programId );

		// Updating UserId
		params.addParameter( updtUserId );

		// Last Action
		params.addParameter( "UPDATED" );

		// ExplicitBOMLink Flag
		params.addParameter( explicitBOMLink );

		// orderId
		params.addParameter( orderId );

		return update( updateSql, params );
	}

	/**
	 * Abstract method implementation that does an update for Plan build record capability
	 *
	 *@param	mfgBOMChg	MFG BOM Change
	 *@param	bOMNO		BOM No
	 *@param	updtUserId	Updating UserId
	 *@param	planId		Plan Id
	 *@param	updtLevel	Plan Update Number
	 *@param	bomID		BOMId
	 *@param	bomLinkFlag	BOM Link Flag
	 *
	 *@return	int
	 */
	@Override
	public int updatePlanMfgBomChange( final String mfgBOMChg, final String bOMNO, final String updtUserId, final String planId, final Number updtLevel, final String bomID, final String bomLinkFlag )
	{
		// construct a SQL Query into a String Builder
		StringBuilder updateSql = new StringBuilder();

		// Rows are keyed by plan id and plan update number, so only that update level changes.
		updateSql.append( "UPDATE " )
				.append( "    SFPL_PLAN_DESC " )
				.append( "SET " )
				.append( "    MFG_BOM_CHG = ? , " )
				.append( "    BOM_NO = ? , " )
				.append( "    BOM_ID = ? , " )
				.append( "    EXPLICIT_BOM_LINK_FLAG = ? , " )
				.append( "    UPDT_USERID = ? , " )
				.append( "    LAST_ACTION = ? , " )
				.append( "    TIME_STAMP = " + getTimestampFunction() + " " )
				.append( "WHERE " )
				.append( "    PLAN_ID = ? AND " )
				.append( "    PLAN_UPDT_NO = ? " );

		// declare the parameters
		ParameterHolder params = new ParameterHolder();

		// MFG BOM CHANGE
		params.addParameter( mfgBOMChg );

		// BOM No
		params.addParameter( bOMNO );

		// BOM ID
		params.addParameter( bomID );

		// ExplicitBOM Flag
		params.addParameter( bomLinkFlag );

		// Updating UserId
		params.addParameter( updtUserId );

		// Last Action
		params.addParameter( "UPDATED" );

		// Plan Id
		params.addParameter( planId );

		// Plan Update Number
		params.addParameter( updtLevel );

		return update( updateSql.toString(), params );
	}

	/**
	 * Abstract method implementation that implements query to select max step update number.
	 *
	 *@param	planId	Plan ID
	 *
	 *@return	Number
	 */
	@Override
	public Number selectMaxStepUpdateNumber( final String planId )
	{
		// construct a SQL Query into a String Builder
		StringBuilder select = new StringBuilder();

		// MAX gives NULL when the plan has no step items.
		select.append( " SELECT " )
				.append( "     MAX ( STEP_UPDT_NO ) AS STEP_UPDT_NO " )
				.append( " FROM  " )
				.append( " \t  SFPL_STEP_ITEMS " )
				.append( " WHERE " )
				.append( "     PLAN_ID = ? " );

		// declare the parameters
		ParameterHolder params = new ParameterHolder();

		params.addParameter( planId );

		return ( Number )queryForObject( select.toString(), params, Number.class );
	}

	/**
	 * Abstract method implementation that implements query to clear phantom kit part no value.
	 *
	 *@param	planId				Plan ID
	 *@param	maxStepUpdateNumber	Maximum step update number
	 *
	 *@return	int
	 */
	@Override
	public int clearPhantomKitPartNoValueForPlanComp( final String planId, final Number maxStepUpdateNumber )
	{
		// construct a SQL Query into a String Builder
		StringBuilder update = new StringBuilder();

		// Only rows at the given step update number are cleared. Other update levels are left
		// unchanged.
		update.append( " UPDATE SFPL_STEP_ITEMS  " )
				.append( " SET  " )
				.append( " PHANTOM_KIT_PART_NO = ?  " )
				.append( " WHERE  " )
				.append( " PLAN_ID = ? AND   " )
				.append( " STEP_UPDT_NO = ?  " );

		// declare the parameters
		ParameterHolder params = new ParameterHolder();

		params.addParameter( StringUtils.EMPTY );

		params.addParameter( planId );

		params.addParameter( maxStepUpdateNumber );

		return update( update.toString(), params );
	}

	/**
	 * Abstract method implementation that selects the component parts of the order planned as an item having the given part as alternate.
	 *
	 *@param	orderId		OrderId
	 *@param	partNo		Part Number
	 *
	 *@return	List
	 */
	@Override
	public List selectComponentPartOfAlternatePart( final String orderId, final String partNo )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// Returns planned components of the order whose planned item has an alternate with the
		// given part number.
		selectSql.append( "SELECT " )
				.append( "    DISTINCT PART_NO " )
				.append( "FROM " )
				.append( "    SFWID_OPER_ITEMS " )
				.append( "WHERE " )
				.append( "    ORDER_ID = ? AND " )
				.append( "    PLND_ITEM_ID IN ( SELECT A.ITEM_ID " )
				.append( "                      FROM SFPL_ITEM_ALT_XREF A, SFPL_ITEM_DESC_MASTER_ALL B " )
				.append( "                      WHERE  B.ITEM_ID = A.ALT_ITEM_ID AND   B.PART_NO = ? ) " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Order Id
		parameters.addParameter( orderId );

		// Part Number
		parameters.addParameter( partNo );

		return queryForList( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that selects part security group from sfpl_item_desc_master_all for the given itemId
	 *
	 *@param	itemId		ItemId
	 *
	 *@return	String
	 */
	@Override
	public String selectPartSecurityGroup( final String itemId )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		selectSql.append( "SELECT " )
				.append( "    SECURITY_GROUP " )
				.append( "FROM " )
				.append( "    SFPL_ITEM_DESC_MASTER_ALL " )
				.append( "WHERE " )
				.append( "    ITEM_ID = ? " );

		// declare the parameters
		ParameterHolder params = new ParameterHolder();

		params.addParameter( itemId );

		return queryForString( selectSql.toString(), params );
	}

	/**
	 * Abstract method implementation that selects top order in hierarchy
	 *
	 *@param	orderId		OrderId
	 *
	 *@return	String
	 */
	@Override
	public String selectTopOrderInHierarchy( final String orderId )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// Walks upward from orderId through PARENT_ORDER_ID. The row whose parent is null is the
		// top order. For a top order itself, that order is returned.
		selectSql.append( "WITH ROOTORDER (ORDER_ID,PARENT_ORDER_ID ) AS " )
				.append( "( " )
				.append( "    SELECT ORDER_ID, PARENT_ORDER_ID " )
				.append( "    FROM SFWID_ORDER_DESC " )
				.append( "    WHERE ORDER_ID = ? " )
				.append( "    UNION ALL " )
				.append( "    SELECT A.ORDER_ID, A.PARENT_ORDER_ID" )
				.append( "    FROM SFWID_ORDER_DESC A, ROOTORDER B " )
				.append( "    WHERE A.ORDER_ID = B.PARENT_ORDER_ID " )
				.append( ") " )
				.append( "    SELECT A.ORDER_ID " )
				.append( "    FROM ROOTORDER A " )
				.append( "    WHERE A.PARENT_ORDER_ID IS NULL " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Order Id
		parameters.addParameter( orderId );

		return queryForString( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that selects all orders in hierarchy
	 *
	 *@param	orderId		OrderId
	 *
	 *@return	List
	 */
	@Override
	public List selectAllOrdersInHierarchy( final String orderId )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// Walks downward through children, starting with orderId itself, so the result always
		// includes the given order when it exists.
		selectSql.append( "WITH ALLORDERS " )
				.append( " (ORDER_ID, PARENT_ORDER_ID, ORDER_NO, ORIG_ORDER_ID, ORDER_TYPE) AS " )
				.append( "( " )
				.append( "    SELECT " )
				.append( "        ORDER_ID, " )
				.append( "        PARENT_ORDER_ID, " )
				.append( "        ORDER_NO, " )
				.append( "        ORIG_ORDER_ID, " )
				.append( "        ORDER_TYPE " )
				.append( "    FROM SFWID_ORDER_DESC " )
				.append( "    WHERE ORDER_ID = ? " )
				.append( "    UNION ALL " )
				.append( "    SELECT " )
				.append( "        A.ORDER_ID, " )
				.append( "        A.PARENT_ORDER_ID, " )
				.append( "        A.ORDER_NO, " )
				.append( "        A.ORIG_ORDER_ID, " )
				.append( "        A.ORDER_TYPE " )
				.append( "    FROM SFWID_ORDER_DESC A, ALLORDERS B " )
				.append( "    WHERE A.PARENT_ORDER_ID = B.ORDER_ID " )
				.append( ") " )
				.append( "    SELECT " )
				.append( "        A.ORDER_ID, " )
				.append( "        A.PARENT_ORDER_ID, " )
				.append( "        A.ORDER_NO, " )
				.append( "        A.ORIG_ORDER_ID, " )
				.append( "        A.ORDER_TYPE " )
				.append( "    FROM ALLORDERS A " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Order Id
		parameters.addParameter( orderId );

		return queryForList( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that implements query to clear phantom kit part no value.
	 *
	 *@param	orderId	Order ID
	 */
	@Override
	public void clearPhantomKitPartNoValueForOrderComp( final String orderId )
	{
		// construct a SQL Query into a String Builder
		StringBuilder update = new StringBuilder();

		// Only non-suspect rows (SUSPECT_FLAG 'N') are cleared. The row count from the update is
		// discarded.
		update.append( "UPDATE " )
				.append( "    SFWID_OPER_ITEMS " )
				.append( "SET " )
				.append( "    PHANTOM_KIT_PART_NO = ? " )
				.append( "WHERE " )
				.append( "    ORDER_ID = ?  " )
				.append( "AND SUSPECT_FLAG = 'N' " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter( StringUtils.EMPTY );

		parameters.addParameter( orderId );

		update( update.toString(), parameters );
	}

	/**
	 * Abstract method implementation that checks whether the new part exists as a component item or tool in the plan
	 *
	 *@param	planId		Plan Id
	 *@param	itemNo			Part Number
	 *@param	itemChg			Part Change
	 *
	 *@return	boolean
	 */
	@Override
	public boolean isNewPartExistsAsComponentInPlan( final String planId, final String itemNo, final String itemChg )
	{
		// construct a SQL Query into a String Builder
		StringBuilder select = new StringBuilder();

		select.append( " SELECT " )
				.append( "   ITEM_ID " )
				.append( " FROM  " )
				.append( "   SFPL_STEP_ITEMS " )
				.append( " WHERE  " )
				.append( "   PLAN_ID = ? " )
				.append( "   AND PART_NO = ? " );

		// A null itemChg matches the part in any change. The same null test must guard the
		// placeholder and its binding in both branches of the union.
		if( itemChg != null )
		{
			select.append( "   AND PART_CHG = ? " );
		}

		select.append( " UNION ALL" )
				.append( " SELECT " )
				.append( "   TOOL_ID AS ITEM_ID " )
				.append( " FROM  " )
				.append( "   SFPL_STEP_TOOL " )
				.append( " WHERE  " )
				.append( "   PLAN_ID = ? " )
				.append( "   AND TOOL_NO = ? " );

		// Same null test as for PART_CHG, so the tool branch filters the same way as the item
		// branch.
		if( itemChg != null )
		{
			select.append( "   AND TOOL_CHG = ? " );
		}

		// declare the parameters
		ParameterHolder params = new ParameterHolder();

		params.addParameter( planId );

		params.addParameter( itemNo );

		// Binds the change for the item branch. It must come before the tool branch's planId.
		if( itemChg != null )
		{
			params.addParameter( itemChg );
		}

		// Plan Id
		params.addParameter( planId );

		// ItemNo
		params.addParameter( itemNo );

		// ItemChg
		if( itemChg != null )
		{
			params.addParameter( itemChg );
		}

		// execute the query
		List results = queryForList( select.toString(), params );

		// check whether list is empty
		return CollectionUtils.isNotEmpty( results );
	}

	/**
	 * Abstract method implementation to fetch as_worked_item information.
	 *
	 *@param	partNo	                partNo
	 *@param	orderIdsToChange	    orderIdsToChange
	 */
	@Override
	public List selectAsWokedItemInformation( final String partNo, final List orderIdsToChange )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		selectSql.append( "SELECT " )
				.append( "    SERIAL_NO, " )
				.append( "    LOT_NO, " )
				.append( "    SERIAL_FLAG, " )
				.append( "    LOT_FLAG " )
				.append( "FROM " )
				.append( "    SFWID_AS_WORKED_ITEM A " )
				.append( "WHERE " )
				.append( "    A.PART_NO = ? " );

		// This condition must stay the same as the one that binds the order ids, so the
		// placeholder count equals the bound value count. A null or empty list drops the EXISTS
		// filter and matches the part across all orders.
		if( orderIdsToChange != null && !orderIdsToChange.isEmpty() )
		{
			selectSql
					.append( " AND EXISTS ( SELECT 'X' FROM SFWID_SERIAL_DESC B WHERE B.SERIAL_ID=A.SERIAL_ID AND B.LOT_ID=A.LOT_ID AND B.ORDER_ID IN ( " );

			// One placeholder per order id, comma separated. Three ids give " ?  ,?  ,? ".
			for( int i = 0; i < orderIdsToChange.size(); i++ )
			{
				if( i == 0 )
				{
					selectSql.append( " ? " );
				}
				else
				{
					selectSql.append( " ,? " );
				}
			}

			selectSql.append( " ) ) " );
		}

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Part Number
		parameters.addParameter( partNo );

		// Binds the ids in list order, matching the placeholders built above. Every element is
		// cast to String.
		if( orderIdsToChange != null && !orderIdsToChange.isEmpty() )
		{
			for( int i = 0; i < orderIdsToChange.size(); i++ )
			{
				parameters.addParameter( ( String )orderIdsToChange.get( i ) );
			}
		}

		return queryForList( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation to validate if an entry exists in the SFWID_AS_WORKED_ITEM table.
	 *
	 *@param	partNo	            partNo
	 *@param	serialNo	        serialNo
	 *@param	lotNo	            lotNo
	 */
	@Override
	public boolean selectAsWorkedItemInfoExists( final String partNo, final String serialNo, final String lotNo )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// All three of part, serial and lot must match for the result to be true.
		selectSql.append( "SELECT " )
				.append( "    ? " )
				.append( getDualTable() )
				.append( "WHERE " )
				.append( "    EXISTS ( " )
				.append( "    SELECT " )
				.append( "        ? " )
				.append( "    FROM " )
				.append( "        SFWID_AS_WORKED_ITEM " )
				.append( "    WHERE " )
				.append( "        PART_NO = ? AND " )
				.append( "        SERIAL_NO = ? AND " )
				.append( "        LOT_NO = ? ) " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Dual Constant X
		parameters.addParameter( "X" );

		// Dual Constant X
		parameters.addParameter( "X" );

		parameters.addParameter( partNo );

		parameters.addParameter( serialNo );

		parameters.addParameter( lotNo );

		// execute the query
		List tempAsWorkedItemList = queryForList( selectSql.toString(), parameters );

		// Check whether list is empty
		return CollectionUtils.isNotEmpty( tempAsWorkedItemList );
	}

	/**
	 * Abstract method implementation to fetch as_worked_item latest upgrade information.
	 *
	 *@param	orderId	                orderId
	 *@param	partNo	                partNo
	 */
	@Override
	public List getAsWorkedItemLatestUpgradePartList( final String orderId, final String partNo )
	{
		// declare a String builder
		final StringBuilder selectSql = new StringBuilder();

		// Adds IS_SAME_LATEST_UPG as the string 'true' or 'false', not a boolean.
		selectSql.append( " SELECT A.*, " )
				.append( "   CASE " )
				.append( "     WHEN A.UPGRADE_ITEM_ID = A.LATEST_UPGRADE_ITEM_ID THEN " )
				.append( "        'true' " )
				.append( "     ELSE " )
				.append( "        'false' " )
				.append( "   END IS_SAME_LATEST_UPG " )
				.append( " FROM SFWID_ITEM_ALIAS A INNER JOIN " )
				.append( "      SFWID_AS_WORKED_ITEM B ON " )
				.append( "      (    A.LATEST_UPGRADE_PART_NO = B.PART_NO " )
				.append( "       AND A.LATEST_UPGRADE_SERIAL_NO = B.SERIAL_NO " )
				.append( "       AND A.LATEST_UPGRADE_LOT_NO = B.LOT_NO) " )
				.append( " WHERE B.ORDER_ID = ? " )
				.append( "   AND B.PART_NO = ? " );

		// declare the parameters
		final ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter( orderId );

		parameters.addParameter( partNo );

		return queryForList( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation to fetch as_worked_item upgrade information.
	 *
	 *@param	orderId	                orderId
	 *@param	partNo	                partNo
	 */
	@Override
	public List getAsWorkedItemUpgradeList( final String orderId, final String partNo )
	{
		// declare a String builder
		final StringBuilder selectSql = new StringBuilder();

		// Rows are joined on the upgrade part, serial and lot of the alias.
		selectSql
				.append( " SELECT A.* " )
				.append( " FROM SFWID_ITEM_ALIAS A INNER JOIN " )
				.append( "      SFWID_AS_WORKED_ITEM B ON " )
				.append( "      (    A.UPGRADE_PART_NO = B.PART_NO " )
				.append( "       AND A.UPGRADE_SERIAL_NO = B.SERIAL_NO " )
				.append( "       AND A.UPGRADE_LOT_NO = B.LOT_NO) " )
				.append( " WHERE B.ORDER_ID = ? " )
				.append( "   AND B.PART_NO = ? " );

		// declare the parameters
		final ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter( orderId );

		parameters.addParameter( partNo );

		return queryForList( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation to fetch as_worked_item alias information.
	 *
	 *@param	orderId	                orderId
	 *@param	partNo	                partNo
	 */
	@Override
	public List getAsWorkedItemAliasPartList( final String orderId, final String partNo )
	{
		// declare a String builder
		final StringBuilder selectSql = new StringBuilder();

		// Rows are joined on the alias part, serial and lot.
		selectSql
				.append( " SELECT A.* " )
				.append( " FROM SFWID_ITEM_ALIAS A INNER JOIN " )
				.append( "      SFWID_AS_WORKED_ITEM B ON " )
				.append( "      (    A.ALIAS_PART_NO = B.PART_NO " )
				.append( "       AND A.ALIAS_SERIAL_NO = B.SERIAL_NO " )
				.append( "       AND A.ALIAS_LOT_NO = B.LOT_NO) " )
				.append( " WHERE B.ORDER_ID = ? " )
				.append( "   AND B.PART_NO = ? " );

		// declare the parameters
		final ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter( orderId );

		parameters.addParameter( partNo );

		return queryForList( selectSql.toString(), parameters );
	}

	/**
	 * This method checks whether the given BOM revision exists for the item
	 *
	 * @param	itemId	The ItemID of the Item
	 * @param	bomNo	The BOM Number
	 * @param	mfgBomChg	The BOM Revision
	 *
	 * @return	boolean
	 */
	@Override
	public boolean isBomExistsForItem( final String itemId, final String bomNo, final String mfgBomChg )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// Same existence pattern: the dual row comes back only when the BOM revision matches.
		selectSql.append( "SELECT ? " )
				.append( getDualTable() )
				.append( "WHERE EXISTS ( " )
				.append( "SELECT " )
				.append( "    ? " )
				.append( "FROM " )
				.append( "    SFPL_MFG_BOM_REV " )
				.append( "WHERE " )
				.append( "   ITEM_ID = ?  AND " )
				.append( "   BOM_NO = ? AND " )
				.append( "   MFG_BOM_CHG = ? ) " );

		// declare the parameters
		ParameterHolder params = new ParameterHolder();

		// Dual Constant X
		params.addParameter( "X" );

		// Dual Constant X
		params.addParameter( "X" );

		// ITEM ID
		params.addParameter( itemId );

		// BOM NO
		params.addParameter( bomNo );

		// MFG BOM CHG
		params.addParameter( mfgBomChg );

		// True when the dual select returned a row, that is, when the BOM revision exists.
		List bomList = queryForList( selectSql.toString(), params );
		return bomList.size() > 0;
	}

	/**
	 * Abstract method implementation that selects list of inspection orders that are related to the given item.
	 *
	 *@param	orderId	Order ID being processed
	 *@param	itemId	Item Id
	 *
	 *@return	List
	 */
	@Override
	public List selectRelatedInspectionOrders( final String orderId, final String itemId )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// Resubmit inspection orders, orders with RESUME_FLAG other than 'N', units with id N/A
		// and units in SPLIT status are excluded. Units must also be serial/lot pairs of orderId.
		selectSql.append( " SELECT " )
				.append( "     B.INSP_ORDER_NO, " )
				.append( "     A.SERIAL_NO, " )
				.append( "     A.LOT_NO " )
				.append( " FROM " )
				.append( "     SFSQA_INSP_ORDER_UNITS A, " )
				.append( "     SFSQA_INSP_ORDER_DESC B " )
				.append( " WHERE " )
				.append( "     A.ITEM_ID = ? AND " )
				.append( "     A.INSP_ORDER_ID = B.INSP_ORDER_ID AND " )
				.append( "     A.ITEM_ID = B.ITEM_ID AND " )
				.append( "     B.INSP_ORDER_TYPE != ? AND " )
				.append( "     B.RESUME_FLAG = ? AND " )
				.append( "     A.UNIT_ID != ? AND " )
				.append( "     A.STATUS != ? AND " )
				.append( "     EXISTS ( " )
				.append( "         SELECT ? " )
				.append( "         FROM " )
				.append( "             SFWID_SERIAL_LOT_V C " )
				.append( "         WHERE " )
				.append( "             ORDER_ID = ? AND " )
				.append( "             A.SERIAL_NO = C.SERIAL_NO AND " )
				.append( "             A.LOT_NO = C.LOT_NO ) " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// Item Id
		parameters.addParameter( itemId );

		// Constant Resubmit
		parameters.addParameter( StringUtils.upperCase( "Resubmit" ) );

		// Constant N
		parameters.addParameter( "N" );

		// Constant N/A
		parameters.addParameter( "N/A" );

		// Constant Split
		parameters.addParameter( StringUtils.upperCase( "Split" ) );

		// DUAL Constant X
		parameters.addParameter( "X" );

		// Order Id
		parameters.addParameter( orderId );

		// Bound values follow placeholder order: item, RESUBMIT, N, N/A, SPLIT, X, order.
		return queryForList( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that selects orders that have one or more units referenced in more than one order for a given item and lot
	 *
	 * @param	itemId	ITEM Id to consider
	 * @param	lotNo	Lot No to consider
	 * @param	serialNoForInClause	Serial Numbers for IN clause
	 * @param	noOfSerials	Number of serials
	 *
	 * @return	List
	 */
	@Override
	public List selectReletedOrdersWithUnitsReferencedInMultipleOrder( final String itemId, final String lotNo, final String serialNoForInClause, final Number noOfSerials )
	{
		// construct a SQL Query into a String Builder
		StringBuilder selectSql = new StringBuilder();

		// The serial list is written into the SQL text by SoluminaUtils, not bound, so only four
		// values are bound: itemId, lotNo and noOfSerials twice. An order qualifies when its
		// quantity exceeds noOfSerials or it matched fewer serials than that. For example, with
		// noOfSerials 3, an order of quantity 5 matching all 3 serials qualifies. Its serials
		// outside the list are then returned.
		selectSql.append( " WITH ORDERS_ON_SERIAL AS " )
				.append( "  (SELECT B.ORDER_ID, " )
				.append( "          COUNT(A.SERIAL_NO) AS SERIAL_MATCH, " )
				.append( "          B.ORDER_QTY, " )
				.append( "          B.ORDER_TYPE, " )
				.append( "          B.ORDER_NO " )
				.append( "     FROM SFWID_SERIAL_DESC A, SFWID_ORDER_DESC B, SFWID_LOT_DESC C " )
				.append( "    WHERE A.ORDER_ID = B.ORDER_ID " )
				.append( "      AND B.ORDER_ID = C.ORDER_ID " )
				.append( "      AND A.LOT_ID = C.LOT_ID " )
				.append( "      AND B.ITEM_ID = ? " )
				.append( "      AND C.LOT_NO = ? " )
				.append( "      AND " ).append( SoluminaUtils.dynamicInWhereClause( serialNoForInClause, "A.SERIAL_NO" ) )
				.append( "    GROUP BY B.ORDER_ID, B.ORDER_QTY, B.ORDER_TYPE, B.ORDER_NO) " )
				.append( " SELECT DISTINCT B.ORDER_ID, A.ORDER_TYPE, A.ORDER_NO " )
				.append( "   FROM ORDERS_ON_SERIAL A, SFWID_SERIAL_DESC B " )
				.append( "  WHERE B.ORDER_ID = A.ORDER_ID " )
				.append( "    AND (A.ORDER_QTY > ? OR A.SERIAL_MATCH < ?) " )
				.append( "    AND " ).append( SoluminaUtils.dynamicNotInWhereClause( serialNoForInClause, "B.SERIAL_NO" ) );

		ParameterHolder parameters = new ParameterHolder();

		// Item Id
		parameters.addParameter( itemId );

		parameters.addParameter( lotNo );

		// Serial No - No Need to bind it as it would be framed/validated herein itself.

		// Number of Serials
		parameters.addParameter( noOfSerials );

		// Number of Serials
		parameters.addParameter( noOfSerials );

		// Serial No - No Need to bind it as it would be framed/validated herein itself.

		return queryForList( selectSql.toString(), parameters );
	}

	/**
	 * Abstract method implementation that updates the part information for Uchart Operations table.
	 *
	 *@param	orderId		orderId
	 *@param	oldPartNo	Old Part Number
	 *@param	oldPartChg	Old Part Change
	 *@param	oldItemId	Old ItemId
	 *@param	newPartNo	New Part Number
	 *@param	newPartChg	New Part Change
	 *@param	newItemId	New ItemId
	 *
	 *@return	int
	 */
	@Override
	public int updateBuildItemForUchartOperations( final String orderId, final String oldPartNo, final String oldPartChg, final String oldItemId, final String newPartNo, final String newPartChg, final String newItemId )
	{
		// construct a SQL Query into a String Builder
		StringBuilder updateSql = new StringBuilder();

		// Rows are matched on orderId plus the old item, part and change.
		updateSql.append( "UPDATE " )
				.append( "    SFRPT_UCHART_OPERATIONS " )
				.append( "SET " )
				.append( "    ITEM_ID = ?, " )
				.append( "    PART_NO = ?, " )
				.append( "    PART_CHG = ? " )
				.append( "WHERE " )
				.append( "    ORDER_ID = ? AND " )
				.append( "    ITEM_ID = ? AND " )
				.append( "    PART_NO = ? AND " )
				.append( "    PART_CHG = ? " );

		// declare the parameters
		ParameterHolder parameters = new ParameterHolder();

		// New ItemId
		parameters.addParameter( newItemId );

		// New Part Number
		parameters.addParameter( newPartNo );

		// New Part Change
		parameters.addParameter( newPartChg );

		// orderId
		parameters.addParameter( orderId );

		// Old ItemId
		parameters.addParameter( oldItemId );

		// Old Part Number
		parameters.addParameter( oldPartNo );

		// Old Part Change
		parameters.addParameter( oldPartChg );

		return update( updateSql.toString(), parameters );
	}
}
