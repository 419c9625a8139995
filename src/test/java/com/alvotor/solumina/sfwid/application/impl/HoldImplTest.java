/*
 * Seeds an active order of two queued units and one hold type, puts two holds on it, and checks
 * the hold status of the order and of each unit. It checks once with both holds open and again
 * after every hold is closed. The order status is asserted as ACTIVE both times, and the Spring
 * runner rolls all rows back after each test.
 */
package com.alvotor.solumina.sfwid.application.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.sfwid.application.IHold;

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
 * Holds of a work order (bean hold): the stop type of the heaviest open hold is the hold status of the order and of
 * its units, while the order keeps its own status.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class HoldImplTest {

	@Autowired
	private IHold hold;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void anActiveOrderOfTwoUnits() {
		SignedInUser.signIn("SUPERVISOR");
		jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFWID_HOLD_TYPE_DEF (HOLD_TYPE, HOLD_DESC) VALUES ('QC HOLD', 'Quality hold')");
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, ORDER_QTY, SERIAL_FLAG, LOT_FLAG) "
				+ "VALUES ('HOLD-1', 'WO-HOLD-1', 'ACTIVE', 2, 'Y', 'N')");
		for (String serial : new String[] { "S1", "S2" }) {
			// Each unit gets SERIAL_ID ID-n and SERIAL_NO n. The assertions look units up by
			// SERIAL_NO, so only the numbers S1 and S2 matter there.
			jdbc.update("INSERT INTO SFWID_SERIAL_DESC (ORDER_ID, LOT_ID, SERIAL_ID, SERIAL_NO, SERIAL_STATUS) VALUES ('HOLD-1', 'N/A', ?, ?, 'IN QUEUE')",
					"ID-" + serial, serial);
		}
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void aHoldPutOnAndTakenOffLeavesTheOrderStatusAsItWas() {
		// The ORDER STOP hold names serial S2 only, while the OPER STOP hold names no serial.
		// Hence S2 shows ORDER STOP, and S1 and the order show OPER STOP.
		hold.insertHold("HOLD-1", null, "QC HOLD", "ORDER STOP", "", "Check the welds", "WO-HOLD-1", "S2", null, null, null, null, null, null);
		hold.insertHold("HOLD-1", null, "QC HOLD", "OPER STOP", "", "Check the paint", "WO-HOLD-1", null, null, null, null, null, null, null);

		assertStatuses("ACTIVE", "OPER STOP", "OPER STOP", "ORDER STOP");
		// insertHold is given no hold id, so the ids are read back from SFWID_HOLDS. Each row is
		// then closed in turn, after which every hold status must be null again.
		for (Map<String, Object> open : jdbc.queryForList("SELECT HOLD_ID FROM SFWID_HOLDS WHERE ORDER_ID = 'HOLD-1'")) {
			hold.closeHold("HOLD-1", null, (String) open.get("HOLD_ID"), "done");
		}
		assertStatuses("ACTIVE", null, null, null);
	}

	/**
	 * A null expectation passes only when the column is null. queryForObject throws unless exactly
	 * one row matches, so each serial number must exist once in SFWID_SERIAL_DESC.
	 */
	private void assertStatuses(String orderStatus, String orderHoldStatus, String firstUnitHoldStatus, String secondUnitHoldStatus) {
		Map<String, Object> order = jdbc.queryForMap("SELECT ORDER_STATUS, ORDER_HOLD_STATUS FROM SFWID_ORDER_DESC WHERE ORDER_ID = 'HOLD-1'");
		assertEquals(orderStatus, order.get("ORDER_STATUS"));
		assertEquals(orderHoldStatus, order.get("ORDER_HOLD_STATUS"));
		assertEquals(firstUnitHoldStatus, jdbc.queryForObject("SELECT SERIAL_HOLD_STATUS FROM SFWID_SERIAL_DESC WHERE SERIAL_NO = 'S1'", String.class));
		assertEquals(secondUnitHoldStatus, jdbc.queryForObject("SELECT SERIAL_HOLD_STATUS FROM SFWID_SERIAL_DESC WHERE SERIAL_NO = 'S2'", String.class));
	}
}
