/*
 * Queries one inspection order's holds, steps, inspection items, checklist data and tools, plus a
 * few single-value lookups, each through one parameterized SQL statement. Every method builds its
 * SQL text, fills a ParameterHolder with values in exactly the order the ? placeholders appear,
 * and passes both to a query helper inherited from JdbcDaoSupport. The helper shapes the result as
 * a list, map, string or number, and some methods turn a list into a boolean or its first row. The
 * class declares no fields, so the methods share no state and can be called in any order. The
 * statuses ACTIVE, IN QUEUE and REPEAT recur as the filter set for steps and items, with PENDING
 * added in some queries.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao;

import java.util.List;
import java.util.Map;

/**
 * Data Access Object for InspectionOrderNextTaskDao
 *
 */
public class InspectionOrderNextTaskDaoImpl extends JdbcDaoSupport implements IInspectionOrderNextTaskDao {

    /*
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao#selectInspectionOrderHolds(
     *  java.lang.String, java.lang.String)
     */
    @Override
    @SuppressWarnings("unchecked")
    public List selectInspectionOrderHolds(String inspectionOrderId, String holdStatus) {

        // SQL statement
        // @CHECKSTYLE:OFF
        String select =
                " SELECT" +
                "      A.INSP_ORDER_ID," +
                "      A.INSP_STEP_ID," +
                "      A.INSP_ITEM_ID," +
                "      A.HOLD_ID," +
                "      A.STOP_TYPE," +
                "      A.HOLD_STATUS," +
                "      A.HOLD_TYPE," +
                "      A.DISC_ID," +
                "      A.DISC_LINE_NO," +
                "      B.STEP_NO," +
                "      B.EXE_ORDER " +
                " FROM " +
                "      SFSQA_INSP_ORDER_HOLDS A LEFT OUTER JOIN SFSQA_INSP_ORDER_INSP_STEPS B" +
                "          ON A.INSP_ORDER_ID = B.INSP_ORDER_ID AND " +
                "         A.INSP_STEP_ID = B.INSP_STEP_ID " +
                " WHERE" +
                "      A.INSP_ORDER_ID = ? AND" +
                "      A.HOLD_STATUS = ? " +
                " ORDER BY" +
                "      CASE WHEN A.STOP_TYPE= ? THEN 1" +
                "      when A.INSP_STEP_ID <> ? AND A.HOLD_TYPE= ? THEN 2" +
                "      WHEN A.STOP_TYPE= ? THEN 3" +
                "      WHEN  A.HOLD_TYPE = ? AND A.STOP_TYPE= ?  THEN 4" +
                "      ELSE 5 END," +
                "      B.EXE_ORDER," +
                this.getSchemaPrefix() + "SFDB_LPAD_VARCHAR(STEP_NO, ?, ?), " +
                "      CASE WHEN A.HOLD_TYPE = ? THEN 2 ELSE 1 END, " +
                "      A.DATE_CREATED, " +
                "	  A.DISC_ID, " +
                "	  A.DISC_LINE_NO ";
        // @CHECKSTYLE:ON
        ParameterHolder params = new ParameterHolder();
        // Returns the holds of one order in the given status, each row carrying its step's STEP_NO
        // and EXE_ORDER. The LEFT OUTER JOIN keeps holds whose INSP_STEP_ID matches no step row;
        // for those, both step columns are null. Values bind by position, so these eleven calls
        // must follow the ? order in the text: two for the WHERE clause, six for the first CASE,
        // two for the padding call and one for the last CASE. Adding or moving a ? in the string
        // means reordering these calls to match.
        params.addParameter(inspectionOrderId); // A.INSP_ORDER_ID = ?
        params.addParameter(holdStatus); // A.HOLD_STATUS = ? " +
        // The first CASE takes the first WHEN that matches, giving ranks 1 to 5. A hold with
        // STOP_TYPE "ORDER STOP" ranks 1 whatever its HOLD_TYPE. A "Receipt Information Required"
        // hold on step "AUTHORIZATION_TO_STOCK" with STOP_TYPE "ORDER COMPLETION" fails rank 2 on
        // the step test and lands at 4. A "STEP STOP" hold of any other type ranks 3, and a hold
        // matching none of the four tests ranks 5.
        params.addParameter("ORDER STOP"); // CASE WHEN A.STOP_TYPE= ? THEN 1"
        // This value is compared with A.INSP_STEP_ID, not with a type column, so only holds on the
        // step whose id equals it skip rank 2.
        params.addParameter("AUTHORIZATION_TO_STOCK"); // WHEN A.INSP_STEP_ID <> ..
        // The same hold type is bound again for rank 4, because each ? takes its own value.
        // Changing only one of the two would tie ranks 2 and 4 to different hold types.
        params.addParameter("Receipt Information Required"); // THEN 2" +
        params.addParameter("STEP STOP"); // WHEN A.STOP_TYPE= ? THEN 3" +
        params.addParameter("Receipt Information Required"); // WHEN  A.HOLD_TYPE = ?"
        params.addParameter("ORDER COMPLETION"); // AND A.STOP_TYPE= ? THEN 4"
        // Within one rank, holds sort by EXE_ORDER and then by STEP_NO passed through the
        // schema-prefixed SFDB_LPAD_VARCHAR with these two values, as the lpad notes beside them
        // describe.
        params.addParameter(10); // lpad(B.STEP_NO, 10, '0')
        params.addParameter("0"); // lpad(B.STEP_NO, 10, '0')
        // Within the same step, "Checklist Hold" holds get 2 and all others get 1, so checklist
        // holds come after the rest. DATE_CREATED, DISC_ID and DISC_LINE_NO then break any
        // remaining ties.
        params.addParameter("Checklist Hold"); // CASE WHEN A.HOLD_TYPE = ? THEN 2

        // The list keeps the SQL ordering, so its first element is the highest-ranked hold and an
        // empty list means the order has no hold in that status.
        return queryForList(select, params);
    }

