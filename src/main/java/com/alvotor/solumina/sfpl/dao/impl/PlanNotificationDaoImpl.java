/*
 * Data access for plan notification rows and for related plan, operation and step records. Each
 * method builds one SQL statement with ? placeholders, adds the matching values to a
 * ParameterHolder in placeholder order, and hands both to a delete, update, insert or query helper
 * inherited from JdbcDaoSupport. The statements cover notifications (insert, existence check, step
 * renumbering, delete), lookups on the plan view, operation descriptions and planning tasks, plan,
 * operation and step text, the SFFND_HTREF text rows, and object id swaps in the multimedia object
 * tables. The class keeps no state between calls, so this class imposes no call order. Several
 * methods add WHERE conditions only for some inputs, so the SQL text and the value list must
 * always grow together.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IPlanNotificationDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Has no fields. The only outside inputs are the inherited helpers, the base class timestamp
 * function and dual table, and the current user from ContextUtil.
 */
public class PlanNotificationDaoImpl extends JdbcDaoSupport implements IPlanNotificationDao {

	/**
	 * Method deletePlanNotification
	 *
	 * @param planId String , planVersion Number , planRevision Number , planAlterations Number , operationNumber String
	 * @return int
	 */
	@Override
	public int deletePlanNotification(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber) {
	   // Passes byStepNumber false, so no STEP_NO condition is added and the notification rows of
	   // the operation match whatever their step number. The null step number is then never bound.
	   return deletePlanNotification(planId, planVersion, planRevision, planAlterations, operationNumber, null, false);
	}
	
	/**
	 * Method deletePlanNotification
	 *
	 * @param planId String , planVersion Number , planRevision Number , planAlterations Number , operationNumber String , stepNumber String
	 * @return int
	 */
	@Override
	public int deletePlanNotification(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber ) {
	   // Passes byStepNumber true, so a STEP_NO condition is appended and stepNumber is bound even
	   // when it is null.
	   return deletePlanNotification(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber, true);
	}
	
	/**
	 * Method deletePlanNotification
	 *
	 * @param planId String , planVersion Number , planRevision Number , planAlterations Number , operationNumber String , stepNumber String, byStepNumber boolean
	 * @return int
	 */
	protected int deletePlanNotification(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, boolean byStepNumber ) {
	    // Initialize
		StringBuffer deleteSql = new StringBuffer();

		// Build the delete statement
		// Statement uses parameter binding
		deleteSql.append	( "DELETE FROM SFPL_PLAN_NOTIFICATION ")
	   				.append	( "WHERE\t\t PLAN_ID = ? ")
	   				.append	( "AND\t\t PLAN_VERSION = ? ")
	   				.append	( "AND\t\t PLAN_REVISION = ? ")
	   				.append	( "AND\t\t PLAN_ALTERATIONS = ? ")
	   				.append	( "AND\t\t OPER_NO = ? ");

	   // Initialize parameters for binding
	   ParameterHolder params = new ParameterHolder();

	   // Bind parameters
	   params.addParameter(planId);
	   // The five values follow the placeholder order of the statement: the four parts of the plan
	   // key, then the operation number.
	   params.addParameter(planVersion);
	   params.addParameter(planRevision);
	   params.addParameter(planAlterations);
	   params.addParameter(operationNumber);
	   
       // Add stepNumber when applicable
	   if ( byStepNumber ) {
		   // The step condition and its value are added together, so the extra placeholder is
		   // always last and lines up with the last value. Without the step condition the
		   // statement has five placeholders and five values; with it, six and six.
		   deleteSql.append	("AND\tSTEP_NO = ? ");
		   params.addParameter(stepNumber);
	   }

	   // Execute the delete with the bound parameters
	   return delete(deleteSql.toString(), params);
	}

	/**
	 * Method updatePlanNotification
	 *
	 * @param planId String , planVersion Number , planRevision Number , planAlterations Number , operationNo String , stepNo String , newStepNo String
	 * @return int
	 */
	@Override
	public int updatePlanNotification(String planId
									, Number planVersion
									, Number planRevision
									, Number planAlterations
									, String operationNo
									, String stepNo
									, String newStepNo )
	{
		// Renumbers the step of matching notification rows. The new number passes through the
		// database UPPER function, but the old stepNo is compared exactly as given. For example,
		// moving '10a' to '20b' writes '20B', and it matches only rows whose STEP_NO equals '10a'
		// as passed.
		StringBuffer update = new StringBuffer();

		// Update statement
		update.append	(" UPDATE ")
			  .append	("    SFPL_PLAN_NOTIFICATION ")
			  .append	(" SET ")
			  .append	("    STEP_NO = UPPER ( ? ),")
			  .append	("    UPDT_USERID = ?, ")
			  .append	("    LAST_ACTION = ?, ")
			  .append	("    TIME_STAMP = ").append(getTimestampFunction())
			  .append	(" WHERE PLAN_ID = ? ")
			  .append	("   AND PLAN_VERSION = ? ")
			  .append	("   AND PLAN_REVISION = ? ")
			  .append	("   AND PLAN_ALTERATIONS = ? ")
			  .append	("   AND OPER_NO = ? ")
			  .append	("   AND STEP_NO = ? ");

		// Initialize parameters for binding
	    ParameterHolder params = new ParameterHolder();

	    // Bind parameters
	    params.addParameter(newStepNo);
	    // The current user becomes UPDT_USERID and the fixed LAST_ACTION value follows. Both are
	    // bound before the key values because the SET placeholders come before the WHERE ones.
	    params.addParameter(ContextUtil.getUsername());
	    params.addParameter("UPDATED");
	    params.addParameter(planId);
	    params.addParameter(planVersion);
	    params.addParameter(planRevision);
	    params.addParameter(planAlterations);
	    params.addParameter(operationNo);
	    params.addParameter(stepNo);

	    // TIME_STAMP has no placeholder; the base class timestamp function is spliced into the SQL
	    // text. That leaves nine values for nine placeholders: three in SET and six in WHERE.
	    return update(update.toString(), params);
	}

