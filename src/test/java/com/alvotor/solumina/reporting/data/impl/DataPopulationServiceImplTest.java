/*
 * Checks how the snapshot service names and replaces snapshots and how it sums operations of one
 * part. Both tests run in transactions the Spring test framework rolls back. The first test takes
 * two snapshots in a row and expects one new snapshot with today's id. The second seeds two orders
 * of one part and takes a snapshot, then changes their operations' actual dates, snapshots again,
 * and reads the operation count in the second snapshot.
 */
package com.alvotor.solumina.reporting.data.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.reporting.data.DataPopulationService;
import com.alvotor.solumina.reporting.data.DataSnapshot;

import java.math.BigDecimal;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The dashboard's data snapshot (bean dataPopulationService over the warehouse storage of spring/area-wicket.xml):
 * a snapshot is named by its UTC day, and a second snapshot on the same day replaces the first.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class DataPopulationServiceImplTest {

	@Autowired
	private DataPopulationService dataPopulationService;

	@Autowired
	private DataSource dataSource;

	@Test
	public void aSecondSnapshotOnTheSameDayReplacesTheFirst() {
		// Counting first means the test does not depend on snapshots already stored.
		int before = dataPopulationService.getDataSnapshots().size();
		// Whole days since the epoch, computed from UTC milliseconds, which is the expected
		// snapshot id.
		BigDecimal today = new BigDecimal(System.currentTimeMillis() / (24L * 60 * 60 * 1000));

		dataPopulationService.createDataSnapshot();
		DataSnapshot second = dataPopulationService.createDataSnapshot();

		assertEquals(today, second.getSnapshotId());
		// The previous snapshot date lies exactly seven days, 604,800,000 ms, before this one.
		assertEquals(7L * 24 * 60 * 60 * 1000, second.getSnapshotDate().getTime() - second.getPreviousSnapshotDate().getTime());
		// The two creations on the same day add a single snapshot.
		assertEquals(before + 1, dataPopulationService.getDataSnapshots().size());
		// The 38 characters are exactly "Data snapshot was created successfully", so only that
		// prefix is compared.
		assertEquals("Data snapshot was created successfully", dataPopulationService.getLastMessage().substring(0, 38));
	}

	@Test
	public void aSecondSnapshotAfterAnOperationCompletedSumsTheOperationsOfOnePart() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		for (String order : new String[] { "SNAP-1", "SNAP-2" }) {
			jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, PART_NO, ORDER_STATUS, ORDER_QTY) VALUES (?, ?, 'PART-S', 'ACTIVE', 1)", order, order);
			jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, EXE_ORDER, SCHED_DUR_HOURS_SETUP) VALUES (?, 1, -1, '10', 1, 4)", order);
		}
		// Only SNAP-1 has started when the first snapshot is taken.
		jdbc.update("UPDATE SFWID_OPER_DESC SET ACTUAL_START_DATE = SYSDATE - 1 WHERE ORDER_ID = 'SNAP-1'");
		dataPopulationService.createDataSnapshot();

		// SNAP-1's operation completes and SNAP-2's starts; the second order reads back the row of the first
		jdbc.update("UPDATE SFWID_OPER_DESC SET ACTUAL_END_DATE = SYSDATE WHERE ORDER_ID = 'SNAP-1'");
		jdbc.update("UPDATE SFWID_OPER_DESC SET ACTUAL_START_DATE = SYSDATE - 1 WHERE ORDER_ID = 'SNAP-2'");
		DataSnapshot second = dataPopulationService.createDataSnapshot();

		// Both orders' operation 10 are expected in one 'PART-S A' row, with OPER_NUMBER 2.
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT OPER_NUMBER FROM SFRPT_OPERATION WHERE SNAPSHOT_ID = ? AND PART_NO = 'PART-S A'",
				Integer.class, second.getSnapshotId()));
	}
}
