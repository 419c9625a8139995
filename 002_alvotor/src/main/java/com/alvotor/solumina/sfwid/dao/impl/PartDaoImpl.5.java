package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.enums.SoluminaEnums;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Part data-collection queries. Every SFMFG function named without a fixed schema gets the schema
 * prefix from getSchemaPrefix prepended.
 */
public class PartDaoImpl extends JdbcDaoSupport implements IPartDao {

  @Override
  public List selectPartDataCollectionUnitMatrixCopy(final String orderId,
                                                     final Number operationKey,
                                                     final Number stepKey,
                                                     final String unitNumber,
                                                     final String toUnitNumberList,
                                                     final String partDataCollectionId,
                                                     final String orderControlType) {

    final StringBuilder sb = new StringBuilder();

    // SHOW_ACK_FLAG is 'Y' only when the serial, exp, lot and spool flags are all 'N' and each
    // optional DC flag is 'N' or null. ACTUAL_QTY falls back to PLND_QTY when ASGND_QTY is null.
    // PART_DC_STATUS is cut to its first 12 characters.
    sb.append(" SELECT  ")
      .append("  A.ORDER_ID, ")
      .append("  A.PART_DAT_COL_ID, ")
      .append("  A.OPER_KEY, ")
      .append("  A.STEP_KEY, ")
      .append("  A.ORDER_NO, ")
      .append("  A.OPER_NO, ")
      .append("  A.STEP_NO, ")
      .append("  LOT_NO, ")
      .append("  SERIAL_NO, ")
      .append("  PLND_QTY AS PLND_ITEM_QTY, ")
      .append("  CASE WHEN ASGND_QTY IS NULL  ")
      .append("       THEN PLND_QTY  ")
      .append("       ELSE ASGND_QTY  ")
      .append("       END AS ACTUAL_QTY, ")
      .append("  A.SERIAL_ID, ")
      .append("  ASGND_PART_NO AS ALT_COMP_PART_NO, ")
      .append("  ASGND_PART_CHG AS ALT_COMP_PART_CHG, ")
      .append("  ASGND_ITEM_ID  AS ASGND_ITEM_ID, ")
      .append("  PLND_PART_NO AS COMP_PART_NO, ")
      .append("  PLND_PART_CHG AS COMP_PART_CHG, ")
      .append("  A.PLND_ITEM_ID AS PLND_ITEM_ID, ")
      .append("  COMP_REF_DES AS REF_DES, ")
      .append("  COMP_REF_DES, ")
      .append("  A.SERIAL_FLAG, ")
      .append("  A.EXP_FLAG, ")
      .append("  A.LOT_FLAG, ")
      .append("  A.SPOOL_FLAG, ")
      .append("  COMP_SERIAL_NO, ")
      .append("  COMP_LOT_NO, ")
      .append("  SPOOL_NO, ")
      .append(" (CASE WHEN (A.SERIAL_FLAG='N' AND A.EXP_FLAG='N' AND A.LOT_FLAG='N' AND A.SPOOL_FLAG='N' AND ")
      .append(" \t\t\tSFMFG.SFDB_NVL_VARCHAR(A.OPT_DC1_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC2_FLAG, 'N') = 'N' AND ")
      .append(" \t\t\tSFMFG.SFDB_NVL_VARCHAR(A.OPT_DC3_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC4_FLAG, 'N') = 'N') ")
      .append(" \t  \tTHEN 'Y' ELSE 'N' END) AS SHOW_ACK_FLAG,")
      .append(" 'Y' AS ACK_FLAG,")
      .append("  'PART' AS ITEM_TYPE, ")
      .append("  DC_TYPE AS ITEM_SUBTYPE, ")
      .append("  DC_TITLE AS PART_TITLE, ")
      .append("  DC_NOTES AS PART_NOTES, ")
      .append("  A.UPDT_USERID, ")
      .append("  A.TIME_STAMP, ")
      .append("  ACTION, ")
      .append("  EXP_DATE, ")
      .append("  COMMENTS, ")
      .append("  OPT_DC1_VALUE, ")
      .append("  OPT_DC2_VALUE, ")
      .append("  OPT_DC3_VALUE, ")
      .append("  OPT_DC4_VALUE, ")
      .append("  A.OPT_DC1_FLAG, ")
      .append("  A.OPT_DC2_FLAG, ")
      .append("  A.OPT_DC3_FLAG, ")
      .append("  A.OPT_DC4_FLAG, ")
      .append("  'N' AS BUTTON_FLAG, ")
      .append("  DECODE(A.PART_ACTION, 'REMOVE','REM','USE','DC','REFERENCE','DC') AS CALLED_FROM,")
      .append("  COLUMN_ID AS AS_WORKED_BOM_ID, ")
      .append("  A.PART_ACTION, ")
      .append("  ")
      .append(this.getSchemaPrefix())
      .append("SFDB_SUBSTR_VARCHAR(")
      .append(this.getSchemaPrefix())
      .append("SFWID_OPER_PART_DC_STATUS(A.ORDER_ID,A.OPER_KEY,A.STEP_KEY,A.PLND_ITEM_ID,COMP_REF_DES,A.PART_DAT_COL_ID,?),1,12) PART_DC_STATUS, ")
      .append("  UCF_VCH1  AS  UCF_ASWRKD_BOM_VCH1, ")
      .append("  UCF_VCH2  AS  UCF_ASWRKD_BOM_VCH2, ")
      .append("  UCF_VCH3  AS  UCF_ASWRKD_BOM_VCH3, ")
      .append("  UCF_VCH4  AS  UCF_ASWRKD_BOM_VCH4, ")
      .append("  UCF_VCH5  AS  UCF_ASWRKD_BOM_VCH5, ")
      .append("  UCF_VCH6  AS  UCF_ASWRKD_BOM_VCH6, ")
      .append("  UCF_VCH7  AS  UCF_ASWRKD_BOM_VCH7, ")
      .append("  UCF_VCH8  AS  UCF_ASWRKD_BOM_VCH8, ")
      .append("  UCF_VCH9  AS  UCF_ASWRKD_BOM_VCH9, ")
      .append("  UCF_VCH10 AS  UCF_ASWRKD_BOM_VCH10, ")
      .append("  UCF_VCH11 AS  UCF_ASWRKD_BOM_VCH11, ")
      .append("  UCF_VCH12 AS  UCF_ASWRKD_BOM_VCH12, ")
      .append("  UCF_VCH13 AS  UCF_ASWRKD_BOM_VCH13, ")
      .append("  UCF_VCH14 AS  UCF_ASWRKD_BOM_VCH14, ")
      .append("  UCF_VCH15 AS  UCF_ASWRKD_BOM_VCH15, ")
      .append("  UCF_NUM1  AS  UCF_ASWRKD_BOM_NUM1, ")
      .append("  UCF_NUM2  AS  UCF_ASWRKD_BOM_NUM2, ")
      .append("  UCF_NUM3  AS  UCF_ASWRKD_BOM_NUM3, ")
      .append("  UCF_NUM4  AS  UCF_ASWRKD_BOM_NUM4, ")
      .append("  UCF_NUM5  AS  UCF_ASWRKD_BOM_NUM5, ")
      .append("  UCF_DATE1  AS  UCF_ASWRKD_BOM_DATE1, ")
      .append("  UCF_DATE2  AS  UCF_ASWRKD_BOM_DATE2, ")
      .append("  UCF_DATE3  AS  UCF_ASWRKD_BOM_DATE3, ")
      .append("  UCF_DATE4  AS  UCF_ASWRKD_BOM_DATE4, ")
      .append("  UCF_DATE5  AS  UCF_ASWRKD_BOM_DATE5, ")
      .append("  UCF_FLAG1  AS  UCF_ASWRKD_BOM_FLAG1, ")
      .append("  UCF_FLAG2  AS  UCF_ASWRKD_BOM_FLAG2, ")
      .append("  UCF_FLAG3  AS  UCF_ASWRKD_BOM_FLAG3, ")
      .append("  UCF_FLAG4  AS  UCF_ASWRKD_BOM_FLAG4, ")
      .append("  UCF_FLAG5  AS  UCF_ASWRKD_BOM_FLAG5, ")
      .append("  UCF_VCH255_1 AS  UCF_ASWRKD_BOM_VCH255_1, ")
      .append("  UCF_VCH255_2 AS  UCF_ASWRKD_BOM_VCH255_2, ")
      .append("  UCF_VCH255_3 AS  UCF_ASWRKD_BOM_VCH255_3, ")
      .append("  UCF_VCH4000_1 AS  UCF_ASWRKD_BOM_VCH4000_1, ")
      .append("  UCF_VCH4000_2 AS  UCF_ASWRKD_BOM_VCH4000_2, ")
      .append("  STAGING_LOCATION, ")
      .append("  A.SECURITY_GROUP, ")
      .append("  A.PART_LINE_NO, ")
      .append("  A.REMOVE_ACTION, ")
      .append("\t A.CROSS_ORDER_FLAG, ")
      .append("\t REPLACEMENT_PART_NO, ")
      .append("\t REPLACEMENT_PART_CHG, ")
      .append("\t CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' ELSE ( SELECT NVL(REPLACE_WITH_DIFF_PART_FLAG, 'N')FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE = A.REMOVE_ACTION) END AS REPLACE_WITH_DIFF_PART_FLAG, ")
      .append("\t CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' ELSE ( SELECT NVL(RETURN_TO_INVENTORY_FLAG, 'N')FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE = A.REMOVE_ACTION) END AS RETURN_TO_INVENTORY_FLAG")
      .append("  FROM (TABLE(")
      .append(this.getSchemaPrefix())
      .append("SFWID_DC_MATRIX_COPY_INFO_GET('PART', ")
      .append("                                                  ?, ")
      .append("                                                  ?, ")
      .append("                                                  ?, ")
      .append("                                                  ?, ")
      .append("                                                  ?, ")
      .append("                                                  ?, ")
      .append("                                                  ?, ")
      .append("                                                  ';', ")
      .append("                                                  ")
      .append(this.getSchemaPrefix())
      .append("SFFND_SEPERATOR_GET()))) A, SFWID_OPER_ITEMS O , SFWID_SERIAL_OPER SO  ")
      .append("      WHERE SO.ORDER_ID = A.ORDER_ID ")
      .append("      AND SO.OPER_KEY = A.OPER_KEY ")
      .append("      AND SO.STEP_KEY = -1 ")
      .append("      AND SO.SERIAL_ID = A.SERIAL_ID ")
      .append("      AND SO.LOT_ID  = A.LOT_ID  ")
      .append("      AND SO.SERIAL_OPER_STATUS IN ( ?, ? ) ")
      .append("      AND O.ORDER_ID = A.ORDER_ID AND O.OPER_KEY = A.OPER_KEY AND O.STEP_KEY = A.STEP_KEY AND  ")
      .append("          O.PART_DAT_COL_ID = A.PART_DAT_COL_ID ");

    ParameterHolder parameters = new ParameterHolder();
    // The first placeholder is the last argument of SFWID_OPER_PART_DC_STATUS, not a
    // table-function argument, so the user name must be bound before everything else.
    parameters.addParameter(ContextUtil.getUsername());
    // The seven table-function arguments go in this order: order, operation, step, unit, target
    // unit list, control type, then collection id. Control type comes before the collection id
    // here, unlike the method signature.
    parameters.addParameter(orderId);
    parameters.addParameter(operationKey);
    parameters.addParameter(stepKey);
    parameters.addParameter(unitNumber);
    parameters.addParameter(toUnitNumberList);
    parameters.addParameter(orderControlType);
    parameters.addParameter(partDataCollectionId);
    // These two fill the SERIAL_OPER_STATUS IN list. Only units whose operation-level row
    // (STEP_KEY = -1) is in queue or active are returned.
    parameters.addParameter(SoluminaEnums.SerialOperationStatus.IN_QUEUE.value());
    parameters.addParameter(SoluminaEnums.SerialOperationStatus.ACTIVE.value());
    return this.queryForList(sb.toString(), parameters);
  }

