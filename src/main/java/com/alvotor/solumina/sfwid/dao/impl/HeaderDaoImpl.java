/*
 * Holds the database work for editing a shop-floor order header: it rewrites the order description
 * row, reads matching holds, moves buyoff and data-collection rows to new statuses, recomputes
 * missing quantities and lists discrepancy lines. Each method builds its SQL text in a
 * StringBuffer, fills a ParameterHolder in the exact order of the `?` placeholders, and passes
 * both to the inherited `update` or `queryForList`, returning that result unchanged. The class has
 * no fields, so calls share no state and need no order among themselves. The updating methods also
 * set UPDT_USERID to the caller, LAST_ACTION to the literal "UPDATED" and, in most cases,
 * TIME_STAMP to the text from getTimestampFunction.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IHeaderDao;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Stateless implementation of IHeaderDao; all SQL execution goes through the JdbcDaoSupport
 * helpers it extends.
 */
public class HeaderDaoImpl extends JdbcDaoSupport implements IHeaderDao {
  /**
   * Rewrites every listed column of the SFWID_ORDER_DESC row chosen by orderId in one statement,
   * so a caller that means to change a few fields must still pass the current values of all the
   * others, because each argument is bound to its column as given. The only value changed on the
   * way is operationOverlapFlag, which gets a default.
   */
  @Override
  public int updateOrderDescription(String initialStores, String finalStores, String unitNumber, String partNumber,
      String partChange, String itemType, String itemSubtype, String program, String manufacturingBomChange,
      String model, String planTitle, String orderUom, String unitType, String project, String engineeringPartNumber,
      String engineeringPartChange, String engineeringGroup, String planningGroup, String manufacturingIndexNumber,
      String assignedLocationId, String userName, String alterationId, String condition, String ucfPlanVch1,
      String ucfPlanVch2, String ucfPlanVch3, String ucfPlanVch4, String ucfPlanVch5, String ucfPlanVch6,
      String ucfPlanVch7, String ucfPlanVch8, Number ucfPlanNumber1, Number ucfPlanNumber2, String ucfPlanFlag1,
      String ucfPlanFlag2, String ucfOrderVch1, String ucfOrderVch2, String ucfOrderVch3, String ucfOrderVch4,
      String ucfOrderVch5, Number ucfOrderNumber1, Number ucfOrderNumber2, String ucfOrderFlag1,
      String lastOrderHeaderChangeAlterationId, String orderId, String ucfPlanVch9, String ucfPlanVch10,
      String ucfPlanVch11, String ucfPlanVch12, String ucfPlanVch13, String ucfPlanVch14, String ucfPlanVch15,
      Number ucfPlanNumber3, Number ucfPlanNumber4, Number ucfPlanNumber5, Date ucfPlanDate1, Date ucfPlanDate2,
      Date ucfPlanDate3, Date ucfPlanDate4, Date ucfPlanDate5, String ucfPlanFlag3, String ucfPlanFlag4,
      String ucfPlanFlag5, String ucfPlanVch2551, String ucfPlanVch2552, String ucfPlanVch2553, String ucfPlanVch40001,
      String ucfPlanVch40002, String ucfOrderVch6, String ucfOrderVch7, String ucfOrderVch8, String ucfOrderVch9,
      String ucfOrderVch10, String ucfOrderVch11, String ucfOrderVch12, String ucfOrderVch13, String ucfOrderVch14,
      String ucfOrderVch15, Number ucfOrderNumber3, Number ucfOrderNumber4, Number ucfOrderNumber5, Date ucfOrderDate1,
      Date ucfOrderDate2, Date ucfOrderDate3, Date ucfOrderDate4, Date ucfOrderDate5, String ucfOrderFlag2,
      String ucfOrderFlag3, String ucfOrderFlag4, String ucfOrderFlag5, String ucfOrderVch2551, String ucfOrderVch2552,
      String ucfOrderVch2553, String ucfOrderVch40001, String ucfOrderVch40002, String uidEntryName, String uidItemFlag,
      String displaySequence, String operationOverlapFlag, String declaredLanguage, String bomId, String bomNo,
      String explicitBomLink, String commodityJurisdiction, String commodityClassification) {
    StringBuffer updateSql = new StringBuffer();
    // TIME_STAMP is set from the SQL text returned by getTimestampFunction rather than from a
    // placeholder, so it uses no entry in the parameter list. Up to UCF_ORDER_VCH4000_2 the commas
    // trail each assignment, and after it they lead. Both forms give valid SQL, but any column
    // added here must keep the separators consistent.
    updateSql.append("UPDATE ").append("    SFWID_ORDER_DESC ").append("SET ").append("    INITIAL_STORES = ?, ")
        .append("    FINAL_STORES = ?, ").append("    UNIT_NO = ?, ").append("    PART_NO = ?, ")
        .append("    PART_CHG = ?, ").append("    ITEM_TYPE = ?, ").append("    ITEM_SUBTYPE = ?, ")
        .append("    PROGRAM = ?, ").append("    MFG_BOM_CHG = ?, ").append("    MODEL = ?, ")
        .append("    PLAN_TITLE = ?, ").append("    ORDER_UOM = ?, ").append("    UNIT_TYPE = ?, ")
        .append("    PROJECT = ?, ").append("    ENG_PART_NO = ?, ").append("    ENG_PART_CHG = ?, ")
        .append("    ENG_GROUP = ?, ").append("    PLG_GROUP = ?, ").append("    MFG_INDEX_NO = ?, ")
        .append("    ASGND_LOCATION_ID = ?, ").append("    CONDITION = ?, ").append("    UPDT_USERID = ?, ")
        .append("    TIME_STAMP = ").append(getTimestampFunction() + ", ").append("    LAST_ACTION = ?, ")
        .append("    ALT_ID = ?, ").append("    UCF_PLAN_VCH1 = ?, ").append("    UCF_PLAN_VCH2 = ?, ")
        .append("    UCF_PLAN_VCH3 = ?, ").append("    UCF_PLAN_VCH4 = ?, ").append("    UCF_PLAN_VCH5 = ?, ")
        .append("    UCF_PLAN_VCH6 = ?, ").append("    UCF_PLAN_VCH7 = ?, ").append("    UCF_PLAN_VCH8 = ?, ")
        .append("    UCF_PLAN_NUM1 = ?, ").append("    UCF_PLAN_NUM2 = ?, ").append("    UCF_PLAN_FLAG1 = ?, ")
        .append("    UCF_PLAN_FLAG2 = ?, ").append("    UCF_ORDER_VCH1 = ?, ").append("    UCF_ORDER_VCH2 = ?, ")
        .append("    UCF_ORDER_VCH3 = ?, ").append("    UCF_ORDER_VCH4 = ?, ").append("    UCF_ORDER_VCH5 = ?, ")
        .append("    UCF_ORDER_NUM1 = ?, ").append("    UCF_ORDER_NUM2 = ?, ").append("    UCF_ORDER_FLAG1 = ?, ")
        .append("    LAST_ORDER_HDR_CHG_ALT_ID = ?, ").append("    UCF_PLAN_VCH9 = ?, ")
        .append("    UCF_PLAN_VCH10 = ?, ").append("    UCF_PLAN_VCH11 = ?, ").append("    UCF_PLAN_VCH12 = ?, ")
        .append("    UCF_PLAN_VCH13 = ?, ").append("    UCF_PLAN_VCH14 = ?, ").append("    UCF_PLAN_VCH15 = ?, ")
        .append("    UCF_PLAN_NUM3 = ?, ").append("    UCF_PLAN_NUM4 = ?, ").append("    UCF_PLAN_NUM5 = ?, ")
        .append("    UCF_PLAN_DATE1 = ?, ").append("    UCF_PLAN_DATE2 = ?, ").append("    UCF_PLAN_DATE3 = ?, ")
        .append("    UCF_PLAN_DATE4 = ?, ").append("    UCF_PLAN_DATE5 = ?, ").append("    UCF_PLAN_FLAG3 = ?, ")
        .append("    UCF_PLAN_FLAG4 = ?, ").append("    UCF_PLAN_FLAG5 = ?, ").append("    UCF_PLAN_VCH255_1 = ?, ")
        .append("    UCF_PLAN_VCH255_2 = ?, ").append("    UCF_PLAN_VCH255_3 = ?, ")
        .append("    UCF_PLAN_VCH4000_1 = ?, ").append("    UCF_PLAN_VCH4000_2 = ?, ").append("    UCF_ORDER_VCH6 = ?, ")
        .append("    UCF_ORDER_VCH7 = ?, ").append("    UCF_ORDER_VCH8 = ?, ").append("    UCF_ORDER_VCH9 = ?, ")
        .append("    UCF_ORDER_VCH10 = ?, ").append("    UCF_ORDER_VCH11 = ?, ").append("    UCF_ORDER_VCH12 = ?, ")
        .append("    UCF_ORDER_VCH13 = ?, ").append("    UCF_ORDER_VCH14 = ?, ").append("    UCF_ORDER_VCH15 = ?, ")
        .append("    UCF_ORDER_NUM3 = ?, ").append("    UCF_ORDER_NUM4 = ?, ").append("    UCF_ORDER_NUM5 = ?, ")
        .append("    UCF_ORDER_DATE1 = ?, ").append("    UCF_ORDER_DATE2 = ?, ").append("    UCF_ORDER_DATE3 = ?, ")
        .append("    UCF_ORDER_DATE4 = ?, ").append("    UCF_ORDER_DATE5 = ?, ").append("    UCF_ORDER_FLAG2 = ?, ")
        .append("    UCF_ORDER_FLAG3 = ?, ").append("    UCF_ORDER_FLAG4 = ?, ").append("    UCF_ORDER_FLAG5 = ?, ")
        .append("    UCF_ORDER_VCH255_1 = ?, ").append("    UCF_ORDER_VCH255_2 = ?, ")
        .append("    UCF_ORDER_VCH255_3 = ?, ").append("    UCF_ORDER_VCH4000_1 = ?, ")
        .append("    UCF_ORDER_VCH4000_2 = ? ").append("    ,UID_ENTRY_NAME = ? ").append("    ,UID_ITEM_FLAG = ? ")
        .append("    ,DISPLAY_SEQUENCE = ? ").append("    ,OPERATION_OVERLAP_FLAG = ? ")
        .append("    ,DECLARED_LANGUAGE_CODE = ? ").append("    ,BOM_ID = ? ").append("    ,BOM_NO = ? ")
        .append("    ,EXPLICIT_BOM_LINK_FLAG = ? ").append("    ,COMMODITY_JURISDICTION = ? ")
        .append("    ,COMMODITY_CLASSIFICATION = ? ").append("WHERE ").append("    ORDER_ID = ? ");

    // Values must be added in placeholder order, not signature order, because binding is
    // positional. One misplaced add shifts every later value into the wrong column and can bind a
    // value of the wrong type.
    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(initialStores);
    parameters.addParameter(finalStores);
    parameters.addParameter(unitNumber);
    parameters.addParameter(partNumber);
    parameters.addParameter(partChange);
    parameters.addParameter(itemType);
    parameters.addParameter(itemSubtype);
    parameters.addParameter(program);
    parameters.addParameter(manufacturingBomChange);
    parameters.addParameter(model);
    parameters.addParameter(planTitle);
    parameters.addParameter(orderUom);
    parameters.addParameter(unitType);
    parameters.addParameter(project);
    parameters.addParameter(engineeringPartNumber);
    parameters.addParameter(engineeringPartChange);
    parameters.addParameter(engineeringGroup);
    parameters.addParameter(planningGroup);
    parameters.addParameter(manufacturingIndexNumber);
    parameters.addParameter(assignedLocationId);
    // condition is added before userName because CONDITION comes before UPDT_USERID in the SET
    // list, even though the signature declares userName first.
    parameters.addParameter(condition);
    parameters.addParameter(userName);
    // Fills LAST_ACTION. TIME_STAMP sits between UPDT_USERID and LAST_ACTION in the SQL but takes
    // no parameter, so this value follows userName directly.
    parameters.addParameter("UPDATED");
    parameters.addParameter(alterationId);
    parameters.addParameter(ucfPlanVch1);
    parameters.addParameter(ucfPlanVch2);
    parameters.addParameter(ucfPlanVch3);
    parameters.addParameter(ucfPlanVch4);
    parameters.addParameter(ucfPlanVch5);
    parameters.addParameter(ucfPlanVch6);
    parameters.addParameter(ucfPlanVch7);
    parameters.addParameter(ucfPlanVch8);
    parameters.addParameter(ucfPlanNumber1);
    parameters.addParameter(ucfPlanNumber2);
    parameters.addParameter(ucfPlanFlag1);
    parameters.addParameter(ucfPlanFlag2);
    parameters.addParameter(ucfOrderVch1);
    parameters.addParameter(ucfOrderVch2);
    parameters.addParameter(ucfOrderVch3);
    parameters.addParameter(ucfOrderVch4);
    parameters.addParameter(ucfOrderVch5);
    parameters.addParameter(ucfOrderNumber1);
    parameters.addParameter(ucfOrderNumber2);
    parameters.addParameter(ucfOrderFlag1);
    // Binds LAST_ORDER_HDR_CHG_ALT_ID, which comes right after UCF_ORDER_FLAG1 in the SQL. orderId
    // is next in the signature but is held back to the end, where it binds the WHERE clause.
    parameters.addParameter(lastOrderHeaderChangeAlterationId);
    parameters.addParameter(ucfPlanVch9);
    parameters.addParameter(ucfPlanVch10);
    parameters.addParameter(ucfPlanVch11);
    parameters.addParameter(ucfPlanVch12);
    parameters.addParameter(ucfPlanVch13);
    parameters.addParameter(ucfPlanVch14);
    parameters.addParameter(ucfPlanVch15);
    parameters.addParameter(ucfPlanNumber3);
    parameters.addParameter(ucfPlanNumber4);
    parameters.addParameter(ucfPlanNumber5);
    parameters.addParameter(ucfPlanDate1);
    parameters.addParameter(ucfPlanDate2);
    parameters.addParameter(ucfPlanDate3);
    parameters.addParameter(ucfPlanDate4);
    parameters.addParameter(ucfPlanDate5);
    parameters.addParameter(ucfPlanFlag3);
    parameters.addParameter(ucfPlanFlag4);
    parameters.addParameter(ucfPlanFlag5);
    parameters.addParameter(ucfPlanVch2551);
    parameters.addParameter(ucfPlanVch2552);
    parameters.addParameter(ucfPlanVch2553);
    parameters.addParameter(ucfPlanVch40001);
    parameters.addParameter(ucfPlanVch40002);
    parameters.addParameter(ucfOrderVch6);
    parameters.addParameter(ucfOrderVch7);
    parameters.addParameter(ucfOrderVch8);
    parameters.addParameter(ucfOrderVch9);
    parameters.addParameter(ucfOrderVch10);
    parameters.addParameter(ucfOrderVch11);
    parameters.addParameter(ucfOrderVch12);
    parameters.addParameter(ucfOrderVch13);
    parameters.addParameter(ucfOrderVch14);
    parameters.addParameter(ucfOrderVch15);
    parameters.addParameter(ucfOrderNumber3);
    parameters.addParameter(ucfOrderNumber4);
    parameters.addParameter(ucfOrderNumber5);
    parameters.addParameter(ucfOrderDate1);
    parameters.addParameter(ucfOrderDate2);
    parameters.addParameter(ucfOrderDate3);
    parameters.addParameter(ucfOrderDate4);
    parameters.addParameter(ucfOrderDate5);
    parameters.addParameter(ucfOrderFlag2);
    parameters.addParameter(ucfOrderFlag3);
    parameters.addParameter(ucfOrderFlag4);
    parameters.addParameter(ucfOrderFlag5);
    parameters.addParameter(ucfOrderVch2551);
    parameters.addParameter(ucfOrderVch2552);
    parameters.addParameter(ucfOrderVch2553);
    parameters.addParameter(ucfOrderVch40001);
    parameters.addParameter(ucfOrderVch40002);
    parameters.addParameter(uidEntryName);
    parameters.addParameter(uidItemFlag);
    parameters.addParameter(displaySequence);
    // defaultIfEmpty turns both null and "" into "N", so the column always gets a non-empty flag.
    // Any other value, such as "Y", passes through unchanged.
    parameters.addParameter(StringUtils.defaultIfEmpty(operationOverlapFlag, "N"));
    parameters.addParameter(declaredLanguage);
    parameters.addParameter(bomId);
    parameters.addParameter(bomNo);
    parameters.addParameter(explicitBomLink);
    parameters.addParameter(commodityJurisdiction);
    parameters.addParameter(commodityClassification);

    // The last placeholder is ORDER_ID in the WHERE clause, so orderId must stay the final
    // parameter added.
    parameters.addParameter(orderId);

    return update(updateSql.toString(), parameters);
  }

