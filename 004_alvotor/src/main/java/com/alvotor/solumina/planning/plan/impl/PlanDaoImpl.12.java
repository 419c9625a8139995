package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.domain.PlanEff;
import java.util.ArrayList;
import java.util.List;

public class PlanDaoImpl extends JdbcDaoSupport implements PlanDao {
	protected DAO dao;

	protected IMessage message;

	/**
	 * Returns true when the item is authored in some step of the given plan revision with a remove
	 * action whose disposition type is removal for reinstallation on the same unit or by
	 * disposition instruction, with every scrap, replace, return and external processing flag set
	 * to 'N'.
	 */
	public boolean isPartRemovedInPlanWithSameUnit(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String itemId) {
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

		// The first parameter fills the SELECT list placeholder, so only row existence matters.
		// The rest follow the WHERE clause order: plan id, version, revision, alterations, then
		// item id.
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

	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * Looks up by data collection type alone. The type is expected to identify a single definition
	 * row so that one string value is returned.
	 */
	public String selectStdDataCollectionId(ParametricDataCollection parametricDC) {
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
		StringBuffer select =  new StringBuffer().append(" SELECT UOM ")
										  .append(" FROM ")
										  .append("    SFMFG.SFFND_STD_DATCOL_TYPE_DEF ")
										  .append(" WHERE ")
										  .append("    DAT_COL_TYPE = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(parametricDC.getDatColType());
		return queryForString(select.toString(), params);
	}

	/**
	 * Returns true when the data collection's unit of measure exists with a non-null format. A
	 * unit without a format counts as invalid.
	 */
	public boolean selectisValidUom(ParametricDataCollection parametricDC) {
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

	/**
	 * Returns one row per matching unit of measure, each holding only the literal bound to the
	 * select list. An empty list means the unit is not defined.
	 */
	public List queryUnitOfMeasureInfo(String uom) {

		StringBuffer select =  new StringBuffer().append("SELECT ")
										  .append("    ? ")
										  .append("FROM ")
										  .append("    SFFND_UOM_DEF ")
										  .append("WHERE ")
										  .append("    UOM = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(uom);

		List list = queryForList(select.toString(), params);

		return list;
	}

	/**
	 * Returns step multimedia objects for one plan revision, leaving out the QA text blocks of
	 * steps and operations.
	 */
	public List selectStepMultiMediaObjects(String planId, Number planVersion, Number planRevision, Number planAlteration, String planType){
		String selectSql = "  SELECT S.PLAN_ID, S.OPER_KEY, S.STEP_KEY, S.OPER_NO, S.STEP_NO,  S.BLOCK_ID, S.STEP_UPDT_NO, S.REF_ID, S.OBJECT_DAT_COL_ID, S.OBJECT_ID,  S.PLAN_VERSION, S.PLAN_REVISION, S.PLAN_ALTERATIONS  FROM SFPL_STEP_MM_OBJECT_V S    WHERE S.PLAN_ID = ?  AND S.PLAN_VERSION = ?  AND S.PLAN_REVISION = ?  AND S.PLAN_ALTERATIONS = ?  AND S.BLOCK_ID NOT IN (?, ?) ";
		ParameterHolder params = new ParameterHolder();

		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlteration);
		params.addParameter("PlanStepQAText");
		params.addParameter("PlanOperQAText");

		// For any plan type other than STDOPER, including a null type, rows flagged as standard
		// operation content are left out. A STDOPER plan keeps them.
		if (!"STDOPER".equalsIgnoreCase(planType)) {
			selectSql+=" AND S.STDOPER_FLAG <> ? ";
			params.addParameter("Y");
		}

		return queryForList(selectSql, params);

	}

	public List selectPlanMultiMediaObjects(String planId, Number planUpdateNumber) {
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
		List list = queryForList(selectSql.toString(), parameters);
		return list;
	}
	/**
	 * Removes the operation's text references for the operation update number given, so a new plan
	 * revision does not keep those rows.
	 */
	public void deleteOperHtReferencefForNewPlanRev(Plan plan,Operation operation) {
		StringBuffer delete =  new StringBuffer().append("\tDELETE FROM SFFND_HTREF_OPER_TEXT  \t")
										 .append("\tWHERE PLAN_ID = ?\t")
										 .append("\t  AND OPER_KEY = ?\t")
										 .append("\t  AND OPER_UPDT_NO = ?\t");

		ParameterHolder  params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter((Number) operation.getOperationKey());
		params.addParameter(operation.getOperUpdtNo());

		delete(delete.toString(), params);

	}

	/**
	 * Removes the step's text references for that exact step update number. Rows for other update
	 * numbers of the same step are kept.
	 */
	public void deleteStepHtReferencefForNewPlanRev(Plan plan,Operation operation,Step step) {
		StringBuffer delete =  new StringBuffer().append("\tDELETE FROM SFFND_HTREF_STEP_TEXT  \t")
										 .append("\tWHERE PLAN_ID = ?\t")
										 .append("\t  AND OPER_KEY = ?\t")
										 .append("\t  AND STEP_KEY = ?\t")
										 .append("\t  AND STEP_UPDT_NO = ?\t");

		ParameterHolder  params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter((Number) operation.getOperationKey());
		params.addParameter((Number) step.getStepKey());
		params.addParameter(step.getStepUpdtNo());

		delete(delete.toString(), params);

	}


	/**
	 * Removes the plan-level text references only for the plan's current update number.
	 */
	public void deletePlanHtReferencefForNewPlanRev(Plan plan) {
		StringBuffer delete =  new StringBuffer().append("\tDELETE FROM SFFND_HTREF_PLAN_TEXT  \t")
										 .append("\tWHERE PLAN_ID = ?\t")
										 .append("\t  AND PLAN_UPDT_NO = ?\t");

		ParameterHolder  params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanUpdtNo());

		delete(delete.toString(), params);

	}

	/**
	 * The part number and order type are each bound twice, with part change last, to match the
	 * named query's placeholders. Returns null instead of an empty list when nothing matches, so
	 * callers must check for null.
	 */
	public List<Plan> selectPlanByErpOrderType(PlanID planId, String erpOrderType)
	{
		List list = new ArrayList();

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
		List list = dao.findByNamedQuery("Plan.selectPlanEffectivityByPartNoPartChgPlanNo",new Object[]
		                                                                                { planNo, partNo, partChange});
		return list;
	}

	public List<PlanEff> selectPlanEffectivityByPlanNo(String planNo)
	{
		List list = dao.findByNamedQuery("Plan.selectPlanEffectivityByPlanNo",new Object[]
		                                                                                { planNo });
		return list;
	}

	/**
	 * Plan number, version and revision are bound twice in the same order to fill the named
	 * query's placeholders. Returns null when no plan is found.
	 */
	public List<Plan> selectPlanByPlanNoVerRev(PlanID planID)
	{
		List list = dao.findByNamedQuery("PlanRev.selectPlanByPlanNoVerRev",new Object[]
		                                                                  { planID.getPlanNo(),planID.getPlanVersion(),planID.getPlanRevision(),planID.getPlanNo(),planID.getPlanVersion(),planID.getPlanRevision() });

		List<Plan> planList = setWorkOrderPlanInformationFromList(list);
		if( planList != null && planList.size() > 0 ){
			return planList;
		}
		return null;
	}

	/**
	 * The plan number is bound twice for the named query. Returns null rather than an empty list
	 * when nothing matches.
	 */
	public List<Plan> selectPlanByPlanNo(PlanID planID)
	{
		List list = dao.findByNamedQuery("PlanRev.selectPlanByPlanNo",new Object[]
		                                                            { planID.getPlanNo(),planID.getPlanNo() });

		List<Plan> planList = setWorkOrderPlanInformationFromList(list);
		if( planList != null && planList.size() > 0 ){
			return planList;
		}
		return null;
	}

	/**
	 * Lists complete or released revisions of a plan. A null version or revision drops that
	 * filter, so with both null every complete or released revision of the plan is returned.
	 */
	public List selectPlanAllVersionRevisonInformation(String planId, Number planVersion, Number planRevision){

		String selectSql = " SELECT A.PLAN_NO,   A.PLAN_ID,   A.PART_NO,   A.PART_CHG,   A.SERIAL_FLAG,   A.LOT_FLAG,   A.ITEM_ID,   A.ITEM_TYPE,   A.ITEM_SUBTYPE,   A.PLAN_TYPE,   A.PLAN_UPDT_NO,   B.PLAN_VERSION,   B.PLAN_REVISION,   B.PLAN_ALTERATIONS   FROM SFPL_PLAN_DESC A, SFPL_PLAN_REV B   WHERE A.PLAN_ID = ?   AND A.PLAN_ID = B.PLAN_ID   AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO   AND B.REV_STATUS IN (? , ?)  ";

		if(planVersion != null)
			selectSql += " AND B.PLAN_VERSION = ? ";
		if(planRevision != null)
			selectSql += " AND B.PLAN_REVISION = ? ";

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter("PLAN COMPLETE");
		parameters.addParameter("PLAN RELEASED");
		// Parameters are added under the same null checks as the SQL fragments, so placeholders
		// and values stay aligned. Changing one condition without the other would shift the
		// bindings.
		if(planVersion != null)
			parameters.addParameter(planVersion);
		if(planRevision != null)
			parameters.addParameter(planRevision);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns true only when a non-obsolete document type definition matches all three values. The
	 * outer select against the dual table yields one row when the subquery finds a match and no
	 * rows otherwise.
	 */
	public boolean selectDocumentSubTypeExists(String documentType, String documentSubtype, String workFlow) {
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
	 * Clears the obsolete flag and persists the change through the DAO. The same instance is
	 * returned after being changed in place.
	 */
	public  UomDef unObsoleteOrderUom(UomDef uomDef){
		uomDef.setObsoleteRecordFlag(false);
		dao.update(uomDef);
		return uomDef;
	}



	/**
	 * Returns true when the build part number appears as a step item part or as a step tool number
	 * in the operation referenced by the standard operation tag and revision. The same three
	 * values are bound twice, once for each half of the UNION ALL.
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

		// Parameter order must match the placeholders: the selected literal first, then tag,
		// revision and number for the part branch, then the same three for the tool branch.
		ParameterHolder  params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(stdOperTagName);
		params.addParameter(stdOperRev);
		params.addParameter(buildPartNo);
		params.addParameter(stdOperTagName);
		params.addParameter(stdOperRev);
		params.addParameter(buildPartNo);
		return !queryForList(select.toString(), params).isEmpty();
	} }
