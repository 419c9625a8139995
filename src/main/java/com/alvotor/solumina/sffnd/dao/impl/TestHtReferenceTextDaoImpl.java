/*
 * Checks that the Oracle reference-text DAO deletes exactly one discrepancy reference-text row.
 * Before each test, setUp wires a fresh DAO to a mocked database-information holder and to the
 * data source from DBTest. The test then deletes the row, reads the table back and compares it
 * with an expected XML data set.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.DBTest;
import com.alvotor.common.sql.DatabaseInformationHolder;

import junitparams.JUnitParamsRunner;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mockito;

/**
 *
 * Unit tests for the <code>HtReferenceTextDaoImpl</code> class.
 * 
 */
@SuppressWarnings("PMD.TestClassWithoutTestCases")
@RunWith(JUnitParamsRunner.class)
public class TestHtReferenceTextDaoImpl extends DBTest {

    private HtReferenceTextDaoImpl htrefTextDaoImpl;
    private DatabaseInformationHolder databaseInformationHolder;

    @Before
    public void setUp() throws Exception {
        htrefTextDaoImpl = new OracleHtReferenceTextDaoImpl();
        databaseInformationHolder = Mockito.mock(DatabaseInformationHolder.class);
        htrefTextDaoImpl.setDatabaseInformation(databaseInformationHolder);
        htrefTextDaoImpl.setDataSource(dataSource());
    }

    @Test
    public void deleteDiscrepancyRecordHtReferenceText() throws Exception {
        String discrepancyId = "DISC_ID";
        String blockId = "BLOCK_ID";
        String discItemRefTextReferenceId = "REF_ID_1";
        // The row is identified by discrepancy, block and reference ids, and the assertion below
        // requires this key to match exactly one row.
        int deleteInt = htrefTextDaoImpl.deleteDiscrepancyRecordHtReferenceText(discrepancyId, blockId,
                discItemRefTextReferenceId);
        // Only these four columns are compared with the expected file, so other table columns do
        // not affect the result.
        String query = "SELECT REF_ID,DISC_ID,BLOCK_ID,TEXT_TYPE FROM SFFND_HTREF_DISC_TEXT";
        compareOutputAgainstExpected("data/GE5712ExpectedHtReferenceTextDaoImpl.xml", query,
                "SFFND_HTREF_DISC_TEXT");
        Assert.assertEquals(1, deleteInt);
    }

    @Override
    public String getDbSchemaFileName() {
        return "data/TestHtReferenceTextDaoImpl_DBSchema.sql";
    }

    @Override
    public String getDataSetFileName() {
        return "data/TestHtReferenceTextDaoImpl_DataSet.xml";
    }
}
