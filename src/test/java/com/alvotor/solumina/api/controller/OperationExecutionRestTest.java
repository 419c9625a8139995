/*
 * Works a serial order at its operation through the REST endpoints and checks the rows and views
 * that result. The @Before method inserts the rows a release would leave: order ORD-EXEC with
 * units S1 and S2 in queue at operation key 1, and its step 1 with one numeric data collection,
 * two parts (BOLT untracked, SHAFT serial-flagged) and a wrench planned at quantity 2, each with a
 * PENDING row per unit. Tests send requests with the operator's bearer through send(), or data()
 * for answers, then read the tables with LISTAGG ordered by SERIAL_ID, so S1 (ID-S1) always comes
 * first. The @After method deletes ORD-EXEC from every base table that has an ORDER_ID column,
 * plus the item, unit-of-measure, work-center and note-type rows.
 */
package com.alvotor.solumina.api.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.sfwid.application.INote;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Work at the operation of a released serial order through the REST API, behind the license check: two units
 * collect parametric data (which starts them), parts (a serial-tracked one too) and tools, and complete the operation,
 * which the operator's view of the work center and the operation's details count alike.
 */
public class OperationExecutionRestTest extends RestApiTestSupport {

	/**
	 * Order id ORD-EXEC and OPER_KEY 1, whose OPER_NO is '10'.
	 */
	private static final String OPERATION = "/api/v1.0/workorders/ORD-EXEC/operations/1";

	/**
	 * Used directly to store a note with a file, which the REST calls in the notes test do not
	 * send.
	 */
	@Resource(name = "note")
	private INote note;

	private String bearer;

