/*
 * Seeds one queued order with one operation, one unit and two PENDING buyoffs for that unit, then
 * runs the roll-up twice and reads both buyoff statuses back as one string. Each test runs in a
 * transaction that the Spring runner rolls back, so the seeded rows never persist.
 */
package com.alvotor.solumina.sfwid.application.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;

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
 * The roll-up of a unit's buyoffs at an operation (bean buyoffRollup) as the release, the start and an accept run it:
 * of the operation's own buyoffs, PENDING as the release writes them, the first line opens and the second waits until
 * the first is accepted.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class BuyoffRollupImplTest {

	@Autowired
	private IBuyoffRollup buyoffRollup;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void twoPendingBuyoffsOfTheOperation() {
		// The roll-up runs as this signed-in user, and the @After method signs out again so the
		// next test starts signed out.
		SignedInUser.signIn("OPERATOR");
		jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, ORDER_QTY, SERIAL_FLAG, LOT_FLAG) "
				+ "VALUES ('RB-1', 'WO-RB-1', 'IN QUEUE', 1, 'Y', 'N')");
		jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, OPER_STATUS) VALUES ('RB-1', 1, -1, '10', 'IN QUEUE')");
		jdbc.update("INSERT INTO SFWID_SERIAL_DESC (ORDER_ID, LOT_ID, SERIAL_ID, SERIAL_NO) VALUES ('RB-1', 'L', 'S', 'SN-1')");
		// Pass n writes buyoff Bn with reference Rn on display line n, plus its PENDING row for
		// unit L/S. The buyoff ids sort the same way as the display lines, which statuses() relies
		// on.
		for (int line = 1; line <= 2; line++) {
			jdbc.update("INSERT INTO SFWID_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, BUYOFF_ID, BUYOFF_TYPE, REF_ID, DISPLAY_LINE_NO) "
					+ "VALUES ('RB-1', 1, -1, ?, 'QA', ?, ?)", "B" + line, "R" + line, line);
			jdbc.update("INSERT INTO SFWID_SERIAL_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, BUYOFF_ID, BUYOFF_STATUS) "
					+ "VALUES ('RB-1', 1, -1, 'L', 'S', ?, 'PENDING')", "B" + line);
		}
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void theOperationsBuyoffsOpenLineByLine() {
		buyoffRollup.rollUpBuyoff("RB-1", 1, "L", "S", "START");
		assertEquals("OPEN PENDING", statuses());

		// B1's acceptance is written straight to its row before the ACCEPT roll-up runs, so the
		// roll-up finds it accepted and moves on to B2.
		jdbc.update("UPDATE SFWID_SERIAL_OPER_BUYOFF SET BUYOFF_STATUS = 'ACCEPT' WHERE ORDER_ID = 'RB-1' AND BUYOFF_ID = 'B1'");
		buyoffRollup.rollUpBuyoff("RB-1", 1, "L", "S", "ACCEPT");
		assertEquals("ACCEPT OPEN", statuses());
	}

	private String statuses() {
		// LISTAGG orders by BUYOFF_ID, so the first word is B1's status and the second is B2's.
		// For example, after the start the result is OPEN PENDING.
		return jdbc.queryForObject("SELECT LISTAGG(BUYOFF_STATUS, ' ') WITHIN GROUP (ORDER BY BUYOFF_ID) FROM SFWID_SERIAL_OPER_BUYOFF "
				+ "WHERE ORDER_ID = 'RB-1'", String.class);
	}
}
