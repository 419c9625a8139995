package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * Abstract DAO for plan operations. Each query binds its values positionally through a
 * ParameterHolder, so the order of addParameter calls must follow the order of the ? placeholders
 * in the SQL text.
 */
public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

    /**
     * Returns operation part information query format in string.
     *
     * @param refId reference id; when not empty the query selects and filters by REF_ID
     * @param partDatColId engineering drawing ID
     * @return query
     */
    private String getOperationPartInformationQuery(final String refId,
            final String partDatColId) {
        // Null and "" are treated alike here. Either one leaves out both the REF_ID column and the
        // REF_ID filter. The caller uses the same isNotEmpty test when deciding whether to bind
        // refId.
        String selectExt = StringUtils.isNotEmpty(refId) ? ", REF_ID" : "";
        // The leading " AND " lets this text follow the STEP_NO condition directly.
        String whereExt = StringUtils.isNotEmpty(refId) ? " AND REF_ID = ? "
                : "";

        // The placeholders appear in this order. First is the user in the IMAGE security check.
        // Next come plan id, version, revision and alterations in the TOTAL_QTY subquery. Then
        // come the same four plan keys, OPER_KEY and the two SFDB_NVL_VARCHAR arguments in the
        // outer WHERE. Last are the optional REF_ID and PART_DAT_COL_ID. TOTAL_QTY adds ITEM_QTY
        // over every step item of the same plan version and update number that shares BOM_COMP_ID
        // and BOM_LINE_NO. For example, two steps each using 2 of one BOM line both report 4. It
        // is NULL when either key is NULL. STD_ITEM_ID and STD_PART_NO are looked up only when
        // AUTHORED_FROM_FLAG is 'L'. Being scalar subqueries, each may match at most one BOM line
        // row.
        StringBuffer selectSql = new StringBuffer()
                .append(" SELECT                                                                                 ")
                .append("     OPER_NO,             STEP_NO,            OPER_KEY,           STEP_KEY,             ")
                .append("     STEP_UPDT_NO,        ITEM_ID,            PART_NO,            PHANTOM_KIT_PART_NO,         PART_CHG,             ")
                .append("     ITEM_TYPE,           ITEM_SUBTYPE AS ITEM_SUB_TYPE,                                ")
                .append( "     PART_TITLE,         ITEM_QTY,            STOCK_UOM AS UOM,                         ")
                .append("     STOCK_UOM,           ITEM_NOTES,         SERIAL_FLAG,        LOT_FLAG,             ")
                .append("     EXP_FLAG,            SPOOL_FLAG,         OPT_DC1_FLAG,       OPT_DC2_FLAG,         ")
                .append("     OPT_DC3_FLAG,        OPT_DC4_FLAG,       REF_DES,            REF_DES_PREF_RANK,    ")
                .append("     FIND_NO,             BOM_LINE_NO,        BOM_COMP_ID, ")
                .append("     PART_ACTION,         UCF_PLAN_ITEM_VCH1, UCF_PLAN_ITEM_VCH2,   ")
                .append("     UCF_PLAN_ITEM_VCH3,  UCF_PLAN_ITEM_VCH4, UCF_PLAN_ITEM_VCH5, UCF_PLAN_ITEM_FLAG1,  ")
                .append("     UCF_PLAN_ITEM_FLAG2, UCF_PLAN_ITEM_NUM1, UCF_PLAN_ITEM_NUM2, OVER_CONSUMPTION_FLAG,")
                .append("     UCF_PLAN_ITEM_VCH6,  UCF_PLAN_ITEM_VCH7, UCF_PLAN_ITEM_VCH8, UCF_PLAN_ITEM_VCH9,   ")
                .append("     UCF_PLAN_ITEM_VCH10, UCF_PLAN_ITEM_VCH11, UCF_PLAN_ITEM_VCH12, UCF_PLAN_ITEM_VCH13,")
                .append("     UCF_PLAN_ITEM_VCH14, UCF_PLAN_ITEM_VCH15, UCF_PLAN_ITEM_NUM3, UCF_PLAN_ITEM_NUM4,  ")
                .append("     UCF_PLAN_ITEM_NUM5,  UCF_PLAN_ITEM_DATE1, UCF_PLAN_ITEM_DATE2, UCF_PLAN_ITEM_DATE3,")
                .append("     UCF_PLAN_ITEM_DATE4, UCF_PLAN_ITEM_DATE5, UCF_PLAN_ITEM_FLAG3, UCF_PLAN_ITEM_FLAG4,")
                .append("     UCF_PLAN_ITEM_FLAG5, UCF_PLAN_ITEM_VCH255_1, UCF_PLAN_ITEM_VCH255_2,                ")
                .append("     UCF_PLAN_ITEM_VCH255_3, UCF_PLAN_ITEM_VCH4000_1, UCF_PLAN_ITEM_VCH4000_2,       ")
                .append("     ORIENTATION_FLAG,    CROSS_ORDER_FLAG,   STANDARD_PART_FLAG, ITEM_CATEGORY,        ")
                .append("     UCF_PLAN_ITEM_VCH6,  UCF_PLAN_ITEM_VCH7, UCF_PLAN_ITEM_VCH8, UCF_PLAN_ITEM_VCH9,  ")
                .append("     UCF_PLAN_ITEM_VCH10,  UCF_PLAN_ITEM_VCH11, UCF_PLAN_ITEM_VCH12, UCF_PLAN_ITEM_VCH13,  ")
                .append("     UCF_PLAN_ITEM_VCH14,  UCF_PLAN_ITEM_VCH15, UCF_PLAN_ITEM_NUM3, UCF_PLAN_ITEM_NUM4,  ")
                .append("     UCF_PLAN_ITEM_NUM5,   UCF_PLAN_ITEM_DATE1, UCF_PLAN_ITEM_DATE2, UCF_PLAN_ITEM_DATE3,  ")
                .append("     UCF_PLAN_ITEM_DATE4,  UCF_PLAN_ITEM_DATE5, UCF_PLAN_ITEM_FLAG3, UCF_PLAN_ITEM_FLAG4,  ")
                .append("     UCF_PLAN_ITEM_FLAG5,  UCF_PLAN_ITEM_VCH255_1, UCF_PLAN_ITEM_VCH255_2, UCF_PLAN_ITEM_VCH255_3,  ")
                .append("     UCF_PLAN_ITEM_VCH4000_1,  UCF_PLAN_ITEM_VCH4000_2, ")
                .append("     CASE WHEN SLIDE_EMBEDDED_REF_ID IS NULL THEN NULL ")
                .append("       WHEN SFMFG.SFFND_MM_SECURITY_GROUP_OK(SLIDE_ID,?) <> 'Y' then NULL ")
                .append("     ELSE 'Image' END AS IMAGE, ")
                .append("  NULL AS HIGHLIGHT_PART, ")
                .append("    SLIDE_ID, SLIDE_EMBEDDED_REF_ID,           ")
                .append("    PLAN_UPDT_NO, UID_ENTRY_NAME, UID_ITEM_FLAG, ")
                .append("    UNIT_TYPE, EFF_FROM, EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE, ")
                .append("    PART_DAT_COL_ID, DISPLAY_LINE_NO, SECURITY_GROUP, REPLACEMENT_PART_NO, REPLACEMENT_PART_CHG, ")
                .append("    BOM_ID, ")
                .append("    (SELECT OBSOLETE_RECORD_FLAG FROM SFPL_ITEM_DESC_MASTER_ALL IT WHERE IT.ITEM_ID=A.ITEM_ID) AS COMP_PART_OBSOLETE_FLAG, ")
                .append("     STORE_LOC,           UNLOADING_POINT,    OPTIONAL_FLAG,    EXTERNAL_PLM_NO,    "
                        + "EXTERNAL_ERP_NO,  REMOVE_ACTION, UTILIZATION_RULE, TRACKABLE_FLAG "
                        + selectExt)
                .append("   , SFMFG.SFDB_DATE_TO_VARCHAR(EFF_FROM_DATE,'MM/dd/yyyy') AS EFF_FROM_DATE_STR, ")
                .append("    SFMFG.SFDB_DATE_TO_VARCHAR(EFF_THRU_DATE,'MM/dd/yyyy') AS EFF_THRU_DATE_STR, ")
                .append("    (CASE WHEN A.BOM_COMP_ID IS NOT NULL AND A.BOM_LINE_NO IS NOT NULL THEN ")
                .append("        ( SELECT SUM(C2.ITEM_QTY) FROM SFPL_STEP_REV C1, SFPL_STEP_ITEMS C2 ")
                .append("           WHERE C2.BOM_COMP_ID = A.BOM_COMP_ID AND C2.BOM_LINE_NO = A.BOM_LINE_NO ")
                .append("             AND C1.PLAN_ID = C2.PLAN_ID AND C1.OPER_KEY = C2.OPER_KEY AND C1.STEP_KEY = C2.STEP_KEY AND C1.STEP_UPDT_NO = C2.STEP_UPDT_NO ")
                .append("             AND C1.PLAN_ID = ? AND C1.PLAN_VERSION = ? AND C1.PLAN_REVISION = ? AND C1.PLAN_ALTERATIONS = ? AND C1.PLAN_UPDT_NO = A.PLAN_UPDT_NO) ")
                .append("     ELSE NULL END) AS TOTAL_QTY")
                .append("     , A.EXPLICIT_BOM_LINK_FLAG ")
                .append("     , AUTHORED_FROM_FLAG   ")
                .append(" , CASE AUTHORED_FROM_FLAG WHEN 'L' THEN (SELECT STD_ITEM_ID  ")
                .append("    FROM SFPL_STEP_BOM_LINES R               ")
                .append("   WHERE R.PLAN_ID = A.PLAN_ID           ")
                .append("     AND A.OPER_KEY = R.OPER_KEY         ")
                .append("     AND R.STEP_KEY = A.STEP_KEY         ")
                .append("     AND R.STEP_UPDT_NO =A.STEP_UPDT_NO  ")
                .append("     AND R.PART_ACTION = A.PART_ACTION   ")
                .append("     AND R.COMPONENT_TYPE='PART'         ")
                .append("     AND R.BOM_LINE_NO = A.BOM_LINE_NO   ")
                .append("     AND R.REF_ID = A.REF_ID) ELSE NULL END AS STD_ITEM_ID ")
                .append(" , CASE AUTHORED_FROM_FLAG WHEN 'L' THEN (SELECT B.PART_NO  ")
                .append("    FROM SFPL_STEP_BOM_LINES R  LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL B ON (R.STD_ITEM_ID=B.ITEM_ID)  ")
                .append("   WHERE R.PLAN_ID = A.PLAN_ID           ")
                .append("     AND A.OPER_KEY = R.OPER_KEY         ")
                .append("     AND R.STEP_KEY = A.STEP_KEY         ")
                .append("     AND R.STEP_UPDT_NO =A.STEP_UPDT_NO  ")
                .append("     AND R.PART_ACTION = A.PART_ACTION   ")
                .append("     AND R.COMPONENT_TYPE='PART'         ")
                .append("     AND R.BOM_LINE_NO = A.BOM_LINE_NO   ")
                .append("     AND R.REF_ID = A.REF_ID) ELSE NULL END AS STD_PART_NO ")
                .append(" FROM SFPL_PART_V    A                                                                   ")
                .append(" WHERE  PLAN_ID          = ?                                                            ")
                .append("    AND PLAN_VERSION     = ?                                                            ")
                .append("    AND PLAN_REVISION    = ?                                                            ")
                .append("    AND PLAN_ALTERATIONS = ?                                                            ")
                .append("    AND OPER_KEY         = ?                                                            ")
                .append("    AND STEP_NO          = " + getSchemaPrefix()
                        + "SFDB_NVL_VARCHAR(?, ?)              ")
                .append(whereExt);

        // Appended after whereExt, so this placeholder always follows the REF_ID one. The
        // parameter list must bind partDatColId last.
        if (StringUtils.isNotEmpty(partDatColId)) {
            selectSql.append("    AND PART_DAT_COL_ID = ? ");
        }
        // ORDER BY has to stay after every optional AND clause.
        selectSql
                .append(" ORDER BY DISPLAY_LINE_NO, PART_NO, PART_CHG, REF_DES                                         ");
        return selectSql.toString();
    }

    /**
     * Gets operation part information.
     *
     * @param planId identifier of plan
     * @param planVersion version of plan
     * @param planRevision revision of plan
     * @param planAlterations alterations plan
     * @param operationKey key of operation
     * @param stepNumber number of step
     * @param refId references id
     * @param partDatColId engineering drawing ID
     * @return the list of the operation part information
     */
    @Override
    public List selectOperationPartInformation(final String planId,
            final Number planVersion,
            final Number planRevision,
            final Number planAlterations,
            final Number operationKey,
            final String stepNumber,
            final String refId,
            final String partDatColId) {

        // The SQL shape depends on refId and partDatColId. The bindings below repeat the same
        // emptiness tests so the placeholder count and the value count stay equal.
        String selectSql = getOperationPartInformationQuery(refId, partDatColId);

        ParameterHolder parameters = new ParameterHolder();
        // Binds the ? in the IMAGE column. IMAGE is 'Image' only when an embedded slide reference
        // exists and the security group check for this user returns 'Y'. Otherwise it is NULL.
        parameters.addParameter(ContextUtil.getUsername());
        // These four plan keys feed the TOTAL_QTY subquery. That subquery comes before the FROM
        // clause in the SQL text, so its values are bound first.
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);
        // The same plan keys again, this time for the outer WHERE on SFPL_PART_V.
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);
        parameters.addParameter(operationKey);
        // stepNumber and the next value are the two arguments of SFDB_NVL_VARCHAR compared with
        // STEP_NO.
        parameters.addParameter(stepNumber);
        parameters.addParameter("...");

        // Bound only when the REF_ID filter was added to the query.
        if (StringUtils.isNotEmpty(refId)) {
            parameters.addParameter(refId);
        }

        // Bound only when the PART_DAT_COL_ID filter was added to the query.
        if (StringUtils.isNotEmpty(partDatColId)) {
            parameters.addParameter(partDatColId);
        }

        return queryForList(selectSql, parameters);
    }

    /**
     * Copying operations from a plan.
     *
     * @param fromPlanId identifier of the plan being copied from
     * @param fromPlanVersion version of the plan being copied from
     * @param fromPlanRevision revision of the plan being copied from
     * @param fromPlanAlterations alterations of the plan being copied from
     *
     * @return list of the plan's operations
     */
    @Override
    public List selectCopyOperation(final String fromPlanId,
            final Number fromPlanVersion,
            final Number fromPlanRevision,
            final Number fromPlanAlterations) {

        // STDOPER_OBJECT_ID is returned under the key STD_OPER_FLAG, so callers read an object id
        // through that name. The join on OPER_UPDT_NO pairs each operation revision with the
        // description row of the same update number.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append(" OPER_TITLE AS TO_OPER_TITLE, ")
                .append(" B.OPER_NO AS OPER_NO, ")
                .append(" STDOPER_OBJECT_ID AS STD_OPER_FLAG ")
                .append(" FROM SFPL_OPERATION_REV A, ")
                .append("      SFPL_OPERATION_DESC B ")
                .append(" WHERE A.PLAN_ID = ? ")
                .append(" AND A.PLAN_VERSION = ? ")
                .append(" AND A.PLAN_REVISION = ? ")
                .append(" AND A.PLAN_ALTERATIONS = ? ")
                .append(" AND A.PLAN_ID = B.PLAN_ID ")
                .append(" AND A.OPER_KEY = B.OPER_KEY ")
                .append(" AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(fromPlanId);
        parameters.addParameter(fromPlanVersion);
        parameters.addParameter(fromPlanRevision);
        parameters.addParameter(fromPlanAlterations);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Select Operation Copy Paste.
     *
     * @param planId identifier of plan
     * @param planUpdateNumber update Number of plan
     * @param nodeNumberList list of node numbers
     * @return list of returned values
     */
    @Override
    public List selectOperationCopyPaste(final String planId,
            final Number planUpdateNumber,
            final String nodeNumberList) {
        // FROM_NODE_NO and TO_NODE_NO both come from A.NODE_NO, so in every row they start out
        // equal.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append(" A.NODE_NO AS FROM_NODE_NO,  ")
                .append(" A.NODE_TYPE,  ")
                .append(" A.NODE_NO AS TO_NODE_NO,  ")
                .append(" A.RETURN_TO_OPER_NO, ")
                .append(" A.DECISION_TYPE, ")
                .append(" A.NODE_TITLE, ")
                .append(" A.OPER_KEY ")
                .append(" FROM ")
                .append("  SFPL_PLAN_NODE A, ")
                .append("  SFPL_PLAN_NODE_LIST_V B ")
                .append(" WHERE ")
                .append("  A.PLAN_ID = ? ")
                .append("  AND A.PLAN_UPDT_NO = ? ")
                .append("  AND B.NODE_NO_LIST = ? ")
                .append("  AND A.PLAN_ID = B.PLAN_ID ")
                .append("  AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
                .append("  AND A.NODE_NO = B.NODE_NO ")
                .append("  AND A.NODE_TYPE = B.NODE_TYPE ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        // nodeNumberList is bound as one value and compared whole against NODE_NO_LIST. It is not
        // split into separate node numbers here.
        parameters.addParameter(nodeNumberList);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Select Operation Copy Paste Third Clause.
     *
     * @param planId identifier of plan
     * @param planVersion version of plan
     * @param planRevision revision of plan
     * @param planAlterations alterations of plan
     * @return list of returned values
     */
    @Override
    public List selectOperationCopyPaste3(final String planId,
            final Number planVersion,
            final Number planRevision,
            final Number planAlterations) {
        // FROM_NODE_NO and TO_NODE_NO are the same column, so they start out equal, as in
        // selectOperationCopyPaste.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append(" A.NODE_NO AS FROM_NODE_NO, ")
                .append(" A.NODE_TYPE, ")
                .append(" A.NODE_NO AS TO_NODE_NO, ")
                .append(" A.NODE_TITLE ")
                .append("FROM ")
                .append(" SFPL_PLAN_NODE_V A ")
                .append("WHERE ")
                .append(" PLAN_ID = ? ")
                .append(" AND PLAN_VERSION = ? ")
                .append(" AND PLAN_REVISION = ? ")
                .append(" AND PLAN_ALTERATIONS = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Selects test type exists query.
     *
     * @param testType type of test
     * @return true when test type exists, false otherwise
     */
    @Override
    public boolean selectTestTypeExists(final String testType) {

        boolean testTypeExists = false;
        // EXISTS gives the outer select at most one row, however many SFFND_TEST_TYPE_DEF rows
        // match. The result is one row or none.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ? ")
                .append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("    SELECT ")
                .append("    ? ")
                .append("    FROM ")
                .append("    SFFND_TEST_TYPE_DEF ")
                .append("    WHERE ")
                .append("    TEST_TYPE = ?) ");

        ParameterHolder parameters = new ParameterHolder();
        // Both "X" values only fill the select-list placeholders. Their content is never read;
        // only the row count is checked.
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(testType);

        List testTypeList = queryForList(selectSql.toString(), parameters);

        // A null or unknown testType matches no row, so the list is empty and the method returns
        // false.
        if (testTypeList.size() > 0) {
            testTypeExists = true;
        }

        return testTypeExists;
    }

    /**
     * Selects operation description.
     *
     * @param planId identifier of plan
     * @param planVersion version of plan
     * @param planRevision revision of plan
     * @param planAlterations alterations of plan
     * @param operationKey identifier of the operation key
     * @return Map containing information on specified operation
     */
    @Override
    public Map selectOperationDescription(final String planId,
            final Number planVersion,
            final Number planRevision,
            final Number planAlterations,
            final Number operationKey) {
        // Joins each operation revision to the description row with the same OPER_KEY and
        // OPER_UPDT_NO, filtered to the one operation key given.
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    B.AUTO_START_FLAG, B.OPER_NO ")
                .append("FROM ")
                .append("    SFPL_OPERATION_REV A, SFPL_OPERATION_DESC B ")
                .append("WHERE ")
                .append("    A.PLAN_ID = ? ")
                .append(" AND ")
                .append("    PLAN_VERSION = ? ")
                .append(" AND ")
                .append("    PLAN_REVISION = ? ")
                .append(" AND ")
                .append("    PLAN_ALTERATIONS = ? ")
                .append(" AND ")
                .append("    A.OPER_KEY = ? ")
                .append(" AND ")
                .append("    A.PLAN_ID = B.PLAN_ID ")
                .append(" AND ")
                .append("    A.OPER_KEY = B.OPER_KEY ")
                .append(" AND ")
                .append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationKey);

        // The result comes straight from queryForMap. Unlike selectOperationInformation, this
        // method does not supply an empty map itself.
        return queryForMap(select.toString(), params);
    }

    /**
     * Selects operation information.
     *
     * @param planId identifier of plan
     * @param planVersion version of plan
     * @param planRevision revision of plan
     * @param planAlterations alterations of plan
     * @param operationNumber number of the operation
     * @return Map containing information on specified operation
     */
    @Override
    public Map<String, Object> selectOperationInformation(final String planId,
            final Number planVersion,
            final Number planRevision,
            final Number planAlterations,
            final String operationNumber) {

        // This is replaced on both branches below, so the method never returns null.
        Map operationList = null;

        // Selects by OPER_NO rather than OPER_KEY. The join on OPER_UPDT_NO ties each revision row
        // to its matching description row.
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    A.OPER_KEY, ")
                .append("    A.OPER_UPDT_NO, ")
                .append("    B.OPER_STATE, ")
                .append("    B.LATEST_REV_FLAG, ")
                .append("    B.PLND_LOCATION_ID, ")
                .append("    B.PLND_DEPARTMENT_ID, ")
                .append("    B.PLND_CENTER_ID, ")
                .append("    B.OSP_FLAG, ")
                .append("    B.AUTO_COMPLETE_FLAG, ")
                .append("    B.AUTO_START_FLAG, ")
                .append("    B.OPER_TYPE, ")
                .append("    B.EXE_ORDER, ")
                .append("    B.UNIT_PROCESSING, ")
                .append("    B.PRINT_LABEL, ")
                .append("    B.NUMBER_OF_LABELS, ")
                .append("    B.BATCH_FLAG, ")
                .append("    B.OBJECT_ID, ")
                .append("    B.OPER_TITLE ")
                .append("    , B.STDOPER_OBJECT_ID ")
                .append("    , A.STDOPER_FLAG ,A.STDOPER_PLAN_FLAG ")
                .append("FROM SFPL_OPERATION_REV A, SFPL_OPERATION_DESC B ")
                .append("WHERE A.PLAN_ID = ? ")
                .append(" AND A.PLAN_VERSION = ?  ")
                .append(" AND A.PLAN_REVISION = ? ")
                .append(" AND A.PLAN_ALTERATIONS = ? ")
                .append(" AND A.OPER_NO = ? ")
                .append(" AND A.PLAN_ID = B.PLAN_ID ")
                .append(" AND A.OPER_KEY = B.OPER_KEY ")
                .append(" AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planVersion);
        params.addParameter(planRevision);
        params.addParameter(planAlterations);
        params.addParameter(operationNumber);

        // There is no ORDER BY, so when more than one row matches, the database decides which row
        // comes first. Only that row is returned.
        List list = queryForList(select.toString(), params);

        // First row, or an empty map when no operation is found
        Iterator operationListIterator = list.listIterator();
        if (operationListIterator.hasNext()) {
            operationList = (Map) operationListIterator.next();
        } else {
            operationList = new HashMap();
        }

        return operationList;
    }

    /**
     * Selects operation numbers and keys of a plan.
     *
     * @param planId identifier of plan
     * @param planVersion version of plan
     * @param planRevision revision of plan
     * @param planAlterations alterations of plan
     * @return list of operation numbers and keys
     */
    @Override
    public List selectOperationNumber(final String planId,
            final Number planVersion,
            final Number planRevision,
            final Number planAlterations) {

        // Reads SFPL_OPERATION_REV alone, so each row gives one operation's number and key for the
        // plan version. It does not join the description table.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    OPER_NO, ")
                .append("    OPER_KEY ")
                .append("FROM  ")
                .append("    SFPL_OPERATION_REV ")
                .append("WHERE ")
                .append("    PLAN_ID = ? AND ")
                .append("    PLAN_VERSION = ? AND ")
                .append("    PLAN_REVISION = ? AND ")
                .append("    PLAN_ALTERATIONS = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);

        return queryForList(selectSql.toString(), parameters);
    }

}
