package com.alvotor.solumina.sfwid.application.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.common.security.context.SignedInUser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The split of a discrepancy line (bean alterationDiscrepancy): the holds of the units moved to the new line.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class CircularDependencyLeafImpl3Test {

	@Resource(name = "alterationDiscrepancy")
	private CircularDependencyLeafImpl3 alterationDiscrepancy;

	@Resource(name = "dataSource")
	private DataSource dataSource;

	/**
	 * Built in the setup from the injected data source; used both to seed rows and to read the
	 * result.
	 */
	private JdbcTemplate jdbc;

	@Before
	public void aLineWithAVerifyReworkHoldCopiedToTheNewLine() {
		// Sign-in comes before any inserts and is paired with the sign-out in the teardown.
		SignedInUser.signIn("SUPERVISOR");
		jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFWID_HOLD_TYPE_DEF (HOLD_TYPE, HOLD_DESC) VALUES ('VERIFY REWORK HOLD', 'Verify rework')");
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO) VALUES ('SPLIT-ITEM', 'SPLIT-PART')");
		jdbc.update("INSERT INTO SFQA_DISC_ITEM (DISC_ID, DISC_LINE_NO, DISP_ORDER_ID) VALUES ('SPLIT-DI', 1, 'SPLIT-WO')");
		jdbc.update("INSERT INTO SFQA_DISC_LIENS (LIEN_ID, DISC_ID, DISC_LINE_NO, PART_NO, SERIAL_ID, LOT_ID, LIEN_STATUS) "
				+ "VALUES ('SPLIT-LIEN', 'SPLIT-DI', 1, 'SPLIT-PART', 'SPLIT-S2', 'N/A', 'OPEN')");
		// HOLD_REF2 carries the discrepancy id and HOLD_REF3 carries the line number as text, so
		// the holds are told apart by "1" and "2".
		String hold = "INSERT INTO SFWID_HOLDS (HOLD_ID, ORDER_ID, HOLD_TYPE, HOLD_STATUS, HOLD_REF2, HOLD_REF3) "
				+ "VALUES (?, 'SPLIT-WO', 'VERIFY REWORK HOLD', 'OPEN', 'SPLIT-DI', ?)";
		jdbc.update(hold, "HOLD-OLD", "1");
		// The copy made for the new line 2 by an earlier batch row of the split.
		jdbc.update(hold, "HOLD-NEW", "2");
		// The unit starts attached to the line-1 hold.
		jdbc.update("INSERT INTO SFWID_SERIAL_HOLDS (ORDER_ID, LOT_ID, SERIAL_ID, HOLD_ID) VALUES ('SPLIT-WO', 'N/A', 'SPLIT-S2', 'HOLD-OLD')");
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void aUnitOfALaterBatchRowMovesToTheVerifyReworkHoldTheNewLineHas() {
		Map<String, Object> unit = new HashMap<String, Object>();
		unit.put("SERIAL_ID", "SPLIT-S2");
		unit.put("LOT_ID", "N/A");
		// The arguments 1 and 2 match the seeded line numbers.
		alterationDiscrepancy.updateHoldsForSplitedSerialUnits("SPLIT-DI", 1, 2, "SPLIT-ITEM", Collections.singletonList(unit), "Rework");

		// queryForObject fails unless exactly one serial-hold row exists for the unit, so this
		// also checks that the unit was moved, not duplicated.
		assertEquals("HOLD-NEW", jdbc.queryForObject("SELECT HOLD_ID FROM SFWID_SERIAL_HOLDS WHERE SERIAL_ID = 'SPLIT-S2'", String.class));
	}
}
