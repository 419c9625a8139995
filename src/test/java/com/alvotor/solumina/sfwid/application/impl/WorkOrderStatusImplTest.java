package com.alvotor.solumina.sfwid.application.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;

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
 * The statuses of the units of a serial order of two (bean workOrderStatus) and the quantities of the order they add
 * to: a unit completed adds to the complete quantity, which its status leaves as it is when it is reopened (the reopen
 * takes it off), a scrapped one adds to the scrap quantity; the order quantity stays.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class WorkOrderStatusImplTest {

	@Autowired
	private IWorkOrderStatus workOrderStatus;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void anActiveOrderOfTwoUnits() {
		// The last assertion reads this user back from UPDT_USERID, so it must be signed in before
		// any status update.
		SignedInUser.signIn("OPERATOR");
		jdbc = new JdbcTemplate(dataSource);
		// Spring rolls these rows back after each test. The order quantity of 2 matches the two
		// serial units S1 and S2 inserted below.
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, ORDER_QTY, SERIAL_FLAG, LOT_FLAG) "
				+ "VALUES ('QTY-1', 'WO-QTY-1', 'ACTIVE', 2, 'Y', 'N')");
		for (String serial : new String[] { "S1", "S2" }) {
			// LOT_ID 'N/A' is the lot every updateSerialStatus call below passes.
			jdbc.update("INSERT INTO SFWID_SERIAL_DESC (ORDER_ID, LOT_ID, SERIAL_ID, SERIAL_NO, SERIAL_STATUS) VALUES ('QTY-1', 'N/A', ?, ?, "
					+ "'IN PROCESS')", serial, serial);
		}
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void unitsCompletedReopenedAndScrappedCountInTheOrderQuantities() {
		workOrderStatus.updateSerialStatus("QTY-1", "N/A", "S1", "COMPLETE", null, null);
		assertQuantities("2 1 0");
		workOrderStatus.updateSerialStatus("QTY-1", "N/A", "S2", "SCRAP", null, null);
		assertQuantities("2 1 1");
		// Reopening S1 leaves the complete quantity at 1, and the next assertion fixes that.
		workOrderStatus.updateSerialStatus("QTY-1", "N/A", "S1", "IN PROCESS", null, null);
		assertQuantities("2 1 1");
		assertEquals("OPERATOR", jdbc.queryForObject("SELECT UPDT_USERID FROM SFWID_ORDER_DESC WHERE ORDER_ID = 'QTY-1'", String.class));
	}

	/** Order, complete and scrap quantities, e.g. "2 1 0". */
	private void assertQuantities(String quantities) {
		// NVL gives 0 for a quantity never set, so the string always holds three numbers: "2 0 0"
		// before any update.
		assertEquals(quantities, jdbc.queryForObject("SELECT ORDER_QTY || ' ' || NVL(ORDER_COMPLETE_QTY, 0) || ' ' || NVL(ORDER_SCRAP_QTY, 0) "
				+ "FROM SFWID_ORDER_DESC WHERE ORDER_ID = 'QTY-1'", String.class));
	}
}
