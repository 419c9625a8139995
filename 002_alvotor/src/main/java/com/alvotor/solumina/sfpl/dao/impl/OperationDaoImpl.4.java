package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Each statement is built as text with positional ? parameters, so the order of the addParameter
 * calls must always match the order of the ? marks.
 */
public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {
	
	/**
	 * Counts operation revision rows for one plan version, revision and alterations; a plan with
	 * no operations gives 0.
	 */
	public int selectPlanOperationCount(String planId, 
			Number planVersion,
			Number planRevision,
			Number planAlterations) {

		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("    COUNT ( 1 ) ")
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

		ParameterHolder params = new ParameterHolder();
		// Ok, setup the params
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);

		//return number value
		return  queryForInt(select.toString(), params);
	}
	
	
	public String selectOperationAutoCompleteFlag ( String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			Number operationKey ) {
		
		// Reads the flag from the description row that the operation revision points to through
		// OPER_KEY and OPER_UPDT_NO.
		StringBuffer select = new StringBuffer()
		.append( "SELECT AUTO_COMPLETE_FLAG " )
		.append( "FROM SFPL_OPERATION_REV A, " )
		.append( "  SFPL_OPERATION_DESC B " )
		.append( "WHERE A.PLAN_ID = ? " )
		.append( " AND PLAN_VERSION = ? " )
		.append( " AND PLAN_REVISION = ? " )
		.append( " AND PLAN_ALTERATIONS = ? " )
		.append( " AND A.OPER_KEY = ? " )
		.append( " AND A.PLAN_ID = B.PLAN_ID " )
		.append( " AND A.OPER_KEY = B.OPER_KEY " )
		.append( " AND A.OPER_UPDT_NO = B.OPER_UPDT_NO " );
	
		ParameterHolder params = new ParameterHolder();
		// Ok, setup the params
		params.addParameter( planId );
		params.addParameter( planVersion );
		params.addParameter( planRevision );
		params.addParameter( planAlterations );
		params.addParameter( operationKey );
		
		// Get the Auto Complete Flag for this operation
		String opertionAutoCompleteFlag = queryForString( select.toString(), params );
		return opertionAutoCompleteFlag;
	}
	

	
    public Map selectOperationHeaderInformation( String planId, Number planVersion, 
			Number planRevision, Number planAlterations, String operationNumber) {

		// Build up the SQL query
		StringBuffer selectSQL = new StringBuffer()
		.append("SELECT ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO ")
		.append("FROM ")
		.append("    SFPL_OPERATION_REV ")
		.append("WHERE ")
		.append("    PLAN_ID = ? ")
		.append(" AND ")
		.append("    PLAN_VERSION = ? ")
		.append(" AND ")
		.append("    PLAN_REVISION = ? ")
		.append(" AND ")
		.append("    PLAN_ALTERATIONS = ? ")
		.append(" AND ")
		.append("    OPER_NO = ? ")
		.append("ORDER BY TIME_STAMP");	
		
		// Setup the Parameters
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationNumber);
    
		// Return the first record, or an empty map if there is none
		Map operationHeader = null;
        // Rows are ordered by TIME_STAMP, so when the operation number matches more than one row,
        // the earliest is returned.
        List operationList = queryForList(selectSQL.toString(), params);
        Iterator operationIterator = operationList.listIterator();
        if ( operationIterator.hasNext() ) {
        	// The row map is keyed by column name, here OPER_KEY and OPER_UPDT_NO.
        	operationHeader = (Map) operationIterator.next();

        } else {
        	// Callers get an empty map rather than null when the operation number is not found.
        	operationHeader = new HashMap();
        }
        
		return operationHeader;	
    }	

	
    /**
     * Same lookup as the header query, plus the description's state and LATEST_REV_FLAG. Only rows
     * whose revision and description share OPER_KEY and OPER_UPDT_NO are returned.
     */
    public Map selectOperationHeaderInformationWithOperState( String planId, Number planVersion,
    		Number planRevision, Number planAlterations, String operationNumber ) {

		// Build up the SQL query
		StringBuffer selectSQL = new StringBuffer()
		.append( "SELECT " )
		.append( "    A.OPER_KEY, " )
		.append( "    A.OPER_UPDT_NO, " )
		.append( "    B.LATEST_REV_FLAG, " )
		.append( "    B.OPER_STATE " )
		.append( "FROM " )
		.append( "    SFPL_OPERATION_REV A, " )
		.append( " SFPL_OPERATION_DESC B " )
		.append( "WHERE " )
		.append( "    A.PLAN_ID = ? " )
		.append( " AND " )
		.append( "    A.PLAN_VERSION = ? " )
		.append( " AND " )
		.append( "    A.PLAN_REVISION = ? " )
		.append( " AND " )
		.append( "    A.PLAN_ALTERATIONS = ? " )
		.append( " AND " )
		.append( "    A.OPER_NO = ? " )
		.append( " AND " )
		.append( "    A.PLAN_ID = B.PLAN_ID " )
		.append( " AND " )
		.append( "    A.OPER_KEY = B.OPER_KEY " )
		.append( " AND " )
		.append( "    A.OPER_UPDT_NO = B.OPER_UPDT_NO  " )
		.append( "ORDER BY B.TIME_STAMP" );	
		
		// Setup the Parameters
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationNumber);

		// Return the first record, or an empty map if there is none
		Map operationHeader = null;
        // Ordered by the description's TIME_STAMP, so the earliest matching description is the one
        // returned.
        List operationList = queryForList(selectSQL.toString(), params);
        Iterator operationIterator = operationList.listIterator();
        if ( operationIterator.hasNext() ) {
        	operationHeader = (Map) operationIterator.next();

        } else {
        	operationHeader = new HashMap();
        }
        
		return operationHeader;	
    }	
	
    public Number selectNextOperationUpdateNumber(String planId,
    		Number operationKey) {
    	
		// When no rows match, MAX is NULL and NULL never equals NULL in a CASE comparison, so the
		// ELSE yields 1; otherwise it yields the highest update number plus one, e.g. 3 becomes 4.
		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("    CASE MAX (OPER_UPDT_NO) ")
		.append("    WHEN MAX(OPER_UPDT_NO) THEN MAX(OPER_UPDT_NO) + 1 ")
		.append("    ELSE 1 ")
		.append("    END ")
		.append("    AS NEXT_UPDATE_NUMBER ")
		.append("FROM ")
		.append("    SFPL_OPERATION_DESC ")
		.append("WHERE ")
		.append("    PLAN_ID = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ? ");
		
		ParameterHolder params = new ParameterHolder();
		// Ok, setup the params
		params.addParameter(planId);
		params.addParameter(operationKey);
		
		// An aggregate without GROUP BY returns exactly one row even when nothing matches, so the
		// first row is the only one that needs reading.
		List list = queryForList(select.toString(), params);
        ListIterator listIt = list.listIterator();
        // Stays null only if the query returns no row at all; with no matching rows the query
        // returns 1, not null.
        Number nextUpdateNumber = null;
        
        if ( listIt.hasNext() ) {
        	Map row = (Map)listIt.next();
        	nextUpdateNumber = (Number) row.get("NEXT_UPDATE_NUMBER");
            
        }
    	
    	return nextUpdateNumber;
    }	
	
    /**
     * Inserts a minimal description row for a new operation update number; columns not listed keep
     * their table defaults.
     */
    public void insertShortOperationDescription (String planId,
			Number operationKey,
			Number operationUpdateNumber,
			String operationNumber,
			String plannedLocationId,
			String operationType ) {
		
		// Nine columns but only eight ? marks, because TIME_STAMP takes the database timestamp
		// function written into the SQL text.
		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFPL_OPERATION_DESC ( ")
		.append("    PLAN_ID, ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO, ")
		.append("    OPER_NO, ")
		.append("    OPER_STATE, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    PLND_LOCATION_ID,")
		.append("    OPER_TYPE")
		.append(") VALUES ( ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append(this.getTimestampFunction()).append(",   ? ")
		.append(",    ?)");
		
		// Parameter order must match the column list, skipping TIME_STAMP.
		ParameterHolder params = new ParameterHolder();						
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(operationNumber);	
		//In essence set the state of operation Description to "IN EDIT"
		params.addParameter("IN EDIT");
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(plannedLocationId);
		params.addParameter(operationType);
						
		this.insert(insertSql.toString(), params);		
		
		
	}    	
	
    
    /**
     * Points every revision row of this operation in the given plan version, revision and
     * alterations at a new description update number, and stamps the row with the current user and
     * time.
     */
    public void updateOperationUpdateNumber(String planId,
    		Number planVersion,
    		Number planRevision,
    		Number planAlterations,
    		Number operationKey,
    		Number operationUpdateNumber) {
		
		// what SQL statement to issue
		StringBuffer update = new StringBuffer()
		.append("UPDATE SFPL_OPERATION_REV ")
		.append("SET    OPER_UPDT_NO = ?, ")
		.append("       UPDT_USERID = ?, ")
		.append("       TIME_STAMP = ").append(this.getTimestampFunction())
		.append("WHERE  PLAN_ID = ? ")
		.append(" AND    PLAN_VERSION = ? ")
		.append(" AND    PLAN_REVISION = ? ")
		.append(" AND    PLAN_ALTERATIONS = ? ")
		.append(" AND    OPER_KEY = ? ");
			
				
		// Add the parameters in the order they are referenced in the query
		ParameterHolder params = new ParameterHolder();
		// The SET values come first because their ? marks come before those in the WHERE clause.
		params.addParameter(operationUpdateNumber);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
				
		// Issue SQL to update SFPL_OPERATION_REV table
		this.update(update.toString(), params);
				
	}
	
	
	
	
	/**
	 * Copies one operation description to a new plan id, operation key and update number. The new
	 * row gets the current user, the timestamp, the given last action, operation number and state;
	 * every other column comes from the source row.
	 */
	public void insertDetailedOperationDescriptionFromCopy ( String sourcePlanId, Number sourceOperationKey, Number sourceOperationUpdateNumber, 
				String destinationPlanId, Number destinationPlanRevision, Number destinationPlanVersion, String destinationOperationNumber,
                Number destinationOperationKey, Number destinationOperationUpdateNumber, String operationState, String LAST_ACTION ) {
		
    	StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFPL_OPERATION_DESC ( ")
		.append("    PLAN_ID, ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION, ")
		.append("    OPER_NO, ")
		.append("    OPER_STATE, ")
		.append("    PLND_LOCATION_ID, ")
		.append("    OPER_TITLE, ")
		.append("    PLND_DEPARTMENT_ID, ")
		.append("    PLND_CENTER_ID, ")
		.append("    PLND_MACHINE_NO, ")
		.append("    SCHED_LABOR_HOURS_SETUP, ")
		.append("    SCHED_DUR_HOURS_SETUP, ")
		.append("    SCHED_LABOR_HOURS_INSPECT, ")
		.append("    SCHED_DUR_HOURS_INSPECT, ")
		.append("    SCHED_LABOR_HOURS_PER_UNIT, ")
		.append("    SCHED_DUR_HOURS_PER_UNIT, ")
		.append("    SCHED_CREW_QTY_SETUP, ")
		.append("    SCHED_CREW_QTY, ")
		.append("    SCHED_MACHINE_HOURS_PER_UNIT, ")
		.append("    SCHED_UNITS_PER_RUN, ")
		.append("    SCHED_MACHINE_HOURS_SETUP, ")
		.append("    SCHED_ENG_STD_FLAG, ")
		.append("    OCCUR_RATE, ")
		.append("    OSP_FLAG, ")
		.append("    OSP_COST_PER_UNIT, ")
		.append("    OSP_DAYS, ")
		.append("    AUTO_COMPLETE_FLAG, ")
		.append("    SCHED_MOVE_HOURS, ")				
		.append("    AUTO_START_FLAG, ")
		.append("    OPER_TYPE, ")
		.append("    OPER_OPT_FLAG, ")
		.append("    SCHED_SETUP_TYPE, ")
		.append("    SUPPLIER_CODE, ")
		.append("    UCF_PLAN_OPER_VCH1, ")
		.append("    UCF_PLAN_OPER_VCH2, ")
		.append("    UCF_PLAN_OPER_VCH3, ")
		.append("    UCF_PLAN_OPER_VCH4, ")
		.append("    UCF_PLAN_OPER_VCH5, ")
		.append("    UCF_PLAN_OPER_FLAG1, ")
		.append("    UCF_PLAN_OPER_FLAG2, ")
		.append("    UCF_PLAN_OPER_NUM1, ")
		.append("    UCF_PLAN_OPER_NUM2, ")
		.append("    STDOPER_OBJECT_ID, ")
		.append("    TEST_TYPE,  ")				
		.append("    UCF_PLAN_OPER_VCH6, ")
		.append("    UCF_PLAN_OPER_VCH7, ")
		.append("    UCF_PLAN_OPER_VCH8, ")
		.append("    UCF_PLAN_OPER_VCH9, ")
		.append("    UCF_PLAN_OPER_VCH10, ")
		.append("    UCF_PLAN_OPER_VCH11, ")
		.append("    UCF_PLAN_OPER_VCH12, ")
		.append("    UCF_PLAN_OPER_VCH13, ")
		.append("    UCF_PLAN_OPER_VCH14, ")
		.append("    UCF_PLAN_OPER_VCH15, ")
		.append("    UCF_PLAN_OPER_NUM3, ")
		.append("    UCF_PLAN_OPER_NUM4, ")
		.append("    UCF_PLAN_OPER_NUM5, ")
		.append("    UCF_PLAN_OPER_DATE1, ")
		.append("    UCF_PLAN_OPER_DATE2, ")
		.append("    UCF_PLAN_OPER_DATE3, ")
		.append("    UCF_PLAN_OPER_DATE4, ")
		.append("    UCF_PLAN_OPER_DATE5, ")
		.append("    UCF_PLAN_OPER_FLAG3, ")
		.append("    UCF_PLAN_OPER_FLAG4, ")
		.append("    UCF_PLAN_OPER_FLAG5, ")		
		.append("    UCF_PLAN_OPER_VCH255_1, ")
		.append("    UCF_PLAN_OPER_VCH255_2, ")
		.append("    UCF_PLAN_OPER_VCH255_3, ")
		.append("    UCF_PLAN_OPER_VCH4000_1, ")
		.append("    UCF_PLAN_OPER_VCH4000_2, ")
		.append("    SEQ_STEPS_FLAG, ")
		.append("    UNIT_PROCESSING, ")
		.append("    UNITS_PER_CYCLE, ")
		.append("    AUTO_CYCLE_FLAG, ")
		.append("    PRINT_LABEL, ")
		.append("    NUMBER_OF_LABELS, ")
		.append("    RECONCILE_SCRAP, ")
		.append("    REPORT_ID, ")
		.append("    ORIENTATION_FLAG, ")
		.append("    CROSS_ORDER_FLAG, ")
		.append("    MUST_ISSUE_PARTS_FLAG, ")
		.append("    BATCH_FLAG, ")		
		.append("    EXE_ORDER, ")
		.append("    LATEST_REV_FLAG, ")
		.append("    OPER_CHANGE_LEVEL ) ")
		.append("        SELECT  ?, ")
		.append("                ?, ")
		.append("                ?, ")
		.append("                ?, ").append(this.getTimestampFunction()).append(",               ?, ")
		.append("                ?, ")
		.append("                ?, ")	
		.append("                A.PLND_LOCATION_ID, ")
		.append("                A.OPER_TITLE, ")
		.append("                A.PLND_DEPARTMENT_ID, ")
		.append("                A.PLND_CENTER_ID, ")
		.append("                A.PLND_MACHINE_NO, ")
		.append("                A.SCHED_LABOR_HOURS_SETUP, ")
		.append("                A.SCHED_DUR_HOURS_SETUP, ")
		.append("                A.SCHED_LABOR_HOURS_INSPECT, ")
		.append("                A.SCHED_DUR_HOURS_INSPECT, ")
		.append("                A.SCHED_LABOR_HOURS_PER_UNIT, ")
		.append("                A.SCHED_DUR_HOURS_PER_UNIT, ")
		.append("                A.SCHED_CREW_QTY_SETUP, ")
		.append("                A.SCHED_CREW_QTY, ")
		.append("                A.SCHED_MACHINE_HOURS_PER_UNIT, ")
		.append("                A.SCHED_UNITS_PER_RUN, ")
		.append("                A.SCHED_MACHINE_HOURS_SETUP, ")
		.append("                A.SCHED_ENG_STD_FLAG, ")
		.append("                A.OCCUR_RATE, ")
		.append("                A.OSP_FLAG, ")
		.append("                A.OSP_COST_PER_UNIT, ")
		.append("                A.OSP_DAYS, ")	
		.append("                A.AUTO_COMPLETE_FLAG, ")
		.append("                A.SCHED_MOVE_HOURS, ")
		.append("                A.AUTO_START_FLAG, ")
		.append("                A.OPER_TYPE, ")
		.append("                A.OPER_OPT_FLAG, ")
		.append("                A.SCHED_SETUP_TYPE, ")
		.append("                A.SUPPLIER_CODE, ")
		.append("                A.UCF_PLAN_OPER_VCH1, ")
		.append("                A.UCF_PLAN_OPER_VCH2, ")
		.append("                A.UCF_PLAN_OPER_VCH3, ")
		.append("                A.UCF_PLAN_OPER_VCH4, ")
		.append("                A.UCF_PLAN_OPER_VCH5, ")
		.append("                A.UCF_PLAN_OPER_FLAG1, ")
		.append("                A.UCF_PLAN_OPER_FLAG2, ")
		.append("                A.UCF_PLAN_OPER_NUM1, ")
		.append("                A.UCF_PLAN_OPER_NUM2, ")
		.append("                A.STDOPER_OBJECT_ID, ")
		.append("                A.TEST_TYPE, ")					
		.append("                A.UCF_PLAN_OPER_VCH6, ")
		.append("                A.UCF_PLAN_OPER_VCH7, ")
		.append("                A.UCF_PLAN_OPER_VCH8, ")
		.append("                A.UCF_PLAN_OPER_VCH9, ")
		.append("                A.UCF_PLAN_OPER_VCH10, ")
		.append("                A.UCF_PLAN_OPER_VCH11, ")
		.append("                A.UCF_PLAN_OPER_VCH12, ")
		.append("                A.UCF_PLAN_OPER_VCH13, ")
		.append("                A.UCF_PLAN_OPER_VCH14, ")
		.append("                A.UCF_PLAN_OPER_VCH15, ")
		.append("                A.UCF_PLAN_OPER_NUM3, ")
		.append("                A.UCF_PLAN_OPER_NUM4, ")
		.append("                A.UCF_PLAN_OPER_NUM5, ")
		.append("                A.UCF_PLAN_OPER_DATE1, ")
		.append("                A.UCF_PLAN_OPER_DATE2, ")
		.append("                A.UCF_PLAN_OPER_DATE3, ")
		.append("                A.UCF_PLAN_OPER_DATE4, ")
		.append("                A.UCF_PLAN_OPER_DATE5, ")				
		.append("                A.UCF_PLAN_OPER_FLAG3, ")
		.append("                A.UCF_PLAN_OPER_FLAG4, ")
		.append("                A.UCF_PLAN_OPER_FLAG5, ")		
		.append("                A.UCF_PLAN_OPER_VCH255_1, ")
		.append("                A.UCF_PLAN_OPER_VCH255_2, ")
		.append("                A.UCF_PLAN_OPER_VCH255_3, ")
		.append("                A.UCF_PLAN_OPER_VCH4000_1, ")
		.append("                A.UCF_PLAN_OPER_VCH4000_2, ")
		.append("                A.SEQ_STEPS_FLAG, ")
		.append("                A.UNIT_PROCESSING, ")
		.append("                A.UNITS_PER_CYCLE, ")
		.append("                A.AUTO_CYCLE_FLAG, ")
		.append("   \t\t\t\tA.PRINT_LABEL, ")
		.append("                A.NUMBER_OF_LABELS, ")
		.append("                A.RECONCILE_SCRAP, ")
		.append("                A.REPORT_ID, ")
		.append("    \t\t\tA.ORIENTATION_FLAG, ")
		.append("    \t\t\tA.CROSS_ORDER_FLAG, ")
		.append("    \t\t\tA.MUST_ISSUE_PARTS_FLAG, ")
		.append("    \t\t\tA.BATCH_FLAG, ")				
		.append("                A.EXE_ORDER, ")
		.append("    \t\t\tA.LATEST_REV_FLAG, ")
		.append("                A.OPER_CHANGE_LEVEL ")
		.append("        FROM    SFPL_OPERATION_DESC A, SFPL_PLAN_DESC B, SFPL_OPERATION_REV C ")
		.append("        WHERE   A.PLAN_ID = B.PLAN_ID ")
		.append("        AND     A.PLAN_ID = C.PLAN_ID ")
		.append("        AND     B.PLAN_UPDT_NO = C.PLAN_UPDT_NO ")
		.append("        AND     A.OPER_UPDT_NO = C.OPER_UPDT_NO ")
		.append("        AND     A.OPER_KEY = C.OPER_KEY ")
		.append("        AND     C.PLAN_REVISION = ? ")
		.append("        AND     C.PLAN_VERSION = ? ")
		.append("        AND     A.PLAN_ID = ? ")
		.append("        AND     A.OPER_KEY = ? ")
		.append("        AND     A.OPER_UPDT_NO = ? ");
		
		// Parameters must follow the order of the ? marks: the first seven fill the SELECT list
		// and the last five fill the WHERE clause. The timestamp function is written into the SQL
		// text, so it takes no parameter slot.
		ParameterHolder params = new ParameterHolder();
		// Ok, setup the params
		params.addParameter ( destinationPlanId );
		params.addParameter ( destinationOperationKey );
		params.addParameter ( destinationOperationUpdateNumber );
		params.addParameter ( ContextUtil.getUsername() );
		params.addParameter ( LAST_ACTION );		
		params.addParameter ( destinationOperationNumber );
		params.addParameter ( operationState );
		// The destination revision and version are bound to C.PLAN_REVISION and C.PLAN_VERSION, so
		// they pick which source revision rows are read.
		params.addParameter ( destinationPlanRevision );
		params.addParameter ( destinationPlanVersion );
		// Only the plan id, operation key and update number name the source row. If nothing
		// matches, including a source with no matching SFPL_PLAN_DESC row, the statement inserts
		// no row.
		params.addParameter ( sourcePlanId );
		params.addParameter ( sourceOperationKey );
		params.addParameter ( sourceOperationUpdateNumber );
		
		// Inserts one row per matching source row. A source that matches several revision rows
		// yields several inserts with the same destination keys.
		this.insert(insertSql.toString(), params);
		
	}	
	
}
