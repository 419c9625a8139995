/*
 * Signs a planner in and seeds an active package OWP-1 that holds only WP-1, with both WP-1 and
 * WP-2 using the data-collection variable TORQUE. The test then asks the workPackage bean to add
 * WP-2 and expects a SoluminaException naming TORQUE. It also checks that the package still links
 * one order. The @Before setup runs ahead of each test and signOut after it, and the class-level
 * transaction rolls the seeded rows back.
 */
package com.alvotor.solumina.sfwid.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfwid.application.IWorkPackage;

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
 * Work orders of a work package (bean workPackage): the orders of one package share their data-collection variables
 * by name, so an order whose variable is already used in the package is kept out of it.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class WorkPackageImplTest {

	@Autowired
	private IWorkPackage workPackage;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void aPackageWhoseOrderUsesTheVariableTorque() {
		// The bean is called under this signed-in user, and the @After method clears it so that no
		// user carries into the next test.
		SignedInUser.signIn("PLANNER", "UPDATE_ORDER_ASSIGNMENT");
		jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFWID_OWP_DESC (OWP_ID, OWP_STATUS) VALUES ('OWP-1', 'ACTIVE')");
		jdbc.update("INSERT INTO SFWID_ORDER_OWP_XREF (ORDER_ID, OWP_ID) VALUES ('WP-1', 'OWP-1')");
		for (String order : new String[] { "WP-1", "WP-2" }) {
			// Each order gets its own collection id, DC-WP-1 or DC-WP-2, but the same name TORQUE,
			// so the two rows clash only by variable name.
			jdbc.update("INSERT INTO SFWID_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, DAT_COL_UOM, VARIABLE_NAME) "
					+ "VALUES (?, 1, -1, ?, 'NM', 'TORQUE')", order, "DC-" + order);
		}
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void anOrderUsingAVariableOfThePackageIsNotAdded() {
		try {
			workPackage.insertWorkOrder("OWP-1", "WP-2");
			// fail throws an AssertionError, which this catch of SoluminaException does not take,
			// so an accepted insert still fails the test.
			fail("WP-2 was added though its variable TORQUE is used in the package");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("TORQUE"));
		}
		// The package linked one order before the call, so a count of 1 shows that WP-2 was not
		// linked.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM SFWID_ORDER_OWP_XREF WHERE OWP_ID = 'OWP-1'", Integer.class).intValue());
	}
}
