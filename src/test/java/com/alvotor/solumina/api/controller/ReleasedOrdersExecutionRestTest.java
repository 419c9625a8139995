package com.alvotor.solumina.api.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.ThreadContext;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.StepID;
import com.alvotor.solumina.planning.plan.impl.PlanImpl;
import com.alvotor.solumina.execution.order.integration.impl.SendWOStatusListenerImpl;
import com.alvotor.solumina.execution.order.integration.impl.SendWOStatusListenerImplTest;
import com.alvotor.solumina.integration.common.JmsTemplateImpl;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IUidEntry;
import com.alvotor.solumina.sfpl.application.ISlide;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.impl.OperationImplTest;
import com.alvotor.solumina.sfwid.application.IBuyoffAlteration;
import com.alvotor.solumina.sfwid.application.ICall;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderAssembleText;
import com.alvotor.solumina.sfwid.application.IOrderRelease;
import com.alvotor.solumina.sfwid.application.ISerialOperStart;
import com.alvotor.solumina.sfwid.application.ISerialOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrder;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.annotation.Resource;
import javax.jms.ConnectionFactory;
import javax.jms.MessageListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Orders as the release leaves them, worked through the REST API behind the license check. A planner creates each
 * order (bean workOrder), whose operation 10 gets its controls as the order authoring writes them, completes the
 * order's planning task and releases it (bean orderRelease); then the operator works the units. The orders the ERP
 * issues on its routing (R_PROCESS_ROUTG_SYNC, R_WO_ISSUE) are worked in the same way.
 */
public class ReleasedOrdersExecutionRestTest extends RestApiTestSupport {

	@Resource(name = "workOrder")
	private IWorkOrder workOrder;

	@Resource(name = "task")
	private ITask task;

	@Resource(name = "orderRelease")
	private IOrderRelease orderRelease;

	@Resource(name = "hold")
	private IHold hold;

	@Resource(name = "serialOperation")
	private ISerialOperation serialOperation;

	@Resource(name = "serialOperStart")
	private ISerialOperStart serialOperStart;

	@Resource(name = "operation")
	private IOperation operation;

	@Resource(name = "planApplication")
	private PlanApplication planApplication;

	@Resource(name = "step")
	private IStep step;

	@Resource(name = "slide")
	private ISlide slide;

	@Resource(name = "lot")
	private ILot lot;

	@Resource(name = "uidEntry")
	private IUidEntry uidEntry;

	@Resource(name = "orderAssembleText")
	private IOrderAssembleText orderAssembleText;

	@Resource(name = "call")
	private ICall alterationCall;

	@Resource(name = "order")
	private IOrder order;

	@Resource(name = "buyoffAlteration")
	private IBuyoffAlteration buyoffAlteration;

	@Resource(name = "receiveProcessRoutingSyncListener")
	private MessageListener routingListener;

	@Resource(name = "receiveWOIssueListener")
	private MessageListener workOrderListener;

	@Resource(name = "sendWOStatusListener")
	private SendWOStatusListenerImpl statusListener;

	@Resource(name = "jmsConnectionFactory")
	private ConnectionFactory connectionFactory;

	private String bearer;

