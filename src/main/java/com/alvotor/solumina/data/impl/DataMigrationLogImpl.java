/*
 * Records data-migration entries by passing each record straight to the service locator's DAO to
 * delete, insert or update it.
 */
package com.alvotor.solumina.data.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.sffnd.application.IDataMigrationLog;
import com.alvotor.solumina.sffnd.application.IDataMigrationRecord;

public class DataMigrationLogImpl implements IDataMigrationLog {

	public void delete(IDataMigrationRecord record) {
		SoluminaServiceLocator.getDAO().delete(record);
	}
	
	public void insert(IDataMigrationRecord record) {
		SoluminaServiceLocator.getDAO().insert(record);
	}
	
	public void update(IDataMigrationRecord record) {
		SoluminaServiceLocator.getDAO().update(record);
	}
}
