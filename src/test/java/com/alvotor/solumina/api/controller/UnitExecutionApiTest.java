package com.alvotor.solumina.api.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.sfwid.application.IHold;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * What the operator client reads of one unit at an operation (components, hold count, discrepancies) and the
 * directory of users by location and department, through the REST dispatcher for a session begun behind the
 * license check; a unit started and completed in one call. Two orders UX-1 and UX-2, each with operation 1 of one
 * step 10 and the unit SN-n of lot LOT-n.
 */
public class UnitExecutionApiTest extends RestApiTestSupport {

	private static final String[] ORDER_TABLES = { "SFWID_ORDER_DESC", "SFWID_OPER_DESC", "SFWID_LOT_DESC", "SFWID_SERIAL_DESC",
			"SFWID_SERIAL_OPER", "SFWID_SERIAL_OPER_HIST", "SFWID_OPER_BUYOFF", "SFWID_SERIAL_OPER_BUYOFF", "SFWID_HOLDS", "SFWID_SERIAL_HOLDS",
			"SFQA_DISC_ITEM" };

	@Resource(name = "hold")
	private IHold hold;

	private String bearer;

	@Before
	public void signInAndAddTwoOrders() {
		addApiUser("UXUSER");
		bearer = bearerBehindTheLicenseCheck("UXUSER");
		for (int n = 1; n <= 2; n++) {
			String order = "UX-" + n;
			jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, SERIAL_FLAG) VALUES (?, ?, 'ACTIVE', 'Y')", order, "WO-" + order);
			jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, SEQ_STEPS_FLAG) VALUES (?, 1, -1, '10', 'Y')", order);
			jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, EXE_ORDER) VALUES (?, 1, 10, '10', '10', 1)", order);
			jdbc.update("INSERT INTO SFWID_LOT_DESC (ORDER_ID, LOT_ID, LOT_NO) VALUES (?, ?, ?)", order, "L-" + n, "LOT-" + n);
			jdbc.update("INSERT INTO SFWID_SERIAL_DESC (ORDER_ID, LOT_ID, SERIAL_ID, SERIAL_NO) VALUES (?, ?, ?, ?)", order, "L-" + n, "S-" + n, "SN-" + n);
			jdbc.update("INSERT INTO SFWID_SERIAL_OPER (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, SERIAL_OPER_STATUS) VALUES (?, 1, -1, ?, ?, 'IN QUEUE')",
					order, "L-" + n, "S-" + n);
		}
	}

	@After
	public void removeTheOrders() {
		for (String table : ORDER_TABLES) {
			jdbc.update("DELETE FROM " + table + " WHERE ORDER_ID LIKE 'UX-%'");
		}
		jdbc.update("DELETE FROM SFQA_DISC_DESC WHERE DISC_ID LIKE 'UX-%'");
		jdbc.update("DELETE FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID LIKE 'UX-%'");
		jdbc.update("DELETE FROM SFFND_DOC_TYPE_DEF WHERE DOC_SUB_TYPE = 'UXTYPE'");
		jdbc.update("DELETE FROM SFFND_USER WHERE USERID LIKE 'UX-%'");
		jdbc.update("DELETE FROM SFCORE_USER_ROLES WHERE USERID LIKE 'UX-%'");
		jdbc.update("DELETE FROM SFFND_WORK_DEPT_DEF WHERE LOCATION_ID = 'UX-L'");
		jdbc.update("DELETE FROM SFFND_WORK_LOC_DEF WHERE LOCATION_ID = 'UX-L'");
	}

	private String read(String path) throws Exception {
		return answer("/api/v1.0/workorders/" + path);
	}

	private String answer(String path) throws Exception {
		MockHttpServletResponse response = call(get(path).header("Authorization", bearer));
		assertEquals(path + " " + response.getContentAsString(), 200, response.getStatus());
		return response.getContentAsString();
	}

	@Test
	public void theComponentsAreTheNextControlsTheUnitHasToCollect() throws Exception {
		jdbc.update("INSERT INTO SFWID_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, BUYOFF_ID, BUYOFF_TYPE, REF_ID) VALUES ('UX-1', 1, 10, 'B-1', 'QA', 'R-1')");
		jdbc.update("INSERT INTO SFWID_SERIAL_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, BUYOFF_ID, BUYOFF_STATUS) "
				+ "VALUES ('UX-1', 1, 10, 'L-1', 'S-1', 'B-1', 'OPEN')");

		String first = read("UX-1/operations/1/components?serialNo=SN-1&lotNo=LOT-1");
		assertTrue(first, first.contains("\"buyoffId\":\"B-1\"") && first.contains("\"isOperationCompleted\":false"));
		String second = read("UX-2/operations/1/components?serialNo=SN-2&lotNo=LOT-2");
		assertTrue(second, second.contains("\"result\":[]") && !second.contains("B-1"));
	}

	@Test
	public void theHoldCountCountsTheOpenHoldsOfTheUnit() throws Exception {
		String hold = "INSERT INTO SFWID_HOLDS (ORDER_ID, HOLD_ID, OPER_KEY, HOLD_TYPE, STOP_TYPE, HOLD_STATUS) VALUES (?, ?, 1, 'OTHER', ?, ?)";
		jdbc.update(hold, "UX-1", "H-1", "OPER STOP", "OPEN");
		jdbc.update(hold, "UX-1", "H-2", null, "IN WORK");
		jdbc.update(hold, "UX-1", "H-3", "OPER STOP", "CLOSED");
		jdbc.update(hold, "UX-2", "H-4", "OPER STOP", "CLOSED");

		String first = read("UX-1/operations/1/holds/getHoldCount?serialNo=SN-1&lotNo=LOT-1");
		assertTrue(first, first.contains("\"holdCount\":2") && first.contains("\"executionOnHold\":true"));
		String second = read("UX-2/operations/1/holds/getHoldCount?serialNo=SN-2&lotNo=LOT-2");
		assertTrue(second, second.contains("\"holdCount\":0") && second.contains("\"executionOnHold\":false"));
	}

	/**
	 * A hold (OTHER) of the unit SN-1 and an ALTERATION hold of the order UX-2, neither on an operation, raised by the
	 * supervisor (bean hold): each stops its unit at operation 10, where its hold list and count show the hold, and the
	 * operation details and the supervisor view count it.
	 */
	@Test
	public void theHoldsOfAUnitAndOfAnOrderAreListedAndCountedAtTheOperation() throws Exception {
		SignedInUser.signIn("SUPERVISOR");
		hold.insertHold("UX-1", null, "OTHER", "ORDER STOP", "", "Dented", "WO-UX-1", "SN-1", null, null, null, null, null, null);
		hold.insertHold("UX-2", null, "ALTERATION", "ORDER STOP", "", "Altered", "WO-UX-2", null, null, null, null, null, null, null);
		SignedInUser.signOut();
		for (int n = 1; n <= 2; n++) {
			String unit = "?serialNo=SN-" + n + "&lotNo=LOT-" + n;
			String holds = read("UX-" + n + "/operations/1/holds" + unit);
			assertTrue(holds, holds.contains(n == 1 ? "\"holdType\":\"OTHER\"" : "\"holdType\":\"ALTERATION\""));
			String count = read("UX-" + n + "/operations/1/holds/getHoldCount" + unit);
			assertTrue(count, count.contains("\"holdCount\":1") && count.contains("\"executionOnHold\":true"));
			assertTrue(read("UX-" + n + "/operations/1").contains("\"holdCount\":1"));
			assertTrue(answer("/api/v1.0/supervisorview/operationSummaryInfo?orderId=UX-" + n + "&operKey=1").contains("\"holdCount\":1"));
		}
	}

	@Test
	public void theDiscrepanciesOfAnOrderAreThoseOfItsUnit() throws Exception {
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW) VALUES ('Discrepancy', 'UXTYPE', 'UXFLOW')");
		for (int n = 1; n <= 2; n++) {
			jdbc.update("INSERT INTO SFQA_DISC_DESC (DISC_ID, DISC_TITLE) VALUES (?, 'Scratch')", "UX-D" + n);
			jdbc.update("INSERT INTO SFQA_DISC_ITEM (DISC_ID, DISC_LINE_NO, ORDER_ID, DOC_TYPE, DISC_TYPE, ROUTE_TYPE, DISC_LINE_TITLE) "
					+ "VALUES (?, 1, ?, 'Discrepancy', 'UXTYPE', 'UXFLOW', ?)", "UX-D" + n, "UX-" + n, "Scratch " + n);
			jdbc.update("INSERT INTO SFQA_DISC_ITEM_SERIAL (DISC_ID, DISC_LINE_NO, LOT_NO, SERIAL_NO, UNIT_ID) VALUES (?, 1, ?, ?, 'U')",
					"UX-D" + n, "LOT-" + n, "SN-" + n);
		}

		String first = read("UX-1/operations/1/discrepancy?serialNumber=SN-1&lotNumber=LOT-1");
		assertTrue(first, first.contains("Scratch 1") && !first.contains("Scratch 2"));
		String second = read("UX-2/operations/1/discrepancy?serialNumber=SN-2&lotNumber=LOT-2");
		assertTrue(second, second.contains("Scratch 2") && !second.contains("Scratch 1"));
		assertFalse(read("UX-2/operations/1/discrepancy?serialNumber=SN-1&lotNumber=LOT-1").contains("Scratch"));
	}

	@Test
	public void theDirectoryFindsUsersByLocationAndDepartmentIds() throws Exception {
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC) VALUES ('UX-L', 'North Plant')");
		for (int n = 1; n <= 2; n++) {
			jdbc.update("INSERT INTO SFFND_WORK_DEPT_DEF (LOCATION_ID, DEPARTMENT_ID, WORK_DEPT) VALUES ('UX-L', ?, ?)", "UX-D" + n, "Assembly " + n);
			jdbc.update("INSERT INTO SFFND_USER (USERID, LOCATION_ID, DEPARTMENT_ID, USER_DEFINITION, OBSOLETE_RECORD_FLAG) VALUES (?, 'UX-L', ?, 'User', 'N')",
					"UX-U" + n, "UX-D" + n);
			jdbc.update("INSERT INTO SFCORE_USER_ROLES (USERID, ROLE) VALUES (?, 'OPERATOR')", "UX-U" + n);
		}

		String first = answer("/api/s2s/v1.0/users/locations/UX-L/departments/UX-D1/roles/OPERATOR");
		assertTrue(first, first.contains("UX-U1") && !first.contains("UX-U2"));
		String second = answer("/api/s2s/v1.0/users/locations/UX-L/departments/UX-D2/roles/OPERATOR");
		assertTrue(second, second.contains("UX-U2") && !second.contains("UX-U1"));
		assertFalse(answer("/api/s2s/v1.0/users/locations/North Plant/departments/Assembly 1/roles/OPERATOR").contains("UX-U"));
	}

	/**
	 * Each unit completed while still IN QUEUE, late in a second: the completion starts it (its start date the time
	 * bound) and ends it (SYSDATE) in one call, and its end is not before its start, at the operation, as a unit and as
	 * the order it closes.
	 */
	@Test
	public void aUnitStartedAndCompletedInOneCallEndsNoEarlierThanItStarted() throws Exception {
		for (int n = 1; n <= 2; n++) {
			while (System.currentTimeMillis() % 1000 < 700) {
				Thread.sleep(10);
			}
			MockHttpServletResponse completed = call(put("/api/v1.0/workorders/UX-" + n + "/operations/1/completeOperation")
					.header("Authorization", bearer).param("serialNumber", "SN-" + n).param("lotNumber", "LOT-" + n));
			assertEquals(completed.getContentAsString(), 200, completed.getStatus());
		}

		assertEquals("COMPLETE ok COMPLETE ok", jdbc.queryForObject("SELECT LISTAGG(SERIAL_OPER_STATUS || ' ' || CASE WHEN "
				+ "ACTUAL_END_DATE >= ACTUAL_START_DATE THEN 'ok' ELSE TO_CHAR(ACTUAL_START_DATE, 'HH24:MI:SS') || ' to ' "
				+ "|| TO_CHAR(ACTUAL_END_DATE, 'HH24:MI:SS') END, ' ') WITHIN GROUP (ORDER BY ORDER_ID) FROM SFWID_SERIAL_OPER "
				+ "WHERE ORDER_ID LIKE 'UX-%'", String.class));
		assertEquals("COMPLETE CLOSE ok COMPLETE CLOSE ok", jdbc.queryForObject("SELECT LISTAGG(S.SERIAL_STATUS || ' ' || "
				+ "O.ORDER_STATUS || ' ' || CASE WHEN S.ACTUAL_END_DATE >= S.ACTUAL_START_DATE AND O.ACTUAL_END_DATE >= "
				+ "O.ACTUAL_START_DATE THEN 'ok' ELSE 'unit ' || TO_CHAR(S.ACTUAL_START_DATE, 'HH24:MI:SS') || ' to ' || TO_CHAR("
				+ "S.ACTUAL_END_DATE, 'HH24:MI:SS') || ', order ' || TO_CHAR(O.ACTUAL_START_DATE, 'HH24:MI:SS') || ' to ' || "
				+ "TO_CHAR(O.ACTUAL_END_DATE, 'HH24:MI:SS') END, ' ') WITHIN GROUP (ORDER BY O.ORDER_ID) FROM SFWID_SERIAL_DESC S "
				+ "JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = S.ORDER_ID WHERE O.ORDER_ID LIKE 'UX-%'", String.class));
	}
}
