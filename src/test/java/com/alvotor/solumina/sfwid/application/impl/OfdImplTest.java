/*
 * Checks OfdImpl.checkCellOccupied against three Operation nodes of order OFD-1 that the set-up
 * inserts and the transaction rolls back after each test. The OfdImpl is built by hand with the
 * parse bean and a dynamic proxy over the ofdDao bean. The proxy sends
 * selectNodeCountNotInNodeIdList to OfdDaoImpl's own method, turning its last four arguments into
 * int, and passes every other call through unchanged.
 */
package com.alvotor.solumina.sfwid.application.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.impl.OfdDaoImpl;

import java.lang.reflect.Proxy;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The cell checks of the order flow diagram (OfdImpl.checkCellOccupied).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class OfdImplTest {

	@Resource(name = "ofdDao")
	private IOfdDao ofdDao;

	@Resource(name = "parse")
	private IParse parse;

	@Resource(name = "dataSource")
	private DataSource dataSource;

	private OfdImpl ofd;

	@Before
	public void anOrderWithANodeAndItsNeighbours() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		String insert = "INSERT INTO SFWID_ORDER_NODE (ORDER_ID, NODE_ID, NODE_NO, NODE_TYPE, NODE_ROW, NODE_COLUMN) VALUES ('OFD-1', ?, ?, 'Operation', ?, ?)";
		// Node 10 sits at row 2, column 2; N20 is its right-hand neighbour at (2, 3) and N30 the
		// one below it at (3, 2).
		jdbc.update(insert, "N10", "10", 2, 2);
		jdbc.update(insert, "N20", "20", 2, 3);
		jdbc.update(insert, "N30", "30", 3, 2);
		// The Oracle DAO answers 0 to the Number form of the block count, so the count goes to
		// the query of OfdDaoImpl itself.
		IOfdDao counting = (IOfdDao) Proxy.newProxyInstance(IOfdDao.class.getClassLoader(), new Class<?>[] { IOfdDao.class },
				(proxy, method, arguments) -> "selectNodeCountNotInNodeIdList".equals(method.getName())
						? ((OfdDaoImpl) ofdDao).selectNodeCountNotInNodeIdList((String) arguments[0], (String) arguments[1],
								((Number) arguments[2]).intValue(), ((Number) arguments[3]).intValue(), ((Number) arguments[4]).intValue(),
								((Number) arguments[5]).intValue())
						: method.invoke(ofdDao, arguments));
		// The OfdImpl is built outside the context so that the proxy, not the bean, is its DAO;
		// the cast inside the proxy needs the ofdDao bean to be an OfdDaoImpl, or that call fails
		// with a ClassCastException.
		ofd = new OfdImpl();
		ofd.setOfdDao(counting);
		ofd.setParse(parse);
	}

	@Test
	public void aSingleNodeMovedRelativelyChecksOnlyItsOwnCell() {
		// Expects "N" even though N20 and N30 touch the cell of node 10.
		assertEquals("N", ofd.checkCellOccupied("OFD-1", null, null, null, "Relatively", 1, "10", "Ope-10", "MOVE"));
	}
}