  /**
   * Joins SFWID_HOLDS (A) to SFPL_ITEM_HOLDS (B) where A.HOLD_REF1 equals B.HOLD_ID, then keeps
   * rows for the order whose item hold has the given status and supplier code. DISTINCT folds
   * repeats, so a hold id that several joined rows produce appears once. ORDER_ID has no table
   * alias, so its meaning depends on which of the two tables has that column.
   */
  @Override
  public List selectDistinctHoldId(String orderId, String holdStatus, String locationId) {
    StringBuffer selectSql = new StringBuffer();
    selectSql.append("SELECT ").append("    DISTINCT( A.HOLD_ID ) AS HOLD_ID ").append("FROM ")
        .append("    SFWID_HOLDS A, SFPL_ITEM_HOLDS B ").append("WHERE ").append("    ORDER_ID = ? AND ")
        .append("    A.HOLD_REF1 = B.HOLD_ID AND ").append("    B.HOLD_STATUS = ? AND ")
        .append("    B.SUPPLIER_CODE = ? ");

    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(orderId);
    parameters.addParameter(holdStatus);
    // locationId is compared with B.SUPPLIER_CODE, the third and last placeholder.
    parameters.addParameter(locationId);

    return queryForList(selectSql.toString(), parameters);
  }

  /**
   * Returns HOLD_ID, HOLD_DESC and SCHED_END_DATE for item holds with the given item, type and
   * status. A row qualifies when PROGRAM equals the program argument, whatever its supplier code,
   * or when PROGRAM is "ANY" and SUPPLIER_CODE is "ANY" or equals locationId. Example with program
   * P1 and location L2: rows (P1, X), (ANY, ANY) and (ANY, L2) match, while (ANY, L3) and (P2, L2)
   * do not.
   */
  @Override
  public List selectHoldInformation(String itemId, String holdType, String holdStatus, String program,
      String locationId) {
    StringBuffer selectSql = new StringBuffer();
    selectSql.append("SELECT ").append("    HOLD_ID, ").append("    HOLD_DESC, ").append("    SCHED_END_DATE ")
        .append("FROM ").append("    SFPL_ITEM_HOLDS ").append("WHERE ").append("    ITEM_ID = ? AND ")
        .append("    HOLD_TYPE = ? AND ").append("    HOLD_STATUS = ? AND ").append("    ( ( PROGRAM = ? ) OR ")
        .append("    ( PROGRAM = ? AND ").append("      ( SUPPLIER_CODE = ? OR ")
        .append("        SUPPLIER_CODE = ? ) ").append("    ) ) ");

    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(itemId);
    parameters.addParameter(holdType);
    parameters.addParameter(holdStatus);
    parameters.addParameter(program);
    // These two "ANY" values fill the second PROGRAM test and the first SUPPLIER_CODE test.
    // locationId comes after them because it binds the second SUPPLIER_CODE alternative.
    parameters.addParameter("ANY");
    parameters.addParameter("ANY");
    parameters.addParameter(locationId);

    return queryForList(selectSql.toString(), parameters);
  }

