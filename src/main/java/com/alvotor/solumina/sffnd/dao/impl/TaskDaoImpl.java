package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.domain.Task;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * This class is abstract. getTimestampFunction and getDualTable are used to make the SQL fit each
 * database.
 */
public abstract class TaskDaoImpl extends JdbcDaoSupport implements ITaskDao {

	private Log					logger				= LogFactory.getLog(getClass());
	private DataFieldMaxValueIncrementer	soluminaSequence	= null;
	
	private DAO dao;
	
	/**
	 * Retrieves the next task ID from the sequence.
	 * 
	 * @return The next task ID.
	 */
	@Override
	public String selectNextTaskId() {
		// Get the next number from the task sequence
		return selectNextSequenceId();
	}

	/**
	 * Retrieves the next sequence ID from the Spring sequence framework.
	 * 
	 * @return The next sequence ID.
	 */
	protected String selectNextSequenceId() {
		// This fails with a NullPointerException until setSoluminaSequence has injected the
		// incrementer. The id is returned as a string.
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Returns a Map of values from the SFFND_TASK table.
	 * 
	 * @param taskId
	 *            The task ID of the task to retrieve data for.
	 * @return A Map containing the task information from the selected columns. A given field can be retrieved as
	 *         taskInfo.get("STATUS") where the field name must be in UPPER CASE.
	 */
	@Override
	public Map selectTaskInformation(String taskId) {
		// Build the select statement
		StringBuffer select = new StringBuffer().append("SELECT ").append("    TASK_TYPE, ").append("    QUEUE_TYPE, ")
				.append("    STATUS, ").append("    ASSIGNED_TO_USERID ").append("FROM ").append("    SFFND_TASK ")
				.append("WHERE ").append("    TASK_ID = ? ");

		// Add the parameters for the SQL Statement
		ParameterHolder params = new ParameterHolder();
		// queryForMap expects exactly one row. Keys follow the column names, for example "STATUS".
		params.addParameter(taskId);

		// Return a Map of key-value pairs for the appropriate column information
		return queryForMap(select.toString(), params);
	}

	/**
	 * Returns a Map of values from the SFFND_TASK table.
	 * 
	 * @param taskId
	 *            The task ID of the task to retrieve data for.
	 * @return A Map containing the task information from the selected columns. A given field can be retrieved as
	 *         taskInfo.get("STATUS") where the field name must be in UPPER CASE.
	 */
	@Override
	public Map selectTaskInformationFromWorkFlowUpdate(String taskId) {
		// Build the select statement
		StringBuffer select = new StringBuffer().append("SELECT ").append("    TASK_TYPE, ").append("    QUEUE_TYPE, ")
				.append("    TASK_ID, ").append("    STATUS, ").append("    ASSIGNED_TO_USERID ").append("FROM ")
				.append("    SFFND_TASK ").append("WHERE ").append("    TASK_ID = ? ");

		// Add the parameters for the SQL Statement
		ParameterHolder params = new ParameterHolder();
		// Same as selectTaskInformation, but TASK_ID is also returned in the map.
		params.addParameter(taskId);

		// Return a Map of key-value pairs for the appropriate column information
		return queryForMap(select.toString(), params);
	}

	/**
	 * Adds a task to the task table.
	 * 
	 * @param taskId
	 *            The ID of the task to add to the task table.
	 * @param taskType
	 *            The type of task to add.
	 * @param queueType
	 *            The queue type of the task.
	 * @param queueId
	 *            The queue ID of the queue to associate with the task.
	 * @param priority
	 *            The priority of the task.
	 * @param status
	 *            The status of the task.
	 * @param assignedToUserId
	 *            The user ID to associate with the task.
	 * @param notes
	 *            Notes to track with the task.
	 * @param scheduleEndDate
	 *            Optional SCH_END_DATE to track with the task
	 */
	@Override
	public void insertTask(String taskId, String taskType, String queueType, String queueId, String priority,
			String status, String assignedToUserId, String notes, Date scheduleEndDate) {
		// Build the insert statement
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFFND_TASK ( ").append("    TASK_ID, ")
				.append("    TASK_TYPE, ").append("    QUEUE_TYPE, ").append("    QUEUE_ID, ")
				.append("    PRIORITY, ").append("    STATUS, ").append("    ASSIGNED_TO_USERID, ");
		// ASSIGNED_FLAG is added only when a user is given. The same test must guard its
		// placeholder and its parameter below, or columns, placeholders and values stop lining up.
		if (StringUtils.isNotEmpty(assignedToUserId)) {
			insertSql.append("    ASSIGNED_FLAG , ");
		}
		insertSql.append("    SCH_END_DATE, ").append("    NOTES, ").append("    UPDT_USERID, ")
				.append("    TIME_STAMP").append(")VALUES( ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ");
		// This placeholder must stay in the same slot as ASSIGNED_FLAG in the column list, right
		// after ASSIGNED_TO_USERID.
		if (StringUtils.isNotEmpty(assignedToUserId)) {
			insertSql.append("    ?, ");
		}
		// The timestamp comes from the database function, not a bound parameter, so the values
		// list has one "?" fewer than the column list; TIME_STAMP takes no entry in params.
		insertSql.append("    ?, ").append("    ?, ").append("    ?, ").append(getTimestampFunction()).append(")");

		// Load the parameters into the ParameterHolder instance
		ParameterHolder params = new ParameterHolder();
		params.addParameter(taskId);
		params.addParameter(taskType);
		params.addParameter(queueType);
		params.addParameter(queueId);
		params.addParameter(priority);
		params.addParameter(status);
		// This is bound even when null or empty, because ASSIGNED_TO_USERID is always in the
		// column list.
		params.addParameter(assignedToUserId);
		// "C" fills ASSIGNED_FLAG. It is only bound when a user is given, so an empty or null user
		// leaves the column to its database default.
		if (StringUtils.isNotEmpty(assignedToUserId)) {
			params.addParameter("C");
		}
		// The order here must follow SCH_END_DATE, NOTES, UPDT_USERID in the column list, even
		// though notes comes before scheduleEndDate in the signature.
		params.addParameter(scheduleEndDate);
		params.addParameter(notes);
		params.addParameter(ContextUtil.getUsername());

		// Make the database insertion
		insert(insertSql.toString(), params);
	}

	/**
	 * Adds a task to the SFFND_PLG_TASK table.
	 * 
	 * @param taskId
	 *            The ID of the task to add to the table.
	 * @param changeDocumentType
	 *            The change document type associated with the task.
	 * @param changeDocumentId
	 *            The change document ID associated with the task.
	 * @param planId
	 *            The plan ID of the plan associated with the task.
	 * @param planVersion
	 *            The version of the plan associated with the task.
	 * @param planRevision
	 *            The revision of the plan associated with the task.
	 * @param planAlterations
	 *            The alterations of the plan associated with the task.
	 */
	@Override
	public void insertPlanningTask(String taskId, String changeDocumentType, String changeDocumentId, String planId,
			String planVersion, String planRevision, String planAlterations) {
		// Build the SQL statement
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFFND_PLG_TASK ( ").append("    TASK_ID, ")
				.append("    CHANGE_DOC_TYPE, ").append("    CHANGE_DOC_ID, ").append("    PLAN_ID, ")
				.append("    PLAN_VERSION, ").append("    PLAN_REVISION, ").append("    PLAN_ALTERATIONS, ")
				.append("    UPDT_USERID, ").append("    TIME_STAMP, ").append("    LAST_ACTION")
				.append(")VALUES( ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append(getTimestampFunction()).append(",   ?)");

		// Create the parameter holder and add the parameters associated with this insert
		ParameterHolder params = new ParameterHolder();
		params.addParameter(taskId);
		params.addParameter(changeDocumentType);
		params.addParameter(changeDocumentId);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(ContextUtil.getUsername());
		// LAST_ACTION is always "INSERTED" for planning task rows. The user is taken from the
		// security context, not from the caller.
		params.addParameter("INSERTED");

		// Make the database insert
		insert(insertSql.toString(), params);
	}

	/**
	 * Links a task to a BOM in SFFND_BOM_TASK. The user comes from the context, and LAST_ACTION is
	 * "INSERTED".
	 */
	@Override
	public void insertMbomTask(String taskId, String bomId) {
		// Build the SQL statement
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFFND_BOM_TASK ( ").append("    TASK_ID, ")
				.append("    BOM_ID, ").append("    UPDT_USERID, ").append("    TIME_STAMP, ")
				.append("    LAST_ACTION ").append(")VALUES( ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append(getTimestampFunction()).append(",   ?)");

		// Create the parameter holder and add the parameters associated with this insert
		ParameterHolder params = new ParameterHolder();
		params.addParameter(taskId);
		params.addParameter(bomId);
		params.addParameter(ContextUtil.getUsername());
		// This fills LAST_ACTION, the placeholder after the database timestamp.
		params.addParameter("INSERTED");

		// Make the database insert
		insert(insertSql.toString(), params);
	}

	/**
	 * Adds a task to the SFFND_MMOBJ_TASK table.
	 * 
	 * @param taskId
	 *            The ID of the task to add to the table.
	 * @param objectId
	 *            The ID of the multi-media object used in the task.
	 */

	@Override
	public void insertMultiMediaObjectTask(String taskId, String objectId) {
		// Build the SQL statement
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFFND_MMOBJ_TASK ( ").append("    TASK_ID, ")
				.append("    OBJECT_ID, ").append("    UPDT_USERID, ").append("    TIME_STAMP, ")
				.append("    LAST_ACTION").append(")VALUES( ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append(getTimestampFunction()).append(",   ? )");

		// Create the parameter holder and add the parameters associated with this insert
		ParameterHolder params = new ParameterHolder();
		params.addParameter(taskId);
		params.addParameter(objectId);
		params.addParameter(ContextUtil.getUsername());
		// Parameters skip TIME_STAMP, which the SQL fills with the database function.
		params.addParameter("INSERTED");

		// Make the database insert
		insert(insertSql.toString(), params);
	}

	/**
	 * Adds a task to the SFFND_ALTERATION_TASK table.
	 * 
	 * @param taskId
	 *            The ID of the task to add to the table.
	 * @param orderId
	 *            The order ID of the order associated with the task.
	 * @param alterationId
	 *            The alteration ID of the alteration associated with the task.
	 */
	@Override
	public void insertAlterationTask(String taskId, String orderId, String alterationId, String userId,
			Date timeStamp, String lastAction, String calledFrom) {
		// Build the SQL statement
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFFND_ALTERATION_TASK ( ")
				.append("    TASK_ID, ").append("    ORDER_ID, ").append("    ALT_ID, ").append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ").append("    LAST_ACTION").append(")VALUES( ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ");

		// Only the exact string "Split" takes this path, since StringUtils.equals is
		// case-sensitive and null-safe. Split rows keep the caller's timestamp and action instead
		// of the database time and "INSERTED".
		if (StringUtils.equals(calledFrom, "Split")) {
			insertSql.append("	?, ");
		} else {
			// With no Split, TIME_STAMP uses the database function, so this branch binds one value
			// fewer than the Split branch.
			insertSql.append(getTimestampFunction()).append("	,");
		}

		insertSql.append("    ? )");

		// Create the parameter holder and add the parameters associated with this insert
		ParameterHolder params = new ParameterHolder();
		params.addParameter(taskId);
		params.addParameter(orderId);
		params.addParameter(alterationId);
		// This test must match the one that built the SQL. Split binds three values (user, time,
		// action); any other caller binds two (current user, "INSERTED").
		if (StringUtils.equals(calledFrom, "Split")) {
			params.addParameter(userId);
			params.addParameter(timeStamp);
			params.addParameter(lastAction);
		} else {
			// Outside a split, the userId, timeStamp and lastAction arguments are not used.
			params.addParameter(ContextUtil.getUsername());
			params.addParameter("INSERTED");
		}

		// Make the database insert
		insert(insertSql.toString(), params);
	}

	/**
	 * Returns a count of all of the records where TASK_ID is equal to the taskId parameter provided.
	 */
	public int selectTaskCount(String taskId) {
		// Execute a broader task query
		int rowCount = selectTaskCount(taskId, null, null, null, null, null, null);

		// Return the rowCount
		return rowCount;
	}

	/**
	 * Returns the count of records based on the parameters passed into the method. If the parameter is NULL, then it
	 * will be ignored during the parameter construction process. Primary key for this table is TASK_ID.
	 */
	public int selectTaskCount(String taskId, String taskType, String queueType, String status, String priority,
			String assignedToUserId, String notes) {
		// Build the count select statement
		StringBuffer selectSQL = new StringBuffer().append("SELECT  COUNT (*) ").append("FROM 	SFFND_TASK ")
				.append("WHERE	1 = 1 ");

		// Build the parameter holder
		ParameterHolder params = new ParameterHolder();

		// Add the appropriate and clause based on the existance of the parameters
		if (taskId != null) {
			// Each non-null filter adds its clause and its parameter together. "1 = 1" lets every
			// clause start with AND; when all are null, every row in the table is counted.
			selectSQL.append("AND TASK_ID = ? ");
			params.addParameter(taskId);
		}
		if (taskType != null) {
			selectSQL.append("AND	TASK_TYPE = ? ");
			params.addParameter(taskType);
		}
		if (queueType != null) {
			selectSQL.append("AND 	QUEUE_TYPE = ? ");
			params.addParameter(queueType);
		}
		if (status != null) {
			selectSQL.append("AND 	STATUS = ? ");
			params.addParameter(status);
		}
		if (priority != null) {
			selectSQL.append("AND 	PRIORITY = ? ");
			params.addParameter(priority);
		}
		if (assignedToUserId != null) {
			selectSQL.append("AND 	ASSIGNED_TO_USERID = ? ");
			params.addParameter(assignedToUserId);
		}
		if (notes != null) {
			selectSQL.append("AND 	NOTES = ? ");
			params.addParameter(notes);
		}

		// Execute the select statement counting all rows
		int taskCount = queryForInt(selectSQL.toString(), params);

		// Return the number of times the selectSQL count executed
		return taskCount;
	}

	/**
	 * Returns the count of constraint-based records where primary key field TASK_ID is the key.
	 */
	public int selectPlanningTaskCount(String taskId) {
		// Execute a broader task query
		int rowCount = selectPlanningTaskCount(taskId, null, null, null, null, null, null);

		// Return the rowCount
		return rowCount;
	}

	/**
	 * Returns the count of SFFND_PLG_TASK records matching the passed plan keys.
	 */
	public int selectPlanningTaskCount(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		// Run the larger query passing null for taskId
		int rowCount = selectPlanningTaskCount(null, null, null, planId, planVersion, planRevision, planAlterations);

		// Return the row count
		return rowCount;
	}

	/**
	 * Returns the count of constraint-based records. Each constraint field is ANDed together. If a constraint is passed
	 * as null, then it is ignored in the WHERE clause construction. Primary key for this table is TASK_ID.
	 */
	@Override
	public int selectPlanningTaskCount(String taskId, String changeDocumentType, String changeDocumentId, String planId,
			Number planVersion, Number planRevision, Number planAlterations) {
		// Build the count select statement
		StringBuffer selectSQL = new StringBuffer().append("SELECT  COUNT (*) ").append("FROM 	SFFND_PLG_TASK ")
				.append("WHERE	1 = 1 ");

		// Build the parameter holder
		ParameterHolder params = new ParameterHolder();

		// Add the appropriate and clause based on the existance of the parameters
		if (taskId != null) {
			// Null arguments are skipped, the same as in selectTaskCount. Number values are bound
			// as they are.
			selectSQL.append("AND   TASK_ID = ? ");
			params.addParameter(taskId);
		}
		if (changeDocumentType != null) {
			selectSQL.append("AND	CHANGE_DOC_TYPE = ? ");
			params.addParameter(changeDocumentType);
		}
		if (changeDocumentId != null) {
			selectSQL.append("AND 	CHANGE_DOC_ID = ? ");
			params.addParameter(changeDocumentId);
		}
		if (planId != null) {
			selectSQL.append("AND 	PLAN_ID = ? ");
			params.addParameter(planId);
		}
		if (planVersion != null) {
			selectSQL.append("AND 	PLAN_VERSION = ? ");
			params.addParameter(planVersion);
		}
		if (planRevision != null) {
			selectSQL.append("AND 	PLAN_REVISION = ? ");
			params.addParameter(planRevision);
		}
		if (planAlterations != null) {
			selectSQL.append("AND 	PLAN_ALTERATIONS = ? ");
			params.addParameter(planAlterations);
		}

		// Execute the select statement counting all rows
		int taskCount = queryForInt(selectSQL.toString(), params);

		// Return the number of times the selectSQL count executed
		return taskCount;
	}

	/**
	 * Selects information about a plan based on SFFND_PLG_TASK.
	 * 
	 * @param taskId
	 *            The ID of the task to gain plan information from.
	 * @return The planning information that is part of the task.
	 */
	@Override
	public Map selectPlanningTaskInformation(String taskId) {
		// Build the select statement
		StringBuffer select = new StringBuffer().append("SELECT ").append("    CHANGE_DOC_TYPE, ")
				.append("    CHANGE_DOC_ID, ").append("    A.PLAN_ID, ").append("    A.PLAN_VERSION, ")
				.append("    A.PLAN_REVISION, ").append("    A.PLAN_ALTERATIONS, ").append("	 C.DOC_TYPE, ")
				.append("    C.PLAN_TYPE, ").append("    C.WORK_FLOW, ").append("    B.REV_STATUS, ")
				.append("    C.PART_NO, ").append("    C.PART_CHG, ").append("    C.UCF_PLAN_FLAG5, ")
				.append("    C.UCF_PLAN_FLAG4 ").append("FROM ").append("    SFFND_PLG_TASK A, ")
				.append("    SFPL_PLAN_REV B, ").append("    SFPL_PLAN_DESC C ").append("WHERE ")
				.append("    TASK_ID = ? AND ").append(" 	 A.PLAN_ID = B.PLAN_ID AND ")
				.append(" 	 A.PLAN_VERSION = B.PLAN_VERSION AND ").append(" 	 A.PLAN_REVISION = B.PLAN_REVISION AND ")
				.append(" 	 A.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS AND ").append(" 	 B.PLAN_ID = C.PLAN_ID AND ")
				.append(" 	 B.PLAN_UPDT_NO = C.PLAN_UPDT_NO ");

		// Build the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter(taskId);

		// Return a Map of key-value pairs for the appropriate column information
		return queryForMap(select.toString(), params);
	}

	/**
	 * Selects information about a BOM based on SFFND_BOM_TASK and SFPL_MFG_BOM_REV.
	 * 
	 * @param taskId
	 *            The ID of the task to gain plan information from.
	 * @return The BOM information that is part of the task.
	 */
	@Override
	public Map selectBomTaskInformation(String taskId) {
		// Build the SQL
		StringBuffer select = new StringBuffer().append("SELECT A.BOM_ID,").append("       B.BOM_TYPE,")
				.append("       B.BOM_SUBTYPE,").append("       B.ITEM_ID,").append("       B.PROGRAM,")
				.append("       B.WORK_FLOW,").append("       B.BOM_NO,").append("       B.CREATED_FROM_BOM_ID,")
				.append("       B.MFG_BOM_CHG").append("  FROM SFFND_BOM_TASK A,")
				.append("       SFPL_MFG_BOM_REV  B").append(" WHERE TASK_ID = ? ")
				.append("   AND A.BOM_ID = B.BOM_ID");

		// Insert the parameters into the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter(taskId);

		// Execute the query
		return queryForMap(select.toString(), params);
	}

	/**
	 * Selects task information for tasks associated with an MBOM whose status is ACTIVE or IN QUEUE.
	 * 
	 * @param bomId
	 *            The ID of the MBOM associated with the tasks to select information for.
	 * @return A list of task information pulled from the join of SFFND_BOM_TASK and SFFND_TASK.
	 */
	@Override
	public List selectBomTaskInfoByBomId(String bomId) {
		// Build the SQL statement
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    A.TASK_ID, ")
				.append("    B.STATUS, ").append("    B.QUEUE_TYPE, ").append("    B.TASK_TYPE ").append("FROM ")
				.append("    SFFND_BOM_TASK A, ").append("    SFFND_TASK B ").append("WHERE ")
				.append("    A.BOM_ID = ? AND ").append("    A.TASK_ID = B.TASK_ID AND ")
				.append("    B.STATUS IN ( ?, ? ) ").append("ORDER BY B.STATUS, A.TASK_ID ");

		// Build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(bomId);
		// Only ACTIVE and IN QUEUE tasks are returned, sorted with ACTIVE first by text order,
		// then by task id.
		parameters.addParameter("ACTIVE");
		parameters.addParameter("IN QUEUE");

		// Execute the query and return results
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Deletes all tasks associated with a BOM.
	 * 
	 * @param bomId
	 *            The ID of the MBOM associated with the tasks to be deleted.
	 * @return The number of rows deleted from the table.
	 */
	@Override
	public int deleteBomTask(String bomId) {
		// Build the SQL statement
		StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFFND_BOM_TASK  ")
				.append("WHERE ").append("    TASK_ID IN 	").append("	      ( SELECT 	")
				.append("	      TASK_ID FROM ").append("	      SFFND_BOM_TASK 	")
				.append("	      WHERE BOM_ID = ? )	");

		// Build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// The subquery collects every task id linked to this BOM, and the outer delete removes all
		// SFFND_BOM_TASK rows with those ids, including rows for other BOMs that share a task id.
		// An unknown bomId deletes nothing and returns 0.
		parameters.addParameter(bomId);

		// Return results
		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * Count tasks in the SFFND_MMOBJ_TASK table.
	 * 
	 * @param taskId
	 *            Task Id of the task where a multi media object is attached.
	 * @param objectId
	 *            Object Id of the multi media object.
	 * @return The number of rows in the table representing the parameters passed in.
	 */
	public int selectMultiMediaObjectTaskCount(String taskId, String objectId) {
		// Build the SQL statement
		StringBuffer selectSQL = new StringBuffer().append("SELECT COUNT (*) ").append("FROM 	SFFND_MMOBJ_TASK ")
				.append("WHERE	1 = 1 ");

		// Build the parameter holder
		ParameterHolder params = new ParameterHolder();

		// Add the appropriate and clause based on the existance of the parameters
		if (objectId != null) {
			// Both filters are optional. With both null, the whole table is counted.
			selectSQL.append("AND OBJECT_ID = ? ");
			params.addParameter(objectId);
		}
		if (taskId != null) {
			selectSQL.append("AND TASK_ID = ? ");
			params.addParameter(taskId);
		}

		// Execute the select statement and get the total number of rows
		int rowCount = queryForInt(selectSQL.toString(), params);

		// Return the number of rows
		return rowCount;
	}

	/**
	 * Count tasks in the SFFND_ALTERATION_TASK table.
	 * 
	 * @param orderId
	 *            Order ID and Alteratoin ID used to determine if an alteration is associated with a task.
	 * @param alterationId
	 *            Alteration ID and order ID is used to determine if an alteration is associated with a task.
	 * @return The number of rows in the table representing the parameters passed in.
	 */
	public int selectAlterationTaskCount(String orderId, String alterationId) {
		// Run the select task count
		int rowCount = selectAlterationTaskCount(orderId, alterationId, null);

		// Return the row count
		return rowCount;
	}

	/**
	 * Count tasks in the SFFND_ALTERATION_TASK table.
	 * 
	 * @param taskId
	 *            Task ID is used to determine if the task exists.
	 * @return The number of rows in the table representing the parameters passed in.
	 */
	public int selectAlterationTaskCount(String taskId) {
		// Run the select task count
		int rowCount = selectAlterationTaskCount(null, null, taskId);

		// Return the row count
		return rowCount;
	}

	/**
	 * Count tasks in the SFFND_ALTERATION_TASK table.
	 * 
	 * @param orderId
	 *            Order ID and Alteratoin ID used to determine if an alteration is associated with a task.
	 * @param alterationId
	 *            Alteration ID and order ID is used to determine if an alteration is associated with a task.
	 * @param taskId
	 *            Task ID is used to determine if the task exists.
	 * @return The number of rows in the table representing the parameters passed in.
	 */
	public int selectAlterationTaskCount(String orderId, String alterationId, String taskId) {
		// Build the SQL statement
		StringBuffer selectSQL = new StringBuffer().append("SELECT COUNT (*) ").append("FROM 	SFFND_ALTERATION_TASK ")
				.append("WHERE	1 = 1 ");

		// Build the parameter holder
		ParameterHolder params = new ParameterHolder();

		// Add the appropriate and clause based on the existance of the parameters
		if (orderId != null) {
			// Each non-null argument adds one AND clause and one parameter, kept in step.
			selectSQL.append("AND ORDER_ID = ? ");
			params.addParameter(orderId);
		}
		if (alterationId != null) {
			selectSQL.append("AND ALT_ID = ? ");
			params.addParameter(alterationId);
		}
		if (taskId != null) {
			selectSQL.append("AND TASK_ID = ? ");
			params.addParameter(taskId);
		}

		// Execute the select statement and get the total number of rows
		int rowCount = queryForInt(selectSQL.toString(), params);

		// Return the number of rows
		return rowCount;
	}

	/**
	 * Injects the Spring sequence framework for the task table.
	 * 
	 * @param soluminaSequence
	 *            The sequence instance that increments Sffnd sequence ids.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		// This must be set before any id is asked for. selectNextTaskId depends on it.
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Updates the status for the SFFND_TASK table.
	 * 
	 * @param taskId
	 *            The task ID of the task to update the status for.
	 * @param status
	 *            The status to change the task to.
	 * @param updateUserId
	 *            The user ID recorded as the updating user.
	 * @param action
	 *            Actions in case of Delete and Update to be placed in LAST_ACTION.
	 * @return the number of records updated
	 */
	@Override
	public int updateTaskStatus(String taskId, String status, String updateUserId, String action) {
		// includeNotes false leaves NOTES out of the SET clause, so the stored notes stay as they
		// are. A null notes is not used.
		return updateTask(taskId, status, null, updateUserId, action, false);
	}

	/**
	 * Updates the tasks notes for SFFND_TASK table.
	 * 
	 * @param taskId
	 *            The task ID of the task to update the status and notes for.
	 * @param status
	 *            The status to change the task to.
	 * @param notes
	 *            The value to update the notes to.
	 * @param action
	 *            Actions in case of Delete and Update to be placed in LAST_ACTION.
	 * @return the number of records updated
	 */
	@Override
	public int updateTask(String taskId, String status, String notes, String updateUserId, String action) {
		// includeNotes true always writes NOTES, so a null notes clears the column.
		return updateTask(taskId, status, notes, updateUserId, action, true);
	}

	/**
	 * Function that handles common update of updating task status and optionally task note
	 * 
	 * @param taskId
	 *            Task ID of task to be updated
	 * @param status
	 *            The new status of the task
	 * @param notes
	 *            The new note value of the task
	 * @param updateUserId
	 *            Update user id
	 * @param action
	 *            Actions in case of Delete and Update to be placed in LAST_ACTION.
	 * @return the number of records updated
	 */
	protected int updateTask(String taskId, String status, String notes, String updateUserId, String action,
			boolean includeNotes) {
		// Build the update statement
		StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFFND_TASK ").append("SET ")
				.append("    STATUS = ?, ");

		// Load parameter holder
		ParameterHolder params = new ParameterHolder();
		// Parameters are bound in SET order: STATUS, then NOTES if included, then LAST_ACTION,
		// UPDT_USERID and TASK_ID. TIME_STAMP takes no parameter.
		params.addParameter(status);

		// Add notes column and parameter
		if (includeNotes) {
			update.append("    NOTES = ?, ");
			params.addParameter(notes);
		}

		// Add the remaining SQL
		update.append("	 LAST_ACTION = ?, ").append("    UPDT_USERID = ?, ").append(
				"    TIME_STAMP = " + getTimestampFunction()).append("  WHERE ").append("    TASK_ID = ? ");

		// Add the parameters to the paramter holder
		params.addParameter(action);
		// The user id comes from the caller here, not from ContextUtil as in the inserts.
		params.addParameter(updateUserId);
		params.addParameter(taskId);

		// Return the number of rows updated
		return update(update.toString(), params);
	}

	/**
	 * Updates task data that is related to work flow update
	 * 
	 * @param taskId
	 *            Task ID of task to be updated
	 * @param taskType
	 *            The new task type of the task
	 * @param queueType
	 *            The new queue type of the task
	 * @param userId
	 *            Update user id
	 * @return the number of records updated
	 */
	@Override
	public int updateTaskForWorkFlowUpdate(String taskId, String taskType, String queueType, String userId) {
		// Build the SQL statement
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFFND_TASK ").append("SET ").append(
				"    TASK_TYPE = ? ,").append("    QUEUE_TYPE = ? ,").append("    QUEUE_ID = ? ,").append(
				"	LAST_ACTION = ?, ").append("    UPDT_USERID = ?, ").append(
				"    TIME_STAMP = " + getTimestampFunction()).append("WHERE ").append("    TASK_ID = ? ");

		// Load the parameters into the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// QUEUE_ID is given the queue type as well, so after this update both columns hold the
		// same value.
		parameters.addParameter(taskType);
		parameters.addParameter(queueType);
		// This second queueType fills QUEUE_ID, the third placeholder.
		parameters.addParameter(queueType);
		// LAST_ACTION is always "UPDATED" here, whatever the caller does.
		parameters.addParameter("UPDATED");
		parameters.addParameter(userId);
		parameters.addParameter(taskId);

		// Return the number of records updated
		return update(updateSql.toString(), parameters);
	}

	/**
	 * Updates the values for a task in the SFFND_TASK table.
	 * 
	 * @param taskId
	 *            The task ID of the task to update.
	 * @param priority
	 *            New value to set the task's priority to.
	 * @param assignedToUserId
	 *            New value to set the assigned to user ID to.
	 * @param scheduledStartDate
	 *            New value to set the scheduled start date to.
	 * @param scheduledEndDate
	 *            New value to set the scheduled end date to.
	 * @param scheduledDays
	 *            New value to set the scheduled days to.
	 * @param notes
	 *            New value to set the notes column to.
	 * @return The number of rows updated in the table.
	 */
	@Override
	public int updateTaskInformation(String taskId, String priority, String assignedToUserId,
			Date scheduledStartDate, Date scheduledEndDate, Number scheduledDays, Date revisionStartDate,
			Date revisionEndDate, Number revisionDays, String notes, String assignedFlag) {
		// Build the update statement
		StringBuffer update = new StringBuffer().append(" UPDATE ").append("    SFFND_TASK ").append("SET ").append(
				"    PRIORITY = ?, ").append("    ASSIGNED_TO_USERID = ?, ").append("    ASSIGNED_FLAG = ?, ")
				.append("    SCH_START_DATE = ?, ").append("    SCH_END_DATE = ?, ").append("    SCH_DAYS = ?, ")
				.append("    REV_START_DATE = ?, ").append("    REV_END_DATE = ?, ").append("    REV_DAYS = ?, ")
				.append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ").append(
						"    NOTES = ? ").append("WHERE ").append("    TASK_ID = ?");

		// Build the parameter holder and insert the parameters
		ParameterHolder params = new ParameterHolder();
		params.addParameter(priority);
		params.addParameter(assignedToUserId);
		// The assigned flag is taken from the caller here. insertTask derives it instead.
		params.addParameter(assignedFlag);
		params.addParameter(scheduledStartDate);
		params.addParameter(scheduledEndDate);
		params.addParameter(scheduledDays);
		params.addParameter(revisionStartDate);
		params.addParameter(revisionEndDate);
		params.addParameter(revisionDays);
		// UPDT_USERID comes from the security context here, not from an argument. Every listed
		// column is always written, so a null argument clears its column.
		params.addParameter(ContextUtil.getUsername()); 
		params.addParameter(notes);
		// The task id is bound last to match the WHERE clause that closes the statement.
		params.addParameter(taskId);

		// Execute the update statement and capture the row count
		int rowCount = update(update.toString(), params);

		// Return the row count
		return rowCount;
	}

	/**
	 * Returns a map of the alteration ID, order ID and work flow based on the parameters passed.
	 * 
	 * @param taskId
	 *            The task ID used to run the query against.
	 * @return A map of alteration information for the task ID passed.
	 */
	@Override
	public Map selectAlterationAndOrderIds(String taskId) {
		// Build the select statement
		StringBuffer select = new StringBuffer().append("SELECT ").append("    A.ALT_ID, ").append("    A.ORDER_ID, ")
				.append("    B.WORK_FLOW ").append("FROM ").append("    SFFND_ALTERATION_TASK A, ").append(
						"    SFWID_ALTERATION_DESC B ").append("WHERE A.ALT_ID = B.ALT_ID ").append("  AND A.TASK_ID = ? ");

		// Build the parameter holder and insert the parameters
		ParameterHolder params = new ParameterHolder();
		// The join on ALT_ID means a task whose alteration has no description row returns no row,
		// and queryForMap then throws.
		params.addParameter(taskId);

		// Execute the select statement and return the record
		return queryForMap(select.toString(), params);
	}

	/**
	 * Returns the status of an SOP record.
	 * 
	 * @param planId
	 *            Used for the SOP query.
	 * @param planVersion
	 *            Used for the SOP query.
	 * @param planRevision
	 *            Used for the SOP query.
	 * @param planAlteration
	 *            Used for the SOP query.
	 * @return The status of the SOP record corresponding to the parameters passed in.
	 */
	public String selectStandardOperationStatus(String planId, String planVersion, String planRevision,
			String planAlteration) {
		// Build the select statement
		StringBuffer select = new StringBuffer().append("SELECT STATUS ").append("  FROM SFFND_STDOPER ").append(
				" WHERE STDOPER_PLAN_ID  = ? ").append("   AND STDOPER_PLAN_VER = ? ").append(
				"   AND STDOPER_PLAN_REV = ? ").append("   AND STDOPER_PLAN_ALT = ? ");

		// Build the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		// The plan keys are bound as strings here, while selectPlanningTaskCount takes Numbers.
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlteration);

		// Run the query and return the status value
		return queryForString(select.toString(), params);
	}

	/**
	 * Selects distinct values from the SFFND_WORK_FLOW table.
	 * 
	 * @param taskType
	 *            The task type used to construct the where clause.
	 * @param status
	 *            the status used to construct the where clause.
	 * @return The distinct result of the select statement with a single column from SFFND_WORK_FLOW.
	 */
	public String selectToQueueType(String taskType, String status) {
		// Build the select statement
		StringBuffer select = new StringBuffer().append("SELECT DISTINCT TO_QUEUE_TYPE ").append(
				"  FROM SFFND_WORK_FLOW ").append(" WHERE FROM_TASK_TYPE  = ? ").append("   AND FROM_QUEUE_TYPE = ? ");

		// Provide input for parameter holder
		ParameterHolder params = new ParameterHolder();
		// The status argument is compared with FROM_QUEUE_TYPE, not a status column. DISTINCT
		// still allows more than one value to come back.
		params.addParameter(taskType);
		params.addParameter(status);

		// Run the query and return the result
		return queryForString(select.toString(), params);
	}

	/**
	 * Adds a task to the SFFND_INSP_PLAN_TASK table.
	 * 
	 * @param inspectionPlanId
	 *            The inspection plan id
	 * @param taskId
	 *            The ID of the task to add to the table.
	 */
	public void insertInspectionPlanTask(String inspectionPlanId, String taskId, String userName, String status) {
		// Build the SQL statement
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO ").append("    SFFND_INSP_PLAN_TASK ").append(
				"    (INSP_PLAN_ID, ").append("    INSP_PLAN_REV, ").append("    TASK_ID, ").append(
				"    UPDT_USERID, ").append("    TIME_STAMP, ").append("    LAST_ACTION) ").append("VALUES  ")
				.append("    (?, ").append("    ?, ").append("    ?, ").append("    ?, ").append(
						"    " + getTimestampFunction() + ", ").append("    ?) ");

		// Create the parameter holder and add the parameters associated with this insert
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionPlanId);
		// The revision is always 1 in this overload, and the status argument is not bound.
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(taskId);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");

		// Make the database insertion
		insert(insertSql.toString(), parameters);
	}

	/**
	 * This joins the inspection plan task to its plan description and document type definition. A
	 * missing link in any join gives no row.
	 */
	@Override
	public Map selectInspPlanningTaskInformation(String taskId) {
		// Build the select statement
		StringBuffer select = new StringBuffer().append("SELECT ").append("   A.INSP_PLAN_ID, ").append(
				"   B.INSP_PLAN_NO, ").append("   B.INSP_PLAN_REV, ").append("   B.PLAN_TYPE, ").append(
				"   C.DOC_TYPE, ").append("   C.WORK_FLOW ").append("FROM ")
				.append("   SFFND_INSP_PLAN_TASK A, ").append("	SFSQA_INSP_PLAN_DESC B, ").append(
						"   SFFND_DOC_TYPE_DEF C ").append("WHERE ").append("   A.INSP_PLAN_ID = B.INSP_PLAN_ID ")
				.append("   AND A.INSP_PLAN_REV = B.INSP_PLAN_REV ").append("   AND B.DOC_TYPE = C.DOC_TYPE ")
				.append("   AND B.PLAN_TYPE = C.DOC_SUB_TYPE ").append("   AND B.WORK_FLOW = C.WORK_FLOW ").append(
						"   AND A.TASK_ID = ? ");

		// Build the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter(taskId);

		// Return a Map of key-value pairs for the appropriate column information
		return queryForMap(select.toString(), params);
	}

	/**
	 * Adds a task to the SFFND_INSP_DEFINITION_TASK table.
	 * 
	 * @param taskId
	 *            The ID of the task to add to the table.
	 * @param itemId
	 *            The ID of the trade id for the part for which an inspection definition is required.
	 * @param ownerCode
	 *            The owner code.
	 * @param inspDefinitionRev
	 *            The inspection definition revision number.
	 * @param userName
	 *            The user who performed the action.
	 */
	@Override
	public void insertInspectionDefTask(String taskId, String itemId, String ownerCode, Number inspDefinitionRev,
			String userName) {
		// Build the SQL statement
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFFND_INSP_DEFINITION_TASK( ").append(
				"    TASK_ID, ").append("    ITEM_ID, ").append("    OWNER_CODE, ").append("    INSP_DEF_REV, ")
				.append("    UPDT_USERID, ").append("    TIME_STAMP, ").append("    LAST_ACTION ) ").append(
						"VALUES (  ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    " + getTimestampFunction() + ", ").append("    ?) ");

		// Create the parameter holder and add the parameters associated with this insert
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(taskId);
		parameters.addParameter(itemId);
		parameters.addParameter(ownerCode);
		parameters.addParameter(inspDefinitionRev);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");

		// Make the database insertion
		insert(insertSql.toString(), parameters);
	}

	/**
	 * This reads from views. The task row and the definition revision must agree on item, supplier
	 * and revision for a row to come back.
	 */
	@Override
	public Map selectInspDefinitionTaskInformation(String taskId) {
		// Build the select statement
		StringBuffer select = new StringBuffer().append("SELECT ").append("   A.ITEM_ID, ").append(
				"   A.SUPPLIER_CODE, ").append("   A.SUPPLIER_ID, ").append("   A.INSP_DEF_REV, ").append(
				"   B.STATUS ").append("FROM ").append("   SFFND_INSP_DEFINITION_TASK_V A, ").append(
				"SFSQA_INSP_DEFINITION_REV_V B ").append("WHERE ").append("   A.ITEM_ID = B.ITEM_ID AND ").append(
				"   A.SUPPLIER_ID = B.SUPPLIER_ID AND ").append("   A.INSP_DEF_REV = B.INSP_DEF_REV AND ").append(
				"   A.TASK_ID = ? ");

		// Build the parameter holder
		ParameterHolder params = new ParameterHolder();
		params.addParameter(taskId);

		// Return a Map of key-value pairs for the appropriate column information
		return queryForMap(select.toString(), params);
	}

	/**
	 * Adds a task to the SFFND_INSP_PLAN_TASK table.
	 * 
	 * @param inspectionPlanId
	 *            The inspection plan id
	 * @param taskId
	 *            The ID of the task to add to the table.
	 */
	@Override
	public void insertInspectionPlanTask(String inspectionPlanId, Number inspectionPlanRevision, String taskId,
			String userName, String status) {
		// Build the SQL statement
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO ").append("    SFFND_INSP_PLAN_TASK ").append(
				"    (INSP_PLAN_ID, ").append("    INSP_PLAN_REV, ").append("    TASK_ID, ").append(
				"    UPDT_USERID, ").append("    TIME_STAMP, ").append("    LAST_ACTION) ").append("VALUES  ")
				.append("    (?, ").append("    ?, ").append("    ?, ").append("    ?, ").append(
						"    " + getTimestampFunction() + ", ").append("    ?) ");

		// Create the parameter holder and add the parameters associated with this insert
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionPlanId);
		// The revision comes from the caller here, unlike the overload that always uses 1.
		parameters.addParameter(inspectionPlanRevision);
		parameters.addParameter(taskId);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");

		// Make the database insertion
		insert(insertSql.toString(), parameters);
	}

	/**
	 * Adds a task to the SFFND_CA_TASK.
	 * 
	 * @param caId
	 *            The ID of the CA to add to the table.
	 * @param taskId
	 *            The ID of the task to add to the table.
	 * @param userName
	 *            The user who performed the action.
	 */
	@Override
	public void insertCorrectiveActionTask(String caId, String taskId, String userName) {
		// The user name comes from the caller, not from the context.
		StringBuffer insertSql = new StringBuffer();
		insertSql.append("INSERT INTO SFFND_CA_TASK( ").append("    CA_ID, ").append("    TASK_ID, ").append(
				"    UPDT_USERID, ").append("    TIME_STAMP, ").append("    LAST_ACTION) ").append("VALUES( ").append(
				"    ?, ").append("    ?, ").append("    ?, ").append(getTimestampFunction()).append(",   ?)");

		// Create and fill the parameters
		ParameterHolder params = new ParameterHolder();
		params.addParameter(caId);
		params.addParameter(taskId);
		params.addParameter(userName);
		params.addParameter("INSERTED");

		// Make the database insert
		insert(insertSql.toString(), params);
	}

	/**
	 * Adds a task to the SFFND_CA_ACTION_ITEM_TASK.
	 * 
	 * @param caId
	 *            The ID of the CA for which we are adding the action item.
	 * @param caActionItemId
	 *            The ID of the action item to add to the table.
	 * @param taskId
	 *            The ID of the task to add to the table.
	 * @param userName
	 *            The user who performed the action.
	 */
	@Override
	public void insertCaActionItemTask(String caId, String caActionItemId, String taskId, String userName) {
		// Build the SQL statement
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFFND_CA_ACTION_ITEM_TASK ( ").append(
				"	CA_ID, ").append("	CA_ACTION_ITEM_ID, ").append("	TASK_ID, ").append("	UPDT_USERID, ").append(
				"	TIME_STAMP, ").append("	LAST_ACTION ) ").append("VALUES ( ").append("	?, ").append("	?, ")
				.append("	?, ").append("	?, ").append("	" + getTimestampFunction() + ", ").append("	? ) ");

		// Create the parameter holder and add the parameters associated with this insert
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(caId);
		parameters.addParameter(caActionItemId);
		parameters.addParameter(taskId);
		parameters.addParameter(userName);
		// LAST_ACTION is "INSERTED", the same as the other task link inserts.
		parameters.addParameter("INSERTED");

		// Make the database insertion
		insert(insertSql.toString(), parameters);
	}

	/**
	 * Retrieve the data for a corrective action task from the SFFND_CA_TASK table.
	 * 
	 * @param taskId
	 *            Task ID of the task to be used
	 * @return The CA ID associated with the task.
	 */
	@Override
	public String selectCaTaskInformation(String taskId) {
		// Build the SQL statement
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("	CA_ID ").append("FROM ").append(
				"	SFFND_CA_TASK ").append("WHERE ").append("	TASK_ID = ? ");

		// Create the parameter holder and add the parameters associated with this query
		ParameterHolder parameters = new ParameterHolder();
		// queryForString expects exactly one CA_ID for the task.
		parameters.addParameter(taskId);

		// Run the query and return the result
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Retrieve the data for a corrective action item task from the SFFND_CA_ACTION_ITEM_TASK table joined to the
	 * SFQA_CA_ACTION_ITEM_DESC table.
	 * 
	 * @param taskId
	 *            Task ID of the task to be used
	 * @return The CA ID and action item number associated with the task.
	 */
	@Override
	public Map selectCaActionItemTaskInformation(String taskId) {
		// Build the SQL statement
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    C.CA_ID, ").append(
				"    C.ACTION_ITEM_NO ").append("FROM ").append("    SFFND_CA_ACTION_ITEM_TASK A, ").append(
				"    SFQA_CA_ACTION_ITEM_DESC C ").append("WHERE ").append("    A.TASK_ID = ? AND ").append(
				"    A.CA_ID = C.CA_ID AND ").append("    A.CA_ACTION_ITEM_ID = C.CA_ACTION_ITEM_ID");

		// Create the parameter holder and add the parameters associated with this query
		ParameterHolder parameters = new ParameterHolder();
		// The CA and action item ids must both match a description row, or no row comes back.
		parameters.addParameter(taskId);

		// Run the query and return the record
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Retrieve the data for a disposition task from the SFFND_DISPOSITION_TASK table.
	 * 
	 * @param taskId
	 *            Task ID of the task to be used
	 */
	@Override
	public Map selectDispositionTask(String taskId) {
		// Build the SQL for retrieving the disposition task
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    DISC_ID, ").append(
				"    DISC_LINE_NO ").append("FROM  ").append("    SFFND_DISPOSITION_TASK ").append("WHERE ").append(
				"    TASK_ID = ? ");

		// Build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// Returns DISC_ID and DISC_LINE_NO; the caller needs both to update the disc item.
		parameters.addParameter(taskId);

		// Get the record
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Update the last activity timestamp for a disposition on the sfqa_disc_item table
	 * 
	 * @param discrepancyId
	 *            key field
	 * @param discrepancyLineNumber
	 *            key field
	 * @return Number of rows updated in the table
	 */
	@Override
	public int updateDiscItemLastActivityTimeStamp(Date lastActivityTimeStamp, String discrepancyId,
			Number discrepancyLineNumber) {
		// Build the updating SQL Statemetn
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFQA_DISC_ITEM ").append("SET ")
				.append("    LAST_ACTIVITY_TIME_STAMP = ? ").append("WHERE ").append("    DISC_ID = ? AND ").append(
						"    DISC_LINE_NO = ? ");

		// Load the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// The timestamp is given by the caller, not by the database function.
		parameters.addParameter(lastActivityTimeStamp);
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);

		// Return the number of rows updated
		return update(updateSql.toString(), parameters);
	}

	/**
	 * Updates the last activity time stamp of SFQA_CA_DESC table for the passed CA.
	 * 
	 * @param lastActivityTimeStamp
	 *            The new last activity time stamp value to replace on the CA level.
	 * @param caId
	 *            The corrective action used to update the header information of a CA.
	 * @return The number of rows that have been overwritten.
	 */
	@Override
	public int updateCALastActivityTimeStamp(Date lastActivityTimeStamp, String caId) {
		// Build the updating SQL Statemetn
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFQA_CA_DESC ").append("SET ")
				.append("    LAST_ACTIVITY_TIME_STAMP = ? ").append("WHERE ").append("    CA_ID = ? ");

		// Load the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// Returns 0 when no CA_DESC row has this id.
		parameters.addParameter(lastActivityTimeStamp);
		parameters.addParameter(caId);

		// Return the number of rows updated
		return update(updateSql.toString(), parameters);
	}

	/**
	 * Selects the task type for a combination based on the passed in doctype and subtype which comprise the task type
	 * and workflow.
	 * 
	 * @param docType
	 *            The document type to lookup.
	 * @param docSubTpe
	 *            The document subtype to lookup.
	 * @param workFlow
	 *            The workflow to lookup.
	 * @return The task type associated with the 3 passed in parameters.
	 */
	@Override
	public String selectTaskTypeInfo(String docType, String docSubTpe, String workFlow) {
		// Build the SQL statement
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("  TASK_TYPE ").append("FROM ").append(
				"   SFFND_DOC_TYPE_DEF ").append("WHERE ").append("   DOC_TYPE = ? ").append(
				"   AND DOC_SUB_TYPE = ? ").append("   AND WORK_FLOW = ? ");

		// Build the parameter holder
		ParameterHolder params = new ParameterHolder();
		// The three values must match the DOC_TYPE, DOC_SUB_TYPE and WORK_FLOW key exactly.
		params.addParameter(docType);
		params.addParameter(docSubTpe);
		params.addParameter(workFlow);

		// Make the database call
		return queryForString(selectSql.toString(), params);
	}

	/**
	 * Return a boolean value based on the existence of the disposition task record.
	 * 
	 * @param taskId
	 *            Task ID of the task to be used
	 */
	@Override
	public boolean selectDiscrepancyTaskExists(String taskId) {
		// Build the SQL for determining if the discrepancy record exists
		StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable()).append(
				"WHERE EXISTS ( ").append("    SELECT ? ").append("    FROM ").append(
				"        SFFND_DISPOSITION_TASK ").append("    WHERE ").append("        TASK_ID = ? ) ");

		// Build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		// An unknown taskId gives an empty list and so false. No exception is thrown here.
		parameters.addParameter(taskId);

		// Get the record
		return (queryForList(selectSql.toString(), parameters).size() > 0);
	}

