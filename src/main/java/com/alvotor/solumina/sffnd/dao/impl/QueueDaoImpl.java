/*
 * Reads workflow routing and edit-mode settings for queues and maintains the rows of the queue
 * type definition table. Each method builds one SQL statement and binds positional values in the
 * same order as its placeholders. It then hands the statement to an inherited JdbcDaoSupport
 * helper (queryForString, queryForInt, queryForList, insert, update or delete). No state is kept
 * between calls, so the methods can be called in any order. In insert and update statements the
 * timestamp is written as SQL function text from getTimestampFunction() rather than as a bound
 * value.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IQueueDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Common functions that affect queues.
 */
public class QueueDaoImpl extends JdbcDaoSupport implements IQueueDao {

	/**
	 * Finds the queue a task enters when the workflow moves from currentTaskType to nextTaskType,
	 * looking only at transitions that start from the initial queue and status.
	 */
	@Override
	public String selectQueueType(String currentTaskType, String nextTaskType) {
		String queueType;
		StringBuffer select = new StringBuffer();

		select.append("SELECT ");
		select.append("    TO_QUEUE_TYPE ");
		select.append("FROM ");
		select.append("    SFFND_WORK_FLOW ");
		select.append("WHERE ");
		select.append("    FROM_TASK_TYPE = ? ");
		select.append("AND ");
		select.append("    FROM_QUEUE_TYPE = ? ");
		select.append("AND ");
		select.append("    FROM_STATUS = ? ");
		select.append("AND ");
		select.append("    TO_TASK_TYPE = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(currentTaskType);
		// The same literal fills both FROM_QUEUE_TYPE and FROM_STATUS, so only workflow rows whose
		// source queue and status are both INITIAL can match.
		params.addParameter("INITIAL");
		params.addParameter("INITIAL");
		params.addParameter(nextTaskType);

		queueType = queryForString(select.toString(), params);

		return queueType;
	}

	/**
	 * Finds the source queue type for transitions out of fromTaskType that carry the given
	 * ending-task flag.
	 */
	@Override
	public String selectFromQueueType(String fromTaskType, String endingTaskFlag) {
		String queueType;
		StringBuffer select = new StringBuffer();

		select.append("SELECT ");
		// DISTINCT merges matching workflow rows that share one FROM_QUEUE_TYPE, so several
		// transitions from the same queue produce a single value.
		select.append("    DISTINCT FROM_QUEUE_TYPE ");
		select.append("FROM ");
		select.append("    SFFND_WORK_FLOW ");
		select.append("WHERE ");
		select.append("    FROM_TASK_TYPE = ? ");
		select.append("AND ");
		select.append("    ENDING_TASK_FLAG = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(fromTaskType);
		params.addParameter(endingTaskFlag);

		queueType = queryForString(select.toString(), params);

		return queueType;
	}

	/**
	 * Reports whether at least one edit-mode row matches all five values exactly.
	 */
	@Override
	public boolean existsQueueEditMode(String editMode, String queueType, String documentType, String documentSubType,
			String workFlow) {
		StringBuffer select = new StringBuffer();
		select.append("SELECT COUNT(*) FROM SFFND_EDITMODE_STATUS ");
		select.append("WHERE EDIT_MODE = ? ");
		select.append("AND STATUS = ? ");
		select.append("AND DOC_TYPE = ? ");
		select.append("AND DOC_SUB_TYPE = ? ");
		select.append("AND WORK_FLOW = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(editMode);
		params.addParameter(queueType);
		params.addParameter(documentType);
		params.addParameter(documentSubType);
		params.addParameter(workFlow);

		int rowCount = queryForInt(select.toString(), params);
		// A count of zero gives false, and any positive count gives true, whether it is one or
		// several rows.
		if (rowCount <= 0) {
			return false;
		}

		return true;
	}

	/**
	 * Same check as existsQueueEditMode, except that editMode is matched as a prefix rather than
	 * exactly.
	 */
	@Override
	public boolean isQueueInEditMode(String editMode, String queueType, String documentType, String documentSubType,
			String workFlow) {
		StringBuffer select = new StringBuffer();

		select.append("SELECT COUNT(*) FROM SFFND_EDITMODE_STATUS ");
		select.append("WHERE EDIT_MODE LIKE ? ");
		select.append("  AND STATUS = ? ");
		select.append("  AND DOC_TYPE = ? ");
		select.append("  AND DOC_SUB_TYPE = ? ");
		select.append("  AND WORK_FLOW = ? ");

		ParameterHolder params = new ParameterHolder();
		// The appended wildcard makes editMode a prefix, so a value of "EDIT" matches stored modes
		// such as "EDIT" and "EDIT_ALL".
		params.addParameter(editMode + "%");
		params.addParameter(queueType);
		params.addParameter(documentType);
		params.addParameter(documentSubType);
		params.addParameter(workFlow);

		int rowCount = queryForInt(select.toString(), params);
		if (rowCount <= 0) {
			return false;
		}

		return true;
	}

	@Override
	public void insertQueueType(String queueType, String queueDescription, String userName) {

		StringBuffer insertSql = new StringBuffer();
		insertSql.append("INSERT INTO SFFND_QUEUE_TYPE_DEF ( ");
		insertSql.append("    QUEUE_TYPE, ");
		insertSql.append("    OBSOLETE_RECORD_FLAG, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION, ");
		insertSql.append("    QUEUE_DESC ");
		insertSql.append(") VALUES ( ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		// The timestamp is spliced into the SQL, so only five values are bound, and the fourth
		// bound value lands in LAST_ACTION.
		insertSql.append(getTimestampFunction() + ", ");
		insertSql.append("    ?, ");
		insertSql.append("    ?)");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(queueType);
		// New queue types start as not obsolete ("N"), with LAST_ACTION set to INSERTED.
		parameters.addParameter("N");
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(queueDescription);

		insert(insertSql.toString(), parameters);
	}

	@Override
	public String selectObsoleteRecordFlag(String queueType, String queueDescription) {
		// Stays null when no queue type matches, so callers can tell a missing row from a stored
		// flag.
		String obsoleteRecordFlag = null;
		
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ");
		selectSql.append("    CASE");
		selectSql.append("    WHEN ( OBSOLETE_RECORD_FLAG IS NULL ) THEN ");
		// The first bound value "N" replaces a null flag, so a matching row with no flag reports
		// "N".
		selectSql.append("? ");
		selectSql.append("    ELSE OBSOLETE_RECORD_FLAG ");
		selectSql.append("    END AS OBSOLETE_RECORD_FLAG ");
		selectSql.append("FROM ");
		selectSql.append("    SFFND_QUEUE_TYPE_DEF ");
		selectSql.append("WHERE ");
		// The match ignores case, so "abc" finds a row stored as "ABC"; if several rows differ
		// only in case, only the first returned row is read.
		selectSql.append("    UPPER ( QUEUE_TYPE ) = UPPER ( ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("N");
		parameters.addParameter(queueType);
		
		List obsoleteRecordFlagList = queryForList(selectSql.toString(), parameters);
		Iterator obsoleteRecordFlagIterator = obsoleteRecordFlagList.listIterator();
		if (obsoleteRecordFlagIterator.hasNext()) {
            Map row = (Map) obsoleteRecordFlagIterator.next();
            obsoleteRecordFlag = (String) row.get("OBSOLETE_RECORD_FLAG");
		}

		return obsoleteRecordFlag;
	}
	
	
	@Override
	public int updateQueueType(String queueType, String obsoleteRecordFlag, String queueDescription, String userName, 
			String oldQueueType) {
		
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ");
		updateSql.append("    SFFND_QUEUE_TYPE_DEF ");
		updateSql.append("SET ");
		// The new queue type and flag are stored in upper case, while the WHERE clause compares
		// oldQueueType exactly as given, and the method returns the updated row count.
		updateSql.append("    QUEUE_TYPE = UPPER ( ? ), ");
		updateSql.append("    OBSOLETE_RECORD_FLAG = UPPER ( ? ), ");
		updateSql.append("    UPDT_USERID = ?, ");
		updateSql.append("    TIME_STAMP = " + getTimestampFunction() + ", ");
		updateSql.append("    LAST_ACTION = ?, ");
		updateSql.append("    QUEUE_DESC = ? ");
		updateSql.append("WHERE QUEUE_TYPE  = ?  ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(queueType);
		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(queueDescription);
		parameters.addParameter(oldQueueType);
		
		return update(updateSql.toString(), parameters);
	}

	@Override
	public int updateQueueTypeObsoleteRecordFlag(String queueType, String obsoleteRecordFlag, String userName) {

		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ");
		updateSql.append("    SFFND_QUEUE_TYPE_DEF ");
		updateSql.append("SET ");
		updateSql.append("    OBSOLETE_RECORD_FLAG = UPPER ( ? ), ");
		updateSql.append("    UPDT_USERID = ?, ");
		updateSql.append("    TIME_STAMP = " + getTimestampFunction() + ", ");
		updateSql.append("    LAST_ACTION = ? ");
		updateSql.append("WHERE QUEUE_TYPE  = ?  ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter(userName);
		// A flag of "Y" in either case records LAST_ACTION as DELETED; any other value, including
		// null, records UPDATED. The flag itself is always stored in upper case.
		if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")) {
			parameters.addParameter("DELETED");
		} else {
			parameters.addParameter("UPDATED");
		}

		// queueType is bound last because it fills the WHERE placeholder that follows the SET
		// values.
		parameters.addParameter(queueType);
		return update(updateSql.toString(), parameters);
	}

	/**
	 * Removes the definition row outright, unlike the flag update that only marks it obsolete, and
	 * returns the count reported by delete.
	 */
	@Override
	public int deleteQueueType(String queueType) {
		StringBuffer deleteSql = new StringBuffer();
		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFFND_QUEUE_TYPE_DEF ");
		deleteSql.append("WHERE ");
		deleteSql.append("    QUEUE_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(queueType);
		return delete(deleteSql.toString(), parameters);
	}
}
