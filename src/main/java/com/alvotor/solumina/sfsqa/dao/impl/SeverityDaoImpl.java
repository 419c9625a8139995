/*
 * Reads and writes severity rule data for sampling inspection using parameterised JDBC statements.
 * Rule names live in SFSQA_SEVERITY_RULE_DESC, from-type to to-type transition details in
 * SFSQA_SEVERITY_RULE_DETAILS, and the link from a sampling rule to its severity rule in
 * SFSQA_SAMPLING_RULE_DESC. It also reads inspection order, step and item rows, and writes back
 * sample rule types, sample sizes and step status. Every existence check uses one pattern: a bound
 * literal is selected under an EXISTS or NOT EXISTS subquery, and a non-empty result list means
 * the condition holds. New rule ids come from an injected incrementer, and successful item and
 * step updates also refresh the order's last activity time through a second DAO.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import com.alvotor.solumina.sfsqa.dao.ISeverityDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Implements ISeverityDao.
 */
public class SeverityDaoImpl extends JdbcDaoSupport implements ISeverityDao
{
    /**
     * Holds the incrementer used for new severity rule ids.
     */
    private DataFieldMaxValueIncrementer soluminaSequence = null;
    /**
     * Collaborator for the order's last-activity timestamp. Only updateInspectionItem and
     * updateInspectionOrderSteps call it, and only when their update matched at least one row.
     */
    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    /**
     * Reports whether a detail row exists for this rule and from/to type pair. The outer query
     * returns one row when the EXISTS subquery finds a match and none otherwise, so the boolean
     * comes from the list size rather than from any column value.
     */
    @Override
    public boolean selectSeverityRuleDetailsExists(String severityRuleId, String fromSeverityRuleType,
        String toSeverityRuleType)
    {
        boolean ruleDetailsExists = false;
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE EXISTS ( ")
            .append("    SELECT ")
            .append("        ? ")
            .append("    FROM ")
            .append("        SFSQA_SEVERITY_RULE_DETAILS ")
            .append("    WHERE ")
            .append("        SEVERITY_RULE_ID = ? AND ")
            .append("        FROM_SR_TYPE = ? AND ")
            .append("        TO_SR_TYPE = ? ) ");

        // Placeholders bind in text order: the two selected literals first, then the rule id, the
        // from type and the to type. Reordering these calls would compare values against the wrong
        // columns.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(severityRuleId);
        parameters.addParameter(fromSeverityRuleType);
        parameters.addParameter(toSeverityRuleType);

        @SuppressWarnings("rawtypes")
        List ruleDetailsList = queryForList(selectSql.toString(), parameters);
        // Any returned row means a match; an empty list leaves the result false.
        if (ruleDetailsList.size() > 0)
        {
            ruleDetailsExists = true;
        }
        return ruleDetailsExists;
    }

    /**
     * Reads the single SEVERITY_RULE_ID column of the sampling rule with the given id.
     */
    @Override
    public String selectSeverityRuleId(String sampleRuleId)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    SEVERITY_RULE_ID ")
            .append("FROM ")
            .append("    SFSQA_SAMPLING_RULE_DESC ")
            .append("WHERE ")
            .append("    SAMPLE_RULE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(sampleRuleId);

        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * Draws the next value from the incrementer as a string. Each call consumes a value, and
     * getNextSeverityRuleId draws from the same incrementer.
     */
    @Override
    public String selectNextSeveritySequence()
    {
        return soluminaSequence.nextStringValue();
    }

    /**
     * Links a sampling rule to a severity rule by overwriting SEVERITY_RULE_ID. It returns the
     * affected row count, so 0 means no sampling rule has that id.
     */
    @Override
    public int updateSamplingRuleDescription(String severityRuleId, String sampleRuleId)
    {
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFSQA_SAMPLING_RULE_DESC ")
            .append("SET ")
            .append("    SEVERITY_RULE_ID = ? ")
            .append("WHERE ")
            .append("    SAMPLE_RULE_ID = ? ");

        // The new severity id binds to the SET placeholder and the sampling id to the WHERE
        // placeholder, matching their order in the text.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(severityRuleId);
        parameters.addParameter(sampleRuleId);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Same EXISTS check as the three-argument form, but it matches any detail row for the rule
     * whatever its from and to types.
     */
    @Override
    public boolean selectSeverityRuleDetailsExists(String severityRuleId)
    {
        boolean ruleDetailsExists = false;
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE EXISTS ( ")
            .append("    SELECT ")
            .append("        ? ")
            .append("    FROM ")
            .append("        SFSQA_SEVERITY_RULE_DETAILS ")
            .append("    WHERE ")
            .append("        SEVERITY_RULE_ID = ? ) ");

        // Bind order is the two literals for the select lists, then the rule id for the subquery
        // filter.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(severityRuleId);

        @SuppressWarnings("rawtypes")
        List ruleDetailsList = queryForList(selectSql.toString(), parameters);
        if (ruleDetailsList.size() > 0)
        {
            ruleDetailsExists = true;
        }
        return ruleDetailsExists;
    }

    /**
     * Removes the description row for the rule and returns the deleted count. Detail rows in
     * SFSQA_SEVERITY_RULE_DETAILS are not touched here; deleteSeverityRuleDetails removes them one
     * transition at a time.
     */
    @Override
    public int deleteSeverityRuleDescription(String severityRuleId)
    {
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFSQA_SEVERITY_RULE_DESC ")
            .append("WHERE ")
            .append("    SEVERITY_RULE_ID = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(severityRuleId);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Deletes the single transition identified by the rule id plus the from and to types, and
     * returns how many rows were removed.
     */
    @Override
    public int deleteSeverityRuleDetails(String severityRuleId, String fromSeverityRuleType, String toSeverityRuleType)
    {
        StringBuffer deleteSql = new StringBuffer()
            .append("DELETE FROM ")
            .append("    SFSQA_SEVERITY_RULE_DETAILS ")
            .append("WHERE ")
            .append("    SEVERITY_RULE_ID = ? AND ")
            .append("    FROM_SR_TYPE = ? AND ")
            .append("    TO_SR_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(severityRuleId);
        parameters.addParameter(fromSeverityRuleType);
        parameters.addParameter(toSeverityRuleType);

        return delete(deleteSql.toString(), parameters);
    }

    /**
     * Rewrites the thresholds and rule type of one existing transition. The three key values only
     * select the row and are not changed, so a return of 0 means no transition has that key.
     */
    @Override
    public int updateSeverityRuleDetails(Number switchToAql, Number numberNonconformities, Number numberPreviousLots,
        Number maximumMonthsToScan, String ruleType, String severityRuleId, String fromSeverityRuleType,
        String toSeverityRuleType)
    {
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFSQA_SEVERITY_RULE_DETAILS ")
            .append("SET ")
            .append("    SWITCH_TO_AQL = ?, ")
            .append("    NUM_NONCONFORMITIES = ?, ")
            .append("    NUM_PREVIOUS_LOTS = ?, ")
            .append("    MAX_MONTHS_TO_SCAN = ?, ")
            .append("    RULE_TYPE = ? ")
            .append("WHERE ")
            .append("    SEVERITY_RULE_ID = ? AND ")
            .append("    FROM_SR_TYPE = ? AND ")
            .append("    TO_SR_TYPE = ? ");

        // The five SET values bind first, in column order, followed by the three WHERE keys.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(switchToAql);
        parameters.addParameter(numberNonconformities);
        parameters.addParameter(numberPreviousLots);
        parameters.addParameter(maximumMonthsToScan);
        parameters.addParameter(ruleType);
        parameters.addParameter(severityRuleId);
        parameters.addParameter(fromSeverityRuleType);
        parameters.addParameter(toSeverityRuleType);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Returns true when no rule other than excludeSeverityRuleId already carries this name, so a
     * rule may keep its own name when renamed. Example: if rule 10 is the only one named A, the
     * call with A and 10 excludes that row, NOT EXISTS holds, one row comes back and the result is
     * true. With A and 11 the result is false.
     */
    @Override
    public boolean selectSeverityRuleDescriptionNotExist(String severityRuleName, String excludeSeverityRuleId)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    NOT EXISTS ( ")
            .append("    SELECT ")
            .append("        ? ")
            .append("    FROM ")
            .append("        SFSQA_SEVERITY_RULE_DESC ")
            .append("    WHERE ")
            .append("        SEVERITY_RULE_NAME = ? AND ")
            .append("        SEVERITY_RULE_ID <> ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("x");
        parameters.addParameter("x");
        parameters.addParameter(severityRuleName);
        parameters.addParameter(excludeSeverityRuleId);

        // The outer row is produced only when NOT EXISTS holds, so a non-empty list means the name
        // is free.
        @SuppressWarnings("rawtypes")
        List result = queryForList(selectSql.toString(), parameters);
        return result.size() > 0;
    }

    /**
     * Renames a rule and records who changed it. TIME_STAMP uses the database timestamp expression
     * spliced into the SQL text, so it takes no placeholder. The bound values are therefore the
     * name, the user, the LAST_ACTION marker and then the id.
     */
    @Override
    public int updateSeverityRuleDescription(String severityRuleName, String userName, String severityRuleId)
    {
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFSQA_SEVERITY_RULE_DESC ")
            .append("SET  ")
            .append("    SEVERITY_RULE_NAME = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    SEVERITY_RULE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(severityRuleName);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(severityRuleId);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Name-only uniqueness check: true when no description row at all has this name.
     */
    @Override
    public boolean selectSeverityRuleDescriptionNotExist(String severityRuleName)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    NOT EXISTS ( ")
            .append("    SELECT ")
            .append("        ? ")
            .append("    FROM ")
            .append("        SFSQA_SEVERITY_RULE_DESC ")
            .append("    WHERE ")
            .append("        SEVERITY_RULE_NAME = ? ) ");

        // The two literals fill the select-list placeholders; the name fills the subquery filter.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("x");
        parameters.addParameter("x");
        parameters.addParameter(severityRuleName);

        @SuppressWarnings("rawtypes")
        List result = queryForList(selectSql.toString(), parameters);
        return result.size() > 0;
    }

    /**
     * Uses the same incrementer as selectNextSeveritySequence, so calling both for one rule
     * consumes two values.
     */
    @Override
    public String getNextSeverityRuleId()
    {
        return soluminaSequence.nextStringValue();
    }

    /**
     * Inserts a description row with the database timestamp and LAST_ACTION set to INSERTED. The
     * timestamp expression sits between the third and fourth placeholders, so the fourth bound
     * value lands in LAST_ACTION.
     */
    @Override
    public void insertSeverityRuleDescription(String severityRuleId, String severityRuleName, String userName)
    {
        StringBuffer insertSql = new StringBuffer()
            .append("INSERT INTO SFSQA_SEVERITY_RULE_DESC (")
            .append("    SEVERITY_RULE_ID, ")
            .append("    SEVERITY_RULE_NAME, ")
            .append("    UPDT_USERID, ")
            .append("    TIME_STAMP, ")
            .append("    LAST_ACTION ) ")
            .append("VALUES ( ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append(getTimestampFunction() + ", ")
            .append("    ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(severityRuleId);
        parameters.addParameter(severityRuleName);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");

        insert(insertSql.toString(), parameters);
    }

    /**
     * Looks up the rule's name by id through the single-column string query.
     */
    @Override
    public String getSeverityRuleName(String severityRuleId)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    SEVERITY_RULE_NAME ")
            .append("    FROM ")
            .append("        SFSQA_SEVERITY_RULE_DESC ")
            .append("    WHERE ")
            .append("        SEVERITY_RULE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(severityRuleId);
        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * Counterpart to selectSeverityRuleDetailsExists: true only when no detail row matches the
     * rule id and both types.
     */
    @Override
    public boolean selectSeverityRuleDetailNotExist(String severityRuleId, String fromSeverityRuleType,
        String toSeverityRuleType)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
            .append("    NOT EXISTS ( ")
            .append("    SELECT ")
            .append("        ? ")
            .append("    FROM ")
            .append("        SFSQA_SEVERITY_RULE_DETAILS ")
            .append("    WHERE ")
            .append("        SEVERITY_RULE_ID = ? AND ")
            .append("        FROM_SR_TYPE = ? AND ")
            .append("        TO_SR_TYPE = ?) ");

        // Two literals first, then the rule id, from type and to type, in the order the subquery
        // compares them.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("x");
        parameters.addParameter("x");
        parameters.addParameter(severityRuleId);
        parameters.addParameter(fromSeverityRuleType);
        parameters.addParameter(toSeverityRuleType);

        @SuppressWarnings("rawtypes")
        List result = queryForList(selectSql.toString(), parameters);
        return result.size() > 0;
    }

    /**
     * Adds one transition row. Values bind in the same order as the column list: the three keys
     * first, then the four thresholds and the rule type.
     */
    @Override
    public void insertSeverityRuleDetails(String severityRuleId, String fromSeverityRuleType,
        String toSeverityRuleType, Number switchToAql, Number numberNonconformities, Number numberPreviousLots,
        Number maximumMonthsToScan, String ruleType)
    {
        StringBuffer insertSql = new StringBuffer()
            .append("INSERT INTO SFSQA_SEVERITY_RULE_DETAILS (")
            .append("    SEVERITY_RULE_ID, ")
            .append("    FROM_SR_TYPE, ")
            .append("    TO_SR_TYPE, ")
            .append("    SWITCH_TO_AQL, ")
            .append("    NUM_NONCONFORMITIES, ")
            .append("    NUM_PREVIOUS_LOTS, ")
            .append("    MAX_MONTHS_TO_SCAN, ")
            .append("    RULE_TYPE ) ")
            .append("VALUES ( ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(severityRuleId);
        parameters.addParameter(fromSeverityRuleType);
        parameters.addParameter(toSeverityRuleType);
        parameters.addParameter(switchToAql);
        parameters.addParameter(numberNonconformities);
        parameters.addParameter(numberPreviousLots);
        parameters.addParameter(maximumMonthsToScan);
        parameters.addParameter(ruleType);

        insert(insertSql.toString(), parameters);
    }

    /**
     * Fetches one row that combines the step's APPLY_SEVERITY_RULE_FLAG with header fields of its
     * order from SFSQA_INSP_ORDER_DESC_V, joined on INSP_ORDER_ID. The result is the column-name
     * map built by queryForMap.
     */
    @Override
    public Map selectInspectionOrderDetails(String inspectionOrderId, String inspectionStepId)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    APPLY_SEVERITY_RULE_FLAG, ")
            .append("    B.INSP_ORDER_TYPE, ")
            .append("    B.SUPPLIER_CODE, ")
            .append("    B.INSP_ORDER_QTY, ")
            .append("    B.BOM_NO, ")
            .append("    B.ITEM_ID, ")
            .append("    B.MFG_BOM_CHG ")
            .append("FROM  ")
            .append("    SFSQA_INSP_ORDER_INSP_STEPS A, ")
            .append("    SFSQA_INSP_ORDER_DESC_V B ")
            .append("WHERE ")
            .append("    A.INSP_ORDER_ID = ? AND ")
            .append("    A.INSP_STEP_ID = ? AND ")
            .append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Lists the inspection items of one order step whose sampling rule has a severity rule
     * attached. The join on SAMPLE_RULE_ID adds the sampling rule's severity rule and sample plan
     * ids. The IS NOT NULL filter drops items whose rule has no severity rule, so an empty list
     * means no item in the step has one.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public List selectInspectionItemAndSamplingRuleDesc(String inspectionOrderId, String inspectionStepId)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    A.INSP_ORDER_ID, ")
            .append("    A.INSP_STEP_ID, ")
            .append("    A.ITEM_ID, ")
            .append("    A.INSP_ITEM_ID, ")
            .append("    A.INSP_ITEM_COUNT, ")
            .append("    A.AQL, ")
            .append("    A.CLASS, ")
            .append("    A.SAMPLE_RULE_TYPE, ")
            .append("    A.IC_FLAG, ")
            .append("    A.FREQUENCY, ")
            .append("    B.SEVERITY_RULE_ID, ")
            .append("    B.SAMPLE_PLAN_ID, ")
            .append("    A.COMP_ITEM_ID ")
            .append("FROM  ")
            .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
            .append("    SFSQA_SAMPLING_RULE_DESC B ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? AND ")
            .append("    INSP_STEP_ID = ? AND ")
            .append("    B.SEVERITY_RULE_ID IS NOT NULL AND ")
            .append("    A.SAMPLE_RULE_ID = B.SAMPLE_RULE_ID ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Writes the sample rule type, AQL, sample size, acceptance quantity and NUMBER_UNITS to one
     * inspection item identified by its five-part key, and stamps the time, the user and UPDATED.
     */
    public int updateInspectionItem(String severityRuleType, Number acceptanceQaulityLevel, Number sampleSize,
        Number acceptanceSize, Number distinctParts, String userName, String inspectionOrderId, String inspectionStepId,
        String itemId, String inspectionItemId, Number inspectionItemCount)
    {
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
            .append("SET  ")
            .append("    SAMPLE_RULE_TYPE = ?, ")
            .append("    AQL = ?, ")
            .append("    SAMPLE_SIZE = ?, ")
            .append("    ACCEPTANCE_QTY = ?, ")
            .append("    NUMBER_UNITS = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
            .append("    UPDT_USERID = ?, ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? AND ")
            .append("    INSP_STEP_ID = ? AND ")
            .append("    ITEM_ID = ? AND ")
            .append("    INSP_ITEM_ID = ? AND ")
            .append("    INSP_ITEM_COUNT = ? ");

        // Bind order follows the SQL text: the five SET values, the user, the LAST_ACTION marker,
        // then the five keys. The timestamp expression has no placeholder.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(severityRuleType);
        parameters.addParameter(acceptanceQaulityLevel);
        parameters.addParameter(sampleSize);
        parameters.addParameter(acceptanceSize);
        parameters.addParameter(distinctParts);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);

        // The order's last activity time is refreshed only after a row actually changed, so an
        // update that matches nothing leaves it alone.
        int updatedRows = update(updateSql.toString(), parameters);
        if (updatedRows > 0)
        {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return updatedRows;
    }

    /**
     * Counts the items of one step and how many of them have a zero sample size. Each item adds 1
     * to TOTAL_ZEROS when SAMPLE_SIZE equals 0 and 0 otherwise; a null size fails the comparison
     * and adds 0. Example: sample sizes 0, 5 and 0 give TOTAL_INSP_ITEMS 3 and TOTAL_ZEROS 2. With
     * no items, COUNT gives 0 and SUM gives null.
     */
    @Override
    public Map countInspectionItem(String inspectionOrderId, String inspectionStepId)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    COUNT(*) AS TOTAL_INSP_ITEMS, ")
            .append("    SUM( ")
            .append("        CASE ")
            .append("            WHEN SAMPLE_SIZE = ? THEN ? ")
            .append("            ELSE ? END) AS TOTAL_ZEROS ")
            .append("FROM  ")
            .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? AND ")
            .append("    INSP_STEP_ID = ? ");

        // Zero, one and zero fill the WHEN, THEN and ELSE placeholders, in that order, before the
        // two keys.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(NumberUtils.INTEGER_ZERO);
        parameters.addParameter(NumberUtils.INTEGER_ONE);
        parameters.addParameter(NumberUtils.INTEGER_ZERO);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Returns the largest NUMBER_UNITS among the step's items. updateInspectionItem fills that
     * column from its distinctParts argument.
     */
    @Override
    public int selectMaximumNumberUnits(String inspectionOrderId, String inspectionStepId)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    MAX(NUMBER_UNITS) ")
            .append("FROM  ")
            .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? AND ")
            .append("    INSP_STEP_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        return queryForInt(selectSql.toString(), parameters);
    }

    /**
     * Sets a step's status along with the user, the timestamp and UPDATED. It then refreshes the
     * order's last activity time, but only if a step row was found and changed.
     */
    @Override
    public int updateInspectionOrderSteps(String status, String userName, String inspectionOrderId,
        String inspectionStepId)
    {
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
            .append("SET ")
            .append("    STATUS = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = ")
            .append(getTimestampFunction() + ", ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? AND ")
            .append("    INSP_STEP_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        int updatedRows = update(updateSql.toString(), parameters);
        if (updatedRows > 0)
        {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return updatedRows;
    }

    /**
     * Sets the incrementer used for new severity rule ids.
     * 
     * @param soluminaSequence DataFieldMaxValueIncrementer
     */
    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence)
    {
        // Must run before selectNextSeveritySequence or getNextSeverityRuleId, because both
        // dereference this field and it starts as null.
        this.soluminaSequence = soluminaSequence;
    }

}
