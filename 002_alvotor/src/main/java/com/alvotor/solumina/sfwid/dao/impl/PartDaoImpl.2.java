package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Data access for part items on work orders and their serial/lot data collection rows. Every
 * method binds values positionally, so each placeholder added to the SQL needs a parameter added
 * at the same position.
 */
public class PartDaoImpl extends JdbcDaoSupport implements IPartDao
{
    /**
     * Sums as-worked quantities for parts matching the plan item. An aggregate with no GROUP BY
     * always returns exactly one row. TOTAL_LOT_QTY is null when nothing matches, while the scrap
     * total falls back to the bound zero.
     */
    @Override
    public Map selectAsWorkedItemInformation(String planItemId)
    {
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("SELECT ");
        sqlBuf.append("    SUM(A.LOT_QTY) AS TOTAL_LOT_QTY, ");
        sqlBuf.append("    CASE WHEN ");
        // The first parameter, zero, fills this placeholder, so it is added before planItemId.
        sqlBuf.append("    SUM ( A.LOT_SCRAP_QTY ) IS NULL THEN ? ");
        sqlBuf.append("    ELSE SUM( A.LOT_SCRAP_QTY ) END  AS TOTAL_LOT_SCRAP_QTY ");
        sqlBuf.append("FROM ");
        sqlBuf.append("    SFWID_AS_WORKED_ITEM A, SFPL_ITEM_DESC_MASTER_ALL B ");
        sqlBuf.append("WHERE ");
        sqlBuf.append("\tA.PART_NO = B.PART_NO AND ");
        sqlBuf.append("    B.ITEM_ID = ? ");

        ParameterHolder paramHolder = new ParameterHolder();
        paramHolder.addParameter(NumberUtils.INTEGER_ZERO);
        paramHolder.addParameter(planItemId);

        return this.queryForMap(sqlBuf.toString(), paramHolder);
    }

    /**
     * Lists serial/lot part rows whose REF_DES equals planItemId and whose planned action is USE
     * or REFERENCE. Rows of the excluded order, operation and step are left out.
     */
    public List selectPartsToBeNotUsed(String excludedOrderId, Number excludedOperKey, Number excludedStepKey, String serialId,
              String lotId, String planItemId, String itemDataCollectionStatus)
    {
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("SELECT ");
        sqlBuf.append("    A.ORDER_ID, ");
        sqlBuf.append("    A.OPER_KEY, ");
        sqlBuf.append("    A.STEP_KEY, ");
        sqlBuf.append("    A.PART_DAT_COL_ID ");
        sqlBuf.append("FROM  ");
        sqlBuf.append("    SFWID_SERIAL_OPER_ITEMS A ,");
        sqlBuf.append("    SFWID_OPER_ITEMS B ");
        sqlBuf.append("WHERE ");
        sqlBuf.append("    A.REF_DES = ? AND ");
        sqlBuf.append("    A.LOT_ID = ? AND ");
        sqlBuf.append("    A.SERIAL_ID = ? AND ");
        sqlBuf.append("    A.ORDER_ID = B.ORDER_ID AND  ");
        sqlBuf.append("    A.OPER_KEY = B.OPER_KEY AND ");
        sqlBuf.append("    A.STEP_KEY = B.STEP_KEY AND ");
        sqlBuf.append("    A.PART_DAT_COL_ID = B.PART_DAT_COL_ID AND");
        sqlBuf.append("    B.PART_ACTION IN ( ?, ? )  AND ");
        // For PENDING, only parts whose status is NOT USED are selected
        if (SoluminaUtils.stringEquals(itemDataCollectionStatus, "PENDING"))
        {
            sqlBuf.append("   ITEM_DAT_COL_STATUS = ? AND ");   
        }
        // C is constrained both to the excluded keys and to A's own keys, so a row of A drops out
        // only when it belongs to the excluded order/oper/step itself.
        sqlBuf.append("    NOT EXISTS ( SELECT NULL FROM SFWID_SERIAL_OPER_ITEMS C ");
        sqlBuf.append("                 WHERE  C.ORDER_ID = ?  ");
        sqlBuf.append("                 AND    C.OPER_KEY = ?  ");
        sqlBuf.append("                 AND    C.STEP_KEY  = ?  ");
        sqlBuf.append("                 AND \tA.ORDER_ID = C.ORDER_ID  "); 
        sqlBuf.append("                 AND    A.OPER_KEY = C.OPER_KEY  "); 
        sqlBuf.append("                 AND    A.STEP_KEY = C.STEP_KEY  "); 
        sqlBuf.append("                 AND    A.LOT_ID   = C.LOT_ID    "); 
        sqlBuf.append("                 AND \tA.SERIAL_ID = C.SERIAL_ID  "); 
        sqlBuf.append("                 AND \tA.PART_DAT_COL_ID = C.PART_DAT_COL_ID  )");

        ParameterHolder paramHolder = new ParameterHolder();
        paramHolder.addParameter(planItemId);
        paramHolder.addParameter(lotId);
        paramHolder.addParameter(serialId);
        paramHolder.addParameter("USE");
        // Binds "REFERENCE", the upper-cased form.
        paramHolder.addParameter("Reference".toUpperCase());
        if (SoluminaUtils.stringEquals(itemDataCollectionStatus, "PENDING"))
        {
            paramHolder.addParameter("NOT USED");
        }

        paramHolder.addParameter(excludedOrderId);
        paramHolder.addParameter(excludedOperKey);
        paramHolder.addParameter(excludedStepKey);

        return this.queryForList(sqlBuf.toString(), paramHolder);

    }

