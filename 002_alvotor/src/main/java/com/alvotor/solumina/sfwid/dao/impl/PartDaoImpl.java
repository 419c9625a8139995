package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;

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

		ParameterHolder parameters = new ParameterHolder () ;

		parameters.addParameter ( orderId ) ;
		parameters.addParameter ( operationKey ) ;
		parameters.addParameter ( stepKey ) ;
		parameters.addParameter ( lotId ) ;
		parameters.addParameter ( serialId ) ;
		parameters.addParameter ( partDatColId ) ;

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

		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    A.OPER_KEY " ) ;
		selectSql.append ( "FROM  " ) ;
		selectSql.append ( "    SFWID_SERIAL_OPER_ITEMS A, " ) ;
		selectSql.append ( "    SFWID_SERIAL_OPER B " ) ;
		selectSql.append ( "WHERE " ) ;
		selectSql.append ( "    A.ORDER_ID = ? AND " ) ;
		selectSql.append ( "    A.OPER_KEY != ? AND " ) ;
		selectSql.append ( "    A.STEP_KEY = ? AND " ) ;
		selectSql.append ( "    A.SERIAL_ID = ? AND " ) ;
		selectSql.append ( "    A.LOT_ID = ? AND " ) ;
		selectSql.append ( "    A.REF_DES = ? AND " ) ;
		selectSql.append ( "    A.REF_DES != ? AND " ) ;
		selectSql.append ( "    A.ORDER_ID = B.ORDER_ID AND " ) ;
		selectSql.append ( "    A.OPER_KEY = B.OPER_KEY AND " ) ;
		selectSql.append ( "    A.STEP_KEY = B.STEP_KEY AND " ) ;
		selectSql.append ( "    A.SERIAL_ID = B.SERIAL_ID AND " ) ;
		selectSql.append ( "    A.LOT_ID = B.LOT_ID AND " ) ;
		selectSql.append ( "    B.SERIAL_OPER_STATUS IN (?, ?, ?) " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		parameters.addParameter ( orderId ) ;
		parameters.addParameter ( operKey ) ;
		parameters.addParameter ( stepKey ) ;
		parameters.addParameter ( serialId ) ;
		parameters.addParameter ( lotId ) ;
		parameters.addParameter ( refDes) ;
		parameters.addParameter ( "N/A" ) ;
		parameters.addParameter ( "PENDING" ) ;
		parameters.addParameter ( "IN QUEUE" ) ;
		parameters.addParameter ( "ACTIVE" ) ;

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

		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    B.PART_ACTION, " ) ;
		selectSql.append ( "    B.PLND_ITEM_QTY, " ) ;
		selectSql.append ( "    A.ITEM_DAT_COL_STATUS, " ) ;
		selectSql.append ( "    A.COMPLETE_QTY " ) ;
		selectSql.append ( " FROM  " ) ;
		selectSql.append ( "    SFWID_SERIAL_OPER_ITEMS A, SFWID_OPER_ITEMS B " ) ;
		selectSql.append ( "  WHERE " ) ;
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

		parameters.addParameter( orderId ) ;
		parameters.addParameter( operationKey ) ;
		parameters.addParameter( stepKey ) ;
		parameters.addParameter( partDataCollectionId ) ;
		parameters.addParameter( lotId ) ;
		parameters.addParameter( serialId ) ;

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

		updateSql.append ( "UPDATE " ) ;
		updateSql.append ( "    SFWID_SERIAL_OPER_ITEMS ") ;
		updateSql.append ( "SET  " ) ;
		updateSql.append ( "    ITEM_DAT_COL_STATUS = ? " ) ;
		if( !SoluminaUtils.stringEquals( splitItem , "Split" ) )
		{
			updateSql.append ( "   ,UPDT_USERID = ?, " ) ;
			updateSql.append ( "    TIME_STAMP = SYSDATE, " ) ;
			updateSql.append ( "    LAST_ACTION = ? " ) ;
		}
		updateSql.append ( "WHERE " ) ;
		updateSql.append ( "    ORDER_ID = ? AND " ) ;
		updateSql.append ( "    OPER_KEY = ? AND " ) ;
		updateSql.append ( "    STEP_KEY = ? AND " ) ;
		updateSql.append ( "    LOT_ID = ? AND " ) ;
		updateSql.append ( "    SERIAL_ID = ? AND " ) ;
		updateSql.append ( "    ITEM_DAT_COL_STATUS <> ? AND " ) ;
		updateSql.append ( "    PART_DAT_COL_ID = ? " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

		parameters.addParameter( itemDatColStatus ) ;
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
		parameters.addParameter( itemDatColStatus ) ;
		parameters.addParameter( partDataCollectionId ) ;
		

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
		updateSql.append ( "   REF_DES != ? AND " ) ;
		updateSql.append ( "   PLND_ITEM_ID != ? AND " ) ;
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
		updateSql.append ( "           PLND_ITEM_ID = A.PLND_ITEM_ID AND " ) ;
		updateSql.append ( "           REF_DES  = ? AND " ) ;
		updateSql.append ( "           REF_DES != ? AND " ) ;
		updateSql.append ( "           PART_ACTION = ? ) ) " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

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
		parameters.addParameter ( "X" ) ;
		parameters.addParameter ( "X" ) ;
		parameters.addParameter ( orderId ) ;
		parameters.addParameter ( operationKey ) ;
		parameters.addParameter ( stepKey ) ;
		parameters.addParameter ( refDes ) ;
		parameters.addParameter ( "USE" ) ;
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

		updateSql.append ( "UPDATE " ) ;
		updateSql.append ( "    SFWID_SERIAL_OPER_ITEMS " ) ;
		updateSql.append ( "SET  " ) ;
		updateSql.append ( "    ITEM_DAT_COL_STATUS = ?, " ) ;
		updateSql.append ( "    UPDT_USERID = ?, " ) ;
		updateSql.append ( "    TIME_STAMP = ").append( getTimestampFunction() ).append( ", " ) ;
		updateSql.append ( "    LAST_ACTION = ? " ) ;
		updateSql.append ( "WHERE " ) ;
		updateSql.append ( "    ORDER_ID = ? AND " ) ;
		updateSql.append ( "    OPER_KEY = ? AND " ) ;
		updateSql.append ( "    STEP_KEY = ? AND " ) ;
		updateSql.append ( "    LOT_ID = ? AND " ) ;
		updateSql.append ( "    SERIAL_ID = ? AND " ) ;
		updateSql.append ( "    REF_DES != ? AND " ) ;
		updateSql.append ( "    REF_DES = ? " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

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

		List list = queryForListFromCache ( selectSql.toString(),
				   						  	parameters ) ;

		for ( int i = 0 ; i < list.size () ; i++ )
		{
			Map row = ( Map ) list.get ( i ) ;

			String rowLotId = ( String ) row.get ( "LOT_ID" ) ;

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

		selectSql.append ( "SELECT " )  ;
		selectSql.append ( "    PART_NO, " ) ;
		selectSql.append ( "    SERIAL_NO, " ) ;
		selectSql.append ( "    LOT_NO " ) ;
		selectSql.append ( "FROM " ) ;
		selectSql.append ( "    SFWID_AS_WORKED_ITEM ") ;
		selectSql.append ( whereCondition ) ;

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

		List list = queryForList ( selectSql.toString() , parameters ) ;

		ListIterator it = list.listIterator() ;

		String partAction = null ;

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
		parameters.addParameter ( operIteration ) ;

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

		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    CASE WHEN " ) ;
		selectSql.append ( "    SUM ( PART_QTY ) IS NULL THEN ? " ) ;
		selectSql.append ( "    ELSE SUM( PART_QTY ) END  AS TOTAL_PART_QTY " ) ;
		selectSql.append ( "FROM " ) ;
		selectSql.append ( "    SFWID_AS_WORKED_BOM " ) ;
		selectSql.append ( "WHERE " ) ;
		selectSql.append ( "    REMOVE_FLAG = ? AND " ) ;
		selectSql.append ( "    ASGND_ITEM_ID = ? AND " ) ;
		selectSql.append ( "    LOT_ID = ? AND " ) ;
		selectSql.append ( "    SERIAL_ID = ? " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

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

		selectSql.append ( "SELECT " ) ;
		selectSql.append ( "    A.LOT_QTY, " ) ;
		selectSql.append ( "    CASE WHEN " ) ;
		selectSql.append ( "    A.LOT_SCRAP_QTY IS NULL THEN ? " ) ;
		selectSql.append ( "    ELSE A.LOT_SCRAP_QTY END AS LOT_SCRAP_QTY " ) ;
		selectSql.append ( "FROM " ) ;
		selectSql.append ( "    SFWID_AS_WORKED_ITEM A, SFPL_ITEM_DESC_MASTER_ALL B " ) ;
		selectSql.append ( "WHERE " ) ;
		selectSql.append ( "   A.PART_NO = B.PART_NO AND " ) ;
		selectSql.append ( "   B.ITEM_ID = ? AND " ) ;
		selectSql.append ( "   A.LOT_ID = ? AND " ) ;
		selectSql.append ( "   A.SERIAL_ID = ? " ) ;

		ParameterHolder parameters = new ParameterHolder() ;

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

		parameters.addParameter ( NumberUtils.INTEGER_ZERO ) ;
		parameters.addParameter ( plndItemId ) ;
		parameters.addParameter ( mountPart ) ;

		return ( Number ) queryForObject ( selectSql.toString(),
		   								   parameters,
	   									   Number.class ) ;
	}
}
