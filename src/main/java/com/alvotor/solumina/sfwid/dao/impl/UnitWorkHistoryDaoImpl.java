/*
 * Builds SQL text for unit-work-history reporting and print options and runs it through the
 * update, queryForList and queryForString helpers inherited from JdbcDaoSupport. Each method binds
 * its values through a ParameterHolder in the exact order its "?" placeholders appear, so any
 * change to the SQL text needs the same change to the parameter list. Database-specific text comes
 * from getTimestampFunction and getSchemaPrefix and is spliced straight into the SQL. The methods
 * keep no shared state; each builds its own SQL and parameters and returns the raw result of one
 * statement.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IUnitWorkHistoryDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Abstract, so getTimestampFunction and getSchemaPrefix, used to build SQL here, are provided
 * outside this class's own body.
 */
public abstract class UnitWorkHistoryDaoImpl extends JdbcDaoSupport implements IUnitWorkHistoryDao {
  /**
   * Sets the flag, user, timestamp and LAST_ACTION on every SFRPT_PRINT_OPTION row of the report
   * whose key is in the parsed key list, and returns the count that update gives back.
   */
  @Override
  public int updateUWHPrintOption(final String optionFlag, final String userName,
      final String optionKey, final String reportid) {
    // The key count decides how many placeholders the IN list gets, so the key list must be built
    // before the SQL.
    final List<String> optionKeys = splitOptionKeys(optionKey);
    // Builds one "?" per key, comma-separated; for example, three keys give "?, ?, ?".
    final StringBuilder placeholders = new StringBuilder();
    for (int i = 0; i < optionKeys.size(); i++) {
      placeholders.append(i == 0 ? "?" : ", ?");
    }
    final StringBuffer updateSql = new StringBuffer();

    // The timestamp is a database function spliced in as text, not a bound value, so the row gets
    // the database's current time.
    updateSql.append("UPDATE ").append("    SFRPT_PRINT_OPTION ").append("SET ")
        .append("    OPTION_FLAG = ?, ").append("    UPDT_USERID = ?, ")
        .append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ")
        .append("WHERE ").append("    OPTION_KEY IN (" + placeholders + ") ")
        .append(" AND REPORT_ID = ?   ");

    // Binding order: the flag, the user, the constant "INSERTED" for LAST_ACTION, each key in
    // parsed order, then the report id last for REPORT_ID.
    final ParameterHolder params = new ParameterHolder();
    params.addParameter(optionFlag);
    params.addParameter(userName);
    params.addParameter("INSERTED");
    for (final String key : optionKeys) {
      params.addParameter(key);
    }
    params.addParameter(reportid);

    return update(updateSql.toString(), params);
  }

  /**
   * Splits a comma-separated key string into keys, honouring single-quoted parts. For example,
   * "'A', 'B'" gives [A, B] and "'O''Brien'" gives [O'Brien]. The result always has at least one
   * entry.
   */
  private static List<String> splitOptionKeys(final String optionKey) {
    final List<String> keys = new ArrayList<String>();
    // A null input yields one null key, so the IN list gets one placeholder bound to null. Under
    // SQL null comparison that matches no row.
    if (optionKey == null) {
      keys.add(null);
      return keys;
    }
    final StringBuilder current = new StringBuilder();
    boolean quoted = false;
    // Outside quotes, whitespace is dropped, so "A, B" gives [A, B]. Inside quotes, spaces are
    // kept. Quote characters themselves are never copied, except as an escaped pair.
    for (int i = 0; i < optionKey.length(); i++) {
      final char c = optionKey.charAt(i);
      if (c == '\'') {
        // Inside a quoted part, a doubled quote stands for one literal quote and the loop skips
        // the second one. Any other quote opens or closes quoting.
        if (quoted && i + 1 < optionKey.length() && optionKey.charAt(i + 1) == '\'') {
          current.append(c);
          i++;
        } else {
          quoted = !quoted;
        }
      } else if (c == ',' && !quoted) {
        keys.add(current.toString());
        current.setLength(0);
      } else if (quoted || !Character.isWhitespace(c)) {
        current.append(c);
      }
    }
    // The last key is added after the loop, so an empty string gives one empty key and a trailing
    // comma gives a final empty key.
    keys.add(current.toString());
    return keys;
  }

