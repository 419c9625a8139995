package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.Part;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class PlanObjectImpl implements IPlanObject {

    private Log logger = LogFactory.getLog(this.getClass());

    private IItemDao itemDao = null;

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal. For example
     * O'BRIEN becomes O''BRIEN.
     */
    private static String escapeSqlLiteral(String value) {
        return StringUtils.replace(value, "'", "''");
    }

    /**
     * Builds the UPDATE for one order part whose fields differ from the plan part and queues it on
     * changeList. The incoming sql is expected to hold "UPDATE ... SET" plus the column
     * assignments appended by the helpers below. Nothing is queued when no order part row is found
     * for the order, operation, step and data collection id.
     */
    protected void prepareUpdateSqlForPart(
            final PlanType order,
            List changeList,
            final String user,
            final String timeStampFunction,
            String sql,
            int j,
            PlanChangeSqlImpl change,
            Part planPartI,
            Part orderPartJ) {
        // Each append helper adds a leading comma before its column, so a caller's "SET " prefix
        // followed by the first helper becomes "SET ,"; this rewrite drops that stray comma. If no
        // helper appended anything, the text stays a bare "SET " and the UPDATE is malformed.
        sql = StringUtils.replace(sql, "SET ,", "SET ");
        String partDataCollectionId = orderPartJ.getPartDatColId();
        // ALT_ID is left as a bind placeholder, the only "?" in the statement. Index 0 in the list
        // passed to addRunnable refers to it. Every other value is inlined, so any text value must
        // pass through escapeSqlLiteral first.
        sql = sql
                + ",  ALT_ID      = ? "
                + ",  UPDT_USERID = '"
                + escapeSqlLiteral(user)
                + "',"
                + "  TIME_STAMP  =  "
                + timeStampFunction
                + ","
                + "  LAST_ACTION = '"
                + "UPDATED"
                + "'"
                + " WHERE ORDER_ID     = '"
                + escapeSqlLiteral(order.getOrderId())
                + "'"
                + "   AND OPER_KEY     =  "
                + orderPartJ.getOperKey()
                + "   AND STEP_KEY     =  "
                + orderPartJ.getStepKey()
                + "   AND PART_DAT_COL_ID =  "
                + "'"
                + escapeSqlLiteral(partDataCollectionId)
                + "'";
        // Part number and change letter of the changed part, used in the display text
        String partNo = null;
        String partChg = null;
        boolean orderPartExists = true;
        // A missing row comes back as EmptyResultDataAccessException. It is logged at debug level
        // and turns into "skip this part" rather than an error.
        try {
            Map partInfo =
                    itemDao.selectPartInformation(
                            order.getOrderId(),
                            orderPartJ.getOperKey(),
                            orderPartJ.getStepKey(),
                            partDataCollectionId);
            partNo = (String) partInfo.get("PART_NO");
            partChg = (String) partInfo.get("PART_CHG");
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
            orderPartExists = false;
        }
        if (orderPartExists) {
            List alterationIdIndices = new ArrayList();
            alterationIdIndices.add(new Integer(0));
            change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndices, Collections.EMPTY_LIST);
            change.setClassP("PART");
            change.setAction(StringUtils.upperCase("Update"));
            change.setAltId(planPartI.getAltId());
            change.setOperKey(orderPartJ.getOperKey());
            change.setStepKey(orderPartJ.getStepKey());
            change.setKey1(partDataCollectionId);
            for (int m = 0; m < order.getOperations().size(); m++) {
                Operation oper = (Operation) order.getOperations().get(m);
                // The part is read by index j from the order's part list, not from orderPartJ.
                // Callers must keep j pointing at the same part that orderPartJ represents.
                Part part = (Part) order.getParts().get(j);
                // Operation keys are compared as ints so that two distinct Integer objects holding
                // the same value still match.
                if (oper.getOperKey().intValue() == part.getOperKey().intValue()) {
                    // The prefix is put in front of the accumulated list of changed column names.
                    // For example "10,PN1,A,R1 Changed-EFF_FROMUNIT_TYPE".
                    change.setDisplayField(
                            oper.getOperNo()
                                    + ","
                                    + partNo
                                    + ","
                                    + partChg
                                    + ","
                                    + part.getRefDes()
                                    + " Changed-"
                                    + change.getDisplayField());
                }
                // This sits outside the if, so the same change object is added once per operation,
                // matching or not. With three operations, changeList gets three references to one
                // change.
                changeList.add(change);
            }
        }
    }

    /**
     * The four effectivity helpers run in a fixed order. That order decides the order of the SET
     * assignments and of the column names appended to the display field.
     */
    protected String appendEffectivity(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendEffectivityFrom(sql, change, planPartI, orderPartJ);
        sql = appendEffectivityThru(sql, change, planPartI, orderPartJ);
        sql = appendEffectivityFromDate(sql, change, planPartI, orderPartJ);
        sql = appendEffectivityThruDate(sql, change, planPartI, orderPartJ);
        return sql;
    }

    protected String appendUcfPlanItemVch4000(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendUcfPlanItemVch40001(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch40002(sql, change, planPartI, orderPartJ);
        return sql;
    }

    protected String appendUcfPlanItemVch255(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendUcfPlanItemVch2551(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch2552(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch2553(sql, change, planPartI, orderPartJ);
        return sql;
    }

    protected String appendUcfPlanItemDate(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendUcfPlanItemDate1(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemDate2(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemDate3(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemDate4(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemDate5(sql, change, planPartI, orderPartJ);
        return sql;
    }

    protected String appendOptDcFlag(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendOptDc1Flag(sql, change, planPartI, orderPartJ);
        sql = appendOptDc2Flag(sql, change, planPartI, orderPartJ);
        sql = appendOptDc3Flag(sql, change, planPartI, orderPartJ);
        sql = appendOptDc4Flag(sql, change, planPartI, orderPartJ);
        return sql;
    }

    protected String appendUcfPlanItemNum(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendUcfPlanItemNum1(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemNum2(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemNum3(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemNum4(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemNum5(sql, change, planPartI, orderPartJ);
        return sql;
    }

    protected String appendUcfPlanItemFlag(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendUcfPlanItemFlag1(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemFlag2(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemFlag3(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemFlag4(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemFlag5(sql, change, planPartI, orderPartJ);
        return sql;
    }

    protected String appendUcfPlanItemVch(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendUcfPlanItemVch1(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch2(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch3(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch4(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch5(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch6(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch7(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch8(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch9(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch10(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch11(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch12(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch13(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch14(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch15(sql, change, planPartI, orderPartJ);
        return sql;
    }

    /**
     * The date comparison goes through compareUcfDate instead of equals, so its handling of null
     * dates applies here. The new value is the plan date, rendered by wrapObject.
     */
    protected String appendEffectivityThruDate(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        Date tempPlanEffectivityThruDate = planPartI.getEffectivityThruDate();
        Date tempOrderEffectivityThruDate = orderPartJ.getEffectivityThruDate();
        if (!(compareUcfDate(tempPlanEffectivityThruDate, tempOrderEffectivityThruDate))) {
            sql =
                    sql
                            + ","
                            + " EFF_THRU_DATE="
                            + wrapObject(planPartI.getEffectivityThruDate());
            change.setDisplayField(change.getDisplayField() + "EFF_THRU_DATE");
        }
        return sql;
    }

    protected String appendEffectivityFromDate(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        Date tempPlanEffectivityFromDate = planPartI.getEffectivityFromDate();
        Date tempOrderEffectivityFromDate = orderPartJ.getEffectivityFromDate();
        if (!(compareUcfDate(tempPlanEffectivityFromDate, tempOrderEffectivityFromDate))) {
            sql =
                    sql
                            + ","
                            + " EFF_FROM_DATE="
                            + wrapObject(planPartI.getEffectivityFromDate());
            change.setDisplayField(change.getDisplayField() + "EFF_FROM_DATE");
        }
        return sql;
    }

    /**
     * Both sides fall back to a single space when null, so a null value on one side and a null on
     * the other count as equal. A null against a space also counts as unchanged and produces no
     * assignment. When the values differ, the raw plan value, which may be null, is what gets
     * written.
     */
    protected String appendEffectivityThru(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanEffectivityThru = nvl(planPartI.getEffectivityThru(), " ");
        String tempOrderEffectivityThru = nvl(orderPartJ.getEffectivityThru(), " ");
        if (!StringUtils.equals(tempPlanEffectivityThru, tempOrderEffectivityThru)) {
            sql = sql + "," + " EFF_THRU = " + wrapObject(planPartI.getEffectivityThru());
            change.setDisplayField(change.getDisplayField() + "EFF_THRU");
        }
        return sql;
    }

    protected String appendEffectivityFrom(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanEffectivityFrom = nvl(planPartI.getEffectivityFrom(), " ");
        String tempOrderEffectivityFrom = nvl(orderPartJ.getEffectivityFrom(), " ");
        if (!StringUtils.equals(tempPlanEffectivityFrom, tempOrderEffectivityFrom)) {
            sql = sql + "," + " EFF_FROM = " + wrapObject(planPartI.getEffectivityFrom());
            change.setDisplayField(change.getDisplayField() + "EFF_FROM");
        }
        return sql;
    }

    protected String appendUnitType(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUnitType = nvl(planPartI.getUnitType(), " ");
        String tempOrderUnitType = nvl(orderPartJ.getUnitType(), " ");
        if (!StringUtils.equals(tempPlanUnitType, tempOrderUnitType)) {
            sql = sql + "," + " UNIT_TYPE = " + wrapObject(planPartI.getUnitType());
            change.setDisplayField(change.getDisplayField() + "UNIT_TYPE");
        }
        return sql;
    }

    protected String appendUidItemFlag(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUidItemFlag = nvl(planPartI.getUidItemFlag(), " ");
        String tempOrderUidItemFlag = nvl(orderPartJ.getUidItemFlag(), " ");
        if (!StringUtils.equals(tempPlanUidItemFlag, tempOrderUidItemFlag)) {
            sql = sql + "," + " UID_ITEM_FLAG = " + wrapObject(planPartI.getUidItemFlag());
            change.setDisplayField(change.getDisplayField() + "UID_ITEM_FLAG");
        }
        return sql;
    }

    /**
     * Unlike the other helpers, an empty or null plan value is written as the literal text null,
     * which clears the column. wrapObject is used only for a non-empty name.
     */
    protected String appendUidEntryName(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUidEntryName = nvl(planPartI.getUidEntryName(), " ");
        String tempOrderUidEntryName = nvl(orderPartJ.getUidEntryName(), " ");
        if (!StringUtils.equals(tempPlanUidEntryName, tempOrderUidEntryName)) {
            String uidEntryName = null;
            if (StringUtils.isNotEmpty(planPartI.getUidEntryName())) {
                uidEntryName = wrapObject(planPartI.getUidEntryName());
            }
            sql = sql + "," + " UID_ENTRY_NAME=" + uidEntryName;
            change.setDisplayField(change.getDisplayField() + "UID_ENTRY_NAME");
        }
        return sql;
    }

    protected String appendTrackableFlag(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanIsTrackable = nvl(planPartI.getIsTrackable(), " ");
        String tempOrderIsTrackable = nvl(orderPartJ.getIsTrackable(), " ");
        if (!StringUtils.equals(tempPlanIsTrackable, tempOrderIsTrackable)) {
            sql = sql + "," + " TRACKABLE_FLAG = " + wrapObject(planPartI.getIsTrackable());
            change.setDisplayField(change.getDisplayField() + "TRACKABLE_FLAG");
        }
        return sql;
    }

    protected String appendUtilizationRule(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUtilizationRule = nvl(planPartI.getUtilizationRule(), " ");
        String tempOrderUtilizationRule = nvl(orderPartJ.getUtilizationRule(), " ");
        if (!StringUtils.equals(tempPlanUtilizationRule, tempOrderUtilizationRule)) {
            sql =
                    sql
                            + ","
                            + " UTILIZATION_RULE = "
                            + wrapObject(planPartI.getUtilizationRule());
            change.setDisplayField(change.getDisplayField() + "UTILIZATION_RULE");
        }
        return sql;
    }

    protected String appendRemoveAction(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanRemoveAction = nvl(planPartI.getRemoveAction(), " ");
        String tempOrderRemoveAction = nvl(orderPartJ.getRemoveAction(), " ");
        if (!StringUtils.equals(tempPlanRemoveAction, tempOrderRemoveAction)) {
            sql = sql + "," + " REMOVE_ACTION = " + wrapObject(planPartI.getRemoveAction());
            change.setDisplayField(change.getDisplayField() + "REMOVE_ACTION");
        }
        return sql;
    }

    protected String appendSlideEmbeddedRefId(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanSlideEmbeddedRefId = nvl(planPartI.getSlideEmbeddedRefId(), " ");
        String tempOrderSlideSlideEmbeddedRefId = nvl(orderPartJ.getSlideEmbeddedRefId(), " ");
        if (!StringUtils.equals(tempPlanSlideEmbeddedRefId, tempOrderSlideSlideEmbeddedRefId)) {
            sql =
                    sql
                            + ","
                            + " SLIDE_EMBEDDED_REF_ID = "
                            + wrapObject(planPartI.getSlideEmbeddedRefId());
            change.setDisplayField(change.getDisplayField() + "SLIDE_EMBEDDED_REF_ID");
        }
        return sql;
    }

    protected String appendSlideId(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanSlideId = nvl(planPartI.getSlideId(), " ");
        String tempOrderSlideId = nvl(orderPartJ.getSlideId(), " ");
        if (!StringUtils.equals(tempPlanSlideId, tempOrderSlideId)) {
            sql = sql + "," + " SLIDE_ID = " + wrapObject(planPartI.getSlideId());
            change.setDisplayField(change.getDisplayField() + "SLIDE_ID");
        }
        return sql;
    }

    /**
     * This and the other UCF helpers follow one pattern. Both values are normalized with nvl to a
     * space, compared, and on a difference the plan value is appended as " , COLUMN=value" with
     * the column name added to the display field. The column name in the SQL and the one in the
     * display text must be kept identical.
     */
    protected String appendUcfPlanItemVch40002(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUcfPlanItemVch40002 = nvl(planPartI.getUcfPlanItemVch40002(), " ");
        String tempOrderUcfPlanItemVch40002 = nvl(orderPartJ.getUcfPlanItemVch40002(), " ");
        if (!StringUtils.equals(tempPlanUcfPlanItemVch40002, tempOrderUcfPlanItemVch40002)) {
            sql =
                    sql
                            + ","
                            + " UCF_PLAN_ITEM_VCH4000_2="
                            + wrapObject(planPartI.getUcfPlanItemVch40002());
            change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH4000_2");
        }
        return sql;
    }

    protected String appendUcfPlanItemVch40001(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUcfPlanItemVch40001 = nvl(planPartI.getUcfPlanItemVch40001(), " ");
        String tempOrderUcfPlanItemVch40001 = nvl(orderPartJ.getUcfPlanItemVch40001(), " ");
        if (!StringUtils.equals(tempPlanUcfPlanItemVch40001, tempOrderUcfPlanItemVch40001)) {
            sql =
                    sql
                            + ","
                            + " UCF_PLAN_ITEM_VCH4000_1="
                            + wrapObject(planPartI.getUcfPlanItemVch40001());
            change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH4000_1");
        }
        return sql;
    }

    protected String appendUcfPlanItemVch2553(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUcfPlanItemVch2553 = nvl(planPartI.getUcfPlanItemVch2553(), " ");
        String tempOrderUcfPlanItemVch2553 = nvl(orderPartJ.getUcfPlanItemVch2553(), " ");
        if (!StringUtils.equals(tempPlanUcfPlanItemVch2553, tempOrderUcfPlanItemVch2553)) {
            sql =
                    sql
                            + ","
                            + " UCF_PLAN_ITEM_VCH255_3="
                            + wrapObject(planPartI.getUcfPlanItemVch2553());
            change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH255_3");
        }
        return sql;
    }

    protected String appendUcfPlanItemVch2552(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUcfPlanItemVch2552 = nvl(planPartI.getUcfPlanItemVch2552(), " ");
        String tempOrderUcfPlanItemVch2552 = nvl(orderPartJ.getUcfPlanItemVch2552(), " ");
        if (!StringUtils.equals(tempPlanUcfPlanItemVch2552, tempOrderUcfPlanItemVch2552)) {
            sql =
                    sql
                            + ","
                            + " UCF_PLAN_ITEM_VCH255_2="
                            + wrapObject(planPartI.getUcfPlanItemVch2552());
            change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH255_2");
        }
        return sql;
    }

    protected String appendUcfPlanItemVch2551(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUcfPlanItemVch2551 = nvl(planPartI.getUcfPlanItemVch2551(), " ");
        String tempOrderUcfPlanItemVch2551 = nvl(orderPartJ.getUcfPlanItemVch2551(), " ");
        if (!StringUtils.equals(tempPlanUcfPlanItemVch2551, tempOrderUcfPlanItemVch2551)) {
            sql =
                    sql
                            + ","
                            + " UCF_PLAN_ITEM_VCH255_1="
                            + wrapObject(planPartI.getUcfPlanItemVch2551());
            change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH255_1");
        }
        return sql;
    }

    protected String appendUcfPlanItemFlag5(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUcfPlanItemFlag5 = nvl(planPartI.getUcfPlanItemFlag5(), " ");
        String tempOrderUcfPlanItemFlag5 = nvl(orderPartJ.getUcfPlanItemFlag5(), " ");
        if (!StringUtils.equals(tempPlanUcfPlanItemFlag5, tempOrderUcfPlanItemFlag5)) {
            sql =
                    sql
                            + ","
                            + " UCF_PLAN_ITEM_FLAG5="
                            + wrapObject(planPartI.getUcfPlanItemFlag5());
            change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_FLAG5");
        }
        return sql;
    }
}
