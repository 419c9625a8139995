package com.alvotor.solumina.execution.item.impl;

import com.alvotor.common.DBTest;
import com.alvotor.solumina.execution.item.ItemDisposition;
import com.alvotor.solumina.execution.order.IssuedMaterial;
import com.alvotor.solumina.execution.order.impl.IssuedMaterialImpl;
import com.alvotor.solumina.execution.qa.DiscItemID;
import com.alvotor.solumina.sfsqa.dao.impl.OracleDiscrepancyItemDaoImpl;

import java.math.BigDecimal;
import java.sql.SQLException;

import junitparams.JUnitParamsRunner;

import org.dbunit.database.DatabaseDataSourceConnection;
import org.dbunit.database.QueryDataSet;
import org.dbunit.dataset.DataSetException;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;

@RunWith(JUnitParamsRunner.class)
public class TestItemDispositionApplicationImpl extends DBTest {
	@InjectMocks
	private ItemDispositionApplicationImpl itemDispositionApplicationImpl = new ItemDispositionApplicationImpl();

	@Mock
	private OracleDiscrepancyItemDaoImpl sfqadiscrepancyItemDao = null;

	/**
	 * Both paths are relative resource names that tie this test to its own schema script and
	 * dataset.
	 */
	public String getDbSchemaFileName() {
		return "data/TestItemDispositionApplicationImplDBSchema.sql";
	}

	public String getDataSetFileName() {
		return "data/TestItemDispositionApplicationImplDataSet.xml";
	}

	/**
	 * Checks that getAffectedQuantityOfDiscrepancyItemSerials() returns the AFFECTED_QTY stored in SFQA_DISC_ITEM_SERIAL.
	 * @throws DataSetException
	 * @throws SQLException
	 */
	@Test
	public void testgetAffectedQuantityOfDiscrepancyItemSerials() throws SQLException, DataSetException {
		//Test data for ItemDisposition
		ItemDisposition itemDisposition = new ItemDispositionImpl();
		IssuedMaterial issueMaterial = new IssuedMaterialImpl();
		DiscItemID discItemId = new DiscItemID();
		discItemId.setDiscId("GE18009_DISC_ID");
		discItemId.setDiscLineNo((new BigDecimal(1)));
		itemDisposition.setDiscItemId(discItemId);
		//Prepare Serial workOrder Data 
		issueMaterial.changeIssuedLotNo("LOT1");
		issueMaterial.changeIssuedSerialNo("N/A");
		
		//Use a real DAO on the test data source for sfqadiscrepancyItemDao
		sfqadiscrepancyItemDao = new OracleDiscrepancyItemDaoImpl();
		sfqadiscrepancyItemDao.setDataSource(dataSource);
		
		itemDispositionApplicationImpl.setSfqadiscrepancyItemDao(sfqadiscrepancyItemDao);
		
		BigDecimal affectedQty = itemDispositionApplicationImpl.getAffectedQuantityOfDiscrepancyItemSerials(itemDisposition,issueMaterial);
		//Get Table data from Schema
		DatabaseDataSourceConnection dbdsConnection = new DatabaseDataSourceConnection(this.dataSource());
		QueryDataSet queryDataSet = new QueryDataSet(dbdsConnection);
		final String SFQA_DISC_ITEM_SERIAL = "SFQA_DISC_ITEM_SERIAL";
		// The WHERE clause uses the same four keys the method is given: disc ID, line number, lot
		// and serial; the BigDecimal line number 1 is written into the SQL as '1'.
		queryDataSet.addTable(SFQA_DISC_ITEM_SERIAL,"SELECT AFFECTED_QTY FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = '"
						+ discItemId.getDiscId() + "' "+ "AND DISC_LINE_NO = '" + discItemId.getDiscLineNo() + "' "
						+ "AND LOT_NO = '"+ issueMaterial.getIssuedLotNo() + "' " + "AND SERIAL_NO = '"+ issueMaterial.getIssuedSerialNo() + "' ");
		// getValue(0, ...) below reads only the first row, so the comparison is meaningful only
		// when exactly one row matches.
		Assert.assertEquals(1, queryDataSet.getTable(SFQA_DISC_ITEM_SERIAL).getRowCount());
		//Compare DB value with getAffectedQuantityOfDiscrepancyItemSerials() Method value
		Assert.assertEquals(affectedQty, queryDataSet.getTable(SFQA_DISC_ITEM_SERIAL).getValue(0,"AFFECTED_QTY"));
	}
}
