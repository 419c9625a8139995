/*
 * Before import, removes a media object row from the table data when the slide DAO reports that an
 * object with the same OBJECT_TAG, OBJECT_REV and OBJECT_TYPE already exists, so only objects not
 * yet present are imported.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.impl.DataImport;
import com.alvotor.solumina.sffnd.dao.ISlideDao;

public class MMObjetSecGrpTableHandler extends TableHandler {
   @Override
   public void beforeImport(DataImport di, TableInfo ti, DataSet ds, Row r) {
      ISlideDao slideDao = SoluminaServiceLocator.locateService(ISlideDao.class);
      TableData td = ds.getReferenceData(ti.getName(), ti.getPKColumnNames());
      String objectTag = td.getRowValues(r, new String[] { "OBJECT_TAG" })[0];
      String objetcType = td.getRowValues(r, new String[] { "OBJECT_TYPE" })[0];
      String objectRevision = td.getRowValues(r, new String[] { "OBJECT_REV" })[0];
      // The arguments go in the order tag, revision, type, which differs from the order in which
      // the values are read above.
      boolean isMultiMediaObjExists = slideDao.checkMultiMediaObjectExists(objectTag, objectRevision, objetcType);
      if (isMultiMediaObjExists) {
         td.removeRow(r);
      }
   }

}
