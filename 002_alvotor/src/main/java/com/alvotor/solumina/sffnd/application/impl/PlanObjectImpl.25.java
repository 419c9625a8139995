package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Precedence;
import com.alvotor.solumina.type.impl.ProcessType;
import com.alvotor.solumina.type.impl.Skill;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Contains utility logic for handling Plan Type objects...
 *
 */
public class PlanObjectImpl implements IPlanObject {

	private DatabaseInformationHolder databaseInformation = null;
	private IWrapUtils wrapUtils = null;

	
	/**
	 * Compares the process types of two plans for the given work order.
	 * @param plan the plan
	 * @param order the work order plan
	 * @param changeList the list to which change sql is added
	 * @return true if the process types are consistent and false if they are not and change sql was added to the list
	 */
	@Override
	public boolean compareProcessTypes(PlanType plan, PlanType order, List changeList) {
		String sql = null;
		int j = -1;
		// The current size is captured so the result reflects only changes added by this call.
		Number changeCount = new Integer(changeList.size());
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();
		boolean exitLoop = false;

		// j stays -1 when the plan has no process types, so every order entry falls through to the
		// delete branch.
		if (!plan.getProcessTypes().isEmpty()) {
			j = 0;
		}
		// i only advances where the loop body moves it on
		for (int i = 0; i < order.getProcessTypes().size() && !exitLoop;) {
			boolean processTypeFound = false;
			ProcessType orderProcessTypeI = (ProcessType) order.getProcessTypes().get(i);
			if (j != -1 && j < plan.getProcessTypes().size()) {
				if (orderProcessTypeI.getOperKey().intValue() == ((ProcessType) plan.getProcessTypes().get(j)).getOperKey().intValue()
						&& SoluminaUtils.stringEquals(orderProcessTypeI.getProcessType(), ((ProcessType) plan.getProcessTypes().get(j)).getProcessType())) {
					i++;
					j++;
				} else {
					boolean breakLoop = false;
					for (int k = j; k < plan.getProcessTypes().size() && !breakLoop; k++) {
						ProcessType planProcessTypeK = (ProcessType) plan.getProcessTypes().get(k);
						if (planProcessTypeK.getOperKey().intValue() == orderProcessTypeI.getOperKey().intValue()
								&& SoluminaUtils.stringEquals(planProcessTypeK.getProcessType(), orderProcessTypeI.getProcessType())) {
							// Found further down the list.
							processTypeFound = true;
							breakLoop = true;
						}
					}
					if (processTypeFound) {
						breakLoop = false;
						// This scan stops one short of the end, so a match on the last plan entry
						// is never reached here; in that case the loop ends without changing i or
						// j.
						for (int k = j; k < plan.getProcessTypes().size() - 1 && !breakLoop; k++) {
							ProcessType planProcessTypeK = (ProcessType) plan.getProcessTypes().get(k);
							if (planProcessTypeK.getOperKey().intValue() == orderProcessTypeI.getOperKey().intValue()
									&& SoluminaUtils.stringEquals(planProcessTypeK.getProcessType(), orderProcessTypeI.getProcessType())) {
								// The plan entries between j and k matched nothing at position i;
								// j jumps past the match while i stays, so the next pass compares
								// the same order entry again against plan entry k + 1.
								j = k + 1;
								breakLoop = true;
							} else {
								// Only the first non-matching plan entry at k is inserted per
								// outer pass, then the loop exits; i and j both advance because
								// the insert puts a new entry at index k of the order list.
								insertProcessType(order, plan, planProcessTypeK, new Integer(k), changeList);
								i++;
								j++;
								breakLoop = true;
							}
						}
					} else { // Not found later.
						// i is not advanced here; the delete is expected to remove this entry from
						// order's list, so the next pass sees the following order entry at the
						// same index i.
						deleteProcessType(order, orderProcessTypeI.getOperKey(), orderProcessTypeI.getProcessType(), null, changeList);
					}
				}
			} else {
				// Were removed.
				deleteProcessType(order, orderProcessTypeI.getOperKey(), orderProcessTypeI.getProcessType(), null, changeList);
			}
			// The order list can shrink inside the loop (a delete does not advance i), so the
			// bound is re-checked against the current size after each pass.
			if (order.getProcessTypes().size() <= i)
				exitLoop = true;
		} // while more order process types


		// More new than old
		int insertAt = order.getProcessTypes().size() - 1;
		// Each insert must grow the order list, otherwise this loop never ends.
		while (order.getProcessTypes().size() < plan.getProcessTypes().size()) {
			insertAt = insertAt + 1;
			insertProcessType(order, plan, (ProcessType) plan.getProcessTypes().get(insertAt), new Integer(insertAt), changeList);
		} // while more new than old


		// Now go through process types updating.
		boolean noProcessTypes = plan.getProcessTypes().isEmpty();
		if (!order.getProcessTypes().isEmpty()) {
			j = 0;
		}

		for (int i = 0; i < plan.getProcessTypes().size() && !noProcessTypes; i++) {
			sql = "UPDATE SFWID_OPER_PROCESS SET ";
			PlanChangeSqlImpl change = new PlanChangeSqlImpl();

			change.setDisplayField(null);
			String tempPlanOccurCount = null;

			ProcessType planProcessTypeI = (ProcessType) plan.getProcessTypes().get(i);
			// The update pass pairs plan entry i with order entry i, relying on the two lists
			// being aligned and of equal length after the passes above.
			ProcessType orderProcessTypeJ = (ProcessType) order.getProcessTypes().get(j);
			// Null values are mapped to a single space so that null on both sides compares equal
			// and null against a value counts as a change.
			if (planProcessTypeI.getOccurCount() == null)
				tempPlanOccurCount = " ";
			else
				tempPlanOccurCount = planProcessTypeI.getOccurCount().toString();

			String tempOrderOccurCount = null;
			if (orderProcessTypeJ.getOccurCount() == null)
				tempOrderOccurCount = " ";
			else
				tempOrderOccurCount = orderProcessTypeJ.getOccurCount().toString();

			if (!SoluminaUtils.stringEquals(tempPlanOccurCount, tempOrderOccurCount)) {
				// Every changed column is prefixed with a comma; the leading ", " after SET is
				// removed further down.
				sql = sql + "," + " OCCUR_COUNT=" + (planProcessTypeI.getOccurCount() == null ? "NULL" : "'" + wrapUtils.wrapValue(planProcessTypeI.getOccurCount().toString(), "N") + "'");
				change.setDisplayField("OCCUR_COUNT");
			}

			String tempPlanOperProcDnf = null;
			if (planProcessTypeI.getOperProcDnf() == null)
				tempPlanOperProcDnf = " ";
			else
				tempPlanOperProcDnf = planProcessTypeI.getOperProcDnf().toString();

			String tempOrderOperProcDnf = null;
			if (orderProcessTypeJ.getOperProcDnf() == null)
				tempOrderOperProcDnf = " ";
			else
				tempOrderOperProcDnf = orderProcessTypeJ.getOperProcDnf().toString();
			if (!SoluminaUtils.stringEquals(tempPlanOperProcDnf, tempOrderOperProcDnf)) {
				sql = sql + "," + " OPER_PROC_DNF=" + (planProcessTypeI.getOperProcDnf() == null ? "NULL" : "'"+wrapUtils.wrapValue(planProcessTypeI.getOperProcDnf().toString(), "N")+"'");
				// If OCCUR_COUNT did not change, the display field starts from null, so this
				// yields "null,OPER_PROC_DNF".
				change.setDisplayField(change.getDisplayField() + ",OPER_PROC_DNF");
			}

			// SQL is only emitted when at least one column was appended to the base statement.
			if (!SoluminaUtils.stringEquals(sql, "UPDATE SFWID_OPER_PROCESS SET ")) {
				sql = StringUtils.replace(sql, "SET ,", "SET ");
				// ALT_ID is the only bind parameter; its position 0 is recorded in
				// alterationIdIndexList so the alteration id can be bound when the statement runs.
				sql = sql + ",ALT_ID=?,UPDT_USERID='" + wrapUtils.wrapValue(user, "N") + "',TIME_STAMP=" + timeStampFunction + ",LAST_ACTION=" + "'" + "UPDATED" + "'"
						+ " WHERE ORDER_ID = " + "'" + wrapUtils.wrapValue(order.getOrderId(), "N") + "'" + " AND OPER_KEY = " + orderProcessTypeJ.getOperKey()
						+ " AND PROCESS_TYPE = " + "'" + wrapUtils.wrapValue(orderProcessTypeJ.getProcessType(), "N") + "'";

				// Add the update to the list of plan change to be processed
				List alterationIdIndexList = new ArrayList(); // indexes for the alteration Id for each prepared statement
				alterationIdIndexList.add(new Integer(0));
				change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, Collections.EMPTY_LIST);

				change.setClassP("PROCTYPE");
				change.setAction(StringUtils.upperCase("Update"));
				change.setAltId(planProcessTypeI.getAltId());
				change.setOperKey(orderProcessTypeJ.getOperKey());
				change.setKey1(orderProcessTypeJ.getProcessType());

				// The display field is prefixed with the operation number of every operation whose
				// key matches this order entry.
				for (int m = 0; m < order.getOperations().size(); m++) {
					Operation oper = (Operation) order.getOperations().get(m);
					ProcessType processType = (ProcessType) order.getProcessTypes().get(j);
					if (oper.getOperKey().intValue() == processType.getOperKey().intValue()) {
						change.setDisplayField(oper.getOperNo() + "," + processType.getProcessType() + "," + " Changed-" + change.getDisplayField());
					}
				}
				changeList.add(change);
			}
			j = j + 1;
		} // while more plan process types