    /**
     * Sets the status on other part rows of the same step, serial and lot that share REF_DES
     * planItemId. Returns the number of rows changed.
     */
    public int updateExcludedItemDataCollectionStatus(String itemDataCollectionStatus,String orderId,Number currentOperKey,Number currentStepKey,
                String lotId,String serialId,String planItemId, String excludePlanItemId,String partDataCollectionId)
    {
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("UPDATE ");
        sqlBuf.append("   SFWID_SERIAL_OPER_ITEMS A ");
        sqlBuf.append("SET ");
        sqlBuf.append("   ITEM_DAT_COL_STATUS = ? ");
        sqlBuf.append("WHERE ");
        sqlBuf.append("   ORDER_ID = ? AND ");
        sqlBuf.append("   OPER_KEY = ? AND ");
        sqlBuf.append("   STEP_KEY = ? AND ");
        sqlBuf.append("   LOT_ID = ? AND ");
        sqlBuf.append("   SERIAL_ID = ? AND ");
        sqlBuf.append("   REF_DES  = ? AND ");
        // With REF_DES equal to planItemId, this only lets rows through when planItemId and
        // excludePlanItemId differ. If they are equal, nothing is updated.
        sqlBuf.append("   REF_DES != ? AND ");
        // Skips the data collection row given by partDataCollectionId.
        sqlBuf.append("   PART_DAT_COL_ID != ? AND ");
        // For PENDING, only rows currently NOT USED are reset. The parameter added under the same
        // test must stay in step with this placeholder.
        if (SoluminaUtils.stringEquals(itemDataCollectionStatus, "PENDING"))
        {
            sqlBuf.append("   ITEM_DAT_COL_STATUS = ? AND ");
        }
        sqlBuf.append("   EXISTS ( ");
        // Only the existence of a row matters here. The "X" bound to this placeholder is never
        // compared.
        sqlBuf.append("       SELECT  ?  ");
        sqlBuf.append("       FROM  ");
        sqlBuf.append("           SFWID_OPER_ITEMS ");
        sqlBuf.append("       WHERE  ");
        sqlBuf.append("           ORDER_ID = ? AND");
        sqlBuf.append("           OPER_KEY = ? AND ");
        sqlBuf.append("           STEP_KEY = ? AND ");
        sqlBuf.append("           PART_DAT_COL_ID = A.PART_DAT_COL_ID AND ");
        sqlBuf.append("           REF_DES  = ? AND ");
        sqlBuf.append("           REF_DES != ? AND ");
        sqlBuf.append("           PART_ACTION IN ( ?, ? ) ) ");

        ParameterHolder paramHolder = new ParameterHolder();

        paramHolder.addParameter(itemDataCollectionStatus);
        paramHolder.addParameter(orderId);
        paramHolder.addParameter(currentOperKey);
        paramHolder.addParameter(currentStepKey);
        paramHolder.addParameter(lotId);
        paramHolder.addParameter(serialId);
        paramHolder.addParameter(planItemId);
        paramHolder.addParameter(excludePlanItemId);
        paramHolder.addParameter(partDataCollectionId);
        if (SoluminaUtils.stringEquals(itemDataCollectionStatus, "PENDING"))
        {
            paramHolder.addParameter("NOT USED");
        }
        // Parameters from here on follow the subquery placeholders in order: marker, order,
        // operation, step, REF_DES pair, then the two part actions.
        paramHolder.addParameter("X");
        paramHolder.addParameter(orderId);
        paramHolder.addParameter(currentOperKey);
        paramHolder.addParameter(currentStepKey);                
        paramHolder.addParameter(planItemId);
        paramHolder.addParameter(excludePlanItemId);
        paramHolder.addParameter("USE");
        paramHolder.addParameter("Reference".toUpperCase());

        return this.update(sqlBuf.toString(), paramHolder);

    }

