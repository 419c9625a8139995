/*
 * Drives the buyoff execution REST endpoint through the helpers of RestApiTestSupport: an API
 * user, a bearer token obtained behind the license check, and a call that runs a request. The
 * @Before method seeds one active order whose operation 10 has a header row and step 1, one serial
 * of one lot active at the operation, and two open buyoffs, MFG and QA, on step 1, and grants the
 * inspector both buyoff privileges. The test accepts the buyoffs with POST, lists them with GET,
 * changes them with PUT, and checks both the answers and the stored statuses. The @After method
 * deletes the order's rows table by table.
 */
package com.alvotor.solumina.api.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The buyoff execution of a REST session begun behind the license check: the buyoffs of a unit active at an operation
 * step accepted, listed, refused a second accept, commented and reopened
 * (/v1.0/workorders/{orderId}/operations/{operKey}/buyoffExecution).
 */
public class BuyoffExecutionApiTest extends RestApiTestSupport {

	private static final String ORDER = "BUYOFF-ORDER";

	/**
	 * Operation key 10 in the path, the same key the seeded rows use.
	 */
	private static final String BUYOFFS = "/api/v1.0/workorders/" + ORDER + "/operations/10/buyoffExecution";

	private String bearer;

	@Before
	public void openTwoBuyoffsOfAUnitToAnInspector() {
		addApiUser("INSPECTOR1");
		// One privilege for each buyoff type seeded below, MFG and QA.
		jdbc.update("INSERT INTO SFCORE_USER_PRIVS (USERID, PRIV) VALUES (?, ?), (?, ?)", "INSPECTOR1", "BUYOFF_MFG", "INSPECTOR1", "BUYOFF_QA");
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS) VALUES (?, ?, ?)", ORDER, "WO-1", "ACTIVE");
		// STEP_KEY -1 with no step number is the operation's own row, and STEP_KEY 1 is step 1 of
		// it.
		jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, OPER_STATUS) VALUES (?, 10, -1, ?, NULL, ?), "
				+ "(?, 10, 1, ?, ?, ?)", ORDER, "10", "ACTIVE", ORDER, "10", "1", "ACTIVE");
		jdbc.update("INSERT INTO SFWID_LOT_DESC (ORDER_ID, LOT_ID, LOT_NO) VALUES (?, ?, ?)", ORDER, "L1", "LOT-1");
		jdbc.update("INSERT INTO SFWID_SERIAL_DESC (ORDER_ID, LOT_ID, SERIAL_ID, SERIAL_NO) VALUES (?, ?, ?, ?)", ORDER, "L1", "S1", "SN-1");
		// The serial is active at the operation row (STEP_KEY -1), while its buyoffs belong to
		// step 1.
		jdbc.update("INSERT INTO SFWID_SERIAL_OPER (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, SERIAL_OPER_STATUS) VALUES (?, 10, -1, ?, ?, ?)",
				ORDER, "L1", "S1", "ACTIVE");
		jdbc.update("INSERT INTO SFWID_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, BUYOFF_ID, BUYOFF_TYPE, BUYOFF_TITLE, DISPLAY_LINE_NO) "
				+ "VALUES (?, 10, 1, ?, ?, ?, 1), (?, 10, 1, ?, ?, ?, 2)", ORDER, "B1", "MFG", "Torque", ORDER, "B2", "QA", "Inspection");
		// Both buyoffs of serial S1 start OPEN.
		jdbc.update("INSERT INTO SFWID_SERIAL_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, BUYOFF_ID, BUYOFF_STATUS) "
				+ "VALUES (?, 10, 1, ?, ?, ?, ?), (?, 10, 1, ?, ?, ?, ?)", ORDER, "L1", "S1", "B1", "OPEN", ORDER, "L1", "S1", "B2", "OPEN");
		// Obtained last, after the user and its privileges exist.
		bearer = bearerBehindTheLicenseCheck("INSPECTOR1");
	}

	@After
	public void removeTheOrder() {
		// Tables holding rows that depend on others are listed first, and the order rows come
		// last.
		for (String table : new String[] { "SFWID_SERIAL_OPER_BUYOFF", "SFWID_OPER_BUYOFF", "SFWID_SERIAL_OPER", "SFWID_SERIAL_DESC", "SFWID_LOT_DESC",
				"SFWID_OPER_DESC", "SFWID_ORDER_DESC" }) {
			jdbc.update("DELETE FROM " + table + " WHERE ORDER_ID = ?", ORDER);
		}
	}

	/**
	 * The JSON body is built by concatenation without escaping, so the values passed in contain no
	 * quotes; step key, order number and serial number are the same for every request.
	 */
	private MockHttpServletResponse send(MockHttpServletRequestBuilder request, String buyoffId, String type, String status, String comments)
			throws Exception {
		return call(request.header("Authorization", bearer).contentType(MediaType.APPLICATION_JSON)
				.content("{\"buyoffId\":\"" + buyoffId + "\",\"buyoffType\":\"" + type + "\",\"buyoffStatus\":\"" + status + "\",\"comments\":\""
						+ comments + "\",\"stepKey\":1,\"orderNo\":\"WO-1\",\"serialNo\":\"SN-1\"}"));
	}

	/**
	 * Reads the stored status directly, independent of what the GET answers.
	 */
	private String status(String buyoffId) {
		return jdbc.queryForObject("SELECT BUYOFF_STATUS FROM SFWID_SERIAL_OPER_BUYOFF WHERE ORDER_ID = ? AND BUYOFF_ID = ?", String.class, ORDER,
				buyoffId);
	}

	/** The collected buyoffs of the unit as the GET answers them: "id status comments" each. */
	private String collected() throws Exception {
		MockHttpServletResponse response = call(get(BUYOFFS).param("serialNumber", "SN-1").header("Authorization", bearer));
		// The response body is the assertion message, so a failing status shows the error the API
		// returned.
		assertEquals(response.getContentAsString(), 200, response.getStatus());
		List<String> buyoffs = new ArrayList<String>();
		// Each entry of /data/result carries buyoffStatus and comments as objects whose text is
		// under value.
		for (JsonNode buyoff : new ObjectMapper().readTree(response.getContentAsString()).at("/data/result")) {
			buyoffs.add(buyoff.get("buyoffId").asText() + " " + buyoff.at("/buyoffStatus/value").asText() + " " + buyoff.at("/comments/value").asText());
		}
		return buyoffs.toString();
	}

	@Test
	public void theBuyoffsOfAUnitAreAcceptedOnceCommentedAndReopened() throws Exception {
		assertEquals(200, send(post(BUYOFFS), "B1", "MFG", "ACCEPT", "torqued").getStatus());
		assertEquals(200, send(post(BUYOFFS), "B2", "QA", "ACCEPT", "seen").getStatus());
		assertEquals("[B1 ACCEPT torqued, B2 ACCEPT seen]", collected());

		// A second ACCEPT of a buyoff already accepted is refused.
		MockHttpServletResponse again = send(post(BUYOFFS), "B1", "MFG", "ACCEPT", "twice");
		assertEquals(500, again.getStatus());
		// The refusal comes as status 500 with its message id in the errorCode field of the body.
		assertEquals("MFI_BUYOFF_ALREADY_COLLECTED", new ObjectMapper().readTree(again.getContentAsString()).get("errorCode").asText());

		// PUT with ACCEPT replaces the comment of a buyoff already accepted.
		assertEquals(200, send(put(BUYOFFS), "B1", "MFG", "ACCEPT", "torqued to 12 Nm").getStatus());
		assertEquals(200, send(put(BUYOFFS), "B2", "QA", "REOPEN", "again").getStatus());
		// After the reopen only B1 is listed, with its new comment.
		assertEquals("[B1 ACCEPT torqued to 12 Nm]", collected());
		assertEquals("ACCEPT", status("B1"));
		// The reopened buyoff is back to OPEN in the table.
		assertEquals("OPEN", status("B2"));
	}
}
