package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.OperationText;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Class to trace the change in the order operation text for object changes.
 *
 */
public class OrderOperationTextChange extends PlanChangeSqlImpl {

    /**
     * constructor to create this object.
     *
     * @param order
     *            New order for which the operations are changed
     * @param orderText
     *            operation text from the order after change
     * @param plan
     *            Plan from which the changes are compared
     * @param planText
     *            Operation text from the plan
     * @param databaseInformation
     *            the information about the DB we're connected to
     */
    public OrderOperationTextChange(PlanType order, OperationText orderText, PlanType plan, OperationText planText, DatabaseInformationHolder databaseInformation) {
        // No replacement text is passed, so the plan text is always the one written.
        this(order, orderText, plan, planText, null, databaseInformation);
    }

    /**
     * constructor to create this object.
     *
     * @param order
     *            New order for which the operations are changed
     * @param orderText
     *            operation text from the order after change
     * @param plan
     *            Plan from which the changes are compared
     * @param planText
     *            Operation text from the plan
     * @param updatedText
     *            the updated text to save as a replacement for the order text currently saved in the database
     * @param databaseInformation
     *            the information about the DB we're connected to
     */
    public OrderOperationTextChange(PlanType order, OperationText orderText, PlanType plan, OperationText planText, String updatedText, DatabaseInformationHolder databaseInformation) {
        // The operation key and text type come from the order row being replaced, while the
        // alternate id comes from the plan text.
        Number operKey = orderText.getOperKey();
        String textType = orderText.getTextType();
        String altId = planText.getAltId();

        String user = ContextUtil.getUsername();
        String timeStampFunction = databaseInformation.getTimestampFunction();

        // the updated text wins over the plan text when given
        if (StringUtils.isNotEmpty(updatedText)) {
            // An empty string counts as no replacement, the same as null.
            setClob(updatedText);
        } else {
            setClob(planText.getText());
        }

        /*
         * update SFWID_OPER_TEXT set
         * TEXT= ?,ALT_ID=?,UPDT_USERID=<user>, TIME_STAMP=<timestamp function>, LAST_ACTION='UPDATED' WHERE ORDER_ID = <order id> AND OPER_KEY = <oper key> AND STEP_KEY = -1 AND TEXT_TYPE = <text type>
         */
        String sql = new StringBuilder().append("UPDATE SFWID_OPER_TEXT ").append("SET ").append("TEXT= ?,ALT_ID=?,").append("UPDT_USERID='").append(StringEscapeUtils.escapeSql(user)).append("',").append("TIME_STAMP=").append(timeStampFunction)
                .append(",LAST_ACTION=").append("'").append("UPDATED").append("'").append(" WHERE ORDER_ID = ").append("'").append(StringEscapeUtils.escapeSql(order.getOrderId())).append("'").append(" AND OPER_KEY = ")
                .append(operKey).append(" AND STEP_KEY = -1 AND TEXT_TYPE = ").append("'").append(StringEscapeUtils.escapeSql(textType)).append("'").toString();

        // Parameter 0, the TEXT placeholder, is bound to the CLOB set above.
        List textIdIndexList = new ArrayList();
        textIdIndexList.add(new Integer(0));
        List alterationIdIndexList = new ArrayList();
        // Parameter 1, the ALT_ID placeholder, is bound to the alteration id.
        alterationIdIndexList.add(NumberUtils.INTEGER_ONE);

        // The user, order id and text type are escaped and inlined into the SQL. Only the text and
        // alternate id go in as bind parameters.
        addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, textIdIndexList);
        setClassP("OPERTEXT");
        setAction(StringUtils.upperCase("Update"));
        setAltId(altId);

        // Builds the display label from the order operation whose key matches. If several
        // operations match, the last one wins; if none match, no label is set.
        for (int m = 0; m < order.getOperations().size(); m++) {
            Operation oper = (Operation) order.getOperations().get(m);

            // Keys are compared by int value, because Number objects would not reliably compare
            // equal by reference or across types.
            if (oper.getOperKey().intValue() == operKey.intValue()) {
                setDisplayField(oper.getOperNo() + "," + textType + " Changed- TEXT");
            }
        }

        setOperKey(operKey);
        setKey1(textType);
    }
}