    /**
     * Updates the status of one data collection row for a serial and lot. Returns the update
     * count.
     */
    public int updateItemDataCollectionStatusWithPlannedItemId(String itemDataCollectionStatus,String updateUserId, String orderId,Number currentOperKey,Number currentStepKey,
                String lotId,String serialId,String partDataCollectionId, String calledForm)
    {
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("UPDATE ");
        sqlBuf.append("    SFWID_SERIAL_OPER_ITEMS ");
        sqlBuf.append("SET  ");
        sqlBuf.append("    ITEM_DAT_COL_STATUS = ? ");
        // When called from Split, only the status changes and the user, timestamp and last-action
        // columns keep their values. The same test gates the two extra parameters below.
        if (!SoluminaUtils.stringEquals(calledForm,"Split"))
        {
            sqlBuf.append("   ,UPDT_USERID = ?, ");  
            // The timestamp comes from a database function written into the SQL, so it takes no
            // parameter.
            sqlBuf.append("    TIME_STAMP = " + getTimestampFunction() + ", ");  
            sqlBuf.append("    LAST_ACTION = ? ");
        }

        sqlBuf.append("WHERE ");
        sqlBuf.append("    ORDER_ID = ? AND ");
        sqlBuf.append("    OPER_KEY = ? AND ");
        sqlBuf.append("    STEP_KEY = ? AND ");
        sqlBuf.append("    LOT_ID = ? AND ");
        sqlBuf.append("    SERIAL_ID = ? AND ");
        sqlBuf.append("    PART_DAT_COL_ID = ? ");            

        ParameterHolder paramHolder = new ParameterHolder();
        paramHolder.addParameter(itemDataCollectionStatus);
        if (!SoluminaUtils.stringEquals(calledForm,"Split"))
        {
            paramHolder.addParameter(updateUserId);
            paramHolder.addParameter("UPDATED");
        }

        paramHolder.addParameter(orderId);
        paramHolder.addParameter(currentOperKey);
        paramHolder.addParameter(currentStepKey);
        paramHolder.addParameter(lotId);
        paramHolder.addParameter(serialId);
        paramHolder.addParameter(partDataCollectionId);

        return this.update(sqlBuf.toString(), paramHolder);

    }

