package com.alvotor.solumina.sfqa.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.sffnd.application.IProcessType;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWorkFlow;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDefect;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.ITaskDao;
import com.alvotor.solumina.sfwid.application.IOrderRelease;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.IWorkOrder;

import java.lang.reflect.Proxy;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.hibernate.SessionFactory;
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
 * A discrepancy raised on both units of a released order, whose liens stop that order (the global LIEN_DISC_STOP_ORDERS
 * at ORIGINATING_ORDER), and dispositioned REWORK with a new work order (beans workOrderDiscrepancy, disposition,
 * workOrder, discrepancy, workFlow); a process type added to a discrepancy line with its defect (beans sffndProcessType,
 * defect, discrepancy).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class DiscrepancyImplTest {

	@Resource(name = "workOrder")
	private IWorkOrder workOrder;

	@Resource(name = "task")
	private ITask task;

	@Resource(name = "orderRelease")
	private IOrderRelease orderRelease;

	@Resource(name = "workOrderDiscrepancy")
	private IWorkOrderDiscrepancy workOrderDiscrepancy;

	@Resource(name = "disposition")
	private IDisposition disposition;

	@Resource(name = "discrepancy")
	private IDiscrepancy discrepancy;

	@Resource(name = "workFlow")
	private IWorkFlow workFlow;

	@Resource(name = "serial")
	private ISerial serial;

	@Resource(name = "sffndProcessType")
	private IProcessType processType;

	@Resource(name = "defect")
	private IDefect defect;

	@Resource(name = "sfqaTaskDao")
	private ITaskDao sfqaTaskDao;

	@Autowired
	private DataSource dataSource;

	@Autowired
	private SessionFactory sessionFactory;

	private JdbcTemplate jdbc;

	@Before
	public void defineThePartTheOrderTypesAndTheDiscrepancyWorkflow() {
		jdbc = new JdbcTemplate(dataSource);
		// WO_SERIAL_FLAG 'Y' makes WI-S serial-tracked, so the orders carry the units S-1 and S-2.
		// WS-EA has no decimal places.
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE, STOCK_UOM, PART_FLAG) "
				+ "VALUES ('WI-S', 'WP-S', 'A', 'PART', 'WS-EA', 'Y')");
		jdbc.update("INSERT INTO SFPL_ITEM_PROGRAM_DETAILS (ITEM_ID, PROGRAM, LOCATION_ID, UOM, WO_SERIAL_FLAG, WO_LOT_FLAG, UID_ITEM_FLAG) "
				+ "VALUES ('WI-S', 'ANY', 'ANY', 'WS-EA', 'Y', 'N', 'N')");
		jdbc.update("INSERT INTO SFFND_UOM_DEF (UOM, DECIMAL_PLACES, FORMAT) VALUES ('WS-EA', 0, 'Integer')");
		String handler = "com.alvotor.solumina.task.sfwid.AlterationTaskHandler";
		// Both order types get a planning task. Its workflow goes from INITIAL into the PLANNING
		// queue and ends once PLANNING is set COMPLETE.
		for (String orderType : new String[] { "REPAIR", "REWORK" }) {
			String taskType = orderType + "_PLANNING";
			jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE, GEN_TASK_PROC, COMP_TASK_PROC) "
					+ "VALUES ('Process Order', ?, 'STD', ?, ?, ?)", orderType, taskType, handler, handler);
			jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS, "
					+ "ENDING_TASK_FLAG) VALUES (?, 'INITIAL', 'INITIAL', ?, 'PLANNING', NULL, NULL), (?, 'PLANNING', 'ACTIVE', ?, 'PLANNING', "
					+ "'COMPLETE', 'Y')", taskType, taskType, taskType, taskType);
		}
		handler = "com.alvotor.solumina.task.sfqa.DispositionTaskHandler";
		// Discrepancies of type DEFECT run the DISC_REVIEW task in the MRB workflow, the one named
		// when the discrepancy is raised.
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE, INSTRUCTIONS_TYPE, GEN_TASK_PROC, "
				+ "COMP_TASK_PROC) VALUES ('Discrepancy', 'DEFECT', 'MRB', 'DISC_REVIEW', 'WO', ?, ?)", handler, handler);
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS, "
				+ "ENDING_TASK_FLAG) VALUES ('DISC_REVIEW', 'INITIAL', 'INITIAL', 'DISC_REVIEW', 'MRB', NULL, NULL), ('DISC_REVIEW', 'MRB', "
				+ "'IN QUEUE', 'DISC_REVIEW', 'MRB', 'COMPLETE', 'Y')");
		jdbc.update("INSERT INTO SFQA_DISP_TYPE_DEF (DISC_TYPE, DISP_TYPE, DISP_INSTR_FLAG) VALUES ('DEFECT', 'REWORK', 'Y')");
		// This update runs inside the test transaction and is rolled back with it.
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = 'ORIGINATING_ORDER' WHERE CONFIG_MODULE_NAME = 'FOUNDATION' "
				+ "AND PARAMETER_NAME = 'LIEN_DISC_STOP_ORDERS'");
	}

	@After
	public void signOut() {
		// Signing out keeps the last user of one test from carrying into the next.
		SignedInUser.signOut();
	}

	/** A planner creates order orderNo of the units S-1 and S-2 (for line 1 of the discrepancy, when one is given). */
	private void create(String orderType, String orderNo, String discrepancyId) {
		signInThePlanner();
		Number line = discrepancyId == null ? null : 1;
		// part, order and unit (1-16), user fields and notes (17-60), discrepancy, parent and BOM (61-66), work flow
		// and order type (67-68), alias, configuration, BOM, UOM, change request and unit type (69-79)
		workOrder.createStandAloneOrder("WI-S", orderType, orderNo, "2", "WP-S", "PART", null, "A", "ANY", "PLANT", null, null,
				"N", null, "Y", "S-1;S-2", null, null, null, null, null, null, null, null, "N", null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, discrepancyId, line, null, null, null, null,
				"STD", null, null, null, null, null, null, "WS-EA", null, null, null, null, null);
		// what the commit of the creation writes
		sessionFactory.getCurrentSession().flush();
	}

	private void signInThePlanner() {
		SignedInUser.signIn("PLANNER", "ORDER_CREATE", "SERIAL_LOT_CHG", "PLANNING", "ORDER_RELEASE");
		SoluminaContextHolder.getUserContext().setConnectionId("C-PLANNER");
	}

	/** The planner completes the planning of order orderNo and releases it; its id. */
	private String release(String orderNo) {
		signInThePlanner();
		// queryForMap fails unless exactly one planning task joins the order number, so each order
		// number is created once per test.
		Map<String, Object> order = jdbc.queryForMap("SELECT O.ORDER_ID, T.TASK_ID, T.TASK_TYPE FROM SFWID_ORDER_DESC O JOIN "
				+ "SFFND_ALTERATION_TASK A ON A.ORDER_ID = O.ORDER_ID JOIN SFFND_TASK T ON T.TASK_ID = A.TASK_ID WHERE O.ORDER_NO = ?", orderNo);
		String orderId = (String) order.get("ORDER_ID");
		// The planning task is set to COMPLETE, the ending state of its workflow, before the order
		// is released.
		task.workFlowUpdate((String) order.get("TASK_ID"), (String) order.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null, orderId,
				null, "Process Order", null, null);
		orderRelease.releaseOrder(orderId, null);
		return orderId;
	}

	/** The operator completes the operation of the units S-1 and S-2 of the order (as the REST completion does); its status. */
	private String completeTheUnits(String orderId) {
		SignedInUser.signIn("OPERATOR");
		// Only the row with STEP_KEY -1 is taken, and queryForObject needs exactly one such row
		// for the order.
		Number operationKey = jdbc.queryForObject("SELECT OPER_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = -1", Number.class,
				orderId);
		for (String unit : new String[] { "S-1", "S-2" }) {
			// Units are completed one at a time. The status is read only after both.
			serial.completeMultipleOperation(orderId, operationKey, "N/A", unit, "N", "Y");
		}
		return jdbc.queryForObject("SELECT ORDER_STATUS FROM SFWID_ORDER_DESC WHERE ORDER_ID = ?", String.class, orderId);
	}

	/** The inspector raises a discrepancy on the units S-1 and S-2 of order WO-S at its operation 10; its id. */
	private String raiseTheDiscrepancy() {
		SignedInUser.signIn("INSPECTOR", "MRB");
		// part, order and operation (1-4), affected quantity (8), line title, workflow and units (16-18), discrepancy type (117)
		workOrderDiscrepancy.createDiscrepancy("WP-S", "A", "WO-S", "10", null, null, null, 2, null, null, null, null, null, null,
				null, "Dent", "MRB", "S-1;S-2", null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, "DEFECT", null, null, null, null, null, null, null, null,
				null);
		// The new discrepancy's id is taken from the signed-in user's context under DISC_ID, not
		// from the call.
		return (String) ContextUtil.getUser().getContext().get("DISC_ID");
	}

	/**
	 * Order WO-S of the units S-1 and S-2 gets a discrepancy on both at its operation 10, whose liens hold WO-S as the
	 * global LIEN_DISC_STOP_ORDERS (ORIGINATING_ORDER) says; it is dispositioned REWORK with the new work order RW-S.
	 * Once the line is dispositioned its liens and their holds are closed and WO-S completes; RW-S carries WO-S's id as
	 * its parent, and once it closes the discrepancy closes.
	 */
	@Test
	public void aReworkedDiscrepancyReleasesItsOrderAndClosesWithItsReworkOrder() {
		create("REPAIR", "WO-S", null);
		String parentId = release("WO-S");
		String discrepancyId = raiseTheDiscrepancy();
		// Two holds, one for each unit, are open while the line is not yet dispositioned.
		assertEquals("OPEN OPEN", jdbc.queryForObject("SELECT LISTAGG(HOLD_STATUS, ' ') FROM SFWID_HOLDS WHERE ORDER_ID = ? AND "
				+ "HOLD_TYPE = 'DISCREPANCY LIEN'", String.class, parentId));
		// line, part, order and operation (1-6), disposition type (7), customer notification (11), instructions type (48)
		disposition.updateItemDispositionPre(discrepancyId, 1, "WP-S", "A", "WO-S", "10", "REWORK", null, null, null, "N", null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "New Work Order",
				null);
		create("REWORK", "RW-S", discrepancyId);
		// create left the planner signed in, so the inspector signs in again before completing the
		// tab.
		SignedInUser.signIn("INSPECTOR", "MRB");
		discrepancy.completeTab(discrepancyId, 1, "MRB", "Disposition Action");
		String taskId = jdbc.queryForObject("SELECT TASK_ID FROM SFFND_DISPOSITION_TASK WHERE DISC_ID = ?", String.class, discrepancyId);
		workFlow.completeDiscrepancyItemPre(taskId, "DISC_REVIEW", "MRB", "COMPLETE", null, null, null, null, "Discrepancy", null);

		// Both liens are closed before WO-S's units are completed, so completing them closes WO-S.
		assertEquals("CLOSED CLOSED", jdbc.queryForObject("SELECT LISTAGG(LIEN_STATUS, ' ') FROM SFQA_DISC_LIENS WHERE DISC_ID = ?",
				String.class, discrepancyId));
		assertEquals("CLOSE", completeTheUnits(parentId));
		String reworkId = release("RW-S");
		// RW-S carries as its parent the order the discrepancy was raised on.
		assertEquals(parentId, jdbc.queryForObject("SELECT PARENT_ORDER_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = ?", String.class,
				reworkId));
		assertEquals("CLOSE", completeTheUnits(reworkId));
		// The discrepancy closes only after its rework order has closed, and its line ends
		// IMPLEMENTED.
		assertEquals("CLOSE IMPLEMENTED", jdbc.queryForObject("SELECT D.DISC_STATUS || ' ' || I.DISC_LINE_STATUS FROM SFQA_DISC_DESC D "
				+ "JOIN SFQA_DISC_ITEM I ON I.DISC_ID = D.DISC_ID WHERE D.DISC_ID = ?", String.class, discrepancyId));
	}

	/**
	 * Order WO-S gets a discrepancy at its operation 10; the process type WELD, for which the defect type POROSITY is
	 * defined, is added to its line with POROSITY, and the line carries POROSITY under WELD.
	 */
	@Test
	public void aProcessTypeIsAddedToADiscrepancyLineWithTheDefectDefinedForIt() {
		SignedInUser.signIn("QUALITY");
		// The process type and its defect type exist before the discrepancy line refers to them.
		processType.insertProcessType("WELD", "Welding", 1.0, null, null, null);
		defect.insertDefectType("WELD", "POROSITY", "Porosity", null, null, null);
		create("REPAIR", "WO-S", null);
		release("WO-S");
		String discrepancyId = raiseTheDiscrepancy();
		discrepancy.insertProcessType(discrepancyId, 1, "WELD", null, null, null, "POROSITY", 2);

		assertEquals("WELD POROSITY", jdbc.queryForObject("SELECT PROCESS_TYPE || ' ' || DEFECT_TYPE FROM SFQA_DISC_DEFECT WHERE DISC_ID = ?",
				String.class, discrepancyId));
	}

	/**
	 * The REJECT workflow of the task type CYCLE leads from queue START to queue A, from A to B and from B back to A,
	 * never to START: the next tasks from START (sfqa TaskImpl.getNextTask over bean sfqaTaskDao) list A and B once, and
	 * the walk ends (it fails after 50 workflow lookups instead of hanging).
	 */
	@Test
	public void theNextTasksOfAWorkflowThatCyclesWithoutComingBackToItsStartAreListedOnce() {
		// From START the walk reaches A, then B, then A again through the MOVE row. No row leads
		// back to START, so the walk has to stop on its own at the repeat of A.
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS, "
				+ "NEW_TASK_ACTION) VALUES ('CYCLE', 'START', 'ACCEPT', 'CYCLE', 'A', 'ACCEPT', 'INSERT'), ('CYCLE', 'A', 'ACCEPT', "
				+ "'CYCLE', 'B', 'IN QUEUE', 'INSERT'), ('CYCLE', 'B', 'IN QUEUE', 'CYCLE', 'A', 'ACCEPT', 'MOVE')");
		// A one-element array lets the lambda count. A local int would have to be effectively
		// final.
		final int[] lookups = { 0 };
		// Built directly rather than taken from the context, so that its DAO can be wrapped by the
		// counting proxy.
		TaskImpl nextTasks = new TaskImpl();
		nextTasks.setTaskDao((ITaskDao) Proxy.newProxyInstance(ITaskDao.class.getClassLoader(), new Class<?>[] { ITaskDao.class },
				(proxy, method, arguments) -> {
					// AssertionError is unchecked, so it leaves the proxy unwrapped and fails the
					// test on the 50th lookup instead of looping.
					assertTrue("the walk of the workflow does not end", ++lookups[0] < 50);
					// Each lookup goes on to the real sfqaTaskDao, so the walk reads the rows
					// inserted above.
					return method.invoke(sfqaTaskDao, arguments);
				}));

		// Each next queue appears once, followed by a newline.
		assertEquals("A\nB\n", nextTasks.getNextTask("CYCLE", "START", "ACCEPT"));
	}
}