	/**
	 * Method selectPlanInformation
	 *
	 * @param planId String , planVersion Number , planRevision Number , planAlterations Number
	 * @return List
	 */
	@Override
	public List selectPlanInformation(String planId
									, Number planVersion
									, Number planRevision
									, Number planAlterations ) {
		// Reads the header attributes of one plan revision from SFPL_PLAN_V, keyed by plan id,
		// version, revision and alterations. The list from queryForList is returned without
		// inspection, one entry per matching row.
		StringBuffer select = new StringBuffer();

		// Select statement
		select.append	( "SELECT " )
			  .append	( "    REV_STATUS, " )
			  .append	( "    PLAN_TYPE, " )
			  .append  ( "    PART_NO, " )
			  .append  ( "    PART_CHG, " )
			  .append  ( "    ITEM_TYPE, " )
			  .append  ( "    ITEM_SUBTYPE, " )
			  .append  ( "    PROGRAM, " )
			  .append  ( "    PLAN_NO, " )
			  .append  ( "    PLAN_UPDT_NO, " )
			  .append  ( "    DOC_TYPE, " )
			  .append  ( "    PLAN_TYPE, " )
			  .append  ( "    WORK_FLOW " )
			  .append	( "FROM " )
			  .append	( "    SFPL_PLAN_V " )
			  .append	( "WHERE " )
			  .append	( "    PLAN_ID = ? " )
			  .append	( "AND " )
			  .append	( "    PLAN_VERSION = ? " )
			  .append	( "AND " )
			  .append	( "    PLAN_REVISION = ? " )
			  .append	( "AND " )
			  .append	( "    PLAN_ALTERATIONS = ?" );

		// Initialize parameters for binding
	    ParameterHolder params = new ParameterHolder();

	    // Bind parameters
	    params.addParameter(planId);
	    params.addParameter(planVersion);
	    params.addParameter(planRevision);
	    params.addParameter(planAlterations);

	    return queryForList(select.toString(), params);
	}

	/**
	 * Method selectPlannedLocationId
	 *
	 * @param planId String , planVersion Number , planRevision Number , planAlterations Number , operationNumber String
	 * @return String
	 */
	@Override
	public String selectPlannedLocationId(String planId
									    , Number planVersion
									    , Number planRevision
									    , Number planAlterations
									    , String operationNumber ) {
		// Finds the planned location of one operation. The operation revision row picked by the
		// plan key and operation number is joined to its description on PLAN_ID, OPER_KEY and
		// OPER_UPDT_NO, so the location comes from the description version that this revision
		// points to.
		StringBuffer select = new StringBuffer();

		// Select statement
		select.append	( "SELECT " )
			  .append	( "    B.PLND_LOCATION_ID " )
			  .append	( "FROM " )
			  .append   ( "    SFPL_OPERATION_REV A,  " )
			  .append   ( "    SFPL_OPERATION_DESC B  " )
			  .append	( "WHERE " )
			  .append	( "    A.PLAN_ID = ? " )
			  .append	( "AND " )
			  .append	( "    A.PLAN_VERSION = ? " )
			  .append	( "AND " )
			  .append	( "    A.PLAN_REVISION = ? " )
			  .append	( "AND " )
			  .append	( "    A.PLAN_ALTERATIONS = ? " )
			  .append	( "AND " )
			  .append	( "    A.OPER_NO = ? " )
			  .append   ( "AND " )
			  .append   ( "    A.PLAN_ID = B.PLAN_ID " )
			  .append   ( "AND " )
			  .append   ( "    A.OPER_KEY = B.OPER_KEY " )
			  .append   ( "AND " )
			  .append   ( "    A.OPER_UPDT_NO = B.OPER_UPDT_NO  " );

		// Initialize parameters for binding
	    ParameterHolder params = new ParameterHolder();

	    // Bind parameters
	    params.addParameter(planId);
	    params.addParameter(planVersion);
	    params.addParameter(planRevision);
	    params.addParameter(planAlterations);
	    params.addParameter(operationNumber);

	    // Reads the single selected column as a string. What comes back for no matching row or
	    // several matching rows is decided by the inherited queryForString.
	    String query;
		query = queryForString(select.toString(), params);

		return query;
	}
	
