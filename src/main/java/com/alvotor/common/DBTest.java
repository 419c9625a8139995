package com.alvotor.common;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dbunit.Assertion;
import org.dbunit.database.DatabaseDataSourceConnection;
import org.dbunit.database.IDatabaseConnection;
import org.dbunit.dataset.IDataSet;
import org.dbunit.dataset.ITable;
import org.dbunit.dataset.SortedTable;
import org.dbunit.dataset.filter.DefaultColumnFilter;
import org.dbunit.dataset.xml.FlatXmlDataSetBuilder;
import org.dbunit.operation.DatabaseOperation;
import org.junit.After;
import org.junit.Before;
import org.mockito.MockitoAnnotations;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;
import org.springframework.jdbc.datasource.init.ScriptUtils;

/**
 * Base class of the database unit tests. Before each test it opens a private in-memory database,
 * runs the subclass's schema script and loads its DbUnit data set (both classpath resources), and
 * initialises the Mockito annotations of the test; after each test the database is dropped.
 * Subclasses use {@link #dataSource()} for their DAOs and compare the outcome with
 * {@link #compareOutputAgainstExpected(String, String, String)}.
 * <p>
 * The database is H2 in Oracle mode unless the system property {@value #URL_PROPERTY} gives
 * another JDBC URL; its driver must be on the test class path.
 */
public abstract class DBTest {

	private static final Log logger = LogFactory.getLog(DBTest.class);

	/** System property that overrides the JDBC URL of the test database. */
	public static final String URL_PROPERTY = "dbtest.url";

	/** Numbers the databases, so every test gets an empty one. */
	private static final AtomicInteger DATABASE_COUNTER = new AtomicInteger();

	/**
	 * The data source of the test database; set before each test.
	 */
	protected DataSource dataSource;

	/**
	 * Classpath resource of the SQL script that creates the tables, e.g.
	 * "data/TestXxx_DBSchema.sql".
	 */
	public abstract String getDbSchemaFileName();

	/**
	 * Classpath resource of the flat XML data set loaded into the tables.
	 */
	public abstract String getDataSetFileName();

	/**
	 * Returns the data source of the test database.
	 */
	public DataSource dataSource() {
		return this.dataSource;
	}

	/**
	 * Creates the database, runs the schema script, loads the data set and initialises the
	 * Mockito annotations. Runs before the subclass's own set-up.
	 */
	@Before
	public void setUpDatabase() throws Exception {
		// Mocks are set up first, so they exist even when loading the database fails, and before
		// the subclass's own @Before methods, which JUnit runs after this one.
		MockitoAnnotations.initMocks(this);

		String url = System.getProperty(URL_PROPERTY);
		if (StringUtils.isEmpty(url)) {
			// The counter gives each test its own database name, e.g.
			// jdbc:h2:mem:TestBomDao3;MODE=Oracle for the third test, so no test sees tables or
			// rows left by another.
			url = "jdbc:h2:mem:" + getClass().getSimpleName() + DATABASE_COUNTER.incrementAndGet() + ";MODE=Oracle";
		}
		// One connection that is never closed keeps the in-memory database alive for the test.
		SingleConnectionDataSource singleConnectionDataSource = new SingleConnectionDataSource(url, "sa", "", true);
		this.dataSource = singleConnectionDataSource;

		if (StringUtils.isNotEmpty(getDbSchemaFileName())) {
			// Left open on purpose: it is the data source's only connection, and destroy() in
			// tearDownDatabase closes it.
			Connection connection = singleConnectionDataSource.getConnection();
			ScriptUtils.executeSqlScript(connection, new ClassPathResource(getDbSchemaFileName()));
		}

		if (StringUtils.isNotEmpty(getDataSetFileName())) {
			// CLEAN_INSERT first deletes all rows of the data set's tables, then inserts the data
			// set's rows.
			DatabaseOperation.CLEAN_INSERT.execute(getDatabaseConnection(), loadDataSet(getDataSetFileName()));
		}
	}

	/**
	 * Drops the test database.
	 */
	@After
	public void tearDownDatabase() {
		// Also false when the data source is null, e.g. when set-up failed before it was set.
		if (this.dataSource instanceof SingleConnectionDataSource) {
			((SingleConnectionDataSource) this.dataSource).destroy();
		}
		this.dataSource = null;
	}

	/**
	 * Runs the query and asserts that its rows equal those of the table in the expected data set
	 * file. Only the columns the expected table lists are compared, and both sides are sorted, so
	 * row order does not matter.
	 * 
	 * @param expectedDataSetFileName classpath resource of the expected flat XML data set
	 * @param query the query giving the actual rows
	 * @param tableName the table of the expected data set to compare with
	 */
	protected void compareOutputAgainstExpected(String expectedDataSetFileName, String query, String tableName)
			throws Exception {
		ITable expectedTable = loadDataSet(expectedDataSetFileName).getTable(tableName);
		ITable actualTable = getDatabaseConnection().createQueryTable(tableName, query);
		ITable filteredActualTable = DefaultColumnFilter.includedColumnsTable(actualTable,
				expectedTable.getTableMetaData().getColumns());

		// The actual table is sorted with the expected table's metadata, so both sides are ordered
		// by the same columns and types and rows line up.
		Assertion.assertEquals(new SortedTable(expectedTable),
				new SortedTable(filteredActualTable, expectedTable.getTableMetaData()));
	}

	/**
	 * Returns a DbUnit connection on the test data source.
	 */
	protected IDatabaseConnection getDatabaseConnection() throws SQLException {
		return new DatabaseDataSourceConnection(this.dataSource);
	}

	/**
	 * Reads a flat XML data set from the classpath.
	 */
	protected IDataSet loadDataSet(String resourceName) throws Exception {
		InputStream in = new ClassPathResource(resourceName).getInputStream();
		try {
			// With column sensing, a row may carry columns that earlier rows lack; without it
			// those columns would be dropped.
			return new FlatXmlDataSetBuilder().setColumnSensing(true).build(in);
		} finally {
			try {
				in.close();
			} catch (Exception e) {
				// Only logged, so a failed close never hides the data set read or the error that
				// ended the read.
				logger.debug("Closing " + resourceName + " failed", e);
			}
		}
	}
}
