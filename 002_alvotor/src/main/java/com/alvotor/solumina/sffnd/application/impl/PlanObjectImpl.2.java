package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanText;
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

public class PlanObjectImpl implements IPlanObject {

	private IOrderDao orderDao = null;

	private IPlanObjectDao planObjectDao = null;

	private Log logger = LogFactory
			.getLog(this.getClass());
	private DatabaseInformationHolder databaseInformation = null;

	/**
	 * This method compares the plan object with the object in SFWID and
	 * prepares the list of differences
	 * 
	 * @param PlanType
	 *            plan
	 * @param PlanType
	 *            order
	 * @param List
	 *            planChangeList
	 * @return boolean
	 */
	@Override
	public boolean comparePlanObject(final PlanType plan,
			final PlanType order, final List planChangeList,
			final String exitOnDiff, final boolean keepAlterations) {

		final PlanChangeSqlImpl planChange = new PlanChangeSqlImpl();
		String sqlStmt = "UPDATE SFWID_ORDER_DESC SET ";
		final String timeStampFunction = databaseInformation.getTimestampFunction();

		final ComparePlans cp = new ComparePlans(plan, order);
		if (!cp.partNo()) {
			planChange.setDisplayField("PART_NO");
		}

		final boolean conditions[] = {  
				 !cp.itemType(), 
				 !cp.itemSubtype(), 
				 !cp.partChg(), 
				 !cp.planTitle(), 
				 !cp.orderCustId(), 
				 !cp.orderUom(), 
				 !cp.model(), 
				 !cp.mfgIndexNo(), 
				 !cp.plgGroup(), 
				 !cp.engPartNo(), 
				 !cp.engPartChg(), 
				 !cp.engGroup(), 
				 !cp.planType(), 
				 !cp.unitType(), 
				 !cp.mfgBomChg(),
				!cp.itemId(),
				 !cp.initialStores(),
				 !cp.finalStores(), 
				 !cp.condition(), 
				 !cp.ucfPlanVch1(), 
				 !cp.ucfPlanVch2(), 
				 !cp.ucfPlanVch3(), 
				 !cp.ucfPlanVch4(), 
				 !cp.ucfPlanVch5(), 
				 !cp.ucfPlanVch6(), 
				 !cp.ucfPlanVch7(), 
				 !cp.ucfPlanVch8(), 
				 !cp.ucfPlanFlag1(), 
				 !cp.ucfPlanFlag2(), 
				 !cp.ucfPlanNum1(), 
				 !cp.ucfPlanNum2(),
				 !cp.ucfPlanVch9(), 
				 !cp.ucfPlanVch10(), 
				 !cp.ucfPlanVch11(), 
				 !cp.ucfPlanVch12(), 
				 !cp.ucfPlanVch13(), 
				 !cp.ucfPlanVch14(), 
				 !cp.ucfPlanVch15(), 
				 !cp.ucfPlanNum3(), 
				 !cp.ucfPlanNum4(), 
				 !cp.ucfPlanVch5(), 
				 !cp.ucfPlanDate1(), 
				 !cp.ucfPlanDate2(), 
				 !cp.ucfPlanDate3(), 
				 !cp.ucfPlanDate4(), 
				 !cp.ucfPlanDate5(), 
				 !cp.ucfPlanFlag3(), 
				 !cp.ucfPlanFlag4(), 
				 !cp.ucfPlanFlag5(),
				 !cp.ucfPlanVch2551(),
				 !cp.ucfPlanVch2552(),
				 !cp.ucfPlanVch2553(),
				 !cp.ucfPlanVch40001(),
				 !cp.ucfPlanVch40002(),
				 !cp.bomNumber(),
				 !cp.displaySequence(),
				 !cp.operationOverlapFlag(),
				 !cp.commodityJurisdiction(),
				 !cp.commodityClassification(),
				 !cp.declaredLanguageCode()
		};

		final String[] planValues = {  
				 plan.getItemType(), 
				 plan.getItemSubtype(), 
				 plan.getPartChg(),
				 plan.getPlanTitle(), 
				 plan.getOrderCustId(), 
				 plan.getOrderUom(), 
				 plan.getModel(), 
				 plan.getMfgIndexNo(), 
				 plan.getPlgGroup(), 
				 plan.getEngPartNo(), 
				 plan.getEngPartChg(), 
				 plan.getEngGroup(), 
				 plan.getPlanType(), 
				 plan.getUnitType(), 
				 plan.getMfgBomChg(),
				 plan.getItemId(),
				 plan.getInitialStores(),
				 plan.getFinalStores(),
				 plan.getCondition() == null ? "" : plan.getCondition().toString(),
				 plan.getUcfPlanVch1(), 
				 plan.getUcfPlanVch2(),
				 plan.getUcfPlanVch3(),
				 plan.getUcfPlanVch4(),
				 plan.getUcfPlanVch5(),
				 plan.getUcfPlanVch6(),
				 plan.getUcfPlanVch7(),
				 plan.getUcfPlanVch8(),
				 plan.getUcfPlanFlag1(),
				 plan.getUcfPlanFlag2(),
				 plan.getUcfPlanNum1() == null ? "" : plan.getUcfPlanNum1().toString(),
				 plan.getUcfPlanNum2() == null ? "" : plan.getUcfPlanNum2().toString(),
				 plan.getUcfPlanVch9(),
				 plan.getUcfPlanVch10(),
				 plan.getUcfPlanVch11(),
				 plan.getUcfPlanVch12(),
				 plan.getUcfPlanVch13(),
				 plan.getUcfPlanVch14(),
				 plan.getUcfPlanVch15(),
				 plan.getUcfPlanNum3() == null ? "" : plan.getUcfPlanNum3().toString(),
				 plan.getUcfPlanNum4() == null ? "" : plan.getUcfPlanNum4().toString(),
				 plan.getUcfPlanNum5() == null ? "" : plan.getUcfPlanNum5().toString(),
				 plan.getUcfPlanDate1() == null ? "" : plan.getUcfPlanDate1().toString(),
				 plan.getUcfPlanDate2() == null ? "" : plan.getUcfPlanDate2().toString(), 
				 plan.getUcfPlanDate3() == null ? "" : plan.getUcfPlanDate3().toString(), 
				 plan.getUcfPlanDate4() == null ? "" : plan.getUcfPlanDate4().toString(),
				 plan.getUcfPlanDate5() == null ? "" : plan.getUcfPlanDate5().toString(),
				 plan.getUcfPlanFlag3(),
				 plan.getUcfPlanFlag4(),
				 plan.getUcfPlanFlag5(),
				 plan.getUcfPlanVch2551(),
				 plan.getUcfPlanVch2552(),
				 plan.getUcfPlanVch2553(),
				 plan.getUcfPlanVch40001(),
				 plan.getUcfPlanVch40002(),
				 plan.getBomNumber(),
				 plan.getDisplaySequence(),
				 plan.getOperationOverlapFlag(),
				 plan.getCommodityJurisdiction(),
				 plan.getCommodityClassification(),
				 plan.getDeclaredLanguageCode()
		};

		final String[] columns = { 
				"ITEM_TYPE", 
				"ITEM_SUBTYPE", 
				"PART_CHG", 
				"PLAN_TITLE", 
				"ORDER_CUST_ID", 
				"ORDER_UOM", 
				"MODEL",
				"MFG_INDEX_NO", 
				"PLG_GROUP", 
				"ENG_PART_NO", 
				"ENG_PART_CHG", 
				"ENG_GROUP", 
				"PLAN_TYPE", 
				"UNIT_TYPE", 
				"MFG_BOM_CHG", 
				"ITEM_ID",
				"INITIAL_STORES", 
				"FINAL_STORES", 
				"CONDITION",
				"UCF_PLAN_VCH1",
				"UCF_PLAN_VCH2",
				"UCF_PLAN_VCH3",
				"UCF_PLAN_VCH4",
				"UCF_PLAN_VCH5",
				"UCF_PLAN_VCH6",
				"UCF_PLAN_VCH7",
				"UCF_PLAN_VCH8",
				"UCF_PLAN_FLAG1",
				"UCF_PLAN_FLAG2",
				"UCF_PLAN_NUM1",
				"UCF_PLAN_NUM2",
				"UCF_PLAN_VCH9", 
				"UCF_PLAN_VCH10",
				"UCF_PLAN_VCH11",
				"UCF_PLAN_VCH12",
				"UCF_PLAN_VCH13",
				"UCF_PLAN_VCH14",
				"UCF_PLAN_VCH15",
				"UCF_PLAN_NUM3",
				"UCF_PLAN_NUM4",
				"UCF_PLAN_NUM5",
				"UCF_PLAN_DATE1",
				"UCF_PLAN_DATE2",
				"UCF_PLAN_DATE3",
				"UCF_PLAN_DATE4",
				"UCF_PLAN_DATE5",
				"UCF_PLAN_FLAG3",
				"UCF_PLAN_FLAG4",
				"UCF_PLAN_FLAG5",
				"UCF_PLAN_VCH255_1",
				"UCF_PLAN_VCH255_2",
				"UCF_PLAN_VCH255_3",
				"UCF_PLAN_VCH4000_1",
				"UCF_PLAN_VCH4000_2",
				"BOM_NO",
				"DISPLAY_SEQUENCE",
				"OPERATION_OVERLAP_FLAG",
				"COMMODITY_JURISDICTION",
			    "COMMODITY_CLASSIFICATION",
			    "DECLARED_LANGUAGE_CODE"

		};

		for (int i = 0; i < columns.length; i++) {
			if (conditions[i]) {
				String planValuesTemp = null;
				if (i != 2 && i != 15) {// PART_CHG & ITEM_ID
					if (StringUtils.isNotEmpty(planValues[i])) {
						planValuesTemp = wrapObject(planValues[i]);
					}
					sqlStmt = sqlStmt + ", " + columns[i] + " = "
							+ planValuesTemp;
				}
				planChange.appendDisplayField("," + columns[i].toUpperCase());
			}
		}
		if (StringUtils.isEmpty(plan.getOrderId())) {
			Map rec = orderDao.selectOrderDetails(order.getOrderId());
			String orderStatus = (String) rec.get("ORDER_STATUS");
			String orderLtaFlag =StringUtils.defaultIfEmpty((String) rec.get("LTA_SEND_FLAG"), "N");
			if (SoluminaUtils.stringEquals(orderStatus,
					"PENDING")) {
				Map rec2 = planObjectDao.selectSendFlag(plan.getPlanId(), plan
						.getPlanVersion(), plan.getPlanRevision(), plan
						.getPlanAlterations());
				String planLtaFlag = (String) rec2.get("LTA_SEND_FLAG");

				if (!SoluminaUtils.stringEquals(orderLtaFlag, planLtaFlag)) {
					sqlStmt = sqlStmt + ", LTA_SEND_FLAG='" + StringUtils.replace(planLtaFlag, "'", "''") + "'";
					planChange.setDisplayField(planChange.getDisplayField()
							+ ",LTA_SEND_FLAG");
				}
			}
		}
		if (!SoluminaUtils.stringEquals(sqlStmt, "UPDATE SFWID_ORDER_DESC SET ")) {
			sqlStmt = StringUtils.replace(sqlStmt, "SET ,", "SET ");
			sqlStmt = sqlStmt + ", ALT_ID = ?" + ", UPDT_USERID = '"
					+ StringUtils.replace(ContextUtil.getUsername(), "'", "''") + "'" + ", TIME_STAMP = "
					+ timeStampFunction + ", LAST_ACTION='UPDATED'"
					+ " WHERE ORDER_ID = " + "'" + StringUtils.replace(order.getOrderId(), "'", "''") + "'";
			final List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			planChange.addRunnable(StringUtils.upperCase("Update"), sqlStmt,
					alterationIdIndexList, Collections.EMPTY_LIST);
			planChange.setClassP("PLANHEADER");
			planChange.setAction(StringUtils.upperCase("Update"));
			planChange.setAltId(plan.getAltId());
			planChange.setDisplayField("Changed -"
					+ planChange.getDisplayField());
			planChangeList.add(planChange);
		}
		boolean different = true;
		final boolean isExitOnDiff = SoluminaUtils.stringEquals(exitOnDiff, "Y");
		// each comparison runs in turn; with exitOnDiff the first difference stops the rest
		if ((!isExitOnDiff || planChangeList.size() <= 0) &&
				(!comparePlanText(plan, order, planChangeList) || !isExitOnDiff) &&
				(!comparePlanTextImageLists(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareOperations(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareSteps(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareOperationTexts(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareStepTexts(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareBuyoffs(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareDataCollections(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareParts(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareTools(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareImageLists(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareProcessTypes(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareSkills(plan, order, planChangeList, keepAlterations) || !isExitOnDiff) &&
				(!comparePrecedence(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareOfd(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareTaskGroups(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareTaskGroupOpers(plan, order, planChangeList) || !isExitOnDiff) &&
				(!isCurrentExecutionAlterationPropagation(plan) ||
				 !compareTextObject(plan, order, planChangeList) || !isExitOnDiff) &&
				planChangeList.isEmpty()) {
			different = false;
		}
		return different;

	}

	protected boolean isCurrentExecutionAlterationPropagation(PlanType plan) {
		return StringUtils.isNotEmpty(plan.getOrderId());
	}

	/**
	 * This method compares the text object between the plan object and the
	 * object in SFWID
	 * 
	 * @param PlanType
	 *            plan
	 * @param PlanType
	 *            order
	 * @param List
	 *            changelist
	 * @return boolean
	 */
	@Override
	public boolean comparePlanText(final PlanType plan, final PlanType order,
			List changelist) {
		final String user = ContextUtil.getUsername();
		final String timeStampFunction = databaseInformation.getTimestampFunction();
		boolean different = false;
		final int changeCount = changelist.size();

		PlanText orderPlanTexts[] = order.getPlanTextsArray();
		PlanText planPlanTexts[] = plan.getPlanTextsArray();
		for (int i = 0; i < orderPlanTexts.length; i++) {
			boolean planTextFound = false;
			if (planPlanTexts.length == 0) {
				deletePlanText(order, orderPlanTexts[i].getTextType(), null,
						changelist);
			} else if (!SoluminaUtils.stringEquals(orderPlanTexts[i].getTextType(),
					planPlanTexts[i].getTextType())) {
				for (int j = i; j < planPlanTexts.length; j++) {
					if (SoluminaUtils.stringEquals(orderPlanTexts[i].getTextType(),
							planPlanTexts[j].getTextType())) {
						planTextFound = true;
						break;
					}
				}
				if (planTextFound) {
					int j = i;
					if (j < planPlanTexts.length)
						if (!SoluminaUtils.stringEquals(orderPlanTexts[i].getTextType(),
								planPlanTexts[j].getTextType())) {
							insertplanText(order, plan, planPlanTexts[j],
									new Integer(j), changelist);
						}
				} else {
					deletePlanText(order, orderPlanTexts[i].getTextType(),
							null, changelist);
				}
			}
		}
		final int from = order.getPlanTexts().size();
		final int to = plan.getPlanTexts().size();
		planPlanTexts = plan.getPlanTextsArray();
		for (int i = from; i < to; i++) {
			insertplanText(order, plan, planPlanTexts[i],
					new Integer(order.getOperationTexts().size() + 1), changelist);
		}
		orderPlanTexts = order.getPlanTextsArray();
		planPlanTexts = plan.getPlanTextsArray();
		for (int i = 0; i < planPlanTexts.length; i++) {
			if (!SoluminaUtils.compareIgnoreRefIds(planPlanTexts[i].getText(), orderPlanTexts[i].getText())) {
				// updating PlanText; display format is "<text type> Changed - TEXT"
				final PlanChangeSqlImpl planChange = new PlanChangeSqlImpl();
				planChange.setDisplayField(null);
				final String sqlStmt = "UPDATE SFWID_ORDER_TEXT SET TEXT=?" + ",ALT_ID=?" + ",UPDT_USERID='" + StringUtils.replace(user, "'", "''") + "'"
						+ ",TIME_STAMP=" + timeStampFunction + ",LAST_ACTION="
						+ "'" + "UPDATED" + "'" + " WHERE ORDER_ID =" + "'" + StringUtils.replace(order.getOrderId(), "'", "''") + "'"
						+ " AND TEXT_TYPE = " + "'" + StringUtils.replace(orderPlanTexts[i].getTextType(), "'", "''") + "'";
				final List textIndexList = new ArrayList();
				textIndexList.add(new Integer(0));
				final List alterationIdIndexList = new ArrayList();
				alterationIdIndexList.add(NumberUtils.INTEGER_ONE);

				planChange.addRunnable(StringUtils.upperCase("Update"), sqlStmt, alterationIdIndexList, textIndexList);
				planChange.setClassP(StringUtils.upperCase("PlanText"));
				planChange.setAction(StringUtils.upperCase("Update"));
				planChange.setAltId(planPlanTexts[i].getAltId());
				planChange.setDisplayField(planPlanTexts[i].getTextType() + " Changed - " + "TEXT");
				planChange.setClob(planPlanTexts[i].getText());
				planChange.setKey1(planPlanTexts[i].getTextType());
				changelist.add(planChange);
			}else{
				String planIdSource = plan.getPlanId();
				Number planUpdateNumberSource = plan.getPlanUpdtNo();
				String textTypeSource = planPlanTexts[i].getTextType();
				String planIdDestination = order.getPlanId();
				Number planUpdateNumberDestination = order.getPlanUpdtNo();
				String textTypeDestination = orderPlanTexts[i].getTextType();
				
				String variableValueSource = "";
				String variableValueDestination = "";
				
				if(planUpdateNumberSource.intValue() > planUpdateNumberDestination.intValue()){
					List varList = planObjectDao.selectStandardTextVariables(planIdSource, planUpdateNumberSource, textTypeSource);
					Iterator varIterator = varList.listIterator();
					while(varIterator.hasNext()){
						Map varMap = (Map)varIterator.next();
						variableValueSource = (String)varMap.get("SVVALUE");
						String tag = (String)varMap.get("TAG");
						try{
							variableValueDestination = planObjectDao.selectStandardTextVariableValue(planIdDestination, planUpdateNumberDestination, textTypeDestination, tag);
						}catch (EmptyResultDataAccessException ex){
							logger.debug(ex.getMessage(),ex);
						}
						if(!SoluminaUtils.stringEquals(variableValueSource, variableValueDestination)){
							// updating a standard text variable value
							final PlanChangeSqlImpl planChange = new PlanChangeSqlImpl();
							planChange.setDisplayField(null);
							final String sqlStmt = "UPDATE SFWID_ORDER_TEXT_SUBVAR SET SVVALUE = " + "'" + StringUtils.replace(variableValueSource, "'", "''") + "'" 
									+ ",UPDT_USERID=" + "'" + StringUtils.replace(user, "'", "''") + "'" + ",TIME_STAMP=" + timeStampFunction 
									+ ",LAST_ACTION=" + "'" + "UPDATED" + "'" + " WHERE ORDER_ID =" 
									+ "'" + StringUtils.replace(order.getOrderId(), "'", "''") + "'" + " AND TEXT_TYPE = " + "'" + StringUtils.replace(orderPlanTexts[i].getTextType(), "'", "''") + "'" 
									+ " AND TAG = " + "'" + StringUtils.replace(tag, "'", "''") + "'";
							planChange.addRunnable(StringUtils.upperCase("Update"), sqlStmt);

							planChange.setClassP(StringUtils.upperCase("STDTEXT"));
							planChange.setAction(StringUtils.upperCase("Update"));
							planChange.setAltId(planPlanTexts[i].getAltId());
							planChange.setDisplayField("SVVALUE");
							planChange.setClob(planPlanTexts[i].getText());
							planChange.setKey1(planPlanTexts[i].getTextType());
							changelist.add(planChange);
						}
					}
				}
			}
		}
		if (changelist.size() > changeCount) {
			different = true;
		}
		return different;
	}

}
