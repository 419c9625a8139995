package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanKey;
import com.alvotor.solumina.planning.plan.PlanOFDNode;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.math.BigDecimal;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for planning records, built on parameterized SQL. The pairing PLAN_ID with
 * PLAN_UPDT_NO (and OPER_KEY with OPER_UPDT_NO, STEP_KEY with STEP_UPDT_NO) selects one revision
 * of a description row, so every join below matches both columns together.
 */
public class PlanDaoImpl extends JdbcDaoSupport implements PlanDao {

	private DataFieldMaxValueIncrementer soluminaSequence;
	protected DAO dao;
	protected IMessage message;

	@Override
	public String selectNextPlanRevision(String planNumber, Number planVersion) {

		// COALESCE makes the first revision 1 when no row matches; otherwise it is one past the
		// highest existing revision. Example: revisions 1, 2 and 4 exist, so the result is 5, not
		// 3.
		StringBuilder select = new StringBuilder().append(" SELECT COALESCE(MAX(B.PLAN_REVISION + 1), 1) AS NEXT_REVISION ")
				.append(" FROM ")
				.append(" SFPL_PLAN_DESC A ,SFPL_PLAN_REV B ")
				.append(" WHERE ")
				.append(" A.PLAN_ID = B.PLAN_ID ")
				.append(" AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
				.append(" AND A.PLAN_NO = ? ")
				.append(" AND B.PLAN_VERSION = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planNumber);
		params.addParameter(planVersion);

		return queryForString(select.toString(), params);
	}

	@Override
	public boolean isPlanExists(String planNumber, Number planVersion, String externalPlanRev) {
		boolean planExists = false;

		// The outer select returns one row only when the inner EXISTS finds a match, so an empty
		// list means no plan. The two "X" values are only placeholders for the selected columns.
		StringBuilder selectSql = new StringBuilder().append("SELECT ")
				.append("    ? ").append(getDualTable())
				.append("WHERE ").append("    EXISTS ( ")
				.append("    SELECT ")
				.append("        ? ")
				.append("    FROM ").append("        SFPL_PLAN_DESC A ,SFPL_PLAN_REV B ")
				.append(" WHERE ").append("     A.PLAN_ID = B.PLAN_ID  AND ")
				.append("     A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ")
				.append("     A.PLAN_NO = ? AND ")
				.append("     B.EXTERNAL_PLAN_REV = ? AND ")
				.append("     B.PLAN_VERSION = ? ) ");
		ParameterHolder parameters = new ParameterHolder();
		// The binding order must follow the placeholders: two "X" markers first, then plan number,
		// external revision and version.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(planNumber);
		parameters.addParameter(externalPlanRev);
		parameters.addParameter(planVersion);
		List<Map<String, Object>> planList = queryForList(selectSql.toString(), parameters);
		// A null externalPlanRev never equals anything in SQL, so that case always reports false.
		if (planList.size() > 0) {
			planExists = true;
		}
		return planExists;
	}

	@Override
	public boolean selectPlanUpdtNo(Plan plan) {
		boolean wasFound = false;

		StringBuffer select = new StringBuffer()
				.append(" SELECT PLAN_UPDT_NO ").append("FROM SFMFG.SFPL_PLAN_REV R ").append("WHERE R.PLAN_ID = ? ")
				.append("AND R.PLAN_VERSION = ? ").append("AND R.PLAN_REVISION = ? ")
				.append("AND R.PLAN_ALTERATIONS = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanID().getPlanVersion());
		params.addParameter(plan.getPlanID().getPlanRevision());
		params.addParameter(plan.getPlanAlterations());

		List list = queryForList(select.toString(), params);

		// Only the first row is used. When nothing matches, the plan is left unchanged and false
		// is returned so the caller can tell.
		if (list != null && !list.isEmpty()) {
			Map m = (Map) list.get(0);
			((PlanImpl) plan).setPlanUpdtNo(ConversionUtils.toBigDecimal(m.get("PLAN_UPDT_NO")));
			wasFound = true;
		}

		return wasFound;
	}

	@Override
	public void selectOperUpdtNo(Plan plan, Operation operation) {

		StringBuffer select = new StringBuffer().append("SELECT D.OPER_UPDT_NO ")
				.append(" FROM SFPL_OPERATION_REV D ").append("WHERE D.PLAN_ID = ? ")
				.append("  AND D.PLAN_VERSION = ? ").append("  AND D.PLAN_REVISION = ? ")
				.append("  AND D.PLAN_ALTERATIONS = ? ").append("  AND D.OPER_KEY = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanID().getPlanVersion());
		params.addParameter(plan.getPlanID().getPlanRevision());
		params.addParameter(plan.getPlanAlterations());
		// The key is bound as a Number; the cast fails at run time if the operation key has some
		// other type.
		params.addParameter((Number) operation.getOperationKey());

		List list = queryForList(select.toString(), params);

		// If no row matches, the operation keeps whatever update number it already had, and the
		// caller is not told.
		if (list != null && !list.isEmpty()) {
			Map m = (Map) list.get(0);
			((PlanOperationImpl) operation).setOperUpdtNo(
					ConversionUtils.toBigDecimal(m.get("OPER_UPDT_NO")));
		}
	}

	@Override
	public void selectStepUpdtNo(Plan plan, Step step) {

		// The join to SFPL_STEP_DESC on both STEP_KEY and STEP_UPDT_NO keeps only steps whose
		// revision row has a matching description. Steps are matched by number within the
		// operation key, and the result sets both the step key and its update number.
		StringBuffer select = new StringBuffer().append("SELECT ")
				.append("    A.STEP_KEY , ")
				.append("    A.STEP_UPDT_NO, ")
				.append("    C.OPER_UPDT_NO ")
				.append(" FROM ")
				.append("    SFPL_STEP_REV A , ").append("    SFPL_STEP_DESC B , ")
				.append("    SFPL_OPERATION_REV C ").append(" WHERE A.PLAN_ID = ? ")
				.append(" AND   A.PLAN_VERSION     = ? ").append(" AND   A.PLAN_REVISION    = ? ")
				.append(" AND   A.PLAN_ALTERATIONS = ? ").append(" AND   A.OPER_KEY         = ? ")
				.append(" AND   A.PLAN_ID          = C.PLAN_ID ")
				.append(" AND   A.PLAN_VERSION     = C.PLAN_VERSION ")
				.append(" AND   A.PLAN_REVISION    = C.PLAN_REVISION ")
				.append(" AND   A.PLAN_ALTERATIONS = C.PLAN_ALTERATIONS ")
				.append(" AND   A.OPER_KEY         = C.OPER_KEY ").append(" AND   A.STEP_NO          = ? ")
				.append(" AND   A.PLAN_ID          = B.PLAN_ID ").append(" AND   A.OPER_KEY         = B.OPER_KEY ")
				.append(" AND   A.STEP_KEY         = B.STEP_KEY ")
				.append(" AND   A.STEP_UPDT_NO     = B.STEP_UPDT_NO ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanID().getPlanVersion());
		params.addParameter(plan.getPlanID().getPlanRevision());
		params.addParameter(plan.getPlanAlterations());
		params.addParameter((Number) step.getOperation().getOperationKey());
		params.addParameter(step.getStepId().getStepNumber());

		List list = queryForList(select.toString(), params);

		if (list != null && !list.isEmpty()) {
			Map m = (Map) list.get(0);
			((StepImpl) step).setStepUpdtNo(ConversionUtils.toBigDecimal(m.get("STEP_UPDT_NO")));
			((StepImpl) step).setStepKey(ConversionUtils.toBigDecimal(m.get("STEP_KEY")));
		}
	}

	public void insertPlanLink(Plan plan, PlanOFDNode predNode, PlanOFDNode succNode) {
		// The link id is drawn from the sequence before the insert, so a failed insert still uses
		// up that value.
		String nextSequenceValue = soluminaSequence.nextStringValue();
		StringBuffer insert = new StringBuffer().append("INSERT ").append(" INTO SFPL_PLAN_LINK  ")
				.append("( PLAN_ID, PLAN_UPDT_NO, LINK_ID, PRED_NODE_ID, SUCC_NODE_ID, ")
				.append(" LINK_TYPE, LINK_TITLE, PRED_NODE_ROW, PRED_NODE_COLUMN, ")
				.append(" SUCC_NODE_ROW, SUCC_NODE_COLUMN, UPDT_USERID, TIME_STAMP, ").append(" LAST_ACTION ) ")
				.append(" VALUES ( ")
				.append(" ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction()).append(", ? )");
		ParameterHolder params = new ParameterHolder();

		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanUpdtNo());
		params.addParameter(nextSequenceValue);
		params.addParameter(predNode.getNodeId());
		params.addParameter(succNode.getNodeId());
		// Every link inserted here is written with type "FS" and an empty title.
		params.addParameter("FS");
		params.addParameter("");
		params.addParameter((Number) predNode.getNodeRow());
		params.addParameter((Number) predNode.getNodeColumn());
		params.addParameter((Number) succNode.getNodeRow());
		params.addParameter((Number) succNode.getNodeColumn());
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		insert(insert.toString(), params);
	}

	@Override
	public List selectPlanOperationInfo(Plan plan, Operation operation) {

		String planId = plan.getPlanKey();
		BigDecimal planVersion = plan.getPlanID().getPlanVersion();
		BigDecimal planRevision = plan.getPlanID().getPlanRevision();
		BigDecimal planAlterations = plan.getPlanAlterations();
		String operNo = operation.getOperationId().getOperationNumber();
		ParameterHolder params = new ParameterHolder();

		StringBuffer select = new StringBuffer()
				.append(" SELECT A.PLAN_ID,A.PLAN_VERSION,A.PLAN_REVISION,A.PLAN_ALTERATIONS,B.OPER_KEY,B.OPER_UPDT_NO,                   ")
				.append(" B.UPDT_USERID,B.TIME_STAMP,B.LAST_ACTION,A.OPER_NO,OPER_STATE,SCHED_MACHINE_HOURS_PER_UNIT,SCHED_UNITS_PER_RUN,   ")
				.append(" SCHED_MACHINE_HOURS_SETUP,SCHED_ENG_STD_FLAG,OCCUR_RATE,OSP_FLAG,OSP_COST_PER_UNIT,OSP_DAYS,                    ")
				.append(" AUTO_COMPLETE_FLAG,SCHED_MOVE_HOURS,AUTO_START_FLAG,OPER_TYPE,OPER_OPT_FLAG,OPER_TITLE,PLND_LOCATION_ID,           ")
				.append(" PLND_DEPARTMENT_ID,PLND_CENTER_ID,PLND_MACHINE_NO,SCHED_LABOR_HOURS_SETUP,                ")
				.append(" SCHED_DUR_HOURS_SETUP,SCHED_LABOR_HOURS_INSPECT,SCHED_DUR_HOURS_INSPECT,SCHED_LABOR_HOURS_PER_UNIT,             ")
				.append(" SCHED_DUR_HOURS_PER_UNIT,SCHED_CREW_QTY_SETUP,SCHED_CREW_QTY,SCHED_SETUP_TYPE,SUPPLIER_CODE,                    ")
				.append(" UCF_PLAN_OPER_VCH1,UCF_PLAN_OPER_VCH2,UCF_PLAN_OPER_VCH3,UCF_PLAN_OPER_VCH4,UCF_PLAN_OPER_VCH5,                 ")
				.append(" UCF_PLAN_OPER_FLAG1,UCF_PLAN_OPER_FLAG2,UCF_PLAN_OPER_NUM1,UCF_PLAN_OPER_NUM2,STDOPER_OBJECT_ID,TEST_TYPE,      ")
				.append(" UCF_PLAN_OPER_VCH6,UCF_PLAN_OPER_VCH7, UCF_PLAN_OPER_VCH8, UCF_PLAN_OPER_VCH9, UCF_PLAN_OPER_VCH10,             ")
				.append(" UCF_PLAN_OPER_VCH11, UCF_PLAN_OPER_VCH12, UCF_PLAN_OPER_VCH13, UCF_PLAN_OPER_VCH14, UCF_PLAN_OPER_VCH15,        ")
				.append(" UCF_PLAN_OPER_NUM3, UCF_PLAN_OPER_NUM4, UCF_PLAN_OPER_NUM5, UCF_PLAN_OPER_FLAG3, UCF_PLAN_OPER_FLAG4, UCF_PLAN_OPER_FLAG5, ")
				.append(" UCF_PLAN_OPER_DATE1, UCF_PLAN_OPER_DATE2, UCF_PLAN_OPER_DATE3, UCF_PLAN_OPER_DATE4, UCF_PLAN_OPER_DATE5,         ")
				.append(" UCF_PLAN_OPER_VCH255_1, UCF_PLAN_OPER_VCH255_2, UCF_PLAN_OPER_VCH255_3, UCF_PLAN_OPER_VCH4000_1, UCF_PLAN_OPER_VCH4000_2 ")
				.append(" FROM SFPL_OPERATION_REV A, SFPL_OPERATION_DESC B                                                                ")
				.append(" WHERE A.PLAN_ID=? AND A.PLAN_VERSION=? AND A.PLAN_REVISION=? AND A.PLAN_ALTERATIONS = ? AND A.PLAN_ID=B.PLAN_ID ")
				.append(" AND A.OPER_KEY=B.OPER_KEY                                                                                       ")
				.append(" AND A.OPER_UPDT_NO=B.OPER_UPDT_NO                                                                               ");

		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);

		// With no operation number, every operation of the plan revision is returned. With one,
		// the list has at most the rows for that number.
		if(operNo != null) {
			select.append(" AND A.OPER_NO = ? ");
			params.addParameter(operNo);
		}
		// The ORDER BY comes after the optional filter so the clause order stays valid SQL.
		select.append(" ORDER BY A.PLAN_ID,A.PLAN_VERSION,A.PLAN_REVISION,A.PLAN_ALTERATIONS,B.OPER_KEY                                 ");

		return queryForList(select.toString(), params);

	}

	@Override
	public void deletePlanOFD(Plan plan) {

		StringBuffer delete = new StringBuffer().append("DELETE ").append(" FROM SFPL_PLAN_LINK  ")
				.append(" WHERE  ").append(" PLAN_ID = ? ").append(" AND ").append(" PLAN_UPDT_NO = ? ");
		ParameterHolder params = new ParameterHolder();

		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanUpdtNo());
		delete(delete.toString(), params);

		// The same holder is reused because this delete binds the same two values in the same
		// order as the link delete above. Links are removed first, before the nodes they point to.
		delete = new StringBuffer().append("DELETE ").append(" FROM SFPL_PLAN_NODE  ").append(" WHERE  ")
				.append(" PLAN_ID = ? ").append(" AND ").append(" PLAN_UPDT_NO = ? ");
		delete(delete.toString(), params);
	}

	/**
	 * True when at least one manufacturing BOM revision with the given change exists for the part
	 * number and part change.
	 */
	public boolean selectPartBomExists(BomId bomId) {

		StringBuffer select = new StringBuffer().append(" SELECT COUNT(1) ").append(" FROM ")
				.append("    SFPL_MFG_BOM_REV R, SFPL_ITEM_DESC_MASTER_ALL I ").append(" WHERE ")
				.append("    I.PART_NO = ? ").append(" AND I.PART_CHG = ? ")
				.append("    AND I.ITEM_ID = R.ITEM_ID ").append("    AND R.MFG_BOM_CHG = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId.getPartId().getItemNumber());
		params.addParameter(bomId.getPartId().getItemRevision());
		params.addParameter(bomId.getMfgBomChg());

		return queryForInt(select.toString(), params) > 0;
	}

	@Override
	public boolean selectIsValidEngGroup(Plan plan) {
		StringBuffer select = new StringBuffer()
				.append("SELECT COUNT(1) ")
				.append("FROM ")
				.append("SFMFG.SFFND_ENG_GROUP_DEF ")
				.append("WHERE ENG_GROUP = ? ")
				.append("AND OBSOLETE_RECORD_FLAG = 'N' ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getEngGroup());

		return queryForInt(select.toString(), params) > 0;
	}

	@Override
	public boolean selectIsValidOperPart(PartDataCollection part) {
		String partNo = part.getPartNo();
		String partChg = part.getPartChg();
		StringBuffer select = new StringBuffer().append(" SELECT COUNT(1) ").append(" FROM ")
				.append("    SFMFG.SFPL_ITEM_DESC I ").append(" WHERE ").append("    I.PART_NO = ? ")
				.append(" AND I.PART_CHG = ? ").append("    AND I.PROGRAM = ? ")
				.append("    AND I.LOCATION_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(partNo);
		params.addParameter(partChg);
		// The part is only valid if it is recorded with the literal program "ANY" and location
		// "ANY"; rows for a specific program or location do not match.
		params.addParameter("ANY");
		params.addParameter("ANY");

		return queryForInt(select.toString(), params) > 0;
	}

	@Override
	public boolean selectPlanningGroupExists(String planningGroup) {

		StringBuffer select = new StringBuffer().append(" SELECT COUNT(1) ").append(" FROM ")
				.append("    SFMFG.SFFND_PLG_GROUP_DEF ").append(" WHERE ").append("    PLG_GROUP = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planningGroup);

		return queryForInt(select.toString(), params) > 0;
	}

	@Override
	public List<Map<String, Object>> getItemSubtype(String itemType, String itemSubType) {
		// Both sides are upper-cased, so the match ignores case. The result holds the stored
		// ITEM_SUBTYPE as written.
		StringBuilder select = new StringBuilder().append("SELECT ").append("    ITEM_SUBTYPE ").append("FROM ")
				.append("    SFPL_ITEM_TYPE_DEF ").append(" WHERE UPPER(ITEM_TYPE) = ?")
				.append("   AND UPPER(ITEM_SUBTYPE) = ?");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(StringUtils.upperCase(itemType));
		params.addParameter(StringUtils.upperCase(itemSubType));

		return queryForList(select.toString(), params);
	}

	@Override
	public boolean selectSupplierCodeExists(String supplierCode) {
		StringBuffer select = new StringBuffer();
		// The schema prefix is added to the table name, while other queries here either name SFMFG
		// directly or give no schema.
		select.append(" SELECT 1 ").append(" FROM " + getSchemaPrefix() + "SFSQA_SUPPLIER")
				.append(" WHERE SUPPLIER_CODE = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(supplierCode);

		List<Map<String, Object>> list = queryForList(select.toString(), params);

		return list.size() > 0;
	}

	@SuppressWarnings("unchecked")
	public Plan selectPlan(String taskId) {

		// Only the first row is used; any further plans for the task are ignored, and null is
		// returned when there are none.
		List<Map<String, Object>> planIdList = selectPlanIdForTask(taskId);
		ListIterator<Map<String, Object>> it = planIdList.listIterator();

		Plan plan = null;
		if (it.hasNext()) {
			Map<String, Object> map = (Map<String, Object>) it.next();
			// These toString calls throw if any key column comes back null.
			String planId = map.get("PLAN_ID").toString();
			String planVersion = map.get("PLAN_VERSION").toString();
			String planRevision = map.get("PLAN_REVISION").toString();
			String planAlterations = map.get("PLAN_ALTERATIONS").toString();
			PlanKey planKey = new PlanKey(planId, new BigDecimal(planVersion), new BigDecimal(planRevision),
					new BigDecimal(planAlterations));
			plan = selectPlan(planKey);
		}
		return plan;
	}

	public Plan selectPlan(PlanKey planKey) {

		// Operations are loaded before their previous nodes, because the node links refer to
		// operations that must already be on the plan.
		PlanImpl plan = loadPlanDescription(planKey);

		if (plan != null) {
			loadPlanOperations(plan, planKey);

			loadPlanOperationPreviousNodes(plan);
		}

		return plan;
	}

	@Override
	public List getOperation(Plan plan, OperationID operId) {
		// This lookup filters on plan id, revision and operation number only. Rows from every
		// version and alteration of that revision can come back, so the list may hold more than
		// one entry.
		StringBuffer select = new StringBuffer().append("SELECT ").append("    OPER_UPDT_NO, ")
				.append("    OPER_KEY ").append("FROM ").append("    SFPL_OPERATION_REV ").append("WHERE ")
				.append("    PLAN_ID = ? ").append(" AND ").append("    PLAN_REVISION = ? ").append(" AND ")
				.append("    OPER_NO = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanID().getPlanRevision());
		params.addParameter(operId.getOperationNumber());

		List list = queryForList(select.toString(), params);

		return list;
	}
}
