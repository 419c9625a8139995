/*
 * Drives one serial repair order through the operation REST endpoints and checks the rows and
 * change log that result. Each test starts from the rows the @Before method inserts: order EO-1
 * with one unit, ES-1/SN-1, active at operation key 10, and that unit's QA buyoff EB-1 open.
 * Requests go through the inherited call and data helpers with the inspector's bearer, and results
 * are read back with jdbc. The @After method deletes everything keyed by order EO-1, item EI-1 and
 * the discrepancy document type, so no test depends on another's rows.
 */
package com.alvotor.solumina.api.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The execution of an operation through the REST API in a session begun behind the license check: the unit SN-1
 * of order EWO-1 is active at its operation 10, whose QA buyoff is open for it. A discrepancy is raised on the
 * operation (on a lot order, on the order's lot), the operation is completed once the buyoff is accepted, a buyoff
 * accepted then reopened and the completion show once each in the change log.
 */
public class ExecutionRestApiTest extends RestApiTestSupport {

	/**
	 * The path names the order by its ORDER_ID (EO-1), not its ORDER_NO (EWO-1), and the operation
	 * by its OPER_KEY (10).
	 */
	private static final String OPERATION = "/api/v1.0/workorders/EO-1/operations/10";

	/**
	 * The %s is filled with the buyoff status by buyoff(). Step key -1 and lot "N/A" match the
	 * operation-level buyoff row and the lot number that the setup inserts.
	 */
	private static final String BUYOFF = "{\"stepKey\":-1,\"serialNo\":\"SN-1\",\"lotNo\":\"N/A\",\"buyoffId\":\"EB-1\","
			+ "\"buyoffType\":\"QA\",\"buyoffStatus\":\"%s\"}";

	/**
	 * Rows are deleted in this array's order, each by ORDER_ID = 'EO-1'.
	 */
	private static final String[] TABLES = { "SFWID_SERIAL_OPER_BUYOFF_HIST", "SFWID_SERIAL_OPER_HIST", "SFWID_SERIAL_OPER_BUYOFF", "SFWID_OPER_BUYOFF",
			"SFWID_SERIAL_OPER", "SFWID_SERIAL_DESC", "SFWID_LOT_DESC", "SFWID_OPER_DESC", "SFWID_ORDER_DESC", "SFQA_DISC_ITEM", "SFWID_HOLDS" };

	private String bearer;

	@Before
	public void startTheUnitAtTheOperation() {
		addApiUser("INSPECTOR");
		// BUYOFF_QA is inserted before the bearer is taken on the next line, so the session starts
		// with the user already holding it.
		jdbc.update("INSERT INTO SFCORE_USER_PRIVS (USERID, PRIV) VALUES ('INSPECTOR', 'BUYOFF_QA')");
		bearer = bearerBehindTheLicenseCheck("INSPECTOR");
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, PART_FLAG) VALUES ('EI-1', 'EP-1', 'A', 'Y')");
		// WO_SERIAL_FLAG Y and WO_LOT_FLAG N make EI-1 a serial-tracked part. The lot-order test
		// flips both flags.
		jdbc.update("INSERT INTO SFPL_ITEM_PROGRAM_DETAILS (ITEM_ID, PROGRAM, LOCATION_ID, UOM, WO_SERIAL_FLAG, WO_LOT_FLAG) "
				+ "VALUES ('EI-1', 'ANY', 'ANY', 'EA', 'Y', 'N')");
		// A DEFECT discrepancy on work flow MRB gets task type DISC_REVIEW. The work-flow row
		// below moves that task from INITIAL to the REVIEW queue, which is why the raised line is
		// expected with status REVIEW.
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE) VALUES ('Discrepancy', 'DEFECT', 'MRB', 'DISC_REVIEW')");
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE) "
				+ "VALUES ('DISC_REVIEW', 'INITIAL', 'INITIAL', 'DISC_REVIEW', 'REVIEW')");
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, ORDER_QTY, SERIAL_FLAG, LOT_FLAG, ITEM_ID, PART_NO, "
				+ "PART_CHG, ORDER_TYPE) VALUES ('EO-1', 'EWO-1', 'ACTIVE', 1, 'Y', 'N', 'EI-1', 'EP-1', 'A', 'REPAIR')");
		// STEP_KEY -1 marks the operation header row, the one the REST path addresses by key 10.
		jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, OPER_STATUS) VALUES ('EO-1', 10, -1, '10', 'ACTIVE')");
		// A serial order still has a lot, LOT_NO 'N/A', to which the unit and its operation rows
		// point through LOT_ID EL-1.
		jdbc.update("INSERT INTO SFWID_LOT_DESC (ORDER_ID, LOT_ID, LOT_NO) VALUES ('EO-1', 'EL-1', 'N/A')");
		jdbc.update("INSERT INTO SFWID_SERIAL_DESC (ORDER_ID, LOT_ID, SERIAL_ID, SERIAL_NO, SERIAL_STATUS) VALUES ('EO-1', 'EL-1', 'ES-1', 'SN-1', 'ACTIVE')");
		jdbc.update("INSERT INTO SFWID_SERIAL_OPER (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, SERIAL_OPER_STATUS) "
				+ "VALUES ('EO-1', 10, -1, 'EL-1', 'ES-1', 'ACTIVE')");
		jdbc.update("INSERT INTO SFWID_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, BUYOFF_ID, BUYOFF_TYPE, BUYOFF_TITLE) VALUES ('EO-1', 10, -1, 'EB-1', 'QA', 'Inspect')");
		// The unit's buyoff starts OPEN. The completion test relies on this to be refused first,
		// and the change-log test expects this starting status not to be logged.
		jdbc.update("INSERT INTO SFWID_SERIAL_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, BUYOFF_ID, BUYOFF_STATUS) "
				+ "VALUES ('EO-1', 10, -1, 'EL-1', 'ES-1', 'EB-1', 'OPEN')");
	}

	@After
	public void removeTheOrder() {
		// Must run before the loop below: its subquery finds the discrepancy ids through
		// SFQA_DISC_ITEM, whose EO-1 rows the loop deletes.
		jdbc.update("DELETE FROM SFQA_DISC_DESC WHERE DISC_ID IN (SELECT DISC_ID FROM SFQA_DISC_ITEM WHERE ORDER_ID = 'EO-1')");
		for (String table : TABLES) {
			jdbc.update("DELETE FROM " + table + " WHERE ORDER_ID = 'EO-1'");
		}
		jdbc.update("DELETE FROM SFPL_ITEM_PROGRAM_DETAILS WHERE ITEM_ID = 'EI-1'");
		jdbc.update("DELETE FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = 'EI-1'");
		jdbc.update("DELETE FROM SFFND_DOC_TYPE_DEF WHERE DOC_TYPE = 'Discrepancy' AND DOC_SUB_TYPE = 'DEFECT'");
		jdbc.update("DELETE FROM SFFND_WORK_FLOW WHERE FROM_TASK_TYPE = 'DISC_REVIEW'");
	}

	@Test
	public void aDiscrepancyRaisedOnTheOperationIsRecorded() throws Exception {
		String discrepancy = "{\"discType\":\"DEFECT\",\"discWorkFlow\":\"MRB\",\"affectedQuantity\":1,\"serialNumber\":\"SN-1\","
				+ "\"discLineTitle\":\"Scratch\",\"notes\":\"Scratch on the flange\"}";
		// Two open OPER STOP holds, of types PRODUCTION and OTHER, are put on the operation before
		// the discrepancy is raised. The checks below expect exactly these two afterwards.
		for (String type : new String[] { "PRODUCTION", "OTHER" }) {
			jdbc.update("INSERT INTO SFWID_HOLDS (ORDER_ID, HOLD_ID, OPER_KEY, STEP_KEY, HOLD_TYPE, STOP_TYPE, HOLD_STATUS) "
					+ "VALUES ('EO-1', ?, 10, -1, ?, 'OPER STOP', 'OPEN')", "EH-" + type, type);
		}

		MockHttpServletResponse raised = call(post(OPERATION + "/discrepancy").header("Authorization", bearer)
				.contentType("application/json").content(discrepancy));

		// The response body is the failure message, so a refused request shows its error text.
		assertEquals(raised.getContentAsString(), 200, raised.getStatus());
		// queryForMap requires exactly one row, so the single call above must leave exactly one
		// discrepancy line for EO-1.
		Map<String, Object> line = jdbc.queryForMap("SELECT OPER_NO, PART_NO, DISC_LINE_TITLE, DISC_LINE_STATUS FROM SFQA_DISC_ITEM WHERE ORDER_ID = 'EO-1'");
		assertEquals("10", line.get("OPER_NO"));
		assertEquals("EP-1", line.get("PART_NO"));
		assertEquals("Scratch", line.get("DISC_LINE_TITLE"));
		assertEquals("REVIEW", line.get("DISC_LINE_STATUS"));
		// ORDER BY 1 sorts the types alphabetically, giving [OTHER, PRODUCTION].
		assertEquals("[OTHER, PRODUCTION]", jdbc.queryForList("SELECT HOLD_TYPE FROM SFWID_HOLDS WHERE ORDER_ID = 'EO-1' ORDER BY 1", String.class).toString());
		assertEquals(2, data(bearer, get(OPERATION + "/holds").param("serialNo", "SN-1")).size());
		// Operation key 99 has no row in SFWID_OPER_DESC, and the refusal must carry MFI_53265.
		MockHttpServletResponse unknownOperation = call(post("/api/v1.0/workorders/EO-1/operations/99/discrepancy")
				.header("Authorization", bearer).contentType("application/json").content(discrepancy));
		assertTrue(unknownOperation.getContentAsString(), unknownOperation.getContentAsString().contains("MFI_53265"));
	}

	/** On a lot order the discrepancy lands on the order's lot with its quantity; one without a quantity is refused. */
	@Test
	public void aDiscrepancyOfALotOrderLandsOnItsLot() throws Exception {
		// The setup is turned into a lot order: KG unit, quantity 2.35, serial flags N and lot
		// flags Y, and lot number L-1 instead of N/A.
		jdbc.update("UPDATE SFPL_ITEM_PROGRAM_DETAILS SET UOM = 'KG', WO_SERIAL_FLAG = 'N', WO_LOT_FLAG = 'Y' WHERE ITEM_ID = 'EI-1'");
		jdbc.update("UPDATE SFWID_ORDER_DESC SET ORDER_QTY = 2.35, SERIAL_FLAG = 'N', LOT_FLAG = 'Y' WHERE ORDER_ID = 'EO-1'");
		jdbc.update("UPDATE SFWID_LOT_DESC SET LOT_NO = 'L-1' WHERE ORDER_ID = 'EO-1'");
		// The %s takes either the quantity field with its trailing comma or nothing. For example,
		// "\"affectedQuantity\":0.5," yields a complete body.
		String discrepancy = "{\"discType\":\"DEFECT\",\"discWorkFlow\":\"MRB\",%s\"discLineTitle\":\"Dent\"}";

		MockHttpServletResponse raised = call(post(OPERATION + "/discrepancy").header("Authorization", bearer)
				.contentType("application/json").content(String.format(discrepancy, "\"affectedQuantity\":0.5,")));

		assertEquals(raised.getContentAsString(), 200, raised.getStatus());
		// The discrepancy's per-lot row is joined to its line and concatenated as "lot quantity",
		// expected "L-1 0.5".
		assertEquals("L-1 0.5", jdbc.queryForObject("SELECT S.LOT_NO || ' ' || S.AFFECTED_QTY FROM SFQA_DISC_ITEM_SERIAL S, SFQA_DISC_ITEM I "
				+ "WHERE I.ORDER_ID = 'EO-1' AND S.DISC_ID = I.DISC_ID AND S.DISC_LINE_NO = I.DISC_LINE_NO", String.class));
		MockHttpServletResponse refused = call(post(OPERATION + "/discrepancy").header("Authorization", bearer)
				.contentType("application/json").content(String.format(discrepancy, "")));
		// The same body without affectedQuantity must be refused with MFI_50300.
		assertTrue(refused.getContentAsString(), refused.getContentAsString().contains("MFI_50300"));
	}

	private MockHttpServletResponse buyoff(String status) throws Exception {
		// ACCEPT is posted. Any other status, REOPEN here, is sent with PUT.
		return call(("ACCEPT".equals(status) ? post(OPERATION + "/buyoffExecution") : put(OPERATION + "/buyoffExecution"))
				.header("Authorization", bearer).contentType("application/json").content(String.format(BUYOFF, status)));
	}

	private MockHttpServletResponse completeTheOperation() throws Exception {
		// The unit is named by serial SN-1 and lot N/A, matching the rows inserted in @Before.
		return call(put(OPERATION + "/completeOperation").header("Authorization", bearer).param("serialNumber", "SN-1")
				.param("lotNumber", "N/A"));
	}

	@Test
	public void theOperationIsCompletedOnceItsBuyoffIsAccepted() throws Exception {
		// The buyoff is still OPEN, so the completion must be refused with
		// MFI_OPER_COMPLETE_CONTROLS_OPEN before the buyoff is accepted.
		MockHttpServletResponse refused = completeTheOperation();
		assertTrue(refused.getContentAsString(), refused.getContentAsString().contains("MFI_OPER_COMPLETE_CONTROLS_OPEN"));
		assertEquals(200, buyoff("ACCEPT").getStatus());

		MockHttpServletResponse completed = completeTheOperation();

		assertEquals(completed.getContentAsString(), 200, completed.getStatus());
		assertEquals("COMPLETE", jdbc.queryForObject("SELECT SERIAL_OPER_STATUS FROM SFWID_SERIAL_OPER WHERE ORDER_ID = 'EO-1'", String.class));
		// The completion entry carries no buyoff status. JsonNode.path then yields a missing node
		// whose asText() is "", so the entry reads "Operation Complete " with a trailing space.
		assertEquals(1, Collections.frequency(inspectorsChangeLog(), "Operation Complete "));
	}

	/** The entries of the unit's change log that the inspector made: the action and the buyoff status of each. */
	private List<String> inspectorsChangeLog() throws Exception {
		List<String> entries = new ArrayList<String>();
		// path() is used so that entries lacking userId, action or buyoffStatus give "" instead of
		// null.
		for (JsonNode entry : data(bearer, get(OPERATION + "/changeLog").param("serialNumber", "SN-1")).get("result")) {
			if ("INSPECTOR".equals(entry.path("userId").asText())) {
				entries.add(entry.path("action").asText() + " " + entry.path("buyoffStatus").asText());
			}
		}
		return entries;
	}

	@Test
	public void aBuyoffAcceptedThenReopenedShowsInTheChangeLog() throws Exception {
		assertEquals(200, buyoff("ACCEPT").getStatus());
		assertEquals(200, buyoff("REOPEN").getStatus());

		// The log is read once, after both the accept and the reopen.
		JsonNode entries = data(bearer, get(OPERATION + "/changeLog").param("serialNumber", "SN-1")).get("result");

		// History rows in HIST_ID order, so the last element is the most recent status of the
		// buyoff row.
		List<String> statuses = jdbc.queryForList("SELECT BUYOFF_STATUS FROM SFWID_SERIAL_OPER_BUYOFF_HIST WHERE ORDER_ID = 'EO-1' "
				+ "ORDER BY HIST_ID", String.class);
		// one entry for each change of the unit's buyoff row but the OPEN it began with, the acceptance among them; the last is
		// the reopened status
		assertEquals(statuses.size() - 1, entries.size());
		boolean accepted = false;
		for (JsonNode entry : entries) {
			accepted |= "ACCEPT".equals(entry.get("buyoffStatus").asText()) && "INSPECTOR".equals(entry.get("userId").asText());
		}
		assertTrue(entries.toString(), accepted);
		// The buyoff row's current status must differ from ACCEPT and equal the last history
		// status.
		String reopened = jdbc.queryForObject("SELECT BUYOFF_STATUS FROM SFWID_SERIAL_OPER_BUYOFF WHERE ORDER_ID = 'EO-1'", String.class);
		assertTrue(statuses.toString(), !"ACCEPT".equals(reopened) && reopened.equals(statuses.get(statuses.size() - 1)));
		// the acceptance and the reopening show once each
		assertEquals(1, Collections.frequency(inspectorsChangeLog(), "Buyoff Collected ACCEPT"));
		// The reopening is logged under the status the row returned to, OPEN, not under REOPEN.
		assertEquals(1, Collections.frequency(inspectorsChangeLog(), "Buyoff Collected OPEN"));
	}
}