	/**
	 * Selects stdtext task information with data from SFFND_MMOBJ_TASK joined to SFCORE_MM_OBJECT.
	 * 
	 * @param taskId
	 *            Task to retrieve information for.
	 * @return Selected stdtext task information with object related information.
	 */
	@Override
	public Map selectStdTextTaskInformation(String taskId) {
		// Build the SQL statement
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ").append("	B.OBJECT_ID, ").append("	B.OBJECT_TAG, ").append("	B.OBJECT_REV, ")
				.append("	B.OBJECT_DESC, ").append("	B.BLOCKTYPE, ").append("	B.CLASSIFICATION ").append("FROM ").append(
						"	SFFND_MMOBJ_TASK A, ").append("	SFCORE_MM_OBJECT B ").append("WHERE ").append(
						"	A.TASK_ID = ? AND ").append("	A.OBJECT_ID = B.OBJECT_ID ");

		// Build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// Joins the task to its multi-media object, so a task with no object row has no result.
		parameters.addParameter(taskId);

		// Execute the query and return results
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Returns work flow result.
	 * 
	 * @param fromTaskType
	 * @param fromQueuetype
	 * @param fromStatus
	 * @param toTaskType
	 * @return The TO_QUEUE_TYPE and TO_STATUS of the matching work flow record.
	 */
	@Override
	public Map selectWorkFlow(String fromTaskType, String fromQueuetype, String fromStatus, String toTaskType) {
		// Build the select statement
		StringBuffer select = new StringBuffer().append("SELECT ").append("    TO_QUEUE_TYPE, ").append(
				"    TO_STATUS ").append("FROM ").append("    SFFND_WORK_FLOW ").append("WHERE ").append(
				"    FROM_TASK_TYPE = ? AND ").append("    FROM_QUEUE_TYPE = ? AND ").append(
				"    FROM_STATUS = ? AND ").append("    TO_TASK_TYPE = ? ");

		// Fill the parameters
		ParameterHolder parameters = new ParameterHolder();
		// All four keys pick a single transition; queryForMap needs exactly one match.
		parameters.addParameter(fromTaskType);
		parameters.addParameter(fromQueuetype);
		parameters.addParameter(fromStatus);
		parameters.addParameter(toTaskType);

		// Return the single record
		return queryForMap(select.toString(), parameters);
	}

	/**
	 * Lists the distinct final queue and status pairs (COMPLETE or ACCEPT, with ENDING_TASK_FLAG
	 * Y) reachable from the given task type. An empty list means no ending step.
	 */
	public List selectLastQueue(String fromTaskType) {
		// Build the SQL Statement
		StringBuffer select = new StringBuffer().append("SELECT ").append("   DISTINCT  ").append("    TO_QUEUE_TYPE, ")
				.append("    TO_STATUS ").append("FROM ").append("    SFFND_WORK_FLOW ").append("WHERE ").append(
						"    FROM_TASK_TYPE = ? AND ").append("    TO_STATUS IN( ?, ?) AND ").append(
						"    ENDING_TASK_FLAG = ? ");

		// Populate the parameters
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(fromTaskType);
		// These two values fill the IN list; "Y" after them fills ENDING_TASK_FLAG.
		parameters.addParameter("COMPLETE");
		parameters.addParameter("ACCEPT");
		parameters.addParameter("Y");

		// Return the list of records
		return queryForList(select.toString(), parameters);
	}

	/**
	 * Adds a task to the SFFND_CHANGE_REQUEST_TASK table.
	 * 
	 * @param taskId
	 *            The ID of the task to add to the table.
	 * @param changeRequestId
	 *            The ID of the change request associated with the task.
	 */
	@Override
	public void insertChangeTask(String taskId, String changeRequestId) {
		// Build the SQL statement
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFFND_CHANGE_REQUEST_TASK ( ").append(
				"    TASK_ID, ").append("    CHANGE_REQUEST_ID, ").append("    UPDT_USERID, ").append(
				"    TIME_STAMP, ").append("    LAST_ACTION ").append(")VALUES( ").append("    ?, ").append(
				"    ?, ").append("    ?, ").append(getTimestampFunction()).append(",   ?)");

		// Create the parameter holder and add the parameters associated with this insert
		ParameterHolder params = new ParameterHolder();
		params.addParameter(taskId);
		params.addParameter(changeRequestId);
		// The user is taken from the security context, as in the other change and planning
		// inserts.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");

		// Make the database insert
		insert(insertSql.toString(), params);
	}

	/**
	 * Retrieves the Change Request Related information attached to the task.
	 * 
	 * SFFND_CHANGE_REQUEST_TASK joined to SFPL_CHANGE_REQUEST.
	 * 
	 * @param taskId
	 *            Task ID used to retrieve information.
	 * @return Map containing the lookup information.
	 */
	@Override
	public Map selectChangeTaskInformation(String taskId) {
		// Build the SQL statement
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ").append("	B.CHANGE_REQUEST_ID, ").append("	B.CHANGE_REQUEST_STATUS, ").append(
				"	B.CHANGE_NO, ").append("	B.TITLE, ").append("	B.CHANGE_TYPE ").append("FROM ").append(
				"	SFFND_CHANGE_REQUEST_TASK A, ").append("	SFPL_CHANGE_REQUEST B ").append("WHERE ").append(
				"	A.TASK_ID = ? AND ").append("	A.CHANGE_REQUEST_ID = B.CHANGE_REQUEST_ID ");

		// Build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// Joins to the change request, so an orphan link gives no row.
		parameters.addParameter(taskId);

		// Execute the query and return results
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Selects the facilitator and required completion date of the C/A attached to the task.
	 * 
	 * @param taskId
	 */
	@Override
	public Map selectCaInformation(String taskId) {
		// Build the SQL statement
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("	FACILITATOR_USER_ID, ").append(
				"	CA_REQ_COMPLETE_DATE ").append("FROM ").append("	SFFND_CA_TASK A, ").append(
				"	SFQA_CA_DESC B ").append("WHERE ").append("	A.CA_ID = B.CA_ID AND ").append(
				"	A.TASK_ID = ? ");

		// Build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// Only the facilitator and required completion date of the linked CA are read.
		parameters.addParameter(taskId);

		// Make the database single-row query
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Return a boolean value based on the existance of the mmobj record
	 * 
	 * @param objectId
	 *            object ID of the multi media object
	 */
	@Override
	public boolean selectMultiMediaObjectTaskExists(String objectId) {
		// Build the SQL for determining if the multi media object task record exists
		StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable()).append(
				"WHERE EXISTS ( ").append("    SELECT ? ").append("    FROM ").append(
				"        SFFND_MMOBJ_TASK ").append("    WHERE ").append("        OBJECT_ID = ? ) ");

		// Build the parameter holder
		ParameterHolder parameters = new ParameterHolder();
		// The two "X" values fill the outer and inner SELECT lists; only the third parameter
		// filters.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(objectId);

		// Get the record
		return (queryForList(selectSql.toString(), parameters).size() > 0);
	}

	/**
	 * Update all the tasks status according to the objectId
	 * 
	 * @param objectId
	 *            object ID of the multi media object
	 */
	public int updateAllRelatedTaskStatusBasedOnObjectId(String objectId, String status) {
		// Build the SQL
		StringBuffer updateSql = new StringBuffer();
		// Rows that already have the target status are skipped by "STATUS <> ?", so the returned
		// count covers only rows that really changed.
		updateSql.append(" UPDATE SFFND_TASK   ").append(" 		SET STATUS = ?   ").append(" WHERE TASK_ID IN   ").append(
				" 	( SELECT TASK_ID FROM SFFND_MMOBJ_TASK TA WHERE TA.OBJECT_ID = ? )  ").append(
				" AND STATUS <> ?  ");

		// Fill the parameters and execute
		ParameterHolder params = new ParameterHolder();
		// Status is bound twice: once for SET and once for the "<>" filter. Both must be the same
		// value.
		params.addParameter(status);
		params.addParameter(objectId);
		params.addParameter(status);

		// Execute the update and return
		return update(updateSql.toString(), params);
	}

	/**
	 * gets Task information that needs for updating Order WorkFlow
	 * 
	 * @param taskId
	 * @return The Task objects matching the task ID.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List selectTaskInformationForUpdateOrderWorkFlow(String taskId) {
		// This goes through the DAO object query, not JDBC, so it needs setDao to have been called
		// first. It returns the matching Task objects, an empty list when there are none.
		ObjectQuery q = new ObjectQuery(Task.class);
		q.and(q.eq("taskId", taskId));

		// The DAO performs the query; the result is not typed.
		return dao.select(q);
	}

	/**
	 * Injected from configuration. Without it, selectTaskInformationForUpdateOrderWorkFlow fails.
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}
	
	/**
	 * Returns the TO_QUEUE_TYPE, or "" when no first step is defined.
	 */
	public String selectFirstQueueForWorkflow(String docType, String docSubtype, String workflow) {
	
		// The task type is built as docType_docSubtype_workflow. For example "PLAN", "MFG" and
		// "STD" give "PLAN_MFG_STD". A null part turns into the text "null".
		String taskType = docType + '_' + docSubtype + '_' + workflow;
		
		StringBuilder sqlText = new StringBuilder();
				
		// This finds the first queue of the workflow: the step from INITIAL/INITIAL into IN QUEUE
		// where the task type stays the same.
		sqlText.
		append("SELECT TO_QUEUE_TYPE ").
		append(" FROM SFFND_WORK_FLOW ").
		append(" WHERE FROM_TASK_TYPE =  ? ").
		append(" AND FROM_QUEUE_TYPE = 'INITIAL' ").
		append(" AND FROM_STATUS = 'INITIAL' ").
		append(" AND TO_TASK_TYPE = ? ").
		append("AND TO_STATUS = 'IN QUEUE' ");

		// The queue and status literals are in the SQL itself, so only the task type is bound.
		ParameterHolder params = new ParameterHolder();
		// The same composed type is bound for both FROM_TASK_TYPE and TO_TASK_TYPE.
		params.addParameter(taskType);
		params.addParameter(taskType);

		// When no row is found, this returns an empty string rather than throwing, so callers must
		// check for "" and not null. More than one matching row is not caught here.
		try {
			return queryForString(sqlText.toString(), params);
		} catch (EmptyResultDataAccessException erdae) {
			// The no-row case is logged only at debug level.
			logger.debug(erdae.getMessage());
			return "";
		}
	}
  /**
   * Returns the TASK_ID of the ACTIVE planning task for this exact plan version, revision and
   * alterations, or an empty map when there is none.
   */
  public Map selectActiveTaskInfo(
     String planId, Number planVersion, Number planRevision, Number planAlterations) {
  
    // The join keeps only plan tasks whose SFFND_TASK row is ACTIVE.
    StringBuilder sqlText = new StringBuilder();
    sqlText.
    append("SELECT A.TASK_ID ").
    append(" FROM SFFND_TASK B, SFFND_PLG_TASK A ").
    append(" WHERE B.TASK_ID = A.TASK_ID ").
    append(" AND A.PLAN_ID = ? AND A.PLAN_VERSION = ? AND A.PLAN_REVISION = ? AND A.PLAN_ALTERATIONS = ? ").
    append(" AND B.STATUS = ? ");
      
    // The plan keys are Numbers and are bound as they are. A null key matches no row, because "=
    // NULL" is never true.
    ParameterHolder params = new ParameterHolder();
    // The plan id is the first of the four key parts, bound in the same order as the WHERE clause.
    params.addParameter(planId);
    params.addParameter(planVersion);
    params.addParameter(planRevision);
    params.addParameter(planAlterations);
    params.addParameter("ACTIVE");
    
    // Only the no-row case is turned into an empty map. Other errors, such as more than one ACTIVE
    // row, still reach the caller.
    try {
      return queryForMap(sqlText.toString(), params);
    } catch (EmptyResultDataAccessException erdae) {
      // The caller gets an empty map, not null, when no ACTIVE task exists.
      logger.debug(erdae.getMessage());
      return new HashMap();
    }
  }
  
	/**
	 * Unlike the other updates, this one does not set UPDT_USERID, TIME_STAMP or LAST_ACTION, and
	 * the row count is not returned.
	 */
	public void setTaskToPLM(String taskId, String docType, String docSubtype, String workflow, String queueType) {
	
		// This uses the same docType_docSubtype_workflow form as selectFirstQueueForWorkflow, so
		// the two must keep building it the same way.
		String taskType = docType + '_' + docSubtype + '_' + workflow;
		
		// Only the type and queue are changed; the status stays as it was.
		StringBuilder sqlText = new StringBuilder();
		sqlText.
		append("UPDATE SFFND_TASK SET TASK_TYPE = ?, QUEUE_TYPE = ? ").
		append("WHERE TASK_ID = ? ");
			
		// The parameters follow the SET order, then the WHERE clause.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(taskType);
		params.addParameter(queueType);
		// When the task id does not exist, nothing is updated and no error is raised.
		params.addParameter(taskId);
		
		update(sqlText.toString(), params);
	
	}
}