	/**
	 * Selects the planned location id from the operation description.
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operationNumber
	 * @return Location where plan is planned to be executed.
	 */
	@Override
	public String selectPlannedWorkLocationFromOperationDescription(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber) {

		// Builds the same operation revision to description join as selectPlannedLocationId, with
		// the same five values in the same order. PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS
		// and PLND_LOCATION_ID are written without a table alias, so each must exist in only one
		// of the two joined tables for the statement to run.
		StringBuffer selectSql = new StringBuffer();
		
		// Statement uses parameter binding
		selectSql.append(	"SELECT ").
					append( "    PLND_LOCATION_ID ").
					append( "FROM ").
					append( "    SFPL_OPERATION_REV A, SFPL_OPERATION_DESC B ").
					append( "WHERE ").
					append( "    A.PLAN_ID = ? AND ").
					append( "    PLAN_VERSION = ? AND ").
					append( "    PLAN_REVISION = ? AND ").
					append( "    PLAN_ALTERATIONS = ? AND ").
					append( "    A.OPER_NO = ? AND ").
					append( "    A.PLAN_ID = B.PLAN_ID AND ").
					append( "    A.OPER_KEY = B.OPER_KEY AND ").
					append( "    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");
		
		// Values are added in placeholder order: plan id, version, revision and alterations, then
		// the operation number.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operationNumber);

		return queryForString(selectSql.toString(), parameters);
	}
	
	
	/**
	 * Method selectUniqueId
	 *
	 * @param planId String , planVersion Number , planRevision Number , planAlterations Number
	 * @return String
	 */
	@Override
	public String selectUniqueId(String planId
								,Number planVersion
								,Number planRevision
								,Number planAlterations )
	{
		// Looks up the change document id recorded on the planning task rows of one plan revision.
		// DISTINCT merges tasks that share a change document, so a revision whose tasks all carry
		// the same id yields a single row.
		StringBuffer select = new StringBuffer();

		// Select statement
		select.append	( "SELECT ")
			  .append	( "    DISTINCT CHANGE_DOC_ID ")
			  .append	( "FROM ")
			  .append	( "    SFFND_PLG_TASK ")
			  .append	( "WHERE ")
			  .append	( "    PLAN_ID = ? ")
			  .append	( " AND ")
			  .append	( "    PLAN_VERSION = ? ")
			  .append	( " AND ")
			  .append	( "    PLAN_REVISION = ? ")
			  .append	( " AND ")
			  .append	( "    PLAN_ALTERATIONS = ?");

		// Initialize parameters for binding
	    ParameterHolder params = new ParameterHolder();

	    // Bind parameters
	    params.addParameter(planId);
	    params.addParameter(planVersion);
	    params.addParameter(planRevision);
	    params.addParameter(planAlterations);

	    return queryForString(select.toString(), params);
	}

	/**
	 * Method updateOperationDescription
	 *
	 * @param planId String , operationKey Number , operationUpdateNumber Number[]
	 * @return int
	 */
	@Override
	public int updateOperationDescription(String planId
									 	, Number operationKey
									 	, Number[] operationUpdateNumber )
	{
		// Marks one operation description with change level MINOR and stamps the user, time and
		// last action. The row is chosen by plan id, operation key and the first element of
		// operationUpdateNumber.
		StringBuffer update = new StringBuffer();

		// Update statement
		update.append	( " UPDATE ")
			  .append	( "    SFPL_OPERATION_DESC ")
			  .append	( "SET ")
			  .append	( "    OPER_CHANGE_LEVEL = ?, ")
			  .append	( "    UPDT_USERID = ?, ")
			  .append	( "    TIME_STAMP = " + getTimestampFunction() + ", ")
			  .append	( "    LAST_ACTION = ? " )
			  .append	( "WHERE " )
			  .append	( "    PLAN_ID = ? " )
			  .append	( " AND " )
			  .append	( "    OPER_KEY = ? " )
			  .append	( " AND " )
			  .append	( "    OPER_UPDT_NO = ?");

		// Initialize parameters for binding
	    ParameterHolder params = new ParameterHolder();

	    // Bind parameters
	    params.addParameter("MINOR");
	    // The user is bound between the fixed change level and the fixed last action. TIME_STAMP
	    // sits between them in the SQL but is a function call, so it takes no value.
	    params.addParameter(ContextUtil.getUsername());
	    params.addParameter("UPDATED");
	    params.addParameter(planId);
	    params.addParameter(operationKey);
	    // Only element 0 of the array is read. An empty array throws
	    // ArrayIndexOutOfBoundsException and a null array throws NullPointerException before any
	    // SQL runs.
	    params.addParameter(operationUpdateNumber[0]);

	    return update(update.toString(), params);
	}

