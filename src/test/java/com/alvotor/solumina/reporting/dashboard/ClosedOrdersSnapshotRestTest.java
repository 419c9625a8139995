/*
 * Works two ERP-issued orders through to closed status and checks that a data snapshot taken
 * afterwards records their operation 10. The test seeds item, location, document type and workflow
 * rows and feeds one order message per order to the listener. As a planner it completes each
 * order's planning task and releases the order, then as an operator it completes each operation
 * through the REST API. The @After method deletes the snapshot, if one was made, and every row in
 * the SFMFG base tables keyed by those orders' or tasks' ids, plus the seeded reference rows.
 */
package com.alvotor.solumina.reporting.dashboard;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.api.controller.RestApiTestSupport;
import com.alvotor.solumina.reporting.data.DataPopulationService;
import com.alvotor.solumina.reporting.data.DataSnapshot;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sfpl.application.impl.OperationImplTest;
import com.alvotor.solumina.sfwid.application.IOrderRelease;
import com.alvotor.solumina.task.sfwid.AlterationTaskHandler;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.jms.MessageListener;

import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The dashboard's data snapshot (bean dataPopulationService) after orders were worked to their close through the REST
 * API behind the license check: the orders the ERP issued (R_WO_ISSUE, operation 10 from the message) are released by a
 * planner and their operation completed by the operator, which closes them.
 */
public class ClosedOrdersSnapshotRestTest extends RestApiTestSupport {

	@Resource(name = "receiveWOIssueListener")
	private MessageListener workOrderListener;

	@Resource(name = "task")
	private ITask task;

	@Resource(name = "orderRelease")
	private IOrderRelease orderRelease;

	@Autowired
	private DataPopulationService dataPopulationService;

	/**
	 * Set only once createDataSnapshot returns, so the cleanup knows whether there is a snapshot
	 * to delete. It stays null when the test fails before that point.
	 */
	private DataSnapshot snapshot;

	@After
	public void deleteTheOrdersAndTheSnapshot() {
		if (snapshot != null) {
			dataPopulationService.deleteDataSnapshot(snapshot.getSnapshotId());
		}
		// Both id lists are read before any row is deleted, because the task query reaches the
		// orders through SFWID_ORDER_DESC, which the loop below empties.
		List<String> orders = jdbc.queryForList("SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE PART_NO = 'PUMP-DASH'", String.class);
		List<String> tasks = jdbc.queryForList("SELECT TASK_ID FROM SFFND_ALTERATION_TASK WHERE ORDER_ID IN (SELECT ORDER_ID FROM "
				+ "SFWID_ORDER_DESC WHERE PART_NO = 'PUMP-DASH')", String.class);
		// Lists every base table in the SFMFG schema with an ORDER_ID or TASK_ID column. A table
		// with both columns yields two rows and is cleared once for each kind of id.
		for (Map<String, Object> column : jdbc.queryForList("SELECT C.TABLE_NAME, C.COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS C JOIN "
				+ "INFORMATION_SCHEMA.TABLES T ON T.TABLE_NAME = C.TABLE_NAME AND T.TABLE_SCHEMA = C.TABLE_SCHEMA WHERE C.COLUMN_NAME IN "
				+ "('ORDER_ID', 'TASK_ID') AND T.TABLE_TYPE = 'BASE TABLE' AND C.TABLE_SCHEMA = 'SFMFG'")) {
			// Picks the id list that matches the column. When no PUMP-DASH orders exist, both
			// lists are empty and nothing is deleted.
			for (String id : "ORDER_ID".equals(column.get("COLUMN_NAME")) ? orders : tasks) {
				jdbc.update("DELETE FROM " + column.get("TABLE_NAME") + " WHERE " + column.get("COLUMN_NAME") + " = ?", id);
			}
		}
		// The log rows of the received messages are matched by the WO-DASH- order numbers in their
		// text.
		jdbc.update("DELETE FROM SFBIS_LOG_TABLES WHERE MESSAGE_TEXT LIKE '%WO-DASH-%'");
		jdbc.update("DELETE FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = 'I-DASH'");
		jdbc.update("DELETE FROM SFFND_WORK_LOC_DEF WHERE LOCATION_ID = 'L-DASH'");
		jdbc.update("DELETE FROM SFFND_DOC_TYPE_DEF WHERE TASK_TYPE = 'REPAIR_PLANNING'");
		jdbc.update("DELETE FROM SFFND_WORK_FLOW WHERE FROM_TASK_TYPE = 'REPAIR_PLANNING'");
	}