  /**
   * Returns the rows for one unit (serial and lot) of an order: the main order, and optionally its
   * rework orders and subassembly orders, each row tagged with ORDER_LABEL_TYPE and the caller's
   * operText echoed in OPER_TEXT.
   */
  @Override
  public List<Map> selectAllOrders(final String orderId, final String lotId, final String serialId,
      final String operText, final String relatedOrder, final String subassembly) {
    final StringBuffer selectSql = new StringBuffer();
    // All UNION branches must list their columns in the same order, since UNION matches columns by
    // position. The MAIN branch always returns the order itself. The REWORK branch is gated by
    // relatedOrder = 'Y' and covers other orders in SFWID_SERIAL_LOT_V with the same serial and
    // lot, plus orders linked either way in SFWID_ORDER_RELATED; the CASE picks the other side of
    // each link. For example, link (O1, O2) gives O2 when O1 is the order. Both branches are
    // cross-joined with the unit's lot and serial rows under the main order, so they show its
    // LOT_NO and SERIAL_NO. The SUBASSEMBLY branch is gated by subassembly = 'Y' and keeps MFG
    // orders whose part was built into this unit in SFWID_AS_WORKED_BOM. ORDER_INPROCESS_QTY
    // counts missing quantities as zero; for example, qty 10, scrap 1, complete 6 and stop null
    // give 3. Only the row ranked first in a group gets a label text. Rows sort MAIN, then REWORK,
    // then everything else, then by ORDER_NO.
    selectSql.append(" SELECT ORDER_ID, ORDER_NO, ORDER_TYPE, PART_NO, PART_CHG, ORDER_STATUS, ")
        .append("        ORDER_CUST_ID, ORDER_QTY, SECURITY_GROUP, CUSTOMER_ORDER_NO, PLAN_TITLE, ")
        .append("        RNUM, ORDER_LABEL_TYPE, ORDER_LABEL, LOT_NO, SERIAL_NO, SERIAL_ID, LOT_ID, ")
        .append("        ? AS OPER_TEXT, ")
        .append(
            "        ORDER_COMPLETE_QTY, ORDER_SCRAP_QTY, ORDER_INPROCESS_QTY, SCHED_END_DATE_TEMP, ")
        .append("        ACTUAL_START_DATE_TEMP, ACTUAL_END_DATE_TEMP ")
        .append(
            "   FROM (SELECT X.ORDER_ID, X.ORDER_NO, X.ORDER_TYPE, X.PART_NO, X.PART_CHG, X.ORDER_STATUS, ")
        .append("              X.ORDER_CUST_ID, X.ORDER_QTY, X.SECURITY_GROUP, X.CUSTOMER_ORDER_NO, X.PLAN_TITLE, ")
        .append("              X.RNUM, X.ORDER_LABEL_TYPE, X.ORDER_LABEL, B.LOT_NO, C.SERIAL_NO, C.SERIAL_ID, C.LOT_ID, ")
        .append(
            "              X.ORDER_COMPLETE_QTY, X.ORDER_SCRAP_QTY, X.ORDER_INPROCESS_QTY, X.SCHED_END_DATE_TEMP, ")
        .append(
            "              X.ACTUAL_START_DATE_TEMP, X.ACTUAL_END_DATE_TEMP ")
        .append(
            "         FROM (SELECT ORDER_ID, ORDER_NO, ORDER_TYPE, PART_NO, PART_CHG, ORDER_STATUS, ")
        .append("                      ORDER_CUST_ID, ORDER_QTY, SECURITY_GROUP, CUSTOMER_ORDER_NO, PLAN_TITLE, ")
        .append("                      ORDER_COMPLETE_QTY, ORDER_SCRAP_QTY, ")
        .append(
            "                      ORDER_QTY - (COALESCE(ORDER_SCRAP_QTY, 0) + COALESCE(ORDER_COMPLETE_QTY, 0) + COALESCE(ORDER_STOP_QTY, 0)) AS ORDER_INPROCESS_QTY, ")
        .append("                      SCHED_END_DATE AS SCHED_END_DATE_TEMP, ")
        .append("                      ACTUAL_START_DATE AS ACTUAL_START_DATE_TEMP, ")
        .append("                      ACTUAL_END_DATE AS ACTUAL_END_DATE_TEMP, ")
        .append(
            "                      RANK() OVER (ORDER BY ORDER_ID) AS RNUM, 'MAIN' AS ORDER_LABEL_TYPE, '' AS ORDER_LABEL ")
        .append("                 FROM SFWID_ORDER_DESC ")
        .append("                WHERE ORDER_ID = ? ").append("               UNION ")
        .append("               SELECT ORDER_ID, ORDER_NO, ORDER_TYPE, PART_NO, PART_CHG, ORDER_STATUS, ")
        .append("                      ORDER_CUST_ID, ORDER_QTY, SECURITY_GROUP, CUSTOMER_ORDER_NO, PLAN_TITLE, ")
        .append("                      ORDER_COMPLETE_QTY, ORDER_SCRAP_QTY, ORDER_INPROCESS_QTY, ")
        .append("                      SCHED_END_DATE_TEMP, ACTUAL_START_DATE_TEMP, ACTUAL_END_DATE_TEMP, ")
        .append(
            "                      RANK() OVER (ORDER BY ORDER_ID) AS RNUM, ORDER_LABEL_TYPE, ")
        .append("                      (CASE WHEN (RANK() OVER (ORDER BY ORDER_ID)) = 1 THEN 'Rework Orders: ' ELSE '' END) AS ORDER_LABEL ")
        .append("                 FROM (SELECT ORDER_ID, ORDER_NO, ORDER_TYPE, PART_NO, PART_CHG, ORDER_STATUS, ")
        .append("                              ORDER_CUST_ID, ORDER_QTY, SECURITY_GROUP, CUSTOMER_ORDER_NO, PLAN_TITLE, ")
        .append("                              ORDER_COMPLETE_QTY, ORDER_SCRAP_QTY, ")
        .append(
            "                              ORDER_QTY - (COALESCE(ORDER_SCRAP_QTY, 0) + COALESCE(ORDER_COMPLETE_QTY, 0) + COALESCE(ORDER_STOP_QTY, 0)) AS ORDER_INPROCESS_QTY, ")
        .append("                              SCHED_END_DATE AS SCHED_END_DATE_TEMP, ")
        .append("                              ACTUAL_START_DATE AS ACTUAL_START_DATE_TEMP, ")
        .append("                              ACTUAL_END_DATE AS ACTUAL_END_DATE_TEMP, ")
        .append(
            "                              RANK() OVER (ORDER BY ORDER_ID) AS RNUM, 'REWORK' AS ORDER_LABEL_TYPE, '' AS ORDER_LABEL ")
        .append("                         FROM SFWID_ORDER_DESC ")
        .append("                        WHERE ORDER_ID IN (SELECT ORDER_ID ")
        .append("                                             FROM SFWID_SERIAL_LOT_V ")
        .append("                                            WHERE SERIAL_ID = ? ")
        .append("                                              AND LOT_ID = ? ")
        .append("                                              AND ORDER_ID != ?) ")
        .append("                       UNION ")
        .append("                       SELECT ORDER_ID, ORDER_NO, ORDER_TYPE, PART_NO, PART_CHG, ORDER_STATUS, ")
        .append("                              ORDER_CUST_ID, ORDER_QTY, SECURITY_GROUP, CUSTOMER_ORDER_NO, PLAN_TITLE, ")
        .append("                              ORDER_COMPLETE_QTY, ORDER_SCRAP_QTY, ")
        .append(
            "                              ORDER_QTY - (COALESCE(ORDER_SCRAP_QTY, 0) + COALESCE(ORDER_COMPLETE_QTY, 0) + COALESCE(ORDER_STOP_QTY, 0)) AS ORDER_INPROCESS_QTY, ")
        .append("                              SCHED_END_DATE AS SCHED_END_DATE_TEMP, ")
        .append("                              ACTUAL_START_DATE AS ACTUAL_START_DATE_TEMP, ")
        .append("                              ACTUAL_END_DATE AS ACTUAL_END_DATE_TEMP, ")
        .append(
            "                              RANK() OVER (ORDER BY ORDER_ID) AS RNUM, 'REWORK' AS ORDER_LABEL_TYPE, '' AS ORDER_LABEL ")
        .append("                         FROM SFWID_ORDER_DESC ")
        .append("                        WHERE ORDER_ID IN ")
        .append("                              (SELECT CASE ORDER_ID ")
        .append("                                        WHEN ? THEN RELATED_ORDER_ID ")
        .append("                                        ELSE ORDER_ID ")
        .append("                                      END AS ORDER_ID ")
        .append("                                 FROM SFWID_ORDER_RELATED ")
        .append("                                WHERE ORDER_ID = ? ")
        .append("                                   OR RELATED_ORDER_ID = ?)) T ")
        .append("                WHERE ? = 'Y') X, ").append("              SFWID_ORDER_DESC A, ")
        .append("              SFWID_LOT_DESC B, ").append("              SFWID_SERIAL_DESC C ")
        .append("        WHERE A.ORDER_ID = ? ").append("          AND A.ORDER_ID = B.ORDER_ID ")
        .append("          AND B.ORDER_ID = C.ORDER_ID ").append("          AND B.LOT_ID = C.LOT_ID ")
        .append("          AND C.LOT_ID = ? ").append("          AND C.SERIAL_ID = ? ")
        .append(
            "       UNION ")
        .append("       SELECT C.ORDER_ID, C.ORDER_NO, C.ORDER_TYPE, C.PART_NO, C.PART_CHG, ORDER_STATUS, ")
        .append("              ORDER_CUST_ID, ORDER_QTY, C.SECURITY_GROUP, C.CUSTOMER_ORDER_NO, C.PLAN_TITLE, ")
        .append("              RANK() OVER (ORDER BY C.ORDER_ID) AS RNUM, 'SUBASSEMBLY' AS ORDER_LABEL_TYPE, ")
        .append("              (CASE WHEN (RANK() OVER (ORDER BY C.ORDER_ID)) = 1 THEN 'eDHRs for Sub-Components included below: ' ")
        .append("                ELSE '' END) AS ORDER_LABEL, ").append("              D.LOT_NO, D.SERIAL_NO, D.SERIAL_ID, D.LOT_ID, ")
        .append("              C.ORDER_COMPLETE_QTY, C.ORDER_SCRAP_QTY, ")
        .append("              C.ORDER_QTY - (COALESCE(C.ORDER_SCRAP_QTY, 0) + COALESCE(C.ORDER_COMPLETE_QTY, 0) + COALESCE(C.ORDER_STOP_QTY, 0)) AS ORDER_INPROCESS_QTY, ")
        .append("              C.SCHED_END_DATE AS SCHED_END_DATE_TEMP, ")
        .append("              C.ACTUAL_START_DATE AS ACTUAL_START_DATE_TEMP, ")
        .append("              C.ACTUAL_END_DATE AS ACTUAL_END_DATE_TEMP ")
        .append("         FROM SFWID_ORDER_DESC     C, ").append("              SFWID_SERIAL_LOT_V D ")
        .append("        WHERE C.ORDER_ID = D.ORDER_ID ")
        .append("          AND C.ORDER_TYPE IN ('MFG' , 'Manufacturing') ")
        .append("          AND ? = 'Y' ")
        .append("                  AND EXISTS (SELECT 'X' ")
        .append("                                          FROM SFWID_ORDER_DESC    A, ")
        .append("                                                   SFWID_AS_WORKED_BOM B ")
        .append("                                          WHERE A.ORDER_ID = B.ORDER_ID ")
        .append("                                                 AND D.SERIAL_ID = B.SERIAL_ID ")
        .append("                                                 AND D.LOT_ID = B.LOT_ID ")
        .append("                                                 AND C.PART_NO = B.PART_NO ")
        .append("                                                 AND A.ORDER_ID = ? ")
        .append("                                                 AND PARENT_SERIAL_ID = ? ")
        .append("                                                 AND PARENT_LOT_ID = ?) ")
        .append("   ) Y ")
        .append("   ORDER BY CASE ORDER_LABEL_TYPE ")
        .append("                               WHEN 'MAIN' THEN 1 ")
        .append("                               WHEN 'REWORK' THEN 2 ")
        .append("                               ELSE 3 END, ").append("                  ORDER_NO ");

    // Sixteen values in placeholder order: operText; orderId for MAIN; serialId, lotId and orderId
    // for shared-unit rework; orderId three times for related orders; relatedOrder for its gate;
    // orderId, lotId and serialId for the unit join; subassembly for its gate; then orderId,
    // serialId and lotId for the as-worked BOM parent.
    final ParameterHolder params = new ParameterHolder();
    params.addParameter(operText);
    params.addParameter(orderId);
    params.addParameter(serialId);
    params.addParameter(lotId);
    params.addParameter(orderId);
    params.addParameter(orderId);
    params.addParameter(orderId);
    params.addParameter(orderId);
    params.addParameter(relatedOrder);
    params.addParameter(orderId);
    params.addParameter(lotId);
    params.addParameter(serialId);
    params.addParameter(subassembly);
    params.addParameter(orderId);
    params.addParameter(serialId);
    params.addParameter(lotId);
    return queryForList(selectSql.toString(), params);
  }

