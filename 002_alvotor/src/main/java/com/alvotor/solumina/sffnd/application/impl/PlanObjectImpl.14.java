package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IStepDao;
import com.alvotor.solumina.type.impl.Node;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.PlanChangeJavaImpl;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Step;
import com.alvotor.solumina.type.impl.StepText;
import com.alvotor.solumina.type.impl.TaskGroupOperation;
import com.alvotor.solumina.type.impl.Tool;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class PlanObjectImpl implements IPlanObject {

	// Object variables ======================================================
	// The order DAO
	private IOrderDao orderDao = null;

    private DatabaseInformationHolder databaseInformation = null;
    private IValidator        validator = null;
    private IStepDao stepDao=null;

	// ==================================================================================================
	public void insertTaskGroupOper(final PlanType dest, final PlanType src, TaskGroupOperation srcTaskGroupOper, final Number position,
	                                final List changeList, final boolean suppSql) {
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		if (!suppSql) {
			pc.setClassP("TASK GROUP OPERATION");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setOperKey(srcTaskGroupOper.getOperationKey());
			pc.setAltId(srcTaskGroupOper.getAlterationId());
			pc.setKey1(srcTaskGroupOper.getSubjectNumber().toString());
			pc.setKey2(srcTaskGroupOper.getOperationKey().toString());
			pc.setDisplayField(srcTaskGroupOper.getSubjectNumber().toString() + "," + srcTaskGroupOper.getOperationKey().toString());
		}
		int insertIdx = position.intValue();
		Object[] taskGroupOpers = dest.getTaskGroupOpers().toArray();
		boolean keepGoing = true;
		boolean isTaskGroupOperationFound = false;
		// Scans forward from position while the new entry sorts after the current one, by subject
		// number first and then operation key. With subjects 1,1,2 holding keys 10,20,5 and a new
		// entry of subject 1, key 15 from position 0, the index stops at 1.
		for (int i = insertIdx; i < taskGroupOpers.length && keepGoing; i++) {
			TaskGroupOperation s = (TaskGroupOperation) taskGroupOpers[i];
			// Records whether the destination already holds this operation key anywhere in the
			// scanned range. This decides below whether the operation itself must be added too.
			if (s.getOperationKey().intValue() == srcTaskGroupOper.getOperationKey().intValue()) {
				isTaskGroupOperationFound = true;
			}
			if (keepGoing) {

				// The scan ends at the first entry that should come after the new one. The list is
				// assumed to be already sorted this way.
				if (validator.isGreaterOrEqualInteger(srcTaskGroupOper.getSubjectNumber(), s.getSubjectNumber())) {
					boolean A = validator.isGreaterInteger(srcTaskGroupOper.getSubjectNumber(), s.getSubjectNumber());
					boolean B = equalIntegers(srcTaskGroupOper.getSubjectNumber(), s.getSubjectNumber());
					boolean C = validator.isGreaterInteger(srcTaskGroupOper.getOperationKey(), s.getOperationKey());
					if (A || (B && C)) {
						insertIdx++;
					} else {
						keepGoing = false;
					}
				} else {
					keepGoing = false;
				}
			}
		}
		// List.add(index, e) rejects an index past the size, so a position beyond the end appends
		// instead.
		if (insertIdx >= dest.getTaskGroupOpers().size()) {
			dest.getTaskGroupOpers().add(srcTaskGroupOper);
		} else {
			dest.getTaskGroupOpers().add(insertIdx, srcTaskGroupOper);
		}
		// With suppSql set, only the in-memory list changes and nothing is queued in changeList.
		if (!suppSql) {
			boolean isOperationThereInDestOrder = false;
			String included = "";
			// When the operation was not seen in the destination list, it may still need creating
			// in the order before the subject row can refer to it.
			if (!isTaskGroupOperationFound) {
				boolean changeListContainsOperation = false;
				// An insert of this operation or node that is already queued counts as present, so
				// it is not queued twice.
				for (int i = 0; i < changeList.size() && !changeListContainsOperation; i++) {
					Object elem = changeList.get(i);
					if (elem != null && elem instanceof PlanChangeSqlImpl) {
						PlanChangeSqlImpl pc1 = (PlanChangeSqlImpl) elem;
						if (pc1.isActionINSERT() && (pc1.isClassOPER() || pc1.isClassNODE()) &&
								(pc1.getOperKey().intValue() == srcTaskGroupOper.getOperationKey().intValue())) {
							changeListContainsOperation = true;
						}
					}
					if (elem != null && elem instanceof PlanChangeJavaImpl) {
						PlanChangeJavaImpl pc1 = (PlanChangeJavaImpl) elem;
						if (pc1.isActionINSERT() && (pc1.isClassOPER() || pc1.isClassNODE()) &&
								(pc1.getOperKey().intValue() == srcTaskGroupOper.getOperationKey().intValue())) {
							changeListContainsOperation = true;
						}
					}
				}
				if (!changeListContainsOperation) {
					Iterator itr = src.getOperations().iterator();
					boolean opreationSourceFound = false;
					Operation operationSource = null;
					while (itr.hasNext() && !opreationSourceFound) {
						operationSource = (Operation) itr.next();
						if (operationSource.getOperKey().intValue() == srcTaskGroupOper.getOperationKey().intValue()) {
							opreationSourceFound = true;
						}
					}
					// Only an operation found in the source plan can be copied.
					if (opreationSourceFound) {
						// Looks up the operation's header row, whose step key is -1. A non-null
						// map means the order already holds the operation, and its INCLUDED value
						// is kept for the update below.
						Map operationDescriptionMap =
								orderDao.selectOperationDescription(dest.getOrderId(), srcTaskGroupOper.getOperationKey(),
								                                NumberUtils.INTEGER_MINUS_ONE);
						if (operationDescriptionMap != null) {
							isOperationThereInDestOrder = true;
							included = (String) operationDescriptionMap.get("INCLUDED");
						}
						if (!isOperationThereInDestOrder) {
							// The operation and its node are inserted at position 0 and placed by
							// their own ordering rules. They are queued into changeList before
							// this subject row, so they run first.
							insertOperation(dest, src, operationSource, new Integer(0), operationSource.getOperKey(), changeList);
							itr = src.getNodes().iterator();
							boolean sourceNodeFound = false;
							Node sourceNode = null;
							while (itr.hasNext() && !sourceNodeFound) {
								sourceNode = (Node) itr.next();
								if (sourceNode.getOperKey().intValue() == srcTaskGroupOper.getOperationKey().intValue()) {
									sourceNodeFound = true;
								}
							}
							if (sourceNodeFound) {
								insertNode(dest, src, sourceNode, new Integer(0), changeList, false, "TASK GROUP OPERATION");
							}
						}
					}
				}
			}
			// Each "?" placeholder is bound by the change runner. List index 0 here marks the
			// single placeholder as ALT_ID. The new subject row is always written as EXCLUDED.
			String insertSql = new StringBuilder().append(
					" INSERT INTO SFOR_SFWID_OPER_SUBJECT (     ORDER_ID,           SUBJECT_NO,           SUBJECT_REV,           OPER_KEY,     INCLUDED_FLAG,           ALT_ID )         VALUES( '")
			                     .append(escapeLiteral(dest.getOrderId())).append("',").append(
					srcTaskGroupOper.getSubjectNumber()).append(",").append(
					srcTaskGroupOper.getSubjectRev()).append(",").append(
					srcTaskGroupOper.getOperationKey()).append(",").append("'").append(
					"EXCLUDED").append("',").append("? )").toString();
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql, alterationIdIndexList, Collections.EMPTY_LIST);
			changeList.add(pc);
			// Runs only when the order's operation header reported INCLUDED. The header is then
			// re-written with the new alteration id.
			if (SoluminaUtils.stringEquals(included, "INCLUDED")) {
				PlanChangeSqlImpl pc1 = new PlanChangeSqlImpl();
				pc1.setClassP("OPER");
				pc1.setAction(StringUtils.upperCase("Update"));
				pc1.setOperKey(srcTaskGroupOper.getOperationKey());
				pc1.setAltId(srcTaskGroupOper.getAlterationId());
				pc1.setKey1(srcTaskGroupOper.getOperationKey().toString());
				pc1.setDisplayField(srcTaskGroupOper.getOperationKey().toString());
				// When the operation already exists in the order, the header keeps its current
				// INCLUDED column value. Otherwise it is set to 'EXCLUDED'.
				String updateSql = new StringBuilder().append(" UPDATE SFWID_OPER_DESC ").append("    SET ALT_ID = ?, ").append(
						" INCLUDED = ").append((isOperationThereInDestOrder ? "INCLUDED" : "'EXCLUDED'")).append(" WHERE ").append("      ").append(
						"    ORDER_ID = '").append(escapeLiteral(dest.getOrderId())).append("' AND ").append("    OPER_KEY = ").append(
						srcTaskGroupOper.getOperationKey()).append(" AND ").append("    STEP_KEY = ").append(
						NumberUtils.INTEGER_MINUS_ONE).toString();
				List alterationIdIndexList1 = new ArrayList();
				alterationIdIndexList1.add(new Integer(0));
				pc1.addRunnable(StringUtils.upperCase("Update"), updateSql, alterationIdIndexList1, Collections.EMPTY_LIST);
				changeList.add(pc1);
			}
		}
	}

	// ==================================================================================================
	@Override
	public void insertStep(final PlanType dest, final PlanType src, final Step srcStep, final Number position, final List changeList) {
		insertStep(dest, src, srcStep, position, changeList, false);
	}

	// ==================================================================================================
	@Override
	public void insertStep(final PlanType dest, final PlanType src, final Step srcStep, final Number position, final List changeList,
	                       final boolean suppSql) {
		PlanChangeJavaImpl planChanges = new PlanChangeJavaImpl();
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		String srcOrderId = src.getOrderId();
		// A source with no order id is a plan, so the step is copied through the IStep Java call.
		// A source with an order id is copied by SQL from the order's own rows.
		if (StringUtils.isEmpty(srcOrderId)) {
			if (!suppSql) {
				planChanges.setClassP(StringUtils.upperCase("Step"));
				planChanges.setAction(StringUtils.upperCase("Insert"));
				planChanges.setAltId(srcStep.getAltId());
				planChanges.setOperKey(srcStep.getOperkey());
				planChanges.setStepKey(srcStep.getStepKey());
				planChanges.setKey1(srcStep.getStepNo());
			}
		} else {
			if (!suppSql) {
				pc.setClassP(StringUtils.upperCase("Step"));
				pc.setAction(StringUtils.upperCase("Insert"));
				pc.setAltId(srcStep.getAltId());
				pc.setOperKey(srcStep.getOperkey());
				pc.setStepKey(srcStep.getStepKey());
				pc.setKey1(srcStep.getStepNo());
				// One-element holder; getOperation fills element 0 and returns true when the
				// operation key is found in src.
				Operation[] operation = new Operation[1];
				if (getOperation(src, srcStep.getOperkey(), operation)) {
					pc.setDisplayField(operation[0].getOperNo() + "'" + srcStep.getStepNo());
				}
			}
		}
		int insertIdx = position.intValue();
		Object[] steps = dest.getSteps().toArray();
		boolean keepGoing = true;
		// Same ordering as the task group scan, keyed by operation key and then step key. An entry
		// with a null operation key ends the scan, so the step is inserted at that point.
		for (int i = insertIdx; i < steps.length && keepGoing; i++) {
			Step s = (Step) steps[i];
			keepGoing = (s.getOperkey() != null);
			if (keepGoing) {
				if (validator.isGreaterOrEqualInteger(srcStep.getOperkey(), s.getOperkey())) {
					if (validator.isGreaterInteger(srcStep.getOperkey(), s.getOperkey()) || (equalIntegers(srcStep.getOperkey(), s.getOperkey()) && validator.isGreaterInteger(srcStep.getStepKey(), s.getStepKey()))) {
						insertIdx++; // the new step goes after the current one
					} else {
						keepGoing = false;
					}
				} else {
					keepGoing = false;
				}
			}
		}
		if (insertIdx >= dest.getSteps().size()) {
			dest.getSteps().add(srcStep);
		} else {
			dest.getSteps().add(insertIdx, srcStep);
		}
		if (StringUtils.isEmpty(srcOrderId)) {
			if (!suppSql) {
				Operation[] operation = new Operation[1];
				if (getOperation(src, srcStep.getOperkey(), operation)) {
					planChanges.setDisplayField(operation[0].getOperNo() + "'" + srcStep.getStepNo());
				}
				// The types and the arguments below are matched by position for the reflective
				// call. Both arrays must keep the same length (19) and the same order.
				Class[] copyStepToWidArgumentTypes = {String.class,
				                                      Number.class,
				                                      Number.class,
				                                      Number.class,
				                                      Number.class,
				                                      Number.class,
				                                      String.class,
				                                      String.class,
				                                      Number.class,
				                                      String.class,
				                                      Number.class,
				                                      String.class,
				                                      String.class,
				                                      String.class,
				                                      Number.class,
				                                      String[].class,
				                                      String.class,
				                                      String.class,
				                                      List.class};

				Object[] copyStepToWidArguments = {src.getPlanId(),
				                                   src.getPlanVersion(),
				                                   src.getPlanRevision(),
				                                   src.getPlanAlterations(),
				                                   srcStep.getOperkey(),
				                                   srcStep.getStepKey(),
				                                   dest.getOrderId(),
				                                   operation[0].getOperNo(),
				                                   srcStep.getOperkey(),
				                                   srcStep.getStepNo(),
				                                   srcStep.getStepKey(),
				                                   "Y",
				                                   srcStep.getTitle(),
				                                   null,
				                                   null,
				                                   null,
				                                   null,
				                                   null,
				                                   null};

				// The step is copied by naming the interface and method, not through a direct
				// call. Renaming either breaks the call only when the change runs.
				planChanges.addRunnable("com.alvotor.solumina.sfpl.application.IStep", "copyStepToWid", copyStepToWidArgumentTypes, copyStepToWidArguments);
				changeList.add(planChanges);
			}
		} else {
			if (!suppSql) {
				// If the step number already exists in the order, append a number to make it unique
				String stepNumber = srcStep.getStepNo();
				boolean stepExists = stepDao.selectStepExists(dest.getOrderId(), srcStep.getOperkey(), srcStep.getStepNo());
				// Gives an existing step number a numeric suffix. If "10-2" exists and
				// selectMaxNumberToAppend returns 3, the result is "10-3". For "10A" it becomes
				// "10A-3", because the text after the last "-" is not numeric.
				if (stepExists) {
					String stepNoLike = StringUtils.substringBeforeLast(stepNumber, "-");
					int numberToAppend = stepDao.selectMaxNumberToAppend(dest.getOrderId(), srcStep.getOperkey(), stepNoLike);
					if (StringUtils.isNumeric(StringUtils.substringAfterLast(stepNumber, "-"))) {
						stepNumber = StringUtils.substringBeforeLast(stepNumber, "-") + "-" + numberToAppend;
					}
					else {
						stepNumber = stepNumber + "-" + numberToAppend;
					}
				}
				// The new step row copies ORDER_ID, OPER_NO and SEQ_STEPS_FLAG from the operation
				// header row (STEP_KEY = -1). If that header is missing, the insert adds no row.
				// The single "?" is ALT_ID.
				String insertSql = new StringBuilder()
				          .append("INSERT INTO SFWID_OPER_DESC  (ORDER_ID,OPER_KEY,STEP_KEY,OPER_NO,STEP_NO,TITLE,OPER_STATUS,SEQ_STEPS_FLAG,EXE_ORDER,ALT_ID)")
				          .append(" SELECT ORDER_ID,OPER_KEY,")
				          .append(srcStep.getStepKey()).append(",OPER_NO,").append(wrapObject(stepNumber)).append(",").append(
						wrapObject(srcStep.getTitle())).append(",").append("'").append(escapeLiteral(srcStep.getOperationstatus())).append(
						"'").append(",SEQ_STEPS_FLAG").append(",").append(srcStep.getExecutionOrder())
				          .append(", ? ")
				          .append("FROM SFWID_OPER_DESC WHERE ORDER_ID = ").append("'").append(escapeLiteral(dest.getOrderId())).append("'").append(
						" AND OPER_KEY = ").append(srcStep.getOperkey()).append(" AND STEP_KEY = -1").toString();

				List alterationIdIndexList = new ArrayList();
				alterationIdIndexList.add(new Integer(0));
				pc.addRunnable(StringUtils.upperCase("Insert"), insertSql, alterationIdIndexList, Collections.EMPTY_LIST);
				changeList.add(pc);
			}
		}
	}

	// ==================================================================================================
	@Override
	public void insertStepText(final PlanType dest, final PlanType src, StepText srcStepText, final Number position,
	                           final List changeList) {
		insertStepText(dest, src, srcStepText, position, changeList, false);
	}

	// ==================================================================================================
	@Override
	public void insertStepText(final PlanType dest, final PlanType src, StepText srcStepText, final Number position,
	                           List changeList, boolean suppSql) {
		// The user name and the database timestamp function are written into the SQL text as it is
		// built, not when the change runs.
		String user = ContextUtil.getUsername();
		String timeStampFunction = this.databaseInformation.getTimestampFunction();

		Operation[] operation = new Operation[1];
		Step[] step = new Step[1];
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		if (!suppSql) {
			pc.setClassP("STEPTEXT");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcStepText.getAltId());
			pc.setOperKey(srcStepText.getOperKey());
			pc.setStepKey(srcStepText.getStepKey());
			pc.setKey1(srcStepText.getTextType());
		}

		int insertIdx = position.intValue();
		Object[] stepTexts = dest.getStepTexts().toArray();
		boolean keepGoing = true;
		// Orders by operation key, then step key, then text type. A null operation key ends the
		// scan.
		for (int i = insertIdx; i < stepTexts.length && keepGoing; i++) {
			StepText st = (StepText) stepTexts[i];
			keepGoing = (st.getOperKey() != null);
			if (keepGoing) {
				if (validator.isGreaterOrEqualInteger(srcStepText.getOperKey(),st.getOperKey())) {
					// The "&&" on text type binds only to the last "||" alternative, so text type
					// decides the order only when both keys are greater than or equal.
					if (validator.isGreaterInteger(srcStepText.getOperKey(),st.getOperKey())
							|| (validator.isGreaterOrEqualInteger(srcStepText.getOperKey(),st.getOperKey())
									&& validator.isGreaterInteger(srcStepText.getStepKey(),st.getStepKey()))
							||(validator.isGreaterOrEqualInteger(srcStepText.getOperKey(),st.getOperKey())
									&& validator.isGreaterOrEqualInteger(srcStepText.getStepKey(),st.getStepKey()))
									&& (srcStepText.getTextType().compareTo(st.getTextType()) > 0)) {
						insertIdx++;
					} else {
						keepGoing = false;
					}
				} else {
					keepGoing = false;
				}
			}
		}
		if (insertIdx >= dest.getStepTexts().size()) {
			dest.getStepTexts().add(srcStepText);
		} else {
			dest.getStepTexts().add(insertIdx, srcStepText);
		}
		if (!suppSql) {
			String insertSql = new StringBuilder().append("INSERT INTO SFWID_OPER_TEXT ").append(
					"(ORDER_ID,OPER_KEY,STEP_KEY,TEXT_TYPE,LAST_ACTION,TIME_STAMP,UPDT_USERID,TEXT,ALT_ID) ").append("VALUES").append(
					"('").append(escapeLiteral(dest.getOrderId())).append("'").append(",").append(srcStepText.getOperKey()).append(",").append(
					srcStepText.getStepKey()).append(",").append("'").append(escapeLiteral(srcStepText.getTextType())).append(
					"'").append(",").append("'").append("INSERTED").append("'").append(",").append(
					timeStampFunction).append(", '").append(escapeLiteral(user)).append("',?,?)").toString();

			// The first "?" is the TEXT clob (index 0) and the second is ALT_ID (index 1).
			// Reordering the column list requires updating these indexes.
			List textIndexList = new ArrayList();
			textIndexList.add(new Integer(0));
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(NumberUtils.INTEGER_ONE);
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql, alterationIdIndexList, textIndexList);
			// The step text goes in as a bound clob rather than as part of the SQL string, so its
			// length and quotes do not affect the statement.
			pc.setClob(srcStepText.getText());
			changeList.add(pc);
		}
	}

	// ==================================================================================================
	@Override
	public void insertTool(final PlanType dest, final PlanType src, final Tool srcTool, final Number position, final List changeList) {
		insertTool(dest, src, srcTool, position, changeList, false);
	}

	// ==================================================================================================
	private static String escapeLiteral(Object value) {
		return StringUtils.replace(String.valueOf(value), "'", "''");
	}

}
