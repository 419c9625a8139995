package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IStepDao;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Step;
import com.alvotor.solumina.type.impl.StepText;
import com.alvotor.solumina.type.impl.TaskGroup;
import com.alvotor.solumina.type.impl.TaskGroupOperation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PlanObjectImpl implements IPlanObject {
    private IOrderDao orderDao = null;

    private DatabaseInformationHolder databaseInformation = null;

    private IStepDao stepDao = null;

    public boolean compareTaskGroups( PlanType plan, PlanType order, List changeList ) {

        String user = ContextUtil.getUsername();
        String timeStampFunction = databaseInformation.getTimestampFunction();
        String sql = null;
        int j = -1;
        Number changeCount = new Integer( changeList.size() );
        boolean exitLoop = false;

        if (!plan.getTaskGroups().isEmpty()) {
            j = 0;
        }

        // i only advances when an order task group is kept or one is inserted before it
        int i = 0;
        while (i < order.getTaskGroups().size() && !exitLoop) {
            boolean taskGroupFound = false;
            TaskGroup orderTaskGroup = (TaskGroup) order.getTaskGroups().get( i );
            if (j == -1 || j >= plan.getTaskGroups().size()) {
                deleteTaskGroup( order, orderTaskGroup.getSubjectNumber(), changeList );
            }
            else {
                if (orderTaskGroup.getSubjectNumber().intValue() == ((TaskGroup) plan.getTaskGroups().get( j )).getSubjectNumber()
                    .intValue()) {
                    i++;
                    j++;
                }
                else {
                    boolean breakLoop = false;
                    for (int k = j; k < plan.getTaskGroups().size() && !breakLoop; k++) {
                        TaskGroup planTaskGroupK = (TaskGroup) plan.getTaskGroups().get( k );
                        if (planTaskGroupK.getSubjectNumber().intValue() == orderTaskGroup.getSubjectNumber().intValue()) {
                            taskGroupFound = true;
                            breakLoop = true;
                        }
                    }
                    if (taskGroupFound) {
                        breakLoop = false;
                        for (int k = j; k < plan.getTaskGroups().size() - 1; k++) {
                            if (breakLoop) {
                                break;
                            }

                            TaskGroup planTaskGroupK = (TaskGroup) plan.getTaskGroups().get( k );
                            if (planTaskGroupK.getSubjectNumber().intValue() == orderTaskGroup.getSubjectNumber().intValue()) {
                                j = k + 1;
                                breakLoop = true;
                            }
                            else {
                                insertTaskGroup( order, plan, planTaskGroupK, new Integer( k ), changeList );
                                i++;
                                j++;
                                breakLoop = true;
                            }
                        }
                    }
                    else {
                        deleteTaskGroup( order, orderTaskGroup.getSubjectNumber(), changeList );
                    }
                }
            }

            if (order.getTaskGroups().size() <= i) {
                exitLoop = true;
            }
        }

        int insertIndex = order.getTaskGroups().size() - 1;
        while (order.getTaskGroups().size() < plan.getTaskGroups().size()) {
            insertIndex++;
            insertTaskGroup( order, plan, (TaskGroup) plan.getTaskGroups().get( insertIndex ),
                    new Integer( insertIndex ), changeList );
        }

        if (changeList.size() > changeCount.intValue()) {
            return false;
        }
        return true;
    }

    public boolean compareTaskGroupOpers( PlanType plan, PlanType order, List changeList ) {

        String user = ContextUtil.getUsername();
        String timeStampFunction = databaseInformation.getTimestampFunction();
        String sql = null;
        int j = -1;
        Number changeCount = new Integer( changeList.size() );
        boolean exitLoop = false;

        if (!plan.getTaskGroupOpers().isEmpty()) {
            j = 0;
        }

        // i only advances when an order task group operation is kept or one is inserted before it
        int i = 0;
        while (i < order.getTaskGroupOpers().size() && !exitLoop) {
            boolean taskGroupFound = false;
            TaskGroupOperation orderTaskGroupOper = (TaskGroupOperation) order.getTaskGroupOpers().get( i );
            if (j == -1 || j >= plan.getTaskGroupOpers().size()) {
                deleteTaskGroupOper( order, orderTaskGroupOper.getSubjectNumber(),
                        orderTaskGroupOper.getOperationKey(), changeList );
            }
            else {
                if (orderTaskGroupOper.getSubjectNumber().intValue() == ((TaskGroupOperation) plan.getTaskGroupOpers().get( j ))
                    .getSubjectNumber().intValue()
                    && orderTaskGroupOper.getOperationKey().intValue() == ((TaskGroupOperation) plan.getTaskGroupOpers().get( j ))
                        .getOperationKey().intValue()) {
                    i++;
                    j++;
                }
                else {
                    boolean breakLoop = false;
                    for (int k = j; k < plan.getTaskGroupOpers().size() && !breakLoop; k++) {
                        TaskGroupOperation planTaskGroupOperK = (TaskGroupOperation) plan.getTaskGroupOpers().get( k );
                        if (planTaskGroupOperK.getSubjectNumber().intValue() == orderTaskGroupOper.getSubjectNumber()
                            .intValue()
                            && planTaskGroupOperK.getOperationKey().intValue() == orderTaskGroupOper.getOperationKey()
                                .intValue()) {
                            taskGroupFound = true;
                            breakLoop = true;
                        }
                    }
                    if (taskGroupFound) {
                        breakLoop = false;
                        for (int k = j; k < plan.getTaskGroupOpers().size() - 1; k++) {
                            if (breakLoop) {
                                break;
                            }

                            TaskGroupOperation planTaskGroupOperK = (TaskGroupOperation) plan.getTaskGroupOpers().get( k );
                            if (planTaskGroupOperK.getSubjectNumber().intValue() == orderTaskGroupOper.getSubjectNumber()
                                .intValue()
                                && planTaskGroupOperK.getOperationKey().intValue() == orderTaskGroupOper.getOperationKey()
                                    .intValue()) {
                                j = k + 1;
                                breakLoop = true;
                            }
                            else {
                                insertTaskGroupOper( order, plan, planTaskGroupOperK, new Integer( k ), changeList );
                                i++;
                                j++;
                                breakLoop = true;
                            }
                        }
                    }
                    else {
                        deleteTaskGroupOper( order, orderTaskGroupOper.getSubjectNumber(),
                                orderTaskGroupOper.getOperationKey(), changeList );
                    }
                }
            }

            if (order.getTaskGroupOpers().size() <= i) {
                exitLoop = true;
            }
        }

        int insertIndex = order.getTaskGroupOpers().size() - 1;
        while (order.getTaskGroupOpers().size() < plan.getTaskGroupOpers().size()) {
            insertIndex++;
            insertTaskGroupOper( order, plan, (TaskGroupOperation) plan.getTaskGroupOpers().get( insertIndex ),
                    new Integer( insertIndex ), changeList );
        }

        if (changeList.size() > changeCount.intValue()) {
            return false;
        }
        return true;
    }

    public boolean compareSteps( PlanType plan, PlanType order, List changeList ) {
        Number changeCount = new Integer( changeList.size() );

        List inserts = new ArrayList();

        for (Iterator iter = plan.getSteps().iterator(); iter.hasNext();) {
            Step planStep = (Step) iter.next();
            if (!isStepInList( planStep, order.getSteps() )) {
                inserts.add( planStep );
            }
        }
        for (Iterator iter = inserts.iterator(); iter.hasNext();) {
            Step planStep = (Step) iter.next();
            insertStep( order, plan, planStep, new Integer( 0 ), changeList );
        }

        List deletes = new ArrayList();

        for (Iterator iter = order.getSteps().iterator(); iter.hasNext();) {
            Step orderStep = (Step) iter.next();
            if (!isStepInList( orderStep, plan.getSteps() )) {
                deletes.add( orderStep );
            }
        }

        if (!deletes.isEmpty()) {
            final PlanType targetOrder = buildOrderObject( order.getOrderId() );
            final List orderSteps = targetOrder.getSteps();

            for (Iterator iter = orderSteps.iterator(); iter.hasNext();) {
                final Step tempStep = (Step) iter.next();

                for (int i = 0; i < deletes.size(); i++) {
                    final Step deleteStep = (Step) deletes.get( i );
                    if (tempStep.getStepKey().intValue() != deleteStep.getStepKey().intValue()) {
                        deletes.remove( deleteStep );
                    }
                }
            }
        }

        for (Iterator iter = deletes.iterator(); iter.hasNext();) {
            Step orderStep = (Step) iter.next();
            deleteSteps( order, orderStep.getOperkey(), orderStep.getStepKey(), "DEL_STEP", changeList );
        }
        plan.setSteps( sortSteps( plan.getSteps() ) );
        order.setSteps( sortSteps( order.getSteps() ) );

        String user = ContextUtil.getUsername();
        String timeStampFunction = databaseInformation.getTimestampFunction();
        String sql = null;
        int j = -1;
        boolean noSteps = plan.getSteps().isEmpty();
        if (!order.getSteps().isEmpty()) {
            j = 0;
        }

        for (int i = 0; i < plan.getSteps().size() && !noSteps; i++) {
            sql = "UPDATE SFWID_OPER_DESC SET ";
            PlanChangeSqlImpl change = new PlanChangeSqlImpl();
            change.setDisplayField( null );
            Step planStep = (Step) plan.getSteps().get( i );
            Step orderStep = (Step) order.getSteps().get( j );
            String tempPlanTitle = nvl( planStep.getTitle(), " " );
            String tempOrderTitle = nvl( orderStep.getTitle(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanTitle, tempOrderTitle )) {
                sql = sql + "," + " TITLE=" + wrapObject( planStep.getTitle() );
                change.setDisplayField( "TITLE" );
            }
            if (!SoluminaUtils.stringEquals( planStep.getStepNo(), orderStep.getStepNo() )) {
                boolean stepExists = stepDao.selectStepExists( order.getOrderId(), orderStep.getOperkey(),
                        planStep.getStepNo() );
                if (!stepExists) {
                    sql = sql + "," + " STEP_NO=" + wrapObject( planStep.getStepNo() );
                    change.setDisplayField( change.getDisplayField() + ",STEP_NO" );
                }
            }
            String tempPlanUcfPlanStepVch1 = nvl( planStep.getUcfPlanStepVch1(), " " );
            String tempOrderUcfPlanStepVch1 = nvl( orderStep.getUcfPlanStepVch1(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepVch1, tempOrderUcfPlanStepVch1 )) {
                sql = sql + "," + " UCF_PLAN_OPER_VCH1=" + wrapObject( planStep.getUcfPlanStepVch1() );
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_VCH1" );
            }
            String tempPlanUcfPlanStepVch2 = nvl( planStep.getUcfPlanStepVch2(), " " );
            String tempOrderUcfPlanStepVch2 = nvl( orderStep.getUcfPlanStepVch2(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepVch2, tempOrderUcfPlanStepVch2 )) {
                sql = sql + "," + " UCF_PLAN_OPER_VCH2=" + wrapObject( planStep.getUcfPlanStepVch2() );
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_VCH2" );
            }
            String tempPlanUcfPlanStepVch3 = nvl( planStep.getUcfPlanStepVch3(), " " );
            String tempOrderUcfPlanStepVch3 = nvl( orderStep.getUcfPlanStepVch3(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepVch3, tempOrderUcfPlanStepVch3 )) {
                sql = sql + "," + " UCF_PLAN_OPER_VCH3=" + wrapObject( planStep.getUcfPlanStepVch3() );
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_VCH3" );
            }
            String tempPlanUcfPlanStepVch4 = nvl( planStep.getUcfPlanStepVch4(), " " );
            String tempOrderUcfPlanStepVch4 = nvl( orderStep.getUcfPlanStepVch4(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepVch4, tempOrderUcfPlanStepVch4 )) {
                sql = sql + "," + " UCF_PLAN_OPER_VCH4=" + wrapObject( planStep.getUcfPlanStepVch4() );
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_VCH4" );
            }
            String tempPlanUcfPlanStepVch5 = nvl( planStep.getUcfPlanStepVch5(), " " );
            String tempOrderUcfPlanStepVch5 = nvl( orderStep.getUcfPlanStepVch5(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepVch5, tempOrderUcfPlanStepVch5 )) {
                sql = sql + "," + " UCF_PLAN_OPER_VCH5=" + wrapObject( planStep.getUcfPlanStepVch5() );
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_VCH5" );
            }
            String tempPlanUcfPlanStepFlag1 = nvl( planStep.getUcfPlanStepFlag1(), " " );
            String tempOrderUcfPlanStepFlag1 = nvl( orderStep.getUcfPlanStepFlag1(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepFlag1, tempOrderUcfPlanStepFlag1 )) {
                sql = sql + "," + " UCF_PLAN_OPER_FLAG1=" + wrapObject( planStep.getUcfPlanStepFlag1() );
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_FLAG1" );
            }
            String tempPlanUcfPlanStepFlag2 = nvl( planStep.getUcfPlanStepFlag2(), " " );
            String tempOrderUcfPlanStepFlag2 = nvl( orderStep.getUcfPlanStepFlag2(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepFlag2, tempOrderUcfPlanStepFlag2 )) {
                sql = sql + "," + " UCF_PLAN_OPER_FLAG2=" + wrapObject( planStep.getUcfPlanStepFlag2() );
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_FLAG2" );
            }
            String tempPlanUcfPlanStepNum1 = null;
            if (planStep.getUcfPlanStepNum1() == null) {
                tempPlanUcfPlanStepNum1 = " ";
            }
            else {
                tempPlanUcfPlanStepNum1 = planStep.getUcfPlanStepNum1().toString();
            }
            String tempOrderUcfPlanStepNum1 = null;
            if (orderStep.getUcfPlanStepNum1() == null) {
                tempOrderUcfPlanStepNum1 = " ";
            }
            else {
                tempOrderUcfPlanStepNum1 = orderStep.getUcfPlanStepNum1().toString();
            }
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepNum1, tempOrderUcfPlanStepNum1 )) {
                sql = sql
                        + ","
                        + " UCF_PLAN_OPER_NUM1="
                        + (planStep.getUcfPlanStepNum1() == null ? "NULL"
                                : "'" + planStep.getUcfPlanStepNum1().toString() + "'");
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_NUM1" );
            }
            String tempPlanUcfPlanStepNum2 = null;
            if (planStep.getUcfPlanStepNum2() == null) {
                tempPlanUcfPlanStepNum2 = " ";
            }
            else {
                tempPlanUcfPlanStepNum2 = planStep.getUcfPlanStepNum2().toString();
            }
            String tempOrderUcfPlanStepNum2 = null;
            if (orderStep.getUcfPlanStepNum2() == null) {
                tempOrderUcfPlanStepNum2 = " ";
            }
            else {
                tempOrderUcfPlanStepNum2 = orderStep.getUcfPlanStepNum2().toString();
            }
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepNum2, tempOrderUcfPlanStepNum2 )) {
                sql = sql
                        + ","
                        + " UCF_PLAN_OPER_NUM2="
                        + (planStep.getUcfPlanStepNum2() == null ? "NULL"
                                : "'" + planStep.getUcfPlanStepNum2().toString() + "'");
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_NUM2" );
            }

            String planExecutionOrder = null;
            if (planStep.getExecutionOrder() == null) {
                planExecutionOrder = " ";
            }
            else {
                planExecutionOrder = planStep.getExecutionOrder().toString();
            }

            String orderExecutionOrder = null;
            if (orderStep.getExecutionOrder() == null) {
                orderExecutionOrder = " ";
            }
            else {
                orderExecutionOrder = orderStep.getExecutionOrder().toString();
            }
            if (!SoluminaUtils.stringEquals( planExecutionOrder, orderExecutionOrder )) {
                sql = sql + "," + " EXE_ORDER=" + "'" + planExecutionOrder + "'";
                change.setDisplayField( change.getDisplayField() + ",EXE_ORDER" );
                change.setKey1( "EXE ORDER" );
            }

            if (!SoluminaUtils.stringEquals( sql, "UPDATE SFWID_OPER_DESC SET " )) {
                sql = StringUtils.replace( sql, "SET ,", "SET " );
                sql = sql + ",ALT_ID=?,UPDT_USERID='" + user + "',TIME_STAMP=" + timeStampFunction + ",LAST_ACTION="
                        + "'" + "UPDATED" + "'" + " WHERE ORDER_ID = " + "'" + order.getOrderId() + "'"
                        + " AND OPER_KEY ="
                        + orderStep.getOperkey() + " AND STEP_KEY =" + orderStep.getStepKey();

                List alterationIdIndexList = new ArrayList();
                alterationIdIndexList.add( new Integer( 0 ) );
                change.addRunnable( StringUtils.upperCase( "Update" ), sql, alterationIdIndexList, Collections.EMPTY_LIST );
                change.setClassP( StringUtils.upperCase( "Step" ) );
                change.setAction( StringUtils.upperCase( "Update" ) );
                change.setAltId( planStep.getAltId() );
                change.setOperKey( orderStep.getOperkey() );
                change.setStepKey( orderStep.getStepKey() );
                for (int m = 0; m < order.getOperations().size(); m++) {
                    Operation oper = (Operation) order.getOperations().get( m );
                    Step step = (Step) order.getSteps().get( j );
                    if (oper.getOperKey().intValue() == step.getOperkey().intValue()) {
                        change.setDisplayField( oper.getOperNo() + "," + step.getStepNo() + " Changed- "
                                + change.getDisplayField() );
                        change.setKey2( oper.getOperNo() + "," + step.getStepNo() );
                    }
                }
                changeList.add( change );
            }
            j++;
        }

        if (changeList.size() > changeCount.intValue()) {
            return false;
        }
        return true;
    }

    public boolean compareStepTexts( final PlanType plan, final PlanType order, final List changeList ) {

        final String user = ContextUtil.getUsername();
        final String timeStampFunction = databaseInformation.getTimestampFunction();
        int j = -1;

        final Number changeCount = changeList.size();

        j = processStepTexts( plan, order, changeList, j );

        // insert the step texts the order is still missing
        insertStepText( plan, order, changeList );

        final boolean noStepTexts = plan.getStepTexts().isEmpty();
        if (!order.getStepTexts().isEmpty()) {
            j = 0;
        }

        for (int i = 0; i < plan.getStepTexts().size() && !noStepTexts; i++) {

            final StepText planStepText = (StepText) plan.getStepTexts().get( i );
            final StepText orderStepText = (StepText) order.getStepTexts().get( j );

            final String sourceText = planStepText.getText();
            final String targetText = orderStepText.getText();

            String previousAltSourceText = orderDao.getTextClobFromOperAlt( plan.getOrderId(), planStepText.getOperKey(),
                    planStepText.getTextType(), planStepText.getStepKey() );

            if (StringUtils.isEmpty( previousAltSourceText ))
            {
                previousAltSourceText = targetText;
            }

            if (!SoluminaUtils.compareIgnoreRefIds( sourceText, targetText )) {
                // different text (ref ids ignored)
                updateStepTextToTargetOrder( order, changeList, user, timeStampFunction, j, i, planStepText, orderStepText,
                        sourceText, targetText, previousAltSourceText, isCurrentExecutionAlterationPropagation( plan ) );
            }
            else {

                // only text variable differences if any
                processStandardTextVariables( plan, order, changeList, user, timeStampFunction, j, planStepText,
                        orderStepText );
            }
            j++;
        }

        return isStepTextChanged( changeList, changeCount );
    }


    protected boolean isStepTextChanged( final List changeList, final Number changeCount ) {

        boolean result;

        if (changeList.size() > changeCount.intValue()) {
            result =  false;
        }
        else {
            result =  true;
        }

        return result;
    }

    protected void insertStepText( final PlanType plan, final PlanType order, final List changeList ) {
        int i = order.getStepTexts().size() - 1;
        while (order.getStepTexts().size() < plan.getStepTexts().size()) {
            i++;
            insertStepText( order, plan, (StepText) plan.getStepTexts().get( i ), Integer.valueOf( i ), changeList );
        }
    }
}
