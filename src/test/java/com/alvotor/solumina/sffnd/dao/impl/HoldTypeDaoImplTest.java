/*
 * Exercises the hold type DAO and the holdType application service on H2, inside a transaction
 * that is rolled back after each test. Every test starts from one QC HOLD row inserted before it
 * through the shared jdbc template. The user signed in by the service test is signed out after
 * every test.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.sffnd.application.IHoldType;
import com.alvotor.solumina.sffnd.dao.IHoldTypeDao;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The hold type JDBC DAO of the root context (bean holdTypeDao) on H2: its positional parameters
 * (ParameterHolder), the rows JdbcDaoSupport lists, and the database timestamp function; a type that holds refer
 * to is kept, marked obsolete, when it is deleted.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class HoldTypeDaoImplTest {

	@Autowired
	private IHoldTypeDao holdTypeDao;

	@Autowired
	private IHoldType holdType;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void aHoldTypeWithoutObsoleteFlag() {
		jdbc = new JdbcTemplate(dataSource);
		// The row leaves out OBSOLETE_RECORD_FLAG, which the first test expects the DAO to read as
		// N.
		jdbc.update("INSERT INTO SFWID_HOLD_TYPE_DEF (HOLD_TYPE, HOLD_DESC) VALUES ('QC HOLD', 'Quality hold')");
	}

	@After
	public void signOut() {
		// This runs after every test, including those that never sign in.
		SignedInUser.signOut();
	}

	@Test
	public void readsTheObsoleteFlagIgnoringCaseAndAMissingFlagAsN() {
		// The lower-case name still finds the row, while an unknown type gives null rather than N.
		assertEquals("N", holdTypeDao.selectObsoleteRecordFlag("qc hold"));
		assertNull(holdTypeDao.selectObsoleteRecordFlag("NO SUCH HOLD"));
	}

	@Test
	public void marksOnlyTheExactTypeObsolete() {
		// The update matches HOLD_TYPE exactly and returns the row count, so the lower-case name
		// changes 0 rows and the exact name changes 1.
		assertEquals(0, holdTypeDao.updateHoldTypeAsObsolete("qc hold", "QAUSER"));
		assertEquals(1, holdTypeDao.updateHoldTypeAsObsolete("QC HOLD", "QAUSER"));

		assertEquals("Y", holdTypeDao.selectObsoleteRecordFlag("QC HOLD"));
		// Marking a type obsolete also stamps the user passed in, DELETED as the last action, and
		// a database timestamp.
		Map<String, Object> row = jdbc.queryForMap("SELECT UPDT_USERID, LAST_ACTION, TIME_STAMP FROM SFWID_HOLD_TYPE_DEF WHERE HOLD_TYPE = 'QC HOLD'");
		assertEquals("QAUSER", row.get("UPDT_USERID"));
		assertEquals("DELETED", row.get("LAST_ACTION"));
		assertNotNull(row.get("TIME_STAMP"));
	}

	/** A hold type that a hold of an order has is marked obsolete (bean holdType) instead of deleted. */
	@Test
	public void aTypeInUseIsMarkedObsoleteAndATypeNotInUseDeleted() {
		// The service is called as ADMIN holding SYSADMIN_EDIT.
		SignedInUser.signIn("ADMIN", "SYSADMIN_EDIT");
		jdbc.update("INSERT INTO SFWID_HOLD_TYPE_DEF (HOLD_TYPE, HOLD_DESC) VALUES ('PAINT HOLD', 'Paint hold')");
		// Hold H-1 refers to QC HOLD, so that type is in use, while no hold refers to PAINT HOLD.
		jdbc.update("INSERT INTO SFWID_HOLDS (HOLD_ID, ORDER_ID, HOLD_TYPE, HOLD_STATUS) VALUES ('H-1', 'WO-1', 'QC HOLD', 'OPEN')");

		holdType.deleteHoldType("QC HOLD");
		holdType.deleteHoldType("PAINT HOLD");

		// QC HOLD is kept with its flag set to Y, and the PAINT HOLD row is removed entirely.
		assertEquals("Y", holdTypeDao.selectObsoleteRecordFlag("QC HOLD"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM SFWID_HOLD_TYPE_DEF WHERE HOLD_TYPE = 'PAINT HOLD'", Integer.class).intValue());
	}
}