  /**
   * Finds orders for a part that have a serial with the given number and a lot with the given
   * number, matched through ORDER_ID. Only orders in status ACTIVE or CLOSE are kept; those two
   * values are bound as the last two parameters.
   */
  @SuppressWarnings("unchecked")
  @Override
  public List selectWorkOrders(final String partNumber, final String serialNumber,
      final String lotNumber) {
    final StringBuilder selectSql = new StringBuilder();
    selectSql.append("SELECT ").append("    B.ORDER_ID, ").append("    B.PART_NO, ")
        .append("    B.PART_CHG, ").append("    B.ORDER_NO, ").append("    B.ORDER_STATUS, ")
        .append("    A.SERIAL_ID, ").append("    A.LOT_ID, ").append("    B.SECURITY_GROUP ")
        .append("FROM ").append("    SFWID_SERIAL_DESC A, ").append("    SFWID_ORDER_DESC B, ")
        .append("    SFWID_LOT_DESC C ").append("WHERE ").append("    B.PART_NO = ? AND ")
        .append("    A.SERIAL_NO = ? AND ").append("    A.ORDER_ID = B.ORDER_ID AND ")
        .append("    C.LOT_NO = ? AND ").append("    A.ORDER_ID = C.ORDER_ID AND ")
        .append("    B.ORDER_STATUS IN(?,?) ");

    final ParameterHolder params = new ParameterHolder();
    params.addParameter(partNumber);
    params.addParameter(serialNumber);
    params.addParameter(lotNumber);
    params.addParameter("ACTIVE");
    params.addParameter("CLOSE");

    return queryForList(selectSql.toString(), params);
  }

