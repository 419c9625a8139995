package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * DAO for inspection order data collection: queries and updates for
 * inspection order items, holds, units of measure, selectable values, steps,
 * work orders and discrepancies.
 */
public abstract class InspectionOrderDataCollectionDaoImpl extends JdbcDaoSupport implements IInspectionOrderDataCollectionDao {
	
	
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#
	 * selectInspectionOrderItems(java.lang.String, java.lang.String, java.lang.String)
	 */
	public List selectInspectionOrderItems(final String inspectionOrderId, final String checkListFlag, final String whereClause) {
		final StringBuffer selectSql = new StringBuffer();
		selectSql
				.append( " SELECT * FROM (SELECT CASE WHEN SLIDE_ID IS NOT NULL THEN ? ELSE NULL END AS IMAGE, ")
				.append( "    SLIDE_ID, " )
				.append( "    STEP_NO, " )
				.append( "    D.INSP_ITEM_NAME, " )
				.append( "    INSP_ITEM_SEQ_NO, " )
				.append( "    C.UOM, " )
				.append( "    U.FORMAT, " )
				.append( "    PERFERRED_INSP_METHOD, " )
				.append( "    LOWER_LIMIT, " )
				.append( "    TARGET_VALUE, " )
				.append( "    UPPER_LIMIT, " )
				.append( "    C.CERT, " )
				.append( "    CDC_REQUIRED_FLAG AS OPTIONAL, " )
				.append( "    C.UPDT_USERID, " )
				.append( "    C.TIME_STAMP, " )
				.append( "    C.INSP_ORDER_ID, " )
				.append( "    C.INSP_STEP_ID, " )
				.append( "    C.DAT_COL_TYPE, " )
				.append( "    M.SECURITY_GROUP, " )
				.append( "    SKILL_CATEGORY " )
				.append( " FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS C LEFT OUTER JOIN " )
				.append( "    SFPL_ITEM_DESC_MASTER_ALL M " )
				.append( "      ON C.COMP_ITEM_ID = M.ITEM_ID, " )
				.append( "    SFSQA_INSP_ORDER_INSP_STEPS P, " )
				.append( "    SFSQA_INSP_ITEM_NAME_DEF D, " )
				.append( "    SFFND_UOM_DEF U " )
				.append( "    WHERE C.INSP_ORDER_ID = ? " )
				.append( "    AND C.INSP_ORDER_ID = P.INSP_ORDER_ID " )
				.append( "    AND C.INSP_STEP_ID = P.INSP_STEP_ID " )
				.append( "    AND U.UOM = C.UOM " )
				.append( "    AND P.CHECKLIST_FLAG = ? " )
				.append( "    AND C.INSP_ITEM_COUNT = ? " )
				.append( "    AND C.INSP_ITEM_NAME_ID = D.INSP_ITEM_NAME_ID  " )
				.append( "    AND  C.INSP_STEP_ID NOT IN ( " )
				.append( "             SELECT    S.INSP_STEP_ID  " )
				.append( "               FROM " )
				.append( "                    SFSQA_INSP_ORDER_DESC IO, " )
				.append( "                    SFSQA_INSP_ORDER_INSP_STEPS S " )
				.append( "               WHERE " )
				.append( "                 IO.INSP_ORDER_ID = ? " )
				.append( "                 AND IO.INSP_ORDER_ID = S.INSP_ORDER_ID " )
				.append( "                 AND IO.INSP_ORDER_TYPE IN (?,?) " )
				.append( "                 AND S.APPLY_RANDOM_FLAG = ? " )
				.append( "                 AND S.STATUS IN (?,?) " )
				.append( "                 AND EXISTS (SELECT ? FROM SFSQA_ITEM_OWNER O WHERE O.ITEM_ID = IO.ITEM_ID " )
				.append( "                                AND O.OWNER_CODE = IO.RESP_LOCATION_ID AND O.ITEM_OWNER_STATUS IN (?,?,?))))  A ");
		if (StringUtils.isNotEmpty(whereClause)){
			selectSql.append(" WHERE "+whereClause);
		}
		selectSql
				.append( "    ORDER BY STEP_NO, INSP_ITEM_SEQ_NO, (CASE WHEN SKILL_CATEGORY IS NULL THEN ' ' ELSE SKILL_CATEGORY END), INSP_ITEM_NAME " );

		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("Image");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(checkListFlag);
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("NORMAL");
		parameters.addParameter("REPLACEMENT");
		parameters.addParameter("Y");
		parameters.addParameter("PENDING");
		parameters.addParameter("EXCLUDED - RANDOM");
		parameters.addParameter("X");
		parameters.addParameter("APPROVED");
		parameters.addParameter("QUALIFIED");
		parameters.addParameter("RECERTIFIED");
		return queryForList( selectSql.toString(), parameters );
	}
	
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#
	 * getDiscrepancyType(java.lang.String inspectionOrderId)
	 */
	public Map getDiscrepancyType( final String inspectionOrderId ){

		StringBuffer selectSql = new StringBuffer()
			.append( "SELECT " )
			.append( "	DEFAULT_DISC_DOC_TYPE, " )
			.append( "	DEFAULT_DISC_TYPE, " )
			.append( "	DEFAULT_DISC_WORK_FLOW " )
			.append( "FROM " )
			.append( "	SFSQA_INSP_ORDER_DESC A, " )
			.append( "	SFSQA_INSP_PLAN_DESC B, " )
			.append( "	SFSQA_PLAN_TYPE_DEF C " )
			.append( "WHERE " )
			.append( "	A.INSP_ORDER_ID  = ? AND" )
			.append( "	A.INSP_PLAN_ID  = B.INSP_PLAN_ID AND" )
			.append( "	A.INSP_PLAN_REV  = B.INSP_PLAN_REV AND" )
			.append( "	B.PLAN_TYPE = C.PLAN_TYPE  " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		return queryForMap(selectSql.toString(),parameters);
	}
	
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#
	 * selectWorkOrderHold(java.lang.String, java.lang.String)
	 */
	public Map selectWorkOrderHold( final String inspectionOrderId, final String holdType ) {
		
		StringBuffer selectSql = new StringBuffer()
			.append( "SELECT" )
			.append( "    ORDER_ID, " )
			.append( "    HOLD_ID, " )
			.append( "    HOLD_STATUS " )
			.append( "FROM " )
			.append( "    SFWID_HOLDS " )
			.append( "WHERE " )
			.append( "    HOLD_REF1 = ? AND " )
			.append( "    HOLD_TYPE = ? AND " )
			.append( "    HOLD_STATUS IN (?, ?) " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( "INCOMPLETE INSPECTION ORDER" );
		parameters.addParameter( "OPEN" );
		parameters.addParameter( "IN WORK" );
		return queryForMap(selectSql.toString(),parameters);
	}
	
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#
	 * updateWorkOrderHoldInformation(java.lang.String, java.lang.String, java.util.Date, java.lang.String)
	 */
	public int updateWorkOrderHoldInformation( final String holdStatus, final String userName, final Date actualEndDate, final String holdId ) {
		StringBuffer updateSql = new StringBuffer()
			.append( "UPDATE " )
			.append( "    SFWID_HOLDS " )
			.append( "SET " )
			.append( "   HOLD_STATUS = ? , " )
			.append( "   UPDT_USERID = ? , " )
			.append( "   TIME_STAMP =  "+ getTimestampFunction() + "," )
			.append( "    ACTUAL_END_DATE = ?  " )
			.append( "WHERE " )
			.append( "    HOLD_ID = ?  " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( holdStatus );
		parameters.addParameter( userName );
		parameters.addParameter( actualEndDate );
		parameters.addParameter( holdId );
		return update( updateSql.toString(), parameters );
	}
	
	
	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#updateHoldStatus
	 * (java.lang.String, java.util.Date, java.lang.String, java.lang.String, java.lang.String)
	 */
	public int updateHoldStatus( String holdStatus, Date actualEndDate, String userName, String orderId, String holdType ) {

		StringBuilder updateSql = new StringBuilder()
			.append( "UPDATE " )
			.append( "    SFWID_HOLDS " )
			.append( "SET " )
			.append( "    HOLD_STATUS = ?, " )
			.append( "    ACTUAL_END_DATE = ?, " )
			.append( "    UPDT_USERID = ?, " )
			.append( "    TIME_STAMP = ").append(getTimestampFunction() + ", " )
			.append( "    LAST_ACTION = ? " )
			.append( "WHERE " )
			.append( "    ORDER_ID = ? AND " )
			.append( "    HOLD_TYPE = ? " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( holdStatus );
		parameters.addParameter( actualEndDate );
		parameters.addParameter( userName );
		parameters.addParameter( "UPDATED" );
		parameters.addParameter( orderId );
		parameters.addParameter( holdType );
		return update( updateSql.toString(), parameters );
	}
	
	
	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectDecimalPlaces
	 * (java.lang.String)
	 */
	public Number selectDecimalPlaces( final String unitOfMeasure ) {
		final StringBuffer selectSql = new StringBuffer()
			.append( "SELECT " )
			.append( "    DECIMAL_PLACES " )
			.append( "FROM " )
			.append( "    SFFND_UOM_DEF " )
			.append( "WHERE " )
			.append( "    UOM = ? " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( unitOfMeasure );
		return queryForInt( selectSql.toString(), parameters );
	}
	
	
	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectDatColTypeInformation
	 * (java.lang.String)
	 */
	public Map selectDatColTypeInformation( final String dataCollectionType ) {
		Map datColTypeInformation = null;
		final StringBuffer select = new StringBuffer()
			.append( "SELECT " )
			.append( "    D.SELECTABLE_DC_FLAG,  " )
			.append( "    D.STD_DATCOL_ID,  " )
			.append( "    U.FORMAT,  " )
			.append( "    D.TEMPLATE_FILE_ID  " )
			.append( "FROM " )
			.append( "    SFFND_STD_DATCOL_TYPE_DEF D , SFFND_UOM_DEF U " )
			.append( "WHERE " )
			.append( "    D.UOM  = U.UOM AND " )
			.append( "    D.DAT_COL_TYPE  = ? " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( dataCollectionType );
		final List list = queryForList( select.toString(), parameters );
		final Iterator bomIterator = list.listIterator();
		if ( bomIterator.hasNext() ) {
			datColTypeInformation = ( Map ) bomIterator.next();
		} else {
			datColTypeInformation = new HashMap();
		}
		return datColTypeInformation;
	}
	
	
	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectSelectableExists
	 * (java.lang.String)
	 */
	public boolean selectSelectableExists( final String stdDatColId ) {
		boolean selectablevaluesExists = false;
		final StringBuffer selectSql = new StringBuffer()
			.append( "SELECT " )
			.append( "    ? " )
			.append( getDualTable() )
			.append( "WHERE EXISTS ( " )
			.append( "    SELECT " )
			.append( "        ?  " )
			.append( " FROM SFFND_DCTYPE_SELECT_DEF  " )
			.append( " WHERE STD_DATCOL_ID = ? ) " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( "X" );
		parameters.addParameter( "X" );
		parameters.addParameter( stdDatColId );
		final List selectablevalues = queryForList( selectSql.toString(), parameters );
		if ( selectablevalues.size() > 0 ) {
			selectablevaluesExists = true;
		}
		return selectablevaluesExists;
	}
	
	
	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectSelectableValue
	 * (java.lang.String)
	 */
	public List selectSelectableValue( final String stdDatColId ) {
		final StringBuffer selectSql = new StringBuffer()
			.append( "SELECT  " )
			.append( "  DC_VALUE AS CDC_TEXT_VALUE " )
			.append( " FROM SFFND_DCTYPE_SELECT_DEF A, SFFND_STD_DATCOL_TYPE_DEF B " )
			.append( " WHERE A.STD_DATCOL_ID = ?  " )
			.append( " AND A.STD_DATCOL_ID = B.STD_DATCOL_ID  " )
			.append( " AND A.OBSOLETE_RECORD_FLAG = ?  " )
			.append( " AND SELECTABLE_DC_FLAG  = ?  " )
			.append( " ORDER BY A.DISPLAY_LINE_NO " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( stdDatColId );
		parameters.addParameter( "N" );
		parameters.addParameter( "Y" );
		return queryForList( selectSql.toString(), parameters );
	}
	
	
	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectNextAvailableStepToStart
	 * (java.lang.String)
	 */
	public List selectNextAvailableStepToStart( final String inspectionOrderId ) {
		final StringBuffer selectSql = new StringBuffer();
		selectSql
				.append( "SELECT " )
				.append( "    A.INSP_STEP_ID, " )
				.append( "    A.EXE_ORDER, " )
				.append( "	  CASE WHEN MAX(NUMBER_UNITS) IS NULL THEN 0 ELSE MAX(NUMBER_UNITS) END AS NUMBER_UNITS "  )
				.append( "FROM " )
				.append( "    SFSQA_INSP_ORDER_INSP_STEPS A LEFT OUTER JOIN SFSQA_INSP_ORDER_IS_INSP_ITEMS B " )
				.append( "    ON A.INSP_ORDER_ID = B.INSP_ORDER_ID AND A.INSP_STEP_ID = B.INSP_STEP_ID " )
				.append( "WHERE " )
				.append( "    A.INSP_ORDER_ID = ?  AND " )
				.append( "    A.STATUS IN ( ? , ? , ? )  AND " )
				.append( "    A.EXE_ORDER = (SELECT " )
				.append(" 					   MIN(S.EXE_ORDER) " )
				.append("				   FROM " )
				.append("					   SFSQA_INSP_ORDER_INSP_STEPS S " )
				.append("    			   WHERE " )
				.append("					   S.INSP_ORDER_ID = A.INSP_ORDER_ID AND " )
				.append("    				   S.STATUS IN ( ? , ? , ? ) ) " )
				.append("   GROUP BY A.INSP_STEP_ID,A.EXE_ORDER,A.STEP_NO " )
				.append("   ORDER BY NUMBER_UNITS DESC");
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( "PENDING" );
		parameters.addParameter( "IN QUEUE" );
		parameters.addParameter( "ACTIVE" );
		parameters.addParameter( "PENDING" );
		parameters.addParameter( "IN QUEUE" );
		parameters.addParameter( "ACTIVE" );
		return queryForList( selectSql.toString(), parameters );
	}
	
	
	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspectionOrderTypeCategory
	 * (java.lang.String)
	 */
	public String selectInspectionOrderTypeCategory( final String inspOrderType ) {
		final StringBuffer selectSql = new StringBuffer();
		selectSql
				.append( "SELECT " )
				.append( "    INSP_ORDER_CATEGORY " )
				.append( "FROM " )
				.append( "    SFSQA_INSP_ORDER_TYPE_DEF " )
				.append( "WHERE " )
				.append( "    INSP_ORDER_TYPE = ? " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspOrderType );
		return queryForString( selectSql.toString(), parameters );
	}
	
	
	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectOperNumber
	 * (java.lang.String)
	 */
	public List selectOperNumber( final String inspOrderId ) {
		final StringBuffer selectSql = new StringBuffer()
			.append( "SELECT  " )
			.append( "  OPER_NO, " )
			.append( "  B.ORDER_ID, " )
			.append( "  A.OPER_KEY " )
			.append( " FROM SFWID_OPER_DESC A, SFWID_ORDER_DESC B " )
			.append( " WHERE A.ORDER_ID = B.ORDER_ID  " )
			.append( " AND B.INSP_ORDER_ID = ?  " )
			.append( " AND OPER_STATUS IN (?, ?, ?)  " )
			.append( " ORDER BY OPER_NO  " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspOrderId );
		parameters.addParameter( "PENDING" );
		parameters.addParameter( "IN QUEUE" );
		parameters.addParameter( "ACTIVE" );
		return queryForList( selectSql.toString(), parameters );
	}
	
	
	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspStepLocation
	 * (java.lang.String, java.lang.String)
	 */
	public Map selectInspStepLocation( final String inspOrderId, final String inspStepId ) {
		final StringBuffer selectSql = new StringBuffer()
			.append( "SELECT" )
			.append( "    C.WORK_LOC, " )
			.append( "    D.WORK_DEPT, " )
			.append( "    B.WORK_CENTER " )
			.append( "FROM " )
			.append( "    SFSQA_INSP_ORDER_INSP_STEPS A LEFT OUTER JOIN SFFND_WORK_LOC_DEF C " )
			.append( "    ON A.LOCATION_ID = C.LOCATION_ID " )
			.append( "    LEFT OUTER JOIN SFFND_WORK_DEPT_DEF D ON A.LOCATION_ID = D.LOCATION_ID  " )
			.append( "    AND A.DEPARTMENT_ID = D.DEPARTMENT_ID " )
			.append( "    LEFT OUTER JOIN SFFND_WORK_CENTER_DEF B ON A.LOCATION_ID = B.LOCATION_ID " )
			.append( "    AND A.DEPARTMENT_ID = B.DEPARTMENT_ID  AND A.CENTER_ID = B.CENTER_ID " )
			.append( "WHERE " )
			.append( "    INSP_ORDER_ID = ? AND " )
			.append( "    INSP_STEP_ID = ?  " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspOrderId );
		parameters.addParameter( inspStepId );
		return queryForMap( selectSql.toString(), parameters );
	}
	
	
	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspItemNo
	 * (java.lang.String, java.lang.String, java.lang.String, java.lang.Number)
	 */
	public String selectInspItemNo( final String inspOrderId, final String inspStepId, final String inspItemId, final Number inspItemCount ) {
		final StringBuffer selectSql = new StringBuffer();
		selectSql
				.append( "SELECT " )
				.append( "    B.INSP_ITEM_NAME " )
				.append( "FROM " )
				.append( "    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, " )
				.append( "    SFSQA_INSP_ITEM_NAME_DEF B " )
				.append( "WHERE " )
				.append( "    A.INSP_ORDER_ID = ?  AND " )
				.append( "    A.INSP_STEP_ID = ?  AND " )
				.append( "    A.INSP_ITEM_ID = ?  AND " )
				.append( "    A.INSP_ITEM_COUNT = ?  AND " )
				.append( "    A.INSP_ITEM_NAME_ID = B.INSP_ITEM_NAME_ID " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspOrderId );
		parameters.addParameter( inspStepId );
		parameters.addParameter( inspItemId );
		parameters.addParameter( inspItemCount );
		final List inspItemNameList = queryForList( selectSql.toString(), parameters );
		String inspItemName = null;
		if ( inspItemNameList.size() > 0 ) {
			inspItemName = ( String ) ( ( Map ) inspItemNameList.get( 0 ) ).get( "INSP_ITEM_NAME" );
		}
		return inspItemName;
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectCurrentDiscrepancyItemfromWorkOrder
	 * (java.lang.String, java.lang.Number)
	 */
	public Map selectCurrentDiscrepancyItemfromWorkOrder( final String orderId, final Number operKey ) {
		final StringBuffer selectSql = new StringBuffer()
			.append( "SELECT DISTINCT " )
			.append( "    B.DISC_ID, " )
			.append( "    B.DISC_LINE_NO " )
			.append( "FROM " )
			.append( "    SFQA_DISC_ITEM B " )
			.append( "WHERE " )
			.append( "    ORDER_ID = ? AND " )
			.append( "    OPER_KEY = ? AND " )
			.append( "    DISC_LINE_NO = ( SELECT " )
			.append("		MAX(DISC_LINE_NO) " )
			.append("	FROM " )
			.append("		SFQA_DISC_ITEM C " )
			.append("	WHERE " )
			.append("		C.DISC_ID = B.DISC_ID ) AND " )
			.append( "    DISC_LINE_STATUS NOT IN ( ? , ? ) ");
		final ParameterHolder params = new ParameterHolder();
		params.addParameter( orderId );
		params.addParameter( operKey );
		params.addParameter( "CANCEL" );
		params.addParameter( "Dispositioned".toUpperCase() );
		return queryForMap( selectSql.toString(), params );
	}

	
	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectTemplateFileUsed
	 * (java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.String)
	 */
	public boolean selectTemplateFileUsed( final String inspectionOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId, final Number inspectionItemCount, final String slotId, final String dataCollectionValue ) {
		boolean templateFileUsed = false;
		StringBuffer selectSql = new StringBuffer()
				.append( " SELECT " )
				.append( "     ? " )
				.append( " FROM " )
				.append( "     SFSQA_INSP_ORDER_ISII_DC_DATA " )
				.append( " WHERE " )
				.append( "     INSP_ORDER_ID IN ( " )
				.append( "         SELECT " )
				.append( "             IO1.INSP_ORDER_ID " )
				.append( "         FROM " )
				.append( "             SFSQA_INSP_ORDER_DESC IO, SFSQA_INSP_ORDER_DESC IO1 " )
				.append( "         WHERE " )
				.append( "             IO.INSP_ORDER_ID = ? " )
				.append( "             AND ( IO.INSP_ORDER_ID = IO1.INSP_ORDER_ID " )
				.append( "                 OR IO.INSP_ORDER_ID = IO1.ORIGINAL_INSP_ORDER_ID " )
				.append( "                 OR IO.INSP_ORDER_ID = IO1.PARENT_INSP_ORDER_ID " )
				.append( "                 OR IO1.INSP_ORDER_ID = IO.ORIGINAL_INSP_ORDER_ID " )
				.append( "                 OR IO1.INSP_ORDER_ID = IO.PARENT_INSP_ORDER_ID ) " )
				.append( "             AND IO.INSP_ORDER_TYPE = IO1.INSP_ORDER_TYPE ) " )
				.append( "     AND INSP_STEP_ID = ? " )
				.append( "     AND ITEM_ID = ? " )
				.append( "     AND INSP_ITEM_ID = ? " )
				.append( "     AND INSP_ITEM_COUNT = ? " )
				.append( "     AND SLOT_ID NOT IN (" + slotId + ") " )
				.append( "     AND CDC_VALUE = ? " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( "X" );
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( inspectionStepId );
		parameters.addParameter( itemId );
		parameters.addParameter( inspectionItemId );
		parameters.addParameter( inspectionItemCount );
		parameters.addParameter( dataCollectionValue );
		List list1 = queryForList( selectSql.toString(), parameters );

		if ( list1.size() > 0 ) {
			templateFileUsed = true;
		}
		return templateFileUsed;
	}
	
	
	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspItemDataCollectionInformation
	 * (java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.String)
	 */
	public List selectInspItemDataCollectionInformation( final String inspectionOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId, final Number inspectionItemCount, final String slotIdList ) {
		final StringBuffer selectSql = new StringBuffer()
				.append( " SELECT " )
				.append( "    A.UNIT_ID, " )
				.append( "    A.SLOT_ID, " )
				.append( "    A.SAMPLE_NO, " )
				.append( "    A.OCCURANCE_NO, " )
				.append( "    A.CDC_VALUE, " )
				.append( "    A.CDC_TEXT_VALUE, " )
				.append( "    A.STATUS, " )
				.append( "    A.LAST_ACTION " )
				.append( " FROM " )
				.append( "    SFSQA_INSP_ORDER_ISII_DC_DATA A " )
				.append( " WHERE " )
				.append( "    A.INSP_ORDER_ID = ? AND " )
				.append( "    A.INSP_STEP_ID = ? AND " )
				.append( "    A.ITEM_ID = ? AND " )
				.append( "    A.INSP_ITEM_ID = ? AND " )
				.append( "    A.INSP_ITEM_COUNT = ? AND " )
				.append( "    A.SLOT_ID IN (" + slotIdList + " ) " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( inspectionStepId );
		parameters.addParameter( itemId );
		parameters.addParameter( inspectionItemId );
		parameters.addParameter( inspectionItemCount );
		return queryForList( selectSql.toString(), parameters );
	}
}
