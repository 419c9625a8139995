package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.type.impl.Part;
import com.alvotor.solumina.type.impl.PlanText;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Precedence;
import com.alvotor.solumina.type.impl.ProcessType;
import com.alvotor.solumina.type.impl.Skill;
import com.alvotor.solumina.type.impl.Step;
import com.alvotor.solumina.type.impl.StepText;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.math.NumberUtils;

public class PlanObjectImpl implements IPlanObject {

	private IPlanObjectDao planObjectDao = null;


	/**
	 * Turns each DAO row map into a Part, keeping the row order of the query result. An empty
	 * iterator gives an empty list, never null. Type 1 reads the planned columns PLND_ITEM_ID and
	 * PLND_ITEM_QTY and keeps ALT_ID. Any other type reads ITEM_ID and ITEM_QTY and passes a null
	 * alt id. A missing key becomes a null argument, but a column of another Java type fails the
	 * cast with ClassCastException.
	 */
	private List getParts(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			// The argument order must match the Part constructor position by position. Inserting
			// or moving a column here shifts every later field.
			retVal.
				add(
					new Part(
						(Number)rec.get("OPER_KEY"),
						(Number)rec.get("STEP_KEY"),
						(Number)rec.get("STEP_UPDT_NO"),
						(String)rec.get("PART_DAT_COL_ID"),
						(String)rec.get(type == 1 ? "PLND_ITEM_ID" : "ITEM_ID"),
						(String)rec.get("REF_DES"),
						(Number)rec.get(type == 1 ? "PLND_ITEM_QTY" : "ITEM_QTY"),
						(String)rec.get("SERIAL_FLAG"),
						(String)rec.get("SPOOL_FLAG"),
						(String)rec.get("LOT_FLAG"),
						(String)rec.get("EXP_FLAG"),
						(Number)rec.get("REF_DES_PREF_RANK"),
						(String)rec.get("FIND_NO"),
						(String)rec.get("PART_ACTION"),
						(String)rec.get("ITEM_NOTES"),
						(String)rec.get("OPT_DC1_FLAG"),
						(String)rec.get("OPT_DC2_FLAG"),
						(String)rec.get("OPT_DC3_FLAG"),
						(String)rec.get("OPT_DC4_FLAG"),
						(String)rec.get("UOM"),
						(String)rec.get("UCF_PLAN_ITEM_VCH1"),
						(String)rec.get("UCF_PLAN_ITEM_VCH2"),
						(String)rec.get("UCF_PLAN_ITEM_VCH3"),
						(String)rec.get("UCF_PLAN_ITEM_VCH4"),
						(String)rec.get("UCF_PLAN_ITEM_VCH5"),
						(String)rec.get("UCF_PLAN_ITEM_FLAG1"),
						(String)rec.get("UCF_PLAN_ITEM_FLAG2"),
						(Number)rec.get("UCF_PLAN_ITEM_NUM1"),
						(Number)rec.get("UCF_PLAN_ITEM_NUM2"),
						type == 1 ? (String)rec.get("ALT_ID") : null,
						(String)rec.get("OVER_CONSUMPTION_FLAG"),
                        (String)rec.get("ORIENTATION_FLAG"),
                        (String)rec.get("CROSS_ORDER_FLAG"),
						(String)rec.get("ITEM_CATEGORY"),
						(String)rec.get("STORE_LOC"),
						(String)rec.get("UNLOADING_POINT"),
						(String)rec.get("OPTIONAL_FLAG"),
						(String)rec.get("UCF_PLAN_ITEM_VCH6"),
						(String)rec.get("UCF_PLAN_ITEM_VCH7"),
						(String)rec.get("UCF_PLAN_ITEM_VCH8"),
						(String)rec.get("UCF_PLAN_ITEM_VCH9"),
						(String)rec.get("UCF_PLAN_ITEM_VCH10"),
						(String)rec.get("UCF_PLAN_ITEM_VCH11"),
						(String)rec.get("UCF_PLAN_ITEM_VCH12"),
						(String)rec.get("UCF_PLAN_ITEM_VCH13"),
						(String)rec.get("UCF_PLAN_ITEM_VCH14"),
						(String)rec.get("UCF_PLAN_ITEM_VCH15"),
						(Number)rec.get("UCF_PLAN_ITEM_NUM3"),
						(Number)rec.get("UCF_PLAN_ITEM_NUM4"),
						(Number)rec.get("UCF_PLAN_ITEM_NUM5"),
						(java.util.Date)rec.get("UCF_PLAN_ITEM_DATE1"),
						(java.util.Date)rec.get("UCF_PLAN_ITEM_DATE2"),
						(java.util.Date)rec.get("UCF_PLAN_ITEM_DATE3"),
						(java.util.Date)rec.get("UCF_PLAN_ITEM_DATE4"),
						(java.util.Date)rec.get("UCF_PLAN_ITEM_DATE5"),
						(String)rec.get("UCF_PLAN_ITEM_FLAG3"),
						(String)rec.get("UCF_PLAN_ITEM_FLAG4"),
						(String)rec.get("UCF_PLAN_ITEM_FLAG5"),
						(String)rec.get("UCF_PLAN_ITEM_VCH255_1"),
						(String)rec.get("UCF_PLAN_ITEM_VCH255_2"),
						(String)rec.get("UCF_PLAN_ITEM_VCH255_3"),
						(String)rec.get("UCF_PLAN_ITEM_VCH4000_1"),
						(String)rec.get("UCF_PLAN_ITEM_VCH4000_2"),
						(String)rec.get("REF_ID"),
						(String)rec.get("BLOCK_ID"),
						(String)rec.get("SUSPECT_FLAG"),
						(String)rec.get("SLIDE_EMBEDDED_REF_ID"),
						(String)rec.get("SLIDE_ID"),
						(String)rec.get("REMOVE_ACTION"),
						(String)rec.get("UTILIZATION_RULE"),
						(String)rec.get("TRACKABLE_FLAG"),
						(String)rec.get("UID_ENTRY_NAME"),
						(String)rec.get("UID_ITEM_FLAG"),
						(String)rec.get("UNIT_TYPE"),
						(String)rec.get("EFF_FROM"),
						(String)rec.get("EFF_THRU"),
						(java.util.Date)rec.get("EFF_FROM_DATE"),
						(java.util.Date)rec.get("EFF_THRU_DATE"),
						(String)rec.get("PART_NO"),
						(String)rec.get("PART_CHG"),
                        (String)rec.get("SECURITY_GROUP"),
						(Number)rec.get("DISPLAY_LINE_NO"),
						(String)rec.get("BOM_LINE_NO"),
						(String)rec.get("PHANTOM_KIT_PART_NO"),
						(String)rec.get("BOM_COMP_ID"),
						(String)rec.get("REPLACEMENT_PART_NO"),
						(String)rec.get("REPLACEMENT_PART_CHG")
					)
				);
		}
		return retVal;
	}


	/**
	 * Order-keyed lookup, so it uses type 1 (planned item columns plus ALT_ID).
	 */
	private List getParts(String orderId) {
		Iterator iterator = planObjectDao.selectParts(orderId).iterator();
		return getParts(iterator, 1);
	}

	/**
	 * Plan-keyed lookup by id, version, revision and alterations, so it uses type 2 (item columns,
	 * no alt id).
	 */
	private List getParts(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		Iterator iterator = planObjectDao.selectParts(planId, planVersion, planRevision, planAlterations).iterator();
		return getParts(iterator, 2);
	}


	/**
	 * Builds one PlanText per row. ALT_ID is read only for type 1; otherwise the alt id is null.
	 */
	private List getPlanTexts(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			retVal.
				add(
					new PlanText(
						(String)rec.get("TEXT_TYPE"),
						(String)rec.get("TEXT"),
						type == 1 ? (String)rec.get("ALT_ID") : null
					)
				);
		}
		return retVal;
	}


	/**
	 * Type 1 because the rows come from the order-keyed query.
	 */
	private List getPlanTexts(String orderId) {
		Iterator iterator = planObjectDao.selectPlanTexts(orderId).iterator();
		return getPlanTexts(iterator, 1);
	}


	/**
	 * Type 2 because the rows come from the plan-keyed query.
	 */
	private List getPlanTexts(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		Iterator iterator = planObjectDao.selectplanTexts(planId, planVersion, planRevision, planAlterations).iterator();
		return getPlanTexts(iterator, 2);
	}


	/**
	 * Builds one ProcessType per row in query order. ALT_ID is kept only for type 1.
	 */
	private List getProcessTypes(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			retVal.
				add(
					new ProcessType(
						(Number)rec.get("OPER_KEY"),
						(Number)rec.get("STEP_UPDT_NO"),
						(String)rec.get("PROCESS_TYPE"),
						(Number)rec.get("OCCUR_COUNT"),
						(Number)rec.get("OPER_PROC_DNF"),
						type == 1 ? (String)rec.get("ALT_ID") : null
					)
				);
		}
		return retVal;
	}


	private List getProcessTypes(String orderId) {
		Iterator iterator = planObjectDao.selectProcessTypes(orderId).iterator();
		return getProcessTypes(iterator, 1);
	}


	private List getProcessTypes(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		Iterator iterator = planObjectDao.selectProcessTypes(planId, planVersion, planRevision, planAlterations).iterator();
		return getProcessTypes(iterator, 2);
	}


	/**
	 * Builds one Skill per row. Unlike parts and steps, it reads OPER_UPDT_NO rather than
	 * STEP_UPDT_NO. ALT_ID is kept only for type 1.
	 */
	private List getSkills(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			retVal.
				add(
					new Skill(
						(Number)rec.get("OPER_KEY"),
						(Number)rec.get("OPER_UPDT_NO"),
						(String)rec.get("SKILL_CATEGORY"),
						(Number)rec.get("CREW_QTY"),
						(Number)rec.get("LABOR_HOURS"),
						type == 1 ? (String)rec.get("ALT_ID") : null,
						(String)rec.get("MAIN_SKILL_FLAG")
					)
				);
		}
		return retVal;
	}

	/**
	 * Builds one Precedence per row from the target and precedent columns. ALT_ID is kept only for
	 * type 1.
	 */
	private List getPrecedence(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			retVal.
				add(
					new Precedence(
						(Number)rec.get("TARGET_OPER_KEY"),
						(Number)rec.get("TARGET_OPER_UPDT_NO"),
						(String)rec.get("OPER_ACTION"),
						(String)rec.get("PRECEDENT_PLAN_ID"),
						(Number)rec.get("PRECEDENT_PLAN_VERSION"),
						(Number)rec.get("PRECEDENT_OPER_KEY"),
						(String)rec.get("CONDITION"),
						type == 1 ? (String)rec.get("ALT_ID") : null
					)
				);
		}
		return retVal;
	}

	private List getSkills(String orderId) {
		Iterator iterator = planObjectDao.selectSkills(orderId).iterator();
		return getSkills(iterator, 1);
	}

	private List getPrecedence(String orderId) {
		Iterator iterator = planObjectDao.selectPrecedence(orderId).iterator();
		return getPrecedence(iterator, 1);
	}

	private List getSkills(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		Iterator iterator = planObjectDao.selectSkills(planId, planVersion, planRevision, planAlterations).iterator();
		return getSkills(iterator, 2);
	}

	private List getPrecedence(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		Iterator iterator = planObjectDao.selectPrecedence(planId, planVersion, planRevision, planAlterations).iterator();
		return getPrecedence(iterator, 2);
	}


	/**
	 * Looks up the first step of the plan whose step key matches and writes it into step[0], which
	 * serves as an out-parameter. It returns true only when a match was stored. On no match,
	 * step[0] is left as the caller passed it, so callers must check the result before reading it.
	 * The array must have at least one slot.
	 */
	private boolean getStep(PlanType plan, Number stepKey, Step[] step) {
		Iterator steps = plan.getSteps().iterator();
		boolean keepGoing = true;
		// Stops at the first match, so a later step with a duplicate key is never returned.
		while (steps.hasNext() && keepGoing) {
			Step op = (Step)steps.next();
			if (equalIntegers(op.getStepKey(), stepKey)) {
				step[0] = op;
				keepGoing = false;
			}
		}
		return !keepGoing;
	}


	/**
	 * Order-keyed steps carry TITLE, OPER_STATUS and ALT_ID, and they read the UCF_PLAN_OPER_*
	 * columns.
	 */
	private List getSteps(String orderId) {
		ArrayList retVal = new ArrayList();
		// Passes Integer -1 as the second argument; order-keyed step texts use the same value.
		Iterator iterator = planObjectDao.selectSteps(orderId, NumberUtils.INTEGER_MINUS_ONE).iterator();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			retVal.
				add(
					new Step(
						(Number)rec.get("OPER_KEY"),
						(Number)rec.get("STEP_KEY"),
						(Number)rec.get("STEP_UPDT_NO"),
						(String)rec.get("STEP_NO"),
						(String)rec.get("TITLE"),
						(String)rec.get("OPER_STATUS"),
						(String)rec.get("UCF_PLAN_OPER_VCH1"),
						(String)rec.get("UCF_PLAN_OPER_VCH2"),
						(String)rec.get("UCF_PLAN_OPER_VCH3"),
						(String)rec.get("UCF_PLAN_OPER_VCH4"),
						(String)rec.get("UCF_PLAN_OPER_VCH5"),
						(String)rec.get("UCF_PLAN_OPER_FLAG1"),
						(String)rec.get("UCF_PLAN_OPER_FLAG2"),
						(Number)rec.get("UCF_PLAN_OPER_NUM1"),
						(Number)rec.get("UCF_PLAN_OPER_NUM2"),
						(String)rec.get("ALT_ID"),
						(String)rec.get("UCF_PLAN_OPER_VCH6"),
						(String)rec.get("UCF_PLAN_OPER_VCH7"),
						(String)rec.get("UCF_PLAN_OPER_VCH8"),
						(String)rec.get("UCF_PLAN_OPER_VCH9"),
						(String)rec.get("UCF_PLAN_OPER_VCH10"),
						(String)rec.get("UCF_PLAN_OPER_VCH11"),
						(String)rec.get("UCF_PLAN_OPER_VCH12"),
						(String)rec.get("UCF_PLAN_OPER_VCH13"),
						(String)rec.get("UCF_PLAN_OPER_VCH14"),
						(String)rec.get("UCF_PLAN_OPER_VCH15"),
						(Number)rec.get("UCF_PLAN_OPER_NUM3"),
						(Number)rec.get("UCF_PLAN_OPER_NUM4"),
						(Number)rec.get("UCF_PLAN_OPER_NUM5"),
						(java.util.Date)rec.get("UCF_PLAN_OPER_DATE1"),
						(java.util.Date)rec.get("UCF_PLAN_OPER_DATE2"),
						(java.util.Date)rec.get("UCF_PLAN_OPER_DATE3"),
						(java.util.Date)rec.get("UCF_PLAN_OPER_DATE4"),
						(java.util.Date)rec.get("UCF_PLAN_OPER_DATE5"),
						(String)rec.get("UCF_PLAN_OPER_FLAG3"),
						(String)rec.get("UCF_PLAN_OPER_FLAG4"),
						(String)rec.get("UCF_PLAN_OPER_FLAG5"),
						(String)rec.get("UCF_PLAN_OPER_VCH255_1"),
						(String)rec.get("UCF_PLAN_OPER_VCH255_2"),
						(String)rec.get("UCF_PLAN_OPER_VCH255_3"),
						(String)rec.get("UCF_PLAN_OPER_VCH4000_1"),
						(String)rec.get("UCF_PLAN_OPER_VCH4000_2"),
						(Number)rec.get("EXE_ORDER"),
						(String)rec.get("HIDE_STEP_WITHOUT_PART_FLAG")
					)
				);
		}
		return retVal;
	}


	/**
	 * Plan-keyed steps read STEP_TITLE and the UCF_PLAN_STEP_* columns. Status and alt id are
	 * passed as null, so Step receives the same argument layout as the order-keyed version.
	 */
	private List getSteps(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		ArrayList retVal = new ArrayList();
		Iterator iterator = planObjectDao.selectSteps(planId, planVersion, planRevision, planAlterations, "...").iterator();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			retVal.
				add(
					new Step(
						(Number)rec.get("OPER_KEY"),
						(Number)rec.get("STEP_KEY"),
						(Number)rec.get("STEP_UPDT_NO"),
						(String)rec.get("STEP_NO"),
						(String)rec.get("STEP_TITLE"),
						null,
						(String)rec.get("UCF_PLAN_STEP_VCH1"),
						(String)rec.get("UCF_PLAN_STEP_VCH2"),
						(String)rec.get("UCF_PLAN_STEP_VCH3"),
						(String)rec.get("UCF_PLAN_STEP_VCH4"),
						(String)rec.get("UCF_PLAN_STEP_VCH5"),
						(String)rec.get("UCF_PLAN_STEP_FLAG1"),
						(String)rec.get("UCF_PLAN_STEP_FLAG2"),
						(Number)rec.get("UCF_PLAN_STEP_NUM1"),
						(Number)rec.get("UCF_PLAN_STEP_NUM2"),
						null,
						(String)rec.get("UCF_PLAN_STEP_VCH6"),
						(String)rec.get("UCF_PLAN_STEP_VCH7"),
						(String)rec.get("UCF_PLAN_STEP_VCH8"),
						(String)rec.get("UCF_PLAN_STEP_VCH9"),
						(String)rec.get("UCF_PLAN_STEP_VCH10"),
						(String)rec.get("UCF_PLAN_STEP_VCH11"),
						(String)rec.get("UCF_PLAN_STEP_VCH12"),
						(String)rec.get("UCF_PLAN_STEP_VCH13"),
						(String)rec.get("UCF_PLAN_STEP_VCH14"),
						(String)rec.get("UCF_PLAN_STEP_VCH15"),
						(Number)rec.get("UCF_PLAN_STEP_NUM3"),
						(Number)rec.get("UCF_PLAN_STEP_NUM4"),
						(Number)rec.get("UCF_PLAN_STEP_NUM5"),
						(java.util.Date)rec.get("UCF_PLAN_STEP_DATE1"),
						(java.util.Date)rec.get("UCF_PLAN_STEP_DATE2"),
						(java.util.Date)rec.get("UCF_PLAN_STEP_DATE3"),
						(java.util.Date)rec.get("UCF_PLAN_STEP_DATE4"),
						(java.util.Date)rec.get("UCF_PLAN_STEP_DATE5"),
						(String)rec.get("UCF_PLAN_STEP_FLAG3"),
						(String)rec.get("UCF_PLAN_STEP_FLAG4"),
						(String)rec.get("UCF_PLAN_STEP_FLAG5"),
						(String)rec.get("UCF_PLAN_STEP_VCH255_1"),
						(String)rec.get("UCF_PLAN_STEP_VCH255_2"),
						(String)rec.get("UCF_PLAN_STEP_VCH255_3"),
						(String)rec.get("UCF_PLAN_STEP_VCH4000_1"),
						(String)rec.get("UCF_PLAN_STEP_VCH4000_2"),
						(Number)rec.get("EXE_ORDER"),
						(String)rec.get("HIDE_STEP_WITHOUT_PART_FLAG")
					)
				);
		}
		return retVal;
	}


	/**
	 * Builds one StepText per row, keyed by operation, step and step update number. ALT_ID is kept
	 * only for type 1.
	 */
	private List getStepTexts(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			String stepText = (String)rec.get("TEXT");
			retVal.add(
				new StepText(
					(Number)rec.get("OPER_KEY"),
					(Number)rec.get("STEP_KEY"),
					(Number)rec.get("STEP_UPDT_NO"),
					(String)rec.get("TEXT_TYPE"),
					stepText,
					type == 1 ? (String)rec.get("ALT_ID") : null
				)
			);
		}
		return retVal;
	}


	/**
	 * Type 1 with the same -1 argument that getSteps(orderId) uses, so texts and steps come from
	 * matching order queries.
	 */
	private List getStepTexts(String orderId) {
		Iterator iterator = planObjectDao.selectStepTexts(orderId, NumberUtils.INTEGER_MINUS_ONE).iterator();
		return getStepTexts(iterator, 1);
	}


	/**
	 * Type 2, so every StepText built here has a null alt id.
	 */
	private List getStepTexts(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		Iterator iterator = planObjectDao.selectStepTexts(planId, planVersion, planRevision, planAlterations).iterator();
		return getStepTexts(iterator, 2);
	}

}
