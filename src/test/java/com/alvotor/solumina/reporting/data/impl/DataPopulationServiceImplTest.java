package com.alvotor.solumina.reporting.data.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.reporting.data.DataPopulationService;
import com.alvotor.solumina.reporting.data.DataSnapshot;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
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

	@Test
	public void aSecondSnapshotOnTheSameDayReplacesTheFirst() {
		int before = dataPopulationService.getDataSnapshots().size();
		BigDecimal today = new BigDecimal(System.currentTimeMillis() / (24L * 60 * 60 * 1000));

		dataPopulationService.createDataSnapshot();
		DataSnapshot second = dataPopulationService.createDataSnapshot();

		assertEquals(today, second.getSnapshotId());
		assertEquals(7L * 24 * 60 * 60 * 1000, second.getSnapshotDate().getTime() - second.getPreviousSnapshotDate().getTime());
		assertEquals(before + 1, dataPopulationService.getDataSnapshots().size());
		assertEquals("Data snapshot was created successfully", dataPopulationService.getLastMessage().substring(0, 38));
	}
}