    /**
     * Returns only the first row of the sorted result, or an empty map when the order has none.
     */
    public Map selectOrderNonSerialParts(String orderId)
    {
        StringBuffer sqlBuf = new StringBuffer();

        sqlBuf.append(" SELECT ");
        sqlBuf.append("   OPER_NO, "); // R0.1
        sqlBuf.append("   OPER_KEY,  ");// R0.2
        sqlBuf.append("   STEP_KEY, ");// R0.3
        sqlBuf.append("   PART_ACTION, ");// R0.4
        sqlBuf.append("   PART_NO AS COMP_PART_NO, ");// R0.5
        sqlBuf.append("   PART_CHG AS COMP_PART_CHG, ");// R0.6
        sqlBuf.append("   REF_DES AS COMP_REF_DES, ");// R0.7
        sqlBuf.append("   REF_DES_PREF_RANK  AS COMP_REF_DES_PREF_RANK, ");// R0.8
        sqlBuf.append("   STOCK_UOM   AS COMP_UOM, ");// R0.9
        sqlBuf.append("   PLND_ITEM_QTY, ");// R0.10
        sqlBuf.append("   PLND_ITEM_ID, ");// R0.11
        sqlBuf.append("   PART_DAT_COL_ID, ");// R0.12
        sqlBuf.append("   ITEM_DAT_COL_STATUS, ");// R0.13
        sqlBuf.append("   OVER_CONSUMPTION_FLAG, ");// R0.14
        sqlBuf.append("   SERIAL_FLAG, ");// R0.15
        sqlBuf.append("   LOT_FLAG, ");// R0.16
        sqlBuf.append("   SPOOL_FLAG, ");// R0.17
        sqlBuf.append("   EXP_FLAG, ");// R0.18
        sqlBuf.append("   OPT_DC1_FLAG, ");// R0.19
        sqlBuf.append("   OPT_DC2_FLAG, ");// R0.20
        sqlBuf.append("   OPT_DC3_FLAG, ");// R0.21
        sqlBuf.append("   OPT_DC4_FLAG, ");// R0.22
        sqlBuf.append("   SERIAL_ID, ");// R0.23
        sqlBuf.append("   LOT_ID ");// R0.24
        sqlBuf.append(" FROM ");
        sqlBuf.append("   SFWID_SERIAL_OPER_PART_V ");
        sqlBuf.append(" WHERE  ");
        sqlBuf.append("   ORDER_ID  = ? ");
        sqlBuf.append(" ORDER BY  ");
        sqlBuf.append("   PART_ACTION,  ");
        sqlBuf.append("   PART_NO,  ");
        sqlBuf.append("   PART_CHG, ");
        sqlBuf.append("   REF_DES ");

        ParameterHolder paramHolder = new ParameterHolder();
        paramHolder.addParameter(orderId);

        java.util.List results = this.queryForList(sqlBuf.toString(), paramHolder);

        // The first row is the lowest by PART_ACTION, PART_NO, PART_CHG, REF_DES.
        ListIterator liter = results.listIterator();
        //  read one row and take the first one
        Map nonSerialPartsRS = new HashMap();
        if (liter.hasNext())
            nonSerialPartsRS = (Map)liter.next();

        return nonSerialPartsRS;
    }