  /**
   * Lists every serial row (ids and serial number) recorded for one order. The list is empty when
   * the order has none.
   */
  public List selectSingleUnit(final String orderId) {
    final StringBuffer selectSql = new StringBuffer();

    selectSql.append("SELECT ").append("    ORDER_ID, ").append("    SERIAL_ID, ")
        .append("    LOT_ID, ").append("    SERIAL_NO ").append("FROM ")
        .append("    SFWID_SERIAL_DESC A ").append("WHERE ").append("    A.ORDER_ID = ? ");

    final ParameterHolder params = new ParameterHolder();
    params.addParameter(orderId);

    return queryForList(selectSql.toString(), params);
  }

  /**
   * Reads the ORDER_STATUS of one order through queryForString. What comes back for an unknown
   * order is up to that helper.
   */
  @Override
  public String selectOrderStatus(final String orderId) {
    String orderStatus = null;
    // Get Order status from SFWID_ORDER_DESC

    final StringBuffer selectSql = new StringBuffer();
    selectSql.append("SELECT ").append("    ORDER_STATUS ").append("FROM ")
        .append("    SFWID_ORDER_DESC ").append("WHERE ").append("    ORDER_ID = ? ");

    final ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(orderId);

    orderStatus = queryForString(selectSql.toString(), parameters);
    return orderStatus;
  }