	@Before
	public void defineThePumpAndItsPlanning() {
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE, STOCK_UOM, PART_FLAG) "
				+ "VALUES ('RO-PUMP', 'PUMP', 'A', 'PART', 'RO-EA', 'Y'), ('RO-SHAFT', 'SHAFT', 'A', 'PART', 'RO-EA', 'Y')");
		jdbc.update("INSERT INTO SFPL_ITEM_PROGRAM_DETAILS (ITEM_ID, PROGRAM, LOCATION_ID, UOM, WO_SERIAL_FLAG, WO_LOT_FLAG, UID_ITEM_FLAG) "
				+ "VALUES ('RO-PUMP', 'ANY', 'ANY', 'RO-EA', 'Y', 'N', 'N'), ('RO-SHAFT', 'ANY', 'ANY', 'RO-EA', 'Y', 'N', 'N')");
		jdbc.update("INSERT INTO SFFND_UOM_DEF (UOM, DECIMAL_PLACES, FORMAT) VALUES ('RO-EA', 0, 'Integer')");
		String handler = "com.alvotor.solumina.task.sfwid.AlterationTaskHandler";
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE, GEN_TASK_PROC, COMP_TASK_PROC) "
				+ "VALUES ('Process Order', 'REPAIR', 'STD', 'REPAIR_PLANNING', ?, ?)", handler, handler);
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS, "
				+ "ENDING_TASK_FLAG) VALUES ('REPAIR_PLANNING', 'INITIAL', 'INITIAL', 'REPAIR_PLANNING', 'PLANNING', NULL, NULL), "
				+ "('REPAIR_PLANNING', 'PLANNING', 'ACTIVE', 'REPAIR_PLANNING', 'PLANNING', 'COMPLETE', 'Y')");
	}

	/**
	 * Order orderNo of the units given (";" between them) as a planner makes it: its operation 10 gets its controls, as the
	 * order authoring writes them (the statements take the order id and the operation key), then the planner completes
	 * its planning task and releases it.
	 *
	 * @return the order id and the operation key
	 */
	private Object[] release(String orderNo, String serials, BiConsumer<Object, Object> controls) {
		SignedInUser.signIn("PLANNER", "ORDER_CREATE", "SERIAL_LOT_CHG", "PLANNING", "ORDER_RELEASE");
		SoluminaContextHolder.getUserContext().setConnectionId("C-PLANNER");
		// part, order and unit (1-16), user fields and notes (17-60), discrepancy, parent and BOM (61-66), work flow
		// and order type (67-68), alias, configuration, BOM, UOM, change request and unit type (69-79)
		workOrder.createStandAloneOrder("RO-PUMP", "REPAIR", orderNo, String.valueOf(serials.split(";").length), "PUMP", "PART", null,
				"A", "ANY", "PLANT", null, null, "N", null, "Y", serials, null, null, null, null, null, null, null, null, "N", null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, "STD", "REPAIR", null, null, null, null, null, "RO-EA", null, null, null, null, null);
		Map<String, Object> order = jdbc.queryForMap("SELECT O.ORDER_ID, D.OPER_KEY, T.TASK_ID, T.TASK_TYPE FROM SFWID_ORDER_DESC O "
				+ "JOIN SFWID_OPER_DESC D ON D.ORDER_ID = O.ORDER_ID JOIN SFFND_ALTERATION_TASK A ON A.ORDER_ID = O.ORDER_ID "
				+ "JOIN SFFND_TASK T ON T.TASK_ID = A.TASK_ID WHERE O.ORDER_NO = ?", orderNo);
		String orderId = (String) order.get("ORDER_ID");
		controls.accept(orderId, order.get("OPER_KEY"));
		task.workFlowUpdate((String) order.get("TASK_ID"), (String) order.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null, orderId,
				null, "Process Order", null, null);
		orderRelease.releaseOrder(orderId, null);
		SignedInUser.signOut();
		return new Object[] { orderId, order.get("OPER_KEY") };
	}

	/** A QA buyoff, and a step that collects a torque, a serial-tracked shaft and a wrench. */
	private void addTheBuyoffTorqueShaftAndWrench(Object orderId, Object operationKey) {
		jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, OPER_STATUS, EXE_ORDER) "
				+ "VALUES (?, ?, 1, '10', '1', 'PENDING', 1)", orderId, operationKey);
		jdbc.update("INSERT INTO SFWID_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, BUYOFF_ID, BUYOFF_TYPE, BUYOFF_TITLE, REF_ID, "
				+ "DISPLAY_LINE_NO) VALUES (?, ?, -1, '10', 'RB-1', 'QA', 'Inspect', 'RR-B', 1)", orderId, operationKey);
		jdbc.update("INSERT INTO SFWID_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, DAT_COL_ID, DAT_COL_TITLE, FORMAT, "
				+ "LOWER_LIMIT, UPPER_LIMIT, REF_ID, DISPLAY_LINE_NO) VALUES (?, ?, 1, '10', '1', 'RDC-1', 'Torque', 'Numeric', '1', '10', "
				+ "'RR-DC', 1)", orderId, operationKey);
		jdbc.update("INSERT INTO SFWID_OPER_ITEMS (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, PART_DAT_COL_ID, PART_NO, PART_CHG, "
				+ "PLND_ITEM_ID, PLND_ITEM_QTY, UOM, PART_ACTION, SERIAL_FLAG, LOT_FLAG, UID_ITEM_FLAG, REF_ID, DISPLAY_LINE_NO) "
				+ "VALUES (?, ?, 1, '10', '1', ?, 'SHAFT', 'A', 'RO-SHAFT', 1, 'RO-EA', 'USE', 'Y', 'N', 'N', 'RR-P', 1)", orderId,
				operationKey, "RPDC-" + orderId);
		jdbc.update("INSERT INTO SFWID_OPER_TOOL (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, TOOL_ID, TOOL_NO, TOOL_CHG, QTY, REF_ID, "
				+ "DISPLAY_LINE_NO) VALUES (?, ?, 1, '10', '1', 'RT-1', 'WRENCH', 'A', 1, 'RR-T', 1)", orderId, operationKey);
	}

	private void signInTheOperator() {
		addApiUser("OPERATOR");
		jdbc.update("INSERT INTO SFCORE_USER_PRIVS (USERID, PRIV) VALUES ('OPERATOR', 'BUYOFF_QA')");
		bearer = bearerBehindTheLicenseCheck("OPERATOR");
	}

	@After
	public void deleteTheOrders() {
		jdbc.update("DELETE FROM SFWID_ALTERATION_DESC WHERE ALT_ID IN (SELECT ALT_ID FROM SFWID_ORDER_DESC WHERE ITEM_ID = 'RO-PUMP' "
				+ "OR PART_NO = 'P-100' UNION SELECT T.ALT_ID FROM SFFND_ALTERATION_TASK T JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = T.ORDER_ID "
				+ "WHERE O.ITEM_ID = 'RO-PUMP')");
		jdbc.update("DELETE FROM SFWID_AS_WORKED_ITEM WHERE PART_NO = 'SHAFT' AND SERIAL_NO LIKE 'RSH-%'");
		// the rows of the orders, their tasks, and the ERP's plan and part, in every table that names them
		Map<String, List<String>> ids = new HashMap<String, List<String>>();
		ids.put("ORDER_ID", jdbc.queryForList("SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE ITEM_ID = 'RO-PUMP' OR PART_NO = 'P-100'",
				String.class));
		ids.put("TASK_ID", jdbc.queryForList("SELECT TASK_ID FROM SFFND_ALTERATION_TASK WHERE ORDER_ID IN (SELECT ORDER_ID FROM "
				+ "SFWID_ORDER_DESC WHERE ITEM_ID = 'RO-PUMP' OR PART_NO = 'P-100') UNION SELECT TASK_ID FROM SFFND_PLG_TASK WHERE PLAN_ID IN "
				+ "(SELECT PLAN_ID FROM SFPL_PLAN_DESC WHERE PLAN_NO IN ('PL-100', 'PL-PUMP'))", String.class));
		ids.put("PLAN_ID", jdbc.queryForList("SELECT PLAN_ID FROM SFPL_PLAN_DESC WHERE PLAN_NO IN ('PL-100', 'PL-PUMP')", String.class));
		ids.put("ITEM_ID", jdbc.queryForList("SELECT ITEM_ID FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID IN ('RO-PUMP', 'RO-SHAFT', 'RO-TAG') "
				+ "OR PART_NO IN ('P-100', 'T-100')", String.class));
		ids.put("OBJECT_ID", jdbc.queryForList("SELECT OBJECT_ID FROM SFCORE_MM_OBJECT WHERE OBJECT_TAG = 'RO-IMG'", String.class));
		for (Map<String, Object> column : jdbc.queryForList("SELECT TABLE_NAME, COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS C WHERE "
				+ "TABLE_SCHEMA = 'SFMFG' AND COLUMN_NAME IN ('ORDER_ID', 'TASK_ID', 'PLAN_ID', 'ITEM_ID', 'OBJECT_ID') AND EXISTS (SELECT 1 FROM "
				+ "INFORMATION_SCHEMA.TABLES T WHERE T.TABLE_SCHEMA = C.TABLE_SCHEMA AND T.TABLE_NAME = C.TABLE_NAME AND "
				+ "T.TABLE_TYPE = 'BASE TABLE')")) {
			for (String id : ids.get(column.get("COLUMN_NAME"))) {
				jdbc.update("DELETE FROM " + column.get("TABLE_NAME") + " WHERE " + column.get("COLUMN_NAME") + " = ?", id);
			}
		}
		jdbc.update("DELETE FROM SFFND_TOOL WHERE TOOL_NO IN ('T-100', 'RO-WRENCH')");
		jdbc.update("DELETE FROM SFFND_TEXT_OBJECT WHERE PLAIN_TEXT IN ('Keep the pump upright', 'Check the seal')");
		jdbc.update("DELETE FROM SFFND_UID_ENTRY WHERE UID_ENTRY_NAME LIKE 'RO-UID%'");
		jdbc.update("DELETE FROM SFFND_UID_ENTERPRISE_ID WHERE ENTERPRISE_ID = 'D1RO45'");
		jdbc.update("DELETE FROM SFFND_OPER_TYPE_DEF WHERE OPER_TYPE = 'Manufacturing' AND UPDT_USERID = 'SOLUMINA-IC'");
		jdbc.update("DELETE FROM SFPL_PWP_DESC WHERE PWP_ID = 'API INBOUND'");
		jdbc.update("DELETE FROM SFBIS_LOG_TABLES WHERE MESSAGE_TEXT LIKE '%RT-100%' OR MESSAGE_TEXT LIKE '%RT-PUMP%'");
		jdbc.update("DELETE FROM SFFND_UOM_DEF WHERE UOM IN ('RO-EA', 'Nm')");
		jdbc.update("DELETE FROM SFFND_STD_DATCOL_TYPE_DEF WHERE STD_DATCOL_ID = 'DC-TORQUE'");
		jdbc.update("DELETE FROM SFFND_USER_WORK_CENTERS WHERE PKEY = 'RO-PKEY'");
		for (String table : new String[] { "SFFND_WORK_CENTER_DEF", "SFFND_WORK_DEPT_DEF", "SFFND_WORK_LOC_DEF" }) {
			jdbc.update("DELETE FROM " + table + " WHERE LOCATION_ID IN ('L-PLANT', 'RO-LOC')");
		}
		jdbc.update("DELETE FROM SFFND_EDITMODE_STATUS WHERE DOC_TYPE IN ('Process Plan', 'Process Order')");
		jdbc.update("DELETE FROM SFFND_DOC_TYPE_DEF WHERE TASK_TYPE IN ('REPAIR_PLANNING', 'PLANNING')");
		jdbc.update("DELETE FROM SFFND_WORK_FLOW WHERE FROM_TASK_TYPE IN ('REPAIR_PLANNING', 'PLANNING')");
	}

	private void send(MockHttpServletRequestBuilder request, String body) throws Exception {
		MockHttpServletResponse response = call(request.header("Authorization", bearer).contentType(MediaType.APPLICATION_JSON).content(body));
		assertEquals(response.getContentAsString(), 200, response.getStatus());
	}

	/**
	 * Two orders of one unit, each with a QA buyoff and a step that collects a torque, a serial-tracked shaft and a
	 * wrench. At each unit the operator collects the torque, the shaft and the wrench, accepts the buyoff, reopens it and
	 * accepts it again, and completes the operation: both orders close with their unit complete, and the unit's change
	 * log shows each accept, the reopening and the completion once.
	 */
	@Test
	public void theUnitsOfTwoReleasedOrdersAreWorkedAndTheOrdersClose() throws Exception {
		for (int n = 1; n <= 2; n++) {
			release("RWO-" + n, "RSN-" + n, this::addTheBuyoffTorqueShaftAndWrench);
		}
		signInTheOperator();
		for (Map<String, Object> order : jdbc.queryForList("SELECT O.ORDER_ID, O.ORDER_NO, D.OPER_KEY FROM SFWID_ORDER_DESC O JOIN "
				+ "SFWID_OPER_DESC D ON D.ORDER_ID = O.ORDER_ID AND D.STEP_KEY = -1 WHERE O.ITEM_ID = 'RO-PUMP'")) {
			String n = ((String) order.get("ORDER_NO")).substring(4);
			String operation = "/api/v1.0/workorders/" + order.get("ORDER_ID") + "/operations/" + order.get("OPER_KEY");
			String unit = "\"serialNo\":\"RSN-" + n + "\",\"lotNo\":\"N/A\"";
			send(post(operation + "/dcExecution"), "{\"stepKey\":1,\"refId\":\"RR-DC\",\"datColId\":\"RDC-1\",\"datColType\":\"TORQUE\","
					+ "\"format\":\"Numeric\",\"dcValue\":\"5\"," + unit + "}");
			send(post(operation + "/partExecution"), "{\"stepKey\":1,\"refId\":\"RR-P\",\"partDatColId\":\"RPDC-" + order.get("ORDER_ID")
					+ "\",\"plannedItemId\":\"RO-SHAFT\",\"assignItemId\":\"RO-SHAFT\",\"compPartNo\":\"SHAFT\",\"compPartChange\":\"A\","
					+ "\"actualQuantity\":1,\"compSerialNumber\":\"RSH-" + n + "\"," + unit + "}");
			send(post(operation + "/toolExecution"), "{\"stepKey\":1,\"refId\":\"RR-T\",\"toolId\":\"RT-1\",\"toolNumber\":\"WRENCH\","
					+ "\"toolChange\":\"A\",\"toolQuantity\":1," + unit + "}");
			String buyoff = "{\"stepKey\":-1,\"buyoffId\":\"RB-1\",\"buyoffType\":\"QA\",\"buyoffStatus\":\"%s\"," + unit + "}";
			send(post(operation + "/buyoffExecution"), String.format(buyoff, "ACCEPT"));
			send(put(operation + "/buyoffExecution"), String.format(buyoff, "REOPEN"));
			send(post(operation + "/buyoffExecution"), String.format(buyoff, "ACCEPT"));
			send(put(operation + "/completeOperation").param("serialNumber", "RSN-" + n).param("lotNumber", "N/A"), "");

			List<String> changes = changeLog(operation, "RSN-" + n);
			assertEquals(changes.toString(), 2, Collections.frequency(changes, "OPERATOR Buyoff Collected ACCEPT"));
			assertEquals(changes.toString(), 1, Collections.frequency(changes, "OPERATOR Buyoff Collected OPEN"));
			assertEquals(changes.toString(), 1, Collections.frequency(changes, "OPERATOR Operation Complete "));
		}
		assertEquals("CLOSE 1 CLOSE 1", jdbc.queryForObject("SELECT LISTAGG(ORDER_STATUS || ' ' || ORDER_COMPLETE_QTY, ' ') "
				+ "WITHIN GROUP (ORDER BY ORDER_NO) FROM SFWID_ORDER_DESC WHERE ITEM_ID = 'RO-PUMP'", String.class));
	}

	/** The unit's change log: "user action buyoffStatus" each. */
	private List<String> changeLog(String operation, String serial) throws Exception {
		List<String> changes = new ArrayList<String>();
		for (JsonNode entry : data(bearer, get(operation + "/changeLog").param("serialNumber", serial)).get("result")) {
			changes.add(entry.path("userId").asText() + " " + entry.path("action").asText() + " " + entry.path("buyoffStatus").asText());
		}
		return changes;
	}

	private String errorCode(MockHttpServletResponse response) throws Exception {
		return new ObjectMapper().readTree(response.getContentAsString()).path("errorCode").asText();
	}

	/**
	 * An order of two units whose operation holds two buyoffs and nothing else: the units accept the first (which starts
	 * them); a hold "Seal kit missing" on the operation that names no unit refuses their second accept and their
	 * completion until it is resolved; then they accept the second, one unit reopens it, accepts it again and edits its
	 * comment, and both complete. The supervisor view counts the two units complete; the change log shows what the
	 * operator did, and nothing of the release or of the second buyoff opening after the first.
	 */
	@Test
	public void aHoldOnTheOperationStopsBothUnitsUntilItIsResolved() throws Exception {
		Object[] order = release("RWO-3", "RSN-3A;RSN-3B", (orderId, operationKey) -> jdbc.update("INSERT INTO SFWID_OPER_BUYOFF "
				+ "(ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, BUYOFF_ID, BUYOFF_TYPE, BUYOFF_TITLE, REF_ID, DISPLAY_LINE_NO) VALUES "
				+ "(?, ?, -1, '10', 'RB-1', 'QA', 'Inspect', 'RR-B', 1), (?, ?, -1, '10', 'RB-2', 'QA', 'Seal', 'RR-B', 2)", orderId,
				operationKey, orderId, operationKey));
		signInTheOperator();
		String operation = "/api/v1.0/workorders/" + order[0] + "/operations/" + order[1];
		String buyoff = "{\"stepKey\":-1,\"buyoffId\":\"%s\",\"buyoffType\":\"QA\",\"buyoffStatus\":\"%s\",\"comments\":\"%s\","
				+ "\"serialNo\":\"%s\",\"lotNo\":\"N/A\"}";
		String[] units = { "RSN-3A", "RSN-3B" };
		for (String unit : units) {
			send(post(operation + "/buyoffExecution"), String.format(buyoff, "RB-1", "ACCEPT", "", unit));
		}
		SignedInUser.signIn("SUPERVISOR");
		hold.insertHold((String) order[0], "10", "OPER HOLD", "OPER STOP", "", "Seal kit missing", "RWO-3", null, null, null, null, null,
				null, null);
		SignedInUser.signOut();
		for (String unit : units) {
			MockHttpServletResponse refused = call(put(operation + "/completeOperation").header("Authorization", bearer)
					.param("serialNumber", unit).param("lotNumber", "N/A"));
			assertEquals(refused.getContentAsString(), "MFI_20A6BD881C114013876687D5D05850ED", errorCode(refused));
		}
		MockHttpServletResponse refused = call(post(operation + "/buyoffExecution").header("Authorization", bearer)
				.contentType(MediaType.APPLICATION_JSON).content(String.format(buyoff, "RB-2", "ACCEPT", "", "RSN-3A")));
		assertEquals(refused.getContentAsString(), "MFI_20A6BD881C114013876687D5D05850ED", errorCode(refused));

		send(post("/api/v1.0/unitInfo/resolveHolds"), "{\"orderId\":\"" + order[0] + "\",\"operationNo\":\"10\",\"holdId\":\""
				+ jdbc.queryForObject("SELECT HOLD_ID FROM SFWID_HOLDS WHERE ORDER_ID = ? AND HOLD_TYPE = 'OPER HOLD'", String.class, order[0])
				+ "\",\"notes\":\"Seal kit delivered\"}");
		for (String unit : units) {
			send(post(operation + "/buyoffExecution"), String.format(buyoff, "RB-2", "ACCEPT", "", unit));
		}
		send(put(operation + "/buyoffExecution"), String.format(buyoff, "RB-2", "REOPEN", "", "RSN-3A"));
		send(post(operation + "/buyoffExecution"), String.format(buyoff, "RB-2", "ACCEPT", "", "RSN-3A"));
		send(put(operation + "/buyoffExecution"), String.format(buyoff, "RB-2", "ACCEPT", "sealed", "RSN-3A"));
		for (String unit : units) {
			send(put(operation + "/completeOperation").param("serialNumber", unit).param("lotNumber", "N/A"), "");
		}

		assertEquals(2, data(bearer, get("/api/v1.0/supervisorview/operationSummaryInfo").param("orderId", (String) order[0])
				.param("operKey", String.valueOf(order[1]))).get("completeQty").asInt());
		List<String> changes = changeLog(operation, "RSN-3A");
		changes.removeIf(change -> !change.contains("Buyoff"));
		Collections.sort(changes);
		assertEquals("[OPERATOR Buyoff Collected ACCEPT, OPERATOR Buyoff Collected ACCEPT, OPERATOR Buyoff Collected ACCEPT, "
				+ "OPERATOR Buyoff Collected OPEN]", changes.toString());
	}

	/** Operation 10 holds a step of text alone: nothing to collect. */
	private void addATextStep(Object orderId, Object operationKey) {
		jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, OPER_STATUS, EXE_ORDER) "
				+ "VALUES (?, ?, 1, '10', '1', 'PENDING', 1)", orderId, operationKey);
		jdbc.update("INSERT INTO SFWID_OPER_TEXT (ORDER_ID, OPER_KEY, STEP_KEY, TEXT_TYPE, TEXT) VALUES (?, ?, 1, 'Step Text', "
				+ "'Check the seal')", orderId, operationKey);
	}

	/**
	 * An order of two units whose operation holds a step of text alone: the completion starts each unit still in queue.
	 * A hold without a hold type is refused (MFI_1103) and the operation's hold list answers with the one hold raised, an
	 * OPER STOP on RSN-4A, which refuses its completion until it is resolved; RSN-4B completes meanwhile, then RSN-4A, and
	 * the order closes.
	 */
	@Test
	public void anOperationOfTextAloneIsCompletedForBothUnitsAndAHoldOnOneStopsIt() throws Exception {
		Object[] order = release("RWO-4", "RSN-4A;RSN-4B", this::addATextStep);
		signInTheOperator();
		String operation = "/api/v1.0/workorders/" + order[0] + "/operations/" + order[1];
		SignedInUser.signIn("SUPERVISOR");
		try {
			hold.insertHold((String) order[0], "10", null, "OPER STOP", "", "No type", "RWO-4", null, null, null, null, null, null, null);
			fail("a hold without type was raised");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("(Msg ID: MFI_1103)"));
		}
		hold.insertHold((String) order[0], "10", "OPER HOLD", "OPER STOP", "", "Seal kit missing", "RWO-4", "RSN-4A", null, null, null,
				null, null, null);
		SignedInUser.signOut();
		assertEquals(1, data(bearer, get(operation + "/holds")).size());
		MockHttpServletResponse refused = call(put(operation + "/completeOperation").header("Authorization", bearer)
				.param("serialNumber", "RSN-4A").param("lotNumber", "N/A"));
		assertEquals(refused.getContentAsString(), "MFI_20A6BD881C114013876687D5D05850ED", errorCode(refused));
		send(put(operation + "/completeOperation").param("serialNumber", "RSN-4B").param("lotNumber", "N/A"), "");

		send(post("/api/v1.0/unitInfo/resolveHolds"), "{\"orderId\":\"" + order[0] + "\",\"operationNo\":\"10\",\"holdId\":\""
				+ jdbc.queryForObject("SELECT HOLD_ID FROM SFWID_HOLDS WHERE ORDER_ID = ? AND HOLD_TYPE = 'OPER HOLD'", String.class, order[0])
				+ "\",\"notes\":\"Seal kit delivered\"}");
		send(put(operation + "/completeOperation").param("serialNumber", "RSN-4A").param("lotNumber", "N/A"), "");
		assertEquals("CLOSE 2", jdbc.queryForObject("SELECT ORDER_STATUS || ' ' || ORDER_COMPLETE_QTY FROM SFWID_ORDER_DESC WHERE "
				+ "ORDER_ID = ?", String.class, order[0]));
	}

	/**
	 * An order of two units whose operation holds a step of text alone is closed through REST, and a supervisor reopens the
	 * operation of RSN-7A (bean serialOperation): the order, its lot and the operation count one unit complete, and the
	 * operation and the unit's operation are open without an end. RSN-7A completed again closes the order at 2 of 2, its
	 * lot at 2, and the supervisor view counts 2 complete.
	 */
	@Test
	public void aUnitReopenedByASupervisorIsTakenOffTheOrderOnceAndClosesItAgain() throws Exception {
		Object[] order = release("RWO-7", "RSN-7A;RSN-7B", this::addATextStep);
		signInTheOperator();
		String operation = "/api/v1.0/workorders/" + order[0] + "/operations/" + order[1];
		for (String unit : new String[] { "RSN-7A", "RSN-7B" }) {
			send(put(operation + "/completeOperation").param("serialNumber", unit).param("lotNumber", "N/A"), "");
		}
		SignedInUser.signIn("SUPERVISOR", "ORDER_OPER_REOPEN");
		serialOperation.reopenOperation((String) order[0], (Number) order[1], "RSN-7A");
		SignedInUser.signOut();
		String quantities = "SELECT O.ORDER_STATUS || ' ' || O.ORDER_COMPLETE_QTY || ', lot ' || L.LOT_COMPLETE_QTY || ', ' || D.OPER_STATUS "
				+ "|| ' ' || D.COMPLETE_QTY || NVL2(D.ACTUAL_END_DATE, ' ended', '') || ', ' || U.SERIAL_OPER_STATUS || NVL2(U.ACTUAL_END_DATE, "
				+ "' ended', '') FROM SFWID_ORDER_DESC O JOIN SFWID_OPER_DESC D ON D.ORDER_ID = O.ORDER_ID AND D.STEP_KEY = -1 JOIN "
				+ "SFWID_SERIAL_DESC S ON S.ORDER_ID = O.ORDER_ID JOIN SFWID_LOT_DESC L ON L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID JOIN "
				+ "SFWID_SERIAL_OPER U ON U.ORDER_ID = O.ORDER_ID AND U.OPER_KEY = D.OPER_KEY AND U.STEP_KEY = -1 AND U.SERIAL_ID = S.SERIAL_ID "
				+ "WHERE O.ORDER_ID = ? AND S.SERIAL_NO = 'RSN-7A'";
		assertEquals("ACTIVE 1, lot 1, ACTIVE 1, ACTIVE", jdbc.queryForObject(quantities, String.class, order[0]));

		send(put(operation + "/completeOperation").param("serialNumber", "RSN-7A").param("lotNumber", "N/A"), "");
		assertEquals("CLOSE 2, lot 2, CLOSE 2 ended, COMPLETE ended", jdbc.queryForObject(quantities, String.class, order[0]));
		assertEquals(2, data(bearer, get("/api/v1.0/supervisorview/operationSummaryInfo").param("orderId", (String) order[0])
				.param("operKey", String.valueOf(order[1]))).get("completeQty").asInt());
	}

	/**
	 * A lot order of 2.35 whose lot a supervisor splits (bean lot) into RL-1 of 2.15 and RL-2 of 0.2: both lots complete the
	 * operation through REST, and a supervisor reopens it for both (bean serialOperation): the supervisor view counts none
	 * complete at the operation until the lots complete it again.
	 */
	@Test
	public void theOperationOfALotOrderReopenedByASupervisorCountsNoneCompleteUntilItClosesAgain() throws Exception {
		lotOrderOf3("RO-LOT", "RL-1 2.35");
		jdbc.update("UPDATE SFWID_ORDER_DESC SET ORDER_QTY = 2.35 WHERE ORDER_ID = 'RO-LOT'");
		SignedInUser.signIn("SUPERVISOR");
		lot.splitLot("RO-PUMP", "RL-1", "RL-2", new BigDecimal("0.2"));
		SignedInUser.signOut();
		signInTheOperator();
		String operation = "/api/v1.0/workorders/RO-LOT/operations/1";
		MockHttpServletRequestBuilder summary = get("/api/v1.0/supervisorview/operationSummaryInfo").param("orderId", "RO-LOT")
				.param("operKey", "1");
		for (String lotNo : new String[] { "RL-1", "RL-2" }) {
			send(put(operation + "/completeOperation").param("serialNumber", "N/A").param("lotNumber", lotNo), "");
		}
		SignedInUser.signIn("SUPERVISOR", "ORDER_OPER_REOPEN");
		serialOperation.reopenOperation("RO-LOT", 1, "N/A;N/A2");
		SignedInUser.signOut();
		assertEquals("ACTIVE 0 of 2.35", supervisorView(summary));

		for (String lotNo : new String[] { "RL-1", "RL-2" }) {
			send(put(operation + "/completeOperation").param("serialNumber", "N/A").param("lotNumber", lotNo), "");
		}
		assertEquals("CLOSE 2.35 of 2.35", supervisorView(summary));
	}

	/** Lot order orderId of the pump of 3 at its operation 10 (key 1), with its lots ("number quantity"), each an as-worked item. */
	private void lotOrderOf3(String orderId, String... lots) {
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, ORDER_QTY, ORDER_SCRAP_QTY, SERIAL_FLAG, LOT_FLAG, "
				+ "OPERATION_OVERLAP_FLAG, ITEM_ID, PART_NO) VALUES (?, ?, 'IN QUEUE', 3, 0, 'N', 'Y', 'N', 'RO-PUMP', 'PUMP')", orderId, orderId);
		jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, OPER_STATUS) VALUES (?, 1, -1, '10', 'IN QUEUE')", orderId);
		for (String lot : lots) {
			String[] lotNo = lot.split(" ");
			jdbc.update("INSERT INTO SFWID_LOT_DESC (ORDER_ID, LOT_ID, LOT_NO, LOT_QTY) VALUES (?, ?, ?, ?)", orderId, lotNo[0], lotNo[0], lotNo[1]);
			jdbc.update("INSERT INTO SFWID_SERIAL_DESC (ORDER_ID, LOT_ID, SERIAL_ID, SERIAL_NO, SERIAL_STATUS) VALUES (?, ?, 'N/A', 'N/A', "
					+ "'IN QUEUE')", orderId, lotNo[0]);
			jdbc.update("INSERT INTO SFWID_SERIAL_OPER (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, SERIAL_OPER_STATUS) VALUES (?, 1, -1, ?, "
					+ "'N/A', 'IN QUEUE')", orderId, lotNo[0]);
			jdbc.update("INSERT INTO SFWID_AS_WORKED_ITEM (PART_NO, LOT_NO, SERIAL_NO, LOT_ID, SERIAL_ID, ORDER_ID, LOT_QTY, LOT_FLAG, SERIAL_FLAG, "
					+ "SCRAP_FLAG) VALUES ('PUMP', ?, 'N/A', ?, 'N/A', ?, ?, 'Y', 'N', 'N')", lotNo[0], lotNo[0], orderId, lotNo[1]);
		}
	}

	/**
	 * Lot RS-A of 3 split (bean lot) into RS-B of 1: both are lots of the order, RS-A of 2 and RS-B of 1, and RS-B's unit
	 * has the operation history of RS-A's unit besides its own; a split into the same lot number is refused.
	 */
	@Test
	public void aLotSplitInTwoLeavesBothOnTheOrderWithTheirQuantitiesAndHistory() {
		lotOrderOf3("RO-LOTS", "RS-A 3");
		SignedInUser.signIn("SUPERVISOR");
		lot.splitLot("RO-PUMP", "RS-A", "RS-B", 1);
		try {
			lot.splitLot("RO-PUMP", "RS-A", "RS-A", 1);
			fail("a lot was split into its own number");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_AE127F687E5745B296DBB61FD8D2E02C"));
		}
		SignedInUser.signOut();
		assertEquals("RS-A 2 1, RS-B 1 2", jdbc.queryForObject("SELECT LISTAGG(L.LOT_NO || ' ' || L.LOT_QTY || ' ' || (SELECT COUNT(*) FROM "
				+ "SFWID_SERIAL_OPER_HIST H WHERE H.ORDER_ID = L.ORDER_ID AND H.LOT_ID = L.LOT_ID), ', ') WITHIN GROUP (ORDER BY L.LOT_NO) "
				+ "FROM SFWID_LOT_DESC L WHERE L.ORDER_ID = 'RO-LOTS'", String.class));
	}

	/**
	 * Lot S-1 of 3 split (bean lot) into S-2 of 1, whose row keeps the update user, time stamp and last action of S-1's: each
	 * lot completed through REST by its lot number (serial N/A) adds its own quantity to the operation, 2 after S-1 and 3
	 * after S-2, when the order closes; the display of lot S-2 shows it on the order.
	 */
	@Test
	public void eachLotOfALotSplitInTwoIsCompletedByItsNumberAndTheOperationCountsItsQuantity() throws Exception {
		lotOrderOf3("RO-LOT3", "S-1 3");
		jdbc.update("UPDATE SFWID_LOT_DESC SET UPDT_USERID = 'PLANNER', TIME_STAMP = DATE '2024-05-06', LAST_ACTION = 'RELEASE' WHERE "
				+ "ORDER_ID = 'RO-LOT3'");
		SignedInUser.signIn("SUPERVISOR");
		lot.splitLot("RO-PUMP", "S-1", "S-2", 1);
		SignedInUser.signOut();
		assertEquals("PLANNER 2024-05-06 RELEASE", jdbc.queryForObject("SELECT UPDT_USERID || ' ' || TO_CHAR(TIME_STAMP, 'YYYY-MM-DD') "
				+ "|| ' ' || LAST_ACTION FROM SFWID_LOT_DESC WHERE LOT_NO = 'S-2'", String.class));
		signInTheOperator();
		String operation = "/api/v1.0/workorders/RO-LOT3/operations/1";
		String quantities = "SELECT O.ORDER_STATUS || ' ' || D.COMPLETE_QTY FROM SFWID_ORDER_DESC O JOIN SFWID_OPER_DESC D ON "
				+ "D.ORDER_ID = O.ORDER_ID WHERE O.ORDER_ID = 'RO-LOT3'";
		send(put(operation + "/completeOperation").param("serialNumber", "N/A").param("lotNumber", "S-1"), "");
		assertEquals("ACTIVE 2", jdbc.queryForObject(quantities, String.class));
		send(put(operation + "/completeOperation").param("serialNumber", "N/A").param("lotNumber", "S-2"), "");
		assertEquals("CLOSE 3", jdbc.queryForObject(quantities, String.class));
		assertEquals("RO-LOT3", data(bearer, get("/api/v1.0/unitInfo/displayUnit").param("partNumber", "PUMP").param("lotNumber", "S-2"))
				.path(0).path("orderNo").asText());
	}

	/**
	 * Lot LT-J of 3 split (bean lot) into LT-K and LT-L of 1, whose units are both N/A2: a completion through REST with an
	 * empty lot number names no lot of the three (MFI_1007) and completes none; LT-K and LT-L, given with serial N/A2, each
	 * complete by their own number.
	 */
	@Test
	public void aLotOrderOfSeveralLotsCompletesTheLotOfTheNumberGivenAndNoneWithoutOne() throws Exception {
		lotOrderOf3("RO-LOT4", "LT-J 3");
		SignedInUser.signIn("SUPERVISOR");
		lot.splitLot("RO-PUMP", "LT-J", "LT-K", 1);
		lot.splitLot("RO-PUMP", "LT-J", "LT-L", 1);
		SignedInUser.signOut();
		signInTheOperator();
		String operation = "/api/v1.0/workorders/RO-LOT4/operations/1";
		String lots = "SELECT LISTAGG(L.LOT_NO || ' ' || S.SERIAL_NO || ' ' || O.SERIAL_OPER_STATUS, ', ') WITHIN GROUP (ORDER BY L.LOT_NO) "
				+ "FROM SFWID_LOT_DESC L JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = L.ORDER_ID AND S.LOT_ID = L.LOT_ID JOIN SFWID_SERIAL_OPER O "
				+ "ON O.ORDER_ID = S.ORDER_ID AND O.LOT_ID = S.LOT_ID AND O.SERIAL_ID = S.SERIAL_ID WHERE L.ORDER_ID = 'RO-LOT4'";
		MockHttpServletResponse refused = call(put(operation + "/completeOperation").header("Authorization", bearer)
				.param("serialNumber", "N/A").param("lotNumber", ""));
		assertEquals(refused.getContentAsString(), "MFI_1007", errorCode(refused));
		assertEquals("LT-J N/A IN QUEUE, LT-K N/A2 IN QUEUE, LT-L N/A2 IN QUEUE", jdbc.queryForObject(lots, String.class));
		send(put(operation + "/completeOperation").param("serialNumber", "N/A2").param("lotNumber", "LT-L"), "");
		assertEquals("LT-J N/A IN QUEUE, LT-K N/A2 IN QUEUE, LT-L N/A2 COMPLETE", jdbc.queryForObject(lots, String.class));
		send(put(operation + "/completeOperation").param("serialNumber", "N/A2").param("lotNumber", "LT-K"), "");
		assertEquals("LT-J N/A IN QUEUE, LT-K N/A2 COMPLETE, LT-L N/A2 COMPLETE", jdbc.queryForObject(lots, String.class));
	}

	/**
	 * A completion through REST naming neither unit nor lot completes the only lot of a lot order of one lot (RN-1), and names
	 * none of a lot order of two lots (RN-A, RN-B) or of a serial order (RSN-9): each is refused as an unknown unit is
	 * (MFI_1007) and stays in queue.
	 */
	@Test
	public void aCompletionNamingNeitherUnitNorLotCompletesTheLotOfAnOrderOfOneLotOnly() throws Exception {
		lotOrderOf3("RO-LOT5", "RN-1 3");
		lotOrderOf3("RO-LOT6", "RN-A 2", "RN-B 1");
		Object[] order = release("RWO-9", "RSN-9", this::addATextStep);
		signInTheOperator();
		send(put("/api/v1.0/workorders/RO-LOT5/operations/1/completeOperation").param("serialNumber", "").param("lotNumber", ""), "");
		for (String operation : new String[] { "RO-LOT6/operations/1", order[0] + "/operations/" + order[1] }) {
			MockHttpServletResponse refused = call(put("/api/v1.0/workorders/" + operation + "/completeOperation").header("Authorization",
					bearer).param("serialNumber", "").param("lotNumber", ""));
			assertEquals(refused.getContentAsString(), "MFI_1007", errorCode(refused));
		}
		assertEquals("[RO-LOT5 COMPLETE, RO-LOT6 IN QUEUE, RO-LOT6 IN QUEUE, RWO-9 IN QUEUE]", jdbc.queryForList("SELECT O.ORDER_NO || ' ' "
				+ "|| U.SERIAL_OPER_STATUS FROM SFWID_SERIAL_OPER U JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = U.ORDER_ID WHERE O.ORDER_NO IN "
				+ "('RO-LOT5', 'RO-LOT6', 'RWO-9') AND U.STEP_KEY = -1 ORDER BY 1", String.class).toString());
	}

	/**
	 * Lot D-1 of 3 split (bean lot) into D-2 of 1: a torque collected through REST on D-1 starts D-1 alone, D-2 stays in
	 * queue, and the value (5) is D-1's.
	 */
	@Test
	public void aDataCollectionOnOneLotOfASplitOrderStartsThatLotOnly() throws Exception {
		lotOrderOf3("RO-LOT7", "D-1 3");
		jdbc.update("INSERT INTO SFWID_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, DAT_COL_ID, DAT_COL_TITLE, FORMAT, LOWER_LIMIT, "
				+ "UPPER_LIMIT, REF_ID, DISPLAY_LINE_NO) VALUES ('RO-LOT7', 1, -1, '10', 'RDC-7', 'Torque', 'Numeric', '1', '10', 'RR-DC7', 1)");
		SignedInUser.signIn("SUPERVISOR");
		lot.splitLot("RO-PUMP", "D-1", "D-2", 1);
		SignedInUser.signOut();
		signInTheOperator();
		send(post("/api/v1.0/workorders/RO-LOT7/operations/1/dcExecution"), "{\"stepKey\":-1,\"refId\":\"RR-DC7\",\"datColId\":\"RDC-7\","
				+ "\"datColType\":\"TORQUE\",\"format\":\"Numeric\",\"dcValue\":\"5\",\"serialNo\":\"N/A\",\"lotNo\":\"D-1\"}");
		assertEquals("D-1 ACTIVE 5, D-2 IN QUEUE -", jdbc.queryForObject("SELECT LISTAGG(L.LOT_NO || ' ' || U.SERIAL_OPER_STATUS || ' ' || "
				+ "NVL((SELECT MAX(C.DCVALUE) FROM SFWID_SERIAL_OPER_DAT_COL C WHERE C.ORDER_ID = U.ORDER_ID AND C.LOT_ID = U.LOT_ID), '-'), "
				+ "', ') WITHIN GROUP (ORDER BY L.LOT_NO) FROM SFWID_SERIAL_OPER U JOIN SFWID_LOT_DESC L ON L.ORDER_ID = U.ORDER_ID AND "
				+ "L.LOT_ID = U.LOT_ID WHERE U.ORDER_ID = 'RO-LOT7' AND U.STEP_KEY = -1", String.class));
	}

	/**
	 * A lot order of 3 in lots RL-A of 2 and RL-B of 1: RL-B completed through REST adds its 1 to itself and to the order,
	 * whose operation details then count as the operator view does (the order's 3, 1 of its 2 lots complete, 50%); RL-A
	 * completed adds its 2, and the order closes at 3.
	 */
	@Test
	public void eachLotOfALotOrderCompletesItsOwnQuantityAndTheLastClosesTheOrder() throws Exception {
		lotOrderOf3("RO-LOT2", "RL-A 2", "RL-B 1");
		signInTheOperator();
		String operation = "/api/v1.0/workorders/RO-LOT2/operations/1";
		String quantities = "SELECT MAX(O.ORDER_STATUS) || ' ' || MAX(O.ORDER_COMPLETE_QTY) || ', ' || LISTAGG(L.LOT_NO || ' ' || "
				+ "NVL(L.LOT_COMPLETE_QTY, 0), ', ') WITHIN GROUP (ORDER BY L.LOT_NO) FROM SFWID_ORDER_DESC O JOIN SFWID_LOT_DESC L ON "
				+ "L.ORDER_ID = O.ORDER_ID WHERE O.ORDER_ID = 'RO-LOT2'";
		send(put(operation + "/completeOperation").param("serialNumber", "N/A").param("lotNumber", "RL-B"), "");
		assertEquals("ACTIVE 1, RL-A 0, RL-B 1", jdbc.queryForObject(quantities, String.class));
		JsonNode details = data(bearer, get(operation));
		assertEquals("3 1 50", details.get("operQty") + " " + details.get("completeOperQty") + " " + details.get("progress"));

		send(put(operation + "/completeOperation").param("serialNumber", "N/A").param("lotNumber", "RL-A"), "");
		assertEquals("CLOSE 3, RL-A 2, RL-B 1", jdbc.queryForObject(quantities, String.class));
	}

	/** The operation in the supervisor view: "status completeQty of totalQty". */
	private String supervisorView(MockHttpServletRequestBuilder summary) throws Exception {
		JsonNode operation = data(bearer, summary);
		return operation.get("operStatus").asText() + " " + operation.get("completeQty") + " of " + operation.get("totalQty");
	}

	/**
	 * The operator's Next (bean operation) at the operation of a released order that the order's alteration wrote, once its
	 * unit started (bean serialOperStart), offers to complete the unit with the shipped settings: the Next reads the
	 * deviation acknowledgement of the alteration with its horizon, READ_ACKNOWLEDGE_HORIZON_DAYS.
	 */
	@Test
	public void theNextAfterTheStartOfAUnitOffersToCompleteIt() {
		Object[] order = release("RWO-8", "RSN-8", (orderId, operationKey) -> jdbc.update("UPDATE SFWID_OPER_DESC SET ALT_ID = (SELECT "
				+ "ALT_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = ?) WHERE ORDER_ID = ?", orderId, orderId));
		Map<String, Object> unit = jdbc.queryForMap("SELECT LOT_ID, SERIAL_ID FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ?", order[0]);
		SignedInUser.signIn("OPERATOR", "ORDER_SIGNON");
		SoluminaContextHolder.getUserContext().setConnectionId("C-OPERATOR");
		serialOperStart.startOperation((String) order[0], (Number) order[1], (String) unit.get("LOT_ID"), (String) unit.get("SERIAL_ID"), "N",
				false, false, false, "Y", null);
		SoluminaContextHolder.getUserContext().clearEvents();
		operation.chooseNextTask((String) order[0], (Number) order[1], -1, "OPER_NO", null);
		String events = SoluminaContextHolder.getUserContext().getEvents().toString();
		SignedInUser.signOut();
		assertTrue(events, events.contains("@Caption=Complete Unit"));
	}

	/**
	 * A blank serial number on an order of two units names none of them (MFI_1007, as an unknown one): both stay in queue.
	 */
	@Test
	public void aBlankSerialNumberCompletesNoUnit() throws Exception {
		Object[] order = release("RWO-5", "RSN-5A;RSN-5B", this::addATextStep);
		signInTheOperator();
		MockHttpServletResponse refused = call(put("/api/v1.0/workorders/" + order[0] + "/operations/" + order[1] + "/completeOperation")
				.header("Authorization", bearer).param("serialNumber", "").param("lotNumber", "N/A"));
		assertEquals(refused.getContentAsString(), "MFI_1007", errorCode(refused));
		assertEquals("[IN QUEUE, IN QUEUE]", jdbc.queryForList("SELECT SERIAL_OPER_STATUS FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? "
				+ "AND STEP_KEY = -1", String.class, order[0]).toString());
	}

	/**
	 * The ERP issues order RWO-N1 of two units without a routing; its message carries operations 10 and 20, which follows
	 * 10. The planner gives operation 10 a QA buyoff, completes the order's planning and releases it: both units are in
	 * queue at operation 10 alone, and each goes on to 20 when it accepts the buyoff and completes 10, in process since its
	 * start, as the order is active with an actual start since the first.
	 */
	@Test
	public void theUnitsOfAnOrderOfTheErpWithoutARoutingGoFromOperation10To20() throws Exception {
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC) VALUES ('L-PLANT', 'PLANT')");
		String operation10 = "<WorkOrderRouteOperation><DocumentID><ID>10</ID></DocumentID></WorkOrderRouteOperation>";
		OperationImplTest.receive(jdbc.getDataSource(), workOrderListener, OperationImplTest.erpOrder("RWO-N1", "PUMP", null, "Pending")
				.replace(">1</OrderQuantity>", ">2</OrderQuantity><SerializedLot><SerialNumber>RSN-N1A</SerialNumber><SerialNumber>"
						+ "RSN-N1B</SerialNumber></SerializedLot>").replace(operation10, operation10 + "<WorkOrderRouteOperation><DocumentID>"
						+ "<ID>20</ID></DocumentID><PreviousOperation><DocumentID><ID>10</ID></DocumentID></PreviousOperation>"
						+ "</WorkOrderRouteOperation>"));
		Map<String, Object> order = jdbc.queryForMap("SELECT O.ORDER_ID, D.OPER_KEY, T.TASK_ID, T.TASK_TYPE FROM SFWID_ORDER_DESC O JOIN "
				+ "SFWID_OPER_DESC D ON D.ORDER_ID = O.ORDER_ID AND D.OPER_NO = '10' JOIN SFFND_ALTERATION_TASK A ON A.ORDER_ID = O.ORDER_ID "
				+ "JOIN SFFND_TASK T ON T.TASK_ID = A.TASK_ID WHERE O.ORDER_NO = 'RWO-N1'");
		jdbc.update("INSERT INTO SFWID_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, BUYOFF_ID, BUYOFF_TYPE, BUYOFF_TITLE, REF_ID, "
				+ "DISPLAY_LINE_NO) VALUES (?, ?, -1, '10', 'RB-1', 'QA', 'Inspect', 'RR-B', 1)", order.get("ORDER_ID"), order.get("OPER_KEY"));
		SignedInUser.signIn("PLANNER", "PLANNING", "ORDER_RELEASE", "EXTERNAL_ORDER_RELEASE");
		task.workFlowUpdate((String) order.get("TASK_ID"), (String) order.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null,
				(String) order.get("ORDER_ID"), null, "Process Order", null, null);
		orderRelease.releaseOrder((String) order.get("ORDER_ID"), null);
		String inQueue = "SELECT S.SERIAL_NO || ' ' || D.OPER_NO FROM SFWID_SERIAL_OPER U JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = "
				+ "U.ORDER_ID AND S.SERIAL_ID = U.SERIAL_ID JOIN SFWID_OPER_DESC D ON D.ORDER_ID = U.ORDER_ID AND D.OPER_KEY = U.OPER_KEY "
				+ "AND D.STEP_KEY = -1 WHERE U.ORDER_ID = ? AND U.STEP_KEY = -1 AND U.SERIAL_OPER_STATUS = 'IN QUEUE' ORDER BY 1";
		assertEquals("[RSN-N1A 10, RSN-N1B 10]", jdbc.queryForList(inQueue, String.class, order.get("ORDER_ID")).toString());

		signInTheOperator();
		String operation = "/api/v1.0/workorders/" + order.get("ORDER_ID") + "/operations/" + order.get("OPER_KEY");
		for (String serial : new String[] { "RSN-N1A", "RSN-N1B" }) {
			send(post(operation + "/buyoffExecution"), "{\"stepKey\":-1,\"buyoffId\":\"RB-1\",\"buyoffType\":\"QA\",\"buyoffStatus\":"
					+ "\"ACCEPT\",\"serialNo\":\"" + serial + "\",\"lotNo\":\"N/A\"}");
			send(put(operation + "/completeOperation").param("serialNumber", serial).param("lotNumber", "N/A"), "");
		}
		assertEquals("[RSN-N1A 20, RSN-N1B 20]", jdbc.queryForList(inQueue, String.class, order.get("ORDER_ID")).toString());
		assertEquals("ACTIVE started: RSN-N1A IN PROCESS started, RSN-N1B IN PROCESS started", jdbc.queryForObject("SELECT "
				+ "MAX(O.ORDER_STATUS || NVL2(O.ACTUAL_START_DATE, ' started', '')) || ': ' || LISTAGG(S.SERIAL_NO || ' ' || "
				+ "S.SERIAL_STATUS || NVL2(S.ACTUAL_START_DATE, ' started', ''), ', ') WITHIN GROUP (ORDER BY S.SERIAL_NO) FROM "
				+ "SFWID_ORDER_DESC O JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = O.ORDER_ID WHERE O.ORDER_ID = ?", String.class,
				order.get("ORDER_ID")));
		jdbc.update("DELETE FROM SFBIS_LOG_TABLES WHERE MESSAGE_TEXT LIKE '%RWO-N1%'");
	}

	/**
	 * Order RWO-A of the ERP (operations 10, 20 and 30) released, its unit RSN-A complete at 10 and in queue at 20. A
	 * supervisor starts its ORDER alteration ALT-1 naming no work flow (bean call), which takes the order's, and completes
	 * it: RSN-A waits at 20. Once RSN-A completed 20, the OPERATION alteration ALT-2 of operation 30 starts (the dialog it
	 * opens starts it, bean order), a second alteration is refused while it is open, and the buyoff it adds (bean
	 * buyoffAlteration) stops the operator's completion of 30 once ALT-2 is completed.
	 */
	@Test
	public void anOrderAndAnOperationAlterationOfAnOrderInProcessTakeEffectWhereItsUnitWaits() throws Exception {
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC) VALUES ('L-PLANT', 'PLANT')");
		jdbc.update("INSERT INTO SFFND_EDITMODE_STATUS (EDIT_MODE, STATUS, DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW) "
				+ "VALUES ('EDITMODES.EDIT_PL', 'PLANNING', 'Process Order', 'REPAIR', 'STD')");
		String operation10 = "<WorkOrderRouteOperation><DocumentID><ID>10</ID></DocumentID></WorkOrderRouteOperation>";
		String next = "<WorkOrderRouteOperation><DocumentID><ID>%s</ID></DocumentID><PreviousOperation><DocumentID><ID>%s</ID>"
				+ "</DocumentID></PreviousOperation></WorkOrderRouteOperation>";
		OperationImplTest.receive(jdbc.getDataSource(), workOrderListener, OperationImplTest.erpOrder("RWO-A", "PUMP", null, "Pending")
				.replace("</OrderQuantity>", "</OrderQuantity><SerializedLot><SerialNumber>RSN-A</SerialNumber></SerializedLot>")
				.replace(operation10, operation10 + String.format(next, "20", "10") + String.format(next, "30", "20")));
		String orderId = jdbc.queryForObject("SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE ORDER_NO = 'RWO-A'", String.class);
		SignedInUser.signIn("PLANNER", "PLANNING", "ORDER_RELEASE");
		completeTheTask(orderId, "BASELINE");
		orderRelease.releaseOrder(orderId, null);
		SignedInUser.signOut();
		signInTheOperator();
		String operation = "/api/v1.0/workorders/" + orderId + "/operations/";
		String unit = "SELECT LISTAGG(D.OPER_NO || ' ' || NVL(U.SERIAL_OPER_STATUS, '-'), ', ') WITHIN GROUP (ORDER BY D.OPER_NO) FROM "
				+ "SFWID_OPER_DESC D LEFT JOIN SFWID_SERIAL_OPER U ON U.ORDER_ID = D.ORDER_ID AND U.OPER_KEY = D.OPER_KEY AND U.STEP_KEY = -1 "
				+ "WHERE D.ORDER_ID = ? AND D.STEP_KEY = -1";
		send(put(operation + 1 + "/completeOperation").param("serialNumber", "RSN-A").param("lotNumber", "N/A"), "");

		signInTheSupervisor();
		alter(orderId, "ALT-1", "ORDER", null);
		completeTheTask(orderId, "ALT-1");
		SignedInUser.signOut();
		assertEquals("10 COMPLETE, 20 IN QUEUE, 30 -", jdbc.queryForObject(unit, String.class, orderId));
		send(put(operation + 2 + "/completeOperation").param("serialNumber", "RSN-A").param("lotNumber", "N/A"), "");
		signInTheSupervisor();
		alter(orderId, "ALT-2", "OPERATION", 3);
		order.startAlteration(orderId, "Seal", null, "ALT-2", null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				"OPERATION", null, 3, null, null, null, null, null, null, null, null, null, null, null);
		try {
			alter(orderId, "ALT-3", "ORDER", null);
			fail("a second alteration was started");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_13FE9E38F679654AE0440003BA560E35"));
		}
		buyoffAlteration.insertBuyoffAlteration(orderId, 3, -1, "RR-B30", "QA", null, "EDITMODES.EDIT_PL", null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, "Check the seal", null);
		completeTheTask(orderId, "ALT-2");
		SignedInUser.signOut();
		MockHttpServletResponse refused = call(put(operation + 3 + "/completeOperation").header("Authorization", bearer)
				.param("serialNumber", "RSN-A").param("lotNumber", "N/A"));
		assertEquals(refused.getContentAsString(), "MFI_OPER_COMPLETE_CONTROLS_OPEN", errorCode(refused));
		jdbc.update("DELETE FROM SFBIS_LOG_TABLES WHERE MESSAGE_TEXT LIKE '%RWO-A%'");
	}

	private void signInTheSupervisor() {
		SignedInUser.signIn("SUPERVISOR", "PLANNING", "ORDER_PLG_AUTHORING");
		SoluminaContextHolder.getUserContext().setConnectionId("C-SUPERVISOR");
	}

	/** The supervisor's alteration of the type given (of the operation given) in the dialog's reason Seal. */
	private void alter(String orderId, String alterationNo, String type, Number operationKey) {
		alterationCall.preStartAlteration(orderId, "Seal", null, alterationNo, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				type, operationKey);
	}

	/** Completes the planning task of the order's alteration of the number given. */
	private void completeTheTask(String orderId, String alterationNo) {
		Map<String, Object> row = jdbc.queryForMap("SELECT T.TASK_ID, T.TASK_TYPE FROM SFFND_ALTERATION_TASK A JOIN SFFND_TASK T ON "
				+ "T.TASK_ID = A.TASK_ID JOIN SFWID_ALTERATION_DESC D ON D.ALT_ID = A.ALT_ID WHERE A.ORDER_ID = ? AND D.ALT_NO = ?", orderId,
				alterationNo);
		task.workFlowUpdate((String) row.get("TASK_ID"), (String) row.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null, orderId, null,
				"Process Order", null, null);
	}

	/** The hold flag that the display (unit information) of the pump of the serial number given shows. */
	private boolean displaysHold(String serial) throws Exception {
		JsonNode units = data(bearer, get("/api/v1.0/unitInfo/displayUnit").param("partNumber", "PUMP").param("serialNumber", serial));
		assertEquals(units.toString(), 1, units.size());
		return units.path(0).path("hold").asBoolean();
	}

	/**
	 * A hold "Casing cracked" that stops order RWO-4 and names none of its units shows in the display of each of them until
	 * it is resolved; the unit of order RWO-5 shows none.
	 */
	@Test
	public void theDisplayOfAUnitShowsTheHoldOfItsOrderUntilItIsResolved() throws Exception {
		Object[] order = release("RWO-4", "RSN-4A;RSN-4B", (orderId, operationKey) -> { });
		release("RWO-5", "RSN-5", (orderId, operationKey) -> { });
		signInTheOperator();
		SignedInUser.signIn("SUPERVISOR");
		hold.insertHold((String) order[0], null, "ORDER HOLD", "ORDER STOP", "", "Casing cracked", "RWO-4", null, null, null, null, null,
				null, null);
		SignedInUser.signOut();
		assertEquals("true true false", displaysHold("RSN-4A") + " " + displaysHold("RSN-4B") + " " + displaysHold("RSN-5"));

		send(post("/api/v1.0/unitInfo/resolveHolds"), "{\"orderId\":\"" + order[0] + "\",\"holdId\":\"" + jdbc.queryForObject("SELECT "
				+ "HOLD_ID FROM SFWID_HOLDS WHERE ORDER_ID = ? AND HOLD_TYPE = 'ORDER HOLD'", String.class, order[0]) + "\",\"notes\":\"Casing "
				+ "replaced\"}");
		assertEquals("false false", displaysHold("RSN-4A") + " " + displaysHold("RSN-4B"));
	}

	/**
	 * The ERP's two orders on its routing are worked to their close through REST (as
	 * theUnitsOfTwoOrdersOfTheErpOnItsRoutingAreWorkedAndTheOrdersClose works them), and so is a stand-alone order RWO-6
	 * whose operation holds a buyoff: the ERP hears of the close of its orders (S_WO_STATUS), and of nothing else.
	 */
	@Test
	public void theErpHearsOfTheCloseOfItsOrdersButNotOfAStandAloneOne() throws Exception {
		Object[] order = release("RWO-6", "RSN-6", (orderId, operationKey) -> jdbc.update("INSERT INTO SFWID_OPER_BUYOFF (ORDER_ID, "
				+ "OPER_KEY, STEP_KEY, OPER_NO, BUYOFF_ID, BUYOFF_TYPE, BUYOFF_TITLE, REF_ID, DISPLAY_LINE_NO) VALUES (?, ?, -1, '10', "
				+ "'RB-1', 'QA', 'Inspect', 'RR-B', 1)", orderId, operationKey));
		JmsTemplateImpl queue = SendWOStatusListenerImplTest.enableTheListener(statusListener, connectionFactory);
		theUnitsOfTwoOrdersOfTheErpOnItsRoutingAreWorkedAndTheOrdersClose();
		String operation = "/api/v1.0/workorders/" + order[0] + "/operations/" + order[1];
		send(post(operation + "/buyoffExecution"), "{\"stepKey\":-1,\"buyoffId\":\"RB-1\",\"buyoffType\":\"QA\",\"buyoffStatus\":"
				+ "\"ACCEPT\",\"serialNo\":\"RSN-6\",\"lotNo\":\"N/A\"}");
		send(put(operation + "/completeOperation").param("serialNumber", "RSN-6").param("lotNumber", "N/A"), "");
		assertEquals("CLOSE", jdbc.queryForObject("SELECT ORDER_STATUS FROM SFWID_ORDER_DESC WHERE ORDER_ID = ?", String.class, order[0]));

		List<String> sent = new ArrayList<String>();
		queue.setReceiveTimeout(1000);
		for (String message; (message = SendWOStatusListenerImplTest.sent(queue)) != null;) {
			sent.add(message);
		}
		assertEquals("[RWO-E1 CLOSE, RWO-E2 CLOSE]", sent.toString());
	}

	@After
	public void disableTheStatusListener() {
		statusListener.setEnabled(false);
		statusListener.setJmsTemplate(null);
	}

	/**
	 * The components of operation 10 of each new order (whose steps the order service leaves to be worked in any order,
	 * SEQ_STEPS_FLAG N) are the next controls of its unit, the operation's buyoff first; a unit the order does not have is
	 * refused (MFI_1007).
	 */
	@Test
	public void theComponentsOfTheOperationOfEachNewOrderAreListedForItsUnit() throws Exception {
		for (int n = 1; n <= 2; n++) {
			release("RWO-" + n, "RSN-" + n, this::addTheBuyoffTorqueShaftAndWrench);
		}
		signInTheOperator();
		String operation = null;
		for (Map<String, Object> order : jdbc.queryForList("SELECT O.ORDER_ID, O.ORDER_NO, D.OPER_KEY FROM SFWID_ORDER_DESC O JOIN "
				+ "SFWID_OPER_DESC D ON D.ORDER_ID = O.ORDER_ID AND D.STEP_KEY = -1 WHERE O.ITEM_ID = 'RO-PUMP'")) {
			operation = "/api/v1.0/workorders/" + order.get("ORDER_ID") + "/operations/" + order.get("OPER_KEY") + "/components";
			String serial = "RSN-" + ((String) order.get("ORDER_NO")).substring(4);
			JsonNode components = data(bearer, get(operation).param("serialNo", serial));
			assertEquals(components.toString(), serial + " RB-1", components.path("serialNo").asText() + " "
					+ components.path("result").path(0).path("buyoffId").asText());
		}
		MockHttpServletResponse refused = call(get(operation).param("serialNo", "RSN-9").header("Authorization", bearer));
		assertTrue(refused.getContentAsString(), refused.getContentAsString().contains("MFI_1007"));
	}

	/**
	 * Places the part in step 2 of operation 10 of the plan, in the unit RO-EA, at the reference R-partNumber, as the
	 * planner's step service does, with the UID item flag given (the arguments: plan, operation, part, quantity, action
	 * and serial flag, the other flags and user fields, the step, the item id, the reference and block, the UID entry
	 * and flag, effectivity, titles and BOM line, the unit).
	 */
	private void planPart(String planId, String partNumber, String uidItemFlag) {
		step.insertStepItems(planId, 1, 1, 0, "10", partNumber, "A", null, null, null, BigDecimal.ONE, "USE", null, "Y", null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "2",
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, new OutputParameter(), "R-" + partNumber, null, null, null, null, null, null,
				uidItemFlag, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "RO-EA", null, null);
	}

	/**
	 * A planner plans the pump (PL-PUMP, the ERP's routing RT-PUMP): its operation 10 has an instruction text and a step 3
	 * of text, as the routing sync maps them (each an embedded text object), step 2 takes the shaft (no UID item flag
	 * given), a UID component TAG (flag C) naming no UID entry and the wrench RO-WRENCH, and the plan is completed. The
	 * ERP issues RWO-1 and RWO-2 (two units) on it, which the planner releases: each order's operation has the operation's
	 * text and its step 3 the step's, each with its reference in the order's block, and each order's step has both parts
	 * in the plan's unit and the wrench with its title. The operator collects a shaft and a serial-numbered
	 * TAG into each unit, whose components answer: each TAG is stored with the UID entry of the orders' location (17V,
	 * enterprise D1RO45, Construct #2; the enterprise has a second entry), its UID label and the unique identifier it
	 * encodes; a unit the order does not have is refused (MFI_60005).
	 */
	@Test
	public void thePartsAndToolOfAPlanStepReachTheUnitsOfTwoOrdersIssuedOnThePlan() throws Exception {
		OperationImplTest.defineProcessPlans(jdbc);
		jdbc.update("UPDATE SFPL_ITEM_DESC_MASTER_ALL SET OBSOLETE_RECORD_FLAG = 'N', STANDARD_PART_FLAG = 'N', EXTERNAL_INCOMPLETE_FLAG = 'N' "
				+ "WHERE ITEM_ID IN ('RO-PUMP', 'RO-SHAFT')");
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE, STOCK_UOM, PART_FLAG, OBSOLETE_RECORD_FLAG, "
				+ "STANDARD_PART_FLAG, EXTERNAL_INCOMPLETE_FLAG) VALUES ('RO-TAG', 'TAG', 'A', 'PART', 'RO-EA', 'Y', 'N', 'N', 'N')");
		jdbc.update("INSERT INTO SFPL_ITEM_PROGRAM_DETAILS (ITEM_ID, PROGRAM, LOCATION_ID, UOM, WO_SERIAL_FLAG, WO_LOT_FLAG, UID_ITEM_FLAG) "
				+ "VALUES ('RO-TAG', 'ANY', 'ANY', 'RO-EA', 'Y', 'N', 'C')");
		jdbc.update("INSERT INTO SFFND_TOOL (TOOL_NO, TOOL_CHG, ITEM_TYPE, TOOL_TITLE) VALUES ('RO-WRENCH', 'A', 'TOOL', 'Torque wrench')");
		SignedInUser.signIn("ADMIN", "SYSADMIN_EDIT");
		uidEntry.insertUIDEntry("RO-UID", "Pumps", "D", "D1RO45", "17V", "Construct #2");
		uidEntry.insertUIDEntry("RO-UID-1", "Pumps, construct 1", "D", "D1RO45", "17V", "Construct #1");
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC, UID_ENTRY_NAME) VALUES ('L-PLANT', 'PLANT', 'RO-UID')");
		Plan plan = planThePump("3", "10");
		step.insertSteps(plan.getPlanKey(), 1, 1, 0, "10", "1;2", "Fit;Tag", null, null, null, "N", "Y", null, null, null, null, null, null);
		planPart(plan.getPlanKey(), "SHAFT", null);
		planPart(plan.getPlanKey(), "TAG", "C");
		// plan, operation and step, tool, flags, notes and quantity, user fields, orientation and reference (1-24), user
		// fields (25-53), block type, display line, overuse, tool id and alternates (54-61)
		step.insertStepTool(plan.getPlanKey(), 1, 1, 0, "10", "2", "RO-WRENCH", "A", null, null, "STEP", null, BigDecimal.ONE, null, null,
				null, null, null, null, "U", null, null, "R-WRENCH", null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null);
		issueTwoOrdersOn(plan);
		assertEquals("[RWO-1 SHAFT RO-EA N, RWO-1 TAG RO-EA C, RWO-1 Torque wrench, RWO-2 SHAFT RO-EA N, RWO-2 TAG RO-EA C, "
				+ "RWO-2 Torque wrench]", jdbc.queryForList("SELECT O.ORDER_NO || ' ' || I.PART_NO || ' ' || I.UOM || ' ' || I.UID_ITEM_FLAG "
				+ "FROM SFWID_OPER_ITEMS I JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = I.ORDER_ID WHERE O.PLAN_ID = ? UNION ALL SELECT "
				+ "O.ORDER_NO || ' ' || T.TOOL_TITLE FROM SFWID_OPER_TOOL T JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = T.ORDER_ID WHERE "
				+ "O.PLAN_ID = ? ORDER BY 1", String.class, plan.getPlanKey(), plan.getPlanKey()).toString());
		assertEquals("[RWO-1 - HEADER_PLANNING OrderOperText Keep the pump upright, RWO-1 3 PLANNING OrderOperText Check the seal, "
				+ "RWO-2 - HEADER_PLANNING OrderOperText Keep the pump upright, RWO-2 3 PLANNING OrderOperText Check the seal]", jdbc.queryForList(
				"SELECT O.ORDER_NO || ' ' || NVL(D.STEP_NO, '-') || ' ' || T.TEXT_TYPE || ' ' || H.BLOCK_ID || ' ' || X.PLAIN_TEXT FROM "
				+ "SFWID_OPER_TEXT T JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = T.ORDER_ID JOIN SFWID_OPER_DESC D ON D.ORDER_ID = T.ORDER_ID AND "
				+ "D.OPER_KEY = T.OPER_KEY AND D.STEP_KEY = T.STEP_KEY JOIN SFFND_HTREF_WID_OPER_TEXT H ON H.ORDER_ID = T.ORDER_ID AND "
				+ "H.OPER_KEY = T.OPER_KEY AND H.STEP_KEY = T.STEP_KEY AND H.TEXT_TYPE = T.TEXT_TYPE AND T.TEXT LIKE '%REF_ID=' || H.REF_ID "
				+ "|| ')%' JOIN SFFND_TEXT_OBJECT X ON X.OBJECT_ID = H.OBJECT_ID WHERE O.PLAN_ID = ? ORDER BY 1", String.class,
				plan.getPlanKey()).toString());

		signInTheOperator();
		String operation10 = null;
		String collection = null;
		for (Map<String, Object> unit : jdbc.queryForList("SELECT S.SERIAL_NO, I.ORDER_ID, I.OPER_KEY, I.STEP_KEY, I.PART_DAT_COL_ID, "
				+ "I.PART_NO, I.PLND_ITEM_ID FROM SFWID_SERIAL_DESC S JOIN SFWID_OPER_ITEMS I ON I.ORDER_ID = S.ORDER_ID JOIN "
				+ "SFWID_ORDER_DESC O ON O.ORDER_ID = S.ORDER_ID WHERE O.PLAN_ID = ? ORDER BY S.SERIAL_NO, I.PART_NO", plan.getPlanKey())) {
			operation10 = "/api/v1.0/workorders/" + unit.get("ORDER_ID") + "/operations/" + unit.get("OPER_KEY");
			String part = (String) unit.get("PART_NO");
			collection = "{\"stepKey\":" + unit.get("STEP_KEY") + ",\"refId\":\"R-" + part + "\",\"partDatColId\":\""
					+ unit.get("PART_DAT_COL_ID") + "\",\"plannedItemId\":\"" + unit.get("PLND_ITEM_ID") + "\",\"assignItemId\":\""
					+ unit.get("PLND_ITEM_ID") + "\",\"compPartNo\":\"" + part + "\",\"compPartChange\":\"A\",\"actualQuantity\":1,"
					+ "\"compSerialNumber\":\"R" + part.substring(0, 2) + "-" + unit.get("SERIAL_NO") + "\",\"serialNo\":\""
					+ unit.get("SERIAL_NO") + "\",\"lotNo\":\"N/A\"}";
			send(post(operation10 + "/partExecution"), collection);
			assertEquals(part, data(bearer, get(operation10 + "/steps/" + unit.get("STEP_KEY") + "/part/R-" + part)).path("result")
					.path(0).path("partNo").asText());
			data(bearer, get(operation10 + "/components").param("serialNo", (String) unit.get("SERIAL_NO")));
		}
		MockHttpServletResponse refused = call(post(operation10 + "/partExecution").header("Authorization", bearer)
				.contentType(MediaType.APPLICATION_JSON).content(collection.replace("\"serialNo\":\"RSN-2B\"", "\"serialNo\":\"RSN-9\"")));
		assertEquals(refused.getContentAsString(), "MFI_60005", errorCode(refused));
		assertEquals("[RSH-N/A, RSH-RSN-2A, RSH-RSN-2B]", jdbc.queryForList("SELECT B.SERIAL_NO FROM SFWID_AS_WORKED_BOM B JOIN "
				+ "SFWID_ORDER_DESC O ON O.ORDER_ID = B.ORDER_ID WHERE O.PLAN_ID = ? AND B.PART_NO = 'SHAFT' ORDER BY 1", String.class,
				plan.getPlanKey()).toString());
		List<String> tags = new ArrayList<String>();
		for (String unit : new String[] { "N/A", "RSN-2A", "RSN-2B" }) {
			tags.add("RTA-" + unit + " RO-UID D1RO45TAGRTA-" + unit + " [)>\u001e06\u001d17V1RO45\u001d1PTAG\u001dSRTA-" + unit + "\u001e\u0004");
		}
		assertEquals(tags, jdbc.queryForList("SELECT B.SERIAL_NO || ' ' || B.UID_ENTRY_NAME || ' ' || B.UID_COMPOSITE || ' ' || B.UID_LABEL "
				+ "FROM SFWID_AS_WORKED_BOM B JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = B.ORDER_ID WHERE O.PLAN_ID = ? AND B.PART_NO = 'TAG' "
				+ "ORDER BY 1", String.class, plan.getPlanKey()));
	}

	/**
	 * A planner plans the pump (PL-PUMP, the ERP's routing RT-PUMP) with the operations given, the last of which has an
	 * instruction text and the step given of text, as the routing sync maps them (each an embedded text object); the plan
	 * is saved.
	 */
	private Plan planThePump(String stepNumber, String... operationNumbers) throws Exception {
		SignedInUser.signIn("PLANNER", "PLANNING", "ORDER_RELEASE");
		Plan plan = new PlanImpl(new PlanID("PUMP", "PART", null, "ANY", BigDecimal.ONE, BigDecimal.ONE, null, "PL-PUMP"));
		plan.changePartChg("A");
		planApplication.startPlanVersionRevision(plan);
		Operation operation = null;
		for (String operationNumber : operationNumbers) {
			operation = plan.createPlanOperation();
			operation.changeOperationId(new OperationID(operationNumber));
			plan.addOperation(operation);
		}
		operation.setUserField("OPERATION_TEXT", "Keep the pump upright");
		Step check = operation.newStepInstance();
		check.changeStepId(new StepID(stepNumber));
		check.changeStepTitle("Check");
		check.setUserField("STEP_TEXT", "Check the seal");
		check.setOperation(operation);
		operation.addStep(check);
		plan.changeExternalErpNo("RT-PUMP");
		plan.changeIncomingStatus("IN PROCESS");
		planApplication.savePlans(new Plan[] { plan });
		return plan;
	}

	/**
	 * A planner gives step 1 of operation 10 of the pump's plan an image (RO-IMG, a stored file) through the plan editor
	 * (bean slide); the ERP's two orders on the plan, once released, list it on their step's illustrations with its /media
	 * URL, and a step the order does not have is refused (MFI_53265).
	 */
	@Test
	public void theImageAPlannerGivesAPlanStepIsAnIllustrationOfTheStepOfTwoOrdersIssuedOnThePlan() throws Exception {
		OperationImplTest.defineProcessPlans(jdbc);
		jdbc.update("UPDATE SFPL_ITEM_DESC_MASTER_ALL SET OBSOLETE_RECORD_FLAG = 'N', STANDARD_PART_FLAG = 'N', EXTERNAL_INCOMPLETE_FLAG = 'N' "
				+ "WHERE ITEM_ID = 'RO-PUMP'");
		Plan plan = planThePump("1", "10");
		String imageId = OperationImplTest.storeImage(jdbc, "RO-IMG");
		Map<String, Object> planStep = jdbc.queryForMap("SELECT OPER_KEY, STEP_KEY FROM SFPL_STEP_REV WHERE PLAN_ID = ? AND STEP_NO = '1'",
				plan.getPlanKey());
		SignedInUser.signIn("PLANNER", "PLANNING", "SLIDE_EDIT", "FILE_EDIT");
		// plan, version, revision, alterations, operation and step numbers and keys, object, reference and block, part, change,
		// item type and subtype, program, navigation level
		slide.insertMMObjectsToPlanOperation(plan.getPlanKey(), 1, 1, 0, "10", "1", (Number) planStep.get("OPER_KEY"),
				(Number) planStep.get("STEP_KEY"), imageId, "R-IMG", "StepText", null, null, null, null, null, "STEP");
		issueTwoOrdersOn(plan);
		signInTheOperator();
		List<Map<String, Object>> orderSteps = jdbc.queryForList("SELECT D.ORDER_ID, D.OPER_KEY, D.STEP_KEY FROM SFWID_OPER_DESC D JOIN "
				+ "SFWID_ORDER_DESC O ON O.ORDER_ID = D.ORDER_ID WHERE O.PLAN_ID = ? AND D.STEP_NO = '1'", plan.getPlanKey());
		assertEquals(2, orderSteps.size());
		for (Map<String, Object> orderStep : orderSteps) {
			String operation10 = "/api/v1.0/workorders/" + orderStep.get("ORDER_ID") + "/operations/" + orderStep.get("OPER_KEY");
			JsonNode illustration = data(bearer, get(operation10 + "/steps/" + orderStep.get("STEP_KEY") + "/illustration")
					.param("refId", "R-IMG")).path(0);
			assertEquals("RO-IMG /media/" + imageId + " image/png", illustration.path("objectTag").asText() + " "
					+ illustration.path("dataURL").path(0).path("url").asText() + " " + illustration.path("dataURL").path(0).path("mimeType")
					.asText());
			MockHttpServletResponse refused = call(get(operation10 + "/steps/999/illustration").param("refId", "R-IMG")
					.header("Authorization", bearer));
			assertEquals(refused.getContentAsString(), "MFI_53265", errorCode(refused));
		}
	}

	/** The planner completes the plan, the ERP issues RWO-1 and RWO-2 (two units) on it, and the planner releases both. */
	private void issueTwoOrdersOn(Plan plan) throws Exception {
		planApplication.completePlan(plan);
		OperationImplTest.receive(jdbc.getDataSource(), workOrderListener, OperationImplTest.erpOrder("RWO-1", "PUMP", "RT-PUMP", "Pending"));
		OperationImplTest.receive(jdbc.getDataSource(), workOrderListener, OperationImplTest.erpOrder("RWO-2", "PUMP", "RT-PUMP", "Pending")
				.replace(">1</OrderQuantity>", ">2</OrderQuantity><SerializedLot><SerialNumber>RSN-2A</SerialNumber><SerialNumber>RSN-2B"
						+ "</SerialNumber></SerializedLot>"));
		SignedInUser.signIn("PLANNER", "PLANNING", "ORDER_RELEASE");
		for (Map<String, Object> order : jdbc.queryForList("SELECT O.ORDER_ID, T.TASK_ID, T.TASK_TYPE FROM SFWID_ORDER_DESC O JOIN "
				+ "SFFND_ALTERATION_TASK A ON A.ORDER_ID = O.ORDER_ID JOIN SFFND_TASK T ON T.TASK_ID = A.TASK_ID WHERE O.PLAN_ID = ?",
				plan.getPlanKey())) {
			task.workFlowUpdate((String) order.get("TASK_ID"), (String) order.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null,
					(String) order.get("ORDER_ID"), null, "Process Order", null, null);
			orderRelease.releaseOrder((String) order.get("ORDER_ID"), null);
		}
		SignedInUser.signOut();
	}

	/**
	 * The text of operation 30 of the two orders the ERP issues on the pump's plan (operation 10, and operation 30 with an
	 * instruction text and a step 1 of text) is assembled for each order with the operation's text and the step's (each
	 * the hexadecimal of its characters in its text control).
	 */
	@Test
	public void theTextOfAnOperationOfTwoOrdersIssuedOnAPlanIsAssembled() throws Exception {
		OperationImplTest.defineProcessPlans(jdbc);
		jdbc.update("UPDATE SFPL_ITEM_DESC_MASTER_ALL SET OBSOLETE_RECORD_FLAG = 'N', STANDARD_PART_FLAG = 'N', EXTERNAL_INCOMPLETE_FLAG = 'N' "
				+ "WHERE ITEM_ID = 'RO-PUMP'");
		Plan plan = planThePump("1", "10", "30");
		issueTwoOrdersOn(plan);
		SignedInUser.signIn("OPERATOR");
		for (String orderId : jdbc.queryForList("SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE PLAN_ID = ? ORDER BY ORDER_NO", String.class,
				plan.getPlanKey())) {
			String text = (String) ((Map<?, ?>) orderAssembleText.runAssembleStepText("OPER_NO", orderId, "30", null, null, "N").get(0))
					.get("ALL_TEXT");
			assertTrue(text, text.matches("(?s).*OPER_NO='30'.*TEXT_TYPE=HEADER_PLANNING.*Text=" + hex("Keep the pump upright")
					+ ".*STEP_NO='1'.*TEXT_TYPE=PLANNING.*Text=" + hex("Check the seal") + ".*"));
		}
		SignedInUser.signOut();
	}

	private static String hex(String text) {
		return String.format("%x", new BigInteger(1, text.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * The ERP's routing given is saved and completed, and the ERP issues two orders on it, RWO-E2 of two units; a planner
	 * completes their planning and releases them, their units in queue at operation 10.
	 */
	private void issueTheErpsTwoOrdersOn(String routing) throws Exception {
		OperationImplTest.defineProcessPlans(jdbc);
		jdbc.update("INSERT INTO SFFND_UOM_DEF (UOM, FORMAT) VALUES ('Nm', 'Numeric')");
		jdbc.update("INSERT INTO SFFND_STD_DATCOL_TYPE_DEF (STD_DATCOL_ID, DAT_COL_TYPE, UOM, FORMAT) VALUES ('DC-TORQUE', 'TORQUE', "
				+ "'Nm', 'Numeric')");
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC) VALUES ('L-PLANT', 'PLANT')");
		OperationImplTest.receive(jdbc.getDataSource(), routingListener, routing);
		OperationImplTest.receive(jdbc.getDataSource(), workOrderListener, OperationImplTest.erpOrder("RWO-E1", "P-100", "RT-100", "Pending"));
		OperationImplTest.receive(jdbc.getDataSource(), workOrderListener, OperationImplTest.erpOrder("RWO-E2", "P-100", "RT-100", "Pending")
				.replace(">1</OrderQuantity>", ">2</OrderQuantity><SerializedLot><SerialNumber>RSN-E2A</SerialNumber><SerialNumber>RSN-E2B"
						+ "</SerialNumber></SerializedLot>"));
		SignedInUser.signIn("PLANNER", "PLANNING", "ORDER_RELEASE");
		for (Map<String, Object> order : jdbc.queryForList("SELECT O.ORDER_ID, T.TASK_ID, T.TASK_TYPE FROM SFWID_ORDER_DESC O JOIN "
				+ "SFFND_ALTERATION_TASK A ON A.ORDER_ID = O.ORDER_ID JOIN SFFND_TASK T ON T.TASK_ID = A.TASK_ID WHERE O.PART_NO = 'P-100'")) {
			task.workFlowUpdate((String) order.get("TASK_ID"), (String) order.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null,
					(String) order.get("ORDER_ID"), null, "Process Order", null, null);
			orderRelease.releaseOrder((String) order.get("ORDER_ID"), null);
		}
	}

	/**
	 * The ERP's routing (OperationImplTest.ROUTING: a buyoff and a torque of 1 to 10 Nm in operation 10, tool T-100 in
	 * operation 20, which follows 10) is saved and completed, and the ERP issues two orders on it, RWO-E2 of two units; a
	 * planner completes their planning and releases them, their units in queue at operation 10. Each unit collects the
	 * torque, is refused the completion while the buyoff is open, accepts it, completes operation 10, collects the tool
	 * and completes operation 20: RSN-E2B's 12 Nm is flagged out of the limits (the user message of its session), and
	 * both orders close.
	 */
	@Test
	public void theUnitsOfTwoOrdersOfTheErpOnItsRoutingAreWorkedAndTheOrdersClose() throws Exception {
		issueTheErpsTwoOrdersOn(OperationImplTest.ROUTING);
		signInTheOperator();
		String units = "SELECT S.SERIAL_NO, O.ORDER_ID, D.OPER_NO FROM SFWID_SERIAL_OPER U JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = U.ORDER_ID "
				+ "AND S.SERIAL_ID = U.SERIAL_ID JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = U.ORDER_ID JOIN SFWID_OPER_DESC D ON D.ORDER_ID = "
				+ "U.ORDER_ID AND D.OPER_KEY = U.OPER_KEY AND D.STEP_KEY = -1 WHERE O.PART_NO = 'P-100' AND U.STEP_KEY = -1 AND "
				+ "U.SERIAL_OPER_STATUS = 'IN QUEUE' ORDER BY S.SERIAL_NO";
		assertEquals("[N/A 10, RSN-E2A 10, RSN-E2B 10]", jdbc.queryForList("SELECT SERIAL_NO || ' ' || OPER_NO FROM (" + units + ")",
				String.class).toString());
		for (Map<String, Object> unit : jdbc.queryForList(units)) {
			Map<String, Object> controls = jdbc.queryForMap("SELECT B.OPER_KEY, B.STEP_KEY AS BUYOFF_STEP, B.BUYOFF_ID, C.STEP_KEY AS "
					+ "DC_STEP, C.DAT_COL_ID, C.REF_ID AS DC_REF, T.OPER_KEY AS TOOL_OPER, T.STEP_KEY AS TOOL_STEP, T.TOOL_ID, T.REF_ID AS "
					+ "TOOL_REF FROM SFWID_OPER_BUYOFF B, SFWID_OPER_DAT_COL C, SFWID_OPER_TOOL T WHERE B.ORDER_ID = ? AND C.ORDER_ID = "
					+ "B.ORDER_ID AND T.ORDER_ID = B.ORDER_ID", unit.get("ORDER_ID"));
			String serial = (String) unit.get("SERIAL_NO");
			String ofUnit = "\"serialNo\":\"" + serial + "\",\"lotNo\":\"N/A\"}";
			String operation10 = "/api/v1.0/workorders/" + unit.get("ORDER_ID") + "/operations/" + controls.get("OPER_KEY");
			String operation20 = "/api/v1.0/workorders/" + unit.get("ORDER_ID") + "/operations/" + controls.get("TOOL_OPER");
			String torque = "RSN-E2B".equals(serial) ? "12" : "5";
			send(post(operation10 + "/dcExecution"), "{\"stepKey\":" + controls.get("DC_STEP") + ",\"refId\":\"" + controls.get("DC_REF")
					+ "\",\"datColId\":\"" + controls.get("DAT_COL_ID") + "\",\"datColType\":\"TORQUE\",\"format\":\"Numeric\","
					+ "\"dcValue\":\"" + torque + "\"," + ofUnit);
			ThreadContext.getInstance().setSessionId(bearer.substring("Bearer ".length()));
			assertEquals(serial + " " + torque + " Nm", "12".equals(torque), String.valueOf(SoluminaContextHolder.getUserContext()
					.get("USER_MESSAGE")).contains("MFI_571BEFF54AD24C29E0440003BA041A64"));
			MockHttpServletResponse refused = call(put(operation10 + "/completeOperation").header("Authorization", bearer)
					.param("serialNumber", serial).param("lotNumber", "N/A"));
			assertEquals(refused.getContentAsString(), "MFI_OPER_COMPLETE_CONTROLS_OPEN", errorCode(refused));
			send(post(operation10 + "/buyoffExecution"), "{\"stepKey\":" + controls.get("BUYOFF_STEP") + ",\"buyoffId\":\""
					+ controls.get("BUYOFF_ID") + "\",\"buyoffType\":\"QA\",\"buyoffStatus\":\"ACCEPT\"," + ofUnit);
			send(put(operation10 + "/completeOperation").param("serialNumber", serial).param("lotNumber", "N/A"), "");
			send(post(operation20 + "/toolExecution"), "{\"stepKey\":" + controls.get("TOOL_STEP") + ",\"refId\":\"" + controls.get("TOOL_REF")
					+ "\",\"toolId\":\"" + controls.get("TOOL_ID") + "\",\"toolNumber\":\"T-100\",\"toolChange\":\"N/A\","
					+ "\"toolQuantity\":1," + ofUnit);
			send(put(operation20 + "/completeOperation").param("serialNumber", serial).param("lotNumber", "N/A"), "");
		}
		assertEquals("CLOSE 1 CLOSE 2", jdbc.queryForObject("SELECT LISTAGG(ORDER_STATUS || ' ' || ORDER_COMPLETE_QTY, ' ') "
				+ "WITHIN GROUP (ORDER BY ORDER_NO) FROM SFWID_ORDER_DESC WHERE PART_NO = 'P-100'", String.class));
	}

	/**
	 * The ERP's routing with operation 10 planned at PLANT-1/ASSEMBLY/BENCH-1 (its Site PlannedLocation, PlannedDepartment
	 * and PlannedWorkCenter): the operations 10 of the two orders the ERP issues on it, their units in queue there, are
	 * listed in the operator view of a user of BENCH-1.
	 */
	@Test
	public void theOrdersOfTheErpOnARoutingPlannedAtACentreAreInTheOperatorViewOfItsUser() throws Exception {
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC) VALUES ('RO-LOC', 'PLANT-1')");
		jdbc.update("INSERT INTO SFFND_WORK_DEPT_DEF (LOCATION_ID, DEPARTMENT_ID, WORK_LOC, WORK_DEPT) VALUES ('RO-LOC', 'RO-DEPT', "
				+ "'PLANT-1', 'ASSEMBLY')");
		jdbc.update("INSERT INTO SFFND_WORK_CENTER_DEF (LOCATION_ID, DEPARTMENT_ID, CENTER_ID, WORK_LOC, WORK_DEPT, WORK_CENTER) VALUES "
				+ "('RO-LOC', 'RO-DEPT', 'RO-WC', 'PLANT-1', 'ASSEMBLY', 'BENCH-1')");
		issueTheErpsTwoOrdersOn(OperationImplTest.ROUTING.replace("<Operation><DocumentID><ID>10</ID></DocumentID>", "<Operation><DocumentID>"
				+ "<ID>10</ID></DocumentID><Site type=\"PlannedLocation\"><ID>PLANT-1</ID></Site><Site type=\"PlannedDepartment\"><ID>ASSEMBLY"
				+ "</ID></Site><Site type=\"PlannedWorkCenter\"><ID>BENCH-1</ID></Site>"));
		signInTheOperator();
		jdbc.update("INSERT INTO SFFND_USER_WORK_CENTERS (PKEY, USERID, ASGND_LOCATION_ID, ASGND_DEPARTMENT_ID, ASGND_CENTER_ID) VALUES "
				+ "('RO-PKEY', 'OPERATOR', 'RO-LOC', 'RO-DEPT', 'RO-WC')");
		List<String> listed = new ArrayList<String>();
		for (JsonNode operation : data(bearer, get("/api/v1.0/workorders/operatorview").param("index", "0").param("limit", "10"))) {
			listed.add(operation.path("orderNo").asText() + " " + operation.path("operNo").asText());
		}
		assertEquals("[RWO-E1 10, RWO-E2 10]", listed.toString());
	}
}