	/**
	 * Method selectNotificationExists
	 *
	 * @param planId String , planVersion Number , planRevision Number , planAlterations Number , operationNumber String , stepNumber String , referenceId String
	 * @return boolean
	 */
	@Override
	public boolean selectNotificationExists(String planId
										  , Number planVersion
										  , Number planRevision
										  , Number planAlterations
										  , String operationNumber
										  , String stepNumber
										  , String referenceId ) {
		// Checks whether a notification exists for a plan key, operation, step and reference id.
		// It selects a bound constant from the table named by getDualTable, filtered by EXISTS
		// over SFPL_PLAN_NOTIFICATION, so a row comes back only when the subquery finds a match.
		StringBuffer select = new StringBuffer();

		// Select statement
		select.append("SELECT ")
			  .append("    ? ").append(getDualTable())
			  .append("WHERE ")
			  .append("    EXISTS (SELECT 1  ")
			  .append("            FROM SFPL_PLAN_NOTIFICATION T  ")
			  .append("            WHERE T.PLAN_ID = ?  ")
			  .append("            AND T.PLAN_VERSION = ?  ")
			  .append("            AND T.PLAN_REVISION = ?  ")
			  .append("            AND T.PLAN_ALTERATIONS = ?  ");

		// A null or empty operation number means "no operation". Instead of binding a value, the
		// subquery then accepts OPER_NO stored as NULL or as an empty string, and the statement
		// has one placeholder fewer.
		if(StringUtils.isNotEmpty(operationNumber))
			select.append("            AND T.OPER_NO = ?  ");
		else
			select.append("            AND (T.OPER_NO IS NULL OR T.OPER_NO = '')  ");

		// The step follows the same rule. For example, operationNumber '0010' with an empty
		// stepNumber matches only notifications of operation 0010 whose STEP_NO is NULL or empty.
		if(StringUtils.isNotEmpty(stepNumber))
			select.append("            AND T.STEP_NO = ?  ");
		else
			select.append("            AND (T.STEP_NO IS NULL OR T.STEP_NO = '')  ");

		// REF_ID is always compared and closes the subquery, so its placeholder is the last one in
		// every variant of the statement.
		select.append("            AND T.REF_ID = ? )");

		// Initialize parameters for binding
	    ParameterHolder params = new ParameterHolder();

	    // Bind parameters
	    params.addParameter("X");
	    // The constant bound just before this line is the value the outer query selects, not a
	    // filter. The four plan key values that follow fill the subquery's first placeholders.
	    params.addParameter(planId);
	    params.addParameter(planVersion);
	    params.addParameter(planRevision);
	    params.addParameter(planAlterations);

	    // Operation and Step numbers are optional
	    if(StringUtils.isNotEmpty(operationNumber))
	    	params.addParameter(operationNumber);

	    // These checks must use the same isNotEmpty tests as the SQL building above, or values
	    // would shift against placeholders. With both numbers empty, six values (the constant,
	    // four key parts and referenceId) fill six placeholders; with both set, eight fill eight.
	    if(StringUtils.isNotEmpty(stepNumber))
	    	params.addParameter(stepNumber);

	    params.addParameter(referenceId);

	    // Only the size of the list is used; the selected constant is never read.
	    List list = queryForList(select.toString(), params);

	    // Return true if any record was returned, else false.
	    if(list.size() > 0)
	    	return true;
	    else
	    	return false;
	}

	/**
	 * Method insertPlanNotification
	 *
	 * @param planId String , planVersion Number , planRevision Number , planAlterations Number , objectTag String , newObjectId String , newRevision String , usedObjectId String , usedRevision String , propagationAction String , referenceId String , operationNumber String , stepNumber String
	 */
	@Override
	public void insertPlanNotification(String planId
									 , Number planVersion
									 , Number planRevision
									 , Number planAlterations
									 , String objectTag
									 , String newObjectId
									 , String newRevision
									 , String usedObjectId
									 , String usedRevision
									 , String propagationAction
									 , String referenceId
									 , String operationNumber
									 , String stepNumber ) {
		// Inserts one notification row into thirteen columns. newObjectId and newRevision go to
		// OBJECT_ID and OBJECT_REV, while usedObjectId and usedRevision go to CURRENT_OBJECT_ID
		// and CURRENT_REVISION.
		StringBuffer insertSql = new StringBuffer();
		
		// Statement uses parameter binding
		insertSql.append(	"INSERT INTO SFPL_PLAN_NOTIFICATION ( ")
					.append("    PLAN_ID, ")
					.append("    PLAN_VERSION, ")
					.append("    PLAN_REVISION, ")
					.append("    PLAN_ALTERATIONS, ")
					.append("    OBJECT_TAG, ")
					.append("    OBJECT_ID, ")
					.append("    OBJECT_REV, ")
					.append("    CURRENT_OBJECT_ID, ")
					.append("    CURRENT_REVISION, ")
					.append("    PROPAGATION_ACTION, ")
					.append("    REF_ID, ")
					.append("    OPER_NO, ")
					.append("    STEP_NO")
					.append(")")
					.append("VALUES( ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?, ")
					.append("    ?)");
	
		// Thirteen values match the thirteen placeholders in column order. operationNumber and
		// stepNumber are bound as given, so rows written with empty or null numbers are the ones
		// selectNotificationExists looks for when it is called with empty numbers.
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(objectTag);
		params.addParameter(newObjectId);
		params.addParameter(newRevision);
		params.addParameter(usedObjectId);
		params.addParameter(usedRevision);
		params.addParameter(propagationAction);
		params.addParameter(referenceId);
		params.addParameter(operationNumber);
		params.addParameter(stepNumber);
	
		// Any result of the inherited insert helper is discarded, so callers get no count of
		// written rows.
		insert(insertSql.toString(), params);
	}