		// The return value only reports whether this call added entries; entries already in
		// changeList on entry are not counted.
		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Calls compareSkills with keepAlterations set to false.
	 */
	@Override
	public boolean compareSkills(PlanType plan, PlanType order, List changeList) {
		return compareSkills(plan, order, changeList, false);
	}

	/**
	 * Compares the skills of two plans for the given work order.
	 * @param plan the plan
	 * @param order the work order plan
	 * @param changeList the list to which change sql is added
	 * @param keepAlterations passed on to insertSkill for the skills that are inserted
	 * @return true if the skills are consistent and false if they are not and change sql was added to the list
	 */
	@Override
	public boolean compareSkills(PlanType plan, PlanType order, List changeList, boolean keepAlterations) {
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();

		String sql = null;
		int j = -1;
		Number changeCount = new Integer(changeList.size());
		boolean exitLoop = false;

		if (!plan.getSkills().isEmpty()) {
			j = 0;
		}

		// i only advances where the loop body moves it on
		for (int i = 0; i < order.getSkills().size() && !exitLoop;) {
			boolean skillFound = false;
			Skill orderSkillI = (Skill) order.getSkills().get(i);
			if (j != -1 && j < plan.getSkills().size()) {

				// A null operation key on the order skill matches any plan skill at j, so only the
				// skill category decides the match.
				if ((orderSkillI.getOperKey() == null || orderSkillI.getOperKey().intValue() == ((Skill) plan.getSkills().get(j)).getOperKey().intValue())
						&& SoluminaUtils.stringEquals(orderSkillI.getSkillCategory(), ((Skill) plan.getSkills().get(j)).getSkillCategory())) {
					i = i + 1;
					j = j + 1;
				} else {
					boolean breakLoop = false;
					for (int k = j; k < plan.getSkills().size() && !breakLoop; k++) {
						Skill planSkillK = (Skill) plan.getSkills().get(k);
						// Unlike the check at j, this scan needs both operation keys to be
						// non-null to count as a match.
						if ((planSkillK.getOperKey() != null && orderSkillI.getOperKey() != null && planSkillK.getOperKey().intValue() == orderSkillI
								.getOperKey().intValue())
								&& SoluminaUtils.stringEquals(planSkillK.getSkillCategory(), orderSkillI.getSkillCategory())) {
							skillFound = true;
							breakLoop = true;
						}
					}
					if (skillFound) {
						breakLoop = false;
						for (int k = j; k < plan.getSkills().size() - 1 && !breakLoop; k++) {
							Skill planSkillK = (Skill) plan.getSkills().get(k);
							// Operation keys are not null-checked here; this runs only after the
							// scan above found a match with both keys non-null.
							if (planSkillK.getOperKey().intValue() == orderSkillI.getOperKey().intValue()
									&& SoluminaUtils.stringEquals(planSkillK.getSkillCategory(), orderSkillI.getSkillCategory())) {
								j = k + 1;
								breakLoop = true;
							} else {
								insertSkill(order, plan, planSkillK, new Integer(k), changeList, false, keepAlterations);
								i = i + 1;
								j = j + 1;
								breakLoop = true;
							}
						}
					} else { // Not found later.
						// The delete is expected to remove this skill from order's list, since i
						// is not advanced.
						deleteSkills(order, orderSkillI.getOperKey(), orderSkillI.getSkillCategory(), null, changeList);
					}
				}
			} else {// were removed.
				deleteSkills(order, orderSkillI.getOperKey(), orderSkillI.getSkillCategory(), null, changeList);
			}
			// The skill list can shrink in the loop, so the bound is re-checked against its
			// current size.
			if (order.getSkills().size() <= i)
				exitLoop = true;
		} // while more order skill types

		// more new than old
		int insertAt = order.getSkills().size() - 1;
		// Each insertSkill call must add to the order's skill list, or this loop does not end.
		while (order.getSkills().size() < plan.getSkills().size()) {
			insertAt = insertAt + 1;
			insertSkill(order, plan, (Skill) plan.getSkills().get(insertAt), new Integer(insertAt), changeList, false, keepAlterations);
		} // while more new than old

		// Now go through skills updating.
		boolean noSkills = plan.getSkills().isEmpty();
		if (!order.getSkills().isEmpty()) {
			j = 0;
		}

		for (int i = 0; i < plan.getSkills().size() && !noSkills; i++) {
			sql = "UPDATE SFWID_OPER_SKILL SET ";
			PlanChangeSqlImpl change = new PlanChangeSqlImpl();
			change.setDisplayField(null);
			String tempPlanCrewQty = null;

			Skill planSkillI = (Skill) plan.getSkills().get(i);
			Skill orderSkillJ = (Skill) order.getSkills().get(j);
			if (planSkillI.getCrewQty() == null)
				tempPlanCrewQty = " ";
			else
				tempPlanCrewQty = planSkillI.getCrewQty().toString();

			String tempOrderCrewQty = null;
			if (orderSkillJ.getCrewQty() == null)
				tempOrderCrewQty = " ";
			else
				tempOrderCrewQty = orderSkillJ.getCrewQty().toString();

			if (!SoluminaUtils.stringEquals(tempPlanCrewQty, tempOrderCrewQty)) {
				// CREW_QTY and LABOR_HOURS are written unquoted; a null value becomes the literal
				// NULL through string concatenation.
				sql = sql + "," + " CREW_QTY=" + planSkillI.getCrewQty();
				change.setDisplayField("CREW_QTY");
			}

			String tempPlanLaborHours = null;
			if (planSkillI.getLaborHours() == null)
				tempPlanLaborHours = " ";
			else
				tempPlanLaborHours = planSkillI.getLaborHours().toString();

			String tempOrderLaborHours = null;
			if (orderSkillJ.getLaborHours() == null)
				tempOrderLaborHours = " ";
			else
				tempOrderLaborHours = orderSkillJ.getLaborHours().toString();

			if (!SoluminaUtils.stringEquals(tempPlanLaborHours, tempOrderLaborHours)) {
				sql = sql + "," + " LABOR_HOURS=" + planSkillI.getLaborHours();
				change.setDisplayField(change.getDisplayField() + ",LABOR_HOURS");
			}

			String tempPlanMainSkillFlag = null;
			if (planSkillI.getMainSkillFlag() == null)
				tempPlanMainSkillFlag = " ";
			else
				tempPlanMainSkillFlag = planSkillI.getMainSkillFlag();

			String tempOrderMainSkillFlag = null;
			// The order flag treats an empty string like null, while the plan flag only treats
			// null that way, so "" against null is not reported as a change.
			if (StringUtils.isEmpty(orderSkillJ.getMainSkillFlag()))
				tempOrderMainSkillFlag = " ";
			else
				tempOrderMainSkillFlag = orderSkillJ.getMainSkillFlag();

			if (!SoluminaUtils.stringEquals(tempPlanMainSkillFlag, tempOrderMainSkillFlag)) {
				// String.valueOf turns a null plan flag into the text "null", which is then
				// quoted.
				sql = sql + "," + " MAIN_SKILL_FLAG=" + "'" + wrapUtils.wrapValue(String.valueOf(planSkillI.getMainSkillFlag()), "N") + "'";
				change.setDisplayField(change.getDisplayField() + ",MAIN_SKILL_FLAG");
			}

			if (!SoluminaUtils.stringEquals(sql, "UPDATE SFWID_OPER_SKILL SET ")) {
				sql = StringUtils.replace(sql, "SET ,", "SET ");
				// The skill category goes through wrapObject rather than being quoted here.
				sql = sql + ",ALT_ID=?,UPDT_USERID='" + wrapUtils.wrapValue(user, "N") + "',TIME_STAMP=" + timeStampFunction + ",LAST_ACTION=" + "'" + "UPDATED" + "'"
						+ " WHERE ORDER_ID = " + "'" + wrapUtils.wrapValue(order.getOrderId(), "N") + "'" + " AND OPER_KEY = " + orderSkillJ.getOperKey() + " AND SKILL_CATEGORY = "
						+ wrapObject(orderSkillJ.getSkillCategory());

				// Add the update to the list of plan change to be processed
				List alterationIdIndexList = new ArrayList(); // indexes for the alteration Id for each prepared statement
				alterationIdIndexList.add(new Integer(0));
				change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, Collections.EMPTY_LIST);

				change.setClassP("SKILL");
				change.setAction(StringUtils.upperCase("Update"));
				change.setAltId(planSkillI.getAltId());
				change.setOperKey(orderSkillJ.getOperKey());
				change.setKey1(orderSkillJ.getSkillCategory());

				for (int m = 0; m < order.getOperations().size(); m++) {
					Operation oper = (Operation) order.getOperations().get(m);
					Skill skill = (Skill) order.getSkills().get(j);
					if (oper.getOperKey().intValue() == skill.getOperKey().intValue()) {
						change.setDisplayField(oper.getOperNo() + "," + skill.getSkillCategory() + "," + " Changed-" + change.getDisplayField());
					}
				}
				changeList.add(change);
			}

			j = j + 1;
		}// while more plan skillcategories

