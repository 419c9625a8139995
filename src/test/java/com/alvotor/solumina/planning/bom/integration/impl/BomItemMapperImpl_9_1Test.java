/*
 * Builds an OAGIS 9 BOMItemDataType that holds only an effective time period and maps its header
 * onto a new BomItemImpl with the ADD action. The period's start and end must become the item's
 * effective-from and effective-thru dates.
 */
package com.alvotor.solumina.planning.bom.integration.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.planning.bom.impl.BomItemImpl;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.openapplications.oagis.x9.BOMItemDataType;
import org.openapplications.oagis.x9.TimePeriodType;

/**
 * The inbound header mapping of a BOM item by the OAGIS 9.1 mapper.
 */
public class BomItemMapperImpl_9_1Test {

	@Test
	public void theEffectiveTimePeriodGivesTheDatesOfTheItem() throws Exception {
		Calendar from = new GregorianCalendar(2026, Calendar.JANUARY, 5, 8, 0, 0);
		Calendar thru = new GregorianCalendar(2026, Calendar.DECEMBER, 31, 17, 0, 0);
		BOMItemDataType bomItemData = BOMItemDataType.Factory.newInstance();
		TimePeriodType period = bomItemData.addNewEffectiveTimePeriod();
		period.setStartDateTime(from);
		period.setEndDateTime(thru);
		BomItemImpl bomItem = new BomItemImpl();

		// No other header fields are set on the input, so only the date mapping is exercised here.
		new BomItemMapperImpl_9_1().mapBomItemHeader(bomItemData, bomItem, ActionCode.ADD);

		assertEquals(from.getTime(), bomItem.getEffFromDate());
		assertEquals(thru.getTime(), bomItem.getEffThruDate());
	}
}