	/**
	 * Method selectTaskId
	 *
	 * @param planId String , planVersion Number , planRevision Number , planAlterations Number
	 * @return String
	 */
	@Override
	public String selectTaskId(String planId, Number planVersion, Number planRevision, Number planAlterations) {

		// Finds the task of a plan revision that is still open. It joins SFFND_PLG_TASK to
		// SFFND_TASK on TASK_ID and keeps only tasks whose status is one of the two bound values.
		StringBuffer selectSql = new StringBuffer();
		
		// Statement uses parameter binding
		selectSql.append(	"SELECT ").
					append( "    A.TASK_ID ").
					append( "FROM ").
					append( "    SFFND_PLG_TASK A, ").
					append( "    SFFND_TASK B ").
					append( "WHERE ").
					append( "    A.PLAN_ID = ? AND ").
					append( "    A.PLAN_VERSION = ? AND ").
					append( "    A.PLAN_REVISION = ? AND ").
					append( "    A.PLAN_ALTERATIONS = ? AND ").
					append( "    A.TASK_ID = B.TASK_ID AND ").
					append( "    B.STATUS IN (?, ?) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		// The status literals are bound as parameters rather than written into the SQL. upperCase
		// leaves these already upper-case literals unchanged.
		parameters.addParameter(StringUtils.upperCase("IN QUEUE"));
		parameters.addParameter(StringUtils.upperCase("ACTIVE"));

		// A single string is returned. If several open tasks match, the inherited queryForString
		// decides the outcome.
		return queryForString(selectSql.toString(), parameters);
	}
	/**
	 *
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param standardOperationObjectId
	 * @param standardOperationRevision
	 * @return list of maps, each map containing OPER_NO, PLND_LOCATION_ID, and USED_OBJECT_ID for SFPL_OPERATION_REV/D join, with STDOPER_OBJECT_ID not equal to standardOperationObjectId
	 * that has a tag value equal to SFFND_STDOPER with an object id of standardOperationObjectId and a revision of standardOperationRevision.
	 */
	@Override
	public List selectStandardOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String standardOperationObjectId, Number standardOperationRevision) {
		// Lists the plan's operations whose description uses a standard operation that shares a
		// tag with the given one but has a different object id. Y finds the tag of the given
		// object id and revision, and X collects every other object id carrying that tag. For
		// example, if three standard operations share one tag, operations using either of the
		// other two are returned, and those using the given one are not.
		StringBuffer selectSql = new StringBuffer();
		
		// B.STDOPER_OBJECT_ID is returned under the alias USED_OBJECT_ID, beside the operation
		// number and planned location.
		selectSql.append(" SELECT A.OPER_NO,                                                               ").
		append("        PLND_LOCATION_ID,                                                        ").
		append("        B.STDOPER_OBJECT_ID AS USED_OBJECT_ID                                    ").
		append(" FROM SFPL_OPERATION_REV A, SFPL_OPERATION_DESC B                                ").
		append(" WHERE A.PLAN_ID          = ?                                                    ").
		append("   AND A.PLAN_VERSION     = ?                                                    ").
		append("   AND A.PLAN_REVISION    = ?                                                    ").
		append("   AND A.PLAN_ALTERATIONS = ?                                                    ").
		append("   AND B.PLAN_ID          = A.PLAN_ID                                            ").
		append("   AND B.OPER_KEY         = A.OPER_KEY                                           ").
		append("   AND B.OPER_UPDT_NO     = A.OPER_UPDT_NO                                       ").
		append("   AND B.STDOPER_OBJECT_ID IN (SELECT X.STDOPER_OBJECT_ID                        ").
		append("                               FROM SFFND_STDOPER X, SFFND_STDOPER Y             ").
		append("                               WHERE Y.STDOPER_OBJECT_ID = ?                     ").
		append("                                 AND Y.STDOPER_REV       = ?                     ").
		append("                                 AND X.STDOPER_TAG       = Y.STDOPER_TAG         ").
		append("                                 AND X.STDOPER_OBJECT_ID != Y.STDOPER_OBJECT_ID) ");
		
		// Six values: the four plan key parts for the outer query, then the object id and revision
		// that pick row Y in the subquery.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(standardOperationObjectId);
		parameters.addParameter(standardOperationRevision);

		return queryForList(selectSql.toString(), parameters);

	}