    /**
     * Determines if the inspection order has any steps that are 'IN QUEUE' . 'ACTIVE' or 'REPEAT' other than the
     * specified inspection step.
     *
     * @param inspectionOrderId
     *            Inspection Order Id
     * @param excludedInspectionStepId
     *            Inspection Step Id
     * @return Whether or not an step was found
     */
    @Override
    public boolean selectInspectionStepExists(String inspectionOrderId, String excludedInspectionStepId) {

        // Starts false and becomes true only when the query returns at least one row.
        boolean inspectionStepExists = false;
        // The outer SELECT reads the constant bound to its ?, using the text from getDualTable
        // ahead of WHERE, and EXISTS lets it yield rows only when the order has another step in IN
        // QUEUE, ACTIVE or REPEAT. The inner select list is a placeholder, since EXISTS ignores
        // what is selected. Example: steps S1 ACTIVE and S2 in some other status, with S1
        // excluded, give no rows and false.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ")
                .append(this.getDualTable()).append("WHERE ").append("    EXISTS ( ").append(
                "        SELECT ").append("            ? ").append(
                "        FROM ").append("            SFSQA_INSP_ORDER_INSP_STEPS ").append(
                "        WHERE ").append("            INSP_ORDER_ID = ? AND ").append(
                "            INSP_STEP_ID != ? AND ").append("            STATUS IN ( ? , ? , ? ) ) ");

        // Seven values for the seven ? marks, bound in text order: outer constant, inner constant,
        // order, excluded step, then the three statuses.
        ParameterHolder parameters = new ParameterHolder();
        // The two "X" values fill the outer and inner select-list placeholders and only keep the
        // parameter count aligned with the SQL.
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        // Compared with !=, so the step passed in is never counted, even when its own status is in
        // the set.
        parameters.addParameter(excludedInspectionStepId);
        // Order inside IN ( ? , ? , ? ) does not matter; these three values only decide which
        // statuses qualify.
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("REPEAT");

        @SuppressWarnings("unchecked")
        List inspectionStepList = queryForList(selectSql.toString(), parameters);
        // Only emptiness is tested, so the number of rows returned makes no difference to the
        // result.
        if (inspectionStepList.size() > 0) {
            inspectionStepExists = true;
        }

        return inspectionStepExists;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao#selectInspectionOrderStep(java.lang.String)
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map selectInspectionOrderStep(String inspectionOrderId) {

        // Picks a single step: the lowest EXE_ORDER among steps in ACTIVE, IN QUEUE or REPEAT,
        // with ties broken by status (ACTIVE, then IN QUEUE, then REPEAT) and then by padded
        // STEP_NO. Example: two steps at EXE_ORDER 1, one IN QUEUE and one ACTIVE, yield the
        // ACTIVE one. A REPEAT step at EXE_ORDER 0 would still come before both, because EXE_ORDER
        // is sorted first. The row carries the step id, its CHECKLIST_FLAG and EXE_ORDER.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    INSP_STEP_ID, ")
                .append("    CHECKLIST_FLAG, ").append("    EXE_ORDER ").append("FROM  ").append(
                        "    SFSQA_INSP_ORDER_INSP_STEPS ").append("WHERE ").append(
                                "    INSP_ORDER_ID = ? AND ").append("    STATUS IN (?, ?, ?) ").append(
                                        "ORDER BY ").append("    EXE_ORDER, ").append(
                                                "    CASE STATUS WHEN ? THEN 1 ").append(
                                                        "    		    WHEN ? THEN 2 ").append(
                                                                "    		    WHEN ? THEN 3 END, ").append(
                                                                        getSchemaPrefix()
                                                                                + "SFDB_LPAD_VARCHAR(STEP_NO, ?, ?) ");

        // Nine values for nine placeholders: order id, the status triple for the IN filter, the
        // status triple again for the CASE ranks, then the two padding arguments.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        // This first triple decides which steps qualify at all.
        parameters.addParameter("ACTIVE");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("REPEAT");
        // This second triple sets the tie-break ranks 1, 2 and 3. Reordering it changes which
        // status wins a tie without changing which steps qualify.
        parameters.addParameter("ACTIVE");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("REPEAT");
        // Padding arguments for SFDB_LPAD_VARCHAR, the same values the holds query uses.
        parameters.addParameter(10);
        parameters.addParameter("0");

        // Only the first row is used. Null, not an empty map, signals that the order has no step
        // in the three statuses, so callers must check for null.
        List stepList = queryForList(selectSql.toString(), parameters);
        if (stepList.size() > 0) {
            return (Map) stepList.get(0);
        } else {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao#selectInspOrderInspStepInspItems(
     * java.lang.String, java.lang.String)
     */
    @Override
    @SuppressWarnings("unchecked")
    public List selectInspOrderInspStepInspItems(String inspectionOrderId, String inspectionStepId) {

        // Finds the lowest INSP_ITEM_SEQ_NO among the step's items in ACTIVE, IN QUEUE or REPEAT
        // through the correlated MIN subquery. The WHERE clause fixes all three selected columns:
        // order and step by parameter, and sequence number by the single MIN value. DISTINCT
        // therefore collapses the result to at most one row, even when several items share that
        // sequence number. When no item qualifies, MIN is null, the equality is never true, and
        // the list is empty.
        StringBuffer selectSql = new StringBuffer().append("SELECT DISTINCT").append("    A.INSP_ORDER_ID, ").append(
                "    A.INSP_STEP_ID, ").append("    A.INSP_ITEM_SEQ_NO ").append("FROM  ").append(
                        "    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ").append("WHERE ").append(
                                "    A.INSP_ORDER_ID = ? AND ").append("    A.INSP_STEP_ID = ? AND ").append(
                                        "    A.STATUS IN ( ?, ?, ? ) AND ").append(
                                                "    A.INSP_ITEM_SEQ_NO = ( SELECT MIN(B.INSP_ITEM_SEQ_NO)  ").append(
                                                        "    					       FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS B  ").append(
                                                                "    	                   WHERE B.INSP_ORDER_ID = A.INSP_ORDER_ID  ").append(
                                                                        "    					     AND A.INSP_STEP_ID = B.INSP_STEP_ID ").append(
                                                                                "    					     AND B.STATUS IN ( ? , ?, ? )) ");

        // Eight values: order and step for the outer query, then the status triple for the outer
        // filter and again for the subquery. The subquery ties itself to the outer row's order and
        // step instead of taking them as parameters.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter("ACTIVE");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("REPEAT");
        // Second status triple, for the subquery's B.STATUS filter. The outer filter then keeps
        // only items that are themselves in the set at that minimum sequence number.
        parameters.addParameter("ACTIVE");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("REPEAT");

        // The list holds maps of INSP_ORDER_ID, INSP_STEP_ID and INSP_ITEM_SEQ_NO, with at most
        // one entry, as shown above.
        return queryForList(selectSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao#selectChecklistItem(java.lang.String,
     * java.lang.String)
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map selectChecklistItem(String inspectionOrderId, String inspectionStepId) {

        // Joins each item to its data-collection row on all five key columns and to its unit
        // definition by UOM, using inner joins written in the WHERE clause. An item with no
        // data-collection row, or whose UOM has no definition, is therefore left out. Several
        // columns are renamed (INSP_ITEM_NAME, VALUE, COMMENTS, INSP_ITEM_STATUS), and those
        // aliases name the columns in the result. The UCF columns carry no table alias.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("    A.INSP_ORDER_ID, ").append(
                "    A.INSP_STEP_ID, ").append("    A.ITEM_ID, ").append("    A.INSP_ITEM_ID, ").append(
                        "    A.INSP_ITEM_COUNT, ").append("    A.CHECKLIST_ITEM_NAME AS INSP_ITEM_NAME, ").append(
                                "    B.CDC_VALUE AS VALUE, ").append("    B.NOTES AS COMMENTS, ").append(
                                        "    A.INSP_ITEM_DESC, ").append("    A.STATUS AS INSP_ITEM_STATUS, ").append(
                                                "    A.CERT, ").append("    A.CDC_REQUIRED_FLAG, ").append(
                                                        "    U.FORMAT, ").append(
                                                                "    UCF_INSP_ORDERIIIDC_VCH1, ").append(
                                                                        "    UCF_INSP_ORDERIIIDC_VCH2, ").append(
                                                                                "    UCF_INSP_ORDERIIIDC_VCH3, ").append(
                                                                                        "    UCF_INSP_ORDERIIIDC_VCH4, ").append(
                                                                                                "    UCF_INSP_ORDERIIIDC_VCH5, ").append(
                                                                                                        "    UCF_INSP_ORDERIIIDC_VCH6, ").append(
                                                                                                                "    UCF_INSP_ORDERIIIDC_VCH7, ").append(
                                                                                                                        "    UCF_INSP_ORDERIIIDC_VCH8, ").append(
                                                                                                                                "    UCF_INSP_ORDERIIIDC_VCH9, ").append(
                                                                                                                                        "    UCF_INSP_ORDERIIIDC_VCH10, ").append(
                                                                                                                                                "    UCF_INSP_ORDERIIIDC_VCH11, ").append(
                                                                                                                                                        "    UCF_INSP_ORDERIIIDC_VCH12, ").append(
                                                                                                                                                                "    UCF_INSP_ORDERIIIDC_VCH13, ").append(
                                                                                                                                                                        "    UCF_INSP_ORDERIIIDC_VCH14, ").append(
                                                                                                                                                                                "    UCF_INSP_ORDERIIIDC_VCH15, ").append(
                                                                                                                                                                                        "    UCF_INSP_ORDERIIIDC_NUM1, ").append(
                                                                                                                                                                                                "    UCF_INSP_ORDERIIIDC_NUM2, ").append(
                                                                                                                                                                                                        "    UCF_INSP_ORDERIIIDC_NUM3, ").append(
                                                                                                                                                                                                                "    UCF_INSP_ORDERIIIDC_NUM4, ").append(
                                                                                                                                                                                                                        "    UCF_INSP_ORDERIIIDC_NUM5, ").append(
                                                                                                                                                                                                                                "    UCF_INSP_ORDERIIIDC_DATE1, ").append(
                                                                                                                                                                                                                                        "    UCF_INSP_ORDERIIIDC_DATE2, ").append(
                                                                                                                                                                                                                                                "    UCF_INSP_ORDERIIIDC_DATE3, ").append(
                                                                                                                                                                                                                                                        "    UCF_INSP_ORDERIIIDC_DATE4, ").append(
                                                                                                                                                                                                                                                                "    UCF_INSP_ORDERIIIDC_DATE5, ").append(
                                                                                                                                                                                                                                                                        "    UCF_INSP_ORDERIIIDC_FLAG1, ").append(
                                                                                                                                                                                                                                                                                "    UCF_INSP_ORDERIIIDC_FLAG2, ").append(
                                                                                                                                                                                                                                                                                        "    UCF_INSP_ORDERIIIDC_FLAG3, ").append(
                                                                                                                                                                                                                                                                                                "    UCF_INSP_ORDERIIIDC_FLAG4, ").append(
                                                                                                                                                                                                                                                                                                        "    UCF_INSP_ORDERIIIDC_FLAG5, ").append(
                                                                                                                                                                                                                                                                                                                "    UCF_INSP_ORDERIIIDC_VCH255_1, ").append(
                                                                                                                                                                                                                                                                                                                        "    UCF_INSP_ORDERIIIDC_VCH255_2, ").append(
                                                                                                                                                                                                                                                                                                                                "    UCF_INSP_ORDERIIIDC_VCH255_3, ").append(
                                                                                                                                                                                                                                                                                                                                        "    UCF_INSP_ORDERIIIDC_VCH4000_1, ").append(
                                                                                                                                                                                                                                                                                                                                                "    UCF_INSP_ORDERIIIDC_VCH4000_2 ").append(
                                                                                                                                                                                                                                                                                                                                                        " FROM  ").append(
                                                                                                                                                                                                                                                                                                                                                                "    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ").append(
                                                                                                                                                                                                                                                                                                                                                                        "    SFSQA_INSP_ORDER_ISII_DC_DATA B, ").append(
                                                                                                                                                                                                                                                                                                                                                                                "    SFFND_UOM_DEF U ").append(
                                                                                                                                                                                                                                                                                                                                                                                        " WHERE ").append(
                                                                                                                                                                                                                                                                                                                                                                                                "    A.INSP_ORDER_ID = ? AND ").append(
                                                                                                                                                                                                                                                                                                                                                                                                        "    A.INSP_STEP_ID = ? AND ").append(
                                                                                                                                                                                                                                                                                                                                                                                                                "    A.STATUS IN ( ?, ?, ?, ? ) AND ").append(
                                                                                                                                                                                                                                                                                                                                                                                                                        "    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ").append(
                                                                                                                                                                                                                                                                                                                                                                                                                                "    A.INSP_STEP_ID = B.INSP_STEP_ID AND ").append(
                                                                                                                                                                                                                                                                                                                                                                                                                                        "    A.ITEM_ID = B.ITEM_ID AND ").append(
                                                                                                                                                                                                                                                                                                                                                                                                                                                "    A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ").append(
                                                                                                                                                                                                                                                                                                                                                                                                                                                        "    A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ").append(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                "    U.UOM = A.UOM ").append(
                                                                                                                                                                                                                                                                                                                                                                                                                                                                       "  ORDER BY A.INSP_ITEM_SEQ_NO ");

        // Six values: order and step, then four statuses for the four-slot IN list.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter("ACTIVE");
        parameters.addParameter("IN QUEUE");
        // Unlike the step queries, four statuses qualify here with PENDING included, so a pending
        // item can be returned as the checklist item.
        parameters.addParameter("PENDING");
        parameters.addParameter("REPEAT");

        // Rows come sorted by INSP_ITEM_SEQ_NO, so the first row is the qualifying item with the
        // lowest sequence number. Among items sharing that number, which comes first is left to
        // the database. Null, rather than an empty map, is returned when no item qualifies.
        List checkListItemList = queryForList(selectSql.toString(), parameters);
        if (checkListItemList.size() > 0) {
            return (Map) checkListItemList.get(0);
        } else {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao#selectInspOrderInspItemTools(java
     * .lang.String, java.lang.String, java.lang.Number)
     */
    @Override
    @SuppressWarnings("unchecked")
    public List selectInspOrderInspItemTools(String inspectionOrderId, String inspectionStepId,
            Number inspectionItemSequenceNumber) {

        // Lists the tools of the items at one sequence number of a step. Each tool's status is
        // computed by the schema-prefixed SFSQA_INSP_ORDER_ISIITL_STATUS function from that tool
        // row's five key columns.
        StringBuffer selectSql = new StringBuffer();

        // The status is computed inside the derived table X because a column alias cannot be
        // referenced in the WHERE clause of the same SELECT. The outer query then keeps tools
        // whose computed status is PENDING or IN PROCESS and sorts them by INSP_ITEM_NAME from the
        // name definition table. Item statuses are limited to IN QUEUE and ACTIVE.
        selectSql.append("SELECT ").append("   ITEM_ID, ").append("   INSP_ITEM_ID, ").append(
                "   INSP_ITEM_COUNT, ").append("   TOOL_NO, ").append("   TOOL_CHG, ").append(
                        "   TOOL_QTY, ").append("   INSP_ITEM_NAME, ").append("   TOOL_STATUS ").append(
                                "FROM (SELECT ").append("      	B.ITEM_ID, ").append("      	B.INSP_ITEM_ID, ").append(
                                        "      	B.INSP_ITEM_COUNT, ").append("      	A.TOOL_NO, ").append(
                                                "      	A.TOOL_CHG, ").append("      	A.TOOL_QTY, ").append(
                                                        "      	N.INSP_ITEM_NAME, ").append(
                                                                getSchemaPrefix()
                                                                        + "SFSQA_INSP_ORDER_ISIITL_STATUS(A.INSP_ORDER_ID, A.INSP_STEP_ID, A.ITEM_ID, A.INSP_ITEM_ID, A.INSP_ITEM_COUNT) AS TOOL_STATUS ").append(
                                                                                "      FROM ").append(
                                                                                        "      	SFSQA_INSP_ORDER_ISII_TOOLS A, ").append(
                                                                                                "      	SFSQA_INSP_ORDER_IS_INSP_ITEMS B, ").append(
                                                                                                        "      	SFSQA_INSP_ITEM_NAME_DEF N ").append(
                                                                                                                "      WHERE ").append(
                                                                                                                        "      	A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ").append(
                                                                                                                                "      	A.INSP_STEP_ID = B.INSP_STEP_ID AND ").append(
                                                                                                                                        "      	A.ITEM_ID = B.ITEM_ID AND ").append(
                                                                                                                                                "      	A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ").append(
                                                                                                                                                        "      	A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ").append(
                                                                                                                                                                "      	B.INSP_ITEM_NAME_ID = N.INSP_ITEM_NAME_ID AND ").append(
                                                                                                                                                                        "      	A.INSP_ORDER_ID = ? AND ").append(
                                                                                                                                                                                "      	A.INSP_STEP_ID = ? AND ").append(
                                                                                                                                                                                        "      	B.INSP_ITEM_SEQ_NO = ? AND ").append(
                                                                                                                                                                                                "      	B.STATUS IN ( ?, ? ) ").append(
                                                                                                                                                                                                        "    	) X ").append(
                                                                                                                                                                                                                        "WHERE TOOL_STATUS IN (?,?) ").append(
                                                                                                                                                                                                                                "ORDER BY INSP_ITEM_NAME ");

        // Seven values: three keys, the two item statuses for the inner query, then the two tool
        // statuses for the outer WHERE. The inner ones must come first because the derived table's
        // placeholders appear earlier in the text.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        // Matched against B.INSP_ITEM_SEQ_NO, so every item at this sequence number contributes
        // its tools, not just one item.
        parameters.addParameter(inspectionItemSequenceNumber);
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        // These two values filter the computed TOOL_STATUS, not a stored column.
        parameters.addParameter("PENDING");
        parameters.addParameter("IN PROCESS");

        // Each row holds the item keys, tool number, change, quantity, item name and computed
        // status. Tools in other statuses are not included.
        return queryForList(selectSql.toString(), parameters);

    }

    /*
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao#selectInspOrderInspItemToolTotal(java
     * .lang.String, java.lang.String, java.lang.Number, java.lang.Number)
     */
    @Override
    public Number selectInspOrderInspItemToolTotal(String inspectionOrderId, String inspectionStepId,
            Number inspectionItemSequenceNumber, Number inspectionItemCount) {

        // Counts tool rows for the items at the given sequence number and item count, with no
        // status filter on items or tools. Three tool rows therefore give 3 whatever their
        // statuses are.
        StringBuffer selectSql = new StringBuffer();

        // Order and step are checked on the tool table, while sequence number and item count are
        // checked on the joined item row. The five-column join links each tool to its own item.
        selectSql.append("SELECT ").append("   COUNT(*) ").append("FROM ").append(
                "   SFSQA_INSP_ORDER_ISII_TOOLS A, ").append(
                        "   SFSQA_INSP_ORDER_IS_INSP_ITEMS B ").append("WHERE ").append(
                                "   A.INSP_ORDER_ID = ? AND ").append("   A.INSP_STEP_ID = ? AND ").append(
                                        "   B.INSP_ITEM_SEQ_NO = ? AND ").append("   B.INSP_ITEM_COUNT = ? AND ").append(
                                                "   A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ").append(
                                                        "   A.INSP_STEP_ID = B.INSP_STEP_ID AND ").append(
                                                                "   A.ITEM_ID = B.ITEM_ID AND ").append(
                                                                        "   A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ").append(
                                                                                "   A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ");

        // Four values bound in the order order, step, sequence number, item count, matching the
        // four ? marks.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemSequenceNumber);
        parameters.addParameter(inspectionItemCount);

        // COUNT(*) with no GROUP BY always produces exactly one row, so the count is 0 rather than
        // an empty result when nothing matches.
        return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao#selectCAId(java.lang.String,
     * java.lang.String)
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map selectCAId(String inspectionOrderId, String holdId) {
        // Reads CA_ID of one hold, keyed by order and hold id.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    CA_ID ").append("FROM  ").append(
                "    SFSQA_INSP_ORDER_HOLDS ").append("WHERE ").append("    INSP_ORDER_ID = ? AND ").append(
                        "    HOLD_ID = ? ");

        // Two values, order then hold id, in placeholder order.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(holdId);

        // Returned as queryForMap gives it, a map holding the CA_ID column. Unlike the list-based
        // lookups here, no row-count check turns a missing row into null.
        return queryForMap(selectSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao#selectApprovedRequestLienExists(java.lang.String)
     */
    @Override
    public boolean selectApprovedRequestLienExists(String inspectionOrderId) {

        // Selects a constant for each hold of the order with type "Request Lien Authorization" and
        // status APPROVE. There is no EXISTS wrapper, so one row comes back for each matching
        // hold.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("  ? ").append("FROM ").append(
                "    SFSQA_INSP_ORDER_HOLDS ").append("WHERE ").append("    INSP_ORDER_ID = ? AND ").append(
                        "    HOLD_TYPE = ? AND ").append("    HOLD_STATUS = ? ");

        ParameterHolder parameters = new ParameterHolder();
        // The constant fills the select-list placeholder and comes first because that ? precedes
        // the WHERE clause.
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("Request Lien Authorization");
        // "Approve".toUpperCase() yields "APPROVE", so only holds stored with that exact
        // upper-case status match.
        parameters.addParameter("Approve".toUpperCase());

        @SuppressWarnings("unchecked")
        List requestLienList = queryForList(selectSql.toString(), parameters);

        // True when at least one approved request-lien hold exists; the row count beyond that is
        // ignored.
        return requestLienList.size() > 0;
    }

    /*
     * (non-Javadoc)
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao#selectInspectionOrderSteps(java.lang.String)
     */
    @Override
    public List selectInspectionOrderSteps(String inspectionOrderId) {

        // Returns every step of the order with its CHECKLIST_FLAG, whatever its status.
        StringBuffer selectSql = new StringBuffer();

        selectSql.append("SELECT ").append("    INSP_STEP_ID, ").append("    CHECKLIST_FLAG ").append("FROM  ").append(
                "    SFSQA_INSP_ORDER_INSP_STEPS ").append("WHERE ").append("    INSP_ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);

        // The SQL has no ORDER BY, so the row order is whatever the database returns.
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Selects the responsible user of the inspection order.
     */
    public String selectResponsibleUser(String inspectionOrderId) {

        // Reads RESP_USERID from the order's description row, keyed only by order id.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("	RESP_USERID ").append("FROM ").append(
                "	SFSQA_INSP_ORDER_DESC ").append("WHERE ").append("	INSP_ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);

        // The value is returned as queryForString gives it.
        return queryForString(selectSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao#selectInspectionMethodExists(java.lang.String)
     */
    @Override
    public boolean selectInspectionMethodExists(String actualInspectionMethod) {
        // Uses the same EXISTS pattern as the step check: rows come back only when a method
        // definition with this name has OBSOLETE_RECORD_FLAG 'N', so obsolete methods count as
        // absent. The flag is a literal in the text, so only three ? marks need values.
        StringBuilder selectSql = new StringBuilder().append("SELECT ").append(
                "    ? ").append(this.getDualTable()).append("WHERE ").append(
                "    EXISTS ( ").append("        SELECT ").append("            ? ").append(
                "        FROM ").append("            SFSQA_INSP_METHOD_DEF ").append(
                "        WHERE ").append("            INSPECTION_METHOD = ? AND ").append(
                "            OBSOLETE_RECORD_FLAG = 'N'  )  ");

        // Outer and inner placeholder constants first, then the method name, in text order.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(actualInspectionMethod);

        @SuppressWarnings("unchecked")
        List inspectionStepList = queryForList(selectSql.toString(), parameters);
        // True only when the EXISTS condition held.
        return inspectionStepList.size() > 0;
    }
}