    /**
     * Lists every part item of the order's included operations. The outer join keeps parts that
     * have no row for this serial and lot, with the T columns null.
     */
    @Override
    public java.util.List selectOrderAllSerialParts(String orderId,String serialId,String lotId,Number operKey, String jobId)
    {
        StringBuffer sqlBuf = new StringBuffer();

        sqlBuf.append(" SELECT V.OPER_NO,");//                       01
        sqlBuf.append("       V.OPER_KEY,");//                     02
        sqlBuf.append("       V.STEP_KEY,");//                      03
        sqlBuf.append("       V.PART_ACTION,");//                   04
        sqlBuf.append("       V.PART_DAT_COL_ID,");//               05
        sqlBuf.append("       V.PART_NO AS COMP_PART_NO,");//   06
        sqlBuf.append("       V.PART_CHG AS COMP_PART_CHG,"); // 07
        sqlBuf.append("       V.REF_DES AS COMP_REF_DES,");//   08
        sqlBuf.append("       V.UOM AS COMP_UOM,");//                 09
        sqlBuf.append("       V.PLND_ITEM_QTY,");//                 10
        sqlBuf.append("       V.PLND_ITEM_ID,");//                   11
        sqlBuf.append("       V.OVER_CONSUMPTION_FLAG,"); // 12
        sqlBuf.append("       V.SERIAL_FLAG,"); //                     13
        sqlBuf.append("       V.LOT_FLAG,"); //                           14
        sqlBuf.append("       V.SPOOL_FLAG,"); //                       15
        sqlBuf.append("       V.EXP_FLAG,"); //                             16
        sqlBuf.append("       V.OPT_DC1_FLAG,"); //                      17
        sqlBuf.append("       V.OPT_DC2_FLAG,"); //                      18
        sqlBuf.append("       V.OPT_DC3_FLAG,"); //                      19
        sqlBuf.append("       V.OPT_DC4_FLAG,"); //                      20
        sqlBuf.append("       V.REF_DES_PREF_RANK,");// 21   
        sqlBuf.append("       V.STEP_NO,"); // 22                      
        sqlBuf.append("       V.PART_TITLE,"); // 23   
        sqlBuf.append("       'PART' AS ITEM_TYPE,"); // 24   
        sqlBuf.append("       V.ITEM_SUBTYPE,"); // 25   
        sqlBuf.append("       V.OPTIONAL_FLAG,"); // 26   
        sqlBuf.append("       V.ORIENTATION_FLAG AS ORIENTATION_FLAG,");   
        sqlBuf.append("       V.CROSS_ORDER_FLAG,"); // 28
        sqlBuf.append("       T.ITEM_DAT_COL_STATUS,"); // 29   
        sqlBuf.append("       T.COMPLETE_QTY,"); // 30   
        sqlBuf.append("       T.UPDT_USERID,");//                  31    
        sqlBuf.append("       T.TIME_STAMP,");//                   32
        sqlBuf.append("       V.REF_ID,");//            33  
        sqlBuf.append("       V.SECURITY_GROUP,");//     34
        sqlBuf.append("       V.BOM_LINE_NO,");//            35   
        // SHOW_ACK only when the serial, lot, spool and expiration flags are all N and each
        // optional data collection flag is N or null. The first twelve "N" parameters fill these
        // placeholders.
        sqlBuf.append("       CASE");    
        sqlBuf.append("         WHEN (V.SERIAL_FLAG = ? AND V.LOT_FLAG = ? AND V.SPOOL_FLAG = ? AND");    
        sqlBuf.append("              V.EXP_FLAG = ? AND COALESCE(V.OPT_DC1_FLAG, ?) = ? AND");    
        sqlBuf.append("              COALESCE(V.OPT_DC2_FLAG, ?) = ? AND");    
        sqlBuf.append("              COALESCE(V.OPT_DC3_FLAG, ?) = ? AND");    
        sqlBuf.append("              COALESCE(V.OPT_DC4_FLAG, ?) = ?) THEN");    
        sqlBuf.append("          'SHOW_ACK'");    
        sqlBuf.append("         ELSE");    
        sqlBuf.append("          'HIDE_ACK'");    
        sqlBuf.append("       END AS SHOW_ACK_BUTTON");    
        // Serial and lot are matched in the ON clause rather than WHERE, so that unmatched parts
        // are not filtered out by the outer join.
        sqlBuf.append("  FROM SFMFG.SFWID_OPER_ITEMS V LEFT OUTER JOIN  SFMFG.SFWID_SERIAL_OPER_ITEMS T ON ");
        sqlBuf.append("   V.ORDER_ID = T.ORDER_ID ");
        sqlBuf.append("   AND V.OPER_KEY = T.OPER_KEY ");
        sqlBuf.append("   AND V.STEP_KEY = T.STEP_KEY ");
        sqlBuf.append("   AND V.PART_DAT_COL_ID = T.PART_DAT_COL_ID ");
        sqlBuf.append("   AND T.SERIAL_ID = ? ");
        sqlBuf.append("   AND T.LOT_ID = ?, ");
        sqlBuf.append(" SFWID_OPER_DESC O ");
        sqlBuf.append(" WHERE V.ORDER_ID = ? ");
        sqlBuf.append("   AND O.ORDER_ID = V.ORDER_ID ");
        sqlBuf.append("   AND O.OPER_KEY = V.OPER_KEY ");
        // Bound to -1, so only descriptor rows with that step key join here.
        sqlBuf.append("   AND O.STEP_KEY = ? ");
        // A null INCLUDED value counts as included.
        sqlBuf.append("   AND COALESCE(O.INCLUDED, ?) = ? ");
        // The operation filter applies only when jobId is non-empty. operKey is ignored otherwise,
        // and all operations are returned.
        if (StringUtils.isNotEmpty(jobId)) {
            sqlBuf.append(" AND V.OPER_KEY = ? ");
        }
        sqlBuf.append(" ORDER BY ");
        sqlBuf.append(" V.OPER_NO, ");
        // This ORDER BY placeholder comes after all WHERE placeholders, so its "..." parameter
        // must stay last, after the optional operKey. Null step numbers then sort as that string.
        sqlBuf.append(" " + getSchemaPrefix() + "SFDB_NVL_VARCHAR(V.STEP_NO,?), ");
        sqlBuf.append("V.DISPLAY_LINE_NO, ");
        sqlBuf.append("V.PART_NO, ");
        sqlBuf.append("V.PART_CHG, ");
        sqlBuf.append("V.REF_DES ");

        ParameterHolder paramHolder = new ParameterHolder();
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter(serialId);
        paramHolder.addParameter(lotId);
        paramHolder.addParameter(orderId);
        // Order matters: serial and lot belong to the join, then order id, then the step key and
        // the INCLUDED pair.
        paramHolder.addParameter(NumberUtils.INTEGER_MINUS_ONE);
        paramHolder.addParameter("INCLUDED");
        paramHolder.addParameter("INCLUDED");
        if (StringUtils.isNotEmpty(jobId)) {
            paramHolder.addParameter(operKey);
        }
        paramHolder.addParameter("...");

        java.util.List results = this.queryForList(sqlBuf.toString(), paramHolder);

        return results;
    }

