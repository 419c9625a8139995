/*
 * Before each step description row is imported, its STEP_UPDT_NO value is replaced with "1" across
 * the data set. For example, an incoming "4" becomes "1".
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.common.Reference;
import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.impl.DataImport;
import com.alvotor.solumina.sfpl.dao.IStepDao;

public class StepDescTableHandler extends TableHandler {
	@Reference
	private IStepDao stepDao = null;
	@Override
	public void beforeImport(DataImport di, TableInfo ti, DataSet ds, Row r) {
		 TableData td = ds.getEntityData(ti.getName(), ti.getPKColumnNames());
		 String oldNo = td.getRowValues(r, new String[]{"STEP_UPDT_NO"})[0];
		 String newNo = "1";
		 ds.replaceValue("STEP_UPDT_NO", oldNo, newNo);
	}
	public void setStepDao(IStepDao stepDao) {
		this.stepDao = stepDao;
	}
}
