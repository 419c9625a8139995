/*
 * A hook that receives the importer and a DataSet to work on, and may throw SQLException.
 */
package com.alvotor.solumina.data.impl;

import com.alvotor.solumina.data.DataSet;

import java.sql.SQLException;

public interface DataPreprocessor {
	public void process(DataImport di, DataSet ds) throws SQLException;
}
