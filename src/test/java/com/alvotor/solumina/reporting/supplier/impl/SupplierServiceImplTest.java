package com.alvotor.solumina.reporting.supplier.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.reporting.supplier.SupplierService;
import com.alvotor.solumina.sffnd.application.IParameters;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The supplier rating of the dashboard's supplier page (bean supplierService, named queries Supplier.*): the
 * weighted average of the quality rating (parts per million rejected, lot acceptance) and the delivery rating.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class SupplierServiceImplTest {

	@Autowired
	private SupplierService supplierService;

	@Autowired
	private DataSource dataSource;

	@Autowired
	private IParameters parameters;

	@Test
	public void ratesASupplierByQualityAndDelivery() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// two lots of 100: one accepted and delivered three days early, one with 2 rejects
		jdbc.update("INSERT INTO SFSQA_PO_LINE (PO_ID, PO_LINE_ITEM, DUE_DATE) VALUES ('PO-1', '1', SYSDATE + 3)");
		// IO-1 hangs on a PO line due three days from now, so it arrives early.
		jdbc.update("INSERT INTO SFSQA_INSP_ORDER_DESC (INSP_ORDER_ID, RESP_LOCATION_ID, STATUS, INSP_ORDER_QTY, REJECTED_QTY, DATE_CREATED, PO_ID, PO_LINE_ITEM) "
				+ "VALUES ('IO-1', 'SUP-A', 'COMPLETE', 100, 0, SYSDATE, 'PO-1', '1')");
		// IO-2 has no PO line, so only IO-1 has a due date to measure delivery against.
		jdbc.update("INSERT INTO SFSQA_INSP_ORDER_DESC (INSP_ORDER_ID, RESP_LOCATION_ID, STATUS, INSP_ORDER_QTY, REJECTED_QTY, DATE_CREATED) "
				+ "VALUES ('IO-2', 'SUP-A', 'COMPLETE', 100, 2, SYSDATE)");

		// quality 0.666 * (1 - 10000 ppm * 4.491e-6) + 0.334 * 1/2 lots = 0.803, delivery 1.0 (3 days early),
		// weighted 0.5 (SUPPLIER_QUALITY_RATING_WEIGHT)
		assertEquals(0.803, supplierService.getQualityRating("SUP-A"), 0.001);
		// A delta of zero: early delivery gives exactly 1.0.
		assertEquals(1.0, supplierService.getDeliveryRating("SUP-A"), 0.0);
		// 0.5 × 0.803 + 0.5 × 1.0 = 0.9015, reported as the whole percent 90.
		assertEquals(90, supplierService.getSupplierRating("SUP-A"));
	}

	@Test
	public void theRatingLooksBackTheSuppliersTimeframeInMonths() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// SUP-B's ratings look back six months.
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC, RATING_TIMEFRAME) VALUES ('SUP-B', 'SUP-B', 6)");
		// received five and seven months ago: only the first lies within six months
		jdbc.update("INSERT INTO SFSQA_INSP_ORDER_DESC (INSP_ORDER_ID, RESP_LOCATION_ID, STATUS, INSP_ORDER_QTY, DATE_CREATED) "
				+ "VALUES ('IO-3', 'SUP-B', 'COMPLETE', 100, ADD_MONTHS(SYSDATE, -5))");
		jdbc.update("INSERT INTO SFSQA_INSP_ORDER_DESC (INSP_ORDER_ID, RESP_LOCATION_ID, STATUS, INSP_ORDER_QTY, DATE_CREATED) "
				+ "VALUES ('IO-4', 'SUP-B', 'COMPLETE', 50, ADD_MONTHS(SYSDATE, -7))");
		// The range is formatted with the session's short date format, and the expected string
		// below uses the same pattern.
		parameters.setClientSessionParameter("@ShortDateFormat", "MM/dd/yyyy");

		// Six months back from now, the same window as RATING_TIMEFRAME.
		Calendar from = Calendar.getInstance();
		from.add(Calendar.MONTH, -6);
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
		assertEquals(format.format(from.getTime()) + " TO " + format.format(new Date()), supplierService.getRatingTimeframeDateRange("SUP-B"));
		// Only IO-3's 100 units count; IO-4's 50 lie outside the window.
		assertEquals(100, supplierService.getTotalReceipts("SUP-B"));
		assertEquals(1, supplierService.getLotsReceived("SUP-B"));
	}
}
