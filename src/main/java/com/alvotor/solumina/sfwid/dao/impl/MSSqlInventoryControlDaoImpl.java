/*
 * Supplies Transact-SQL versions of two inventory-control queries by overriding methods of
 * InventoryControlDaoImpl, and relies on the constructor and queryForList it inherits from that
 * class. selectPartIssueMatrix reads part-issue rows for one order, operation and planned item
 * from a database table-valued function. selectItemQuantityShort works out which planned items of
 * an order still need more issued than has been issued so far. Both build the SQL text, bind
 * positional parameters through a ParameterHolder in placeholder order and pass them to
 * queryForList, and no instance state is kept between calls.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

public class MSSqlInventoryControlDaoImpl
    extends InventoryControlDaoImpl

{
  /**
   * Adds no setup of its own, so all configuration comes from the parent constructor.
   */
  public MSSqlInventoryControlDaoImpl()
  {
    super();
  }

  /**
   * Returns the part-issue matrix for one planned item on one order operation by selecting from
   * SFMFG.SFWID_PART_ISSUE_INFO_TAB_GET, so the row filtering happens inside that function rather
   * than in this text. Planned columns are renamed to issue-facing names: PLND_QTY is reported as
   * REMAINING_QTY, ASGND_QTY as ISSUED_QTY, COLUMN_ID as ORDER_PART_ISSUE_ID, and the COMP_
   * serial, lot and reference fields as ISSUED_ values.
   */
  @Override
  public List selectPartIssueMatrix(String orderId, Number operationKey, String plndItemId)
  {
    StringBuffer selectSql = new StringBuffer();
    selectSql.append(" SELECT  ORDER_ID, ")
        .append("         OPER_KEY, ")
        .append("         ORDER_NO, ")
        .append("         OPER_NO AS ISSUED_OPER_NO, ")
        .append("         PLND_ITEM_ID  AS  ISSUED_ITEM_ID, ")
        .append("         PLND_PART_NO  AS  ISSUED_PART_NO, ")
        .append("         PLND_PART_CHG  AS  ISSUED_PART_CHG, ")
        .append("         DC_TITLE  AS  PART_TITLE, ")
        .append("         UOM, ")
        .append("         SERIAL_FLAG, ")
        .append("         LOT_FLAG, ")
        .append("         SPOOL_FLAG, ")
        .append("         COLUMN_ID  AS  ORDER_PART_ISSUE_ID, ")
        .append("         COMP_SERIAL_NO  AS  ISSUED_SERIAL_NO, ")
        .append("         COMP_LOT_NO  AS  ISSUED_LOT_NO, ")
        .append("         SPOOL_NO  AS  ISSUED_SPOOL_NO, ")
        .append("         COMP_REF_DES  AS  REF_DES, ")
        .append("         PLND_QTY  AS  REMAINING_QTY, ")
        .append("         ASGND_QTY  AS  ISSUED_QTY, ")
        .append("         ISSUED_WORK_LOC, ")
        .append("         ISSUED_WORK_DEPT, ")
        .append("         ISSUED_WORK_CENTER, ")
        .append("         STORE_LOC, ")
        .append("         EXTERNAL_ERP_NO, ")
        .append("         PROCESSING_FLAG, ")
        .append("         COMMENTS, ")
        .append("         BOM_LINE_NO, ")
        .append("         ORDER_BOM_LINE_NO, ")
        .append("         SECURITY_GROUP, ")
        .append("         PHANTOM_KIT_PART_NO, ")
        .append("         PHANTOM_KIT_NO, ")
        .append("         UCF_VCH1,  ")
        .append("         UCF_VCH2,  ")
        .append("         UCF_VCH3,  ")
        .append("         UCF_VCH4,  ")
        .append("         UCF_VCH5,  ")
        .append("         UCF_VCH6,  ")
        .append("         UCF_VCH7,  ")
        .append("         UCF_VCH8,  ")
        .append("         UCF_VCH9,  ")
        .append("         UCF_VCH10,  ")
        .append("         UCF_VCH11,  ")
        .append("         UCF_VCH12,  ")
        .append("         UCF_VCH13,  ")
        .append("         UCF_VCH14,  ")
        .append("         UCF_VCH15,  ")
        .append("         UCF_NUM1,  ")
        .append("         UCF_NUM2,  ")
        .append("         UCF_NUM3,  ")
        .append("         UCF_NUM4,  ")
        .append("         UCF_NUM5,  ")
        .append("         UCF_FLAG1,  ")
        .append("         UCF_FLAG2,  ")
        .append("         UCF_FLAG3,  ")
        .append("         UCF_FLAG4,  ")
        .append("         UCF_FLAG5,  ")
        .append("         UCF_DATE1,  ")
        .append("         UCF_DATE2,  ")
        .append("         UCF_DATE3,  ")
        .append("         UCF_DATE4,  ")
        .append("         UCF_DATE5,  ")
        .append("         UCF_VCH255_1,  ")
        .append("         UCF_VCH255_2,  ")
        .append("         UCF_VCH255_3,  ")
        .append("         UCF_VCH4000_1,  ")
        .append("         UCF_VCH4000_2  ")
        .append("   FROM  SFMFG.SFWID_PART_ISSUE_INFO_TAB_GET(?, ?, ?) ");

    // The three placeholders are filled strictly by position, so the additions must stay in the
    // order orderId, operationKey, plndItemId to match the function's argument list.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(orderId);
    parameters.addParameter(operationKey);
    parameters.addParameter(plndItemId);

    return this.queryForList(selectSql.toString(), parameters);
  }

  /**
   * Lists the planned items of an order that are still short, and only when the order's
   * ORDER_ISSUE_STATUS is COMPLETE, so an order in any other status yields no rows. Issued
   * quantities are summed per order and item, falling back to ISSUED_ITEM_ID when an issue row has
   * no planned item. They are left-joined so that an item with nothing issued counts as 0 issued.
   * For example, required 12 with 5 issued gives QTY_SHORT 7, and with none issued it gives 12.
   */
  @Override
  public List selectItemQuantityShort(String orderId, Number operationKey) {
	    StringBuffer selectSql = new StringBuffer();
	    // Inner set A nets operation items per order and item, counting USE rows as positive and
	    // qualifying REMOVE rows as negative. A REMOVE row qualifies when its remove action is a
	    // remove-and-replace-with-same-part disposition that is neither scrapped nor instructed.
	    // Items whose net is not positive are dropped, and the net is multiplied by the order
	    // quantity, so USE 5 and REMOVE 2 on an order of 4 gives REQUIRED_QTY 12. Item
	    // descriptions are matched on the order's program with location ANY when the item exists
	    // for that program. Otherwise they are matched on program ANY with the order's assigned
	    // location if the item exists there, else with location ANY.
	    selectSql.append(" SELECT ")
	    		  .append("        A.PLND_ITEM_ID, ")
			      .append("        A.PART_NO, ")
			      .append("        A.PART_CHG, ")
			      .append("        A.REQUIRED_QTY, ")
			      .append("        SFMFG.SFDB_NVL_NUMBER(B.ISSUED_QTY,  0)  AS  ISSUED_QTY, ")
			      .append("        (A.REQUIRED_QTY  -  SFMFG.SFDB_NVL_NUMBER(B.ISSUED_QTY,  0))  AS  QTY_SHORT, ")
			      .append("        A.SECURITY_GROUP ")
			      .append("    FROM( SELECT A.ORDER_ID, B.ORDER_NO, C.PART_NO, C.PART_CHG, C.PART_TITLE, C.STANDARD_PART_FLAG,  ")
			      .append("          A.PLND_ITEM_ID, A.UOM, A.REQUIRED_QTY* B.ORDER_QTY AS REQUIRED_QTY, ")
			      .append("          A.SERIAL_FLAG COLLATE SQL_Latin1_General_CP1_CS_AS AS SERIAL_FLAG, ")
			      .append("          A.LOT_FLAG COLLATE SQL_Latin1_General_CP1_CS_AS AS LOT_FLAG, ")
			      .append("          A.SPOOL_FLAG COLLATE SQL_Latin1_General_CP1_CS_AS AS SPOOL_FLAG, ")
			      .append("          B.PROGRAM, B.ASGND_LOCATION_ID, ")
			      .append("          ISNULL(C.FLIGHT_SAFETY_FLAG, 'N') AS FLIGHT_SAFETY_FLAG, C.QTY_ON_HAND, ")
			      .append("          CASE WHEN (ISNULL(C.FLIGHT_HOURS,0)")
			      .append("+ ISNULL(C.FLIGHT_DAYS,0)")
			      .append("+ISNULL(C.FLIGHT_CYCLES,0)) > 0 THEN 'Y' ")
			      .append("                   ELSE 'N' END COLLATE SQL_Latin1_General_CP1_CS_AS AS FLIGHT_CONTROLLED_FLAG,")
			      .append("                A.SECURITY_GROUP, ")
			      .append("         CASE WHEN ((SELECT COUNT( * ) FROM SFWID_ORDER_ITEM_ALT_XREF X ")
			      .append("           WHERE PLND_ITEM_ID = A.PLND_ITEM_ID")
			      .append("         AND ORDER_ID = A.ORDER_ID ")
			      .append("          AND ASGND_ITEM_ID != A.PLND_ITEM_ID)) > 0 THEN 'Y' ELSE 'N' END COLLATE SQL_Latin1_General_CP1_CS_AS AS ALT_PART_FLAG ")
			      .append("         FROM (SELECT SFWID_OPER_ITEMS.ORDER_ID, SFWID_OPER_ITEMS.PLND_ITEM_ID, SFWID_OPER_ITEMS.UOM, ")
			      .append("         SUM (CASE WHEN SFWID_OPER_ITEMS.PART_ACTION = 'REMOVE' THEN  0-SFWID_OPER_ITEMS.PLND_ITEM_QTY  ELSE SFWID_OPER_ITEMS.PLND_ITEM_QTY END ) AS REQUIRED_QTY, ")
			      .append("         CASE WHEN (SUM (CASE WHEN SFWID_OPER_ITEMS.SERIAL_FLAG = 'Y' THEN 1 ELSE 0 END))= 0 THEN 'N' ")
			      .append("          ELSE 'Y'  END AS SERIAL_FLAG , ")
			      .append("         CASE WHEN (SUM (CASE WHEN SFWID_OPER_ITEMS.LOT_FLAG = 'Y' THEN 1 ELSE 0 END))= 0 THEN 'N' ")
			      .append("             ELSE 'Y'  END AS LOT_FLAG , ")
			      .append("         CASE WHEN (SUM (CASE WHEN SFWID_OPER_ITEMS.SPOOL_FLAG = 'Y' THEN 1 ELSE 0 END))= 0 THEN 'N' ")
			      .append("          ELSE 'Y'  END AS SPOOL_FLAG, ")
			      .append("          SFWID_OPER_ITEMS.SECURITY_GROUP ")
			      .append("         FROM SFWID_OPER_ITEMS ")
			      .append("\t\t\tWHERE ( SFWID_OPER_ITEMS.PART_ACTION = 'USE' ")
			      .append("\t\t\t OR (SFWID_OPER_ITEMS.PART_ACTION = 'REMOVE' AND EXISTS (SELECT 'X' FROM SFQA_COMP_DISP_TYPE_DEF ")
			      .append("\t\t\t\tWHERE REMOVE_FLAG = 'Y' ")
			      .append("\t\t\t \t\tAND REPLACE_WITH_SAME_PART_FLAG = 'Y' ")
			      .append("\t\t\t\t\tAND SCRAP_FLAG = 'N' ")
			      .append("\t\t\t\t\tAND DISP_INSTR_FLAG = 'N' ")
			      .append("\t\t\t\t\tAND COMP_DISP_TYPE = SFWID_OPER_ITEMS.REMOVE_ACTION ) )) ")
			      .append("\t\t\t\tGROUP BY SFWID_OPER_ITEMS.ORDER_ID, SFWID_OPER_ITEMS.PLND_ITEM_ID, SFWID_OPER_ITEMS.UOM,SFWID_OPER_ITEMS.SECURITY_GROUP ")
			      .append("\t\t\tHAVING SUM(CASE WHEN SFWID_OPER_ITEMS.PART_ACTION =  'REMOVE' THEN  0 - SFWID_OPER_ITEMS.PLND_ITEM_QTY ELSE  SFWID_OPER_ITEMS.PLND_ITEM_QTY END ) > 0) AS A, ")
			      .append("\t\tSFWID_ORDER_DESC AS B,SFPL_ITEM_DESC AS C\t")
			      .append("\t\tWHERE A.ORDER_ID = B.ORDER_ID\t")
			      .append("\t\tAND A.PLND_ITEM_ID = C.ITEM_ID ")
			      .append("\t\tAND (C.PROGRAM = CASE SFMFG.SFFND_ITEM_PROGRAM_EXISTS(A.PLND_ITEM_ID, B.PROGRAM) WHEN 'N' THEN 'ANY' ELSE  B.PROGRAM END ")
			      .append("\t\tAND C.LOCATION_ID = CASE CASE SFMFG.SFFND_ITEM_PROGRAM_EXISTS(A.PLND_ITEM_ID, B.PROGRAM) WHEN 'N' THEN 'ANY' ELSE  B.PROGRAM END ")
			      .append("\t\tWHEN 'ANY' THEN CASE SFMFG.SFFND_ITEM_WORKLOC_EXISTS(A.PLND_ITEM_ID, B.ASGND_LOCATION_ID) WHEN 'N' THEN 'ANY' ELSE  B.ASGND_LOCATION_ID END ELSE 'ANY' END)) A ")
			      .append(" LEFT  OUTER  JOIN ")
			      .append("          (SELECT ")
			      .append("\t\t\t\tORDER_ID, ")
			      .append("\t\t\t\tCASE WHEN PLND_ITEM_ID ")
			      .append("\t\t\t\t\t\tIS NULL THEN ISSUED_ITEM_ID ")
			      .append("\t\t\t\t\t ELSE PLND_ITEM_ID END AS PLND_ITEM_ID,")
			      .append("\t\tSUM(ISSUED_QTY) AS ISSUED_QTY FROM SFWID_ORDER_ITEM_ISSUED ")
			      .append("\tGROUP BY ORDER_ID, ")
			      .append(" CASE WHEN PLND_ITEM_ID IS NULL THEN ISSUED_ITEM_ID ELSE PLND_ITEM_ID END) B ")
			      .append("        ON  A.ORDER_ID  =  B.ORDER_ID ")
			      .append("        AND  A.PLND_ITEM_ID  =  B.PLND_ITEM_ID, ")
			      .append("        SFWID_ORDER_DESC  C ")
			      .append(" WHERE  A.ORDER_ID  =  C.ORDER_ID ")
			      .append("   AND  C.ORDER_ID  =  ? ")
			      .append("   AND  C.ORDER_ISSUE_STATUS  =  ? ")
			      .append("   AND  (REQUIRED_QTY  -  SFMFG.SFDB_NVL_NUMBER(B.ISSUED_QTY,  0))  >  0 ")
			      .append("   GROUP BY A.PLND_ITEM_ID, A.PART_NO, A.PART_CHG, B.ISSUED_QTY, A.REQUIRED_QTY, A.SECURITY_GROUP ");

	    // The first placeholder is the order id and the second the issue status, and the status is
	    // fixed to the literal COMPLETE rather than taken from the caller.
	    ParameterHolder params = new ParameterHolder();
	    params.addParameter(orderId);
	    params.addParameter("COMPLETE");

	    // The final GROUP BY covers every base column behind the selected values, so otherwise
	    // identical rows are merged before the list is returned.
	    return this.queryForList(selectSql.toString(), params);
	  }

}
