package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.PlanOperation;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class PlanDaoImpl extends JdbcDaoSupport implements
	PlanDao {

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
	
	// Parameter order must match the placeholders in the SQL text: the two workflow target
	// statuses of the subquery come first, then the plan keys, the task type and the two current
	// statuses.
	ParameterHolder params = new ParameterHolder();
	// These two values fill TO_STATUS IN (?,?), so the STATUS column holds only 'ACCEPT' or
	// 'COMPLETE', or null when neither transition exists.
	params.addParameter("ACCEPT");
	params.addParameter("COMPLETE");
	params.addParameter(plan.getPlanKey());
	params.addParameter(plan.getPlanID().getPlanVersion());
	params.addParameter(plan.getPlanID().getPlanRevision());
	params.addParameter(plan.getPlanAlterations());
	params.addParameter(taskType);
	// These two values fill the outer status test, so only tasks currently 'ACTIVE' or 'IN QUEUE'
	// are returned.
	params.addParameter("ACTIVE");
	params.addParameter("IN QUEUE");
	
	return queryForList(selectSql.toString(), params);
    }

    @Override
    //Updates the external ERP number of the plan revision.
    public int updatePlanExternalERPNo(Plan plan, String externalErpNo) {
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

	// Returns the number of rows updated, which is 0 when no plan revision matches the keys.
	return update(updateSql.toString(), parameters);
    }

    @Override
    //Updates the external PLM number of the plan revision.
    public int updatePlanExternalPLMNo(Plan plan, String externalPlmNo) {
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
	// The operation key is cast to Number, so it must hold a numeric value or the cast throws
	// ClassCastException.
	parameters.addParameter((Number) operation.getOperationKey());

	// Returns the number of rows updated; 0 means no operation revision matched the plan keys and
	// OPER_KEY.
	return update(updateSql.toString(), parameters);
    }

    @Override
    //Plan steps are much like a plan operation and also have both the ERP number and PLM number, but a
    //Step uses both the OPER_KEY and STEP_KEY for unique identification.
    public int updatePlanStepExternalID(Plan plan, Operation operation,
	    Step step) {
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
	parameters.addParameter((Number) operation.getOperationKey());
	// The operation key and step key are both cast to Number and must be numeric.
	parameters.addParameter((Number) step.getStepKey());

	// Returns the number of rows updated; 0 means no step revision matched the plan keys, OPER_KEY
	// and STEP_KEY.
	return update(updateSql.toString(), parameters);
    }

    @Override
    //Selects the plan operation text of the given text type.
    public String selectPlanOperationText(Plan plan, Operation operation,
	    String textType) {
	// Prior to selecting the oper text, always refresh the oper update no
	// with latest information.
	selectOperUpdtNo(plan, operation);

	StringBuffer selectSql = new StringBuffer().append(" SELECT ")
		.append(" TEXT ").append(" FROM SFPL_OPERATION_TEXT ")
		.append(" WHERE PLAN_ID = ? ").append("   AND OPER_KEY = ? ")
		.append("   AND OPER_UPDT_NO = ? ")
		.append("   AND TEXT_TYPE = ? ");

	ParameterHolder parameters = new ParameterHolder();

	parameters.addParameter(plan.getPlanKey());
	parameters.addParameter((Number) operation.getOperationKey());
	// Takes the oper update number refreshed by the selectOperUpdtNo call above, so the text is
	// read for the latest operation revision.
	parameters.addParameter(operation.getOperUpdtNo());
	parameters.addParameter(textType);

	// The text is returned as a String for the single matching text row.
	return queryForString(selectSql.toString(), parameters);
    }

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
	// This overload always reads the 'HEADER_PLANNING' text type; the Plan-based overload lets the
	// caller choose the type.
	parameters.addParameter("HEADER_PLANNING");

	return queryForString(selectSql.toString(), parameters);
    }

    @Override
    //Plan steps have text to be returned as well.
    public String selectPlanStepText(Plan plan, Step step) {
	// Before we select the steps, make sure we get the step update no.
	selectStepUpdtNo(plan, step);

	StringBuffer selectSql = new StringBuffer().append(" SELECT ")
		.append(" TEXT ").append(" FROM SFPL_STEP_TEXT ")
		.append(" WHERE PLAN_ID = ? ").append("   AND OPER_KEY = ? ")
		.append("   AND STEP_KEY = ? ").append("   AND STEP_UPDT_NO = ? ")
		.append("   AND TEXT_TYPE = ? ");

	ParameterHolder parameters = new ParameterHolder();

	parameters.addParameter(plan.getPlanKey());
	parameters.addParameter((Number) step.getOperation().getOperationKey());
	parameters.addParameter((Number) step.getStepKey());
	parameters.addParameter(step.getStepUpdtNo());
	// Step text is always read with text type 'PLANNING'.
	parameters.addParameter("PLANNING");

	return queryForString(selectSql.toString(), parameters);
    }

    @Override
    public String selectPlanStepText(String planId, final Number operKey,
	    final Number stepKey, final Number stepUpdtNo) {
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
	parameters.addParameter((Number) operation.getOperationKey());
	parameters.addParameter(operation.getOperUpdtNo());
	// Operation text is always written with text type 'HEADER_PLANNING', the same type the
	// String-based select reads.
	parameters.addParameter("HEADER_PLANNING");

	return update(updateSql.toString(), parameters);
    }

    @Override
    public int updatePlanOperationText(String planId, final Number operKey,
	    final Number operUpdtNo, String newText) {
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
	parameters.addParameter((Number) step.getOperation().getOperationKey());
	parameters.addParameter((Number) step.getStepKey());
	parameters.addParameter(step.getStepUpdtNo());
	// Step text is always written with text type 'PLANNING', the same type the step text selects
	// read.
	parameters.addParameter("PLANNING");

	return update(updateSql.toString(), parameters);
    }

    @Override
    //Updates the plan step text value
    public int updatePlanStepText(String planId, final Number operKey,
	    final Number stepKey, final Number stepUpdtNo, String newText) {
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
	// Blocks with the QA text block ids are excluded from the tool lookup.
	parameters.addParameter("PlanOperQAText");
	parameters.addParameter("PlanStepQAText");

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> list = queryForList(selectSql, parameters);

	// With no row the collection is left unchanged, so any reference id it already holds stays.
	if (list == null || list.isEmpty()) {
	    // then do nothing, there is no reference to set
	} else {
	    // Only the first row is used, because the loop breaks after one pass; when several rows
	    // match, which one comes first depends on the database, since the query has no ORDER BY.
	    for (Iterator iter = list.iterator(); iter.hasNext();) {
		// The collection must be a ToolDataCollectionImpl, or the casts below throw
		// ClassCastException.
		Map m = (Map) iter.next();
		((ToolDataCollectionImpl) toolDataCollection).setRefId((String)m.get("REF_ID"));
		((ToolDataCollectionImpl) toolDataCollection).setBlockId((String)m.get("BLOCK_ID"));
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
	// The part action of the collection narrows the lookup, so a collection with a different
	// action finds no row and is left unchanged.
	parameters.addParameter(partDataCollection.getPartAction());

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> list = queryForList(selectSql, parameters);

	if (list == null || list.isEmpty()) {
	    // then do nothing, there is no reference to set
	} else {
	    // Only the first row is used, because the loop breaks after one pass; which row comes
	    // first is not fixed, since the query has no ORDER BY.
	    for (Iterator iter = list.iterator(); iter.hasNext();) {
		// The collection must be a PartDataCollectionImpl, or the casts below throw
		// ClassCastException.
		Map m = (Map) iter.next();
		((PartDataCollectionImpl) partDataCollection).setRefId((String)m.get("REF_ID"));
		((PartDataCollectionImpl) partDataCollection).setBlockId((String)m.get("BLOCK_ID"));
		break;
	    }
	}
    }

    protected DAO dao;
    protected IMessage message;

    @Override
    public Plan selectPlan(PlanID planID) {

	List planDescList = null;
	Plan plan = null;

	// With no plan number the plan is found by part number, item type, program, version and
	// revision; otherwise by plan number, version and revision. An empty string counts the same as
	// null here.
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
		// More than one matching plan is an error raised here, so plan stays null rather than an
		// arbitrary row being picked.
		message.raiseBISError("MFI_6EDFADC19EEC4BCC85E2F5F59D60E7E9");
	    } else if (planDescListIterator.hasNext() == true) {

		// Row columns are read by position as plan key, plan number and alterations; the named
		// queries must keep that column order.
		Object[] row = (Object[]) planDescListIterator.next();

		plan = new PlanImpl(planID);
		((PlanImpl) plan).setPlanKey((String) row[0]);
		((PlanImpl) plan).setPlanNo((String) row[1]);
		((PlanImpl) plan).setPlanAlterations((BigDecimal) row[2]);

		// The header is loaded before the key is tested, and operations, steps and their children
		// are loaded only when the plan key is still non-null afterwards.
		selectPlanHeader(plan);

		if (plan.getPlanKey() != null) {

		    // Operations must be loaded first, because every later call walks
		    // plan.getAllOperations().
		    selectPlanOperations(plan, null);
		    for (Iterator iter = plan.getAllOperations(); iter.hasNext();) {

			PlanOperation operation = (PlanOperation) iter.next();
			selectOperStepParts(plan, operation);
			selectOperStepTools(plan, operation);
			// Steps of the operation are loaded after its own parts and tools and before its
			// buyoffs and data collections; the inner loop below needs them in place before it
			// runs.
			selectPlanOperationSteps(plan, operation);
			selectOperStepBuyoffs(plan, operation);
			selectOperStepDataCollections(plan, operation);

			for (Iterator stepIter = operation.getAllSteps(); stepIter
				.hasNext();) {

			    // Each step gets the same part, tool, buyoff and data collection loads as its
			    // operation, but no nested step lookup.
			    Step step = (Step) stepIter.next();

			    selectOperStepParts(plan, step);
			    selectOperStepTools(plan, step);
			    selectOperStepBuyoffs(plan, step);
			    selectOperStepDataCollections(plan, step);
			}
		    }

		}
	    }
	}

	// Null when no plan matches, when more than one matches, or when the plan key is not set.
	return plan;

    }

}