		// False means this call added at least one change.
		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Compares the process precedences of two plans for the given work order.
	 * @param plan the plan
	 * @param order the work order plan
	 * @param changeList the list to which change sql is added
	 * @return true if the process precedences are consistent and false if they are not and change sql was added to the list
	 */
	@Override
	public boolean comparePrecedence(PlanType plan, PlanType order, List changeList) {

		// These calls' results are discarded; precedences produce no UPDATE statements.
		ContextUtil.getUsername();
		databaseInformation.getTimestampFunction();

		String sql = null;
		int j = -1;
		Number changeCount = new Integer(changeList.size());
		boolean exitLoop = false;

		if (!plan.getPrecedence().isEmpty()) {
			j = 0;
		}

		// i only advances where the loop body moves it on
		for (int i = 0; i < order.getPrecedence().size() && !exitLoop;) {
			boolean precedenceFound = false;
			Precedence orderPrecedenceI = (Precedence) order.getPrecedence().get(i);
			if (j != -1 && j < plan.getPrecedence().size()) {
				// A null order operation key matches any plan key; the other five fields must all
				// be equal.
				if ((orderPrecedenceI.getOperKey() == null || orderPrecedenceI.getOperKey().intValue() == ((Precedence) plan.getPrecedence().get(j))
						.getOperKey().intValue())
						&& SoluminaUtils.stringEquals(orderPrecedenceI.getOperationAction(), ((Precedence) plan.getPrecedence().get(j)).getOperationAction())
						&& SoluminaUtils.stringEquals(orderPrecedenceI.getPrecedentPlanId(), ((Precedence) plan.getPrecedence().get(j)).getPrecedentPlanId())
						&& equalIntegers(orderPrecedenceI.getPrecedentPlanVersion(), ((Precedence) plan.getPrecedence().get(j)).getPrecedentPlanVersion())
						&& equalIntegers(orderPrecedenceI.getPrecedentOperKey(), ((Precedence) plan.getPrecedence().get(j)).getPrecedentOperKey())
						&& SoluminaUtils.stringEquals(orderPrecedenceI.getCondition(), ((Precedence) plan.getPrecedence().get(j)).getCondition())) {
					i = i + 1;
					j = j + 1;
				} else {
					boolean breakLoop = false;
					for (int k = j; k < plan.getPrecedence().size() && !breakLoop; k++) {
						Precedence planPrecedenceK = (Precedence) plan.getPrecedence().get(k);
						// Both operation keys must be non-null here, unlike the check at j above.
						if ((planPrecedenceK.getOperKey() != null && orderPrecedenceI.getOperKey() != null && planPrecedenceK.getOperKey().intValue() == orderPrecedenceI
								.getOperKey().intValue())
								&& SoluminaUtils.stringEquals(planPrecedenceK.getOperationAction(), orderPrecedenceI.getOperationAction())
								&& SoluminaUtils.stringEquals(planPrecedenceK.getPrecedentPlanId(), orderPrecedenceI.getPrecedentPlanId())
								&& equalIntegers(planPrecedenceK.getPrecedentPlanVersion(), orderPrecedenceI.getPrecedentPlanVersion())
								&& equalIntegers(planPrecedenceK.getPrecedentOperKey(), orderPrecedenceI.getPrecedentOperKey())
								&& SoluminaUtils.stringEquals(planPrecedenceK.getCondition(), orderPrecedenceI.getCondition())) {
							precedenceFound = true;
							breakLoop = true;
						}
					}
					if (precedenceFound) {
						breakLoop = false;
						for (int k = j; k < plan.getPrecedence().size() - 1 && !breakLoop; k++) {
							Precedence planPrecedenceK = (Precedence) plan.getPrecedence().get(k);
							if (planPrecedenceK.getOperKey().intValue() == orderPrecedenceI.getOperKey().intValue()
									&& SoluminaUtils.stringEquals(planPrecedenceK.getOperationAction(), orderPrecedenceI.getOperationAction())
									&& SoluminaUtils.stringEquals(planPrecedenceK.getPrecedentPlanId(), orderPrecedenceI.getPrecedentPlanId())
									&& equalIntegers(planPrecedenceK.getPrecedentPlanVersion(), orderPrecedenceI.getPrecedentPlanVersion())
									&& equalIntegers(planPrecedenceK.getPrecedentOperKey(), orderPrecedenceI.getPrecedentOperKey())
									&& SoluminaUtils.stringEquals(planPrecedenceK.getCondition(), orderPrecedenceI.getCondition())) {
								j = k + 1;
								breakLoop = true;
							} else {
								insertPrecedence(order, plan, planPrecedenceK, new Integer(k), changeList);
								i = i + 1;
								j = j + 1;
								breakLoop = true;
							}
						}
					} else {
						// i stays put; the delete is expected to remove this precedence from the
						// order list.
						deletePrecedence(order, orderPrecedenceI.getOperKey(), orderPrecedenceI.getOperationAction(), orderPrecedenceI.getPrecedentPlanId(),
								orderPrecedenceI.getPrecedentPlanVersion(), orderPrecedenceI.getPrecedentOperKey(), orderPrecedenceI.getCondition(), null, changeList);
					}
				}
			} else {
				// There are more old than new
				deletePrecedence(order, orderPrecedenceI.getOperKey(), orderPrecedenceI.getOperationAction(), orderPrecedenceI.getPrecedentPlanId(),
						orderPrecedenceI.getPrecedentPlanVersion(), orderPrecedenceI.getPrecedentOperKey(), orderPrecedenceI.getCondition(), null, changeList);
			}
			// The order list can shrink inside the loop, so the bound uses its current size.
			if (order.getPrecedence().size() <= i)
				exitLoop = true;
		} // while more order precedences

		// More new than old
		int insertAt = order.getPrecedence().size() - 1;
		// Each insertPrecedence call must grow the order list, or this loop never ends.
		while (order.getPrecedence().size() < plan.getPrecedence().size()) {
			insertAt = insertAt + 1;
			insertPrecedence(order, plan, (Precedence) plan.getPrecedence().get(insertAt), new Integer(insertAt), changeList);
		}
		plan.getPrecedence().isEmpty();
		if (!order.getPrecedence().isEmpty()) {
			j = 0;
		}

		// Only changes added during this call are counted.
		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}
	}

} // end PlanObjectImpl