  /**
   * Sets buyoffStatus only on this order's SFWID_SERIAL_OPER_BUYOFF rows that are currently
   * "ACCEPT", and leaves rows in any other status alone. After a run with a status other than
   * "ACCEPT", a second identical call matches no rows.
   */
  @Override
  public int updateAcceptedBuyoffStatus(String buyoffStatus, String userName, String orderId) {
    StringBuffer updateSql = new StringBuffer();
    updateSql.append("UPDATE ").append("    SFWID_SERIAL_OPER_BUYOFF  ").append("SET ")
        .append("    BUYOFF_STATUS = ?, ").append("    UPDT_USERID = ?, ").append("    LAST_ACTION = ?, ")
        .append("    TIME_STAMP = ").append(getTimestampFunction() + " ").append("WHERE ")
        .append("    ORDER_ID = ? AND ").append("    BUYOFF_STATUS = ? ");

    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(buyoffStatus);
    parameters.addParameter(userName);
    parameters.addParameter("UPDATED");
    parameters.addParameter(orderId);
    // "ACCEPT" is bound last because the status filter follows ORDER_ID in the WHERE clause. Note
    // that the SET list also uses a BUYOFF_STATUS placeholder, which buyoffStatus fills first.
    parameters.addParameter("ACCEPT");

    return update(updateSql.toString(), parameters);
  }