  @SuppressWarnings({"unchecked", "hiding"})
  @Override
  public List<Map> selectOperItemsNotToBeAcknowledged(final String orderId, final Number operKey,
      final Number stepKey) {
    // Ref ids of the step's items that have none of the serial, lot, spool
    // or expiration flags set to 'Y'
    final StringBuffer selectSql = new StringBuffer();
    selectSql
        .append("  SELECT REF_ID FROM (   ")
        .append("     SELECT DISTINCT A.REF_ID    ")
        .append("      FROM   ")
        .append("         SFWID_OPER_ITEMS A   ")
        .append("      WHERE   ")
        .append("         A.ORDER_ID = ? AND   ")
        .append("         A.OPER_KEY = ? AND   ")
        .append("         A.STEP_KEY = ? AND  ")
        .append("      A.REF_ID NOT IN (  ")
        .append("      SELECT DISTINCT B.REF_ID   ")
        .append("      FROM   ")
        .append("         SFWID_OPER_ITEMS B   ")
        .append("      WHERE   ")
        .append("         B.ORDER_ID = ? AND   ")
        .append("         B.OPER_KEY = ? AND   ")
        .append("         B.STEP_KEY = ? AND   ")
        .append(
            "         (B.SERIAL_FLAG = 'Y' OR B.LOT_FLAG = 'Y'   ")
        .append("          OR B.SPOOL_FLAG = 'Y' OR B.EXP_FLAG = 'Y') ) ) X ");

    // The three filters are bound twice: once for the outer item list and again for the NOT IN
    // subquery that removes ref ids with any flag set. For example, a ref id with one item flagged
    // LOT_FLAG = 'Y' is left out even if its other items are unflagged.
    final ParameterHolder params = new ParameterHolder();
    params.addParameter(orderId);
    params.addParameter(operKey);
    params.addParameter(stepKey);
    params.addParameter(orderId);
    params.addParameter(operKey);
    params.addParameter(stepKey);

    return queryForList(selectSql.toString(), params);
  }

  /**
   * Lists the step rows of one operation that have matching SFWID_OPER_TEXT rows, ordered by
   * STEP_NO. A step with no text row is left out, and a step with several text rows appears once
   * per row.
   */
  @SuppressWarnings("hiding")
  @Override
  public List<Map<String, Object>> selectUWHReportStepNo(final String orderId, final Number operKey) {
    final StringBuffer selectSql = new StringBuffer();
    selectSql.append(" SELECT A.OPER_NO, A.STEP_NO, A.OPER_KEY, A.STEP_KEY   ")
        .append("         , A.STEP_UPDT_NO, A.TITLE, A.ORDER_ID, F.TEXT_TYPE   ")
        .append("   FROM  SFWID_OPER_DESC A, SFWID_OPER_TEXT F   ").append("   WHERE A.ORDER_ID = ?   ")
        .append("   AND A.OPER_KEY = ?   ").append("   AND A.STEP_KEY != ?   ")
        .append("   AND F.ORDER_ID = A.ORDER_ID   ").append("   AND F.OPER_KEY = A.OPER_KEY   ")
        .append("   AND F.STEP_KEY = A.STEP_KEY   ").append("   ORDER BY A.STEP_NO   ");

    final ParameterHolder params = new ParameterHolder();
    params.addParameter(orderId);
    params.addParameter(operKey);
    // Binding -1 for STEP_KEY excludes the row with that step key and keeps only real steps.
    params.addParameter(NumberUtils.INTEGER_MINUS_ONE);

    return queryForList(selectSql.toString(), params);
  }

