/*
 * Before each operation row is imported, renumbers it across the whole data set. Values in
 * OPER_UPDT_NO and TARGET_OPER_UPDT_NO that match the row's update number become "1". The row's
 * OPER_KEY is replaced by the next operation sequence number in OPER_KEY, STDOPER_OPER_KEY and
 * RETURN_TO_OPER_KEY.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.common.Reference;
import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.impl.DataImport;
import com.alvotor.solumina.sfpl.dao.IOperationDao;

public class OperDescTableHandler extends TableHandler {
   @Reference
   private IOperationDao operationDao = null;

   @Override
   public void beforeImport(DataImport di, TableInfo ti, DataSet ds, Row r) {
      TableData td = ds.getEntityData(ti.getName(), ti.getPKColumnNames());
      String oldNo = td.getRowValues(r, new String[] { "OPER_UPDT_NO" })[0];
      String newNo = "1";
      // The replacement runs over the whole data set, not only this table, so rows that refer to
      // the same value follow the change.
      ds.replaceValue("OPER_UPDT_NO", oldNo, newNo);
      ds.replaceValue("TARGET_OPER_UPDT_NO", oldNo, newNo);

      String oldOperKey = td.getRowValues(r, new String[] { "OPER_KEY" })[0];
      // The DAO is taken from the field, which is filled by the setter or by @Reference injection.
      String newOperKey = new Integer(operationDao.selectOperationNextSequenceNumber()).toString();
      ds.replaceValue("OPER_KEY", oldOperKey, newOperKey);
      ds.replaceValue("STDOPER_OPER_KEY", oldOperKey, newOperKey);
      ds.replaceValue("RETURN_TO_OPER_KEY", oldOperKey, newOperKey);
   }

   public void setOperationDao(IOperationDao operationDao) {
      this.operationDao = operationDao;
   }

}
