/*
 * Before a standard operation row is imported, it gets a new operation key from the operation DAO.
 * When selectPK finds that the operation already exists, the standard plan rows are removed from
 * the data set.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.common.Reference;
import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.impl.DataIO;
import com.alvotor.solumina.data.impl.DataImport;
import com.alvotor.solumina.sfpl.dao.IOperationDao;

import java.sql.SQLException;

public class StdOperTableHandler extends TableHandler {
	
	@Reference
	private IOperationDao operationDao = null;
	@Override
	public void beforeImport(DataImport di, TableInfo ti, DataSet ds, Row r) throws SQLException {
		TableData td = ds.getReferenceData(ti.getName(), null);
		String stdPlanId = td.getRowValues(r, new String[]{"STDOPER_PLAN_ID"})[0];

		// The key and the plan id are read before the oper key replacement below.
		String[] key = td.getRowValues(r, td.getKeyColumnNames());
		String oldOperKey = td.getRowValues(r, new String[]{"STDOPER_OPER_KEY"})[0];
		String newOperKey =  new Integer(operationDao.selectOperationNextSequenceNumber()).toString();
		
		ds.replaceValue("STDOPER_OPER_KEY", oldOperKey, newOperKey);
		ds.replaceValue("OPER_KEY", oldOperKey, newOperKey);
		
		//
		// check if row exists
		//
		if (stdPlanId != null && !DataIO.isNull(key)) {
			Row desc = di.selectPK(ti, td, td.getKeyColumnNames(), key);
			if (desc != null) {
				//
				// standard operation already exists, so remove the std plan rows
				//
				ds.deleteRows("PLAN_ID", stdPlanId);
				return;
			}
		}
	}
	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}
	
}
