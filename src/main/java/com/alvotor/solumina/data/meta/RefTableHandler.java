/*
 * Gives each imported reference row a new REF_ID from the injected sequence and carries the old
 * and new pair into OBJECT_ID and into the TEXT, URL_PARAMS and URL_PREFIX columns.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.impl.DataImport;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class RefTableHandler extends TableHandler {
	protected DataFieldMaxValueIncrementer soluminaSequence;

	public DataFieldMaxValueIncrementer getSoluminaSequence() {
		return soluminaSequence;
	}

	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
	@Override
	public void beforeImport(DataImport di, TableInfo ti, DataSet ds, Row r) {
		TableData td = ds.getEntityData(ti.getName(), ti.getPKColumnNames());
		String oldId = td.getRowValues(r, new String[]{"REF_ID"})[0];
		// The sequence must be injected first, because the field is null until setSoluminaSequence
		// is called.
		String newId = soluminaSequence.nextStringValue();
		ds.replaceValue("REF_ID", oldId, newId);
		ds.replaceValue("OBJECT_ID", oldId, newId);
		
		// These columns go through replaceInText rather than replaceValue, with the same old and
		// new id.
		ds.replaceInText("TEXT", oldId, newId);
		ds.replaceInText("URL_PARAMS", oldId, newId);
		ds.replaceInText("URL_PREFIX", oldId, newId);
	}
}
