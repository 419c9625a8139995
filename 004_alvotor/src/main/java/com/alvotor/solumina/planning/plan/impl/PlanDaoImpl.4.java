package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanKey;
import com.alvotor.solumina.planning.plan.PlanOperation;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Loads plan data from the database.
 */
public class PlanDaoImpl extends JdbcDaoSupport implements PlanDao {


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
		// Parameters bind in the order of the ? placeholders: plan id, version, revision,
		// alterations, then operation key. Reordering these calls would silently match the wrong
		// columns.
		parameters.addParameter(planKey.getPlanId());
		// Version, revision and alterations are bound as strings through toString(), so a null
		// component throws NullPointerException before the query runs.
		parameters.addParameter(planKey.getPlanVersion().toString());
		parameters.addParameter(planKey.getPlanRevision().toString());
		parameters.addParameter(planKey.getPlanAlterations().toString());
		// The join on STEP_UPDT_NO picks the description row that matches the step revision's
		// update number. Rows whose STEP_NO is '...' are excluded.
		parameters.addParameter(operationKey);

		// execute query
		List list = queryForList(selectSql.toString(), parameters);
		// Each map is keyed by column name. The list is empty when the operation has no matching
		// steps.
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
		// Calling equalsIgnoreCase on the literal lets a null flag fall through to the final
		// return without throwing.
		if ("Y".equalsIgnoreCase(flagValue)) {
			// The Boolean(String) constructor parses case-insensitively, so "True" yields true.
			return new Boolean("True");
		} else if ("N".equalsIgnoreCase(flagValue)) {
			return new Boolean("False");
		}
		// Null or any value other than Y/N gives null rather than false, so callers can tell an
		// unset flag from an explicit 'N'.
		return null;
	}

	/**
	 * Keeps only the first character of the flag value; for example, "Yes" becomes 'Y'. Null maps
	 * to null.
	 */
	private Character toCharacter(String flagValue)
	{
		if (flagValue == null) {
			return null;
		} else {
			// Expects a non-empty string, because charAt(0) throws StringIndexOutOfBoundsException
			// on "".
			return new Character(flagValue.charAt(0));
		}
	}

	/**
	 * Selects a plan and all of its related objects
	 */
	@Override
	public void selectPlan(Plan plan)
	{
		// The header query sets the plan key from PLAN_ID. When it finds no row the plan is left
		// untouched, so the key check below sees whatever key the plan already had.
		selectPlanHeader(plan);
		if (plan.getPlanKey() != null) {

			// Operations must be loaded before getAllOperations() is read, or the loop below has
			// nothing to visit.
			selectPlanOperations(plan, null);
			Iterator iter = plan.getAllOperations();
			while (iter.hasNext()) {
				PlanOperation operation = (PlanOperation) iter.next();
				// Operation-level parts, tools, buyoffs and data collections are loaded before the
				// operation's steps.
				selectOperStepParts(plan, operation);
				selectOperStepTools(plan, operation);
				selectOperStepBuyoffs(plan, operation);
				selectOperStepDataCollections(plan, operation);
				// Steps must be loaded before getAllSteps() is called, because the inner loop only
				// sees steps that are already attached to the operation.
				selectPlanOperationSteps(plan, operation);
				Iterator stepIter = operation.getAllSteps();
				while (stepIter.hasNext()) {
					Step step = (Step) stepIter.next();
					// Each step then gets the same four child loads as its operation.
					selectOperStepParts(plan, step);
					selectOperStepTools(plan, step);
					selectOperStepBuyoffs(plan, step);
					selectOperStepDataCollections(plan, step);
				}
			}
		}
	}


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
				.append("   B.PLND_LOCATION_ID, ")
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
		// Binding order follows the placeholders: PLAN_ID, PLAN_VERSION, PLAN_REVISION,
		// PLAN_ALTERATIONS.
		parameters.addParameter(plan.getPlanKey());
		parameters.addParameter(plan.getPlanID().getPlanVersion());
		parameters.addParameter(plan.getPlanID().getPlanRevision());
		parameters.addParameter(plan.getPlanAlterations());

		// The inner join with SFPL_PLAN_PWP_V means a plan revision with no row in that view
		// returns no rows at all.
		List planList = queryForList(selectSql.toString(), parameters);

		// fill the plan from the first row if one was returned
		if (planList == null || planList.isEmpty()) {
			// With no row the plan keeps all of its current values; nothing is cleared.
			return;
		} else {
			ListIterator it = planList.listIterator();
			if (it.hasNext()) {
				// Only the first row is used; any further rows are ignored.
				Map map = (Map) it.next();

				// The setters below cast the plan to PlanImpl, so any other Plan implementation
				// throws ClassCastException here.
				String partNo = (String) map.get("PART_NO");
				String itemType = (String) map.get("ITEM_TYPE");
				String itemSubtype = (String) map.get("ITEM_SUBTYPE");
				String program = (String) map.get("PROGRAM");
				// Numeric columns go through ConversionUtils.toBigDecimal instead of a direct
				// cast.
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
				// The set* calls are made on PlanImpl, while the change* calls go through the Plan
				// interface.
				plan.changePartChg((String) map.get("PART_CHG"));
				((PlanImpl) plan).setPlanKey((String) map.get("PLAN_ID"));
				plan.changePlanNumber(planNo);
				plan.changePlanStatus((String) map.get("PLAN_STATUS"));
				// A WorkLocationId is always built, even when the map holds null for this key.
				plan.changePlndWorkLoc(new WorkLocationId((String) map.get("PLND_WORK_LOC")));
				plan.changePlanTitle((String) map.get("PLAN_TITLE"));
				plan.changePlanType(planType);
				((PlanImpl) plan).setItemId((String) map.get("ITEM_ID"));
				plan.changePlndOrderQty(ConversionUtils.toBigDecimal(map.get("PLND_ORDER_QTY")));
				// SEQ_FLAG uses ConversionUtils.toBoolean, whereas LOT_FLAG and SERIAL_FLAG use
				// the local toBoolean, which returns null for anything other than Y or N.
				plan.changeSeqFlag(ConversionUtils.toBoolean((String) (map.get("SEQ_FLAG"))));
				plan.changePlndCustId((String) map.get("PLND_CUST_ID"));
				plan.changeNextPlanId((String) map.get("NEXT_PLAN_ID"));
				plan.changeMaxOrderQty(ConversionUtils.toBigDecimal(map.get("PLND_MAX_ORDER_QTY")));
				plan.changeMinOrderQty(ConversionUtils.toBigDecimal(map.get("PLND_MIN_ORDER_QTY")));
				plan.changePwpId((String) map.get("PWP_ID"));
				((PlanImpl) plan).setItemId((String) map.get("ITEM_ID"));
				plan.changeOrderUOM((String) map.get("ORDER_UOM"));
				plan.changeMfgBomChg((String) map.get("MFG_BOM_CHG"));
				// A null here means the column held neither 'Y' nor 'N'.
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
				// UCF flags keep only their first character and stay null when the column is null.
				plan.changePlanFlag1(toCharacter((String) map.get("UCF_PLAN_FLAG1")));
				plan.changePlanFlag2(toCharacter((String) map.get("UCF_PLAN_FLAG2")));
				plan.changePlanFlag3(toCharacter((String) map.get("UCF_PLAN_FLAG3")));
				plan.changePlanFlag4(toCharacter((String) map.get("UCF_PLAN_FLAG4")));
				plan.changePlanFlag5(toCharacter((String) map.get("UCF_PLAN_FLAG5")));
				// Date columns are cast directly, so the driver must return java.util.Date or a
				// subclass for them.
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
				// Null numeric columns go through the same BigDecimal conversion as the quantities
				// above.
				plan.changePlanNum1(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_NUM1")));
				plan.changePlanNum2(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_NUM2")));
				plan.changePlanNum3(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_NUM3")));
				plan.changePlanNum4(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_NUM4")));
				plan.changePlanNum5(ConversionUtils.toBigDecimal(map.get("UCF_PLAN_NUM5")));
				plan.changeExternalErpNo((String) map.get("EXTERNAL_ERP_NO"));
				plan.changeExternalPlmNo((String) map.get("EXTERNAL_PLM_NO"));
				// The timestamp is only replaced when the column is non-null, so an existing
				// timestamp survives a null column. The cast requires the plan to be a
				// SoluminaDocumentImpl.
				Date timeStamp = (Date) map.get("TIME_STAMP");
				if (timeStamp != null) {
					((SoluminaDocumentImpl) plan).setUpdateTimestamp(timeStamp);
				}
			}
		}
	}

}