  /**
   * Works the same way as the buyoff update, but on SFWID_SERIAL_OPER_DAT_COL: only rows whose
   * DAT_COL_STATUS is "COMPLETE" are changed to datColStatus, and the count from update is
   * returned.
   */
  @Override
  public int updateCompleteDatColStatus(String datColStatus, String userName, String orderId) {
    StringBuffer updateSql = new StringBuffer();
    updateSql.append("UPDATE ").append("    SFWID_SERIAL_OPER_DAT_COL  ").append("SET ")
        .append("    DAT_COL_STATUS = ?, ").append("    UPDT_USERID = ?, ").append("    LAST_ACTION = ?, ")
        .append("    TIME_STAMP = ").append(getTimestampFunction() + " ").append("WHERE ")
        .append("    ORDER_ID = ? AND ").append("    DAT_COL_STATUS = ? ");

    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(datColStatus);
    parameters.addParameter(userName);
    parameters.addParameter("UPDATED");
    parameters.addParameter(orderId);
    parameters.addParameter("COMPLETE");

    return update(updateSql.toString(), parameters);
  }

  /**
   * Changes the item data-collection status of every row for the order except those in "PENDING",
   * "SKIP" or "PARTIAL". Under standard SQL, NOT IN is never true for a NULL value, so rows whose
   * ITEM_DAT_COL_STATUS is NULL are also left unchanged.
   */
  @Override
  public int updateCompletePartDatColStatus(String partDatColStatus, String userName, String orderId) {
    StringBuffer updateSql = new StringBuffer();
    updateSql.append("UPDATE ").append("    SFWID_SERIAL_OPER_ITEMS  ").append("SET ")
        .append("    ITEM_DAT_COL_STATUS = ?, ").append("    UPDT_USERID = ?, ").append("    LAST_ACTION = ?, ")
        .append("    TIME_STAMP = ").append(getTimestampFunction() + " ").append("WHERE ")
        .append("    ORDER_ID = ? AND ").append("    ITEM_DAT_COL_STATUS NOT IN (?, ?, ?) ");

    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(partDatColStatus);
    parameters.addParameter(userName);
    parameters.addParameter("UPDATED");
    parameters.addParameter(orderId);
    parameters.addParameter("PENDING");
    parameters.addParameter("SKIP");
    // upperCase gives "PARTIAL", and that is the exact string compared with the column. The three
    // exclusions fill the NOT IN placeholders in order, after orderId.
    parameters.addParameter(StringUtils.upperCase("Partial"));

    return update(updateSql.toString(), parameters);
  }