    /**
     * Lists part items for one operation and step that already have a row for this serial and lot.
     * The inner join with T drops parts that have none.
     */
    @Override
    public java.util.List selectOrderSerialParts(String orderId,Number operKey,Number stepKey,String serialId,
            String lotId,String refId)
    {

        StringBuffer sqlBuf = new StringBuffer();

        sqlBuf.append(" SELECT ");
        sqlBuf.append("   V.PART_ACTION, ");//                   01
        sqlBuf.append("   V.PART_DAT_COL_ID, ");//               02
        sqlBuf.append("   V.PART_NO AS COMP_PART_NO, ");//   03
        sqlBuf.append("   V.PART_CHG AS COMP_PART_CHG, "); // 04
        sqlBuf.append("   V.REF_DES AS COMP_REF_DES, ");//   05
        sqlBuf.append("   V.UOM  AS COMP_UOM, ");//                 06
        // These three columns echo the first three bound parameters, so each returns whatever
        // value is bound there.
        sqlBuf.append("   ?   AS ASGND_ITEM_ID, ");//       07
        sqlBuf.append("   ?   AS ALT_COMP_PART_NO, ");   //   08
        sqlBuf.append("   ?   AS ALT_COMP_PART_CHG, "); //  09 
        sqlBuf.append("   V.PLND_ITEM_QTY, ");//                 10
        sqlBuf.append("   V.PLND_ITEM_ID, ");//                   11
        sqlBuf.append("   V.OVER_CONSUMPTION_FLAG, "); // 12
        sqlBuf.append("   V.SERIAL_FLAG, "); //                     13
        sqlBuf.append("   V.LOT_FLAG, "); //                           14
        sqlBuf.append("   V.SPOOL_FLAG, "); //                       15
        sqlBuf.append("   V.EXP_FLAG, "); //                             16
        sqlBuf.append("   V.REF_DES_PREF_RANK, ");// 17   
        sqlBuf.append("   V.OPT_DC1_FLAG, "); //                      18
        sqlBuf.append("   V.OPT_DC2_FLAG, "); //                      19
        sqlBuf.append("   V.OPT_DC3_FLAG, "); //                      20
        sqlBuf.append("   V.OPT_DC4_FLAG, "); //                      21
        sqlBuf.append("   'PART' AS ITEM_TYPE, ");
        sqlBuf.append("   V.ITEM_SUBTYPE, ");
        sqlBuf.append("   V.PART_TITLE, ");
        sqlBuf.append("   V.OPTIONAL_FLAG, ");
        sqlBuf.append("   V.ORIENTATION_FLAG, ");
        sqlBuf.append("   V.CROSS_ORDER_FLAG, ");
        sqlBuf.append("   T.ITEM_DAT_COL_STATUS, ");
        sqlBuf.append("   V.UID_ITEM_FLAG, ");
        sqlBuf.append("   V.SECURITY_GROUP, ");
        sqlBuf.append("   V.PART_LINE_NO, ");
        sqlBuf.append("   V.BOM_LINE_NO, ");
        sqlBuf.append("   V.REPLACEMENT_PART_NO, ");
        sqlBuf.append("   V.REPLACEMENT_PART_CHG, ");
        sqlBuf.append("   T.COMPLETE_QTY, ");
        sqlBuf.append("   V.UCF_PLAN_ITEM_VCH14, ");
        // INTEGER_FLAG is Y when the UOM format is "Integer", N for any other format, and null
        // when the UOM has no definition row.
        sqlBuf.append("   (SELECT CASE WHEN FORMAT = ? THEN ? ELSE ? END AS INTEGER_FLAG FROM SFFND_UOM_DEF D WHERE D.UOM = V.UOM) AS INTEGER_FLAG, ");
        // Same acknowledgement rule as in selectOrderAllSerialParts: twelve placeholders, filled
        // by the twelve "N" parameters that follow the INTEGER_FLAG "N".
        sqlBuf.append("   CASE WHEN (V.SERIAL_FLAG = ? AND ");
        sqlBuf.append("              V.LOT_FLAG = ? AND ");
        sqlBuf.append("              V.SPOOL_FLAG = ? AND ");
        sqlBuf.append("              V.EXP_FLAG = ? AND ");
        sqlBuf.append("              COALESCE(V.OPT_DC1_FLAG, ? ) = ? AND ");
        sqlBuf.append("              COALESCE(V.OPT_DC2_FLAG, ? ) = ? AND ");
        sqlBuf.append("              COALESCE(V.OPT_DC3_FLAG, ? ) = ? AND ");
        sqlBuf.append("              COALESCE(V.OPT_DC4_FLAG, ? ) = ? ) ");
        sqlBuf.append("         THEN  'SHOW_ACK' ");
        sqlBuf.append("         ELSE 'HIDE_ACK' END AS SHOW_ACK_BUTTON ");
        sqlBuf.append(" , T.UPDT_USERID ");
        sqlBuf.append(" , T.TIME_STAMP ");
        sqlBuf.append(" FROM ");
        sqlBuf.append("  SFWID_OPER_ITEMS V,");//                      01
        sqlBuf.append("  SFWID_SERIAL_OPER_V A, ");//             02
        sqlBuf.append("  SFWID_SERIAL_OPER_ITEMS T ");//         03 
        sqlBuf.append(" WHERE A.ORDER_ID  = ? ");
        sqlBuf.append("   AND V.OPER_KEY  = ? ");
        sqlBuf.append("   AND V.STEP_KEY  = ? ");
        sqlBuf.append("   AND A.SERIAL_ID = ? ");
        sqlBuf.append("   AND A.LOT_ID    = ? ");
        // The REF_ID filter is added only for a non-empty refId, and the matching parameter is
        // added under the same test.
        if(StringUtils.isNotEmpty(refId))
        {
            sqlBuf.append("   AND V.REF_ID    = ? ");
        }
        // A is joined on order and operation only, and the step comes from V.
        sqlBuf.append("   AND V.ORDER_ID = A.ORDER_ID ");
        sqlBuf.append("   AND V.OPER_KEY = A.OPER_KEY ");
        sqlBuf.append("   AND V.ORDER_ID = T.ORDER_ID ");
        sqlBuf.append("   AND V.OPER_KEY = T.OPER_KEY ");
        sqlBuf.append("   AND V.STEP_KEY = T.STEP_KEY ");
        sqlBuf.append("   AND V.PART_DAT_COL_ID = T.PART_DAT_COL_ID ");
        sqlBuf.append("   AND A.SERIAL_ID = T.SERIAL_ID ");
        sqlBuf.append("   AND A.LOT_ID = T.LOT_ID ");
        sqlBuf.append("   ORDER BY V.DISPLAY_LINE_NO,V.PART_NO, V.PART_CHG,V.REF_DES ");


        ParameterHolder paramHolder = new ParameterHolder();
        paramHolder.addParameter("");
        paramHolder.addParameter("");
        paramHolder.addParameter("");
        // The INTEGER_FLAG placeholders are filled in order: format name, value when it matches,
        // then value otherwise.
        paramHolder.addParameter("Integer");
        paramHolder.addParameter("Y");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter("N");
        paramHolder.addParameter(orderId);
        paramHolder.addParameter(operKey);
        paramHolder.addParameter(stepKey);
        paramHolder.addParameter(serialId);
        paramHolder.addParameter(lotId);
        if(StringUtils.isNotEmpty(refId))
        {
            paramHolder.addParameter(refId);
        }

        java.util.List results = this.queryForList(sqlBuf.toString(), paramHolder);

        return results;
    }
}
