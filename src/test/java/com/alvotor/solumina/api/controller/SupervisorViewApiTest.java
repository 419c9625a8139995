package com.alvotor.solumina.api.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.sfwid.application.IHold;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The supervisor view of a REST session begun behind the license check: the location, department and work center
 * cards of the area the supervisor is assigned to (/v1.0/supervisorview/locations/...), and the crew of an operation
 * assigned, changed and removed (/v1.0/supervisorview/orderId/{orderId}/operKey/{operKey}/operationCrew/{crewMemberId})
 * as the operation summary shows it; the holds of the order and of its unit as the operator's view and the work center
 * cards count them.
 */
public class SupervisorViewApiTest extends RestApiTestSupport {

	private static final String ORDER = "SUPERVISED-ORDER";

	private static final String LOCATIONS = "/api/v1.0/supervisorview/locations";

	private static final String CREW = "/api/v1.0/supervisorview/orderId/" + ORDER + "/operKey/10/operationCrew";

	@Resource(name = "hold")
	private IHold hold;

	private String bearer;

	@Before
	public void assignASupervisorToALocationWithTwoOperationsAndAWelder() {
		addApiUser("SUPERVISOR1");
		addApiUser("WELDER1");
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC) VALUES (?, ?)", "SV-LOC", "PLANT-1");
		jdbc.update("INSERT INTO SFFND_WORK_DEPT_DEF (LOCATION_ID, DEPARTMENT_ID, WORK_LOC, WORK_DEPT) VALUES (?, ?, ?, ?)", "SV-LOC", "SV-DEPT",
				"PLANT-1", "ASSEMBLY");
		jdbc.update("INSERT INTO SFFND_WORK_CENTER_DEF (LOCATION_ID, DEPARTMENT_ID, CENTER_ID, WORK_LOC, WORK_DEPT, WORK_CENTER) "
				+ "VALUES (?, ?, ?, ?, ?, ?), (?, ?, ?, ?, ?, ?)", "SV-LOC", "SV-DEPT", "SV-C1", "PLANT-1", "ASSEMBLY", "BENCH-1", "SV-LOC", "SV-DEPT",
				"SV-C2", "PLANT-1", "ASSEMBLY", "BENCH-2");
		jdbc.update("INSERT INTO SFFND_USER_WORK_CENTERS (PKEY, USERID, ASGND_LOCATION_ID) VALUES (?, ?, ?)", "SV-PKEY", "SUPERVISOR1", "SV-LOC");
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, ORDER_QTY) VALUES (?, ?, ?, 1)", ORDER, "WO-2", "ACTIVE");
		jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, OPER_STATUS, ASGND_LOCATION_ID, ASGND_DEPARTMENT_ID, "
				+ "ASGND_CENTER_ID) VALUES (?, 10, -1, ?, ?, ?, ?, ?), (?, 20, -1, ?, ?, ?, ?, ?)", ORDER, "10", "ACTIVE", "SV-LOC", "SV-DEPT",
				"SV-C1", ORDER, "20", "IN QUEUE", "SV-LOC", "SV-DEPT", "SV-C2");
		jdbc.update("INSERT INTO SFFND_SKILL_CATEGORY_DEF (SKILL_CATEGORY) VALUES (?), (?), (?)", "SV-WELD", "SV-PAINT", "SV-GRIND");
		jdbc.update("INSERT INTO SFWID_OPER_SKILL (ORDER_ID, OPER_KEY, STEP_KEY, SKILL_CATEGORY, LABOR_HOURS) VALUES (?, 10, -1, ?, 8)", ORDER,
				"SV-WELD");
		jdbc.update("INSERT INTO SFFND_USER_SKILL (USERID, SKILL_CATEGORY) VALUES (?, ?), (?, ?)", "WELDER1", "SV-WELD", "WELDER1", "SV-PAINT");
		bearer = bearerBehindTheLicenseCheck("SUPERVISOR1");
	}

	@After
	public void removeTheAreaTheOrderAndTheSkills() {
		for (String table : new String[] { "SFWID_OPER_CREW", "SFWID_OPER_SKILL", "SFWID_HOLDS", "SFWID_SERIAL_HOLDS", "SFWID_SERIAL_DESC",
				"SFWID_LOT_DESC", "SFWID_OPER_DESC", "SFWID_ORDER_DESC" }) {
			jdbc.update("DELETE FROM " + table + " WHERE ORDER_ID = ?", ORDER);
		}
		jdbc.update("DELETE FROM SFFND_USER_SKILL WHERE USERID = ?", "WELDER1");
		jdbc.update("DELETE FROM SFFND_SKILL_CATEGORY_DEF WHERE SKILL_CATEGORY LIKE ?", "SV-%");
		jdbc.update("DELETE FROM SFFND_USER_WORK_CENTERS WHERE USERID IN (?, ?)", "SUPERVISOR1", "OPERATOR1");
		for (String table : new String[] { "SFFND_WORK_CENTER_DEF", "SFFND_WORK_DEPT_DEF", "SFFND_WORK_LOC_DEF" }) {
			jdbc.update("DELETE FROM " + table + " WHERE LOCATION_ID = ?", "SV-LOC");
		}
	}

	private MockHttpServletResponse answer(MockHttpServletRequestBuilder request) throws Exception {
		return call(request.header("Authorization", bearer));
	}

	private MockHttpServletResponse crew(MockHttpServletRequestBuilder request, String skills) throws Exception {
		return answer(request.contentType(MediaType.APPLICATION_JSON).content(skills));
	}

	/** The welder's crew rows of operation 10: "skill hours" each. */
	private String crewRows() {
		return jdbc.queryForList("SELECT SKILL_CATEGORY || ' ' || ASGND_LABOR_HOURS FROM SFWID_OPER_CREW WHERE ORDER_ID = ? AND OPER_KEY = 10 "
				+ "AND STEP_KEY = -1 AND USERID = ? ORDER BY 1", String.class, ORDER, "WELDER1").toString();
	}

	private String crewStatus() throws Exception {
		return data(bearer, get("/api/v1.0/supervisorview/operationSummaryInfo").param("orderId", ORDER).param("operKey", "10")).get("crewStatus").asText();
	}

	@Test
	public void theSupervisorCountsTheOperationsOfTheAreaAndAssignsChangesAndRemovesACrewMember() throws Exception {
		JsonNode location = data(bearer, get(LOCATIONS)).get(0);
		assertEquals("SV-LOC PLANT-1 2 1 2", location.get("workLocationId").asText() + " " + location.get("workLocationName").asText() + " "
				+ location.get("totalOperation") + " " + location.get("totalWorkDepartment") + " " + location.get("totalWorkCenter"));
		JsonNode department = data(bearer, get(LOCATIONS + "/SV-LOC/departments")).at("/summaryCountList/0");
		assertEquals("SV-DEPT ASSEMBLY 2 2", department.get("departmentId").asText() + " " + department.get("departmentName").asText() + " "
				+ department.get("operationCount") + " " + department.get("centerCount"));
		JsonNode centers = data(bearer, get(LOCATIONS + "/SV-LOC/departments/SV-DEPT/centers")).get("summaryCountList");
		assertEquals(2, centers.size());
		assertEquals("SV-C1 1, SV-C2 1", centers.get(0).get("workCenterId").asText() + " " + centers.get(0).get("totalOperation") + ", "
				+ centers.get(1).get("workCenterId").asText() + " " + centers.get(1).get("totalOperation"));

		assertEquals(200, crew(post(CREW + "/WELDER1"), "[{\"skillCategory\":\"SV-WELD\",\"asgndLaborHours\":4},"
				+ "{\"skillCategory\":\"SV-PAINT\",\"asgndLaborHours\":2}]").getStatus());
		assertEquals("[SV-PAINT 2, SV-WELD 4]", crewRows());
		assertEquals("PENDING", crewStatus());

		MockHttpServletResponse unheldSkill = crew(post(CREW + "/WELDER1"), "[{\"skillCategory\":\"SV-GRIND\",\"asgndLaborHours\":1}]");
		assertEquals(500, unheldSkill.getStatus());
		assertEquals("MFI_C3BBD685D6374769B6F72BDEF22BFF37", new ObjectMapper().readTree(unheldSkill.getContentAsString()).get("errorCode").asText());
		assertEquals("[SV-PAINT 2, SV-WELD 4]", crewRows());

		assertEquals(200, crew(put(CREW + "/WELDER1"), "[{\"skillCategory\":\"SV-WELD\",\"asgndLaborHours\":8}]").getStatus());
		assertEquals("[SV-WELD 8]", crewRows());
		assertEquals("ASSIGNED", crewStatus());
		JsonNode member = data(bearer, get(CREW)).get(0);
		assertEquals("WELDER1 SV-WELD 8", member.get("crewName").asText() + " " + member.get("skillCategory").asText() + " "
				+ member.get("asgndLaborHours"));

		assertEquals(200, answer(delete(CREW + "/WELDER1")).getStatus());
		assertEquals("[]", crewRows());
		assertEquals("PENDING", crewStatus());
	}

	/**
	 * A hold (OTHER) of the unit SN-1 raised without an operation and an ALTERATION hold of the order, both stopping it
	 * (ORDER STOP), raised and closed by a supervisor (bean hold): the operator's view counts both at operations 10 and
	 * 20, and each work center card counts its operation stopped, until they are closed.
	 */
	@Test
	public void theHoldsOfAUnitAndOfTheOrderCountAtItsOperationsUntilTheyAreClosed() throws Exception {
		addApiUser("OPERATOR1");
		jdbc.update("INSERT INTO SFFND_USER_WORK_CENTERS (PKEY, USERID, ASGND_LOCATION_ID) VALUES (?, ?, ?)", "SV-PKEY2", "OPERATOR1", "SV-LOC");
		String operator = bearerBehindTheLicenseCheck("OPERATOR1");
		jdbc.update("INSERT INTO SFWID_LOT_DESC (ORDER_ID, LOT_ID, LOT_NO) VALUES (?, ?, ?)", ORDER, "SV-L", "SV-LOT");
		jdbc.update("INSERT INTO SFWID_SERIAL_DESC (ORDER_ID, LOT_ID, SERIAL_ID, SERIAL_NO) VALUES (?, ?, ?, ?)", ORDER, "SV-L", "SV-S", "SN-1");
		SignedInUser.signIn("SUPERVISOR");
		hold.insertHold(ORDER, null, "OTHER", "ORDER STOP", "", "Dented", "WO-2", "SN-1", null, null, null, null, null, null);
		hold.insertHold(ORDER, null, "ALTERATION", "ORDER STOP", "", "Altered", "WO-2", null, null, null, null, null, null, null);
		assertEquals("2 2, 1 1", holdCounts(operator));
		for (String holdType : new String[] { "OTHER", "ALTERATION" }) {
			hold.closeHold(ORDER, null, jdbc.queryForObject("SELECT HOLD_ID FROM SFWID_HOLDS WHERE ORDER_ID = ? AND HOLD_TYPE = ?", String.class,
					ORDER, holdType), "done");
			assertEquals("OTHER".equals(holdType) ? "1 1, 1 1" : "0 0, 0 0", holdCounts(operator));
		}
		SignedInUser.signOut();
	}

	/** "holdCount of operations 10 and 20 in the operator's view, stopCount of the cards of their centers SV-C1 and SV-C2". */
	private String holdCounts(String operator) throws Exception {
		JsonNode view = data(operator, get("/api/v1.0/workorders/operatorview").param("index", "0").param("limit", "10"));
		JsonNode centers = data(bearer, get(LOCATIONS + "/SV-LOC/departments/SV-DEPT/centers")).get("summaryCountList");
		return view.get(0).get("holdCount") + " " + view.get(1).get("holdCount") + ", " + centers.get(0).get("stopCount") + " "
				+ centers.get(1).get("stopCount");
	}
}
