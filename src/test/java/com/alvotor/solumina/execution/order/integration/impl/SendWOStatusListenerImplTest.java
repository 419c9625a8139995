package com.alvotor.solumina.execution.order.integration.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.integration.common.JmsTemplateImpl;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sfpl.application.impl.OperationImplTest;
import com.alvotor.solumina.sfwid.application.IOperationComplete;
import com.alvotor.solumina.sfwid.application.IOrderRelease;
import com.alvotor.solumina.sfwid.application.ISerialOperStart;
import com.alvotor.solumina.sfwid.application.ISerialOperation;
import com.alvotor.solumina.task.sfwid.AlterationTaskHandler;

import java.text.SimpleDateFormat;
import java.util.Map;

import javax.annotation.Resource;
import javax.jms.ConnectionFactory;
import javax.jms.MessageListener;
import javax.jms.TextMessage;
import javax.sql.DataSource;

import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlObject;
import org.hibernate.SessionFactory;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapplications.oagis.x9.ProductionOrderHeaderType;
import org.openapplications.oagis.x9.ShopFloorControlLineType;
import org.openapplications.oagis.x9.TimePeriodType;
import org.openapplications.oagis.x9.UpdateConfirmWIPDocument;
import org.openapplications.oagis.x9.UpdateProductionOrderDocument;
import org.openapplications.oagis.x9.UpdateProductionOrderType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The outbound work order status service S_WO_STATUS as spring/area-integration.xml wires it, enabled by the test on
 * its queue: reopening the completed operation of a closed order (bean serialOperation) reopens the order, and its new
 * status goes out as an UpdateProductionOrder BOD, as it does for an order the ERP issued and that was worked to its close,
 * whose close goes out too, and for a lot order the ERP issued in a named lot. Beside it, the operation status service
 * S_WO_OPER_STATUS sends the status of the operations of the ERP's orders as UpdateConfirmWIP BODs.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class SendWOStatusListenerImplTest {

	@Resource(name = "sendWOStatusListener")
	private SendWOStatusListenerImpl listener;

	@Resource(name = "sendWOOperationStatusListener")
	private SendWOOperationStatusListenerImpl operationListener;

	@Resource(name = "serialOperation")
	private ISerialOperation serialOperation;

	@Resource(name = "jmsConnectionFactory")
	private ConnectionFactory connectionFactory;

	@Resource(name = "receiveWOIssueListener")
	private MessageListener workOrderListener;

	@Resource(name = "task")
	private ITask task;

	@Resource(name = "orderRelease")
	private IOrderRelease orderRelease;

	@Autowired
	private SessionFactory sessionFactory;

	@Resource(name = "serialOperStart")
	private ISerialOperStart serialOperStart;

	@Resource(name = "operationComplete")
	private IOperationComplete operationComplete;

	@Autowired
	private DataSource dataSource;

	@After
	public void disableAndSignOut() {
		// The listeners are beans of the context the tests share, so each is disabled again and
		// its test queue dropped; left enabled, later tests would keep sending on it.
		listener.setEnabled(false);
		listener.setJmsTemplate(null);
		operationListener.setEnabled(false);
		operationListener.setJmsTemplate(null);
		SignedInUser.signOut();
	}

	/**
	 * Begun behind the license check, with the user in place as a successful login leaves it: the sender name of the
	 * BOD ends in the empty prefix of the license service.
	 */
	@Test
	public void behindTheLicenseCheckReopeningAClosedOrderSendsItsStatusOnTheQueue() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// A closed serial order of one unit, completed quantity 1, whose operation 10 is closed
		// and whose serial S1 is complete, so that there is an operation to reopen.
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, EXTERNAL_ERP_NO, ORDER_QTY, SERIAL_FLAG, LOT_FLAG, "
				+ "OPERATION_OVERLAP_FLAG, ORDER_SCRAP_QTY, ORDER_COMPLETE_QTY) VALUES (?, ?, ?, ?, 1, ?, ?, ?, 0, 1)", "WOSTATUS-1",
				"WO-STATUS-1", "CLOSE", "ERP-1", "Y", "N", "N");
		// STEP_KEY -1 marks the operation's own row, the one releaseTheOrder also selects.
		jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, OPER_STATUS) VALUES (?, 1, -1, ?, ?)", "WOSTATUS-1",
				"10", "CLOSE");
		// A serial order keeps its units under a lot whose ID and number are N/A.
		jdbc.update("INSERT INTO SFWID_LOT_DESC (ORDER_ID, LOT_ID, LOT_NO) VALUES (?, ?, ?)", "WOSTATUS-1", "N/A", "N/A");
		jdbc.update("INSERT INTO SFWID_SERIAL_DESC (ORDER_ID, LOT_ID, SERIAL_ID, SERIAL_NO, SERIAL_STATUS) VALUES (?, ?, ?, ?, ?)",
				"WOSTATUS-1", "N/A", "ID-S1", "S1", "COMPLETE");
		jdbc.update("INSERT INTO SFWID_SERIAL_OPER (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, SERIAL_OPER_STATUS) "
				+ "VALUES (?, 1, -1, ?, ?, ?)", "WOSTATUS-1", "N/A", "ID-S1", "COMPLETE");
		SignedInUser.signIn("SUPERVISOR", "ORDER_OPER_REOPEN");
		SoluminaContextHolder.getUserContext().setConnectionId("WO-STATUS-TEST");
		// The listener is enabled only once the rows are in place, so the reopen's message is the
		// first one on the queue.
		JmsTemplateImpl queue = enableTheListener(listener, connectionFactory);

		serialOperation.reopenOperation("WOSTATUS-1", 1, "S1");

		// A message not sent within the receive timeout leaves receive with nothing, and the test
		// then fails here.
		UpdateProductionOrderType bod = UpdateProductionOrderDocument.Factory.parse(((TextMessage) queue.receive()).getText())
				.getUpdateProductionOrder();
		assertEquals("SOLUMINA_", bod.getApplicationArea().getSender().getLogicalID().getStringValue());
		assertEquals("Order Status Change", bod.getApplicationArea().getSender().getTaskID().getStringValue());
		ProductionOrderHeaderType order = bod.getDataArea().getProductionOrderArray(0).getProductionOrderHeader();
		assertEquals("ERP-1", order.getDocumentID().getID().getStringValue());
		// The reopen of one unit takes the order from CLOSE back to ACTIVE.
		assertEquals("ACTIVE", order.getStatusArray(0).getCode().getStringValue());
	}

	/** Enables the listener, which sends on the queue of its service (S_WO_STATUS...), and gives that queue to receive from. */
	public static JmsTemplateImpl enableTheListener(SendSoluminaEventInOAGISListener listener, ConnectionFactory connectionFactory) {
		JmsTemplateImpl queue = new JmsTemplateImpl();
		queue.setConnectionFactory(connectionFactory);
		queue.setDefaultDestinationName(listener.getServiceName());
		// 10 seconds bounds each wait for a message, so sent returns null instead of blocking when
		// nothing is sent.
		queue.setReceiveTimeout(10000);
		listener.setJmsTemplate(queue);
		listener.setEnabled(true);
		return queue;
	}

	/**
	 * An order of two units the ERP issues without a routing (R_WO_ISSUE, its operation 10 from the message) is planned,
	 * released and completed by a supervisor, whose reopen of a unit's operation before its completion is refused; the
	 * completion of both units, a second apart, closes the order, which ends then, the reopen of one unit reopens it, no
	 * longer ended, and that unit's completion closes it again, each of which the ERP hears of under the order's ERP number
	 * with the completed quantity the order holds then and its actual start, that of its first unit, and end. Each unit
	 * keeps the start of its own first start.
	 */
	@Test
	public void reopeningTheCompletedOrderOfTheErpSendsItsStatusUnderItsErpNumber() throws Exception {
		JdbcTemplate jdbc = defineRepairOrdersOfThePump("Y", "N");
		// This turns the quantity from 1 to 2 and names the serials WS-A and WS-B; it only takes
		// effect if erpOrder's text holds ">1</OrderQuantity>".
		OperationImplTest.receive(dataSource, workOrderListener, OperationImplTest.erpOrder("WO-WS-1", "PUMP-WS", null, "Pending")
				.replace(">1</OrderQuantity>", ">2</OrderQuantity><SerializedLot><SerialNumber>WS-A</SerialNumber><SerialNumber>WS-B"
						+ "</SerialNumber></SerializedLot>"));
		Map<String, Object> order = releaseTheOrder(jdbc, "WO-WS-1");
		String orderId = (String) order.get("ORDER_ID");
		Number operationKey = (Number) order.get("OPER_KEY");
		try {
			serialOperation.reopenOperation(orderId, operationKey, "WS-A");
			fail("operation 10 was reopened before its completion");
		} catch (SoluminaException refused) {
			// The refusal is told by its code in the message, and the whole message is shown if
			// the code is missing.
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_56809"));
		}
		// Enabled only after the release, so the release's own status change is not the first
		// message the queue gives back.
		JmsTemplateImpl queue = enableTheListener(listener, connectionFactory);
		for (Map<String, Object> unit : jdbc.queryForList("SELECT LOT_ID, SERIAL_ID, SERIAL_NO FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? "
				+ "ORDER BY SERIAL_NO", orderId)) {
			serialOperStart.startOperation(orderId, operationKey, (String) unit.get("LOT_ID"), (String) unit.get("SERIAL_ID"), "N", false,
					false, false, "Y", "SUPERVISOR");
			operationComplete.completeOperation(orderId, operationKey, (String) unit.get("SERIAL_NO"), "N/A", null, null, null);
			// The times are compared to the second, so without this pause WS-B could start within
			// WS-A's second and read "with the order".
			Thread.sleep(1000);
		}
		// For example "CLOSE 10:15:02 to 10:15:04", or "... to no end" while the order has no end
		// date; this is the same shape sentWithQuantityAndPeriod builds from the BOD.
		String status = "SELECT ORDER_STATUS || ' ' || TO_CHAR(ACTUAL_START_DATE, 'HH24:MI:SS') || ' to ' || NVL(TO_CHAR(ACTUAL_END_DATE, "
				+ "'HH24:MI:SS'), 'no end') FROM SFWID_ORDER_DESC WHERE ORDER_ID = ?";
		// Each unit reads "after" only when its start is later than the order's, "with" when it is
		// the same second.
		String units = "SELECT LISTAGG(S.SERIAL_NO || ' ' || S.SERIAL_STATUS || ' ' || TO_CHAR(S.ACTUAL_START_DATE, 'HH24:MI:SS') || "
				+ "CASE WHEN S.ACTUAL_START_DATE > O.ACTUAL_START_DATE THEN ' after' ELSE ' with' END || ' the order', ', ') WITHIN GROUP "
				+ "(ORDER BY S.SERIAL_NO) FROM SFWID_SERIAL_DESC S JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = S.ORDER_ID WHERE S.ORDER_ID = ?";
		String closed = jdbc.queryForObject(status, String.class, orderId);
		assertTrue(closed, closed.matches("CLOSE \\S+ to \\S+"));
		// The close goes out with both units complete, quantity 2, and the same start and end the
		// table holds.
		assertEquals("WO-WS-1 2 " + closed, sentWithQuantityAndPeriod(queue));
		String closedUnits = jdbc.queryForObject(units, String.class, orderId);
		assertTrue(closedUnits, closedUnits.matches("WS-A COMPLETE \\S+ with the order, WS-B COMPLETE \\S+ after the order"));

		serialOperation.reopenOperation(orderId, operationKey, "WS-A");

		// The reopen keeps the start and drops the end, e.g. "CLOSE 10:15:02 to 10:15:04" becomes
		// "ACTIVE 10:15:02 to no end".
		String reopened = closed.replaceFirst("CLOSE (\\S+) to \\S+", "ACTIVE $1 to no end");
		assertEquals(reopened, jdbc.queryForObject(status, String.class, orderId));
		// One of two units is complete again, so quantity 1 goes out.
		assertEquals("WO-WS-1 1 " + reopened, sentWithQuantityAndPeriod(queue));
		// Only WS-A's status changes; its start time stays that of its first start.
		assertEquals(closedUnits.replace("WS-A COMPLETE", "WS-A IN PROCESS"), jdbc.queryForObject(units, String.class, orderId));
		operationComplete.completeOperation(orderId, operationKey, "WS-A", "N/A", null, null, null);
		String closedAgain = jdbc.queryForObject(status, String.class, orderId);
		// The first 14 characters are "CLOSE " plus the HH:MM:SS start, so the second close must
		// keep the original start while its end may differ.
		assertTrue(closedAgain, closedAgain.matches(closed.substring(0, 14) + " to \\S+"));
		assertEquals("WO-WS-1 2 " + closedAgain, sentWithQuantityAndPeriod(queue));
	}

	/**
	 * With the operation status service S_WO_OPER_STATUS enabled, operation 10 of the ERP's order WO-WS-2 of two units
	 * goes ACTIVE when its first unit starts, which the ERP hears of as an UpdateConfirmWIP of the operation (in process)
	 * under the order's ERP number.
	 */
	@Test
	public void theOperationOfTheErpsOrderGoingActiveWhenItsFirstUnitStartsSendsItsConfirmWIP() throws Exception {
		JdbcTemplate jdbc = defineRepairOrdersOfThePump("Y", "N");
		OperationImplTest.receive(dataSource, workOrderListener, OperationImplTest.erpOrder("WO-WS-2", "PUMP-WS", null, "Pending")
				.replace(">1</OrderQuantity>", ">2</OrderQuantity><SerializedLot><SerialNumber>WS-C</SerialNumber><SerialNumber>WS-D"
						+ "</SerialNumber></SerializedLot>"));
		Map<String, Object> order = releaseTheOrder(jdbc, "WO-WS-2");
		// The operation listener is enabled after the release as well, so the first message is the
		// one sent when WS-C starts.
		JmsTemplateImpl queue = enableTheListener(operationListener, connectionFactory);
		Map<String, Object> unit = jdbc.queryForMap("SELECT LOT_ID, SERIAL_ID FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND SERIAL_NO = "
				+ "'WS-C'", order.get("ORDER_ID"));
		serialOperStart.startOperation((String) order.get("ORDER_ID"), (Number) order.get("OPER_KEY"), (String) unit.get("LOT_ID"),
				(String) unit.get("SERIAL_ID"), "N", false, false, false, "Y", "SUPERVISOR");

		ShopFloorControlLineType operation = UpdateConfirmWIPDocument.Factory.parse(((TextMessage) queue.receive()).getText())
				.getUpdateConfirmWIP().getDataArea().getConfirmWIPArray(0).getConfirmWIPLineArray(0);
		// Operation 10 is the one the ERP's message gave the order.
		assertEquals("WO-WS-2 10 IN PROCESS", operation.getProductionOrderReference().getDocumentID().getID().getStringValue() + " "
				+ operation.getOperationReference().getDocumentID().getID().getStringValue() + " " + operation.getOperationReference()
				.getStatusCode().getStringValue());
	}

	/** The site's REPAIR orders of part PUMP-WS, whose orders are serial or lot orders as the flags given say. */
	private JdbcTemplate defineRepairOrdersOfThePump(String serialFlag, String lotFlag) {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE, STOCK_UOM, PART_FLAG) "
				+ "VALUES ('I-WS', 'PUMP-WS', 'A', 'PART', 'EA', 'Y')");
		// The two flags given decide whether the part's orders are serial orders or lot orders.
		jdbc.update("INSERT INTO SFPL_ITEM_PROGRAM_DETAILS (ITEM_ID, PROGRAM, LOCATION_ID, UOM, WO_SERIAL_FLAG, WO_LOT_FLAG, UID_ITEM_FLAG) "
				+ "VALUES ('I-WS', 'ANY', 'ANY', 'EA', ?, ?, 'N')", serialFlag, lotFlag);
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC) VALUES ('L-WS', 'PLANT')");
		// The same handler generates and completes the REPAIR task; releaseTheOrder finds that
		// task through SFFND_ALTERATION_TASK.
		String handler = AlterationTaskHandler.class.getName();
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE, GEN_TASK_PROC, COMP_TASK_PROC) "
				+ "VALUES ('Process Order', 'REPAIR', 'STD', 'REPAIR_PLANNING', ?, ?)", handler, handler);
		// The first row puts a new task in PLANNING, and the second, marked ending, lets
		// releaseTheOrder move it from PLANNING to COMPLETE.
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS, "
				+ "ENDING_TASK_FLAG) VALUES ('REPAIR_PLANNING', 'INITIAL', 'INITIAL', 'REPAIR_PLANNING', 'PLANNING', NULL, NULL), "
				+ "('REPAIR_PLANNING', 'PLANNING', 'ACTIVE', 'REPAIR_PLANNING', 'PLANNING', 'COMPLETE', 'Y')");
		return jdbc;
	}

	/**
	 * A supervisor completes the planning of the order and releases it; its ORDER_ID and the OPER_KEY of its operation.
	 */
	private Map<String, Object> releaseTheOrder(JdbcTemplate jdbc, String orderNumber) {
		// the calls that follow each begin a session of their own, as they would outside the test's transaction
		sessionFactory.getCurrentSession().flush();
		sessionFactory.getCurrentSession().clear();
		// queryForMap fails unless exactly one row comes back, so the order must have one
		// operation row and one alteration task.
		Map<String, Object> order = jdbc.queryForMap("SELECT O.ORDER_ID, D.OPER_KEY, T.TASK_ID, T.TASK_TYPE FROM SFWID_ORDER_DESC O "
				+ "JOIN SFWID_OPER_DESC D ON D.ORDER_ID = O.ORDER_ID AND D.STEP_KEY = -1 JOIN SFFND_ALTERATION_TASK A ON A.ORDER_ID = "
				+ "O.ORDER_ID JOIN SFFND_TASK T ON T.TASK_ID = A.TASK_ID WHERE O.ORDER_NO = ?", orderNumber);
		SignedInUser.signIn("SUPERVISOR", "PLANNING", "ORDER_RELEASE", "ORDER_OPER_REOPEN");
		SoluminaContextHolder.getUserContext().setConnectionId("WO-STATUS-TEST");
		// Planning is completed before the release, by the supervisor just signed in with
		// PLANNING.
		task.workFlowUpdate((String) order.get("TASK_ID"), (String) order.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null,
				(String) order.get("ORDER_ID"), null, "Process Order", null, null);
		orderRelease.releaseOrder((String) order.get("ORDER_ID"), null);
		return order;
	}

	/**
	 * The ERP's order of 3 EA of a lot-tracked part in lot LOT-1 is a lot order of that lot, whose completion closes it,
	 * which the ERP hears of with 3 complete; an order naming two lots is refused.
	 */
	@Test
	public void theLotOrderOfTheErpIsWorkedToItsCloseButNotAnOrderOfTwoLots() throws Exception {
		JdbcTemplate jdbc = defineRepairOrdersOfThePump("N", "Y");
		// 3 EA, all in lot LOT-1.
		String lotOrder = OperationImplTest.erpOrder("WO-LOT-1", "PUMP-WS", null, "Pending").replace(">1</OrderQuantity>",
				">3</OrderQuantity><SerializedLot><Lot><LotIDs><ID>LOT-1</ID></LotIDs></Lot></SerializedLot>");
		// The order naming LOT-1 and LOT-2 is received first; it is refused and logged, and
		// WO-LOT-1 is received after it.
		OperationImplTest.receive(dataSource, workOrderListener, lotOrder.replace("WO-LOT-1", "WO-LOT-2").replace("</Lot>",
				"</Lot><Lot><LotIDs><ID>LOT-2</ID></LotIDs></Lot>"));
		OperationImplTest.receive(dataSource, workOrderListener, lotOrder);
		// The query has no filter, so this one row also shows the refused WO-LOT-2 wrote nothing:
		// a lot order holding 3 in LOT-1 under the single unit N/A.
		assertEquals("[WO-LOT-1 Y N LOT-1 3 N/A]", jdbc.queryForList("SELECT O.ORDER_NO || ' ' || O.LOT_FLAG || ' ' || O.SERIAL_FLAG || ' ' "
				+ "|| L.LOT_NO || ' ' || L.LOT_QTY || ' ' || S.SERIAL_NO FROM SFWID_ORDER_DESC O JOIN SFWID_LOT_DESC L ON L.ORDER_ID = O.ORDER_ID "
				+ "JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = L.ORDER_ID AND S.LOT_ID = L.LOT_ID", String.class).toString());
		Map<String, Object> order = releaseTheOrder(jdbc, "WO-LOT-1");
		JmsTemplateImpl queue = enableTheListener(listener, connectionFactory);
		// A lot order holds one unit row, so this query returns exactly one row.
		Map<String, Object> unit = jdbc.queryForMap("SELECT LOT_ID, SERIAL_ID FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ?", order.get("ORDER_ID"));
		serialOperStart.startOperation((String) order.get("ORDER_ID"), (Number) order.get("OPER_KEY"), (String) unit.get("LOT_ID"),
				(String) unit.get("SERIAL_ID"), "N", false, false, false, "Y", "SUPERVISOR");
		// A lot order completes by its lot, with N/A as the serial, the reverse of the serial
		// order above.
		operationComplete.completeOperation((String) order.get("ORDER_ID"), (Number) order.get("OPER_KEY"), "N/A", "LOT-1", null, null, null);

		// Only the number, quantity and status are checked here, not the times.
		assertTrue(sentWithQuantityAndPeriod(queue).startsWith("WO-LOT-1 3 CLOSE "));
		// Exactly one logged error with this code names WO-LOT-2.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM SFBIS_LOG_TABLES WHERE ERROR_TEXT LIKE "
				+ "'%MFI_E749B58A036C446DAA5165CEA4F4A2BB WO-LOT-2%'", Integer.class).intValue());
	}

	/**
	 * The order number, completed quantity, status and execution period (its start and end, as times of day) of the next
	 * UpdateProductionOrder on the queue.
	 */
	private static String sentWithQuantityAndPeriod(JmsTemplateImpl queue) throws Exception {
		ProductionOrderHeaderType order = UpdateProductionOrderDocument.Factory.parse(((TextMessage) queue.receive()).getText())
				.getUpdateProductionOrder().getDataArea().getProductionOrderArray(0).getProductionOrderHeader();
		// quantity[0] throws when the BOD has no CompletedQuantity.
		XmlObject[] quantity = order.getUserArea().selectPath("declare namespace sol='http://www.alvotor.com/solumina/oagis' "
				+ "./*/sol:CompletedQuantity");
		TimePeriodType period = order.getExecutionTimePeriod();
		SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
		// stripTrailingZeros reads "2.000" as "2", and toPlainString keeps 20 from showing as
		// "2E+1".
		return order.getDocumentID().getID().getStringValue() + " " + ((SimpleValue) quantity[0]).getBigDecimalValue()
				.stripTrailingZeros().toPlainString() + " " + order.getStatusArray(0).getCode().getStringValue() + (period == null
				? " without an execution period" : " " + time.format(period.getStartDateTime().getTime()) + " to "
				+ (period.isSetEndDateTime() ? time.format(period.getEndDateTime().getTime()) : "no end"));
	}

	/** The order number and status of the next UpdateProductionOrder on the queue, or null when none comes. */
	public static String sent(JmsTemplateImpl queue) throws Exception {
		// Null once the 10 second receive timeout passes with no message.
		TextMessage message = (TextMessage) queue.receive();
		if (message == null) {
			return null;
		}
		ProductionOrderHeaderType order = UpdateProductionOrderDocument.Factory.parse(message.getText()).getUpdateProductionOrder()
				.getDataArea().getProductionOrderArray(0).getProductionOrderHeader();
		return order.getDocumentID().getID().getStringValue() + " " + order.getStatusArray(0).getCode().getStringValue();
	}
}
