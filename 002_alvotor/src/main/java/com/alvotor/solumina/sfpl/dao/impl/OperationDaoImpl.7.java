package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Copies operation data from the SFWID_ order tables into the SFPL_ plan tables. The SQL is built
 * with positional placeholders, so each ParameterHolder must be filled in exactly the order of the
 * ? marks.
 */
public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

    /**
	 * {@inheritDoc}
	 */
    @Override
    public Map selectOperationDescription(final String fromOrderId,
                                          final Number fromOperationKey) {
        StringBuffer select = new StringBuffer()
        .append("SELECT ")
        .append("   STEP_KEY, ")
        .append("   TITLE, ")
        .append("   UCF_PLAN_OPER_VCH1, ")
        .append("   UCF_PLAN_OPER_VCH2, ")
        .append("   UCF_PLAN_OPER_VCH3, ")
        .append("   UCF_PLAN_OPER_VCH4, ")
        .append("   UCF_PLAN_OPER_VCH5, ")
        .append("   UCF_PLAN_OPER_FLAG1, ")
        .append("   UCF_PLAN_OPER_FLAG2, ")
        .append("   UCF_PLAN_OPER_NUM1, ")
        .append("   UCF_PLAN_OPER_NUM2, ")
        .append("   STDOPER_OBJECT_ID, ")
        .append("   UCF_PLAN_OPER_VCH6, ")
        .append("   UCF_PLAN_OPER_VCH7, ")
        .append("   UCF_PLAN_OPER_VCH8, ")
        .append("   UCF_PLAN_OPER_VCH9, ")
        .append("   UCF_PLAN_OPER_VCH10, ")
        .append("   UCF_PLAN_OPER_VCH11, ")
        .append("   UCF_PLAN_OPER_VCH12, ")
        .append("   UCF_PLAN_OPER_VCH13, ")
        .append("   UCF_PLAN_OPER_VCH14, ")
        .append("   UCF_PLAN_OPER_VCH15, ")
        .append("   UCF_PLAN_OPER_NUM3, ")
        .append("   UCF_PLAN_OPER_NUM4, ")
        .append("   UCF_PLAN_OPER_NUM5, ")
        .append("   UCF_PLAN_OPER_DATE1, ")
        .append("   UCF_PLAN_OPER_DATE2, ")
        .append("   UCF_PLAN_OPER_DATE3, ")
        .append("   UCF_PLAN_OPER_DATE4, ")
        .append("   UCF_PLAN_OPER_DATE5, ")
        .append("   UCF_PLAN_OPER_FLAG3, ")
        .append("   UCF_PLAN_OPER_FLAG4, ")
        .append("   UCF_PLAN_OPER_FLAG5, ")
        .append("   UCF_PLAN_OPER_VCH255_1, ")
        .append("   UCF_PLAN_OPER_VCH255_2, ")
        .append("   UCF_PLAN_OPER_VCH255_3, ")
        .append("   UCF_PLAN_OPER_VCH4000_1, ")
        .append("   UCF_PLAN_OPER_VCH4000_2, ")
        .append("   SEQ_STEPS_FLAG, ")
        .append("   EXE_ORDER, ")
        .append("   UNIT_PROCESSING ")
        .append("FROM ")
        .append("   SFWID_OPER_DESC ")
        .append("WHERE ")
        .append("   ORDER_ID = ? ");

        // The parameters are bound in this order: order id, then operation key.
        select.append(" AND ");
        select.append("   OPER_KEY = ? ");

        // This picks the operation row by STEP_NO IS NULL, while the other lookups filter on
        // STEP_KEY -1. Keep that in mind if the two lookups are expected to return the same row.
        select.append(" AND ");
        select.append("   STEP_NO IS NULL");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(fromOrderId);
        params.addParameter(fromOperationKey);
        // Only the first row is used if several match. With no match an empty map is returned,
        // never null, so callers must check for missing keys rather than for null.
        List list = this.queryForList(select.toString(), params);
        ListIterator listIt = list.listIterator();
        Map map = null;
        if (listIt.hasNext()) {
            map = (Map)listIt.next();
        } else {
            map = new HashMap();
        }
        return map;
    }

    /**
	 * {@inheritDoc}
	 */
    @Override
    public Map selectOperationLocationInformation(final String fromOrderId,
                                                  final String fromOperationNumber) {
        StringBuffer select = new StringBuffer()
        .append("SELECT ")
        .append("   OPER_KEY, ")
        .append("   OPER_UPDT_NO, ")
        .append("   ASGND_LOCATION_ID, ")
        .append("   ASGND_DEPARTMENT_ID, ")
        .append("   ASGND_CENTER_ID, ")
        .append("   OSP_FLAG, ")
        .append("   AUTO_COMPLETE_FLAG, ")
        .append("   AUTO_START_FLAG, ")
        .append("   OPER_TYPE, ")
        .append("   EXE_ORDER, ")
        .append("   UNIT_PROCESSING, ")
        .append("   PRINT_LABEL, ")
        .append("   NUMBER_OF_LABELS, ")
        .append("   BATCH_FLAG, ")
        .append("   STDOPER_OBJECT_ID ")
        .append("FROM ")
        .append("   SFWID_OPER_DESC ")
        .append("WHERE ")
        .append("   ORDER_ID = ? ");

        select.append(" AND ");
        select.append("   OPER_NO = ? ");

        // STEP_KEY is bound to -1 at 127, so only that row is read. Rows with other step keys for
        // the same operation number are not matched.
        select.append(" AND ");
        select.append("   STEP_KEY = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(fromOrderId);
        params.addParameter(fromOperationNumber);
        params.addParameter(new Integer(-1));
        List list = this.queryForList(select.toString(), params);
        // As in selectOperationDescription, the first matching row is returned, or an empty map if
        // there is none.
        ListIterator listIt = list.listIterator();
        Map map = null;
        if (listIt.hasNext()) {
            map = (Map)listIt.next();
        } else {
            map = new HashMap();
        }
        return map;

    }


    /**
	 * {@inheritDoc}
	 */
    @Override
    public boolean selectDoesOperationAlreadyExists(final String toPlanId,
                                                    final Number toPlanVersion,
                                                    final Number toPlanRevision,
                                                    final Number toPlanAlterations,
                                                    final String toOperationNumber) {

        // Selects the bound literal "X" only to test for existence; the value itself is never
        // read.
        StringBuffer select = new StringBuffer()
        .append("SELECT ")
        .append("   ? ")                        // "X"
        .append(" FROM ")
        .append("   SFPL_OPERATION_REV ")
        .append(" WHERE ")
        .append("   PLAN_ID = ? ");              // (String)

        select.append(" AND ");
        select.append("   PLAN_VERSION = ? ");   // (Number)

        select.append(" AND ");
        select.append("   PLAN_REVISION = ? ");  // (Number)

        select.append(" AND ");
        select.append("   PLAN_ALTERATIONS = ? ");       // (Number)

        select.append(" AND ");
        select.append("   OPER_NO = ?");           // (String)

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter(toPlanId);
        params.addParameter(toPlanVersion);
        params.addParameter(toPlanRevision);
        params.addParameter(toPlanAlterations);
        params.addParameter(toOperationNumber);
        List list = this.queryForList(select.toString(), params);
        // True when at least one revision row matches plan id, version, revision, alterations and
        // operation number.
        return list.size() > 0;
    }


    /**
	 * {@inheritDoc}
	 */
    @Override
    public void insertWidCopyToOperationDescription(final String toPlanId,
                                                    final Number toOperationKey,
                                                    final Number toOperationUpdateNumber,
                                                    final String toOperationNumber,
                                                    final String toOperationTitle,
                                                    final String toPlannedCenterId,
                                                    final String toPlannedDepartmentId,
                                                    final String toPlannedLocationId,
                                                    final String fromOrderId,
                                                    final String fromOperationNumber,
                                                    final String ospFlag,
                                                    final Number toSequenceNumber,
                                                    final String unitProcessing,
                                                    final String toOperationOverlapFlag,
                                                    final boolean toSerialFlagIsY,
                                                    final String printLabel,
                                                    final Number numberOfLabels,
                                                    final String batchFlag) {

        // INSERT ... SELECT maps the select list to the column list by position, so both lists
        // must stay 87 entries long and in the same order. The numbered markers count columns to
        // help with this. If no SFWID_OPER_DESC row matches the WHERE clause, nothing is inserted
        // and no error is raised.
        StringBuffer insertSql = new StringBuffer()
        .append("INSERT INTO SFPL_OPERATION_DESC ( ")
        .append("   PLAN_ID, ")
        .append("   OPER_KEY, ")
        .append("   OPER_UPDT_NO, ")
        .append("   UPDT_USERID, ")
        .append("   TIME_STAMP, ")
        .append("   LAST_ACTION, ")
        .append("   OPER_NO, ")
        .append("   OPER_STATE, ")
        .append("   OPER_TITLE, ")
        .append("   PLND_CENTER_ID, ")            // 10
        .append("   PLND_DEPARTMENT_ID, ")
        .append("   SCHED_LABOR_HOURS_SETUP, ")
        .append("   SCHED_DUR_HOURS_SETUP, ")
        .append("   SCHED_LABOR_HOURS_INSPECT, ")
        .append("   SCHED_DUR_HOURS_INSPECT, ")
        .append("   SCHED_LABOR_HOURS_PER_UNIT, ")
        .append("   SCHED_DUR_HOURS_PER_UNIT, ")
        .append("   SCHED_CREW_QTY_SETUP, ")
        .append("   SCHED_CREW_QTY, ")
        .append("   PLND_MACHINE_NO, ")           // 20
        .append("   OPER_TYPE, ")
        .append("   OPER_OPT_FLAG, ")
        .append("   PLND_LOCATION_ID, ")
        .append("   SCHED_MACHINE_HOURS_PER_UNIT, ")
        .append("   SCHED_UNITS_PER_RUN, ")
        .append("   SCHED_SETUP_TYPE, ")
        .append("   SCHED_MACHINE_HOURS_SETUP, ")
        .append("   SCHED_ENG_STD_FLAG, ")
        .append("   OCCUR_RATE, ")
        .append("   OSP_FLAG, ")                  // 30
        .append("   SUPPLIER_CODE, ")
        .append("   OSP_DAYS, ")
        .append("   OSP_COST_PER_UNIT, ")
        .append("   AUTO_START_FLAG, ")
        .append("   AUTO_COMPLETE_FLAG, ")
        .append("   RECONCILE_SCRAP, ")
        .append("   SCHED_MOVE_HOURS, ")
        .append("   UCF_PLAN_OPER_VCH1, ")
        .append("   UCF_PLAN_OPER_VCH2, ")
        .append("   UCF_PLAN_OPER_FLAG1, ")       // 40
        .append("   UCF_PLAN_OPER_VCH3, ")
        .append("   UCF_PLAN_OPER_VCH4, ")
        .append("   UCF_PLAN_OPER_VCH5, ")
        .append("   UCF_PLAN_OPER_NUM1, ")
        .append("   UCF_PLAN_OPER_NUM2, ")
        .append("   UCF_PLAN_OPER_FLAG2, ")
        .append("   STDOPER_OBJECT_ID, ")
        .append("   TEST_TYPE, ")
        .append("   UCF_PLAN_OPER_VCH6, ")
        .append("   UCF_PLAN_OPER_VCH7, ")        // 50
        .append("   UCF_PLAN_OPER_VCH8, ")
        .append("   UCF_PLAN_OPER_VCH9, ")
        .append("   UCF_PLAN_OPER_VCH10, ")
        .append("   UCF_PLAN_OPER_VCH11, ")
        .append("   UCF_PLAN_OPER_VCH12, ")
        .append("   UCF_PLAN_OPER_VCH13, ")
        .append("   UCF_PLAN_OPER_VCH14, ")
        .append("   UCF_PLAN_OPER_VCH15, ")
        .append("   UCF_PLAN_OPER_NUM3, ")
        .append("   UCF_PLAN_OPER_NUM4, ")        // 60
        .append("   UCF_PLAN_OPER_NUM5, ")
        .append("   UCF_PLAN_OPER_DATE1, ")
        .append("   UCF_PLAN_OPER_DATE2, ")
        .append("   UCF_PLAN_OPER_DATE3, ")
        .append("   UCF_PLAN_OPER_DATE4, ")
        .append("   UCF_PLAN_OPER_DATE5, ")
        .append("   UCF_PLAN_OPER_FLAG3, ")
        .append("   UCF_PLAN_OPER_FLAG4, ")
        .append("   UCF_PLAN_OPER_FLAG5, ")
        .append("   UCF_PLAN_OPER_VCH255_1, ")    // 70
        .append("   UCF_PLAN_OPER_VCH255_2, ")
        .append("   UCF_PLAN_OPER_VCH255_3, ")
        .append("   UCF_PLAN_OPER_VCH4000_1, ")
        .append("   UCF_PLAN_OPER_VCH4000_2, ")
        .append("   SEQ_STEPS_FLAG, ")
        .append("   OPER_CHANGE_LEVEL, ")
        .append("   UNIT_PROCESSING, ")
        .append("   UNITS_PER_CYCLE, ")
        .append("   AUTO_CYCLE_FLAG, ")
        .append("   PRINT_LABEL, ")               // 80
        .append("   NUMBER_OF_LABELS, ")
        .append("   REPORT_ID, ")
        .append("   ORIENTATION_FLAG, ")
        .append("   CROSS_ORDER_FLAG, ")
        .append("   MUST_ISSUE_PARTS_FLAG, ")
        .append("   EXE_ORDER, ")
        .append("   BATCH_FLAG ")
        .append(") SELECT ")
        .append("   ?, ")                         // (String)
        .append("   ?, ")                         // (Number)
        .append("   ?, ")                         // (Number)
        .append("   ?, ")                         // (String)
        .append(getTimestampFunction() + ",")
        .append("   ?, ")                         // (String)
        .append("   ?, ")                         // (String)
        .append("   ?, ")                         // (String)
        .append("   ?, ")                         // (String)
        .append("   ?, ")                         // (String)
        .append("   ?, ")                         // (String)
        .append("   SCHED_LABOR_HOURS_SETUP, ")
        .append("   SCHED_DUR_HOURS_SETUP, ")
        .append("   SCHED_LABOR_HOURS_INSPECT, ")
        .append("   SCHED_DUR_HOURS_INSPECT, ")
        .append("   SCHED_LABOR_HOURS_PER_UNIT, ")
        .append("   SCHED_DUR_HOURS_PER_UNIT, ")
        .append("   SCHED_CREW_QTY_SETUP, ")
        .append("   SCHED_CREW_QTY, ")
        .append("   PLND_MACHINE_NO, ")
        .append("   OPER_TYPE, ")
        .append("   OPER_OPT_FLAG, ")
        .append("   ?, ")                         // (String)
        .append("   SCHED_MACHINE_HOURS_PER_UNIT, ")
        .append("   SCHED_UNITS_PER_RUN, ")
        .append("   SCHED_SETUP_TYPE, ")
        .append("   SCHED_MACHINE_HOURS_SETUP, ")
        .append("   SCHED_ENG_STD_FLAG, ")
        .append("   OCCUR_RATE, ")
        .append("   ?, ")                         // (String)
        .append("   SUPPLIER_CODE, ")
        .append("   OSP_DAYS, ")
        .append("   OSP_COST_PER_UNIT, ");

        // The SQL text and the parameters added at 428 must branch the same way, or every later
        // placeholder shifts by one. With the overlap flag "Y", two placeholders set
        // AUTO_START_FLAG and AUTO_COMPLETE_FLAG to "N", and RECONCILE_SCRAP is copied from the
        // order. Otherwise the two auto flags are copied and a single placeholder sets
        // RECONCILE_SCRAP to "Off". Only the exact string "Y" counts; null or "y" takes the else
        // branch.
        if ("Y".equals(toOperationOverlapFlag)) {
            insertSql.append("   ?, ")       // AUTO_START_FLAG = "N"
                     .append("   ?, ");      // AUTO_COMPLETE_FLAG = "N"
            insertSql.append("   RECONCILE_SCRAP, ")
                     .append("   SCHED_MOVE_HOURS, ")
                     .append("   UCF_PLAN_OPER_VCH1, ")
                     .append("   UCF_PLAN_OPER_VCH2, ")
                     .append("   UCF_PLAN_OPER_FLAG1, ");
        } else {
            insertSql.append("   AUTO_START_FLAG, ")
                     .append("   AUTO_COMPLETE_FLAG, ")
                     .append("   ?, ")                      // RECONCILE_SCRAP = "Off"
                     .append("   SCHED_MOVE_HOURS, ")
                     .append("   UCF_PLAN_OPER_VCH1, ")
                     .append("   UCF_PLAN_OPER_VCH2, ")
                     .append("   UCF_PLAN_OPER_FLAG1, ");
        }

        insertSql.append("   UCF_PLAN_OPER_VCH3, ")
                 .append("   UCF_PLAN_OPER_VCH4, ")
                 .append("   UCF_PLAN_OPER_VCH5, ")
                 .append("   UCF_PLAN_OPER_NUM1, ")
                 .append("   UCF_PLAN_OPER_NUM2, ")
                 .append("   UCF_PLAN_OPER_FLAG2, ")
                 .append("   STDOPER_OBJECT_ID, ")
                 .append("   TEST_TYPE, ")
                 .append("   UCF_PLAN_OPER_VCH6, ")
                 .append("   UCF_PLAN_OPER_VCH7, ")
                 .append("   UCF_PLAN_OPER_VCH8, ")
                 .append("   UCF_PLAN_OPER_VCH9, ")
                 .append("   UCF_PLAN_OPER_VCH10, ")
                 .append("   UCF_PLAN_OPER_VCH11, ")
                 .append("   UCF_PLAN_OPER_VCH12, ")
                 .append("   UCF_PLAN_OPER_VCH13, ")
                 .append("   UCF_PLAN_OPER_VCH14, ")
                 .append("   UCF_PLAN_OPER_VCH15, ")
                 .append("   UCF_PLAN_OPER_NUM3, ")
                 .append("   UCF_PLAN_OPER_NUM4, ")
                 .append("   UCF_PLAN_OPER_NUM5, ")
                 .append("   UCF_PLAN_OPER_DATE1, ")
                 .append("   UCF_PLAN_OPER_DATE2, ")
                 .append("   UCF_PLAN_OPER_DATE3, ")
                 .append("   UCF_PLAN_OPER_DATE4, ")
                 .append("   UCF_PLAN_OPER_DATE5, ")
                 .append("   UCF_PLAN_OPER_FLAG3, ")
                 .append("   UCF_PLAN_OPER_FLAG4, ")
                 .append("   UCF_PLAN_OPER_FLAG5, ")
                 .append("   UCF_PLAN_OPER_VCH255_1, ")
                 .append("   UCF_PLAN_OPER_VCH255_2, ")
                 .append("   UCF_PLAN_OPER_VCH255_3, ")
                 .append("   UCF_PLAN_OPER_VCH4000_1, ")
                 .append("   UCF_PLAN_OPER_VCH4000_2, ")
                 .append("   SEQ_STEPS_FLAG, ")
                 .append("   OPER_CHANGE_LEVEL, ")
                 .append("   ?, ")            // UNIT_PROCESSING
                 .append("   ");

        // Must match the branch at 435. A serial target gets UNITS_PER_CYCLE 1 and AUTO_CYCLE_FLAG
        // "N" through two placeholders. Otherwise both columns are copied from the order row and
        // no parameters are added.
        if (toSerialFlagIsY) {
            insertSql.append("   ?, ")       // UNITS_PER_CYCLE
                     .append("   ?, ");      // AUTO_CYCLE_FLAG
        }
        else {
            insertSql.append("   UNITS_PER_CYCLE, ")
                     .append("   AUTO_CYCLE_FLAG, ");
        }

        insertSql.append("   ?, ")            // PRINT_LABEL (String)
                 .append("   ?, ")            // NUMBER_OF_LABELS (Number)
                 .append("   REPORT_ID, ")
                 .append("   ORIENTATION_FLAG, ")
                 .append("   CROSS_ORDER_FLAG, ")
                 .append("   MUST_ISSUE_PARTS_FLAG, ")
                 .append("   ?, ")                  // (Number)
                 .append("   ? ")                   // (String)
                 .append(" FROM ")
                 .append("   SFWID_OPER_DESC ")
                 .append(" WHERE ")
                 .append("   ORDER_ID = ? ");         // (String)

        insertSql.append(" AND ")
                 .append("   OPER_NO  = ? ");     // (String)

        insertSql.append(" AND ")
                 .append("   STEP_KEY = ?");      // (Integer)

        // Parameters follow placeholder position, not the argument order of the method. The count
        // ranges from 21 (overlap not "Y", not serial: 12 + 1 + 1 + 0 + 4 + 3) to 24 (overlap "Y"
        // and serial: 12 + 2 + 1 + 2 + 4 + 3). The timestamp comes from a SQL function and takes
        // no parameter.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(toPlanId);
        params.addParameter(toOperationKey);
        params.addParameter(toOperationUpdateNumber);
        // UPDT_USERID is the user of the current security context, not a caller argument.
        params.addParameter(ContextUtil.getUsername());
        // Every copied row is stamped with LAST_ACTION "COPIED" and OPER_STATE "IN EDIT", whatever
        // state the source had.
        params.addParameter("COPIED");
        params.addParameter(toOperationNumber);
        params.addParameter("IN EDIT");
        params.addParameter(toOperationTitle);
        params.addParameter(toPlannedCenterId);
        params.addParameter(toPlannedDepartmentId);
        // PLND_LOCATION_ID sits at column 23, after the copied scheduling columns. That is why it
        // is bound here, after center and department.
        params.addParameter(toPlannedLocationId);
        params.addParameter(ospFlag);
        // Mirrors the branch at 330: two values with overlap "Y", one value otherwise. Keep this
        // in step with the SQL text.
        if ("Y".equals(toOperationOverlapFlag)) {
            params.addParameter("N");
            params.addParameter("N");
        } else {
            params.addParameter("Off");
        }
        params.addParameter(unitProcessing);
        // No else branch here on purpose: the copied-column variant at 392 has no placeholders.
        if (toSerialFlagIsY) {
            params.addParameter(NumberUtils.INTEGER_ONE);
            params.addParameter("N");
        }

        params.addParameter(printLabel);
        params.addParameter(numberOfLabels);
        // The two untyped placeholders near the end of the select list are EXE_ORDER (the sequence
        // number) and BATCH_FLAG.
        params.addParameter(toSequenceNumber);
        params.addParameter(batchFlag);
        params.addParameter(fromOrderId);
        params.addParameter(fromOperationNumber);
        // The source row is found by order, operation number and STEP_KEY -1, the same filter
        // selectOperationLocationInformation uses.
        params.addParameter(-1);

        this.insert(insertSql.toString(), params);
    }


    /**
	 * {@inheritDoc}
	 */
    @Override
    public void insertCopyToOperationMaster(final String toPlanId,
                                            final Number toOperationKey) {
        // Inserts one master row per call through VALUES, so calling it twice for the same plan id
        // and operation key adds a second row unless the table rejects it.
        StringBuffer insertSql = new StringBuffer()
        .append("INSERT INTO SFPL_OPERATION_MASTER ( ")
        .append("   PLAN_ID, ")
        .append("   OPER_KEY, ")
        .append("   UPDT_USERID, ")
        .append("   TIME_STAMP")
        .append(")VALUES( ")
        .append("   ?, ")               // (String)
        .append("   ?, ")               // (Number)
        .append("   ?, ")               // (String)
        .append(getTimestampFunction() + ")");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(toPlanId);
        params.addParameter(toOperationKey);
        params.addParameter(ContextUtil.getUsername());

        this.insert(insertSql.toString(), params);
    }

    /**
	 * {@inheritDoc}
	 */
    @Override
    public void insertWidCopyOperationProcess(final String toPlanId,
                                              final Number toOperationKey,
                                              final Number operationUpdateNumber,
                                              final String fromOrderId,
                                              final Number fromOperationKey) {
        // Copies every process row of the source operation that has STEP_KEY -1, so zero, one or
        // several rows may be inserted. PROCESS_TYPE, OCCUR_COUNT and OPER_PROC_DNF are copied;
        // plan keys, user, timestamp and LAST_ACTION come from parameters.
        StringBuffer insertSql = new StringBuffer()
        .append("INSERT INTO SFPL_OPER_PROCESS ( ")
        .append("   PLAN_ID, ")
        .append("   OPER_KEY, ")
        .append("   OPER_UPDT_NO, ")
        .append("   PROCESS_TYPE, ")
        .append("   OCCUR_COUNT, ")
        .append("   OPER_PROC_DNF, ")
        .append("   UPDT_USERID, ")
        .append("   TIME_STAMP, ")
        .append("   LAST_ACTION )")
        .append(" SELECT ")
        .append("   ?, ")              // (String)
        .append("   ?, ")              // (Number)
        .append("   ?, ")              // (Number)
        .append("   PROCESS_TYPE, ")
        .append("   OCCUR_COUNT, ")
        .append("   OPER_PROC_DNF, ")
        .append("   ?, ")              // (String)
        .append("   " + getTimestampFunction() + ", ")
        .append("   ? ")               // (String)
        .append(" FROM ")
        .append("   SFWID_OPER_PROCESS ")
        .append(" WHERE ")
        .append("   ORDER_ID = ? ");   // (String)

        insertSql.append(" AND ")
                 .append("   OPER_KEY = ? ");  // (Number)

        insertSql.append(" AND ")
                 .append("   STEP_KEY = ?");           // (Integer)

        // Eight parameters: five for the select list (the timestamp is a function), then order id,
        // operation key and -1 for the WHERE clause.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(toPlanId);
        params.addParameter(toOperationKey);
        params.addParameter(operationUpdateNumber);
        params.addParameter(ContextUtil.getUsername());
        params.addParameter("COPIED");
        params.addParameter(fromOrderId);
        params.addParameter(fromOperationKey);
        params.addParameter(-1);

        this.insert(insertSql.toString(), params);
    }

    /**
	 * {@inheritDoc}
	 */
    @Override
    public void insertCopyOperationRevision(final String toPlanId,
                                            final Number toPlanVersion,
                                            final Number toPlanRevision,
                                            final Number toPlanAlterations,
                                            final Number toOperationKey,
                                            final Number operationUpdateNumber) {

        // One revision row links the operation key and update number to the plan version, revision
        // and alterations; selectDoesOperationAlreadyExists reads this table by operation number.
        StringBuffer insertSql = new StringBuffer()
        .append("INSERT INTO SFPL_OPERATION_REV ( ")
        .append("   PLAN_ID, ")
        .append("   PLAN_VERSION, ")
        .append("   PLAN_REVISION, ")
        .append("   PLAN_ALTERATIONS, ")
        .append("   OPER_KEY, ")
        .append("   OPER_UPDT_NO, ")
        .append("   UPDT_USERID, ")
        .append("   TIME_STAMP")
        .append(")VALUES( ")
        .append("   ?, ")             // (String)
        .append("   ?, ")             // (Number)
        .append("   ?, ")             // (Number)
        .append("   ?, ")             // (Number)
        .append("   ?, ")             // (Number)
        .append("   ?, ")             // (Number)
        .append("   ?, ")             // (String)
        .append("   " + getTimestampFunction() + ")");

        // Seven parameters for eight columns; TIME_STAMP comes from the database function.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(toPlanId);
        params.addParameter(toPlanVersion);
        params.addParameter(toPlanRevision);
        params.addParameter(toPlanAlterations);
        params.addParameter(toOperationKey);
        params.addParameter(operationUpdateNumber);
        params.addParameter(ContextUtil.getUsername());

        this.insert(insertSql.toString(), params);
    }
}
