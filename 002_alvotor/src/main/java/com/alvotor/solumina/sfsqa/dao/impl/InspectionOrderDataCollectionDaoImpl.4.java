package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * This is the JDBC access layer for inspection order status, holds, units and inspection-item data
 * collection. Every query binds its values through ParameterHolder in placeholder order.
 */
public abstract class InspectionOrderDataCollectionDaoImpl extends JdbcDaoSupport implements
        IInspectionOrderDataCollectionDao {

    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    /**
     * Returns true when the order has at least one inspection step that is IN QUEUE, ACTIVE or
     * REPEAT. The bound "X" is only a constant select value, so the result depends on the row
     * count alone.
     */
    @Override
    public boolean selectInspectionStepExist(String inspectionOrderId) {
        boolean inspectionStepExists = false;

        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append(
                        "    ? ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
                .append("WHERE ")
                .append(
                        "    INSP_ORDER_ID = ? AND ")
                .append("    STATUS IN ( ?, ?, ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("REPEAT");

        @SuppressWarnings("rawtypes")
        List inspectionStepList = queryForList(selectSql.toString(), parameters);

        if (inspectionStepList.size() > 0) {
            inspectionStepExists = true;
        }

        return inspectionStepExists;
    }

    @Override
    public String selectStatus(String inspectionOrderId) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ")
                .append("    STATUS ")
                .append("FROM  ")
                .append("    SFSQA_INSP_ORDER_DESC ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);

        return queryForString(selectSql.toString(), parameters);

    }

    /**
     * Returns true when the order has a hold with exactly the given hold status.
     */
    @Override
    public boolean selectInspectionOrderHoldsExists(String inspectionOrderId, String holdStatus) {
        boolean inspectionOrderHoldsExists = false;

        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append(
                        "    ? ")
                .append(
                        "FROM  ")
                .append(
                        "    SFSQA_INSP_ORDER_HOLDS ")
                .append("WHERE ")
                .append(
                        "    INSP_ORDER_ID = ? AND ")
                .append("    HOLD_STATUS = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(holdStatus);

        @SuppressWarnings("rawtypes")
        List inspectionOrderHoldsList = queryForList(selectSql.toString(), parameters);

        if (inspectionOrderHoldsList.size() > 0) {
            inspectionOrderHoldsExists = true;
        }

        return inspectionOrderHoldsExists;
    }

    @Override
    public String selectItemId(String inspectionOrderId) {

        // DISTINCT collapses duplicate item values, and queryForString expects a single value.
        StringBuffer selectSql = new StringBuffer().append("SELECT ")
                .append(
                        "   DISTINCT ITEM_ID ")
                .append(
                        "FROM ").append(
                        "    SFSQA_INSP_ORDER_DESC ")
                .append("WHERE ").append("    INSP_ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);

        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * Sets the order header status, with the completion fields depending on whether the status is
     * CLOSE. Returns the number of rows updated.
     */
    @Override
    public int updateInspectionOrderDescription(String status, String userName, String inspectionOrderId,
            String excludedStatus) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_DESC ")
                .append("SET  ").append("    STATUS = ?, ");
        // When closing, completion date and quantity come from the database itself. COMPLETE_QTY
        // is the order quantity minus all removed quantities, for example 10 - (1+0+2+0+0+0) = 7.
        // Any other status clears them through bound parameters instead.
        if (StringUtils.equals(status, "CLOSE")) {
            updateSql.append(
                    "    DATE_COMPLETE = " + getTimestampFunction() + ", ")
                    .append(
                            "    COMPLETE_QTY = (INSP_ORDER_QTY - (STOP_QTY + CANCEL_QTY + SCRAP_QTY + RETURN_QTY + REPLACE_QTY + SPLIT_QTY)), ");
        }
        else {
            updateSql.append("    DATE_COMPLETE = ?, ")
                    .append("    COMPLETE_QTY = ?, ");
        }

        updateSql.append("    UPDT_USERID = ?, ")
                .append(
                        "    TIME_STAMP = " + getTimestampFunction() + ", ")

                .append("    LAST_ACTIVITY_TIME_STAMP = ").append(
                        getTimestampFunction() + " , ").append("    LAST_ACTION = ? ")
                .append("WHERE ").append("    INSP_ORDER_ID = ? AND ").append("    STATUS != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        // This must use the same test as the SQL branch above. Only a non-CLOSE status has the two
        // extra placeholders for DATE_COMPLETE and COMPLETE_QTY.
        if (!StringUtils.equals(status, "CLOSE")) {
            // A typed null Date clears DATE_COMPLETE, and COMPLETE_QTY is reset to zero.
            Date nullDate = null;
            parameters.addParameter(nullDate);
            parameters.addParameter(NumberUtils.INTEGER_ZERO);
        }

        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        // Rows already in excludedStatus are left unchanged, and the returned count does not
        // include them.
        parameters.addParameter(excludedStatus);

        return update(updateSql.toString(), parameters);
    }

    @Override
    public int updateUnits(String status, String userName, String inspectionOrderId, String itemId) {

        // This updates every unit of the item on the order except those already in a terminal
        // state. The seven excluded statuses are bound below in the same order as the NOT IN
        // placeholders.
        StringBuffer updateSql = new StringBuffer().append(" UPDATE ")
                .append(
                        "     SFSQA_INSP_ORDER_UNITS ").append(" SET  ")
                .append(
                        "     STATUS = ?, ").append("     UPDT_USERID = ?, ")
                .append(
                        "     TIME_STAMP =" + getTimestampFunction() + " ").append(" WHERE ")
                .append("     INSP_ORDER_ID = ? AND  ").append("     ITEM_ID = ? AND ")
                .append(
                        "     STATUS NOT IN (?,?,?,?,?,?,?) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(StringUtils.upperCase("SCRAP"));
        parameters.addParameter("STOP");
        parameters.addParameter(StringUtils.upperCase("Return"));
        parameters.addParameter("CANCEL");
        parameters.addParameter("N/A");
        parameters.addParameter("REPLACE");
        parameters.addParameter(StringUtils.upperCase("Split"));

        // The order's last-activity time is touched only when at least one unit row actually
        // changed.
        int i = update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }

        return i;
    }

    @Override
    public List selectInspectionStepInspectionItemsWithValues(String inspOrderId, String stepId,
            Number inspItemSequenceNumber, String itemId, String inspectionItemId, Number inspectionItemCount,
            String calledFrom, String clientType) {

        StringBuffer selectSql = new StringBuffer();

        selectSql.append("SELECT ")
                .append(
                        "    A.INSP_ORDER_ID, ")
                .append("    A.INSP_STEP_ID, ")
                .append("    A.ITEM_ID,")
                .append("    A.INSP_ITEM_ID,")
                .append(
                        "    B.UOM, ")
                .append(
                        "    B.LOWER_LIMIT, ")
                .append("    B.TARGET_VALUE, ")
                .append(
                        "    B.UPPER_LIMIT, ")
                .append(
                        "    B.PERFERRED_INSP_METHOD, ").append("    A.INSP_ITEM_COUNT, ")
                .append("    A.SLOT_ID, ").append("    A.UNIT_ID, ").append("    A.SAMPLE_NO, ")
                .append("    A.OCCURANCE_NO, ").append("    D.SERIAL_NO, ")
                .append("    A.STATUS AS INSP_ITEM_DC_STATUS, ")
                .append(
                        "    C.CHECKLIST_FLAG, ")
                .append(
                        "    CASE WHEN U.FORMAT = ? THEN CDC_VALUE  END AS INSP_ITEM_BOOLEAN_VALUE, ")
                .append(
                        "    CDC_VALUE, ");

        // This adds one placeholder for "Standard" clients and two for other clients, so Template
        // File values also resolve to a file reference. The parameter list below must add the same
        // number of values.
        if (StringUtils.equalsIgnoreCase(clientType, "Standard")) {
            selectSql.append(
                    "    CASE WHEN U.FORMAT = ? THEN (SELECT OBJECT_REFERENCE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID=A.CDC_VALUE ) END AS FILE1, ");
        }
        else {

            selectSql.append(
                    "    CASE WHEN (U.FORMAT = ? OR U.FORMAT = ?) THEN (SELECT OBJECT_REFERENCE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID=A.CDC_VALUE ) END AS FILE1, ");
        }
        // The template file name is the part of OBJECT_REFERENCE after its last backslash. For
        // example, a reference ending in \dir\a.xlsx yields a.xlsx.
        selectSql
                .append(
                        "    CASE WHEN U.FORMAT = ? THEN (SELECT SFMFG.SFDB_SUBSTR_VARCHAR(OBJECT_REFERENCE,SFMFG.SFDB_INSTR_VARCHAR(OBJECT_REFERENCE, '\\', -1, 1)+1, SFMFG.SFDB_LENGTH_VARCHAR(OBJECT_REFERENCE)) FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = A.CDC_VALUE) END AS TEMPLATE_FILE_DC_NAME, ")

                .append("    CDC_TEXT_VALUE, ").append("    A.NOTES, ")
                .append(
                        "    A.ACTUAL_INSP_METHOD, ")
                .append(
                        "    CASE ( SELECT ")
                .append(
                        "              COUNT(?) ")
                .append(
                        "          FROM ")
                .append(
                        "              SFSQA_INSP_ORDER_ISII_DC_DATA AA ")
                .append(
                        "          WHERE ")
                .append(
                        "              AA.INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
                .append(
                        "              AA.INSP_STEP_ID = A.INSP_STEP_ID AND ")
                .append(
                        "              AA.ITEM_ID = A.ITEM_ID AND ")
                .append(
                        "             AA.INSP_ITEM_ID = A.INSP_ITEM_ID AND ")
                .append(
                        "             AA.INSP_ITEM_COUNT = A.INSP_ITEM_COUNT AND ")
                .append(
                        "             AA.SAMPLE_NO = A.SAMPLE_NO ) ")
                .append("           WHEN 1 THEN ? ELSE ? END AS MULTI_OCCURANCE, ")
                .append(
                        "    CASE WHEN U.FORMAT = ? AND A.STATUS = ? THEN ? ")
                .append(
                        "         WHEN U.FORMAT = ? AND A.STATUS != ? THEN ? ")
                .append(
                        "         ELSE ? END AS ALLOW_EDIT, ")
                .append("    U.FORMAT, ")
                .append("    B.STATUS AS INSP_ITEM_STATUS, ")
                .append(
                        "    CASE WHEN B.INSP_ITEM_NAME_ID IS NULL ")
                .append(
                        "    \t   THEN B.CHECKLIST_ITEM_NAME ")
                .append(
                        "         ELSE (SELECT INSP_ITEM_NAME FROM SFSQA_INSP_ITEM_NAME_DEF WHERE INSP_ITEM_NAME_ID = B.INSP_ITEM_NAME_ID) ")
                .append(
                        "    END AS INSP_ITEM_NAME, ")
                .append(
                        "    B.INSP_ITEM_DESC, ").append("    B.INSP_ITEM_SEQ_NO, ").append(
                        "    B.CERT, ")
                .append("    B.RESULT_ID, ")
                .append("    COALESCE(DC.SELECTABLE_DC_FLAG,'N') AS SELECT_FLAG, ")
                .append("    DC.STD_DATCOL_ID, ")
                .append("    B.DAT_COL_TYPE, ")
                .append(
                        "    F.COMP_SERIAL_NO, ")
                .append(
                        "    F.COMP_LOT_NO, ")
                .append(
                        "    A.COMP_UNIT_ID, ")
                .append(
                        "    A.COMP_SAMPLE_NO, ")
                .append(
                        "    A.COMP_OCCURANCE_NO, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH1, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH2, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH3, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH4, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH5, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH6, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH7, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH8, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH9, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH10, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH11, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH12, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH13, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH14, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH15, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_NUM1, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_NUM2, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_NUM3, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_NUM4, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_NUM5, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_DATE1, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_DATE2, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_DATE3, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_DATE4, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_DATE5, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_FLAG1, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_FLAG2, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_FLAG3, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_FLAG4, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_FLAG5, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH255_1, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH255_2, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH255_3, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH4000_1, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH4000_2, ")
                .append(
                        "    CU.SECURITY_GROUP ").append("FROM ")
                .append(
                        "    SFSQA_INSP_ORDER_ISII_DC_DATA A ")
                .append(
                        "    \tLEFT JOIN  SFSQA_INSP_ORDER_COMP_UNITS F ON ")
                .append(
                        "     \t\tA.INSP_ORDER_ID = F.INSP_ORDER_ID AND ")
                .append(
                        "     \t\tA.ITEM_ID = F.ITEM_ID AND ")
                .append(
                        "     \t\tA.UNIT_ID = F.UNIT_ID AND ")
                .append(
                        "     \t\tA.COMP_UNIT_ID = F.COMP_UNIT_ID,  ")
                .append(
                        "    SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
                .append(
                        "    \tLEFT OUTER JOIN  SFFND_STD_DATCOL_TYPE_DEF DC ON ")
                .append(
                        "     \t\tB.DAT_COL_TYPE = DC.DAT_COL_TYPE ")
                .append(" \t\tLEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL CU ON ")
                .append(" \t\t\tB.COMP_ITEM_ID = CU.ITEM_ID, ")
                .append(
                        "    SFSQA_INSP_ORDER_INSP_STEPS C, ").append("    SFSQA_INSP_ORDER_UNITS D, ")
                .append(
                        "    SFFND_UOM_DEF U ")
                .append("WHERE  ").append("     A.INSP_ORDER_ID = ? AND ")
                .append("     A.INSP_STEP_ID = ? AND ");
        // "COLLECT BUTTON" selects rows by inspection item sequence number. Any other calledFrom
        // value selects rows by item, inspection item and count. Parameter binding branches on the
        // same test.
        if (StringUtils.equals(calledFrom, "COLLECT BUTTON")) {
            selectSql.append("     B.INSP_ITEM_SEQ_NO = ? AND ");
        }
        else {
            selectSql.append("     A.ITEM_ID = ? AND ")
                    .append("     A.INSP_ITEM_ID = ? AND ").append("     A.INSP_ITEM_COUNT = ? AND ");
        }
        selectSql.append("     A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
                .append(
                        "     A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
                .append("     A.ITEM_ID = B.ITEM_ID AND ")
                .append(
                        "     A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ")
                .append(
                        "     A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ")
                .append(
                        "     B.STATUS IN (? , ? , ?, ?, ?, ?) AND ")
                .append(
                        "     A.INSP_ORDER_ID = C.INSP_ORDER_ID AND ")
                .append(
                        "     A.INSP_STEP_ID = C.INSP_STEP_ID AND ")
                .append(
                        "     A.INSP_ORDER_ID = D.INSP_ORDER_ID AND ")
                .append(
                        "     A.ITEM_ID = D.ITEM_ID AND ")
                .append(
                        "     A.UNIT_ID = D.UNIT_ID AND ")
                .append(
                        "     D.STATUS != 'SPLIT' AND ")
                .append(
                        "     B.UOM = U.UOM ")
                .append(
                        "ORDER BY ")
                .append(
                        "   CASE WHEN A.STATUS = ? THEN 3 ")
                .append(
                        "        WHEN A.STATUS = ? THEN 2 ")
                .append(
                        "        WHEN A.STATUS = ? THEN 1 ")
                .append(
                        "        WHEN A.STATUS = ? THEN 4 ")
                .append(
                        "        WHEN A.STATUS = ? THEN 5 ")
                .append(
                        "        ELSE 6 END, SAMPLE_NO, OCCURANCE_NO, COMP_SAMPLE_NO, COMP_OCCURANCE_NO ");

        // Parameters bind in the order the placeholders appear in the SQL text, so this list must
        // follow the SELECT clause first, then WHERE, then ORDER BY. Any column or CASE added
        // above needs its value inserted at the matching position here.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("Accept/Reject");
        // The FILE1 CASE has one placeholder for a "Standard" client and two otherwise. This
        // branch must test clientType the same way as the SQL branch above, ignoring case, or
        // every later parameter shifts by one.
        if (StringUtils.equalsIgnoreCase(clientType, "Standard")) {
            parameters.addParameter("File");
        }
        else {
            parameters.addParameter("File");
            parameters.addParameter("Template File");
        }
        parameters.addParameter("Template File");
        // This fills COUNT(?) in the MULTI_OCCURANCE subquery. The next two values mean exactly
        // one matching data-collection row gives "N", and any other count gives "Y".
        parameters.addParameter("X");
        parameters.addParameter("N");
        parameters.addParameter("Y");
        // These six values fill the ALLOW_EDIT CASE. A File-format item whose status is PENDING
        // gives "Y". A File-format item with any other status gives "N". Every non-File format
        // falls through to "Y".
        parameters.addParameter("File");
        parameters.addParameter("PENDING");
        parameters.addParameter("Y");
        parameters.addParameter("File");
        parameters.addParameter("PENDING");
        parameters.addParameter("N");
        parameters.addParameter("Y");
        parameters.addParameter(inspOrderId);
        parameters.addParameter(stepId);
        // This mirrors the calledFrom branch in the WHERE clause. "COLLECT BUTTON" binds one
        // value, the item sequence number. Any other value, including null, binds three: item,
        // inspection item and count. The two tests must stay identical.
        if (StringUtils.equals(calledFrom, "COLLECT BUTTON")) {
            parameters.addParameter(inspItemSequenceNumber);
        }
        else {
            parameters.addParameter(itemId);
            parameters.addParameter(inspectionItemId);
            parameters.addParameter(inspectionItemCount);
        }
        // These six values fill B.STATUS IN (...). Skipped and Force Close are upper-cased here to
        // match the stored status text.
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("COMPLETE");
        parameters.addParameter("Skipped".toUpperCase());
        parameters.addParameter("Force Close".toUpperCase());
        // These five values drive the ORDER BY CASE. ACTIVE sorts first (1), IN QUEUE second (2),
        // PENDING third (3), then "Completed" (4) and "Skipped" (5). They are bound in mixed case,
        // so a status stored in upper case falls to 6 with all other statuses. Within each rank,
        // rows sort by sample, occurrence, component sample and component occurrence.
        parameters.addParameter("ACTIVE");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("PENDING");
        parameters.addParameter("Completed");
        parameters.addParameter("Skipped");

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Reads the serial and lot flags of the BOM component that a single inspection item refers to.
     * The BOM is found through the order's BOM number and change. inspOrderId is bound twice, once
     * for the outer order and once for the item subquery.
     */
    @Override
    public Map selectComponentSerialLotFlag(String inspOrderId, String inspStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount) {

        StringBuffer selectSql = new StringBuffer().append("SELECT  ")
                .append("\tM.SERIAL_FLAG AS COMP_SERIAL_FLAG,  ")
                .append("    M.LOT_FLAG AS COMP_LOT_FLAG  ").append("FROM  ")
                .append("\tSFPL_MFG_BOM_COMP M, ").append("    SFSQA_INSP_ORDER_DESC O ")
                .append("WHERE  ")
                .append(
                        "\tM.BOM_ID = (SELECT BOM_ID FROM SFPL_MFG_BOM_REV WHERE BOM_NO = O.BOM_NO AND MFG_BOM_CHG = O.MFG_BOM_CHG) AND  ")
                .append("\tM.PARENT_ITEM_ID = O.ITEM_ID AND  ")
                .append("\tO.INSP_ORDER_ID = ? AND  ")
                .append("\tM.ITEM_ID IN( SELECT  ")
                .append("\t\t\t\t\t\tCOMP_ITEM_ID  ")
                .append("                    FROM  ")
                .append(
                        "                        SFSQA_INSP_ORDER_IS_INSP_ITEMS I ")
                .append(
                        "                   WHERE  ")
                .append("\t\t\t\t\t\tI.INSP_ORDER_ID = ? AND  ")
                .append(
                        "                        I.INSP_STEP_ID = ? AND ")
                .append(
                        "                        I.ITEM_ID = ? AND ")
                .append(
                        "                        I.INSP_ITEM_ID = ? AND ")
                .append(
                        "                        I.INSP_ITEM_COUNT = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);

        return queryForMap(selectSql.toString(), parameters);
    }

    @Override
    public String selectSelectableFlag(String dataCollectionType) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ")
                .append(
                        "    SELECTABLE_DC_FLAG ")
                .append(
                        "FROM ")
                .append(
                        "    SFFND_STD_DATCOL_TYPE_DEF ")
                .append("WHERE ").append("    DAT_COL_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(dataCollectionType);

        return queryForString(selectSql.toString(), parameters);
    }

    @Override
    public boolean selectSelectableValueExists(String stdDatColId, String selectableValue) {
        boolean selectableValueExists = false;

        // This always reads at most one row from the dual table, so a non-empty list means a
        // matching selectable value exists.
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS(")
                .append("   SELECT ? ").append("FROM ").append(
                        "    SFFND_DCTYPE_SELECT_DEF ").append("WHERE ")
                .append("   STD_DATCOL_ID = ? AND ").append("   DC_VALUE = ? )");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(stdDatColId);
        parameters.addParameter(selectableValue);

        @SuppressWarnings("rawtypes")
        List selectableValueReferedList = queryForList(selectSql.toString(), parameters);

        if (selectableValueReferedList.size() > 0) {
            selectableValueExists = true;
        }

        return selectableValueExists;
    }

}
