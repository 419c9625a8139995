package com.alvotor.solumina.sfwid.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sfpl.application.impl.OperationImplTest;
import com.alvotor.solumina.sfwid.application.INote;
import com.alvotor.solumina.sfwid.application.IOfd;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOfdWorkOrder;
import com.alvotor.solumina.sfwid.application.IOperationComplete;
import com.alvotor.solumina.sfwid.application.IOrderRelease;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.ISerialOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrder;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.jms.MessageListener;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The creation of a stand-alone work order of a part without a BOM revision (bean workOrder), by a planner in a
 * session behind the license check: the order row with its unit, default task group and baseline alteration,
 * whose hold and planning task wait for the alteration to be completed; and its release, which waits for that. The
 * orders the ERP issues (R_WO_ISSUE) on the plan of a routing it sent do the same, and its Change BODs change them. An
 * order's notes keep the files an operator attaches to them.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class WorkOrderImplTest {

	/** Plan PL-1 of the part, ERP routing RT-1, with the operations 10 and 20, as the ERP sends it (SyncRouting). */
	private static final String ROUTING = "<SyncRouting xmlns=\"http://www.openapplications.org/oagis/9\" releaseID=\"9.2\"><ApplicationArea>"
			+ "<Sender><LogicalID>ERP</LogicalID><ConfirmationCode>Never</ConfirmationCode></Sender><CreationDateTime>2026-01-05T10:00:00Z"
			+ "</CreationDateTime></ApplicationArea><DataArea><Sync><ActionCriteria><ActionExpression actionCode=\"Add\">/SyncRouting/DataArea/"
			+ "Routing</ActionExpression></ActionCriteria></Sync><Routing><RoutingHeader><DocumentID><ID>PL-1</ID><VariationID>1</VariationID>"
			+ "<RevisionID>1</RevisionID></DocumentID><AlternateDocumentID agencyRole=\"ERP\"><ID>RT-1</ID></AlternateDocumentID>"
			+ "<ManufacturingItem><ItemID><ID>P-1</ID><RevisionID>A</RevisionID></ItemID></ManufacturingItem></RoutingHeader>"
			+ "<Operation><DocumentID><ID>10</ID></DocumentID></Operation><Operation><DocumentID><ID>20</ID></DocumentID></Operation>"
			+ "</Routing></DataArea></SyncRouting>";

	/** The quantity of an order of the ERP (OperationImplTest.erpOrder). */
	private static final String ONE = "<OrderQuantity unitCode=\"EA\">1</OrderQuantity>";

	@Resource(name = "workOrder")
	private IWorkOrder workOrder;

	@Resource(name = "task")
	private ITask task;

	@Resource(name = "orderRelease")
	private IOrderRelease orderRelease;

	@Resource(name = "note")
	private INote note;

	@Resource(name = "ofdWorkOrder")
	private IOfdWorkOrder ofdWorkOrder;

	@Resource(name = "ofdLink")
	private IOfdLink ofdLink;

	@Resource(name = "serial")
	private ISerial serial;

	@Resource(name = "ofd")
	private IOfd ofd;

	@Resource(name = "serialOperation")
	private ISerialOperation serialOperation;

	@Resource(name = "operationComplete")
	private IOperationComplete operationComplete;

	@Resource(name = "receiveWOIssueListener")
	private MessageListener workOrderListener;

	@Resource(name = "receiveProcessRoutingSyncListener")
	private MessageListener routingListener;

	@Autowired
	private PlatformTransactionManager transactionManager;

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
		createOrder(orderNumber, orderType, "1");
	}

	private void createOrder(String orderNumber, String orderType, String quantity) {
		createOrder(orderNumber, orderType, quantity, null);
	}

	private void createOrder(String orderNumber, String orderType, String quantity, String displaySequence) {
		// part, order and unit (1-16), user fields and notes (17-60), discrepancy, display sequence, parent and BOM (61-66),
		// work flow and order type (67-68), alias, configuration, BOM, UOM, change request and unit type (69-79)
		workOrder.createStandAloneOrder("I-1", orderType, orderNumber, quantity, "P-1", "PART", null, "A", "ANY", "PLANT", null, null,
				"N", null, "N", null, null, null, null, null, null, null, null, null, "N", null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, displaySequence, null, null, null,
				"STD", orderType, null, null, null, null, null, null, null, null, null, null, null);
	}

	@Test
	public void createsOrdersWaitingForTheirBaselineAlteration() {
		createOrder("WO-1", "REPAIR");
		createOrder("WO-2", "OVERHAUL");

		List<Map<String, Object>> orders = jdbc.queryForList("SELECT ORDER_ID, ORDER_NO, ORDER_STATUS, ORDER_HOLD_STATUS, DOC_TYPE, ORDER_COMPLETE_QTY, "
				+ "ORDER_SCRAP_QTY, OPERATION_OVERLAP_FLAG, NEEDS_REVIEW_FLAG FROM SFWID_ORDER_DESC WHERE ITEM_ID = 'I-1' ORDER BY ORDER_NO");
		assertEquals(2, orders.size());
		for (Map<String, Object> order : orders) {
			assertEquals("PENDING", order.get("ORDER_STATUS"));
			assertEquals("ORDER STOP", order.get("ORDER_HOLD_STATUS"));
			assertEquals("Process Order", order.get("DOC_TYPE"));
			assertEquals(0, ((Number) order.get("ORDER_COMPLETE_QTY")).intValue());
			assertEquals(0, ((Number) order.get("ORDER_SCRAP_QTY")).intValue());
			assertEquals("N", order.get("OPERATION_OVERLAP_FLAG"));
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
	 * The planner pastes operation 10 of order WO-1 as 25 into the order's flow diagram (ofdWorkOrder.copyPasteNode), which
	 * gives it its node and its unit's row there, and links it after 10; once released, the unit works 10 and then 25
	 * before the order closes.
	 */
	@Test
	public void anOperationPastedIntoTheFlowDiagramGetsItsNodeAndIsWorkedBeforeTheOrderCloses() {
		jdbc.update("INSERT INTO SFFND_EDITMODE_STATUS (EDIT_MODE, STATUS, DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW) "
				+ "VALUES ('EDITMODES.EDIT_PL', 'PLANNING', 'Process Order', 'REPAIR', 'STD')");
		createOrder("WO-1", "REPAIR");
		Map<String, Object> order = jdbc.queryForMap("SELECT O.ORDER_ID, T.TASK_ID, T.TASK_TYPE FROM SFWID_ORDER_DESC O JOIN "
				+ "SFFND_ALTERATION_TASK A ON A.ORDER_ID = O.ORDER_ID JOIN SFFND_TASK T ON T.TASK_ID = A.TASK_ID WHERE O.ORDER_NO = 'WO-1'");
		String orderId = (String) order.get("ORDER_ID");
		SignedInUser.signIn("PLANNER", "PLANNING", "ORDER_RELEASE", "ORDER_PLG_AUTHORING");
		ofdWorkOrder.copyPasteNode(orderId, "10", "Operation", "25", null, null, "Pasted");
		String node = "SELECT NODE_ID FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? AND NODE_NO = ?";
		ofdLink.insertLink(orderId, jdbc.queryForObject(node, String.class, orderId, "10"), jdbc.queryForObject(node, String.class, orderId,
				"25"), 1, 1, 2, 1);
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM SFWID_SERIAL_NODE WHERE ORDER_ID = ?", Integer.class, orderId).intValue());
		task.workFlowUpdate((String) order.get("TASK_ID"), (String) order.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null, orderId,
				null, "Process Order", null, null);
		orderRelease.releaseOrder(orderId, null);

		SignedInUser.signIn("OPERATOR");
		String units = "SELECT LISTAGG(D.OPER_NO || ' ' || U.SERIAL_OPER_STATUS, ', ') WITHIN GROUP (ORDER BY D.OPER_NO) FROM SFWID_OPER_DESC D "
				+ "JOIN SFWID_SERIAL_OPER U ON U.ORDER_ID = D.ORDER_ID AND U.OPER_KEY = D.OPER_KEY AND U.STEP_KEY = -1 WHERE D.ORDER_ID = ? "
				+ "AND D.STEP_KEY = -1";
		for (String operation : new String[] { "10", "25" }) {
			serial.completeMultipleOperation(orderId, jdbc.queryForObject("SELECT OPER_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND "
					+ "OPER_NO = ? AND STEP_KEY = -1", Number.class, orderId, operation), "N/A", "N/A", "N", "Y");
		}
		assertEquals("10 COMPLETE, 25 COMPLETE", jdbc.queryForObject(units, String.class, orderId));
		assertEquals("CLOSE", jdbc.queryForObject("SELECT ORDER_STATUS FROM SFWID_ORDER_DESC WHERE ORDER_ID = ?", String.class, orderId));
	}

	/**
	 * The planner puts a Decision after operation 10 of order WO-1 (a flow diagram), with the branches 20 and 30 (pasted
	 * from 10) joining at 40. Once released, the unit that completes 10 waits before the decision; it leaves 30 out
	 * (serialOperation.excludeOperation) and passes the decision into 20 (ofd.moveToFurtherOperationsBasedOnDecisionMade),
	 * and the order closes once it has worked 20 and 40.
	 */
	@Test
	public void aUnitPassesADecisionThroughOneBranchTheOtherExcludedAndTheOrderClosesAfterTheJoin() {
		jdbc.update("INSERT INTO SFFND_EDITMODE_STATUS (EDIT_MODE, STATUS, DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW) "
				+ "VALUES ('EDITMODES.EDIT_PL', 'PLANNING', 'Process Order', 'REPAIR', 'STD')");
		createOrder("WO-1", "REPAIR", "1", "Flow Diagram");
		Map<String, Object> order = jdbc.queryForMap("SELECT O.ORDER_ID, T.TASK_ID, T.TASK_TYPE FROM SFWID_ORDER_DESC O JOIN "
				+ "SFFND_ALTERATION_TASK A ON A.ORDER_ID = O.ORDER_ID JOIN SFFND_TASK T ON T.TASK_ID = A.TASK_ID WHERE O.ORDER_NO = 'WO-1'");
		String orderId = (String) order.get("ORDER_ID");
		SignedInUser.signIn("PLANNER", "PLANNING", "ORDER_RELEASE", "ORDER_PLG_AUTHORING");
		for (String operation : new String[] { "20", "30", "40" }) {
			ofdWorkOrder.copyPasteNode(orderId, "10", "Operation", operation, null, null, "Pasted");
		}
		ofd.insertDecision(orderId, "D", "Which way", null, 1, 2, null, null, null);
		String node = "SELECT NODE_ID FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? AND NODE_NO = ?";
		String[] links = { "10", "D", "D", "20", "D", "30", "20", "40", "30", "40" };
		for (int i = 0; i < links.length; i += 2) {
			ofdLink.insertLink(orderId, jdbc.queryForObject(node, String.class, orderId, links[i]), jdbc.queryForObject(node, String.class,
					orderId, links[i + 1]), 1, 1, 2, 1);
		}
		ofd.verify(orderId, "Y", new OutputParameter());
		task.workFlowUpdate((String) order.get("TASK_ID"), (String) order.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null, orderId,
				null, "Process Order", null, null);
		orderRelease.releaseOrder(orderId, null);

		SignedInUser.signIn("OPERATOR");
		String key = "SELECT OPER_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_KEY = -1";
		String status = "SELECT S.SERIAL_STATUS || ' ' || O.ORDER_STATUS FROM SFWID_SERIAL_DESC S JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = "
				+ "S.ORDER_ID WHERE S.ORDER_ID = ?";
		serial.completeMultipleOperation(orderId, jdbc.queryForObject(key, Number.class, orderId, "10"), "N/A", "N/A", "N", "Y");
		assertEquals("IN PROCESS ACTIVE", jdbc.queryForObject(status, String.class, orderId));
		Map<String, Object> unit = jdbc.queryForMap("SELECT LOT_ID, SERIAL_ID FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ?", orderId);
		serialOperation.excludeOperation(orderId, jdbc.queryForObject(key, Number.class, orderId, "30"), (String) unit.get("LOT_ID"),
				(String) unit.get("SERIAL_ID"), jdbc.queryForObject(node, String.class, orderId, "D"), "N", "Y", jdbc.queryForObject(node,
						String.class, orderId, "30"), "Operation", true);
		assertEquals("Y", ofd.moveToFurtherOperationsBasedOnDecisionMade(orderId, jdbc.queryForObject(key, Number.class, orderId, "10"),
				(String) unit.get("LOT_ID"), (String) unit.get("SERIAL_ID"), null, null, -1, "N", "N"));
		for (String operation : new String[] { "20", "40" }) {
			serial.completeMultipleOperation(orderId, jdbc.queryForObject(key, Number.class, orderId, operation), "N/A", "N/A", "N", "Y");
		}
		assertEquals("10 COMPLETE, 20 COMPLETE, 30 EXCLUDE, 40 COMPLETE", jdbc.queryForObject("SELECT LISTAGG(D.OPER_NO || ' ' || "
				+ "U.SERIAL_OPER_STATUS, ', ') WITHIN GROUP (ORDER BY D.OPER_NO) FROM SFWID_OPER_DESC D JOIN SFWID_SERIAL_OPER U ON U.ORDER_ID = "
				+ "D.ORDER_ID AND U.OPER_KEY = D.OPER_KEY AND U.STEP_KEY = -1 WHERE D.ORDER_ID = ? AND D.STEP_KEY = -1", String.class, orderId));
		assertEquals("COMPLETE CLOSE", jdbc.queryForObject(status, String.class, orderId));
	}

	/**
	 * The same flow diagram (a Decision after 10, branches 20 and 30): the unit, which has left 30 out, completes 10 with the
	 * order's whole quantity (a partial completion, operationComplete with its quantity) and passes the decision into 20.
	 */
	@Test
	public void aUnitCompletingTheWholeQuantityBeforeADecisionPassesItIntoTheBranchItHasNotExcluded() {
		jdbc.update("INSERT INTO SFFND_EDITMODE_STATUS (EDIT_MODE, STATUS, DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW) "
				+ "VALUES ('EDITMODES.EDIT_PL', 'PLANNING', 'Process Order', 'REPAIR', 'STD')");
		createOrder("WO-1", "REPAIR", "1", "Flow Diagram");
		Map<String, Object> order = jdbc.queryForMap("SELECT O.ORDER_ID, T.TASK_ID, T.TASK_TYPE FROM SFWID_ORDER_DESC O JOIN "
				+ "SFFND_ALTERATION_TASK A ON A.ORDER_ID = O.ORDER_ID JOIN SFFND_TASK T ON T.TASK_ID = A.TASK_ID WHERE O.ORDER_NO = 'WO-1'");
		String orderId = (String) order.get("ORDER_ID");
		SignedInUser.signIn("PLANNER", "PLANNING", "ORDER_RELEASE", "ORDER_PLG_AUTHORING");
		for (String operation : new String[] { "20", "30" }) {
			ofdWorkOrder.copyPasteNode(orderId, "10", "Operation", operation, null, null, "Pasted");
		}
		ofd.insertDecision(orderId, "D", "Which way", null, 1, 2, null, null, null);
		String node = "SELECT NODE_ID FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? AND NODE_NO = ?";
		String[] links = { "10", "D", "D", "20", "D", "30" };
		for (int i = 0; i < links.length; i += 2) {
			ofdLink.insertLink(orderId, jdbc.queryForObject(node, String.class, orderId, links[i]), jdbc.queryForObject(node, String.class,
					orderId, links[i + 1]), 1, 1, 2, 1);
		}
		task.workFlowUpdate((String) order.get("TASK_ID"), (String) order.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null, orderId,
				null, "Process Order", null, null);
		orderRelease.releaseOrder(orderId, null);

		SignedInUser.signIn("OPERATOR");
		String key = "SELECT OPER_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_KEY = -1";
		Map<String, Object> unit = jdbc.queryForMap("SELECT LOT_ID, SERIAL_ID FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ?", orderId);
		serialOperation.excludeOperation(orderId, jdbc.queryForObject(key, Number.class, orderId, "30"), (String) unit.get("LOT_ID"),
				(String) unit.get("SERIAL_ID"), jdbc.queryForObject(node, String.class, orderId, "D"), "N", "Y", jdbc.queryForObject(node,
						String.class, orderId, "30"), "Operation", true);
		operationComplete.completeOperation(orderId, jdbc.queryForObject(key, Number.class, orderId, "10"), "N/A", "N/A", null, null, null,
				"Y", null, "OPERATOR", 1, null, null);
		assertEquals("10 COMPLETE, 20 IN QUEUE, 30 EXCLUDE", jdbc.queryForObject("SELECT LISTAGG(D.OPER_NO || ' ' || "
				+ "U.SERIAL_OPER_STATUS, ', ') WITHIN GROUP (ORDER BY D.OPER_NO) FROM SFWID_OPER_DESC D JOIN SFWID_SERIAL_OPER U ON U.ORDER_ID = "
				+ "D.ORDER_ID AND U.OPER_KEY = D.OPER_KEY AND U.STEP_KEY = -1 WHERE D.ORDER_ID = ? AND D.STEP_KEY = -1", String.class, orderId));
	}

	/** An order of 2.35 has 2.35 as its quantity and as its lot's (a Float of it was 2.3499999046325684). */
	@Test
	public void anOrderOf235IsStoredAs235() {
		createOrder("WO-Q", "REPAIR", "2.35");
		assertEquals("2.35 2.35", jdbc.queryForObject("SELECT O.ORDER_QTY || ' ' || L.LOT_QTY FROM SFWID_ORDER_DESC O JOIN SFWID_LOT_DESC L "
				+ "ON L.ORDER_ID = O.ORDER_ID WHERE O.ORDER_NO = 'WO-Q'", String.class));
	}

	/** Completing the planning of an order that needs review is refused, and history is on again for the session. */
	@Test
	public void aRefusedCompletionOfTheAlterationLeavesHistoryOn() {
		createOrder("WO-1", "REPAIR");
		jdbc.update("UPDATE SFWID_ORDER_DESC SET NEEDS_REVIEW_FLAG = 'Y' WHERE ORDER_NO = 'WO-1'");
		Map<String, Object> order = jdbc.queryForMap("SELECT O.ORDER_ID, T.TASK_ID, T.TASK_TYPE FROM SFWID_ORDER_DESC O JOIN "
				+ "SFFND_ALTERATION_TASK A ON A.ORDER_ID = O.ORDER_ID JOIN SFFND_TASK T ON T.TASK_ID = A.TASK_ID WHERE O.ORDER_NO = 'WO-1'");
		try {
			task.workFlowUpdate((String) order.get("TASK_ID"), (String) order.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null,
					(String) order.get("ORDER_ID"), null, "Process Order", null, null);
			fail("the alteration of an order that needs review was completed");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_50004"));
		}
		assertEquals("N", SoluminaContextHolder.getUserContext().getUserSessionParameter("SUPPRESS HIST"));
	}

	/**
	 * The release, each service call in a transaction of its own (the test runs in none): refused while the baseline
	 * alteration is open, it leaves the order PENDING without units; once the planner has completed the planning task,
	 * whose handler completes the alteration, both orders are released IN QUEUE.
	 */
	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public void aReleaseRefusedWhileThePlanningTaskIsOpenIsDoneOnceItIsCompleted() {
		try {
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
				assertEquals("PENDING", jdbc.queryForObject("SELECT ORDER_STATUS FROM SFWID_ORDER_DESC WHERE ORDER_ID = ?", String.class, orderId));
				assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ?", Integer.class, orderId).intValue());

				task.workFlowUpdate((String) order.get("TASK_ID"), (String) order.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null,
						orderId, null, "Process Order", null, null);
				orderRelease.releaseOrder(orderId, null);
				assertEquals("IN QUEUE", jdbc.queryForObject("SELECT ORDER_STATUS FROM SFWID_ORDER_DESC WHERE ORDER_ID = ?", String.class, orderId));
			}
		} finally {
			deleteTheOrdersAndTheirSetUp();
		}
	}

	/**
	 * The ERP issues two orders of the part through R_WO_ISSUE, to the integration user with the privileges of its role:
	 * the pending one is created; the one to release is created and then refused at its release, as its planning is not
	 * completed, and the processing of its message, one transaction, leaves no order.
	 */
	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public void anErpOrderWhoseReleaseIsRefusedIsNotCreatedEither() throws Exception {
		try {
			for (String[] order : new String[][] { { "ERP-1", "Pending" }, { "ERP-2", "Release" } }) {
				try {
					OperationImplTest.receive(dataSource, workOrderListener, OperationImplTest.erpOrder(order[0], "P-1", null, order[1]));
				} catch (RuntimeException refused) {
					assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_50140"));
				}
			}
			assertEquals(Collections.singletonList("ERP-1"), jdbc.queryForList("SELECT ORDER_NO FROM SFWID_ORDER_DESC WHERE ITEM_ID = 'I-1'",
					String.class));
		} finally {
			deleteTheOrdersAndTheirSetUp();
		}
	}

	/**
	 * The ERP sends the routing of the part, which the integration user saves and completes, and issues two REPAIR
	 * orders on it, ERP-1 and ERP-2 of the serial numbers RSN-2A and RSN-2B; the planner signs in again.
	 */
	private void issueTwoOrdersOnACompletedPlan() throws Exception {
		jdbc.update("UPDATE SFPL_ITEM_DESC_MASTER_ALL SET EXTERNAL_INCOMPLETE_FLAG = 'N' WHERE ITEM_ID = 'I-1'");
		jdbc.update("INSERT INTO SFPL_ITEM_PROGRAM_DETAILS (ITEM_ID, PROGRAM, LOCATION_ID, UOM, WO_SERIAL_FLAG, WO_LOT_FLAG, UID_ITEM_FLAG) "
				+ "VALUES ('I-1', 'ANY', 'ANY', 'EA', 'Y', 'N', 'N')");
		OperationImplTest.defineProcessPlans(jdbc);
		OperationImplTest.receive(dataSource, routingListener, ROUTING);
		OperationImplTest.receive(dataSource, workOrderListener, OperationImplTest.erpOrder("ERP-1", "P-1", "RT-1", "Pending"));
		OperationImplTest.receive(dataSource, workOrderListener, OperationImplTest.erpOrder("ERP-2", "P-1", "RT-1", "Pending").replace(ONE,
				"<OrderQuantity unitCode=\"EA\">2</OrderQuantity><SerializedLot><SerialNumber>RSN-2A</SerialNumber><SerialNumber>RSN-2B"
						+ "</SerialNumber></SerializedLot>"));
		SignedInUser.signIn("PLANNER", "ORDER_CREATE", "SERIAL_LOT_CHG", "PLANNING", "ORDER_RELEASE");
		SoluminaContextHolder.getUserContext().setConnectionId("C-PLANNER");
	}

	/** The planning tasks of the ERP's orders (ORDER_ID, ORDER_NO, TASK_ID, TASK_TYPE), by order number. */
	private List<Map<String, Object>> planningTasks() {
		return jdbc.queryForList("SELECT O.ORDER_ID, O.ORDER_NO, T.TASK_ID, T.TASK_TYPE FROM SFWID_ORDER_DESC O JOIN SFFND_ALTERATION_TASK A "
				+ "ON A.ORDER_ID = O.ORDER_ID JOIN SFFND_TASK T ON T.TASK_ID = A.TASK_ID WHERE O.ORDER_NO LIKE 'ERP-%' ORDER BY O.ORDER_NO");
	}

	private void completePlanning(Map<String, Object> order) {
		task.workFlowUpdate((String) order.get("TASK_ID"), (String) order.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null,
				(String) order.get("ORDER_ID"), null, "Process Order", null, null);
	}

	/** Each unit of the ERP's orders in queue at operation 10: order number, order quantity and serial number. */
	private String unitsInQueueAtOperation10() {
		return jdbc.queryForList("SELECT O.ORDER_NO || ' ' || O.ORDER_QTY || ' ' || S.SERIAL_NO FROM SFWID_SERIAL_OPER U JOIN SFWID_ORDER_DESC O "
				+ "ON O.ORDER_ID = U.ORDER_ID JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = U.ORDER_ID AND S.SERIAL_ID = U.SERIAL_ID JOIN SFWID_OPER_DESC D "
				+ "ON D.ORDER_ID = U.ORDER_ID AND D.OPER_KEY = U.OPER_KEY AND D.STEP_KEY = -1 WHERE O.ORDER_NO LIKE 'ERP-%' AND D.OPER_NO = '10' "
				+ "AND U.STEP_KEY = -1 AND U.SERIAL_OPER_STATUS = 'IN QUEUE' ORDER BY 1", String.class).toString();
	}

	/**
	 * The two orders the ERP issues on a completed plan get its operations, each in the order's flow, and ERP-2 its two
	 * units. A release before the planning is completed is refused, leaving the order as it was (its own transaction,
	 * here a savepoint); once the planner has completed the planning, each order is released with its units in queue at
	 * operation 10, where they start.
	 */
	@Test
	public void theOrdersOfTheErpOnACompletedPlanAreReleasedWithTheirUnitsAtTheFirstOperation() throws Exception {
		issueTwoOrdersOnACompletedPlan();

		final List<Map<String, Object>> orders = planningTasks();
		TransactionTemplate savepoint = new TransactionTemplate(transactionManager);
		savepoint.setPropagationBehavior(TransactionDefinition.PROPAGATION_NESTED);
		try {
			savepoint.execute(status -> orderRelease.releaseOrder((String) orders.get(1).get("ORDER_ID"), null));
			fail("ERP-2 was released before its planning was completed");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_50140"));
		}
		for (Map<String, Object> order : orders) {
			completePlanning(order);
			orderRelease.releaseOrder((String) order.get("ORDER_ID"), null);
		}
		assertEquals("[ERP-1 1 N/A, ERP-2 2 RSN-2A, ERP-2 2 RSN-2B]", unitsInQueueAtOperation10());
	}

	/**
	 * Change BODs of the ERP's orders, once their planning is completed: a quantity change of ERP-1, which has no serials,
	 * changes its lot too and is logged in the message's own words; one of ERP-2 that names its serial number RSN-2A twice
	 * is refused; and a status change releases ERP-2, as the integration role holds ORDER_RELEASE (and
	 * EXTERNAL_ORDER_RELEASE, which the release of an order of the ERP asks).
	 */
	@Test
	public void changeBodsChangeTheQuantityOfOneOrderAndReleaseTheOther() throws Exception {
		issueTwoOrdersOnACompletedPlan();
		for (Map<String, Object> order : planningTasks()) {
			completePlanning(order);
		}
		String change = "actionCode=\"Change\">/SyncWorkOrder/DataArea/WorkOrder/WorkOrderHeader/";
		String add = "actionCode=\"Add\">/SyncWorkOrder/DataArea/WorkOrder";
		OperationImplTest.receive(dataSource, workOrderListener, OperationImplTest.erpOrder("ERP-1", "P-1", "RT-1", "Pending").replace(add,
				change + "OrderQuantity").replace(ONE, "<OrderQuantity unitCode=\"EA\">3</OrderQuantity>"));
		OperationImplTest.receive(dataSource, workOrderListener, OperationImplTest.erpOrder("ERP-2", "P-1", "RT-1", "Pending").replace(add,
				change + "OrderQuantity").replace(ONE, "<OrderQuantity unitCode=\"EA\">1</OrderQuantity><SerializedLot><SerialNumber>RSN-2A"
						+ "</SerialNumber><SerialNumber>RSN-2A</SerialNumber></SerializedLot>"));
		OperationImplTest.receive(dataSource, workOrderListener, OperationImplTest.erpOrder("ERP-2", "P-1", "RT-1", "Release").replace(add,
				change + "Status"));

		assertEquals("[ERP-1 3 PENDING, ERP-2 2 IN QUEUE]", jdbc.queryForList("SELECT ORDER_NO || ' ' || ORDER_QTY || ' ' || ORDER_STATUS "
				+ "FROM SFWID_ORDER_DESC WHERE ORDER_NO LIKE 'ERP-%' ORDER BY 1", String.class).toString());
		assertEquals("[ERP-2 2 RSN-2A, ERP-2 2 RSN-2B]", unitsInQueueAtOperation10());
		assertEquals(3, jdbc.queryForObject("SELECT L.LOT_QTY FROM SFWID_LOT_DESC L JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = L.ORDER_ID "
				+ "WHERE O.ORDER_NO = 'ERP-1'", Integer.class).intValue());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM SFBIS_LOG_TABLES WHERE WARNING_TEXT LIKE '%>>The quantity of work order "
				+ "ERP-1 was changed from 1 to 3.%'", Integer.class).intValue());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM SFBIS_LOG_TABLES WHERE TRANSACTION_STATUS = 'PROCESS FAILURE' AND ERROR_TEXT "
				+ "LIKE '%MFI_955932A43A7D49D1B13C8728B370363B RSN-2A%'", Integer.class).intValue());
	}

	/**
	 * Removes what a test that runs in no transaction has written: every row of the part's orders and their tasks, in
	 * every table that names them, and the rows of the set-up.
	 */
	private void deleteTheOrdersAndTheirSetUp() {
		List<String> orders = jdbc.queryForList("SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE ITEM_ID = 'I-1'", String.class);
		List<String> tasks = jdbc.queryForList("SELECT TASK_ID FROM SFFND_ALTERATION_TASK WHERE ORDER_ID IN (SELECT ORDER_ID FROM "
				+ "SFWID_ORDER_DESC WHERE ITEM_ID = 'I-1')", String.class);
		for (Map<String, Object> column : jdbc.queryForList("SELECT TABLE_NAME, COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS C WHERE "
				+ "TABLE_SCHEMA = 'SFMFG' AND COLUMN_NAME IN ('ORDER_ID', 'TASK_ID') AND EXISTS (SELECT 1 FROM INFORMATION_SCHEMA.TABLES T "
				+ "WHERE T.TABLE_SCHEMA = C.TABLE_SCHEMA AND T.TABLE_NAME = C.TABLE_NAME AND T.TABLE_TYPE = 'BASE TABLE')")) {
			for (String id : "ORDER_ID".equals(column.get("COLUMN_NAME")) ? orders : tasks) {
				jdbc.update("DELETE FROM " + column.get("TABLE_NAME") + " WHERE " + column.get("COLUMN_NAME") + " = ?", id);
			}
		}
		jdbc.update("DELETE FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = 'I-1'");
		jdbc.update("DELETE FROM SFFND_WORK_LOC_DEF WHERE LOCATION_ID = 'L-1'");
		jdbc.update("DELETE FROM SFFND_DOC_TYPE_DEF WHERE TASK_TYPE IN ('REPAIR_PLANNING', 'OVERHAUL_PLANNING')");
		jdbc.update("DELETE FROM SFFND_WORK_FLOW WHERE FROM_TASK_TYPE IN ('REPAIR_PLANNING', 'OVERHAUL_PLANNING')");
	}

	/**
	 * A serial order of a UID part (UID_ITEM_FLAG G) whose item names no UID entry is created with its two units, which
	 * find the UID entry of the order's work location (SFFND_UID_ENTRY_GET); once the location names none, an order is
	 * refused (MFI_0EC5...).
	 */
	@Test
	public void aSerialOrderOfAUidPartIsCreatedWhenItsLocationNamesAUidEntry() {
		jdbc.update("INSERT INTO SFPL_ITEM_PROGRAM_DETAILS (ITEM_ID, PROGRAM, LOCATION_ID, UOM, WO_SERIAL_FLAG, WO_LOT_FLAG, UID_ITEM_FLAG) "
				+ "VALUES ('I-1', 'ANY', 'ANY', 'UID-EA', 'Y', 'N', 'G')");
		jdbc.update("INSERT INTO SFFND_UOM_DEF (UOM, DECIMAL_PLACES, FORMAT) VALUES ('UID-EA', 0, 'Integer')");
		jdbc.update("INSERT INTO SFFND_UID_ENTRY (UID_ENTRY_NAME, ENTERPRISE_ID, CONSTRUCT_TYPE) VALUES ('UID-PLANT', 'E-1', 'Construct #2')");
		jdbc.update("UPDATE SFFND_WORK_LOC_DEF SET UID_ENTRY_NAME = 'UID-PLANT' WHERE LOCATION_ID = 'L-1'");
		for (String[] order : new String[][] { { "UWO-1", "2", "USN-1;USN-2" }, { "UWO-2", "1", "USN-3" } }) {
			try {
				// part, order and unit (1-16), user fields and notes (17-60), discrepancy, parent and BOM (61-66), work
				// flow and order type (67-68), alias, configuration, BOM, UOM, change request and unit type (69-79)
				workOrder.createStandAloneOrder("I-1", "REPAIR", order[0], order[1], "P-1", "PART", null, "A", "ANY", "PLANT", null,
						null, "N", null, "Y", order[2], null, null, null, null, null, null, null, null, "N", null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, "STD", "REPAIR", null, null, null, null, null, "UID-EA", null, null, null, null, null);
			} catch (SoluminaException refused) {
				assertEquals(refused.getMessage(), "UWO-2", order[0]);
				assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_0EC5026D9CB94AE79C41F3212722344E"));
			}
			jdbc.update("UPDATE SFFND_WORK_LOC_DEF SET UID_ENTRY_NAME = NULL WHERE LOCATION_ID = 'L-1'");
		}
		assertEquals("[UWO-1 USN-1 G, UWO-1 USN-2 G]", jdbc.queryForList("SELECT O.ORDER_NO || ' ' || S.SERIAL_NO || ' ' || "
				+ "S.UID_ITEM_FLAG FROM SFWID_ORDER_DESC O JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = O.ORDER_ID WHERE O.ITEM_ID = 'I-1' "
				+ "ORDER BY 1", String.class).toString());
	}

	/**
	 * An operator's notes on an order with a file each (note.insertNote, which the REST saveNote calls): each file is
	 * stored as a multimedia object (SFCORE_MM_OBJECT_IMPORT) that its note names, and a file removed from its note
	 * (removeAttachmentForOrderNotes) is deleted, the other kept.
	 */
	@Test
	public void notesKeepTheirFilesUntilAFileIsRemoved() {
		createOrder("WO-LT-9", "REPAIR");
		String orderId = jdbc.queryForObject("SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE ORDER_NO = 'WO-LT-9'", String.class);
		jdbc.update("INSERT INTO SFFND_NOTE_TYPE_DEF (NOTE_TYPE, OBSOLETE_RECORD_FLAG) VALUES ('SHIFT', 'N')");
		SignedInUser.signIn("OPERATOR", "ORDER_NOTE_CREATE");
		SoluminaContextHolder.getUserContext().setConnectionId("C-OPERATOR");
		String burr = null;
		for (String file : new String[] { "burr.png", "gauge.pdf" }) {
			// order, type, operation, step, title, text, user fields 1-10, called from, file name and content, user fields
			String noteId = note.insertNote(orderId, "SHIFT", null, null, file, "See " + file, null, null, null, null, null, null, null,
					null, null, null, "TAB", file, file.getBytes(), null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null);
			burr = burr == null ? noteId : burr;
		}
		String notes = "SELECT N.OBJECT_REFERENCE || ' ' || M.FORMAT || ' ' || M.OBJECT_REFERENCE || ' ' || LENGTH(M.BINARY_DATA) "
				+ "FROM SFWID_ORDER_NOTES N JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = N.OBJECT_ID WHERE N.ORDER_ID = ? ORDER BY 1";
		assertEquals("[burr.png PNG burr.png 8, gauge.pdf PDF gauge.pdf 9]", jdbc.queryForList(notes, String.class, orderId).toString());

		String burrFile = jdbc.queryForObject("SELECT OBJECT_ID FROM SFWID_ORDER_NOTES WHERE NOTE_ID = ?", String.class, burr);
		note.removeAttachmentForOrderNotes(burrFile, orderId, burr);
		assertEquals("[gauge.pdf PDF gauge.pdf 9]", jdbc.queryForList(notes, String.class, orderId).toString());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ?", Integer.class, burrFile).intValue());
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM SFWID_ORDER_NOTES WHERE ORDER_ID = ?", Integer.class, orderId).intValue());
	}
}