  /**
   * Lists the rows of the operations to report for an order, tagged with the result of the
   * SFWID_ORDER_CONTROL function for the order. An operation qualifies when its step -1 row is not
   * EXCLUDE, or when it is EXCLUDE now but its history has a step -1 entry in ACTIVE or CLOSE.
   */
  @SuppressWarnings("hiding")
  @Override
  public List<Map<String, Object>> selectUWHReportOperNo(final String orderId) {
    // The text join is by order and operation only, not by step, so each step row repeats once per
    // text row of its operation. DISTINCT collapses rows that are equal in all selected columns. A
    // null STEP_NO becomes a single space.
    final String selectSql = new StringBuilder()
        .append("SELECT DISTINCT A.OPER_NO, ")
        .append("                A.TITLE, ")
        .append("                coalesce(A.STEP_NO, ' ') as STEP_NO, ")
        .append("                A.OPER_KEY, ")
        .append("                A.STEP_KEY, A.ORDER_ID, A.EXE_ORDER,")
        .append(getSchemaPrefix()).append("SFWID_ORDER_CONTROL(?) AS ORDER_CONTROL_TYPE, F.TEXT_TYPE")
        .append(" FROM SFWID_OPER_DESC A, SFWID_OPER_TEXT F").append(" WHERE A.ORDER_ID = ?")
        .append("    AND F.ORDER_ID = A.ORDER_ID").append("    AND F.OPER_KEY = A.OPER_KEY")
        .append("    AND (( A.OPER_STATUS = ? AND EXISTS").append("         (SELECT ?")
        .append("             FROM SFWID_OPER_DESC_HIST B").append("            WHERE B.ORDER_ID = A.ORDER_ID")
        .append("              AND B.OPER_KEY = A.OPER_KEY").append("              AND B.STEP_KEY = ?")
        .append("              AND B.OPER_STATUS IN (?, ?)))").append(" OR A.OPER_KEY IN (SELECT OPER_KEY")
        .append("                          FROM SFWID_OPER_DESC")
        .append("                         WHERE ORDER_ID = A.ORDER_ID")
        .append("                           AND OPER_KEY = A.OPER_KEY")
        .append("                           AND STEP_KEY = ?")
        .append("                           AND OPER_STATUS <> ?))")
        .append(" ORDER BY A.OPER_NO").toString();

    // Nine values in placeholder order: the function argument, the order id, the EXCLUDE status,
    // the EXISTS select value, the history step key, the two history statuses, then the step key
    // and status for the IN subquery. Step keys are bound here as the string "-1".
    final ParameterHolder params = new ParameterHolder();
    params.addParameter(orderId); // For SFWID_ORDER_CONTROL
    params.addParameter(orderId); // Order Id
    params.addParameter("EXCLUDE"); // Oper Status is Exclude

    params.addParameter("X"); // EXISTS select value
    params.addParameter("-1"); // Step key
    params.addParameter("ACTIVE");
    params.addParameter("CLOSE");

    params.addParameter("-1"); // Step key
    params.addParameter("EXCLUDE");

    return queryForList(selectSql, params);
  }