  /**
   * Looks up the new serial number recorded when a component was removed from this parent unit and
   * position.
   */
  @Override
  public String selectNewUnitNo(final String serialId,
                                final String lotid,
                                final String itemId,
                                final String plannedItemId,
                                final String referenceDesignator) {

    final StringBuffer selectSql = new StringBuffer()
      .append("SELECT  ")
      .append("      NEW_SERIAL_NO ")
      .append("  FROM SFWID_AS_WORKED_BOM  ")
      .append(" WHERE PARENT_SERIAL_ID = ? ")
      .append("   AND PARENT_LOT_ID = ? ")
      .append("   AND PARENT_ITEM_ID = ? ")
      .append("   AND PLND_ITEM_ID = ? ")
      .append("   AND REF_DES = ? ")
      .append("   AND PART_ACTION = ? ")
      .append("   AND REMOVE_FLAG = ? ")
      .append("   AND NEW_SERIAL_NO IS NOT NULL ");

    final ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(serialId);
    parameters.addParameter(lotid);
    parameters.addParameter(itemId);
    parameters.addParameter(plannedItemId);
    parameters.addParameter(referenceDesignator);
    // Binds 'REMOVE'. PART_ACTION is compared against the upper-case value.
    parameters.addParameter(StringUtils.upperCase("Remove"));
    parameters.addParameter("Y");

    final List l = this.queryForList(selectSql.toString(), parameters);
    String returnValue = null;
    // Exactly one match is required. Zero matches or several matches both yield null rather than
    // choosing a row.
    if (l.size() == 1) {
      returnValue = (String) ((Map) l.get(0)).get("NEW_SERIAL_NO");
    }
    return returnValue;
  }

