/*
 * Before each item row is imported, looks up the row's PART_NO through the item DAO. If parts with
 * that number already exist, the row's SECURITY_GROUP is replaced with the one from the item's
 * last revision. When ITEM_ID values are replaced, the same old-to-new change is applied to
 * PARENT_ITEM_ID across the whole data set, so parent links follow the new ids.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.impl.DataImport;
import com.alvotor.solumina.sfpl.dao.IItemDao;

import java.util.Map;

public class ItemDescMasterAllTableHandler extends TableHandler {
   @Override
   public void beforeImport(DataImport di, TableInfo ti, DataSet ds, Row r) {
      IItemDao itemDao = SoluminaServiceLocator.locateService(IItemDao.class);
      TableData td = ds.getReferenceData(ti.getName(), ti.getPKColumnNames());
      // Only one column is requested, so only index 0 is read.
      String itemNumber = td.getRowValues(r, new String[] { "PART_NO" })[0];
      Map<String, Object> countMap = itemDao.selectCountPartNumber(itemNumber);
      Number totalNoOfParts = (Number) countMap.get("NO_OF_PARTS");
      // Only a count above zero takes the existing security group; a part number with no existing
      // parts keeps its imported value.
      if (totalNoOfParts.intValue() > 0) {
         Map<String, Object> prevRevInfo = itemDao.selectItemLastRevision(itemNumber);
         String securityGroup = (String) prevRevInfo.get("SECURITY_GROUP");
         td.replaceColumnValue(r, "SECURITY_GROUP", securityGroup);
      }
   }

   @Override
   public void onReplaceValue(TableInfo ti, TableData td, String columnName, String oldValue, String newValue, DataSet ds) {
      if ("ITEM_ID".equalsIgnoreCase(columnName)) {
         ds.replaceValue("PARENT_ITEM_ID", oldValue, newValue);
      }
   }
}
