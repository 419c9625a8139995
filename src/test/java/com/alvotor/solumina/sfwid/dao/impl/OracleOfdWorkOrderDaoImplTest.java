package com.alvotor.solumina.sfwid.dao.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao;

import java.util.Arrays;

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
 * The order flow DAO of the root context (bean ofdWorkOrderDao) on H2: the node id lists of a move are
 * semicolon-separated, and a node is in the list only when it is a whole entry of it.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class OracleOfdWorkOrderDaoImplTest {

	@Resource(name = "ofdWorkOrderDao")
	private IOfdWorkOrderDao ofdWorkOrderDao;

	@Autowired
	private DataSource dataSource;

	/** Nodes 10 and 11 are moved: the link 10 to 1 leaves them and goes, the link 10 to 11 inside them stays. */
	@Test
	public void aLinkLeavingTheMovedNodesIsDeletedThoughItsOtherNodeIdIsPartOfAnEntry() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// L-1 leads from moved node 10 to node 1; L-2 joins the two moved nodes.
		jdbc.update("INSERT INTO SFWID_ORDER_LINK (ORDER_ID, LINK_ID, PRED_NODE_ID, SUCC_NODE_ID) VALUES "
				+ "('WO-1', 'L-1', '10', '1'), ('WO-1', 'L-2', '10', '11')");

		// Node '1' occurs inside the entries '10' and '11' but is not a whole entry, so L-1 counts
		// as leaving the moved nodes and is the one row deleted.
		assertEquals(1, ofdWorkOrderDao.deleteOrderLinkWithNodeIdList("WO-1", "10;11"));
		assertEquals(Arrays.asList("L-2"), jdbc.queryForList("SELECT LINK_ID FROM SFWID_ORDER_LINK WHERE ORDER_ID = 'WO-1'", String.class));
	}
}