  /**
   * Returns the two UCF columns of the first matching removed as-worked BOM row, or null when
   * nothing matches. Without ORDER BY, which row is first is not fixed when several match.
   */
  public Map selectUCFDetails(final String serialId,
                              final String lotid,
                              final String itemId,
                              final String plannedItemId,
                              final String referenceDesignator) {
    final StringBuffer selectSql = new StringBuffer()
      .append("SELECT  ")
      .append("      UCF_ASWRKD_BOM_VCH14, ")
      .append("      UCF_ASWRKD_BOM_VCH13 ")
      .append("  FROM SFWID_AS_WORKED_BOM  ")
      .append(" WHERE PARENT_ITEM_ID = ? ")
      .append("   AND PLND_ITEM_ID = ? ")
      .append("   AND REF_DES = ? ")
      .append("   AND PART_ACTION = ? ")
      .append("   AND REMOVE_FLAG = ? ");

    final ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(itemId);
    parameters.addParameter(plannedItemId);
    parameters.addParameter(referenceDesignator);
    parameters.addParameter(StringUtils.upperCase("Remove"));
    parameters.addParameter("Y");
    // The optional filters are appended after the fixed parameters, so each new placeholder lines
    // up with the value added next to it. Null or empty serial and lot ids widen the match instead
    // of filtering.
    if (StringUtils.isNotEmpty(serialId)) {
      selectSql.append(" AND PARENT_SERIAL_ID = ? ");
      parameters.addParameter(serialId);
    }
    if (StringUtils.isNotEmpty(lotid)) {
      selectSql.append(" AND PARENT_LOT_ID = ? ");
      parameters.addParameter(lotid);
    }

    final List ucfList = this.queryForList(selectSql.toString(), parameters);
    if (ucfList != null && !ucfList.isEmpty()) {
      return (Map) ucfList.get(0);
    } else {
      return null;
    }
  }

