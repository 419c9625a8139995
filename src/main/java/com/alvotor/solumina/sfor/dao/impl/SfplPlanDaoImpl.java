package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.ISfplPlanDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for the task groups (subjects) of MRO plans: the subjects of a plan update
 * (SFOR_SFPL_PLAN_SUBJECT), their operations (SFOR_SFPL_PLAN_SUBJECT_OPER) and parts
 * (SFOR_SFPL_PLAN_SUBJECT_PART), and the parts of the plan they touch: revisions, effectivities,
 * the operation flow diagram (nodes and links), plan text and operations.
 * <p>
 * A plan revision (version, revision, alterations) is found through SFPL_PLAN_REV, which gives
 * its update number (PLAN_UPDT_NO). The Oracle and SQL Server variants supply the queries that
 * differ between the platforms.
 * </p>
 */
public abstract class SfplPlanDaoImpl extends JdbcDaoSupport implements ISfplPlanDao {

	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/** The plan update of a plan revision. */
	protected static final String PLAN_REV_JOIN = "SELECT R.PLAN_UPDT_NO FROM SFPL_PLAN_REV R WHERE R.PLAN_ID = ? "
			+ "AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? ";

	@Override
	public int deletePlanSubjectOperation(String planId, Number planUpdateNumber, Number subjectNumber) {
		return delete("DELETE FROM SFOR_SFPL_PLAN_SUBJECT_OPER WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ",
				params(planId, planUpdateNumber, subjectNumber));
	}

	@Override
	public int deletePlanSubjectPart(String planId, Number planUpdateNumber, Number subjectNumber) {
		return delete("DELETE FROM SFOR_SFPL_PLAN_SUBJECT_PART WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ",
				params(planId, planUpdateNumber, subjectNumber));
	}

	@Override
	public int deletePlanSubject(String planId, Number planUpdateNumber, Number subjectNumber) {
		return delete("DELETE FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ",
				params(planId, planUpdateNumber, subjectNumber));
	}

	/**
	 * True when the plan has the subject number in any of its updates.
	 */
	@Override
	public boolean selectPlanSubjectExists(String planId, Number subjectNumber) {
		return exists("SELECT ? FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? AND SUBJECT_NO = ? ",
				params("X", planId, subjectNumber));
	}

