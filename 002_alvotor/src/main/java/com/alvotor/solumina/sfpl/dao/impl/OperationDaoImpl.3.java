package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.List;
import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

	/**
	 * This must be assigned before getNextObjectId or getNextObjectNumber is called. While it is
	 * still null, both throw NullPointerException.
	 */
	private DataFieldMaxValueIncrementer guidSequenceGenerator = null;
	
	/**
	 * Sets the return-to operation key on the plan nodes that return to
	 * the given operation number.
	 * 
	 * @param operationKey operation key.
	 * @param planId plan identifier.
	 * @param planUpdtNo plan update number.
	 * @param operationNo operation number.
	 * @return number of rows updated.
	 */
	@Override
	public int updatePlanNode(Number operationKey, String planId, Number planUpdtNo, String operationNo){
		// Plan nodes are matched by their return-to operation number, and all matching nodes in
		// that plan update get the key. The timestamp is an SQL function written into the text,
		// not a bound value, so only six parameters follow.
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_PLAN_NODE ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    LAST_ACTION = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    RETURN_TO_OPER_KEY = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    PLAN_UPDT_NO = ?")
			.append(" AND ")
			.append("    RETURN_TO_OPER_NO = ?");
		
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		// Parameters are positional and must follow the placeholder order: the three SET values,
		// then the three WHERE values.
		params.addParameter( ContextUtil.getUsername() );
		params.addParameter( "UPDATED" );
		params.addParameter( operationKey );
		params.addParameter( planId );
		params.addParameter( planUpdtNo );
		params.addParameter( operationNo );
		
		int rowsUpdated = update(update.toString(), params);
		
		return rowsUpdated;
	}
	

	/**
	 * The given number is left-padded with '0' to four characters before the comparison. For
	 * example, "10" is compared as "0010", so a row matches only if OPER_NO is stored in that
	 * padded form.
	 */
	@Override
	public List getOperation(String planId, Number planRevision, String operationNo) {
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    OPER_UPDT_NO, ")
			.append("    OPER_KEY ")
			.append("FROM ")
			.append("    SFPL_OPERATION_REV ")
			.append("WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    OPER_NO = " + getSchemaPrefix() + "SFDB_LPAD_VARCHAR ( ? , 4 , '0' )");		
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planRevision);
		params.addParameter(operationNo);

		List list = this.queryForList(select.toString(), params);
		
		return list;
	}
	
	/**
	 * This changes only the description row for one operation key and update number. The return
	 * value is 0 when no such row exists.
	 */
	public int updateSchedLaborHoursPerUnit(Number schedLaborHoursPerUnit, String planId, Number operationUpdtNo, Number operationKey) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_DESC ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    LAST_ACTION = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    SCHED_LABOR_HOURS_PER_UNIT = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?");
		
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter( ContextUtil.getUsername() );
		params.addParameter( "UPDATED" );
		params.addParameter( schedLaborHoursPerUnit );
		params.addParameter( planId );
		params.addParameter( operationUpdtNo );
		params.addParameter( operationKey );
		
		int rowsUpdated = update(update.toString(), params);

		return rowsUpdated;
	}


	@Override
	public String getNextObjectId() {
		return guidSequenceGenerator.nextStringValue();
	}
	
	/**
	 * Obtain The next object number
	 * 
	 * @return the next value of the GUID sequence
	 */
	protected int getNextObjectNumber(){
		// Narrowing to int follows DataFieldMaxValueIncrementer.nextIntValue, so the sequence must
		// stay within the int range.
		int result = guidSequenceGenerator.nextIntValue();
		return result;
	}


	/**
	 * Only the user, action and timestamp columns are written; no buyoff data changes. The
	 * timestamp function is inlined, which is why the first bound WHERE value is the plan id right
	 * after the two SET values.
	 */
	public int updateStepBuyoff(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String buyoffId) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_STEP_BUYOFF ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    LAST_ACTION = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction())
			.append(" WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?")
			.append(" AND ")
			.append("    STEP_KEY = ?")
			.append(" AND ")
			.append("    STEP_UPDT_NO = ?")
			.append(" AND ")
			.append("    BUYOFF_ID = ?");
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter( ContextUtil.getUsername());
		params.addParameter( "INSERTED");
		params.addParameter( planId);
		params.addParameter( operKey);
		params.addParameter( stepKey);
		params.addParameter( stepUpdtNo);
		params.addParameter( buyoffId);
		int rowsUpdatedCount = update(update.toString(), params);
		return rowsUpdatedCount;
	}


	/**
	 * This also stamps user, action and timestamp, unlike updateOperationTextOnly. At most the
	 * rows for one text type of the operation revision are changed.
	 */
	public int updateOperationText(String operationTextClob, String planId,
			Number operKey, Number operUpdtNo, String textType) {

		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_TEXT ")
			.append("SET ")
			.append("    UPDT_USERID = ?, ")
			.append("    LAST_ACTION = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    TEXT = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ?")
			.append(" AND ")
			.append("    TEXT_TYPE = ? ");
		
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter( ContextUtil.getUsername() );
		params.addParameter( "UPDATED" );
		params.addParameter( operationTextClob );
		params.addParameter( planId );
		params.addParameter( operKey );
		params.addParameter( operUpdtNo );
		params.addParameter( textType );
		int rowsUpdatedCount = update(update.toString(), params);
		return rowsUpdatedCount;
	}

	/**
	 * Only TEXT is written, and UPDT_USERID, LAST_ACTION and TIME_STAMP keep their previous
	 * values.
	 */
	@Override
	public void updateOperationTextOnly(String operationText, String planId,
			Number operKey, Number operUpdtNo, String textType) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_TEXT ")
			.append("SET ")
			.append("    TEXT = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ?")
			.append(" AND ")
			.append("    TEXT_TYPE = ? ");
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter( operationText );
		params.addParameter( planId );
		params.addParameter( operKey );
		params.addParameter( operUpdtNo );
		params.addParameter( textType );
		this.update( update.toString(), params );		
	}
	
	@Override
	public void insertOperationRevision(String planId, Number planVersion,
			Number planRevision, Number planAlterations , Number operationKey, Number operationUpdateNumber, String revisionLockState)
	{

		// The timestamp function takes the ninth column slot, so REV_LOCK_STATE binds to the
		// eighth parameter, not the ninth.
		StringBuffer insertSql = new StringBuffer()
			.append( "INSERT INTO SFPL_OPERATION_REV ( " )
			.append( "    PLAN_ID, " )
			.append( "    PLAN_VERSION, " )
			.append( "    PLAN_REVISION, " )
			.append( "    PLAN_ALTERATIONS, " )
			.append( "    OPER_KEY, " )
			.append( "    OPER_UPDT_NO, " )
			.append( "    UPDT_USERID, " )
			.append( "    TIME_STAMP, " )
			.append( "    REV_LOCK_STATE " )
			.append( ")VALUES( " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( getTimestampFunction() ).append( ",   ? )" );

		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		params.addParameter( operationKey );
		params.addParameter( operationUpdateNumber );
		params.addParameter( ContextUtil.getUsername());
		params.addParameter( revisionLockState );
		
		this.insert( insertSql.toString(), params );
	}
	
	@Override
	public Integer insertOperationMaster(String planId, String LAST_ACTION , Number operationKey)
	{
		
		// A caller-supplied key is narrowed with intValue, so a fractional part is dropped and
		// values outside the int range wrap. Without a key, the next sequence number is used. The
		// key actually inserted is returned so the caller can reuse it.
		Integer sequence = null;

		if( operationKey != null )
		{
			sequence = operationKey.intValue();
		}
		else
		{
			// this generates the next available sequence.
			sequence = new Integer(selectOperationNextSequenceNumber());
		}
		
		
		StringBuffer insertSql = new StringBuffer()
			.append( "INSERT INTO SFPL_OPERATION_MASTER ( " )
			.append( "    PLAN_ID, " )
			.append( "    OPER_KEY, " )
			.append( "    LAST_ACTION , " )
			.append( "    UPDT_USERID, " )
			.append( "    TIME_STAMP" )
			.append( ")VALUES( " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( "    ?, " )
			.append( getTimestampFunction() + ")" );	
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( sequence );
		params.addParameter( LAST_ACTION );
		params.addParameter( ContextUtil.getUsername() );
		
		this.insert( insertSql.toString(), params );
		
		return sequence;
	}
	
	@Override
	public void updateOperationProcessTypes(String fromPlanId,
			Number fromOperKey, Number fromOperUpdateNo, String toPlanId,
			Number toOperKey, Number toOperUpdateNo) {
		
		// This copies every process-type row of the source operation onto the target operation,
		// keeping PROCESS_TYPE, OCCUR_COUNT and OPER_PROC_DNF. If the source has no rows, nothing
		// is inserted.
		StringBuffer insert = new StringBuffer()
			.append(" INSERT INTO ")
			.append("     SFPL_OPER_PROCESS ")
			.append(" ( PLAN_ID, ")
			.append(" OPER_KEY, ")
			.append(" OPER_UPDT_NO, ")
			.append(" PROCESS_TYPE, ")
			.append(" OCCUR_COUNT, ")
			.append(" OPER_PROC_DNF, ")
			.append(" UPDT_USERID, ")
			.append(" TIME_STAMP, ")
			.append(" LAST_ACTION ) ")
			.append("    SELECT ")
			.append("       ?, ")
			.append("       ?, ")
			.append("       ?, ")
			.append("       PROCESS_TYPE, ")
			.append("       OCCUR_COUNT, ")
			.append("       OPER_PROC_DNF, ")
			.append("       ? , ")
			.append("       " + getTimestampFunction() + ", ")
			.append("       ? ")
			.append("   FROM SFPL_OPER_PROCESS ")
			.append("   WHERE ")
			.append("       PLAN_ID = ?")
			.append("   AND ")
			.append("       OPER_KEY = ?")
			.append("   AND ")
			.append("       OPER_UPDT_NO = ?");

		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		// Target plan, key and update number come first because they fill the SELECT list. The
		// source identifiers bind the WHERE clause and come last.
		params.addParameter( toPlanId );
		params.addParameter( toOperKey );
		params.addParameter( toOperUpdateNo );
		params.addParameter( ContextUtil.getUsername());
		params.addParameter( "INSERTED" );
		params.addParameter( fromPlanId );
		params.addParameter( fromOperKey );
		params.addParameter( fromOperUpdateNo );
		this.insert( insert.toString(), params );
	}
	
	@Override
	public List selectAllSubjectOperations(String planId, Number planVersion, Number planRevision, Number planAlterations, String itemNo, Number planUpdateNo, String instructionType, String itemRev, String startingItemNo, String startingItemRev)
	{
		StringBuilder selectSQL = new StringBuilder()
		.append(" SELECT * FROM  (")
		.append(" SELECT DISTINCT A.OPER_KEY, A.OPER_NO, ")		
		.append(getSchemaPrefix() + "SFDB_LPAD_VARCHAR (A.OPER_NO , 10 , '0') AS PAD_OPER_NO, ")
		.append(" A.OPER_UPDT_NO, ")
		.append("C.IS_DEFAULT, C.SUBJECT_NO, ")
		.append("D.OPER_TYPE, D.EXE_ORDER ")
		.append(" FROM ")
		.append("\t    SFPL_OPERATION_REV A, ")
		.append("\t    SFOR_SFPL_PLAN_SUBJECT_OPER B, ")
		.append("\t    SFOR_SFPL_PLAN_SUBJECT C, ")
		.append("       SFPL_OPERATION_DESC D ")
		.append(" WHERE ")
		.append("\t    A.PLAN_ID = ? ")
		.append("\t    AND A.PLAN_VERSION = ? ")
		.append("\t    AND A.PLAN_REVISION = ? ")
		.append("\t    AND A.PLAN_ALTERATIONS = ? ")
		.append("       AND A.PLAN_ID = D.PLAN_ID ")
		.append("       AND A.OPER_KEY = D.OPER_KEY ")
		.append("       AND A.OPER_UPDT_NO = D.OPER_UPDT_NO ")
		.append("\t    AND B.PLAN_ID = A.PLAN_ID ")
		.append("\t    AND B.PLAN_UPDT_NO = A.PLAN_UPDT_NO ")
		.append("\t    AND B.OPER_KEY = A.OPER_KEY ")
		.append("\t    AND B.OPER_UPDT_NO = A.OPER_UPDT_NO  ")
		.append("\t    AND C.PLAN_ID = B.PLAN_ID ")
		.append("\t    AND C.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
		.append("\t    AND C.SUBJECT_NO = B.SUBJECT_NO ")
		.append("\t    AND C.SUBJECT_REV = B.SUBJECT_REV ");
		// The subject filter is added only for "MRO-Part" or "MRO-Upgrade", compared
		// case-insensitively. Each case needs exactly five more bound values, which are added
		// further down by two separate checks that must use the same strings. Inside this subquery
		// the alias D means SFOR_SFPL_PLAN_SUBJECT_PART, not the outer SFPL_OPERATION_DESC.
		if(StringUtils.equalsIgnoreCase(instructionType, "MRO-Part") ||
				StringUtils.equalsIgnoreCase(instructionType, "MRO-Upgrade")){
			// restrict to the non-obsolete subjects of the given part
			selectSQL.append("           AND C.SUBJECT_NO IN (SELECT E.SUBJECT_NO")
					 .append("                                  FROM SFOR_SFPL_PLAN_SUBJECT_PART D,")
					 .append("                                       SFOR_SFPL_PLAN_SUBJECT      E")
					 .append("                                 WHERE D.PLAN_ID = E.PLAN_ID")
					 .append("                                   AND D.PLAN_UPDT_NO = E.PLAN_UPDT_NO")
					 .append("                                   AND D.SUBJECT_NO = E.SUBJECT_NO")
					 .append("                                   AND D.PLAN_ID = ?")
					 .append("                                   AND D.PLAN_UPDT_NO = ?")
					 .append("                                   AND D.PART_NO = ?")
					 .append("                                   AND D.PART_CHG = ?")
					 .append("                                   AND E.OBSOLETE_RECORD_FLAG = ?)");
		}
		// The DISTINCT select is wrapped so the ORDER BY can use the PAD_OPER_NO alias. Padding to
		// ten characters makes operation numbers sort by length first, so "5" becomes "0000000005"
		// and sorts before "10" ("0000000010"). Within one operation number, an IS_DEFAULT of 'Y'
		// sorts before 'N'.
		selectSQL.append(" ) A ")	 
			.append(" ORDER BY PAD_OPER_NO,EXE_ORDER ASC,IS_DEFAULT DESC ");		
		
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		// The first four values bind the plan identity in the inner WHERE. Any subject-filter
		// values have to follow them, in subquery order.
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		// A part instruction filters on the current item and revision, and an upgrade filters on
		// the starting item and revision. The trailing "N" keeps only subjects whose
		// OBSOLETE_RECORD_FLAG is 'N'.
		if(StringUtils.equalsIgnoreCase(instructionType, "MRO-Part")){
			params.addParameter( planId );
			params.addParameter( planUpdateNo );
			params.addParameter( itemNo );
			params.addParameter( itemRev );
			params.addParameter("N");
		}
		if(StringUtils.equalsIgnoreCase(instructionType, "MRO-Upgrade")){
			params.addParameter( planId );
			params.addParameter( planUpdateNo );
			params.addParameter( startingItemNo );
			params.addParameter( startingItemRev );
			params.addParameter("N");
		}

		List list = this.queryForList( selectSQL.toString(), params );
		
		return list;
	}
	
	/**
	 * DISTINCT collapses operations that are linked to more than one default subject. "Y" is bound
	 * to IS_DEFAULT, so only default subjects count.
	 */
	public List selectDefaultSubjectOperations(String planId, Number planVersion, Number planRevision, Number planAlterations)
	{
		String selectSQL = 
		"SELECT DISTINCT A.OPER_KEY, A.OPER_NO " +
		"FROM " +
		"\tSFPL_OPERATION_REV A, " +
		"\tSFOR_SFPL_PLAN_SUBJECT_OPER B, " +
		"\tSFOR_SFPL_PLAN_SUBJECT C " +
		"WHERE " +
		"\tA.PLAN_ID = ? " +
		"\tAND A.PLAN_VERSION = ? " +
		"\tAND A.PLAN_REVISION = ? " +
		"\tAND A.PLAN_ALTERATIONS = ? " +
		"\tAND B.PLAN_ID = A.PLAN_ID " +
		"\tAND B.PLAN_UPDT_NO = A.PLAN_UPDT_NO " +
		"\tAND B.OPER_KEY = A.OPER_KEY " +
		"\tAND B.OPER_UPDT_NO = A.OPER_UPDT_NO  " +
		"\tAND C.PLAN_ID = B.PLAN_ID " +
		"\tAND C.PLAN_UPDT_NO = B.PLAN_UPDT_NO " +
		"\tAND C.SUBJECT_NO = B.SUBJECT_NO " +
		"\tAND C.SUBJECT_REV = B.SUBJECT_REV " +
		"\tAND C.IS_DEFAULT = ? ";
		
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		params.addParameter( "Y" );
		List list = this.queryForList( selectSQL, params );
		
		return list;
	}
	
	@Override
	public List selectOperations(String planId, Number planVersion, Number planRevision, Number planAlterations){
		return selectOperations(planId, planVersion, planRevision, planAlterations, false);
	}
	
	@Override
	public List selectOperations(String planId, Number planVersion, Number planRevision, Number planAlterations, boolean orderByOperation){
		
		StringBuffer selectSQL = new StringBuffer()
			.append("SELECT ")
			.append("    OPER_KEY, ")
			.append("    OPER_UPDT_NO, ")
			.append("    OPER_NO ")
			.append("FROM ")
			.append("    SFPL_OPERATION_REV ")
			.append("WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    PLAN_ALTERATIONS = ? ");
		
		// Without the flag there is no ORDER BY, so rows come back in whatever order the database
		// returns. With it, numbers sort after zero-padding to ten characters, as in
		// selectAllSubjectOperations.
		if(orderByOperation){
			selectSQL.append("ORDER BY " + getSchemaPrefix() + "SFDB_LPAD_VARCHAR ( OPER_NO , 10 , '0' ) ");
		}
		
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		List list = this.queryForList( selectSQL.toString(), params );
		
		return list;

	}
	
	/**
	 * Selects the operation key, update number, state, number, title and
	 * execution order of the operations of a plan.
	 * @param planId plan identifier.
	 * @param planVersion plan version.
	 * @param planRevision plan revision.
	 * @param planAlterations plan alterations.
	 * @return list of operations with operation state.
	 */
	@Override
	public List selectOperationsWithOperState(String planId, Number planVersion, Number planRevision, Number planAlterations){
		
		// The join on plan, key and update number pairs each revision row with its description to
		// get state, title and execution order. The result is not ordered.
		StringBuffer selectSQL = new StringBuffer()
			.append("SELECT ")
			.append("    A.OPER_KEY, ")
			.append("    A.OPER_UPDT_NO, ")
			.append("    B.OPER_STATE, ")
			.append("    A.OPER_NO, ")
			.append("    B.OPER_TITLE, ")
			.append("    B.EXE_ORDER ")
			.append("FROM ")
			.append("    SFPL_OPERATION_REV A, SFPL_OPERATION_DESC B  ")
			.append("WHERE ")
			.append("    A.PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    PLAN_ALTERATIONS = ? ")
			.append(" AND ")
			.append("    A.PLAN_ID = B.PLAN_ID ")
			.append(" AND ")
			.append("    A.OPER_KEY = B.OPER_KEY ")
			.append(" AND ")
			.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO  ");
		
		// create the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		List list = this.queryForList( selectSQL.toString(), params );
		
		return list;
	}

	/**
	 * Updates operation no reference in the SFPL_OPERATION_DESC 
	 * and SFPL_PLAN_NOTIFICATION tables.
	 * @param planId plan identifier.
	 * @param planVersion plan version.
	 * @param planRevision plan revision.
	 * @param planAlterations plan alterations.
	 * @param operationNo operation number.
	 * @param operationKey operation key.
	 * @param operationUpdtNo operation update number.
	 * @param newOperationNo new operation number.
	 */
	@Override
	public void updateOperationNo(String planId, Number planVersion, Number planRevision, 
			Number planAlterations, String operationNo, Number operationKey, 
			Number operationUpdtNo, String newOperationNo){
		// update the SFPL_OPERATION_DESC table first.
		StringBuffer updateSql = new StringBuffer()
			.append( "UPDATE " )
			.append( "    SFPL_OPERATION_DESC " )
			.append( "SET " )
			.append( "    OPER_NO = UPPER ( ? ), " )
			.append( "    UPDT_USERID  = ?, " )
			.append( "    LAST_ACTION       = ?, " )
			.append( "    TIME_STAMP   = " + getTimestampFunction() + " " )
			.append( "WHERE " )
			.append( "        PLAN_ID      = ? " )
			.append( "    AND OPER_KEY     = ? " )
			.append( "    AND OPER_UPDT_NO = ? " );

	    ParameterHolder params = new ParameterHolder();
	    params.addParameter( newOperationNo );
	    params.addParameter( ContextUtil.getUsername() );
	    params.addParameter( "UPDATED" );
	    params.addParameter( planId );
	    params.addParameter( operationKey );
	    params.addParameter( operationUpdtNo );
	    this.update( updateSql.toString(), params );
	    
	    // update the SFPL_PLAN_NOTIFICATION table.
	    updateSql = new StringBuffer()
	    	.append( "UPDATE " )
			.append( "    SFPL_PLAN_NOTIFICATION " )
			.append( "SET " )
			.append( "    OPER_NO = UPPER ( ? )," )
			.append( "    UPDT_USERID  = ?, " )
			.append( "    LAST_ACTION       = ?, " )
			.append( "    TIME_STAMP   = " + getTimestampFunction() + " " )
			.append( "WHERE " )
			.append( "        PLAN_ID          = ? " )
			.append( "    AND PLAN_VERSION     = ? " )
			.append( "    AND PLAN_REVISION    = ? " )
			.append( "    AND PLAN_ALTERATIONS = ? " )
			.append( "    AND OPER_NO = ? " );

	    // The holder is reused, so it must be cleared first. Otherwise the six values from the
	    // first update would stay ahead of the new ones and misalign every placeholder.
	    params.clear();
	    params.addParameter( newOperationNo  );
	    params.addParameter( ContextUtil.getUsername() );
	    params.addParameter( "UPDATED" );
	    params.addParameter( planId );
	    params.addParameter( planVersion );
	    params.addParameter( planRevision );
	    params.addParameter( planAlterations );
	    params.addParameter( operationNo );
	    this.update( updateSql.toString(), params );
	}
}
