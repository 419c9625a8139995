package com.alvotor.solumina.sfwid.application.impl;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfwid.application.IWorkOrderDeleteValidator;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The rules of a work order's deletion (bean workOrderDeleteValidator, which the order service runs on the order
 * row its DAO reads): only a pending or queued order goes, not one superseded by an existing order nor one under
 * an open alteration hold; a supersede link to an order that no longer exists does not block it.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class WorkOrderDeleteValidatorImplTest {

	@Autowired
	private IWorkOrderDeleteValidator validator;

	@Resource(name = "orderDao")
	private IOrderDao orderDao;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void orders() {
		jdbc = new JdbcTemplate(dataSource);
		// There is one order in each status the rule tells apart. PENDING and IN QUEUE pass;
		// ACTIVE is refused.
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS) VALUES ('DEL-1', 'WO-DEL-1', 'PENDING')");
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS) VALUES ('DEL-2', 'WO-DEL-2', 'IN QUEUE')");
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS) VALUES ('DEL-3', 'WO-DEL-3', 'ACTIVE')");
	}

	private void validate(String orderId) {
		validator.validateDeletion(orderId, orderDao.selectOrderDetails(orderId));
	}

	/** The supersede link is set on the row read, as the H2 schema of SFWID_ORDER_DESC has no such column. */
	private void validateSupersededBy(String orderId, String supersedingOrderId) {
		Map<String, Object> order = orderDao.selectOrderDetails(orderId);
		order.put("SUPERCEDED_ORDER_ID", supersedingOrderId);
		validator.validateDeletion(orderId, order);
	}

	@Test
	public void onlyAPendingOrQueuedOrderMayBeDeleted() {
		validate("DEL-1");
		validate("DEL-2");
		assertRefused("MFI_52808", () -> validate("DEL-3"));
	}

	@Test
	public void anOrderSupersededByAnExistingOrderStaysAndADanglingLinkDoesNotBlock() {
		// DEL-2 has a row, so the refusal names its order number WO-DEL-2. NO-SUCH-ORDER has none,
		// and the same deletion passes.
		assertRefused("MFI_55213 WO-DEL-2", () -> validateSupersededBy("DEL-1", "DEL-2"));
		validateSupersededBy("DEL-1", "NO-SUCH-ORDER");
	}

	@Test
	public void anOpenAlterationHoldBlocksTheDeletionAndAClosedOneDoesNot() {
		// Only HOLD_STATUS tells the two holds apart. The second validation sees both rows, so its
		// refusal rests on the open one.
		jdbc.update("INSERT INTO SFWID_HOLDS (HOLD_ID, ORDER_ID, HOLD_TYPE, HOLD_STATUS) VALUES ('H-1', 'DEL-1', 'ALTERATION', 'CLOSED')");
		validate("DEL-1");

		jdbc.update("INSERT INTO SFWID_HOLDS (HOLD_ID, ORDER_ID, HOLD_TYPE, HOLD_STATUS) VALUES ('H-2', 'DEL-1', 'ALTERATION', 'OPEN')");
		assertRefused("MFI_56173", () -> validate("DEL-1"));
	}

	/**
	 * Passes only on a SoluminaException whose message holds ">>" and then the key. A call that
	 * returns fails the test.
	 */
	private static void assertRefused(String message, Runnable call) {
		try {
			call.run();
			fail(message + " was not raised");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains(">>" + message));
		}
	}
}
