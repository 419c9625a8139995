/*
 * Checks that insertOrderCycle, called with Cycle Complete for operation 10 of order CYC-1, fails
 * with message key MFI_859B2733C9D34002A4BCB03827A03ACF. The set-up signs in a supervisor and
 * inserts a chain of location, department and work centre. It then inserts an ACTIVE order of 10
 * units with neither serial nor lot flag, whose ACTIVE operation 10 is processed by Cycle with 0
 * complete and 10 available. Signing out after each test clears the user, and rollback removes the
 * rows.
 */
package com.alvotor.solumina.sfwid.application.impl;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfwid.application.IOrderCycle;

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
 * Cycles of a cycle-processed operation (bean orderCycle): a cycle of a non-serial operation without overlap starts
 * the next cycle of the order's units.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class OrderCycleImplTest {

	@Autowired
	private IOrderCycle orderCycle;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void anActiveCycleOperationOfTenUnits() {
		SignedInUser.signIn("SUPERVISOR");
		jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC) VALUES ('CYC-L', 'CYC-LOC')");
		jdbc.update("INSERT INTO SFFND_WORK_DEPT_DEF (DEPARTMENT_ID, LOCATION_ID, WORK_DEPT) VALUES ('CYC-D', 'CYC-L', 'CYC-DEPT')");
		// The centre names both the department and the location ids above, so CYC-CTR, CYC-DEPT
		// and CYC-LOC form one chain.
		jdbc.update("INSERT INTO SFFND_WORK_CENTER_DEF (CENTER_ID, DEPARTMENT_ID, LOCATION_ID, WORK_CENTER) VALUES ('CYC-C', 'CYC-D', 'CYC-L', 'CYC-CTR')");
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, PART_NO, PART_CHG, ITEM_ID, ORDER_STATUS, ORDER_QTY, SERIAL_FLAG, LOT_FLAG) "
				+ "VALUES ('CYC-1', 'WO-CYC-1', 'P-CYC', 'A', 'ITEM-CYC', 'ACTIVE', 10, 'N', 'N')");
		jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, OPER_STATUS, UNIT_PROCESSING, COMPLETE_QTY, AVAILABLE_QTY) "
				+ "VALUES ('CYC-1', 1, -1, '10', 'ACTIVE', 'Cycle', 0, 10)");
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void aCycleWhoseNextCycleCannotStartIsRefused() {
		// the order has no lot, so no unit can start the next cycle
		try {
			// The part, order number, operation number, work-place names and order id repeat the
			// set-up rows, so the call targets order CYC-1.
			orderCycle.insertOrderCycle("P-CYC", "A", "WO-CYC-1", "10", "Cycle Complete", "CYC-LOC", "CYC-DEPT", "CYC-CTR", 2, "CYC-1", 1, 1);
			fail("the failed start of the next cycle was not reported");
		} catch (SoluminaException expected) {
			// Matches only the message key, and passes the message as the assertion text so that
			// any other failure shows what it said.
			assertTrue(expected.getMessage(), expected.getMessage().contains("MFI_859B2733C9D34002A4BCB03827A03ACF"));
		}
	}
}