	/**
	 * WO-DASH-1 and WO-DASH-2 of the pump are closed through REST; the next snapshot counts the operation 10 of both in
	 * the figures of the pump, the cycle time and schedule performance the dashboard's charts show.
	 */
	@Test
	public void twoOrdersClosedThroughRestAreCountedByTheNextSnapshot() throws Exception {
		// The pump part with revision A, which the snapshot later reports as 'PUMP-DASH A', plus a
		// plant location.
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE, STOCK_UOM, PART_FLAG) "
				+ "VALUES ('I-DASH', 'PUMP-DASH', 'A', 'PART', 'EA', 'Y')");
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC) VALUES ('L-DASH', 'PLANT')");
		String handler = AlterationTaskHandler.class.getName();
		// Names AlterationTaskHandler as both the generate and complete procedure of
		// REPAIR_PLANNING for 'Process Order' REPAIR documents. The order query below joins
		// SFFND_ALTERATION_TASK, so each received order needs such a task.
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE, GEN_TASK_PROC, COMP_TASK_PROC) "
				+ "VALUES ('Process Order', 'REPAIR', 'STD', 'REPAIR_PLANNING', ?, ?)", handler, handler);
		// Two workflow rows: INITIAL to PLANNING, and PLANNING ACTIVE to PLANNING COMPLETE,
		// flagged as the ending task. workFlowUpdate below takes each task to that COMPLETE
		// status.
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS, "
				+ "ENDING_TASK_FLAG) VALUES ('REPAIR_PLANNING', 'INITIAL', 'INITIAL', 'REPAIR_PLANNING', 'PLANNING', NULL, NULL), "
				+ "('REPAIR_PLANNING', 'PLANNING', 'ACTIVE', 'REPAIR_PLANNING', 'PLANNING', 'COMPLETE', 'Y')");
		// Each order number goes to receiveWOIssueListener as an ERP order message for PUMP-DASH
		// with status 'Pending'.
		for (String orderNumber : new String[] { "WO-DASH-1", "WO-DASH-2" }) {
			OperationImplTest.receive(jdbc.getDataSource(), workOrderListener, OperationImplTest.erpOrder(orderNumber, "PUMP-DASH", null,
					"Pending"));
		}
		// For each order, collects the key of its operation row with STEP_KEY -1 and the id and
		// type of its alteration task, which the planner and REST calls below use.
		List<Map<String, Object>> orders = jdbc.queryForList("SELECT O.ORDER_ID, D.OPER_KEY, T.TASK_ID, T.TASK_TYPE FROM SFWID_ORDER_DESC O "
				+ "JOIN SFWID_OPER_DESC D ON D.ORDER_ID = O.ORDER_ID AND D.STEP_KEY = -1 JOIN SFFND_ALTERATION_TASK A ON A.ORDER_ID = "
				+ "O.ORDER_ID JOIN SFFND_TASK T ON T.TASK_ID = A.TASK_ID WHERE O.PART_NO = 'PUMP-DASH'");
		// each operation 10 is planned for 4 hours of set-up and was due yesterday
		jdbc.update("UPDATE SFWID_OPER_DESC SET SCHED_DUR_HOURS_SETUP = 4, SCHED_END_DATE = SYSDATE - 1 WHERE ORDER_ID IN (SELECT "
				+ "ORDER_ID FROM SFWID_ORDER_DESC WHERE PART_NO = 'PUMP-DASH')");
		// The planner holds PLANNING and ORDER_RELEASE for the loop and is signed out afterwards.
		// The REST calls authenticate with the bearer token instead.
		SignedInUser.signIn("PLANNER", "PLANNING", "ORDER_RELEASE");
		for (Map<String, Object> order : orders) {
			// For each order in turn, moves its task to PLANNING/COMPLETE and then releases the
			// order.
			task.workFlowUpdate((String) order.get("TASK_ID"), (String) order.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null,
					(String) order.get("ORDER_ID"), null, "Process Order", null, null);
			orderRelease.releaseOrder((String) order.get("ORDER_ID"), null);
		}
		SignedInUser.signOut();
		// The operator is registered as an API user and gets a bearer token that has passed the
		// license check. Each completion sends that token, with serial and lot 'N/A'.
		addApiUser("OPERATOR");
		String bearer = bearerBehindTheLicenseCheck("OPERATOR");
		for (Map<String, Object> order : orders) {
			MockHttpServletResponse response = call(put("/api/v1.0/workorders/" + order.get("ORDER_ID") + "/operations/"
					+ order.get("OPER_KEY") + "/completeOperation").header("Authorization", bearer).param("serialNumber", "N/A")
					.param("lotNumber", "N/A"));
			// The response body serves as the failure message, so a refused completion shows its
			// reason.
			assertEquals(response.getContentAsString(), 200, response.getStatus());
		}
		// LISTAGG ordered by ORDER_NO gives one status per order, so 'CLOSE CLOSE' means exactly
		// two PUMP-DASH orders and both are closed.
		assertEquals("CLOSE CLOSE", jdbc.queryForObject("SELECT LISTAGG(ORDER_STATUS, ' ') WITHIN GROUP (ORDER BY ORDER_NO) FROM "
				+ "SFWID_ORDER_DESC WHERE PART_NO = 'PUMP-DASH'", String.class));

		// The snapshot is taken after both orders close. The query below joins part with revision,
		// operation number, operation count and the two rounded ratios, and the list must hold
		// exactly one such row.
		snapshot = dataPopulationService.createDataSnapshot();

		// both took a few seconds of the 4 hours (-100 %) and finished a working day (8 hours) late
		assertEquals("[PUMP-DASH A 10 2 -100 -8]", jdbc.queryForList("SELECT PART_NO || ' ' || OPER_NO || ' ' || OPER_NUMBER || ' ' || "
				+ "CAST(ROUND(CYCLE_TIME_RATIO) AS INT) || ' ' || CAST(ROUND(SCHED_FINISH_PERFORMANCE) AS INT) FROM SFRPT_OPERATION "
				+ "WHERE SNAPSHOT_ID = ? AND PART_NO = 'PUMP-DASH A'", String.class, snapshot.getSnapshotId()).toString());
	}
}
