/*
 * Runs Oracle SQL for inspection order steps on top of InspectionOrderStepDaoImpl. Each method
 * builds its statement as text, binds values by position in a ParameterHolder and passes both to
 * the inherited insert, update or queryForList. The slot writers create sample slots in
 * SFSQA_INSP_ORDER_ISII_DC_DATA by splitting a sample size over ranked units, and they number
 * units that have no sample number upward from maxSampleNo. updateInspectionOrderUnitsForSampleNo
 * can then copy those numbers back to the units, and the component methods register component
 * units and attach them to slots that still lack one. A second group inserts holds for a
 * supplier's inspection orders and recomputes each order's ORDER_HOLD_STATUS from the
 * highest-ranked stop type among its holds. The only shared state is the lastActivityTimeStampDao
 * field, which several writers call for the affected order after their statement.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class OracleInspectionOrderStepDaoImpl extends InspectionOrderStepDaoImpl {

    /**
     * Records the inspection order's last activity time. It starts as null, and the slot, tool and
     * component-unit writers dereference it right after their statement. It must therefore be set
     * before any of them runs, or they throw NullPointerException after the database change has
     * already been issued.
     */
    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    /**
     * Creates sampleSize slot rows for one inspection item and spreads them over up to
     * numberOfUnits of the order's units. Derived table A splits the generated slots into
     * numberOfUnits buckets S with NTILE and numbers each slot's OCCURANCE within its bucket.
     * Derived table B ranks the eligible units as RN, and the join A.S = B.RN hands bucket k to
     * the unit of rank k. Example: sampleSize 7 and numberOfUnits 3 give buckets of 3, 2 and 2
     * slots. Unit 1 gets occurrences 1 to 3, and units 2 and 3 each get occurrences 1 and 2.
     */
    @Override
    public void insertInspectionOrderInspectionItemDataColSlots(String inspectionOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, Number inspectionItemCount, String serialFlag, String status,
            String userName, Number numberOfUnits, Number sampleSize, Number inspectionOrderQuantity,
            boolean insertRemaining, String templateFileId, Number maxSampleNo, Number identifiedSampleSize) {
        // Sort key offset so units without a sample number come after the numbered ones
        int inspOrderQty = inspectionOrderQuantity.intValue() + NumberUtils.INTEGER_ONE;

        StringBuffer insertSql = new StringBuffer();
        // SLOT_ID gets a fresh GUID per row from the schema-qualified SFDB_GUID function.
        // SAMPLE_NO takes NEW_SAMPLE_NO, so units that had no number receive the one computed
        // inside B. The CASE on the bound serialFlag clears UNIT_ID when the flag equals Y and the
        // unit has no sample number yet, so such slots are inserted without a unit. For any other
        // flag value, null included, the unit's id is kept.
        insertSql.append("INSERT INTO SFSQA_INSP_ORDER_ISII_DC_DATA( ").append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ").append("    ITEM_ID, ").append("    INSP_ITEM_ID, ")
                .append("    INSP_ITEM_COUNT, ").append("    SLOT_ID, ").append("    STATUS, ")
                .append("    UPDT_USERID, ").append("    LAST_ACTION, ").append("    SAMPLE_NO, ")
                .append("    OCCURANCE_NO, ").append("    UNIT_ID,  ").append("    TEMPLATE_FILE_ID ) ")
                .append("SELECT ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append(getSchemaPrefix()).append("SFDB_GUID(), ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append("    NEW_SAMPLE_NO, ").append("    OCCURANCE, ")
                .append("    CASE WHEN ? = ? AND SAMPLE_NO IS NULL THEN NULL ELSE UNIT_ID END UNIT_ID, ")
                .append("   ?  ").append("FROM  ")
                .append("    ( SELECT S, ROW_NUMBER() OVER (PARTITION BY S ORDER BY S) AS OCCURANCE ")
                .append("        FROM ( SELECT COLUMN_VALUE, ")
                .append("      \t\t\t    NTILE(?) OVER ( ORDER BY COLUMN_VALUE ) AS S ")
                .append("                 FROM TABLE(SFSQA_SLOT_GENERATOR(?)) ) ").append("    ) A, ")
                .append("    ( SELECT ROWNUM AS RN, NEW_SAMPLE_NO, UNIT_ID, SERIAL_NO, SAMPLE_NO ")
                .append("      FROM ( SELECT (CASE WHEN SAMPLE_NO IS NULL THEN (? + ROWNUM - ?) ELSE SAMPLE_NO END) AS NEW_SAMPLE_NO, UNIT_ID, SERIAL_NO, SAMPLE_NO, STATUS ")
                .append("             FROM ( SELECT UNIT_ID, SERIAL_NO, SAMPLE_NO, STATUS ")
                .append("                    FROM SFSQA_INSP_ORDER_UNITS U")
                .append("                    WHERE INSP_ORDER_ID = ? ").append("                    AND ITEM_ID = ? ")
                .append("                    AND UNIT_ID != ? ").append("                    AND NOT ( ")
                .append("                    \t\t\t\t   SAMPLE_NO IS NULL ")
                .append("                    \t\t\t\t   AND STATUS IN (?, ?, ?, ?, ?, ?) ) ")
                .append("                    ORDER BY COALESCE( SAMPLE_NO, ? + ? ), DBMS_RANDOM.RANDOM ")
                .append("                  ) T1 ").append("           ) T2 ")
                .append("      WHERE STATUS NOT IN (?, ?, ?, ?, ?, ?) ");
        // In remaining mode the NOT IN subquery skips units that already carry a non-null UNIT_ID
        // in a slot row for this same order, step, item, inspection item and count. A repeat call
        // therefore places slots only on units not used yet. The UNIT_ID IS NOT NULL condition
        // matters: one NULL in a NOT IN list makes the predicate unknown for every unit, and no
        // unit would be selected at all.
        if (insertRemaining) {
            insertSql.append("      AND UNIT_ID NOT IN (SELECT UNIT_ID FROM SFSQA_INSP_ORDER_ISII_DC_DATA ")
                    .append("\t\t\t\t\t\t\t\t\t\t   WHERE INSP_ORDER_ID = ? ")
                    .append("    \t\t\t\t\t\t\t\t\t   AND   INSP_STEP_ID = ? ")
                    .append("    \t\t\t\t\t\t\t\t\t   AND   ITEM_ID = ? ")
                    .append("    \t\t\t\t\t\t\t\t\t   AND   INSP_ITEM_ID = ? ")
                    .append("    \t\t\t\t\t\t\t\t\t   AND   INSP_ITEM_COUNT = ? ")
                    .append("    \t\t\t\t\t\t\t\t\t   AND   UNIT_ID IS NOT NULL ) ");
        }
        // ROWNUM at this level is assigned after the status and remaining filters. RN therefore
        // runs 1, 2, 3 over the eligible units in T1's order, and the limit keeps the first
        // numberOfUnits. A bucket S with no unit of that rank produces no rows. So when fewer
        // units are eligible than numberOfUnits, fewer than sampleSize slot rows are inserted.
        insertSql.append("      AND ROWNUM <= ? ").append("    ) B ").append("WHERE A.S = B.RN ");

        // Values are bound by position in this sequence: the five key columns, status, user and
        // last action of the SELECT list; serialFlag and Y for the UNIT_ID CASE; the template; the
        // NTILE and generator counts; the two NEW_SAMPLE_NO terms; the unit filters; the sort key;
        // the outer status list; the optional remaining block; and finally the row limit.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(serialFlag);
        parameters.addParameter("Y");
        parameters.addParameter(templateFileId);
        parameters.addParameter(numberOfUnits);
        parameters.addParameter(sampleSize);
        // For a unit without a sample number, NEW_SAMPLE_NO is maxSampleNo + ROWNUM -
        // identifiedSampleSize, where ROWNUM is the unit's position in T1's ordering. Example:
        // maxSampleNo 5 and identifiedSampleSize 3, with three numbered units sorted first. The
        // fourth row gets 5 + 4 - 3 = 6 and the fifth gets 7. The numbers continue from
        // maxSampleNo without a gap only when identifiedSampleSize equals the count of rows ahead
        // of the unnumbered ones in T1.
        parameters.addParameter(maxSampleNo);
        parameters.addParameter(identifiedSampleSize);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        // A unit whose UNIT_ID equals this marker value is left out of the ranking, so it never
        // receives a slot.
        parameters.addParameter("N/A");
        // These six statuses are used twice. In T1 they drop only units that have no sample
        // number, while the outer list at B drops any unit in these statuses. A numbered unit in
        // one of these statuses therefore still counts in T2's ROWNUM, and so in the NEW_SAMPLE_NO
        // of unnumbered units sorted after it, but it never gets a slot.
        parameters.addParameter("STOP");
        parameters.addParameter("CANCEL");
        parameters.addParameter("SCRAP");
        parameters.addParameter(StringUtils.upperCase("Return"));
        parameters.addParameter("REPLACE");
        parameters.addParameter(StringUtils.upperCase("Split"));
        // The sort key for unnumbered units is inspOrderQty + maxSampleNo. With order quantity 10
        // and maxSampleNo 5 that is 16, so these units sort after every unit numbered below 16.
        // DBMS_RANDOM.RANDOM then orders them among themselves, so which unnumbered units get
        // slots, and which new numbers they get, can differ from one call to the next.
        parameters.addParameter(inspOrderQty);
        parameters.addParameter(maxSampleNo);
        parameters.addParameter("STOP");
        parameters.addParameter("CANCEL");
        parameters.addParameter("SCRAP");
        parameters.addParameter(StringUtils.upperCase("Return"));
        parameters.addParameter("REPLACE");
        parameters.addParameter(StringUtils.upperCase("Split"));
        if (insertRemaining) {
            // These five values are bound only when insertRemaining added the NOT IN subquery. The
            // flag is read at both places, so the SQL and the bound list grow together. Changing
            // one branch without the other would shift every later placeholder by five.
            parameters.addParameter(inspectionOrderId);
            parameters.addParameter(inspectionStepId);
            parameters.addParameter(itemId);
            parameters.addParameter(inspectionItemId);
            parameters.addParameter(inspectionItemCount);
        }
        // Binds ROWNUM <= ? with the same numberOfUnits that set the NTILE bucket count, so every
        // rank that is kept has a bucket to match.
        parameters.addParameter(numberOfUnits);
        this.insert(insertSql.toString(), parameters);
        // Refreshes the order's last-activity time after the insert, even when the SELECT produced
        // no rows.
        this.lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
    }

    /**
     * Returns the ids of other inspection orders with the same supplier location and item as one
     * string. Each id is wrapped in single quotes, and the ids are joined by commas in id order,
     * for example 'A1','A2'. This is an aggregate without GROUP BY, so it returns one row even
     * when nothing matches, and INSP_ORDER_IDS is null in that case.
     */
    @Override
    public List selectInspectionOrderListForDefectContainmentHold(String supplierId, String itemId,
            String exludeInspectionOrderId, String holdStatus, String userName) {
        StringBuffer selectSql = new StringBuffer();
        // An order qualifies only while its ORDER_HOLD_STATUS is null, its type is not TEST and
        // the type belongs to the INSPECTION ORDER category. The step checked is
        // AUTHORIZATION_TO_SHIP when the order has exactly one such step row, and
        // AUTHORIZATION_TO_STOCK otherwise. The checked step must be IN QUEUE or PENDING.
        selectSql.append(" SELECT ")
                .append("    LISTAGG(''''||I.INSP_ORDER_ID||'''', ',') WITHIN GROUP(ORDER BY I.INSP_ORDER_ID) AS INSP_ORDER_IDS ")
                .append(" FROM SFSQA_INSP_ORDER_TYPE_DEF B, ").append("      SFSQA_INSP_ORDER_INSP_STEPS C, ")
                .append("      SFSQA_INSP_ORDER_DESC I ").append(" WHERE ").append("      I.RESP_LOCATION_ID = ? AND ")
                .append("      I.ITEM_ID = ? AND ").append("      I.INSP_ORDER_TYPE != ? AND ")
                .append("      I.INSP_ORDER_ID != ? AND ").append("      I.ORDER_HOLD_STATUS  IS NULL AND ")
                .append("      I.INSP_ORDER_TYPE = B.INSP_ORDER_TYPE AND ")
                .append("      I.INSP_ORDER_ID = C.INSP_ORDER_ID AND ").append("      B.INSP_ORDER_CATEGORY = ? AND ")
                .append("      C.INSP_STEP_ID = CASE (SELECT COUNT(1) CNT ")
                .append("                               FROM SFSQA_INSP_ORDER_INSP_STEPS ")
                .append("                              WHERE INSP_ORDER_ID = I.INSP_ORDER_ID AND ")
                .append("                                    INSP_STEP_ID = ? ")
                .append("                             ) WHEN 1 THEN 'AUTHORIZATION_TO_SHIP' ")
                .append("                       ELSE 'AUTHORIZATION_TO_STOCK' END AND ")
                .append("      C.STATUS IN (?, ?) ");
        // Bound in placeholder order. supplierId is compared with RESP_LOCATION_ID, and the
        // excluded order id keeps the caller's own order out of the list.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(supplierId);
        parameters.addParameter(itemId);
        parameters.addParameter("TEST");
        parameters.addParameter(exludeInspectionOrderId);
        parameters.addParameter("Inspection Order".toUpperCase());
        // Binds AUTHORIZATION_TO_SHIP for the COUNT subquery only. The two step names in the CASE
        // result are literals in the SQL text, so renaming a step means changing both places.
        parameters.addParameter("AUTHORIZATION_TO_SHIP");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("PENDING");
        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Reads the listed inspection items of one order, step, item and item count. Each row carries
     * the item's name, sampling settings, user-defined columns and a sample detail computed for
     * the new order quantity. The innermost level joins items to the sampling rule, the UOM and
     * optional BOM component rows. The middle level calls SFSQA_GET_SAMPLE_DETAIL_VALUS once per
     * row. The outer Y level reads SAMPLE_SIZE, ACCEPTANCE_SIZE and DISTINCT_PARTS from the
     * returned object, which Oracle allows only through a table alias, hence the extra layer.
     */
    @Override
    public List selectInspectionItemsInfo(String inspectionOrderId, String inspectionStepId, String itemId,
            String inspectionItemIdList, Number inspectionItemCount, Number newInspectionOrderQuantity,
            String includeCompInspFlag, String bomNo, String mfgBomChange) {

        // The three column lists must stay in step: a column added to the innermost SELECT has to
        // be added to the middle and outer lists to reach the result. INSP_ITEM_NAME is the
        // checklist override when present, otherwise the name looked up by INSP_ITEM_NAME_ID.
        // NEW_FREQUENCY is 1 for File-format items and FREQUENCY otherwise. NEW_INSP_ITEM_COUNT is
        // the highest INSP_ITEM_COUNT the same inspection item has across all counts, not just the
        // one requested.
        StringBuffer select = new StringBuffer()
                .append(" SELECT ")
                .append(" \t  INSP_ITEM_ID, ")
                .append("     INSP_ITEM_NAME, ")
                .append("     CLASS, ")
                .append("     SAMPLE_RULE_TYPE, ")
                .append("     PERFERRED_INSP_METHOD, ")
                .append("     VALIDATE_RESULT_FLAG, ")
                .append("     IC_FLAG, ")
                .append("     FREQUENCY, ")
                .append("     FAI_INSPECTION_FLAG, ")
                .append("     CDC_REQUIRED_FLAG, ")
                .append("     FLIGHT_SAFETY_FLAG, ")
                .append("     SAMPLE_RULE_ID, ")
                .append("     SAMPLE_PLAN_ID, ")
                .append("     INSP_ITEM_SEQ_NO, ")
                .append("     UOM, ")
                .append("     FORMAT, ")
                .append("     AQL, ")
                .append("     SUPPLEMENTAL_FLAG, ")
                .append("     MAST_SUB_FLAG, ")
                .append("     NUMBER_UNITS, ")
                .append("     REC_SOURCE, ")
                .append("     B4_FINAL_ASSEMBLY_FLAG, ")
                .append("     NONCONFORMING_QTY, ")
                .append("     TRUE_SKIP_TO_INSP_ITEM_ID, ")
                .append("     FALSE_SKIP_TO_INSP_ITEM_ID, ")
                .append("     SKIP_TO_INSP_ITEM_ID, ")
                .append("     UPPER_LIMIT, ")
                .append("     LOWER_LIMIT, ")
                .append("     NOTES, ")
                .append("     ORIGINAL_INSP_ITEM_ID, ")
                .append("     ACCEPTANCE_QTY, ")
                .append("     DATE_COMPLETE, ")
                .append("     CERT, ")
                .append("     OBS_DATE, ")
                .append("     OBSOLETE_COUNT, ")
                .append("     INSP_ITEM_GROUPING, ")
                .append("     MASTER_INSP_ITEM_ID, ")
                .append("     INSP_ITEM_DESC, ")
                .append("     TARGET_VALUE, ")

                .append("     UCF_INSP_ORDERISII_VCH1, ")
                .append("     UCF_INSP_ORDERISII_VCH2, ")
                .append("     UCF_INSP_ORDERISII_VCH3, ")
                .append("     UCF_INSP_ORDERISII_VCH4, ")
                .append("     UCF_INSP_ORDERISII_VCH5, ")
                .append("     UCF_INSP_ORDERISII_VCH6, ")
                .append("     UCF_INSP_ORDERISII_VCH7, ")
                .append("     UCF_INSP_ORDERISII_VCH8, ")
                .append("     UCF_INSP_ORDERISII_VCH9, ")
                .append("     UCF_INSP_ORDERISII_VCH10, ")
                .append("     UCF_INSP_ORDERISII_VCH11, ")
                .append("     UCF_INSP_ORDERISII_VCH12, ")
                .append("     UCF_INSP_ORDERISII_VCH13, ")
                .append("     UCF_INSP_ORDERISII_VCH14, ")
                .append("     UCF_INSP_ORDERISII_VCH15, ")

                .append("     UCF_INSP_ORDERISII_NUM1, ")
                .append("     UCF_INSP_ORDERISII_NUM2, ")
                .append("     UCF_INSP_ORDERISII_NUM3, ")
                .append("     UCF_INSP_ORDERISII_NUM4, ")
                .append("     UCF_INSP_ORDERISII_NUM5, ")

                .append("     UCF_INSP_ORDERISII_DATE1, ")
                .append("     UCF_INSP_ORDERISII_DATE2, ")
                .append("     UCF_INSP_ORDERISII_DATE3, ")
                .append("     UCF_INSP_ORDERISII_DATE4, ")
                .append("     UCF_INSP_ORDERISII_DATE5, ")

                .append("     UCF_INSP_ORDERISII_FLAG1, ")
                .append("     UCF_INSP_ORDERISII_FLAG2, ")
                .append("     UCF_INSP_ORDERISII_FLAG3, ")
                .append("     UCF_INSP_ORDERISII_FLAG4, ")
                .append("     UCF_INSP_ORDERISII_FLAG5, ")

                .append("     UCF_INSP_ORDERISII_VCH255_1, ")
                .append("     UCF_INSP_ORDERISII_VCH255_2, ")
                .append("     UCF_INSP_ORDERISII_VCH255_3, ")
                .append("     UCF_INSP_ORDERISII_VCH4000_1, ")
                .append("     UCF_INSP_ORDERISII_VCH4000_2, ")
                .append("     SLIDE_ID, ")
                .append("     SLIDE_EMBEDDED_REF_ID, ")
                .append("     RESULT_ID, ")
                .append("     REJECT_VALUE, ")
                .append("     COMP_ITEM_ID, ")
                .append("     TEMPLATE_FILE_ID, ")
                .append("     NEW_INSP_ITEM_COUNT, ")
                .append("     NEW_FREQUENCY, ")
                .append(" \t  COMP_QTY, ")

                .append(" \t  Y.SAMPLE_DETAIL.SAMPLE_SIZE AS SAMPLE_SIZE, ")

                .append(" \t  Y.SAMPLE_DETAIL.ACCEPTANCE_SIZE AS ACCEPTANCE_SIZE, ")
                .append(" \t  Y.SAMPLE_DETAIL.DISTINCT_PARTS AS DISTINCT_PARTS ")

                .append(" FROM( ").append("  SELECT ")

                .append(" \t  INSP_ITEM_ID, ")
                .append("     INSP_ITEM_NAME, ")
                .append("     CLASS, ")
                .append("     SAMPLE_RULE_TYPE, ")
                .append("     PERFERRED_INSP_METHOD, ")
                .append("     VALIDATE_RESULT_FLAG, ")
                .append("     IC_FLAG, ")
                .append("     FREQUENCY, ")
                .append("     FAI_INSPECTION_FLAG, ")
                .append("     CDC_REQUIRED_FLAG, ")
                .append("     FLIGHT_SAFETY_FLAG, ")
                .append("     SAMPLE_RULE_ID, ")
                .append("     SAMPLE_PLAN_ID, ")
                .append("     INSP_ITEM_SEQ_NO, ")
                .append("     UOM, ")
                .append("     FORMAT, ")
                .append("     AQL, ")
                .append("     SUPPLEMENTAL_FLAG, ")
                .append("     MAST_SUB_FLAG, ")
                .append("     NUMBER_UNITS, ")
                .append("     REC_SOURCE, ")
                .append("     B4_FINAL_ASSEMBLY_FLAG, ")
                .append("     NONCONFORMING_QTY, ")
                .append("     TRUE_SKIP_TO_INSP_ITEM_ID, ")
                .append("     FALSE_SKIP_TO_INSP_ITEM_ID, ")
                .append("     SKIP_TO_INSP_ITEM_ID, ")
                .append("     UPPER_LIMIT, ")
                .append("     LOWER_LIMIT, ")
                .append("     NOTES, ")
                .append("     ORIGINAL_INSP_ITEM_ID, ")
                .append("     ACCEPTANCE_QTY, ")
                .append("     DATE_COMPLETE, ")
                .append("     CERT, ")
                .append("     OBS_DATE, ")
                .append("     OBSOLETE_COUNT, ")
                .append("     INSP_ITEM_GROUPING, ")
                .append("     MASTER_INSP_ITEM_ID, ")
                .append("     INSP_ITEM_DESC, ")
                .append("     TARGET_VALUE, ")

                .append("     UCF_INSP_ORDERISII_VCH1, ")
                .append("     UCF_INSP_ORDERISII_VCH2, ")
                .append("     UCF_INSP_ORDERISII_VCH3, ")
                .append("     UCF_INSP_ORDERISII_VCH4, ")
                .append("     UCF_INSP_ORDERISII_VCH5, ")
                .append("     UCF_INSP_ORDERISII_VCH6, ")
                .append("     UCF_INSP_ORDERISII_VCH7, ")
                .append("     UCF_INSP_ORDERISII_VCH8, ")
                .append("     UCF_INSP_ORDERISII_VCH9, ")
                .append("     UCF_INSP_ORDERISII_VCH10, ")
                .append("     UCF_INSP_ORDERISII_VCH11, ")
                .append("     UCF_INSP_ORDERISII_VCH12, ")
                .append("     UCF_INSP_ORDERISII_VCH13, ")
                .append("     UCF_INSP_ORDERISII_VCH14, ")
                .append("     UCF_INSP_ORDERISII_VCH15, ")

                .append("     UCF_INSP_ORDERISII_NUM1, ")
                .append("     UCF_INSP_ORDERISII_NUM2, ")
                .append("     UCF_INSP_ORDERISII_NUM3, ")
                .append("     UCF_INSP_ORDERISII_NUM4, ")
                .append("     UCF_INSP_ORDERISII_NUM5, ")

                .append("     UCF_INSP_ORDERISII_DATE1, ")
                .append("     UCF_INSP_ORDERISII_DATE2, ")
                .append("     UCF_INSP_ORDERISII_DATE3, ")
                .append("     UCF_INSP_ORDERISII_DATE4, ")
                .append("     UCF_INSP_ORDERISII_DATE5, ")

                .append("     UCF_INSP_ORDERISII_FLAG1, ")
                .append("     UCF_INSP_ORDERISII_FLAG2, ")
                .append("     UCF_INSP_ORDERISII_FLAG3, ")
                .append("     UCF_INSP_ORDERISII_FLAG4, ")
                .append("     UCF_INSP_ORDERISII_FLAG5, ")

                .append("     UCF_INSP_ORDERISII_VCH255_1, ")
                .append("     UCF_INSP_ORDERISII_VCH255_2, ")
                .append("     UCF_INSP_ORDERISII_VCH255_3, ")
                .append("     UCF_INSP_ORDERISII_VCH4000_1, ")
                .append("     UCF_INSP_ORDERISII_VCH4000_2, ")
                .append("     SLIDE_ID, ")
                .append("     SLIDE_EMBEDDED_REF_ID, ")
                .append("     RESULT_ID, ")
                .append("     REJECT_VALUE, ")
                .append("     COMP_ITEM_ID, ")
                .append("     TEMPLATE_FILE_ID, ")
                .append("     NEW_INSP_ITEM_COUNT, ")
                .append("     NEW_FREQUENCY, ")
                .append(" \t  COMP_QTY, ")

                .append(" \t  SFSQA_GET_SAMPLE_DETAIL_VALUS(SAMPLE_PLAN_ID, ")
                .append(" \t\t\t\t\t\t\t\t    IC_FLAG, ")
                .append(" \t\t\t\t\t\t\t\t    ?, ")
                .append(" \t\t\t\t\t\t\t\t    NEW_FREQUENCY, ")
                .append(" \t\t\t\t\t\t\t\t    AQL, ")
                .append(" \t\t\t\t\t\t\t\t    COMP_QTY) AS SAMPLE_DETAIL ")
                .append(" FROM ").append(" (  ")
                // INSP_ITEM_LIST WITH CLAUSE RETURNS THE INSP_ITEM_IDs PARSED
                // FROM THE GIVEN COMMA-SEPARATED LIST
                .append(" WITH INSP_ITEM_LIST AS ").append("   (SELECT COLUMN_VALUE ")
                .append("      FROM TABLE(SFFND_PARSE_FCN(?,?)) ").append("    ) ").append("  SELECT ")

                .append("     INSP_ITEM_ID, ")
                // INSP_ITEM_NAME will be either the name associated with the
                // INSP_ITEM_NAME_ID or the overridden checklist name
                .append("     CASE WHEN CHECKLIST_ITEM_NAME IS NULL THEN ")
                .append("          (SELECT INSP_ITEM_NAME ")
                .append("             FROM SFSQA_INSP_ITEM_NAME_DEF ")
                .append("            WHERE INSP_ITEM_NAME_ID = A.INSP_ITEM_NAME_ID) ")
                .append("        ELSE CHECKLIST_ITEM_NAME END AS INSP_ITEM_NAME, ").append("     A.CLASS, ")
                .append("     SAMPLE_RULE_TYPE, ").append("     PERFERRED_INSP_METHOD, ")
                .append("     VALIDATE_RESULT_FLAG, ").append("     IC_FLAG, ").append("     FREQUENCY, ")
                .append("     FAI_INSPECTION_FLAG, ").append("     CDC_REQUIRED_FLAG, ")
                .append("     FLIGHT_SAFETY_FLAG, ").append("     A.SAMPLE_RULE_ID, ").append("     SAMPLE_PLAN_ID, ")
                .append("     INSP_ITEM_SEQ_NO, ").append("     A.UOM, ").append("     U.FORMAT, ")
                .append("     A.AQL, ").append("     SUPPLEMENTAL_FLAG, ").append("     MAST_SUB_FLAG, ")
                .append("     NUMBER_UNITS, ").append("     REC_SOURCE, ").append("     B4_FINAL_ASSEMBLY_FLAG, ")
                .append("     A.NONCONFORMING_QTY, ").append("     TRUE_SKIP_TO_INSP_ITEM_ID, ")
                .append("     FALSE_SKIP_TO_INSP_ITEM_ID, ").append("     SKIP_TO_INSP_ITEM_ID, ")
                .append("     UPPER_LIMIT, ").append("     LOWER_LIMIT, ").append("     A.NOTES, ")
                .append("     ORIGINAL_INSP_ITEM_ID, ").append("     ACCEPTANCE_QTY, ").append("     A.DATE_COMPLETE, ")
                .append("     CERT, ").append("     OBS_DATE, ").append("     OBSOLETE_COUNT, ")
                .append("     INSP_ITEM_GROUPING, ").append("     MASTER_INSP_ITEM_ID, ")
                .append("     INSP_ITEM_DESC, ").append("     TARGET_VALUE, ")

                .append("     UCF_INSP_ORDERISII_VCH1, ")
                .append("     UCF_INSP_ORDERISII_VCH2, ")
                .append("     UCF_INSP_ORDERISII_VCH3, ")
                .append("     UCF_INSP_ORDERISII_VCH4, ")
                .append("     UCF_INSP_ORDERISII_VCH5, ")
                .append("     UCF_INSP_ORDERISII_VCH6, ")
                .append("     UCF_INSP_ORDERISII_VCH7, ")
                .append("     UCF_INSP_ORDERISII_VCH8, ")
                .append("     UCF_INSP_ORDERISII_VCH9, ")
                .append("     UCF_INSP_ORDERISII_VCH10, ")
                .append("     UCF_INSP_ORDERISII_VCH11, ")
                .append("     UCF_INSP_ORDERISII_VCH12, ")
                .append("     UCF_INSP_ORDERISII_VCH13, ")
                .append("     UCF_INSP_ORDERISII_VCH14, ")
                .append("     UCF_INSP_ORDERISII_VCH15, ")

                .append("     UCF_INSP_ORDERISII_NUM1, ")
                .append("     UCF_INSP_ORDERISII_NUM2, ")
                .append("     UCF_INSP_ORDERISII_NUM3, ")
                .append("     UCF_INSP_ORDERISII_NUM4, ")
                .append("     UCF_INSP_ORDERISII_NUM5, ")

                .append("     UCF_INSP_ORDERISII_DATE1, ")
                .append("     UCF_INSP_ORDERISII_DATE2, ")
                .append("     UCF_INSP_ORDERISII_DATE3, ")
                .append("     UCF_INSP_ORDERISII_DATE4, ")
                .append("     UCF_INSP_ORDERISII_DATE5, ")

                .append("     UCF_INSP_ORDERISII_FLAG1, ")
                .append("     UCF_INSP_ORDERISII_FLAG2, ")
                .append("     UCF_INSP_ORDERISII_FLAG3, ")
                .append("     UCF_INSP_ORDERISII_FLAG4, ")
                .append("     UCF_INSP_ORDERISII_FLAG5, ")

                .append("     UCF_INSP_ORDERISII_VCH255_1, ")
                .append("     UCF_INSP_ORDERISII_VCH255_2, ")
                .append("     UCF_INSP_ORDERISII_VCH255_3, ")
                .append("     UCF_INSP_ORDERISII_VCH4000_1, ")
                .append("     UCF_INSP_ORDERISII_VCH4000_2, ")
                .append("     SLIDE_ID, ")
                .append("     SLIDE_EMBEDDED_REF_ID, ")
                .append("     RESULT_ID, ")
                .append("     REJECT_VALUE, ")
                .append("     COMP_ITEM_ID, ")
                .append("     TEMPLATE_FILE_ID, ")

                .append("     (SELECT MAX(INSP_ITEM_COUNT) ")
                .append("                               FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS AA  ")
                .append("                              WHERE A.INSP_ORDER_ID = AA.INSP_ORDER_ID ")
                .append("                                AND A.INSP_STEP_ID = AA.INSP_STEP_ID ")
                .append("                                AND A.ITEM_ID = AA.ITEM_ID ")
                .append("                               AND A.INSP_ITEM_ID = AA.INSP_ITEM_ID) AS NEW_INSP_ITEM_COUNT, ")
                .append("     (CASE WHEN FORMAT = 'File' THEN 1 ELSE FREQUENCY END) AS NEW_FREQUENCY, ")
                .append(" \t(CASE WHEN ((A.COMP_ITEM_ID IS NOT NULL) AND /*INCLUDE_COMP_INSP_FLAG*/ ? = 'Y') THEN ")
                .append("           BOM_COMP.QTY ").append("          ELSE 1 END) AS COMP_QTY  ")
                .append(" \tFROM ")
                .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
                .append("      LEFT OUTER JOIN SFPL_MFG_BOM_COMP BOM_COMP ")
                .append("      ON BOM_ID IN (SELECT BOM_ID FROM SFPL_MFG_BOM_REV WHERE BOM_NO = ? AND MFG_BOM_CHG = ?) AND ")
                .append("         BOM_COMP.ITEM_ID = A.COMP_ITEM_ID , ").append("    SFSQA_SAMPLING_RULE_DESC B, ")
                .append("    SFFND_UOM_DEF U, ").append("    INSP_ITEM_LIST I ").append("   WHERE ")
                .append("     A.SAMPLE_RULE_ID = B.SAMPLE_RULE_ID AND ").append("     U.UOM = A.UOM AND ")
                .append("     A.INSP_ORDER_ID = ? AND ").append("     A.INSP_STEP_ID = ? AND ")
                .append("     A.ITEM_ID = ? AND ").append("     INSP_ITEM_ID = I.COLUMN_VALUE AND ")
                .append("     A.INSP_ITEM_COUNT = ? ").append(" ) X ) Y ");

        // COMP_QTY is the BOM component quantity only when the item has a COMP_ITEM_ID and
        // includeCompInspFlag is Y; otherwise it is 1. The BOM join is an outer join, so a
        // component missing from the chosen BOM revision still returns its item, but under flag Y
        // its COMP_QTY is null.
        ParameterHolder parameters = new ParameterHolder();
        // newInspectionOrderQuantity is the third argument to SFSQA_GET_SAMPLE_DETAIL_VALUS,
        // alongside the item's sample plan, IC flag, NEW_FREQUENCY, AQL and COMP_QTY, so every
        // row's sample detail is computed for this quantity.
        parameters.addParameter(newInspectionOrderQuantity);
        // SFFND_PARSE_FCN splits inspectionItemIdList on the separator bound next, and the inner
        // join on COLUMN_VALUE keeps only the listed items. An id in the list that matches no item
        // adds nothing, and an item not in the list is left out.
        parameters.addParameter(inspectionItemIdList);
        parameters.addParameter(",");
        // Compared with 'Y' inside COMP_QTY. Any other value, null included, makes COMP_QTY 1.
        parameters.addParameter(includeCompInspFlag);
        // bomNo and mfgBomChange choose the BOM revisions whose components supply COMP_QTY. If
        // several revisions or component rows match one item, that item appears once per match.
        parameters.addParameter(bomNo);
        parameters.addParameter(mfgBomChange);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        // The inner joins to SFSQA_SAMPLING_RULE_DESC and SFFND_UOM_DEF drop any item whose
        // SAMPLE_RULE_ID or UOM has no row there, even when the item is in the requested list.
        parameters.addParameter(inspectionItemCount);
        return this.queryForList(select.toString(), parameters);
    }

    /**
     * Inserts one hold row per qualifying inspection order at the supplier location. All inserted
     * rows share the given step, inspection item, hold type, status, stop type, dates and
     * references, while INSP_ORDER_ID and ITEM_ID come from each order. An order qualifies when
     * its type is not TEST and belongs to the INSPECTION ORDER category, its status is not CLOSE
     * and its INSPECTION_TYPE is not MANUFACTURING. It must also have no OPEN hold of type
     * Supplier Hold, as listed by INSP_EXCLUDE. That exclusion does not depend on holdType.
     */
    @Override
    public void insertInspectionOrderHold(String inspectionStepId, String inspectionItemId, String holdType,
            String holdStatus, String stopType, Date scheduledEndDate, String notes, String discrepancyId,
            Number discrepancyLineNumber, String relatedInspectionOrderId, String supplierId, String userName,
            String supplierHoldId) {

        StringBuffer insertSql = new StringBuffer();
        // The APPEND hint asks Oracle for a direct-path insert. When honoured, the transaction
        // cannot read or modify SFSQA_INSP_ORDER_HOLDS again until it commits. Code that queries
        // holds in the same transaction after this call must allow for that.
        insertSql.append("INSERT /*+ APPEND */ INTO SFSQA_INSP_ORDER_HOLDS( ").append("    HOLD_ID, ")
                .append("    INSP_ORDER_ID, ").append("    INSP_STEP_ID, ").append("    INSP_ITEM_ID, ")
                .append("    ITEM_ID, ").append("    HOLD_TYPE, ").append("    HOLD_STATUS, ").append("    STOP_TYPE, ")
                .append("    SCHED_END_DATE, ").append("    DATE_CREATED, ").append("    NOTES, ")
                .append("    DISC_ID, ").append("    DISC_LINE_NO, ").append("    RELATED_INSP_ORDER_ID, ")
                .append("    SUPPLIER_CODE, ").append("    HOLD_REF1, ").append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ").append("    LAST_ACTION ) ").append(" WITH INSP_EXCLUDE AS ")
                .append("  (SELECT X.INSP_ORDER_ID, ").append("\t\t\tX.HOLD_ID, ").append("\t\t\tX.HOLD_STATUS, ")
                .append("\t\t\tHOLD_TYPE ").append("     FROM  ")
                .append("\t\t    SFSQA_INSP_ORDER_HOLDS X,  ").append("\t\t\tSFSQA_INSP_ORDER_DESC Y  ")
                .append("\t  WHERE\t").append("          X.INSP_ORDER_ID = Y.INSP_ORDER_ID ")
                .append("      AND X.HOLD_TYPE = ? ").append("      AND X.HOLD_STATUS = ? )  ").append(" SELECT ")
                .append("\t   SFMFG.SFDB_GUID, ").append("     INSP_ORDER_ID, ").append("\t   ?, ")
                .append("\t   ?, ").append("     ITEM_ID, ").append("     ?, ").append("     ?, ")
                .append("     ?, ").append("     ?, ").append("     " + getTimestampFunction() + ", ")
                .append("     ?, ").append("     ?, ").append("     ?, ").append("     ?, ").append("     ?, ")
                .append("     ?, ").append("     ?, ").append("     " + getTimestampFunction() + ", ")
                .append("     ?  ").append(" FROM ").append("     SFSQA_INSP_ORDER_DESC A ").append(" WHERE ")
                .append("     A.RESP_LOCATION_ID = ? AND ").append("     EXISTS (SELECT ")
                .append("             \t  ? ").append("         \t  FROM ")
                .append("             \t  SFSQA_INSP_ORDER_TYPE_DEF ").append("         \t  WHERE ")
                .append("             \t  INSP_ORDER_TYPE = A.INSP_ORDER_TYPE AND ")
                .append("     \t\t\t  INSP_ORDER_TYPE NOT IN (?) AND ")
                .append("            \t  INSP_ORDER_CATEGORY = ?) AND ").append("     NOT EXISTS (SELECT ")
                .append("     \t\t\t \t ? ").append(" \t\t\t  \t\tFROM ")
                .append(" \t\t\t\t  \t\tINSP_EXCLUDE E ").append("             \t   WHERE ")
                .append("     \t\t\t  \t\tINSP_ORDER_ID = A.INSP_ORDER_ID ) ").append("     AND STATUS != ? ")
                .append("     AND INSPECTION_TYPE != ? ");
        // The first two values feed INSP_EXCLUDE. Next come the SELECT-list values in column
        // order; DATE_CREATED and TIME_STAMP use the database timestamp function and are not
        // bound. supplierId is bound twice: once as SUPPLIER_CODE and once to select orders by
        // RESP_LOCATION_ID. supplierHoldId goes to HOLD_REF1.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("Supplier Hold");
        parameters.addParameter("OPEN");
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(holdType);
        parameters.addParameter(holdStatus);
        parameters.addParameter(stopType);
        parameters.addParameter(scheduledEndDate);
        parameters.addParameter(notes);
        parameters.addParameter(discrepancyId);
        parameters.addParameter(discrepancyLineNumber);
        parameters.addParameter(relatedInspectionOrderId);
        parameters.addParameter(supplierId);
        parameters.addParameter(supplierHoldId);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(supplierId);
        // The X values are only what the EXISTS and NOT EXISTS subqueries select, so their value
        // has no effect on which orders qualify.
        parameters.addParameter("X");
        parameters.addParameter("TEST");
        parameters.addParameter(StringUtils.upperCase("Inspection Order"));
        parameters.addParameter("X");
        parameters.addParameter("CLOSE");
        parameters.addParameter(StringUtils.upperCase("Manufacturing"));
        this.insert(insertSql.toString(), parameters);
    }

    /**
     * Recomputes ORDER_HOLD_STATUS for the supplier's inspection orders that have no OPEN Supplier
     * Hold, and returns the number of orders updated. Among the order's holds in holdStatus, STEP
     * STOP ranks 1, ORDER STOP 2, ORDER COMPLETION 3 and anything else 0. The highest rank maps to
     * 'STEP STOP', 'ORDER STOP' or 'HOLD'. Example: holds with STEP STOP and ORDER COMPLETION give
     * 3, so the order becomes 'HOLD'. No matching hold, or only null stop types, gives 0, which
     * takes the ELSE branch.
     */
    public int updateOrderHoldsStatus(String holdStatus, String userName, String supplierId) {

        // The orders are chosen with the same filter as insertInspectionOrderHold's WHERE, applied
        // to AA through the IN subquery; INSPECTION_TYPE is tested on AA outside that subquery.
        // LAST_ACTIVITY_TIME_STAMP is set directly in this statement, so the hold-status updates
        // do not go through lastActivityTimeStampDao.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_DESC AA ")
                .append("SET ").append("    ORDER_HOLD_STATUS = ( ")
                .append("\t\t\t\t\t\t SELECT (CASE MAX_HOLD_LEVEL WHEN 1 THEN 'STEP STOP'")
                .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 2 THEN 'ORDER STOP' ")
                .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 3 THEN 'HOLD' ")
                .append("\t\t\t\t\t\t \t\t\t\t\t\t\t ELSE '' END) ")
                .append("\t\t\t\t\t\t FROM ").append("\t\t\t\t\t\t \t(SELECT ")
                .append("   \t\t\t\t\t  \t\t\t( CASE ")
                .append("       \t\t\t\t\t\t\t\tWHEN ")
                .append("           \t\t\t\t\t\t\t\tMAX ( A.STOP_TYPE ) IS NULL THEN 0 ")
                .append("       \t\t\t\t\t\t\t\tELSE  ")
                .append("           \t\t\t\t\t\t\t\tMAX ( ( CASE A.STOP_TYPE ")
                .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 1 ")
                .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 2 ")
                .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 3 ")
                .append("                   \t\t\t\t\t \t\t\tELSE 0 ")
                .append("                   \t\t\t\t\t\t\t\tEND ")
                .append("                  \t\t\t\t\t  \t\t  ) ")
                .append("               \t\t\t\t\t \t\t\t) ")
                .append("     \t\t\t\t\t   \t\t   END ")
                .append("  \t\t\t\t\t      \t\t) MAX_HOLD_LEVEL ")
                .append("\t\t\t\t\t\t\tFROM ")
                .append("   \t\t\t\t\t\t\t\tSFSQA_INSP_ORDER_HOLDS A ")
                .append("\t\t\t\t\t\t\tWHERE ")
                .append("   \t\t\t\t\t\t\t\tA.INSP_ORDER_ID = AA.INSP_ORDER_ID AND ")
                .append("   \t\t\t\t\t\t\t\tA.HOLD_STATUS = ? ) ), ").append("    LAST_ACTION = ?, ")
                .append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + " , ")
                .append("    LAST_ACTIVITY_TIME_STAMP = " + getTimestampFunction() + " ").append(" WHERE ")
                .append("    AA.INSP_ORDER_ID IN ( ").append("\t\t\t\t\t\tSELECT ")
                .append("    \t\t\t\t\t\tINSP_ORDER_ID ").append("\t\t\t\t\t\tFROM ")
                .append("    \t\t\t\t\t\tSFSQA_INSP_ORDER_DESC A ").append("\t\t\t\t\t\tWHERE ")
                .append("    \t\t\t\t\t\tA.RESP_LOCATION_ID = ? AND ")
                .append("    \t\t\t\t\tEXISTS (SELECT ")
                .append("            \t  \t\t\t\t\t? ")
                .append("        \t  \t\t\t\t\tFROM ")
                .append("            \t  \t\t\t\t\tSFSQA_INSP_ORDER_TYPE_DEF ")
                .append("        \t  \t\t\t\t\tWHERE ")
                .append("            \t  \t\t\t\t\tINSP_ORDER_TYPE = A.INSP_ORDER_TYPE AND ")
                .append("    \t\t\t  \t\t\t\t\tINSP_ORDER_TYPE NOT IN (?) AND ")
                .append("           \t  \t\t\t\t\tINSP_ORDER_CATEGORY = ?) AND ")
                .append("    \t\t\t\tNOT EXISTS (SELECT ")
                .append("    \t\t\t  \t\t\t\t\t? ")
                .append("\t\t\t  \t\t\t\t\tFROM ")
                .append("\t\t\t\t  \t\t\t\t\tSFSQA_INSP_ORDER_HOLDS ")
                .append("            \t\t\t\t\tWHERE ")
                .append("    \t\t\t  \t\t\t\t\tINSP_ORDER_ID = A.INSP_ORDER_ID AND ")
                .append("    \t\t\t  \t\t\t\t\tHOLD_TYPE = ? AND ")
                .append("    \t\t\t  \t\t\t\t\tHOLD_STATUS = ? ) ").append("    AND STATUS != ?) ")
                .append("    AND INSPECTION_TYPE != ? ");

        // The three stop-type names bind the rank CASE in rank order, so swapping them changes
        // which label wins. They are followed by the hold status counted, the last action, the
        // user and the values for the order filter.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(StringUtils.upperCase("Step") + " " + "STOP");
        parameters.addParameter("ORDER STOP");
        parameters.addParameter("ORDER COMPLETION");
        parameters.addParameter(holdStatus);
        parameters.addParameter("UPDATED");
        parameters.addParameter(userName);
        parameters.addParameter(supplierId);
        parameters.addParameter("X");
        parameters.addParameter("TEST");
        parameters.addParameter(StringUtils.upperCase("Inspection Order"));
        parameters.addParameter("X");
        parameters.addParameter("Supplier Hold");
        parameters.addParameter("OPEN");
        parameters.addParameter("CLOSE");
        parameters.addParameter(StringUtils.upperCase("Manufacturing"));
        return this.update(updateSql.toString(), parameters);
    }

    /**
     * Applies the same ORDER_HOLD_STATUS ranking as updateOrderHoldsStatus, limited to the orders
     * named in inspectionOrderIds, and returns the number of orders updated. No type, category or
     * status filter applies here.
     */
    @Override
    public int updateInspectionOrderHoldStatus(String holdStatus, String userName, String inspectionOrderIds) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_DESC AA ")
                .append("SET ").append("    ORDER_HOLD_STATUS = ( ")
                .append("\t\t\t\t\t\t SELECT (CASE MAX_HOLD_LEVEL WHEN 1 THEN 'STEP STOP'")
                .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 2 THEN 'ORDER STOP' ")
                .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 3 THEN 'HOLD' ")
                .append("\t\t\t\t\t\t \t\t\t\t\t\t\t ELSE '' END) ")
                .append("\t\t\t\t\t\t FROM ").append("\t\t\t\t\t\t \t(SELECT ")
                .append("   \t\t\t\t\t  \t\t\t( CASE ")
                .append("       \t\t\t\t\t\t\t\tWHEN ")
                .append("           \t\t\t\t\t\t\t\tMAX ( A.STOP_TYPE ) IS NULL THEN 0 ")
                .append("       \t\t\t\t\t\t\t\tELSE  ")
                .append("           \t\t\t\t\t\t\t\tMAX ( ( CASE A.STOP_TYPE ")
                .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 1 ")
                .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 2 ")
                .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 3 ")
                .append("                   \t\t\t\t\t \t\t\tELSE 0 ")
                .append("                   \t\t\t\t\t\t\t\tEND ")
                .append("                  \t\t\t\t\t  \t\t  ) ")
                .append("               \t\t\t\t\t \t\t\t) ")
                .append("     \t\t\t\t\t   \t\t   END ")
                .append("  \t\t\t\t\t      \t\t) MAX_HOLD_LEVEL ")
                .append("\t\t\t\t\t\t\tFROM ")
                .append("   \t\t\t\t\t\t\t\tSFSQA_INSP_ORDER_HOLDS A ")
                .append("\t\t\t\t\t\t\tWHERE ")
                .append("   \t\t\t\t\t\t\t\tA.INSP_ORDER_ID = AA.INSP_ORDER_ID AND ")
                .append("   \t\t\t\t\t\t\t\tA.HOLD_STATUS = ? ) ), ").append("    LAST_ACTION = ?, ")
                .append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + " , ")
                .append("    LAST_ACTIVITY_TIME_STAMP = " + getTimestampFunction() + " ").append(" WHERE ")
                .append(SoluminaUtils.dynamicInWhereClause(inspectionOrderIds, "INSP_ORDER_ID", "AA"));

        // Only the six SET values are bound. The condition SoluminaUtils.dynamicInWhereClause
        // builds from inspectionOrderIds for AA.INSP_ORDER_ID therefore has to carry its values in
        // the text; a placeholder in it would be left without a value.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(StringUtils.upperCase("Step") + " " + "STOP");
        parameters.addParameter("ORDER STOP");
        parameters.addParameter("ORDER COMPLETION");
        parameters.addParameter(holdStatus);
        parameters.addParameter("UPDATED");
        parameters.addParameter(userName);
        return this.update(updateSql.toString(), parameters);
    }

    /**
     * Moves the supplier's OPEN holds of holdType to holdStatus and stamps user, time, last action
     * and actualEndDate; returns the number of holds changed. The EXISTS subquery pairs each row
     * with itself through HOLD_ID and INSP_ORDER_ID, so it works as a filter on A's own supplier,
     * type and status.
     */
    @Override
    public int updateInspectionOrderHold(String holdStatus, String userName, String notes, Date actualEndDate,
            String supplierId, String holdType) {

        // notes is bound twice: when it is null the existing NOTES stay, otherwise they are
        // replaced. ACTUAL_END_DATE has no such guard, so whatever actualEndDate holds, null
        // included, is written.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_HOLDS A ")
                .append("SET  ").append("    HOLD_STATUS = ?, ").append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ?, ")
                .append("    NOTES = CASE WHEN ? IS NULL THEN NOTES ELSE ? END, ")
                .append("    ACTUAL_END_DATE = ? ").append("WHERE ").append("    EXISTS (SELECT ")
                .append("    \t\t\tHOLD_ID, ").append("    \t\t\tINSP_ORDER_ID ").append("    \t\tFROM ")
                .append("    \t\t\tSFSQA_INSP_ORDER_HOLDS B ").append("    \t\tWHERE ")
                .append("    \t\t\tSUPPLIER_CODE = ? AND ").append("    \t\t\tHOLD_TYPE = ? AND  ")
                .append("    \t\t\tHOLD_STATUS IN (?) AND  ").append("    \t\t\tB.HOLD_ID = A.HOLD_ID AND ")
                .append("    \t\t\tB.INSP_ORDER_ID = A.INSP_ORDER_ID) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(holdStatus);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(notes);
        parameters.addParameter(notes);
        parameters.addParameter(actualEndDate);
        parameters.addParameter(supplierId);
        parameters.addParameter(holdType);
        parameters.addParameter("OPEN");
        return this.update(updateSql.toString(), parameters);
    }

    /**
     * Recomputes ORDER_HOLD_STATUS, with the same ranking as the three-argument overload, for each
     * order that has a hold of this supplier and holdType still OPEN. The order set comes from
     * OPEN holds, while the rank counts holds in holdStatus. So if updateInspectionOrderHold has
     * already moved those holds to a status other than OPEN, this finds no orders to update.
     */
    public int updateOrderHoldsStatus(String holdStatus, String userName, String holdType, String supplierId) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_DESC AA ")
                .append("SET ").append("    ORDER_HOLD_STATUS = ( ")
                .append("\t\t\t\t\t\t SELECT (CASE MAX_HOLD_LEVEL WHEN 1 THEN 'STEP STOP'  ")
                .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 2 THEN 'ORDER STOP' ")
                .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 3 THEN 'HOLD' ")
                .append("\t\t\t\t\t\t \t\t\t\t\t\t\t ELSE '' END) ")
                .append("\t\t\t\t\t\t FROM ").append("\t\t\t\t\t\t \t(SELECT ")
                .append("   \t\t\t\t\t  \t\t\t( CASE ")
                .append("       \t\t\t\t\t\t\t\tWHEN ")
                .append("           \t\t\t\t\t\t\t\tMAX ( A.STOP_TYPE ) IS NULL THEN 0 ")
                .append("       \t\t\t\t\t\t\t\tELSE  ")
                .append("           \t\t\t\t\t\t\t\tMAX ( ( CASE A.STOP_TYPE ")
                .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 1 ")
                .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 2 ")
                .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 3 ")
                .append("                   \t\t\t\t\t \t\t\tELSE 0 ")
                .append("                   \t\t\t\t\t\t\t\tEND ")
                .append("                  \t\t\t\t\t  \t\t  ) ")
                .append("               \t\t\t\t\t \t\t\t) ")
                .append("     \t\t\t\t\t   \t\t   END ")
                .append("  \t\t\t\t\t      \t\t) MAX_HOLD_LEVEL ")
                .append("\t\t\t\t\t\t\tFROM ")
                .append("   \t\t\t\t\t\t\t\tSFSQA_INSP_ORDER_HOLDS A ")
                .append("\t\t\t\t\t\t\tWHERE ")
                .append("   \t\t\t\t\t\t\t\tA.INSP_ORDER_ID = AA.INSP_ORDER_ID AND ")
                .append("   \t\t\t\t\t\t\t\tA.HOLD_STATUS = ? ) ), ").append("    LAST_ACTION = ?, ")
                .append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + " , ")
                .append("    LAST_ACTIVITY_TIME_STAMP = " + getTimestampFunction() + " ").append(" WHERE ")
                .append("    AA.INSP_ORDER_ID IN ( ").append("\t\t\t\t\t\tSELECT ")
                .append("    \t\t\t\t\t\tINSP_ORDER_ID ").append("\t\t\t\t\t\tFROM ")
                .append("    \t\t\t\t\t\tSFSQA_INSP_ORDER_HOLDS ").append("\t\t\t\t\t\tWHERE ")
                .append("    \t\t\t\t\t\tSUPPLIER_CODE = ? AND ").append("    \t\t\t\t\t\tHOLD_TYPE = ? AND ")
                .append("    \t\t\t\t\t\tHOLD_STATUS IN (?)) ");

        // Unlike the three-argument overload, no order type, category, status or inspection-type
        // filter applies. The last three values select orders by supplier code, hold type and OPEN
        // status.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(StringUtils.upperCase("Step") + " " + "STOP");
        parameters.addParameter("ORDER STOP");
        parameters.addParameter("ORDER COMPLETION");
        parameters.addParameter(holdStatus);
        parameters.addParameter("UPDATED");
        parameters.addParameter(userName);
        parameters.addParameter(supplierId);
        parameters.addParameter(holdType);
        parameters.addParameter("OPEN");
        return this.update(updateSql.toString(), parameters);
    }

    /**
     * Recomputes ORDER_HOLD_STATUS for the orders named in inspectionOrderIds with the same
     * ranking as the overloads above. It runs the same SQL and binds the same values as
     * updateInspectionOrderHoldStatus.
     */
    @Override
    public int updateInspectionOrderHoldsStatus(String holdStatus, String userName, String holdType,
            String inspectionOrderIds) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_DESC AA ")
                .append("SET ").append("    ORDER_HOLD_STATUS = ( ")
                .append("\t\t\t\t\t\t SELECT (CASE MAX_HOLD_LEVEL WHEN 1 THEN 'STEP STOP'  ")
                .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 2 THEN 'ORDER STOP' ")
                .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 3 THEN 'HOLD' ")
                .append("\t\t\t\t\t\t \t\t\t\t\t\t\t ELSE '' END) ")
                .append("\t\t\t\t\t\t FROM ").append("\t\t\t\t\t\t \t(SELECT ")
                .append("   \t\t\t\t\t  \t\t\t( CASE ")
                .append("       \t\t\t\t\t\t\t\tWHEN ")
                .append("           \t\t\t\t\t\t\t\tMAX ( A.STOP_TYPE ) IS NULL THEN 0 ")
                .append("       \t\t\t\t\t\t\t\tELSE  ")
                .append("           \t\t\t\t\t\t\t\tMAX ( ( CASE A.STOP_TYPE ")
                .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 1 ")
                .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 2 ")
                .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 3 ")
                .append("                   \t\t\t\t\t \t\t\tELSE 0 ")
                .append("                   \t\t\t\t\t\t\t\tEND ")
                .append("                  \t\t\t\t\t  \t\t  ) ")
                .append("               \t\t\t\t\t \t\t\t) ")
                .append("     \t\t\t\t\t   \t\t   END ")
                .append("  \t\t\t\t\t      \t\t) MAX_HOLD_LEVEL ")
                .append("\t\t\t\t\t\t\tFROM ")
                .append("   \t\t\t\t\t\t\t\tSFSQA_INSP_ORDER_HOLDS A ")
                .append("\t\t\t\t\t\t\tWHERE ")
                .append("   \t\t\t\t\t\t\t\tA.INSP_ORDER_ID = AA.INSP_ORDER_ID AND ")
                .append("   \t\t\t\t\t\t\t\tA.HOLD_STATUS = ? ) ), ").append("    LAST_ACTION = ?, ")
                .append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + " , ")
                .append("    LAST_ACTIVITY_TIME_STAMP = " + getTimestampFunction() + " ").append(" WHERE ")
                .append(SoluminaUtils.dynamicInWhereClause(inspectionOrderIds, "INSP_ORDER_ID", "AA"));

        // As in updateInspectionOrderHoldStatus, only the SET values are bound; the id condition
        // appended after WHERE carries its own values.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(StringUtils.upperCase("Step") + " " + "STOP");
        parameters.addParameter("ORDER STOP");
        parameters.addParameter("ORDER COMPLETION");
        parameters.addParameter(holdStatus);
        parameters.addParameter("UPDATED");
        parameters.addParameter(userName);
        return this.update(updateSql.toString(), parameters);
    }

    /**
     * Creates tool data-collection rows for one inspection item. Each tool row of that item in
     * SFSQA_INSP_ORDER_ISII_TOOLS is fanned out through SFSQA_SLOT_GENERATOR(A.TOOL_QTY), one
     * inserted row per generated value, and that value is stored as TOOL_COUNT. The order's
     * last-activity time is refreshed afterwards, whether or not any tool rows existed.
     */
    @Override
    public void insertInspectionOrderInspectionItemToolDC(String inspectionOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, Number inspectionItemCount, String userName) {
        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFSQA_INSP_ORDER_ISII_TOOL_DCS( ")
                .append("    INSP_ORDER_ID, ").append("    INSP_STEP_ID, ").append("    ITEM_ID, ")
                .append("    INSP_ITEM_ID, ").append("    INSP_ITEM_COUNT, ").append("    TOOL_NO, ")
                .append("    TOOL_CHG, ").append("    TOOL_COUNT, ").append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ").append("    LAST_ACTION ) ").append("SELECT ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    A.TOOL_NO, ")
                .append("    A.TOOL_CHG, ").append("    B.COLUMN_VALUE AS SLOT_NO, ").append("    ?, ")
                .append("    " + getTimestampFunction() + ", ").append("    ? ").append("FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_TOOLS A, ").append("    TABLE(SFSQA_SLOT_GENERATOR(A.TOOL_QTY)) B  ")
                .append("WHERE ").append("    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ? AND ")
                .append("    ITEM_ID = ? AND ").append("    INSP_ITEM_ID = ? AND ").append("    INSP_ITEM_COUNT = ? ");

        // The five key values are bound twice: once as inserted columns and once in the WHERE. The
        // unqualified names in the WHERE resolve to A, because the TABLE() collection exposes only
        // COLUMN_VALUE.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        this.insert(insertSql.toString(), parameters);
        this.lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
    }

    /**
     * Copies sample numbers from slot rows back to the order's units that still have none, matched
     * by order and UNIT_ID; this picks up the NEW_SAMPLE_NO values the slot inserts stored in
     * SAMPLE_NO. Units with no slot row get null again, so they stay unchanged but still count in
     * the returned total. Slot rows inserted with a null UNIT_ID under serialFlag Y match no unit.
     */
    @Override
    public int updateInspectionOrderUnitsForSampleNo(String inspectionOrderId) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_UNITS ")
                .append("SET ").append("    SAMPLE_NO = ( SELECT SAMPLE_NO ")
                .append("    \t\t\t\tFROM SFSQA_INSP_ORDER_ISII_DC_DATA ")
                .append("    \t\t\t   WHERE INSP_ORDER_ID = SFSQA_INSP_ORDER_UNITS.INSP_ORDER_ID ")
                .append("    \t\t\t     AND UNIT_ID = SFSQA_INSP_ORDER_UNITS.UNIT_ID ")
                .append("    \t\t\t\t AND ROWNUM = ? ) ").append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
                .append("    SAMPLE_NO IS NULL ");
        ParameterHolder parameters = new ParameterHolder();
        // Binding ROWNUM = 1 keeps the scalar subquery to one row. Without it, a unit with two
        // slot rows would make Oracle raise a single-row subquery error. A unit with several slot
        // rows takes the SAMPLE_NO of whichever row comes first.
        parameters.addParameter(NumberUtils.INTEGER_ONE);
        parameters.addParameter(inspectionOrderId);
        int i = this.update(updateSql.toString(), parameters);

        // Refreshes the timestamp only when the update touched at least one unit. Because
        // unchanged units are also counted, a positive count does not prove a number was copied.
        if (i > 0) {
            this.lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }

        return i;
    }

    /**
     * Attaches componentUnitId to the slot rows of one unit, sample number and component sample
     * number whose COMP_UNIT_ID is still empty. The slot's inspection item must also have
     * componentItemId as its component for this order, step and item. The COMP_UNIT_ID IS NULL
     * guard means a slot that already has a component unit is never overwritten, so a second call
     * with another id changes nothing. The last-activity time is refreshed even when no row
     * changed.
     */
    @Override
    public int updateInspectionItemDatColCompUnits(String componentUnitId, String userName, String inspectionOrderId,
            String inspectionStepId, String itemId, Number sampleNo, String unitId, Number componentSampleNo,
            String componentItemId) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_ISII_DC_DATA A ")
                .append("SET  ").append("    COMP_UNIT_ID = ?, ").append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ")
                .append("WHERE ").append("    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ? AND ")
                .append("    ITEM_ID = ? AND ").append("    SAMPLE_NO = ? AND ").append("    UNIT_ID = ? AND ")
                .append("    COMP_SAMPLE_NO = ? AND ").append("    COMP_UNIT_ID IS NULL AND ").append("    EXISTS ( ")
                .append("     \t\t SELECT ").append("     \t\t\tDISTINCT (B.INSP_ITEM_ID) ")
                .append("     \t\t FROM ").append("    \t\t\tSFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
                .append("     \t\t WHERE ").append("     \t\t\tB.INSP_ORDER_ID = ? AND")
                .append("     \t\t\tB.INSP_STEP_ID = ? AND ").append("     \t\t\tB.ITEM_ID = ? AND ")
                .append("     \t\t\tB.INSP_ITEM_ID = A.INSP_ITEM_ID AND ")
                .append("     \t\t\tB.COMP_ITEM_ID = ? ) ");

        // Order, step and item are bound twice: once for the slot rows in A and once for the
        // inspection-item subquery on B.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(componentUnitId);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(sampleNo);
        parameters.addParameter(unitId);
        parameters.addParameter(componentSampleNo);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(componentItemId);

        int i = this.update(updateSql.toString(), parameters);
        this.lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        return i;

    }

    /**
     * Fills COMP_UNIT_ID for all empty slot rows of one unit and sample number in a single MERGE.
     * X pairs each such row's rowid with the component unit that has the same order, item, unit,
     * component item and COMP_SAMPLE_NO, limited to the component items in
     * inClauseComponentItemId. The MERGE then writes the value back by rowid. Slot rows with no
     * matching component unit are left unchanged.
     */
    @Override
    public int updateInspectionItemDatColCompUnitsBatchUpdate(String userName, String inspectionOrderId,
            String inspectionStepId, String itemId, Number sampleNo, String unitId, String inClauseComponentItemId) {

        StringBuffer updateSql = new StringBuffer();
        // Oracle rejects a MERGE whose source lists the same target rowid twice. The joins on
        // INSP_ITEM_COUNT, COMP_ITEM_ID and COMP_SAMPLE_NO must therefore find at most one
        // component unit per slot row, or the whole statement fails.
        updateSql.append(" MERGE INTO SFSQA_INSP_ORDER_ISII_DC_DATA  DC    ").append(" USING   ").append(" (   ")
                .append(" SELECT A.rowid AS rid, C.COMP_UNIT_ID AS COMPO_UNIT_ID   ")
                .append(" FROM   SFSQA_INSP_ORDER_ISII_DC_DATA A,    ")
                .append("        SFSQA_INSP_ORDER_IS_INSP_ITEMS B,   ")
                .append("        SFSQA_INSP_ORDER_COMP_UNITS C   ").append(" WHERE  A.INSP_ORDER_ID = ?   ")
                .append(" AND    A.INSP_STEP_ID = ?   ").append(" AND    A.ITEM_ID = ?   ")
                .append(" AND    A.SAMPLE_NO = ?    ").append(" AND    A.UNIT_ID = ?   ")
                .append(" AND    A.COMP_UNIT_ID IS NULL    ").append(" AND    B.INSP_ORDER_ID = ?   ")
                .append(" AND    B.INSP_STEP_ID = ?   ").append(" AND    B.ITEM_ID = ?   ")
                .append(" AND    B.INSP_ITEM_ID = A.INSP_ITEM_ID    ")
                .append(" AND    B.INSP_ITEM_COUNT = A.INSP_ITEM_COUNT    ")
                .append("   AND   " + SoluminaUtils.dynamicInWhereClause(inClauseComponentItemId, "COMP_ITEM_ID", "B"))
                .append(" AND    C.INSP_ORDER_ID = B.INSP_ORDER_ID    ").append(" AND    C.ITEM_ID = B.ITEM_ID    ")
                .append(" AND    C.UNIT_ID = ?    ").append(" AND    C.COMP_ITEM_ID = B.COMP_ITEM_ID    ")
                .append(" AND    C.COMP_SAMPLE_NO = A.COMP_SAMPLE_NO    ").append(" ) X   ")
                .append(" ON      (DC.rowid = X.rid)   ").append(" WHEN MATCHED THEN   ").append(" UPDATE   ")
                .append(" SET     DC.COMP_UNIT_ID = X.COMPO_UNIT_ID   ").append(" , DC.LAST_ACTION = ?  ")
                .append("  , DC.TIME_STAMP =  " + getTimestampFunction());

        // Only ten values are bound. The component-item condition is spliced in as text between
        // the B filters and C.UNIT_ID = ?, so it must add no placeholders. unitId is bound for
        // both A.UNIT_ID and C.UNIT_ID.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(sampleNo);
        parameters.addParameter(unitId);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(unitId);
        parameters.addParameter("UPDATED");
        int i = update(updateSql.toString(), parameters);
        // Refreshes the timestamp only when the MERGE changed at least one row.
        if (i > 0) {
            this.lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * Component version of the slot insert: it spreads sampleSize slots over numberOfUnits units
     * as the single-item method does, and also gives each slot a component occurrence and
     * component sample number. OCCURANCE_NO is fixed at 1 here. Each slot's position S1 within its
     * unit is matched to the BB row whose COLUMN_VALUE equals S1. BB splits frequency ×
     * componentQuantity generated rows into frequency groups. Example: frequency 2 and
     * componentQuantity 3 give six BB rows, with COMP_OCCURANCE_NO 1,1,1,2,2,2 and COMP_SAMPLE_NO
     * 1,2,3,1,2,3.
     */
    @Override
    public void insertInspectionOrderCompInspItemDataColSlots(String inspectionOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, Number inspectionItemCount, String serialFlag, String status,
            String userName, Number numberOfUnits, Number sampleSize, Number inspectionOrderQuantity, Number frequency,
            String componentItemId, Number componentQuantity, String templateFileId, Number maxSampleNo,
            Number identifiedSampleSize) {
        // Sort key offset so units without a sample number come after the numbered ones
        int inspOrderQty = inspectionOrderQuantity.intValue() + NumberUtils.INTEGER_ONE;

        StringBuffer insertSql = new StringBuffer();
        // Thanks to the outer join to SFSQA_INSP_ORDER_COMP_UNITS, a slot whose component unit is
        // not registered is still inserted, with COMP_UNIT_ID null, for the update methods above
        // to fill later. A slot whose UNIT_ID was cleared (serialFlag Y, unit without a sample
        // number) can never match, so it also gets null.
        insertSql.append("INSERT INTO SFSQA_INSP_ORDER_ISII_DC_DATA( ").append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ").append("    ITEM_ID, ").append("    INSP_ITEM_ID, ")
                .append("    INSP_ITEM_COUNT, ").append("    SLOT_ID, ").append("    STATUS, ")
                .append("    UPDT_USERID, ").append("    LAST_ACTION, ").append("    SAMPLE_NO, ")
                .append("    OCCURANCE_NO, ").append("    UNIT_ID, ").append("    COMP_OCCURANCE_NO, ")
                .append("    COMP_SAMPLE_NO, ").append("    COMP_UNIT_ID,  ").append("    TEMPLATE_FILE_ID ) ")
                .append("SELECT ").append("    X.INSP_ORDER_ID, ").append("    INSP_STEP_ID, ")
                .append("    X.ITEM_ID, ").append("    INSP_ITEM_ID, ").append("    INSP_ITEM_COUNT, ")
                .append(getSchemaPrefix() + "SFDB_GUID(), ").append("    STATUS, ").append("    ?, ")
                .append("    ?, ").append("    NEW_SAMPLE_NO, ").append("    1 AS OCCURANCE_NO, ")
                .append("    X.UNIT_ID, ").append("    COMP_OCCURANCE_NO, ").append("    X.COMP_SAMPLE_NO, ")
                .append("    COMP_UNIT_ID, ").append("    ? ").append("FROM ( ").append("    SELECT ")
                .append("        ? AS INSP_ORDER_ID, ").append("        ? AS INSP_STEP_ID, ")
                .append("    \t  ? AS ITEM_ID, ").append("        ? AS INSP_ITEM_ID, ")
                .append("        ? AS INSP_ITEM_COUNT, ").append("        ? AS STATUS, ")
                .append("        NEW_SAMPLE_NO, ")
                .append("        CASE WHEN ? = ? AND SAMPLE_NO IS NULL THEN NULL ELSE UNIT_ID END UNIT_ID, ")
                .append("        COMP_OCCURANCE_NO, ").append("        COMP_SAMPLE_NO ").append("    FROM  ")
                .append("    (SELECT S,COMP_OCCURANCE_NO,COMP_SAMPLE_NO  ").append("       FROM ")
                .append("           (SELECT COLUMN_VALUE,S,ROW_NUMBER() OVER (PARTITION BY S ORDER BY COLUMN_VALUE) AS S1 ")
                .append("             FROM ( SELECT COLUMN_VALUE, ")
                .append("\t\t\t                 NTILE(?) OVER ( ORDER BY COLUMN_VALUE ) AS S ")
                .append("                      FROM TABLE(SFSQA_SLOT_GENERATOR(?))) ").append("           )AA, ")
                .append("           (SELECT COLUMN_VALUE,COMP_OCCURANCE_NO,ROW_NUMBER() OVER (PARTITION BY COMP_OCCURANCE_NO ORDER BY COLUMN_VALUE) AS COMP_SAMPLE_NO ")
                .append("             FROM ( SELECT COLUMN_VALUE, ")
                .append("\t\t\t   \t             NTILE(?) OVER ( ORDER BY COLUMN_VALUE ) AS COMP_OCCURANCE_NO ")
                .append("                      FROM TABLE(SFSQA_SLOT_GENERATOR(?*?))) ").append("           )BB ")
                .append("     WHERE AA.S1 = BB.COLUMN_VALUE)A, ")
                .append("    ( SELECT ROWNUM AS RN, NEW_SAMPLE_NO, UNIT_ID, SERIAL_NO, SAMPLE_NO ")
                .append("      FROM ( SELECT (CASE WHEN SAMPLE_NO IS NULL THEN (? + ROWNUM - ?) ELSE SAMPLE_NO END) AS NEW_SAMPLE_NO, UNIT_ID, SERIAL_NO, SAMPLE_NO, STATUS ")
                .append("             FROM ( SELECT UNIT_ID, SERIAL_NO, SAMPLE_NO, STATUS ")
                .append("                    FROM SFSQA_INSP_ORDER_UNITS U")
                .append("                    WHERE INSP_ORDER_ID = ? ").append("                    AND ITEM_ID = ? ")
                .append("                    AND UNIT_ID != ? ")
                .append("                    AND NOT EXISTS ( SELECT ? ")
                .append("                    \t\t\t\t   FROM SFSQA_INSP_ORDER_UNITS ")
                .append("                    \t\t\t\t   WHERE INSP_ORDER_ID = U.INSP_ORDER_ID ")
                .append("                    \t\t\t\t   AND ITEM_ID = U.ITEM_ID ")
                .append("                    \t\t\t\t   AND UNIT_ID = U.UNIT_ID ")
                .append("                    \t\t\t\t   AND SAMPLE_NO IS NULL ")
                .append("                    \t\t\t\t   AND STATUS IN (?, ?, ?, ?, ?, ?) ) ")
                .append("                    ORDER BY COALESCE( SAMPLE_NO, ? + ? ), DBMS_RANDOM.RANDOM ")
                .append("                  ) T1 ").append("           ) T2 ")
                .append("      WHERE STATUS NOT IN (?, ?, ?, ?, ?, ?) ").append("      AND ROWNUM <= ? ")
                .append("    ) B ").append("    WHERE A.S = B.RN  )X LEFT OUTER JOIN SFSQA_INSP_ORDER_COMP_UNITS Y ON ")
                .append("      X.INSP_ORDER_ID = Y.INSP_ORDER_ID AND ").append("      X.ITEM_ID = Y.ITEM_ID AND ")
                .append("      X.UNIT_ID = Y.UNIT_ID AND ").append("      X.COMP_SAMPLE_NO = Y.COMP_SAMPLE_NO AND ")
                .append("      Y.COMP_ITEM_ID = ? ");

        // The binding order differs from the single-item method: the outer SELECT's user, last
        // action and template come first, because they appear before derived table X in the text.
        // frequency is bound twice, once as the NTILE group count and once as the factor with
        // componentQuantity in the generator count.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(templateFileId);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter(status);
        parameters.addParameter(serialFlag);
        parameters.addParameter("Y");
        parameters.addParameter(numberOfUnits);
        parameters.addParameter(sampleSize);
        parameters.addParameter(frequency);
        parameters.addParameter(frequency);
        parameters.addParameter(componentQuantity);
        parameters.addParameter(maxSampleNo);
        parameters.addParameter(identifiedSampleSize);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter("N/A");
        parameters.addParameter("X");
        parameters.addParameter("STOP");
        parameters.addParameter("CANCEL");
        parameters.addParameter("SCRAP");
        parameters.addParameter(StringUtils.upperCase("Return"));
        parameters.addParameter("REPLACE");
        parameters.addParameter(StringUtils.upperCase("Split"));
        parameters.addParameter(inspOrderQty);
        parameters.addParameter(maxSampleNo);
        parameters.addParameter("STOP");
        parameters.addParameter("CANCEL");
        parameters.addParameter("SCRAP");
        parameters.addParameter(StringUtils.upperCase("Return"));
        parameters.addParameter("REPLACE");
        parameters.addParameter(StringUtils.upperCase("Split"));
        // Binds ROWNUM <= ? with the same numberOfUnits that set the NTILE bucket count, so every
        // unit rank that is kept has a bucket.
        parameters.addParameter(numberOfUnits);
        // componentItemId sits in the outer join's ON clause, not in a WHERE. It narrows which
        // component unit matches, but it does not reduce the number of slots inserted.
        parameters.addParameter(componentItemId);
        this.insert(insertSql.toString(), parameters);
        this.lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
    }

    /**
     * Registers componentQuantity component units for one unit and component item. Each generated
     * row gets a new GUID as COMP_UNIT_ID and the generator's value as COMP_SAMPLE_NO, and all
     * rows share componentSerialNo and componentLotNo. The user comes from
     * ContextUtil.getUsername(), not from an argument. Unlike the slot writers, this method does
     * not refresh the last-activity time.
     */
    @Override
    public void insertInspectionOrderComponentUnits(String inspectionOrderId, String itemId, String unitId,
            String componentItemId, Number componentQuantity, String componentSerialNo, String componentLotNo) {

        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFSQA_INSP_ORDER_COMP_UNITS ( ")
                .append("    INSP_ORDER_ID, ").append("    ITEM_ID, ").append("    UNIT_ID, ")
                .append("    COMP_ITEM_ID, ").append("    COMP_UNIT_ID, ").append("    COMP_SAMPLE_NO, ")
                .append("    COMP_SERIAL_NO, ").append("    COMP_LOT_NO, ").append("    UPDT_USERID, ")
                .append("    LAST_ACTION ) ").append("SELECT ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append(getSchemaPrefix()).append("SFDB_GUID(), ")
                .append("    COLUMN_VALUE AS COMP_SAMPLE_NO, ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append("    ? ").append("FROM  ")
                .append("    (SELECT COLUMN_VALUE FROM TABLE(SFSQA_SLOT_GENERATOR(?))) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(unitId);
        parameters.addParameter(componentItemId);
        parameters.addParameter(componentSerialNo);
        parameters.addParameter(componentLotNo);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("INSERTED");
        parameters.addParameter(componentQuantity);
        this.insert(insertSql.toString(), parameters);
    }

    /**
     * Registers component units for each component of the order's BOM whose item is in
     * inClauseComponentItemId. The BOM revision is the one matching the order's BOM_NO and
     * MFG_BOM_CHG, and the component must be a child of the order's item. It must also appear in
     * SFPL_ITEM_PROGRAM_DETAILS for program and location ANY and in SFPL_ITEM_DESC_MASTER_ALL.
     * LATERAL runs the slot generator once per component with that component's own BOM QTY, and
     * each generated row gets its own GUID.
     */
    @Override
    public void insertInspectionOrderComponentUnitsList(String inspectionOrderId, String itemId, String unitId,
            String inClauseComponentItemId) {

        StringBuffer insertSql = new StringBuffer();
        // The scalar subquery for A.BOM_ID must return at most one revision: two revisions with
        // the same BOM_NO and MFG_BOM_CHG make Oracle raise a single-row subquery error, and none
        // leaves the order with no components. COMP_FLAG goes into both COMP_SERIAL_NO and
        // COMP_LOT_NO. It holds the third CASE value when SERIAL_FLAG and LOT_FLAG are both N, and
        // null otherwise.
        insertSql.append("INSERT INTO SFSQA_INSP_ORDER_COMP_UNITS ( ").append("    INSP_ORDER_ID, ")
                .append("    ITEM_ID, ").append("    UNIT_ID, ").append("    COMP_ITEM_ID, ")
                .append("    COMP_UNIT_ID, ").append("    COMP_SAMPLE_NO, ").append("    COMP_SERIAL_NO, ")
                .append("    COMP_LOT_NO, ").append("    UPDT_USERID, ").append("    LAST_ACTION ) ")
                .append(" SELECT   ").append(" INSP_ORDER_ID,  ").append(" ITEM_ID,  ").append(" UNIT_ID,  ")
                .append(" COMP_ITEM_ID,  ").append(" COMP_UNIT_ID,  ").append(" COMP_SAMPLE_NO,  ")
                .append(" COMP_SERIAL_FLAG,  ").append(" COMP_LOT_FLAG,  ").append(" UPDT_USER,  ")
                .append(" LAST_ACTION  ").append(" FROM (  ").append(" SELECT   ")
                .append(" ? AS INSP_ORDER_ID,  ").append(" ? AS ITEM_ID,  ").append(" ? AS UNIT_ID,  ")
                .append(" COMP_ITEM_ID,  ").append(" SFMFG.SFDB_GUID() AS COMP_UNIT_ID,  ")
                .append(" COLUMN_VALUE AS COMP_SAMPLE_NO,   ").append(" COMP_FLAG AS COMP_SERIAL_FLAG,  ")
                .append(" COMP_FLAG AS COMP_LOT_FLAG,  ").append(" ? AS UPDT_USER,  ")
                .append(" ? AS LAST_ACTION  ").append(" FROM   ").append(" (  ").append(" SELECT   ")
                .append("     A.ITEM_ID AS  COMP_ITEM_ID,  ").append("     A.QTY  AS COMP_QTY,  ")
                .append("     CASE WHEN A.SERIAL_FLAG = ? AND A.LOT_FLAG = ? THEN ? ELSE NULL END AS COMP_FLAG  ")
                .append(" FROM   ").append("     SFPL_MFG_BOM_COMP A,   ")
                .append("     SFSQA_INSP_ORDER_DESC B,   ").append("     SFPL_ITEM_PROGRAM_DETAILS C,    ")
                .append("     SFPL_ITEM_DESC_MASTER_ALL D    ").append(" WHERE B.INSP_ORDER_ID = ?   ")
                .append("   AND A.BOM_ID = (SELECT BOM_ID FROM SFPL_MFG_BOM_REV WHERE BOM_NO = B.BOM_NO AND MFG_BOM_CHG = B.MFG_BOM_CHG)   ")
                .append("   AND PARENT_ITEM_ID = B.ITEM_ID   ").append("   AND A.ITEM_ID =  C.ITEM_ID   ")
                .append("   AND A.ITEM_ID =  D.ITEM_ID   ").append("   AND C.PROGRAM = ?   ")
                .append("   AND C.LOCATION_ID= ?  ")
                .append("   AND   " + SoluminaUtils.dynamicInWhereClause(inClauseComponentItemId, "ITEM_ID", "A"))
                .append("   ) X , LATERAL (   ")
                .append("       SELECT COLUMN_VALUE FROM TABLE(SFSQA_SLOT_GENERATOR(X.COMP_QTY))) Y  ")
                .append("   ) Z ");

        // The dynamic component-item condition adds no bound values. The eleven listed values
        // fill, in order: the three key columns, user, last action, the three COMP_FLAG CASE
        // values, the order id, and the program and location filters.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(unitId);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("INSERTED");
        parameters.addParameter("N");
        parameters.addParameter("N");
        parameters.addParameter("Na");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("ANY");
        parameters.addParameter("ANY");
        this.insert(insertSql.toString(), parameters);
    }

    /**
     * Runs the component slot insert for every component inspection item of one order, step and
     * item at once. K lists the items that have a component, a status of PENDING or IN QUEUE, and
     * a matching component row in the order's BOM for program and location ANY. Each K row carries
     * that item's NUMBER_UNITS, SAMPLE_SIZE, FREQUENCY, template and BOM QTY. LATERAL then
     * repeats, for each K row, the slot numbering, component numbering and unit ranking of
     * insertInspectionOrderCompInspItemDataColSlots, using that row's values instead of arguments.
     */
    @Override
    public void insertInspectionOrderCompInspItemDataColSlotsForAllComponents(String inspectionOrderId,
            String inspectionStepId, String itemId, String serialFlag, String status, String userName,
            Number inspectionOrderQuantity, Number maxSampleNo, Number identifiedSampleSize) {
        // Caps the number of units and offsets the sort key for units without a sample number
        int inspOrderQty = inspectionOrderQuantity.intValue() + NumberUtils.INTEGER_ONE;

        StringBuffer insertSql = new StringBuffer();
        // TEMPLATE_FILE_ID comes from each inspection item row, and the outer join to
        // SFSQA_INSP_ORDER_COMP_UNITS matches on X.COMP_ITEM_ID, so each item looks up units of
        // its own component. Slots without a match are inserted with COMP_UNIT_ID null. Units are
        // ranked anew inside LATERAL for each item, and ROWNUM <= NUMBER_UNITS uses the capped
        // value.
        insertSql.append("INSERT INTO SFSQA_INSP_ORDER_ISII_DC_DATA( ").append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ").append("    ITEM_ID, ").append("    INSP_ITEM_ID, ")
                .append("    INSP_ITEM_COUNT, ").append("    SLOT_ID, ").append("    STATUS, ")
                .append("    UPDT_USERID, ").append("    LAST_ACTION, ").append("    SAMPLE_NO, ")
                .append("    OCCURANCE_NO, ").append("    UNIT_ID, ").append("    COMP_OCCURANCE_NO, ")
                .append("    COMP_SAMPLE_NO, ").append("    COMP_UNIT_ID,  ").append("    TEMPLATE_FILE_ID ) ")
                .append(" SELECT X.INSP_ORDER_ID,    ").append("          X.INSP_STEP_ID,   ")
                .append("          X.ITEM_ID,   ").append("          X.INSP_ITEM_ID,   ")
                .append("          X.INSP_ITEM_COUNT,   ").append("          SFMFG.SFDB_GUID(),   ")
                .append("          X.STATUS,   ").append("          ?,   ").append("          ?,   ")
                .append("          NEW_SAMPLE_NO,   ").append("          1 AS OCCURANCE_NO,   ")
                .append("          X.UNIT_ID,   ").append("          COMP_OCCURANCE_NO,   ")
                .append("          X.COMP_SAMPLE_NO,   ").append("          COMP_UNIT_ID,   ")
                .append("          TEMPLATE_FILE_ID   ").append("     FROM (   ")
                .append("       SELECT ? AS INSP_ORDER_ID,   ").append("              ? AS INSP_STEP_ID,   ")
                .append("              ? AS ITEM_ID,   ").append("                  INSP_ITEM_ID,   ")
                .append("                  INSP_ITEM_COUNT,   ").append("                  ? AS STATUS,   ")
                .append("                  NEW_SAMPLE_NO,   ").append("                  CASE   ")
                .append("                    WHEN ? = ? AND SAMPLE_NO IS NULL THEN   ")
                .append("                     NULL   ").append("                    ELSE   ")
                .append("                     UNIT_ID   ").append("                  END UNIT_ID,   ")
                .append("                  COMP_OCCURANCE_NO,   ").append("                  COMP_SAMPLE_NO,   ")
                .append("                  TEMPLATE_FILE_ID   ").append("                  ,COMP_ITEM_ID   ")
                .append("             FROM (   ").append("                SELECT *   ")
                .append("                FROM  (   ")
                .append("                       SELECT INSP_ITEM_ID,INSP_ITEM_COUNT,   ")
                .append("                              CASE WHEN NUMBER_UNITS >  ? THEN ? ELSE NUMBER_UNITS END AS NUMBER_UNITS,   ")
                .append("                              SAMPLE_SIZE,FREQUENCY,TEMPLATE_FILE_ID         ")
                .append("                              ,A.QTY AS COMP_QTY ,Z.COMP_ITEM_ID")
                .append("                       FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS Z   ")
                .append("                            ,SFPL_MFG_BOM_COMP A   ")
                .append("                            ,SFSQA_INSP_ORDER_DESC B   ")
                .append("                            ,SFPL_ITEM_PROGRAM_DETAILS C   ")
                .append("                       WHERE Z.INSP_ORDER_ID = ?  ")
                .append("                       AND   Z.COMP_ITEM_ID IS NOT NULL    ")
                .append("                       AND   Z.INSP_STEP_ID = ?   ")
                .append("                       AND   Z.ITEM_ID = ?   ")
                .append("                       AND   Z.STATUS IN ( ?, ? ) ")
                .append("                       AND   B.INSP_ORDER_ID = ?  ")
                .append("                       AND   A.BOM_ID = (SELECT BOM_ID FROM SFPL_MFG_BOM_REV WHERE BOM_NO = B.BOM_NO AND MFG_BOM_CHG = B.MFG_BOM_CHG) ")
                .append("                       AND   A.PARENT_ITEM_ID = B.ITEM_ID ")
                .append("                       AND   A.ITEM_ID =  C.ITEM_ID ")
                .append("                       AND   C.LOCATION_ID = ? ")
                .append("                       AND   C.PROGRAM = ? ")
                .append("                       AND   Z.COMP_ITEM_ID = C.ITEM_ID ").append("                ) K,    ")
                .append(" LATERAL (  ").append("         SELECT *  ").append("          FROM (     SELECT A.*,B.*  ")
                .append("                     FROM (SELECT S, COMP_OCCURANCE_NO, COMP_SAMPLE_NO  ")
                .append("                         FROM (SELECT COLUMN_VALUE,  ")
                .append("                                      S,  ")
                .append("                                      ROW_NUMBER() OVER(PARTITION BY S ORDER BY COLUMN_VALUE) AS S1  ")
                .append("                                 FROM (SELECT COLUMN_VALUE,  ")
                .append("                                       NTILE(NUMBER_UNITS) OVER(PARTITION BY NUMBER_UNITS ORDER BY COLUMN_VALUE) AS S   ")
                .append("                                       FROM  TABLE(SFSQA_SLOT_GENERATOR(SAMPLE_SIZE)))      ")
                .append("                               ) AA,  ")
                .append("                              (SELECT COLUMN_VALUE,  ")
                .append("                                      COMP_OCCURANCE_NO,  ")
                .append("                                      ROW_NUMBER() OVER(PARTITION BY COMP_OCCURANCE_NO ORDER BY COLUMN_VALUE) AS COMP_SAMPLE_NO  ")
                .append("                                 FROM (SELECT COLUMN_VALUE,  ")
                .append("                                              NTILE(FREQUENCY) OVER(PARTITION BY FREQUENCY ORDER BY COLUMN_VALUE) AS COMP_OCCURANCE_NO   ")
                .append("                                         FROM TABLE(SFSQA_SLOT_GENERATOR(FREQUENCY * COMP_QTY)))   ")
                .append("                               ) BB  ")
                .append("                        WHERE AA.S1 = BB.COLUMN_VALUE) A,  ")
                .append("                (SELECT ROWNUM AS RN,T3.* FROM   ").append("                (SELECT   ")
                .append("                        NEW_SAMPLE_NO,  ").append("                        UNIT_ID,  ")
                .append("                        SERIAL_NO,  ").append("                        SAMPLE_NO,  ")
                .append("                        STATUS  ").append("                   FROM (SELECT (CASE  ")
                .append("                                  WHEN SAMPLE_NO IS NULL THEN  ")
                .append("                                   (? + ROWNUM - ?)  ")
                .append("                                  ELSE  ")
                .append("                                   SAMPLE_NO  ")
                .append("                                END) AS NEW_SAMPLE_NO,  ")
                .append("                                UNIT_ID,  ")
                .append("                                SERIAL_NO,  ")
                .append("                                SAMPLE_NO,  ")
                .append("                                STATUS  ")
                .append("                           FROM (SELECT UNIT_ID, SERIAL_NO, SAMPLE_NO, STATUS  ")
                .append("                                   FROM SFSQA_INSP_ORDER_UNITS U  ")
                .append("                                  WHERE INSP_ORDER_ID = ?  ")
                .append("                                  AND  ITEM_ID = ?   ")
                .append("                                  AND UNIT_ID != ?   ")
                .append("                                  AND NOT EXISTS  ")
                .append("                                  (SELECT ?  ")
                .append("                                           FROM SFSQA_INSP_ORDER_UNITS  ")
                .append("                                          WHERE INSP_ORDER_ID = U.INSP_ORDER_ID  ")
                .append("                                            AND ITEM_ID = U.ITEM_ID  ")
                .append("                                            AND UNIT_ID = U.UNIT_ID  ")
                .append("                                            AND SAMPLE_NO IS NULL  ")
                .append("                                            AND STATUS IN (?, ?, ?, ?, ?, ?)   ")
                .append("                                         )  ")
                .append("                                  ORDER BY COALESCE(SAMPLE_NO, ? + ?),DBMS_RANDOM.RANDOM) T1) T2 ) T3   ")
                .append("                  WHERE STATUS NOT IN (?, ?, ?, ?, ?, ?) AND   ")
                .append("                  ROWNUM <=  NUMBER_UNITS   ").append("                 ) B  ")
                .append("          WHERE A.S = B.RN) L  ").append("            ) RESULT_K_L   ")
                .append("            ) RESULT_K_L_SEL   ")
                .append("   )X LEFT OUTER JOIN SFSQA_INSP_ORDER_COMP_UNITS Y ON ")
                .append("      X.INSP_ORDER_ID = Y.INSP_ORDER_ID AND ").append("      X.ITEM_ID = Y.ITEM_ID AND ")
                .append("      X.UNIT_ID = Y.UNIT_ID AND ").append("      X.COMP_SAMPLE_NO = Y.COMP_SAMPLE_NO AND ")
                .append("      Y.COMP_ITEM_ID = X.COMP_ITEM_ID ");

        // After user and last action, the order, step and item fill X's fixed columns, followed by
        // status, serialFlag and Y. inspOrderQty is bound twice, once as the NUMBER_UNITS
        // threshold and once as the capped value. Next come K's filters: the two statuses, the
        // order id, and location and program. Last come the unit-ranking values that the
        // single-item methods also bind.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(status);
        parameters.addParameter(serialFlag);
        parameters.addParameter("Y");
        parameters.addParameter(inspOrderQty);
        parameters.addParameter(inspOrderQty);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("ANY");
        parameters.addParameter("ANY");
        parameters.addParameter(maxSampleNo);
        parameters.addParameter(identifiedSampleSize);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter("N/A");
        parameters.addParameter("X");
        parameters.addParameter("STOP");
        parameters.addParameter("CANCEL");
        parameters.addParameter("SCRAP");
        parameters.addParameter(StringUtils.upperCase("Return"));
        parameters.addParameter("REPLACE");
        parameters.addParameter(StringUtils.upperCase("Split"));
        parameters.addParameter(inspOrderQty);
        parameters.addParameter(maxSampleNo);
        parameters.addParameter("STOP");
        parameters.addParameter("CANCEL");
        parameters.addParameter("SCRAP");
        parameters.addParameter(StringUtils.upperCase("Return"));
        parameters.addParameter("REPLACE");
        parameters.addParameter(StringUtils.upperCase("Split"));
        this.insert(insertSql.toString(), parameters);
        // Refreshes the order's last-activity time after the insert, whether or not any component
        // inspection item produced rows.
        this.lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);

    }
}
