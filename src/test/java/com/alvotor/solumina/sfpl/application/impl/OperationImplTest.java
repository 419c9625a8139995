package com.alvotor.solumina.sfpl.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.impl.PlanImpl;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IStep;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Resource;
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
 * A plan authored through the planning services of the root context: the plan service (bean
 * planApplication) creates the plan in the first queue of its work flow, the operation and step
 * services (IOperation, IStep) add operations and steps once the plan OFD service (bean planOfd)
 * finds the planner holding that queue's privilege, and the plan is read again. The plan service also
 * saves the plan with its operations as the routing sync does (savePlans), the first one taking the
 * place of the default operation of the new plan, and refuses a plan whose operation follows one it
 * does not hold.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class OperationImplTest {

	@Resource(name = "planApplication")
	private PlanApplication planApplication;

	@Resource(name = "com.alvotor.solumina.sfpl.application.impl.OperationImpl")
	private IOperation operation;

	@Resource(name = "step")
	private IStep step;

	@Autowired
	private DataSource dataSource;

	private Plan plan;

	private String planId;

	/** Signs the planner in and creates the plan, after the site's set-up of process plans. */
	@Before
	public void createPlan() {
		SignedInUser.signIn("PLANNER", "PLANNING");
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, INSTRUCTIONS_TYPE, TASK_TYPE, OBSOLETE_RECORD_FLAG) "
				+ "VALUES ('Process Plan', 'Manufacturing', 'STANDARD', 'MFG', 'PLANNING', 'N')");
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS) "
				+ "VALUES ('PLANNING', 'INITIAL', 'INITIAL', 'PLANNING', 'PLANNING', 'ACTIVE')");
		jdbc.update("INSERT INTO SFFND_EDITMODE_STATUS (EDIT_MODE, STATUS, DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW) "
				+ "VALUES ('EDITMODES.EDIT_PL', 'PLANNING', 'Process Plan', 'Manufacturing', 'STANDARD')");
		plan = new PlanImpl(new PlanID("BRACKET-1", "PART", null, "N/A", BigDecimal.ONE, BigDecimal.ONE, null, "PL-BRACKET-1"));
		plan.changePartChg("A");
		planApplication.startPlanVersionRevision(plan);
		planId = plan.getPlanKey();
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	private void insertOperationWithStep(String operationNumber) {
		operation.insertOperation(planId, 1, 1, 0, operationNumber, null, "Operation " + operationNumber, null, "STEP", null, "N", 1, "N",
				null, null, null, null, null, null, null, "N", "N", 1, null, null, null, null, null, null, null, null, null, null);
		step.insertSteps(planId, 1, 1, 0, operationNumber, "1", "Step of " + operationNumber, null, null, null, "N", "Y", null, null, null,
				null, null, null);
	}

	@Test
	public void aPlanWithTwoOperationsAndTheirStepsIsReadAgain() {
		insertOperationWithStep("20");
		insertOperationWithStep("30");

		Plan[] found = planApplication.findPlans(new PlanID[] { plan.getPlanID() });
		Set<String> numbers = new TreeSet<String>();
		for (Iterator<?> operations = found[0].getAllOperations(); operations.hasNext();) {
			numbers.add(((Operation) operations.next()).getOperationId().getOperationNumber());
		}
		// the default operation of the new plan and the two added
		assertEquals("[10, 20, 30]", numbers.toString());
		assertEquals(2, new JdbcTemplate(dataSource).queryForObject("SELECT COUNT(*) FROM SFPL_STEP_REV WHERE PLAN_ID = ? AND STEP_NO = '1'",
				Integer.class, planId).intValue());
	}

	/** Adds an operation of the number given to the plan in memory, as the routing sync maps it. */
	private Operation addOperation(Plan to, String operationNumber) {
		Operation added = to.createPlanOperation();
		added.changeOperationId(new OperationID(operationNumber));
		added.changeTitle("Operation " + operationNumber);
		to.addOperation(added);
		return added;
	}

	@Test
	public void thePlanServiceSavesThePlanWithTwoOperationsButNotOneAfterAnUnknownOperation() throws Exception {
		addOperation(plan, "10");
		addOperation(plan, "20");
		plan.changeIncomingStatus("IN PROCESS");
		assertTrue(planApplication.savePlans(new Plan[] { plan }).isEmpty());

		assertEquals("EA", plan.getOrderUOM());
		Set<String> operations = new TreeSet<String>();
		for (Iterator<?> found = planApplication.findPlans(new PlanID[] { plan.getPlanID() })[0].getAllOperations(); found.hasNext();) {
			Operation operation = (Operation) found.next();
			operations.add(operation.getOperationId().getOperationNumber() + " " + operation.getTitle());
		}
		assertEquals("[10 Operation 10, 20 Operation 20]", operations.toString());

		Plan other = new PlanImpl(new PlanID("BRACKET-2", "PART", null, "N/A", BigDecimal.ONE, BigDecimal.ONE, null, "PL-BRACKET-2"));
		other.changePartChg("A");
		Operation unknown = other.createPlanOperation();
		unknown.changeOperationId(new OperationID("15"));
		addOperation(other, "20").addPreviousOperation(unknown);
		try {
			planApplication.startPlanVersionRevision(other);
			fail("operation 20 follows operation 15, which the plan does not hold");
		} catch (ValidationException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_23BBA771ED724EC49472C0F9CE089D5F"));
		}
	}

	@Test
	public void aPlannerWithoutThePrivilegeOfThePlansQueueCannotAddAnOperation() {
		SignedInUser.signIn("VISITOR");
		try {
			insertOperationWithStep("10");
			fail("an operation was added without the privilege of the queue");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_57711"));
		}
	}
}
