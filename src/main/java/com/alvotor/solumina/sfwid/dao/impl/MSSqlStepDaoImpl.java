/*
 * SQL Server versions of three step queries. Each method builds its SQL text with ? placeholders,
 * binds the arguments through a ParameterHolder in exactly the order the placeholders appear, and
 * hands both to the inherited queryForList, queryForMap or update helper. Placeholder order and
 * binding order must be changed together. Two finds read step and part data, and one update sets
 * the over-inspection flag on serial data collection rows.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;
import java.util.Map;

public class MSSqlStepDaoImpl extends StepDaoImpl
{
    /**
     * A default constructor
     */
    public MSSqlStepDaoImpl()
    {
        super();
    }

    /**
     * Returns STEP_NO and STEP_KEY for every other step of the same order and operation, because
     * the given step key is excluded by the third parameter.
     */
    @Override
    public List selectStepInformation(String orderId, Number operationKey, Number stepKey)
    {
        //Select Sql
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ");
        selectSql.append("    STEP_NO, ");
        selectSql.append("    STEP_KEY ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_DESC ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    STEP_KEY != ? ");
        selectSql.append("ORDER BY ");
        // Sorts step numbers as zero-padded ten-character text so that numeric labels order by
        // value. For example, '5' becomes '0000000005' and '12' becomes '0000000012', so 5 comes
        // before 12, whereas a plain text sort would put '12' first. A null STEP_NO becomes all
        // zeros and sorts first. LEFT cuts longer values to ten characters before padding.
        selectSql.append("    RIGHT( REPLICATE('0',10) + LEFT( COALESCE(STEP_NO, '') , 10 ) , 10 ) ");

        //Parameters
        ParameterHolder parameters = new ParameterHolder();
        // Bound in placeholder order: order id, operation key, then the step key to exclude.
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);

        //Run the query
        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * The method to return a part side note information
     * 
     * @param orderId The order id
     * @param operKey The oper key
     * @param stepKey The step key
     * @param partDataCollectionId The part data collection id
     * @return Map part side note data
     */
    @Override
    public Map selectPartSideNoteInformation(String orderId, Number operKey, Number stepKey, String partDataCollectionId)
    {
        // The inner query V joins the order's planned item rows to the order header and to the
        // generic item description, the row whose PROGRAM and WORK_LOC are both 'ANY'. It then
        // left-joins a second item description row G to supply flight values the generic row
        // lacks.
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ");
        selectSql.append("  V.PART_NO, ");
        selectSql.append("  V.PART_CHG, ");
        selectSql.append("  V.PART_ACTION, ");
        selectSql.append("  V.PART_TITLE, ");
        selectSql.append("  V.ITEM_TYPE, ");
        selectSql.append("  V.ITEM_SUBTYPE, ");
        selectSql.append("  V.STOCK_UOM, ");
        selectSql.append("  V.SERIAL_FLAG, ");
        selectSql.append("  V.LOT_FLAG, ");
        selectSql.append("  V.EXP_FLAG, ");
        selectSql.append("  V.SPOOL_FLAG, ");
        selectSql.append("  V.BOM_LINE_NO, ");
        selectSql.append("  V.OPT_DC1_FLAG, ");
        selectSql.append("  V.OPT_DC2_FLAG, ");
        selectSql.append("  V.OPT_DC3_FLAG, ");
        selectSql.append("  V.OPT_DC4_FLAG, ");
        selectSql.append("  V.OVER_CONSUMPTION_FLAG, ");
        selectSql.append("  V.ITEM_NOTES, ");
        selectSql.append("  V.ITEM_ID, ");
        selectSql.append("  V.PROGRAM, ");
        selectSql.append("  V.ASGND_WORK_LOC, ");
        // Each flight value takes V's generic value cast to text when it is present. Otherwise it
        // takes G's value, passed through SFMFG.SFDB_NVL_VARCHAR.
        selectSql.append("  ISNULL(CAST (V.FLIGHT_DAYS AS VARCHAR(8000)),SFMFG.SFDB_NVL_VARCHAR(G.FLIGHT_DAYS,'')) AS FLIGHT_DAYS, ");
        selectSql.append("  ISNULL(CAST (V.FLIGHT_CYCLES AS VARCHAR(8000)),SFMFG.SFDB_NVL_VARCHAR(G.FLIGHT_CYCLES,'')) AS FLIGHT_CYCLES, ");
        selectSql.append("  ISNULL(CAST (V.FLIGHT_HOURS AS VARCHAR(8000)),SFMFG.SFDB_NVL_VARCHAR(G.FLIGHT_HOURS,'')) AS FLIGHT_HOURS, ");
        selectSql.append("  V.SECURITY_GROUP, ");
        selectSql.append("  V.REMOVE_ACTION, ");
        selectSql.append("  V.UTILIZATION_RULE, ");
        selectSql.append("  V.TRACKABLE_FLAG, ");
        selectSql.append("  V.UCF_PLAN_ITEM_VCH15, ");
        selectSql.append("  V.REPLACEMENT_PART_NO, ");
        selectSql.append("  V.REPLACEMENT_PART_CHG ");
        selectSql.append("  FROM  ( ");
        selectSql.append("  \t\tSELECT ");
        selectSql.append("  \t\tA.PART_NO, ");
        selectSql.append("  \t\tA.PART_CHG, ");
        selectSql.append("  \t\tA.PART_ACTION, ");
        selectSql.append("  \t\tC.PART_TITLE, ");
        selectSql.append("  \t\tC.ITEM_TYPE, ");
        selectSql.append("  \t\tC.ITEM_SUBTYPE, ");
        selectSql.append("  \t\tA.UOM AS STOCK_UOM, ");
        selectSql.append("  \t\tA.SERIAL_FLAG, ");
        selectSql.append("  \t\tA.LOT_FLAG, ");
        selectSql.append("  \t\tA.EXP_FLAG, ");
        selectSql.append("  \t\tA.SPOOL_FLAG, ");
        selectSql.append("  \t\tA.BOM_LINE_NO, ");
        selectSql.append("  \t\tA.OPT_DC1_FLAG, ");
        selectSql.append("  \t\tA.OPT_DC2_FLAG, ");
        selectSql.append("  \t\tA.OPT_DC3_FLAG, ");
        selectSql.append("  \t\tA.OPT_DC4_FLAG, ");
        selectSql.append("  \t\tA.OVER_CONSUMPTION_FLAG, ");
        selectSql.append("  \t\tA.ITEM_NOTES, ");
        selectSql.append("  \t\tC.ITEM_ID, ");
        selectSql.append("  \t\tF.PROGRAM, ");
        // Resolves the order's assigned location id to its work location name, and yields null
        // when the order has no assigned location.
        selectSql.append("  \t\tCASE WHEN F.ASGND_LOCATION_ID IS NULL THEN NULL ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = F.ASGND_LOCATION_ID) END AS ASGND_WORK_LOC, ");
        selectSql.append("  \t\tC.FLIGHT_HOURS, ");
        selectSql.append("  \t\tC.FLIGHT_CYCLES, ");
        selectSql.append("  \t\tC.FLIGHT_DAYS, ");
        selectSql.append("  \t\tA.SECURITY_GROUP, ");
        selectSql.append("  \t\tA.REMOVE_ACTION, ");
        selectSql.append("  \t\tA.UTILIZATION_RULE, ");
        selectSql.append("  \t\tA.TRACKABLE_FLAG, ");
        selectSql.append("  \t\tA.UCF_PLAN_ITEM_VCH15, ");
        selectSql.append("  \t\tA.REPLACEMENT_PART_NO, ");
        selectSql.append(" \t\tA.REPLACEMENT_PART_CHG ");
        selectSql.append("      FROM  ");
        selectSql.append("  \t\tSFWID_OPER_ITEMS A,");
        selectSql.append("   \t\tSFPL_ITEM_DESC C, ");
        selectSql.append("   \t\tSFWID_ORDER_DESC F ");
        selectSql.append("  \t  WHERE ");
        selectSql.append("  \t\tA.ORDER_ID = F.ORDER_ID AND ");
        selectSql.append("  \t\tA.ORDER_ID     = ? AND ");
        selectSql.append("  \t\tA.OPER_KEY     = ? AND ");
        selectSql.append("  \t\tA.STEP_KEY     = ? AND ");
        selectSql.append("  \t\tA.PART_DAT_COL_ID = ? AND ");
        // Restricting C to the 'ANY' program and location row keeps V to the generic description
        // of each planned item.
        selectSql.append("  \t\tC.PROGRAM      = 'ANY' AND ");
        selectSql.append("  \t\tC.WORK_LOC     = 'ANY' AND ");
        selectSql.append("  \t\tA.PLND_ITEM_ID = C.ITEM_ID )  V ");
        // G is matched by program when the order's PROGRAM is set to something other than 'N/A' or
        // 'ANY'; otherwise G is matched by the assigned work location. For example, with PROGRAM
        // 'N/A' and ASGND_WORK_LOC 'W1', G is the item row whose WORK_LOC is 'W1'. When no G row
        // matches, G's columns are null and the flight values rely on V.
        selectSql.append("  \tLEFT OUTER JOIN SFPL_ITEM_DESC G ON V.ITEM_ID = G.ITEM_ID AND ");
        selectSql.append("  (CASE WHEN (CASE WHEN V.PROGRAM IS NULL THEN 'ANY' WHEN V.PROGRAM = 'N/A' THEN 'ANY' ELSE V.PROGRAM END) != 'ANY' THEN V.PROGRAM ELSE V.ASGND_WORK_LOC END) =  ");
        selectSql.append("   (CASE WHEN (CASE WHEN V.PROGRAM IS NULL THEN 'ANY' WHEN V.PROGRAM = 'N/A' THEN 'ANY' ELSE V.PROGRAM END) != 'ANY' THEN G.PROGRAM ELSE G.WORK_LOC END) ");

        // Parameters
        ParameterHolder parameters = new ParameterHolder();
        // Four values bound in placeholder order: order, operation, step and part data collection
        // id.
        parameters.addParameter(orderId);
        parameters.addParameter(operKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(partDataCollectionId);

        return queryForMap(selectSql.toString(),parameters);
    }

    /**
     * The method to update OVER_INSPECTION column value
     * 
     * @param userId The User Id
     * @param orderId The Order Id
     * @param operationKey The Operation Key
     * @param overInspectionFlag The Over Inspection Flag
     * @param serialIdList The Serial Id List
     * @return The number of rows affected.
     */
    public int updateDCoverInspectionFlag(String userId, String orderId, Number operationKey,
            String overInspectionFlag, String[] serialIdList)
    {
        // Update Sql
        StringBuffer updateSql = new StringBuffer();
        // The UPDATE alias FROM form lets the serial subquery below refer to A's columns. Only
        // rows not yet flagged, last updated by the given user and holding a data collection value
        // qualify.
        updateSql.append(" UPDATE A ");
        updateSql.append("    SET OVER_INSPECTION = ? ");
        updateSql.append("   FROM SFWID_SERIAL_OPER_DAT_COL A ");
        updateSql.append("  WHERE ORDER_ID = ? ");
        updateSql.append("    AND OPER_KEY = ? ");
        updateSql.append("    AND UPDT_USERID = ? ");
        updateSql.append("    AND OVER_INSPECTION IS NULL ");
        updateSql.append("    AND DCVALUE IS NOT NULL ");
        updateSql.append("    AND DCVALUE ! = ? ");

        // Emits one placeholder per serial id, so three ids give IN (? , ? , ? ). A null or empty
        // array omits this filter, and then every qualifying serial of the operation is updated.
        if (serialIdList != null && serialIdList.length > 0)
        {
            updateSql.append(" AND SERIAL_ID IN (? ");
            for (int i = 1; i < serialIdList.length; i++)
            {
                updateSql.append(", ? ");
            }
            updateSql.append(" ) ");
        }

        // Limits the update to data collections of this operation whose AUDIT_FLAG matches the
        // bound value 'Y'.
        updateSql.append("    AND DAT_COL_ID IN (SELECT B.DAT_COL_ID ");
        updateSql.append("           FROM SFWID_OPER_DAT_COL B ");
        updateSql.append("          WHERE B.ORDER_ID = ? ");
        updateSql.append("            AND B.OPER_KEY = ? ");

        updateSql.append("            AND B.AUDIT_FLAG = ? ) ");
        // Correlated on order, serial and lot, this keeps serials whose status is neither STOP nor
        // SCRAP.
        updateSql.append("    AND SERIAL_ID IN (SELECT C.SERIAL_ID ");
        updateSql.append("           FROM SFWID_SERIAL_DESC C ");
        updateSql.append("          WHERE C.ORDER_ID = A.ORDER_ID ");
        updateSql.append("            AND C.SERIAL_ID = A.SERIAL_ID ");
        updateSql.append("            AND C.LOT_ID = A.LOT_ID ");
        updateSql.append("            AND C.SERIAL_STATUS NOT IN (?,?) ) ");

        // Parameters
        ParameterHolder parameters = new ParameterHolder();

        // Binding must mirror the SQL text: flag, order, operation, user, the 'N/A' value compared
        // with DCVALUE, the serial ids, then order, operation and 'Y' for the audit subquery, and
        // the two excluded statuses last.
        parameters.addParameter(overInspectionFlag);
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(userId);
        parameters.addParameter("N/A");
        if (serialIdList != null && serialIdList.length > 0)
        {
            // Adds every serial id in array order, matching the placeholders emitted above.
            parameters.addParameter(serialIdList[0]);
            for (int i = 1; i < serialIdList.length; i++)
            {
                parameters.addParameter(serialIdList[i]);
            }
        }
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter("Y");
        parameters.addParameter("STOP");
        parameters.addParameter("SCRAP");

        // Returns the row count reported by the inherited update helper.
        return update(updateSql.toString(), parameters);
    }
}
