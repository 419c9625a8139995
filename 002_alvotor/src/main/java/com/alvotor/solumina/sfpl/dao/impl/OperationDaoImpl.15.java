package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Data-access methods which build SQL queries and updates for plan operations, steps,
 * and standard operations, and run them through the inherited JDBC helpers.
 */
@SuppressWarnings("unchecked")
public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

	/**
	 * Selects any matching subject numbers in a plan for a particular subject
	 * part number and rev.<br>
	 * The following tables/views are accessed: <br>
	 * SFOR_SFPL_PLAN_SUBJECT SFOR_SFPL_PLAN_SUBJECT_PART
	 * 
	 * @param planId Plan id
	 * @param planUpdateNumber Plan update no
	 * @param partNumber The subject part number.
	 * @param partChg The subject part rev.
	 * @return The list of matching subject numbers
	 */
	public List selectValidSubjects( String planId, Number planUpdateNumber, String partNumber, String partChg ) {
		// DISTINCT keeps one entry per subject number, even when the part and rev match several
		// rows.
		StringBuilder selectSQL = new StringBuilder().append( "SELECT DISTINCT SUBJECT_NO" ).append(
			"  FROM SFOR_SFPL_PLAN_SUBJECT" ).append( " WHERE SUBJECT_NO IN (" ).append(
			"SELECT E.SUBJECT_NO" ).append( "                        FROM SFOR_SFPL_PLAN_SUBJECT_PART D," ).append(
			"                             SFOR_SFPL_PLAN_SUBJECT      E" ).append(
			"                       WHERE D.PLAN_ID = E.PLAN_ID" ).append(
			"                         AND D.PLAN_UPDT_NO = E.PLAN_UPDT_NO" ).append(
			"                         AND D.SUBJECT_NO = E.SUBJECT_NO" ).append( "                         AND D.PLAN_ID = ?" ).append(
			"                         AND D.PLAN_UPDT_NO = ?" ).append(
			"                         AND D.PART_NO = ?" ).append( "                         AND D.PART_CHG = ?)" );
		// The binds follow the inner query's placeholders: plan id, update number, part number,
		// then part rev.
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( planUpdateNumber );
		params.addParameter( partNumber );
		params.addParameter( partChg );

		return queryForList( selectSQL.toString(), params );
	}

	/**
	 * Selects the role definition of an operation type.<br>
	 * The lookup is done on the following tables
	 * <ul>
	 * <li>SFFND_OPER_TYPE_DEF
	 * 
	 * @param operationType The operation type
	 * @return the first matching row holding OPER_TYPE_ROLE, or an empty map if none is found
	 */
	public Map selectOperationTypeDefInfo( String operationType ) {
		// Callers get an empty map, not null, when the operation type has no definition row.
		Map row = new HashMap();
		StringBuffer selectSql = new StringBuffer();
		selectSql.append( "SELECT OPER_TYPE_ROLE" ).append( "  FROM SFFND_OPER_TYPE_DEF" ).append( " WHERE OPER_TYPE = ?" );
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( operationType );
		List operTypeList = queryForList( selectSql.toString(), parameters );
		// Only the first row is used. Any further rows for the same OPER_TYPE are ignored.
		Iterator operTypeListIterator = operTypeList.listIterator();
		if ( operTypeListIterator.hasNext() ) {
			row = (Map)operTypeListIterator.next();
		}
		return row;
	}

	/**
	 * Selects the operation numbers of a plan for a particular Batch flag
	 * <p>
	 * from the following lookup tables/views
	 * <ul>
	 * <li>SFPL_OPERATION_DESC
	 * <li>SFPL_OPERATION_REV
	 * 
	 * @param planId The plan id.
	 * @param planVersion The plan version
	 * @param planRevision The plan revision
	 * @param planAlterations The plan Alteration
	 * @param operBatchFlag The Batch flag of the operation
	 * @return The list of matching operation numbers
	 */
	public List selectBatchOperations( String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operBatchFlag ) {
		StringBuffer selectStmt = new StringBuffer();
		// The join on OPER_KEY and OPER_UPDT_NO picks the operation description that belongs to
		// the given plan version, revision and alteration.
		selectStmt.append( " SELECT A.OPER_NO " ).append( " FROM   SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B" ).append(
			" WHERE  B.PLAN_ID          = ? " ).append( "    AND B.PLAN_VERSION     = ? " ).append(
			"    AND B.PLAN_REVISION    = ? " ).append( "    AND B.PLAN_ALTERATIONS = ? " ).append(
			"    AND A.PLAN_ID = B.PLAN_ID " ).append( "    AND A.OPER_KEY = B.OPER_KEY " ).append(
			"    AND A.OPER_UPDT_NO = B.OPER_UPDT_NO " ).append( "    AND A.BATCH_FLAG = ? " );
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		params.addParameter( operBatchFlag );

		return queryForList( selectStmt.toString(), params );
	}

	/**
	 * Sets the batch flag to "N" on the plan's operations whose batch flag currently equals the passed value
	 * 
	 * @param planId The plan id of the own operation
	 * @param planVersion The plan version of the own operation
	 * @param planRevision The plan revision of the own operation
	 * @param planAlterations The plan alteration of the own operation
	 * @param batchFlag The current batch flag value to match
	 * @return The number of rows updated
	 */
	public int updateOperationBatchFlag( String planId, Number planVersion, Number planRevision,
			Number planAlterations, String batchFlag ) {
		// The timestamp comes from getTimestampFunction() and is written into the SQL text rather
		// than bound, so the database supplies the time. The inner query is tied to the outer row
		// by OPER_KEY and OPER_UPDT_NO, so only operation rows in the given plan version, revision
		// and alteration change. Every matching row gets "N", whatever flag value is passed in.
		StringBuffer update = new StringBuffer().append( " UPDATE SFPL_OPERATION_DESC " ).append(
			"    SET BATCH_FLAG = ? , " ).append( "        UPDT_USERID = ?, " ).append( "        LAST_ACTION = ?, " ).append(
			"        TIME_STAMP = " + getTimestampFunction() + " " ).append( "   WHERE PLAN_ID = ? " ).append(
			"    AND EXISTS ( SELECT 'X'   " ).append( "               FROM SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B  " ).append(
			"               WHERE A.PLAN_ID = ? " ).append( "               AND PLAN_REVISION = ? " ).append(
			"               AND PLAN_VERSION =  ? " ).append( "               AND PLAN_ALTERATIONS = ? " ).append(
			"               AND A.PLAN_ID = B.PLAN_ID " ).append( "               AND A.OPER_KEY = B.OPER_KEY " ).append(
			"               AND A.OPER_KEY = SFPL_OPERATION_DESC.OPER_KEY " ).append(
			"               AND A.OPER_UPDT_NO = B.OPER_UPDT_NO " ).append(
			"               AND A.OPER_UPDT_NO = SFPL_OPERATION_DESC.OPER_UPDT_NO " ).append(
			"               AND A.BATCH_FLAG = ? ) " );
		// Bind order must follow the placeholders. planId is bound twice, once for the outer WHERE
		// and once for A.PLAN_ID. Revision is bound before version because the inner query tests
		// PLAN_REVISION first.
		ParameterHolder params = new ParameterHolder();
		params.addParameter( "N" );
		params.addParameter( ContextUtil.getUsername() );
		params.addParameter( "UPDATED" );
		params.addParameter( planId );
		params.addParameter( planId );
		params.addParameter( planRevision );
		params.addParameter( planVersion );
		params.addParameter( planAlterations );
		params.addParameter( batchFlag );

		return update( update.toString(), params );
	}

	/**
	 * Updates the old object id to new object id in STEP image objects for the specified criteria.<br>
	 * <p>
	 * The critera specifeid are:<br>
	 * A: plan id of the plan<br>
	 * B: operation key of the operation<br>
	 * C: step key of the step<br>
	 * D: step update number of the step<br>
	 * E: old object id of the image<br>
	 * <p>
	 * The update is done to the following tables
	 * <ul>
	 * <li>SFPL_STEP_MM_OBJECTS
	 * 
	 * @param newObjectId New image's object's id
	 * @param planId Plan id of the plan
	 * @param operationKey Operation key of operation
	 * @param stepKey Step key of step
	 * @param stepUpdateNo Step update number of the step
	 * @param oldObjectId Old image's objects id
	 * @return int number of rows updated
	 */
	public int updateImageForIGO( String newObjectId, String planId, Number operationKey, Number stepKey,
			Number stepUpdateNo, String oldObjectId ) {
		// OBJECT_ID = ? in the WHERE restricts the update to rows that still hold the old id.
		// Running it again after success updates 0 rows.
		StringBuffer selectSql = new StringBuffer().append( " UPDATE SFPL_STEP_MM_OBJECTS " ).append(
			" SET OBJECT_ID = ? " ).append( " WHERE " ).append( "    PLAN_ID = ?" ).append( " AND " ).append(
			"    OPER_KEY = ?" ).append( " AND " ).append( "    STEP_KEY = ?" ).append( " AND " ).append(
			"    STEP_UPDT_NO = ?" ).append( " AND " ).append( "    OBJECT_ID = ? " );
		// newObjectId is bound first because the SET placeholder comes before the WHERE
		// placeholders.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( newObjectId );
		parameters.addParameter( planId );
		parameters.addParameter( operationKey );
		parameters.addParameter( stepKey );
		parameters.addParameter( stepUpdateNo );
		parameters.addParameter( oldObjectId );
		int rowsUpdated = update( selectSql.toString(), parameters );
		return rowsUpdated;
	}

	/**
	 * Updates the Audit_flag to "N" as long as it is currently set to "Y"
	 * 
	 * @param planId The plan id of the own operation
	 * @param planVersion The plan version of the own operation
	 * @param planRevision The plan revision of the own operation
	 * @param planAlterations The plan alteration of the own operation
	 * @param operationKey operation key of the operation
	 * @return The number of rows updated
	 */
	public int updateOverInspectionFlag( String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationKey ) {
		// The "SELECT ?" in the EXISTS only fills the select list. EXISTS only checks whether a
		// row exists, so the value bound there does not affect which rows change.
		StringBuffer update = new StringBuffer().append( " UPDATE SFPL_STEP_DAT_COL  " ).append(
			"    SET AUDIT_FLAG = ?  " ).append( "  WHERE PLAN_ID = ?  " ).append( "    AND OPER_KEY = ?  " ).append(
			"    AND AUDIT_FLAG = ?  " ).append( "    AND EXISTS (SELECT ?  " ).append(
			"           FROM SFPL_STEP_REV A  " ).append( "          WHERE A.PLAN_ID = SFPL_STEP_DAT_COL.PLAN_ID  " ).append(
			"            AND A.OPER_KEY = SFPL_STEP_DAT_COL.OPER_KEY  " ).append(
			"            AND A.STEP_KEY = SFPL_STEP_DAT_COL.STEP_KEY  " ).append(
			"            AND A.STEP_UPDT_NO = SFPL_STEP_DAT_COL.STEP_UPDT_NO  " ).append(
			"            AND A.OPER_KEY = ?  " ).append( "            AND A.PLAN_ID = ?  " ).append(
			"            AND A.PLAN_VERSION = ?  " ).append( "            AND A.PLAN_REVISION = ?  " ).append(
			"            AND A.PLAN_ALTERATIONS = ? ) " );
		// The order is the new flag "N", then the outer filters, then the current flag "Y", then
		// "X" for the select list, then the inner filters. Rows already at "N" are left alone, so
		// the returned count covers only rows that were "Y".
		ParameterHolder params = new ParameterHolder();
		params.addParameter( "N" );
		params.addParameter( planId );
		params.addParameter( operationKey );
		params.addParameter( "Y" );
		params.addParameter( "X" );
		params.addParameter( operationKey );
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );

		int rowsUpdated = update( update.toString(), params );
		return rowsUpdated;
	}

	/**
	 * Updates the SFCORE_MM_OBJECT commodity jurisdiction and commodity classification columns based on object id for standard operation
	 * 
	 * @param objectId standard operation object id
	 * @param commodityJurisdiction commodity jurisdiction value
	 * @param commodityClassification commodity classification value
	 */
	public void updateStandardOperation( String objectId, String commodityJurisdiction, String commodityClassification ) {
		// The time stamp is taken from the database clock through getTimestampFunction(), and the
		// user from the current security context.
		StringBuffer updateSql = new StringBuffer().append( " UPDATE " ).append( "    SFCORE_MM_OBJECT " ).append(
			"SET " ).append( "    COMMODITY_JURISDICTION = ?, " ).append( "    COMMODITY_CLASSIFICATION = ?, " ).append(
			"    UPDT_USERID = ?, " ).append( "    TIME_STAMP = " + getTimestampFunction() + " " ).append( " WHERE " ).append(
			"    OBJECT_ID = ?" );

		ParameterHolder params = new ParameterHolder();
		params.addParameter( commodityJurisdiction );
		params.addParameter( commodityClassification );
		params.addParameter( ContextUtil.getUsername() );
		params.addParameter( objectId );

		// The update count is discarded, so an unknown objectId changes nothing and raises no
		// error.
		update( updateSql.toString(), params );
	}

	/**
	 * Selects all the step information for the operations of a plan, or for a single operation when an operation key is given.
	 * Steps of an incomplete linked standard operation are read from the standard operation's plan.
	 * 
	 * @param fromPlanId plan id of the from plan
	 * @param fromPlanVersion Version number of the from plan
	 * @param fromPlanRevision Revision of from plan
	 * @param fromPlanAlterations Alteration of from plan
	 * @param fromOperationKey Operation key from where to copy the steps, or null for all operations
	 * @return List containing the step information
	 */
	public List selectAllStepInfo( String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, Number fromOperationKey ) {
		StringBuffer select = new StringBuffer();
		// When an operation links a standard operation whose status is not COMPLETE, the step rows
		// are read from that standard operation's plan. With no matching SFFND_STDOPER row,
		// STD.STATUS is null, the test is not true, and the CASE falls back to the operation's own
		// plan. The selected OPER_KEY keeps the plan's own key for steps numbered '...'. The
		// A.OPER_KEY join also requires STDOPER_PLAN_FLAG = 'N' before it switches to the standard
		// operation's key.
		select.append( "  SELECT C.OPER_NO, A.OPER_NO AS STD_OPER_NO,  " ).append( "   A.STEP_NO ,  " ).append(
			"   CASE WHEN (D.STDOPER_OBJECT_ID IS NOT NULL AND STD.STATUS <> 'COMPLETE' AND A.STEP_NO <> '...'  )  " ).append(
			"            THEN STD.STDOPER_OPER_KEY ELSE C.OPER_KEY END AS OPER_KEY,  " ).append( "   A.STEP_KEY ,  " ).append(
			"   B.STEP_TITLE  " ).append( "  FROM  " ).append( "    SFPL_OPERATION_REV C,  " ).append(
			"    SFPL_OPERATION_DESC D  " ).append(
			"    LEFT OUTER JOIN SFFND_STDOPER STD ON STD.STDOPER_OBJECT_ID = D.STDOPER_OBJECT_ID,  " ).append(
			"    SFPL_STEP_REV A,  " ).append( "    SFPL_STEP_DESC B  " ).append( "  WHERE C.PLAN_ID = D.PLAN_ID  " ).append(
			"    AND C.OPER_KEY = D.OPER_KEY  " ).append( "    AND C.OPER_UPDT_NO = D.OPER_UPDT_NO  " ).append(
			"    " ).append( "    AND A.PLAN_ID = (CASE WHEN (D.STDOPER_OBJECT_ID IS NOT NULL AND STD.STATUS <> 'COMPLETE') THEN STD.STDOPER_PLAN_ID ELSE C.PLAN_ID END)  " ).append(
			"    AND A.PLAN_VERSION = (CASE WHEN (D.STDOPER_OBJECT_ID IS NOT NULL AND STD.STATUS <> 'COMPLETE') THEN STD.STDOPER_PLAN_VER ELSE C.PLAN_VERSION END)  " ).append(
			"    AND A.PLAN_REVISION = (CASE WHEN (D.STDOPER_OBJECT_ID IS NOT NULL AND STD.STATUS <> 'COMPLETE') THEN STD.STDOPER_PLAN_REV ELSE C.PLAN_REVISION END)  " ).append(
			"    AND A.PLAN_ALTERATIONS = (CASE WHEN (D.STDOPER_OBJECT_ID IS NOT NULL AND STD.STATUS <> 'COMPLETE') THEN STD.STDOPER_PLAN_ALT ELSE C.PLAN_ALTERATIONS END)  " ).append(
			"    AND A.OPER_KEY = (CASE WHEN (D.STDOPER_OBJECT_ID IS NOT NULL AND C.STDOPER_PLAN_FLAG='N' AND STD.STATUS <> 'COMPLETE') THEN STD.STDOPER_OPER_KEY ELSE C.OPER_KEY END)  " ).append(
			"    " ).append( "    AND A.PLAN_ID = B.PLAN_ID  " ).append( "    AND A.OPER_KEY = B.OPER_KEY  " ).append(
			"    AND A.STEP_KEY = B.STEP_KEY  " ).append( "    AND A.STEP_UPDT_NO = B.STEP_UPDT_NO  " ).append(
			"      " ).append( "    AND C.PLAN_ID = ?  " ).append( "    AND C.PLAN_VERSION = ?  " ).append(
			"    AND C.PLAN_REVISION = ?  " ).append( "    AND C.PLAN_ALTERATIONS = ?  " );
		ParameterHolder params = new ParameterHolder();
		params.addParameter( fromPlanId );
		params.addParameter( fromPlanVersion );
		params.addParameter( fromPlanRevision );
		params.addParameter( fromPlanAlterations );
		// The optional key filter goes at the very end, and its parameter goes last, so
		// placeholder and bind order still match.
		if ( fromOperationKey != null ) {
			select.append( " AND  C.OPER_KEY = ?  " );
			params.addParameter( fromOperationKey );
		}
		List list = queryForList( select.toString(), params );
		return list;
	}

	/**
	 * Selects the standard operation plan operations of the standard operation linked to an operation of the from plan
	 * whose description is not the latest revision (LATEST_REV_FLAG = 'N').
	 * 
	 * @param fromPlanId plan id of the from plan
	 * @param fromPlanVersion Version number of the from plan
	 * @param fromPlanRevision Revision of from plan
	 * @param fromPlanAlterations Alteration of from plan
	 * @param fromOperationKey Operation key from where to copy the steps, or null for any operation
	 * @return List containing std. operation information
	 */
	public List selectStdOperInfoFromMainPlanOper( String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, Number fromOperationKey ) {
		StringBuffer select = new StringBuffer();
		// The subquery is compared with "=", so it must yield at most one STDOPER_OBJECT_ID.
		// Without an operation key, that holds only if one non-latest description in the from plan
		// links a standard operation.
		select.append( "  SELECT SA.PLAN_ID, SA.PLAN_VERSION, SA.PLAN_REVISION, SA.PLAN_ALTERATIONS,   " ).append(
			"         SA.OPER_NO, SA.OPER_UPDT_NO, SA.OPER_KEY,    " ).append( "         S.STDOPER_OBJECT_ID  " ).append(
			"      FROM SFFND_STDOPER S, SFPL_OPERATION_DESC SB, SFPL_OPERATION_REV SA  " ).append(
			"      WHERE SA.PLAN_ID = SB.PLAN_ID  " ).append( "        AND SA.OPER_KEY = SB.OPER_KEY  " ).append(
			"        AND SA.OPER_UPDT_NO = SB.OPER_UPDT_NO  " ).append(
			"        AND S.STDOPER_PLAN_ID = SA.PLAN_ID  " ).append(
			"        AND S.STDOPER_PLAN_VER = SA.PLAN_VERSION  " ).append(
			"        AND S.STDOPER_PLAN_REV = SA.PLAN_REVISION  " ).append(
			"        AND S.STDOPER_PLAN_ALT = SA.PLAN_ALTERATIONS  " ).append(
			"        AND S.STDOPER_OBJECT_ID = (SELECT X.STDOPER_OBJECT_ID FROM SFPL_OPERATION_DESC X, SFPL_OPERATION_REV Y  " ).append(
			"                                   WHERE X.PLAN_ID = Y.PLAN_ID  " ).append(
			"                                   AND X.OPER_UPDT_NO = Y.OPER_UPDT_NO  " ).append(
			"                                   AND X.OPER_KEY = Y.OPER_KEY  " ).append( "                                   AND Y.PLAN_ID = ?  " ).append(
			"                                   AND Y.PLAN_VERSION = ?  " ).append(
			"                                   AND Y.PLAN_REVISION = ?  " ).append( "                                   AND Y.PLAN_ALTERATIONS = ?  " ).append(
			"                                   AND X.LATEST_REV_FLAG = ?   " );
		ParameterHolder params = new ParameterHolder();
		params.addParameter( fromPlanId );
		params.addParameter( fromPlanVersion );
		params.addParameter( fromPlanRevision );
		params.addParameter( fromPlanAlterations );
		// This "N" binds to X.LATEST_REV_FLAG, so only descriptions that are not the latest
		// revision select the standard operation.
		params.addParameter( "N" );
		// This filter must be appended before the closing parenthesis so that it restricts the
		// subquery, not the outer query.
		if ( fromOperationKey != null ) {
			select.append( " AND  Y.OPER_KEY = ?  " );
			params.addParameter( fromOperationKey );
		}
		// closes the sub-select after the optional operation key filter
		select.append( " )  " );
		List list = queryForList( select.toString(), params );
		return list;
	}

	/**
	 * Select the operations which match the old execution order inside a plan
	 * 
	 * @param planId Plan id of the plan
	 * @param planVersion Plan version of the plan
	 * @param planRevision Plan revision of the plan
	 * @param planAlterations Plan alteration of the plan
	 * @param oldExecutionOrder Old execution order of the operation
	 * @return operNo,operUpdtNo of the operation
	 */
	public List selectPlanOperationsExecutionOrderChanged( String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number oldExecutionOrder ) {
		StringBuffer select = new StringBuffer();
		select.append( "  SELECT     " ).append( "  OPER_NO,OPER_UPDT_NO  " ).append(
			"  FROM SFPL_OPERATION_DESC  " ).append( "  WHERE PLAN_ID = ?  " ).append(
			"  AND EXE_ORDER = ?  " ).append( "  AND EXISTS (SELECT 'X' FROM SFPL_OPERATION_REV R   " ).append(
			"              WHERE R.PLAN_ID = SFPL_OPERATION_DESC.PLAN_ID  " ).append(
			"              AND R.PLAN_VERSION = ?  " ).append( "              AND R.PLAN_REVISION = ?  " ).append(
			"              AND R.PLAN_ALTERATIONS = ?  " ).append(
			"              AND R.OPER_KEY = SFPL_OPERATION_DESC.OPER_KEY  " ).append(
			"              AND R.OPER_UPDT_NO = SFPL_OPERATION_DESC.OPER_UPDT_NO)  " );
		// oldExecutionOrder is bound second, right after planId, because EXE_ORDER is tested in
		// the outer query before the EXISTS placeholders.
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( oldExecutionOrder );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		List list = queryForList( select.toString(), params );
		return list;
	}

	/**
	 * Select the incomplete standard operation reference info of an operation
	 * 
	 * @param planId Plan id of the plan
	 * @param planVersion Plan version of the plan
	 * @param planRevision Plan revision of the plan
	 * @param planAlterations Plan alteration of the plan
	 * @param operKey Operation key of the operation
	 * @param operUpdtNo Operation update number of the operation, or null for any
	 * @return the first matching row, or an empty map if none is found
	 */
	public Map selectInCompleteStdOperRefInPlanInfo( String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operKey, Number operUpdtNo ) {
		Map operInfo = new HashMap();

		StringBuffer select = new StringBuffer();
		// COALESCE(?, SR.OPER_UPDT_NO) lets a null operUpdtNo match every update number of the
		// operation. A non-null value matches that one update only.
		select.append( " SELECT " ).append( "   ST.STDOPER_PLAN_ID, " ).append( "   ST.STDOPER_PLAN_VER, " ).append(
			"   ST.STDOPER_PLAN_REV, " ).append( "   ST.STDOPER_PLAN_ALT, " ).append( "   ST.STDOPER_OPER_KEY,  " ).append(
			"   STD_REV.OPER_UPDT_NO AS STDOPER_OPER_UPDT_NO,  " ).append( "   STD_REV.OPER_NO AS STDOPER_OPER_NO  " ).append(
			"  FROM SFPL_OPERATION_REV SR, SFFND_STDOPER ST , SFPL_OPERATION_REV STD_REV, SFPL_OPERATION_DESC SD " ).append(
			" WHERE SR.PLAN_ID = ? " ).append( "    AND SR.PLAN_VERSION = ?        " ).append(
			"    AND SR.PLAN_REVISION = ?       " ).append( "    AND SR.PLAN_ALTERATIONS = ?    " ).append(
			"    AND SR.OPER_KEY = ?            " ).append(
			"    AND SR.OPER_UPDT_NO = COALESCE(?,SR.OPER_UPDT_NO)        " ).append(
			"    AND SD.PLAN_ID = SR.PLAN_ID    " ).append( "    AND SD.OPER_KEY = SR.OPER_KEY  " ).append(
			"    AND SD.OPER_UPDT_NO = SR.OPER_UPDT_NO           " ).append(
			"    AND SD.STDOPER_OBJECT_ID = ST.STDOPER_OBJECT_ID " ).append(
			"    AND SD.STDOPER_OBJECT_ID IS NOT NULL            " ).append(
			"    AND SD.LATEST_REV_FLAG = 'N'                    " ).append(
			"    AND SR.STDOPER_PLAN_FLAG = 'N'                  " ).append( "    AND ST.STATUS <> ? " ).append(
			"    AND ST.STDOPER_PLAN_ID = STD_REV.PLAN_ID  " ).append(
			"    AND ST.STDOPER_PLAN_VER = STD_REV.PLAN_VERSION  " ).append(
			"    AND ST.STDOPER_PLAN_REV = STD_REV.PLAN_REVISION  " ).append(
			"    AND ST.STDOPER_PLAN_ALT = STD_REV.PLAN_ALTERATIONS  " ).append(
			"    AND ST.STDOPER_OPER_KEY = STD_REV.OPER_KEY  " );
		// "COMPLETE" binds to ST.STATUS <> ?, so only standard operations that are not complete
		// are returned.
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		params.addParameter( operKey );
		params.addParameter( operUpdtNo );
		params.addParameter( "COMPLETE" );

		List result = queryForList( select.toString(), params );

		// Only the first row is kept. When nothing matches, the empty map is returned, never null.
		if ( result.size() > 0 ) {
			operInfo = (Map)result.get( 0 );
		}

		return operInfo;
	}

}