  /**
   * Applies the same exclusion rule as the item update to TOOL_DAT_COL_STATUS in
   * SFWID_SERIAL_OPER_TOOL: every row for the order except PENDING, SKIP and PARTIAL takes
   * toolDatColStatus.
   */
  @Override
  public int updateCompleteToolDatColStatus(String toolDatColStatus, String userName, String orderId) {
    StringBuffer updateSql = new StringBuffer();
    updateSql.append("UPDATE ").append("    SFWID_SERIAL_OPER_TOOL  ").append("SET ")
        .append("    TOOL_DAT_COL_STATUS = ?, ").append("    UPDT_USERID = ?, ").append("    LAST_ACTION = ?, ")
        .append("    TIME_STAMP = ").append(getTimestampFunction() + " ").append("WHERE ")
        .append("    ORDER_ID = ? AND ").append("    TOOL_DAT_COL_STATUS NOT IN (?, ?, ?) ");

    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(toolDatColStatus);
    parameters.addParameter(userName);
    parameters.addParameter("UPDATED");
    parameters.addParameter(orderId);
    parameters.addParameter("PENDING");
    parameters.addParameter("SKIP");
    parameters.addParameter(StringUtils.upperCase("Partial"));

    return update(updateSql.toString(), parameters);
  }

  /**
   * Sets MISSING_QTY to orderQuantity minus COMPLETE_QTY minus orderScrapQuantity, treating each
   * null as 0 and never letting the result go below 0. Example: order 10, complete 4, scrap 3
   * gives 3. With complete 8 the difference is -1, so the CASE stores 0. Unlike the other updates,
   * this one does not set TIME_STAMP.
   */
  @Override
  public int updateMissingQuantities(String userName, String orderId, Number orderQuantity,
      Number orderScrapQuantity) {
    StringBuffer updateSql = new StringBuffer();
    updateSql.append("UPDATE ").append("    SFWID_OPER_DESC  ").append("SET ").append("    UPDT_USERID = ?, ")
        .append("    LAST_ACTION = ? ")
        .append("    ,MISSING_QTY = CASE WHEN (COALESCE(?,0) - COALESCE(COMPLETE_QTY,0) -  COALESCE(?,0)) < 0 THEN 0 ")
        .append("                   ELSE (COALESCE(?,0) - COALESCE(COMPLETE_QTY,0) -  COALESCE(?,0)) END ")
        .append("WHERE ").append("    ORDER_ID = ? AND ").append("    STEP_KEY = ? ");

    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(userName);
    parameters.addParameter("UPDATED");
    // The subtraction appears twice, once in the CASE test and once in the ELSE branch, and each
    // use has its own placeholder pair. The quantities are therefore added twice, each time in the
    // order orderQuantity then orderScrapQuantity.
    parameters.addParameter(orderQuantity);
    parameters.addParameter(orderScrapQuantity);
    parameters.addParameter(orderQuantity);
    parameters.addParameter(orderScrapQuantity);
    parameters.addParameter(orderId);
    // STEP_KEY is bound to -1, so only the row for this order with STEP_KEY -1 is recomputed. Rows
    // for other step keys keep their MISSING_QTY.
    parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);

    return update(updateSql.toString(), parameters);
  }

  /**
   * Lists the discrepancy item lines whose DISP_ORDER_ID equals the argument. The rows also carry
   * their own ORDER_ID column, which is not filtered and can hold a different order than the one
   * passed in.
   */
  @Override
  public List selectAllDiscrepancyItems(String orderId) {
    StringBuffer selectSql = new StringBuffer();
    selectSql.append("SELECT ").append("    DISC_ID, ").append("    DISC_LINE_NO, ").append("    AFFECTED_QTY, ")
        .append("    DISP_INSTR_TYPE, ").append("    DISC_LINE_STATUS, ").append("    ORDER_ID, ")
        .append("    DISP_TYPE ").append("FROM ").append("    SFQA_DISC_ITEM ").append("WHERE ")
        .append("    DISP_ORDER_ID = ? ");

    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(orderId);

    return queryForList(selectSql.toString(), parameters);
  }
}
