/*
 * Keeps the folder hierarchy consistent during import. A replaced FOLDER_ID is also replaced in
 * PARENT_FOLDER_ID within the same table. The table-level beforeImport runs the inherited
 * preparation first and then has DataImport sort the table's rows by their dependencies.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.impl.DataImport;

import java.sql.SQLException;

public class MMFolderTableHandler extends TableHandler {
   @Override
   public void onReplaceValue(TableInfo ti, TableData td, String columnName, String oldValue, String newValue, DataSet ds) {
      if ("FOLDER_ID".equalsIgnoreCase(columnName)) {
         td.replaceValue("PARENT_FOLDER_ID", oldValue, newValue);
      }
   }

   @Override
   public void beforeImport(DataImport di, TableInfo ti, DataSet ds) throws SQLException {
      super.beforeImport(di, ti, ds);
      TableData td = ds.findTableData(ti.getName());
      di.sortByDependencies(td.getRows(), td);
   }
}
