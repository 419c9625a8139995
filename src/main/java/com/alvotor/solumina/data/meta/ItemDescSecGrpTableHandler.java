/*
 * Before import, drops an incoming item row when the database already holds parts with the row's
 * PART_NO, so the existing data is kept. Rows whose part number is not yet present stay in the
 * table data.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.impl.DataImport;
import com.alvotor.solumina.sfpl.dao.IItemDao;

import java.util.Map;

public class ItemDescSecGrpTableHandler extends TableHandler {
   @Override
   public void beforeImport(DataImport di, TableInfo ti, DataSet ds, Row r) {
      IItemDao itemDao = SoluminaServiceLocator.locateService(IItemDao.class);
      TableData td = ds.getReferenceData(ti.getName(), ti.getPKColumnNames());
      String itemNumber = td.getRowValues(r, new String[] { "PART_NO" })[0];
      Map countMap = itemDao.selectCountPartNumber(itemNumber);
      // NO_OF_PARTS is read as a Number, so any numeric type the DAO returns can be compared.
      Number totalNoOfParts = (Number) countMap.get("NO_OF_PARTS");
      if (totalNoOfParts.intValue() > 0) {
         td.removeRow(r);
      }
   }
}
