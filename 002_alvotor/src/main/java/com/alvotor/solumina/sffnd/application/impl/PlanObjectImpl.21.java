package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.OperationText;
import com.alvotor.solumina.type.impl.Part;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Compares a plan with an order built from it and collects the SQL changes that bring the order in
 * line with the plan.
 */
public class PlanObjectImpl implements IPlanObject {

	private IOrderDao orderDao = null;

	private Log logger = LogFactory.getLog(getClass());

	private DatabaseInformationHolder databaseInformation = null;

	private IPlanObjectDao planObjectDao = null;

	/**
	 * Add an operation change to the change list
	 */
	private void addChangeToChangeList(List changeList, PlanChangeSqlImpl change, Operation planOper, Operation orderOper, String sql, String orderId) {
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();

		// Every SET fragment starts with a comma, so the first one leaves "SET ,", which is
		// trimmed here.
		if (!SoluminaUtils.stringEquals(sql, "UPDATE SFWID_OPER_DESC SET ")) {
			sql = StringUtils.replace(sql, "SET ,", "SET ");

			// Rewriting the plan's execution order as EXE_ORDER=EXE_ORDER leaves the order's value
			// as it is. For example, a plan order of 20 turns "EXE_ORDER=20" into a no-op, while
			// the difference is still recorded in key3 and key4. All four spellings, with and
			// without spaces and quotes, are covered.
			if (StringUtils.contains(sql, "EXE_ORDER")) {
				sql = sql.replace("EXE_ORDER=" + planOper.getExecutionOrder(), "EXE_ORDER=EXE_ORDER");
				sql = sql.replace("EXE_ORDER = " + planOper.getExecutionOrder(), "EXE_ORDER=EXE_ORDER");
				sql = sql.replace("EXE_ORDER='" + planOper.getExecutionOrder() + "'",
				        "EXE_ORDER=EXE_ORDER");
				sql = sql.replace("EXE_ORDER = '" + planOper.getExecutionOrder() + "'", "EXE_ORDER=EXE_ORDER");
			}

			// The first ? is the alteration id. Index 0 in the list below binds it. Quotes in the
			// user and order id are doubled so they stay inside the SQL literals.
			sql = sql + ",ALT_ID=?,UPDT_USERID='" + StringUtils.replace(user, "'", "''") + "',TIME_STAMP=" + timeStampFunction + ",LAST_ACTION=" + "'" + "UPDATED" + "'"
			        + " WHERE ORDER_ID = " + "'" + StringUtils.replace(orderId, "'", "''") + "'" + " AND OPER_KEY = " + orderOper.getOperKey() + " AND STEP_KEY = -1";

			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, Collections.EMPTY_LIST);

			change.setClassP("OPER");
			change.setAction(StringUtils.upperCase("Update"));
			change.setAltId(planOper.getAltId());
			change.setDisplayField(orderOper.getOperNo() + " Changed- " + change.getDisplayField());
			change.setOperKey(orderOper.getOperKey());
			change.setKey1(planOper.getOperNo());
			// Key3 and key4 are set only when the execution orders differ numerically, so 10 and
			// 10.0 count as equal.
			if (orderOper.getExecutionOrder().doubleValue() != planOper.getExecutionOrder().doubleValue()) {
				change.setKey3(planOper.getExecutionOrder());
				change.setKey4(orderOper.getExecutionOrder());
			}
			changeList.add(change);

			String planStepSequenceFlag = planOper.getStepSequceFlag();
			String orderStepSequenceFlag = orderOper.getStepSequceFlag();
			if (!SoluminaUtils.stringEquals(planStepSequenceFlag, orderStepSequenceFlag)) {
				// This statement has no STEP_KEY filter, unlike the operation update above.
				sql = "UPDATE SFWID_OPER_DESC SET SEQ_STEPS_FLAG = '" + StringUtils.replace(planStepSequenceFlag, "'", "''") + "'" + ",ALT_ID=?" + ",UPDT_USERID='" + StringUtils.replace(user, "'", "''") + "'"
				        + ",TIME_STAMP=" + timeStampFunction + ",LAST_ACTION=" + "'" + "UPDATED" + "'" + " WHERE ORDER_ID = " + "'" + StringUtils.replace(orderId, "'", "''")
				        + "'" + " AND OPER_KEY = " + orderOper.getOperKey();

				alterationIdIndexList = new ArrayList();
				alterationIdIndexList.add(new Integer(0));
				change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, Collections.EMPTY_LIST);

				change.setClassP("OPER");
				change.setAction(StringUtils.upperCase("Update"));
				change.setAltId(planOper.getAltId());
				change.setDisplayField(orderOper.getOperNo() + " Changed- " + change.getDisplayField());
				change.setKey3("SEQ_STEPS_FLAG");
				change.setKey4(planStepSequenceFlag);
				change.setOperKey(orderOper.getOperKey());

				changeList.add(change);
			}
		}
	}

	/**
	 * Builds an update for each pair of plan and order operations, taken in parallel order.
	 */
	private void updateRemainingOperations(List planOperations, List orderOperations, List changeList, String orderId) {
		String sql = "";
		Iterator planIter = planOperations.iterator();
		Iterator orderIter = orderOperations.iterator();
		while (planIter.hasNext()) {
			Operation planOper = (Operation) planIter.next();
			Operation orderOper = (Operation) orderIter.next();
			sql = "UPDATE SFWID_OPER_DESC SET ";
			PlanChangeSqlImpl change = new PlanChangeSqlImpl();
			change.setDisplayField(null);
			sql += updateTitleAndOperNo(planOper, orderOper, change, orderId);
			List operInfo = getOperationsInfo(planOper, orderOper);
			// The operation info list holds triples: the plan value, the order value and the
			// column name. Its size must be a multiple of 3.
			for (int i = 0; i < operInfo.size(); i = i + 3) {
				sql += getSetClauseForUpdate(operInfo.get(i), operInfo.get(i + 1), (String) operInfo.get(i + 2), change);
			}
			addChangeToChangeList(changeList, change, planOper, orderOper, sql, orderId);
		}
	}

	private List<OperationText> operationTexMinus(PlanType pt1, PlanType pt2) {
		List<OperationText> opts = new ArrayList<OperationText>();
		for (OperationText opt : pt1.getOperationTexts()) {
			if (!pt2.hasOperationText(opt)) {
				opts.add(opt);
			}
		}
		return opts;
	}

	private void insertRemoveOperationTexts(PlanType pt1, PlanType pt2, List changeList) {
		for (OperationText opt : operationTexMinus(pt1, pt2)) {
			insertOperationText(pt2, pt1, opt, new Integer(0), changeList, false);
		}
		for (OperationText opt : operationTexMinus(pt2, pt1)) {
			deleteOperationText(pt2, opt.getOperKey(), opt.getTextType(), null, changeList);
		}
	}

	/**
	 * Compare two Plans for Oper Text differences
	 * 
	 * @param plan
	 * @param order
	 * @param changeList
	 * @return boolean (true if there are no differences, false otherwise)
	 */
	@Override
	public boolean compareOperationTexts(PlanType plan, PlanType order, List changeList) {
		insertRemoveOperationTexts(plan, order, changeList);
		// The count is taken after the inserts and deletes, so only text and variable updates
		// decide the result. For example, if the list holds 5 entries after inserts and deletes
		// and one text then differs, 6 > 5 and false is returned.
		Number changeCount = changeList.size();
		boolean noOperationTexts = plan.getOperationTexts().isEmpty();
		for (int i = 0; i < plan.getOperationTexts().size() && !noOperationTexts; i++) {
			OperationText planOperationText = (OperationText) plan.getOperationTexts().get(i);

			// Every plan text is expected to have a matching order text once the inserts above
			// have run.
			OperationText orderOperationText = order.getOperationText(planOperationText);

			String sourceText = planOperationText.getText();
			String targetText = orderOperationText.getText();

			// equality check - without comparing refId
			if (!SoluminaUtils.compareIgnoreRefIds(sourceText, targetText)) {
				OrderOperationTextChange change;

				// During current-execution alteration propagation, the text is merged rather than
				// replaced. When no previous alteration text exists, the order text stands in as
				// the previous plan text.
				if (isCurrentExecutionAlterationPropagation(plan)) {
					String previousAltSourceText = orderDao.getTextClobFromOperAlt(plan.getOrderId(), planOperationText.getOperKey(),
					        planOperationText.getTextType(), NumberUtils.createNumber("-1"));
					if (StringUtils.isEmpty(previousAltSourceText)) {
						previousAltSourceText = targetText;
					}
					String latestText = getLatestText(sourceText, targetText, previousAltSourceText);

					change = new OrderOperationTextChange(order, orderOperationText, plan, planOperationText, latestText, databaseInformation);
				} else {
					change = new OrderOperationTextChange(order, orderOperationText, plan, planOperationText, databaseInformation);
				}

				changeList.add(change);
			}
			else { // texts match apart from reference ids. Operation
			       // Text Variable may need an update
				Number operationUpdtNoSource = planOperationText.getOperUpdtNo();
				Number operationUpdtNoDestination = orderOperationText.getOperUpdtNo();
				// Variable values are compared only when both update numbers are present and the
				// plan's number is higher.
				if (operationUpdtNoSource != null && operationUpdtNoDestination != null
				        && operationUpdtNoSource.intValue() > operationUpdtNoDestination.intValue()) {
					// Source operation has a newer update number than the destination. Needs an Update
					updateOperTextSubvar(order, plan, changeList, orderOperationText, planOperationText, operationUpdtNoDestination);
				}
			}
		}

		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Compares the standard text variable values of the plan operation text with those of the order
	 * operation text and adds an update for each value that differs.
	 * 
	 * @param order
	 * @param plan
	 * @param changeList
	 * @param orderOperationTextJ
	 * @param planOperationTextI
	 * @param operationUpdtNoDestination
	 */
	protected void updateOperTextSubvar(PlanType order, PlanType plan, List changeList, OperationText orderOperationTextJ,
	        OperationText planOperationTextI, Number operationUpdtNoDestination) {
		String variableValueSource;
		String variableValueDestination = "";
		Number operationKeySource = planOperationTextI.getOperKey();
		Number operationUpdtNoSource = planOperationTextI.getOperUpdtNo();
		String textTypeSource = planOperationTextI.getTextType();

		Number operationKeyDestination = orderOperationTextJ.getOperKey();
		String textTypedestination = orderOperationTextJ.getTextType();

		String planIdDestination = order.getPlanId();
		String planIdSource = plan.getPlanId();

		List varList = planObjectDao.selectStandardTextVariables(planIdSource, operationKeySource, operationUpdtNoSource, textTypeSource);

		Iterator varIterator = varList.listIterator();

		while (varIterator.hasNext()) {
			Map varMap = (Map) varIterator.next();
			variableValueSource = (String) varMap.get("SVVALUE");
			String tag = (String) varMap.get("TAG");
			try {
				variableValueDestination = planObjectDao.selectStandardTextVariableValue(planIdDestination, operationKeyDestination,
				        operationUpdtNoDestination, textTypedestination, tag);
			} catch (EmptyResultDataAccessException ex) {
				logger.debug(ex.getMessage(), ex);
			}

			if (!SoluminaUtils.stringEquals(variableValueSource, variableValueDestination)) {

				PlanChangeSqlImpl planChange = prepareUpdateStatementForOperTextSubvar(order, orderOperationTextJ, operationKeyDestination,
				        variableValueSource, tag);

				changeList.add(planChange);
			}

		}

	}

	/**
	 * Builds the update of one operation text variable value on the order.
	 */
	protected PlanChangeSqlImpl prepareUpdateStatementForOperTextSubvar(PlanType order, OperationText orderOperationTextJ,
	        Number operationKeyDestination, String variableValueSource, String tag) {
		String user = ContextUtil.getUsername();

		String timeStampFunction = databaseInformation.getTimestampFunction();

		PlanChangeSqlImpl planChange = new PlanChangeSqlImpl();

		planChange.setDisplayField(null);
		// quotes in the values are doubled so they stay inside the SQL literals
		String sql = "UPDATE SFWID_OPER_TEXT_SUBVAR SET SVVALUE = '" + StringUtils.replace(variableValueSource, "'", "''") + "'" + ",UPDT_USERID=" + "'" + StringUtils.replace(user, "'", "''") + "'" + ",TIME_STAMP="
		        + timeStampFunction + ",LAST_ACTION=" + "'" + "UPDATED" + "'" + " WHERE ORDER_ID =" + "'" + StringUtils.replace(order.getOrderId(), "'", "''") + "'"
		        + " AND TEXT_TYPE = " + "'" + StringUtils.replace(orderOperationTextJ.getTextType(), "'", "''") + "'" + " AND OPER_KEY = " + orderOperationTextJ.getOperKey()
		        + " AND STEP_KEY = -1 " + " AND TAG = " + "'" + StringUtils.replace(tag, "'", "''") + "'";

		planChange.addRunnable(StringUtils.upperCase("Update"), sql);
		planChange.setClassP(StringUtils.upperCase("STDTEXT"));
		planChange.setAction(StringUtils.upperCase("Update"));

		for (int m = 0; m < order.getOperations().size(); m++) {
			Operation oper = (Operation) order.getOperations().get(m);
			if (oper.getOperKey().intValue() == operationKeyDestination.intValue()) {
				planChange.setDisplayField(oper.getOperNo() + "," + variableValueSource + " Changed- SVVALUE");
			}
		}
		planChange.setOperKey(operationKeyDestination);
		planChange.setStepKey(NumberUtils.INTEGER_MINUS_ONE);
		return planChange;
	}

	/**
	 * Finds the latest text based on the Plan order text, Order text and
	 * previous altered text. This checks the each tag of the plan text whether its found in the order text
	 * else the tag will be appended. When its found in the order text, then checks whether order tag is
	 * found in plan text, else tag will be deleted from order text. Below are the possible conditions while
	 * merging:
	 * <ul>
	 * <li>Add Tag to Plan or Order text from another text</li>
	 * <li>Remove Tag from Plan or Order text and Add into another text</li>
	 * <li>Delete Tag</li>
	 * <li>Update Tag Value</li>
	 * </ul>
	 * 
	 * @param sourceText
	 *            : Represents Plan/source text
	 * @param targetText
	 *            : Represents order/target text
	 * @param previousSourceText
	 *            : Represents previous Plan/source text
	 * @return latestText
	 */
	protected String getLatestText(String sourceText, String targetText, String previousSourceText) {
		String latestText = "";
		List<String> sourceTextList = orderDao.getTextArray(sourceText);
		List<String> targetTextList = orderDao.getTextArray(targetText);
		List<String> previousAltSourceTextList = orderDao.getTextArray(previousSourceText);
		boolean addNewLine = false;
		// Every branch removes at least one line from a list that the branch has just checked to
		// be non-empty, so the loop ends.
		while (!(sourceTextList.isEmpty() && targetTextList.isEmpty())) {
			addNewLine = true;
			if (!sourceTextList.isEmpty() && !targetTextList.isEmpty() && isSourceAndTargetTextEqual(sourceTextList, targetTextList)) {
				latestText += targetTextList.get(0);
				sourceTextList.remove(0);
				targetTextList.remove(0);
			} else {
				if (!sourceTextList.isEmpty() && isComponentAddedInSourceText(sourceTextList, previousAltSourceTextList)) {
					latestText += sourceTextList.get(0);
					sourceTextList.remove(0);
				} else if (!targetTextList.isEmpty()
				        && isComponentDeletedOrPositionChangedInSourceText(previousAltSourceTextList, targetTextList)) {
					if (!sourceTextList.isEmpty() && isComponentPositionChangedInSourceText(sourceTextList, targetTextList)) {
						latestText += targetTextList.get(0);
						// The index is looked up before any removal, so it still refers to the
						// current list.
						int index = getTextIndex(sourceTextList, targetTextList.get(0));
						targetTextList.remove(0);
						sourceTextList.remove(index);
					} else {
						addNewLine = false;
						targetTextList.remove(0);
					}
				} else if (!targetTextList.isEmpty() && isComponentAddedInTargetText(targetTextList, previousAltSourceTextList)) {
					latestText += targetTextList.get(0);
					targetTextList.remove(0);
				} else if (!sourceTextList.isEmpty() && isComponentDeletedOrPositionChangedInTargetText(previousAltSourceTextList, sourceTextList)) {
					if (!targetTextList.isEmpty() && isComponentPositionChangedInTargetText(targetTextList, sourceTextList)) {
						latestText += sourceTextList.get(0);
						int index = getTextIndex(targetTextList, sourceTextList.get(0));
						sourceTextList.remove(0);
						targetTextList.remove(index);
					} else {
						latestText += sourceTextList.get(0);
						sourceTextList.remove(0);
					}
				}
			}
			if (addNewLine) {
				latestText += '\n';
			}
		}
		return latestText;
	}

	protected boolean isComponentPositionChangedInTargetText(List<String> targetTextList, List<String> sourceTextList) {
		return targetTextList.stream().anyMatch(
		        s -> getSubTextWithoutPrefixTag(s).equals(getSubTextWithoutPrefixTag(sourceTextList.get(0))));
	}

	protected boolean isComponentDeletedOrPositionChangedInTargetText(List<String> previousAltSourceTextList, List<String> sourceTextList) {
		return previousAltSourceTextList.stream().anyMatch(
		        s -> getSubTextWithoutPrefixTag(s).equals(getSubTextWithoutPrefixTag(sourceTextList.get(0))));
	}

	protected boolean isComponentPositionChangedInSourceText(List<String> sourceTextList, List<String> targetTextList) {
		return sourceTextList.stream().anyMatch(
		        s -> getSubTextWithoutPrefixTag(s).equals(getSubTextWithoutPrefixTag(targetTextList.get(0))));
	}

	protected boolean isComponentDeletedOrPositionChangedInSourceText(List<String> previousAltSourceTextList, List<String> targetTextList) {
		return previousAltSourceTextList.stream().anyMatch(
		        s -> getSubTextWithoutPrefixTag(s).equals(getSubTextWithoutPrefixTag(targetTextList.get(0))));
	}

	protected boolean isComponentAddedInSourceText(List<String> sourceTextList, List<String> previousAltSourceTextList) {
		return previousAltSourceTextList.stream().noneMatch(
		        s -> getSubTextWithoutPrefixTag(s).equals(getSubTextWithoutPrefixTag(sourceTextList.get(0))));
	}

	protected boolean isComponentAddedInTargetText(List<String> targetTextList, List<String> previousAltSourceTextList) {
		return previousAltSourceTextList.stream().noneMatch(
		        s -> getSubTextWithoutPrefixTag(s).equals(getSubTextWithoutPrefixTag(targetTextList.get(0))));
	}

	/**
	 * Compares the plan and the order text tag without the prefix values as they differ from plan to order
	 */
	protected boolean isSourceAndTargetTextEqual(List<String> sourceTextList, List<String> targetTextList) {
		return SoluminaUtils.stringEquals(getSubTextWithoutPrefixTag(sourceTextList.get(0)),
		        getSubTextWithoutPrefixTag(targetTextList.get(0)));
	}

	/**
	 * Method to remove the prefix value from the tag
	 */
	protected String getSubTextWithoutPrefixTag(String text) {
		// Lines without "<UT=" are reduced to the span from "@CONTROL" up to ",@", or up to ").@"
		// when ",@" is absent. Embedded "<UT=" lines are reduced to the span from REF_ID up to the
		// first ")". All other lines are returned unchanged.
		if (text.indexOf("<UT=") == -1) {
			int index = text.indexOf(",@");
			text = text.substring(text.indexOf("@CONTROL"), index == -1 ? text.indexOf(").@") : index);
		} else if (text.indexOf("<UT=\"Embed") != -1) {
			text = text.substring(text.indexOf("REF_ID"), text.indexOf(")"));
		}
		return text;
	}

	/**
	 * Gets the Index of the tag in the list, or the list size if it is not found
	 * 
	 * @param list
	 * @param text
	 * @return
	 */
	protected int getTextIndex(List<String> list, String text) {
		int index = 0;
		// Matches when the line contains the stripped text as a substring, not only when it is
		// equal to it.
		while (index < list.size() && list.get(index).indexOf(getSubTextWithoutPrefixTag(text)) < 0) {
			index++;
		}
		return index;
	}

	/**
	 * Method that compares two plans for differences in associated Parts (BOM)
	 * 
	 * @param plan
	 * @param order
	 * @param changeList
	 * @return true if the two plans are the same
	 */
	@Override
	public boolean compareParts(PlanType plan, PlanType order, List changeList) {
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();

		// j walks the order parts in parallel with i. It stays -1 only when the order has no
		// parts.
		int j = -1;
		String sql;

		Number changeCount = new Integer(changeList.size());
		insertRemovePart(plan, order, changeList);

		PlanChangeSqlImpl change;
		Part planPartI;
		Part orderPartJ;
		boolean noParts = plan.getParts().isEmpty();
		if (!order.getParts().isEmpty()) {
			j = 0;
		}
		for (int i = 0; i < plan.getParts().size() && !noParts; i++) {
			sql = "UPDATE SFWID_OPER_ITEMS SET ";
			change = new PlanChangeSqlImpl();
			change.setDisplayField(null);
			planPartI = (Part) plan.getParts().get(i);
			orderPartJ = (Part) order.getParts().get(j);
			sql = appendPlanItemId(sql, change, planPartI, orderPartJ);

			sql = appendRefDes(sql, change, planPartI, orderPartJ);
			sql = appendPartAction(sql, change, planPartI, orderPartJ);
			sql = appendDisplayLineNo(sql, change, planPartI, orderPartJ);
			sql = appendBomLineNo(sql, change, planPartI, orderPartJ);
			sql = appendReplacementPartNo(sql, change, planPartI, orderPartJ);
			sql = appendReplacementPartChange(sql, change, planPartI, orderPartJ);
			sql = appendPlndItemQty(sql, change, planPartI, orderPartJ);
			sql = appendUom(sql, change, planPartI, orderPartJ);
			sql = appendUcfPlanItem(sql, change, planPartI, orderPartJ);
			sql = appendPartFlags(sql, change, planPartI, orderPartJ);
			sql = appendFindNo(sql, change, planPartI, orderPartJ);
			sql = appendRefDesPrefRank(sql, change, planPartI, orderPartJ);
			sql = appendItemNotes(sql, change, planPartI, orderPartJ);
			sql = appendOptDcFlag(sql, change, planPartI, orderPartJ);
			sql = appendSlideId(sql, change, planPartI, orderPartJ);
			sql = appendSlideEmbeddedRefId(sql, change, planPartI, orderPartJ);
			sql = appendRemoveAction(sql, change, planPartI, orderPartJ);
			sql = appendUtilizationRule(sql, change, planPartI, orderPartJ);
			sql = appendTrackableFlag(sql, change, planPartI, orderPartJ);
			sql = appendUidEntryName(sql, change, planPartI, orderPartJ);
			sql = appendUidItemFlag(sql, change, planPartI, orderPartJ);
			sql = appendUnitType(sql, change, planPartI, orderPartJ);
			sql = appendEffectivity(sql, change, planPartI, orderPartJ);

			// An unchanged SQL string means no column differs, so no change is recorded for this
			// part pair.
			if (StringUtils.equals(sql, "UPDATE SFWID_OPER_ITEMS SET ")) {
				sql = null;
			} else {
				prepareUpdateSqlForPart(order, changeList, user, timeStampFunction, sql, j, change, planPartI, orderPartJ);
			}

			// j advances even when no update was built, which keeps the pairs aligned by position.
			j++;
		}

		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}
	}

	protected String appendPartFlags(String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
		sql = appendOverConsumptionFlag(sql, change, planPartI, orderPartJ);
		sql = appendOrientationFlag(sql, change, planPartI, orderPartJ);
		sql = appendCrossOrderFlag(sql, change, planPartI, orderPartJ);
		sql = appendOptionalFlag(sql, change, planPartI, orderPartJ);
		sql = appendSerialFlag(sql, change, planPartI, orderPartJ);
		sql = appendLotFlag(sql, change, planPartI, orderPartJ);
		sql = appendExpFlag(sql, change, planPartI, orderPartJ);
		sql = appendSpoolFlag(sql, change, planPartI, orderPartJ);
		return sql;
	}

	protected String appendUcfPlanItem(String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
		sql = appendUcfPlanItemVch(sql, change, planPartI, orderPartJ);
		sql = appendUcfPlanItemFlag(sql, change, planPartI, orderPartJ);
		sql = appendUcfPlanItemNum(sql, change, planPartI, orderPartJ);
		sql = appendUcfPlanItemDate(sql, change, planPartI, orderPartJ);
		sql = appendUcfPlanItemVch255(sql, change, planPartI, orderPartJ);
		sql = appendUcfPlanItemVch4000(sql, change, planPartI, orderPartJ);
		return sql;
	}

}
