/*
 * Moves discrepancy serial records from one lot or serial to another on SQL Server, deletes them,
 * and fixes serial and UID values on work-order serial rows. Each change to discrepancy rows also
 * refreshes the affected discrepancy items through lastActivityTimeStampDao. The bulk methods
 * first select the distinct DISC_ID/DISC_LINE_NO pairs that match a predicate, stamp each pair,
 * and then run the update or delete with the same predicate. The single-discrepancy methods change
 * rows first and stamp only when the row count is positive. The calledFrom codes "1", "2" and "3"
 * decide which columns are set and how the 'INT' serial suffix is handled, using T-SQL constructs
 * such as UPDATE alias FROM, PATINDEX, LEN and TOP.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MSSqlLotDaoImpl extends LotDaoImpl
{

   @Reference
   private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

   /**
    * calledFrom "3" moves LOT_NO on rows matched directly by LOT_NO and ITEM_ID. Any other code
    * moves PARENT_LOT_NO on rows whose discrepancy line has an SFQA_DISC_ITEM for itemId.
    * Timestamps are stamped before the update because the select filters on oldLotNumber, which
    * the update overwrites; run afterwards, the select would find nothing.
    */
   @Override
   public int updateDiscrepancyComponentSerial(final String newLotNumber, final String oldLotNumber, final String itemId,
         final String serialNumber, final String newSerialNumber, final String orderId, final String calledFrom)
   {

      StringBuffer selectSql = new StringBuffer()
         .append("SELECT DISTINCT ")
         .append("\tA.DISC_ID, ")
         .append("\tA.DISC_LINE_NO ")
         .append("  FROM SFQA_DISC_COMPONENT_SERIAL A ");

      if (StringUtils.equals(calledFrom, "3"))
      {
         selectSql.append(" WHERE ")
            .append("    LOT_NO = ? AND ")
            .append("    ITEM_ID = ?  ");
      }
      else
      {
         // select all the discrepancy items which will be recharged to a new lot no.
         selectSql.append(" WHERE ")
            .append("    PARENT_LOT_NO = ? AND ")
            .append("    EXISTS ")
            .append("    ( SELECT ")
            .append("         ? ")
            .append("      FROM ")
            .append("         SFQA_DISC_ITEM B ")
            .append("      WHERE ")
            .append("         ITEM_ID = ? AND ")
            .append("    \t A.DISC_ID = B.DISC_ID AND ")
            .append("    \t A.DISC_LINE_NO = B.DISC_LINE_NO ) ");
      }

      // Bind order must follow the placeholders: the lot and then the item for "3"; the lot, a
      // filler for the EXISTS select list, and then the item otherwise.
      ParameterHolder params = new ParameterHolder();

      if (StringUtils.equals(calledFrom, "3"))
      {
         params.addParameter(oldLotNumber);
         params.addParameter(itemId);
      }
      else
      {
         params.addParameter(oldLotNumber);
         // This value only fills the "SELECT ?" inside EXISTS, which tests for the presence of
         // rows, so its content has no effect on the match.
         params.addParameter("X");
         params.addParameter(itemId);
      }

      //Get Updated Discrepancies
      final List updatedDiscripancyList = queryForList(selectSql.toString(), params);

      // queryForList yields raw maps keyed by column name, so DISC_ID is cast to String and
      // DISC_LINE_NO to Number to match the timestamp DAO's signature.
      final Iterator iter = updatedDiscripancyList.listIterator();
      while (iter.hasNext())
      {
         final Map map = (Map)iter.next();
         final String discrepancyId = (String)map.get("DISC_ID");
         final Number discrepancyLineNumber = (Number)map.get("DISC_LINE_NO");

         lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);
      }

      // The T-SQL "UPDATE A ... FROM table A" form gives the target an alias, so the correlated
      // EXISTS subquery can refer to A.DISC_ID and A.DISC_LINE_NO.
      StringBuffer updateSql = new StringBuffer()
         .append("UPDATE A ")
         .append("     ")
         .append(" SET ");

      if (StringUtils.equals(calledFrom, "3"))
      {
         updateSql.append("    LOT_NO = ? ");
      }
      else
      {
         updateSql.append("    PARENT_LOT_NO = ? ");
      }

      // With "1", the row whose parent serial equals serialNumber takes newSerialNumber plus
      // 'INT', and every other matched row gets 'INT' appended. For example, with serialNumber
      // "S1" and newSerialNumber "S9", "S1" becomes "S9INT" and "S2" becomes "S2INT". With "2",
      // the suffix is removed again. With "3", the serial is left alone.
      if (StringUtils.equals(calledFrom, "1"))
      {
         updateSql.append("  ,  PARENT_SERIAL_NO = CASE PARENT_SERIAL_NO WHEN ? THEN ? ELSE PARENT_SERIAL_NO + 'INT' END ");
      }
      else if (StringUtils.equals(calledFrom, "2"))
      {
         // strip the INT suffix from the parent serial
         updateSql.append("  , PARENT_SERIAL_NO = CASE PATINDEX('%INT',PARENT_SERIAL_NO) WHEN 0  THEN PARENT_SERIAL_NO ELSE SUBSTRING(PARENT_SERIAL_NO,1,LEN(PARENT_SERIAL_NO)-3) END ");
      }

      updateSql.append(" FROM SFQA_DISC_COMPONENT_SERIAL A   ")
         .append("WHERE ");

      if (StringUtils.equals(calledFrom, "3"))
      {
         updateSql.append("    LOT_NO = ? AND ")
            .append("    ITEM_ID = ?  ");
      }
      else
      {
         updateSql.append("    PARENT_LOT_NO = ? AND ");
         updateSql.append("    EXISTS ")
            .append("    ( SELECT ")
            .append("         ? ")
            .append("      FROM ")
            .append("         SFQA_DISC_ITEM B ")
            .append("      WHERE ")
            .append("         ITEM_ID = ? AND ")
            .append("         A.DISC_ID = B.DISC_ID AND ")
            .append("         A.DISC_LINE_NO = B.DISC_LINE_NO ) ");
      }

      // The new lot is always the first bind. The "1" serial pair comes next, matching the CASE
      // placeholders, and only when that CASE was appended. The WHERE binds follow in the same
      // order as in the select.
      ParameterHolder parameters = new ParameterHolder();
      parameters.addParameter(newLotNumber);

      if (StringUtils.equals(calledFrom, "1"))
      {
         parameters.addParameter(serialNumber);
         parameters.addParameter(newSerialNumber + "INT");
      }

      if (StringUtils.equals(calledFrom, "3"))
      {
         parameters.addParameter(oldLotNumber);
         parameters.addParameter(itemId);
      }
      else
      {
         parameters.addParameter(oldLotNumber);
         parameters.addParameter("X");
         parameters.addParameter(itemId);
      }

      return update(updateSql.toString(), parameters);
   }


   /**
    * Targets one discrepancy line by PARENT_LOT_NO, DISC_ID and DISC_LINE_NO, and always sets
    * PARENT_LOT_NO, even for calledFrom "3". Because the key is known up front, the update runs
    * first and that single line is stamped only if a row changed.
    */
   @Override
   public int updateDiscrepancyComponentSerial(final String newLotNumber, final String lotNumber, final String serialNumber,
         final String newSerialNumber, final String discrepancyId, final Number discrepancyNumber,
         final String calledFrom)
   {
      StringBuffer sql = new StringBuffer()
         .append("UPDATE SFQA_DISC_COMPONENT_SERIAL ")
         .append("SET PARENT_LOT_NO = ? ");

      if (StringUtils.equals(calledFrom, "1"))
      {
         sql.append("  ,  PARENT_SERIAL_NO = CASE PARENT_SERIAL_NO WHEN ? THEN ? ELSE PARENT_SERIAL_NO + 'INT' END ");
      }
      else if (StringUtils.equals(calledFrom, "2"))
      {
         sql.append("  , PARENT_SERIAL_NO = CASE PATINDEX('%INT',PARENT_SERIAL_NO) WHEN 0  THEN PARENT_SERIAL_NO ELSE SUBSTRING(PARENT_SERIAL_NO,1,LEN(PARENT_SERIAL_NO)-3) END ");
      }

      sql.append("WHERE ")
         .append("    PARENT_LOT_NO = ? AND ")
         .append("    DISC_ID = ? AND ")
         .append("    DISC_LINE_NO = ? ");

      // The serial pair must be added only for "1" so the later binds still line up with the WHERE
      // placeholders; "2" adds no binds because its CASE has no placeholders.
      ParameterHolder parameters = new ParameterHolder();
      parameters.addParameter(newLotNumber);
      if (StringUtils.equals(calledFrom, "1"))
      {
         parameters.addParameter(serialNumber);
         parameters.addParameter(newSerialNumber + "INT");
      }
      parameters.addParameter(lotNumber);
      parameters.addParameter(discrepancyId);
      parameters.addParameter(discrepancyNumber);

      int i = update(sql.toString(), parameters);

      if (i > 0)
      {
         lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyNumber);
      }

      return i;
   }

   /**
    * Moves LOT_NO from lotNumber to newLotNumber for component serial rows of lotId whose
    * discrepancy line has an item for itemId. Affected lines are stamped before the update because
    * afterwards they no longer match lotNumber.
    */
   @Override
   public int updateLotNumber(final String newLotNumber, final String lotNumber, final String lotId, final String itemId)
   {
      StringBuffer selectSql = new StringBuffer()
         .append("SELECT DISTINCT ")
         .append("\tA.DISC_ID, ")
         .append("\tA.DISC_LINE_NO ")
         .append(" FROM   SFQA_DISC_COMPONENT_SERIAL A ")
         .append("WHERE ")
         .append("    LOT_NO = ? AND ")
         .append("    LOT_ID = ? AND ")
         .append("    EXISTS ")
         .append("    ( SELECT ")
         .append("         ? ")
         .append("      FROM ")
         .append("         SFQA_DISC_ITEM B ")
         .append("      WHERE ")
         .append("         ITEM_ID = ? AND ")
         .append("    \t A.DISC_ID = B.DISC_ID AND ")
         .append("    \t A.DISC_LINE_NO = B.DISC_LINE_NO ) ");

      // Binds follow the placeholders in order: lot number, lot id, the EXISTS filler, and then
      // the item.
      ParameterHolder params = new ParameterHolder();

      params.addParameter(lotNumber);
      params.addParameter(lotId);
      params.addParameter("X");
      params.addParameter(itemId);

      //Get Updated Discrepancies
      final List updatedDiscripancyList = queryForList(selectSql.toString(), params);

      final Iterator iter = updatedDiscripancyList.listIterator();
      while (iter.hasNext())
      {
         final Map map = (Map)iter.next();
         final String discrepancyId = (String)map.get("DISC_ID");
         final Number discrepancyLineNumber = (Number)map.get("DISC_LINE_NO");

         lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyLineNumber);
      }

      // Repeats the select's WHERE clause exactly, so the rows updated are the ones that were just
      // stamped.
      StringBuffer updateSql = new StringBuffer()
         .append("UPDATE A ")
         .append("  SET LOT_NO = ?   ")
         .append(" FROM SFQA_DISC_COMPONENT_SERIAL A ")
         .append("WHERE ")
         .append("    LOT_NO = ? AND ")
         .append("    LOT_ID = ? AND ")
         .append("    EXISTS ")
         .append("    ( SELECT ")
         .append("         ? ")
         .append("      FROM ")
         .append("         SFQA_DISC_ITEM B ")
         .append("      WHERE ")
         .append("         ITEM_ID = ? AND ")
         .append("         A.DISC_ID = B.DISC_ID AND ")
         .append("         A.DISC_LINE_NO = B.DISC_LINE_NO ) ");

      ParameterHolder parameters = new ParameterHolder();
      parameters.addParameter(newLotNumber);
      parameters.addParameter(lotNumber);
      parameters.addParameter(lotId);
      parameters.addParameter("X");
      parameters.addParameter(itemId);
      return update(updateSql.toString(), parameters);
   }

   /**
    * On SFWID_SERIAL_DESC rows of lot newLotId (and serial newSerialId when serialExists) whose
    * order builds itemId, strips a trailing 'INT' from SERIAL_NO and recomputes UID_COMPOSITE and
    * UID_LABEL. In a T-SQL UPDATE every SET expression reads the pre-update column values, so the
    * stripping CASE is repeated inside the build-function arguments instead of relying on the new
    * SERIAL_NO.
    */
   @Override
   public int updateWithProperSerialNumber(final String newLotId, final String newSerialId, final String itemId,
         final Boolean serialExists, final String uidLabel, final String oldUidLabel, final String newSerialNo,
         final String oldSerialNo, final String newLotNo, final String oldLotNo)
   {
      // The composite is rebuilt only when UID_ITEM_FLAG is not 'N', a composite already exists
      // and the serial is present and not 'N/A'. Otherwise the existing value is kept, for example
      // on a row with UID_ITEM_FLAG 'N'.
      StringBuffer updateSql = new StringBuffer()
         .append("UPDATE ")
         .append(" SFWID_SERIAL_DESC ")
         .append(" SET ")
         .append("    SERIAL_NO = CASE PATINDEX('%INT',SERIAL_NO) WHEN 0 THEN SERIAL_NO ELSE SUBSTRING(SERIAL_NO,1,LEN(SERIAL_NO)-3) END")
         .append("    ,UID_COMPOSITE  = ")
         .append("    (CASE WHEN (UID_ITEM_FLAG != ? AND UID_COMPOSITE IS NOT NULL AND (SERIAL_NO IS NOT NULL AND SERIAL_NO != ?)) ")
         .append("    THEN "+ this.getSchemaPrefix() + "SFWID_UID_COMPOSITE_BUILD(ORDER_ID, ?, ")
         .append("    (CASE PATINDEX('%INT',SERIAL_NO) WHEN 0 THEN SERIAL_NO ELSE SUBSTRING(SERIAL_NO,1,LEN(SERIAL_NO)-3) END), NULL, ")
         .append("    UID_ENTRY_NAME, NULL, 'UidCompositeForBuildPart') ")
         .append("    ELSE UID_COMPOSITE END) ");

      // Writes uidLabel directly only when it is non-empty, either the serial is unchanged or the
      // label changed, and either the lot is unchanged or the label changed. For example, uidLabel
      // "L2" with oldUidLabel "L1" is written as is. "L1" with "L1", the same serial and a new lot
      // is rebuilt. Every other case rebuilds the label with SFWID_UID_LABEL_BUILD under the same
      // conditions as the composite.
      if ( !StringUtils.isEmpty(uidLabel) && ( StringUtils.equals(newSerialNo, oldSerialNo) || !StringUtils.equals(uidLabel, oldUidLabel) ) )
      {
         if ( !StringUtils.isEmpty(uidLabel) &&
              ( StringUtils.equals(newLotNo, oldLotNo) || !StringUtils.equals(uidLabel, oldUidLabel) ))
         {
            updateSql.append("    ,UID_LABEL  = ? ");
         }
         else
         {
            updateSql.append("    ,UID_LABEL  = ")
               .append("    (CASE WHEN (UID_ITEM_FLAG != ? AND UID_COMPOSITE IS NOT NULL AND (SERIAL_NO IS NOT NULL AND SERIAL_NO != ?)) ")
               .append("    THEN "+ this.getSchemaPrefix() + "SFWID_UID_LABEL_BUILD(?, ")
               .append("    (CASE PATINDEX('%INT',SERIAL_NO) WHEN 0 THEN SERIAL_NO ELSE SUBSTRING(SERIAL_NO,1,LEN(SERIAL_NO)-3) END), ")
               .append("    ?, ?, ?, UID_ENTRY_NAME) ")
               .append("    ELSE UID_LABEL END) ");
         }
      }
      else
      {
         updateSql.append("    ,UID_LABEL  = ")
            .append("    (CASE WHEN (UID_ITEM_FLAG != ? AND UID_COMPOSITE IS NOT NULL AND (SERIAL_NO IS NOT NULL AND SERIAL_NO != ?)) ")
            .append("    THEN "+ this.getSchemaPrefix() + "SFWID_UID_LABEL_BUILD(?, ")
            .append("    (CASE PATINDEX('%INT',SERIAL_NO) WHEN 0 THEN SERIAL_NO ELSE SUBSTRING(SERIAL_NO,1,LEN(SERIAL_NO)-3) END), ")
            .append("    ?, ?, ?, UID_ENTRY_NAME) ")
            .append("    ELSE UID_LABEL END) ");
      }

      updateSql.append(" WHERE ")
         .append("    ORDER_ID IN (SELECT ORDER_ID FROM SFWID_ORDER_DESC ")
         .append("\t\t\t\t   \t\t\t\t   WHERE ITEM_ID = ? ) AND ")
         .append("    LOT_ID = ? ");

      // serialExists is unboxed here, so a null Boolean throws NullPointerException.
      if (serialExists)
      {
         updateSql.append("  AND  SERIAL_ID = ? ");
      }

      // Binds run in the order the placeholders appear. First come the composite's flag, 'N/A' and
      // item. Next is either the single label or the six label-build values. Last are the WHERE
      // item, lot id and optional serial id. The conditions below must stay identical to the ones
      // that built the SQL, or the binds shift out of place.
      ParameterHolder parameters = new ParameterHolder();

      // UID_ITEM_FLAG-false => SerialNo N/A
      parameters.addParameter("N");
      parameters.addParameter("N/A");
      parameters.addParameter(itemId);
      if ( !StringUtils.isEmpty(uidLabel) && (StringUtils.equals(newSerialNo, oldSerialNo) || !StringUtils.equals(uidLabel, oldUidLabel)) )
      {
         //any changes to uidlabel should take priority
         if ( !StringUtils.isEmpty(uidLabel)
               && (StringUtils.equals(newLotNo, oldLotNo) || !StringUtils.equals(uidLabel, oldUidLabel)) )
         {
            parameters.addParameter(uidLabel);
         }
         else
         {
            //build it from defaults
            parameters.addParameter("N");
            parameters.addParameter("N/A");
            parameters.addParameter(itemId);
            parameters.addParameter(newLotNo);
            // These two empty strings fill the last two explicit arguments of
            // SFWID_UID_LABEL_BUILD, after newLotNo and before UID_ENTRY_NAME.
            parameters.addParameter("");
            parameters.addParameter("");
         }
      }
      else
      {
         parameters.addParameter("N");
         parameters.addParameter("N/A");
         parameters.addParameter(itemId);
         parameters.addParameter(newLotNo);
         parameters.addParameter("");
         parameters.addParameter("");
      }

      parameters.addParameter(itemId);
      parameters.addParameter(newLotId);
      // without a serial, the lot id alone is the condition
      if (serialExists)
      {
         parameters.addParameter(newSerialId);
      }

      return update(updateSql.toString(), parameters);
   }

   /**
    * Deletes item-serial rows of the lot number and lot id that belong to discrepancy lines with
    * an item for itemId, stamping those lines first because the rows are gone afterwards. With
    * calledFrom "1", rows whose SERIAL_NO ends in 'INT' are excluded, so they survive this delete
    * and are handled by deleteOldDiscrepancyItemSerial.
    */
   @Override
   public int deleteDiscrepancyItemSerial(final String lotNumber, final String lotId, final String itemId,
         final String calledFrom)
   {
      //first get the DISC_ID for the last-activity-timestamp updating
      StringBuffer selectSql = new StringBuffer()
         .append("SELECT  DISTINCT ")
         .append("    DISC_ID, ")
         .append("    DISC_LINE_NO ")
         .append("FROM  ")
         .append("    SFQA_DISC_ITEM_SERIAL  ")
         .append("WHERE ")
         .append("    LOT_NO = ? AND ")
         .append("    LOT_ID = ? AND ");

      if (StringUtils.equals(calledFrom, "1"))
      {
         selectSql.append("    PATINDEX('%INT',SERIAL_NO) = 0 AND ");
      }

      // The DELETE below uses no alias, so the correlated subquery names SFQA_DISC_ITEM_SERIAL in
      // full; the select uses the same form so both statements match identical rows.
      selectSql.append("    EXISTS ")
         .append("    ( SELECT ")
         .append("         ? ")
         .append("      FROM ")
         .append("         SFQA_DISC_ITEM B ")
         .append("      WHERE ")
         .append("         ITEM_ID = ? AND ")
         .append("    \t SFQA_DISC_ITEM_SERIAL.DISC_ID = B.DISC_ID AND ")
         .append("    \t SFQA_DISC_ITEM_SERIAL.DISC_LINE_NO = B.DISC_LINE_NO ) ");

      // Binds follow the placeholders in order: lot number, lot id, the EXISTS filler, and then
      // the item. The optional PATINDEX condition adds none.
      ParameterHolder params = new ParameterHolder();
      params.addParameter(lotNumber);
      params.addParameter(lotId);
      params.addParameter("X");
      params.addParameter(itemId);

      final List discIdList = queryForList(selectSql.toString(), params);

      final Iterator discIdListIterator =  discIdList.listIterator();
      while (discIdListIterator.hasNext())
      {
         final Map discIdMap = (Map)discIdListIterator.next();
         final String discId = (String)discIdMap.get("DISC_ID");
         final Number discLineNo = (Number)discIdMap.get("DISC_LINE_NO");

         lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discId, discLineNo);
      }

      //then delete the the discrepancy item serial
      StringBuffer deleteSql = new StringBuffer()
         .append("DELETE FROM ")
         .append("    SFQA_DISC_ITEM_SERIAL  ")
         .append("WHERE ")
         .append("    LOT_NO = ? AND ")
         .append("    LOT_ID = ? AND ");

      if (StringUtils.equals(calledFrom, "1"))
      {
         deleteSql.append("    PATINDEX('%INT',SERIAL_NO) = 0 AND ");
      }

      deleteSql.append("    EXISTS ")
         .append("    ( SELECT ")
         .append("         ? ")
         .append("      FROM ")
         .append("         SFQA_DISC_ITEM B ")
         .append("      WHERE ")
         .append("         ITEM_ID = ? AND ")
         .append("    \t SFQA_DISC_ITEM_SERIAL.DISC_ID = B.DISC_ID AND ")
         .append("    \t SFQA_DISC_ITEM_SERIAL.DISC_LINE_NO = B.DISC_LINE_NO ) ");

      ParameterHolder parameters = new ParameterHolder();
      parameters.addParameter(lotNumber);
      parameters.addParameter(lotId);
      parameters.addParameter("X");
      parameters.addParameter(itemId);

      return delete(deleteSql.toString(), parameters);
   }

   @Override
   public int deleteDiscrepancyItemSerial(final String lotNumber, final String lotId, final String discrepancyId,
         final Number discrepancyNumber, final String calledFrom)
   {
      // Single-line form of the delete above, keyed by DISC_ID and DISC_LINE_NO instead of the
      // item. It runs first and stamps the line only if at least one row was removed.
      StringBuffer deleteSql = new StringBuffer()
         .append("DELETE FROM ")
         .append("    SFQA_DISC_ITEM_SERIAL  ")
         .append("WHERE ")
         .append("    LOT_NO = ? AND ")
         .append("    LOT_ID = ? AND ");

      if (StringUtils.equals(calledFrom, "1"))
      {
         deleteSql.append("    PATINDEX('%INT',SERIAL_NO) = 0 AND ");
      }

      deleteSql.append("    DISC_ID = ? AND ")
         .append("    DISC_LINE_NO = ? ");

      // The optional PATINDEX clause sits between LOT_ID and DISC_ID but has no placeholder, so
      // this order holds for every calledFrom.
      ParameterHolder parameters = new ParameterHolder();
      parameters.addParameter(lotNumber);
      parameters.addParameter(lotId);
      parameters.addParameter(discrepancyId);
      parameters.addParameter(discrepancyNumber);

      int i = delete(deleteSql.toString(), parameters);

      if (i > 0)
      {
         // Update the last activity timestamp for the affected discrepancies
         lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyNumber);
      }

      return i;
   }

   // Deletes all entries whose serial number contains the INT suffix.
   @Override
   public int deleteOldDiscrepancyItemSerial(final String lotId, final String discrepancyId,
         final Number discrepancyNumber)
   {
      // Matches only on lot id and the discrepancy line, not on lot number, and removes exactly
      // the 'INT'-suffixed rows that the calledFrom "1" deletes skip. PATINDEX('%INT', value) is
      // non-zero only when the value ends in INT, for example "S9INT" but not "S9".
      StringBuffer deleteSql = new StringBuffer()
         .append("DELETE FROM ")
         .append(" SFQA_DISC_ITEM_SERIAL ")
         .append(" WHERE ")
         .append("    LOT_ID = ? AND ")
         .append("    PATINDEX('%INT',SERIAL_NO) <> 0 AND ")
         .append("    DISC_ID = ? AND ")
         .append("    DISC_LINE_NO = ? ");

      ParameterHolder parameters = new ParameterHolder();
      parameters.addParameter(lotId);
      parameters.addParameter(discrepancyId);
      parameters.addParameter(discrepancyNumber);

      int i = delete(deleteSql.toString(), parameters);

      if (i > 0)
      {
         lastActivityTimeStampDao.updateDiscrepancyItemLastActivityTime(discrepancyId, discrepancyNumber);
      }

      return i;
   }

   /**
    * Looks for a serial row with the given serial number that belongs to a different order and to
    * an order of a different part. Both exclusions are needed so the caller's own order and part
    * number are not returned as their own parent.
    */
   @Override
   public Map selectOrderNumberForConstruct1(final String serialNumber, final String excludedPartNumber,
         final String excludedOrderId)
   {
      // This sql will find the parent build part's order number and its UID Composite.
      // TOP 1 limits the result to a single row.
      StringBuffer selestSql = new StringBuffer()
         .append("SELECT TOP 1 ")
         .append("    B.ORDER_NO, ")
         .append("    A.UID_COMPOSITE ")
         .append("FROM ")
         .append("   SFWID_SERIAL_DESC A, ")
         .append("   SFWID_ORDER_DESC B ")
         .append("WHERE ")
         .append("   A.ORDER_ID = B.ORDER_ID AND  ")
         .append("   A.SERIAL_NO = ? AND  ")
         .append("   B.PART_NO != ? AND ")
         .append("   A.ORDER_ID != ? ");

      // Binds follow the WHERE clause order: serial number, excluded part number, and then
      // excluded order id.
      ParameterHolder parameters = new ParameterHolder();
      parameters.addParameter(serialNumber);
      parameters.addParameter(excludedPartNumber);
      parameters.addParameter(excludedOrderId);

      return queryForMap(selestSql.toString(), parameters);

   }

}
