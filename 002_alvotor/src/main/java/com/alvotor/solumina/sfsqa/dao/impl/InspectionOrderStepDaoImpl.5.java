package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Data access for inspection order steps. It clones item and tool rows within the same table by
 * INSERT ... SELECT, swapping in new values for a few columns. Each write then updates the
 * inspection order's last activity time.
 */
public abstract class InspectionOrderStepDaoImpl extends JdbcDaoSupport implements IInspectionOrderStepDao {

    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    /**
     * Clones a record from the &quot;SFSQA_INSP_ORDER_IS_INSP_ITEMS&quot; table with the new values passed in.&nbsp;
     * Note this will not insert any rows into the SFSQA_INSP_ORDER_ISII_MEAS_DATA table
     *
     * @param toInspectionItemCount
     *        the new inspection item's &quot;INSP_ITEM_COUNT&quot;.
     * @param status
     *        the &quot;STATUS&quot; of the new inspection item.
     * @param sampleSize
     *        the record's &quot;SAMPLE_SIZE&quot;.
     * @param frequency
     *        the record's &quot;FREQUENCY&quot;.
     * @param userName
     *        the &quot;UPDT_USERID&quot; (i.e., the user making the update).
     * @param acceptanceSize
     *        the acceptance size for the inspection item.
     * @param distinctParts
     *        the number of distinct parts (&quot;NUMBER_UNITS&quot;).
     * @param inspectionOrderId
     *        the new inspection item's &quot;INSP_ORDER_ID&quot;.
     * @param inspectionStepId
     *        the new inspection item's &quot;INSP_STEP_ID&quot;.
     * @param itemId
     *        the new inspection item's &quot;ITEM_ID&quot;.
     * @param inspectionItemId
     *        the new inspection item's &quot;INSP_ITEM_ID&quot;.
     * @param fromInspectionItemCount
     *        the source record's &quot;INSP_ITEM_COUNT&quot;.
     *
     * @see getTimestampFunction
     */
    @Override
    public void insertInspectionItem(Number toInspectionItemCount,
                                     String status,
                                     Number sampleSize,
                                     Number frequency,
                                     String userName,
                                     Number acceptanceSize,
                                     Number distinctParts,
                                     String inspectionOrderId,
                                     String inspectionStepId,
                                     String itemId,
                                     String inspectionItemId,
                                     Number fromInspectionItemCount) {

        // The statement is a single INSERT ... SELECT from the same table. If no source row
        // matches the five key values, nothing is inserted, and the order's last activity time is
        // still updated afterwards.
        StringBuffer insertSql = new StringBuffer();

        // The insert column list and the SELECT list must stay the same length and in the same
        // order, since columns are matched by position. Key columns such as INSP_ORDER_ID and
        // ITEM_ID are read from the source row, so the copy keeps them and differs only in
        // INSP_ITEM_COUNT. Measurement data rows are not copied.
        insertSql.append("INSERT INTO SFSQA_INSP_ORDER_IS_INSP_ITEMS (")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    INSP_ITEM_ID, ")
                .append("    INSP_ITEM_COUNT, ")
                .append("    INSP_ITEM_NAME_ID, ")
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
                .append("    AQL	, ")
                .append("    SUPPLEMENTAL_FLAG, ")
                .append("    MAST_SUB_FLAG, ")
                .append("    NUMBER_UNITS, ")
                .append("    REC_SOURCE, ")
                .append("    B4_FINAL_ASSEMBLY_FLAG, ")
                .append("    NONCONFORMING_QTY, ")
                .append("    TRUE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    FALSE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    SKIP_TO_INSP_ITEM_ID, ")
                .append("   UPPER_LIMIT, ")
                .append("    LOWER_LIMIT, ")
                .append("    NOTES, ")
                .append("    ORIGINAL_INSP_ITEM_ID, ")
                .append("    ACCEPTANCE_QTY, ")
                .append("    CERT, ")
                .append("    OBS_DATE, ")
                .append("    OBSOLETE_COUNT, ")
                .append("    INSP_ITEM_GROUPING, ")
                .append("    MASTER_INSP_ITEM_ID, ")
                .append("    INSP_ITEM_DESC, ")
                .append("    TARGET_VALUE, ")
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
                .append("    UCF_INSP_ORDERISII_FLAG5,  ")
                .append("    UCF_INSP_ORDERISII_VCH255_1, ")
                .append("    UCF_INSP_ORDERISII_VCH255_2, ")
                .append("    UCF_INSP_ORDERISII_VCH255_3, ")
                .append("    UCF_INSP_ORDERISII_VCH4000_1, ")
                .append("    UCF_INSP_ORDERISII_VCH4000_2, ")
                .append("    SLIDE_ID, ")
                .append("    SLIDE_EMBEDDED_REF_ID, ")
                .append("    RESULT_ID, ")
                .append("    REJECT_VALUE, ")
                .append("    IS_ALTERNATE_ASSIGNED, ")
                .append("    ALT_OF_INSP_ITEM_ID, ")
                .append("    COMP_ITEM_ID,  ")
                .append("    TEMPLATE_FILE_ID, ")
                .append("    TEMPLATE_UPDT_COUNT, ")
                .append("    SKILL_CATEGORY ) ")
                .append("SELECT ")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    INSP_ITEM_ID, ")
                .append("    ?, ") //INSP_ITEM_COUNT
                .append("    INSP_ITEM_NAME_ID, ")
                .append("    CHECKLIST_ITEM_NAME, ")
                .append("    ?, ") //STATUS
                .append("    CLASS, ")
                .append("    SAMPLE_RULE_TYPE, ")
                .append("    ?, ") //SAMPLE_SIZE
                .append("    ?, ") //SAMPLE_TAKEN
                .append("    PERFERRED_INSP_METHOD, ")
                .append("    VALIDATE_RESULT_FLAG, ")
                .append("    IC_FLAG, ")
                .append("    ?, ") //FREQUENCY
                .append("    FAI_INSPECTION_FLAG, ")
                .append("    CDC_REQUIRED_FLAG, ")
                .append("    FLIGHT_SAFETY_FLAG, ")
                .append("    SAMPLE_RULE_ID, ")
                .append("    INSP_ITEM_SEQ_NO, ")
                .append("    ?, ") //UPDT_USERID
                .append("    " + getTimestampFunction() + ", ") //TIME_STAMP
                .append("    ?, ") //LAST_ACTION
                .append("    UOM, ")
                .append("    DAT_COL_TYPE, ")
                .append("    AQL, ")
                .append("    SUPPLEMENTAL_FLAG, ")
                .append("    MAST_SUB_FLAG, ")
                .append("    ?, ") //NUMBER_UNITS
                .append("    REC_SOURCE, ")
                .append("    B4_FINAL_ASSEMBLY_FLAG, ")
                .append("    ?, ") //NONCONFORMING_QTY
                .append("    TRUE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    FALSE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    SKIP_TO_INSP_ITEM_ID, ")
                .append("    UPPER_LIMIT, ")
                .append("    LOWER_LIMIT, ")
                .append("    NOTES, ")
                .append("    ORIGINAL_INSP_ITEM_ID, ")
                .append("    ?, ") //ACCEPTANCE_QTY
                .append("    CERT, ")
                .append("    OBS_DATE, ")
                .append("    OBSOLETE_COUNT, ")
                .append("    INSP_ITEM_GROUPING, ")
                .append("    MASTER_INSP_ITEM_ID, ")
                .append("    INSP_ITEM_DESC, ")
                .append("    TARGET_VALUE, ")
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
                .append("    UCF_INSP_ORDERISII_FLAG5,  ")
                .append("    UCF_INSP_ORDERISII_VCH255_1, ")
                .append("    UCF_INSP_ORDERISII_VCH255_2, ")
                .append("    UCF_INSP_ORDERISII_VCH255_3, ")
                .append("    UCF_INSP_ORDERISII_VCH4000_1, ")
                .append("    UCF_INSP_ORDERISII_VCH4000_2, ")
                .append("    SLIDE_ID, ")
                .append("    SLIDE_EMBEDDED_REF_ID, ")
                .append("    RESULT_ID, ")
                .append("    REJECT_VALUE, ")
                .append("    IS_ALTERNATE_ASSIGNED, ")
                .append("    ALT_OF_INSP_ITEM_ID, ")
                .append("    COMP_ITEM_ID, ")
                .append("    TEMPLATE_FILE_ID, ")
                .append("    TEMPLATE_UPDT_COUNT, ")
                .append("    SKILL_CATEGORY ")
                .append("FROM ")
                .append("	 SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ? AND ")
                .append("    ITEM_ID = ? AND ")
                .append("    INSP_ITEM_ID = ? AND ")
                .append("    INSP_ITEM_COUNT = ? ");

        // Note order is very important for this one
        ParameterHolder parameters = new ParameterHolder();
        // The binding order follows the placeholders as they appear in the SQL text. The ten
        // SELECT-list values come first, in column order, and the five WHERE keys come last.
        // Adding a column with a "?" in the SELECT list means inserting its parameter at the
        // matching position here, or every later value shifts by one.
        parameters.addParameter(toInspectionItemCount); //INSP_ITEM_COUNT
        parameters.addParameter(status); //STATUS
        parameters.addParameter(sampleSize); //SAMPLE_SIZE
        // A fresh copy starts with no samples taken and no nonconforming quantity, so both are
        // bound to zero instead of being copied from the source row.
        parameters.addParameter(NumberUtils.INTEGER_ZERO); //SAMPLE_TAKEN
        parameters.addParameter(frequency); //FREQUENCY
        parameters.addParameter(userName); //UPDT_USERID
        // Rows written by this clone are marked with the literal "INSERTED" as their last action.
        parameters.addParameter("INSERTED"); //LAST_ACTION
        parameters.addParameter(distinctParts); //NUMBER_UNITS
        // This is reset to zero like SAMPLE_TAKEN, so counts from the source row never carry over
        // to the new item.
        parameters.addParameter(NumberUtils.INTEGER_ZERO); //NONCONFORMING_QTY
        parameters.addParameter(acceptanceSize); //ACCEPTANCE_QTY
        parameters.addParameter(inspectionOrderId); //INSP_ORDER_ID
        parameters.addParameter(inspectionStepId); //INSP_STEP_ID
        parameters.addParameter(itemId); //ITEM_ID
        parameters.addParameter(inspectionItemId); //INSP_ITEM_ID
        // This count picks the source row, while toInspectionItemCount is the count written to the
        // copy. If the two are equal, the insert copies the row onto its own key.
        parameters.addParameter(fromInspectionItemCount); //INSP_ITEM_COUNT

        // The row is written before the activity time is updated, so the time reflects a completed
        // insert. Any failure in the insert stops the method before that update.
        insert(insertSql.toString(), parameters);

        // This runs even when the SELECT matched no rows, because the inserted row count is not
        // checked.
        lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);

    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void insertInspectionItemTools(String inspectionOrderId,
                                          String inspectionStepId,
                                          String itemId,
                                          String inspectionItemId,
                                          Number inspectionItemCount,
                                          String userName) {
        // This clones every tool row of the source inspection item in one statement. It copies all
        // tools, not one, and assigns them the new INSP_ITEM_COUNT.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFSQA_INSP_ORDER_ISII_TOOLS  ( ")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    INSP_ITEM_ID, ")
                .append("    INSP_ITEM_COUNT, ")
                .append("    TOOL_NO, ")
                .append("    TOOL_CHG, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION, ")
                .append("    COLLECTION_REQUIRED_FLAG, ")
                .append("    ALLOW_TOOL_CHANGE, ")
                .append("    CALIBRATION_REQUIRED_FLAG, ")
                .append("    TOOL_QTY, ")
                .append("    CALIBRATION_TYPE, ")
                .append("    CALIBRATION_FREQUENCY, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH1, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH2, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH3, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH4, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH5, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH6, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH7, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH8, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH9, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH10, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH11, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH12, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH13, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH14, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH15, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM1, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM2, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM3, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM4, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM5, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE1, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE2, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE3, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE4, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE5, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG1, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG2, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG3, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG4, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG5, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH255_1, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH255_2, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH255_3, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH4000_1, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH4000_2, ")
                .append("    TOOL_NOTES ) ")
                .append("SELECT ")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    INSP_ITEM_ID, ")
                .append("    ?, ") //INSP_ITEM_COUNT
                .append("    TOOL_NO, ")
                .append("    TOOL_CHG, ")
                .append("    ?, ") //UPDT_USERID
                .append(getTimestampFunction() + ", ") //TIME_STAMP
                .append("    ?, ") //LAST_ACTION
                .append("    COLLECTION_REQUIRED_FLAG, ")
                .append("    ALLOW_TOOL_CHANGE, ")
                .append("    CALIBRATION_REQUIRED_FLAG, ")
                .append("    TOOL_QTY, ")
                .append("    CALIBRATION_TYPE, ")
                .append("    CALIBRATION_FREQUENCY, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH1, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH2, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH3, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH4, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH5, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH6, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH7, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH8, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH9, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH10, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH11, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH12, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH13, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH14, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH15, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM1, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM2, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM3, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM4, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM5, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE1, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE2, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE3, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE4, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE5, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG1, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG2, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG3, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG4, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG5,  ")
                .append("    UCF_INSP_ORDERIITOOL_VCH255_1, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH255_2, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH255_3, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH4000_1, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH4000_2, ")
                .append("    TOOL_NOTES  ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_TOOLS  ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? ")
                .append("    AND INSP_STEP_ID = ? ")
                .append("    AND ITEM_ID = ? ")
                .append("    AND INSP_ITEM_ID = ? ")
                .append("    AND INSP_ITEM_COUNT = ? ");

        // Note order is very important for this one
        ParameterHolder parameters = new ParameterHolder();
        // These are bound in placeholder order: three values for the SELECT list, then five WHERE
        // keys. The first value is the count given to the new tool rows.
        parameters.addParameter(inspectionItemCount); //INSP_ITEM_COUNT
        // The new tool rows record this user and the "INSERTED" action. All other tool columns are
        // copied from the source rows unchanged.
        parameters.addParameter(userName); //UPDT_USERID
        parameters.addParameter("INSERTED"); //LAST_ACTION
        parameters.addParameter(inspectionOrderId); //INSP_ORDER_ID
        parameters.addParameter(inspectionStepId); //INSP_STEP_ID
        parameters.addParameter(itemId); //ITEM_ID
        parameters.addParameter(inspectionItemId); //INSP_ITEM_ID
        // The source tools are always read from the rows with INSP_ITEM_COUNT 1, whatever count
        // the new rows get. Cloning from item count 3 to 4 therefore still copies the tools of
        // count 1, not those of count 3.
        parameters.addParameter(NumberUtils.INTEGER_ONE); //INSP_ITEM_COUNT

        // If the source item has no tools, no rows are inserted and no error is raised.
        insert(insertSql.toString(), parameters);

        // The order's last activity time is updated after the tool copy, whether or not any rows
        // were copied.
        lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
    }

}
