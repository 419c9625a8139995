package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Step;
import com.alvotor.solumina.type.impl.StepText;
import com.alvotor.solumina.type.impl.Tool;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class PlanObjectImpl implements IPlanObject {
    private Log logger = LogFactory.getLog(this.getClass());

    private DatabaseInformationHolder databaseInformation = null;

    private IPlanObjectDao planObjectDao = null;

    private IWrapUtils wrapUtils = null;

    protected void processStandardTextVariables(PlanType plan, PlanType order, List changeList, String user,
            String timeStampFunction, int j, StepText planStepTextI, StepText orderStepTextJ) {
        String planIdSource = plan.getPlanId();
        Number operationKeySource = planStepTextI.getOperKey();
        Number stepKeySource = planStepTextI.getStepKey();
        Number stepUpdateNumberSource = planStepTextI.getStepUpdtNo();
        String textTypeSource = planStepTextI.getTextType();

        String planIdDestination = order.getPlanId();
        Number operationKeyDestination = orderStepTextJ.getOperKey();
        Number stepKeyDestination = orderStepTextJ.getStepKey();

        Number stepUpdateNumberDestination = orderStepTextJ.getStepUpdtNo();
        String textTypeDestination = orderStepTextJ.getTextType();

        List varList;
        Iterator varIterator;
        Map varMap;
        String variableValueSource;
        String tag;
        String variableValueDestination = "";
        if ((stepUpdateNumberSource != null && stepUpdateNumberDestination != null) && (stepUpdateNumberSource
                .intValue() > stepUpdateNumberDestination.intValue())) {
            varList = planObjectDao.selectStandardTextVariables(planIdSource, operationKeySource, stepKeySource,
                    stepUpdateNumberSource, textTypeSource);

            for (varIterator = varList.listIterator(); varIterator.hasNext(); ) {
                varMap = (Map) varIterator.next();
                variableValueSource = (String) varMap.get("SVVALUE");
                tag = (String) varMap.get("TAG");

                try {
                    variableValueDestination = planObjectDao.selectStandardTextVariableValue(planIdDestination,
                            operationKeyDestination, stepKeyDestination, stepUpdateNumberDestination,
                            textTypeDestination, tag);
                } catch (EmptyResultDataAccessException ex) {
                    logger.debug(ex);
                }

                updateStandardTextVariableValueToTargetOrder(order, changeList, user, timeStampFunction, j,
                        planStepTextI, orderStepTextJ, variableValueSource, variableValueDestination, tag);
            }
        }
    }

    protected int processStepTexts(PlanType plan, PlanType order, List changeList, int j) {
        boolean exitLoop = false;
        if (!plan.getStepTexts().isEmpty()) {
            j = 0;

        }
        int i = 0;
        while (i < order.getStepTexts().size() && !exitLoop) {
            boolean stepTextFound = false;
            StepText orderStepTextI = (StepText) order.getStepTexts().get(i);
            if (j != -1 && j < plan.getStepTexts().size()) {
                if (comparePlanAndOrderStepTexts(plan, orderStepTextI, j)) {
                    stepTextFound = isStepTextFound(plan, j, stepTextFound, orderStepTextI);
                    if (stepTextFound) {
                        Map<String, Integer> row = insertNewStepTexts(plan, order, changeList, i, j,
                                orderStepTextI);
                        i = row.get("COUNT1").intValue();
                        j = row.get("COUNT2").intValue();
                    } else {
                        deleteStepTexts(order, orderStepTextI.getOperKey(), orderStepTextI.getStepKey(),
                                orderStepTextI.getTextType(), null, changeList);
                    }
                } else {
                    i++;
                    j++;
                }
            } else {
                deleteStepTexts(order, orderStepTextI.getOperKey(), orderStepTextI.getStepKey(),
                        orderStepTextI.getTextType(), null, changeList);
            }
            if (order.getStepTexts().size() <= i) {
                exitLoop = true;
            }
        }
        return j;
    }

    protected boolean comparePlanAndOrderStepTexts(PlanType plan, StepText orderStepTextI, int j) {
        return orderStepTextI.getOperKey().intValue()
                != ((StepText) plan.getStepTexts().get(j)).getOperKey().intValue()
                || orderStepTextI.getStepKey().intValue()
                != ((StepText) plan.getStepTexts().get(j)).getStepKey().intValue()
                || !SoluminaUtils.stringEquals(orderStepTextI.getTextType(),
                ((StepText) plan.getStepTexts().get(j)).getTextType());
    }

    protected boolean isStepTextFound(PlanType plan, int j, boolean stepTextFound, StepText orderStepTextI) {
        boolean breakLoop = false;
        for (int k = j; k < plan.getStepTexts().size() && !breakLoop; k++) {
            StepText planStepTextK = (StepText) plan.getStepTexts().get(k);
            if (planStepTextK.getOperKey().intValue() == orderStepTextI.getOperKey().intValue()
                    && planStepTextK.getStepKey().intValue() == orderStepTextI.getStepKey().intValue() && SoluminaUtils
                    .stringEquals(planStepTextK.getTextType(), orderStepTextI.getTextType())) {
                stepTextFound = true;
                breakLoop = true;
            }
        }
        return stepTextFound;
    }

    protected Map insertNewStepTexts(PlanType plan, PlanType order, List changeList, int i, int j,
                                   StepText orderStepTextI) {
        boolean breakLoop = false;
        for (int k = j; k < plan.getStepTexts().size() - 1 && !breakLoop; k++) {
            StepText planStepTextK = (StepText) plan.getStepTexts().get(k);
            if (planStepTextK.getOperKey().intValue() == orderStepTextI.getOperKey().intValue()
                    && planStepTextK.getStepKey().intValue() == orderStepTextI.getStepKey().intValue()
                    && SoluminaUtils.stringEquals(planStepTextK.getTextType(), orderStepTextI.getTextType())) {
                j = k + 1;
                breakLoop = true;
            } else {
                // insert from other order
                insertStepText(order, plan, planStepTextK, new Integer(k), changeList);
                i++;
                j++;
                breakLoop = true;
            }
        }
        Map row = new HashMap();
        row.put("COUNT1", i);
        row.put("COUNT2", j);
        return row;
    }

    protected void updateStandardTextVariableValueToTargetOrder(PlanType order, List changeList, String user,
            String timeStampFunction, int j, StepText planStepTextI, StepText orderStepTextJ,
            String variableValueSource, String variableValueDestination, String tag) {
        if (!SoluminaUtils.stringEquals(variableValueSource, variableValueDestination)) {
            PlanChangeSqlImpl planChange = new PlanChangeSqlImpl();
            planChange.setDisplayField(null);
            String sql = "UPDATE SFWID_OPER_TEXT_SUBVAR SET SVVALUE = '"
                    + StringEscapeUtils.escapeSql(variableValueSource)
                    + "'"
                    + ",UPDT_USERID="
                    + "'"
                    + user
                    + "'"
                    + ",TIME_STAMP="
                    + timeStampFunction
                    + ",LAST_ACTION="
                    + "'"
                    + "UPDATED"
                    + "'"
                    + " WHERE ORDER_ID ="
                    + "'"
                    + order.getOrderId()
                    + "'"
                    + " AND TEXT_TYPE = "
                    + "'"
                    + orderStepTextJ.getTextType()
                    + "'"
                    + " AND OPER_KEY = "
                    + orderStepTextJ.getOperKey()
                    + " AND STEP_KEY = "
                    + orderStepTextJ.getStepKey()
                    + " AND TAG = "
                    + "'"
                    + StringEscapeUtils.escapeSql(tag)
                    + "'";

            PlanChangeSqlImpl change = new PlanChangeSqlImpl();
            change.addRunnable(StringUtils.upperCase("Update"), sql);
            change.setClassP("STDTEXT");
            change.setAction(StringUtils.upperCase("Update"));
            change.setAltId(planStepTextI.getAltId());

            for (int m = 0; m < order.getOperations().size(); m++) {
                Operation oper = (Operation) order.getOperations().get(m);
                for (int n = 0; n < order.getSteps().size(); n++) {
                    Step step = (Step) order.getSteps().get(n);
                    StepText stepText = (StepText) order.getStepTexts().get(j);
                    if (compareOperationKeys(oper, step, stepText)
                            && step.getStepKey().intValue() == stepText.getStepKey().intValue()) {
                        change.setDisplayField((oper.getOperNo() + "," + step.getStepNo()) + "," + variableValueSource
                                + " Changed- SVVALUE");
                    }
                }
            }
            change.setOperKey(orderStepTextJ.getOperKey());
            change.setStepKey(orderStepTextJ.getStepKey());
            changeList.add(change);
        }
    }

    private boolean compareOperationKeys(Operation oper, Step step, StepText stepText) {
        return oper.getOperKey().intValue() == stepText.getOperKey().intValue()
                && oper.getOperKey().intValue() == step.getOperkey().intValue();
    }

    /**
     * Update a Step Text from other Order
     */
    @SuppressWarnings("unchecked")
    protected void updateStepTextToTargetOrder(PlanType order, List changeList, String user, String timeStampFunction,
            int j, int i, StepText planStepTextI, StepText orderStepTextJ, String sourceText
            , String targetText, String previousAltSourceText
            , boolean isCurrentExecutionAlterationPropagation) {
        String sql2 = "UPDATE SFWID_OPER_TEXT " + "SET TEXT= ?" + ","
                + "ALT_ID=?"
                + ","
                + "UPDT_USERID='"
                + user
                + "',"
                + "TIME_STAMP="
                + timeStampFunction
                + ","
                + "LAST_ACTION="
                + "'"
                + "UPDATED"
                + "'"
                + " WHERE ORDER_ID = "
                + "'"
                + order.getOrderId()
                + "'"
                + " AND OPER_KEY = "
                + orderStepTextJ.getOperKey()
                + " AND STEP_KEY ="
                + orderStepTextJ.getStepKey()
                + " AND TEXT_TYPE = "
                + "'" + orderStepTextJ.getTextType() + "'";

        List textIdIndexList = new ArrayList();
        textIdIndexList.add(NumberUtils.INTEGER_ZERO);
        List alterationIdIndexList = new ArrayList();
        alterationIdIndexList.add(NumberUtils.INTEGER_ONE);
        PlanChangeSqlImpl change = new PlanChangeSqlImpl();
        change.addRunnable(StringUtils.upperCase("Update"), sql2, alterationIdIndexList, textIdIndexList);
        if (isCurrentExecutionAlterationPropagation) {
            String latestText = this.getLatestText(sourceText, targetText,previousAltSourceText);
            change.setClob(latestText);
        } else {
            change.setClob(planStepTextI.getText());
        }
        change.setClassP("STEPTEXT");
        change.setAction(StringUtils.upperCase("Update"));
        change.setAltId(planStepTextI.getAltId());

        for (int m = 0; m < order.getOperations().size(); m++) {
            Operation oper = (Operation) order.getOperations().get(m);
            for (int n = 0; n < order.getSteps().size(); n++) {
                Step step = (Step) order.getSteps().get(n);
                StepText stepText = (StepText) order.getStepTexts().get(j);
                if (compareOperationKeys(oper, step, stepText)
                        && step.getStepKey().intValue() == stepText.getStepKey().intValue()) {
                    change.setDisplayField((oper.getOperNo() + "," + step.getStepNo()) + "," + planStepTextI
                            .getTextType() + " Changed- TEXT");
                }
            }
        }
        change.setOperKey(orderStepTextJ.getOperKey());
        change.setStepKey(orderStepTextJ.getStepKey());
        StepText orderStepTextI = (StepText) order.getStepTexts().get(i);
        change.setKey1(orderStepTextI.getTextType());
        changeList.add(change);

    }

    private List<Tool> toolMinus(PlanType pt1, PlanType pt2) {
        List<Tool> l = new ArrayList<Tool>();
        for (Tool t : pt1.getTools()) {
            if (!pt2.hasTool(t)) {
                l.add(t);
            }
        }
        return l;
    }

    protected void insertRemoveTools(PlanType pt1, PlanType pt2, List changeList) {
        List<Tool> addList = toolMinus(pt1, pt2);
        List<Tool> delList = toolMinus(pt2, pt1);

        for (Tool t : addList) {
            insertTool(pt2, pt1, t, new Integer(0), changeList);
        }

        for (Tool t : delList) {
            deleteTools(pt2, t.getOperKey(), t.getStepKey(), t.getToolNo(), t.getToolChg(), null, changeList,
                    t.getToolId());
        }
    }

    /**
     * Compare Tool lists
     * @param plan (Source)
     * @param order (Dest)
     * @param changeList compare result
     */
    @Override
    public boolean compareTools(PlanType plan, PlanType order, List changeList) {
        insertRemoveTools(plan, order, changeList);

        String user = ContextUtil.getUsername();
        String timeStampFunction = databaseInformation.getTimestampFunction();

        int j = -1;
        Number changeCount = changeList.size();
        boolean noTools = plan.getTools().isEmpty();
        if (!order.getTools().isEmpty()) {
            j = 0;
        }
        for (int i = 0; i < plan.getTools().size() && !noTools; i++) {
            String sql = "UPDATE SFWID_OPER_TOOL SET ";
            PlanChangeSqlImpl change = new PlanChangeSqlImpl();
            change.setDisplayField(null);
            Tool planToolI = (Tool) plan.getTools().get(i);
            Tool orderToolJ = order.getTool(planToolI);

            j = prepareToolUpdateSqlText(order, changeList, user, timeStampFunction, sql, j, change,
                    planToolI, orderToolJ);

        }
        return isStepTextChanged(changeList, changeCount);
    }

    protected int prepareToolUpdateSqlText(PlanType order, List changeList, String user, String timeStampFunction,
            String sql, int j, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ) {
        if (orderToolJ != null) {
            sql = appendToolNoToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendToolChgToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendToolTitleToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendToolNotesToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendSerialFlagToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendDisplayLineNoToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendOverUsedFlagToUpdate(sql, change, planToolI, orderToolJ);
            sql = appendExpFlagToUpdate(sql, change, planToolI, orderToolJ);
            sql = appendQtyToUpdate(sql, change, planToolI, orderToolJ);
            sql = appendItemSubTypeToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendManufacturerToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendToolModelToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendUcfPlanToolVchToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendCrossOrderFlagToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendOrientationFlagToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendOptionalFlagToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendUcfPlanToolNumberToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendUcfPlanToolDateToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendUcfPlanToolFlagToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendSlideIdToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendSlideEmbeddedRefIdInUpdateSql(sql, change, planToolI, orderToolJ);

            prepareFinalToolUpdateSql(order, changeList, user, timeStampFunction, sql, j, change, planToolI, orderToolJ);
            j++;
        }

        return j;
    }

    protected String appendToolChgToUpdateSql(String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ) {
        String tempPlanToolChg = planToolI.getToolChg();
        String tempOrderToolChg = orderToolJ.getToolChg();
        if (!StringUtils.equalsIgnoreCase(tempPlanToolChg, tempOrderToolChg)) {
            sql += (("," + " TOOL_CHG=" + "'" + wrapUtils.wrapValue(planToolI.getToolChg(), "N")) + "'");
            change.setDisplayField(change.getDisplayField() + "TOOL_CHG");

        }
        return sql;
    }

    protected String appendToolNoToUpdateSql(String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ) {
        String tempPlanToolNo = planToolI.getToolNo();
        String tempOrderToolNo = orderToolJ.getToolNo();
        if (!StringUtils.equalsIgnoreCase(tempPlanToolNo, tempOrderToolNo)) {
            sql += (("," + " TOOL_NO=") + wrapObject(planToolI.getToolNo()));
            change.setDisplayField("TOOL_NO");
        }
        return sql;
    }

    protected void prepareFinalToolUpdateSql(PlanType order, List changeList, String user, String timeStampFunction,
            String sql, int j, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ) {
        if (!StringUtils.equalsIgnoreCase(sql, "UPDATE SFWID_OPER_TOOL SET ")) {
            sql = StringUtils.replace(sql, "SET ,", "SET ");

            sql += " ,ALT_ID      = ? "
                    + ", "
                    + "  UPDT_USERID = "
                    + "'"
                    + user
                    + "',"
                    + "  TIME_STAMP  = "
                    + timeStampFunction
                    + ","
                    + "  LAST_ACTION = "
                    + "'"
                    + "UPDATED"
                    + "'"
                    + " WHERE ORDER_ID = " + "'" + order.getOrderId() + "'"
                    + "   AND OPER_KEY =  "
                    + orderToolJ.getOperKey()
                    + ("   AND STEP_KEY =  " + orderToolJ.getStepKey())
                    + ("   AND TOOL_ID  = " + "'" + wrapUtils.wrapValue(orderToolJ.getToolId(), "N") + "'");

            List alterationIdIndexList = new ArrayList();
            alterationIdIndexList.add(NumberUtils.INTEGER_ZERO);

            change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, Collections.emptyList());
            change.setClassP("TOOL");
            change.setAction(StringUtils.upperCase("Update"));
            change.setAltId(planToolI.getAltId());
            change.setOperKey(orderToolJ.getOperKey());
            change.setStepKey(orderToolJ.getStepKey());
            change.setKey1(orderToolJ.getToolId());
            setToolDisplayField(order, j, change);
            changeList.add(change);
        }
    }

    protected void setToolDisplayField(PlanType order, int j, PlanChangeSqlImpl change) {
        for (int m = 0; m < order.getOperations().size(); m++) {
            Operation oper = (Operation) order.getOperations().get(m);
            Tool tool = (Tool) order.getTools().get(j);
            if (oper.getOperKey().intValue() == tool.getOperKey().intValue()) {
                change.setDisplayField((oper.getOperNo() + "," + tool.getToolNo()) + "," + tool
                        .getToolChg() + " Changed-" + change.getDisplayField());
            }
        }
    }

    protected String appendUcfPlanToolFlagToUpdateSql(String sql, PlanChangeSqlImpl change, Tool planToolI,
            Tool orderToolJ) {
        sql = appendUcfPlanToolFlag1ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolFlag2ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolFlag3ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolFlag4ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolFlag5ToUpdateSql(sql, change, planToolI, orderToolJ);
        return sql;
    }

    protected String appendUcfPlanToolDateToUpdateSql(String sql, PlanChangeSqlImpl change, Tool planToolI,
            Tool orderToolJ) {
        sql = appendUcfPlanToolDate1ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolDate2ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolDate3ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolDate4ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolDate5ToUpdateSql(sql, change, planToolI, orderToolJ);
        return sql;
    }

    protected String appendSlideIdToUpdateSql(String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ) {
        String tempPlanSlideId = nvl(planToolI.getSlideId(), " ");
        String tempOrderSlideId = nvl(orderToolJ.getSlideId(), " ");
        if (!StringUtils.equalsIgnoreCase(tempPlanSlideId, tempOrderSlideId)) {
            sql += (("," + " SLIDE_ID = ") + wrapObject(planToolI.getSlideId()));
            change.setDisplayField(change.getDisplayField() + "SLIDE_ID");
        }
        return sql;
    }

}
