package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.plan.Attachment;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollectionId;
import com.alvotor.solumina.planning.plan.PartDataCollectionKey;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.PlanKey;
import com.alvotor.solumina.planning.plan.PlanOFDNode;
import com.alvotor.solumina.planning.plan.PlanOperation;
import com.alvotor.solumina.planning.plan.PlanOperationKey;
import com.alvotor.solumina.planning.plan.PlanOperationStepKey;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.StepID;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.planning.plan.ToolDataCollectionKey;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.DocTypeDef;
import com.alvotor.solumina.sffnd.domain.DocTypeDefId;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.domain.PlanEff;
import com.alvotor.solumina.sfpl.domain.StepBuyoff;
import com.alvotor.solumina.sfpl.domain.StepBuyoffId;
import com.alvotor.solumina.sfpl.domain.StepDatCol;
import com.alvotor.solumina.sfpl.domain.StepDatColId;
import com.alvotor.solumina.sfpl.domain.StepDatColLimit;
import com.alvotor.solumina.sfpl.domain.StepDatColLimitId;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.NumberUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Beyond the PlanDao contract, it relies on helpers it does not declare but calls unqualified:
 * queryForList, queryForString, queryForInt, queryForObject, insert, update, delete, getDualTable,
 * getTimestampFunction and getSchemaPrefix. These come from JdbcDaoSupport or its ancestors.
 */
public class PlanDaoImpl extends JdbcDaoSupport implements PlanDao {

	/**
	 * Incrementer that supplies new string identifiers. insertPlanLink uses it for LINK_ID, and
	 * getNextStringSequence hands its values to callers. It must be injected through
	 * setSoluminaSequence before either of those methods runs.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence;
	/**
	 * DAO used for named queries (the selectPlanBy... and effectivity lookups), for entity get and
	 * update, and for deleteById on buyoffs and data collections. It is injected by setDao.
	 */
	protected DAO dao;
	/**
	 * Message component injected by setMessage. It is used only by selectPlan(PlanID), which
	 * reports an error through it when a plan identifier matches more than one plan.
	 */
	protected IMessage message;

	@Override
	public String selectNextPlanRevision(String planNumber, Number planVersion) {

		// Joins each revision to its description at the same PLAN_UPDT_NO and takes the highest
		// revision plus one for the given plan number and version. Example: revisions 1, 2 and 3
		// give "4". When there is no row, MAX is null and COALESCE turns it into 1. The value is
		// returned as text through queryForString.
		StringBuilder select = new StringBuilder().append(" SELECT COALESCE(MAX(B.PLAN_REVISION + 1), 1) AS NEXT_REVISION ")
				.append(" FROM ")
				.append(" SFPL_PLAN_DESC A ,SFPL_PLAN_REV B ")
				.append(" WHERE ")
				.append(" A.PLAN_ID = B.PLAN_ID ")
				.append(" AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
				.append(" AND A.PLAN_NO = ? ")
				.append(" AND B.PLAN_VERSION = ? ");
		// Values must be added in the order the placeholders appear: plan number first, then plan
		// version.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planNumber);
		params.addParameter(planVersion);

		return queryForString(select.toString(), params);
	}

	@Override
	public boolean isPlanExists(String planNumber, Number planVersion, String externalPlanRev) {
		boolean planExists = false;

		// Uses the "SELECT ? FROM dual WHERE EXISTS (...)" idiom. The query returns one row when a
		// matching revision exists and no row otherwise, so the caller only checks the row count.
		// Both select-list placeholders take a constant, so no real column is read.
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
		// The two "X" values fill the outer and inner select-list placeholders. The remaining
		// three follow the WHERE clause order: plan number, external revision, plan version.
		// Swapping them silently changes what is compared.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(planNumber);
		parameters.addParameter(externalPlanRev);
		parameters.addParameter(planVersion);
		List<Map<String, Object>> planList = queryForList(selectSql.toString(), parameters);
		// Any returned row means the EXISTS test matched. The outer query cannot return more than
		// one row because it selects from the single-row dual table.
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
		// getPlanKey supplies the PLAN_ID value. Version and revision come from the PlanID, while
		// alterations come from the plan itself.
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanID().getPlanVersion());
		params.addParameter(plan.getPlanID().getPlanRevision());
		params.addParameter(plan.getPlanAlterations());

		List list = queryForList(select.toString(), params);

		if (list != null && !list.isEmpty()) {
			// Only the first row is used. ConversionUtils turns the driver's numeric value into a
			// BigDecimal.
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
		params.addParameter(operation.getOperationKey());

		List list = queryForList(select.toString(), params);

		if (list != null && !list.isEmpty()) {
			// Only the first matching row is read, and the operation must be a PlanOperationImpl
			// for the setter cast.
			Map m = (Map) list.get(0);
			((PlanOperationImpl) operation).setOperUpdtNo(
					ConversionUtils.toBigDecimal(m.get("OPER_UPDT_NO")));
		}
	}

	@Override
	public void selectStepUpdtNo(Plan plan, Step step) {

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
		// The operation key is taken from the step's owning operation, so the step must already be
		// attached to an operation.
		params.addParameter(step.getOperation().getOperationKey());
		params.addParameter(step.getStepId().getStepNumber());

		List list = queryForList(select.toString(), params);

		if (list != null && !list.isEmpty()) {
			// The first row supplies both the step update number and the step key. The text
			// methods that follow depend on these two values.
			Map m = (Map) list.get(0);
			((StepImpl) step).setStepUpdtNo(ConversionUtils.toBigDecimal(m.get("STEP_UPDT_NO")));
			((StepImpl) step).setStepKey(ConversionUtils.toBigDecimal(m.get("STEP_KEY")));
		}
	}

	/**
	 * Inserts one SFPL_PLAN_LINK row from the predecessor node to the successor node, under the
	 * plan's current PLAN_UPDT_NO. The statement has 13 placeholders for 14 columns because
	 * TIME_STAMP is filled by the database timestamp function written straight into the SQL. The
	 * parameters below must stay in column order.
	 */
	public void insertPlanLink(Plan plan, PlanOFDNode predNode, PlanOFDNode succNode) {
		// A new link id is drawn before anything else, so each call consumes one sequence value
		// even if the insert later fails.
		String nextSequenceValue = soluminaSequence.nextStringValue();
		StringBuffer insert = new StringBuffer().append("INSERT ").append(" INTO SFPL_PLAN_LINK  ")
				.append("( PLAN_ID, PLAN_UPDT_NO, LINK_ID, PRED_NODE_ID, SUCC_NODE_ID, ")
				.append(" LINK_TYPE, LINK_TITLE, PRED_NODE_ROW, PRED_NODE_COLUMN, ")
				.append(" SUCC_NODE_ROW, SUCC_NODE_COLUMN, UPDT_USERID, TIME_STAMP, ").append(" LAST_ACTION ) ")
				.append(" VALUES ( ")
				.append(" ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction()).append(", ? )");
		ParameterHolder params = new ParameterHolder();

		// The plan update number is not refreshed here. The caller must make sure the plan carries
		// the update number the nodes belong to.
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanUpdtNo());
		params.addParameter(nextSequenceValue);
		params.addParameter(predNode.getNodeId());
		params.addParameter(succNode.getNodeId());
		// LINK_TYPE is a fixed code and LINK_TITLE is left as an empty string.
		params.addParameter("FS");
		params.addParameter("");
		params.addParameter(predNode.getNodeRow());
		params.addParameter(predNode.getNodeColumn());
		params.addParameter(succNode.getNodeRow());
		params.addParameter(succNode.getNodeColumn());
		// The user recorded in UPDT_USERID is whoever is signed in to the current security
		// context.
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

		// The optional filter is appended before ORDER BY is added, because ORDER BY has to be the
		// last clause. The matching parameter is added at the same point so the placeholders stay
		// aligned.
		if(operNo != null) {
			select.append(" AND A.OPER_NO = ? ");
			params.addParameter(operNo);
		}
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

		delete = new StringBuffer().append("DELETE ").append(" FROM SFPL_PLAN_NODE  ").append(" WHERE  ")
				.append(" PLAN_ID = ? ").append(" AND ").append(" PLAN_UPDT_NO = ? ");
		// The same holder is reused because both DELETE statements take exactly the same two
		// values in the same order.
		delete(delete.toString(), params);
	}

	/**
	 * Counts manufacturing BOM revisions of the given MFG_BOM_CHG that belong to the item with the
	 * given part number and part revision. Any count above zero means the BOM exists.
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
		// The third value binds PROGRAM and the fourth binds LOCATION_ID, both with the same
		// constant.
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
		select.append(" SELECT 1 ").append(" FROM " + getSchemaPrefix() + "SFSQA_SUPPLIER")
				.append(" WHERE SUPPLIER_CODE = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(supplierCode);

		List<Map<String, Object>> list = queryForList(select.toString(), params);

		return list.size() > 0;
	}

	@SuppressWarnings("unchecked")
	public Plan selectPlan(String taskId) {

		List<Map<String, Object>> planIdList = selectPlanIdForTask(taskId);
		ListIterator<Map<String, Object>> it = planIdList.listIterator();

		Plan plan = null;
		if (it.hasNext()) {
			Map<String, Object> map = it.next();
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

	/**
	 * Loads the description first. When no description row exists, it returns null without
	 * touching operations. Operations are loaded before the previous-node links, because the link
	 * step finds operations on the plan by their operation number.
	 */
	public Plan selectPlan(PlanKey planKey) {

		PlanImpl plan = loadPlanDescription(planKey);

		if (plan != null) {
			loadPlanOperations(plan, planKey);

			loadPlanOperationPreviousNodes(plan);
		}

		return plan;
	}

