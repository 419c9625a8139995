package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * DAO for inspection order steps and their holds, units and data-collection rows. Each update that
 * changes at least one row also refreshes the order's last-activity time through
 * lastActivityTimeStampDao.
 */
public abstract class InspectionOrderStepDaoImpl extends JdbcDaoSupport implements IInspectionOrderStepDao {

    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

    /**
     * Sets status, dates and user on one step, but skips the row when its current status matches
     * either statusExclude or statusSkip. These are LIKE patterns, so % and _ act as wildcards. A
     * null pattern makes NOT LIKE unknown, and no row is updated.
     */
    @Override
    public int updateInspectionOrderStepStatus(String status,
                                               String userName,
                                               Date inQueueDate,
                                               Date dateStarted,
                                               Date dateCompleted,
                                               String inspectionOrderId,
                                               String inspectionStepId,
                                               String statusExclude,
                                               String statusSkip) {

        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
                .append("SET  ")
                .append("    STATUS = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?, ")
                .append("    IN_QUEUE_DATE = ?, ")
                .append("    DATE_STARTED = ?, ")
                .append("    DATE_COMPLETED = ? ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ? AND")
                .append("    STATUS NOT LIKE ? AND")
                .append("    STATUS NOT LIKE ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(status);
        parameters.addParameter(userName);
        // The bind order must follow the placeholders: the SET values first, then the WHERE
        // values.
        parameters.addParameter("UPDATED");
        parameters.addParameter(inQueueDate);
        parameters.addParameter(dateStarted);
        parameters.addParameter(dateCompleted);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(statusExclude);
        parameters.addParameter(statusSkip);

        int i = this.update(updateSql.toString(), parameters);
        // Last activity is touched only when a row actually changed, so a step filtered out by the
        // status patterns leaves the order's activity time as it was.
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * Lists the distinct tool rows for the step's inspection items. Items are matched on order,
     * step, item id and item count, and rows whose status matches the given LIKE pattern are left
     * out.
     */
    @Override
    public List selectInspectionItem(String inspectionOrderId, String inspectionStepId, String status) {
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    DISTINCT A.ITEM_ID, ")
                .append("    A.INSP_ITEM_ID, ")
                .append("    A.INSP_ITEM_COUNT ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_TOOLS A, ")
                .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
                .append("WHERE ")
                .append("    A.INSP_ORDER_ID = ? AND ")
                .append("    A.INSP_STEP_ID = ? AND ")
                .append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
                .append("    A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
                .append("    A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ")
                .append("    A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ")
                .append("    STATUS NOT LIKE ? ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter(inspectionOrderId);
        params.addParameter(inspectionStepId);
        params.addParameter(status);

        return queryForList(select.toString(), params);
    }

    /**
     * Resolves a unit id from the serial number within one order.
     */
    @Override
    public String selectUnitId(String inspectionOrderId, String unitNo) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("   UNIT_ID ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_UNITS ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    SERIAL_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(unitNo);

        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * True when at least one data-collection row links this unit to the item on the step. The
     * selected value is a bound constant, because only the row count matters.
     */
    @Override
    public boolean selectSampleUnitsExists(String inspectionOrderId, String itemId, String unitId, String inspectionStepId) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("  ? ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    ITEM_ID = ? AND ")
                .append("    INSP_STEP_ID = ? AND ")
                .append("    UNIT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(unitId);

        List unitNoList = queryForList(selectSql.toString(), parameters);

        return unitNoList.size() > 0;
    }

    /**
     * Steps of the order that are ACTIVE, IN QUEUE, REPEAT or PENDING and still carry an OPEN
     * Sample Identification hold.
     */
    @Override
    public List selectInspectionStepInfo(String inspectionOrderId) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("   INSP_STEP_ID, ")
                .append("   EXE_ORDER ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS A ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    STATUS IN (?,?,?,?) AND ")
                .append("    EXISTS ( SELECT ? FROM SFSQA_INSP_ORDER_HOLDS B")
                .append("    \t\t WHERE A.INSP_ORDER_ID = B.INSP_ORDER_ID ")
                .append("               AND A.INSP_STEP_ID = B.INSP_STEP_ID ")
                .append("               AND HOLD_TYPE = ? ")
                .append("               AND HOLD_STATUS = ? )");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("ACTIVE");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("REPEAT");
        parameters.addParameter("PENDING");
        parameters.addParameter("X");
        parameters.addParameter("Sample Identification");
        parameters.addParameter("OPEN");

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Assigns the unit to every data-collection row of the order with this sample number, across
     * all steps and items. No step or item filter is applied.
     */
    @Override
    public int updateInspectionItemDataColUnits(String inspectionOrderId, Number sampleNo, String unitId, String userName) {
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
                .append("SET  ")
                .append("    UNIT_ID = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    SAMPLE_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(unitId);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(sampleNo);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * Records the sample number and notes on the unit row of the given order and item. The unit
     * row is matched by its unit id here, while selectUnitId matches on serial number.
     */
    @Override
    public int updateInspectionOrderUnits(Number sampleNo, String notes, String userName, String inspectionOrderId, String itemId,
                                          String unitId) {
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFSQA_INSP_ORDER_UNITS ")
                .append("SET ")
                .append("    SAMPLE_NO = ?, ")
                .append("    NOTES = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + " , ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    ITEM_ID = ? AND ")
                .append("    UNIT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(sampleNo);
        parameters.addParameter(notes);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(unitId);
        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * True when at least one PENDING, IN QUEUE or ACTIVE data-collection row on the step still has
     * no UNIT_ID, that is, some samples remain unidentified.
     */
    @Override
    public boolean selectAllDataColUnitsExist(String inspectionOrderId, String inspectionStepId) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("  ? ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ? AND ")
                .append("    UNIT_ID IS NULL AND ")
                .append("    STATUS IN (?, ?, ?) ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");

        List unitNoList = queryForList(selectSql.toString(), parameters);

        return unitNoList.size() > 0;
    }

    /**
     * Distinct steps for the item that still hold open data-collection rows without a unit. This
     * uses the same status set as selectAllDataColUnitsExist.
     */
    @Override
    public List<Map> selectInspectionStepListWithUnidentifiedSamples(String inspectionOrderId, String itemId) {

        String selectSql = " SELECT DISTINCT "
                + "   INSP_STEP_ID "
                + " FROM "
                + "     SFSQA_INSP_ORDER_ISII_DC_DATA "
                + " WHERE "
                + "     INSP_ORDER_ID = ? AND "
                + "     ITEM_ID = ? AND "
                + "     UNIT_ID IS NULL AND "
                + "     STATUS IN (?, ?, ?) ";

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");

        return queryForList(selectSql, parameters);
    }

    /**
     * Moves holds of the given type from holdStatus to CLOSED. Because the current status is part
     * of the WHERE clause, a repeated call finds no rows and does not touch last activity.
     */
    @Override
    public int updateInspectionOrderHoldClose(String inspectionOrderId, String inspectionStepId, String holdType, String holdStatus,
                                              String userName) {
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFSQA_INSP_ORDER_HOLDS ")
                .append("SET ")
                .append("    HOLD_STATUS = ?, ")
                .append("    TIME_STAMP =  ")
                .append(getTimestampFunction() + ", ")
                .append("    UPDT_USERID = ? ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ? AND ")
                .append("    HOLD_TYPE = ? AND ")
                .append("    HOLD_STATUS = ?  ");
        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter("CLOSED");
        parameters.addParameter(userName);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(holdType);
        parameters.addParameter(holdStatus);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * Returns the highest open stop level for the order: 0 when no hold matches or none is a
     * recognised stop type, 1 for STEP STOP, 2 for ORDER STOP. For example, one STEP STOP and one
     * ORDER STOP hold with the given status give 2. An aggregate with no GROUP BY yields one row
     * even when nothing matches, so the null return is reached only if the query returns no rows
     * at all.
     */
    @Override
    public Number selectMaximumHoldLevel(String inspectionOrderId, String holdStatus) {
        Number maximumHoldLevel = null;
        // Builds "STEP STOP", the value bound to the WHEN that maps to level 1.
        String stepStopStatus = new StringBuilder().append(StringUtils.upperCase("Step")).append(" ").append(
                "STOP").toString();

        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("   ( CASE ")
                .append("       WHEN ")
                .append("           MAX ( A.STOP_TYPE ) IS NULL THEN 0 ")
                .append("       ELSE  ")
                .append("           MAX ( ( CASE A.STOP_TYPE ")
                .append("                   WHEN ? THEN 1 ")
                .append("                   WHEN ? THEN 2 ")
                .append("                   ELSE 0 ")
                .append("                   END ")
                .append("                  ) ")
                .append("                ) ")
                .append("     END ")
                .append("   ) AS MAX_HOLD_LEVEL ")
                .append(" FROM ")
                .append("   SFSQA_INSP_ORDER_HOLDS A ")
                .append(" WHERE ")
                .append("   A.INSP_ORDER_ID = ? AND ")
                .append("   A.HOLD_STATUS = ? ");

        ParameterHolder parameters = new ParameterHolder();
        // Bind order must match the placeholders: the two stop types in the CASE first, then the
        // WHERE values.
        parameters.addParameter(stepStopStatus);
        parameters.addParameter("ORDER STOP");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(holdStatus);

        List maximumHoldLevelList = queryForList(selectSql.toString(), parameters);

        if (maximumHoldLevelList.size() > 0) {
            Iterator maximumHoldLevelIterator = maximumHoldLevelList.listIterator();
            Map row = (Map) maximumHoldLevelIterator.next();
            maximumHoldLevel = (Number) row.get("MAX_HOLD_LEVEL");
        }
        return maximumHoldLevel;
    }

    /**
     * True when some step of the order runs before the given step (lower EXE_ORDER) and is still
     * open. A step counts as not open when its status is SKIPPED, EXCLUDED, CLOSE or FORCE CLOSE,
     * or begins with EXCLUDE. An unknown order or step id gives false.
     */
    @Override
    public boolean selectInspOrderStepsInformationExists(String inspectionOrderId, String inspectionStepId) {
        boolean inspectionOrderStepInformationExists = false;

        // The outer SELECT from the dual table returns at most one row, so the result list is
        // either empty or holds one row.
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ? ")
                .append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("        SELECT ")
                .append("            ? ")
                .append("        FROM ")
                .append("            SFSQA_INSP_ORDER_INSP_STEPS A, ")
                .append("            SFSQA_INSP_ORDER_INSP_STEPS B ")
                .append("        WHERE ")
                .append("            A.INSP_ORDER_ID = ? AND ")
                .append("            A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
                .append("            B.INSP_STEP_ID = ? AND ")
                .append("            A.EXE_ORDER < B.EXE_ORDER AND ")
                .append("            A.STATUS NOT IN ( ? , ? , ? , ? ) ")
                .append("            AND A.STATUS NOT LIKE ? ) ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        // The upper-cased literals must match the stored statuses exactly, since NOT IN compares
        // case-sensitively on most databases.
        parameters.addParameter(StringUtils.upperCase("Skipped"));
        parameters.addParameter("EXCLUDED");
        parameters.addParameter(StringUtils.upperCase("CLOSE"));
        parameters.addParameter("Force Close".toUpperCase());
        // The trailing % makes this a prefix match, so every status starting with EXCLUDE is also
        // treated as finished.
        parameters.addParameter("EXCLUDE%");

        List inspectionOrderStepInformationList = queryForList(selectSql.toString(), parameters);

        if (inspectionOrderStepInformationList.size() > 0) {
            inspectionOrderStepInformationExists = true;
        }

        return inspectionOrderStepInformationExists;
    }

    /**
     * Returns the step's current status as a single string.
     */
    @Override
    public String selectInspectionStepStatus(String inspectionOrderId, String inspectionStepId) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("   STATUS ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * Picks one of two fixed step rows. If the order has exactly one step with the given id, the
     * AUTHORIZATION_TO_SHIP row is returned. A count of 0 or of more than 1 selects the
     * AUTHORIZATION_TO_STOCK row instead. The given id is only counted and is never returned
     * itself.
     */
    @Override
    public Map selectAtsStepInformation(String inspectionOrderId, String inspectionStepId) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("   INSP_STEP_ID, ")
                .append("   STATUS ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS A ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID =  ")
                .append("\t\t\t\t\tCASE  ")
                .append("\t\t\t\t\t (SELECT COUNT(*) CNT  ")
                .append("\t\t\t\t\t    FROM SFSQA_INSP_ORDER_INSP_STEPS   ")
                .append("\t\t\t\t\t   WHERE INSP_ORDER_ID = A.INSP_ORDER_ID AND  ")
                .append("\t\t\t\t\t         INSP_STEP_ID = ?)  ")
                .append("\t\t\t\t\tWHEN 1 THEN 'AUTHORIZATION_TO_SHIP'  ")
                .append("\t\t\t\t\tELSE  'AUTHORIZATION_TO_STOCK' END ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        // queryForMap expects a single row, so the chosen fixed step must exist exactly once for
        // the order.
        return queryForMap(selectSql.toString(), parameters);
    }


    /**
     * Items attached to the step for one specific item count.
     */
    @Override
    public List selectInspectionStepItems(String inspectionOrderId, String inspectionStepId, Number inspectionItemCount) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ITEM_ID, ")
                .append("    INSP_ITEM_ID ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ? AND ")
                .append("    INSP_ITEM_COUNT = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemCount);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Unconditional status change for one step, with no status filter. Last activity is refreshed
     * only when the step row exists.
     */
    @Override
    public int updateInspectionOrderStepStatus(String status, String userName, String inspectionOrderId, String inspectionStepId) {

        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
                .append("SET  ")
                .append("    STATUS = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ?  ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }
}
