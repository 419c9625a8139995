package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;

public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao{

	public List selectOperationReferenceText(String planId, Number operation,Number oprUpdtNo, String textType) {
		// SLIDE_OBJECT_ID is filled only for rows whose OBJECT_TYPE matches the first bind and is
		// null for all others. Both nested DISTINCT subqueries are scalar, so each must yield at
		// most one value or the database rejects the query.
		StringBuffer SelectSQL = new StringBuffer()
		.append("SELECT ")
		.append("  REF_ID ,OBJECT_ID, ")
		.append("  CASE WHEN OBJECT_TYPE = ? THEN ")
		.append("            (SELECT DISTINCT OBJECT_ID ")
		.append("             FROM SFPL_STEP_MM_OBJECTS MMO ")
		.append("             WHERE MMO.PLAN_ID = HT.PLAN_ID ")
		.append("             AND MMO.OPER_KEY = HT.OPER_KEY ")
		.append("             AND MMO.STEP_KEY = (SELECT DISTINCT STEP_KEY ")
		.append("                            FROM SFPL_STEP_REV SR ")
		.append("                            WHERE SR.PLAN_ID = HT.PLAN_ID ")
		.append("                            AND SR.OPER_KEY = HT.OPER_KEY ")
		.append("                            AND SR.STEP_NO = ?) ")
		.append("             AND MMO.STEP_UPDT_NO = HT.OPER_UPDT_NO ")
		.append("             AND MMO.REF_ID = HT.REF_ID) ")
		.append("       ELSE NULL ")
		.append("  END AS SLIDE_OBJECT_ID, OBJECT_TYPE, ")
		.append("  OBJECT_NAME ,BLOCK_ID,URL_PREFIX, ")
		.append("  URL_PARAMS ,URL_SUFFIX,  ")
		.append("  TEXT_TYPE ")
		.append("FROM SFFND_HTREF_OPER_TEXT HT ")
		.append("WHERE PLAN_ID = ? ")
		.append(" AND OPER_KEY = ? ")
		.append(" AND OPER_UPDT_NO = ? ")
		.append(" AND TEXT_TYPE = ?  ORDER BY OBJECT_TYPE ASC");

		ParameterHolder params = new ParameterHolder();
		// The first placeholder is the OBJECT_TYPE test inside the CASE. Because the select list
		// comes before the WHERE clause, its binds must be added before the plan and operation
		// keys.
		params.addParameter("SLIDE");
		params.addParameter("...");
		params.addParameter(planId);
		params.addParameter(operation);
		params.addParameter(oprUpdtNo);
		params.addParameter(textType);
		List list = queryForList(SelectSQL.toString(), params);
		return list;
	}

	/**
	 * Rows with no REF_ID are left out. With no ORDER BY, the row order is whatever the database
	 * returns.
	 */
	public List selectOperationTextSubVariables(String planid, Number operation, Number oprUpdtNo, String textType) {

		StringBuffer SelectSQL = new StringBuffer()
		.append("SELECT ")
		.append("  REF_ID,OBJECT_ID,TAG,SVVALUE ")
		.append("FROM SFPL_OPERATION_TEXT_SUBVAR ")
		.append("WHERE PLAN_ID = ? ")
		.append(" AND OPER_KEY = ? ")
		.append(" AND OPER_UPDT_NO = ? ")
		.append(" AND TEXT_TYPE = ? ")
		.append(" AND REF_ID is not NULL ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planid);
		params.addParameter(operation);
		params.addParameter(oprUpdtNo);
		params.addParameter(textType);

		List list = queryForList(SelectSQL.toString(), params);
		return list;
	}

	public void insertSkillInformation(String fromPlanId,
			Number fromOperKey, Number fromOprUpdtNo, String toPlanId,
			Number toOperKey, Number toOprUpdtNo, String LAST_ACTION) {

		// This copies every skill row of the source operation to the target in one statement. If
		// the source has no skill rows, nothing is inserted and no error is raised.
		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFPL_OPER_SKILL ( ")
		.append("    PLAN_ID, ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO, ")
		.append("    SKILL_CATEGORY, ")
		.append("    UPDT_USERID , ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION, ")
		.append("    CREW_QTY, ")
		.append("    MAIN_SKILL_FLAG, ")
		.append("    LABOR_HOURS )")
		.append(" SELECT ? , ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    SKILL_CATEGORY, ")
		.append("    ? , ").append(getTimestampFunction() + ", ")
		.append("    ?, ")
		.append("    CREW_QTY, ")
		.append("    MAIN_SKILL_FLAG, ")
		.append("    LABOR_HOURS FROM SFPL_OPER_SKILL")
		.append("    WHERE PLAN_ID = ?")
		.append("    AND OPER_KEY = ?")
		.append("    AND OPER_UPDT_NO = ?");

		// The first five binds fill the target keys, user and last action in the select list. The
		// last three select the source rows, so do not swap the to and from groups.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(toPlanId);
		params.addParameter(toOperKey);
		params.addParameter(toOprUpdtNo);
		// UPDT_USERID is taken from the current security context, not from the caller.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(LAST_ACTION);
		params.addParameter(fromPlanId);
		params.addParameter(fromOperKey);
		params.addParameter(fromOprUpdtNo);

		insert(insertSql.toString(), params);
	}

	public void insertOperationTextInformation(String toPlanId,
			Number toOperKey, Number toOprUpdtNo, String textType,
			String operationText, String LAST_ACTION) {

		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFPL_OPERATION_TEXT ( ")
		.append("    PLAN_ID, ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO, ")
		.append("    TEXT_TYPE, ")
		.append("    TEXT , ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION ")
		.append(")VALUES( ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ").append(getTimestampFunction() + ", ")
		.append("    ?)");

		// Seven binds for eight value slots, because TIME_STAMP is produced by the spliced
		// timestamp expression.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(toPlanId);
		params.addParameter(toOperKey);
		params.addParameter(toOprUpdtNo);
		params.addParameter(textType);
		params.addParameter(operationText);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(LAST_ACTION);

		insert(insertSql.toString(), params);
	}

	public void insertOperationTextSubVariable(String planId,
			Number operationKey, Number operationUpdateNumber, String textType,
			String referenceId, String objectId, String tag, String svValue,
			String lastAction, String userId) {

		StringBuffer insertSql = new StringBuffer()
		.append(" INSERT INTO SFPL_OPERATION_TEXT_SUBVAR (")
		.append("    PLAN_ID, ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO, ")
		.append("    TEXT_TYPE, ")
		.append("    TAG, ")
		.append("    SVVALUE, ")
		.append("    REF_ID, ")
		.append("    OBJECT_ID, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION ) ")
		.append("VALUES( ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ").append(getTimestampFunction())
		.append(",   ? ) ");

		// Values are bound in the column order of the INSERT, not the order of the method
		// parameters. Tag and value come before reference and object ids.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(textType);
		params.addParameter(tag);
		params.addParameter(svValue);
		params.addParameter(referenceId);
		params.addParameter(objectId);
		// The user id comes from the caller here, unlike the other inserts, which take it from the
		// security context.
		params.addParameter(userId);
		params.addParameter(lastAction);

		insert(insertSql.toString(), params);
	}

	/**
	 * Returns true when at least one operation row matches. majorRevision binds PLAN_VERSION and
	 * minorRevision binds PLAN_REVISION.
	 */
	public boolean selectOperationExists(String planId, Number majorRevision, Number minorRevision,
			Number alteration, Number operationNumber) {

		StringBuffer c1 = new StringBuffer()
		.append("SELECT ")
		.append(" COUNT(*) ")
		.append("FROM ")
		.append("    SFPL_OPER_V ")
		.append("WHERE ")
		.append("    PLAN_ID = ? ")
		.append(" AND ")
		.append("    PLAN_VERSION = ? ")
		.append(" AND ")
		.append("    PLAN_REVISION = ? ")
		.append(" AND ")
		.append("    PLAN_ALTERATIONS = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(majorRevision);
		params.addParameter(minorRevision);
		params.addParameter(alteration);
		params.addParameter(operationNumber);

		int count = queryForInt(c1.toString(), params);
		return count > 0;
	}

	/**
	 * Returns null when no row matches and a single space when the row exists but its work
	 * location is null. Only the first row is read if several match.
	 */
	public String getPlanPlannedWorkLocation(String plandid, Number majorVersion,
			Number minorVersion, Number alteration, Number operationKey) {

		String planPlannedWorkLocation = null;
		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append(" CASE ")
		.append("   WHEN PLAN_PLND_WORK_LOC IS NULL THEN ' ' ")
		.append("   ELSE PLAN_PLND_WORK_LOC ")
		.append("  END AS PLAN_PLND_WORK_LOC ")
		.append("FROM ")
		.append("    SFPL_OPER_V ")
		.append("WHERE ")
		.append("    PLAN_ID = ? ")
		.append(" AND ")
		.append("    PLAN_VERSION = ? ")
		.append(" AND ")
		.append("    PLAN_REVISION = ? ")
		.append(" AND ")
		.append("    PLAN_ALTERATIONS = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plandid);
		params.addParameter(majorVersion);
		params.addParameter(minorVersion);
		params.addParameter(alteration);
		params.addParameter(operationKey);

		List list = queryForList(select.toString(), params);
		Iterator iter = list.listIterator();
		if(iter.hasNext()) {
			// The cast assumes each row is a ListOrderedMap and fails with ClassCastException
			// otherwise.
			ListOrderedMap row = (ListOrderedMap) iter.next();
			planPlannedWorkLocation = (String)row.get("PLAN_PLND_WORK_LOC");
		}

		return planPlannedWorkLocation;
	}

	/**
	 * Returns the number of matching work-center definitions, so 0 means the location, department
	 * and center combination is unknown.
	 */
	public int getWorkCenterCount(String workLocation, String workDepartment,
			String workCenter) {

		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("    COUNT ( * ) ")
		.append("FROM ")
		.append("    SFFND_WORK_CENTER_DEF ")
		.append("WHERE ")
		.append("    LOCATION_ID = ? ")
		.append(" AND ")
		.append("    DEPARTMENT_ID = ? ")
		.append(" AND ")
		.append("    CENTER_ID = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(workLocation);
		params.addParameter(workDepartment);
		params.addParameter(workCenter);

		int workCenterCount = queryForInt(select.toString(), params);
		return workCenterCount;
	}

	/**
	 * This counts rows in the department definition table for the location and department pair. A
	 * result of 0 means the pair is not defined.
	 */
	public int selectWorkLocationCount(String workLocation,	String workDepartment) {
		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("  COUNT ( * ) ")
		.append("FROM ")
		.append("    SFFND_WORK_DEPT_DEF ")
		.append("WHERE ")
		.append("    LOCATION_ID = ? ")
		.append(" AND ")
		.append("    DEPARTMENT_ID = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(workLocation);
		params.addParameter(workDepartment);

		int workLocationCount = queryForInt(select.toString(), params);
		return workLocationCount;
	}

	public int updateOperationDescription(String title, String machineNumber,
			String location, String department, String workCenter,
			String operationType, String reportOperCompl, String outsideProcess,
			String supplier, Number ospDays, Number ospCostPerUnit,
			String autoStartFlag, String autoCompleteFlag, String occuranceRate,
			String testType, String ucfPlanOperVch1, String ucfPlanOperVch2,
			String ucfPlanOperVch3, String ucfPlanOperVch4, String ucfPlanOperVch5,
			String ucfPlanOperFlag1, String ucfPlanOperFlag2, Number ucfPlanOperNum1,
			Number ucfPlanOperNum2, String planId, Number operationKey, Number operationUpdateNo,
			String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8,
			String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11,
			String ucfPlanOperVch12, String ucfPlanOperVch13, String ucfPlanOperVch14,
			String ucfPlanOperVch15, Number ucfPlanOperNum3, Number ucfPlanOperNum4,
			Number ucfPlanOperNum5, Date ucfPlanOperDate1, Date ucfPlanOperDate2,
			Date ucfPlanOperDate3, Date ucfPlanOperDate4, Date ucfPlanOperDate5,
			String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
			String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553,
			String ucfPlanOperVch40001, String ucfPlanOperVch40002, String stepsSequence,
			String operationChangeLevel, String unitProcessing, Number orderExecSequence,
			String orientation, String crossOrder, String mustIssute,
			Number unitsPerCycle, String autoCycleFlag, String printLabel,
			Number numberOfLabels, String reportId, String reconcileScrapQnty,
			String batchFlag) {

		StringBuffer update = new StringBuffer()
		.append(" UPDATE ")
		.append("    SFPL_OPERATION_DESC ")
		.append("SET ")
		.append("    UPDT_USERID = ?, ")
		.append("    LAST_ACTION = ?, ")
		.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
		.append("    OPER_TITLE = ?, ")
		.append("    PLND_MACHINE_NO = ?, ")
		.append("    PLND_LOCATION_ID = ?, ")
		.append("    PLND_DEPARTMENT_ID = ?, ")
		.append("    PLND_CENTER_ID = ?, ")
		.append("    OPER_TYPE = ?, ")
		.append("    OPER_OPT_FLAG = ?, ")
		.append("    OSP_FLAG = ?, ")
		.append("    SUPPLIER_CODE = ?, ")
		.append("    OSP_DAYS = ?, ")
		.append("    OSP_COST_PER_UNIT = ?, ")
		.append("    AUTO_START_FLAG = ?, ")
		.append("    AUTO_COMPLETE_FLAG = ?, ")
		.append("    OCCUR_RATE = ?, ")
		.append("    TEST_TYPE = ?, ")
		.append("    OPER_CHANGE_LEVEL = ?, ")
		.append("    UCF_PLAN_OPER_VCH1 = ?, ")
		.append("    UCF_PLAN_OPER_VCH2 = ?, ")
		.append("    UCF_PLAN_OPER_VCH3 = ?, ")
		.append("    UCF_PLAN_OPER_VCH4 = ?, ")
		.append("    UCF_PLAN_OPER_VCH5 = ?, ")
		.append("    UCF_PLAN_OPER_FLAG1 = ?, ")
		.append("    UCF_PLAN_OPER_FLAG2 = ?, ")
		.append("    UCF_PLAN_OPER_NUM1 = ?, ")
		.append("    UCF_PLAN_OPER_NUM2 = ?, ")
		.append("    UCF_PLAN_OPER_VCH6 = ?, ")
		.append("    UCF_PLAN_OPER_VCH7 = ?, ")
		.append("    UCF_PLAN_OPER_VCH8 = ?, ")
		.append("    UCF_PLAN_OPER_VCH9 = ?, ")
		.append("    UCF_PLAN_OPER_VCH10 = ?, ")
		.append("    UCF_PLAN_OPER_VCH11 = ?, ")
		.append("    UCF_PLAN_OPER_VCH12 = ?, ")
		.append("    UCF_PLAN_OPER_VCH13 = ?, ")
		.append("    UCF_PLAN_OPER_VCH14 = ?, ")
		.append("    UCF_PLAN_OPER_VCH15 = ?, ")
		.append("    UCF_PLAN_OPER_NUM3 = ?, ")
		.append("    UCF_PLAN_OPER_NUM4 = ?, ")
		.append("    UCF_PLAN_OPER_NUM5 = ?, ")
		.append("    UCF_PLAN_OPER_DATE1 = ?, ")
		.append("    UCF_PLAN_OPER_DATE2 = ?, ")
		.append("    UCF_PLAN_OPER_DATE3 = ?, ")
		.append("    UCF_PLAN_OPER_DATE4 = ?, ")
		.append("    UCF_PLAN_OPER_DATE5 = ?, ")
		.append("    UCF_PLAN_OPER_FLAG3 = ?, ")
		.append("    UCF_PLAN_OPER_FLAG4 = ?, ")
		.append("    UCF_PLAN_OPER_FLAG5 = ?, ")
		.append("    UCF_PLAN_OPER_VCH255_1 = ?, ")
		.append("    UCF_PLAN_OPER_VCH255_2 = ?, ")
		.append("    UCF_PLAN_OPER_VCH255_3 = ?, ")
		.append("    UCF_PLAN_OPER_VCH4000_1 = ?, ")
		.append("    UCF_PLAN_OPER_VCH4000_2 = ?, ")
		.append("    SEQ_STEPS_FLAG = ?, ")
		.append("    UNIT_PROCESSING = ?, ")
		.append("    ORIENTATION_FLAG = ?, ")
		.append("    CROSS_ORDER_FLAG = ?, ")
		.append("    MUST_ISSUE_PARTS_FLAG = ?, ")
		.append("    EXE_ORDER = ?, ")
		.append("    UNITS_PER_CYCLE = ?, ")
		.append("    AUTO_CYCLE_FLAG = ?, ")
		.append("    PRINT_LABEL = ?, ")
		.append("    NUMBER_OF_LABELS = ?, ")
		.append("    REPORT_ID = ?, ")
		.append("    RECONCILE_SCRAP = ?, ")
		.append("    BATCH_FLAG = ? ")
		.append("WHERE ")
		.append("    PLAN_ID = ?")
		.append(" AND ")
		.append("    OPER_KEY = ?")
		.append(" AND ")
		.append("    OPER_UPDT_NO = ?");

		// Bind order follows the SET clause and then the WHERE keys. There are 69 placeholders,
		// and the timestamp expression takes none because it is spliced into the SQL text.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		// LAST_ACTION is always recorded as "UPDATED", whatever the caller passes.
		params.addParameter("UPDATED");
		params.addParameter(title);
		params.addParameter(machineNumber);
		params.addParameter(location);
		params.addParameter(department);
		params.addParameter(workCenter);
		params.addParameter(operationType);
		params.addParameter(reportOperCompl);
		// A null or empty outside-process value is stored as "N", so OSP_FLAG is never written as
		// null or empty by this method.
		params.addParameter(StringUtils.defaultIfEmpty(outsideProcess,"N"));
		params.addParameter(supplier);
		params.addParameter(ospDays);
		params.addParameter(ospCostPerUnit);
		params.addParameter(autoStartFlag);
		params.addParameter(autoCompleteFlag);
		params.addParameter(occuranceRate);
		params.addParameter(testType);
		// This binds OPER_CHANGE_LEVEL, which the SET clause lists right after TEST_TYPE. Its
		// position in the method signature is much later, so keep this order in step with the SQL,
		// not with the argument list.
		params.addParameter(operationChangeLevel);
		params.addParameter(ucfPlanOperVch1);
		params.addParameter(ucfPlanOperVch2);
		params.addParameter(ucfPlanOperVch3);
		params.addParameter(ucfPlanOperVch4);
		params.addParameter(ucfPlanOperVch5);
		params.addParameter(ucfPlanOperFlag1);
		params.addParameter(ucfPlanOperFlag2);
		params.addParameter(ucfPlanOperNum1);
		params.addParameter(ucfPlanOperNum2);
		params.addParameter(ucfPlanOperVch6);
		params.addParameter(ucfPlanOperVch7);
		params.addParameter(ucfPlanOperVch8);
		params.addParameter(ucfPlanOperVch9);
		params.addParameter(ucfPlanOperVch10);
		params.addParameter(ucfPlanOperVch11);
		params.addParameter(ucfPlanOperVch12);
		params.addParameter(ucfPlanOperVch13);
		params.addParameter(ucfPlanOperVch14);
		params.addParameter(ucfPlanOperVch15);
		params.addParameter(ucfPlanOperNum3);
		params.addParameter(ucfPlanOperNum4);
		params.addParameter(ucfPlanOperNum5);
		params.addParameter(ucfPlanOperDate1);
		params.addParameter(ucfPlanOperDate2);
		params.addParameter(ucfPlanOperDate3);
		params.addParameter(ucfPlanOperDate4);
		params.addParameter(ucfPlanOperDate5);
		params.addParameter(ucfPlanOperFlag3);
		params.addParameter(ucfPlanOperFlag4);
		params.addParameter(ucfPlanOperFlag5);
		params.addParameter(ucfPlanOperVch2551);
		params.addParameter(ucfPlanOperVch2552);
		params.addParameter(ucfPlanOperVch2553);
		params.addParameter(ucfPlanOperVch40001);
		params.addParameter(ucfPlanOperVch40002);
		params.addParameter(stepsSequence);
		params.addParameter(unitProcessing);
		params.addParameter(orientation);
		params.addParameter(crossOrder);
		params.addParameter(mustIssute);
		// This binds EXE_ORDER, which comes after MUST_ISSUE_PARTS_FLAG in the SQL even though
		// orderExecSequence is declared earlier in the signature.
		params.addParameter(orderExecSequence);
		params.addParameter(unitsPerCycle);
		params.addParameter(autoCycleFlag);
		params.addParameter(printLabel);
		params.addParameter(numberOfLabels);
		params.addParameter(reportId);
		params.addParameter(reconcileScrapQnty);
		params.addParameter(batchFlag);
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNo);

		// Returns the affected row count, so 0 means no row matched the plan, operation key and
		// update number.
		int rowsUpdated = update(update.toString(), params);
		return rowsUpdated;
	}


}
