package com.alvotor.solumina.sfwid.dao.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.sfwid.dao.IOperationDao;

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
 * The work order operation DAO of the root context (bean operationDao) on H2: the parts of a step may be acknowledged
 * all at once only when none of them asks for data.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class OperationDaoImplTest {

	@Resource(name = "operationDao")
	private IOperationDao operationDao;

	@Autowired
	private DataSource dataSource;

	@Test
	public void aPartThatAsksForASerialKeepsThePartsOfTheStepFromBeingAcknowledgedAtOnce() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The only part of this step asks for neither a serial nor a lot, so the step may be
		// acknowledged at once.
		jdbc.update("INSERT INTO SFWID_OPER_ITEMS (ORDER_ID, OPER_KEY, STEP_KEY, REF_ID, SERIAL_FLAG, LOT_FLAG, PART_ACTION) VALUES "
				+ "('WO-1', 1, -1, 'R-1', 'N', 'N', 'INSTALL')");
		assertEquals("Y", operationDao.selectAcknowledgeFlag("WO-1", 1, -1, null, "N", "N"));

		// A second part of the same step with SERIAL_FLAG 'Y' turns the flag to N. The class-level
		// transaction rolls these rows back after the test.
		jdbc.update("INSERT INTO SFWID_OPER_ITEMS (ORDER_ID, OPER_KEY, STEP_KEY, REF_ID, SERIAL_FLAG, LOT_FLAG, PART_ACTION) VALUES "
				+ "('WO-1', 1, -1, 'R-2', 'Y', 'N', 'INSTALL')");
		assertEquals("N", operationDao.selectAcknowledgeFlag("WO-1", 1, -1, null, "N", "N"));
	}
}
