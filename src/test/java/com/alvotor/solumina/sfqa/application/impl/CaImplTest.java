/*
 * Integration tests for corrective actions, run against the Spring application context, where each
 * test's database work happens inside a transaction. Before each test, setup signs in a user and
 * inserts a supplier CA type, its default document type and one workflow move from INITIAL to CA
 * INVESTIGATION; after each test, the user is signed out. Each test calls the service beans and
 * then reads the resulting rows back through a JdbcTemplate on the same DataSource. Some tests
 * sign in again with extra arguments before they call beans that check them.
 */
package com.alvotor.solumina.sfqa.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.application.ICaDefectType;
import com.alvotor.solumina.sfqa.application.ICaRespLocDeptCenter;
import com.alvotor.solumina.sfqa.application.IInvestigationOrderExecution;
import com.alvotor.solumina.sfsqa.application.IInspectionChecklist;
import com.alvotor.solumina.sfsqa.application.impl.InspectionPlanImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * Corrective actions raised without an id (bean ca): each gets a new id from the database and starts in the first
 * queue of the workflow of its type. A corrective action's investigation order is worked by the investigator (bean
 * investigationOrderExecution).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class CaImplTest {

	@Autowired
	private ICa ca;

	@Autowired
	private ICaRespLocDeptCenter caRespLocDeptCenter;

	@Autowired
	private ICaDefectType caDefectType;

	@Autowired
	private IInvestigationOrderExecution investigationOrderExecution;

	@Autowired
	private InspectionPlanImpl inspectionPlan;

	@Autowired
	private IInspectionChecklist inspectionChecklist;

	@Autowired
	private DataSource dataSource;

	/**
	 * Built in setup from the injected DataSource, so the reads and seed inserts go through the
	 * same connection source that the beans write to.
	 */
	private JdbcTemplate jdbc;

	@Before
	public void aCaTypeWithItsWorkflow() {
		SignedInUser.signIn("QAUSER");
		jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE, IS_DEFAULT) "
				+ "VALUES ('Corrective Action', 'SUPPLIER', 'CA FLOW', 'CA TASK', 'Y')");
		jdbc.update("INSERT INTO SFQA_CA_TYPE_DEF (DOC_TYPE, CA_TYPE, WORK_FLOW) VALUES ('Corrective Action', 'SUPPLIER', 'CA FLOW')");
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE) "
				+ "VALUES ('CA TASK', 'INITIAL', 'INITIAL', 'CA TASK', 'CA INVESTIGATION')");
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void raisesCorrectiveActionsWithoutAnIdInTheFirstQueue() {
		ca.insertCorrectiveAction(null, "SUPPLIER", null, null, "Replace the gasket", null, "TEST", null);
		ca.insertCorrectiveAction(null, "SUPPLIER", null, null, "Retrain the crew", null, "TEST", null);

		// Sorting by SOLUTION_DESC fixes the row order: "Replace the gasket" is row 0 and "Retrain
		// the crew" is row 1.
		List<Map<String, Object>> raised = jdbc.queryForList("SELECT CA_ID, CA_STATUS, WORK_FLOW FROM SFQA_CA_DESC ORDER BY SOLUTION_DESC");
		assertEquals(2, raised.size());
		assertNotEquals(raised.get(0).get("CA_ID"), raised.get(1).get("CA_ID"));
		assertEquals("CA INVESTIGATION", raised.get(0).get("CA_STATUS"));
		assertEquals("CA FLOW", raised.get(1).get("WORK_FLOW"));
		// One CA TASK row is expected per raised CA, so two raised CAs give a count of 2.
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM SFFND_TASK WHERE TASK_TYPE = 'CA TASK'", Integer.class).intValue());
	}

	@Test
	public void refusesACaTypeWithoutWorkflow() {
		try {
			// No SFQA_CA_TYPE_DEF row exists for this type, so the bean finds no workflow for it.
			ca.insertCorrectiveAction(null, "NO SUCH TYPE", null, null, "x", null, "TEST", null);
			fail("a corrective action of an unknown type was raised");
		} catch (SoluminaException refused) {
			// The message is also passed as the assertion text, so a failure shows which error was
			// actually raised.
			assertTrue(refused.getMessage(), refused.getMessage().contains(">>MFI_57351"));
		}
	}

	/** Editing one of the two responsible locations of a corrective action leaves the other as it was. */
	@Test
	public void editingOneResponsibleLocationKeepsTheOther() {
		// Signing in again replaces the user set in setup with one that carries the extra
		// arguments this test needs.
		SignedInUser.signIn("QAUSER", "CA_UPDATE", "CA INVESTIGATION");
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC) VALUES ('LOC-A', 'A'), ('LOC-B', 'B'), ('LOC-C', 'C')");
		ca.insertCorrectiveAction("CA-3", "SUPPLIER", null, null, "x", null, "TEST", null);
		caRespLocDeptCenter.insertRespLocDeptCenter("CA-3", "LOC-A", null, null);
		caRespLocDeptCenter.insertRespLocDeptCenter("CA-3", "LOC-B", null, null);
		// The generated row id of LOC-B is read back so that the update targets that row and no
		// other.
		String rowOfB = jdbc.queryForObject("SELECT CA_RESP_LDC_ID FROM SFQA_CA_RESP_LDC WHERE RESP_LOCATION_ID = 'LOC-B'", String.class);

		caRespLocDeptCenter.updateRespLocDeptCenter(rowOfB, "CA-3", "LOC-C", null, null);
		// ORDER BY 1 sorts the locations, so the expected list proves that LOC-A is untouched and
		// LOC-B became LOC-C.
		assertEquals("[LOC-A, LOC-C]", jdbc.queryForList("SELECT RESP_LOCATION_ID FROM SFQA_CA_RESP_LDC WHERE CA_ID = 'CA-3' ORDER BY 1",
				String.class).toString());
	}

	/** A defect type defined only for the process type PAINTING is refused on a corrective action of the process type WELDING. */
	@Test
	public void refusesADefectTypeOfAnotherProcessType() {
		SignedInUser.signIn("QAUSER", "CA_UPDATE", "CA INVESTIGATION");
		ca.insertCorrectiveAction("CA-1", "SUPPLIER", null, null, "x", null, "TEST", null);
		// The CA's only process type is WELDING, while BLISTER on the next line exists only under
		// PAINTING.
		jdbc.update("INSERT INTO SFQA_CA_PROCESS (CA_ID, PROCESS_TYPE) VALUES ('CA-1', 'WELDING')");
		jdbc.update("INSERT INTO SFQA_DEFECT_TYPE_DEF (PROCESS_TYPE, DEFECT_TYPE) VALUES ('PAINTING', 'BLISTER')");
		try {
			caDefectType.insertDefectType("CA-1", "BLISTER", null);
			fail("a defect type of another process type was added");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains(">>MFI_50084"));
		}
	}

	/**
	 * CA-1 and CA-2 each get an order on the CA investigation plan IP-CAI, whose checklist step asks ROOT CAUSE FOUND and,
	 * on True, FIX DEFINED; the investigator starts the step, answers the questions in turn and closes the order, and
	 * each CA's results show its own answers.
	 */
	@Test
	public void eachCorrectiveActionShowsTheAnswersOfItsInvestigationOrder() {
		SignedInUser.signIn("QAUSER", "SFSQA_INSP_PLAN_CREATE", "SFSQA_INSP_PLAN_APPROVE", "CA_FACILITATOR");
		jdbc.update("INSERT INTO SFSQA_INSP_ORDER_TYPE_DEF (INSP_ORDER_TYPE, INSP_ORDER_CATEGORY) VALUES ('CA INVESTIGATION', "
				+ "'CA INVESTIGATION ORDER')");
		jdbc.update("INSERT INTO SFSQA_INSP_PLAN_DESC (INSP_PLAN_ID, INSP_PLAN_REV, INSP_PLAN_NO, PLAN_TYPE, DOC_TYPE, STATUS) "
				+ "VALUES ('PLAN-CAI', 1, 'IP-CAI', 'CA INVESTIGATION', 'CA Investigation Plan', 'IN WORK')");
		jdbc.update("INSERT INTO SFFND_INSP_PLAN_TASK (TASK_ID, INSP_PLAN_ID, INSP_PLAN_REV) VALUES ('TASK-CAI', 'PLAN-CAI', 1)");
		inspectionPlan.insertInspectionPlanInspectionStep("PLAN-CAI", 1, null, "Root Cause Checklist", "Root Cause Checklist", "10", 1, null,
				"Y", null, null, null, "Y", null, null, null, null, null, null, 1, null, "CA INVESTIGATION");
		// The plan holds just the one step inserted above, so this single-row query returns its
		// generated id.
		String stepId = jdbc.queryForObject("SELECT INSP_STEP_ID FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE INSP_PLAN_ID = 'PLAN-CAI'", String.class);
		// FIX DEFINED goes in first, so it already exists when ROOT CAUSE FOUND names it as the
		// item its True answer leads to.
		inspectionChecklist.insertChecklistItem("PLAN-CAI", 1, stepId, "FIX DEFINED", 20, null, null, null, "N", null, null, null,
				"Fix defined?", null, null, null, "END CHECKLIST", "HOLD CHECKLIST", null, null, null, "Accept/Reject", null, null, null);
		inspectionChecklist.insertChecklistItem("PLAN-CAI", 1, stepId, "ROOT CAUSE FOUND", 10, 20, null, null, "N", "N", null, null,
				"Root cause found?", "Fix defined?", null, null, "FIX DEFINED", "HOLD CHECKLIST", null, null, null, "Accept/Reject", null, null, null);
		// The plan is completed before the loop below creates any investigation order on it.
		inspectionPlan.completeInspectionPlan("TASK-CAI", "COMPLETE");

		for (String caId : new String[] { "CA-1", "CA-2" }) {
			ca.insertCorrectiveAction(caId, "SUPPLIER", null, null, "x", null, "TEST", null);
			// The returned id is the investigation order that every call and query below works on
			// for this CA.
			String orderId = ca.createCAInvestigationOrder(caId, null, null, "CA INVESTIGATION", "CA INVESTIGATION", "PART-C", 1, null, null,
					"PLAN-CAI", 1, null, null, null, null, null, null, "QAUSER", "QAUSER", null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null);
			investigationOrderExecution.activateInspectionOrderStepPre(orderId, stepId);
			// Both the order and its single step must be IN QUEUE after activation; the join
			// yields one row because the order has one step.
			assertEquals("IN QUEUE IN QUEUE", jdbc.queryForObject("SELECT O.STATUS || ' ' || S.STATUS FROM SFSQA_INSP_ORDER_DESC O JOIN "
					+ "SFSQA_INSP_ORDER_INSP_STEPS S ON S.INSP_ORDER_ID = O.INSP_ORDER_ID WHERE O.INSP_ORDER_ID = ?", String.class, orderId));
			// Each pass answers the first item still IN QUEUE with True and a note naming the CA.
			// Answering ROOT CAUSE FOUND queues FIX DEFINED, so the loop runs twice, and it stops
			// once queued returns null.
			for (Map<String, Object> queued; (queued = queued(orderId)) != null;) {
				investigationOrderExecution.completeChecklistItemDatCol(orderId, stepId, (String) queued.get("ITEM_ID"), (String) queued.get(
						"INSP_ITEM_ID"), 1, "True", queued.get("CHECKLIST_ITEM_NAME") + " of " + caId, "IN QUEUE", null);
			}
			// The step is closed before the order, and the order's CLOSE status is checked right
			// after.
			investigationOrderExecution.closeVerificationStep(orderId, stepId, "CA INVESTIGATION");
			investigationOrderExecution.closeCAInvestigationOrder(orderId, null);
			assertEquals("CLOSE", jdbc.queryForObject("SELECT STATUS FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_ID = ?", String.class, orderId));
		}
		for (String caId : new String[] { "CA-1", "CA-2" }) {
			List<String> results = new ArrayList<String>();
			for (Object row : investigationOrderExecution.displayInvestigationOrderResult(caId, null)) {
				results.add(((Map<?, ?>) row).get("VERIF_ITEM_NAME") + " " + ((Map<?, ?>) row).get("ACCEPTORREJECT") + " " + ((Map<?, ?>) row).get("NOTES"));
			}
			// Each CA must show exactly its own two answers, in the order FIX DEFINED then ROOT
			// CAUSE FOUND. The note suffix, such as "of CA-2", proves that no answers from the
			// other CA's order are mixed in.
			assertEquals("[FIX DEFINED True FIX DEFINED of " + caId + ", ROOT CAUSE FOUND True ROOT CAUSE FOUND of " + caId + "]", results.toString());
		}
	}

	/** The question of an investigation order that is in queue; null when none is. */
	private Map<String, Object> queued(String orderId) {
		// Only items of the given order whose status is IN QUEUE are selected.
		List<Map<String, Object>> queued = jdbc.queryForList("SELECT ITEM_ID, INSP_ITEM_ID, CHECKLIST_ITEM_NAME FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS "
				+ "WHERE INSP_ORDER_ID = ? AND STATUS = 'IN QUEUE'", orderId);
		return queued.isEmpty() ? null : queued.get(0);
	}
}
