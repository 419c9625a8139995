package com.alvotor.solumina.sfsqa.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfsqa.application.IInspectionChecklist;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderAssembleText;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderNextTask;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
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
 * Receiving inspection orders (bean inspectionOrder) made from the latest completed revision of the part's
 * inspection plan (bean inspectionPlan), and closed once their authorization to stock step is closed (bean
 * inspectionOrderDataCollection). A PPV order's inspection items get their data collection slots, come up in turn at
 * the inspector's Next (bean inspectionOrderNextTask) and show in the order's text (bean inspectionOrderAssembleText).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class InspectionOrderImplTest {

	@Autowired
	private InspectionPlanImpl inspectionPlan;

	@Autowired
	private IInspectionChecklist inspectionChecklist;

	@Autowired
	private IInspectionOrder inspectionOrder;

	@Autowired
	private IInspectionOrderDataCollection inspectionOrderDataCollection;

	@Autowired
	private IInspectionOrderStep inspectionOrderStep;

	@Autowired
	private IInspectionOrderHold inspectionOrderHold;

	@Autowired
	private IInspectionOrderNextTask inspectionOrderNextTask;

	@Autowired
	private IInspectionOrderAssembleText inspectionOrderAssembleText;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void aPartWithARevisedReceivingPlanAndTwoSuppliers() {
		SignedInUser.signIn("INSPECTOR", "SFSQA_INSP_PLAN_APPROVE", "SFSQA_INSP_ORDER_CREATE");
		jdbc = new JdbcTemplate(dataSource);
		for (String item : new String[] { "ITEM-R", "ITEM-N" }) {
			jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_STATUS, DEST_INSP_PLAN_ID) "
					+ "VALUES (?, ?, 'A', 'COMPLETE', ?)", item, "P-" + item, item.equals("ITEM-R") ? "PLAN-R" : null);
		}
		jdbc.update("INSERT INTO SFSQA_INSP_PLAN_DESC (INSP_PLAN_ID, INSP_PLAN_REV, INSP_PLAN_NO, PLAN_TYPE, DOC_TYPE, STATUS) "
				+ "VALUES ('PLAN-X', 5, 'IP-900', 'RECEIVING', 'Inspection Plan', 'COMPLETE')");
		for (int revision = 1; revision <= 2; revision++) {
			jdbc.update("INSERT INTO SFSQA_INSP_PLAN_DESC (INSP_PLAN_ID, INSP_PLAN_REV, INSP_PLAN_NO, PLAN_TYPE, DOC_TYPE, STATUS) "
					+ "VALUES ('PLAN-R', ?, 'IP-100', 'RECEIVING', 'Inspection Plan', ?)", revision, revision == 1 ? "COMPLETE" : "IN WORK");
			jdbc.update("INSERT INTO SFSQA_INSP_PLAN_INSP_STEPS (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, STEP_NO, EXE_ORDER) "
					+ "VALUES ('PLAN-R', ?, 'AUTHORIZATION_TO_STOCK', '10', 1)", revision);
		}
		jdbc.update("INSERT INTO SFFND_INSP_PLAN_TASK (TASK_ID, INSP_PLAN_ID, INSP_PLAN_REV) VALUES ('TASK-R', 'PLAN-R', 2)");
		jdbc.update("INSERT INTO SFSQA_INSP_ORDER_TYPE_DEF (INSP_ORDER_TYPE, INSP_ORDER_CATEGORY) VALUES ('NORMAL', 'INSPECTION ORDER')");
		jdbc.update("INSERT INTO SFSQA_SUPPLIER (SUPPLIER_ID, SUPPLIER_CODE, STATUS) VALUES ('SUP-1', 'ACME', 'ACTIVE')");
		jdbc.update("INSERT INTO SFSQA_SUPPLIER (SUPPLIER_ID, SUPPLIER_CODE, STATUS) VALUES ('SUP-2', 'GLOBEX', 'ACTIVE')");
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void ordersForTwoSuppliersFollowTheCompletedRevision() {
		inspectionPlan.completeInspectionPlan("TASK-R", "COMPLETE");
		assertEquals("OBSOLETE", jdbc.queryForObject("SELECT STATUS FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_REV = 1", String.class));
		assertEquals("COMPLETE", jdbc.queryForObject("SELECT STATUS FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_REV = 2", String.class));

		for (String supplier : new String[] { "ACME", "GLOBEX" }) {
			String orderId = create("ITEM-R", supplier);
			assertEquals("PLAN-R 2", jdbc.queryForObject("SELECT INSP_PLAN_ID || ' ' || INSP_PLAN_REV FROM SFSQA_INSP_ORDER_DESC "
					+ "WHERE INSP_ORDER_ID = ?", String.class, orderId));
		}
	}

	@Test
	public void anOrderIsClosedOnceItsAuthorizationToStockStepIsClosed() {
		SignedInUser.signIn("INSPECTOR", "SFSQA_INSP_PLAN_APPROVE", "SFSQA_INSP_ORDER_CREATE", "INSPSTEP_COMPLETE",
				"SFSQA_AUTH_TO_STOCK_COMPLETE", "INSP_COMPLETE");
		inspectionPlan.completeInspectionPlan("TASK-R", "COMPLETE");
		jdbc.update("INSERT INTO SFSQA_ITEM_OWNER (ITEM_ID, OWNER_CODE, AUDIT_QUALIFIED_FLAG) VALUES ('ITEM-R', 'SUP-1', 'N')");
		String orderId = create("ITEM-R", "ACME");

		inspectionOrderStep.closeInspectionStepHold(orderId, "AUTHORIZATION_TO_STOCK", "PO Identification", "No PO");
		inspectionOrderDataCollection.closeInspectionStep(orderId, "AUTHORIZATION_TO_STOCK", "NORMAL");
		assertEquals("CLOSE", jdbc.queryForObject("SELECT STATUS FROM SFSQA_INSP_ORDER_INSP_STEPS WHERE INSP_ORDER_ID = ?", String.class, orderId));
		inspectionOrderDataCollection.closeInspectionOrder(orderId, null);

		assertEquals("CLOSE", jdbc.queryForObject("SELECT STATUS FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_ID = ?", String.class, orderId));
	}

	/** A part added without a revision goes to the plan if its latest revision has the authorization to stock step. */
	@Test
	public void aPartIsAddedToThePlanByItsLatestRevision() {
		SignedInUser.signIn("PLANNER", "SFSQA_INSP_PLAN_CREATE");
		jdbc.update("INSERT INTO SFPL_ITEM_DESC_MASTER_ALL (ITEM_ID, PART_NO, PART_CHG, ITEM_STATUS) VALUES ('ITEM-Q', 'P-ITEM-Q', 'A', 'COMPLETE')");
		jdbc.update("INSERT INTO SFSQA_INSP_PLAN_INSP_STEPS (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, STEP_NO, EXE_ORDER) "
				+ "VALUES ('PLAN-X', 4, 'AUTHORIZATION_TO_STOCK', '10', 1)");

		inspectionPlan.insertInspectionPlanParts("PLAN-R", "P-ITEM-N", "A", "RECEIVING");
		assertEquals("PLAN-R", jdbc.queryForObject("SELECT DEST_INSP_PLAN_ID FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = 'ITEM-N'", String.class));
		try {
			inspectionPlan.insertInspectionPlanParts("PLAN-X", "P-ITEM-Q", "A", "RECEIVING");
			fail("a part was added to a plan whose latest revision has no authorization to stock step");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains(">>MFI_974B3BD2832F4689B1D6523239055E10"));
		}
	}

	/** The latest completed plan of another part does not serve. */
	@Test
	public void refusesAPartWithoutACompletedPlan() {
		try {
			create("ITEM-N", "ACME");
			fail("an order was created without a plan of the part");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains(">>MFI_7BD81376B4BF6998E04400144FA7B7D2"));
		}
	}

	/**
	 * PPV orders (PPV-FULL) of two suppliers' deliveries, of 2 and 3 units, get the product accountability items sampled by
	 * NO SAMPLING - ALL, the slots of each item spread over the units: 1 a unit, 2 where the item is taken twice a unit.
	 */
	@Test
	public void ppvOrdersSpreadTheSlotsOfTheirInspectionItemsOverTheirUnits() {
		ppvOrderType();
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = '2' WHERE PARAMETER_NAME = 'PAI_INSPECTION_ITEM_FREQUENCY'");

		for (int units = 2; units <= 3; units++) {
			String orderId = create("ITEM-R", units == 2 ? "GLOBEX" : "ACME", "PPV-FULL", units);
			assertEquals(units + " units: [PAI_CODE 2, PAI_COMMENTS 1]", units + " units: " + jdbc.queryForList("SELECT DISTINCT "
					+ "I.CHECKLIST_ITEM_NAME || ' ' || COUNT(*) FROM SFSQA_INSP_ORDER_ISII_DC_DATA D JOIN SFSQA_INSP_ORDER_IS_INSP_ITEMS I ON "
					+ "I.INSP_ORDER_ID = D.INSP_ORDER_ID AND I.INSP_ITEM_ID = D.INSP_ITEM_ID WHERE D.INSP_ORDER_ID = ? AND I.CHECKLIST_ITEM_NAME "
					+ "IN ('PAI_CODE', 'PAI_COMMENTS') GROUP BY I.CHECKLIST_ITEM_NAME, D.UNIT_ID ORDER BY 1", String.class, orderId));
			assertEquals(units, jdbc.queryForObject("SELECT COUNT(DISTINCT UNIT_ID) FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE INSP_ORDER_ID = ?",
					Integer.class, orderId).intValue());
		}
	}

	/**
	 * The inspector's Next on a PPV order opens the data collection of its product accountability items one after the
	 * other, the baseline part number first, each once the slots of the one before are collected, and offers the step
	 * for completion only when none is left.
	 */
	@Test
	public void nextOpensTheProductAccountabilityItemsInTurn() {
		SignedInUser.signIn("INSPECTOR", "SFSQA_INSP_PLAN_APPROVE", "SFSQA_INSP_ORDER_CREATE", "DATACOL_INSP");
		inspectionPlan.completeInspectionPlan("TASK-R", "COMPLETE");
		ppvOrderType();
		String orderId = create("ITEM-R", "GLOBEX", "PPV-FULL", 2);

		List<String> opened = new ArrayList<String>();
		String shown;
		while ((shown = next(orderId)).contains("INSP_ITEM_ID=") && opened.size() < 10) {
			String item = StringUtils.substringBetween(shown, "INSP_ITEM_ID=", ",");
			opened.add(StringUtils.substringBetween(shown, "INSP_ITEM_NAME='", "'"));
			for (Map<String, Object> slot : jdbc.queryForList("SELECT SLOT_ID, UNIT_ID FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE INSP_ITEM_ID = ?", item)) {
				inspectionOrderDataCollection.executeInspectionOrderItemDataCollection(orderId, "PRODUCT_ACCOUNTABILITY_INFORMATION", "ITEM-R",
						item, 1, (String) slot.get("SLOT_ID"), (String) slot.get("UNIT_ID"), null, null, null, null, "Value", null, null, null,
						null, null, null, null, Integer.valueOf(StringUtils.substringBetween(shown, "INSP_ITEM_SEQ_NO=", ",")), null, null, null);
			}
		}

		assertEquals(opened.toString(), 10, opened.size());
		assertEquals("PAI_BASELINE_PART_NO", opened.get(0));
		assertTrue(shown, shown.contains("MFI_7AFBEC911BB43CC5E04400144FA7B7D2") && shown.contains("PRODUCT_ACCOUNTABILITY_INFORMATION"));
	}

	/** The text of a PPV order shows its product accountability step with its items. */
	@Test
	public void theTextOfAPpvOrderShowsItsProductAccountabilityStep() {
		inspectionPlan.completeInspectionPlan("TASK-R", "COMPLETE");
		ppvOrderType();
		String orderId = create("ITEM-R", "ACME", "PPV-FULL", 3);

		String text = (String) inspectionOrderAssembleText.getInspectionOrderAssembledText(orderId, "N").get("ALL_TEXT");

		assertTrue(text, text.contains("STEP_NO='PAI',INSP_STEP_NAME=' - Product Accountability Information'"));
		assertTrue(text, text.contains("INSP_STEP_ID=PRODUCT_ACCOUNTABILITY_INFORMATION,ORDER_STOP=N,INSP_ITEM_SEQ_NO=1"));
	}

	/** A plan whose checklist step has its questions, each leading on for True and False, completes. */
	@Test
	public void aPlanWithAChecklistStepCompletes() {
		checklistStep();
		inspectionPlan.completeInspectionPlan("TASK-R", "COMPLETE");
		assertEquals("COMPLETE", jdbc.queryForObject("SELECT STATUS FROM SFSQA_INSP_PLAN_DESC WHERE INSP_PLAN_REV = 2", String.class));
	}

	/** The inspector's Next asks an order's checklist questions in turn, each once the one before is answered True. */
	@Test
	public void nextAsksTheChecklistQuestionsInTurn() {
		String stepId = checklistStep();
		inspectionPlan.completeInspectionPlan("TASK-R", "COMPLETE");
		ContextUtil.getUser().getContext().setUserLocaleParams(Collections.singletonMap("@DATE_MASK", "MM/dd/yyyy"));
		String orderId = create("ITEM-R", "ACME");
		assertEquals("[PACKAGING INTACT IN QUEUE, LABELS LEGIBLE PENDING]", jdbc.queryForList("SELECT CHECKLIST_ITEM_NAME || ' ' || STATUS "
				+ "FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS WHERE INSP_ORDER_ID = ? AND UOM <> 'N/A' ORDER BY INSP_ITEM_SEQ_NO", String.class, orderId).toString());

		for (String question : new String[] { "PACKAGING INTACT", "LABELS LEGIBLE" }) {
			String shown = next(orderId);
			assertTrue(shown, shown.contains("INSP_ITEM_NAME='" + question + "'"));
			inspectionOrderDataCollection.completeChecklistItemDatCol(orderId, stepId, "ITEM-R", StringUtils.substringBetween(shown,
					"INSP_ITEM_ID=", ","), 1, "True", null, "IN QUEUE", null);
		}
		assertTrue(next(orderId).contains("@Caption=Complete Checklist Step"));
	}

	/**
	 * The items of a receiving order of 3 take a slot on each unit, start PENDING and come up at the inspector's Next one
	 * after the other, the step's sequence flag left empty, until the step is offered for completion.
	 */
	@Test
	public void nextBringsTheInspectionItemsOfAnOrderInTurn() {
		String orderId = orderWithADimensionalStep();
		assertEquals("[BORE IN QUEUE 3, FINISH PENDING 3]", jdbc.queryForList("SELECT I.INSP_ITEM_ID || ' ' || I.STATUS || ' ' || COUNT(*) "
				+ "FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS I JOIN SFSQA_INSP_ORDER_ISII_DC_DATA D ON D.INSP_ORDER_ID = I.INSP_ORDER_ID AND "
				+ "D.INSP_ITEM_ID = I.INSP_ITEM_ID WHERE I.INSP_ORDER_ID = ? GROUP BY I.INSP_ITEM_ID, I.STATUS ORDER BY 1", String.class, orderId).toString());

		assertTrue(next(orderId).contains("INSP_ITEM_ID=BORE,"));
		collect(orderId, "BORE", "10.05", "10.10", "10.20");
		assertTrue(next(orderId).contains("INSP_ITEM_ID=FINISH,"));
		collect(orderId, "FINISH", "Accept", "Accept", "Accept");
		assertTrue(next(orderId).contains("@Caption=Complete Inspection Step"));
	}

	/**
	 * The results tab of an order of 3, BORE collected 10.05 and 10.31 on two of its units, lists each slot of its items with
	 * the value collected on it, empty where none is, and the history of BORE lists the two values with the action that
	 * recorded them.
	 */
	@Test
	public void theResultsTabAndTheHistoryOfAnItemListTheCollectedValues() {
		String orderId = orderWithADimensionalStep();
		collect(orderId, "BORE", "10.05", "10.31");

		List<String> tab = new ArrayList<String>();
		for (Object row : inspectionOrderDataCollection.getInspectionOrderResultTab(orderId)) {
			tab.add(((Map<?, ?>) row).get("INSP_ITEM_ID") + " " + ((Map<?, ?>) row).get("CDC_VALUE"));
		}
		Collections.sort(tab);
		assertEquals("[BORE 10.05, BORE 10.31, BORE null, FINISH null, FINISH null, FINISH null]", tab.toString());
		Set<String> history = new TreeSet<String>();
		for (Object row : inspectionOrderDataCollection.getInspectionOrderHistory(orderId, "DIM", "BORE", "ITEM-R", 1, null, null)) {
			if (((Map<?, ?>) row).get("VALUE") != null) {
				history.add(((Map<?, ?>) row).get("VALUE") + " " + ((Map<?, ?>) row).get("ACTION"));
			}
		}
		assertEquals("[10.05 UPDATED, 10.31 UPDATED]", history.toString());
	}

	/** The history of BORE, collected 10.05 and 10.31 and filtered on the value 10.31, lists that value alone. */
	@Test
	public void theHistoryOfAnItemListsTheValueFilteredOn() {
		String orderId = orderWithADimensionalStep();
		collect(orderId, "BORE", "10.05", "10.31");

		Set<String> history = new TreeSet<String>();
		for (Object row : inspectionOrderDataCollection.getInspectionOrderHistory(orderId, "DIM", "BORE", "ITEM-R", 1, "Z.VALUE = ?",
				Collections.singletonList("10.31"))) {
			history.add(((Map<?, ?>) row).get("VALUE") + " " + ((Map<?, ?>) row).get("ACTION"));
		}
		assertEquals("[10.31 UPDATED]", history.toString());
	}

	/** The items tab of an order of 3, filtered on the item name Bore diameter, lists the slots of BORE alone. */
	@Test
	public void theItemsTabListsTheItemsOfTheNameFilteredOn() {
		String orderId = orderWithADimensionalStep();
		jdbc.update("UPDATE SFSQA_INSP_ORDER_IS_INSP_ITEMS SET INSP_ITEM_NAME_ID = INSP_ITEM_ID WHERE INSP_ORDER_ID = ?", orderId);
		jdbc.update("INSERT INTO SFSQA_INSP_ITEM_NAME_DEF (INSP_ITEM_NAME_ID, INSP_ITEM_NAME) VALUES ('BORE', 'Bore diameter'), ('FINISH', 'Surface finish')");

		Set<String> tab = new TreeSet<String>();
		for (Object row : inspectionOrderDataCollection.getInspectionOrderItemTab(orderId, "N", "INSP_ITEM_NAME = ?",
				Collections.singletonList("Bore diameter"))) {
			tab.add(((Map<?, ?>) row).get("INSP_ITEM_NAME") + " " + ((Map<?, ?>) row).get("UPPER_LIMIT"));
		}
		assertEquals("[Bore diameter 10.20]", tab.toString());
	}

	/**
	 * On an order of 3, BORE collected 10.00, 10.20 and 10.10, the first corrected to 10.05 while the step is open and the second
	 * overridden to 10.15 with comments once it is closed: the results tab shows the new values, the history of BORE the old and
	 * the new ones, and the audit history the override once, with its old value and comments.
	 */
	@Test
	public void aValueIsCorrectedOnTheOpenStepAndOverriddenOnTheClosedStep() {
		String orderId = orderWithADimensionalStep();
		collect(orderId, "BORE", "10.00", "10.20", "10.10");
		collect(orderId, "BORE", "10.05");
		collect(orderId, "FINISH", "Accept", "Accept", "Accept");
		SignedInUser.signIn("INSPECTOR", "INSPSTEP_COMPLETE", "OVERRIDE_RESULT");
		ContextUtil.getUser().getContext().setUserLocaleParams(Collections.singletonMap("@DATE_MASK", "MM/dd/yyyy"));
		inspectionOrderDataCollection.closeInspectionStep(orderId, "DIM", "NORMAL");
		overrideBore(orderId, "10.20", "10.15");

		List<String> tab = new ArrayList<String>();
		for (Object row : inspectionOrderDataCollection.getInspectionOrderResultTab(orderId)) {
			tab.add(((Map<?, ?>) row).get("INSP_ITEM_ID") + " " + ((Map<?, ?>) row).get("CDC_VALUE"));
		}
		Collections.sort(tab);
		assertEquals("[BORE 10.05, BORE 10.10, BORE 10.15, FINISH null, FINISH null, FINISH null]", tab.toString());
		Set<String> history = new TreeSet<String>();
		for (Object row : inspectionOrderDataCollection.getInspectionOrderHistory(orderId, "DIM", "BORE", "ITEM-R", 1, null, null)) {
			if (((Map<?, ?>) row).get("VALUE") != null) {
				history.add(((Map<?, ?>) row).get("VALUE") + " " + ((Map<?, ?>) row).get("ACTION"));
			}
		}
		assertEquals("[10.00 UPDATED, 10.05 UPDATED, 10.10 UPDATED, 10.15 OVERRIDE, 10.15 UPDATED, 10.20 UPDATED]", history.toString());
		List<String> audit = new ArrayList<String>();
		for (Object row : inspectionOrderDataCollection.getAuditHistory(orderId, null, null)) {
			audit.add(((Map<?, ?>) row).get("VALUE") + " " + ((Map<?, ?>) row).get("COMMENTS"));
		}
		assertEquals("[10.20 Gauge re-zeroed]", audit.toString());
	}

	/** The override of BORE on the closed step is tracked with the sample and occurrence of the slot it overrides. */
	@Test
	public void theOverrideOnTheClosedStepIsTrackedWithItsSlot() {
		String orderId = orderWithADimensionalStep();
		collect(orderId, "BORE", "10.00", "10.20", "10.10");
		collect(orderId, "FINISH", "Accept", "Accept", "Accept");
		SignedInUser.signIn("INSPECTOR", "INSPSTEP_COMPLETE", "OVERRIDE_RESULT");
		ContextUtil.getUser().getContext().setUserLocaleParams(Collections.singletonMap("@DATE_MASK", "MM/dd/yyyy"));
		inspectionOrderDataCollection.closeInspectionStep(orderId, "DIM", "NORMAL");
		overrideBore(orderId, "10.20", "10.15");

		assertEquals(jdbc.queryForObject("SELECT SAMPLE_NO || ' ' || OCCURANCE_NO FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE INSP_ORDER_ID = ? "
				+ "AND INSP_ITEM_ID = 'BORE' AND CDC_VALUE = '10.15'", String.class, orderId), jdbc.queryForObject("SELECT SAMPLE_NO || ' ' || "
				+ "OCCURANCE_NO FROM SFSQA_OVERIDE_RESULTS_TRACKER WHERE INSP_ORDER_ID = ?", String.class, orderId));
	}

	/**
	 * An open order stop on an order of 3, BORE collected 10.00, 10.10 and 10.20, refuses the inspector's 10.09 on the second unit
	 * and QA's override of the third to 10.16, the values left as they were; once the hold is closed both are taken.
	 */
	@Test
	public void anOpenOrderStopRefusesCollectionAndOverrideUntilItIsClosed() {
		String orderId = orderWithADimensionalStep();
		collect(orderId, "BORE", "10.00", "10.10", "10.20");
		SignedInUser.signIn("INSPECTOR", "DATACOL_INSP", "OVERRIDE_RESULT");
		ContextUtil.getUser().getContext().setUserLocaleParams(Collections.singletonMap("@DATE_MASK", "MM/dd/yyyy"));
		inspectionOrderHold.createInspectionOrderHold(orderId, "DIM", null, "ITEM-R", "DISCREPANCY", "ORDER STOP", null, "Bore oversize", null,
				null, null, null);

		try {
			collect(orderId, "BORE", "10.00", "10.09");
			fail("a value was collected on an order with an open order stop");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains(">>MFI_7AEC371A872A73C0E04400144FA7B7D2"));
		}
		try {
			overrideBore(orderId, "10.20", "10.16");
			fail("a value was overridden on an order with an open order stop");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains(">>MFI_7AEC371A872A73C0E04400144FA7B7D2"));
		}
		assertEquals("[10.00, 10.10, 10.20]", boreValues(orderId));

		inspectionOrderHold.closeInspectionOrderHold(orderId, jdbc.queryForObject("SELECT HOLD_ID FROM SFSQA_INSP_ORDER_HOLDS WHERE "
				+ "INSP_ORDER_ID = ? AND HOLD_TYPE = 'DISCREPANCY'", String.class, orderId), "Dispositioned", "CLOSED");
		collect(orderId, "BORE", "10.00", "10.09");
		overrideBore(orderId, "10.20", "10.16");
		assertEquals("[10.00, 10.09, 10.16]", boreValues(orderId));
	}

	/** A Supplier Hold placed on ACME and closed by its hold id alone closes the hold it put on ACME's order. */
	@Test
	public void aSupplierHoldClosedByItsIdClosesTheHoldOnTheSuppliersOrder() {
		inspectionPlan.completeInspectionPlan("TASK-R", "COMPLETE");
		String orderId = create("ITEM-R", "ACME");
		jdbc.update("INSERT INTO SFSQA_SUPPLIER_HOLDS (HOLD_ID, SUPPLIER_CODE, HOLD_TYPE, HOLD_STATUS) VALUES ('SH-1', 'SUP-1', 'Supplier Hold', 'OPEN')");
		inspectionOrderHold.createSupplierHolds("SH-1", "ACME", "Supplier Hold", null, "Late deliveries");

		inspectionOrderHold.closeSupplierHolds("SH-1", "Deliveries on time");
		assertEquals("[CLOSED]", jdbc.queryForList("SELECT HOLD_STATUS FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = ? AND HOLD_TYPE = "
				+ "'Supplier Hold'", String.class, orderId).toString());
	}

	/** BORE collected under the CMM certification, which the inspector holds with stamp QC-17 and no alternate is defined for, keeps the stamp. */
	@Test
	public void aValueCollectedUnderACertificationKeepsTheInspectorsStamp() {
		String orderId = orderWithADimensionalStep();
		jdbc.update("INSERT INTO SFFND_CERT_DEF (CERT) VALUES ('CMM')");
		jdbc.update("INSERT INTO SFFND_USER (USERID, OBSOLETE_RECORD_FLAG) VALUES ('INSPECTOR', 'N')");
		jdbc.update("INSERT INTO SFFND_USER_CERTS (USERID, CERT, CERT_STAMP_NO) VALUES ('INSPECTOR', 'CMM', 'QC-17')");
		Map<String, Object> slot = jdbc.queryForList("SELECT SLOT_ID, UNIT_ID FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE INSP_ORDER_ID = ? "
				+ "AND INSP_ITEM_ID = 'BORE' ORDER BY SLOT_ID", orderId).get(0);

		inspectionOrderDataCollection.executeInspectionOrderItemDataCollection(orderId, "DIM", "ITEM-R", "BORE", 1, (String) slot.get("SLOT_ID"),
				(String) slot.get("UNIT_ID"), null, null, null, null, "10.05", null, null, null, null, "Numeric", null, "CMM", 1, null, null, null);
		assertEquals("10.05 QC-17", jdbc.queryForObject("SELECT CDC_VALUE || ' ' || CERT_STAMP_NO FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE "
				+ "INSP_ORDER_ID = ? AND SLOT_ID = ?", String.class, orderId, slot.get("SLOT_ID")));
	}

	/** A candidate defect of an order, 10.31 and a Reject collected, is saved as a discrepancy of the order's 3 with its hold. */
	@Test
	public void aCandidateDefectIsSavedAsADiscrepancyWithItsHold() {
		jdbc.update("INSERT INTO SFFND_DOC_TYPE_DEF (DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, TASK_TYPE) VALUES ('Discrepancy', 'DEFECT', 'MRB', 'MRB')");
		jdbc.update("INSERT INTO SFFND_WORK_FLOW (FROM_TASK_TYPE, FROM_QUEUE_TYPE, FROM_STATUS, TO_TASK_TYPE, TO_QUEUE_TYPE) VALUES ('MRB', 'INITIAL', "
				+ "'INITIAL', 'MRB', 'REVIEW')");
		jdbc.update("INSERT INTO SFFND_EDITMODE_STATUS (STATUS, DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, BLOCK_ID) VALUES ('REVIEW', 'Discrepancy', 'DEFECT', "
				+ "'MRB', 'Disposition Instructions')");
		String orderId = orderWithADimensionalStep();
		collect(orderId, "BORE", "10.31", "10.10", "10.10");
		collect(orderId, "FINISH", "Accept", "Reject", "Accept");
		assertEquals("[COMPLETE - INVALID OUT OF LIMITS, COMPLETE - INVALID RESPONSE]", jdbc.queryForList("SELECT STATUS FROM "
				+ "SFSQA_INSP_ORDER_ISII_DC_DATA WHERE INSP_ORDER_ID = ? AND STATUS LIKE '%INVALID%' ORDER BY 1", String.class, orderId).toString());
		assertTrue(next(orderId).contains("@Caption=Initiate Discrepancy for Candidate Defects"));

		inspectionOrderDataCollection.insertCandidateDefect(orderId, "DIM", "ITEM-R", "BORE", 1, "Bore oversize", "10.31", null, null, null,
				"DEFECT", "MRB", null, null, null, null);
		assertEquals("3 ACME 3 OPEN", jdbc.queryForObject("SELECT I.AFFECTED_QTY || ' ' || I.RESP_SUPPLIER_CODE || ' ' || S.AFFECTED_QTY || ' ' || "
				+ "H.HOLD_STATUS FROM SFQA_DISC_ITEM I JOIN SFQA_DISC_ITEM_SERIAL S ON S.DISC_ID = I.DISC_ID JOIN SFSQA_INSP_ORDER_HOLDS H ON "
				+ "H.DISC_ID = I.DISC_ID WHERE I.INSP_ORDER_ID = ?", String.class, orderId));
	}

	/**
	 * An order of 3 on revision 2 of PLAN-R, which has the step DIM (no checklist, sequence flag empty) before its authorization to stock:
	 * ITEM-R's definition has BORE (10.00-10.20 mm) and FINISH (Accept/Reject) on it, each on every unit of an order.
	 */
	private String orderWithADimensionalStep() {
		SignedInUser.signIn("INSPECTOR", "SFSQA_INSP_PLAN_APPROVE", "SFSQA_INSP_ORDER_CREATE", "DATACOL_INSP");
		jdbc.update("INSERT INTO SFSQA_INSP_STEP_DEF (INSP_STEP_ID, INSP_STEP_NAME, STEP_TYPE) VALUES ('DIM', 'Dimensional Inspection', 'Inspection')");
		jdbc.update("INSERT INTO SFSQA_INSP_PLAN_INSP_STEPS (INSP_PLAN_ID, INSP_PLAN_REV, INSP_STEP_ID, STEP_NO, EXE_ORDER, CHECKLIST_FLAG) VALUES ('PLAN-R', 2, "
				+ "'DIM', '5', 0, 'N')");
		jdbc.update("INSERT INTO SFFND_UOM_DEF (UOM, FORMAT, DECIMAL_PLACES) VALUES ('mm', 'Numeric', 2)");
		jdbc.update("INSERT INTO SFSQA_SAMPLE_PLAN_DETAILS (SAMPLE_PLAN_ID, LOT_SIZE_FROM, LOT_SIZE_THRU, AQL) VALUES ('SP-ALL', '1', '1000', 0)");
		jdbc.update("INSERT INTO SFSQA_SAMPLING_RULE_DESC (SAMPLE_RULE_ID, SAMPLE_PLAN_ID, AQL) VALUES ('ALL', 'SP-ALL', 0)");
		jdbc.update("INSERT INTO SFSQA_INSP_DEFINITION_REV (ITEM_ID, OWNER_CODE, INSP_DEF_REV, STATUS) VALUES ('ITEM-R', 'PART', 1, 'COMPLETE')");
		for (String[] item : new String[][] { { "BORE", "mm", "10.00", "10.20", "1" }, { "FINISH", "N/A_Accept", null, null, "2" } }) {
			jdbc.update("INSERT INTO SFSQA_INSP_DEF_INSP_ITEMS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, UOM, LOWER_LIMIT, UPPER_LIMIT, "
					+ "SAMPLE_RULE_ID, AQL, FREQUENCY, IC_FLAG, CDC_REQUIRED_FLAG, MASTER_SUB_FLAG, STATUS) VALUES ('ITEM-R', 'PART', 1, ?, ?, ?, ?, "
					+ "'ALL', 0, 1, 'N', 'Y', 'M', 'COMPLETE')", item[0], item[1], item[2], item[3]);
			jdbc.update("INSERT INTO SFSQA_INSP_DEF_DETAILS (ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID, INSP_STEP_ID, INSP_ITEM_SEQ_NO) "
					+ "VALUES ('ITEM-R', 'PART', 1, ?, 'DIM', ?)", item[0], Integer.valueOf(item[4]));
		}
		inspectionPlan.completeInspectionPlan("TASK-R", "COMPLETE");
		ContextUtil.getUser().getContext().setUserLocaleParams(Collections.singletonMap("@DATE_MASK", "MM/dd/yyyy"));
		return create("ITEM-R", "ACME");
	}

	/** Collects the values in turn on the slots of the order's inspection item (BORE numeric, FINISH Accept/Reject). */
	private void collect(String orderId, String item, String... values) {
		List<Map<String, Object>> slots = jdbc.queryForList("SELECT SLOT_ID, UNIT_ID FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE INSP_ORDER_ID = ? "
				+ "AND INSP_ITEM_ID = ? ORDER BY SLOT_ID", orderId, item);
		boolean bore = item.equals("BORE");
		for (int i = 0; i < values.length; i++) {
			inspectionOrderDataCollection.executeInspectionOrderItemDataCollection(orderId, "DIM", "ITEM-R", item, 1, (String) slots.get(i).get(
					"SLOT_ID"), (String) slots.get(i).get("UNIT_ID"), null, null, null, null, values[i], bore ? null : values[i], null, null, null,
					bore ? "Numeric" : "Accept/Reject", null, null, bore ? 1 : 2, null, null, null);
		}
	}

	/** Overrides, with comments, the value of the slot of BORE that holds the old value. */
	private void overrideBore(String orderId, String oldValue, String newValue) {
		Map<String, Object> slot = jdbc.queryForMap("SELECT SLOT_ID, UNIT_ID FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE INSP_ORDER_ID = ? AND "
				+ "INSP_ITEM_ID = 'BORE' AND CDC_VALUE = ?", orderId, oldValue);
		inspectionOrderDataCollection.executeInspectionOrderItemDCOverride(orderId, "DIM", "ITEM-R", "BORE", 1, (String) slot.get("SLOT_ID"),
				(String) slot.get("UNIT_ID"), null, newValue, null, null, "Gauge re-zeroed", null, "Numeric", null, null, 1, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/** The values collected on BORE, by slot. */
	private String boreValues(String orderId) {
		return jdbc.queryForList("SELECT CDC_VALUE FROM SFSQA_INSP_ORDER_ISII_DC_DATA WHERE INSP_ORDER_ID = ? AND INSP_ITEM_ID = 'BORE' "
				+ "ORDER BY SLOT_ID", String.class, orderId).toString();
	}

	/** Gives revision 2 of PLAN-R a checklist step: PACKAGING INTACT, True to LABELS LEGIBLE, True to END CHECKLIST. */
	private String checklistStep() {
		SignedInUser.signIn("INSPECTOR", "SFSQA_INSP_PLAN_CREATE", "SFSQA_INSP_PLAN_APPROVE", "SFSQA_INSP_ORDER_CREATE", "DATACOL_INSP");
		inspectionPlan.insertInspectionPlanInspectionStep("PLAN-R", 2, null, "Receiving Checklist", "Receiving Checklist", "5", 0, null, "Y",
				null, null, null, "Y", null, null, null, null, null, null, 1, null, "RECEIVING");
		String stepId = jdbc.queryForObject("SELECT INSP_STEP_ID FROM SFSQA_INSP_PLAN_INSP_STEPS WHERE CHECKLIST_FLAG = 'Y'", String.class);
		inspectionChecklist.insertChecklistItem("PLAN-R", 2, stepId, "LABELS LEGIBLE", 20, null, null, null, "N", null, null, null,
				"Labels legible?", null, null, null, "END CHECKLIST", "HOLD CHECKLIST", null, null, null, "Accept/Reject", null, null, null);
		inspectionChecklist.insertChecklistItem("PLAN-R", 2, stepId, "PACKAGING INTACT", 10, 20, null, null, "N", "N", null, null,
				"Packaging intact?", "Labels legible?", null, null, "LABELS LEGIBLE", "HOLD CHECKLIST", null, null, null, "Accept/Reject", null, null, null);
		return stepId;
	}

	/** What the inspector's Next shows on the order: the last event it queued. */
	private String next(String orderId) {
		ContextUtil.getUser().getContext().clearEvents();
		inspectionOrderNextTask.nextInspectionOrderTask(orderId, null);
		List<?> events = ContextUtil.getUser().getContext().getEvents();
		return String.valueOf(events.get(events.size() - 1));
	}

	private void ppvOrderType() {
		jdbc.update("INSERT INTO SFSQA_INSP_ORDER_TYPE_DEF (INSP_ORDER_TYPE, INSP_ORDER_CATEGORY) VALUES ('PPV-FULL', 'INSPECTION ORDER')");
		jdbc.update("INSERT INTO SFSQA_SAMPLING_RULE_DESC (SAMPLE_RULE_ID, SAMPLE_RULE_NAME, AQL) VALUES ('RULE-ALL', 'NO SAMPLING - ALL', 0)");
	}

	private String create(String itemId, String supplierCode) {
		return create(itemId, supplierCode, "NORMAL", 3);
	}

	private String create(String itemId, String supplierCode, String type, int quantity) {
		return inspectionOrder.createInspectionOrderPre(null, null, supplierCode, itemId, "RECEIVING", "N", "N", null, type, quantity, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new Date(), quantity, null, null, null, null, null, null, "RCPT-" + supplierCode, null);
	}
}