	@Override
	public List getOperation(Plan plan, OperationID operId) {
		StringBuffer select = new StringBuffer().append("SELECT ").append("    OPER_UPDT_NO, ")
				.append("    OPER_KEY ").append("FROM ").append("    SFPL_OPERATION_REV ").append("WHERE ")
				.append("    PLAN_ID = ? ").append(" AND ").append("    PLAN_REVISION = ? ").append(" AND ")
				.append("    OPER_NO = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanID().getPlanRevision());
		params.addParameter(operId.getOperationNumber());

		return queryForList(select.toString(), params);
	}

    /**
     * Builds a fresh PlanImpl from the first description row, or returns null when there is none.
     * The PlanID takes part, item type, subtype, program, plan type and number from the row, but
     * version and revision from the requested key. Numeric columns are copied through toString
     * into BigDecimal, so the exact decimal value is kept whatever Number subtype the driver
     * returns.
     */
    protected PlanImpl loadPlanDescription( PlanKey planKey )
    {
    	List planList = selectPlanDescription(planKey);
        ListIterator it = planList.listIterator();
        PlanImpl plan = null;
        //There is only one since this is a unique plan.
        if ( it.hasNext() ) {
			Map map = (Map)it.next();
			String partNumber = (String)map.get("PART_NO");
			String itemType = (String)map.get("ITEM_TYPE");
			String itemSubtype = (String)map.get("ITEM_SUBTYPE");
			String program = (String)map.get("PROGRAM");
			String planType = (String)map.get("PLAN_TYPE");
			String planNo = (String)map.get("PLAN_NO");

			// Version and revision are converted from the key's Number values via their string
			// form, which keeps their exact decimal digits.
			PlanID planID = new PlanID( partNumber, itemType, itemSubtype, program,
					new BigDecimal(planKey.getPlanVersion().toString()),
					new BigDecimal(planKey.getPlanRevision().toString()),
					planType, planNo);

        	plan = new PlanImpl( planID );

        	// The plan key is first taken from the requested key and is then overwritten by the
        	// row's PLAN_ID below. The two are equal because the query filters on that id.
        	plan.setPlanKey( planKey.getPlanId() );
        	plan.setPlanId(planKey.getPlanId());
        	plan.setPlanNo( (String)map.get("PLAN_NO"));
        	plan.setBomNo( (String)map.get("BOM_NO"));
        	plan.setBomId( (String)map.get("BOM_ID"));

        	plan.setPlanKey( (String)map.get("PLAN_ID"));
        	plan.setRevStatus( (String)map.get("REV_STATUS"));
        	plan.setPlanTitle((String) map.get("PLAN_TITLE"));
        	plan.setPlanType(planType);
        	plan.setDocType((String) map.get("DOC_TYPE"));

        	// The work flow goes through a change method rather than a plain setter, unlike the
        	// neighbouring fields.
        	plan.changeWorkFlow( (String)map.get("WORK_FLOW"));

			plan.setItemId( (String)map.get("ITEM_ID") );
			plan.setPartNo( (String)map.get("PART_NO") );
			plan.setPartChg( (String)map.get("PART_CHG") );
			plan.setItemType((String)map.get("ITEM_TYPE") );
			plan.setItemSubtype((String)map.get("ITEM_SUBTYPE") );
			plan.setMfgBomChg( (String)map.get("MFG_BOM_CHG") );

        	plan.setProgram( (String)map.get("PROGRAM") );
        	// toBoolean gives TRUE for "Y", FALSE for "N" (either case) and null for anything
        	// else, including a null column. The tri-state value is stored as is.
        	plan.setLotFlag( toBoolean( (String)map.get("LOT_FLAG") ) );
        	plan.setSerialFlag( toBoolean( (String)map.get("SERIAL_FLAG") ) );
        	plan.setModel( (String)map.get("MODEL") );
        	plan.setProject( (String)map.get("PROJECT") );
        	plan.setEngPartNo( (String)map.get("ENG_PART_NO") );
        	plan.setEngPartChg( (String)map.get("ENG_PART_CHG") );
        	plan.setEngGroup( (String)map.get("ENG_GROUP") );
        	plan.setMfgIndexNo( (String)map.get("MFG_INDEX_NO") );
        	plan.setPlgGroup( (String)map.get("PLG_GROUP") );
        	plan.setInitialStores( (String)map.get("INITIAL_STORES") );
        	plan.setFinalStores( (String)map.get("FINAL_STORES") );

        	plan.setUnitType( (String)map.get("UNIT_TYPE") );
        	plan.setOrderUOM( (String)map.get("ORDER_UOM") );
        	plan.setLtaSendFlag( toBoolean( (String)map.get("LTA_SEND_FLAG") ));

        	plan.setPlanVch1( (String)map.get("UCF_PLAN_VCH1") );
        	plan.setPlanVch2( (String)map.get("UCF_PLAN_VCH2") );
        	plan.setPlanVch3( (String)map.get("UCF_PLAN_VCH3") );
        	plan.setPlanVch4( (String)map.get("UCF_PLAN_VCH4") );
        	plan.setPlanVch5( (String)map.get("UCF_PLAN_VCH5") );
        	plan.setPlanVch6( (String)map.get("UCF_PLAN_VCH6") );
        	plan.setPlanVch7( (String)map.get("UCF_PLAN_VCH7") );
        	plan.setPlanVch8( (String)map.get("UCF_PLAN_VCH8") );
        	plan.setPlanVch9( (String)map.get("UCF_PLAN_VCH9") );
        	plan.setPlanVch10( (String)map.get("UCF_PLAN_VCH10") );
        	plan.setPlanVch11( (String)map.get("UCF_PLAN_VCH11") );
        	plan.setPlanVch12( (String)map.get("UCF_PLAN_VCH12") );
        	plan.setPlanVch13( (String)map.get("UCF_PLAN_VCH13") );
        	plan.setPlanVch14( (String)map.get("UCF_PLAN_VCH14") );
        	plan.setPlanVch15( (String)map.get("UCF_PLAN_VCH15") );

        	// Flag columns keep only their first character, and toCharacter passes null through.
        	plan.setPlanFlag1(toCharacter((String)map.get("UCF_PLAN_FLAG1") ));
        	plan.setPlanFlag2(toCharacter((String)map.get("UCF_PLAN_FLAG2") ));
        	plan.setPlanFlag3(toCharacter((String)map.get("UCF_PLAN_FLAG3") ));
        	plan.setPlanFlag4(toCharacter((String)map.get("UCF_PLAN_FLAG4") ));
        	plan.setPlanFlag5(toCharacter((String)map.get("UCF_PLAN_FLAG5") ));

        	plan.setPlanDate1((Date) map.get("UCF_PLAN_DATE1") );
        	plan.setPlanDate2((Date) map.get("UCF_PLAN_DATE2") );
        	plan.setPlanDate3((Date) map.get("UCF_PLAN_DATE3") );
        	plan.setPlanDate4((Date) map.get("UCF_PLAN_DATE4") );
        	plan.setPlanDate5((Date) map.get("UCF_PLAN_DATE5") );

        	plan.setPlanVch255_1( (String)map.get("UCF_PLAN_VCH255_1") );
            plan.setPlanVch255_2( (String)map.get("UCF_PLAN_VCH255_2") );
            plan.setPlanVch255_3( (String)map.get("UCF_PLAN_VCH255_3") );

            plan.setPlanVch4000_1( (String)map.get("UCF_PLAN_VCH4000_1") );
            plan.setPlanVch4000_2( (String)map.get("UCF_PLAN_VCH4000_2") );

            plan.setPlndCustId( (String)map.get("PLND_CUST_ID") );
            // ConversionUtils handles the numeric conversion for the order quantity limits,
            // including a null column.
            plan.setMaxOrderQty( ConversionUtils.toBigDecimal(map.get("PLND_MAX_ORDER_QTY") ));
            plan.setMinOrderQty(ConversionUtils.toBigDecimal(map.get("PLND_MIN_ORDER_QTY")));
            // A planned work location is only attached when the column is non-empty. Otherwise the
            // plan's work location stays unset.
            if(StringUtils.isNotEmpty((String)map.get("PLND_WORK_LOC"))){
            	WorkLocationId workLocationId = new WorkLocationId((String)map.get("PLND_WORK_LOC"));
                plan.setPlndWorkLoc(workLocationId);
            }

			// Each number is copied only when the column is non-null, so a null database value
			// leaves the plan's existing field unchanged instead of setting it to null.
			Number nbrPlanVersion = (Number)map.get("PLAN_VERSION");
			if ( nbrPlanVersion != null ) {
				plan.setPlanVersion( new BigDecimal(nbrPlanVersion.toString()) );
			}
			Number nbrPlanRevision = (Number)map.get("PLAN_REVISION");
			if ( nbrPlanRevision != null ) {
				plan.setPlanRevision( new BigDecimal(nbrPlanRevision.toString()) );
			}
			Number nbrPlanAlterations = (Number)map.get("PLAN_ALTERATIONS");
			if ( nbrPlanAlterations != null ) {
				plan.setPlanAlterations( new BigDecimal(nbrPlanAlterations.toString()) );
			}
			// PLAN_UPDT_NO is copied here. loadPlanOperationPreviousNodes later reads it to find
			// the plan's link and node rows.
			Number nbrPlanUpdtNo = (Number)map.get("PLAN_UPDT_NO");
			if ( nbrPlanUpdtNo != null ) {
				plan.setPlanUpdtNo( new BigDecimal(nbrPlanUpdtNo.toString()) );
			}

			Number nbrPlanNum1 = (Number)map.get("UCF_PLAN_NUM1");
			if ( nbrPlanNum1 != null ) {
				plan.setPlanNum1( new BigDecimal(nbrPlanNum1.toString()) );
			}

			Number nbrPlanNum2 = (Number)map.get("UCF_PLAN_NUM2");
			if ( nbrPlanNum2 != null ) {
				plan.setPlanNum2( new BigDecimal(nbrPlanNum2.toString()) );
			}

			Number nbrPlanNum3 = (Number)map.get("UCF_PLAN_NUM3");
			if ( nbrPlanNum3 != null ) {
				plan.setPlanNum3( new BigDecimal(nbrPlanNum3.toString()) );
			}

			Number nbrPlanNum4 = (Number)map.get("UCF_PLAN_NUM4");
			if ( nbrPlanNum4 != null ) {
				plan.setPlanNum4( new BigDecimal(nbrPlanNum4.toString()) );
			}

			Number nbrPlanNum5 = (Number)map.get("UCF_PLAN_NUM5");
			if ( nbrPlanNum5 != null ) {
				plan.setPlanNum5( new BigDecimal(nbrPlanNum5.toString()) );
			}

        	// The update timestamp is set through the SoluminaDocumentImpl type that PlanImpl is
        	// cast to, and only when the column has a value.
        	Date timeStamp = (Date)map.get( "TIME_STAMP");
			if ( timeStamp != null ) {
				((SoluminaDocumentImpl) plan).setUpdateTimestamp( timeStamp );
			}

			// Load Effectivity for the plan
			List effList = this.loadEffectivities( plan );

			//If there is effectivity, assign it to the plan.
			//otherwise, there is no effectivity.
			if ( effList != null && effList.size() > 0 ) {
				// Effectivities are attached only when at least one row exists. An empty result
				// leaves the plan's effectivity list as PlanImpl initialises it.
				plan.setPlanEffectivities( effList );
				}

        }

        return plan;
    }

    /**
     * Loads effectivities for a specific plan
     */
	protected List loadEffectivities(PlanImpl plan) {

		List effList = null;

		StringBuffer select = new StringBuffer()
	    	.append ( "SELECT ")
	    	.append ( "    EFF_FROM,  ")
	    	.append ( "    EFF_THRU, ")
	    	.append ( "    EFF_FROM_DATE , ")
	    	.append ( "    EFF_THRU_DATE , ")
			.append ( "    EFF_TYPE " )
			.append ( "FROM " )
			.append ( "    SFPL_PLAN_EFF A " )
			.append ( " WHERE A.PLAN_ID  =  ? ")
			.append ( "   AND A.PLAN_VERSION  =  ? ")
			.append ( "   AND A.PLAN_REVISION  =  ? ")
			.append ( "   AND A.PLAN_ALTERATIONS  =  ? ");

	    ParameterHolder params = new ParameterHolder();
	    params.addParameter(plan.getPlanId());
	    params.addParameter(plan.getPlanVersion());
	    params.addParameter(plan.getPlanRevision());
	    params.addParameter(plan.getPlanAlterations());

	    effList = this.queryForList(select.toString(), params);

		return effList;
	}

	/**
	 * Reads every operation description of the plan revision (a null operation key means no
	 * filter) and builds one PlanOperationImpl per row. It then gives the operation its
	 * PlanOperationKey, loads its steps, operation-level tools and operation-level parts, and
	 * finally adds it to the plan.
	 */
	protected void loadPlanOperations(PlanImpl plan, PlanKey planKey) {
		List workOrderOperList = selectPlanOperationDescription(planKey, null);
        ListIterator it = workOrderOperList.listIterator();
        while ( it.hasNext() ) {
        	Map map = (Map)it.next();
        	PlanOperationImpl planOperation = new PlanOperationImpl();

        	// The operation number becomes the OperationID. loadPlanOperationPreviousNodes later
        	// uses it to match flow nodes to operations.
        	planOperation.setOperationId(new OperationID((String) map.get("OPER_NO")));
        	planOperation.setOperKey(ConversionUtils.toBigDecimal(map.get("OPER_KEY")));
        	planOperation.setTitle((String) map.get("OPER_TITLE"));
        	planOperation.setOperType((String) map.get("OPER_TYPE"));

        	planOperation.setAutoCompleteFlag( toBoolean( (String)map.get("AUTO_COMPLETE_FLAG") ));
        	planOperation.setAutoStartFlag( toBoolean( (String)map.get("AUTO_START_FLAG")));
        	planOperation.setOptionalFlag( toBoolean( (String)map.get("OPER_OPT_FLAG")) );
        	planOperation.setOspFlag( toBoolean( (String)map.get("OSP_FLAG") ));
        	// SUPPLIER_CODE here holds what selectPlanOperationDescription returns under that
        	// alias: the WORK_LOC of the location whose id equals the stored supplier code.
        	planOperation.setSupplierCode( (String)map.get("SUPPLIER_CODE") );


            planOperation.setPlanOperFlag1(toCharacter((String)map.get("UCF_PLAN_OPER_FLAG1") ));
            planOperation.setPlanOperFlag2(toCharacter((String)map.get("UCF_PLAN_OPER_FLAG2") ));
            planOperation.setPlanOperFlag3(toCharacter((String)map.get("UCF_PLAN_OPER_FLAG3") ));
            planOperation.setPlanOperFlag4(toCharacter((String)map.get("UCF_PLAN_OPER_FLAG4") ));
            planOperation.setPlanOperFlag5(toCharacter((String)map.get("UCF_PLAN_OPER_FLAG5") ));

        	planOperation.setPlanOperVch1( (String)map.get("UCF_PLAN_OPER_VCH1") );
        	planOperation.setPlanOperVch2( (String)map.get("UCF_PLAN_OPER_VCH2") );
        	planOperation.setPlanOperVch3( (String)map.get("UCF_PLAN_OPER_VCH3") );
        	planOperation.setPlanOperVch4( (String)map.get("UCF_PLAN_OPER_VCH4") );
        	planOperation.setPlanOperVch5( (String)map.get("UCF_PLAN_OPER_VCH5") );
        	planOperation.setPlanOperVch6( (String)map.get("UCF_PLAN_OPER_VCH6") );
        	planOperation.setPlanOperVch7( (String)map.get("UCF_PLAN_OPER_VCH7") );
        	planOperation.setPlanOperVch8( (String)map.get("UCF_PLAN_OPER_VCH8") );
        	planOperation.setPlanOperVch9( (String)map.get("UCF_PLAN_OPER_VCH9") );
        	planOperation.setPlanOperVch10( (String)map.get("UCF_PLAN_OPER_VCH10") );
        	planOperation.setPlanOperVch11( (String)map.get("UCF_PLAN_OPER_VCH11") );
        	planOperation.setPlanOperVch12( (String)map.get("UCF_PLAN_OPER_VCH12") );
        	planOperation.setPlanOperVch13( (String)map.get("UCF_PLAN_OPER_VCH13") );
        	planOperation.setPlanOperVch14( (String)map.get("UCF_PLAN_OPER_VCH14") );
        	planOperation.setPlanOperVch15( (String)map.get("UCF_PLAN_OPER_VCH15") );

        	planOperation.setPlanOperDate1((Date) map.get("UCF_PLAN_OPER_DATE1") );
        	planOperation.setPlanOperDate2((Date) map.get("UCF_PLAN_OPER_DATE2") );
        	planOperation.setPlanOperDate3((Date) map.get("UCF_PLAN_OPER_DATE3") );
        	planOperation.setPlanOperDate4((Date) map.get("UCF_PLAN_OPER_DATE4") );
        	planOperation.setPlanOperDate5((Date) map.get("UCF_PLAN_OPER_DATE5") );

        	planOperation.setPlanOperVch255_1( (String)map.get("UCF_PLAN_OPER_VCH255_1") );
        	planOperation.setPlanOperVch255_2( (String)map.get("UCF_PLAN_OPER_VCH255_2") );
        	planOperation.setPlanOperVch255_3( (String)map.get("UCF_PLAN_OPER_VCH255_3") );

        	planOperation.setPlanOperVch4000_1( (String)map.get("UCF_PLAN_OPER_VCH4000_1") );
        	planOperation.setPlanOperVch4000_2( (String)map.get("UCF_PLAN_OPER_VCH4000_2") );

            planOperation.setPlndMachineNumber( (String)map.get("PLND_MACHINE_NO") );
			String plannedWorkLocation = (String)map.get("PLND_WORK_LOC");
            if(StringUtils.isNotEmpty(plannedWorkLocation)){
            	// A planned location is only built when the work location name is non-empty. The
            	// department and work center passed with it may still be null.
            	planOperation.setPlndLocation(new LocationImpl(plannedWorkLocation,(String)map.get("PLND_WORK_DEPT"),(String)map.get("PLND_WORK_CENTER")) );
            }

			planOperation.setSchedEngStdFlag(toBoolean((String) map.get("SCHED_ENG_STD_FLAG")));
			planOperation.setSchedSetupType((String) map.get("SCHED_SETUP_TYPE"));

			// The same null guard as the plan fields applies: a null column leaves the operation
			// field unset.
			Number nbrOccurRate = (Number)map.get("OCCUR_RATE");
			if ( nbrOccurRate != null ) {
				planOperation.setOccurRate( new BigDecimal(nbrOccurRate.toString()) );
			}
			Number nbrOspCostPerUnit = (Number)map.get("OSP_COST_PER_UNIT");
			if ( nbrOspCostPerUnit != null ) {
				planOperation.setOspCostPerUnit( new BigDecimal(nbrOspCostPerUnit.toString()) );
			}
			Number nbrOspDays = (Number)map.get("OSP_DAYS");
			if ( nbrOspDays != null ) {
				planOperation.setOspDays( new BigDecimal(nbrOspDays.toString()) );
			}

			Number nbrPlanOperNum1 = (Number)map.get("UCF_PLAN_OPER_NUM1");
			if ( nbrPlanOperNum1 != null ) {
				planOperation.setPlanOperNum1( new BigDecimal(nbrPlanOperNum1.toString()) );
			}
			Number nbrPlanOperNum2 = (Number)map.get("UCF_PLAN_OPER_NUM2");
			if ( nbrPlanOperNum2 != null ) {
				planOperation.setPlanOperNum2( new BigDecimal(nbrPlanOperNum2.toString()) );
			}
			Number nbrPlanOperNum3 = (Number)map.get("UCF_PLAN_OPER_NUM3");
			if ( nbrPlanOperNum3 != null ) {
				planOperation.setPlanOperNum3( new BigDecimal(nbrPlanOperNum3.toString()) );
			}
			Number nbrPlanOperNum4 = (Number)map.get("UCF_PLAN_OPER_NUM4");
			if ( nbrPlanOperNum4 != null ) {
				planOperation.setPlanOperNum4( new BigDecimal(nbrPlanOperNum4.toString()) );
			}
			Number nbrPlanOperNum5 = (Number)map.get("UCF_PLAN_OPER_NUM5");
			if ( nbrPlanOperNum5 != null ) {
				planOperation.setPlanOperNum5( new BigDecimal(nbrPlanOperNum5.toString()) );
			}

			Number nbrSchedCrewQty = (Number)map.get("SCHED_CREW_QTY");
			if ( nbrSchedCrewQty != null ) {
				planOperation.setSchedCrewQty( new BigDecimal(nbrSchedCrewQty.toString()) );
			}
			Number nbrSchedCrewQtySetup = (Number)map.get("SCHED_CREW_QTY_SETUP");
			if ( nbrSchedCrewQtySetup != null ) {
				planOperation.setSchedCrewQtySetup( new BigDecimal(nbrSchedCrewQtySetup.toString()) );
			}
			Number nbrSchedDurHoursInspect = (Number)map.get("SCHED_DUR_HOURS_INSPECT");
			if ( nbrSchedDurHoursInspect != null ) {
				planOperation.setSchedDurHoursInspect( new BigDecimal(nbrSchedDurHoursInspect.toString()) );
			}
			Number nbrSchedDurHoursPerUnit = (Number)map.get("SCHED_DUR_HOURS_PER_UNIT");
			if ( nbrSchedDurHoursPerUnit != null ) {
				planOperation.setSchedDurHoursPerUnit( new BigDecimal(nbrSchedDurHoursPerUnit.toString()) );
			}
			Number nbrSchedDurHoursSetup = (Number)map.get("SCHED_DUR_HOURS_SETUP");
			if ( nbrSchedDurHoursSetup != null ) {
				planOperation.setSchedDurHoursSetup( new BigDecimal(nbrSchedDurHoursSetup.toString()) );
			}
			Number nbrSchedLaborHoursInspect = (Number)map.get("SCHED_LABOR_HOURS_INSPECT");
			if ( nbrSchedLaborHoursInspect != null ) {
				planOperation.setSchedLaborHoursInspect( new BigDecimal(nbrSchedLaborHoursInspect.toString()) );
			}
			Number nbrSchedLaborHoursPerUnit = (Number)map.get("SCHED_LABOR_HOURS_PER_UNIT");
			if ( nbrSchedLaborHoursPerUnit != null ) {
				planOperation.setSchedLaborHoursPerUnit( new BigDecimal(nbrSchedLaborHoursPerUnit.toString()) );
			}
			Number nbrSchedLaborHoursSetup = (Number)map.get("SCHED_LABOR_HOURS_SETUP");
			if ( nbrSchedLaborHoursSetup != null ) {
				planOperation.setSchedLaborHoursSetup( new BigDecimal(nbrSchedLaborHoursSetup.toString()) );
			}
			Number nbrSchedMachineHoursPerUnit = (Number)map.get("SCHED_MACHINE_HOURS_PER_UNIT");
			if ( nbrSchedMachineHoursPerUnit != null ) {
				planOperation.setSchedMachineHoursPerUnit( new BigDecimal(nbrSchedMachineHoursPerUnit.toString()) );
			}
			Number nbrSchedMachineHoursSetup = (Number)map.get("SCHED_MACHINE_HOURS_SETUP");
			if ( nbrSchedMachineHoursSetup != null ) {
				planOperation.setSchedMachineHoursSetup( new BigDecimal(nbrSchedMachineHoursSetup.toString()) );
			}
			Number nbrSchedMoveHours = (Number)map.get("SCHED_MOVE_HOURS");
			if ( nbrSchedMoveHours != null ) {
				planOperation.setSchedMoveHours( new BigDecimal(nbrSchedMoveHours.toString()) );
			}
			Number nbrSchedUnitsPerRun = (Number)map.get("SCHED_UNITS_PER_RUN");
			if ( nbrSchedUnitsPerRun != null ) {
				planOperation.setSchedUnitsPerRun( new BigDecimal(nbrSchedUnitsPerRun.toString()) );
			}

        	// The key must be built after setOperKey, because it reads the operation key back from
        	// the object. It is set before the step loader runs, because loadPlanOperationSteps
        	// takes the operation key from this PlanOperationKey.
        	PlanOperationKey planOperationKey = new PlanOperationKey( planOperation.getOperationKey(), planOperation.getOperUpdtNo(),
        		new PlanKey ( plan.getPlanKey(), plan.getPlanVersion(), plan.getPlanRevision(), plan.getPlanAlterations()) );
        	planOperation.setPlanOperationKey( planOperationKey );

            //Fill in steps for each operation.
            loadPlanOperationSteps( plan, planOperation );

        	//Fill in tools for each operation
            this.selectOperStepTools(plan,  planOperation);

        	//Fill in parts for each operation
        	this.selectOperStepParts(plan, planOperation);

            // The operation is added to the plan only after its steps, tools and parts are
            // attached.
            plan.addOperation(planOperation);
    	}
	}

    /**
     * Loads the steps of one operation and attaches them to it. Each step gets its tools and parts
     * straight away through the shared step-or-operation loaders. The operation key comes from the
     * PlanOperationKey, so setPlanOperationKey must already have been called on the operation.
     */
    protected void loadPlanOperationSteps(PlanImpl plan, PlanOperationImpl operation) {

        Number operationKey = operation.getPlanOperationKey()
                                       .getOperKey();
        PlanKey planKey = new PlanKey(plan.getPlanKey(), plan.getPlanVersion(), plan.getPlanRevision(),plan.getPlanAlterations());

        // Rows whose step number is '...' are excluded by the query; that step number marks
        // operation-level rows.
        List OperStepList = selectPlanOperationSteps(planKey, operationKey);

        ListIterator it = OperStepList.listIterator();

        while (it.hasNext()) {

            Map map = (Map) it.next();

            PlanOperationStepImpl step = new PlanOperationStepImpl();
            step.setOperation(operation);
            step.setStepId(new StepID((String) map.get("STEP_NO")));
            step.setStepKey(ConversionUtils.toBigDecimal(map.get("STEP_KEY")));

            // The step's update number is not set in this loader. The key is built from whatever
            // getStepUpdtNo currently returns, together with the plan key and a key for the owning
            // operation.
            PlanOperationStepKey planOperationStepKey = new PlanOperationStepKey(step.getStepKey(), step.getStepUpdtNo(), planKey, new PlanOperationKey(operation.getOperationKey(), operation.getOperUpdtNo(),
                    planKey));

            step.setPlanOperationStepKey(planOperationStepKey);

            // Tools and parts are looked up by operation number and step number, so the StepID and
            // the operation link must be set before these calls.
            selectOperStepTools(plan, step);

            selectOperStepParts(plan, step);

            operation.addStep(step);
        }
    }

    /**
     * Rebuilds predecessor links between operations from the plan's flow diagram at its current
     * PLAN_UPDT_NO. Each row pairs an Operation node with the node directly before it. An
     * Operation predecessor is linked directly. A Decision predecessor is resolved one level
     * further back, and the Operation nodes feeding that decision are linked. Example: 10 → D1 →
     * 20 produces the row (20, D1, Decision); D1's predecessor 10 is an Operation, so 20 gets 10
     * as a previous operation.
     */
    protected void loadPlanOperationPreviousNodes(PlanImpl plan) {

        String planId = plan.getPlanKey();
        BigDecimal planUpdtNo = plan.getPlanUpdtNo();

        List operPrevNodeList = selectPlanPreviousNode(planId, planUpdtNo);

        ListIterator it = operPrevNodeList.listIterator();

        while (it.hasNext()) {

            Map map = (Map) it.next();

            String currNodeNumber = (String) map.get("CURRENT_NODE_NO");
            String prevNodeNumber = (String) map.get("PREV_NODE_NO");
            String prevNodeType = (String) map.get("PREV_NODE_TYPE");

            // The node number is used as the operation number, so a flow node and its operation
            // must share that number for the lookup to find the operation.
            PlanOperationImpl currOperationDto = (PlanOperationImpl) plan.getOperation(new OperationID(currNodeNumber));

            // Node types are compared without regard to case. Predecessors of any type other than
            // Operation or Decision are ignored.
            if ("Operation".equalsIgnoreCase(prevNodeType)) {

                currOperationDto.addPreviousOperation(plan.getOperation(new OperationID(prevNodeNumber)));
            }
            else if ("Decision".equalsIgnoreCase(prevNodeType)) {

                // A decision node links to the operations that precede it
                List decisionPrevNodeList = selectPlanNodePreviousNode(planId, planUpdtNo, prevNodeNumber, "Decision");

                ListIterator decisionPrevNodeListIt = decisionPrevNodeList.listIterator();

                while (decisionPrevNodeListIt.hasNext()) {

                    Map decisionPrevNodeMap = (Map) decisionPrevNodeListIt.next();

                    String decisionPrevNodeNumber = (String) decisionPrevNodeMap.get("NODE_NO");
                    String decisionPrevNodeType = (String) decisionPrevNodeMap.get("NODE_TYPE");
                    // Only Operation nodes behind a decision are linked. A decision that is itself
                    // preceded by another decision contributes nothing further.
                    if ("Operation".equalsIgnoreCase(decisionPrevNodeType)) {
                        currOperationDto.addPreviousOperation(plan.getOperation(new OperationID(decisionPrevNodeNumber)));
                    }
                }
            }
        }
    }

    /**
     * Returns the plan key columns and plan type for the task, joining the planning-task row to
     * its task row by TASK_ID. selectPlan(String) uses only the first row.
     */
    public List selectPlanIdForTask(String taskId) {

        StringBuffer select = new StringBuffer().append(" SELECT PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, PLAN_TYPE ").append(" FROM   SFFND_PLG_TASK A, SFFND_TASK B ").append(" WHERE A.TASK_ID = ? ").append("   AND A.TASK_ID = B.TASK_ID ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(taskId);

        return queryForList(select.toString(), params);
    }

    /**
     * Joins the requested revision to the description row at the revision's PLAN_UPDT_NO. The
     * planned location id is turned into its WORK_LOC name by a scalar subquery and aliased
     * PLND_WORK_LOC; a null id gives null.
     */
    protected List selectPlanDescription(PlanKey planKey) {

        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("   B.PLAN_ID, ").append("   A.PLAN_VERSION, ").append("   A.PLAN_REVISION, ").append("   A.PLAN_ALTERATIONS, ").append("   A.REV_STATUS, ").append("   B.PLAN_UPDT_NO, ").append("   B.PROGRAM, ").append("   B.ITEM_TYPE, ").append("   B.ITEM_SUBTYPE, ").append("   B.PLND_ORDER_QTY, ").append("   B.SEQ_FLAG, ").append("   B.SERIAL_FLAG, ").append("   B.LOT_FLAG, ").append("   B.PART_NO, ").append("   B.PART_CHG, ").append("   CASE WHEN B.PLND_LOCATION_ID IS NULL THEN NULL ").append("        ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = B.PLND_LOCATION_ID) END AS PLND_WORK_LOC, ").append("   B.PLAN_STATE, ").append("   B.PLAN_TITLE, ").append("   B.PLAN_STATUS, ")
                .append("   B.PLND_CUST_ID, ").append("   B.ORDER_UOM, ").append("   B.LTA_SEND_FLAG, ").append("   B.MODEL, ").append("   B.MFG_INDEX_NO, ").append("   B.PLG_GROUP, ").append("   B.ENG_PART_NO, ").append("   B.ENG_PART_CHG, ").append("   B.ENG_GROUP, ").append("   B.NEXT_PLAN_ID, ").append("   B.DOC_TYPE, ").append("   B.PLAN_TYPE, ").append("   B.WORK_FLOW, ").append("   B.UNIT_TYPE, ").append("   B.MFG_BOM_CHG, ").append("   B.ITEM_ID, ").append("   B.PROJECT, ").append("   B.INITIAL_STORES, ").append("   B.FINAL_STORES, ").append("   B.PLND_MAX_ORDER_QTY, ").append("   B.PLND_MIN_ORDER_QTY, ").append("   B.UCF_PLAN_VCH1, ").append("   B.UCF_PLAN_VCH2, ").append("   B.UCF_PLAN_VCH3, ").append("   B.UCF_PLAN_VCH4, ").append("   B.UCF_PLAN_VCH5, ").append("   B.UCF_PLAN_VCH6, ").append("   B.UCF_PLAN_VCH7, ").append("   B.UCF_PLAN_VCH8, ").append("   B.UCF_PLAN_VCH9, ")
                .append("   B.UCF_PLAN_VCH10, ").append("   B.UCF_PLAN_VCH11, ").append("   B.UCF_PLAN_VCH12, ").append("   B.UCF_PLAN_VCH13, ").append("   B.UCF_PLAN_VCH14, ").append("   B.UCF_PLAN_VCH15, ").append("   B.UCF_PLAN_FLAG1, ").append("   B.UCF_PLAN_FLAG2, ").append("   B.UCF_PLAN_FLAG3, ").append("   B.UCF_PLAN_FLAG4, ").append("   B.UCF_PLAN_FLAG5, ").append("   B.UCF_PLAN_NUM1, ").append("   B.UCF_PLAN_NUM2, ").append("   B.UCF_PLAN_NUM3, ").append("   B.UCF_PLAN_NUM4, ").append("   B.UCF_PLAN_NUM5, ").append("   B.UCF_PLAN_DATE1, ").append("   B.UCF_PLAN_DATE2, ").append("   B.UCF_PLAN_DATE3, ").append("   B.UCF_PLAN_DATE4, ").append("   B.UCF_PLAN_DATE5, ").append("   B.UCF_PLAN_VCH255_1, ").append("   B.UCF_PLAN_VCH255_2, ").append("   B.UCF_PLAN_VCH255_3, ").append("   B.UCF_PLAN_VCH4000_1, ").append("   B.UCF_PLAN_VCH4000_2, ")
                .append("   B.BOM_NO, ").append("   B.BOM_ID, ").append("   B.PLAN_NO, ").append("   B.TIME_STAMP").append(" FROM ").append("   SFPL_PLAN_REV  A,  SFPL_PLAN_DESC  B ").append(" WHERE A.PLAN_ID  =  ? ").append("   AND A.PLAN_VERSION  =  ? ").append("   AND A.PLAN_REVISION  =  ? ").append("   AND A.PLAN_ALTERATIONS  =  ? ").append("   AND A.PLAN_ID  =  B.PLAN_ID ").append("   AND A.PLAN_UPDT_NO  =  B.PLAN_UPDT_NO ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planKey.getPlanId());
        parameters.addParameter(planKey.getPlanVersion());
        parameters.addParameter(planKey.getPlanRevision());
        parameters.addParameter(planKey.getPlanAlterations());

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Reads operation descriptions for the plan revision, optionally restricted to one OPER_KEY.
     * Scalar subqueries turn the planned location, department and center ids into names, and the
     * department and center lookups also use the location id. The column aliased SUPPLIER_CODE is
     * the WORK_LOC of the location whose id equals the stored supplier code, not the stored code
     * itself. OPER_UPDT_NO is not in the select list.
     */
    protected List selectPlanOperationDescription(PlanKey planKey, Number operationKey) {

        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("   A.OPER_NO, ").append("   B.OPER_KEY, ").append("   B.SCHED_MACHINE_HOURS_PER_UNIT, ").append("   B.SCHED_UNITS_PER_RUN, ").append("   B.SCHED_MACHINE_HOURS_SETUP, ").append("   B.SCHED_ENG_STD_FLAG, ").append("   B.OCCUR_RATE, ").append("   B.OSP_FLAG, ").append("   B.OSP_COST_PER_UNIT, ").append("   B.OSP_DAYS, ").append("   B.AUTO_COMPLETE_FLAG, ").append("   B.SCHED_MOVE_HOURS, ").append("   B.AUTO_START_FLAG, ").append("   B.OPER_TYPE, ").append("   B.OPER_OPT_FLAG, ").append("   B.OPER_TITLE, ").append("    CASE WHEN B.PLND_LOCATION_ID IS NULL THEN NULL ").append("         ELSE ( SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC ").append(" \t\t\t  WHERE LOC.LOCATION_ID = B.PLND_LOCATION_ID ) END AS PLND_WORK_LOC, ")
                .append("    CASE WHEN B.PLND_DEPARTMENT_ID IS NULL THEN NULL ").append("         ELSE ( SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF DEPT ").append(" \t\t WHERE DEPT.LOCATION_ID = B.PLND_LOCATION_ID AND DEPT.DEPARTMENT_ID = B.PLND_DEPARTMENT_ID ) END AS PLND_WORK_DEPT, ").append("    CASE WHEN B.PLND_CENTER_ID IS NULL THEN NULL ").append(" \t\t ELSE ( SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF CEN WHERE CEN.LOCATION_ID = B.PLND_LOCATION_ID ").append("                   AND CEN.DEPARTMENT_ID = B.PLND_DEPARTMENT_ID ").append("                   AND CEN.CENTER_ID = B.PLND_CENTER_ID ) END AS PLND_WORK_CENTER, ").append("   B.PLND_MACHINE_NO, ").append("   B.SCHED_LABOR_HOURS_SETUP, ").append("   B.SCHED_DUR_HOURS_SETUP, ").append("   B.SCHED_LABOR_HOURS_INSPECT, ").append("   B.SCHED_DUR_HOURS_INSPECT, ")
                .append("   B.SCHED_LABOR_HOURS_PER_UNIT, ").append("   B.SCHED_DUR_HOURS_PER_UNIT, ").append("   B.SCHED_CREW_QTY_SETUP, ").append("   B.SCHED_CREW_QTY, ").append("   B.SCHED_SETUP_TYPE, ").append("   CASE WHEN B.SUPPLIER_CODE IS NULL THEN NULL ").append("        ELSE ( SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF SUPP ").append(" \t\t \t   WHERE SUPP.LOCATION_ID = B.SUPPLIER_CODE ) END AS SUPPLIER_CODE, ").append("   B.UCF_PLAN_OPER_VCH1, ").append("   B.UCF_PLAN_OPER_VCH2, ").append("   B.UCF_PLAN_OPER_VCH3, ").append("   B.UCF_PLAN_OPER_VCH4, ").append("   B.UCF_PLAN_OPER_VCH5, ").append("   B.UCF_PLAN_OPER_VCH6, ").append("   B.UCF_PLAN_OPER_VCH7, ").append("   B.UCF_PLAN_OPER_VCH8, ")
                .append("   B.UCF_PLAN_OPER_VCH9, ").append("   B.UCF_PLAN_OPER_VCH10, ").append("   B.UCF_PLAN_OPER_VCH11, ").append("   B.UCF_PLAN_OPER_VCH12, ").append("   B.UCF_PLAN_OPER_VCH13, ").append("   B.UCF_PLAN_OPER_VCH14, ").append("   B.UCF_PLAN_OPER_VCH15, ").append("   B.UCF_PLAN_OPER_FLAG1, ").append("   B.UCF_PLAN_OPER_FLAG2, ").append("   B.UCF_PLAN_OPER_FLAG3, ").append("   B.UCF_PLAN_OPER_FLAG4, ").append("   B.UCF_PLAN_OPER_FLAG5, ").append("   B.UCF_PLAN_OPER_NUM1, ").append("   B.UCF_PLAN_OPER_NUM2, ").append("   B.UCF_PLAN_OPER_NUM3, ").append("   B.UCF_PLAN_OPER_NUM4, ").append("   B.UCF_PLAN_OPER_NUM5, ").append("   B.UCF_PLAN_OPER_DATE1, ").append("   B.UCF_PLAN_OPER_DATE2, ").append("   B.UCF_PLAN_OPER_DATE3, ").append("   B.UCF_PLAN_OPER_DATE4, ")
                .append("   B.UCF_PLAN_OPER_DATE5, ").append("   B.UCF_PLAN_OPER_VCH255_1, ").append("   B.UCF_PLAN_OPER_VCH255_2, ").append("   B.UCF_PLAN_OPER_VCH255_3, ").append("   B.UCF_PLAN_OPER_VCH4000_1, ").append("   B.UCF_PLAN_OPER_VCH4000_2, ").append("   B.TEST_TYPE ").append(" FROM ").append("     SFPL_OPERATION_REV  A,  SFPL_OPERATION_DESC  B ").append(" WHERE  A.PLAN_ID=? ").append("   AND  A.PLAN_VERSION=? ").append("   AND  A.PLAN_REVISION=? ").append("   AND  A.PLAN_ALTERATIONS=? ").append("   AND  A.PLAN_ID  =  B.PLAN_ID ").append("   AND  A.OPER_KEY  =  B.OPER_KEY ").append("   AND  A.OPER_UPDT_NO  =  B.OPER_UPDT_NO ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planKey.getPlanId());
        // Version, revision and alterations are bound as their string forms here, while most other
        // queries in this class bind the Number values directly.
        parameters.addParameter(planKey.getPlanVersion()
                                       .toString());
        parameters.addParameter(planKey.getPlanRevision()
                                       .toString());
        parameters.addParameter(planKey.getPlanAlterations()
                                       .toString());

        // The extra condition and its parameter are appended together, so the placeholder count
        // stays equal to the parameter count.
        if (operationKey != null) {
            selectSql.append(" AND A.OPER_KEY = ? ");
            parameters.addParameter(operationKey);
        }

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Aliases: A is the predecessor node, C is the successor node and B is the link, all under the
     * same plan id and update number. Only links whose successor is an "Operation" node are
     * returned, giving one row per link with the successor number and the predecessor number and
     * type.
     */
    protected List selectPlanPreviousNode(String planId, BigDecimal planUpdtNo) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(" C.NODE_NO AS CURRENT_NODE_NO, ").append(" A.NODE_NO AS PREV_NODE_NO, ").append(" A.NODE_TYPE AS PREV_NODE_TYPE ").append(" FROM ").append(" SFPL_PLAN_NODE A, ").append(" SFPL_PLAN_NODE C, ").append(" SFPL_PLAN_LINK B ").append(" WHERE ").append(" A.PLAN_ID = B.PLAN_ID ").append(" AND ").append(" A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ").append(" AND ").append(" C.PLAN_ID = B.PLAN_ID ").append(" AND ").append(" C.PLAN_UPDT_NO = B.PLAN_UPDT_NO ").append(" AND ").append(" A.NODE_ID = B.PRED_NODE_ID ").append(" AND ").append(" C.NODE_ID = B.SUCC_NODE_ID ").append(" AND ").append(" B.PLAN_ID = ? ").append(" AND ").append(" B.PLAN_UPDT_NO = ? ").append(" AND ").append(" C.NODE_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planUpdtNo);
        parameters.addParameter("Operation");

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Returns the number and type of every node in the same plan and update number that is the
     * predecessor on a link into the node with the given number and type. The subquery is
     * correlated to the outer node row through PLAN_ID and PLAN_UPDT_NO.
     */
    protected List selectPlanNodePreviousNode(String planId, BigDecimal planUpdtNo, String nodeNumber, String nodeType) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(" A.NODE_NO, ").append(" A.NODE_TYPE ").append(" FROM ").append(" SFPL_PLAN_NODE A ").append(" WHERE ").append(" A.PLAN_ID = ? ").append(" AND ").append(" A.PLAN_UPDT_NO = ? ").append(" AND ").append(" A.NODE_ID IN ").append(" (SELECT ").append(" B.PRED_NODE_ID ").append(" FROM ").append(" SFPL_PLAN_NODE C, ").append(" SFPL_PLAN_LINK B ").append(" WHERE ").append(" C.PLAN_ID = B.PLAN_ID ").append(" AND ").append(" C.PLAN_UPDT_NO = B.PLAN_UPDT_NO ").append(" AND ").append(" B.PLAN_ID = A.PLAN_ID ").append(" AND ").append(" B.PLAN_UPDT_NO = A.PLAN_UPDT_NO ").append(" AND ").append(" B.SUCC_NODE_ID = C.NODE_ID ").append(" AND ").append(" C.NODE_NO = ? ").append(" AND ").append(" C.NODE_TYPE = ? ").append(")");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planUpdtNo);
        parameters.addParameter(nodeNumber);
        parameters.addParameter(nodeType);

        return queryForList(selectSql.toString(), parameters);
    }

	/**
	 * Selects all the steps for an operation from the sfpl_step_desc table
	 *
	 * @param planKey        The key to the parent plan.
	 * @param operationKey   The key to the parent operation.
	 * @return list          A list of maps of operation step information.
	 */
	protected List selectPlanOperationSteps(PlanKey planKey, Number operationKey)
	{
		// build sql statement
		StringBuffer selectSql = new StringBuffer()
				.append(" SELECT ")
				.append("   A.STEP_NO, ")
				.append("   B.STEP_KEY, ")
				.append("   B.STEP_TITLE, ")
				.append("   B.UCF_PLAN_STEP_VCH1, ")
				.append("   B.UCF_PLAN_STEP_VCH2, ")
				.append("   B.UCF_PLAN_STEP_VCH3, ")
				.append("   B.UCF_PLAN_STEP_VCH4, ")
				.append("   B.UCF_PLAN_STEP_VCH5, ")
				.append("   B.UCF_PLAN_STEP_VCH6, ")
				.append("   B.UCF_PLAN_STEP_VCH7, ")
				.append("   B.UCF_PLAN_STEP_VCH8, ")
				.append("   B.UCF_PLAN_STEP_VCH9, ")
				.append("   B.UCF_PLAN_STEP_VCH10, ")
				.append("   B.UCF_PLAN_STEP_VCH11, ")
				.append("   B.UCF_PLAN_STEP_VCH12, ")
				.append("   B.UCF_PLAN_STEP_VCH13, ")
				.append("   B.UCF_PLAN_STEP_VCH14, ")
				.append("   B.UCF_PLAN_STEP_VCH15, ")
				.append("   B.UCF_PLAN_STEP_FLAG1, ")
				.append("   B.UCF_PLAN_STEP_FLAG2, ")
				.append("   B.UCF_PLAN_STEP_FLAG3, ")
				.append("   B.UCF_PLAN_STEP_FLAG4, ")
				.append("   B.UCF_PLAN_STEP_FLAG5, ")
				.append("   B.UCF_PLAN_STEP_NUM1, ")
				.append("   B.UCF_PLAN_STEP_NUM2, ")
				.append("   B.UCF_PLAN_STEP_NUM3, ")
				.append("   B.UCF_PLAN_STEP_NUM4, ")
				.append("   B.UCF_PLAN_STEP_NUM5, ")
				.append("   B.UCF_PLAN_STEP_DATE1, ")
				.append("   B.UCF_PLAN_STEP_DATE2, ")
				.append("   B.UCF_PLAN_STEP_DATE3, ")
				.append("   B.UCF_PLAN_STEP_DATE4, ")
				.append("   B.UCF_PLAN_STEP_DATE5, ")
				.append("   B.UCF_PLAN_STEP_VCH255_1, ")
				.append("   B.UCF_PLAN_STEP_VCH255_2, ")
				.append("   B.UCF_PLAN_STEP_VCH255_3, ")
				.append("   B.UCF_PLAN_STEP_VCH4000_1, ")
				.append("   B.UCF_PLAN_STEP_VCH4000_2 ")
				.append(" FROM ")
				.append("     SFPL_STEP_REV  A,  SFPL_STEP_DESC  B ")
				.append(" WHERE  A.PLAN_ID = ? ")
				.append("   AND  A.PLAN_VERSION = ? ")
				.append("   AND  A.PLAN_REVISION = ? ")
				.append("   AND  A.PLAN_ALTERATIONS = ? ")
				.append("   AND  A.OPER_KEY = ? ")
				.append("   AND  A.STEP_NO != '...' ")
				.append("   AND  A.PLAN_ID = B.PLAN_ID ")
				.append("   AND  A.OPER_KEY = B.OPER_KEY ")
				.append("   AND  A.STEP_KEY = B.STEP_KEY ")
				.append("   AND  A.STEP_UPDT_NO = B.STEP_UPDT_NO ");


		// build parameters list
		ParameterHolder parameters = new ParameterHolder();
		// Version, revision and alterations are bound as strings; the operation key is bound as a
		// Number.
		parameters.addParameter(planKey.getPlanId());
		parameters.addParameter(planKey.getPlanVersion().toString());
		parameters.addParameter(planKey.getPlanRevision().toString());
		parameters.addParameter(planKey.getPlanAlterations().toString());
		parameters.addParameter(operationKey);

		// execute query
		List list = queryForList(selectSql.toString(), parameters);
		return list;
	}

	/**
	 * Convert a flag string to a boolean object.
	 *
	 * @param flagValue
	 * @return true if flagValue is 'Y', false if flagValue is 'N' (ignoring case), else null.
	 */
	private Boolean toBoolean(String flagValue)
	{
		// "Y" and "N" are matched without regard to case, so "y" gives TRUE and "n" gives FALSE.
		// Null and any other text give null rather than FALSE, which lets callers tell an unset
		// flag from a false one.
		if ("Y".equalsIgnoreCase(flagValue)) {
			return new Boolean("True");
		} else if ("N".equalsIgnoreCase(flagValue)) {
			return new Boolean("False");
		}
		return null;
	}

	/**
	 * Keeps only the first character of a flag column, such as 'Y' from "Y". A non-null argument
	 * must contain at least one character, because charAt(0) is read directly.
	 */
	private Character toCharacter(String flagValue)
	{
		if (flagValue == null) {
			return null;
		} else {
			return new Character(flagValue.charAt(0));
		}
	}

	/**
	 * Selects a plan and all of its related objects
	 */
	@Override
	public void selectPlan(Plan plan)
	{
		// Fills the header from the database. The header query is keyed by the plan's own key, and
		// it leaves that key unchanged when no row is found. A plan that reaches the check below
		// with a null key therefore loads nothing further.
		selectPlanHeader(plan);
		if (plan.getPlanKey() != null) {

			// A null operation key loads every operation of the revision onto the plan.
			selectPlanOperations(plan, null);
			Iterator iter = plan.getAllOperations();
			while (iter.hasNext()) {
				// Operation-level parts, tools, buyoffs and data collections are loaded with step
				// number "..." before the steps themselves are read.
				PlanOperation operation = (PlanOperation) iter.next();
				selectOperStepParts(plan, operation);
				selectOperStepTools(plan, operation);
				selectOperStepBuyoffs(plan, operation);
				selectOperStepDataCollections(plan, operation);
				selectPlanOperationSteps(plan, operation);
				// The iterator is taken after selectPlanOperationSteps has added this operation's
				// steps.
				Iterator stepIter = operation.getAllSteps();
				while (stepIter.hasNext()) {
					Step step = (Step) stepIter.next();
					// Parts and tools were attached when the steps were loaded; each step then
					// gets its buyoffs and data collections.
					selectOperStepBuyoffs(plan, step);
					selectOperStepDataCollections(plan, step);
				}
			}
		}
	}

	/**
	 * Copies the plan revision's header columns onto the given plan. The revision is joined to its
	 * description at the revision's PLAN_UPDT_NO, and to the plan PWP view on all four key parts.
	 * The join to the view is an inner join, so a revision with no row there returns nothing and
	 * the plan is left untouched. The caller must set plan key, PlanID version and revision, and
	 * alterations before calling.
	 */
	public void selectPlanHeader(Plan plan)
	{
		StringBuffer selectSql = new StringBuffer()
				.append(" SELECT ")
				.append("   B.PLAN_ID, ")
				.append("   A.PLAN_VERSION, ")
				.append("   A.PLAN_REVISION, ")
				.append("   A.PLAN_ALTERATIONS, ")
				.append("   A.REV_STATUS, ")
				.append("   B.PLAN_UPDT_NO, ")
				.append("   B.PROGRAM, ")
				.append("   B.ITEM_TYPE, ")
				.append("   B.ITEM_SUBTYPE, ")
				.append("   B.PLND_ORDER_QTY, ")
				.append("   B.SEQ_FLAG, ")
				.append("   B.SERIAL_FLAG, ")
				.append("   B.LOT_FLAG, ")
				.append("   B.PART_NO, ")
				.append("   B.PART_CHG, ")
				.append("   CASE WHEN B.PLND_LOCATION_ID IS NULL THEN NULL ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = B.PLND_LOCATION_ID) END AS PLND_WORK_LOC, ")
				.append("   B.PLAN_STATE, ")
				.append("   B.PLAN_TITLE, ")
				.append("   B.PLAN_STATUS, ")
				.append("   B.PLND_CUST_ID, ")
				.append("   B.ORDER_UOM, ")
				.append("   B.MODEL, ")
				.append("   B.MFG_INDEX_NO, ")
				.append("   B.PLG_GROUP, ")
				.append("   B.ENG_PART_NO, ")
				.append("   B.ENG_PART_CHG, ")
				.append("   B.ENG_GROUP, ")
				.append("   B.NEXT_PLAN_ID, ")
				.append("   B.PLAN_TYPE, ")
				.append("   B.UNIT_TYPE, ")
				.append("   B.MFG_BOM_CHG, ")
				.append("   B.ITEM_ID, ")
				.append("   B.PROJECT, ")
				.append("   B.INITIAL_STORES, ")
				.append("   B.FINAL_STORES, ")
				.append("   B.PLND_MAX_ORDER_QTY, ")
				.append("   B.PLND_MIN_ORDER_QTY, ")
				.append("   B.UCF_PLAN_VCH1, ")
				.append("   B.UCF_PLAN_VCH2, ")
				.append("   B.UCF_PLAN_VCH3, ")
				.append("   B.UCF_PLAN_VCH4, ")
				.append("   B.UCF_PLAN_VCH5, ")
				.append("   B.UCF_PLAN_VCH6, ")
				.append("   B.UCF_PLAN_VCH7, ")
				.append("   B.UCF_PLAN_VCH8, ")
				.append("   B.UCF_PLAN_VCH9, ")
				.append("   B.UCF_PLAN_VCH10, ")
				.append("   B.UCF_PLAN_VCH11, ")
				.append("   B.UCF_PLAN_VCH12, ")
				.append("   B.UCF_PLAN_VCH13, ")
				.append("   B.UCF_PLAN_VCH14, ")
				.append("   B.UCF_PLAN_VCH15, ")
				.append("   B.UCF_PLAN_FLAG1, ")
				.append("   B.UCF_PLAN_FLAG2, ")
				.append("   B.UCF_PLAN_FLAG3, ")
				.append("   B.UCF_PLAN_FLAG4, ")
				.append("   B.UCF_PLAN_FLAG5, ")
				.append("   B.UCF_PLAN_NUM1, ")
				.append("   B.UCF_PLAN_NUM2, ")
				.append("   B.UCF_PLAN_NUM3, ")
				.append("   B.UCF_PLAN_NUM4, ")
				.append("   B.UCF_PLAN_NUM5, ")
				.append("   B.UCF_PLAN_DATE1, ")
				.append("   B.UCF_PLAN_DATE2, ")
				.append("   B.UCF_PLAN_DATE3, ")
				.append("   B.UCF_PLAN_DATE4, ")
				.append("   B.UCF_PLAN_DATE5, ")
				.append("   B.UCF_PLAN_VCH255_1, ")
				.append("   B.UCF_PLAN_VCH255_2, ")
				.append("   B.UCF_PLAN_VCH255_3, ")
				.append("   B.UCF_PLAN_VCH4000_1, ")
				.append("   B.UCF_PLAN_VCH4000_2, ")
				.append("   A.EXTERNAL_PLM_NO, ")
				.append("   A.EXTERNAL_ERP_NO, ")
				.append("   P.PWP_ID, ")
				.append("   B.TIME_STAMP,")
				.append("   B.BOM_NO,")
				.append("   B.PLAN_NO ")
				.append(" FROM ")
				.append("   SFPL_PLAN_PWP_V P, SFPL_PLAN_REV  A,  SFPL_PLAN_DESC  B ")
				.append(" WHERE A.PLAN_ID  =  ? ")
				.append("   AND A.PLAN_VERSION  =  ? ")
				.append("   AND A.PLAN_REVISION  =  ? ")
				.append("   AND A.PLAN_ALTERATIONS  =  ? ")
				.append("   AND A.PLAN_ID  =  B.PLAN_ID ")
				.append("   AND A.PLAN_UPDT_NO  =  B.PLAN_UPDT_NO ")
				.append("   AND A.PLAN_VERSION = P.PLAN_VERSION ")
				.append("   AND A.PLAN_REVISION = P.PLAN_REVISION ")
				.append("   AND A.PLAN_ALTERATIONS = P.PLAN_ALTERATIONS ")
				.append("   AND A.PLAN_ID = P.PLAN_ID ");

		// execute the query
		ParameterHolder parameters = new ParameterHolder();
		// Version and revision come from the PlanID and alterations from the plan. All three must
		// be set for the query to find the row.
		parameters.addParameter(plan.getPlanKey());
		parameters.addParameter(plan.getPlanID().getPlanVersion());
		parameters.addParameter(plan.getPlanID().getPlanRevision());
		parameters.addParameter(plan.getPlanAlterations());

		List planList = queryForList(selectSql.toString(), parameters);

		// fill the plan from the first row if one was returned
		if (planList == null || planList.isEmpty()) {
			return;
		} else {
			ListIterator it = planList.listIterator();
			if (it.hasNext()) {
				Map map = (Map) it.next();

				String partNo = (String) map.get("PART_NO");
				String itemType = (String) map.get("ITEM_TYPE");
				String itemSubtype = (String) map.get("ITEM_SUBTYPE");
				String program = (String) map.get("PROGRAM");
				// Unlike loadPlanDescription, numbers here go through ConversionUtils rather than
				// through toString and new BigDecimal.
				BigDecimal planVersion = ConversionUtils.toBigDecimal(map.get("PLAN_VERSION"));
				BigDecimal planRevision = ConversionUtils.toBigDecimal(map.get("PLAN_REVISION"));
				String planType = (String) map.get("PLAN_TYPE");
				String planNo = (String) map.get("PLAN_NO");


				((PlanImpl) plan).setPartNo(partNo);
				((PlanImpl) plan).setItemType(itemType);
				((PlanImpl) plan).setItemSubtype(itemSubtype);
				((PlanImpl) plan).setProgram(program);
				((PlanImpl) plan).setPlanVersion(planVersion);
				((PlanImpl) plan).setPlanRevision(planRevision);
				((PlanImpl) plan).setPlanType(planType);
				((PlanImpl) plan).setPlanNo(planNo);
				plan.changePartChg((String) map.get("PART_CHG"));
				((PlanImpl) plan).setPlanKey((String) map.get("PLAN_ID"));
				plan.changePlanNumber(planNo);
				plan.changePlanStatus((String) map.get("PLAN_STATUS"));
				// A WorkLocationId is built even when the column is null, whereas
				// loadPlanDescription skips an empty location.
				plan.changePlndWorkLoc(new WorkLocationId((String) map.get("PLND_WORK_LOC")));
				plan.changePlanTitle((String) map.get("PLAN_TITLE"));
				plan.changePlanType(planType);
				((PlanImpl) plan).setItemId((String) map.get("ITEM_ID"));
				plan.changePlndOrderQty(ConversionUtils.toBigDecimal(map.get("PLND_ORDER_QTY")));
				// SEQ_FLAG is converted by ConversionUtils.toBoolean, while the lot and serial
				// flags below use this class's Y/N/null converter.
				plan.changeSeqFlag(ConversionUtils.toBoolean((String) (map.get("SEQ_FLAG"))));
				plan.changePlndCustId((String) map.get("PLND_CUST_ID"));
				plan.changeNextPlanId((String) map.get("NEXT_PLAN_ID"));
				plan.changeMaxOrderQty(ConversionUtils.toBigDecimal(map.get("PLND_MAX_ORDER_QTY")));
				plan.changeMinOrderQty(ConversionUtils.toBigDecimal(map.get("PLND_MIN_ORDER_QTY")));
				// PWP_ID comes from the joined plan PWP view.
				plan.changePwpId((String) map.get("PWP_ID"));
				((PlanImpl) plan).setItemId((String) map.get("ITEM_ID"));
				plan.changeOrderUOM((String) map.get("ORDER_UOM"));
				plan.changeMfgBomChg((String) map.get("MFG_BOM_CHG"));
				plan.changeLotFlag(toBoolean((String) map.get("LOT_FLAG")));
				plan.changeSerialFlag(toBoolean((String) map.get("SERIAL_FLAG")));
				plan.changeModel((String) map.get("MODEL"));
				plan.changeProject((String) map.get("PROJECT"));
				plan.changeEngPartNo((String) map.get("ENG_PART_NO"));
				plan.changeEngPartChg((String) map.get("ENG_PART_CHG"));
				plan.changeEngGroup((String) map.get("ENG_GROUP"));
				plan.changeMfgIndexNo((String) map.get("MFG_INDEX_NO"));
				plan.changePlgGroup((String) map.get("PLG_GROUP"));
				plan.changeInitialStores((String) map.get("INITIAL_STORES"));
				plan.changeFinalStores((String) map.get("FINAL_STORES"));
				plan.changeUnitType((String) map.get("UNIT_TYPE"));
				plan.changeOrderUOM((String) map.get("ORDER_UOM"));
				plan.changePlanVch1((String) map.get("UCF_PLAN_VCH1"));
				plan.changePlanVch2((String) map.get("UCF_PLAN_VCH2"));
				plan.changePlanVch3((String) map.get("UCF_PLAN_VCH3"));
				plan.changePlanVch4((String) map.get("UCF_PLAN_VCH4"));
				plan.changePlanVch5((String) map.get("UCF_PLAN_VCH5"));
				plan.changePlanVch6((String) map.get("UCF_PLAN_VCH6"));
				plan.changePlanVch7((String) map.get("UCF_PLAN_VCH7"));
				plan.changePlanVch8((String) map.get("UCF_PLAN_VCH8"));
				plan.changePlanVch9((String) map.get("UCF_PLAN_VCH9"));
				plan.changePlanVch10((String) map.get("UCF_PLAN_VCH10"));
				plan.changePlanVch11((String) map.get("UCF_PLAN_VCH11"));
				plan.changePlanVch12((String) map.get("UCF_PLAN_VCH12"));
				plan.changePlanVch13((String) map.get("UCF_PLAN_VCH13"));
				plan.changePlanVch14((String) map.get("UCF_PLAN_VCH14"));
				plan.changePlanVch15((String) map.get("UCF_PLAN_VCH15"));
				plan.changePlanFlag1(toCharacter((String) map.get("UCF_PLAN_FLAG1")));
				plan.changePlanFlag2(toCharacter((String) map.get("UCF_PLAN_FLAG2")));
				plan.changePlanFlag3(toCharacter((String) map.get("UCF_PLAN_FLAG3")));
				plan.changePlanFlag4(toCharacter((String) map.get("UCF_PLAN_FLAG4")));
				plan.changePlanFlag5(toCharacter((String) map.get("UCF_PLAN_FLAG5")));
				plan.changePlanDate1((Date) map.get("UCF_PLAN_DATE1"));
				plan.changePlanDate2((Date) map.get("UCF_PLAN_DATE2"));
				plan.changePlanDate3((Date) map.get("UCF_PLAN_DATE3"));
				plan.changePlanDate4((Date) map.get("UCF_PLAN_DATE4"));
				plan.changePlanDate5((Date) map.get("UCF_PLAN_DATE5"));
				plan.changePlanVch255_1((String) map.get("UCF_PLAN_VCH255_1"));
				plan.changePlanVch255_2((String) map.get("UCF_PLAN_VCH255_2"));
				plan.changePlanVch255_3((String) map.get("UCF_PLAN_VCH255_3"));
				plan.changePlanVch4000_1((String) map.get("UCF_PLAN_VCH4000_1"));
				plan.changePlanVch4000_2((String) map.get("UCF_PLAN_VCH4000_2"));
				((PlanImpl) plan).setPlanAlterations(ConversionUtils.toBigDecimal(map.get("PLAN_ALTERATIONS")));
				((PlanImpl) plan).setPlanUpdtNo(ConversionUtils.toBigDecimal(map.get("PLAN_UPDT_NO")));
				plan.changePlanNum1(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_NUM1")));
				plan.changePlanNum2(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_NUM2")));
				plan.changePlanNum3(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_NUM3")));
				plan.changePlanNum4(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_NUM4")));
				plan.changePlanNum5(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_NUM5")));
				plan.changeExternalErpNo((String) map.get("EXTERNAL_ERP_NO"));
				plan.changeExternalPlmNo((String) map.get("EXTERNAL_PLM_NO"));
				// As in loadPlanDescription, the timestamp is only set when the column holds a
				// value.
				Date timeStamp = (Date) map.get("TIME_STAMP");
				if (timeStamp != null) {
					((SoluminaDocumentImpl) plan).setUpdateTimestamp(timeStamp);
				}
			}
		}
	}

    /**
     * Loads the operations of the given plan, or only the one with the given
     * operation key when it is not null, and adds them to the plan.
     */
    public void selectPlanOperations(Plan plan, BigDecimal operationKey ) {
        // Loads the plan revision's operations, each revision row joined to its description at the
        // same OPER_UPDT_NO, optionally only one OPER_KEY. One PlanOperationImpl is built per row
        // and added to the plan. Unlike selectPlanOperationDescription, this query returns
        // OPER_UPDT_NO, the raw SUPPLIER_CODE, the external numbers and STDOPER_OBJECT_ID.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ")
                .append("   A.OPER_NO, ").append("   B.OPER_KEY, ").append("   B.OPER_UPDT_NO, ")
                .append("   B.SCHED_MACHINE_HOURS_PER_UNIT, ").append("   B.SCHED_UNITS_PER_RUN, ")
                .append("   B.SCHED_MACHINE_HOURS_SETUP, ").append("   B.SCHED_ENG_STD_FLAG, ")
                .append("   B.OCCUR_RATE, ").append("   B.OSP_FLAG, ").append("   B.OSP_COST_PER_UNIT, ")
                .append("   B.OSP_DAYS, ").append("   B.AUTO_COMPLETE_FLAG, ").append("   B.SCHED_MOVE_HOURS, ")
                .append("   B.AUTO_START_FLAG, ").append("   B.OPER_TYPE, ").append("   B.OPER_OPT_FLAG, ")
                .append("   B.OPER_TITLE, ")
                .append("   CASE WHEN B.PLND_LOCATION_ID IS NULL THEN NULL ")
                .append("        ELSE ( SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC ")
                .append(" \t\t\t  WHERE LOC.LOCATION_ID = B.PLND_LOCATION_ID ) END AS PLND_WORK_LOC, ")
                .append("   CASE WHEN B.PLND_DEPARTMENT_ID IS NULL THEN NULL ")
                .append("        ELSE ( SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF DEPT ")
                .append(" \t WHERE DEPT.LOCATION_ID = B.PLND_LOCATION_ID AND DEPT.DEPARTMENT_ID = B.PLND_DEPARTMENT_ID ) END AS PLND_WORK_DEPT, ")
                .append("   CASE WHEN B.PLND_CENTER_ID IS NULL THEN NULL ")
                .append(" \t    ELSE ( SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF CEN WHERE CEN.LOCATION_ID = B.PLND_LOCATION_ID ")
                .append("                   AND CEN.DEPARTMENT_ID = B.PLND_DEPARTMENT_ID ")
                .append("                   AND CEN.CENTER_ID = B.PLND_CENTER_ID ) END AS PLND_WORK_CENTER, ")
                .append("   B.PLND_MACHINE_NO, ").append("   B.SCHED_LABOR_HOURS_SETUP, ")
                .append("   B.SCHED_DUR_HOURS_SETUP, ").append("   B.SCHED_LABOR_HOURS_INSPECT, ")
                .append("   B.SCHED_DUR_HOURS_INSPECT, ").append("   B.SCHED_LABOR_HOURS_PER_UNIT, ")
                .append("   B.SCHED_DUR_HOURS_PER_UNIT, ").append("   B.SCHED_CREW_QTY_SETUP, ")
                .append("   B.SCHED_CREW_QTY, ").append("   B.SCHED_SETUP_TYPE, ").append("   B.SUPPLIER_CODE, ")
                .append("   B.UCF_PLAN_OPER_VCH1, ").append("   B.UCF_PLAN_OPER_VCH2, ")
                .append("   B.UCF_PLAN_OPER_VCH3, ").append("   B.UCF_PLAN_OPER_VCH4, ")
                .append("   B.UCF_PLAN_OPER_VCH5, ").append("   B.UCF_PLAN_OPER_VCH6, ")
                .append("   B.UCF_PLAN_OPER_VCH7, ").append("   B.UCF_PLAN_OPER_VCH8, ")
                .append("   B.UCF_PLAN_OPER_VCH9, ").append("   B.UCF_PLAN_OPER_VCH10, ")
                .append("   B.UCF_PLAN_OPER_VCH11, ").append("   B.UCF_PLAN_OPER_VCH12, ")
                .append("   B.UCF_PLAN_OPER_VCH13, ").append("   B.UCF_PLAN_OPER_VCH14, ")
                .append("   B.UCF_PLAN_OPER_VCH15, ").append("   B.UCF_PLAN_OPER_FLAG1, ")
                .append("   B.UCF_PLAN_OPER_FLAG2, ").append("   B.UCF_PLAN_OPER_FLAG3, ")
                .append("   B.UCF_PLAN_OPER_FLAG4, ").append("   B.UCF_PLAN_OPER_FLAG5, ")
                .append("   B.UCF_PLAN_OPER_NUM1, ").append("   B.UCF_PLAN_OPER_NUM2, ")
                .append("   B.UCF_PLAN_OPER_NUM3, ").append("   B.UCF_PLAN_OPER_NUM4, ")
                .append("   B.UCF_PLAN_OPER_NUM5, ").append("   B.UCF_PLAN_OPER_DATE1, ")
                .append("   B.UCF_PLAN_OPER_DATE2, ").append("   B.UCF_PLAN_OPER_DATE3, ")
                .append("   B.UCF_PLAN_OPER_DATE4, ").append("   B.UCF_PLAN_OPER_DATE5, ")
                .append("   B.UCF_PLAN_OPER_VCH255_1, ").append("   B.UCF_PLAN_OPER_VCH255_2, ")
                .append("   B.UCF_PLAN_OPER_VCH255_3, ").append("   B.UCF_PLAN_OPER_VCH4000_1, ")
                .append("   B.UCF_PLAN_OPER_VCH4000_2, ").append("   A.EXTERNAL_PLM_NO, ")
                .append("   A.EXTERNAL_ERP_NO, ").append("   B.TEST_TYPE, ").append("   B.STDOPER_OBJECT_ID ")
                .append(" FROM ").append("     SFPL_OPERATION_REV  A,  SFPL_OPERATION_DESC  B ")
                .append(" WHERE  A.PLAN_ID=? ").append("   AND  A.PLAN_VERSION=? ")
                .append("   AND  A.PLAN_REVISION=? ").append("   AND  A.PLAN_ALTERATIONS=? ")
                .append("   AND  A.PLAN_ID  =  B.PLAN_ID ")
                .append("   AND  A.OPER_KEY  =  B.OPER_KEY ")
                .append("   AND  A.OPER_UPDT_NO  =  B.OPER_UPDT_NO ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(plan.getPlanKey());
        parameters.addParameter(plan.getPlanID().getPlanVersion());
        parameters.addParameter(plan.getPlanID().getPlanRevision());
        parameters.addParameter(plan.getPlanAlterations());

        // Restrict the query to a single operation when a key is given
        if (operationKey != null) {
            // Parameter and clause are appended together, so the positional binding stays aligned.
            selectSql.append(" AND A.OPER_KEY = ? ");
            parameters.addParameter(operationKey);
        }

        List operList = queryForList(selectSql.toString(), parameters);
        ListIterator it = operList.listIterator();
        while (it.hasNext()) {
            Map map = (Map) it.next();
            PlanOperationImpl planOperationImpl = new PlanOperationImpl();
            // The back reference to the plan is set before the other fields.
            planOperationImpl.setPlan(plan);
            planOperationImpl.setOperationId(new OperationID((String) map.get("OPER_NO")));
            planOperationImpl.setOperKey(ConversionUtils.toBigDecimal(map.get("OPER_KEY")));
            // OPER_UPDT_NO is stored here, so the PlanOperationKey built below carries a real
            // update number.
            planOperationImpl.setOperUpdtNo(ConversionUtils.toBigDecimal(map.get("OPER_UPDT_NO")));
            planOperationImpl.setTitle((String) map.get("OPER_TITLE"));
            planOperationImpl.setOperType((String) map.get("OPER_TYPE"));
            planOperationImpl.setAutoCompleteFlag(toBoolean((String) map.get("AUTO_COMPLETE_FLAG")));
            planOperationImpl.setAutoStartFlag(toBoolean((String) map.get("AUTO_START_FLAG")));
            planOperationImpl.setOptionalFlag(toBoolean((String) map.get("OPER_OPT_FLAG")));
            planOperationImpl.setOspFlag(toBoolean((String) map.get("OSP_FLAG")));
            planOperationImpl.setSupplierCode((String) map.get("SUPPLIER_CODE"));
            planOperationImpl.setPlanOperFlag1(toCharacter((String) map.get("UCF_PLAN_OPER_FLAG1")));
            planOperationImpl.setPlanOperFlag2(toCharacter((String) map.get("UCF_PLAN_OPER_FLAG2")));
            planOperationImpl.setPlanOperFlag3(toCharacter((String) map.get("UCF_PLAN_OPER_FLAG3")));
            planOperationImpl.setPlanOperFlag4(toCharacter((String) map.get("UCF_PLAN_OPER_FLAG4")));
            planOperationImpl.setPlanOperFlag5(toCharacter((String) map.get("UCF_PLAN_OPER_FLAG5")));
            planOperationImpl.setPlanOperVch1((String) map.get("UCF_PLAN_OPER_VCH1"));
            planOperationImpl.setPlanOperVch2((String) map.get("UCF_PLAN_OPER_VCH2"));
            planOperationImpl.setPlanOperVch3((String) map.get("UCF_PLAN_OPER_VCH3"));
            planOperationImpl.setPlanOperVch4((String) map.get("UCF_PLAN_OPER_VCH4"));
            planOperationImpl.setPlanOperVch5((String) map.get("UCF_PLAN_OPER_VCH5"));
            planOperationImpl.setPlanOperVch6((String) map.get("UCF_PLAN_OPER_VCH6"));
            planOperationImpl.setPlanOperVch7((String) map.get("UCF_PLAN_OPER_VCH7"));
            planOperationImpl.setPlanOperVch8((String) map.get("UCF_PLAN_OPER_VCH8"));
            planOperationImpl.setPlanOperVch9((String) map.get("UCF_PLAN_OPER_VCH9"));
            planOperationImpl.setPlanOperVch10((String) map.get("UCF_PLAN_OPER_VCH10"));
            planOperationImpl.setPlanOperVch11((String) map.get("UCF_PLAN_OPER_VCH11"));
            planOperationImpl.setPlanOperVch12((String) map.get("UCF_PLAN_OPER_VCH12"));
            planOperationImpl.setPlanOperVch13((String) map.get("UCF_PLAN_OPER_VCH13"));
            planOperationImpl.setPlanOperVch14((String) map.get("UCF_PLAN_OPER_VCH14"));
            planOperationImpl.setPlanOperVch15((String) map.get("UCF_PLAN_OPER_VCH15"));
            planOperationImpl.setPlanOperDate1((Date) map.get("UCF_PLAN_OPER_DATE1"));
            planOperationImpl.setPlanOperDate2((Date) map.get("UCF_PLAN_OPER_DATE2"));
            planOperationImpl.setPlanOperDate3((Date) map.get("UCF_PLAN_OPER_DATE3"));
            planOperationImpl.setPlanOperDate4((Date) map.get("UCF_PLAN_OPER_DATE4"));
            planOperationImpl.setPlanOperDate5((Date) map.get("UCF_PLAN_OPER_DATE5"));
            planOperationImpl.setPlanOperVch255_1((String) map.get("UCF_PLAN_OPER_VCH255_1"));
            planOperationImpl.setPlanOperVch255_2((String) map.get("UCF_PLAN_OPER_VCH255_2"));
            planOperationImpl.setPlanOperVch255_3((String) map.get("UCF_PLAN_OPER_VCH255_3"));
            planOperationImpl.setPlanOperVch4000_1((String) map.get("UCF_PLAN_OPER_VCH4000_1"));
            planOperationImpl.setPlanOperVch4000_2((String) map.get("UCF_PLAN_OPER_VCH4000_2"));
            planOperationImpl.setPlndMachineNumber((String) map.get("PLND_MACHINE_NO"));

            // As elsewhere, a location object is created only for a non-empty work location name.
            String plannedWorkLocation = ((String) map.get("PLND_WORK_LOC"));
            if (StringUtils.isNotEmpty(plannedWorkLocation)) {
                planOperationImpl.setPlndLocation(new LocationImpl(plannedWorkLocation, (String) map
                        .get("PLND_WORK_DEPT"), (String) map.get("PLND_WORK_CENTER")));
            }

            planOperationImpl.setSchedEngStdFlag(toBoolean((String) map.get("SCHED_ENG_STD_FLAG")));
            planOperationImpl.setSchedSetupType((String) map.get("SCHED_SETUP_TYPE"));
            // The standard operation object id is read only by this loader, not by
            // loadPlanOperations.
            planOperationImpl.setStandardOperationObjectId((String) map.get("STDOPER_OBJECT_ID"));
            // Null numeric columns are skipped, leaving the operation's field unset.
            Number nbrOccurRate = (Number) map.get("OCCUR_RATE");
            if (nbrOccurRate != null) {
                planOperationImpl.setOccurRate(new BigDecimal(nbrOccurRate.toString()));
            }
            Number nbrOspCostPerUnit = (Number) map.get("OSP_COST_PER_UNIT");
            if (nbrOspCostPerUnit != null) {
                planOperationImpl.setOspCostPerUnit(new BigDecimal(nbrOspCostPerUnit.toString()));
            }
            Number nbrOspDays = (Number) map.get("OSP_DAYS");
            if (nbrOspDays != null) {
                planOperationImpl.setOspDays(new BigDecimal(nbrOspDays.toString()));
            }
            Number nbrPlanOperNum1 = (Number) map.get("UCF_PLAN_OPER_NUM1");
            if (nbrPlanOperNum1 != null) {
                planOperationImpl.setPlanOperNum1(new BigDecimal(nbrPlanOperNum1.toString()));
            }
            Number nbrPlanOperNum2 = (Number) map.get("UCF_PLAN_OPER_NUM2");
            if (nbrPlanOperNum2 != null) {
                planOperationImpl.setPlanOperNum2(new BigDecimal(nbrPlanOperNum2.toString()));
            }
            Number nbrPlanOperNum3 = (Number) map.get("UCF_PLAN_OPER_NUM3");
            if (nbrPlanOperNum3 != null) {
                planOperationImpl.setPlanOperNum3(new BigDecimal(nbrPlanOperNum3.toString()));
            }
            Number nbrPlanOperNum4 = (Number) map.get("UCF_PLAN_OPER_NUM4");
            if (nbrPlanOperNum4 != null) {
                planOperationImpl.setPlanOperNum4(new BigDecimal(nbrPlanOperNum4.toString()));
            }
            Number nbrPlanOperNum5 = (Number) map.get("UCF_PLAN_OPER_NUM5");
            if (nbrPlanOperNum5 != null) {
                planOperationImpl.setPlanOperNum5(new BigDecimal(nbrPlanOperNum5.toString()));
            }
            Number nbrSchedCrewQty = (Number) map.get("SCHED_CREW_QTY");
            if (nbrSchedCrewQty != null) {
                planOperationImpl.setSchedCrewQty(new BigDecimal(nbrSchedCrewQty.toString()));
            }
            Number nbrSchedCrewQtySetup = (Number) map.get("SCHED_CREW_QTY_SETUP");
            if (nbrSchedCrewQtySetup != null) {
                planOperationImpl.setSchedCrewQtySetup(new BigDecimal(nbrSchedCrewQtySetup.toString()));
            }
            Number nbrSchedDurHoursInspect = (Number) map.get("SCHED_DUR_HOURS_INSPECT");
            if (nbrSchedDurHoursInspect != null) {
                planOperationImpl.setSchedDurHoursInspect(new BigDecimal(nbrSchedDurHoursInspect.toString()));
            }
            Number nbrSchedDurHoursPerUnit = (Number) map.get("SCHED_DUR_HOURS_PER_UNIT");
            if (nbrSchedDurHoursPerUnit != null) {
                planOperationImpl.setSchedDurHoursPerUnit(new BigDecimal(nbrSchedDurHoursPerUnit.toString()));
            }
            Number nbrSchedDurHoursSetup = (Number) map.get("SCHED_DUR_HOURS_SETUP");
            if (nbrSchedDurHoursSetup != null) {
                planOperationImpl.setSchedDurHoursSetup(new BigDecimal(nbrSchedDurHoursSetup.toString()));
            }
            Number nbrSchedLaborHoursInspect = (Number) map.get("SCHED_LABOR_HOURS_INSPECT");
            if (nbrSchedLaborHoursInspect != null) {
                planOperationImpl.setSchedLaborHoursInspect(new BigDecimal(nbrSchedLaborHoursInspect.toString()));
            }
            Number nbrSchedLaborHoursPerUnit = (Number) map.get("SCHED_LABOR_HOURS_PER_UNIT");
            if (nbrSchedLaborHoursPerUnit != null) {
                planOperationImpl.setSchedLaborHoursPerUnit(new BigDecimal(nbrSchedLaborHoursPerUnit.toString()));
            }
            Number nbrSchedLaborHoursSetup = (Number) map.get("SCHED_LABOR_HOURS_SETUP");
            if (nbrSchedLaborHoursSetup != null) {
                planOperationImpl.setSchedLaborHoursSetup(new BigDecimal(nbrSchedLaborHoursSetup.toString()));
            }
            Number nbrSchedMachineHoursPerUnit = (Number) map.get("SCHED_MACHINE_HOURS_PER_UNIT");
            if (nbrSchedMachineHoursPerUnit != null) {
                planOperationImpl.setSchedMachineHoursPerUnit(new BigDecimal(nbrSchedMachineHoursPerUnit.toString()));
            }
            Number nbrSchedMachineHoursSetup = (Number) map.get("SCHED_MACHINE_HOURS_SETUP");
            if (nbrSchedMachineHoursSetup != null) {
                planOperationImpl.setSchedMachineHoursSetup(new BigDecimal(nbrSchedMachineHoursSetup.toString()));
            }
            Number nbrSchedMoveHours = (Number) map.get("SCHED_MOVE_HOURS");
            if (nbrSchedMoveHours != null) {
                planOperationImpl.setSchedMoveHours(new BigDecimal(nbrSchedMoveHours.toString()));
            }
            Number nbrSchedUnitsPerRun = (Number) map.get("SCHED_UNITS_PER_RUN");
            if (nbrSchedUnitsPerRun != null) {
                planOperationImpl.setSchedUnitsPerRun(new BigDecimal(nbrSchedUnitsPerRun.toString()));
            }

            // The plan key is rebuilt for each row from the plan's getters, which selectPlanHeader
            // filled earlier.
            PlanKey planKey = new PlanKey(plan.getPlanKey(), plan.getPlanVersion(), plan.getPlanRevision(),
                    plan.getPlanAlterations());
            PlanOperationKey planOperationKey = new PlanOperationKey(planOperationImpl.getOperationKey(),
                    planOperationImpl.getOperUpdtNo(), planKey);
            planOperationImpl.setPlanOperationKey(planOperationKey);

            ((PlanImpl) plan).addOperation(planOperationImpl);
        }
    }

  /**
   * Select the Tools associated to the Step or Operation.
   * @param plan The parent plan
   * @param stepOrOper The Step or Operation to populate tools
   */
  public void selectOperStepTools(Plan plan, Object stepOrOper)
  {
    StringBuffer select = new StringBuffer();
    select.append(" SELECT      ");
    select.append("  B.PLAN_ID,");
    select.append("  A.OPER_KEY,");
    select.append("  A.STEP_KEY,");
    select.append("  A.STEP_UPDT_NO,");
    select.append("  A.OPER_NO,");
    select.append("  A.STEP_NO,");
    select.append("  C.OPER_STATE,  ");
    select.append("  B.TOOL_ID,     ");
    select.append("  B.TOOL_NO,     ");
    select.append("  B.TOOL_CHG,    ");
    select.append("  B.TOOL_TITLE,  ");
    select.append("  B.TOOL_NOTES,  ");
    select.append("  B.UPDT_USERID, ");
    select.append("  B.TIME_STAMP,  ");
    select.append("  B.LAST_ACTION, ");
    select.append("  B.SERIAL_FLAG, ");
    select.append("  B.EXP_FLAG,");
    select.append("  B.QTY,     ");
    select.append("  B.ITEM_TYPE,   ");
    select.append("  B.ITEM_SUBTYPE,   ");
    select.append("  B.MANUFACTURER,");
    select.append("  B.TOOL_MODEL,  ");
    select.append("  B.REF_ID, ");
    select.append("  B.BLOCK_ID, ");
    select.append("  B.UCF_PLAN_TOOL_VCH1,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH2,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH3,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH4,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH5,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH6,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH7,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH8,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH9,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH10,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH11,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH12,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH13,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH14,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH15,  ");
    select.append("  B.UCF_PLAN_TOOL_FLAG1, ");
    select.append("  B.UCF_PLAN_TOOL_FLAG2, ");
    select.append("  B.UCF_PLAN_TOOL_FLAG3, ");
    select.append("  B.UCF_PLAN_TOOL_FLAG4, ");
    select.append("  B.UCF_PLAN_TOOL_FLAG5, ");
    select.append("  B.UCF_PLAN_TOOL_DATE1, ");
    select.append("  B.UCF_PLAN_TOOL_DATE2, ");
    select.append("  B.UCF_PLAN_TOOL_DATE3, ");
    select.append("  B.UCF_PLAN_TOOL_DATE4, ");
    select.append("  B.UCF_PLAN_TOOL_DATE5, ");
    select.append("  B.UCF_PLAN_TOOL_NUM1,  ");
    select.append("  B.UCF_PLAN_TOOL_NUM2,  ");
    select.append("  B.UCF_PLAN_TOOL_NUM3,  ");
    select.append("  B.UCF_PLAN_TOOL_NUM4,  ");
    select.append("  B.UCF_PLAN_TOOL_NUM5,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH255_1,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH255_2,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH255_3,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH4000_1,  ");
    select.append("  B.UCF_PLAN_TOOL_VCH4000_2,  ");
    select.append("  B.EXTERNAL_PLM_NO,  ");
    select.append("  B.EXTERNAL_ERP_NO,  ");
    select.append("  B.ORIENTATION_FLAG,  ");
    select.append("  B.CROSS_ORDER_FLAG,  ");
    select.append("  B.OPTIONAL_FLAG      ");
    select.append(" FROM SFPL_STEP_REV A, SFPL_STEP_TOOL B, SFPL_OPERATION_DESC C");
    select.append(" WHERE A.PLAN_ID = ? ");
    select.append("  AND A.PLAN_VERSION = ? ");
    select.append("  AND A.PLAN_REVISION = ? ");
    select.append("  AND A.PLAN_ALTERATIONS = ? ");


    select.append("  AND A.PLAN_ID=B.PLAN_ID ");
    select.append("  AND A.OPER_KEY=B.OPER_KEY ");
    select.append("  AND A.STEP_KEY=B.STEP_KEY ");
    select.append("  AND A.STEP_UPDT_NO=B.STEP_UPDT_NO ");

    select.append("  AND A.PLAN_ID=C.PLAN_ID  ");
    select.append("  AND A.OPER_KEY=C.OPER_KEY");
    select.append("  AND A.OPER_UPDT_NO=C.OPER_UPDT_NO ");

    select.append("  AND A.OPER_NO = ? ");
    select.append("  AND A.STEP_NO = ? ");
    ParameterHolder params = new ParameterHolder();
    // The first four values are the plan revision key, then operation number and step number,
    // matching the placeholder order.
    params.addParameter(plan.getPlanKey());
    params.addParameter(plan.getPlanID().getPlanVersion());
    params.addParameter(plan.getPlanID().getPlanRevision());
    params.addParameter(plan.getPlanAlterations());

        // If stepOrOper is neither a Step nor an Operation, both values stay null. An SQL
        // comparison with NULL matches no row, so nothing is loaded.
        String operNo = null;
        String stepNo = null;
        // The Step check comes first, so an object that is both a Step and an Operation is treated
        // as a step.
        if (stepOrOper instanceof Step)
        {
          operNo = ((Step)stepOrOper).getOperation().getOperationId().getOperationNumber();
          stepNo = ((Step)stepOrOper).getStepId().getStepNumber();
        }
        else if (stepOrOper instanceof Operation)
        {
          operNo = ((Operation)stepOrOper).getOperationId().getOperationNumber();
          // operation-level tools are looked up under this step number
          stepNo = "...";
        }
        params.addParameter(operNo);
        params.addParameter(stepNo);

    List list = queryForList(select.toString(),params);

    Iterator iter;


    if (list != null && !list.isEmpty()){
      ToolDataCollection toolDC = null;

      iter = list.iterator();
      while (iter.hasNext())
      {
        Map map = (Map)iter.next();


        // Each row gets a new tool object. Its key is built from PLAN_ID, OPER_KEY, STEP_KEY,
        // STEP_UPDT_NO and TOOL_ID, which identify the SFPL_STEP_TOOL row.
        toolDC = new ToolDataCollectionImpl();
        toolDC.changeToolId((String)map.get("TOOL_ID"));
        toolDC.changeToolNumber((String)map.get("TOOL_NO"));
        toolDC.changeToolChange((String)map.get("TOOL_CHG"));
        ToolDataCollectionKey toolKey = new ToolDataCollectionKey();
        toolKey.setOperKey(ConversionUtils.toBigDecimal(map.get("OPER_KEY")));
        toolKey.setPlanId((String)map.get("PLAN_ID"));
        toolKey.setStepKey(ConversionUtils.toBigDecimal(map.get("STEP_KEY")));
        toolKey.setStepUpdtNo(ConversionUtils.toBigDecimal(map.get("STEP_UPDT_NO")));
        toolKey.setToolId((String)map.get("TOOL_ID"));
        toolDC.changeToolDataCollectionKey(toolKey);
        // Flags go through ConversionUtils.toBoolean, and single-character columns through
        // toCharacterNoCheck.
        toolDC.changeCrossOrderFlag(ConversionUtils.toBoolean((String)map.get("CROSS_ORDER_FLAG")));
        toolDC.changeExpFlag(ConversionUtils.toBoolean((String)map.get("EXP_FLAG")));
        toolDC.changeManufacturer((String)map.get("MANUFACTURER"));
        toolDC.changeOperNo((String)map.get("OPER_NO"));
        toolDC.changeOptionalFlag(ConversionUtils.toBoolean((String)map.get("OPTIONAL_FLAG")));
        toolDC.changeOrientationFlag(ConversionUtils.toCharacterNoCheck((String)map.get("ORIENTATION_FLAG")));
        toolDC.changePlanToolDate1((Date)map.get("UCF_PLAN_TOOL_DATE1"));
        toolDC.changePlanToolDate2((Date)map.get("UCF_PLAN_TOOL_DATE2"));
        toolDC.changePlanToolDate3((Date)map.get("UCF_PLAN_TOOL_DATE3"));
        toolDC.changePlanToolDate4((Date)map.get("UCF_PLAN_TOOL_DATE4"));
        toolDC.changePlanToolDate5((Date)map.get("UCF_PLAN_TOOL_DATE5"));
        toolDC.changePlanToolFlag1(ConversionUtils.toCharacterNoCheck((String)map.get("UCF_PLAN_TOOL_FLAG1")));
        toolDC.changePlanToolFlag2(ConversionUtils.toCharacterNoCheck((String)map.get("UCF_PLAN_TOOL_FLAG2")));
        toolDC.changePlanToolFlag3(ConversionUtils.toCharacterNoCheck((String)map.get("UCF_PLAN_TOOL_FLAG3")));
        toolDC.changePlanToolFlag4(ConversionUtils.toCharacterNoCheck((String)map.get("UCF_PLAN_TOOL_FLAG4")));
        toolDC.changePlanToolFlag5(ConversionUtils.toCharacterNoCheck((String)map.get("UCF_PLAN_TOOL_FLAG5")));
        toolDC.changePlanToolNum1(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_TOOL_NUM1")));
        toolDC.changePlanToolNum2(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_TOOL_NUM2")));
        toolDC.changePlanToolNum3(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_TOOL_NUM3")));
        toolDC.changePlanToolNum4(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_TOOL_NUM4")));
        toolDC.changePlanToolNum5(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_TOOL_NUM5")));
        toolDC.changePlanToolVch1((String)map.get("UCF_PLAN_TOOL_VCH1"));
        toolDC.changePlanToolVch2((String)map.get("UCF_PLAN_TOOL_VCH2"));
        toolDC.changePlanToolVch3((String)map.get("UCF_PLAN_TOOL_VCH3"));
        toolDC.changePlanToolVch4((String)map.get("UCF_PLAN_TOOL_VCH4"));
        toolDC.changePlanToolVch5((String)map.get("UCF_PLAN_TOOL_VCH5"));
        toolDC.changePlanToolVch6((String)map.get("UCF_PLAN_TOOL_VCH6"));
        toolDC.changePlanToolVch7((String)map.get("UCF_PLAN_TOOL_VCH7"));
        toolDC.changePlanToolVch8((String)map.get("UCF_PLAN_TOOL_VCH8"));
        toolDC.changePlanToolVch9((String)map.get("UCF_PLAN_TOOL_VCH9"));
        toolDC.changePlanToolVch10((String)map.get("UCF_PLAN_TOOL_VCH10"));
        toolDC.changePlanToolVch11((String)map.get("UCF_PLAN_TOOL_VCH11"));
        toolDC.changePlanToolVch12((String)map.get("UCF_PLAN_TOOL_VCH12"));
        toolDC.changePlanToolVch13((String)map.get("UCF_PLAN_TOOL_VCH13"));
        toolDC.changePlanToolVch14((String)map.get("UCF_PLAN_TOOL_VCH14"));
        toolDC.changePlanToolVch15((String)map.get("UCF_PLAN_TOOL_VCH15"));
        toolDC.changePlanToolVch255_1((String)map.get("UCF_PLAN_TOOL_VCH255_1"));
        toolDC.changePlanToolVch255_2((String)map.get("UCF_PLAN_TOOL_VCH255_2"));
        toolDC.changePlanToolVch255_3((String)map.get("UCF_PLAN_TOOL_VCH255_3"));
        toolDC.changePlanToolVch4000_1((String)map.get("UCF_PLAN_TOOL_VCH4000_1"));
        toolDC.changePlanToolVch4000_2((String)map.get("UCF_PLAN_TOOL_VCH4000_2"));
        toolDC.changeQty(ConversionUtils.toBigDecimal(map.get("QTY")));
        toolDC.changeSerialFlag(ConversionUtils.toBoolean((String)map.get("SERIAL_FLAG")));
        toolDC.changeStepNo((String)map.get("STEP_NO"));
        toolDC.changeTitle((String)map.get("TOOL_TITLE"));
        toolDC.changeToolModel((String)map.get("TOOL_MODEL"));
        toolDC.changeToolNotes((String)map.get("TOOL_NOTES"));
        toolDC.changeItemSubtype((String)map.get("ITEM_SUBTYPE"));
        ((ToolDataCollectionImpl)toolDC).setRefId((String) map.get("REF_ID"));
        ((ToolDataCollectionImpl)toolDC).setBlockId((String) map.get("BLOCK_ID"));
        
        // The object type is tested again here to choose which instruction receives the tool,
        // mirroring the earlier branch that chose the step number.
        if (stepOrOper instanceof Step)
          ((Step)stepOrOper).getStepInstruction().addTool(toolDC);
        else if (stepOrOper instanceof Operation)
          ((Operation)stepOrOper).getOperationInstruction().addTool(toolDC);
      }
    }

  }

	/**
	 * Loads the parts (step items) for a Step or an Operation. Step revisions are joined to their
	 * items at the same STEP_UPDT_NO, and each item is joined to its item description by ITEM_ID.
	 * The description must have LOCATION_ID and PROGRAM both "ANY"; it is the source of STOCK_UOM.
	 * Each row becomes a PartDataCollectionImpl added to the step's or operation's instruction.
	 */
	public void selectOperStepParts(final Plan plan, Object stepOrOper) {
		StringBuffer select = new StringBuffer()
				.append("SELECT SI.PLAN_ID, ")
				.append("       SI.OPTIONAL_FLAG, ")
				.append("       SI.ORIENTATION_FLAG, ")
				.append("       SI.CROSS_ORDER_FLAG, ")
				.append("       SR.OPER_NO, ")
				.append("       SR.STEP_NO, ")
				// primary key values
				.append("       SI.OPER_KEY, ")
				.append("       SI.STEP_KEY, ")
				.append("       SI.STEP_UPDT_NO, ")
				.append("       SI.ITEM_ID,  ")
				.append("       SI.PART_NO,  ")
				.append("       SI.PART_CHG,  ")
				.append("       I.STOCK_UOM, ")
				.append("       SI.REF_DES,  ")
				.append("       SI.REF_DES_PREF_RANK, ")
				.append("       SI.PART_ACTION, ")
				.append("       SI.ITEM_QTY, ")
				.append("       SI.SERIAL_FLAG, ")
				.append("       SI.LOT_FLAG, ")
				.append("       SI.EXP_FLAG, ")
				.append("       SI.SPOOL_FLAG, ")
				.append("       SI.OPT_DC1_FLAG, ")
				.append("       SI.OPT_DC2_FLAG, ")
				.append("       SI.OPT_DC3_FLAG, ")
				.append("       SI.OPT_DC4_FLAG, ")
				.append("       SI.FIND_NO, ")
				.append("       SI.ITEM_NOTES, ")
				.append("       SI.OVER_CONSUMPTION_FLAG, ")
				.append("       SI.ITEM_CATEGORY, ")
				.append("       SI.STORE_LOC, ")
				.append("       SI.UNLOADING_POINT, ")
				.append("       SI.REF_ID, ")
				.append("       SI.BLOCK_ID, ")
				.append("       SI.UCF_PLAN_ITEM_VCH1, ")
				.append("       SI.UCF_PLAN_ITEM_VCH2, ")
				.append("       SI.UCF_PLAN_ITEM_VCH3, ")
				.append("       SI.UCF_PLAN_ITEM_VCH4, ")
				.append("       SI.UCF_PLAN_ITEM_VCH5, ")
				.append("       SI.UCF_PLAN_ITEM_VCH6, ")
				.append("       SI.UCF_PLAN_ITEM_VCH7, ")
				.append("       SI.UCF_PLAN_ITEM_VCH8, ")
				.append("       SI.UCF_PLAN_ITEM_VCH9, ")
				.append("       SI.UCF_PLAN_ITEM_VCH10, ")
				.append("       SI.UCF_PLAN_ITEM_VCH11, ")
				.append("       SI.UCF_PLAN_ITEM_VCH12, ")
				.append("       SI.UCF_PLAN_ITEM_VCH13, ")
				.append("       SI.UCF_PLAN_ITEM_VCH14, ")
				.append("       SI.UCF_PLAN_ITEM_VCH15, ")
				.append("       SI.UCF_PLAN_ITEM_FLAG1, ")
				.append("       SI.UCF_PLAN_ITEM_FLAG2, ")
				.append("       SI.UCF_PLAN_ITEM_FLAG3, ")
				.append("       SI.UCF_PLAN_ITEM_FLAG4, ")
				.append("       SI.UCF_PLAN_ITEM_FLAG5, ")
				.append("       SI.UCF_PLAN_ITEM_NUM1, ")
				.append("       SI.UCF_PLAN_ITEM_NUM2, ")
				.append("       SI.UCF_PLAN_ITEM_NUM3, ")
				.append("       SI.UCF_PLAN_ITEM_NUM4, ")
				.append("       SI.UCF_PLAN_ITEM_NUM5, ")
				.append("       SI.UCF_PLAN_ITEM_DATE1, ")
				.append("       SI.UCF_PLAN_ITEM_DATE2, ")
				.append("       SI.UCF_PLAN_ITEM_DATE3, ")
				.append("       SI.UCF_PLAN_ITEM_DATE4, ")
				.append("       SI.UCF_PLAN_ITEM_DATE5, ")
				.append("       SI.UCF_PLAN_ITEM_VCH255_1, ")
				.append("       SI.UCF_PLAN_ITEM_VCH255_2, ")
				.append("       SI.UCF_PLAN_ITEM_VCH255_3, ")
				.append("       SI.UCF_PLAN_ITEM_VCH4000_1, ")
				.append("       SI.UCF_PLAN_ITEM_VCH4000_2, ")
				.append("       SI.BOM_LINE_NO, ")
				.append("       SI.PART_LINE_NO, ")
				.append("       SI.PHANTOM_KIT_PART_NO ")
				.append("FROM SFMFG.SFPL_ITEM_DESC I, SFMFG.SFPL_STEP_ITEMS SI, SFMFG.SFPL_STEP_REV SR ")
				.append("WHERE SR.PLAN_ID = ? ")
				.append("AND SR.PLAN_VERSION = ? ")
				.append("AND SR.PLAN_REVISION = ? ")
				.append("AND SR.PLAN_ALTERATIONS = ? ")
				.append("AND SR.PLAN_ID = SI.PLAN_ID ")
				.append("AND SR.OPER_KEY = SI.OPER_KEY ")
				.append("AND SR.STEP_KEY = SI.STEP_KEY ")
				.append("AND SR.STEP_UPDT_NO = SI.STEP_UPDT_NO ")
				.append("AND SI.ITEM_ID = I.ITEM_ID ")
				// restrict to the SFPL_STEP_REV row of the given operation and step
				.append("AND SR.OPER_NO = ? ")
				.append("AND SR.STEP_NO = ? ")
				.append("AND I.LOCATION_ID = ? ").append("AND I.PROGRAM = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanID().getPlanVersion());
		params.addParameter(plan.getPlanID().getPlanRevision());
		params.addParameter(plan.getPlanAlterations());
		String operNo = null;
		String stepNo = null;
		// if stepOrOper is a Step
		if (stepOrOper instanceof Step) {
			operNo = ((Step) stepOrOper).getOperation().getOperationId()
					.getOperationNumber();
			stepNo = ((Step) stepOrOper).getStepId().getStepNumber();
		} else if (stepOrOper instanceof Operation) {
			operNo = ((Operation) stepOrOper).getOperationId()
					.getOperationNumber();
			// operation level rows carry "..." as step number
			stepNo = "...";
		}

		params.addParameter(operNo);
		params.addParameter(stepNo);
		// The last two values bind I.LOCATION_ID and I.PROGRAM, in that order.
		params.addParameter("ANY");
		params.addParameter("ANY");

		List list = queryForList(select.toString(), params);
		// With no rows the method returns before creating any objects, leaving the instruction
		// unchanged.
		if (list == null || list.isEmpty()) {
			return;
		}

		PartDataCollection pdc = null;
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			Map m = (Map) iter.next();

			pdc = new PartDataCollectionImpl();

			// The part identity is part number, part change and reference designator.
			PartDataCollectionId pdcId = new PartDataCollectionId();
			pdcId.setPartNumber((String) m.get("PART_NO"));
			pdcId.setPartChange((String) m.get("PART_CHG"));
			pdcId.setReferenceDesisgnator((String) m.get("REF_DES"));

			pdc.changePartDataCollectionId(pdcId);
			pdc.changeCrossOrderFlag(ConversionUtils
					.toBoolean((String) m.get("CROSS_ORDER_FLAG")));
			pdc.changeOrientationFlag(ConversionUtils
					.toCharacterNoCheck((String) m.get("ORIENTATION_FLAG")));
			pdc.changeOptionalFlag(ConversionUtils
					.toBoolean((String) m.get("OPTIONAL_FLAG")));
			pdc.changeExpFlag(ConversionUtils.toBoolean((String) m
					.get("EXP_FLAG")));
			pdc.changeFindNo((String) m.get("FIND_NO"));
			pdc.changeItemCategory((String) m.get("ITEM_CATEGORY"));
			pdc.changeItemNotes((String) m.get("ITEM_NOTES"));
			pdc.changeLotFlag(ConversionUtils
					.toBoolean((String) m.get("LOT_FLAG")));
			pdc.changeOptDC1Flag(ConversionUtils.toBoolean((String) m
					.get("OPT_DC1_FLAG")));
			pdc.changeOptDC2Flag(ConversionUtils.toBoolean((String) m
					.get("OPT_DC2_FLAG")));
			pdc.changeOptDC3Flag(ConversionUtils.toBoolean((String) m
					.get("OPT_DC3_FLAG")));
			pdc.changeOptDC4Flag(ConversionUtils.toBoolean((String) m
					.get("OPT_DC4_FLAG")));
			pdc.changeOverConsumptionFlag(ConversionUtils.toBoolean((String) m
					.get("OVER_CONSUMPTION_FLAG")));
			pdc.changePartAction((String) m.get("PART_ACTION"));

			pdc.changePlanItemFlag1(ConversionUtils
					.toCharacterNoCheck((String) m.get("UCF_PLAN_ITEM_FLAG1")));
			pdc.changePlanItemFlag2(ConversionUtils
					.toCharacterNoCheck((String) m.get("UCF_PLAN_ITEM_FLAG2")));
			pdc.changePlanItemFlag3(ConversionUtils
					.toCharacterNoCheck((String) m.get("UCF_PLAN_ITEM_FLAG3")));
			pdc.changePlanItemFlag4(ConversionUtils
					.toCharacterNoCheck((String) m.get("UCF_PLAN_ITEM_FLAG4")));
			pdc.changePlanItemFlag5(ConversionUtils
					.toCharacterNoCheck((String) m.get("UCF_PLAN_ITEM_FLAG5")));

			pdc.changePlanItemNum1(ConversionUtils.toBigDecimal(m
					.get("UCF_PLAN_ITEM_NUM1")));
			pdc.changePlanItemNum2(ConversionUtils.toBigDecimal(m
					.get("UCF_PLAN_ITEM_NUM2")));
			pdc.changePlanItemNum3(ConversionUtils.toBigDecimal(m
					.get("UCF_PLAN_ITEM_NUM3")));
			pdc.changePlanItemNum4(ConversionUtils.toBigDecimal(m
					.get("UCF_PLAN_ITEM_NUM4")));
			pdc.changePlanItemNum5(ConversionUtils.toBigDecimal(m
					.get("UCF_PLAN_ITEM_NUM5")));

			pdc.changePlanItemVch1((String) m.get("UCF_PLAN_ITEM_VCH1"));
			pdc.changePlanItemVch2((String) m.get("UCF_PLAN_ITEM_VCH2"));
			pdc.changePlanItemVch3((String) m.get("UCF_PLAN_ITEM_VCH3"));
			pdc.changePlanItemVch4((String) m.get("UCF_PLAN_ITEM_VCH4"));
			pdc.changePlanItemVch5((String) m.get("UCF_PLAN_ITEM_VCH5"));
			pdc.changePlanItemVch5((String) m.get("UCF_PLAN_ITEM_VCH5"));
			pdc.changePlanItemVch6((String) m.get("UCF_PLAN_ITEM_VCH6"));
			pdc.changePlanItemVch7((String) m.get("UCF_PLAN_ITEM_VCH7"));
			pdc.changePlanItemVch8((String) m.get("UCF_PLAN_ITEM_VCH8"));
			pdc.changePlanItemVch9((String) m.get("UCF_PLAN_ITEM_VCH9"));
			pdc.changePlanItemVch10((String) m.get("UCF_PLAN_ITEM_VCH10"));
			pdc.changePlanItemVch11((String) m.get("UCF_PLAN_ITEM_VCH11"));
			pdc.changePlanItemVch12((String) m.get("UCF_PLAN_ITEM_VCH12"));
			pdc.changePlanItemVch13((String) m.get("UCF_PLAN_ITEM_VCH13"));
			pdc.changePlanItemVch14((String) m.get("UCF_PLAN_ITEM_VCH14"));
			pdc.changePlanItemVch15((String) m.get("UCF_PLAN_ITEM_VCH15"));

			pdc.changePlanItemDate1((java.util.Date) m
					.get("UCF_PLAN_ITEM_DATE1"));
			pdc.changePlanItemDate2((java.util.Date) m
					.get("UCF_PLAN_ITEM_DATE2"));
			pdc.changePlanItemDate3((java.util.Date) m
					.get("UCF_PLAN_ITEM_DATE3"));
			pdc.changePlanItemDate4((java.util.Date) m
					.get("UCF_PLAN_ITEM_DATE4"));
			pdc.changePlanItemDate5((java.util.Date) m
					.get("UCF_PLAN_ITEM_DATE5"));

			pdc.changePlanItemVch255_1((String) m.get("UCF_PLAN_ITEM_VCH255_1"));
			pdc.changePlanItemVch255_2((String) m.get("UCF_PLAN_ITEM_VCH255_2"));
			pdc.changePlanItemVch255_3((String) m.get("UCF_PLAN_ITEM_VCH255_3"));

			pdc.changePlanItemVch4000_1((String) m
					.get("UCF_PLAN_ITEM_VCH4000_1"));
			pdc.changePlanItemVch4000_2((String) m
					.get("UCF_PLAN_ITEM_VCH4000_2"));

			// The part line number is only set when present, so a null column leaves the object's
			// default in place.
			if (m.get("PART_LINE_NO") != null) {
				pdc.setPartLineNo(ConversionUtils.toBigDecimal(m
						.get("PART_LINE_NO")));
			}
			pdc.changePhantomKitPartNo((String) m.get("PHANTOM_KIT_PART_NO"));
			pdc.changePlndItemQty(ConversionUtils.toBigDecimal(m
					.get("ITEM_QTY")));
			// The reference designator preference rank is converted to a Short.
			pdc.changeReferenceDesignatorPreferenceRank(ConversionUtils
					.toShort(m.get("REF_DES_PREF_RANK")));
			pdc.changeSerialFlag(ConversionUtils
					.toBoolean((String) m.get("SERIAL_FLAG")));
			pdc.changeSpoolFlag(ConversionUtils
					.toBoolean((String) m.get("SPOOL_FLAG")));
			pdc.changeStoreLoc((String) m.get("STORE_LOC"));
			pdc.changeUnloadingPoint((String) m.get("UNLOADING_POINT"));
			pdc.changeUom((String) m.get("STOCK_UOM"));
			pdc.changeBomLineNo((String) m.get("BOM_LINE_NO"));
			((PartDataCollectionImpl) pdc).setItemId((String) m.get("ITEM_ID"));
			((PartDataCollectionImpl) pdc).setRefId((String) m.get("REF_ID"));
			((PartDataCollectionImpl) pdc)
					.setBlockId((String) m.get("BLOCK_ID"));

			// The key holds the SFPL_STEP_ITEMS identity: plan id, operation key, step key, step
			// update number, item id and reference designator.
			PartDataCollectionKey key = new PartDataCollectionKey();
			key.setOperKey(ConversionUtils.toBigDecimal(m.get("OPER_KEY")));
			key.setPlanId((String) m.get("PLAN_ID"));
			key.setStepKey(ConversionUtils.toBigDecimal(m.get("STEP_KEY")));
			key.setStepUpdtNo(ConversionUtils
					.toBigDecimal(m.get("STEP_UPDT_NO")));
			key.setItemId((String) m.get("ITEM_ID"));
			key.setRefDes((String) m.get("REF_DES"));

			((PartDataCollectionImpl) pdc).setPartDataCollectionKey(key);
			((PartDataCollectionImpl) pdc).setOperNo((String) m.get("OPER_NO"));
			((PartDataCollectionImpl) pdc).setStepNo((String) m.get("STEP_NO"));

			// Add the component or bom item to the Step instruction or
			// Operation instruction.
			if (stepOrOper instanceof Step) {
				((Step) stepOrOper).getStepInstruction().addComponent(pdc);
			} else if (stepOrOper instanceof Operation) {
				((Operation) stepOrOper).getOperationInstruction()
						.addComponent(pdc);

			}
		}
	}

	/**
	 * Reads the steps of one operation from SFPL_STEP_V, excluding the operation-level "..." row.
	 * For each step it sets the step key, update number and title, loads its tools and parts,
	 * builds its PlanOperationStepKey and adds it to the operation. When the view has no rows, the
	 * operation gets no steps.
	 */
	public void selectPlanOperationSteps(final Plan plan,
			final Operation operation) {
		StringBuffer select = new StringBuffer().append("SELECT * ").append(
				"FROM SFPL_STEP_V ").append("WHERE PLAN_ID = ? ").append(
				"AND PLAN_VERSION = ? ").append("AND PLAN_REVISION = ? ")
				.append("AND PLAN_ALTERATIONS = ? ").append("AND OPER_NO = ? ")
				.append("AND STEP_NO != '...'");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanID().getPlanVersion());
		params.addParameter(plan.getPlanID().getPlanRevision());
		params.addParameter(plan.getPlanAlterations());
		params.addParameter(operation.getOperationId().getOperationNumber());

		List list = queryForList(select.toString(), params);
		if (list == null || list.isEmpty()) {
			return;
		}

		for (Iterator i = list.iterator(); i.hasNext();) {
			Map m = (Map) i.next();

			PlanOperationStepImpl step = new PlanOperationStepImpl();
			// The operation link is set first, because the tool and part loaders read the
			// operation number through getOperation().
			step.setOperation(operation);

			StepID stepId = new StepID((String) m.get("STEP_NO"));
			// Unlike loadPlanOperationSteps, this path also sets STEP_UPDT_NO from the row, so the
			// step key below carries it.
			step.changeStepId(stepId);
			((StepImpl) step).setStepKey(ConversionUtils.toBigDecimal(m
					.get("STEP_KEY")));
			((StepImpl) step).setStepUpdtNo(ConversionUtils.toBigDecimal(m
					.get("STEP_UPDT_NO")));
			step.changeStepTitle((String) m.get("STEP_TITLE"));

			selectOperStepTools(plan, step);

			selectOperStepParts(plan, step);

			// The key is built after the tool and part lookups, which need only the operation and
			// step numbers, not the key.
			PlanKey planKey = new PlanKey(plan.getPlanKey(),
					plan.getPlanVersion(), plan.getPlanRevision(),
					plan.getPlanAlterations());
			PlanOperationStepKey planOperationStepKey = new PlanOperationStepKey(
					step.getStepKey(), step.getStepUpdtNo(), planKey,
					new PlanOperationKey(operation.getOperationKey(), operation
							.getOperUpdtNo(), planKey));

			step.setPlanOperationStepKey(planOperationStepKey);

			operation.addStep(step);
		}
	}

	/**
	 * Draws the next string value from the shared incrementer. It is the same source that
	 * insertPlanLink uses for link ids.
	 */
	@Override
	public String getNextStringSequence() {
		return soluminaSequence.nextStringValue();
	}

	public DataFieldMaxValueIncrementer getSoluminaSequence() {
		return soluminaSequence;
	}

	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Finds the multimedia object whose reference equals the attachment's file name, with object
	 * type CADDRAWING, revision 1 and classification "Other". The first row's OBJECT_ID is
	 * returned, or null when there is none.
	 */
	public String selectAttachmentImageObjectId(Attachment routingAttachment) {
		String objectId = null;

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT OBJECT_ID ")
				.append(" FROM SFCORE_MM_OBJECT O ")
				.append("WHERE O.OBJECT_REFERENCE = ? ")
				.append("  AND O.OBJECT_TYPE = ? ")
				.append("  AND O.OBJECT_REV = 1 ")
				.append("  AND CLASSIFICATION = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(routingAttachment.getFileName());
		params.addParameter("CADDRAWING");
		params.addParameter("Other");

		List list = queryForList(selectSql.toString(), params);
		if (list != null && !list.isEmpty()) {
			Map m = (Map) list.get(0);
			objectId = (String) m.get("OBJECT_ID");
		}
		return objectId;
	}

	@Override
	public int updatePlanText(Plan plan, String text) {
		selectPlanUpdtNo(plan);

		// Read the existing PLANNING text. Slide links are put before it,
		// any other text is appended after it, separated by a carriage return.
		StringBuffer selectSql = new StringBuffer().append("SELECT TEXT ")
				.append("  FROM SFPL_PLAN_TEXT ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND PLAN_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(plan.getPlanKey());
		parameters.addParameter(plan.getPlanUpdtNo());
		parameters.addParameter("PLANNING");
		// When this read yields null, the new text is stored unchanged. The new text must be
		// non-null whenever existing text is found, because contains is called on it.
		String q = queryForString(selectSql.toString(), parameters);

		String newText = null;
		if (q != null) {
			if (text.contains("LinkInvoke(Slide")) {
				newText = text + '\r' + q;
			} else {
				newText = q + '\r' + text;
			}
		} else {
			newText = text;
		}

		// Store the combined text for the plan and TEXT_TYPE = PLANNING.
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFPL_PLAN_TEXT ").append("   SET TEXT = ? ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND PLAN_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newText);
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanUpdtNo());
		params.addParameter("PLANNING");

		return update(updateSql.toString(), params);
	}

	@Override
	public String selectPlanText(String planId, Number planUpdtNo) {
		StringBuffer selectSql = new StringBuffer().append("SELECT TEXT ")
				.append("  FROM SFPL_PLAN_TEXT ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND PLAN_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdtNo);
		parameters.addParameter("PLANNING");

		return queryForString(selectSql.toString(), parameters);
	}

	@Override
	public int updatePlanText(String planId, Number planUpdtNo, String planText) {
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFPL_PLAN_TEXT ")
				.append("   SET TEXT = ? ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND PLAN_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planText);
		params.addParameter(planId);
		params.addParameter(planUpdtNo);
		params.addParameter("PLANNING");

		return update(updateSql.toString(), params);
	}

	@Override
	public int updatePlanOperText(Plan plan, Operation operation, String operationText) {
		selectOperUpdtNo(plan, operation);

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT TEXT ")
				.append("  FROM SFPL_OPERATION_TEXT ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND OPER_KEY = ? ")
				.append("   AND OPER_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(plan.getPlanKey());
		parameters.addParameter(operation.getOperationKey());
		parameters.addParameter(operation.getOperUpdtNo());
		parameters.addParameter("HEADER_PLANNING");

		String existingText = queryForString(selectSql.toString(), parameters);
		String newText = null;
		
		//Slide links are put before the existing text so that they are displayed first;
		//any other text is appended after it.
		if (existingText != null) {
			if(operationText.contains("LinkInvoke(Slide")){
				newText = operationText + '\r' + existingText;
			}else{
				newText = existingText + '\r' + operationText;
			}

		} else {
			newText = operationText;
		}

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFPL_OPERATION_TEXT ")
				.append("   SET TEXT = ? ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND OPER_KEY = ? ")
				.append("   AND OPER_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(newText);
		params.addParameter(plan.getPlanKey());
		params.addParameter(operation.getOperationKey());
		params.addParameter(operation.getOperUpdtNo());
		params.addParameter("HEADER_PLANNING");

		return update(updateSql.toString(), params);
	}

	@Override
	public int updatePlanStepText(Plan plan, Step step, String stepText) {
		selectStepUpdtNo(plan, step);

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT TEXT ")
				.append("  FROM SFPL_STEP_TEXT ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND OPER_KEY = ? ")
				.append("   AND STEP_KEY = ? ")
				.append("   AND STEP_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(plan.getPlanKey());
		parameters.addParameter(step.getOperation().getOperationKey());
		parameters.addParameter(step.getStepKey());
		parameters.addParameter(step.getStepUpdtNo());
		parameters.addParameter("PLANNING");

		String existingText = queryForString(selectSql.toString(), parameters);
		String newText = null;

		//Slide links are put before the existing text so that they are displayed first;
		//any other text is appended after it.
		if (existingText != null) {
			if(stepText.contains("LinkInvoke(Slide")){
				newText = stepText + '\r' + existingText;
			}else{
				newText = existingText + '\r' + stepText;
			}
		} else {
			newText = stepText;
		}

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFPL_STEP_TEXT ")
				.append("   SET TEXT = ? ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND OPER_KEY = ? ")
				.append("   AND STEP_KEY = ? ")
				.append("   AND STEP_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(newText);
		params.addParameter(plan.getPlanKey());
		params.addParameter(step.getOperation().getOperationKey());
		params.addParameter(step.getStepKey());
		params.addParameter(step.getStepUpdtNo());
		params.addParameter("PLANNING");

		return update(updateSql.toString(), params);
	}

	@Override
	public void insertPlanHtrefText(Plan plan, MultimediaObject multimediaObject, String refId, String urlPrefix, String urlParams) {
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFFND_HTREF_PLAN_TEXT ")
				.append(" (REF_ID, ")
				.append("  PLAN_ID, ")
				.append("  PLAN_UPDT_NO, ")
				.append("  TEXT_TYPE, ")
				.append("  OBJECT_ID, ")
				.append("  OBJECT_TYPE, ")
				.append("  OBJECT_NAME, ")
				.append("  UPDT_USERID, ")
				.append("  TIME_STAMP, ")
				.append("  LAST_ACTION, ")
				.append("  BLOCK_ID, ")
				.append("  URL_PREFIX, ")
				.append("  URL_PARAMS, ")
				.append("  URL_SUFFIX) ")
				.append("VALUES ")
				.append(" (?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  " + getTimestampFunction() + ", ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(refId);
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanUpdtNo());
		params.addParameter("PLANNING");
		params.addParameter(refId);
		// The type and name pair is chosen by comparing the multimedia object's type with
		// "CADDRAWING" through SoluminaUtils.stringEquals.
		if (SoluminaUtils.stringEquals(multimediaObject.getObjectType(), "CADDRAWING")) {
			params.addParameter("CADDRAWING");
			params.addParameter("SLIDE");
		}
		else {
			params.addParameter("Udv".toUpperCase());
			params.addParameter("Udv");
		}

		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		// BLOCK_ID marks the row as plan text; URL_SUFFIX is a fixed "n/a".
		params.addParameter("PlanText");
		params.addParameter(urlPrefix);
		params.addParameter(urlParams);
		params.addParameter("n/a");
		insert(insertSql.toString(), params);
	}

	@Override
	public void insertPlanOperHtrefText(Plan plan, Operation operation, MultimediaObject multimediaObject, String refId, String urlPrefix, String urlParams) {
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFFND_HTREF_OPER_TEXT ")
				.append(" (REF_ID, ")
				.append("  PLAN_ID, ")
				.append("  OPER_KEY, ")
				.append("  OPER_UPDT_NO, ")
				.append("  TEXT_TYPE, ")
				.append("  OBJECT_ID, ")
				.append("  OBJECT_TYPE, ")
				.append("  OBJECT_NAME, ")
				.append("  UPDT_USERID, ")
				.append("  TIME_STAMP, ")
				.append("  LAST_ACTION, ")
				.append("  BLOCK_ID, ")
				.append("  URL_PREFIX, ")
				.append("  URL_PARAMS, ")
				.append("  URL_SUFFIX) ")
				.append("VALUES ")
				.append(" (?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  " + getTimestampFunction() + ", ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(refId);
		params.addParameter(plan.getPlanKey());
		params.addParameter(operation.getOperationKey());
		params.addParameter(operation.getOperUpdtNo());
		params.addParameter("HEADER_PLANNING");
		params.addParameter(refId);
		if (SoluminaUtils.stringEquals(multimediaObject.getObjectType(), "CADDRAWING")) {
			params.addParameter("CADDRAWING");
			params.addParameter("SLIDE");
		}
		else {
			params.addParameter("Udv".toUpperCase());
			params.addParameter("Udv");
		}

		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		params.addParameter("PlanOperText");
		params.addParameter(urlPrefix);
		params.addParameter(urlParams);
		params.addParameter("n/a");
		insert(insertSql.toString(), params);

	}

	@Override
	public void insertPlanStepHtrefText(Plan plan, Step step, MultimediaObject multimediaObject, String refId, String urlPrefix, String urlParams) {

		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFFND_HTREF_STEP_TEXT ")
				.append(" (REF_ID, ")
				.append("  PLAN_ID, ")
				.append("  OPER_KEY, ")
				.append("  STEP_KEY, ")
				.append("  STEP_UPDT_NO, ")
				.append("  TEXT_TYPE, ")
				.append("  OBJECT_ID, ")
				.append("  OBJECT_TYPE, ")
				.append("  OBJECT_NAME, ")
				.append("  UPDT_USERID, ")
				.append("  TIME_STAMP, ")
				.append("  LAST_ACTION, ")
				.append("  BLOCK_ID, ")
				.append("  URL_PREFIX, ")
				.append("  URL_PARAMS, ")
				.append("  URL_SUFFIX) ")
				.append("VALUES ")
				.append(" (?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  " + getTimestampFunction() + ", ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(refId);
		params.addParameter(plan.getPlanKey());
		params.addParameter(step.getOperation().getOperationKey());
		params.addParameter(step.getStepKey());
		params.addParameter(step.getStepUpdtNo());
		params.addParameter("PLANNING");
		params.addParameter(refId);
		if (SoluminaUtils.stringEquals(multimediaObject.getObjectType(), "CADDRAWING")) {
			params.addParameter("CADDRAWING");
			params.addParameter("SLIDE");
		}
		else {
			params.addParameter("Udv".toUpperCase());
			params.addParameter("Udv");
		}

		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		params.addParameter("PlanStepText");
		params.addParameter(urlPrefix);
		params.addParameter(urlParams);
		params.addParameter("n/a");
		insert(insertSql.toString(), params);

	}

	/**
	 * Copies every value from the given reference object into SFFND_HTREF_OPER_TEXT, which gives
	 * 12 columns and 12 placeholders. UPDT_USERID, TIME_STAMP and LAST_ACTION are not in the
	 * column list, so they take whatever the table supplies for omitted columns.
	 */
	@Override
	public void insertPlanOperHtrefText(Plan plan, Operation operation, HtReferenceObject htReferenceObject) {
		
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFFND_HTREF_OPER_TEXT ")
				.append(" (REF_ID, ")
				.append("  PLAN_ID, ")
				.append("  OPER_KEY, ")
				.append("  OPER_UPDT_NO, ")
				.append("  TEXT_TYPE, ")
				.append("  OBJECT_ID, ")
				.append("  OBJECT_TYPE, ")
				.append("  OBJECT_NAME, ")
				.append("  BLOCK_ID, ")
				.append("  URL_PREFIX, ")
				.append("  URL_PARAMS, ")
				.append("  URL_SUFFIX) ")
				.append("VALUES ")
				.append(" (?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(htReferenceObject.getRefId());
		params.addParameter(plan.getPlanKey());
		params.addParameter(operation.getOperationKey());
		params.addParameter(operation.getOperUpdtNo());
		params.addParameter(htReferenceObject.getTextType());
		params.addParameter(htReferenceObject.getObjectId());
		params.addParameter(htReferenceObject.getObjectType());
		params.addParameter(htReferenceObject.getObjectName());
		params.addParameter(htReferenceObject.getBlockId());
		params.addParameter(htReferenceObject.getUrlPrefix());
		params.addParameter(htReferenceObject.getUrlParams());
		params.addParameter(htReferenceObject.getUrlSuffix());
		insert(insertSql.toString(), params);
		
	}

	/**
	 * Step counterpart of the reference-object insert, with 13 columns and 13 placeholders. The
	 * step's key and update number are used as they are.
	 */
	@Override
	public void insertPlanStepHtrefText(Plan plan, Step step, HtReferenceObject htReferenceObject) {

		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFFND_HTREF_STEP_TEXT ")
				.append(" (REF_ID, ")
				.append("  PLAN_ID, ")
				.append("  OPER_KEY, ")
				.append("  STEP_KEY, ")
				.append("  STEP_UPDT_NO, ")
				.append("  TEXT_TYPE, ")
				.append("  OBJECT_ID, ")
				.append("  OBJECT_TYPE, ")
				.append("  OBJECT_NAME, ")
				.append("  BLOCK_ID, ")
				.append("  URL_PREFIX, ")
				.append("  URL_PARAMS, ")
				.append("  URL_SUFFIX) ")
				.append("VALUES ")
				.append(" (?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?, ")
				.append("  ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(htReferenceObject.getRefId());
		params.addParameter(plan.getPlanKey());
		params.addParameter(step.getOperation().getOperationKey());
		params.addParameter(step.getStepKey());
		params.addParameter(step.getStepUpdtNo());
		params.addParameter(htReferenceObject.getTextType());
		params.addParameter(htReferenceObject.getObjectId());
		params.addParameter(htReferenceObject.getObjectType());
		params.addParameter(htReferenceObject.getObjectName());
		params.addParameter(htReferenceObject.getBlockId());
		params.addParameter(htReferenceObject.getUrlPrefix());
		params.addParameter(htReferenceObject.getUrlParams());
		params.addParameter(htReferenceObject.getUrlSuffix());
		insert(insertSql.toString(), params);
		
	}

	/**
	 * Inserts a new operation text row of the given type with the text as given. It does not read
	 * existing text or refresh the update number, so the operation must already carry the correct
	 * OPER_UPDT_NO.
	 */
	@Override
	public void insertPlanOperText(Plan plan, Operation operation, String operationText, String operationTextType) {

		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFPL_OPERATION_TEXT ")
				.append("  (PLAN_ID, ")
				.append("  OPER_KEY, ")
				.append("  OPER_UPDT_NO, ")
				.append("  TEXT_TYPE, ")
				.append("  TEXT) ")
				.append("VALUES ")
				.append(" (?, ")
				.append(" ?, ")
				.append(" ?, ")
				.append(" ?, ")
				.append(" ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(operation.getOperationKey());
		params.addParameter(operation.getOperUpdtNo());
		params.addParameter(operationTextType);
		params.addParameter(operationText);

		insert(insertSql.toString(), params);
	}

	/**
	 * Inserts a new step text row of the given type. The step key and update number are taken from
	 * the step unrefreshed.
	 */
	@Override
	public void insertPlanStepText(Plan plan, Step step, String stepText, String stepTextType) {

		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFPL_STEP_TEXT ")
				.append("  (PLAN_ID, ")
				.append("  OPER_KEY, ")
				.append("  STEP_KEY, ")
				.append("  STEP_UPDT_NO, ")
				.append("  TEXT_TYPE, ")
				.append("  TEXT) ")
				.append("VALUES ")
				.append(" (?, ")
				.append(" ?, ")
				.append(" ?, ")
				.append(" ?, ")
				.append(" ?, ")
				.append(" ?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(step.getOperation().getOperationKey());
		params.addParameter(step.getStepKey());
		params.addParameter(step.getStepUpdtNo());
		params.addParameter(stepTextType);
		params.addParameter(stepText);

		insert(insertSql.toString(), params);

	}

	/**
	 * Refreshes the operation update number, then appends the new text after any existing text of
	 * the given type, separated by '\r'. Example: existing "A" plus "B" gives "A\rB". Unlike the
	 * HEADER_PLANNING merge, slide links are not moved to the front. When no row of that type
	 * exists, 0 rows are updated.
	 */
	@Override
	public int updatePlanOperText(Plan plan, Operation operation, String operationText, String operationTextType) {
		selectOperUpdtNo(plan, operation);

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT TEXT ")
				.append("  FROM SFPL_OPERATION_TEXT ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND OPER_KEY = ? ")
				.append("   AND OPER_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(plan.getPlanKey());
		parameters.addParameter(operation.getOperationKey());
		parameters.addParameter(operation.getOperUpdtNo());
		parameters.addParameter(operationTextType);

		String existingText = queryForString(selectSql.toString(), parameters);
		String newText = null;

		if (existingText != null) {
			newText = existingText + '\r' + operationText;
		} else {
			newText = operationText;
		}

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFPL_OPERATION_TEXT ")
				.append("   SET TEXT = ? ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND OPER_KEY = ? ")
				.append("   AND OPER_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(newText);
		params.addParameter(plan.getPlanKey());
		params.addParameter(operation.getOperationKey());
		params.addParameter(operation.getOperUpdtNo());
		params.addParameter(operationTextType);

		return update(updateSql.toString(), params);
	}

	/**
	 * True when the tool number and tool change exist in SFFND_TOOL.
	 */
	@Override
	public boolean selectIsValidOperTool(ToolDataCollection tool) {

		String toolNumber = tool.getToolNumber();
		String toolChange = tool.getToolChange();

		StringBuffer select = new StringBuffer()
				.append(" SELECT COUNT(1) ")
				.append(" FROM ")
				.append("    SFMFG.SFFND_TOOL ")
				.append(" WHERE ")
				.append("    TOOL_NO = ? ")
				.append(" AND TOOL_CHG = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(toolNumber);
		params.addParameter(toolChange);

		return queryForInt(select.toString(), params) > 0;
	}

	/**
	 * Writes the plan's external PLM number, ERP number, external plan revision and source onto
	 * its revision row. The revision row is identified by plan key, PlanID version and revision,
	 * and alterations. Returns the updated row count.
	 */
	@Override
	public int updatePlanExternalID(Plan plan) {
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFPL_PLAN_REV ")
				.append("   SET EXTERNAL_PLM_NO = ?, ")
				.append("       EXTERNAL_ERP_NO = ?, ")
				.append("       EXTERNAL_PLAN_REV = ?, ")
				.append("       SOURCE = ? ")
				.append(" WHERE ")
				.append("   PLAN_ID = ? ")
				.append(" AND PLAN_VERSION = ? ")
				.append(" AND PLAN_REVISION = ? ")
				.append(" AND PLAN_ALTERATIONS = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(plan.getExternalPlmNo());
		parameters.addParameter(plan.getExternalErpNo());
		parameters.addParameter(plan.getExternalPlanRev());
		parameters.addParameter(plan.getSource());
		parameters.addParameter(plan.getPlanKey());
		parameters.addParameter(plan.getPlanID().getPlanVersion());
		parameters.addParameter(plan.getPlanID().getPlanRevision());
		parameters.addParameter(plan.getPlanAlterations());
				
		return update(updateSql.toString(), parameters);
	}

    //-------------------------------------------------------------------------
    // Dao methods
    //-------------------------------------------------------------------------

    @Override
    @SuppressWarnings("unchecked")
    //Selects the plan's 'ACTIVE' or 'IN QUEUE' tasks of the given type.
    //The STATUS column holds the workflow target status 'ACCEPT' or
    //'COMPLETE' reachable from the task's current status, or null
    //when there is none.
    public List selectPlanTaskInfo(Plan plan, final String taskType) {
	StringBuffer selectSql = new StringBuffer();

	selectSql
        .append(" SELECT A.TASK_ID,                                       ")
        .append("        B.TASK_TYPE,                                     ")
        .append("        B.QUEUE_TYPE,                                    ")
        .append("        (SELECT DISTINCT TO_STATUS                       ")
        .append("           FROM SFMFG.SFFND_WORK_FLOW                    ")
        .append("          WHERE FROM_TASK_TYPE = B.TASK_TYPE             ")
        .append("            AND FROM_QUEUE_TYPE = B.QUEUE_TYPE           ")
        .append("            AND FROM_STATUS = B.STATUS                   ")
        .append("            AND TO_STATUS IN (?,?)) AS STATUS, \t\t\t")
        .append("        B.NOTES,                                         ")
        .append("        C.DOC_TYPE                                       ")
        .append("   FROM SFFND_PLG_TASK A, SFFND_TASK B, SFPL_PLAN_DESC C ")
        .append("  WHERE A.PLAN_ID = ?    \t\t\t\t\t\t\t\t")
        .append("    AND A.PLAN_VERSION = ?                               ")
        .append("    AND A.PLAN_REVISION = ?                              ")
        .append("    AND A.PLAN_ALTERATIONS = ?                           ")
        .append("    AND A.TASK_ID = B.TASK_ID                            ")
        .append("    AND B.TASK_TYPE = ?                             \t\t")
        .append("    AND (B.STATUS = ? OR B.STATUS = ? )     \t\t\t\t")
        .append("    AND A.PLAN_ID = C.PLAN_ID                            ")
        .append("    AND A.PLAN_UPDT_NO = C.PLAN_UPDT_NO                  ");
	
	// "ACCEPT" and "COMPLETE" are bound first because the STATUS subquery's placeholders come
	// before the WHERE clause in the SQL text. The task type and the two current statuses follow
	// last.
	ParameterHolder params = new ParameterHolder();
	params.addParameter("ACCEPT");
	params.addParameter("COMPLETE");
	params.addParameter(plan.getPlanKey());
	params.addParameter(plan.getPlanID().getPlanVersion());
	params.addParameter(plan.getPlanID().getPlanRevision());
	params.addParameter(plan.getPlanAlterations());
	params.addParameter(taskType);
	params.addParameter("ACTIVE");
	params.addParameter("IN QUEUE");
	
	return queryForList(selectSql.toString(), params);
    }

    @Override
    //Updates the external ERP number of the plan revision.
    public int updatePlanExternalERPNo(Plan plan, String externalErpNo) {
	// Only EXTERNAL_ERP_NO changes. The revision row is picked by the plan's four-part key.
	StringBuffer updateSql = new StringBuffer()
		.append("UPDATE SFPL_PLAN_REV ")
		.append("   SET EXTERNAL_ERP_NO = ? ")
		.append(" WHERE ").append("   PLAN_ID = ? ")
		.append(" AND PLAN_VERSION = ? ")
		.append(" AND PLAN_REVISION = ? ")
		.append(" AND PLAN_ALTERATIONS = ? ");

	ParameterHolder parameters = new ParameterHolder();

	parameters.addParameter(externalErpNo);
	parameters.addParameter(plan.getPlanKey());
	parameters.addParameter(plan.getPlanID().getPlanVersion());
	parameters.addParameter(plan.getPlanID().getPlanRevision());
	parameters.addParameter(plan.getPlanAlterations());

	return update(updateSql.toString(), parameters);
    }

    @Override
    //Updates the external PLM number of the plan revision.
    public int updatePlanExternalPLMNo(Plan plan, String externalPlmNo) {
	// PLM counterpart of the ERP update: only EXTERNAL_PLM_NO is written.
	StringBuffer updateSql = new StringBuffer()
		.append("UPDATE SFPL_PLAN_REV ")
		.append("   SET EXTERNAL_PLM_NO = ? ")
		.append(" WHERE ").append("   PLAN_ID = ? ")
		.append(" AND PLAN_VERSION = ? ")
		.append(" AND PLAN_REVISION = ? ")
		.append(" AND PLAN_ALTERATIONS = ? ");

	ParameterHolder parameters = new ParameterHolder();

	parameters.addParameter(externalPlmNo);
	parameters.addParameter(plan.getPlanKey());
	parameters.addParameter(plan.getPlanID().getPlanVersion());
	parameters.addParameter(plan.getPlanID().getPlanRevision());
	parameters.addParameter(plan.getPlanAlterations());

	return update(updateSql.toString(), parameters);
    }

    @Override
    //Plan Operations have both the ERP number and PLM number; the operation
    //is identified by its OPER_KEY (internal key).
    public int updatePlanOperationExternalID(Plan plan, Operation operation) {
	// Writes both external numbers from the operation onto its revision row within the plan
	// revision. Returns the row count, which is 0 when the key matches nothing.
	StringBuffer updateSql = new StringBuffer()
		.append("UPDATE SFPL_OPERATION_REV ")
		.append("   SET EXTERNAL_PLM_NO = ? , ")
		.append("       EXTERNAL_ERP_NO = ? ")
		.append(" WHERE ").append("   PLAN_ID = ? ")
		.append(" AND PLAN_VERSION = ? ")
		.append(" AND PLAN_REVISION = ? ")
		.append(" AND PLAN_ALTERATIONS = ? ")
		.append(" AND OPER_KEY = ? ");

	ParameterHolder parameters = new ParameterHolder();

	parameters.addParameter(operation.getExternalPlmNo());
	parameters.addParameter(operation.getExternalErpNo());
	parameters.addParameter(plan.getPlanKey());
	parameters.addParameter(plan.getPlanID().getPlanVersion());
	parameters.addParameter(plan.getPlanID().getPlanRevision());
	parameters.addParameter(plan.getPlanAlterations());
	parameters.addParameter(operation.getOperationKey());

	return update(updateSql.toString(), parameters);
    }

    @Override
    //Plan steps are much like a plan operation and also have both the ERP number and PLM number, but a
    //Step uses both the OPER_KEY and STEP_KEY for unique identification.
    public int updatePlanStepExternalID(Plan plan, Operation operation,
	    Step step) {
	// The operation key comes from the operation argument, not from step.getOperation(), so the
	// caller must pass the step's own operation.
	StringBuffer updateSql = new StringBuffer()
		.append("UPDATE SFPL_STEP_REV ")
		.append("   SET EXTERNAL_PLM_NO = ?, ")
		.append("       EXTERNAL_ERP_NO = ? ").append(" WHERE ")
		.append("   PLAN_ID = ? ").append(" AND PLAN_VERSION = ? ")
		.append(" AND PLAN_REVISION = ? ")
		.append(" AND PLAN_ALTERATIONS = ? ")
		.append(" AND OPER_KEY = ? ")
		.append(" AND STEP_KEY = ? ");

	ParameterHolder parameters = new ParameterHolder();

	parameters.addParameter(step.getExternalPlmNo());
	parameters.addParameter(step.getExternalErpNo());
	parameters.addParameter(plan.getPlanKey());
	parameters.addParameter(plan.getPlanID().getPlanVersion());
	parameters.addParameter(plan.getPlanID().getPlanRevision());
	parameters.addParameter(plan.getPlanAlterations());
	parameters.addParameter(operation.getOperationKey());
	parameters.addParameter(step.getStepKey());

	return update(updateSql.toString(), parameters);
    }

    @Override
    //Selects the plan operation text of the given text type.
    public String selectPlanOperationText(Plan plan, Operation operation,
	    String textType) {
	// Prior to selecting the oper text, always refresh the oper update no
	// with latest information.
	selectOperUpdtNo(plan, operation);

	// Reads the text of the requested type at the refreshed OPER_UPDT_NO.
	StringBuffer selectSql = new StringBuffer().append(" SELECT ")
		.append(" TEXT ").append(" FROM SFPL_OPERATION_TEXT ")
		.append(" WHERE PLAN_ID = ? ").append("   AND OPER_KEY = ? ")
		.append("   AND OPER_UPDT_NO = ? ")
		.append("   AND TEXT_TYPE = ? ");

	ParameterHolder parameters = new ParameterHolder();

	parameters.addParameter(plan.getPlanKey());
	parameters.addParameter(operation.getOperationKey());
	parameters.addParameter(operation.getOperUpdtNo());
	parameters.addParameter(textType);

	return queryForString(selectSql.toString(), parameters);
    }

    /**
     * Reads the HEADER_PLANNING text for explicit key values. Nothing is refreshed, so the caller
     * supplies the current update number.
     */
    @Override
    public String selectPlanOperationText(String planId, final Number operKey,
	    final Number operUpdtNo) {

	StringBuffer selectSql = new StringBuffer().append(" SELECT ")
		.append(" TEXT ").append(" FROM SFPL_OPERATION_TEXT ")
		.append(" WHERE PLAN_ID = ? ").append("   AND OPER_KEY = ? ")
		.append("   AND OPER_UPDT_NO = ? ")
		.append("   AND TEXT_TYPE = ? ");

	ParameterHolder parameters = new ParameterHolder();

	parameters.addParameter(planId);
	parameters.addParameter(operKey);
	parameters.addParameter(operUpdtNo);
	parameters.addParameter("HEADER_PLANNING");

	return queryForString(selectSql.toString(), parameters);
    }

    @Override
    //Plan steps have text to be returned as well.
    public String selectPlanStepText(Plan plan, Step step) {
	// Before we select the steps, make sure we get the step update no.
	selectStepUpdtNo(plan, step);

	// After the refresh, the step key and update number on the step identify the PLANNING text
	// row.
	StringBuffer selectSql = new StringBuffer().append(" SELECT ")
		.append(" TEXT ").append(" FROM SFPL_STEP_TEXT ")
		.append(" WHERE PLAN_ID = ? ").append("   AND OPER_KEY = ? ")
		.append("   AND STEP_KEY = ? ").append("   AND STEP_UPDT_NO = ? ")
		.append("   AND TEXT_TYPE = ? ");

	ParameterHolder parameters = new ParameterHolder();

	parameters.addParameter(plan.getPlanKey());
	parameters.addParameter(step.getOperation().getOperationKey());
	parameters.addParameter(step.getStepKey());
	parameters.addParameter(step.getStepUpdtNo());
	parameters.addParameter("PLANNING");

	return queryForString(selectSql.toString(), parameters);
    }

    @Override
    public String selectPlanStepText(String planId, final Number operKey,
	    final Number stepKey, final Number stepUpdtNo) {
	// Reads step PLANNING text for explicitly given key values, with no refresh.
	StringBuffer selectSql = new StringBuffer().append(" SELECT ")
		.append(" TEXT ").append(" FROM SFPL_STEP_TEXT ")
		.append(" WHERE PLAN_ID = ? ").append("   AND OPER_KEY = ? ")
		.append("   AND STEP_KEY = ? ").append("   AND STEP_UPDT_NO = ? ")
		.append("   AND TEXT_TYPE = ? ");

	ParameterHolder parameters = new ParameterHolder();

	parameters.addParameter(planId);
	parameters.addParameter(operKey);
	parameters.addParameter(stepKey);
	parameters.addParameter(stepUpdtNo);
	parameters.addParameter("PLANNING");

	return queryForString(selectSql.toString(), parameters);
    }

    @Override
    //Updates the plan oper text value
    public int updatePlanOperationText(Plan plan, Operation operation) {
	// Writes the operation instruction's text as the new HEADER_PLANNING text, replacing the old
	// one. Unlike the step counterpart, it does not refresh the update number first, so the
	// operation must already hold the current OPER_UPDT_NO.
	StringBuffer updateSql = new StringBuffer()
		.append("UPDATE SFPL_OPERATION_TEXT ")
		.append("   SET TEXT = ? ")
		.append(" WHERE PLAN_ID = ? ")
		.append("   AND OPER_KEY = ? ")
		.append("   AND OPER_UPDT_NO = ? ")
		.append("   AND TEXT_TYPE = ? ");

	ParameterHolder parameters = new ParameterHolder();

	parameters.addParameter(operation.getOperationInstruction()
		.getInstructionText());
	parameters.addParameter(plan.getPlanKey());
	parameters.addParameter(operation.getOperationKey());
	parameters.addParameter(operation.getOperUpdtNo());
	parameters.addParameter("HEADER_PLANNING");

	return update(updateSql.toString(), parameters);
    }

    @Override
    public int updatePlanOperationText(String planId, final Number operKey,
	    final Number operUpdtNo, String newText) {
	// Overwrites HEADER_PLANNING text for explicit key values; the caller supplies the current
	// update number.
	StringBuffer updateSql = new StringBuffer()
		.append("UPDATE SFPL_OPERATION_TEXT ")
		.append("   SET TEXT = ? ")
		.append(" WHERE PLAN_ID = ? ")
		.append("   AND OPER_KEY = ? ")
		.append("   AND OPER_UPDT_NO = ? ")
		.append("   AND TEXT_TYPE = ? ");

	ParameterHolder parameters = new ParameterHolder();

	parameters.addParameter(newText);
	parameters.addParameter(planId);
	parameters.addParameter(operKey);
	parameters.addParameter(operUpdtNo);
	parameters.addParameter("HEADER_PLANNING");

	return update(updateSql.toString(), parameters);
    }

    @Override
    //Updates the plan step text value
    public int updatePlanStepText(Plan plan, Step step) {
	// Before we update the step text, make sure we get the step update no.
	selectStepUpdtNo(plan, step);

	// Replaces the step's PLANNING text with its instruction text, after the refresh above has set
	// the step key and update number.
	StringBuffer updateSql = new StringBuffer()
		.append("UPDATE SFPL_STEP_TEXT ")
		.append("   SET TEXT = ? ")
		.append(" WHERE PLAN_ID = ? ")
		.append("   AND OPER_KEY = ? ")
		.append("   AND STEP_KEY = ? ")
		.append("   AND STEP_UPDT_NO = ? ")
		.append("   AND TEXT_TYPE = ? ");

	ParameterHolder parameters = new ParameterHolder();

	parameters.addParameter(step.getStepInstruction()
		.getInstructionText());
	parameters.addParameter(plan.getPlanKey());
	parameters.addParameter(step.getOperation().getOperationKey());
	parameters.addParameter(step.getStepKey());
	parameters.addParameter(step.getStepUpdtNo());
	parameters.addParameter("PLANNING");

	return update(updateSql.toString(), parameters);
    }

    @Override
    //Updates the plan step text value
    public int updatePlanStepText(String planId, final Number operKey,
	    final Number stepKey, final Number stepUpdtNo, String newText) {
	// Overwrites step PLANNING text for explicit keys without reading or refreshing anything
	// first.
	StringBuffer updateSql = new StringBuffer()
		.append("UPDATE SFPL_STEP_TEXT ")
		.append("   SET TEXT = ? ")
		.append(" WHERE PLAN_ID = ? ")
		.append("   AND OPER_KEY = ? ")
		.append("   AND STEP_KEY = ? ")
		.append("   AND STEP_UPDT_NO = ? ")
		.append("   AND TEXT_TYPE = ? ");

	ParameterHolder parameters = new ParameterHolder();

	parameters.addParameter(newText);
	parameters.addParameter(planId);
	parameters.addParameter(operKey);
	parameters.addParameter(stepKey);
	parameters.addParameter(stepUpdtNo);
	parameters.addParameter("PLANNING");

	return update(updateSql.toString(), parameters);
    }

    /**
     * Select Tool reference Id and Block Id from step table; only the first
     * row found is used.
     */
    @Override
    public void selectStepToolRefId(String planId, Number operationKey,
	    Number stepKey, Number stepUpdateNumber,
	    ToolDataCollection toolDataCollection) {
	// Rows whose BLOCK_ID is one of the two QA text block names are excluded. In SQL, a NULL
	// BLOCK_ID also fails a NOT IN test, so such rows are skipped too.
	String selectSql = " SELECT REF_ID, BLOCK_ID "
		+ " FROM SFPL_STEP_TOOL "
		+ " WHERE PLAN_ID = ?   "
		+ " AND OPER_KEY = ?   "
		+ " AND STEP_KEY = ?   "
		+ " AND STEP_UPDT_NO = ?   "
		+ " AND BLOCK_ID NOT IN (?, ?) ";

	ParameterHolder parameters = new ParameterHolder();
	parameters.addParameter(planId);
	parameters.addParameter(operationKey);
	parameters.addParameter(stepKey);
	parameters.addParameter(stepUpdateNumber);
	parameters.addParameter("PlanOperQAText");
	parameters.addParameter("PlanStepQAText");

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> list = queryForList(selectSql, parameters);

	// With no rows, the tool's reference and block ids stay as they were.
	if (list == null || list.isEmpty()) {
	    // then do nothing, there is no reference to set
	} else {
	    for (Iterator iter = list.iterator(); iter.hasNext();) {
		Map m = (Map) iter.next();
		((ToolDataCollectionImpl) toolDataCollection).setRefId((String)m.get("REF_ID"));
		((ToolDataCollectionImpl) toolDataCollection).setBlockId((String)m.get("BLOCK_ID"));
		// Stops after the first row, so with several tool rows only the first returned is used.
		break;
	    }
	}

    }

    /**
     * Select Item reference Id and Block Id from step table; only the first
     * row found is used.
     */
    @Override
    public void selectStepItemRefId(String planId, Number operationKey,
	    Number stepKey, Number stepUpdateNumber,
	    PartDataCollection partDataCollection) {

	// Like the tool lookup, but it also requires the item's PART_ACTION to equal the given part's
	// action. Items with the same step key but another action are ignored.
	String selectSql = " SELECT REF_ID, BLOCK_ID "
		+ " FROM SFPL_STEP_ITEMS "
		+ " WHERE PLAN_ID = ?   "
		+ " AND OPER_KEY = ?   "
		+ " AND STEP_KEY = ?   "
		+ " AND STEP_UPDT_NO = ?   "
		+ " AND BLOCK_ID NOT IN (?, ?)   "
		+ " AND PART_ACTION = ?";

	ParameterHolder parameters = new ParameterHolder();
	parameters.addParameter(planId);
	parameters.addParameter(operationKey);
	parameters.addParameter(stepKey);
	parameters.addParameter(stepUpdateNumber);
	parameters.addParameter("PlanOperQAText");
	parameters.addParameter("PlanStepQAText");
	parameters.addParameter(partDataCollection.getPartAction());

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> list = queryForList(selectSql, parameters);

	if (list == null || list.isEmpty()) {
	    // then do nothing, there is no reference to set
	} else {
	    for (Iterator iter = list.iterator(); iter.hasNext();) {
		Map m = (Map) iter.next();
		((PartDataCollectionImpl) partDataCollection).setRefId((String)m.get("REF_ID"));
		((PartDataCollectionImpl) partDataCollection).setBlockId((String)m.get("BLOCK_ID"));
		break;
	    }
	}
    }

    /**
     * Finds the plan key by plan number, version and revision. When the plan number is empty, it
     * uses part number, item type, program, version and revision instead. Each row is read as
     * [plan key, plan number, alterations]. More than one match raises an error through the
     * message component, and the method then returns null if that call returns normally. No match
     * also returns null. A single match is loaded in full, like selectPlan(Plan).
     */
    @Override
    public Plan selectPlan(PlanID planID) {

	List planDescList = null;
	Plan plan = null;

	if (StringUtils.isEmpty(planID.getPlanNo()) == true) {
	    planDescList = dao.findByNamedQuery(
		    "Plan.selectPlanKeyByPartNumberPlanVersionRevision",
		    new Object[] { planID.getPartNumber(), planID.getItemType(),
		    planID.getProgram(), planID.getPlanVersion(),
		    planID.getPlanRevision() });
	} else {
	    planDescList = dao
		    .findByNamedQuery(
			    "Plan.selectPlanKeyByPlanNumberVersionRevision",
			    new Object[] { planID.getPlanNo(),
			    planID.getPlanVersion(),
			    planID.getPlanRevision() });
	}

	if (planDescList != null && !planDescList.isEmpty()) {

	    ListIterator planDescListIterator = planDescList.listIterator();

	    // Let's make sure there is only one that is returned.
	    if (planDescList.size() > 1) {
		// The message id is a fixed code passed to the injected message component.
		message.raiseBISError("MFI_6EDFADC19EEC4BCC85E2F5F59D60E7E9");
	    } else if (planDescListIterator.hasNext() == true) {

		// Row positions 0 to 2 come from the named query's select list: key, plan number and
		// alterations.
		Object[] row = (Object[]) planDescListIterator.next();

		plan = new PlanImpl(planID);
		((PlanImpl) plan).setPlanKey((String) row[0]);
		((PlanImpl) plan).setPlanNo((String) row[1]);
		((PlanImpl) plan).setPlanAlterations((BigDecimal) row[2]);

		// Key, plan number and alterations are set before this call because the header query needs
		// them. The PlanID passed in supplies version and revision.
		selectPlanHeader(plan);

		if (plan.getPlanKey() != null) {

		    selectPlanOperations(plan, null);
		    for (Iterator iter = plan.getAllOperations(); iter.hasNext();) {

			PlanOperation operation = (PlanOperation) iter.next();
			selectOperStepParts(plan, operation);
			selectOperStepTools(plan, operation);
			// Here steps are loaded before the operation-level buyoffs and data collections, the
			// reverse of selectPlan(Plan). Both fill the operation's instruction either way.
			selectPlanOperationSteps(plan, operation);
			selectOperStepBuyoffs(plan, operation);
			selectOperStepDataCollections(plan, operation);

			for (Iterator stepIter = operation.getAllSteps(); stepIter
				.hasNext();) {

			    // Parts and tools were attached when the steps were loaded; each step then
			    // gets its buyoffs and data collections, but no nested step lookup.
			    Step step = (Step) stepIter.next();

			    selectOperStepBuyoffs(plan, step);
			    selectOperStepDataCollections(plan, step);
			}
		    }

		}
	    }
	}

	return plan;

    }

	/**
	 * 
	 * This private method is used to select step or operation datacollection
	 * 
	 * @param plan - the plan for which to load data collection
	 * @param stepOrOper - the step or operation for which to load data collection
	 */	
	
	private void selectOperStepDataCollections(Plan plan, Object stepOrOper) {
		StringBuffer select = new StringBuffer()
			.append("SELECT A.PLAN_ID,            ")
			.append("       A.PLAN_VERSION,       ")
			.append("       A.PLAN_REVISION,      ")
			.append("       A.PLAN_ALTERATIONS,   ")
			.append("       A.OPER_NO,            ")
			.append("       A.OPER_KEY,           ")
			.append("       A.STEP_NO,            ")
			.append("       A.STEP_KEY,           ")
			.append("       A.STEP_UPDT_NO,       ")
			.append("       D.STEP_STATE,         ")
			.append("       B.DAT_COL_ID,         ")
			// DAT_COL_TYPE comes from SFFND_STD_DATCOL_TYPE_DEF
			.append("       DC.DAT_COL_TYPE,      ")
			.append("       B.DAT_COL_UOM,        ")
			.append("       B.DAT_COL_CERT,       ")
			.append("       B.DAT_COL_TITLE,      ")
			.append("       B.UPDT_USERID,        ")
			.append("       B.TIME_STAMP,         ")
			.append("       B.LAST_ACTION,        ")
			.append("       B.CROSS_ORDER_FLAG,   ")
			.append("       B.ORIENTATION_FLAG,   ")
			.append("       B.BLOCK_ID,           ")
			.append("       B.REF_ID,             ")
			.append("       B.OPTIONAL_FLAG,      ")
			.append("       SLIDE_ID,             ")
			.append("       SLIDE_EMBEDDED_REF_ID,")
			.append("       C.DAT_COL_LIMIT_ID,   ")
			.append("       C.UPPER_LIMIT,        ")
			.append("       C.LOWER_LIMIT,        ")
			.append("       C.TARGET_VALUE        ")
			.append("  FROM SFPL_STEP_REV A,      ")
			.append("    SFPL_STEP_DESC D,        ")
			.append("    SFPL_STEP_DAT_COL B,     ")
			.append("    SFPL_STEP_DAT_COL_LIMIT C, ")
            .append("    SFFND_STD_DATCOL_TYPE_DEF DC ")
			.append(" WHERE A.PLAN_ID = D.PLAN_ID   ")
			.append("   AND A.OPER_KEY = D.OPER_KEY ")
			.append("   AND A.STEP_KEY = D.STEP_KEY ")
			.append("   AND A.STEP_UPDT_NO = D.STEP_UPDT_NO")
			.append("   AND D.PLAN_ID = B.PLAN_ID          ")
			.append("   AND D.OPER_KEY = B.OPER_KEY        ")
			.append("   AND D.STEP_KEY = B.STEP_KEY        ")
			.append("   AND D.STEP_UPDT_NO = B.STEP_UPDT_NO")
			.append("   AND A.PLAN_ID = C.PLAN_ID          ")
			.append("   AND A.OPER_KEY = C.OPER_KEY        ")
			.append("   AND A.STEP_KEY = C.STEP_KEY        ")
			.append("   AND A.STEP_UPDT_NO = C.STEP_UPDT_NO")
			.append("   AND B.DAT_COL_ID = C.DAT_COL_ID    ")
	        .append("   AND B.STD_DATCOL_ID = DC.STD_DATCOL_ID    ")
			.append("   AND a.PLAN_ID= ?")
			.append("   AND A.PLAN_VERSION = ? ")
			.append("   AND A.PLAN_REVISION = ?")
			.append("   AND A.PLAN_ALTERATIONS = ?")
			.append("   AND A.OPER_NO = ?")
			.append("   AND A.STEP_NO = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanID().getPlanVersion());
		params.addParameter(plan.getPlanID().getPlanRevision());
		params.addParameter(plan.getPlanAlterations());
		String operNo = null;
		String stepNo = null;
		
		// Operation-level data collections use step number "...", the same convention as the tool
		// and part loaders.
		if (stepOrOper instanceof Step) {
		    operNo = ((Step)stepOrOper).getOperation().getOperationId().getOperationNumber();
		    stepNo = ((Step)stepOrOper).getStepId().getStepNumber();
		}
		else if (stepOrOper instanceof Operation) {
            operNo = ((Operation)stepOrOper).getOperationId().getOperationNumber();
            stepNo = "...";
		}
		params.addParameter(operNo);
		params.addParameter(stepNo);
		
		List list = queryForList(select.toString(), params);
		if ((list != null) && (!list.isEmpty())) {
		    ParametricDataCollection dc = null;
		    for (ListIterator dcs=list.listIterator();dcs.hasNext(); ) {
	            Map m = (Map) dcs.next();

		        dc = new ParametricDataCollectionImpl();
		        // Each row becomes a separate ParametricDataCollectionImpl carrying the limits of
		        // that row.
		        dc.changeDatColType((String) m.get("DAT_COL_TYPE"));
                dc.changeDatColCert((String) m.get("DAT_COL_CERT"));
                dc.changeCrossOrderFlag(ConversionUtils.toBoolean((String) m.get("CROSS_ORDER_FLAG")));
                dc.changeDatColUom((String) m.get("DAT_COL_UOM"));
                dc.changeOptionalFlag(ConversionUtils.toBoolean((String) m.get("OPTIONAL_FLAG")));
                dc.changeOrientationFlag(ConversionUtils.toCharacterNoCheck((String) m.get("ORIENTATION_FLAG")));
                dc.changeTitle((String) m.get("DAT_COL_TITLE"));
                dc.changeRefId((String) m.get("REF_ID"));
                dc.changeBlockId((String) m.get("BLOCK_ID"));
                ((ParametricDataCollectionImpl)dc).setDatColId((String) m.get("DAT_COL_ID"));
                dc.changeLowerLimit((String) m.get("LOWER_LIMIT"));
                dc.changeUpperLimit((String) m.get("UPPER_LIMIT"));
                dc.changeTargetValue((String) m.get("TARGET_VALUE"));
                ((ParametricDataCollectionImpl)dc).setUserField("DAT_COL_LIMIT_ID", (String) m.get("DAT_COL_LIMIT_ID"));
                
                if (stepOrOper instanceof Step) {
                    ((Step)stepOrOper).getStepInstruction().addDataCollection(dc);
                }
                else if (stepOrOper instanceof Operation) {
                    ((Operation)stepOrOper).getOperationInstruction().addDataCollection(dc);
                }
		    }
		}
	}

	/**
	* This private method is used to select step or operation buyoffs
	* 
	* @param plan - the plan for which to load buyoffs
	* @param stepOrOper - the step or operation for which to load buyoffs
	*/
	private void selectOperStepBuyoffs(Plan plan, Object stepOrOper) {

		StringBuffer select = new StringBuffer()
			.append("SELECT A.PLAN_ID,           ")
			.append("       A.PLAN_VERSION,      ")
			.append("       A.PLAN_REVISION,     ")
			.append("       A.PLAN_ALTERATIONS,  ")
			.append("       A.OPER_NO,           ")
			.append("       A.OPER_KEY,          ")
			.append("       A.STEP_NO,           ")
			.append("       A.STEP_KEY,          ")
			.append("       A.STEP_UPDT_NO,      ")
			.append("       D.STEP_STATE,        ")
			.append("       B.BUYOFF_ID,         ")
			.append("       B.BUYOFF_TYPE,       ")
			.append("       B.BUYOFF_STATUS,     ")
			.append("       B.BUYOFF_CERT,       ")
			.append("       B.UPDT_USERID,       ")
			.append("       B.TIME_STAMP,        ")
			.append("       B.LAST_ACTION,       ")
			.append("       B.CROSS_ORDER_FLAG,  ")
			.append("       B.REF_ID,            ")
			.append("       B.BLOCK_ID,          ")
			.append("       B.OPTIONAL_FLAG,     ")
			.append("       SLIDE_ID,            ")
			.append("       SLIDE_EMBEDDED_REF_ID")
            .append("       ,B.BUYOFF_TITLE ")
			.append("  FROM SFPL_STEP_REV A, SFPL_STEP_DESC D, SFPL_STEP_BUYOFF B ")
			.append(" WHERE A.PLAN_ID = D.PLAN_ID           ")
			.append("   AND A.OPER_KEY = D.OPER_KEY         ")
			.append("   AND A.STEP_KEY = D.STEP_KEY         ")
			.append("   AND A.STEP_UPDT_NO = D.STEP_UPDT_NO ")
			.append("   AND D.PLAN_ID = B.PLAN_ID           ")
			.append("   AND D.OPER_KEY = B.OPER_KEY         ")
			.append("   AND D.STEP_KEY = B.STEP_KEY         ")
			.append("   AND D.STEP_UPDT_NO = B.STEP_UPDT_NO ")
			.append("   AND A.PLAN_ID = ? ")
			.append("   AND A.PLAN_VERSION = ?")
			.append("   AND A.PLAN_REVISION = ?")
			.append("   AND A.PLAN_ALTERATIONS = ?")
			.append("   AND A.OPER_NO = ?")
			.append("   AND A.STEP_NO = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanID().getPlanVersion());
		params.addParameter(plan.getPlanID().getPlanRevision());
		params.addParameter(plan.getPlanAlterations());
		String operNo = null;
		String stepNo = null;
		
		// Step number and operation number are chosen the same way as in the data collection
		// loader.
		if (stepOrOper instanceof Step) {
		    operNo = ((Step)stepOrOper).getOperation().getOperationId().getOperationNumber();
		    stepNo = ((Step)stepOrOper).getStepId().getStepNumber();
		}
		else if (stepOrOper instanceof Operation) {
            operNo = ((Operation)stepOrOper).getOperationId().getOperationNumber();
            stepNo = "...";
		}
		params.addParameter(operNo);
		params.addParameter(stepNo);
		
		List list = queryForList(select.toString(), params);
		if ((list != null) && (!list.isEmpty())) {
		    Buyoff buyoff = null;
			for (Iterator iter = list.iterator();iter.hasNext(); ) {
                Map m = (Map) iter.next();
                
                buyoff = new BuyoffImpl();
                buyoff.changeBuyoffId((String) m.get("BUYOFF_ID"));
                buyoff.changeBuyoffCert((String) m.get("BUYOFF_CERT"));
                buyoff.changeBuyoffType((String) m.get("BUYOFF_TYPE"));
                buyoff.changeCrossOrderFlag(ConversionUtils.toBoolean((String) m.get("CROSS_ORDER_FLAG")));
                buyoff.changeOptionalFlag(ConversionUtils.toBoolean((String) m.get("OPTIONAL_FLAG")));
                buyoff.changeBlockId((String) m.get("BLOCK_ID"));
                buyoff.changeBuyoffStatus((String) m.get("BUYOFF_STATUS"));
                buyoff.changeRefId((String) m.get("REF_ID"));
                buyoff.changeSlideEmbeddedRefId((String) m.get("SLIDE_EMBEDDED_REF_ID"));
                buyoff.changeSlideId((String) m.get("SLIDE_ID"));
                
                if (stepOrOper instanceof Step) {
                    ((Step)stepOrOper).getStepInstruction().addBuyoff(buyoff);
                }
                else if (stepOrOper instanceof Operation) {
                    ((Operation)stepOrOper).getOperationInstruction().addBuyoff(buyoff);
                }
		    }
		}
	}

	/**
	 * This method sets the value of the dao
	 * @param dao the dao to set
	 */
	public void setDao(DAO dao) {
		// The DAO set here is used by the named-query lookups, the entity updates and the deletes
		// in this class.
		this.dao = dao;
	}

	/* 
	 * @see com.alvotor.solumina.planning.plan.PlanDao#selectPlanByExternalErpNumber(java.lang.String)
	 */
    public List<Plan> selectPlanByExternalErpNumber(String externalErpNumber) {
        // The named query returns Object[] rows that setWorkOrderPlanInformationFromList turns
        // into plans. An empty result is returned as null, not as an empty list.
        List list = dao.findByNamedQuery("PlanRev.selectPlanIdByExternalErpNumber", 
                                    new Object[] { externalErpNumber });
        List<Plan> planList = setWorkOrderPlanInformationFromList(list);
        if(planList != null && planList.size() > 0){
            return planList;
        }else{
            return null;
        }
    }

    /* 
     * @see com.alvotor.solumina.planning.plan.PlanDao#selectPlanByExternalErpNumberAndRev(java.lang.String, java.math.BigDecimal, java.math.BigDecimal)
     */
    public List<Plan> selectPlanByExternalErpNumberAndRev(String externalErpNumber, 
                                                     BigDecimal planVer, BigDecimal planRev) {
        // Same as the ERP number lookup, further restricted to a plan version and revision.
        List list = dao.findByNamedQuery("PlanRev.selectPlanIdByExternalErpNumberAndRev", 
                                    new Object[] { externalErpNumber, planVer, planRev });
        List<Plan> planList = setWorkOrderPlanInformationFromList(list);
        if(planList != null && planList.size() > 0){
            return planList;
        }else{
            return null;
        }
    }

    /* 
     * @see com.alvotor.solumina.planning.plan.PlanDao#selectPlanByPlanID(com.alvotor.solumina.planning.plan.PlanID)
     */
    public List<Plan> selectPlanByPlanID(PlanID planId) {
        // Chooses a named query by whether the plan number is present. The arguments repeat part
        // number with plan number (or plan type), followed by part change, in the positional order
        // each query takes. No matching row gives null.
        List list = new ArrayList();
        if(StringUtils.isNotEmpty(planId.getPlanNo())){
            list = dao.findByNamedQuery("PlanRev.selectPlanIDByPlanNoPartNo", 
                    new Object[] { planId.getPartNumber(),
                                   planId.getPlanNo(),
                                   planId.getPartNumber(),
                                   planId.getPlanNo(),
                                   planId.getPartChange() });
        }else{        
            list = dao.findByNamedQuery("PlanRev.selectPlanIDByPlanID", 
                new Object[] { planId.getPartNumber(),
                               planId.getPlanType(),
                               planId.getPartNumber(),
                               planId.getPlanType(),
                               planId.getPartChange()});
        }
        List<Plan> planList = setWorkOrderPlanInformationFromList(list);
        if(planList != null && planList.size() > 0){
            return planList;
        }else{
            return null;
        }
    }

    /**
     * Builds plans from query rows, setting part, item type and subtype, program, plan id,
     * plan version, plan revision, plan alterations, serial and lot flags, plan number and part change
     * 
     * @param list Object[] rows
     * @return list of plans, or null if there are no rows
     */
    protected List<Plan> setWorkOrderPlanInformationFromList(List list) {
		if ((list == null) || (list.isEmpty())) {
			return null;
		}

        List <Plan> planList = new ArrayList();
        Object[] row;
        String planIdString = null;
        BigDecimal planVersion = null;
        BigDecimal planRevision = null;
        BigDecimal planAlteration = null;
        String partNo = null;
        String itemType = null;
        String itemSubtype = null;
        String program = null;
        // These starting values are replaced on the first row. They are declared outside the loop
        // and overwritten for each row.
        Boolean serialFlag = new Boolean(false);
        Boolean lotFlag = new Boolean(false);
        String planType = null;
        String planNo = null;
        String partChange = null;

		for (ListIterator iterator = list.listIterator(); iterator.hasNext(); ) {
			row = (Object[]) iterator.next();
            planIdString = (String) row[0];
            planVersion = ConversionUtils.toBigDecimal(row[1]);
            planRevision = ConversionUtils.toBigDecimal(row[2]);
            planAlteration = ConversionUtils.toBigDecimal(row[3]);
            // ConversionUtils.toBoolean converts the flag text into the Boolean stored on the
            // plan.
            serialFlag = ConversionUtils.toBoolean((String) row[4]);
            lotFlag = ConversionUtils.toBoolean((String) row[5]);
            partNo = (String) row[6];
            program = (String) row[7];
            planType = (String) row[8];
            itemType = (String) row[9];
            itemSubtype = (String) row[10];
            planNo = (String) row[11];
            partChange = (String) row[12];

            // The PlanID is assembled from the same row values that are also set on the plan
            // individually below.
            PlanImpl plan = new PlanImpl(new PlanID(
                					partNo, itemType, itemSubtype,
     							    program, planVersion, planRevision,
     								planType, planNo));
            plan.setPartNo(partNo);
            plan.setItemType(itemType);
            plan.setItemSubtype(itemSubtype);
            plan.setProgram(program);
            plan.setPlanId(planIdString);
        	plan.setPlanVersion(planVersion);
        	plan.setPlanRevision(planRevision);
        	plan.setPlanAlterations(planAlteration);
        	plan.setSerialFlag(serialFlag);
        	plan.setLotFlag(lotFlag);
        	plan.setPlanNo(planNo);
        	plan.setPartChg(partChange);
            planList.add(plan);
		}

        return planList;
	}

	/*
	 * @see com.alvotor.solumina.planning.plan.PlanDao#selectPlanEffectivity(com.alvotor.solumina.planning.plan.PlanID)
	 */	
	@SuppressWarnings("unchecked")
	public List<PlanEff> selectPlanEffectivity(PlanID planID) {
		// Effectivity lookup by part number, plan type and plan number, returned straight from the
		// named query.
		List list = dao.findByNamedQuery("Plan.selectPlanEffectivity", new Object[]{
	                planID.getPartNumber(), planID.getPlanType(), planID.getPlanNo() });
		return list;
	}

    /*
     * @see com.alvotor.solumina.planning.plan.PlanDao#selectPlanEffectivityByPlanId(java.lang.String)
     */	
	@SuppressWarnings("unchecked")
    public List<PlanEff> selectPlanEffectivityByPlanId(String planId) {
	    // Effectivities for a plan id across all its revisions, as the named query returns them.
	    List list = dao.findByNamedQuery("Plan.selectPlanEffectivityByPlanId", 
                new Object[]{ planId });
        return list;
    }	

    /*
     * @see com.alvotor.solumina.planning.plan.PlanDao#selectPlanEffectivityByPlanIdVersionRevision(java.lang.String, java.lang.Number, java.lang.Number)
     */	
    @SuppressWarnings("unchecked")
    public List<PlanEff> selectPlanEffectivityByPlanIdVersionRevision(String planId, 
                                Number planVersion, Number planRevision) {
        // Effectivities narrowed to one plan version and revision.
        List list = dao.findByNamedQuery("Plan.selectPlanEffectivityByPlanIdVersionRevision", 
                new Object[]{ planId, planVersion, planRevision });
        return list;
    }    

    /**
     * {@inheritDoc}
     */
	public boolean selectPlanNumber(Plan plan) {
		boolean wasFound = false;
		StringBuffer select = new StringBuffer()
				.append(" SELECT PLAN_NO ")
				.append("FROM SFMFG.SFPL_PLAN_DESC R ")
				.append("WHERE R.PART_NO = ? ")
				.append("AND R.ITEM_TYPE = ? ")
				.append("AND R.PROGRAM = ? ")
				.append(" AND R.PLAN_ID= ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanID().getPartNumber());
		params.addParameter(plan.getPlanID().getItemType());
		params.addParameter(plan.getPlanID().getProgram());
		params.addParameter(plan.getPlanKey());
		
		List list = queryForList(select.toString(), params);
		if ((list != null) && (!list.isEmpty())) {
			Map m = (Map) list.get(0);
			plan.changePlanNumber((String)m.get("PLAN_NO"));		
			wasFound = true;		
		}
		return wasFound;
	}

    /**
     * {@inheritDoc}
     * @see com.alvotor.solumina.planning.plan.PlanDao#selectIsValidPlanType(com.alvotor.solumina.planning.plan.Plan)
     */
	public boolean selectIsValidPlanType(Plan plan) {
		boolean validPlanType = false;
		DocTypeDefId id = new DocTypeDefId(plan.getDocType(),plan.getPlanType(),plan.getWorkFlow());
		DocTypeDef docType = (DocTypeDef) dao.get(DocTypeDef.class, id);
		if(docType != null){
			if(SoluminaUtils.stringEquals(docType.getInstructionsType(), "MFG") && !docType.getObsoleteRecordFlag()){
				validPlanType = true;
			}else if (SoluminaUtils.stringEquals(docType.getId().getDocType(), "Standard Operation") 
					&& SoluminaUtils.stringEquals(docType.getId().getDocSubType(), "STDOPER") && !docType.getObsoleteRecordFlag()) {
				validPlanType = true;
			}
		}
		return validPlanType;
	}

	/**
	 * Returns the first object id from the step multimedia view that has a hyperlink reference row
	 * with the same plan, operation key, update number and REF_ID, where the reference's object
	 * type matches. With no match it returns null.
	 */
	@Override
	public String selectHtrefOperTextInfo(String planKey, Number operationKey, BigDecimal operUpdtNo, String objectType) {
		
		StringBuffer select = new StringBuffer()
	            .append(" SELECT S.OBJECT_ID ")
	            .append("FROM SFMFG.SFFND_HTREF_OPER_TEXT H, SFPL_STEP_MM_OBJECT_V S ")
	            .append(" WHERE H.PLAN_ID = S.PLAN_ID ")
	            .append("   AND H.OPER_KEY = S.OPER_KEY ")
	            .append("   AND H.OPER_UPDT_NO = S.OPER_UPDT_NO ")
	            .append("   AND H.REF_ID = S.REF_ID ")
	            .append("   AND S.PLAN_ID = ? ")
	            .append("   AND S.OPER_KEY = ? ")
				.append("   AND S.OPER_UPDT_NO = ? ")
	            .append("   AND H.OBJECT_TYPE = ? ");

	    ParameterHolder params = new ParameterHolder();
	    params.addParameter(planKey);
	    params.addParameter(operationKey);
	    params.addParameter(operUpdtNo);
	    params.addParameter(objectType);

	    List list = queryForList(select.toString(), params);
	    if ((list != null) && (!list.isEmpty())) {
	        Map m = (Map) list.get(0);
	        return (String)m.get("OBJECT_ID");
	        
	    } 
		return null;
	}

	/**
	 * Returns the first embedded object id of the given type recorded under the object in the
	 * multimedia hyperlink table, or null.
	 */
	@Override
	public String selectMmHtrefEmbeddedObjectId(String currentObjectId, String objectType) {

		StringBuffer select = new StringBuffer()
	            .append(" SELECT EMBEDDED_OBJECT_ID ")
	            .append("   FROM SFMFG.SFCORE_MM_HTREF ")
	            .append("  WHERE OBJECT_ID = ? ")
	            .append("    AND EMBEDDED_OBJECT_TYPE = ? ");

	    ParameterHolder params = new ParameterHolder();
	    params.addParameter(currentObjectId);
	    params.addParameter(objectType);

	    List list = queryForList(select.toString(), params);
	    if ((list != null) && (!list.isEmpty())) {
	        Map m = (Map) list.get(0);
	        return (String)m.get("EMBEDDED_OBJECT_ID");
	        
	    } 
		return null;
	}

	/**
	 * Returns the tag of the multimedia object with this id and classification, or null when there
	 * is no row.
	 */
	@Override
	public String selectMmObjectTag(String currentObjectId, String classification) {

		StringBuffer select = new StringBuffer()
	            .append(" SELECT OBJECT_TAG ")
	            .append("   FROM SFMFG.SFCORE_MM_OBJECT ")
	            .append("  WHERE OBJECT_ID = ? ")
	            .append("    AND CLASSIFICATION = ? ");

	    ParameterHolder params = new ParameterHolder();
	    params.addParameter(currentObjectId);
	    params.addParameter(classification);

	    List list = queryForList(select.toString(), params);
	    if ((list != null) && (!list.isEmpty())) {
	        Map m = (Map) list.get(0);
	        return (String)m.get("OBJECT_TAG");
	        
	    } 
		return null;
	}

    /**
     * 根据Step 的外部文档参照获取图纸号或外部文档的ID： 操作步骤的图纸图号/文档号或作业的内部ID.    
     */
    @Override
    public String selectHtrefStepTextInfo(String planKey, Number operationKey,
            Number stepKey, BigDecimal stepUpdtNo, String objectType) {

        // The operation-level lookup is extended with STEP_KEY and STEP_UPDT_NO. The hyperlink
        // reference and the view row are matched through REF_ID, and the first object id found is
        // returned.
        StringBuffer select = new StringBuffer()
                .append(" SELECT S.OBJECT_ID ")
                .append("   FROM SFMFG.SFFND_HTREF_STEP_TEXT H, SFPL_STEP_MM_OBJECT_V S ")
                .append(" WHERE H.PLAN_ID = S.PLAN_ID ")
                .append("   AND H.OPER_KEY = S.OPER_KEY ")
                .append("   AND H.STEP_KEY = S.STEP_KEY ")
                .append("   AND H.STEP_UPDT_NO = S.STEP_UPDT_NO ")
                .append("   AND H.REF_ID = S.REF_ID ")
                .append("   AND S.PLAN_ID = ? ")
                .append("   AND S.OPER_KEY = ? ")
                .append("   AND S.STEP_KEY = ? ")
                .append("   AND S.STEP_UPDT_NO = ? ")
                .append("   AND H.OBJECT_TYPE = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planKey);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdtNo);
        params.addParameter(objectType);

        List list = queryForList(select.toString(), params);
        if (list != null && !list.isEmpty()) {
            Map m = (Map) list.get(0);
            return (String) m.get("OBJECT_ID");
        } else {
            return null;
        }
    }

    /**
     * Builds the filter incrementally on top of "WHERE 1 = 1", so each optional condition can
     * start with AND. Version and revision are used only when the flag is set and the value is
     * non-null; empty strings are skipped. The first PLAN_ID returned is used. If no field
     * qualifies, the first row of SFPL_PLAN_V comes back unfiltered.
     */
    @Override
    public String selectPlanKeyByPlanID(PlanID planID, boolean useVersionRevision) {
        ParameterHolder params = new ParameterHolder();
        StringBuffer selectSQL = new StringBuffer("SELECT     PLAN_ID ")
                                      .append("FROM       SFPL_PLAN_V ")
                                      .append("WHERE      1 = 1 ");
        // Each clause and its parameter are appended together, so the placeholder order always
        // matches the parameter order.
        if (useVersionRevision && planID.getPlanVersion() != null) {
            selectSQL.append(" AND        PLAN_VERSION = ? ");
            params.addParameter(planID.getPlanVersion());
        }
        if (useVersionRevision && planID.getPlanRevision() != null) {
            selectSQL.append(" AND        PLAN_REVISION = ? ");
            params.addParameter(planID.getPlanRevision());
        }

        if (StringUtils.isNotEmpty(planID.getPartNumber())) {
            selectSQL.append(" AND        PART_NO = ? ");
            params.addParameter(planID.getPartNumber());
        }
        if (StringUtils.isNotEmpty(planID.getItemType())) {
            selectSQL.append(" AND        ITEM_TYPE = ? ");
            params.addParameter(planID.getItemType());
        }
        if (!StringUtils.isEmpty(planID.getProgram())) {
            selectSQL.append(" AND        PROGRAM = ? ");
            params.addParameter(planID.getProgram());
        }
        if (StringUtils.isNotEmpty(planID.getPlanNo())) {
            selectSQL.append(" AND        PLAN_NO = ? ");
            params.addParameter(planID.getPlanNo());
        }
        List rows = queryForList(selectSQL.toString(), params);
        String planKey = null;
        
        if (rows != null && rows.size() > 0 && rows.iterator().hasNext()) {
            planKey = (String)((Map)rows.iterator().next()).get("PLAN_ID");
        }
        
        return planKey;
    }

	@Override
	public int updatePlanNumber(Plan plan) {
		
		// Sets the new plan number from the PlanID on the description row. The update requires the
		// plan key and also the matching part number, program and item type.
		StringBuffer updateSql = new StringBuffer("UPDATE SFPL_PLAN_DESC ")
							.append("   SET PLAN_NO = ? ")
							.append(" WHERE PLAN_ID = ? ")
							.append("   AND PART_NO = ? ")
							.append("   AND PROGRAM = ? ")
							.append("   AND ITEM_TYPE = ? ");
		
		ParameterHolder params = new ParameterHolder();
		
		// The SET value comes first, followed by the four WHERE values in clause order.
		params.addParameter(plan.getPlanID().getPlanNo());
		
		params.addParameter(plan.getPlanKey());
		
		params.addParameter(plan.getPlanID().getPartNumber());
		
		params.addParameter(plan.getPlanID().getProgram());
		
		params.addParameter(plan.getPlanID().getItemType());
		
		return update(updateSql.toString(), params);		
	}

    @Override
    public boolean selectisValidOperParamDC(ParametricDataCollection parametricDC) {
        // A data collection type is valid when it exists in the standard type definitions.
        StringBuffer select = new StringBuffer()
                .append(" SELECT COUNT(1) ")
                .append(" FROM ")
                .append("    SFMFG.SFFND_STD_DATCOL_TYPE_DEF ")
                .append(" WHERE ")
                .append("    DAT_COL_TYPE = ? ");
        
        ParameterHolder params = new ParameterHolder();
        params.addParameter(parametricDC.getDatColType());
 
        return queryForInt(select.toString(), params) > 0;
    }

    @Override
    public void selectStepParamDCRefId(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, ParametricDataCollection parametricDC) {
        // Like the tool reference lookup, it skips the two QA text block names and NULL block ids.
        // Only the first row's reference and block ids are copied onto the data collection.
        String selectSql = " SELECT REF_ID, BLOCK_ID " +
                " FROM SFPL_STEP_DAT_COL " +
                " WHERE PLAN_ID = ? " +
                "   AND OPER_KEY = ? " +
                "   AND STEP_KEY = ? " +
                "   AND STEP_UPDT_NO = ? " +
                "   AND BLOCK_ID NOT IN (?, ?) ";
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(stepUpdateNumber);
        parameters.addParameter("PlanOperQAText");
        parameters.addParameter("PlanStepQAText");
        
        List list = queryForList(selectSql, parameters);
        
        if (list != null && !list.isEmpty()) {
        	Iterator iter = list.iterator();
        	if (iter.hasNext()) {
 	            Map m = (Map) iter.next();
	            ((ParametricDataCollectionImpl)parametricDC).setRefId((String)m.get("REF_ID"));
	            ((ParametricDataCollectionImpl)parametricDC).setBlockId((String)m.get("BLOCK_ID"));
        	}
        }
    }

    @Override
    public void selectStepBuyoffRefId(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, Buyoff buyoff) {
        // Buyoff counterpart of the reference lookup. The first non-QA row supplies REF_ID and
        // BLOCK_ID for the buyoff.
        String selectSql = " SELECT REF_ID, BLOCK_ID " +
                " FROM SFPL_STEP_BUYOFF " +
                " WHERE PLAN_ID = ? " +
                "   AND OPER_KEY = ? " +
                "   AND STEP_KEY = ? " +
                "   AND STEP_UPDT_NO = ? " +
                "   AND BLOCK_ID NOT IN (?, ?) ";
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(stepUpdateNumber);
        parameters.addParameter("PlanOperQAText");
        parameters.addParameter("PlanStepQAText");
        
        List list = queryForList(selectSql, parameters);
        
        if (list != null && !list.isEmpty()) {
        	Iterator iter = list.iterator();
        	if (iter.hasNext()) {
 	            Map m = (Map) iter.next();
	            ((BuyoffImpl)buyoff).setRefId((String)m.get("REF_ID"));
	            ((BuyoffImpl)buyoff).setBlockId((String)m.get("BLOCK_ID"));
        	}
        }
    }

    @Override
    public void deleteStepBuyoff(String planId, Number operationKey, Number stepKey, Number stepUpdateNo, String buyoffId) {
        // Builds the composite id of the step buyoff and deletes it through the DAO. The number
        // keys are converted to BigDecimal first.
        StepBuyoffId id = new StepBuyoffId();
        id.setBuyoffId(buyoffId);
        id.setOperKey(ConversionUtils.toBigDecimal(operationKey));
        id.setPlanId(planId);
        id.setStepKey(ConversionUtils.toBigDecimal(stepKey));
        id.setStepUpdtNo(ConversionUtils.toBigDecimal(stepUpdateNo));
        
        dao.deleteById(StepBuyoff.class, id);
    }

    @Override
    public void deleteStepDataCollection(String planId, Number operKey, Number stepKey, Number stepUpdateNo, ParametricDataCollection dataCollection) {

		// The limit row is deleted before its data collection row. Its DAT_COL_LIMIT_ID comes from
		// the user field that selectOperStepDataCollections stores, so a data collection loaded
		// some other way has no limit id to use here.
		StepDatColLimitId limitId = new StepDatColLimitId();
		
		limitId.setPlanId(planId);
		limitId.setOperKey(ConversionUtils.toBigDecimal(operKey));
		limitId.setStepKey(ConversionUtils.toBigDecimal(stepKey));
		limitId.setStepUpdtNo(ConversionUtils.toBigDecimal(stepUpdateNo));
		limitId.setDatColId(dataCollection.getDatColId());
		limitId.setDatColLimitId((String)((ParametricDataCollectionImpl)dataCollection).getUserField("DAT_COL_LIMIT_ID"));
		
		dao.deleteById(StepDatColLimit.class, limitId);
		
		// After the limit, the step data collection itself is removed by plan, operation key, step
		// key, step update number and data collection id.
		StepDatColId id = new StepDatColId();
		
		id.setDatColId(dataCollection.getDatColId());
		id.setPlanId(planId);
		id.setOperKey(ConversionUtils.toBigDecimal(operKey));
		id.setStepKey(ConversionUtils.toBigDecimal(stepKey));
		id.setStepUpdtNo(ConversionUtils.toBigDecimal(stepUpdateNo));
		
		dao.deleteById(StepDatCol.class, id);
	}

    @Override
    public String selectHtrefPlanTextInfo(String planKey, BigDecimal planUpdtNo, String objectType) {

        // Plan-level version of the hyperlink lookup. Reference rows and plan multimedia objects
        // are matched on plan id, update number and REF_ID, and the first object id of the
        // requested type is returned, or null.
        StringBuffer select = new StringBuffer()
                .append(" SELECT O.OBJECT_ID ")
                .append("FROM SFMFG.SFFND_HTREF_PLAN_TEXT H, SFPL_PLAN_MM_OBJECTS O")
                .append(" WHERE H.PLAN_ID = O.PLAN_ID ")
                .append("   AND H.PLAN_UPDT_NO = O.PLAN_UPDT_NO ")
                .append("   AND H.REF_ID = O.REF_ID ")
                .append("   AND O.PLAN_ID = ? ")
                .append("   AND O.PLAN_UPDT_NO = ? ")
                .append("   AND H.OBJECT_TYPE = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planKey);
        params.addParameter(planUpdtNo);
        params.addParameter(objectType);

        List list = queryForList(select.toString(), params);
        if (list != null && !list.isEmpty()) {
            Map m = (Map) list.get(0);
            return (String) m.get("OBJECT_ID");
        } else {
            return null;
        }
    }

    /**
     * 检查计划步骤中所选择的部件是否与BOM行一致
     * 
     * @param partNo
     * @param partChg
     * @param bomId
     * @param bomLineNo
     * 
     * @return true 一致
     * false 不一致
     */
    public boolean checkComPartBomLineNoMatch(String partNo, String partChg, String bomId, String bomLineNo) {
    	// Counts BOM components whose item has the given part number and revision and whose BOM
    	// line, joined through the line number table, has the given BOM id and line number. Any
    	// count above zero means the part matches that BOM line.
    	StringBuffer select = new StringBuffer().append("SELECT COUNT(1) FROM ")
										    	.append("SFPL_MFG_BOM_COMP MB, SFPL_ITEM_DESC_MASTER_ALL IM, SFPL_MFG_BOM_REV_LINE_NO L ")
										    	.append("WHERE ")
										    	.append("IM.PART_NO = ? ")
										    	.append("AND IM.PART_CHG = ? ")
										    	.append("AND MB.ITEM_ID = IM.ITEM_ID ")
										    	.append("AND MB.BOM_ID = L.BOM_ID ")
										    	.append("AND MB.BOM_LINE_ID = L.BOM_LINE_ID ")
										    	.append("AND MB.BOM_ID = ? ")
										    	.append("AND L.LINE_NO = ? ");
    	
    	ParameterHolder params = new ParameterHolder();
    	params.addParameter(partNo);
		params.addParameter(partChg);
    	params.addParameter(bomId);
    	params.addParameter(bomLineNo);
    	return queryForInt(select.toString(), params) > 0;
    }

    /**
     * 根据Remove动作和部件及替换部件信息查询Step中所挂载的所有Remove部件的部件数量
     * 
     * @param planId
     * @param planVersion
     * @param planRevision
     * @param planAlterations
     * @param partNo
     * @param partChg
     * @param isCheckForReplacementPart
     *      true: 查询Remove掉的部件之外，选择替换部件所要移除其他同种类型的部件的总数
     *      false：仅根据被Remove部件的信息来查询
     * @param replacementPartNo
     * @param replacementPartChg
     * @param refDes 参照标识
     * @return 部件数量总和
     */
    public Number selectRemovePartQtyFromPlanForRemoveAction(String planId, Number planVersion, Number planRevision, Number planAlterations,
                                                        String partNo, String partChg, boolean isCheckForReplacementPart, String replacementPartNo,
                                                        String replacementPartChg, String refDes) {
    	// Sums ITEM_QTY over REMOVE items in the plan revision whose removal disposition type
    	// qualifies. In replacement mode the type must replace with a different part and the
    	// item's replacement part must match. Otherwise the type must replace with the same part
    	// or reinstall the same unit. In SQL, SUM over no rows is NULL, so the result can be null.
    	// Example: two matching rows of 1 and 2 give 3.
    	StringBuffer selectSql = new StringBuffer().append("SELECT ")
                .append(" SUM(A.ITEM_QTY) AS TOTAL_ITEM_QTY ")
                .append(" FROM   SFPL_STEP_ITEMS    A, ")
                .append("        SFPL_PLAN_REV      B, ")
                .append("        SFPL_STEP_REV      C, ")
                .append("        SFPL_OPERATION_REV D, ")
                .append("        SFQA_COMP_DISP_TYPE_DEF E ")
                .append("WHERE B.PLAN_ID = ? ")
                .append("   AND B.PLAN_VERSION = ? ")
                .append("   AND B.PLAN_REVISION = ? ")
                .append("   AND B.PLAN_ALTERATIONS = ? ")
                .append("   AND A.PLAN_ID = B.PLAN_ID ")
                .append("   AND D.PLAN_ID = A.PLAN_ID ")
                .append("   AND D.PLAN_ID = C.PLAN_ID ")
                .append("   AND C.STEP_UPDT_NO = A.STEP_UPDT_NO ")
                .append("   AND C.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
                .append("   AND C.Oper_Updt_No = D.Oper_Updt_No ")
                .append("   AND D.Plan_Version = B.Plan_Version ")
                .append("   AND D.Plan_Revision = B.Plan_Revision ")
                .append("   AND C.Plan_Revision = B.Plan_Revision ")
                .append("   AND D.Plan_Updt_No = B.PLAN_UPDT_NO ")
                .append("   AND D.Oper_Key = C.Oper_Key ")
                .append("   AND A.Oper_Key = C.Oper_Key ")
                .append("   AND A.Step_Key = C.Step_Key ")
                .append("   AND A.Remove_Action = E.COMP_DISP_TYPE ");
    	
    	ParameterHolder params = new ParameterHolder();
    	params.addParameter(planId);
    	params.addParameter(planVersion);
    	params.addParameter(planRevision);
    	params.addParameter(planAlterations);
    	
    	// Each branch appends its clauses and parameters together, and the shared part filters are
    	// appended after the branch so the positional order stays consistent.
    	if(isCheckForReplacementPart) {
    		selectSql.append("   AND  E.Replace_With_Diff_Part_Flag= 'Y' ")
                     .append("   AND  A.REPLACEMENT_PART_NO = ? ")
                     .append("   AND  A.REPLACEMENT_PART_CHG = ? ");

            params.addParameter(replacementPartNo);
            params.addParameter(replacementPartChg);
    	} else  {
    		selectSql.append("   AND (E.REPLACE_WITH_SAME_PART_FLAG = 'Y' ")
                     .append("        OR E.REINSTALL_SAME_UNIT_FLAG = 'Y' )");
    	}
    	
        selectSql.append("   AND A.Part_No = ? ")
                 .append("   AND A.Part_Chg = ? ")
                 .append("   AND A.Part_Action = ? ")
                 .append("   AND A.REF_DES = ? ");

        params.addParameter(partNo);
        params.addParameter(partChg);
        // The part action is bound as "REMOVE", so only removal rows are summed.
        params.addParameter("REMOVE");
        params.addParameter(refDes);
        
        return (Number) queryForObject(selectSql.toString(), params, Number.class);
    }

    /**
     * 判断部件是否已经挂载，即安装到Step上，是否已经追加够所有的部件数量
     *  
     * @param planId
     * @param planVersion
     * @param planRevision
     * @param planAlterations
     * @param partNo
     * @param partChg
     * @param itemQty
     * @param refDes
     * @return true 已安装数量不少于itemQty
     */
    public boolean isPartInstalledInPlan(String planId, Number planVersion, Number planRevision, Number planAlterations,
                                                String partNo, String partChg, Number itemQty, String refDes) {
        // Sums ITEM_QTY over USE items for the part, part change and reference designator in the
        // plan revision, and compares the total as a double with the required quantity. Examples:
        // 3 against 2 gives true, 2 against 2 gives true, 1 against 2 gives false. A null total
        // (no rows) or a null required quantity gives false.
        StringBuffer selectSql = new StringBuffer().append("SELECT ")
                .append("  SUM(A.ITEM_QTY) AS TOTAL_ITEM_QTY  ")
                .append(" FROM   SFPL_STEP_ITEMS    A, ")
                .append("        SFPL_PLAN_REV      B, ")
                .append("        SFPL_STEP_REV      C, ")
                .append("        SFPL_OPERATION_REV D ")
                .append("WHERE B.PLAN_ID = ? ")
                .append("   AND B.PLAN_VERSION = ? ")
                .append("   AND B.PLAN_REVISION = ? ")
                .append("   AND B.PLAN_ALTERATIONS = ? ")
                .append("   AND A.PLAN_ID = B.PLAN_ID ")
                .append("   AND D.PLAN_ID = A.PLAN_ID ")
                .append("   AND D.PLAN_ID = C.PLAN_ID ")
                .append("   AND C.STEP_UPDT_NO = A.STEP_UPDT_NO ")
                .append("   AND C.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
                .append("   AND C.Oper_Updt_No = D.Oper_Updt_No ")
                .append("   AND D.Plan_Version = B.Plan_Version ")
                .append("   AND D.Plan_Revision = B.Plan_Revision ")
                .append("   AND C.Plan_Revision = B.Plan_Revision ")
                .append("   AND D.Plan_Updt_No = B.PLAN_UPDT_NO ")
                .append("   AND D.Oper_Key = C.Oper_Key ")
                .append("   AND A.Oper_Key = C.Oper_Key ")
                .append("   AND A.Step_Key = C.Step_Key ")
                .append("   AND A.PART_NO = ? ")
                .append("   AND A.PART_CHG = ? ")
                .append("   AND A.PART_ACTION = ? ")
    			.append("   AND A.REF_DES = ? ");
    	
    	ParameterHolder params = new ParameterHolder();
    	params.addParameter(planId);
    	params.addParameter(planVersion);
    	params.addParameter(planRevision);
    	params.addParameter(planAlterations);
        params.addParameter(partNo);
        params.addParameter(partChg);
        params.addParameter("USE");
        params.addParameter(refDes);

        Number totalQty = (Number) queryForObject(selectSql.toString(), params, Number.class);
        
        if(totalQty != null && itemQty != null && NumberUtils.compare(totalQty.doubleValue(), itemQty.doubleValue()) >= 0) {
        	return true;
        } else {
        	return false;
        }
    }

    /**
     * 查询可通过Remove操作来移除的部件列表，包括替换部件
     * 
     * @param planId
     * @param planVersion
     * @param planRevision
     * @param planAlterations
     * @return 部件列表
     */
    public List selectPartsFromPlanForRemoveAction(String planId, Number planVersion, Number planRevision, Number planAlterations) {
    	// Lists items in the plan revision whose removal disposition replaces with the same part,
    	// reinstalls the same unit, or replaces with a different part. Each row includes the three
    	// flags so the caller can tell which case applies.
    	StringBuffer selectSql = new StringBuffer().append("SELECT ")
                .append(" A.ITEM_ID, ")
                .append(" A.PART_NO, ")
                .append(" A.PART_CHG, ")
                .append(" A.REF_DES, ")
                .append(" A.PART_LINE_NO, ")
                .append(" A.ITEM_QTY, ")
                .append(" A.REPLACEMENT_PART_NO, ")
                .append(" A.REPLACEMENT_PART_CHG, ")
                .append(" E.REPLACE_WITH_SAME_PART_FLAG, ")
                .append(" E.REINSTALL_SAME_UNIT_FLAG, ")
                .append(" E.REPLACE_WITH_DIFF_PART_FLAG ")
                .append(" FROM   SFPL_STEP_ITEMS    A, ")
                .append("        SFPL_PLAN_REV      B, ")
                .append("        SFPL_STEP_REV      C, ")
                .append("        SFPL_OPERATION_REV D, ")
                .append("        SFQA_COMP_DISP_TYPE_DEF E ")
                .append("WHERE B.PLAN_ID = ? ")
                .append("   AND B.PLAN_VERSION = ? ")
                .append("   AND B.PLAN_REVISION = ? ")
                .append("   AND B.PLAN_ALTERATIONS = ? ")
                .append("   AND A.PLAN_ID = B.PLAN_ID ")
                .append("   AND D.PLAN_ID = A.PLAN_ID ")
                .append("   AND D.PLAN_ID = C.PLAN_ID ")
                .append("   AND C.STEP_UPDT_NO = A.STEP_UPDT_NO ")
                .append("   AND C.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
                .append("   AND C.OPER_UPDT_NO = D.OPER_UPDT_NO ")
                .append("   AND D.PLAN_VERSION = B.PLAN_VERSION ")
                .append("   AND D.PLAN_REVISION = B.PLAN_REVISION ")
                .append("   AND D.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
                .append("   AND D.OPER_KEY = C.OPER_KEY ")
                .append("   AND A.OPER_KEY = C.OPER_KEY ")
                .append("   AND A.STEP_KEY = C.STEP_KEY ")
                .append("   AND A.REMOVE_ACTION = E.COMP_DISP_TYPE ")
                .append("   AND (E.REPLACE_WITH_SAME_PART_FLAG = 'Y' ")
                .append("        OR E.REINSTALL_SAME_UNIT_FLAG = 'Y' ")
                .append("        OR E.REPLACE_WITH_DIFF_PART_FLAG= 'Y') ");
    	
    	ParameterHolder params = new ParameterHolder();
    	params.addParameter(planId);
    	params.addParameter(planVersion);
    	params.addParameter(planRevision);
    	params.addParameter(planAlterations);
    	
    	return queryForList(selectSql.toString(), params);
    }

	/**
	 * Uses the EXISTS-from-dual idiom: one returned row means the item is a subject part of the
	 * plan at that update number. It returns a Boolean object.
	 */
	public Boolean selectTaskGroupPartExist(String planId, String itemId, Number planUpdtNo) {
		StringBuffer selectSql = new StringBuffer("SELECT ? ")
				 				    .append(getDualTable())
				 				    .append("WHERE EXISTS ( ")
				 				    .append(" SELECT  ")
				 				    .append(" ? ")
				 				    .append("   FROM  ")
				 				    .append(" SFOR_SFPL_PLAN_SUBJECT_PART ")
				 				    .append("  WHERE PLAN_ID =? ")
				 				    .append("    AND ITEM_ID = ? ")
				 				    .append("    AND PLAN_UPDT_NO = ? )");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(itemId);
		params.addParameter(planUpdtNo);			
		return queryForList(selectSql.toString(), params).size() > 0 ? true : false;
	}

	public boolean isPartRemovedInPlanWithSameUnit(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String itemId) {
		// True when the item is recorded in the plan revision with a removal disposition that
		// removes without scrapping, replacing, returning or external processing, and that either
		// reinstalls the same unit or carries disposition instructions. The single select-list
		// placeholder is bound to a constant.
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
											  .append(" ? ")
											  .append(" FROM   SFPL_STEP_ITEMS    A, ")
											  .append("        SFPL_PLAN_REV      B, ")
											  .append("        SFPL_STEP_REV      C, ")
											  .append("        SFPL_OPERATION_REV D ")
											  .append("WHERE B.PLAN_ID = ? ")
											  .append("   AND B.PLAN_VERSION = ? ")
											  .append("   AND B.PLAN_REVISION = ? ")
											  .append("   AND B.PLAN_ALTERATIONS = ? ")
											  .append("   AND A.PLAN_ID = B.PLAN_ID ")
											  .append("   AND D.PLAN_ID = A.PLAN_ID ")
											  .append("   AND D.PLAN_ID = C.PLAN_ID ")
											  .append("   AND C.STEP_UPDT_NO = A.STEP_UPDT_NO ")
											  .append("   AND C.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
											  .append("   AND C.Oper_Updt_No = D.Oper_Updt_No ")
											  .append("   AND D.Plan_Version = B.Plan_Version ")
											  .append("   AND D.Plan_Revision = B.Plan_Revision ")
											  .append("   AND C.Plan_Revision = B.Plan_Revision ")
											  .append("   AND D.Plan_Updt_No = B.PLAN_UPDT_NO ")
											  .append("   AND D.Oper_Key = C.Oper_Key ")
											  .append("   AND A.Oper_Key = C.Oper_Key ")
											  .append("   AND A.Step_Key = C.Step_Key ")
											  .append("   AND A.ITEM_ID = ?  ")
											  .append("   AND A.Remove_Action IN (")
											  .append(" \t\t\t\t\t\t\tSELECT E.COMP_DISP_TYPE FROM SFQA_COMP_DISP_TYPE_DEF E\t")
											  .append(" \t\t\t\t\t\t\tWHERE E.REMOVE_FLAG='Y' AND (E.REINSTALL_SAME_UNIT_FLAG='Y' OR E.DISP_INSTR_FLAG='Y')\t")
											  .append(" \t\t\t\t\t\t\tAND E.SCRAP_FLAG='N' AND E.REPLACE_WITH_SAME_PART_FLAG='N' AND E.RETURN_TO_VENDOR='N'\t")
											  .append(" \t\t\t\t\t\t\tAND E.RETURN_TO_INVENTORY_FLAG='N' AND E.REPLACE_WITH_DIFF_PART_FLAG='N' \t")
											  .append(" \t\t\t\t\t\t\tAND E.REQUIRE_EXT_PROCESSING_FLAG='N' ) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("x");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(itemId);

		List partList = queryForList(selectSql.toString(), params);
		if (partList != null && !partList.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The message component set here is used by selectPlan(PlanID) to report ambiguous matches.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public String selectStdDataCollectionId(ParametricDataCollection parametricDC) {
		// Returns the standard data collection id for the type, as read by queryForString.
		StringBuffer select =  new StringBuffer().append(" SELECT STD_DATCOL_ID ")
										  .append(" FROM ")
										  .append("    SFMFG.SFFND_STD_DATCOL_TYPE_DEF ")
										  .append(" WHERE ")
										  .append("    DAT_COL_TYPE = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(parametricDC.getDatColType());
		return queryForString(select.toString(), params);
	}

	public String selectStdDataCollectionUom(ParametricDataCollection parametricDC) {
		// Returns the unit of measure defined for the data collection type.
		StringBuffer select =  new StringBuffer().append(" SELECT UOM ")
										  .append(" FROM ")
										  .append("    SFMFG.SFFND_STD_DATCOL_TYPE_DEF ")
										  .append(" WHERE ")
										  .append("    DAT_COL_TYPE = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(parametricDC.getDatColType());
		return queryForString(select.toString(), params);
	}

	public boolean selectisValidUom(ParametricDataCollection parametricDC) {
		// A unit counts as valid only when it exists and has a non-null FORMAT.
		StringBuffer select =  new StringBuffer().append(" SELECT COUNT(1) ")
										  .append(" FROM ")
										  .append("    SFMFG.SFFND_UOM_DEF ")
										  .append(" WHERE ")
										  .append("    UOM = ? AND ")
										  .append("    FORMAT IS NOT NULL ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(parametricDC.getDatColUom());
		return queryForInt(select.toString(), params) > 0;
	}

	public List queryUnitOfMeasureInfo(String uom) {

		// Returns a one-column constant row for each unit definition with this code, so the caller
		// can test for existence by checking whether the list is empty.
		StringBuffer select =  new StringBuffer().append("SELECT ")
										  .append("    ? ")
										  .append("FROM ")
										  .append("    SFFND_UOM_DEF ")
										  .append("WHERE ")
										  .append("    UOM = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(uom);

		return queryForList(select.toString(), params);
	}

	public List selectStepMultiMediaObjects(String planId, Number planVersion, Number planRevision, Number planAlteration, String planType){
		// Lists the step multimedia objects of the plan revision, excluding the two QA text
		// blocks. For any plan type other than STDOPER (compared without regard to case), rows
		// flagged as coming from a standard operation (STDOPER_FLAG = 'Y') are also left out.
		String selectSql = "  SELECT S.PLAN_ID, S.OPER_KEY, S.STEP_KEY, S.OPER_NO, S.STEP_NO,  S.BLOCK_ID, S.STEP_UPDT_NO, S.REF_ID, S.OBJECT_DAT_COL_ID, S.OBJECT_ID,  S.PLAN_VERSION, S.PLAN_REVISION, S.PLAN_ALTERATIONS  FROM SFPL_STEP_MM_OBJECT_V S    WHERE S.PLAN_ID = ?  AND S.PLAN_VERSION = ?  AND S.PLAN_REVISION = ?  AND S.PLAN_ALTERATIONS = ?  AND S.BLOCK_ID NOT IN (?, ?) ";
		ParameterHolder params = new ParameterHolder();

		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlteration);
		params.addParameter("PlanStepQAText");
		params.addParameter("PlanOperQAText");

		// The extra clause and its parameter are appended last, after the six fixed values, so
		// positions stay aligned.
		if (!"STDOPER".equalsIgnoreCase(planType)) {
			selectSql+=" AND S.STDOPER_FLAG <> ? ";
			params.addParameter("Y");
		}

		return queryForList(selectSql, params);

	}

	public List selectPlanMultiMediaObjects(String planId, Number planUpdateNumber) {
		// Returns the object ids, data collection ids and reference ids of the plan's multimedia
		// objects at the given update number.
		StringBuffer selectSql = new StringBuffer()
					          						 .append("    SELECT ")
					          						 .append("        OBJECT_ID, ")
					          						 .append("        OBJECT_DAT_COL_ID, ")
					          						 .append("        REF_ID ")
					          						 .append("    FROM ")
	           						 .append("        SFPL_PLAN_MM_OBJECTS_V ")
	           						 .append("\t\tWHERE    PLAN_ID = ? ")
	           						 .append("\t\t  AND    PLAN_UPDT_NO = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		return queryForList(selectSql.toString(), parameters);
	}

	public void deleteOperHtReferencefForNewPlanRev(Plan plan,Operation operation) {
		// Removes every hyperlink reference of the operation at its current OPER_UPDT_NO. The
		// operation's key and update number are used as held.
		StringBuffer delete =  new StringBuffer().append("\tDELETE FROM SFFND_HTREF_OPER_TEXT  \t")
										 .append("\tWHERE PLAN_ID = ?\t")
										 .append("\t  AND OPER_KEY = ?\t")
										 .append("\t  AND OPER_UPDT_NO = ?\t");

		ParameterHolder  params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(operation.getOperationKey());
		params.addParameter(operation.getOperUpdtNo());

		delete(delete.toString(), params);

	}

	public void deleteStepHtReferencefForNewPlanRev(Plan plan,Operation operation,Step step) {
		// Removes the step's hyperlink references for its key and update number. The operation key
		// comes from the separate operation argument.
		StringBuffer delete =  new StringBuffer().append("\tDELETE FROM SFFND_HTREF_STEP_TEXT  \t")
										 .append("\tWHERE PLAN_ID = ?\t")
										 .append("\t  AND OPER_KEY = ?\t")
										 .append("\t  AND STEP_KEY = ?\t")
										 .append("\t  AND STEP_UPDT_NO = ?\t");

		ParameterHolder  params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(operation.getOperationKey());
		params.addParameter(step.getStepKey());
		params.addParameter(step.getStepUpdtNo());

		delete(delete.toString(), params);

	}

	public void deletePlanHtReferencefForNewPlanRev(Plan plan) {
		// Removes the plan-level hyperlink references at the plan's current update number.
		StringBuffer delete =  new StringBuffer().append("\tDELETE FROM SFFND_HTREF_PLAN_TEXT  \t")
										 .append("\tWHERE PLAN_ID = ?\t")
										 .append("\t  AND PLAN_UPDT_NO = ?\t");

		ParameterHolder  params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanUpdtNo());

		delete(delete.toString(), params);

	}

	public List<Plan> selectPlanByErpOrderType(PlanID planId, String erpOrderType)
	{
		List list = new ArrayList();

		// The part number and ERP order type are each passed twice and then the part change, in
		// the named query's positional order. An empty result gives null.
		list = dao.findByNamedQuery("PlanRev.selectPlanIDByPartNoandOrderType", new Object[]
		                                                           { planId.getPartNumber(), erpOrderType, planId.getPartNumber(), erpOrderType, planId.getPartChange()});

		List<Plan> planList = setWorkOrderPlanInformationFromList(list);
		if( planList != null && planList.size() > 0 ){
			return planList;
		}
		return null;
	}

	public List<PlanEff> selectPlanEffectivityByPlanNoPartNoPartChg(String planNo, String partNo, String partChange)
	{
		// Effectivities found by plan number, part number and part change, returned as the named
		// query gives them.
		List list = dao.findByNamedQuery("Plan.selectPlanEffectivityByPartNoPartChgPlanNo",new Object[]
		                                                                                { planNo, partNo, partChange});
		return list;
	}

	public List<PlanEff> selectPlanEffectivityByPlanNo(String planNo)
	{
		// Effectivities for every plan with this plan number.
		List list = dao.findByNamedQuery("Plan.selectPlanEffectivityByPlanNo",new Object[]
		                                                                                { planNo });
		return list;
	}

	public List<Plan> selectPlanByPlanNoVerRev(PlanID planID)
	{
		// Plan number, version and revision are passed twice in a row, matching the named query's
		// parameter order. No rows gives null.
		List list = dao.findByNamedQuery("PlanRev.selectPlanByPlanNoVerRev",new Object[]
		                                                                  { planID.getPlanNo(),planID.getPlanVersion(),planID.getPlanRevision(),planID.getPlanNo(),planID.getPlanVersion(),planID.getPlanRevision() });

		List<Plan> planList = setWorkOrderPlanInformationFromList(list);
		if( planList != null && planList.size() > 0 ){
			return planList;
		}
		return null;
	}

	public List<Plan> selectPlanByPlanNo(PlanID planID)
	{
		// The plan number is supplied twice; the rows become lightweight plans, or null when there
		// are none.
		List list = dao.findByNamedQuery("PlanRev.selectPlanByPlanNo",new Object[]
		                                                            { planID.getPlanNo(),planID.getPlanNo() });

		List<Plan> planList = setWorkOrderPlanInformationFromList(list);
		if( planList != null && planList.size() > 0 ){
			return planList;
		}
		return null;
	}

	public List selectPlanAllVersionRevisonInformation(String planId, Number planVersion, Number planRevision){

		// Lists description and revision details for the plan's revisions whose status is PLAN
		// COMPLETE or PLAN RELEASED. Version and revision filters are added only when given, and
		// their parameters are added in that same order below.
		String selectSql = " SELECT A.PLAN_NO,   A.PLAN_ID,   A.PART_NO,   A.PART_CHG,   A.SERIAL_FLAG,   A.LOT_FLAG,   A.ITEM_ID,   A.ITEM_TYPE,   A.ITEM_SUBTYPE,   A.PLAN_TYPE,   A.PLAN_UPDT_NO,   B.PLAN_VERSION,   B.PLAN_REVISION,   B.PLAN_ALTERATIONS   FROM SFPL_PLAN_DESC A, SFPL_PLAN_REV B   WHERE A.PLAN_ID = ?   AND A.PLAN_ID = B.PLAN_ID   AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO   AND B.REV_STATUS IN (? , ?)  ";

		if(planVersion != null)
			selectSql += " AND B.PLAN_VERSION = ? ";
		if(planRevision != null)
			selectSql += " AND B.PLAN_REVISION = ? ";

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter("PLAN COMPLETE");
		parameters.addParameter("PLAN RELEASED");
		if(planVersion != null)
			parameters.addParameter(planVersion);
		if(planRevision != null)
			parameters.addParameter(planRevision);

		return queryForList(selectSql.toString(), parameters);
	}

	public boolean selectDocumentSubTypeExists(String documentType, String documentSubtype, String workFlow) {
		// EXISTS-from-dual check that a non-obsolete document type definition exists for this doc
		// type, subtype and work flow. One row means it exists.
		boolean documentSubtypeExists = false;

		StringBuffer selectSql = new StringBuffer()
										 .append("SELECT ")
										 .append("    ? ")
										 .append(getDualTable())
										 .append("WHERE ")
										 .append("    EXISTS ( ")
										 .append("    SELECT ")
										 .append("    ? ")
										 .append("    FROM ")
										 .append("    SFFND_DOC_TYPE_DEF ")
										 .append("WHERE ")
										 .append("    DOC_TYPE = ? AND ")
										 .append("    DOC_SUB_TYPE = ? AND ")
										 .append("    WORK_FLOW = ? AND ")
										 .append("    OBSOLETE_RECORD_FLAG = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(documentType);
		parameters.addParameter(documentSubtype);
		parameters.addParameter(workFlow);
		parameters.addParameter("N");

		List documentSubtypeList = queryForList(selectSql.toString(), parameters);
		if (documentSubtypeList.size() > 0) {
			documentSubtypeExists = true;
		}

		return documentSubtypeExists;
	}

	/**
	 * Clears the unit's obsolete flag and persists the change through the DAO, then returns the
	 * same object.
	 */
	public  UomDef unObsoleteOrderUom(UomDef uomDef){
		uomDef.setObsoleteRecordFlag(false);
		dao.update(uomDef);
		return uomDef;
	}

	/**
	 * Checks whether the referenced standard operation (tag and revision) uses the given number
	 * anywhere. The number is matched against part numbers on its step items and, through UNION
	 * ALL, against tool numbers on its step tools. The plan, version, revision, alteration and
	 * operation key of the standard operation link it to its step revisions. The seven parameters
	 * follow the placeholder order: the constant, then tag, revision and number for each half.
	 */
	public boolean checkBuildPartAuthoredInReferencedStdOper(String stdOperTagName, String stdOperRev, String buildPartNo){
		StringBuilder select = new StringBuilder()
				 								 .append(" SELECT ")
				 								 .append("    ? ")
				 								 .append(getDualTable())
				 								 .append(" WHERE EXISTS( ")
				 								 .append(" SELECT 'PART' AS ITEM_TYPE ")
				 								 .append(" FROM  ")
				 								 .append("  SFFND_STDOPER A, SFPL_STEP_REV B, SFPL_STEP_ITEMS C  ")
				 								 .append(" WHERE  ")
				 								 .append("  A.STDOPER_TAG = ? ")
				 								 .append("  AND  A.STDOPER_REV = ? ")
				 								 .append("  AND  A.STDOPER_PLAN_ID = B.PLAN_ID  ")
				 								 .append("  AND  A.STDOPER_PLAN_VER = B.PLAN_VERSION  ")
				 								 .append("  AND  A.STDOPER_PLAN_REV = B.PLAN_REVISION   ")
				 								 .append("  AND  A.STDOPER_PLAN_ALT = B.PLAN_ALTERATIONS ")
				 								 .append("  AND  A.STDOPER_OPER_KEY = B.OPER_KEY   ")
				 								 .append("  AND  B.PLAN_ID = C.PLAN_ID   ")
				 								 .append("  AND  B.OPER_KEY = C.OPER_KEY ")
				 								 .append("  AND  B.STEP_KEY = C.STEP_KEY   ")
				 								 .append("  AND  B.STEP_UPDT_NO = C.STEP_UPDT_NO ")
				 								 .append("  AND  C.Part_No = ? ")
				 								 .append("  UNION ALL ")
				 								 .append("  SELECT 'TOOL' AS ITEM_TYPE ")
				 								 .append(" FROM   ")
				 								 .append("  SFFND_STDOPER D, SFPL_STEP_REV E, SFPL_STEP_TOOL F  ")
				 								 .append(" WHERE   ")
				 								 .append("  D.STDOPER_TAG = ? ")
				 								 .append("  AND  D.STDOPER_REV = ? ")
				 								 .append("  AND  D.STDOPER_PLAN_ID = E.PLAN_ID ")
				 								 .append("  AND  D.STDOPER_PLAN_VER = E.PLAN_VERSION   ")
				 								 .append("  AND  D.STDOPER_PLAN_REV = E.PLAN_REVISION  ")
				 								 .append("  AND  D.STDOPER_PLAN_ALT = E.PLAN_ALTERATIONS ")
				 								 .append("  AND  D.STDOPER_OPER_KEY = E.OPER_KEY  ")
				 								 .append("  AND  E.PLAN_ID = F.PLAN_ID  ")
				 								 .append("  AND  E.OPER_KEY = F.OPER_KEY ")
				 								 .append("  AND  E.STEP_KEY = F.STEP_KEY   ")
				 								 .append("  AND  E.STEP_UPDT_NO = F.STEP_UPDT_NO ")
				 								 .append("  AND  F.TOOL_NO = ? )");

		ParameterHolder  params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(stdOperTagName);
		params.addParameter(stdOperRev);
		params.addParameter(buildPartNo);
		params.addParameter(stdOperTagName);
		params.addParameter(stdOperRev);
		params.addParameter(buildPartNo);
		return !queryForList(select.toString(), params).isEmpty();
	}
}