	/** The rows an order release leaves for an order of two units (S1, S2) with one step that collects a torque, a bolt and a wrench. */
	@Before
	public void aReleasedOrderOfTwoUnits() {
		addApiUser("OPERATOR");
		// Assigns the operator to location EXEC-LOC, the ASGND_LOCATION_ID of the operation header
		// below. The operator-view tests expect exactly this one operation listed.
		jdbc.update("INSERT INTO SFFND_USER_WORK_CENTERS (PKEY, USERID, ASGND_LOCATION_ID) VALUES ('EXEC-PKEY', 'OPERATOR', 'EXEC-LOC')");
		bearer = bearerBehindTheLicenseCheck("OPERATOR");
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, ORDER_QTY, SERIAL_FLAG, LOT_FLAG, OPERATION_OVERLAP_FLAG, "
				+ "ORDER_SCRAP_QTY) VALUES ('ORD-EXEC', 'WO-EXEC', 'IN QUEUE', 2, 'Y', 'N', 'N', 0)");
		// Two rows: the operation header (STEP_KEY -1, which carries the location) and step 1
		// (STEP_NO '1'), where the controls sit.
		jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, OPER_STATUS, ASGND_LOCATION_ID) VALUES ('ORD-EXEC', "
				+ "1, -1, '10', NULL, 'IN QUEUE', 'EXEC-LOC'), ('ORD-EXEC', 1, 1, '10', '1', 'IN QUEUE', NULL)");
		jdbc.update("INSERT INTO SFWID_LOT_DESC (ORDER_ID, LOT_ID, LOT_NO) VALUES ('ORD-EXEC', 'N/A', 'N/A')");
		// The limits are stored as text, '1' to '10'. The torques sent (5, 6, 7) lie inside them,
		// and the batch test's "abc" is not a number at all.
		jdbc.update("INSERT INTO SFWID_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, DAT_COL_TITLE, FORMAT, LOWER_LIMIT, UPPER_LIMIT, "
				+ "REF_ID) VALUES ('ORD-EXEC', 1, 1, 'DC-1', 'Torque', 'Numeric', '1', '10', 'REF-DC')");
		jdbc.update("INSERT INTO SFFND_UOM_DEF (UOM, DECIMAL_PLACES, FORMAT) VALUES ('EXEC-EA', 0, 'Integer')");
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_STATUS) VALUES ('ITEM-BOLT', 'BOLT', 'A', 'COMPLETE'), "
				+ "('ITEM-SHAFT', 'SHAFT', 'A', 'COMPLETE')");
		jdbc.update("INSERT INTO SFPL_ITEM_PROGRAM_DETAILS (ITEM_ID, PROGRAM, LOCATION_ID, UOM, WO_SERIAL_FLAG, WO_LOT_FLAG) "
				+ "VALUES ('ITEM-BOLT', 'ANY', 'ANY', 'EXEC-EA', 'N', 'N'), ('ITEM-SHAFT', 'ANY', 'ANY', 'EXEC-EA', 'Y', 'N')");
		// PDC-1 is the bolt with SERIAL_FLAG N. PDC-2 is the shaft with SERIAL_FLAG Y, whose
		// collection carries a component serial number.
		jdbc.update("INSERT INTO SFWID_OPER_ITEMS (ORDER_ID, OPER_KEY, STEP_KEY, UOM, PART_DAT_COL_ID, PART_NO, PART_CHG, PLND_ITEM_ID, "
				+ "PLND_ITEM_QTY, REF_ID, PART_ACTION, SERIAL_FLAG, UID_ITEM_FLAG) VALUES ('ORD-EXEC', 1, 1, 'EXEC-EA', 'PDC-1', 'BOLT', 'A', "
				+ "'ITEM-BOLT', 1, 'REF-P', 'USE', 'N', 'N'), ('ORD-EXEC', 1, 1, 'EXEC-EA', 'PDC-2', 'SHAFT', 'A', 'ITEM-SHAFT', 1, 'REF-P', "
				+ "'USE', 'Y', 'N')");
		// QTY 2 is the planned wrench count. The tool test collects 2 for S1 and 1 for S2 against
		// it.
		jdbc.update("INSERT INTO SFWID_OPER_TOOL (ORDER_ID, OPER_KEY, STEP_KEY, TOOL_ID, TOOL_NO, TOOL_CHG, QTY, REF_ID) "
				+ "VALUES ('ORD-EXEC', 1, 1, 'T-1', 'WRENCH', 'A', 2, 'REF-T')");
		// Serial ids are "ID-" plus the serial number, so ordering by SERIAL_ID lists S1 before
		// S2.
		for (String serial : new String[] { "S1", "S2" }) {
			jdbc.update("INSERT INTO SFWID_SERIAL_DESC (ORDER_ID, LOT_ID, SERIAL_ID, SERIAL_NO, SERIAL_STATUS) VALUES ('ORD-EXEC', 'N/A', ?, ?, "
					+ "'IN QUEUE')", "ID-" + serial, serial);
			// Only the unit's header row (STEP_KEY -1) is inserted. unitStatuses() reads this row.
			jdbc.update("INSERT INTO SFWID_SERIAL_OPER (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, SERIAL_OPER_STATUS) "
					+ "VALUES ('ORD-EXEC', 1, -1, 'N/A', ?, 'IN QUEUE')", "ID-" + serial);
			jdbc.update("INSERT INTO SFWID_SERIAL_OPER_TOOL (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, ASGND_TOOL_ID, PLND_TOOL_NO, "
					+ "PLND_TOOL_CHG, TOOL_DAT_COL_STATUS, COMPLETE_QTY) VALUES ('ORD-EXEC', 1, 1, 'N/A', ?, 'T-1', 'WRENCH', 'A', 'PENDING', 0)",
					"ID-" + serial);
			// The item rows get no COMPLETE_QTY, which is why partRows() wraps it in NVL.
			jdbc.update("INSERT INTO SFWID_SERIAL_OPER_ITEMS (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, PART_DAT_COL_ID, PART_NO, "
					+ "PART_CHG, ITEM_DAT_COL_STATUS) VALUES ('ORD-EXEC', 1, 1, 'N/A', ?, 'PDC-1', 'BOLT', 'A', 'PENDING'), "
					+ "('ORD-EXEC', 1, 1, 'N/A', ?, 'PDC-2', 'SHAFT', 'A', 'PENDING')", "ID-" + serial, "ID-" + serial);
		}
	}

	@After
	public void removeTheOrder() {
		// Must run before the loop: the subquery finds the note objects through SFWID_ORDER_NOTES,
		// which the loop empties.
		jdbc.update("DELETE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID IN (SELECT OBJECT_ID FROM SFWID_ORDER_NOTES WHERE ORDER_ID = 'ORD-EXEC')");
		// TABLE_TYPE = 'BASE TABLE' keeps views out of the delete list. Any table with an ORDER_ID
		// column is cleared of ORD-EXEC, including ones filled by the endpoints under test.
		for (String table : jdbc.queryForList("SELECT C.TABLE_NAME FROM INFORMATION_SCHEMA.COLUMNS C JOIN INFORMATION_SCHEMA.TABLES T "
				+ "ON T.TABLE_NAME = C.TABLE_NAME AND T.TABLE_SCHEMA = C.TABLE_SCHEMA WHERE C.COLUMN_NAME = 'ORDER_ID' "
				+ "AND T.TABLE_TYPE = 'BASE TABLE'", String.class)) {
			jdbc.update("DELETE FROM " + table + " WHERE ORDER_ID = 'ORD-EXEC'");
		}
		jdbc.update("DELETE FROM SFPL_ITEM_PROGRAM_DETAILS WHERE ITEM_ID IN ('ITEM-BOLT', 'ITEM-SHAFT')");
		jdbc.update("DELETE FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID IN ('ITEM-BOLT', 'ITEM-SHAFT')");
		jdbc.update("DELETE FROM SFFND_UOM_DEF WHERE UOM = 'EXEC-EA'");
		jdbc.update("DELETE FROM SFFND_USER_WORK_CENTERS WHERE USERID = 'OPERATOR'");
		// Only the notes test inserts these types. Deleting rows that are absent does nothing.
		jdbc.update("DELETE FROM SFFND_NOTE_TYPE_DEF WHERE NOTE_TYPE IN ('OPERATION', 'SHIFT')");
	}

	private MockHttpServletResponse send(MockHttpServletRequestBuilder request) throws Exception {
		// Every request gets the bearer and a JSON content type, GET requests included.
		return call(request.header("Authorization", bearer).contentType(MediaType.APPLICATION_JSON));
	}

	private static String torque(String serial, int value) {
		// dcValue is sent as a JSON string. torque("S1", 5) gives "dcValue":"5".
		return "{\"stepKey\":1,\"refId\":\"REF-DC\",\"datColId\":\"DC-1\",\"datColType\":\"TORQUE\",\"format\":\"Numeric\",\"serialNo\":\""
				+ serial + "\",\"lotNo\":\"N/A\",\"dcValue\":\"" + value + "\"}";
	}

	private static String bolt(String serial) {
		return "{\"stepKey\":1,\"refId\":\"REF-P\",\"partDatColId\":\"PDC-1\",\"plannedItemId\":\"ITEM-BOLT\",\"assignItemId\":\"ITEM-BOLT\","
				+ "\"compPartNo\":\"BOLT\",\"compPartChange\":\"A\",\"actualQuantity\":1,\"ackFlag\":true,\"serialNo\":\"" + serial + "\",\"lotNo\":\"N/A\"}";
	}

	private static String shaft(String serial, String shaftSerial) {
		// The shaft body names compSerialNumber, unlike bolt(), which instead sends ackFlag true.
		return "{\"stepKey\":1,\"refId\":\"REF-P\",\"partDatColId\":\"PDC-2\",\"plannedItemId\":\"ITEM-SHAFT\",\"assignItemId\":\"ITEM-SHAFT\","
				+ "\"compPartNo\":\"SHAFT\",\"compPartChange\":\"A\",\"actualQuantity\":1,\"compSerialNumber\":\"" + shaftSerial + "\",\"serialNo\":\""
				+ serial + "\",\"lotNo\":\"N/A\"}";
	}

	@Test
	public void twoUnitsCollectParametricDataAndCompleteTheOperation() throws Exception {
		// S1's first torque is posted singly, S2's as a batch of one, and then S1's is replaced by
		// PUT. The complete rows read "6 7" in serial-id order.
		assertEquals(200, send(post(OPERATION + "/dcExecution").content(torque("S1", 5))).getStatus());
		assertEquals(200, send(post(OPERATION + "/dcExecution/batch").content("[" + torque("S2", 7) + "]")).getStatus());
		assertEquals(200, send(put(OPERATION + "/dcExecution").content(torque("S1", 6))).getStatus());
		assertEquals("6 7", jdbc.queryForObject("SELECT LISTAGG(DCVALUE, ' ') WITHIN GROUP (ORDER BY SERIAL_ID) FROM SFWID_SERIAL_OPER_DAT_COL "
				+ "WHERE ORDER_ID = 'ORD-EXEC' AND DAT_COL_STATUS = 'COMPLETE'", String.class));
		// Collecting data alone moved both units from IN QUEUE to ACTIVE.
		assertEquals("ACTIVE ACTIVE", unitStatuses());

		for (String serial : new String[] { "S1", "S2" }) {
			// Before S1 completes, the view reads operQty 2, complete 0, progress 0. Before S2
			// completes, one of two units is done, so it reads 2 1 50.
			assertEquals("S1".equals(serial) ? "2 0 0" : "2 1 50", operatorView());
			// The two views are compared as the same "operQty completeOperQty progress" string.
			assertEquals(operatorView(), operationDetails());
			MockHttpServletResponse response = send(put(OPERATION + "/completeOperation").param("serialNumber", serial).param("lotNumber", "N/A"));
			assertEquals(response.getContentAsString(), 200, response.getStatus());
		}
		assertEquals("COMPLETE COMPLETE", unitStatuses());
		// After both completions: 2 of 2 complete, progress 100.
		assertEquals("2 2 100", operationDetails());
	}

	/** The operator's view asked without index and limit lists the operation as the first page does. */
	@Test
	public void theOperatorViewAnswersWithoutPaging() throws Exception {
		JsonNode operations = data(bearer, get("/api/v1.0/workorders/operatorview"));
		assertEquals(1, operations.size());
		// JsonNode equality is deep, so the unpaged answer must match page 0 of size 10 element by
		// element.
		assertEquals(data(bearer, get("/api/v1.0/workorders/operatorview").param("index", "0").param("limit", "10")), operations);
	}

	/** The operation in the operator's view: "operQty completeOperQty progress". */
	private String operatorView() throws Exception {
		JsonNode operation = data(bearer, get("/api/v1.0/workorders/operatorview").param("index", "0").param("limit", "10")).get(0);
		// JsonNode.toString() writes numbers bare, so "2 0 0" also requires the three fields to be
		// JSON numbers rather than strings.
		return operation.get("operQty") + " " + operation.get("completeOperQty") + " " + operation.get("progress");
	}

	/** The details of the operation (GET operations/{key}): "operQty completeOperQty progress" of its units. */
	private String operationDetails() throws Exception {
		JsonNode operation = data(bearer, get(OPERATION));
		return operation.get("operQty") + " " + operation.get("completeOperQty") + " " + operation.get("progress");
	}

	private String unitStatuses() {
		return jdbc.queryForObject("SELECT LISTAGG(SERIAL_OPER_STATUS, ' ') WITHIN GROUP (ORDER BY SERIAL_ID) FROM SFWID_SERIAL_OPER "
				+ "WHERE ORDER_ID = 'ORD-EXEC' AND STEP_KEY = -1", String.class);
	}

	/** A batch where the torque of one unit is no number: the other unit's torque is collected, the bad one is answered under its key. */
	@Test
	public void aBatchCollectsTheGoodTorqueAndAnswersTheBadOne() throws Exception {
		// substring(1) drops the opening brace so uniqueKey becomes the first field, e.g.
		// {"uniqueKey":"K2","stepKey":1,... .
		String good = "{\"uniqueKey\":\"K2\"," + torque("S2", 7).substring(1);
		// Only the value is swapped, from "5" to "abc". The key K1 is the one the answer must
		// report.
		String bad = "{\"uniqueKey\":\"K1\"," + torque("S1", 5).substring(1).replace("\"dcValue\":\"5\"", "\"dcValue\":\"abc\"");
		JsonNode result = data(bearer, post(OPERATION + "/dcExecution/batch").contentType(MediaType.APPLICATION_JSON)
				.content("[" + good + "," + bad + "]")).get("result");
		// The result object holds entries for failed items only, so the good K2 does not appear.
		assertEquals("[K1]", fieldNames(result));
		assertEquals("MFI_C0C6852FC11945079FA90A10ED480237", result.get("K1").get("code").asText());
		// Only S2's torque 7 reached COMPLETE. S1's bad value stored nothing complete.
		assertEquals("ID-S2 7", jdbc.queryForObject("SELECT LISTAGG(SERIAL_ID || ' ' || DCVALUE, ', ') WITHIN GROUP (ORDER BY SERIAL_ID) "
				+ "FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = 'ORD-EXEC' AND DAT_COL_STATUS = 'COMPLETE'", String.class));
	}

	private static String fieldNames(JsonNode node) {
		List<String> names = new ArrayList<String>();
		// fieldNames() yields the keys in their order in the node.
		node.fieldNames().forEachRemaining(names::add);
		return names.toString();
	}

	@Test
	public void twoUnitsCollectTheirBolt() throws Exception {
		// The path is steps/{step}/part/{refId}/collectableInfo/{partDatColId}, for S1's bolt.
		MockHttpServletResponse collectable = send(get(OPERATION + "/steps/1/part/REF-P/collectableInfo/PDC-1").param("serialNo", "S1"));
		assertTrue(collectable.getContentAsString(), collectable.getContentAsString().contains("\"compPartNo\":\"BOLT\""));
		assertEquals(200, send(post(OPERATION + "/partExecution").content(bolt("S1"))).getStatus());
		MockHttpServletResponse batch = send(post(OPERATION + "/partExecution/batch").content("[" + bolt("S2") + "]"));
		// An empty result object means no item of the batch failed.
		assertTrue(batch.getContentAsString(), batch.getContentAsString().contains("\"result\":{}"));
		assertEquals("S1 S2", jdbc.queryForObject("SELECT LISTAGG(PARENT_SERIAL_NO, ' ') WITHIN GROUP (ORDER BY PARENT_SERIAL_NO) "
				+ "FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = 'ORD-EXEC' AND PART_NO = 'BOLT'", String.class));
		// One bolt row per unit, each USED with quantity 1.
		assertEquals("USED 1 USED 1", partRows("PDC-1"));
		MockHttpServletResponse collected = send(get(OPERATION + "/partExecution").param("serialNumber", "S1"));
		assertTrue(collected.getContentAsString(), collected.getContentAsString().contains("\"compPartNo\":\"BOLT\""));
		String rows = send(get(OPERATION + "/steps/1/getRowStatus").param("refId", "REF-P").param("tagType", "PART")
				.param("serialNumber", "S1").param("lotNumber", "N/A")).getContentAsString();
		// For S1 under REF-P, the bolt shows USED while the shaft, still pending, shows "Collect
		// Data".
		assertTrue(rows, rows.contains("\"partStatusDisp\":\"USED\"") && rows.contains("\"partStatusDisp\":\"Collect Data\""));
	}

	/** A serial-tracked shaft collected into a unit, its serial number collected again into the other unit. */
	@Test
	public void theSerialOfAShaftCollectedIntoOneUnitIsCollectedIntoTheOther() throws Exception {
		assertEquals(200, send(post(OPERATION + "/partExecution").content(shaft("S1", "SH-1"))).getStatus());
		// The shaft serial SH-1 already collected into S1 is sent again for S2 and must still
		// succeed.
		MockHttpServletResponse again = send(post(OPERATION + "/partExecution").content(shaft("S2", "SH-1")));
		assertEquals(again.getContentAsString(), 200, again.getStatus());
		assertEquals("USED 1 USED 1", partRows("PDC-2"));
	}

	/** The status and complete quantity of the units' rows of the part, e.g. "USED 1 PENDING 0". */
	private String partRows(String partDataCollectionId) {
		// NVL turns the null COMPLETE_QTY of uncollected rows into 0, as in "PENDING 0".
		return jdbc.queryForObject("SELECT LISTAGG(ITEM_DAT_COL_STATUS || ' ' || NVL(COMPLETE_QTY, 0), ' ') WITHIN GROUP (ORDER BY SERIAL_ID) "
				+ "FROM SFWID_SERIAL_OPER_ITEMS WHERE ORDER_ID = 'ORD-EXEC' AND PART_DAT_COL_ID = ?", String.class, partDataCollectionId);
	}

	@Test
	public void twoUnitsCollectTheirWrenches() throws Exception {
		// %d is the tool quantity and %s the unit's serial number.
		String wrench = "{\"stepKey\":1,\"refId\":\"REF-T\",\"toolId\":\"T-1\",\"toolNumber\":\"WRENCH\",\"toolChange\":\"A\","
				+ "\"toolQuantity\":%d,\"serialNo\":\"%s\",\"lotNo\":\"N/A\"}";
		assertEquals(200, send(post(OPERATION + "/toolExecution").content(String.format(wrench, 2, "S1"))).getStatus());
		assertEquals(200, send(post(OPERATION + "/toolExecution").content(String.format(wrench, 1, "S2"))).getStatus());
		// S1 collected 2 of the planned 2 and is COMPLETE. S2 collected 1 and stays PENDING with
		// 1.
		assertEquals("COMPLETE 2 PENDING 1", jdbc.queryForObject("SELECT LISTAGG(TOOL_DAT_COL_STATUS || ' ' || COMPLETE_QTY, ' ') "
				+ "WITHIN GROUP (ORDER BY SERIAL_ID) FROM SFWID_SERIAL_OPER_TOOL WHERE ORDER_ID = 'ORD-EXEC'", String.class));
	}

	@Test
	public void eachUnitGetsTheCollectableInformationOfItsWrench() throws Exception {
		for (String serial : new String[] { "S1", "S2" }) {
			MockHttpServletResponse response = send(get(OPERATION + "/steps/1/tool/REF-T/collectableInfo/T-1").param("serialNo", serial));
			// Each answer must name the unit it was asked for.
			assertTrue(response.getContentAsString(), response.getContentAsString().contains("\"serialNo\":\"" + serial + "\""));
			assertTrue(response.getContentAsString(), response.getContentAsString().contains("\"toolNumber\":\"WRENCH\""));
		}
	}

	/** Two notes saved at the operation, of type OPERATION and of the default type SHIFT, and a note with a file (an OMNIDOCS object). */
	@Test
	public void theNotesOfTheOperationAreListedWithTheirTypesAndAFile() throws Exception {
		jdbc.update("INSERT INTO SFFND_NOTE_TYPE_DEF (NOTE_TYPE, OBSOLETE_RECORD_FLAG) VALUES ('OPERATION', 'N'), ('SHIFT', 'N')");
		jdbc.update("INSERT INTO SFCORE_USER_PRIVS (USERID, PRIV) VALUES ('OPERATOR', 'ORDER_NOTE_CREATE')");
		// The bearer is taken again after the privilege is added, so the session it names starts
		// with ORDER_NOTE_CREATE.
		bearer = bearerBehindTheLicenseCheck("OPERATOR");
		MockHttpServletResponse saved = send(post(OPERATION + "/saveNote")
				.content("{\"noteType\":\"OPERATION\",\"noteTitle\":\"Torque\",\"noteText\":\"10 Nm\"}"));
		assertTrue(saved.getContentAsString(), saved.getContentAsString().contains("\"noteType\":\"OPERATION\""));
		// This note sends no noteType. The listing below expects it as SHIFT.
		assertEquals(200, send(post(OPERATION + "/saveNote").content("{\"noteTitle\":\"Shift\",\"noteText\":\"Handed over\"}")).getStatus());
		// The bean call runs outside the REST session, so the user is signed in on this thread and
		// given a connection id first, then signed out after.
		SignedInUser.signIn("OPERATOR", "ORDER_NOTE_CREATE");
		SoluminaContextHolder.getUserContext().setConnectionId("C-OPERATOR");
		// order, type, operation, step, title, text, user fields 1-10, called from, file name and content, user fields
		note.insertNote("ORD-EXEC", "OPERATION", 1, null, "burr.png", "See burr.png", null, null, null, null, null, null, null, null, null, null,
				"TAB", "burr.png", "burr".getBytes(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null);
		SignedInUser.signOut();

		// A TreeMap sorts titles by character code: "Shift" and "Torque" come before "burr.png"
		// because upper-case letters sort before lower-case ones.
		Map<String, String> types = new TreeMap<String, String>();
		for (JsonNode listed : data(bearer, get(OPERATION + "/getNotes"))) {
			// path() gives "" for a note listed without a type.
			types.put(listed.get("noteTitle").asText(), listed.path("noteType").asText());
		}
		// The note stored with the file is titled burr.png and typed OPERATION, like the REST note
		// "Torque".
		assertEquals("{Shift=SHIFT, Torque=OPERATION, burr.png=OPERATION}", types.toString());
	}
}
