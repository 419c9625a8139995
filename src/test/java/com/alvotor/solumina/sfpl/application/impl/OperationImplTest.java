package com.alvotor.solumina.sfpl.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.impl.PlanImpl;
import com.alvotor.solumina.sfor.application.ISfplPlan;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sfpl.application.ICDCVariable;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.ISlide;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.task.sfpl.PlanTaskHandler;
import com.alvotor.solumina.task.sfwid.AlterationTaskHandler;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Resource;
import javax.jms.MessageListener;
import javax.sql.DataSource;

import org.apache.activemq.command.ActiveMQTextMessage;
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
 * does not hold; a plan whose operations begin with another number than 10 is saved so too, and an operation renumbered
 * on a plan under edit is read by its new number. Several steps are added in one call, each with its title. A step of a plan takes a formula
 * (bean sfplCDCVariable). Behind the license check, a routing of two operations with their steps, a buyoff, a
 * torque and a tool received by R_PROCESS_ROUTG_SYNC is saved and completed, an order the ERP issues on it
 * (R_WO_ISSUE) gets the plan's operations with that content, and a planner completes the order's planning;
 * an order without a plan takes its type from the message. Orders on a routing the ERP revised get its newest
 * completed revision, and orders naming the plan get the completed revision whose effectivity holds their unit. A step of
 * an order copied into a plan keeps its image list in line order.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class OperationImplTest {

	/** The start of a BOD of the ERP that the receiver does not confirm. */
	private static final String BOD = "xmlns=\"http://www.openapplications.org/oagis/9\" releaseID=\"9.2\"><ApplicationArea><Sender><LogicalID>ERP"
			+ "</LogicalID><ConfirmationCode>Never</ConfirmationCode></Sender><CreationDateTime>2026-01-05T10:00:00Z</CreationDateTime>"
			+ "</ApplicationArea><DataArea><Sync><ActionCriteria><ActionExpression actionCode=\"Add\">";

	/**
	 * Plan PL-100 of part P-100, ERP routing RT-100, with operations 10 and 20 (after 10) of two steps each: a QA buyoff in
	 * step 1 of operation 10, a torque of 1 to 10 Nm in its step 2, and tool T-100 in step 1 of operation 20.
	 */
	public static final String ROUTING = "<SyncRouting " + BOD + "/SyncRouting/DataArea/Routing</ActionExpression></ActionCriteria></Sync>"
			+ "<Routing><RoutingHeader><DocumentID><ID>PL-100</ID><VariationID>1</VariationID><RevisionID>1</RevisionID></DocumentID>"
			+ "<AlternateDocumentID agencyRole=\"ERP\"><ID>RT-100</ID></AlternateDocumentID><Description>Bracket</Description>"
			+ "<ManufacturingItem><ItemID><ID>P-100</ID><RevisionID>A</RevisionID></ItemID></ManufacturingItem><RouteOperation><DocumentID>"
			+ "<ID>20</ID></DocumentID><PreviousOperation><DocumentID><ID>10</ID></DocumentID></PreviousOperation></RouteOperation></RoutingHeader>"
			+ "<Operation><DocumentID><ID>10</ID></DocumentID>" + step("1", "Inspect", userArea("<sol:Buyoff><sol:BuyoffTitle>Inspect the bore"
			+ "</sol:BuyoffTitle><sol:BuyoffType>QA</sol:BuyoffType></sol:Buyoff>")) + step("2", "Tighten", userArea("<sol:DataCollection>"
			+ "<sol:DataCollectionTitle>Torque</sol:DataCollectionTitle><sol:DataCollectionType>TORQUE</sol:DataCollectionType>"
			+ "<sol:DataCollectionUOM>Nm</sol:DataCollectionUOM><sol:UpperLimit>10</sol:UpperLimit><sol:LowerLimit>1</sol:LowerLimit>"
			+ "</sol:DataCollection>")) + "</Operation><Operation><DocumentID><ID>20</ID></DocumentID>" + step("1", "Fit", "<ToolAllocation>"
			+ "<Tool><ID>T-100</ID></Tool><RequiredQuantity unitCode=\"EA\">1</RequiredQuantity></ToolAllocation>") + step("2", "Seal", null)
			+ "</Operation></Routing></DataArea></SyncRouting>";

	/** Revision 2 of the routing, whose operation 20 is numbered 25. */
	private static final String ROUTING_2 = ROUTING.replace("<RevisionID>1<", "<RevisionID>2<").replace("<ID>20<", "<ID>25<");

	/** A step of a routing, of the number and title given, with the resources given (or none). */
	private static String step(String number, String title, String resources) {
		return "<Step><DocumentID><ID>" + number + "</ID></DocumentID><Description>" + title + "</Description>" + (resources == null ? ""
				: "<QualifiedResource><AllocatedResources>" + resources + "</AllocatedResources></QualifiedResource>") + "</Step>";
	}

	/** The user area of a step's resources, holding the buyoffs and data collections given. */
	private static String userArea(String content) {
		return "<UserArea><sol:AllocatedResourcesUserArea xmlns:sol=\"http://www.alvotor.com/solumina/oagis\">" + content
				+ "</sol:AllocatedResourcesUserArea></UserArea>";
	}

	@Resource(name = "planApplication")
	private PlanApplication planApplication;

	@Resource(name = "planApplicationDao")
	private PlanDao planApplicationDao;

	@Resource(name = "com.alvotor.solumina.sfpl.application.impl.OperationImpl")
	private IOperation operation;

	@Resource(name = "step")
	private IStep step;

	@Resource(name = "slide")
	private ISlide slide;

	@Resource(name = "stepHelper")
	private IStepHelper stepHelper;

	@Resource(name = "sfplCDCVariable")
	private ICDCVariable cdcVariable;

	@Resource(name = "receiveProcessRoutingSyncListener")
	private MessageListener routingListener;

	@Resource(name = "receiveWOIssueListener")
	private MessageListener workOrderListener;

	@Resource(name = "task")
	private ITask task;

	@Resource(name = "fndPlan")
	private IPlan fndPlan;

	@Resource(name = "sfplPlan")
	private ISfplPlan sfplPlan;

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

	/** Steps added in one call, as the plan service adds the new steps of an operation, each with its title; not one the operation holds. */
	@Test
	public void twoStepsAddedInOneCallButNotAStepTheOperationHolds() {
		insertOperationWithStep("20");
		step.insertSteps(planId, 1, 1, 0, "20", "2;3", "Drill;Ream", null, null, null, "N", "Y", null, null, null, null, null, null);

		assertEquals("[1 Step of 20, 2 Drill, 3 Ream]", new JdbcTemplate(dataSource).queryForList("SELECT R.STEP_NO || ' ' || D.STEP_TITLE "
				+ "FROM SFPL_STEP_REV R JOIN SFPL_STEP_DESC D ON D.PLAN_ID = R.PLAN_ID AND D.OPER_KEY = R.OPER_KEY AND D.STEP_KEY = R.STEP_KEY "
				+ "AND D.STEP_UPDT_NO = R.STEP_UPDT_NO WHERE R.PLAN_ID = ? AND R.OPER_NO = '20' AND R.STEP_NO <> '...' ORDER BY 1", String.class,
				planId).toString());
		Number operationKey = new JdbcTemplate(dataSource).queryForObject("SELECT OPER_KEY FROM SFPL_STEP_REV WHERE PLAN_ID = ? AND "
				+ "OPER_NO = '20' AND STEP_NO = '3'", Number.class, planId);
		try {
			step.insertSteps(planId, 1, 1, 0, "20", "4;3", null, null, operationKey, null, "N", "Y", null, null, null, null, null, null);
			fail("step 3 was added a second time");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_81155"));
		}
	}

	/**
	 * Places the part (change A) in step 1 of operation 20, as the planner's step service does (the arguments: plan,
	 * operation, part, quantity, action and flags, user fields, the step, the item id, the reference and block, the UID
	 * entry and flag, effectivity, titles and BOM line, the unit).
	 */
	private void placePart(String partNumber) {
		step.insertStepItems(planId, 1, 1, 0, "20", partNumber, "A", null, null, null, BigDecimal.ONE, "USE", null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "1",
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, new OutputParameter(), "R-" + partNumber, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "EA", null, null);
	}

	/** Two parts of the site are placed on step 1 of operation 20, but not a part that is not defined, which leaves no row. */
	@Test
	public void twoPartsArePlacedOnAStepButNotAnUnknownOne() {
		insertOperationWithStep("20");
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE, STOCK_UOM, PART_FLAG, OBSOLETE_RECORD_FLAG, "
				+ "STANDARD_PART_FLAG, EXTERNAL_INCOMPLETE_FLAG) VALUES ('I-SHAFT-4', 'SHAFT-400', 'A', 'PART', 'EA', 'Y', 'N', 'N', 'N'), "
				+ "('I-SEAL-4', 'SEAL-400', 'A', 'PART', 'EA', 'Y', 'N', 'N', 'N')");
		placePart("SHAFT-400");
		placePart("SEAL-400");
		try {
			placePart("NOPART-9");
			fail("a part that is not defined was placed");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_56538"));
		}
		assertEquals("[I-SEAL-4 SEAL-400, I-SHAFT-4 SHAFT-400]", jdbc.queryForList("SELECT ITEM_ID || ' ' || PART_NO FROM SFPL_STEP_ITEMS "
				+ "WHERE PLAN_ID = ? ORDER BY 1", String.class, planId).toString());
	}

	/** The parts of step 1 of operation 20 of the plan read back. */
	private static int partsOfStep(Plan read) {
		int parts = 0;
		for (Iterator<?> operations = read.getAllOperations(); operations.hasNext();) {
			Operation operation = (Operation) operations.next();
			if ("20".equals(operation.getOperationId().getOperationNumber())) {
				for (Iterator<?> steps = operation.getAllSteps(); steps.hasNext();) {
					for (Iterator<?> placed = ((Step) steps.next()).getStepInstruction().getAllComponents(); placed.hasNext(); placed.next()) {
						parts++;
					}
				}
			}
		}
		return parts;
	}

	/** A part placed on a step is read back once with the whole plan, found by its id or by its key. */
	@Test
	public void aPartPlacedOnAStepIsReadOnceWithThePlan() {
		insertOperationWithStep("20");
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE, STOCK_UOM, PART_FLAG, OBSOLETE_RECORD_FLAG, "
				+ "STANDARD_PART_FLAG, EXTERNAL_INCOMPLETE_FLAG) VALUES ('I-SHAFT-4', 'SHAFT-400', 'A', 'PART', 'EA', 'Y', 'N', 'N', 'N')");
		jdbc.update("INSERT INTO SFPL_ITEM_PROGRAM_DETAILS (ITEM_ID, PROGRAM, LOCATION_ID, UOM, WO_SERIAL_FLAG, WO_LOT_FLAG, UID_ITEM_FLAG) "
				+ "VALUES ('I-SHAFT-4', 'ANY', 'ANY', 'EA', 'N', 'N', 'N')");
		placePart("SHAFT-400");

		assertEquals(1, partsOfStep(planApplication.findPlans(new PlanID[] { plan.getPlanID() })[0]));
		PlanImpl byKey = new PlanImpl(plan.getPlanID());
		byKey.setPlanKey(planId);
		byKey.setPlanAlterations(plan.getPlanAlterations());
		planApplicationDao.selectPlan(byKey);
		assertEquals(1, partsOfStep(byKey));
	}

	/**
	 * A part of step 1 of operation 20 copied as a standard-operation copy (calledFrom STDOPER) into step 1 of operation 30
	 * keeps its part data collection id.
	 */
	@Test
	public void aPartCopiedByAStandardOperationCopyKeepsItsDataCollectionId() {
		insertOperationWithStep("20");
		insertOperationWithStep("30");
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE, STOCK_UOM, PART_FLAG, OBSOLETE_RECORD_FLAG, "
				+ "STANDARD_PART_FLAG, EXTERNAL_INCOMPLETE_FLAG) VALUES ('I-SHAFT-4', 'SHAFT-400', 'A', 'PART', 'EA', 'Y', 'N', 'N', 'N')");
		placePart("SHAFT-400");
		Map<String, Object> from = jdbc.queryForMap("SELECT OPER_KEY, STEP_KEY, STEP_UPDT_NO FROM SFPL_STEP_REV WHERE PLAN_ID = ? "
				+ "AND OPER_NO = '20' AND STEP_NO = '1'", planId);
		Map<String, Object> to = jdbc.queryForMap("SELECT OPER_KEY, STEP_KEY, STEP_UPDT_NO FROM SFPL_STEP_REV WHERE PLAN_ID = ? "
				+ "AND OPER_NO = '30' AND STEP_NO = '1'", planId);
		// the copy brings the text of the step, so step 1 of operation 30 is left without its own
		jdbc.update("DELETE FROM SFPL_STEP_TEXT WHERE PLAN_ID = ? AND OPER_KEY = ?", planId, to.get("OPER_KEY"));

		stepHelper.copyPlanStepObjects(planId, (Number) from.get("OPER_KEY"), (Number) from.get("STEP_KEY"), (Number) from.get("STEP_UPDT_NO"),
				planId, (Number) to.get("OPER_KEY"), (Number) to.get("STEP_KEY"), (Number) to.get("STEP_UPDT_NO"), "Y", 1, 1, 0, "STDOPER");
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(DISTINCT PART_DAT_COL_ID) FROM SFPL_STEP_ITEMS WHERE PLAN_ID = ?", Integer.class,
				planId).intValue());
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM SFPL_STEP_ITEMS WHERE PLAN_ID = ?", Integer.class, planId).intValue());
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

	/** The operation numbers of the plan revision, each with the numbers of its steps, as the plan service lists them. */
	private String operationsOfPlan(PlanID revision) {
		Set<String> operations = new TreeSet<String>();
		for (Iterator<?> found = planApplication.findPlans(new PlanID[] { revision })[0].getAllOperations(); found.hasNext();) {
			Operation operation = (Operation) found.next();
			StringBuilder steps = new StringBuilder(operation.getOperationId().getOperationNumber());
			for (Iterator<?> of = operation.getAllSteps(); of.hasNext();) {
				steps.append(' ').append(((Step) of.next()).getStepId().getStepNumber());
			}
			operations.add(steps.toString());
		}
		return operations.toString();
	}

	/**
	 * Operation 20 renumbered 25 on the plan under edit is read by its new number with its step, takes a step of its own and
	 * is listed so by the plan service; operation 30 cannot take its number then.
	 */
	@Test
	public void aRenumberedOperationIsReadByItsNewNumberWhichNoOtherOperationCanTake() {
		insertOperationWithStep("20");
		insertOperationWithStep("30");
		operation.renumberOperation(planId, 1, 1, 0, "20", "25");
		step.insertSteps(planId, 1, 1, 0, "25", "2", "Deburr", null, null, null, "N", "Y", null, null, null, null, null, null);

		assertEquals("[10, 25 1 2, 30 1]", operationsOfPlan(plan.getPlanID()));
		try {
			operation.renumberOperation(planId, 1, 1, 0, "30", "25");
			fail("operation 30 took the number of operation 25");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("MFI_20845"));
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

	/** A REPAIR order of the ERP (reason code) in the status given, of the part given, with the ERP routing given or else operation 10. */
	public static String erpOrder(String orderNumber, String partNumber, String routing, String status) {
		return "<SyncWorkOrder " + BOD + "/SyncWorkOrder/DataArea/WorkOrder</ActionExpression></ActionCriteria></Sync><WorkOrder>"
				+ "<WorkOrderHeader><DocumentID><ID>" + orderNumber + "</ID></DocumentID>" + (routing == null ? "" : "<AlternateDocumentID "
				+ "agencyRole=\"ERP\"><ID schemeID=\"Routing\">" + routing + "</ID></AlternateDocumentID>") + "<Status><Code>" + status + "</Code>"
				+ "</Status><ItemInstance><ItemID><ID>" + partNumber + "</ID><RevisionID>A</RevisionID></ItemID></ItemInstance><Site><ID>PLANT"
				+ "</ID></Site><ReasonCode>REPAIR</ReasonCode><OrderQuantity unitCode=\"EA\">1</OrderQuantity>" + (routing == null
				? "<WorkOrderRouteOperation><DocumentID><ID>10</ID></DocumentID></WorkOrderRouteOperation>" : "")
				+ "</WorkOrderHeader></WorkOrder></DataArea></SyncWorkOrder>";
	}

	/**
	 * The site's process plans: their planning task (its handler PlanTaskHandler) goes to the queue PLANNING, where the plan
	 * is edited, and is completed there.
	 */
	public static void defineProcessPlans(JdbcTemplate jdbc) {
		String handler = PlanTaskHandler.class.getName();
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, INSTRUCTIONS_TYPE, TASK_TYPE, GEN_TASK_PROC, COMP_TASK_PROC) "
				+ "VALUES ('Process Plan', 'Manufacturing', 'STANDARD', 'MFG', 'PLANNING', ?, ?)", handler, handler);
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS, "
				+ "ENDING_TASK_FLAG) VALUES ('PLANNING', 'INITIAL', 'INITIAL', 'PLANNING', 'PLANNING', 'ACTIVE', NULL), ('PLANNING', 'PLANNING', "
				+ "'ACTIVE', 'PLANNING', 'PLANNING', 'COMPLETE', 'Y')");
		jdbc.update("INSERT INTO SFFND_EDITMODE_STATUS (EDIT_MODE, STATUS, DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW) "
				+ "VALUES ('EDITMODES.EDIT_PL', 'PLANNING', 'Process Plan', 'Manufacturing', 'STANDARD')");
	}

	/** Stores a PNG of the planner, revision 1 and COMPLETE, under the tag (SFCORE_MM_OBJECT_IMPORT); returns its object id. */
	public static String storeImage(JdbcTemplate jdbc, String tag) {
		// user, id, type, tag, revision, description, ..., extension, ..., file name, ..., file, ..., status (1-16), the rest (17-25)
		return (String) jdbc.queryForMap("CALL SFMFG.SFCORE_MM_OBJECT_IMPORT('PLANNER', NULL, 'OMNIDOCS', ?, '1', NULL, NULL, 'PNG', NULL, "
				+ "'i.png', NULL, ?, NULL, NULL, NULL, 'COMPLETE', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL)", tag,
				(Object) "PNG".getBytes()).get("OBJECT_ID");
	}

	/** The site plans REPAIR orders in the location PLANT. */
	private void defineRepairOrders() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFFND_WORK_LOC_DEF (LOCATION_ID, WORK_LOC) VALUES ('L-PLANT', 'PLANT')");
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE) VALUES ('Process Order', 'REPAIR', 'STD', "
				+ "'REPAIR_PLANNING')");
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE) "
				+ "VALUES ('REPAIR_PLANNING', 'INITIAL', 'INITIAL', 'REPAIR_PLANNING', 'PLANNING')");
	}

	/**
	 * Hands the message to the listener as the integration user, behind the license check, with the privileges of its role
	 * SF$SUPERUSER as its login leaves them.
	 */
	public static void receive(DataSource dataSource, MessageListener listener, String text) throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		List<String> privileges = jdbc.queryForList("SELECT PRIV FROM SFCORE_APP_ROLE_PRIVS WHERE ROLE = 'SF$SUPERUSER'", String.class);
		SignedInUser.signIn("SOLUMINA-IC", privileges.toArray(new String[privileges.size()]));
		SoluminaContextHolder.getUserContext().setConnectionId("INTEGRATION-TEST");
		ActiveMQTextMessage message = new ActiveMQTextMessage();
		message.setText(text);
		listener.onMessage(message);
	}

	/** The operation numbers of an order, each with the number of its steps. */
	private String operationsOfOrder(String orderNumber) {
		return new JdbcTemplate(dataSource).queryForList("SELECT O.OPER_NO, COUNT(S.STEP_NO) AS STEPS FROM SFWID_OPER_DESC O JOIN "
				+ "SFWID_ORDER_DESC W ON W.ORDER_ID = O.ORDER_ID LEFT JOIN SFWID_OPER_DESC S ON S.ORDER_ID = O.ORDER_ID AND S.OPER_KEY = "
				+ "O.OPER_KEY AND S.STEP_KEY <> -1 WHERE W.ORDER_NO = ? AND O.STEP_KEY = -1 GROUP BY O.OPER_NO ORDER BY O.OPER_NO", orderNumber)
				.toString();
	}

	/**
	 * The planning task of a plan is completed in its queue, and the routing's torque has its unit (Nm) and standard data
	 * collection.
	 */
	private JdbcTemplate completingPlans() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS, "
				+ "ENDING_TASK_FLAG) VALUES ('PLANNING', 'PLANNING', 'ACTIVE', 'PLANNING', 'PLANNING', 'COMPLETE', 'Y')");
		jdbc.update("UPDATE SFFND_DOC_TYPE_DEF SET GEN_TASK_PROC = ?, COMP_TASK_PROC = ? WHERE DOC_TYPE = 'Process Plan'", PlanTaskHandler.class.getName(),
				PlanTaskHandler.class.getName());
		jdbc.update("INSERT INTO SFFND_UOM_DEF (UOM, FORMAT) VALUES ('Nm', 'Numeric')");
		jdbc.update("INSERT INTO SFFND_STD_DATCOL_TYPE_DEF (STD_DATCOL_ID, DAT_COL_TYPE, UOM) VALUES ('DC-TORQUE', 'TORQUE', 'Nm')");
		return jdbc;
	}

	/**
	 * A plan whose operations do not begin with 10 takes its first in place of the default operation 10 of a new plan: the
	 * routing sync saves and completes a routing of operations 20 and 30, and the plan service a plan of operation 5 alone.
	 */
	@Test
	public void aPlanWhoseFirstOperationIsNot10IsSavedAndCompleted() throws Exception {
		JdbcTemplate jdbc = completingPlans();
		receive(dataSource, routingListener, ROUTING.replace("<ID>20</ID>", "<ID>30</ID>").replace("<ID>10</ID>", "<ID>20</ID>"));
		SignedInUser.signIn("PLANNER", "PLANNING");
		Plan five = new PlanImpl(new PlanID("BRACKET-5", "PART", null, "N/A", BigDecimal.ONE, BigDecimal.ONE, null, "PL-BRACKET-5"));
		five.changePartChg("A");
		planApplication.startPlanVersionRevision(five);
		addOperation(five, "5");
		assertTrue(planApplication.savePlans(new Plan[] { five }).isEmpty());

		assertEquals("[PL-100 PLAN COMPLETE 20, PL-100 PLAN COMPLETE 30, PL-BRACKET-5 PLAN COMPLETE 5]", jdbc.queryForList("SELECT D.PLAN_NO "
				+ "|| ' ' || R.REV_STATUS || ' ' || O.OPER_NO FROM SFPL_PLAN_DESC D JOIN SFPL_PLAN_REV R ON R.PLAN_ID = D.PLAN_ID JOIN "
				+ "SFPL_OPERATION_REV O ON O.PLAN_ID = R.PLAN_ID WHERE D.PLAN_NO <> 'PL-BRACKET-1' ORDER BY 1", String.class).toString());
	}

	/**
	 * The routing is saved with each step of its own number and title and completed; the order the ERP issues on it gets its
	 * operations with the steps' buyoff, torque and its limits, and tool, and a planner completes the order's planning.
	 */
	@Test
	public void aRoutingIsSavedAndCompletedAndAnOrderOfTheErpGetsItsOperations() throws Exception {
		JdbcTemplate jdbc = completingPlans();
		receive(dataSource, routingListener, ROUTING);

		Map<String, Object> plan = jdbc.queryForMap("SELECT R.PLAN_ID, R.REV_STATUS FROM SFPL_PLAN_REV R JOIN SFPL_PLAN_DESC D ON D.PLAN_ID = "
				+ "R.PLAN_ID WHERE D.PLAN_NO = 'PL-100'");
		assertEquals("PLAN COMPLETE", plan.get("REV_STATUS"));
		assertEquals("[10 1 Inspect, 10 2 Tighten, 20 1 Fit, 20 2 Seal]", jdbc.queryForList("SELECT R.OPER_NO || ' ' || R.STEP_NO || ' ' || "
				+ "D.STEP_TITLE FROM SFPL_STEP_REV R JOIN SFPL_STEP_DESC D ON D.PLAN_ID = R.PLAN_ID AND D.OPER_KEY = R.OPER_KEY AND D.STEP_KEY = "
				+ "R.STEP_KEY AND D.STEP_UPDT_NO = R.STEP_UPDT_NO WHERE R.PLAN_ID = ? AND R.STEP_NO <> '...' ORDER BY 1", String.class,
				plan.get("PLAN_ID")).toString());

		defineRepairOrders();
		jdbc.update("UPDATE SFFND_DOC_TYPE_DEF SET GEN_TASK_PROC = ?, COMP_TASK_PROC = ? WHERE TASK_TYPE = 'REPAIR_PLANNING'",
				AlterationTaskHandler.class.getName(), AlterationTaskHandler.class.getName());
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE, TO_STATUS, "
				+ "ENDING_TASK_FLAG) VALUES ('REPAIR_PLANNING', 'PLANNING', 'ACTIVE', 'REPAIR_PLANNING', 'PLANNING', 'COMPLETE', 'Y')");
		receive(dataSource, workOrderListener, erpOrder("WO-100", "P-100", "RT-100", "Pending"));
		Map<String, Object> order = jdbc.queryForMap("SELECT ORDER_ID, PLAN_ID FROM SFWID_ORDER_DESC WHERE ORDER_NO = 'WO-100'");
		assertEquals(plan.get("PLAN_ID"), order.get("PLAN_ID"));
		assertEquals("[{OPER_NO=10, STEPS=2}, {OPER_NO=20, STEPS=2}]", operationsOfOrder("WO-100"));
		assertEquals("[10 1 QA Inspect the bore, 10 2 Torque 1 10 U, 20 1 T-100 U]", jdbc.queryForList("SELECT OPER_NO || ' ' || STEP_NO || ' ' "
				+ "|| BUYOFF_TYPE || ' ' || BUYOFF_TITLE FROM SFWID_OPER_BUYOFF WHERE ORDER_ID = ? UNION ALL SELECT OPER_NO || ' ' || STEP_NO || ' ' "
				+ "|| DAT_COL_TITLE || ' ' || LOWER_LIMIT || ' ' || UPPER_LIMIT || ' ' || ORIENTATION_FLAG FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? "
				+ "UNION ALL SELECT OPER_NO || ' ' || STEP_NO || ' ' || TOOL_NO || ' ' || ORIENTATION_FLAG FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? "
				+ "ORDER BY 1", String.class, order.get("ORDER_ID"), order.get("ORDER_ID"), order.get("ORDER_ID")).toString());

		SignedInUser.signIn("PLANNER", "PLANNING");
		Map<String, Object> planning = jdbc.queryForMap("SELECT T.TASK_ID, T.TASK_TYPE FROM SFFND_ALTERATION_TASK A JOIN SFFND_TASK T ON "
				+ "T.TASK_ID = A.TASK_ID WHERE A.ORDER_ID = ?", order.get("ORDER_ID"));
		task.workFlowUpdate((String) planning.get("TASK_ID"), (String) planning.get("TASK_TYPE"), "PLANNING", "COMPLETE", null, null,
				(String) order.get("ORDER_ID"), null, "Process Order", null, null);
		assertEquals("COMPLETE", jdbc.queryForObject("SELECT STATUS FROM SFFND_TASK WHERE TASK_ID = ?", String.class, planning.get("TASK_ID")));
		assertEquals("Torque 1 10 U", jdbc.queryForObject("SELECT DAT_COL_TITLE || ' ' || LOWER_LIMIT || ' ' || UPPER_LIMIT || ' ' || "
				+ "ORIENTATION_FLAG FROM SFWID_OPER_DAT_COL_ALT WHERE ORDER_ID = ?", String.class, order.get("ORDER_ID")));
	}

	/** The operation numbers of an order's links, each from the operation before to the one after. */
	private String linksOfOrder(String orderNumber) {
		return new JdbcTemplate(dataSource).queryForList("SELECT P.NODE_NO || '>' || S.NODE_NO FROM SFWID_ORDER_LINK L JOIN SFWID_ORDER_DESC W ON "
				+ "W.ORDER_ID = L.ORDER_ID JOIN SFWID_ORDER_NODE P ON P.ORDER_ID = L.ORDER_ID AND P.NODE_ID = L.PRED_NODE_ID JOIN "
				+ "SFWID_ORDER_NODE S ON S.ORDER_ID = L.ORDER_ID AND S.NODE_ID = L.SUCC_NODE_ID WHERE W.ORDER_NO = ? ORDER BY 1", String.class,
				orderNumber).toString();
	}

	/**
	 * A plan of operations 10 > 20 > 30, saved by the planner's savePlans under edit, has 20 and 30 renumbered 25 and 35 and
	 * is completed; the order the ERP issues on its routing gets 10, 25 and 35, linked so.
	 */
	@Test
	public void anOrderOnAPlanWhoseLinkedOperationsWereRenumberedGetsTheNewNumbers() throws Exception {
		Operation twenty = addOperation(plan, "20");
		twenty.addPreviousOperation(addOperation(plan, "10"));
		addOperation(plan, "30").addPreviousOperation(twenty);
		plan.changeExternalErpNo("RT-1");
		plan.changeIncomingStatus("IN PROCESS");
		assertTrue(planApplication.savePlans(new Plan[] { plan }).isEmpty());
		operation.renumberOperation(planId, 1, 1, 0, "20", "25");
		operation.renumberOperation(planId, 1, 1, 0, "30", "35");
		completingPlans();
		planApplication.completePlan(plan);

		defineRepairOrders();
		receive(dataSource, workOrderListener, erpOrder("WO-1", "BRACKET-1", "RT-1", "Pending"));
		assertEquals("[{OPER_NO=10, STEPS=0}, {OPER_NO=25, STEPS=0}, {OPER_NO=35, STEPS=0}]", operationsOfOrder("WO-1"));
		assertEquals("[10>25, 25>35]", linksOfOrder("WO-1"));
	}

	/**
	 * Operation 20 of the completed routing is renumbered 25 on the plan's second revision: orders on the routing keep 10
	 * and 20 with their steps, before and after the second revision is completed, and the orders on the second revision
	 * (its routing RT-101) get 10 and 25.
	 */
	@Test
	public void aRenumberOnANewRevisionLeavesTheCompletedRevisionAsItWas() throws Exception {
		JdbcTemplate jdbc = completingPlans();
		receive(dataSource, routingListener, ROUTING);
		SignedInUser.signIn("PLANNER", "PLANNING");
		String routing = jdbc.queryForObject("SELECT PLAN_ID FROM SFPL_PLAN_DESC WHERE PLAN_NO = 'PL-100'", String.class);
		OutputParameter revision = new OutputParameter();
		fndPlan.startPlanRevision(routing, 1, revision, 0, null, null, null, null, null, true, null, null, null, null);
		operation.renumberOperation(routing, 1, 2, 0, "20", "25");
		defineRepairOrders();
		receive(dataSource, workOrderListener, erpOrder("WO-1", "P-100", "RT-100", "Pending"));
		assertEquals("[{OPER_NO=10, STEPS=2}, {OPER_NO=20, STEPS=2}]", operationsOfOrder("WO-1"));

		SignedInUser.signIn("PLANNER", "PLANNING");
		task.workFlowUpdate((String) ((Map<?, ?>) revision.getValue()).get("TASK_ID"), "PLANNING", "PLANNING", "COMPLETE", null, null, null,
				null, "Process Plan", null, null);
		jdbc.update("UPDATE SFPL_PLAN_REV SET EXTERNAL_ERP_NO = 'RT-101' WHERE PLAN_ID = ? AND PLAN_REVISION = 2", routing);
		receive(dataSource, workOrderListener, erpOrder("WO-2", "P-100", "RT-101", "Pending"));
		receive(dataSource, workOrderListener, erpOrder("WO-3", "P-100", "RT-100", "Pending"));
		assertEquals("[{OPER_NO=10, STEPS=2}, {OPER_NO=25, STEPS=2}] [10>25]", operationsOfOrder("WO-2") + " " + linksOfOrder("WO-2"));
		assertEquals("[{OPER_NO=10, STEPS=2}, {OPER_NO=20, STEPS=2}] [10>20]", operationsOfOrder("WO-3") + " " + linksOfOrder("WO-3"));
		assertEquals("[10 1 2, 20 1 2] [10 1 2, 25 1 2]", operationsOfPlan(new PlanID("P-100", "PART", null, "N/A", BigDecimal.ONE,
				BigDecimal.ONE, null, "PL-100")) + " " + operationsOfPlan(new PlanID("P-100", "PART", null, "N/A", BigDecimal.ONE,
				new BigDecimal(2), null, "PL-100")));
	}

	/**
	 * The ERP sends routing RT-100 again as revision 2, whose operation 20 is 25: the order issued on it before keeps 10
	 * and 20, the order issued after gets 10 and 25, each with its steps and links.
	 */
	@Test
	public void anOrderOnARoutingTheErpRevisedGetsItsNewRevision() throws Exception {
		completingPlans();
		defineRepairOrders();
		receive(dataSource, routingListener, ROUTING);
		receive(dataSource, workOrderListener, erpOrder("WO-1", "P-100", "RT-100", "Pending"));
		receive(dataSource, routingListener, ROUTING_2);
		receive(dataSource, workOrderListener, erpOrder("WO-2", "P-100", "RT-100", "Pending"));

		assertEquals("[{OPER_NO=10, STEPS=2}, {OPER_NO=20, STEPS=2}] [10>20]", operationsOfOrder("WO-1") + " " + linksOfOrder("WO-1"));
		assertEquals("[{OPER_NO=10, STEPS=2}, {OPER_NO=25, STEPS=2}] [10>25]", operationsOfOrder("WO-2") + " " + linksOfOrder("WO-2"));
	}

	/** An order of the ERP naming plan PL-100 (and the revision given) by its MES id, for the unit number given. */
	private static String orderOfUnit(String orderNumber, String unitNumber, String revision) {
		return erpOrder(orderNumber, "P-100", null, "Pending").replace("<Status>", "<AlternateDocumentID><ID>PL-100</ID>" + revision
				+ "</AlternateDocumentID><Status>").replace("</WorkOrderHeader>", "<UserArea><sol:WorkOrderHeaderUserArea xmlns:sol="
				+ "\"http://www.alvotor.com/solumina/oagis\"><sol:UnitNumber>" + unitNumber + "</sol:UnitNumber></sol:WorkOrderHeaderUserArea>"
				+ "</UserArea></WorkOrderHeader>");
	}

	/**
	 * On the effectivity tab, units from 1 are built to revision 1 of PL-100, then from 50 to its revision 2, which ends
	 * revision 1's at 49, and from 100 to revision 3, still in planning: the orders of units 10 and 60 get revisions 1
	 * and 2, and an order of unit 120 on revision 3 is refused.
	 */
	@Test
	public void ordersOfTheErpGetTheCompletedRevisionEffectiveForTheirUnit() throws Exception {
		JdbcTemplate jdbc = completingPlans();
		defineRepairOrders();
		receive(dataSource, routingListener, ROUTING);
		receive(dataSource, routingListener, ROUTING_2);
		SignedInUser.signIn("PLANNER", "PLANNING");
		String routing = jdbc.queryForObject("SELECT DISTINCT PLAN_ID FROM SFPL_PLAN_DESC WHERE PLAN_NO = 'PL-100'", String.class);
		sfplPlan.insertEffectivityType(routing, 1, 1, 0, "UNIT", "1", null);
		sfplPlan.insertEffectivityType(routing, 1, 2, 0, "UNIT", "50", null);
		fndPlan.startPlanRevision(routing, 1, new OutputParameter(), 0, null, null, null, null, null, true, null, null, null, null);
		sfplPlan.insertEffectivityType(routing, 1, 3, 0, "UNIT", "100", null);
		receive(dataSource, workOrderListener, orderOfUnit("WO-10", "10", ""));
		receive(dataSource, workOrderListener, orderOfUnit("WO-60", "60", ""));
		receive(dataSource, workOrderListener, orderOfUnit("WO-120", "120", "<VariationID>1</VariationID><RevisionID>3</RevisionID>"));

		assertEquals("[WO-10 1 10, WO-10 1 20, WO-60 2 10, WO-60 2 25]", jdbc.queryForList("SELECT W.ORDER_NO || ' ' || W.PLAN_REVISION || "
				+ "' ' || O.OPER_NO FROM SFWID_ORDER_DESC W JOIN SFWID_OPER_DESC O ON O.ORDER_ID = W.ORDER_ID AND O.STEP_KEY = -1 ORDER BY 1",
				String.class).toString());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM SFBIS_LOG_TABLES WHERE ERROR_TEXT LIKE "
				+ "'%MFI_0FB602602AB8436BB2BB8ED0372A128B WO-120%'", Integer.class).intValue());
	}

	@Test
	public void anOrderOfTheErpWithoutPlanTakesItsTypeFromTheMessage() throws Exception {
		new JdbcTemplate(dataSource).update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE, STOCK_UOM) "
				+ "VALUES ('I-BOLT', 'BOLT-200', 'A', 'PART', 'EA')");
		defineRepairOrders();
		receive(dataSource, workOrderListener, erpOrder("WO-200", "BOLT-200", null, "Pending"));

		assertEquals("REPAIR", new JdbcTemplate(dataSource).queryForObject("SELECT ORDER_TYPE FROM SFWID_ORDER_DESC WHERE ORDER_NO = 'WO-200'",
				String.class));
		assertEquals("[{OPER_NO=10, STEPS=0}]", operationsOfOrder("WO-200"));
	}

	/** The planner makes the data collection of step 1 of operation 20 a calculated one, then gives it a formula. */
	@Test
	public void aStepTakesAFormula() {
		insertOperationWithStep("20");
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		Map<String, Object> step = jdbc.queryForMap("SELECT S.OPER_KEY, S.STEP_KEY, S.STEP_UPDT_NO FROM SFPL_STEP_REV S JOIN SFPL_OPERATION_REV O "
				+ "ON O.PLAN_ID = S.PLAN_ID AND O.OPER_KEY = S.OPER_KEY WHERE S.PLAN_ID = ? AND O.OPER_NO = '20' AND S.STEP_NO = '1'", planId);
		jdbc.update("INSERT INTO SFFND_STD_DATCOL_TYPE_DEF (STD_DATCOL_ID, DAT_COL_TYPE) VALUES ('DC-NUMERIC', 'Numeric')");
		jdbc.update("INSERT INTO SFPL_STEP_DAT_COL (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, DAT_COL_ID, STD_DATCOL_ID, DAT_COL_TITLE, "
				+ "CALC_DC_FLAG) VALUES (?, ?, ?, ?, 'DC-1', 'DC-NUMERIC', 'Torque', 'Y')", planId, step.get("OPER_KEY"), step.get("STEP_KEY"),
				step.get("STEP_UPDT_NO"));

		cdcVariable.insertCDCFormula(planId, 1, 1, 0, (Number) step.get("OPER_KEY"), (Number) step.get("STEP_KEY"),
				(Number) step.get("STEP_UPDT_NO"), "DC-1", "ALL", 1, "A + 1", "N", "PLANNING", "PlanStepText", "20", "1", "Numeric", "Torque",
				null, null, 0, null);

		assertEquals("A + 1", jdbc.queryForObject("SELECT FORMULA FROM SFPL_STEP_DC_FORMULA_DESC WHERE PLAN_ID = ? AND DAT_COL_ID = 'DC-1'",
				String.class, planId));
	}

	/**
	 * Step 1 of operation 10 of the order the ERP issues on the routing, whose image list shows IMG-2 before IMG-1, is copied
	 * into the plan as step 2 of operation 20 with its list in line order, and an image the planner adds to it takes line 3.
	 */
	@Test
	public void anOrderStepCopiedIntoAPlanKeepsItsImageListInLineOrderAndTakesAnAddedImageAfterIt() throws Exception {
		JdbcTemplate jdbc = completingPlans();
		defineRepairOrders();
		receive(dataSource, routingListener, ROUTING);
		receive(dataSource, workOrderListener, erpOrder("WO-100", "P-100", "RT-100", "Pending"));
		Map<String, Object> orderStep = jdbc.queryForMap("SELECT S.ORDER_ID, S.OPER_KEY, S.STEP_KEY FROM SFWID_OPER_DESC S JOIN "
				+ "SFWID_ORDER_DESC W ON W.ORDER_ID = S.ORDER_ID WHERE W.ORDER_NO = 'WO-100' AND S.OPER_NO = '10' AND S.STEP_NO = '1'");
		String[] images = new String[4];
		for (int i = 1; i <= 3; i++) {
			images[i] = storeImage(jdbc, "IMG-" + i);
		}
		jdbc.update("INSERT INTO SFWID_OPER_MM_OBJECTS (ORDER_ID, OPER_KEY, STEP_KEY, OBJECT_DAT_COL_ID, OBJECT_ID, REF_ID, BLOCK_ID, "
				+ "DISPLAY_LINE_NO) VALUES (?, ?, ?, 'OMM-1', ?, 'R-IMG', 'StepText', 2), (?, ?, ?, 'OMM-2', ?, 'R-IMG', 'StepText', 1)",
				orderStep.get("ORDER_ID"), orderStep.get("OPER_KEY"), orderStep.get("STEP_KEY"), images[1], orderStep.get("ORDER_ID"),
				orderStep.get("OPER_KEY"), orderStep.get("STEP_KEY"), images[2]);
		SignedInUser.signIn("PLANNER", "PLANNING", "SLIDE_EDIT");
		insertOperationWithStep("20");

		step.copyStepFromWid((String) orderStep.get("ORDER_ID"), "10", "1", planId, 1, 1, 0, "20", "2", "Y", null);
		Map<String, Object> planStep = jdbc.queryForMap("SELECT OPER_KEY, STEP_KEY FROM SFPL_STEP_REV WHERE PLAN_ID = ? AND OPER_NO = '20' "
				+ "AND STEP_NO = '2'", planId);
		slide.insertMMObjectsToPlanOperation(planId, 1, 1, 0, "20", "2", (Number) planStep.get("OPER_KEY"), (Number) planStep.get("STEP_KEY"),
				images[3], "R-IMG", "StepText", null, null, null, null, null, "STEP");
		assertEquals("[IMG-2 1, IMG-1 2, IMG-3 3]", jdbc.queryForList("SELECT O.OBJECT_TAG || ' ' || M.DISPLAY_LINE_NO FROM "
				+ "SFPL_STEP_MM_OBJECTS M JOIN SFCORE_MM_OBJECT O ON O.OBJECT_ID = M.OBJECT_ID WHERE M.PLAN_ID = ? AND M.STEP_KEY = ? "
				+ "ORDER BY M.DISPLAY_LINE_NO", String.class, planId, planStep.get("STEP_KEY")).toString());
	}
}