	/**
	 * Method selectNeedsReviewFlag
	 *
	 * @param planId String , planVersion Number , planRevision Number , planAlterations Number
	 * @return String
	 */
	@Override
	public String selectNeedsReviewFlag(String planId,
										Number planVersion,
										Number planRevision,
										Number planAlterations
										) {
		
		// Reads NEEDS_REVIEW_FLAG for one plan revision from SFPL_PLAN_V and returns it as a
		// string.
		StringBuffer selectSql = new StringBuffer();
		
		selectSql.append(" SELECT NEEDS_REVIEW_FLAG   ").
				append(" FROM SFPL_PLAN_V           ").
				append(" WHERE PLAN_ID          = ? ").
				append("   AND PLAN_VERSION     = ? ").
				append("   AND PLAN_REVISION    = ? ").
				append("   AND PLAN_ALTERATIONS = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);

		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Method updatePlanRevision
	 *
	 * @param newRevision Number, planId String , planVersion Number , oldRevision Number , planAlterations Number
	 * @return int
	 */
	@Override
	public int updatePlanRevision(Number newRevision,
								  String planId,
								  Number planVersion,
								  Number oldRevision,
								  Number planAlterations) {
		// Moves the SFPL_PLAN_EFF rows of a plan from oldRevision to newRevision. newRevision is
		// bound first because the SET placeholder precedes the WHERE ones. For example,
		// newRevision 3 with oldRevision 2 rewrites every row with revision 2 and the same plan
		// id, version and alterations to revision 3.
		StringBuffer update = new StringBuffer();
		
		update.append(" UPDATE SFPL_PLAN_EFF       ").
			append(" SET PLAN_REVISION = ?      ").
			append(" WHERE PLAN_ID          = ? ").
			append("   AND PLAN_VERSION     = ? ").
			append("   AND PLAN_REVISION    = ? ").
			append("   AND PLAN_ALTERATIONS = ? ");
	
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(newRevision);
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(oldRevision);
		parameters.addParameter(planAlterations);

		return update(update.toString(), parameters);
	}

	/**
	 * Method updateImageListObjectId
	 *
	 * @param newObjectId, planId String
	 * @return int
	 */
	@Override
	public int updateImageListObjectId(String newObjectId,
										String planId,
										Number operKey,
										Number stepKey,
										Number stepUpdtNo,
										String refId,
										String oldObjectId,
										Number planUpdateNo) {
		// Replaces one object id with another in a multimedia object table. With both operKey and
		// stepKey null, the plan table is updated and narrowed by planUpdateNo. Otherwise the step
		// table is used, and each non-null key adds its own condition together with stepUpdtNo.
		ParameterHolder parameters = new ParameterHolder();
	
		String tableName = "";
		// The same null test picks the table here and adds the PLAN_UPDT_NO condition below, so
		// that condition is only applied to SFPL_PLAN_MM_OBJECTS.
		if((operKey == null) && (stepKey == null))
			tableName = "SFPL_PLAN_MM_OBJECTS";
		else
			tableName = "SFPL_STEP_MM_OBJECTS";
	
		StringBuffer update = new StringBuffer();
	
		// The table name is concatenated into the SQL text because identifiers cannot be bound. It
		// can only be one of the two literals chosen above.
		update.append(" UPDATE " + tableName + " ").
				append(" SET OBJECT_ID = ?      ").
				append(" WHERE PLAN_ID      = ? ").
				append("   AND OBJECT_ID    = ? ").
				append("   AND REF_ID       = ? ");
	
		// These four values fill the SET placeholder and the three base WHERE placeholders. Values
		// for the optional conditions are appended afterwards, in the same order as their SQL
		// fragments.
		parameters.addParameter(newObjectId);
		parameters.addParameter(planId);
		parameters.addParameter(oldObjectId);
		parameters.addParameter(refId);
	
		if((operKey == null) && (stepKey == null)){
			update = update.append(" AND PLAN_UPDT_NO = ? ");
			parameters.addParameter(planUpdateNo);
	
		}
	
		// operKey and stepKey are checked independently. For example, operKey 5 with stepKey 7
		// appends both blocks, which gives eight values in all, with stepUpdtNo bound once for
		// each STEP_UPDT_NO placeholder.
		if((operKey != null)) {
			update = update.append("   AND OPER_KEY     = ? ").
					append("   AND STEP_UPDT_NO = ? ");
			parameters.addParameter(operKey);
			parameters.addParameter(stepUpdtNo);
		}
	
		// With only stepKey set, the step table is used and just STEP_KEY and STEP_UPDT_NO narrow
		// it beyond the base conditions.
		if((stepKey != null))	{
			update = update.append("   AND STEP_KEY     = ? ").
					append("   AND STEP_UPDT_NO = ? ");
			parameters.addParameter(stepKey);
			parameters.addParameter(stepUpdtNo);
		}
	
		return update(update.toString(), parameters);
	}

	/**
	 * Method to get the text related to the Plan
	 * @param planId,planUpdateNumber,textType
	 *   
	 */
	@Override
	public String selectPlanText(String planId, Number planUpdateNumber,String textType) {
		// Reads TEXT for one plan update and text type. The operation and step variants below keep
		// the same pattern and add their own key columns before TEXT_TYPE.
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append(" SELECT TEXT FROM SFPL_PLAN_TEXT  ").
		append(" WHERE PLAN_ID = ?  AND    ").
		append("  PLAN_UPDT_NO = ?  AND    ").
		append("  TEXT_TYPE = ?      ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(textType);
		return queryForString(selectSql.toString(), parameters);

	}

	/**
	 * Method to get the text related to the Operations
	 * @param planId,operKey,operUpdateNumber,textType
	 *   
	 */
	@Override
	public String selectOperationText(String planId, Number operKey,Number operUpdateNumber, String textType) {
		// The row is chosen by plan id, operation key and operation update number, bound in that
		// order, then the text type.
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append(" SELECT TEXT FROM SFPL_OPERATION_TEXT  ").
		append(" WHERE PLAN_ID = ?  AND    ").
		append("  OPER_KEY = ?  AND    ").
		append("  OPER_UPDT_NO = ?  AND    ").
		append("  TEXT_TYPE = ?      ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(operKey);
		parameters.addParameter(operUpdateNumber);
		parameters.addParameter(textType);
		return queryForString(selectSql.toString(), parameters);

	}

	/**
	 * Method to get the text related to the Step
	 * @param planId,operKey,stepKey,stepUpdateNumber,textType
	 *   
	 */
	@Override
	public String selectStepText(String planId, Number operKey,Number stepKey,Number stepUpdateNumber, String textType) {
		// The step row is chosen by plan id, operKey, stepKey and STEP_UPDT_NO. No plan or
		// operation update number takes part.
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append(" SELECT TEXT FROM SFPL_STEP_TEXT  ").										
		append(" WHERE PLAN_ID = ?  AND    ").
		append("  OPER_KEY = ?  AND    ").
		append("  STEP_KEY = ?  AND    ").
		append("  STEP_UPDT_NO = ?  AND    ").
		append("  TEXT_TYPE = ?      ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepUpdateNumber);
		parameters.addParameter(textType);
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Method to update  the text related to the Plan
	 * @param planText,planId,planUpdateNumber,textType
	 *   
	 */
	@Override
	public int updatePlanText(String planText, String planId, Number planUpdateNumber,String textType) {
		// Overwrites TEXT on the rows matching plan id, plan update number and text type. The new
		// text is the first value because its SET placeholder comes before the WHERE ones.
		StringBuilder updateSql = new StringBuilder();							
		
		updateSql.append(" UPDATE SFPL_PLAN_TEXT  ").	
		append(" SET                      ").
		append(" TEXT = ?           ").
		append(" WHERE PLAN_ID = ?  AND    ").
		append("  PLAN_UPDT_NO = ?  AND    ").
		append("  TEXT_TYPE = ?      ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planText);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(textType);
		return update(updateSql.toString(), parameters);

	}

	/**
	 * Method to update  the text related to the Operations
	 * @param operText,planId,operKey,operUpdateNumber,textType
	 *   
	 */
	@Override
	public int updateOperationText(String operText, String planId,Number operKey,Number operUpdateNumber, String textType) {
		// Follows the same pattern at operation level: the new text first, then plan id, operation
		// key, operation update number and text type.
		StringBuilder updateSql = new StringBuilder();	
		
		updateSql.append(" UPDATE SFPL_OPERATION_TEXT  ").
		append(" SET                      ").
		append(" TEXT = ?           ").
		append(" WHERE PLAN_ID = ?  AND    ").
		append("  OPER_KEY = ?  AND    ").
		append("  OPER_UPDT_NO = ?  AND    ").
		append("  TEXT_TYPE = ?      ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(operText);
		parameters.addParameter(planId);
		parameters.addParameter(operKey);
		parameters.addParameter(operUpdateNumber);
		parameters.addParameter(textType);
		return update(updateSql.toString(), parameters);		
	}

	/**
	 * Method to update  the text related to the Step
	 * @param stepText,planId,operKey,stepKey,stepUpdateNumber,textType
	 *   
	 */
	@Override
	public int updateStepText(String stepText, String planId,Number operKey, Number stepKey,Number stepUpdateNumber, String textType) {
		// Follows the same pattern at step level: the new text first, then plan id, operation key,
		// step key, step update number and text type.
		StringBuilder updateSql = new StringBuilder();
		
		updateSql.append(" UPDATE SFPL_STEP_TEXT  ").							
		append(" SET                      ").
		append(" TEXT = ?           ").
		append(" WHERE PLAN_ID = ?  AND    ").
		append("  OPER_KEY = ?  AND    ").
		append("  STEP_KEY = ?  AND    ").
		append("  STEP_UPDT_NO = ?  AND    ").
		append("  TEXT_TYPE = ?      ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(stepText);
		parameters.addParameter(planId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepUpdateNumber);
		parameters.addParameter(textType);
		return update(updateSql.toString(), parameters);
	}

	
	/**
	 * Method to update PlanText Url Prefix and Params
	 * @param urlPrefix,urlParams,refId,planId,planUpdateNumber,textType
	 *
	 */
	@Override
	public int updateHtrefPlanText(String urlPrefix,String urlParams,
	                               String refId, String planId,Number planUpdateNumber, String textType) {

		// Sets URL_PREFIX and URL_PARAMS on SFFND_HTREF_PLAN_TEXT rows. They are keyed by refId
		// plus the same plan id, update number and text type that updatePlanText uses. Both URL
		// values are bound first, in SET order.
		final StringBuilder updateSql = new StringBuilder();

		updateSql.append(" UPDATE SFFND_HTREF_PLAN_TEXT  ").
		          append(" SET                           ").
		          append(" URL_PREFIX = ?,               ").
		          append(" URL_PARAMS = ?                ").
		          append(" WHERE REF_ID = ?  AND         ").
		          append("  PLAN_ID = ?  AND             ").
		          append("  PLAN_UPDT_NO = ?  AND        ").
		          append("  TEXT_TYPE = ?                ");

		final ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(urlPrefix);
		parameters.addParameter(urlParams);
		parameters.addParameter(refId);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(textType);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Method to update OperText Url Prefix and Params
	 * @param urlPrefix, urlParams, refId, planId,operKey,operUpdateNumber,textType
	 *
	 */
	@Override
	public int updateHtrefOperText(String urlPrefix,String urlParams,
	                               String refId, String planId,Number operKey,Number operUpdateNumber, String textType) {

		// Operation-level counterpart of updateHtrefPlanText. Seven values: two URL parts, refId,
		// plan id, operation key, operation update number and text type.
		final StringBuilder updateSql = new StringBuilder();

		updateSql.append(" UPDATE SFFND_HTREF_OPER_TEXT  ").
		          append(" SET                      ").
		          append(" URL_PREFIX = ?,               ").
		          append(" URL_PARAMS = ?                ").
		          append(" WHERE REF_ID = ?  AND    ").
		          append("  PLAN_ID = ?  AND    ").
		          append("  OPER_KEY = ?  AND    ").
		          append("  OPER_UPDT_NO = ?  AND    ").
		          append("  TEXT_TYPE = ?      ");
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(urlPrefix);
		parameters.addParameter(urlParams);
		parameters.addParameter(refId);
		parameters.addParameter(planId);
		parameters.addParameter(operKey);
		parameters.addParameter(operUpdateNumber);
		parameters.addParameter(textType);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Method to update StepText Url Prefix and Params
	 * @param urlPrefix,urlParams,refId, planId,operKey,stepKey,stepUpdateNumber,textType
	 *
	 */
	@Override
	public int updateHtrefStepText(String urlPrefix,String urlParams,
	                               String refId, String planId,Number operKey,Number stepKey,Number stepUpdateNumber, String textType) {

		// Step-level counterpart. Eight values: the two URL parts, refId, then plan id, operKey,
		// stepKey, stepUpdateNumber and text type.
		final StringBuilder updateSql = new StringBuilder();

		updateSql.append(" UPDATE SFFND_HTREF_STEP_TEXT  ").
		          append(" SET                      ").
		          append(" URL_PREFIX = ?,               ").
		          append(" URL_PARAMS = ?                ").
		          append(" WHERE REF_ID = ?  AND    ").
		          append("  PLAN_ID = ?  AND    ").
		          append("  OPER_KEY = ?  AND    ").
		          append("  STEP_KEY = ?  AND    ").
		          append("  STEP_UPDT_NO = ?  AND    ").
		          append("  TEXT_TYPE = ?      ");

		final ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(urlPrefix);
		parameters.addParameter(urlParams);
		parameters.addParameter(refId);
		parameters.addParameter(planId);
		parameters.addParameter(operKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(stepUpdateNumber);
		parameters.addParameter(textType);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Method updateImageListObjectId for latest revision
	 *
	 * @param newObjectId, planId String
	 * @return int
	 */
	@Override
	public int updateImageListLatestObjectId(String newObjectId,String planId,
											 Number operKey,Number stepKey,Number stepUpdtNo,String refId,
											 String objectDatColId,String oldObjectId,Number planUpdateNo,String latestRevFlag) {
		// Works like updateImageListObjectId, but also narrows by OBJECT_DAT_COL_ID and can set
		// LATEST_REV_FLAG in the same statement.
		ParameterHolder parameters = new ParameterHolder();

		String tableName = "";

		if((operKey == null) && (stepKey == null))
			tableName = "SFPL_PLAN_MM_OBJECTS";
		else
			tableName = "SFPL_STEP_MM_OBJECTS";

		StringBuffer update = new StringBuffer();

		update.append(" UPDATE " + tableName + " ").
			append(" SET OBJECT_ID = ?      ");
		// LATEST_REV_FLAG is written only when latestRevFlag is neither null nor empty. Otherwise
		// the column keeps its stored value.
		if(StringUtils.isNotEmpty(latestRevFlag)){
			update.append("  ,LATEST_REV_FLAG = ?      ");
		}
		update.append(" WHERE PLAN_ID      = ? ").
			append("   AND OBJECT_ID    = ? ").
			append("   AND REF_ID       = ? ").
			append("   AND OBJECT_DAT_COL_ID = ? ");

		parameters.addParameter(newObjectId);

		// This check must mirror the one above: the flag belongs right after newObjectId because
		// its placeholder sits in SET, ahead of WHERE. For example, with a flag of 'Y' and both
		// keys null, the order is newObjectId, 'Y', planId, oldObjectId, refId, objectDatColId,
		// planUpdateNo.
		if(StringUtils.isNotEmpty(latestRevFlag)){
			parameters.addParameter(latestRevFlag);
		}

		parameters.addParameter(planId);
		parameters.addParameter(oldObjectId);
		parameters.addParameter(refId);
		parameters.addParameter(objectDatColId);

		// As in updateImageListObjectId, the plan update number applies only when neither operKey
		// nor stepKey is given.
		if((operKey == null) && (stepKey == null))	{
			update = update.append(" AND PLAN_UPDT_NO = ? ");
			parameters.addParameter(planUpdateNo);
		}

		if((operKey != null)) {
			update = update.append("   AND OPER_KEY     = ? ").
				append("   AND STEP_UPDT_NO = ? ");
			parameters.addParameter(operKey);
			parameters.addParameter(stepUpdtNo);
		}

		if((stepKey != null)) {
			update = update.append("   AND STEP_KEY     = ? ").
				append("   AND STEP_UPDT_NO = ? ");
			parameters.addParameter(stepKey);
			parameters.addParameter(stepUpdtNo);
		}

		return update(update.toString(), parameters);
	}

}
