package com.alvotor.solumina.sfwid.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sfwid.application.IOrderRelease;
import com.alvotor.solumina.sfwid.application.IWorkOrder;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.UncategorizedSQLException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The creation of a stand-alone work order of a part without a BOM revision (bean workOrder), by a planner in a
 * session behind the license check: the order row with its unit, default task group and baseline alteration,
 * whose hold and planning task wait for the alteration to be completed; and its release, which waits for that.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class WorkOrderImplTest {

	@Resource(name = "workOrder")
	private IWorkOrder workOrder;

	@Resource(name = "task")
	private ITask task;

	@Resource(name = "orderRelease")
	private IOrderRelease orderRelease;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void signInAPlannerAndDefineThePart() {
		jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE, STOCK_UOM, PART_FLAG) "
				+ "VALUES ('I-1', 'P-1', 'A', 'PART', 'EA', 'Y')");
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC, LOC_TITLE) VALUES ('L-1', 'PLANT', 'Plant')");
		// each order type plans in a task type of its own, whose task the order's task handler completes
		String handler = "com.alvotor.solumina.task.sfwid.AlterationTaskHandler";
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE, INSTRUCTIONS_TYPE, GEN_TASK_PROC, "
				+ "COMP_TASK_PROC) VALUES ('Process Order', 'REPAIR', 'STD', 'REPAIR_PLANNING', NULL, ?, ?), "
				+ "('Process Order', 'OVERHAUL', 'STD', 'OVERHAUL_PLANNING', 'MRO-Part', ?, ?)", handler, handler, handler, handler);
		for (String taskType : new String[] { "REPAIR_PLANNING", "OVERHAUL_PLANNING" }) {
			jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS, "
					+ "ENDING_TASK_FLAG) VALUES (?, 'INITIAL', 'INITIAL', ?, 'PLANNING', NULL, NULL), (?, 'PLANNING', 'ACTIVE', ?, 'PLANNING', "
					+ "'COMPLETE', 'Y')", taskType, taskType, taskType, taskType);
		}
		SignedInUser.signIn("PLANNER", "ORDER_CREATE", "SERIAL_LOT_CHG", "PLANNING", "ORDER_RELEASE");
		SoluminaContextHolder.getUserContext().setConnectionId("C-PLANNER");
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	private void createOrder(String orderNumber, String orderType) {
		// part, order and unit (1-16), user fields and notes (17-60), discrepancy, parent and BOM (61-66), work flow
		// and order type (67-68), alias, configuration, BOM, UOM, change request and unit type (69-79)
		workOrder.createStandAloneOrder("I-1", orderType, orderNumber, "1", "P-1", "PART", null, "A", "ANY", "PLANT", null, null,
				"N", null, "N", null, null, null, null, null, null, null, null, null, "N", null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				"STD", orderType, null, null, null, null, null, null, null, null, null, null, null);
	}

	@Test
	public void createsOrdersWaitingForTheirBaselineAlteration() {
		createOrder("WO-1", "REPAIR");
		createOrder("WO-2", "OVERHAUL");

		List<Map<String, Object>> orders = jdbc.queryForList("SELECT ORDER_ID, ORDER_NO, ORDER_STATUS, ORDER_HOLD_STATUS, DOC_TYPE, ORDER_COMPLETE_QTY, "
				+ "NEEDS_REVIEW_FLAG FROM SFWID_ORDER_DESC WHERE ITEM_ID = 'I-1' ORDER BY ORDER_NO");
		assertEquals(2, orders.size());
		for (Map<String, Object> order : orders) {
			assertEquals("PENDING", order.get("ORDER_STATUS"));
			assertEquals("ORDER STOP", order.get("ORDER_HOLD_STATUS"));
			assertEquals("Process Order", order.get("DOC_TYPE"));
			assertEquals(0, ((Number) order.get("ORDER_COMPLETE_QTY")).intValue());
			assertEquals("N", order.get("NEEDS_REVIEW_FLAG"));
			assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM SFFND_ALTERATION_TASK A JOIN SFFND_TASK T ON T.TASK_ID = A.TASK_ID "
					+ "WHERE A.ORDER_ID = ? AND T.QUEUE_TYPE = 'PLANNING'", Integer.class, order.get("ORDER_ID")).intValue());
		}
		// the operation of the maintenance (MRO) order belongs to its default task group
		assertEquals("INCLUDED", jdbc.queryForObject("SELECT S.INCLUDED_FLAG FROM SFOR_SFWID_OPER_SUBJECT S JOIN SFWID_ORDER_DESC O "
				+ "ON O.ORDER_ID = S.ORDER_ID WHERE O.ORDER_NO = 'WO-2'", String.class));
		try {
			createOrder("WO-1", "REPAIR");
			fail("a second order WO-1 was created");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_54189"));
		}
	}

	/**
	 * The release finds no operation node while the baseline alteration is open. The planner completes the planning
	 * task, whose handler completes the alteration; H2 refuses its check for unfilled text sub-variables (README).
	 */
	@Test
	public void theReleaseWaitsForThePlanningTaskWhoseAlterationH2CannotComplete() {
		createOrder("WO-1", "REPAIR");
		createOrder("WO-2", "OVERHAUL");

		for (Map<String, Object> order : jdbc.queryForList("SELECT O.ORDER_ID, T.TASK_ID, T.TASK_TYPE FROM SFWID_ORDER_DESC O JOIN "
				+ "SFFND_ALTERATION_TASK A ON A.ORDER_ID = O.ORDER_ID JOIN SFFND_TASK T ON T.TASK_ID = A.TASK_ID WHERE O.ITEM_ID = ?", "I-1")) {
			String orderId = (String) order.get("ORDER_ID");
			try {
				orderRelease.releaseOrder(orderId, null);
				fail("order " + orderId + " was released before its planning was completed");
			} catch (SoluminaException refused) {
				assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_50140"));
			}
			try {
				task.workFlowUpdate((String) order.get("TASK_ID"), (String) order.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null,
						orderId, null, "Process Order", null, null);
				fail("H2 completed the alteration of order " + orderId);
			} catch (UncategorizedSQLException refused) {
				assertTrue(refused.getMessage(), refused.getMessage().contains("SFWID_OPER_TEXT_SUBVAR"));
				assertTrue(refused.getMessage(), refused.getMessage().contains("Unknown data type"));
			}
		}
	}
}
