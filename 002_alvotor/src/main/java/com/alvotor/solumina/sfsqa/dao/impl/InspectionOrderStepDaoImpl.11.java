package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Data access for inspection order steps and their checklist items. Every query binds values
 * positionally, so the order of the addParameter calls in each method must match the order of the
 * ? placeholders in its SQL.
 */
public abstract class InspectionOrderStepDaoImpl extends JdbcDaoSupport implements IInspectionOrderStepDao
{  
    
    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    /**
     * Returns the distinct subordinate items, with their count and sequence number, that have a
     * DISPOSITIONED discrepancy line. Subordinate here means their MASTER_INSP_ITEM_ID equals
     * inspectionItemId at the given count.
     */
    @Override
    public List selectSubordinateInspItemsWithDiscrepancy(String inspectionOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, Number inspectionItemCount) 
    {
        // A single string built once per call, with the subquery nested through IN on
        // B.INSP_ITEM_ID.
        StringBuffer selectSql = new StringBuffer();
        selectSql.append(" SELECT DISTINCT A.INSP_ITEM_ID, A.INSP_ITEM_COUNT, B.INSP_ITEM_SEQ_NO ")
                 .append("   FROM SFQA_DISC_ITEM A, SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
                 .append("  WHERE A.INSP_ORDER_ID = ? ")
                 .append("    AND A.INSP_STEP_ID = ? ")
                 .append("    AND A.ITEM_ID = ? ")
                 .append("    AND A.DISC_LINE_STATUS = ? ")  
                 .append("    AND A.INSP_ORDER_ID = B.INSP_ORDER_ID ")
                 .append("    AND A.INSP_STEP_ID = B.INSP_STEP_ID ")
                 .append("    AND A.ITEM_ID = B.ITEM_ID ")
                 .append("    AND A.INSP_ITEM_ID = B.INSP_ITEM_ID ")
                 .append("    AND A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ")
                 .append("    AND B.INSP_ITEM_ID IN ")
                 .append("        (SELECT DISTINCT C.INSP_ITEM_ID ")
                 .append("           FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS C ")
                 .append("          WHERE C.INSP_ORDER_ID = ? ")   
                 .append("            AND C.INSP_STEP_ID = ? ")
                 .append("            AND C.ITEM_ID = ? ")
                 .append("            AND C.MASTER_INSP_ITEM_ID = ? ")
                 .append("            AND C.INSP_ITEM_COUNT = ?) ")
                 .append("    AND B.INSP_ITEM_COUNT = ? ");

        ParameterHolder parameters = new ParameterHolder();
        // The first three bindings filter the discrepancy table.
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        // The status is compared in upper case, so the bound value is "DISPOSITIONED".
        parameters.addParameter(StringUtils.upperCase("Dispositioned"));
        // These bindings repeat the order, step and item for the subquery.
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        // inspectionItemCount is bound twice. The first binding limits the master lookup in the
        // subquery, and the second limits the joined checklist rows. Both refer to the same round.
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter(inspectionItemCount);
        
        // Each row is returned as a map of the three selected columns.
        return queryForList(selectSql.toString(), parameters);
    } 
    
    /**
     * Lists the steps of the order that are still in progress: ACTIVE, IN QUEUE or REPEAT. Steps
     * with CHECKLIST_FLAG other than "N" are left out, and PENDING steps are not returned.
     */
    @Override
    public List selectInspectionOrderActiveSteps(String inspectionOrderId)
    {
        // The table alias A is declared but the columns are unqualified. Both forms resolve to the
        // same single table.
        StringBuffer selectSql = new StringBuffer()
                            .append("SELECT ")
                            .append("   INSP_STEP_ID ")
                            .append("FROM ")
                            .append("    SFSQA_INSP_ORDER_INSP_STEPS A ")
                            .append("WHERE ")
                            .append("    INSP_ORDER_ID = ? AND ")
        					.append("    STATUS IN (?,?,?) AND ")
                            .append("    CHECKLIST_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        // The order of these three statuses does not matter inside IN, but there must be exactly
        // three values.
        parameters.addParameter("ACTIVE");
        parameters.addParameter("IN QUEUE");
		parameters.addParameter("REPEAT");
		
        // Only steps flagged "N" are listed.
        parameters.addParameter("N");
        
        // The rows hold only INSP_STEP_ID.
        return queryForList(selectSql.toString(), parameters);
        
    }
    
    /**
     * inspectionItemCount should be the number of the new round. Nothing in this method checks it
     * against existing counts.
     */
    @Override
    public void insertInspectionOrderChecklistItemsForRepeatStep (Number inspectionItemCount,String userName,String inspectionOrderId, 
                                                                  String inspectionStepId)
    {
        // Copies each checklist item of the step from its most recent round into a new round
        // numbered inspectionItemCount. The new rows are reset to PENDING, stamped with the user
        // and the current time, and marked INSERTED. All other columns are copied unchanged from
        // the source row.
        String insertSql = new StringBuilder()
                .append("INSERT INTO ")
                .append("SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
                .append("( ")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    INSP_ITEM_ID, ")
                .append("    INSP_ITEM_COUNT, ")
                .append("    CHECKLIST_ITEM_NAME, ")
                .append("    STATUS, ")
                .append("    CLASS, ")
                .append("    SAMPLE_RULE_TYPE, ")
                .append("    SAMPLE_SIZE, ")
                .append("    SAMPLE_TAKEN, ")
                .append("    PERFERRED_INSP_METHOD, ")
                .append("    VALIDATE_RESULT_FLAG, ")
                .append("    IC_FLAG, ")
                .append("    FREQUENCY, ")
                .append("    FAI_INSPECTION_FLAG, ")
                .append("    CDC_REQUIRED_FLAG, ")
                .append("    FLIGHT_SAFETY_FLAG, ")
                .append("    SAMPLE_RULE_ID, ")
                .append("    INSP_ITEM_SEQ_NO, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION, ")
                .append("    UOM, ")
                .append("    DAT_COL_TYPE, ")
                .append("    AQL, ")
                .append("    SUPPLEMENTAL_FLAG, ")
                .append("    MAST_SUB_FLAG, ")
                .append("    NUMBER_UNITS, ")
                .append("    REC_SOURCE, ")
                .append("    B4_FINAL_ASSEMBLY_FLAG, ")
                .append("    NONCONFORMING_QTY, ")
                .append("    TRUE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    FALSE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    SKIP_TO_INSP_ITEM_ID, ")
                .append("    UPPER_LIMIT, ")
                .append("    LOWER_LIMIT, ")
                .append("    NOTES, ")
                .append("    ORIGINAL_INSP_ITEM_ID, ")
                .append("    ACCEPTANCE_QTY, ")
                .append("    DATE_COMPLETE, ")
                .append("    CERT, ")
                .append("    INSP_ITEM_GROUPING, ")
                .append("    MASTER_INSP_ITEM_ID, ")
                .append("    INSP_ITEM_DESC, ")
                .append("    TARGET_VALUE, ")
                .append("    SLIDE_ID, ")
                .append("    SLIDE_EMBEDDED_REF_ID, ")
                .append("    RESULT_ID, ")
                .append("    REJECT_VALUE, ")
                .append("    UCF_INSP_ORDERISII_VCH1, ")
                .append("    UCF_INSP_ORDERISII_VCH2, ")
                .append("    UCF_INSP_ORDERISII_VCH3, ")
                .append("    UCF_INSP_ORDERISII_VCH4, ")
                .append("    UCF_INSP_ORDERISII_VCH5, ")
                .append("    UCF_INSP_ORDERISII_VCH6, ")
                .append("    UCF_INSP_ORDERISII_VCH7, ")
                .append("    UCF_INSP_ORDERISII_VCH8, ")
                .append("    UCF_INSP_ORDERISII_VCH9, ")
                .append("    UCF_INSP_ORDERISII_VCH10, ")
                .append("    UCF_INSP_ORDERISII_VCH11, ")
                .append("    UCF_INSP_ORDERISII_VCH12, ")
                .append("    UCF_INSP_ORDERISII_VCH13, ")
                .append("    UCF_INSP_ORDERISII_VCH14, ")
                .append("    UCF_INSP_ORDERISII_VCH15, ")
                .append("    UCF_INSP_ORDERISII_NUM1, ")
                .append("    UCF_INSP_ORDERISII_NUM2, ")
                .append("    UCF_INSP_ORDERISII_NUM3, ")
                .append("    UCF_INSP_ORDERISII_NUM4, ")
                .append("    UCF_INSP_ORDERISII_NUM5, ")
                .append("    UCF_INSP_ORDERISII_DATE1, ")
                .append("    UCF_INSP_ORDERISII_DATE2, ")
                .append("    UCF_INSP_ORDERISII_DATE3, ")
                .append("    UCF_INSP_ORDERISII_DATE4, ")
                .append("    UCF_INSP_ORDERISII_DATE5, ")
                .append("    UCF_INSP_ORDERISII_FLAG1, ")
                .append("    UCF_INSP_ORDERISII_FLAG2, ")
                .append("    UCF_INSP_ORDERISII_FLAG3, ")
                .append("    UCF_INSP_ORDERISII_FLAG4, ")
                .append("    UCF_INSP_ORDERISII_FLAG5, ")
                .append("    UCF_INSP_ORDERISII_VCH255_1, ")
                .append("    UCF_INSP_ORDERISII_VCH255_2, ")
                .append("    UCF_INSP_ORDERISII_VCH255_3, ")
                .append("    UCF_INSP_ORDERISII_VCH4000_1, ")
                .append("    UCF_INSP_ORDERISII_VCH4000_2 ")
                .append(")  ")
                .append("SELECT ")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    INSP_ITEM_ID, ")
                .append("     ? AS INSP_ITEM_COUNT , ")
                .append("    CHECKLIST_ITEM_NAME, ")
                .append("    ?, ")
                .append("    CLASS, ")
                .append("    SAMPLE_RULE_TYPE, ")
                .append("    SAMPLE_SIZE, ")
                .append("    SAMPLE_TAKEN, ")
                .append("    PERFERRED_INSP_METHOD, ")
                .append("    VALIDATE_RESULT_FLAG, ")
                .append("    IC_FLAG, ")
                .append("    FREQUENCY, ")
                .append("    FAI_INSPECTION_FLAG, ")
                .append("    CDC_REQUIRED_FLAG, ")
                .append("    FLIGHT_SAFETY_FLAG, ")
                .append("    SAMPLE_RULE_ID, ")
                .append("    INSP_ITEM_SEQ_NO, ")
                .append("    ?, ")
                .append(getTimestampFunction()).append(", ")
                .append("    ?, ")
                .append("    UOM, ")
                .append("    DAT_COL_TYPE, ")
                .append("    AQL, ")
                .append("    SUPPLEMENTAL_FLAG, ")
                .append("    MAST_SUB_FLAG, ")
                .append("    NUMBER_UNITS, ")
                .append("    REC_SOURCE, ")
                .append("    B4_FINAL_ASSEMBLY_FLAG, ")
                .append("    NONCONFORMING_QTY, ")
                .append("    TRUE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    FALSE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    SKIP_TO_INSP_ITEM_ID, ")
                .append("    UPPER_LIMIT, ")
                .append("    LOWER_LIMIT, ")
                .append("    NOTES, ")
                .append("    ORIGINAL_INSP_ITEM_ID, ")
                .append("    ACCEPTANCE_QTY, ")
                .append("    DATE_COMPLETE, ")
                .append("    CERT, ")
                .append("    INSP_ITEM_GROUPING, ")
                .append("    MASTER_INSP_ITEM_ID, ")
                .append("    INSP_ITEM_DESC, ")
                .append("    TARGET_VALUE, ")
                .append("    SLIDE_ID, ")
                .append("    SLIDE_EMBEDDED_REF_ID, ")
                .append("    RESULT_ID, ")
                .append("    REJECT_VALUE, ")
                .append("    UCF_INSP_ORDERISII_VCH1, ")
                .append("    UCF_INSP_ORDERISII_VCH2, ")
                .append("    UCF_INSP_ORDERISII_VCH3, ")
                .append("    UCF_INSP_ORDERISII_VCH4, ")
                .append("    UCF_INSP_ORDERISII_VCH5, ")
                .append("    UCF_INSP_ORDERISII_VCH6, ")
                .append("    UCF_INSP_ORDERISII_VCH7, ")
                .append("    UCF_INSP_ORDERISII_VCH8, ")
                .append("    UCF_INSP_ORDERISII_VCH9, ")
                .append("    UCF_INSP_ORDERISII_VCH10, ")
                .append("    UCF_INSP_ORDERISII_VCH11, ")
                .append("    UCF_INSP_ORDERISII_VCH12, ")
                .append("    UCF_INSP_ORDERISII_VCH13, ")
                .append("    UCF_INSP_ORDERISII_VCH14, ")
                .append("    UCF_INSP_ORDERISII_VCH15, ")
                .append("    UCF_INSP_ORDERISII_NUM1, ")
                .append("    UCF_INSP_ORDERISII_NUM2, ")
                .append("    UCF_INSP_ORDERISII_NUM3, ")
                .append("    UCF_INSP_ORDERISII_NUM4, ")
                .append("    UCF_INSP_ORDERISII_NUM5, ")
                .append("    UCF_INSP_ORDERISII_DATE1, ")
                .append("    UCF_INSP_ORDERISII_DATE2, ")
                .append("    UCF_INSP_ORDERISII_DATE3, ")
                .append("    UCF_INSP_ORDERISII_DATE4, ")
                .append("    UCF_INSP_ORDERISII_DATE5, ")
                .append("    UCF_INSP_ORDERISII_FLAG1, ")
                .append("    UCF_INSP_ORDERISII_FLAG2, ")
                .append("    UCF_INSP_ORDERISII_FLAG3, ")
                .append("    UCF_INSP_ORDERISII_FLAG4, ")
                .append("    UCF_INSP_ORDERISII_FLAG5, ")
                .append("    UCF_INSP_ORDERISII_VCH255_1, ")
                .append("    UCF_INSP_ORDERISII_VCH255_2, ")
                .append("    UCF_INSP_ORDERISII_VCH255_3, ")
                .append("    UCF_INSP_ORDERISII_VCH4000_1, ")
                .append("    UCF_INSP_ORDERISII_VCH4000_2 ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
                .append("WHERE ")
                .append("    A.INSP_ORDER_ID = ? AND ")
                .append("    A.INSP_STEP_ID = ? AND ")
                .append("    A.STATUS  IN (?,?,?,?) AND ")
                .append("    A.INSP_ITEM_COUNT = ( SELECT MAX(INSP_ITEM_COUNT) ")
                .append("    FROM ")
                .append("        SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
                .append("    WHERE ")
                .append("        INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
                .append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
                .append("        INSP_ITEM_ID = A.INSP_ITEM_ID) ")
                .toString();
        
        // The first four values fill the SELECT list: new count, new status, user, and last
        // action. The remaining six fill the WHERE clause. Moving any of them shifts every later
        // binding.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionItemCount);
        // PENDING is the status given to every copied item.
        parameters.addParameter("PENDING");
        parameters.addParameter(userName);
        // LAST_ACTION is set to INSERTED on the new rows.
        parameters.addParameter("INSERTED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        // An item is copied only if its latest round ended as COMPLETE, SKIPPED, FORCE CLOSE or
        // "EXCLUDED - PO CLAUSE". An item whose latest round is still open gets no row in the new
        // round. If no item qualifies, nothing is inserted.
        parameters.addParameter("COMPLETE");
        parameters.addParameter(StringUtils.upperCase("Skipped"));
        parameters.addParameter(StringUtils.upperCase("Force Close"));
        parameters.addParameter("EXCLUDED - PO CLAUSE");
        
        // The new rows take the count passed in, whatever the source count was. With latest rounds
        // at 2 and inspectionItemCount = 3, every copied row gets count 3.
        insert(insertSql.toString(), parameters);
        // The order's last-activity time is updated even when the insert added no rows.
        lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
    }
    
    /**
     * Only items matching itemId are given slots. The checklist copy, by contrast, covers every
     * item of the step.
     */
    @Override
    public void insertInspectionChecklistDataColSlotForRepeatStep (Number inspectionItemCount, String inspectionOrderId, 
                                                                   String inspectionStepId, String itemId, String userName)
    {
        // Builds one data-collection slot for each checklist item of the given order, step and
        // item at its highest INSP_ITEM_COUNT. If the item rows for a new, higher count have just
        // been inserted, the MAX subquery resolves to them, so the slots attach to the new round.
        // Otherwise they attach to the previous round.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO ")
                .append("SFSQA_INSP_ORDER_ISII_DC_DATA( ")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    UNIT_ID, ")
                .append("    INSP_ITEM_ID, ")
                .append("    INSP_ITEM_COUNT, ")
                .append("    SLOT_ID, ")
                .append("    STATUS, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION, ")
                .append("    SAMPLE_NO, ")
                .append("    OCCURANCE_NO) ")
                .append("SELECT ")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    ?, ")
                .append("    INSP_ITEM_ID, ")
                .append("     ?  AS INSP_ITEM_COUNT , ")
                .append(getSchemaPrefix())
                .append("SFDB_GUID(), ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    " + getTimestampFunction() +", ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?  ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
                .append("WHERE ")
                .append("    A.INSP_ORDER_ID = ? AND ")
                .append("    A.INSP_STEP_ID = ? AND ")
                .append("    A.ITEM_ID = ? AND ")
                .append("    A.INSP_ITEM_COUNT = ( SELECT MAX(INSP_ITEM_COUNT) ")
                .append("    FROM ")
                .append("        SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
                .append("    WHERE ")
                .append("        INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
                .append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
                .append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
                .append("        INSP_ITEM_ID = A.INSP_ITEM_ID) AND ")
                .append("   STATUS NOT LIKE ? ");// Skip checklist items excluded by a PO clause
        
        // Bind order follows the placeholders. The SELECT-list values come first: unit, count,
        // status, user, last action, sample number and occurrence number. The WHERE values follow:
        // order, step, item, and the status pattern.
        ParameterHolder parameters = new ParameterHolder();
        // UNIT_ID is filled with the fixed value "N/A" for every slot, not with a real unit.
        parameters.addParameter("N/A");
        parameters.addParameter(inspectionItemCount);
        // Slots start as PENDING.
        parameters.addParameter("PENDING");
        parameters.addParameter(userName);
        // The slot rows carry the same INSERTED last action as the copied items.
        parameters.addParameter("INSERTED");
        // SAMPLE_NO and OCCURANCE_NO both start at 0 for each new slot.
        parameters.addParameter(NumberUtils.INTEGER_ZERO);
        parameters.addParameter(NumberUtils.INTEGER_ZERO);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        // Skip checklist items excluded by a PO clause
        parameters.addParameter("EXCLUDE%");
        
        // Rows are inserted by a single INSERT…SELECT statement.
        insert(insertSql.toString(), parameters);
        // As in the checklist copy, the activity time is touched even if no slot row was created.
        lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
    }

    /**
     * Returns true when some step of the order is IN QUEUE, ACTIVE, PENDING or REPEAT and has an
     * EXE_ORDER lower than that of the AUTHORIZATION_TO_SHIP step. If the order has no such step,
     * the subquery yields null, the comparison matches no row, and the result is false.
     */
    @Override
    public boolean isAnyIncompleteStepExitsBeforeAtsStep(String inspectionOrderId) 
    {
        // The trailing numbered comments tie each SQL fragment to the parameter that fills it
        // below.
        String selectSql = 
            "    SELECT " //1
                + "     ?  " //1.1
                + "     FROM " //1.2
                + "     SFSQA_INSP_ORDER_INSP_STEPS A " //1.3
                + " WHERE " //1.4
                + "       A.INSP_ORDER_ID = ? " //1.5 
                + "AND         " //1.6
                + "  A.STATUS IN ( ? , ? , ? , ? ) " //1.7  
                + " AND          " //1.8
                + "  A.EXE_ORDER < " //1.9 
                + "(SELECT       "//1.9.1
                + " B.EXE_ORDER "//1.9.2 
                + "FROM SFSQA_INSP_ORDER_INSP_STEPS B "//1.9.3 
                + "     WHERE " //1.9.4
                + "  B.INSP_ORDER_ID = ? " //1.9.5 
                + " AND " //1.9.6
                + "  B.INSP_STEP_ID= ? )"; //1.9.9

        ParameterHolder parameters = new ParameterHolder();
        // The constant "X" is only a placeholder column. The methods test whether any row comes
        // back, not what the row holds.
        parameters.addParameter("X");//1.1
        parameters.addParameter(inspectionOrderId);//1.5
        parameters.addParameter("IN QUEUE");//1.7
        parameters.addParameter("ACTIVE");//1.7
        parameters.addParameter("PENDING");//1.7 
        parameters.addParameter("REPEAT");//1.7 
        parameters.addParameter(inspectionOrderId);//1.9.5
        // The step ID is bound as a fixed value, so the comparison is always against the
        // AUTHORIZATION_TO_SHIP step of the same order.
        parameters.addParameter("AUTHORIZATION_TO_SHIP");//1.9.9
        
        List isAnyIncompleteStepExitsBeforeAtsStep = queryForList(selectSql, parameters);
        // Any number of rows above zero counts as true. Duplicate matches do not change the
        // result.
        return isAnyIncompleteStepExitsBeforeAtsStep.size() > 0;
        
    }

    /**
     * Same status test as the method above but without the step-order condition. It is true if any
     * step of the order is still IN QUEUE, ACTIVE, PENDING or REPEAT.
     */
    @Override
    public boolean isAnyIncompleteIOStepExits(String inspectionOrderId) 
    {
        String selectSql = 
            "    SELECT " 
                + "     ?  "
                + "     FROM "
                + "     SFSQA_INSP_ORDER_INSP_STEPS A "
                + " WHERE "
                + "       A.INSP_ORDER_ID = ? "
                + "AND         "
                + "  A.STATUS IN ( ? , ? , ? , ? ) "   ;

        // The four statuses must stay in step with the IN list of four placeholders. Adding a
        // status means adding a ? as well.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("PENDING"); 
        parameters.addParameter("REPEAT"); 
        
        List isAnyIncompleteStepExitsBeforeAtsStep = queryForList(selectSql, parameters);
        // Same existence rule: true when at least one row is returned.
        return isAnyIncompleteStepExitsBeforeAtsStep.size() > 0;
    }

    /**
     * True only when the PRODUCT_ACCOUNTABILITY_INFORMATION step exists in IN QUEUE, PENDING or
     * REPEAT. Unlike the other checks, ACTIVE is not in this list, so an ACTIVE step of that kind
     * returns false.
     */
    @Override
    public boolean isPaiStepExist(String inspectionOrderId)
    {
        String selectSql = 
                "   SELECT  "
                    + "     ?  "
                    + "     FROM "
                    + "    SFSQA_INSP_ORDER_INSP_STEPS "
                    + " WHERE "
                    + "   INSP_ORDER_ID = ?"
                    + " AND "
                    + "   INSP_STEP_ID = ? "
                    + "  AND "
                    + "   STATUS IN (?, ?, ?) ";

        // Six values for six placeholders, in SQL order.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        // The step is identified by a fixed step ID within the order.
        parameters.addParameter("PRODUCT_ACCOUNTABILITY_INFORMATION");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("PENDING");
        parameters.addParameter("REPEAT");
        
        List isPaiStepExist = queryForList(selectSql, parameters);
        // True when at least one matching row is returned.
        return isPaiStepExist.size() > 0;
        
    }
}
