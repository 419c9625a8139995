package com.alvotor.solumina.data.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.data.DataMigrationService;
import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.meta.TableInfo;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DelegatingDataSource;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The data migration of the root context (bean dataMigrationService and its tables, spring/area-data.xml): a work
 * center exported with the department and location it belongs to and imported back, and a plan exported to a
 * file and imported from it as a new plan, each logged in SFFND_DM_LOG by one row closed with its status; a refused export
 * or import keeps its FAILED row. A run's log row does not end before it started.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class DataMigrationServiceImplTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Autowired
	private DataMigrationService dataMigrationService;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void signIn() {
		jdbc = new JdbcTemplate(dataSource);
		SignedInUser.signIn("MIGRATOR");
	}

	@After
	public void removeTheRowsAndSignOut() {
		jdbc.update("DELETE FROM SFFND_WORK_CENTER_DEF WHERE WORK_LOC = 'DMLOC'");
		jdbc.update("DELETE FROM SFFND_WORK_DEPT_DEF WHERE WORK_LOC = 'DMLOC'");
		jdbc.update("DELETE FROM SFFND_WORK_LOC_DEF WHERE WORK_LOC = 'DMLOC'");
		for (String table : new String[] { "SFPL_STEP_REV", "SFPL_STEP_DESC", "SFPL_STEP_MASTER", "SFPL_OPERATION_REV", "SFPL_OPERATION_DESC", "SFPL_OPERATION_MASTER",
				"SFPL_PLAN_REV", "SFFND_TASK" }) {
			jdbc.update("DELETE FROM " + table + " WHERE PLAN_ID IN (SELECT PLAN_ID FROM SFPL_PLAN_DESC WHERE PART_NO = 'DMPART')");
		}
		jdbc.update("DELETE FROM SFPL_PLAN_DESC WHERE PART_NO = 'DMPART'");
		jdbc.update("DELETE FROM SFFND_DM_LOG WHERE USERID = 'MIGRATOR'");
		jdbc.update("DELETE FROM SFFND_DOC_TYPE_DEF WHERE DOC_SUB_TYPE = 'DMTYPE'");
		jdbc.update("DELETE FROM SFFND_WORK_FLOW WHERE FROM_TASK_TYPE = 'DMTASK'");
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = 'plans/export' WHERE PARAMETER_NAME = 'PLAN_EXPORT_PATH'");
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = 'plans/import' WHERE PARAMETER_NAME = 'PLAN_IMPORT_PATH'");
		SignedInUser.signOut();
	}

	@Test
	public void aWorkCenterIsExportedWithItsDepartmentAndLocationAndImportedBack() throws Exception {
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC) VALUES ('DML1', 'DMLOC')");
		jdbc.update("INSERT INTO SFFND_WORK_DEPT_DEF (LOCATION_ID, DEPARTMENT_ID, WORK_LOC, WORK_DEPT) VALUES ('DML1', 'DMD1', 'DMLOC', 'DMDEPT')");
		jdbc.update("INSERT INTO SFFND_WORK_CENTER_DEF (LOCATION_ID, DEPARTMENT_ID, CENTER_ID, WORK_LOC, WORK_DEPT, WORK_CENTER, CENTER_TITLE) "
				+ "VALUES ('DML1', 'DMD1', 'DMC1', 'DMLOC', 'DMDEPT', 'DMCENTER', 'Center of the migration')");
		StringWriter log = new StringWriter();

		DataSet exported = dataMigrationService.exportByKey("SFFND_WORK_CENTER_DEF", new String[] { "LOCATION_ID", "DEPARTMENT_ID", "CENTER_ID" },
				new Object[] { "DML1", "DMD1", "DMC1" }, new PrintWriter(log));
		removeTheRowsAndSignOut();
		signIn();
		dataMigrationService.importDataSet(exported, new PrintWriter(log));

		Map<String, Object> center = jdbc.queryForMap("SELECT C.CENTER_TITLE, D.WORK_DEPT, L.WORK_LOC FROM SFFND_WORK_CENTER_DEF C "
				+ "JOIN SFFND_WORK_DEPT_DEF D ON D.LOCATION_ID = C.LOCATION_ID AND D.DEPARTMENT_ID = C.DEPARTMENT_ID "
				+ "JOIN SFFND_WORK_LOC_DEF L ON L.LOCATION_ID = C.LOCATION_ID WHERE C.CENTER_ID = 'DMC1'");
		assertEquals(log.toString(), "Center of the migration", center.get("CENTER_TITLE"));
		assertEquals("DMDEPT", center.get("WORK_DEPT"));
		assertEquals("DMLOC", center.get("WORK_LOC"));
	}

	private void insertThePlan() {
		jdbc.update("INSERT INTO SFPL_PLAN_DESC (PLAN_ID, PLAN_UPDT_NO, PLAN_NO, PART_NO, DOC_TYPE, PLAN_TYPE, WORK_FLOW, PLAN_TITLE) "
				+ "VALUES ('DMPLAN', 1, 'DMPLANNO', 'DMPART', 'Process Plan', 'DMTYPE', 'DMFLOW', 'Plan to migrate')");
		jdbc.update("INSERT INTO SFPL_PLAN_REV (PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, PLAN_UPDT_NO, REV_STATUS) VALUES ('DMPLAN', 1, 1, 0, 1, 'IN WORK')");
	}

	@Test
	public void aPlanIsExportedToAFileAndImportedAsANewPlan() throws Exception {
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = ? WHERE PARAMETER_NAME IN ('PLAN_EXPORT_PATH', 'PLAN_IMPORT_PATH')", folder.getRoot().getPath());
		// the imported plan is numbered by the generator of its document type, and gets the first task of its work flow
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE, NUM_GEN_NAME) VALUES ('Process Plan', 'DMTYPE', 'DMFLOW', 'DMTASK', 'PLAN_NO_GEN')");
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE) VALUES ('DMTASK', 'INITIAL', 'INITIAL', 'DMTASK', 'DMQUEUE')");
		insertThePlan();
		// operation 10 of the revision with its step 1
		jdbc.update("INSERT INTO SFPL_OPERATION_MASTER (PLAN_ID, OPER_KEY) VALUES ('DMPLAN', 501)");
		jdbc.update("INSERT INTO SFPL_OPERATION_DESC (PLAN_ID, OPER_KEY, OPER_UPDT_NO, OPER_TITLE) VALUES ('DMPLAN', 501, 3, 'Drill')");
		jdbc.update("INSERT INTO SFPL_OPERATION_REV (PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, OPER_KEY, OPER_NO, OPER_UPDT_NO) VALUES ('DMPLAN', 1, 1, 0, 501, '10', 3)");
		jdbc.update("INSERT INTO SFPL_STEP_MASTER (PLAN_ID, OPER_KEY, STEP_KEY) VALUES ('DMPLAN', 501, 601)");
		jdbc.update("INSERT INTO SFPL_STEP_DESC (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, STEP_TITLE) VALUES ('DMPLAN', 501, 601, 2, 'Drill the holes')");
		jdbc.update("INSERT INTO SFPL_STEP_REV (PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, OPER_KEY, STEP_KEY, STEP_NO, STEP_UPDT_NO) "
				+ "VALUES ('DMPLAN', 1, 1, 0, 501, 601, '1', 2)");

		dataMigrationService.exportPlan("DMPLAN", "1", "1", "0");
		dataMigrationService.importPlan(null, "PLAN-DMPLANNO-1-1-0.xml");

		Map<String, Object> imported = jdbc.queryForMap("SELECT D.PLAN_TITLE, O.OPER_NO, OD.OPER_TITLE, SD.STEP_TITLE, SD.STEP_UPDT_NO FROM SFPL_PLAN_DESC D "
				+ "JOIN SFPL_OPERATION_REV O ON O.PLAN_ID = D.PLAN_ID AND O.PLAN_REVISION = 1 "
				+ "JOIN SFPL_OPERATION_DESC OD ON OD.PLAN_ID = O.PLAN_ID AND OD.OPER_KEY = O.OPER_KEY AND OD.OPER_UPDT_NO = O.OPER_UPDT_NO "
				+ "JOIN SFPL_STEP_REV S ON S.PLAN_ID = O.PLAN_ID AND S.OPER_KEY = O.OPER_KEY "
				+ "JOIN SFPL_STEP_DESC SD ON SD.PLAN_ID = S.PLAN_ID AND SD.OPER_KEY = S.OPER_KEY AND SD.STEP_KEY = S.STEP_KEY AND SD.STEP_UPDT_NO = S.STEP_UPDT_NO "
				+ "WHERE D.PART_NO = 'DMPART' AND D.PLAN_ID <> 'DMPLAN'");
		assertEquals("Plan to migrate", imported.get("PLAN_TITLE"));
		assertEquals("10", imported.get("OPER_NO"));
		assertEquals("Drill", imported.get("OPER_TITLE"));
		assertEquals("Drill the holes", imported.get("STEP_TITLE"));
		assertEquals(1, ((Number) imported.get("STEP_UPDT_NO")).intValue());
		assertEquals("[EXPORT SUCCESS, IMPORT SUCCESS]", logOfTheRuns());
	}

	/**
	 * A plan exported three times back to back, each run begun early in a second: each run's log row ends no earlier
	 * than it started.
	 */
	@Test
	public void plansExportedBackToBackEndNoEarlierThanTheyStarted() throws Exception {
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = ? WHERE PARAMETER_NAME = 'PLAN_EXPORT_PATH'", folder.getRoot().getPath());
		insertThePlan();
		for (int run = 0; run < 3; run++) {
			while (System.currentTimeMillis() % 1000 >= 100) {
				Thread.sleep(10);
			}
			dataMigrationService.exportPlan("DMPLAN", "1", "1", "0");
		}

		assertEquals("[EXPORT SUCCESS, EXPORT SUCCESS, EXPORT SUCCESS]", logOfTheRuns());
		assertEquals("[]", jdbc.queryForList("SELECT TO_CHAR(START_TIME, 'HH24:MI:SS.FF3') || ' to ' || TO_CHAR(END_TIME, 'HH24:MI:SS.FF3') "
				+ "FROM SFFND_DM_LOG WHERE USERID = 'MIGRATOR' AND NOT END_TIME >= START_TIME", String.class).toString());
	}

	/** The direction and status of each row of the migrator's log, in the order of the runs. */
	private String logOfTheRuns() {
		return jdbc.queryForList("SELECT DIRECTION || ' ' || STATUS FROM SFFND_DM_LOG WHERE USERID = 'MIGRATOR' ORDER BY LOG_ID", String.class)
				.toString();
	}

	/**
	 * A plan exported once, then refused for want of its export folder (MFI_6059...), an export of a plan that does not
	 * exist and an import of a file that does not exist: each refusal rolls its run back, but not its log, and each run
	 * leaves one row, closed with its status.
	 */
	@Test
	public void aRefusedPlanExportOrImportLeavesOneFailedLog() {
		insertThePlan();
		for (String folderPath : new String[] { folder.getRoot().getPath(), new File(folder.getRoot(), "missing").getPath() }) {
			jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = ? WHERE PARAMETER_NAME = 'PLAN_EXPORT_PATH'", folderPath);
			try {
				dataMigrationService.exportPlan("DMPLAN", "1", "1", "0");
			} catch (SoluminaException refused) {
				assertTrue(folderPath, folderPath.endsWith("missing") && refused.getMessage().contains("MFI_6059A7BF2FCF471FAD6DFAE38C354EE5"));
			}
		}
		try {
			dataMigrationService.exportPlan("NOPLAN", "1", "1", "0");
			fail("a plan that does not exist was exported");
		} catch (SoluminaException refused) {
		}
		try {
			dataMigrationService.importPlan(null, "PLAN-NOPLAN-1-1-0.xml");
			fail("a file that does not exist was imported");
		} catch (SoluminaException refused) {
		}
		assertEquals("[EXPORT SUCCESS, EXPORT FAILED, EXPORT FAILED, IMPORT FAILED]", logOfTheRuns());
	}

	/** A first read of the table metadata that fails, the database down, is read again on the next call: SFFND_CONFIG_DEF gets its key. */
	@Test
	public void theTableMetadataIsReadAgainAfterAFailedFirstRead() throws Exception {
		final boolean[] down = { true };
		DataMigrationServiceImpl service = new DataMigrationServiceImpl();
		service.setDataSource(new DelegatingDataSource(dataSource) {
			@Override
			public Connection getConnection() throws SQLException {
				if (down[0])
					throw new SQLException("database down");
				return super.getConnection();
			}
		});
		TableInfo table = new TableInfo();
		table.setName("SFFND_CONFIG_DEF");
		service.setEntities(Collections.singleton(table));
		try {
			service.init();
			fail("the metadata was read from a database that is down");
		} catch (Exception refused) {
		}
		down[0] = false;
		service.init();
		assertEquals("[CONFIG_ID]", Arrays.toString(table.getPKColumnNames()));
	}
}
