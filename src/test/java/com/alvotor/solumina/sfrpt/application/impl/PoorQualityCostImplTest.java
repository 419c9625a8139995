package com.alvotor.solumina.sfrpt.application.impl;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.alvotor.solumina.sfrpt.dao.IPoorQualityCostDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The poor quality cost report by order (bean poorQualityCost), its queries answered by stand-ins.
 */
public class PoorQualityCostImplTest {

	/** A part number whose orders have no cost gives the one empty row of a null report. */
	@Test
	public void anOrderWiseReportWithoutRowsShowsOneEmptyRow() {
		IOrderDao orderDao = mock(IOrderDao.class);
		when(orderDao.selectLocationId("PLANT-1")).thenReturn("LOC-1");
		IPoorQualityCostDao poorQualityCostDao = mock(IPoorQualityCostDao.class);
		when(poorQualityCostDao.selectPoorQualityCostOrderWise("LOC-1", null, null, "P-100", "01/01/2024", "01/31/2024")).thenReturn(new ArrayList());
		PoorQualityCostImpl poorQualityCost = new PoorQualityCostImpl();
		poorQualityCost.setOrderDao(orderDao);
		poorQualityCost.setPoorQualityCostDao(poorQualityCostDao);

		List report = poorQualityCost.getPoorQualityCostOrderWise("PLANT-1", null, null, "P-100", "01/01/2024", "01/31/2024");

		assertEquals(1, report.size());
		assertEquals(null, ((Map) report.get(0)).get("OPER_TYPE_ROLE"));
	}
}