  /**
   * Lists the distinct serial and lot numbers still open for collection on this operation and
   * step. Every placeholder is positional, and some values are bound more than once.
   */
  @Override
  public List selectPartDataCollectionSerialLookup(final String orderId,
                                                   final String crossOrderFlag,
                                                   final Number operationKey,
                                                   final Number stepKey,
                                                   final String partDataCollectionId,
                                                   final String skipFlag,
                                                   final String orderControlType,
                                                   final String serialNumber) {
    // ORDER_QTY must exceed the quantity already collected, so fully collected units drop out.
    // DISTINCT removes duplicates from the multi-table join.
    final StringBuffer selectSql = new StringBuffer()
      .append(" SELECT DISTINCT ")
      .append("  T5.SERIAL_NO AS SERIAL_NO, ")
      .append("  T5.LOT_NO, ")
      .append("  T2.ORDER_NO AS ORDER_NO, ")
      .append("  T2.SECURITY_GROUP ")
      .append(" FROM ")
      .append("  SFWID_SERIAL_LOT_V T5, ")
      .append("  SFWID_ORDER_DESC T2, ")
      .append("  SFWID_SERIAL_OPER_ITEMS T7, ")
      .append("  SFWID_SERIAL_OPER T6 ")
      .append(" WHERE ")
      .append("  T7.ORDER_ID = T2.ORDER_ID ")
      .append("  AND T7.ORDER_ID = T5.ORDER_ID ")
      .append("  AND")
      .append("  T7.ORDER_ID IN ( ")
      .append("   SELECT ORDER_ID ")
      .append("   FROM SFMFG.SFWID_ORDER_DESC ")
      .append("   WHERE 'N' = ? ")
      .append("     AND ORDER_ID = ? ")

      .append("   UNION ALL ")
      .append("   SELECT ")
      .append("    B.ORDER_ID ")
      .append("   FROM ")
      .append("    SFMFG.SFWID_ORDER_DESC A, ")
      .append("    SFMFG.SFWID_ORDER_DESC B ")
      .append("   WHERE 'Y' = ? ")
      .append("     AND A.ORDER_ID = ? ")
      .append("     AND A.PLAN_ID = B.PLAN_ID ")
      .append("     AND A.PLAN_VERSION = B.PLAN_VERSION ")
      .append("     AND A.PLAN_REVISION = B.PLAN_REVISION ")
      .append("     AND A.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS ")
      .append("     AND B.ORDER_STATUS IN ('IN QUEUE', 'ACTIVE') ")
      .append("     AND COALESCE(B.ORDER_HOLD_STATUS,'-') != 'ORDER_STOP' ")
      .append("     AND COALESCE(A.ALT_ID,'-') = COALESCE(B.ALT_ID,'-') ")
      .append("     AND NOT EXISTS (SELECT NULL ")
      .append("                       FROM SFWID_OPER_DESC CC ")
      .append("                      WHERE CC.ORDER_ID = B.ORDER_ID ")
      .append("                        AND CC.OPER_KEY = ? ")
      .append("                        AND CC.STEP_KEY = -1 ")
      .append("                        AND COALESCE(CC.OPER_HOLD_STATUS,'-') = 'OPER STOP' ) ")
      .append("   UNION ALL ")
      .append("   SELECT ? ")
      .append("    FROM DUAL ")
      .append("    ) ")
      .append(" AND T7.OPER_KEY = ? ")
      .append(" AND T7.STEP_KEY = ? ")
      .append(" AND ")
      .append(this.getSchemaPrefix())
      .append("SFDB_INSTR_VARCHAR(?,T7.PART_DAT_COL_ID,1,1)> 0 ")
      .append(" AND T2.ORDER_QTY > SFMFG.SFWID_PART_ACTUAL_QTY_GET(T7.ORDER_ID, ")
      .append("                                                    T7.OPER_KEY, ")
      .append("                                                    T7.STEP_KEY, ")
      .append("                                                    T7.SERIAL_ID, ")
      .append("                                                    T7.LOT_ID, ")
      .append("                                                    T7.PLND_ITEM_ID, ")
      .append("                                                    T7.REF_DES, ")
      .append("                                                    T7.PART_DAT_COL_ID) ")
      .append(" AND T5.SERIAL_ID = T7.SERIAL_ID ")
      .append(" AND T5.LOT_ID = T7.LOT_ID ")
      .append(" AND( (T7.ITEM_DAT_COL_STATUS IN ('PENDING', 'SKIP') AND ? = 'N') OR ")
      .append("      (T7.ITEM_DAT_COL_STATUS = 'PENDING' AND ? = 'Y') ) ")
      .append(" AND T2.ORDER_STATUS IN ('ACTIVE','IN QUEUE')  ")
      .append(" AND ((? != 'SERIAL' AND ? != 'SERIAL-LOT') ")
      .append("      OR ((? = 'SERIAL' OR ? = 'SERIAL-LOT') AND T5.SERIAL_NO = ?)) ")
      .append(" AND T6.ORDER_ID = T7.ORDER_ID ")
      .append(" AND T6.OPER_KEY = T7.OPER_KEY ")
      .append(" AND T6.STEP_KEY = -1 ")
      .append(" AND T6.SERIAL_ID = T7.SERIAL_ID ")
      .append(" AND T6.LOT_ID = T7.LOT_ID ")
      .append(" AND SERIAL_OPER_STATUS IN ('IN QUEUE', 'ACTIVE') ")
      .append(" ORDER BY T5.SERIAL_NO , T5.LOT_NO, T2.ORDER_NO ");

    final ParameterHolder parameters = new ParameterHolder();
    // The crossOrderFlag/orderId pairs feed the two IN branches, and the third orderId feeds
    // SELECT ? FROM DUAL. That makes orderId always part of the order set, whatever the flag. 'Y'
    // also adds active or queued orders on the same plan id, version, revision, alterations and
    // alt id. Those orders must not be order-stopped or have this operation stopped.
    parameters.addParameter(crossOrderFlag);
    parameters.addParameter(orderId);
    parameters.addParameter(crossOrderFlag);
    parameters.addParameter(orderId);
    parameters.addParameter(operationKey);
    parameters.addParameter(orderId);
    parameters.addParameter(operationKey);
    parameters.addParameter(stepKey);
    // This is the first argument of SFDB_INSTR_VARCHAR. A row matches when its PART_DAT_COL_ID
    // occurs anywhere inside this string, so the value may hold several ids.
    parameters.addParameter(partDataCollectionId);
    // With skipFlag 'N', both PENDING and SKIP items qualify. With 'Y', only PENDING items
    // qualify. Any other value matches no item.
    parameters.addParameter(skipFlag);
    parameters.addParameter(skipFlag);
    // These four bindings and serialNumber drive the serial filter. For SERIAL or SERIAL-LOT,
    // T5.SERIAL_NO must equal serialNumber; other types ignore it. A null control type makes every
    // comparison unknown, so no rows come back.
    parameters.addParameter(orderControlType);
    parameters.addParameter(orderControlType);
    parameters.addParameter(orderControlType);
    parameters.addParameter(orderControlType);
    parameters.addParameter(serialNumber);

    return this.queryForList(selectSql.toString(), parameters);
  }

