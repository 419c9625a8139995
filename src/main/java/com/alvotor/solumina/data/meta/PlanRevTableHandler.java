/*
 * Gives each imported plan row a new PLAN_ID from the injected sequence and resets its version,
 * revision, alterations and update number to fixed starting values. Each old and new pair is
 * passed to the data set for every column listed below that carries the same value.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.impl.DataImport;

import java.sql.SQLException;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class PlanRevTableHandler extends TableHandler {
	/**
	 * Supplies new plan ids. It must be injected before beforeImport runs, because the field is
	 * null until then.
	 */
	protected DataFieldMaxValueIncrementer soluminaSequence;

	public DataFieldMaxValueIncrementer getSoluminaSequence() {
		return soluminaSequence;
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
	@Override
	public void beforeImport(DataImport di, TableInfo ti, DataSet ds, Row r) throws SQLException{
		// Row values are read through the entity data keyed by the primary key columns;
		// getRowValues returns an array, so [0] takes the one requested column.
		TableData td = ds.getEntityData(ti.getName(), ti.getPKColumnNames());
		String oldPlanId = td.getRowValues(r, new String[]{"PLAN_ID"})[0];
		String newPlanId = soluminaSequence.nextStringValue();
		ds.replaceValue("PLAN_ID", oldPlanId, newPlanId);
		ds.replaceValue("STDOPER_PLAN_ID", oldPlanId, newPlanId);
		ds.replaceValue("TARGET_PLAN_ID", oldPlanId, newPlanId);
		ds.replaceValue("PRECEDENT_PLAN_ID", oldPlanId, newPlanId);
		
		// Version, revision and update number restart at "1" and alterations at "0". For example,
		// a PLAN_VERSION of "3" is replaced by "1" in PLAN_VERSION, STDOPER_PLAN_VER and
		// PRECEDENT_PLAN_VERSION.
		String oldPlanVersion = td.getRowValues(r, new String[]{"PLAN_VERSION"})[0];
		String newPlanVersion = "1";
		ds.replaceValue("PLAN_VERSION", oldPlanVersion, newPlanVersion);
		ds.replaceValue("STDOPER_PLAN_VER", oldPlanVersion, newPlanVersion);
		ds.replaceValue("PRECEDENT_PLAN_VERSION", oldPlanVersion, newPlanVersion);
		
		String oldPlanRev = td.getRowValues(r, new String[]{"PLAN_REVISION"})[0];
		String newPlanRev = "1";
		ds.replaceValue("PLAN_REVISION", oldPlanRev, newPlanRev);
		ds.replaceValue("STDOPER_PLAN_REV", oldPlanRev, newPlanRev);
		
		String oldPlanAlt = td.getRowValues(r, new String[]{"PLAN_ALTERATIONS"})[0];
		String newPlanAlt = "0";
		ds.replaceValue("PLAN_ALTERATIONS", oldPlanAlt, newPlanAlt);
		ds.replaceValue("STDOPER_PLAN_ALT", oldPlanAlt, newPlanAlt);
		
		String oldPlanUpdtNo = td.getRowValues(r, new String[]{"PLAN_UPDT_NO"})[0];
		String newPlanUpdtNo = "1";
		ds.replaceValue("PLAN_UPDT_NO", oldPlanUpdtNo, newPlanUpdtNo);
	}
}
