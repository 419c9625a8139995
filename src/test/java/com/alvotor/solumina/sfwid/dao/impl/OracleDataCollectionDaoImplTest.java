package com.alvotor.solumina.sfwid.dao.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The data collection DAO of the root context (bean dataCollectionDao) on H2: the values of a unit outside the
 * limits of the data collection, compared by the format of its unit of measure; and the orders the count overloads
 * without a crossOrders list filter on.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class OracleDataCollectionDaoImplTest {

	@Resource(name = "dataCollectionDao")
	private IDataCollectionDao dataCollectionDao;

	@Autowired
	private DataSource dataSource;

	@Test
	public void aNumericValueAboveTheUpperLimitIsOutsideThoughItHasMoreDigits() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFFND_UOM_DEF (UOM, FORMAT) VALUES ('MM', 'Numeric')");
		jdbc.update("INSERT INTO SFWID_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, LOWER_LIMIT, UPPER_LIMIT, DAT_COL_UOM) "
				+ "VALUES ('WO-1', 1, -1, 'DC-1', '1', '9', 'MM')");
		jdbc.update("INSERT INTO SFWID_SERIAL_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, LOT_ID, SERIAL_ID, DCVALUE) "
				+ "VALUES ('WO-1', 1, -1, 'DC-1', 'L-1', 'S-1', '10')");

		List<Map<String, Object>> outside = dataCollectionDao.selectDataCollectionValue("WO-1", 1, -1, "L-1", "S-1", "DC-1");
		assertEquals(1, outside.size());
		assertEquals("10", outside.get(0).get("DCVALUE"));
	}

	/**
	 * The DAO with each count of a crossOrders list answering how many orders that list holds, so the lists the
	 * six-argument overloads pass are seen without the database functions of the full queries.
	 */
	private OracleDataCollectionDaoImpl listedOrders() {
		OracleDataCollectionDaoImpl dao = new OracleDataCollectionDaoImpl() {
			private int orders(String crossOrders) {
				return queryForInt("SELECT COUNT(*) FROM SFWID_ORDER_DESC WHERE ORDER_ID IN ( " + crossOrders + " )");
			}

			@Override
			public int selectDCLotCount(String o, String f, Number op, Number st, String id, String s, String crossOrders) {
				return orders(crossOrders);
			}

			@Override
			public int selectPartDCOrderCount(String o, String f, Number op, Number st, String id, String s, String crossOrders) {
				return orders(crossOrders);
			}

			@Override
			public int selectPartDCLotCount(String o, String f, Number op, Number st, String id, String s, String crossOrders) {
				return orders(crossOrders);
			}

			@Override
			public int selectToolDCOrderCount(String o, String f, Number op, Number st, String id, String s, String crossOrders) {
				return orders(crossOrders);
			}

			@Override
			public int selectToolDCLotCount(String o, String f, Number op, Number st, String id, String s, String crossOrders) {
				return orders(crossOrders);
			}

			@Override
			public int selectBuyoffDCOrderCount(String s, String o, String f, Number op, Number st, String id, String crossOrders) {
				return orders(crossOrders);
			}

			@Override
			public int selectBuyoffDCLotCount(String s, String o, String f, Number op, Number st, String id, String crossOrders) {
				return orders(crossOrders);
			}
		};
		dao.setDataSource(dataSource);
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS) VALUES ('WO-1', 'P-1', 1, 1, 0)");
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS) VALUES ('WO-2', 'P-1', 1, 1, 0)");
		jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY) VALUES ('WO-1', 1, -1)");
		jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY) VALUES ('WO-2', 1, -1)");
		return dao;
	}

	/** Each count overload without a crossOrders list counts the order, and with the flag Y its cross orders too. */
	@Test
	public void theCountsWithoutCrossOrdersFilterOnTheOrderAndItsCrossOrders() {
		OracleDataCollectionDaoImpl dao = listedOrders();
		assertEquals(1, dao.selectDCLotCount("WO-1", "N", 1, -1, "DC-1", "N"));
		assertEquals(2, dao.selectDCLotCount("WO-1", "Y", 1, -1, "DC-1", "N"));
		assertEquals(1, dao.selectPartDCOrderCount("WO-1", "N", 1, -1, "P-1", "N"));
		assertEquals(1, dao.selectPartDCLotCount("WO-1", "N", 1, -1, "P-1", "N"));
		assertEquals(1, dao.selectToolDCOrderCount("WO-1", "N", 1, -1, "T-1", "N"));
		assertEquals(1, dao.selectToolDCLotCount("WO-1", "N", 1, -1, "T-1", "N"));
		assertEquals(1, dao.selectBuyoffDCLotCount("PENDING", "WO-1", "N", 1, -1, "B-1"));
		assertEquals(1, dao.selectBuyoffDCOrderCount("PENDING", "WO-1", "N", 1, -1, "B-1"));
	}
}