  /**
   * Returns the part data collection for one item (ref id) of a step, for one parent serial and
   * lot, as one list built from three UNION ALL branches. The first branch has as-worked BOM rows
   * recorded for the parent. The second has planned items with no as-worked row for that parent,
   * using the planned quantity and null recorded fields. The third has history rows of recorded
   * entries, whose PART_NO reads 'History'.
   */
  @SuppressWarnings({"unchecked", "hiding"})
  @Override
  public List<Map> selectReportPartDataCollectionInfo(final String orderId, final Number operKey,
      final Number stepKey, final String refId, final String serialId, final String lotId,
      final String ackMaterial) {
    List<Map> resultList = new ArrayList<Map>();

    final StringBuffer select = new StringBuffer();
    // PART_NO, PART_CHG, REF_DES, SERIAL_NO, LOT_NO, PART_ACTION, REMOVE_FLAG, PART_TITLE,
    // PART_QTY, UOM, UPDT_USERID, TIME_STAMP, SECURITY_GROUP
    select
        .append(" SELECT PART_NO, ")
        .append("    PART_CHG, ")
        .append("    REF_DES, ")
        .append("    SERIAL_NO, ")
        .append("    LOT_NO, ")
        .append("    PART_ACTION, ")
        .append("    REMOVE_FLAG, ")
        .append("    PART_TITLE, ")
        .append("    PART_QTY, ")
        .append("    UOM, ")
        .append(
            "    COALESCE((SELECT FULL_NAME FROM SFFND_USER WHERE USERID = B.USERID),B.USERID) AS UPDT_USERID, ")
        .append("    X.TIME_STAMP AS TIME_STAMP, ").append("    X.SECURITY_GROUP ")
        .append(" FROM (( ")
        .append("     SELECT A.PART_NO, ").append("        A.PART_CHG, ").append("        A.REF_DES, ")
        .append("        A.PART_NO AS TEMP_PART_NO, ").append("        A.PART_CHG AS TEMP_PART_CHG, ")
        .append("        A.REF_DES AS TEMP_REF_DES, ").append("        B.SERIAL_NO, ")
        .append("        B.LOT_NO, ").append("        A.PART_ACTION, ")
        .append("        B.REMOVE_FLAG, ").append("        A.PART_TITLE, ")
        .append("        B.PART_QTY AS PART_QTY, ").append("        A.UOM, ")
        .append("        B.UPDT_USERID, ").append("        B.TIME_STAMP AS TEMP_TIME_STAMP, ")
        .append("        B.TIME_STAMP AS TIME_STAMP, ").append("        A.SECURITY_GROUP ")
        .append("           FROM SFWID_OPER_ITEMS A, SFWID_AS_WORKED_BOM B ")
        .append("          WHERE A.ORDER_ID = B.ORDER_ID ")
        .append("            AND A.OPER_KEY = B.OPER_KEY ")
        .append("            AND A.STEP_KEY = B.STEP_KEY ")
        .append("            AND A.PART_DAT_COL_ID = B.PART_DAT_COL_ID ")
        .append("            AND A.ORDER_ID = ? ").append("            AND A.OPER_KEY = ? ")
        .append("            AND A.STEP_KEY = ? ").append("            AND A.REF_ID = ? ")
        .append("            AND B.PARENT_SERIAL_ID = ? ").append("            AND B.PARENT_LOT_ID = ? ");

    // This flag filter repeats in each branch and depends on ackMaterial. When it is 'N', each
    // CASE yields 'Y', so an item must have at least one of the four flags set to 'Y'. Otherwise,
    // including null since null = 'N' is not true, each CASE yields the column itself, so the
    // filter keeps items with at least one non-null flag.
    select
        .append("        AND (A.SERIAL_FLAG = (CASE WHEN ? = 'N' THEN 'Y' ELSE A.SERIAL_FLAG END) ")
        .append("         OR A.LOT_FLAG = (CASE WHEN ? = 'N' THEN 'Y' ELSE A.LOT_FLAG END) ")
        .append("         OR A.SPOOL_FLAG = (CASE WHEN ? = 'N' THEN 'Y' ELSE A.SPOOL_FLAG END) ")
        .append("         OR A.EXP_FLAG = (CASE WHEN ? = 'N' THEN 'Y' ELSE A.EXP_FLAG END)) ")
        .append(" UNION ALL ").append(" SELECT A.PART_NO, ").append("        A.PART_CHG, ")
        .append("        A.REF_DES, ").append("        A.PART_NO AS TEMP_PART_NO, ")
        .append("        A.PART_CHG AS TEMP_PART_CHG, ").append("        A.REF_DES AS TEMP_REF_DES, ")
        .append("        NULL AS SERIAL_NO, ").append("        NULL AS LOT_NO, ")
        .append("        A.PART_ACTION, ").append("        NULL AS REMOVE_FLAG, ")
        .append("        A.PART_TITLE, ")
        .append("        A.PLND_ITEM_QTY AS PART_QTY, ").append("        A.UOM, ")
        .append("        NULL AS UPDT_USERID, ").append("        NULL AS TEMP_TIME_STAMP, ")
        .append("        NULL AS TIME_STAMP, ").append("        A.SECURITY_GROUP ")
        .append("           FROM SFWID_OPER_ITEMS A     ")
        .append("  WHERE A.ORDER_ID = ? ").append("            AND A.OPER_KEY = ? ")
        .append("            AND A.STEP_KEY = ? ").append("            AND A.REF_ID = ? ")
        .append("            AND NOT EXISTS (SELECT ? ")
        .append("                                  FROM SFWID_AS_WORKED_BOM T  ")
        .append("                                  WHERE T.ORDER_ID = A.ORDER_ID ")
        .append("                                  AND T.OPER_KEY = A.OPER_KEY ")
        .append("                                  AND T.STEP_KEY = A.STEP_KEY ")
        .append("                                  AND T.PART_DAT_COL_ID = A.PART_DAT_COL_ID ")
        .append("                                  AND T.PARENT_SERIAL_ID = ? ")
        .append("                                  AND T.PARENT_LOT_ID = ? ) ");

    // The second branch's NOT EXISTS needs a bound select value and the same parent serial and lot
    // as the first branch. That keeps a planned item out of it once a row exists for that parent.
    select.append("       AND (A.SERIAL_FLAG = (CASE WHEN ? = 'N' THEN 'Y' ELSE A.SERIAL_FLAG END) ")
        .append("         OR A.LOT_FLAG = (CASE WHEN ? = 'N' THEN 'Y' ELSE A.LOT_FLAG END) ")
        .append("         OR A.SPOOL_FLAG = (CASE WHEN ? = 'N' THEN 'Y' ELSE A.SPOOL_FLAG END) ")
        .append("         OR A.EXP_FLAG = (CASE WHEN ? = 'N' THEN 'Y' ELSE A.EXP_FLAG END)) ")
        .append("     ) ").append("     UNION ALL ")
        // History rows of the as-worked BOM
        .append(" (SELECT 'History' AS PART_NO, ").append("                NULL AS PART_CHG, ")
        .append("                NULL AS REF_DES, ").append("                A.PART_NO AS TEMP_PART_NO, ")
        .append("                A.PART_CHG AS TEMP_PART_CHG, ")
        .append("                A.REF_DES AS TEMP_REF_DES, ")
        .append("                C.SERIAL_NO as SERIAL_NO, ")
        .append("                C.LOT_NO as LOT_NO, ")

        .append("                A.PART_ACTION, ").append("                C.REMOVE_FLAG, ")
        .append("                A.PART_TITLE, ")
        .append("                COALESCE(B.PART_QTY, A.PLND_ITEM_QTY) AS PART_QTY, ")
        .append("                A.UOM, ").append("                C.UPDT_USERID, ")
        .append("                C.TIME_STAMP AS TEMP_TIME_STAMP, ")
        .append("                C.TIME_STAMP AS TIME_STAMP, ").append("                B.SECURITY_GROUP ")
        .append("           FROM SFWID_OPER_ITEMS A, SFWID_AS_WORKED_BOM B, SFWID_AS_WORKED_BOM_HIST C ")
        .append("          WHERE A.ORDER_ID = B.ORDER_ID ")
        .append("            AND A.OPER_KEY = B.OPER_KEY ")
        .append("            AND A.STEP_KEY = B.STEP_KEY ")
        .append("            AND A.PART_DAT_COL_ID = B.PART_DAT_COL_ID ")
        .append("        AND B.AS_WORKED_BOM_ID = C.AS_WORKED_BOM_ID ")
        .append("            AND A.ORDER_ID = ? ").append("            AND A.OPER_KEY = ? ")
        .append("            AND A.STEP_KEY = ? ").append("            AND A.REF_ID = ? ")
        .append("            AND B.PARENT_SERIAL_ID = ? ").append("            AND B.PARENT_LOT_ID = ? ");

    // UPDT_USERID shows FULL_NAME of the left-joined user, falling back to the joined USERID.
    // Sorting uses the TEMP_ columns because history rows hide the real part number. For example,
    // rows for part P sort with current rows first (key 1), then history rows (key 2), each by
    // time stamp.
    select
        .append("        AND (A.SERIAL_FLAG = (CASE WHEN ? = 'N' THEN 'Y' ELSE A.SERIAL_FLAG END) ")
        .append("         OR A.LOT_FLAG = (CASE WHEN ? = 'N' THEN 'Y' ELSE A.LOT_FLAG END) ")
        .append("         OR A.SPOOL_FLAG = (CASE WHEN ? = 'N' THEN 'Y' ELSE A.SPOOL_FLAG END) ")
        .append("         OR A.EXP_FLAG = (CASE WHEN ? = 'N' THEN 'Y' ELSE A.EXP_FLAG END)))) X LEFT OUTER JOIN SFFND_USER B ")
        .append("  ON X.UPDT_USERID = B.USERID ")
        .append(
            "  ORDER BY TEMP_PART_NO,TEMP_PART_CHG,TEMP_REF_DES,CASE WHEN PART_NO = 'History' THEN 2 ELSE 1 END, TEMP_TIME_STAMP ");

    // Thirty-one values: each branch takes orderId, operKey, stepKey and refId. The first and
    // third then take serialId and lotId, and the second takes "X", serialId and lotId. Every
    // branch ends with ackMaterial four times, once per flag CASE.
    final ParameterHolder params = new ParameterHolder();
    params.addParameter(orderId);
    params.addParameter(operKey);
    params.addParameter(stepKey);
    params.addParameter(refId);
    params.addParameter(serialId);
    params.addParameter(lotId);
    params.addParameter(ackMaterial);
    params.addParameter(ackMaterial);
    params.addParameter(ackMaterial);
    params.addParameter(ackMaterial);
    params.addParameter(orderId);
    params.addParameter(operKey);
    params.addParameter(stepKey);
    params.addParameter(refId);
    params.addParameter("X");
    params.addParameter(serialId);
    params.addParameter(lotId);
    params.addParameter(ackMaterial);
    params.addParameter(ackMaterial);
    params.addParameter(ackMaterial);
    params.addParameter(ackMaterial);
    params.addParameter(orderId);
    params.addParameter(operKey);
    params.addParameter(stepKey);
    params.addParameter(refId);
    params.addParameter(serialId);
    params.addParameter(lotId);
    params.addParameter(ackMaterial);
    params.addParameter(ackMaterial);
    params.addParameter(ackMaterial);
    params.addParameter(ackMaterial);

    // The list from queryForList is returned as it comes, with no extra filtering.
    resultList = queryForList(select.toString(), params);

    return resultList;
  }
}
