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
 * limits of the data collection, compared by the format of its unit of measure.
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
		// The Numeric format of MM is what makes the DAO compare the values of DC-1 as numbers
		// rather than as text.
		jdbc.update("INSERT INTO SFFND_UOM_DEF (UOM, FORMAT) VALUES ('MM', 'Numeric')");
		jdbc.update("INSERT INTO SFWID_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, LOWER_LIMIT, UPPER_LIMIT, DAT_COL_UOM) "
				+ "VALUES ('WO-1', 1, -1, 'DC-1', '1', '9', 'MM')");
		jdbc.update("INSERT INTO SFWID_SERIAL_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, LOT_ID, SERIAL_ID, DCVALUE) "
				+ "VALUES ('WO-1', 1, -1, 'DC-1', 'L-1', 'S-1', '10')");

		List<Map<String, Object>> outside = dataCollectionDao.selectDataCollectionValue("WO-1", 1, -1, "L-1", "S-1", "DC-1");
		assertEquals(1, outside.size());
		// As text, '10' sorts below the upper limit '9' and would fall inside. As a number, 10
		// exceeds 9, so it comes back as the one row outside.
		assertEquals("10", outside.get(0).get("DCVALUE"));
	}
}