	/**
	 * The subject numbers of the plan update.
	 */
	@Override
	public List selectSubjectNoFromPlan(String planId, Number planUpdateNumber) {
		return queryForList("SELECT SUBJECT_NO FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "ORDER BY SUBJECT_NO ", params(planId, planUpdateNumber));
	}

	/**
	 * Inserts a new subject (revision 1, in edit) with its title, default flag and user-defined
	 * fields.
	 */
	@Override
	public void insertPlanSubject(String planId, Number planUpdateNumber, Number subjectNumber, String title,
			String userName, String isDefault, String ucfPlanSubjectVch1, String ucfPlanSubjectVch2,
			String ucfPlanSubjectVch3, String ucfPlanSubjectVch4, String ucfPlanSubjectVch5,
			String ucfPlanSubjectVch6, String ucfPlanSubjectVch7, String ucfPlanSubjectVch8,
			String ucfPlanSubjectVch9, String ucfPlanSubjectVch10, String ucfPlanSubjectVch11,
			String ucfPlanSubjectVch12, String ucfPlanSubjectVch13, String ucfPlanSubjectVch14,
			String ucfPlanSubjectVch15, Number ucfPlanSubjectNum1, Number ucfPlanSubjectNum2,
			Number ucfPlanSubjectNum3, Number ucfPlanSubjectNum4, Number ucfPlanSubjectNum5,
			String ucfPlanSubjectFlag1, String ucfPlanSubjectFlag2, String ucfPlanSubjectFlag3,
			String ucfPlanSubjectFlag4, String ucfPlanSubjectFlag5, Date ucfPlanSubjectDate1,
			Date ucfPlanSubjectDate2, Date ucfPlanSubjectDate3, Date ucfPlanSubjectDate4, Date ucfPlanSubjectDate5) {
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFOR_SFPL_PLAN_SUBJECT ( ")
			.append("    PLAN_ID, PLAN_UPDT_NO, SUBJECT_NO, SUBJECT_REV, TITLE, IS_DEFAULT, OBSOLETE_RECORD_FLAG, ")
			.append("    SUBJECT_STATE, UPDT_USERID, TIME_STAMP, LAST_ACTION, ")
			.append(ucfColumns())
			.append(") VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?, ")
			.append(placeholders(30)).append(" ) ");
		ParameterHolder params = params(planId, planUpdateNumber, subjectNumber, Integer.valueOf(1), title, isDefault,
				"N", "IN EDIT", userName, "INSERTED");
		addAll(params, ucfPlanSubjectVch1, ucfPlanSubjectVch2, ucfPlanSubjectVch3, ucfPlanSubjectVch4,
				ucfPlanSubjectVch5, ucfPlanSubjectVch6, ucfPlanSubjectVch7, ucfPlanSubjectVch8, ucfPlanSubjectVch9,
				ucfPlanSubjectVch10, ucfPlanSubjectVch11, ucfPlanSubjectVch12, ucfPlanSubjectVch13,
				ucfPlanSubjectVch14, ucfPlanSubjectVch15, ucfPlanSubjectNum1, ucfPlanSubjectNum2, ucfPlanSubjectNum3,
				ucfPlanSubjectNum4, ucfPlanSubjectNum5, ucfPlanSubjectFlag1, ucfPlanSubjectFlag2, ucfPlanSubjectFlag3,
				ucfPlanSubjectFlag4, ucfPlanSubjectFlag5, ucfPlanSubjectDate1, ucfPlanSubjectDate2,
				ucfPlanSubjectDate3, ucfPlanSubjectDate4, ucfPlanSubjectDate5);
		insert(insertSql.toString(), params);
	}

	/**
	 * Revision of the subject in the plan update; throws EmptyResultDataAccessException when the
	 * subject is not in that update.
	 */
	@Override
	public Number selectSubjectRevision(String planId, Number planUpdateNumber, Number subjectNumber) {
		return (Number) queryForObject("SELECT SUBJECT_REV FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? "
				+ "AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ", params(planId, planUpdateNumber, subjectNumber), Number.class);
	}

	/**
	 * Sets the revision of the subject.
	 */
	@Override
	public int updatePlanSubject(Number subjectRevision, String planId, Number planUpdateNumber, Number subjectNumber) {
		return update("UPDATE SFOR_SFPL_PLAN_SUBJECT SET SUBJECT_REV = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ",
				params(subjectRevision, planId, planUpdateNumber, subjectNumber));
	}

	/**
	 * Sets the subject revision on the parts of the subject.
	 */
	@Override
	public int updatePlanSubjectPart(Number subjectRevision, String planId, Number planUpdateNumber,
			Number subjectNumber) {
		return update("UPDATE SFOR_SFPL_PLAN_SUBJECT_PART SET SUBJECT_REV = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ",
				params(subjectRevision, planId, planUpdateNumber, subjectNumber));
	}

	/**
	 * Sets the subject revision on the operations of the subject.
	 */
	@Override
	public int updatePlanSubjectOperation(Number subjectRevision, String planId, Number planUpdateNumber,
			Number subjectNumber) {
		return update("UPDATE SFOR_SFPL_PLAN_SUBJECT_OPER SET SUBJECT_REV = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ",
				params(subjectRevision, planId, planUpdateNumber, subjectNumber));
	}

	/**
	 * True when the subject is in the plan update with the obsolete flag.
	 */
	@Override
	public boolean selectPlanSubjectExists(String planId, Number planUpdateNumber, Number subjectNumber,
			String obsoleteFlag) {
		return exists("SELECT ? FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? "
				+ "AND COALESCE(OBSOLETE_RECORD_FLAG, 'N') = ? ",
				params("X", planId, planUpdateNumber, subjectNumber, obsoleteFlag));
	}

	/**
	 * Updates the title, default flag and user-defined fields of the subject.
	 */
	@Override
	public int updatePlanSubject(String title, String userName, String planId, Number planUpdateNumber,
			Number subjectNumber, String isDefault, String ucfPlanSubjectVch1, String ucfPlanSubjectVch2,
			String ucfPlanSubjectVch3, String ucfPlanSubjectVch4, String ucfPlanSubjectVch5,
			String ucfPlanSubjectVch6, String ucfPlanSubjectVch7, String ucfPlanSubjectVch8,
			String ucfPlanSubjectVch9, String ucfPlanSubjectVch10, String ucfPlanSubjectVch11,
			String ucfPlanSubjectVch12, String ucfPlanSubjectVch13, String ucfPlanSubjectVch14,
			String ucfPlanSubjectVch15, Number ucfPlanSubjectNum1, Number ucfPlanSubjectNum2,
			Number ucfPlanSubjectNum3, Number ucfPlanSubjectNum4, Number ucfPlanSubjectNum5,
			String ucfPlanSubjectFlag1, String ucfPlanSubjectFlag2, String ucfPlanSubjectFlag3,
			String ucfPlanSubjectFlag4, String ucfPlanSubjectFlag5, Date ucfPlanSubjectDate1,
			Date ucfPlanSubjectDate2, Date ucfPlanSubjectDate3, Date ucfPlanSubjectDate4, Date ucfPlanSubjectDate5) {
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFOR_SFPL_PLAN_SUBJECT SET TITLE = ?, IS_DEFAULT = ?, UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ");
		String[] columns = ucfColumns().split(",");
		for (String column : columns) {
			if (StringUtils.isNotBlank(column)) {
				updateSql.append(", ").append(column.trim()).append(" = ? ");
			}
		}
		updateSql.append("WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ");
		ParameterHolder params = params(title, isDefault, userName, "UPDATED");
		addAll(params, ucfPlanSubjectVch1, ucfPlanSubjectVch2, ucfPlanSubjectVch3, ucfPlanSubjectVch4,
				ucfPlanSubjectVch5, ucfPlanSubjectVch6, ucfPlanSubjectVch7, ucfPlanSubjectVch8, ucfPlanSubjectVch9,
				ucfPlanSubjectVch10, ucfPlanSubjectVch11, ucfPlanSubjectVch12, ucfPlanSubjectVch13,
				ucfPlanSubjectVch14, ucfPlanSubjectVch15, ucfPlanSubjectNum1, ucfPlanSubjectNum2, ucfPlanSubjectNum3,
				ucfPlanSubjectNum4, ucfPlanSubjectNum5, ucfPlanSubjectFlag1, ucfPlanSubjectFlag2, ucfPlanSubjectFlag3,
				ucfPlanSubjectFlag4, ucfPlanSubjectFlag5, ucfPlanSubjectDate1, ucfPlanSubjectDate2,
				ucfPlanSubjectDate3, ucfPlanSubjectDate4, ucfPlanSubjectDate5);
		addAll(params, planId, planUpdateNumber, subjectNumber);
		return update(updateSql.toString(), params);
	}

	/**
	 * Sets whether the task group is included automatically (IS_DEFAULT).
	 */
	@Override
	public int updateAutoIncludeFlagForTaskGroupNo(String isDefault, String userName, String planId,
			Number planUpdateNumber, Number subjectNumber) {
		return update("UPDATE SFOR_SFPL_PLAN_SUBJECT SET IS_DEFAULT = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ",
				params(isDefault, userName, "UPDATED", planId, planUpdateNumber, subjectNumber));
	}

	/**
	 * The subject in the plan revision with the revision's status (SUBJECT_STATUS, PLAN_UPDT_NO,
	 * REV_STATUS); throws EmptyResultDataAccessException when the subject is not in it.
	 */
	@Override
	public Map<String, Object> selectPlanSubjectAndRevisionDescription(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number subjectNumber) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT A.SUBJECT_NO, A.SUBJECT_REV, A.SUBJECT_STATUS, A.TITLE, A.OBSOLETE_RECORD_FLAG, ")
			.append("       B.PLAN_UPDT_NO, B.REV_STATUS ")
			.append("FROM SFOR_SFPL_PLAN_SUBJECT A, SFPL_PLAN_REV B ")
			.append("WHERE B.PLAN_ID = ? AND B.PLAN_VERSION = ? AND B.PLAN_REVISION = ? AND B.PLAN_ALTERATIONS = ? ")
			.append("AND A.PLAN_ID = B.PLAN_ID AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND A.SUBJECT_NO = ? ");
		return queryForMap(selectSql.toString(),
				params(planId, planVersion, planRevision, planAlterations, subjectNumber));
	}

	@Override
	public boolean selectPlanExists(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return exists("SELECT ? FROM SFPL_PLAN_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? "
				+ "AND PLAN_ALTERATIONS = ? ", params("X", planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * True when the plan update has a plan description with the needs-review flag.
	 */
	@Override
	public boolean selectPlanDescriptionExists(String planId, Number planUpdateNumber, String needsReviewFlag) {
		return exists("SELECT ? FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NEEDS_REVIEW_FLAG = ? ",
				params("X", planId, planUpdateNumber, needsReviewFlag));
	}

	/**
	 * Marks the plan description of the update as reviewed by the user.
	 */
	@Override
	public int updatePlanDescription(String userName, String planId, Number planUpdateNumber) {
		return update("UPDATE SFPL_PLAN_DESC SET NEEDS_REVIEW_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params("N", userName, "UPDATED", planId, planUpdateNumber));
	}

	/**
	 * Removes the task from the planning task list of the plans.
	 */
	@Override
	public int deletePlanningTask(String taskId) {
		return delete("DELETE FROM SFPL_PLAN_TASK WHERE TASK_ID = ? ", params(taskId));
	}

	/**
	 * Status of the plan revision; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public String selectRevisionStatus(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return queryForString("SELECT REV_STATUS FROM SFPL_PLAN_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? "
				+ "AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ",
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * Sets the status of every subject of the plan update.
	 */
	@Override
	public int updateSubjectStatus(String subjectStatus, String planId, Number planUpdateNumber) {
		ParameterHolder params = new ParameterHolder();
		params.addParameter(subjectStatus);
		addAll(params, planId, planUpdateNumber);
		return update("UPDATE SFOR_SFPL_PLAN_SUBJECT SET SUBJECT_STATUS = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ", params);
	}

	/**
	 * The operation keys of the plan revision.
	 */
	@Override
	public List selectOperationKey(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return queryForList("SELECT OPER_KEY, OPER_UPDT_NO, OPER_NO FROM SFPL_OPERATION_REV WHERE PLAN_ID = ? "
				+ "AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ORDER BY OPER_NO ",
				params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The subject numbers of the plan update with the obsolete flag.
	 */
	@Override
	public List selectSubjectNumber(String planId, Number planUpdateNumber, String obsoleteFlag) {
		return queryForList("SELECT SUBJECT_NO, SUBJECT_REV FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? "
				+ "AND PLAN_UPDT_NO = ? AND COALESCE(OBSOLETE_RECORD_FLAG, 'N') = ? ORDER BY SUBJECT_NO ",
				params(planId, planUpdateNumber, obsoleteFlag));
	}

	/**
	 * True when the plan revision has the operation (by key).
	 */
	@Override
	public boolean selectOperationExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey) {
		return exists("SELECT ? FROM SFPL_OPERATION_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? "
				+ "AND PLAN_ALTERATIONS = ? AND OPER_KEY = ? ",
				params("X", planId, planVersion, planRevision, planAlterations, operationKey));
	}

	/**
	 * Checks that the plan update exists; throws IncorrectResultSizeDataAccessException when it
	 * does not.
	 */
	@Override
	public void selectPlanExists(String planId, Number planUpdateNumber) {
		queryForString("SELECT PLAN_ID FROM SFPL_PLAN_DESC WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	/**
	 * True when subjects were added, changed or made obsolete in the plan update (rows last
	 * touched with an action other than the copy of the previous update).
	 */
	@Override
	public boolean selectPlanSubjectInformationExists(String planId, Number planUpdateNumber) {
		return exists("SELECT ? FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND LAST_ACTION IN (?, ?) ", params("X", planId, planUpdateNumber, "INSERTED", "UPDATED"));
	}

	/**
	 * True when the plan revision has the operation (by number).
	 */
	@Override
	public boolean selectOperationExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber) {
		return exists("SELECT ? FROM SFPL_OPERATION_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? "
				+ "AND PLAN_ALTERATIONS = ? AND OPER_NO = ? ",
				params("X", planId, planVersion, planRevision, planAlterations, operationNumber));
	}

	/**
	 * True when the plan update has a subject with the obsolete flag.
	 */
	@Override
	public boolean selectPlanSubjectExists(String planId, Number planUpdateNumber, String obsoleteFlag) {
		return exists("SELECT ? FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND COALESCE(OBSOLETE_RECORD_FLAG, 'N') = ? ", params("X", planId, planUpdateNumber, obsoleteFlag));
	}

	/**
	 * True when the plan update has a subject with the default (auto include) flag.
	 */
	@Override
	public boolean selectPlanSubjectIsDefault(String planId, Number planUpdateNumber, String isDefault) {
		return exists("SELECT ? FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND IS_DEFAULT = ? ",
				params("X", planId, planUpdateNumber, isDefault));
	}

	/**
	 * True when a subject of the plan update with the obsolete flag has no operation.
	 */
	@Override
	public boolean selectPlanSubjectExistsForMissingOperation(String planId, Number planUpdateNumber,
			String obsoleteFlag) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFOR_SFPL_PLAN_SUBJECT A ")
			.append("WHERE A.PLAN_ID = ? AND A.PLAN_UPDT_NO = ? AND COALESCE(A.OBSOLETE_RECORD_FLAG, 'N') = ? ")
			.append("AND NOT EXISTS (SELECT 'X' FROM SFOR_SFPL_PLAN_SUBJECT_OPER B WHERE B.PLAN_ID = A.PLAN_ID ")
			.append("                AND B.PLAN_UPDT_NO = A.PLAN_UPDT_NO AND B.SUBJECT_NO = A.SUBJECT_NO) ");
		return exists(selectSql.toString(), params("X", planId, planUpdateNumber, obsoleteFlag));
	}

	/**
	 * True when a subject of the plan update with the obsolete flag has no part.
	 */
	@Override
	public boolean selectPlanSubjectExistsForMissingPart(String planId, Number planUpdateNumber,
			String obsoleteFlag) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFOR_SFPL_PLAN_SUBJECT A ")
			.append("WHERE A.PLAN_ID = ? AND A.PLAN_UPDT_NO = ? AND COALESCE(A.OBSOLETE_RECORD_FLAG, 'N') = ? ")
			.append("AND NOT EXISTS (SELECT 'X' FROM SFOR_SFPL_PLAN_SUBJECT_PART B WHERE B.PLAN_ID = A.PLAN_ID ")
			.append("                AND B.PLAN_UPDT_NO = A.PLAN_UPDT_NO AND B.SUBJECT_NO = A.SUBJECT_NO) ");
		return exists(selectSql.toString(), params("X", planId, planUpdateNumber, obsoleteFlag));
	}

	@Override
	public int selectPlanRevisionCount(String planId) {
		return queryForInt("SELECT COUNT(*) FROM SFPL_PLAN_REV WHERE PLAN_ID = ? ", params(planId));
	}

	@Override
	public boolean selectPlanRevisionExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		return selectPlanExists(planId, planVersion, planRevision, planAlterations);
	}

	/**
	 * True when any revision of the plan has an effectivity of the type.
	 */
	@Override
	public boolean selectPlanEffectivityExists(String planId, String effectivityType) {
		return exists("SELECT ? FROM SFPL_PLAN_EFF WHERE PLAN_ID = ? AND EFF_TYPE = ? ",
				params("X", planId, effectivityType));
	}

	/**
	 * Part number of the plan revision; null when the revision does not exist.
	 */
	@Override
	public String selectPartNumber(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		List rows = queryForList("SELECT D.PART_NO FROM SFPL_PLAN_DESC D WHERE D.PLAN_ID = ? AND D.PLAN_UPDT_NO = ("
				+ PLAN_REV_JOIN + ") ", params(planId, planId, planVersion, planRevision, planAlterations));
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("PART_NO");
	}

	/**
	 * The revision of the plan to work on: the latest revision for an edit mode, otherwise the
	 * latest completed revision; null when there is none.
	 */
	@Override
	public Number selectPlanRevision(String planId, String editMode) {
		StringBuffer selectSql = new StringBuffer("SELECT MAX(PLAN_REVISION) FROM SFPL_PLAN_REV WHERE PLAN_ID = ? ");
		ParameterHolder params = params(planId);
		if (!StringUtils.contains(StringUtils.upperCase(editMode), "EDIT")) {
			selectSql.append("AND REV_STATUS = ? ");
			params.addParameter("PLAN COMPLETE");
		}
		return (Number) queryForObject(selectSql.toString(), params, Number.class);
	}

	/**
	 * Sets the obsolete flag of the subject.
	 */
	@Override
	public int updatePlanSubject(String obsoleteFlag, String planId, Number planUpdateNumber, Number subjectNumber) {
		return update("UPDATE SFOR_SFPL_PLAN_SUBJECT SET OBSOLETE_RECORD_FLAG = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ",
				params(obsoleteFlag, "UPDATED", planId, planUpdateNumber, subjectNumber));
	}

	/**
	 * Removes the operation with the number in the plan revision from the subject.
	 */
	@Override
	public int deletePlanSubjectOperation(String planId, Number planUpdateNumber, Number subjectNumber,
			String operationNumber, Number planVersion, Number planRevision, Number planAlterations) {
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM SFOR_SFPL_PLAN_SUBJECT_OPER ")
			.append("WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ")
			.append("AND OPER_KEY IN (SELECT O.OPER_KEY FROM SFPL_OPERATION_REV O WHERE O.PLAN_ID = ? ")
			.append("                 AND O.PLAN_VERSION = ? AND O.PLAN_REVISION = ? AND O.PLAN_ALTERATIONS = ? ")
			.append("                 AND O.OPER_NO = ?) ");
		return delete(deleteSql.toString(), params(planId, planUpdateNumber, subjectNumber, planId, planVersion,
				planRevision, planAlterations, operationNumber));
	}

	/**
	 * Key and update number of the operation in the plan revision; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map<String, Object> selectOperationInformation(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber) {
		return queryForMap("SELECT OPER_KEY, OPER_UPDT_NO, OPER_NO FROM SFPL_OPERATION_REV WHERE PLAN_ID = ? "
				+ "AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? AND OPER_NO = ? ",
				params(planId, planVersion, planRevision, planAlterations, operationNumber));
	}

	@Override
	public boolean selectPlanSubjectOperationExists(String planId, Number planUpdateNumber, Number subjectNumber,
			Number operationKey) {
		return exists("SELECT ? FROM SFOR_SFPL_PLAN_SUBJECT_OPER WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND SUBJECT_NO = ? AND OPER_KEY = ? ", params("X", planId, planUpdateNumber, subjectNumber, operationKey));
	}

	/**
	 * Adds an operation to the subject.
	 */
	@Override
	public void insertPlanSubjectOperation(String planId, Number planUpdateNumber, Number subjectNumber,
			Number subjectRevision, Number operationKey, Number operationUpdateNumber, String userName) {
		insert("INSERT INTO SFOR_SFPL_PLAN_SUBJECT_OPER ( PLAN_ID, PLAN_UPDT_NO, SUBJECT_NO, SUBJECT_REV, OPER_KEY, "
				+ "OPER_UPDT_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION ) VALUES ( ?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ? ) ",
				params(planId, planUpdateNumber, subjectNumber, subjectRevision, operationKey, operationUpdateNumber,
						userName, "INSERTED"));
	}

	/**
	 * Removes a part from the subject.
	 */
	@Override
	public int deletePlanSubjectPart(String planId, Number planUpdateNumber, Number subjectNumber,
			String partNumber, String partChange) {
		return delete("DELETE FROM SFOR_SFPL_PLAN_SUBJECT_PART WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND SUBJECT_NO = ? AND PART_NO = ? AND PART_CHG = ? ",
				params(planId, planUpdateNumber, subjectNumber, partNumber, partChange));
	}

	/**
	 * True when the part (number and change) is defined.
	 */
	@Override
	public boolean selectItemDescriptionExists(String partNumber, String partChange) {
		return exists("SELECT ? FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ",
				params("X", partNumber, partChange));
	}

	@Override
	public boolean selectPlanSubjectPartExists(String planId, Number planUpdateNumber, Number subjectNumber,
			String partNumber, String partChange) {
		return exists("SELECT ? FROM SFOR_SFPL_PLAN_SUBJECT_PART WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND SUBJECT_NO = ? AND PART_NO = ? AND PART_CHG = ? ",
				params("X", planId, planUpdateNumber, subjectNumber, partNumber, partChange));
	}

	/**
	 * Adds a part to the subject, at the subject's current revision; the last action tells where
	 * it came from (e.g. COPY_TASK_GROUP_PART), INSERTED when not given.
	 */
	@Override
	public void insertPlanSubjectPart(String planId, Number planUpdateNumber, Number subjectNumber, String itemId,
			String userName, String lastAction, String partNumber, String partChange, String partTitle) {
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFOR_SFPL_PLAN_SUBJECT_PART ( PLAN_ID, PLAN_UPDT_NO, SUBJECT_NO, SUBJECT_REV, ITEM_ID, ")
			.append("    PART_NO, PART_CHG, PART_TITLE, UPDT_USERID, TIME_STAMP, LAST_ACTION ) ")
			.append("SELECT PLAN_ID, PLAN_UPDT_NO, SUBJECT_NO, SUBJECT_REV, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ? ")
			.append("FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ");
		insert(insertSql.toString(), params(itemId, partNumber, partChange, partTitle, userName,
				StringUtils.defaultIfEmpty(lastAction, "INSERTED"), planId, planUpdateNumber, subjectNumber));
	}

	@Override
	public boolean selectPlanSubjectExists(String planId, Number planUpdateNumber, Number subjectNumber) {
		return exists("SELECT ? FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ",
				params("X", planId, planUpdateNumber, subjectNumber));
	}

	/**
	 * The subject row of the plan update; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectPlanSubjectDescription(String planId, Number planUpdateNumber, Number subjectNumber) {
		return queryForMap("SELECT * FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ",
				params(planId, planUpdateNumber, subjectNumber));
	}

	/**
	 * True when the subject has operations or parts in the plan update.
	 */
	@Override
	public boolean selectPlanSubjectInformationExists(String planId, Number planUpdateNumber, Number subjectNumber) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFOR_SFPL_PLAN_SUBJECT_OPER WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ")
			.append("UNION ALL ")
			.append("SELECT ? FROM SFOR_SFPL_PLAN_SUBJECT_PART WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ");
		return exists(selectSql.toString(), params("X", planId, planUpdateNumber, subjectNumber, "X", planId,
				planUpdateNumber, subjectNumber));
	}

	/**
	 * Copies subject fromSubjectNumber of the plan update as new subject toSubjectNumber with the
	 * given revision.
	 */
	@Override
	public void insertPlanSubject(Number toSubjectNumber, Number subjectRevision, String userName, String planId,
			Number planUpdateNumber, Number fromSubjectNumber) {
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFOR_SFPL_PLAN_SUBJECT ( PLAN_ID, PLAN_UPDT_NO, SUBJECT_NO, SUBJECT_REV, TITLE, ")
			.append("    IS_DEFAULT, OBSOLETE_RECORD_FLAG, SUBJECT_STATE, UPDT_USERID, TIME_STAMP, LAST_ACTION, ")
			.append(ucfColumns()).append(") ")
			.append("SELECT PLAN_ID, PLAN_UPDT_NO, ?, ?, TITLE, IS_DEFAULT, ?, ?, ?, " + getTimestampFunction() + ", ?, ")
			.append(ucfColumns())
			.append("FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ");
		insert(insertSql.toString(), params(toSubjectNumber, subjectRevision, "N", "IN EDIT", userName, "INSERTED",
				planId, planUpdateNumber, fromSubjectNumber));
	}

	/**
	 * Copies the operations of subject fromSubjectNumber to subject toSubjectNumber.
	 */
	@Override
	public void insertPlanSubjectOperation(Number toSubjectNumber, Number subjectRevision, String userName,
			String planId, Number planUpdateNumber, Number fromSubjectNumber) {
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFOR_SFPL_PLAN_SUBJECT_OPER ( PLAN_ID, PLAN_UPDT_NO, SUBJECT_NO, SUBJECT_REV, ")
			.append("    OPER_KEY, OPER_UPDT_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION ) ")
			.append("SELECT PLAN_ID, PLAN_UPDT_NO, ?, ?, OPER_KEY, OPER_UPDT_NO, ?, " + getTimestampFunction() + ", ? ")
			.append("FROM SFOR_SFPL_PLAN_SUBJECT_OPER WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ");
		insert(insertSql.toString(), params(toSubjectNumber, subjectRevision, userName, "INSERTED", planId,
				planUpdateNumber, fromSubjectNumber));
	}

	/**
	 * Copies the parts of subject fromSubjectNumber to subject toSubjectNumber.
	 */
	@Override
	public void insertPlanSubjectPart(Number toSubjectNumber, Number subjectRevision, String userName,
			String planId, Number planUpdateNumber, Number fromSubjectNumber) {
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFOR_SFPL_PLAN_SUBJECT_PART ( PLAN_ID, PLAN_UPDT_NO, SUBJECT_NO, SUBJECT_REV, ITEM_ID, ")
			.append("    PART_NO, PART_CHG, PART_TITLE, UPDT_USERID, TIME_STAMP, LAST_ACTION ) ")
			.append("SELECT PLAN_ID, PLAN_UPDT_NO, ?, ?, ITEM_ID, PART_NO, PART_CHG, PART_TITLE, ?, ")
			.append(getTimestampFunction() + ", ? ")
			.append("FROM SFOR_SFPL_PLAN_SUBJECT_PART WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ");
		insert(insertSql.toString(), params(toSubjectNumber, subjectRevision, userName, "INSERTED", planId,
				planUpdateNumber, fromSubjectNumber));
	}

	/**
	 * True when the plan update has an operation flow diagram.
	 */
	@Override
	public boolean selectPlanNodeExists(String planId, Number planUpdateNumber) {
		return exists("SELECT ? FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params("X", planId, planUpdateNumber));
	}

	@Override
	public int deletePlanLink(String planId, Number planUpdateNumber) {
		return delete("DELETE FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	@Override
	public int deletePlanNode(String planId, Number planUpdateNumber) {
		return delete("DELETE FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	/**
	 * Adds a node (e.g. an operation) to the operation flow diagram of the plan update.
	 */
	@Override
	public void insertPlanNode(String planId, Number planUpdateNumber, String nodeId, String userName,
			Number operationKey, String nodeType, String nodeNumber, String nodeTitle, Number nodeRow,
			Number nodeColumn) {
		insert("INSERT INTO SFPL_PLAN_NODE ( PLAN_ID, PLAN_UPDT_NO, NODE_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION, "
				+ "OPER_KEY, NODE_TYPE, NODE_NO, NODE_TITLE, NODE_ROW, NODE_COLUMN ) VALUES ( ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?, ?, ?, ?, ?, ?, ? ) ",
				params(planId, planUpdateNumber, nodeId, userName, "INSERTED", operationKey, nodeType, nodeNumber,
						nodeTitle, nodeRow, nodeColumn));
	}

	@Override
	public String selectNextSfplPlanSequence() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * The node with the number in the plan update; throws EmptyResultDataAccessException when
	 * there is none.
	 */
	@Override
	public Map selectPlanNodeInformation(String planId, Number planUpdateNumber, String nodeNumber) {
		return queryForMap("SELECT NODE_ID, NODE_ROW, NODE_COLUMN, OPER_KEY FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? "
				+ "AND PLAN_UPDT_NO = ? AND NODE_NO = ? ", params(planId, planUpdateNumber, nodeNumber));
	}

	/**
	 * The nodes of the plan update other than the one with the number.
	 */
	@Override
	public List selectPlanNodeDetail(String planId, Number planUpdateNumber, String excludedNodeNumber) {
		return queryForList("SELECT NODE_ID, NODE_NO, NODE_ROW, NODE_COLUMN, OPER_KEY FROM SFPL_PLAN_NODE "
				+ "WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_NO <> ? ORDER BY NODE_ROW, NODE_COLUMN ",
				params(planId, planUpdateNumber, excludedNodeNumber));
	}

	/**
	 * Adds a link between two nodes of the operation flow diagram.
	 */
	@Override
	public void insertPlanLink(String planId, Number planUpdateNumber, String linkId, String predecessorNodeId,
			String successorNodeId, String linkType, String linkTitle, Number predecessorRow,
			Number predecessorColumn, Number successorRow, Number successorColumn, String userName) {
		insert("INSERT INTO SFPL_PLAN_LINK ( PLAN_ID, PLAN_UPDT_NO, LINK_ID, PRED_NODE_ID, SUCC_NODE_ID, LINK_TYPE, "
				+ "LINK_TITLE, PRED_NODE_ROW, PRED_NODE_COLUMN, SUCC_NODE_ROW, SUCC_NODE_COLUMN, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ? ) ",
				params(planId, planUpdateNumber, linkId, predecessorNodeId, successorNodeId, linkType, linkTitle,
						predecessorRow, predecessorColumn, successorRow, successorColumn, userName, "INSERTED"));
	}

	/**
	 * The effectivities of the type over all revisions of the plan.
	 */
	@Override
	public List selectPlanEffectivity(String planId, String effectivityType) {
		return queryForList("SELECT PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, EFF_TYPE, EFF_FROM, "
				+ "EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE FROM SFPL_PLAN_EFF WHERE PLAN_ID = ? AND EFF_TYPE = ? "
				+ "ORDER BY EFF_FROM ", params(planId, effectivityType));
	}

	/**
	 * Ends an effectivity range of the plan revision at the given value.
	 */
	@Override
	public int updatePlanEffectivity(String effectivityThrough, String userName, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String effectivityType, String effectivityFrom) {
		return update("UPDATE SFPL_PLAN_EFF SET EFF_THRU = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? "
				+ "AND EFF_TYPE = ? AND EFF_FROM = ? ",
				params(effectivityThrough, userName, "UPDATED", planId, planVersion, planRevision, planAlterations,
						effectivityType, effectivityFrom));
	}

	@Override
	public int deletePlanEffectivity(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String effectivityType, String effectivityFrom) {
		return delete("DELETE FROM SFPL_PLAN_EFF WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? "
				+ "AND PLAN_ALTERATIONS = ? AND EFF_TYPE = ? AND EFF_FROM = ? ",
				params(planId, planVersion, planRevision, planAlterations, effectivityType, effectivityFrom));
	}

	@Override
	public void insertPlanEffectivity(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String effectivityType, String effectivityFrom, String effectivityThrough, String userName) {
		insert("INSERT INTO SFPL_PLAN_EFF ( PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, EFF_TYPE, EFF_FROM, "
				+ "EFF_THRU, UPDT_USERID, TIME_STAMP, LAST_ACTION ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ? ) ",
				params(planId, planVersion, planRevision, planAlterations, effectivityType, effectivityFrom,
						effectivityThrough, userName, "INSERTED"));
	}

	/**
	 * Ends a date effectivity range of the plan revision: the end as text and as date.
	 */
	@Override
	public int updatePlanEffectivity(String effectivityThrough, Date effectivityThroughDate, String userName,
			String planId, Number planVersion, Number planRevision, Number planAlterations, String effectivityType,
			String effectivityFrom) {
		ParameterHolder params = params(effectivityThrough);
		params.addParameter(effectivityThroughDate);
		addAll(params, userName, "UPDATED", planId, planVersion, planRevision, planAlterations, effectivityType,
				effectivityFrom);
		return update("UPDATE SFPL_PLAN_EFF SET EFF_THRU = ?, EFF_THRU_DATE = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE PLAN_ID = ? AND PLAN_VERSION = ? "
				+ "AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? AND EFF_TYPE = ? AND EFF_FROM = ? ", params);
	}

	/**
	 * Adds a date effectivity range: the bounds as text and as dates.
	 */
	@Override
	public void insertPlanEffectivity(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String effectivityType, String effectivityFrom, String effectivityThrough, String userName,
			Date effectivityFromDate, Date effectivityThroughDate) {
		ParameterHolder params = params(planId, planVersion, planRevision, planAlterations, effectivityType,
				effectivityFrom, effectivityThrough, userName, "INSERTED");
		params.addParameter(effectivityFromDate);
		params.addParameter(effectivityThroughDate);
		insert("INSERT INTO SFPL_PLAN_EFF ( PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, EFF_TYPE, EFF_FROM, "
				+ "EFF_THRU, UPDT_USERID, TIME_STAMP, LAST_ACTION, EFF_FROM_DATE, EFF_THRU_DATE ) VALUES ( ?, ?, ?, ?, ?, "
				+ "?, ?, ?, " + getTimestampFunction() + ", ?, ?, ? ) ", params);
	}

	/**
	 * Checks that the item is defined; throws EmptyResultDataAccessException when it is not.
	 */
	@Override
	public void selectItemDescriptionMasterAllExists(String itemId) {
		queryForString("SELECT ITEM_ID FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = ? ", params(itemId));
	}

	/**
	 * Sets the title of the plan update.
	 */
	@Override
	public int updatePlanDescriptionInformation(String planTitle, String planId, Number planUpdateNumber) {
		return update("UPDATE SFPL_PLAN_DESC SET PLAN_TITLE = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planTitle, "UPDATED", planId, planUpdateNumber));
	}

	/**
	 * Sets the title of the plan's operations with the number.
	 */
	@Override
	public int updateOperationDescriptionInformation(String operationTitle, String planId, String operationNumber) {
		return update("UPDATE SFPL_OPERATION_DESC SET OPER_TITLE = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE PLAN_ID = ? AND OPER_NO = ? ",
				params(operationTitle, "UPDATED", planId, operationNumber));
	}

	/**
	 * Checks that the plan update has text; throws EmptyResultDataAccessException when it has
	 * none.
	 */
	@Override
	public void selectPlanTextExists(String planId, Number planUpdateNumber) {
		queryForInt("SELECT 1 FROM SFPL_PLAN_TEXT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND TEXT_TYPE = ? ",
				params(planId, planUpdateNumber, "PLANNING"));
	}

	/**
	 * Replaces the planning text of the plan update.
	 */
	@Override
	public int updatePlanText(String text, String planId, Number planUpdateNumber) {
		return update("UPDATE SFPL_PLAN_TEXT SET TEXT = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND TEXT_TYPE = ? ",
				params(text, "UPDATED", planId, planUpdateNumber, "PLANNING"));
	}

	/**
	 * Adds a text of the plan update.
	 */
	@Override
	public void insertPlanText(String planId, Number planUpdateNumber, String textType, String text, String userName) {
		insert("INSERT INTO SFPL_PLAN_TEXT ( PLAN_ID, PLAN_UPDT_NO, TEXT_TYPE, TEXT, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION ) VALUES ( ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ? ) ",
				params(planId, planUpdateNumber, textType, text, userName, "INSERTED"));
	}

	/**
	 * Highest revision of the plan version; null when it has none.
	 */
	@Override
	public Number selectMaximumPlanRevision(String planId, Number planVersion) {
		return (Number) queryForObject("SELECT MAX(PLAN_REVISION) FROM SFPL_PLAN_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? ",
				params(planId, planVersion), Number.class);
	}

	/**
	 * Status, update number and instructions type of the plan revision; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map<String, Object> selectPlanRevInfo(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT R.REV_STATUS, R.PLAN_UPDT_NO, D.DOC_TYPE, D.PLAN_TYPE, D.WORK_FLOW, T.INSTRUCTIONS_TYPE ")
			.append("FROM SFPL_PLAN_REV R, SFPL_PLAN_DESC D LEFT OUTER JOIN SFFND_DOC_TYPE_DEF T ")
			.append("     ON T.DOC_TYPE = D.DOC_TYPE AND T.DOC_SUB_TYPE = D.PLAN_TYPE AND T.WORK_FLOW = D.WORK_FLOW ")
			.append("WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? ")
			.append("AND D.PLAN_ID = R.PLAN_ID AND D.PLAN_UPDT_NO = R.PLAN_UPDT_NO ");
		return queryForMap(selectSql.toString(), params(planId, planVersion, planRevision, planAlterations));
	}

	@Override
	public int deletePlanRevision(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return delete("DELETE FROM SFPL_PLAN_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? "
				+ "AND PLAN_ALTERATIONS = ? ", params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * Update number of the plan revision; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Number selectPlanUpdateNumberValue(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		return (Number) queryForObject(PLAN_REV_JOIN, params(planId, planVersion, planRevision, planAlterations),
				Number.class);
	}

	@Override
	public int deletePlanSubjectOperation(String planId, Number planUpdateNumber) {
		return delete("DELETE FROM SFOR_SFPL_PLAN_SUBJECT_OPER WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	@Override
	public int deletePlanSubjectPart(String planId, Number planUpdateNumber) {
		return delete("DELETE FROM SFOR_SFPL_PLAN_SUBJECT_PART WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	@Override
	public int deletePlanSubject(String planId, Number planUpdateNumber) {
		return delete("DELETE FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	/**
	 * Attaches a file (object id) to the subject revision.
	 */
	@Override
	public int updateSubjectFile(String planId, Number subjectNumber, Number subjectRevision, Number planUpdateNumber,
			String objectId) {
		return update("UPDATE SFOR_SFPL_PLAN_SUBJECT SET OBJECT_ID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE PLAN_ID = ? AND SUBJECT_NO = ? AND SUBJECT_REV = ? AND PLAN_UPDT_NO = ? ",
				params(objectId, "UPDATED", planId, subjectNumber, subjectRevision, planUpdateNumber));
	}

	/**
	 * The file attached to the subject revision; throws EmptyResultDataAccessException when the
	 * subject revision does not exist.
	 */
	@Override
	public String selectSubjectFile(String planId, Number subjectNumber, Number subjectRevision,
			Number planUpdateNumber) {
		return queryForString("SELECT OBJECT_ID FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? AND SUBJECT_NO = ? "
				+ "AND SUBJECT_REV = ? AND PLAN_UPDT_NO = ? ", params(planId, subjectNumber, subjectRevision, planUpdateNumber));
	}

	/**
	 * Obsolete flag of the subject; the revision and update number are left out when not given.
	 * Null when there is no such subject.
	 */
	@Override
	public String selectObsolateFlag(String planId, Number subjectNumber, Number subjectRevision,
			Number planUpdateNumber) {
		StringBuffer selectSql = new StringBuffer(
				"SELECT OBSOLETE_RECORD_FLAG FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? AND SUBJECT_NO = ? ");
		ParameterHolder params = params(planId, subjectNumber);
		if (subjectRevision != null) {
			selectSql.append("AND SUBJECT_REV = ? ");
			params.addParameter(subjectRevision);
		}
		if (planUpdateNumber != null) {
			selectSql.append("AND PLAN_UPDT_NO = ? ");
			params.addParameter(planUpdateNumber);
		}
		selectSql.append("ORDER BY PLAN_UPDT_NO DESC ");
		List rows = queryForList(selectSql.toString(), params);
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("OBSOLETE_RECORD_FLAG");
	}

	/**
	 * Obsolete flag of the subject in the plan revision; null when it is not there.
	 */
	@Override
	public String selectObsolateFlag(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number subjectNumber) {
		List rows = queryForList("SELECT A.OBSOLETE_RECORD_FLAG FROM SFOR_SFPL_PLAN_SUBJECT A WHERE A.PLAN_ID = ? "
				+ "AND A.SUBJECT_NO = ? AND A.PLAN_UPDT_NO = (" + PLAN_REV_JOIN + ") ",
				params(planId, subjectNumber, planId, planVersion, planRevision, planAlterations));
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("OBSOLETE_RECORD_FLAG");
	}

	/**
	 * True when a default (auto include) subject of the plan update has parts.
	 */
	@Override
	public boolean selectDefaultPlanSubjectExistsForPart(String planId, Number planUpdateNumber) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFOR_SFPL_PLAN_SUBJECT A, SFOR_SFPL_PLAN_SUBJECT_PART B ")
			.append("WHERE A.PLAN_ID = ? AND A.PLAN_UPDT_NO = ? AND A.IS_DEFAULT = ? ")
			.append("AND B.PLAN_ID = A.PLAN_ID AND B.PLAN_UPDT_NO = A.PLAN_UPDT_NO AND B.SUBJECT_NO = A.SUBJECT_NO ");
		return exists(selectSql.toString(), params("X", planId, planUpdateNumber, "Y"));
	}

	/**
	 * The subject parts of the plan revision (of one subject when given), of subjects that are not
	 * obsolete.
	 */
	@Override
	public List selectPlanSubjectParts(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number subjectNumber) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT B.SUBJECT_NO, B.ITEM_ID, B.PART_NO, B.PART_CHG, B.PART_TITLE ")
			.append("FROM SFOR_SFPL_PLAN_SUBJECT A, SFOR_SFPL_PLAN_SUBJECT_PART B ")
			.append("WHERE A.PLAN_ID = ? AND A.PLAN_UPDT_NO = (" + PLAN_REV_JOIN + ") ")
			.append("AND COALESCE(A.OBSOLETE_RECORD_FLAG, 'N') = ? ")
			.append("AND B.PLAN_ID = A.PLAN_ID AND B.PLAN_UPDT_NO = A.PLAN_UPDT_NO AND B.SUBJECT_NO = A.SUBJECT_NO ");
		ParameterHolder params = params(planId, planId, planVersion, planRevision, planAlterations, "N");
		if (subjectNumber != null) {
			selectSql.append("AND A.SUBJECT_NO = ? ");
			params.addParameter(subjectNumber);
		}
		selectSql.append("ORDER BY B.SUBJECT_NO, B.PART_NO ");
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Revision and edit state of the subject; throws EmptyResultDataAccessException when it does
	 * not exist.
	 */
	@Override
	public Map selectSubjectState(String planId, Number planUpdateNumber, Number subjectNumber) {
		return queryForMap("SELECT SUBJECT_REV, SUBJECT_STATE FROM SFOR_SFPL_PLAN_SUBJECT WHERE PLAN_ID = ? "
				+ "AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? ", params(planId, planUpdateNumber, subjectNumber));
	}

	@Override
	public int updateSubjectState(String subjectState, String planId, Number planUpdateNumber, Number subjectNumber,
			Number subjectRevision) {
		return update("UPDATE SFOR_SFPL_PLAN_SUBJECT SET SUBJECT_STATE = ?, TIME_STAMP = " + getTimestampFunction()
				+ " WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUBJECT_NO = ? AND SUBJECT_REV = ? ",
				params(subjectState, planId, planUpdateNumber, subjectNumber, subjectRevision));
	}

	/**
	 * Part, item and type of the plan update; throws EmptyResultDataAccessException when it does
	 * not exist.
	 */
	@Override
	public Map selectPlanInformation(String planId, Number planUpdateNumber) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT D.PLAN_ID, D.PLAN_NO, D.PART_NO, D.PART_CHG, D.ITEM_ID, D.DOC_TYPE, D.PLAN_TYPE, ")
			.append("       D.WORK_FLOW, I.PART_TITLE ")
			.append("FROM SFPL_PLAN_DESC D LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL I ON I.ITEM_ID = D.ITEM_ID ")
			.append("WHERE D.PLAN_ID = ? AND D.PLAN_UPDT_NO = ? ");
		return queryForMap(selectSql.toString(), params(planId, planUpdateNumber));
	}

	/**
	 * True when the part (child) is the parent part, or contains it: the parts are followed down
	 * through the subject parts of the plans built for each part.
	 */
	@Override
	public boolean checkPartCircularReference(String parentPartNumber, String parentPartChange,
			String childPartNumber, String childPartChange) {
		Set<String> visited = new HashSet<String>();
		List<String[]> pending = new ArrayList<String[]>();
		pending.add(new String[] { childPartNumber, childPartChange });
		String parent = parentPartNumber + "\u0000" + parentPartChange;
		while (!pending.isEmpty()) {
			String[] part = pending.remove(pending.size() - 1);
			String key = part[0] + "\u0000" + part[1];
			if (key.equals(parent)) {
				return true;
			}
			if (!visited.add(key)) {
				continue;
			}
			List rows = queryForList("SELECT DISTINCT B.PART_NO, B.PART_CHG FROM SFPL_PLAN_DESC A, SFOR_SFPL_PLAN_SUBJECT_PART B "
					+ "WHERE A.PART_NO = ? AND A.PART_CHG = ? AND B.PLAN_ID = A.PLAN_ID AND B.PLAN_UPDT_NO = A.PLAN_UPDT_NO ",
					params(part[0], part[1]));
			for (Object row : rows) {
				Map map = (Map) row;
				pending.add(new String[] { (String) map.get("PART_NO"), (String) map.get("PART_CHG") });
			}
		}
		return false;
	}

	/**
	 * The subject parts of the plan update.
	 */
	@Override
	public List selectPlanSubjectPart(String planId, Number planUpdateNumber) {
		return queryForList("SELECT SUBJECT_NO, ITEM_ID, PART_NO, PART_CHG, PART_TITLE FROM SFOR_SFPL_PLAN_SUBJECT_PART "
				+ "WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ORDER BY SUBJECT_NO, PART_NO ", params(planId, planUpdateNumber));
	}

	/**
	 * The parts used by the operations of the plan revision that are also parts of its task
	 * groups.
	 */
	@Override
	public List componentsItemsExistsInTaskGroup(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT S.ITEM_ID, S.PART_NO, S.PART_CHG, B.SUBJECT_NO ")
			.append("FROM SFPL_STEP_REV R, SFPL_STEP_ITEMS S, SFOR_SFPL_PLAN_SUBJECT_PART B ")
			.append("WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? ")
			.append("AND S.PLAN_ID = R.PLAN_ID AND S.OPER_KEY = R.OPER_KEY AND S.STEP_KEY = R.STEP_KEY ")
			.append("AND S.STEP_UPDT_NO = R.STEP_UPDT_NO AND B.PLAN_ID = R.PLAN_ID AND B.PLAN_UPDT_NO = R.PLAN_UPDT_NO ")
			.append("AND B.ITEM_ID = S.ITEM_ID ");
		return queryForList(selectSql.toString(), params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The operations of the plan revision that belong to no task group.
	 */
	@Override
	public List selectOperationsWithoutAssociatedTaskGroup(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT O.OPER_KEY, O.OPER_UPDT_NO, O.OPER_NO FROM SFPL_OPERATION_REV O ")
			.append("WHERE O.PLAN_ID = ? AND O.PLAN_VERSION = ? AND O.PLAN_REVISION = ? AND O.PLAN_ALTERATIONS = ? ")
			.append("AND NOT EXISTS (SELECT 'X' FROM SFOR_SFPL_PLAN_SUBJECT_OPER S WHERE S.PLAN_ID = O.PLAN_ID ")
			.append("                AND S.PLAN_UPDT_NO = O.PLAN_UPDT_NO AND S.OPER_KEY = O.OPER_KEY) ")
			.append("ORDER BY O.OPER_NO ");
		return queryForList(selectSql.toString(), params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * True when an obsolete subject of the plan update has the part.
	 */
	@Override
	public boolean selectObsoletePlanSubjectExistsForPart(String planId, Number planUpdateNumber, String partNumber) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFOR_SFPL_PLAN_SUBJECT A, SFOR_SFPL_PLAN_SUBJECT_PART B ")
			.append("WHERE A.PLAN_ID = ? AND A.PLAN_UPDT_NO = ? AND A.OBSOLETE_RECORD_FLAG = ? ")
			.append("AND B.PLAN_ID = A.PLAN_ID AND B.PLAN_UPDT_NO = A.PLAN_UPDT_NO AND B.SUBJECT_NO = A.SUBJECT_NO ")
			.append("AND B.PART_NO = ? ");
		return exists(selectSql.toString(), params("X", planId, planUpdateNumber, "Y", partNumber));
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	// ------------------------------------------------------------------ helpers

	/**
	 * The user-defined columns of a subject, comma separated, with a trailing space.
	 */
	protected String ucfColumns() {
		StringBuffer columns = new StringBuffer();
		String[] kinds = { "VCH", "NUM", "FLAG", "DATE" };
		int[] counts = { 15, 5, 5, 5 };
		for (int k = 0; k < kinds.length; k++) {
			for (int i = 1; i <= counts[k]; i++) {
				if (columns.length() > 0) {
					columns.append(", ");
				}
				columns.append("UCF_PLAN_SUBJECT_").append(kinds[k]).append(i);
			}
		}
		return columns.append(" ").toString();
	}

	protected void addAll(ParameterHolder params, Object... values) {
		for (Object value : values) {
			if (value == null) {
				params.addParameter((String) null);
			} else {
				params.addParameter(value);
			}
		}
	}
}
