/*
 * Reads and updates the records that tie an order's operations to numbered subjects, together with
 * the order's operation descriptions, order nodes and header rows, using parameterized SQL run
 * through the inherited JdbcDaoSupport helpers. Each public method builds its SQL text, fills a
 * fresh ParameterHolder whose addParameter calls must follow the order in which the ? placeholders
 * appear in that text, and passes both to queryForList, queryForMap, queryForString, queryForInt,
 * insert or update. Methods that take a comma-separated list string send it through toListValues,
 * toPlaceholders and addListParameters, so one list count sets both the number of placeholders and
 * the number of bound values. The class keeps no fields, so calls share nothing but the database
 * rows, and the caller decides their order.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.IWidSubjectDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Declares no fields, so an instance carries no state between calls; each method depends only on
 * its arguments and on the inherited query, insert, update, getTimestampFunction and getDualTable
 * members.
 */
public class WidSubjectDaoImpl extends JdbcDaoSupport implements
        IWidSubjectDao
{
    /**
     * Returns one row per plan operation of the given plan version, revision and alteration that
     * is linked to the subject in the plan-level subject table, leaving out any operation key that
     * already has a STEP_KEY -1 row in SFWID_OPER_DESC for orderId. A, B and C are matched on plan
     * id only; planUpdateNumber filters C alone, not A or B.
     */
    public List selectOperationReverseAndDescriptionAndPlanSubjectOperation(
            String planId, Number planVersion, Number planRevision,
            Number planAlteration, Number planUpdateNumber,
            Number subjectNumber, String orderId,
            String operationOptionalFlag)
    {
        StringBuffer selectSql = new StringBuffer();

        
		// The first and last select-list columns are bind values rather than table columns, so
		// every row echoes planId as PLAN_ID and operationOptionalFlag as OPER_OPT_FLAG, whatever
		// the joined tables hold.
		selectSql
				.append("SELECT ")
				.append("    ? AS PLAN_ID, ")
				.append("    A.PLAN_VERSION, ")
				.append("    A.PLAN_REVISION, ")
				.append("    A.PLAN_ALTERATIONS, ")
				.append("    B.OPER_KEY, ")
				.append("    B.OPER_UPDT_NO, ")
				.append("    B.OPER_NO, ")
				.append("    C.PLAN_UPDT_NO, ")
				.append("    C.SUBJECT_NO, ")
				.append("    B.PLND_WORK_DEPT, ")
				.append("    B.PLND_WORK_CENTER, ")
				.append("    B.OSP_FLAG, ")
				.append("    ? AS OPER_OPT_FLAG ")
				.append("FROM ")
				.append("    SFPL_OPERATION_REV A, ")
				.append("    SFPL_OPERATION_DESC B, ")
				.append("    SFOR_SFPL_PLAN_SUBJECT_OPER C ")
				.append("WHERE ")
				.append("    A.PLAN_ID = ? AND ")
				.append("    A.PLAN_VERSION = ? AND ")
				.append("    A.PLAN_REVISION = ? AND ")
				.append("    A.PLAN_ALTERATIONS = ? AND ")
				.append("    B.PLAN_ID = A.PLAN_ID AND ")
				.append("    B.OPER_KEY = A.OPER_KEY AND ")
				.append("    B.OPER_UPDT_NO = A.OPER_UPDT_NO AND ")
				.append("    C.PLAN_ID = ? AND ")
				.append("    C.PLAN_UPDT_NO = ? AND ")
				.append("    C.SUBJECT_NO = ? AND ")
				.append("    A.OPER_KEY = C.OPER_KEY AND ")
				.append("    NOT EXISTS ( ")
				.append("        SELECT ").append("            ? ")
				.append("        FROM ")
				.append("            SFWID_OPER_DESC D ")
				.append("        WHERE ")
				.append("            D.ORDER_ID = ? AND ")
				.append("            A.OPER_KEY = D.OPER_KEY AND ")
				.append("            D.STEP_KEY = -1 )");

        // Eleven placeholders in text order: the two echoed columns, then the four plan keys for
        // A, then the three keys for C, then the subquery constant and its order id. planId is
        // bound three times because it fills the echo column, A.PLAN_ID and C.PLAN_ID separately.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(operationOptionalFlag);
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlteration);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(subjectNumber);
        // Fills the select list of the NOT EXISTS subquery; only whether a row exists matters, so
        // the value never affects the result.
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        return queryForList(selectSql.toString(),parameters);
    }

    /**
     * Lists operation key, operation number and INCLUDED for the order's operations linked to
     * subject displayNumber whose INCLUDED_FLAG equals flag, joined to the description rows
     * carrying stepKey. The parameters go orderId, displayNumber, stepKey, flag because that is
     * the order of the placeholders in the WHERE clause.
     */
    public List selectOperationKey(String orderId, 
                                                   Number displayNumber,
                                                   String flag, Number stepKey)
    {

        StringBuffer selectSql = new StringBuffer();
       
        selectSql.append("SELECT ").append("    O.OPER_KEY, S.OPER_NO, ")
                .append("    S.INCLUDED ").append("FROM ")
                .append("    SFOR_SFWID_OPER_SUBJECT O, ")
                .append("    SFWID_OPER_DESC S ").append("WHERE ")
                .append("    O.ORDER_ID = ? AND ")
                .append("    O.SUBJECT_NO = ? AND ")
                .append("    STEP_KEY = ? AND ")
                .append("    O.ORDER_ID = S.ORDER_ID AND ")
                .append("    O.OPER_KEY = S.OPER_KEY AND ")
                .append("    O.INCLUDED_FLAG = ? ");


        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(displayNumber);
        parameters.addParameter(stepKey);
        parameters.addParameter(flag);
        return queryForList(selectSql.toString(),parameters);
    }


    
    /**
     * Returns the operation keys marked EXCLUDED under any subject of the order except subject -1,
     * counting only subjects whose order-level row has OBSOLETE_RECORD_FLAG 'N'. There is no
     * DISTINCT, so an operation excluded under two subjects comes back twice.
     */
    public List selectExcludedOperationKeys(String orderId)
    {
        StringBuilder selectSql = new StringBuilder(500);
        selectSql.append("SELECT ")
        .append("    A.OPER_KEY ")
        .append("FROM ")
        .append("    SFOR_SFWID_OPER_SUBJECT A,SFOR_SFWID_ORDER_SUBJECT B ")
        .append("WHERE ")
        .append("   A.ORDER_ID = B.ORDER_ID AND ")
        .append("   A.SUBJECT_NO = B.SUBJECT_NO AND ")
        .append("   A.SUBJECT_NO <> ? AND ")
        .append("   A.ORDER_ID = ? AND ")
        .append("   A.INCLUDED_FLAG = ? AND ")
        .append("   B.OBSOLETE_RECORD_FLAG = ? ");
                            

        ParameterHolder parameters = new ParameterHolder();
        // NumberUtils.INTEGER_MINUS_ONE is Integer -1, so rows filed under subject -1 never appear
        // in the result.
        parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
        parameters.addParameter(orderId);
        parameters.addParameter("EXCLUDED");
        parameters.addParameter("N");

        return queryForList(selectSql.toString(),parameters);
    }


    /**
     * Fetches a single map joining the order header (A), the plan-level subject row for the
     * order's plan id and plan update number (B) and the plan description for the same plan keys
     * (C). SUBJECT_STATUS therefore comes from the plan-level subject table, while ORDER_STATUS
     * comes from the order header.
     */
    public Map selectOrderDescriptionAndPlanSubjectAndDescription(String orderId, Number subjectNumber)
    {

        StringBuffer selectSql = new StringBuffer();
        
        // The comma after the ON clause adds C as a plain join whose match conditions sit in the
        // WHERE clause, next to the order id and subject filters.
        selectSql.append("SELECT ")
                .append("    A.PLAN_ID, ")
                .append("    A.PLAN_UPDT_NO, ")
                .append("    A.ASGND_LOCATION_ID, ")
                .append("    A.ORDER_NO, ")
                .append("    A.PLAN_VERSION, ")
                .append("    A.PLAN_REVISION, ")
                .append("    A.PLAN_ALTERATIONS, ")
                .append("    A.ALT_ID, ")
                .append("    A.PART_NO, ")
                .append("    A.ITEM_ID, ")
                .append("    B.SUBJECT_STATUS, ")
                .append("    A.ORDER_STATUS, ")
                .append("    C.PLND_LOCATION_ID, ")
                .append("    A.DISPLAY_SEQUENCE ").append("FROM ")
                .append("    SFWID_ORDER_DESC A ")
                .append("        LEFT OUTER JOIN ")
                .append("            SFOR_SFPL_PLAN_SUBJECT B ")
                .append("            ON A.PLAN_ID = B.PLAN_ID AND ")
                .append("               A.PLAN_UPDT_NO = B.PLAN_UPDT_NO, ")
                .append("    SFPL_PLAN_DESC C ").append("WHERE ")
                .append("    A.ORDER_ID = ? AND ")
                .append("    B.SUBJECT_NO = ? AND ")
                .append("    A.PLAN_ID = C.PLAN_ID AND ")
                .append("    A.PLAN_UPDT_NO = C.PLAN_UPDT_NO ");


        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(subjectNumber);

        return queryForMap(selectSql.toString(),parameters);
    }

    /**
     * Answers true when the order-level subject row for this order and subject has SUBJECT_STATUS
     * 'HOLD'; an empty result list gives false.
     */
    public boolean isTaskGroupWithHold(String orderId, Number subjectNumber)
    {
        StringBuffer selectSql = new StringBuffer();

        selectSql.append(" SELECT ").append("    SUBJECT_STATUS ")
                .append(" FROM ").append("    SFOR_SFWID_ORDER_SUBJECT ")
                .append(" WHERE ").append("    ORDER_ID = ? AND ")
                .append("    SUBJECT_NO = ? AND ")
                .append("    SUBJECT_STATUS = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(subjectNumber);
        parameters.addParameter("HOLD");

        List list = queryForList(selectSql.toString(),parameters);
        return !list.isEmpty();
    }

    /**
     * Copies every plan-level subject operation of planId, plan update number versionNumber and
     * subjectNumber into the order's operation-subject table. Each copied row stores orderId, flag
     * as INCLUDED_FLAG, userId, the database time, LAST_ACTION 'INSERTED' and alterationId. The
     * NOT EXISTS guard drops rows already present for the same order, subject, revision and
     * operation, so calling this again only adds what is missing.
     */
    public void insertOperationSubject(String orderId,
                                                      String flag,
                                                      String userId,
                                                      String alterationId,
                                                      String planId,
                                                      Number versionNumber,
                                                      Number subjectNumber)
    {

        StringBuffer insertSql = new StringBuffer();
        
		// SUBJECT_NO, SUBJECT_REV and OPER_KEY come straight from the plan-level table; every
		// other inserted column comes from a bind value or the timestamp function.
		insertSql
				.append("INSERT INTO SFOR_SFWID_OPER_SUBJECT ( ")
				.append("    ORDER_ID, ")
				.append("    SUBJECT_NO, ")
				.append("    SUBJECT_REV, ")
				.append("    OPER_KEY, ")
				.append("    INCLUDED_FLAG, ")
				.append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ")
				.append("    LAST_ACTION, ")
				.append("    ALT_ID ) ")
				.append("SELECT ")
				.append("    ?, ")
				.append("    SUBJECT_NO, ")
				.append("    SUBJECT_REV, ")
				.append("    OPER_KEY, ")
				.append("    ?, ")
				.append("    ?, ")
				.append(getTimestampFunction()+", ")
				.append("    ?, ")
				.append("    ? ").append("FROM ")
				.append("    SFOR_SFPL_PLAN_SUBJECT_OPER A ")
				.append("WHERE ")
				.append("    PLAN_ID = ? AND ")
				.append("    PLAN_UPDT_NO = ? AND ")
				.append("    SUBJECT_NO = ? AND ")
				.append("    NOT EXISTS ( ")
				.append("        SELECT ").append("            ? ")
				.append("        FROM ")
				.append("            SFOR_SFWID_OPER_SUBJECT B ")
				.append("        WHERE ")
				.append("            B.ORDER_ID = ? AND ")
				.append("            B.SUBJECT_NO = A.SUBJECT_NO AND ")
				.append("            B.SUBJECT_REV = A.SUBJECT_REV AND ")
				.append("            B.OPER_KEY = A.OPER_KEY ) ");


        // Ten bind values matching the ten placeholders; orderId is bound twice, first as the
        // inserted ORDER_ID and last as the order the NOT EXISTS subquery checks.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(flag);
        parameters.addParameter(userId);
        parameters.addParameter("INSERTED");
        parameters.addParameter(alterationId);
        parameters.addParameter(planId);
        parameters.addParameter(versionNumber);
        parameters.addParameter(subjectNumber);
        parameters.addParameter("X");
        parameters.addParameter(orderId);

        insert(insertSql.toString(),parameters);
    }

    /**
     * Sets INCLUDED_FLAG, ALT_ID, DISC_ID, DISC_LINE_NO and, when setNotes is true, NOTES on the
     * matching operation-subject rows, and returns the updated row count. orderRevision is
     * compared with LIKE, so SQL wildcards in it widen the match; '%' matches every revision of
     * the subject.
     */
    public int updateOperationSubject(String flag,
                                                     String alterationId,
                                                     String orderId,
                                                     Number subjectNumber,
                                                     String orderRevision,
                                                     Number operationKey,
                                                     String notes,
                                                     boolean setNotes,
                                                     String discrepancyId,
                                                     Number discrepancyLineNumber)
    {

        StringBuffer updateSql = new StringBuffer();

        updateSql.append("UPDATE ")
                .append("    SFOR_SFWID_OPER_SUBJECT ")
                .append("SET ")
                .append("    INCLUDED_FLAG = ? , ");

                // The NOTES column and its bind value are both controlled by setNotes; if only one
                // were added, every later value would bind to the wrong column. When setNotes is
                // false, notes is ignored and the stored NOTES stays as it was.
                if (setNotes)
                    updateSql.append("    NOTES = ?, ");

        updateSql.append("    ALT_ID = ?, ")
                .append("    DISC_ID = ?, ")
                .append("    DISC_LINE_NO = ? ")
                .append("WHERE ")
                .append("    ORDER_ID = ? AND ")
                .append("    SUBJECT_NO = ? AND ")
                .append("    SUBJECT_REV LIKE ? AND ")
                .append("    OPER_KEY = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(flag);

        // Must stay under the same test as the NOTES column above so the holder keeps one value
        // per placeholder.
        if (setNotes)
            parameters.addParameter(notes);

        parameters.addParameter(alterationId);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(orderId);
        parameters.addParameter(subjectNumber);
        parameters.addParameter(orderRevision);
        parameters.addParameter(operationKey);

        return update(updateSql.toString(),parameters);
    }

    /**
     * Returns true when some subject other than subjectNumber has a row for this operation in the
     * order with INCLUDED_FLAG equal to flag.
     */
    public boolean selectOperationSubjectExists(String orderId,
                                                        Number operationKey,
                                                        String flag,
                                                        Number subjectNumber)
    {
        boolean exists = false;
        StringBuffer selectSql = new StringBuffer();

        // The selected value is the constant 'X'; only whether the list is empty is used.
        selectSql.append("SELECT ")
                .append("    ? ").append("FROM ")
                .append("    SFOR_SFWID_OPER_SUBJECT ")
                .append("WHERE ").append("    ORDER_ID = ? AND ")
                .append("    OPER_KEY = ? AND ")
                .append("    INCLUDED_FLAG = ? AND ")
                .append("    SUBJECT_NO != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(flag);
        parameters.addParameter(subjectNumber);

        List list = queryForList(selectSql.toString(),parameters);

        if (list.size() > 0)
            exists = true;
        
        return exists;

    }

    /**
     * Same check as the four-argument overload, except that with hasSubjectNumber false,
     * subjectNumber is ignored and rows of every subject count.
     */
    public boolean selectOperationSubjectExists(String orderId,
                                                        Number operationKey,
                                                        String flag,
                                                        boolean hasSubjectNumber,
                                                        Number subjectNumber)
    {

        boolean exists = false;

        StringBuffer selectSql = new StringBuffer();

        selectSql.append("SELECT ").append("    ? ").append("FROM ")
                .append("    SFOR_SFWID_OPER_SUBJECT ").append("WHERE ")
                .append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ")
                .append("    INCLUDED_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(flag);

        // Optionally skip rows belonging to the given subject
        if (hasSubjectNumber)
        {
            // The appended text starts with AND and relies on the space that ends the earlier
            // INCLUDED_FLAG clause; the matching parameter is added at the same point so it binds
            // to the last placeholder.
            selectSql.append("AND SUBJECT_NO != ? ");
            parameters.addParameter(subjectNumber);
        }

        List list = queryForList(selectSql.toString(),parameters);

        if (list.size() > 0)
            exists = true;
        
        return exists;
    }

    /**
     * Returns, sorted by subject number, the subjects of the order whose order-level row is
     * INCLUDED with status HOLD and whose operation-subject row, for the same subject revision,
     * holds operationKey.
     */
    public List selectIncludedSubjectNumbers(String orderId,
                                                         Number operationKey)
    {

        StringBuffer selectSql = new StringBuffer();

        selectSql.append("SELECT ").append("    A.SUBJECT_NO ").append("FROM ")
                .append("    SFOR_SFWID_ORDER_SUBJECT A, ")
                .append("    SFOR_SFWID_OPER_SUBJECT B ").append("WHERE ")
                .append("    A.ORDER_ID = ? AND ")
                .append("    A.ORDER_ID = B.ORDER_ID AND ")
                .append("    A.SUBJECT_NO = B.SUBJECT_NO AND ")
                .append("    A.SUBJECT_REV = B.SUBJECT_REV AND ")
                .append("    B.OPER_KEY = ? AND ")
                .append("    A.INCLUDED_FLAG = ? AND ")
                .append("    A.SUBJECT_STATUS = ? ").append("ORDER BY ")
                .append("    A.SUBJECT_NO ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter("INCLUDED");
        parameters.addParameter("HOLD");

        return queryForList(selectSql.toString(),parameters);

    }

    /**
     * Same column updates as the ten-argument overload, without NOTES and without a subject
     * revision filter, so the row for the operation under every revision of the subject is
     * updated.
     */
    public int updateOperationSubject(String flag,
                                                     String alterationId,
                                                     String orderId,
                                                     Number subjectNumber,
                                                     Number operationKey,
                                                     String discrepancyId,
                                                     Number discrepancyLineNumber)
    {

        StringBuffer updateSql = new StringBuffer();

        updateSql.append("UPDATE ").append("    SFOR_SFWID_OPER_SUBJECT ")
                .append("SET ").append("    INCLUDED_FLAG = ? , ")
                .append("    ALT_ID = ?, ").append("    DISC_ID = ?, ")
                .append("    DISC_LINE_NO = ? ").append("WHERE ")
                .append("    ORDER_ID = ? AND ")
                .append("    SUBJECT_NO = ? AND ").append("    OPER_KEY = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(flag);
        parameters.addParameter(alterationId);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(orderId);
        parameters.addParameter(subjectNumber);
        parameters.addParameter(operationKey);

        return update(updateSql.toString(),parameters);

    }

    /**
     * Writes flag into INCLUDED on every description row of the operation, whatever its step key.
     * The INCLUDED <> ? filter skips rows that already hold flag, and rows whose INCLUDED is null,
     * so the returned count covers only changed rows; 0 means none needed changing or none exist.
     * flag is bound twice, once as the new value and once in the filter.
     */
    public int updateOperationDescription(String flag, String orderId,
                                                        Number operationKey)
    {

        StringBuffer updateSql = new StringBuffer();

        updateSql.append("UPDATE ").append("    SFWID_OPER_DESC ")
                .append("SET ").append("    INCLUDED = ? ").append("WHERE ")
                .append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ")
                .append("    INCLUDED <> ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(flag);
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(flag);

        return update(updateSql.toString(),parameters);
    }

    /**
     * COUNT(*) always yields one row, so this returns 0, not an empty result, when the subject has
     * no INCLUDED operation rows in the order.
     */
    public int selectIncludedOperationNumber(String orderId,
                                                           Number subjectNumber)
    {
        int includedOperation;
        StringBuffer selectSql = new StringBuffer();

        selectSql.append("SELECT ").append("    COUNT(*) ").append("FROM ")
                .append("    SFOR_SFWID_OPER_SUBJECT ").append("WHERE ")
                .append("    ORDER_ID = ? AND ")
                .append("    SUBJECT_NO = ? AND ")
                .append("    INCLUDED_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(subjectNumber);
        parameters.addParameter("INCLUDED");

        includedOperation = queryForInt(selectSql.toString(),parameters);
        
        return includedOperation;
    }


    /**
     * Overload picked by its five arguments: here flag goes into OPER_OPT_FLAG, not INCLUDED, and
     * only the single step identified by stepKey is changed, together with its ALT_ID.
     */
    public int updateOperationDescription(String flag, String alterationId,
            String orderId, Number operationKey, Number stepKey)
	{

		StringBuffer updateSql = new StringBuffer();

		updateSql.append("UPDATE ")
				.append("    SFWID_OPER_DESC ")
				.append("SET  ")
				.append("    OPER_OPT_FLAG = ?, ")
				.append("    ALT_ID = ? ")
				.append("WHERE ")
				.append("    ORDER_ID = ? AND ")
				.append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(flag);
		parameters.addParameter(alterationId);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);

		return update(updateSql.toString(),parameters);
	}
    
    /**
     * The first parameter, named flag, is written into ALT_ID on every description row of the
     * operation, whatever its step key; the returned count is the number of rows changed.
     */
    public int updateAlterationId(  String flag, String  orderId, Number operationKey){
    	
    	StringBuffer updateSql = new StringBuffer();

		updateSql.append("UPDATE ")
				.append("    SFWID_OPER_DESC ")
				.append("SET  ")
				.append("    ALT_ID = ? ")
				.append("WHERE ")
				.append("    ORDER_ID = ? AND ")
				.append("    OPER_KEY = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(flag);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		

		return update(updateSql.toString(),parameters);
    	
    }

    /**
     * Returns the subject number of every operation-subject row for this operation in the order,
     * with no filter on the included flag or subject, so subject -1 can appear.
     */
    public List selectOperationSubjectNumber(String orderId,
                                                         Number operationKey)
    {

        StringBuffer selectSql = new StringBuffer();

        selectSql.append("SELECT ").append("    SUBJECT_NO ").append("FROM ")
                .append("    SFOR_SFWID_OPER_SUBJECT ").append("WHERE ")
                .append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);

        return queryForList(selectSql.toString(),parameters);
    }

    /**
     * Same filter as the two-argument selectIncludedSubjectNumbers (order-level row INCLUDED with
     * status HOLD, operation under the same revision), but with no ORDER BY, so the row order is
     * not fixed.
     */
    public List selectIncludedSubjectNumberWithHold(String orderId,
                                                                    Number operationKey)
    {

        StringBuffer selectSql = new StringBuffer();

        selectSql.append(" SELECT ").append("     A.SUBJECT_NO ")
                .append(" FROM ").append("     SFOR_SFWID_ORDER_SUBJECT A, ")
                .append("     SFOR_SFWID_OPER_SUBJECT B ").append(" WHERE ")
                .append("     A.ORDER_ID = ? AND ")
                .append("     A.ORDER_ID = B.ORDER_ID AND ")
                .append("     A.SUBJECT_NO = B.SUBJECT_NO AND ")
                .append("     A.SUBJECT_REV = B.SUBJECT_REV AND ")
                .append("     B.OPER_KEY = ? AND ")
                .append("     A.SUBJECT_STATUS = ? AND ")
                .append("     A.INCLUDED_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter("HOLD");
        parameters.addParameter("INCLUDED");

        return queryForList(selectSql.toString(),parameters);

    }

    /**
     * Like the two-argument overload but leaves out subjectNumber itself. subjectNumber is the
     * second parameter because its placeholder, A.SUBJECT_NO <> ?, comes before B.OPER_KEY = ? in
     * the text.
     */
    public List selectIncludedSubjectNumberWithHold(String orderId,
                                                                    Number operationKey, Number subjectNumber)
    {

        StringBuffer selectSql = new StringBuffer();

        selectSql.append(" SELECT ")
                .append("     A.SUBJECT_NO ")
                .append(" FROM ")
                .append("     SFOR_SFWID_ORDER_SUBJECT A, ")
                .append("     SFOR_SFWID_OPER_SUBJECT B ")
                .append(" WHERE ")
                .append("     A.ORDER_ID = ? AND ")
                .append("     A.ORDER_ID = B.ORDER_ID AND ")
                .append("     A.SUBJECT_NO = B.SUBJECT_NO AND ")
                .append("     A.SUBJECT_NO <> ? AND ")
                .append("     A.SUBJECT_REV = B.SUBJECT_REV AND ")
                .append("     B.OPER_KEY = ? AND ")
                .append("     A.SUBJECT_STATUS = ? AND ")
                .append("     A.INCLUDED_FLAG = ? ");


        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(subjectNumber);
        parameters.addParameter(operationKey);
        parameters.addParameter("HOLD");
        parameters.addParameter("INCLUDED");

        return queryForList(selectSql.toString(),parameters);

    }

    /**
     * Lists operation key and number for the operations INCLUDED under the subject, matched on
     * subject revision between the order-level and operation-subject rows, and joined only to
     * description rows with STEP_KEY -1.
     */
    public List selectInlcudedOpeationInfoList(String orderId, Number subjectNumber)
    {

        StringBuilder selectSql = new StringBuilder(500);
         selectSql.append(" SELECT ")
                .append("     B.OPER_KEY, ")
                .append("     C.OPER_NO ")
                .append(" FROM ")
                .append("     SFOR_SFWID_ORDER_SUBJECT A, ")
                .append("     SFOR_SFWID_OPER_SUBJECT B, ")
                .append("     SFWID_OPER_DESC C ")
                .append(" WHERE ")
                .append("     A.ORDER_ID = ? AND ")
                .append("     A.SUBJECT_NO = ? AND ")
                .append("     A.ORDER_ID = B.ORDER_ID AND ")
                .append("     A.SUBJECT_NO = B.SUBJECT_NO AND ")
                .append("     A.SUBJECT_REV = B.SUBJECT_REV AND ")
                .append("     B.INCLUDED_FLAG = ? AND ")
                .append("     B.ORDER_ID = C.ORDER_ID AND ")
                .append("     B.OPER_KEY = C.OPER_KEY AND ")
                .append("     C.STEP_KEY = ? ");


        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(subjectNumber);
        parameters.addParameter("INCLUDED");
        parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);

        return queryForList(selectSql.toString(),parameters);

    }

    /**
     * Unlike the two-argument overload, this checks only the order-level INCLUDED_FLAG, not
     * SUBJECT_STATUS; DISTINCT returns each subject number once.
     */
    public List selectIncludedSubjectNumbers(String orderId)
    {

        StringBuffer selectSql = new StringBuffer();

        selectSql.append("SELECT ")
                .append("    DISTINCT SUBJECT_NO ")
                .append("FROM ")
                .append("    SFOR_SFWID_ORDER_SUBJECT ")
                .append("WHERE ").append("    ORDER_ID = ? AND ")
                .append("    INCLUDED_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter("INCLUDED");

        return queryForList(selectSql.toString(),parameters);

    }

    /**
     * Returns the LOT_ID and SERIAL_ID pairs recorded for the order, one map per serial
     * description row.
     */
    public List selectLotSerialId(String orderId)
    {
        
        StringBuffer selectSql = new StringBuffer();
        
		selectSql.append("SELECT ")
				.append("    LOT_ID, ")
				.append("    SERIAL_ID ")
				.append("FROM ")
				.append("    SFWID_SERIAL_DESC ").append("WHERE ")
				.append("    ORDER_ID = ? ");
        
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
    
        return queryForList(selectSql.toString(),parameters);
       
    }


    /**
     * Returns the key and status of each operation of the subject whose INCLUDED_FLAG equals flag,
     * taking the status from the description row with STEP_KEY -1.
     */
    public List selectIncludedOperations(String orderId, String flag,
                                                     Number subjectNumber)
    {

        StringBuffer selectSql = new StringBuffer();

        selectSql.append("SELECT ")
                .append("    O.OPER_KEY, ")
                .append("    S.OPER_STATUS ").append("FROM ")
                .append("    SFOR_SFWID_OPER_SUBJECT O, ")
                .append("    SFWID_OPER_DESC S ").append("WHERE ")
                .append("    O.ORDER_ID = ? AND ")
                .append("    O.INCLUDED_FLAG = ? AND ")
                .append("    O.SUBJECT_NO = ? AND ")
                .append("    S.STEP_KEY = ? AND ")
                .append("    O.ORDER_ID = S.ORDER_ID AND ")
                .append("    O.OPER_KEY = S.OPER_KEY ");


        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(flag);
        parameters.addParameter(subjectNumber);
        parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);

        return queryForList(selectSql.toString(),parameters);

    }

    /**
     * Returns the order-level INCLUDED_FLAG of the subject, not its SUBJECT_STATUS column.
     */
    public String selectTaskGroupStatus(String orderId,Number subjectNumber)
    {

        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ").append("    INCLUDED_FLAG ").append("FROM ")
                .append("    SFOR_SFWID_ORDER_SUBJECT ").append("WHERE ")
                .append("    ORDER_ID = ? AND ")
                .append("    SUBJECT_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(subjectNumber);

        return queryForString(selectSql.toString(),parameters);

    }

    /**
     * True when the operation is flagged subjectStatus under some subject other than subjectNumber
     * and -1, and that subject's own order-level INCLUDED_FLAG also equals subjectStatus. Example:
     * subjectNumber 3 and 'INCLUDED' give true only if, say, subject 5 has the operation flagged
     * INCLUDED and subject 5's order row is INCLUDED too; rows of subjects 3 and -1 never count.
     */
    public boolean selectTaskGroupExists(String orderId, Number operationKey, Number subjectNumber,
            String subjectStatus)
    {

        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ")
                .append("    SUBJECT_NO ").append("FROM ")
                .append("    SFOR_SFWID_OPER_SUBJECT ")
                .append("WHERE ")
                .append("    ORDER_ID = ? AND ")
                .append("    OPER_KEY = ? AND ")
                .append("    SUBJECT_NO NOT IN (?,?) AND ")
                .append("    INCLUDED_FLAG = ? AND ")
                .append("    SUBJECT_NO IN ( ")
                .append("        SELECT ")
                .append("            SUBJECT_NO ")
                .append("        FROM ")
                .append("            SFOR_SFWID_ORDER_SUBJECT ")
                .append("        WHERE ")
                .append("            ORDER_ID = ? AND ")
                .append("            INCLUDED_FLAG = ? AND ")
                .append("            SUBJECT_NO NOT IN (?,?) ) ");


        // Nine values in placeholder order; orderId, subjectStatus and the excluded pair of
        // subjectNumber and -1 are each bound twice, once for the outer query and once for the
        // subquery.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(subjectNumber);
        params.addParameter(NumberUtils.INTEGER_MINUS_ONE);
        params.addParameter(subjectStatus);
        params.addParameter(orderId);
        params.addParameter(subjectStatus);
        params.addParameter(subjectNumber);
        params.addParameter(NumberUtils.INTEGER_MINUS_ONE);

        List list = queryForList(selectSql.toString(),params);
        return list.size() > 0;
    }
    
    /**
     * Reads STANDARD_FLAG from the description row for the given order, operation and step key.
     */
    public String selectStandardFlag(String orderId,Number operationKey, Number stepKey)
    {
        StringBuffer selectSql = new StringBuffer();
        
        selectSql.append("SELECT ")
                 .append("    STANDARD_FLAG ")
                 .append("FROM ")
                 .append("    SFWID_OPER_DESC ")
                 .append("WHERE ")
                 .append("    ORDER_ID = ? AND ")
                 .append("    OPER_KEY = ? AND ")
                 .append("    STEP_KEY = ? ");


         ParameterHolder parameters = new ParameterHolder();
         parameters.addParameter(orderId);
         parameters.addParameter(operationKey);
         parameters.addParameter(stepKey);

         return queryForString(selectSql.toString(),parameters);
    }
    
    /**
     * Reads the TITLE stored on the order-level row for the subject.
     */
    public String selectSubjectTitle(String orderId, Number subjectNumber)
    {
        StringBuffer selectSql = new StringBuffer();
        
        selectSql.append("SELECT ")
       	.append("    TITLE ")
       	.append("FROM ")
       	.append("    SFOR_SFWID_ORDER_SUBJECT ")
       	.append("WHERE ")
		.append("    ORDER_ID = ? AND ")
		.append("    SUBJECT_NO =? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(subjectNumber);

        return queryForString(selectSql.toString(),parameters);
    }
    
    /**
     * Sets ALTER_FLAG on every order node row for the operation and returns the count.
     */
    public int updateAlterFlag(String orderId, Number operationKey,
            String alterFlag)
    {
        StringBuffer updateSql = new StringBuffer();
        
        updateSql.append("UPDATE ")
					.append("    SFWID_ORDER_NODE ")
					.append("SET ")
					.append("    ALTER_FLAG = ? ")   
					.append("WHERE ")
					.append("    ORDER_ID = ? AND ")
					.append("    OPER_KEY = ? ");
        
        ParameterHolder params = new ParameterHolder();
        params.addParameter(alterFlag);
        params.addParameter(orderId);
        params.addParameter(operationKey);

        return update(updateSql.toString(),params);
    }

	/**
	 * Returns the key of every operation-subject row the subject has in the order, whatever its
	 * included flag.
	 */
	public List selectSubjectOperations(String orderId, Number operationKey,
			Number subjectNumber) {
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ").append("    OPER_KEY ")
				.append("FROM ").append("    SFOR_SFWID_OPER_SUBJECT A  ")
				.append("WHERE ").append("    SUBJECT_NO = ? ")
				.append("AND ORDER_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(subjectNumber);
		parameters.addParameter(orderId);

		return queryForList(selectSql.toString(),parameters);
	}

    /**
     * Writes standardFlag onto the order-level subject row, not onto the per-operation rows, and
     * returns the updated count.
     */
    public int updateOperationSubjectStandardFlag(String orderId,Number subjectNumber, String standardFlag)
    {
        StringBuffer updateSql = new StringBuffer();
        
        updateSql.append("UPDATE ").append("    SFOR_SFWID_ORDER_SUBJECT ")
        .append("SET ").append("    STANDARD_FLAG = ?  ")
        .append("WHERE ").append("    ORDER_ID = ? AND ")
        .append("    SUBJECT_NO = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(standardFlag);
        parameters.addParameter(orderId);
        parameters.addParameter(subjectNumber);

        return update(updateSql.toString(),parameters);
    }
    
    /**
     * Reads the order-level STANDARD_FLAG written by updateOperationSubjectStandardFlag.
     */
    public String selectSubjectStandardFlag(String orderId, Number subjectNumber)
    {
        StringBuffer selectSql = new StringBuffer();
        
        selectSql.append("SELECT ").append("    STANDARD_FLAG ").append("FROM ")
        .append("    SFOR_SFWID_ORDER_SUBJECT ").append("WHERE ")
          .append("    ORDER_ID = ? AND ").append("    SUBJECT_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(subjectNumber);

        return queryForString(selectSql.toString(),parameters);
    }
    	/**
    	 * Returns the discrepancy id and line number of each subject row for the operation; the
    	 * tab characters in the SQL are only whitespace.
    	 */
    	public List selectDiscrepancyFromSubject(String orderId, Number operationKey)
	{
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ").append("\tDISC_ID, ")
                .append("\tDISC_LINE_NO ")
				 .append("FROM ")
				 .append("\tSFOR_SFWID_OPER_SUBJECT ")
				 .append("WHERE ")
				 .append("\tORDER_ID = ? AND ")
				 .append("\tOPER_KEY = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);

		return queryForList(selectSql.toString(),parameters);
	}

	/**
	 * True when the discrepancy line is linked to an INCLUDED operation-subject row whose
	 * operation has a description row with a status other than 'CLOSE'.
	 */
	public boolean selectDiscrepancyOperationExists(String discrepancyId,
			Number discrepancyLineNumber)
	{
		boolean exists = false;

		StringBuffer selectSql = new StringBuffer();

		// getDualTable() supplies the FROM clause text, since none is written here; the outer
		// query returns a row only when the EXISTS condition holds.
		selectSql.append("SELECT ")
				 .append("    ? ")
                 .append(getDualTable())
				 .append("WHERE EXISTS ( ")
				 .append("    SELECT ")
                 .append("        A.ORDER_ID, ")
                 .append("        A.OPER_KEY ")
                 .append("    FROM ")
                 .append("        SFOR_SFWID_OPER_SUBJECT A, ")
                 .append("        SFWID_OPER_DESC B ")
                 .append("    WHERE ")
                 .append("        A.DISC_ID = ? AND ")
                 .append("        A.DISC_LINE_NO = ? AND ")
                 .append("        A.ORDER_ID = B.ORDER_ID AND ")
                 .append("        A.OPER_KEY = B.OPER_KEY AND ")
                 .append("        A.INCLUDED_FLAG = ? AND ")
                 .append("        B.OPER_STATUS != ? )");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter("INCLUDED");
        parameters.addParameter("CLOSE");
	
		List list = queryForList(selectSql.toString(),parameters);

		if (list.size() > 0)
			exists = true;

		return exists;
	}
	
	/**
	 * True when the order has a description row with INCLUDED 'INCLUDED' whose key is not in
	 * excludeOperList. Example: "10, 20" becomes two BigDecimal values, so the SQL reads NOT IN (
	 * ?,? ) and binds 10 and 20 between orderId and 'INCLUDED'.
	 */
	public boolean selectIncludedOperationExists(String orderId,String excludeOperList)
	{
		boolean exists = false;
		List<Object> excludeOperKeys = toListValues(excludeOperList);

		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ").append("	? ")
				 .append(getDualTable())
				 .append("WHERE EXISTS ( ")
				 .append("	SELECT ").append("		? ")
				 .append("	FROM ")
                 .append("		SFWID_OPER_DESC ")
				 .append("	WHERE ")
				 .append("		ORDER_ID = ? AND ") 
                 .append("		OPER_KEY NOT IN ( "+toPlaceholders(excludeOperKeys.size())+" ) AND ")
				 .append("		INCLUDED = ? ) ");

		// Two 'X' values come first: one for the outer select list and one for the EXISTS
		// subquery's select list.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
        parameters.addParameter("X");
		parameters.addParameter(orderId);
		addListParameters(parameters, excludeOperKeys);
        parameters.addParameter("INCLUDED");
	
		List list = queryForList(selectSql.toString(),parameters);

		if (list.size() > 0)
			exists = true;

		return exists;
	}
	
	/**
	 * True when some INCLUDED description row of the order has an operation key that appears under
	 * none of the listed subjects in this order's operation-subject table.
	 */
	public boolean isIncludedOperationNotInTaskGroupsExists(String orderId,String subjectList)
	{
		boolean exists = false;
		List<Object> subjectNumbers = toListValues(subjectList);

		StringBuilder selectSql = new StringBuilder();

		selectSql.append(" SELECT ")
                 .append("? ").append(getDualTable()).append(" WHERE EXISTS ")
                 .append(" (SELECT O.OPER_KEY ")
                 .append("           FROM SFWID_OPER_DESC O ")
                 .append("          WHERE O.ORDER_ID = ? ")
                 .append("            AND O.INCLUDED = ? ")
                 .append("            AND O.OPER_KEY NOT IN ")
                 .append("                (SELECT S.OPER_KEY ")
                 .append("                   FROM SFOR_SFWID_OPER_SUBJECT S ")
                 .append("                  WHERE S.SUBJECT_NO IN ("+ toPlaceholders(subjectNumbers.size()) +") ")
                 .append("                    AND S.ORDER_ID = ?))");
										 

		// The list values sit between 'INCLUDED' and the second orderId because the subquery's IN
		// list comes before its S.ORDER_ID test.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(orderId);
        parameters.addParameter("INCLUDED");
		addListParameters(parameters, subjectNumbers);
		parameters.addParameter(orderId);
	
		List list = queryForList(selectSql.toString(),parameters);

		if (list.size() > 0)
			exists = true;

		return exists;
	}
	
	/**
	 * True when any INCLUDED operation-subject row of the order belongs to a subject not in
	 * subjectList; subject -1 counts as well unless it is in the list.
	 */
	public boolean  isAnyOperationIncludedInOtherTaskGroup(String orderId, String subjectList)
	{
		boolean exists = false;
		List<Object> subjectNumbers = toListValues(subjectList);

		StringBuilder selectSql = new StringBuilder();

		selectSql.append("SELECT ").append(" ? ")
				 .append(getDualTable())
				 .append(" WHERE EXISTS ( ")
				 .append("      SELECT ")
				 .append("        OPER_KEY ")
				 .append("      FROM ")
				 .append("        SFOR_SFWID_OPER_SUBJECT ")
				 .append("      WHERE ")
				 .append("        ORDER_ID = ? AND ")
				 .append("        SUBJECT_NO NOT IN ( "+ toPlaceholders(subjectNumbers.size()) +" ) AND ")
				 .append("        INCLUDED_FLAG = ? ) ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter("X");
        parameters.addParameter(orderId);
		addListParameters(parameters, subjectNumbers);
		parameters.addParameter("INCLUDED");

		List list = queryForList(selectSql.toString(),parameters);
		if (list.size() > 0)
			exists =  true ;
		return exists ;
	}
	
	/**
	 * Changes NODE_TYPE on the order node rows of the operation. With calledFrom 'INCLUDED',
	 * 'Operation' is passed with '_ALT' to SFMFG.SFDB_CONCAT_VARCHAR and 'Operation_ALTS' becomes
	 * 'Operation_ALT'; otherwise 'Operation' is passed with '_ALTS' and 'Operation_ALT' becomes
	 * 'Operation_ALTS'. Every other type keeps its value through the ELSE branch.
	 */
	public int updateNodeType(String orderId, Number  operationKey,String calledFrom)
	{
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append("UPDATE ").append("    SFWID_ORDER_NODE ")
		         .append("SET ");
				 
		// Included operations are marked _ALT, excluded ones _ALTS
		if(StringUtils.equals(calledFrom,"INCLUDED"))
		  updateSql.append("    NODE_TYPE = (CASE NODE_TYPE ")
                   .append("                     WHEN 'Operation' THEN (SFMFG.SFDB_CONCAT_VARCHAR(NODE_TYPE, '_ALT')) ")
                   .append("                     WHEN 'Operation_ALTS' THEN 'Operation_ALT' ")
                   .append("                     ELSE NODE_TYPE END ) ");
        else
          updateSql.append("    NODE_TYPE = (CASE NODE_TYPE ")
                   .append("                     WHEN 'Operation' THEN (SFMFG.SFDB_CONCAT_VARCHAR(NODE_TYPE, '_ALTS')) ")
                   .append("                     WHEN 'Operation_ALT' THEN 'Operation_ALTS' ")
                   .append("                     ELSE NODE_TYPE END ) ");
                   
		// Only the two key values are bound; the CASE literals are part of the SQL text.
		updateSql.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? ");

		ParameterHolder  params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(operationKey);
				 
		 return update(updateSql.toString(),params);            
	} 

	/**
	 * Same NODE_TYPE change as updateNodeType, but it selects the node row by NODE_ID instead of
	 * operation key.
	 */
	public int updateOrderNodeType(String orderId,String  nodeId ,String calledFrom )
	{
		StringBuilder updateSql = new StringBuilder();
		
		updateSql.append("UPDATE ")
                 .append("    SFWID_ORDER_NODE ")
		         .append("SET ");
				 
		// StringUtils.equals treats null as unequal to 'INCLUDED', so a null calledFrom takes the
		// second branch.
		if(StringUtils.equals(calledFrom,"INCLUDED"))
		  updateSql.append("    NODE_TYPE = (CASE NODE_TYPE ")
                   .append("                     WHEN 'Operation' THEN (SFMFG.SFDB_CONCAT_VARCHAR(NODE_TYPE, '_ALT')) ")
                   .append("                     WHEN 'Operation_ALTS' THEN 'Operation_ALT' ")
                   .append("                     ELSE NODE_TYPE END ) ");
        else
          updateSql.append("    NODE_TYPE = (CASE NODE_TYPE ")
                   .append("                     WHEN 'Operation' THEN (SFMFG.SFDB_CONCAT_VARCHAR(NODE_TYPE, '_ALTS')) ")
                   .append("                     WHEN 'Operation_ALT' THEN 'Operation_ALTS' ")
                   .append("                     ELSE NODE_TYPE END ) ");
                   
		updateSql.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    NODE_ID = ? ");

		ParameterHolder  params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(nodeId);
				 
		 return update(updateSql.toString(),params);            
	}
	
	/**
	 * True when the order has an operation-subject row whose key is not in operationKeyList and
	 * whose STEP_KEY -1 description row is IN QUEUE, ACTIVE or PENDING; the row's included flag is
	 * not checked.
	 */
	public boolean selectNonCloseAndNonExcludeOperationExists(String orderId, String operationKeyList)
	{
		boolean exists = false;
		List<Object> operationKeys = toListValues(operationKeyList);

		StringBuffer selectSql = new StringBuffer();

		// Each matching subject row produces one constant 'X' row; only whether the list is empty
		// is used.
		selectSql.append("SELECT ").append("    ? ")
				 .append("FROM ")
                 .append("    SFOR_SFWID_OPER_SUBJECT A, SFWID_OPER_DESC C ")
				 .append("WHERE ").append("    A.ORDER_ID = ? AND ")
				 .append("	A.OPER_KEY NOT IN ( "+toPlaceholders(operationKeys.size())+" ) AND ")
                 .append("    A.ORDER_ID = C.ORDER_ID AND ")
				 .append("    A.OPER_KEY = C.OPER_KEY AND ")
                 .append("    C.STEP_KEY = ? AND ")
                 .append("    C.OPER_STATUS IN (?,?,?) ");

		ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
		parameters.addParameter(orderId);
		addListParameters(parameters, operationKeys);
        parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("PENDING");

		List list = queryForList(selectSql.toString(),parameters);
		
		if (list.size() > 0)
			exists = true;

		return exists;
	}
	
	/**
	 * True if either UNION ALL branch finds a row. The first finds operations flagged INCLUDED
	 * under a subject outside the list whose key also belongs to a listed subject with an IN
	 * QUEUE, ACTIVE or PENDING STEP_KEY -1 row. The second finds open operations of the order that
	 * no listed subject holds.
	 */
	public boolean selectOperationActiveOrInOtherSubjectExists(String orderId, String subjectNumberList)
	{
		boolean exists = false;
		List<Object> subjectNumbers = toListValues(subjectNumberList);
		// Computed once and used in all three IN lists, since each list binds the same subject
		// numbers.
		String subjectPlaceholders = toPlaceholders(subjectNumbers.size());
        
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ").append("    ? ")
                 .append(getDualTable())
				 .append("WHERE EXISTS ( ")
				 .append("	SELECT ").append("    	? ")
                 .append("	FROM ").append("    	SFOR_SFWID_OPER_SUBJECT ")
                 .append(" 	WHERE ").append("    	ORDER_ID = ? AND ")
                 .append("    	INCLUDED_FLAG = ? AND ")
				 .append("    	SUBJECT_NO NOT IN ("+subjectPlaceholders+") AND ")
                 .append("		OPER_KEY IN ( ")
				 .append("						SELECT A.OPER_KEY  ")
				 .append("					 	  FROM SFOR_SFWID_OPER_SUBJECT A,SFWID_OPER_DESC C")
				 .append(" 						  WHERE  A.ORDER_ID = ? AND ")
				 .append(" 								 A.SUBJECT_NO IN ("+subjectPlaceholders+") AND ")
                 .append(" 		  						 A.ORDER_ID = C.ORDER_ID AND ")
                 .append(" 		  						 A.OPER_KEY = C.OPER_KEY AND ")
				 .append(" 		  						 C.STEP_KEY  = ? AND ")
				 .append("  		  						 C.OPER_STATUS IN (?,?,?)) ")
				.append("UNION ALL")
				.append("	SELECT ")
				.append(" 	   ? ")
				.append("	FROM ")
				.append("   	SFOR_SFWID_OPER_SUBJECT A, SFWID_OPER_DESC C  ")
				.append("	WHERE ")
				.append("   A.ORDER_ID = ? AND ")
				.append("   A.OPER_KEY NOT IN (  ")
				.append(" 						  SELECT OPER_KEY  ")
				.append("						  FROM SFOR_SFWID_OPER_SUBJECT")
				.append(" 						  WHERE  ORDER_ID = ? AND ")
				.append(" 								 SUBJECT_NO IN ("+subjectPlaceholders+")) AND")
                 .append("   A.ORDER_ID = C.ORDER_ID AND ")
                 .append("   A.OPER_KEY = C.OPER_KEY AND ")
                 .append("   C.STEP_KEY  = ? AND ")
                 .append("  C.OPER_STATUS IN (?,?,?) ")
                 .append(")");

		// For n listed subjects, 3n + 16 values are bound, in the order the placeholders appear;
		// for example, two subjects give 22. Each block of three subject values must follow the
		// placeholder it fills, so none of these lines can be moved alone.
		ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter("INCLUDED");
		addListParameters(parameters, subjectNumbers);
		parameters.addParameter(orderId);
		addListParameters(parameters, subjectNumbers);
        parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("PENDING");
		// Starts the values for the UNION ALL branch: its select constant, the outer order id,
		// then the order id of its NOT IN subquery.
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		addListParameters(parameters, subjectNumbers);
        parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("PENDING");
	
		List list = queryForList(selectSql.toString(),parameters);

		if (list.size() > 0)
			exists = true;
        
		return exists;
	}

	/**
	 * Returns a single map with the order's number, status and display sequence.
	 */
	public Map selectOrderDescription(String orderId)
	{
		StringBuilder selectSql = new StringBuilder();

		selectSql.append("SELECT ")
				 .append("    A.ORDER_NO, ")
				 .append("    A.ORDER_STATUS, ")
				 .append("    A.DISPLAY_SEQUENCE ")
				 .append("FROM ")
				 .append("    SFWID_ORDER_DESC A ")
				 .append("WHERE ")
				 .append("    A.ORDER_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);

		return queryForMap(selectSql.toString(),parameters);
	}
	
    /**
     * Returns the order-level SUBJECT_STATUS for the subject, or an empty string when queryForMap
     * returns null or the column is null, so callers can compare without a null check.
     */
    public String getOrderSubjectStatus(String orderId, Number subjectNumber)
    {
        String subjectStatus = "";
        StringBuilder selectSql = new StringBuilder();

        selectSql.append("SELECT ")
                 .append("    A.SUBJECT_STATUS ")
                 .append("FROM ")
                 .append("    SFOR_SFWID_ORDER_SUBJECT A ")
                 .append("WHERE ")
                 .append("    A.ORDER_ID = ? ")
                 .append("    AND A.SUBJECT_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(subjectNumber);

        Map resultMap = queryForMap(selectSql.toString(), parameters);
        if(resultMap != null){
           // The cast assumes the driver returns this column as a String.
           subjectStatus = resultMap.get("SUBJECT_STATUS") != null ? (String) resultMap.get("SUBJECT_STATUS") : "";
        }
        return subjectStatus;
    }
    
	/**
	 * Returns key and status for each of the order's description rows at the given step key.
	 */
	public List<Map<String, Object>> selectOperations(String orderId, Number stepKey)
	{
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ")
				 .append("    OPER_KEY, OPER_STATUS ")
				 .append("FROM ")
				 .append("    SFWID_OPER_DESC ")
				 .append("WHERE ")
				 .append("    ORDER_ID = ? AND ")
				 .append("    STEP_KEY = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(stepKey);
        
		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Returns key and included flag for every operation-subject row of the order; an operation
	 * appears once for each subject row it has.
	 */
	public List<Map<String, Object>> selectOperationSubjectInformation(String orderId)
	{
		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT ")
				 .append("     OPER_KEY, INCLUDED_FLAG ")
				 .append(" FROM ")
				 .append("    SFOR_SFWID_OPER_SUBJECT ")
				 .append(" WHERE ")
				 .append("    ORDER_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);

        return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Reads the node id, alter flag and node type of the order node row for the operation.
	 */
	public Map<String, Object> selectOrderNodeInformation(String orderId, Number operKey)
	{
		StringBuilder selectSql = new StringBuilder();

		selectSql.append("SELECT ")
				 .append("    NODE_ID, ")
				 .append("    ALTER_FLAG, ")
				 .append("    NODE_TYPE ")
				 .append("FROM ")
				 .append("    SFWID_ORDER_NODE ")
				 .append("WHERE ")
				 .append("    ORDER_ID = ? AND ")
				 .append("    OPER_KEY = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operKey);

        return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Splits a comma-separated string into bind values, making each item a BigDecimal when it
	 * parses and keeping it as a String otherwise. Example: "1, '2', abc" gives BigDecimal 1,
	 * BigDecimal 2 and "abc". A null input gives an empty list.
	 */
	private static List<Object> toListValues(String list)
	{
		List<Object> values = new ArrayList<Object>();
		if (list == null)
			return values;
		// Commons-lang split merges adjacent commas, so "1,,2" yields two tokens, not an empty
		// one.
		for (String item : StringUtils.split(list, ','))
		{
			String value = StringUtils.trim(item);
			// Strips one pair of surrounding single quotes; a lone "'" is shorter than two
			// characters, is kept as is, and ends up as the String "'".
			if (value.length() > 1 && value.startsWith("'") && value.endsWith("'"))
				value = value.substring(1, value.length() - 1);
			// Skips items that are empty after trimming or quote stripping, such as "''" or a
			// blank token, so they never get a placeholder.
			if (value.length() == 0)
				continue;
			try
			{
				// Quoted digits also become numbers; "'007'" becomes BigDecimal 7.
				values.add(new BigDecimal(value));
			}
			catch (NumberFormatException e)
			{
				// Text that BigDecimal rejects is bound as a String, so non-numeric keys are still
				// passed.
				values.add(value);
			}
		}
		return values;
	}

	/**
	 * Builds count question marks joined by commas, such as "?,?,?" for 3; a count of 0 returns an
	 * empty string, so the surrounding IN clause then reads with nothing between its parentheses.
	 */
	private static String toPlaceholders(int count)
	{
		StringBuilder placeholders = new StringBuilder();
		for (int i = 0; i < count; i++)
		{
			if (i > 0)
				placeholders.append(",");
			placeholders.append("?");
		}
		return placeholders.toString();
	}

	/**
	 * Adds each value in list order; the casts choose the Number or String overload of
	 * addParameter, and toListValues produces only BigDecimal or String values.
	 */
	private static void addListParameters(ParameterHolder parameters, List<Object> values)
	{
		for (Object value : values)
		{
			if (value instanceof Number)
				parameters.addParameter((Number) value);
			else
				parameters.addParameter((String) value);
		}
	}
}