  /**
   * Reads the serial, lot, spool and expiry of the collected as-worked row for the step. It is
   * limited to the operation iteration that SFWID_SERIAL_OPER_ITER_SEL picks for each parent
   * serial and lot.
   */
  @Override
  public Map selectAsWorkedBomInformation(final String orderId,
                                          final Number operationKey,
                                          final Number stepKey,
                                          final String partDataCollectionId) {
    final StringBuffer selectSql = new StringBuffer()
      .append("SELECT ")
      .append("    A.SERIAL_NO, ")
      .append("    A.LOT_NO, ")
      .append("    A.SPOOL_NO, ")
      .append("    A.EXP_DATE ")
      .append("FROM  ")
      .append("     SFWID_AS_WORKED_BOM A, SFWID_SERIAL_DESC B ")
      .append("WHERE ")
      .append("    A.ORDER_ID = ? AND ")
      .append("    OPER_KEY = ? AND ")
      .append("    STEP_KEY = ? AND ")
      .append("    PART_DAT_COL_ID = ? AND ")
      .append("    A.ORDER_ID = B.ORDER_ID AND ")
      .append("    PARENT_SERIAL_ID = B.SERIAL_ID AND ")
      .append("    PARENT_LOT_ID =  B.LOT_ID AND ")
      .append("    OPER_ITERATION = ")
      .append(this.getSchemaPrefix())
      .append("SFWID_SERIAL_OPER_ITER_SEL( ?, ?, ?, B.LOT_ID, B.SERIAL_ID )");

    final ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(orderId);
    parameters.addParameter(operationKey);
    parameters.addParameter(stepKey);
    parameters.addParameter(partDataCollectionId);
    // The order, operation and step are bound a second time as the first three arguments of
    // SFWID_SERIAL_OPER_ITER_SEL.
    parameters.addParameter(orderId);
    parameters.addParameter(operationKey);
    parameters.addParameter(stepKey);

    return this.queryForMap(selectSql.toString(), parameters);

  }

}
